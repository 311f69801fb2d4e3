/*
 * Handles mouse events on the partner's slot labels in the trade window. Entering a slot writes a
 * one-line item summary into the shared status label, and if Ctrl is held it also shows the
 * partner tooltip. Leaving the slot hides dialogs and clears that label. A left press raises the
 * trade frame. A release with Ctrl held finds the label under the pointer, stores its index in
 * DragState.selectedSlot and posts an identify message built from the same fields. All item data
 * is read from the text of the owner's partner slot label arrays.
 */
package com.bradetec.game.ui;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import com.bradetec.game.graphics.DragState;

/**
 * Mouse listener for the trade partner's slots
 */
final class ListingSlotListener extends MouseAdapter {
	/**
	 * Parent panel
	 */
	private TradeFrame owner;
	
	/**
	 * Slot for listener
	 */
	private final int slot;
	
	/**
     * Create a listener for a particular trade slot
     * @param owner Parent dialog
	 * @param slot Specified slot
	 */
	ListingSlotListener(final TradeFrame owner, final int slot) {
		super();
		this.owner = owner;
		// The fixed slot drives mouseEntered only; mouseReleased works on whichever slot label
		// lies under the pointer.
		this.slot = slot;
	}
		
	/**
	 * Proceed when mouse enters a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mouseEntered(final MouseEvent e) {
		com.bradetec.game.client.ClientFrame.updateCursor(e);
		// The tooltip needs both a non-empty name and Ctrl held at the moment of entry; otherwise
		// only the status line changes.
		if(!owner.partnerSlotName[slot].getText().equals("") && com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			TradeFrame.showPartnerTooltip(slot);
		}
		// Each piece stays empty unless its case applies, so a slot whose type and rarity match no
		// case shows only its name text.
		String statusText = "";
		String stack = "";
		String stackPlus = "";
		String stackMult = "";
		String rarity = "";
		if(owner.partnerSlotType[slot].getText().equals("I")) {
			final String quantity = owner.partnerSlotStat35[slot].getText();
			// The quantity text must be a decimal long; any other text, including an empty one,
			// makes parseLong throw, and the status line is then left unchanged.
			final long quantityValue = Long.parseLong(quantity);
			stack = new StringBuilder(String.valueOf(stack)).append("(").append(com.bradetec.game.client.ClientFrame.countFormat.format(quantityValue)).append(") ").toString();
		} else if(owner.partnerSlotType[slot].getText().equals("W") || owner.partnerSlotType[slot].getText().equals("A")) {
			// For types W and A, a stat38 value other than 0 becomes a leading "+n ", and a stack
			// value other than 1 becomes " n*", which appears only inside the rarity parentheses.
			if(!owner.partnerSlotStat38[slot].getText().equals("0")) {
				stackPlus = new StringBuilder("+").append(owner.partnerSlotStat38[slot].getText()).append(" ").toString();
			}
			if(!owner.partnerSlotStack[slot].getText().equals("1")) {
				stackMult = new StringBuilder(" ").append(owner.partnerSlotStack[slot].getText()).append("*").toString();
			}
		}
		// Rarity codes 1 to 5 pick a localized label, and any other code leaves rarity empty and
		// drops stackMult. Example: type W, stat38 3, stack 2, rarity 2 and name Blade give "+3
		// (<rare text> 2*) Blade".
		if(owner.partnerSlotRarity[slot].getText().equals("1"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")).append(stackMult).append(") ").toString();
		else if(owner.partnerSlotRarity[slot].getText().equals("2"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_rare")).append(stackMult).append(") ").toString();
		else if(owner.partnerSlotRarity[slot].getText().equals("3"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uber")).append(stackMult).append(") ").toString();
		else if(owner.partnerSlotRarity[slot].getText().equals("4"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_legendary")).append(stackMult).append(") ").toString();
		else if(owner.partnerSlotRarity[slot].getText().equals("5"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_event")).append(stackMult).append(") ").toString();
		statusText = new StringBuilder(String.valueOf(statusText)).append(stack).append(stackPlus).append(rarity).toString();
		statusText = new StringBuilder(String.valueOf(statusText)).append(owner.partnerSlotName[slot].getText()).toString();
		// statusLabel is static, so all slot listeners share one line; mouseExited clears it.
		TradeFrame.statusLabel.setText(statusText);
	}
	
	/**
	 * Proceed when mouse exits a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mouseExited(final MouseEvent e) {
		com.bradetec.game.client.ClientFrame.updateCursor(e);
		com.bradetec.game.client.ClientFrame.hideDialogs();
		TradeFrame.statusLabel.setText("");
	}
	
	/**
	 * Proceed when mouse is pressed in a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mousePressed(final MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) {
			// Position 0 is the front of the palette layer, so the trade frame draws above other
			// frames in that layer.
			com.bradetec.game.client.ClientFrame.layeredPane.setLayer(com.bradetec.game.client.ClientFrame.tradeFrame,JLayeredPane.PALETTE_LAYER.intValue(),0);
		}
	}
	
	/**
	 * Proceed when mouse is released in a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mouseReleased(final MouseEvent e) {
		// Swing sends the release to the label where the press began, so the live pointer position
		// is used to find the slot the mouse actually rests on.
		Point p = MouseInfo.getPointerInfo().getLocation();
		
		if(com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			SwingUtilities.convertPointFromScreen(p, com.bradetec.game.client.ClientFrame.tradeFrame);
			final int x = p.x;
			final int y = p.y;
			// The point is first made relative to the trade frame because getDeepestComponentAt
			// searches in that container's coordinates.
			final Component component = SwingUtilities.getDeepestComponentAt(com.bradetec.game.client.ClientFrame.tradeFrame, x, y);
			if(component instanceof JLabel) {
				// The label name holds the slot index. If no label is hit, the earlier
				// selectedSlot is reused, and a non-numeric name makes parseInt throw.
				DragState.selectedSlot = Integer.parseInt(component.getName());
			}
			String info = new StringBuilder(String.valueOf(com.bradetec.game.client.ClientFrame.localize("myclient_identify_text"))).append(" ").toString();
			String stack = "";
			String stackPlus = "";
			String stackMult = "";
			String rarity = "";
			if(owner.partnerSlotType[DragState.selectedSlot].getText().equals("I")) {
				final String quantity = owner.partnerSlotStat35[DragState.selectedSlot].getText();
				final long quantityValue = Long.parseLong(quantity);
				stack = new StringBuilder(String.valueOf(stack)).append("(").append(com.bradetec.game.client.ClientFrame.countFormat.format(quantityValue)).append(") ").toString();
			} else if(owner.partnerSlotType[DragState.selectedSlot].getText().equals("W") || owner.partnerSlotType[DragState.selectedSlot].getText().equals("A")) {
				if(!owner.partnerSlotStat38[DragState.selectedSlot].getText().equals("0")) {
					stackPlus = new StringBuilder("+").append(owner.partnerSlotStat38[DragState.selectedSlot].getText()).append(" ").toString();
				}
				if(!owner.partnerSlotStack[DragState.selectedSlot].getText().equals("1")) {
					stackMult = new StringBuilder(" ").append(owner.partnerSlotStack[DragState.selectedSlot].getText()).append("*").toString();
				}
			}
			if(owner.partnerSlotRarity[DragState.selectedSlot].getText().equals("1"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")).append(stackMult).append(") ").toString();
			else if(owner.partnerSlotRarity[DragState.selectedSlot].getText().equals("2"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_rare")).append(stackMult).append(") ").toString();
			else if(owner.partnerSlotRarity[DragState.selectedSlot].getText().equals("3"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uber")).append(stackMult).append(") ").toString();
			else if(owner.partnerSlotRarity[DragState.selectedSlot].getText().equals("4"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_legendary")).append(stackMult).append(") ").toString();
			else if(owner.partnerSlotRarity[DragState.selectedSlot].getText().equals("5"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_event")).append(stackMult).append(") ").toString();
			
			info = new StringBuilder(String.valueOf(info)).append(stack).append(stackPlus).append(rarity).toString();
			// The name is quoted and closed with a period, e.g. "<identify text> (<count>)
			// 'Gem'.".
			info = new StringBuilder(String.valueOf(info)).append("'").append(owner.partnerSlotName[DragState.selectedSlot].getText()).append("'.").toString();
			com.bradetec.game.client.ClientFrame.showMessage("server", info);
		}
	}
}
