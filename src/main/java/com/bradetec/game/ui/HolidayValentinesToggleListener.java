/*
 * Queues a holidayToggle command for Valentines whenever the watched item changes state, but only
 * when the current player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayValentinesToggleListener implements ItemListener {

	HolidayValentinesToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED sends "on" and any other state change sends "off"; for "DEV Max" deselecting
		// produces DEV Max@holidayToggle|Valentines|off.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Valentines ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle valentines on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Valentines|on");
			}
		} else {
			// Toggle Valentines OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle valentines off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Valentines|off");
			}
		}
	}
}
