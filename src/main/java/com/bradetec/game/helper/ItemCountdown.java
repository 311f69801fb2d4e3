package com.bradetec.game.helper;

/**
 * The seconds left of a timed item, counted down once a second by TimedEffectTickListener.
 */
public final class ItemCountdown {

    private int remaining;

    public ItemCountdown(int remaining) {
        this.remaining = remaining;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }
}
