/*
 * Handles the pointer entering and leaving one merge-tab second slot, chosen by the index passed
 * in. Leaving hides any open dialogs, so a tooltip shown on entry never outlives the hover.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * On entering a merge-tab second item slot with Ctrl held and a named item, shows that slot's tooltip.
 */
final class SecondSlotClickListener extends MouseAdapter {
    private final int slotIndex;

    SecondSlotClickListener(final MergePanelBuilder mergePanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        // An empty gemSlotsCn label or a released Ctrl returns before hideDialogs, so open dialogs
        // stay as they are until the exit handler clears them.
        if (ItemTooltip.gemSlotsCn[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        ClientFrame.hideDialogs();
        ItemTooltip.showItemTooltip2(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
