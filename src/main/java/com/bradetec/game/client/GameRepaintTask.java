package com.bradetec.game.client;

/**
 * Same steps as ParentRepaintTask, without a constructor argument: repaint, then refocus.
 */
final class GameRepaintTask implements Runnable
{
    public final void run()
    {
        // The repaint call gets the correct panels to update
        ClientFrame.layeredPane.repaint();
        // Sets focus on play area
        ClientFrame.buttonBarFrame.requestFocusInWindow();
    }
}
