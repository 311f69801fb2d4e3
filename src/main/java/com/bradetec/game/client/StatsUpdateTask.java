/*
 * Turns a guild history reply into a two-column table of messages and timestamps and installs it
 * through WindowTables.guildTab with index 3.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.sql.Timestamp;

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
		// A "none" reply gives zero rows; otherwise an odd trailing field is dropped by the
		// division, for example 5 fields give 2 rows.
		Object[][] rows = new Object[values[0].equals("none") ? 0 : values.length / 2][2];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			// Timestamp.valueOf expects yyyy-[m]m-[d]d hh:mm:ss[.f...] and throws
			// IllegalArgumentException otherwise, which stops the rebuild before the panel is
			// cleared.
			rows[i][1] = Timestamp.valueOf(values[i * 2 + 1]);
		}
		GuildFrame.historyPanel.removeAll();
		GuildFrame.historyPanel.setLayout(new BorderLayout());
		GuildFrame.historyPanel.add(WindowTables.table(rows, GuildFrame.historyHeaders), BorderLayout.CENTER);
		WindowTables.guildTab(3, GuildFrame.historyPanel);
	}

}
