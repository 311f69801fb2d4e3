/*
 * Queues a walk-speed change for the sender with the value typed in the GM/dev frame, or shows a
 * localized error when that field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class WalkSpeedActionListener implements ActionListener {
    WalkSpeedActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only emptiness is tested, so text such as "1.5x" is queued unchanged after
        // "changeWalkSpeed|".
        if (!GMDevControlFrame.walkSpeedField.getText().equals("")) // Speed not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName +  "@changeWalkSpeed|" + GMDevControlFrame.walkSpeedField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_nowalkspeed"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
