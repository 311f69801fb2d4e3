/*
 * Selects a text field's whole contents each time it gains focus, and pulls focus back the first
 * time it loses it.
 */
package com.bradetec.game.client;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class TextFieldFocusListener implements FocusListener
{
    private final JTextField textField;
    /**
     * Starts true and is cleared after one refocus, so later focus losses are left alone.
     */
    private boolean refocusPending;

    TextFieldFocusListener(final GameMouseListener gameMouseListener, final JTextField field)
    {
        this.textField = field;
        this.refocusPending = true;
    }

    public final void focusGained(final FocusEvent e) 
    {
        SwingUtilities.invokeLater(new SelectAllTask(this, textField));
    }

    public final void focusLost(final FocusEvent e) 
    {
        if (refocusPending)
        {
            textField.requestFocusInWindow();
            refocusPending = false;
        }
    }
}
