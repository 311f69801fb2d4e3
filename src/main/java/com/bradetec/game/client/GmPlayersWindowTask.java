package com.bradetec.game.client;

import java.awt.BorderLayout;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the online players list of the GM control window.
 * reply layout: 2 fields per player online: account name, character name ("none" for none).
 */
final class GmPlayersWindowTask implements Runnable {
	private final String[] values;

	GmPlayersWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values.length / 2][7];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = values[i * 2 + 1];
			// The action columns show their header text.
			for (int c = 2; c < 7; c++) {
				rows[i][c] = GMDevControlFrame.playersTableHeaders[c];
			}
		}
		GMDevControlFrame.playersTable = WindowTables.table(rows, GMDevControlFrame.playersTableHeaders);
		GMDevControlFrame.playersPanel.removeAll();
		GMDevControlFrame.playersPanel.add(WindowTables.scroll(GMDevControlFrame.playersTable), BorderLayout.CENTER);
		ClientFrame.gmDevControlFrame.revalidate();
		ClientFrame.gmDevControlFrame.repaint();
	}

}
