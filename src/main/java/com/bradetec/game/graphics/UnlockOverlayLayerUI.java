package com.bradetec.game.graphics;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.LayerUI;

/** Paints the "locked" overlay over a locked tab's panel: a dark veil and the lock image in the middle. */
public class UnlockOverlayLayerUI extends LayerUI<JPanel> {

	private static final long serialVersionUID = 1L;

	@Override
	public void paint(Graphics g, JComponent c) {
		super.paint(g, c);
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.6f));
		g2.setColor(Color.BLACK);
		g2.fillRect(0, 0, c.getWidth(), c.getHeight());
		g2.setComposite(AlphaComposite.SrcOver);
		Image lock = ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage();
		g2.drawImage(lock, (c.getWidth() - lock.getWidth(null)) / 2, (c.getHeight() - lock.getHeight(null)) / 2, null);
		g2.dispose();
	}
}
