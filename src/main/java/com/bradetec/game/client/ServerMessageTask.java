/*
 * Posts each server line "key-param-..." to the server message area, after localizing the key and
 * substituting the "-"-separated params, then re-enables the guild buttons.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.GuildFrame;

final class ServerMessageTask implements Runnable {
	private ServerMessageHandler client;
	private final String[] entries;

	ServerMessageTask(ServerMessageHandler handler, String[] lines) {
		this.client = handler;
		this.entries = lines;
	}

	@Override
	public final void run() {
		String[] lines;
                int n = (lines = this.entries).length;
                for (int i = 0; i < n; i++) {
                        String line = lines[i];
                        // The check runs on the raw line, so the disband key anywhere in it hides
                        // the guild frame before the message is shown.
                        if (line.contains("myclient_guild_disband_guild")) {
                                ClientFrame.guildFrame.setVisible(false);
                        }
                        String[] parts = line.split("-");
                        String message = ClientFrame.localize(parts[0]);
                        String[] params = new String[parts.length - 1];
                        for (int i2 = 0; i2 < parts.length - 1; ++i2) {
                                params[i2] = parts[i2 + 1];
                        }
                        message = this.client.applyReplacements(message, params);
                        ClientFrame.showMessage("server", message);
                }
                // Runs once after all lines, and also when the array is empty.
                GuildFrame.enableButtons();
        }
}
