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

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.text.DecimalFormat;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

/**
 * Displays an item popup at the mouse pointer.
 */
public final class ItemTooltip extends JPanel {
    public static JPanel container;
    /**
     * Parallel per-slot arrays: index i of each array describes the item in slot i, held as label
     * or icon text. showTooltip reads values back from this text rather than from a separate
     * model.
     */
    public static JLabel[] itemTypes;
    public static ImageIcon[] icons;
    public static TextLabel[] itemNames;
    public static JLabel[] rarities;
    public static JLabel[] multipliers;
    public static TextLabel[] descriptions;
    public static JLabel[] requiredStrengths;
    public static JLabel[] requiredConstitutions;
    public static JLabel[] requiredDexterities;
    public static JLabel[] requiredIntelligences;
    public static JLabel[] requiredLevels;
    public static JLabel[] requiredSkills;
    public static JLabel[] armorClasses;
    public static JLabel[] weaponClasses;
    public static JLabel[] armorValues;
    public static JLabel[] elementalTypes;
    public static JLabel[] elementalArmorValues;
    public static JLabel[] minDamages;
    public static JLabel[] maxDamages;
    public static JLabel[] attackSpeeds;
    public static JLabel[] elementalMinDamages;
    public static JLabel[] elementalMaxDamages;
    public static JLabel[] durations;
    public static JLabel[] weights;
    public static JLabel[] healthIncreases;
    public static JLabel[] manaIncreases;
    public static JLabel[] skillTypes;
    public static JLabel[] skillIncreases;
    public static JLabel[] strengthIncreases;
    public static JLabel[] constitutionIncreases;
    public static JLabel[] dexterityIncreases;
    public static JLabel[] intelligenceIncreases;
    public static JLabel[] armorIncreases;
    public static JLabel[] elementalArmorIncreases;
    public static JLabel[] damageIncreases;
    public static JLabel[] elementalDamageIncreases;
    public static JLabel[] expIncreases;
    public static JLabel[] goldIncreases;
    public static JLabel[] luckIncreases;
    public static JLabel[] lightModifiers;
    public static JLabel[] looterFlags;
    public static JLabel[] looteeFlags;
    public static JLabel[] bonusLevels;
    public static JLabel[] petNames;
    public static JLabel[] petBonusKeys;
    public static JLabel[] petLevels;
    public static JLabel[] petBonusPercents;
    public static JLabel[] petMinimums;
    public static JLabel[] petValues;
    public static JLabel[] petMaximums;
    public static JLabel[] slotLabels;

    /**
     * Fills and shows the popup for one slot. Weapons ("W") use characterPanel and armor ("A")
     * uses gameState. Any other item type leaves both popups as they are. slotNumber must be a
     * valid index in every array read below. Numeric fields must hold integer text, or
     * Integer.parseInt throws NumberFormatException partway through filling the panel.
     */
    public static void showTooltip(int slotNumber) {
        if (itemTypes[slotNumber].getText().equals("W")) { // weapon
            // A multiplier of "1" adds nothing. Any other value is shown after the rarity name, so
            // "3" turns the title into "(<rarity> 3*) <name>".
            final String multiplier = multipliers[slotNumber].getText().equals("1") ? ""
                    : " " + multipliers[slotNumber].getText() + "*";

            // Common items show the bare name with no rarity prefix. If the rarity matches none of
            // these values, the title keeps the text and colour of the previously shown item.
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
            characterPanel.iconLabel.setIcon(new ImageIcon(icons[slotNumber].getImage()));
            characterPanel.descriptionLabel.setText(descriptions[slotNumber].getText());
            characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + weights[slotNumber].getText());
            characterPanel.requirementsLabel.setText(TooltipLabels.weaponRequired);

            // The requirement is checked against base value plus bonus. For example, strength 20
            // with bonus 5 is compared as "25" against the required strength.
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
            // Level is compared as shown, with no bonus added, unlike the four attributes above.
            characterPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(),
                    requiredLevels[slotNumber].getText()));
            characterPanel.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel + requiredLevels[slotNumber].getText());
            // The skill requirement is checked against the weapon class, which ClientFrame uses to
            // pick the skill.
            characterPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(weaponClasses[slotNumber].getText(),
                    requiredSkills[slotNumber].getText()));
            characterPanel.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill + requiredSkills[slotNumber].getText());
            characterPanel.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass + weaponClasses[slotNumber].getText());
            characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin + minDamages[slotNumber].getText());
            characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax + maxDamages[slotNumber].getText());
            characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + attackSpeeds[slotNumber].getText());

            // Damage per hit is the average physical hit plus the average elemental hit. For
            // example, min 10 and max 20 give 15, elemental 4 and 6 give 5, so aux is 20.
            final double aux = (Integer.parseInt(minDamages[slotNumber].getText())
                    + Integer.parseInt(maxDamages[slotNumber].getText())) / 2.0
                    + (Integer.parseInt(elementalMinDamages[slotNumber].getText())
                            + Integer.parseInt(elementalMaxDamages[slotNumber].getText())) / 2.0;

            // Attack speed is read as milliseconds per attack and turned into seconds. For
            // example, 800 becomes 0.8, so 20 / 0.8 gives a dps of 25. The division is in double,
            // so a speed of 0 gives Infinity (or NaN when aux is also 0) rather than an exception.
            final double dps = aux / (Integer.parseInt(attackSpeeds[slotNumber].getText()) / 1000.0);
            // The pattern keeps at most two decimals and drops trailing zeros, so 25.0 shows as
            // "25" and 12.5 as "12.5".
            final DecimalFormat decimalFormat = new DecimalFormat("#.##");
            characterPanel.dpsLabel.setText(TooltipLabels.weaponDamagePerSecond + decimalFormat.format(dps));

            characterPanel.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin + elementalMinDamages[slotNumber].getText());
            characterPanel.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + elementalMaxDamages[slotNumber].getText());
            characterPanel.elementalTypeLabel.setText(TooltipLabels.weaponElementalType + elementalTypes[slotNumber].getText());

            characterPanel.increasesLabel.setText(TooltipLabels.weaponIncreases);
            characterPanel.statsLabel.setText(TooltipLabels.weaponStats);
            characterPanel.statusLabel.setText(TooltipLabels.weaponStatus);
            characterPanel.durationLabel.setText(TooltipLabels.weaponDuration + durations[slotNumber].getText());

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

            characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee + looteeFlags[slotNumber].getText());
            characterPanel.looteeLabel.setForeground(ClientFrame.getYesNoColor(looteeFlags[slotNumber].getText()));
            characterPanel.looterLabel.setText(TooltipLabels.weaponLooter + looterFlags[slotNumber].getText());
            characterPanel.looterLabel.setForeground(ClientFrame.getYesNoColor(looterFlags[slotNumber].getText()));

            // The panel is reused for every weapon, so the upgrade text and hit colours are reset
            // first. Otherwise colours from the previously shown item would stay on labels that
            // the conditions below leave untouched.
            characterPanel.upgradeLabel.setText("");
            characterPanel.hitMinLabel.setForeground(colorNone);
            characterPanel.hitMaxLabel.setForeground(colorNone);
            characterPanel.elementalHitMinLabel.setForeground(colorNone);
            characterPanel.elementalHitMaxLabel.setForeground(colorNone);

            // A non-zero bonus level shows "+n" and tints the hit labels. The elemental labels are
            // tinted only when that damage is not "0", so an item without elemental damage keeps
            // them uncoloured.
            if (!bonusLevels[slotNumber].getText().equals("0")) {
                characterPanel.upgradeLabel.setText("+" + bonusLevels[slotNumber].getText());
                Color do_it = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels[slotNumber].getText()));
                characterPanel.upgradeLabel.setForeground(do_it);
                characterPanel.hitMinLabel.setForeground(do_it);
                characterPanel.hitMaxLabel.setForeground(do_it);

                if (!elementalMinDamages[slotNumber].getText().equals("0"))
                    characterPanel.elementalHitMinLabel.setForeground(do_it);
                if (!elementalMaxDamages[slotNumber].getText().equals("0"))
                    characterPanel.elementalHitMaxLabel.setForeground(do_it);
            }

            // This runs after the bonus-level colouring on purpose. When rarity exceeds the bonus
            // level, the high-tier colour overwrites the low-tier colour on the hit labels.
            // Swapping the two blocks would change which colour wins.
            if (Integer.parseInt(rarities[slotNumber].getText()) > Integer
                    .parseInt(bonusLevels[slotNumber].getText())) {
                Color do_it = TooltipLabels.highTierColor(Integer.parseInt(rarities[slotNumber].getText()));
                // Only the exact text "0.0" counts as no damage increase here. "0" or "0.00" would
                // still take the high-tier colour.
                if (!damageIncreases[slotNumber].getText().equals("0.0")) {
                    characterPanel.hitMinLabel.setForeground(do_it);
                    characterPanel.hitMaxLabel.setForeground(do_it);
                }
                if (!elementalDamageIncreases[slotNumber].getText().equals("0.0")) {
                    characterPanel.elementalHitMinLabel.setForeground(do_it);
                    characterPanel.elementalHitMaxLabel.setForeground(do_it);
                }
            }
            // The icon border is highlighted unless both loot flags are exactly "no". Any other
            // text, including "No", counts as set.
            if (looterFlags[slotNumber].getText().equals("no") && looteeFlags[slotNumber].getText().equals("no"))
                characterPanel.iconLabel.setBorder(etchedBorder);
            else
                characterPanel.iconLabel.setBorder(highlightBorder);

            // The plain background is used only when both texts are exactly "0". Otherwise
            // comparisonColor picks the colour from bonus level and rarity.
            if (bonusLevels[slotNumber].getText().equals("0") && rarities[slotNumber].getText().equals("0"))
                characterPanel.iconLabel.setBackground(backgroundColor);
            else characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels[slotNumber].
                    getText()), Integer.parseInt(rarities[slotNumber].getText())));

            // Converts the pointer's screen x into a position inside mainFrame. If the popup would
            // reach within 20 px of the right edge, it flips to the left of the pointer. For
            // example, with a frame width of 1000, local x 900 and popup width 360, 1260 > 980, so
            // x becomes 540.
            int mouse_xaxis;
            if (((mouse_xaxis = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX() - mainFrame.
                    getInsets().right) + characterPanel.getWidth()) > mainFrame.getWidth() - 20)
                mouse_xaxis -= characterPanel.getWidth();

            int mouse_yaxis;
            // The same flip applies vertically, with a 40 px margin from the bottom of the frame.
            if (((mouse_yaxis = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY() - mainFrame.
                    getInsets().top) + characterPanel.getHeight()) > mainFrame.getHeight() - 40)
                mouse_yaxis -= characterPanel.getHeight();

            // Position is set before the popup is made visible, so it never appears at the
            // previous item's spot.
            characterPanel.setLocation(mouse_xaxis, mouse_yaxis);
            characterPanel.setVisible(true);
        } else if (itemTypes[slotNumber].getText().equals("A")) { // armor
            // Same multiplier rule as for weapons: "1" adds nothing and other values add " n*".
            final String multiplier = multipliers[slotNumber].getText().equals("1") ? ""
                    : " " + multipliers[slotNumber].getText() + "*";
            // As with weapons, an unmatched rarity leaves the previous title text and colour in
            // place.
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
            gameState.iconLabel.setIcon(new ImageIcon(icons[slotNumber].getImage()));
            gameState.descriptionLabel.setText(descriptions[slotNumber].getText());
            gameState.weightLabel.setText(TooltipLabels.armorWeight + weights[slotNumber].getText());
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
            // Level is compared without a bonus, while the four attributes above add their bonus.
            gameState.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(),
                    requiredLevels[slotNumber].getText()));
            gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel + requiredLevels[slotNumber].getText());
            // For armor the skill requirement is checked against the armor class.
            gameState.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(armorClasses[slotNumber].getText(),
                    requiredSkills[slotNumber].getText()));
            gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkillType + requiredSkills[slotNumber].getText());
            gameState.armorClassLabel.setText(TooltipLabels.armorClass + armorClasses[slotNumber].getText());
            gameState.armorLabel.setText(TooltipLabels.armorArmor + armorValues[slotNumber].getText());
            gameState.elementalTypeLabel.setText(TooltipLabels.armorElementalType + elementalTypes[slotNumber].getText());
            gameState.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor + elementalArmorValues[slotNumber].getText());
            gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
            gameState.statsLabel.setText(TooltipLabels.armorStats);
            gameState.statusLabel.setText(TooltipLabels.armorStatus);
            gameState.durationLabel.setText(TooltipLabels.armorDuration + durations[slotNumber].getText());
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
            // The armor popup is reused as well, so the upgrade text and armor-value colours are
            // cleared before the conditional tinting below.
            gameState.upgradeLabel.setText("");
            gameState.armorLabel.setForeground(colorNone);
            gameState.elementalArmorLabel.setForeground(colorNone);

            // A non-zero bonus level tints the armor value. The elemental armor value is tinted
            // only when it is not "0".
            if (!bonusLevels[slotNumber].getText().equals("0")) {
                gameState.upgradeLabel.setText("+" + bonusLevels[slotNumber].getText());
                Color do_it = TooltipLabels.lowTierColor(Integer.parseInt(bonusLevels[slotNumber].getText()));
                gameState.upgradeLabel.setForeground(do_it);
                gameState.armorLabel.setForeground(do_it);
                if (!elementalArmorValues[slotNumber].getText().equals("0"))
                    gameState.elementalArmorLabel.setForeground(do_it);
            }

            // This runs after the bonus-level tint, so the high-tier colour wins when rarity
            // exceeds the bonus level.
            if (Integer.parseInt(rarities[slotNumber].getText()) > Integer
                    .parseInt(bonusLevels[slotNumber].getText())) {
                Color do_it = TooltipLabels.highTierColor(Integer.parseInt(rarities[slotNumber].getText()));
                // Armor increases are compared with "0", while the weapon damage increases use
                // "0.0". Each check matches only its exact text.
                if (!armorIncreases[slotNumber].getText().equals("0"))
                    gameState.armorLabel.setForeground(do_it);
                if (!elementalArmorIncreases[slotNumber].getText().equals("0"))
                    gameState.elementalArmorLabel.setForeground(do_it);
            }
            // Same border rule as for weapons: plain only when both flags are exactly "no".
            if (looterFlags[slotNumber].getText().equals("no") && looteeFlags[slotNumber].getText().equals("no"))
                gameState.iconLabel.setBorder(etchedBorder);
            else gameState.iconLabel.setBorder(highlightBorder);

            // Same background rule as for weapons: plain only when bonus level and rarity are both
            // exactly "0".
            if (bonusLevels[slotNumber].getText().equals("0") && rarities[slotNumber].getText().equals("0"))
                gameState.iconLabel.setBackground(backgroundColor);
            else gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(bonusLevels[slotNumber].
                    getText()), Integer.parseInt(rarities[slotNumber].getText())));

            // Pet armor is recognised only by a name starting with "Pet " (case-sensitive,
            // trailing space included). Such armor gets a taller popup with the pet rows shown.
            if (itemNames[slotNumber].getText().startsWith("Pet ")) {
                // The size is set before positioning, because the edge checks below read
                // gameState.getHeight(). A pet popup is 590 high and other armor 500, so the flip
                // depends on this height.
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
                // The key "???" is looked up under a fixed QUESTIONMARK key, and backslashes are
                // removed from that text. Any other key is appended to the prefix as it stands.
                if (petBonusKeys[slotNumber].getText().equals("???"))
                    gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                else gameState.petBonusLabel
                        .setText(TooltipLabels.armorPetBonus + localize("armorpopup_pet_bonus_" + petBonusKeys[slotNumber].getText()));
                gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + petLevels[slotNumber].getText());
                gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petBonusPercents[slotNumber].getText());
                // petRange is what is left to reach the maximum, not the span of the bar. For
                // example, min 100, max 500 and value 300 give petRange 200, bar text "200/400",
                // and a bar at 300 within 100..500.
                final int petValue = Integer.parseInt(petValues[slotNumber].getText()),
                        petMinimum = Integer.parseInt(petMinimums[slotNumber].getText()),
                        petMaximum = Integer.parseInt(petMaximums[slotNumber].getText()),
                        petRange = petMaximum - petValue;

                // Bar styling is set on every show, because the same bar is reused for each pet.
                gameState.petProgressBar.setBarColor(blackColor);
                gameState.petProgressBar.setBackground(backgroundColor);
                gameState.petProgressBar.setFont(gameFont.deriveFont(Font.PLAIN, 12.0f));
                // Only the minimum height is fixed at 24 here; the bar keeps its current width.
                gameState.petProgressBar.setMinimumSize(new Dimension(gameState.petProgressBar.getWidth(), 24));

                // A pet with a non-zero level at or past its maximum shows its raw value over a
                // full 0..100 bar. Level "0" always takes the ranged branch, even when petRange is
                // zero or negative.
                if (!petLevels[slotNumber].getText().equals("0") && petRange <= 0) {
                    gameState.petProgressBar.setBarText(countFormat.format(petValue));
                    gameState.petProgressBar.setMinimumValue(0.0);
                    gameState.petProgressBar.setMaximumValue(100.0);
                    gameState.petProgressBar.setCurrentValue(100.0);
                } else {
                    gameState.petProgressBar.setBarText(countFormat.format(petRange) + "/" + countFormat.format(petMaximum - petMinimum));
                    gameState.petProgressBar.setMinimumValue(petMinimum);
                    gameState.petProgressBar.setMaximumValue(petMaximum);
                    gameState.petProgressBar.setCurrentValue(petValue);
                }
            } else {
                // Non-pet armor uses the shorter popup, and every pet row is hidden so nothing
                // from a previously shown pet stays visible.
                gameState.setSize(new Dimension(360, 500));

                gameState.petHeaderLabel.setVisible(false);
                gameState.petSeparator.setVisible(false);
                gameState.petNameLabel.setVisible(false);
                gameState.petBonusLabel.setVisible(false);
                gameState.petLevelLabel.setVisible(false);
                gameState.petBonusPercentLabel.setVisible(false);
                gameState.petProgressBar.setVisible(false);
            }
            // Pointer-to-frame conversion with a 20 px right margin; near the edge the popup flips
            // left, as for weapons.
            int mouse_xaxis;
            if (((mouse_xaxis = MouseInfo.getPointerInfo().getLocation().x - mainFrame.getX() - mainFrame.
                    getInsets().right) + gameState.getWidth()) > mainFrame.getWidth() - 20)
                mouse_xaxis -= gameState.getWidth();

            // Vertical flip with a 40 px bottom margin, using the height set above.
            int mouse_yaxis;
            if (((mouse_yaxis = MouseInfo.getPointerInfo().getLocation().y - mainFrame.getY() - mainFrame.
                    getInsets().top) + gameState.getHeight()) > mainFrame.getHeight() - 40)
                mouse_yaxis -= gameState.getHeight();

            // Armor is shown only after its size, contents and position are all set.
            gameState.setLocation(mouse_xaxis, mouse_yaxis);
            gameState.setVisible(true);
        }
    }
}
