/*
 * Queues a holidayToggle command for Halloween whenever the watched item changes state, but only
 * when the current player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayHalloweenToggleListener implements ItemListener {

	HolidayHalloweenToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED sends "on" and any other state change sends "off"; because startsWith is
		// case-sensitive and includes the space, "DEV Kim" passes while "DEVKim" does not.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Halloween ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle halloween on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Halloween|on");
			}
		} else {
			// Toggle Halloween OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle halloween off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Halloween|off");
			}
		}
	}
}
