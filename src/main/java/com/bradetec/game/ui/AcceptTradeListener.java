/*
 * Turns a button press into an acceptTrade request: it queues the player name, "@acceptTrade|" and
 * the RivalsFrame's pendingMessage, then asks for a refocus check.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class AcceptTradeListener implements ActionListener {
	private RivalsFrame player;

	AcceptTradeListener(RivalsFrame player) {
		this.player = player;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@acceptTrade|" + this.player.pendingMessage);
		// Deferred with invokeLater, so the focus check runs on the event thread after this
		// handler returns.
		SwingUtilities.invokeLater(new AcceptTradeRefocus(this));
	}
}
