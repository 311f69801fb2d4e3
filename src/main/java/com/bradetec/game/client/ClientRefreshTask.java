/*
 * A Runnable whose only step is calling ClientFrame.launch().
 */
package com.bradetec.game.client;

final class ClientRefreshTask implements Runnable {
	
	
	ClientRefreshTask(ServerMessageHandler smh) {}
	

	@Override
	public final void run() {
		ClientFrame.launch();
	}
}
