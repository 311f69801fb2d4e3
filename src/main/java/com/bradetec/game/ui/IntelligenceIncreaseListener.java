/*
 * Handles the intelligence raise button. It queues a command such as
 * "Ann@increaseStatPoints|Intelligence" for the player "Ann" and hides the button so it cannot be
 * pressed again.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class IntelligenceIncreaseListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@increaseStatPoints|Intelligence").toString());
        CharacterFrame.intelligenceUpButton.setVisible(false);
        // Defers the focus check to a later event-queue task, so it runs after this action handler
        // returns.
        SwingUtilities.invokeLater(new FocusAfterIntelligenceTask(this));
    }

    IntelligenceIncreaseListener(CharacterFrame af1) {
    }
}
