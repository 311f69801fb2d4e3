package com.bradetec.game.client;

/**
 * Runnable that repaints the shared layered pane; the listener argument is ignored.
 */
final class RepaintTask implements Runnable
{
    RepaintTask(final GameMouseListener gameMouseListener)
    {

    }

    public final void run()
    {
        // The repaint call gets the correct panels to update
        ClientFrame.layeredPane.repaint();
    }
}
