package com.bradetec.game.client;

/**
 * Repaints the layered pane, then moves focus to the button bar; listener argument unused.
 */
final class ParentRepaintTask implements Runnable
{
    ParentRepaintTask(final GameMouseListener gameMouseListener)
    {

    }

    public final void run()
    {
        // The repaint call gets the correct panels to update
        ClientFrame.layeredPane.repaint();
        // Sets focus on play area
        ClientFrame.buttonBarFrame.requestFocusInWindow();
    }
}
