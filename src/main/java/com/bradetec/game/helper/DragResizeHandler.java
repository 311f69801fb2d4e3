package com.bradetec.game.helper;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.GameFrame;

/*
 * The DragResizeHandler can be used to add dragging and resizing
 * behaviour to a Component
 *
 * Customization of this class can be done by:
 * - invoking setDragInsets(...) to change the size of the component
 * that will activate the resizing behaviour.
 * - invoking setMaxSize(...) to change the maximum size of the component
 *
 * Common usage would be:
 *
 * DragResizeHandler drh = new DragResizeHandler();
 * drh.addListeners( component );
 */
public final class DragResizeHandler extends MouseAdapter {

    /**
     * 10x10 is exactly the sum of the default 5-pixel insets, so the default passes
     * validateMinSize.
     */
    private static final Dimension MIN_SIZE = new Dimension(10, 10);
    private static final Dimension MAX_SIZE = new Dimension(
            Integer.MAX_VALUE, Integer.MAX_VALUE);

    // Edge flags combined in dragEdges
    private static final int NORTH = 1;
    private static final int WEST = 2;
    private static final int SOUTH = 4;
    private static final int EAST = 8;

    private Insets dragInsets;
    private Dimension gridSize;

    /**
     * minSize must already be set when the constructor calls setDragInsets, because that call
     * checks the insets against it.
     */
    private Dimension minSize = MIN_SIZE;
    private Dimension maxSize = MAX_SIZE;

    private MouseEvent pressEvent;

    private boolean resizing;
    private boolean moving;
    private GameFrame target;

    private int dragEdges;
    private Rectangle startBounds;
    private Point startPoint;
    private Cursor savedCursor;

    private boolean autoscrolls;

    /*
     * Set up default state
     */
    public DragResizeHandler() {
        this(new Insets(5, 5, 5, 5), new Dimension(1, 1));
    }

    /*
     * Register listeners for the MouseEvents and setup user defined state
     */
    private DragResizeHandler(Insets dragInsets, Dimension gridSize,
                              Component... components) {
        // Insets are set first. setMinSize checks against dragInsets and would throw
        // NullPointerException while dragInsets is still null.
        setDragInsets(dragInsets);
        setGridSize(gridSize);
        addListeners(components);
    }

    /*
     * Configure the size of each of the four draggable edges
     *  of the Component. This can be thought of as the width/height in
     *  each quadrant of the Component that will then activate the
     *  "rubber band" for resizing.
     */
    public final void setDragInsets(Insets dragInsets) {
        // If the new insets need more room than minSize allows, this throws and the old insets
        // stay in place.
        validateMinSize(minSize, dragInsets);
        this.dragInsets = dragInsets;
    }

    /*
     * Set the maximum size that the Component can be resized to
     */
    public final void setMaxSize(Dimension size) {
        // maxSize is not checked against minSize.
        this.maxSize = size;
    }

    /*
     * Set the mimimum size that the Component can be resized to
     */
    public final void setMinSize(Dimension size) {
        validateMinSize(size, dragInsets);
        this.minSize = size;
    }

    /*
     * Add the listeners for the MouseEvents for all components
     * that may need to react to the dragging of the mouse
     *
     * Common components could be the parent panel and any children
     * that are added as the content pane of the panel
     */
    public final void addListeners(Component... components) {
        for (Component component : components) {
            component.addMouseListener(this);
            component.addMouseMotionListener(this);
        }
    }

    /*
     * Set the grid size that resizing coordinates snap to
     */
    public final void setGridSize(Dimension gridSize) {
        // gridSize is used as a divisor and as a step size. A zero width or height throws
        // ArithmeticException when resizing.
        this.gridSize = gridSize;
    }

    /**
     * Opposite edge zones must fit inside the minimum size. Insets of 5 on each side require at
     * least 10x10.
     */
    private static void validateMinSize(Dimension minSize, Insets dragInsets) {
        int minimumWidth = dragInsets.left + dragInsets.right;
        int minimumHeight = dragInsets.top + dragInsets.bottom;

        if (minSize.width < minimumWidth || minSize.height < minimumHeight) {
            throw new IllegalArgumentException("Minimum size cannot be less than drag insets");
        }
    }

    /*
     * Preconditions: mouse is not pressed
     */
    @Override
    public final void mouseMoved(MouseEvent mouseEvent) {
        // Determine which quadrant the mouse is in
        // Set the cursor appropriately

        Component component = mouseEvent.getComponent();
        Point point = mouseEvent.getPoint();

        // dragEdges is reset on every move so it reflects only the current pointer position.
        // mousePressed uses it to choose between resizing and moving.
        dragEdges = 0;

        if (point.x < dragInsets.left)
            dragEdges += WEST;
        // With width 100 and right inset 5, x values 95 to 99 count as the east edge.
        if (point.x > component.getWidth() - dragInsets.right - 1)
            dragEdges += EAST;
        if (point.y < dragInsets.top)
            dragEdges += NORTH;
        if (point.y > component.getHeight() - dragInsets.bottom - 1)
            dragEdges += SOUTH;

        // The cursor is first reset to the normal cursor, and the switch then replaces it on
        // edges.
        ClientFrame.updateCursor(mouseEvent);
        if (dragEdges == 0) {
            ClientFrame.updateCursor(mouseEvent);
        } else {
            ClientFrame.updateCursor(mouseEvent);

            // Combinations not listed here, such as NORTH + SOUTH on a frame shorter than the
            // insets, keep the cursor set by updateCursor.
            switch (dragEdges) {
                case (NORTH + WEST):
                    ClientFrame.canvas.setCursor(ClientFrame.resizeDiagonalTLBRCursor);
                    break;
                case (WEST):
                case (EAST):
                    ClientFrame.canvas.setCursor(ClientFrame.resizeHorizontalCursor);
                    break;
                case (NORTH):
                    ClientFrame.canvas.setCursor(ClientFrame.handCursor2);
                    break;
                case (SOUTH):
                    ClientFrame.canvas.setCursor(ClientFrame.handCursor2);
                    break;
                case (WEST + SOUTH):
                    ClientFrame.canvas.setCursor(ClientFrame.resizeDiagonalTRBLCursor);
                    break;
                case (EAST + NORTH):
                    ClientFrame.canvas.setCursor(ClientFrame.resizeDiagonalTRBLCursor);
                    break;
                case (SOUTH + EAST):
                    ClientFrame.canvas.setCursor(ClientFrame.resizeDiagonalTLBRCursor);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void mouseEntered(MouseEvent mouseEvent) {
        // The cursor is not captured during a resize, so release restores the cursor from before
        // the resize.
        if (!resizing) {
            Component source = mouseEvent.getComponent();
            savedCursor = source.getCursor();
        }
    }

    /*
     * Restore the original state of the Cursor
     */
    @Override
    public final void mouseExited(MouseEvent e) {
        if (!resizing) {
            ClientFrame.canvas.setCursor(savedCursor);
        }
    }

    /*
     * Setup for dragging. Record the initial point.
     */
    @Override
    public final void mousePressed(MouseEvent mouseEvent) {
        Component component = mouseEvent.getComponent();
        if (component instanceof GameFrame) {
            int layer = JLayeredPane.PALETTE_LAYER;
            int order = 0;

            // Puts the pressed frame on the palette layer, at position 0 within that layer.
            ClientFrame.layeredPane.setLayer(component, layer, order);
        }

        Point point;
        // Zero means the press is in the interior: close button, hit area, or a move started from
        // the top border. Otherwise a resize starts.
        if (dragEdges == 0) {
            Component source = mouseEvent.getComponent();
            boolean isBounded = false;
            boolean clickedOnButton = false;

            if (source instanceof GameFrame) {
                GameFrame gameFrame = (GameFrame) source;

                // Close button
                if (gameFrame.grabArea.enabled) {
                    if (mouseEvent.getX() - gameFrame.hitArea.getWidth() - gameFrame.rightPanel.getWidth() >= gameFrame.grabArea.originX) {
                        if (mouseEvent.getX() - gameFrame.hitArea.getWidth() - gameFrame.rightPanel.getWidth() <= gameFrame.grabArea.endX - gameFrame.grabArea.originX) {
                            if (mouseEvent.getY() >= gameFrame.grabArea.originY) {
                                if (mouseEvent.getY() <= gameFrame.grabArea.endY - gameFrame.grabArea.originY) {
                                    isBounded = true;
                                    // The close is deferred until the current event has been
                                    // handled.
                                    SwingUtilities.invokeLater(new CancelActionTask(this, source, gameFrame));
                                }
                            }
                        }
                    }
                }

                if (gameFrame.hitArea.enabled) {
                    if (mouseEvent.getX() >= gameFrame.hitArea.originX) {
                        if (mouseEvent.getX() <= gameFrame.hitArea.endX - gameFrame.hitArea.originX) {
                            if (mouseEvent.getY() >= gameFrame.hitArea.originY) {
                                if (mouseEvent.getY() <= gameFrame.hitArea.endY - gameFrame.hitArea.originY) {
                                    clickedOnButton = true;
                                    SwingUtilities.invokeLater(new HitAreaActionTask(this, gameFrame));
                                }
                            }
                        }
                    }
                }

                // Start moving when the top border is grabbed
                if (!isBounded && !clickedOnButton) {
                    // Takes the pointer's screen position, converts it into the frame's
                    // coordinates, and finds the innermost child under it.
                    SwingUtilities.convertPointFromScreen(point = MouseInfo.getPointerInfo().getLocation(), gameFrame);
                    Component subComponent = SwingUtilities.getDeepestComponentAt(gameFrame, point.x, point.y);
                    if (subComponent != null) {
                        if (subComponent.getName() != null) {
                            // Only these three named top-border pieces start a move.
                            if (subComponent.getName().equals("corner_top_l")
                                    || subComponent.getName().equals("border_hoz_t")
                                    || subComponent.getName().equals("corner_top_r")) {
                                moving = true;
                                target = (GameFrame) source;
                                // Kept so mouseDragged can keep the grab offset under the pointer.
                                pressEvent = mouseEvent;
                            }
                        }
                    }
                }
            }
        } else {
            resizing = true;

            Component source = mouseEvent.getComponent();

            startPoint = mouseEvent.getPoint();
            // Stored in screen coordinates. During a north or west resize the component itself
            // moves, and component-relative points would shift with it.
            SwingUtilities.convertPointToScreen(startPoint, source);
            startBounds = source.getBounds();

            if (source instanceof JComponent) {
                JComponent jc = (JComponent) source;
                // Saved so mouseReleased can restore it.
                autoscrolls = jc.getAutoscrolls();
                jc.setAutoscrolls(false);  //  avoid edges autoscrolling
            }
        }
    }

    /*
     * Restore the Cursor and the autoscroll state
     */
    @Override
    public final void mouseReleased(MouseEvent mouseEvent) {
        // Both modes end on any release. The saved cursor is restored even if no drag happened.
        resizing = false;
        moving = false;

        Component source = mouseEvent.getComponent();

        ClientFrame.canvas.setCursor(savedCursor);

        if (source instanceof JComponent) {
            JComponent jc = (JComponent) source;
            jc.setAutoscrolls(autoscrolls);
        }

        ClientFrame.keepFramesOnScreen();
    }

    /*
     * Resize the Component
     *   ensuring the bounds are valid. Adjust the location if we
     *   have dragged a west or north edge.
     */
    @Override
    public final void mouseDragged(MouseEvent mouseEvent) {
        if (!resizing) {
            if (moving) {
                // Check if window was moved
                Point location = target.getLocation();
                // Event points are relative to the frame, which has already moved. Location
                // (100,50), press at (20,5) and drag at (25,8) give (105,53).
                int newX = location.x - pressEvent.getX() + mouseEvent.getX();
                int newY = location.y - pressEvent.getY() + mouseEvent.getY();

                target.setLocation(newX, newY);
                ClientFrame.updateCursor(mouseEvent);
            }
        } else {
            Component source = mouseEvent.getComponent();
            Point dragPoint = mouseEvent.getPoint();
            SwingUtilities.convertPointToScreen(dragPoint, source);

            // Always starts from the bounds at press time, so grid rounding does not build up
            // across drag events.
            int x = startBounds.x;
            int y = startBounds.y;
            int width = startBounds.width;
            int height = startBounds.height;

            // Handle top
            if (NORTH == (dragEdges & NORTH)) {
                // Positive when dragging upward. Height + y caps growth so the top edge stops at y
                // = 0. With y=40 and height=200 the cap is 240.
                int dragDistance = roundToGrid(startPoint.y, dragPoint.y, gridSize.height);
                int newHeight = Math.min(height + y, maxSize.height);
                dragDistance = clampPosition(dragDistance, gridSize.height, height, minSize.height, newHeight);
                y -= dragDistance;
                height += dragDistance;
            }

            // Handle left
            if (WEST == (dragEdges & WEST)) {
                int dragDistance = roundToGrid(startPoint.x, dragPoint.x, gridSize.width);
                int newWidth = Math.min(width + x, maxSize.width);
                dragDistance = clampPosition(dragDistance, gridSize.width, width, minSize.width, newWidth);
                x -= dragDistance;
                width += dragDistance;
            }

            // Handle bottom
            if (SOUTH == (dragEdges & SOUTH)) {
                int dragDistance = roundToGrid(dragPoint.y, startPoint.y, gridSize.height);
                // The bottom edge is limited by the available height below y.
                int newHeight = Math.min(getAvailableSize(source).height - y, maxSize.height);
                height += clampPosition(dragDistance, gridSize.height, height, minSize.height, newHeight);
            }

            // Handle right
            if (EAST == (dragEdges & EAST)) {
                int dragDistance = roundToGrid(dragPoint.x, startPoint.x, gridSize.width);
                int newWidth = Math.min(getAvailableSize(source).width - x, maxSize.width);
                width += clampPosition(dragDistance, gridSize.width, width, minSize.width, newWidth);
            }

            // Set the size and bounds based on interaction
            source.setBounds(x, y, width, height);

            source.validate();
        }
    }

    private static int roundToGrid(int start, int end, int gridSize) {
        // Rounds half away from zero, because integer division truncates toward zero. Start 100,
        // end 87, grid 10: 13 + 5 = 18, which gives 10. With -13 the result is -10.
        int distance = start - end;
        int offset = distance < 0 ? -(gridSize / 2) : (gridSize / 2);
        distance += offset;
        return (distance / gridSize) * gridSize;
    }

    /**
     * Moves delta one grid step at a time until current+delta lies in [minimum, maximum]. If
     * minimum > maximum, the maximum wins.
     */
    private static int clampPosition(int delta, int gridSize, int current, int minimum, int maximum) {
        int movedPosition = current + delta;
        if (movedPosition < minimum) {
            do {
                delta += gridSize;
                movedPosition = current + delta;
            }
            while (movedPosition < minimum);
        }
        if (movedPosition > maximum) {
            do {
                delta -= gridSize;
                movedPosition = current + delta;
            }
            while (movedPosition > maximum);
        }
        return delta;
    }

    /*
     * Get the max bounds of the parent of the passed in component
     */
    private static Dimension getAvailableSize(Component component) {
        // A Window is limited by the screen's maximum window bounds. Any other component is
        // limited by its parent, and it needs a parent or getParent() returns null.
        if (component instanceof Window) {
            GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
            Rectangle bounds = environment.getMaximumWindowBounds();
            return new Dimension(bounds.width, bounds.height);
        }

        return component.getParent().getSize();
    }
}
