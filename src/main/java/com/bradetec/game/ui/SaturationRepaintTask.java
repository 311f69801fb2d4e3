/*
 * Runnable queued by SaturationSliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class SaturationRepaintTask
implements Runnable {
    SaturationRepaintTask(SaturationSliderListener saturationSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
