package com.bradetec.game.ui;

import javax.swing.JTextField;

/**
 * Runnable that selects all text in the field; SelectAllFocusListener queues it after focus
 * arrives.
 */
final class SelectAllTask implements Runnable {
    private final JTextField textField;

    SelectAllTask(SelectAllFocusListener focusListener, JTextField s) {
        this.textField = s;
    }

    @Override
    public final void run() {
        textField.selectAll();
    }
}
