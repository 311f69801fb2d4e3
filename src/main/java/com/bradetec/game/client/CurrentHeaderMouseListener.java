package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/** Keeps the game cursor up to date over a marketplace listing details table or its header. */
final class CurrentHeaderMouseListener implements MouseMotionListener {

	CurrentHeaderMouseListener(final ServerMessageHandler handler) {
	}

	public final void mouseDragged(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

}
