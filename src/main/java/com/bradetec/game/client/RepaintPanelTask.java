/*
 * Repaints ClientFrame's layered pane when run; the handler passed in is ignored.
 */
package com.bradetec.game.client;

final class RepaintPanelTask implements Runnable
{

    RepaintPanelTask(ServerMessageHandler serverMessageHandler)
    {
    }

    public final void run()
    {
    ClientFrame.layeredPane.repaint();
    }
}
