/*
 * Reloads slot contents through SpellsFrame.refreshSlots before repainting, so the repaint draws
 * the updated page.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class PageRefreshTaskPrev implements Runnable
{
    @Override
    public final void run() {
        SpellsFrame.refreshSlots();
        ClientFrame.spellsFrame.repaint();
    }
}
