/*
 * Copies the spinner's value into GuildFrame.shardContribution, which GuildContributeListenerS
 * sends, then moves keyboard focus to the button bar frame.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ShardSpinnerListener implements ChangeListener {
	ShardSpinnerListener(final GuildFrame frame) { }

	@Override
	public final void stateChanged(final ChangeEvent e) {
		final JSpinner source = (JSpinner)e.getSource();
		GuildFrame.shardContribution = (Integer)source.getValue();
		ClientFrame.buttonBarFrame.requestFocusInWindow();
	}
	
}
