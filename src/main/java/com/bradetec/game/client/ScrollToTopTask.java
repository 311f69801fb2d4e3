/*
 * When run, sets the vertical scroll bar of the scroll pane given at construction to 0, which
 * returns the view to its top.
 */
package com.bradetec.game.client;

import com.bradetec.game.graphics.ScrollPane;

final class ScrollToTopTask implements Runnable {
    private final ScrollPane scrollPane;

    ScrollToTopTask(final CraftingPanelBuilder craftingPanelBuilder, final ScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    @Override
    public final void run() {
        scrollPane.getVerticalScrollBar().setValue(0);
    }
}
