/*
 * Runnable queued by TintSliderListener that repaints ClientFrame.mainFrame; its constructor
 * argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class TintRepaintTask
implements Runnable {
    TintRepaintTask(TintSliderListener tintSliderListener) {
    }

    @Override
    public final void run() {
        ClientFrame.mainFrame.repaint();
    }
}
