package com.bradetec.game.client;

import com.bradetec.game.ui.BestiaryFrame;

/**
 * Fills the bestiary window's monster, NPC and faction tabs.
 * reply layout: v0 = monster count m, then m x (image file under res/images/monster/monster_,
 * name, kill count); then the NPC count n and n x (image file under res/images/npc/npc_, name,
 * count); then the faction count f and f x (image path under res/images/, name, count, shards).
 */
final class ChatUpdateTask implements Runnable {
	private final String[] values;
	private int at;

	ChatUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		BestiaryFrame.mobTable = WindowTables.table(rows(3, "res/images/monster/monster_"), BestiaryFrame.mobHeaders, 0);
		BestiaryFrame.npcTable = WindowTables.table(rows(3, "res/images/npc/npc_"), BestiaryFrame.npcHeaders, 0);
		BestiaryFrame.factionTable = WindowTables.table(rows(4, "res/images/"), BestiaryFrame.factionHeaders, 0);
		BestiaryFrame.tabbedPane.removeAll();
		BestiaryFrame.tabbedPane.addTab(ClientFrame.localize("bestiaryframe_mob_tab_text"), WindowTables.scroll(BestiaryFrame.mobTable));
		BestiaryFrame.tabbedPane.addTab(ClientFrame.localize("bestiaryframe_npc_tab_text"), WindowTables.scroll(BestiaryFrame.npcTable));
		BestiaryFrame.tabbedPane.addTab(ClientFrame.localize("bestiaryframe_faction_tab_text"), WindowTables.scroll(BestiaryFrame.factionTable));
		if (ClientFrame.bestiaryFrameOn) {
			WindowTables.show(ClientFrame.bestiaryFrame);
			ClientFrame.bestiaryFrameOn = false;
		} else {
			ClientFrame.bestiaryFrame.repaint();
		}
	}

	// Reads a count and that many rows of the given width; the first field is an image file.
	private Object[][] rows(int width, String imageFolder) {
		int count = Integer.parseInt(values[at++]);
		Object[][] rows = new Object[count][width];
		for (int r = 0; r < count; r++) {
			rows[r][0] = imageFolder + values[at++];
			rows[r][1] = values[at++];
			for (int c = 2; c < width; c++) {
				rows[r][c] = Integer.valueOf(values[at++]);
			}
		}
		return rows;
	}

}
