package com.bradetec.game.ui;

import com.bradetec.game.graphics.ScrollPane;

/**
 * Resets a help tab's vertical scroll bar to the top; as a Runnable it can be queued for later.
 */
final class HelpScrollTask implements Runnable {
	private final ScrollPane scrollPane;

	HelpScrollTask(HelpTabChangeListener helpTabChangeListener, ScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}

	@Override
	public final void run() {
		scrollPane.getVerticalScrollBar().setValue(0);
	}
}
