package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Refreshes the client cursor on every drag or move over the bestiary's tabbed pane, where
 * BestiaryFrame installs it; it touches no other state.
 */
final class TabMouseMotionListener implements MouseMotionListener {
    TabMouseMotionListener(BestiaryFrame b) {}

    @Override
    public final void mouseDragged(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }
}
