/*
 * Applies a server update of the action bar to ActionsPanel's shared static state and redraws the
 * page the player is on. run first reads seven y/n page-unlock flags. It then decodes 9 pages of
 * 10 slots from the rest of settings into ActionsPanel's parallel per-slot arrays, and refreshes
 * icons, count labels and cooldown bars for the page chosen in pageSpinner. Last, it sets the
 * unlock overlay and either shows the actions frame when ClientFrame.actionsFrameOn is set or
 * repaints it.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.ActionsPanel;

final class InventoryRefresher implements Runnable {
	/**
	 * Flat message fields: indexes 0 to 6 are page flags, and slot records start at index 7.
	 */
	private final String[] settings;

	InventoryRefresher(ServerMessageHandler serverMessageHandler, String[] settings) {
		this.settings = settings;
	}

	@Override
	public final void run() {
		// Flags s1 to s7 map to pages 2 to 8. A value other than "n" or "y" leaves that page's
		// flag unchanged.
		String s1 = this.settings[0];
		String s2 = this.settings[1];
		String s3 = this.settings[2];
		String s4 = this.settings[3];
		String s5 = this.settings[4];
		String s6 = this.settings[5];
		String s7 = this.settings[6];
		String tempActionString;
		int tempActionIntValue;
		String tempActionStrings;
		long tempActionLongValue;
		int tempActionId;
		int tempActionCounts;
		String tempActionText;
		String tempActionTip;
		if (s1.equals("n")) {
			ActionsPanel.page2Enabled = false;
		} else if (s1.equals("y")) {
			ActionsPanel.page2Enabled = true;
		}
		if (s2.equals("n")) {
			ActionsPanel.page3Enabled = false;
		} else if (s2.equals("y")) {
			ActionsPanel.page3Enabled = true;
		}
		if (s3.equals("n")) {
			ActionsPanel.page4Enabled = false;
		} else if (s3.equals("y")) {
			ActionsPanel.page4Enabled = true;
		}
		if (s4.equals("n")) {
			ActionsPanel.page5Enabled = false;
		} else if (s4.equals("y")) {
			ActionsPanel.page5Enabled = true;
		}
		if (s5.equals("n")) {
			ActionsPanel.page6Enabled = false;
		} else if (s5.equals("y")) {
			ActionsPanel.page6Enabled = true;
		}
		if (s6.equals("n")) {
			ActionsPanel.page7Enabled = false;
		} else if (s6.equals("y")) {
			ActionsPanel.page7Enabled = true;
		}
		if (s7.equals("n")) {
			ActionsPanel.page8Enabled = false;
		} else if (s7.equals("y")) {
			ActionsPanel.page8Enabled = true;
		}
		// Read cursor into settings. Records differ in length, so each slot's position depends on
		// all earlier slots: a page of empty slots uses 10 entries and a page of filled slots uses
		// 80.
		int i = 7;

		// A filled slot takes 8 entries, an empty slot a single "-1".
		for (int j = 0; j < 9; ++j) {
			for (int k = 0; k < 10; ++k) {
				if (!this.settings[i].equals("-1")) {
					tempActionString = this.settings[i];
					tempActionIntValue = Integer.parseInt(this.settings[i + 1]);
					tempActionStrings = this.settings[i + 2];
					tempActionLongValue = Long.parseLong(this.settings[i + 3]);
					tempActionId = Integer.parseInt(this.settings[i + 4]);
					tempActionCounts = Integer.parseInt(this.settings[i + 5]);
					tempActionText = this.settings[i + 6];
					tempActionTip = this.settings[i + 7];
					if (tempActionString.equals("W")) {
						tempActionStrings = "res/images/weapon/weapon_".concat(String.valueOf(tempActionStrings));
					} else if (tempActionString.equals("A")) {
						tempActionStrings = "res/images/armor/armor_".concat(String.valueOf(tempActionStrings));
					} else if (tempActionString.equals("I")) {
						tempActionStrings = "res/images/item/item_".concat(String.valueOf(tempActionStrings));
					} else if (tempActionString.equals("S")) {
						tempActionStrings = "res/images/spell/spell_".concat(String.valueOf(tempActionStrings));
					}

					ActionsPanel.actionNames[j][k] = tempActionString;
					ActionsPanel.actionIntValues[j][k] = tempActionIntValue;
					ActionsPanel.actionStrings[j][k] = tempActionStrings;
					ActionsPanel.actionLongValues[j][k] = tempActionLongValue;
					ActionsPanel.actionCounts[j][k] = tempActionCounts;
					// The fifth field goes to actionIds and the sixth to actionCounts. The
					// rendering below divides a spell's count by its id to set the cooldown bar.
					ActionsPanel.actionIds[j][k] = tempActionId;
					ActionsPanel.actionTexts[j][k] = tempActionText;
					ActionsPanel.actionTips[j][k] = tempActionTip;
					i += 8;
				} else {
					// Empty slots get placeholder values: type "-1", a blank image path and "N" as
					// text and tip.
					ActionsPanel.actionNames[j][k] = "-1";
					ActionsPanel.actionIntValues[j][k] = -1;
					ActionsPanel.actionStrings[j][k] = "";
					ActionsPanel.actionLongValues[j][k] = 0L;
					ActionsPanel.actionCounts[j][k] = 0;
					ActionsPanel.actionIds[j][k] = 0;
					ActionsPanel.actionTexts[j][k] = "N";
					ActionsPanel.actionTips[j][k] = "N";
					++i;
				}
			}
		}

		// The spinner is 1-based and the arrays are 0-based, so spinner value 1 selects page index
		// 0.
		int actionsPage = ((Integer) ActionsPanel.pageSpinner.getValue()).intValue() - 1;

		for (int currentSlot = 0; currentSlot < 10; ++currentSlot) {
			String countString;
			if (ActionsPanel.actionNames[actionsPage][currentSlot] != "-1") {
				// Paths ending in .gif are loaded through GifLoader, and all others through
				// ImageLoader.
				if (ActionsPanel.actionStrings[actionsPage][currentSlot].endsWith(".gif")) {
					ActionsPanel.icons[currentSlot].setImage(
							GifLoader.getInstance().load(ActionsPanel.actionStrings[actionsPage][currentSlot]).getImage());
				} else {
					ActionsPanel.icons[currentSlot].setImage((BufferedImage) ImageLoader.getInstance()
							.load(ActionsPanel.actionStrings[actionsPage][currentSlot]).getImage());
				}

				// Non-spell slots show actionLongValues as their count, coloured colorNotMet when
				// it is 0 and colorMet otherwise.
				if (!ActionsPanel.actionNames[actionsPage][currentSlot].equals("S")) {
					if (ActionsPanel.actionLongValues[actionsPage][currentSlot] == 0L) {
						ActionsPanel.countLabels[currentSlot].setForeground(ClientFrame.colorNotMet);
					} else {
						ActionsPanel.countLabels[currentSlot].setForeground(ClientFrame.colorMet);
					}

					// Counts above 9 are shown as "9+" so they fit the label: 12 becomes "9+" and
					// 7 stays "7".
					if (ActionsPanel.actionLongValues[actionsPage][currentSlot] > 9L) {
						countString = "9+";
					} else {
						countString = String.valueOf(ActionsPanel.actionLongValues[actionsPage][currentSlot]);
					}

					ActionsPanel.countLabels[currentSlot].setText(countString);
					ActionsPanel.boldCountLabels[currentSlot].setText(countString);
				} else if (ActionsPanel.actionCounts[actionsPage][currentSlot] > 0) {
					ActionsPanel.countLabels[currentSlot].setForeground(ClientFrame.colorNotMet);
					if (ActionsPanel.actionCounts[actionsPage][currentSlot] > 9) {
						countString = "9+";
					} else {
						countString = String.valueOf(ActionsPanel.actionCounts[actionsPage][currentSlot]);
					}

					ActionsPanel.countLabels[currentSlot].setText(countString);
					ActionsPanel.boldCountLabels[currentSlot].setText(countString);
					// Progress is 1 minus count over id: a count of 3 with an id of 12 gives 1 -
					// 3/12 = 0.75.
					ActionsPanel.slots[currentSlot]
							.setCooldownProgress((float) (1.0D - Double.parseDouble(
									String.valueOf(ActionsPanel.actionCounts[actionsPage][currentSlot]))
									/ ActionsPanel.actionIds[actionsPage][currentSlot]));
				} else {
					// A spell whose count is 0 or less is drawn as ready, with a full bar and the
					// label "0".
					ActionsPanel.countLabels[currentSlot].setForeground(ClientFrame.colorMet);
					ActionsPanel.countLabels[currentSlot].setText("0");
					ActionsPanel.boldCountLabels[currentSlot].setText("0");
					ActionsPanel.slots[currentSlot].setCooldownProgress(1.0F);
				}
			} else {
				// Empty slots show the blank tile and their key number, 1 to 9, and the tenth slot
				// is labelled 0.
				ActionsPanel.countLabels[currentSlot].setForeground(ClientFrame.colorNone);
				ActionsPanel.icons[currentSlot]
						.setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				if (currentSlot + 1 == 10) {
					ActionsPanel.countLabels[currentSlot].setText("0");
					ActionsPanel.boldCountLabels[currentSlot].setText("0");
				} else {
					ActionsPanel.countLabels[currentSlot].setText(String.valueOf(currentSlot + 1));
					ActionsPanel.boldCountLabels[currentSlot].setText(String.valueOf(currentSlot + 1));
				}

				ActionsPanel.slots[currentSlot].setCooldownProgress(1.0F);
			}
		}

		ActionsPanel.selectedPage = actionsPage;
		// The unlock overlay is shown only when the selected page is not enabled.
		if (!ActionsPanel.isPageEnabled(actionsPage)) {
			ActionsPanel.unlockOverlayHidden = false;
		} else {
			ActionsPanel.unlockOverlayHidden = true;
		}

		// actionsFrameOn asks for the frame to be shown. It is cleared after one showing, so later
		// refreshes only repaint.
		if (ClientFrame.actionsFrameOn) {
			ClientFrame.layeredPane.setLayer(ClientFrame.actionsFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
			ClientFrame.actionsFrame.setVisible(true);
			ClientFrame.actionsFrameOn = false;
		} else {
			ClientFrame.actionsFrame.repaint();
		}

	}
}
