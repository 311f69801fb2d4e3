package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.JPanel;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the NPC and monster lists of the GM control window's spawn tab.
 * reply layout: v0 = NPC count n, then n x (level, NPC name), then the monster count m and
 * m x (level, monster name).
 */
final class GmSpawnWindowTask implements Runnable {
	private final String[] values;

	GmSpawnWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		int npcs = Integer.parseInt(values[0]);
		Object[][] npcRows = new Object[npcs][2];
		for (int i = 0; i < npcs; i++) {
			npcRows[i][0] = Integer.valueOf(values[1 + i * 2]);
			npcRows[i][1] = values[2 + i * 2];
		}
		int at = 1 + npcs * 2;
		int monsters = Integer.parseInt(values[at]);
		Object[][] monsterRows = new Object[monsters][2];
		for (int i = 0; i < monsters; i++) {
			monsterRows[i][0] = Integer.valueOf(values[at + 1 + i * 2]);
			monsterRows[i][1] = values[at + 2 + i * 2];
		}
		GMDevControlFrame.spawnNpcTable = WindowTables.table(npcRows, GMDevControlFrame.spawnNpcTableHeaders);
		GMDevControlFrame.spawnMonsterTable = WindowTables.table(monsterRows, GMDevControlFrame.spawnMonsterTableHeaders);
		// side by side at half the tab's width each, so the spawn button stays in view
		GMDevControlFrame.spawnNpcTable.setPreferredScrollableViewportSize(new Dimension(200, 300));
		GMDevControlFrame.spawnMonsterTable.setPreferredScrollableViewportSize(new Dimension(200, 300));
		JPanel lists = new JPanel(new GridLayout(1, 2));
		lists.add(WindowTables.scroll(GMDevControlFrame.spawnNpcTable));
		lists.add(WindowTables.scroll(GMDevControlFrame.spawnMonsterTable));
		GMDevControlFrame.spawnPanel.removeAll();
		GMDevControlFrame.spawnPanel.add(lists, BorderLayout.CENTER);
		ClientFrame.gmDevControlFrame.revalidate();
		ClientFrame.gmDevControlFrame.repaint();
	}

}
