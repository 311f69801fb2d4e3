/*
 * Gives keyboard focus to a chosen text field as soon as the component carrying this listener is
 * added to a shown hierarchy.
 */
package com.bradetec.game.ui;

import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Class implementation for setting focus on {@link JTextField}.
 */
final class FocusOnAncestorListener implements AncestorListener {

    /**
     * Set once from the constructor's second argument; the first argument is not kept.
     */
    private final JTextField focusField;

    FocusOnAncestorListener(BankSlotDragListener bankSlotDragListener, JTextField lastEditField) {
        focusField = lastEditField;
    }

    @Override
    public final void ancestorRemoved(AncestorEvent event) {
    }

    @Override
    public final void ancestorMoved(AncestorEvent event) {
    }

    @Override
    public final void ancestorAdded(AncestorEvent event) {
        // requestFocusInWindow can only succeed once the field is showing, which is why it runs
        // here.
        focusField.requestFocusInWindow();
    }
}
