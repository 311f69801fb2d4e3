/*
 * Rebuilds the marketplace buy list from one split server message. A single cursor walks the
 * message: first through a type-dependent block of item fields for each listing, then through six
 * listing fields that every type shares. Each listing fills one row of static label arrays on
 * MarketplaceFrame, which run reallocates before the loop. Each listing also fills one row of
 * table data. After the loop the center panel, cleared at the start, gets either a configured
 * table or an empty-list message, and is then laid out and repainted. The block lengths carried in
 * the message must match the field layout read here, or every later listing is misread.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.sql.Timestamp;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.ButtonCellEditor;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.LabelCellRenderer;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.MarketplaceFrame;

/**
 * Runnable that does all its work in run, using only the message parts given at construction;
 * since it touches Swing components, which are not thread-safe, it belongs on the event dispatch
 * thread.
 */
final class MarketplaceListingBuilder implements Runnable
{	
	/**
	 * Tokens of one message: index 0 holds the dash-separated block lengths, index 2 the listing
	 * count, and listings start at index 3; index 1 is not read here.
	 */
	private final String[] messageParts;
	
	/**
	 * Stores the caller's array reference itself, so run sees any change the caller makes to it
	 * before run executes.
	 */
	MarketplaceListingBuilder(ServerMessageHandler handler, String[] parts)
	{
		this.messageParts = parts;
	}

	/**
	 * Parses every listing in one pass, then swaps the center panel's content; any parse error in
	 * the loop leaves the panel already cleared but not yet refilled or revalidated.
	 */
	@Override
	public final void run()
	{
		// removeAll also drops the message label, so it is added back at the top; clearing first
		// keeps an old table or empty-list label from staying beside the new one.
		MarketplaceFrame.centerPanel.removeAll();
        MarketplaceFrame.centerPanel.add(MarketplaceFrame.messageLabel, BorderLayout.NORTH);

		// Field counts per listing type: weapon-armor-item
		String[] valueStatEntry = this.messageParts[0].split("-");
		
		// Zero skips the loop and shows the empty-list message; a negative count throws when the
		// arrays below are allocated.
		int numberOfListings = Integer.parseInt(this.messageParts[2]);
		// Cursor into messageParts. Each listing has its stack count at xcounter and its type at xcounter
		// + 1, then moves on by a length that depends on the type. Example with a weapon block
		// length of 40: count at 3, type at 4, enhancement at 44, then listing id at 45 through
		// stock at 50. The next listing's count is then at 51.
		int xcounter = 3;
		// Listing ids in row order, passed to the button editor of column 5 so a click can be tied
		// to a listing.
		int[] listingId = new int[numberOfListings];

		// Every run replaces these shared arrays with new ones sized to this message, so
		// references kept from an earlier run point at labels no longer in use; index ii is the
		// listing's row in message order.
		MarketplaceFrame.slotNameLabels = new JLabel[numberOfListings];
		MarketplaceFrame.slotTypes = new JLabel[numberOfListings];
		MarketplaceFrame.slotIcons = new ImageIcon[numberOfListings];
		MarketplaceFrame.slotItemNames = new TextLabel[numberOfListings];
		MarketplaceFrame.slotDescriptions = new TextLabel[numberOfListings];
		MarketplaceFrame.slotRarities = new JLabel[numberOfListings];
		MarketplaceFrame.slotQuantities = new JLabel[numberOfListings];
		MarketplaceFrame.slotCosts = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatA = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatB = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatC = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatD = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatE = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatF = new JLabel[numberOfListings];
		MarketplaceFrame.slotSellers = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatG = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatH = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatI = new JLabel[numberOfListings];
		MarketplaceFrame.slotStatJ = new JLabel[numberOfListings];
		MarketplaceFrame.slotMinDamage = new JLabel[numberOfListings];
		MarketplaceFrame.slotMaxDamage = new JLabel[numberOfListings];
		MarketplaceFrame.slotDelay = new JLabel[numberOfListings];
		MarketplaceFrame.slotMinBonus = new JLabel[numberOfListings];
		MarketplaceFrame.slotMaxBonus = new JLabel[numberOfListings];
		MarketplaceFrame.slotLevel = new JLabel[numberOfListings];
		MarketplaceFrame.slotWeight = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackA = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackB = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackC = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackD = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackE = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackF = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackG = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackH = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackI = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackJ = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackK = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackL = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackM = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackN = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackO = new JLabel[numberOfListings];
		MarketplaceFrame.slotAttackP = new JLabel[numberOfListings];
		MarketplaceFrame.slotValue = new JLabel[numberOfListings];
		MarketplaceFrame.slotBound = new JLabel[numberOfListings];
		MarketplaceFrame.slotTradeable = new JLabel[numberOfListings];
		MarketplaceFrame.slotEnhancement = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetLevel = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetBonusKey = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetStatA = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetStatB = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetXpMin = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetXpCurrent = new JLabel[numberOfListings];
		MarketplaceFrame.slotPetXpMax = new JLabel[numberOfListings];

		// Six columns per row: icon path, display name, "stock|image|description", seller,
		// formatted timestamp and button text.
		Object[][] tableData = new Object[numberOfListings][6];

		for(int ii = 0; ii < numberOfListings; ii++)
		{	
			// Each label starts empty, so fields a type does not fill (for example the pet fields
			// for a weapon) read as "" rather than values from another row.
			MarketplaceFrame.slotTypes[ii] = new JLabel("");
			MarketplaceFrame.slotIcons[ii] = new ImageIcon();
			// Placeholder tile, replaced below by the type's icon; it stays if the type code is
			// not W, A or I.
			MarketplaceFrame.slotIcons[ii].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			MarketplaceFrame.slotIcons[ii].setDescription("res/images/tiles/0.png");
			MarketplaceFrame.slotItemNames[ii] = new TextLabel("");
			MarketplaceFrame.slotRarities[ii] = new JLabel("");
			MarketplaceFrame.slotQuantities[ii] = new JLabel("");
			MarketplaceFrame.slotDescriptions[ii] = new TextLabel("");
			MarketplaceFrame.slotCosts[ii] = new JLabel("");
			MarketplaceFrame.slotStatA[ii] = new JLabel("");
			MarketplaceFrame.slotStatB[ii] = new JLabel("");
			MarketplaceFrame.slotStatC[ii] = new JLabel("");
			MarketplaceFrame.slotStatD[ii] = new JLabel("");
			MarketplaceFrame.slotStatE[ii] = new JLabel("");
			MarketplaceFrame.slotStatF[ii] = new JLabel("");
			MarketplaceFrame.slotSellers[ii] = new JLabel("");
			MarketplaceFrame.slotStatG[ii] = new JLabel("");
			MarketplaceFrame.slotStatH[ii] = new JLabel("");
			MarketplaceFrame.slotStatI[ii] = new JLabel("");
			MarketplaceFrame.slotStatJ[ii] = new JLabel("");
			MarketplaceFrame.slotMinDamage[ii] = new JLabel("");
			MarketplaceFrame.slotMaxDamage[ii] = new JLabel("");
			MarketplaceFrame.slotDelay[ii] = new JLabel("");
			MarketplaceFrame.slotMinBonus[ii] = new JLabel("");
			MarketplaceFrame.slotMaxBonus[ii] = new JLabel("");
			MarketplaceFrame.slotLevel[ii] = new JLabel("");
			MarketplaceFrame.slotWeight[ii] = new JLabel("");
			MarketplaceFrame.slotAttackA[ii] = new JLabel("");
			MarketplaceFrame.slotAttackB[ii] = new JLabel("");
			MarketplaceFrame.slotAttackC[ii] = new JLabel("");
			MarketplaceFrame.slotAttackD[ii] = new JLabel("");
			MarketplaceFrame.slotAttackE[ii] = new JLabel("");
			MarketplaceFrame.slotAttackF[ii] = new JLabel("");
			MarketplaceFrame.slotAttackG[ii] = new JLabel("");
			MarketplaceFrame.slotAttackH[ii] = new JLabel("");
			MarketplaceFrame.slotAttackI[ii] = new JLabel("");
			MarketplaceFrame.slotAttackJ[ii] = new JLabel("");
			MarketplaceFrame.slotAttackK[ii] = new JLabel("");
			MarketplaceFrame.slotAttackL[ii] = new JLabel("");
			MarketplaceFrame.slotAttackM[ii] = new JLabel("");
			MarketplaceFrame.slotAttackN[ii] = new JLabel("");
			MarketplaceFrame.slotAttackO[ii] = new JLabel("");
			MarketplaceFrame.slotAttackP[ii] = new JLabel("");
			MarketplaceFrame.slotValue[ii] = new JLabel("");
			MarketplaceFrame.slotBound[ii] = new JLabel("");
			MarketplaceFrame.slotTradeable[ii] = new JLabel("");
			MarketplaceFrame.slotEnhancement[ii] = new JLabel("");
			MarketplaceFrame.slotPetLevel[ii] = new JLabel("");
			MarketplaceFrame.slotPetBonusKey[ii] = new JLabel("");
			MarketplaceFrame.slotPetStatA[ii] = new JLabel("");
			MarketplaceFrame.slotPetStatB[ii] = new JLabel("");
			MarketplaceFrame.slotPetXpMin[ii] = new JLabel("");
			MarketplaceFrame.slotPetXpCurrent[ii] = new JLabel("");
			MarketplaceFrame.slotPetXpMax[ii] = new JLabel("");

			// The name label shows the row's icon, and its component name is the row index as a
			// string, e.g. "0" for the first listing.
			MarketplaceFrame.slotNameLabels[ii] = new JLabel(MarketplaceFrame.slotIcons[ii]);
			MarketplaceFrame.slotNameLabels[ii].setOpaque(true);
			MarketplaceFrame.slotNameLabels[ii].setName(String.valueOf(ii));

			// The count of the listed stack comes first, ahead of the type code.
			int barepaintvalue = Integer.parseInt(this.messageParts[xcounter]);

			// The cursor now sits on the type code, and every offset read in the type branches is
			// relative to this position.
			xcounter += 1;

			String slotType = this.messageParts[xcounter];

			MarketplaceFrame.slotTypes[ii].setText(slotType);

			// Item icon
			String iconfolder = "";

			// The icon file name is at offset 3, with folder and prefix chosen by type: weapon
			// file "sword.png" gives res/images/weapon/weapon_sword.png. Names ending in .gif go
			// through GifLoader; all others go through ImageLoader.
			if(slotType.equals("W"))
			{
				iconfolder = "weapon";

				if(this.messageParts[xcounter+3].endsWith(".gif")) 
				{
					MarketplaceFrame.slotIcons[ii].setImage(GifLoader.getInstance().load("res/images/" + iconfolder + "/weapon_" + this.messageParts[xcounter+3]).getImage());
				}
				else
				{
					MarketplaceFrame.slotIcons[ii].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/" + iconfolder + "/weapon_" + this.messageParts[xcounter+3]).getImage());
				}
				MarketplaceFrame.slotIcons[ii].setDescription("res/images/" + iconfolder + "/weapon_" + this.messageParts[xcounter+3]);
				tableData[ii][0] = ("res/images/" + iconfolder + "/weapon_" + this.messageParts[xcounter+3]);

			} 
			else if(slotType.equals("A"))
			{
				iconfolder = "armor";

				if(this.messageParts[xcounter+3].endsWith(".gif")) 
				{
					MarketplaceFrame.slotIcons[ii].setImage(GifLoader.getInstance().load("res/images/" + iconfolder + "/armor_" + this.messageParts[xcounter+3]).getImage());
				}
				else
				{
					MarketplaceFrame.slotIcons[ii].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/" + iconfolder + "/armor_" + this.messageParts[xcounter+3]).getImage());
				}
				MarketplaceFrame.slotIcons[ii].setDescription("res/images/" + iconfolder + "/armor_" + this.messageParts[xcounter+3]);
				tableData[ii][0] = ("res/images/" + iconfolder + "/armor_" + this.messageParts[xcounter+3]);
			}
			else if(slotType.equals("I"))
			{
				iconfolder = "item";

				if(this.messageParts[xcounter+3].endsWith(".gif")) 
				{
					MarketplaceFrame.slotIcons[ii].setImage(GifLoader.getInstance().load("res/images/" + iconfolder + "/item_" + this.messageParts[xcounter+3]).getImage());
				}
				else
				{
					MarketplaceFrame.slotIcons[ii].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/" + iconfolder + "/item_" + this.messageParts[xcounter+3]).getImage());
				}
				MarketplaceFrame.slotIcons[ii].setDescription("res/images/" + iconfolder + "/item_" + this.messageParts[xcounter+3]);
				tableData[ii][0] = ("res/images/" + iconfolder + "/item_" + this.messageParts[xcounter+3]);
			}

			// Name at offset 1 and description at offset 2 are read for every type.
			MarketplaceFrame.slotItemNames[ii].setText(this.messageParts[xcounter + 1]);
			MarketplaceFrame.slotDescriptions[ii].setText(this.messageParts[xcounter + 2]);

			// Rarity or quantity data
			if(slotType.equals("W") || slotType.equals("A"))
			{
				// Weapons and armor pack rarity and quantity as "rarity,quantity", e.g. "2,5"
				// gives rarity 2 and quantity 5; a field with no comma throws an
				// ArrayIndexOutOfBoundsException on index 1.
				String slotRarData = this.messageParts[xcounter + 4];
				String rarityData = slotRarData.split(",")[0];
				String quantityData = slotRarData.split(",")[1];

				MarketplaceFrame.slotRarities[ii].setText(rarityData);
				MarketplaceFrame.slotQuantities[ii].setText(quantityData);
			}
			else
			{
				// For items the whole field is the rarity and the quantity is fixed at "1", so
				// items never get a quantity marker.
				MarketplaceFrame.slotRarities[ii].setText(this.messageParts[xcounter + 4]);
				MarketplaceFrame.slotQuantities[ii].setText("1");
			} 

			// Quantity and rarity prefix if applicable
			String displayquantprefix = "";
			String displayrarityprefix = "";

			// For weapons and armor with a quantity other than 1, this builds a marker such as "
			// 5*" for quantity 5; items keep it empty.
			if((MarketplaceFrame.slotTypes[ii].getText().equals("W") || MarketplaceFrame.slotTypes[ii].getText().equals("A")) && !MarketplaceFrame.slotQuantities[ii].getText().equals("1"))
			{
				displayquantprefix = " "+MarketplaceFrame.slotQuantities[ii].getText()+"*";
			}

			if(MarketplaceFrame.slotRarities[ii].getText().equals("1"))
				displayrarityprefix = " (" + ClientFrame.localize("rarity_uncommon") + displayquantprefix + ")";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("2"))
				displayrarityprefix = " (" + ClientFrame.localize("rarity_rare") + displayquantprefix + ")";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("3"))
				displayrarityprefix = " (" + ClientFrame.localize("rarity_uber") + displayquantprefix + ")";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("4"))
				displayrarityprefix = " (" + ClientFrame.localize("rarity_legendary") + displayquantprefix + ")";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("5"))
				displayrarityprefix = " (" + ClientFrame.localize("rarity_event") + displayquantprefix + ")";

			// Item weight
			double weightValue = Double.parseDouble(this.messageParts[xcounter + 6]);

			// Weight at offset 6 is shown per unit for weapons and armor; the item branch
			// overwrites it with a total.
			MarketplaceFrame.slotWeight[ii].setText(ClientFrame.decimalFormat.format(weightValue));

			// Item cost
			MarketplaceFrame.slotCosts[ii].setText(String.valueOf(barepaintvalue));
			// Stats at offsets 7 through 12 are common to all three types.
			MarketplaceFrame.slotStatA[ii].setText(this.messageParts[xcounter + 7]);
			MarketplaceFrame.slotStatB[ii].setText(this.messageParts[xcounter + 8]);
			MarketplaceFrame.slotStatC[ii].setText(this.messageParts[xcounter + 9]);
			MarketplaceFrame.slotStatD[ii].setText(this.messageParts[xcounter + 10]);
			MarketplaceFrame.slotStatE[ii].setText(this.messageParts[xcounter + 11]);
			MarketplaceFrame.slotStatF[ii].setText(this.messageParts[xcounter + 12]);

			// Weapon selected info
			if(slotType.equals("W"))
			{
				// Weapon layout: offset 14, then 17 through 39; these come before the jump by the
				// weapon block length, which lands on the enhancement field.
				MarketplaceFrame.slotStatG[ii].setText(this.messageParts[xcounter + 14]);
				MarketplaceFrame.slotMinDamage[ii].setText(this.messageParts[xcounter + 17]);
				MarketplaceFrame.slotMaxDamage[ii].setText(this.messageParts[xcounter + 18]);
				MarketplaceFrame.slotDelay[ii].setText(this.messageParts[xcounter + 19]);
				MarketplaceFrame.slotStatI[ii].setText(this.messageParts[xcounter + 20]);
				MarketplaceFrame.slotMinBonus[ii].setText(this.messageParts[xcounter + 21]);
				MarketplaceFrame.slotMaxBonus[ii].setText(this.messageParts[xcounter + 22]);
				MarketplaceFrame.slotLevel[ii].setText(this.messageParts[xcounter + 23]);
				MarketplaceFrame.slotAttackA[ii].setText(this.messageParts[xcounter + 24]);
				MarketplaceFrame.slotAttackB[ii].setText(this.messageParts[xcounter + 25]);
				MarketplaceFrame.slotAttackC[ii].setText(this.messageParts[xcounter + 26]);
				MarketplaceFrame.slotAttackD[ii].setText(this.messageParts[xcounter + 27]);
				MarketplaceFrame.slotAttackE[ii].setText(this.messageParts[xcounter + 28]);
				MarketplaceFrame.slotAttackF[ii].setText(this.messageParts[xcounter + 29]);
				MarketplaceFrame.slotAttackG[ii].setText(this.messageParts[xcounter + 30]);
				MarketplaceFrame.slotAttackH[ii].setText(this.messageParts[xcounter + 31]);
				MarketplaceFrame.slotAttackI[ii].setText(this.messageParts[xcounter + 32]);
				MarketplaceFrame.slotAttackJ[ii].setText(this.messageParts[xcounter + 33]);
				MarketplaceFrame.slotAttackK[ii].setText(this.messageParts[xcounter + 34]);
				MarketplaceFrame.slotAttackL[ii].setText(this.messageParts[xcounter + 35]);
				MarketplaceFrame.slotAttackM[ii].setText(this.messageParts[xcounter + 36]);
				MarketplaceFrame.slotAttackN[ii].setText(this.messageParts[xcounter + 37]);
				MarketplaceFrame.slotAttackO[ii].setText(this.messageParts[xcounter + 38]);
				MarketplaceFrame.slotAttackP[ii].setText(this.messageParts[xcounter + 39]);

				// The jump moves the cursor from the type code to the enhancement field; with a
				// weapon length of 40 and the type at 4, the enhancement is at 44.
				xcounter = xcounter + Integer.parseInt(valueStatEntry[0]);

				// Value repeats the leading integer read before the type; tradeable and bound are
				// fixed at "no" for every listing.
				MarketplaceFrame.slotValue[ii].setText(String.valueOf(barepaintvalue));
				MarketplaceFrame.slotTradeable[ii].setText("no");
				MarketplaceFrame.slotBound[ii].setText("no");
				MarketplaceFrame.slotEnhancement[ii].setText(this.messageParts[xcounter]);

				// Both "0" gives the plain background; anything else is parsed as two ints for
				// comparisonColor, e.g. enhancement "0" and rarity "3" give comparisonColor(0, 3),
				// and a non-numeric value throws NumberFormatException.
				if(MarketplaceFrame.slotEnhancement[ii].getText().equals("0") && MarketplaceFrame.slotRarities[ii].getText().equals("0"))
					MarketplaceFrame.slotNameLabels[ii].setBackground(ClientFrame.backgroundColor);
				else
					MarketplaceFrame.slotNameLabels[ii].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(MarketplaceFrame.slotEnhancement[ii].getText()), Integer.parseInt(MarketplaceFrame.slotRarities[ii].getText())));

				// Steps past the enhancement so the cursor rests on the listing id.
				xcounter = xcounter + 1;
			}
			// Armor selected info
			else if(slotType.equals("A"))
			{
				// Armor layout: seller label at offset 13, stats at 17 through 19, level at 20 and
				// attacks at 21 through 36, all before the jump.
				MarketplaceFrame.slotSellers[ii].setText(this.messageParts[xcounter + 13]);
				MarketplaceFrame.slotStatI[ii].setText(this.messageParts[xcounter + 17]);
				MarketplaceFrame.slotStatJ[ii].setText(this.messageParts[xcounter + 18]);
				MarketplaceFrame.slotStatH[ii].setText(this.messageParts[xcounter + 19]);
				MarketplaceFrame.slotLevel[ii].setText(this.messageParts[xcounter + 20]);
				MarketplaceFrame.slotAttackA[ii].setText(this.messageParts[xcounter + 21]);
				MarketplaceFrame.slotAttackB[ii].setText(this.messageParts[xcounter + 22]);
				MarketplaceFrame.slotAttackC[ii].setText(this.messageParts[xcounter + 23]);
				MarketplaceFrame.slotAttackD[ii].setText(this.messageParts[xcounter + 24]);
				MarketplaceFrame.slotAttackE[ii].setText(this.messageParts[xcounter + 25]);
				MarketplaceFrame.slotAttackF[ii].setText(this.messageParts[xcounter + 26]);
				MarketplaceFrame.slotAttackG[ii].setText(this.messageParts[xcounter + 27]);
				MarketplaceFrame.slotAttackH[ii].setText(this.messageParts[xcounter + 28]);
				MarketplaceFrame.slotAttackI[ii].setText(this.messageParts[xcounter + 29]);
				MarketplaceFrame.slotAttackJ[ii].setText(this.messageParts[xcounter + 30]);
				MarketplaceFrame.slotAttackK[ii].setText(this.messageParts[xcounter + 31]);
				MarketplaceFrame.slotAttackL[ii].setText(this.messageParts[xcounter + 32]);
				MarketplaceFrame.slotAttackM[ii].setText(this.messageParts[xcounter + 33]);
				MarketplaceFrame.slotAttackN[ii].setText(this.messageParts[xcounter + 34]);
				MarketplaceFrame.slotAttackO[ii].setText(this.messageParts[xcounter + 35]);
				MarketplaceFrame.slotAttackP[ii].setText(this.messageParts[xcounter + 36]);

				// The jump by the armor block length lands on the enhancement, which is followed
				// by seven pet fields at cursor+1 through cursor+7.
				xcounter = xcounter + Integer.parseInt(valueStatEntry[1]);

				MarketplaceFrame.slotValue[ii].setText(String.valueOf(barepaintvalue));
				MarketplaceFrame.slotTradeable[ii].setText("no");
				MarketplaceFrame.slotBound[ii].setText("no");
				MarketplaceFrame.slotEnhancement[ii].setText(this.messageParts[xcounter]);
				MarketplaceFrame.slotPetLevel[ii].setText(this.messageParts[xcounter + 1]);
				MarketplaceFrame.slotPetBonusKey[ii].setText(this.messageParts[xcounter + 2]);
				MarketplaceFrame.slotPetStatA[ii].setText(this.messageParts[xcounter + 3]);
				MarketplaceFrame.slotPetStatB[ii].setText(this.messageParts[xcounter + 4]);
				MarketplaceFrame.slotPetXpMin[ii].setText(this.messageParts[xcounter + 5]);
				MarketplaceFrame.slotPetXpCurrent[ii].setText(this.messageParts[xcounter + 6]);
				MarketplaceFrame.slotPetXpMax[ii].setText(this.messageParts[xcounter + 7]);

				if(MarketplaceFrame.slotEnhancement[ii].getText().equals("0") && MarketplaceFrame.slotRarities[ii].getText().equals("0"))
					MarketplaceFrame.slotNameLabels[ii].setBackground(ClientFrame.backgroundColor);
				else
					MarketplaceFrame.slotNameLabels[ii].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(MarketplaceFrame.slotEnhancement[ii].getText()), Integer.parseInt(MarketplaceFrame.slotRarities[ii].getText())));

				// Skips the enhancement plus the seven pet fields; with the type at 4 and an armor
				// length of 40, enhancement is at 44, pet fields at 45 to 51, and the listing id
				// at 52.
				xcounter = xcounter + 8;
			}
			// Item selected info
			else if(slotType.equals("I"))
			{
				// Item layout: seller label at offset 13, level at 15 and attacks at 16 through
				// 31.
				MarketplaceFrame.slotSellers[ii].setText(this.messageParts[xcounter + 13]);
				MarketplaceFrame.slotLevel[ii].setText(this.messageParts[xcounter + 15]);
				MarketplaceFrame.slotAttackA[ii].setText(this.messageParts[xcounter + 16]);
				MarketplaceFrame.slotAttackB[ii].setText(this.messageParts[xcounter + 17]);
				MarketplaceFrame.slotAttackC[ii].setText(this.messageParts[xcounter + 18]);
				MarketplaceFrame.slotAttackD[ii].setText(this.messageParts[xcounter + 19]);
				MarketplaceFrame.slotAttackE[ii].setText(this.messageParts[xcounter + 20]);
				MarketplaceFrame.slotAttackF[ii].setText(this.messageParts[xcounter + 21]);
				MarketplaceFrame.slotAttackG[ii].setText(this.messageParts[xcounter + 22]);
				MarketplaceFrame.slotAttackH[ii].setText(this.messageParts[xcounter + 23]);
				MarketplaceFrame.slotAttackI[ii].setText(this.messageParts[xcounter + 24]);
				MarketplaceFrame.slotAttackJ[ii].setText(this.messageParts[xcounter + 25]);
				MarketplaceFrame.slotAttackK[ii].setText(this.messageParts[xcounter + 26]);
				MarketplaceFrame.slotAttackL[ii].setText(this.messageParts[xcounter + 27]);
				MarketplaceFrame.slotAttackM[ii].setText(this.messageParts[xcounter + 28]);
				MarketplaceFrame.slotAttackN[ii].setText(this.messageParts[xcounter + 29]);
				MarketplaceFrame.slotAttackO[ii].setText(this.messageParts[xcounter + 30]);
				MarketplaceFrame.slotAttackP[ii].setText(this.messageParts[xcounter + 31]);

				// Items have no enhancement field, so this jump lands directly on the listing id
				// and slotEnhancement stays "".
				xcounter = xcounter + Integer.parseInt(valueStatEntry[2]);

				MarketplaceFrame.slotValue[ii].setText(String.valueOf(barepaintvalue));
				// Item weight is shown as a total: unit weight times the leading count, e.g. 0.5 ×
				// 4 = 2, formatted by decimalFormat.
				MarketplaceFrame.slotWeight[ii].setText(ClientFrame.decimalFormat.format(weightValue * barepaintvalue));
				// Item rows get the plain background and an etched border whatever their rarity.
				MarketplaceFrame.slotNameLabels[ii].setBackground(ClientFrame.backgroundColor);
				MarketplaceFrame.slotNameLabels[ii].setBorder(ClientFrame.etchedBorder);
			}

			// Build the display name prefix
			String specials = "";
			// specials is never filled here, so the prefix is only enhancement plus rarity parts.
			String enhancementPrefix = "";
			String rarityPrefix = "";
			String defaultPrefix = "";

			// Items start the rarity part with their leading count in brackets, formatted by
			// countFormat.
			if(MarketplaceFrame.slotTypes[ii].getText().equals("I"))
			{
				long payoutValue = Long.parseLong(MarketplaceFrame.slotValue[ii].getText());

				rarityPrefix += "(" + ClientFrame.countFormat.format(payoutValue) + ") ";
			}
			else if(MarketplaceFrame.slotTypes[ii].getText().equals("W") || MarketplaceFrame.slotTypes[ii].getText().equals("A"))
			{
				// Weapons and armor get "+N " when the enhancement is not "0", e.g. "+3 ".
				if(!MarketplaceFrame.slotEnhancement[ii].getText().equals("0"))
					enhancementPrefix = "+"+MarketplaceFrame.slotEnhancement[ii].getText()+" ";

				// Recomputes the same quantity marker as above, so it holds for the rarity bracket
				// below.
				if(!MarketplaceFrame.slotQuantities[ii].getText().equals("1"))
					displayquantprefix = " " + MarketplaceFrame.slotQuantities[ii].getText()+"*";
			}

			// Rarity codes 1 to 5 add a localized bracket that also carries the quantity marker;
			// "0" or any other value adds nothing.
			if(MarketplaceFrame.slotRarities[ii].getText().equals("1"))
				rarityPrefix += "(" + ClientFrame.localize("rarity_uncommon") + displayquantprefix + ") ";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("2"))
				rarityPrefix += "(" + ClientFrame.localize("rarity_rare") + displayquantprefix + ") ";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("3"))
				rarityPrefix += "(" + ClientFrame.localize("rarity_uber") + displayquantprefix + ") ";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("4"))
				rarityPrefix += "(" + ClientFrame.localize("rarity_legendary") + displayquantprefix + ") ";
			else if(MarketplaceFrame.slotRarities[ii].getText().equals("5"))
				rarityPrefix += "(" + ClientFrame.localize("rarity_event") + displayquantprefix + ") ";

			defaultPrefix = specials + enhancementPrefix + rarityPrefix;

			// A weapon with enhancement 3, rarity 2 and quantity 5 named "Sword" shows as "+3
			// (<rare text> 5*) Sword"; an item with count 12 and rarity 0 shows as "(12) " plus
			// its name.
			String displayname = defaultPrefix + MarketplaceFrame.slotItemNames[ii].getText();

			tableData[ii][1] = (displayname);

			// Six trailing fields follow every block in this order: id, timestamp, seller,
			// description, image name, stock; each read moves the cursor by one.
			listingId[ii] = Integer.parseInt(this.messageParts[xcounter]);
			xcounter += 1;

			// Timestamp.valueOf accepts only the JDBC form yyyy-[m]m-[d]d hh:mm:ss[.f...] and
			// throws IllegalArgumentException otherwise, ending run with the panel already
			// cleared.
			String listingTimestamp = ClientFrame.formatDate(Timestamp.valueOf(this.messageParts[xcounter]).toString());
			xcounter += 1;

			String listingSeller = this.messageParts[xcounter];
			xcounter += 1;

			String listingDescription = this.messageParts[xcounter];
			xcounter += 1;

			// The listing image is always taken from the item folder, whatever the listing's type.
			String listingImgName = "res/images/item/item_" + this.messageParts[xcounter];
			xcounter += 1;

			int stockCount = Integer.parseInt(this.messageParts[xcounter]);
			xcounter += 1;

			// Column 2 packs three values into one "|"-joined string for the column's
			// LabelCellRenderer.
			tableData[ii][2] = (stockCount + "|" + listingImgName + "|" + listingDescription);
			tableData[ii][3] = (listingSeller);
			tableData[ii][4] = (listingTimestamp);

			// An exact, case-sensitive match with the player's name shows the cancel text; every
			// other seller shows the buy text.
			if(listingSeller.equals(ClientFrame.playerName))
				tableData[ii][5] = ClientFrame.localize("marketplaceframe_buy_button_cancel_text");
			else
				tableData[ii][5] = ClientFrame.localize("marketplaceframe_buy_button_buy_text");
		}

		// With no listings no table is built, and a centered message fills the panel instead.
		if(numberOfListings > 0)
		{
			// The model and the three listeners all receive this builder.
			ListingTableModel listingModel = new ListingTableModel(this);

			// Columns 0 to 5 are configured below, so the headers must yield at least six columns,
			// or getColumn(5) fails.
			listingModel.setDataVector(tableData, MarketplaceFrame.marketHeaders);

			MarketplaceFrame.listingTable = new JTable(listingModel);
			MarketplaceFrame.listingTable.addMouseListener(new ListingTableMouseListener(this));
			MarketplaceFrame.listingTable.addMouseMotionListener(new ListingTableMotionListener(this));
			MarketplaceFrame.listingTable.getTableHeader().addMouseMotionListener(new HeaderMotionListener(this));
			MarketplaceFrame.listingTable.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
			MarketplaceFrame.listingTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 11f));
			// With selection and focus off, row interaction goes through the mouse listeners and
			// the column 5 button editor.
			MarketplaceFrame.listingTable.setRowSelectionAllowed(false);
			MarketplaceFrame.listingTable.setForeground(ClientFrame.colorNone);
			MarketplaceFrame.listingTable.setBackground(ClientFrame.backgroundColor);
			MarketplaceFrame.listingTable.getTableHeader().setBackground(ClientFrame.blackColor);
			MarketplaceFrame.listingTable.getTableHeader().setForeground(ClientFrame.colorNone);
			MarketplaceFrame.listingTable.setRowHeight(35);
			// Sorting reorders only the view, while listingId and the slot arrays stay indexed in
			// message (model) order.
			MarketplaceFrame.listingTable.setAutoCreateRowSorter(true);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
			MarketplaceFrame.listingTable.getColumnModel().getColumn(0).setPreferredWidth(34);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(0).setMaxWidth(50);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(1).setPreferredWidth(140);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(2).setPreferredWidth(90);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(2).setCellRenderer(new LabelCellRenderer());
			MarketplaceFrame.listingTable.getColumnModel().getColumn(4).setPreferredWidth(150);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(4).setMaxWidth(150);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(5).setCellRenderer(new ButtonCellRenderer());
			// The editor gets the listing id array built above, whose index ii matches model row
			// ii.
			MarketplaceFrame.listingTable.getColumnModel().getColumn(5).setCellEditor(new ButtonCellEditor(new JCheckBox(), listingId));
			MarketplaceFrame.listingTable.getColumnModel().getColumn(5).setPreferredWidth(90);
			MarketplaceFrame.listingTable.getColumnModel().getColumn(5).setMaxWidth(90);
			MarketplaceFrame.listingTable.setFocusable(false);

			// The viewport background is set too, so any area below the last row matches the
			// header color.
			ScrollPane listingScroller = new ScrollPane(MarketplaceFrame.listingTable);
			listingScroller.getViewport().setBackground(ClientFrame.blackColor);

			MarketplaceFrame.centerPanel.add(listingScroller, BorderLayout.CENTER);
		}
		else
		{
			// Shown for a zero listing count; it takes the center slot that the table scroll pane
			// would otherwise fill.
			JLabel emptyMessageLabel = new JLabel(ClientFrame.localize("marketplaceframe_buy_noitems_text"));
			emptyMessageLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
			emptyMessageLabel.setHorizontalAlignment(SwingConstants.CENTER);
			emptyMessageLabel.setOpaque(true);
			emptyMessageLabel.setBackground(ClientFrame.blackColor);
			emptyMessageLabel.setForeground(ClientFrame.colorNone);

			MarketplaceFrame.centerPanel.add(emptyMessageLabel, BorderLayout.CENTER);
		}
		// the window shows the new list
		MarketplaceFrame.centerPanel.revalidate();
		// Repaint follows revalidate so the newly laid-out children are drawn.
		MarketplaceFrame.centerPanel.repaint();
	}
}
