/*
 * Queues a spawnNPCMonster command with the NPC or monster name typed in the GM/dev frame, or
 * shows a localized error when the name is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class SpawnNpcActionListener implements ActionListener {
    SpawnNpcActionListener(GMDevControlFrame gmDevControlFrame) {
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The name is sent as typed; only a completely empty field shows the error.
        if (!GMDevControlFrame.spawnNameField.getText().equals(""))
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@spawnNPCMonster|" + GMDevControlFrame.spawnNameField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_spawn_spawnnpcmonster_error_nonpcmob"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
