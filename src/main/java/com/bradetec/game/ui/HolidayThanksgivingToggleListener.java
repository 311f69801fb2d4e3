/*
 * Queues a holidayToggle command for Thanksgiving whenever the watched item changes state, but
 * only when the current player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayThanksgivingToggleListener implements ItemListener {

	HolidayThanksgivingToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED sends "on" and any other state change sends "off"; the prefix check is repeated
		// in each branch, so an unprefixed name queues nothing in either direction.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Thanksgiving ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle thanksgiving on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Thanksgiving|on");
			}
		} else {
			// Toggle Thanksgiving OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle thanksgiving off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Thanksgiving|off");
			}
		}
	}
}
