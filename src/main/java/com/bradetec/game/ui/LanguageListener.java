/*
 * Maps a language combo choice to language and country codes in ClientFrame, and for Korean also
 * switches the FONT_NAME setting to NotoSerifKR and selects that font in the font combo. Once the
 * game has started, a warning dialog asks for a restart, because this method only stores the new
 * values.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

final class LanguageListener
implements ActionListener {
    LanguageListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String string = (String)((JComboBox)e.getSource()).getSelectedItem();
        // A choice that is not listed leaves both codes unchanged, but the restart warning is
        // still shown.
        if (string.equals("English")) {
            ClientFrame.language = "en";
            ClientFrame.country = "US";
        } else if (string.equals("French")) {
            ClientFrame.language = "fr";
            ClientFrame.country = "FR";
        } else if (string.equals("German")) {
            ClientFrame.language = "de";
            ClientFrame.country = "DE";
        } else if (string.equals("Italian")) {
            ClientFrame.language = "it";
            ClientFrame.country = "IT";
        } else if (string.equals("Korean")) {
            ClientFrame.language = "ko";
            ClientFrame.country = "KR";
            ClientFrame.settings.setProperty("FONT_NAME", "NotoSerifKR");
            // Any exception from selecting the font item is swallowed, so the language change and
            // the dialog still go ahead.
            try {
                OptionsPanel.fontCombo.setSelectedItem("NotoSerifKR");
            }
            catch (Exception exception) {
            }
        } else if (string.equals("Spanish")) {
            ClientFrame.language = "es";
            ClientFrame.country = "ES";
        } else if (string.equals("Portuguese")) {
            ClientFrame.language = "pt";
            ClientFrame.country = "PT";
        }
        if (ClientFrame.gameStarted) {
            // Message type 2 is JOptionPane.WARNING_MESSAGE.
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("optionsframe_display_restart_popup"), ClientFrame.localize("general_warning"), 2);
        }
    }
}
