/*
 * Builds an HTML message that lists strength, constitution, dexterity and intelligence, each as a
 * bold localized name over its localized hover tip. It shows the message in an information dialog
 * over the layered pane. Once the dialog closes, focus returns to the button bar if the chat input
 * is empty.
 */
package com.bradetec.game.ui;

import javax.swing.JOptionPane;

import com.bradetec.game.client.ClientFrame;

final class StatsInfoDialogTask implements Runnable {
    StatsInfoDialogTask(StatsInfoListener sil) {
    }

    @Override
    public final void run() {
        String msg = "";
        // Reuses the character creation name and hover tip keys; the title key below is the only
        // key specific to this dialog.
        msg = new StringBuilder().append(msg).append("<html><b>").append(ClientFrame.localize("character_creation_strength_text")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("character_creation_strength_hovertip")).toString();
        // Two breaks leave a blank line between stat blocks; the last block is followed only by
        // the closing tag.
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("character_creation_constitution_text")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("character_creation_constitution_hovertip")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("character_creation_dexterity_text")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("character_creation_dexterity_hovertip")).toString();
        msg = new StringBuilder().append(msg).append("<br><br>").toString();
        msg = new StringBuilder().append(msg).append("<b>").append(ClientFrame.localize("character_creation_intelligence_text")).append("</b>").toString();
        msg = new StringBuilder().append(msg).append("<br>").append(ClientFrame.localize("character_creation_intelligence_hovertip")).toString();
        msg = new StringBuilder().append(msg).append("</html>").toString();
        JOptionPane.showMessageDialog(ClientFrame.layeredPane, msg, ClientFrame.localize("characterframe_stats_info_popup_title"), JOptionPane.INFORMATION_MESSAGE);
        // The dialog blocks until dismissed, so this check sees the chat field as it is after the
        // user closes the dialog.
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
