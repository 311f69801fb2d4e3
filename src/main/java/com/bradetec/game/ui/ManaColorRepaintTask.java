/*
 * Runnable queued by ManaColorListener that repaints ClientFrame.layeredPane; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class ManaColorRepaintTask
implements Runnable {
    ManaColorRepaintTask(ManaColorListener manaColorListener) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
