package com.bradetec.game.client;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Opens the GM control window on its misc tab.
 * reply layout: no field is read (v0 = misc).
 */
final class GmMiscWindowTask implements Runnable {
	private final String[] values;

	GmMiscWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		WindowTables.show(ClientFrame.gmDevControlFrame);
	}

}
