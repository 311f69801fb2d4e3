/*
 * While the pointer moves over a corpse slot, shows that slot's tooltip if Ctrl is held and the
 * slot has an item name. Whenever Ctrl is up, it hides the client dialogs.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.ui.CorpseFrame;

final class ItemMotionListener extends MouseAdapter
{
	private final CorpseFrame panel;

	private final int slotIndex;
	
    ItemMotionListener(CorpseWindowLoader http, CorpseFrame panel, int slotIndex)
    {
        this.panel = panel;
        this.slotIndex = slotIndex;
    }
    
    @Override
    public final void mouseMoved(MouseEvent evt)
    {
    	ClientFrame.updateCursor(evt);

    	if(!panel.nameLabels[slotIndex].getText().equals("") && ClientFrame.isCtrlDown(evt))
    	{
            panel.showItemTooltip(slotIndex);
    	}
    	else
        	if(!ClientFrame.isCtrlDown(evt))
        		ClientFrame.hideDialogs();
    }
}
