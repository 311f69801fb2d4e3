/*
 * Tracks the pointer entering and leaving one slot, picked by slotIndex in ItemTooltip.gemSlotsAl,
 * and calls ClientFrame.updateCursor on both events. On entry it calls ItemTooltip.showTooltip for
 * the slot; on exit it always calls hideDialogs.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * On entering a level-tab second item slot with Ctrl held and a named item, shows that slot's tooltip.
 */
final class EnchantLevelHoverListener extends MouseAdapter {
    private final int slotIndex;

    EnchantLevelHoverListener(final EnchantingPanelUpdater enchantingPanelUpdater, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        // Either failed check returns before hideDialogs, so entering an empty slot or entering
        // without Ctrl leaves any open dialog as it was.
        if (ItemTooltip.gemSlotsAl[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        // Clears whatever dialog is open before showTooltip opens this slot's one.
        ClientFrame.hideDialogs();
        ItemTooltip.showTooltip(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
