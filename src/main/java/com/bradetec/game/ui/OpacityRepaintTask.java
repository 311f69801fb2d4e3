/*
 * Runnable queued by OpacitySliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class OpacityRepaintTask
implements Runnable {
    OpacityRepaintTask(OpacitySliderListener opacitySliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
