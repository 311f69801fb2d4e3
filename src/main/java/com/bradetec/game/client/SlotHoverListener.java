/*
 * Tracks pointer motion over one merge-tab first slot, chosen by the index passed in. Every move
 * or drag refreshes the cursor, and each move with Ctrl down over a slot whose itemNames label has
 * text redraws its tooltip.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * Shows the tooltip of a merge-tab first item slot while the pointer moves over it with Ctrl held.
 */
final class SlotHoverListener extends MouseAdapter {
    private final int slotIndex;

    SlotHoverListener(final MergePanelBuilder mergePanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        if (ItemTooltip.itemNames[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            // Only a released Ctrl hides dialogs here; an empty slot with Ctrl still held keeps
            // them.
            if (!ClientFrame.isCtrlDown(mouseEvent)) {
                ClientFrame.hideDialogs();
            }
            return;
        }
        ClientFrame.hideDialogs();
        ItemTooltip.showItemTooltip(slotIndex);
    }
}
