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
		int rows = Integer.parseInt(values[0]);
		ShopTradesPanel.topLabels = new JLabel[rows];
		ShopTradesPanel.typeLabels = new JLabel[rows];
		ShopTradesPanel.itemIcons = new ImageIcon[rows];
		ShopTradesPanel.itemNames = new TextLabel[rows];
		ShopTradesPanel.rarityLabels = new JLabel[rows];
		ShopTradesPanel.itemDescriptions = new TextLabel[rows];
		ShopTradesPanel.goldLabels = new JLabel[rows];
		ShopTradesPanel.strengthLabels = new JLabel[rows];
		ShopTradesPanel.agilityLabels = new JLabel[rows];
		ShopTradesPanel.wisdomLabels = new JLabel[rows];
		ShopTradesPanel.vitalityLabels = new JLabel[rows];
		ShopTradesPanel.damageLabels = new JLabel[rows];
		ShopTradesPanel.damageTypeLabels = new JLabel[rows];
		ShopTradesPanel.maxDamageLabels = new JLabel[rows];
		ShopTradesPanel.minDamageLabels = new JLabel[rows];
		ShopTradesPanel.speedLabels = new JLabel[rows];
		ShopTradesPanel.rangeLabels = new JLabel[rows];
		ShopTradesPanel.minLevelLabels = new JLabel[rows];
		ShopTradesPanel.maxLevelLabels = new JLabel[rows];
		ShopTradesPanel.durationLabels = new JLabel[rows];
		ShopTradesPanel.minStatLabels = new JLabel[rows];
		ShopTradesPanel.maxStatLabels = new JLabel[rows];
		ShopTradesPanel.quantityLabels = new JLabel[rows];
		ShopTradesPanel.sellerLabels = new JLabel[rows];
		ShopTradesPanel.petStatLabels = new JLabel[rows];
		ShopTradesPanel.petBonusLabels = new JLabel[rows];
		ShopTradesPanel.petEnergyLabels = new JLabel[rows];
		ShopTradesPanel.petHealthLabels = new JLabel[rows];
		ShopTradesPanel.petAttackLabels = new JLabel[rows];
		ShopTradesPanel.petDefenseLabels = new JLabel[rows];
		ShopTradesPanel.petSpeedLabels = new JLabel[rows];
		ShopTradesPanel.petLevelLabels = new JLabel[rows];
		ShopTradesPanel.petExpLabels = new JLabel[rows];
		ShopTradesPanel.petNameLabels = new JLabel[rows];
		ShopTradesPanel.petTypeLabels = new JLabel[rows];
		ShopTradesPanel.petElementLabels = new JLabel[rows];
		ShopTradesPanel.petSkillLabels = new JLabel[rows];
		ShopTradesPanel.petMoodLabels = new JLabel[rows];
		ShopTradesPanel.petHungerLabels = new JLabel[rows];
		ShopTradesPanel.petHappinessLabels = new JLabel[rows];
		ShopTradesPanel.petAgeLabels = new JLabel[rows];
		ShopTradesPanel.petBonusKeys = new JLabel[rows];
		ShopTradesPanel.petXpLabels = new JLabel[rows];
		ShopTradesPanel.petGrowthLabels = new JLabel[rows];
		ShopTradesPanel.petMaxXpLabels = new JLabel[rows];
		ShopTradesPanel.petCurXpLabels = new JLabel[rows];
		ShopTradesPanel.petNextLevelLabels = new JLabel[rows];
		String[] codes = new String[rows];
		Object[][] data = new Object[rows][4];
		for (int i = 0; i < rows; i++) {
			int at = 1 + i * 48;
			String type = values[at + 1];
			String image = "res/images/" + (type.equals("W") ? "weapon/weapon_" : type.equals("A") ? "armor/armor_" : "item/item_") + values[at + 2];
			ShopTradesPanel.topLabels[i] = new JLabel(values[at + 0]);
			ShopTradesPanel.typeLabels[i] = new JLabel(values[at + 1]);
			ShopTradesPanel.itemIcons[i] = new ImageIcon((BufferedImage) ImageLoader.getInstance().load(image).getImage());
			ShopTradesPanel.itemIcons[i].setDescription(image);
			ShopTradesPanel.itemNames[i] = new TextLabel(values[at + 3]);
			ShopTradesPanel.rarityLabels[i] = new JLabel(values[at + 4]);
			ShopTradesPanel.itemDescriptions[i] = new TextLabel(values[at + 5]);
			ShopTradesPanel.goldLabels[i] = new JLabel(values[at + 7]);
			ShopTradesPanel.strengthLabels[i] = new JLabel(values[at + 8]);
			ShopTradesPanel.agilityLabels[i] = new JLabel(values[at + 9]);
			ShopTradesPanel.wisdomLabels[i] = new JLabel(values[at + 10]);
			ShopTradesPanel.vitalityLabels[i] = new JLabel(values[at + 11]);
			ShopTradesPanel.damageLabels[i] = new JLabel(values[at + 12]);
			ShopTradesPanel.damageTypeLabels[i] = new JLabel(values[at + 13]);
			ShopTradesPanel.maxDamageLabels[i] = new JLabel(values[at + 14]);
			ShopTradesPanel.minDamageLabels[i] = new JLabel(values[at + 15]);
			ShopTradesPanel.speedLabels[i] = new JLabel(values[at + 16]);
			ShopTradesPanel.rangeLabels[i] = new JLabel(values[at + 17]);
			ShopTradesPanel.minLevelLabels[i] = new JLabel(values[at + 18]);
			ShopTradesPanel.maxLevelLabels[i] = new JLabel(values[at + 19]);
			ShopTradesPanel.durationLabels[i] = new JLabel(values[at + 20]);
			ShopTradesPanel.minStatLabels[i] = new JLabel(values[at + 21]);
			ShopTradesPanel.maxStatLabels[i] = new JLabel(values[at + 22]);
			ShopTradesPanel.quantityLabels[i] = new JLabel(values[at + 23]);
			ShopTradesPanel.sellerLabels[i] = new JLabel(values[at + 24]);
			ShopTradesPanel.petStatLabels[i] = new JLabel(values[at + 25]);
			ShopTradesPanel.petBonusLabels[i] = new JLabel(values[at + 26]);
			ShopTradesPanel.petEnergyLabels[i] = new JLabel(values[at + 27]);
			ShopTradesPanel.petHealthLabels[i] = new JLabel(values[at + 28]);
			ShopTradesPanel.petAttackLabels[i] = new JLabel(values[at + 29]);
			ShopTradesPanel.petDefenseLabels[i] = new JLabel(values[at + 30]);
			ShopTradesPanel.petSpeedLabels[i] = new JLabel(values[at + 31]);
			ShopTradesPanel.petLevelLabels[i] = new JLabel(values[at + 32]);
			ShopTradesPanel.petExpLabels[i] = new JLabel(values[at + 33]);
			ShopTradesPanel.petNameLabels[i] = new JLabel(values[at + 34]);
			ShopTradesPanel.petTypeLabels[i] = new JLabel(values[at + 35]);
			ShopTradesPanel.petElementLabels[i] = new JLabel(values[at + 36]);
			ShopTradesPanel.petSkillLabels[i] = new JLabel(values[at + 37]);
			ShopTradesPanel.petMoodLabels[i] = new JLabel(values[at + 38]);
			ShopTradesPanel.petHungerLabels[i] = new JLabel(values[at + 39]);
			ShopTradesPanel.petHappinessLabels[i] = new JLabel(values[at + 40]);
			ShopTradesPanel.petAgeLabels[i] = new JLabel(values[at + 41]);
			ShopTradesPanel.petBonusKeys[i] = new JLabel(values[at + 42]);
			ShopTradesPanel.petXpLabels[i] = new JLabel(values[at + 43]);
			ShopTradesPanel.petGrowthLabels[i] = new JLabel(values[at + 44]);
			ShopTradesPanel.petMaxXpLabels[i] = new JLabel(values[at + 45]);
			ShopTradesPanel.petCurXpLabels[i] = new JLabel(values[at + 46]);
			ShopTradesPanel.petNextLevelLabels[i] = new JLabel(values[at + 47]);
			codes[i] = values[at];
			data[i][0] = image;
			data[i][1] = values[at + 3];
			data[i][2] = values[at + 6];
			data[i][3] = ClientFrame.localize("shoptradesframe_header_trade_text");
		}
		ShopTradesPanel.tradesTable = WindowTables.table(new WindowTableModel(3), data, ShopTradesPanel.headerTexts, 0);
		ShopTradesPanel.tradesTable.addMouseMotionListener(new ShopRowHoverListener(false));
		ShopTradesPanel.tradesTable.getColumnModel().getColumn(3).setCellRenderer(new ButtonCellRenderer());
		ShopTradesPanel.tradesTable.getColumnModel().getColumn(3).setCellEditor(new ShopButtonEditor(new JCheckBox(), "shopTradesWindowTrade", codes, -1));
		ShopTradesPanel.centerPanel.removeAll();
		ShopTradesPanel.centerPanel.add(WindowTables.scroll(ShopTradesPanel.tradesTable));
		WindowTables.show(ClientFrame.shopTradesFrame);
	}

}
