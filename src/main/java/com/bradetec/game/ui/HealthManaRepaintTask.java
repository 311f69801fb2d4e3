/*
 * Runnable queued by HealthManaFontSizeListener that repaints ClientFrame.layeredPane; its
 * constructor argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class HealthManaRepaintTask
implements Runnable {
    HealthManaRepaintTask(HealthManaFontSizeListener healthManaFontSizeListener) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
