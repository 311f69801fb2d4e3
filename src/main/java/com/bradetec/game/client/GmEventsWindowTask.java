package com.bradetec.game.client;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the global loot values into the GM control window's events tab.
 * reply layout: v0 to v3 = the four global loot values.
 */
final class GmEventsWindowTask implements Runnable {
	private final String[] values;

	GmEventsWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		GMDevControlFrame.lootTextField1.setText(values[0]);
		GMDevControlFrame.lootTextField2.setText(values[1]);
		GMDevControlFrame.lootTextField3.setText(values[2]);
		GMDevControlFrame.lootTextField4.setText(values[3]);
		ClientFrame.gmDevControlFrame.repaint();
	}

}
