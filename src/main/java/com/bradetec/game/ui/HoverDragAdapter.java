/*
 * Tracks the mouse over one item slot of the character frame. Ctrl-hover over a named slot opens
 * that slot's popup, and plain movement hides dialogs. While a drag is active, dragging moves the
 * status label with the pointer.
 */
package com.bradetec.game.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

final class HoverDragAdapter extends MouseAdapter {
    private CharacterFrame owner;
    private final int index;

    HoverDragAdapter(CharacterFrame af1, int itemSlot) {
        this.owner = af1;
        this.index = itemSlot;
    }

    @Override
    public final void mouseMoved(MouseEvent e) {
        ClientFrame.updateCursor(e);

    // When the name text is empty, Ctrl-hover neither opens a popup nor hides dialogs.
    if (!CharacterFrame.itemNames[this.index].getText().equals("") &&
            ClientFrame.isCtrlDown(e)) {
        CharacterFrame.showItemPopup(this.index);
            return;
        }

        if (!ClientFrame.isCtrlDown(e)) {
            ClientFrame.hideDialogs();
        }
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        ClientFrame.updateCursor(e);
        if (DragState.dragging) {
            Point pt = e.getPoint();
            // The position is the start offset plus the pointer, with the label drawn 32 pixels up
            // and left of it. For example, a start of 100,50 and a pointer at 10,5 puts the label
            // at 78,23.
            DragState.dragX = DragState.startX + pt.x;
            DragState.dragY = DragState.startY + pt.y;
            ClientFrame.statusLabel.setBounds(DragState.dragX - 32, DragState.dragY - 32, 32, 32);
        }
    }
}
