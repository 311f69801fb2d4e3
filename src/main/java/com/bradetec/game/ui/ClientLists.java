package com.bradetec.game.ui;

/**
 * Opacity of the minimap frame, set by its options slider.
 */
public final class ClientLists {
    public static float alpha;
}
