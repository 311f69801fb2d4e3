/*
 * Watches the shop tabs: choosing tab 1 while ShopFrame.enabled is set snaps back to tab 0 and
 * queues a shopSellWindow command instead.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ShopTabChangeListener implements ChangeListener {
	ShopTabChangeListener(ShopFrame shopFrame) {
	}

	@Override
	public final void stateChanged(ChangeEvent evt) {
		if (ShopFrame.shopTabs.getSelectedIndex() == 1) {
			if (ShopFrame.enabled) {
				// Resetting to index 0 fires this listener again, but that pass fails the index
				// check, so the command is queued once.
				ShopFrame.shopTabs.setSelectedIndex(0);
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@shopSellWindow");
			}
		}
	}
}
