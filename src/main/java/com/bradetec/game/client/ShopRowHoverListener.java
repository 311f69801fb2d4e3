package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTable;

import com.bradetec.game.ui.ShopFrame;
import com.bradetec.game.ui.ShopTradesPanel;

/**
 * Shows the item tooltip of a shop buy or trades row while Ctrl is held over its icon, as the
 * sell table does.
 */
final class ShopRowHoverListener implements MouseMotionListener {
	private final boolean buyTable;

	ShopRowHoverListener(final boolean buyTable) {
		this.buyTable = buyTable;
	}

	public final void mouseDragged(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
	}

	public final void mouseMoved(final MouseEvent mouseEvent) {
		ClientFrame.updateCursor(mouseEvent);
		JTable table = (JTable) mouseEvent.getSource();
		int viewRow = table.rowAtPoint(mouseEvent.getPoint());
		if (viewRow >= 0 && table.columnAtPoint(mouseEvent.getPoint()) == 0 && ClientFrame.isCtrlDown(mouseEvent)) {
			ClientFrame.hideDialogs();
			if (buyTable) {
				ShopFrame.showShopTooltip(table.convertRowIndexToModel(viewRow));
			} else {
				ShopTradesPanel.showItemPopup(table.convertRowIndexToModel(viewRow));
			}
		} else {
			ClientFrame.hideDialogs();
		}
	}

}
