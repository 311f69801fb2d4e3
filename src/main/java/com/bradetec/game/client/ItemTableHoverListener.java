/*
 * Passes every mouse drag and move over an item table to ClientFrame.updateCursor. Both
 * constructors, one taking CollectionsTabsUpdater and one taking MergePanelBuilder, create the
 * same behavior.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class ItemTableHoverListener implements MouseMotionListener {
    ItemTableHoverListener(final CollectionsTabsUpdater collectionsTabsUpdater) {
    }

    ItemTableHoverListener(final MergePanelBuilder mergePanelBuilder) {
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
