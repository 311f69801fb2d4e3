package com.bradetec.game.helper;

import javax.swing.ImageIcon;

/**
 * The icon of an animated sprite (a GIF) shown in a table cell.
 */
public final class SpriteIcon extends ImageIcon {

    public SpriteIcon(ImageIcon sprite) {
        super(sprite.getImage());
    }
}
