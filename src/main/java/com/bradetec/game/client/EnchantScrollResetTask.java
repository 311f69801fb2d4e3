package com.bradetec.game.client;

import com.bradetec.game.graphics.ScrollPane;

/**
 * Resets the vertical scroll bar of the rebuilt level tab to the top.
 */
final class EnchantScrollResetTask implements Runnable {
    private final ScrollPane scrollPane;

    EnchantScrollResetTask(final EnchantingPanelUpdater enchantingPanelUpdater, final ScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    @Override
    public final void run() {
        scrollPane.getVerticalScrollBar().setValue(0);
    }
}
