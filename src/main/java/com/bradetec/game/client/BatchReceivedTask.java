/*
 * Fills the account bank window from a server reply that is already split into fields, then shows
 * that window. The window's static tab flags are set from fields 1 to 3, and unlockTabs receives
 * the same reply. An ItemSlotRecords is built over the frame's label arrays. It then reads the 256
 * slot records in order, each fill call handing the next read position to the following one.
 */
package com.bradetec.game.client;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;

import com.bradetec.game.ui.AccountBankFrame;

/**
 * Fills the 256 account bank slots and shows the account bank window.
 * reply layout: v0 = "LW-LA-LI" record sizes, v1, v2, v3 = y|n tabs 2, 3 and 4 unlocked, v4... =
 * 256 item records, 64 per tab, as in backpackWindow ("-1" = empty slot).
 */
final class BatchReceivedTask implements Runnable {
	private final String[] rows;

	BatchReceivedTask(ServerMessageHandler handler, String[] lines) {
		this.rows = lines;
	}

	@Override
	public final void run() {
		// Only an exact "y" unlocks a tab; any other value, such as "n", leaves it locked.
		AccountBankFrame.tab2Unlocked = this.rows[1].equals("y");
		AccountBankFrame.tab3Unlocked = this.rows[2].equals("y");
		AccountBankFrame.tab4Unlocked = this.rows[3].equals("y");
		ItemSlotRecords.unlockTabs(this.rows, AccountBankFrame.tabbedPane, AccountBankFrame.tabPanels);
		// The leading null puts statLabelN at index N, for N from 1 to 45.
		ItemSlotRecords slots = new ItemSlotRecords(this.rows, AccountBankFrame.slotCategoryLabels, AccountBankFrame.slotImageIcons,
				AccountBankFrame.slotNameLabels, AccountBankFrame.slotDescriptionLabels, AccountBankFrame.slotRarityLabels,
				AccountBankFrame.slotQuantityLabels, AccountBankFrame.slotIconLabels, new JLabel[][] {null,
				AccountBankFrame.statLabel1, AccountBankFrame.statLabel2, AccountBankFrame.statLabel3, AccountBankFrame.statLabel4, AccountBankFrame.statLabel5,
				AccountBankFrame.statLabel6, AccountBankFrame.statLabel7, AccountBankFrame.statLabel8, AccountBankFrame.statLabel9, AccountBankFrame.statLabel10,
				AccountBankFrame.statLabel11, AccountBankFrame.statLabel12, AccountBankFrame.statLabel13, AccountBankFrame.statLabel14, AccountBankFrame.statLabel15,
				AccountBankFrame.statLabel16, AccountBankFrame.statLabel17, AccountBankFrame.statLabel18, AccountBankFrame.statLabel19, AccountBankFrame.statLabel20,
				AccountBankFrame.statLabel21, AccountBankFrame.statLabel22, AccountBankFrame.statLabel23, AccountBankFrame.statLabel24, AccountBankFrame.statLabel25,
				AccountBankFrame.statLabel26, AccountBankFrame.statLabel27, AccountBankFrame.statLabel28, AccountBankFrame.statLabel29, AccountBankFrame.statLabel30,
				AccountBankFrame.statLabel31, AccountBankFrame.statLabel32, AccountBankFrame.statLabel33, AccountBankFrame.statLabel34, AccountBankFrame.statLabel35,
				AccountBankFrame.statLabel36, AccountBankFrame.statLabel37, AccountBankFrame.statLabel38, AccountBankFrame.statLabel39, AccountBankFrame.statLabel40,
				AccountBankFrame.statLabel41, AccountBankFrame.statLabel42, AccountBankFrame.statLabel43, AccountBankFrame.statLabel44, AccountBankFrame.statLabel45});
		// Slot records begin after the four header fields v0 to v3.
		int pos = 4;
		for (int i = 0; i < 256; ++i) {
			// fill returns the position just past slot i's record, so records of differing lengths
			// are read back to back.
			pos = slots.fill(i, pos);
		}
		// Position 0 puts the bank in front of the other windows on the palette layer.
		ClientFrame.layeredPane.setLayer(ClientFrame.accountBankFrame, JLayeredPane.PALETTE_LAYER, 0);
		ClientFrame.accountBankFrame.setVisible(true);
		ClientFrame.accountBankFrame.repaint();
	}
}
