package com.bradetec.game.graphics;

import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.UIResource;

import com.bradetec.game.client.ClientFrame;

/**
 * The floating in-game window: a title bar (title button, title, close button), four borders around
 * the content, all painted with the window's alpha composite.
 */
public class GameFrame extends JPanel {

	private static final long serialVersionUID = 1L;

	/** A button in the title bar and the area, tested by the drag handler, where a press hits it. */
	public static class Area extends JLabel {

		private static final long serialVersionUID = 1L;

		public boolean enabled;
		public int originX, endX, originY, endY;

		Area(ImageIcon icon, boolean enabled) {
			super(icon);
			this.enabled = enabled;
			setVisible(enabled);
		}
	}

	public String title;
	public Component content;
	public AlphaComposite composite;
	/** The close button and the title button. */
	public final Area grabArea, hitArea;
	public final JComponent rightPanel, leftBorder, rightBorder, topBorder, bottomBorder;
	private final JLabel titleLabel;
	/** What the content asked for when the window last grew to it. */
	private Dimension grownTo;

	public GameFrame(String title, JComponent content, boolean closable, boolean titleButton, AlphaComposite composite) {
		super(new BorderLayout());
		// Painted see-through (composite), so what lies behind must be painted first.
		setOpaque(false);
		this.title = title;
		this.content = content;
		this.composite = composite;
		grabArea = new Area(ImageLoader.getInstance().load("res/images/gui/gui_button_close.png"), closable);
		hitArea = new Area(ImageLoader.getInstance().load("res/images/gui/gui_button_info.png"), titleButton);
		titleLabel = new JLabel(title);
		titleLabel.setName("border_hoz_t");
		titleLabel.setForeground(Color.WHITE);
		JPanel leftPanel = bar(corner("corner_top_l"), hitArea);
		rightPanel = bar(grabArea, corner("corner_top_r"));
		topBorder = new JPanel(new BorderLayout());
		topBorder.add(leftPanel, BorderLayout.WEST);
		topBorder.add(titleLabel, BorderLayout.CENTER);
		topBorder.add(rightPanel, BorderLayout.EAST);
		leftBorder = border();
		rightBorder = border();
		bottomBorder = border();
		for (JComponent c : new JComponent[] { topBorder, leftPanel, rightPanel }) {
			c.setBackground(Color.DARK_GRAY);
		}
		add(topBorder, BorderLayout.NORTH);
		add(leftBorder, BorderLayout.WEST);
		add(rightBorder, BorderLayout.EAST);
		add(bottomBorder, BorderLayout.SOUTH);
		add(content, BorderLayout.CENTER);
		// Sized now, so that callers can size the window from the borders before it is laid out.
		for (JComponent c : new JComponent[] { topBorder, leftBorder, rightBorder, bottomBorder }) {
			c.setSize(c.getPreferredSize());
		}
	}

	private static JPanel bar(JComponent a, JComponent b) {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		panel.add(a);
		panel.add(b);
		return panel;
	}

	private static JLabel corner(String name) {
		JLabel corner = new JLabel();
		corner.setName(name);
		corner.setPreferredSize(new Dimension(4, 20));
		return corner;
	}

	private static JComponent border() {
		JPanel border = new JPanel();
		border.setPreferredSize(new Dimension(4, 4));
		border.setBackground(Color.DARK_GRAY);
		return border;
	}

	public void setTitle(String title) {
		this.title = title;
		titleLabel.setText(title);
	}

	/**
	 * Opening a window whose content was built after it was made (a crafting or enchanting window
	 * filled from a reply) grows it to show that content, as far as its parent reaches; so does
	 * showing it again, while it is open, when its content asks for another size (the guild list
	 * that comes after the guild window opened). Its panels that set no background show the
	 * game's, which the colours of their texts are meant for, and its texts that set no colour show
	 * the game's plain one.
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			for (Component c : ClientFrame.getAllComponents(this)) {
				if (c instanceof JPanel && c.getBackground() instanceof UIResource) {
					c.setBackground(ClientFrame.backgroundColor);
				} else if (c instanceof JLabel && c.getForeground() instanceof UIResource) {
					c.setForeground(ClientFrame.colorNone);
				}
			}
		}
		Dimension wanted = visible && getParent() != null ? getPreferredSize() : null;
		if (wanted != null && (!isVisible() || !wanted.equals(grownTo))) {
			grownTo = wanted;
			setSize(Math.max(getWidth(), Math.min(wanted.width, getParent().getWidth() - getX())),
					Math.max(getHeight(), Math.min(wanted.height, getParent().getHeight() - getY())));
		}
		super.setVisible(visible);
	}

	/**
	 * Lays out the window, then sets the two buttons' areas in the terms the drag handler tests
	 * them: it tests x <= end - origin, so each end holds the origin twice.
	 */
	@Override
	protected void validateTree() {
		super.validateTree();
		int hx = hitArea.getParent().getX() + hitArea.getX(), hy = hitArea.getY();
		hitArea.originX = hx;
		hitArea.endX = hx + hx + hitArea.getWidth();
		hitArea.originY = hy;
		hitArea.endY = hy + hy + hitArea.getHeight();
		// The handler tests x - hitArea width - rightPanel width against the close button's area.
		int gx = rightPanel.getX() + grabArea.getX() - hitArea.getWidth() - rightPanel.getWidth(), gy = grabArea.getY();
		grabArea.originX = gx;
		grabArea.endX = gx + gx + grabArea.getWidth();
		grabArea.originY = gy;
		grabArea.endY = gy + gy + grabArea.getHeight();
	}

	@Override
	public void paint(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		if (composite != null) {
			g2.setComposite(composite);
		}
		super.paint(g2);
		g2.dispose();
	}
}
