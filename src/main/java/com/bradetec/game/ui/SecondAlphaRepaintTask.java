/*
 * Runnable that repaints the whole main client frame, so a newly stored second alpha value gets
 * drawn.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class SecondAlphaRepaintTask implements Runnable
{
    SecondAlphaRepaintTask(final SecondAlphaSliderListener secondAlphaSliderListener)
    {
    }
    
    @Override
    public final void run()
    {
        ClientFrame.mainFrame.repaint();
    }
}
