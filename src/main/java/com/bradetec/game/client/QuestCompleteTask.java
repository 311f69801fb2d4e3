/*
 * Turns each quest-completion line from the server into a localized quest message, adds an
 * experience line to chat for experience rewards, and closes the matching quest tab. After closing
 * the tab it queues commands that reload the quest window and that quest's details. Each line is
 * "tab-key-NAME=value-..." split on "-", so no part may itself contain "-".
 */
package com.bradetec.game.client;

import java.awt.Component;

import com.bradetec.game.helper.QuestTab;
import com.bradetec.game.ui.QuestTabbedPanel;

final class QuestCompleteTask implements Runnable {
	private ServerMessageHandler client;
	private final String[] entries;

	QuestCompleteTask(ServerMessageHandler handler, String[] lines) {
		this.client = handler;
		this.entries = lines;
	}

	@Override
	public final void run() {
		String[] lines;
		int n = (lines = this.entries).length;
		for (int i = 0; i < n; i++) {
			String entry = lines[i];
			String[] parts = entry.split("-");
			// Tab id, later compared with the numeric name of each QuestTab; a non-numeric value
			// throws NumberFormatException.
			int tab = Integer.parseInt(parts[0]);
			String originalKey = parts[1];
			String translated = ClientFrame.localize(originalKey);
			String[] params = new String[parts.length - 2];
			String expSkillKey = "";
			String expAmount = "";
			for (int i2 = 0; i2 < parts.length - 2; i2++) {
				String[] arr = parts[i2 + 2].split("=");
				// Book and dialog names arrive as ids and are rebuilt as "NAME=localized", e.g.
				// "[BOOK_NAME]=7" becomes "[BOOK_NAME]=" plus localize("read_name_7"); every other
				// param passes through as the raw "NAME=value".
				if (arr[0].equals("[BOOK_NAME]")) {
					arr[0] = "[BOOK_NAME]=" + ClientFrame.localize("read_name_" + arr[1]);
				} else if (arr[0].equals("[DIALOG_NAME]")) {
					arr[0] = "[DIALOG_NAME]=" + ClientFrame.localize("dialog_name_" + arr[1]);
				} else {
                    // Capture EXP fields before rebuilding params
                    if (parts[1].equals("myclient_quest_exp")) {
                        if (arr[0].equals("[EXP_NAME]")) {
                            expSkillKey = arr[1];
                        } else if (arr[0].equals("[QUANTITY]")) {
                            expAmount = arr[1];
                        }
                    }
                    arr[0] = parts[i2 + 2];
                }
                params[i2] = arr[0];
            }
            // Rarity ids still left in the text after substitution are replaced by their localized
            // names.
            translated = this.client.applyReplacements(translated, params);
            translated = translated.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
            translated = translated.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
            translated = translated.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
            translated = translated.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
            translated = translated.replace("rarity_event", ClientFrame.localize("rarity_event"));
            ClientFrame.showMessage("quests", translated);
            // With [EXP_NAME]=Mining and [QUANTITY]=50 the chat line is the exp label,
            // localize("skills_mining"), then " - 50"; a missing field leaves an empty string in
            // its place.
            if (parts[1].equals("myclient_quest_exp")) {
                String expLabel = ClientFrame.localize("gamepanel_hitinfo_exp_text");
                String skillLabel = ClientFrame.localize("skills_" + expSkillKey.toLowerCase());
                String combined = expLabel + " " + skillLabel + " - " + expAmount;
                this.client.appendChatLine("E", combined);
            }
            int usedIndex = QuestTabbedPanel.tabs.getTabCount();
            for (int j = 0; j < usedIndex; j++) {
                Component tabComponent = QuestTabbedPanel.tabs.getTabComponentAt(j);
                if (tabComponent instanceof QuestTab) {
                    // Every QuestTab's name must parse as an int, or the search throws.
                    int tabIdx = Integer.parseInt(((QuestTab) tabComponent).getName());
                    if (tab == tabIdx) {
                        QuestTabbedPanel.tabs.removeTabAt(j);
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@questsWindow");
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@questDetails|" + tab);
                        // the tab count is stale after removal
                        break;
                    }
                }
            }
        }
    }
}
