package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.MarketplaceFrame;

/**
 * Rebuilds the marketplace list tab, whose 25 slots mirror the backpack, and puts the tab back.
 * reply layout: the backpackWindow layout. v0 = "LW-LA-LI" record sizes, v1 = y|n slots 16 to 19
 * unlocked, v2 = y|n slots 20 to 24 unlocked, v3... = 25 backpack records ("-1" = empty slot).
 */
final class ShopTabResetTask implements Runnable {
	private final String[] rows;

	ShopTabResetTask(ServerMessageHandler handler, String[] lines) {
		this.rows = lines;
	}

	@Override
	public final void run() {
		String[] offsets = this.rows[0].split("-");
		boolean slots16To19 = this.rows[1].equals("y");
		boolean slots20To24 = this.rows[2].equals("y");
                int pos = 3;
                // An empty slot is the single row "-1". Counting the ++pos at the end, a weapon
                // spans offsets[0] + 4 rows, armor offsets[1] + 11 and an item offsets[2] + 1. For
                // example, with offsets "40-37-32" a weapon takes 44 rows.
                for (int i = 0; i < 25; ++i) {
			if (!this.rows[pos].equals("-1")) {
                                String url;
				String type = this.rows[pos];
				MarketplaceFrame.slotLabels[i].setText(type);
				if (type.equals("W")) {
					// GIFs are loaded through GifLoader and other images as BufferedImage. The
					// resource path is kept as the icon description.
					if (this.rows[pos + 3].endsWith(".gif")) {
						MarketplaceFrame.slotImages[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        } else {
						MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/weapon/weapon_" + this.rows[pos + 3];
					MarketplaceFrame.slotImages[i].setDescription(url);
				} else if (type.equals("A")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						MarketplaceFrame.slotImages[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        } else {
						MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/armor/armor_" + this.rows[pos + 3];
					MarketplaceFrame.slotImages[i].setDescription(url);
				} else if (type.equals("I")) {
					if (this.rows[pos + 3].endsWith(".gif")) {
						MarketplaceFrame.slotImages[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        } else {
						MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_" + this.rows[pos + 3]).getImage());
                                        }
					url = "res/images/item/item_" + this.rows[pos + 3];
					MarketplaceFrame.slotImages[i].setDescription(url);
				}
				MarketplaceFrame.slotGraphics[i].setText(this.rows[pos + 1]);
				MarketplaceFrame.slotSpriteGraphics[i].setText(this.rows[pos + 2]);
				// For weapons and armor this row is "rarity,quantity" and must contain a comma.
				// Other types carry only the rarity and always show a quantity of 1.
				String rarityField = this.rows[pos + 4];
				if (!type.equals("W") && !type.equals("A")) {
                                        MarketplaceFrame.slotTitleLabels[i].setText(rarityField);
                                        MarketplaceFrame.slotPriceLabels[i].setText("1");
                                } else {
					String rarity = rarityField.split(",")[0];
					String quantity = rarityField.split(",")[1];
					MarketplaceFrame.slotTitleLabels[i].setText(rarity);
					MarketplaceFrame.slotPriceLabels[i].setText(quantity);
                                }
				// Parsed for every type because the item branch reuses it below as a multiplier.
				double d = Double.parseDouble(this.rows[pos + 6]);
				MarketplaceFrame.slotSubLabelR[i].setText(ClientFrame.decimalFormat.format(d));
				MarketplaceFrame.slotSubLabelA[i].setText(this.rows[pos + 7]);
				MarketplaceFrame.slotSubLabelB[i].setText(this.rows[pos + 8]);
				MarketplaceFrame.slotSubLabelC[i].setText(this.rows[pos + 9]);
				MarketplaceFrame.slotSubLabelD[i].setText(this.rows[pos + 10]);
				MarketplaceFrame.slotSubLabelE[i].setText(this.rows[pos + 11]);
				MarketplaceFrame.slotSubLabelF[i].setText(this.rows[pos + 12]);
				if (type.equals("W")) {
					MarketplaceFrame.slotSubLabelI[i].setText(this.rows[pos + 14]);
					MarketplaceFrame.slotSubLabelL[i].setText(this.rows[pos + 17]);
					MarketplaceFrame.slotSubLabelM[i].setText(this.rows[pos + 18]);
					MarketplaceFrame.slotSubLabelN[i].setText(this.rows[pos + 19]);
					MarketplaceFrame.slotSubLabelJ[i].setText(this.rows[pos + 20]);
					MarketplaceFrame.slotSubLabelO[i].setText(this.rows[pos + 21]);
					MarketplaceFrame.slotSubLabelP[i].setText(this.rows[pos + 22]);
					MarketplaceFrame.slotSubLabelQ[i].setText(this.rows[pos + 23]);
					MarketplaceFrame.slotSubLabelS[i].setText(this.rows[pos + 24]);
					MarketplaceFrame.slotSubLabelT[i].setText(this.rows[pos + 25]);
					MarketplaceFrame.slotSubLabelU[i].setText(this.rows[pos + 26]);
					MarketplaceFrame.slotSubLabelV[i].setText(this.rows[pos + 27]);
					MarketplaceFrame.slotSubLabelW[i].setText(this.rows[pos + 28]);
					MarketplaceFrame.slotSubLabelX[i].setText(this.rows[pos + 29]);
					MarketplaceFrame.slotSubLabelY[i].setText(this.rows[pos + 30]);
					MarketplaceFrame.slotSubLabelZ[i].setText(this.rows[pos + 31]);
					MarketplaceFrame.slotSubLabelAa[i].setText(this.rows[pos + 32]);
					MarketplaceFrame.slotSubLabelAb[i].setText(this.rows[pos + 33]);
					MarketplaceFrame.slotSubLabelAc[i].setText(this.rows[pos + 34]);
					MarketplaceFrame.slotSubLabelAd[i].setText(this.rows[pos + 35]);
					MarketplaceFrame.slotSubLabelAe[i].setText(this.rows[pos + 36]);
					MarketplaceFrame.slotSubLabelAf[i].setText(this.rows[pos + 37]);
					MarketplaceFrame.slotSubLabelAg[i].setText(this.rows[pos + 38]);
					MarketplaceFrame.slotSubLabelAh[i].setText(this.rows[pos + 39]);
					// Jumps from the record start to the sell-price block; the rows read above use
					// fixed indexes from the record start.
					pos += Integer.parseInt(offsets[0]);
					MarketplaceFrame.slotSubLabelAi[i].setText(this.rows[pos]);
					MarketplaceFrame.slotSubLabelAj[i].setText(this.rows[pos + 1]);
					MarketplaceFrame.slotSubLabelAk[i].setText(this.rows[pos + 2]);
					MarketplaceFrame.slotSubLabelAl[i].setText(this.rows[pos + 3]);
					// The border stays etched only when the item is neither tradeable nor
					// enhanceable.
					if (MarketplaceFrame.slotSubLabelAj[i].getText().equals("no") && MarketplaceFrame.slotSubLabelAk[i].getText().equals("no")) {
                                                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					// The default background is used only when enhance level and rarity are both
					// "0". Otherwise both are parsed as ints for the colour, so a non-numeric
					// value throws NumberFormatException.
					if (MarketplaceFrame.slotSubLabelAl[i].getText().equals("0") && MarketplaceFrame.slotTitleLabels[i].getText().equals("0")) {
                                                MarketplaceFrame.slotPanels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                MarketplaceFrame.slotPanels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(MarketplaceFrame.slotSubLabelAl[i].getText()), Integer.parseInt(MarketplaceFrame.slotTitleLabels[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the four rows read from the
					// sell-price block.
					pos += 3;
				} else if (type.equals("A")) {
					MarketplaceFrame.slotSubLabelG[i].setText(this.rows[pos + 13]);
					MarketplaceFrame.slotSubLabelJ[i].setText(this.rows[pos + 17]);
					MarketplaceFrame.slotSubLabelK[i].setText(this.rows[pos + 18]);
					MarketplaceFrame.slotSubLabelH[i].setText(this.rows[pos + 19]);
					MarketplaceFrame.slotSubLabelQ[i].setText(this.rows[pos + 20]);
					MarketplaceFrame.slotSubLabelS[i].setText(this.rows[pos + 21]);
					MarketplaceFrame.slotSubLabelT[i].setText(this.rows[pos + 22]);
					MarketplaceFrame.slotSubLabelU[i].setText(this.rows[pos + 23]);
					MarketplaceFrame.slotSubLabelV[i].setText(this.rows[pos + 24]);
					MarketplaceFrame.slotSubLabelW[i].setText(this.rows[pos + 25]);
					MarketplaceFrame.slotSubLabelX[i].setText(this.rows[pos + 26]);
					MarketplaceFrame.slotSubLabelY[i].setText(this.rows[pos + 27]);
					MarketplaceFrame.slotSubLabelZ[i].setText(this.rows[pos + 28]);
					MarketplaceFrame.slotSubLabelAa[i].setText(this.rows[pos + 29]);
					MarketplaceFrame.slotSubLabelAb[i].setText(this.rows[pos + 30]);
					MarketplaceFrame.slotSubLabelAc[i].setText(this.rows[pos + 31]);
					MarketplaceFrame.slotSubLabelAd[i].setText(this.rows[pos + 32]);
					MarketplaceFrame.slotSubLabelAe[i].setText(this.rows[pos + 33]);
					MarketplaceFrame.slotSubLabelAf[i].setText(this.rows[pos + 34]);
					MarketplaceFrame.slotSubLabelAg[i].setText(this.rows[pos + 35]);
					MarketplaceFrame.slotSubLabelAh[i].setText(this.rows[pos + 36]);
					// Armor carries seven pet rows after its four sell-price rows.
					pos += Integer.parseInt(offsets[1]);
					MarketplaceFrame.slotSubLabelAi[i].setText(this.rows[pos]);
					MarketplaceFrame.slotSubLabelAj[i].setText(this.rows[pos + 1]);
					MarketplaceFrame.slotSubLabelAk[i].setText(this.rows[pos + 2]);
					MarketplaceFrame.slotSubLabelAl[i].setText(this.rows[pos + 3]);
					MarketplaceFrame.slotSubLabelAm[i].setText(this.rows[pos + 4]);
					MarketplaceFrame.slotSubLabelAn[i].setText(this.rows[pos + 5]);
					MarketplaceFrame.slotSubLabelAo[i].setText(this.rows[pos + 6]);
					MarketplaceFrame.slotSubLabelAp[i].setText(this.rows[pos + 7]);
					MarketplaceFrame.slotSubLabelAq[i].setText(this.rows[pos + 8]);
					MarketplaceFrame.slotSubLabelAr[i].setText(this.rows[pos + 9]);
					MarketplaceFrame.slotSubLabelAs[i].setText(this.rows[pos + 10]);
					if (MarketplaceFrame.slotSubLabelAj[i].getText().equals("no") && MarketplaceFrame.slotSubLabelAk[i].getText().equals("no")) {
                                                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
                                        } else {
                                                MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.highlightBorder);
                                        }
					if (MarketplaceFrame.slotSubLabelAl[i].getText().equals("0") && MarketplaceFrame.slotTitleLabels[i].getText().equals("0")) {
                                                MarketplaceFrame.slotPanels[i].setBackground(ClientFrame.backgroundColor);
                                        } else {
                                                MarketplaceFrame.slotPanels[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(MarketplaceFrame.slotSubLabelAl[i].getText()), Integer.parseInt(MarketplaceFrame.slotTitleLabels[i].getText())));
                                        }
					// Together with the ++pos below, this moves past the eleven rows read from the
					// sell-price block.
					pos += 10;
				} else if (type.equals("I")) {
					MarketplaceFrame.slotSubLabelG[i].setText(this.rows[pos + 13]);
					MarketplaceFrame.slotSubLabelQ[i].setText(this.rows[pos + 15]);
					MarketplaceFrame.slotSubLabelS[i].setText(this.rows[pos + 16]);
					MarketplaceFrame.slotSubLabelT[i].setText(this.rows[pos + 17]);
					MarketplaceFrame.slotSubLabelU[i].setText(this.rows[pos + 18]);
					MarketplaceFrame.slotSubLabelV[i].setText(this.rows[pos + 19]);
					MarketplaceFrame.slotSubLabelW[i].setText(this.rows[pos + 20]);
					MarketplaceFrame.slotSubLabelX[i].setText(this.rows[pos + 21]);
					MarketplaceFrame.slotSubLabelY[i].setText(this.rows[pos + 22]);
					MarketplaceFrame.slotSubLabelZ[i].setText(this.rows[pos + 23]);
					MarketplaceFrame.slotSubLabelAa[i].setText(this.rows[pos + 24]);
					MarketplaceFrame.slotSubLabelAb[i].setText(this.rows[pos + 25]);
					MarketplaceFrame.slotSubLabelAc[i].setText(this.rows[pos + 26]);
					MarketplaceFrame.slotSubLabelAd[i].setText(this.rows[pos + 27]);
					MarketplaceFrame.slotSubLabelAe[i].setText(this.rows[pos + 28]);
					MarketplaceFrame.slotSubLabelAf[i].setText(this.rows[pos + 29]);
					MarketplaceFrame.slotSubLabelAg[i].setText(this.rows[pos + 30]);
					MarketplaceFrame.slotSubLabelAh[i].setText(this.rows[pos + 31]);
					pos += Integer.parseInt(offsets[2]);
					MarketplaceFrame.slotSubLabelAi[i].setText(this.rows[pos]);
					// Overwrites the level set above with row pos+6 times the sell price. For
					// example, 2.5 and 4 give 10 through decimalFormat.
					MarketplaceFrame.slotSubLabelR[i].setText(ClientFrame.decimalFormat.format(d * Long.parseLong(this.rows[pos])));
					// Items always get the plain background and etched border, whatever their
					// rarity.
					MarketplaceFrame.slotPanels[i].setBackground(ClientFrame.backgroundColor);
					MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
				}
			} else {
				// Every field is cleared so the slot keeps no data from its previous item.
				MarketplaceFrame.slotLabels[i].setText("");
				MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				MarketplaceFrame.slotImages[i].setDescription("res/images/tiles/0.png");
				MarketplaceFrame.slotGraphics[i].setText("");
				MarketplaceFrame.slotTitleLabels[i].setText("");
				MarketplaceFrame.slotPriceLabels[i].setText("");
				MarketplaceFrame.slotSpriteGraphics[i].setText("");
				MarketplaceFrame.slotSubLabelA[i].setText("");
				MarketplaceFrame.slotSubLabelB[i].setText("");
				MarketplaceFrame.slotSubLabelC[i].setText("");
				MarketplaceFrame.slotSubLabelD[i].setText("");
				MarketplaceFrame.slotSubLabelE[i].setText("");
				MarketplaceFrame.slotSubLabelF[i].setText("");
				MarketplaceFrame.slotSubLabelG[i].setText("");
				MarketplaceFrame.slotSubLabelH[i].setText("");
				MarketplaceFrame.slotSubLabelJ[i].setText("");
				MarketplaceFrame.slotSubLabelK[i].setText("");
				MarketplaceFrame.slotSubLabelL[i].setText("");
				MarketplaceFrame.slotSubLabelM[i].setText("");
				MarketplaceFrame.slotSubLabelN[i].setText("");
				MarketplaceFrame.slotSubLabelO[i].setText("");
				MarketplaceFrame.slotSubLabelP[i].setText("");
				MarketplaceFrame.slotSubLabelQ[i].setText("");
				MarketplaceFrame.slotSubLabelR[i].setText("");
				MarketplaceFrame.slotSubLabelS[i].setText("");
				MarketplaceFrame.slotSubLabelT[i].setText("");
				MarketplaceFrame.slotSubLabelU[i].setText("");
				MarketplaceFrame.slotSubLabelV[i].setText("");
				MarketplaceFrame.slotSubLabelW[i].setText("");
				MarketplaceFrame.slotSubLabelX[i].setText("");
				MarketplaceFrame.slotSubLabelY[i].setText("");
				MarketplaceFrame.slotSubLabelZ[i].setText("");
				MarketplaceFrame.slotSubLabelAa[i].setText("");
				MarketplaceFrame.slotSubLabelAb[i].setText("");
				MarketplaceFrame.slotSubLabelAc[i].setText("");
				MarketplaceFrame.slotSubLabelAd[i].setText("");
				MarketplaceFrame.slotSubLabelAe[i].setText("");
				MarketplaceFrame.slotSubLabelAf[i].setText("");
				MarketplaceFrame.slotSubLabelAg[i].setText("");
				MarketplaceFrame.slotSubLabelAh[i].setText("");
				MarketplaceFrame.slotSubLabelAi[i].setText("");
				MarketplaceFrame.slotSubLabelAj[i].setText("");
				MarketplaceFrame.slotSubLabelAk[i].setText("");
				MarketplaceFrame.slotSubLabelAl[i].setText("");
				MarketplaceFrame.slotSubLabelAm[i].setText("");
				MarketplaceFrame.slotSubLabelAn[i].setText("");
				MarketplaceFrame.slotSubLabelAo[i].setText("");
				MarketplaceFrame.slotSubLabelAp[i].setText("");
				MarketplaceFrame.slotSubLabelAq[i].setText("");
				MarketplaceFrame.slotSubLabelAr[i].setText("");
				MarketplaceFrame.slotSubLabelAs[i].setText("");
				MarketplaceFrame.slotPanels[i].setBackground(ClientFrame.backgroundColor);
				MarketplaceFrame.slotPanels[i].setBorder(ClientFrame.etchedBorder);
				// Runs after the blank tile is set, so the locked image replaces it. Slots 16 to
				// 19 follow mouseOver, and slots 20 to 24 follow tooltipsEnabled.
				if (!slots16To19 && i >= 16 && i <= 19) {
					MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
                                }
				if (!slots20To24 && i >= 20 && i <= 24) {
					MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
                                }
			}
			++pos;
		}
		ScrollPane listScroll = new ScrollPane(MarketplaceFrame.buyPanel);
		listScroll.getViewport().setBackground(ClientFrame.blackColor);
		MarketplaceFrame.tabs.insertTab(ClientFrame.localize("marketplaceframe_list_tab_text"), null, listScroll,
				ClientFrame.localize("marketplaceframe_list_tab_hover"), 1);
		MarketplaceFrame.tabs.setSelectedIndex(1);
		// Set after the tab is selected, so the change listener does not ask for the tab again.
		MarketplaceFrame.listingsReady = true;
	}
}
