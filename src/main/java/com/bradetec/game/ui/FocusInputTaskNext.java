/*
 * When run, moves keyboard focus to the button bar frame, but only if the chat input field is
 * empty.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class FocusInputTaskNext implements Runnable
{
    @Override
    public final void run() {
        if ( ChatPanel.inputField.getText().equals("") )
          ClientFrame.buttonBarFrame.requestFocusInWindow();
    }
}
