package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Both drag and move refresh the cursor, so it stays right while a button is held.
 */
final class HelpMouseMotionListener implements MouseMotionListener {
	// the help frame
	HelpMouseMotionListener(HelpFrame helpFrame) {
		
	}
   
	// define event
	@Override
	public final void	mouseDragged(MouseEvent event) {
		// update the cursor
		ClientFrame.updateCursor(event);
	}
   
	// define event
	@Override
	public final void	mouseMoved(MouseEvent event) {
		// update the cursor
		ClientFrame.updateCursor(event);
	}
}
