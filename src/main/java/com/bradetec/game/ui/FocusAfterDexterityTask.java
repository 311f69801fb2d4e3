/*
 * After a dexterity raise, gives keyboard focus to the button bar, but only when the chat input
 * field is empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class FocusAfterDexterityTask implements Runnable {
    FocusAfterDexterityTask(DexterityIncreaseListener dial) {
    }

    @Override
    public final void run() {
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }
    }
}
