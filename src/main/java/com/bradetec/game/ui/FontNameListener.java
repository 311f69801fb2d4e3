/*
 * Stores the font chosen in a combo box as the FONT_NAME setting and, once the game has started,
 * shows a warning asking for a restart.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

final class FontNameListener
implements ActionListener {
    FontNameListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The selected item must be a non-null String, because both the cast and the equals calls
        // below rely on it.
        String string = (String)((JComboBox)e.getSource()).getSelectedItem();
        if (string.equals("Hack")) {
            ClientFrame.settings.setProperty("FONT_NAME", "Hack");
        } else if (string.equals("McGarey")) {
            ClientFrame.settings.setProperty("FONT_NAME", "McGarey");
        } else if (string.equals("NotoSerifKR")) {
            ClientFrame.settings.setProperty("FONT_NAME", "NotoSerifKR");
        } else if (string.equals("UnderwoodChampion")) {
            ClientFrame.settings.setProperty("FONT_NAME", "UnderwoodChampion");
        } else {
            ClientFrame.settings.setProperty("FONT_NAME", "UnderwoodChampion");
        }
        if (ClientFrame.gameStarted) {
            // Message type 2 is JOptionPane.WARNING_MESSAGE.
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("optionsframe_display_restart_popup"), ClientFrame.localize("general_warning"), 2);
        }
    }
}
