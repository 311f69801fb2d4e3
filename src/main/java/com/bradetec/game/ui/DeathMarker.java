package com.bradetec.game.ui;

/**
 * Where the player last died, as "x,y"; recorded when a death message arrives.
 */
public final class DeathMarker {
    public static String lastDeathLocation = "";
}
