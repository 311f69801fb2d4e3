/*
 * Builds the shop trades window from one reply. It replaces every per-row label array on
 * ShopTradesPanel and splits out the 41 tooltip fields through WindowTables.tooltipFields. It then
 * builds a four-column table whose last column holds trade buttons tied to each row's code, swaps
 * it into the centre panel and shows the frame. All state goes into ShopTradesPanel's statics, so
 * each run discards the previous listing.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.QuantityCellEditor;
import com.bradetec.game.helper.QuantityCellRenderer;
import com.bradetec.game.ui.ShopTradesPanel;

/**
 * Fills the shop trades window and shows it.
 * reply layout: v0 = row count n, then 48 fields per row: code (sent back by the trade button),
 * type W, A or I, image file (res/images/weapon/weapon_, armor/armor_ or item/item_), name, rarity
 * (0 to 5), description, price, then the tooltip fields in ShopTradesPanel's order: gold,
 * strength, agility, wisdom, vitality, damage, damageType, maxDamage, minDamage, speed, range,
 * minLevel, maxLevel, duration, minStat, maxStat, quantity, seller, petStat, petBonus, petEnergy,
 * petHealth, petAttack, petDefense, petSpeed, petLevel, petExp, petName, petType, petElement,
 * petSkill, petMood, petHunger, petHappiness, petAge, petBonusKeys, petXp, petGrowth, petMaxXp,
 * petCurXp, petNextLevel.
 * request: "name@shopTradesWindowTrade|code" from the row's button.
 */
final class WorldUpdateTask implements Runnable {
	private final String[] values;

	WorldUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		// The reply must hold 1 + 48 × rows values. For example, two rows read up to index 1 + 48
		// + 47 = 96. Zero rows gives empty arrays and an empty table.
		int rows = Integer.parseInt(values[0]);
		// These arrays are replaced, not cleared, so entries from an earlier reply are dropped.
		ShopTradesPanel.topLabels = new JLabel[rows];
		ShopTradesPanel.typeLabels = new JLabel[rows];
		ShopTradesPanel.itemIcons = new ImageIcon[rows];
		ShopTradesPanel.itemNames = new TextLabel[rows];
		ShopTradesPanel.rarityLabels = new JLabel[rows];
		ShopTradesPanel.itemDescriptions = new TextLabel[rows];
		// fields[f] holds field 7 + f of each row. The assignments below must follow the order of
		// the tooltip list in the reply layout.
		JLabel[][] fields = WindowTables.tooltipFields(values, rows);
		ShopTradesPanel.goldLabels = fields[0];
		ShopTradesPanel.strengthLabels = fields[1];
		ShopTradesPanel.agilityLabels = fields[2];
		ShopTradesPanel.wisdomLabels = fields[3];
		ShopTradesPanel.vitalityLabels = fields[4];
		ShopTradesPanel.damageLabels = fields[5];
		ShopTradesPanel.damageTypeLabels = fields[6];
		ShopTradesPanel.maxDamageLabels = fields[7];
		ShopTradesPanel.minDamageLabels = fields[8];
		ShopTradesPanel.speedLabels = fields[9];
		ShopTradesPanel.rangeLabels = fields[10];
		ShopTradesPanel.minLevelLabels = fields[11];
		ShopTradesPanel.maxLevelLabels = fields[12];
		ShopTradesPanel.durationLabels = fields[13];
		ShopTradesPanel.minStatLabels = fields[14];
		ShopTradesPanel.maxStatLabels = fields[15];
		ShopTradesPanel.quantityLabels = fields[16];
		ShopTradesPanel.sellerLabels = fields[17];
		ShopTradesPanel.petStatLabels = fields[18];
		ShopTradesPanel.petBonusLabels = fields[19];
		ShopTradesPanel.petEnergyLabels = fields[20];
		ShopTradesPanel.petHealthLabels = fields[21];
		ShopTradesPanel.petAttackLabels = fields[22];
		ShopTradesPanel.petDefenseLabels = fields[23];
		ShopTradesPanel.petSpeedLabels = fields[24];
		ShopTradesPanel.petLevelLabels = fields[25];
		ShopTradesPanel.petExpLabels = fields[26];
		ShopTradesPanel.petNameLabels = fields[27];
		ShopTradesPanel.petTypeLabels = fields[28];
		ShopTradesPanel.petElementLabels = fields[29];
		ShopTradesPanel.petSkillLabels = fields[30];
		ShopTradesPanel.petMoodLabels = fields[31];
		ShopTradesPanel.petHungerLabels = fields[32];
		ShopTradesPanel.petHappinessLabels = fields[33];
		ShopTradesPanel.petAgeLabels = fields[34];
		ShopTradesPanel.petBonusKeys = fields[35];
		ShopTradesPanel.petXpLabels = fields[36];
		ShopTradesPanel.petGrowthLabels = fields[37];
		ShopTradesPanel.petMaxXpLabels = fields[38];
		ShopTradesPanel.petCurXpLabels = fields[39];
		ShopTradesPanel.petNextLevelLabels = fields[40];
		String[] codes = new String[rows];
		Object[][] data = new Object[rows][4];
		for (int i = 0; i < rows; i++) {
			// at is the row's first field: row 0 starts at 1, row 1 at 49.
			int at = 1 + i * 48;
			String type = values[at + 1];
			// "W" picks the weapon folder and "A" the armor folder; any other type, including "I",
			// picks the item folder. For example, type W with image field "12" gives
			// res/images/weapon/weapon_12.
			String image = "res/images/" + (type.equals("W") ? "weapon/weapon_" : type.equals("A") ? "armor/armor_" : "item/item_") + values[at + 2];
			ShopTradesPanel.topLabels[i] = new JLabel(values[at + 0]);
			ShopTradesPanel.typeLabels[i] = new JLabel(values[at + 1]);
			// The cast needs the loader's icon image to be a BufferedImage.
			ShopTradesPanel.itemIcons[i] = new ImageIcon((BufferedImage) ImageLoader.getInstance().load(image).getImage());
			ShopTradesPanel.itemIcons[i].setDescription(image);
			ShopTradesPanel.itemNames[i] = new TextLabel(values[at + 3]);
			ShopTradesPanel.rarityLabels[i] = new JLabel(values[at + 4]);
			ShopTradesPanel.itemDescriptions[i] = new TextLabel(values[at + 5]);
			// The trade button's editor looks up this array by row to build the request.
			codes[i] = values[at];
			// Column 0 holds the path, and the table draws that column as an icon.
			data[i][0] = image;
			data[i][1] = values[at + 3];
			// Field 6 is the price.
			data[i][2] = values[at + 6];
			data[i][3] = ClientFrame.localize("shoptradesframe_header_trade_text");
		}
		// Column 3 being editable lets its buttons be clicked and keeps the table enabled. The
		// trailing 0 makes column 0 an icon column.
		ShopTradesPanel.tradesTable = WindowTables.table(new WindowTableModel(3), data, ShopTradesPanel.headerTexts, 0);
		ShopTradesPanel.tradesTable.addMouseMotionListener(new ShopRowHoverListener(false));
		ShopTradesPanel.tradesTable.getColumnModel().getColumn(3).setCellRenderer(new ButtonCellRenderer());
		// This overrides the button editor that WindowTables.buttons would set, so a click sends
		// this row's code.
		ShopTradesPanel.tradesTable.getColumnModel().getColumn(3).setCellEditor(new ShopButtonEditor(new JCheckBox(), "shopTradesWindowTrade", codes, -1));
		// Clearing first leaves only the new table in the panel.
		ShopTradesPanel.centerPanel.removeAll();
		ShopTradesPanel.centerPanel.add(WindowTables.scroll(ShopTradesPanel.tradesTable));
		WindowTables.fit(ClientFrame.shopTradesFrame);
		// Puts the frame on the palette layer, then shows and revalidates it so the new table is
		// laid out.
		WindowTables.show(ClientFrame.shopTradesFrame);
	}

}
