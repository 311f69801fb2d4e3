/*
 * Forwards every mouse drag and mouse move to ClientFrame.updateCursor; the panel passed to the
 * constructor is not kept.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import com.bradetec.game.client.ClientFrame;

final class MouseMotionForwarder8
implements MouseMotionListener {
    MouseMotionForwarder8(OptionsPanel optionsPanel) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        // Drags are forwarded as well, so cursor updates continue while a button is held.
        ClientFrame.updateCursor(e);
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }
}
