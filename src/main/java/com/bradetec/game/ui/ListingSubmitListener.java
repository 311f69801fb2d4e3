/*
 * Turns a left click on the listing button into a marketplaceListCreateListing command after
 * checking that a currency was chosen and a price was typed. The command carries the hovered slot
 * index, the price text as typed and the category, and the listing state is cleared afterwards. A
 * press of any button also brings the marketplace frame to the front of the palette layer.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

import com.bradetec.game.client.ClientFrame;

final class ListingSubmitListener implements MouseListener {

    /**
     * This class contains the listener for the Marketplace's listing button.
     */
    ListingSubmitListener(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseClicked(MouseEvent event) {
        if (event.getButton() == 1) {
            ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);
            // The checks run in order, so a missing currency is reported before a missing price;
            // apart from being non-empty, the price text is sent as typed.
            if (MarketplaceFrame.selectedCategory.equals("none")) {
                ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_list_fail_must_select_currency"));
            } else if (MarketplaceFrame.priceField.getText().isEmpty()) {
                ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_list_fail_must_input_price"));
            } else {
                // With hoverIndex 3, price "500" and category "gold", this builds
                // name@marketplaceListCreateListing|3|500|gold.
                ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(ClientFrame.playerName)).append("@")
                        .append("marketplaceListCreateListing|").append(MarketplaceFrame.hoverIndex).append("|")
                        .append(MarketplaceFrame.priceField.getText()).append("|")
                        .append(MarketplaceFrame.selectedCategory).toString());
                // The reset has to come after the command is built, because the command reads
                // these same values; with hoverIndex at -1, the next MarketplaceRefreshTask run
                // lays out only the description and the slot grid.
                MarketplaceFrame.selectedCategory = "none";
                MarketplaceFrame.priceField.setText("");
                MarketplaceFrame.hoverIndex = -1;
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
        ClientFrame.layeredPane.setLayer(ClientFrame.marketplaceFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
    }
}
