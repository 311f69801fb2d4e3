package com.bradetec.game.helper;

import javax.swing.table.DefaultTableModel;

/**
 * A read-only table model for the ingredient tables of the crafting, enchanting and merge panels.
 */
public final class ItemTableModel extends DefaultTableModel {

    public ItemTableModel(Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return false;
    }
}
