/*
 * Sends each mouse move and each drag it receives to the client's shared cursor update, so both
 * kinds of motion refresh the cursor the same way.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import com.bradetec.game.client.ClientFrame;

final class MouseMotionForwarder implements MouseMotionListener {
    MouseMotionForwarder(AccountBankFrame abf1) {
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);
    }
}
