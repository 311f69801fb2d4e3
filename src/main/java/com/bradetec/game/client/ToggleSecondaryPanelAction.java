/*
 * Shows or hides the options frame while ClientFrame.isActive() is true; hiding it returns focus
 * to the button bar.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JLayeredPane;

final class ToggleSecondaryPanelAction extends AbstractAction {
	
	ToggleSecondaryPanelAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			if (ClientFrame.optionsFrame.isVisible()) {
				ClientFrame.optionsFrame.setVisible(false);
				ClientFrame.buttonBarFrame.requestFocusInWindow();
			} else {
				// Always show on top of other UI elements upon restore
				ClientFrame.layeredPane.setLayer(ClientFrame.optionsFrame, JLayeredPane.PALETTE_LAYER, 0);
				// Position 0 within PALETTE_LAYER places the frame in front of the other
				// components in that layer when it becomes visible.
				ClientFrame.optionsFrame.setVisible(true);
			}
		}
	}
}
