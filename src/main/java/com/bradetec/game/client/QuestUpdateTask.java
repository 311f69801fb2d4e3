package com.bradetec.game.client;

import java.util.HashMap;

import com.bradetec.game.ui.DialogFrame;

/**
 * Opens the NPC dialog window with a conversation.
 * reply layout: v0 = NPC name, v1 = NPC icon file (res/images/npc/npc_), v2 = the quest that its
 * quest buttons answer (ServerMessageHandler.pendingCount), then 2 fields per entry:
 * type (player, npc, seperator or quest), text (the read-on button text for seperator,
 * [AcceptReject_BTN] or [Proceed_BTN] for quest).
 */
final class QuestUpdateTask implements Runnable {
	private final ServerMessageHandler handler;
	private final String[] values;

	QuestUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.handler = handler;
		this.values = values;
	}

	public final void run() {
		String npcName = values[0];
		HashMap entries = new HashMap();
		handler.pendingCount = Integer.parseInt(values[2]);
		int count = (values.length - 3) / 2;
		for (int i = 0; i < count; i++) {
			entries.put(i, values[3 + i * 2] + "|" + handler.replaceNpcPlaceholders(values[4 + i * 2], npcName));
		}
		DialogFrame.contentPanel.removeAll();
		handler.showDialogEntries(0, count, entries, npcName, "res/images/npc/npc_" + values[1]);
		ClientFrame.dialogOpen = true;
		WindowTables.show(ClientFrame.dialogFrame);
	}

}
