/*
 * Queues one GM/dev rename for the first fully filled pair of fields, checked in order: player
 * name and confirmation, guild name and confirmation, guild tag and confirmation, then pet id and
 * pet name. The error dialog appears only when no pair is complete.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class NameChangeActionListener implements ActionListener {
    NameChangeActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The order sets priority: if both player and guild pairs are filled, only the player
        // rename is sent. The two entries are not compared here; both are sent, so "Bob" and "Rob"
        // become "…@changePlayerNameGMDEV|Bob|Rob".
        if (!GMDevControlFrame.playerNameField.getText().equals("") && !GMDevControlFrame.playerNameConfirmField.getText().equals("")) { // Player names not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changePlayerNameGMDEV|" + GMDevControlFrame.playerNameField.getText() + "|" + GMDevControlFrame.playerNameConfirmField.getText());
        } else if (!GMDevControlFrame.guildNameField.getText().equals("") && !GMDevControlFrame.guildNameConfirmField.getText().equals("")) { // Guild names not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeGuildNameGMDEV|" + GMDevControlFrame.guildNameField.getText() + "|" + GMDevControlFrame.guildNameConfirmField.getText());
        } else if (!GMDevControlFrame.guildTagField.getText().equals("") && !GMDevControlFrame.guildTagConfirmField.getText().equals("")) { // Guild tags not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeGuildTagGMDEV|" + GMDevControlFrame.guildTagField.getText() + "|" + GMDevControlFrame.guildTagConfirmField.getText());
        } else if (!GMDevControlFrame.petIdField.getText().equals("") && !GMDevControlFrame.petNameField.getText().equals("")) { // Pet id and name not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changePetNameGMDEV|" + GMDevControlFrame.petIdField.getText() + "|" + GMDevControlFrame.petNameField.getText());
        } else {
            // A half-filled pair, such as a guild name without its confirmation, counts as missing
            // and also ends here.
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_names_change_error_namemissing"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
