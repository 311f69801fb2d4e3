package com.bradetec.game.client;

import com.bradetec.game.helper.QuestTab;
import com.bradetec.game.ui.QuestTabbedPanel;

/**
 * Rebuilds the quests window with one tab per quest and asks for each quest's details.
 * reply layout: v0 = "none", or 2 fields per quest: tab number, quest title.
 * request: "name@questDetails|tab" for each quest, answered by questDetails.
 */
final class QuestsWindowTask implements Runnable {
	private final String[] values;

	QuestsWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		QuestTabbedPanel.tabs.removeAll();
		if (!values[0].equals("none")) {
			for (int i = 0; i + 1 < values.length; i += 2) {
				int tab = Integer.parseInt(values[i]);
				QuestTabbedPanel.tabs.addTab(values[i + 1], WindowTables.scroll(WindowTables.note(values[i + 1])));
				QuestTabbedPanel.tabs.setTabComponentAt(QuestTabbedPanel.tabs.getTabCount() - 1, new QuestTab(values[i + 1], tab));
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@questDetails|" + tab);
			}
		}
		if (ClientFrame.questsFrameOn) {
			WindowTables.show(ClientFrame.questsFrame);
			ClientFrame.questsFrameOn = false;
		} else {
			ClientFrame.questsFrame.repaint();
		}
	}

}
