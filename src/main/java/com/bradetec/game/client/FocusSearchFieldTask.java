/*
 * When the chat input field is empty, moves keyboard focus to the button bar frame; otherwise
 * focus stays put.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.ChatPanel;

final class FocusSearchFieldTask implements Runnable {
    FocusSearchFieldTask(final CraftRecipeClickListener craftRecipeClickListener) {
    }

    @Override
    public final void run() {
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
