package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Keeps the game cursor updated while the pointer moves or drags over a level-tab ingredient table.
 */
final class EnchantLabelMotionTracker implements MouseMotionListener {
    EnchantLabelMotionTracker(final EnchantingPanelUpdater enchantingPanelUpdater) {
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
