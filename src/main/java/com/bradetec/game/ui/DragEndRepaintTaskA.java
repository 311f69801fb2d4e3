package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

/** Repaints the layered pane after a drag ends. */
final class DragEndRepaintTaskA implements Runnable
{
    @Override
    public final void run() {
        // Runs on the event thread after the release handler has removed the floating icon.
        ClientFrame.layeredPane.repaint();
    }
}
