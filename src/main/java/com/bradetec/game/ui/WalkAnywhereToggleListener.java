package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class WalkAnywhereToggleListener implements ItemListener {

	WalkAnywhereToggleListener(GMDevControlFrame frame) {
	}

	/**
	 * Unlike the holiday toggles, this command has no name segment, only walkAnywhereToggle|on or
	 * |off. It is sent only for "DEV " or "GM " names.
	 */
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Walk Anywhere ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send Walk Anywhere on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@walkAnywhereToggle|on");
			}
		} else {
			// Toggle Walk Anywhere OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send Walk Anywhere off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@walkAnywhereToggle|off");
			}
		}
	}
	
}
