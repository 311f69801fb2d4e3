/*
 * Copies the changed spinner value into GuildFrame.goldContribution, which
 * GuildContributeListenerG sends, then updates the weapon count label and hands keyboard focus
 * back to the button bar frame.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ContributionSpinnerListener implements ChangeListener {
	ContributionSpinnerListener(final GuildFrame frame) { }

	@Override
	public final void stateChanged(final ChangeEvent e) {
		final JSpinner source = (JSpinner)e.getSource();
		GuildFrame.goldContribution = (Integer)source.getValue();
		// Each spinner unit counts as 50000, so a value of 3 is shown as 150000 after formatting.
		final int weaponContributionQty = GuildFrame.goldContribution * 50000;
		GuildFrame.weaponCountLabel.setText("(" + ClientFrame.countFormat.format(weaponContributionQty) + ")");
		ClientFrame.buttonBarFrame.requestFocusInWindow();
	}
	
}
