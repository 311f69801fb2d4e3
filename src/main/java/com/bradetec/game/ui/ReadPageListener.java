package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Turns the book in the read frame by step pages: -1 for the previous button, 1 for the next.
 */
final class ReadPageListener implements ActionListener {
    private final int step;

    ReadPageListener(int step) {
        this.step = step;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ReadFrame.showPage(ReadFrame.pageIndex + this.step);
        ClientFrame.readFrame.repaint();
    }
}
