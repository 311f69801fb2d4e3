/*
 * Runnable that repaints the whole main client frame, for use with SwingUtilities.invokeLater.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class GameRepaintTask implements Runnable
{
    GameRepaintTask(final ScaleSliderListener22 scaleSliderListener)
    {
    }

    @Override
    public final void run()
    {
        ClientFrame.mainFrame.repaint();
    }
}
