package com.bradetec.game.ui;
import static com.bradetec.game.client.ClientFrame.*;
import static com.bradetec.game.ui.StatsPanel.*;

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
 * Holds item data for each slot as parallel static label arrays, all indexed by the same slot
 * number, and fills the weapon or armor tooltip from them. Every array that showItemPopup reads
 * must have an entry at the slot it is given.
 */
public final class ItemTooltip extends JPanel {

    public static ImageIcon[] icons2;

    public static JLabel[]      extraInfo2;
    public static JPanel        mergeTab;
    public static JLabel[]      kinds;
    public static TextLabel[]   names;
    public static JLabel[]      rarities;
    public static JLabel[]      counts;
    public static TextLabel[]   slotSprites218;
    public static JLabel[]      firstStats;
    public static JLabel[]      secondStats;
    public static JLabel[]      slotLabels221;
    public static JLabel[]      fourthStats;
    public static JLabel[]      fifthStats;
    public static JLabel[]      levelRanges;
    public static JLabel[]      minValues;
    public static JLabel[]      maxValues;
    public static JLabel[]      slotLabels227;
    public static JLabel[]      durations;
    public static JLabel[]      petBonusTwo;
    public static JLabel[]      minDamages2;
    public static JLabel[]      maxDamages2;
    public static JLabel[]      delays;
    public static JLabel[]      minHits;
    public static JLabel[]      maxHits;
    public static JLabel[]      cooldowns;
    public static JLabel[]      descriptions;
    public static JLabel[]      effectsOne;
    public static JLabel[]      effectsTwo;
    public static JLabel[]      effectsThree;
    public static JLabel[]      effectsFour;
    public static JLabel[]      effectsFive;
    public static JLabel[]      effectsSix;
    public static JLabel[]      effectsSeven;
    public static JLabel[]      effectsEight;
    public static JLabel[]      effectsNine;
    public static JLabel[]      effectsTen;
    public static JLabel[]      effectsEleven;
    public static JLabel[]      effectsTwelve;
    public static JLabel[]      effectsThirteen;
    public static JLabel[]      effectsFourteen;
    public static JLabel[]      effectsFifteen;
    public static JLabel[]      effectsSixteen;

    public static JLabel[]      hasCurse;
    public static JLabel[]      hasBlessing;
    public static JLabel[]      enchantLevels;
    public static JLabel[]      petNames3;
    public static JLabel[]      petTypes;
    public static JLabel[]      petLevels2;
    public static JLabel[]      petNotes;
    public static JLabel[]      petMinExp;
    public static JLabel[]      petCurrentExp;
    public static JLabel[]      petMaxExp;

    /**
     * Fills and shows the tooltip for slot x. Numbers are read back from label text with
     * Integer.parseInt, so any such text that is not a plain integer throws NumberFormatException,
     * possibly after some fields of the popup have already been changed.
     */
    public static void showItemPopup(int x) {

        // Kind "W" drives characterPanel and "A" drives gameState. Any other kind shows nothing
        // and leaves both popups as they were.
        if (kinds[x].getText().equals("W")) {

            // A count of exactly "1" adds no quantity marker. Any other text, such as "5", becomes
            // " 5*" inside the rarity brackets.
            String quant = "";
            if (!counts[x].getText().equals("1")) {
                quant = " "+counts[x].getText()+"*";
            }

            // The rarity text is parsed again for each branch. Common names get neither brackets
            // nor the quantity marker. A rarity that matches no branch leaves the name label with
            // the previous item's text and color.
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

            characterPanel.iconLabel.setIcon(new ImageIcon(
                    icons2[x].getImage()));
            // slotSprites218 supplies the info line, and descriptions below supplies the weight
            // value.
            characterPanel.infoLabel.setText(slotSprites218[x].getText());
            characterPanel.weightLabel.setText(TooltipLabels.weaponWeight
                    + descriptions[x].getText());
            characterPanel.requiredLabel.setText(TooltipLabels.weaponRequired);
            // The player's stat is compared as base plus bonus, summed before being turned back
            // into text. Both labels must hold integers.
            characterPanel.strengthLabel.setForeground(getRequirementMetColor(
                    String.valueOf(Integer.parseInt(strengthValue
                            .getText())
                            + Integer.parseInt(strengthBonus.getText())),
                    firstStats[x].getText()));
            characterPanel.strengthLabel.setText(TooltipLabels.weaponRequiredStrength
                    + firstStats[x].getText());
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
            characterPanel.dexterityLabel.setForeground(getRequirementMetColor(
                    String.valueOf(Integer.parseInt(dexterityValue
                            .getText())
                            + Integer.parseInt(dexterityBonus.getText())),
                    slotLabels221[x].getText()));
            characterPanel.dexterityLabel
                    .setText(TooltipLabels.weaponRequiredDexterity
                            + slotLabels221[x].getText());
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
            // Level is compared against levelValue alone, with no bonus added.
            characterPanel.levelLabel
                    .setForeground(getRequirementMetColor(levelValue
                            .getText(), fifthStats[x].getText()));
            characterPanel.levelLabel.setText(TooltipLabels.weaponRequiredLevel
                    + fifthStats[x].getText());
            // The skill requirement is colored against maxValues, the same text shown as the
            // weapon class just below.
            characterPanel.skillLabel
                    .setForeground(getSkillRequirementMetColor(
                            maxValues[x].getText(), levelRanges[x].getText()));
            characterPanel.skillLabel.setText(TooltipLabels.weaponRequiredSkill
                    + levelRanges[x].getText());
            characterPanel.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass
                    + maxValues[x].getText());
            characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin
                    + minDamages2[x].getText());
            characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax
                    + maxDamages2[x].getText());
            characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed
                    + delays[x].getText());
            // Average physical hit plus average elemental hit, divided by the delay in seconds.
            // For example, 10..20 gives 15 and 4..6 gives 5, so the total is 20. With a delay of
            // 500, that is 20 / 0.5 = 40.
            double val = (Integer.parseInt(minDamages2[x].getText())
                    + Integer.parseInt(maxDamages2[x].getText()))
                    / 2.0
                    + (Integer.parseInt(minHits[x].getText()) + Integer
                            .parseInt(maxHits[x].getText()))
                    / 2.0;
            val = val
                    / (Integer.parseInt(delays[x].getText()) / 1000.0);
            // Shows up to two decimals and drops trailing zeros, so 40.0 prints as "40" and 13.333
            // as "13.33".
            DecimalFormat df = new DecimalFormat("#.##");
            characterPanel.dpsLabel.setText(TooltipLabels.weaponDamagePerSecond
                    + df.format(val));
            characterPanel.elementalHitMinLabel
                    .setText(TooltipLabels.weaponElementalHitMin
                            + minHits[x].getText());
            characterPanel.elementalHitMaxLabel
                    .setText(TooltipLabels.weaponElementalHitMax
                            + maxHits[x].getText());
            // In this branch durations holds the elemental type. In the armor branch the same
            // array is shown as elemental armor.
            characterPanel.elementalTypeLabel
                    .setText(TooltipLabels.weaponElementalType
                            + durations[x].getText());
            characterPanel.increasesLabel.setText(TooltipLabels.weaponIncreases);
            characterPanel.statsLabel.setText(TooltipLabels.weaponStats);
            characterPanel.statusLabel.setText(TooltipLabels.weaponStatus);
            characterPanel.durationLabel.setText(TooltipLabels.weaponDuration
                    + cooldowns[x].getText());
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
            // hasBlessing feeds the lootee line and hasCurse the looter line.
            characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee
                    + hasBlessing[x].getText());
            characterPanel.looteeLabel.setForeground(getYesNoColor(hasBlessing[x]
                    .getText()));
            characterPanel.looterLabel.setText(TooltipLabels.weaponLooter
                    + hasCurse[x].getText());
            characterPanel.looterLabel.setForeground(getYesNoColor(hasCurse[x]
                    .getText()));
            // Enchant text and hit colors are reset first because the popup is reused between
            // slots. Without this, an unenchanted item would keep the last item's tint.
            characterPanel.enchantLabel.setText("");
            characterPanel.hitMinLabel.setForeground(colorNone);
            characterPanel.hitMaxLabel.setForeground(colorNone);
            characterPanel.elementalHitMinLabel.setForeground(colorNone);
            characterPanel.elementalHitMaxLabel.setForeground(colorNone);

            // This compares the exact text "0". The parse further down requires the enchant level
            // to be an integer in every case.
            if (!enchantLevels[x].getText().equals("0")) {
                characterPanel.enchantLabel.setText("+" + enchantLevels[x].getText());
                Color c = TooltipLabels.lowTierColor(Integer
                        .parseInt(enchantLevels[x].getText()));
                characterPanel.enchantLabel.setForeground(c);
                characterPanel.hitMinLabel.setForeground(c);
                characterPanel.hitMaxLabel.setForeground(c);
                // Elemental hit lines take the enchant color only when their value text is not
                // exactly "0".
                if (!minHits[x].getText().equals("0")) {
                    characterPanel.elementalHitMinLabel.setForeground(c);
                }
                if (!maxHits[x].getText().equals("0")) {
                    characterPanel.elementalHitMaxLabel.setForeground(c);
                }
            }

            // This runs after the enchant step, so where it applies the rarity color replaces the
            // enchant color. For example, rarity 3 with enchant 1 recolors the hits, while rarity
            // 1 with enchant 1 keeps the enchant color.
            if (Integer.parseInt(rarities[x].getText()) > Integer
                    .parseInt(enchantLevels[x].getText())) {
                Color c = TooltipLabels.highTierColor(Integer
                        .parseInt(rarities[x].getText()));
                // The check compares exact text "0.0", so "0" or "0.00" count as nonzero here.
                if (!effectsEleven[x].getText().equals("0.0")) {
                    characterPanel.hitMinLabel.setForeground(c);
                    characterPanel.hitMaxLabel.setForeground(c);
                }
                if (!effectsTwelve[x].getText().equals("0.0")) {
                    characterPanel.elementalHitMinLabel.setForeground(c);
                    characterPanel.elementalHitMaxLabel.setForeground(c);
                }

            }
            // The plain border is used only when both texts are exactly "no". Any other text,
            // including other casing, gets the highlight border.
            if (hasCurse[x].getText().equals("no")
                    && hasBlessing[x].getText().equals("no")) {
                characterPanel.iconLabel.setBorder(etchedBorder);
            } else {
                characterPanel.iconLabel.setBorder(highlightBorder);
            }
            // The default background is used only when both texts are exactly "0". Otherwise both
            // values are parsed and passed to comparisonColor.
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
            // The popup's current size is used, so its content and size must be settled before
            // this point. The right margin is 20 px. For example, with a frame width of 1000, a
            // popup width of 360 and a pointer at 700, 700 + 360 > 980, so x becomes 340.
            if (panelx + characterPanel.getWidth()
                    > mainFrame.getWidth() - 20) {
                panelx -= characterPanel.getWidth();
            }
            int panely = MouseInfo.getPointerInfo().getLocation().y
                    - mainFrame.getY() - mainFrame.getInsets().top;
            // The bottom margin is 40 px. When the popup would cross it, the popup is placed above
            // the pointer instead.
            if (panely + characterPanel.getHeight()
                    > mainFrame.getHeight() - 40) {
                panely -= characterPanel.getHeight();
            }

            // The popup is moved before it is shown, so it never appears at the previous spot.
            characterPanel.setLocation(panelx, panely);
            characterPanel.setVisible(true);
        } else if (kinds[x].getText().equals("A")) {

            // Same quantity rule as the weapon branch.
            String quant = "";
            if (!counts[x].getText().equals("1")) {
                quant = " "+counts[x].getText()+"*";
            }
            // Same rarity rule as the weapon branch. A rarity that matches no branch keeps the
            // previous name.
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
            gameState.iconLabel.setIcon(new ImageIcon(icons2[x]
                    .getImage()));
            gameState.infoLabel.setText(slotSprites218[x].getText());
            gameState.weightLabel.setText(TooltipLabels.armorWeight
                    + descriptions[x].getText());
            gameState.requiredLabel.setText(TooltipLabels.armorRequired);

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

            // For armor the skill requirement is colored against minValues, the text also shown as
            // armor class, not against maxValues as for weapons.
            gameState.skillLabel.setForeground(getSkillRequirementMetColor(
                    minValues[x].getText(), levelRanges[x].getText()));
            gameState.skillLabel.setText(TooltipLabels.armorRequiredSkillType
                    + levelRanges[x].getText());

            gameState.armorClassLabel.setText(TooltipLabels.armorArmor
                 + minValues[x].getText());
            // slotLabels227 holds the armor's elemental type, durations its elemental armor and
            // petBonusTwo its elemental value.
            gameState.elementalTypeLabel
                    .setText(TooltipLabels.armorElementalType
                     + slotLabels227[x].getText());
            gameState.elementalArmorLabel
                    .setText(TooltipLabels.armorElementalArmor
                     + durations[x].getText());
            gameState.elementalValueLabel.setText(TooltipLabels.armorElementalValue
                    + petBonusTwo[x].getText());

            gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
            gameState.statsLabel.setText(TooltipLabels.armorStats);
            gameState.statusLabel.setText(TooltipLabels.armorStatus);
            gameState.durationLabel.setText(TooltipLabels.armorDuration
                    + cooldowns[x].getText());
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
            // Reset for the reused popup, as in the weapon branch, before the enchant and rarity
            // tints.
            gameState.enchantLabel.setText("");
            gameState.elementalTypeLabel.setForeground(colorNone);
            gameState.elementalValueLabel.setForeground(colorNone);
            if (!enchantLevels[x].getText().equals("0")) {
                gameState.enchantLabel.setText("+" + enchantLevels[x].getText());
                Color c = TooltipLabels.lowTierColor(Integer
                        .parseInt(enchantLevels[x].getText()));
                gameState.enchantLabel.setForeground(c);
                gameState.elementalTypeLabel.setForeground(c);
                // The elemental value takes the enchant color only when its text is not exactly
                // "0". The elemental type is always tinted once enchanted.
                if (!petBonusTwo[x].getText().equals("0")) {
                    gameState.elementalValueLabel.setForeground(c);
                }
            }
            // Here the effect texts are compared to "0", not to "0.0" as in the weapon branch. An
            // armor value printed as "0.0" counts as nonzero.
            if (Integer.parseInt(rarities[x].getText()) > Integer
                    .parseInt(enchantLevels[x].getText())) {
                Color c = TooltipLabels.highTierColor(Integer
                        .parseInt(rarities[x].getText()));
                if (!effectsNine[x].getText().equals("0")) {
                    gameState.elementalTypeLabel.setForeground(c);
                }
                if (!effectsTen[x].getText().equals("0")) {
                    gameState.elementalValueLabel.setForeground(c);
                }
            }
            if (hasCurse[x].getText().equals("no")
                    && hasBlessing[x].getText().equals("no")) {
                gameState.iconLabel.setBorder(etchedBorder);
            } else {
                gameState.iconLabel.setBorder(highlightBorder);
            }
            if (enchantLevels[x].getText().equals("0")
                    && rarities[x].getText().equals("0")) {
                gameState.iconLabel.setBackground(backgroundColor);
            } else {
                gameState.iconLabel
                        .setBackground(TooltipLabels.comparisonColor(
                                Integer.parseInt(enchantLevels[x].getText()),
                                Integer.parseInt(rarities[x].getText())));
            }
            // Pet items are recognised only by the name prefix "Pet " (case-sensitive, trailing
            // space included). The taller size must be set before positioning, because the flip
            // uses getHeight.
            if (names[x].getText().startsWith("Pet ")) {
                gameState
                        .setSize(new Dimension(360, 590));
                gameState.petHeaderLabel.setVisible(true);
                gameState.petSeparator.setVisible(true);
                gameState.petNameLabel.setVisible(true);
                gameState.petBonusLabel.setVisible(true);
                gameState.petLevelLabel.setVisible(true);
                gameState.petBonusPercentLabel.setVisible(true);
                gameState.petExpBar.setVisible(true);
                gameState.petHeaderLabel.setText(TooltipLabels.armorPet);
                gameState.petNameLabel.setText(TooltipLabels.armorPetName
                        + petNames3[x].getText());
                // "???" cannot be part of the lookup key, so it maps to a fixed key. Backslashes
                // are stripped from that localized text only.
                if (petTypes[x].getText().equals("???")) {

                    gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+localize(
                            "armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                } else {

                    // The key is built from the raw type text. A type with no matching entry shows
                    // whatever localize returns for a missing key.
                    gameState.petBonusLabel
                            .setText(TooltipLabels.armorPetBonus
                            +localize(
                            "armorpopup_pet_bonus_"+petTypes[x].getText()));
                }
                gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel
                        + petLevels2[x].getText());

                gameState.petBonusPercentLabel
                        .setText(TooltipLabels.armorPetBonusPercent
                        + petNotes[x].getText());
                // All three experience values must be integers.
                int cur = Integer.parseInt(petCurrentExp[x]
                        .getText());
                int min = Integer
                        .parseInt(petMinExp[x].getText());
                int max = Integer
                        .parseInt(petMaxExp[x].getText());
                // curr is the experience still needed to reach max. For example, max 300 and cur
                // 250 give curr 50.
                int curr = max - cur;

                gameState.petExpBar.setBarColor(expBarColor);
                gameState.petExpBar.setBackground(backgroundColor);
                gameState.petExpBar.setFont(gameFont.deriveFont(Font.PLAIN, 12.0f));
                // Keeps the bar's current width and fixes its minimum height at 24.
                gameState.petExpBar.setMinimumSize(new Dimension(gameState.petExpBar.getWidth(),24));

                // A pet at a level other than "0" with nothing left to gain shows a full bar
                // labelled with its current total. Level "0" always takes the range branch, even
                // when curr is 0 or less.
                if((!petLevels2[x].getText().equals("0")) && curr <= 0) {
                    gameState.petExpBar.setBarText(countFormat.format(cur));
                    gameState.petExpBar.setBarMinimum(0.0);
                    gameState.petExpBar.setBarMaximum(100.0);
                    gameState.petExpBar.setBarValue(100.0);
                }
                else {
                    // The text shows the remaining experience over the span of the level, and the
                    // bar fills from min to max. For example, min 100, max 300 and cur 250 give
                    // "50/200" and a bar 75% full.
                    gameState.petExpBar.setBarText(countFormat.format(curr)+"/"+countFormat.format(max-min));
                    gameState.petExpBar.setBarMinimum(min);
                    gameState.petExpBar.setBarMaximum(max);
                    gameState.petExpBar.setBarValue(cur);
                }

            }
            else {
                // Non-pet items use the shorter size and hide every pet row. Without this, a pet's
                // rows would stay visible on the reused popup.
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
            // Uses the size chosen just above, 360×590 for pets and 360×500 otherwise. The margins
            // are the same as in the weapon branch.
            if (gamex + gameState.getWidth()
                    > mainFrame.getWidth() - 20) {
                gamex -= gameState.getWidth();
            }
            int gamey = MouseInfo.getPointerInfo().getLocation().y
                    - mainFrame.getY() - mainFrame.getInsets().top;
            if (gamey + gameState.getHeight()
                    > mainFrame.getHeight() - 40) {
                gamey -= gameState.getHeight();
            }
            gameState.setLocation(gamex, gamey);
            gameState.setVisible(true);
        }
    }


}
