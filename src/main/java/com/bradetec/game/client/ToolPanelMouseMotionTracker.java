package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Keeps the game cursor updated while the pointer moves or drags over the ingredient table.
 */
final class ToolPanelMouseMotionTracker implements MouseMotionListener {
    ToolPanelMouseMotionTracker(final CraftingPanelBuilder craftingPanelBuilder) {
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent) {
        ClientFrame.updateCursor(mouseEvent);
    }
}
