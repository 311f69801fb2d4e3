package com.bradetec.game.client;

import java.awt.BorderLayout;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the teleport list of the GM control window.
 * reply layout: 2 fields per teleport spot: name, coordinates "x,y" (one field "none" for none).
 */
final class GmTeleportWindowTask implements Runnable {
	private final String[] values;

	GmTeleportWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values.length / 2][2];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = values[i * 2 + 1];
		}
		GMDevControlFrame.teleportTable = WindowTables.table(rows, GMDevControlFrame.teleportTableHeaders);
		GMDevControlFrame.teleportPanel.removeAll();
		GMDevControlFrame.teleportPanel.add(WindowTables.scroll(GMDevControlFrame.teleportTable), BorderLayout.CENTER);
		ClientFrame.gmDevControlFrame.revalidate();
		ClientFrame.gmDevControlFrame.repaint();
	}

}
