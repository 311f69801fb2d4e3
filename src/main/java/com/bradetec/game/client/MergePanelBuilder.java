/*
 * Rebuilds the merge tab of the enchanting frame from a flat array of server message fields.
 * args[0] holds a dash-separated pair of field skips, one for weapon and one for armor records,
 * args[1] holds the number of entries, and the entries follow from index 2. run walks the array
 * with a single forward cursor; each entry yields three item records (two inputs that carry ids
 * and a result that does not), a merge button and a three-row cost table, laid out as one band of
 * grid rows. Parsed values go into parallel per-entry label arrays on ItemTooltip, which are
 * reallocated on every run, while the slot, button and table listeners receive this builder and
 * the entry index. The finished grid is wrapped in a scroll pane, the enchanting frame is shown,
 * and ShowMergePanelTask is queued with that scroll pane.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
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
 * A Runnable, so the whole rebuild happens in one call to run. Every listener it creates is
 * constructed with this instance, and the final deferred task receives it as well.
 */
final class MergePanelBuilder implements Runnable {
	
	/**
	 * The raw message fields, read only by run. Index 0 is the skip pair, index 1 is the entry
	 * count, and every later index belongs to an entry.
	 */
	private final String[] args;
	
	/**
	 * Keeps a reference to the caller's array rather than a copy, so changes made to it before run
	 * executes are seen by run. Nothing is parsed here.
	 */
	MergePanelBuilder(final ServerMessageHandler sh, final String[] args) {
		this.args = args;
	}
	
	@Override
	public final void run() {
		
		// number of fields to skip for weapon ("W") and armor ("A") entries
		final String[] countArray = args[0].split("-");
		
		// The number of entries, which sizes every per-entry array below. A value of 0 gives an
		// empty grid under the header. A negative value makes the first array allocation throw,
		// after the old content has already been removed.
		final int total = Integer.parseInt(args[1]);
		// The read cursor into args. It starts just past the skip pair and the count, and it only
		// ever moves forward, so each record must advance it by exactly the number of fields it
		// occupies.
		int count = 2;
		// The current GridBag row. Each entry uses five rows: one for its slots and button, three
		// for the cost table and one for the separator. Grid rows 0 and 1 are never filled by this
		// loop.
		int displacement = 2;
		
		// Both containers are emptied before any component is added, so a repeated run replaces
		// the previous grid instead of appending to it. The header panel is re-added to the tab
		// near the end.
		ItemTooltip.mergeContentPanel.removeAll();
		ItemTooltip.mergeTab.removeAll();
		
		// Allocates the per-entry arrays for the first input record, each of length total.
		// Assigning new arrays drops every label from the previous run, and every later read of
		// these arrays relies on all of them having the same length.
		ItemTooltip.slotValues106 = new long[total];
			ItemTooltip.slotLabels107 = new JLabel[total];
			ItemTooltip.itemTypes = new JLabel[total];
			ItemTooltip.itemIcons = new ImageIcon[total];
			ItemTooltip.itemNames = new TextLabel[total];
			ItemTooltip.rarityLevels = new JLabel[total];
			ItemTooltip.itemQuantities = new JLabel[total];
			ItemTooltip.itemDescriptions = new TextLabel[total];
			ItemTooltip.pointsA = new JLabel[total];
			ItemTooltip.pointsB = new JLabel[total];
			ItemTooltip.pointsC = new JLabel[total];
			ItemTooltip.pointsD = new JLabel[total];
			ItemTooltip.pointsE = new JLabel[total];
			ItemTooltip.slotLabels119 = new JLabel[total];
			ItemTooltip.slotLabels120 = new JLabel[total];
			ItemTooltip.slotLabels121 = new JLabel[total];
			ItemTooltip.extraInfo2 = new JLabel[total];
			ItemTooltip.slotLabels123 = new JLabel[total];
			ItemTooltip.slotLabels124 = new JLabel[total];
			ItemTooltip.slotLabels125 = new JLabel[total];
			ItemTooltip.slotLabels126 = new JLabel[total];
			ItemTooltip.slotLabels127 = new JLabel[total];
			ItemTooltip.slotLabels128 = new JLabel[total];
			ItemTooltip.slotLabels129 = new JLabel[total];
			ItemTooltip.extraValueA = new JLabel[total];
			ItemTooltip.itemLevels = new JLabel[total];
			ItemTooltip.extraTextA = new JLabel[total];
			ItemTooltip.extraTextB = new JLabel[total];
			ItemTooltip.extraTextC = new JLabel[total];
			ItemTooltip.extraTextD = new JLabel[total];
			ItemTooltip.extraTextE = new JLabel[total];
			ItemTooltip.extraTextF = new JLabel[total];
			ItemTooltip.extraTextG = new JLabel[total];
			ItemTooltip.extraTextH = new JLabel[total];
			ItemTooltip.extraTextI = new JLabel[total];
			ItemTooltip.extraTextJ = new JLabel[total];
			ItemTooltip.bonusPctA = new JLabel[total];
			ItemTooltip.bonusPctB = new JLabel[total];
			ItemTooltip.extraTextK = new JLabel[total];
			ItemTooltip.extraTextL = new JLabel[total];
			ItemTooltip.extraTextM = new JLabel[total];
			ItemTooltip.extraTextN = new JLabel[total];
			ItemTooltip.slotLabels148 = new JLabel[total];
			ItemTooltip.slotLabels149 = new JLabel[total];
			ItemTooltip.slotLabels150 = new JLabel[total];
			ItemTooltip.bonusLevels2 = new JLabel[total];
			ItemTooltip.petNames2 = new JLabel[total];
			ItemTooltip.petBonusKeys2 = new JLabel[total];
			ItemTooltip.petValueA = new JLabel[total];
			ItemTooltip.petValueB = new JLabel[total];
			ItemTooltip.petMaxA = new JLabel[total];
			ItemTooltip.petMinA = new JLabel[total];
			ItemTooltip.petMaxB = new JLabel[total];
			
			{
				// The arrays for the second input record, with one slot per entry like the first
				// group. Their names do not line up with the first group's names field for field:
				// for example, the level of this record is stored in durabilityLabels and its
				// description in itemTypes2.
				ItemTooltip.rarityColorKeys = new long[total];
				ItemTooltip.extraLabelsCk = new JLabel[total];
				ItemTooltip.categoryCodes = new JLabel[total];
				ItemTooltip.iconsCm = new ImageIcon[total];
				ItemTooltip.gemSlotsCn = new TextLabel[total];
				ItemTooltip.rarityCodes = new JLabel[total];
				ItemTooltip.quantityFactors = new JLabel[total];
				ItemTooltip.itemTypes2 = new TextLabel[total];
				ItemTooltip.slotLabels167 = new JLabel[total];
				ItemTooltip.slotLabels168 = new JLabel[total];
				ItemTooltip.slotLabels169 = new JLabel[total];
				ItemTooltip.slotLabels170 = new JLabel[total];
				ItemTooltip.slotLabels171 = new JLabel[total];
				ItemTooltip.levelValues = new JLabel[total];
				ItemTooltip.minLevelValues = new JLabel[total];
				ItemTooltip.maxLevelValues = new JLabel[total];
				ItemTooltip.bonusValues1 = new JLabel[total];
				ItemTooltip.bonusValues2 = new JLabel[total];
				ItemTooltip.bonusValues3 = new JLabel[total];
				ItemTooltip.minDamage = new JLabel[total];
				ItemTooltip.maxDamage = new JLabel[total];
				ItemTooltip.slotLabels180 = new JLabel[total];
				ItemTooltip.critValues1 = new JLabel[total];
				ItemTooltip.critValues2 = new JLabel[total];
				ItemTooltip.extraValues = new JLabel[total];
				ItemTooltip.durabilityLabels = new JLabel[total];
				ItemTooltip.effectValue1 = new JLabel[total];
				ItemTooltip.effectValue2 = new JLabel[total];
				ItemTooltip.effectValue3 = new JLabel[total];
				ItemTooltip.effectValue4 = new JLabel[total];
				ItemTooltip.effectValue5 = new JLabel[total];
				ItemTooltip.effectValue6 = new JLabel[total];
				ItemTooltip.effectValue7 = new JLabel[total];
				ItemTooltip.effectValue8 = new JLabel[total];
				ItemTooltip.effectValue9 = new JLabel[total];
				ItemTooltip.effectValue10 = new JLabel[total];
				ItemTooltip.effectValue11 = new JLabel[total];
				ItemTooltip.effectValue12 = new JLabel[total];
				ItemTooltip.effectValue13 = new JLabel[total];
				ItemTooltip.effectValue14 = new JLabel[total];
				ItemTooltip.effectValue15 = new JLabel[total];
				ItemTooltip.effectValue16 = new JLabel[total];
				ItemTooltip.slotLabels201 = new JLabel[total];
				ItemTooltip.borderEmpty = new JLabel[total];
				ItemTooltip.borderFilled = new JLabel[total];
				ItemTooltip.bonusLevels3 = new JLabel[total];
				ItemTooltip.petLevels = new JLabel[total];
				ItemTooltip.petBonusKeys3 = new JLabel[total];
				ItemTooltip.petStat1 = new JLabel[total];
				ItemTooltip.petStat2 = new JLabel[total];
				ItemTooltip.petMinValues = new JLabel[total];
				ItemTooltip.petCurrentValues = new JLabel[total];
				ItemTooltip.petMaxValues = new JLabel[total];
			}
			
			{
				// The arrays for the result record. Unlike the other two groups, this group has no
				// long id array, because the result record carries no id.
				ItemTooltip.slotLabels212 = new JLabel[total];
				ItemTooltip.kinds = new JLabel[total];
				ItemTooltip.icons2 = new ImageIcon[total];
				ItemTooltip.names = new TextLabel[total];
				ItemTooltip.rarities = new JLabel[total];
				ItemTooltip.counts = new JLabel[total];
				ItemTooltip.slotSprites218 = new TextLabel[total];
				ItemTooltip.firstStats = new JLabel[total];
				ItemTooltip.secondStats = new JLabel[total];
				ItemTooltip.slotLabels221 = new JLabel[total];
				ItemTooltip.fourthStats = new JLabel[total];
				ItemTooltip.fifthStats = new JLabel[total];
				ItemTooltip.levelRanges = new JLabel[total];
				ItemTooltip.minValues = new JLabel[total];
				ItemTooltip.maxValues = new JLabel[total];
				ItemTooltip.slotLabels227 = new JLabel[total];
				ItemTooltip.durations = new JLabel[total];
				ItemTooltip.petBonusTwo = new JLabel[total];
				ItemTooltip.minDamages2 = new JLabel[total];
				ItemTooltip.maxDamages2 = new JLabel[total];
				ItemTooltip.delays = new JLabel[total];
				ItemTooltip.minHits = new JLabel[total];
				ItemTooltip.maxHits = new JLabel[total];
				ItemTooltip.cooldowns = new JLabel[total];
				ItemTooltip.descriptions = new JLabel[total];
				ItemTooltip.effectsOne = new JLabel[total];
				ItemTooltip.effectsTwo = new JLabel[total];
				ItemTooltip.effectsThree = new JLabel[total];
				ItemTooltip.effectsFour = new JLabel[total];
				ItemTooltip.effectsFive = new JLabel[total];
				ItemTooltip.effectsSix = new JLabel[total];
				ItemTooltip.effectsSeven = new JLabel[total];
				ItemTooltip.effectsEight = new JLabel[total];
				ItemTooltip.effectsNine = new JLabel[total];
				ItemTooltip.effectsTen = new JLabel[total];
				ItemTooltip.effectsEleven = new JLabel[total];
				ItemTooltip.effectsTwelve = new JLabel[total];
				ItemTooltip.effectsThirteen = new JLabel[total];
				ItemTooltip.effectsFourteen = new JLabel[total];
				ItemTooltip.effectsFifteen = new JLabel[total];
				ItemTooltip.effectsSixteen = new JLabel[total];
				ItemTooltip.slotLabels253 = new JLabel[total];
				ItemTooltip.hasCurse = new JLabel[total];
				ItemTooltip.hasBlessing = new JLabel[total];
				ItemTooltip.enchantLevels = new JLabel[total];
				ItemTooltip.petNames3 = new JLabel[total];
				ItemTooltip.petTypes = new JLabel[total];
				ItemTooltip.petLevels2 = new JLabel[total];
				ItemTooltip.petNotes = new JLabel[total];
				ItemTooltip.petMinExp = new JLabel[total];
				ItemTooltip.petCurrentExp = new JLabel[total];
				ItemTooltip.petMaxExp = new JLabel[total];
			}
			
			// One pass per entry. The pass consumes the three records, one unread field and the
			// twelve table values from args, and it adds five grid rows.
			for (int i = 0; i < total; i++) {
				// A per-entry copy of i. It is passed to every slot listener and written as the
				// name of the stored icon labels.
				final int index = i;
				
				// The id stays -1 only if the parse further down throws before overwriting it.
				ItemTooltip.slotValues106[i] = -1L;
					ItemTooltip.itemTypes[i] = new JLabel("");
					ItemTooltip.itemIcons[i] = new ImageIcon();
					// Every record starts with the default tile image and path. Records whose type
					// is neither "W" nor "A" keep this image, because only those two types load
					// their own.
					ItemTooltip.itemIcons[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
					ItemTooltip.itemIcons[i].setDescription("res/images/tiles/0.png");
					ItemTooltip.itemNames[i] = new TextLabel("");
					ItemTooltip.rarityLevels[i] = new JLabel("");
					ItemTooltip.itemQuantities[i] = new JLabel("");
					ItemTooltip.itemDescriptions[i] = new TextLabel("");
					ItemTooltip.pointsA[i] = new JLabel("");
					ItemTooltip.pointsB[i] = new JLabel("");
					ItemTooltip.pointsC[i] = new JLabel("");
					ItemTooltip.pointsD[i] = new JLabel("");
					ItemTooltip.pointsE[i] = new JLabel("");
					ItemTooltip.slotLabels119[i] = new JLabel("");
					ItemTooltip.slotLabels120[i] = new JLabel("");
					ItemTooltip.slotLabels121[i] = new JLabel("");
					ItemTooltip.extraInfo2[i] = new JLabel("");
					ItemTooltip.slotLabels123[i] = new JLabel("");
					ItemTooltip.slotLabels124[i] = new JLabel("");
					ItemTooltip.slotLabels125[i] = new JLabel("");
					ItemTooltip.slotLabels126[i] = new JLabel("");
					ItemTooltip.slotLabels127[i] = new JLabel("");
					ItemTooltip.slotLabels128[i] = new JLabel("");
					ItemTooltip.slotLabels129[i] = new JLabel("");
					ItemTooltip.extraValueA[i] = new JLabel("");
					ItemTooltip.itemLevels[i] = new JLabel("");
					ItemTooltip.extraTextA[i] = new JLabel("");
					ItemTooltip.extraTextB[i] = new JLabel("");
					ItemTooltip.extraTextC[i] = new JLabel("");
					ItemTooltip.extraTextD[i] = new JLabel("");
					ItemTooltip.extraTextE[i] = new JLabel("");
					ItemTooltip.extraTextF[i] = new JLabel("");
					ItemTooltip.extraTextG[i] = new JLabel("");
					ItemTooltip.extraTextH[i] = new JLabel("");
					ItemTooltip.extraTextI[i] = new JLabel("");
					ItemTooltip.extraTextJ[i] = new JLabel("");
					ItemTooltip.bonusPctA[i] = new JLabel("");
					ItemTooltip.bonusPctB[i] = new JLabel("");
					ItemTooltip.extraTextK[i] = new JLabel("");
					ItemTooltip.extraTextL[i] = new JLabel("");
					ItemTooltip.extraTextM[i] = new JLabel("");
					ItemTooltip.extraTextN[i] = new JLabel("");
					// This label holds the same ImageIcon object as itemIcons[i]. Although the
					// label is built before the real image is chosen, it ends up showing that
					// image, because setImage changes the shared icon.
					ItemTooltip.slotLabels107[i] = new JLabel(ItemTooltip.itemIcons[i]);
					
					ItemTooltip.slotLabels107[i].setName(String.valueOf(index));
					
					ItemTooltip.slotLabels148[i] = new JLabel("");
					ItemTooltip.slotLabels149[i] = new JLabel("");
					ItemTooltip.slotLabels150[i] = new JLabel("");
					ItemTooltip.bonusLevels2[i] = new JLabel("");
					ItemTooltip.petNames2[i] = new JLabel("");
					ItemTooltip.petBonusKeys2[i] = new JLabel("");
					ItemTooltip.petValueA[i] = new JLabel("");
					ItemTooltip.petValueB[i] = new JLabel("");
					ItemTooltip.petMaxA[i] = new JLabel("");
					ItemTooltip.petMinA[i] = new JLabel("");
					ItemTooltip.petMaxB[i] = new JLabel("");
					
					// The first record begins with its numeric id. A non-numeric id throws
					// NumberFormatException and stops the whole build. After the increment, count
					// points at the record's type field, and every offset below is relative to
					// that field.
					ItemTooltip.slotValues106[i] = Long.parseLong(args[count]);
					count++;
					// The name sits one field after the type, so it is read before the type
					// itself.
					ItemTooltip.itemNames[i].setText(args[count + 1]);
					
					final String type = args[count];
					ItemTooltip.itemTypes[i].setText(type);
					
					// For weapon and armor records, field +3 is an image file name, and it is
					// prefixed with a type-specific folder and file prefix. GIFs go through
					// GifLoader; any other file goes through ImageLoader and is cast to
					// BufferedImage. The description is set to the full path that was loaded.
					if (type.equals("W")) {
						
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.itemIcons[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.itemIcons[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.itemIcons[i].setDescription("res/images/weapon/weapon_" + args[count + 3]);
					} else if (type.equals("A")) {
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.itemIcons[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.itemIcons[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.itemIcons[i].setDescription("res/images/armor/armor_" + args[count + 3]);
					}
					
					// This is the label actually added to the grid, separate from the stored
					// slotLabels107 label. It wraps the record's image in a new ImageIcon, taken
					// after the type-specific image was set above.
					final JLabel slotLabel0 = new JLabel("");
					slotLabel0.setName("");
					slotLabel0.setIcon(new ImageIcon(ItemTooltip.itemIcons[i].getImage()));
					// This border and background are the defaults. Weapon and armor records
					// replace both below from their flag and level fields, while other types keep
					// these.
					slotLabel0.setBorder(ItemTooltip.etchedBorder);
					slotLabel0.setOpaque(true);
					slotLabel0.setBackground(ClientFrame.backgroundColor);
					// The click and motion listeners for the first column get this builder and the
					// entry index.
					slotLabel0.addMouseListener(new SlotClickListener(this, index));
					slotLabel0.addMouseMotionListener(new SlotHoverListener(this, index));
					
					// The first column of the entry's slot row. It is the only column with a
					// nonzero left and top inset.
					final GridBagConstraints g0 = new GridBagConstraints();
					g0.insets = new Insets(1, 2, 5, 5);
					g0.gridx = 0;
					g0.gridy = displacement;
					
					ItemTooltip.mergeContentPanel.add(slotLabel0, g0);
					
					// The record's description text is field +2.
					ItemTooltip.itemDescriptions[i].setText(args[count + 2]);
					
					// For other types, field +4 is the rarity alone and the quantity is fixed at
					// "1". Weapons and armor pack "rarity,quantity" into field +4, so "3,5" gives
					// rarity "3" and quantity "5". That value must contain a comma, or indexing
					// [1] throws.
					if (!type.equals("W") && !type.equals("A")) {
						ItemTooltip.rarityLevels[i].setText(args[count + 4]);
						ItemTooltip.itemQuantities[i].setText("1");
					} else {
						final String v = args[count + 4];
						final String n = v.split(",")[0];
						final String q = v.split(",")[1];
						
						ItemTooltip.rarityLevels[i].setText(n);
						ItemTooltip.itemQuantities[i].setText(q);
					}
					
					// Field +6 is parsed as a double and re-rendered through the shared decimal
					// format, so the label shows the client's formatting rather than the raw text.
					// Non-numeric text throws NumberFormatException.
					final double level = Double.parseDouble(args[count + 6]);
					
					ItemTooltip.itemLevels[i].setText(ClientFrame.decimalFormat.format(level));
					
					// Fields +7 through +12 are read the same way for every record type.
					ItemTooltip.pointsA[i].setText(args[count + 7]);
					ItemTooltip.pointsB[i].setText(args[count + 8]);
					ItemTooltip.pointsC[i].setText(args[count + 9]);
					ItemTooltip.pointsD[i].setText(args[count + 10]);
					ItemTooltip.pointsE[i].setText(args[count + 11]);
					ItemTooltip.slotLabels119[i].setText(args[count + 12]);
					
					// The weapon layout reads +14 and +17 through +39. The armor layout reads +13
					// and +17 through +36. Several labels take different offsets per type; for
					// example, slotLabels123 comes from +20 for weapons and +17 for armor.
					if (type.equals("W")) {
						ItemTooltip.slotLabels121[i].setText(args[count + 14]);
						ItemTooltip.slotLabels125[i].setText(args[count + 17]);
						ItemTooltip.slotLabels126[i].setText(args[count + 18]);
						ItemTooltip.slotLabels127[i].setText(args[count + 19]);
						ItemTooltip.slotLabels123[i].setText(args[count + 20]);
						ItemTooltip.slotLabels128[i].setText(args[count + 21]);
						ItemTooltip.slotLabels129[i].setText(args[count + 22]);
						ItemTooltip.extraValueA[i].setText(args[count + 23]);
						ItemTooltip.extraTextA[i].setText(args[count + 24]);
						ItemTooltip.extraTextB[i].setText(args[count + 25]);
						ItemTooltip.extraTextC[i].setText(args[count + 26]);
						ItemTooltip.extraTextD[i].setText(args[count + 27]);
						ItemTooltip.extraTextE[i].setText(args[count + 28]);
						ItemTooltip.extraTextF[i].setText(args[count + 29]);
						ItemTooltip.extraTextG[i].setText(args[count + 30]);
						ItemTooltip.extraTextH[i].setText(args[count + 31]);
						ItemTooltip.extraTextI[i].setText(args[count + 32]);
						ItemTooltip.extraTextJ[i].setText(args[count + 33]);
						ItemTooltip.bonusPctA[i].setText(args[count + 34]);
						ItemTooltip.bonusPctB[i].setText(args[count + 35]);
						ItemTooltip.extraTextK[i].setText(args[count + 36]);
						ItemTooltip.extraTextL[i].setText(args[count + 37]);
						ItemTooltip.extraTextM[i].setText(args[count + 38]);
						ItemTooltip.extraTextN[i].setText(args[count + 39]);
						// Jumps the cursor by the weapon skip, measured from the type field, to
						// four trailing fields. With a skip of 40, which lands just past the last
						// field read at +39, those trailing fields sit at type+40 through type+43.
						count += Integer.parseInt(countArray[0]);
						ItemTooltip.slotLabels148[i].setText(args[count + 0]);
						ItemTooltip.slotLabels149[i].setText(args[count + 1]);
						ItemTooltip.slotLabels150[i].setText(args[count + 2]);
						ItemTooltip.bonusLevels2[i].setText(args[count + 3]);
						
						// The slot gets the highlight border unless both flag fields are exactly
						// "no". Any other text, including an empty string, counts as set.
						if (ItemTooltip.slotLabels149[i].getText().equals("no") && ItemTooltip.slotLabels150[i].getText().equals("no")) {
							slotLabel0.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel0.setBorder(ClientFrame.highlightBorder);
						}
						
						// The default background is used only when both the bonus level and the
						// rarity are exactly "0". Otherwise both are parsed as ints and passed to
						// comparisonColor, so bonus "0" with rarity "2" gives comparisonColor(0,
						// 2). Non-integer text here throws NumberFormatException.
						if (ItemTooltip.bonusLevels2[i].getText().equals("0") && ItemTooltip.rarityLevels[i].getText().equals("0")) {
							slotLabel0.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel0.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels2[i].getText()), Integer.parseInt(ItemTooltip.rarityLevels[i].getText())));
						}
						
						// This moves the cursor onto the last trailing field, and the shared
						// increment after the branch steps past it. A weapon record therefore ends
						// at type + skip + 4.
						count += 3;
					} else if (type.equals("A")) {
						ItemTooltip.slotLabels120[i].setText(args[count + 13]);
						ItemTooltip.slotLabels123[i].setText(args[count + 17]);
						ItemTooltip.slotLabels124[i].setText(args[count + 18]);
						ItemTooltip.extraInfo2[i].setText(args[count + 19]);
						ItemTooltip.extraValueA[i].setText(args[count + 20]);
						ItemTooltip.extraTextA[i].setText(args[count + 21]);
						ItemTooltip.extraTextB[i].setText(args[count + 22]);
						ItemTooltip.extraTextC[i].setText(args[count + 23]);
						ItemTooltip.extraTextD[i].setText(args[count + 24]);
						ItemTooltip.extraTextE[i].setText(args[count + 25]);
						ItemTooltip.extraTextF[i].setText(args[count + 26]);
						ItemTooltip.extraTextG[i].setText(args[count + 27]);
						ItemTooltip.extraTextH[i].setText(args[count + 28]);
						ItemTooltip.extraTextI[i].setText(args[count + 29]);
						ItemTooltip.extraTextJ[i].setText(args[count + 30]);
						ItemTooltip.bonusPctA[i].setText(args[count + 31]);
						ItemTooltip.bonusPctB[i].setText(args[count + 32]);
						ItemTooltip.extraTextK[i].setText(args[count + 33]);
						ItemTooltip.extraTextL[i].setText(args[count + 34]);
						ItemTooltip.extraTextM[i].setText(args[count + 35]);
						ItemTooltip.extraTextN[i].setText(args[count + 36]);
						// The second number in args[0] sets where armor's trailing fields begin,
						// relative to the type field.
						count += Integer.parseInt(countArray[1]);
						ItemTooltip.slotLabels148[i].setText(args[count + 0]);
						ItemTooltip.slotLabels149[i].setText(args[count + 1]);
						ItemTooltip.slotLabels150[i].setText(args[count + 2]);
						ItemTooltip.bonusLevels2[i].setText(args[count + 3]);
						ItemTooltip.petNames2[i].setText(args[count + 4]);
						ItemTooltip.petBonusKeys2[i].setText(args[count + 5]);
						ItemTooltip.petValueA[i].setText(args[count + 6]);
						ItemTooltip.petValueB[i].setText(args[count + 7]);
						ItemTooltip.petMaxA[i].setText(args[count + 8]);
						ItemTooltip.petMinA[i].setText(args[count + 9]);
						ItemTooltip.petMaxB[i].setText(args[count + 10]);
						
						if (ItemTooltip.slotLabels149[i].getText().equals("no") && ItemTooltip.slotLabels150[i].getText().equals("no")) {
							slotLabel0.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel0.setBorder(ClientFrame.highlightBorder);
						}
						
						if (ItemTooltip.bonusLevels2[i].getText().equals("0") && ItemTooltip.rarityLevels[i].getText().equals("0")) {
							slotLabel0.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel0.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels2[i].getText()), Integer.parseInt(ItemTooltip.rarityLevels[i].getText())));
						}
						
						// Together with the increment after the branch, this moves past all eleven
						// trailing fields, so an armor record ends at type + skip + 11.
						count += 10;
					}
					
					// This leaves the cursor on the second record's id. For a type other than "W"
					// or "A", nothing above advanced count, so the cursor ends just one field past
					// the type.
					count++;
					
					// The second input record is parsed with the same layout as the first and
					// begins with its own id. It stays -1 only if the parse below throws.
					ItemTooltip.rarityColorKeys[i] = -1L;
					ItemTooltip.categoryCodes[i] = new JLabel("");
					ItemTooltip.iconsCm[i] = new ImageIcon();
					ItemTooltip.iconsCm[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
					ItemTooltip.iconsCm[i].setDescription("res/images/tiles/0.png");
					ItemTooltip.gemSlotsCn[i] = new TextLabel("");
					ItemTooltip.rarityCodes[i] = new JLabel("");
					ItemTooltip.quantityFactors[i] = new JLabel("");
					ItemTooltip.itemTypes2[i] = new TextLabel("");
					ItemTooltip.slotLabels167[i] = new JLabel("");
					ItemTooltip.slotLabels168[i] = new JLabel("");
					ItemTooltip.slotLabels169[i] = new JLabel("");
					ItemTooltip.slotLabels170[i] = new JLabel("");
					ItemTooltip.slotLabels171[i] = new JLabel("");
					ItemTooltip.levelValues[i] = new JLabel("");
					ItemTooltip.minLevelValues[i] = new JLabel("");
					ItemTooltip.maxLevelValues[i] = new JLabel("");
					ItemTooltip.bonusValues1[i] = new JLabel("");
					ItemTooltip.bonusValues2[i] = new JLabel("");
					ItemTooltip.bonusValues3[i] = new JLabel("");
					ItemTooltip.minDamage[i] = new JLabel("");
					ItemTooltip.maxDamage[i] = new JLabel("");
					ItemTooltip.slotLabels180[i] = new JLabel("");
					ItemTooltip.critValues1[i] = new JLabel("");
					ItemTooltip.critValues2[i] = new JLabel("");
					ItemTooltip.extraValues[i] = new JLabel("");
					ItemTooltip.durabilityLabels[i] = new JLabel("");
					ItemTooltip.effectValue1[i] = new JLabel("");
					ItemTooltip.effectValue2[i] = new JLabel("");
					ItemTooltip.effectValue3[i] = new JLabel("");
					ItemTooltip.effectValue4[i] = new JLabel("");
					ItemTooltip.effectValue5[i] = new JLabel("");
					ItemTooltip.effectValue6[i] = new JLabel("");
					ItemTooltip.effectValue7[i] = new JLabel("");
					ItemTooltip.effectValue8[i] = new JLabel("");
					ItemTooltip.effectValue9[i] = new JLabel("");
					ItemTooltip.effectValue10[i] = new JLabel("");
					ItemTooltip.effectValue11[i] = new JLabel("");
					ItemTooltip.effectValue12[i] = new JLabel("");
					ItemTooltip.effectValue13[i] = new JLabel("");
					ItemTooltip.effectValue14[i] = new JLabel("");
					ItemTooltip.effectValue15[i] = new JLabel("");
					ItemTooltip.effectValue16[i] = new JLabel("");
					ItemTooltip.extraLabelsCk[i] = new JLabel(ItemTooltip.iconsCm[i]);
					
					ItemTooltip.extraLabelsCk[i].setName(String.valueOf(index));
					
					ItemTooltip.slotLabels201[i] = new JLabel("");
					ItemTooltip.borderEmpty[i] = new JLabel("");
					ItemTooltip.borderFilled[i] = new JLabel("");
					ItemTooltip.bonusLevels3[i] = new JLabel("");
					ItemTooltip.petLevels[i] = new JLabel("");
					ItemTooltip.petBonusKeys3[i] = new JLabel("");
					ItemTooltip.petStat1[i] = new JLabel("");
					ItemTooltip.petStat2[i] = new JLabel("");
					ItemTooltip.petMinValues[i] = new JLabel("");
					ItemTooltip.petCurrentValues[i] = new JLabel("");
					ItemTooltip.petMaxValues[i] = new JLabel("");
					
					// This id is combined with the first record's id in the merge button's name.
					ItemTooltip.rarityColorKeys[i] = Long.parseLong(args[count]);
					count++;
					ItemTooltip.gemSlotsCn[i].setText(args[count + 1]);
					
					// The type of the second record decides the icon folder, the rarity split and
					// the branch layout, exactly as the first record's type does.
					final String type2 = args[count];
					ItemTooltip.categoryCodes[i].setText(type2);
					
					if (type2.equals("W")) {
						
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.iconsCm[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.iconsCm[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.iconsCm[i].setDescription("res/images/weapon/weapon_" + args[count + 3]);
					} else if (type2.equals("A")) {
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.iconsCm[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.iconsCm[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.iconsCm[i].setDescription("res/images/armor/armor_" + args[count + 3]);
					}
					
					// The visible label for the second column is built after its image is chosen.
					// It gets its own pair of listeners, and both are given the entry index.
					final JLabel slotLabel1 = new JLabel("");
					slotLabel1.setName("");
					slotLabel1.setIcon(new ImageIcon(ItemTooltip.iconsCm[i].getImage()));
					slotLabel1.setBorder(ItemTooltip.etchedBorder);
					slotLabel1.setOpaque(true);
					slotLabel1.setBackground(ClientFrame.backgroundColor);
					slotLabel1.addMouseListener(new SecondSlotClickListener(this, index));
					slotLabel1.addMouseMotionListener(new SecondSlotHoverListener(this, index));
					
					// Places this record in column 1 of the same grid row as the first record.
					final GridBagConstraints g1 = new GridBagConstraints();
					g1.insets = new Insets(0, 0, 5, 5);
					g1.gridx = 1;
					g1.gridy = displacement;
					
					ItemTooltip.mergeContentPanel.add(slotLabel1, g1);
					
					// Field +2 of this record goes into itemTypes2, while the name at +1 went into
					// gemSlotsCn.
					ItemTooltip.itemTypes2[i].setText(args[count + 2]);
					
					// The same rarity and quantity rule as the first record applies here: a
					// comma-packed value for weapons and armor, and a fixed quantity of "1"
					// otherwise.
					if (!type2.equals("W") && !type2.equals("A")) {
						ItemTooltip.rarityCodes[i].setText(args[count + 4]);
						ItemTooltip.quantityFactors[i].setText("1");
					} else {
						final String v = args[count + 4];
						final String n = v.split(",")[0];
						final String q = v.split(",")[1];
						
						ItemTooltip.rarityCodes[i].setText(n);
						ItemTooltip.quantityFactors[i].setText(q);
					}
					
					// The formatted level of the second record is stored in durabilityLabels.
					final double level2 = Double.parseDouble(args[count + 6]);
					
					ItemTooltip.durabilityLabels[i].setText(ClientFrame.decimalFormat.format(level2));
					
					ItemTooltip.slotLabels167[i].setText(args[count + 7]);
					ItemTooltip.slotLabels168[i].setText(args[count + 8]);
					ItemTooltip.slotLabels169[i].setText(args[count + 9]);
					ItemTooltip.slotLabels170[i].setText(args[count + 10]);
					ItemTooltip.slotLabels171[i].setText(args[count + 11]);
					ItemTooltip.levelValues[i].setText(args[count + 12]);
					
					// This branch uses the weapon offsets of the first record but stores the
					// values in the second group's arrays.
					if (type2.equals("W")) {
						ItemTooltip.maxLevelValues[i].setText(args[count + 14]);
						ItemTooltip.minDamage[i].setText(args[count + 17]);
						ItemTooltip.maxDamage[i].setText(args[count + 18]);
						ItemTooltip.slotLabels180[i].setText(args[count + 19]);
						ItemTooltip.bonusValues2[i].setText(args[count + 20]);
						ItemTooltip.critValues1[i].setText(args[count + 21]);
						ItemTooltip.critValues2[i].setText(args[count + 22]);
						ItemTooltip.extraValues[i].setText(args[count + 23]);
						ItemTooltip.effectValue1[i].setText(args[count + 24]);
						ItemTooltip.effectValue2[i].setText(args[count + 25]);
						ItemTooltip.effectValue3[i].setText(args[count + 26]);
						ItemTooltip.effectValue4[i].setText(args[count + 27]);
						ItemTooltip.effectValue5[i].setText(args[count + 28]);
						ItemTooltip.effectValue6[i].setText(args[count + 29]);
						ItemTooltip.effectValue7[i].setText(args[count + 30]);
						ItemTooltip.effectValue8[i].setText(args[count + 31]);
						ItemTooltip.effectValue9[i].setText(args[count + 32]);
						ItemTooltip.effectValue10[i].setText(args[count + 33]);
						ItemTooltip.effectValue11[i].setText(args[count + 34]);
						ItemTooltip.effectValue12[i].setText(args[count + 35]);
						ItemTooltip.effectValue13[i].setText(args[count + 36]);
						ItemTooltip.effectValue14[i].setText(args[count + 37]);
						ItemTooltip.effectValue15[i].setText(args[count + 38]);
						ItemTooltip.effectValue16[i].setText(args[count + 39]);
						// The same weapon skip applies to the second record, measured from its own
						// type field.
						count += Integer.parseInt(countArray[0]);
						ItemTooltip.slotLabels201[i].setText(args[count + 0]);
						ItemTooltip.borderEmpty[i].setText(args[count + 1]);
						ItemTooltip.borderFilled[i].setText(args[count + 2]);
						ItemTooltip.bonusLevels3[i].setText(args[count + 3]);
						
						// The border rule is the same as for the first record: highlighted unless
						// both flags read "no".
						if (ItemTooltip.borderEmpty[i].getText().equals("no") && ItemTooltip.borderFilled[i].getText().equals("no")) {
							slotLabel1.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel1.setBorder(ClientFrame.highlightBorder);
						}
						
						// The background rule is also the same: the default colour only when both
						// values are "0", otherwise comparisonColor with both parsed as ints.
						if (ItemTooltip.bonusLevels3[i].getText().equals("0") && ItemTooltip.rarityCodes[i].getText().equals("0")) {
							slotLabel1.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel1.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels3[i].getText()), Integer.parseInt(ItemTooltip.rarityCodes[i].getText())));
						}
						
						// With the increment before the result record, this ends the second record
						// at type + skip + 4.
						count += 3;
					} else if (type2.equals("A")) {
						ItemTooltip.minLevelValues[i].setText(args[count + 13]);
						ItemTooltip.bonusValues2[i].setText(args[count + 17]);
						ItemTooltip.bonusValues3[i].setText(args[count + 18]);
						ItemTooltip.bonusValues1[i].setText(args[count + 19]);
						ItemTooltip.extraValues[i].setText(args[count + 20]);
						ItemTooltip.effectValue1[i].setText(args[count + 21]);
						ItemTooltip.effectValue2[i].setText(args[count + 22]);
						ItemTooltip.effectValue3[i].setText(args[count + 23]);
						ItemTooltip.effectValue4[i].setText(args[count + 24]);
						ItemTooltip.effectValue5[i].setText(args[count + 25]);
						ItemTooltip.effectValue6[i].setText(args[count + 26]);
						ItemTooltip.effectValue7[i].setText(args[count + 27]);
						ItemTooltip.effectValue8[i].setText(args[count + 28]);
						ItemTooltip.effectValue9[i].setText(args[count + 29]);
						ItemTooltip.effectValue10[i].setText(args[count + 30]);
						ItemTooltip.effectValue11[i].setText(args[count + 31]);
						ItemTooltip.effectValue12[i].setText(args[count + 32]);
						ItemTooltip.effectValue13[i].setText(args[count + 33]);
						ItemTooltip.effectValue14[i].setText(args[count + 34]);
						ItemTooltip.effectValue15[i].setText(args[count + 35]);
						ItemTooltip.effectValue16[i].setText(args[count + 36]);
						// The same armor skip applies, measured from this record's type field.
						count += Integer.parseInt(countArray[1]);
						ItemTooltip.slotLabels201[i].setText(args[count + 0]);
						ItemTooltip.borderEmpty[i].setText(args[count + 1]);
						ItemTooltip.borderFilled[i].setText(args[count + 2]);
						ItemTooltip.bonusLevels3[i].setText(args[count + 3]);
						ItemTooltip.petLevels[i].setText(args[count + 4]);
						ItemTooltip.petBonusKeys3[i].setText(args[count + 5]);
						ItemTooltip.petStat1[i].setText(args[count + 6]);
						ItemTooltip.petStat2[i].setText(args[count + 7]);
						ItemTooltip.petMinValues[i].setText(args[count + 8]);
						ItemTooltip.petCurrentValues[i].setText(args[count + 9]);
						ItemTooltip.petMaxValues[i].setText(args[count + 10]);
						
						if (ItemTooltip.borderEmpty[i].getText().equals("no") && ItemTooltip.borderFilled[i].getText().equals("no")) {
							slotLabel1.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel1.setBorder(ClientFrame.highlightBorder);
						}
						
						if (ItemTooltip.bonusLevels3[i].getText().equals("0") && ItemTooltip.rarityCodes[i].getText().equals("0")) {
							slotLabel1.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel1.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.bonusLevels3[i].getText()), Integer.parseInt(ItemTooltip.rarityCodes[i].getText())));
						}
						
						// With the increment below, this moves past the eleven trailing armor
						// fields.
						count += 10;
					}
					
					// The cursor now points at the third record, the merge's result, which has no id.
					count++;
					
					// The result record gets fresh labels and the default tile image. Because
					// there is no id for it, nothing here is preset to -1.
					ItemTooltip.kinds[i] = new JLabel("");
					ItemTooltip.icons2[i] = new ImageIcon();
					ItemTooltip.icons2[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
					ItemTooltip.icons2[i].setDescription("res/images/tiles/0.png");
					ItemTooltip.names[i] = new TextLabel("");
					ItemTooltip.rarities[i] = new JLabel("");
					ItemTooltip.counts[i] = new JLabel("");
					ItemTooltip.slotSprites218[i] = new TextLabel("");
					ItemTooltip.firstStats[i] = new JLabel("");
					ItemTooltip.secondStats[i] = new JLabel("");
					ItemTooltip.slotLabels221[i] = new JLabel("");
					ItemTooltip.fourthStats[i] = new JLabel("");
					ItemTooltip.fifthStats[i] = new JLabel("");
					ItemTooltip.levelRanges[i] = new JLabel("");
					ItemTooltip.minValues[i] = new JLabel("");
					ItemTooltip.maxValues[i] = new JLabel("");
					ItemTooltip.slotLabels227[i] = new JLabel("");
					ItemTooltip.durations[i] = new JLabel("");
					ItemTooltip.petBonusTwo[i] = new JLabel("");
					ItemTooltip.minDamages2[i] = new JLabel("");
					ItemTooltip.maxDamages2[i] = new JLabel("");
					ItemTooltip.delays[i] = new JLabel("");
					ItemTooltip.minHits[i] = new JLabel("");
					ItemTooltip.maxHits[i] = new JLabel("");
					ItemTooltip.cooldowns[i] = new JLabel("");
					ItemTooltip.descriptions[i] = new JLabel("");
					ItemTooltip.effectsOne[i] = new JLabel("");
					ItemTooltip.effectsTwo[i] = new JLabel("");
					ItemTooltip.effectsThree[i] = new JLabel("");
					ItemTooltip.effectsFour[i] = new JLabel("");
					ItemTooltip.effectsFive[i] = new JLabel("");
					ItemTooltip.effectsSix[i] = new JLabel("");
					ItemTooltip.effectsSeven[i] = new JLabel("");
					ItemTooltip.effectsEight[i] = new JLabel("");
					ItemTooltip.effectsNine[i] = new JLabel("");
					ItemTooltip.effectsTen[i] = new JLabel("");
					ItemTooltip.effectsEleven[i] = new JLabel("");
					ItemTooltip.effectsTwelve[i] = new JLabel("");
					ItemTooltip.effectsThirteen[i] = new JLabel("");
					ItemTooltip.effectsFourteen[i] = new JLabel("");
					ItemTooltip.effectsFifteen[i] = new JLabel("");
					ItemTooltip.effectsSixteen[i] = new JLabel("");
					// As in the other groups, the stored label shares the icon object, so it
					// follows the image chosen below. Its name is the entry index.
					ItemTooltip.slotLabels212[i] = new JLabel(ItemTooltip.icons2[i]);
					ItemTooltip.slotLabels212[i].setName(String.valueOf(index));
					ItemTooltip.slotLabels253[i] = new JLabel("");
					ItemTooltip.hasCurse[i] = new JLabel("");
					ItemTooltip.hasBlessing[i] = new JLabel("");
					ItemTooltip.enchantLevels[i] = new JLabel("");
					ItemTooltip.petNames3[i] = new JLabel("");
					ItemTooltip.petTypes[i] = new JLabel("");
					ItemTooltip.petLevels2[i] = new JLabel("");
					ItemTooltip.petNotes[i] = new JLabel("");
					ItemTooltip.petMinExp[i] = new JLabel("");
					ItemTooltip.petCurrentExp[i] = new JLabel("");
					ItemTooltip.petMaxExp[i] = new JLabel("");
					// The result's name is field +1 after its type, which is read directly at the
					// cursor.
					ItemTooltip.names[i].setText(args[count + 1]);
					
					final String type3 = args[count];
					ItemTooltip.kinds[i].setText(type3);
					
					// Icon selection for the result works the same way: the weapon or armor
					// folder, GIF or other loader, and the default tile for any other type.
					if (type3.equals("W")) {
						
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.icons2[i].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.icons2[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/weapon/weapon_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.icons2[i].setDescription("res/images/weapon/weapon_" + args[count + 3]);
					} else if (type3.equals("A")) {
						if (args[count + 3].endsWith(".gif")) {
							ItemTooltip.icons2[i].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage());
						} else {
							ItemTooltip.icons2[i].setImage(((BufferedImage) ImageLoader.getInstance().load("res/images/armor/armor_" + args[count + 3]).getImage()));
						}
						
						ItemTooltip.icons2[i].setDescription("res/images/armor/armor_" + args[count + 3]);
					}
					
					// The label in the third grid column, with its own click and motion listeners
					// tied to the entry index.
					final JLabel slotLabel2 = new JLabel("");
					slotLabel2.setName("");
					slotLabel2.setIcon(new ImageIcon(ItemTooltip.icons2[i].getImage()));
					slotLabel2.setBorder(ItemTooltip.etchedBorder);
					slotLabel2.setOpaque(true);
					slotLabel2.setBackground(ClientFrame.backgroundColor);
					slotLabel2.addMouseListener(new ThirdSlotClickListener(this, index));
					slotLabel2.addMouseMotionListener(new ThirdSlotHoverListener(this, index));
					
					// Column 2 of the entry's slot row.
					final GridBagConstraints g2 = new GridBagConstraints();
					g2.insets = new Insets(0, 0, 5, 5);
					g2.gridx = 2;
					g2.gridy = displacement;
					
					ItemTooltip.mergeContentPanel.add(slotLabel2, g2);
					// Field +2 of the result is stored in slotSprites218.
					ItemTooltip.slotSprites218[i].setText(args[count + 2]);
					
					// The rarity and quantity rule matches the two input records.
					if (!type3.equals("W") && !type3.equals("A")) {
						ItemTooltip.rarities[i].setText(args[count + 4]);
						ItemTooltip.counts[i].setText("1");
					} else {
						final String v = args[count + 4];
						final String n = v.split(",")[0];
						final String q = v.split(",")[1];
						
						ItemTooltip.rarities[i].setText(n);
						ItemTooltip.counts[i].setText(q);
					}
					
					// The result's formatted level ends up in the descriptions array.
					final double level3 = Double.parseDouble(args[count + 6]);
					
					ItemTooltip.descriptions[i].setText(ClientFrame.decimalFormat.format(level3));
					
					ItemTooltip.firstStats[i].setText(args[count + 7]);
					ItemTooltip.secondStats[i].setText(args[count + 8]);
					ItemTooltip.slotLabels221[i].setText(args[count + 9]);
					ItemTooltip.fourthStats[i].setText(args[count + 10]);
					ItemTooltip.fifthStats[i].setText(args[count + 11]);
					ItemTooltip.levelRanges[i].setText(args[count + 12]);
					
					// The result's weapon fields use the same offsets as the input records. Note
					// that durations takes +20 here, but +17 in the armor branch.
					if (type3.equals("W")) {
						ItemTooltip.maxValues[i].setText(args[count + 14]);
						ItemTooltip.minDamages2[i].setText(args[count + 17]);
						ItemTooltip.maxDamages2[i].setText(args[count + 18]);
						ItemTooltip.delays[i].setText(args[count + 19]);
						ItemTooltip.durations[i].setText(args[count + 20]);
						ItemTooltip.minHits[i].setText(args[count + 21]);
						ItemTooltip.maxHits[i].setText(args[count + 22]);
						ItemTooltip.cooldowns[i].setText(args[count + 23]);
						ItemTooltip.effectsOne[i].setText(args[count + 24]);
						ItemTooltip.effectsTwo[i].setText(args[count + 25]);
						ItemTooltip.effectsThree[i].setText(args[count + 26]);
						ItemTooltip.effectsFour[i].setText(args[count + 27]);
						ItemTooltip.effectsFive[i].setText(args[count + 28]);
						ItemTooltip.effectsSix[i].setText(args[count + 29]);
						ItemTooltip.effectsSeven[i].setText(args[count + 30]);
						ItemTooltip.effectsEight[i].setText(args[count + 31]);
						ItemTooltip.effectsNine[i].setText(args[count + 32]);
						ItemTooltip.effectsTen[i].setText(args[count + 33]);
						ItemTooltip.effectsEleven[i].setText(args[count + 34]);
						ItemTooltip.effectsTwelve[i].setText(args[count + 35]);
						ItemTooltip.effectsThirteen[i].setText(args[count + 36]);
						ItemTooltip.effectsFourteen[i].setText(args[count + 37]);
						ItemTooltip.effectsFifteen[i].setText(args[count + 38]);
						ItemTooltip.effectsSixteen[i].setText(args[count + 39]);
						// The weapon skip is applied a third time, from the result's type field.
						count += Integer.parseInt(countArray[0]);
						ItemTooltip.slotLabels253[i].setText(args[count + 0]);
						ItemTooltip.hasCurse[i].setText(args[count + 1]);
						ItemTooltip.hasBlessing[i].setText(args[count + 2]);
						ItemTooltip.enchantLevels[i].setText(args[count + 3]);
						
						// The highlight border depends on the hasCurse and hasBlessing texts. Both
						// must be exactly "no" for the plain border.
						if (ItemTooltip.hasCurse[i].getText().equals("no") && ItemTooltip.hasBlessing[i].getText().equals("no")) {
							slotLabel2.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel2.setBorder(ClientFrame.highlightBorder);
						}
						
						// Uses the result's enchant level and rarity for the same colour rule as
						// the other two records.
						if (ItemTooltip.enchantLevels[i].getText().equals("0") && ItemTooltip.rarities[i].getText().equals("0")) {
							slotLabel2.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel2.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.enchantLevels[i].getText()), Integer.parseInt(ItemTooltip.rarities[i].getText())));
						}
						
						// The result's weapon record ends at type + skip + 4, once the following
						// increment is included.
						count += 3;
					} else if (type3.equals("A")) {
						ItemTooltip.minValues[i].setText(args[count + 13]);
						ItemTooltip.durations[i].setText(args[count + 17]);
						ItemTooltip.petBonusTwo[i].setText(args[count + 18]);
						ItemTooltip.slotLabels227[i].setText(args[count + 19]);
						ItemTooltip.cooldowns[i].setText(args[count + 20]);
						ItemTooltip.effectsOne[i].setText(args[count + 21]);
						ItemTooltip.effectsTwo[i].setText(args[count + 22]);
						ItemTooltip.effectsThree[i].setText(args[count + 23]);
						ItemTooltip.effectsFour[i].setText(args[count + 24]);
						ItemTooltip.effectsFive[i].setText(args[count + 25]);
						ItemTooltip.effectsSix[i].setText(args[count + 26]);
						ItemTooltip.effectsSeven[i].setText(args[count + 27]);
						ItemTooltip.effectsEight[i].setText(args[count + 28]);
						ItemTooltip.effectsNine[i].setText(args[count + 29]);
						ItemTooltip.effectsTen[i].setText(args[count + 30]);
						ItemTooltip.effectsEleven[i].setText(args[count + 31]);
						ItemTooltip.effectsTwelve[i].setText(args[count + 32]);
						ItemTooltip.effectsThirteen[i].setText(args[count + 33]);
						ItemTooltip.effectsFourteen[i].setText(args[count + 34]);
						ItemTooltip.effectsFifteen[i].setText(args[count + 35]);
						ItemTooltip.effectsSixteen[i].setText(args[count + 36]);
						// The armor skip, measured from the result's type field.
						count += Integer.parseInt(countArray[1]);
						ItemTooltip.slotLabels253[i].setText(args[count + 0]);
						ItemTooltip.hasCurse[i].setText(args[count + 1]);
						ItemTooltip.hasBlessing[i].setText(args[count + 2]);
						ItemTooltip.enchantLevels[i].setText(args[count + 3]);
						ItemTooltip.petNames3[i].setText(args[count + 4]);
						ItemTooltip.petTypes[i].setText(args[count + 5]);
						ItemTooltip.petLevels2[i].setText(args[count + 6]);
						ItemTooltip.petNotes[i].setText(args[count + 7]);
						ItemTooltip.petMinExp[i].setText(args[count + 8]);
						ItemTooltip.petCurrentExp[i].setText(args[count + 9]);
						ItemTooltip.petMaxExp[i].setText(args[count + 10]);
						
						if (ItemTooltip.hasCurse[i].getText().equals("no") && ItemTooltip.hasBlessing[i].getText().equals("no")) {
							slotLabel2.setBorder(ClientFrame.etchedBorder);
						} else {
							slotLabel2.setBorder(ClientFrame.highlightBorder);
						}
						
						if (ItemTooltip.enchantLevels[i].getText().equals("0") && ItemTooltip.rarities[i].getText().equals("0")) {
							slotLabel2.setBackground(ClientFrame.backgroundColor);
						} else {
							slotLabel2.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(ItemTooltip.enchantLevels[i].getText()), Integer.parseInt(ItemTooltip.rarities[i].getText())));
						}
						
						// Together with the next increment, this passes all eleven trailing armor
						// fields.
						count += 10;
					}
					
					// This steps past the last field of the result record.
					count++;
					
					// One merge button per entry, with its text looked up by a localization key
					// and set in a 10-point game font.
					final JButton slotButton = new JButton(ClientFrame.localize("enchantingframe_mergePanelMergeBtn_text"));
					slotButton.addMouseMotionListener(new EnchantButtonHoverListener(this));
					slotButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 10.0f));
					// The name carries both input ids, so ids 12 and 34 give "Enchant12|34". The
					// click listener is handed this button itself.
					slotButton.setName("Enchant" + ItemTooltip.slotValues106[i] + "|" + ItemTooltip.rarityColorKeys[i]);
					slotButton.addMouseListener(new EnchantButtonClickListener(this, slotButton));
					
					// The fourth grid column, on the same row as the three slots.
					final GridBagConstraints gb = new GridBagConstraints();
					gb.insets = new Insets(0, 0, 5, 2);
					gb.gridx = 3;
					gb.gridy = displacement;
					
					ItemTooltip.mergeContentPanel.add(slotButton, gb);
					
					// Skips one field between the result record and the cost values. This method
					// does not read that field.
					count++;
					
					// The next twelve fields are the cost table: three rows of four values each.
					// The loop leaves count on the first field of the next entry.
					final String[] data = new String[12];
					
					for (int j = 0; j < data.length; j++) {
						data[j] = args[count];
						count++;
					}
					
					// The table starts on the grid row just below the slots.
					displacement++;
					
					// Row j takes data[4j] to data[4j+3]: an image file name turned into an item
					// path, a text value, a count parsed as a long and a count parsed as an int.
					// Both counts pass through the count format. Non-numeric text in either count
					// field throws NumberFormatException.
					final Object[][] tableData = new Object[3][4];
					
					for (int j = 0; j < 3; j++) {
						tableData[j][0] = "res/images/item/item_" + data[j * 4];
						tableData[j][1] = data[(j * 4) + 1];
						tableData[j][2] = ClientFrame.countFormat.format(Long.parseLong(data[(j * 4) + 2]));
						tableData[j][3] = ClientFrame.countFormat.format(Integer.parseInt(data[(j * 4) + 3]));
					}
					
					// The header labels come from ItemTooltip.panelLabelKeys, and this table has
					// its own motion listener.
					final JTable panelTable = new JTable(new ItemTableModel(tableData, ItemTooltip.panelLabelKeys));
					panelTable.addMouseMotionListener(new ItemTableHoverListener(this));
					panelTable.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0f));
					panelTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 11.0f));
					// Row selection is turned off, and each row is 35 pixels tall.
					panelTable.setRowSelectionAllowed(false);
					panelTable.setRowHeight(35);
					panelTable.setBackground(ClientFrame.backgroundColor);
					panelTable.setForeground(ClientFrame.colorNone);
					panelTable.getTableHeader().setBackground(ClientFrame.blackColor);
					panelTable.getTableHeader().setForeground(ClientFrame.colorNone);
					// Column 0 holds a path string and is rendered by IconCellRenderer3. Column 2
					// is rendered by NumberCellRenderer. The four preferred widths add up to 284.
					panelTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
					panelTable.getColumnModel().getColumn(0).setPreferredWidth(34);
					panelTable.getColumnModel().getColumn(1).setPreferredWidth(110);
					panelTable.getColumnModel().getColumn(2).setCellRenderer(new NumberCellRenderer());
					panelTable.getColumnModel().getColumn(2).setPreferredWidth(75);
					panelTable.getColumnModel().getColumn(3).setPreferredWidth(65);
					
					// The table spans grid columns 1 and 2, under the second and result slots, and
					// takes three grid rows.
					final GridBagConstraints gbPanel = new GridBagConstraints();
					gbPanel.gridwidth = 2;
					gbPanel.gridheight = 3;
					gbPanel.insets = new Insets(5, 0, 10, 5);
					gbPanel.gridx = 1;
					gbPanel.gridy = displacement;
					
					// The table is not inside a scroll pane, so Swing would not show its header on
					// its own. The header is placed explicitly above the table in a BorderLayout
					// panel.
					final JTableHeader header = panelTable.getTableHeader();
					final JPanel panel = new JPanel();
					panel.setLayout(new BorderLayout());
					panel.add(header, BorderLayout.NORTH);
					panel.add(panelTable, BorderLayout.CENTER);
					
					ItemTooltip.mergeContentPanel.add(panel, gbPanel);
					
					// disable the button when an owned amount is below the required amount
					for (int row = 0; row < panelTable.getRowCount(); row++) {
						// Only column 2 (the first count) is compared, against column 3 in the
						// same row. All other column indexes are passed over.
						for (int col = 0; col < panelTable.getColumnCount(); col++) {
							if (col == 2) {
								// Both cells hold formatted text, so every non-digit character is
								// stripped before parsing. For example, "1,234" becomes "1234". If
								// the first count is smaller than the second in any row, the
								// button is disabled for good; no later row enables it again.
								if ((Long.parseLong(String.valueOf(panelTable.getValueAt(row, col)).replaceAll("[^0-9]", "")) < Integer.parseInt(String.valueOf(panelTable.getValueAt(row, col + 1)).replaceAll("[^0-9]", "")))) {
									slotButton.setEnabled(false);
								}
							}
						}
						
						// Advances one grid row per table row, so the separator lands below the
						// table's three-row span.
						displacement++;
					}
					
					
					// A separator spanning all four columns is placed on the grid row after the
					// table.
					final JSeparator separator = new JSeparator();
					
					final GridBagConstraints g = new GridBagConstraints();
					g.fill = GridBagConstraints.HORIZONTAL;
					g.gridwidth = 4;
					g.insets = new Insets(0, 0, 5, 0);
					g.gridx = 0;
					g.gridy = displacement;
					
					ItemTooltip.mergeContentPanel.add(separator, g);
					
					// Moves to the first grid row of the next entry. This is five rows after this
					// entry's slot row.
					displacement++;
			}
			
			// The grid goes in the NORTH slot of a BorderLayout panel, so it keeps its preferred
			// height at the top instead of being stretched to fill the viewport.
			final JPanel contentPanel = new JPanel(new BorderLayout());
			contentPanel.setBackground(ClientFrame.backgroundColor);
			contentPanel.add(ItemTooltip.mergeContentPanel, BorderLayout.NORTH);
			
			// The project's ScrollPane wraps the content, and its viewport behind the content is
			// painted black.
			final ScrollPane scrollPane = new ScrollPane(contentPanel);
			scrollPane.getViewport().setBackground(ClientFrame.blackColor);
			
			// The header panel is re-added here because removeAll at the start also removed it
			// from the tab.
			ItemTooltip.mergeTab.add(ItemTooltip.mergeHeaderPanel, BorderLayout.NORTH);
			ItemTooltip.mergeTab.add(scrollPane, BorderLayout.CENTER);
			
			// Moves the enchanting frame into the palette layer, at position 0 within that layer,
			// before making it visible.
			ClientFrame.layeredPane.setLayer(ClientFrame.enchantingFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
			ClientFrame.enchantingFrame.setVisible(true);
			
			// Hands the new scroll pane to ShowMergePanelTask, which runs after the events already
			// queued.
			SwingUtilities.invokeLater(new ShowMergePanelTask(this, scrollPane));
	}
	
}
