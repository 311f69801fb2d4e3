package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Draws a chat row "category|text" as its text, coloured by category: the four chat channels in
 * their colours, grey game messages dimmed, everything else in the plain text colour.
 */
final class ChatMessageRenderer extends DefaultListCellRenderer {
    @Override
    public final Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        String[] row = String.valueOf(value).split("\\|", 2);
        super.getListCellRendererComponent(list, row.length > 1 ? row[1] : row[0], index, false, false);
        Color color = ClientFrame.colorNone;
        if (row[0].equals("general")) {
            color = ClientFrame.generalChatColor;
        } else if (row[0].equals("whisper")) {
            color = ClientFrame.whisperChatColor;
        } else if (row[0].equals("guild")) {
            color = ClientFrame.guildChatColor;
        } else if (row[0].equals("global")) {
            color = ClientFrame.globalChatColor;
        } else if (row[0].equals("game")) {
            color = ClientFrame.disabledColor;
        }
        this.setForeground(color);
        this.setBackground(list.getBackground());
        return this;
    }
}
