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
import com.bradetec.game.ui.ShopFrame;

/**
 * Builds the shop window's buy tab (and an empty sell tab, filled when it is picked) and shows the shop.
 * reply layout: v0 = row count n, then 48 fields per row: code (sent back by the buy button), type
 * W, A or I, image file (res/images/weapon/weapon_, armor/armor_ or item/item_), name, rarity (0
 * to 5), description, price, then the tooltip fields in ShopFrame's order: stat1, stat2, stat3,
 * stat4, stat5, bonus1, bonus2, bonus3, bonus4, bonus5, bonus6, minDamage, maxDamage, attackDelay,
 * cost1, cost2, count, quantity, modifier1, modifier2, modifier3, modifier4, modifier5, modifier6,
 * modifier7, modifier8, modifier9, modifier10, modifier11, modifier12, modifier13, modifier14,
 * modifier15, modifier16, petKind, petBonus, petLevel, petTier, petCurrentLevel, petMinLevel,
 * petMaxLevel.
 * request: "name@shopBuyWindowPurchase|code|quantity" from the row's button.
 */
final class DevGmShopTask implements Runnable {
	private final String[] values;

	DevGmShopTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		int rows = Integer.parseInt(values[0]);
		ShopFrame.codeLabels = new JLabel[rows];
		ShopFrame.typeLabels = new JLabel[rows];
		ShopFrame.itemIcons = new ImageIcon[rows];
		ShopFrame.nameLabels = new TextLabel[rows];
		ShopFrame.rarityLabels = new JLabel[rows];
		ShopFrame.descriptionLabels = new TextLabel[rows];
		JLabel[][] fields = WindowTables.tooltipFields(values, rows);
		ShopFrame.stat1Labels = fields[0];
		ShopFrame.stat2Labels = fields[1];
		ShopFrame.stat3Labels = fields[2];
		ShopFrame.stat4Labels = fields[3];
		ShopFrame.stat5Labels = fields[4];
		ShopFrame.bonus1Labels = fields[5];
		ShopFrame.bonus2Labels = fields[6];
		ShopFrame.bonus3Labels = fields[7];
		ShopFrame.bonus4Labels = fields[8];
		ShopFrame.bonus5Labels = fields[9];
		ShopFrame.bonus6Labels = fields[10];
		ShopFrame.minDamageLabels = fields[11];
		ShopFrame.maxDamageLabels = fields[12];
		ShopFrame.attackDelayLabels = fields[13];
		ShopFrame.cost1Labels = fields[14];
		ShopFrame.cost2Labels = fields[15];
		ShopFrame.countLabels = fields[16];
		ShopFrame.quantityLabels = fields[17];
		ShopFrame.modifier1Labels = fields[18];
		ShopFrame.modifier2Labels = fields[19];
		ShopFrame.modifier3Labels = fields[20];
		ShopFrame.modifier4Labels = fields[21];
		ShopFrame.modifier5Labels = fields[22];
		ShopFrame.modifier6Labels = fields[23];
		ShopFrame.modifier7Labels = fields[24];
		ShopFrame.modifier8Labels = fields[25];
		ShopFrame.modifier9Labels = fields[26];
		ShopFrame.modifier10Labels = fields[27];
		ShopFrame.modifier11Labels = fields[28];
		ShopFrame.modifier12Labels = fields[29];
		ShopFrame.modifier13Labels = fields[30];
		ShopFrame.modifier14Labels = fields[31];
		ShopFrame.modifier15Labels = fields[32];
		ShopFrame.modifier16Labels = fields[33];
		ShopFrame.petKindLabels = fields[34];
		ShopFrame.petBonusLabels = fields[35];
		ShopFrame.petLevelLabels = fields[36];
		ShopFrame.petTierLabels = fields[37];
		ShopFrame.petCurrentLevelLabels = fields[38];
		ShopFrame.petMinLevelLabels = fields[39];
		ShopFrame.petMaxLevelLabels = fields[40];
		String[] codes = new String[rows];
		Object[][] data = new Object[rows][6];
		for (int i = 0; i < rows; i++) {
			int at = 1 + i * 48;
			String type = values[at + 1];
			String image = "res/images/" + (type.equals("W") ? "weapon/weapon_" : type.equals("A") ? "armor/armor_" : "item/item_") + values[at + 2];
			ShopFrame.codeLabels[i] = new JLabel(values[at + 0]);
			ShopFrame.typeLabels[i] = new JLabel(values[at + 1]);
			ShopFrame.itemIcons[i] = new ImageIcon((BufferedImage) ImageLoader.getInstance().load(image).getImage());
			ShopFrame.itemIcons[i].setDescription(image);
			ShopFrame.nameLabels[i] = new TextLabel(values[at + 3]);
			ShopFrame.rarityLabels[i] = new JLabel(values[at + 4]);
			ShopFrame.descriptionLabels[i] = new TextLabel(values[at + 5]);
			codes[i] = values[at];
			data[i][0] = image;
			data[i][1] = values[at + 3];
			data[i][2] = values[at + 6];
			data[i][3] = new SpinnerNumberModel(1, 1, 999, 1);
			data[i][4] = values[at + 6];
			data[i][5] = ClientFrame.localize("shopframe_buy_header_buy_text");
		}
		ShopFrame.mainTable = WindowTables.table(new WindowTableModel(3, 5), data, ShopFrame.buyHeaders, 0);
		ShopFrame.mainTable.addMouseMotionListener(new ShopRowHoverListener(true));
		ShopFrame.mainTable.getColumnModel().getColumn(3).setCellRenderer(new QuantityCellRenderer());
		ShopFrame.mainTable.getColumnModel().getColumn(3).setCellEditor(new QuantityCellEditor());
		ShopFrame.mainTable.getColumnModel().getColumn(5).setCellRenderer(new ButtonCellRenderer());
		ShopFrame.mainTable.getColumnModel().getColumn(5).setCellEditor(new ShopButtonEditor(new JCheckBox(), "shopBuyWindowPurchase", codes, 3));
		ShopFrame.enabled = false;
		ShopFrame.shopTabs.removeAll();
		ShopFrame.shopTabs.addTab(ClientFrame.localize("shopframe_buy_tab_text"), WindowTables.scroll(ShopFrame.mainTable));
		ShopFrame.shopTabs.addTab(ClientFrame.localize("shopframe_sell_tab_text"), null, WindowTables.scroll(new JLabel()), ClientFrame.localize("shopframe_sell_tab_hover"));
		ShopFrame.shopTabs.setSelectedIndex(0);
		ShopFrame.enabled = true;
		WindowTables.fit(ClientFrame.shopFrame);
		WindowTables.show(ClientFrame.shopFrame);
	}

}
