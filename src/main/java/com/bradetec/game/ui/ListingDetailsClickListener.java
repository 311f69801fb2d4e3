/*
 * Handles a release over one of the marketplace's slot labels. It finds the slot under the pointer
 * and refuses heavy or looted items with a localized message. Otherwise it queues a
 * marketplaceListDetails request for that slot index, then resets the chosen currency to "none"
 * and clears the price, so the next listing has to be given a currency and a price again.
 */
package com.bradetec.game.ui;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class ListingDetailsClickListener extends MouseAdapter {

    /**
     * This class contains the listener for the Marketplace's listing slots.
     */
    ListingDetailsClickListener(MarketplaceFrame frame) {
    }

    @Override
    public final void mouseEntered(MouseEvent event) {
    }

    @Override
    public final void mouseExited(MouseEvent event) {
    }

    @Override
    public final void mousePressed(MouseEvent event) {
    }

    @Override
    public final void mouseReleased(MouseEvent event) {
        // The pointer position is read at release time rather than taken from the event, and
        // convertPointFromScreen rewrites that Point in place into marketplaceFrame coordinates,
        // which is what getDeepestComponentAt expects.
        Point screenLocation;
        SwingUtilities.convertPointFromScreen(
                screenLocation = MouseInfo.getPointerInfo().getLocation(), ClientFrame.marketplaceFrame);

        Component overlappingComponent = SwingUtilities.getDeepestComponentAt(ClientFrame.marketplaceFrame, screenLocation.x,
                screenLocation.y);

        // Only a JLabel counts as a slot, and its component name holds the slot index as text; any
        // other component leaves -1, so the release does nothing.
        int overlappingIndex = -1;
        if (overlappingComponent instanceof JLabel) {
            overlappingIndex = Integer.parseInt(overlappingComponent.getName());
        }
        // slots 16-19 and 20-24 are only usable while the matching backpack flag is set
        if (overlappingIndex != -1 && !MarketplaceFrame.slotGraphics[overlappingIndex].getText().equals("")
                && (overlappingIndex < 16
                        || overlappingIndex >= 16 && overlappingIndex <= 19 && BackpackPanel.mouseOver
                        || overlappingIndex >= 20 && overlappingIndex <= 24 && BackpackPanel.tooltipsEnabled)) {
            // An "I" slot whose R value is 250.0 or more is refused as heavy: "250" stops here,
            // while "249.5" goes on to the next check.
            if (MarketplaceFrame.slotLabels[overlappingIndex].getText().equals("I")
                    && Double.parseDouble(MarketplaceFrame.slotSubLabelR[overlappingIndex].getText()) >= 250.0) {
                ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_list_fail_heavy"));
                return;
            }
            // A "W" or "A" slot is refused as looted unless Aj or Ak reads "no"; one "no" is
            // enough to pass.
            if (MarketplaceFrame.slotLabels[overlappingIndex].getText().equals("W")
                    && !MarketplaceFrame.slotSubLabelAj[overlappingIndex].getText().equals("no")
                    && !MarketplaceFrame.slotSubLabelAk[overlappingIndex].getText().equals("no")
                    || MarketplaceFrame.slotLabels[overlappingIndex].getText().equals("A")
                            && !MarketplaceFrame.slotSubLabelAj[overlappingIndex].getText().equals("no")
                            && !MarketplaceFrame.slotSubLabelAk[overlappingIndex].getText().equals("no")) {
                ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_list_fail_looted"));
                return;
            }
            // The command has the form player@marketplaceListDetails|index, so index 7 gives
            // name@marketplaceListDetails|7; the currency and price resets below happen only once
            // a request is queued.
            ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(ClientFrame.playerName))
                    .append("@").append("marketplaceListDetails|").append(overlappingIndex).toString());
            MarketplaceFrame.selectedCategory = "none";
            MarketplaceFrame.priceField.setText("");
        }
    }
}
