/*
 * Tracks the pointer entering and leaving one slot, picked by slotIndex in ItemTooltip.gemSlots,
 * and calls ClientFrame.updateCursor on both events. On entry it calls ItemTooltip.showItem for
 * the slot; on exit it always calls hideDialogs.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.ItemTooltip;

/**
 * On entering a level-tab first item slot with Ctrl held and a named item, shows that slot's tooltip.
 */
final class EnchantSlotHoverListener2 extends MouseAdapter {
    private final int slotIndex;

    EnchantSlotHoverListener2(final EnchantingPanelUpdater enchantingPanelUpdater, final int slotIndex) {
        this.slotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        // Either failed check returns before hideDialogs, so entering an empty slot or entering
        // without Ctrl leaves any open dialog untouched.
        if (ItemTooltip.gemSlots[slotIndex].getText().equals("") || !ClientFrame.isCtrlDown(mouseEvent)) {
            return;
        }
        // Clears whatever dialog is open before showItem opens this slot's one.
        ClientFrame.hideDialogs();
        ItemTooltip.showItem(slotIndex);
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
        ClientFrame.hideDialogs();
    }
}
