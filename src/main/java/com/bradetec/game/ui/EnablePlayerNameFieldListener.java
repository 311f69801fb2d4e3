/*
 * Makes the static override player field on GMDevControlFrame editable and requests focus for it
 * so typing can start at once; the frame is unused.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EnablePlayerNameFieldListener implements ActionListener {

	EnablePlayerNameFieldListener(GMDevControlFrame frame) {

	}

	public final void actionPerformed(ActionEvent e) {
		// Enable the player field.
		GMDevControlFrame.overridePlayerField.setEditable(true);
		GMDevControlFrame.overridePlayerField.requestFocus();
	}
}
