package com.bradetec.game.helper;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.ui.CorpseFrame;

/** Runs the action of a frame's title button after it is clicked. */
final class HitAreaActionTask implements Runnable {

    private final GameFrame sourceFrame;

    /**
     * The handler argument is not kept.
     */
    HitAreaActionTask(DragResizeHandler dragResizeHandler, GameFrame gameFrame) {
        this.sourceFrame = gameFrame;
    }

    @Override
    public final void run() {
        ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);

        // A corpse frame's title button shows the caption the server sent with the corpse.
        if (sourceFrame.content instanceof CorpseFrame) {
            ClientFrame.showMessage("server", ((CorpseFrame) sourceFrame.content).caption);
        }
    }
}
