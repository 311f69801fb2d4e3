/*
 * Handles the mouse for one character-inventory slot. Hovering over a filled slot with Ctrl held
 * shows its popup. A left press either starts a drag or, on a double-click, sends the item to the
 * backpack. A release with Ctrl held prints an identify line for the slot under the pointer, and a
 * release during a drag sends a move command to whichever frame lies under the pointer. The drag
 * data lives in the static DragState fields, which mousePressed sets and mouseReleased reads and
 * resets, so only one drag can be in flight. Commands are pipe-separated strings of the form
 * player@command|fields, added to ClientFrame.commandQueue.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ActionSlot;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;

import java.awt.Component;
import java.awt.Font;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

final class InventoryDragListener extends MouseAdapter {
    private CharacterFrame owner;
    /**
     * Index into CharacterFrame's per-slot label arrays; it is read only for the hover popup.
     */
    private final int slot;

    InventoryDragListener(CharacterFrame inventoryFrame, int i) {
        this.owner = inventoryFrame;
        this.slot = i;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        ClientFrame.updateCursor(e);
        // An empty name label marks an empty slot, so an empty slot gets no popup.
        if (!CharacterFrame.itemNames[slot].getText().equals("") && ClientFrame.isCtrlDown(e)) {
            CharacterFrame.showItemPopup(slot);
        }
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        ClientFrame.updateCursor(e);
        // Closes any popup that was opened when the pointer entered.
        ClientFrame.hideDialogs();
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Only the left button is handled. It raises the character frame to the palette layer at
        // position 0, the front within that layer, before any drag starts.
        if (e.getButton() == MouseEvent.BUTTON1) {
            ClientFrame.layeredPane.setLayer(ClientFrame.characterFrame, JLayeredPane.PALETTE_LAYER, 0);
        } else {
            return;
        }

        // A press with Ctrl held goes no further, because Ctrl belongs to identify on release.
        if (!ClientFrame.isCtrlDown(e)) {
            // The pointer is read from the screen rather than from the event and then converted
            // into the character frame's coordinates. This way the hit test works whichever child
            // component delivered the event.
            Point point = MouseInfo.getPointerInfo().getLocation();
            SwingUtilities.convertPointFromScreen(point, ClientFrame.characterFrame);
            int x = (int)point.getX();
            int y = (int)point.getY();
            Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, x, y);
            // Each slot label carries its slot index as its component name, and a name that is not
            // an integer throws NumberFormatException. A slot with an empty type code holds no
            // item and starts no drag.
            if (c instanceof JLabel && !CharacterFrame.itemTypeCodes[Integer.parseInt(c.getName())].getText().equals("")) {
                DragState.sourceSlot = Integer.parseInt(c.getName());
                DragState.dragIconKey = CharacterFrame.itemIcons[DragState.sourceSlot].getDescription();
                // The start point is offset by the frame's position in its parent. For example, a
                // pointer at (50,40) in a frame placed at (200,100) is stored as (250,140).
                DragState.startX = x + ClientFrame.characterFrame.getX();
                DragState.startY = y + ClientFrame.characterFrame.getY();
                // The value label must parse as a long. A shift-drop later offers this value as
                // the spinner's maximum.
                DragState.dragValue = Long.parseLong(CharacterFrame.itemValues[DragState.sourceSlot].getText());
                DragState.dragItemName = CharacterFrame.itemNames[DragState.sourceSlot].getText();
                // A double-click sends the item to the backpack with slot -1 and its full value.
                // The first press of the pair has a click count of 1, so it starts a normal drag,
                // and its release ends that drag.
                if (e.getClickCount() >= 2) {
                    ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|backpack|-1" + "|" + DragState.dragValue); 
                } else if (!ClientFrame.isCtrlDown(e)) {
                    DragState.dragging = true;
                    // The 32x32 icon is centered on the start point by subtracting 16. A start of
                    // (250,140) places it at (234,124) on the drag layer, above the frames.
                    ClientFrame.statusLabel = new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(DragState.dragIconKey).getImage()));
                    ClientFrame.statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);
                    ClientFrame.layeredPane.add(ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER);
                }
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // The pointer is taken in screen coordinates because the frame tests below compare it with
        // getLocationOnScreen. Each branch then converts it in place.
        Point point = MouseInfo.getPointerInfo().getLocation();
        if (ClientFrame.isCtrlDown(e)) {
            // A drag still in progress ends here without a drop.
            if (DragState.dragging) {
                // Clears the drag flag and its source, takes the floating icon off the pane and
                // schedules RepaintTask2 on the event dispatch thread.
                DragState.dragging = false;
                DragState.sourceSlot = -1;
                ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
                SwingUtilities.invokeLater(new RepaintTask2(this));
            }
            SwingUtilities.convertPointFromScreen(point, ClientFrame.characterFrame);
            int x = (int)point.getX();
            int y = (int)point.getY();

            // A release that is not over a label ends here without a message.
            Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, x, y);
            if (c instanceof JLabel) {
                DragState.targetSlot = Integer.parseInt(c.getName());
            } else {
                return;
            }

            // Build the identify message: amount or enhancement, rarity and item name
            String message = String.valueOf(ClientFrame.localize("myclient_identify_text")) + " "; 
            String tmpMsg = "";
            String tmpMsg2 = "";
            String tmpMsg3 = "";
            String tmpMsg4 = ""; 

            // For type code I, the value label is an amount, formatted with countFormat and
            // wrapped in parentheses.
            if (CharacterFrame.itemTypeCodes[DragState.targetSlot].getText().equals("I")) {
                long amount = Long.parseLong(CharacterFrame.itemValues[DragState.targetSlot].getText());
                tmpMsg = String.valueOf(tmpMsg) + "(" + ClientFrame.countFormat.format(amount) + ") "; 
            } else if (CharacterFrame.itemTypeCodes[DragState.targetSlot].getText().equals("W") || CharacterFrame.itemTypeCodes[DragState.targetSlot].getText().equals("A")) {
                // For types W and A, a non-zero enhancement becomes a prefix such as "+3 ". A
                // quantity other than 1 becomes " 2*", which goes inside the rarity parentheses.
                if (!CharacterFrame.enhancementLevels[DragState.targetSlot].getText().equals("0")) {
                    tmpMsg2 = String.valueOf("+" + CharacterFrame.enhancementLevels[DragState.targetSlot].getText()) + " "; 
                }
                if (!CharacterFrame.itemQuantities[DragState.targetSlot].getText().equals("1")) {
                    tmpMsg4 = String.valueOf(" " + CharacterFrame.itemQuantities[DragState.targetSlot].getText()) + "*"; 
                }
            }

            // Rarity codes 1 to 5 map to localized names. Any other code, such as 0, adds no
            // rarity part, and the quantity part is then dropped as well.
            if (CharacterFrame.itemRarities[DragState.targetSlot].getText().equals("1")) {
                tmpMsg3 = String.valueOf("(" + ClientFrame.localize("rarity_uncommon") + tmpMsg4 + ") ");
            } else if (CharacterFrame.itemRarities[DragState.targetSlot].getText().equals("2")) {
                tmpMsg3 = String.valueOf("(" + ClientFrame.localize("rarity_rare") + tmpMsg4 + ") ");
            } else if (CharacterFrame.itemRarities[DragState.targetSlot].getText().equals("3")) {
                tmpMsg3 = String.valueOf("(" + ClientFrame.localize("rarity_uber") + tmpMsg4 + ") ");
            } else if (CharacterFrame.itemRarities[DragState.targetSlot].getText().equals("4")) {
                tmpMsg3 = String.valueOf("(" + ClientFrame.localize("rarity_legendary") + tmpMsg4 + ") ");
            } else if (CharacterFrame.itemRarities[DragState.targetSlot].getText().equals("5")) {
                tmpMsg3 = String.valueOf("(" + ClientFrame.localize("rarity_event") + tmpMsg4 + ") ");
            }

            // Example: a W item with enhancement 3, quantity 2, rarity 2 and the name Sword gives
            // the identify text, then "+3 (" plus the rare text plus " 2*) ", then 'Sword'.
            message = String.valueOf(message) + tmpMsg + tmpMsg2 + tmpMsg3; 
            ClientFrame.showMessage("server", String.valueOf(message) + "'" + CharacterFrame.itemNames[DragState.targetSlot].getText() + "'.");
            // The Ctrl branch always returns, so a Ctrl release never completes a drop.
            return;
        }
        
        // A release with no drag in progress does nothing.
        if  (DragState.dragging) {
            // Set only when the split dialog is cancelled. It blocks every inventory, bank and
            // ground command but not the action-bar one, and the drag state is reset either way.
            boolean found = false;
            // By default the whole dragged value moves. The spinner starts at that maximum, ranges
            // from 0 up to it, and steps by 1.
            Long amount = DragState.dragValue;
            Long amtMin = 0L;
            Long amtMax = DragState.dragValue;
            Long amtNow = 1L;
            
            // Shift-drop asks how many items of the stack to move
            if (ClientFrame.isShiftDown(e)) {
                SpinnerNumberModel model = new SpinnerNumberModel(amtMax, amtMin, amtMax, amtNow);
                JSpinner spinner = new JSpinner(model);
                spinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
                // The spinner's editor field gets focus on show and its text selected on focus, so
                // a number can be typed straight away.
                JTextField field = ((JSpinner.DefaultEditor)spinner.getEditor()).getTextField();
                
                final JPanel pane = new JPanel();
                pane.add(spinner);
                
                field.addAncestorListener(new SplitFieldFocusOnShowListener(this, field));
                field.addFocusListener(new SplitFieldFocusListener(this, field));
                
                // Closing the dialog returns CLOSED_OPTION. That matches neither branch, so the
                // full amount moves. OK_OPTION has the same value as YES_OPTION.
                int answer = JOptionPane.showOptionDialog(null, pane, ClientFrame.localize("myclient_split_items"), 
                        JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon((BufferedImage)ImageLoader.getInstance().load(DragState.dragIconKey).getImage()), 
                        null, 0); 
                if (answer == JOptionPane.CANCEL_OPTION) {
                    found = true;
                    amount = 0L;
                } else if (answer == JOptionPane.YES_OPTION) {
                    // The model was built from Long values, so the spinner's value is a Long.
                    amount = (Long)spinner.getValue();
                }
            }
            
            // Send the move to whichever visible frame lies under the pointer, else drop on the map
            if (ClientFrame.characterFrame.isVisible() && point.getX() > ClientFrame.characterFrame.getLocationOnScreen().getX() && point.getX() < ClientFrame.characterFrame.getLocationOnScreen().getX() + ClientFrame.characterFrame.getWidth() && point.getY() > ClientFrame.characterFrame.getLocationOnScreen().getY() && point.getY() < ClientFrame.characterFrame.getLocationOnScreen().getY() + ClientFrame.characterFrame.getHeight()) {
                // Frames are tested in the order character, account bank, bank, backpack, actions,
                // and where they overlap the first visible one wins. The bounds are strict, so a
                // pointer exactly on a frame's left or top edge counts as outside it.
                SwingUtilities.convertPointFromScreen(point, ClientFrame.characterFrame);
                int x = (int)point.getX();
                int y = (int)point.getY();
                Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, x, y);
                if (c instanceof JLabel) {
                    DragState.targetSlot = Integer.parseInt(c.getName());
                    // A move within the character frame is sent only to a different slot and only
                    // for the full value. Splitting a stack of 10 by choosing 4 sends nothing
                    // here.
                    if (DragState.sourceSlot != DragState.targetSlot && amount.longValue() == DragState.dragValue && !found) {
                        ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|character|" + DragState.targetSlot + "|" + amount);
                    }
                }
            } else if (ClientFrame.accountBankFrame.isVisible() && point.getX() > ClientFrame.accountBankFrame.getLocationOnScreen().getX() && point.getX() < ClientFrame.accountBankFrame.getLocationOnScreen().getX() + ClientFrame.accountBankFrame.getWidth() && point.getY() > ClientFrame.accountBankFrame.getLocationOnScreen().getY() && point.getY() < ClientFrame.accountBankFrame.getLocationOnScreen().getY() + ClientFrame.accountBankFrame.getHeight()) {
                // Any account-bank label gets the chosen amount, including 0 if the spinner was
                // set to 0 and confirmed.
                SwingUtilities.convertPointFromScreen(point, ClientFrame.accountBankFrame);
                int x = (int)point.getX();
                int y = (int)point.getY();
                Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, x, y);
                if (c instanceof JLabel) {
                    DragState.accountBankSlot = Integer.parseInt(c.getName());
                    if (!found) {
                        ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|accountBank|" + DragState.accountBankSlot + "|" + amount);
                    }
                }
            } else if (ClientFrame.bankFrame.isVisible() && point.getX() > ClientFrame.bankFrame.getLocationOnScreen().getX() && point.getX() < ClientFrame.bankFrame.getLocationOnScreen().getX() + ClientFrame.bankFrame.getWidth() && point.getY() > ClientFrame.bankFrame.getLocationOnScreen().getY() && point.getY() < ClientFrame.bankFrame.getLocationOnScreen().getY() + ClientFrame.bankFrame.getHeight()) {
                // This follows the same rule for the bank frame.
                SwingUtilities.convertPointFromScreen(point, ClientFrame.bankFrame);
                int x = (int)point.getX();
                int y = (int)point.getY();
                Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, x, y);
                if (c instanceof JLabel) {
                    DragState.bankSlot = Integer.parseInt(c.getName());
                    if (!found) {
                        ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|bank|" + DragState.bankSlot + "|" + amount);
                    }
                }
            } else if (ClientFrame.backpackFrame.isVisible() && point.getX() > ClientFrame.backpackFrame.getLocationOnScreen().getX() && point.getX() < ClientFrame.backpackFrame.getLocationOnScreen().getX() + ClientFrame.backpackFrame.getWidth() && point.getY() > ClientFrame.backpackFrame.getLocationOnScreen().getY() && point.getY() < ClientFrame.backpackFrame.getLocationOnScreen().getY() + ClientFrame.backpackFrame.getHeight()) {
                // This follows the same rule for the backpack frame; here the target is a real
                // slot rather than -1.
                SwingUtilities.convertPointFromScreen(point, ClientFrame.backpackFrame);
                int x = (int)point.getX();
                int y = (int)point.getY();
                Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.backpackFrame, x, y);
                if (c instanceof JLabel) {
                    DragState.backpackSlot = Integer.parseInt(c.getName());
                    if (!found) {
                        ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|backpack|" + DragState.backpackSlot + "|" + amount);
                    }
                }
            } else if (ClientFrame.actionsFrame.isVisible() && point.getX() > ClientFrame.actionsFrame.getLocationOnScreen().getX() && point.getX() < ClientFrame.actionsFrame.getLocationOnScreen().getX() + ClientFrame.actionsFrame.getWidth() && point.getY() > ClientFrame.actionsFrame.getLocationOnScreen().getY() && point.getY() < ClientFrame.actionsFrame.getLocationOnScreen().getY() + ClientFrame.actionsFrame.getHeight()) {
                SwingUtilities.convertPointFromScreen(point, ClientFrame.actionsFrame);
                int x = (int)point.getX();
                int y = (int)point.getY();
                Component c = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, x, y);
                // Only an ActionSlot accepts the drop. The spinner page is converted to a
                // zero-based index, so page 1 becomes 0. The command carries no amount and ignores
                // the split dialog's answer.
                if (c instanceof ActionSlot) {
                    final int destinationSlot = Integer.parseInt(c.getName());
                    final int destinationPage = (Integer)ActionsPanel.pageSpinner.getValue() - 1;
                    ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterRegisterAction|" + DragState.sourceSlot + "|" + destinationPage + "|" + destinationSlot);
                }
            } else {
                // Otherwise the drop lands on the map. The point in chatPanel2's coordinates is
                // divided into 32-pixel tiles, so (100,70) becomes "3,2". The result of
                // getCenteredOffsetString must be two integers in the form "x,y".
                SwingUtilities.convertPointFromScreen(point, ClientFrame.chatPanel2);
                final String gridLoc = ClientFrame.getCenteredOffsetString(String.valueOf(point.x / 32) + "," + point.y / 32);
                String[] loc = gridLoc.split(",");
                int x = Integer.parseInt(loc[0]);
                int y = Integer.parseInt(loc[1]);
                // Dropping on the player's own tile sends the item to the backpack with slot -1,
                // but only when hasFreeInventorySlot or hasInventoryItem for the dragged name
                // returns true; otherwise a backpack-full message is shown.
                if (x == ClientFrame.playerX.shortValue() && y == ClientFrame.playerY.shortValue()) {
                    if (ClientFrame.hasFreeInventorySlot() || ClientFrame.hasInventoryItem(DragState.dragItemName)) {
                        if (!found) {
                            ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|backpack|-1" + "|" + amount);
                        }
                    } else {
                        ClientFrame.showMessage("server", ClientFrame.localize("myclient_backpackfull_text"));
                    }
                } else if (x - 1 == ClientFrame.playerX.shortValue() || x == ClientFrame.playerX.shortValue() || x + 1 == ClientFrame.playerX.shortValue()) {
                    if (y - 1 == ClientFrame.playerY.shortValue() || y == ClientFrame.playerY.shortValue() || y + 1 == ClientFrame.playerY.shortValue()) {
                        if (!found) {
                            ClientFrame.commandQueue.add(String.valueOf(ClientFrame.playerName) + "@characterMoveOrDropItem|" + DragState.sourceSlot + "|ground|" + x + "," + y +  "|" + amount);
                        }
                    }
                }
            }
            
            // The reset runs after every drop attempt, whichever branch ran. A value of -1 means
            // no slot, so the next press starts clean.
            DragState.dragging = false;
            DragState.sourceSlot = -1;
            DragState.backpackSlot = -1;
            DragState.accountBankSlot = -1;
            DragState.bankSlot = -1;
            DragState.targetSlot = -1;
            ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
            SwingUtilities.invokeLater(new RepaintTask2(this));
        }
    }
}
