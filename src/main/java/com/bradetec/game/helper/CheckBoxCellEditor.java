/*
 * Turns a premium-shop buy cell into a button and, on a click, builds a purchase request from the
 * clicked row and queues it under the player's name. getTableCellEditorComponent records the model
 * row first; actionPerformed then reads that row from the tab's table in PremiumShopFrame.tables
 * rather than from the table passed in.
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
import com.bradetec.game.ui.PremiumShopFrame;

/**
 * The premium-shop buy button of one tab: a click queues
 * "premiumShopBuyWindowPurchase|productId|quantity", with the product id from the row's column 2
 * ("value|icon|productId") and the quantity from its column 3 spinner.
 */
public final class CheckBoxCellEditor extends DefaultCellEditor implements ActionListener {

    private final JButton button = new JButton();
    /**
     * The tab index selects which of the PremiumShopFrame.tables this editor reads, so it must
     * match the table the editor is installed on.
     */
    private final int tabIndex;
    private Object value;
    private int modelRow;

    public CheckBoxCellEditor(JCheckBox checkBox, int tabIndex) {
        super(checkBox);
        this.tabIndex = tabIndex;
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
        // Column 2 is split on a literal pipe (escaped for the regex) and part 2 taken; e.g.
        // "120|icon.png|42" yields product id "42".
        String productId = String.valueOf(PremiumShopFrame.tables[tabIndex].getModel().getValueAt(modelRow, 2)).split("\\|")[2];
        // Column 3 holds the spinner's number model itself, and its current value becomes the
        // quantity, e.g. 3 gives "premiumShopBuyWindowPurchase|42|3".
        Object quantity = ((SpinnerNumberModel) PremiumShopFrame.tables[tabIndex].getModel().getValueAt(modelRow, 3)).getValue();
        ClientFrame.commandQueue.add(ClientFrame.playerName + "@premiumShopBuyWindowPurchase|" + productId + "|" + quantity);
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
