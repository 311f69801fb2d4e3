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
 * The button of a table's action column: the label's request (ACTIONS) is queued when pressed,
 * with the name in the row's column that the action names. The guild list joins, leaves and
 * disbands, the guild requests tab accepts and rejects, the friends window views a player (the
 * rivals window) and adds a friend; the other labels (requested, "-") queue nothing.
 */
public final class ButtonEditor extends DefaultCellEditor implements ActionListener {

    /** Each label's key, the request it queues and the column holding its argument (-1: none). */
    private static final String[][] ACTIONS = {
        { "guildframe_list_join_text", "guildJoin", "2" },
        { "guildframe_list_leave_text", "guildLeave", "-1" },
        { "guildframe_list_disband_text", "guildDisband", "-1" },
        { "guildframe_requests_header_accept_text", "guildAcceptRequest", "0" },
        { "guildframe_requests_header_reject_text", "guildRejectRequest", "0" },
        { "friendsframe_header_view_text", "rivalsWindow", "1" },
        { "friendsframe_friends_action_add_text", "addFriend", "1" } };

    private final JButton button = new JButton();
    private Object value;
    private String request;

    public ButtonEditor(JCheckBox checkBox) {
        super(checkBox);
        button.addActionListener(this);
    }

    @Override
    public final Component getTableCellEditorComponent(
            JTable table, Object value, boolean isSelected, int row, int column) {

        this.value = value;
        request = null;
        for (String[] action : ACTIONS) {
            if (ClientFrame.localize(action[0]).equals(value)) {
                int argument = Integer.parseInt(action[2]);
                request = action[1] + (argument < 0 ? "" : "|" + table.getModel().getValueAt(table.convertRowIndexToModel(row), argument));
            }
        }
        button.setText(String.valueOf(value));
        return button;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (request != null) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + request);
        }
        fireEditingStopped();
    }

    @Override
    public final Object getCellEditorValue() {
        return value;
    }
}
