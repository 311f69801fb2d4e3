/*
 * Handles the strength raise button. It queues a command such as "Ann@increaseStatPoints|Strength"
 * for the player "Ann" and hides the button so it cannot be pressed again.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class StrengthIncreaseListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@increaseStatPoints|Strength").toString());
        CharacterFrame.strengthUpButton.setVisible(false);
        // Defers the focus check to a later event-queue task, so it runs after this action handler
        // returns.
        SwingUtilities.invokeLater(new FocusAfterStrengthTask(this));
    }

    StrengthIncreaseListener(CharacterFrame af1) {
    }
}
