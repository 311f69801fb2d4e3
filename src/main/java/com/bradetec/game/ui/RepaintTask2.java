/*
 * Requests a repaint of the client's layered pane each time it runs.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class RepaintTask2 implements Runnable {
    RepaintTask2(InventoryDragListener idl) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
