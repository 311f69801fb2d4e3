package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildRemoveMemberListener implements MouseListener {
	// the reference to the guild frame
	private GuildFrame guildFrame;
	
	// the button to remove a member
	GuildRemoveMemberListener(GuildFrame guildFrame) {
		this.guildFrame = guildFrame;
	}
	
	// define the event to remove a member
	@Override
	public final void mouseClicked(MouseEvent event) {
		// Only the left button acts; an empty field is rejected before the self check.
		if (event.getButton() == MouseEvent.BUTTON1) {
			// if there is a name
			if (!GuildFrame.playerNameField.getText().equals("")) {
				// is not the same as self
				if (!GuildFrame.playerNameField.getText().equals(ClientFrame.playerName)) {
					// The self check is an exact, case-sensitive match against the player's own
					// name. The field is cleared after queueing, so repeating the click shows the
					// no-name error.
					guildFrame.disableButtons();
					ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildRemoveMember|" + GuildFrame.playerNameField.getText());
					GuildFrame.playerNameField.setText("");
				}
				else { // is the same as self
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildframe_failure_noselfremove_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			} 
			else {
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildframe_failure_noname_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	@Override
	public final void	mouseEntered(MouseEvent event) {
		
	}
	
	@Override
	public final void	mouseExited(MouseEvent event) {
		
	}
	
	@Override
	public final void mousePressed(MouseEvent event) {
		// Any button press brings the guild frame to the front of its layer.
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
	}
   
	@Override
	public final void	mouseReleased(MouseEvent event) {
		
	}
}
