/*
 * Shows one localized quest message for each server line of the form "tab-key-param-...", split on
 * "-". The zero-based tab number is shown one-based, and the params go to the handler's
 * applyReplacements as raw strings. Rarity ids in the result are localized before the text is
 * posted to the quests message area.
 */
package com.bradetec.game.client;

final class QuestsRefreshTask implements Runnable {
	private ServerMessageHandler client;
	private final String[] entries;

	QuestsRefreshTask(ServerMessageHandler handler, String[] lines) {
		this.client = handler;
		this.entries = lines;
	}

	@Override
	public final void run() {
		String[] lines;
                int n = (lines = this.entries).length;
                for (int i = 0; i < n; i++) {
                        String line = lines[i];
                        String[] parts = line.split("-");
                        // Must be an integer, or NumberFormatException stops the remaining lines.
                        int tabIndex = Integer.parseInt(parts[0]);
                        String message = ClientFrame.localize(parts[1]);
                        // Done before applyReplacements, so [TAB_NUMBER] never reaches the
                        // handler; tab 0 shows as "1".
                        message = message.replace("[TAB_NUMBER]", String.valueOf(tabIndex + 1));
                        String[] params = new String[parts.length - 2];
                        for (int i2 = 0; i2 < parts.length - 2; ++i2) {
                                params[i2] = parts[i2 + 2];
                        }
                        message = this.client.applyReplacements(message, params);
                        message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
                        message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
                        message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
                        message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
                        message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
                        ClientFrame.showMessage("quests", message);
                }
	}
}
