/*
 * Forwards every mouse move and drag over the friends tab strip to ClientFrame.updateCursor, the
 * same way the list forwarder does.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class FriendsTabMouseListener implements MouseMotionListener {
    FriendsTabMouseListener(FriendsPanel friendsPanel) {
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
