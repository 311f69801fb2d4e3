package com.bradetec.game.common;

import java.util.ArrayList;
import java.util.List;

/** The player's alias and green lists, filled from the login settings. */
public final class PlayerLists {

	public static List<String> aliasList = new ArrayList<String>();
	public static List<String> greenList = new ArrayList<String>();

	private PlayerLists() {
	}
}
