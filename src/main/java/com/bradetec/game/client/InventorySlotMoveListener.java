/*
 * Keeps the premium shop item popup in step with the pointer and Ctrl while the mouse moves over a
 * table: it shows the popup over a named item in column 0 and hides dialogs in the other cases.
 * The cursor is refreshed on every drag and move.
 */
package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JTable;

import com.bradetec.game.ui.PremiumShopFrame;

final class InventorySlotMoveListener implements MouseMotionListener {
    private final int tabIndex;

    InventorySlotMoveListener(final PremiumShopLoader premiumShopLoader, final int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        final JTable table;
        final Point point;
        final int rowAtPoint;
        // View rows are mapped to model rows because itemNames follows model order, which can
        // differ from view order after sorting.
        final int convertRowIndexToModel = PremiumShopFrame.tables[tabIndex].convertRowIndexToModel(rowAtPoint = (table = (JTable) mouseEvent.getSource()).rowAtPoint(point = mouseEvent.getPoint()));
        final int columnAtPoint = table.columnAtPoint(point);
        // Decision table: column 0 with a name and Ctrl held shows the popup; column 0 with an
        // empty name and Ctrl held changes nothing; any other column, or Ctrl not held, falls
        // through and hides dialogs.
        if (columnAtPoint == 0) {
            if (!PremiumShopFrame.itemNames[tabIndex][convertRowIndexToModel].getText().equals("") && ClientFrame.isCtrlDown(mouseEvent)) {
                PremiumShopFrame.showItemPopup(tabIndex, convertRowIndexToModel);
                return;
            }
            if (ClientFrame.isCtrlDown(mouseEvent)) {
                return;
            }
        }
        ClientFrame.hideDialogs();
    }
}
