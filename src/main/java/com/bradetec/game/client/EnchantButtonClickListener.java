package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

/**
 * Queues a merge request for the clicked button.
 */
final class EnchantButtonClickListener implements MouseListener {
    private final JButton button;

    EnchantButtonClickListener(final MergePanelBuilder mergePanelBuilder, final JButton button) {
        this.button = button;
    }

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        // Only a left click (button 1) on an enabled button does anything.
        if (mouseEvent.getButton() == 1 && button.isEnabled()) {
            // The name is "Enchant<id1>|<id2>", the ids of the first two items, so the request is
            // "player@enchantingOutcomeMerge|id1|id2"; the server answers enchantingOutcomeMerge.
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingOutcomeMerge|" + button.getName().substring(7));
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
