/*
 * Makes the static override player field on GMDevControlFrame read-only and empties it on each
 * action; the frame argument is ignored.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearPlayerNameFieldListener implements ActionListener {

	ClearPlayerNameFieldListener(GMDevControlFrame frame) {

	}

	public final void actionPerformed(ActionEvent e) {
		// Disable and clear the player field.
		GMDevControlFrame.overridePlayerField.setEditable(false);
		GMDevControlFrame.overridePlayerField.setText("");
	}
}
