package com.bradetec.game.client;

/**
 * Keeps the server's time of day and repaints the game view.
 * reply layout: v0 = hour of the game day, 0 to 23.
 */
final class TimeOfDayUpdateTask implements Runnable {
	/** The latest hour the server sent. */
	static int hour;
	private final String[] values;

	TimeOfDayUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		hour = Integer.parseInt(values[0]);
		ClientFrame.layeredPane.repaint();
	}

}
