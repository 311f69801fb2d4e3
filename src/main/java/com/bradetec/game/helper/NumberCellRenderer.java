package com.bradetec.game.helper;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

import com.bradetec.game.client.ClientFrame;

/**
 * Renders the owned amount of an ingredient (column 2), in the met colour when it reaches the
 * needed amount of column 3 and in the not-met colour otherwise. Both cells may be numbers or
 * countFormat text.
 */
public final class NumberCellRenderer extends DefaultTableCellRenderer {

    public NumberCellRenderer() {
        setHorizontalAlignment(CENTER);
    }

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        long owned = Long.parseLong(String.valueOf(value).replaceAll("[^0-9]", ""));
        long needed = Long.parseLong(String.valueOf(table.getModel().getValueAt(
                table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column) + 1)).replaceAll("[^0-9]", ""));
        setForeground(owned >= needed ? ClientFrame.colorMet : ClientFrame.colorNotMet);
        return this;
    }
}
