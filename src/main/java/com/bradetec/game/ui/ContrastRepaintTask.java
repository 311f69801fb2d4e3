/*
 * Runnable queued by ContrastSliderListener that repaints ClientFrame.mainFrame when run; its
 * constructor argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class ContrastRepaintTask
implements Runnable {
    ContrastRepaintTask(ContrastSliderListener contrastSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
