/*
 * Repaints ClientFrame.layeredPane when run, posted with invokeLater after a drag icon is removed.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class RepaintRunnable
  implements Runnable
{
  RepaintRunnable(SlotMouseListener listener)
  {
  }

  public final void run()
  {
    ClientFrame.layeredPane.repaint();
  }
}
