/*
 * Toggles the spells window. If it is visible, it is hidden and focus returns to the button bar;
 * otherwise a request is queued and spellsFrameOn is set for the reply.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SpellsWindowAction extends AbstractAction {
	
	SpellsWindowAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			if (ClientFrame.spellsFrame.isVisible()) {
				ClientFrame.spellsFrame.setVisible(false);
				ClientFrame.buttonBarFrame.requestFocusInWindow();
			} else {
				// Request the spell list; the frame is shown once it arrives
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@spellsWindow");
				ClientFrame.spellsFrameOn = true;
			}
		}
	}
}
