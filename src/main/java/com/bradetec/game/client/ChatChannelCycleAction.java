/*
 * Cycles the chat input through the channels. Based on ChatPanel.selectedChatType, focus moves to
 * the next channel label in the order general, whisper, guild, global and back to general, and the
 * input text color is set.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import com.bradetec.game.ui.ChatPanel;

final class ChatChannelCycleAction extends AbstractAction {
	
	ChatChannelCycleAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
        // These are separate ifs, not else-ifs, so each one tests the type as it reads at that
        // moment.
        if (ChatPanel.selectedChatType.equals("general")) {
            ChatPanel.whisperLabel.requestFocusInWindow();
            ChatPanel.inputField.setForeground(ClientFrame.generalChatColor);
        }
		
		if (ChatPanel.selectedChatType.equals("whisper")) {
            ChatPanel.guildLabel.requestFocusInWindow();
            ChatPanel.inputField.setForeground(ClientFrame.whisperChatColor);
		}
		
		if (ChatPanel.selectedChatType.equals("guild")) {
            ChatPanel.globalLabel.requestFocusInWindow();
            ChatPanel.inputField.setForeground(ClientFrame.guildChatColor);
		}
		
		if (ChatPanel.selectedChatType.equals("global")) {
            ChatPanel.generalLabel.requestFocusInWindow();
            ChatPanel.inputField.setForeground(ClientFrame.globalChatColor);
		}
	}
}
