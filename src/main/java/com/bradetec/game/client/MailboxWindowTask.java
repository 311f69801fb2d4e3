package com.bradetec.game.client;

import java.sql.Timestamp;

import javax.swing.JTable;

import com.bradetec.game.ui.ClientTabs;

/**
 * Fills the mailbox window's inbox tab; clicking a mail asks for its details.
 * reply layout: v0 = "none", or 5 fields per mail: mail id, type (ul, ol, up, op or ep, as in
 * mailDetails), from, subject, received (Timestamp).
 * request: "name@mailDetails|id" when a mail is clicked, answered by mailDetails.
 */
final class MailboxWindowTask implements Runnable {
	private final String[] values;

	MailboxWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		int mails = values[0].equals("none") ? 0 : values.length / 5;
		Object[][] rows = new Object[mails][4];
		String[] ids = new String[mails];
		for (int i = 0; i < mails; i++) {
			ids[i] = values[i * 5];
			String type = values[i * 5 + 1];
			rows[i][0] = "res/images/gui/gui_mailbox_" + (type.equals("ul") ? "unopened_letter" : type.equals("ol") ? "opened_letter"
					: type.equals("up") ? "unopened_package" : type.equals("op") ? "opened_package" : "empty_package") + ".png";
			rows[i][1] = values[i * 5 + 2];
			rows[i][2] = values[i * 5 + 3];
			rows[i][3] = Timestamp.valueOf(values[i * 5 + 4]);
		}
		JTable inbox = WindowTables.table(rows, new String[] {"", ClientFrame.localize("mailboxframe_details_from_text"),
				ClientFrame.localize("mailboxframe_details_mailsubject_text"), ClientFrame.localize("mailboxframe_details_received_text")}, 0);
		inbox.addMouseListener(new MailboxRowListener(inbox, ids));
		String title = ClientFrame.localize("mailboxframe_tab_inbox_text");
		if (ClientTabs.tabbedPane.getTabCount() > 0) {
			ClientTabs.tabbedPane.removeTabAt(0);
		}
		ClientTabs.tabbedPane.insertTab(title, null, WindowTables.scroll(inbox), title, 0);
		ClientTabs.tabbedPane.setSelectedIndex(0);
		WindowTables.fit(ClientFrame.mailboxFrame);
		WindowTables.show(ClientFrame.mailboxFrame);
	}

}
