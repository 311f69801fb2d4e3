/*
 * Runnable that asks ClientFrame's shared layered pane to redraw itself when run.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class DragEndRepaintTaskB implements Runnable
{
    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
