package com.bradetec.game.ui;

/**
 * The last gathering request sent from the map, "useTradeskillItem|skill|x,y" without the player
 * prefix.
 */
public final class TradeskillState {
    public static String lastSearch = "";
}
