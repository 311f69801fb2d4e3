/*
 * Builds a black Swing panel for a crafting list, with a header row of localized column titles
 * over a separator and an empty body grid, and shows detail popups for rows of that list. Each row
 * is kept in static parallel label arrays that share one index. showItemTooltip reads a row's
 * texts and picks the weapon, armor or item popup by the row's type marker. It then fills that
 * popup, places it beside the pointer and makes it visible. The popups are static fields of
 * ClientFrame and are reused, so each call overwrites what the previous call set, and the row
 * arrays must hold entries for an index before showItemTooltip is called with it.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Every field is static, so constructing a second instance replaces the header and body panels,
 * their constraints, the listener list, frameAlpha and etchedBorder for all code that reads them;
 * showItemTooltip needs no instance at all.
 */
public final class CraftingFrame extends JPanel {
	/**
	 * Holds the title row (grid row 0) and the separator (grid row 1) that the constructor adds,
	 * laid out in four columns.
	 */
	public static JPanel headerPanel;
	/**
	 * Gets only its layout, colour and motion listener here; the constructor adds no rows to it,
	 * so the body starts empty.
	 */
	public static JPanel bodyPanel;
	/**
	 * Prepared as the cell for headerPanel in an outer grid: row 0, stretched horizontally, with a
	 * one-pixel gap below. The constructor builds it but does not itself add headerPanel with it.
	 */
	private static GridBagConstraints headerConstraints;
	/**
	 * Cell for bodyPanel one grid row below the header, stretched both ways so the body takes the
	 * remaining space, with the same one-pixel gap below.
	 */
	private static GridBagConstraints bodyConstraints;

	/**
	 * Row arrays follow. showItemTooltip reads each array it uses at the same row index, so every
	 * array it touches must hold an entry at that index or the call throws part way through
	 * filling a popup.
	 */
	public static JLabel[] slotLabels;
	/**
	 * Per row, "W" selects the weapon popup, "A" the armor popup and "I" the item popup. The
	 * comparison is exact and case-sensitive, so any other text makes showItemTooltip show
	 * nothing.
	 */
	public static JLabel[] typeMarkers;
	/**
	 * Only the image is taken from these: each tooltip wraps it in a fresh ImageIcon before
	 * setting it on the popup's icon label.
	 */
	public static ImageIcon[] itemIcons;
	/**
	 * Shown as the popup title after an optional rarity prefix. For armor rows, a name starting
	 * with "Pet " (capital P, trailing space) also turns on the pet section.
	 */
	public static TextLabel[] itemNames;
	/**
	 * Must hold an integer as text. It is parsed with Integer.parseInt and matched against the
	 * Rarity values, so non-numeric text throws NumberFormatException before the popup is filled.
	 */
	public static JLabel[] rarityLabels;
	public static TextLabel[] itemSubtitles;
	/**
	 * Shown as the required strength in all three popups and compared with the character's
	 * strength plus strength bonus.
	 */
	public static JLabel[] itemLevels;
	/**
	 * Shown as the required constitution in every popup and compared with constitution plus its
	 * bonus.
	 */
	public static JLabel[] itemDurations;
	/**
	 * Shown as the required dexterity in every popup and compared with dexterity plus its bonus.
	 */
	public static JLabel[] itemWeights;
	/**
	 * Shown as the required intelligence in every popup and compared with intelligence plus its
	 * bonus.
	 */
	public static JLabel[] itemValues;
	/**
	 * Shown as the required character level and compared with the level text alone, with no bonus
	 * added.
	 */
	public static JLabel[] itemSpeeds;
	/**
	 * Shown as the required skill value. Weapons and armor always run the skill check on it; items
	 * run it only when itemBonusTypes is not "None".
	 */
	public static JLabel[] itemPrices;
	/**
	 * For armor, both the skill passed to the skill check and the displayed armor value. For
	 * items, the required skill type, where "None" means the row has no skill requirement.
	 */
	public static JLabel[] itemBonusTypes;
	/**
	 * Read only for weapons, as both the skill passed to the skill check and the displayed weapon
	 * class.
	 */
	public static JLabel[] itemBonusValues;
	/**
	 * Read only by the armor popup, as the elemental type.
	 */
	public static JLabel[] itemStatQ;
	/**
	 * Shown as the elemental type on the weapon popup but as the elemental armor on the armor
	 * popup.
	 */
	public static JLabel[] itemStatR;
	/**
	 * Read only by the armor popup, as the elemental resistance.
	 */
	public static JLabel[] itemStatS;
	/**
	 * With itemMaxDamage, the weapon's hit range. Both must parse as integers, because the damage
	 * per second is computed from them.
	 */
	public static JLabel[] itemMinDamage;
	public static JLabel[] itemMaxDamage;
	/**
	 * Integer text shown as the weapon speed. Divided by 1000, it becomes the divisor in the
	 * damage per second figure.
	 */
	public static JLabel[] itemAttackSpeed;
	/**
	 * With itemDefenseMax, the weapon's elemental hit range, whatever the names suggest. Only the
	 * weapon popup reads these two, and their average is added into the damage per second.
	 */
	public static JLabel[] itemDefense;
	public static JLabel[] itemDefenseMax;
	/**
	 * Shown as the duration in every popup. For items only, the text "0" is displayed as "-"
	 * instead.
	 */
	public static JLabel[] itemRequiredLevel;
	/**
	 * Shown as the weight in every popup.
	 */
	public static JLabel[] itemQuantity;
	/**
	 * itemStatA through itemStatP fill the same sixteen bonus rows in every popup, in this order:
	 * health, mana, skill type, skill, strength, constitution, dexterity, intelligence, armor and
	 * elemental armor, then damage, elemental damage, experience, gold, luck and light modifier
	 * percentages. Each text also picks its own colour through ClientFrame.getValueColor.
	 */
	public static JLabel[] itemStatA;
	public static JLabel[] itemStatB;
	public static JLabel[] itemStatC;
	public static JLabel[] itemStatD;
	public static JLabel[] itemStatE;
	public static JLabel[] itemStatF;
	public static JLabel[] itemStatG;
	public static JLabel[] itemStatH;
	public static JLabel[] itemStatI;
	public static JLabel[] itemStatJ;
	public static JLabel[] itemStatK;
	public static JLabel[] itemStatL;
	public static JLabel[] itemStatM;
	public static JLabel[] itemStatN;
	public static JLabel[] itemStatO;
	public static JLabel[] itemStatP;
	/**
	 * The pet fields are read only for armor rows whose name starts with "Pet ".
	 */
	public static JLabel[] petName;
	/**
	 * "???" selects one fixed localization key; any other text is appended to
	 * "armorpopup_pet_bonus_" to build the key, so it must match an existing entry name.
	 */
	public static JLabel[] petBonusKey;
	/**
	 * Pet level text. "0" keeps the experience bar on its range branch even when no experience is
	 * left to the next level.
	 */
	public static JLabel[] petStatS;
	/**
	 * Pet bonus percent, shown as is.
	 */
	public static JLabel[] petStatT;
	/**
	 * petMinValue, petCurrentValue and petMaxValue must parse as integers; together they set the
	 * experience bar's range, its position and its text.
	 */
	public static JLabel[] petMinValue;
	public static JLabel[] petCurrentValue;
	public static JLabel[] petMaxValue;
	/**
	 * Note line, shown only on the item popup.
	 */
	public static JLabel[] itemNote;

	public static boolean isShowing = false;

	public static String lastItemName = "";
	public static int selectedIndex = 0;
	public static int sellPrices[][];
	public static int buyPrices[][];

	public static String lastSearch = "";
	public static ArrayList listeners;

	/**
	 * Parsed from a setting by the constructor; showItemTooltip does not use it.
	 */
	public static float frameAlpha;

	/**
	 * Raised etched border made by the constructor; the popups filled in showItemTooltip use
	 * ClientFrame.etchedBorder instead.
	 */
	public static Border etchedBorder;

	/**
	 * Built when the class is initialized, so ClientFrame.localize must already work the first
	 * time CraftingFrame is touched. The constructor's header row does not read this array and
	 * looks up its own title keys.
	 */
	public static String columnTitles[] = {
		ClientFrame.localize("craftingframe_craftingPanelIcon_text"),
		ClientFrame.localize("craftingframe_craftingPanelName_text"),
		ClientFrame.localize("craftingframe_craftingPanelIngredientHave_text"),
		ClientFrame.localize("craftingframe_craftingPanelIngredientRequired_text")};

	/**
	 * Parses the alpha setting first, so an unreadable value throws before any panel exists. It
	 * then sets up the outer panel, both sub-panels with their grids, and the header titles and
	 * separator.
	 */
	public CraftingFrame() {
		Launcher.logger.debug("**START** Crafting Frame");

		// The setting text must be accepted by Float.parseFloat; missing or malformed text makes
		// the constructor throw.
		frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("CRAFTING_FRAME_ALPHA"));

		etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);

		// A new list on every construction, so anything held by the list from an earlier instance
		// is dropped.
		listeners = new ArrayList();

		// Anchor-only constraints, passed to both layouts' setConstraints calls below.
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTH;
		// Motion events over the outer panel, the header and the body each go to a separate
		// listener object built with this frame.
		addMouseMotionListener(new CraftingFrameMouseListener(this));

		setBackground(ClientFrame.blackColor);
		GridBagLayout g = new GridBagLayout();
		g.columnWeights = new double[] { 1.0,  Double.MIN_VALUE };
		g.rowWeights = new double[] { 0.0,  1.0,  Double.MIN_VALUE };
		// The outer panel uses BorderLayout; the grid layouts below apply only inside headerPanel
		// and bodyPanel.
		setLayout(new BorderLayout());

		headerPanel = new JPanel();
		headerPanel.addMouseMotionListener(new HeaderMouseListener(this));
		headerPanel.setBackground(ClientFrame.blackColor);
		headerConstraints = new GridBagConstraints();
		headerConstraints.anchor = GridBagConstraints.NORTH;
		headerConstraints.fill = GridBagConstraints.HORIZONTAL;
		headerConstraints.insets = new Insets(0,0,1,0);
		headerConstraints.gridx = 0;
		headerConstraints.gridy = 0;
		GridBagLayout headerLayout = new GridBagLayout();
		// Column widths are minimums in pixels: icon 40, name 150, level 60 and a trailing 50.
		// Only the name column, with weight 1.0, takes extra width when the panel widens.
		headerLayout.columnWidths = new int[] {40,  150,  60,  50};
		// Five zero heights let each row be as tall as its content; rows 2 to 4 share any extra
		// height equally through their weights.
		headerLayout.rowHeights = new int[5];
		headerLayout.columnWeights = new double[] {0.0,  1.0,  0.0,  0.0};
		headerLayout.rowWeights = new double[] {0.0,  0.0,  1.0,  1.0,  1.0};
		headerLayout.setConstraints(headerPanel, c);
		headerPanel.setLayout(headerLayout);

		bodyPanel = new JPanel();
		bodyPanel.addMouseMotionListener(new BodyMouseListener(this));
		bodyPanel.setBackground(ClientFrame.blackColor);
		bodyConstraints = new GridBagConstraints();
		bodyConstraints.insets = new Insets(0,0,1,0);
		bodyConstraints.fill = GridBagConstraints.BOTH;
		bodyConstraints.gridx = 0;
		bodyConstraints.gridy = 1;
		GridBagLayout bodyLayout = new GridBagLayout();
		// Body columns roughly mirror the header at 40, 160, 50 and 50 pixels, with column 1
		// taking the extra width.
		bodyLayout.columnWidths = new int[] {40,  160,  50,  50};
		bodyLayout.rowHeights = new int[5];
		bodyLayout.columnWeights = new double[] {0.0,  1.0,  Double.MIN_VALUE};
		bodyLayout.rowWeights = new double[] {1.0,  Double.MIN_VALUE};
		bodyLayout.setConstraints(bodyPanel, c);
		bodyPanel.setLayout(bodyLayout);

		// Header titles go in row 0, one per column, in the game font at 16 points and colorNone.
		// Only this first cell has a 2-pixel left inset.
		JLabel label0 = new JLabel(ClientFrame.localize("craftingframe_craftingPanelIcon_text"));
		label0.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0F));
		label0.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_JLabel0 = new GridBagConstraints();
		gbc_JLabel0.insets = new Insets(0, 2, 5, 5);
		gbc_JLabel0.gridx = 0;
		gbc_JLabel0.gridy = 0;
		headerPanel.add(label0, gbc_JLabel0);
		
		JLabel label1 = new JLabel(ClientFrame.localize("craftingframe_craftingPanelName_text"));
		label1.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0F));
		label1.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_JLabel1 = new GridBagConstraints();
		gbc_JLabel1.insets = new Insets(0, 0, 5, 5);
		gbc_JLabel1.gridx = 1;
		gbc_JLabel1.gridy = 0;
		headerPanel.add(label1, gbc_JLabel1);

		JLabel label5 = new JLabel(ClientFrame.localize("craftingframe_craftingPanelMinLevel_text"));
		label5.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0F));
		label5.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_JLabel5 = new GridBagConstraints();
		gbc_JLabel5.insets = new Insets(0, 0, 5, 5);
		gbc_JLabel5.gridx = 2;
		gbc_JLabel5.gridy = 0;
		headerPanel.add(label5, gbc_JLabel5);
		
		// An empty title that holds column 3 open. Its zero right inset keeps the last cell flush
		// with the panel edge.
		JLabel label8 = new JLabel("");
		label8.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0F));
		label8.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_JLabel8 = new GridBagConstraints();
		gbc_JLabel8.insets = new Insets(0, 0, 5, 0);
		gbc_JLabel8.gridx = 3;
		gbc_JLabel8.gridy = 0;
		headerPanel.add(label8, gbc_JLabel8);
		
		// A separator spans all four columns in row 1, below the titles.
		JSeparator separator3 = new JSeparator();
		GridBagConstraints gbc_JSeparator3 = new GridBagConstraints();
		gbc_JSeparator3.fill = GridBagConstraints.HORIZONTAL;
		gbc_JSeparator3.gridwidth = 4;
		gbc_JSeparator3.insets = new Insets(0, 0, 5, 0);
		gbc_JSeparator3.gridx = 0;
		gbc_JSeparator3.gridy = 1;
		headerPanel.add(separator3, gbc_JSeparator3);

		Launcher.logger.debug("***END*** Crafting Frame");
	}

	// Fills and shows the weapon ("W"), armor ("A") or item ("I") popup for the given row, next to the mouse pointer
	public static void showItemTooltip(int index) {
		// Each branch fills a different ClientFrame popup from the same row arrays and then runs
		// the same pointer placement. The three branches are written out separately, so a change
		// to one must be repeated in the others.
		if(typeMarkers[index].getText().equals("W")) {
			// The rarity text is parsed again in each test. Common shows the bare name; each other
			// listed rarity sets its colour and puts the localized rarity name in parentheses
			// before the name, so an uncommon "Axe" reads as the uncommon word in parentheses,
			// then "Axe". A number matching none of them leaves the name label as the previous
			// call left it.
			if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.COMMON.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
    			ClientFrame.characterPanel.nameLabel.setText(itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UNCOMMON.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
    			ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.RARE.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
    			ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UBER.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
    			ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.LEGENDARY.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
    			ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.EVENT.getValue()) {
    			ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
    			ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + itemNames[index].getText());
    		}

    		// Wraps the row's image in a new ImageIcon, so the popup holds its own icon object
    		// rather than the row's.
    		ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
    		ClientFrame.characterPanel.subtitleLabel.setText(itemSubtitles[index].getText());
    		// Weight text comes from itemQuantity, not itemWeights.
    		ClientFrame.characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + itemQuantity[index].getText());
    		ClientFrame.characterPanel.requiredLabel.setText(TooltipLabels.weaponRequired);
    		// The requirement colour compares the character's effective stat with the row's
    		// requirement. The base and bonus labels are parsed and summed, then passed back as
    		// text, so strength 12 with bonus 3 is sent as "15". Any non-numeric label throws
    		// NumberFormatException.
    		ClientFrame.characterPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), itemLevels[index].getText()));
    		ClientFrame.characterPanel.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + itemLevels[index].getText());
    		ClientFrame.characterPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), itemDurations[index].getText()));
    		ClientFrame.characterPanel.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + itemDurations[index].getText());
    		ClientFrame.characterPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), itemWeights[index].getText()));
    		ClientFrame.characterPanel.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + itemWeights[index].getText());
    		ClientFrame.characterPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), itemValues[index].getText()));
    		ClientFrame.characterPanel.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + itemValues[index].getText());
    		// Level has no bonus label, so the level text is passed straight through.
    		ClientFrame.characterPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), itemSpeeds[index].getText()));
    		ClientFrame.characterPanel.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + itemSpeeds[index].getText());
    		// The weapon skill check takes its skill from itemBonusValues, the same text shown as
    		// the weapon class just below.
    		ClientFrame.characterPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(itemBonusValues[index].getText(), itemPrices[index].getText()));
    		ClientFrame.characterPanel.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + itemPrices[index].getText());

    		ClientFrame.characterPanel.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass + itemBonusValues[index].getText());
    		ClientFrame.characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin + itemMinDamage[index].getText());
    		ClientFrame.characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax + itemMaxDamage[index].getText());
    		ClientFrame.characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + itemAttackSpeed[index].getText());

    		// average hit plus average elemental hit, divided by the attack speed in seconds
    		double damageMinMax = (Integer.parseInt(itemMinDamage[index].getText()) + Integer.parseInt(itemMaxDamage[index].getText()))/2.00;
    		// Elemental hit average from itemDefense and itemDefenseMax, halved the same way as
    		// the base hit.
    		double elementalDamageMinMax = (Integer.parseInt(itemDefense[index].getText()) + Integer.parseInt(itemDefenseMax[index].getText()))/2.00;
    		// Example: a hit of 10 to 20 averages 15, an elemental hit of 4 to 6 averages 5, and a
    		// speed of 1500 gives 1.5, so dps is 20 / 1.5, about 13.33. The division is done in
    		// doubles, so a speed of 0 yields Infinity rather than throwing.
    		double dps = (damageMinMax + elementalDamageMinMax)/(Integer.parseInt(itemAttackSpeed[index].getText())/1000.00);
    		// At most two decimals and no trailing zeros, using the default locale's separator:
    		// 13.333 prints as 13.33 and 20.0 as 20.
    		DecimalFormat decimalFormat = new DecimalFormat("#.##");
    		ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + decimalFormat.format(dps));

    		ClientFrame.characterPanel.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin + itemDefense[index].getText());
    		ClientFrame.characterPanel.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + itemDefenseMax[index].getText());
    		// On the weapon popup, the elemental type comes from itemStatR.
    		ClientFrame.characterPanel.elementalTypeLabel.setText(TooltipLabels.weaponElementalType + itemStatR[index].getText());

    		// Section headings are fixed texts from TooltipLabels, not row data, but they are
    		// reset on every call because the popup is shared.
    		ClientFrame.characterPanel.increasesLabel.setText(TooltipLabels.weaponIncreases);
    		ClientFrame.characterPanel.statsLabel.setText(TooltipLabels.weaponStats);
    		ClientFrame.characterPanel.statusLabel.setText(TooltipLabels.weaponStatus);

    		// Duration comes from itemRequiredLevel and is shown as is for weapons, with no "-"
    		// case.
    		ClientFrame.characterPanel.durationLabel.setText(TooltipLabels.weaponDuration + itemRequiredLevel[index].getText());

    		// Each bonus row sets its text and then a colour chosen by getValueColor from that
    		// same text; the sixteen pairs below all follow this pattern.
    		ClientFrame.characterPanel.healthIncreaseLabel.setText(TooltipLabels.weaponHealthIncrease + itemStatA[index].getText());
    		ClientFrame.characterPanel.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatA[index].getText()));

    		ClientFrame.characterPanel.manaIncreaseLabel.setText(TooltipLabels.weaponManaIncrease + itemStatB[index].getText());
    		ClientFrame.characterPanel.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatB[index].getText()));
    		
    		ClientFrame.characterPanel.skillTypeLabel.setText(TooltipLabels.weaponSkillType + itemStatC[index].getText());
    		ClientFrame.characterPanel.skillTypeLabel.setForeground(ClientFrame.getValueColor(itemStatC[index].getText()));

    		ClientFrame.characterPanel.skillIncreaseLabel.setText(TooltipLabels.weaponSkillIncrease + itemStatD[index].getText());
    		ClientFrame.characterPanel.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatD[index].getText()));

    		ClientFrame.characterPanel.strengthIncreaseLabel.setText(TooltipLabels.weaponStrengthIncrease + itemStatE[index].getText());
    		ClientFrame.characterPanel.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatE[index].getText()));

    		ClientFrame.characterPanel.constitutionIncreaseLabel.setText(TooltipLabels.weaponConstitutionIncrease + itemStatF[index].getText());
    		ClientFrame.characterPanel.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatF[index].getText()));

    		ClientFrame.characterPanel.dexterityIncreaseLabel.setText(TooltipLabels.weaponDexterityIncrease + itemStatG[index].getText());
    		ClientFrame.characterPanel.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatG[index].getText()));

    		ClientFrame.characterPanel.intelligenceIncreaseLabel.setText(TooltipLabels.weaponIntelligenceIncrease + itemStatH[index].getText());
    		ClientFrame.characterPanel.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatH[index].getText()));

    		ClientFrame.characterPanel.armorIncreaseLabel.setText(TooltipLabels.weaponArmorIncrease + itemStatI[index].getText());
    		ClientFrame.characterPanel.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatI[index].getText()));

    		ClientFrame.characterPanel.elementalArmorIncreaseLabel.setText(TooltipLabels.weaponElementalArmorIncrease + itemStatJ[index].getText());
    		ClientFrame.characterPanel.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatJ[index].getText()));

    		ClientFrame.characterPanel.damageIncreaseLabel.setText(TooltipLabels.weaponDamageIncreasePercent + itemStatK[index].getText());
    		ClientFrame.characterPanel.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatK[index].getText()));

    		ClientFrame.characterPanel.elementalDamageIncreaseLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent + itemStatL[index].getText());
    		ClientFrame.characterPanel.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatL[index].getText()));

    		ClientFrame.characterPanel.expIncreaseLabel.setText(TooltipLabels.weaponExpIncreasePercent + itemStatM[index].getText());
    		ClientFrame.characterPanel.expIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatM[index].getText()));

    		ClientFrame.characterPanel.goldIncreaseLabel.setText(TooltipLabels.weaponGoldIncreasePercent + itemStatN[index].getText());
    		ClientFrame.characterPanel.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatN[index].getText()));

    		ClientFrame.characterPanel.luckIncreaseLabel.setText(TooltipLabels.weaponLuckIncreasePercent + itemStatO[index].getText());
    		ClientFrame.characterPanel.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatO[index].getText()));

    		ClientFrame.characterPanel.lightModifierLabel.setText(TooltipLabels.weaponLightModifierPercent + itemStatP[index].getText());
    		ClientFrame.characterPanel.lightModifierLabel.setForeground(ClientFrame.getValueColor(itemStatP[index].getText()));

    		// The icon's border and background are reapplied on every call.
    		ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
    		ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);

    		// flip the popup to the other side of the pointer when it would leave the main frame
    		int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
    			- ClientFrame.mainFrame.getInsets().right;
    		// Example: with a main frame 1000 wide, the pointer at x 900 and a popup 300 wide, 900
    		// + 300 = 1200 is more than 980, so x becomes 600 and the popup opens left of the
    		// pointer.
    		if((x + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth()-20)) {
    			x = (x - ClientFrame.characterPanel.getWidth());
    		}
    		// The pointer's screen position is turned into main-frame coordinates by subtracting
    		// the frame's origin and one of its insets, as for x above.
    		int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
    			- ClientFrame.mainFrame.getInsets().top;
    		// The same test runs vertically with a 40-pixel margin: a popup that would run below
    		// it opens above the pointer instead.
    		if((y + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight()-40)) {
    			y = (y - ClientFrame.characterPanel.getHeight());
    		}

    		// The popup is placed using the width and height it had when the two checks ran.
    		ClientFrame.characterPanel.setLocation(x, y);

    		// Made visible last, after its text, colours and position are all set.
    		ClientFrame.characterPanel.setVisible(true);
		} else if(typeMarkers[index].getText().equals("A")) {
			// Same rarity prefix rules as the weapon branch, applied to this popup's name label.
			if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.COMMON.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
    			ClientFrame.gameState.nameLabel.setText(itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UNCOMMON.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
    			ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.RARE.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
    			ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UBER.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
    			ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.LEGENDARY.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
    			ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.EVENT.getValue()) {
    			ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
    			ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + itemNames[index].getText());
    		}

    		ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
    		ClientFrame.gameState.subtitleLabel.setText(itemSubtitles[index].getText());
    		ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight + itemQuantity[index].getText());
    		ClientFrame.gameState.requiredLabel.setText(TooltipLabels.armorRequired);
    		// Requirement colours work as in the weapon branch, using the armor label texts.
    		ClientFrame.gameState.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), itemLevels[index].getText()));
    		ClientFrame.gameState.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength + itemLevels[index].getText());
    		ClientFrame.gameState.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), itemDurations[index].getText()));
    		ClientFrame.gameState.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution + itemDurations[index].getText());
    		ClientFrame.gameState.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), itemWeights[index].getText()));
    		ClientFrame.gameState.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity + itemWeights[index].getText());
    		ClientFrame.gameState.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), itemValues[index].getText()));
    		ClientFrame.gameState.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + itemValues[index].getText());
    		ClientFrame.gameState.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), itemSpeeds[index].getText()));
    		ClientFrame.gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel + itemSpeeds[index].getText());
    		// Unlike the weapon branch, the armor skill check takes its skill from itemBonusTypes.
    		ClientFrame.gameState.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(itemBonusTypes[index].getText(), itemPrices[index].getText()));
    		ClientFrame.gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkillType + itemPrices[index].getText());

    		// The same itemBonusTypes text used as the skill above is shown here as the armor
    		// value.
    		ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor + itemBonusTypes[index].getText());
    		// Elemental type, elemental armor and elemental resistance come from itemStatQ,
    		// itemStatR and itemStatS.
    		ClientFrame.gameState.elementalTypeLabel.setText(TooltipLabels.armorElementalType + itemStatQ[index].getText());
    		ClientFrame.gameState.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor + itemStatR[index].getText());
    		ClientFrame.gameState.elementalResistanceLabel.setText(TooltipLabels.armorElementalResistance + itemStatS[index].getText());

    		ClientFrame.gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
    		ClientFrame.gameState.statsLabel.setText(TooltipLabels.armorStats);
    		ClientFrame.gameState.statusLabel.setText(TooltipLabels.armorStatus);

    		// Duration is shown as is, as for weapons.
    		ClientFrame.gameState.durationLabel.setText(TooltipLabels.armorDuration + itemRequiredLevel[index].getText());

    		// Bonus rows follow the same text-then-colour pattern as the weapon popup.
    		ClientFrame.gameState.healthIncreaseLabel.setText(TooltipLabels.armorHealthIncrease + itemStatA[index].getText());
    		ClientFrame.gameState.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatA[index].getText()));

    		ClientFrame.gameState.manaIncreaseLabel.setText(TooltipLabels.armorManaIncrease + itemStatB[index].getText());
    		ClientFrame.gameState.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatB[index].getText()));
    		
    		ClientFrame.gameState.skillTypeLabel.setText(TooltipLabels.armorSkillType + itemStatC[index].getText());
    		ClientFrame.gameState.skillTypeLabel.setForeground(ClientFrame.getValueColor(itemStatC[index].getText()));

    		ClientFrame.gameState.skillIncreaseLabel.setText(TooltipLabels.armorSkillIncrease + itemStatD[index].getText());
    		ClientFrame.gameState.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatD[index].getText()));

    		ClientFrame.gameState.strengthIncreaseLabel.setText(TooltipLabels.armorStrengthIncrease + itemStatE[index].getText());
    		ClientFrame.gameState.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatE[index].getText()));

    		ClientFrame.gameState.constitutionIncreaseLabel.setText(TooltipLabels.armorConstitutionIncrease + itemStatF[index].getText());
    		ClientFrame.gameState.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatF[index].getText()));

    		ClientFrame.gameState.dexterityIncreaseLabel.setText(TooltipLabels.armorDexterityIncrease + itemStatG[index].getText());
    		ClientFrame.gameState.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatG[index].getText()));

    		ClientFrame.gameState.intelligenceIncreaseLabel.setText(TooltipLabels.armorIntelligenceIncrease + itemStatH[index].getText());
    		ClientFrame.gameState.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatH[index].getText()));

    		ClientFrame.gameState.armorIncreaseLabel.setText(TooltipLabels.armorArmorIncrease + itemStatI[index].getText());
    		ClientFrame.gameState.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatI[index].getText()));

    		ClientFrame.gameState.elementalArmorIncreaseLabel.setText(TooltipLabels.armorElementalArmorIncrease + itemStatJ[index].getText());
    		ClientFrame.gameState.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatJ[index].getText()));

    		ClientFrame.gameState.damageIncreaseLabel.setText(TooltipLabels.armorDamageIncreasePercent + itemStatK[index].getText());
    		ClientFrame.gameState.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatK[index].getText()));

    		ClientFrame.gameState.elementalDamageIncreaseLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent + itemStatL[index].getText());
    		ClientFrame.gameState.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatL[index].getText()));

    		ClientFrame.gameState.expIncreaseLabel.setText(TooltipLabels.armorExpIncreasePercent + itemStatM[index].getText());
    		ClientFrame.gameState.expIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatM[index].getText()));

    		ClientFrame.gameState.goldIncreaseLabel.setText(TooltipLabels.armorGoldIncreasePercent + itemStatN[index].getText());
    		ClientFrame.gameState.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatN[index].getText()));

    		ClientFrame.gameState.luckIncreaseLabel.setText(TooltipLabels.armorLuckIncreasePercent + itemStatO[index].getText());
    		ClientFrame.gameState.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatO[index].getText()));

    		ClientFrame.gameState.lightModifierLabel.setText(TooltipLabels.armorLightModifierPercent + itemStatP[index].getText());
    		ClientFrame.gameState.lightModifierLabel.setForeground(ClientFrame.getValueColor(itemStatP[index].getText()));

    		ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
    		ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);

    		// A prefix test on the raw name, without any rarity prefix: "Pet Wolf" matches, but
    		// "pet wolf" and "Petal" do not.
    		if(itemNames[index].getText().startsWith("Pet ")) {
    			// The popup is resized before placement, so the edge checks below use this
    			// 590-pixel height for pets and 500 for other armor.
    			ClientFrame.gameState.setSize(new Dimension(360, 590));

    			// The pet rows are shown here and hidden in the other branch, because the same
    			// popup serves both pet and non-pet armor.
    			ClientFrame.gameState.petLabel.setVisible(true);
    			ClientFrame.gameState.petSeparator.setVisible(true);
    			ClientFrame.gameState.petNameLabel.setVisible(true);
    			ClientFrame.gameState.petBonusLabel.setVisible(true);
    			ClientFrame.gameState.petLevelLabel.setVisible(true);
    			ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
    			ClientFrame.gameState.petExperienceBar.setVisible(true);

    			ClientFrame.gameState.petLabel.setText(TooltipLabels.armorPet);
    			ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName + petName[index].getText());
    			// The "???" key gets a fixed localization entry with backslashes stripped out;
    			// every other key is looked up by name without that stripping.
    			if(petBonusKey[index].getText().equals("???")) {
    				String petBonusValue = ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", "");
    				ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + petBonusValue);
    			} else {
    				String petBonusValue = ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKey[index].getText());
    				ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + petBonusValue);
    			}
    			// Level and bonus percent are shown as the row holds them.
    			ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + petStatS[index].getText());
    			ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petStatT[index].getText());

    			// If any of the three is not an integer, the call throws before the bar is
    			// touched, leaving the pet rows visible with their new labels.
    			int currentValue = Integer.parseInt(petCurrentValue[index].getText());
    			int minValue = Integer.parseInt(petMinValue[index].getText());
    			int maxValue = Integer.parseInt(petMaxValue[index].getText());

    			// The bar runs from petMinValue to petMaxValue with its value at petCurrentValue.
    			// With petMinValue 200, petCurrentValue 250 and petMaxValue 500,
    			// nextLevelExperience is 250, the text reads "250/300", and the bar is a sixth full.
    			int currentExperience = minValue;
    			// This is the amount left to the next level; zero or negative means the current
    			// value has reached or passed the maximum.
    			int nextLevelExperience = maxValue-currentValue;

    			// Bar colour, background and font are reset on each call, since the bar is shared.
    			ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.blackColor);
    			ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
    			ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
    			// Keeps the bar's current width and sets a 24-pixel minimum height.
    			ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExperienceBar.getWidth(), 24));

    			// a levelled pet with no experience left to the next level shows a full bar
    			if(!petStatS[index].getText().equals("0") && nextLevelExperience <= 0) {
    				// Example: level "3", current 500 and max 500 leave 0, so the text is just
    				// "500" through countFormat and the bar is set to 100 on a 0 to 100 scale,
    				// that is, full. With level "0", the same numbers take the other branch.
    				ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(currentValue));
    				ClientFrame.gameState.petExperienceBar.setMinimumValue(0.0);
        			ClientFrame.gameState.petExperienceBar.setMaximumValue(100.0);
        			ClientFrame.gameState.petExperienceBar.setCurrentValue(100.0);
    			} else {
    				// The text is the amount left, a slash, then the span from minimum to maximum,
    				// both through countFormat.
    				ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(nextLevelExperience) + "/" +
    						ClientFrame.countFormat.format(maxValue-currentExperience));
    				// The range runs from minValue to maxValue, and the position is currentValue.
    				ClientFrame.gameState.petExperienceBar.setMinimumValue(currentExperience);
        			ClientFrame.gameState.petExperienceBar.setMaximumValue(maxValue);
        			ClientFrame.gameState.petExperienceBar.setCurrentValue(currentValue);
    			}
    		} else {
    			// Non-pet armor shrinks the popup back and hides every pet row, so a previous
    			// pet's data is not left on screen.
    			ClientFrame.gameState.setSize(new Dimension(360, 500));

    			ClientFrame.gameState.petLabel.setVisible(false);
    			ClientFrame.gameState.petSeparator.setVisible(false);
    			ClientFrame.gameState.petNameLabel.setVisible(false);
    			ClientFrame.gameState.petBonusLabel.setVisible(false);
    			ClientFrame.gameState.petLevelLabel.setVisible(false);
    			ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
    			ClientFrame.gameState.petExperienceBar.setVisible(false);
    		}

    		// Placement uses gameState's size as just set, with the same 20 and 40 pixel margins
    		// as the weapon branch.
    		int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
    			- ClientFrame.mainFrame.getInsets().right;
    		if((x + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth()-20)) {
    			x = (x - ClientFrame.gameState.getWidth());
    		}

    		int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
    			- ClientFrame.mainFrame.getInsets().top;
    		if((y + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight()-40)) {
    			y = (y - ClientFrame.gameState.getHeight());
    		}

    		ClientFrame.gameState.setLocation(x, y);

    		// Shown last, after the size, the pet rows and the position are settled.
    		ClientFrame.gameState.setVisible(true);
		} else if(typeMarkers[index].getText().equals("I")) {
			// Same rarity prefix rules as the other two branches.
			if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.COMMON.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText(itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UNCOMMON.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.RARE.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.UBER.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.LEGENDARY.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + itemNames[index].getText());
    		} else if(Integer.parseInt(rarityLabels[index].getText()) == Rarity.EVENT.getValue()) {
    			ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
    			ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + itemNames[index].getText());
    		}

    		ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
    		ClientFrame.itemInfoPanel.subtitleLabel.setText(itemSubtitles[index].getText());
    		// The stats heading is fixed text, set before the requirement block.
    		ClientFrame.itemInfoPanel.statsLabel.setText(TooltipLabels.itemStats);

    		// "0" is displayed as "-". Any other text gets the seconds unit appended, so "30"
    		// reads as the duration label, then 30, then the unit.
    		if(itemRequiredLevel[index].getText().equals("0")) {
    			ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + "-");
    		} else {
    			ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + itemRequiredLevel[index].getText() + TooltipLabels.itemDurationSecondsUnit);
    		}
    		ClientFrame.itemInfoPanel.weightLabel.setText(TooltipLabels.itemWeight + itemQuantity[index].getText());
    		ClientFrame.itemInfoPanel.requiredLabel.setText(TooltipLabels.itemRequired);
    		// Requirement colours work as in the other branches, using the item label texts.
    		ClientFrame.itemInfoPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), itemLevels[index].getText()));
    		ClientFrame.itemInfoPanel.requiredStrengthLabel.setText(TooltipLabels.itemRequiredStrength + itemLevels[index].getText());
    		ClientFrame.itemInfoPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), itemDurations[index].getText()));
    		ClientFrame.itemInfoPanel.requiredConstitutionLabel.setText(TooltipLabels.itemRequiredConstitution + itemDurations[index].getText());
    		ClientFrame.itemInfoPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), itemWeights[index].getText()));
    		ClientFrame.itemInfoPanel.requiredDexterityLabel.setText(TooltipLabels.itemRequiredDexterity + itemWeights[index].getText());
    		ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), itemValues[index].getText()));
    		ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setText(TooltipLabels.itemRequiredIntelligence + itemValues[index].getText());
    		ClientFrame.itemInfoPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), itemSpeeds[index].getText()));
    		ClientFrame.itemInfoPanel.requiredLevelLabel.setText(TooltipLabels.itemRequiredLevel + itemSpeeds[index].getText());

    		// "None" skips the skill check entirely: the line is coloured colorNone and shows "-"
    		// instead of the itemPrices value.
    		if(itemBonusTypes[index].getText().equals("None")) {
    			ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.colorNone);
    			ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + "-");
    		} else {
    			ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(itemBonusTypes[index].getText(), itemPrices[index].getText()));
    			ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + itemPrices[index].getText());
    		}
    		// The skill type line is written in both cases, so "None" itself is displayed.
    		ClientFrame.itemInfoPanel.requiredSkillTypeLabel.setText(TooltipLabels.itemRequiredSkillType + itemBonusTypes[index].getText());

    		ClientFrame.itemInfoPanel.increasesLabel.setText(TooltipLabels.itemIncreases);

    		// Bonus rows follow the same text-then-colour pattern as the other popups.
    		ClientFrame.itemInfoPanel.healthIncreaseLabel.setText(TooltipLabels.itemHealthIncrease + itemStatA[index].getText());
    		ClientFrame.itemInfoPanel.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatA[index].getText()));

    		ClientFrame.itemInfoPanel.manaIncreaseLabel.setText(TooltipLabels.itemManaIncrease + itemStatB[index].getText());
    		ClientFrame.itemInfoPanel.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatB[index].getText()));
    		
    		ClientFrame.itemInfoPanel.skillTypeLabel.setText(TooltipLabels.itemSkillType + itemStatC[index].getText());
    		ClientFrame.itemInfoPanel.skillTypeLabel.setForeground(ClientFrame.getValueColor(itemStatC[index].getText()));

    		ClientFrame.itemInfoPanel.skillIncreaseLabel.setText(TooltipLabels.itemSkillIncrease + itemStatD[index].getText());
    		ClientFrame.itemInfoPanel.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatD[index].getText()));

    		ClientFrame.itemInfoPanel.strengthIncreaseLabel.setText(TooltipLabels.itemStrengthIncrease + itemStatE[index].getText());
    		ClientFrame.itemInfoPanel.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatE[index].getText()));

    		ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setText(TooltipLabels.itemConstitutionIncrease + itemStatF[index].getText());
    		ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatF[index].getText()));

    		ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setText(TooltipLabels.itemDexterityIncrease + itemStatG[index].getText());
    		ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatG[index].getText()));

    		ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setText(TooltipLabels.itemIntelligenceIncrease + itemStatH[index].getText());
    		ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatH[index].getText()));

    		ClientFrame.itemInfoPanel.armorIncreaseLabel.setText(TooltipLabels.itemArmorIncrease + itemStatI[index].getText());
    		ClientFrame.itemInfoPanel.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatI[index].getText()));

    		ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setText(TooltipLabels.itemElementalArmorIncrease + itemStatJ[index].getText());
    		ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatJ[index].getText()));

    		ClientFrame.itemInfoPanel.damageIncreaseLabel.setText(TooltipLabels.itemDamageIncreasePercent + itemStatK[index].getText());
    		ClientFrame.itemInfoPanel.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatK[index].getText()));

    		ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setText(TooltipLabels.itemElementalDamageIncreasePercent + itemStatL[index].getText());
    		ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatL[index].getText()));

    		ClientFrame.itemInfoPanel.expIncreaseLabel.setText(TooltipLabels.itemExpIncreasePercent + itemStatM[index].getText());
    		ClientFrame.itemInfoPanel.expIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatM[index].getText()));

    		ClientFrame.itemInfoPanel.goldIncreaseLabel.setText(TooltipLabels.itemGoldIncreasePercent + itemStatN[index].getText());
    		ClientFrame.itemInfoPanel.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatN[index].getText()));

    		ClientFrame.itemInfoPanel.luckIncreaseLabel.setText(TooltipLabels.itemLuckIncreasePercent + itemStatO[index].getText());
    		ClientFrame.itemInfoPanel.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(itemStatO[index].getText()));

    		ClientFrame.itemInfoPanel.lightModifierLabel.setText(TooltipLabels.itemLightModifierPercent + itemStatP[index].getText());
    		ClientFrame.itemInfoPanel.lightModifierLabel.setForeground(ClientFrame.getValueColor(itemStatP[index].getText()));

    		// Only the item popup shows a note, taken from itemNote.
    		ClientFrame.itemInfoPanel.noteLabel.setText(itemNote[index].getText());

    		ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
    		ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);

    		// Placement uses the same pointer conversion and edge margins as the other two
    		// branches.
    		int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
    			- ClientFrame.mainFrame.getInsets().right;
    		if((x + ClientFrame.itemInfoPanel.getWidth()) > (ClientFrame.mainFrame.getWidth()-20)) {
    			x = (x - ClientFrame.itemInfoPanel.getWidth());
    		}

    		int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
    			- ClientFrame.mainFrame.getInsets().top;
    		if((y + ClientFrame.itemInfoPanel.getHeight()) > (ClientFrame.mainFrame.getHeight()-40)) {
    			y = (y - ClientFrame.itemInfoPanel.getHeight());
    		}

    		ClientFrame.itemInfoPanel.setLocation(x, y);

    		// Made visible only after all fields and the position are set.
    		ClientFrame.itemInfoPanel.setVisible(true);
		}
	}
}
