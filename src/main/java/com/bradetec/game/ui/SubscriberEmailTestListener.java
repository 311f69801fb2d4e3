/*
 * Queues a fixed sendSubscriberEmail testsend command with argument 1 under the current player
 * name, reading no fields and showing no dialog.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.bradetec.game.client.ClientFrame;

final class SubscriberEmailTestListener implements ActionListener {

	SubscriberEmailTestListener(GMDevControlFrame frame) {
	}

	public final void actionPerformed(ActionEvent e) {
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@sendSubscriberEmail|testsend|1");
	}
}
