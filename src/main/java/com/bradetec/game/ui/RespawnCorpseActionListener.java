/*
 * Queues a respawnCorpse command with the ID typed in the GM/dev frame, or shows a localized error
 * when the ID field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class RespawnCorpseActionListener implements ActionListener {
    RespawnCorpseActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The ID is not parsed here, so any non-empty text, even spaces, is queued after
        // "respawnCorpse|".
        if (!GMDevControlFrame.respawnCorpseField.getText().equals("")) // ID not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@respawnCorpse|" + GMDevControlFrame.respawnCorpseField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_norespawncorpseid"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
