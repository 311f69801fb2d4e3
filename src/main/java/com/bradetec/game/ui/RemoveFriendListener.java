/*
 * Turns a button press into a removeFriend request, for example "name@removeFriend|" plus
 * pendingMessage, then posts a refocus check.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class RemoveFriendListener implements ActionListener {
	private RivalsFrame player;

	RemoveFriendListener(RivalsFrame player) {
		this.player = player;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@removeFriend|" + this.player.pendingMessage);
		// The check runs later on the event thread, after this handler has returned.
		SwingUtilities.invokeLater(new RemoveFriendRefocus(this));
	}
}
