/*
 * Renders each table cell as a new centred label built from a pipe-separated value of text, image
 * name and tooltip. Image names ending in ".gif" load through GifLoader into a SpriteIcon. Any
 * other name loads through ImageLoader into an ImageIcon. Both kinds of label get the client's
 * text colour, a 12-point plain game font and the tooltip.
 */
package com.bradetec.game.helper;

import java.awt.Component;
import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;

public final class LabelCellRenderer extends DefaultTableCellRenderer {

    @Override
    public final Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

        // Cell value format: text|image|tooltip
        String[] parameters = value.toString().split("\\|", -1);
        // The -1 limit keeps trailing empty fields, so "Sword|sword.png|" gives an empty tooltip.
        // A value with fewer than two pipes leaves too few entries and throws
        // ArrayIndexOutOfBoundsException, and a null value throws NullPointerException.
        String textToRender = parameters[0];
        String imageToRender = parameters[1];
        String tooltipText = parameters[2];

        JLabel imageLabel = new JLabel();

        // The extension test is case-sensitive, so "icon.GIF" is loaded through ImageLoader.
        if (imageToRender.endsWith(".gif")) {
            imageLabel.setIcon(new SpriteIcon(GifLoader.getInstance().load(String.valueOf(imageToRender))));
            imageLabel.setHorizontalAlignment(SwingConstants.CENTER);
            imageLabel.setText(textToRender);
            imageLabel.setForeground(ClientFrame.colorNone);
        } else {
            // The image returned by ImageLoader is cast to BufferedImage before it is wrapped, so
            // any other Image type fails here with ClassCastException.
            JLabel label = new JLabel(
                    textToRender,
                    new ImageIcon((BufferedImage) ImageLoader.getInstance()
                            .load(imageToRender).getImage()),
                    SwingConstants.CENTER);
            label.setForeground(ClientFrame.colorNone);
            imageLabel = label;
        }

        imageLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
        imageLabel.setToolTipText(tooltipText);

        return imageLabel;
    }
}
