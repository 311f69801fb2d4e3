/*
 * Updates the cursor when the mouse enters or leaves the sell table. On entry, with Ctrl held over
 * a named item in column 0, it shows that item's sell tooltip. Leaving hides any open dialogs.
 */
package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import com.bradetec.game.ui.ShopFrame;

final class TableMouseHoverAdapter extends MouseAdapter {
	TableMouseHoverAdapter(final SellTabLoader sellTabLoader) {}

	@Override
	public final void mouseEntered(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		final JTable table = (JTable) mouseEvent.getSource();
		final Point point = mouseEvent.getPoint();
		final int viewRow = table.rowAtPoint(point);
		// The view row is mapped to a model row through ShopFrame.sellTable, because sorting can
		// reorder rows and the label arrays are indexed by model row.
		final int row = ShopFrame.sellTable.convertRowIndexToModel(viewRow);
		final int column = table.columnAtPoint(point);
		if (column == 0) {
			if (!ShopFrame.sellNameLabels[row].getText().equals("") && ClientFrame.isCtrlDown(mouseEvent)) {
				// Open dialogs are hidden before the tooltip is shown.
				ClientFrame.hideDialogs();
				ShopFrame.showSellTooltip(row);
			}
		}
	}

	@Override
	public final void mouseExited(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		ClientFrame.hideDialogs();
	}
}
