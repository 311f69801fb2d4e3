/*
 * Closes one tab when its close button fires, by passing the button bar, the tab pane and the
 * tab's component to ButtonBar.removeTabLater.
 */
package com.bradetec.game.helper;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Action listener of a tab title's close button: it closes that tab.
 */
final class ButtonBarCloseListener implements ActionListener
{
	private final ButtonBar buttonBar;
	private final JTabbedPane tabbedPane;
	private final JComponent component;

	ButtonBarCloseListener(ButtonBar buttonBar, JTabbedPane tabbedPane, JComponent component)
	{
		this.buttonBar = buttonBar;
		this.tabbedPane = tabbedPane;
		this.component = component;
	}

	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// The listener only holds its three constructor arguments and hands them over unchanged on
		// each click.
		ButtonBar.removeTabLater(buttonBar, tabbedPane, component);
	}
}
