/*
 * Sends the typed chat line. While ClientFrame.isActive() is true, the key only focuses the input
 * field. Otherwise the text becomes a "player@channelChat|text" command for the channel whose
 * label carries the selected border. The field is then cleared and focus returns to the button
 * bar.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import com.bradetec.game.ui.ChatPanel;

final class ChatSendAction extends AbstractAction {
	
	ChatSendAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
            ChatPanel.inputField.requestFocusInWindow();
		} else {
			String rawRequest = ChatPanel.inputField.getText();
			// "@" separates the sender from the command, so it is replaced in the text: "hi@x"
			// from Bob on general becomes "Bob@generalChat|hi(at)x".
			String request = rawRequest.replace("@", "(at)");
			if (request.length() != 0) {
				// The border is compared by identity, so the label must hold the very same
				// selectedBorder object.
				if (ChatPanel.generalLabel.getBorder() == ChatPanel.selectedBorder) {
					request = ClientFrame.playerName + "@generalChat|" + request;
				} else if (ChatPanel.whisperLabel.getBorder() == ChatPanel.selectedBorder) {
					request = ClientFrame.playerName + "@whisperChat|" + request; 
				} else if (ChatPanel.guildLabel.getBorder() == ChatPanel.selectedBorder) {
					// Guild chat needs an alignment other than "N"; otherwise an error dialog is
					// shown and the request is emptied.
					if (!ClientFrame.alignment.equals("N")) {
						request = ClientFrame.playerName + "@guildChat|" + request;
					} else {
						JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_guild_no_guild"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
						request = "";
					}
				} else if (ChatPanel.globalLabel.getBorder() == ChatPanel.selectedBorder) {
					request = ClientFrame.playerName + "@globalChat|" + request;
				} else {
					Launcher.logger.fatal("Something wrong with chat type selection labels.");
				}
				
				ClientFrame.sendCommand(request);
			}
			
			ChatPanel.inputField.setText("");
            ClientFrame.buttonBarFrame.requestFocusInWindow();
		}
	}
}
