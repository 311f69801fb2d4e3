/*
 * Selects the whole text of its field when run; SelectAllFocusListener2 posts it with invokeLater.
 */
package com.bradetec.game.ui;

import javax.swing.JTextField;

final class SelectAllRunnable
  implements Runnable
{
  private final JTextField field;

  SelectAllRunnable(SelectAllFocusListener2 listener, JTextField field)
  {
    this.field = field;
  }

  public final void run()
  {
    this.field.selectAll();
  }
}
