package com.bradetec.game.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

/**
 * Selects a chat channel when its label gains focus (a click gives it focus): the label gets
 * ChatPanel.selectedBorder, the other three an empty border.
 */
final class ChatChannelListener extends MouseAdapter implements FocusListener {
    private final String chatType;

    ChatChannelListener(String chatType) {
        this.chatType = chatType;
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
        e.getComponent().requestFocusInWindow();
    }

    @Override
    public final void focusGained(FocusEvent e) {
        ChatPanel.selectedChatType = this.chatType;
        for (JLabel label : new JLabel[] {ChatPanel.generalLabel, ChatPanel.whisperLabel, ChatPanel.guildLabel, ChatPanel.globalLabel}) {
            label.setBorder(label == e.getComponent() ? ChatPanel.selectedBorder : BorderFactory.createEmptyBorder(1, 1, 1, 1));
        }
    }

    @Override
    public final void focusLost(FocusEvent e) {
    }
}
