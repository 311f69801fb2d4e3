/*
 * Turns a button press into an addFriend request, queued as player name, "@addFriend|" and the
 * RivalsFrame's pendingMessage, then schedules a refocus check.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class AddFriendListener implements ActionListener {
	private RivalsFrame player;

	AddFriendListener(RivalsFrame player) {
		this.player = player;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@addFriend|" + this.player.pendingMessage);
		// The focus check is posted to run after this action event has been handled.
		SwingUtilities.invokeLater(new AddFriendRefocus(this));
	}
}
