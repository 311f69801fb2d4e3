/*
 * Queues an addTemporaryTile command with the number typed in the GM/dev frame's field, or shows a
 * localized error when that field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TemporaryTileActionListener implements ActionListener {
    TemporaryTileActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // The number is not parsed here; any non-empty text, including spaces, is appended after
        // "addTemporaryTile|".
        if (!GMDevControlFrame.tempBuildingTilesField.getText().equals("")) // Number not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@addTemporaryTile|" + GMDevControlFrame.tempBuildingTilesField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_notemporarytilenumber"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
