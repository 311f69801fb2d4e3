package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

import com.bradetec.game.client.ClientFrame;

/**
 * Mouse listener for the marketplace history tree: picks the group of items to list.
 */
final class HistoryTreeListener extends MouseAdapter {

    /**
     * This class contains the mouse listener for the Marketplace's history
     * JTree, which allows the user to choose which group of items appears in
     * the main panel of the marketplace.
     */
    HistoryTreeListener(MarketplaceFrame frame) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {

        DefaultMutableTreeNode selectedNode;

        // The history tree selection is read on press, and nothing happens while no node is
        // selected.
        if ((selectedNode = (DefaultMutableTreeNode) MarketplaceFrame.historyTree.getLastSelectedPathComponent()) != null) {
            ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);
            MarketplaceFrame.selectedIndex = MarketplaceFrame.groupIndexOf(selectedNode.toString());
            // The key is built before the index check, so an unknown group asks localize for
            // "marketplaceframe_group_-1".
            MarketplaceFrame.messageLabel.setText(ClientFrame.localize("marketplaceframe_group_" + MarketplaceFrame.selectedIndex));

            if (MarketplaceFrame.selectedIndex != -1) {
                // Requests page 1 of the chosen group with
                // "<player>@marketplaceBuyList|<index>|1".
                ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(ClientFrame.playerName)).append("@")
                        .append("marketplaceBuyList|").append(MarketplaceFrame.selectedIndex).append("|1").toString());
            }
        }
    }
}
