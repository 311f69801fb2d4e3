/*
 * Tracks the pointer entering and leaving one merge-tab result slot. Every enter or exit refreshes
 * the game cursor. Leaving also closes any open dialog, so a popup from an earlier entry never
 * outlives the pointer.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * On entering a merge-tab result slot with Ctrl held and a named item, shows that slot's tooltip.
 */
final class ThirdSlotClickListener extends MouseAdapter {
    private final int slotIndex;

    /**
     * Only the slot index is kept; it must be a valid index into ItemTooltip.names.
     */
    ThirdSlotClickListener(final MergePanelBuilder mergePanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        if (ItemTooltip.names[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        // Other dialogs close first, so the new popup is the only one showing.
        ClientFrame.hideDialogs();
        ItemTooltip.showItemPopup(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
