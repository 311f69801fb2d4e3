/*
 * Queues a holidayToggle command for Easter whenever the watched item changes state, provided the
 * current player name begins with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayEasterToggleListener implements ItemListener {

	HolidayEasterToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// A SELECTED change sends "on" and every other change sends "off"; names without one of
		// the exact prefixes, such as "gm Ann", queue nothing.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Easter ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send Easter on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Easter|on");
			}
		} else {
			// Toggle Easter OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send Easter off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Easter|off");
			}
		}
	}
}
