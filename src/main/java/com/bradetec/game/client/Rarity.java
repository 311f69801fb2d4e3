/*
 * Rarity tiers from COMMON to EVENT, each carrying the integer 0 through 5 returned by getValue.
 */
package com.bradetec.game.client;

public enum Rarity {
	COMMON(0),
	UNCOMMON(1),
	RARE(2),
	UBER(3),
	LEGENDARY(4),
	EVENT(5);
	
	private final int value;
	
	
	private Rarity(int value) {
		this.value = value;
	}
	
	
	public int getValue() {
		return this.value;
	}
}
