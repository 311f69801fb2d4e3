/*
 * Forwards mouse moves and drags over the skills table body to ClientFrame.updateCursor, so the
 * game cursor keeps updating there too.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class SkillsTableMouseForwarder implements MouseMotionListener {
	
	
	SkillsTableMouseForwarder(SkillsTableUpdateTask stut) {}
	

	@Override
	public final void mouseDragged(MouseEvent event) {
        ClientFrame.updateCursor(event);
	}

	
	@Override
	public final void mouseMoved(MouseEvent event) {
        ClientFrame.updateCursor(event);
	}
}
