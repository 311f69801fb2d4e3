/*
 * Handles mouse input on one account bank slot: entering it with Ctrl held shows an item popup,
 * pressing starts a drag or a double-click transfer, and releasing either prints an identify line
 * (Ctrl) or finishes the drag. Press and release share state through the static DragState fields,
 * so mousePressed must run first to set sourceSlot, itemQuantity, iconPath and the floating icon
 * label that mouseReleased later removes. On release the pointer's screen position picks a
 * destination by testing the account bank, bank, backpack, character and actions frames in that
 * order, falling back to a tile drop near the player. Every transfer is a text command appended to
 * ClientFrame.commandQueue.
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

final class BankSlotDragListener extends MouseAdapter {

    /**
     * Kept from the constructor; the handlers below reach the bank through static AccountBankFrame
     * and ClientFrame fields instead.
     */
    private AccountBankFrame bankPanel;
    /**
     * Index of the slot this listener is attached to, used for the hover popup and as the identify
     * target when no label is under the pointer.
     */
    private final int slot;

    BankSlotDragListener(AccountBankFrame p, int s) {
        bankPanel = p;
        slot = s;
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
        ClientFrame.updateCursor(e);
        // Only occupied slots (non-empty name label) show the popup, and only if Ctrl is already
        // held when the pointer enters.
        if (!AccountBankFrame.slotNameLabels[slot].getText().equals("")) {
            if (ClientFrame.isCtrlDown(e)) {
                AccountBankFrame.showItemPopup(slot);
            }
        }
    }
    @Override
    public final void mouseExited(MouseEvent e) {
        ClientFrame.updateCursor(e);
        // Leaving the slot hides the dialogs, so a popup opened on entry closes again.
        ClientFrame.hideDialogs();
    }
    @Override
    public final void mousePressed(MouseEvent e) {
        // Button 1 is the primary button; other buttons leave the drag state untouched.
        if (e.getButton() == 1) {
            // Raises the account bank frame to the front of the palette layer (position 0) before
            // the drag starts.
            ClientFrame.layeredPane.setLayer(ClientFrame.accountBankFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
            if (!ClientFrame.isCtrlDown(e)) {
                Point pointerMouse1 = MouseInfo.getPointerInfo().getLocation();
                // The live pointer position is converted to account bank coordinates, because
                // getDeepestComponentAt searches the whole frame in its own coordinate space
                // rather than this slot.
                SwingUtilities.convertPointFromScreen(pointerMouse1, ClientFrame.accountBankFrame);
                int dragX1 = pointerMouse1.x, dragY1 = pointerMouse1.y;
                Component target;
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, dragX1, dragY1)) instanceof JLabel) {
                    // Each slot label's name must hold its slot index as a decimal string, or
                    // parseInt throws; empty category text marks an empty slot and ends the press.
                    if (!AccountBankFrame.slotCategoryLabels[Integer.parseInt(target.getName())].getText().equals("")) {
                        // The source slot comes from the label under the pointer, not from this
                        // listener's slot field.
                        DragState.sourceSlot = Integer.parseInt(target.getName());
                        DragState.iconPath = AccountBankFrame.slotImageIcons[DragState.sourceSlot].getDescription();
                        // Adding the frame's origin moves the press point into the frame's parent
                        // coordinates, where the floating icon is placed.
                        DragState.startX = dragX1 + ClientFrame.accountBankFrame.getX();
                        DragState.startY = dragY1 + ClientFrame.accountBankFrame.getY();
                        // The quantity text must parse as a long; the whole stack is recorded and
                        // mouseReleased may later reduce it.
                        DragState.itemQuantity = Long.parseLong(AccountBankFrame.statLabel35[DragState.sourceSlot].getText());
                        DragState.itemName = AccountBankFrame.slotNameLabels[DragState.sourceSlot].getText();
                        // A second click cancels dragging; for category W or A the whole quantity
                        // is sent to the character with slot -1, and other categories send
                        // nothing.
                        if (e.getClickCount() >= 2) {
                            DragState.dragging = false;
                            if (AccountBankFrame.slotCategoryLabels[DragState.sourceSlot].getText().equals("W")) {
                                ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot + "|character|-1|" + DragState.itemQuantity);
                            } else if (AccountBankFrame.slotCategoryLabels[DragState.sourceSlot].getText().equals("A")) {
                                ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot + "|character|-1|" + DragState.itemQuantity);
                            } else {
                                AccountBankFrame.slotCategoryLabels[DragState.sourceSlot].getText();
                            }
                        } else if (!ClientFrame.isCtrlDown(e)) {
                            // A single click starts a drag and builds the floating icon that
                            // mouseReleased removes.
                            DragState.dragging = true;
                            ClientFrame.statusLabel = new JLabel(new ImageIcon((BufferedImage) (ImageLoader.getInstance()).load(DragState.iconPath).getImage()));
                            // Offsetting by 16 centres the 32-by-32 icon on the press point, e.g.
                            // a press at (200, 150) gives bounds starting at (184, 134).
                            ClientFrame.statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);
                            // DRAG_LAYER keeps the icon above the palette-layer frames while it is
                            // dragged.
                            ClientFrame.layeredPane.add(ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        // The release position is captured once in screen coordinates before any modal dialog
        // opens, so the drop target is where the button was released.
        Point pointerMouse2 = MouseInfo.getPointerInfo().getLocation();
        if (ClientFrame.isCtrlDown(e)) {
            // Releasing with Ctrl abandons a drag in progress: the icon is removed and a repaint
            // is queued so its area is redrawn.
            if (DragState.dragging) {
                DragState.dragging = false;
                ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
                SwingUtilities.invokeLater(new MainRepaintTask(this));
            }
            SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.accountBankFrame);
            int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
            Component target;
            if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, dragX2, dragY2)) instanceof JLabel) {
                // The slot under the pointer is recorded when the pointer is over a label.
                DragState.accountSlot = Integer.parseInt(target.getName());
            } else {
                // With no label under the pointer, the identify text describes this listener's own
                // slot.
                DragState.accountSlot = slot;
            }
            // Each part below ends with a space so they concatenate directly into one line.
            String identifyText = ClientFrame.localize("myclient_identify_text") + " ";
            String stackInformation = "";
            String modifier = "";
            String coloredQuantity = "";
            String rarityAttribute = "";
            if (AccountBankFrame.slotCategoryLabels[DragState.accountSlot].getText().equals("I")) {
                long itemQuantity = Long.parseLong(AccountBankFrame.statLabel35[DragState.accountSlot].getText());
                stackInformation += "(" + ClientFrame.countFormat.format(itemQuantity) + ") ";
            } else if (AccountBankFrame.slotCategoryLabels[DragState.accountSlot].getText().equals("W")
                    || AccountBankFrame.slotCategoryLabels[DragState.accountSlot].getText().equals("A")) {
                // A modifier of "0" is omitted; "3" becomes "+3 ".
                if (!AccountBankFrame.statLabel38[DragState.accountSlot].getText().equals("0")) {
                    modifier = "+" + AccountBankFrame.statLabel38[DragState.accountSlot].getText() + " ";
                }
                // A quantity of "1" is omitted; "2" becomes " 2*", which only appears inside the
                // rarity text.
                if (!AccountBankFrame.slotQuantityLabels[DragState.accountSlot].getText().equals("1")) {
                    coloredQuantity = " " + AccountBankFrame.slotQuantityLabels[DragState.accountSlot].getText() + "*";
                }
            }
            // Rarity codes 1 to 5 choose a localized name; any other value leaves rarityAttribute
            // empty, so coloredQuantity is not shown either.
            if (AccountBankFrame.slotRarityLabels[DragState.accountSlot].getText().equals("1")) {
                rarityAttribute = "(" + ClientFrame.localize("rarity_uncommon") + coloredQuantity + ") ";
            } else if (AccountBankFrame.slotRarityLabels[DragState.accountSlot].getText().equals("2")) {
                rarityAttribute = "(" + ClientFrame.localize("rarity_rare") + coloredQuantity + ") ";
            } else if (AccountBankFrame.slotRarityLabels[DragState.accountSlot].getText().equals("3")) {
                rarityAttribute = "(" + ClientFrame.localize("rarity_uber") + coloredQuantity + ") ";
            } else if (AccountBankFrame.slotRarityLabels[DragState.accountSlot].getText().equals("4")) {
                rarityAttribute = "(" + ClientFrame.localize("rarity_legendary") + coloredQuantity + ") ";
            } else if (AccountBankFrame.slotRarityLabels[DragState.accountSlot].getText().equals("5")) {
                rarityAttribute = "(" + ClientFrame.localize("rarity_event") + coloredQuantity + ") ";
            }
            // For example, category W with modifier "3", quantity "2" and rarity "2" yields
            // identify text, "+3 ", the rare name with " 2*" in parentheses, then the quoted item
            // name and a period.
            ClientFrame.showMessage("server", identifyText + stackInformation + modifier + rarityAttribute + "'" + AccountBankFrame.slotNameLabels[DragState.accountSlot].getText() + "'" + ".");
        } else if (DragState.dragging) {
            boolean cancelled = false;
            // Without Shift the whole stack picked up at press time is moved.
            Long moveQuantity = DragState.itemQuantity;
            Long leastQuantity = 0L, amplitude = 1L;
            if (ClientFrame.isShiftDown(e)) {
                // The spinner starts at the full stack and ranges from 0 up to it in steps of 1,
                // so a split cannot exceed what was picked up; with 50 items, choosing 20 sends
                // 20.
                SpinnerNumberModel model2 = new SpinnerNumberModel(moveQuantity, leastQuantity, moveQuantity, amplitude);
                JSpinner spinner = new JSpinner(model2);
                spinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
                JTextField textfield2 = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
                JPanel panel = new JPanel();
                panel.add(spinner);
                textfield2.addAncestorListener(new FocusOnAncestorListener(this, textfield2));
                textfield2.addFocusListener(new FieldFocusListener(this, textfield2));
                int selectedOption;
                // showOptionDialog returns 2 for Cancel and 0 for OK; Cancel sets cancelled so the
                // move and drop commands below are skipped, and any other result, such as closing
                // the window (-1), keeps the full quantity.
                if ((selectedOption = JOptionPane.showOptionDialog(null, panel, ClientFrame.localize("myclient_split_items"), JOptionPane.OK_CANCEL_OPTION,
                        JOptionPane.QUESTION_MESSAGE, new ImageIcon((BufferedImage) (ImageLoader.getInstance()).load(DragState.iconPath).getImage()), null, 0)) == 2) {
                    cancelled = true;
                    moveQuantity = 0L;
                } else if (selectedOption == 0) {
                    moveQuantity = (Long) spinner.getValue();
                }
            }
            // isVisible is tested first so hidden frames are skipped before their screen position
            // is read; the strict comparisons exclude the frame's exact edges, and the first
            // matching frame wins where frames overlap.
            if (ClientFrame.accountBankFrame.isVisible() && (pointerMouse2.x > ClientFrame.accountBankFrame.getLocationOnScreen().x) && (pointerMouse2.x
                < (ClientFrame.accountBankFrame.getLocationOnScreen().x + ClientFrame.accountBankFrame.getWidth())) && (pointerMouse2.y > ClientFrame.accountBankFrame.getLocationOnScreen().y)
                && (pointerMouse2.y < (ClientFrame.accountBankFrame.getLocationOnScreen().y + ClientFrame.accountBankFrame.getHeight()))) {

                // convertPointFromScreen changes pointerMouse2 in place, which is possible here
                // because the bounds tests already used the screen values.
                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.accountBankFrame);
                int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
                Component target;
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, dragX2, dragY2)) instanceof JLabel) {
                    DragState.accountSlot = Integer.parseInt(target.getName());
                    // Dropping an item back onto its own slot sends nothing.
                    if (DragState.sourceSlot != DragState.accountSlot) {
                        if (!cancelled) {
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot
                                + "|accountBank|" + DragState.accountSlot + "|" + moveQuantity);
                        }
                    }
                }
            } else if (ClientFrame.bankFrame.isVisible() && (pointerMouse2.x > ClientFrame.bankFrame.getLocationOnScreen().x) && (pointerMouse2.x
                < (ClientFrame.bankFrame.getLocationOnScreen().x + ClientFrame.bankFrame.getWidth())) && (pointerMouse2.y > ClientFrame.bankFrame.getLocationOnScreen().y)
                && (pointerMouse2.y < (ClientFrame.bankFrame.getLocationOnScreen().y + ClientFrame.bankFrame.getHeight()))) {

                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.bankFrame);
                int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
                Component target;
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, dragX2, dragY2)) instanceof JLabel) {
                    DragState.bankSlot = Integer.parseInt(target.getName());
                    if (!cancelled) {
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot
                            + "|bank|" + DragState.bankSlot + "|" + moveQuantity);
                    }
                }
            } else if (ClientFrame.backpackFrame.isVisible() && (pointerMouse2.x > ClientFrame.backpackFrame.getLocationOnScreen().x) && (pointerMouse2.x
                < (ClientFrame.backpackFrame.getLocationOnScreen().x + ClientFrame.backpackFrame.getWidth())) && (pointerMouse2.y > ClientFrame.backpackFrame.getLocationOnScreen().y)
                && (pointerMouse2.y < (ClientFrame.backpackFrame.getLocationOnScreen().y + ClientFrame.backpackFrame.getHeight()))) {

                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.backpackFrame);
                int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
                Component target;
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.backpackFrame, dragX2, dragY2)) instanceof JLabel) {
                    DragState.backpackSlot = Integer.parseInt(target.getName());
                    if (!cancelled) {
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot
                            + "|backpack|" + DragState.backpackSlot + "|" + moveQuantity);
                        // After a move to the backpack, ClientFrame.messageText is reset to an
                        // empty string.
                        ClientFrame.messageText = "";
                    }
                }
            } else if (ClientFrame.characterFrame.isVisible() && (pointerMouse2.x > ClientFrame.characterFrame.getLocationOnScreen().x) && (pointerMouse2.x
                < (ClientFrame.characterFrame.getLocationOnScreen().x + ClientFrame.characterFrame.getWidth())) && (pointerMouse2.y > ClientFrame.characterFrame.getLocationOnScreen().y)
                && (pointerMouse2.y < (ClientFrame.characterFrame.getLocationOnScreen().y + ClientFrame.characterFrame.getHeight()))) {

                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.characterFrame);
                int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
                Component target;
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, dragX2, dragY2)) instanceof JLabel) {
                    DragState.characterSlot = Integer.parseInt(target.getName());
                    if (!cancelled) {
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot
                            + "|character|" + DragState.characterSlot + "|" + moveQuantity);
                    }
                }
            } else if (ClientFrame.actionsFrame.isVisible() && (pointerMouse2.x > ClientFrame.actionsFrame.getLocationOnScreen().x) && (pointerMouse2.x
                < (ClientFrame.actionsFrame.getLocationOnScreen().x + ClientFrame.actionsFrame.getWidth())) && (pointerMouse2.y > ClientFrame.actionsFrame.getLocationOnScreen().y)
                && (pointerMouse2.y < (ClientFrame.actionsFrame.getLocationOnScreen().y + ClientFrame.actionsFrame.getHeight()))) {

                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.actionsFrame);
                int dragX2 = pointerMouse2.x, dragY2 = pointerMouse2.y;
                Component target;
                // Only an ActionSlot under the pointer registers the item as an action; its name
                // must hold the slot index.
                if ((target = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, dragX2, dragY2)) instanceof ActionSlot) {
                    int actionSlot = Integer.parseInt(target.getName());
                    // The page spinner counts from 1 while the command expects 0-based pages, so
                    // page 1 is sent as 0.
                    int pageNumber = (Integer) ActionsPanel.pageSpinner.getValue();
                    pageNumber--; // Normalize page number
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankRegisterAction|" + DragState.sourceSlot + "|" + pageNumber + "|" + actionSlot);
                }
            } else {
                SwingUtilities.convertPointFromScreen(pointerMouse2, ClientFrame.chatPanel2);
                // Pointer coordinates in chatPanel2 are divided into whole 32-pixel tiles, e.g.
                // (70, 40) becomes "2,1", and getCenteredOffsetString maps that into the
                // coordinates compared with playerX and playerY.
                String[] geometry1 = ClientFrame.getCenteredOffsetString(pointerMouse2.x / 32 + "," + pointerMouse2.y / 32).split(",");
                int goalX1 = Integer.parseInt(geometry1[0]);
                int goalY1 = Integer.parseInt(geometry1[1]);
                // Dropping on the player's own tile moves the item to the backpack with slot -1.
                if ((goalX1 == ClientFrame.playerX.shortValue()) && (goalY1 == ClientFrame.playerY.shortValue())) {
                    // The full-backpack message appears only when there is no free slot and no
                    // inventory item with the same name.
                    if (!ClientFrame.hasFreeInventorySlot() && !ClientFrame.hasInventoryItem(DragState.itemName)) {
                        ClientFrame.showMessage("server", ClientFrame.localize("myclient_backpackfull_text"));
                    } else if (!cancelled) {
                        ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot + "|backpack|-1|" + moveQuantity);
                    }
                } else {
                    // A tile within one step on both axes, one of the eight neighbours since the
                    // player's own tile is handled above, gets a ground drop; with the player at
                    // (10, 10), (11, 9) drops while (12, 10) sends nothing.
                    if (((goalX1 - 1 == ClientFrame.playerX.shortValue()) || (goalX1 == ClientFrame.playerX.shortValue()) || (goalX1 + 1 == ClientFrame.playerX.shortValue()))
                        && ((goalY1 - 1 == ClientFrame.playerY.shortValue()) || (goalY1 == ClientFrame.playerY.shortValue()) || (goalY1 + 1 == ClientFrame.playerY.shortValue()))) {
                        if (!cancelled) {
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@accountBankMoveOrDropItem|" + DragState.sourceSlot + "|ground|" + goalX1 + "," + goalY1 + "|" + moveQuantity);
                        }
                    }
                }
            }
            // All slot fields return to -1 and dragging is cleared so the next press starts from a
            // clean DragState.
            DragState.dragging = false;
            DragState.sourceSlot = -1;
            DragState.accountSlot = -1;
            DragState.backpackSlot = -1;
            DragState.bankSlot = -1;
            DragState.characterSlot = -1;
            // Removing the icon does not repaint its area by itself, so a repaint task is queued
            // on the event thread.
            ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
            SwingUtilities.invokeLater(new MainRepaintTask(this));
        }
    }
}
