package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Motion handler for the action slots. It moves the drag icon while an action is dragged.
 */
final class SlotMouseMotionListener extends MouseAdapter {
	SlotMouseMotionListener(ActionsPanel actionsPanel) {
	}

	@Override
	public final void mouseMoved(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
	}

	@Override
	public final void mouseDragged(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
		if (DragState.dragging) {
			// The event point is relative to the slot and is added to the press point that
			// LayerOwner stored in startX/startY, so the 32x32 icon sits up and left of the sum.
			Point point = evt.getPoint();
			ClientFrame.statusLabel.setBounds(DragState.startX + point.x - 32, DragState.startY + point.y - 32, 32, 32);
		}
	}
}
