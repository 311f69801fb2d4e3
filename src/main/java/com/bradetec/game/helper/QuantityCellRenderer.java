package com.bradetec.game.helper;

import java.awt.Component;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellRenderer;

/**
 * Renders a quantity cell, which holds a SpinnerNumberModel, as a spinner showing its value.
 */
public final class QuantityCellRenderer implements TableCellRenderer {

    private final JSpinner spinner = new JSpinner();

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        spinner.setModel((SpinnerNumberModel) value);
        return spinner;
    }
}
