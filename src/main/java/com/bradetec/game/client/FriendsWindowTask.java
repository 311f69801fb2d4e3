package com.bradetec.game.client;

import com.bradetec.game.ui.FriendsPanel;

/**
 * Fills the friends window: the friend names on the friends tab and the players online on the
 * first tab.
 * reply layout: v0 = friend count n, v1 ... vn = friend names, then 4 fields per player online:
 * guild tag ("-" for none), name, level, os. Each player's row has a view button (the rivals
 * window) and an add-friend button.
 */
final class FriendsWindowTask implements Runnable {
	private final String[] values;

	FriendsWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		int friends = Integer.parseInt(values[0]);
		FriendsPanel.listModel.clear();
		for (int i = 1; i <= friends; i++) {
			FriendsPanel.listModel.addElement(values[i]);
		}
		int players = (values.length - friends - 1) / 4;
		Object[][] rows = new Object[players][6];
		for (int i = 0; i < players; i++) {
			int at = friends + 1 + i * 4;
			rows[i][0] = values[at];
			rows[i][1] = values[at + 1];
			rows[i][2] = Integer.valueOf(values[at + 2]);
			rows[i][3] = values[at + 3];
			rows[i][4] = ClientFrame.localize("friendsframe_header_view_text");
			rows[i][5] = ClientFrame.localize("friendsframe_friends_action_add_text");
		}
		FriendsPanel.friendsTable = WindowTables.table(new WindowTableModel(4, 5), rows, FriendsPanel.tableHeaders);
		WindowTables.buttons(FriendsPanel.friendsTable, 4, 5);
		FriendsPanel.tabbedPane.setComponentAt(0, WindowTables.scroll(FriendsPanel.friendsTable));
		if (ClientFrame.friendsFrameOn) {
			WindowTables.show(ClientFrame.friendsFrame);
			ClientFrame.friendsFrameOn = false;
		} else {
			ClientFrame.friendsFrame.repaint();
		}
	}

}
