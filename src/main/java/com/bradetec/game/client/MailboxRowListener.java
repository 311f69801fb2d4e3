package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/** Asks the server for the details of the mail clicked in the mailbox inbox. */
final class MailboxRowListener extends MouseAdapter {
	private final JTable inbox;
	private final String[] ids;

	MailboxRowListener(final JTable inbox, final String[] ids) {
		this.inbox = inbox;
		this.ids = ids;
	}

	public final void mouseClicked(final MouseEvent mouseEvent) {
		int row = inbox.rowAtPoint(mouseEvent.getPoint());
		if (row >= 0) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@mailDetails|" + ids[inbox.convertRowIndexToModel(row)]);
		}
	}

}
