/*
 * Hovering with Ctrl held shows the buff spell tooltip, and without Ctrl dialogs are hidden. While
 * DragState.dragging is set, drag events reposition the floating icon.
 */
package com.bradetec.game.ui;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

/**
 * SpellHoverDragListenerB.java - Hover tooltip + drag for buff spells.
 */
final class SpellHoverDragListenerB extends MouseAdapter
{
    SpellHoverDragListenerB( SpellsFrame spellsFrame ) {}

    public final void mouseMoved( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
        int index = Integer.parseInt( SpellsFrame.buffIconLabel.getName() );
        // The index comes from the buff icon label's name, and Ctrl decides between showing the
        // tooltip and hiding dialogs.
        if ( ClientFrame.isCtrlDown( mouseevent ) )
SpellsFrame.showSpellTooltip( "B", index );
        else if ( !ClientFrame.isCtrlDown( mouseevent ) )
ClientFrame.hideDialogs();
    }

    public final void mouseDragged( MouseEvent mouseevent )
    {
        ClientFrame.updateCursor( mouseevent );
        if ( DragState.dragging )
        {
            Point point = mouseevent.getPoint();
            // The drag point is the press start plus the event point, e.g. start (520,140) and
            // point (4,6) give (524,146), and the icon's bottom-right corner is placed there.
            DragState.dragX = DragState.startX + point.x;
            DragState.dragY = DragState.startY + point.y;
            ClientFrame.statusLabel.setBounds( DragState.dragX - 32, DragState.dragY - 32, 32, 32 );
        }
    }
}
