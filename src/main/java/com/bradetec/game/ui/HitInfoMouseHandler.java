package com.bradetec.game.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows the hit info of a slot while Ctrl is held over it, and moves the
 * status label while it is being dragged.
 *
 * @see com.bradetec.game.client.ClientFrame#updateCursor(MouseEvent)
 * @see com.bradetec.game.graphics.DragState#dragging
 * @see AccountBankFrame
 */
final class HitInfoMouseHandler extends MouseAdapter {
    /** The AccountBankFrame this handler was created for. */
    private AccountBankFrame owner;

    /** The index of the hit info slot this handler is bound to. */
    private final int index;

    /**
     * Constructs a handler bound to the given character select window and slot index.
     *
     * @param window  the AccountBankFrame that owns the hit labels
     * @param slotIndex index of this hit info slot
     * @see AccountBankFrame
     */
    HitInfoMouseHandler(AccountBankFrame window, int slotIndex) {
        owner = window;
        index = slotIndex;
    }

    /**
     * Shows the hit info of this slot when its label has text and Ctrl is held;
     * hides the open dialogs when Ctrl is not held.
     *
     * @param event the mouse event containing the cursor position
     * @see com.bradetec.game.client.ClientFrame#updateCursor(MouseEvent)
     */
    @Override
    public final void mouseMoved(MouseEvent event) {
        // Updates the cursor on every move, before any slot check, so the cursor follows even over
        // an empty label.
        com.bradetec.game.client.ClientFrame.updateCursor(event);

        // Ctrl held over an empty label matches neither branch, so open dialogs stay as they are.
        // The index must lie within slotNameLabels.
        if(!AccountBankFrame.slotNameLabels[index].getText().equals("") && com.bradetec.game.client.ClientFrame.isCtrlDown(event)) {
            AccountBankFrame.showItemPopup(index);
        } else if(!com.bradetec.game.client.ClientFrame.isCtrlDown(event))
            com.bradetec.game.client.ClientFrame.hideDialogs();
    }

    /**
     * While dragging, sets the drag position from the cursor plus the drag
     * offset and moves the status label so its bottom-right corner sits at
     * that position.
     *
     * @param event the mouse event containing the current cursor position
     * @see com.bradetec.game.graphics.DragState#dragging
     * @see com.bradetec.game.client.ClientFrame#statusLabel
     */
    @Override
    public final void mouseDragged(MouseEvent event) {
        com.bradetec.game.client.ClientFrame.updateCursor(event);

        // Outside a drag, only the cursor is updated.
        if(com.bradetec.game.graphics.DragState.dragging) {
            Point p = event.getPoint();
            com.bradetec.game.graphics.DragState.dragX = com.bradetec.game.graphics.DragState.startX + p.x;
            com.bradetec.game.graphics.DragState.dragY = com.bradetec.game.graphics.DragState.startY + p.y;
            // Places the 32 by 32 label so its bottom-right corner sits at the drag position; for
            // position (100, 80) the bounds are (68, 48, 32, 32).
            com.bradetec.game.client.ClientFrame.statusLabel.setBounds(com.bradetec.game.graphics.DragState.dragX - 32, com.bradetec.game.graphics.DragState.dragY - 32, 32, 32);
        }
    }
}
