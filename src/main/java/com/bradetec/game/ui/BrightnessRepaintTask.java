/*
 * Runnable queued by BrightnessSliderListener that repaints ClientFrame.mainFrame when run; its
 * constructor argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class BrightnessRepaintTask
implements Runnable {
    BrightnessRepaintTask(BrightnessSliderListener brightnessSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
