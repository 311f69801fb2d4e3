/*
 * Rebuilds the 25 backpack slots shown by BackpackPanel from one server reply held as an array of
 * text rows, then shows or repaints the backpack frame. The first three rows are a header: three
 * "-"-separated skip distances, then two "y"/"n" flags that set BackpackPanel.mouseOver and
 * tooltipsEnabled. From row 3 on, run walks a single cursor through consecutive slot records and
 * writes each field into the matching per-slot label array. Each record's length must match what
 * the cursor consumes, or all later slots read the wrong rows. An empty slot is a single "-1" row
 * and clears every label.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.BackpackPanel;

final class InventorySlotUpdater implements Runnable {
	/**
	 * Server rows, read in order by index with no length check, so a reply shorter than the
	 * records it describes throws ArrayIndexOutOfBoundsException partway through the slots.
	 */
	private final String[] rows;

        InventorySlotUpdater(ServerMessageHandler handler, String[] lines) {
		this.rows = lines;
	}

	@Override
	public final void run() {
                // Skip distances for weapon, armor and item records, at indices 0, 1 and 2; each
                // is parsed only when a slot of that type is reached, and must then be numeric.
                String[] offsets = this.rows[0].split("-");
                String mouseOverFlag = this.rows[1];
                String tooltipsFlag = this.rows[2];
                // Any value other than "y" or "n" leaves the static flag as an earlier update set
                // it.
                if (mouseOverFlag.equals("n")) {
			BackpackPanel.mouseOver = false;
                } else if (mouseOverFlag.equals("y")) {
			BackpackPanel.mouseOver = true;
                }
                if (tooltipsFlag.equals("n")) {
			BackpackPanel.tooltipsEnabled = false;
                } else if (tooltipsFlag.equals("y")) {
			BackpackPanel.tooltipsEnabled = true;
                }
                // Cursor into rows; each slot starts at its type row, and the loop's final ++pos
                // steps past the last row the slot consumed.
                int pos = 3;
                for (int i = 0; i < 25; ++i) {
			// "-1" in the type position marks an empty slot that occupies exactly one row.
			if (!this.rows[pos].equals("-1")) {
                                String url;
				String type = this.rows[pos];
				BackpackPanel.typeLabels[i].setText(type);
				// The image file name is at pos+3 and gets the folder and file prefix for the
				// type; names ending in ".gif" load through GifLoader, others through ImageLoader
				// with a cast to BufferedImage, and the description stores the same path so the
				// icon carries the resource it was loaded from.
				if (type.equals("W")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						BackpackPanel.icons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        } else {
						BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/weapon/weapon_" + this.rows[pos + 3];
					BackpackPanel.icons[i].setDescription(url);
				} else if (type.equals("A")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						BackpackPanel.icons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        } else {
						BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/armor/armor_" + this.rows[pos + 3];
					BackpackPanel.icons[i].setDescription(url);
				} else if (type.equals("I")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						BackpackPanel.icons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        } else {
						BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/item/item_" + this.rows[pos + 3];
					BackpackPanel.icons[i].setDescription(url);
				}
				// Fields shared by all three types: name at pos+1, description at pos+2, rarity at
				// pos+4, a number at pos+6 and six values at pos+7 to pos+12; pos+5 is not read.
				BackpackPanel.itemNames[i].setText(this.rows[pos + 1]);
				BackpackPanel.descriptions[i].setText(this.rows[pos + 2]);
				String rarityField = this.rows[pos + 4];
				// Weapons and armor pack "rarity,quantity" into one row, so "2,5" gives rarity 2
				// and quantity 5, and a row without a comma throws ArrayIndexOutOfBoundsException;
				// other types carry rarity alone and always show quantity 1.
				if (!type.equals("W") && !type.equals("A")) {
                                        BackpackPanel.rarityCodes[i].setText(rarityField);
                                        BackpackPanel.quantities[i].setText("1");
                                } else {
					String rarity = rarityField.split(",")[0];
					String quantity = rarityField.split(",")[1];
					BackpackPanel.rarityCodes[i].setText(rarity);
					BackpackPanel.quantities[i].setText(quantity);
                                }
				// Parsed as a double because items later multiply it by their sell price; weapons
				// and armor show it as is, formatted with ClientFrame.decimalFormat. A non-numeric
				// row throws NumberFormatException.
				double d = Double.parseDouble(this.rows[pos + 6]);
				BackpackPanel.itemLevels[i].setText(ClientFrame.decimalFormat.format(d));
				BackpackPanel.strengthValues[i].setText(this.rows[pos + 7]);
				BackpackPanel.dexterityValues[i].setText(this.rows[pos + 8]);
				BackpackPanel.intelligenceValues[i].setText(this.rows[pos + 9]);
				BackpackPanel.vitalityValues[i].setText(this.rows[pos + 10]);
				BackpackPanel.wisdomValues[i].setText(this.rows[pos + 11]);
				BackpackPanel.effectValues[i].setText(this.rows[pos + 12]);
				// Weapon record: fixed fields run to pos+39, then pos jumps by offsets[0] to a
				// tail of sell price, tradeable, lootee and enhance rows. pos += 3 lands on the
				// last tail row and the loop's ++pos moves past it, so a weapon uses offsets[0] +
				// 4 rows; with offsets[0] = 40 the next slot starts 44 rows after this type row.
				if (type.equals("W")) {
					BackpackPanel.maxDamageValues[i].setText(this.rows[pos + 14]);
					BackpackPanel.levelValues[i].setText(this.rows[pos + 17]);
					BackpackPanel.durationValues[i].setText(this.rows[pos + 18]);
					BackpackPanel.cooldownValues[i].setText(this.rows[pos + 19]);
					BackpackPanel.weightValues[i].setText(this.rows[pos + 20]);
					BackpackPanel.hitBonuses[i].setText(this.rows[pos + 21]);
					BackpackPanel.critBonuses[i].setText(this.rows[pos + 22]);
					BackpackPanel.socketCounts[i].setText(this.rows[pos + 23]);
					BackpackPanel.extraLineOne[i].setText(this.rows[pos + 24]);
					BackpackPanel.extraLineOneValue[i].setText(this.rows[pos + 25]);
					BackpackPanel.extraLineTwo[i].setText(this.rows[pos + 26]);
					BackpackPanel.extraLineTwoValue[i].setText(this.rows[pos + 27]);
					BackpackPanel.extraLineThree[i].setText(this.rows[pos + 28]);
					BackpackPanel.extraLineThreeValue[i].setText(this.rows[pos + 29]);
					BackpackPanel.extraLineFour[i].setText(this.rows[pos + 30]);
					BackpackPanel.extraLineFourValue[i].setText(this.rows[pos + 31]);
					BackpackPanel.extraLineFive[i].setText(this.rows[pos + 32]);
					BackpackPanel.extraLineFiveValue[i].setText(this.rows[pos + 33]);
					BackpackPanel.extraLineSix[i].setText(this.rows[pos + 34]);
					BackpackPanel.extraLineSixValue[i].setText(this.rows[pos + 35]);
					BackpackPanel.extraLineSeven[i].setText(this.rows[pos + 36]);
					BackpackPanel.extraLineSevenValue[i].setText(this.rows[pos + 37]);
					BackpackPanel.extraLineEight[i].setText(this.rows[pos + 38]);
					BackpackPanel.extraLineEightValue[i].setText(this.rows[pos + 39]);
					// The jump comes from the header rather than a constant, so the reply itself
					// sets how many rows lie between the fixed fields and the tail.
					pos += Integer.parseInt(offsets[0]);
					BackpackPanel.sellPrices[i].setText(this.rows[pos]);
					BackpackPanel.tradeableFlags[i].setText(this.rows[pos + 1]);
					BackpackPanel.looteeFlags[i].setText(this.rows[pos + 2]);
					BackpackPanel.enhanceLevels[i].setText(this.rows[pos + 3]);
					// Etched border only when both flags read exactly "no", highlighted otherwise;
					// this must follow the setText calls because it reads the labels back.
					if (BackpackPanel.tradeableFlags[i].getText().equals("no") && BackpackPanel.looteeFlags[i].getText().equals("no")) {
                                                BackpackPanel.iconLabels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                BackpackPanel.iconLabels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					// Default background only when enhance level and rarity are both "0";
					// otherwise both are parsed as ints for TooltipLabels.comparisonColor, so a
					// non-numeric value in either throws NumberFormatException.
					if (BackpackPanel.enhanceLevels[i].getText().equals("0") && BackpackPanel.rarityCodes[i].getText().equals("0")) {
                                                BackpackPanel.iconLabels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                BackpackPanel.iconLabels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(BackpackPanel.enhanceLevels[i].getText()), Integer.parseInt(BackpackPanel.rarityCodes[i].getText())));
                                        }
					pos += 3;
				} else if (type.equals("A")) {
					BackpackPanel.effectNames[i].setText(this.rows[pos + 13]);
					BackpackPanel.weightValues[i].setText(this.rows[pos + 17]);
					BackpackPanel.rarityStats[i].setText(this.rows[pos + 18]);
					BackpackPanel.minDamageValues[i].setText(this.rows[pos + 19]);
					BackpackPanel.socketCounts[i].setText(this.rows[pos + 20]);
					BackpackPanel.extraLineOne[i].setText(this.rows[pos + 21]);
					BackpackPanel.extraLineOneValue[i].setText(this.rows[pos + 22]);
					BackpackPanel.extraLineTwo[i].setText(this.rows[pos + 23]);
					BackpackPanel.extraLineTwoValue[i].setText(this.rows[pos + 24]);
					BackpackPanel.extraLineThree[i].setText(this.rows[pos + 25]);
					BackpackPanel.extraLineThreeValue[i].setText(this.rows[pos + 26]);
					BackpackPanel.extraLineFour[i].setText(this.rows[pos + 27]);
					BackpackPanel.extraLineFourValue[i].setText(this.rows[pos + 28]);
					BackpackPanel.extraLineFive[i].setText(this.rows[pos + 29]);
					BackpackPanel.extraLineFiveValue[i].setText(this.rows[pos + 30]);
					BackpackPanel.extraLineSix[i].setText(this.rows[pos + 31]);
					BackpackPanel.extraLineSixValue[i].setText(this.rows[pos + 32]);
					BackpackPanel.extraLineSeven[i].setText(this.rows[pos + 33]);
					BackpackPanel.extraLineSevenValue[i].setText(this.rows[pos + 34]);
					BackpackPanel.extraLineEight[i].setText(this.rows[pos + 35]);
					BackpackPanel.extraLineEightValue[i].setText(this.rows[pos + 36]);
					pos += Integer.parseInt(offsets[1]);
					BackpackPanel.sellPrices[i].setText(this.rows[pos]);
					BackpackPanel.tradeableFlags[i].setText(this.rows[pos + 1]);
					BackpackPanel.looteeFlags[i].setText(this.rows[pos + 2]);
					BackpackPanel.enhanceLevels[i].setText(this.rows[pos + 3]);
					BackpackPanel.petNames[i].setText(this.rows[pos + 4]);
					BackpackPanel.petBonusKeys[i].setText(this.rows[pos + 5]);
					BackpackPanel.petStatOne[i].setText(this.rows[pos + 6]);
					BackpackPanel.petStatTwo[i].setText(this.rows[pos + 7]);
					BackpackPanel.petMinValues[i].setText(this.rows[pos + 8]);
					BackpackPanel.petMaxValues[i].setText(this.rows[pos + 9]);
					BackpackPanel.petCurrentValues[i].setText(this.rows[pos + 10]);
					if (BackpackPanel.tradeableFlags[i].getText().equals("no") && BackpackPanel.looteeFlags[i].getText().equals("no")) {
                                                BackpackPanel.iconLabels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                BackpackPanel.iconLabels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					if (BackpackPanel.enhanceLevels[i].getText().equals("0") && BackpackPanel.rarityCodes[i].getText().equals("0")) {
                                                BackpackPanel.iconLabels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                BackpackPanel.iconLabels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(BackpackPanel.enhanceLevels[i].getText()), Integer.parseInt(BackpackPanel.rarityCodes[i].getText())));
                                        }
					pos += 10;
				} else if (type.equals("I")) {
					BackpackPanel.effectNames[i].setText(this.rows[pos + 13]);
					BackpackPanel.socketCounts[i].setText(this.rows[pos + 15]);
					BackpackPanel.extraLineOne[i].setText(this.rows[pos + 16]);
					BackpackPanel.extraLineOneValue[i].setText(this.rows[pos + 17]);
					BackpackPanel.extraLineTwo[i].setText(this.rows[pos + 18]);
					BackpackPanel.extraLineTwoValue[i].setText(this.rows[pos + 19]);
					BackpackPanel.extraLineThree[i].setText(this.rows[pos + 20]);
					BackpackPanel.extraLineThreeValue[i].setText(this.rows[pos + 21]);
					BackpackPanel.extraLineFour[i].setText(this.rows[pos + 22]);
					BackpackPanel.extraLineFourValue[i].setText(this.rows[pos + 23]);
					BackpackPanel.extraLineFive[i].setText(this.rows[pos + 24]);
					BackpackPanel.extraLineFiveValue[i].setText(this.rows[pos + 25]);
					BackpackPanel.extraLineSix[i].setText(this.rows[pos + 26]);
					BackpackPanel.extraLineSixValue[i].setText(this.rows[pos + 27]);
					BackpackPanel.extraLineSeven[i].setText(this.rows[pos + 28]);
					BackpackPanel.extraLineSevenValue[i].setText(this.rows[pos + 29]);
					BackpackPanel.extraLineEight[i].setText(this.rows[pos + 30]);
					BackpackPanel.extraLineEightValue[i].setText(this.rows[pos + 31]);
					pos += Integer.parseInt(offsets[2]);
					BackpackPanel.sellPrices[i].setText(this.rows[pos]);
					// Replaces the level shown above with the pos+6 number times the sell price,
					// e.g. 2.5 and "4" give 10 before formatting; the price must parse as a long.
					BackpackPanel.itemLevels[i].setText(ClientFrame.decimalFormat.format(d * Long.parseLong(this.rows[pos])));
					// Items always get the default background and etched border, with no rarity or
					// trade check.
					BackpackPanel.iconLabels[i].setBackground(ClientFrame.backgroundColor);
					BackpackPanel.iconLabels[i].setBorder(ClientFrame.etchedBorder);
				}
			} else {
				// Clears every label array that any item type writes, so a slot emptied after
				// holding a weapon, armor or item shows no leftover text; tile 0.png fills the
				// icon.
				BackpackPanel.typeLabels[i].setText("");
				BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				BackpackPanel.icons[i].setDescription("res/images/tiles/0.png");
				BackpackPanel.itemNames[i].setText("");
				BackpackPanel.rarityCodes[i].setText("");
				BackpackPanel.quantities[i].setText("");
				BackpackPanel.descriptions[i].setText("");
				BackpackPanel.strengthValues[i].setText("");
				BackpackPanel.dexterityValues[i].setText("");
				BackpackPanel.intelligenceValues[i].setText("");
				BackpackPanel.vitalityValues[i].setText("");
				BackpackPanel.wisdomValues[i].setText("");
				BackpackPanel.effectValues[i].setText("");
				BackpackPanel.effectNames[i].setText("");
				BackpackPanel.minDamageValues[i].setText("");
				BackpackPanel.maxDamageValues[i].setText("");
				BackpackPanel.weightValues[i].setText("");
				BackpackPanel.rarityStats[i].setText("");
				BackpackPanel.levelValues[i].setText("");
				BackpackPanel.durationValues[i].setText("");
				BackpackPanel.cooldownValues[i].setText("");
				BackpackPanel.hitBonuses[i].setText("");
				BackpackPanel.critBonuses[i].setText("");
				BackpackPanel.socketCounts[i].setText("");
				BackpackPanel.itemLevels[i].setText("");
				BackpackPanel.extraLineOne[i].setText("");
				BackpackPanel.extraLineOneValue[i].setText("");
				BackpackPanel.extraLineTwo[i].setText("");
				BackpackPanel.extraLineTwoValue[i].setText("");
				BackpackPanel.extraLineThree[i].setText("");
				BackpackPanel.extraLineThreeValue[i].setText("");
				BackpackPanel.extraLineFour[i].setText("");
				BackpackPanel.extraLineFourValue[i].setText("");
				BackpackPanel.extraLineFive[i].setText("");
				BackpackPanel.extraLineFiveValue[i].setText("");
				BackpackPanel.extraLineSix[i].setText("");
				BackpackPanel.extraLineSixValue[i].setText("");
				BackpackPanel.extraLineSeven[i].setText("");
				BackpackPanel.extraLineSevenValue[i].setText("");
				BackpackPanel.extraLineEight[i].setText("");
				BackpackPanel.extraLineEightValue[i].setText("");
				BackpackPanel.sellPrices[i].setText("");
				BackpackPanel.tradeableFlags[i].setText("");
				BackpackPanel.looteeFlags[i].setText("");
				BackpackPanel.enhanceLevels[i].setText("");
				BackpackPanel.petNames[i].setText("");
				BackpackPanel.petBonusKeys[i].setText("");
				BackpackPanel.petStatOne[i].setText("");
				BackpackPanel.petStatTwo[i].setText("");
				BackpackPanel.petMinValues[i].setText("");
				BackpackPanel.petMaxValues[i].setText("");
				BackpackPanel.petCurrentValues[i].setText("");
				BackpackPanel.iconLabels[i].setBackground(ClientFrame.backgroundColor);
				BackpackPanel.iconLabels[i].setBorder(ClientFrame.etchedBorder);
				// Slots 16 to 19 show the locked icon while mouseOver is false, and slots 20 to 24
				// while tooltipsEnabled is false, using the flags just read from the header; only
				// empty slots reach this, so an occupied slot keeps its item icon.
				if (!BackpackPanel.mouseOver && i >= 16 && i <= 19) {
					BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
                                }
				if (!BackpackPanel.tooltipsEnabled && i >= 20 && i <= 24) {
					BackpackPanel.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
                                }
			}
			++pos;
		}
                // backpackFrameOn asks for the frame to open: it goes onto the palette layer at
                // position 0, becomes visible and the request is cleared, so later updates only
                // repaint the open frame.
                if (ClientFrame.backpackFrameOn) {
			ClientFrame.layeredPane.setLayer(ClientFrame.backpackFrame, JLayeredPane.PALETTE_LAYER, 0);
			ClientFrame.backpackFrame.setVisible(true);
			ClientFrame.backpackFrameOn = false;
		} else {
			ClientFrame.backpackFrame.repaint();
		}
	}
}
