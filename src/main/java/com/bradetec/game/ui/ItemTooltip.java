/*
 * Builds a Swing panel with two tabs, a level tab and a merge tab, each with a header grid of
 * column titles, and provides five static methods that each fill and show one item popup. Every
 * show method takes a slot index and reads that element's text from a set of parallel static label
 * arrays. It copies the text into the fields of a popup panel held by ClientFrame, choosing the
 * weapon or armor popup by a 'W' or 'A' marker. Text colors come from the rarity value, the
 * upgrade level, yes/no flags and requirement checks against CharacterFrame's current stats. Each
 * show method then places the popup next to the mouse pointer, moved inward near the main frame's
 * right and bottom edges, and makes it visible. The label arrays must be filled before a show
 * method is called, and building a new instance replaces every static panel field.
 */
package com.bradetec.game.ui;

import static com.bradetec.game.client.ClientFrame.backgroundColor;
import static com.bradetec.game.client.ClientFrame.blackColor;
import static com.bradetec.game.client.ClientFrame.characterPanel;
import static com.bradetec.game.client.ClientFrame.colorNone;
import static com.bradetec.game.client.ClientFrame.commonColor;
import static com.bradetec.game.client.ClientFrame.countFormat;
import static com.bradetec.game.client.ClientFrame.etchedBorder;
import static com.bradetec.game.client.ClientFrame.eventColor;
import static com.bradetec.game.client.ClientFrame.gameFont;
import static com.bradetec.game.client.ClientFrame.gameState;
import static com.bradetec.game.client.ClientFrame.highlightBorder;
import static com.bradetec.game.client.ClientFrame.legendaryColor;
import static com.bradetec.game.client.ClientFrame.localize;
import static com.bradetec.game.client.ClientFrame.mainFrame;
import static com.bradetec.game.client.ClientFrame.rareColor;
import static com.bradetec.game.client.ClientFrame.uberColor;
import static com.bradetec.game.client.ClientFrame.uncommonColor;
import static com.bradetec.game.client.ClientFrame.*;
import static com.bradetec.game.ui.CharacterFrame.*;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.text.DecimalFormat;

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
	 * Static and assigned by the constructor, so building a second ItemTooltip replaces the pane
	 * that every other reader sees. The constructor inserts the level tab at index 0 and the merge
	 * tab at index 1, then adds the pane to the centre of this panel.
	 */
	public static JTabbedPane tabbedPane;
	/**
	 * Body of the level tab at index 0. The constructor gives it a BorderLayout and a black
	 * background and inserts it into tabbedPane, without adding any child to it here.
	 */
	public static JPanel container;
	/**
	 * Grid for the level tab's column titles: four titles sit in row 0 and a separator spans all
	 * four columns in row 1.
	 */
	public static JPanel levelHeaderPanel;
	/**
	 * Content grid for the level tab. The constructor gives it a four-column GridBagLayout whose
	 * second column takes any spare width.
	 */
	public static JPanel iconPanel;
	/**
	 * Constraints kept for placing levelHeaderPanel: cell (0, 0), stretched horizontally, anchored
	 * to the top, with a one-pixel gap below.
	 */
	private static GridBagConstraints levelHeaderConstraints;
	/**
	 * Constraints kept for placing the level content: cell (0, 1), directly below the header cell,
	 * stretched both ways, with a one-pixel gap below.
	 */
	private static GridBagConstraints levelContentConstraints;
	/**
	 * Body of the merge tab at index 1. The constructor gives it a BorderLayout and a black
	 * background.
	 */
	public static JPanel mergeTab;
	/**
	 * Six-column title grid for the merge tab. Row 0 reads icon title, '+', icon title, '=', icon
	 * title and a blank spacer, and row 1 holds a separator across all six columns.
	 */
	public static JPanel mergeHeaderPanel;
	/**
	 * Content grid for the merge tab. It is laid out like iconPanel, with four columns of which
	 * the second takes the spare width.
	 */
	public static JPanel mergeContentPanel;
	/**
	 * Merge header constraints, set like levelHeaderConstraints: cell (0, 0), horizontal fill, top
	 * anchor and a one-pixel bottom gap.
	 */
	private static GridBagConstraints mergeHeaderConstraints;
	/**
	 * Merge content constraints, set like levelContentConstraints: cell (0, 1), fill in both
	 * directions and a one-pixel bottom gap.
	 */
	private static GridBagConstraints mergeContentConstraints;
	
	/**
	 * The arrays from here down are parallel per-slot columns. A show method indexes many of them
	 * with one slot number and calls getText(), so every array it reads must be non-null and hold
	 * a component at that index. Otherwise an ArrayIndexOutOfBoundsException or
	 * NullPointerException stops the popup with only part of it filled. Numeric columns go through
	 * Integer.parseInt, so their text must be a plain integer.
	 */
	public static JLabel[] hintLabels;
	/**
	 * showItem's selector. Exactly 'W' takes the weapon branch and exactly 'A' the armor branch.
	 * Any other text, including lowercase or padded letters, makes showItem return without
	 * touching either popup.
	 */
	public static JLabel[] infoLabels;
	/**
	 * showItem wraps this icon's Image in a new ImageIcon for the popup rather than handing over
	 * the array's ImageIcon object.
	 */
	public static ImageIcon[] icons3;
	/**
	 * Item name for showItem, appended after the rarity prefix. A case-sensitive 'Pet ' prefix,
	 * with the trailing space, switches the armor popup to its taller pet layout.
	 */
	public static TextLabel[] gemSlots;
	/**
	 * Parsed as an int in showItem. It is matched against the six Rarity values to choose the name
	 * color and prefix, compared with auxLabelsZ to decide on high-tier coloring, and passed to
	 * comparisonColor for the icon background. Text that is not a plain integer throws
	 * NumberFormatException.
	 */
	public static JLabel[] levelLabels;
	/**
	 * Multiplier shown inside showItem's rarity brackets. Exactly '1' adds nothing, and any other
	 * text t adds ' t*'. For example, '3' on a rare item gives '(' + localized rare word + ' 3*) '
	 * + name. Common items never show it, because their branch prints the bare name.
	 */
	public static JLabel[] modLabels;
	/**
	 * Description text, copied unchanged into whichever popup showItem fills.
	 */
	public static TextLabel[] descriptions2;
	/**
	 * Required strength in showItem. It is printed after the strength prefix and compared by
	 * getRequirementMetColor with the character's strength plus strength bonus, turned into text.
	 */
	public static JLabel[] quantityLabels;
	public static JLabel[] socketLabels;
	/**
	 * Required dexterity in showItem, checked against CharacterFrame dexterity plus dexterity
	 * bonus.
	 */
	public static JLabel[] damageLabels;
	/**
	 * Required intelligence in showItem, checked against CharacterFrame intelligence plus
	 * intelligence bonus.
	 */
	public static JLabel[] rangeLabels;
	public static JLabel[] speedLabels;
	/**
	 * Required skill text in both showItem branches. It is the second argument to
	 * getSkillRequirementMetColor.
	 */
	public static JLabel[] critLabels;
	/**
	 * Used by showItem's armor branch: shown as the elemental type and passed as the first
	 * argument of the skill requirement check.
	 */
	public static JLabel[] resistLabels;
	/**
	 * Used by showItem's weapon branch: shown as the weapon class and passed as the first argument
	 * of the skill requirement check.
	 */
	public static JLabel[] blockLabels;
	/**
	 * Armor value text in showItem's armor branch. Only the text is copied, and the tiering steps
	 * set its color.
	 */
	public static JLabel[] defenseLabels;
	/**
	 * Shared by both showItem branches: the weapon elemental type for 'W' and the elemental armor
	 * for 'A'.
	 */
	public static JLabel[] bonusLabels;
	/**
	 * Extra armor text in showItem's armor branch. When the upgrade level is nonzero, exactly '0'
	 * here keeps extraArmorLabel at colorNone.
	 */
	public static JLabel[] extraLabels;
	/**
	 * Minimum hit in showItem's weapon branch. It is also parsed into the damage-per-second
	 * average.
	 */
	public static JLabel[] minDamage2;
	public static JLabel[] maxDamage2;
	/**
	 * Weapon speed in showItem. It is parsed and divided by 1000 to turn milliseconds into seconds
	 * for the damage-per-second figure.
	 */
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
	/**
	 * Read by showTooltip as its weaponClasses column: the weapon class text and the first
	 * argument of the weapon skill check.
	 */
	public static JLabel[] bonus2Values;
	public static JLabel[] ingredientBlockLabels;
	public static JLabel[] ingredientDefenseLabels;
	/**
	 * Read by showTooltip as its elementalArmorValues column. Exactly '0' keeps the armor popup's
	 * elemental armor label out of the upgrade coloring.
	 */
	public static JLabel[] bonus5Values;
	public static JLabel[] ingredientAccuracyLabels;
	public static JLabel[] ingredientEvasionLabels;
	public static JLabel[] ingredientHealthLabels;
	public static JLabel[] ingredientManaLabels;
	public static JLabel[] ingredientStaminaLabels;
	public static JLabel[] ingredientStrengthLabels;
	public static JLabel[] ingredientExtraValues;
	/**
	 * Item level text for showItemTooltip, shown after the item level prefix in both branches.
	 */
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
	/**
	 * Upgrade level for showTooltip. Nonzero text adds '+n' and the low-tier color, and the value
	 * is compared numerically with the rarity for high-tier coloring.
	 */
	public static JLabel[] bonusLevels;
	/**
	 * Pet name column for showTooltip. showItemTooltip declares a local of the same name that
	 * points at petNames2 instead.
	 */
	public static JLabel[] petNames;
	/**
	 * Pet bonus key for showTooltip. '???' uses the QUESTIONMARK localization key, and any other
	 * text t looks up 'armorpopup_pet_bonus_' + t.
	 */
	public static JLabel[] petBonusKeys;
	/**
	 * Read by showTooltip through its local petLevels: the pet level text. Exactly '0' here blocks
	 * the full-bar case.
	 */
	public static JLabel[] petStat1Values;
	/**
	 * Read by showTooltip through its local petBonusPercents: the pet bonus percent text.
	 */
	public static JLabel[] petStat2Values;
	/**
	 * Lower end of the pet bar in showTooltip. The maximum minus this value gives the denominator
	 * of the bar text.
	 */
	public static JLabel[] petMinimums;
	/**
	 * Current value on showTooltip's pet bar.
	 */
	public static JLabel[] petValues;
	/**
	 * Upper end of the pet bar in showTooltip. This value minus the current value gives the amount
	 * shown before the slash in the bar text.
	 */
	public static JLabel[] petMaximums;
	public static long[] ingredientIds;
	public static JLabel[] itemHintLabels;
	/**
	 * Static 'W'/'A' selector read by showItemTooltip. showTooltip shadows this name with a local
	 * that points at auxLabelsAj.
	 */
	public static JLabel[] itemTypes;
	/**
	 * Icon column for showItemTooltip. showItemTooltip2 shadows the name with a local that points
	 * at iconsCm.
	 */
	public static ImageIcon[] itemIcons;
	/**
	 * Item names read by showItemTooltip, whose 'Pet ' prefix selects the pet layout. showTooltip
	 * and showItemTooltip2 shadow this name with locals.
	 */
	public static TextLabel[] itemNames;
	/**
	 * Rarity column for showItemTooltip, read through the local itemRarities.
	 */
	public static JLabel[] rarityLevels;
	/**
	 * Multiplier column for showItemTooltip. Exactly '1' adds no multiplier text.
	 */
	public static JLabel[] itemQuantities;
	/**
	 * Description text for showItemTooltip.
	 */
	public static TextLabel[] itemDescriptions;
	public static JLabel[] attackPoints;
	public static JLabel[] defensePoints;
	public static JLabel[] healthPoints;
	public static JLabel[] manaPoints;
	public static JLabel[] staminaPoints;
	public static JLabel[] itemSocketLabels;
	public static JLabel[] itemRangeLabels;
	public static JLabel[] itemSpeedLabels;
	/**
	 * Read by showItemTooltip as its defenses column, for the armor defense text.
	 */
	public static JLabel[] extraInfo2;
	public static JLabel[] itemResistLabels;
	public static JLabel[] itemBlockLabels;
	/**
	 * Used by showItemTooltip2: the weapon elemental type in the 'W' branch and the elemental
	 * armor in the 'A' branch.
	 */
	public static JLabel[] bonusValues2;
	/**
	 * Used by showItemTooltip2's armor branch as the required skill type text. Exactly '0' keeps
	 * effectArmorLabel out of the upgrade coloring.
	 */
	public static JLabel[] bonusValues3;
	/**
	 * Weapon minimum hit for showItemTooltip2, also parsed for damage per second.
	 */
	public static JLabel[] minDamage;
	/**
	 * Weapon maximum hit for showItemTooltip2, also parsed for damage per second.
	 */
	public static JLabel[] maxDamage;
	public static JLabel[] itemDefenseLabels;
	/**
	 * Elemental minimum hit for showItemTooltip2. It is shown on extraStatLabel and makes up half
	 * of the elemental average in damage per second.
	 */
	public static JLabel[] critValues1;
	/**
	 * Elemental maximum hit for showItemTooltip2, the other half of the elemental average.
	 */
	public static JLabel[] critValues2;
	/**
	 * Duration text for showItemTooltip2, used in both popups.
	 */
	public static JLabel[] extraValues;
	/**
	 * Text that showItemTooltip2 prints after the weight prefix in both branches.
	 */
	public static JLabel[] durabilityLabels;
	/**
	 * effectValue1 to effectValue16 feed showItemTooltip2's sixteen increase rows in order, from
	 * health first to light modifier last, each colored by getValueColor of its own text. Arrays
	 * 11 and 12, compared with '0.0', gate the weapon high-tier coloring. Arrays 9 and 10,
	 * compared with '0', gate the armor high-tier coloring.
	 */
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
	/**
	 * Upgrade level for showItemTooltip, read through the local enhancementLevels.
	 */
	public static JLabel[] bonusLevels2;
	/**
	 * Pet name column for showItemTooltip, read through a local named petNames.
	 */
	public static JLabel[] petNames2;
	/**
	 * Pet bonus key column for showItemTooltip, read through a local named petBonusKeys.
	 */
	public static JLabel[] petBonusKeys2;
	public static JLabel[] petFirstValues;
	public static JLabel[] petSecondValues;
	public static JLabel[] petUpperValues;
	public static JLabel[] petLowerValues;
	public static JLabel[] petMaximums2;
	public static long[] rarityColorKeys;
	public static JLabel[] categoryHintLabels;
	/**
	 * Selector for showItemTooltip2. Exactly 'W' fills weaponTooltip, exactly 'A' fills
	 * armorTooltip, and anything else shows nothing.
	 */
	public static JLabel[] categoryCodes;
	public static ImageIcon[] categoryIcons;
	public static TextLabel[] categoryNames;
	/**
	 * Rarity for showItemTooltip2. It is parsed as an int for the name color, the high-tier
	 * comparison and the icon background.
	 */
	public static JLabel[] rarityCodes;
	/**
	 * Multiplier for showItemTooltip2. Exactly '1' adds nothing to the name.
	 */
	public static JLabel[] quantityFactors;
	/**
	 * Type text for showItemTooltip2, copied to typeLabel without a prefix.
	 */
	public static TextLabel[] itemTypes2;
	public static JLabel[] categoryAttackLabels;
	public static JLabel[] categoryDefenseLabels;
	public static JLabel[] categoryHealthLabels;
	public static JLabel[] categoryManaLabels;
	public static JLabel[] categoryStaminaLabels;
	/**
	 * Required skill text for showItemTooltip2, the second argument of the skill check in both
	 * branches.
	 */
	public static JLabel[] levelValues;
	/**
	 * Used by showItemTooltip2's armor branch as the first argument of the skill check and as the
	 * elemental type text.
	 */
	public static JLabel[] minLevelValues;
	/**
	 * Used by showItemTooltip2's weapon branch as the first argument of the skill check and as the
	 * weapon class text.
	 */
	public static JLabel[] maxLevelValues;
	/**
	 * Armor value text for showItemTooltip2.
	 */
	public static JLabel[] bonusValues1;
	/**
	 * Used by showItemPopup as the weapon elemental type in the 'W' branch and the elemental armor
	 * in the 'A' branch. showTooltip shadows this name with a local that points at extraInfo1.
	 */
	public static JLabel[] durations;
	/**
	 * Used by showItemPopup's armor branch as the text of effectStatusTypeLabel. Exactly '0' keeps
	 * elementalValueLabel out of the upgrade coloring.
	 */
	public static JLabel[] petBonusTwo;
	/**
	 * Weapon minimum hit for showItemPopup, parsed for damage per second.
	 */
	public static JLabel[] minDamages2;
	/**
	 * Weapon maximum hit for showItemPopup, parsed for damage per second.
	 */
	public static JLabel[] maxDamages2;
	/**
	 * Speed in milliseconds for showItemPopup, the divisor of damage per second after dividing by
	 * 1000.
	 */
	public static JLabel[] delays;
	/**
	 * Elemental minimum hit for showItemPopup. Exactly '0' keeps elementalHitMinLabel out of the
	 * upgrade coloring.
	 */
	public static JLabel[] minHits;
	/**
	 * Elemental maximum hit for showItemPopup. Exactly '0' keeps elementalHitMaxLabel out of the
	 * upgrade coloring.
	 */
	public static JLabel[] maxHits;
	/**
	 * Duration text for showItemPopup.
	 */
	public static JLabel[] cooldowns;
	/**
	 * Static column that showItemPopup prints after the weight prefix. showTooltip shadows the
	 * name with a local TextLabel array that it uses for descriptions.
	 */
	public static JLabel[] descriptions;
	/**
	 * effectsOne to effectsSixteen feed showItemPopup's sixteen increase rows in order.
	 * effectsEleven and effectsTwelve, compared with '0.0', gate the weapon high-tier coloring.
	 * effectsNine and effectsTen, compared with '0', gate the armor high-tier coloring.
	 */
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
	/**
	 * Looter flag for showItemTooltip2. When both this and borderFilled are exactly 'no', the icon
	 * gets the etched border.
	 */
	public static JLabel[] borderEmpty;
	/**
	 * Lootee flag for showItemTooltip2, colored by getYesNoColor and paired with borderEmpty for
	 * the border choice.
	 */
	public static JLabel[] borderFilled;
	/**
	 * Upgrade level for showItemTooltip2. Nonzero text adds '+n' with the low-tier color and is
	 * compared numerically with rarityCodes.
	 */
	public static JLabel[] bonusLevels3;
	/**
	 * Text that showItemTooltip2 prints after the pet name prefix. showTooltip and showItemTooltip
	 * declare locals of this name that point at other arrays.
	 */
	public static JLabel[] petLevels;
	/**
	 * Pet bonus key for showItemTooltip2. '???' uses the QUESTIONMARK key, and any other text is
	 * appended to the pet bonus key prefix.
	 */
	public static JLabel[] petBonusKeys3;
	/**
	 * Pet level text for showItemTooltip2. Exactly '0' blocks the full-bar case.
	 */
	public static JLabel[] petStat1;
	/**
	 * Pet bonus percent text for showItemTooltip2.
	 */
	public static JLabel[] petStat2;
	/**
	 * Lower end of showItemTooltip2's pet bar and the value subtracted in the bar's denominator.
	 */
	public static JLabel[] petMinValues;
	/**
	 * Current value on showItemTooltip2's pet bar.
	 */
	public static JLabel[] petCurrentValues;
	/**
	 * Upper end of showItemTooltip2's pet bar. This value minus the current value is the amount
	 * shown before the slash.
	 */
	public static JLabel[] petMaxValues;
	public static JLabel[] resultHintLabels;
	/**
	 * Selector for showItemPopup. Exactly 'W' fills characterPanel, exactly 'A' fills gameState,
	 * and anything else shows nothing.
	 */
	public static JLabel[] kinds;
	/**
	 * Icon column for showItemPopup, wrapped in a new ImageIcon for the popup.
	 */
	public static ImageIcon[] icons2;
	/**
	 * Item names for showItemPopup. A 'Pet ' prefix selects the taller pet layout in the armor
	 * branch.
	 */
	public static TextLabel[] names;
	/**
	 * Rarity column for showItemPopup. showTooltip shadows this name with a local that points at
	 * auxLabelsAm.
	 */
	public static JLabel[] rarities;
	/**
	 * Multiplier for showItemPopup. Exactly '1' adds nothing.
	 */
	public static JLabel[] counts;
	public static TextLabel[] resultDescriptions;
	/**
	 * Required strength for showItemPopup.
	 */
	public static JLabel[] firstStats;
	/**
	 * Required constitution for showItemPopup.
	 */
	public static JLabel[] secondStats;
	public static JLabel[] thirdStats;
	/**
	 * Required intelligence for showItemPopup.
	 */
	public static JLabel[] fourthStats;
	/**
	 * Required level for showItemPopup, compared with CharacterFrame's level text.
	 */
	public static JLabel[] fifthStats;
	/**
	 * Required skill text for showItemPopup, the second argument of the skill check.
	 */
	public static JLabel[] levelRanges;
	/**
	 * Used by showItemPopup's armor branch as the first argument of the skill check and the text
	 * after the armor prefix.
	 */
	public static JLabel[] minValues;
	/**
	 * Used by showItemPopup's weapon branch as the first argument of the skill check and the
	 * weapon class text.
	 */
	public static JLabel[] maxValues;
	public static JLabel[] resultBonusLabels;
	/**
	 * Weapon minimum hit for showTooltip. showItemTooltip shadows this name with a local that
	 * points at slotLabels125.
	 */
	public static JLabel[] minDamages;
	/**
	 * Weapon maximum hit for showTooltip. showItemTooltip shadows this name with a local that
	 * points at slotLabels126.
	 */
	public static JLabel[] maxDamages;
	/**
	 * Speed in milliseconds for showTooltip, the divisor of its damage per second.
	 */
	public static JLabel[] attackSpeeds;
	/**
	 * Read by showTooltip as elementalMinDamages. Exactly '0' keeps the elemental minimum label
	 * out of the upgrade coloring.
	 */
	public static JLabel[] critValues;
	/**
	 * Read by showTooltip as elementalMaxDamages. Exactly '0' keeps the elemental maximum label
	 * out of the upgrade coloring.
	 */
	public static JLabel[] critChances;
	public static JLabel[] resultExtraInfo;
	/**
	 * Read by showTooltip as its weights column, printed after the weight prefix.
	 */
	public static JLabel[] levels;
	/**
	 * Read by showTooltip as looteeFlags for the lootee row and the border choice.
	 */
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
	/**
	 * Looter flag for showItemPopup. When both this and hasBlessing are exactly 'no', the icon
	 * gets the etched border.
	 */
	public static JLabel[] hasCurse;
	/**
	 * Lootee flag for showItemPopup, colored by getYesNoColor.
	 */
	public static JLabel[] hasBlessing;
	/**
	 * Upgrade level for showItemPopup. Nonzero text shows '+n' on enchantLabel and is compared
	 * numerically with the rarity.
	 */
	public static JLabel[] enchantLevels;
	/**
	 * Pet name text for showItemPopup.
	 */
	public static JLabel[] petNames3;
	/**
	 * Pet bonus key for showItemPopup. '???' maps to the QUESTIONMARK localization key.
	 */
	public static JLabel[] petTypes;
	/**
	 * Pet level text for showItemPopup. Exactly '0' blocks the full-bar case.
	 */
	public static JLabel[] petLevels2;
	/**
	 * Text that showItemPopup prints after the pet bonus percent prefix.
	 */
	public static JLabel[] petNotes;
	/**
	 * Lower end of showItemPopup's pet bar.
	 */
	public static JLabel[] petMinExp;
	/**
	 * Current value on showItemPopup's pet bar.
	 */
	public static JLabel[] petCurrentExp;
	/**
	 * Upper end of showItemPopup's pet bar.
	 */
	public static JLabel[] petMaxExp;
	/**
	 * Required constitution for showItem, checked against constitution plus constitution bonus.
	 */
	public static JLabel[] slotLabels9;
	/**
	 * Required level for showItem, checked against CharacterFrame's level text with no bonus
	 * added.
	 */
	public static JLabel[] slotLabels12;
	/**
	 * Weapon maximum hit for showItem, parsed for damage per second.
	 */
	public static JLabel[] auxLabelsA;
	/**
	 * Elemental minimum hit for showItem. It is part of the elemental average, and exactly '0'
	 * keeps elementalHitMinLabel out of the upgrade coloring.
	 */
	public static JLabel[] auxLabelsC;
	/**
	 * Elemental maximum hit for showItem, the other half of the elemental average, with the same
	 * '0' rule for elementalHitMaxLabel.
	 */
	public static JLabel[] auxLabelsD;
	/**
	 * Duration text for showItem.
	 */
	public static JLabel[] auxLabelsE;
	/**
	 * Text that showItem prints after the weight prefix.
	 */
	public static JLabel[] auxLabelsF;
	/**
	 * auxLabelsG to auxLabelsV feed showItem's sixteen increase rows in order, from health to
	 * light modifier. auxLabelsQ and auxLabelsR, compared with '0.0', gate the weapon high-tier
	 * coloring. auxLabelsO and auxLabelsP, compared with '0', gate the armor high-tier coloring.
	 */
	public static JLabel[] auxLabelsG;
	public static JLabel[] auxLabelsH;
	public static JLabel[] auxLabelsI;
	public static JLabel[] auxLabelsJ;
	public static JLabel[] auxLabelsK;
	public static JLabel[] auxLabelsL;
	public static JLabel[] auxLabelsM;
	public static JLabel[] auxLabelsN;
	public static JLabel[] auxLabelsO;
	public static JLabel[] auxLabelsP;
	public static JLabel[] auxLabelsQ;
	public static JLabel[] auxLabelsR;
	public static JLabel[] auxLabelsS;
	public static JLabel[] auxLabelsT;
	public static JLabel[] auxLabelsU;
	public static JLabel[] auxLabelsV;
	/**
	 * Looter flag for showItem. When both this and auxLabelsY are exactly 'no', the icon gets the
	 * etched border.
	 */
	public static JLabel[] auxLabelsX;
	/**
	 * Lootee flag for showItem, colored by getYesNoColor.
	 */
	public static JLabel[] auxLabelsY;
	/**
	 * Upgrade level for showItem. Nonzero text shows '+n' and the low-tier color. When both this
	 * and levelLabels are exactly '0', the icon keeps the plain background.
	 */
	public static JLabel[] auxLabelsZ;
	/**
	 * Pet name text for showItem.
	 */
	public static JLabel[] auxLabelsAa;
	/**
	 * Pet bonus key for showItem. '???' uses the QUESTIONMARK key.
	 */
	public static JLabel[] auxLabelsAb;
	/**
	 * Pet level text for showItem. Exactly '0' blocks the full-bar case.
	 */
	public static JLabel[] auxLabelsAc;
	/**
	 * Pet bonus percent text for showItem.
	 */
	public static JLabel[] auxLabelsAd;
	/**
	 * Lower end of showItem's pet bar.
	 */
	public static JLabel[] auxLabelsAe;
	/**
	 * Current value on showItem's pet bar.
	 */
	public static JLabel[] auxLabelsAf;
	/**
	 * Upper end of showItem's pet bar.
	 */
	public static JLabel[] auxLabelsAg;
	/**
	 * Text for showItemPopup's infoLabel in both branches.
	 */
	public static TextLabel[]   slotSprites218;
	/**
	 * Required dexterity for showItemPopup.
	 */
	public static JLabel[]      slotLabels221;
	/**
	 * Armor elemental type text for showItemPopup.
	 */
	public static JLabel[]      slotLabels227;
	/**
	 * The other slots EnchantingPanelUpdater and MergePanelBuilder fill, under the names they use.
	 */
	public static long[] slotValues53, slotValues106;
	/**
	 * Read by showTooltip through locals. auxLabelsAj is the W/A selector, auxLabelsAm the rarity
	 * and auxLabelsAn the multiplier. auxLabelsAp to auxLabelsAt are the strength, constitution,
	 * dexterity, intelligence and level requirements, and auxLabelsAu is the required skill.
	 * auxLabelsAv is the armor class, auxLabelsAx the armor value, auxLabelsAy the elemental type
	 * and extraInfo1 the duration.
	 */
	public static JLabel[] auxLabelsW, slotLabels54, auxLabelsAj, auxLabelsAm, auxLabelsAn, auxLabelsAp, auxLabelsAq, auxLabelsAr, auxLabelsAs, auxLabelsAt, auxLabelsAu, auxLabelsAv, auxLabelsAx, auxLabelsAy, extraInfo1;
	/**
	 * slotLabels79 to slotLabels94 feed showTooltip's sixteen increase rows in order, and
	 * slotLabels96 is its looter flag. slotLabels87 and slotLabels88 gate the armor tier coloring
	 * against '0', and slotLabels89 and slotLabels90 gate the weapon tier coloring against '0.0'.
	 */
	public static JLabel[] slotLabels79, slotLabels80, slotLabels81, slotLabels82, slotLabels83, slotLabels84, slotLabels85, slotLabels86, slotLabels87, slotLabels88, slotLabels89, slotLabels90, slotLabels91, slotLabels92, slotLabels93, slotLabels94, slotLabels95, slotLabels96;
	/**
	 * gemSlotsAl and gemSlotsAo are showTooltip's names and descriptions, and gemSlotsCn holds
	 * showItemTooltip2's names.
	 */
	public static TextLabel[] gemSlotsAl, gemSlotsAo, gemSlotsCn;
	/**
	 * pointsA to pointsE are showItemTooltip's required strength, constitution, dexterity,
	 * intelligence and level. slotLabels119 is the required skill, 120 and 121 the armor and
	 * weapon skill, 123 the durability and 124 the bonus defense. slotLabels125 to 129 are the
	 * minimum damage, maximum damage, attack delay and bonus minimum and maximum damage.
	 */
	public static JLabel[] slotLabels107, pointsA, pointsB, pointsC, pointsD, pointsE, slotLabels119, slotLabels120, slotLabels121, slotLabels123, slotLabels124, slotLabels125, slotLabels126, slotLabels127, slotLabels128, slotLabels129;
	/**
	 * Bonus columns for showItemTooltip. extraValueA is the slot, extraTextA to extraTextH the
	 * stat, health, mana and regen bonuses, and extraTextI and extraTextJ the defense percents,
	 * which gate armor coloring against '0'. bonusPctA and bonusPctB are the damage percents,
	 * which gate weapon coloring against '0.0'. extraTextK to extraTextN feed the attack speed,
	 * crit, magic find and experience rows.
	 */
	public static JLabel[] extraValueA, extraTextA, extraTextB, extraTextC, extraTextD, extraTextE, extraTextF, extraTextG, extraTextH, extraTextI, extraTextJ, bonusPctA, bonusPctB, extraTextK, extraTextL, extraTextM, extraTextN;
	/**
	 * Used by showItemTooltip. slotLabels149 is the bind flag and slotLabels150 the unique flag.
	 * petValueA is the pet level, petValueB the bonus value, petMaxA the level-start experience,
	 * petMinA the current experience and petMaxB the next-level experience.
	 */
	public static JLabel[] slotLabels148, slotLabels149, slotLabels150, petValueA, petValueB, petMaxA, petMinA, petMaxB, slotLabels212, slotLabels253;
	/**
	 * Icons for showItemTooltip2, read through its local itemIcons.
	 */
	public static ImageIcon[] iconsCm;
	/**
	 * slotLabels167 to slotLabels171 are showItemTooltip2's required strength, constitution,
	 * dexterity, intelligence and level. slotLabels180 is its weapon speed in milliseconds.
	 */
	public static JLabel[] extraLabelsCk,
                            slotLabels167,
                            slotLabels168,
                            slotLabels169,
                            slotLabels170,
                            slotLabels171,
                            slotLabels180,
                            slotLabels201;
	/**
	 * Read by the constructor from the CRAFTING_FRAME_ALPHA setting. Float.parseFloat throws
	 * NullPointerException if the lookup returns null and NumberFormatException if the text is not
	 * a number, so building the panel fails without that setting.
	 */
	public static float craftingFrameAlpha;
	/**
	 * This field shadows the statically imported ClientFrame.etchedBorder inside this class. The
	 * unqualified etchedBorder in showTooltip and showItemPopup therefore means this raised etched
	 * border, which is null until the constructor first runs. showItem, showItemTooltip and
	 * showItemTooltip2 name ClientFrame.etchedBorder explicitly.
	 */
	public static Border etchedBorder;
	
	/**
	 * Holds localized text, not keys: the four localize calls run once when the class is
	 * initialized, so later language changes do not reach this array. The entries match the four
	 * level header titles, in column order.
	 */
	public static String[] panelLabelKeys = { ClientFrame.localize("enchantingframe_levelPanelIcon_text"), ClientFrame.localize("enchantingframe_levelPanelName_text"), ClientFrame.localize("enchantingframe_levelPanelIngredientHave_text"), ClientFrame.localize("enchantingframe_levelPanelIngredientRequired_text") };
	
	/**
	 * Builds the tab pane and the four header and content grids, and places only the tab pane on
	 * this panel. Every static panel field is overwritten here, so each new instance replaces the
	 * ones held by earlier instances.
	 */
	public ItemTooltip() {
		// Paired with the END message at the bottom, so the two debug lines bracket the whole
		// build in the log.
		Launcher.logger.debug("**START** Enchanting Frame");
		
		// Add Tabbed Pane
		tabbedPane = new JTabbedPane();
		// The tab strip uses the shared background color and the no-color foreground like the
		// other labels.
		tabbedPane.setBackground(ClientFrame.backgroundColor);
		tabbedPane.setForeground(ClientFrame.colorNone);
		// Each panel built here gets its own mouse-motion listener instance constructed with this
		// panel; the tab pane gets the first.
		tabbedPane.addMouseMotionListener(new MouseMotionForwarder1(this));
		// deriveFont with a style and a size returns a new 14-point plain font and leaves the
		// shared gameFont unchanged.
		tabbedPane.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		
		// Load Crafting Frame Transparency
		craftingFrameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("CRAFTING_FRAME_ALPHA"));
		
		/*********************************************************************/
		/********************** ADD LEVEL ITEM PANEL *************************/
		/*********************************************************************/
		
		etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		
		// Only the anchor is set. GridBagLayout.setConstraints stores a copy, so reusing this one
		// object for each layout below does not tie them together.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.anchor = GridBagConstraints.NORTH;
		
		// This panel itself also gets a mouse-motion listener built with itself.
		addMouseMotionListener(new MouseMotionForwarder2(this));
		setBackground(ClientFrame.blackColor);
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWeights = new double[] { 1.0D, Double.MIN_VALUE };
		gridBagLayout.rowWeights = new double[] { 0.0D, 1.0D, Double.MIN_VALUE };

		/*********************************************************************/
		/*********************** Level Header Panel **************************/
		/*********************************************************************/
		
		levelHeaderPanel = new JPanel();
		// The level header gets its own listener instance, like every other panel here.
		levelHeaderPanel.addMouseMotionListener(new MouseMotionForwarder3(this));
		levelHeaderPanel.setBackground(ClientFrame.blackColor);
		
		// Saved in a static field rather than a local, so the placement stays available after
		// construction.
		levelHeaderConstraints = new GridBagConstraints();
		levelHeaderConstraints.anchor = GridBagConstraints.NORTH;
		// Horizontal fill lets the header stretch to the full tab width while keeping its
		// preferred height.
		levelHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
		levelHeaderConstraints.insets = new Insets(0, 0, 1, 0);
		levelHeaderConstraints.gridx = 0;
		// Row 0, above the content constraints' row 1, so the header sits on top.
		levelHeaderConstraints.gridy = 0;

		// Level Header Layout
		GridBagLayout levelHeaderLayout = new GridBagLayout();
		// Fixed minimum widths for the icon, name, have and required columns, matching the four
		// titles added below.
		levelHeaderLayout.columnWidths = new int[]{40, 150, 60, 50};
		// Five rows with zero minimum height, so each row is as tall as its tallest component.
		levelHeaderLayout.rowHeights = new int[5];
		// Only the name column takes spare width; the icon, have and required columns stay at
		// their minimum widths.
		levelHeaderLayout.columnWeights = new double[]{0.0, 1.0, 0.0, 0.0};
		// Rows 0 and 1 (titles and separator) keep their natural height, and rows 2 to 4 share any
		// extra vertical space equally.
		levelHeaderLayout.rowWeights = new double[]{0.0, 0.0, 1.0, 1.0, 1.0};
		levelHeaderLayout.setConstraints(levelHeaderPanel, constraints);
		// The layout is installed after its arrays are filled, so the grid uses these widths and
		// weights from its first layout pass.
		levelHeaderPanel.setLayout(levelHeaderLayout);
		
		/*********************************************************************/
		/*********************** Container For Layout ************************/
		/*********************************************************************/
		
		container = new JPanel();
		// The level tab body gets its own listener instance.
		container.addMouseMotionListener(new MouseMotionForwarder4(this));
		container.setBackground(ClientFrame.blackColor);
		// BorderLayout for the tab body; nothing is added to it in this constructor.
		container.setLayout(new BorderLayout());
		
		/*********************************************************************/
		/*********************** Level Content Panel *************************/
		/*********************************************************************/
		
		iconPanel = new JPanel();
		// The level content panel gets its own listener instance.
		iconPanel.addMouseMotionListener(new MouseMotionForwarder5(this));
		iconPanel.setBackground(ClientFrame.blackColor);
		levelContentConstraints = new GridBagConstraints();
		// The same one-pixel bottom gap as the header constraints.
		levelContentConstraints.insets = new Insets(0,0,1,0);
		// Fill in both directions, so the content takes all space left below the header.
		levelContentConstraints.fill = GridBagConstraints.BOTH;
		levelContentConstraints.gridx = 0;
		// Row 1, directly under the header row.
		levelContentConstraints.gridy = 1;
		
		// Item Level Content Panel Layout
		GridBagLayout levelContentLayout = new GridBagLayout();
		// The name column is 10 pixels wider than in the header, and the last two columns are 50
		// wide each.
		levelContentLayout.columnWidths = new int[]{40, 160, 50, 50};
		levelContentLayout.rowHeights = new int[5];
		// Only three weights for four columns: column 1 takes the spare width, and the fourth
		// column gets no weight entry.
		levelContentLayout.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		// Row 0 takes all extra height.
		levelContentLayout.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		levelContentLayout.setConstraints(iconPanel, constraints);
		// The layout is installed only after its arrays are set.
		iconPanel.setLayout(levelContentLayout);
		
		/*********************************************************************/
		/******************* ADD LEVEL PANEL HEADER LABELS *******************/
		/*********************************************************************/
		
		JLabel lbl_header = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		// Header titles use 16 points, two points larger than the 14-point tab titles.
		lbl_header.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header.setForeground(ClientFrame.colorNone);
		
		// Each title gets a fresh GridBagConstraints because only gridx and the insets differ
		// between columns.
		GridBagConstraints gbc_lbl_header_pnl = new GridBagConstraints();
		// The 2-pixel left inset keeps the first title off the panel edge, and the 5-pixel bottom
		// and right insets separate it from its neighbours and the separator row.
		gbc_lbl_header_pnl.insets = new Insets(0, 2, 5, 5);
		gbc_lbl_header_pnl.gridx = 0;
		gbc_lbl_header_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header, gbc_lbl_header_pnl);
		
		// Column 1 holds the name title, the column that takes spare width.
		JLabel lbl_header_name = new JLabel(ClientFrame.localize("enchantingframe_levelPanelName_text"));
		lbl_header_name.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_name.setForeground(ClientFrame.colorNone);
		// No left inset from here on; only the first column needs one.
		GridBagConstraints gbc_lbl_header_name_pnl = new GridBagConstraints();
		gbc_lbl_header_name_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_header_name_pnl.gridx = 1;
		gbc_lbl_header_name_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_name, gbc_lbl_header_name_pnl);

		// Column 2 holds the have title.
		JLabel lbl_header_have = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIngredientHave_text"));
		lbl_header_have.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_have.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_header_have_pnl = new GridBagConstraints();
		gbc_lbl_header_have_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_header_have_pnl.gridx = 2;
		gbc_lbl_header_have_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_have, gbc_lbl_header_have_pnl);
		
		// Column 3 holds the required title.
		JLabel lbl_header_required = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIngredientRequired_text"));
		lbl_header_required.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_header_required.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_header_required_pnl = new GridBagConstraints();
		// The right inset is 0 for the last column, so it reaches the panel edge.
		gbc_lbl_header_required_pnl.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_header_required_pnl.gridx = 3;
		gbc_lbl_header_required_pnl.gridy = 0;
		levelHeaderPanel.add(lbl_header_required, gbc_lbl_header_required_pnl);
		
		// The separator in row 1 divides the titles from whatever rows follow.
		JSeparator separator = new JSeparator();
		GridBagConstraints gbc_separator_pnl = new GridBagConstraints();
		gbc_separator_pnl.fill = GridBagConstraints.HORIZONTAL;
		// Spans all four columns so the line runs under every title.
		gbc_separator_pnl.gridwidth = 4;
		gbc_separator_pnl.insets = new Insets(0, 0, 5, 0);
		gbc_separator_pnl.gridx = 0;
		gbc_separator_pnl.gridy = 1;
		// Added after the titles; grid position, not add order, decides where it appears.
		levelHeaderPanel.add(separator, gbc_separator_pnl);

		/*********************************************************************/
		/*********************** Merge Header Panel **************************/
		/*********************************************************************/
		
		mergeHeaderPanel = new JPanel();
		// The merge header gets its own listener instance.
		mergeHeaderPanel.addMouseMotionListener(new MouseMotionForwarder6(this));
		mergeHeaderPanel.setBackground(ClientFrame.blackColor);
		// Saved statically for the same reason as levelHeaderConstraints.
		mergeHeaderConstraints = new GridBagConstraints();
		mergeHeaderConstraints.anchor = GridBagConstraints.NORTH;
		mergeHeaderConstraints.fill = GridBagConstraints.HORIZONTAL;
		mergeHeaderConstraints.insets = new Insets(0, 0, 1, 0);
		mergeHeaderConstraints.gridx = 0;
		mergeHeaderConstraints.gridy = 0;

		// Merge Header Layout
		GridBagLayout mergeHeaderLayout = new GridBagLayout();
		// Zero minimum widths for all six columns, so their weights alone share out the width.
		mergeHeaderLayout.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		mergeHeaderLayout.rowHeights = new int[5];
		// Equal weights split spare width evenly, so the six merge titles sit in equal slots.
		mergeHeaderLayout.columnWeights = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0};
		// Same row scheme as the level header: titles and separator keep their height, and rows 2
		// to 4 share the rest.
		mergeHeaderLayout.rowWeights = new double[]{0.0, 0.0, 1.0, 1.0, 1.0};
		mergeHeaderLayout.setConstraints(mergeHeaderPanel, constraints);
		// The layout is installed after its arrays are set.
		mergeHeaderPanel.setLayout(mergeHeaderLayout);
		
		/*********************************************************************/
		/********************* Container For Layout **************************/
		/*********************************************************************/
		
		mergeTab = new JPanel();
		// The merge tab body gets its own listener instance.
		mergeTab.addMouseMotionListener(new MouseMotionForwarder7(this));
		mergeTab.setBackground(ClientFrame.blackColor);
		// BorderLayout, matching the level tab body.
		mergeTab.setLayout(new BorderLayout());
		
		/*********************************************************************/
		/*********************** Merge Content Panel *************************/
		/*********************************************************************/
		
		mergeContentPanel = new JPanel();
		// The merge content panel gets a listener of the same class as mergeTab's.
		mergeContentPanel.addMouseMotionListener(new MouseMotionForwarder7(this));
		mergeContentPanel.setBackground(ClientFrame.blackColor);
		// Saved statically like levelContentConstraints.
		mergeContentConstraints = new GridBagConstraints();
		mergeContentConstraints.insets = new Insets(0,0,1,0);
		mergeContentConstraints.fill = GridBagConstraints.BOTH;
		mergeContentConstraints.gridx = 0;
		// Row 1, under the merge header.
		mergeContentConstraints.gridy = 1;

		// Item Merge Content Panel Layout
		GridBagLayout mergeContentLayout = new GridBagLayout();
		// Same column widths as the level content grid.
		mergeContentLayout.columnWidths = new int[]{40, 160, 50, 50};
		mergeContentLayout.rowHeights = new int[5];
		// Again three weights for four columns, with column 1 taking the spare width.
		mergeContentLayout.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		// Row 0 takes all extra height.
		mergeContentLayout.rowWeights = new double[]{1.0, Double.MIN_VALUE};
		mergeContentLayout.setConstraints(mergeContentPanel, constraints);
		// The layout is installed after its arrays are set.
		mergeContentPanel.setLayout(mergeContentLayout);
		
		/*********************************************************************/
		/**************** ADD MERGE PANEL HEADER LABELS **********************/
		/*********************************************************************/
		
		JLabel lbl_merge_header = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		// Uses the same localized icon title as the level tab's first column.
		lbl_merge_header.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header.setForeground(ClientFrame.colorNone);
		// Same insets as the level tab's first title: a 2-pixel left gap and 5 pixels below and to
		// the right.
		GridBagConstraints gbc_lbl_merge_header_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_pnl.insets = new Insets(0, 2, 5, 5);
		gbc_lbl_merge_header_pnl.gridx = 0;
		gbc_lbl_merge_header_pnl.gridy = 0;
		// Column 0 of six.
		mergeHeaderPanel.add(lbl_merge_header, gbc_lbl_merge_header_pnl);
		
		// A plain '+' with no localization, so it reads the same in every language.
		JLabel lbl_merge_plus = new JLabel("+");
		lbl_merge_plus.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_plus.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_plus = new GridBagConstraints();
		gbc_lbl_merge_plus.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_merge_plus.gridx = 1;
		gbc_lbl_merge_plus.gridy = 0;
		// Column 1; its right inset is 0, so the sign sits close to the next title.
		mergeHeaderPanel.add(lbl_merge_plus, gbc_lbl_merge_plus);
		
		// Despite its variable name, this title shows the localized icon text, like columns 0 and
		// 4.
		JLabel lbl_merge_header_have = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_merge_header_have.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header_have.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_header_have_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_have_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_merge_header_have_pnl.gridx = 2;
		gbc_lbl_merge_header_have_pnl.gridy = 0;
		// Column 2, the second item of the merge.
		mergeHeaderPanel.add(lbl_merge_header_have, gbc_lbl_merge_header_have_pnl);
		
		// A plain '=' with no localization.
		JLabel lbl_merge_equal = new JLabel("=");
		lbl_merge_equal.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_equal.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_equal = new GridBagConstraints();
		gbc_lbl_merge_equal.insets = new Insets(0, 0, 5, 0);
		gbc_lbl_merge_equal.gridx = 3;
		gbc_lbl_merge_equal.gridy = 0;
		// Column 3, between the second item and the result.
		mergeHeaderPanel.add(lbl_merge_equal, gbc_lbl_merge_equal);
		
		// The result column also shows the icon title text.
		JLabel lbl_merge_header_required = new JLabel(ClientFrame.localize("enchantingframe_levelPanelIcon_text"));
		lbl_merge_header_required.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_header_required.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_header_required_pnl = new GridBagConstraints();
		gbc_lbl_merge_header_required_pnl.insets = new Insets(0, 0, 5, 5);
		gbc_lbl_merge_header_required_pnl.gridx = 4;
		gbc_lbl_merge_header_required_pnl.gridy = 0;
		// Column 4, the merge result.
		mergeHeaderPanel.add(lbl_merge_header_required, gbc_lbl_merge_header_required_pnl);
		
		// Four spaces give the sixth column a real width, so the equal-weight grid keeps a margin
		// after the result title.
		JLabel lbl_merge_blank = new JLabel("    ");
		lbl_merge_blank.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16));
		lbl_merge_blank.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_lbl_merge_blank = new GridBagConstraints();
		gbc_lbl_merge_blank.insets = new Insets(0, 0, 5, 0);
		// Column 5, the last column.
		gbc_lbl_merge_blank.gridx = 5;
		gbc_lbl_merge_blank.gridy = 0;
		// Added last among the row 0 titles.
		mergeHeaderPanel.add(lbl_merge_blank, gbc_lbl_merge_blank);
		
		// The separator across the merge titles.
		JSeparator separator_1 = new JSeparator();
		GridBagConstraints gbc_separator_1 = new GridBagConstraints();
		gbc_separator_1.fill = GridBagConstraints.HORIZONTAL;
		// Spans all six columns, wider than the level header's four.
		gbc_separator_1.gridwidth = 6;
		gbc_separator_1.insets = new Insets(0, 0, 5, 0);
		gbc_separator_1.gridx = 0;
		gbc_separator_1.gridy = 1;
		// Row 1, under every title.
		mergeHeaderPanel.add(separator_1, gbc_separator_1);
		
		/*********************************************************************/
		/***************************** MAIN PANEL ****************************/
		/*********************************************************************/
		
		setLayout(new BorderLayout());
		
		// insertTab's fourth argument is the text Swing shows when the pointer hovers over the
		// tab; the level tab goes first at index 0.
		tabbedPane.insertTab(ClientFrame.localize("enchantingframe_levelTab_text"), null, container, ClientFrame.localize("enchantingframe_levelTab_hover"), 0);
		// The merge tab goes at index 1, after the level tab.
		tabbedPane.insertTab(ClientFrame.localize("enchantingframe_mergeTab_text"), null, mergeTab, ClientFrame.localize("enchantingframe_mergeTab_hover"), 1);
		
		// Registered after both tabs are inserted. The change event Swing fires when the first tab
		// is inserted and selected therefore never reaches this listener; it only sees later tab
		// switches.
		tabbedPane.addChangeListener(new EnchantingTabListener(this));
		
		// The tab pane fills this panel, which has a BorderLayout by this point.
		add(tabbedPane, BorderLayout.CENTER);
		
		// Marks the end of construction in the debug log.
		Launcher.logger.debug("***END*** Enchanting Frame");
	}

	/**
	 * Fills and shows a popup for slot item from the showItem column set (infoLabels, levelLabels,
	 * gemSlots, the auxLabels arrays and others). 'W' fills ClientFrame.weaponPopup and 'A' fills
	 * ClientFrame.gameState. Both branches run the same steps: name with rarity prefix, fixed
	 * headings, requirement colors, stat rows, upgrade then rarity coloring, icon border and
	 * background, then placement at the pointer. Colors are reset before tiering because the popup
	 * objects are reused between calls. Numeric text that will not parse throws
	 * NumberFormatException with only part of the popup filled.
	 */
	public static void showItem(int item) {

		// "W" marks a weapon, "A" an armor piece
		if(infoLabels[item].getText().equals("W")) {

			// Stays empty for a multiplier of exactly '1', so no '*' suffix appears.
			String tempString = "";

			// Exact text comparison, so '01' or ' 1' would still print a multiplier.
			if(!modLabels[item].getText().equals("1")) {
				tempString = " "+modLabels[item].getText()+"*";
			}
			
			// The chain re-parses the rarity text for each test. A value that matches none of the
			// six Rarity values leaves the name label's text and color from the previous popup.
			// Common gets the bare name, with no prefix and no multiplier.
			if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.COMMON.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.commonColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText(gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UNCOMMON.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uncommonColor);
				// Example: rarity uncommon, modLabels '2' and name 'Axe' give '(' + localized
				// uncommon word + ' 2*) Axe'.
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.RARE.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.rareColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_rare")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UBER.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uberColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uber")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.LEGENDARY.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.legendaryColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_legendary")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.EVENT.getValue()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.eventColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_event")+tempString+") "+gemSlots[item].getText());
			}

			// A new ImageIcon is built around the stored image on every call.
			com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setIcon(new ImageIcon(icons3[item].getImage()));
			// Description and weight are plain text copies with no coloring.
			com.bradetec.game.client.ClientFrame.weaponPopup.descriptionLabel.setText(descriptions2[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.weightLabel.setText(TooltipLabels.weaponWeight+auxLabelsF[item].getText());
			// Heading text only; the requirement rows follow.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLabel.setText(TooltipLabels.weaponRequired);
			
			// The character's strength and strength bonus are parsed, added and turned back into
			// text before getRequirementMetColor compares that text with the requirement. Example:
			// 18 + 4 gives '22' against a required '20'. Non-numeric strength text throws
			// NumberFormatException.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredStrengthLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())+Integer.parseInt(CharacterFrame.strengthBonus.getText())), quantityLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength+quantityLabels[item].getText());

			// Same check for constitution, against slotLabels9.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredConstitutionLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())+Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels9[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution+slotLabels9[item].getText());

			// Same check for dexterity, against damageLabels.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredDexterityLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())+Integer.parseInt(CharacterFrame.dexterityBonus.getText())), damageLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity+damageLabels[item].getText());

			// Same check for intelligence, against rangeLabels.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredIntelligenceLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())+Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), rangeLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence+rangeLabels[item].getText());

			// The level check passes CharacterFrame.levelValue unchanged, with no bonus added,
			// unlike the four stat checks above.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLevelLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels12[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel+slotLabels12[item].getText());

			// The skill check compares the weapon class text with the required skill text, in that
			// argument order.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredSkillLabel.setForeground(com.bradetec.game.client.ClientFrame.getSkillRequirementMetColor(blockLabels[item].getText(), critLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill+critLabels[item].getText());

			// Weapon class, minimum hit, maximum hit and speed are plain text copies; only speed
			// also feeds the calculation below.
			com.bradetec.game.client.ClientFrame.weaponPopup.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass+blockLabels[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setText(TooltipLabels.weaponHitMin+minDamage2[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setText(TooltipLabels.weaponHitMax+auxLabelsA[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.speedLabel.setText(TooltipLabels.weaponSpeed+attackDelay[item].getText());

			// Average base hit plus average elemental hit. Example: hits 10 and 20 average 15,
			// elemental 4 and 6 average 5, for 20 in total. Each pair is added as ints before the
			// division by 2.0, so a sum beyond Integer.MAX_VALUE wraps.
			double tempAverageDamage = ((Integer.parseInt(minDamage2[item].getText()) + Integer.parseInt(auxLabelsA[item].getText())) / 2.0) + ((Integer.parseInt(auxLabelsC[item].getText()) + Integer.parseInt(auxLabelsD[item].getText())) / 2.0);
			// Divides by the speed in seconds: 20 at a speed of '1500' gives 20 / 1.5 = 13.333. A
			// speed of '0' makes the divisor 0.0, so a positive sum becomes Infinity, which
			// DecimalFormat prints as the infinity sign.
			tempAverageDamage /= (Integer.parseInt(attackDelay[item].getText()) / 1000.0);

			// At most two decimals with no trailing zeros, rounded half-even, using the default
			// locale's decimal separator. 13.333 prints as '13.33' and 20.0 as '20'.
			DecimalFormat tempFormatCut = new DecimalFormat("#.##");
			com.bradetec.game.client.ClientFrame.weaponPopup.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond+tempFormatCut.format(tempAverageDamage));

			// Elemental hit rows and type are plain copies; their colors are set in the tiering
			// steps.
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin+auxLabelsC[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax+auxLabelsD[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalTypeLabel.setText(TooltipLabels.weaponElementalType+bonusLabels[item].getText());

			// Three fixed headings from TooltipLabels that carry no item data.
			com.bradetec.game.client.ClientFrame.weaponPopup.increasesLabel.setText(TooltipLabels.weaponIncreases);
			com.bradetec.game.client.ClientFrame.weaponPopup.statsLabel.setText(TooltipLabels.weaponStats);
			com.bradetec.game.client.ClientFrame.weaponPopup.statusLabel.setText(TooltipLabels.weaponStatus);
			// Duration text is copied with no coloring.
			com.bradetec.game.client.ClientFrame.weaponPopup.durationLabel.setText(TooltipLabels.weaponDuration+auxLabelsE[item].getText());

			// Each increase row gets its text and a color from getValueColor applied to the same
			// raw text, so the color always matches the value shown.
			com.bradetec.game.client.ClientFrame.weaponPopup.healthIncreaseLabel.setText(TooltipLabels.weaponHealthIncrease+auxLabelsG[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.healthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsG[item].getText()));

			// Mana increase, same text-and-color pattern.
			com.bradetec.game.client.ClientFrame.weaponPopup.manaIncreaseLabel.setText(TooltipLabels.weaponManaIncrease+auxLabelsH[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.manaIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsH[item].getText()));

			// Skill type is colored by getValueColor too, although it is a type rather than an
			// amount.
			com.bradetec.game.client.ClientFrame.weaponPopup.skillTypeLabel.setText(TooltipLabels.weaponSkillType+auxLabelsI[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.skillTypeLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsI[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.skillIncreaseLabel.setText(TooltipLabels.weaponSkillIncrease+auxLabelsJ[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.skillIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsJ[item].getText()));

			// Strength to intelligence increases follow, each colored from its own text.
			com.bradetec.game.client.ClientFrame.weaponPopup.strengthIncreaseLabel.setText(TooltipLabels.weaponStrengthIncrease+auxLabelsK[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.strengthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsK[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.constitutionIncreaseLabel.setText(TooltipLabels.weaponConstitutionIncrease+auxLabelsL[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.constitutionIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsL[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.dexterityIncreaseLabel.setText(TooltipLabels.weaponDexterityIncrease+auxLabelsM[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.dexterityIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsM[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.intelligenceIncreaseLabel.setText(TooltipLabels.weaponIntelligenceIncrease+auxLabelsN[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.intelligenceIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsN[item].getText()));

			// Armor and elemental armor increases; on the armor popup these same two columns also
			// gate the tier colors.
			com.bradetec.game.client.ClientFrame.weaponPopup.armorIncreaseLabel.setText(TooltipLabels.weaponArmorIncrease+auxLabelsO[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.armorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsO[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.elementalArmorIncreaseLabel.setText(TooltipLabels.weaponElementalArmorIncrease+auxLabelsP[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalArmorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsP[item].getText()));

			// The damage increase text here is also compared with '0.0' in the rarity coloring
			// below.
			com.bradetec.game.client.ClientFrame.weaponPopup.damageIncreaseLabel.setText(TooltipLabels.weaponDamageIncreasePercent+auxLabelsQ[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.damageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsQ[item].getText()));

			// The elemental damage increase is likewise compared with '0.0' below.
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalDamageIncreaseLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent+auxLabelsR[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalDamageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsR[item].getText()));

			// Experience, gold, luck and light modifier percentages follow the same pattern.
			com.bradetec.game.client.ClientFrame.weaponPopup.expIncreaseLabel.setText(TooltipLabels.weaponExpIncreasePercent+auxLabelsS[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.expIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsS[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.goldIncreaseLabel.setText(TooltipLabels.weaponGoldIncreasePercent+auxLabelsT[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.goldIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsT[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.luckIncreaseLabel.setText(TooltipLabels.weaponLuckIncreasePercent+auxLabelsU[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.luckIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsU[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.lightModifierLabel.setText(TooltipLabels.weaponLightModifierPercent+auxLabelsV[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.lightModifierLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsV[item].getText()));

			// Looter and lootee rows are colored by getYesNoColor. The same two texts decide the
			// icon border further down.
			com.bradetec.game.client.ClientFrame.weaponPopup.looteeLabel.setText(TooltipLabels.weaponLootee+auxLabelsY[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.looteeLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsY[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.looterLabel.setText(TooltipLabels.weaponLooter+auxLabelsX[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.looterLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsX[item].getText()));

			// Cleared first so a weapon without upgrades does not keep the '+n' of the last item
			// shown.
			com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setText("");

			// The four hit labels go back to colorNone before tiering. Because the popup is
			// reused, they would otherwise keep the tier color of the previous item.
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);

			// An upgrade level other than exactly '0' shows '+n' and paints the upgrade label and
			// both hit labels with lowTierColor(n). For example, '2' shows '+2' in
			// lowTierColor(2).
			if(!auxLabelsZ[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setText("+"+auxLabelsZ[item].getText());
				// Parsed once here and shared by every label this block colors.
				Color tempColor = com.bradetec.game.helper.TooltipLabels.lowTierColor(Integer.parseInt(auxLabelsZ[item].getText()));
				com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(tempColor);
				// The elemental hit labels take the upgrade color only when they show a nonzero
				// elemental hit.
				if(!auxLabelsC[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(tempColor);
				}
				if(!auxLabelsD[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(tempColor);
				}
			}

			// Runs after the upgrade step and overrides it. With rarity 3 and upgrade 2, the hit
			// labels first get lowTierColor(2) and then highTierColor(3) when the damage increase
			// text is not '0.0'. When the rarity is not greater than the upgrade level, the
			// upgrade colors stay.
			if(Integer.parseInt(levelLabels[item].getText()) > Integer.parseInt(auxLabelsZ[item].getText())) {
				Color tempColor = com.bradetec.game.helper.TooltipLabels.highTierColor(Integer.parseInt(levelLabels[item].getText()));
				// Exact text comparison with '0.0', so '0' or '0.00' count as nonzero here.
				if(!auxLabelsQ[item].getText().equals("0.0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(tempColor);
					com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(tempColor);
				}
				// The elemental pair switches to the rarity color together, gated by the elemental
				// damage increase.
				if(!auxLabelsR[item].getText().equals("0.0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(tempColor);
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(tempColor);
				}
			}

			// The etched border appears only when both looter and lootee are exactly 'no'. 'No',
			// 'yes' or any other text gives the highlight border.
			if(auxLabelsX[item].getText().equals("no") && auxLabelsY[item].getText().equals("no")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.etchedBorder);
			} else {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.highlightBorder);
			}

			// Both texts exactly '0' keep the plain background. Otherwise comparisonColor gets the
			// upgrade level first and the rarity second, both parsed as ints.
			if(auxLabelsZ[item].getText().equals("0") && levelLabels[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
			} else {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBackground(com.bradetec.game.helper.TooltipLabels.comparisonColor(Integer.parseInt(auxLabelsZ[item].getText()), Integer.parseInt(levelLabels[item].getText())));
			}

			// Computed separately from the text steps so the popup size is final when placement
			// reads it.
			int tempPositionX;
			int tempPositionY;
			
			// place the popup at the pointer, flipping it over when it would leave the main frame
			tempPositionX = MouseInfo.getPointerInfo().getLocation().x - com.bradetec.game.client.ClientFrame.mainFrame.getX() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().right;
			// Example: pointer at screen x 900 and frame at x 100 with a right inset of 8 give
			// 792. With a 360-wide popup and a 1100-wide frame, 792 + 360 exceeds 1080, so the
			// popup moves to 432 and opens to the left of the pointer. There is no lower clamp, so
			// the result can be negative.
			if(tempPositionX + com.bradetec.game.client.ClientFrame.weaponPopup.getWidth() > com.bradetec.game.client.ClientFrame.mainFrame.getWidth() - 20) {
				tempPositionX -= com.bradetec.game.client.ClientFrame.weaponPopup.getWidth();
			}
			
			// The vertical position uses the frame's top inset. The pointer is read a second time,
			// so a pointer move between the two reads shifts y only.
			tempPositionY = MouseInfo.getPointerInfo().getLocation().y - com.bradetec.game.client.ClientFrame.mainFrame.getY() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().top;
			// Example: pointer y 700, frame y 50 and top inset 30 give 620. A 500-tall popup in a
			// 900-tall frame passes 860, so it opens above the pointer at 120.
			if(tempPositionY + com.bradetec.game.client.ClientFrame.weaponPopup.getHeight() > com.bradetec.game.client.ClientFrame.mainFrame.getHeight() - 40) {
				tempPositionY -= com.bradetec.game.client.ClientFrame.weaponPopup.getHeight();
			}
			
			// Both coordinates are relative to the main frame's origin, minus the insets used
			// above.
			com.bradetec.game.client.ClientFrame.weaponPopup.setLocation(tempPositionX, tempPositionY);

			// Made visible here and not hidden by this method; hiding is left to other code.
			com.bradetec.game.client.ClientFrame.weaponPopup.setVisible(true);
			
		} else if(infoLabels[item].getText().equals("A")) {

			// The armor branch mirrors the weapon branch but fills ClientFrame.gameState. It reads
			// resistLabels, defenseLabels and extraLabels for its armor rows and adds the pet
			// section.
			String tempString = "";

			if(!modLabels[item].getText().equals("1")) {
				tempString = " "+modLabels[item].getText()+"*";
			}

			// Same rarity chain as the weapon branch, writing to gameState.nameLabel. Unmatched
			// values again leave the previous name.
			if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.COMMON.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.commonColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText(gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UNCOMMON.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uncommonColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.RARE.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.rareColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_rare")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UBER.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uberColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uber")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.LEGENDARY.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.legendaryColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_legendary")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.EVENT.getValue()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.eventColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_event")+tempString+") "+gemSlots[item].getText());
			}

			// The icon is rewrapped in a new ImageIcon, as in the weapon branch.
			com.bradetec.game.client.ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(icons3[item].getImage()));
			com.bradetec.game.client.ClientFrame.gameState.descriptionLabel.setText(descriptions2[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight+auxLabelsF[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.requiredLabel.setText(TooltipLabels.armorRequired);

			// Requirement checks are identical to the weapon branch, only with the armor text
			// prefixes.
			com.bradetec.game.client.ClientFrame.gameState.requiredStrengthLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())+Integer.parseInt(CharacterFrame.strengthBonus.getText())), quantityLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength+quantityLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredConstitutionLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())+Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels9[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution+slotLabels9[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredDexterityLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())+Integer.parseInt(CharacterFrame.dexterityBonus.getText())), damageLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity+damageLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredIntelligenceLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())+Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), rangeLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence+rangeLabels[item].getText());

			// Level, again without any bonus.
			com.bradetec.game.client.ClientFrame.gameState.requiredLevelLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels12[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel+slotLabels12[item].getText());

			// The armor skill check uses resistLabels as its first argument, where the weapon
			// branch used blockLabels.
			com.bradetec.game.client.ClientFrame.gameState.requiredSkillLabel.setForeground(com.bradetec.game.client.ClientFrame.getSkillRequirementMetColor(resistLabels[item].getText(), critLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkillType+critLabels[item].getText());

			// The same resistLabels text also appears as the elemental type.
			com.bradetec.game.client.ClientFrame.gameState.elementalTypeLabel.setText(TooltipLabels.armorElementalType+resistLabels[item].getText());
			// Armor value text; its color is set by the tiering block below.
			com.bradetec.game.client.ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor+defenseLabels[item].getText());
			// bonusLabels fills the elemental armor row here, while the weapon branch used it for
			// the elemental type.
			com.bradetec.game.client.ClientFrame.gameState.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor+bonusLabels[item].getText());
			// effectStatusTypeLabel carries the extra armor prefix and the extraLabels text.
			com.bradetec.game.client.ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorExtraArmor+extraLabels[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
			com.bradetec.game.client.ClientFrame.gameState.statsLabel.setText(TooltipLabels.armorStats);
			com.bradetec.game.client.ClientFrame.gameState.statusLabel.setText(TooltipLabels.armorStatus);
			// Duration is copied with no coloring.
			com.bradetec.game.client.ClientFrame.gameState.durationLabel.setText(TooltipLabels.armorDuration+auxLabelsE[item].getText());

			// Sixteen increase rows follow, each text colored by getValueColor of itself, from the
			// same auxLabelsG to auxLabelsV columns as the weapon branch.
			com.bradetec.game.client.ClientFrame.gameState.healthIncreaseLabel.setText(TooltipLabels.armorHealthIncrease+auxLabelsG[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.healthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsG[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.manaIncreaseLabel.setText(TooltipLabels.armorManaIncrease+auxLabelsH[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.manaIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsH[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.skillTypeLabel.setText(TooltipLabels.armorSkillType+auxLabelsI[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.skillTypeLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsI[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.skillIncreaseLabel.setText(TooltipLabels.armorSkillIncrease+auxLabelsJ[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.skillIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsJ[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.strengthIncreaseLabel.setText(TooltipLabels.armorStrengthIncrease+auxLabelsK[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.strengthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsK[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.constitutionIncreaseLabel.setText(TooltipLabels.armorConstitutionIncrease+auxLabelsL[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.constitutionIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsL[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.dexterityIncreaseLabel.setText(TooltipLabels.armorDexterityIncrease+auxLabelsM[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.dexterityIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsM[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.intelligenceIncreaseLabel.setText(TooltipLabels.armorIntelligenceIncrease+auxLabelsN[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.intelligenceIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsN[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.armorIncreaseLabel.setText(TooltipLabels.armorArmorIncrease+auxLabelsO[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.armorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsO[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.elementalArmorIncreaseLabel.setText(TooltipLabels.armorElementalArmorIncrease+auxLabelsP[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.elementalArmorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsP[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.damageIncreaseLabel.setText(TooltipLabels.armorDamageIncreasePercent+auxLabelsQ[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.damageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsQ[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.elementalDamageIncreaseLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent+auxLabelsR[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.elementalDamageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsR[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.expIncreaseLabel.setText(TooltipLabels.armorExpIncreasePercent+auxLabelsS[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.expIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsS[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.goldIncreaseLabel.setText(TooltipLabels.armorGoldIncreasePercent+auxLabelsT[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.goldIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsT[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.luckIncreaseLabel.setText(TooltipLabels.armorLuckIncreasePercent+auxLabelsU[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.luckIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsU[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.lightModifierLabel.setText(TooltipLabels.armorLightModifierPercent+auxLabelsV[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.lightModifierLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsV[item].getText()));

			// Lootee and looter rows, colored by getYesNoColor, use the same columns that choose
			// the border.
			com.bradetec.game.client.ClientFrame.gameState.looteeLabel.setText(TooltipLabels.armorLootee+auxLabelsY[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.looteeLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsY[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.looterLabel.setText(TooltipLabels.armorLooter+auxLabelsX[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.looterLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsX[item].getText()));

			// Cleared so an unupgraded item does not show the previous '+n'.
			com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setText("");

			// Both armor labels go back to colorNone first, since gameState is reused across
			// calls.
			com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			// An upgrade level other than '0' shows '+n' and colors the upgrade and armor labels
			// with lowTierColor(n).
			if(!auxLabelsZ[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setText("+"+auxLabelsZ[item].getText());
				Color tempColor = com.bradetec.game.helper.TooltipLabels.lowTierColor(Integer.parseInt(auxLabelsZ[item].getText()));
				com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(tempColor);
				// extraArmorLabel joins the upgrade color only when the extra armor text is not
				// exactly '0'.
				if(!extraLabels[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(tempColor);
				}
			}
			// The rarity step overrides the upgrade step when the rarity is greater than the
			// upgrade level. Example: rarity 4 and upgrade 1 give highTierColor(4).
			if(Integer.parseInt(levelLabels[item].getText()) > Integer.parseInt(auxLabelsZ[item].getText())) {
				Color tempColor = com.bradetec.game.helper.TooltipLabels.highTierColor(Integer.parseInt(levelLabels[item].getText()));
				// This branch tests auxLabelsO and auxLabelsP against '0', not the '0.0' used for
				// the weapon's damage increases, so a text of '0.0' counts as nonzero here.
				if(!auxLabelsO[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(tempColor);
				}
				if(!auxLabelsP[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(tempColor);
				}
			}

			// Same border rule as the weapon branch: etched only for 'no' and 'no'.
			if(auxLabelsX[item].getText().equals("no") && auxLabelsY[item].getText().equals("no")) {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.etchedBorder);
			} else {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.highlightBorder);
			}

			// Same background rule: plain only when both upgrade and rarity are '0'.
			if(auxLabelsZ[item].getText().equals("0") && levelLabels[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
			} else {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBackground(com.bradetec.game.helper.TooltipLabels.comparisonColor(Integer.parseInt(auxLabelsZ[item].getText()), Integer.parseInt(levelLabels[item].getText())));
			}			

			// A case-sensitive 'Pet ' prefix switches to the pet layout; 'pet ' or 'Pet' without
			// the space does not.
			if(gemSlots[item].getText().startsWith("Pet ")) {
				// setSize runs before placement because the flip test below reads getHeight(). A
				// pet gets 590 pixels of height, 90 more than the 500 used otherwise.
				com.bradetec.game.client.ClientFrame.gameState.setSize(new Dimension(360, 590));
				// All seven pet components are shown together and are hidden together in the else
				// branch, so no pet row survives into a non-pet popup.
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petSeparator.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setVisible(true);
				// The pet heading text is set on every call, not only once.
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setText(TooltipLabels.armorPet);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName+auxLabelsAa[item].getText());
				
				// '???' uses a fixed QUESTIONMARK key, and every backslash is stripped from the
				// localized text before display.
				if(auxLabelsAb[item].getText().equals("???")) {
					com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+com.bradetec.game.client.ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));	
				} else {
					// Any other bonus text t looks up 'armorpopup_pet_bonus_' + t, so the text
					// must match a localization key suffix exactly.
					com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+com.bradetec.game.client.ClientFrame.localize("armorpopup_pet_bonus_"+auxLabelsAb[item].getText()));
				}
				// Level and bonus percent are plain text copies.
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel+auxLabelsAc[item].getText());
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent+auxLabelsAd[item].getText());
				
				// Example: auxLabelsAe 100, auxLabelsAf 150 and auxLabelsAg 300 give valueTop 150.
				// The bar then runs from 100 to 300 at 150, with the text 150 over 200 (300 minus
				// 100).
				int maxBottom = Integer.parseInt(auxLabelsAf[item].getText());
				int minBottom = Integer.parseInt(auxLabelsAe[item].getText());
				int maxTop = Integer.parseInt(auxLabelsAg[item].getText());
				// Upper end minus current value; zero or less means nothing is left before the
				// upper end.
				int valueTop = maxTop-maxBottom;
				
				// Bar styling is applied on every call because the bar is shared by all pet
				// popups.
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarColor(com.bradetec.game.client.ClientFrame.blackColor);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setFont(com.bradetec.game.client.ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0f));
				// Fixes the minimum height at 24 while keeping whatever width the bar has now.
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumSize(new Dimension(com.bradetec.game.client.ClientFrame.gameState.petProgressBar.getWidth(), 24));
				
				// a levelled pet with nothing left to the next mark shows a full bar
				if(!auxLabelsAc[item].getText().equals("0") && valueTop <= 0) {
					// Example: Af 300 and Ag 300 with Ac not '0' give valueTop 0. The text then
					// shows only Af's count, and the bar is pinned full on a 0 to 100 scale. A pet
					// at level '0' never takes this path, even when valueTop is zero or less.
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarText(com.bradetec.game.client.ClientFrame.countFormat.format(maxBottom));
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumValue(0.0);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMaximumValue(100.0);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setCurrentValue(100.0);
				} else {
					// The text shows the remaining amount over the full span, both through
					// ClientFrame.countFormat.
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarText(com.bradetec.game.client.ClientFrame.countFormat.format(valueTop)+"/"+com.bradetec.game.client.ClientFrame.countFormat.format(maxTop-minBottom));
					// The raw ints become the bar's bounds and current value, so the fill is
					// (current minus lower) over (upper minus lower).
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumValue(minBottom);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMaximumValue(maxTop);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setCurrentValue(maxBottom);
				}
			} else {
				// Non-pet armor shrinks back to 500, undoing a previous pet popup's 590, before
				// placement reads the height.
				com.bradetec.game.client.ClientFrame.gameState.setSize(new Dimension(360, 500));
				// Hides every pet component the pet branch shows.
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petSeparator.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setVisible(false);
			}

			// Placement repeats the weapon branch's rule with gameState's size, which was just set
			// above.
			int tempPositionX;
			int tempPositionY;
			
			// place the popup at the pointer, flipping it over when it would leave the main frame
			tempPositionX = MouseInfo.getPointerInfo().getLocation().x - com.bradetec.game.client.ClientFrame.mainFrame.getX() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().right;
			// A 20-pixel right margin decides the flip. For example, a 360-wide popup with a
			// pointer at 792 in an 1100-wide frame opens leftward at 432.
			if(tempPositionX + com.bradetec.game.client.ClientFrame.gameState.getWidth() > com.bradetec.game.client.ClientFrame.mainFrame.getWidth() - 20) {
				tempPositionX -= com.bradetec.game.client.ClientFrame.gameState.getWidth();
			}
			
			// y uses the top inset, with a fresh pointer read.
			tempPositionY = MouseInfo.getPointerInfo().getLocation().y - com.bradetec.game.client.ClientFrame.mainFrame.getY() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().top;
			// The bottom margin is 40 pixels. A 590-tall pet popup flips sooner than a 500-tall
			// one at the same pointer position.
			if(tempPositionY + com.bradetec.game.client.ClientFrame.gameState.getHeight() > com.bradetec.game.client.ClientFrame.mainFrame.getHeight() - 40) {
				tempPositionY -= com.bradetec.game.client.ClientFrame.gameState.getHeight();
			}
			
			// Frame-relative coordinates, as in the weapon branch.
			com.bradetec.game.client.ClientFrame.gameState.setLocation(tempPositionX, tempPositionY);
			// Shown last, after every field, size and position is set.
			com.bradetec.game.client.ClientFrame.gameState.setVisible(true);

		}

	}

    /**
     * Same popup-filling steps as showItem, for the second level-tab column set. The local block
     * below binds the auxLabelsA* columns, slotLabels79 to 96 and several others. These locals
     * shadow static fields of the same names (itemTypes, itemNames, rarities, descriptions,
     * durations, petLevels) for this method only. Weapons fill ClientFrame.characterPanel and
     * armor fills ClientFrame.gameState. The unqualified etchedBorder used here is this class's
     * own field, not ClientFrame.etchedBorder.
     */
    public static void showTooltip(int slotNumber) {
        // The second level-tab item (group 2) arrays, under the names this method reads.
        JLabel[] itemTypes = auxLabelsAj;
        // From here on, itemNames means gemSlotsAl, not the static itemNames read by
        // showItemTooltip.
        TextLabel[] itemNames = gemSlotsAl;
        // Shadows the static rarities array that showItemPopup reads.
        JLabel[] rarities = auxLabelsAm;
        JLabel[] multipliers = auxLabelsAn;
        // Shadows the static JLabel descriptions array; here it is the TextLabel column
        // gemSlotsAo.
        TextLabel[] descriptions = gemSlotsAo;
        JLabel[] requiredStrengths = auxLabelsAp;
        JLabel[] requiredConstitutions = auxLabelsAq;
        JLabel[] requiredDexterities = auxLabelsAr;
        JLabel[] requiredIntelligences = auxLabelsAs;
        JLabel[] requiredLevels = auxLabelsAt;
        JLabel[] requiredSkills = auxLabelsAu;
        // armorClasses is the first argument of the armor skill check and the text after the armor
        // class prefix.
        JLabel[] armorClasses = auxLabelsAv;
        // weaponClasses is the first argument of the weapon skill check and the weapon class text.
        JLabel[] weaponClasses = bonus2Values;
        JLabel[] armorValues = auxLabelsAx;
        JLabel[] elementalTypes = auxLabelsAy;
        JLabel[] elementalArmorValues = bonus5Values;
        JLabel[] elementalMinDamages = critValues;
        JLabel[] elementalMaxDamages = critChances;
        // Shadows the static durations array with extraInfo1.
        JLabel[] durations = extraInfo1;
        // Weight text comes from the static levels array.
        JLabel[] weights = levels;
        JLabel[] healthIncreases = slotLabels79;
        JLabel[] manaIncreases = slotLabels80;
        JLabel[] skillTypes = slotLabels81;
        JLabel[] skillIncreases = slotLabels82;
        JLabel[] strengthIncreases = slotLabels83;
        JLabel[] constitutionIncreases = slotLabels84;
        JLabel[] dexterityIncreases = slotLabels85;
        JLabel[] intelligenceIncreases = slotLabels86;
        JLabel[] armorIncreases = slotLabels87;
        JLabel[] elementalArmorIncreases = slotLabels88;
        JLabel[] damageIncreases = slotLabels89;
        JLabel[] elementalDamageIncreases = slotLabels90;
        JLabel[] expIncreases = slotLabels91;
        JLabel[] goldIncreases = slotLabels92;
        JLabel[] luckIncreases = slotLabels93;
        JLabel[] lightModifiers = slotLabels94;
        // slotLabels96 is the looter flag; there is no slotLabels95 in this mapping.
        JLabel[] looterFlags = slotLabels96;
        // Lootee comes from bindingFlags. Together with looterFlags it chooses the border.
        JLabel[] looteeFlags = bindingFlags;
        // Shadows the static petLevels field, which showItemTooltip2 reads for its pet name.
        JLabel[] petLevels = petStat1Values;
        JLabel[] petBonusPercents = petStat2Values;
        // Exactly 'W' selects the weapon branch, exactly 'A' the armor branch, and other text
        // shows nothing.
        if (itemTypes[slotNumber].getText().equals("W")) { // weapon
            // A final ternary gives the same result as showItem's if-block: '' for '1', otherwise
            // ' t*'.
            final String multiplier = multipliers[slotNumber].getText().equals("1") ? ""
                    : " " + multipliers[slotNumber].getText() + "*";

            // Rarity chain writing to characterPanel.titleLabel. A value outside the six Rarity
            // values leaves the previous title.
            if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.COMMON.getValue()) {
                characterPanel.titleLabel.setForeground(commonColor);
                characterPanel.titleLabel.setText(itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.UNCOMMON.getValue()) {
                characterPanel.titleLabel.setForeground(uncommonColor);
                characterPanel.titleLabel.setText("(" + localize("rarity_uncommon") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.RARE.getValue()) {
                characterPanel.titleLabel.setForeground(rareColor);
                characterPanel.titleLabel.setText("(" + localize("rarity_rare") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.UBER.getValue()) {
                characterPanel.titleLabel.setForeground(uberColor);
                characterPanel.titleLabel.setText("(" + localize("rarity_uber") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.LEGENDARY.getValue()) {
                characterPanel.titleLabel.setForeground(legendaryColor);
                characterPanel.titleLabel.setText("(" + localize("rarity_legendary") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.EVENT.getValue()) {
                characterPanel.titleLabel.setForeground(eventColor);
                characterPanel.titleLabel.setText("(" + localize("rarity_event") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            }
            // icons is the static column; no local redirects it.
            characterPanel.iconLabel.setIcon(new ImageIcon(icons[slotNumber].getImage()));
            characterPanel.descriptionLabel.setText(descriptions[slotNumber].getText());
            characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + weights[slotNumber].getText());
            // requirementsLabel is only a heading, set to the weapon required text.
            characterPanel.requirementsLabel.setText(TooltipLabels.weaponRequired);

            // Current strength plus bonus, turned into text, is compared with the required
            // strength text by getRequirementMetColor.
            characterPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())
                            + Integer.parseInt(CharacterFrame.strengthBonus.getText())),
                    requiredStrengths[slotNumber].getText()));
            characterPanel.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + requiredStrengths[slotNumber].getText());
            characterPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())
                            + Integer.parseInt(CharacterFrame.constitutionBonus.getText())),
                    requiredConstitutions[slotNumber].getText()));
            characterPanel.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + requiredConstitutions[slotNumber].getText());
            characterPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())
                            + Integer.parseInt(CharacterFrame.dexterityBonus.getText())),
                    requiredDexterities[slotNumber].getText()));
            characterPanel.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + requiredDexterities[slotNumber].getText());
            characterPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())
                            + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())),
                    requiredIntelligences[slotNumber].getText()));
            characterPanel.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + requiredIntelligences[slotNumber].getText());
            // The level check compares CharacterFrame.levelValue text with no bonus.
            characterPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(),
                    requiredLevels[slotNumber].getText()));
            characterPanel.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + requiredLevels[slotNumber].getText());
            // The skill check's first argument is the weapon class column, bonus2Values.
            characterPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(weaponClasses[slotNumber].getText(),
                    requiredSkills[slotNumber].getText()));
            characterPanel.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + requiredSkills[slotNumber].getText());
            characterPanel.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass + weaponClasses[slotNumber].getText());
            // minDamages and maxDamages here are the static arrays; showItemTooltip's locals of
            // those names point elsewhere.
            characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin + minDamages[slotNumber].getText());
            characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax + maxDamages[slotNumber].getText());
            characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + attackSpeeds[slotNumber].getText());

            // Average base hit plus average elemental hit. Example: 12 and 18 average 15,
            // elemental 0 and 0 average 0, so aux is 15.0. The int sums can wrap past
            // Integer.MAX_VALUE before the division.
            final double aux = (Integer.parseInt(minDamages[slotNumber].getText())
                    + Integer.parseInt(maxDamages[slotNumber].getText())) / 2.0
                    + (Integer.parseInt(elementalMinDamages[slotNumber].getText())
                            + Integer.parseInt(elementalMaxDamages[slotNumber].getText())) / 2.0;

            // Example: 15.0 at a speed of '750' is 15 / 0.75 = 20. A speed of '0' gives Infinity,
            // printed as the infinity sign.
            final double dps = aux / (Integer.parseInt(attackSpeeds[slotNumber].getText()) / 1000.0);
            // Up to two decimals with no trailing zeros, so 20.0 prints as '20'.
            final DecimalFormat decimalFormat = new DecimalFormat("#.##");
            characterPanel.dpsLabel.setText(TooltipLabels.weaponDamagePerSecond + decimalFormat.format(dps));

            characterPanel.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin + elementalMinDamages[slotNumber].getText());
            characterPanel.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + elementalMaxDamages[slotNumber].getText());
            characterPanel.elementalTypeLabel.setText(TooltipLabels.weaponElementalType + elementalTypes[slotNumber].getText());

            // Three fixed headings with no item data.
            characterPanel.increasesLabel.setText(TooltipLabels.weaponIncreases);
            characterPanel.statsLabel.setText(TooltipLabels.weaponStats);
            characterPanel.statusLabel.setText(TooltipLabels.weaponStatus);
            characterPanel.durationLabel.setText(TooltipLabels.weaponDuration + durations[slotNumber].getText());

            // Each increase row below pairs its text with getValueColor of the same text.
            characterPanel.healthIncreaseLabel
                    .setText(TooltipLabels.weaponHealthIncrease + healthIncreases[slotNumber].getText());
            characterPanel.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(healthIncreases[slotNumber].getText()));
            characterPanel.manaIncreaseLabel.setText(TooltipLabels.weaponManaIncrease + manaIncreases[slotNumber].getText());
            characterPanel.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(manaIncreases[slotNumber].getText()));
            characterPanel.skillTypeLabel.setText(TooltipLabels.weaponSkillType + skillTypes[slotNumber].getText());
            characterPanel.skillTypeLabel.setForeground(ClientFrame.getValueColor(skillTypes[slotNumber].getText()));
            characterPanel.skillIncreaseLabel
                    .setText(TooltipLabels.weaponSkillIncrease + skillIncreases[slotNumber].getText());
            characterPanel.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(skillIncreases[slotNumber].getText()));

            characterPanel.strengthIncreaseLabel
                    .setText(TooltipLabels.weaponStrengthIncrease + strengthIncreases[slotNumber].getText());
            characterPanel.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(strengthIncreases[slotNumber].getText()));
            characterPanel.constitutionIncreaseLabel.setText(
                    TooltipLabels.weaponConstitutionIncrease + constitutionIncreases[slotNumber].getText());
            characterPanel.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(constitutionIncreases[slotNumber].getText()));
            characterPanel.dexterityIncreaseLabel
                    .setText(TooltipLabels.weaponDexterityIncrease + dexterityIncreases[slotNumber].getText());
            characterPanel.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(dexterityIncreases[slotNumber].getText()));
            characterPanel.intelligenceIncreaseLabel.setText(
                    TooltipLabels.weaponIntelligenceIncrease + intelligenceIncreases[slotNumber].getText());
            characterPanel.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(intelligenceIncreases[slotNumber].getText()));

            characterPanel.armorIncreaseLabel.setText(TooltipLabels.weaponArmorIncrease + armorIncreases[slotNumber].getText());
            characterPanel.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(armorIncreases[slotNumber].getText()));
            characterPanel.elementalArmorIncreaseLabel
                    .setText(TooltipLabels.weaponElementalArmorIncrease + elementalArmorIncreases[slotNumber].getText());
            characterPanel.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(elementalArmorIncreases[slotNumber].getText()));
            characterPanel.damageIncreaseLabel.setText(
                    TooltipLabels.weaponDamageIncreasePercent + damageIncreases[slotNumber].getText());
            characterPanel.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(damageIncreases[slotNumber].getText()));
            characterPanel.elementalDamageIncreaseLabel.setText(
                    TooltipLabels.weaponElementalDamageIncreasePercent + elementalDamageIncreases[slotNumber].getText());
            characterPanel.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(elementalDamageIncreases[slotNumber].getText()));

            characterPanel.expIncreaseLabel
                    .setText(TooltipLabels.weaponExpIncreasePercent + expIncreases[slotNumber].getText());
            characterPanel.expIncreaseLabel.setForeground(ClientFrame.getValueColor(expIncreases[slotNumber].getText()));
            characterPanel.goldIncreaseLabel
                    .setText(TooltipLabels.weaponGoldIncreasePercent + goldIncreases[slotNumber].getText());
            characterPanel.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(goldIncreases[slotNumber].getText()));
            characterPanel.luckIncreaseLabel
                    .setText(TooltipLabels.weaponLuckIncreasePercent + luckIncreases[slotNumber].getText());
            characterPanel.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(luckIncreases[slotNumber].getText()));
            characterPanel.lightModifierLabel.setText(
                    TooltipLabels.weaponLightModifierPercent + lightModifiers[slotNumber].getText());
            characterPanel.lightModifierLabel.setForeground(ClientFrame.getValueColor(lightModifiers[slotNumber].getText()));

            // The lootee row comes from bindingFlags and the looter row from slotLabels96.
            characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee + looteeFlags[slotNumber].getText());
            characterPanel.looteeLabel.setForeground(ClientFrame.getYesNoColor(looteeFlags[slotNumber].getText()));
            characterPanel.looterLabel.setText(TooltipLabels.weaponLooter + looterFlags[slotNumber].getText());
            characterPanel.looterLabel.setForeground(ClientFrame.getYesNoColor(looterFlags[slotNumber].getText()));

            // Cleared and reset before tiering because characterPanel is reused for every weapon.
            characterPanel.upgradeLabel.setText("");
            characterPanel.hitMinLabel.setForeground(colorNone);
            characterPanel.hitMaxLabel.setForeground(colorNone);
            characterPanel.elementalHitMinLabel.setForeground(colorNone);
            characterPanel.elementalHitMaxLabel.setForeground(colorNone);

            // An upgrade level other than exactly '0' shows '+n' and colors the upgrade and hit
            // labels with lowTierColor(n).
            if (!bonusLevels[slotNumber].getText().equals("0")) {
                characterPanel.upgradeLabel.setText("+" + bonusLevels[slotNumber].getText());
                Color do_it = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels[slotNumber].getText()));
                characterPanel.upgradeLabel.setForeground(do_it);
                characterPanel.hitMinLabel.setForeground(do_it);
                characterPanel.hitMaxLabel.setForeground(do_it);

                // The elemental labels take the upgrade color only for nonzero elemental hits.
                if (!elementalMinDamages[slotNumber].getText().equals("0"))
                    characterPanel.elementalHitMinLabel.setForeground(do_it);
                if (!elementalMaxDamages[slotNumber].getText().equals("0"))
                    characterPanel.elementalHitMaxLabel.setForeground(do_it);
            }

            // The rarity color overrides the upgrade color when the rarity is greater than the
            // upgrade level. Example: rarity 2 and upgrade 0 go straight to highTierColor(2).
            if (Integer.parseInt(rarities[slotNumber].getText()) > Integer
                    .parseInt(bonusLevels[slotNumber].getText())) {
                Color do_it = TooltipLabels.highTierColor(Integer.parseInt(rarities[slotNumber].getText()));
                // Exact comparison with '0.0', as in showItem's weapon branch.
                if (!damageIncreases[slotNumber].getText().equals("0.0")) {
                    characterPanel.hitMinLabel.setForeground(do_it);
                    characterPanel.hitMaxLabel.setForeground(do_it);
                }
                if (!elementalDamageIncreases[slotNumber].getText().equals("0.0")) {
                    characterPanel.elementalHitMinLabel.setForeground(do_it);
                    characterPanel.elementalHitMaxLabel.setForeground(do_it);
                }
            }
            // Etched only when both flags are exactly 'no'. Here etchedBorder is this class's own
            // field, set by the constructor.
            if (looterFlags[slotNumber].getText().equals("no") && looteeFlags[slotNumber].getText().equals("no"))
                characterPanel.iconLabel.setBorder(etchedBorder);
            else
                characterPanel.iconLabel.setBorder(highlightBorder);

            // Plain background only when both texts are exactly '0'; otherwise comparisonColor
            // gets the upgrade level and the rarity.
            if (bonusLevels[slotNumber].getText().equals("0") && rarities[slotNumber].getText().equals("0"))
                characterPanel.iconLabel.setBackground(backgroundColor);
            else characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels[slotNumber].
                    getText()), Integer.parseInt(rarities[slotNumber].getText())));

            // Declared before the condition because the condition assigns it.
            int mouse_xaxis;
            // The assignment inside the condition stores the frame-relative pointer x and tests it
            // in one step. When the panel would pass the 20-pixel right margin it moves left by
            // its width, for example from 792 to 432 for a 360-wide panel.
            if (((mouse_xaxis = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX() - mainFrame.
                    getInsets().right) + characterPanel.getWidth()) > mainFrame.getWidth() - 20)
                mouse_xaxis -= characterPanel.getWidth();

            // Same pattern for y.
            int mouse_yaxis;
            // Frame-relative y with the top inset, flipped above the pointer when it would pass
            // the 40-pixel bottom margin.
            if (((mouse_yaxis = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY() - mainFrame.
                    getInsets().top) + characterPanel.getHeight()) > mainFrame.getHeight() - 40)
                mouse_yaxis -= characterPanel.getHeight();

            // Coordinates can be negative; nothing clamps them.
            characterPanel.setLocation(mouse_xaxis, mouse_yaxis);
            // Made visible only after placement.
            characterPanel.setVisible(true);
        } else if (itemTypes[slotNumber].getText().equals("A")) { // armor
            // Armor branch, filling gameState with the same multiplier rule.
            final String multiplier = multipliers[slotNumber].getText().equals("1") ? ""
                    : " " + multipliers[slotNumber].getText() + "*";
            // Rarity chain for gameState.titleLabel.
            if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.COMMON.getValue()) {
                gameState.titleLabel.setForeground(commonColor);
                gameState.titleLabel.setText(itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.UNCOMMON.getValue()) {
                gameState.titleLabel.setForeground(uncommonColor);
                gameState.titleLabel.setText("(" + localize("rarity_uncommon") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.RARE.getValue()) {
                gameState.titleLabel.setForeground(rareColor);
                gameState.titleLabel.setText("(" + localize("rarity_rare") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.UBER.getValue()) {
                gameState.titleLabel.setForeground(uberColor);
                gameState.titleLabel.setText("(" + localize("rarity_uber") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.LEGENDARY.getValue()) {
                gameState.titleLabel.setForeground(legendaryColor);
                gameState.titleLabel.setText("(" + localize("rarity_legendary") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            } else if (Integer.parseInt(rarities[slotNumber].getText()) == Rarity.EVENT.getValue()) {
                gameState.titleLabel.setForeground(eventColor);
                gameState.titleLabel.setText("(" + localize("rarity_event") + multiplier + ") "
                        + itemNames[slotNumber].getText());
            }
            // A new ImageIcon again wraps the static icons entry.
            gameState.iconLabel.setIcon(new ImageIcon(icons[slotNumber].getImage()));
            gameState.descriptionLabel.setText(descriptions[slotNumber].getText());
            gameState.weightLabel.setText(TooltipLabels.armorWeight + weights[slotNumber].getText());
            // Requirement heading with the armor prefix.
            gameState.requirementsLabel.setText(TooltipLabels.armorRequired);
            gameState.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())
                            + Integer.parseInt(CharacterFrame.strengthBonus.getText())),
                    requiredStrengths[slotNumber].getText()));
            gameState.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength + requiredStrengths[slotNumber].getText());
            gameState.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())
                            + Integer.parseInt(CharacterFrame.constitutionBonus.getText())),
                    requiredConstitutions[slotNumber].getText()));
            gameState.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution + requiredConstitutions[slotNumber].getText());
            gameState.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())
                            + Integer.parseInt(CharacterFrame.dexterityBonus.getText())),
                    requiredDexterities[slotNumber].getText()));
            gameState.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity + requiredDexterities[slotNumber].getText());
            gameState.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())
                            + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())),
                    requiredIntelligences[slotNumber].getText()));
            gameState.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + requiredIntelligences[slotNumber].getText());
            gameState.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(),
                    requiredLevels[slotNumber].getText()));
            gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel + requiredLevels[slotNumber].getText());
            // The armor skill check uses armorClasses as its first argument.
            gameState.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(armorClasses[slotNumber].getText(),
                    requiredSkills[slotNumber].getText()));
            gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkillType + requiredSkills[slotNumber].getText());
            // effectStatusTypeLabel shows the armor class here.
            gameState.effectStatusTypeLabel.setText(TooltipLabels.armorClass + armorClasses[slotNumber].getText());
            // Armor value text; the tiering below colors it.
            gameState.armorLabel.setText(TooltipLabels.armorArmor + armorValues[slotNumber].getText());
            gameState.elementalTypeLabel.setText(TooltipLabels.armorElementalType + elementalTypes[slotNumber].getText());
            // elementalArmorValues also decides, against '0', whether the upgrade color reaches
            // the elemental armor label.
            gameState.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor + elementalArmorValues[slotNumber].getText());
            gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
            gameState.statsLabel.setText(TooltipLabels.armorStats);
            gameState.statusLabel.setText(TooltipLabels.armorStatus);
            // Duration comes from extraInfo1 through the local durations.
            gameState.durationLabel.setText(TooltipLabels.armorDuration + durations[slotNumber].getText());
            // Sixteen increase rows, each colored from its own text.
            gameState.healthIncreaseLabel
                    .setText(TooltipLabels.armorHealthIncrease + healthIncreases[slotNumber].getText());
            gameState.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(healthIncreases[slotNumber].getText()));
            gameState.manaIncreaseLabel.setText(TooltipLabels.armorManaIncrease + manaIncreases[slotNumber].getText());
            gameState.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(manaIncreases[slotNumber].getText()));
            gameState.skillTypeLabel.setText(TooltipLabels.armorSkillType + skillTypes[slotNumber].getText());
            gameState.skillTypeLabel.setForeground(ClientFrame.getValueColor(skillTypes[slotNumber].getText()));
            gameState.skillIncreaseLabel
                    .setText(TooltipLabels.armorSkillIncrease + skillIncreases[slotNumber].getText());
            gameState.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(skillIncreases[slotNumber].getText()));
            gameState.strengthIncreaseLabel
                    .setText(TooltipLabels.armorStrengthIncrease + strengthIncreases[slotNumber].getText());
            gameState.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(strengthIncreases[slotNumber].getText()));
            gameState.constitutionIncreaseLabel.setText(
                    TooltipLabels.armorConstitutionIncrease + constitutionIncreases[slotNumber].getText());
            gameState.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(constitutionIncreases[slotNumber].getText()));
            gameState.dexterityIncreaseLabel
                    .setText(TooltipLabels.armorDexterityIncrease + dexterityIncreases[slotNumber].getText());
            gameState.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(dexterityIncreases[slotNumber].getText()));
            gameState.intelligenceIncreaseLabel.setText(
                    TooltipLabels.armorIntelligenceIncrease + intelligenceIncreases[slotNumber].getText());
            gameState.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(intelligenceIncreases[slotNumber].getText()));
            gameState.armorIncreaseLabel
                    .setText(TooltipLabels.armorArmorIncrease + armorIncreases[slotNumber].getText());
            gameState.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(armorIncreases[slotNumber].getText()));
            gameState.elementalArmorIncreaseLabel
                    .setText(TooltipLabels.armorElementalArmorIncrease + elementalArmorIncreases[slotNumber].getText());
            gameState.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(elementalArmorIncreases[slotNumber].getText()));
            gameState.damageIncreaseLabel.setText(
                    TooltipLabels.armorDamageIncreasePercent + damageIncreases[slotNumber].getText());
            gameState.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(damageIncreases[slotNumber].getText()));
            gameState.elementalDamageIncreaseLabel.setText(
                    TooltipLabels.armorElementalDamageIncreasePercent + elementalDamageIncreases[slotNumber].getText());
            gameState.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(elementalDamageIncreases[slotNumber].getText()));
            gameState.expIncreaseLabel
                    .setText(TooltipLabels.armorExpIncreasePercent + expIncreases[slotNumber].getText());
            gameState.expIncreaseLabel.setForeground(ClientFrame.getValueColor(expIncreases[slotNumber].getText()));
            gameState.goldIncreaseLabel.setText(
                    TooltipLabels.armorGoldIncreasePercent + goldIncreases[slotNumber].getText());
            gameState.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(goldIncreases[slotNumber].getText()));
            gameState.luckIncreaseLabel
                    .setText(TooltipLabels.armorLuckIncreasePercent + luckIncreases[slotNumber].getText());
            gameState.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(luckIncreases[slotNumber].getText()));
            gameState.lightModifierLabel.setText(
                    TooltipLabels.armorLightModifierPercent + lightModifiers[slotNumber].getText());
            gameState.lightModifierLabel.setForeground(ClientFrame.getValueColor(lightModifiers[slotNumber].getText()));
            gameState.looteeLabel.setText(TooltipLabels.armorLootee + looteeFlags[slotNumber].getText());
            gameState.looteeLabel.setForeground(ClientFrame.getYesNoColor(looteeFlags[slotNumber].getText()));
            gameState.looterLabel.setText(TooltipLabels.armorLooter + looterFlags[slotNumber].getText());
            gameState.looterLabel.setForeground(ClientFrame.getYesNoColor(looterFlags[slotNumber].getText()));
            // Clears the upgrade text and resets both armor labels before tiering.
            gameState.upgradeLabel.setText("");
            gameState.armorLabel.setForeground(colorNone);
            gameState.elementalArmorLabel.setForeground(colorNone);

            // An upgrade level other than '0' colors the upgrade and armor labels with
            // lowTierColor(n).
            if (!bonusLevels[slotNumber].getText().equals("0")) {
                gameState.upgradeLabel.setText("+" + bonusLevels[slotNumber].getText());
                Color do_it = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels[slotNumber].getText()));
                gameState.upgradeLabel.setForeground(do_it);
                gameState.armorLabel.setForeground(do_it);
                // The elemental armor label takes the upgrade color only when its value is not
                // exactly '0'.
                if (!elementalArmorValues[slotNumber].getText().equals("0"))
                    gameState.elementalArmorLabel.setForeground(do_it);
            }

            // The rarity step runs second and overrides the upgrade color for the gated labels.
            if (Integer.parseInt(rarities[slotNumber].getText()) > Integer
                    .parseInt(bonusLevels[slotNumber].getText())) {
                Color do_it = TooltipLabels.highTierColor(Integer.parseInt(rarities[slotNumber].getText()));
                // Armor rows compare with '0', unlike the weapon branch's '0.0'.
                if (!armorIncreases[slotNumber].getText().equals("0"))
                    gameState.armorLabel.setForeground(do_it);
                if (!elementalArmorIncreases[slotNumber].getText().equals("0"))
                    gameState.elementalArmorLabel.setForeground(do_it);
            }
            // Same flag pair, same border rule, same class-level etchedBorder.
            if (looterFlags[slotNumber].getText().equals("no") && looteeFlags[slotNumber].getText().equals("no"))
                gameState.iconLabel.setBorder(etchedBorder);
            else gameState.iconLabel.setBorder(highlightBorder);

            // Same background rule as the weapon branch.
            if (bonusLevels[slotNumber].getText().equals("0") && rarities[slotNumber].getText().equals("0"))
                gameState.iconLabel.setBackground(backgroundColor);
            else gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels[slotNumber].
                    getText()), Integer.parseInt(rarities[slotNumber].getText())));

            // The 'Pet ' prefix check runs on gemSlotsAl text through the local itemNames.
            if (itemNames[slotNumber].getText().startsWith("Pet ")) {
                // Sized to 590 before placement, so the flip uses the pet height.
                gameState.setSize(new Dimension(360, 590));
                gameState.petHeaderLabel.setVisible(true);
                gameState.petSeparator.setVisible(true);
                gameState.petNameLabel.setVisible(true);
                gameState.petBonusLabel.setVisible(true);
                gameState.petLevelLabel.setVisible(true);
                gameState.petBonusPercentLabel.setVisible(true);
                gameState.petProgressBar.setVisible(true);

                gameState.petHeaderLabel.setText(TooltipLabels.armorPet);
                gameState.petNameLabel.setText(TooltipLabels.armorPetName + petNames[slotNumber].getText());
                // '???' uses the QUESTIONMARK key with backslashes stripped; other text is
                // appended to the key prefix.
                if (petBonusKeys[slotNumber].getText().equals("???"))
                    gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                else gameState.petBonusLabel
                        .setText(TooltipLabels.armorPetBonus + localize("armorpopup_pet_bonus_" + petBonusKeys[slotNumber].getText()));
                // The local petLevels (petStat1Values) supplies the level text.
                gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + petLevels[slotNumber].getText());
                gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petBonusPercents[slotNumber].getText());
                // Example: petValues 150, petMinimums 100 and petMaximums 300 give petRange 150.
                // The bar spans 100 to 300 at 150, with the text 150 over 200.
                final int petValue = Integer.parseInt(petValues[slotNumber].getText()),
                        petMinimum = Integer.parseInt(petMinimums[slotNumber].getText()),
                        petMaximum = Integer.parseInt(petMaximums[slotNumber].getText()),
                        petRange = petMaximum - petValue;

                // Styling is reapplied on every call, since the bar is shared.
                gameState.petProgressBar.setBarColor(blackColor);
                gameState.petProgressBar.setBackground(backgroundColor);
                gameState.petProgressBar.setFont(gameFont.deriveFont(Font.PLAIN, 12.0f));
                // Height fixed at 24 at the bar's current width.
                gameState.petProgressBar.setMinimumSize(new Dimension(gameState.petProgressBar.getWidth(), 24));

                // A pet not at level '0' with petRange zero or less shows only its value and a
                // full bar on a 0 to 100 scale.
                if (!petLevels[slotNumber].getText().equals("0") && petRange <= 0) {
                    gameState.petProgressBar.setBarText(countFormat.format(petValue));
                    gameState.petProgressBar.setMinimumValue(0.0);
                    gameState.petProgressBar.setMaximumValue(100.0);
                    gameState.petProgressBar.setCurrentValue(100.0);
                } else {
                    // Remaining amount over the whole span, both through countFormat.
                    gameState.petProgressBar.setBarText(countFormat.format(petRange) + "/" + countFormat.format(petMaximum - petMinimum));
                    gameState.petProgressBar.setMinimumValue(petMinimum);
                    gameState.petProgressBar.setMaximumValue(petMaximum);
                    gameState.petProgressBar.setCurrentValue(petValue);
                }
            } else {
                // Non-pet armor returns to 500 pixels and hides all seven pet components.
                gameState.setSize(new Dimension(360, 500));

                gameState.petHeaderLabel.setVisible(false);
                gameState.petSeparator.setVisible(false);
                gameState.petNameLabel.setVisible(false);
                gameState.petBonusLabel.setVisible(false);
                gameState.petLevelLabel.setVisible(false);
                gameState.petBonusPercentLabel.setVisible(false);
                gameState.petProgressBar.setVisible(false);
            }
            // Placement uses gameState's current size, after the size was set above.
            int mouse_xaxis;
            // Frame-relative x, moved left by the popup width past the 20-pixel right margin.
            if (((mouse_xaxis = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX() - mainFrame.
                    getInsets().right) + gameState.getWidth()) > mainFrame.getWidth() - 20)
                mouse_xaxis -= gameState.getWidth();

            int mouse_yaxis;
            // Frame-relative y, moved up by the popup height past the 40-pixel bottom margin.
            if (((mouse_yaxis = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY() - mainFrame.
                    getInsets().top) + gameState.getHeight()) > mainFrame.getHeight() - 40)
                mouse_yaxis -= gameState.getHeight();

            // No clamp, so a popup larger than the space around the pointer can start off-frame.
            gameState.setLocation(mouse_xaxis, mouse_yaxis);
            // Shown last.
            gameState.setVisible(true);
        }
    }

	/**
	 * Fills and shows the popup for the first merge slot: 'W' fills ClientFrame.characterPanel and
	 * 'A' fills ClientFrame.gameState. Its rows differ from showTooltip's: item level, stat and
	 * regen bonuses, defense and damage percents, crit, magic find, unique and bind flags, and
	 * durability. Locals shadow the static minDamages, maxDamages, petNames, petBonusKeys and
	 * petLevels with merge-slot columns. itemTypes, itemNames, itemIcons, itemDescriptions,
	 * itemLevels and itemQuantities are the static fields. Hit and defense labels are reset to
	 * blackColor, not colorNone, before tiering.
	 */
	public static void showItemTooltip(int index) {
		// The first merge slot (group 3) arrays, under the names this method reads.
		JLabel[] itemRarities = rarityLevels;
		// pointsA to pointsE carry the five stat and level requirements, in the order the
		// requirement rows use them.
		JLabel[] requiredStrength = pointsA;
		JLabel[] requiredConstitution = pointsB;
		JLabel[] requiredDexterity = pointsC;
		JLabel[] requiredIntelligence = pointsD;
		JLabel[] requiredLevels = pointsE;
		JLabel[] requiredSkillLevels = slotLabels119;
		// armorSkillLevels is the first argument of the armor skill check, and weaponSkillLevels
		// that of the weapon check.
		JLabel[] armorSkillLevels = slotLabels120;
		JLabel[] weaponSkillLevels = slotLabels121;
		JLabel[] defenses = extraInfo2;
		JLabel[] durabilities = slotLabels123;
		JLabel[] bonusDefenses = slotLabels124;
		// Shadows the static minDamages and maxDamages read by showTooltip.
		JLabel[] minDamages = slotLabels125;
		JLabel[] maxDamages = slotLabels126;
		// Attack delay in milliseconds, the divisor for damage per second.
		JLabel[] attackDelays = slotLabels127;
		// Bonus minimum and maximum damage form the second average in damage per second.
		JLabel[] bonusMinDamages = slotLabels128;
		JLabel[] bonusMaxDamages = slotLabels129;
		JLabel[] itemSlots = extraValueA;
		JLabel[] bonusStrength = extraTextA;
		JLabel[] bonusConstitution = extraTextB;
		JLabel[] bonusDexterity = extraTextC;
		JLabel[] bonusIntelligence = extraTextD;
		JLabel[] bonusHealth = extraTextE;
		JLabel[] bonusMana = extraTextF;
		JLabel[] bonusHealthRegen = extraTextG;
		JLabel[] bonusManaRegen = extraTextH;
		JLabel[] defensePercents = extraTextI;
		JLabel[] bonusDefensePercents = extraTextJ;
		// damagePercents and bonusDamagePercents gate the weapon rarity coloring against '0.0'.
		JLabel[] damagePercents = bonusPctA;
		JLabel[] bonusDamagePercents = bonusPctB;
		JLabel[] attackSpeedBonuses = extraTextK;
		JLabel[] critChanceBonuses = extraTextL;
		JLabel[] magicFindBonuses = extraTextM;
		JLabel[] experienceBonuses = extraTextN;
		// The bind and unique flags choose the icon border when both are exactly 'no'.
		JLabel[] bindFlags = slotLabels149;
		JLabel[] uniqueFlags = slotLabels150;
		// Upgrade level. Nonzero text shows '+n' on plusOneLabel.
		JLabel[] enhancementLevels = bonusLevels2;
		JLabel[] petNames = petNames2;
		JLabel[] petBonusKeys = petBonusKeys2;
		// The local petLevels here is petValueA, so the static petLevels is out of reach in this
		// method.
		JLabel[] petLevels = petValueA;
		JLabel[] petBonusValues = petValueB;
		// Level-start experience is the bar's lower end, current experience its value and
		// next-level experience its upper end.
		JLabel[] petLevelStartExperience = petMaxA;
		JLabel[] petExperience = petMinA;
		JLabel[] petNextLevelExperience = petMaxB;
		// Reads the static itemTypes; exactly 'W' or 'A', and other text shows nothing.
		if(itemTypes[index].getText().equals("W")) {
		    // Empty for a quantity of exactly '1', otherwise ' q*'.
		    String quantity = "";
		    if(!itemQuantities[index].getText().equals("1")) {
		    	quantity = " " + itemQuantities[index].getText() + "*";
		    }
		    // Rarity chain writing to characterPanel.nameLabel. Unmatched values keep the previous
		    // name.
		    if(Integer.parseInt(itemRarities[index].getText()) == Rarity.COMMON.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
		    	ClientFrame.characterPanel.nameLabel.setText(itemNames[index].getText());
		    } else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.UNCOMMON.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
		    	ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantity + ") " + itemNames[index].getText());
		    } else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.RARE.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
		    	ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantity + ") " + itemNames[index].getText());
		    } else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.UBER.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
		    	ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantity + ") " + itemNames[index].getText());
		    } else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.LEGENDARY.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
		    	ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantity + ") " + itemNames[index].getText());
		    } else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.EVENT.getValue()) {
		    	ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
		    	ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantity + ") " + itemNames[index].getText());
		    }

		    // Static itemIcons, wrapped in a new ImageIcon.
		    ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
		    ClientFrame.characterPanel.descriptionLabel.setText(itemDescriptions[index].getText());
		    // Item level text with the weapon prefix.
		    ClientFrame.characterPanel.itemLevelLabel.setText(TooltipLabels.weaponItemLevel + itemLevels[index].getText());
		    // Heading only, from TooltipLabels.
		    ClientFrame.characterPanel.requirementsHeader.setText(TooltipLabels.weaponRequirementsHeader);
		    
		    // Requirement colors compare current stat plus bonus, as text, with the required text,
		    // as in the other methods.
		    ClientFrame.characterPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), requiredStrength[index].getText()));
		    ClientFrame.characterPanel.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + requiredStrength[index].getText());
		    ClientFrame.characterPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), requiredConstitution[index].getText()));
		    ClientFrame.characterPanel.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + requiredConstitution[index].getText());
		    ClientFrame.characterPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), requiredDexterity[index].getText()));
		    ClientFrame.characterPanel.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + requiredDexterity[index].getText());
		    ClientFrame.characterPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), requiredIntelligence[index].getText()));
		    ClientFrame.characterPanel.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + requiredIntelligence[index].getText());
		    // Level compared with no bonus.
		    ClientFrame.characterPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), requiredLevels[index].getText()));
		    ClientFrame.characterPanel.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + requiredLevels[index].getText());
		    // The weapon skill check: weapon skill level first, required skill second.
		    ClientFrame.characterPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(weaponSkillLevels[index].getText(), requiredSkillLevels[index].getText()));
		    ClientFrame.characterPanel.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + requiredSkillLevels[index].getText());

		    // Weapon skill, damage and delay are plain text copies.
		    ClientFrame.characterPanel.weaponSkillLabel.setText(TooltipLabels.weaponSkill + weaponSkillLevels[index].getText());
		    ClientFrame.characterPanel.minDamageLabel.setText(TooltipLabels.weaponMinDamage + minDamages[index].getText());
		    ClientFrame.characterPanel.maxDamageLabel.setText(TooltipLabels.weaponMaxDamage + maxDamages[index].getText());
		    ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelay + attackDelays[index].getText());

		    // average base damage plus average bonus damage per second of attack delay (delay is in milliseconds)
		    double damagePerSecond = (((Integer.parseInt(minDamages[index].getText()) + Integer.parseInt(maxDamages[index].getText())) / 2.0) + ((Integer.parseInt(bonusMinDamages[index].getText()) + Integer.parseInt(bonusMaxDamages[index].getText())) / 2.0)) / (Integer.parseInt(attackDelays[index].getText()) / 1000.0);
		    // Example: damage 10 and 30 average 20, bonus 2 and 4 average 3, so 23 over a delay of
		    // '1000' (1.0 s) prints '23'. A delay of '0' prints the infinity sign.
		    DecimalFormat decimal = new DecimalFormat("#.##");
		    ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + decimal.format(damagePerSecond));
		    // Bonus damage rows, colored later by tiering.
		    ClientFrame.characterPanel.bonusMinDamageLabel.setText(TooltipLabels.weaponBonusMinDamage + bonusMinDamages[index].getText());
		    ClientFrame.characterPanel.bonusMaxDamageLabel.setText(TooltipLabels.weaponBonusMaxDamage + bonusMaxDamages[index].getText());
		    // Durability text, no coloring.
		    ClientFrame.characterPanel.durabilityLabel.setText(TooltipLabels.weaponDurability + durabilities[index].getText());
		    
		    // Three fixed headings.
		    ClientFrame.characterPanel.damageHeader.setText(TooltipLabels.weaponDamageHeader);
		    ClientFrame.characterPanel.bonusesHeader.setText(TooltipLabels.weaponBonusesHeader);
		    ClientFrame.characterPanel.propertiesHeader.setText(TooltipLabels.weaponPropertiesHeader);

		    // Slot text copied with no coloring.
		    ClientFrame.characterPanel.slotLabel.setText(TooltipLabels.weaponSlot + itemSlots[index].getText());
		    // Each bonus row below sets its text and a getValueColor color from the same column.
		    ClientFrame.characterPanel.bonusStrengthLabel.setText(TooltipLabels.weaponBonusStrength + bonusStrength[index].getText());
		    ClientFrame.characterPanel.bonusStrengthLabel.setForeground(ClientFrame.getValueColor(bonusStrength[index].getText()));
		    ClientFrame.characterPanel.bonusConstitutionLabel.setText(TooltipLabels.weaponBonusConstitution + bonusConstitution[index].getText());
		    ClientFrame.characterPanel.bonusConstitutionLabel.setForeground(ClientFrame.getValueColor(bonusConstitution[index].getText()));
		    ClientFrame.characterPanel.bonusDexterityLabel.setText(TooltipLabels.weaponBonusDexterity + bonusDexterity[index].getText());
		    ClientFrame.characterPanel.bonusDexterityLabel.setForeground(ClientFrame.getValueColor(bonusDexterity[index].getText()));
		    ClientFrame.characterPanel.bonusIntelligenceLabel.setText(TooltipLabels.weaponBonusIntelligence + bonusIntelligence[index].getText());
		    ClientFrame.characterPanel.bonusIntelligenceLabel.setForeground(ClientFrame.getValueColor(bonusIntelligence[index].getText()));
		    
		    // Health, mana and both regen bonuses follow the same pattern.
		    ClientFrame.characterPanel.bonusHealthLabel.setText(TooltipLabels.weaponBonusHealth + bonusHealth[index].getText());
		    ClientFrame.characterPanel.bonusHealthLabel.setForeground(ClientFrame.getValueColor(bonusHealth[index].getText()));
		    ClientFrame.characterPanel.bonusManaLabel.setText(TooltipLabels.weaponBonusMana + bonusMana[index].getText());
		    ClientFrame.characterPanel.bonusManaLabel.setForeground(ClientFrame.getValueColor(bonusMana[index].getText()));
		    ClientFrame.characterPanel.bonusHealthRegenLabel.setText(TooltipLabels.weaponBonusHealthRegen + bonusHealthRegen[index].getText());
		    ClientFrame.characterPanel.bonusHealthRegenLabel.setForeground(ClientFrame.getValueColor(bonusHealthRegen[index].getText()));
		    ClientFrame.characterPanel.bonusManaRegenLabel.setText(TooltipLabels.weaponBonusManaRegen + bonusManaRegen[index].getText());
		    ClientFrame.characterPanel.bonusManaRegenLabel.setForeground(ClientFrame.getValueColor(bonusManaRegen[index].getText()));
		    // These percent rows also gate the rarity coloring further down.
		    ClientFrame.characterPanel.defensePercentLabel.setText(TooltipLabels.weaponDefensePercent + defensePercents[index].getText());
		    ClientFrame.characterPanel.defensePercentLabel.setForeground(ClientFrame.getValueColor(defensePercents[index].getText()));
		    ClientFrame.characterPanel.bonusDefensePercentLabel.setText(TooltipLabels.weaponBonusDefensePercent + bonusDefensePercents[index].getText());
		    ClientFrame.characterPanel.bonusDefensePercentLabel.setForeground(ClientFrame.getValueColor(bonusDefensePercents[index].getText()));
		    ClientFrame.characterPanel.damagePercentLabel.setText(TooltipLabels.weaponDamagePercent + damagePercents[index].getText());
		    ClientFrame.characterPanel.damagePercentLabel.setForeground(ClientFrame.getValueColor(damagePercents[index].getText()));
		    ClientFrame.characterPanel.bonusDamagePercentLabel.setText(TooltipLabels.weaponBonusDamagePercent + bonusDamagePercents[index].getText());
		    ClientFrame.characterPanel.bonusDamagePercentLabel.setForeground(ClientFrame.getValueColor(bonusDamagePercents[index].getText()));
		    ClientFrame.characterPanel.experienceLabel.setText(TooltipLabels.weaponAttackSpeed + attackSpeedBonuses[index].getText());
		    ClientFrame.characterPanel.experienceLabel.setForeground(ClientFrame.getValueColor(attackSpeedBonuses[index].getText()));
		    ClientFrame.characterPanel.critChanceLabel.setText(TooltipLabels.weaponCritChance + critChanceBonuses[index].getText());
		    ClientFrame.characterPanel.critChanceLabel.setForeground(ClientFrame.getValueColor(critChanceBonuses[index].getText()));
		    ClientFrame.characterPanel.magicFindLabel.setText(TooltipLabels.weaponMagicFind + magicFindBonuses[index].getText());
		    ClientFrame.characterPanel.magicFindLabel.setForeground(ClientFrame.getValueColor(magicFindBonuses[index].getText()));
		    ClientFrame.characterPanel.experienceBonusLabel.setText(TooltipLabels.weaponExperienceBonus + experienceBonuses[index].getText());
		    ClientFrame.characterPanel.experienceBonusLabel.setForeground(ClientFrame.getValueColor(experienceBonuses[index].getText()));
		    // Unique and bind rows are colored by getYesNoColor.
		    ClientFrame.characterPanel.uniqueLabel.setText(TooltipLabels.weaponUnique + uniqueFlags[index].getText());
		    ClientFrame.characterPanel.uniqueLabel.setForeground(ClientFrame.getYesNoColor(uniqueFlags[index].getText()));
		    ClientFrame.characterPanel.bindLabel.setText(TooltipLabels.weaponBind + bindFlags[index].getText());
		    ClientFrame.characterPanel.bindLabel.setForeground(ClientFrame.getYesNoColor(bindFlags[index].getText()));
			    
		    // The upgrade label is cleared each call so an unupgraded item shows nothing.
		    ClientFrame.characterPanel.plusOneLabel.setText("");
		    // Resets to blackColor, where the level-tab methods reset to colorNone; the tier steps
		    // below may then recolor.
		    ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(ClientFrame.blackColor);
		    
		    // Upgrade level other than '0': '+n' and lowTierColor(n) on the upgrade and both
		    // damage labels.
		    if(!enhancementLevels[index].getText().equals("0")) {
		    	ClientFrame.characterPanel.plusOneLabel.setText("+" + enhancementLevels[index].getText());
		    	Color levelColor = TooltipLabels.lowTierColor(Integer.parseInt(enhancementLevels[index].getText()));
		    	ClientFrame.characterPanel.plusOneLabel.setForeground(levelColor);
		    	ClientFrame.characterPanel.minDamageLabel.setForeground(levelColor);
		    	ClientFrame.characterPanel.maxDamageLabel.setForeground(levelColor);
		    	// The bonus damage labels take the upgrade color only when nonzero.
		    	if(!bonusMinDamages[index].getText().equals("0")) {
		    		ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(levelColor);
		    	}
		    	if(!bonusMaxDamages[index].getText().equals("0")) {
		    		ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(levelColor);
		    	}
		    }
		    // The rarity color overrides when the rarity is greater than the upgrade level.
		    if(Integer.parseInt(itemRarities[index].getText()) > Integer.parseInt(enhancementLevels[index].getText())) {
		    	Color rarityColor = TooltipLabels.highTierColor(Integer.parseInt(itemRarities[index].getText()));
		    	// Exact '0.0' comparison, as in the weapon branches of the other methods.
		    	if(!damagePercents[index].getText().equals("0.0")) {
			    	ClientFrame.characterPanel.minDamageLabel.setForeground(rarityColor);
			    	ClientFrame.characterPanel.maxDamageLabel.setForeground(rarityColor);
		    	}
		    	// Bonus damage labels switch together on the bonus damage percent.
		    	if(!bonusDamagePercents[index].getText().equals("0.0")) {
			    	ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(rarityColor);
			    	ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(rarityColor);
		    	}
		    }

		    // Both flags exactly 'no' give ClientFrame.etchedBorder, named explicitly here rather
		    // than this class's own field.
		    if(bindFlags[index].getText().equals("no") && uniqueFlags[index].getText().equals("no")) {
		    	ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
		    }
		    else { ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder); }
		    
		    // Plain background only when both the upgrade level and the rarity are '0'.
		    if(enhancementLevels[index].getText().equals("0") && itemRarities[index].getText().equals("0")) { ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor); }
		    else { ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhancementLevels[index].getText()), Integer.parseInt(itemRarities[index].getText()))); }

		    // place the tooltip at the pointer, flipped to the other side when it would leave the main frame
		    int absoluteX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
		    // Past the 20-pixel right margin, the popup moves left by its own width.
		    if((absoluteX + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) { absoluteX = absoluteX - ClientFrame.characterPanel.getWidth(); }
		    // Frame-relative y with the top inset.
		    int absoluteY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
		    // Past the 40-pixel bottom margin, the popup moves up by its own height.
		    if((absoluteY + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) { absoluteY = absoluteY - ClientFrame.characterPanel.getHeight(); }
		    // No clamp is applied to either coordinate.
		    ClientFrame.characterPanel.setLocation(absoluteX, absoluteY);
		    // Shown once everything is set.
		    ClientFrame.characterPanel.setVisible(true);
		}
		
		else if(itemTypes[index].getText().equals("A")) {
		    // Armor branch, with the same quantity rule.
		    String quantity = "";
		    if(!itemQuantities[index].getText().equals("1")) {
		    	quantity = " " + itemQuantities[index].getText() + "*";
		    }
		    // Rarity chain for gameState.nameLabel.
		    if(Integer.parseInt(itemRarities[index].getText()) == Rarity.COMMON.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
		    	ClientFrame.gameState.nameLabel.setText(itemNames[index].getText());
		    }
		    else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.UNCOMMON.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
		    	ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantity + ") " + itemNames[index].getText());
		    }
		    else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.RARE.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
		    	ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantity + ") " + itemNames[index].getText());
		    }
		    else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.UBER.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
		    	ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantity + ") " + itemNames[index].getText());
		    }
		    else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.LEGENDARY.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
		    	ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantity + ") " + itemNames[index].getText());
		    }
		    else if(Integer.parseInt(itemRarities[index].getText()) == Rarity.EVENT.getValue()) {
		    	ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
		    	ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantity + ") " + itemNames[index].getText());
		    }

		    // The icon is rewrapped in a new ImageIcon.
		    ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
		    ClientFrame.gameState.descriptionLabel.setText(itemDescriptions[index].getText());
		    // Item level with the armor prefix.
		    ClientFrame.gameState.itemLevelLabel.setText(TooltipLabels.armorItemLevel + itemLevels[index].getText());
			
		    // Requirement heading.
		    ClientFrame.gameState.requirementsHeader.setText(TooltipLabels.armorRequirementsHeader);
			
		    // Each requirement row compares stat plus bonus with the required text, as in the
		    // weapon branch.
		    ClientFrame.gameState.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), requiredStrength[index].getText()));
		    ClientFrame.gameState.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength + requiredStrength[index].getText());
			
		    ClientFrame.gameState.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), requiredConstitution[index].getText()));
		    ClientFrame.gameState.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution + requiredConstitution[index].getText());

		    ClientFrame.gameState.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), requiredDexterity[index].getText()));
		    ClientFrame.gameState.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity + requiredDexterity[index].getText());

		    ClientFrame.gameState.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), requiredIntelligence[index].getText()));
		    ClientFrame.gameState.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + requiredIntelligence[index].getText());

		    ClientFrame.gameState.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), requiredLevels[index].getText()));
		    ClientFrame.gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel + requiredLevels[index].getText());

		    // The armor skill check puts armorSkillLevels first.
		    ClientFrame.gameState.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(armorSkillLevels[index].getText(), requiredSkillLevels[index].getText()));
		    ClientFrame.gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkill + requiredSkillLevels[index].getText());

		    // Armor skill, defense, durability and bonus defense are plain text copies.
		    ClientFrame.gameState.armorSkillLabel.setText(TooltipLabels.armorSkill + armorSkillLevels[index].getText());
		    ClientFrame.gameState.defenseLabel.setText(TooltipLabels.armorDefense + defenses[index].getText());
		    ClientFrame.gameState.durabilityLabel.setText(TooltipLabels.armorDurability + durabilities[index].getText());
		    ClientFrame.gameState.bonusDefenseLabel.setText(TooltipLabels.armorBonusDefense + bonusDefenses[index].getText());
		    // Three fixed headings for the armor popup.
		    ClientFrame.gameState.defenseHeader.setText(TooltipLabels.armorDefenseHeader);
		    ClientFrame.gameState.bonusesHeader.setText(TooltipLabels.armorBonusesHeader);
		    ClientFrame.gameState.propertiesHeader.setText(TooltipLabels.armorPropertiesHeader);
		    
		    // Slot text.
		    ClientFrame.gameState.slotLabel.setText(TooltipLabels.armorSlot + itemSlots[index].getText());
			
		    // The bonus rows repeat the weapon pattern on the armor popup.
		    ClientFrame.gameState.bonusStrengthLabel.setText(TooltipLabels.armorBonusStrength + bonusStrength[index].getText());
		    ClientFrame.gameState.bonusStrengthLabel.setForeground(ClientFrame.getValueColor(bonusStrength[index].getText()));
		    ClientFrame.gameState.bonusConstitutionLabel.setText(TooltipLabels.armorBonusConstitution + bonusConstitution[index].getText());
		    ClientFrame.gameState.bonusConstitutionLabel.setForeground(ClientFrame.getValueColor(bonusConstitution[index].getText()));
		    ClientFrame.gameState.bonusDexterityLabel.setText(TooltipLabels.armorBonusDexterity + bonusDexterity[index].getText());
		    ClientFrame.gameState.bonusDexterityLabel.setForeground(ClientFrame.getValueColor(bonusDexterity[index].getText()));
		    ClientFrame.gameState.bonusIntelligenceLabel.setText(TooltipLabels.armorBonusIntelligence + bonusIntelligence[index].getText());
		    ClientFrame.gameState.bonusIntelligenceLabel.setForeground(ClientFrame.getValueColor(bonusIntelligence[index].getText()));
		    ClientFrame.gameState.bonusHealthLabel.setText(TooltipLabels.armorBonusHealth + bonusHealth[index].getText());
		    ClientFrame.gameState.bonusHealthLabel.setForeground(ClientFrame.getValueColor(bonusHealth[index].getText()));
		    ClientFrame.gameState.bonusManaLabel.setText(TooltipLabels.armorBonusMana + bonusMana[index].getText());
		    ClientFrame.gameState.bonusManaLabel.setForeground(ClientFrame.getValueColor(bonusMana[index].getText()));
		    ClientFrame.gameState.bonusHealthRegenLabel.setText(TooltipLabels.armorBonusHealthRegen + bonusHealthRegen[index].getText());
		    ClientFrame.gameState.bonusHealthRegenLabel.setForeground(ClientFrame.getValueColor(bonusHealthRegen[index].getText()));
		    ClientFrame.gameState.bonusManaRegenLabel.setText(TooltipLabels.armorBonusManaRegen + bonusManaRegen[index].getText());
		    ClientFrame.gameState.bonusManaRegenLabel.setForeground(ClientFrame.getValueColor(bonusManaRegen[index].getText()));
		    ClientFrame.gameState.defensePercentLabel.setText(TooltipLabels.armorDefensePercent + defensePercents[index].getText());
		    ClientFrame.gameState.defensePercentLabel.setForeground(ClientFrame.getValueColor(defensePercents[index].getText()));
		    ClientFrame.gameState.bonusDefensePercentLabel.setText(TooltipLabels.armorBonusDefensePercent + bonusDefensePercents[index].getText());
		    ClientFrame.gameState.bonusDefensePercentLabel.setForeground(ClientFrame.getValueColor(bonusDefensePercents[index].getText()));
		    ClientFrame.gameState.damagePercentLabel.setText(TooltipLabels.armorDamagePercent + damagePercents[index].getText());
		    ClientFrame.gameState.damagePercentLabel.setForeground(ClientFrame.getValueColor(damagePercents[index].getText()));
		    ClientFrame.gameState.bonusDamagePercentLabel.setText(TooltipLabels.armorBonusDamagePercent + bonusDamagePercents[index].getText());
		    ClientFrame.gameState.bonusDamagePercentLabel.setForeground(ClientFrame.getValueColor(bonusDamagePercents[index].getText()));
		    ClientFrame.gameState.experienceLabel.setText(TooltipLabels.armorAttackSpeed + attackSpeedBonuses[index].getText());
		    ClientFrame.gameState.experienceLabel.setForeground(ClientFrame.getValueColor(attackSpeedBonuses[index].getText()));
		    ClientFrame.gameState.critChanceLabel.setText(TooltipLabels.armorCritChance + critChanceBonuses[index].getText());
		    ClientFrame.gameState.critChanceLabel.setForeground(ClientFrame.getValueColor(critChanceBonuses[index].getText()));
		    ClientFrame.gameState.magicFindLabel.setText(TooltipLabels.armorMagicFind + magicFindBonuses[index].getText());
		    ClientFrame.gameState.magicFindLabel.setForeground(ClientFrame.getValueColor(magicFindBonuses[index].getText()));
		    ClientFrame.gameState.experienceBonusLabel.setText(TooltipLabels.armorExperienceBonus + experienceBonuses[index].getText());
		    ClientFrame.gameState.experienceBonusLabel.setForeground(ClientFrame.getValueColor(experienceBonuses[index].getText()));
			
		    // Unique and bind rows use getYesNoColor.
		    ClientFrame.gameState.uniqueLabel.setText(TooltipLabels.armorUnique + uniqueFlags[index].getText());
		    ClientFrame.gameState.uniqueLabel.setForeground(ClientFrame.getYesNoColor(uniqueFlags[index].getText()));
		    ClientFrame.gameState.bindLabel.setText(TooltipLabels.armorBind + bindFlags[index].getText());
		    ClientFrame.gameState.bindLabel.setForeground(ClientFrame.getYesNoColor(bindFlags[index].getText()));
		    
		    // The upgrade label is cleared every call.
		    ClientFrame.gameState.plusOneLabel.setText("");
			
		    // Defense labels reset to blackColor before tiering.
		    ClientFrame.gameState.defenseLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.gameState.bonusDefenseLabel.setForeground(ClientFrame.blackColor);

		    // An upgrade level other than '0' colors the upgrade label and defense with
		    // lowTierColor(n).
		    if(!enhancementLevels[index].getText().equals("0")) {
		    	ClientFrame.gameState.plusOneLabel.setText("+" + enhancementLevels[index].getText());
		    	Color levelColor = TooltipLabels.lowTierColor(Integer.parseInt(enhancementLevels[index].getText()));
		    	ClientFrame.gameState.plusOneLabel.setForeground(levelColor);
		    	ClientFrame.gameState.defenseLabel.setForeground(levelColor);
		    	// Bonus defense takes the upgrade color only when not exactly '0'.
		    	if(!bonusDefenses[index].getText().equals("0")) {
		    		ClientFrame.gameState.bonusDefenseLabel.setForeground(levelColor);
		    	}
		    }
			
		    // The rarity step overrides the upgrade colors when the rarity is greater than the
		    // upgrade level.
		    if(Integer.parseInt(itemRarities[index].getText()) > Integer.parseInt(enhancementLevels[index].getText())) {
		    	Color rarityColor = TooltipLabels.highTierColor(Integer.parseInt(itemRarities[index].getText()));
		    	// Armor compares with '0', not '0.0'.
		    	if(!defensePercents[index].getText().equals("0")) {
			    	ClientFrame.gameState.defenseLabel.setForeground(rarityColor);
		    	}
		    	if(!bonusDefensePercents[index].getText().equals("0")) {
			    	ClientFrame.gameState.bonusDefenseLabel.setForeground(rarityColor);
		    	}
		    }

		    // Same border rule on the armor popup, again with ClientFrame.etchedBorder.
		    if(bindFlags[index].getText().equals("no") && uniqueFlags[index].getText().equals("no")) {
		    	ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
		    }
		    else { ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder); }
			
		    // Same background rule.
		    if(enhancementLevels[index].getText().equals("0") && itemRarities[index].getText().equals("0")) { ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor); }
		    else { ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhancementLevels[index].getText()), Integer.parseInt(itemRarities[index].getText()))); }

		    // pets get a taller tooltip with their pet details and experience bar
		    if(itemNames[index].getText().startsWith("Pet ")) {
		    	// Set before placement so the flip reads the taller size.
		    	ClientFrame.gameState.setSize(new Dimension(360, 590));
				
		    	// The pet components are named petHeader, petBonusValueLabel and petExperienceBar
		    	// on this path.
		    	ClientFrame.gameState.petHeader.setVisible(true);
				ClientFrame.gameState.petSeparator.setVisible(true);
				ClientFrame.gameState.petNameLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusLabel.setVisible(true);
		    	ClientFrame.gameState.petLevelLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusValueLabel.setVisible(true);
		    	ClientFrame.gameState.petExperienceBar.setVisible(true);
						
		    	ClientFrame.gameState.petHeader.setText(TooltipLabels.petHeader);
				
		    	// Pet name from petNames2 through the local petNames.
		    	ClientFrame.gameState.petNameLabel.setText(TooltipLabels.petName + petNames[index].getText());
		    	
		    	// '???' uses the QUESTIONMARK key with backslashes removed.
		    	if(petBonusKeys[index].getText().equals("???")) {
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));		    		
		    	}
		    	else {
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonus + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys[index].getText()));
		    	}
				
		    	// Pet level and bonus value are plain text.
		    	ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.petLevel + petLevels[index].getText());
		    	ClientFrame.gameState.petBonusValueLabel.setText(TooltipLabels.petBonusValue + petBonusValues[index].getText());
				
		    	int current, levelStart, nextLevel, remaining;
		    	// Example: current 150, level start 100 and next level 300 give remaining 150. The
		    	// bar spans 100 to 300 at 150, with the text 150 over 200.
		    	current = Integer.parseInt(petExperience[index].getText());
		    	levelStart = Integer.parseInt(petLevelStartExperience[index].getText());
		    	nextLevel = Integer.parseInt(petNextLevelExperience[index].getText());
				
				remaining = nextLevel - current;
				
		    	// Styling is reapplied on every call.
		    	ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.blackColor);
		    	ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
		    	ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
		    	// Height fixed at 24 at the bar's current width.
		    	ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExperienceBar.getWidth(), 24));
				
		    	// a levelled pet with nothing left to the next level shows a full bar
		    	if(!petLevels[index].getText().equals("0") && remaining <= 0) {
					// Shows only the current experience and a bar pinned full on 0 to 100.
					ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(current));
					ClientFrame.gameState.petExperienceBar.setMinimumValue(0.0);
					ClientFrame.gameState.petExperienceBar.setMaximumValue(100.0);
					ClientFrame.gameState.petExperienceBar.setCurrentValue(100.0);
		    	}
		    	else {
			    	// Remaining experience over the level's span, through countFormat.
			    	ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(remaining) + "/" + ClientFrame.countFormat.format(nextLevel - levelStart));
			    	ClientFrame.gameState.petExperienceBar.setMinimumValue(levelStart);
			    	ClientFrame.gameState.petExperienceBar.setMaximumValue(nextLevel);
			    	ClientFrame.gameState.petExperienceBar.setCurrentValue(current);
			    }
		    }
		    else {
				// Non-pet armor returns to 500 pixels before placement.
				ClientFrame.gameState.setSize(new Dimension(360, 500));
			
				// Hides all seven pet components shown by the pet branch.
				ClientFrame.gameState.petHeader.setVisible(false);
				ClientFrame.gameState.petSeparator.setVisible(false);
		    	ClientFrame.gameState.petNameLabel.setVisible(false);
		    	ClientFrame.gameState.petBonusLabel.setVisible(false);
		    	ClientFrame.gameState.petLevelLabel.setVisible(false);
		    	ClientFrame.gameState.petBonusValueLabel.setVisible(false);
		    	ClientFrame.gameState.petExperienceBar.setVisible(false);
		    }
			
		    // place the tooltip at the pointer, flipped to the other side when it would leave the main frame
		    int absoluteX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
		    // Same 20-pixel right-margin flip, using gameState's width.
		    if((absoluteX + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) { absoluteX = absoluteX - ClientFrame.gameState.getWidth(); }
		    // Frame-relative y.
		    int absoluteY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
		    // Same 40-pixel bottom-margin flip.
		    if((absoluteY + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) { absoluteY = absoluteY - ClientFrame.gameState.getHeight(); }
		    // Frame-relative location with no clamp.
		    ClientFrame.gameState.setLocation(absoluteX, absoluteY);
		    // Shown last.
		    ClientFrame.gameState.setVisible(true);
		}
    }

    /**
     * Fills and shows the popup for the second merge slot, using ClientFrame.weaponTooltip for a
     * categoryCodes value of 'W' and ClientFrame.armorTooltip for 'A'. Only icons and names come
     * through locals (iconsCm and gemSlotsCn, shadowing itemIcons and itemNames); every other
     * column is read by its static name. The steps match showItem: rarity name, requirements,
     * stats and sixteen increase rows, upgrade then rarity coloring, border, background, the pet
     * section for armor, and placement at the pointer.
     */
    public static void showItemTooltip2(int index)
    {
        // The second merge slot (group 4) icon and name.
        ImageIcon[] itemIcons = iconsCm;
        // From here on itemNames means gemSlotsCn, which drives the name text and the 'Pet ' test.
        TextLabel[] itemNames = gemSlotsCn;
        //WEAPON ITEMS
        if(categoryCodes[index].getText().equals("W")) {
            // '' for exactly '1', otherwise ' q*'.
            String quantityText = (!quantityFactors[index].getText().equals("1")) ? " " + quantityFactors[index].getText() + "*" : "";
            // Rarity chain for weaponTooltip.nameLabel. An unmatched value keeps the previous
            // name.
            if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.weaponTooltip.nameLabel.setText(itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.weaponTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.weaponTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.weaponTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.weaponTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.weaponTooltip.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.weaponTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityText + ") " + itemNames[index].getText());
            }
            // iconsCm's image is wrapped in a new ImageIcon.
            ClientFrame.weaponTooltip.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
            // Type text with no prefix.
            ClientFrame.weaponTooltip.typeLabel.setText(itemTypes2[index].getText());
            // Weight prefix followed by the durabilityLabels text.
            ClientFrame.weaponTooltip.weightLabel.setText(TooltipLabels.weaponWeight + durabilityLabels[index].getText());
            // Heading only.
            ClientFrame.weaponTooltip.requiredHeaderLabel.setText(TooltipLabels.weaponRequired);
            // Requirement color from stat plus bonus against slotLabels167 to slotLabels170, then
            // the level against slotLabels171.
            ClientFrame.weaponTooltip.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), slotLabels167[index].getText()));
            ClientFrame.weaponTooltip.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + slotLabels167[index].getText());
            ClientFrame.weaponTooltip.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels168[index].getText()));
            ClientFrame.weaponTooltip.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + slotLabels168[index].getText());
            ClientFrame.weaponTooltip.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), slotLabels169[index].getText()));
            ClientFrame.weaponTooltip.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + slotLabels169[index].getText());
            ClientFrame.weaponTooltip.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), slotLabels170[index].getText()));
            ClientFrame.weaponTooltip.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + slotLabels170[index].getText());
            // Level uses CharacterFrame.levelValue with no bonus.
            ClientFrame.weaponTooltip.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels171[index].getText()));
            ClientFrame.weaponTooltip.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + slotLabels171[index].getText());
            // The weapon skill check: maxLevelValues first, levelValues second.
            ClientFrame.weaponTooltip.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(maxLevelValues[index].getText(), levelValues[index].getText()));
            ClientFrame.weaponTooltip.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + levelValues[index].getText());
            // The weapon class text is the same maxLevelValues column.
            ClientFrame.weaponTooltip.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass + maxLevelValues[index].getText());
            ClientFrame.weaponTooltip.hitMinLabel.setText(TooltipLabels.weaponHitMin + minDamage[index].getText());
            ClientFrame.weaponTooltip.hitMaxLabel.setText(TooltipLabels.weaponHitMax + maxDamage[index].getText());
            // Speed in milliseconds, also the divisor below.
            ClientFrame.weaponTooltip.speedLabel.setText(TooltipLabels.weaponSpeed + slotLabels180[index].getText());
            // average hit plus average elemental hit, per second at the given speed in milliseconds
            double dps = ((Integer.parseInt(minDamage[index].getText()) + Integer.parseInt(maxDamage[index].getText())) / 2.0 + (Integer.parseInt(critValues1[index].getText()) + Integer.parseInt(critValues2[index].getText())) / 2.0) / (Integer.parseInt(slotLabels180[index].getText()) / 1000.0);
            // Example: hits 8 and 12 average 10 and elemental 2 and 2 average 2, so 12 at a speed
            // of '2000' gives 6. A speed of '0' prints the infinity sign.
            DecimalFormat df = new DecimalFormat("#.##");
            // '#.##' prints 6.0 as '6'.
            ClientFrame.weaponTooltip.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + df.format(dps));
            // extraStatLabel carries the elemental minimum hit on this popup.
            ClientFrame.weaponTooltip.extraStatLabel.setText(TooltipLabels.weaponElementalHitMin + critValues1[index].getText());
            ClientFrame.weaponTooltip.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + critValues2[index].getText());
            ClientFrame.weaponTooltip.elementalTypeLabel.setText(TooltipLabels.weaponElementalType + bonusValues2[index].getText());
            // Three fixed headings.
            ClientFrame.weaponTooltip.increasesHeaderLabel.setText(TooltipLabels.weaponIncreases);
            ClientFrame.weaponTooltip.statsHeaderLabel.setText(TooltipLabels.weaponStats);
            ClientFrame.weaponTooltip.statusHeaderLabel.setText(TooltipLabels.weaponStatus);
            ClientFrame.weaponTooltip.durationLabel.setText(TooltipLabels.weaponDuration + extraValues[index].getText());
            // Increase rows from effectValue1 upward, each colored by getValueColor of its own
            // text.
            ClientFrame.weaponTooltip.healthIncreaseLabel.setText(TooltipLabels.weaponHealthIncrease + effectValue1[index].getText());
            ClientFrame.weaponTooltip.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue1[index].getText()));
            ClientFrame.weaponTooltip.manaIncreaseLabel.setText(TooltipLabels.weaponManaIncrease + effectValue2[index].getText());
            ClientFrame.weaponTooltip.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue2[index].getText()));
            ClientFrame.weaponTooltip.skillTypeLabel.setText(TooltipLabels.weaponSkillType + effectValue3[index].getText());
            ClientFrame.weaponTooltip.skillTypeLabel.setForeground(ClientFrame.getValueColor(effectValue3[index].getText()));
            ClientFrame.weaponTooltip.skillIncreaseLabel.setText(TooltipLabels.weaponSkillIncrease + effectValue4[index].getText());
            ClientFrame.weaponTooltip.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue4[index].getText()));
            ClientFrame.weaponTooltip.strengthIncreaseLabel.setText(TooltipLabels.weaponStrengthIncrease + effectValue5[index].getText());
            ClientFrame.weaponTooltip.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue5[index].getText()));
            ClientFrame.weaponTooltip.constitutionIncreaseLabel.setText(TooltipLabels.weaponConstitutionIncrease + effectValue6[index].getText());
            ClientFrame.weaponTooltip.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue6[index].getText()));
            ClientFrame.weaponTooltip.dexterityIncreaseLabel.setText(TooltipLabels.weaponDexterityIncrease + effectValue7[index].getText());
            ClientFrame.weaponTooltip.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue7[index].getText()));
            ClientFrame.weaponTooltip.intelligenceIncreaseLabel.setText(TooltipLabels.weaponIntelligenceIncrease + effectValue8[index].getText());
            ClientFrame.weaponTooltip.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue8[index].getText()));
            ClientFrame.weaponTooltip.armorIncreaseLabel.setText(TooltipLabels.weaponArmorIncrease + effectValue9[index].getText());
            ClientFrame.weaponTooltip.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue9[index].getText()));
            ClientFrame.weaponTooltip.elementalArmorIncreaseLabel.setText(TooltipLabels.weaponElementalArmorIncrease + effectValue10[index].getText());
            ClientFrame.weaponTooltip.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue10[index].getText()));
            ClientFrame.weaponTooltip.damageIncreaseLabel.setText(TooltipLabels.weaponDamageIncreasePercent + effectValue11[index].getText());
            ClientFrame.weaponTooltip.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue11[index].getText()));
            ClientFrame.weaponTooltip.elementalDamageIncreaseLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent + effectValue12[index].getText());
            ClientFrame.weaponTooltip.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue12[index].getText()));
            ClientFrame.weaponTooltip.expIncreaseLabel.setText(TooltipLabels.weaponExpIncreasePercent + effectValue13[index].getText());
            ClientFrame.weaponTooltip.expIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue13[index].getText()));
            ClientFrame.weaponTooltip.goldIncreaseLabel.setText(TooltipLabels.weaponGoldIncreasePercent + effectValue14[index].getText());
            ClientFrame.weaponTooltip.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue14[index].getText()));
            ClientFrame.weaponTooltip.luckIncreaseLabel.setText(TooltipLabels.weaponLuckIncreasePercent + effectValue15[index].getText());
            ClientFrame.weaponTooltip.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue15[index].getText()));
            ClientFrame.weaponTooltip.lightModifierLabel.setText(TooltipLabels.weaponLightModifierPercent + effectValue16[index].getText());
            ClientFrame.weaponTooltip.lightModifierLabel.setForeground(ClientFrame.getValueColor(effectValue16[index].getText()));
            // Lootee from borderFilled and looter from borderEmpty, both colored by getYesNoColor.
            ClientFrame.weaponTooltip.looteeLabel.setText(TooltipLabels.weaponLootee + borderFilled[index].getText());
            ClientFrame.weaponTooltip.looteeLabel.setForeground(ClientFrame.getYesNoColor(borderFilled[index].getText()));
            ClientFrame.weaponTooltip.looterLabel.setText(TooltipLabels.weaponLooter + borderEmpty[index].getText());
            ClientFrame.weaponTooltip.looterLabel.setForeground(ClientFrame.getYesNoColor(borderEmpty[index].getText()));
            // Resets before tiering, since weaponTooltip is reused.
            ClientFrame.weaponTooltip.upgradeLabel.setText("");
            ClientFrame.weaponTooltip.hitMinLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.hitMaxLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.extraStatLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.elementalHitMaxLabel.setForeground(ClientFrame.colorNone);
            //upgrade tier coloring
            if(!bonusLevels3[index].getText().equals("0")) {
                // Shows '+n' for an upgrade level other than '0'.
                ClientFrame.weaponTooltip.upgradeLabel.setText("+" + bonusLevels3[index].getText());
                // lowTierColor(n) is applied to the upgrade and hit labels.
                Color color = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels3[index].getText()));
                ClientFrame.weaponTooltip.upgradeLabel.setForeground(color);
                ClientFrame.weaponTooltip.hitMinLabel.setForeground(color);
                ClientFrame.weaponTooltip.hitMaxLabel.setForeground(color);
                // The elemental labels join the upgrade color only for nonzero elemental hits.
                if(!critValues1[index].getText().equals("0"))
                    ClientFrame.weaponTooltip.extraStatLabel.setForeground(color);
                if(!critValues2[index].getText().equals("0"))
                    ClientFrame.weaponTooltip.elementalHitMaxLabel.setForeground(color);
            }
            //rarity coloring
            if(Integer.parseInt(rarityCodes[index].getText()) > Integer.parseInt(bonusLevels3[index].getText())) {
                // Reached when the rarity is greater than the upgrade level; it overrides the
                // upgrade color.
                Color color = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[index].getText()));
                // Exact '0.0' comparison on the damage increase.
                if(!effectValue11[index].getText().equals("0.0")) {
                    ClientFrame.weaponTooltip.hitMinLabel.setForeground(color);
                    ClientFrame.weaponTooltip.hitMaxLabel.setForeground(color);
                }
                // The elemental pair switches on effectValue12.
                if(!effectValue12[index].getText().equals("0.0")) {
                    ClientFrame.weaponTooltip.extraStatLabel.setForeground(color);
                    ClientFrame.weaponTooltip.elementalHitMaxLabel.setForeground(color);
                }
            }
            //looter/e border coloring
            if(borderEmpty[index].getText().equals("no") && borderFilled[index].getText().equals("no"))
                ClientFrame.weaponTooltip.iconLabel.setBorder(ClientFrame.etchedBorder);
            else
                ClientFrame.weaponTooltip.iconLabel.setBorder(ClientFrame.highlightBorder);
            //background
            if(bonusLevels3[index].getText().equals("0") && rarityCodes[index].getText().equals("0"))
                ClientFrame.weaponTooltip.iconLabel.setBackground(ClientFrame.backgroundColor);
            else
                ClientFrame.weaponTooltip.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels3[index].getText()), Integer.parseInt(rarityCodes[index].getText())));
            //location            
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            // Past the 20-pixel right margin, moves left by the tooltip width.
            if(x + ClientFrame.weaponTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
                x = x - ClientFrame.weaponTooltip.getWidth();
            // Frame-relative y with the top inset.
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // Past the 40-pixel bottom margin, moves up by the tooltip height.
            if(y + ClientFrame.weaponTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
                y = y - ClientFrame.weaponTooltip.getHeight();
            // No clamp on either coordinate.
            ClientFrame.weaponTooltip.setLocation(x, y);
            //display
            ClientFrame.weaponTooltip.setVisible(true);
        //ARMOR ITEMS
        } else if(categoryCodes[index].getText().equals("A")) {
            // Armor branch for armorTooltip, same quantity rule.
            String quantityText = (!quantityFactors[index].getText().equals("1")) ? " " + quantityFactors[index].getText() + "*" : "";
            // Rarity chain for armorTooltip.nameLabel.
            if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.armorTooltip.nameLabel.setText(itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.armorTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.armorTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.armorTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.armorTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantityText + ") " + itemNames[index].getText());
            } else if(Integer.parseInt(rarityCodes[index].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.armorTooltip.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.armorTooltip.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityText + ") " + itemNames[index].getText());
            }
            // Icon, type and weight as in the weapon branch.
            ClientFrame.armorTooltip.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
            ClientFrame.armorTooltip.typeLabel.setText(itemTypes2[index].getText());
            // Weight prefix followed by the durabilityLabels text.
            ClientFrame.armorTooltip.weightLabel.setText(TooltipLabels.armorWeight + durabilityLabels[index].getText());
            ClientFrame.armorTooltip.requiredHeaderLabel.setText(TooltipLabels.armorRequired);
            ClientFrame.armorTooltip.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), slotLabels167[index].getText()));
            ClientFrame.armorTooltip.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength + slotLabels167[index].getText());
            ClientFrame.armorTooltip.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels168[index].getText()));
            ClientFrame.armorTooltip.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution + slotLabels168[index].getText());
            ClientFrame.armorTooltip.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), slotLabels169[index].getText()));
            ClientFrame.armorTooltip.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity + slotLabels169[index].getText());
            ClientFrame.armorTooltip.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), slotLabels170[index].getText()));
            ClientFrame.armorTooltip.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + slotLabels170[index].getText());
            ClientFrame.armorTooltip.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels171[index].getText()));
            ClientFrame.armorTooltip.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel + slotLabels171[index].getText());
            // The armor skill check puts minLevelValues first.
            ClientFrame.armorTooltip.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(minLevelValues[index].getText(), levelValues[index].getText()));
            ClientFrame.armorTooltip.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkill + levelValues[index].getText());
            // The same minLevelValues text fills the elemental type row.
            ClientFrame.armorTooltip.elementalTypeLabel.setText(TooltipLabels.armorElementalType + minLevelValues[index].getText());
            // Armor value from bonusValues1, elemental armor from bonusValues2.
            ClientFrame.armorTooltip.armorLabel.setText(TooltipLabels.armorArmor + bonusValues1[index].getText());
            ClientFrame.armorTooltip.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor + bonusValues2[index].getText());
            // The required skill type comes from bonusValues3, which also gates effectArmorLabel's
            // upgrade color.
            ClientFrame.armorTooltip.requiredSkillTypeLabel.setText(TooltipLabels.armorRequiredSkillType + bonusValues3[index].getText());
            ClientFrame.armorTooltip.increasesHeaderLabel.setText(TooltipLabels.armorIncreases);
            ClientFrame.armorTooltip.statsHeaderLabel.setText(TooltipLabels.armorStats);
            ClientFrame.armorTooltip.statusHeaderLabel.setText(TooltipLabels.armorStatus);
            // The duration text goes on durationHeader in this popup.
            ClientFrame.armorTooltip.durationHeader.setText(TooltipLabels.armorDuration + extraValues[index].getText());
            // Sixteen increase rows from effectValue1 to effectValue16.
            ClientFrame.armorTooltip.healthIncreaseLabel.setText(TooltipLabels.armorHealthIncrease + effectValue1[index].getText());
            ClientFrame.armorTooltip.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue1[index].getText()));
            ClientFrame.armorTooltip.manaIncreaseLabel.setText(TooltipLabels.armorManaIncrease + effectValue2[index].getText());
            ClientFrame.armorTooltip.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue2[index].getText()));
            ClientFrame.armorTooltip.skillTypeLabel.setText(TooltipLabels.armorSkillType + effectValue3[index].getText());
            ClientFrame.armorTooltip.skillTypeLabel.setForeground(ClientFrame.getValueColor(effectValue3[index].getText()));
            ClientFrame.armorTooltip.skillIncreaseLabel.setText(TooltipLabels.armorSkillIncrease + effectValue4[index].getText());
            ClientFrame.armorTooltip.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue4[index].getText()));
            ClientFrame.armorTooltip.strengthIncreaseLabel.setText(TooltipLabels.armorStrengthIncrease + effectValue5[index].getText());
            ClientFrame.armorTooltip.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue5[index].getText()));
            ClientFrame.armorTooltip.constitutionIncreaseLabel.setText(TooltipLabels.armorConstitutionIncrease + effectValue6[index].getText());
            ClientFrame.armorTooltip.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue6[index].getText()));
            ClientFrame.armorTooltip.dexterityIncreaseLabel.setText(TooltipLabels.armorDexterityIncrease + effectValue7[index].getText());
            ClientFrame.armorTooltip.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue7[index].getText()));
            ClientFrame.armorTooltip.intelligenceIncreaseLabel.setText(TooltipLabels.armorIntelligenceIncrease + effectValue8[index].getText());
            ClientFrame.armorTooltip.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue8[index].getText()));
            ClientFrame.armorTooltip.armorIncreaseLabel.setText(TooltipLabels.armorArmorIncrease + effectValue9[index].getText());
            ClientFrame.armorTooltip.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue9[index].getText()));
            ClientFrame.armorTooltip.elementalArmorIncreaseLabel.setText(TooltipLabels.armorElementalArmorIncrease + effectValue10[index].getText());
            ClientFrame.armorTooltip.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue10[index].getText()));
            ClientFrame.armorTooltip.damageIncreaseLabel.setText(TooltipLabels.armorDamageIncreasePercent + effectValue11[index].getText());
            ClientFrame.armorTooltip.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue11[index].getText()));
            ClientFrame.armorTooltip.elementalDamageIncreaseLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent + effectValue12[index].getText());
            ClientFrame.armorTooltip.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue12[index].getText()));
            ClientFrame.armorTooltip.expIncreaseLabel.setText(TooltipLabels.armorExpIncreasePercent + effectValue13[index].getText());
            ClientFrame.armorTooltip.expIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue13[index].getText()));
            ClientFrame.armorTooltip.goldIncreaseLabel.setText(TooltipLabels.armorGoldIncreasePercent + effectValue14[index].getText());
            ClientFrame.armorTooltip.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue14[index].getText()));
            ClientFrame.armorTooltip.luckIncreaseLabel.setText(TooltipLabels.armorLuckIncreasePercent + effectValue15[index].getText());
            ClientFrame.armorTooltip.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(effectValue15[index].getText()));
            ClientFrame.armorTooltip.lightModifierLabel.setText(TooltipLabels.armorLightModifierPercent + effectValue16[index].getText());
            ClientFrame.armorTooltip.lightModifierLabel.setForeground(ClientFrame.getValueColor(effectValue16[index].getText()));
            ClientFrame.armorTooltip.looteeLabel.setText(TooltipLabels.armorLootee + borderFilled[index].getText());
            ClientFrame.armorTooltip.looteeLabel.setForeground(ClientFrame.getYesNoColor(borderFilled[index].getText()));
            ClientFrame.armorTooltip.looterLabel.setText(TooltipLabels.armorLooter + borderEmpty[index].getText());
            ClientFrame.armorTooltip.looterLabel.setForeground(ClientFrame.getYesNoColor(borderEmpty[index].getText()));
            // Clears the upgrade text and resets both armor labels before tiering.
            ClientFrame.armorTooltip.upgradeLabel.setText("");
            ClientFrame.armorTooltip.armorLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.armorTooltip.effectArmorLabel.setForeground(ClientFrame.colorNone);
            //upgrade tier coloring
            if(!bonusLevels3[index].getText().equals("0")) {
                // Shows '+n' for an upgrade level other than '0'.
                ClientFrame.armorTooltip.upgradeLabel.setText("+" + bonusLevels3[index].getText());
                Color color = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels3[index].getText()));
                ClientFrame.armorTooltip.upgradeLabel.setForeground(color);
                // The upgrade color reaches the armor label unconditionally.
                ClientFrame.armorTooltip.armorLabel.setForeground(color);
                // effectArmorLabel takes the upgrade color only when bonusValues3 is not '0'.
                if(!bonusValues3[index].getText().equals("0"))
                    ClientFrame.armorTooltip.effectArmorLabel.setForeground(color);
            }
            //rarity coloring
            if(Integer.parseInt(rarityCodes[index].getText()) > Integer.parseInt(bonusLevels3[index].getText())) {
                // The rarity color overrides when the rarity is greater than the upgrade level.
                Color color = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[index].getText()));
                // Armor compares with '0', so '0.0' counts as nonzero.
                if(!effectValue9[index].getText().equals("0"))
                    ClientFrame.armorTooltip.armorLabel.setForeground(color);
                if(!effectValue10[index].getText().equals("0"))
                    ClientFrame.armorTooltip.effectArmorLabel.setForeground(color);
            }
            //looter/e border coloring
            if(borderEmpty[index].getText().equals("no") && borderFilled[index].getText().equals("no"))
                ClientFrame.armorTooltip.iconLabel.setBorder(ClientFrame.etchedBorder);
            else
                ClientFrame.armorTooltip.iconLabel.setBorder(ClientFrame.highlightBorder);
            //background
            if(bonusLevels3[index].getText().equals("0") && rarityCodes[index].getText().equals("0"))
                ClientFrame.armorTooltip.iconLabel.setBackground(ClientFrame.backgroundColor);
            else
                ClientFrame.armorTooltip.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels3[index].getText()), Integer.parseInt(rarityCodes[index].getText())));
            // A case-sensitive 'Pet ' prefix on gemSlotsCn text.
            if(itemNames[index].getText().startsWith("Pet ")) {
                // Sized before placement so the flip uses 590.
                ClientFrame.armorTooltip.setSize(new Dimension(360, 590));
                // Shows all seven pet components; the else branch hides the same seven.
                ClientFrame.armorTooltip.petHeaderLabel.setVisible(true);
                ClientFrame.armorTooltip.petSeparator.setVisible(true);
                ClientFrame.armorTooltip.petNameLabel.setVisible(true);
                ClientFrame.armorTooltip.petBonusLabel.setVisible(true);
                ClientFrame.armorTooltip.petLevelLabel.setVisible(true);
                ClientFrame.armorTooltip.petBonusPercentLabel.setVisible(true);
                ClientFrame.armorTooltip.petProgressBar.setVisible(true);
                ClientFrame.armorTooltip.petHeaderLabel.setText(TooltipLabels.armorPet);
                // The pet name row prints the static petLevels column.
                ClientFrame.armorTooltip.petNameLabel.setText(TooltipLabels.armorPetName + petLevels[index].getText());
                // '???' uses the QUESTIONMARK key with backslashes stripped.
                if(petBonusKeys3[index].getText().equals("???"))
                    ClientFrame.armorTooltip.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                else
                    ClientFrame.armorTooltip.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys3[index].getText()));
                // Pet level from petStat1 and bonus percent from petStat2.
                ClientFrame.armorTooltip.petLevelLabel.setText(TooltipLabels.armorPetLevel + petStat1[index].getText());
                ClientFrame.armorTooltip.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petStat2[index].getText());
                // Example: current 150, minimum 100 and maximum 300 give petLevelIncrease 150. The
                // bar spans 100 to 300 at 150, with the text 150 over 200.
                int currentValue = Integer.parseInt(petCurrentValues[index].getText());
                int minValue = Integer.parseInt(petMinValues[index].getText());
                int maxValue = Integer.parseInt(petMaxValues[index].getText());
                int petLevelIncrease = maxValue - currentValue;
                
                // Bar styling is reapplied on every call.
                ClientFrame.armorTooltip.petProgressBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.armorTooltip.petProgressBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.armorTooltip.petProgressBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
                // Height fixed at 24 at the bar's current width.
                ClientFrame.armorTooltip.petProgressBar.setMinimumSize(new Dimension(ClientFrame.armorTooltip.petProgressBar.getWidth(), 24));
                //pet is max level
                if(!petStat1[index].getText().equals("0") && petLevelIncrease <= 0) {
                    // petStat1 not '0' and nothing left: the current value only, on a full 0 to
                    // 100 bar.
                    ClientFrame.armorTooltip.petProgressBar.setBarText(ClientFrame.countFormat.format(currentValue));
                    ClientFrame.armorTooltip.petProgressBar.setMinimumValue(0.0);
                    ClientFrame.armorTooltip.petProgressBar.setMaximumValue(100.0);
                    ClientFrame.armorTooltip.petProgressBar.setCurrentValue(100.0);
                //set progress bar text and scale
                } else {
                    // Remaining amount over the span, through countFormat.
                    ClientFrame.armorTooltip.petProgressBar.setBarText(ClientFrame.countFormat.format(petLevelIncrease) + "/" + ClientFrame.countFormat.format(maxValue - minValue));
                    ClientFrame.armorTooltip.petProgressBar.setMinimumValue(minValue);
                    ClientFrame.armorTooltip.petProgressBar.setMaximumValue(maxValue);
                    ClientFrame.armorTooltip.petProgressBar.setCurrentValue(currentValue);
                }
            } else {
                // Non-pet armor uses 500 pixels and hides the pet components.
                ClientFrame.armorTooltip.setSize(new Dimension(360, 500));
                ClientFrame.armorTooltip.petHeaderLabel.setVisible(false);
                ClientFrame.armorTooltip.petSeparator.setVisible(false);
                ClientFrame.armorTooltip.petNameLabel.setVisible(false);
                ClientFrame.armorTooltip.petBonusLabel.setVisible(false);
                ClientFrame.armorTooltip.petLevelLabel.setVisible(false);
                ClientFrame.armorTooltip.petBonusPercentLabel.setVisible(false);
                ClientFrame.armorTooltip.petProgressBar.setVisible(false);
            }
            //location            
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            // Same 20-pixel right-margin flip with the armor tooltip width.
            if(x + ClientFrame.armorTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
                x = x - ClientFrame.armorTooltip.getWidth();
            // Frame-relative y with the top inset.
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // Same 40-pixel bottom-margin flip.
            if(y + ClientFrame.armorTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
                y = y - ClientFrame.armorTooltip.getHeight();
            // No clamp on either coordinate.
            ClientFrame.armorTooltip.setLocation(x, y);
        //display
            ClientFrame.armorTooltip.setVisible(true);
        }
    }

    /**
     * Fills and shows the popup for the merge result column set (kinds, names, rarities,
     * effectsOne to effectsSixteen and others), with no local aliases. Weapons go to
     * ClientFrame.characterPanel and armor to ClientFrame.gameState, through the statically
     * imported names. Its panel rows include strengthLabel, levelLabel, skillLabel, enchantLabel,
     * infoLabel, armorClassLabel, elementalValueLabel and petExpBar. As in showTooltip, the
     * unqualified etchedBorder is this class's own field, set by the constructor.
     */
    public static void showItemPopup(int x) {

        // Exactly 'W' or 'A' picks the branch; other text shows nothing.
        if (kinds[x].getText().equals("W")) {

            // Stays empty for a count of exactly '1'.
            String quant = "";
            if (!counts[x].getText().equals("1")) {
                // Other counts add ' c*', for example ' 5*'.
                quant = " "+counts[x].getText()+"*";
            }

            // Rarity chain writing to characterPanel.nameLabel. An unmatched value keeps the
            // previous name.
            if (Integer.parseInt(rarities[x].getText()) == Rarity.COMMON.getValue()) {
                characterPanel.nameLabel.setForeground(commonColor);
                characterPanel.nameLabel.setText(names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.UNCOMMON
                    .getValue()) {
                characterPanel.nameLabel.setForeground(uncommonColor);
                characterPanel.nameLabel.setText("(" + localize("rarity_uncommon") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.RARE
                    .getValue()) {
                characterPanel.nameLabel.setForeground(rareColor);
                characterPanel.nameLabel.setText("(" + localize("rarity_rare") + quant + ") "
                        + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.UBER
                    .getValue()) {
                characterPanel.nameLabel.setForeground(uberColor);
                characterPanel.nameLabel.setText("(" + localize("rarity_uber") + quant + ") "
                        + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.LEGENDARY
                    .getValue()) {
                characterPanel.nameLabel.setForeground(legendaryColor);
                characterPanel.nameLabel.setText("(" + localize("rarity_legendary") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.EVENT
                    .getValue()) {
                characterPanel.nameLabel.setForeground(eventColor);
                characterPanel.nameLabel.setText("(" + localize("rarity_event") + quant
                        + ") " + names[x].getText());
            }

            // icons2's image is wrapped in a new ImageIcon.
            characterPanel.iconLabel.setIcon(new ImageIcon(
                    icons2[x].getImage()));
            // infoLabel takes slotSprites218 text unchanged.
            characterPanel.infoLabel.setText(slotSprites218[x].getText());
            // Weight prefix followed by the static descriptions column.
            characterPanel.weightLabel.setText(TooltipLabels.weaponWeight
                    + descriptions[x].getText());
            // Heading only.
            characterPanel.requiredLabel.setText(TooltipLabels.weaponRequired);
            // strengthValue and strengthBonus come from CharacterFrame's static import. Their sum,
            // turned into text, is compared with firstStats.
            characterPanel.strengthLabel.setForeground(getRequirementMetColor(
                    String.valueOf(Integer.parseInt(strengthValue
                            .getText())
                            + Integer.parseInt(strengthBonus.getText())),
                    firstStats[x].getText()));
            characterPanel.strengthLabel.setText(TooltipLabels.weaponRequiredStrength
                    + firstStats[x].getText());
            // Constitution plus bonus against secondStats.
            characterPanel.constitutionLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer
                                    .parseInt(constitutionValue.getText())
                                    + Integer
                                            .parseInt(constitutionBonus
                                                    .getText())), secondStats[x]
                                    .getText()));
            characterPanel.constitutionLabel
                    .setText(TooltipLabels.weaponRequiredConstitution
                            + secondStats[x].getText());
            // Dexterity plus bonus against slotLabels221.
            characterPanel.dexterityLabel.setForeground(getRequirementMetColor(
                    String.valueOf(Integer.parseInt(dexterityValue
                            .getText())
                            + Integer.parseInt(dexterityBonus.getText())),
                    slotLabels221[x].getText()));
            characterPanel.dexterityLabel
                    .setText(TooltipLabels.weaponRequiredDexterity
                            + slotLabels221[x].getText());
            // Intelligence plus bonus against fourthStats.
            characterPanel.intelligenceLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer
                                    .parseInt(intelligenceValue.getText())
                                    + Integer
                                            .parseInt(intelligenceBonus
                                                    .getText())), fourthStats[x]
                                    .getText()));
            characterPanel.intelligenceLabel
                    .setText(TooltipLabels.weaponRequiredIntelligence
                            + fourthStats[x].getText());
            // Level text against fifthStats, with no bonus.
            characterPanel.levelLabel
                    .setForeground(getRequirementMetColor(levelValue
                            .getText(), fifthStats[x].getText()));
            characterPanel.levelLabel.setText(TooltipLabels.weaponRequiredLevel
                    + fifthStats[x].getText());
            // The weapon skill check: maxValues first, levelRanges second.
            characterPanel.skillLabel
                    .setForeground(getSkillRequirementMetColor(
                            maxValues[x].getText(), levelRanges[x].getText()));
            characterPanel.skillLabel.setText(TooltipLabels.weaponRequiredSkill
                    + levelRanges[x].getText());
            // The weapon class text is the same maxValues column.
            characterPanel.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass
                    + maxValues[x].getText());
            characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin
                    + minDamages2[x].getText());
            characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax
                    + maxDamages2[x].getText());
            characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed
                    + delays[x].getText());
            // Example: hits 6 and 10 average 8 and elemental 1 and 3 average 2, so val is 10.0.
            // The int sums can wrap past Integer.MAX_VALUE.
            double val = (Integer.parseInt(minDamages2[x].getText())
                    + Integer.parseInt(maxDamages2[x].getText()))
                    / 2.0
                    + (Integer.parseInt(minHits[x].getText()) + Integer
                            .parseInt(maxHits[x].getText()))
                    / 2.0;
            // 10.0 at a delay of '500' gives 20. A delay of '0' gives Infinity, printed as the
            // infinity sign.
            val = val
                    / (Integer.parseInt(delays[x].getText()) / 1000.0);
            // '#.##' drops trailing zeros, so 20.0 prints as '20'.
            DecimalFormat df = new DecimalFormat("#.##");
            characterPanel.dpsLabel.setText(TooltipLabels.weaponDamagePerSecond
                    + df.format(val));
            characterPanel.elementalHitMinLabel
                    .setText(TooltipLabels.weaponElementalHitMin
                            + minHits[x].getText());
            characterPanel.elementalHitMaxLabel
                    .setText(TooltipLabels.weaponElementalHitMax
                            + maxHits[x].getText());
            // Weapon elemental type from the static durations column.
            characterPanel.elementalTypeLabel
                    .setText(TooltipLabels.weaponElementalType
                            + durations[x].getText());
            // Three fixed headings.
            characterPanel.increasesLabel.setText(TooltipLabels.weaponIncreases);
            characterPanel.statsLabel.setText(TooltipLabels.weaponStats);
            characterPanel.statusLabel.setText(TooltipLabels.weaponStatus);
            // Duration from cooldowns.
            characterPanel.durationLabel.setText(TooltipLabels.weaponDuration
                    + cooldowns[x].getText());
            // effectsOne to effectsSixteen fill the increase rows, each colored by getValueColor
            // of its own text.
            characterPanel.healthIncreaseLabel
                    .setText(TooltipLabels.weaponHealthIncrease
                            + effectsOne[x].getText());
            characterPanel.healthIncreaseLabel.setForeground(getValueColor(effectsOne[x]
                    .getText()));
            characterPanel.manaIncreaseLabel
                    .setText(TooltipLabels.weaponManaIncrease
                            + effectsTwo[x].getText());
            characterPanel.manaIncreaseLabel.setForeground(getValueColor(effectsTwo[x]
                    .getText()));
            characterPanel.skillTypeLabel.setText(TooltipLabels.weaponSkillType
                    + effectsThree[x].getText());
            characterPanel.skillTypeLabel.setForeground(getValueColor(effectsThree[x]
                    .getText()));
            characterPanel.skillIncreaseLabel
                    .setText(TooltipLabels.weaponSkillIncrease
                            + effectsFour[x].getText());
            characterPanel.skillIncreaseLabel.setForeground(getValueColor(effectsFour[x]
                    .getText()));
            characterPanel.strengthIncreaseLabel
                    .setText(TooltipLabels.weaponStrengthIncrease
                            + effectsFive[x].getText());
            characterPanel.strengthIncreaseLabel.setForeground(getValueColor(effectsFive[x]
                    .getText()));
            characterPanel.constitutionIncreaseLabel
                    .setText(TooltipLabels.weaponConstitutionIncrease
                            + effectsSix[x].getText());
            characterPanel.constitutionIncreaseLabel.setForeground(getValueColor(effectsSix[x]
                    .getText()));
            characterPanel.dexterityIncreaseLabel
                    .setText(TooltipLabels.weaponDexterityIncrease
                            + effectsSeven[x].getText());
            characterPanel.dexterityIncreaseLabel.setForeground(getValueColor(effectsSeven[x]
                    .getText()));
            characterPanel.intelligenceIncreaseLabel
                    .setText(TooltipLabels.weaponIntelligenceIncrease
                            + effectsEight[x].getText());
            characterPanel.intelligenceIncreaseLabel.setForeground(getValueColor(effectsEight[x]
                    .getText()));
            characterPanel.armorIncreaseLabel
                    .setText(TooltipLabels.weaponArmorIncrease
                            + effectsNine[x].getText());
            characterPanel.armorIncreaseLabel.setForeground(getValueColor(effectsNine[x]
                    .getText()));
            characterPanel.elementalArmorIncreaseLabel
                    .setText(TooltipLabels.weaponElementalArmorIncrease
                            + effectsTen[x].getText());
            characterPanel.elementalArmorIncreaseLabel.setForeground(getValueColor(effectsTen[x]
                    .getText()));
            characterPanel.damageIncreaseLabel
                    .setText(TooltipLabels.weaponDamageIncreasePercent
                            + effectsEleven[x].getText());
            characterPanel.damageIncreaseLabel.setForeground(getValueColor(effectsEleven[x]
                    .getText()));
            characterPanel.elementalDamageIncreaseLabel
                    .setText(TooltipLabels.weaponElementalDamageIncreasePercent
                            + effectsTwelve[x].getText());
            characterPanel.elementalDamageIncreaseLabel.setForeground(getValueColor(effectsTwelve[x]
                    .getText()));
            characterPanel.expIncreaseLabel
                    .setText(TooltipLabels.weaponExpIncreasePercent
                            + effectsThirteen[x].getText());
            characterPanel.expIncreaseLabel.setForeground(getValueColor(effectsThirteen[x]
                    .getText()));
            characterPanel.goldIncreaseLabel
                    .setText(TooltipLabels.weaponGoldIncreasePercent
                            + effectsFourteen[x].getText());
            characterPanel.goldIncreaseLabel.setForeground(getValueColor(effectsFourteen[x]
                    .getText()));
            characterPanel.luckIncreaseLabel
                    .setText(TooltipLabels.weaponLuckIncreasePercent
                            + effectsFifteen[x].getText());
            characterPanel.luckIncreaseLabel.setForeground(getValueColor(effectsFifteen[x]
                    .getText()));
            characterPanel.lightModifierLabel
                    .setText(TooltipLabels.weaponLightModifierPercent
                            + effectsSixteen[x].getText());
            characterPanel.lightModifierLabel.setForeground(getValueColor(effectsSixteen[x]
                    .getText()));
            // Lootee from hasBlessing and looter from hasCurse; the same pair chooses the border.
            characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee
                    + hasBlessing[x].getText());
            characterPanel.looteeLabel.setForeground(getYesNoColor(hasBlessing[x]
                    .getText()));
            characterPanel.looterLabel.setText(TooltipLabels.weaponLooter
                    + hasCurse[x].getText());
            characterPanel.looterLabel.setForeground(getYesNoColor(hasCurse[x]
                    .getText()));
            // Resets the enchant text and the four hit colors before tiering, because
            // characterPanel is reused.
            characterPanel.enchantLabel.setText("");
            characterPanel.hitMinLabel.setForeground(colorNone);
            characterPanel.hitMaxLabel.setForeground(colorNone);
            characterPanel.elementalHitMinLabel.setForeground(colorNone);
            characterPanel.elementalHitMaxLabel.setForeground(colorNone);

            // An upgrade level other than '0' shows '+n' and paints the enchant and hit labels
            // with lowTierColor(n).
            if (!enchantLevels[x].getText().equals("0")) {
                characterPanel.enchantLabel.setText("+" + enchantLevels[x].getText());
                Color c = TooltipLabels.lowTierColor(Integer
                        .parseInt(enchantLevels[x].getText()));
                characterPanel.enchantLabel.setForeground(c);
                characterPanel.hitMinLabel.setForeground(c);
                characterPanel.hitMaxLabel.setForeground(c);
                // The elemental labels take the upgrade color only for nonzero elemental hits.
                if (!minHits[x].getText().equals("0")) {
                    characterPanel.elementalHitMinLabel.setForeground(c);
                }
                if (!maxHits[x].getText().equals("0")) {
                    characterPanel.elementalHitMaxLabel.setForeground(c);
                }
            }

            // The rarity color overrides the upgrade color when the rarity is greater than the
            // upgrade level.
            if (Integer.parseInt(rarities[x].getText()) > Integer
                    .parseInt(enchantLevels[x].getText())) {
                Color c = TooltipLabels.highTierColor(Integer
                        .parseInt(rarities[x].getText()));
                // Exact '0.0' comparison on effectsEleven.
                if (!effectsEleven[x].getText().equals("0.0")) {
                    characterPanel.hitMinLabel.setForeground(c);
                    characterPanel.hitMaxLabel.setForeground(c);
                }
                // The elemental pair switches on effectsTwelve.
                if (!effectsTwelve[x].getText().equals("0.0")) {
                    characterPanel.elementalHitMinLabel.setForeground(c);
                    characterPanel.elementalHitMaxLabel.setForeground(c);
                }

            }
            // Both flags exactly 'no' give this class's etchedBorder; any other text gives
            // highlightBorder.
            if (hasCurse[x].getText().equals("no")
                    && hasBlessing[x].getText().equals("no")) {
                characterPanel.iconLabel.setBorder(etchedBorder);
            } else {
                characterPanel.iconLabel.setBorder(highlightBorder);
            }
            // Plain background only when both the upgrade level and the rarity are '0'.
            if (enchantLevels[x].getText().equals("0")
                    && rarities[x].getText().equals("0")) {
                characterPanel.iconLabel.setBackground(backgroundColor);
            } else {
                characterPanel.iconLabel
                        .setBackground(TooltipLabels.comparisonColor(
                                Integer.parseInt(enchantLevels[x].getText()),
                                Integer.parseInt(rarities[x].getText())));
            }

            // place the popup at the pointer, flipped to stay inside the main frame
            int panelx = MouseInfo.getPointerInfo().getLocation().x
                    - mainFrame.getX() - mainFrame.getInsets().right;
            // Past the 20-pixel right margin, moves left by the panel width.
            if (panelx + characterPanel.getWidth()
                    > mainFrame.getWidth() - 20) {
                panelx -= characterPanel.getWidth();
            }
            // Frame-relative y with the top inset.
            int panely = MouseInfo.getPointerInfo().getLocation().y
                    - mainFrame.getY() - mainFrame.getInsets().top;
            // Past the 40-pixel bottom margin, moves up by the panel height.
            if (panely + characterPanel.getHeight()
                    > mainFrame.getHeight() - 40) {
                panely -= characterPanel.getHeight();
            }

            // No clamp on either coordinate.
            characterPanel.setLocation(panelx, panely);
            // Shown after placement.
            characterPanel.setVisible(true);
        } else if (kinds[x].getText().equals("A")) {

            // Armor branch, same count rule.
            String quant = "";
            if (!counts[x].getText().equals("1")) {
                quant = " "+counts[x].getText()+"*";
            }
            // Rarity chain for gameState.nameLabel.
            if (Integer.parseInt(rarities[x].getText()) == Rarity.COMMON
                    .getValue()) {
                gameState.nameLabel.setForeground(commonColor);
                gameState.nameLabel.setText(names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.UNCOMMON
                    .getValue()) {
                gameState.nameLabel.setForeground(uncommonColor);
                gameState.nameLabel.setText("(" + localize("rarity_uncommon") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.RARE
                    .getValue()) {
                gameState.nameLabel.setForeground(rareColor);
                gameState.nameLabel.setText("(" + localize("rarity_rare") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.UBER
                    .getValue()) {
                gameState.nameLabel.setForeground(uberColor);
                gameState.nameLabel.setText("(" + localize("rarity_uber") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.LEGENDARY
                    .getValue()) {
                gameState.nameLabel.setForeground(legendaryColor);
                gameState.nameLabel.setText("(" + localize("rarity_legendary") + quant
                        + ") " + names[x].getText());
            } else if (Integer.parseInt(rarities[x].getText()) == Rarity.EVENT
                    .getValue()) {
                gameState.nameLabel.setForeground(eventColor);
                gameState.nameLabel.setText("(" + localize("rarity_event") + quant
                        + ") " + names[x].getText());
            }
            // The icon is rewrapped in a new ImageIcon.
            gameState.iconLabel.setIcon(new ImageIcon(icons2[x]
                    .getImage()));
            // infoLabel again takes slotSprites218.
            gameState.infoLabel.setText(slotSprites218[x].getText());
            // Weight prefix followed by the descriptions text.
            gameState.weightLabel.setText(TooltipLabels.armorWeight
                    + descriptions[x].getText());
            gameState.requiredLabel.setText(TooltipLabels.armorRequired);

            // The requirement rows repeat the weapon branch's checks with armor prefixes.
            gameState.strengthLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer.parseInt(strengthValue
                                    .getText())
                                    + Integer
                                            .parseInt(strengthBonus.getText())),
                            firstStats[x].getText()));
            gameState.strengthLabel
                    .setText(TooltipLabels.armorRequiredStrength
                    + firstStats[x].getText());
            gameState.constitutionLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer
                                    .parseInt(constitutionValue.getText())
                                    + Integer.parseInt(constitutionBonus
                                            .getText())), secondStats[x]
                                    .getText()));
            gameState.constitutionLabel
                    .setText(TooltipLabels.armorRequiredConstitution
                            + secondStats[x].getText());
            gameState.dexterityLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer.parseInt(dexterityValue
                                    .getText())
                                    + Integer
                                            .parseInt(dexterityBonus.getText())),
                            slotLabels221[x].getText()));
            gameState.dexterityLabel.setText(TooltipLabels.armorRequiredDexterity
                            + slotLabels221[x].getText());
            gameState.intelligenceLabel
                    .setForeground(getRequirementMetColor(
                            String.valueOf(Integer
                                    .parseInt(intelligenceValue.getText())
                                    + Integer.parseInt(intelligenceBonus
                                            .getText())), fourthStats[x]
                                    .getText()));
            gameState.intelligenceLabel
                    .setText(TooltipLabels.armorRequiredIntelligence
                            + fourthStats[x].getText());
            gameState.levelLabel
                    .setForeground(getRequirementMetColor(levelValue
                            .getText(), fifthStats[x].getText()));
            gameState.levelLabel.setText(TooltipLabels.armorRequiredLevel
                    + fifthStats[x].getText());

            // The armor skill check puts minValues first.
            gameState.skillLabel.setForeground(getSkillRequirementMetColor(
                    minValues[x].getText(), levelRanges[x].getText()));
            gameState.skillLabel.setText(TooltipLabels.armorRequiredSkillType
                    + levelRanges[x].getText());

            // armorClassLabel shows the armor prefix with minValues, the same column as the skill
            // check.
            gameState.armorClassLabel.setText(TooltipLabels.armorArmor
                 + minValues[x].getText());
            // Elemental type from slotLabels227.
            gameState.elementalTypeLabel
                    .setText(TooltipLabels.armorElementalType
                     + slotLabels227[x].getText());
            // Elemental armor from the static durations column.
            gameState.elementalArmorLabel
                    .setText(TooltipLabels.armorElementalArmor
                     + durations[x].getText());
            // effectStatusTypeLabel shows petBonusTwo, which also gates elementalValueLabel's
            // upgrade color.
            gameState.effectStatusTypeLabel.setText(TooltipLabels.armorElementalValue
                    + petBonusTwo[x].getText());

            // Three fixed headings.
            gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
            gameState.statsLabel.setText(TooltipLabels.armorStats);
            gameState.statusLabel.setText(TooltipLabels.armorStatus);
            // Duration from cooldowns.
            gameState.durationLabel.setText(TooltipLabels.armorDuration
                    + cooldowns[x].getText());
            // Sixteen increase rows, each colored from its own text.
            gameState.healthIncreaseLabel
                    .setText(TooltipLabels.armorHealthIncrease
                    + effectsOne[x].getText());
            gameState.healthIncreaseLabel.setForeground(getValueColor(effectsOne[x]
                    .getText()));
            gameState.manaIncreaseLabel
                    .setText(TooltipLabels.armorManaIncrease
                     + effectsTwo[x].getText());
            gameState.manaIncreaseLabel.setForeground(getValueColor(effectsTwo[x]
                    .getText()));
            gameState.skillTypeLabel.setText(TooltipLabels.armorSkillType
                    + effectsThree[x].getText());
            gameState.skillTypeLabel.setForeground(getValueColor(effectsThree[x]
                    .getText()));
            gameState.skillIncreaseLabel
                    .setText(TooltipLabels.armorSkillIncrease
                     + effectsFour[x].getText());
            gameState.skillIncreaseLabel.setForeground(getValueColor(effectsFour[x]
                    .getText()));
            gameState.strengthIncreaseLabel
                    .setText(TooltipLabels.armorStrengthIncrease
                     + effectsFive[x].getText());
            gameState.strengthIncreaseLabel.setForeground(getValueColor(effectsFive[x]
                    .getText()));
            gameState.constitutionIncreaseLabel
                    .setText(TooltipLabels.armorConstitutionIncrease
                     + effectsSix[x].getText());
            gameState.constitutionIncreaseLabel.setForeground(getValueColor(effectsSix[x]
                    .getText()));
            gameState.dexterityIncreaseLabel
                    .setText(TooltipLabels.armorDexterityIncrease
                     + effectsSeven[x].getText());
            gameState.dexterityIncreaseLabel.setForeground(getValueColor(effectsSeven[x]
                    .getText()));
            gameState.intelligenceIncreaseLabel
                    .setText(TooltipLabels.armorIntelligenceIncrease
                     + effectsEight[x].getText());
            gameState.intelligenceIncreaseLabel.setForeground(getValueColor(effectsEight[x]
                    .getText()));
            gameState.armorIncreaseLabel
                    .setText(TooltipLabels.armorArmorIncrease
                     + effectsNine[x].getText());
            gameState.armorIncreaseLabel.setForeground(getValueColor(effectsNine[x]
                    .getText()));
            gameState.elementalArmorIncreaseLabel
                    .setText(TooltipLabels.armorElementalArmorIncrease
                     + effectsTen[x].getText());
            gameState.elementalArmorIncreaseLabel.setForeground(getValueColor(effectsTen[x]
                    .getText()));
            gameState.damageIncreaseLabel
                    .setText(TooltipLabels.armorDamageIncreasePercent
                     + effectsEleven[x].getText());
            gameState.damageIncreaseLabel.setForeground(getValueColor(effectsEleven[x]
                    .getText()));
            gameState.elementalDamageIncreaseLabel
                    .setText(TooltipLabels.armorElementalDamageIncreasePercent
                     + effectsTwelve[x].getText());
            gameState.elementalDamageIncreaseLabel.setForeground(getValueColor(effectsTwelve[x]
                    .getText()));
            gameState.expIncreaseLabel
                    .setText(TooltipLabels.armorExpIncreasePercent
                     + effectsThirteen[x].getText());
            gameState.expIncreaseLabel.setForeground(getValueColor(effectsThirteen[x]
                    .getText()));
            gameState.goldIncreaseLabel
                    .setText(TooltipLabels.armorGoldIncreasePercent
                     + effectsFourteen[x].getText());
            gameState.goldIncreaseLabel.setForeground(getValueColor(effectsFourteen[x]
                    .getText()));
            gameState.luckIncreaseLabel
                    .setText(TooltipLabels.armorLuckIncreasePercent
                     + effectsFifteen[x].getText());
            gameState.luckIncreaseLabel.setForeground(getValueColor(effectsFifteen[x]
                    .getText()));
            gameState.lightModifierLabel
                    .setText(TooltipLabels.armorLightModifierPercent
                     + effectsSixteen[x].getText());
            gameState.lightModifierLabel.setForeground(getValueColor(effectsSixteen[x]
                    .getText()));
            gameState.looteeLabel.setText(TooltipLabels.armorLootee
                    + hasBlessing[x].getText());
            gameState.looteeLabel.setForeground(getYesNoColor(hasBlessing[x]
                    .getText()));
            gameState.looterLabel.setText(TooltipLabels.armorLooter
                    + hasCurse[x].getText());
            gameState.looterLabel.setForeground(getYesNoColor(hasCurse[x]
                    .getText()));
            // Clears the enchant text and resets the armor and elemental value labels before
            // tiering.
            gameState.enchantLabel.setText("");
            gameState.armorLabel.setForeground(colorNone);
            gameState.elementalValueLabel.setForeground(colorNone);
            // An upgrade level other than '0' shows '+n' and colors the enchant and armor labels
            // with lowTierColor(n).
            if (!enchantLevels[x].getText().equals("0")) {
                gameState.enchantLabel.setText("+" + enchantLevels[x].getText());
                Color c = TooltipLabels.lowTierColor(Integer
                        .parseInt(enchantLevels[x].getText()));
                gameState.enchantLabel.setForeground(c);
                gameState.armorLabel.setForeground(c);
                // elementalValueLabel joins only when petBonusTwo is not '0'.
                if (!petBonusTwo[x].getText().equals("0")) {
                    gameState.elementalValueLabel.setForeground(c);
                }
            }
            // The rarity step overrides when the rarity is greater than the upgrade level.
            if (Integer.parseInt(rarities[x].getText()) > Integer
                    .parseInt(enchantLevels[x].getText())) {
                Color c = TooltipLabels.highTierColor(Integer
                        .parseInt(rarities[x].getText()));
                // Armor compares with '0', so '0.0' counts as nonzero.
                if (!effectsNine[x].getText().equals("0")) {
                    gameState.armorLabel.setForeground(c);
                }
                if (!effectsTen[x].getText().equals("0")) {
                    gameState.elementalValueLabel.setForeground(c);
                }
            }
            // Same flag pair and the same class-level etchedBorder as the weapon branch.
            if (hasCurse[x].getText().equals("no")
                    && hasBlessing[x].getText().equals("no")) {
                gameState.iconLabel.setBorder(etchedBorder);
            } else {
                gameState.iconLabel.setBorder(highlightBorder);
            }
            // Same background rule.
            if (enchantLevels[x].getText().equals("0")
                    && rarities[x].getText().equals("0")) {
                gameState.iconLabel.setBackground(backgroundColor);
            } else {
                gameState.iconLabel
                        .setBackground(TooltipLabels.comparisonColor(
                                Integer.parseInt(enchantLevels[x].getText()),
                                Integer.parseInt(rarities[x].getText())));
            }
            // A case-sensitive 'Pet ' prefix on names.
            if (names[x].getText().startsWith("Pet ")) {
                // Set before placement so the flip uses the 590-pixel height.
                gameState
                        .setSize(new Dimension(360, 590));
                gameState.petHeaderLabel.setVisible(true);
                gameState.petSeparator.setVisible(true);
                gameState.petNameLabel.setVisible(true);
                gameState.petBonusLabel.setVisible(true);
                gameState.petLevelLabel.setVisible(true);
                gameState.petBonusPercentLabel.setVisible(true);
                // This path's bar is petExpBar; it is shown with the other six pet components.
                gameState.petExpBar.setVisible(true);
                gameState.petHeaderLabel.setText(TooltipLabels.armorPet);
                gameState.petNameLabel.setText(TooltipLabels.armorPetName
                        + petNames3[x].getText());
                // '???' uses the QUESTIONMARK key with backslashes removed.
                if (petTypes[x].getText().equals("???")) {

                    gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+localize(
                            "armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                } else {

                    gameState.petBonusLabel
                            .setText(TooltipLabels.armorPetBonus
                            +localize(
                            "armorpopup_pet_bonus_"+petTypes[x].getText()));
                }
                // Pet level from petLevels2 and bonus percent from petNotes.
                gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel
                        + petLevels2[x].getText());

                gameState.petBonusPercentLabel
                        .setText(TooltipLabels.armorPetBonusPercent
                        + petNotes[x].getText());
                // Example: current 150, minimum 100 and maximum 300 give curr 150. The bar spans
                // 100 to 300 at 150, with the text 150 over 200.
                int cur = Integer.parseInt(petCurrentExp[x]
                        .getText());
                int min = Integer
                        .parseInt(petMinExp[x].getText());
                int max = Integer
                        .parseInt(petMaxExp[x].getText());
                int curr = max - cur;

                // Styling is reapplied on every call.
                gameState.petExpBar.setBarColor(blackColor);
                gameState.petExpBar.setBackground(backgroundColor);
                gameState.petExpBar.setFont(gameFont.deriveFont(Font.PLAIN, 12.0f));
                // Height fixed at 24 at the bar's current width.
                gameState.petExpBar.setMinimumSize(new Dimension(gameState.petExpBar.getWidth(),24));

                // Level not '0' and curr zero or less: current only, on a full 0 to 100 bar.
                if((!petLevels2[x].getText().equals("0")) && curr <= 0) {
                    gameState.petExpBar.setBarText(countFormat.format(cur));
                    gameState.petExpBar.setMinimumValue(0.0);
                    gameState.petExpBar.setMaximumValue(100.0);
                    gameState.petExpBar.setCurrentValue(100.0);
                }
                else {
                    // Remaining amount over the span, through countFormat.
                    gameState.petExpBar.setBarText(countFormat.format(curr)+"/"+countFormat.format(max-min));
                    gameState.petExpBar.setMinimumValue(min);
                    gameState.petExpBar.setMaximumValue(max);
                    gameState.petExpBar.setCurrentValue(cur);
                }

            }
            else {
                // Non-pet armor uses 500 pixels and hides the pet components.
                gameState
                        .setSize(new Dimension(360, 500));
                gameState.petHeaderLabel.setVisible(false);
                gameState.petSeparator.setVisible(false);
                gameState.petNameLabel.setVisible(false);
                gameState.petBonusLabel.setVisible(false);
                gameState.petLevelLabel.setVisible(false);
                gameState.petBonusPercentLabel.setVisible(false);
                gameState.petExpBar.setVisible(false);
            }
            // place the popup at the pointer, flipped to stay inside the main frame
            int gamex = MouseInfo.getPointerInfo().getLocation().x
                    - mainFrame.getX() - mainFrame.getInsets().right;
            // Past the 20-pixel right margin, moves left by gameState's width.
            if (gamex + gameState.getWidth()
                    > mainFrame.getWidth() - 20) {
                gamex -= gameState.getWidth();
            }
            // Frame-relative y with the top inset.
            int gamey = MouseInfo.getPointerInfo().getLocation().y
                    - mainFrame.getY() - mainFrame.getInsets().top;
            // Past the 40-pixel bottom margin, moves up by gameState's height.
            if (gamey + gameState.getHeight()
                    > mainFrame.getHeight() - 40) {
                gamey -= gameState.getHeight();
            }
            // No clamp on either coordinate.
            gameState.setLocation(gamex, gamey);
            // Shown once everything is set.
            gameState.setVisible(true);
        }
    }
}
