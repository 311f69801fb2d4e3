package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Redraws the spells frame for the newly picked tab, attack or buff.
 */
final class SpellsTabChangeListener implements ChangeListener {
	SpellsTabChangeListener(SpellsFrame spellsFrame) {
	}

	@Override
	public final void stateChanged(ChangeEvent evt) {
		// refreshSlots fills the slots, page buttons and detail area of the selected tab.
		SpellsFrame.refreshSlots();
		ClientFrame.spellsFrame.repaint();
	}
}
