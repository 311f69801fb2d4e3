/*
 * Makes the static teleport player field on GMDevControlFrame editable and requests focus for it
 * so typing can start at once; the frame is unused.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnableSecondaryFieldListener implements ActionListener {

	EnableSecondaryFieldListener(GMDevControlFrame frame) {

	}

	public final void actionPerformed(ActionEvent e) {
		// Enable the player field.
		GMDevControlFrame.teleportPlayerField.setEditable(true);
		GMDevControlFrame.teleportPlayerField.requestFocus();
	}
}
