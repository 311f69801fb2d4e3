package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener for trade slots, for hovering over the slots
 */
final class TradeSlotHoverListener extends MouseAdapter {
	/**
	 * Parent panel
	 */
	private TradeFrame owner;
	
	/**
	 * Specified slot
	 */
	private final int slot;
	
	/**
     * Create a hover listener for a particular slot
     * @param owner Parent dialog
	 * @param slot Specified slot
	 */
	TradeSlotHoverListener(final TradeFrame owner, final int slot) {
		super();
		this.owner = owner;
		this.slot = slot;
	}
	
	@Override
	public final void mouseMoved(final MouseEvent e) {
		com.bradetec.game.client.ClientFrame.updateCursor(e);
		// With Ctrl held, moving over a named slot shows its tooltip. Without Ctrl, dialogs are
		// hidden. With Ctrl over an unnamed slot, nothing changes.
		if(!owner.selfSlotName[slot].getText().equals("") && com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			TradeFrame.showSelfTooltip(slot);
		} else if(!com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			com.bradetec.game.client.ClientFrame.hideDialogs();
		}
	}
	
	@Override
	public final void mouseDragged(final MouseEvent e) {
		// A drag only refreshes the cursor and leaves any tooltip as it is.
		com.bradetec.game.client.ClientFrame.updateCursor(e);
	}
}
