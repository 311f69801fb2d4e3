/*
 * On every resize of the create frame, stretches the description area and the disclaimer label to
 * the scroll pane viewport width minus 10 pixels and keeps their current height. It finds them by
 * walking ClientFrame.getAllComponents(panel) and matching getName(), so the names set in
 * GuildCreateFrame must stay in step with the literals here.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ScrollPane;

import java.awt.Component;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JPanel;

final class GuildCreateResizeListener implements ComponentListener {
	private final ScrollPane scrollPane;
	private final JPanel panel;
	
	GuildCreateResizeListener(final GuildCreateFrame guildCreateFrame, final ScrollPane scrollPane, final JPanel panel) {
		this.scrollPane = scrollPane;
		this.panel = panel;
	}
	
	@Override
	public final void componentResized(final ComponentEvent e) {
		final int updatedWidth = scrollPane.getViewport().getWidth();
		for (final Component c : ClientFrame.getAllComponents(panel)) {
			// Unnamed components return null from getName, so they are skipped before equals is
			// called.
			if (c.getName() == null) continue;
			if (c.getName().equals("lblCreateGuildDisclaimer") || c.getName().equals("txtCreateGuildDescription")) {
				// A viewport 400 pixels wide gives both components a width of 390.
				c.setSize(updatedWidth - 10, c.getHeight());
			}
		}
	}

	@Override public final void componentMoved(final ComponentEvent e) { }
	@Override public final void componentShown(final ComponentEvent e) { }
	@Override public final void componentHidden(final ComponentEvent e) { }
	
}
