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
    ClientFrame.cerrarMensaje(e);
    // Shows the tooltip over a non-empty slot and hides it once contienePuntero fails.
    if(!BackpackPanel.itemNames[slot].getText().equals("") && ClientFrame.contienePuntero(e))
      BackpackPanel.updateTooltip(slot);
    else if(!ClientFrame.contienePuntero(e))
      ClientFrame.ocultarToolTip();
  }

  /** Evento arrastre mouse. */
  public final void mouseDragged(MouseEvent e)
  {
    ClientFrame.cerrarMensaje(e);
    if(DragState.dragging)
    {
      Point point = e.getPoint();
      // The event point is relative to the source component and is added to the start point. For
      // example, start 340 plus 10 gives 350.
      DragState.dragX = (DragState.dragStartX + point.x);
      DragState.dragY = (DragState.dragStartY + point.y);
      // The icon's bottom-right corner sits at the drag point.
      ClientFrame.dragLabel.setBounds(DragState.dragX - 32, DragState.dragY - 32, 32, 32);
    }
  }
}
