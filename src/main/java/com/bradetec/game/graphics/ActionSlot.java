package com.bradetec.game.graphics;

import java.awt.Graphics;

import javax.swing.JComponent;

/** An action-bar slot: shades the part of the slot that is still cooling down, in its foreground colour. */
public class ActionSlot extends JComponent {

	private static final long serialVersionUID = 1L;

	private float progress = 1f;

	/** progress 0 = the whole cooldown is left, 1 = ready (no shade). */
	public void setCooldownProgress(float progress) {
		this.progress = progress;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		if (progress < 1f) {
			int shade = Math.round(getHeight() * (1f - Math.max(0f, progress)));
			g.setColor(getForeground());
			g.fillRect(0, getHeight() - shade, getWidth(), shade);
		}
	}
}
