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

/**
 * Holds static parallel arrays of labels that share one slot index. Every array used below must
 * have an element at the index passed in, or an ArrayIndexOutOfBoundsException is thrown.
 */
public final class ItemTooltip extends JPanel {
    public static JPanel iconPanel;
    public static JLabel[] extraInfo2,
                            categoryCodes,
                            rarityCodes,
                            quantityFactors,
                            slotLabels167,
                            slotLabels168,
                            slotLabels169,
                            slotLabels170,
                            slotLabels171,
                            levelValues,
                            minLevelValues, 
                            maxLevelValues,
                            bonusValues1, 
                            bonusValues2,  
                            bonusValues3,
                            minDamage,
                            maxDamage,
                            slotLabels180,
                            critValues1,
                            critValues2,  
                            extraValues,
                            durabilityLabels,
                            effectValue1,
                            effectValue2,
                            effectValue3,
                            effectValue4,
                            effectValue5,
                            effectValue6,
                            effectValue7,
                            effectValue8,
                            effectValue9,
                            effectValue10,
                            effectValue11,
                            effectValue12,
                            effectValue13,
                            effectValue14,
                            effectValue15,
                            effectValue16,
                            borderEmpty,
                            borderFilled,
                            bonusLevels3,
                            petLevels,
                            petBonusKeys3,
                            petStat1,
                            petStat2,
                            petMinValues,
                            petCurrentValues,
                            petMaxValues;
    public static ImageIcon[] itemIcons;
    public static TextLabel[] itemNames,
                                itemTypes2;
    
    /**
     * Fills and shows the shared weapon tooltip when the slot's category text is "W", or the
     * shared armor tooltip when it is "A". Any other category, including an empty one, shows
     * nothing. All data is read from the text of the static label arrays at this index. Numeric
     * fields go through Integer.parseInt, so non-numeric text throws NumberFormatException,
     * leaving the tooltip partly updated and not shown.
     */
    public static void showItemTooltip2(int index)
    {
        //WEAPON ITEMS
        if(categoryCodes[index].getText().equals("W")) {
            // Only a quantity other than "1" is shown, for example "3" gives " 3*" inside the
            // rarity prefix. Common items never show it, because the common branch uses the bare
            // name.
            String quantityText = (!quantityFactors[index].getText().equals("1")) ? " " + quantityFactors[index].getText() + "*" : "";
            // If the rarity code matches none of the listed values, the name label keeps the text
            // and color of the previously shown item.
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
            // The icon is rebuilt from the slot's image on every call, rather than reusing the
            // slot's ImageIcon object.
            ClientFrame.weaponTooltip.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
            ClientFrame.weaponTooltip.typeLabel.setText(itemTypes2[index].getText());
            ClientFrame.weaponTooltip.weightLabel.setText(TooltipLabels.weaponWeight + durabilityLabels[index].getText());
            ClientFrame.weaponTooltip.requiredHeaderLabel.setText(TooltipLabels.weaponRequired);
            // The requirement color is based on the character's base stat plus bonus, passed as
            // text together with the item's requirement. The level check at 107 uses the level
            // alone, with no bonus.
            ClientFrame.weaponTooltip.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), slotLabels167[index].getText()));
            ClientFrame.weaponTooltip.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength + slotLabels167[index].getText());
            ClientFrame.weaponTooltip.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels168[index].getText()));
            ClientFrame.weaponTooltip.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + slotLabels168[index].getText());
            ClientFrame.weaponTooltip.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), slotLabels169[index].getText()));
            ClientFrame.weaponTooltip.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + slotLabels169[index].getText());
            ClientFrame.weaponTooltip.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), slotLabels170[index].getText()));
            ClientFrame.weaponTooltip.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + slotLabels170[index].getText());
            ClientFrame.weaponTooltip.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels171[index].getText()));
            ClientFrame.weaponTooltip.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + slotLabels171[index].getText());
            // The weapon passes maxLevelValues to the skill check and also shows it as the weapon
            // class on 111. The armor branch uses minLevelValues for the same check on 247.
            ClientFrame.weaponTooltip.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(maxLevelValues[index].getText(), levelValues[index].getText()));
            ClientFrame.weaponTooltip.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + levelValues[index].getText());
            ClientFrame.weaponTooltip.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass + maxLevelValues[index].getText());
            ClientFrame.weaponTooltip.hitMinLabel.setText(TooltipLabels.weaponHitMin + minDamage[index].getText());
            ClientFrame.weaponTooltip.hitMaxLabel.setText(TooltipLabels.weaponHitMax + maxDamage[index].getText());
            ClientFrame.weaponTooltip.speedLabel.setText(TooltipLabels.weaponSpeed + slotLabels180[index].getText());
            // average hit plus average elemental hit, per second at the given speed in milliseconds
            double dps = ((Integer.parseInt(minDamage[index].getText()) + Integer.parseInt(maxDamage[index].getText())) / 2.0 + (Integer.parseInt(critValues1[index].getText()) + Integer.parseInt(critValues2[index].getText())) / 2.0) / (Integer.parseInt(slotLabels180[index].getText()) / 1000.0);
            // Prints at most two decimals and drops trailing zeros, so 40.0 shows as "40" and
            // 33.3333 as "33.33".
            DecimalFormat df = new DecimalFormat("#.##");
            ClientFrame.weaponTooltip.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + df.format(dps));
            // On the weapon tooltip extraStatLabel holds elemental hit min. On the armor tooltip
            // (256) the same field holds the duration.
            ClientFrame.weaponTooltip.extraStatLabel.setText(TooltipLabels.weaponElementalHitMin + critValues1[index].getText());
            ClientFrame.weaponTooltip.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + critValues2[index].getText());
            ClientFrame.weaponTooltip.elementalTypeLabel.setText(TooltipLabels.weaponElementalType + bonusValues2[index].getText());
            ClientFrame.weaponTooltip.increasesHeaderLabel.setText(TooltipLabels.weaponIncreases);
            ClientFrame.weaponTooltip.statsHeaderLabel.setText(TooltipLabels.weaponStats);
            ClientFrame.weaponTooltip.statusHeaderLabel.setText(TooltipLabels.weaponStatus);
            ClientFrame.weaponTooltip.durationLabel.setText(TooltipLabels.weaponDuration + extraValues[index].getText());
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
            // borderFilled feeds the lootee line and borderEmpty the looter line. The same two
            // flags decide the icon border on 192.
            ClientFrame.weaponTooltip.looteeLabel.setText(TooltipLabels.weaponLootee + borderFilled[index].getText());
            ClientFrame.weaponTooltip.looteeLabel.setForeground(ClientFrame.getYesNoColor(borderFilled[index].getText()));
            ClientFrame.weaponTooltip.looterLabel.setText(TooltipLabels.weaponLooter + borderEmpty[index].getText());
            ClientFrame.weaponTooltip.looterLabel.setForeground(ClientFrame.getYesNoColor(borderEmpty[index].getText()));
            // The tooltip panels are shared by every item, so these labels are reset here before
            // the conditional coloring below. Without the reset, colors and the upgrade text from
            // the previously shown item would carry over.
            ClientFrame.weaponTooltip.upgradeLabel.setText("");
            ClientFrame.weaponTooltip.hitMinLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.hitMaxLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.extraStatLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.weaponTooltip.elementalHitMaxLabel.setForeground(ClientFrame.colorNone);
            //upgrade tier coloring
            if(!bonusLevels3[index].getText().equals("0")) {
                ClientFrame.weaponTooltip.upgradeLabel.setText("+" + bonusLevels3[index].getText());
                Color color = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels3[index].getText()));
                ClientFrame.weaponTooltip.upgradeLabel.setForeground(color);
                ClientFrame.weaponTooltip.hitMinLabel.setForeground(color);
                ClientFrame.weaponTooltip.hitMaxLabel.setForeground(color);
                // The elemental hit labels take the upgrade color only when their value text is
                // not exactly "0".
                if(!critValues1[index].getText().equals("0"))
                    ClientFrame.weaponTooltip.extraStatLabel.setForeground(color);
                if(!critValues2[index].getText().equals("0"))
                    ClientFrame.weaponTooltip.elementalHitMaxLabel.setForeground(color);
            }
            //rarity coloring
            if(Integer.parseInt(rarityCodes[index].getText()) > Integer.parseInt(bonusLevels3[index].getText())) {
                Color color = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[index].getText()));
                // This is an exact text comparison with "0.0". Text such as "0" or "0.00" counts
                // as nonzero and still triggers the rarity color.
                if(!effectValue11[index].getText().equals("0.0")) {
                    ClientFrame.weaponTooltip.hitMinLabel.setForeground(color);
                    ClientFrame.weaponTooltip.hitMaxLabel.setForeground(color);
                }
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
            if(x + ClientFrame.weaponTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
                x = x - ClientFrame.weaponTooltip.getWidth();
            // Same rule vertically with a 40 px margin, flipping the tooltip above the pointer.
            // Nothing clamps the result, so a flipped x or y can go negative when the tooltip is
            // larger than the space on that side.
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if(y + ClientFrame.weaponTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
                y = y - ClientFrame.weaponTooltip.getHeight();
            // The location is set before the panel is made visible, so it never appears at its old
            // position first.
            ClientFrame.weaponTooltip.setLocation(x, y);
            //display
            ClientFrame.weaponTooltip.setVisible(true);
        //ARMOR ITEMS
        } else if(categoryCodes[index].getText().equals("A")) {
            // The armor name line follows the same rarity and quantity rules as the weapon branch
            // above.
            String quantityText = (!quantityFactors[index].getText().equals("1")) ? " " + quantityFactors[index].getText() + "*" : "";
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
            ClientFrame.armorTooltip.iconLabel.setIcon(new ImageIcon(itemIcons[index].getImage()));
            ClientFrame.armorTooltip.typeLabel.setText(itemTypes2[index].getText());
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
            ClientFrame.armorTooltip.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(minLevelValues[index].getText(), levelValues[index].getText()));
            ClientFrame.armorTooltip.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkill + levelValues[index].getText());
            ClientFrame.armorTooltip.elementalTypeLabel.setText(TooltipLabels.armorElementalType + minLevelValues[index].getText());
            ClientFrame.armorTooltip.armorLabel.setText(TooltipLabels.armorArmor + bonusValues1[index].getText());
            ClientFrame.armorTooltip.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor + bonusValues2[index].getText());
            ClientFrame.armorTooltip.requiredSkillTypeLabel.setText(TooltipLabels.armorRequiredSkillType + bonusValues3[index].getText());
            ClientFrame.armorTooltip.increasesHeaderLabel.setText(TooltipLabels.armorIncreases);
            ClientFrame.armorTooltip.statsHeaderLabel.setText(TooltipLabels.armorStats);
            ClientFrame.armorTooltip.statusHeaderLabel.setText(TooltipLabels.armorStatus);
            ClientFrame.armorTooltip.extraStatLabel.setText(TooltipLabels.armorDuration + extraValues[index].getText());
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
            ClientFrame.armorTooltip.upgradeLabel.setText("");
            // Same reset as in the weapon branch, for the two armor labels that get tier colors
            // below.
            ClientFrame.armorTooltip.armorLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.armorTooltip.requiredSkillTypeLabel.setForeground(ClientFrame.colorNone);
            //upgrade tier coloring
            if(!bonusLevels3[index].getText().equals("0")) {
                ClientFrame.armorTooltip.upgradeLabel.setText("+" + bonusLevels3[index].getText());
                Color color = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels3[index].getText()));
                ClientFrame.armorTooltip.upgradeLabel.setForeground(color);
                ClientFrame.armorTooltip.armorLabel.setForeground(color);
                // The required skill type label takes the upgrade color only when bonusValues3 is
                // not exactly "0".
                if(!bonusValues3[index].getText().equals("0"))
                    ClientFrame.armorTooltip.requiredSkillTypeLabel.setForeground(color);
            }
            //rarity coloring
            if(Integer.parseInt(rarityCodes[index].getText()) > Integer.parseInt(bonusLevels3[index].getText())) {
                Color color = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[index].getText()));
                // Armor compares these effect values with "0", while the weapon branch compares
                // with "0.0". Each check matches only its exact literal text.
                if(!effectValue9[index].getText().equals("0"))
                    ClientFrame.armorTooltip.armorLabel.setForeground(color);
                if(!effectValue10[index].getText().equals("0"))
                    ClientFrame.armorTooltip.requiredSkillTypeLabel.setForeground(color);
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
            // The tooltip size is set before the location code below reads getWidth and getHeight.
            // That makes the edge flip use the 590 px pet height. Moving the location code above
            // this block would flip using the previous item's size.
            if(itemNames[index].getText().startsWith("Pet ")) {
                ClientFrame.armorTooltip.setSize(new Dimension(360, 590));
                ClientFrame.armorTooltip.petHeaderLabel.setVisible(true);
                ClientFrame.armorTooltip.petSeparator.setVisible(true);
                ClientFrame.armorTooltip.petNameLabel.setVisible(true);
                ClientFrame.armorTooltip.petBonusLabel.setVisible(true);
                ClientFrame.armorTooltip.petLevelLabel.setVisible(true);
                ClientFrame.armorTooltip.petBonusPercentLabel.setVisible(true);
                ClientFrame.armorTooltip.petProgressBar.setVisible(true);
                ClientFrame.armorTooltip.petHeaderLabel.setText(TooltipLabels.armorPet);
                ClientFrame.armorTooltip.petNameLabel.setText(TooltipLabels.armorPetName + petLevels[index].getText());
                // The placeholder "???" maps to a fixed localization key, and every backslash is
                // stripped from the looked-up text. Any other key text is appended directly to the
                // key prefix.
                if(petBonusKeys3[index].getText().equals("???"))
                    ClientFrame.armorTooltip.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                else
                    ClientFrame.armorTooltip.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys3[index].getText()));
                ClientFrame.armorTooltip.petLevelLabel.setText(TooltipLabels.armorPetLevel + petStat1[index].getText());
                ClientFrame.armorTooltip.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petStat2[index].getText());
                // All three values are parsed before either branch runs. A bad value throws after
                // the pet labels are already filled but before the bar is configured.
                int currentValue = Integer.parseInt(petCurrentValues[index].getText());
                int minValue = Integer.parseInt(petMinValues[index].getText());
                int maxValue = Integer.parseInt(petMaxValues[index].getText());
                // This is the amount still missing up to maxValue, not the progress made. With min
                // 100, max 300 and current 250 it is 50. The bar text reads "50/200" while the bar
                // itself is drawn 75% full, at 250 within 100..300.
                int petLevelIncrease = maxValue - currentValue;
                
                ClientFrame.armorTooltip.petProgressBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.armorTooltip.petProgressBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.armorTooltip.petProgressBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
                // Keeps the bar's current width and sets a minimum height of 24 px.
                ClientFrame.armorTooltip.petProgressBar.setMinimumSize(new Dimension(ClientFrame.armorTooltip.petProgressBar.getWidth(), 24));
                //pet is max level
                if(!petStat1[index].getText().equals("0") && petLevelIncrease <= 0) {
                    // At max level the text shows the raw current value. The bar is rescaled to
                    // 0..100 and set to 100 so it always draws full, whatever min and max hold.
                    ClientFrame.armorTooltip.petProgressBar.setBarText(ClientFrame.countFormat.format(currentValue));
                    ClientFrame.armorTooltip.petProgressBar.setMinimumValue(0.0);
                    ClientFrame.armorTooltip.petProgressBar.setMaximumValue(100.0);
                    ClientFrame.armorTooltip.petProgressBar.setCurrentValue(100.0);
                //set progress bar text and scale
                } else {
                    ClientFrame.armorTooltip.petProgressBar.setBarText(ClientFrame.countFormat.format(petLevelIncrease) + "/" + ClientFrame.countFormat.format(maxValue - minValue));
                    ClientFrame.armorTooltip.petProgressBar.setMinimumValue(minValue);
                    ClientFrame.armorTooltip.petProgressBar.setMaximumValue(maxValue);
                    ClientFrame.armorTooltip.petProgressBar.setCurrentValue(currentValue);
                }
            } else {
                // Non-pet armor is 90 px shorter and hides every pet component, so nothing from a
                // previously shown pet remains visible.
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
            if(x + ClientFrame.armorTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
                x = x - ClientFrame.armorTooltip.getWidth();
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if(y + ClientFrame.armorTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
                y = y - ClientFrame.armorTooltip.getHeight();
            ClientFrame.armorTooltip.setLocation(x, y);
        //display
            ClientFrame.armorTooltip.setVisible(true);
        }
    }
}
