package com.bradetec.game.client;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTextArea;

import com.bradetec.game.helper.QuestTab;
import com.bradetec.game.ui.QuestTabbedPanel;

/**
 * Shows one quest's details in its tab of the quests window.
 * reply layout: v0 = tab number, v1 = quest description, v2 ... = one objective line each.
 */
final class QuestDetailsTask implements Runnable {
	private final String[] values;

	QuestDetailsTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		StringBuilder text = new StringBuilder(values[1]);
		for (int i = 2; i < values.length; i++) {
			text.append("\n- ").append(values[i]);
		}
		JTextArea details = new JTextArea(text.toString());
		details.setEditable(false);
		details.setLineWrap(true);
		details.setWrapStyleWord(true);
		details.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13f));
		details.setBackground(ClientFrame.backgroundColor);
		details.setForeground(ClientFrame.colorNone);
		// The tab is found by its QuestTab, whose name is the quest's tab number.
		for (int i = 0; i < QuestTabbedPanel.tabs.getTabCount(); i++) {
			Component tab = QuestTabbedPanel.tabs.getTabComponentAt(i);
			if (tab instanceof QuestTab && tab.getName().equals(values[0])) {
				QuestTabbedPanel.tabs.setComponentAt(i, WindowTables.scroll(details));
			}
		}
		ClientFrame.questsFrame.repaint();
	}

}
