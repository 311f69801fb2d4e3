/*
 * Queues an alignment change to Devil for the current player, as a string such as
 * "Ann@alignmentChange|Devil" with the player's name before the at sign.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.bradetec.game.client.ClientFrame;

final class DevilAlignmentListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@alignmentChange|").append("Devil").toString());
    }

    DevilAlignmentListener(CharacterFrame af1) {
    }
}
