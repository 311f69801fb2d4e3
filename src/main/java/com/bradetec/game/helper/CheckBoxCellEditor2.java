/*
 * Turns a shop sell cell into a button and, on a click, queues a sale of the row's backpack slot
 * with the quantity from its spinner. getTableCellEditorComponent stores the table, the cell value
 * and the model row, and actionPerformed reads all three, so it relies on that call having come
 * first.
 */
package com.bradetec.game.helper;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import com.bradetec.game.client.ClientFrame;

/**
 * The shop sell button: a click queues "shopSellWindowSale|backpackSlot|quantity", with the slot
 * of the row and the quantity from its column 3 spinner.
 */
public final class CheckBoxCellEditor2 extends DefaultCellEditor implements ActionListener {

    private final JButton button = new JButton();
    /**
     * Slot numbers are indexed by model row, so the array must follow the table model's row order.
     */
    private final int[] slots;
    /**
     * The table is kept from the last editing call, so actionPerformed reads the spinner of the
     * same table the button belongs to.
     */
    private JTable table;
    private Object value;
    private int modelRow;

    public CheckBoxCellEditor2(JCheckBox checkBox, int[] slots) {
        super(checkBox);
        this.slots = slots;
        button.addActionListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.table = table;
        this.value = value;
        modelRow = table.convertRowIndexToModel(row);
        button.setText(String.valueOf(value));
        return button;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        Object quantity = ((SpinnerNumberModel) table.getModel().getValueAt(modelRow, 3)).getValue();
        // E.g. model row 2, slots[2] = 14 and spinner value 5 queue "shopSellWindowSale|14|5"
        // after the player name and "@".
        ClientFrame.commandQueue.add(ClientFrame.playerName + "@shopSellWindowSale|" + slots[modelRow] + "|" + quantity);
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
