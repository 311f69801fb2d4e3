package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * Keeps the cursor updated while the pointer moves or drags over the crafting body.
 */
final class BodyMouseListener implements MouseMotionListener
{
    BodyMouseListener(final CraftingFrame craftingFrame)
    {
    }

    @Override
    public final void mouseDragged(final MouseEvent mouseEvent)
    {
        ClientFrame.updateCursor(mouseEvent);
    }

    @Override
    public final void mouseMoved(final MouseEvent mouseEvent)
    {
        ClientFrame.updateCursor(mouseEvent);
    }
}
