/*
 * Stores the chosen chat font size in settings and applies it to the chat text area as a plain
 * font derived from ClientFrame.gameFont.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class ChatFontSizeListener
implements ActionListener {
    ChatFontSizeListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String string = String.valueOf(((JComboBox)e.getSource()).getSelectedItem());
        ClientFrame.settings.setProperty("CHAT_FRAME_FONT_SIZE", string);
        // Reads the size back from settings, so it must parse as an int: "14" gives a plain
        // 14-point font (style 0 is Font.PLAIN).
        ChatPanel.chatArea.textArea.setFont(ClientFrame.gameFont.deriveFont(0, Integer.parseInt(ClientFrame.settings.getProperty("CHAT_FRAME_FONT_SIZE"))));
        // The repaint is queued after the font is set.
        SwingUtilities.invokeLater(new ChatFontRepaintTask(this));
    }
}
