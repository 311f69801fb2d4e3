/*
 * Draws a horizontal bar whose filled width is the share of the current value within the minimum
 * to maximum range, with a grey border and a centred caption on top. Each setter stores its value
 * and calls repaint(), so the next paintComponent pass reads all five fields together, and callers
 * may set them in any order.
 */
package com.bradetec.game.graphics;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;

/** A bar filled from minimum to current out of minimum to maximum, with a text drawn over it. */
public class ProgressBar extends JComponent {

	private static final long serialVersionUID = 1L;

	private Color barColor;
	private String barText = "";
	/**
	 * The range starts at 0 to 100 and the current value at 0, so a new bar paints empty until
	 * setCurrentValue is called.
	 */
	private double minimumValue, maximumValue = 100, currentValue;

	public ProgressBar(Color barColor) {
		this.barColor = barColor;
		setOpaque(true);
	}

	public void setBarColor(Color barColor) {
		this.barColor = barColor;
		repaint();
	}

	public void setBarText(String barText) {
		this.barText = barText;
		repaint();
	}

	public void setMinimumValue(double minimumValue) {
		this.minimumValue = minimumValue;
		repaint();
	}

	public void setMaximumValue(double maximumValue) {
		this.maximumValue = maximumValue;
		repaint();
	}

	public void setCurrentValue(double currentValue) {
		this.currentValue = currentValue;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		int w = getWidth(), h = getHeight();
		// The background is filled only when the component is opaque, which the constructor turns
		// on, so the bar never shows stale pixels from an earlier frame.
		if (isOpaque() && getBackground() != null) {
			g.setColor(getBackground());
			g.fillRect(0, 0, w, h);
		}
		double range = maximumValue - minimumValue;
		// An empty or reversed range (maximum at or below minimum) counts as complete, so the
		// division never runs with a zero or negative divisor.
		double part = range > 0 ? (currentValue - minimumValue) / range : 1;
		g.setColor(barColor);
		// The share is clamped to 0..1 before scaling, so values outside the range never overflow
		// the bar; e.g. width 200, range 0..100, current 25 gives 0.25 and a fill 50 pixels wide,
		// while current 150 fills all 200.
		g.fillRect(0, 0, (int) Math.round(w * Math.max(0, Math.min(1, part))), h);
		g.setColor(Color.GRAY);
		// The border uses w - 1 and h - 1 because drawRect covers one pixel more than its size on
		// each axis.
		g.drawRect(0, 0, w - 1, h - 1);
		g.setFont(getFont());
		g.setColor(getForeground());
		FontMetrics fm = g.getFontMetrics();
		// The caption is centred: x is half the space left beside the text, and y starts the text
		// box halfway down the spare height, plus the ascent to reach the baseline.
		g.drawString(barText, (w - fm.stringWidth(barText)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
	}
}
