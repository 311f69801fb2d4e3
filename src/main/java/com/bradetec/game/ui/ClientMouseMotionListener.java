/*
 * Sends every mouse move and drag to ClientFrame.updateCursor, so the cursor is refreshed
 * continuously while the pointer travels over the component it is attached to.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class ClientMouseMotionListener implements MouseMotionListener {
	ClientMouseMotionListener(ShopFrame shopFrame) {
	}

	@Override
	public final void mouseDragged(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
	}

	@Override
	public final void mouseMoved(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
	}
}
