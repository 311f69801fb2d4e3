/*
 * Queues a holidayToggle command for Christmas whenever the watched item changes state, but only
 * when the current player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class HolidayChristmasToggleListener implements ItemListener {

	HolidayChristmasToggleListener(GMDevControlFrame frame) {
	}

	public final void itemStateChanged(ItemEvent e) {
		// SELECTED sends "on" and any other state change sends "off"; the prefix test is
		// case-sensitive and needs the space, so "GM Bob" queues a command while "GMBob" queues
		// nothing.
		if (e.getStateChange() == ItemEvent.SELECTED) {
			// Toggle Christmas ON.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle christmas on command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Christmas|on");
			}
		} else {
			// Toggle Christmas OFF.
			if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
				// Send toggle christmas off command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@holidayToggle|Christmas|off");
			}
		}
	}
}
