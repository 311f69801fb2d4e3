package com.bradetec.game.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Keeps a text field focused with its text selected. Each focus gain queues a SelectAllTask so the
 * selection runs after the focus event has been processed.
 */
final class SelectAllFocusListener implements FocusListener {
    private final JTextField textField;
    /**
     * Stays true until the first focus loss, which pulls focus back once; later losses are
     * accepted.
     */
    private boolean refocusPending;

    SelectAllFocusListener(GameWindow window, JTextField s) {
        this.textField = s;
        this.refocusPending = true;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        SwingUtilities.invokeLater(new SelectAllTask(this, textField));
    }

    @Override
    public final void focusLost(FocusEvent e) {
        if (refocusPending) {
            textField.requestFocusInWindow();
            refocusPending = false;
        }
    }
}
