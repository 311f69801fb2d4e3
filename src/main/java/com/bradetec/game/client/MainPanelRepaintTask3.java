package com.bradetec.game.client;

/** This runnable repaints the client frame layered pane. */
final class MainPanelRepaintTask3 implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	MainPanelRepaintTask3(final ServerMessageHandler gameClient) {
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// The constructor argument is ignored, and each run repaints the whole layered pane.
		ClientFrame.layeredPane.repaint();
	}

}
