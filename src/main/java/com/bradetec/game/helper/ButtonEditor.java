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
 * The guild list action button: join queues "guildJoin|guildName" (name from column 2), leave
 * "guildLeave" and disband "guildDisband"; the other labels (requested, "-") queue nothing. On the
 * requests tab, accept and reject queue "guildAcceptRequest|player" and "guildRejectRequest|player"
 * (the player from column 0).
 */
public final class ButtonEditor extends DefaultCellEditor implements ActionListener {

    private final JButton button = new JButton();
    private Object value;
    private String guildName;

    public ButtonEditor(JCheckBox checkBox) {
        super(checkBox);
        button.addActionListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.value = value;
        boolean request = ClientFrame.localize("guildframe_requests_header_accept_text").equals(value)
                || ClientFrame.localize("guildframe_requests_header_reject_text").equals(value);
        guildName = String.valueOf(table.getModel().getValueAt(table.convertRowIndexToModel(row), request ? 0 : 2));
        button.setText(String.valueOf(value));
        return button;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (ClientFrame.localize("guildframe_list_join_text").equals(value)) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildJoin|" + guildName);
        } else if (ClientFrame.localize("guildframe_list_leave_text").equals(value)) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildLeave");
        } else if (ClientFrame.localize("guildframe_list_disband_text").equals(value)) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildDisband");
        } else if (ClientFrame.localize("guildframe_requests_header_accept_text").equals(value)) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildAcceptRequest|" + guildName);
        } else if (ClientFrame.localize("guildframe_requests_header_reject_text").equals(value)) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildRejectRequest|" + guildName);
        }
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
