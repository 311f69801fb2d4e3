/*
 * Mouse motion handler for one backpack slot: moving with Ctrl over a named item shows that slot's
 * tooltip, moving without Ctrl hides dialogs, and dragging moves the floating icon in
 * ClientFrame.statusLabel while DragState.dragging is set.
 */
package com.bradetec.game.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

/**
 * Ranura de inventario: arrastra dentro de ranura
 */
final class SlotDragListener extends MouseAdapter
{
  private final int slot;
  private BackpackPanel panel;

  SlotDragListener(BackpackPanel panel, int slot)
  {
    this.panel = panel;
    this.slot = slot;
  }

  /** Evento movimiento de mouse. */
  public final void mouseMoved(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
    // With Ctrl held over an empty slot neither branch runs.
    if(!BackpackPanel.itemNames[slot].getText().equals("") && ClientFrame.isCtrlDown(e))
      BackpackPanel.updateTooltip(slot);
    else if(!ClientFrame.isCtrlDown(e))
      ClientFrame.hideDialogs();
  }

  /** Evento arrastre mouse. */
  public final void mouseDragged(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
    if(DragState.dragging)
    {
      Point point = e.getPoint();
      // The press start plus the slot-relative point gives the icon position, drawn 32 up and
      // left; start (150,260) and point (10,5) put the label at (128,233).
      DragState.dragX = (DragState.startX + point.x);
      DragState.dragY = (DragState.startY + point.y);
      ClientFrame.statusLabel.setBounds(DragState.dragX - 32, DragState.dragY - 32, 32, 32);
    }
  }
}
