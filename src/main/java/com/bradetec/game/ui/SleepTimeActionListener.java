/*
 * Queues a sleep-time change with the value typed in the GM/dev frame, or shows a localized error
 * when that field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class SleepTimeActionListener implements ActionListener {
    SleepTimeActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Any non-empty text is accepted, so a non-number is queued as is after
        // "changeSleepTime|".
        if (!GMDevControlFrame.sleepTimeField.getText().equals("")) // Sleep time not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeSleepTime|" + GMDevControlFrame.sleepTimeField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_nosleeptime"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
