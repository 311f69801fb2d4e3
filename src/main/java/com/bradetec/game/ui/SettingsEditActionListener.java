/*
 * Queues an editDevGMSetting command with the value typed in the GM/dev frame's setting field, or
 * shows a localized error when the field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class SettingsEditActionListener implements ActionListener {
    SettingsEditActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The value is appended raw after "editDevGMSetting|", with no check on its format.
        if (!GMDevControlFrame.settingValueField.getText().equals("")) // Setting field not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@editDevGMSetting|" + GMDevControlFrame.settingValueField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_settings_edit_error_nosetting"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
