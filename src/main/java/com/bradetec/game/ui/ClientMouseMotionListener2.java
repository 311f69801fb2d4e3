/*
 * Forwards every mouse move and drag it receives to ClientFrame.updateCursor; it keeps no state,
 * and the frame passed to it is ignored.
 */
package com.bradetec.game.ui;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import com.bradetec.game.client.ClientFrame;

final class ClientMouseMotionListener2
  implements MouseMotionListener
{
  ClientMouseMotionListener2(BankFrame tabbedItemFrame)
  {
  }

  public final void mouseDragged(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
  }

  public final void mouseMoved(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
  }
}
