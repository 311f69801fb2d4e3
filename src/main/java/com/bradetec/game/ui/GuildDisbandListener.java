/*
 * Disbands the player's guild after confirmation. A left click opens a yes/no dialog over the main
 * frame. Only on Yes does it disable the guild frame's buttons, queue the player-prefixed
 * guildDisband command and clear GuildFrame.playerNameField. A press with any mouse button raises
 * the guild frame to the front of the palette layer.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildDisbandListener implements MouseListener {
	private GuildFrame frame;
	
	GuildDisbandListener(final GuildFrame frame) {
		this.frame = frame;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			// The dialog blocks until answered. No and closing the dialog both skip the branch
			// below, because only YES_OPTION proceeds.
			final int option = JOptionPane.showConfirmDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_guild_disband_confirmation"), ClientFrame.localize("myclient_guild_disband_confirmation_title"), JOptionPane.YES_NO_OPTION);
			if (option == JOptionPane.YES_OPTION) {
				frame.disableButtons();
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildDisband");
				GuildFrame.playerNameField.setText("");
			}
		}
	}

	@Override
	public final void mouseEntered(final MouseEvent e) { return; }

	@Override
	public final void mouseExited(final MouseEvent e) { return; }

	@Override
	public final void mousePressed(final MouseEvent e) {
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);	
	}

	@Override
	public final void mouseReleased(final MouseEvent e) { return; }
	
}
