package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTable;

import com.bradetec.game.ui.MarketplaceFrame;

/**
 * Motion listener of the marketplace listing table: Ctrl-hover over an icon shows the item tooltip.
 */
final class ListingTableMotionListener implements MouseMotionListener {
	ListingTableMotionListener(final MarketplaceListingBuilder marketplaceListingBuilder) {}

	@Override
	public final void mouseDragged(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

	@Override
	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		final JTable table = (JTable) mouseEvent.getSource();
		final Point point = mouseEvent.getPoint();
		final int viewRow = table.rowAtPoint(point);
		// Converted because the slot arrays follow model order, not the sorted view order.
		final int row = MarketplaceFrame.listingTable.convertRowIndexToModel(viewRow);
		final int column = table.columnAtPoint(point);
		// The tooltip needs a named item in column 0 with Ctrl held; releasing Ctrl hides it, as
		// does any other column.
		if (column == 0) {
			if (!MarketplaceFrame.slotItemNames[row].getText().equals("") && ClientFrame.isCtrlDown(mouseEvent)) {
				ClientFrame.hideDialogs();
				MarketplaceFrame.showTooltip(row);
			} else {
				if (!ClientFrame.isCtrlDown(mouseEvent)) {
					ClientFrame.hideDialogs();
				}
			}
		} else {
			ClientFrame.hideDialogs();
		}
	}
}
