/*
 * Hands focus to the button bar frame only when the chat input field holds no text, and leaves
 * focus alone otherwise.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class FocusInputTaskPrev implements Runnable
{
    @Override
    public final void run() {
        if ( ChatPanel.inputField.getText().equals("") )
          ClientFrame.buttonBarFrame.requestFocusInWindow();
    }
}
