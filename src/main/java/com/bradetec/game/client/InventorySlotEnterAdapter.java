/*
 * Shows a premium shop item popup when the mouse enters a table cell in column 0 with Ctrl held
 * and that row's item name is not empty. Leaving the table hides dialogs, and both events refresh
 * the cursor.
 */
package com.bradetec.game.client;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

import com.bradetec.game.ui.PremiumShopFrame;

final class InventorySlotEnterAdapter extends MouseAdapter {
    /**
     * Selects the table in PremiumShopFrame.tables and the row array in
     * PremiumShopFrame.itemNames.
     */
    private final int tabIndex;

    InventorySlotEnterAdapter(final PremiumShopLoader premiumShopLoader, final int tabIndex) {
        this.tabIndex = tabIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        final JTable table;
        final Point point;
        final int rowAtPoint;
        // The row under the pointer is converted from view to model order because sorting may
        // reorder rows, while itemNames is indexed by model row. For example, view row 0 can be
        // model row 5 after a sort.
        final int convertRowIndexToModel = PremiumShopFrame.tables[tabIndex].convertRowIndexToModel(rowAtPoint = (table = (JTable) mouseEvent.getSource()).rowAtPoint(point = mouseEvent.getPoint()));
        final int columnAtPoint = table.columnAtPoint(point);
        // Any one failing condition ends here: a column other than 0, an empty item name, or Ctrl
        // not held.
        if (columnAtPoint != 0 || PremiumShopFrame.itemNames[tabIndex][convertRowIndexToModel].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        PremiumShopFrame.showItemPopup(tabIndex, convertRowIndexToModel);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
