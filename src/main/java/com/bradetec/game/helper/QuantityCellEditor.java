package com.bradetec.game.helper;

import java.awt.Component;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.AbstractCellEditor;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.TableCellEditor;

import com.bradetec.game.client.ClientFrame;

/**
 * Edits a quantity cell with a spinner on the cell's own SpinnerNumberModel, so the chosen
 * quantity stays in the model for the buy or sell button of the row.
 * The row's Total (column 4) follows the quantity: the unit price of column 2 times it.
 */
public final class QuantityCellEditor extends AbstractCellEditor implements TableCellEditor, ChangeListener {

    private final JSpinner spinner = new JSpinner();
    private JTable table;
    private int row;

    public QuantityCellEditor() {
        spinner.addChangeListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.table = table;
        this.row = table.convertRowIndexToModel(row);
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

    /** The premium shop's price cell goes on with "|icon|pid"; the price is read up to there. */
    @Override
    public final void stateChanged(ChangeEvent event) {
        Number price = ClientFrame.countFormat.parse(String.valueOf(table.getModel().getValueAt(row, 2)), new ParsePosition(0));
        table.getModel().setValueAt(ClientFrame.countFormat.format(price.longValue() * (Integer) spinner.getValue()), row, 4);
    }
}
