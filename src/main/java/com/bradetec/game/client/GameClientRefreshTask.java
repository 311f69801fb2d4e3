package com.bradetec.game.client;

/** This runnable refreshes a game client. */
final class GameClientRefreshTask implements Runnable {
	
	/** The game client to refresh. */
	private ServerMessageHandler gameClient;
	
	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	GameClientRefreshTask(final ServerMessageHandler gameClient) {
		this.gameClient = gameClient;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// Rebuilds the client windows, as ClientRefreshTask does.
		ClientFrame.launch();
	}

}
