/*
 * Moves keyboard focus into the given text field as soon as the field or one of its containers is
 * shown or added to a shown hierarchy; removals and moves are ignored.
 */
package com.bradetec.game.ui;

import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class AncestorFocusListener implements AncestorListener {
    private final JTextField textField;

    AncestorFocusListener(GameWindow window, JTextField s) {
        this.textField = s;
    }

    @Override
    public final void ancestorRemoved(AncestorEvent e) { }
    @Override
    public final void ancestorMoved(AncestorEvent e) { }
    @Override
    public final void ancestorAdded(AncestorEvent e) {
        textField.requestFocusInWindow();
    }
}
