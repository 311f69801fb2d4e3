/*
 * Stores the chosen screen size under the RESOLUTION_OVERRIDE setting and, once the game has
 * started, warns that a restart is needed.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

final class ResolutionOverrideListener
implements ActionListener {
    ResolutionOverrideListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        String string = (String)((JComboBox)e.getSource()).getSelectedItem();
        // The automatic entry is matched by its localized label but stored as the fixed value
        // "Auto", so the stored setting does not depend on the language.
        if (string.equals(ClientFrame.localize("optionsframe_display_resolution_choiceauto_text"))) {
            ClientFrame.settings.setProperty("RESOLUTION_OVERRIDE", "Auto");
        } else if (string.equals("800, 600")) {
            ClientFrame.settings.setProperty("RESOLUTION_OVERRIDE", "800, 600");
        } else if (string.equals("1024, 768")) {
            ClientFrame.settings.setProperty("RESOLUTION_OVERRIDE", "1024, 768");
        } else if (string.equals("1280, 1024")) {
            ClientFrame.settings.setProperty("RESOLUTION_OVERRIDE", "1280, 1024");
        } else if (string.equals("1440, 1024")) {
            ClientFrame.settings.setProperty("RESOLUTION_OVERRIDE", "1440, 1024");
        }
        if (ClientFrame.gameStarted) {
            // Message type 2 is JOptionPane.WARNING_MESSAGE.
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("optionsframe_display_restart_popup"), ClientFrame.localize("general_warning"), 2);
        }
    }
}
