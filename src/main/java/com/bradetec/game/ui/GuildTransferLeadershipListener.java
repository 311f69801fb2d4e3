/*
 * Handles a left click on the leadership-transfer control. It reads the shared
 * GuildFrame.playerNameField and shows a localized error dialog when the name is empty or is the
 * player's own name. Otherwise it disables the guild frame's buttons, queues the transfer command
 * and clears the field.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildTransferLeadershipListener implements MouseListener {
	// the reference to the guild frame
	private GuildFrame guildFrame;
	
	// the button to transfer leadership
	GuildTransferLeadershipListener(GuildFrame guildFrame) {
		this.guildFrame = guildFrame;
	}
	
	// define the event to transfer leadership
	@Override
	public final void mouseClicked(MouseEvent event) {
		if (event.getButton() == MouseEvent.BUTTON1) {
			// if there is a name
			if (!GuildFrame.playerNameField.getText().equals("")) {
				// if not self
				if (!GuildFrame.playerNameField.getText().equals(ClientFrame.playerName)) {
					guildFrame.disableButtons();
					// The queued text is the sender, the command and the target; for example, Ann
					// naming Bob queues "Ann@guildTransferLeadership|Bob".
					ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildTransferLeadership|" + GuildFrame.playerNameField.getText());
					GuildFrame.playerNameField.setText("");
				}
				else { // if self
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildframe_failure_notransferself_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			}
			else { // if no name
				// The empty-name check comes first, so an empty field never reaches the comparison
				// with the player's own name.
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildframe_failure_noname_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	@Override
	public final void mouseEntered(MouseEvent event) {
		
	}
	
	@Override
	public final void	mouseExited(MouseEvent event) {
		
	}
	
	@Override
	public final void	mousePressed(MouseEvent event) {
		// A press with any button, not just the left one, moves the guild frame to the palette
		// layer at position 0, the front of that layer, so it draws above frames on the default
		// layer.
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
	}
   
	@Override
	public final void	mouseReleased(MouseEvent event) {
		
	}
}
