/*
 * Copies item records from a flat array of reply fields into the per-slot labels and icons of one
 * window. All arrays are parallel and indexed by slot. fill returns the row after the record it
 * read. Records vary in length by type, so slots must be filled in order, each call starting where
 * the last one ended. Row 0 holds three dash-separated jump offsets for weapon, armor and item
 * records. The static unlockTabs reads only rows 1 to 3.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;

/**
 * The item slots of one window, filled from records laid out as in backpackWindow (as
 * InventorySlotUpdater fills the backpack): "W", "A" or "I" records, or "-1" for an empty slot.
 */
final class ItemSlotRecords {
	/**
	 * The reply split into fields; only read, never changed.
	 */
	private final String[] rows;
	/**
	 * offsets[0], [1] and [2] are how far a weapon, armor or item record jumps from its first row
	 * to its sell-price block. They are parsed inside fill, so a non-numeric part fails there
	 * rather than in the constructor.
	 */
	private final String[] offsets;
	/**
	 * From here on, each array needs an entry for every slot index passed to fill.
	 */
	private final JLabel[] types;
	/**
	 * Icons are updated in place through setImage and setDescription rather than replaced.
	 */
	private final ImageIcon[] icons;
	private final JLabel[] names;
	private final JLabel[] descriptions;
	private final JLabel[] rarities;
	private final JLabel[] quantities;
	private final JLabel[] iconLabels;
	// stats[n] holds the window's stat label n of each slot, n from 1 to 45.
	private final JLabel[][] stats;

	ItemSlotRecords(String[] rows, JLabel[] types, ImageIcon[] icons, JLabel[] names, JLabel[] descriptions, JLabel[] rarities, JLabel[] quantities, JLabel[] iconLabels, JLabel[][] stats) {
		this.rows = rows;
		this.offsets = rows[0].split("-");
		this.types = types;
		this.icons = icons;
		this.names = names;
		this.descriptions = descriptions;
		this.rarities = rarities;
		this.quantities = quantities;
		this.iconLabels = iconLabels;
		this.stats = stats;
	}

	/**
	 * Shows each bank tab that the reply opens (rows 1 to 3 "y", tabs 2 to 4) without the locked
	 * overlay that it was built with.
	 */
	static void unlockTabs(String[] rows, JTabbedPane tabs, JPanel[] panels) {
		for (int tab = 1; tab < 4; tab++) {
			// Skips a tab that already shows its panel. A row other than "y" leaves the tab as it
			// is, so this method only unlocks tabs and never locks them again.
			if (rows[tab].equals("y") && tabs.getComponentAt(tab) != panels[tab]) {
				tabs.setComponentAt(tab, panels[tab]);
			}
		}
	}

	/**
	 * Fills slot i from the record at row pos, or empties it when that row is "-1", and returns the
	 * row the next record starts at. Counting that, a weapon spans offsets[0] + 4 rows, armor
	 * offsets[1] + 11 and an item offsets[2] + 1. For example, with offsets "40-37-32" a weapon
	 * takes 44 rows.
	 */
	int fill(int i, int pos) {
		// A "-1" row is a one-row empty slot; anything else is the record's type code.
		if (!this.rows[pos].equals("-1")) {
			String url;
			String type = this.rows[pos];
			this.types[i].setText(type);
			if (type.equals("W")) {
				// Names ending in .gif go through GifLoader. Other names are loaded by ImageLoader
				// and cast to BufferedImage, so that loader must return one for them.
				if (this.rows[pos + 3].endsWith(".gif")) {
					this.icons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
				} else {
					this.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
				}
				// The icon's description keeps the path that was loaded.
				url = "res/images/weapon/weapon_" + this.rows[pos + 3];
				this.icons[i].setDescription(url);
			} else if (type.equals("A")) {
				if (this.rows[pos + 3].endsWith(".gif")) {
					this.icons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
				} else {
					this.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
				}
				url = "res/images/armor/armor_" + this.rows[pos + 3];
				this.icons[i].setDescription(url);
			} else if (type.equals("I")) {
				if (this.rows[pos + 3].endsWith(".gif")) {
					this.icons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
				} else {
					this.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
				}
				url = "res/images/item/item_" + this.rows[pos + 3];
				this.icons[i].setDescription(url);
			}
			this.names[i].setText(this.rows[pos + 1]);
			this.descriptions[i].setText(this.rows[pos + 2]);
			// Weapons and armor pack this field as "rarity,quantity", e.g. "3,1". Other types keep
			// only the rarity and always show quantity 1. A weapon or armor field without a comma
			// throws ArrayIndexOutOfBoundsException.
			String rarityField = this.rows[pos + 4];
			if (!type.equals("W") && !type.equals("A")) {
				this.rarities[i].setText(rarityField);
				this.quantities[i].setText("1");
			} else {
				String rarity = rarityField.split(",")[0];
				String quantity = rarityField.split(",")[1];
				this.rarities[i].setText(rarity);
				this.quantities[i].setText(quantity);
			}
			// Row pos + 5 is not read. Weapons and armor show this value as it is. For items it is
			// replaced below by this value times the item count.
			double d = Double.parseDouble(this.rows[pos + 6]);
			this.stats[18][i].setText(ClientFrame.decimalFormat.format(d));
			// Rows pos + 7 to pos + 12 hold stats 1 to 6 for every type.
			this.stats[1][i].setText(this.rows[pos + 7]);
			this.stats[2][i].setText(this.rows[pos + 8]);
			this.stats[3][i].setText(this.rows[pos + 9]);
			this.stats[4][i].setText(this.rows[pos + 10]);
			this.stats[5][i].setText(this.rows[pos + 11]);
			this.stats[6][i].setText(this.rows[pos + 12]);
			if (type.equals("W")) {
				// Weapon rows start at pos + 14; rows pos + 13, pos + 15 and pos + 16 are skipped.
				// Labels don't follow row order, e.g. row pos + 20 goes to stat 10.
				this.stats[8][i].setText(this.rows[pos + 14]);
				this.stats[12][i].setText(this.rows[pos + 17]);
				this.stats[13][i].setText(this.rows[pos + 18]);
				this.stats[14][i].setText(this.rows[pos + 19]);
				this.stats[10][i].setText(this.rows[pos + 20]);
				this.stats[15][i].setText(this.rows[pos + 21]);
				this.stats[16][i].setText(this.rows[pos + 22]);
				this.stats[17][i].setText(this.rows[pos + 23]);
				this.stats[19][i].setText(this.rows[pos + 24]);
				this.stats[20][i].setText(this.rows[pos + 25]);
				this.stats[21][i].setText(this.rows[pos + 26]);
				this.stats[22][i].setText(this.rows[pos + 27]);
				this.stats[23][i].setText(this.rows[pos + 28]);
				this.stats[24][i].setText(this.rows[pos + 29]);
				this.stats[25][i].setText(this.rows[pos + 30]);
				this.stats[26][i].setText(this.rows[pos + 31]);
				this.stats[27][i].setText(this.rows[pos + 32]);
				this.stats[28][i].setText(this.rows[pos + 33]);
				this.stats[29][i].setText(this.rows[pos + 34]);
				this.stats[30][i].setText(this.rows[pos + 35]);
				this.stats[31][i].setText(this.rows[pos + 36]);
				this.stats[32][i].setText(this.rows[pos + 37]);
				this.stats[33][i].setText(this.rows[pos + 38]);
				this.stats[34][i].setText(this.rows[pos + 39]);
				// Jumps to the sell-price block. With offsets[0] = 40 and a record at row 4, the
				// block is rows 44 to 47 and the next record starts at row 48.
				pos += Integer.parseInt(this.offsets[0]);
				this.stats[35][i].setText(this.rows[pos]);
				this.stats[36][i].setText(this.rows[pos + 1]);
				this.stats[37][i].setText(this.rows[pos + 2]);
				this.stats[38][i].setText(this.rows[pos + 3]);
				// Must run after stats 36 to 38 and the rarity are set, since markSlot reads them
				// back from the labels.
				this.markSlot(i);
				// Together with the + 1 at the end, this moves past the four rows read from the
				// sell-price block.
				pos += 3;
			} else if (type.equals("A")) {
				// Armor reads pos + 13 and then pos + 17 onward; rows pos + 14 to pos + 16 are
				// skipped.
				this.stats[7][i].setText(this.rows[pos + 13]);
				this.stats[10][i].setText(this.rows[pos + 17]);
				this.stats[11][i].setText(this.rows[pos + 18]);
				this.stats[9][i].setText(this.rows[pos + 19]);
				this.stats[17][i].setText(this.rows[pos + 20]);
				this.stats[19][i].setText(this.rows[pos + 21]);
				this.stats[20][i].setText(this.rows[pos + 22]);
				this.stats[21][i].setText(this.rows[pos + 23]);
				this.stats[22][i].setText(this.rows[pos + 24]);
				this.stats[23][i].setText(this.rows[pos + 25]);
				this.stats[24][i].setText(this.rows[pos + 26]);
				this.stats[25][i].setText(this.rows[pos + 27]);
				this.stats[26][i].setText(this.rows[pos + 28]);
				this.stats[27][i].setText(this.rows[pos + 29]);
				this.stats[28][i].setText(this.rows[pos + 30]);
				this.stats[29][i].setText(this.rows[pos + 31]);
				this.stats[30][i].setText(this.rows[pos + 32]);
				this.stats[31][i].setText(this.rows[pos + 33]);
				this.stats[32][i].setText(this.rows[pos + 34]);
				this.stats[33][i].setText(this.rows[pos + 35]);
				this.stats[34][i].setText(this.rows[pos + 36]);
				// The armor block has eleven rows, stats 35 to 45. With offsets[1] = 37 the record
				// spans 48 rows.
				pos += Integer.parseInt(this.offsets[1]);
				this.stats[35][i].setText(this.rows[pos]);
				this.stats[36][i].setText(this.rows[pos + 1]);
				this.stats[37][i].setText(this.rows[pos + 2]);
				this.stats[38][i].setText(this.rows[pos + 3]);
				this.stats[39][i].setText(this.rows[pos + 4]);
				this.stats[40][i].setText(this.rows[pos + 5]);
				this.stats[41][i].setText(this.rows[pos + 6]);
				this.stats[42][i].setText(this.rows[pos + 7]);
				this.stats[43][i].setText(this.rows[pos + 8]);
				this.stats[44][i].setText(this.rows[pos + 9]);
				this.stats[45][i].setText(this.rows[pos + 10]);
				this.markSlot(i);
				// Together with the + 1 at the end, this moves past the eleven rows read from the
				// sell-price block.
				pos += 10;
			} else if (type.equals("I")) {
				// Items have no sell-price flags, so markSlot is not called. The slot always gets
				// the default background and the etched border.
				this.stats[7][i].setText(this.rows[pos + 13]);
				this.stats[17][i].setText(this.rows[pos + 15]);
				this.stats[19][i].setText(this.rows[pos + 16]);
				this.stats[20][i].setText(this.rows[pos + 17]);
				this.stats[21][i].setText(this.rows[pos + 18]);
				this.stats[22][i].setText(this.rows[pos + 19]);
				this.stats[23][i].setText(this.rows[pos + 20]);
				this.stats[24][i].setText(this.rows[pos + 21]);
				this.stats[25][i].setText(this.rows[pos + 22]);
				this.stats[26][i].setText(this.rows[pos + 23]);
				this.stats[27][i].setText(this.rows[pos + 24]);
				this.stats[28][i].setText(this.rows[pos + 25]);
				this.stats[29][i].setText(this.rows[pos + 26]);
				this.stats[30][i].setText(this.rows[pos + 27]);
				this.stats[31][i].setText(this.rows[pos + 28]);
				this.stats[32][i].setText(this.rows[pos + 29]);
				this.stats[33][i].setText(this.rows[pos + 30]);
				this.stats[34][i].setText(this.rows[pos + 31]);
				// After the jump only one row is read: the item count. It becomes stat 35 and
				// scales the value from pos + 6. For example, 2.5 with a count of 4 shows 10
				// through decimalFormat. A count that is not a whole number throws
				// NumberFormatException.
				pos += Integer.parseInt(this.offsets[2]);
				this.stats[35][i].setText(this.rows[pos]);
				this.stats[18][i].setText(ClientFrame.decimalFormat.format(d * Long.parseLong(this.rows[pos])));
				this.iconLabels[i].setBackground(ClientFrame.backgroundColor);
				this.iconLabels[i].setBorder(ClientFrame.etchedBorder);
			}
		} else {
			// Clears every text, including stats 1 to 45, and shows tile 0 with the default look,
			// so nothing from the slot's previous item stays visible.
			this.types[i].setText("");
			this.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			this.icons[i].setDescription("res/images/tiles/0.png");
			this.names[i].setText("");
			this.rarities[i].setText("");
			this.quantities[i].setText("");
			this.descriptions[i].setText("");
			this.stats[1][i].setText("");
			this.stats[2][i].setText("");
			this.stats[3][i].setText("");
			this.stats[4][i].setText("");
			this.stats[5][i].setText("");
			this.stats[6][i].setText("");
			this.stats[7][i].setText("");
			this.stats[8][i].setText("");
			this.stats[9][i].setText("");
			this.stats[10][i].setText("");
			this.stats[11][i].setText("");
			this.stats[12][i].setText("");
			this.stats[13][i].setText("");
			this.stats[14][i].setText("");
			this.stats[15][i].setText("");
			this.stats[16][i].setText("");
			this.stats[17][i].setText("");
			this.stats[18][i].setText("");
			this.stats[19][i].setText("");
			this.stats[20][i].setText("");
			this.stats[21][i].setText("");
			this.stats[22][i].setText("");
			this.stats[23][i].setText("");
			this.stats[24][i].setText("");
			this.stats[25][i].setText("");
			this.stats[26][i].setText("");
			this.stats[27][i].setText("");
			this.stats[28][i].setText("");
			this.stats[29][i].setText("");
			this.stats[30][i].setText("");
			this.stats[31][i].setText("");
			this.stats[32][i].setText("");
			this.stats[33][i].setText("");
			this.stats[34][i].setText("");
			this.stats[35][i].setText("");
			this.stats[36][i].setText("");
			this.stats[37][i].setText("");
			this.stats[38][i].setText("");
			this.stats[39][i].setText("");
			this.stats[40][i].setText("");
			this.stats[41][i].setText("");
			this.stats[42][i].setText("");
			this.stats[43][i].setText("");
			this.stats[44][i].setText("");
			this.stats[45][i].setText("");
			this.iconLabels[i].setBackground(ClientFrame.backgroundColor);
			this.iconLabels[i].setBorder(ClientFrame.etchedBorder);
		}
		return pos + 1;
	}

	/**
	 * Border and background of a weapon or armour slot from its sell-price block. The border stays
	 * etched only when the item is neither tradeable nor enhanceable. The default background is used
	 * only when enhance level and rarity are both "0"; otherwise both are parsed as ints for the
	 * colour, so a non-numeric value throws NumberFormatException.
	 */
	private void markSlot(int i) {
		// Any value other than "no" in either stat 36 or stat 37, e.g. "yes", gives the highlight
		// border.
		if (this.stats[36][i].getText().equals("no") && this.stats[37][i].getText().equals("no")) {
			this.iconLabels[i].setBorder(ClientFrame.etchedBorder);
		} else {
			this.iconLabels[i].setBorder(ClientFrame.highlightBorder);
		}
		// For example, enhance level "0" with rarity "2" is not both zeros. It gets
		// comparisonColor(0, 2) rather than the default background.
		if (this.stats[38][i].getText().equals("0") && this.rarities[i].getText().equals("0")) {
			this.iconLabels[i].setBackground(ClientFrame.backgroundColor);
		} else {
			this.iconLabels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(this.stats[38][i].getText()), Integer.parseInt(this.rarities[i].getText())));
		}
	}
}
