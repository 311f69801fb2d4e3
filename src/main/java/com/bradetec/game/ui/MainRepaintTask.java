/*
 * Runnable that repaints ClientFrame.layeredPane when run; the BankSlotDragListener passed in is
 * not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class MainRepaintTask
implements Runnable {
    MainRepaintTask(BankSlotDragListener bankSlotDragListener) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
