package com.bradetec.game.helper;

import com.bradetec.game.ui.ClientTabs;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;

/**
 * Removes a closed tab from its pane, then shows the tab that was shown before it was opened.
 */
final class ButtonBarTabRemover implements Runnable
{
	private final JTabbedPane tabbedPane;
	private final JComponent component;

	ButtonBarTabRemover(ButtonBar buttonBar, JTabbedPane tabbedPane, JComponent component)
	{
		this.tabbedPane = tabbedPane;
		this.component = component;
	}

	@Override
	public final void run()
	{
		tabbedPane.remove(component);
		// previousTabIndex is recorded when a mail tab is opened; it may name a tab closed since.
		if (ClientTabs.previousTabIndex < tabbedPane.getTabCount())
		{
			tabbedPane.setSelectedIndex(ClientTabs.previousTabIndex);
		}
	}
}
