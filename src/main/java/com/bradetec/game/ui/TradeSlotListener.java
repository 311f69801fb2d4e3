/*
 * Handles mouse events on the player's own slot labels in the trade window. Entering a slot shows
 * a formatted item summary in the shared status label, plus the self tooltip when Ctrl is held.
 * Leaving the slot hides dialogs and clears that label, and a left press raises the trade frame.
 * On release, the label under the pointer decides what happens. With Ctrl held, an identify
 * message is shown. Otherwise a non-empty slot is queued as an updateTrade command. Item details
 * come from the text of the owner's self slot label arrays, and the chosen index is shared through
 * DragState.selectedSlot.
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
 * Mouse listener for player trade slots
 */
final class TradeSlotListener extends MouseAdapter {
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
	TradeSlotListener(final TradeFrame owner, final int slot) {
		super();
		this.owner = owner;
		// The constructor-time slot serves mouseEntered; mouseReleased resolves its slot from the
		// pointer instead.
		this.slot = slot;
	}
		
	/**
	 * Proceed when mouse enters a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mouseEntered(final MouseEvent e) {
		com.bradetec.game.client.ClientFrame.updateCursor(e);
		// A tooltip opens only for a named item with Ctrl already down on entry; moving with Ctrl
		// held is handled by the hover listener.
		if(!owner.selfSlotName[slot].getText().equals("") && com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			TradeFrame.showSelfTooltip(slot);
		}
		String statusText = "";
		String stack = "";
		String stackPlus = "";
		String stackMult = "";
		String rarity = "";
		if(owner.selfSlotType[slot].getText().equals("I")) {
			final String quantity = owner.selfSlotStat35[slot].getText();
			// A non-numeric quantity text, empty included, makes parseLong throw before the status
			// line is set.
			final long quantityValue = Long.parseLong(quantity);
			stack = new StringBuilder(String.valueOf(stack)).append("(").append(com.bradetec.game.client.ClientFrame.countFormat.format(quantityValue)).append(") ").toString();
		} else if(owner.selfSlotType[slot].getText().equals("W") || owner.selfSlotType[slot].getText().equals("A")) {
			if(!owner.selfSlotStat38[slot].getText().equals("0")) {
				stackPlus = new StringBuilder("+").append(owner.selfSlotStat38[slot].getText()).append(" ").toString();
			}
			// The " n*" stack suffix has no place of its own; it appears only inside the rarity
			// parentheses, so it vanishes when rarity is not 1 to 5.
			if(!owner.selfSlotStack[slot].getText().equals("1")) {
				stackMult = new StringBuilder(" ").append(owner.selfSlotStack[slot].getText()).append("*").toString();
			}
		}
		// Example: type A, stat38 0, stack 1, rarity 4 and name Helm give "(<legendary text>)
		// Helm", because the zero bonus and single stack add nothing.
		if(owner.selfSlotRarity[slot].getText().equals("1"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")).append(stackMult).append(") ").toString();
		else if(owner.selfSlotRarity[slot].getText().equals("2"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_rare")).append(stackMult).append(") ").toString();
		else if(owner.selfSlotRarity[slot].getText().equals("3"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uber")).append(stackMult).append(") ").toString();
		else if(owner.selfSlotRarity[slot].getText().equals("4"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_legendary")).append(stackMult).append(") ").toString();
		else if(owner.selfSlotRarity[slot].getText().equals("5"))
			rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_event")).append(stackMult).append(") ").toString();
		// The order is quantity or bonus first, then rarity, then name.
		statusText = new StringBuilder(String.valueOf(statusText)).append(stack).append(stackPlus).append(rarity).toString();
		statusText = new StringBuilder(String.valueOf(statusText)).append(owner.selfSlotName[slot].getText()).toString();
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
		// Clearing here keeps the summary from lingering after the pointer leaves; hideDialogs
		// removes any open tooltip.
		TradeFrame.statusLabel.setText("");
	}
	
	/**
	 * Proceed when mouse is pressed in a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mousePressed(final MouseEvent e) {
		if(e.getButton() == MouseEvent.BUTTON1) {
			// A left press puts the trade frame at the front of the palette layer; other buttons
			// leave the stacking order unchanged.
			com.bradetec.game.client.ClientFrame.layeredPane.setLayer(com.bradetec.game.client.ClientFrame.tradeFrame,JLayeredPane.PALETTE_LAYER.intValue(),0);
		}
	}
	
	/**
	 * Proceed when mouse is released in a trade slot
	 * @param e The mouse event
	 */
	@Override
	public final void mouseReleased(final MouseEvent e) {
		// The release goes to the label where the press started, so the slot is resolved from the
		// pointer's current screen spot. Both branches use it, so this lookup comes before the
		// Ctrl test.
		final Point p = MouseInfo.getPointerInfo().getLocation();
		SwingUtilities.convertPointFromScreen(p, com.bradetec.game.client.ClientFrame.tradeFrame);
		final int x = p.x;
		final int y = p.y;
		final Component component = SwingUtilities.getDeepestComponentAt(com.bradetec.game.client.ClientFrame.tradeFrame, x, y);
		
		if(com.bradetec.game.client.ClientFrame.isCtrlDown(e)) {
			if(component instanceof JLabel) {
				// With no label under the pointer, the previously stored selectedSlot is described
				// instead.
				DragState.selectedSlot = Integer.parseInt(component.getName());
			}
			String info = new StringBuilder(String.valueOf(com.bradetec.game.client.ClientFrame.localize("myclient_identify_text"))).append(" ").toString();
			String stack = "";
			String stackPlus = "";
			String stackMult = "";
			String rarity = "";
			if(owner.selfSlotType[DragState.selectedSlot].getText().equals("I")) {
				final String quantity = owner.selfSlotStat35[DragState.selectedSlot].getText();
				final long quantityValue = Long.parseLong(quantity);
				stack = new StringBuilder(String.valueOf(stack)).append("(").append(com.bradetec.game.client.ClientFrame.countFormat.format(quantityValue)).append(") ").toString();
			} else if(owner.selfSlotType[DragState.selectedSlot].getText().equals("W") || owner.selfSlotType[DragState.selectedSlot].getText().equals("A")) {
				if(!owner.selfSlotStat38[DragState.selectedSlot].getText().equals("0")) {
					stackPlus = new StringBuilder("+").append(owner.selfSlotStat38[DragState.selectedSlot].getText()).append(" ").toString();
				}
				if(!owner.selfSlotStack[DragState.selectedSlot].getText().equals("1")) {
					stackMult = new StringBuilder(" ").append(owner.selfSlotStack[DragState.selectedSlot].getText()).append("*").toString();
				}
			}
			if(owner.selfSlotRarity[DragState.selectedSlot].getText().equals("1"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")).append(stackMult).append(") ").toString();
			else if(owner.selfSlotRarity[DragState.selectedSlot].getText().equals("2"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_rare")).append(stackMult).append(") ").toString();
			else if(owner.selfSlotRarity[DragState.selectedSlot].getText().equals("3"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_uber")).append(stackMult).append(") ").toString();
			else if(owner.selfSlotRarity[DragState.selectedSlot].getText().equals("4"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_legendary")).append(stackMult).append(") ").toString();
			else if(owner.selfSlotRarity[DragState.selectedSlot].getText().equals("5"))
				rarity = new StringBuilder("(").append(com.bradetec.game.client.ClientFrame.localize("rarity_event")).append(stackMult).append(") ").toString();
			
			info = new StringBuilder(String.valueOf(info)).append(stack).append(stackPlus).append(rarity).toString();
			// The result reads "<identify text> <pieces>'<name>'.", shown as a message tagged
			// "server".
			info = new StringBuilder(String.valueOf(info)).append("'").append(owner.selfSlotName[DragState.selectedSlot].getText()).append("'.").toString();
			com.bradetec.game.client.ClientFrame.showMessage("server", info);
		} else {
			// Only a label whose slot has a non-empty type qualifies, so releasing over an empty
			// slot or a non-label component sends nothing.
			if(component instanceof JLabel && !owner.selfSlotType[Integer.parseInt(component.getName())].getText().equals("")) {
				DragState.selectedSlot = Integer.parseInt(component.getName());
				// The command is queued rather than sent here. Example: player p1 releasing on
				// slot 4 adds "p1@updateTrade|4".
				com.bradetec.game.client.ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(com.bradetec.game.client.ClientFrame.playerName)).append("@updateTrade|").append(DragState.selectedSlot).toString());
			}
		}
	}
}
