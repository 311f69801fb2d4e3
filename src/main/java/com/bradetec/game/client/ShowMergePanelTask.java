package com.bradetec.game.client;

import com.bradetec.game.graphics.ScrollPane;

/**
 * Resets the vertical scroll bar of the rebuilt merge tab to the top.
 */
final class ShowMergePanelTask implements Runnable {
    private final ScrollPane scrollPane;

    ShowMergePanelTask(final MergePanelBuilder mergePanelBuilder, final ScrollPane scrollPane) {
        this.scrollPane = scrollPane;
    }

    @Override
    public final void run() {
        scrollPane.getVerticalScrollBar().setValue(0);
    }
}
