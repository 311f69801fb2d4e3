/*
 * Runnable queued after a chat font change; it repaints the layered pane and the chat frame.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class ChatFontRepaintTask
implements Runnable {
    ChatFontRepaintTask(ChatFontSizeListener chatFontSizeListener) {
    }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
        // Marks the chat frame's layout as out of date, because the new font size can change its
        // component sizes.
        ClientFrame.chatFrame.invalidate();
        ClientFrame.chatFrame.repaint();
    }
}
