package com.bradetec.game.ui;

import com.bradetec.game.client.Launcher;

import java.awt.Component;
import java.io.IOException;

import javax.swing.JEditorPane;

/**
 * Loads a help page from its address into a help tab's editor pane, off the event thread.
 */
final class HelpPageLoader extends Thread {
	private final String url;
	private final Component pane;

	// the pane must be a JEditorPane
	HelpPageLoader(HelpTabChangeListener helpTabChangeListener, String url, Component pane) {
		this.url = url;
		this.pane = pane;
	}

	@Override
	public final void run() {
		try {
			// The pane keeps its loading text when the page cannot be fetched.
			((JEditorPane) pane).setPage(url);
		} catch (IOException e) {
			Launcher.logger.error("Could not load the help page " + url, e);
		}
	}
}
