package com.bradetec.game.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * This listens for action events (i.e. count down ticks) of a timer.
 * 
 */
final class CountdownTimerListener implements ActionListener {

	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	CountdownTimerListener(final ServerMessageHandler gameClient) {
	}

	/**
	 * The tick work is queued with invokeLater, so slot and repaint updates run on the event
	 * dispatch thread.
	 */
	@Override
	public final void actionPerformed(final ActionEvent event) {
		// update the ui on the awt event thread
		SwingUtilities.invokeLater(new CountdownTickTask(this));
	}

}
