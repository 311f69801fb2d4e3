/*
 * Runnable queued by ZoomSliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class ZoomRepaintTask
implements Runnable {
    ZoomRepaintTask(ZoomSliderListener zoomSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
