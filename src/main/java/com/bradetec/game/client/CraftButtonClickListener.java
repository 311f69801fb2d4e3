/*
 * Handles a left click on an enabled craft button. It parses the item id from the source button's
 * name, queues a craftingWindowCreate command for the player, clears CraftingFrame.isShowing and
 * hides the crafting frame, then defers a FocusInputTask.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import com.bradetec.game.ui.CraftingFrame;

final class CraftButtonClickListener implements MouseListener {
    private final JButton button;

    CraftButtonClickListener(final CraftingPanelBuilder craftingPanelBuilder, final JButton button) {
        this.button = button;
    }

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        // Button 1 is the left button; the enabled check uses the button given to the constructor,
        // while the name is read from the event source.
        if (mouseEvent.getButton() == 1 && button.isEnabled()) {
            // The id starts at character 6 of the name, so six prefix characters followed by "42"
            // give 42; a non-numeric rest throws NumberFormatException.
            final int craftingItemId = Integer.parseInt(((JButton) mouseEvent.getSource()).getName().substring(6));
            CraftingFrame.isShowing = false;
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@craftingWindowCreate|" + craftingItemId);
            ClientFrame.craftingFrame.setVisible(false);
            SwingUtilities.invokeLater(new FocusInputTask(this));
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
