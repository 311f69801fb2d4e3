/*
 * Selects all text in one field when run; the field is fixed when the task is constructed.
 */
package com.bradetec.game.ui;

import javax.swing.JTextField;

final class SelectAllTask2 implements Runnable {
    private final JTextField input;

    SelectAllTask2(SplitFieldFocusListener sffl, JTextField t) {
        this.input = t;
    }

    @Override
    public final void run() {
        this.input.selectAll();
    }
}
