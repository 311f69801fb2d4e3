/*
 * Turns a marketplace table cell into a button and, on a click, queues a buy or cancel request for
 * that row's listing under the player's name. getTableCellEditorComponent must run first, since it
 * records the cell value and the model row that actionPerformed uses.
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
 * The marketplace buy/cancel button: a click queues "marketplaceBuyPurchase|listingId", or
 * "marketplaceBuyCancelListing|listingId" when the button reads cancel (the player's own listing).
 */
public final class ButtonCellEditor extends DefaultCellEditor implements ActionListener {

    private final JButton button = new JButton();
    /**
     * Listing ids are indexed by model row, so the array must follow the table model's row order.
     */
    private final int[] listingId;
    private Object value;
    private int modelRow;

    public ButtonCellEditor(JCheckBox checkBox, int[] listingId) {
        super(checkBox);
        this.listingId = listingId;
        button.addActionListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.value = value;
        // The view row is converted to the model row, so sorting or filtering the table still
        // picks the listing of the row that was clicked.
        modelRow = table.convertRowIndexToModel(row);
        button.setText(String.valueOf(value));
        return button;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // The choice rests on the button text: only a cell whose value equals the localized cancel
        // text queues a cancel, and any other value queues a purchase.
        if (value.equals(ClientFrame.localize("marketplaceframe_buy_button_cancel_text"))) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@marketplaceBuyCancelListing|" + listingId[modelRow]);
        } else {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@marketplaceBuyPurchase|" + listingId[modelRow]);
        }
        // Editing is stopped after queueing, so the table drops the editor button and repaints the
        // cell.
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
