package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * This handles mouse motion events in a table.
 * 
 */
final class TableHoverHandler implements MouseMotionListener {
	
	/**
	 * Constructor.
	 * 
	 * @param guildListBuilder the guild list builder
	 */
	TableHoverHandler(final GuildListBuilder guildListBuilder) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseDragged(java.awt.event.MouseEvent)
	 */
	public final void mouseDragged(final MouseEvent mouseEvent) {
		// Updating the cursor on drag as well as on move keeps it in step over the table while a
		// mouse button is held.
		ClientFrame.updateCursor(mouseEvent);
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseMotionListener#mouseMoved(java.awt.event.MouseEvent)
	 */
	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

}
