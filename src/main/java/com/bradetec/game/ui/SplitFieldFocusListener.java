package com.bradetec.game.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Gives InventoryDragListener's split-amount spinner field the same focus handling. Each focus
 * gain queues SelectAllTask2 on the event thread, and only the first focus loss requests focus
 * back, so the field can give up focus afterwards.
 */
final class SplitFieldFocusListener implements FocusListener {
    private final JTextField textField;
    private boolean refocusPending;

    SplitFieldFocusListener(InventoryDragListener inventoryDragListener, JTextField field) {
        this.textField = field;
        this.refocusPending = true;
    }

    @Override
    public final void focusGained(FocusEvent e) {
        SwingUtilities.invokeLater(new SelectAllTask2(this, textField));
    }

    @Override
    public final void focusLost(FocusEvent e) {
        if (refocusPending) {
            textField.requestFocusInWindow();
            refocusPending = false;
        }
    }
}
