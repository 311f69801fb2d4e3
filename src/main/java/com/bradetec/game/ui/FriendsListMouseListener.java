/*
 * Forwards every mouse move and drag over the friends list to ClientFrame.updateCursor, so cursor
 * handling still sees pointer motion over that list.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class FriendsListMouseListener implements MouseMotionListener {
    FriendsListMouseListener(FriendsPanel friendsPanel) {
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
