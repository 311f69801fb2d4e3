/*
 * Toggles the premium shop window. If it is visible, it is hidden and focus returns to the button
 * bar; otherwise a request is queued and premiumShopFrameOn is set for when the reply comes back.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class PremiumShopWindowAction extends AbstractAction {
	
	PremiumShopWindowAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			if (ClientFrame.premiumShopFrame.isVisible()) {
				ClientFrame.premiumShopFrame.setVisible(false);
				ClientFrame.buttonBarFrame.requestFocusInWindow();
			} else {
				// Request the shop contents; the frame is shown once they arrive
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@premiumShopBuyWindow");
				ClientFrame.premiumShopFrameOn = true;
			}
		}
	}
}
