package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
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
		boolean slots16To19 = this.rows[1].equals("y");
		boolean slots20To24 = this.rows[2].equals("y");
		ItemSlotRecords slots = new ItemSlotRecords(this.rows, MarketplaceFrame.slotLabels, MarketplaceFrame.slotImages,
				MarketplaceFrame.slotGraphics, MarketplaceFrame.slotSpriteGraphics, MarketplaceFrame.slotTitleLabels,
				MarketplaceFrame.slotPriceLabels, MarketplaceFrame.slotPanels, new JLabel[][] {null,
				MarketplaceFrame.slotSubLabelA, MarketplaceFrame.slotSubLabelB, MarketplaceFrame.slotSubLabelC, MarketplaceFrame.slotSubLabelD, MarketplaceFrame.slotSubLabelE,
				MarketplaceFrame.slotSubLabelF, MarketplaceFrame.slotSubLabelG, MarketplaceFrame.slotSubLabelH, MarketplaceFrame.slotSubLabelI, MarketplaceFrame.slotSubLabelJ,
				MarketplaceFrame.slotSubLabelK, MarketplaceFrame.slotSubLabelL, MarketplaceFrame.slotSubLabelM, MarketplaceFrame.slotSubLabelN, MarketplaceFrame.slotSubLabelO,
				MarketplaceFrame.slotSubLabelP, MarketplaceFrame.slotSubLabelQ, MarketplaceFrame.slotSubLabelR, MarketplaceFrame.slotSubLabelS, MarketplaceFrame.slotSubLabelT,
				MarketplaceFrame.slotSubLabelU, MarketplaceFrame.slotSubLabelV, MarketplaceFrame.slotSubLabelW, MarketplaceFrame.slotSubLabelX, MarketplaceFrame.slotSubLabelY,
				MarketplaceFrame.slotSubLabelZ, MarketplaceFrame.slotSubLabelAa, MarketplaceFrame.slotSubLabelAb, MarketplaceFrame.slotSubLabelAc, MarketplaceFrame.slotSubLabelAd,
				MarketplaceFrame.slotSubLabelAe, MarketplaceFrame.slotSubLabelAf, MarketplaceFrame.slotSubLabelAg, MarketplaceFrame.slotSubLabelAh, MarketplaceFrame.slotSubLabelAi,
				MarketplaceFrame.slotSubLabelAj, MarketplaceFrame.slotSubLabelAk, MarketplaceFrame.slotSubLabelAl, MarketplaceFrame.slotSubLabelAm, MarketplaceFrame.slotSubLabelAn,
				MarketplaceFrame.slotSubLabelAo, MarketplaceFrame.slotSubLabelAp, MarketplaceFrame.slotSubLabelAq, MarketplaceFrame.slotSubLabelAr, MarketplaceFrame.slotSubLabelAs});
		int pos = 3;
		for (int i = 0; i < 25; ++i) {
			boolean empty = this.rows[pos].equals("-1");
			pos = slots.fill(i, pos);
			// After the blank tile of an empty slot, so the locked image replaces it. Slots 16 to
			// 19 follow v1, and slots 20 to 24 follow v2.
			if (empty && !slots16To19 && i >= 16 && i <= 19) {
				MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
			}
			if (empty && !slots20To24 && i >= 20 && i <= 24) {
				MarketplaceFrame.slotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage());
			}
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
