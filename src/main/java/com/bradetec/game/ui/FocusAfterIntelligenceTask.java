/*
 * Returns keyboard focus to the button bar after an intelligence raise, but only when the chat
 * input field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class FocusAfterIntelligenceTask implements Runnable {
    FocusAfterIntelligenceTask(IntelligenceIncreaseListener iial) {
    }

    @Override
    public final void run() {
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
