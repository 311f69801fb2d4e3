/*
 * Handles presses and releases on one backpack slot, turning item drags into text commands on
 * ClientFrame.commandQueue. A left press without Ctrl stores the item under the pointer in the
 * shared DragState; a double click sends a command at once, while a single press puts a floating
 * icon on the drag layer. A Ctrl release prints the slot's identify text and cancels any drag; any
 * other release during a drag picks the first frame under the pointer, or else the map tile, sends
 * the matching command and clears DragState and the icon.
 */
package com.bradetec.game.ui;

import java.awt.Component;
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

/**
 * Ranura de inventario: mouse.
 */
final class SlotMouseListener
  extends MouseAdapter
{
  /**
   * Slot index of this listener; only the Ctrl-release identify text reads it, while press and
   * drop resolve slots from the name of the label under the pointer.
   */
  private final int slot;
  private BackpackPanel panel;

  SlotMouseListener(BackpackPanel panel, int slot)
  {
    this.panel = panel;
    this.slot = slot;
  }

  /** Evento mouse - entra cursor. */
  public final void mouseEntered(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
    // Entering shows the tooltip only if Ctrl is already held and the slot has an item name.
    if(!BackpackPanel.itemNames[slot].getText().equals("") && ClientFrame.isCtrlDown(e))
      BackpackPanel.updateTooltip(slot);
  }

  /** Evento mouse - sale cursor. */
  public final void mouseExited(MouseEvent e)
  {
    ClientFrame.updateCursor(e);
    ClientFrame.hideDialogs();
  }

  /** Evento mouse presionado. */
  public final void mousePressed(MouseEvent e)
  {
    // Only the left button acts; other buttons leave DragState untouched.
    if(e.getButton() == e.BUTTON1)
    {
      // Every left press, even with Ctrl, raises the backpack frame to the front of the palette
      // layer.
      ClientFrame.layeredPane.setLayer(ClientFrame.backpackFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
      if(!ClientFrame.isCtrlDown(e))
      {
        // The pointer is read in screen terms and converted into backpack frame terms, so the hit
        // test finds the slot label whichever component received the event.
        Point location = MouseInfo.getPointerInfo().getLocation();
        SwingUtilities.convertPointFromScreen(location, ClientFrame.backpackFrame);
        int x = location.x;
        int y = location.y;
        Component component = SwingUtilities.getDeepestComponentAt(ClientFrame.backpackFrame, x, y);
        // Slot labels carry their index as their name; an empty type label marks an empty slot,
        // and pressing one starts nothing. A JLabel whose name is not a number throws
        // NumberFormatException here.
        if((component instanceof JLabel) && !BackpackPanel.typeLabels[Integer.parseInt(component.getName())].getText().equals(""))
        {
          DragState.sourceSlot = Integer.parseInt(component.getName());
          DragState.iconName = BackpackPanel.icons[DragState.sourceSlot].getDescription();
          // The start point is the press in the frame's parent terms; a press at (40,70) in a
          // frame at (300,100) gives (340,170).
          DragState.startX = (x + ClientFrame.backpackFrame.getX());
          DragState.startY = (y + ClientFrame.backpackFrame.getY());
          // The sellPrices text becomes the drag quantity, the default amount sent on drop; it
          // must parse as a long.
          DragState.quantity = Long.parseLong(BackpackPanel.sellPrices[DragState.sourceSlot].getText());
          DragState.itemName = BackpackPanel.itemNames[DragState.sourceSlot].getText();
          // Clearing dragging means the release of this second click runs no drop logic, since the
          // first click's release already ended its drag.
          if(e.getClickCount() >= 2)
          {
            DragState.dragging = false;
            if(BackpackPanel.typeLabels[DragState.sourceSlot].getText().equals("W"))
              ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|character|-1" + "|" + DragState.quantity);
            else if(BackpackPanel.typeLabels[DragState.sourceSlot].getText().equals("A"))
              ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|character|-1" + "|" + DragState.quantity);
            else if(BackpackPanel.typeLabels[DragState.sourceSlot].getText().equals("I"))
            {
              ClientFrame.commandQueue.add(ClientFrame.playerName + "@useBackpackItem|" + DragState.sourceSlot);
              ClientFrame.messageText = "useBackpackItem|" + DragState.sourceSlot;
            }
          }
          else if(!ClientFrame.isCtrlDown(e))
          {
            // A single press starts a drag: the item icon goes into a new 32x32 label on the drag
            // layer, offset by 16 so it is centred on the start point, and statusLabel now refers
            // to it for SlotDragListener and the release.
            DragState.dragging = true;
            ClientFrame.statusLabel = (new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(DragState.iconName).getImage())));
            ClientFrame.statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);
            ClientFrame.layeredPane.add(ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER);
          }
        }
      }
    }
  }

  /** Evento mouse liberado. */
  public final void mouseReleased(MouseEvent e)
  {
    // The release point is read in screen terms before the modal split dialog can open, so the
    // drop goes where the button was released.
    Point point3 = MouseInfo.getPointerInfo().getLocation();
    // A Ctrl-release prints an identify message instead of dropping, and ends a drag in progress.
    if(ClientFrame.isCtrlDown(e))
    {
      if(DragState.dragging)
      {
        DragState.dragging = false;
        DragState.sourceSlot = -1;
        ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
        SwingUtilities.invokeLater(new RepaintRunnable(this));
      }
      // Pieces join as identify text, price, enhancement, rarity and quoted name; a W item at
      // level 3, quantity 2 and rarity code 2 gives the identify text, then "+3 ", then the rare
      // text with " 2*" in parentheses, then the name.
      String message = ClientFrame.localize("myclient_identify_text") + " ";
      String itemPriceString = "";
      String enhancedString = "";
      String quantityString = "";
      String rarityString = "";
      // Price is shown only for type I, enhancement and quantity only for W and A. Type, price,
      // enhancement, quantity, rarity and name are all read from this listener's slot.
      if(BackpackPanel.typeLabels[slot].getText().equals("I"))
      {
        // The price label is parsed as a long and formatted with ClientFrame.countFormat;
        // non-numeric text throws NumberFormatException.
        long itemPriceLong = Long.parseLong(BackpackPanel.sellPrices[slot].getText());
        itemPriceString += "(" + ClientFrame.countFormat.format(itemPriceLong) + ") ";
      }
      else if(BackpackPanel.typeLabels[slot].getText().equals("W") || BackpackPanel.typeLabels[slot].getText().equals("A"))
      {
        if(!BackpackPanel.enhanceLevels[slot].getText().equals("0"))
          enhancedString = "+" + BackpackPanel.enhanceLevels[slot].getText() + " ";
        if(!BackpackPanel.quantities[slot].getText().equals("1"))
          quantityString = " " + BackpackPanel.quantities[slot].getText() + "*";
      }
      // quantityString is only placed inside rarityString, so the quantity is not shown when the
      // rarity code is outside 1 to 5.
      if(BackpackPanel.rarityCodes[slot].getText().equals("1"))
        rarityString = "(" + ClientFrame.localize("rarity_uncommon") + quantityString + ") ";
      else if(BackpackPanel.rarityCodes[slot].getText().equals("2"))
        rarityString = "(" + ClientFrame.localize("rarity_rare") + quantityString + ") ";
      else if(BackpackPanel.rarityCodes[slot].getText().equals("3"))
        rarityString = "(" + ClientFrame.localize("rarity_uber") + quantityString + ") ";
      else if(BackpackPanel.rarityCodes[slot].getText().equals("4"))
        rarityString = "(" + ClientFrame.localize("rarity_legendary") + quantityString + ") ";
      else if(BackpackPanel.rarityCodes[slot].getText().equals("5"))
        rarityString = "(" + ClientFrame.localize("rarity_event") + quantityString + ") ";
      message += itemPriceString + enhancedString + rarityString;
      ClientFrame.showMessage("server", message + "'" + BackpackPanel.itemNames[slot].getText() + "'.");
    }
    else if(DragState.dragging)
    {
      // splitMode 1 marks a cancelled split; every target but the actions frame then sends
      // nothing.
      int splitMode = 0;
      // price is the amount sent with the drop, the full dragged quantity unless Shift opens the
      // split dialog.
      Long price = DragState.quantity;
      Long min = Long.valueOf(0L);
      Long max = price;
      Long step = Long.valueOf(1L);
      if(ClientFrame.isShiftDown(e))
      {
        // The spinner runs from 0 to the dragged quantity in steps of 1 and starts at the full
        // amount; quantity 50 offers 0 to 50 set to 50.
        SpinnerNumberModel model = new SpinnerNumberModel(price, min, max, step);
        final JSpinner spinner = new JSpinner(model);
        spinner.setFont(ClientFrame.gameFont.deriveFont(0, 14.0F));
        final JTextField field = ((javax.swing.JSpinner.DefaultEditor)spinner.getEditor()).getTextField();
        JPanel panel = new JPanel();
        panel.add(spinner);
        // These listeners focus the spinner's text field once the dialog shows and select its
        // text, so typing replaces the default.
        field.addAncestorListener(new FieldFocusAncestorListener(this, field));
        field.addFocusListener(new SelectAllFocusListener2(this, field));
        int option = JOptionPane.showOptionDialog(null, panel, ClientFrame.localize("myclient_split_items"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, new ImageIcon((BufferedImage)ImageLoader.getInstance().load(DragState.iconName).getImage()), null, Integer.valueOf(0));
        // With OK_CANCEL_OPTION and no custom options, 0 is OK and 2 is Cancel: Cancel sets
        // splitMode and price 0, OK takes the spinner value, and closing the dialog (-1) keeps the
        // full quantity with splitMode 0.
        if(option == 2)
        {
          splitMode = 1;
          price = Long.valueOf(0L);
        }
        else if(option == 0)
          price = (Long)spinner.getValue();
      }
      // Targets are tried in order backpack, account bank, bank, character, actions; the first
      // visible frame whose screen bounds strictly contain the release point wins, so a point on a
      // frame's edge falls through.
      if((ClientFrame.backpackFrame.isVisible()) && (point3.x > ClientFrame.backpackFrame.getLocationOnScreen().x) && (point3.x < ClientFrame.backpackFrame.getLocationOnScreen().x + ClientFrame.backpackFrame.getWidth()) && (point3.y > ClientFrame.backpackFrame.getLocationOnScreen().y) && (point3.y < ClientFrame.backpackFrame.getLocationOnScreen().y + ClientFrame.backpackFrame.getHeight()))
      {
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.backpackFrame);
        int x3 = point3.x;
        int y3 = point3.y;
        Component component3 = SwingUtilities.getDeepestComponentAt(ClientFrame.backpackFrame, x3, y3);
        if((component3 instanceof JLabel))
        {
          DragState.targetBackpackSlot = Integer.parseInt(component3.getName());
          // Dropping onto the source slot sends nothing; messageText is cleared only when a move
          // is sent.
          if((DragState.sourceSlot != DragState.targetBackpackSlot) && (splitMode == 0))
          {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|backpack|" + DragState.targetBackpackSlot + "|" + price);
            ClientFrame.messageText = "";
          }
        }
      }
      else if((ClientFrame.accountBankFrame.isVisible()) && (point3.x > ClientFrame.accountBankFrame.getLocationOnScreen().x) && (point3.x < ClientFrame.accountBankFrame.getLocationOnScreen().x + ClientFrame.accountBankFrame.getWidth()) && (point3.y > ClientFrame.accountBankFrame.getLocationOnScreen().y) && (point3.y < ClientFrame.accountBankFrame.getLocationOnScreen().y + ClientFrame.accountBankFrame.getHeight()))
      {
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.accountBankFrame);
        int x3 = point3.x;
        int y3 = point3.y;
        Component component3 = SwingUtilities.getDeepestComponentAt(ClientFrame.accountBankFrame, x3, y3);
        if((component3 instanceof JLabel))
        {
          // Bank targets send the same move command, naming the container and its slot from the
          // label's name.
          DragState.targetAccountBankSlot = Integer.parseInt(component3.getName());
          if(splitMode == 0)
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|accountBank|" + DragState.targetAccountBankSlot + "|" + price);
        }
      }
      else if((ClientFrame.bankFrame.isVisible()) && (point3.x > ClientFrame.bankFrame.getLocationOnScreen().x) && (point3.x < ClientFrame.bankFrame.getLocationOnScreen().x + ClientFrame.bankFrame.getWidth()) && (point3.y > ClientFrame.bankFrame.getLocationOnScreen().y) && (point3.y < ClientFrame.bankFrame.getLocationOnScreen().y + ClientFrame.bankFrame.getHeight()))
      {
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.bankFrame);
        int x3 = point3.x;
        int y3 = point3.y;
        Component component3 = SwingUtilities.getDeepestComponentAt(ClientFrame.bankFrame, x3, y3);
        if((component3 instanceof JLabel))
        {
          DragState.targetBankSlot = Integer.parseInt(component3.getName());
          if(splitMode == 0)
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|bank|" + DragState.targetBankSlot + "|" + price);
        }
      }
      else if((ClientFrame.characterFrame.isVisible()) && (point3.x > ClientFrame.characterFrame.getLocationOnScreen().x) && (point3.x < ClientFrame.characterFrame.getLocationOnScreen().x + ClientFrame.characterFrame.getWidth()) && (point3.y > ClientFrame.characterFrame.getLocationOnScreen().y) && (point3.y < ClientFrame.characterFrame.getLocationOnScreen().y + ClientFrame.characterFrame.getHeight()))
      {
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.characterFrame);
        int x3 = point3.x;
        int y3 = point3.y;
        Component component3 = SwingUtilities.getDeepestComponentAt(ClientFrame.characterFrame, x3, y3);
        if((component3 instanceof JLabel))
        {
          DragState.targetCharacterSlot = Integer.parseInt(component3.getName());
          if(splitMode == 0)
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|character|" + DragState.targetCharacterSlot + "|" + price);
        }
      }
      else if((ClientFrame.actionsFrame.isVisible()) && (point3.x > ClientFrame.actionsFrame.getLocationOnScreen().x) && (point3.x < ClientFrame.actionsFrame.getLocationOnScreen().x + ClientFrame.actionsFrame.getWidth()) && (point3.y > ClientFrame.actionsFrame.getLocationOnScreen().y) && (point3.y < ClientFrame.actionsFrame.getLocationOnScreen().y + ClientFrame.actionsFrame.getHeight()))
      {
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.actionsFrame);
        int x3 = point3.x;
        int y3 = point3.y;
        Component component3 = SwingUtilities.getDeepestComponentAt(ClientFrame.actionsFrame, x3, y3);
        // Only ActionSlot components accept a drop; the source slot is registered on the shown
        // page minus one, so page 3 sends 2. splitMode is not checked here, so a cancelled split
        // still registers.
        if((component3 instanceof ActionSlot))
        {
          int register = Integer.parseInt(component3.getName());
          int page = ((Integer)ActionsPanel.pageSpinner.getValue()).intValue() - 1;
          ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackRegisterAction|" + DragState.sourceSlot + "|" + page + "|" + register);
        }
      }
      else
      {
        // Anywhere else counts as the map: the point in chatPanel2 terms divided by 32 gives a
        // tile, so (100,70) gives 3,2; the "x,y" result of getCenteredOffsetString is then
        // compared with the player's position.
        SwingUtilities.convertPointFromScreen(point3, ClientFrame.chatPanel2);
        int x = point3.x / 32;
        int y = point3.y / 32;
        String string = ClientFrame.getCenteredOffsetString(x + "," + y);
        String[] position = string.split(",");
        x = Integer.parseInt(position[0]);
        y = Integer.parseInt(position[1]);
        // The player's own tile sends a move to backpack slot -1, any of the eight neighbouring
        // tiles sends a ground drop with that tile, and farther tiles send nothing.
        if((x == ClientFrame.playerX.shortValue()) && (y == ClientFrame.playerY.shortValue()))
        {
          if(splitMode == 0)
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|backpack|-1" + "|" + price);
        }
        else if(((x - 1 == ClientFrame.playerX.shortValue()) || (x == ClientFrame.playerX.shortValue()) || (x + 1 == ClientFrame.playerX.shortValue())) && ((y - 1 == ClientFrame.playerY.shortValue()) || (y == ClientFrame.playerY.shortValue()) || (y + 1 == ClientFrame.playerY.shortValue())))
        {
          if(splitMode == 0)
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|" + DragState.sourceSlot + "|ground|" + x + "," + y + "|" + price);
        }
      }
      // Every drag release resets the DragState slots to -1 and removes the floating icon, so the
      // next press starts clean.
      DragState.dragging = false;
      DragState.sourceSlot = -1;
      DragState.targetBackpackSlot = -1;
      DragState.targetAccountBankSlot = -1;
      DragState.targetBankSlot = -1;
      DragState.targetCharacterSlot = -1;
      ClientFrame.layeredPane.remove(ClientFrame.statusLabel);
      SwingUtilities.invokeLater(new RepaintRunnable(this));
    }
  }
}
