package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Asks for a new guild tag and queues the change only if the tag passes every rule.
 */
final class GuildTagListener implements ActionListener {

	// the button to change the tag
	GuildTagListener(GuildFrame guildFrame) {
		
	}
	
	// define the event to change the tag for the guild
	@Override
	public final void actionPerformed(ActionEvent event) {
		String guildNewTag = null;
		
		// Cancelling the dialog returns null and skips everything.
		if ( (guildNewTag = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_guild_rename_confirmation"), ClientFrame.localize("myclient_guild_rename_confirmation_title"), JOptionPane.QUESTION_MESSAGE) ) != null) {
			// Tags must be 1 to 4 letters or digits, with only single inner spaces. For example,
			// "AB 1" passes and "ABCDE" fails. An empty tag fails both the empty check and the
			// pattern, so it shows two dialogs.
			if (guildNewTag.equals("") || guildNewTag.length() >= 5 || !guildNewTag.matches("[a-zA-Z0-9]+(?:[ ][A-Za-z0-9]+)*")) { // check for tag above 4, and no-alpha-numeric characters
				// if the tag field is empty
				if (guildNewTag.equals("")) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_nocallsign_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the tag is above the maximum characters
				if (guildNewTag.length() > 4) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_taglong_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the tag contains non-alpha-numeric characters
				if (!guildNewTag.matches("[a-zA-Z0-9]+(?:[ ][A-Za-z0-9]+)*")) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_tagalphanumericonly_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			} else { // if all goes well
				// send the packet information to change tag on guild
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildEditTag|" + guildNewTag);
			}
		}
	}
}
