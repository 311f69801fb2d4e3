/*
 * Shows the attack spell tooltip on hover while Ctrl is held and hides dialogs otherwise. While
 * DragState.dragging is set, mouse drags move the floating icon.
 */
package com.bradetec.game.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

/**
 * SpellHoverDragListenerA.java - Hover tooltip + drag for attack spells.
 */
final class SpellHoverDragListenerA extends MouseAdapter
{
    SpellHoverDragListenerA( SpellsFrame spellsFrame ) {}

    public final void mouseMoved( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
        int index = Integer.parseInt( SpellsFrame.attackIconLabel.getName() );
        // Ctrl held shows the tooltip; without it, any open dialogs are hidden.
        if ( ClientFrame.isCtrlDown( mouseevent ) )
SpellsFrame.showSpellTooltip( "A", index );
        else if ( !ClientFrame.isCtrlDown( mouseevent ) )
ClientFrame.hideDialogs();
    }

    public final void mouseDragged( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
        if ( DragState.dragging )
        {
            Point point = mouseevent.getPoint();
            // The event point, relative to the listened component, is added to the press start:
            // start (400,250) and point (10,5) give (410,255) and bounds (378,223,32,32).
            DragState.dragX = DragState.startX + point.x;
            DragState.dragY = DragState.startY + point.y;
            ClientFrame.statusLabel.setBounds( DragState.dragX - 32, DragState.dragY - 32, 32, 32 );
        }
    }
}
