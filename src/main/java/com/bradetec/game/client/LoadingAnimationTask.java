/*
 * Draws a loading animation on the given Graphics until ClientFrame.gameStarted becomes true,
 * redrawing every 175 ms. Each tick clears the frame, types out the text one more letter, and
 * draws the next of 30 numbered loading images centred on the frame.
 */
package com.bradetec.game.client;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import com.bradetec.game.graphics.ImageLoader;

final class LoadingAnimationTask implements Runnable
{
    private final Graphics graphics;
    private final String text;
    private final int textWidth;
    private final int textHeight;

    LoadingAnimationTask(final Graphics graphics, final String text, final int textWidth, final int textHeight)
    {
        this.graphics = graphics;
        this.text = text;
        this.textWidth = textWidth;
        this.textHeight = textHeight;
    }

    public final void run()
    {
        int playIndex = 0;
        // Counts shown letters; for "Loading" (7 letters) the text shows "", "L", ..., "Loading"
        // and starts over, an 8-tick cycle.
        int letterCount = 0;

        while (!ClientFrame.gameStarted)
        {
            Image loadingGraphic = ImageLoader.getInstance().load(new StringBuilder("res/images/gui/gui_loading_").append(playIndex).append(".png").toString()).getImage();

            // Wipe out old image
            graphics.setColor(Color.black);
            graphics.fillRect(0, 0, ClientFrame.mainFrame.getWidth(), ClientFrame.mainFrame.getHeight());
            
            String display = "";

            if (letterCount != this.text.length())
            {
                display = this.text.substring(0, letterCount);

                // Wipe out the text area when the text starts over
                if (letterCount == 0 && playIndex != 0)
                {
                    // The playIndex != 0 check skips this on the very first tick, when nothing has
                    // been drawn yet.
                    graphics.setColor(Color.black);
                    graphics.fillRect(ClientFrame.mainFrame.getWidth() / 2 - this.textWidth / 2, ClientFrame.mainFrame.getHeight() / 2 + this.textHeight / 2 + 215 - this.textHeight, this.textWidth, this.textHeight);
                }
            }
            else
            {
                display = this.text.substring(0, letterCount);
                // Set to -1 so the increment below yields 0, making the next tick show the empty
                // string.
                letterCount = -1;
            }

            // Draw the text up to the current letter
            graphics.setColor(Color.white);
            graphics.drawString(display, ClientFrame.mainFrame.getWidth() / 2 - this.textWidth / 2, ClientFrame.mainFrame.getHeight() / 2 + this.textHeight / 2 + 200);

            // Draw the new loading graphic
            graphics.drawImage(loadingGraphic, ClientFrame.mainFrame.getWidth() / 2 - loadingGraphic.getWidth(null) / 2, ClientFrame.mainFrame.getHeight() / 2 - loadingGraphic.getHeight(null) / 2, null);
            playIndex++;
            letterCount++;
            // Images gui_loading_0 to gui_loading_29 loop, one full cycle every 5.25 s (30 × 175
            // ms).
            if (playIndex == 30)
            {
                playIndex = 0;
            }
            try
            {
                Thread.sleep(175L);
            }
            catch (InterruptedException e)
            {
                // An interrupt only prints the trace; the loop still ends only when gameStarted is
                // set.
                e.printStackTrace();
            }
        }
    }
}
