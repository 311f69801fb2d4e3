/*
 * Table model for the premium shop inventory: column 4 reports Integer.class, and only columns 3
 * and 5 accept edits.
 */
package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

final class InventoryTableModel extends DefaultTableModel {
    InventoryTableModel(final PremiumShopLoader premiumShopLoader) {
    }

    @Override
    public final Class<?> getColumnClass(final int column) {
        // Declaring Integer lets the row sorter and the default renderers treat this column as
        // numbers, provided its cells hold Integer values.
        if (column == 4) {
            return Integer.class;
        }
        return super.getColumnClass(column);
    }

    @Override
    public final boolean isCellEditable(final int row, final int column) {
        if (column == 3 || column == 5) {
            return true;
        }
        return false;
    }
}
