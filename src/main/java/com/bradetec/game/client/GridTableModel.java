/*
 * Table model that reports columns 2 and 4 as Integer, so Swing sorts and renders them as numbers.
 * Only columns 3 and 5 can be edited.
 */
package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

import com.bradetec.game.ui.ShopFrame;

final class GridTableModel extends DefaultTableModel {
	GridTableModel(final SellTabLoader sellTabLoader) {}

	@Override
	public final Class getColumnClass(final int column) {
		if (column == 2) {
			return Integer.class;
		} else if (column == 4) {
			return Integer.class;
		} else {
			// Other columns use the DefaultTableModel answer, which is Object.
			return super.getColumnClass(column);
		}
	}

	@Override
	public final boolean isCellEditable(final int row, final int column) {
		// Column 3 is always editable. Column 5 depends on the row's entry in
		// ShopFrame.sellFlag2Labels, indexed by model row.
		if (column == 3) {
			return true;
		} else if (column == 5) {
			// Editable only while the row's label is empty or reads "no"
			if (ShopFrame.sellFlag2Labels[row].getText().equals("")
					|| ShopFrame.sellFlag2Labels[row].getText().equals("no")) {
					return true;
			} else {
					return false;
			}
		} else {
			return false;
		}
	}
}
