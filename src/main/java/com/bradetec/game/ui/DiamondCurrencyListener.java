/*
 * Selects diamonds as the listing currency on a left click, unless the hovered slot's graphic text
 * is "Diamond"; in that case a localized same-currency message is shown and the category stays as
 * it was. A successful choice sets selectedCategory to "diamond" and calls
 * MarketplaceFrame.refreshLater.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

import com.bradetec.game.client.ClientFrame;

final class DiamondCurrencyListener implements MouseListener {

    /**
     * This class contains the listener for the Marketplace's Diamond currency button.
     */
    DiamondCurrencyListener(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        // Button 1 is MouseEvent.BUTTON1, the primary button, so other buttons do nothing here,
        // though mousePressed still raises the frame.
        if (event.getButton() == 1) {
            ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);
            if (!MarketplaceFrame.slotGraphics[MarketplaceFrame.hoverIndex].getText().equals("Diamond")) {
                MarketplaceFrame.selectedCategory = "diamond";
                MarketplaceFrame.refreshLater();
            } else {
                ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_list_fail_same_currency"));
            }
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
        // Position 0 in JLayeredPane.setLayer puts the marketplace frame in front of the other
        // components in PALETTE_LAYER as soon as any button is pressed.
        ClientFrame.layeredPane.setLayer(ClientFrame.marketplaceFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
