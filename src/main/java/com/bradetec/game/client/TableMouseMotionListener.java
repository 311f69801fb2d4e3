/*
 * Updates the cursor on every drag and move over the sell table and shows or hides the item
 * tooltip while moving. Moving with Ctrl held over a named entry in column 0 opens its tooltip.
 * Releasing Ctrl or leaving column 0 hides open dialogs.
 */
package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTable;

import com.bradetec.game.ui.ShopFrame;

final class TableMouseMotionListener implements MouseMotionListener {
	TableMouseMotionListener(final SellTabLoader sellTabLoader) {}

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
		// View and model rows differ once the table is sorted, so the row is converted before
		// indexing ShopFrame.sellNameLabels.
		final int row = ShopFrame.sellTable.convertRowIndexToModel(viewRow);
		final int column = table.columnAtPoint(point);
		if (column == 0) {
			if (!ShopFrame.sellNameLabels[row].getText().equals("") && ClientFrame.isCtrlDown(mouseEvent)) {
				ClientFrame.hideDialogs();
				ShopFrame.showSellTooltip(row);
			} else {
				// If Ctrl is still held over an unnamed entry, open dialogs are left as they are.
				if (!ClientFrame.isCtrlDown(mouseEvent)) {
					ClientFrame.hideDialogs();
				}
			}
		} else {
			ClientFrame.hideDialogs();
		}
	}
}
