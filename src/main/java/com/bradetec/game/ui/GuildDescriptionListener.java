package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class GuildDescriptionListener implements ActionListener {
	// button to update the guild description
	GuildDescriptionListener(GuildFrame guildFrame) {

	}
	
	// define the event to update the guild description
	@Override
	public final void actionPerformed(ActionEvent event) {
		String guildNewDescription = null;
		
		// Cancelling returns null and sends nothing. Accepted text is 1 to 200 letters, digits,
		// periods and spaces, with spaces anywhere. The pattern uses "*", so an empty text fails
		// only the empty check and shows one dialog. A 250-letter text shows only the length
		// dialog. "|" is never accepted, since the command uses it as a separator.
		if ((guildNewDescription = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_guild_rename_confirmation"), ClientFrame.localize("myclient_guild_rename_confirmation_title"), JOptionPane.QUESTION_MESSAGE) ) != null ) {
			// if the description is empty, above 200 characters or contains non-alpha-numeric
			if (guildNewDescription.equals("") || guildNewDescription.length() >= 201 || !guildNewDescription.matches("[a-zA-Z0-9. ]*")) {
				// if the description field is empty
				if (guildNewDescription.equals("")) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_nodescription_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the input is above the maximum characters
				if (guildNewDescription.length() > 200) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_descriptionlong_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
				
				// if the description contains non-alpha-numeric
				if (!guildNewDescription.matches("[a-zA-Z0-9. ]*")) {
					// display message
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildcreateframe_failure_descriptionalphanumericonly_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			}
			else { // if all goes well
				// send the packet information to update the description
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildEditDescription|" + guildNewDescription);
			}
		}
	}
}
