/*
 * Paints a label's plain text as several lines, breaking at spaces, when it does not fit the width
 * between the insets. Labels with an icon, HTML text, null text or text that fits are handed back
 * to JLabel's own painting unchanged.
 */
package com.bradetec.game.graphics;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;

/** A label whose text wraps onto further lines, at spaces, when it is wider than the label. */
public class TextLabel extends JLabel {

	private static final long serialVersionUID = 1L;

	public TextLabel(String text) {
		super(text);
	}

	@Override
	protected void paintComponent(Graphics g) {
		String text = getText();
		FontMetrics fm = getFontMetrics(getFont());
		Insets insets = getInsets();
		int width = getWidth() - insets.left - insets.right;
		// Every one of these cases falls back to JLabel, so only plain text wider than the inner
		// width reaches the wrapping code below.
		if (getIcon() != null || text == null || text.startsWith("<html>") || fm.stringWidth(text) <= width) {
			super.paintComponent(g);
			return;
		}
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		g.setColor(getForeground());
		g.setFont(getFont());
		// The first baseline lies one ascent below the top inset, and each later line moves down
		// by the full font height.
		int y = insets.top + fm.getAscent();
		StringBuilder line = new StringBuilder();
		for (String word : text.split(" ")) {
			// A break happens only when the line already holds a word, so a single word wider than
			// the label is still drawn, overflowing, on a line of its own.
			if (line.length() > 0 && fm.stringWidth(line + " " + word) > width) {
				g.drawString(line.toString(), insets.left, y);
				y += fm.getHeight();
				line.setLength(0);
			}
			line.append(line.length() > 0 ? " " : "").append(word);
		}
		g.drawString(line.toString(), insets.left, y);
	}
}
