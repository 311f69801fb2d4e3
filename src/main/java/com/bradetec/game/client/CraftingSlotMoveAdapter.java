/*
 * Keeps a crafting slot's tooltip in step with Ctrl while the mouse moves over the slot: it shows
 * the tooltip for a named slot with Ctrl held and hides dialogs once Ctrl is released.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.CraftingFrame;

final class CraftingSlotMoveAdapter extends MouseAdapter {
    private final int slotIndex;

    CraftingSlotMoveAdapter(final CraftingPanelBuilder craftingPanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        // Three outcomes: Ctrl held over a named slot shows the tooltip; Ctrl held over an empty
        // slot changes nothing; Ctrl not held hides dialogs, whatever the slot holds.
        if (CraftingFrame.itemNames[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            if (!ClientFrame.isCtrlDown(mouseEvent)) {
                ClientFrame.hideDialogs();
            }
            return;
        }
        ClientFrame.hideDialogs();
        CraftingFrame.showItemTooltip(slotIndex);
    }
}
