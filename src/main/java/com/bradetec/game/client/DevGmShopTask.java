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
		ShopFrame.stat1Labels = new JLabel[rows];
		ShopFrame.stat2Labels = new JLabel[rows];
		ShopFrame.stat3Labels = new JLabel[rows];
		ShopFrame.stat4Labels = new JLabel[rows];
		ShopFrame.stat5Labels = new JLabel[rows];
		ShopFrame.bonus1Labels = new JLabel[rows];
		ShopFrame.bonus2Labels = new JLabel[rows];
		ShopFrame.bonus3Labels = new JLabel[rows];
		ShopFrame.bonus4Labels = new JLabel[rows];
		ShopFrame.bonus5Labels = new JLabel[rows];
		ShopFrame.bonus6Labels = new JLabel[rows];
		ShopFrame.minDamageLabels = new JLabel[rows];
		ShopFrame.maxDamageLabels = new JLabel[rows];
		ShopFrame.attackDelayLabels = new JLabel[rows];
		ShopFrame.cost1Labels = new JLabel[rows];
		ShopFrame.cost2Labels = new JLabel[rows];
		ShopFrame.countLabels = new JLabel[rows];
		ShopFrame.quantityLabels = new JLabel[rows];
		ShopFrame.modifier1Labels = new JLabel[rows];
		ShopFrame.modifier2Labels = new JLabel[rows];
		ShopFrame.modifier3Labels = new JLabel[rows];
		ShopFrame.modifier4Labels = new JLabel[rows];
		ShopFrame.modifier5Labels = new JLabel[rows];
		ShopFrame.modifier6Labels = new JLabel[rows];
		ShopFrame.modifier7Labels = new JLabel[rows];
		ShopFrame.modifier8Labels = new JLabel[rows];
		ShopFrame.modifier9Labels = new JLabel[rows];
		ShopFrame.modifier10Labels = new JLabel[rows];
		ShopFrame.modifier11Labels = new JLabel[rows];
		ShopFrame.modifier12Labels = new JLabel[rows];
		ShopFrame.modifier13Labels = new JLabel[rows];
		ShopFrame.modifier14Labels = new JLabel[rows];
		ShopFrame.modifier15Labels = new JLabel[rows];
		ShopFrame.modifier16Labels = new JLabel[rows];
		ShopFrame.petKindLabels = new JLabel[rows];
		ShopFrame.petBonusLabels = new JLabel[rows];
		ShopFrame.petLevelLabels = new JLabel[rows];
		ShopFrame.petTierLabels = new JLabel[rows];
		ShopFrame.petCurrentLevelLabels = new JLabel[rows];
		ShopFrame.petMinLevelLabels = new JLabel[rows];
		ShopFrame.petMaxLevelLabels = new JLabel[rows];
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
			ShopFrame.stat1Labels[i] = new JLabel(values[at + 7]);
			ShopFrame.stat2Labels[i] = new JLabel(values[at + 8]);
			ShopFrame.stat3Labels[i] = new JLabel(values[at + 9]);
			ShopFrame.stat4Labels[i] = new JLabel(values[at + 10]);
			ShopFrame.stat5Labels[i] = new JLabel(values[at + 11]);
			ShopFrame.bonus1Labels[i] = new JLabel(values[at + 12]);
			ShopFrame.bonus2Labels[i] = new JLabel(values[at + 13]);
			ShopFrame.bonus3Labels[i] = new JLabel(values[at + 14]);
			ShopFrame.bonus4Labels[i] = new JLabel(values[at + 15]);
			ShopFrame.bonus5Labels[i] = new JLabel(values[at + 16]);
			ShopFrame.bonus6Labels[i] = new JLabel(values[at + 17]);
			ShopFrame.minDamageLabels[i] = new JLabel(values[at + 18]);
			ShopFrame.maxDamageLabels[i] = new JLabel(values[at + 19]);
			ShopFrame.attackDelayLabels[i] = new JLabel(values[at + 20]);
			ShopFrame.cost1Labels[i] = new JLabel(values[at + 21]);
			ShopFrame.cost2Labels[i] = new JLabel(values[at + 22]);
			ShopFrame.countLabels[i] = new JLabel(values[at + 23]);
			ShopFrame.quantityLabels[i] = new JLabel(values[at + 24]);
			ShopFrame.modifier1Labels[i] = new JLabel(values[at + 25]);
			ShopFrame.modifier2Labels[i] = new JLabel(values[at + 26]);
			ShopFrame.modifier3Labels[i] = new JLabel(values[at + 27]);
			ShopFrame.modifier4Labels[i] = new JLabel(values[at + 28]);
			ShopFrame.modifier5Labels[i] = new JLabel(values[at + 29]);
			ShopFrame.modifier6Labels[i] = new JLabel(values[at + 30]);
			ShopFrame.modifier7Labels[i] = new JLabel(values[at + 31]);
			ShopFrame.modifier8Labels[i] = new JLabel(values[at + 32]);
			ShopFrame.modifier9Labels[i] = new JLabel(values[at + 33]);
			ShopFrame.modifier10Labels[i] = new JLabel(values[at + 34]);
			ShopFrame.modifier11Labels[i] = new JLabel(values[at + 35]);
			ShopFrame.modifier12Labels[i] = new JLabel(values[at + 36]);
			ShopFrame.modifier13Labels[i] = new JLabel(values[at + 37]);
			ShopFrame.modifier14Labels[i] = new JLabel(values[at + 38]);
			ShopFrame.modifier15Labels[i] = new JLabel(values[at + 39]);
			ShopFrame.modifier16Labels[i] = new JLabel(values[at + 40]);
			ShopFrame.petKindLabels[i] = new JLabel(values[at + 41]);
			ShopFrame.petBonusLabels[i] = new JLabel(values[at + 42]);
			ShopFrame.petLevelLabels[i] = new JLabel(values[at + 43]);
			ShopFrame.petTierLabels[i] = new JLabel(values[at + 44]);
			ShopFrame.petCurrentLevelLabels[i] = new JLabel(values[at + 45]);
			ShopFrame.petMinLevelLabels[i] = new JLabel(values[at + 46]);
			ShopFrame.petMaxLevelLabels[i] = new JLabel(values[at + 47]);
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
		WindowTables.show(ClientFrame.shopFrame);
	}

}
