/*
 * Repaints ClientFrame's layered pane when run; the constructor argument is not kept.
 */
package com.bradetec.game.client;

final class RepaintViewTask implements Runnable
{
    RepaintViewTask(ServerMessageHandler serverMessageHandler)
    {
    }

    public final void run()
    {
        ClientFrame.layeredPane.repaint();
    }
}
