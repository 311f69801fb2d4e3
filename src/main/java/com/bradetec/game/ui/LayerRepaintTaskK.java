/*
 * Runnable that asks ClientFrame's shared layered pane to schedule a redraw; it holds no state of
 * its own.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

/** Repaints the layered pane. */
final class LayerRepaintTaskK implements Runnable
{
    LayerRepaintTaskK(LayerOwner layerOwner) {}

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
