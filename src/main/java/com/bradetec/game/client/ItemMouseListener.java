/*
 * Handles mouse actions on one corpse slot label. Entering with Ctrl held shows the slot's
 * tooltip, and leaving hides the dialogs. On release, the slot is found again from the pointer
 * position. A Ctrl-release prints an identify message built from the panel's labels, and a
 * right-click next to the corpse queues a loot command.
 */
package com.bradetec.game.client;

import java.awt.Component;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import com.bradetec.game.ui.CorpseFrame;

final class ItemMouseListener extends MouseAdapter
{
	private final CorpseFrame panel;

	private final int slotIndex;
	/**
	 * These are the two coordinates from the corpse id, parsed only on right-click to test
	 * adjacency.
	 */
	private final String[] args;
	/**
	 * This is the full corpse id sent in the loot command.
	 */
	private final String corpseKey;
	
    ItemMouseListener(CorpseWindowLoader http, CorpseFrame panel, int slotIndex, String[] args, String corpseKey)
    {
        this.panel = panel;
        this.slotIndex = slotIndex;
        this.args = args;
        this.corpseKey = corpseKey;
    }

    @Override
    public final void mouseEntered(MouseEvent evt)
    {
    	ClientFrame.updateCursor(evt);
    	if(!panel.nameLabels[slotIndex].getText().equals("") && ClientFrame.isCtrlDown(evt))
    	{	
            panel.showItemTooltip(slotIndex);
    	}
    }
    
    @Override
    public final void mouseExited(MouseEvent evt)
    {
        ClientFrame.updateCursor(evt);
        ClientFrame.hideDialogs();
    }

    @Override
    public final void mousePressed(MouseEvent evt)
    {
    }

    @Override
    public final void mouseReleased(MouseEvent evt)
    {
        // slot stays -1 unless the pointer is over a JLabel, and -1 turns off both actions.
        int slot = -1;

        // Uses the current pointer position rather than the event's, converted into panel
        // coordinates.
        Point point    = MouseInfo.getPointerInfo().getLocation();

        /* converting the points location to local coordinates (according to the panel) */
        SwingUtilities.convertPointFromScreen(point, panel);

        int absMouseX = point.x;
        int absMouseY = point.y;

        /* find out which component we are hovering */
        Component hoverComponent = SwingUtilities.getDeepestComponentAt(panel, absMouseX, absMouseY);

        if (hoverComponent instanceof JLabel) {
            // Slot labels carry their index as the component name, so a JLabel whose name is not
            // an integer makes parseInt throw.
            slot = Integer.parseInt(hoverComponent.getName());
    	}

        if(ClientFrame.isCtrlDown(evt))
        {
    		if(slot != -1)
    		{
            	String msg = ClientFrame.localize("myclient_identify_text")+" ";
            	
            	String itemcount  = "";
            	String stackcount = "";
            	String itemType   = "";
            	String itemRarity = "";
            	
                // Items show their quantity. Weapons and armor show a "+" enhancement prefix
                // unless it is 0, and a stack count unless it is 1.
                if (panel.kindLabels[slot].getText().equals("I"))
                {
                	long quantity  = Long.parseLong(panel.quantityLabels[slot].getText());
                	itemcount  = itemcount+"("+ClientFrame.countFormat.format(quantity)+") ";
                }
                else if ((panel.kindLabels[slot].getText()).equals("W") || (panel.kindLabels[slot].getText()).equals("A"))
                {
                	if(!panel.enhanceLabels[slot].getText().equals("0"))
                		itemType = "+"+panel.enhanceLabels[slot].getText()+" ";
                	if (!panel.stackLabels[slot].getText().equals("1"))
                		stackcount = " "+panel.stackLabels[slot].getText()+"*";
                }
            	
                // Rarity 1 to 5 selects a localized name, and the stack count appears only inside
                // these brackets, so any other rarity shows neither. For example, enhancement 3,
                // stack 2 and rarity 2 give the identify text, then "+3 (" plus the rare name plus
                // " 2*) 'Name'.".
                if (panel.rarityLabels[slot].getText().equals("1"))
                	itemRarity = "("+ClientFrame.localize("rarity_uncommon")+stackcount+") ";
                else if (panel.rarityLabels[slot].getText().equals("2"))
                	itemRarity = "("+ClientFrame.localize("rarity_rare")+stackcount+") ";
                else if (panel.rarityLabels[slot].getText().equals("3"))
                	itemRarity = "("+ClientFrame.localize("rarity_uber")+stackcount+") ";
                else if (panel.rarityLabels[slot].getText().equals("4"))
                	itemRarity = "("+ClientFrame.localize("rarity_legendary")+stackcount+") ";
                else if (panel.rarityLabels[slot].getText().equals("5"))
                 	itemRarity = "("+ClientFrame.localize("rarity_event")+stackcount+") ";
                
                msg = msg + itemcount + itemType + itemRarity;

                ClientFrame.showMessage("server", msg+"'"+panel.nameLabels[slot].getText()+"'.");
    	    }
        }
        else if(evt.getButton()==MouseEvent.BUTTON3)
        {
    		// it is a right click
    		if(slot != -1)
    		{
    			// Loots only when ClientFrame.isAdjacentToPlayer accepts the corpse coordinates.
    			// The command carries the corpse id, title, visible count and slot, the same
    			// values that name the window.
    			if(ClientFrame.isAdjacentToPlayer(Integer.parseInt(args[0]), Integer.parseInt(args[1])))
    			{
        			ClientFrame.commandQueue.add(ClientFrame.playerName + "@lootItem|" + corpseKey + "|" + panel.title + "|" + panel.visibleCount + "|" + slot);
    			}
    		}
        }
    }
}
