/*
 * Makes the static teleport player field on GMDevControlFrame read-only and empties it on each
 * action; the constructor ignores its frame argument.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearSecondaryFieldListener implements ActionListener {

	ClearSecondaryFieldListener(GMDevControlFrame frame) {

	}

	public final void actionPerformed(ActionEvent e) {
		// Disable and clear the player field.
		GMDevControlFrame.teleportPlayerField.setEditable(false);
		GMDevControlFrame.teleportPlayerField.setText("");
	}
}
