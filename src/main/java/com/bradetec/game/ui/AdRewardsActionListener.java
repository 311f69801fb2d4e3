/*
 * Sends an ad-rewards edit for the quantity typed in the GM/dev control frame, or shows a
 * localized error dialog when that field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class AdRewardsActionListener implements ActionListener {
    AdRewardsActionListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // Only the empty string is rejected, so text of spaces or non-digits is still queued as
        // typed after "editAdRewards|".
        if (!GMDevControlFrame.adRewardQuantityField.getText().equals("")) // Quantity field not blank
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@editAdRewards|" + GMDevControlFrame.adRewardQuantityField.getText());
        else
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_noadrewardquantity"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
    }
}
