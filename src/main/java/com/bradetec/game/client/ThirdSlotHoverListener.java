/*
 * Tracks pointer motion over one merge-tab result slot. It refreshes the cursor on every move or
 * drag. On a move, the popup follows the Ctrl key without the pointer having to leave and
 * re-enter.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * Shows the tooltip of a merge-tab result slot while the pointer moves over it with Ctrl held.
 */
final class ThirdSlotHoverListener extends MouseAdapter {
    private final int slotIndex;

    /**
     * Only the slot index is kept; it indexes ItemTooltip.names.
     */
    ThirdSlotHoverListener(final MergePanelBuilder mergePanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        if (ItemTooltip.names[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            // With Ctrl held but an empty name, any open popup stays; only a released Ctrl closes
            // it.
            if (!ClientFrame.isCtrlDown(mouseEvent)) {
                ClientFrame.hideDialogs();
            }
            return;
        }
        // Each qualifying move closes and reopens the popup for this slot.
        ClientFrame.hideDialogs();
        ItemTooltip.showItemPopup(slotIndex);
    }
}
