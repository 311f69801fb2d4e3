/*
 * Rebuilds the premium shop window's tabs from a flat array of string tokens: two header tokens,
 * then for each tab a row count followed by that many item records. The constructor keeps the
 * tokens, and run() clears the tabbed pane, reallocates every per-tab label and icon array held in
 * static fields of PremiumShopFrame, then walks the tokens with one cursor, filling one table row
 * and one set of labels per record. A tab with rows gets a JTable with custom renderers, editors
 * and mouse listeners; a tab without rows gets a message label. Finally the frame is either fitted
 * and shown for the first time or just repainted, depending on ClientFrame.premiumShopFrameOn.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.CheckBoxCellEditor;
import com.bradetec.game.helper.LabelCellRenderer;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.QuantityCellEditor;
import com.bradetec.game.helper.QuantityCellRenderer;
import com.bradetec.game.ui.PremiumShopFrame;

/**
 * A Runnable that holds only the token array; all parsing and component building happens inside
 * run().
 */
final class PremiumShopLoader implements Runnable {

	/**
	 * Token array read strictly in order; index 0 holds dash-separated record lengths for weapons,
	 * armor and items, index 1 the tab count, and everything after is per-tab counts and records.
	 */
	private final String[] shopData;

	/**
	 * Only the token array is kept; the first argument is not read here.
	 */
	PremiumShopLoader(ServerMessageHandler session, String[] data) {
		shopData = data;
	}

	/**
	 * Parses the tokens and builds the tabs in order, so tab position, the outer index of every
	 * static array and the index into PremiumShopFrame.tables all equal the loop variable
	 * lengthIndex; any parse error aborts the run partway with earlier tabs already added.
	 */
	@Override
	public final void run() {
		// Clearing first makes a repeated load replace the tabs rather than append to them, which
		// keeps tab positions aligned with lengthIndex.
		PremiumShopFrame.tabbedPane.removeAll();
		// record lengths for weapons, armor and items
		String[] value1 = shopData[0].split("-");
		// Tab count; every parallel array below gets this outer size, and a value of 0 builds no
		// tabs at all.
		int length = Integer.parseInt(shopData[1]);
		// Entries stay null for tabs whose row count is zero, because only the table branch below
		// fills them.
		PremiumShopFrame.tables = new JTable[length];
		PremiumShopFrame.slotLabels = new JLabel[length][];
		PremiumShopFrame.categoryLabels = new JLabel[length][];
		PremiumShopFrame.itemIcons = new ImageIcon[length][];
		PremiumShopFrame.itemNames = new TextLabel[length][];
		PremiumShopFrame.rarityLabels = new JLabel[length][];
		PremiumShopFrame.itemSubtitles = new TextLabel[length][];
		PremiumShopFrame.stat1Labels = new JLabel[length][];
		PremiumShopFrame.stat2Labels = new JLabel[length][];
		PremiumShopFrame.stat3Labels = new JLabel[length][];
		PremiumShopFrame.stat4Labels = new JLabel[length][];
		PremiumShopFrame.stat5Labels = new JLabel[length][];
		PremiumShopFrame.stat6Labels = new JLabel[length][];
		PremiumShopFrame.stat7Labels = new JLabel[length][];
		PremiumShopFrame.stat8Labels = new JLabel[length][];
		PremiumShopFrame.stat9Labels = new JLabel[length][];
		PremiumShopFrame.stat10Labels = new JLabel[length][];
		PremiumShopFrame.stat11Labels = new JLabel[length][];
		PremiumShopFrame.stat12Labels = new JLabel[length][];
		PremiumShopFrame.stat13Labels = new JLabel[length][];
		PremiumShopFrame.stat14Labels = new JLabel[length][];
		PremiumShopFrame.stat15Labels = new JLabel[length][];
		PremiumShopFrame.stat16Labels = new JLabel[length][];
		PremiumShopFrame.stat17Labels = new JLabel[length][];
		PremiumShopFrame.stat18Labels = new JLabel[length][];
		PremiumShopFrame.stat19Labels = new JLabel[length][];
		PremiumShopFrame.stat20Labels = new JLabel[length][];
		PremiumShopFrame.stat21Labels = new JLabel[length][];
		PremiumShopFrame.stat22Labels = new JLabel[length][];
		PremiumShopFrame.stat23Labels = new JLabel[length][];
		PremiumShopFrame.stat24Labels = new JLabel[length][];
		PremiumShopFrame.stat25Labels = new JLabel[length][];
		PremiumShopFrame.stat26Labels = new JLabel[length][];
		PremiumShopFrame.stat27Labels = new JLabel[length][];
		PremiumShopFrame.stat28Labels = new JLabel[length][];
		PremiumShopFrame.stat29Labels = new JLabel[length][];
		PremiumShopFrame.stat30Labels = new JLabel[length][];
		PremiumShopFrame.stat31Labels = new JLabel[length][];
		PremiumShopFrame.stat32Labels = new JLabel[length][];
		PremiumShopFrame.stat33Labels = new JLabel[length][];
		PremiumShopFrame.stat34Labels = new JLabel[length][];
		PremiumShopFrame.stat35Labels = new JLabel[length][];
		PremiumShopFrame.stat36Labels = new JLabel[length][];
		PremiumShopFrame.stat37Labels = new JLabel[length][];
		PremiumShopFrame.stat38Labels = new JLabel[length][];
		PremiumShopFrame.stat39Labels = new JLabel[length][];
		PremiumShopFrame.stat40Labels = new JLabel[length][];
		PremiumShopFrame.stat41Labels = new JLabel[length][];

		// Cursor into shopData, starting after the two header tokens; every record read moves it
		// forward, so records must arrive in exactly the order parsed here.
		int positionIndex = 2;

		for(int lengthIndex = 0;lengthIndex < length;lengthIndex++) {

			// Row count for this tab, used as the size of every inner array and of the table data;
			// a negative value throws NegativeArraySizeException at the first inner allocation
			// below.
			int id = Integer.parseInt(shopData[positionIndex]);

			// Moves the cursor onto the first record's category token.
			positionIndex++;
			PremiumShopFrame.slotLabels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.categoryLabels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.itemIcons[lengthIndex] = new ImageIcon[id];
			PremiumShopFrame.itemNames[lengthIndex] = new TextLabel[id];
			PremiumShopFrame.rarityLabels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.itemSubtitles[lengthIndex] = new TextLabel[id];
			PremiumShopFrame.stat1Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat2Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat3Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat4Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat5Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat6Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat7Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat8Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat9Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat10Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat11Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat12Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat13Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat14Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat15Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat16Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat17Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat18Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat19Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat20Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat21Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat22Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat23Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat24Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat25Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat26Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat27Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat28Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat29Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat30Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat31Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat32Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat33Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat34Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat35Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat36Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat37Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat38Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat39Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat40Labels[lengthIndex] = new JLabel[id];
			PremiumShopFrame.stat41Labels[lengthIndex] = new JLabel[id];
			// One row per record with six columns: image path, name, a packed text cell, a
			// quantity spinner model, the formatted count, and the localized buy text.
			Object[][] data = new Object[id][6];

			for(int idIndex = 0;idIndex < id;idIndex++) {
				// Every label is created empty before the category is known, so stat labels a
				// category never fills (for example stat8 for armor) still exist and show blank.
				PremiumShopFrame.categoryLabels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.itemIcons[lengthIndex][idIndex] = new ImageIcon();
				PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				PremiumShopFrame.itemIcons[lengthIndex][idIndex].setDescription("res/images/tiles/0.png");
				PremiumShopFrame.itemNames[lengthIndex][idIndex] = new TextLabel("");
				PremiumShopFrame.rarityLabels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.itemSubtitles[lengthIndex][idIndex] = new TextLabel("");
				PremiumShopFrame.stat1Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat2Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat3Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat4Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat5Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat6Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat7Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat8Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat9Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat10Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat11Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat12Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat13Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat14Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat15Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat16Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat17Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat18Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat19Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat20Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat21Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat22Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat23Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat24Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat25Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat26Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat27Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat28Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat29Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat30Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat31Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat32Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat33Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat34Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat35Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat36Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat37Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat38Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat39Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat40Labels[lengthIndex][idIndex] = new JLabel("");
				PremiumShopFrame.stat41Labels[lengthIndex][idIndex] = new JLabel("");
				// The slot label wraps the same ImageIcon instance, so the setImage calls further
				// down change what this label displays.
				PremiumShopFrame.slotLabels[lengthIndex][idIndex] = new JLabel(PremiumShopFrame.itemIcons[lengthIndex][idIndex]);
				// The name carries the row's position within its tab as text, e.g. "3" for the
				// fourth record of the tab.
				PremiumShopFrame.slotLabels[lengthIndex][idIndex].setName(String.valueOf(idIndex));
				// The cursor stays on the category token for the whole record; every field below
				// is read at a fixed offset from it until the category branch advances the cursor.
				String category = shopData[positionIndex];
				PremiumShopFrame.categoryLabels[lengthIndex][idIndex].setText(category);

				// Offset +3 is the image file name, prefixed by a folder and filename prefix per
				// category; e.g. a weapon token "sword.gif" becomes
				// res/images/weapon/weapon_sword.gif.
				if(category.equals("W")) {

					// The case-sensitive ".gif" suffix picks GifLoader; any other name, including
					// one ending in ".GIF", goes through ImageLoader and is cast to BufferedImage.
					if(shopData[positionIndex + 3].endsWith(".gif")) {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + shopData[positionIndex + 3]).getImage());
					} else {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + shopData[positionIndex + 3]).getImage());
					}

					// The same path is stored as the icon description and as the String in column
					// 0, so that table column receives a path rather than an image.
					PremiumShopFrame.itemIcons[lengthIndex][idIndex].setDescription("res/images/weapon/weapon_" + shopData[positionIndex + 3]);
					data[idIndex][0] = "res/images/weapon/weapon_" + shopData[positionIndex + 3];
				} else if(category.equals("A")) {

					// Same loading rule as for weapons, under the armor folder and prefix.
					if(shopData[positionIndex + 3].endsWith(".gif")) {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + shopData[positionIndex + 3]).getImage());
					} else {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + shopData[positionIndex + 3]).getImage());
					}

					PremiumShopFrame.itemIcons[lengthIndex][idIndex].setDescription("res/images/armor/armor_" + shopData[positionIndex + 3]);
					data[idIndex][0] = "res/images/armor/armor_" + shopData[positionIndex + 3];
				} else if(category.equals("I")) {

					// Same loading rule under the item folder and prefix.
					if(shopData[positionIndex + 3].endsWith(".gif")) {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage(GifLoader.getInstance().load("res/images/item/item_" + shopData[positionIndex + 3]).getImage());
					} else {
						PremiumShopFrame.itemIcons[lengthIndex][idIndex].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + shopData[positionIndex + 3]).getImage());
					}

					PremiumShopFrame.itemIcons[lengthIndex][idIndex].setDescription("res/images/item/item_" + shopData[positionIndex + 3]);
					data[idIndex][0] = "res/images/item/item_" + shopData[positionIndex + 3];
				}

				// Offsets +1 (name), +2 (subtitle) and +4 (rarity) are shared by every category;
				// offset +5 is never read.
				PremiumShopFrame.itemNames[lengthIndex][idIndex].setText(shopData[positionIndex + 1]);
				data[idIndex][1] = shopData[positionIndex + 1];
				PremiumShopFrame.itemSubtitles[lengthIndex][idIndex].setText(shopData[positionIndex + 2]);
				PremiumShopFrame.rarityLabels[lengthIndex][idIndex].setText(shopData[positionIndex + 4]);
				// Offset +6 must parse as a double; a non-numeric token throws
				// NumberFormatException and stops the whole run, leaving this and all later tabs
				// unbuilt.
				double value = Double.parseDouble(shopData[positionIndex + 6]);
				PremiumShopFrame.stat18Labels[lengthIndex][idIndex].setText(ClientFrame.decimalFormat.format(value));
				// Offsets +7 to +12 feed stat1 to stat6 for every category.
				PremiumShopFrame.stat1Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 7]);
				PremiumShopFrame.stat2Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 8]);
				PremiumShopFrame.stat3Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 9]);
				PremiumShopFrame.stat4Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 10]);
				PremiumShopFrame.stat5Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 11]);
				PremiumShopFrame.stat6Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 12]);

				// Each category maps its own offsets to stat labels, so the same label can come
				// from different offsets (stat10 is +20 for weapons but +17 for armor); the record
				// length from value1 must cover every offset read, or the next record's tokens are
				// taken as this record's.
				if(category.equals("W")) {
					// Weapons read +14 and +17 to +39; offsets +13, +15 and +16 are skipped.
					PremiumShopFrame.stat8Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 14]);
					PremiumShopFrame.stat12Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 17]);
					PremiumShopFrame.stat13Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 18]);
					PremiumShopFrame.stat14Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 19]);
					PremiumShopFrame.stat10Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 20]);
					PremiumShopFrame.stat15Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 21]);
					PremiumShopFrame.stat16Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 22]);
					PremiumShopFrame.stat17Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 23]);
					PremiumShopFrame.stat19Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 24]);
					PremiumShopFrame.stat20Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 25]);
					PremiumShopFrame.stat21Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 26]);
					PremiumShopFrame.stat22Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 27]);
					PremiumShopFrame.stat23Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 28]);
					PremiumShopFrame.stat24Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 29]);
					PremiumShopFrame.stat25Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 30]);
					PremiumShopFrame.stat26Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 31]);
					PremiumShopFrame.stat27Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 32]);
					PremiumShopFrame.stat28Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 33]);
					PremiumShopFrame.stat29Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 34]);
					PremiumShopFrame.stat30Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 35]);
					PremiumShopFrame.stat31Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 36]);
					PremiumShopFrame.stat32Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 37]);
					PremiumShopFrame.stat33Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 38]);
					PremiumShopFrame.stat34Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 39]);
					// Jumps by the weapon record length from header token 0; e.g. a length of 40
					// would land the cursor just past offset +39, on the three trailing fields.
					positionIndex = positionIndex + Integer.parseInt(value1[0]);
				} else if(category.equals("A")) {
					// Armor reads +13 and +17 to +36; offsets +14 to +16 are skipped.
					PremiumShopFrame.stat7Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 13]);
					PremiumShopFrame.stat10Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 17]);
					PremiumShopFrame.stat11Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 18]);
					PremiumShopFrame.stat9Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 19]);
					PremiumShopFrame.stat17Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 20]);
					PremiumShopFrame.stat19Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 21]);
					PremiumShopFrame.stat20Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 22]);
					PremiumShopFrame.stat21Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 23]);
					PremiumShopFrame.stat22Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 24]);
					PremiumShopFrame.stat23Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 25]);
					PremiumShopFrame.stat24Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 26]);
					PremiumShopFrame.stat25Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 27]);
					PremiumShopFrame.stat26Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 28]);
					PremiumShopFrame.stat27Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 29]);
					PremiumShopFrame.stat28Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 30]);
					PremiumShopFrame.stat29Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 31]);
					PremiumShopFrame.stat30Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 32]);
					PremiumShopFrame.stat31Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 33]);
					PremiumShopFrame.stat32Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 34]);
					PremiumShopFrame.stat33Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 35]);
					PremiumShopFrame.stat34Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 36]);
					// Armor jumps by its own record length from header token 1, then reads seven
					// extra tokens relative to the new cursor; e.g. a length of 37 puts stat35 at
					// +37 and stat41 at +43.
					positionIndex = positionIndex + Integer.parseInt(value1[1]);
					PremiumShopFrame.stat35Labels[lengthIndex][idIndex].setText(shopData[positionIndex]);
					PremiumShopFrame.stat36Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 1]);
					PremiumShopFrame.stat37Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 2]);
					PremiumShopFrame.stat38Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 3]);
					PremiumShopFrame.stat39Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 4]);
					PremiumShopFrame.stat40Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 5]);
					PremiumShopFrame.stat41Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 6]);
					// Skips those seven extra tokens, so an armor record spans its header length
					// plus 7 tokens before the trailer.
					positionIndex = positionIndex + 7;
				} else if(category.equals("I")) {
					// Items read +13 and +15 to +31; offset +14 is skipped.
					PremiumShopFrame.stat7Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 13]);
					PremiumShopFrame.stat17Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 15]);
					PremiumShopFrame.stat19Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 16]);
					PremiumShopFrame.stat20Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 17]);
					PremiumShopFrame.stat21Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 18]);
					PremiumShopFrame.stat22Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 19]);
					PremiumShopFrame.stat23Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 20]);
					PremiumShopFrame.stat24Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 21]);
					PremiumShopFrame.stat25Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 22]);
					PremiumShopFrame.stat26Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 23]);
					PremiumShopFrame.stat27Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 24]);
					PremiumShopFrame.stat28Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 25]);
					PremiumShopFrame.stat29Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 26]);
					PremiumShopFrame.stat30Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 27]);
					PremiumShopFrame.stat31Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 28]);
					PremiumShopFrame.stat32Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 29]);
					PremiumShopFrame.stat33Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 30]);
					PremiumShopFrame.stat34Labels[lengthIndex][idIndex].setText(shopData[positionIndex + 31]);
					// Jumps by the item record length from header token 2.
					positionIndex = positionIndex + Integer.parseInt(value1[2]);
				}

				String pid = shopData[positionIndex];
				++positionIndex;
				// The trailer icon is always placed under the item folder and prefix, whatever the
				// record's category.
				String icon = "res/images/item/item_" + shopData[positionIndex];
				++positionIndex;
				// Must parse as an int, or NumberFormatException ends the run as described above.
				int value2 = Integer.parseInt(shopData[positionIndex]);
				++positionIndex;
				// Default spinner starts at 1 and allows 1 to 99 in steps of 1.
				SpinnerNumberModel quantityModel = new SpinnerNumberModel(1, 1, 99, 1);

				// Weapons and armor get a spinner whose minimum and maximum are both 1, so their
				// quantity cannot change.
				if(category.equals("W") || category.equals("A")) {
					quantityModel = new SpinnerNumberModel(1, 1, 1, 1);
				}

				// Packs three values into one cell joined by "|"; e.g. count 1500, icon token
				// "gem.png" and id "12" give countFormat's text for 1500, then
				// "|res/images/item/item_gem.png|12".
				data[idIndex][2] = ClientFrame.countFormat.format(value2) + "|" + icon + "|" + pid;
				data[idIndex][3] = quantityModel;
				// The same formatted count, alone in its own column.
				data[idIndex][4] = ClientFrame.countFormat.format(value2);
				data[idIndex][5] = ClientFrame.localize("premiumshopframe_header_buy_text");
			}

			// A row count of zero (or less) shows a message tab instead of a table;
			// tables[lengthIndex] stays null for such a tab.
			if(id <= 0) {
				JLabel infoLabel = new JLabel(ClientFrame.localize("premiumshopframe_noitems_text"));
				// Style 1 is Font.BOLD and alignment 0 is SwingConstants.CENTER.
				infoLabel.setFont(ClientFrame.gameFont.deriveFont(1, 14.0F));
				infoLabel.setHorizontalAlignment(0);
				infoLabel.setOpaque(true);
				infoLabel.setBackground(ClientFrame.blackColor);
				infoLabel.setForeground(ClientFrame.colorNone);
				// Title and tooltip come from a key built from the tab index, e.g.
				// premiumshopframe_tab_0_text for the first tab.
				PremiumShopFrame.tabbedPane.addTab(ClientFrame.localize("premiumshopframe_tab_" + lengthIndex + "_text"), null, new ScrollPane(infoLabel), ClientFrame.localize("premiumshopframe_tab_" + lengthIndex + "_text"));
			} else {
				// A fresh model per tab, filled with this tab's rows and the shared header titles
				// from PremiumShopFrame.
				InventoryTableModel model = new InventoryTableModel(this);
				model.setDataVector(data, PremiumShopFrame.headerTitles);
				PremiumShopFrame.tables[lengthIndex] = new JTable(model);
				final int finalIndex = lengthIndex;
				// The tab index is passed to the cell listeners so they can tell which tab's table
				// and label arrays to use; the header listener gets no index.
				PremiumShopFrame.tables[lengthIndex].addMouseListener(new InventorySlotEnterAdapter(this, finalIndex));
				PremiumShopFrame.tables[lengthIndex].addMouseMotionListener(new InventorySlotMoveListener(this, finalIndex));
				PremiumShopFrame.tables[lengthIndex].getTableHeader().addMouseMotionListener(new InventoryHoverListener(this));
				// Style 0 is Font.PLAIN for cells; the header uses a slightly smaller size.
				PremiumShopFrame.tables[lengthIndex].setFont(ClientFrame.gameFont.deriveFont(0, 12.0F));
				PremiumShopFrame.tables[lengthIndex].getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0F));
				PremiumShopFrame.tables[lengthIndex].setRowSelectionAllowed(false);
				PremiumShopFrame.tables[lengthIndex].setForeground(ClientFrame.colorNone);
				PremiumShopFrame.tables[lengthIndex].setBackground(ClientFrame.backgroundColor);
				PremiumShopFrame.tables[lengthIndex].getTableHeader().setBackground(ClientFrame.blackColor);
				PremiumShopFrame.tables[lengthIndex].getTableHeader().setForeground(ClientFrame.colorNone);
				// Row height of 35 pixels leaves room for the icon column.
				PremiumShopFrame.tables[lengthIndex].setRowHeight(35);
				// Once the user sorts, view row numbers can differ from model rows and from the
				// row index stored in each slot label's name.
				PremiumShopFrame.tables[lengthIndex].setAutoCreateRowSorter(true);
				// Column 0 draws the stored path through the icon renderer; columns 1 and 4 keep
				// the default renderer.
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(0).setPreferredWidth(34);
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(1).setPreferredWidth(120);
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(2).setCellRenderer(new LabelCellRenderer());
				// Column 3 holds the SpinnerNumberModel from each row, shown and edited by the
				// quantity renderer and editor.
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(3).setCellRenderer(new QuantityCellRenderer());
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(3).setCellEditor(new QuantityCellEditor());
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(5).setCellRenderer(new ButtonCellRenderer());
				// Column 5 renders the buy text as a button and edits through a checkbox editor
				// that is given the tab index.
				PremiumShopFrame.tables[lengthIndex].getColumnModel().getColumn(5).setCellEditor(new CheckBoxCellEditor(new JCheckBox(), lengthIndex));
				// The viewport background is set separately because it shows below the last row
				// when rows do not fill the pane.
				ScrollPane scrollPane = new ScrollPane(PremiumShopFrame.tables[lengthIndex]);
				scrollPane.getViewport().setBackground(ClientFrame.blackColor);
				// Added after the table is fully configured, at the position equal to lengthIndex
				// because the pane was emptied first.
				PremiumShopFrame.tabbedPane.addTab(ClientFrame.localize("premiumshopframe_tab_" + lengthIndex + "_text"), null, scrollPane, ClientFrame.localize("premiumshopframe_tab_" + lengthIndex + "_text"));
			}
		}

		// While the flag is set the frame is fitted, raised and shown, and the flag is cleared, so
		// only the first load after it is set opens the window; later loads just repaint.
		if(ClientFrame.premiumShopFrameOn) {
			WindowTables.fit(ClientFrame.premiumShopFrame);
			// Puts the frame on the palette layer at position 0, the front of that layer.
			ClientFrame.layeredPane.setLayer(ClientFrame.premiumShopFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
			ClientFrame.premiumShopFrame.setVisible(true);
			ClientFrame.premiumShopFrameOn = false;
		} else {
			// The frame is already showing, so a repaint displays the rebuilt tabs.
			ClientFrame.premiumShopFrame.repaint();
		}

	}

}
