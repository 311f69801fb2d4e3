package com.bradetec.game.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

/**
 * BuffSlotMouseListener.java - Click handler for buff spell slots.
 *
 * Hovering a filled slot with the modifier held shows the spell tooltip.
 * A single click selects the buff, highlights its slot on the current page
 * and fills the detail panel from the locally held spell data.
 */
final class BuffSlotMouseListener extends MouseAdapter
{
    /**
     * This is an absolute spell index across all pages, not a position on the current page.
     */
    private final int slotIndex;

    BuffSlotMouseListener( int slot )
    {
        this.slotIndex = slot;
    }

    public final void mouseEntered( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        // The tooltip appears only for a filled slot, and only while Ctrl is held.
        if ( slotIndex < SpellsFrame.buffCount && !SpellsFrame.buffNames[ slotIndex ].getText().equals("") )
        {
            if ( ClientFrame.isCtrlDown( e ) )
                SpellsFrame.showSpellTooltip( "B", slotIndex );
        }
    }

    public final void mouseExited( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        ClientFrame.hideDialogs();
    }

    public final void mousePressed( MouseEvent mouseevent )
    {
        if ( mouseevent.getButton() != MouseEvent.BUTTON1 )
            return;
        ClientFrame.layeredPane.setLayer( ClientFrame.spellsFrame, JLayeredPane.PALETTE_LAYER, 0 );
        if ( ClientFrame.isCtrlDown( mouseevent ) )
            return;
        // Slots at or beyond the known buff count, or showing an empty name, are ignored.
        if ( ( slotIndex >= SpellsFrame.buffCount ) || ( SpellsFrame.buffNames[ slotIndex ].getText().equals("") ) )
            return;
        // A press on a slot never starts a drag; the buff is dragged from the detail icon.
        DragState.dragging = false;
        if ( mouseevent.getClickCount() == 1 )
        {
            SpellsFrame.selectedBuff = slotIndex;
            // refreshSlots highlights the selected buff on the buff tab and fills the detail panel.
            SpellsFrame.refreshSlots();
            // Hiding and reshowing the frame forces the rebuilt detail panel to be redrawn.
            ClientFrame.spellsFrame.setVisible( false );
            ClientFrame.spellsFrame.setVisible( true );
        }
    }
}
