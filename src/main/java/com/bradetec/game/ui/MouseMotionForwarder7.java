/*
 * Passes each mouse move and drag event to ClientFrame.updateCursor so the cursor is updated on
 * motion; the ItemTooltip constructor argument is not kept.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import com.bradetec.game.client.ClientFrame;

final class MouseMotionForwarder7 implements MouseMotionListener {

    MouseMotionForwarder7(ItemTooltip t) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }
}
