package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * Queues an enchant (level up) request for the clicked button.
 */
final class EnchantLevelClickListener implements MouseListener {
    private final JButton button;

    EnchantLevelClickListener(final EnchantingPanelUpdater enchantingPanelUpdater, final JButton button) {
        this.button = button;
    }

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        // Only a left click (button 1) on an enabled button does anything.
        if (mouseEvent.getButton() == 1 && button.isEnabled()) {
            // The name is "Enchant<slotValue>", so the request is
            // "player@enchantingOutcomeLevel|slotValue"; the server answers enchantingOutcomeLevel.
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingOutcomeLevel|" + button.getName().substring(7));
        }
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
    }

    @Override
    public final void mousePressed(final MouseEvent mouseEvent) {
    }

    @Override
    public final void mouseReleased(final MouseEvent mouseEvent) {
    }
}
