package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayStPaddysToggleListener implements ItemListener {

	HolidayStPaddysToggleListener(GMDevControlFrame frame) {
	}

	/**
	 * The holiday token is sent as "StPaddys", with no space or period. Only names prefixed "DEV "
	 * or "GM " queue the on or off command.
	 */
	public final void itemStateChanged(ItemEvent e) {
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle St. Paddys ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle St. Paddys on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|StPaddys|on");
			}
		} else {
			// Toggle St. Paddys OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle St. Paddys off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|StPaddys|off");
			}
		}
	}
}
