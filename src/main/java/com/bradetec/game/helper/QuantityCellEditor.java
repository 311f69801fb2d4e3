package com.bradetec.game.helper;

import java.awt.Component;
import java.text.ParseException;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.table.TableCellEditor;

/**
 * Edits a quantity cell with a spinner on the cell's own SpinnerNumberModel, so the chosen
 * quantity stays in the model for the buy or sell button of the row.
 */
public final class QuantityCellEditor extends AbstractCellEditor implements TableCellEditor {

    private final JSpinner spinner = new JSpinner();

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        spinner.setModel((SpinnerNumberModel) value);
        return spinner;
    }

    @Override
    public final boolean stopCellEditing() {
        try {
            spinner.commitEdit();
        } catch (ParseException e) {
            // Text that is not a number is dropped; the model keeps its last value.
        }
        return super.stopCellEditing();
    }

    @Override
    public final Object getCellEditorValue() {
        return spinner.getModel();
    }
}
