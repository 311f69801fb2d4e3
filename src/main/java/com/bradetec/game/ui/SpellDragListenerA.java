/*
 * The drag state is shared through the static DragState fields and ClientFrame.statusLabel:
 * mousePressed fills them and adds the floating icon, mouseDragged in SpellHoverDragListenerA
 * moves that icon while DragState.dragging is true, and mouseReleased sends the command and
 * removes the icon. The spell being dragged is the one whose index is stored as the name of
 * SpellsFrame.attackIconLabel. A press has to come first, because release does anything only while
 * DragState.dragging is set.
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
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ActionSlot;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;

/**
 * SpellDragListenerA.java - Drag-and-drop for the Attack tab spell icon.
 *
 * On press, a floating label with the spell image is added to the drag layer.
 * On release over an ActionSlot while the Attack tab is selected, sends a
 * spellsRegisterAction command with the source type, the spell ID, the
 * action page and the slot index.
 */
final class SpellDragListenerA extends MouseAdapter
{
    SpellDragListenerA( SpellsFrame spellsFrame ) {}

    /**
     * Shows the tooltip for the spell whose index the icon label carries as its name; that name
     * must parse as an int.
     */
    public final void mouseEntered( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        int index = Integer.parseInt( SpellsFrame.attackIconLabel.getName() );
        SpellsFrame.showSpellTooltip( "A", index );
    }

    public final void mouseExited( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        ClientFrame.hideDialogs();
    }

    public final void mousePressed( final MouseEvent mouseevent )
    {
        int i = Integer.parseInt( SpellsFrame.attackIconLabel.getName() );
        // Only the left button does anything; other buttons return before the frame is raised.
        if ( mouseevent.getButton() != MouseEvent.BUTTON1 )
return;
        // Position 0 puts the spells frame in front within the palette layer; a Ctrl press stops
        // right after this raise.
        ClientFrame.layeredPane.setLayer( ClientFrame.spellsFrame, JLayeredPane.PALETTE_LAYER, 0 );
        if ( ClientFrame.isCtrlDown( mouseevent ) )
return;
        // The live pointer position is read in screen coordinates and converted in place to
        // spells-frame coordinates.
        Point point = MouseInfo.getPointerInfo().getLocation();
        SwingUtilities.convertPointFromScreen( point, ClientFrame.spellsFrame );
        int x = point.x;
        int y = point.y;
        // The press must land on a label inside the frame, otherwise no drag state is touched.
        Component component = SwingUtilities.getDeepestComponentAt( ClientFrame.spellsFrame, x, y );
        if ( !( component instanceof JLabel ) )
return;
        // Later listeners read these static fields rather than the event, so they must be set
        // before dragging becomes true.
        DragState.index = i;
        DragState.sourceType = "A";
        DragState.imageName = SpellsFrame.attackImages[ DragState.index ].getDescription();
        // Frame-relative point plus the frame origin gives layered-pane coordinates: point
        // (100,50) in a frame at (300,200) gives start (400,250).
        DragState.startX = x + ClientFrame.spellsFrame.getX();
        DragState.startY = y + ClientFrame.spellsFrame.getY();
        DragState.pressTime = 0L;
        DragState.sourceText = SpellsFrame.attackNames[ DragState.index ].getText();
        // Ctrl presses have already returned, so a single click always reaches dragging = true and
        // shows the floating icon.
        if ( mouseevent.getClickCount() == 1 ) {
            DragState.dragging = false;
            if ( !ClientFrame.isCtrlDown( mouseevent ) ) {
                DragState.dragging = true;
                ClientFrame.statusLabel = new JLabel( new ImageIcon( (BufferedImage) ImageLoader.getInstance().load( DragState.imageName ).getImage() ) );
                // Centers the 32 by 32 icon on the start point: start (400,250) gives bounds
                // (384,234,32,32).
                ClientFrame.statusLabel.setBounds(DragState.startX-16,DragState.startY-16,32,32 );
                // DRAG_LAYER sits above the palette layer holding the spells frame, so the icon
                // draws over it.
                ClientFrame.layeredPane.add( ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER );
            }
        }
        else {
            // A double click clears dragging and adds no icon, so the release that follows does
            // nothing.
            if ( mouseevent.getClickCount() >= 2 )
                DragState.dragging = false;
        }
    }

    public final void mouseReleased( MouseEvent mouseevent )
    {
        Point point = MouseInfo.getPointerInfo().getLocation();
        // The drop is tested with the screen pointer position rather than the event point, because
        // the target is a different frame.
        boolean dragging = DragState.dragging;
        if ( dragging )
        {
            // Strict comparisons leave out points exactly on the actions frame's edges; the frame
            // must also be visible and Ctrl must not be held.
            if ( !ClientFrame.isCtrlDown( mouseevent ) && ClientFrame.actionsFrame.isVisible() && point.x > ClientFrame.actionsFrame.getLocationOnScreen().x && point.x < ClientFrame.actionsFrame.getLocationOnScreen().x + ClientFrame.actionsFrame.getWidth() &&
                    point.y > ClientFrame.actionsFrame.getLocationOnScreen().y && point.y < ClientFrame.actionsFrame.getLocationOnScreen().y + ClientFrame.actionsFrame.getHeight() )
            {
                // Converts the screen point to actions-frame coordinates so the slot under it can
                // be found.
                SwingUtilities.convertPointFromScreen( point, ClientFrame.actionsFrame );
                int x = point.x;
                int y = point.y;
                Component component = SwingUtilities.getDeepestComponentAt( ClientFrame.actionsFrame, x, y );
                if ( ( component instanceof ActionSlot ) )
                {
                    if ( SpellsFrame.tabbedPane.getSelectedIndex() == 0 )
                    {
                        // The slot index comes from the ActionSlot's name, which must parse as an
                        // int.
                        int slotIndex = Integer.parseInt( component.getName() );
                        // The spinner counts pages from 1 while the command counts from 0: spinner
                        // value 3 sends page 2.
                        int pageNumber = ( (Integer) ActionsPanel.pageSpinner.getValue() ).intValue() - 1;
                        // For spinner 3, this produces name@spellsRegisterAction|A|<spellIds
                        // entry>|2|<slot>.
                        ClientFrame.commandQueue.add( ClientFrame.playerName + "@spellsRegisterAction|" + DragState.sourceType + "|" + SpellsFrame.spellIds[ DragState.index ] + "|" + pageNumber + "|" + slotIndex );
                    }
                    else
                    if ( SpellsFrame.tabbedPane.getSelectedIndex() == 1 )
                    {
                        // attack spells are not registered while the Buff tab is selected
                    }
                }
            }
            // Runs for every ended drag, dropped on a slot or not, so the floating icon is removed
            // either way.
            DragState.dragging = false;
            ClientFrame.layeredPane.remove( ClientFrame.statusLabel );
            // Removing a component does not redraw the area it covered, so a repaint of the
            // layered pane is queued.
            SwingUtilities.invokeLater( new DragEndRepaintTaskA() );
        }
    }
}
