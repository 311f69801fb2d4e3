/*
 * Queues a protect-level change with the level typed in the GM/dev frame, or shows a localized
 * error when that field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ProtectLevelActionListener implements ActionListener {
    ProtectLevelActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only emptiness is checked; text such as "-5" or "abc" is appended to
        // "changeProtectLevel|" unchanged.
        if (!GMDevControlFrame.protectLevelField.getText().equals("")) // Level not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeProtectLevel|" + GMDevControlFrame.protectLevelField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_noprotectlevel"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
