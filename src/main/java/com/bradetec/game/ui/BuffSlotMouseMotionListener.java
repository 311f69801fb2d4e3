package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;

/**
 * BuffSlotMouseMotionListener.java - Hover tooltip for buff spell slots.
 */
final class BuffSlotMouseMotionListener extends MouseAdapter
{
    /**
     * This is an absolute spell index across all pages, not a position on the current page.
     */
    private final int slotIndex;

    BuffSlotMouseMotionListener( int slot )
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
        else if ( slotIndex < SpellsFrame.buffCount && !SpellsFrame.buffNames[ slotIndex ].getText().equals("") )
            SpellsFrame.showSpellTooltip( "B", slotIndex );
    }

    public final void mouseDragged( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
    }
}
