/*
 * Turns a collections table cell into a button and, on a click, queues a turn-in request for the
 * row's entry. getTableCellEditorComponent records the model row that actionPerformed looks up in
 * the ids array.
 */
package com.bradetec.game.helper;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;

import com.bradetec.game.client.ClientFrame;

/**
 * The collections turn-in button: a click queues "collectionsWindowTurnIn|type|id", type being
 * W, A or I (weapon, armor, item tab) and id the collection entry of the row.
 */
public final class CheckCellEditor extends DefaultCellEditor implements ActionListener {

    private final JButton button = new JButton();
    private final String type;
    /**
     * Ids are indexed by model row, so the array must follow the table model's row order; the type
     * string is sent exactly as given.
     */
    private final int[] ids;
    private Object value;
    private int modelRow;

    public CheckCellEditor(JCheckBox checkBox, String type, int[] ids) {
        super(checkBox);
        this.type = type;
        this.ids = ids;
        button.addActionListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.value = value;
        modelRow = table.convertRowIndexToModel(row);
        button.setText(String.valueOf(value));
        return button;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // E.g. type "W" and ids[modelRow] = 7 queue "collectionsWindowTurnIn|W|7" after the player
        // name and "@".
        ClientFrame.commandQueue.add(ClientFrame.playerName + "@collectionsWindowTurnIn|" + type + "|" + ids[modelRow]);
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
