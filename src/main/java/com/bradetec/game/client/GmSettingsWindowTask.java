package com.bradetec.game.client;

import java.awt.BorderLayout;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the server settings list of the GM control window.
 * reply layout: 2 fields per server setting: setting name, value ("none" for none).
 */
final class GmSettingsWindowTask implements Runnable {
	private final String[] values;

	GmSettingsWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values.length / 2][2];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = values[i * 2 + 1];
		}
		GMDevControlFrame.settingsTable = WindowTables.table(rows, GMDevControlFrame.settingsTableHeaders);
		GMDevControlFrame.settingsPanel.removeAll();
		GMDevControlFrame.settingsPanel.add(WindowTables.scroll(GMDevControlFrame.settingsTable), BorderLayout.CENTER);
		ClientFrame.gmDevControlFrame.revalidate();
		ClientFrame.gmDevControlFrame.repaint();
	}

}
