package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/** Keeps the game cursor up to date over a table (marketplace listing details, window loaders) or its header. */
final class CurrentListingMouseListener implements MouseMotionListener {

	CurrentListingMouseListener(final ServerMessageHandler handler) {
	}

	public final void mouseDragged(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

}
