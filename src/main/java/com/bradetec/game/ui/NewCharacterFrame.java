package com.bradetec.game.ui;

/**
 * Opacity of the new character frame, set by its options slider.
 */
public final class NewCharacterFrame {
    public static float alpha;
}
