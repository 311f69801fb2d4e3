package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;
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
		String[] offsets = this.rows[0].split("-");
		AccountBankFrame.tab2Unlocked = this.rows[1].equals("y");
		AccountBankFrame.tab3Unlocked = this.rows[2].equals("y");
		AccountBankFrame.tab4Unlocked = this.rows[3].equals("y");
                int pos = 4;
                // An empty slot is the single row "-1". Counting the ++pos at the end, a weapon
                // spans offsets[0] + 4 rows, armor offsets[1] + 11 and an item offsets[2] + 1. For
                // example, with offsets "40-37-32" a weapon takes 44 rows.
                for (int i = 0; i < 256; ++i) {
			if (!this.rows[pos].equals("-1")) {
                                String url;
				String type = this.rows[pos];
				AccountBankFrame.slotCategoryLabels[i].setText(type);
				if (type.equals("W")) {
					// GIFs are loaded through GifLoader and other images as BufferedImage. The
					// resource path is kept as the icon description.
					if (this.rows[pos + 3].endsWith(".gif")) {
						AccountBankFrame.slotImageIcons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        } else {
						AccountBankFrame.slotImageIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/weapon/weapon_" + this.rows[pos + 3];
					AccountBankFrame.slotImageIcons[i].setDescription(url);
				} else if (type.equals("A")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						AccountBankFrame.slotImageIcons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        } else {
						AccountBankFrame.slotImageIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/armor/armor_" + this.rows[pos + 3];
					AccountBankFrame.slotImageIcons[i].setDescription(url);
				} else if (type.equals("I")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						AccountBankFrame.slotImageIcons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        } else {
						AccountBankFrame.slotImageIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/item/item_" + this.rows[pos + 3];
					AccountBankFrame.slotImageIcons[i].setDescription(url);
				}
				AccountBankFrame.slotNameLabels[i].setText(this.rows[pos + 1]);
				AccountBankFrame.slotDescriptionLabels[i].setText(this.rows[pos + 2]);
				// For weapons and armor this row is "rarity,quantity" and must contain a comma.
				// Other types carry only the rarity and always show a quantity of 1.
				String rarityField = this.rows[pos + 4];
				if (!type.equals("W") && !type.equals("A")) {
                                        AccountBankFrame.slotRarityLabels[i].setText(rarityField);
                                        AccountBankFrame.slotQuantityLabels[i].setText("1");
                                } else {
					String rarity = rarityField.split(",")[0];
					String quantity = rarityField.split(",")[1];
					AccountBankFrame.slotRarityLabels[i].setText(rarity);
					AccountBankFrame.slotQuantityLabels[i].setText(quantity);
                                }
				// Parsed for every type because the item branch reuses it below as a multiplier.
				double d = Double.parseDouble(this.rows[pos + 6]);
				AccountBankFrame.statLabel18[i].setText(ClientFrame.decimalFormat.format(d));
				AccountBankFrame.statLabel1[i].setText(this.rows[pos + 7]);
				AccountBankFrame.statLabel2[i].setText(this.rows[pos + 8]);
				AccountBankFrame.statLabel3[i].setText(this.rows[pos + 9]);
				AccountBankFrame.statLabel4[i].setText(this.rows[pos + 10]);
				AccountBankFrame.statLabel5[i].setText(this.rows[pos + 11]);
				AccountBankFrame.statLabel6[i].setText(this.rows[pos + 12]);
				if (type.equals("W")) {
					AccountBankFrame.statLabel9[i].setText(this.rows[pos + 14]);
					AccountBankFrame.statLabel12[i].setText(this.rows[pos + 17]);
					AccountBankFrame.statLabel13[i].setText(this.rows[pos + 18]);
					AccountBankFrame.statLabel14[i].setText(this.rows[pos + 19]);
					AccountBankFrame.statLabel10[i].setText(this.rows[pos + 20]);
					AccountBankFrame.statLabel15[i].setText(this.rows[pos + 21]);
					AccountBankFrame.statLabel16[i].setText(this.rows[pos + 22]);
					AccountBankFrame.statLabel17[i].setText(this.rows[pos + 23]);
					AccountBankFrame.statLabel19[i].setText(this.rows[pos + 24]);
					AccountBankFrame.statLabel20[i].setText(this.rows[pos + 25]);
					AccountBankFrame.statLabel21[i].setText(this.rows[pos + 26]);
					AccountBankFrame.statLabel22[i].setText(this.rows[pos + 27]);
					AccountBankFrame.statLabel23[i].setText(this.rows[pos + 28]);
					AccountBankFrame.statLabel24[i].setText(this.rows[pos + 29]);
					AccountBankFrame.statLabel25[i].setText(this.rows[pos + 30]);
					AccountBankFrame.statLabel26[i].setText(this.rows[pos + 31]);
					AccountBankFrame.statLabel27[i].setText(this.rows[pos + 32]);
					AccountBankFrame.statLabel28[i].setText(this.rows[pos + 33]);
					AccountBankFrame.statLabel29[i].setText(this.rows[pos + 34]);
					AccountBankFrame.statLabel30[i].setText(this.rows[pos + 35]);
					AccountBankFrame.statLabel31[i].setText(this.rows[pos + 36]);
					AccountBankFrame.statLabel32[i].setText(this.rows[pos + 37]);
					AccountBankFrame.statLabel33[i].setText(this.rows[pos + 38]);
					AccountBankFrame.statLabel34[i].setText(this.rows[pos + 39]);
					// Jumps from the record start to the sell-price block; the rows read above use
					// fixed indexes from the record start.
					pos += Integer.parseInt(offsets[0]);
					AccountBankFrame.statLabel35[i].setText(this.rows[pos]);
					AccountBankFrame.statLabel36[i].setText(this.rows[pos + 1]);
					AccountBankFrame.statLabel37[i].setText(this.rows[pos + 2]);
					AccountBankFrame.statLabel38[i].setText(this.rows[pos + 3]);
					// The border stays etched only when the item is neither tradeable nor
					// enhanceable.
					if (AccountBankFrame.statLabel36[i].getText().equals("no") && AccountBankFrame.statLabel37[i].getText().equals("no")) {
                                                AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					// The default background is used only when enhance level and rarity are both
					// "0". Otherwise both are parsed as ints for the colour, so a non-numeric
					// value throws NumberFormatException.
					if (AccountBankFrame.statLabel38[i].getText().equals("0") && AccountBankFrame.slotRarityLabels[i].getText().equals("0")) {
                                                AccountBankFrame.slotIconLabels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                AccountBankFrame.slotIconLabels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(AccountBankFrame.statLabel38[i].getText()), Integer.parseInt(AccountBankFrame.slotRarityLabels[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the four rows read from the
					// sell-price block.
					pos += 3;
				} else if (type.equals("A")) {
					AccountBankFrame.statLabel7[i].setText(this.rows[pos + 13]);
					AccountBankFrame.statLabel10[i].setText(this.rows[pos + 17]);
					AccountBankFrame.statLabel11[i].setText(this.rows[pos + 18]);
					AccountBankFrame.statLabel8[i].setText(this.rows[pos + 19]);
					AccountBankFrame.statLabel17[i].setText(this.rows[pos + 20]);
					AccountBankFrame.statLabel19[i].setText(this.rows[pos + 21]);
					AccountBankFrame.statLabel20[i].setText(this.rows[pos + 22]);
					AccountBankFrame.statLabel21[i].setText(this.rows[pos + 23]);
					AccountBankFrame.statLabel22[i].setText(this.rows[pos + 24]);
					AccountBankFrame.statLabel23[i].setText(this.rows[pos + 25]);
					AccountBankFrame.statLabel24[i].setText(this.rows[pos + 26]);
					AccountBankFrame.statLabel25[i].setText(this.rows[pos + 27]);
					AccountBankFrame.statLabel26[i].setText(this.rows[pos + 28]);
					AccountBankFrame.statLabel27[i].setText(this.rows[pos + 29]);
					AccountBankFrame.statLabel28[i].setText(this.rows[pos + 30]);
					AccountBankFrame.statLabel29[i].setText(this.rows[pos + 31]);
					AccountBankFrame.statLabel30[i].setText(this.rows[pos + 32]);
					AccountBankFrame.statLabel31[i].setText(this.rows[pos + 33]);
					AccountBankFrame.statLabel32[i].setText(this.rows[pos + 34]);
					AccountBankFrame.statLabel33[i].setText(this.rows[pos + 35]);
					AccountBankFrame.statLabel34[i].setText(this.rows[pos + 36]);
					// Armor carries seven pet rows after its four sell-price rows.
					pos += Integer.parseInt(offsets[1]);
					AccountBankFrame.statLabel35[i].setText(this.rows[pos]);
					AccountBankFrame.statLabel36[i].setText(this.rows[pos + 1]);
					AccountBankFrame.statLabel37[i].setText(this.rows[pos + 2]);
					AccountBankFrame.statLabel38[i].setText(this.rows[pos + 3]);
					AccountBankFrame.statLabel39[i].setText(this.rows[pos + 4]);
					AccountBankFrame.statLabel40[i].setText(this.rows[pos + 5]);
					AccountBankFrame.statLabel41[i].setText(this.rows[pos + 6]);
					AccountBankFrame.statLabel42[i].setText(this.rows[pos + 7]);
					AccountBankFrame.statLabel43[i].setText(this.rows[pos + 8]);
					AccountBankFrame.statLabel44[i].setText(this.rows[pos + 9]);
					AccountBankFrame.statLabel45[i].setText(this.rows[pos + 10]);
					if (AccountBankFrame.statLabel36[i].getText().equals("no") && AccountBankFrame.statLabel37[i].getText().equals("no")) {
                                                AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					if (AccountBankFrame.statLabel38[i].getText().equals("0") && AccountBankFrame.slotRarityLabels[i].getText().equals("0")) {
                                                AccountBankFrame.slotIconLabels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                AccountBankFrame.slotIconLabels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(AccountBankFrame.statLabel38[i].getText()), Integer.parseInt(AccountBankFrame.slotRarityLabels[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the eleven rows read from the
					// sell-price block.
					pos += 10;
				} else if (type.equals("I")) {
					AccountBankFrame.statLabel7[i].setText(this.rows[pos + 13]);
					AccountBankFrame.statLabel17[i].setText(this.rows[pos + 15]);
					AccountBankFrame.statLabel19[i].setText(this.rows[pos + 16]);
					AccountBankFrame.statLabel20[i].setText(this.rows[pos + 17]);
					AccountBankFrame.statLabel21[i].setText(this.rows[pos + 18]);
					AccountBankFrame.statLabel22[i].setText(this.rows[pos + 19]);
					AccountBankFrame.statLabel23[i].setText(this.rows[pos + 20]);
					AccountBankFrame.statLabel24[i].setText(this.rows[pos + 21]);
					AccountBankFrame.statLabel25[i].setText(this.rows[pos + 22]);
					AccountBankFrame.statLabel26[i].setText(this.rows[pos + 23]);
					AccountBankFrame.statLabel27[i].setText(this.rows[pos + 24]);
					AccountBankFrame.statLabel28[i].setText(this.rows[pos + 25]);
					AccountBankFrame.statLabel29[i].setText(this.rows[pos + 26]);
					AccountBankFrame.statLabel30[i].setText(this.rows[pos + 27]);
					AccountBankFrame.statLabel31[i].setText(this.rows[pos + 28]);
					AccountBankFrame.statLabel32[i].setText(this.rows[pos + 29]);
					AccountBankFrame.statLabel33[i].setText(this.rows[pos + 30]);
					AccountBankFrame.statLabel34[i].setText(this.rows[pos + 31]);
					pos += Integer.parseInt(offsets[2]);
					AccountBankFrame.statLabel35[i].setText(this.rows[pos]);
					// Overwrites the level set above with row pos+6 times the sell price. For
					// example, 2.5 and 4 give 10 through decimalFormat.
					AccountBankFrame.statLabel18[i].setText(ClientFrame.decimalFormat.format(d * Long.parseLong(this.rows[pos])));
					// Items always get the plain background and etched border, whatever their
					// rarity.
					AccountBankFrame.slotIconLabels[i].setBackground(ClientFrame.backgroundColor);
					AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.etchedBorder);
				}
			} else {
				// Every field is cleared so the slot keeps no data from its previous item.
				AccountBankFrame.slotCategoryLabels[i].setText("");
				AccountBankFrame.slotImageIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				AccountBankFrame.slotImageIcons[i].setDescription("res/images/tiles/0.png");
				AccountBankFrame.slotNameLabels[i].setText("");
				AccountBankFrame.slotRarityLabels[i].setText("");
				AccountBankFrame.slotQuantityLabels[i].setText("");
				AccountBankFrame.slotDescriptionLabels[i].setText("");
				AccountBankFrame.statLabel1[i].setText("");
				AccountBankFrame.statLabel2[i].setText("");
				AccountBankFrame.statLabel3[i].setText("");
				AccountBankFrame.statLabel4[i].setText("");
				AccountBankFrame.statLabel5[i].setText("");
				AccountBankFrame.statLabel6[i].setText("");
				AccountBankFrame.statLabel7[i].setText("");
				AccountBankFrame.statLabel8[i].setText("");
				AccountBankFrame.statLabel10[i].setText("");
				AccountBankFrame.statLabel11[i].setText("");
				AccountBankFrame.statLabel12[i].setText("");
				AccountBankFrame.statLabel13[i].setText("");
				AccountBankFrame.statLabel14[i].setText("");
				AccountBankFrame.statLabel15[i].setText("");
				AccountBankFrame.statLabel16[i].setText("");
				AccountBankFrame.statLabel17[i].setText("");
				AccountBankFrame.statLabel18[i].setText("");
				AccountBankFrame.statLabel19[i].setText("");
				AccountBankFrame.statLabel20[i].setText("");
				AccountBankFrame.statLabel21[i].setText("");
				AccountBankFrame.statLabel22[i].setText("");
				AccountBankFrame.statLabel23[i].setText("");
				AccountBankFrame.statLabel24[i].setText("");
				AccountBankFrame.statLabel25[i].setText("");
				AccountBankFrame.statLabel26[i].setText("");
				AccountBankFrame.statLabel27[i].setText("");
				AccountBankFrame.statLabel28[i].setText("");
				AccountBankFrame.statLabel29[i].setText("");
				AccountBankFrame.statLabel30[i].setText("");
				AccountBankFrame.statLabel31[i].setText("");
				AccountBankFrame.statLabel32[i].setText("");
				AccountBankFrame.statLabel33[i].setText("");
				AccountBankFrame.statLabel34[i].setText("");
				AccountBankFrame.statLabel35[i].setText("");
				AccountBankFrame.statLabel36[i].setText("");
				AccountBankFrame.statLabel37[i].setText("");
				AccountBankFrame.statLabel38[i].setText("");
				AccountBankFrame.statLabel39[i].setText("");
				AccountBankFrame.statLabel40[i].setText("");
				AccountBankFrame.statLabel41[i].setText("");
				AccountBankFrame.statLabel42[i].setText("");
				AccountBankFrame.statLabel43[i].setText("");
				AccountBankFrame.statLabel44[i].setText("");
				AccountBankFrame.statLabel45[i].setText("");
				AccountBankFrame.slotIconLabels[i].setBackground(ClientFrame.backgroundColor);
				AccountBankFrame.slotIconLabels[i].setBorder(ClientFrame.etchedBorder);
			}
			++pos;
		}
		ClientFrame.layeredPane.setLayer(ClientFrame.accountBankFrame, JLayeredPane.PALETTE_LAYER, 0);
		ClientFrame.accountBankFrame.setVisible(true);
		ClientFrame.accountBankFrame.repaint();
	}
}
