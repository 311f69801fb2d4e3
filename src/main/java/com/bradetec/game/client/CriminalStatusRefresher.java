package com.bradetec.game.client;

/** Restores the character title colour once the temporary criminal flag is off. */
final class CriminalStatusRefresher implements Runnable {

	CriminalStatusRefresher(final ServerMessageHandler gameClient) {
	}

	public final void run() {
		ServerMessageHandler.updateAllegianceDisplay();
		ClientFrame.characterFrame.repaint();
	}

}
