package com.bradetec.game.client;

/** This runnable repaints the character frame. */
final class MapPanelRepaintTask implements Runnable {
	
	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	MapPanelRepaintTask(final ServerMessageHandler gameClient) {
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// Despite the class name, this repaints the character frame.
		ClientFrame.characterFrame.repaint();
	}
	
}
