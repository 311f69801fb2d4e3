/*
 * Runnable queued by GammaSliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class GammaRepaintTask
implements Runnable {
    GammaRepaintTask(GammaSliderListener gammaSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
