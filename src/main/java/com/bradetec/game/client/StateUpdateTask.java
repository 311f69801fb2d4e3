/*
 * Loads a bank reply into BankFrame's slot components and brings the bank window up. The three tab
 * flags are stored and the tabs unlocked first, then one ItemSlotRecords, built over every
 * per-slot component array, fills slots 0 to 255 in order while a cursor walks the records.
 */
package com.bradetec.game.client;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;

import com.bradetec.game.ui.BankFrame;

/**
 * Fills the 256 bank slots and shows the bank window.
 * reply layout: v0 = "LW-LA-LI" record sizes, v1, v2, v3 = y|n tabs 2, 3 and 4 unlocked, v4... =
 * 256 item records, 64 per tab, as in backpackWindow ("-1" = empty slot).
 */
final class StateUpdateTask implements Runnable {
	private final String[] rows;

	StateUpdateTask(ServerMessageHandler handler, String[] lines) {
		this.rows = lines;
	}

	@Override
	public final void run() {
		// Only the exact text y unlocks a tab; any other value leaves it locked.
		BankFrame.tab2Unlocked = this.rows[1].equals("y");
		BankFrame.tab3Unlocked = this.rows[2].equals("y");
		BankFrame.tab4Unlocked = this.rows[3].equals("y");
		ItemSlotRecords.unlockTabs(this.rows, BankFrame.tabbedPane, BankFrame.tabPanels);
		// Index 0 of the extra label list is null, so BankFrame.slotStat1 sits at index 1 and
		// slotPetXpMax last.
		ItemSlotRecords slots = new ItemSlotRecords(this.rows, BankFrame.slotTypes, BankFrame.slotIcons,
				BankFrame.slotNames, BankFrame.slotDescriptions, BankFrame.slotRarities,
				BankFrame.slotCounts, BankFrame.slotButtons, new JLabel[][] {null,
				BankFrame.slotStat1, BankFrame.slotStat2, BankFrame.slotStat3, BankFrame.slotStat4, BankFrame.slotStat5,
				BankFrame.slotStat6, BankFrame.slotStat7, BankFrame.slotStat8, BankFrame.slotStat9, BankFrame.slotStat10,
				BankFrame.slotStat11, BankFrame.slotStat12, BankFrame.slotStat13, BankFrame.slotStat14, BankFrame.slotStat15,
				BankFrame.slotStat16, BankFrame.slotStat17, BankFrame.slotStat18, BankFrame.slotStat19, BankFrame.slotStat20,
				BankFrame.slotStat21, BankFrame.slotStat22, BankFrame.slotStat23, BankFrame.slotStat24, BankFrame.slotStat25,
				BankFrame.slotStat26, BankFrame.slotStat27, BankFrame.slotStat28, BankFrame.slotStat29, BankFrame.slotStat30,
				BankFrame.slotStat31, BankFrame.slotStat32, BankFrame.slotStat33, BankFrame.slotStat34, BankFrame.slotPrice,
				BankFrame.slotTradeable, BankFrame.slotSellable, BankFrame.slotBonus, BankFrame.slotPetName, BankFrame.slotPetBonusKey,
				BankFrame.slotPetLevel, BankFrame.slotPetXp, BankFrame.slotPetXpMin, BankFrame.slotPetXpCur, BankFrame.slotPetXpMax});
		// Records start after the size field and the three flags; fill returns where the next
		// record begins, so the loop never works out offsets itself and the slots must be filled
		// in order.
		int pos = 4;
		for (int i = 0; i < 256; ++i) {
			pos = slots.fill(i, pos);
		}
		// Position 0 puts the bank window in front of anything else on JLayeredPane.PALETTE_LAYER,
		// which is above the default layer.
		ClientFrame.layeredPane.setLayer(ClientFrame.bankFrame, JLayeredPane.PALETTE_LAYER, 0);
		ClientFrame.bankFrame.setVisible(true);
		ClientFrame.bankFrame.repaint();
	}
}
