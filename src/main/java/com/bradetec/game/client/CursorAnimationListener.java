/*
 * Timer listener that shows ClientFrame.useCursors on the canvas one entry per tick, wrapping back
 * to the first.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CursorAnimationListener implements ActionListener
{
    private int cursorIndex = 0;

    public final void actionPerformed(final ActionEvent actionEvent)
    {
        ClientFrame.canvas.setCursor(ClientFrame.useCursors[this.cursorIndex]);
        // At the last index the step is -cursorIndex, so with 3 cursors the index runs 0, 1, 2, 0.
        this.cursorIndex += ((this.cursorIndex < (ClientFrame.useCursors.length - 1)) ? 1 : -this.cursorIndex);
    }
}
