/*
 * Builds a fixed Swing tooltip for one item on a six-column, 28-row GridBagLayout. It shows a
 * heading with an icon, a bonus tag and a name, then a description, then titled sections of stat
 * cells, and ends with a pet block and a progress bar. All components are created and placed once,
 * in the field initializers and the constructor, and callers then write text straight into the
 * public fields. Many public fields are extra names bound to the same few label objects, so
 * writing through any of them changes one shared cell. hideNonItemRows may be called afterwards to
 * drop the rows an item view leaves unfilled.
 */
package com.bradetec.game.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.border.EtchedBorder;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ProgressBar;
import com.bradetec.game.graphics.TextLabel;

/**
 * Every label is a public field that outside code fills directly; the class has no setters and
 * holds no item data. Each label shows its placeholder text until a caller overwrites it.
 */
public final class ItemTooltipPanel extends JPanel {

	/**
	 * Starts with no text and gets a default image in the constructor; it sits to the west of the
	 * name in the heading row.
	 */
	public JLabel iconLabel = new JLabel("");
	/**
	 * Placed in the narrow first column of the heading's inner grid, left of the name;
	 * hideNonItemRows hides it.
	 */
	public JLabel plusOneLabel = new JLabel("+1");
	public TextLabel nameLabel = new TextLabel("Name");

	/**
	 * Spans all six columns and rows 1 and 2 of the outer grid, just below the heading.
	 */
	public TextLabel descriptionLabel = new TextLabel("This is complete test of the description to make sure it wraps properly.");

	public JLabel statsHeader = new JLabel("Stats:");
	/**
	 * The constructor does not place these labels in declaration order. Strength, level and
	 * dexterity go in row 9 and constitution, skill and intelligence in row 10, under the Required
	 * header. Armor and the two effect labels sit in row 5 under Stats.
	 */
	public JLabel strengthLabel = new JLabel("str: 0");
	public JLabel constitutionLabel = new JLabel("con: 0");
	public JLabel dexterityLabel = new JLabel("dex: 0");
	public JLabel intelligenceLabel = new JLabel("int: 0");

	public JLabel levelLabel = new JLabel("lvl: 0");
	public JLabel skillLabel = new JLabel("skill: 0");
	public JLabel armorLabel = new JLabel("armor: 0");
	public JLabel effectTypeLabel = new JLabel("e-type: none");
	public JLabel effectArmorLabel = new JLabel("e-armor: 0");


	public JLabel requiredHeader = new JLabel("Required:");
	/**
	 * looterLabel and looteeLabel each take three columns of row 22, below the Status header.
	 */
	public JLabel looterLabel = new JLabel("looter: no");
	public JLabel looteeLabel = new JLabel("lootee: no");

	public JLabel durationHeader = new JLabel("Duration:");
	/**
	 * Shares row 6 with durationHeader; both sit in the Stats section, not in a Duration section
	 * of their own.
	 */
	public JLabel weightLabel = new JLabel("weight: 2.1");

	public JLabel increasesHeader = new JLabel("Increases:");
	public JLabel statusHeader = new JLabel("Status:");
	/**
	 * The bonus labels fill rows 14 to 19 under the Increases header, three cells per row. Row 19
	 * is the exception and holds only lightLabel, in the middle column pair.
	 */
	public JLabel strengthBonusLabel = new JLabel("str: 0");
	public JLabel statusTypeLabel = new JLabel("s-type: Lumberjacking");
	public JLabel skillBonusLabel = new JLabel("skill: 0");
	public JLabel constitutionBonusLabel = new JLabel("con: 0");
	public JLabel dexterityBonusLabel = new JLabel("dex: 0");
	public JLabel intelligenceBonusLabel = new JLabel("int: 0");

	public JLabel healthLabel = new JLabel("health: 0");
	public JLabel manaLabel = new JLabel("mana: 0");
	public JLabel experienceLabel = new JLabel("exp: 0%");
	public JLabel goldLabel = new JLabel("gold: 0%");
	public JLabel luckLabel = new JLabel("luck: 0%");
	public JLabel lightLabel = new JLabel("light: +20%");

	public JLabel armorBonusLabel = new JLabel("armor: 0");
	public JLabel effectArmorBonusLabel = new JLabel("e-armor: 0");
	public JLabel damageLabel = new JLabel("damage: 0%");
	public JLabel effectDamageLabel = new JLabel("e-damage: 0%");
	public JLabel effectStatusTypeLabel = new JLabel("s-type: Lumberjacking");

	public JLabel petHeader = new JLabel("Pet:");
	public JLabel petNameLabel = new JLabel("name: Rex");
	public JLabel petBonusLabel = new JLabel("bonus: DOUBLE_DAMAGE");
	public JLabel petLevelLabel = new JLabel("level: 0");
	public JLabel petBonusPercentLabel = new JLabel("bonus%: 0.08");
	/**
	 * Stays null until the constructor builds it at the end, after every label has been placed.
	 */
	public ProgressBar petProgressBar;

	/**
	 * Container for the heading row: a BorderLayout with the icon to the west and textPanel in the
	 * center.
	 */
	private final JPanel panel = new JPanel();
	/**
	 * Has its own two-column GridBagLayout holding plusOneLabel and nameLabel.
	 */
	private final JPanel textPanel = new JPanel();
	/**
	 * Each separator is drawn in white and placed in the row just under its section header.
	 */
	private final JSeparator increasesSeparator = new JSeparator();
	private final JSeparator requiredSeparator = new JSeparator();
	private final JSeparator statsSeparator = new JSeparator();
	private final JSeparator statusSeparator = new JSeparator();
	/**
	 * Package-private, unlike the other separators, so classes in the same package can reach it;
	 * it is also published as petSectionComponent and petSectionLabel.
	 */
	final JSeparator petSeparator = new JSeparator();

	/*
	 * The same slots under the names the tooltip code of each frame uses for them.
	 */
	public JLabel bonusLabel = plusOneLabel, enchantLabel = plusOneLabel, enhanceLabel = plusOneLabel,
		enhancementLabel = plusOneLabel, upgradeLabel = plusOneLabel;
	/**
	 * Field initializers run in textual order before the constructor body, so each alias is bound
	 * to an object that already exists. An alias holds a reference, not a copy, so calling setText
	 * or setVisible through it changes the one laid-out label. Assigning a new label to an alias
	 * field only rebinds that field, and the panel keeps showing the component added in the
	 * constructor.
	 */
	public TextLabel itemNameLabel = nameLabel, titleLabel = nameLabel;
	public TextLabel infoLabel = descriptionLabel, subtitleLabel = descriptionLabel, typeLabel = descriptionLabel;
	public JLabel bonusesHeader = statsHeader, header3Label = statsHeader, infoHeader = statsHeader,
		infoHeadingLabel = statsHeader, secondHeaderLabel = statsHeader, secondNoteLabel = statsHeader,
		secondSectionLabel = statsHeader, secondSectionTitleLabel = statsHeader, sectionTitleLabel = statsHeader,
		statsHeaderLabel = statsHeader, statsLabel = statsHeader;
	/**
	 * Alias names do not always match where their label sits; goldRequirementLabel, for example,
	 * is strengthLabel, the left cell of row 9. Go by the right-hand side of each assignment.
	 */
	public JLabel goldRequirementLabel = strengthLabel, requiredStrengthLabel = strengthLabel, stat1Label = strengthLabel;
	public JLabel requiredConstitutionLabel = constitutionLabel, stat2Label = constitutionLabel,
		strengthRequirementLabel = constitutionLabel;
	public JLabel agilityRequirementLabel = dexterityLabel, requiredDexterityLabel = dexterityLabel,
		stat3Label = dexterityLabel;
	public JLabel requiredIntelligenceLabel = intelligenceLabel, stat4Label = intelligenceLabel,
		wisdomRequirementLabel = intelligenceLabel;
	public JLabel requiredLevelLabel = levelLabel, stat5Label = levelLabel, vitalityRequirementLabel = levelLabel;
	public JLabel requiredSkillLabel = skillLabel, skillLevelLabel = skillLabel, stat6Label = skillLabel;
	public JLabel armorClassLabel = armorLabel, attackSpeedLabel = armorLabel, bonus4Label = armorLabel,
		defenseLabel = armorLabel, extra1Label = armorLabel, footerLabel = armorLabel, noteLabel = armorLabel,
		priceLabel = armorLabel, sellLabel = armorLabel, stat8Label = armorLabel, stat9Label = armorLabel,
		valueLabel = armorLabel, weaponClassLabel = armorLabel, weaponSkillLabel = armorLabel;
	public JLabel bonus5Label = effectTypeLabel, durabilityLabel = effectTypeLabel, elementalTypeLabel = effectTypeLabel,
		stat10Label = effectTypeLabel;
	public JLabel attackDelayLabel = effectArmorLabel, attackRangeLabel = effectArmorLabel,
		bonus6Label = effectArmorLabel, bonusDefenseLabel = effectArmorLabel, elementalArmorLabel = effectArmorLabel,
		elementalValueLabel = effectArmorLabel, extra3Label = effectArmorLabel, extraArmorLabel = effectArmorLabel,
		rangeLabel = effectArmorLabel, speedLabel = effectArmorLabel, stat11Label = effectArmorLabel,
		stat14Label = effectArmorLabel;
	/**
	 * All ten of these names share the single Required header in row 7.
	 */
	public JLabel armorArmorLabelPlaceholder = requiredHeader, firstHeaderLabel = requiredHeader,
		header1Label = requiredHeader, requiredHeaderLabel = requiredHeader, requiredLabel = requiredHeader,
		requirementsHeader = requiredHeader, requirementsHeaderLabel = requiredHeader,
		requirementsHeadingLabel = requiredHeader, requirementsLabel = requiredHeader,
		requirementsTitleLabel = requiredHeader;
	/**
	 * These alias looterLabel and looteeLabel, so hideNonItemRows hides every one of them as well.
	 */
	public JLabel bindLabel = looterLabel, extra5Label = looterLabel, flag1Label = looterLabel, stat36Label = looterLabel,
		tradeableLabel = looterLabel, untradableLabel = looterLabel;
	public JLabel bindOnPickupLabel = looteeLabel, extra2Label = looteeLabel, flag2Label = looteeLabel,
		sellableLabel = looteeLabel, stat37Label = looteeLabel, uniqueLabel = looteeLabel;
	public JLabel countLabel = durationHeader, durationLabel = durationHeader,
		magicDamageLabel = durationHeader, slotLabel = durationHeader, stat17Label = durationHeader;
	public JLabel extra4Label = weightLabel, itemLevelLabel = weightLabel, quantityLabel = weightLabel,
		sellerLabel = weightLabel, stat18Label = weightLabel;
	public JLabel bonusHeadingLabel = increasesHeader, damageHeader = increasesHeader, defenseHeader = increasesHeader,
		firstNoteLabel = increasesHeader, firstSectionLabel = increasesHeader, firstSectionTitleLabel = increasesHeader,
		header2Label = increasesHeader, increasesHeaderLabel = increasesHeader, increasesLabel = increasesHeader,
		modifiersTitleLabel = increasesHeader, thirdHeaderLabel = increasesHeader, titlePanel = increasesHeader;
	public JLabel bonusHeader = statusHeader, header4Label = statusHeader, propertiesHeader = statusHeader,
		statusHeaderLabel = statusHeader, statusLabel = statusHeader, thirdNoteLabel = statusHeader,
		thirdSectionLabel = statusHeader, thirdSectionTitleLabel = statusHeader;
	public JLabel bonusHealthLabel = strengthBonusLabel, extra10Label = strengthBonusLabel,
		modifier5Label = strengthBonusLabel, petAttackLabel = strengthBonusLabel, stat23Label = strengthBonusLabel,
		strengthIncreaseLabel = strengthBonusLabel, wisdomModifierLabel = strengthBonusLabel;
	public JLabel bonusDexterityLabel = statusTypeLabel, dexterityModifierLabel = statusTypeLabel,
		extra8Label = statusTypeLabel, modifier3Label = statusTypeLabel, petEnergyLabel = statusTypeLabel,
		skillTypeBonusLabel = statusTypeLabel, skillTypeLabel = statusTypeLabel, stat21Label = statusTypeLabel;
	public JLabel bonusIntelligenceLabel = skillBonusLabel, extra9Label = skillBonusLabel,
		intelligenceModifierLabel = skillBonusLabel, modifier4Label = skillBonusLabel, petHealthLabel = skillBonusLabel,
		skillIncreaseLabel = skillBonusLabel, stat22Label = skillBonusLabel;
	public JLabel bonusManaLabel = constitutionBonusLabel, charismaModifierLabel = constitutionBonusLabel,
		constitutionIncreaseLabel = constitutionBonusLabel, extra11Label = constitutionBonusLabel,
		modifier6Label = constitutionBonusLabel, petDefenseLabel = constitutionBonusLabel,
		stat24Label = constitutionBonusLabel;
	public JLabel bonusHealthRegenLabel = dexterityBonusLabel, dexterityIncreaseLabel = dexterityBonusLabel,
		extra12Label = dexterityBonusLabel, healthModifierLabel = dexterityBonusLabel, modifier7Label = dexterityBonusLabel,
		petSpeedLabel = dexterityBonusLabel, stat25Label = dexterityBonusLabel;
	public JLabel bonusManaRegenLabel = intelligenceBonusLabel, extra13Label = intelligenceBonusLabel,
		intelligenceIncreaseLabel = intelligenceBonusLabel, manaModifierLabel = intelligenceBonusLabel,
		modifier8Label = intelligenceBonusLabel, stat26Label = intelligenceBonusLabel;
	public JLabel bonusStrengthLabel = healthLabel, extra6Label = healthLabel, healthIncreaseLabel = healthLabel,
		modifier1Label = healthLabel, petStatLabel = healthLabel, stat19Label = healthLabel,
		strengthModifierLabel = healthLabel;
	public JLabel bonusConstitutionLabel = manaLabel, constitutionModifierLabel = manaLabel, extra7Label = manaLabel,
		manaIncreaseLabel = manaLabel, modifier2Label = manaLabel, stat20Label = manaLabel;
	public JLabel darkResistanceLabel = experienceLabel, expIncreaseLabel = experienceLabel, expLabel = experienceLabel,
		extra18Label = experienceLabel, modifier13Label = experienceLabel, petSkillLabel = experienceLabel,
		stat31Label = experienceLabel;
	public JLabel critChanceLabel = goldLabel, extra19Label = goldLabel, goldIncreaseLabel = goldLabel,
		holyResistanceLabel = goldLabel, modifier14Label = goldLabel, petMoodLabel = goldLabel, stat32Label = goldLabel;
	public JLabel extra20Label = luckLabel, luckIncreaseLabel = luckLabel, magicFindLabel = luckLabel,
		modifier15Label = luckLabel, petHungerLabel = luckLabel, poisonResistanceLabel = luckLabel, stat33Label = luckLabel;
	public JLabel experienceBonusLabel = lightLabel, extra21Label = lightLabel, lightIncreaseLabel = lightLabel,
		lightModifierLabel = lightLabel, modifier16Label = lightLabel, petHappinessLabel = lightLabel,
		stat34Label = lightLabel, stunResistanceLabel = lightLabel;
	public JLabel armorIncreaseLabel = armorBonusLabel, defensePercentLabel = armorBonusLabel,
		extra14Label = armorBonusLabel, fireResistanceLabel = armorBonusLabel, modifier9Label = armorBonusLabel,
		petExpLabel = armorBonusLabel, stat27Label = armorBonusLabel;
	public JLabel bonusDefensePercentLabel = effectArmorBonusLabel, elementalArmorIncreaseLabel = effectArmorBonusLabel,
		extra15Label = effectArmorBonusLabel, modifier10Label = effectArmorBonusLabel, stat28Label = effectArmorBonusLabel,
		waterResistanceLabel = effectArmorBonusLabel;
	public JLabel damageIncreaseLabel = damageLabel, damagePercentLabel = damageLabel, earthResistanceLabel = damageLabel,
		extra16Label = damageLabel, modifier11Label = damageLabel, petTypeLabel = damageLabel, stat29Label = damageLabel;
	public JLabel bonusDamagePercentLabel = effectDamageLabel, elementalDamageIncreaseLabel = effectDamageLabel,
		extra17Label = effectDamageLabel, modifier12Label = effectDamageLabel, petElementLabel = effectDamageLabel,
		stat30Label = effectDamageLabel, windResistanceLabel = effectDamageLabel;
	public JLabel armorSkillLabel = effectStatusTypeLabel, damageTypeLabel = effectStatusTypeLabel,
		requiredSkillTypeLabel = effectStatusTypeLabel, skillRequirementLabel = effectStatusTypeLabel,
		stat7Label = effectStatusTypeLabel;
	/**
	 * These names, the damage ones included, all point at the pet heading in row 23, which
	 * hideNonItemRows hides.
	 */
	public JLabel averageDamageLabel = petHeader, damagePerSecondLabel = petHeader, dpsLabel = petHeader,
		petHeaderLabel = petHeader, petHeadingLabel = petHeader, petLabel = petHeader, petTitleLabel = petHeader;
	public JLabel hitMinLabel = petNameLabel, minDamageLabel = petNameLabel, minLevelLabel = petNameLabel,
		petAgeLabel = petNameLabel, petKindLabel = petNameLabel, petStat39Label = petNameLabel, stat12Label = petNameLabel,
		stat35Label = petNameLabel;
	public JLabel hitMaxLabel = petBonusLabel, maxDamageLabel = petBonusLabel, maxLevelLabel = petBonusLabel,
		petBonusDescriptionLabel = petBonusLabel, stat13Label = petBonusLabel;
	public JLabel bonusMinDamageLabel = petLevelLabel, cost1Label = petLevelLabel, elementalHitMinLabel = petLevelLabel,
		elementalMinDamageLabel = petLevelLabel, extraStatLabel = petLevelLabel, minBonusDamageLabel = petLevelLabel,
		minStatLabel = petLevelLabel, petStat41Label = petLevelLabel, petXpLabel = petLevelLabel,
		stat15Label = petLevelLabel;
	public JLabel bonusMaxDamageLabel = petBonusPercentLabel, cost2Label = petBonusPercentLabel,
		elementalHitMaxLabel = petBonusPercentLabel, elementalMaxDamageLabel = petBonusPercentLabel,
		maxBonusDamageLabel = petBonusPercentLabel, maxStatLabel = petBonusPercentLabel,
		petBonusValueLabel = petBonusPercentLabel, petGrowthLabel = petBonusPercentLabel,
		petStat42Label = petBonusPercentLabel, petTierLabel = petBonusPercentLabel, stat16Label = petBonusPercentLabel,
		stat38Label = petBonusPercentLabel;
	/**
	 * Left null by the field initializers; the constructor later points all three at
	 * petProgressBar, so reading them earlier gives null.
	 */
	public ProgressBar petExpBar, petExperienceBar, petHealthBar;
	/**
	 * petSeparator is declared earlier in the class, so both names receive the built separator.
	 */
	public JSeparator petSectionComponent = petSeparator, petSectionLabel = petSeparator;
	/**
	 * A second alias for effectStatusTypeLabel, besides the names bound to it above.
	 */
	public JLabel elementalResistanceLabel = effectStatusTypeLabel;


	/**
	 * Sets the border and the outer grid first, then adds components row by row, from the heading
	 * at row 0 to the pet bar at row 27. Each component is added only once. Adding a component
	 * again to the same container would move it to the new constraint rather than show it twice.
	 */
	public ItemTooltipPanel() {
		// Both the highlight and the shadow colors are black, so the raised etch draws as a plain
		// dark outline.
		setBorder(new EtchedBorder(EtchedBorder.RAISED, new Color(0, 0, 0), Color.BLACK));

		// Sets the current size only, with no preferred size, so the parent's layout manager can
		// still resize the panel.
		setSize(new Dimension(360, 500));

		// White lines set off each section; the labels keep their default colors here.
		increasesSeparator.setForeground(Color.WHITE);
		requiredSeparator.setForeground(Color.WHITE);
		statsSeparator.setForeground(Color.WHITE);
		statusSeparator.setForeground(Color.WHITE);
		petSeparator.setForeground(Color.WHITE);

		GridBagLayout gridBagLayout = new GridBagLayout();
		// Six columns of at least 40 pixels each. With every weight at 1.0, extra width is split
		// evenly, so a two-column cell gets a third of the width. For example, a 354-pixel content
		// area gives each column 59 pixels and each pair 118.
		gridBagLayout.columnWidths = new int[] {40, 40, 40, 40, 40, 40};
		// All 28 minimum heights are zero, so a row's base height comes only from the components
		// placed in it.
		gridBagLayout.rowHeights = new int[28];
		gridBagLayout.columnWeights = new double[] {1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
		// The 28 weights match rows 0 to 27 used below; any height beyond what the components need
		// is split evenly over all 28 rows.
		gridBagLayout.rowWeights = new double[] {1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
		setLayout(gridBagLayout);


		// Row 0 holds the heading panel across all six columns, filled both ways so it takes the
		// row's full width.
		GridBagConstraints gbc_panel = new GridBagConstraints();
		gbc_panel.gridwidth = 6;
		gbc_panel.insets = new Insets(3, 3, 5, 3);
		gbc_panel.fill = GridBagConstraints.BOTH;
		gbc_panel.gridx = 0;
		gbc_panel.gridy = 0;
		add(panel, gbc_panel);
		// A 15-pixel horizontal gap separates the icon from the text; only WEST and CENTER are
		// used, so the vertical gap stays 0.
		panel.setLayout(new BorderLayout(15, 0));
		// Not opaque, so the outer panel's background shows through the heading; textPanel below
		// is set the same way.
		panel.setOpaque(false);

		panel.add(textPanel, BorderLayout.CENTER);
		textPanel.setOpaque(false);
		GridBagLayout gbl_textPanel = new GridBagLayout();
		// Column 0 is at least 14 pixels wide for the tag and column 1 at least 104 for the name.
		// Only column 1 has weight 1.0, so the name takes any extra width while the tag column
		// keeps its own size. The third entry of each array describes an empty column with weight
		// Double.MIN_VALUE.
		gbl_textPanel.columnWidths = new int[] {14, 104, 0};
		gbl_textPanel.rowHeights = new int[]{18, 0};
		gbl_textPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		// One row, at least 18 pixels high, with weight 1.0 so it grows with the heading.
		gbl_textPanel.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		textPanel.setLayout(gbl_textPanel);

		GridBagConstraints gbc_plusOneLabel = new GridBagConstraints();
		// Anchored west with a 5-pixel right inset, so the tag sits flush left with a gap before
		// the name.
		gbc_plusOneLabel.anchor = GridBagConstraints.WEST;
		gbc_plusOneLabel.insets = new Insets(0, 0, 0, 5);
		gbc_plusOneLabel.gridx = 0;
		gbc_plusOneLabel.gridy = 0;
		textPanel.add(plusOneLabel, gbc_plusOneLabel);

		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		// Horizontal fill lets the name stretch across all of column 1.
		gbc_nameLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameLabel.gridx = 1;
		gbc_nameLabel.gridy = 0;
		textPanel.add(nameLabel, gbc_nameLabel);

		panel.add(iconLabel, BorderLayout.WEST);
		// ClientFrame.etchedBorder is a shared static border read when each panel is built. The
		// label is opaque so its background is painted behind the icon.
		iconLabel.setBorder(ClientFrame.etchedBorder);
		// A fixed default image is loaded each time a panel is constructed; callers replace it
		// with setIcon on iconLabel.
		iconLabel.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_skills_polearms.png").getImage()));
		iconLabel.setOpaque(true);

		// Horizontal fill keeps the description as wide as the panel. The north anchor keeps it at
		// the top of its two rows when they are taller than the text.
		GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
		gbc_descriptionLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_descriptionLabel.anchor = GridBagConstraints.NORTH;
		gbc_descriptionLabel.gridwidth = 6;
		gbc_descriptionLabel.gridheight = 2;
		gbc_descriptionLabel.insets = new Insets(3, 3, 5, 3);
		gbc_descriptionLabel.gridx = 0;
		gbc_descriptionLabel.gridy = 1;
		add(descriptionLabel, gbc_descriptionLabel);

		// Section headers span the full width with an 11-pixel top inset that opens a gap above
		// each section. They use no fill, so with the default anchor they sit centered.
		GridBagConstraints gbc_statsHeader = new GridBagConstraints();
		gbc_statsHeader.gridwidth = 6;
		gbc_statsHeader.insets = new Insets(11, 2, 5, 2);
		gbc_statsHeader.gridx = 0;
		gbc_statsHeader.gridy = 3;
		add(statsHeader, gbc_statsHeader);

		GridBagConstraints gbc_statsSeperator = new GridBagConstraints();
		gbc_statsSeperator.fill = GridBagConstraints.HORIZONTAL;
		gbc_statsSeperator.gridwidth = 6;
		// The top inset of minus 7 pulls the separator up toward its header, so the line sits just
		// under the title rather than a full row gap below it.
		gbc_statsSeperator.insets = new Insets(-7, 0, 5, 0);
		gbc_statsSeperator.gridx = 0;
		gbc_statsSeperator.gridy = 4;
		add(statsSeparator, gbc_statsSeperator);

		// Each of these rows has up to three cells, two columns wide, at gridx 0, 2 and 4. The
		// cell at gridx 4 uses a right inset of 3, like the full-width rows, where the other cells
		// use 5.
		GridBagConstraints gbc_armorLabel = new GridBagConstraints();
		gbc_armorLabel.gridwidth = 2;
		gbc_armorLabel.insets = new Insets(3, 3, 5, 5);
		gbc_armorLabel.gridx = 0;
		gbc_armorLabel.gridy = 5;
		add(armorLabel, gbc_armorLabel);

		GridBagConstraints gbc_effectTypeLabel = new GridBagConstraints();
		gbc_effectTypeLabel.gridwidth = 2;
		gbc_effectTypeLabel.insets = new Insets(3, 3, 5, 5);
		gbc_effectTypeLabel.gridx = 2;
		gbc_effectTypeLabel.gridy = 5;
		add(effectTypeLabel, gbc_effectTypeLabel);

		GridBagConstraints gbc_effectArmorLabel = new GridBagConstraints();
		gbc_effectArmorLabel.gridwidth = 2;
		gbc_effectArmorLabel.insets = new Insets(3, 3, 5, 3);
		gbc_effectArmorLabel.gridx = 4;
		gbc_effectArmorLabel.gridy = 5;
		add(effectArmorLabel, gbc_effectArmorLabel);

		// Row 6 holds the duration cell in the left column pair and this cell in the middle pair.
		// The right pair stays empty.
		GridBagConstraints gbc_durationHeader = new GridBagConstraints();
		gbc_durationHeader.gridwidth = 2;
		gbc_durationHeader.insets = new Insets(3, 3, 5, 5);
		gbc_durationHeader.gridx = 0;
		gbc_durationHeader.gridy = 6;
		add(durationHeader, gbc_durationHeader);

		GridBagConstraints gbc_weightLabel = new GridBagConstraints();
		gbc_weightLabel.gridwidth = 2;
		gbc_weightLabel.insets = new Insets(3, 3, 5, 5);
		gbc_weightLabel.gridx = 2;
		gbc_weightLabel.gridy = 6;
		add(weightLabel, gbc_weightLabel);

		// Required section: header at row 7 and its separator at row 8, then cells in rows 9 to
		// 11.
		GridBagConstraints gbc_requiredHeader = new GridBagConstraints();
		gbc_requiredHeader.gridwidth = 6;
		gbc_requiredHeader.insets = new Insets(11, 2, 5, 2);
		gbc_requiredHeader.gridx = 0;
		gbc_requiredHeader.gridy = 7;
		add(requiredHeader, gbc_requiredHeader);

		GridBagConstraints gbc_requiredSeparator = new GridBagConstraints();
		gbc_requiredSeparator.fill = GridBagConstraints.HORIZONTAL;
		gbc_requiredSeparator.gridwidth = 6;
		gbc_requiredSeparator.insets = new Insets(-7, 0, 5, 0);
		gbc_requiredSeparator.gridx = 0;
		gbc_requiredSeparator.gridy = 8;
		add(requiredSeparator, gbc_requiredSeparator);

		// The constraint names in this section do not follow the labels added with them. Only the
		// component passed to add decides what a cell shows, here strengthLabel.
		GridBagConstraints gbc_looterLabel = new GridBagConstraints();
		gbc_looterLabel.gridwidth = 2;
		gbc_looterLabel.insets = new Insets(3, 3, 5, 5);
		gbc_looterLabel.gridx = 0;
		gbc_looterLabel.gridy = 9;
		add(strengthLabel, gbc_looterLabel);

		GridBagConstraints gbc_levelLabel = new GridBagConstraints();
		gbc_levelLabel.gridwidth = 2;
		gbc_levelLabel.insets = new Insets(3, 3, 5, 5);
		gbc_levelLabel.gridx = 2;
		gbc_levelLabel.gridy = 9;
		add(levelLabel, gbc_levelLabel);

		GridBagConstraints gbc_playerClassLabel = new GridBagConstraints();
		gbc_playerClassLabel.gridwidth = 2;
		gbc_playerClassLabel.insets = new Insets(3, 3, 5, 3);
		gbc_playerClassLabel.gridx = 4;
		gbc_playerClassLabel.gridy = 9;
		add(dexterityLabel, gbc_playerClassLabel);

		GridBagConstraints gbc_lootLevelLabel = new GridBagConstraints();
		gbc_lootLevelLabel.gridwidth = 2;
		gbc_lootLevelLabel.insets = new Insets(3, 3, 5, 5);
		gbc_lootLevelLabel.gridx = 0;
		gbc_lootLevelLabel.gridy = 10;
		add(constitutionLabel, gbc_lootLevelLabel);

		GridBagConstraints gbc_slotLabel = new GridBagConstraints();
		gbc_slotLabel.gridwidth = 2;
		gbc_slotLabel.insets = new Insets(3, 3, 5, 5);
		gbc_slotLabel.gridx = 2;
		gbc_slotLabel.gridy = 10;
		add(skillLabel, gbc_slotLabel);

		GridBagConstraints gbc_requiredSkillLabel = new GridBagConstraints();
		gbc_requiredSkillLabel.gridwidth = 2;
		gbc_requiredSkillLabel.insets = new Insets(3, 3, 5, 3);
		gbc_requiredSkillLabel.gridx = 4;
		gbc_requiredSkillLabel.gridy = 10;
		add(intelligenceLabel, gbc_requiredSkillLabel);

		GridBagConstraints gbc_playerClassLabel_1 = new GridBagConstraints();
		gbc_playerClassLabel_1.gridwidth = 2;
		gbc_playerClassLabel_1.insets = new Insets(3, 3, 5, 5);
		gbc_playerClassLabel_1.gridx = 2;
		gbc_playerClassLabel_1.gridy = 11;
		// Row 11 has only a middle cell.
		add(effectStatusTypeLabel, gbc_playerClassLabel_1);

		// Increases header at row 12, with its separator at row 13.
		GridBagConstraints gbc_increasesHeader = new GridBagConstraints();
		gbc_increasesHeader.gridwidth = 6;
		gbc_increasesHeader.insets = new Insets(11, 2, 5, 2);
		gbc_increasesHeader.gridx = 0;
		gbc_increasesHeader.gridy = 12;
		add(increasesHeader, gbc_increasesHeader);

		GridBagConstraints gbc_increasesSeparator = new GridBagConstraints();
		gbc_increasesSeparator.fill = GridBagConstraints.HORIZONTAL;
		gbc_increasesSeparator.gridwidth = 6;
		gbc_increasesSeparator.insets = new Insets(-7, 0, 5, 0);
		gbc_increasesSeparator.gridx = 0;
		gbc_increasesSeparator.gridy = 13;
		add(increasesSeparator, gbc_increasesSeparator);

		// Increases cells: row 14 holds the strength, skill and dexterity bonuses. Row 15 holds
		// constitution, status type and intelligence. Row 16 holds health, armor bonus and damage.
		GridBagConstraints gbc_lootYesLabel = new GridBagConstraints();
		gbc_lootYesLabel.gridwidth = 2;
		gbc_lootYesLabel.insets = new Insets(3, 3, 5, 5);
		gbc_lootYesLabel.gridx = 0;
		gbc_lootYesLabel.gridy = 14;
		add(strengthBonusLabel, gbc_lootYesLabel);

		GridBagConstraints gbc_lootRequiredLabel = new GridBagConstraints();
		gbc_lootRequiredLabel.gridwidth = 2;
		gbc_lootRequiredLabel.insets = new Insets(3, 3, 5, 5);
		gbc_lootRequiredLabel.gridx = 2;
		gbc_lootRequiredLabel.gridy = 14;
		add(skillBonusLabel, gbc_lootRequiredLabel);

		GridBagConstraints gbc_equippedYesLabel = new GridBagConstraints();
		gbc_equippedYesLabel.gridwidth = 2;
		gbc_equippedYesLabel.insets = new Insets(3, 3, 5, 3);
		gbc_equippedYesLabel.gridx = 4;
		gbc_equippedYesLabel.gridy = 14;
		add(dexterityBonusLabel, gbc_equippedYesLabel);

		GridBagConstraints gbc_spacerLabel = new GridBagConstraints();
		gbc_spacerLabel.gridwidth = 2;
		gbc_spacerLabel.insets = new Insets(3, 3, 5, 5);
		gbc_spacerLabel.gridx = 0;
		gbc_spacerLabel.gridy = 15;
		add(constitutionBonusLabel, gbc_spacerLabel);

		GridBagConstraints gbc_statusHeader = new GridBagConstraints();
		gbc_statusHeader.gridwidth = 2;
		gbc_statusHeader.insets = new Insets(3, 3, 5, 5);
		gbc_statusHeader.gridx = 2;
		gbc_statusHeader.gridy = 15;
		add(statusTypeLabel, gbc_statusHeader);

		GridBagConstraints gbc_shopLabel = new GridBagConstraints();
		gbc_shopLabel.gridwidth = 2;
		gbc_shopLabel.insets = new Insets(3, 3, 5, 3);
		gbc_shopLabel.gridx = 4;
		gbc_shopLabel.gridy = 15;
		add(intelligenceBonusLabel, gbc_shopLabel);

		GridBagConstraints gbc_healthCostLabel = new GridBagConstraints();
		gbc_healthCostLabel.gridwidth = 2;
		gbc_healthCostLabel.insets = new Insets(3, 3, 5, 5);
		gbc_healthCostLabel.gridx = 0;
		gbc_healthCostLabel.gridy = 16;
		add(healthLabel, gbc_healthCostLabel);

		GridBagConstraints gbc_manaCostLabel = new GridBagConstraints();
		gbc_manaCostLabel.gridwidth = 2;
		gbc_manaCostLabel.insets = new Insets(3, 3, 5, 5);
		gbc_manaCostLabel.gridx = 2;
		gbc_manaCostLabel.gridy = 16;
		add(armorBonusLabel, gbc_manaCostLabel);

		GridBagConstraints gbc_damageLabel = new GridBagConstraints();
		gbc_damageLabel.gridwidth = 2;
		gbc_damageLabel.insets = new Insets(3, 3, 5, 3);
		gbc_damageLabel.gridx = 4;
		gbc_damageLabel.gridy = 16;
		add(damageLabel, gbc_damageLabel);

		// Row 17 holds mana, effect armor and effect damage; row 18 holds experience, gold and
		// luck.
		GridBagConstraints gbc_spacerLabel2 = new GridBagConstraints();
		gbc_spacerLabel2.gridwidth = 2;
		gbc_spacerLabel2.insets = new Insets(3, 3, 5, 5);
		gbc_spacerLabel2.gridx = 0;
		gbc_spacerLabel2.gridy = 17;
		add(manaLabel, gbc_spacerLabel2);

		GridBagConstraints gbc_mapperYesLabel = new GridBagConstraints();
		gbc_mapperYesLabel.gridwidth = 2;
		gbc_mapperYesLabel.insets = new Insets(3, 3, 5, 5);
		gbc_mapperYesLabel.gridx = 2;
		gbc_mapperYesLabel.gridy = 17;
		add(effectArmorBonusLabel, gbc_mapperYesLabel);

		GridBagConstraints gbc_authorLabel = new GridBagConstraints();
		gbc_authorLabel.gridwidth = 2;
		gbc_authorLabel.insets = new Insets(3, 3, 5, 3);
		gbc_authorLabel.gridx = 4;
		gbc_authorLabel.gridy = 17;
		add(effectDamageLabel, gbc_authorLabel);

		GridBagConstraints gbc_spacerLabel3 = new GridBagConstraints();
		gbc_spacerLabel3.gridwidth = 2;
		gbc_spacerLabel3.insets = new Insets(3, 3, 5, 5);
		gbc_spacerLabel3.gridx = 0;
		gbc_spacerLabel3.gridy = 18;
		add(experienceLabel, gbc_spacerLabel3);

		GridBagConstraints gbc_requiredItemLabel = new GridBagConstraints();
		gbc_requiredItemLabel.gridwidth = 2;
		gbc_requiredItemLabel.insets = new Insets(3, 3, 5, 5);
		gbc_requiredItemLabel.gridx = 2;
		gbc_requiredItemLabel.gridy = 18;
		add(goldLabel, gbc_requiredItemLabel);

		GridBagConstraints gbc_requiredSkillLabel_1 = new GridBagConstraints();
		gbc_requiredSkillLabel_1.gridwidth = 2;
		gbc_requiredSkillLabel_1.insets = new Insets(3, 3, 5, 3);
		gbc_requiredSkillLabel_1.gridx = 4;
		gbc_requiredSkillLabel_1.gridy = 18;
		add(luckLabel, gbc_requiredSkillLabel_1);

		GridBagConstraints gbc_authorLabel_1 = new GridBagConstraints();
		gbc_authorLabel_1.gridwidth = 2;
		gbc_authorLabel_1.insets = new Insets(3, 3, 5, 5);
		gbc_authorLabel_1.gridx = 2;
		gbc_authorLabel_1.gridy = 19;
		add(lightLabel, gbc_authorLabel_1);

		// Status section header at row 20, with its separator at row 21; hideNonItemRows hides
		// both, along with the row 22 cells under them.
		GridBagConstraints gbc_statusHeader_1 = new GridBagConstraints();
		gbc_statusHeader_1.gridwidth = 6;
		gbc_statusHeader_1.insets = new Insets(11, 2, 5, 2);
		gbc_statusHeader_1.gridx = 0;
		gbc_statusHeader_1.gridy = 20;
		add(statusHeader, gbc_statusHeader_1);

		GridBagConstraints gbc_statusSeparator = new GridBagConstraints();
		gbc_statusSeparator.fill = GridBagConstraints.HORIZONTAL;
		gbc_statusSeparator.gridwidth = 6;
		gbc_statusSeparator.insets = new Insets(-7, 0, 5, 0);
		gbc_statusSeparator.gridx = 0;
		gbc_statusSeparator.gridy = 21;
		add(statusSeparator, gbc_statusSeparator);

		// Status cells are three columns wide, two per row, and use a bottom inset of 3 rather
		// than 5.
		GridBagConstraints gbc_looterLabel2 = new GridBagConstraints();
		gbc_looterLabel2.gridwidth = 3;
		gbc_looterLabel2.insets = new Insets(3, 3, 3, 5);
		gbc_looterLabel2.gridx = 0;
		gbc_looterLabel2.gridy = 22;
		add(looterLabel, gbc_looterLabel2);

		GridBagConstraints gbc_looteeLabel = new GridBagConstraints();
		gbc_looteeLabel.gridwidth = 3;
		gbc_looteeLabel.insets = new Insets(3, 3, 3, 3);
		gbc_looteeLabel.gridx = 3;
		gbc_looteeLabel.gridy = 22;
		add(looteeLabel, gbc_looteeLabel);

		// Pet block: header at row 23, separator at row 24, then two rows of half-width cells at
		// rows 25 and 26.
		GridBagConstraints gbc_petHeader = new GridBagConstraints();
		gbc_petHeader.gridwidth = 6;
		gbc_petHeader.insets = new Insets(11, 2, 5, 2);
		gbc_petHeader.gridx = 0;
		gbc_petHeader.gridy = 23;
		add(petHeader, gbc_petHeader);

		GridBagConstraints gbc_petSeparator = new GridBagConstraints();
		gbc_petSeparator.fill = GridBagConstraints.HORIZONTAL;
		gbc_petSeparator.gridwidth = 6;
		gbc_petSeparator.insets = new Insets(-7, 0, 5, 0);
		gbc_petSeparator.gridx = 0;
		gbc_petSeparator.gridy = 24;
		add(petSeparator, gbc_petSeparator);

		GridBagConstraints gbc_petNameLabel = new GridBagConstraints();
		gbc_petNameLabel.gridwidth = 3;
		gbc_petNameLabel.insets = new Insets(3, 3, 3, 5);
		gbc_petNameLabel.gridx = 0;
		gbc_petNameLabel.gridy = 25;
		add(petNameLabel, gbc_petNameLabel);

		GridBagConstraints gbc_petBonusLabel = new GridBagConstraints();
		gbc_petBonusLabel.gridwidth = 3;
		gbc_petBonusLabel.insets = new Insets(3, 3, 3, 3);
		gbc_petBonusLabel.gridx = 3;
		gbc_petBonusLabel.gridy = 25;
		add(petBonusLabel, gbc_petBonusLabel);

		GridBagConstraints gbc_petLevelLabel = new GridBagConstraints();
		gbc_petLevelLabel.gridwidth = 3;
		gbc_petLevelLabel.insets = new Insets(3, 3, 3, 5);
		gbc_petLevelLabel.gridx = 0;
		gbc_petLevelLabel.gridy = 26;
		add(petLevelLabel, gbc_petLevelLabel);

		GridBagConstraints gbc_petBonusPercentLabel = new GridBagConstraints();
		gbc_petBonusPercentLabel.gridwidth = 3;
		gbc_petBonusPercentLabel.insets = new Insets(3, 3, 3, 3);
		gbc_petBonusPercentLabel.gridx = 3;
		gbc_petBonusPercentLabel.gridy = 26;
		add(petBonusPercentLabel, gbc_petBonusPercentLabel);

		// Before any text is set, the bar is configured with a placeholder label, min 0, max 10
		// and value 0.
		petProgressBar = new ProgressBar(ClientFrame.blackColor);
		petProgressBar.setBarText("0/10");
		petProgressBar.setMinimumValue(0.0);
		petProgressBar.setMaximumValue(10.0);
		petProgressBar.setCurrentValue(0.0);
		// The three alias fields are assigned here, once the bar exists; the chained assignment
		// gives each the same reference.
		petExpBar = petExperienceBar = petHealthBar = petProgressBar;
		// Only the 24-pixel height matters here. The bar is added with fill BOTH over all six
		// columns, so its width comes from the grid, not from the preferred width set here.
		petProgressBar.setPreferredSize(new Dimension(petProgressBar.getWidth(), 24));

		// The bar takes the last row, 27, so all 28 rows declared for the grid are used.
		GridBagConstraints gbc_experiencePanel2 = new GridBagConstraints();
		gbc_experiencePanel2.insets = new Insets(0, 5, 5, 5);
		gbc_experiencePanel2.fill = GridBagConstraints.BOTH;
		gbc_experiencePanel2.gridwidth = 6;
		gbc_experiencePanel2.gridx = 0;
		gbc_experiencePanel2.gridy = 27;
		add(petProgressBar, gbc_experiencePanel2);
	}

	/**
	 * Hides the rows an item popup has no figure for (enhancement, element, status and the pet
	 * block), so that none of them shows a text that is not the item's.
	 */
	public void hideNonItemRows() {
		// The array lists 14 components: the heading tag, the two effect cells of row 5, the whole
		// Status section and the whole pet block, bar included. Because the alias fields share
		// these objects, every alias of them is hidden too. armorLabel is not in the list, so row
		// 5 keeps one visible cell. GridBagLayout skips invisible components, so the emptied rows
		// lose their component height. Nothing in this class makes them visible again, so a reused
		// panel needs setVisible(true) on each.
		for (java.awt.Component row : new java.awt.Component[] { plusOneLabel, effectTypeLabel, effectArmorLabel, statusHeader, statusSeparator,
				looterLabel, looteeLabel, petHeader, petSeparator, petNameLabel, petBonusLabel, petLevelLabel, petBonusPercentLabel, petProgressBar })
			row.setVisible(false);
	}
}
