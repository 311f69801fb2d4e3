package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Asks for a new guild name and queues a rename command only if the name passes every rule.
 */
final class GuildRenameListener implements ActionListener {
	// button to rename
	GuildRenameListener(GuildFrame guildFrame) {

	}
	
	// define the event to rename the guild
	@Override
	public final void actionPerformed(ActionEvent event) {
		String guildNewName = null;
		
		// A null result means the dialog was cancelled; nothing is checked or sent then.
		if ( (guildNewName = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_guild_rename_confirmation"), ClientFrame.localize("myclient_guild_rename_confirmation_title"), JOptionPane.QUESTION_MESSAGE) ) != null) {
			// Names must be 4 to 20 letters in words split by single spaces. For example, "Iron
			// Wolves" passes, but "Iron  Wolves" and " Iron" fail. The pattern also keeps out "|",
			// which the command uses as its separator. Each failing check below shows its own
			// dialog, so an empty name shows three.
			if (guildNewName.equals("") || guildNewName.length() <= 3 || guildNewName.length() >= 21 || !guildNewName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) { // check for name below 4, above 20, and no-alpha characters
				// if the name field is empty
				if (guildNewName.equals("") ) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_noname_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the name is below the minimum characters
				if (guildNewName.length() < 4) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_nameshort_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the name is above the maximum characters
				if (guildNewName.length() > 20) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_namelong_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the name contains non-alpha-character characters
				if (!guildNewName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_namealphaonly_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			} else { // if all goes well
				// send the packet information to rename guild
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildEditName|" + guildNewName);
			}
		}
	}
}
