/*
 * Broadcasts a GM/dev server message typed in the frame's text area, or shows a localized error
 * when the area is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ServerMessageActionListener implements ActionListener {
    ServerMessageActionListener(GMDevControlFrame gmDevControlFrame) {
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        if (!GMDevControlFrame.serverMessageArea.getText().equals("")) { // Message field not blank
            // Example: "meet @ spawn" becomes "meet (at) spawn", so the queued line holds only the
            // "@" placed after the player name.
            String message = GMDevControlFrame.serverMessageArea.getText().replace("@", "(at)"); // Replace @ symbol, which separates sender and command.
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@sendServerMessage|" + message);
        } else {
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_noservermessage"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
