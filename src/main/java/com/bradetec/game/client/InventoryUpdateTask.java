package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;

import javax.swing.ImageIcon;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.GuildFrame;

/**
 * Builds the five guild window tabs (guild, requests, level, history, list) and fills the guild
 * tab. The other tabs are filled when they are picked.
 * reply layout: v0 = "none" when the player has no guild (the list tab is then asked for);
 * otherwise v0 = banner id (res/images/guild/guild_<id>_left.png and _right.png), v1 = name,
 * v2 = call sign, v3 = leader, v4 = founded, v5 = faction, v6 = level, v7 = description,
 * v8 to v10 = allies, v11 to v13 = enemies, v14 = L (leader) or M (member), then 3 fields per
 * member: name, level, join date (Timestamp).
 */
final class InventoryUpdateTask implements Runnable {
	private final String[] values;

	InventoryUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		GuildFrame.fetchRequestsOnSelect = false;
		GuildFrame.fetchLevelOnSelect = false;
		GuildFrame.fetchHistoryOnSelect = false;
		GuildFrame.fetchListOnSelect = false;
		GuildFrame.tabbedPane.removeAll();
		GuildFrame.bodyPanel.removeAll();
		GuildFrame.bodyPanel.setLayout(new BorderLayout(0, 10));
		if (!values[0].equals("none")) {
			GuildFrame.leftBanner.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/guild/guild_" + values[0] + "_left.png").getImage()));
			GuildFrame.rightBanner.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/guild/guild_" + values[0] + "_right.png").getImage()));
			GuildFrame.nameValue.setText(values[1]);
			GuildFrame.signValue.setText(values[2]);
			GuildFrame.leaderValue.setText(values[3]);
			GuildFrame.dateValue.setText(values[4]);
			GuildFrame.factionValue.setText(values[5]);
			GuildFrame.levelValue.setText(values[6]);
			GuildFrame.descriptionArea.setText(values[7]);
			GuildFrame.ally1Value.setText(values[8]);
			GuildFrame.ally2Value.setText(values[9]);
			GuildFrame.ally3Value.setText(values[10]);
			GuildFrame.enemy1Value.setText(values[11]);
			GuildFrame.enemy2Value.setText(values[12]);
			GuildFrame.enemy3Value.setText(values[13]);
			Object[][] rows = new Object[(values.length - 15) / 3][3];
			for (int i = 0; i < rows.length; i++) {
				rows[i][0] = values[15 + i * 3];
				rows[i][1] = Integer.valueOf(values[16 + i * 3]);
				rows[i][2] = Timestamp.valueOf(values[17 + i * 3]);
			}
			GuildFrame.memberTable = WindowTables.table(rows, GuildFrame.memberHeaders);
			GuildFrame.rosterPanel.removeAll();
			GuildFrame.rosterPanel.setLayout(new BorderLayout());
			GuildFrame.rosterPanel.add(WindowTables.scroll(GuildFrame.memberTable), BorderLayout.CENTER);
			GuildFrame.bodyPanel.add(GuildFrame.detailsPanel, BorderLayout.NORTH);
			GuildFrame.bodyPanel.add(GuildFrame.rosterPanel, BorderLayout.CENTER);
			GuildFrame.bodyPanel.add(values[14].equals("L") ? GuildFrame.leaderPanel : GuildFrame.leavePanel, BorderLayout.SOUTH);
		}
		GuildFrame.tabbedPane.addTab(ClientFrame.localize("guildframe_details_tab_text"), WindowTables.scroll(GuildFrame.bodyPanel));
		GuildFrame.tabbedPane.addTab(ClientFrame.localize("guildframe_requests_tab_text"), WindowTables.scroll(GuildFrame.listPanel));
		GuildFrame.tabbedPane.addTab(ClientFrame.localize("guildframe_level_tab_text"), WindowTables.scroll(GuildFrame.levelPanel));
		GuildFrame.tabbedPane.addTab(ClientFrame.localize("guildframe_history_tab_text"), WindowTables.scroll(GuildFrame.historyPanel));
		GuildFrame.tabbedPane.addTab(ClientFrame.localize("guildframe_list_tab_text"), WindowTables.scroll(WindowTables.note("")));
		if (values[0].equals("none")) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildListWindow");
		}
		GuildFrame.fetchRequestsOnSelect = true;
		GuildFrame.fetchLevelOnSelect = true;
		GuildFrame.fetchHistoryOnSelect = true;
		GuildFrame.fetchListOnSelect = true;
		if (ClientFrame.guildFrameOn) {
			WindowTables.show(ClientFrame.guildFrame);
			ClientFrame.guildFrameOn = false;
		} else {
			ClientFrame.guildFrame.repaint();
		}
	}

}
