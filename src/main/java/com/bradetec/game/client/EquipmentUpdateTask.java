package com.bradetec.game.client;

import java.sql.Timestamp;

import com.bradetec.game.ui.GuildFrame;

/**
 * Fills the guild window's requests tab.
 * reply layout: v0 = "none", or 2 fields per request to join: player name, date (Timestamp).
 * The accept and reject columns are buttons (ButtonEditor).
 */
final class EquipmentUpdateTask implements Runnable {
	private final String[] values;

	EquipmentUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values[0].equals("none") ? 0 : values.length / 2][4];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = Timestamp.valueOf(values[i * 2 + 1]);
			rows[i][2] = ClientFrame.localize("guildframe_requests_header_accept_text");
			rows[i][3] = ClientFrame.localize("guildframe_requests_header_reject_text");
		}
		GuildFrame.requestTable = WindowTables.table(new WindowTableModel(2, 3), rows, GuildFrame.requestHeaders);
		WindowTables.buttons(GuildFrame.requestTable, 2, 3);
		WindowTables.guildTab(1, GuildFrame.requestTable);
	}

}
