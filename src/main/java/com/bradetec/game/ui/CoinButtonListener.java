package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

import com.bradetec.game.client.ClientFrame;

/**
 * Mouse listener for the marketplace Gold currency button.
 */
final class CoinButtonListener implements MouseListener {

    /**
     * This class contains the listener for the Marketplace's Gold currency button.
     */
    CoinButtonListener(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getButton() == 1) {
            ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);
            // Gold is stored as the price currency and a refresh is scheduled.
            MarketplaceFrame.selectedCategory = "gold";
            MarketplaceFrame.refreshLater();
        }
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseExited(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
        // A press raises the marketplace frame to position 0, the front of the palette layer.
        ClientFrame.layeredPane.setLayer(ClientFrame.marketplaceFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
