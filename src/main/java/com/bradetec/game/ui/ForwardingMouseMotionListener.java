/*
 * Passes both kinds of mouse motion event, drags and plain moves, straight to
 * ClientFrame.updateCursor; the GuildFrame constructor argument is not kept.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class ForwardingMouseMotionListener implements MouseMotionListener {
	ForwardingMouseMotionListener(final GuildFrame frame) { }
	
	@Override
	public final void mouseDragged(final MouseEvent e) {
		ClientFrame.updateCursor(e);
	}

	@Override
	public final void mouseMoved(final MouseEvent e) {
		ClientFrame.updateCursor(e);
	}

}
