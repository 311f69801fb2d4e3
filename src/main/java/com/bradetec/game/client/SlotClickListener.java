package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * On entering a merge-tab first item slot with Ctrl held and a named item, shows that slot's tooltip.
 */
final class SlotClickListener extends MouseAdapter {
    private final int slotIndex;

    SlotClickListener(final MergePanelBuilder mergePanelBuilder, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        if (ItemTooltip.itemNames[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        ClientFrame.hideDialogs();
        ItemTooltip.showItemTooltip(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
