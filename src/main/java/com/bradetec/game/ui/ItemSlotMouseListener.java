/*
 * Handles pointer motion for one bank slot. Moving over a filled slot with Ctrl held shows its
 * tooltip, and moving without Ctrl hides the dialogs. Dragging moves the floating icon of a drag
 * that is tracked in the shared DragState.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ItemSlotMouseListener extends MouseAdapter {
    private BankFrame owner;
    private final int slot;

    ItemSlotMouseListener(BankFrame t, int s) {
        this.owner = t;
        this.slot = s;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);
        if (!BankFrame.slotNames[slot].getText().equals("") && ClientFrame.isCtrlDown(e)) {
            BankFrame.showItemTooltip(slot);
        } else if (!ClientFrame.isCtrlDown(e)) {
            ClientFrame.hideDialogs();
        }
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ClientFrame.updateCursor(e);
        if (DragState.dragging) {
            Point p = e.getPoint();
            // The event point is relative to this slot and is added to the drag start. The icon is
            // then placed 32 pixels up and left of that point, so the pointer sits at its
            // lower-right corner.
            DragState.dragX = DragState.startX + (int)p.getX();
            DragState.dragY = DragState.startY + (int)p.getY();
            ClientFrame.statusLabel.setBounds(DragState.dragX - 32, DragState.dragY - 32, 32, 32);
        }
    }
}
