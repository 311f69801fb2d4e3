/*
 * Queues a removeTemporaryTile command carrying only the player name whenever the action fires;
 * there is no input to check and no error path.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RemoveTemporaryTileActionListener implements ActionListener {
    RemoveTemporaryTileActionListener(GMDevControlFrame gmDevControlFrame) {
    }
    
    @Override
    public final void actionPerformed(ActionEvent e) {
	ClientFrame.commandQueue.add(ClientFrame.playerName + "@removeTemporaryTile");
    }
}
