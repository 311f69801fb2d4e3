package com.bradetec.game.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Requests focus back to the field the first time it loses focus. After that the
 * boolean switch is turned off, so later focus losses are left alone.
 */
final class FieldFocusListener implements FocusListener {
	private final JTextField field;
	private boolean requestFocus;

	FieldFocusListener(final BankSlotDragListener listener, final JTextField field) {
		this.field = field;
		requestFocus = true;
	}

	@Override
	public final void focusGained(final FocusEvent e) {
		// Runs after the current focus event has been handled.
		SwingUtilities.invokeLater(new FieldFocusTask(this, field));
	}

	@Override
	public final void focusLost(final FocusEvent e) {
		// Fires only once; after that the flag stays off for the life of the listener.
		if (requestFocus) {
			field.requestFocusInWindow();
			requestFocus = false;
		}
	}
}
