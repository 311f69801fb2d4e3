package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import com.bradetec.game.ui.MarketplaceFrame;

/**
 * Mouse listener of the marketplace listing table: Ctrl-hover over an icon shows the item tooltip.
 */
final class ListingTableMouseListener extends MouseAdapter {
	ListingTableMouseListener(final MarketplaceListingBuilder marketplaceListingBuilder) {}

	@Override
	public final void mouseEntered(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		final JTable table = (JTable) mouseEvent.getSource();
		final Point point = mouseEvent.getPoint();
		final int viewRow = table.rowAtPoint(point);
		// The slot arrays follow model order, so the view row is converted first; with a sorted
		// table the raw row would pick the wrong listing.
		final int row = MarketplaceFrame.listingTable.convertRowIndexToModel(viewRow);
		final int column = table.columnAtPoint(point);
		if (column == 0) {
			if (!MarketplaceFrame.slotItemNames[row].getText().equals("") && ClientFrame.isCtrlDown(mouseEvent)) {
				ClientFrame.hideDialogs();
				MarketplaceFrame.showTooltip(row);
			}
		}
	}

	@Override
	public final void mouseExited(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		// Leaving the table always closes any open tooltip.
		ClientFrame.hideDialogs();
	}
}
