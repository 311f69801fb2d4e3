package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.RivalsFrame;

/**
 * Fills the rivals window with another player's details and equipment, and shows it.
 * reply layout: v0 = player name, v1 = rank, v2 = status, v3 = level, v4 = arena kills,
 * v5 = arena deaths, then 14 equipment slots, each "-1" when empty or 6 fields: type W, A or I,
 * image file (res/images/weapon/weapon_, armor/armor_ or item/item_), item name, bonus,
 * rarity (0 to 5), multiplier.
 */
final class MailUpdateTask implements Runnable {
	private final String[] values;

	MailUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		RivalsFrame rivals = (RivalsFrame) ClientFrame.rivalsFrame.content;
		// The friend and trade buttons send requests about this name.
		rivals.pendingMessage = values[0];
		rivals.nameLabel.setText(values[0]);
		rivals.rankLabel.setText(values[1]);
		rivals.statusLabel.setText(values[2]);
		rivals.rivalLevel = Integer.parseInt(values[3]);
		rivals.rivalKills = Integer.parseInt(values[4]);
		rivals.rivalDeaths = Integer.parseInt(values[5]);
		rivals.levelValue.setText(values[3]);
		rivals.arenaKillsValue.setText(values[4]);
		rivals.arenaDeathsValue.setText(values[5]);
		int at = 6;
		for (int i = 0; i < 14; i++) {
			String image = "res/images/tiles/0.png";
			if (values[at].equals("-1")) {
				rivals.slotTypeLabels[i].setText("");
				rivals.slotItemLabels[i].setText("");
				rivals.slotBonusLabels[i].setText("");
				rivals.slotRarityLabels[i].setText("");
				rivals.slotMultiplierLabels[i].setText("");
				at++;
			} else {
				String type = values[at];
				image = "res/images/" + (type.equals("W") ? "weapon/weapon_" : type.equals("A") ? "armor/armor_" : "item/item_") + values[at + 1];
				rivals.slotTypeLabels[i].setText(type);
				rivals.slotItemLabels[i].setText(values[at + 2]);
				rivals.slotBonusLabels[i].setText(values[at + 3]);
				rivals.slotRarityLabels[i].setText(values[at + 4]);
				rivals.slotMultiplierLabels[i].setText(values[at + 5]);
				at += 6;
			}
			rivals.slotIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load(image).getImage());
			rivals.slotIcons[i].setDescription(image);
		}
		WindowTables.show(ClientFrame.rivalsFrame);
	}

}
