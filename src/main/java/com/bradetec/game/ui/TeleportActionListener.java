/*
 * Teleports the sender or a named player to coordinates typed in the GM/dev frame. The coordinates
 * must be non-empty and contain a comma before a radio button picks the target.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TeleportActionListener implements ActionListener {
    TeleportActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (!GMDevControlFrame.teleportCoordsField.getText().equals("")) { // Coordinates box not blank

            // The comma is the only format check: "10,20" and "a,b" pass, "1020" gets the
            // wrong-coordinates error. With valid text but neither radio selected, nothing is
            // queued and no dialog shows.
            if (!GMDevControlFrame.teleportCoordsField.getText().contains(","))
                JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_teleport_error_wrongcoordinates"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
            else if (GMDevControlFrame.radioBtnTeleportSelf.isSelected()) // Self teleport radio selected
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@teleport|" + ClientFrame.playerName + "|" + GMDevControlFrame.teleportCoordsField.getText());
            else if (GMDevControlFrame.radioBtnTeleportPlayer.isSelected()) { // Player teleport radio selected
                // A target name is required only for a player teleport; a self teleport sends the
                // sender's own name, so both take the form "name@teleport|target|10,20".
                if (!GMDevControlFrame.teleportPlayerField.getText().equals(""))
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@teleport|" + GMDevControlFrame.teleportPlayerField.getText() + "|" + GMDevControlFrame.teleportCoordsField.getText());
                else
                    JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_teleport_error_noplayername"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_teleport_error_nocoordinates"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
