/*
 * Queues a server shutdown with a countdown and a reason taken from the GM/dev frame. The reason
 * is checked first, so with both fields empty only the missing-reason error appears, and the
 * countdown error shows only once a reason is present.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class ShutdownActionListener implements ActionListener {
    ShutdownActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (!GMDevControlFrame.shutdownReasonField.getText().equals("")) { // Reason box not blank

            if (!GMDevControlFrame.shutdownCountdownField.getText().equals("")) { // Countdown box not blank
                // The countdown comes before the reason: countdown "60" and reason "update" give
                // "name@shutdown|60|update"; neither value is checked for format.
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@shutdown|" + GMDevControlFrame.shutdownCountdownField.getText() + "|" + GMDevControlFrame.shutdownReasonField.getText());
            } else {
                JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_noshutdowncountdown"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
            }

        } else {
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_noshutdownreason"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
