package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.TextLabel;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

// Enchanting frame panel holding the level and merge tabs.
public final class ItemTooltip extends JPanel {
	/**
	 * Every field is static, so all instances share one set of components, and each new
	 * ItemTooltip replaces the panels and constraints built by the previous one. Read them only
	 * after a constructor has run, because they are null until then.
	 */
	public static JTabbedPane tabbedPane;
	public static JPanel container;
	public static JPanel levelHeaderPanel;
	public static JPanel iconPanel;
	private static GridBagConstraints levelHeaderConstraints;
	private static GridBagConstraints levelContentConstraints;
	public static JPanel mergeTab;
	public static JPanel mergeHeaderPanel;
	public static JPanel mergeContentPanel;
	private static GridBagConstraints mergeHeaderConstraints;
	private static GridBagConstraints mergeContentConstraints;
	
	/**
	 * The per-row label, icon and id arrays are declared here, but this class never allocates or
	 * fills them, so they stay null until they are assigned from outside.
	 */
	public static JLabel[] hintLabels;
	public static JLabel[] infoLabels;
	public static ImageIcon[] icons3;
	public static TextLabel[] gemSlots;
	public static JLabel[] levelLabels;
	public static JLabel[] modLabels;
	public static TextLabel[] descriptions2;
	public static JLabel[] quantityLabels;
	public static JLabel[] socketLabels;
	public static JLabel[] damageLabels;
	public static JLabel[] rangeLabels;
	public static JLabel[] speedLabels;
	public static JLabel[] critLabels;
	public static JLabel[] resistLabels;
	public static JLabel[] blockLabels;
	public static JLabel[] defenseLabels;
	public static JLabel[] bonusLabels;
	public static JLabel[] extraLabels;
	public static JLabel[] minDamage2;
	public static JLabel[] maxDamage2;
	public static JLabel[] attackDelay;
	public static JLabel[] accuracyLabels;
	public static JLabel[] evasionLabels;
	public static JLabel[] healthLabels;
	public static JLabel[] manaLabels;
	public static JLabel[] staminaLabels;
	public static JLabel[] strengthLabels;
	public static JLabel[] dexterityLabels;
	public static JLabel[] intelligenceLabels;
	public static JLabel[] wisdomLabels;
	public static JLabel[] constitutionLabels;
	public static JLabel[] luckLabels;
	public static JLabel[] fireResistLabels;
	public static JLabel[] waterResistLabels;
	public static JLabel[] earthResistLabels;
	public static JLabel[] airResistLabels;
	public static JLabel[] lightResistLabels;
	public static JLabel[] darkResistLabels;
	public static JLabel[] poisonResistLabels;
	public static JLabel[] healthRegenLabels;
	public static JLabel[] manaRegenLabels;
	public static JLabel[] lifeStealLabels;
	public static JLabel[] manaStealLabels;
	public static JLabel[] reflectLabels;
	public static JLabel[] weightLabels;
	public static JLabel[] valueLabels;
	public static JLabel[] requiredLevelLabels;
	public static JLabel[] classLabels;
	public static JLabel[] conditionLabels;
	public static JLabel[] boundLabels;
	public static JLabel[] tradeLabels;
	public static JLabel[] ownerLabels;
	public static long[] itemIds;
	public static JLabel[] ingredientLabels;
	public static JLabel[] ingredientInfoLabels;
	public static ImageIcon[] icons;
	public static TextLabel[] ingredientGemSlots;
	public static JLabel[] ingredientLevelLabels;
	public static JLabel[] ingredientModLabels;
	public static TextLabel[] ingredientDescriptions;
	public static JLabel[] ingredientQuantityLabels;
	public static JLabel[] ingredientSocketLabels;
	public static JLabel[] ingredientDamageLabels;
	public static JLabel[] ingredientRangeLabels;
	public static JLabel[] ingredientSpeedLabels;
	public static JLabel[] ingredientCritLabels;
	public static JLabel[] ingredientResistLabels;
	public static JLabel[] bonus2Values;
	public static JLabel[] ingredientBlockLabels;
	public static JLabel[] ingredientDefenseLabels;
	public static JLabel[] bonus5Values;
	public static JLabel[] ingredientAccuracyLabels;
	public static JLabel[] ingredientEvasionLabels;
	public static JLabel[] ingredientHealthLabels;
	public static JLabel[] ingredientManaLabels;
	public static JLabel[] ingredientStaminaLabels;
	public static JLabel[] ingredientStrengthLabels;
	public static JLabel[] ingredientExtraValues;
	public static JLabel[] itemLevels;
	public static JLabel[] ingredientDexterityLabels;
	public static JLabel[] ingredientIntelligenceLabels;
	public static JLabel[] ingredientWisdomLabels;
	public static JLabel[] ingredientConstitutionLabels;
	public static JLabel[] ingredientLuckLabels;
	public static JLabel[] ingredientFireResistLabels;
	public static JLabel[] ingredientWaterResistLabels;
	public static JLabel[] ingredientEarthResistLabels;
	public static JLabel[] ingredientAirResistLabels;
	public static JLabel[] ingredientLightResistLabels;
	public static JLabel[] bonusPercentLabels;
	public static JLabel[] bonusPercentValues;
	public static JLabel[] ingredientDarkResistLabels;
	public static JLabel[] ingredientPoisonResistLabels;
	public static JLabel[] ingredientHealthRegenLabels;
	public static JLabel[] ingredientManaRegenLabels;
	public static JLabel[] ingredientLifeStealLabels;
	public static JLabel[] ingredientManaStealLabels;
	public static JLabel[] bonusLevels;
	public static JLabel[] petNames;
	public static JLabel[] petBonusKeys;
	public static JLabel[] petStat1Values;
	public static JLabel[] petStat2Values;
	public static JLabel[] petMinimums;
	public static JLabel[] petValues;
	public static JLabel[] petMaximums;
	public static long[] ingredientIds;
	public static JLabel[] itemHintLabels;
	public static JLabel[] itemTypes;
	public static ImageIcon[] itemIcons;
	public static TextLabel[] itemNames;
	public static JLabel[] rarityLevels;
	public static JLabel[] itemQuantities;
	public static TextLabel[] itemDescriptions;
	public static JLabel[] attackPoints;
	public static JLabel[] defensePoints;
	public static JLabel[] healthPoints;
	public static JLabel[] manaPoints;
	public static JLabel[] staminaPoints;
	public static JLabel[] itemSocketLabels;
	public static JLabel[] itemRangeLabels;
	public static JLabel[] itemSpeedLabels;
	public static JLabel[] extraInfo2;
	public static JLabel[] itemResistLabels;
	public static JLabel[] itemBlockLabels;
	public static JLabel[] bonusValues2;
	public static JLabel[] bonusValues3;
	public static JLabel[] minDamage;
	public static JLabel[] maxDamage;
	public static JLabel[] itemDefenseLabels;
	public static JLabel[] critValues1;
	public static JLabel[] critValues2;
	public static JLabel[] extraValues;
	public static JLabel[] durabilityLabels;
	public static JLabel[] effectValue1;
	public static JLabel[] effectValue2;
	public static JLabel[] effectValue3;
	public static JLabel[] effectValue4;
	public static JLabel[] effectValue5;
	public static JLabel[] effectValue6;
	public static JLabel[] effectValue7;
	public static JLabel[] effectValue8;
	public static JLabel[] effectValue9;
	public static JLabel[] effectValue10;
	public static JLabel[] effectValue11;
	public static JLabel[] effectValue12;
	public static JLabel[] effectValue13;
	public static JLabel[] effectValue14;
	public static JLabel[] effectValue15;
	public static JLabel[] effectValue16;
	public static JLabel[] itemWeightLabels;
	public static JLabel[] bonusLevels2;
	public static JLabel[] petNames2;
	public static JLabel[] petBonusKeys2;
	public static JLabel[] petFirstValues;
	public static JLabel[] petSecondValues;
	public static JLabel[] petUpperValues;
	public static JLabel[] petLowerValues;
	public static JLabel[] petMaximums2;
	public static long[] rarityColorKeys;
	public static JLabel[] categoryHintLabels;
	public static JLabel[] categoryCodes;
	public static ImageIcon[] categoryIcons;
	public static TextLabel[] categoryNames;
	public static JLabel[] rarityCodes;
	public static JLabel[] quantityFactors;
	public static TextLabel[] itemTypes2;
	public static JLabel[] categoryAttackLabels;
	public static JLabel[] categoryDefenseLabels;
	public static JLabel[] categoryHealthLabels;
	public static JLabel[] categoryManaLabels;
	public static JLabel[] categoryStaminaLabels;
	public static JLabel[] levelValues;
	public static JLabel[] minLevelValues;
	public static JLabel[] maxLevelValues;
	public static JLabel[] bonusValues1;
	public static JLabel[] durations;
	public static JLabel[] petBonusTwo;
	public static JLabel[] minDamages2;
	public static JLabel[] maxDamages2;
	public static JLabel[] delays;
	public static JLabel[] minHits;
	public static JLabel[] maxHits;
	public static JLabel[] cooldowns;
	public static JLabel[] descriptions;
	public static JLabel[] effectsOne;
	public static JLabel[] effectsTwo;
	public static JLabel[] effectsThree;
	public static JLabel[] effectsFour;
	public static JLabel[] effectsFive;
	public static JLabel[] effectsSix;
	public static JLabel[] effectsSeven;
	public static JLabel[] effectsEight;
	public static JLabel[] effectsNine;
	public static JLabel[] effectsTen;
	public static JLabel[] effectsEleven;
	public static JLabel[] effectsTwelve;
	public static JLabel[] effectsThirteen;
	public static JLabel[] effectsFourteen;
	public static JLabel[] effectsFifteen;
	public static JLabel[] effectsSixteen;
	public static JLabel[] categoryWeightLabels;
	public static JLabel[] borderEmpty;
	public static JLabel[] borderFilled;
	public static JLabel[] bonusLevels3;
	public static JLabel[] petLevels;
	public static JLabel[] petBonusKeys3;
	public static JLabel[] petStat1;
	public static JLabel[] petStat2;
	public static JLabel[] petMinValues;
	public static JLabel[] petCurrentValues;
	public static JLabel[] petMaxValues;
	public static JLabel[] resultHintLabels;
	public static JLabel[] kinds;
	public static ImageIcon[] icons2;
	public static TextLabel[] names;
	public static JLabel[] rarities;
	public static JLabel[] counts;
	public static TextLabel[] resultDescriptions;
	public static JLabel[] firstStats;
	public static JLabel[] secondStats;
	public static JLabel[] thirdStats;
	public static JLabel[] fourthStats;
	public static JLabel[] fifthStats;
	public static JLabel[] levelRanges;
	public static JLabel[] minValues;
	public static JLabel[] maxValues;
	public static JLabel[] resultBonusLabels;
	public static JLabel[] minDamages;
	public static JLabel[] maxDamages;
	public static JLabel[] attackSpeeds;
	public static JLabel[] critValues;
	public static JLabel[] critChances;
	public static JLabel[] resultExtraInfo;
	public static JLabel[] levels;
	public static JLabel[] bindingFlags;
	public static JLabel[] resultDurabilityLabels;
	public static JLabel[] resultCooldowns;
	public static JLabel[] resultEffect1;
	public static JLabel[] resultEffect2;
	public static JLabel[] resultEffect3;
	public static JLabel[] resultEffect4;
	public static JLabel[] resultEffect5;
	public static JLabel[] resultEffect6;
	public static JLabel[] resultEffect7;
	public static JLabel[] resultEffect8;
	public static JLabel[] resultEffect9;
	public static JLabel[] resultEffect10;
	public static JLabel[] resultEffect11;
	public static JLabel[] resultEffect12;
	public static JLabel[] resultEffect13;
	public static JLabel[] resultEffect14;
	public static JLabel[] resultEffect15;
	public static JLabel[] resultEffect16;
	public static JLabel[] hasCurse;
	public static JLabel[] hasBlessing;
	public static JLabel[] enchantLevels;
	public static JLabel[] petNames3;
	public static JLabel[] petTypes;
	public static JLabel[] petLevels2;
	public static JLabel[] petNotes;
	public static JLabel[] petMinExp;
	public static JLabel[] petCurrentExp;
	public static JLabel[] petMaxExp;
	/**
	 * This stays 0.0f until the constructor reads the setting. Each construction overwrites it.
	 */
	public static float craftingFrameAlpha;
	/**
	 * This is created once per construction and replaces the shared instance, but nothing in the
	 * constructor applies it to a component.
	 */
	public static Border etchedBorder;
	
	/**
	 * This is a static initializer, so localize runs once, when the class is first loaded. The
	 * localization source must be ready by then, and a later language change does not refresh
	 * these strings.
	 */
	public static String[] panelLabelKeys = { ClientFrame.localize("enchantingframe_levelPanelIcon_text"), ClientFrame.localize("enchantingframe_levelPanelName_text"), ClientFrame.localize("enchantingframe_levelPanelIngredientHave_text"), ClientFrame.localize("enchantingframe_levelPanelIngredientRequired_text") };
	
	public ItemTooltip() {
		// This is paired with the END marker at the bottom. A START with no END in the log means
		// construction threw partway through.
		Launcher.logger.debug("**START** Enchanting Frame");
		
		// Add Tabbed Pane
		tabbedPane = new JTabbedPane();
		tabbedPane.setBackground(ClientFrame.backgroundColor);
		tabbedPane.setForeground(ClientFrame.colorNone);
		// AWT delivers motion events to the deepest component that has a motion listener. Each
		// sub-panel therefore registers its own listener; without it, motion over that child would
		// never reach the frame's listener.
		tabbedPane.addMouseMotionListener(new EnchantingTabMouseMotionListener(this));
		// Tab titles use 14 pt, while the header labels below use 16 pt. The int 14 widens to the
		// float size parameter of deriveFont.
		tabbedPane.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		
		// Load Crafting Frame Transparency
		craftingFrameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("CRAFTING_FRAME_ALPHA"));
		
		/*********************************************************************/
		/********************** ADD LEVEL ITEM PANEL *************************/
		/*********************************************************************/
		
		etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		
		// This anchor-NORTH constraint is shared by all four layouts below as their setConstraints
		// argument. Changing it changes every one of them.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.NORTH;
		
		// The frame needs its own listener because the child listeners intercept motion only while
		// the pointer is over those children.
		addMouseMotionListener(new FrameMouseMotionListener(this));
		setBackground(ClientFrame.blackColor);
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWeights = new double[] { 1.0D, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0D, 1.0D, Double.MIN_VALUE };

		/*********************************************************************/
		/*********************** Level Header Panel **************************/
		/*********************************************************************/
		
		levelHeaderPanel = new JPanel();
		levelHeaderPanel.addMouseMotionListener(new LevelHeaderMouseMotionListener(this));
		levelHeaderPanel.setBackground(ClientFrame.blackColor);
		
		levelHeaderConstraints = new GridBagConstraints();
		levelHeaderConstraints.anchor = GridBagConstraints.NORTH;
		levelHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
		// The 1 px bottom inset leaves a one-pixel gap between the header row (gridy 0) and the
		// content row (gridy 1).
		levelHeaderConstraints.insets = new Insets(0, 0, 1, 0);
		levelHeaderConstraints.gridx = 0;
		levelHeaderConstraints.gridy = 0;

		// Level Header Layout
		GridBagLayout levelHeaderLayout = new GridBagLayout();
		// These are minimum widths: 40 + 150 + 60 + 50 = 300 px. They match the 300 px total of
		// the content layout, so header columns stay above their content columns.
		levelHeaderLayout.columnWidths = new int[]{40, 150, 60, 50};
		// This gives five rows with zero minimum height. Row 0 holds the titles and row 1 the
		// separator; rows 2 to 4 get their heights from weights alone.
		levelHeaderLayout.rowHeights = new int[5];
		// Only the name column has weight, so any width beyond 300 px goes entirely to column 1.
		levelHeaderLayout.columnWeights = new double[]{0.0, 1.0, 0.0, 0.0};
		// The title and separator rows keep their preferred height, and rows 2 to 4 share any
		// extra height equally.
		levelHeaderLayout.rowWeights = new double[]{0.0, 0.0, 1.0, 1.0, 1.0};
		levelHeaderLayout.setConstraints(levelHeaderPanel, constraints);
		levelHeaderPanel.setLayout(levelHeaderLayout);
		
		/*********************************************************************/
		/*********************** Container For Layout ************************/
		/*********************************************************************/
		
		container = new JPanel();
		container.addMouseMotionListener(new LevelContainerMouseMotionListener(this));
		container.setBackground(ClientFrame.blackColor);
		container.setLayout(new BorderLayout());
		
		/*********************************************************************/
		/*********************** Level Content Panel *************************/
		/*********************************************************************/
		
		iconPanel = new JPanel();
		iconPanel.addMouseMotionListener(new LevelContentMouseMotionListener(this));
		iconPanel.setBackground(ClientFrame.blackColor);
		levelContentConstraints = new GridBagConstraints();
		// This uses the same 1 px bottom spacing as the header constraints. Row 1 places this
		// panel directly below the header.
		levelContentConstraints.insets = new Insets(0,0,1,0);
		levelContentConstraints.fill = GridBagConstraints.BOTH;
		levelContentConstraints.gridx = 0;
		levelContentConstraints.gridy = 1;
		
		// Item Level Content Panel Layout
		GridBagLayout levelContentLayout = new GridBagLayout();
		// The widths total 40 + 160 + 50 + 50 = 300 px, which equals the header's total. Change
		// both arrays together.
		levelContentLayout.columnWidths = new int[]{40, 160, 50, 50};
		levelContentLayout.rowHeights = new int[5];
		// Double.MIN_VALUE is the smallest positive weight, so that column gets only a negligible
		// share of extra width. Column 1 absorbs the rest.
		levelContentLayout.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		levelContentLayout.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		levelContentLayout.setConstraints(iconPanel, constraints);
		iconPanel.setLayout(levelContentLayout);
		
		/*********************************************************************/
		/******************* ADD LEVEL PANEL HEADER LABELS *******************/
		/*********************************************************************/
		
		JLabel lbl_header = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_header.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lbl_header_pnl = new GridBagConstraints();
		// Only the first column gets a 2 px left inset, which keeps its text off the panel's left
		// border. The 5 px right inset separates it from the name column.
		gbc_lbl_header_pnl.insets = new Insets(0, 2, 5, 5);
		gbc_lbl_header_pnl.gridx = 0;
		gbc_lbl_header_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header, gbc_lbl_header_pnl);
		
		JLabel lbl_header_name = new JLabel(ClientFrame.localize("enchantingframe_levelPanelName_text"));
		lbl_header_name.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_name.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_header_name_pnl = new GridBagConstraints();
		gbc_lbl_header_name_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_header_name_pnl.gridx = 1;
		gbc_lbl_header_name_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_name, gbc_lbl_header_name_pnl);

		JLabel lbl_header_have = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_header_have.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_have.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_header_have_pnl = new GridBagConstraints();
		gbc_lbl_header_have_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_header_have_pnl.gridx = 2;
		gbc_lbl_header_have_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_have, gbc_lbl_header_have_pnl);
		
		JLabel lbl_header_required = new JLabel("");
		lbl_header_required.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_required.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_header_required_pnl = new GridBagConstraints();
		// The last column has no right inset because nothing follows it.
		gbc_lbl_header_required_pnl.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_header_required_pnl.gridx = 3;
		gbc_lbl_header_required_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_required, gbc_lbl_header_required_pnl);
		
		JSeparator separator = new JSeparator();
		GridBagConstraints gbc_separator_pnl = new GridBagConstraints();
		gbc_separator_pnl.fill = GridBagConstraints.HORIZONTAL;
		// The separator spans all four header columns. Keep gridwidth equal to the column count if
		// columns are added.
		gbc_separator_pnl.gridwidth = 4;
		gbc_separator_pnl.insets = new Insets(0, 0, 5, 0);
		gbc_separator_pnl.gridx = 0;
		gbc_separator_pnl.gridy = 1;
		levelHeaderPanel.add(separator, gbc_separator_pnl);

		/*********************************************************************/
		/*********************** Merge Header Panel **************************/
		/*********************************************************************/
		
		mergeHeaderPanel = new JPanel();
		mergeHeaderPanel.addMouseMotionListener(new MergeHeaderMouseMotionListener(this));
		mergeHeaderPanel.setBackground(ClientFrame.blackColor);
		mergeHeaderConstraints = new GridBagConstraints();
		mergeHeaderConstraints.anchor = GridBagConstraints.NORTH;
		mergeHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
		mergeHeaderConstraints.insets = new Insets(0, 0, 1, 0);
		mergeHeaderConstraints.gridx = 0;
		mergeHeaderConstraints.gridy = 0;

		// Merge Header Layout
		GridBagLayout mergeHeaderLayout = new GridBagLayout();
		// This uses six columns with zero minimum width and equal weight 1.0, so extra width is
		// split evenly. For example, 60 px beyond the preferred total adds 10 px to each column.
		mergeHeaderLayout.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		mergeHeaderLayout.rowHeights = new int[5];
		mergeHeaderLayout.columnWeights = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
		// This uses the same row scheme as the level header: the titles and separator keep their
		// preferred height, and rows 2 to 4 stretch.
		mergeHeaderLayout.rowWeights = new double[]{0.0, 0.0, 1.0, 1.0, 1.0};
		mergeHeaderLayout.setConstraints(mergeHeaderPanel, constraints);
		mergeHeaderPanel.setLayout(mergeHeaderLayout);
		
		/*********************************************************************/
		/********************* Container For Layout **************************/
		/*********************************************************************/
		
		mergeTab = new JPanel();
		mergeTab.addMouseMotionListener(new MergeContainerMouseMotionListener(this));
		mergeTab.setBackground(ClientFrame.blackColor);
		mergeTab.setLayout(new BorderLayout());
		
		/*********************************************************************/
		/*********************** Merge Content Panel *************************/
		/*********************************************************************/
		
		mergeContentPanel = new JPanel();
		mergeContentPanel.addMouseMotionListener(new MergeContentMouseMotionListener(this));
		mergeContentPanel.setBackground(ClientFrame.blackColor);
		mergeContentConstraints = new GridBagConstraints();
		mergeContentConstraints.insets = new Insets(0,0,1,0);
		mergeContentConstraints.fill = GridBagConstraints.BOTH;
		mergeContentConstraints.gridx = 0;
		mergeContentConstraints.gridy = 1;

		// Item Merge Content Panel Layout
		GridBagLayout mergeContentLayout = new GridBagLayout();
		mergeContentLayout.columnWidths = new int[]{40, 160, 50, 50};
		mergeContentLayout.rowHeights = new int[5];
		mergeContentLayout.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		mergeContentLayout.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		mergeContentLayout.setConstraints(mergeContentPanel, constraints);
		mergeContentPanel.setLayout(mergeContentLayout);
		
		/*********************************************************************/
		/**************** ADD MERGE PANEL HEADER LABELS **********************/
		/*********************************************************************/
		
		JLabel lbl_merge_header = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_merge_header.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_header_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_pnl.insets = new Insets(0, 2, 5, 5);
		gbc_lbl_merge_header_pnl.gridx = 0;
		gbc_lbl_merge_header_pnl.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_header, gbc_lbl_merge_header_pnl);
		
		// Columns 0 to 4 read as a formula: first item, "+", second item, "=", result.
		JLabel lbl_merge_plus = new JLabel("+");
		lbl_merge_plus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_plus.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_plus = new GridBagConstraints();
		// The symbol columns have no right inset, which keeps "+" and "=" close to the item title
		// that follows them.
		gbc_lbl_merge_plus.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_merge_plus.gridx = 1;
		gbc_lbl_merge_plus.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_plus, gbc_lbl_merge_plus);
		
		JLabel lbl_merge_header_have = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_merge_header_have.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header_have.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_header_have_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_have_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_merge_header_have_pnl.gridx = 2;
		gbc_lbl_merge_header_have_pnl.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_header_have, gbc_lbl_merge_header_have_pnl);
		
		JLabel lbl_merge_equal = new JLabel("=");
		lbl_merge_equal.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_equal.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_equal = new GridBagConstraints();
		gbc_lbl_merge_equal.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_merge_equal.gridx = 3;
		gbc_lbl_merge_equal.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_equal, gbc_lbl_merge_equal);
		
		JLabel lbl_merge_header_required = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_merge_header_required.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header_required.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_header_required_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_required_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_merge_header_required_pnl.gridx = 4;
		gbc_lbl_merge_header_required_pnl.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_header_required, gbc_lbl_merge_header_required_pnl);
		
		// Column 5 holds only blank text, so its width is four spaces in the game font plus its
		// equal share of extra width.
		JLabel lbl_merge_blank = new JLabel("    ");
		lbl_merge_blank.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_blank.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_blank = new GridBagConstraints();
		gbc_lbl_merge_blank.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_merge_blank.gridx = 5;
		gbc_lbl_merge_blank.gridy = 0;
		mergeHeaderPanel.add(lbl_merge_blank, gbc_lbl_merge_blank);
		
		JSeparator separator_1 = new JSeparator();
		GridBagConstraints gbc_separator_1 = new GridBagConstraints();
		gbc_separator_1.fill = GridBagConstraints.HORIZONTAL;
		// Six matches the merge header's column count, so the separator runs under every title
		// including the blank column.
		gbc_separator_1.gridwidth = 6;
		gbc_separator_1.insets = new Insets(0, 0, 5, 0);
		gbc_separator_1.gridx = 0;
		gbc_separator_1.gridy = 1;
		mergeHeaderPanel.add(separator_1, gbc_separator_1);
		
		/*********************************************************************/
		/***************************** MAIN PANEL ****************************/
		/*********************************************************************/
		
		setLayout(new BorderLayout());
		
		// Insert index 0 first. insertTab throws IndexOutOfBoundsException for an index greater
		// than the current tab count, so inserting index 1 first would fail.
		tabbedPane.insertTab(ClientFrame.localize("enchantingframe_levelTab_text"), null, container, ClientFrame.localize("enchantingframe_levelTab_hover"), 0);
		// The merge tab always sits at index 1, after the level tab.
		tabbedPane.insertTab(ClientFrame.localize("enchantingframe_mergeTab_text"), null, mergeTab, ClientFrame.localize("enchantingframe_mergeTab_hover"), 1);
		
		// The listener is added only after both tabs exist, so the selection change caused by
		// inserting the first tab is not reported to it.
		tabbedPane.addChangeListener(new EnchantingTabListener(this));
		
		// In the CENTER region the tabbed pane fills the whole panel.
		add(tabbedPane, BorderLayout.CENTER);
		
		Launcher.logger.debug("***END*** Enchanting Frame");
	}
}
