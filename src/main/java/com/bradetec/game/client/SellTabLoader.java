/*
 * Rebuilds the shop's sell tab from one server message that arrives as a flat string array. The
 * only method, run, makes a single pass over the item records and moves a shared cursor forward by
 * a record length that depends on the item type. As it goes it fills dozens of per-slot label
 * arrays held as static fields on ShopFrame, and builds a six-column row array from the same
 * fields. It then wraps those rows in a JTable with custom renderers, editors and listeners, swaps
 * the table in as tab 1 of ShopFrame.shopTabs, and shows the shop frame. Each call replaces the
 * previous sell tab's arrays outright.
 */
package com.bradetec.game.client;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumn;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.CheckBoxCellEditor2;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.QuantityCellRenderer;
import com.bradetec.game.helper.QuantityCellEditor;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.ShopFrame;

/**
 * Runnable whose run method does all the work, reading only the message array passed to the
 * constructor. The same instance is handed to the table model and the listeners as their owner.
 */
final class SellTabLoader implements Runnable {

    private final String[] itemData;

    /**
     * The handler is ignored. Only the array reference is kept, so the caller must not change it
     * before run reads it.
     */
    SellTabLoader(@SuppressWarnings("unused") final ServerMessageHandler handler, final String[] data) {
        this.itemData = data;
    }

    @Override
    public final void run() {
        // The flag is cleared for the whole rebuild and set back only at the end of run. If
        // parsing throws partway through, it stays false.
        ShopFrame.enabled = false;
        // Drops the old sell tab. The new tab is appended later by addTab, so it ends up at index
        // 1 only when exactly one tab comes before it.
        ShopFrame.shopTabs.removeTabAt(1);

        // record lengths to skip for weapon, armor and item entries
        final String[] sectionLengths = this.itemData[0].split("-");
        // The array length is the item count. Each entry is later filled with the record's slot
        // number and passed to the sell-button editor, so table row i maps to slots[i]. A count of
        // zero skips the loop and shows the "no items" tab instead.
        final int[] slots = new int[Integer.parseInt(this.itemData[1])];
        // Every per-slot array is recreated at the new count, so the labels from an earlier load
        // are no longer referenced through these fields.
        ShopFrame.valueLabelsZ = new JLabel[slots.length];
        ShopFrame.sellTypeLabels = new JLabel[slots.length];
        ShopFrame.sellIcons = new ImageIcon[slots.length];
        ShopFrame.sellNameLabels = new TextLabel[slots.length];
        ShopFrame.sellCodeLabels = new JLabel[slots.length];
        ShopFrame.sellCountLabels = new JLabel[slots.length];
        ShopFrame.sellDescriptionLabels = new TextLabel[slots.length];
        ShopFrame.sellInfoLabels = new JLabel[slots.length];
        ShopFrame.sellStat1Labels = new JLabel[slots.length];
        ShopFrame.sellStat2Labels = new JLabel[slots.length];
        ShopFrame.sellStat3Labels = new JLabel[slots.length];
        ShopFrame.sellStat4Labels = new JLabel[slots.length];
        ShopFrame.sellStat5Labels = new JLabel[slots.length];
        ShopFrame.sellBonus1Labels = new JLabel[slots.length];
        ShopFrame.sellBonus2Labels = new JLabel[slots.length];
        ShopFrame.sellBonus3Labels = new JLabel[slots.length];
        ShopFrame.sellBonus4Labels = new JLabel[slots.length];
        ShopFrame.sellBonus5Labels = new JLabel[slots.length];
        ShopFrame.sellBonus6Labels = new JLabel[slots.length];
        ShopFrame.sellMinDamageLabels = new JLabel[slots.length];
        ShopFrame.sellMaxDamageLabels = new JLabel[slots.length];
        ShopFrame.sellAttackDelayLabels = new JLabel[slots.length];
        ShopFrame.sellMinLabels = new JLabel[slots.length];
        ShopFrame.sellMaxLabels = new JLabel[slots.length];
        ShopFrame.sellCountLabels2 = new JLabel[slots.length];
        ShopFrame.sellQuantityLabels = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAz = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAA = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAB = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAC = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAD = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAE = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAF = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAG = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAH = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAI = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAJ = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAK = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAL = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAM = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAN = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAO = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAP = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAR = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAQ = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAS = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAT = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAU = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAV = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAW = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAX = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAY = new JLabel[slots.length];
        ShopFrame.sellValueLabelsAZ = new JLabel[slots.length];
        // ShopFrame's sell tooltip reads the same arrays under its own names.
        ShopFrame.sellRarityLabels = ShopFrame.sellCodeLabels;
        ShopFrame.sellCost1Labels = ShopFrame.sellMinLabels;
        ShopFrame.sellCost2Labels = ShopFrame.sellMaxLabels;
        ShopFrame.sellItemCountLabels = ShopFrame.sellCountLabels2;
        ShopFrame.sellModifier1Labels = ShopFrame.sellValueLabelsAz;
        ShopFrame.sellModifier2Labels = ShopFrame.sellValueLabelsAA;
        ShopFrame.sellModifier3Labels = ShopFrame.sellValueLabelsAB;
        ShopFrame.sellModifier4Labels = ShopFrame.sellValueLabelsAC;
        ShopFrame.sellModifier5Labels = ShopFrame.sellValueLabelsAD;
        ShopFrame.sellModifier6Labels = ShopFrame.sellValueLabelsAE;
        ShopFrame.sellModifier7Labels = ShopFrame.sellValueLabelsAF;
        ShopFrame.sellModifier8Labels = ShopFrame.sellValueLabelsAG;
        ShopFrame.sellModifier9Labels = ShopFrame.sellValueLabelsAH;
        ShopFrame.sellModifier10Labels = ShopFrame.sellValueLabelsAI;
        ShopFrame.sellModifier11Labels = ShopFrame.sellValueLabelsAJ;
        ShopFrame.sellModifier12Labels = ShopFrame.sellValueLabelsAK;
        ShopFrame.sellModifier13Labels = ShopFrame.sellValueLabelsAL;
        ShopFrame.sellModifier14Labels = ShopFrame.sellValueLabelsAM;
        ShopFrame.sellModifier15Labels = ShopFrame.sellValueLabelsAN;
        ShopFrame.sellModifier16Labels = ShopFrame.sellValueLabelsAO;
        ShopFrame.sellPriceLabels = ShopFrame.sellValueLabelsAP;
        ShopFrame.sellFlag1Labels = ShopFrame.sellValueLabelsAR;
        ShopFrame.sellFlag2Labels = ShopFrame.sellValueLabelsAQ;
        ShopFrame.sellEnhancementLabels = ShopFrame.sellValueLabelsAS;
        ShopFrame.sellPetKindLabels = ShopFrame.sellValueLabelsAT;
        ShopFrame.sellPetBonusLabels = ShopFrame.sellValueLabelsAU;
        ShopFrame.sellPetLevelLabels = ShopFrame.sellValueLabelsAV;
        ShopFrame.sellPetTierLabels = ShopFrame.sellValueLabelsAW;
        ShopFrame.sellPetCurrentLevelLabels = ShopFrame.sellValueLabelsAX;
        ShopFrame.sellPetMinLevelLabels = ShopFrame.sellValueLabelsAY;
        ShopFrame.sellPetMaxLevelLabels = ShopFrame.sellValueLabelsAZ;

        // Row columns: 0 is the icon path, 1 the display name, 2 the formatted count, 3 the
        // quantity spinner model, 4 a second copy of the count text, and 5 the button label.
        Object[][] data = new Object[slots.length][6];
        // Shared cursor into itemData. It points at the first record, and each type branch below
        // moves it past the record it just read.
        int index = 2;
        for (int i = 0; i < slots.length; i++) {
            String desc1;
            ShopFrame.sellTypeLabels[i] = new JLabel("");
            ShopFrame.sellIcons[i] = new ImageIcon();
            ShopFrame.sellIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
            ShopFrame.sellIcons[i].setDescription("res/images/tiles/0.png");
            ShopFrame.sellNameLabels[i] = new TextLabel("");
            ShopFrame.sellCodeLabels[i] = new JLabel("");
            ShopFrame.sellCountLabels[i] = new JLabel("");
            ShopFrame.sellDescriptionLabels[i] = new TextLabel("");
            ShopFrame.sellInfoLabels[i] = new JLabel("");
            ShopFrame.sellStat1Labels[i] = new JLabel("");
            ShopFrame.sellStat2Labels[i] = new JLabel("");
            ShopFrame.sellStat3Labels[i] = new JLabel("");
            ShopFrame.sellStat4Labels[i] = new JLabel("");
            ShopFrame.sellStat5Labels[i] = new JLabel("");
            ShopFrame.sellBonus1Labels[i] = new JLabel("");
            ShopFrame.sellBonus2Labels[i] = new JLabel("");
            ShopFrame.sellBonus3Labels[i] = new JLabel("");
            ShopFrame.sellBonus4Labels[i] = new JLabel("");
            ShopFrame.sellBonus5Labels[i] = new JLabel("");
            ShopFrame.sellBonus6Labels[i] = new JLabel("");
            ShopFrame.sellMinDamageLabels[i] = new JLabel("");
            ShopFrame.sellMaxDamageLabels[i] = new JLabel("");
            ShopFrame.sellAttackDelayLabels[i] = new JLabel("");
            ShopFrame.sellMinLabels[i] = new JLabel("");
            ShopFrame.sellMaxLabels[i] = new JLabel("");
            ShopFrame.sellCountLabels2[i] = new JLabel("");
            ShopFrame.sellQuantityLabels[i] = new JLabel("");
            ShopFrame.sellValueLabelsAz[i] = new JLabel("");
            ShopFrame.sellValueLabelsAA[i] = new JLabel("");
            ShopFrame.sellValueLabelsAB[i] = new JLabel("");
            ShopFrame.sellValueLabelsAC[i] = new JLabel("");
            ShopFrame.sellValueLabelsAD[i] = new JLabel("");
            ShopFrame.sellValueLabelsAE[i] = new JLabel("");
            ShopFrame.sellValueLabelsAF[i] = new JLabel("");
            ShopFrame.sellValueLabelsAG[i] = new JLabel("");
            ShopFrame.sellValueLabelsAH[i] = new JLabel("");
            ShopFrame.sellValueLabelsAI[i] = new JLabel("");
            ShopFrame.sellValueLabelsAJ[i] = new JLabel("");
            ShopFrame.sellValueLabelsAK[i] = new JLabel("");
            ShopFrame.sellValueLabelsAL[i] = new JLabel("");
            ShopFrame.sellValueLabelsAM[i] = new JLabel("");
            ShopFrame.sellValueLabelsAN[i] = new JLabel("");
            ShopFrame.sellValueLabelsAO[i] = new JLabel("");
            ShopFrame.sellValueLabelsAP[i] = new JLabel("");
            ShopFrame.sellValueLabelsAR[i] = new JLabel("");
            ShopFrame.sellValueLabelsAQ[i] = new JLabel("");
            ShopFrame.sellValueLabelsAS[i] = new JLabel("");
            ShopFrame.sellValueLabelsAT[i] = new JLabel("");
            ShopFrame.sellValueLabelsAU[i] = new JLabel("");
            ShopFrame.sellValueLabelsAV[i] = new JLabel("");
            ShopFrame.sellValueLabelsAW[i] = new JLabel("");
            ShopFrame.sellValueLabelsAX[i] = new JLabel("");
            ShopFrame.sellValueLabelsAY[i] = new JLabel("");
            ShopFrame.sellValueLabelsAZ[i] = new JLabel("");
            // Icon label shown in the grid. Its name is the row index as text, which ties the
            // component back to the position in every parallel array.
            ShopFrame.valueLabelsZ[i] = new JLabel(ShopFrame.sellIcons[i]);
            ShopFrame.valueLabelsZ[i].setOpaque(true);
            ShopFrame.valueLabelsZ[i].setName(String.valueOf(i));
            // The two post-increments read slot and rar, and then leave index on the type field.
            // All later offsets count from there: +1 name, +2 description, +3 image file name, +4
            // code, +5 count, +6 price, +7 to +11 stats, +12 first bonus.
            final int slot = Integer.parseInt(this.itemData[index++]);
            slots[i] = slot;
            final int rar = Integer.parseInt(this.itemData[index++]);
            final String type = this.itemData[index];
            ShopFrame.sellTypeLabels[i].setText(type);
            // Picks the image folder and prefix by type, for example file "12.png" with type W
            // gives res/images/weapon/weapon_12.png. Names ending in .gif go through GifLoader.
            // Everything else goes through ImageLoader and is cast to BufferedImage.
            if (type.equals("W")) {
                if (this.itemData[index + 3].endsWith(".gif")) {
                    ShopFrame.sellIcons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + this.itemData[index + 3]).getImage());
                } else {
                    ShopFrame.sellIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/weapon/weapon_" + this.itemData[index + 3]).getImage());
                }
                // The path is stored both as the icon description and as column 0, so the table
                // renderer and the icon label share the same source path.
                ShopFrame.sellIcons[i].setDescription("res/images/weapon/weapon_" + this.itemData[index + 3]);
                data[i][0] = "res/images/weapon/weapon_" + this.itemData[index + 3];
            } else if (type.equals("A")) {
                if (this.itemData[index + 3].endsWith(".gif")) {
                    ShopFrame.sellIcons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + this.itemData[index + 3]).getImage());
                } else {
                    ShopFrame.sellIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/armor/armor_" + this.itemData[index + 3]).getImage());
                }
                ShopFrame.sellIcons[i].setDescription("res/images/armor/armor_" + this.itemData[index + 3]);
                data[i][0] = "res/images/armor/armor_" + this.itemData[index + 3];
            } else if (type.equals("I")) {
                if (this.itemData[index + 3].endsWith(".gif")) {
                    ShopFrame.sellIcons[i].setImage(GifLoader.getInstance().load("res/images/item/item_" + this.itemData[index + 3]).getImage());
                } else {
                    ShopFrame.sellIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/item/item_" + this.itemData[index + 3]).getImage());
                }
                ShopFrame.sellIcons[i].setDescription("res/images/item/item_" + this.itemData[index + 3]);
                data[i][0] = "res/images/item/item_" + this.itemData[index + 3];
            }
            // Name and description sit at the same offsets for all three record types.
            ShopFrame.sellNameLabels[i].setText(this.itemData[index + 1]);
            ShopFrame.sellDescriptionLabels[i].setText(this.itemData[index + 2]);
            // For weapons and armor, field +4 must be a "code,count" pair such as "2,3", which
            // gives code "2" and count "3". A field with no comma makes index [1] throw. Items use
            // the whole field as the code, and their count is fixed at "1".
            if (type.equals("W") || type.equals("A")) {
                final String num = this.itemData[index + 4].split(",")[0];
                final String cur = this.itemData[index + 4].split(",")[1];
                ShopFrame.sellCodeLabels[i].setText(num);
                ShopFrame.sellCountLabels[i].setText(cur);
            } else {
                ShopFrame.sellCodeLabels[i].setText(this.itemData[index + 4]);
                ShopFrame.sellCountLabels[i].setText("1");
            }
            // The count at +5 must parse as an int. Its countFormat text becomes column 2 and,
            // further down, is also copied to column 4.
            data[i][2] = ClientFrame.countFormat.format(Integer.parseInt(this.itemData[index + 5]));
            // Price is parsed as a double and shown with decimalFormat. The item branch later
            // overwrites this text with the price multiplied by rar.
            final double price = Double.parseDouble(this.itemData[index + 6]);
            ShopFrame.sellQuantityLabels[i].setText(ClientFrame.decimalFormat.format(price));
            ShopFrame.sellInfoLabels[i].setText(String.valueOf(rar));
            ShopFrame.sellStat1Labels[i].setText(this.itemData[index + 7]);
            ShopFrame.sellStat2Labels[i].setText(this.itemData[index + 8]);
            ShopFrame.sellStat3Labels[i].setText(this.itemData[index + 9]);
            ShopFrame.sellStat4Labels[i].setText(this.itemData[index + 10]);
            ShopFrame.sellStat5Labels[i].setText(this.itemData[index + 11]);
            ShopFrame.sellBonus1Labels[i].setText(this.itemData[index + 12]);
            // Weapon record: fixed fields run up to +39. Then the first section length moves the
            // cursor to a three-field trailer. With a length of 40 and type at index 4, the
            // trailer sits at 44, 45 and 46, and the next record starts at 47.
            if (type.equals("W")) {
                ShopFrame.sellBonus3Labels[i].setText(this.itemData[index + 14]);
                ShopFrame.sellMinDamageLabels[i].setText(this.itemData[index + 17]);
                ShopFrame.sellMaxDamageLabels[i].setText(this.itemData[index + 18]);
                ShopFrame.sellAttackDelayLabels[i].setText(this.itemData[index + 19]);
                ShopFrame.sellBonus5Labels[i].setText(this.itemData[index + 20]);
                ShopFrame.sellMinLabels[i].setText(this.itemData[index + 21]);
                ShopFrame.sellMaxLabels[i].setText(this.itemData[index + 22]);
                ShopFrame.sellCountLabels2[i].setText(this.itemData[index + 23]);
                ShopFrame.sellValueLabelsAz[i].setText(this.itemData[index + 24]);
                ShopFrame.sellValueLabelsAA[i].setText(this.itemData[index + 25]);
                ShopFrame.sellValueLabelsAB[i].setText(this.itemData[index + 26]);
                ShopFrame.sellValueLabelsAC[i].setText(this.itemData[index + 27]);
                ShopFrame.sellValueLabelsAD[i].setText(this.itemData[index + 28]);
                ShopFrame.sellValueLabelsAE[i].setText(this.itemData[index + 29]);
                ShopFrame.sellValueLabelsAF[i].setText(this.itemData[index + 30]);
                ShopFrame.sellValueLabelsAG[i].setText(this.itemData[index + 31]);
                ShopFrame.sellValueLabelsAH[i].setText(this.itemData[index + 32]);
                ShopFrame.sellValueLabelsAI[i].setText(this.itemData[index + 33]);
                ShopFrame.sellValueLabelsAJ[i].setText(this.itemData[index + 34]);
                ShopFrame.sellValueLabelsAK[i].setText(this.itemData[index + 35]);
                ShopFrame.sellValueLabelsAL[i].setText(this.itemData[index + 36]);
                ShopFrame.sellValueLabelsAM[i].setText(this.itemData[index + 37]);
                ShopFrame.sellValueLabelsAN[i].setText(this.itemData[index + 38]);
                ShopFrame.sellValueLabelsAO[i].setText(this.itemData[index + 39]);
                // The jump is counted from the type field, not from the slot field. A section
                // length below 40 would make the trailer overlap the fixed fields already read.
                index += Integer.parseInt(sectionLengths[0]);
                // AP takes the rar value for every type. For items it also supplies the
                // parenthesised count that prefixes the display name further down.
                ShopFrame.sellValueLabelsAP[i].setText(String.valueOf(rar));
                ShopFrame.sellValueLabelsAQ[i].setText(this.itemData[index]);
                ShopFrame.sellValueLabelsAR[i].setText(this.itemData[index + 1]);
                // The two trailer flags pick the icon border. The etched border is used only when
                // both are exactly "no", and the highlight border in every other case.
                if (ShopFrame.sellValueLabelsAQ[i].getText().equals("no") && ShopFrame.sellValueLabelsAR[i].getText().equals("no")) {
                    ShopFrame.valueLabelsZ[i].setBorder(ClientFrame.etchedBorder);
                } else {
                    ShopFrame.valueLabelsZ[i].setBorder(ClientFrame.highlightBorder);
                }
                ShopFrame.sellValueLabelsAS[i].setText(this.itemData[index + 2]);
                // The icon background stays the default only when both the enhancement value and
                // the code are "0". Otherwise both texts are parsed as ints and passed to
                // comparisonColor, so a non-numeric value in either one throws here.
                if (ShopFrame.sellValueLabelsAS[i].getText().equals("0") && ShopFrame.sellCodeLabels[i].getText().equals("0")) {
                    ShopFrame.valueLabelsZ[i].setBackground(ClientFrame.backgroundColor);
                } else {
                    ShopFrame.valueLabelsZ[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ShopFrame.sellValueLabelsAS[i].getText()), Integer.parseInt(ShopFrame.sellCodeLabels[i].getText())));
                }
                // Steps past the three trailer fields (two flags and the enhancement) so index
                // lands on the next record's slot field.
                index += 3;
            } else if (type.equals("A")) {
                // Armor record: fixed fields run up to +36, and the second section length leads to
                // a ten-field trailer. That trailer holds the same two flags and enhancement as
                // weapons, followed by seven pet fields at trailer offsets +3 to +9.
                ShopFrame.sellBonus2Labels[i].setText(this.itemData[index + 13]);
                ShopFrame.sellBonus5Labels[i].setText(this.itemData[index + 17]);
                ShopFrame.sellBonus6Labels[i].setText(this.itemData[index + 18]);
                ShopFrame.sellBonus4Labels[i].setText(this.itemData[index + 19]);
                ShopFrame.sellCountLabels2[i].setText(this.itemData[index + 20]);
                ShopFrame.sellValueLabelsAz[i].setText(this.itemData[index + 21]);
                ShopFrame.sellValueLabelsAA[i].setText(this.itemData[index + 22]);
                ShopFrame.sellValueLabelsAB[i].setText(this.itemData[index + 23]);
                ShopFrame.sellValueLabelsAC[i].setText(this.itemData[index + 24]);
                ShopFrame.sellValueLabelsAD[i].setText(this.itemData[index + 25]);
                ShopFrame.sellValueLabelsAE[i].setText(this.itemData[index + 26]);
                ShopFrame.sellValueLabelsAF[i].setText(this.itemData[index + 27]);
                ShopFrame.sellValueLabelsAG[i].setText(this.itemData[index + 28]);
                ShopFrame.sellValueLabelsAH[i].setText(this.itemData[index + 29]);
                ShopFrame.sellValueLabelsAI[i].setText(this.itemData[index + 30]);
                ShopFrame.sellValueLabelsAJ[i].setText(this.itemData[index + 31]);
                ShopFrame.sellValueLabelsAK[i].setText(this.itemData[index + 32]);
                ShopFrame.sellValueLabelsAL[i].setText(this.itemData[index + 33]);
                ShopFrame.sellValueLabelsAM[i].setText(this.itemData[index + 34]);
                ShopFrame.sellValueLabelsAN[i].setText(this.itemData[index + 35]);
                ShopFrame.sellValueLabelsAO[i].setText(this.itemData[index + 36]);
                index += Integer.parseInt(sectionLengths[1]);
                ShopFrame.sellValueLabelsAP[i].setText(String.valueOf(rar));
                ShopFrame.sellValueLabelsAQ[i].setText(this.itemData[index]);
                ShopFrame.sellValueLabelsAR[i].setText(this.itemData[index + 1]);
                if (ShopFrame.sellValueLabelsAQ[i].getText().equals("no") && ShopFrame.sellValueLabelsAR[i].getText().equals("no")) {
                    ShopFrame.valueLabelsZ[i].setBorder(ClientFrame.etchedBorder);
                } else {
                    ShopFrame.valueLabelsZ[i].setBorder(ClientFrame.highlightBorder);
                }
                ShopFrame.sellValueLabelsAS[i].setText(this.itemData[index + 2]);
                ShopFrame.sellValueLabelsAT[i].setText(this.itemData[index + 3]);
                ShopFrame.sellValueLabelsAU[i].setText(this.itemData[index + 4]);
                ShopFrame.sellValueLabelsAV[i].setText(this.itemData[index + 5]);
                ShopFrame.sellValueLabelsAW[i].setText(this.itemData[index + 6]);
                ShopFrame.sellValueLabelsAX[i].setText(this.itemData[index + 7]);
                ShopFrame.sellValueLabelsAY[i].setText(this.itemData[index + 8]);
                ShopFrame.sellValueLabelsAZ[i].setText(this.itemData[index + 9]);
                // Same background rule as for weapons, but applied after the pet fields are read,
                // which does not change the outcome.
                if (ShopFrame.sellValueLabelsAS[i].getText().equals("0") && ShopFrame.sellCodeLabels[i].getText().equals("0")) {
                    ShopFrame.valueLabelsZ[i].setBackground(ClientFrame.backgroundColor);
                } else {
                    ShopFrame.valueLabelsZ[i].setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ShopFrame.sellValueLabelsAS[i].getText()), Integer.parseInt(ShopFrame.sellCodeLabels[i].getText())));
                }
                // Skips the ten trailer fields so the next record starts right after the last pet
                // field.
                index += 10;
            } else if (type.equals("I")) {
                // Item record: fixed fields run up to +31, followed by no trailer. The third
                // section length alone moves the cursor to the next record.
                ShopFrame.sellBonus2Labels[i].setText(this.itemData[index + 13]);
                ShopFrame.sellCountLabels2[i].setText(this.itemData[index + 15]);
                ShopFrame.sellValueLabelsAz[i].setText(this.itemData[index + 16]);
                ShopFrame.sellValueLabelsAA[i].setText(this.itemData[index + 17]);
                ShopFrame.sellValueLabelsAB[i].setText(this.itemData[index + 18]);
                ShopFrame.sellValueLabelsAC[i].setText(this.itemData[index + 19]);
                ShopFrame.sellValueLabelsAD[i].setText(this.itemData[index + 20]);
                ShopFrame.sellValueLabelsAE[i].setText(this.itemData[index + 21]);
                ShopFrame.sellValueLabelsAF[i].setText(this.itemData[index + 22]);
                ShopFrame.sellValueLabelsAG[i].setText(this.itemData[index + 23]);
                ShopFrame.sellValueLabelsAH[i].setText(this.itemData[index + 24]);
                ShopFrame.sellValueLabelsAI[i].setText(this.itemData[index + 25]);
                ShopFrame.sellValueLabelsAJ[i].setText(this.itemData[index + 26]);
                ShopFrame.sellValueLabelsAK[i].setText(this.itemData[index + 27]);
                ShopFrame.sellValueLabelsAL[i].setText(this.itemData[index + 28]);
                ShopFrame.sellValueLabelsAM[i].setText(this.itemData[index + 29]);
                ShopFrame.sellValueLabelsAN[i].setText(this.itemData[index + 30]);
                ShopFrame.sellValueLabelsAO[i].setText(this.itemData[index + 31]);
                index += Integer.parseInt(sectionLengths[2]);
                ShopFrame.sellValueLabelsAP[i].setText(String.valueOf(rar));
                // Items show a total value. For example, a price of 2.5 with rar 4 displays
                // decimalFormat applied to 10.0.
                ShopFrame.sellQuantityLabels[i].setText(ClientFrame.decimalFormat.format(price * rar));
                // Items always get the default background and the etched border, since their
                // records carry no flag or enhancement fields.
                ShopFrame.valueLabelsZ[i].setBackground(ClientFrame.backgroundColor);
                ShopFrame.valueLabelsZ[i].setBorder(ClientFrame.etchedBorder);
            }
            // Builds the prefix for the display name. For items this is the formatted rar in
            // parentheses, such as "(12) ". For weapons and armor it is "+N " when the enhancement
            // is not "0".
            String rarfoo = "";
            String quantityfoo = "";
            if (ShopFrame.sellTypeLabels[i].getText().equals("I")) {
                final long count = Long.parseLong(ShopFrame.sellValueLabelsAP[i].getText());
                rarfoo = "(" + ClientFrame.countFormat.format(count) + ") ";
            } else if (ShopFrame.sellTypeLabels[i].getText().equals("W") || ShopFrame.sellTypeLabels[i].getText().equals("A")) {
                if (!ShopFrame.sellValueLabelsAS[i].getText().equals("0")) {
                    rarfoo = "+" + ShopFrame.sellValueLabelsAS[i].getText() + " ";
                }
                // A weapon or armor count other than "1" is shown inside the rarity parentheses.
                // For example, count "3" adds " 3*".
                if (!ShopFrame.sellCountLabels[i].getText().equals("1")) {
                    quantityfoo = " " + ShopFrame.sellCountLabels[i].getText() + "*";
                }
            }
            // Codes 1 to 5 map to localized rarity names. Any other code, including "0", gives no
            // rarity part, which also drops the quantity suffix, since that suffix is only printed
            // inside these parentheses.
            if (ShopFrame.sellCodeLabels[i].getText().equals("1")) {
                desc1 = "(" + ClientFrame.localize("rarity_uncommon") + quantityfoo + ") ";
            } else if (ShopFrame.sellCodeLabels[i].getText().equals("2")) {
                desc1 = "(" + ClientFrame.localize("rarity_rare") + quantityfoo + ") ";
            } else if (ShopFrame.sellCodeLabels[i].getText().equals("3")) {
                desc1 = "(" + ClientFrame.localize("rarity_uber") + quantityfoo + ") ";
            } else if (ShopFrame.sellCodeLabels[i].getText().equals("4")) {
                desc1 = "(" + ClientFrame.localize("rarity_legendary") + quantityfoo + ") ";
            } else if (ShopFrame.sellCodeLabels[i].getText().equals("5")) {
                desc1 = "(" + ClientFrame.localize("rarity_event") + quantityfoo + ") ";
            } else {
                desc1 = "";
            }
            final String desc2 = ShopFrame.sellNameLabels[i].getText();
            // Example: enhancement "3", code field "2,3" and name "Sword" give "+3 (" followed by
            // the localized rarity_rare text, then " 3*) Sword".
            data[i][1] = rarfoo + desc1 + desc2;

            // The spinner runs from 1 to rar. The model is built before the weapon/armor override,
            // so every record needs rar of at least 1, or the SpinnerNumberModel constructor
            // throws IllegalArgumentException.
            SpinnerNumberModel spinnerModel = new SpinnerNumberModel(1, 1, rar, 1);
            if (type.equals("W") || type.equals("A")) {
                // Weapons and armor always sell one at a time, so their spinner is fixed at 1.
                spinnerModel = new SpinnerNumberModel(1, 1, 1, 1);
            }
            data[i][3] = spinnerModel;
            data[i][4] = data[i][2];
            // Items always get the sell label. Weapons and armor get it only when the first
            // trailer flag, read into AQ, is "no", and the looted label in every other case.
            if ((!type.equals("W") && !type.equals("A")) || ShopFrame.sellValueLabelsAQ[i].getText().equals("no")) {
                data[i][5] = ClientFrame.localize("shopframe_sell_button_sell_text");
            } else {
                data[i][5] = ClientFrame.localize("shopframe_sell_button_looted_text");
            }
        }
        // With at least one row, the rows become a sortable table. With none, a centred message
        // label is shown in its place.
        if (slots.length > 0) {
            // The model receives this loader as its owner, and setDataVector pairs the six columns
            // built above with ShopFrame.sellHeaders.
            final GridTableModel sellModel = new GridTableModel(this);
            sellModel.setDataVector(data, ShopFrame.sellHeaders);
            ShopFrame.sellTable = new JTable(sellModel);
            // Hover and motion listeners on the table, plus a forwarding motion listener on the
            // header, all receive this loader as their owner.
            ShopFrame.sellTable.addMouseListener(new TableMouseHoverAdapter(this));
            ShopFrame.sellTable.addMouseMotionListener(new TableMouseMotionListener(this));
            final EventForwardingMotionListener postponedListener = new EventForwardingMotionListener(this);
            ShopFrame.sellTable.getTableHeader().addMouseMotionListener(postponedListener);
            ShopFrame.sellTable.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
            ShopFrame.sellTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 11f));
            ShopFrame.sellTable.setRowSelectionAllowed(false);
            ShopFrame.sellTable.setForeground(ClientFrame.colorNone);
            ShopFrame.sellTable.setBackground(ClientFrame.backgroundColor);
            ShopFrame.sellTable.getTableHeader().setBackground(ClientFrame.blackColor);
            ShopFrame.sellTable.getTableHeader().setForeground(ClientFrame.colorNone);
            ShopFrame.sellTable.setRowHeight(35);
            // Auto row sorting lets the user reorder rows by clicking a header. The model rows and
            // the per-slot arrays keep their original order.
            ShopFrame.sellTable.setAutoCreateRowSorter(true);

            // Column 0 holds the icon path strings, which IconCellRenderer3 draws, and it is
            // narrowed to 34 pixels to fit the 35-pixel rows.
            final TableColumn column = ShopFrame.sellTable.getColumnModel().getColumn(0);
            column.setCellRenderer(new IconCellRenderer3());
            column.setPreferredWidth(34);
            ShopFrame.sellTable.getColumnModel().getColumn(1).setPreferredWidth(120);
            // Column 3 holds the SpinnerNumberModel objects built per row, so it needs the custom
            // quantity renderer and editor.
            ShopFrame.sellTable.getColumnModel().getColumn(3).setCellRenderer(new QuantityCellRenderer());
            ShopFrame.sellTable.getColumnModel().getColumn(3).setCellEditor(new QuantityCellEditor());
            ShopFrame.sellTable.getColumnModel().getColumn(5).setCellRenderer(new ButtonCellRenderer());
            // The sell-button editor receives the slots array, which it can use to turn a model
            // row into the server slot number read from each record.
            ShopFrame.sellTable.getColumnModel().getColumn(5).setCellEditor(new CheckBoxCellEditor2(new JCheckBox(), slots));

            // The table is kept from taking focus and is placed in the game's ScrollPane with a
            // black viewport before being added as the sell tab.
            ShopFrame.sellTable.setFocusable(false);
            final ScrollPane sellPane = new ScrollPane(ShopFrame.sellTable);
            sellPane.getViewport().setBackground(ClientFrame.blackColor);
            ShopFrame.shopTabs.addTab(ClientFrame.localize("shopframe_sell_tab_text"), null, sellPane, ClientFrame.localize("shopframe_sell_tab_hover"));
        } else {
            // Shown when the message reports zero items. It uses the same tab title and hover text
            // as the table version.
            final JLabel noItems = new JLabel(ClientFrame.localize("shopframe_sell_noitems_text"));
            noItems.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
            noItems.setHorizontalAlignment(SwingConstants.CENTER);
            noItems.setOpaque(true);
            noItems.setBackground(ClientFrame.blackColor);
            noItems.setForeground(ClientFrame.colorNone);
            ShopFrame.shopTabs.addTab(ClientFrame.localize("shopframe_sell_tab_text"), null, new ScrollPane(noItems), ClientFrame.localize("shopframe_sell_tab_hover"));
        }
        // Selects the tab just added. Only after that does the enabled flag come back on.
        ShopFrame.shopTabs.setSelectedIndex(1);
        ShopFrame.enabled = true;
        // Moves the shop frame into the palette layer at position 0 so it sits above default-layer
        // content, then shows and repaints it.
        ClientFrame.layeredPane.setLayer(ClientFrame.shopFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
        ClientFrame.shopFrame.setVisible(true);
        ClientFrame.shopFrame.repaint();
    }
}
