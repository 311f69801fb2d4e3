package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.text.DecimalFormat;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Swing panel whose static arrays hold the text of each item slot's stats as labels.
 * showItemTooltip reads only the unprefixed arrays, all with one index.
 */
public final class ItemTooltip extends JPanel {

	public static JTabbedPane tabbedPane;
	public static JPanel contentPanel;
	public static JPanel storagePanel;
	public static JPanel shopPanel;
	public static JPanel inventoryPanel;
	public static JPanel tradePanel;
	public static JPanel buttonPanel;
	public static JLabel[] storageKeys;
	public static JLabel[] storageItemTypes;
	public static ImageIcon[] storageItemIcons;
	public static TextLabel[] storageItemNames;
	public static JLabel[] storageItemRarities;
	public static JLabel[] storageItemQuantities;
	public static TextLabel[] storageItemDescriptions;
	public static JLabel[] storageRequiredStrength;
	public static JLabel[] storageRequiredConstitution;
	public static JLabel[] storageRequiredDexterity;
	public static JLabel[] storageRequiredIntelligence;
	public static JLabel[] storageRequiredLevels;
	public static JLabel[] storageRequiredSkillLevels;
	public static JLabel[] storageArmorSkillLevels;
	public static JLabel[] storageWeaponSkillLevels;
	public static JLabel[] storageDefenses;
	public static JLabel[] storageDurabilities;
	public static JLabel[] storageBonusDefenses;
	public static JLabel[] storageMinDamages;
	public static JLabel[] storageMaxDamages;
	public static JLabel[] storageAttackDelays;
	public static JLabel[] storageBonusMinDamages;
	public static JLabel[] storageBonusMaxDamages;
	public static JLabel[] storageItemSlots;
	public static JLabel[] storageItemLevels;
	public static JLabel[] storageBonusStrength;
	public static JLabel[] storageBonusConstitution;
	public static JLabel[] storageBonusDexterity;
	public static JLabel[] storageBonusIntelligence;
	public static JLabel[] storageBonusHealth;
	public static JLabel[] storageBonusMana;
	public static JLabel[] storageBonusHealthRegen;
	public static JLabel[] storageBonusManaRegen;
	public static JLabel[] storageDefensePercents;
	public static JLabel[] storageBonusDefensePercents;
	public static JLabel[] storageDamagePercents;
	public static JLabel[] storageBonusDamagePercents;
	public static JLabel[] storageAttackSpeedBonuses;
	public static JLabel[] storageCritChanceBonuses;
	public static JLabel[] storageMagicFindBonuses;
	public static JLabel[] storageExperienceBonuses;
	public static JLabel[] storageExtraValues;
	public static JLabel[] storageBindFlags;
	public static JLabel[] storageUniqueFlags;
	public static JLabel[] storageEnhancementLevels;
	public static JLabel[] storagePetNames;
	public static JLabel[] storagePetBonusKeys;
	public static JLabel[] storagePetLevels;
	public static JLabel[] storagePetBonusValues;
	public static JLabel[] storagePetLevelStartExperience;
	public static JLabel[] storagePetExperience;
	public static JLabel[] storagePetNextLevelExperience;
	public static long[] storageItemIds;
	public static JLabel[] shopItemTypes;
	public static ImageIcon[] shopItemIcons;
	public static TextLabel[] shopItemNames;
	public static JLabel[] shopItemRarities;
	public static JLabel[] shopItemQuantities;
	public static TextLabel[] shopItemDescriptions;
	public static JLabel[] shopRequiredStrength;
	public static JLabel[] shopRequiredConstitution;
	public static JLabel[] shopRequiredDexterity;
	public static JLabel[] shopRequiredIntelligence;
	public static JLabel[] shopRequiredLevels;
	public static JLabel[] shopRequiredSkillLevels;
	public static JLabel[] shopArmorSkillLevels;
	public static JLabel[] shopDefenses;
	public static JLabel[] shopDurabilities;
	/**
	 * Every unprefixed array must hold an entry at any index passed to showItemTooltip. Numeric
	 * fields are read with Integer.parseInt, so an empty or non-integer text there throws
	 * NumberFormatException.
	 */
	public static JLabel[] itemTypes;
	public static ImageIcon[] itemIcons;
	public static TextLabel[] itemNames;
	public static JLabel[] itemRarities;
	public static JLabel[] itemQuantities;
	public static TextLabel[] itemDescriptions;
	public static JLabel[] requiredStrength;
	public static JLabel[] requiredConstitution;
	public static JLabel[] requiredDexterity;
	public static JLabel[] requiredIntelligence;
	public static JLabel[] requiredLevels;
	public static JLabel[] requiredSkillLevels;
	public static JLabel[] armorSkillLevels;
	public static JLabel[] weaponSkillLevels;
	public static JLabel[] defenses;
	public static JLabel[] durabilities;
	public static JLabel[] bonusDefenses;
	public static JLabel[] minDamages;
	public static JLabel[] maxDamages;
	public static JLabel[] attackDelays;
	public static JLabel[] bonusMinDamages;
	public static JLabel[] bonusMaxDamages;
	public static JLabel[] itemSlots;
	public static JLabel[] itemLevels;
	public static JLabel[] bonusStrength;
	public static JLabel[] bonusConstitution;
	public static JLabel[] bonusDexterity;
	public static JLabel[] bonusIntelligence;
	public static JLabel[] bonusHealth;
	public static JLabel[] bonusMana;
	public static JLabel[] bonusHealthRegen;
	public static JLabel[] bonusManaRegen;
	public static JLabel[] defensePercents;
	public static JLabel[] bonusDefensePercents;
	public static JLabel[] damagePercents;
	public static JLabel[] bonusDamagePercents;
	public static JLabel[] attackSpeedBonuses;
	public static JLabel[] critChanceBonuses;
	public static JLabel[] magicFindBonuses;
	public static JLabel[] experienceBonuses;
	public static JLabel[] bindFlags;
	public static JLabel[] uniqueFlags;
	public static JLabel[] enhancementLevels;
	public static JLabel[] petNames;
	public static JLabel[] petBonusKeys;
	public static JLabel[] petLevels;
	public static JLabel[] petBonusValues;
	public static JLabel[] petLevelStartExperience;
	public static JLabel[] petExperience;
	public static JLabel[] petNextLevelExperience;
	public static long[] itemIds;
	public static JLabel[] tradeKeys;
	public static JLabel[] tradeItemTypes;
	public static ImageIcon[] tradeItemIcons;
	public static TextLabel[] tradeItemNames;
	public static JLabel[] tradeItemRarities;
	public static JLabel[] tradeItemQuantities;
	public static JLabel[] tradeItemPrices;
	
	/**
	 * Fills the shared tooltip panel for the item at index and shows it at the mouse pointer. Type
	 * "W" uses characterPanel and type "A" uses gameState. Any other type does nothing, so a
	 * tooltip already on screen stays as it was. The panels are reused between calls, so each
	 * branch must overwrite every field and colour it sets, or the last item's values show
	 * through.
	 */
	public static void showItemTooltip(int index) {
		if(itemTypes[index].getText().equals("W")) {
		    // The quantity suffix appears only in the non-common name formats below. Quantity "1"
		    // adds nothing, and quantity "5" gives " 5*", so the name reads "(<rarity text> 5*)
		    // <name>".
		    String quantity = "";
		    if(!itemQuantities[index].getText().equals("1")) {
		    	quantity = " " + itemQuantities[index].getText() + "*";
		    }
		    // Common items show the bare name with no rarity or quantity. A rarity matching none
		    // of these values leaves the name text and colour from the previous item.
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

		    ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
		    ClientFrame.characterPanel.descriptionLabel.setText(itemDescriptions[index].getText());
		    ClientFrame.characterPanel.itemLevelLabel.setText(TooltipLabels.weaponItemLevel + itemLevels[index].getText());
		    ClientFrame.characterPanel.requirementsHeader.setText(TooltipLabels.weaponRequirementsHeader);
		    
		    // The character's value is base plus bonus, summed before the compare. For example,
		    // strength 20 with bonus 5 is compared as "25" against the required text. Both sides
		    // are passed as strings.
		    ClientFrame.characterPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), requiredStrength[index].getText()));
		    ClientFrame.characterPanel.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + requiredStrength[index].getText());
		    ClientFrame.characterPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), requiredConstitution[index].getText()));
		    ClientFrame.characterPanel.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + requiredConstitution[index].getText());
		    ClientFrame.characterPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), requiredDexterity[index].getText()));
		    ClientFrame.characterPanel.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + requiredDexterity[index].getText());
		    ClientFrame.characterPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), requiredIntelligence[index].getText()));
		    ClientFrame.characterPanel.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + requiredIntelligence[index].getText());
		    // The level check uses the level alone, with no bonus added.
		    ClientFrame.characterPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), requiredLevels[index].getText()));
		    ClientFrame.characterPanel.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + requiredLevels[index].getText());
		    // The skill colour compares the item's own weapon skill entry with its required skill,
		    // not a value from CharacterFrame.
		    ClientFrame.characterPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(weaponSkillLevels[index].getText(), requiredSkillLevels[index].getText()));
		    ClientFrame.characterPanel.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + requiredSkillLevels[index].getText());

		    ClientFrame.characterPanel.weaponSkillLabel.setText(TooltipLabels.weaponSkill + weaponSkillLevels[index].getText());
		    ClientFrame.characterPanel.minDamageLabel.setText(TooltipLabels.weaponMinDamage + minDamages[index].getText());
		    ClientFrame.characterPanel.maxDamageLabel.setText(TooltipLabels.weaponMaxDamage + maxDamages[index].getText());
		    ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelay + attackDelays[index].getText());

		    // average base damage plus average bonus damage per second of attack delay (delay is in milliseconds)
		    double damagePerSecond = (((Integer.parseInt(minDamages[index].getText()) + Integer.parseInt(maxDamages[index].getText())) / 2.0) + ((Integer.parseInt(bonusMinDamages[index].getText()) + Integer.parseInt(bonusMaxDamages[index].getText())) / 2.0)) / (Integer.parseInt(attackDelays[index].getText()) / 1000.0);
		    // Shows at most two decimals and drops trailing zeros, so 12.0 prints as "12" and
		    // 13.3333 as "13.33".
		    DecimalFormat decimal = new DecimalFormat("#.##");
		    ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + decimal.format(damagePerSecond));
		    ClientFrame.characterPanel.bonusMinDamageLabel.setText(TooltipLabels.weaponBonusMinDamage + bonusMinDamages[index].getText());
		    ClientFrame.characterPanel.bonusMaxDamageLabel.setText(TooltipLabels.weaponBonusMaxDamage + bonusMaxDamages[index].getText());
		    ClientFrame.characterPanel.durabilityLabel.setText(TooltipLabels.weaponDurability + durabilities[index].getText());
		    
		    ClientFrame.characterPanel.damageHeader.setText(TooltipLabels.weaponDamageHeader);
		    ClientFrame.characterPanel.bonusesHeader.setText(TooltipLabels.weaponBonusesHeader);
		    ClientFrame.characterPanel.propertiesHeader.setText(TooltipLabels.weaponPropertiesHeader);

		    ClientFrame.characterPanel.slotLabel.setText(TooltipLabels.weaponSlot + itemSlots[index].getText());
		    ClientFrame.characterPanel.bonusStrengthLabel.setText(TooltipLabels.weaponBonusStrength + bonusStrength[index].getText());
		    ClientFrame.characterPanel.bonusStrengthLabel.setForeground(ClientFrame.getValueColor(bonusStrength[index].getText()));
		    ClientFrame.characterPanel.bonusConstitutionLabel.setText(TooltipLabels.weaponBonusConstitution + bonusConstitution[index].getText());
		    ClientFrame.characterPanel.bonusConstitutionLabel.setForeground(ClientFrame.getValueColor(bonusConstitution[index].getText()));
		    ClientFrame.characterPanel.bonusDexterityLabel.setText(TooltipLabels.weaponBonusDexterity + bonusDexterity[index].getText());
		    ClientFrame.characterPanel.bonusDexterityLabel.setForeground(ClientFrame.getValueColor(bonusDexterity[index].getText()));
		    ClientFrame.characterPanel.bonusIntelligenceLabel.setText(TooltipLabels.weaponBonusIntelligence + bonusIntelligence[index].getText());
		    ClientFrame.characterPanel.bonusIntelligenceLabel.setForeground(ClientFrame.getValueColor(bonusIntelligence[index].getText()));
		    
		    ClientFrame.characterPanel.bonusHealthLabel.setText(TooltipLabels.weaponBonusHealth + bonusHealth[index].getText());
		    ClientFrame.characterPanel.bonusHealthLabel.setForeground(ClientFrame.getValueColor(bonusHealth[index].getText()));
		    ClientFrame.characterPanel.bonusManaLabel.setText(TooltipLabels.weaponBonusMana + bonusMana[index].getText());
		    ClientFrame.characterPanel.bonusManaLabel.setForeground(ClientFrame.getValueColor(bonusMana[index].getText()));
		    ClientFrame.characterPanel.bonusHealthRegenLabel.setText(TooltipLabels.weaponBonusHealthRegen + bonusHealthRegen[index].getText());
		    ClientFrame.characterPanel.bonusHealthRegenLabel.setForeground(ClientFrame.getValueColor(bonusHealthRegen[index].getText()));
		    ClientFrame.characterPanel.bonusManaRegenLabel.setText(TooltipLabels.weaponBonusManaRegen + bonusManaRegen[index].getText());
		    ClientFrame.characterPanel.bonusManaRegenLabel.setForeground(ClientFrame.getValueColor(bonusManaRegen[index].getText()));
		    ClientFrame.characterPanel.defensePercentLabel.setText(TooltipLabels.weaponDefensePercent + defensePercents[index].getText());
		    ClientFrame.characterPanel.defensePercentLabel.setForeground(ClientFrame.getValueColor(defensePercents[index].getText()));
		    ClientFrame.characterPanel.bonusDefensePercentLabel.setText(TooltipLabels.weaponBonusDefensePercent + bonusDefensePercents[index].getText());
		    ClientFrame.characterPanel.bonusDefensePercentLabel.setForeground(ClientFrame.getValueColor(bonusDefensePercents[index].getText()));
		    ClientFrame.characterPanel.damagePercentLabel.setText(TooltipLabels.weaponDamagePercent + damagePercents[index].getText());
		    ClientFrame.characterPanel.damagePercentLabel.setForeground(ClientFrame.getValueColor(damagePercents[index].getText()));
		    ClientFrame.characterPanel.bonusDamagePercentLabel.setText(TooltipLabels.weaponBonusDamagePercent + bonusDamagePercents[index].getText());
		    ClientFrame.characterPanel.bonusDamagePercentLabel.setForeground(ClientFrame.getValueColor(bonusDamagePercents[index].getText()));
		    ClientFrame.characterPanel.attackSpeedLabel.setText(TooltipLabels.weaponAttackSpeed + attackSpeedBonuses[index].getText());
		    ClientFrame.characterPanel.attackSpeedLabel.setForeground(ClientFrame.getValueColor(attackSpeedBonuses[index].getText()));
		    ClientFrame.characterPanel.critChanceLabel.setText(TooltipLabels.weaponCritChance + critChanceBonuses[index].getText());
		    ClientFrame.characterPanel.critChanceLabel.setForeground(ClientFrame.getValueColor(critChanceBonuses[index].getText()));
		    ClientFrame.characterPanel.magicFindLabel.setText(TooltipLabels.weaponMagicFind + magicFindBonuses[index].getText());
		    ClientFrame.characterPanel.magicFindLabel.setForeground(ClientFrame.getValueColor(magicFindBonuses[index].getText()));
		    ClientFrame.characterPanel.experienceBonusLabel.setText(TooltipLabels.weaponExperienceBonus + experienceBonuses[index].getText());
		    ClientFrame.characterPanel.experienceBonusLabel.setForeground(ClientFrame.getValueColor(experienceBonuses[index].getText()));
		    ClientFrame.characterPanel.uniqueLabel.setText(TooltipLabels.weaponUnique + uniqueFlags[index].getText());
		    ClientFrame.characterPanel.uniqueLabel.setForeground(ClientFrame.getFlagColor(uniqueFlags[index].getText()));
		    ClientFrame.characterPanel.bindLabel.setText(TooltipLabels.weaponBind + bindFlags[index].getText());
		    ClientFrame.characterPanel.bindLabel.setForeground(ClientFrame.getFlagColor(bindFlags[index].getText()));
			    
		    // Resets to the plain state before the enhancement and rarity tints below. Without
		    // this, a previous item's "+N" and damage colours would carry over.
		    ClientFrame.characterPanel.plusOneLabel.setText("");
		    ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(ClientFrame.blackColor);
		    
		    // Only a nonzero enhancement tints the base damage labels. A bonus damage label is
		    // tinted only when its own value is not "0".
		    if(!enhancementLevels[index].getText().equals("0")) {
		    	ClientFrame.characterPanel.plusOneLabel.setText("+" + enhancementLevels[index].getText());
		    	Color levelColor = TooltipLabels.enhancementColor(Integer.parseInt(enhancementLevels[index].getText()));
		    	ClientFrame.characterPanel.plusOneLabel.setForeground(levelColor);
		    	ClientFrame.characterPanel.minDamageLabel.setForeground(levelColor);
		    	ClientFrame.characterPanel.maxDamageLabel.setForeground(levelColor);
		    	if(!bonusMinDamages[index].getText().equals("0")) {
		    		ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(levelColor);
		    	}
		    	if(!bonusMaxDamages[index].getText().equals("0")) {
		    		ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(levelColor);
		    	}
		    }
		    // Applied after the enhancement tint, so the rarity colour wins on any label it
		    // touches. That happens only when rarity is numerically greater than the enhancement
		    // level. For example, rarity 3 with enhancement 1 and damage percent "12.5" puts min
		    // and max damage in the rarity colour.
		    if(Integer.parseInt(itemRarities[index].getText()) > Integer.parseInt(enhancementLevels[index].getText())) {
		    	Color rarityColor = TooltipLabels.rarityColor(Integer.parseInt(itemRarities[index].getText()));
		    	// This is an exact text match, so only the text "0.0" counts as no damage percent.
		    	if(!damagePercents[index].getText().equals("0.0")) {
			    	ClientFrame.characterPanel.minDamageLabel.setForeground(rarityColor);
			    	ClientFrame.characterPanel.maxDamageLabel.setForeground(rarityColor);
		    	}
		    	if(!bonusDamagePercents[index].getText().equals("0.0")) {
			    	ClientFrame.characterPanel.bonusMinDamageLabel.setForeground(rarityColor);
			    	ClientFrame.characterPanel.bonusMaxDamageLabel.setForeground(rarityColor);
		    	}
		    }

		    // The filled border marks an item that is bound or unique. Any flag text other than
		    // "no" counts as set.
		    if(bindFlags[index].getText().equals("no") && uniqueFlags[index].getText().equals("no")) {
		    	ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.borderEmpty);
		    }
		    else { ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.borderFilled); }
		    
		    // The plain background is used only when both enhancement and rarity are the exact
		    // text "0". Otherwise both values go to itemBackgroundColor.
		    if(enhancementLevels[index].getText().equals("0") && itemRarities[index].getText().equals("0")) { ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor); }
		    else { ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.itemBackgroundColor(Integer.parseInt(enhancementLevels[index].getText()), Integer.parseInt(itemRarities[index].getText()))); }

		    // place the tooltip at the pointer, flipped to the other side when it would leave the main frame
		    int absoluteX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
		    // Keeps a 20 px margin from the right edge. For example, a pointer 850 px into a 1000
		    // px wide frame with a 360 px panel gives 1210 > 980, so the panel moves to 490, left
		    // of the pointer.
		    if((absoluteX + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) { absoluteX = absoluteX - ClientFrame.characterPanel.getWidth(); }
		    int absoluteY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
		    // The same flip applies vertically with a 40 px margin from the bottom edge. It reads
		    // the panel's current height.
		    if((absoluteY + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) { absoluteY = absoluteY - ClientFrame.characterPanel.getHeight(); }
		    ClientFrame.characterPanel.setLocation(absoluteX, absoluteY);
		    ClientFrame.characterPanel.setVisible(true);
		}
		
		else if(itemTypes[index].getText().equals("A")) {
		    String quantity = "";
		    if(!itemQuantities[index].getText().equals("1")) {
		    	quantity = " " + itemQuantities[index].getText() + "*";
		    }
		    // The rarity naming rules match the weapon branch: common is shown bare, and an
		    // unmatched rarity keeps the previous name.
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

		    ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
		    ClientFrame.gameState.descriptionLabel.setText(itemDescriptions[index].getText());
		    ClientFrame.gameState.itemLevelLabel.setText(TooltipLabels.armorItemLevel + itemLevels[index].getText());
			
		    ClientFrame.gameState.requirementsHeader.setText(TooltipLabels.armorRequirementsHeader);
			
		    // The character's base plus bonus is compared, the same as for weapons.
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

		    // The armor skill colour compares the item's armor skill entry with its required
		    // skill.
		    ClientFrame.gameState.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(armorSkillLevels[index].getText(), requiredSkillLevels[index].getText()));
		    ClientFrame.gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkill + requiredSkillLevels[index].getText());

		    ClientFrame.gameState.armorSkillLabel.setText(TooltipLabels.armorSkill + armorSkillLevels[index].getText());
		    ClientFrame.gameState.defenseLabel.setText(TooltipLabels.armorDefense + defenses[index].getText());
		    ClientFrame.gameState.durabilityLabel.setText(TooltipLabels.armorDurability + durabilities[index].getText());
		    ClientFrame.gameState.bonusDefenseLabel.setText(TooltipLabels.armorBonusDefense + bonusDefenses[index].getText());
		    ClientFrame.gameState.defenseHeader.setText(TooltipLabels.armorDefenseHeader);
		    ClientFrame.gameState.bonusesHeader.setText(TooltipLabels.armorBonusesHeader);
		    ClientFrame.gameState.propertiesHeader.setText(TooltipLabels.armorPropertiesHeader);
		    
		    ClientFrame.gameState.slotLabel.setText(TooltipLabels.armorSlot + itemSlots[index].getText());
			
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
		    ClientFrame.gameState.attackSpeedLabel.setText(TooltipLabels.armorAttackSpeed + attackSpeedBonuses[index].getText());
		    ClientFrame.gameState.attackSpeedLabel.setForeground(ClientFrame.getValueColor(attackSpeedBonuses[index].getText()));
		    ClientFrame.gameState.critChanceLabel.setText(TooltipLabels.armorCritChance + critChanceBonuses[index].getText());
		    ClientFrame.gameState.critChanceLabel.setForeground(ClientFrame.getValueColor(critChanceBonuses[index].getText()));
		    ClientFrame.gameState.magicFindLabel.setText(TooltipLabels.armorMagicFind + magicFindBonuses[index].getText());
		    ClientFrame.gameState.magicFindLabel.setForeground(ClientFrame.getValueColor(magicFindBonuses[index].getText()));
		    ClientFrame.gameState.experienceBonusLabel.setText(TooltipLabels.armorExperienceBonus + experienceBonuses[index].getText());
		    ClientFrame.gameState.experienceBonusLabel.setForeground(ClientFrame.getValueColor(experienceBonuses[index].getText()));
			
		    ClientFrame.gameState.uniqueLabel.setText(TooltipLabels.armorUnique + uniqueFlags[index].getText());
		    ClientFrame.gameState.uniqueLabel.setForeground(ClientFrame.getFlagColor(uniqueFlags[index].getText()));
		    ClientFrame.gameState.bindLabel.setText(TooltipLabels.armorBind + bindFlags[index].getText());
		    ClientFrame.gameState.bindLabel.setForeground(ClientFrame.getFlagColor(bindFlags[index].getText()));
		    
		    // Resets the "+N" text and defense colours, because gameState keeps whatever the
		    // previous armor item set.
		    ClientFrame.gameState.plusOneLabel.setText("");
			
		    ClientFrame.gameState.defenseLabel.setForeground(ClientFrame.blackColor);
		    ClientFrame.gameState.bonusDefenseLabel.setForeground(ClientFrame.blackColor);

		    // A nonzero enhancement tints defense. Bonus defense is tinted only when it is not
		    // "0".
		    if(!enhancementLevels[index].getText().equals("0")) {
		    	ClientFrame.gameState.plusOneLabel.setText("+" + enhancementLevels[index].getText());
		    	Color levelColor = TooltipLabels.enhancementColor(Integer.parseInt(enhancementLevels[index].getText()));
		    	ClientFrame.gameState.plusOneLabel.setForeground(levelColor);
		    	ClientFrame.gameState.defenseLabel.setForeground(levelColor);
		    	if(!bonusDefenses[index].getText().equals("0")) {
		    		ClientFrame.gameState.bonusDefenseLabel.setForeground(levelColor);
		    	}
		    }
			
		    // Overrides the enhancement tint only when rarity exceeds the enhancement level. Here
		    // the zero check is against the exact text "0".
		    if(Integer.parseInt(itemRarities[index].getText()) > Integer.parseInt(enhancementLevels[index].getText())) {
		    	Color rarityColor = TooltipLabels.rarityColor(Integer.parseInt(itemRarities[index].getText()));
		    	if(!defensePercents[index].getText().equals("0")) {
			    	ClientFrame.gameState.defenseLabel.setForeground(rarityColor);
		    	}
		    	if(!bonusDefensePercents[index].getText().equals("0")) {
			    	ClientFrame.gameState.bonusDefenseLabel.setForeground(rarityColor);
		    	}
		    }

		    if(bindFlags[index].getText().equals("no") && uniqueFlags[index].getText().equals("no")) {
		    	ClientFrame.gameState.iconLabel.setBorder(ClientFrame.borderEmpty);
		    }
		    else { ClientFrame.gameState.iconLabel.setBorder(ClientFrame.borderFilled); }
			
		    if(enhancementLevels[index].getText().equals("0") && itemRarities[index].getText().equals("0")) { ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor); }
		    else { ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.itemBackgroundColor(Integer.parseInt(enhancementLevels[index].getText()), Integer.parseInt(itemRarities[index].getText()))); }

		    // pets get a taller tooltip with their pet details and experience bar
		    if(itemNames[index].getText().startsWith("Pet ")) {
		    	// The size must be set before the placement code below. The flip test reads
		    	// getHeight(), so a stale 500 or 590 would misplace the panel near the bottom
		    	// edge.
		    	ClientFrame.gameState.setSize(new Dimension(360, 590));
				
		    	// Pet rows are shown here and hidden in the else branch. Both are needed because
		    	// the panel is reused between pet and non-pet items.
		    	ClientFrame.gameState.petHeader.setVisible(true);
				ClientFrame.gameState.petSeparator.setVisible(true);
				ClientFrame.gameState.petNameLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusLabel.setVisible(true);
		    	ClientFrame.gameState.petLevelLabel.setVisible(true);
		    	ClientFrame.gameState.petBonusValueLabel.setVisible(true);
		    	ClientFrame.gameState.petExperienceBar.setVisible(true);
						
		    	ClientFrame.gameState.petHeader.setText(TooltipLabels.petHeader);
				
		    	ClientFrame.gameState.petNameLabel.setText(TooltipLabels.petName + petNames[index].getText());
		    	
		    	// "???" cannot be appended to the key prefix, so it maps to a fixed key.
		    	// Backslashes are stripped from that localized text. Every other bonus key is
		    	// appended to "armorpopup_pet_bonus_" as is.
		    	if(petBonusKeys[index].getText().equals("???")) {
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));		    		
		    	}
		    	else {
		    		ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonus + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys[index].getText()));
		    	}
				
		    	ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.petLevel + petLevels[index].getText());
		    	ClientFrame.gameState.petBonusValueLabel.setText(TooltipLabels.petBonusValue + petBonusValues[index].getText());
				
		    	int current, levelStart, nextLevel, remaining;
		    	current = Integer.parseInt(petExperience[index].getText());
		    	levelStart = Integer.parseInt(petLevelStartExperience[index].getText());
		    	nextLevel = Integer.parseInt(petNextLevelExperience[index].getText());
				
				// Worked example: levelStart 1000, current 1200 and nextLevel 1500 give remaining
				// 300.
				remaining = nextLevel - current;
				
		    	ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.progressBarColor);
		    	ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
		    	ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
		    	// Keeps the bar at least 24 px tall at its present width.
		    	ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExperienceBar.getWidth(), 24));
				
		    	// a levelled pet with nothing left to the next level shows a full bar
		    	if(!petLevels[index].getText().equals("0") && remaining <= 0) {
					// The label shows total experience instead of a remaining/needed pair. The bar
					// is pinned at 100 of 100, so it is always full.
					ClientFrame.gameState.petExperienceBar.setLabelText(ClientFrame.countFormat.format(current));
					ClientFrame.gameState.petExperienceBar.setMinimum(0.0);
					ClientFrame.gameState.petExperienceBar.setMaximum(100.0);
					ClientFrame.gameState.petExperienceBar.setCurrentValue(100.0);
		    	}
		    	else {
			    	// Shows remaining over the span of the current level, so the example above
			    	// reads "300/500". A level "0" pet also lands here, and its remaining may then
			    	// be zero or negative.
			    	ClientFrame.gameState.petExperienceBar.setLabelText(ClientFrame.countFormat.format(remaining) + "/" + ClientFrame.countFormat.format(nextLevel - levelStart));
			    	// The bar runs from this level's start to the next level. The value is
			    	// absolute experience, so 1200 on a 1000..1500 bar fills it 40%.
			    	ClientFrame.gameState.petExperienceBar.setMinimum(levelStart);
			    	ClientFrame.gameState.petExperienceBar.setMaximum(nextLevel);
			    	ClientFrame.gameState.petExperienceBar.setCurrentValue(current);
			    }
		    }
		    else {
				// The non-pet height is 500. It is set before placement for the same reason as the
				// pet height.
				ClientFrame.gameState.setSize(new Dimension(360, 500));
			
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
		    // The flip test uses the size chosen above, with the same 20 px and 40 px margins as
		    // the weapon branch.
		    if((absoluteX + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) { absoluteX = absoluteX - ClientFrame.gameState.getWidth(); }
		    int absoluteY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
		    if((absoluteY + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) { absoluteY = absoluteY - ClientFrame.gameState.getHeight(); }
		    ClientFrame.gameState.setLocation(absoluteX, absoluteY);
		    ClientFrame.gameState.setVisible(true);
		}
    }
	
}
