/*
 * After a strength raise, gives keyboard focus to the button bar, but only when the chat input
 * field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class FocusAfterStrengthTask implements Runnable {
    FocusAfterStrengthTask(StrengthIncreaseListener sial) {
    }

    @Override
    public final void run() {
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
