/*
 * Selects all of a text field's contents each time it gains focus, and takes focus back the first
 * time the field loses it.
 */
package com.bradetec.game.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

final class SelectAllFocusListener2
  implements FocusListener
{
  private final JTextField field;
  private boolean firstFocus;

  SelectAllFocusListener2(SlotMouseListener listener, JTextField field)
  {
    this.field = field;
    this.firstFocus = true;
  }

  public final void focusGained(FocusEvent event)
  {
    // Selection is queued so it runs after the current focus event finishes.
    SwingUtilities.invokeLater(new SelectAllRunnable(this, this.field));
  }

  public final void focusLost(FocusEvent event)
  {
    // Only the first loss is reclaimed; later losses let focus go.
    if (this.firstFocus) {
      this.field.requestFocusInWindow();
      this.firstFocus = false;
    }
  }
}
