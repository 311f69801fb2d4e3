package com.bradetec.game.ui;

import javax.swing.JTextField;

/**
 * Queued on the event thread to select the field's whole text once it has gained focus.
 */
final class FieldFocusTask implements Runnable {
    private final JTextField textField;

    FieldFocusTask(FieldFocusListener focusListener, JTextField s) {
        this.textField = s;
    }

    @Override
    public final void run() {
        textField.selectAll();
    }
}
