/*
 * Passes every drag and move event unchanged to ClientFrame.updateCursor, so the cursor is updated
 * the same way whether or not a button is held; nothing from the frame is kept.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import com.bradetec.game.client.ClientFrame;

/**
 * MouseMotionListener that forwards mouse movement events to
 * ClientFrame.updateCursor().
 */
final class MarketplaceMotionForwarder implements MouseMotionListener {

    MarketplaceMotionForwarder(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseDragged(MouseEvent event) {
        ClientFrame.updateCursor(event);
    }

    @Override
    public final void mouseMoved(MouseEvent event) {
        ClientFrame.updateCursor(event);
    }
}
