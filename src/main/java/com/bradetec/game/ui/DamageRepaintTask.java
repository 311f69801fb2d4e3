/*
 * Runnable that repaints the client's layered pane, where damage output is redrawn after a font
 * size change.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class DamageRepaintTask implements Runnable
{
    DamageRepaintTask(final DamageFontSizeListener damageFontSizeListener)
    {
    }

    @Override
    public final void run()
    {
        ClientFrame.layeredPane.repaint();
    }
}
