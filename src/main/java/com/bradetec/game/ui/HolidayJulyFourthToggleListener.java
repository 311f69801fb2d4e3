/*
 * Queues a holidayToggle command for JulyFourth whenever the watched item changes state, but only
 * when the current player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayJulyFourthToggleListener implements ItemListener {

	HolidayJulyFourthToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED sends "on" and any other state change sends "off"; "GM Lee" yields GM
		// Lee@holidayToggle|JulyFourth|on, whereas an unprefixed name queues nothing.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle JulyFourth ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle JulyFourth on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|JulyFourth|on");
			}
		} else {
			// Toggle JulyFourth OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle JulyFourth off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|JulyFourth|off");
			}
		}
	}
}
