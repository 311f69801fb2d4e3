/*
 * Holds the data of one effect as mutable fields filled by chained with-methods, each returning
 * this object, e.g. new VisualEffect().withImage(name).withDuration(d).withStartX(x). No method
 * checks or reads the values; fields never set keep zero or null.
 */
package com.bradetec.game.graphics;

/** One on-screen effect (hit, heal, level-up, teleport, projectile): where, how long, which image. */
public final class VisualEffect {

	/**
	 * These fields are package-private and have no getters, so only classes in this package can
	 * read them.
	 */
	int frame, duration, startX, startY, endX, endY, primaryValue, secondaryValue;
	String image, primaryType, secondaryType;

	public VisualEffect withFrame(int frame) {
		this.frame = frame;
		return this;
	}

	public VisualEffect withDuration(int duration) {
		this.duration = duration;
		return this;
	}

	public VisualEffect withImage(String image) {
		this.image = image;
		return this;
	}

	public VisualEffect withStartX(int startX) {
		this.startX = startX;
		return this;
	}

	public VisualEffect withStartY(int startY) {
		this.startY = startY;
		return this;
	}

	public VisualEffect withEndX(int endX) {
		this.endX = endX;
		return this;
	}

	public VisualEffect withEndY(int endY) {
		this.endY = endY;
		return this;
	}

	public VisualEffect withPrimaryType(String primaryType) {
		this.primaryType = primaryType;
		return this;
	}

	public VisualEffect withPrimaryValue(int primaryValue) {
		this.primaryValue = primaryValue;
		return this;
	}

	public VisualEffect withSecondaryType(String secondaryType) {
		this.secondaryType = secondaryType;
		return this;
	}

	public VisualEffect withSecondaryValue(int secondaryValue) {
		this.secondaryValue = secondaryValue;
		return this;
	}
}
