/*
 * Runnable that repaints the client's layered pane so text in the new hit info font is shown.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class HitInfoRepaintTask implements Runnable
{
    HitInfoRepaintTask(final HitInfoFontSizeListener hitInfoFontSizeListener)
    {
    }

    @Override
    public final void run()
    {
        ClientFrame.layeredPane.repaint();
    }
}
