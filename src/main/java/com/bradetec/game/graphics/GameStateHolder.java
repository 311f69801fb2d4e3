package com.bradetec.game.graphics;

/** The server's current rates and events, as the "serverRates" reply gives them. */
public final class GameStateHolder {

	public static double expRate, goldRate, luckRate, grimRate, putridRate, bossRate, wikiUnlockRate;

	public static String expServerEvent, goldServerEvent, luckServerEvent, grimServerEvent, putridServerEvent, bossServerEvent, wikiUnlockServerEvent;

	public static String expItemEvent, goldItemEvent, luckItemEvent, grimItemEvent, putridItemEvent, bossItemEvent, wikiUnlockItemEvent;

	private GameStateHolder() {
	}
}
