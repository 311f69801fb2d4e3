package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

/**
 * Runnable that repaints ClientFrame's shared layered pane, which holds the frames and the drag
 * icon.
 */
final class RepaintTask implements Runnable {
    RepaintTask(GameWindow window) { }

    @Override
    public final void run() {
        ClientFrame.layeredPane.repaint();
    }
}
