/*
 * Runnable queued by VolumeSliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class VolumeRepaintTask
implements Runnable {
    VolumeRepaintTask(VolumeSliderListener volumeSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
