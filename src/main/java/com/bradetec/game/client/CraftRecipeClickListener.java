/*
 * Handles a left click on an enabled recipe button. It records the recipe as CraftingFrame's last
 * item and selected group, queues a craftingWindowCreate command, and reduces that group's stored
 * sell values by their buy values. It then hides the crafting frame and defers a
 * FocusSearchFieldTask.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import com.bradetec.game.ui.CraftingFrame;

final class CraftRecipeClickListener implements MouseListener {
    private final JButton button;
    /**
     * Row index into CraftingFrame.sellPrices and buyPrices, copied into
     * CraftingFrame.selectedIndex on each click.
     */
    private final int recipeGroup;
    /**
     * Number of leading entries of that row that the click adjusts; it must not exceed either
     * row's length.
     */
    private final int ingredientCount;

    CraftRecipeClickListener(final CraftingPanelBuilder craftingPanelBuilder, final JButton button, final int recipeGroup, final int ingredientCount) {
        this.button = button;
        this.recipeGroup = recipeGroup;
        this.ingredientCount = ingredientCount;
    }

    @Override
    public final void mouseClicked(final MouseEvent mouseEvent) {
        if (mouseEvent.getButton() == 1 && button.isEnabled()) {
            // The id starts after the first six characters of the button name, so six prefix
            // characters followed by "7" give 7.
            final int craftingItemId = Integer.parseInt(((JButton) mouseEvent.getSource()).getName().substring(6));
            CraftingFrame.isShowing = true;
            // Kept without the player prefix, unlike the queued command below, which adds the
            // player name and '@'.
            CraftingFrame.lastItemName = "craftingWindowCreate|" + craftingItemId;
            CraftingFrame.selectedIndex = recipeGroup;
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@craftingWindowCreate|" + craftingItemId);
            // The subtraction happens only when sell is at least buy, so no entry is driven below
            // zero here: sell 50 with buy 20 becomes 30, while sell 10 with buy 20 stays 10.
            for (int i = 0; i < ingredientCount; ++i) {
                if (CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i] >= CraftingFrame.buyPrices[CraftingFrame.selectedIndex][i]) {
                    CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i] -= CraftingFrame.buyPrices[CraftingFrame.selectedIndex][i];
                }
            }
            ClientFrame.craftingFrame.setVisible(false);
            SwingUtilities.invokeLater(new FocusSearchFieldTask(this));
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
