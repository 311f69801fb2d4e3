/*
 * Every mouse drag and move on the listened component is passed to ClientFrame.updateCursor, and
 * nothing else happens.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class EventForwardingMotionListener implements MouseMotionListener {
	/**
	 * The SellTabLoader argument is neither stored nor used.
	 */
	EventForwardingMotionListener(final SellTabLoader sellTabLoader) {}

	@Override
	public final void mouseDragged(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

	@Override
	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}
}
