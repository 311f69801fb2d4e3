package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * SlotHoverListener class describes the actions to take whenever the cursor is
 * moved over the equipment slots in the rivals frame in the graphical
 * user interface.
 * @note \cond
 */
final class SlotHoverListener extends MouseAdapter
{
	/**
	 * This is the frame whose parallel slot arrays and tooltip label this listener reads and
	 * writes.
	 */
	private RivalsFrame rivalsFrame;
	/**
	 * The slot index, from 0 to 13, used for every parallel array in the frame.
	 */
	private final int slotIndex;
	
	SlotHoverListener(RivalsFrame parent, int inventorySlotNumber)
	{
		rivalsFrame = parent;
		slotIndex = inventorySlotNumber;
	}
	
	/**
	 * Actions to take when cursor moves over the slot.
	 * @param event - the event parameter contains information based on the mouse
	 * movement for the event.
	 */
    @Override
    public final void mouseEntered(MouseEvent event)
    {
    	// Update the cursor
    	ClientFrame.updateCursor(event);
    	
    	// UPDATE THE TOOLTIP
    	if(!(rivalsFrame.slotItemLabels[slotIndex].getText().equals("")))
    	{
    		// LOCAL VARIABLES
        	String bonusString = "";
        	String itemBonusAmount = "";
        	String itemMultiplier = "";
        	String theRarity = "";
        	
        	// GET THE ITEM BONUS (IF ANY)
    		if(!(rivalsFrame.slotTypeLabels[slotIndex].getText().equals("I")))
    		{
    			// Bonus and multiplier text is only built for slot type "W" or "A". Any other type
    			// shows just rarity and name.
    			if((rivalsFrame.slotTypeLabels[slotIndex].getText().equals("W")) ||
    					(rivalsFrame.slotTypeLabels[slotIndex].getText().equals("A")))
        		{
        			// A bonus of "0" is left out. A bonus of "5" adds "+5 " before the rest.
        			if(!(rivalsFrame.slotBonusLabels[slotIndex].getText().equals("0")))
        			{
        				bonusString = "+" + rivalsFrame.slotBonusLabels[slotIndex].getText() + " ";
        			}
        			// A multiplier of "1" is left out. A multiplier of "2" becomes " 2*", and it
        			// only appears inside the rarity parentheses.
        			if(!(rivalsFrame.slotMultiplierLabels[slotIndex].getText().equals("1")))
        			{
        				itemMultiplier = " " + rivalsFrame.slotMultiplierLabels[slotIndex].getText() + "*";
        			}
        		}
    		}
    		
    		// GET THE ITEM RARITY
    		if(rivalsFrame.slotRarityLabels[slotIndex].getText().equals("1"))
    		{
    			// With bonus 5, rarity 2 and multiplier 2, the result is "+5 (" + rare text + "
    			// 2*) " + item name. If the rarity is not 1 to 5, the parentheses and multiplier
    			// are dropped.
    			theRarity = "(" + ClientFrame.localize("rarity_uncommon") + itemMultiplier + ") ";
    		}
    		else if(rivalsFrame.slotRarityLabels[slotIndex].getText().equals("2"))
    		{
    			theRarity = "(" + ClientFrame.localize("rarity_rare") + itemMultiplier + ") ";
    		}
    		else if(rivalsFrame.slotRarityLabels[slotIndex].getText().equals("3"))
    		{
    			theRarity = "(" + ClientFrame.localize("rarity_uber") + itemMultiplier + ") ";
    		}
    		else if(rivalsFrame.slotRarityLabels[slotIndex].getText().equals("4"))
    		{
    			theRarity = "(" + ClientFrame.localize("rarity_legendary") + itemMultiplier + ") ";
    		}
    		else if(rivalsFrame.slotRarityLabels[slotIndex].getText().equals("5"))
    		{
    			theRarity = "(" + ClientFrame.localize("rarity_event") + itemMultiplier + ") ";
    		}
    		
    		// ADD TO TOOLTIP
    		final String toolTip = bonusString +
    			itemBonusAmount + theRarity + rivalsFrame.slotItemLabels[slotIndex].getText();
    		// This only runs for slots with a non-empty item name. Hovering an empty slot leaves
    		// the tooltip as mouseExited left it, which is blank.
    		rivalsFrame.tooltipLabel.setText(toolTip);
    	}
    }

    /**
     * Actions to take when cursor exits the slot.
     * @param event - the event parameter contains information based on the mouse
	 * movement for the event.
     */
    @Override
    public final void mouseExited(MouseEvent event)
    {
    	// Update the cursor
    	ClientFrame.updateCursor(event);
    	
    	// CLEAR THE TOOLTIP LABEL
    	rivalsFrame.tooltipLabel.setText("");
    }
    
    /**
     * Actions to take when a mouse pressed action occurs.
     * @param event - the event parameter contains information based on the mouse
	 * movement for the event.
     */
    @Override
    public final void mousePressed(MouseEvent event)
    {
    	
    }
    
    /**
     * Actions to take when a mouse released action occurs.
     * @param event - the event parameter contains information based on the mouse
	 * movement for the event.
     */
    @Override
    public final void mouseReleased(MouseEvent event)
    {
    	
    }
}
/**
* @note \endcond
*/
