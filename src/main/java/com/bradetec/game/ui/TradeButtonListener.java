package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * The player's trade buttons: lock queues LockTradeTask ("@lockTrade|y"), accept queues
 * "@finalizeTrade|y", which the server answers with a new trade window, or with finalizeTrade
 * once both sides have accepted.
 */
final class TradeButtonListener implements ActionListener {
    private final boolean accept;

    TradeButtonListener(boolean accept) {
        this.accept = accept;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (this.accept) {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@finalizeTrade|y");
        } else {
            SwingUtilities.invokeLater(new LockTradeTask());
        }
    }
}
