/*
 * Runnable queued by HealthColorListener that repaints ClientFrame.layeredPane; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class HealthColorRepaintTask
implements Runnable {
    HealthColorRepaintTask(HealthColorListener healthColorListener) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
