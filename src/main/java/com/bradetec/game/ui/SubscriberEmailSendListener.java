/*
 * Queues a sendSubscriberEmail send command carrying the subscriber email field's text, or shows a
 * localized error dialog over ClientFrame.layeredPane when that field is empty.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

final class SubscriberEmailSendListener implements ActionListener {

	SubscriberEmailSendListener(GMDevControlFrame frame) {
	}

	public final void actionPerformed(ActionEvent e) {
		// Only the exact empty string is rejected; whitespace passes unchanged, and text "5"
		// yields name@sendSubscriberEmail|send|5.
		if (GMDevControlFrame.subscriberEmailField.getText().equals("")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_nosubscriberemailquantity"),ClientFrame.localize("general_error"),JOptionPane.ERROR_MESSAGE);
		} else {
			// Queue the send subscriber email command.
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@sendSubscriberEmail|send|" + GMDevControlFrame.subscriberEmailField.getText());
		}
	}
}
