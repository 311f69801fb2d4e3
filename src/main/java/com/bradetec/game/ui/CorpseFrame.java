/*
 * Builds a centred row of 20 item slots and turns the text stored for one slot into a hover popup.
 * Every parallel label array is indexed by slot number, and those labels serve as per-slot text
 * storage; the constructor places only slotLabels on the panel. showItemTooltip reads a slot's
 * kind text and fills one of three static popups on ClientFrame: characterPanel for "W", gameState
 * for "A" and itemInfoPanel for "I". It colours requirement lines against the player's stats read
 * from CharacterFrame, then places the popup beside the mouse pointer. The popups are shared
 * components, so each call overwrites whatever the previous call left on them. A slot's numeric
 * fields must hold parseable text before the call.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.MouseInfo;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class CorpseFrame extends JPanel {
	
	public String title;
	public String caption;
	public int visibleCount;
	
	/**
	 * One icon label per slot, and the only components the constructor adds to the panel. Each
	 * wraps the ImageIcon at the same index of slotIcons and is named with its index as text, so
	 * code holding the component can recover the slot number through getName().
	 */
	public JLabel slotLabels[];
	/**
	 * Chooses the popup in showItemTooltip: "W" fills characterPanel, "A" fills gameState and "I"
	 * fills itemInfoPanel. The empty text set by the constructor, or any other value, matches no
	 * branch, so the call changes nothing. The comparison is case-sensitive.
	 */
	public JLabel kindLabels[];
	/**
	 * Icon objects shared with slotLabels. A label keeps a reference to the icon it was built
	 * with, so replacing the image inside slotIcons[i] changes what slotLabels[i] paints. The
	 * description holds the resource path of the image.
	 */
	public ImageIcon slotIcons[];
	public TextLabel nameLabels[];
	/**
	 * Rarity stored as integer text. It is parsed with Integer.parseInt for the name colour
	 * ladder, for the high-tier comparison with enhanceLabels and for comparisonColor, so
	 * non-numeric text throws NumberFormatException. The literal "0", together with an enhancement
	 * of "0", selects the default icon background.
	 */
	public JLabel rarityLabels[];
	/**
	 * Stack count as text. Any value other than exactly "1" adds a stack suffix inside the rarity
	 * parentheses of the weapon and armor popup names.
	 */
	public JLabel stackLabels[];
	public TextLabel descriptionLabels[];
	/**
	 * In all three popup kinds, attackLabels, defenseLabels, magicAttackLabels, magicDefenseLabels
	 * and accuracyLabels supply the required strength, constitution, dexterity, intelligence and
	 * level, in that order. Each value is shown after its heading and compared with the player's
	 * current value to pick the line colour.
	 */
	public JLabel attackLabels[];
	public JLabel defenseLabels[];
	public JLabel magicAttackLabels[];
	public JLabel magicDefenseLabels[];
	public JLabel accuracyLabels[];
	/**
	 * Required skill value, shown in every kind and passed as the second argument to
	 * getSkillRequirementMetColor.
	 */
	public JLabel effectValueLabels[];
	/**
	 * Skill type for armor and items. It is passed to getSkillRequirementMetColor and also shown
	 * on its own line. For items, the exact text "None" replaces the skill requirement with "-"
	 * and colorNone.
	 */
	public JLabel effectTypeLabels[];
	/**
	 * For weapons, the weapon class text: it is shown on the armorLabel line and passed as the
	 * skill-type argument of the skill requirement colour check. The armor and item branches do
	 * not read it.
	 */
	public JLabel dodgeLabels[];
	/**
	 * Armor value shown on the armor popup's armor line. The enhancement and high-tier rules may
	 * recolour that line.
	 */
	public JLabel rangeLabels[];
	/**
	 * Elemental type text, shown by both the weapon and the armor popups.
	 */
	public JLabel speedLabels[];
	/**
	 * Elemental armor value for armor. Only a value other than "0" lets the enhancement colour
	 * reach the elemental armor line.
	 */
	public JLabel durabilityLabels[];
	/**
	 * Weapon hit minimum, hit maximum and attack speed. All three are shown and parsed as ints for
	 * the damage-per-second figure, where the attack speed is divided by 1000.0.
	 */
	public JLabel minDamageLabels[];
	public JLabel maxDamageLabels[];
	public JLabel attackSpeedLabels[];
	/**
	 * For weapons, strengthLabels and agilityLabels carry the elemental hit minimum and maximum.
	 * They are shown on the elemental hit lines, their mean is added into damage per second, and a
	 * value other than "0" lets the enhancement colour reach its line.
	 */
	public JLabel strengthLabels[];
	public JLabel agilityLabels[];
	/**
	 * Duration text. Items show "-" for "0" and otherwise append the seconds unit, while weapons
	 * and armor append the raw value to the duration header.
	 */
	public JLabel levelLabels[];
	/**
	 * Weight text, shown after the weight heading in every popup kind.
	 */
	public JLabel valueLabels[];
	/**
	 * From hpLabels through lightModifierLabels, each array feeds one bonus line in every kind,
	 * each coloured by getValueColor. In order they cover health, mana, skill type, skill
	 * increase, strength, constitution, dexterity, intelligence, armor, elemental armor, damage
	 * percent, elemental damage percent, experience percent, gold percent, luck percent and light
	 * percent.
	 */
	public JLabel hpLabels[];
	public JLabel mpLabels[];
	public JLabel regenLabels[];
	public JLabel manaRegenLabels[];
	public JLabel expLabels[];
	public JLabel goldLabels[];
	public JLabel weightLabels[];
	public JLabel sellLabels[];
	/**
	 * Besides their bonus lines, fireResistLabels and iceResistLabels decide whether the armor's
	 * high-tier colour reaches the armor and elemental armor lines, for any text other than "0".
	 * poisonResistLabels and lightningResistLabels do the same for the weapon hit lines, compared
	 * with the exact text "0.0".
	 */
	public JLabel fireResistLabels[];
	public JLabel iceResistLabels[];
	public JLabel poisonResistLabels[];
	public JLabel lightningResistLabels[];
	public JLabel holyResistLabels[];
	public JLabel darkResistLabels[];
	public JLabel earthResistLabels[];
	public JLabel lightModifierLabels[];
	/**
	 * Item price, parsed with Long.parseLong in the item popup, formatted through countFormat and
	 * shown in parentheses.
	 */
	public JLabel quantityLabels[];
	/**
	 * restrictionLabels feeds the looter line and tradeLabels feeds the lootee line, both coloured
	 * by getYesNoColor. Unless both read exactly "no", the weapon and armor popup icons get the
	 * highlight border.
	 */
	public JLabel restrictionLabels[];
	public JLabel tradeLabels[];
	/**
	 * Enhancement level as integer text, where "0" means no plus label. Other values are parsed
	 * for lowTierColor, compared against rarity for the high-tier rule and passed to
	 * comparisonColor.
	 */
	public JLabel enhanceLabels[];
	/**
	 * Pet fields, read only when an armor name starts with "Pet ". petCurrentLabels supplies the
	 * current experience, petMaxLabels the bar's lower bound and petExpLabels its upper bound.
	 * petStatLabels is the level, and petStatTwoLabels is the bonus percent.
	 */
	public JLabel petNameLabels[];
	public JLabel petBonusLabels[];
	public JLabel petStatLabels[];
	public JLabel petStatTwoLabels[];
	public JLabel petMaxLabels[];
	public JLabel petCurrentLabels[];
	public JLabel petExpLabels[];
	
	/**
	 * Shared by every instance and overwritten from the CORPSE_FRAME_ALPHA setting by each
	 * construction, so the most recently built panel decides its value. It is not read elsewhere
	 * in this class.
	 */
	public static float corpseAlpha;
	
	/**
	 * Must run before showItemTooltip, because it allocates every array and gives each slot empty
	 * texts. A freshly built panel therefore has kind "" in all slots, and hovering over any of
	 * them produces no popup.
	 */
	public CorpseFrame() {
		Launcher.logger.debug("**START** Corpse Frame");
		
		// Float.parseFloat throws NullPointerException when the property is absent and
		// NumberFormatException for non-numeric text. Either exception ends construction before
		// any slot exists.
		CorpseFrame.corpseAlpha = Float.parseFloat(ClientFrame.settings.getProperty("CORPSE_FRAME_ALPHA"));
		// Zero horizontal and vertical gaps pack the slot labels edge to edge. FlowLayout wraps
		// them onto further rows when the panel is narrower than the row.
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		
		/**
		 * Initialise array objects
		 */
		this.slotLabels = new JLabel[20];
		// Every array has length 20, matching the loop bound below. A slot index outside 0 to 19
		// passed to showItemTooltip throws ArrayIndexOutOfBoundsException at the first array
		// access.
		this.kindLabels = new JLabel[20];
		this.slotIcons = new ImageIcon[20];
		this.nameLabels = new TextLabel[20];
		this.rarityLabels = new JLabel[20];
		this.stackLabels = new JLabel[20];
		this.descriptionLabels = new TextLabel[20];
		this.attackLabels = new JLabel[20];
		this.defenseLabels = new JLabel[20];
		this.magicAttackLabels = new JLabel[20];
		this.magicDefenseLabels = new JLabel[20];
		this.accuracyLabels = new JLabel[20];
		this.effectValueLabels = new JLabel[20];
		this.effectTypeLabels = new JLabel[20];
		this.dodgeLabels = new JLabel[20];
		this.rangeLabels = new JLabel[20];
		this.speedLabels = new JLabel[20];
		this.durabilityLabels = new JLabel[20];
		this.minDamageLabels = new JLabel[20];
		this.maxDamageLabels = new JLabel[20];
		this.attackSpeedLabels = new JLabel[20];
		this.strengthLabels = new JLabel[20];
		this.agilityLabels = new JLabel[20];
		this.levelLabels = new JLabel[20];
		this.valueLabels = new JLabel[20];
		this.hpLabels = new JLabel[20];
		this.mpLabels = new JLabel[20];
		this.regenLabels = new JLabel[20];
		this.manaRegenLabels = new JLabel[20];
		this.expLabels = new JLabel[20];
		this.goldLabels = new JLabel[20];
		this.weightLabels = new JLabel[20];
		this.sellLabels = new JLabel[20];
		this.fireResistLabels = new JLabel[20];
		this.iceResistLabels = new JLabel[20];
		this.poisonResistLabels = new JLabel[20];
		this.lightningResistLabels = new JLabel[20];
		this.holyResistLabels = new JLabel[20];
		this.darkResistLabels = new JLabel[20];
		this.earthResistLabels = new JLabel[20];
		this.lightModifierLabels = new JLabel[20];
		this.quantityLabels = new JLabel[20];
		this.restrictionLabels = new JLabel[20];
		this.tradeLabels = new JLabel[20];
		this.enhanceLabels = new JLabel[20];
		this.petNameLabels = new JLabel[20];
		this.petBonusLabels = new JLabel[20];
		this.petStatLabels = new JLabel[20];
		this.petStatTwoLabels = new JLabel[20];
		this.petMaxLabels = new JLabel[20];
		this.petCurrentLabels = new JLabel[20];
		this.petExpLabels = new JLabel[20];
		
		/**
		 * Initialise label objects and add to frame
		 */
		for (int i = 0; i < 20; i++) {
			// Empty kind text marks a slot with nothing to show, because showItemTooltip matches
			// none of its branches for it.
			this.kindLabels[i] = new JLabel("");
			this.slotIcons[i] = new ImageIcon();
			// Each slot starts with the image at res/images/tiles/0.png. The cast requires the
			// loader's image to be a BufferedImage; any other image type throws ClassCastException
			// during construction.
			this.slotIcons[i].setImage((BufferedImage) (ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
			// The path is kept as the icon's description, so the source of the image currently in
			// a slot can be read back from the icon.
			this.slotIcons[i].setDescription("res/images/tiles/0.png");
			this.nameLabels[i] = new TextLabel("");
			this.rarityLabels[i] = new JLabel("");
			this.stackLabels[i] = new JLabel("");
			this.descriptionLabels[i] = new TextLabel("");
			this.attackLabels[i] = new JLabel("");
			this.defenseLabels[i] = new JLabel("");
			this.magicAttackLabels[i] = new JLabel("");
			this.magicDefenseLabels[i] = new JLabel("");
			this.accuracyLabels[i] = new JLabel("");
			this.effectValueLabels[i] = new JLabel("");
			this.effectTypeLabels[i] = new JLabel("");
			this.dodgeLabels[i] = new JLabel("");
			this.rangeLabels[i] = new JLabel("");
			this.speedLabels[i] = new JLabel("");
			this.durabilityLabels[i] = new JLabel("");
			this.minDamageLabels[i] = new JLabel("");
			this.maxDamageLabels[i] = new JLabel("");
			this.attackSpeedLabels[i] = new JLabel("");
			this.strengthLabels[i] = new JLabel("");
			this.agilityLabels[i] = new JLabel("");
			this.levelLabels[i] = new JLabel("");
			this.valueLabels[i] = new JLabel("");
			this.hpLabels[i] = new JLabel("");
			this.mpLabels[i] = new JLabel("");
			this.regenLabels[i] = new JLabel("");
			this.manaRegenLabels[i] = new JLabel("");
			this.expLabels[i] = new JLabel("");
			this.goldLabels[i] = new JLabel("");
			this.weightLabels[i] = new JLabel("");
			this.sellLabels[i] = new JLabel("");
			this.fireResistLabels[i] = new JLabel("");
			this.iceResistLabels[i] = new JLabel("");
			this.poisonResistLabels[i] = new JLabel("");
			this.lightningResistLabels[i] = new JLabel("");
			this.holyResistLabels[i] = new JLabel("");
			this.darkResistLabels[i] = new JLabel("");
			this.earthResistLabels[i] = new JLabel("");
			this.lightModifierLabels[i] = new JLabel("");
			this.quantityLabels[i] = new JLabel("");
			this.restrictionLabels[i] = new JLabel("");
			this.tradeLabels[i] = new JLabel("");
			this.enhanceLabels[i] = new JLabel("");
			this.petNameLabels[i] = new JLabel("");
			this.petBonusLabels[i] = new JLabel("");
			this.petStatLabels[i] = new JLabel("");
			this.petStatTwoLabels[i] = new JLabel("");
			this.petMaxLabels[i] = new JLabel("");
			this.petCurrentLabels[i] = new JLabel("");
			this.petExpLabels[i] = new JLabel("");
			
			// The label is built around the same ImageIcon object, so later image changes on
			// slotIcons[i] show in this slot without building a new label.
			this.slotLabels[i] = new JLabel(this.slotIcons[i]);
			// Naming the component with its index lets a mouse handler map a slot label back to
			// the array position used by showItemTooltip.
			this.slotLabels[i].setName(String.valueOf(i));
			this.slotLabels[i].setBorder(ClientFrame.etchedBorder);
			// Opaque so that the label paints its own background behind the icon inside the etched
			// border.
			this.slotLabels[i].setOpaque(true);
			
			// Only the icon label is added to the panel. The per-slot text labels stay outside the
			// component tree and are only read.
			add(this.slotLabels[i]);
		}
			
		Launcher.logger.debug("***END*** Corpse Frame");
	}
	
	/**
	 * Fills and shows the popup for one slot, taking everything from that slot's label texts plus
	 * CharacterFrame's current stats. If a parse throws NumberFormatException partway through, the
	 * popup keeps a mix of old and new lines and is not made visible. This method never hides a
	 * popup.
	 */
	public final void showItemTooltip(int itemSlot) {
		if (this.kindLabels[itemSlot].getText().equals("W")) {
			String stackSuffix = "";
			// Stacks other than "1" get a suffix: a stack of 5 yields " 5*", placed after the
			// rarity word inside the parentheses. Common items print the bare name, so the suffix
			// never appears for them.
			if (!this.stackLabels[itemSlot].getText().equals("1")) {
				stackSuffix = " " + this.stackLabels[itemSlot].getText() + "*";
			}
			
			/**
			 * Set item rarity
			 */
			if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.COMMON.getValue()) {
				// The rarity ladder sets colour and text together. Common names appear bare, and
				// others appear as "(rarity suffix) name". A rarity matching none of the six
				// values leaves the previous popup's name text and colour in place.
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.characterPanel.nameLabel.setText(this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			}
			// A new ImageIcon wraps the slot's image, so the popup's icon object is separate from
			// the slot's, though both refer to the same Image.
			ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(this.slotIcons[itemSlot].getImage()));
			ClientFrame.characterPanel.descriptionLabel.setText(this.descriptionLabels[itemSlot].getText());
			ClientFrame.characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + this.valueLabels[itemSlot].getText());
			ClientFrame.characterPanel.requiredHeader.setText(TooltipLabels.weaponRequired);
			// The requirement colour compares the base stat plus its bonus with the requirement.
			// For example, strength 12 and bonus 3 become the text "15", which is checked against
			// the required value. Both CharacterFrame fields must hold integer text.
			ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), this.attackLabels[itemSlot].getText()));
			ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponRequiredStrength + this.attackLabels[itemSlot].getText());
			ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), this.defenseLabels[itemSlot].getText()));
			ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + this.defenseLabels[itemSlot].getText());
			ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), this.magicAttackLabels[itemSlot].getText()));
			ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + this.magicAttackLabels[itemSlot].getText());
			ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), this.magicDefenseLabels[itemSlot].getText()));
			ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + this.magicDefenseLabels[itemSlot].getText());
			// Level is compared using the level text as it is, with no bonus added.
			ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), this.accuracyLabels[itemSlot].getText()));
			ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponRequiredLevel + this.accuracyLabels[itemSlot].getText());
			// For weapons, the weapon class from dodgeLabels is the skill-type argument of the
			// skill colour check.
			ClientFrame.characterPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(this.dodgeLabels[itemSlot].getText(), this.effectValueLabels[itemSlot].getText()));
			ClientFrame.characterPanel.skillLabel.setText(TooltipLabels.weaponRequiredSkill + this.effectValueLabels[itemSlot].getText());
			ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponWeaponClass + this.dodgeLabels[itemSlot].getText());
			ClientFrame.characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin + this.minDamageLabels[itemSlot].getText());
			ClientFrame.characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax + this.maxDamageLabels[itemSlot].getText());
			ClientFrame.characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + this.attackSpeedLabels[itemSlot].getText());
			
			/**
			 * Calculate DPS
			 */
			double dpsAvg = ((Integer.parseInt(this.minDamageLabels[itemSlot].getText()) + Integer.parseInt(this.maxDamageLabels[itemSlot].getText())) / 2.0) + ((Integer.parseInt(this.strengthLabels[itemSlot].getText()) + Integer.parseInt(this.agilityLabels[itemSlot].getText())) / 2.0);
			// Damage per second is the mean hit plus the mean elemental hit, divided by the attack
			// speed over 1000. For example, hits 10 and 20 give 15 and elemental hits 4 and 6 give
			// 5, a total of 20; a speed of 1250 gives 1.25, so the result is 16.0. A speed of "0"
			// divides by 0.0 and gives Infinity instead of throwing.
			dpsAvg = dpsAvg / (Integer.parseInt(this.attackSpeedLabels[itemSlot].getText()) / 1000.0);
			// The #.## pattern keeps at most two decimals and drops trailing zeros, so 16.0 prints
			// "16" and 13.333... (speed 1500 in the example above) prints "13.33".
			DecimalFormat df = new DecimalFormat("#.##");
			ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + df.format(dpsAvg));
			
			ClientFrame.characterPanel.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin + this.strengthLabels[itemSlot].getText());
			ClientFrame.characterPanel.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + this.agilityLabels[itemSlot].getText());
			ClientFrame.characterPanel.effectTypeLabel.setText(TooltipLabels.weaponElementalType + this.speedLabels[itemSlot].getText());
			ClientFrame.characterPanel.increasesHeader.setText(TooltipLabels.weaponIncreases);
			ClientFrame.characterPanel.statsHeader.setText(TooltipLabels.weaponStats);
			ClientFrame.characterPanel.statusHeader.setText(TooltipLabels.weaponStatus);
			// The duration value is appended directly after the duration header text.
			ClientFrame.characterPanel.durationHeader.setText(TooltipLabels.weaponDuration + this.levelLabels[itemSlot].getText());
			ClientFrame.characterPanel.healthLabel.setText(TooltipLabels.weaponHealthIncrease + this.hpLabels[itemSlot].getText());
			ClientFrame.characterPanel.healthLabel.setForeground(ClientFrame.getValueColor(this.hpLabels[itemSlot].getText()));
			ClientFrame.characterPanel.manaLabel.setText(TooltipLabels.weaponManaIncrease + this.mpLabels[itemSlot].getText());
			ClientFrame.characterPanel.manaLabel.setForeground(ClientFrame.getValueColor(this.mpLabels[itemSlot].getText()));
			ClientFrame.characterPanel.statusTypeLabel.setText(TooltipLabels.weaponSkillType + this.regenLabels[itemSlot].getText());
			ClientFrame.characterPanel.statusTypeLabel.setForeground(ClientFrame.getValueColor(this.regenLabels[itemSlot].getText()));
			ClientFrame.characterPanel.skillBonusLabel.setText(TooltipLabels.weaponSkillIncrease + this.manaRegenLabels[itemSlot].getText());
			ClientFrame.characterPanel.skillBonusLabel.setForeground(ClientFrame.getValueColor(this.manaRegenLabels[itemSlot].getText()));
			ClientFrame.characterPanel.strengthBonusLabel.setText(TooltipLabels.weaponStrengthIncrease + this.expLabels[itemSlot].getText());
			ClientFrame.characterPanel.strengthBonusLabel.setForeground(ClientFrame.getValueColor(this.expLabels[itemSlot].getText()));
			ClientFrame.characterPanel.constitutionBonusLabel.setText(TooltipLabels.weaponConstitutionIncrease + this.goldLabels[itemSlot].getText());
			ClientFrame.characterPanel.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(this.goldLabels[itemSlot].getText()));
			ClientFrame.characterPanel.dexterityBonusLabel.setText(TooltipLabels.weaponDexterityIncrease + this.weightLabels[itemSlot].getText());
			ClientFrame.characterPanel.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(this.weightLabels[itemSlot].getText()));
			ClientFrame.characterPanel.intelligenceBonusLabel.setText(TooltipLabels.weaponIntelligenceIncrease + this.sellLabels[itemSlot].getText());
			ClientFrame.characterPanel.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(this.sellLabels[itemSlot].getText()));
			ClientFrame.characterPanel.armorBonusLabel.setText(TooltipLabels.weaponArmorIncrease + this.fireResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.armorBonusLabel.setForeground(ClientFrame.getValueColor(this.fireResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.effectArmorBonusLabel.setText(TooltipLabels.weaponElementalArmorIncrease + this.iceResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(this.iceResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.damageLabel.setText(TooltipLabels.weaponDamageIncreasePercent + this.poisonResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.damageLabel.setForeground(ClientFrame.getValueColor(this.poisonResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.effectDamageLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent + this.lightningResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.effectDamageLabel.setForeground(ClientFrame.getValueColor(this.lightningResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.expLabel.setText(TooltipLabels.weaponExpIncreasePercent + this.holyResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.expLabel.setForeground(ClientFrame.getValueColor(this.holyResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.goldLabel.setText(TooltipLabels.weaponGoldIncreasePercent + this.darkResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.goldLabel.setForeground(ClientFrame.getValueColor(this.darkResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.luckLabel.setText(TooltipLabels.weaponLuckIncreasePercent + this.earthResistLabels[itemSlot].getText());
			ClientFrame.characterPanel.luckLabel.setForeground(ClientFrame.getValueColor(this.earthResistLabels[itemSlot].getText()));
			ClientFrame.characterPanel.lightLabel.setText(TooltipLabels.weaponLightModifierPercent + this.lightModifierLabels[itemSlot].getText());
			ClientFrame.characterPanel.lightLabel.setForeground(ClientFrame.getValueColor(this.lightModifierLabels[itemSlot].getText()));
			// The lootee and looter lines show the raw flag text, coloured by getYesNoColor.
			ClientFrame.characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee + this.tradeLabels[itemSlot].getText());
			ClientFrame.characterPanel.looteeLabel.setForeground(ClientFrame.getYesNoColor(this.tradeLabels[itemSlot].getText()));
			ClientFrame.characterPanel.looterLabel.setText(TooltipLabels.weaponLooter + this.restrictionLabels[itemSlot].getText());
			ClientFrame.characterPanel.looterLabel.setForeground(ClientFrame.getYesNoColor(this.restrictionLabels[itemSlot].getText()));
			// The plus label and the hit colours are reset first, so a previous slot's enhancement
			// or tier colour does not remain on the shared popup.
			ClientFrame.characterPanel.plusOneLabel.setText("");
			ClientFrame.characterPanel.hitMinLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.hitMaxLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.elementalHitMinLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(ClientFrame.colorNone);
			// An enhancement of "0" skips this block. Otherwise a value such as "3" prints "+3",
			// and lowTierColor(3) colours the plus label and both hit lines.
			if (!this.enhanceLabels[itemSlot].getText().equals("0")) {
				ClientFrame.characterPanel.plusOneLabel.setText("+" + this.enhanceLabels[itemSlot].getText());
				Color c = TooltipLabels.lowTierColor(Integer.parseInt(this.enhanceLabels[itemSlot].getText()));
				
				ClientFrame.characterPanel.plusOneLabel.setForeground(c);
				ClientFrame.characterPanel.hitMinLabel.setForeground(c);
				ClientFrame.characterPanel.hitMaxLabel.setForeground(c);
					
				// The elemental hit lines take the enhancement colour only when their value is not
				// "0", so a weapon without elemental hits keeps them at colorNone.
				if (!this.strengthLabels[itemSlot].getText().equals("0")) {
					ClientFrame.characterPanel.elementalHitMinLabel.setForeground(c);
				}
					
				if (!this.agilityLabels[itemSlot].getText().equals("0")) {
					ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(c);
				}
			}
			
			/**
			 * Color high tier items
			 */
			
			if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) > Integer.parseInt(this.enhanceLabels[itemSlot].getText())) {
				// Runs after the enhancement block, so whenever rarity exceeds enhancement, this
				// colour overrides lowTierColor on the lines it touches. For example, rarity 3
				// with enhancement 1 applies highTierColor(3), while rarity 2 with enhancement 2
				// skips the block.
				Color c = TooltipLabels.highTierColor(Integer.parseInt(this.rarityLabels[itemSlot].getText()));
				
				// The hit lines are recoloured only when the damage percent text is not exactly
				// "0.0". The elemental hit lines follow the elemental damage percent in the same
				// way.
				if (!this.poisonResistLabels[itemSlot].getText().equals("0.0")) {
					ClientFrame.characterPanel.hitMinLabel.setForeground(c);
					ClientFrame.characterPanel.hitMaxLabel.setForeground(c);
				}

				if (!this.lightningResistLabels[itemSlot].getText().equals("0.0")) {
					ClientFrame.characterPanel.elementalHitMinLabel.setForeground(c);
					ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(c);
				}
			}
			
			// The plain etched border is kept only when both the looter and lootee flags read
			// exactly "no". Any other text, including "" or "No", gives the highlight border.
			if (this.restrictionLabels[itemSlot].getText().equals("no") && this.tradeLabels[itemSlot].getText().equals("no")) {
				ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			} else {
				ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
			}
			
			// When both enhancement and rarity are "0", the icon gets the default background.
			// Otherwise comparisonColor receives both parsed values, enhancement first.
			if (this.enhanceLabels[itemSlot].getText().equals("0") && this.rarityLabels[itemSlot].getText().equals("0")) {
				ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
			} else {
				ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(this.enhanceLabels[itemSlot].getText()), Integer.parseInt(this.rarityLabels[itemSlot].getText())));
			}
			
			// The pointer's screen position is converted to main-frame coordinates by subtracting
			// the frame position and an inset. If the popup would pass the frame width less 20, it
			// flips to the left of the pointer. For example, with frame width 1000, pointer x 800
			// and popup width 300, 1100 exceeds 980, so x becomes 500.
			int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			if ((xLoc + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
				xLoc = xLoc - ClientFrame.characterPanel.getWidth();
			}
			
			// Vertically the margin is 40, and a popup that would cross it opens above the
			// pointer. For example, with frame height 800, pointer y 600 and popup height 500,
			// 1100 exceeds 760, so y becomes 100.
			int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			if ((yLoc + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
				yLoc = yLoc - ClientFrame.characterPanel.getHeight();
			}
			
			// The location is set before setVisible, so the popup first appears at the new place.
			ClientFrame.characterPanel.setLocation(xLoc, yLoc);
			ClientFrame.characterPanel.setVisible(true);
		} else if (this.kindLabels[itemSlot].getText().equals("A")) {
			// The armor branch repeats the weapon steps on gameState, including the stack suffix
			// and the rarity ladder. It adds skill type, armor, elemental armor and pet lines and
			// has no damage-per-second line.
			String stackSuffix = "";
			if (!this.stackLabels[itemSlot].getText().equals("1")) {
				stackSuffix = " " + this.stackLabels[itemSlot].getText() + "*";
			}
			
			/**
			 * Set item rarity
			 */
			if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.gameState.nameLabel.setText(this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + stackSuffix + ") " + this.nameLabels[itemSlot].getText());
			}
			ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(this.slotIcons[itemSlot].getImage()));
			ClientFrame.gameState.descriptionLabel.setText(this.descriptionLabels[itemSlot].getText());
			ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight + this.valueLabels[itemSlot].getText());
			ClientFrame.gameState.requiredHeader.setText(TooltipLabels.armorRequired);
			ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), this.attackLabels[itemSlot].getText()));
			ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorRequiredStrength + this.attackLabels[itemSlot].getText());
			ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), this.defenseLabels[itemSlot].getText()));
			ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorRequiredConstitution + this.defenseLabels[itemSlot].getText());
			ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), this.magicAttackLabels[itemSlot].getText()));
			ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorRequiredDexterity + this.magicAttackLabels[itemSlot].getText());
			ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), this.magicDefenseLabels[itemSlot].getText()));
			ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + this.magicDefenseLabels[itemSlot].getText());
			ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), this.accuracyLabels[itemSlot].getText()));
			ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorRequiredLevel + this.accuracyLabels[itemSlot].getText());
			// Armor checks the skill requirement against effectTypeLabels, the same text printed
			// on the skill type line just below.
			ClientFrame.gameState.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(this.effectTypeLabels[itemSlot].getText(), this.effectValueLabels[itemSlot].getText()));
			ClientFrame.gameState.skillLabel.setText(TooltipLabels.armorRequiredSkill + this.effectValueLabels[itemSlot].getText());
			ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorRequiredSkillType + this.effectTypeLabels[itemSlot].getText());
			ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor + this.rangeLabels[itemSlot].getText());
			ClientFrame.gameState.effectTypeLabel.setText(TooltipLabels.armorElementalType + this.speedLabels[itemSlot].getText());
			ClientFrame.gameState.effectArmorLabel.setText(TooltipLabels.armorElementalArmor + this.durabilityLabels[itemSlot].getText());
			ClientFrame.gameState.increasesHeader.setText(TooltipLabels.armorIncreases);
			ClientFrame.gameState.statsHeader.setText(TooltipLabels.armorStats);
			ClientFrame.gameState.statusHeader.setText(TooltipLabels.armorStatus);
			ClientFrame.gameState.durationHeader.setText(TooltipLabels.armorDuration + this.levelLabels[itemSlot].getText());
			ClientFrame.gameState.healthLabel.setText(TooltipLabels.armorHealthIncrease + this.hpLabels[itemSlot].getText());
			ClientFrame.gameState.healthLabel.setForeground(ClientFrame.getValueColor(this.hpLabels[itemSlot].getText()));
			ClientFrame.gameState.manaLabel.setText(TooltipLabels.armorManaIncrease + this.mpLabels[itemSlot].getText());
			ClientFrame.gameState.manaLabel.setForeground(ClientFrame.getValueColor(this.mpLabels[itemSlot].getText()));
			ClientFrame.gameState.statusTypeLabel.setText(TooltipLabels.armorSkillType + this.regenLabels[itemSlot].getText());
			ClientFrame.gameState.statusTypeLabel.setForeground(ClientFrame.getValueColor(this.regenLabels[itemSlot].getText()));
			ClientFrame.gameState.skillBonusLabel.setText(TooltipLabels.armorSkillIncrease + this.manaRegenLabels[itemSlot].getText());
			ClientFrame.gameState.skillBonusLabel.setForeground(ClientFrame.getValueColor(this.manaRegenLabels[itemSlot].getText()));
			ClientFrame.gameState.strengthBonusLabel.setText(TooltipLabels.armorStrengthIncrease + this.expLabels[itemSlot].getText());
			ClientFrame.gameState.strengthBonusLabel.setForeground(ClientFrame.getValueColor(this.expLabels[itemSlot].getText()));
			ClientFrame.gameState.constitutionBonusLabel.setText(TooltipLabels.armorConstitutionIncrease + this.goldLabels[itemSlot].getText());
			ClientFrame.gameState.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(this.goldLabels[itemSlot].getText()));
			ClientFrame.gameState.dexterityBonusLabel.setText(TooltipLabels.armorDexterityIncrease + this.weightLabels[itemSlot].getText());
			ClientFrame.gameState.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(this.weightLabels[itemSlot].getText()));
			ClientFrame.gameState.intelligenceBonusLabel.setText(TooltipLabels.armorIntelligenceIncrease + this.sellLabels[itemSlot].getText());
			ClientFrame.gameState.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(this.sellLabels[itemSlot].getText()));
			ClientFrame.gameState.armorBonusLabel.setText(TooltipLabels.armorArmorIncrease + this.fireResistLabels[itemSlot].getText());
			ClientFrame.gameState.armorBonusLabel.setForeground(ClientFrame.getValueColor(this.fireResistLabels[itemSlot].getText()));
			ClientFrame.gameState.effectArmorBonusLabel.setText(TooltipLabels.armorElementalArmorIncrease + this.iceResistLabels[itemSlot].getText());
			ClientFrame.gameState.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(this.iceResistLabels[itemSlot].getText()));
			ClientFrame.gameState.damageLabel.setText(TooltipLabels.armorDamageIncreasePercent + this.poisonResistLabels[itemSlot].getText());
			ClientFrame.gameState.damageLabel.setForeground(ClientFrame.getValueColor(this.poisonResistLabels[itemSlot].getText()));
			ClientFrame.gameState.effectDamageLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent + this.lightningResistLabels[itemSlot].getText());
			ClientFrame.gameState.effectDamageLabel.setForeground(ClientFrame.getValueColor(this.lightningResistLabels[itemSlot].getText()));
			ClientFrame.gameState.expLabel.setText(TooltipLabels.armorExpIncreasePercent + this.holyResistLabels[itemSlot].getText());
			ClientFrame.gameState.expLabel.setForeground(ClientFrame.getValueColor(this.holyResistLabels[itemSlot].getText()));
			ClientFrame.gameState.goldLabel.setText(TooltipLabels.armorGoldIncreasePercent + this.darkResistLabels[itemSlot].getText());
			ClientFrame.gameState.goldLabel.setForeground(ClientFrame.getValueColor(this.darkResistLabels[itemSlot].getText()));
			ClientFrame.gameState.luckLabel.setText(TooltipLabels.armorLuckIncreasePercent + this.earthResistLabels[itemSlot].getText());
			ClientFrame.gameState.luckLabel.setForeground(ClientFrame.getValueColor(this.earthResistLabels[itemSlot].getText()));
			ClientFrame.gameState.lightLabel.setText(TooltipLabels.armorLightModifierPercent + this.lightModifierLabels[itemSlot].getText());
			ClientFrame.gameState.lightLabel.setForeground(ClientFrame.getValueColor(this.lightModifierLabels[itemSlot].getText()));
			ClientFrame.gameState.looteeLabel.setText(TooltipLabels.armorLootee + this.tradeLabels[itemSlot].getText());
			ClientFrame.gameState.looteeLabel.setForeground(ClientFrame.getYesNoColor(this.tradeLabels[itemSlot].getText()));
			ClientFrame.gameState.looterLabel.setText(TooltipLabels.armorLooter + this.restrictionLabels[itemSlot].getText());
			ClientFrame.gameState.looterLabel.setForeground(ClientFrame.getYesNoColor(this.restrictionLabels[itemSlot].getText()));
			ClientFrame.gameState.plusOneLabel.setText("");
			// Resets the two armor lines that the enhancement and high-tier rules can recolour, so
			// earlier colours do not carry over on the shared gameState popup.
			ClientFrame.gameState.armorLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.gameState.effectArmorLabel.setForeground(ClientFrame.colorNone);
			if (!this.enhanceLabels[itemSlot].getText().equals("0")) {
				ClientFrame.gameState.plusOneLabel.setText("+" + this.enhanceLabels[itemSlot].getText());
				Color c = TooltipLabels.lowTierColor(Integer.parseInt(this.enhanceLabels[itemSlot].getText()));
				
				ClientFrame.gameState.plusOneLabel.setForeground(c);
				ClientFrame.gameState.armorLabel.setForeground(c);
					
				// Elemental armor takes the enhancement colour only when its value is not "0".
				if (!this.durabilityLabels[itemSlot].getText().equals("0")) {
					ClientFrame.gameState.effectArmorLabel.setForeground(c);
				}
			}
			
			/**
			 * Color high tier items
			 */
			if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) > Integer.parseInt(this.enhanceLabels[itemSlot].getText())) {
				// As with weapons, this runs after the enhancement colouring and overrides it.
				// Here the armor bonus gates the armor line and the elemental armor bonus gates
				// the elemental armor line, each compared with the text "0".
				Color c = TooltipLabels.highTierColor(Integer.parseInt(this.rarityLabels[itemSlot].getText()));
				
				if (!this.fireResistLabels[itemSlot].getText().equals("0")) {
					ClientFrame.gameState.armorLabel.setForeground(c);
				}
				
				if (!this.iceResistLabels[itemSlot].getText().equals("0")) {
					ClientFrame.gameState.effectArmorLabel.setForeground(c);
				}
			}
			
			if (this.restrictionLabels[itemSlot].getText().equals("no") && this.tradeLabels[itemSlot].getText().equals("no")) {
				ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
			} else {
				ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);
			}
			
			if (this.enhanceLabels[itemSlot].getText().equals("0") && this.rarityLabels[itemSlot].getText().equals("0")) {
				ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
			} else {
				ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(this.enhanceLabels[itemSlot].getText()), Integer.parseInt(this.rarityLabels[itemSlot].getText())));
			}
			
			// An armor name starting with "Pet " switches the popup to the taller pet layout. The
			// test is case-sensitive and requires the trailing space.
			if (this.nameLabels[itemSlot].getText().startsWith("Pet ")) {
				// The size is set before positioning below, because the edge checks use getWidth
				// and getHeight. The popup is 590 tall with pet rows and 500 without.
				ClientFrame.gameState.setSize(new Dimension(360, 590));
				ClientFrame.gameState.petHeader.setVisible(true);
				ClientFrame.gameState.petSeparator.setVisible(true);
				ClientFrame.gameState.petNameLabel.setVisible(true);
				ClientFrame.gameState.petBonusLabel.setVisible(true);
				ClientFrame.gameState.petLevelLabel.setVisible(true);
				ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
				ClientFrame.gameState.petExpBar.setVisible(true);
				ClientFrame.gameState.petHeader.setText(TooltipLabels.armorPet);
				ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName + this.petNameLabels[itemSlot].getText());
				
				// The bonus text selects the localisation key. "???" maps to a fixed key, and
				// backslashes are removed from its result. Any other text is appended to the
				// armorpopup_pet_bonus_ prefix, so text X looks up armorpopup_pet_bonus_X.
				if (this.petBonusLabels[itemSlot].getText().equals("???")) {
					ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
				} else {
					ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_" + this.petBonusLabels[itemSlot].getText()));
				}
				
				ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + this.petStatLabels[itemSlot].getText());
				ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + this.petStatTwoLabels[itemSlot].getText());
				
				// All three experience fields must hold int text. next_exp is the upper bound
				// minus the current experience.
				int cur_exp = Integer.parseInt(petCurrentLabels[itemSlot].getText());
				int min_exp = Integer.parseInt(petMaxLabels[itemSlot].getText());
				int max_exp = Integer.parseInt(petExpLabels[itemSlot].getText());
				int next_exp = max_exp - cur_exp;
				
				// Bar colour, font and a 24-pixel minimum height are applied again on every call,
				// keeping the current width.
				ClientFrame.gameState.petExpBar.setBarColor(ClientFrame.blackColor);
				ClientFrame.gameState.petExpBar.setBackground(ClientFrame.backgroundColor);
				ClientFrame.gameState.petExpBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0f));
				ClientFrame.gameState.petExpBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExpBar.getWidth(), 24));
				
				// Level 0 pets and pets still short of the next level show progress; others show the total
				if (petStatLabels[itemSlot].getText().equals("0") || next_exp > 0) {
					// Progress form. For example, current 150, lower bound 100 and upper bound 300
					// give a next value of 150 and the text "150/200" after countFormat, with the
					// bar set to 150 within a range of 100 to 300.
					ClientFrame.gameState.petExpBar.setBarText(ClientFrame.countFormat.format(next_exp)+"/"+ClientFrame.countFormat.format(max_exp-min_exp));
					ClientFrame.gameState.petExpBar.setMinimumValue(min_exp*1.0);
					ClientFrame.gameState.petExpBar.setMaximumValue(max_exp*1.0);
					ClientFrame.gameState.petExpBar.setCurrentValue(cur_exp*1.0);
				} else {
					// Reached when the level is not "0" and next_exp is zero or below. The bar
					// shows only the current total and is filled to 100 of 100.
					ClientFrame.gameState.petExpBar.setBarText(ClientFrame.countFormat.format(cur_exp));
					ClientFrame.gameState.petExpBar.setMinimumValue(0);
					ClientFrame.gameState.petExpBar.setMaximumValue(100);
					ClientFrame.gameState.petExpBar.setCurrentValue(100);
				}
			} else {
				// Armor that is not a pet hides every pet row and uses the shorter size, so rows
				// from an earlier pet popup do not linger.
				ClientFrame.gameState.setSize(new Dimension(360, 500));
				ClientFrame.gameState.petHeader.setVisible(false);
				ClientFrame.gameState.petSeparator.setVisible(false);
				ClientFrame.gameState.petNameLabel.setVisible(false);
				ClientFrame.gameState.petBonusLabel.setVisible(false);
				ClientFrame.gameState.petLevelLabel.setVisible(false);
				ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
				ClientFrame.gameState.petExpBar.setVisible(false);
			}
			
			// Same edge flipping as the weapon popup, using gameState's size as just set for the
			// pet or plain layout.
			int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			if ((xLoc + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
				xLoc = xLoc - ClientFrame.gameState.getWidth();
			}
			
			int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			if ((yLoc + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
				yLoc = yLoc - ClientFrame.gameState.getHeight();
			}
			
			ClientFrame.gameState.setLocation(xLoc, yLoc);
			ClientFrame.gameState.setVisible(true);
		} else if (this.kindLabels[itemSlot].getText().equals("I")) {
			/**
			 * Set item rarity
			 */
			if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.COMMON.getValue()) {
				// Items go through the same rarity ladder but without any stack suffix.
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText(this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + this.nameLabels[itemSlot].getText());
			} else if (Integer.parseInt(this.rarityLabels[itemSlot].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + this.nameLabels[itemSlot].getText());
			}
			ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(this.slotIcons[itemSlot].getImage()));
			// The price is parsed as a long, so values beyond int range are accepted. Non-numeric
			// text throws NumberFormatException before the price line is updated.
			long worth = Long.parseLong(this.quantityLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.priceLabel.setText("(" + ClientFrame.countFormat.format(worth) + ")");
			ClientFrame.itemInfoPanel.descriptionLabel.setText(this.descriptionLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.statsLabel.setText(TooltipLabels.itemStats);
			
			// A duration of "0" shows "-". Any other value is shown followed by the seconds unit,
			// so "30" appears with the unit text after it.
			if (this.levelLabels[itemSlot].getText().equals("0")) {
				ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + "-");
			} else {
				ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + this.levelLabels[itemSlot].getText() + TooltipLabels.itemDurationSecondsUnit);
			}
			
			ClientFrame.itemInfoPanel.weightLabel.setText(TooltipLabels.itemWeight + this.valueLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.requiredLabel.setText(TooltipLabels.itemRequired);
			ClientFrame.itemInfoPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), this.attackLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.requiredStrengthLabel.setText(TooltipLabels.itemRequiredStrength + this.attackLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), this.defenseLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.requiredConstitutionLabel.setText(TooltipLabels.itemRequiredConstitution + this.defenseLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), this.magicAttackLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.requiredDexterityLabel.setText(TooltipLabels.itemRequiredDexterity + this.magicAttackLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), this.magicDefenseLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setText(TooltipLabels.itemRequiredIntelligence + this.magicDefenseLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), this.accuracyLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.requiredLevelLabel.setText(TooltipLabels.itemRequiredLevel + this.accuracyLabels[itemSlot].getText());
			
			// A skill type of exactly "None" prints "-" with colorNone and skips
			// getSkillRequirementMetColor. The skill type line below still prints "None".
			if(this.effectTypeLabels[itemSlot].getText().equals("None")) {
				ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.colorNone);
				ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + "-");
			} else {
				ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(this.effectTypeLabels[itemSlot].getText(), this.effectValueLabels[itemSlot].getText()));
				ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + this.effectValueLabels[itemSlot].getText());
			}
			
			ClientFrame.itemInfoPanel.requiredSkillTypeLabel.setText(TooltipLabels.itemRequiredSkillType + this.effectTypeLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.increasesLabel.setText(TooltipLabels.itemIncreases);
			ClientFrame.itemInfoPanel.healthIncreaseLabel.setText(TooltipLabels.itemHealthIncrease + this.hpLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(this.hpLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.manaIncreaseLabel.setText(TooltipLabels.itemManaIncrease + this.mpLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(this.mpLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.skillTypeLabel.setText(TooltipLabels.itemSkillType + this.regenLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.skillTypeLabel.setForeground(ClientFrame.getValueColor(this.regenLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.skillIncreaseLabel.setText(TooltipLabels.itemSkillIncrease + this.manaRegenLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(this.manaRegenLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.strengthIncreaseLabel.setText(TooltipLabels.itemStrengthIncrease + this.expLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(this.expLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setText(TooltipLabels.itemConstitutionIncrease + this.goldLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(this.goldLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setText(TooltipLabels.itemDexterityIncrease + this.weightLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(this.weightLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setText(TooltipLabels.itemIntelligenceIncrease + this.sellLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(this.sellLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.armorIncreaseLabel.setText(TooltipLabels.itemArmorIncrease + this.fireResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(this.fireResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setText(TooltipLabels.itemElementalArmorIncrease + this.iceResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(this.iceResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.damageIncreaseLabel.setText(TooltipLabels.itemDamageIncreasePercent + this.poisonResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(this.poisonResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setText(TooltipLabels.itemElementalDamageIncreasePercent + this.lightningResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(this.lightningResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.expIncreaseLabel.setText(TooltipLabels.itemExpIncreasePercent + this.holyResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.expIncreaseLabel.setForeground(ClientFrame.getValueColor(this.holyResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.goldIncreaseLabel.setText(TooltipLabels.itemGoldIncreasePercent + this.darkResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(this.darkResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.luckIncreaseLabel.setText(TooltipLabels.itemLuckIncreasePercent + this.earthResistLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(this.earthResistLabels[itemSlot].getText()));
			ClientFrame.itemInfoPanel.lightIncreaseLabel.setText(TooltipLabels.itemLightModifierPercent + this.lightModifierLabels[itemSlot].getText());
			ClientFrame.itemInfoPanel.lightIncreaseLabel.setForeground(ClientFrame.getValueColor(this.lightModifierLabels[itemSlot].getText()));
			
			// Items always get the etched border and the default background. Loot flags,
			// enhancement and rarity do not affect the item icon.
			ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
			
			// Placement follows the same flip rules using itemInfoPanel's current size, which this
			// branch does not change.
			int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			if ((xLoc + ClientFrame.itemInfoPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
				xLoc = xLoc - ClientFrame.itemInfoPanel.getWidth();
			}
			
			int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			if ((yLoc + ClientFrame.itemInfoPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
				yLoc = yLoc - ClientFrame.itemInfoPanel.getHeight();
			}
			
			ClientFrame.itemInfoPanel.setLocation(xLoc, yLoc);
			ClientFrame.itemInfoPanel.setVisible(true);
		}
	}
}
