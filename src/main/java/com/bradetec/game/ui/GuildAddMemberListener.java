package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildAddMemberListener implements MouseListener {
	// the reference to the guild frame
	private GuildFrame guildFrame;
	
	// the button to add a member
	GuildAddMemberListener(GuildFrame guildFrame) {
		this.guildFrame = guildFrame;
	}
   
	// define the event to add member
	@Override
	public final void	mouseClicked(MouseEvent event) {
		// Only the left button acts.
		if (event.getButton() == MouseEvent.BUTTON1) {
			// if there is a name
			if (!GuildFrame.playerNameField.getText().equals("")) {
				// Only an empty field is rejected here; the text is sent as typed. The field is
				// cleared after queueing, so a second click without new input shows the no-name
				// error.
				guildFrame.disableButtons();
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildAddMember|" + GuildFrame.playerNameField.getText());
				GuildFrame.playerNameField.setText("");
			}
			else { // if there is no name
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("guildframe_failure_noname_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	@Override
	public final void mouseEntered(MouseEvent arg0) {
		
	}

	@Override
	public final void	mouseExited(MouseEvent arg0) {
		
	}

	@Override
	public final void	mousePressed(MouseEvent arg0) {
		// Any button press brings the guild frame to the front of its layer.
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
	}
   
	@Override
	public final void	mouseReleased(MouseEvent arg0) {
		
	}
}
