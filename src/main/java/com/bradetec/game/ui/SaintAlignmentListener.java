package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.bradetec.game.client.ClientRuntime;

/**
 * Queues the request to switch the alignment to Saint.
 */
final class SaintAlignmentListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        // The command reads "<playerName>@alignmentChange|Saint". It is queued on every click.
        ClientRuntime.commandQueue.add(new StringBuilder().append(ClientRuntime.playerName).append("@alignmentChange|").append("Saint").toString());
    }

    SaintAlignmentListener(CharacterFrame af1) {
    }
}
