/*
 * Selects all text in the given field; TextFieldFocusListener queues it with invokeLater so it
 * runs after the current focus event is handled.
 */
package com.bradetec.game.client;

import javax.swing.JTextField;

final class SelectAllTask implements Runnable
{
    private final JTextField textField;

    SelectAllTask(final TextFieldFocusListener textFieldFocusListener, final JTextField field)
    {
        this.textField = field;
    }

    public final void run()
    {
        this.textField.selectAll();
    }
}
