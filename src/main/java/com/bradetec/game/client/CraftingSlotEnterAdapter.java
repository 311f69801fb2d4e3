/*
 * Shows a crafting slot's item tooltip when the mouse enters the slot with Ctrl held and the
 * slot's name label is not empty, and hides dialogs when the mouse leaves. The cursor is refreshed
 * on both events.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.CraftingFrame;

final class CraftingSlotEnterAdapter extends MouseAdapter {
    /**
     * Index into CraftingFrame.itemNames, also passed to showItemTooltip; it must be within that
     * array.
     */
    private final int slotIndex;

    CraftingSlotEnterAdapter(final CraftingPanelBuilder craftingPanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        // An empty slot, or entering without Ctrl, only updates the cursor and leaves any open
        // dialog as it is.
        if (CraftingFrame.itemNames[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        ClientFrame.hideDialogs();
        CraftingFrame.showItemTooltip(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
