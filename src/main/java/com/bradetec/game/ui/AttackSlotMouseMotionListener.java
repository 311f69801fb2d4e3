package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;

/**
 * AttackSlotMouseMotionListener.java - Hover tooltip for attack spell slots.
 */
final class AttackSlotMouseMotionListener extends MouseAdapter
{
    /**
     * This is an absolute spell index across all pages, not a position on the current page.
     */
    private final int slotIndex;

    AttackSlotMouseMotionListener( int slot )
    {
        this.slotIndex = slot;
    }

    public final void mouseMoved( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
        // Moving with Ctrl held over a filled slot shows the tooltip. Moving without it hides any
        // open dialog.
        if ( !ClientFrame.isCtrlDown( mouseevent ) )
            ClientFrame.hideDialogs();
        else if ( slotIndex < SpellsFrame.attackTotal && !SpellsFrame.attackNames[ slotIndex ].getText().equals("") )
            SpellsFrame.showSpellTooltip( "A", slotIndex );
    }

    public final void mouseDragged( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
    }
}
