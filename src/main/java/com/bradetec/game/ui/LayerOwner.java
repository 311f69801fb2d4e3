/*
 * Uses mouse presses and releases on the actions frame to use or rearrange action slots, sharing
 * progress through the static DragState fields. A press on a non-empty slot records its page
 * index, image key and long value; a double click queues useAction at once, while a single click
 * starts a drag by placing the slot's image on the drag layer. The release then queues swapAction
 * when dropped on a slot inside the frame, or removeAction when dropped outside it, and takes the
 * drag image away. Entering and leaving only refresh the cursor.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ActionSlot;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

final class LayerOwner extends MouseAdapter {
	LayerOwner(ActionsPanel actionRegisterPanel) {
	}

	@Override
	public final void mouseEntered(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
	}

	@Override
	public final void mouseExited(MouseEvent evt) {
		ClientFrame.updateCursor(evt);
	}

	@Override
	public final void mousePressed(MouseEvent evt) {
		switch (evt.getButton()) {
		case 1:
			// Button 1 (left) first raises the actions frame to position 0, the front of the
			// palette layer.
			ClientFrame.layeredPane.setLayer(ClientFrame.actionsFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
			if (!ClientFrame.isCtrlDown(evt)) {
				// The slot is found from the pointer's current screen location converted into
				// actionsFrame coordinates, so the lookup covers the whole frame.
				Point point = MouseInfo.getPointerInfo().getLocation();
				SwingUtilities.convertPointFromScreen(point, ClientFrame.actionsFrame);
				int x = point.x;
				int y = point.y;
				Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, x, y);
				// Slot names are their index strings and must parse as integers; a slot whose
				// entry on the selected page is "-1" counts as empty and is ignored.
				if ((c instanceof ActionSlot) && !ActionsPanel.actionNames[ActionsPanel.selectedPage][Integer
						.parseInt(c.getName())].equals("-1")) {
					DragState.slotIndex = Integer.parseInt(c.getName());
					DragState.actionString = ActionsPanel.actionStrings[ActionsPanel.selectedPage][DragState.slotIndex];
					// Start point is kept in the frame's parent coordinates by adding the frame's
					// own offset.
					DragState.startX = x + ClientFrame.actionsFrame.getX();
					DragState.startY = y + ClientFrame.actionsFrame.getY();
					DragState.actionLong = ActionsPanel.actionLongValues[ActionsPanel.selectedPage][DragState.slotIndex];
					DragState.sourceType = "no";
					// Two or more clicks use the action and clear dragging, so the release that
					// follows queues nothing.
					if (evt.getClickCount() >= 2) {
						DragState.dragging = false;
						ClientFrame.commandQueue
								.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|"
										+ c.getName());
					} else if(!ClientFrame.isCtrlDown(evt)) {
                        DragState.dragging = true;
                        ClientFrame.statusLabel = new JLabel(new ImageIcon(
                                (BufferedImage) ImageLoader.getInstance().load(DragState.actionString).getImage()));
                        // The 32x32 icon is centred on the press point: a press at 100,60 gives
                        // bounds starting at 84,44.
                        ClientFrame.statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);
                        ClientFrame.layeredPane.add(ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER);
                    }
				}
			}
		}
	}

	@Override
	public final void mouseReleased(MouseEvent evt) {
		Point point = MouseInfo.getPointerInfo().getLocation();
		if (DragState.dragging && !ClientFrame.isCtrlDown(evt)) {
			if (DragState.dragging) {
				int x;
				int y;
				// Strict comparisons against the frame's screen rectangle mean a drop exactly on
				// an edge counts as outside and removes the action.
				if (ClientFrame.actionsFrame.isVisible() && point.x > ClientFrame.actionsFrame.getLocationOnScreen().x
						&& point.x < ClientFrame.actionsFrame.getLocationOnScreen().x
								+ ClientFrame.actionsFrame.getWidth()
						&& point.y > ClientFrame.actionsFrame.getLocationOnScreen().y
						&& point.y < ClientFrame.actionsFrame.getLocationOnScreen().y
								+ ClientFrame.actionsFrame.getHeight()) {
					SwingUtilities.convertPointFromScreen(point, ClientFrame.actionsFrame);
					x = point.x;
					y = point.y;
					Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, x, y);
					// A drop inside the frame but not on a slot queues nothing, yet the drag is
					// still ended below; dropping on slot 3 from slot 1 on page 0 queues
					// "name@swapAction|0|1|3".
					if (c instanceof ActionSlot) {
						int finalIndex = Integer.parseInt(c.getName());
						ClientFrame.commandQueue.add(ClientFrame.playerName + "@swapAction|"
								+ ActionsPanel.selectedPage + "|" + DragState.slotIndex + "|" + finalIndex);
					}
				} else {
					// For page 2, slot 5 this queues "name@removeAction|2|5".
					ClientFrame.commandQueue.add(ClientFrame.playerName + "@removeAction|"
							+ ActionsPanel.selectedPage + "|" + DragState.slotIndex);
				}
			}

			// Drag state and image are cleared whatever the outcome; the repaint task is posted so
			// it runs after the removal.
			DragState.dragging = false;
			ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
			SwingUtilities.invokeLater(new LayerRepaintTaskK(this));
		}
	}
}
