/*
 * Asks the server for the enchanting view matching the selected ItemTooltip tab: index 0 queues
 * @enchantingWindow and index 1 queues @enchantingMergeWindow.
 */
package com.bradetec.game.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.bradetec.game.client.ClientFrame;

final class EnchantingTabListener implements ChangeListener {

    EnchantingTabListener(ItemTooltip r) {
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        // Commands are queued only while the enchanting frame is visible; other tab indexes do
        // nothing, and the constructor argument is not kept.
        switch (ItemTooltip.tabbedPane.getSelectedIndex()) {
        case 0:
            if (ClientFrame.enchantingFrame.isVisible()) {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingWindow");
            }
            break;
        case 1:
            if (ClientFrame.enchantingFrame.isVisible()) {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingMergeWindow");
            }
            break;
            default:
                break;
        }
    }
}
