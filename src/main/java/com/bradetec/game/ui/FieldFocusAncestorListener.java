/*
 * Requests keyboard focus for its text field when the field or an ancestor is added to a shown
 * hierarchy, such as when the split-quantity dialog opens; the other ancestor events do nothing.
 */
package com.bradetec.game.ui;

import javax.swing.JTextField;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

final class FieldFocusAncestorListener
  implements AncestorListener
{
  private final JTextField field;

  FieldFocusAncestorListener(SlotMouseListener listener, JTextField field)
  {
    this.field = field;
  }

  public final void ancestorRemoved(AncestorEvent event) {}

  public final void ancestorMoved(AncestorEvent event) {}

  public final void ancestorAdded(AncestorEvent event)
  {
    this.field.requestFocusInWindow();
  }
}
