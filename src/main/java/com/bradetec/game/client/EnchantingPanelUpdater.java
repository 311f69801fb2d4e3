/*
 * Rebuilds the enchanting panel from one flat array of message fields, turning each item into a
 * block with a first item icon and title, a second item icon, an enchant button and a three-row
 * cost table. run() reads the array with a single cursor, count, which each step moves by fixed
 * offsets plus one of the two skip lengths held in the first field, so the reads and the field
 * layout must stay exactly in step. Parsed values go into the static label arrays of ItemTooltip,
 * which are reallocated on every run. The visible components go into ItemTooltip.iconPanel. Once
 * every item is laid out, that panel is wrapped in a scroll pane and placed in
 * ItemTooltip.container, the enchanting frame is raised and shown, and a scroll task is queued to
 * run afterwards.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.ItemTableModel;
import com.bradetec.game.helper.NumberCellRenderer;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.ItemTooltip;

/**
 * Runnable that holds one message's fields; all parsing and Swing work happens inside run().
 */
final class EnchantingPanelUpdater implements Runnable
{
	/**
	 * Fields of one message, read by index: index 0 holds the skip lengths, index 1 the item
	 * count, and item data follows from index 2.
	 */
	private final String[] rowData;
	
	EnchantingPanelUpdater(ServerMessageHandler session, String[] rows)
	{
		rowData = rows;
	}
	
	/**
	 * Clears iconPanel and container before adding anything, so each run rebuilds the whole list
	 * instead of appending to what an earlier run built.
	 */
	@Override
	public final void run()
	{
		// The first field holds two skip lengths joined by '-', for example "45-40". Index 0 is
		// used after a weapon record's fixed fields and index 1 after an armour record's. Each is
		// parsed only when a W or A record is reached, so a bad value fails partway through the
		// build.
		String[] countString = rowData[0].split("-");
		// Parsed before the clean-up, so a non-numeric count throws before the old panel is
		// cleared. A negative count throws NegativeArraySizeException at the first allocation,
		// after the panel has been emptied. A count of zero skips the loop and shows an empty
		// list.
		int itemCount = Integer.parseInt(rowData[1]);
		// Clean-up
		ItemTooltip.iconPanel.removeAll();
		// Both containers are emptied together, because the end of run() refills container with
		// the header panel and a new scroll pane built around iconPanel.
		ItemTooltip.container.removeAll();
		// count is the read cursor into rowData and starts past the two header fields. It only
		// moves forward and is never reset between items, so each item must consume exactly its
		// own fields or every later item is read from the wrong place.
		int count = 2;
		// j is the GridBag row in iconPanel. Rows are given out in order from 2 and are shared by
		// all components of one item.
		int j = 2;
		// Every array is replaced by a fresh one of length itemCount on each run, and index i in
		// each array belongs to the i-th item. References kept from an earlier run still point at
		// the old labels.
		ItemTooltip.slotValues53 = new long[itemCount];
		ItemTooltip.hintLabels = new JLabel[itemCount];
		ItemTooltip.infoLabels = new JLabel[itemCount];
		ItemTooltip.icons3 = new ImageIcon[itemCount];
		ItemTooltip.gemSlots = new TextLabel[itemCount];
		ItemTooltip.levelLabels = new JLabel[itemCount];
		ItemTooltip.modLabels = new JLabel[itemCount];
		ItemTooltip.descriptions2 = new TextLabel[itemCount];
		ItemTooltip.quantityLabels = new JLabel[itemCount];
		ItemTooltip.slotLabels9 = new JLabel[itemCount];
		ItemTooltip.damageLabels = new JLabel[itemCount];
		ItemTooltip.rangeLabels = new JLabel[itemCount];
		ItemTooltip.slotLabels12 = new JLabel[itemCount];
		ItemTooltip.critLabels = new JLabel[itemCount];
		ItemTooltip.resistLabels = new JLabel[itemCount];
		ItemTooltip.blockLabels = new JLabel[itemCount];
		ItemTooltip.defenseLabels = new JLabel[itemCount];
		ItemTooltip.bonusLabels = new JLabel[itemCount];
		ItemTooltip.extraLabels = new JLabel[itemCount];
		ItemTooltip.minDamage2 = new JLabel[itemCount];
		ItemTooltip.auxLabelsA = new JLabel[itemCount];
		ItemTooltip.attackDelay = new JLabel[itemCount];
		ItemTooltip.auxLabelsC = new JLabel[itemCount];
		ItemTooltip.auxLabelsD = new JLabel[itemCount];
		ItemTooltip.auxLabelsE = new JLabel[itemCount];
		ItemTooltip.auxLabelsF = new JLabel[itemCount];
		ItemTooltip.auxLabelsG = new JLabel[itemCount];
		ItemTooltip.auxLabelsH = new JLabel[itemCount];
		ItemTooltip.auxLabelsI = new JLabel[itemCount];
		ItemTooltip.auxLabelsJ = new JLabel[itemCount];
		ItemTooltip.auxLabelsK = new JLabel[itemCount];
		ItemTooltip.auxLabelsL = new JLabel[itemCount];
		ItemTooltip.auxLabelsM = new JLabel[itemCount];
		ItemTooltip.auxLabelsN = new JLabel[itemCount];
		ItemTooltip.auxLabelsO = new JLabel[itemCount];
		ItemTooltip.auxLabelsP = new JLabel[itemCount];
		ItemTooltip.auxLabelsQ = new JLabel[itemCount];
		ItemTooltip.auxLabelsR = new JLabel[itemCount];
		ItemTooltip.auxLabelsS = new JLabel[itemCount];
		ItemTooltip.auxLabelsT = new JLabel[itemCount];
		ItemTooltip.auxLabelsU = new JLabel[itemCount];
		ItemTooltip.auxLabelsV = new JLabel[itemCount];
		ItemTooltip.auxLabelsW = new JLabel[itemCount];
		ItemTooltip.auxLabelsX = new JLabel[itemCount];
		ItemTooltip.auxLabelsY = new JLabel[itemCount];
		ItemTooltip.auxLabelsZ = new JLabel[itemCount];
		ItemTooltip.auxLabelsAa = new JLabel[itemCount];
		ItemTooltip.auxLabelsAb = new JLabel[itemCount];
		ItemTooltip.auxLabelsAc = new JLabel[itemCount];
		ItemTooltip.auxLabelsAd = new JLabel[itemCount];
		ItemTooltip.auxLabelsAe = new JLabel[itemCount];
		ItemTooltip.auxLabelsAf = new JLabel[itemCount];
		ItemTooltip.auxLabelsAg = new JLabel[itemCount];
		ItemTooltip.slotLabels54 = new JLabel[itemCount];
		ItemTooltip.auxLabelsAj = new JLabel[itemCount];
		ItemTooltip.icons = new ImageIcon[itemCount];
		ItemTooltip.gemSlotsAl = new TextLabel[itemCount];
		ItemTooltip.auxLabelsAm = new JLabel[itemCount];
		ItemTooltip.auxLabelsAn = new JLabel[itemCount];
		ItemTooltip.gemSlotsAo = new TextLabel[itemCount];
		ItemTooltip.auxLabelsAp = new JLabel[itemCount];
		ItemTooltip.auxLabelsAq = new JLabel[itemCount];
		ItemTooltip.auxLabelsAr = new JLabel[itemCount];
		ItemTooltip.auxLabelsAs = new JLabel[itemCount];
		ItemTooltip.auxLabelsAt = new JLabel[itemCount];
		ItemTooltip.auxLabelsAu = new JLabel[itemCount];
		ItemTooltip.auxLabelsAv = new JLabel[itemCount];
		ItemTooltip.bonus2Values = new JLabel[itemCount];
		ItemTooltip.auxLabelsAx = new JLabel[itemCount];
		ItemTooltip.auxLabelsAy = new JLabel[itemCount];
		ItemTooltip.bonus5Values = new JLabel[itemCount];
		ItemTooltip.minDamages = new JLabel[itemCount];
		ItemTooltip.maxDamages = new JLabel[itemCount];
		ItemTooltip.attackSpeeds = new JLabel[itemCount];
		ItemTooltip.critValues = new JLabel[itemCount];
		ItemTooltip.critChances = new JLabel[itemCount];
		ItemTooltip.extraInfo1 = new JLabel[itemCount];
		ItemTooltip.levels = new JLabel[itemCount];
		ItemTooltip.slotLabels79 = new JLabel[itemCount];
		ItemTooltip.slotLabels80 = new JLabel[itemCount];
		ItemTooltip.slotLabels81 = new JLabel[itemCount];
		ItemTooltip.slotLabels82 = new JLabel[itemCount];
		ItemTooltip.slotLabels83 = new JLabel[itemCount];
		ItemTooltip.slotLabels84 = new JLabel[itemCount];
		ItemTooltip.slotLabels85 = new JLabel[itemCount];
		ItemTooltip.slotLabels86 = new JLabel[itemCount];
		ItemTooltip.slotLabels87 = new JLabel[itemCount];
		ItemTooltip.slotLabels88 = new JLabel[itemCount];
		ItemTooltip.slotLabels89 = new JLabel[itemCount];
		ItemTooltip.slotLabels90 = new JLabel[itemCount];
		ItemTooltip.slotLabels91 = new JLabel[itemCount];
		ItemTooltip.slotLabels92 = new JLabel[itemCount];
		ItemTooltip.slotLabels93 = new JLabel[itemCount];
		ItemTooltip.slotLabels94 = new JLabel[itemCount];
		ItemTooltip.slotLabels95 = new JLabel[itemCount];
		ItemTooltip.slotLabels96 = new JLabel[itemCount];
		ItemTooltip.bindingFlags = new JLabel[itemCount];
		ItemTooltip.bonusLevels = new JLabel[itemCount];
		ItemTooltip.petNames = new JLabel[itemCount];
		ItemTooltip.petBonusKeys = new JLabel[itemCount];
		ItemTooltip.petStat1Values = new JLabel[itemCount];
		ItemTooltip.petStat2Values = new JLabel[itemCount];
		ItemTooltip.petMinimums = new JLabel[itemCount];
		ItemTooltip.petValues = new JLabel[itemCount];
		ItemTooltip.petMaximums = new JLabel[itemCount];
		// One pass per item. The fields per item are the slot value, the first item record, the
		// second item record, one skipped field, and then twelve cost fields.
		for(int i = 0; i < itemCount; i++)
        {
        	// Copy of the index passed to the icon listeners so each one is given the item index
        	// it was created for.
        	int slotIndex = i;
	        ItemTooltip.slotValues53[i] = -1L;
	        ItemTooltip.infoLabels[i] = new JLabel("");
	        ItemTooltip.icons3[i] = new ImageIcon();
	        // Default tile image and path. These stay for a type other than W or A, and the W and
	        // A branches below overwrite them.
	        ItemTooltip.icons3[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
	        ItemTooltip.icons3[i].setDescription("res/images/tiles/0.png");
	        ItemTooltip.gemSlots[i] = new TextLabel("");
	        ItemTooltip.levelLabels[i] = new JLabel("");
	        ItemTooltip.modLabels[i] = new JLabel("");
	        ItemTooltip.descriptions2[i] = new TextLabel("");
	        ItemTooltip.quantityLabels[i] = new JLabel("");
	        ItemTooltip.slotLabels9[i] = new JLabel("");
	        ItemTooltip.damageLabels[i] = new JLabel("");
	        ItemTooltip.rangeLabels[i] = new JLabel("");
	        ItemTooltip.slotLabels12[i] = new JLabel("");
	        ItemTooltip.critLabels[i] = new JLabel("");
	        ItemTooltip.resistLabels[i] = new JLabel("");
	        ItemTooltip.blockLabels[i] = new JLabel("");
	        ItemTooltip.defenseLabels[i] = new JLabel("");
	        ItemTooltip.bonusLabels[i] = new JLabel("");
	        ItemTooltip.extraLabels[i] = new JLabel("");
	        ItemTooltip.minDamage2[i] = new JLabel("");
	        ItemTooltip.auxLabelsA[i] = new JLabel("");
	        ItemTooltip.attackDelay[i] = new JLabel("");
	        ItemTooltip.auxLabelsC[i] = new JLabel("");
	        ItemTooltip.auxLabelsD[i] = new JLabel("");
	        ItemTooltip.auxLabelsE[i] = new JLabel("");
	        ItemTooltip.auxLabelsF[i] = new JLabel("");
	        ItemTooltip.auxLabelsG[i] = new JLabel("");
	        ItemTooltip.auxLabelsH[i] = new JLabel("");
	        ItemTooltip.auxLabelsI[i] = new JLabel("");
	        ItemTooltip.auxLabelsJ[i] = new JLabel("");
	        ItemTooltip.auxLabelsK[i] = new JLabel("");
	        ItemTooltip.auxLabelsL[i] = new JLabel("");
	        ItemTooltip.auxLabelsM[i] = new JLabel("");
	        ItemTooltip.auxLabelsN[i] = new JLabel("");
	        ItemTooltip.auxLabelsO[i] = new JLabel("");
	        ItemTooltip.auxLabelsP[i] = new JLabel("");
	        ItemTooltip.auxLabelsQ[i] = new JLabel("");
	        ItemTooltip.auxLabelsR[i] = new JLabel("");
	        ItemTooltip.auxLabelsS[i] = new JLabel("");
	        ItemTooltip.auxLabelsT[i] = new JLabel("");
	        ItemTooltip.auxLabelsU[i] = new JLabel("");
	        ItemTooltip.auxLabelsV[i] = new JLabel("");
	        // Shares the ImageIcon object of icons3[i], so the image set on icons3[i] below is the
	        // one this label paints. The label is named with its index as text.
	        ItemTooltip.hintLabels[i] = new JLabel(ItemTooltip.icons3[i]);
	        ItemTooltip.hintLabels[i].setName(String.valueOf(i));
	        ItemTooltip.auxLabelsW[i] = new JLabel("");
	        ItemTooltip.auxLabelsX[i] = new JLabel("");
	        ItemTooltip.auxLabelsY[i] = new JLabel("");
	        ItemTooltip.auxLabelsZ[i] = new JLabel("");
	        ItemTooltip.auxLabelsAa[i] = new JLabel("");
	        ItemTooltip.auxLabelsAb[i] = new JLabel("");
	        ItemTooltip.auxLabelsAc[i] = new JLabel("");
	        ItemTooltip.auxLabelsAd[i] = new JLabel("");
	        ItemTooltip.auxLabelsAe[i] = new JLabel("");
	        ItemTooltip.auxLabelsAf[i] = new JLabel("");
	        ItemTooltip.auxLabelsAg[i] = new JLabel("");
	        // Replaces the -1 set above and throws NumberFormatException on a non-numeric field.
	        // The value also names the enchant button. count then moves to the type field of the
	        // first record.
	        ItemTooltip.slotValues53[i] = Long.parseLong(this.rowData[count]);
	        count++;
	        // Offsets in the first record, relative to count: +0 type, +1 text shown at the end of
	        // the title, +2 description, +3 image file name, +4 level and mod, +6 a decimal
	        // number, +7 to +12 shared fields. +5 is not read here.
	        ItemTooltip.gemSlots[i].setText(this.rowData[count + 1]);
	        // Weapon/Armor
	        String type = this.rowData[count];
	        ItemTooltip.infoLabels[i].setText(type);
	        // The image path is the folder for the type plus the file name at +3. Names ending in
	        // .gif are loaded through GifLoader and other names through ImageLoader with a
	        // BufferedImage cast. For example, W with "12.png" loads
	        // res/images/weapon/weapon_12.png, and the same path is stored as the icon's
	        // description.
	        if(type.equals("W"))
            {
	        	if(this.rowData[count + 3].endsWith(".gif"))
	        	{
	        		ItemTooltip.icons3[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rowData[count + 3]).getImage());
	        	}
	        	else
	        	{
		            ItemTooltip.icons3[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rowData[count + 3]).getImage());
	        	}
                ItemTooltip.icons3[i].setDescription("res/images/weapon/weapon_" + this.rowData[count + 3]);
            }
            else
            if(type.equals("A"))
            {
            	// Armour follows the same rule with the armor folder and the armor_ prefix.
            	if(this.rowData[count + 3].endsWith(".gif"))
	        	{
	        		ItemTooltip.icons3[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rowData[count + 3]).getImage());
	        	}
	        	else
	        	{
		            ItemTooltip.icons3[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rowData[count + 3]).getImage());
	        	}
                ItemTooltip.icons3[i].setDescription("res/images/armor/armor_" + this.rowData[count + 3]);
            }
	        // Grid label with a new ImageIcon over the image chosen just above. It starts with
	        // ItemTooltip's etched border and the plain background, and the W and A branches
	        // replace both.
	        JLabel ar_label;
	        (ar_label = new JLabel("")).setName("");
            ar_label.setIcon(new ImageIcon(ItemTooltip.icons3[i].getImage()));
            ar_label.setBorder(ItemTooltip.etchedBorder);
            ar_label.setOpaque(true);
            ar_label.setBackground(ClientFrame.backgroundColor);
            // Both listeners get this updater and the item index.
            ar_label.addMouseListener(new EnchantSlotHoverListener2(this, slotIndex));
            ar_label.addMouseMotionListener(new EnchantSlotMoveListener(this, slotIndex));
            GridBagConstraints gbc;
            (gbc = new GridBagConstraints()).insets = new Insets(1, 2, 5, 5);
            gbc.gridx = 0;
            gbc.gridy = j;
	        ItemTooltip.iconPanel.add(ar_label, gbc);
	        ItemTooltip.descriptions2[i].setText(this.rowData[count + 2]);
	        // For W and A, the field at +4 must hold two comma-separated parts. For example, "2,3"
	        // gives level 2 and mod 3. Without a comma, split(",")[1] throws
	        // ArrayIndexOutOfBoundsException.
	        if(type.equals("W") || type.equals("A"))
            {
	        	String s1 = this.rowData[count + 4];
	            String s2 = s1.split(",")[0];
	            String s3 = s1.split(",")[1];
                ItemTooltip.levelLabels[i].setText(s2);
                ItemTooltip.modLabels[i].setText(s3);
            }
            else
            {
            	// Any other type takes the whole field as the level and uses a mod of "1", which
            	// the title treats as having no mod marker.
            	ItemTooltip.levelLabels[i].setText(this.rowData[count + 4]);
            	ItemTooltip.modLabels[i].setText("1");
            }
	        // Parsed as a double and reformatted with ClientFrame.decimalFormat. A non-numeric
	        // field throws NumberFormatException.
	        String asString = this.rowData[count + 6];
	        double value = Double.parseDouble(asString);
	        ItemTooltip.auxLabelsF[i].setText(ClientFrame.decimalFormat.format(value));
	        ItemTooltip.quantityLabels[i].setText(this.rowData[count + 7]);
	        ItemTooltip.slotLabels9[i].setText(this.rowData[count + 8]);
	        ItemTooltip.damageLabels[i].setText(this.rowData[count + 9]);
	        ItemTooltip.rangeLabels[i].setText(this.rowData[count + 10]);
	        ItemTooltip.slotLabels12[i].setText(this.rowData[count + 11]);
	        ItemTooltip.critLabels[i].setText(this.rowData[count + 12]);
            // Weapon record: +14 and +17 to +39 are read, while +13, +15 and +16 are not. After
            // +39 the cursor jumps by the weapon skip length from the header.
            if(type.equals("W"))
            {
	            ItemTooltip.blockLabels[i].setText(this.rowData[count + 14]);
	            ItemTooltip.minDamage2[i].setText(this.rowData[count + 17]);
	            ItemTooltip.auxLabelsA[i].setText(this.rowData[count + 18]);
	        	ItemTooltip.attackDelay[i].setText(this.rowData[count + 19]);
	            ItemTooltip.bonusLabels[i].setText(this.rowData[count + 20]);
	            ItemTooltip.auxLabelsC[i].setText(this.rowData[count + 21]);
	            ItemTooltip.auxLabelsD[i].setText(this.rowData[count + 22]);
	            ItemTooltip.auxLabelsE[i].setText(this.rowData[count + 23]);
	        	ItemTooltip.auxLabelsG[i].setText(this.rowData[count + 24]);
	        	ItemTooltip.auxLabelsH[i].setText(this.rowData[count + 25]);
	    		ItemTooltip.auxLabelsI[i].setText(this.rowData[count + 26]);
	    		ItemTooltip.auxLabelsJ[i].setText(this.rowData[count + 27]);
	    		ItemTooltip.auxLabelsK[i].setText(this.rowData[count + 28]);
	    		ItemTooltip.auxLabelsL[i].setText(this.rowData[count + 29]);
	    		ItemTooltip.auxLabelsM[i].setText(this.rowData[count + 30]);
	    		ItemTooltip.auxLabelsN[i].setText(this.rowData[count + 31]);
	    		ItemTooltip.auxLabelsO[i].setText(this.rowData[count + 32]);
	    		ItemTooltip.auxLabelsP[i].setText(this.rowData[count + 33]);
	    		ItemTooltip.auxLabelsQ[i].setText(this.rowData[count + 34]);
	    		ItemTooltip.auxLabelsR[i].setText(this.rowData[count + 35]);
	    		ItemTooltip.auxLabelsS[i].setText(this.rowData[count + 36]);
	    		ItemTooltip.auxLabelsT[i].setText(this.rowData[count + 37]);
	    		ItemTooltip.auxLabelsU[i].setText(this.rowData[count + 38]);
	    		ItemTooltip.auxLabelsV[i].setText(this.rowData[count + 39]);
                // k is the length of the weapon part. After count += k, the four trailing fields
                // sit at count to count+3. For example, a record starting at 100 with k 45 reads
                // its trailing fields from 145 to 148.
                int k = Integer.parseInt(countString[0]);
	            count += k;
	            ItemTooltip.auxLabelsW[i].setText(this.rowData[count]);
		        ItemTooltip.auxLabelsX[i].setText(this.rowData[count + 1]);
		        ItemTooltip.auxLabelsY[i].setText(this.rowData[count + 2]);
		        ItemTooltip.auxLabelsZ[i].setText(this.rowData[count + 3]);
		        // The etched border is used only when both trailing flags X and Y are exactly
		        // "no". Any other text, including an empty one, gives the highlight border.
		        if(ItemTooltip.auxLabelsX[i].getText().equals("no") && ItemTooltip.auxLabelsY[i].getText().equals("no")) ar_label.setBorder(ClientFrame.etchedBorder);
		    	else ar_label.setBorder(ClientFrame.highlightBorder);
		    	// The plain background is kept only when Z and the level are both "0". Otherwise
		    	// both must parse as integers for TooltipLabels.comparisonColor, so non-numeric
		    	// text throws here.
		    	if(ItemTooltip.auxLabelsZ[i].getText().equals("0") 
		    	&& ItemTooltip.levelLabels[i].getText().equals("0")) ar_label.setBackground(ClientFrame.backgroundColor);
		        else ar_label.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.auxLabelsZ[i].getText()), Integer.parseInt(ItemTooltip.levelLabels[i].getText())));
		        // Leaves count on the last trailing field. The count++ after the title steps past
		        // it, so a weapon record spans k+4 fields in total.
		        count += 3;
            }
            else
            if(type.equals("A"))
            {
            	// Armour record: +13 and +17 to +36 are read. The offsets differ from the weapon
            	// branch, so the same label can hold a different field depending on type.
            	ItemTooltip.resistLabels[i].setText(this.rowData[count + 13]);
            	ItemTooltip.bonusLabels[i].setText(this.rowData[count + 17]);
            	ItemTooltip.extraLabels[i].setText(this.rowData[count + 18]);
            	ItemTooltip.defenseLabels[i].setText(this.rowData[count + 19]);
            	ItemTooltip.auxLabelsE[i].setText(this.rowData[count + 20]);
            	ItemTooltip.auxLabelsG[i].setText(this.rowData[count + 21]);
            	ItemTooltip.auxLabelsH[i].setText(this.rowData[count + 22]);
            	ItemTooltip.auxLabelsI[i].setText(this.rowData[count + 23]);
            	ItemTooltip.auxLabelsJ[i].setText(this.rowData[count + 24]);
            	ItemTooltip.auxLabelsK[i].setText(this.rowData[count + 25]);
            	ItemTooltip.auxLabelsL[i].setText(this.rowData[count + 26]);
            	ItemTooltip.auxLabelsM[i].setText(this.rowData[count + 27]);
            	ItemTooltip.auxLabelsN[i].setText(this.rowData[count + 28]);
            	ItemTooltip.auxLabelsO[i].setText(this.rowData[count + 29]);
            	ItemTooltip.auxLabelsP[i].setText(this.rowData[count + 30]);
            	ItemTooltip.auxLabelsQ[i].setText(this.rowData[count + 31]);
            	ItemTooltip.auxLabelsR[i].setText(this.rowData[count + 32]);
            	ItemTooltip.auxLabelsS[i].setText(this.rowData[count + 33]);
            	ItemTooltip.auxLabelsT[i].setText(this.rowData[count + 34]);
            	ItemTooltip.auxLabelsU[i].setText(this.rowData[count + 35]);
            	ItemTooltip.auxLabelsV[i].setText(this.rowData[count + 36]);
                // l is the armour skip length. Eleven trailing fields follow, at count to
                // count+10.
                int l = Integer.parseInt(countString[1]);
                count += l;
                ItemTooltip.auxLabelsW[i].setText(this.rowData[count]);
                ItemTooltip.auxLabelsX[i].setText(this.rowData[count + 1]);
		        ItemTooltip.auxLabelsY[i].setText(this.rowData[count + 2]);
		        ItemTooltip.auxLabelsZ[i].setText(this.rowData[count + 3]);
		        ItemTooltip.auxLabelsAa[i].setText(this.rowData[count + 4]);
		        ItemTooltip.auxLabelsAb[i].setText(this.rowData[count + 5]);
		        ItemTooltip.auxLabelsAc[i].setText(this.rowData[count + 6]);
		        ItemTooltip.auxLabelsAd[i].setText(this.rowData[count + 7]);
		        ItemTooltip.auxLabelsAe[i].setText(this.rowData[count + 8]);
		        ItemTooltip.auxLabelsAf[i].setText(this.rowData[count + 9]);
		        ItemTooltip.auxLabelsAg[i].setText(this.rowData[count + 10]);
		        // Same border and background rules as the weapon branch, applied to the same four
		        // labels.
		        if(ItemTooltip.auxLabelsX[i].getText().equals("no") && ItemTooltip.auxLabelsY[i].getText().equals("no")) ar_label.setBorder(ClientFrame.etchedBorder);
		    	else ar_label.setBorder(ClientFrame.highlightBorder);
		    	if(ItemTooltip.auxLabelsZ[i].getText().equals("0") 
		    	&& ItemTooltip.levelLabels[i].getText().equals("0")) ar_label.setBackground(ClientFrame.backgroundColor);
		        else ar_label.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.auxLabelsZ[i].getText()), Integer.parseInt(ItemTooltip.levelLabels[i].getText())));
		        // Leaves count on the last trailing field. With the count++ below, an armour
		        // record spans l+11 fields. For example, a record starting at 100 with l 40 ends
		        // at 150, and the second record starts at 151.
		        count += 10;
            }
	        
            // s4 is the mod marker and s5 the rarity suffix. Each stays empty unless a rule below
            // sets it.
            String s4 = "";
            String s5 = "";
            
            // Only W or A with a mod other than "1" gets a marker. For example, mod "3" gives "
            // 3*".
            if((ItemTooltip.infoLabels[i].getText().equals("W") || ItemTooltip.infoLabels[i].getText().equals("A")) && !ItemTooltip.modLabels[i].getText().equals("1")) s4 = " " + ItemTooltip.modLabels[i].getText() + "*";
            // Levels "1" to "5" each pick a localized rarity key. Any other level, "0" included,
            // leaves s5 empty, and then s4 is not shown either, since it only appears inside s5.
            if(ItemTooltip.levelLabels[i].getText().equals("1")) s5 = " (" + ClientFrame.localize("rarity_uncommon") + s4 + ")";
            else if(ItemTooltip.levelLabels[i].getText().equals("2")) s5 = " (" + ClientFrame.localize("rarity_rare") + s4 + ")";
            else if(ItemTooltip.levelLabels[i].getText().equals("3")) s5 = " (" + ClientFrame.localize("rarity_uber") + s4 + ")";
            else if(ItemTooltip.levelLabels[i].getText().equals("4")) s5 = " (" + ClientFrame.localize("rarity_legendary") + s4 + ")";
            else if(ItemTooltip.levelLabels[i].getText().equals("5")) s5 = " (" + ClientFrame.localize("rarity_event") + s4 + ")";
            // The title is Z plus one, then the rarity suffix, then the +1 field. For example, Z
            // "4", level "2", mod "3" and text "Sword" give "+5 (" + the rare text + " 3*) Sword".
            // Z is set only in the W and A branches, and parseInt throws if it holds no integer by
            // this point.
            String s6 = "+" + (Integer.parseInt(ItemTooltip.auxLabelsZ[i].getText())+ 1) + s5 + " " + ItemTooltip.gemSlots[i].getText();
            JPanel jp = new JPanel();
            TextLabel titleLabel;
            (titleLabel = new TextLabel(s6)).addMouseMotionListener(new EnchantPanelMotionTracker(this));
            titleLabel.setFont(ClientFrame.gameFont.deriveFont(0, 14F));
            titleLabel.setForeground(ClientFrame.colorNone);
            titleLabel.setName("");
            GridBagLayout gb;
            GridBagLayout paramGboc;
            int[] tempx2 = new int[2];
            tempx2[0] = 104;
            paramGboc = gb = new GridBagLayout();
            paramGboc.columnWidths = tempx2;
            gb.rowHeights = new int[]{18, 0};
            gb.columnWeights = new double[]{1D, Double.MIN_VALUE};
            gb.rowWeights = new double[]{1D, Double.MIN_VALUE};
            jp.setLayout(gb);
            jp.setOpaque(false);
            GridBagConstraints gb1;
            (gb1 = new GridBagConstraints()).fill = GridBagConstraints.HORIZONTAL;
            gb1.insets = new Insets(0, 35, 5, 35);
            gb1.gridx = 1;
            gb1.gridy = j;
            jp.add(titleLabel, gb1);
            ItemTooltip.iconPanel.add(titleLabel, gb1);
            // Steps past the first record's last field, so count points at the second record's
            // type field.
            count ++;
            // The second record fills its own set of arrays, built the same way as the first set.
            ItemTooltip.auxLabelsAj[i] = new JLabel("");
            ItemTooltip.icons[i] = new ImageIcon();
            ItemTooltip.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
            ItemTooltip.icons[i].setDescription("res/images/tiles/0.png");
	        ItemTooltip.gemSlotsAl[i] = new TextLabel("");
	        ItemTooltip.auxLabelsAm[i] = new JLabel("");
	        ItemTooltip.auxLabelsAn[i] = new JLabel("");
	        ItemTooltip.gemSlotsAo[i] = new TextLabel("");
	        ItemTooltip.auxLabelsAp[i] = new JLabel("");
	        ItemTooltip.auxLabelsAq[i] = new JLabel("");
	        ItemTooltip.auxLabelsAr[i] = new JLabel("");
	        ItemTooltip.auxLabelsAs[i] = new JLabel("");
	        ItemTooltip.auxLabelsAt[i] = new JLabel("");
	        ItemTooltip.auxLabelsAu[i] = new JLabel("");
	        ItemTooltip.auxLabelsAv[i] = new JLabel("");
	        ItemTooltip.bonus2Values[i] = new JLabel("");
	        ItemTooltip.auxLabelsAx[i] = new JLabel("");
	        ItemTooltip.auxLabelsAy[i] = new JLabel("");
	        ItemTooltip.bonus5Values[i] = new JLabel("");
	        ItemTooltip.minDamages[i] = new JLabel("");
	        ItemTooltip.maxDamages[i] = new JLabel("");
	        ItemTooltip.attackSpeeds[i] = new JLabel("");
	        ItemTooltip.critValues[i] = new JLabel("");
	        ItemTooltip.critChances[i] = new JLabel("");
	        ItemTooltip.extraInfo1[i] = new JLabel("");
	        ItemTooltip.levels[i] = new JLabel("");
	        ItemTooltip.slotLabels79[i] = new JLabel("");
	        ItemTooltip.slotLabels80[i] = new JLabel("");
	        ItemTooltip.slotLabels81[i] = new JLabel("");
	        ItemTooltip.slotLabels82[i] = new JLabel("");
	        ItemTooltip.slotLabels83[i] = new JLabel("");
	        ItemTooltip.slotLabels84[i] = new JLabel("");
	        ItemTooltip.slotLabels85[i] = new JLabel("");
	        ItemTooltip.slotLabels86[i] = new JLabel("");
	        ItemTooltip.slotLabels87[i] = new JLabel("");
	        ItemTooltip.slotLabels88[i] = new JLabel("");
	        ItemTooltip.slotLabels89[i] = new JLabel("");
	        ItemTooltip.slotLabels90[i] = new JLabel("");
	        ItemTooltip.slotLabels91[i] = new JLabel("");
	        ItemTooltip.slotLabels92[i] = new JLabel("");
	        ItemTooltip.slotLabels93[i] = new JLabel("");
	        ItemTooltip.slotLabels94[i] = new JLabel("");
	        // Shares the icons[i] object in the same way that hintLabels shares icons3[i].
	        ItemTooltip.slotLabels54[i] = new JLabel(ItemTooltip.icons[i]);
	        ItemTooltip.slotLabels54[i].setName(String.valueOf(i));
	        ItemTooltip.slotLabels95[i] = new JLabel("");
	        ItemTooltip.slotLabels96[i] = new JLabel("");
	        ItemTooltip.bindingFlags[i] = new JLabel("");
	        ItemTooltip.bonusLevels[i] = new JLabel("");
	        ItemTooltip.petNames[i] = new JLabel("");
	        ItemTooltip.petBonusKeys[i] = new JLabel("");
	        ItemTooltip.petStat1Values[i] = new JLabel("");
	        ItemTooltip.petStat2Values[i] = new JLabel("");
	        ItemTooltip.petMinimums[i] = new JLabel("");
	        ItemTooltip.petValues[i] = new JLabel("");
	        ItemTooltip.petMaximums[i] = new JLabel("");
	        // The second record uses the same base offsets as the first: +0 type, +1 name text, +2
	        // description, +3 image, +4 level and mod, +6 decimal, +7 to +12 shared fields.
	        ItemTooltip.gemSlotsAl[i].setText(this.rowData[count + 1]);
	        // Weapon/Armor
	        String type2 = this.rowData[count];
	        ItemTooltip.auxLabelsAj[i].setText(type2);
	        // Image path selection follows the same folder, prefix and .gif rules as for the first
	        // record.
	        if(type2.equals("W"))
            {
	        	if(this.rowData[count + 3].endsWith(".gif"))
	        	{
	        		ItemTooltip.icons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.rowData[count + 3]).getImage());
	        	}
	        	else
	        	{
		            ItemTooltip.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.rowData[count + 3]).getImage());
	        	}
                ItemTooltip.icons[i].setDescription("res/images/weapon/weapon_" + this.rowData[count + 3]);
            }
            else
            if(type2.equals("A"))
            {
            	if(this.rowData[count + 3].endsWith(".gif"))
	        	{
	        		ItemTooltip.icons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.rowData[count + 3]).getImage());
	        	}
	        	else
	        	{
		            ItemTooltip.icons[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_" + this.rowData[count + 3]).getImage());
	        	}
                ItemTooltip.icons[i].setDescription("res/images/armor/armor_" + this.rowData[count + 3]);
            }
		    // Grid label for the second item. Its border and background are set by the same rules
		    // as the first icon's, but from the second set of labels.
		    JLabel ar_label2;
		    (ar_label2 = new JLabel("")).setName("");
            ar_label2.setIcon(new ImageIcon(ItemTooltip.icons[i].getImage()));
            ar_label2.setBorder(ItemTooltip.etchedBorder);
            ar_label2.setOpaque(true);
            ar_label2.setBackground(ClientFrame.backgroundColor);
            // The hover and move listeners are different classes from the first icon's, but they
            // get the same item index.
            ar_label2.addMouseListener(new EnchantLevelHoverListener(this, slotIndex));
            ar_label2.addMouseMotionListener(new EnchantLevelMoveListener(this, slotIndex));
            GridBagConstraints gbc2;
            (gbc2 = new GridBagConstraints()).insets = new Insets(0, 0, 5, 5);
            // Column 2 of the same row j, to the right of the title.
            gbc2.gridx = 2;
            gbc2.gridy = j;
	        ItemTooltip.iconPanel.add(ar_label2, gbc2);
	        ItemTooltip.gemSlotsAo[i].setText(this.rowData[count + 2]);
	        // The same comma rule applies to +4: W and A need "level,mod".
	        if(type2.equals("W") || type2.equals("A"))
            {
	        	String s7 = this.rowData[count + 4];
	            String s8 = s7.split(",")[0];
	            String s9 = s7.split(",")[1];
                ItemTooltip.auxLabelsAm[i].setText(s8);
                ItemTooltip.auxLabelsAn[i].setText(s9);
            }
            else
            {
            	ItemTooltip.auxLabelsAm[i].setText(this.rowData[count + 4]);
            	ItemTooltip.auxLabelsAn[i].setText("1");
            }
	        String asString2 = this.rowData[count + 6];
	        double value2 = Double.parseDouble(asString2);
	        ItemTooltip.levels[i].setText(ClientFrame.decimalFormat.format(value2));
	        ItemTooltip.auxLabelsAp[i].setText(this.rowData[count + 7]);
	        ItemTooltip.auxLabelsAq[i].setText(this.rowData[count + 8]);
	        ItemTooltip.auxLabelsAr[i].setText(this.rowData[count + 9]);
	        ItemTooltip.auxLabelsAs[i].setText(this.rowData[count + 10]);
	        ItemTooltip.auxLabelsAt[i].setText(this.rowData[count + 11]);
	        ItemTooltip.auxLabelsAu[i].setText(this.rowData[count + 12]);
            // The weapon offsets and the skip length countString[0] are the same as in the first
            // record, but the values land in the second set of labels.
            if(type2.equals("W"))
            {
            	ItemTooltip.bonus2Values[i].setText(this.rowData[count + 14]);
            	ItemTooltip.minDamages[i].setText(this.rowData[count + 17]);
            	ItemTooltip.maxDamages[i].setText(this.rowData[count + 18]);
            	ItemTooltip.attackSpeeds[i].setText(this.rowData[count + 19]);
            	ItemTooltip.auxLabelsAy[i].setText(this.rowData[count + 20]);
            	ItemTooltip.critValues[i].setText(this.rowData[count + 21]);
            	ItemTooltip.critChances[i].setText(this.rowData[count + 22]);
            	ItemTooltip.extraInfo1[i].setText(this.rowData[count + 23]);
            	ItemTooltip.slotLabels79[i].setText(this.rowData[count + 24]);
            	ItemTooltip.slotLabels80[i].setText(this.rowData[count + 25]);
    	        ItemTooltip.slotLabels81[i].setText(this.rowData[count + 26]);
    	        ItemTooltip.slotLabels82[i].setText(this.rowData[count + 27]);
    	        ItemTooltip.slotLabels83[i].setText(this.rowData[count + 28]);
    	        ItemTooltip.slotLabels84[i].setText(this.rowData[count + 29]);
    	        ItemTooltip.slotLabels85[i].setText(this.rowData[count + 30]);
    	        ItemTooltip.slotLabels86[i].setText(this.rowData[count + 31]);
    	        ItemTooltip.slotLabels87[i].setText(this.rowData[count + 32]);
    	        ItemTooltip.slotLabels88[i].setText(this.rowData[count + 33]);
    	        ItemTooltip.slotLabels89[i].setText(this.rowData[count + 34]);
    	        ItemTooltip.slotLabels90[i].setText(this.rowData[count + 35]);
    	        ItemTooltip.slotLabels91[i].setText(this.rowData[count + 36]);
    	        ItemTooltip.slotLabels92[i].setText(this.rowData[count + 37]);
    	        ItemTooltip.slotLabels93[i].setText(this.rowData[count + 38]);
    	        ItemTooltip.slotLabels94[i].setText(this.rowData[count + 39]);
                // The same weapon skip length is used for both records of an item, so both must
                // have the same weapon part length.
                int k = Integer.parseInt(countString[0]);
                count += k;
                ItemTooltip.slotLabels95[i].setText(this.rowData[count]);
                ItemTooltip.slotLabels96[i].setText(this.rowData[count + 1]);
                ItemTooltip.bindingFlags[i].setText(this.rowData[count + 2]);
                ItemTooltip.bonusLevels[i].setText(this.rowData[count + 3]);
                // The flags are now slotLabels96 and bindingFlags, and the level comparison uses
                // bonusLevels against auxLabelsAm. The rules are the same as for the first icon.
                if(ItemTooltip.slotLabels96[i].getText().equals("no") && ItemTooltip.bindingFlags[i].getText().equals("no")) ar_label2.setBorder(ClientFrame.etchedBorder);
		    	else ar_label2.setBorder(ClientFrame.highlightBorder);
		    	if(ItemTooltip.bonusLevels[i].getText().equals("0") 
		    	&& ItemTooltip.auxLabelsAm[i].getText().equals("0")) ar_label2.setBackground(ClientFrame.backgroundColor);
		        else ar_label2.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels[i].getText()), Integer.parseInt(ItemTooltip.auxLabelsAm[i].getText())));
                // Leaves count on the last trailing field of the second weapon record.
                count += 3;
            }
            else
            if(type2.equals("A"))
            {
            	ItemTooltip.auxLabelsAv[i].setText(this.rowData[count + 13]);
                ItemTooltip.auxLabelsAy[i].setText(this.rowData[count + 17]);
                ItemTooltip.bonus5Values[i].setText(this.rowData[count + 18]);
                ItemTooltip.auxLabelsAx[i].setText(this.rowData[count + 19]);
                ItemTooltip.extraInfo1[i].setText(this.rowData[count + 20]);
                ItemTooltip.slotLabels79[i].setText(this.rowData[count + 21]);
                ItemTooltip.slotLabels80[i].setText(this.rowData[count + 22]);
                ItemTooltip.slotLabels81[i].setText(this.rowData[count + 23]);
                ItemTooltip.slotLabels82[i].setText(this.rowData[count + 24]);
                ItemTooltip.slotLabels83[i].setText(this.rowData[count + 25]);
                ItemTooltip.slotLabels84[i].setText(this.rowData[count + 26]);
                ItemTooltip.slotLabels85[i].setText(this.rowData[count + 27]);
                ItemTooltip.slotLabels86[i].setText(this.rowData[count + 28]);
                ItemTooltip.slotLabels87[i].setText(this.rowData[count + 29]);
                ItemTooltip.slotLabels88[i].setText(this.rowData[count + 30]);
                ItemTooltip.slotLabels89[i].setText(this.rowData[count + 31]);
                ItemTooltip.slotLabels90[i].setText(this.rowData[count + 32]);
                ItemTooltip.slotLabels91[i].setText(this.rowData[count + 33]);
                ItemTooltip.slotLabels92[i].setText(this.rowData[count + 34]);
                ItemTooltip.slotLabels93[i].setText(this.rowData[count + 35]);
                ItemTooltip.slotLabels94[i].setText(this.rowData[count + 36]);
                // The armour skip length is also shared by both records of an item.
                int l = Integer.parseInt(countString[1]);
                count += l;
                ItemTooltip.slotLabels95[i].setText(this.rowData[count]);
                ItemTooltip.slotLabels96[i].setText(this.rowData[count + 1]);
                ItemTooltip.bindingFlags[i].setText(this.rowData[count + 2]);
                ItemTooltip.bonusLevels[i].setText(this.rowData[count + 3]);
                ItemTooltip.petNames[i].setText(this.rowData[count + 4]);
                ItemTooltip.petBonusKeys[i].setText(this.rowData[count + 5]);
                ItemTooltip.petStat1Values[i].setText(this.rowData[count + 6]);
                ItemTooltip.petStat2Values[i].setText(this.rowData[count + 7]);
                ItemTooltip.petMinimums[i].setText(this.rowData[count + 8]);
                ItemTooltip.petValues[i].setText(this.rowData[count + 9]);
                ItemTooltip.petMaximums[i].setText(this.rowData[count + 10]);
                if(ItemTooltip.slotLabels96[i].getText().equals("no") && ItemTooltip.bindingFlags[i].getText().equals("no")) ar_label2.setBorder(ClientFrame.etchedBorder);
		    	else ar_label2.setBorder(ClientFrame.highlightBorder);
		    	if(ItemTooltip.bonusLevels[i].getText().equals("0") 
		    	&& ItemTooltip.auxLabelsAm[i].getText().equals("0")) ar_label2.setBackground(ClientFrame.backgroundColor);
		        else ar_label2.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels[i].getText()), Integer.parseInt(ItemTooltip.auxLabelsAm[i].getText())));
                // Leaves count on the last trailing field of the second armour record.
                count += 10;
            }
            // Ends the second record. The count++ after the button then skips one more field, so
            // the cost fields start two past the last field read.
            count++;
            JButton jb;
            (jb = new JButton(ClientFrame.localize("enchantingframe_levelPanelLevelBtn_text"))).addMouseMotionListener(new EnchantSlotMotionTracker(this));
            jb.setFont(ClientFrame.gameFont.deriveFont(0, 10F));
            // The name carries the slot value. For example, slot value 12345 gives "Enchant12345".
            // The click listener is handed the button itself.
            jb.setName("Enchant" + ItemTooltip.slotValues53[i]);
            jb.addMouseListener(new EnchantLevelClickListener(this, jb));
            GridBagConstraints gbc3;
            (gbc3 = new GridBagConstraints()).insets = new Insets(0, 0, 5, 2);
            gbc3.gridx = 3;
            gbc3.gridy = j;
            // The button takes column 3 of row j, ending the item's first row.
            ItemTooltip.iconPanel.add(jb, gbc3);
            count++;
            // Twelve cost fields, read in order. Afterwards count points at the next item's slot
            // value.
            String as[] = new String[12];
            for(int i2 = 0; i2 < 12; i2++)
            {
                as[i2] = this.rowData[count]; count++;
            }
            // The icon row is done, so the table starts on the next grid row.
            j++;
            Object[][] ao = new Object[3][4];
            // The cost fields are taken in groups of four, one group per table row. i2 << 2 is i2
            // * 4, so row 1 uses as[4] to as[7]. Column 0 is an item image path, column 1 is text,
            // and columns 2 and 3 are parsed as long and int and formatted with countFormat.
            for(int i2 = 0; i2 < 3; i2++)
            {
                ao[i2][0] = "res/images/item/item_" + as[i2 << 2];
                ao[i2][1] = as[(i2 << 2) + 1];
                ao[i2][2] = ClientFrame.countFormat.format(Long.parseLong(as[(i2 << 2) + 2]));
                ao[i2][3] = ClientFrame.countFormat.format(Integer.parseInt(as[(i2 << 2) + 3]));
            }
            JTable jt;
            (jt = new JTable(new ItemTableModel(ao, ItemTooltip.panelLabelKeys))).addMouseMotionListener(new EnchantLabelMotionTracker(this));
            jt.setFont(ClientFrame.gameFont.deriveFont(0, 12F));
            jt.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11F));
            jt.setRowSelectionAllowed(false);
            jt.setRowHeight(35);
            jt.setBackground(ClientFrame.backgroundColor);
            jt.setForeground(ClientFrame.colorNone);
            jt.getTableHeader().setBackground(ClientFrame.blackColor);
            jt.getTableHeader().setForeground(ClientFrame.colorNone);
            // Column 0 gets IconCellRenderer3 and column 2 gets NumberCellRenderer. The preferred
            // widths are 34, 110, 75 and 65 px.
            jt.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
            jt.getColumnModel().getColumn(0).setPreferredWidth(34);
            jt.getColumnModel().getColumn(1).setPreferredWidth(110);
            jt.getColumnModel().getColumn(2).setCellRenderer(new NumberCellRenderer());
            jt.getColumnModel().getColumn(2).setPreferredWidth(75);
            jt.getColumnModel().getColumn(3).setPreferredWidth(65);
            GridBagConstraints gbc4;
            (gbc4 = new GridBagConstraints()).gridwidth = 2;
            gbc4.gridheight = 3;
            gbc4.insets = new Insets(5, 0, 10, 5);
            gbc4.gridx = 1;
            gbc4.gridy = j;
            JTableHeader header;
            header = jt.getTableHeader();
            JPanel tablePanel3;
            (tablePanel3 = new JPanel()).setLayout(new BorderLayout());
            tablePanel3.add(header, "North");
            tablePanel3.add(jt, "Center");
            ItemTooltip.iconPanel.add(tablePanel3, gbc4);
            // Disable the button when a row's value in column 2 is below its value in column 3
            for(int i2 = 0; i2 < jt.getRowCount(); i2++)
            {
            	// The inner loop has no braces, so only the if belongs to it, and j++ runs once
            	// per table row. Column 2 and 3 text is stripped down to digits, so "1,234"
            	// becomes 1234. If any row's column 2 number is below its column 3 number, the
            	// button is disabled; for example, 800 against 1,000 disables it. Text with no
            	// digits would throw NumberFormatException.
            	for(int i3 = 0; i3 < jt.getColumnCount(); i3++) 
                if (i3 == 2 && 
                Long.parseLong(String.valueOf(jt.getValueAt(i2, i3)).replaceAll("[^0-9]", "")) < 
                Integer.parseInt(String.valueOf(jt.getValueAt(i2, (i3 + 1))).replaceAll("[^0-9]", ""))) jb.setEnabled(false);
            	// One grid row per table row, so this moves j past the rows the table spans.
            	j++;
            }
            // A separator across all four columns closes the item's block.
            JSeparator sep;
            sep = new JSeparator();
            GridBagConstraints gbc5;
            (gbc5 = new GridBagConstraints()).fill = GridBagConstraints.HORIZONTAL;
            gbc5.gridwidth = 4;
            gbc5.insets = new Insets(0, 0, 5, 0);
            gbc5.gridx = 0;
            gbc5.gridy = j;
            ItemTooltip.iconPanel.add(sep, gbc5);
            // Each item uses five rows: the icon row, three table rows and the separator. For
            // example, the first item takes rows 2 to 6, and the second starts at 7.
            j++;
        }
        // iconPanel sits in the north of a BorderLayout panel, so it keeps its preferred height at
        // the top instead of being stretched to fill the viewport.
        JPanel jp2;
        (jp2 = new JPanel(new BorderLayout())).setBackground(ClientFrame.backgroundColor);
        jp2.add(ItemTooltip.iconPanel, BorderLayout.NORTH);
        // The scroll pane wraps the list, with a black viewport behind it.
        ScrollPane sp;
        (sp = new ScrollPane(jp2)).getViewport().setBackground(ClientFrame.blackColor);
        // Main container (EnchantingFrame)
        ItemTooltip.container.add(ItemTooltip.levelHeaderPanel, BorderLayout.NORTH);
        // The header panel goes above and the scrolling list in the center. container was emptied
        // at the start, so these two are its only children.
        ItemTooltip.container.add(sp, BorderLayout.CENTER);
        // Places the frame in the palette layer at position 0, the front of that layer, so it is
        // drawn above frames in the default layer.
        ClientFrame.layeredPane.setLayer(ClientFrame.enchantingFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
        // Start on the first tab when the frame was hidden
        if(!ClientFrame.enchantingFrame.isVisible()) ItemTooltip.tabbedPane.setSelectedIndex(0);
        // Shown after the layer change and the tab reset, so it appears already in front and on
        // the right tab.
        ClientFrame.enchantingFrame.setVisible(true);
        // Queued with invokeLater, so the task runs after this method returns and after events
        // already queued, by which time the new components are in place.
        SwingUtilities.invokeLater(new EnchantScrollResetTask(this, sp));
	}
}
