package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.BankFrame;

/**
 * Fills the 256 bank slots and shows the bank window.
 * reply layout: v0 = "LW-LA-LI" record sizes, v1, v2, v3 = y|n tabs 2, 3 and 4 unlocked, v4... =
 * 256 item records, 64 per tab, as in backpackWindow ("-1" = empty slot).
 */
final class StateUpdateTask implements Runnable {
	private final String[] rows;

	StateUpdateTask(ServerMessageHandler handler, String[] lines) {
		this.rows = lines;
	}

	@Override
	public final void run() {
		String[] offsets = this.rows[0].split("-");
		BankFrame.tab2Unlocked = this.rows[1].equals("y");
		BankFrame.tab3Unlocked = this.rows[2].equals("y");
		BankFrame.tab4Unlocked = this.rows[3].equals("y");
                int pos = 4;
                // An empty slot is the single row "-1". Counting the ++pos at the end, a weapon
                // spans offsets[0] + 4 rows, armor offsets[1] + 11 and an item offsets[2] + 1. For
                // example, with offsets "40-37-32" a weapon takes 44 rows.
                for (int i = 0; i < 256; ++i) {
			if (!this.rows[pos].equals("-1")) {
                                String url;
				String type = this.rows[pos];
				BankFrame.slotTypes[i].setText(type);
				if (type.equals("W")) {
					// GIFs are loaded through GifLoader and other images as BufferedImage. The
					// resource path is kept as the icon description.
					if (this.rows[pos + 3].endsWith(".gif")) {
						BankFrame.slotIcons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        } else {
						BankFrame.slotIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/weapon/weapon_" + this.rows[pos + 3];
					BankFrame.slotIcons[i].setDescription(url);
				} else if (type.equals("A")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						BankFrame.slotIcons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        } else {
						BankFrame.slotIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/armor/armor_" + this.rows[pos + 3];
					BankFrame.slotIcons[i].setDescription(url);
				} else if (type.equals("I")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						BankFrame.slotIcons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        } else {
						BankFrame.slotIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/item/item_" + this.rows[pos + 3];
					BankFrame.slotIcons[i].setDescription(url);
				}
				BankFrame.slotNames[i].setText(this.rows[pos + 1]);
				BankFrame.slotDescriptions[i].setText(this.rows[pos + 2]);
				// For weapons and armor this row is "rarity,quantity" and must contain a comma.
				// Other types carry only the rarity and always show a quantity of 1.
				String rarityField = this.rows[pos + 4];
				if (!type.equals("W") && !type.equals("A")) {
                                        BankFrame.slotRarities[i].setText(rarityField);
                                        BankFrame.slotCounts[i].setText("1");
                                } else {
					String rarity = rarityField.split(",")[0];
					String quantity = rarityField.split(",")[1];
					BankFrame.slotRarities[i].setText(rarity);
					BankFrame.slotCounts[i].setText(quantity);
                                }
				// Parsed for every type because the item branch reuses it below as a multiplier.
				double d = Double.parseDouble(this.rows[pos + 6]);
				BankFrame.slotStat18[i].setText(ClientFrame.decimalFormat.format(d));
				BankFrame.slotStat1[i].setText(this.rows[pos + 7]);
				BankFrame.slotStat2[i].setText(this.rows[pos + 8]);
				BankFrame.slotStat3[i].setText(this.rows[pos + 9]);
				BankFrame.slotStat4[i].setText(this.rows[pos + 10]);
				BankFrame.slotStat5[i].setText(this.rows[pos + 11]);
				BankFrame.slotStat6[i].setText(this.rows[pos + 12]);
				if (type.equals("W")) {
					BankFrame.slotStat9[i].setText(this.rows[pos + 14]);
					BankFrame.slotStat12[i].setText(this.rows[pos + 17]);
					BankFrame.slotStat13[i].setText(this.rows[pos + 18]);
					BankFrame.slotStat14[i].setText(this.rows[pos + 19]);
					BankFrame.slotStat10[i].setText(this.rows[pos + 20]);
					BankFrame.slotStat15[i].setText(this.rows[pos + 21]);
					BankFrame.slotStat16[i].setText(this.rows[pos + 22]);
					BankFrame.slotStat17[i].setText(this.rows[pos + 23]);
					BankFrame.slotStat19[i].setText(this.rows[pos + 24]);
					BankFrame.slotStat20[i].setText(this.rows[pos + 25]);
					BankFrame.slotStat21[i].setText(this.rows[pos + 26]);
					BankFrame.slotStat22[i].setText(this.rows[pos + 27]);
					BankFrame.slotStat23[i].setText(this.rows[pos + 28]);
					BankFrame.slotStat24[i].setText(this.rows[pos + 29]);
					BankFrame.slotStat25[i].setText(this.rows[pos + 30]);
					BankFrame.slotStat26[i].setText(this.rows[pos + 31]);
					BankFrame.slotStat27[i].setText(this.rows[pos + 32]);
					BankFrame.slotStat28[i].setText(this.rows[pos + 33]);
					BankFrame.slotStat29[i].setText(this.rows[pos + 34]);
					BankFrame.slotStat30[i].setText(this.rows[pos + 35]);
					BankFrame.slotStat31[i].setText(this.rows[pos + 36]);
					BankFrame.slotStat32[i].setText(this.rows[pos + 37]);
					BankFrame.slotStat33[i].setText(this.rows[pos + 38]);
					BankFrame.slotStat34[i].setText(this.rows[pos + 39]);
					// Jumps from the record start to the sell-price block; the rows read above use
					// fixed indexes from the record start.
					pos += Integer.parseInt(offsets[0]);
					BankFrame.slotPrice[i].setText(this.rows[pos]);
					BankFrame.slotTradeable[i].setText(this.rows[pos + 1]);
					BankFrame.slotSellable[i].setText(this.rows[pos + 2]);
					BankFrame.slotBonus[i].setText(this.rows[pos + 3]);
					// The border stays etched only when the item is neither tradeable nor
					// enhanceable.
					if (BankFrame.slotTradeable[i].getText().equals("no") && BankFrame.slotSellable[i].getText().equals("no")) {
                                                BankFrame.slotButtons[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                BankFrame.slotButtons[i].setBorder(ClientFrame.highlightBorder);
                                        }
					// The default background is used only when enhance level and rarity are both
					// "0". Otherwise both are parsed as ints for the colour, so a non-numeric
					// value throws NumberFormatException.
					if (BankFrame.slotBonus[i].getText().equals("0") && BankFrame.slotRarities[i].getText().equals("0")) {
                                                BankFrame.slotButtons[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                BankFrame.slotButtons[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(BankFrame.slotBonus[i].getText()), Integer.parseInt(BankFrame.slotRarities[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the four rows read from the
					// sell-price block.
					pos += 3;
				} else if (type.equals("A")) {
					BankFrame.slotStat7[i].setText(this.rows[pos + 13]);
					BankFrame.slotStat10[i].setText(this.rows[pos + 17]);
					BankFrame.slotStat11[i].setText(this.rows[pos + 18]);
					BankFrame.slotStat8[i].setText(this.rows[pos + 19]);
					BankFrame.slotStat17[i].setText(this.rows[pos + 20]);
					BankFrame.slotStat19[i].setText(this.rows[pos + 21]);
					BankFrame.slotStat20[i].setText(this.rows[pos + 22]);
					BankFrame.slotStat21[i].setText(this.rows[pos + 23]);
					BankFrame.slotStat22[i].setText(this.rows[pos + 24]);
					BankFrame.slotStat23[i].setText(this.rows[pos + 25]);
					BankFrame.slotStat24[i].setText(this.rows[pos + 26]);
					BankFrame.slotStat25[i].setText(this.rows[pos + 27]);
					BankFrame.slotStat26[i].setText(this.rows[pos + 28]);
					BankFrame.slotStat27[i].setText(this.rows[pos + 29]);
					BankFrame.slotStat28[i].setText(this.rows[pos + 30]);
					BankFrame.slotStat29[i].setText(this.rows[pos + 31]);
					BankFrame.slotStat30[i].setText(this.rows[pos + 32]);
					BankFrame.slotStat31[i].setText(this.rows[pos + 33]);
					BankFrame.slotStat32[i].setText(this.rows[pos + 34]);
					BankFrame.slotStat33[i].setText(this.rows[pos + 35]);
					BankFrame.slotStat34[i].setText(this.rows[pos + 36]);
					// Armor carries seven pet rows after its four sell-price rows.
					pos += Integer.parseInt(offsets[1]);
					BankFrame.slotPrice[i].setText(this.rows[pos]);
					BankFrame.slotTradeable[i].setText(this.rows[pos + 1]);
					BankFrame.slotSellable[i].setText(this.rows[pos + 2]);
					BankFrame.slotBonus[i].setText(this.rows[pos + 3]);
					BankFrame.slotPetName[i].setText(this.rows[pos + 4]);
					BankFrame.slotPetBonusKey[i].setText(this.rows[pos + 5]);
					BankFrame.slotPetLevel[i].setText(this.rows[pos + 6]);
					BankFrame.slotPetXp[i].setText(this.rows[pos + 7]);
					BankFrame.slotPetXpMin[i].setText(this.rows[pos + 8]);
					BankFrame.slotPetXpCur[i].setText(this.rows[pos + 9]);
					BankFrame.slotPetXpMax[i].setText(this.rows[pos + 10]);
					if (BankFrame.slotTradeable[i].getText().equals("no") && BankFrame.slotSellable[i].getText().equals("no")) {
                                                BankFrame.slotButtons[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                BankFrame.slotButtons[i].setBorder(ClientFrame.highlightBorder);
                                        }
					if (BankFrame.slotBonus[i].getText().equals("0") && BankFrame.slotRarities[i].getText().equals("0")) {
                                                BankFrame.slotButtons[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                BankFrame.slotButtons[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(BankFrame.slotBonus[i].getText()), Integer.parseInt(BankFrame.slotRarities[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the eleven rows read from the
					// sell-price block.
					pos += 10;
				} else if (type.equals("I")) {
					BankFrame.slotStat7[i].setText(this.rows[pos + 13]);
					BankFrame.slotStat17[i].setText(this.rows[pos + 15]);
					BankFrame.slotStat19[i].setText(this.rows[pos + 16]);
					BankFrame.slotStat20[i].setText(this.rows[pos + 17]);
					BankFrame.slotStat21[i].setText(this.rows[pos + 18]);
					BankFrame.slotStat22[i].setText(this.rows[pos + 19]);
					BankFrame.slotStat23[i].setText(this.rows[pos + 20]);
					BankFrame.slotStat24[i].setText(this.rows[pos + 21]);
					BankFrame.slotStat25[i].setText(this.rows[pos + 22]);
					BankFrame.slotStat26[i].setText(this.rows[pos + 23]);
					BankFrame.slotStat27[i].setText(this.rows[pos + 24]);
					BankFrame.slotStat28[i].setText(this.rows[pos + 25]);
					BankFrame.slotStat29[i].setText(this.rows[pos + 26]);
					BankFrame.slotStat30[i].setText(this.rows[pos + 27]);
					BankFrame.slotStat31[i].setText(this.rows[pos + 28]);
					BankFrame.slotStat32[i].setText(this.rows[pos + 29]);
					BankFrame.slotStat33[i].setText(this.rows[pos + 30]);
					BankFrame.slotStat34[i].setText(this.rows[pos + 31]);
					pos += Integer.parseInt(offsets[2]);
					BankFrame.slotPrice[i].setText(this.rows[pos]);
					// Overwrites the level set above with row pos+6 times the sell price. For
					// example, 2.5 and 4 give 10 through decimalFormat.
					BankFrame.slotStat18[i].setText(ClientFrame.decimalFormat.format(d * Long.parseLong(this.rows[pos])));
					// Items always get the plain background and etched border, whatever their
					// rarity.
					BankFrame.slotButtons[i].setBackground(ClientFrame.backgroundColor);
					BankFrame.slotButtons[i].setBorder(ClientFrame.etchedBorder);
				}
			} else {
				// Every field is cleared so the slot keeps no data from its previous item.
				BankFrame.slotTypes[i].setText("");
				BankFrame.slotIcons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				BankFrame.slotIcons[i].setDescription("res/images/tiles/0.png");
				BankFrame.slotNames[i].setText("");
				BankFrame.slotRarities[i].setText("");
				BankFrame.slotCounts[i].setText("");
				BankFrame.slotDescriptions[i].setText("");
				BankFrame.slotStat1[i].setText("");
				BankFrame.slotStat2[i].setText("");
				BankFrame.slotStat3[i].setText("");
				BankFrame.slotStat4[i].setText("");
				BankFrame.slotStat5[i].setText("");
				BankFrame.slotStat6[i].setText("");
				BankFrame.slotStat7[i].setText("");
				BankFrame.slotStat8[i].setText("");
				BankFrame.slotStat10[i].setText("");
				BankFrame.slotStat11[i].setText("");
				BankFrame.slotStat12[i].setText("");
				BankFrame.slotStat13[i].setText("");
				BankFrame.slotStat14[i].setText("");
				BankFrame.slotStat15[i].setText("");
				BankFrame.slotStat16[i].setText("");
				BankFrame.slotStat17[i].setText("");
				BankFrame.slotStat18[i].setText("");
				BankFrame.slotStat19[i].setText("");
				BankFrame.slotStat20[i].setText("");
				BankFrame.slotStat21[i].setText("");
				BankFrame.slotStat22[i].setText("");
				BankFrame.slotStat23[i].setText("");
				BankFrame.slotStat24[i].setText("");
				BankFrame.slotStat25[i].setText("");
				BankFrame.slotStat26[i].setText("");
				BankFrame.slotStat27[i].setText("");
				BankFrame.slotStat28[i].setText("");
				BankFrame.slotStat29[i].setText("");
				BankFrame.slotStat30[i].setText("");
				BankFrame.slotStat31[i].setText("");
				BankFrame.slotStat32[i].setText("");
				BankFrame.slotStat33[i].setText("");
				BankFrame.slotStat34[i].setText("");
				BankFrame.slotPrice[i].setText("");
				BankFrame.slotTradeable[i].setText("");
				BankFrame.slotSellable[i].setText("");
				BankFrame.slotBonus[i].setText("");
				BankFrame.slotPetName[i].setText("");
				BankFrame.slotPetBonusKey[i].setText("");
				BankFrame.slotPetLevel[i].setText("");
				BankFrame.slotPetXp[i].setText("");
				BankFrame.slotPetXpMin[i].setText("");
				BankFrame.slotPetXpCur[i].setText("");
				BankFrame.slotPetXpMax[i].setText("");
				BankFrame.slotButtons[i].setBackground(ClientFrame.backgroundColor);
				BankFrame.slotButtons[i].setBorder(ClientFrame.etchedBorder);
			}
			++pos;
		}
		ClientFrame.layeredPane.setLayer(ClientFrame.bankFrame, JLayeredPane.PALETTE_LAYER, 0);
		ClientFrame.bankFrame.setVisible(true);
		ClientFrame.bankFrame.repaint();
	}
}
