package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Asks for the marketplace list tab's contents when that tab is picked while listingsReady is set.
 */
final class TabChangeListener implements ChangeListener {
	TabChangeListener(MarketplaceFrame marketplaceFrame) {
	}

	@Override
	public final void stateChanged(ChangeEvent evt) {
		// Choosing tab 1 while MarketplaceFrame.listingsReady is true snaps back to tab 0 and
		// queues a marketplaceListWindow request; the reply rebuilds the tab.
		if (MarketplaceFrame.tabs.getSelectedIndex() == 1) {
			if (MarketplaceFrame.listingsReady) {
				MarketplaceFrame.tabs.setSelectedIndex(0);
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@marketplaceListWindow");
			}
		}
	}
}
