package com.bradetec.game.client;

import com.bradetec.game.ui.MarketplaceFrame;

/**
 * Opens the marketplace window on its buy tab and asks for the first page of a group.
 * reply layout: v0 = the group index to show first (as in marketplaceframe_group_<index>).
 * request: "name@marketplaceBuyList|group|1", as the group tree sends it.
 */
final class MarketUpdateTask implements Runnable {
	private final String[] values;

	MarketUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		MarketplaceFrame.tabs.setSelectedIndex(0);
		MarketplaceFrame.selectedIndex = Integer.parseInt(values[0]);
		MarketplaceFrame.messageLabel.setText(ClientFrame.localize("marketplaceframe_group_" + values[0]));
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@marketplaceBuyList|" + values[0] + "|1");
		// The listings' table arrives after the window shows: the window is made large enough for it.
		ClientFrame.marketplaceFrame.setSize(Math.max(ClientFrame.marketplaceFrame.getWidth(), 640), Math.max(ClientFrame.marketplaceFrame.getHeight(), 480));
		WindowTables.show(ClientFrame.marketplaceFrame);
	}

}
