/*
 * Receives drag and move events and ignores both; the constructor keeps nothing from the frame it
 * is given.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ListingMouseMotionAdapter extends MouseAdapter {

    /**
     * Mouse adapter whose motion callbacks do nothing.
     */
    ListingMouseMotionAdapter(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
    }
}
