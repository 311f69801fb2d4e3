package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;

import java.awt.image.BufferedImage;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Shows the action page picked in the page spinner: redraws the ten slots from that page's stored
 * actions and shows the unlock overlay while the page is locked.
 */
final class PageSpinnerChangeListener implements ChangeListener {
    PageSpinnerChangeListener(ActionsPanel actionsPanel) {
    }

    @Override
    public final void stateChanged(ChangeEvent event) {
        // The spinner counts pages from 1 and the arrays from 0.
        final int page = (Integer) ActionsPanel.pageSpinner.getValue() - 1;
        for (int slot = 0; slot < 10; ++slot) {
            String count;
            float progress = 1.0f;
            if (!ActionsPanel.actionNames[page][slot].equals("-1")) {
                final String image = ActionsPanel.actionStrings[page][slot];
                if (image.endsWith(".gif")) {
                    ActionsPanel.icons[slot].setImage(GifLoader.getInstance().load(image).getImage());
                } else {
                    ActionsPanel.icons[slot].setImage((BufferedImage) ImageLoader.getInstance().load(image).getImage());
                }
                if (!ActionsPanel.actionNames[page][slot].equals("S")) {
                    // Non-spell slots show their long value, in colorNotMet at zero.
                    final long value = ActionsPanel.actionLongValues[page][slot];
                    ActionsPanel.countLabels[slot].setForeground(value == 0L ? ClientFrame.colorNotMet : ClientFrame.colorMet);
                    count = value > 9L ? "9+" : String.valueOf(value);
                } else if (ActionsPanel.actionCounts[page][slot] > 0) {
                    // A spell still cooling down shows its count and a partial shade.
                    final int left = ActionsPanel.actionCounts[page][slot];
                    ActionsPanel.countLabels[slot].setForeground(ClientFrame.colorNotMet);
                    count = left > 9 ? "9+" : String.valueOf(left);
                    progress = (float) (1.0D - (double) left / ActionsPanel.actionIds[page][slot]);
                } else {
                    ActionsPanel.countLabels[slot].setForeground(ClientFrame.colorMet);
                    count = "0";
                }
            } else {
                // Empty slots show the placeholder tile and their hotkey, 1 to 9 and then 0.
                ActionsPanel.countLabels[slot].setForeground(ClientFrame.colorNone);
                ActionsPanel.icons[slot].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
                count = String.valueOf((slot + 1) % 10);
            }
            ActionsPanel.countLabels[slot].setText(count);
            ActionsPanel.boldCountLabels[slot].setText(count);
            ActionsPanel.slots[slot].setCooldownProgress(progress);
        }
        ActionsPanel.selectedPage = page;
        ActionsPanel.unlockOverlayHidden = ActionsPanel.isPageEnabled(page);
        ClientFrame.layeredPane.repaint();
    }
}
