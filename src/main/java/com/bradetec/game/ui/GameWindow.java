/*
 * Handles the mouse on one bank slot. Ctrl-hovering a filled slot shows its tooltip. A left press
 * on a filled slot records the item in the static fields of DragState and floats a 32-pixel icon
 * on the drag layer; a double click equips weapons and armour instead. On release, a ctrl-release
 * prints an identify line for the slot under the pointer. Otherwise the code finds which visible
 * frame or map tile the pointer is over and queues one "player@verb|fields" text command. Release
 * depends on the values press stored, and afterwards resets the slot fields to -1 and removes the
 * icon.
 */
package com.bradetec.game.ui;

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

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ActionSlot;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;

final class GameWindow extends MouseAdapter {
    private BankFrame bankFrame;

    /**
     * Index into the static per-slot arrays of BankFrame that mouseEntered reads; it must be in
     * range for BankFrame.slotNames or that call throws.
     */
    private final int bankSlotIndex;

    GameWindow(BankFrame bank, int slotIndex) {
        this.bankFrame = bank;
        this.bankSlotIndex = slotIndex;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        // Refreshes the cursor on entry and exit alike.
        ClientFrame.updateCursor(e);
        // An empty name marks an empty slot, so the tooltip appears only for a filled slot while
        // ctrl is held.
        if (!BankFrame.slotNames[this.bankSlotIndex].getText().equals(""))
            if (ClientFrame.isCtrlDown(e))
                BankFrame.showItemTooltip(this.bankSlotIndex);
    }

    @Override
    public final void mouseExited(MouseEvent e) {
        ClientFrame.updateCursor(e);
        // Hides any dialogs on leaving, which takes away a tooltip opened on entry.
        ClientFrame.hideDialogs();
    }

    @Override
    public final void mousePressed(MouseEvent e) {
        // Button 1 is the left button (BUTTON1); presses of other buttons are ignored.
        if (e.getButton() == 1) {
            // Raises the bank frame to the palette layer at position 0 so it draws above frames on
            // the default layer.
            ClientFrame.layeredPane.setLayer(ClientFrame.bankFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
            if (!ClientFrame.isCtrlDown(e)) {
                // Reads the pointer from MouseInfo in screen coordinates, then converts it into
                // bank-frame coordinates for the hit test.
                Point location = MouseInfo.getPointerInfo().getLocation();

                SwingUtilities.convertPointFromScreen(location, ClientFrame.bankFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                // Only labels are slots; each label's name holds its slot index as decimal text,
                // and a name that is not numeric would throw NumberFormatException.
                if (!((component = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, x, y)) instanceof JLabel))
                    return;
                // An empty type text marks an empty slot, so there is nothing to drag.
                if (BankFrame.slotTypes[Integer.parseInt(component.getName())].getText().equals(""))
                    return;
                DragState.sourceSlot = Integer.parseInt(component.getName());
                DragState.iconKey = BankFrame.slotIcons[DragState.sourceSlot].getDescription();
                // The start point is kept in the bank frame's parent coordinates by adding the
                // frame's position: a press at (40,70) in a frame at (100,200) stores (140,270).
                DragState.startX = x + ClientFrame.bankFrame.getX();
                DragState.startY = y + ClientFrame.bankFrame.getY();
                // The stack size comes from the slotPrice text and must parse as a long; this is
                // the default quantity moved on release.
                DragState.dragQuantity = Long.parseLong(BankFrame.slotPrice[DragState.sourceSlot].getText());
                DragState.dragName = BankFrame.slotNames[DragState.sourceSlot].getText();
                // A double click equips the item instead of starting a drag, and clears dragging
                // so the release does nothing.
                if (e.getClickCount() >= 2) {
                    // Double click equips weapons and armour straight from the bank
                    DragState.dragging = false;
                    // Types "W" and "A" send the same command: the whole stack goes to the
                    // character with slot -1. Any other type does nothing.
                    if (BankFrame.slotTypes[DragState.sourceSlot].getText().equals("W")) {
                        ClientFrame.commandQueue.add(
                                ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|character|-1" + "|" + DragState.dragQuantity);
                        return;
                    }
                    if (BankFrame.slotTypes[DragState.sourceSlot].getText().equals("A")) {
                        ClientFrame.commandQueue.add(
                                ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|character|-1" + "|" + DragState.dragQuantity);
                        return;
                    }
                    BankFrame.slotTypes[DragState.sourceSlot].getText();
                    return;
                }
                if (!ClientFrame.isCtrlDown(e)) {
                    DragState.dragging = true;
                    // The icon label is 32x32 and offset by 16 to centre it on the start point. It
                    // sits on DRAG_LAYER, above every frame. The loaded image must be a
                    // BufferedImage, or the cast throws.
                    ClientFrame.statusLabel = new JLabel(new ImageIcon((BufferedImage) ImageLoader.getInstance().load(DragState.iconKey).getImage()));
                    ClientFrame.statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);
                    ClientFrame.layeredPane.add(ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER);
                }
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // Captured once in screen coordinates; each branch below converts it into the frame it is
        // testing.
        Point location = MouseInfo.getPointerInfo().getLocation();
        if (ClientFrame.isCtrlDown(e)) {
            // Ctrl-release posts an identify line for the slot under the pointer
            if (DragState.dragging) {
                // A ctrl-release ends any drag in progress without queuing a move. The icon is
                // removed, and the repaint runs later on the event thread.
                DragState.dragging = false;
                DragState.sourceSlot = -1;
                ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
                SwingUtilities.invokeLater(new RepaintTask(this));
            }
            SwingUtilities.convertPointFromScreen(location, ClientFrame.bankFrame);

            int x = location.x;
            int y = location.y;
            Component component;
            if (!((component = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, x, y)) instanceof JLabel))
                return;
            // The identify line describes the slot under the pointer, which need not be the slot
            // the press started on.
            DragState.targetSlot = Integer.parseInt(component.getName());

            String identifyText = ClientFrame.localize("myclient_identify_text") + " ";
            String countText = "";
            String bonusText = "";
            String rarityText = "";
            String multiplierText = "";
            // Item type "I" shows a formatted count. Types "W" and "A" instead show a bonus when
            // it is not "0" and a multiplier when the count is not "1". For a weapon with bonus
            // "3", count "2" and rarity "2", the line reads: identify text, "+3 ", "(<rare> 2*) ",
            // then the quoted name.
            if (BankFrame.slotTypes[DragState.targetSlot].getText().equals("I")) {
                long count = Long.parseLong(BankFrame.slotPrice[DragState.targetSlot].getText());

                countText = countText + "(" + ClientFrame.countFormat.format(count) + ") ";
            } else if ((BankFrame.slotTypes[DragState.targetSlot].getText().equals("W"))
                    || (BankFrame.slotTypes[DragState.targetSlot].getText().equals("A"))) {
                if (!BankFrame.slotBonus[DragState.targetSlot].getText().equals("0"))
                    bonusText = "+" + BankFrame.slotBonus[DragState.targetSlot].getText() + " ";
                if (!BankFrame.slotCounts[DragState.targetSlot].getText().equals("1"))
                    multiplierText = " " + BankFrame.slotCounts[DragState.targetSlot].getText() + "*";
            }
            // Rarity codes "1" to "5" map to localized names; any other code leaves the rarity
            // text empty, so the multiplier is not shown either.
            if (BankFrame.slotRarities[DragState.targetSlot].getText().equals("1")) {
                rarityText = "(" + ClientFrame.localize("rarity_uncommon") + multiplierText + ") ";
            } else if (BankFrame.slotRarities[DragState.targetSlot].getText().equals("2")) {
                rarityText = "(" + ClientFrame.localize("rarity_rare") + multiplierText + ") ";
            } else if (BankFrame.slotRarities[DragState.targetSlot].getText().equals("3")) {
                rarityText = "(" + ClientFrame.localize("rarity_uber") + multiplierText + ") ";
            } else if (BankFrame.slotRarities[DragState.targetSlot].getText().equals("4")) {
                rarityText = "(" + ClientFrame.localize("rarity_legendary") + multiplierText + ") ";
            } else if (BankFrame.slotRarities[DragState.targetSlot].getText().equals("5")) {
                rarityText = "(" + ClientFrame.localize("rarity_event") + multiplierText + ") ";
            }
            String message = identifyText + countText + bonusText + rarityText;
            // Shown only locally, labelled as a server message; no command is queued.
            ClientFrame.showMessage("server", message + "'" + BankFrame.slotNames[DragState.targetSlot].getText() + "'.");
        } else if (DragState.dragging) {
            boolean cancelled = false;

            // Without shift, the whole stack recorded at press time is moved.
            Long quantity = DragState.dragQuantity;
            Long minimum = Long.valueOf(0L);
            Long step = Long.valueOf(1L);
            if (ClientFrame.isShiftDown(e)) {
                // Shift-release asks how many items of the stack to move
                SpinnerNumberModel model = new SpinnerNumberModel(quantity, minimum, quantity,
                        step);

                JSpinner spinner = new JSpinner(model);
                spinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14.0F));
                JTextField textField = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
                JPanel panel = new JPanel();
                panel.add(spinner);
                textField.addAncestorListener(new AncestorFocusListener(this, textField));
                textField.addFocusListener(new SelectAllFocusListener(this, textField));
                int choice;
                // Option type 2 is OK_CANCEL_OPTION and message type 3 is QUESTION_MESSAGE. A
                // return of 2 (CANCEL_OPTION) cancels the move. Closing the dialog returns -1,
                // which leaves the full stack set and does not cancel.
                if ((choice = JOptionPane.showOptionDialog(null, panel, ClientFrame.localize("myclient_split_items"), 2, 3,
                        new ImageIcon((BufferedImage) ImageLoader.getInstance().load(DragState.iconKey).getImage()), null, Integer.valueOf(0)))
                        == 2) {
                    cancelled = true;
                    quantity = Long.valueOf(0L);
                } else if (choice == 0) {
                    // The value is a Long because the model was built from Long bounds.
                    quantity = (Long) spinner.getValue();
                }
            }
            // Frames are tested in the order bank, account bank, backpack, character, actions, so
            // where frames overlap this order decides, not which frame is on top. The comparisons
            // are strict, so a release exactly on a frame's edge falls through to the map.
            if ((ClientFrame.bankFrame.isVisible())
                    && (location.x > ClientFrame.bankFrame.getLocationOnScreen().x)
                    && (location.x < ClientFrame.bankFrame.getLocationOnScreen().x + ClientFrame.bankFrame.getWidth())
                    && (location.y > ClientFrame.bankFrame.getLocationOnScreen().y)
                    && (location.y < ClientFrame.bankFrame.getLocationOnScreen().y + ClientFrame.bankFrame.getHeight())) {
                SwingUtilities.convertPointFromScreen(location, ClientFrame.bankFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                if ((component = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, x, y)) instanceof JLabel) {
                    DragState.targetSlot = Integer.parseInt(component.getName());
                    // Dropping onto the source slot, or after a cancel, sends nothing.
                    if ((DragState.sourceSlot != DragState.targetSlot) && (!cancelled)) {
                        ClientFrame.commandQueue
                                .add(ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|bank|" + DragState.targetSlot + "|" + quantity);
                    }
                }
            } else if ((ClientFrame.accountBankFrame.isVisible())
                    && (location.x > ClientFrame.accountBankFrame.getLocationOnScreen().x)
                    && (location.x < ClientFrame.accountBankFrame.getLocationOnScreen().x + ClientFrame.accountBankFrame.getWidth())
                    && (location.y > ClientFrame.accountBankFrame.getLocationOnScreen().y)
                    && (location.y < ClientFrame.accountBankFrame.getLocationOnScreen().y + ClientFrame.accountBankFrame.getHeight())) {
                SwingUtilities.convertPointFromScreen(location, ClientFrame.accountBankFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                if ((component = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, x, y)) instanceof JLabel) {
                    // Moves into the account bank go to the slot named by the label under the
                    // pointer.
                    DragState.accountBankSlot = Integer.parseInt(component.getName());
                    if (!cancelled)
                        ClientFrame.commandQueue
                                .add(ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|accountBank|" + DragState.accountBankSlot + "|"
                                        + quantity);
                }
            } else if ((ClientFrame.backpackFrame.isVisible())
                    && (location.x > ClientFrame.backpackFrame.getLocationOnScreen().x)
                    && (location.x < ClientFrame.backpackFrame.getLocationOnScreen().x + ClientFrame.backpackFrame.getWidth())
                    && (location.y > ClientFrame.backpackFrame.getLocationOnScreen().y)
                    && (location.y < ClientFrame.backpackFrame.getLocationOnScreen().y + ClientFrame.backpackFrame.getHeight())) {
                SwingUtilities.convertPointFromScreen(location, ClientFrame.backpackFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                if ((component = SwingUtilities.getDeepestComponentAt(ClientFrame.backpackFrame, x, y)) instanceof JLabel) {
                    // Moves into the backpack go to the label under the pointer; a release
                    // elsewhere in the frame sends nothing.
                    DragState.backpackSlot = Integer.parseInt(component.getName());
                    if (!cancelled) {
                        ClientFrame.commandQueue
                                .add(ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|backpack|" + DragState.backpackSlot + "|"
                                        + quantity);
                        ClientFrame.messageText = "";
                    }
                }
            } else if ((ClientFrame.characterFrame.isVisible())
                    && (location.x > ClientFrame.characterFrame.getLocationOnScreen().x)
                    && (location.x < ClientFrame.characterFrame.getLocationOnScreen().x + ClientFrame.characterFrame.getWidth())
                    && (location.y > ClientFrame.characterFrame.getLocationOnScreen().y)
                    && (location.y < ClientFrame.characterFrame.getLocationOnScreen().y + ClientFrame.characterFrame.getHeight())) {
                SwingUtilities.convertPointFromScreen(location, ClientFrame.characterFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                if ((component = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, x, y)) instanceof JLabel) {
                    // Dropping on a character slot sends that slot index, unlike the double click,
                    // which sends -1.
                    DragState.characterSlot = Integer.parseInt(component.getName());
                    if (!cancelled)
                        ClientFrame.commandQueue
                                .add(ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|character|" + DragState.characterSlot + "|"
                                        + quantity);
                }
            } else if ((ClientFrame.actionsFrame.isVisible())
                    && (location.x > ClientFrame.actionsFrame.getLocationOnScreen().x)
                    && (location.x < ClientFrame.actionsFrame.getLocationOnScreen().x + ClientFrame.actionsFrame.getWidth())
                    && (location.y > ClientFrame.actionsFrame.getLocationOnScreen().y)
                    && (location.y < ClientFrame.actionsFrame.getLocationOnScreen().y + ClientFrame.actionsFrame.getHeight())) {
                SwingUtilities.convertPointFromScreen(location, ClientFrame.actionsFrame);
                int x = location.x;
                int y = location.y;
                Component component;
                // The actions frame needs an ActionSlot under the pointer, not a plain label. The
                // page spinner counts from 1 while the command counts from 0, so page 3 is sent as
                // 2.
                if ((component = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, x, y)) instanceof ActionSlot) {
                    int actionSlot = Integer.parseInt(component.getName());
                    int page = ((Integer) ActionsPanel.pageSpinner.getValue()).intValue() - 1;
                    ClientFrame.commandQueue
                            .add(ClientFrame.playerName + "@bankRegisterAction|" + DragState.sourceSlot + "|" + page + "|" + actionSlot);
                }
            } else {
                // Dropped on the map: convert the pointer to a tile position
                SwingUtilities.convertPointFromScreen(location, ClientFrame.chatPanel2);
                // Pixels become tiles by dividing by 32; (100,70) gives "3,2", which
                // getCenteredOffsetString then adjusts. The result must stay in "x,y" form for the
                // split and parse below.
                String tileText = ClientFrame.getCenteredOffsetString(location.x / 32 + "," + location.y / 32);
                String[] tileParts = tileText.split(",");

                int tileX = Integer.parseInt(tileParts[0]);
                int tileY = Integer.parseInt(tileParts[1]);
                // A release on the player's own tile puts the item in the backpack with slot -1,
                // but only when there is a free inventory slot or an item with the same name is
                // already held. Otherwise the backpack-full message is shown.
                if ((tileX == ClientFrame.playerX.shortValue()) && (tileY == ClientFrame.playerY.shortValue())) {
                    if ((ClientFrame.hasFreeInventorySlot())
                            || (ClientFrame.hasInventoryItem(DragState.dragName))) {
                        if (!cancelled)
                            ClientFrame.commandQueue
                                    .add(ClientFrame.playerName + "@bankMoveOrDropItem|" + DragState.sourceSlot + "|backpack" + "|-1|" + quantity);
                    } else
                        ClientFrame.showMessage("server", ClientFrame.localize("myclient_backpackfull_text"));
                } else if (((tileX - 1 == ClientFrame.playerX.shortValue()) || (tileX == ClientFrame.playerX.shortValue())
                        || (tileX + 1 == ClientFrame.playerX.shortValue()))
                        && ((tileY - 1 == ClientFrame.playerY.shortValue()) || (tileY == ClientFrame.playerY.shortValue())
                        || (tileY + 1 == ClientFrame.playerY.shortValue()))
                        && (!cancelled))
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@bankMoveOrDropItem|"
                            + DragState.sourceSlot + "|ground" + "|" + tileX + "," + tileY + "|" + quantity);
            }
            // Every drag outcome ends here: all slot fields go back to -1 and dragging is cleared,
            // so the next press starts fresh. The icon is then removed and the repaint deferred.
            DragState.dragging = false;
            DragState.sourceSlot = -1;
            DragState.targetSlot = -1;
            DragState.backpackSlot = -1;
            DragState.accountBankSlot = -1;
            DragState.characterSlot = -1;
            ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
            SwingUtilities.invokeLater(new RepaintTask(this));
        }
    }
}
