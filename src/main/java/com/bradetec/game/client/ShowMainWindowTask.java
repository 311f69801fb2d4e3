package com.bradetec.game.client;

/** Brings the rebuilt main window to the front once a character is played again. */
final class ShowMainWindowTask implements Runnable {

	ShowMainWindowTask(final ServerMessageHandler handler) {
	}

	public final void run() {
		ClientFrame.mainFrame.setVisible(true);
		ClientFrame.mainFrame.toFront();
		ClientFrame.layeredPane.requestFocusInWindow();
	}

}
