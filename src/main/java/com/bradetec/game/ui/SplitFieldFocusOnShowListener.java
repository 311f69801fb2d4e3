package com.bradetec.game.ui;

import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Requests focus for the split dialog's spinner text field once the field or one of its ancestors
 * is shown, which happens when the dialog opens, so the amount can be typed at once.
 */
final class SplitFieldFocusOnShowListener implements AncestorListener {
    private final JTextField textField;

    SplitFieldFocusOnShowListener(InventoryDragListener inventoryDragListener, JTextField field) {
        this.textField = field;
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
