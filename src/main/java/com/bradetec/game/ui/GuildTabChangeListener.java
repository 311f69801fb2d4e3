/*
 * Intercepts switches between the guild tabs: when tab 1, 2, 3 or 4 is chosen while its matching
 * GuildFrame fetch flag is set, it sends the selection back to tab 0 and queues a player-prefixed
 * window request instead.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GuildTabChangeListener implements ChangeListener { 
	GuildTabChangeListener(GuildFrame guildFrame) {
		
	}
	
	// listen for state changes
	@Override
	public final void stateChanged(ChangeEvent event) {
		// Resetting to tab 0 re-enters this method with index 0, which matches no check, and the
		// later checks here then see 0, so one change queues at most one request.
		if (GuildFrame.tabbedPane.getSelectedIndex() == 1 && GuildFrame.fetchRequestsOnSelect) {
			GuildFrame.tabbedPane.setSelectedIndex(0);
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildRequestsWindow");
		}

		if (GuildFrame.tabbedPane.getSelectedIndex() == 2 && GuildFrame.fetchLevelOnSelect) {
			GuildFrame.tabbedPane.setSelectedIndex(0);
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildLevelWindow");
		}
		
		if (GuildFrame.tabbedPane.getSelectedIndex() == 3 && GuildFrame.fetchHistoryOnSelect) {
			GuildFrame.tabbedPane.setSelectedIndex(0);
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildHistoryWindow");
		}
		
		if (GuildFrame.tabbedPane.getSelectedIndex() == 4 && GuildFrame.fetchListOnSelect) {
			GuildFrame.tabbedPane.setSelectedIndex(0);
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildListWindow");
		}
	}
}
