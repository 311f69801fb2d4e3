/*
 * A buff-spell drag is carried by the static DragState fields and ClientFrame.statusLabel:
 * mousePressed fills them and adds the floating icon, mouseDragged in SpellHoverDragListenerB
 * moves it while DragState.dragging is true, and mouseReleased sends the command and removes the
 * icon. The dragged spell's index is parsed from the name of SpellsFrame.buffIconLabel. Its ID is
 * looked up in SpellsFrame.buffIds only when the drop succeeds. A release without a preceding
 * press that set dragging does nothing.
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
 * SpellDragListenerB.java - Drag-and-drop for the Buff tab spell icon.
 *
 * Mirrors {@link SpellDragListenerA} but operates on buff spells. The drag
 * sends a spellsRegisterAction command with type "B", and only while the
 * Buff tab is selected.
 */
final class SpellDragListenerB extends MouseAdapter
{
    SpellDragListenerB( SpellsFrame spellsFrame ) {}

    /**
     * The buff icon label's name holds the index of the spell it shows and must parse as an int.
     */
    public final void mouseEntered( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        int index = Integer.parseInt( SpellsFrame.buffIconLabel.getName() );
        SpellsFrame.showSpellTooltip( "B", index );
    }

    public final void mouseExited( MouseEvent e )
    {
        ClientFrame.updateCursor( e );
        ClientFrame.hideDialogs();
    }

    public final void mousePressed( final MouseEvent mouseevent )
    {
        int i = Integer.parseInt( SpellsFrame.buffIconLabel.getName() );
        // Non-left buttons return at once, before the spells frame is raised.
        if ( mouseevent.getButton() != MouseEvent.BUTTON1 )
return;
        // Raises the spells frame to the front of the palette layer even when Ctrl is held, since
        // the Ctrl return comes after.
        ClientFrame.layeredPane.setLayer( ClientFrame.spellsFrame, JLayeredPane.PALETTE_LAYER, 0 );
        if ( ClientFrame.isCtrlDown( mouseevent ) )
return;
        // Screen pointer coordinates are converted in place into spells-frame coordinates for the
        // hit test.
        Point point = MouseInfo.getPointerInfo().getLocation();
        SwingUtilities.convertPointFromScreen( point, ClientFrame.spellsFrame );
        int x = point.x;
        int y = point.y;
        // Nothing is recorded unless the deepest component under the pointer is a label.
        Component component = SwingUtilities.getDeepestComponentAt( ClientFrame.spellsFrame, x, y );
        if ( !( component instanceof JLabel ) )
return;
        // These static fields are what mouseDragged and mouseReleased read later, so all of them
        // are set before dragging turns on.
        DragState.index = i;
        DragState.sourceType = "B";
        DragState.imageName = SpellsFrame.buffImages[ DragState.index ].getDescription();
        // Adding the frame origin moves the point into layered-pane space, e.g. (20,40) in a frame
        // at (500,100) gives (520,140).
        DragState.startX = x + ClientFrame.spellsFrame.getX();
        DragState.startY = y + ClientFrame.spellsFrame.getY();
        DragState.pressTime = 0L;
        DragState.sourceText = SpellsFrame.buffNames[ DragState.index ].getText();
        // Any Ctrl press has already returned, so a single click here always starts the drag.
        if ( mouseevent.getClickCount() == 1 ) {
            DragState.dragging = false;
            if ( !ClientFrame.isCtrlDown( mouseevent ) ) {
                DragState.dragging = true;
                ClientFrame.statusLabel = new JLabel( new ImageIcon( (BufferedImage) ImageLoader.getInstance().load( DragState.imageName ).getImage() ) );
                // The 32-pixel icon is centered on the press point: start (520,140) gives bounds
                // (504,124,32,32).
                ClientFrame.statusLabel.setBounds(DragState.startX-16,DragState.startY-16,32,32 );
                // The drag layer is above the palette layer, so the icon floats over the spells
                // frame.
                ClientFrame.layeredPane.add( ClientFrame.statusLabel, JLayeredPane.DRAG_LAYER );
            }
        }
        else {
            // On a double click dragging stays false and no icon is added, so the next release is
            // ignored.
            if ( mouseevent.getClickCount() >= 2 )
                DragState.dragging = false;
        }
    }

    public final void mouseReleased( MouseEvent mouseevent )
    {
        // The drop target lies in another frame, so the test uses the screen pointer rather than
        // the event point.
        Point point = MouseInfo.getPointerInfo().getLocation();
        if ( DragState.dragging )
        {
            // The pointer must be strictly inside the visible actions frame, and Ctrl must not be
            // held.
            if ( !ClientFrame.isCtrlDown( mouseevent ) && ClientFrame.actionsFrame.isVisible() && point.x > ClientFrame.actionsFrame.getLocationOnScreen().x && point.x < ClientFrame.actionsFrame.getLocationOnScreen().x + ClientFrame.actionsFrame.getWidth() &&
                    point.y > ClientFrame.actionsFrame.getLocationOnScreen().y && point.y < ClientFrame.actionsFrame.getLocationOnScreen().y + ClientFrame.actionsFrame.getHeight() )
            {
                // The pointer is converted to actions-frame coordinates before looking up the
                // component under it.
                SwingUtilities.convertPointFromScreen( point, ClientFrame.actionsFrame );
                int x = point.x;
                int y = point.y;
                Component component = SwingUtilities.getDeepestComponentAt( ClientFrame.actionsFrame, x, y );
                // Only an ActionSlot accepts the drop; anything else just ends the drag.
                if ( (component instanceof ActionSlot) )
                {
                    if ( SpellsFrame.tabbedPane.getSelectedIndex() == 0 )
                    {
                        // buff spells are not registered while the Attack tab is selected
                    }
                    else
                    if ( SpellsFrame.tabbedPane.getSelectedIndex() == 1 )
                    {
                        // The ActionSlot's name holds its slot index and must parse as an int.
                        int slotIndex = Integer.parseInt( component.getName() );
                        // The spinner's 1-based page becomes 0-based: value 1 sends page 0.
                        int pageNumber = ( (Integer) ActionsPanel.pageSpinner.getValue() ).intValue() - 1;
                        // Sends type B with the buffIds entry, e.g.
                        // name@spellsRegisterAction|B|<buff ID>|0|<slot>.
                        ClientFrame.commandQueue.add( ClientFrame.playerName + "@spellsRegisterAction|" + DragState.sourceType + "|" + SpellsFrame.buffIds[ DragState.index ] + "|" + pageNumber + "|" + slotIndex );
                    }
                }
            }
            // Every release that ends a drag clears the flag and takes the icon off the layered
            // pane, whether or not a slot took it.
            DragState.dragging = false;
            ClientFrame.layeredPane.remove( ClientFrame.statusLabel );
            // A repaint is queued because removal alone leaves the old icon's pixels on screen.
            SwingUtilities.invokeLater( new DragEndRepaintTaskB() );
        }
    }
}
