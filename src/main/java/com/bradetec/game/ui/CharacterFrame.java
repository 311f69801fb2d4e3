/*
 * Builds the character screen: a panel of 14 equipment slot labels at fixed pixel positions, and a
 * grid showing stats, bonuses, elemental armor, allegiance and experience. Every value is held as
 * label text in static fields, and each item's data sits in parallel JLabel arrays indexed by slot
 * number. showItemPopup parses those texts back and copies them into one of three shared tooltip
 * panels on ClientFrame, chosen by the slot's type code. updateStatIncreaseButtons and
 * updateBonusLabels show, hide or recolor controls from the current texts. Because the state is
 * static, the constructor must run before any static method, and building a second instance
 * replaces what the first one built.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ProgressBar;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.CharacterColoredJSliderUI;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.LineBorder;

/**
 * The instance only does layout and attaches listeners. The data it shows is kept in static
 * fields, so the static methods below can reach every label without holding a reference to the
 * panel.
 */
public final class CharacterFrame extends JPanel {
	
	/**
	 * Containers that are assigned in the constructor. equipmentPanel places the slots by absolute
	 * position, imagePanel carries the backdrop picture, and centerPanel holds statsPanel, which
	 * is the GridBagLayout grid of readouts.
	 */
	private static JPanel imagePanel, equipmentPanel, statsPanel, centerPanel;
	/**
	 * Both start empty. They sit side by side at the top of the stats grid in a 16-point game
	 * font.
	 */
	public static JLabel characterName, characterTitle;
	/**
	 * Base stat readouts. The four attribute values must stay plain integers, because
	 * updateStatIncreaseButtons and showItemPopup parse them with Integer.parseInt. healthValue
	 * and manaValue hold a current/maximum pair such as 100/100, and nothing in this file parses
	 * them.
	 */
	public static JLabel strengthValue, healthValue, manaValue, armorValue;
	public static JLabel constitutionValue, blockPercentageValue, attackAverageValue;
	public static JLabel dexterityValue, elementalAttackAverageValue;
	public static JLabel intelligenceValue, statPointsValue, levelValue, weightValue;
	public static JLabel elementalAttackValue, elementalTypeLabel, elementalAttackAverageBonus;
	public static JLabel attackAverageBonus, totalExpLabel, levelLabel;
	public static JLabel earthArmorValue, fireArmorValue, waterArmorValue, windArmorValue, darkArmorValue, holyArmorValue;
	/**
	 * Each bonus label shares a small panel with its value label and starts hidden.
	 * updateBonusLabels parses all but blockPercentageBonus as ints, so their text must be a
	 * signed whole number such as 5 or -3. showItemPopup also adds the four attribute bonuses to
	 * their base values.
	 */
	public static JLabel strengthBonus, constitutionBonus, dexterityBonus;
	public static JLabel intelligenceBonus, healthBonus, manaBonus, armorBonus;
	public static JLabel elementalAttackBonus, blockPercentageBonus;
	/**
	 * Package-private plus buttons for the four attributes. They start hidden and become visible
	 * only through updateStatIncreaseButtons while unspent points remain.
	 */
	static JButton strengthUpButton, constitutionUpButton, dexterityUpButton, intelligenceUpButton;
	/**
	 * Named aliases for slotLabels entries 0 to 13, so each slot can be positioned under a
	 * readable name. They are the same objects as the array elements, not copies.
	 */
	private static JLabel helmSlot, chestSlot, glovesSlot, pantsSlot, bootsSlot, necklaceSlot, ringSlot;
	private static JLabel secondRingSlot, beltSlot, shieldSlot, swordSlot, petSlot, costumeSlot, mountSlot;
	/**
	 * The experience bar at the bottom of the grid, spanning all five columns.
	 */
	public static ProgressBar expBar;
    /**
     * Both icons are loaded once, when the class is initialised. The four plus buttons share
     * plusIcon, and the two info buttons share infoIcon.
     */
    private static ImageIcon plusIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_plus.png").getImage());
    private static ImageIcon infoIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_info.png").getImage());
    /**
     * A display-only slider covering -12000 to 12000. The constructor removes its mouse listeners
     * and makes it unfocusable.
     */
    public static JSlider allegianceSlider;
    public static Color sliderColor;
    /**
     * A raw map from slider value to the label painted at that value. The constructor puts only
     * neutralLabel, at key 0.
     */
    public static Hashtable sliderLabelTable;
    /**
     * Each of the eleven allegiance labels is created at class load with localized text. The
     * constructor then gives each one its own ClientFrame color and a plain 13-point game font.
     */
    public static JLabel devilLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_devil"));
    public static JLabel evilLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_evil"));
    public static JLabel sinfulLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_sinful"));
    public static JLabel corruptLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_corrupt"));
    public static JLabel taintedLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_tainted"));
    public static JLabel neutralLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_neutral"));
    public static JLabel behavedLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_behaved"));
    public static JLabel goodLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_good"));
    public static JLabel blessedLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_blessed"));
    public static JLabel moralLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_moral"));
    public static JLabel saintLabel = new JLabel(ClientFrame.localize("characterframe_allegiance_saint"));
    /**
     * Parsed from the CHARACTER_FRAME_ALPHA setting each time the constructor runs.
     */
    public static float frameAlpha;
    /**
     * devilRadio is public and saintRadio is private. Both join one ButtonGroup in the
     * constructor, so at most one of them is selected.
     */
    public static JRadioButton devilRadio;
    private static JRadioButton saintRadio;
	
    /**
     * Parallel per-slot arrays, each 14 long: index i in every array describes the item in
     * equipment slot i. Values are stored as label text and parsed when needed. Whatever fills a
     * slot must write parseable numbers into the fields showItemPopup converts, such as rarity,
     * enhancement level, requirements, damage, delay, weight-independent pet health and sell
     * value.
     */
    public static JLabel[] slotLabels, itemTypeCodes, itemQuantities, strengthRequirements;
    public static JLabel[] constitutionRequirements, dexterityRequirements, intelligenceRequirements;
    public static JLabel[] levelRequirements, damageValues, damageTypes, damageElements, attackSpeedValues;
    public static JLabel[] durabilityValues, attackRangeValues, minDamageValues, maxDamageValues;
    public static JLabel[] attackDelayValues, elementalMinDamageValues, elementalMaxDamageValues;
    public static JLabel[] magicDamageValues, itemWeights, strengthModifiers, constitutionModifiers;
    public static JLabel[] dexterityModifiers, intelligenceModifiers, wisdomModifiers, charismaModifiers;
    public static JLabel[] healthModifiers, manaModifiers, fireResistances, waterResistances, earthResistances;
    public static JLabel[] windResistances, darkResistances, holyResistances, poisonResistances, stunResistances;
    public static JLabel[] itemValues, untradableFlags, bindOnPickupFlags, enhancementLevels;
    public static JLabel[] petStatValues, petBonusTypes, petBonusValues, petSecondBonusValues, petMinHealths, petMaxHealths, petCurrentHealths;
    /**
     * Name and description use TextLabel rather than JLabel. showItemPopup reads them only through
     * getText.
     */
    public static TextLabel[] itemNames, itemDescriptions;
    public static JLabel[] itemRarities;
    /**
     * One overlay image per slot, loaded in the constructor. Slots 6 and 7 both load the ring
     * overlay file.
     */
    public static Image[] slotOverlayImages;
    /**
     * Each slot owns its ImageIcon, and slotLabels[i] is built around itemIcons[i]. Replacing that
     * icon's image therefore changes what the slot shows once it repaints.
     */
    public static ImageIcon[] itemIcons;
    
    /**
     * Builds the whole panel in one pass: settings and label styling first, then the per-slot
     * arrays and slot labels, then the stats grid row by row. An exception from a missing setting
     * or image stops construction partway and leaves the static fields only partly assigned.
     */
    public CharacterFrame() {
		// Writes the fixed size into the shared settings and then uses the same 680 by 410 pair
		// for setSize. Changing one pair without the other makes the stored size and the actual
		// size disagree.
		ClientFrame.settings.setProperty("CHARACTER_FRAME_SIZE_X", "680");
		ClientFrame.settings.setProperty("CHARACTER_FRAME_SIZE_Y", "410");
		this.setSize(new Dimension(680, 410));
		
		Launcher.logger.debug("**START** Character Frame");
		
		// Float.parseFloat throws NumberFormatException on non-numeric text. It throws
		// NullPointerException when the property is absent, because getProperty then returns null.
		// Either way, construction stops here before any slot exists.
		frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("CHARACTER_FRAME_ALPHA"));
		// Each allegiance label gets its matching ClientFrame color and a plain 13-point font.
		// deriveFont returns a new Font, so ClientFrame.gameFont itself is left unchanged.
		devilLabel.setForeground(ClientFrame.devilColor); devilLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		evilLabel.setForeground(ClientFrame.evilColor); evilLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		sinfulLabel.setForeground(ClientFrame.sinfulColor); sinfulLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		corruptLabel.setForeground(ClientFrame.corruptColor); corruptLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		taintedLabel.setForeground(ClientFrame.taintedColor); taintedLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		neutralLabel.setForeground(ClientFrame.neutralColor); neutralLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		behavedLabel.setForeground(ClientFrame.behavedColor); behavedLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		goodLabel.setForeground(ClientFrame.goodColor); goodLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		blessedLabel.setForeground(ClientFrame.blessedColor); blessedLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		moralLabel.setForeground(ClientFrame.moralColor); moralLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		saintLabel.setForeground(ClientFrame.saintColor); saintLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		// The number of equipment slots. Every per-slot array and the slot loop use it. The switch
		// below has one case for each index from 0 to 13, so raising this count without adding
		// cases sends each extra slot to the default branch, which logs an error and does not
		// place the slot.
		int labelNumbers = 14;
		
		// New arrays are created on every construction, replacing any that an earlier
		// CharacterFrame created.
		slotOverlayImages = new Image[labelNumbers];
		slotLabels = new JLabel[labelNumbers];
		
		itemTypeCodes = new JLabel[labelNumbers];
		itemIcons = new ImageIcon[labelNumbers];
		itemNames = new TextLabel[labelNumbers];
		itemRarities = new JLabel[labelNumbers];
		itemQuantities = new JLabel[labelNumbers];
		itemDescriptions = new TextLabel[labelNumbers];
		strengthRequirements = new JLabel[labelNumbers];
		constitutionRequirements = new JLabel[labelNumbers];
		dexterityRequirements = new JLabel[labelNumbers];
		intelligenceRequirements = new JLabel[labelNumbers];
		levelRequirements = new JLabel[labelNumbers];
		damageValues = new JLabel[labelNumbers];
		damageTypes = new JLabel[labelNumbers];
		damageElements = new JLabel[labelNumbers];
		attackSpeedValues = new JLabel[labelNumbers];
		durabilityValues = new JLabel[labelNumbers];
		attackRangeValues = new JLabel[labelNumbers];
		minDamageValues = new JLabel[labelNumbers];
		maxDamageValues = new JLabel[labelNumbers];
		attackDelayValues = new JLabel[labelNumbers];
		elementalMinDamageValues = new JLabel[labelNumbers];
		elementalMaxDamageValues= new JLabel[labelNumbers];
		magicDamageValues = new JLabel[labelNumbers];
		itemWeights = new JLabel[labelNumbers];
		strengthModifiers = new JLabel[labelNumbers];
		constitutionModifiers = new JLabel[labelNumbers];
		dexterityModifiers = new JLabel[labelNumbers];
		intelligenceModifiers = new JLabel[labelNumbers];
		wisdomModifiers = new JLabel[labelNumbers];
		charismaModifiers = new JLabel[labelNumbers];
		healthModifiers = new JLabel[labelNumbers];
		manaModifiers = new JLabel[labelNumbers];
		fireResistances = new JLabel[labelNumbers];
		waterResistances = new JLabel[labelNumbers];
		earthResistances = new JLabel[labelNumbers];
		windResistances = new JLabel[labelNumbers];
		darkResistances = new JLabel[labelNumbers];
		holyResistances = new JLabel[labelNumbers];
		poisonResistances = new JLabel[labelNumbers];
		stunResistances = new JLabel[labelNumbers];
		itemValues = new JLabel[labelNumbers];
		untradableFlags = new JLabel[labelNumbers];
		bindOnPickupFlags = new JLabel[labelNumbers];
		enhancementLevels = new JLabel[labelNumbers];
		petStatValues = new JLabel[labelNumbers];
		petBonusTypes = new JLabel[labelNumbers];
		petBonusValues = new JLabel[labelNumbers];
		petSecondBonusValues = new JLabel[labelNumbers];
		petMinHealths = new JLabel[labelNumbers];
		petMaxHealths = new JLabel[labelNumbers];
		petCurrentHealths = new JLabel[labelNumbers];
		
		// A single raised etched border instance, shared by all 14 slot labels.
		Border equipEtched = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		
		// The panel uses a null layout and is not opaque, so setBounds places each slot in pixels
		// within its 252 by 313 area.
		equipmentPanel = new JPanel();
		equipmentPanel.setPreferredSize(new Dimension(252, 313));
		equipmentPanel.setSize(new Dimension(252,313));
		equipmentPanel.setBounds(0, 0, 252, 313);
		
		// A black backdrop panel that also uses absolute positioning. Its only child is the
		// full-size character picture at 0,0.
		imagePanel = new JPanel();
		imagePanel.setPreferredSize(new Dimension(252, 313));
		imagePanel.setSize(new Dimension(252,313));
		imagePanel.setLayout(null);
		imagePanel.setBackground(ClientFrame.blackColor);
		
		// The loaded image is cast to BufferedImage. A loader result of any other Image type
		// throws ClassCastException here, as it also would at the tile and overlay casts below.
		JLabel characterPicture = new JLabel(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_character_screen.png").getImage()));
		characterPicture.setBounds(0, 0, 252, 313);
		imagePanel.add(characterPicture);
		
		ImageIcon tempLoad = new ImageIcon();
		tempLoad.setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
		tempLoad.setDescription("res/images/tiles/0.png");
		
		equipmentPanel.setLayout(null);
		equipmentPanel.setOpaque(false);
		
		// For each slot, the loop creates empty placeholders in every per-slot array, gives the
		// slot the blank tile icon, attaches two listeners, and then places the slot by index in
		// the switch.
		for (int i = 0; i < labelNumbers; i++) {
			
			final int j = i;
			
			// Every text field starts as the empty string. Parsing any numeric field of an
			// unfilled slot therefore throws NumberFormatException. showItemPopup avoids this only
			// because an empty type code matches none of its branches.
			itemTypeCodes[i] = new JLabel("");
			// A separate ImageIcon holding the blank tile image. Its description is set to the
			// tile's file path.
			itemIcons[i] = new ImageIcon();
			itemIcons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			itemIcons[i].setDescription("res/images/tiles/0.png");
			itemNames[i] = new TextLabel("");
			itemRarities[i] = new JLabel("");
			itemQuantities[i] = new JLabel("");
			itemDescriptions[i] = new TextLabel("");
			strengthRequirements[i] = new JLabel("");
			constitutionRequirements[i] = new JLabel("");
			dexterityRequirements[i] = new JLabel("");
			intelligenceRequirements[i] = new JLabel("");
			levelRequirements[i] = new JLabel("");
			damageValues[i] = new JLabel("");
			damageTypes[i] = new JLabel("");
			damageElements[i] = new JLabel("");
			attackSpeedValues[i] = new JLabel("");
			durabilityValues[i] = new JLabel("");
			attackRangeValues[i] = new JLabel("");
			minDamageValues[i] = new JLabel("");
			maxDamageValues[i] = new JLabel("");
			attackDelayValues[i] = new JLabel("");
			elementalMinDamageValues[i] = new JLabel("");
			elementalMaxDamageValues[i] = new JLabel("");
			magicDamageValues[i] = new JLabel("");
			itemWeights[i] = new JLabel("");
			strengthModifiers[i] = new JLabel("");
			constitutionModifiers[i] = new JLabel("");
			dexterityModifiers[i] = new JLabel("");
			intelligenceModifiers[i] = new JLabel("");
			wisdomModifiers[i] = new JLabel("");
			charismaModifiers[i] = new JLabel("");
			healthModifiers[i] = new JLabel("");
			manaModifiers[i] = new JLabel("");
			fireResistances[i] = new JLabel("");
			waterResistances[i] = new JLabel("");
			earthResistances[i] = new JLabel("");
			windResistances[i] = new JLabel("");
			darkResistances[i] = new JLabel("");
			holyResistances[i] = new JLabel("");
			poisonResistances[i] = new JLabel("");
			stunResistances[i] = new JLabel("");
			itemValues[i] = new JLabel("");
			untradableFlags[i] = new JLabel("");
			bindOnPickupFlags[i] = new JLabel("");
			enhancementLevels[i] = new JLabel("");
			petStatValues[i] = new JLabel("");
			petBonusTypes[i] = new JLabel("");
			petBonusValues[i] = new JLabel("");
			petSecondBonusValues[i] = new JLabel("");
			petMinHealths[i] = new JLabel("");
			petMaxHealths[i] = new JLabel("");
			petCurrentHealths[i] = new JLabel("");
	
			// The label displays itemIcons[i] directly. Its component name is the slot index as a
			// string, for example "7" for the second ring slot.
			slotLabels[i] = new JLabel(itemIcons[i]);
			slotLabels[i].setName("" + i);
			// Opaque, so the background color set in the switch is painted behind the icon. Each
			// case sets opacity again as well.
			slotLabels[i].setBorder(equipEtched);
			slotLabels[i].setOpaque(true);
			// The mouse listener and the motion listener are separate objects, and each receives
			// this panel and the slot index j.
			slotLabels[i].addMouseListener(new InventoryDragListener(this, j));
			slotLabels[i].addMouseMotionListener(new HoverDragAdapter(this, j));
			
			
			// Maps slot index to position and overlay: 0 helm, 1 chest, 2 gloves, 3 pants, 4
			// boots, 5 necklace, 6 and 7 rings, 8 belt, 9 shield, 10 sword, 11 costume, 12 mount,
			// 13 pet. Every slot is 32 by 32 pixels. Most sit in columns at x 12, 101 or 198.
			switch (i) {
			case 0: { 
				helmSlot = slotLabels[i];
				helmSlot.setBounds(101, 38, 32, 32);
				helmSlot.setOpaque(true);
				helmSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(helmSlot); 
				// The overlay is stored by slot index, so slotOverlayImages[i] always belongs to
				// slotLabels[i].
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_helm.png").getImage();
				break; }
			case 1: { 
				chestSlot = slotLabels[i];
				chestSlot.setBounds(101, 114, 32, 32);
				chestSlot.setOpaque(true);
				chestSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(chestSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_chest.png").getImage();
				break; }
			case 2: { 
				glovesSlot = slotLabels[i];
				glovesSlot.setBounds(12, 122, 32, 32);
				glovesSlot.setOpaque(true);
				glovesSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(glovesSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_gloves.png").getImage();
				break; }
			case 3: { 
				pantsSlot = slotLabels[i];
				pantsSlot.setBounds(101, 215, 32, 32);
				pantsSlot.setOpaque(true);
				pantsSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(pantsSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_pants.png").getImage();
				break; }
			case 4: { 
				bootsSlot = slotLabels[i];
				bootsSlot.setBounds(101, 273, 32, 32);
				bootsSlot.setOpaque(true);
				bootsSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(bootsSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_boots.png").getImage();
				break; }
			case 5: { 
				necklaceSlot = slotLabels[i];
				necklaceSlot.setBounds(198, 184, 32, 32);
				necklaceSlot.setOpaque(true);
				necklaceSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(necklaceSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_necklace.png").getImage();
				break; }
			case 6: { 
				ringSlot = slotLabels[i];
				ringSlot.setBounds(198, 224, 32, 32);
				ringSlot.setOpaque(true);
				ringSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(ringSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_ring.png").getImage();
				break; }
			case 7: { 
				secondRingSlot = slotLabels[i];
				secondRingSlot.setBounds(198, 264, 32, 32);
				secondRingSlot.setOpaque(true);
				secondRingSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(secondRingSlot);
				// The second ring loads the same overlay file as slot 6, so the two ring slots
				// look identical until items fill them.
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_ring.png").getImage();
				break; }
			case 8: { 
				beltSlot = slotLabels[i];
				beltSlot.setBounds(101, 164, 32, 32);
				beltSlot.setOpaque(true);
				beltSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(beltSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_belt.png").getImage();
				break; }
			case 9: { 
				shieldSlot = slotLabels[i];
				shieldSlot.setBounds(198, 113, 32, 32);
				shieldSlot.setOpaque(true);
				shieldSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(shieldSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_shield.png").getImage();
				break; }
			case 10: { 
				swordSlot = slotLabels[i];
				// The sword slot, at x 25 and y 65, is the only slot outside the three main
				// columns.
				swordSlot.setBounds(25, 65, 32, 32);
				swordSlot.setOpaque(true);
				swordSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(swordSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_sword.png").getImage();
				break; }
			case 11: { 
				costumeSlot = slotLabels[i];
				costumeSlot.setBounds(12, 184, 32, 32);
				costumeSlot.setOpaque(true);
				costumeSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(costumeSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_costume.png").getImage();
				break; }
			case 12: { 
				mountSlot = slotLabels[i];
				mountSlot.setBounds(12, 224, 32, 32);
				mountSlot.setOpaque(true);
				mountSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(mountSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_mount.png").getImage();
				break; }
			case 13: { 
				petSlot = slotLabels[i];
				petSlot.setBounds(12, 264, 32, 32);
				petSlot.setOpaque(true);
				petSlot.setBackground(ClientFrame.backgroundColor);
				equipmentPanel.add(petSlot);
				slotOverlayImages[i] = (BufferedImage) ImageLoader.getInstance().load("res/images/gui/gui_overlay_pet.png").getImage();
				break; }
			// This branch cannot run while labelNumbers is 14, because the cases cover every index
			// from 0 to 13.
			default: Launcher.logger.error("Something is wrong with the character screen equipment slots."); break;
			}
		}

		this.setLayout(new BorderLayout());
		this.add(equipmentPanel, BorderLayout.WEST);
		this.add(imagePanel, BorderLayout.WEST);
		// centerPanel takes the remaining width. Its only child is statsPanel, placed in its
		// CENTER with 2-pixel gaps.
		centerPanel = new JPanel();
		this.add(centerPanel, BorderLayout.CENTER);
		centerPanel.setLayout(new BorderLayout(2,2));

		// statsPanel uses the shared background and a 1-pixel black line border with rounded
		// corners.
		statsPanel = new JPanel();
		centerPanel.add(statsPanel, BorderLayout.CENTER);
		statsPanel.setBackground(ClientFrame.backgroundColor);
		statsPanel.setForeground(ClientFrame.colorNone);	
		statsPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
		// Five columns: attribute name, plus button, attribute value, second name, second value.
		// columnWidths and rowHeights are minimums. All columns share extra width equally, while
		// only rows 8 to 14 take extra height. Components go up to row 15, beyond the arrays'
		// length, and GridBagLayout sizes those extra rows from their contents with zero weight.
		GridBagLayout gbl_statsPanel = new GridBagLayout();
		gbl_statsPanel.columnWidths = new int[] {20, 1, 80, 20, 80};
		gbl_statsPanel.rowHeights = new int[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 25};
		gbl_statsPanel.columnWeights = new double[]{1.0, 1.0, 1.0, 1.0, 1.0};
		gbl_statsPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
		statsPanel.setLayout(gbl_statsPanel);

		// Row 0 spans all five columns. Name and title sit side by side in the panel's default
		// FlowLayout.
		JPanel namePanel = new JPanel();
		namePanel.setBackground(ClientFrame.backgroundColor);
		
		characterName = new JLabel("");
		characterName.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		characterTitle = new JLabel("");
		characterTitle.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		
		namePanel.add(characterName);
		namePanel.add(characterTitle);
		GridBagConstraints gbc_namePanel = new GridBagConstraints();
		gbc_namePanel.gridx = 0;
		gbc_namePanel.gridy = 0;
		gbc_namePanel.gridwidth = 5;
		statsPanel.add(namePanel, gbc_namePanel);

		// Row 1: a horizontal separator stretched across all columns, with 5 pixels of space below
		// it.
		JSeparator characterSeparator = new JSeparator();
		characterSeparator.setBackground(Color.BLACK);
		characterSeparator.setForeground(Color.LIGHT_GRAY);
		GridBagConstraints gbc_separator = new GridBagConstraints();
		gbc_separator.insets = new Insets(0, 0, 5, 0);
		gbc_separator.gridx = 0;
		gbc_separator.gridy = 1;
		gbc_separator.gridwidth = 5;
		gbc_separator.fill = GridBagConstraints.HORIZONTAL;
		statsPanel.add(characterSeparator, gbc_separator);

		// Row 2 left: the strength heading in column 0, anchored east so it sits against the
		// button and value to its right.
		JLabel lblStrength = new JLabel(ClientFrame.localize("characterframe_strength_text"));
		lblStrength.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblStrength.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblStrength = new GridBagConstraints();
		gbc_lblStrength.anchor = GridBagConstraints.EAST;
		gbc_lblStrength.insets = new Insets(0, 0, 5, 5);
		gbc_lblStrength.gridx = 0;
		gbc_lblStrength.gridy = 2;
		statsPanel.add(lblStrength, gbc_lblStrength);

		// Each plus button is fixed at 15 by 15 pixels with no border, so only the icon shows. It
		// starts hidden and gets its own listener holding this panel.
		strengthUpButton = new JButton("");
		strengthUpButton.setMaximumSize(new Dimension(15, 15));
		strengthUpButton.setMargin(new Insets(0, 1, 0, 1));
		strengthUpButton.setPreferredSize(new Dimension(15, 15));
		strengthUpButton.setMinimumSize(new Dimension(15, 15));
		strengthUpButton.setIcon(plusIcon);
		strengthUpButton.setBorder(null);
		strengthUpButton.setVisible(false);
		strengthUpButton.addActionListener(new StrengthIncreaseListener(this));
		GridBagConstraints gbc_strengthUpButton = new GridBagConstraints();
		gbc_strengthUpButton.insets = new Insets(0, 0, 5, 5);
		gbc_strengthUpButton.gridx = 1;
		gbc_strengthUpButton.gridy = 2;
		statsPanel.add(strengthUpButton, gbc_strengthUpButton);
		
		// Value and bonus share a FlowLayout panel, so the bonus appears just right of the value
		// once updateBonusLabels makes it visible.
		JPanel strengthValuePanel = new JPanel();
		strengthValuePanel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_strengthValuePanel = new GridBagConstraints();
		gbc_strengthValuePanel.insets = new Insets(0, 0, 5, 5);
		gbc_strengthValuePanel.gridx = 2;
		gbc_strengthValuePanel.gridy = 2;
		// The attribute starts at the text 10. Whatever updates it later must keep a plain integer
		// here, or the parse calls in the static methods throw.
		strengthValue = new JLabel("10");
		strengthValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		strengthValue.setForeground(ClientFrame.colorNone);
		strengthBonus = new JLabel("10");
		strengthBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		strengthBonus.setForeground(ClientFrame.colorNone);
		strengthBonus.setVisible(false);
		strengthValuePanel.add(strengthValue);
		strengthValuePanel.add(strengthBonus);
		statsPanel.add(strengthValuePanel, gbc_strengthValuePanel);

		// Row 2 right: the health heading in column 3 and the current/maximum panel in column 4.
		JLabel lblHealth = new JLabel(ClientFrame.localize("characterframe_health_text"));
		lblHealth.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblHealth.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblHealth = new GridBagConstraints();
		gbc_lblHealth.anchor = GridBagConstraints.EAST;
		gbc_lblHealth.insets = new Insets(0, 0, 5, 5);
		gbc_lblHealth.gridx = 3;
		gbc_lblHealth.gridy = 2;
		statsPanel.add(lblHealth, gbc_lblHealth);

		constitutionUpButton = new JButton("");
		constitutionUpButton.setMaximumSize(new Dimension(15, 15));
		constitutionUpButton.setMargin(new Insets(0, 1, 0, 1));
		constitutionUpButton.setPreferredSize(new Dimension(15, 15));
		constitutionUpButton.setMinimumSize(new Dimension(15, 15));
		constitutionUpButton.setIcon(plusIcon);
		constitutionUpButton.setBorder(null);
		constitutionUpButton.setVisible(false);
		// The constitution button is created here but added after the health panel. GridBagLayout
		// places components by their constraints, not by add order, so it still lands in column 1
		// of row 3.
		constitutionUpButton.addActionListener(new ConstitutionIncreaseListener(this));
		
		JPanel healthValuePanel = new JPanel();
		GridBagConstraints gbc_healthValuePanel = new GridBagConstraints();
		gbc_healthValuePanel.insets = new Insets(0, 0, 5, 0);
		gbc_healthValuePanel.gridx = 4;
		gbc_healthValuePanel.gridy = 2;
		statsPanel.add(healthValuePanel, gbc_healthValuePanel);
		
		// healthValue is display text in the slash form and is never parsed here. healthBonus must
		// still hold a plain integer for updateBonusLabels.
		healthValue = new JLabel("100/100");
		healthValuePanel.add(healthValue);
		healthValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		healthValue.setForeground(ClientFrame.colorNone);
		healthBonus = new JLabel("15");
		healthBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		healthBonus.setForeground(ClientFrame.colorNone);
		healthBonus.setVisible(false);
		healthValuePanel.add(healthBonus);

		// These constraints put the constitution button at column 1, row 3, beside the
		// constitution value.
		GridBagConstraints gbc_btnNewButton = new GridBagConstraints();
		gbc_btnNewButton.insets = new Insets(0, 0, 5, 5);
		gbc_btnNewButton.gridx = 1;
		gbc_btnNewButton.gridy = 3;
		statsPanel.add(constitutionUpButton, gbc_btnNewButton);

		JLabel lblConstitution = new JLabel(ClientFrame.localize("characterframe_constitution_text"));
		lblConstitution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblConstitution.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblConstitution = new GridBagConstraints();
		gbc_lblConstitution.anchor = GridBagConstraints.EAST;
		gbc_lblConstitution.insets = new Insets(0, 0, 5, 5);
		gbc_lblConstitution.gridx = 0;
		gbc_lblConstitution.gridy = 3;
		statsPanel.add(lblConstitution, gbc_lblConstitution);
		
		JPanel constitutionValuePanel = new JPanel();
		constitutionValuePanel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_constitutionValuePanel = new GridBagConstraints();
		gbc_constitutionValuePanel.insets = new Insets(0, 0, 5, 5);
		gbc_constitutionValuePanel.gridx = 2;
		gbc_constitutionValuePanel.gridy = 3;
		constitutionValue = new JLabel("10");
		constitutionValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		constitutionValue.setForeground(ClientFrame.colorNone);
		constitutionBonus = new JLabel("10");
		constitutionBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		constitutionBonus.setForeground(ClientFrame.colorNone);
		constitutionBonus.setVisible(false);
		constitutionValuePanel.add(constitutionValue);
		constitutionValuePanel.add(constitutionBonus);
		statsPanel.add(constitutionValuePanel, gbc_constitutionValuePanel);

		// Row 3 right: the mana heading, with a value panel built the same way as health.
		JLabel lblMana = new JLabel(ClientFrame.localize("characterframe_mana_text"));
		lblMana.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblMana.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblMana = new GridBagConstraints();
		gbc_lblMana.anchor = GridBagConstraints.EAST;
		gbc_lblMana.insets = new Insets(0, 0, 5, 5);
		gbc_lblMana.gridx = 3;
		gbc_lblMana.gridy = 3;
		statsPanel.add(lblMana, gbc_lblMana);

		dexterityUpButton = new JButton("");
		dexterityUpButton.setMaximumSize(new Dimension(15, 15));
		dexterityUpButton.setMargin(new Insets(0, 1, 0, 1));
		dexterityUpButton.setPreferredSize(new Dimension(15, 15));
		dexterityUpButton.setMinimumSize(new Dimension(15, 15));
		dexterityUpButton.setIcon(plusIcon);
		dexterityUpButton.setBorder(null);
		dexterityUpButton.setVisible(false);
		dexterityUpButton.addActionListener(new DexterityIncreaseListener(this));

		JPanel manaValuePanel = new JPanel();
		GridBagConstraints gbc_manaValuePanel = new GridBagConstraints();
		gbc_manaValuePanel.insets = new Insets(0, 0, 5, 0);
		gbc_manaValuePanel.gridx = 4;
		gbc_manaValuePanel.gridy = 3;
		statsPanel.add(manaValuePanel, gbc_manaValuePanel);
		
		manaValue = new JLabel("100/100");
		manaValuePanel.add(manaValue);
		manaValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		manaValue.setForeground(ClientFrame.colorNone);
		manaBonus = new JLabel("15");
		manaBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		manaBonus.setForeground(ClientFrame.colorNone);
		manaBonus.setVisible(false);
		manaValuePanel.add(manaBonus);
		
		// The dexterity button goes to column 1 of row 4, and the intelligence button goes to
		// column 1 of row 5 further down.
		GridBagConstraints gbc_btnNewButton_1 = new GridBagConstraints();
		gbc_btnNewButton_1.insets = new Insets(0, 0, 5, 5);
		gbc_btnNewButton_1.gridx = 1;
		gbc_btnNewButton_1.gridy = 4;
		statsPanel.add(dexterityUpButton, gbc_btnNewButton_1);

		intelligenceUpButton = new JButton("");
		intelligenceUpButton.setMaximumSize(new Dimension(15, 15));
		intelligenceUpButton.setMargin(new Insets(0, 1, 0, 1));
		intelligenceUpButton.setPreferredSize(new Dimension(15, 15));
		intelligenceUpButton.setMinimumSize(new Dimension(15, 15));
		intelligenceUpButton.setIcon(plusIcon);
		intelligenceUpButton.setBorder(null);
		intelligenceUpButton.setVisible(false);
		intelligenceUpButton.addActionListener(new IntelligenceIncreaseListener(this));
    	
		// Row 4 right: weight is a single label with no bonus beside it, starting at the text
		// 0/50.
		JLabel lblWeight = new JLabel(ClientFrame.localize("characterframe_weight_text"));
		lblWeight.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblWeight.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblWeight = new GridBagConstraints();
		gbc_lblWeight.anchor = GridBagConstraints.EAST;
		gbc_lblWeight.insets = new Insets(0, 0, 5, 5);
		gbc_lblWeight.gridx = 3;
		gbc_lblWeight.gridy = 4;
		statsPanel.add(lblWeight, gbc_lblWeight);

		weightValue = new JLabel("0/50");
		weightValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		weightValue.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_weightValue = new GridBagConstraints();
		gbc_weightValue.insets = new Insets(0, 0, 5, 0);
		gbc_weightValue.gridx = 4;
		gbc_weightValue.gridy = 4;
		statsPanel.add(weightValue, gbc_weightValue);

		GridBagConstraints gbc_btnNewButton_2 = new GridBagConstraints();
		gbc_btnNewButton_2.insets = new Insets(0, 0, 5, 5);
		gbc_btnNewButton_2.gridx = 1;
		gbc_btnNewButton_2.gridy = 5;
		statsPanel.add(intelligenceUpButton, gbc_btnNewButton_2);

		JLabel lblDexterity = new JLabel(ClientFrame.localize("characterframe_dexterity_text"));
		lblDexterity.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblDexterity.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblDexterity = new GridBagConstraints();
		gbc_lblDexterity.anchor = GridBagConstraints.EAST;
		gbc_lblDexterity.insets = new Insets(0, 0, 5, 5);
		gbc_lblDexterity.gridx = 0;
		gbc_lblDexterity.gridy = 4;
		statsPanel.add(lblDexterity, gbc_lblDexterity);

		JPanel dexterityValuePanel = new JPanel();
		dexterityValuePanel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_dexterityValuePanel = new GridBagConstraints();
		gbc_dexterityValuePanel.insets = new Insets(0, 0, 5, 5);
		gbc_dexterityValuePanel.gridx = 2;
		gbc_dexterityValuePanel.gridy = 4;
		dexterityValue = new JLabel("10");
		dexterityValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		dexterityValue.setForeground(ClientFrame.colorNone);
		dexterityBonus = new JLabel("10");
		dexterityBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		dexterityBonus.setForeground(ClientFrame.colorNone);
		dexterityBonus.setVisible(false);
		dexterityValuePanel.add(dexterityValue);
		dexterityValuePanel.add(dexterityBonus);
		statsPanel.add(dexterityValuePanel, gbc_dexterityValuePanel);

		JLabel lblIntelligence = new JLabel(ClientFrame.localize("characterframe_intelligence_text"));
		lblIntelligence.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblIntelligence.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblIntelligence = new GridBagConstraints();
		gbc_lblIntelligence.anchor = GridBagConstraints.EAST;
		gbc_lblIntelligence.insets = new Insets(0, 0, 5, 5);
		gbc_lblIntelligence.gridx = 0;
		gbc_lblIntelligence.gridy = 5;
		statsPanel.add(lblIntelligence, gbc_lblIntelligence);
		
		JPanel intelligenceValuePanel = new JPanel();
		intelligenceValuePanel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_intelligenceValuePanel = new GridBagConstraints();
		gbc_intelligenceValuePanel.insets = new Insets(0, 0, 5, 5);
		gbc_intelligenceValuePanel.gridx = 2;
		gbc_intelligenceValuePanel.gridy = 5;
		intelligenceValue = new JLabel("10");
		intelligenceValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		intelligenceValue.setForeground(ClientFrame.colorNone);
		intelligenceBonus = new JLabel("10");
		intelligenceBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		intelligenceBonus.setForeground(ClientFrame.colorNone);
		intelligenceBonus.setVisible(false);
		intelligenceValuePanel.add(intelligenceValue);
		intelligenceValuePanel.add(intelligenceBonus);
		statsPanel.add(intelligenceValuePanel, gbc_intelligenceValuePanel);

		// Row 5 right: block percentage. Both its value and its bonus carry a percent sign, which
		// is why updateBonusLabels tests this bonus by text instead of parsing it.
		JLabel lblBlock = new JLabel(ClientFrame.localize("characterframe_block_percentage_text"));
		lblBlock.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblBlock.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblBlock = new GridBagConstraints();
		gbc_lblBlock.anchor = GridBagConstraints.EAST;
		gbc_lblBlock.insets = new Insets(0, 0, 5, 5);
		gbc_lblBlock.gridx = 3;
		gbc_lblBlock.gridy = 5;
		statsPanel.add(lblBlock, gbc_lblBlock);

		JPanel blockPercentagePanel = new JPanel();
		blockPercentagePanel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_blockPercentagePanel = new GridBagConstraints();
		gbc_blockPercentagePanel.insets = new Insets(0, 0, 5, 5);
		gbc_blockPercentagePanel.gridx = 4;
		gbc_blockPercentagePanel.gridy = 5;
		blockPercentageValue = new JLabel("2%");
		blockPercentageValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		blockPercentageValue.setForeground(ClientFrame.colorNone);
		blockPercentageBonus = new JLabel("0%");
		blockPercentageBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		blockPercentageBonus.setForeground(ClientFrame.colorNone);
		blockPercentageBonus.setVisible(false);
		blockPercentagePanel.add(blockPercentageValue);
		blockPercentagePanel.add(blockPercentageBonus);
		statsPanel.add(blockPercentagePanel, gbc_blockPercentagePanel);

		// Row 6: the stat points heading, an info button that is visible from the start, and the
		// unspent count. statPointsValue must hold a plain integer because
		// updateStatIncreaseButtons parses it.
		JLabel lblStatPoints = new JLabel(ClientFrame.localize("characterframe_stat_points_text"));
		lblStatPoints.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblStatPoints.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblStatPoints = new GridBagConstraints();
		gbc_lblStatPoints.anchor = GridBagConstraints.EAST;
		gbc_lblStatPoints.insets = new Insets(0, 0, 5, 5);
		gbc_lblStatPoints.gridx = 0;
		gbc_lblStatPoints.gridy = 6;
		statsPanel.add(lblStatPoints, gbc_lblStatPoints);

		JButton statInfoButton = new JButton("");
		statInfoButton.setMaximumSize(new Dimension(15, 15));
		statInfoButton.setMargin(new Insets(0, 1, 0, 1));
		statInfoButton.setPreferredSize(new Dimension(15, 15));
		statInfoButton.setMinimumSize(new Dimension(15, 15));
		statInfoButton.setIcon(infoIcon);
		statInfoButton.setBorder(null);
		statInfoButton.setVisible(true);
		statInfoButton.addActionListener(new StatsInfoListener(this));
		GridBagConstraints gbc_statInfoButton = new GridBagConstraints();
		gbc_statInfoButton.anchor = GridBagConstraints.EAST;
		gbc_statInfoButton.insets = new Insets(0, 0, 5, 5);
		gbc_statInfoButton.gridx = 1;
		gbc_statInfoButton.gridy = 6;
		statsPanel.add(statInfoButton, gbc_statInfoButton);
		
		statPointsValue = new JLabel("0");
		statPointsValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		statPointsValue.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_statPointsValue = new GridBagConstraints();
		gbc_statPointsValue.insets = new Insets(0, 0, 5, 5);
		gbc_statPointsValue.gridx = 2;
		gbc_statPointsValue.gridy = 6;
		statsPanel.add(statPointsValue, gbc_statPointsValue);

		// Row 6 right: the armor value, with a hidden armor bonus in the same panel.
		JLabel lblArmor = new JLabel(ClientFrame.localize("characterframe_armor_text"));
		lblArmor.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblArmor.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblArmor = new GridBagConstraints();
		gbc_lblArmor.anchor = GridBagConstraints.EAST;
		gbc_lblArmor.insets = new Insets(0, 0, 5, 5);
		gbc_lblArmor.gridx = 3;
		gbc_lblArmor.gridy = 6;
		statsPanel.add(lblArmor, gbc_lblArmor);

		JPanel armorValuePanel = new JPanel();
		GridBagConstraints gbc_armorValuePanel = new GridBagConstraints();
		gbc_armorValuePanel.insets = new Insets(0, 0, 5, 0);
		gbc_armorValuePanel.gridx = 4;
		gbc_armorValuePanel.gridy = 6;
		statsPanel.add(armorValuePanel, gbc_armorValuePanel);

		armorValue = new JLabel("0");
		armorValuePanel.add(armorValue);
		armorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		armorValue.setForeground(ClientFrame.colorNone);
		armorBonus = new JLabel("10");
		armorBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		armorBonus.setForeground(ClientFrame.colorNone);
		armorBonus.setVisible(false);
		armorValuePanel.add(armorBonus);
		
		// Row 7 left: the physical attack average in column 2, with a hidden bonus beside it.
		JLabel attackAverageTextLabel = new JLabel(ClientFrame.localize("characterframe_attack_average_text")); 
		attackAverageTextLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		attackAverageTextLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_attackAverageTextLabel = new GridBagConstraints();
		gbc_attackAverageTextLabel.anchor = GridBagConstraints.EAST;
		gbc_attackAverageTextLabel.insets = new Insets(0, 0, 5, 5);
		gbc_attackAverageTextLabel.gridx = 0;
		gbc_attackAverageTextLabel.gridy = 7;
		statsPanel.add(attackAverageTextLabel, gbc_attackAverageTextLabel);
		
		JPanel attackAverageValuePanel = new JPanel();
		GridBagConstraints gbc_attackAverageValuePanel = new GridBagConstraints();
		gbc_attackAverageValuePanel.insets = new Insets(0, 0, 5, 5);
		gbc_attackAverageValuePanel.gridx = 2;
		gbc_attackAverageValuePanel.gridy = 7;
		statsPanel.add(attackAverageValuePanel, gbc_attackAverageValuePanel);
		
		attackAverageValue = new JLabel("0"); 
		attackAverageValuePanel.add(attackAverageValue);
		attackAverageValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		attackAverageValue.setForeground(ClientFrame.colorNone);
		attackAverageBonus = new JLabel("5");
		attackAverageBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		attackAverageBonus.setForeground(ClientFrame.colorNone);
		attackAverageBonus.setVisible(false);
		attackAverageValuePanel.add(attackAverageBonus);
		
		// Column 3 of row 7 groups the elemental armor heading and its info button in one
		// FlowLayout panel. Column 4 of the same row holds elementalAttackValue and its bonus.
		JPanel panel_3 = new JPanel();
		GridBagConstraints gbc_panel_3 = new GridBagConstraints();
		gbc_panel_3.insets = new Insets(0, 0, 5, 0);
		gbc_panel_3.gridx = 3;
		gbc_panel_3.gridy = 7;
		statsPanel.add(panel_3, gbc_panel_3);
		
		JLabel lblElementalArmor = new JLabel(ClientFrame.localize("characterframe_elemental_armor_text"));
		lblElementalArmor.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblElementalArmor.setForeground(ClientFrame.colorNone);
		panel_3.add(lblElementalArmor);
		
		JButton eInfoButton = new JButton("");
		eInfoButton.setMaximumSize(new Dimension(15, 15));
		eInfoButton.setMargin(new Insets(0, 1, 0, 1));
		eInfoButton.setPreferredSize(new Dimension(15, 15));
		eInfoButton.setMinimumSize(new Dimension(15, 15));
		eInfoButton.setIcon(infoIcon);
		eInfoButton.setBorder(null);
		eInfoButton.setVisible(true);
		eInfoButton.addActionListener(new ElementalInfoListener(this));
		
		panel_3.add(eInfoButton);
		
		JPanel panel_1 = new JPanel();
		GridBagConstraints gbc_panel_1 = new GridBagConstraints();
		gbc_panel_1.insets = new Insets(0, 0, 5, 0);
		gbc_panel_1.gridx = 4;
		gbc_panel_1.gridy = 7;
		statsPanel.add(panel_1, gbc_panel_1);
		
		elementalAttackValue = new JLabel("0");
		elementalAttackValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		elementalAttackValue.setForeground(ClientFrame.colorNone);
		panel_1.add(elementalAttackValue);
		elementalAttackBonus = new JLabel("10");
		elementalAttackBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		elementalAttackBonus.setForeground(ClientFrame.colorNone);
		elementalAttackBonus.setVisible(false);
		panel_1.add(elementalAttackBonus);
		
		// Row 8 left: the elemental attack type heading and its value.
		JLabel lblElemental = new JLabel(ClientFrame.localize("characterframe_elemental_attack_type_text"));
		lblElemental.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		lblElemental.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lblElemental = new GridBagConstraints();
		gbc_lblElemental.anchor = GridBagConstraints.EAST;
		gbc_lblElemental.insets = new Insets(0, 0, 5, 5);
		gbc_lblElemental.gridx = 0;
		gbc_lblElemental.gridy = 8;
		statsPanel.add(lblElemental, gbc_lblElemental);
		

    	// The value starts as the literal text Earth, not a localized string.
    	elementalTypeLabel = new JLabel("Earth");
    	elementalTypeLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
    	elementalTypeLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_elementalTypeLabel = new GridBagConstraints();
		gbc_elementalTypeLabel.insets = new Insets(0, 0, 5, 5);
		gbc_elementalTypeLabel.gridx = 2;
		gbc_elementalTypeLabel.gridy = 8;
		statsPanel.add(elementalTypeLabel, gbc_elementalTypeLabel);

    	// Rows 8 to 10 on the right show six elemental armor pairs, two per row: earth and fire,
    	// water and wind, dark and holy. Each pair is a FlowLayout panel holding a bold localized
    	// heading and a value label tinted in that element's ClientFrame color.
    	JPanel earthArmorPanel = new JPanel();
		GridBagConstraints gbc_earthArmorPanel = new GridBagConstraints();
		gbc_earthArmorPanel.anchor = GridBagConstraints.EAST;
		gbc_earthArmorPanel.insets = new Insets(0, 0, 5, 5);
		gbc_earthArmorPanel.gridx = 3;
		gbc_earthArmorPanel.gridy = 8;
		statsPanel.add(earthArmorPanel, gbc_earthArmorPanel);
		
		JLabel earthArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_earth_text"));
		earthArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		earthArmorLabel.setForeground(ClientFrame.colorNone);
		earthArmorPanel.add(earthArmorLabel);
		earthArmorValue = new JLabel("0");
		earthArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		earthArmorValue.setForeground(ClientFrame.earthColor);
		earthArmorPanel.add(earthArmorValue);
		
    	JPanel fireArmorPanel = new JPanel();
		GridBagConstraints gbc_fireArmorPanel = new GridBagConstraints();
		gbc_fireArmorPanel.insets = new Insets(0, 0, 5, 0);
		gbc_fireArmorPanel.gridx = 4;
		gbc_fireArmorPanel.gridy = 8;
		statsPanel.add(fireArmorPanel, gbc_fireArmorPanel);
		
		JLabel fireArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_fire_text"));
		fireArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		fireArmorLabel.setForeground(ClientFrame.colorNone);
		fireArmorPanel.add(fireArmorLabel);		
		fireArmorValue = new JLabel("0");
		fireArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		fireArmorValue.setForeground(ClientFrame.fireColor);
		fireArmorPanel.add(fireArmorValue);
		
		
		// Row 9 left: the elemental attack average and its hidden bonus. updateBonusLabels treats
		// this bonus the same way as the physical one.
		JLabel elementalAttackAverageTextLabel = new JLabel(ClientFrame.localize("characterframe_elemental_attack_average_text"));
		elementalAttackAverageTextLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		elementalAttackAverageTextLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_elementalAttackAverageTextLabel = new GridBagConstraints();
		gbc_elementalAttackAverageTextLabel.anchor = GridBagConstraints.EAST;
		gbc_elementalAttackAverageTextLabel.insets = new Insets(0, 0, 0, 5);
		gbc_elementalAttackAverageTextLabel.gridx = 0;
		gbc_elementalAttackAverageTextLabel.gridy = 9;
		statsPanel.add(elementalAttackAverageTextLabel, gbc_elementalAttackAverageTextLabel);
		
		JPanel elementalAttackAverageValuePanel = new JPanel();
		GridBagConstraints gbc_elementalAttackAverageValuePanel = new GridBagConstraints();
		gbc_elementalAttackAverageValuePanel.insets = new Insets(0, 0, 0, 5);
		gbc_elementalAttackAverageValuePanel.gridx = 2;
		gbc_elementalAttackAverageValuePanel.gridy = 9;
		statsPanel.add(elementalAttackAverageValuePanel, gbc_elementalAttackAverageValuePanel);
		
		elementalAttackAverageValue = new JLabel("0"); 
		elementalAttackAverageValuePanel.add(elementalAttackAverageValue);
		elementalAttackAverageValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		elementalAttackAverageValue.setForeground(ClientFrame.colorNone);
		elementalAttackAverageBonus = new JLabel("5");
		elementalAttackAverageBonus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		elementalAttackAverageBonus.setForeground(ClientFrame.colorNone);
		elementalAttackAverageBonus.setVisible(false);
		elementalAttackAverageValuePanel.add(elementalAttackAverageBonus);
		
		JPanel waterArmorPanel = new JPanel();
		GridBagConstraints gbc_waterArmorPanel = new GridBagConstraints();
		gbc_waterArmorPanel.anchor = GridBagConstraints.EAST;
		gbc_waterArmorPanel.insets = new Insets(0, 0, 5, 5);
		gbc_waterArmorPanel.gridx = 3;
		gbc_waterArmorPanel.gridy = 9;
		statsPanel.add(waterArmorPanel, gbc_waterArmorPanel);
		
		JLabel waterArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_water_text"));
		waterArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		waterArmorLabel.setForeground(ClientFrame.colorNone);
		waterArmorPanel.add(waterArmorLabel);
		waterArmorValue = new JLabel("0");
		waterArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		waterArmorValue.setForeground(ClientFrame.waterColor);
		waterArmorPanel.add(waterArmorValue);
		
    	JPanel windArmorPanel = new JPanel();
		GridBagConstraints gbc_windArmorPanel = new GridBagConstraints();
		gbc_windArmorPanel.insets = new Insets(0, 0, 5, 0);
		gbc_windArmorPanel.gridx = 4;
		gbc_windArmorPanel.gridy = 9;
		statsPanel.add(windArmorPanel, gbc_windArmorPanel);
		
		JLabel windArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_wind_text"));
		windArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		windArmorLabel.setForeground(ClientFrame.colorNone);
		windArmorPanel.add(windArmorLabel);		
		windArmorValue = new JLabel("0");
		windArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		windArmorValue.setForeground(ClientFrame.windColor);
		windArmorPanel.add(windArmorValue);
		
		// Row 10 left spans three columns and holds the two allegiance radio buttons. Row 11 below
		// spans the same columns and holds the slider.
		JPanel allegiancePanel = new JPanel();
		GridBagConstraints gbc_allegiancePanel = new GridBagConstraints();
		gbc_allegiancePanel.insets = new Insets(0, 0, 0, 5);
		gbc_allegiancePanel.fill = GridBagConstraints.HORIZONTAL;
		gbc_allegiancePanel.gridwidth = 3;
		gbc_allegiancePanel.gridx = 0;
		gbc_allegiancePanel.gridy = 10;
		statsPanel.add(allegiancePanel, gbc_allegiancePanel);
		
		// Both radios use 12-point text, the shared background and no focus rectangle. Each one
		// gets its own listener holding this panel.
		devilRadio = new JRadioButton(ClientFrame.localize("characterframe_allegiance_devil"));
		devilRadio.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		devilRadio.setForeground(ClientFrame.devilColor);
		devilRadio.setBackground(ClientFrame.backgroundColor);
		devilRadio.setFocusPainted(false);
		devilRadio.addActionListener(new DevilAlignmentListener(this));

		allegiancePanel.add(devilRadio);
		
		saintRadio = new JRadioButton(ClientFrame.localize("characterframe_allegiance_saint"));
		saintRadio.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		saintRadio.setForeground(ClientFrame.saintColor);
		saintRadio.setBackground(ClientFrame.backgroundColor);
		saintRadio.setFocusPainted(false);
		saintRadio.addActionListener(new SaintAlignmentListener(this));
		// Saint starts selected. Once both radios join the ButtonGroup below, selecting one
		// deselects the other.
		saintRadio.setSelected(true);
		allegiancePanel.add(saintRadio);
		
		ButtonGroup alignGroup = new ButtonGroup();
		alignGroup.add(devilRadio);
		alignGroup.add(saintRadio);
		
		// The custom slider UI is installed before the label table, range and value are set.
		allegianceSlider = new JSlider();
		allegianceSlider.setUI(new CharacterColoredJSliderUI(allegianceSlider)); 
		sliderLabelTable = new Hashtable();
		Color neutralColor = ClientFrame.neutralColor;
		// Key 0 is autoboxed to Integer, matching the keys JSlider expects in a label table. Only
		// this one label is painted, under the centre of the range.
		sliderLabelTable.put(0, neutralLabel);
		allegianceSlider.setLabelTable(sliderLabelTable);
		
		allegianceSlider.setBackground(ClientFrame.backgroundColor);
		allegianceSlider.setPaintLabels(true);
		// setValue(0) runs while the default range is still 0 to 100. Widening the range to -12000
		// to 12000 afterwards keeps the value at 0, so the thumb sits at the centre, under the
		// neutral label.
		allegianceSlider.setValue(0);
		allegianceSlider.setMinimum(-12000);
		allegianceSlider.setMaximum(12000);
		// The slider cannot take keyboard focus, so the key bindings that move a focused slider
		// never apply to it.
		allegianceSlider.setFocusable(false);

		// the slider only displays the allegiance, so the player cannot drag it
		MouseListener[] toRemove = allegianceSlider.getMouseListeners();
        // getMouseListeners returns an array, so removing listeners inside the loop does not
        // disturb the iteration.
        for (MouseListener mouseListener : toRemove) {
            allegianceSlider.removeMouseListener(mouseListener);
        }
		

		GridBagConstraints gbc_allegianceSlider = new GridBagConstraints();
		gbc_allegianceSlider.fill = GridBagConstraints.HORIZONTAL;
		gbc_allegianceSlider.gridwidth = 3;
		gbc_allegianceSlider.gridx = 0;
		gbc_allegianceSlider.gridy = 11;
		statsPanel.add(allegianceSlider, gbc_allegianceSlider);
		
		JPanel darkArmorPanel = new JPanel();
		GridBagConstraints gbc_darkArmorPanel = new GridBagConstraints();
		gbc_darkArmorPanel.anchor = GridBagConstraints.EAST;
		gbc_darkArmorPanel.insets = new Insets(0, 0, 0, 5);
		gbc_darkArmorPanel.gridx = 3;
		gbc_darkArmorPanel.gridy = 10;
		statsPanel.add(darkArmorPanel, gbc_darkArmorPanel);
		
		JLabel darkArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_dark_text"));
		darkArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		darkArmorLabel.setForeground(ClientFrame.colorNone);
		darkArmorPanel.add(darkArmorLabel);
		darkArmorValue = new JLabel("0");
		darkArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		darkArmorValue.setForeground(ClientFrame.darkColor);
		darkArmorPanel.add(darkArmorValue);
		
    	JPanel holyArmorPanel = new JPanel();
		GridBagConstraints gbc_holyArmorPanel = new GridBagConstraints();
		gbc_holyArmorPanel.gridx = 4;
		gbc_holyArmorPanel.gridy = 10;
		statsPanel.add(holyArmorPanel, gbc_holyArmorPanel);
		
		JLabel holyArmorLabel = new JLabel(ClientFrame.localize("characterframe_elemental_armor_holy_text"));
		holyArmorLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		holyArmorLabel.setForeground(ClientFrame.colorNone);
		holyArmorPanel.add(holyArmorLabel);
		holyArmorValue = new JLabel("0");
		holyArmorValue.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		holyArmorValue.setForeground(ClientFrame.holyColor);
		holyArmorPanel.add(holyArmorValue);
		
		// Row 12 holds a single-space label, which leaves a blank row of text height between the
		// grid and the experience section.
		JLabel lblSpacer = new JLabel(" ");
		GridBagConstraints gbc_lblSpacer = new GridBagConstraints();
		gbc_lblSpacer.insets = new Insets(0, 0, 5, 5);
		gbc_lblSpacer.gridx = 0;
		gbc_lblSpacer.gridy = 12;
		statsPanel.add(lblSpacer, gbc_lblSpacer);
		
		// Rows 13 to 15 each span all five columns: the total experience text, the experience bar
		// and the level text. Each text joins a localized prefix, a space and a starting number.
		totalExpLabel = new JLabel(ClientFrame.localize("characterframe_total_exp_text") + " " + "2323");
		totalExpLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		totalExpLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_totalExpLabel = new GridBagConstraints();
		gbc_totalExpLabel.anchor = GridBagConstraints.CENTER;
		gbc_totalExpLabel.insets = new Insets(0, 0, 5, 5);
		gbc_totalExpLabel.gridx = 0;
		gbc_totalExpLabel.gridwidth = 5;
		gbc_totalExpLabel.gridy = 13;
		statsPanel.add(totalExpLabel, gbc_totalExpLabel);
		
		// The bar gets a 24-pixel preferred height. The BOTH fill in its constraints lets the grid
		// stretch it across the five columns, whatever width getWidth reports at this point.
		expBar = new ProgressBar(ClientFrame.blackColor);
		expBar.setBarText("0/10");
		expBar.setMinimumValue(0);
		expBar.setMaximumValue(10);
		expBar.setCurrentValue(100);
		expBar.setPreferredSize(new Dimension(expBar.getWidth(), 24));
		
		GridBagConstraints gbc_expBar = new GridBagConstraints();
		gbc_expBar.insets = new Insets(0, 5, 5, 5);
		gbc_expBar.fill = GridBagConstraints.BOTH;
		gbc_expBar.gridwidth = 5;
		gbc_expBar.gridx = 0;
		gbc_expBar.gridy = 14;
		statsPanel.add(expBar, gbc_expBar);
		
		levelLabel = new JLabel(ClientFrame.localize("characterframe_level_text") + " " + "12"); 
		levelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 13));
		levelLabel.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_levelLabel = new GridBagConstraints();
		gbc_levelLabel.anchor = GridBagConstraints.CENTER;
		gbc_levelLabel.insets = new Insets(0, 0, 5, 5);
		gbc_levelLabel.gridx = 0;
		gbc_levelLabel.gridwidth = 5;
		gbc_levelLabel.gridy = 15;
		statsPanel.add(levelLabel, gbc_levelLabel);

		// levelValue is never added to a container. showItemPopup reads its text as the character
		// level when checking an item's level requirement.
		levelValue = new JLabel("0"); 
		
    	Launcher.logger.debug("***END*** Character Frame");
		
	}
    

    /**
     * While statPointsValue is above 0, shows the plus button of each attribute whose base value
     * is below 100. When the count is 0 or negative, hides all four. Example: 3 points, strength
     * 100 and dexterity 40 shows dexterity's button and leaves strength's button as it was. Every
     * text read must parse as an int, or NumberFormatException ends the call partway.
     */
    public static void updateStatIncreaseButtons() {
		if (Integer.parseInt(statPointsValue.getText()) > 0) {
			// The cap of 100 is checked against the base value only, without adding the bonus.
			if (Integer.parseInt(strengthValue.getText()) < 100) {
				strengthUpButton.setVisible(true);
			}
			if (Integer.parseInt(constitutionValue.getText()) < 100) {
				constitutionUpButton.setVisible(true);
			}
			if (Integer.parseInt(dexterityValue.getText()) < 100) {
				dexterityUpButton.setVisible(true);
			}
			if (Integer.parseInt(intelligenceValue.getText()) < 100) {
				intelligenceUpButton.setVisible(true);
			}
		} else {
			// With no points left, all four buttons are hidden regardless of the stat values.
			strengthUpButton.setVisible(false);
			constitutionUpButton.setVisible(false);
			dexterityUpButton.setVisible(false);
			intelligenceUpButton.setVisible(false);
		}
    }
    
    
    /**
     * Applies one rule to eleven bonus labels: hide the label when its value is zero, otherwise
     * show it in colorMet when positive and colorNotMet when negative. Ten labels are parsed as
     * ints, so text such as 5, +5 or -3 works and a percent sign throws. Call this after changing
     * any bonus text, because setting the text alone leaves visibility and color unchanged.
     */
    public static void updateBonusLabels() {
    	
		// Example: strengthBonus text -3 is not 0, so the label is shown, and it is not above 0,
		// so it gets colorNotMet.
		if (Integer.parseInt(strengthBonus.getText()) != 0) {
			strengthBonus.setVisible(true);
			if (Integer.parseInt(strengthBonus.getText()) > 0) {
				strengthBonus.setForeground(ClientFrame.colorMet);
			} else {
				strengthBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			strengthBonus.setVisible(false);
		}

		if (Integer.parseInt(constitutionBonus.getText()) != 0) {
			constitutionBonus.setVisible(true);
			if (Integer.parseInt(constitutionBonus.getText()) > 0) {
				constitutionBonus.setForeground(ClientFrame.colorMet);
			} else {
				constitutionBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			constitutionBonus.setVisible(false);
		}
		
		if (Integer.parseInt(dexterityBonus.getText()) != 0) {
			dexterityBonus.setVisible(true);
			if (Integer.parseInt(dexterityBonus.getText()) > 0) {
				dexterityBonus.setForeground(ClientFrame.colorMet);
			} else {
				dexterityBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			dexterityBonus.setVisible(false);
		}
		
		if (Integer.parseInt(intelligenceBonus.getText()) != 0) {
			intelligenceBonus.setVisible(true);
			if (Integer.parseInt(intelligenceBonus.getText()) > 0) {
				intelligenceBonus.setForeground(ClientFrame.colorMet);
			} else {
				intelligenceBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			intelligenceBonus.setVisible(false);
		}
		
		if (Integer.parseInt(attackAverageBonus.getText()) != 0) {
			attackAverageBonus.setVisible(true);
			if (Integer.parseInt(attackAverageBonus.getText()) > 0) {
				attackAverageBonus.setForeground(ClientFrame.colorMet);
			} else {
				attackAverageBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			attackAverageBonus.setVisible(false);
		}
		
		if (Integer.parseInt(elementalAttackAverageBonus.getText()) != 0) {
			elementalAttackAverageBonus.setVisible(true);
			if (Integer.parseInt(elementalAttackAverageBonus.getText()) > 0) {
				elementalAttackAverageBonus.setForeground(ClientFrame.colorMet);
				} else {
				elementalAttackAverageBonus.setForeground(ClientFrame.colorNotMet);
				}
			} else {
				elementalAttackAverageBonus.setVisible(false);
			}
		
		if (Integer.parseInt(healthBonus.getText()) != 0) {
			healthBonus.setVisible(true);
			if (Integer.parseInt(healthBonus.getText()) > 0) {
				healthBonus.setForeground(ClientFrame.colorMet);
			} else {
				healthBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			healthBonus.setVisible(false);
		}
		
		if (Integer.parseInt(manaBonus.getText()) != 0) {
			manaBonus.setVisible(true);
			if (Integer.parseInt(manaBonus.getText()) > 0) {
				manaBonus.setForeground(ClientFrame.colorMet);
			} else {
				manaBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			manaBonus.setVisible(false);
		}
		
		if (Integer.parseInt(armorBonus.getText()) != 0) {
			armorBonus.setVisible(true);
			if (Integer.parseInt(armorBonus.getText()) > 0) {
				armorBonus.setForeground(ClientFrame.colorMet);
			} else {
				armorBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			armorBonus.setVisible(false);
		}
		
		if (Integer.parseInt(elementalAttackBonus.getText()) != 0) {
			elementalAttackBonus.setVisible(true);
			if (Integer.parseInt(elementalAttackBonus.getText()) > 0) {
				elementalAttackBonus.setForeground(ClientFrame.colorMet);
			} else {
				elementalAttackBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			elementalAttackBonus.setVisible(false);
		}
		
		// The block bonus keeps its percent sign, so it is compared as text. Exactly 0% hides it,
		// and a leading minus as in -1.5% marks it not met. Anything else, such as 2%, is shown as
		// met. A text of 0.0% does not equal 0%, so it is shown.
		if (!blockPercentageBonus.getText().equals("0%")) {
			blockPercentageBonus.setVisible(true);
			if (!blockPercentageBonus.getText().startsWith("-")) {
				blockPercentageBonus.setForeground(ClientFrame.colorMet);
			} else {
				blockPercentageBonus.setForeground(ClientFrame.colorNotMet);
			}
		} else {
			blockPercentageBonus.setVisible(false);
		}
    }
    
    
    public static void showItemPopup(int slotIndex) {
    	
		if (itemTypeCodes[slotIndex].getText().equals("W")) {
    	// quantityStar stays blank for a quantity of exactly 1. Otherwise it becomes a space, the
    	// quantity and a star; quantity 3 gives " 3*", which the rarity branches place inside the
    	// parentheses before the name.
    	String quantityStar= "";
    	if (!itemQuantities[slotIndex].getText().equals("1"))
    		quantityStar = " " + itemQuantities[slotIndex].getText() + "*";
    	
	   	// The rarity text is parsed again in each test. Common shows the bare name with no
	   	// quantity. The other five rarities wrap the localized rarity and the quantity in
	   	// parentheses, as in "(rarity 3*) name". A rarity matching none of the six leaves the name
	   	// label as the previous popup set it.
	   	if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.COMMON.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.commonColor);
	    	ClientFrame.characterPanel.itemNameLabel.setText(itemNames[slotIndex].getText());
	   	} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UNCOMMON.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.uncommonColor);
			ClientFrame.characterPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityStar + ") " + itemNames[slotIndex].getText());
	    } else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.RARE.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.rareColor);
			ClientFrame.characterPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityStar + ") " + itemNames[slotIndex].getText());
		} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UBER.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.uberColor);
			ClientFrame.characterPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityStar + ") " + itemNames[slotIndex].getText());
		} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.LEGENDARY.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.legendaryColor);
			ClientFrame.characterPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantityStar + ") " + itemNames[slotIndex].getText());
		} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.EVENT.getValue()) {
			ClientFrame.characterPanel.itemNameLabel.setForeground(ClientFrame.eventColor);
			ClientFrame.characterPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityStar + ") " + itemNames[slotIndex].getText());
		}
		// A new ImageIcon is built around the slot's image, so the tooltip never holds the slot's
		// own ImageIcon object.
		ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(itemIcons[slotIndex].getImage()));
		ClientFrame.characterPanel.descriptionLabel.setText(itemDescriptions[slotIndex].getText());
		ClientFrame.characterPanel.weightLabel.setText(TooltipLabels.weaponWeightText + itemWeights[slotIndex].getText());
		ClientFrame.characterPanel.requiredHeader.setText(TooltipLabels.weaponRequiredText);
    	
    	// Each attribute requirement is judged against base plus bonus. Strength 10 with bonus 5
    	// is passed as the text 15, together with the item's requirement text, and
    	// getRequirementMetColor returns the label color. Both the value and the bonus must parse
    	// as ints.
    	ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(strengthValue.getText()) + Integer.parseInt(strengthBonus.getText())), strengthRequirements[slotIndex].getText()));
    	ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponStrengthText + strengthRequirements[slotIndex].getText());
    	
    	ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(constitutionValue.getText()) + Integer.parseInt(constitutionBonus.getText())), constitutionRequirements[slotIndex].getText()));
    	ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponConstitutionText + constitutionRequirements[slotIndex].getText());
    	
    	ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(dexterityValue.getText()) + Integer.parseInt(dexterityBonus.getText())), dexterityRequirements[slotIndex].getText()));
    	ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponDexterityText + dexterityRequirements[slotIndex].getText());
    	
    	ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(intelligenceValue.getText()) + Integer.parseInt(intelligenceBonus.getText())), intelligenceRequirements[slotIndex].getText()));
    	ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponIntelligenceText + intelligenceRequirements[slotIndex].getText());
    	
    	// Level is the only requirement compared against an unadjusted text, levelValue, with no
    	// bonus added.
    	ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(levelValue.getText(), levelRequirements[slotIndex].getText()));
    	ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponLevelText + levelRequirements[slotIndex].getText());

        // For weapons, the skill color comes from the damage element text together with the skill
        // value. The armor branch passes the damage type instead.
        ClientFrame.characterPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(damageElements[slotIndex].getText(), damageValues[slotIndex].getText()));
        ClientFrame.characterPanel.skillLabel.setText(TooltipLabels.weaponSkillText + damageValues[slotIndex].getText());
    	
    	// armorLabel and effectStatusTypeLabel both show the damage element, each after its own
    	// prefix.
    	ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponSkillTypeText + damageElements[slotIndex].getText());
    	ClientFrame.characterPanel.effectStatusTypeLabel.setText(TooltipLabels.weaponRequiredSkillType + damageElements[slotIndex].getText());
    	ClientFrame.characterPanel.minDamageLabel.setText(TooltipLabels.weaponMinDamageText + minDamageValues[slotIndex].getText());
    	ClientFrame.characterPanel.maxDamageLabel.setText(TooltipLabels.weaponMaxDamageText + maxDamageValues[slotIndex].getText());
    	ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelayText + attackDelayValues[slotIndex].getText());
    	
    	// average damage per second: mean physical plus mean elemental damage, divided by the delay in seconds
    	double dmg1 = (Integer.parseInt(minDamageValues[slotIndex].getText()) + Integer.parseInt(maxDamageValues[slotIndex].getText())) / (double)2;
    	double dmg2 = (Integer.parseInt(elementalMinDamageValues[slotIndex].getText()) + Integer.parseInt(elementalMaxDamageValues[slotIndex].getText())) / (double)2;
    	// Example: damage 10 to 20 averages 15, elemental damage 4 to 6 averages 5, and a 1500 ms
    	// delay is 1.5 seconds, so avg is 20 / 1.5 = 13.33. A delay of 0 divides by 0.0 and gives
    	// Infinity, or NaN when both averages are 0, instead of throwing.
    	double avg = ((dmg1 + dmg2)/(Integer.parseInt(attackDelayValues[slotIndex].getText())/1000.0));
    	
        // The pattern #.## prints at most two decimals and drops trailing zeros, so 20.0 prints as
        // 20 and 13.333 prints as 13.33.
        DecimalFormat df = new DecimalFormat("#.##");
        
    	ClientFrame.characterPanel.averageDamageLabel.setText(TooltipLabels.weaponAverageDamageText + df.format(avg));
    	ClientFrame.characterPanel.elementalMinDamageLabel.setText(TooltipLabels.weaponElementalMinDamageText + elementalMinDamageValues[slotIndex].getText());
    	ClientFrame.characterPanel.elementalMaxDamageLabel.setText(TooltipLabels.weaponElementalMaxDamageText + elementalMaxDamageValues[slotIndex].getText());
    	ClientFrame.characterPanel.durabilityLabel.setText(TooltipLabels.weaponDurabilityText + durabilityValues[slotIndex].getText());	
    	// The section headers are set again on every popup from the weapon texts in TooltipLabels.
    	ClientFrame.characterPanel.increasesHeader.setText(TooltipLabels.weaponIncreasesText);
    	ClientFrame.characterPanel.statsHeader.setText(TooltipLabels.weaponStatusText);
    	ClientFrame.characterPanel.bonusHeader.setText(TooltipLabels.weaponBonusText);
    	ClientFrame.characterPanel.magicDamageLabel.setText(TooltipLabels.weaponMagicDamageText + magicDamageValues[slotIndex].getText());
    	ClientFrame.characterPanel.strengthModifierLabel.setText(TooltipLabels.weaponStrengthModifierText + strengthModifiers[slotIndex].getText());
    	// Each modifier and resistance label shows the raw text and takes its color from
    	// getValueColor of that same text. The two flag labels further down use getYesNoColor
    	// instead.
    	ClientFrame.characterPanel.strengthModifierLabel.setForeground(ClientFrame.getValueColor(strengthModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.constitutionModifierLabel.setText(TooltipLabels.weaponConstitutionModifierText + constitutionModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.constitutionModifierLabel.setForeground(ClientFrame.getValueColor(constitutionModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.dexterityModifierLabel.setText(TooltipLabels.weaponDexterityModifierText + dexterityModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.dexterityModifierLabel.setForeground(ClientFrame.getValueColor(dexterityModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.intelligenceModifierLabel.setText(TooltipLabels.weaponIntelligenceModifierText + intelligenceModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.intelligenceModifierLabel.setForeground(ClientFrame.getValueColor(intelligenceModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.wisdomModifierLabel.setText(TooltipLabels.weaponWisdomModifierText + wisdomModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.wisdomModifierLabel.setForeground(ClientFrame.getValueColor(wisdomModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.charismaModifierLabel.setText(TooltipLabels.weaponCharismaModifierText + charismaModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.charismaModifierLabel.setForeground(ClientFrame.getValueColor(charismaModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.healthModifierLabel.setText(TooltipLabels.weaponHealthModifierText + healthModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.healthModifierLabel.setForeground(ClientFrame.getValueColor(healthModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.manaModifierLabel.setText(TooltipLabels.weaponManaModifierText + manaModifiers[slotIndex].getText());
    	ClientFrame.characterPanel.manaModifierLabel.setForeground(ClientFrame.getValueColor(manaModifiers[slotIndex].getText()));
    	ClientFrame.characterPanel.fireResistanceLabel.setText(TooltipLabels.weaponFireResistanceText + fireResistances[slotIndex].getText());
    	ClientFrame.characterPanel.fireResistanceLabel.setForeground(ClientFrame.getValueColor(fireResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.waterResistanceLabel.setText(TooltipLabels.weaponWaterResistanceText + waterResistances[slotIndex].getText());
    	ClientFrame.characterPanel.waterResistanceLabel.setForeground(ClientFrame.getValueColor(waterResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.earthResistanceLabel.setText(TooltipLabels.weaponEarthResistanceText + earthResistances[slotIndex].getText());
    	ClientFrame.characterPanel.earthResistanceLabel.setForeground(ClientFrame.getValueColor(earthResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.windResistanceLabel.setText(TooltipLabels.weaponWindResistanceText + windResistances[slotIndex].getText());
    	ClientFrame.characterPanel.windResistanceLabel.setForeground(ClientFrame.getValueColor(windResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.darkResistanceLabel.setText(TooltipLabels.weaponDarkResistanceText + darkResistances[slotIndex].getText());
    	ClientFrame.characterPanel.darkResistanceLabel.setForeground(ClientFrame.getValueColor(darkResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.holyResistanceLabel.setText(TooltipLabels.weaponHolyResistanceText + holyResistances[slotIndex].getText());
    	ClientFrame.characterPanel.holyResistanceLabel.setForeground(ClientFrame.getValueColor(holyResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.poisonResistanceLabel.setText(TooltipLabels.weaponPoisonResistanceText + poisonResistances[slotIndex].getText());
    	ClientFrame.characterPanel.poisonResistanceLabel.setForeground(ClientFrame.getValueColor(poisonResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.stunResistanceLabel.setText(TooltipLabels.weaponStunResistanceText + stunResistances[slotIndex].getText());
    	ClientFrame.characterPanel.stunResistanceLabel.setForeground(ClientFrame.getValueColor(stunResistances[slotIndex].getText()));
    	ClientFrame.characterPanel.bindOnPickupLabel.setText(TooltipLabels.weaponBindOnPickupText + bindOnPickupFlags[slotIndex].getText());
    	ClientFrame.characterPanel.bindOnPickupLabel.setForeground(ClientFrame.getYesNoColor(bindOnPickupFlags[slotIndex].getText()));
    	ClientFrame.characterPanel.untradableLabel.setText(TooltipLabels.weaponUntradableText + untradableFlags[slotIndex].getText());
    	ClientFrame.characterPanel.untradableLabel.setForeground(ClientFrame.getYesNoColor(untradableFlags[slotIndex].getText()));
    	// The enhancement text and the four damage colors are reset first. Without this, a
    	// previous item's +N and tints would remain whenever the blocks below find nothing to
    	// color.
    	ClientFrame.characterPanel.plusOneLabel.setText("");
		ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.colorNone);
		ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.colorNone);
		ClientFrame.characterPanel.elementalMinDamageLabel.setForeground(ClientFrame.colorNone);
		ClientFrame.characterPanel.elementalMaxDamageLabel.setForeground(ClientFrame.colorNone);
        
		
		
		// An enhancement other than 0 shows as +N in lowTierColor(N); level 3 shows +3. The same
		// color tints min and max damage. Each elemental damage label is tinted only when its own
		// value is not exactly 0.
		if (!enhancementLevels[slotIndex].getText().equals("0")) {
			ClientFrame.characterPanel.plusOneLabel.setText("+" + enhancementLevels[slotIndex].getText());
			Color color = TooltipLabels.lowTierColor(Integer.parseInt(enhancementLevels[slotIndex].getText()));
			ClientFrame.characterPanel.plusOneLabel.setForeground(color);
			ClientFrame.characterPanel.minDamageLabel.setForeground(color);
			ClientFrame.characterPanel.maxDamageLabel.setForeground(color);
			if (!elementalMinDamageValues[slotIndex].getText().equals("0")) {
				ClientFrame.characterPanel.elementalMinDamageLabel.setForeground(color);
			}
			if (!elementalMaxDamageValues[slotIndex].getText().equals("0")) {
				ClientFrame.characterPanel.elementalMaxDamageLabel.setForeground(color);
			}
		}
		// This block runs after the enhancement block, so highTierColor replaces the earlier tint
		// on any damage label it recolors. It is entered only when the rarity number is greater
		// than the enhancement number: rarity 2 with enhancement 1 enters, while rarity 1 with
		// enhancement 3 does not.
		if (Integer.parseInt(itemRarities[slotIndex].getText()) > Integer.parseInt(enhancementLevels[slotIndex].getText())) {
			Color color = TooltipLabels.highTierColor(Integer.parseInt(itemRarities[slotIndex].getText()));
			if (!earthResistances[slotIndex].getText().equals("0.0")) {
				ClientFrame.characterPanel.minDamageLabel.setForeground(color);
				ClientFrame.characterPanel.maxDamageLabel.setForeground(color);
			}
			if (!windResistances[slotIndex].getText().equals("0.0")) {
				ClientFrame.characterPanel.elementalMinDamageLabel.setForeground(color);
				ClientFrame.characterPanel.elementalMaxDamageLabel.setForeground(color);
			}
		}
		
    	// The icon uses the etched border only when both flags are exactly no. Any other text,
    	// including yes, gives the highlight border.
    	if (untradableFlags[slotIndex].getText().equals("no") && bindOnPickupFlags[slotIndex].getText().equals("no"))
        	ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
    	else
        	ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
    	
    	// The icon background is plain when both the enhancement and rarity texts are exactly 0.
    	// Otherwise comparisonColor picks it from the two numbers, which must then parse as ints.
    	if (enhancementLevels[slotIndex].getText().equals("0") && (itemRarities[slotIndex].getText().equals("0")))
			ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
    	else {
    		ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhancementLevels[slotIndex].getText()), Integer.parseInt(itemRarities[slotIndex].getText())));
    	}
		
		// The pointer's screen position is made relative to the main frame by subtracting the
		// frame origin and an inset. If the panel would come within 20 pixels of the frame's right
		// edge, it flips to the left of the pointer. Example: frame at x 100, width 1000, right
		// inset 8 and pointer at 900 give 792; with a 360-wide panel, 1152 exceeds 980, so x
		// becomes 432.
		int xAdjustment = MouseInfo.getPointerInfo().getLocation().x - (ClientFrame.mainFrame.getX()) - ClientFrame.mainFrame.getInsets().right;
		if (xAdjustment + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
			xAdjustment = xAdjustment - ClientFrame.characterPanel.getWidth();
		
		// The vertical test uses the top inset and a 40-pixel margin. A panel that would run past
		// the bottom is placed above the pointer instead.
		int yAdjustment = MouseInfo.getPointerInfo().getLocation().y - (ClientFrame.mainFrame.getY()) - ClientFrame.mainFrame.getInsets().top;
		if (yAdjustment + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
			yAdjustment = yAdjustment - ClientFrame.characterPanel.getHeight();
		
    	// The flip tests above use the panel's current size, so any resizing must happen before
    	// them, as the armor branch does with setSize.
    	ClientFrame.characterPanel.setLocation(xAdjustment, yAdjustment);
		ClientFrame.characterPanel.setVisible(true);
    	
		} else if (itemTypeCodes[slotIndex].getText().equals("A")) {
	    	
	    	// The armor branch fills ClientFrame.gameState much as the weapon branch fills its
	    	// panel. It shows attack speed and range instead of damage, has no average damage, and
	    	// resizes the panel for pet items.
	    	String quantityStar= "";
	    	if (!itemQuantities[slotIndex].getText().equals("1"))
	    		quantityStar = " " + itemQuantities[slotIndex].getText() + "*";
	    	
	    	if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.commonColor);
		    	ClientFrame.gameState.itemNameLabel.setText(itemNames[slotIndex].getText());
		   	} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.gameState.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityStar + ") " + itemNames[slotIndex].getText());
		    } else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.gameState.itemNameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityStar + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.gameState.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityStar + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.gameState.itemNameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantityStar + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.gameState.itemNameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.gameState.itemNameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityStar + ") " + itemNames[slotIndex].getText());
			}
			ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(itemIcons[slotIndex].getImage()));
			ClientFrame.gameState.descriptionLabel.setText(itemDescriptions[slotIndex].getText());
			ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeightText + itemWeights[slotIndex].getText());
			ClientFrame.gameState.requiredHeader.setText(TooltipLabels.armorRequiredText);

			ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(strengthValue.getText()) + Integer.parseInt(strengthBonus.getText())), strengthRequirements[slotIndex].getText()));
			ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorStrengthText + strengthRequirements[slotIndex].getText());
			
			ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(constitutionValue.getText()) + Integer.parseInt(constitutionBonus.getText())), constitutionRequirements[slotIndex].getText()));
			ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorConstitutionText + constitutionRequirements[slotIndex].getText());
			
			ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(dexterityValue.getText()) + Integer.parseInt(dexterityBonus.getText())), dexterityRequirements[slotIndex].getText()));
			ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorDexterityText + dexterityRequirements[slotIndex].getText());
			
			ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(intelligenceValue.getText()) + Integer.parseInt(intelligenceBonus.getText())), intelligenceRequirements[slotIndex].getText()));
			ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorIntelligenceText + intelligenceRequirements[slotIndex].getText());

			ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(levelValue.getText(), levelRequirements[slotIndex].getText()));
			ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorLevelText + levelRequirements[slotIndex].getText());
			
            // Armor judges the skill requirement by damage type rather than by damage element.
            ClientFrame.gameState.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(damageTypes[slotIndex].getText(), damageValues[slotIndex].getText()));
            ClientFrame.gameState.skillLabel.setText(TooltipLabels.armorSkillText + damageValues[slotIndex].getText());
			
			// Where weapons show damage values, this panel shows the type, attack speed,
			// durability and attack range.
			ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorSkillTypeText + damageTypes[slotIndex].getText());
			ClientFrame.gameState.attackSpeedLabel.setText(TooltipLabels.armorAttackSpeedText + attackSpeedValues[slotIndex].getText());
			ClientFrame.gameState.durabilityLabel.setText(TooltipLabels.armorDurabilityText + durabilityValues[slotIndex].getText());
			ClientFrame.gameState.attackRangeLabel.setText(TooltipLabels.armorAttackRangeText + attackRangeValues[slotIndex].getText());

			ClientFrame.gameState.increasesHeader.setText(TooltipLabels.armorIncreasesText);
			
			ClientFrame.gameState.statsHeader.setText(TooltipLabels.armorStats);
	    	ClientFrame.gameState.bonusHeader.setText(TooltipLabels.armorBonusText);
	    	ClientFrame.gameState.magicDamageLabel.setText(TooltipLabels.armorMagicDamageText + magicDamageValues[slotIndex].getText());
	    	ClientFrame.gameState.strengthModifierLabel.setText(TooltipLabels.armorStrengthModifierText + strengthModifiers[slotIndex].getText());
	    	ClientFrame.gameState.strengthModifierLabel.setForeground(ClientFrame.getValueColor(strengthModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.constitutionModifierLabel.setText(TooltipLabels.armorConstitutionModifierText + constitutionModifiers[slotIndex].getText());
	    	ClientFrame.gameState.constitutionModifierLabel.setForeground(ClientFrame.getValueColor(constitutionModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.dexterityModifierLabel.setText(TooltipLabels.armorDexterityModifierText + dexterityModifiers[slotIndex].getText());
	    	ClientFrame.gameState.dexterityModifierLabel.setForeground(ClientFrame.getValueColor(dexterityModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.intelligenceModifierLabel.setText(TooltipLabels.armorIntelligenceModifierText + intelligenceModifiers[slotIndex].getText());
	    	ClientFrame.gameState.intelligenceModifierLabel.setForeground(ClientFrame.getValueColor(intelligenceModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.wisdomModifierLabel.setText(TooltipLabels.armorWisdomModifierText + wisdomModifiers[slotIndex].getText());
	    	ClientFrame.gameState.wisdomModifierLabel.setForeground(ClientFrame.getValueColor(wisdomModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.charismaModifierLabel.setText(TooltipLabels.armorCharismaModifierText + charismaModifiers[slotIndex].getText());
	    	ClientFrame.gameState.charismaModifierLabel.setForeground(ClientFrame.getValueColor(charismaModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.healthModifierLabel.setText(TooltipLabels.armorHealthModifierText + healthModifiers[slotIndex].getText());
	    	ClientFrame.gameState.healthModifierLabel.setForeground(ClientFrame.getValueColor(healthModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.manaModifierLabel.setText(TooltipLabels.armorManaModifierText + manaModifiers[slotIndex].getText());
	    	ClientFrame.gameState.manaModifierLabel.setForeground(ClientFrame.getValueColor(manaModifiers[slotIndex].getText()));
	    	ClientFrame.gameState.fireResistanceLabel.setText(TooltipLabels.armorFireResistanceText + fireResistances[slotIndex].getText());
	    	ClientFrame.gameState.fireResistanceLabel.setForeground(ClientFrame.getValueColor(fireResistances[slotIndex].getText()));
	    	ClientFrame.gameState.waterResistanceLabel.setText(TooltipLabels.armorWaterResistanceText + waterResistances[slotIndex].getText());
	    	ClientFrame.gameState.waterResistanceLabel.setForeground(ClientFrame.getValueColor(waterResistances[slotIndex].getText()));
	    	ClientFrame.gameState.earthResistanceLabel.setText(TooltipLabels.armorEarthResistanceText + earthResistances[slotIndex].getText());
	    	ClientFrame.gameState.earthResistanceLabel.setForeground(ClientFrame.getValueColor(earthResistances[slotIndex].getText()));
	    	ClientFrame.gameState.windResistanceLabel.setText(TooltipLabels.armorWindResistanceText + windResistances[slotIndex].getText());
	    	ClientFrame.gameState.windResistanceLabel.setForeground(ClientFrame.getValueColor(windResistances[slotIndex].getText()));
	    	ClientFrame.gameState.darkResistanceLabel.setText(TooltipLabels.armorDarkResistanceText + darkResistances[slotIndex].getText());
	    	ClientFrame.gameState.darkResistanceLabel.setForeground(ClientFrame.getValueColor(darkResistances[slotIndex].getText()));
	    	
	    	ClientFrame.gameState.holyResistanceLabel.setText(TooltipLabels.armorHolyResistanceText + holyResistances[slotIndex].getText());
	    	ClientFrame.gameState.holyResistanceLabel.setForeground(ClientFrame.getValueColor(holyResistances[slotIndex].getText()));
	    	ClientFrame.gameState.poisonResistanceLabel.setText(TooltipLabels.armorPoisonResistanceText + poisonResistances[slotIndex].getText());
	    	ClientFrame.gameState.poisonResistanceLabel.setForeground(ClientFrame.getValueColor(poisonResistances[slotIndex].getText()));
	    	ClientFrame.gameState.stunResistanceLabel.setText(TooltipLabels.armorStunResistanceText + stunResistances[slotIndex].getText());
	    	ClientFrame.gameState.stunResistanceLabel.setForeground(ClientFrame.getValueColor(stunResistances[slotIndex].getText()));
	    	ClientFrame.gameState.bindOnPickupLabel.setText(TooltipLabels.armorBindOnPickupText + bindOnPickupFlags[slotIndex].getText());
	    	ClientFrame.gameState.bindOnPickupLabel.setForeground(ClientFrame.getYesNoColor(bindOnPickupFlags[slotIndex].getText()));
	    	ClientFrame.gameState.untradableLabel.setText(TooltipLabels.armorUntradableText + untradableFlags[slotIndex].getText());
	    	ClientFrame.gameState.untradableLabel.setForeground(ClientFrame.getYesNoColor(untradableFlags[slotIndex].getText()));
			// The enhancement text and the attack speed and range colors are reset before the tint
			// blocks, so a previous item's colors do not remain.
			ClientFrame.gameState.plusOneLabel.setText("");
	    	
	    	ClientFrame.gameState.attackSpeedLabel.setForeground(ClientFrame.colorNone);
	    	ClientFrame.gameState.attackRangeLabel.setForeground(ClientFrame.colorNone);
			
	    	// A nonzero enhancement shows +N and tints attack speed in lowTierColor. Attack range
	    	// is tinted only when its value is not 0.
	    	if (!enhancementLevels[slotIndex].getText().equals("0")) {
	    		ClientFrame.gameState.plusOneLabel.setText("+" + enhancementLevels[slotIndex].getText());
				Color color = TooltipLabels.lowTierColor(Integer.parseInt(enhancementLevels[slotIndex].getText()));
				ClientFrame.gameState.plusOneLabel.setForeground(color);
				ClientFrame.gameState.attackSpeedLabel.setForeground(color);
				if (!attackRangeValues[slotIndex].getText().equals("0")) 
					ClientFrame.gameState.attackRangeLabel.setForeground(color);
			}
	    	
			// As in the weapon branch, when the rarity number exceeds the enhancement number,
			// highTierColor may replace those tints, because this block runs second.
			if (Integer.parseInt(itemRarities[slotIndex].getText()) > Integer.parseInt(enhancementLevels[slotIndex].getText())) {
				Color color = TooltipLabels.highTierColor(Integer.parseInt(itemRarities[slotIndex].getText()));
	    		if (!fireResistances[slotIndex].getText().equals("0")) 
					ClientFrame.gameState.attackSpeedLabel.setForeground(color);
				if (!waterResistances[slotIndex].getText().equals("0")) 
					ClientFrame.gameState.attackRangeLabel.setForeground(color);
			}
	
	    	// The same border and background rules as the weapon branch, applied to the armor
	    	// panel's icon.
	    	if (untradableFlags[slotIndex].getText().equals("no") && bindOnPickupFlags[slotIndex].getText().equals("no"))
	        	ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
	    	else
	        	ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);
	    	
	    	if (enhancementLevels[slotIndex].getText().equals("0") && (itemRarities[slotIndex].getText().equals("0")))
	    		ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
	    	else {
	    		ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhancementLevels[slotIndex].getText()), Integer.parseInt(itemRarities[slotIndex].getText())));
	    	}
	    	
	    	// Items whose name starts with "Pet " (case-sensitive, trailing space included) get a
	    	// 590-pixel-tall panel with the pet rows shown. All others get 500 pixels with those
	    	// rows hidden. The size is set here, before placement, so the flip tests use the right
	    	// height.
	    	if (itemNames[slotIndex].getText().startsWith("Pet ")) {
	    		
	    		ClientFrame.gameState.setSize(new Dimension(360, 590));
	    		
	    		ClientFrame.gameState.petHeader.setVisible(true);
		    	ClientFrame.gameState.petSeparator.setVisible(true);
		    	ClientFrame.gameState.petNameLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusLabel.setVisible(true);
		    	ClientFrame.gameState.petLevelLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
		    	ClientFrame.gameState.petHealthBar.setVisible(true);
		    	
		    	// Pet rows show the stat text and two bonus values as stored in the slot's arrays.
		    	ClientFrame.gameState.petHeader.setText(TooltipLabels.armorPetText);
		    	ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetStatText + petStatValues[slotIndex].getText());
		    	// A bonus type of ??? uses a fixed localization key and strips backslashes from
		    	// the result. Any other type is appended to the key prefix, so each type needs a
		    	// matching localization entry.
		    	if (petBonusTypes[slotIndex].getText().equals("???")) {
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusTypeText + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
				} else
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusTypeText + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusTypes[slotIndex].getText()));
		    	ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetBonusValueText + petBonusValues[slotIndex].getText());
		    	ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetSecondBonusText + petSecondBonusValues[slotIndex].getText());
				
		    	// All three health texts must parse as ints. barValue is current health minus
		    	// maximum health.
		    	int maxHealth = Integer.parseInt(petMaxHealths[slotIndex].getText());
		    	int minHealth =	Integer.parseInt(petMinHealths[slotIndex].getText());
		    	int currentHealth	=	Integer.parseInt(petCurrentHealths[slotIndex].getText());
		    	int barValue = (currentHealth - maxHealth);
		    	
				// The bar's color, background, font and minimum size are set again on every pet
				// popup, before its values.
				ClientFrame.gameState.petHealthBar.setBarColor(ClientFrame.blackColor);
				ClientFrame.gameState.petHealthBar.setBackground(ClientFrame.backgroundColor);
				ClientFrame.gameState.petHealthBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
				ClientFrame.gameState.petHealthBar.setMinimumSize(new Dimension(ClientFrame.gameState.petHealthBar.getWidth(), 24));
		
				// When the pet bonus text is not 0 and barValue is at most 0, the bar is drawn
				// full on a 0 to 100 scale and labelled with the maximum health. Otherwise it
				// shows barValue over current minus minimum, on a scale from minimum to maximum
				// health.
				if (!petBonusValues[slotIndex].getText().equals("0") && (barValue <= 0)) {
					ClientFrame.gameState.petHealthBar.setBarText(ClientFrame.countFormat.format(maxHealth));
					ClientFrame.gameState.petHealthBar.setMinimumValue(0);
					ClientFrame.gameState.petHealthBar.setCurrentValue(100);
					ClientFrame.gameState.petHealthBar.setMaximumValue(100);
				} else {
					ClientFrame.gameState.petHealthBar.setBarText(ClientFrame.countFormat.format(barValue) + "/" + ClientFrame.countFormat.format(currentHealth - minHealth));
					ClientFrame.gameState.petHealthBar.setMinimumValue(minHealth);
					ClientFrame.gameState.petHealthBar.setCurrentValue(currentHealth);
					ClientFrame.gameState.petHealthBar.setMaximumValue(maxHealth);
				}
	    	} else {
	    		
	    		ClientFrame.gameState.setSize(new Dimension(360, 500));
	    		
	    		ClientFrame.gameState.petHeader.setVisible(false);
		    	ClientFrame.gameState.petSeparator.setVisible(false);
		    	ClientFrame.gameState.petNameLabel.setVisible(false);
		    	ClientFrame.gameState.petBonusLabel.setVisible(false);
		    	ClientFrame.gameState.petLevelLabel.setVisible(false);
		    	ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
		    	ClientFrame.gameState.petHealthBar.setVisible(false);
	    	}
			
			// The same pointer-relative placement as the weapon branch, using the size just set
			// for this panel.
			int xAdjustment = MouseInfo.getPointerInfo().getLocation().x - (ClientFrame.mainFrame.getX()) - ClientFrame.mainFrame.getInsets().right;
			if (xAdjustment + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
				xAdjustment = xAdjustment - ClientFrame.gameState.getWidth();
			
			int yAdjustment = MouseInfo.getPointerInfo().getLocation().y - (ClientFrame.mainFrame.getY()) - ClientFrame.mainFrame.getInsets().top;
			if (yAdjustment + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
				yAdjustment = yAdjustment - ClientFrame.gameState.getHeight();
			
	    	ClientFrame.gameState.setLocation(xAdjustment, yAdjustment);
	    	ClientFrame.gameState.setVisible(true);
	    	
	    	
    	} else if (itemTypeCodes[slotIndex].getText().equals("I")) {
    		
		
	    	// The item branch fills ClientFrame.itemInfoPanel. The name shows the rarity but no
	    	// quantity, and the panel's hideNonItemRows runs before the remaining labels are
	    	// filled.
	    	if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.commonColor);
		    	ClientFrame.itemInfoPanel.itemNameLabel.setText(itemNames[slotIndex].getText());
		   	} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.itemInfoPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + itemNames[slotIndex].getText());
		    } else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.itemInfoPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.itemInfoPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.itemInfoPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + itemNames[slotIndex].getText());
			} else if (Integer.parseInt(itemRarities[slotIndex].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.itemInfoPanel.itemNameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.itemInfoPanel.itemNameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + itemNames[slotIndex].getText());
			}
			ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(itemIcons[slotIndex].getImage()));
			ClientFrame.itemInfoPanel.hideNonItemRows();
			// The sell value is parsed as a long, so it may exceed the int range. countFormat
			// formats it inside parentheses.
			long sellValue = Long.parseLong(itemValues[slotIndex].getText());
			ClientFrame.itemInfoPanel.sellLabel.setText("(" + ClientFrame.countFormat.format(sellValue) + ")");
			ClientFrame.itemInfoPanel.descriptionLabel.setText(itemDescriptions[slotIndex].getText());
			ClientFrame.itemInfoPanel.infoHeader.setText(TooltipLabels.itemInfoText);
			// For this type, the magic damage field supplies the duration. Exactly 0 shows a dash;
			// any other text shows the value followed by the duration suffix.
			if (magicDamageValues[slotIndex].getText().equals("0"))
				ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDurationText + "-");
			else
				ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDurationText + magicDamageValues[slotIndex].getText() + TooltipLabels.itemDurationSuffix);
			// Weight and requirements follow the same rules as the other branches, using the item
			// prefixes from TooltipLabels.
			ClientFrame.itemInfoPanel.weightLabel.setText(TooltipLabels.itemWeightText + itemWeights[slotIndex].getText());
			ClientFrame.itemInfoPanel.requiredHeader.setText(TooltipLabels.itemRequiredText);

			ClientFrame.itemInfoPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(strengthValue.getText()) + Integer.parseInt(strengthBonus.getText())), strengthRequirements[slotIndex].getText()));
			ClientFrame.itemInfoPanel.strengthLabel.setText(TooltipLabels.itemStrengthText + strengthRequirements[slotIndex].getText());
			
			ClientFrame.itemInfoPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(constitutionValue.getText()) + Integer.parseInt(constitutionBonus.getText())), constitutionRequirements[slotIndex].getText()));
			ClientFrame.itemInfoPanel.constitutionLabel.setText(TooltipLabels.itemConstitutionText + constitutionRequirements[slotIndex].getText());
			
			ClientFrame.itemInfoPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(dexterityValue.getText()) + Integer.parseInt(dexterityBonus.getText())), dexterityRequirements[slotIndex].getText()));
			ClientFrame.itemInfoPanel.dexterityLabel.setText(TooltipLabels.itemDexterityText + dexterityRequirements[slotIndex].getText());
			
			ClientFrame.itemInfoPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(intelligenceValue.getText()) + Integer.parseInt(intelligenceBonus.getText())), intelligenceRequirements[slotIndex].getText()));
			ClientFrame.itemInfoPanel.intelligenceLabel.setText(TooltipLabels.itemIntelligenceText + intelligenceRequirements[slotIndex].getText());

			ClientFrame.itemInfoPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(levelValue.getText(), levelRequirements[slotIndex].getText()));
			ClientFrame.itemInfoPanel.levelLabel.setText(TooltipLabels.itemLevelText + levelRequirements[slotIndex].getText());

			// A skill type of exactly None shows a dash in the neutral color. Otherwise the color
			// comes from the type and the skill value together.
			if (damageTypes[slotIndex].getText().equals("None")) {
	            ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.colorNone);
	            ClientFrame.itemInfoPanel.skillLabel.setText(TooltipLabels.itemSkillText + "-");
			} else {
	            ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(damageTypes[slotIndex].getText(), damageValues[slotIndex].getText()));
	            ClientFrame.itemInfoPanel.skillLabel.setText(TooltipLabels.itemSkillText + damageValues[slotIndex].getText());
			}
	        
			ClientFrame.itemInfoPanel.effectStatusTypeLabel.setText(TooltipLabels.itemSkillTypeText + damageTypes[slotIndex].getText());
			ClientFrame.itemInfoPanel.increasesHeader.setText(TooltipLabels.itemIncreasesText);
			ClientFrame.itemInfoPanel.strengthModifierLabel.setText(TooltipLabels.itemStrengthModifierText + strengthModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.strengthModifierLabel.setForeground(ClientFrame.getValueColor(strengthModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.constitutionModifierLabel.setText(TooltipLabels.itemConstitutionModifierText + constitutionModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.constitutionModifierLabel.setForeground(ClientFrame.getValueColor(constitutionModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.dexterityModifierLabel.setText(TooltipLabels.itemDexterityModifierText + dexterityModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.dexterityModifierLabel.setForeground(ClientFrame.getValueColor(dexterityModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.intelligenceModifierLabel.setText(TooltipLabels.itemIntelligenceModifierText + intelligenceModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.intelligenceModifierLabel.setForeground(ClientFrame.getValueColor(intelligenceModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.wisdomModifierLabel.setText(TooltipLabels.itemWisdomModifierText + wisdomModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.wisdomModifierLabel.setForeground(ClientFrame.getValueColor(wisdomModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.charismaModifierLabel.setText(TooltipLabels.itemCharismaModifierText + charismaModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.charismaModifierLabel.setForeground(ClientFrame.getValueColor(charismaModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.healthModifierLabel.setText(TooltipLabels.itemHealthModifierText + healthModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.healthModifierLabel.setForeground(ClientFrame.getValueColor(healthModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.manaModifierLabel.setText(TooltipLabels.itemManaModifierText + manaModifiers[slotIndex].getText());
			ClientFrame.itemInfoPanel.manaModifierLabel.setForeground(ClientFrame.getValueColor(manaModifiers[slotIndex].getText()));
			ClientFrame.itemInfoPanel.fireResistanceLabel.setText(TooltipLabels.itemFireResistanceText + fireResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.fireResistanceLabel.setForeground(ClientFrame.getValueColor(fireResistances[slotIndex].getText()));
			
			ClientFrame.itemInfoPanel.waterResistanceLabel.setText(TooltipLabels.itemWaterResistanceText + waterResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.waterResistanceLabel.setForeground(ClientFrame.getValueColor(waterResistances[slotIndex].getText()));
			ClientFrame.itemInfoPanel.earthResistanceLabel.setText(TooltipLabels.itemEarthResistanceText + earthResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.earthResistanceLabel.setForeground(ClientFrame.getValueColor(earthResistances[slotIndex].getText()));
			ClientFrame.itemInfoPanel.windResistanceLabel.setText(TooltipLabels.itemWindResistanceText + windResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.windResistanceLabel.setForeground(ClientFrame.getValueColor(windResistances[slotIndex].getText()));
			ClientFrame.itemInfoPanel.darkResistanceLabel.setText(TooltipLabels.itemDarkResistanceText + darkResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.darkResistanceLabel.setForeground(ClientFrame.getValueColor(darkResistances[slotIndex].getText()));
			ClientFrame.itemInfoPanel.holyResistanceLabel.setText(TooltipLabels.itemHolyResistanceText + holyResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.holyResistanceLabel.setForeground(ClientFrame.getValueColor(holyResistances[slotIndex].getText()));
			
	    	ClientFrame.itemInfoPanel.poisonResistanceLabel.setText(TooltipLabels.itemPoisonResistanceText + poisonResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.poisonResistanceLabel.setForeground(ClientFrame.getValueColor(poisonResistances[slotIndex].getText()));
	    	ClientFrame.itemInfoPanel.stunResistanceLabel.setText(TooltipLabels.itemStunResistanceText + stunResistances[slotIndex].getText());
			ClientFrame.itemInfoPanel.stunResistanceLabel.setForeground(ClientFrame.getValueColor(stunResistances[slotIndex].getText()));
			// Unlike weapons and armor, items get the etched border and the plain background
			// whatever their flags, rarity or enhancement.
			ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
	    	
			
			// The same placement rules as the other two branches, using the item panel's current
			// size.
			int xAdjustment = MouseInfo.getPointerInfo().getLocation().x - (ClientFrame.mainFrame.getX()) - ClientFrame.mainFrame.getInsets().right;
			if (xAdjustment + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
				xAdjustment = xAdjustment - ClientFrame.itemInfoPanel.getWidth();
			
			int yAdjustment = MouseInfo.getPointerInfo().getLocation().y - (ClientFrame.mainFrame.getY()) - ClientFrame.mainFrame.getInsets().top;
			if (yAdjustment + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
				yAdjustment = yAdjustment - ClientFrame.itemInfoPanel.getHeight();
			
	    	ClientFrame.itemInfoPanel.setLocation(xAdjustment, yAdjustment);
	    	ClientFrame.itemInfoPanel.setVisible(true);
	    	
			
		}

    }
    

}
