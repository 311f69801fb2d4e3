package com.bradetec.game.client;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the online players list of the GM control window.
 * reply layout: 2 fields per player online: account name, character name ("none" for none).
 * requests, from the row's buttons: "name@warpTo|character", "name@summon|character",
 * "name@kick|character|reason" and "name@ban|character|reason", the reason from the kick/ban
 * reason field.
 */
final class GmPlayersWindowTask implements Runnable {
	private static final String[] COMMANDS = { null, null, "warpTo", "summon", null, "kick", "ban" };
	private final String[] values;

	GmPlayersWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		Object[][] rows = new Object[values.length / 2][7];
		String[] characters = new String[rows.length];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = values[i * 2];
			rows[i][1] = values[i * 2 + 1];
			characters[i] = values[i * 2 + 1];
			// The action columns show their header text.
			for (int c = 2; c < 7; c++) {
				rows[i][c] = GMDevControlFrame.playersTableHeaders[c];
			}
		}
		GMDevControlFrame.playersTable = WindowTables.table(new WindowTableModel(2, 3, 5, 6), rows, GMDevControlFrame.playersTableHeaders);
		for (int c = 2; c < 7; c++) {
			if (COMMANDS[c] == null) {
				continue;
			}
			GMDevControlFrame.playersTable.getColumnModel().getColumn(c).setCellRenderer(new ButtonCellRenderer());
			GMDevControlFrame.playersTable.getColumnModel().getColumn(c).setCellEditor(c < 5 ? new ShopButtonEditor(new JCheckBox(), COMMANDS[c], characters, -1)
					: new ShopButtonEditor(new JCheckBox(), COMMANDS[c], characters, -1) {
						String more(JTable table, int modelRow) {
							return "|" + GMDevControlFrame.kickReasonField.getText();
						}
					});
		}
		GMDevControlFrame.playersPanel.removeAll();
		GMDevControlFrame.playersPanel.add(WindowTables.scroll(GMDevControlFrame.playersTable), BorderLayout.CENTER);
		ClientFrame.gmDevControlFrame.revalidate();
		ClientFrame.gmDevControlFrame.repaint();
	}

}
