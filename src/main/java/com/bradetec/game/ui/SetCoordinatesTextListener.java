/*
 * Fills the static teleport coordinates field with the player's current position as "x,y" taken
 * from ClientFrame.playerX and playerY, for example 12,40.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.bradetec.game.client.ClientFrame;

final class SetCoordinatesTextListener implements ActionListener {

	SetCoordinatesTextListener(GMDevControlFrame frame) {
	}

	public final void actionPerformed(ActionEvent e) {
		// Fill in the current coordinates.
		GMDevControlFrame.teleportCoordsField.setText(ClientFrame.playerX + "," + ClientFrame.playerY);
	}
}
