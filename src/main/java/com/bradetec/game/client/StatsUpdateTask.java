package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.sql.Timestamp;

import javax.swing.JPanel;

import com.bradetec.game.ui.GuildFrame;

/**
 * Fills the guild window's history tab.
 * reply layout: v0 = "none", or 2 fields per entry: message, time (Timestamp).
 */
final class StatsUpdateTask implements Runnable {
	private final String[] values;

	StatsUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values[0].equals("none") ? 0 : values.length / 2][2];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = Timestamp.valueOf(values[i * 2 + 1]);
		}
		GuildFrame.historyPanel.removeAll();
		GuildFrame.historyPanel.setLayout(new BorderLayout());
		GuildFrame.historyPanel.add(WindowTables.table(rows, GuildFrame.historyHeaders), BorderLayout.CENTER);
		JPanel content = GuildFrame.historyPanel;
		// The loaded flags stay false while the tab is replaced and selected, so the tab change
		// listener does not ask for the tab again.
		GuildFrame.membersLoaded = false;
		GuildFrame.requestsLoaded = false;
		GuildFrame.historyLoaded = false;
		GuildFrame.listLoaded = false;
		String title = GuildFrame.tabbedPane.getTitleAt(3);
		GuildFrame.tabbedPane.removeTabAt(3);
		GuildFrame.tabbedPane.insertTab(title, null, WindowTables.scroll(content), title, 3);
		GuildFrame.tabbedPane.setSelectedIndex(3);
		GuildFrame.membersLoaded = true;
		GuildFrame.requestsLoaded = true;
		GuildFrame.historyLoaded = true;
		GuildFrame.listLoaded = true;
		WindowTables.show(ClientFrame.guildFrame);
	}

}
