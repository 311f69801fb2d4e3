/*
 * Gives the wrapped text field keyboard focus each time the field's ancestor is added, which
 * happens when the field joins a displayed component hierarchy; removal and move events do
 * nothing.
 */
package com.bradetec.game.client;

import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorFocusListener implements AncestorListener
{
    private final JTextField textField;

    AncestorFocusListener(final GameMouseListener gameMouseListener, final JTextField field)
    {
        this.textField = field;
    }

    public final void ancestorRemoved(final AncestorEvent e)
    {

    }

    public final void ancestorMoved(final AncestorEvent e)
    {

    }

    public final void ancestorAdded(final AncestorEvent e)
    {
        this.textField.requestFocusInWindow();
    }
}
