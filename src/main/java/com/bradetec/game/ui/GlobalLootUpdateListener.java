/*
 * Builds one updateGlobalLoot command from the four static loot text fields on GMDevControlFrame
 * and adds it to ClientFrame.commandQueue under the current player name.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.bradetec.game.client.ClientFrame;

final class GlobalLootUpdateListener implements ActionListener {

	GlobalLootUpdateListener(GMDevControlFrame frame) {
	}

	/**
	 * The fields are joined with "|" in order 1 to 4, and an empty field is replaced by the
	 * literal N,-1,-1,-1,0.0, so the command always has four slots; whitespace-only text is not
	 * empty and is sent as typed.
	 */
	public final void actionPerformed(ActionEvent e) {
		// Send updateGlobalLoot command.
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@updateGlobalLoot|" + 
				(GMDevControlFrame.lootTextField1.getText().equals("") ? "N,-1,-1,-1,0.0" : GMDevControlFrame.lootTextField1.getText()) + 
				"|" + (GMDevControlFrame.lootTextField2.getText().equals("") ? "N,-1,-1,-1,0.0" : GMDevControlFrame.lootTextField2.getText()) + 
				"|" + (GMDevControlFrame.lootTextField3.getText().equals("") ? "N,-1,-1,-1,0.0" : GMDevControlFrame.lootTextField3.getText()) + 
				"|" + (GMDevControlFrame.lootTextField4.getText().equals("") ? "N,-1,-1,-1,0.0" : GMDevControlFrame.lootTextField4.getText()));
	}
}
