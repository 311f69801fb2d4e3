/*
 * Runnable that repaints the whole main client frame, so a newly stored alpha value gets drawn.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class AlphaRepaintTask implements Runnable
{
    AlphaRepaintTask(final AlphaSliderListener alphaSliderListener)
    {
    }
    
    @Override
    public final void run()
    {
        ClientFrame.mainFrame.repaint();
    }
}
