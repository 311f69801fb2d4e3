/*
 * Passes both mouse moves and drags to ClientFrame.updateCursor, so the cursor updates the same
 * way whether or not a button is held.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

final class PanelMouseMotionListener implements MouseMotionListener
{
    PanelMouseMotionListener(final PremiumShopFrame premiumShopFrame)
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
