package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildLeaveListener implements MouseListener {
	// the reference to the guild frame
	private GuildFrame guildFrame;
	
	// the button to leave the guild
	GuildLeaveListener(GuildFrame guildFrame) {
		this.guildFrame = guildFrame;
	}
   
	// define the event to leave the guild
	@Override
	public final void	mouseClicked(MouseEvent event) {
		// Only the left button acts; other buttons just raise the frame through mousePressed.
		if (event.getButton() == MouseEvent.BUTTON1) {
			// ask if you really want to leave
			int answer = JOptionPane.showConfirmDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_guild_leave_confirmation"), ClientFrame.localize("myclient_guild_leave_confirmation_title"), JOptionPane.YES_NO_OPTION);
			// 0 is JOptionPane.YES_OPTION; choosing No or closing the dialog queues nothing.
			if (answer == 0) {
				guildFrame.disableButtons();
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildLeave");
				GuildFrame.playerNameField.setText("");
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
		// Presses arrive before clicks, so the guild frame is already at the front of the palette
		// layer when the click is handled.
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
	}
   
	@Override
	public final void	mouseReleased(MouseEvent arg0) {
		
	}
}
