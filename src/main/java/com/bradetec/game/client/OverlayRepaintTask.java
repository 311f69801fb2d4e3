package com.bradetec.game.client;

/** This runnable repaints the skills frame (if visible) and the backpack frame. */
final class OverlayRepaintTask implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	OverlayRepaintTask(final ServerMessageHandler gameClient) {
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// The skills frame is repainted only while it is visible. The backpack frame is repainted
		// on every run.
		if(ClientFrame.skillsFrame.isVisible()) {
			ClientFrame.skillsFrame.repaint();
		}
		ClientFrame.backpackFrame.repaint();
	}

}
