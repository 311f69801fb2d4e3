/*
 * Queues a holidayToggle command for the Event flag whenever the watched item changes state,
 * provided the player name begins with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayEventToggleListener implements ItemListener {

	HolidayEventToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED maps to "on" and any other state change maps to "off"; a name lacking either
		// exact, case-sensitive prefix leaves the queue untouched.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Event ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle event on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Event|on");
			}
		} else {
			// Toggle Event OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle event off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Event|off");
			}
		}
	}
}
