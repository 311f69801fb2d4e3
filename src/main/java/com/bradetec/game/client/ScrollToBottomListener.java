/*
 * One-shot scrollbar listener that moves the scrollbar to its maximum on the first adjustment
 * event and then deregisters itself.
 */
package com.bradetec.game.client;

import java.awt.Adjustable;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import com.bradetec.game.ui.ChatPanel;

final class ScrollToBottomListener implements AdjustmentListener
{
    ScrollToBottomListener(final ChatMessageTask message)
    {

    }

    public final void adjustmentValueChanged(AdjustmentEvent e)
    {
        Adjustable adj = e.getAdjustable();
        adj.setValue(adj.getMaximum());
        // Removing itself keeps later manual scrolling from being pulled back down.
        ChatPanel.verticalScrollBar.removeAdjustmentListener(this);
    }
}
