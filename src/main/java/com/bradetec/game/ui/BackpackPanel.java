/*
 * Builds a 25-slot backpack grid of icon labels and, for the slot under the pointer, fills and
 * positions one of three shared item popups. The constructor allocates parallel static arrays
 * indexed by slot, one label per item attribute, adds only the icon labels to this panel, and
 * gives each a mouse and a drag listener that receive the panel and the slot index. The arrays are
 * public so item data can be written into them as text. updateTooltip(slot) then reads the slot's
 * type code and copies its text into ClientFrame.characterPanel for "W", ClientFrame.gameState for
 * "A" or ClientFrame.itemInfoPanel for "I", coloring requirement rows against CharacterFrame's
 * stats. Because all this state is static, the constructor must run before updateTooltip, and each
 * later construction replaces the arrays every caller sees.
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

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Every field is static, so all instances share one set of slot arrays. The instance supplies the
 * component holding the 25 icon labels and the reference handed to each slot's listeners.
 */
public final class BackpackPanel extends JPanel 
{        
    /**
     * iconLabels are the visible slot components, one per index 0 to 24. typeLabels hold each
     * slot's type code as text; only "W", "A" and "I" lead updateTooltip to fill a popup, and any
     * other text, including the initial "", makes it do nothing.
     */
    public static JLabel[] iconLabels, 
                           typeLabels;

    /**
     * One ImageIcon per slot. The slot's JLabel holds this same object, and the popups copy its
     * image from here rather than from the label.
     */
    public static ImageIcon[] icons;
    
    /**
     * Item names per slot. In the armor branch a name starting with "Pet " switches on the pet
     * section and the taller popup size.
     */
    public static TextLabel[] itemNames;
    /**
     * rarityCodes hold an integer as text that updateTooltip parses and compares with the Rarity
     * values and with the enhance level. It must parse whenever the slot's type code is set, or
     * Integer.parseInt throws NumberFormatException. quantities is compared with "1" only as text,
     * so any other text, including "", adds a quantity suffix to the name.
     */
    public static JLabel[] rarityCodes, 
                           quantities;
    
    /**
     * Description text per slot, copied unchanged into whichever popup the type code selects.
     */
    public static TextLabel[] descriptions;
    /**
     * Attribute text per slot whose meaning depends on the type code. For weapons, maxDamageValues
     * is shown as the weapon class and the skill type, and levelValues, durationValues and
     * cooldownValues feed the hit and speed rows and the damage-per-second figure. For armor,
     * minDamageValues is the armor value. In every branch, wisdomValues is the required level and
     * itemLevels the weight. The requirement rows shift one place: constitution reads
     * dexterityValues, dexterity reads intelligenceValues and intelligence reads vitalityValues.
     */
    public static JLabel[] strengthValues,
                           dexterityValues, 
                           intelligenceValues,
                           vitalityValues, 
                           wisdomValues,
                           effectValues, 
                           effectNames,
                           minDamageValues, 
                           maxDamageValues, 
                           weightValues, 
                           rarityStats,
                           levelValues, 
                           durationValues,
                           cooldownValues,
                           hitBonuses,
                           critBonuses,
                           socketCounts,
                           itemLevels;
    
    
    /**
     * Eight pairs of bonus values. Each pair fills two "increases" rows in every popup, and each
     * value is also passed alone to ClientFrame.getValueColor to pick that row's color. Row six is
     * compared with "0.0" in the weapon branch, and row five with "0" in the armor branch.
     */
    public static JLabel[] extraLineOne, 
                           extraLineOneValue,
                           extraLineTwo, 
                           extraLineTwoValue, 
                           extraLineThree,
                           extraLineThreeValue, 
                           extraLineFour,
                           extraLineFourValue,
                           extraLineFive,
                           extraLineFiveValue,
                           extraLineSix, 
                           extraLineSixValue,
                           extraLineSeven,
                           extraLineSevenValue,
                           extraLineEight,
                           extraLineEightValue;
    
    /**
     * sellPrices is parsed as a long only for "I" items. tradeableFlags and looteeFlags are
     * compared with the exact text "no" for the icon border. enhanceLevels uses "0" for no
     * enhancement and must otherwise parse as an int. The pet arrays are read only for armor whose
     * name starts with "Pet ", and the pet min, max and current values must then parse as ints.
     */
    public static JLabel[] sellPrices, tradeableFlags, looteeFlags, enhanceLevels, petNames, petBonusKeys, petStatOne, petStatTwo, petMinValues, petMaxValues,
                           petCurrentValues;
    
    public static boolean mouseOver = false, tooltipsEnabled = false;
    /**
     * Set once by the constructor from the BACKPACK_FRAME_ALPHA setting.
     */
    public static float frameAlpha;
    
    public static boolean rebuilt;
    
    /**
     * Allocates and fills every slot array before adding anything to the panel. Because the arrays
     * are static, creating a second panel rebinds all of them: updateTooltip then reads the newest
     * panel's labels, while the older panel's icon labels keep their own listeners.
     */
    public BackpackPanel() 
    {
        Launcher.logger.debug("**START** Backpack Frame");              
        
        // The setting is parsed as a float; text that is not a float makes Float.parseFloat throw
        // NumberFormatException and the constructor fails before any array is allocated.
        frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("BACKPACK_FRAME_ALPHA"));
        // One raised etched border object is shared by all 25 slot labels rather than built per
        // slot.
        Border emptyBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
        // A centered FlowLayout with zero horizontal and vertical gaps packs the slot icons edge
        // to edge and wraps them into rows according to the panel's width.
        setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
               
        // Every array gets length 25 to match the loop bound below; changing the slot count means
        // changing each allocation and the loop together, or the loop goes out of bounds.
        iconLabels = new JLabel[25];
        typeLabels = new JLabel[25];
        
        icons = new ImageIcon[25];
        
        itemNames = new TextLabel[25];
        
        rarityCodes = new JLabel[25];
        quantities = new JLabel[25];
        
        descriptions = new TextLabel[25];
        
        strengthValues = new JLabel[25];
        dexterityValues = new JLabel[25];
        intelligenceValues = new JLabel[25];
        vitalityValues = new JLabel[25];
        wisdomValues = new JLabel[25];
        effectValues = new JLabel[25];
        effectNames = new JLabel[25];
        minDamageValues = new JLabel[25]; 
        maxDamageValues = new JLabel[25]; 
        weightValues = new JLabel[25]; 
        rarityStats = new JLabel[25];
        levelValues = new JLabel[25];
        durationValues = new JLabel[25];
        cooldownValues = new JLabel[25];
        hitBonuses = new JLabel[25];
        critBonuses = new JLabel[25];
        socketCounts = new JLabel[25];
        itemLevels = new JLabel[25];
        
        extraLineOne = new JLabel[25];
        extraLineOneValue = new JLabel[25];
        extraLineTwo = new JLabel[25];
        extraLineTwoValue = new JLabel[25]; 
        extraLineThree = new JLabel[25];
        extraLineThreeValue = new JLabel[25]; 
        extraLineFour = new JLabel[25];
        extraLineFourValue = new JLabel[25];
        extraLineFive = new JLabel[25];
        extraLineFiveValue = new JLabel[25];
        extraLineSix = new JLabel[25]; 
        extraLineSixValue = new JLabel[25];
        extraLineSeven = new JLabel[25];
        extraLineSevenValue = new JLabel[25];
        extraLineEight = new JLabel[25];
        extraLineEightValue = new JLabel[25];
        
        sellPrices = new JLabel[25];
        tradeableFlags = new JLabel[25];
        looteeFlags = new JLabel[25];
        
        enhanceLevels = new JLabel[25];
        
        petNames = new JLabel[25];
        petBonusKeys = new JLabel[25];
        petStatOne = new JLabel[25];
        petStatTwo = new JLabel[25];
        petMinValues = new JLabel[25];
        petMaxValues = new JLabel[25];
        petCurrentValues = new JLabel[25];
        
        // Builds slot i in a fixed order: data labels first, then the icon label that wraps
        // icons[i], then its listeners, then its addition to the panel.
        for(int i = 0; i < 25; i ++)
        {
            // The slot index handed to both listeners, so each listener knows which array entries
            // it belongs to.
            final int x = i;
            
            // An empty type code marks the slot as holding nothing for updateTooltip, so hovering
            // a fresh slot fills no popup.
            typeLabels[i] = new JLabel("");
            
            // Every slot starts with the image loaded from res/images/tiles/0.png. The cast
            // requires the loader to return a BufferedImage, or it throws ClassCastException.
            icons[i] = new ImageIcon();
            icons[i].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
            // The icon's description records the path its image came from, so the current tile
            // path can be read back from the icon.
            icons[i].setDescription("res/images/tiles/0.png");
            
            // TextLabel, unlike the JLabel arrays, is used for names and descriptions;
            // updateTooltip reads only their getText().
            itemNames[i] = new TextLabel("");
            
            // Starts empty, which Integer.parseInt would reject, so a slot needs a numeric rarity
            // before it gets a "W", "A" or "I" type code.
            rarityCodes[i] = new JLabel("");
            quantities[i] = new JLabel("");
            
            // Empty until item data is written; an empty description yields an empty description
            // row in the popup.
            descriptions[i] = new TextLabel("");
            
            // All requirement and stat labels start as "", so a half-filled slot fails at the
            // first Integer.parseInt in updateTooltip.
            strengthValues[i] = new JLabel("");
            dexterityValues[i] = new JLabel(""); 
            intelligenceValues[i] = new JLabel("");
            vitalityValues[i] = new JLabel(""); 
            wisdomValues[i] = new JLabel("");
            effectValues[i] = new JLabel("");
            effectNames[i] = new JLabel("");
            minDamageValues[i] = new JLabel(""); 
            maxDamageValues[i] = new JLabel(""); 
            weightValues[i] = new JLabel("");
            rarityStats[i] = new JLabel("");
            
            levelValues[i] = new JLabel("");
            durationValues[i] = new JLabel(""); 
            cooldownValues[i] = new JLabel("");
            hitBonuses[i] = new JLabel("");
            critBonuses[i] = new JLabel("");
            socketCounts[i] = new JLabel("");
            itemLevels[i] = new JLabel("");
            
            // The eight bonus pairs start empty; getValueColor then receives "" if a popup is
            // shown before they are filled.
            extraLineOne[i] = new JLabel("");
            extraLineOneValue[i] = new JLabel("");
            extraLineTwo[i] = new JLabel("");
            extraLineTwoValue[i] = new JLabel(""); 
            extraLineThree[i] = new JLabel("");
            extraLineThreeValue[i] = new JLabel(""); 
            extraLineFour[i] = new JLabel("");
            extraLineFourValue[i] = new JLabel("");
            extraLineFive[i] = new JLabel("");
            extraLineFiveValue[i] = new JLabel("");
            extraLineSix[i] = new JLabel(""); 
            extraLineSixValue[i] = new JLabel("");
            extraLineSeven[i] = new JLabel("");
            extraLineSevenValue[i] = new JLabel("");
            extraLineEight[i] = new JLabel("");
            extraLineEightValue[i] = new JLabel("");
            
            // Sell price, tradeable and lootee flags start empty. An empty flag is not "no", so a
            // slot filled without flags gets the highlight border in the weapon and armor popups.
            sellPrices[i] = new JLabel("");
            tradeableFlags[i] = new JLabel("");
            looteeFlags[i] = new JLabel("");
            
            // Starts as "" rather than "0", so enhanceLevels must be written before a weapon or
            // armor popup parses it.
            enhanceLevels[i] = new JLabel("");
            
            // Pet fields start empty and are read only in the armor pet section.
            petNames[i] = new JLabel("");
            petBonusKeys[i] = new JLabel("");
            petStatOne[i] = new JLabel("");
            petStatTwo[i] = new JLabel("");
            petMinValues[i] = new JLabel("");
            petMaxValues[i] = new JLabel("");
            petCurrentValues[i] = new JLabel("");
            
            // The label keeps the same ImageIcon object as icons[i], so changing that icon's image
            // changes what the slot shows once the label repaints.
            iconLabels[i] = new JLabel(icons[i]);
            // The component name is the slot index as text, for example "7" for the eighth slot.
            iconLabels[i].setName(String.valueOf(i));
            iconLabels[i].setBorder(emptyBorder);
            // A JLabel is not opaque by default, so without this the slot's background color would
            // not be painted.
            iconLabels[i].setOpaque(true);
            
            // Each slot gets its own listener instances bound to this panel and index x; the
            // listener classes decide when the popup is shown.
            iconLabels[i].addMouseListener(new SlotMouseListener(this, x));
            
            iconLabels[i].addMouseMotionListener(new SlotDragListener(this, x));
            
            // Adding in index order makes slot 0 the first cell of the flow and slot 24 the last.
            add(iconLabels[i]);
        }
        
        Launcher.logger.debug("***END*** Backpack Frame");
    }
    
    /**
     * Fills and shows one popup for slot x according to typeLabels[x], and leaves it unchanged for
     * any other code. x must lie in 0..24. Because each popup is a shared component reused for
     * every slot, every row it shows is rewritten here, or the previous item's values would
     * remain. Only the selected popup is touched; hiding the others is left to the caller.
     */
    public static void updateTooltip(int x)
    {        
        // Weapon tooltip, written into ClientFrame.characterPanel.
        if (typeLabels[x].getText().equals("W"))
        {                        
            // The suffix is used only in the rarity prefix. For quantity "3", an uncommon weapon
            // reads "(<localized uncommon> 3*) <name>". A common item has no prefix, so its
            // quantity is not shown.
            String quantitySuffix = "";
            if (!quantities[x].getText().equals("1"))
                quantitySuffix = " " + quantities[x].getText() + "*";
            
            // Each branch parses rarityCodes[x] again. A code that matches none of the six Rarity
            // values leaves the name label with the previous item's text and color.
            if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.COMMON.getValue())
            {
                // Common items show the bare name with no rarity prefix.
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);        
                ClientFrame.characterPanel.nameLabel.setText(itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UNCOMMON.getValue())
            {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);        
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.RARE.getValue())
            {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);        
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UBER.getValue())
            {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);        
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.LEGENDARY.getValue())
            {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);        
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.EVENT.getValue())
            {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);        
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantitySuffix + ") " + itemNames[x].getText());
            }
            
            // A new ImageIcon is built around the slot's image, so the popup's icon is a separate
            // object from the slot's icon.
            ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(icons[x].getImage()));
            // Copies the slot's description, then the weight, which comes from itemLevels.
            ClientFrame.characterPanel.descriptionLabel.setText(descriptions[x].getText());
            
            ClientFrame.characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + itemLevels[x].getText());
            ClientFrame.characterPanel.requiredHeader.setText(TooltipLabels.weaponRequired);
            
            // The player's total is the sum of base value and bonus, turned back into text for the
            // comparison. For example, strength "12" with bonus "3" passes "15" against a
            // requirement of "14". Both CharacterFrame labels must hold integers, or parsing
            // throws.
            ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText()))), strengthValues[x].getText()));
            ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponRequiredStrength + strengthValues[x].getText());
            // From here on the requirement rows read shifted arrays: constitution from
            // dexterityValues, dexterity from intelligenceValues and intelligence from
            // vitalityValues. The armor and item branches use the same mapping.
            ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText()))), dexterityValues[x].getText()));
            ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + dexterityValues[x].getText());
            ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText()))), intelligenceValues[x].getText()));
            ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + intelligenceValues[x].getText());
            ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText()))), vitalityValues[x].getText()));
            ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + vitalityValues[x].getText());
            // The level check uses CharacterFrame.levelValue alone, with no bonus added, against
            // wisdomValues.
            ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), wisdomValues[x].getText()));
            ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponRequiredLevel + wisdomValues[x].getText());
            // For weapons the skill check pairs maxDamageValues, the weapon class shown as the
            // required skill type, with effectValues as the required value. The armor and item
            // popups use effectNames for the type instead.
            ClientFrame.characterPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(maxDamageValues[x].getText(), effectValues[x].getText()));
            ClientFrame.characterPanel.skillLabel.setText(TooltipLabels.weaponRequiredSkill + effectValues[x].getText());
            
            // maxDamageValues fills two rows with different prefixes: the required skill type and
            // the weapon class, which is shown in armorLabel.
            ClientFrame.characterPanel.effectStatusTypeLabel.setText(TooltipLabels.weaponRequiredSkillType + maxDamageValues[x].getText());
            ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponWeaponClass + maxDamageValues[x].getText());
            // In the weapon popup the labels named for pets carry hit values: petNameLabel shows
            // minimum hit from levelValues and petBonusLabel shows maximum hit from
            // durationValues.
            ClientFrame.characterPanel.petNameLabel.setText(TooltipLabels.weaponHitMin + levelValues[x].getText());
            ClientFrame.characterPanel.petBonusLabel.setText(TooltipLabels.weaponHitMax + durationValues[x].getText());
            ClientFrame.characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + cooldownValues[x].getText());
            
            // Damage per second averages minimum and maximum hit, adds the averaged elemental hit,
            // and divides by the cooldown in seconds. For example, hits 10 and 20 give 15,
            // elemental 4 and 6 give 5, and cooldown 1500 ms gives 1.5 s, so (15 + 5) / 1.5 =
            // 13.33.
            double hitsPerSecond = (Integer.parseInt(levelValues[x].getText()) + Integer.parseInt(durationValues[x].getText())) / 2.0;
            double critsPerSecond = (Integer.parseInt(hitBonuses[x].getText()) + Integer.parseInt(critBonuses[x].getText())) / 2.0;
            // The cooldown text is read as milliseconds and divided by 1000.0 in double
            // arithmetic. A cooldown of 0 therefore divides by 0.0 and yields Infinity instead of
            // throwing.
            double damagePerSecond = (hitsPerSecond + critsPerSecond) / (Integer.parseInt(cooldownValues[x].getText()) / 1000.0);
            
            // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 13.3333
            // becomes "13.33" and 12.0 becomes "12". The result is shown in petHeader.
            DecimalFormat formatter = new DecimalFormat("#.##");
            ClientFrame.characterPanel.petHeader.setText(TooltipLabels.weaponDamagePerSecond + formatter.format(damagePerSecond));
                                    
            // The elemental type comes from weightValues, and the elemental hit minimum and
            // maximum come from hitBonuses and critBonuses, shown in petLevelLabel and
            // petBonusPercentLabel.
            ClientFrame.characterPanel.effectTypeLabel.setText(TooltipLabels.weaponElementalType + weightValues[x].getText());
            ClientFrame.characterPanel.petLevelLabel.setText(TooltipLabels.weaponElementalHitMin + hitBonuses[x].getText());
            ClientFrame.characterPanel.petBonusPercentLabel.setText(TooltipLabels.weaponElementalHitMax + critBonuses[x].getText());
                        
            ClientFrame.characterPanel.increasesHeader.setText(TooltipLabels.weaponIncreases);
            ClientFrame.characterPanel.statsHeader.setText(TooltipLabels.weaponStats);
            ClientFrame.characterPanel.statusHeader.setText(TooltipLabels.weaponStatus);
            // The duration header shows socketCounts unchanged; only the item popup turns "0" into
            // "-".
            ClientFrame.characterPanel.durationHeader.setText(TooltipLabels.weaponDuration + socketCounts[x].getText());
            
            // The eight bonus pairs map to fixed rows, each colored by getValueColor from its own
            // value text, in the order health and mana, skill type and skill, strength and
            // constitution, dexterity and intelligence, armor and elemental armor, damage and
            // elemental damage, experience and gold, luck and light.
            ClientFrame.characterPanel.healthLabel.setText(TooltipLabels.weaponHealthIncrease + extraLineOne[x].getText());
            ClientFrame.characterPanel.healthLabel.setForeground(ClientFrame.getValueColor(extraLineOne[x].getText()));
            ClientFrame.characterPanel.manaLabel.setText(TooltipLabels.weaponManaIncrease + extraLineOneValue[x].getText());
            ClientFrame.characterPanel.manaLabel.setForeground(ClientFrame.getValueColor(extraLineOneValue[x].getText()));
            
            ClientFrame.characterPanel.statusTypeLabel.setText(TooltipLabels.weaponSkillType + extraLineTwo[x].getText());
            ClientFrame.characterPanel.statusTypeLabel.setForeground(ClientFrame.getValueColor(extraLineTwo[x].getText()));
            ClientFrame.characterPanel.skillBonusLabel.setText(TooltipLabels.weaponSkillIncrease + extraLineTwoValue[x].getText());
            ClientFrame.characterPanel.skillBonusLabel.setForeground(ClientFrame.getValueColor(extraLineTwoValue[x].getText()));
            
            ClientFrame.characterPanel.strengthBonusLabel.setText(TooltipLabels.weaponStrengthIncrease + extraLineThree[x].getText());
            ClientFrame.characterPanel.strengthBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThree[x].getText()));
            ClientFrame.characterPanel.constitutionBonusLabel.setText(TooltipLabels.weaponConstitutionIncrease + extraLineThreeValue[x].getText());
            ClientFrame.characterPanel.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThreeValue[x].getText()));
            
            ClientFrame.characterPanel.dexterityBonusLabel.setText(TooltipLabels.weaponDexterityIncrease + extraLineFour[x].getText());
            ClientFrame.characterPanel.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFour[x].getText()));
            ClientFrame.characterPanel.intelligenceBonusLabel.setText(TooltipLabels.weaponIntelligenceIncrease + extraLineFourValue[x].getText());
            ClientFrame.characterPanel.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFourValue[x].getText()));
            
            ClientFrame.characterPanel.armorBonusLabel.setText(TooltipLabels.weaponArmorIncrease + extraLineFive[x].getText());
            ClientFrame.characterPanel.armorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFive[x].getText()));
            ClientFrame.characterPanel.effectArmorBonusLabel.setText(TooltipLabels.weaponElementalArmorIncrease + extraLineFiveValue[x].getText());
            ClientFrame.characterPanel.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFiveValue[x].getText()));
            
            ClientFrame.characterPanel.damageLabel.setText(TooltipLabels.weaponDamageIncreasePercent + extraLineSix[x].getText());
            ClientFrame.characterPanel.damageLabel.setForeground(ClientFrame.getValueColor(extraLineSix[x].getText()));
            ClientFrame.characterPanel.effectDamageLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent + extraLineSixValue[x].getText());
            ClientFrame.characterPanel.effectDamageLabel.setForeground(ClientFrame.getValueColor(extraLineSixValue[x].getText()));
                        
            ClientFrame.characterPanel.experienceLabel.setText(TooltipLabels.weaponExpIncreasePercent + extraLineSeven[x].getText());
            ClientFrame.characterPanel.experienceLabel.setForeground(ClientFrame.getValueColor(extraLineSeven[x].getText()));
            ClientFrame.characterPanel.goldLabel.setText(TooltipLabels.weaponGoldIncreasePercent + extraLineSevenValue[x].getText());
            ClientFrame.characterPanel.goldLabel.setForeground(ClientFrame.getValueColor(extraLineSevenValue[x].getText()));
            ClientFrame.characterPanel.luckLabel.setText(TooltipLabels.weaponLuckIncreasePercent + extraLineEight[x].getText());
            ClientFrame.characterPanel.luckLabel.setForeground(ClientFrame.getValueColor(extraLineEight[x].getText()));
            ClientFrame.characterPanel.lightLabel.setText(TooltipLabels.weaponLightModifierPercent + extraLineEightValue[x].getText());
            ClientFrame.characterPanel.lightLabel.setForeground(ClientFrame.getValueColor(extraLineEightValue[x].getText()));
                        
            // The looter row shows tradeableFlags and the lootee row shows looteeFlags. Each is
            // colored by getYesNoColor from its own flag text.
            ClientFrame.characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee + looteeFlags[x].getText());
            ClientFrame.characterPanel.looterLabel.setText(TooltipLabels.weaponLooter + tradeableFlags[x].getText());
            ClientFrame.characterPanel.looterLabel.setForeground(ClientFrame.getYesNoColor(tradeableFlags[x].getText()));
            ClientFrame.characterPanel.looteeLabel.setForeground(ClientFrame.getYesNoColor(looteeFlags[x].getText()));
        
            // Cleared first so a "+N" left from the previous item does not stay on an unenhanced
            // weapon.
            ClientFrame.characterPanel.enhanceLabel.setText("");
            
            // Resetting the four hit rows to colorNone gives them a known base. The enhance and
            // rarity blocks below then override it, and the later block wins.
            ClientFrame.characterPanel.petNameLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.petBonusLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.petLevelLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.petBonusPercentLabel.setForeground(ClientFrame.colorNone);
            
            // The enhance level is compared as text, so only the exact "0" counts as unenhanced;
            // any other value must parse as an int below.
            if (!enhanceLevels[x].getText().equals("0"))
            {
                ClientFrame.characterPanel.enhanceLabel.setText("+" + enhanceLevels[x].getText());
             
                // The low-tier color follows the enhance level and colors the "+N" label and both
                // hit rows. The elemental hit rows are colored only when their value text is not
                // "0".
                Color enhanceColor =  TooltipLabels.lowTierColor(Integer.parseInt(enhanceLevels[x].getText()));
                ClientFrame.characterPanel.enhanceLabel.setForeground(enhanceColor);
                ClientFrame.characterPanel.petNameLabel.setForeground(enhanceColor);
                ClientFrame.characterPanel.petBonusLabel.setForeground(enhanceColor);
                
                if (!hitBonuses[x].getText().equals("0"))
                    ClientFrame.characterPanel.petLevelLabel.setForeground(enhanceColor);
                
                if (!critBonuses[x].getText().equals("0"))
                    ClientFrame.characterPanel.petBonusPercentLabel.setForeground(enhanceColor);
            }
            // The rarity color replaces the enhance color only when the rarity code is numerically
            // greater than the enhance level. For example, rarity 3 with enhance 1 switches to
            // highTierColor(3), while rarity 1 with enhance 3, or equal values, keeps the enhance
            // color.
            if (Integer.parseInt(rarityCodes[x].getText()) > Integer.parseInt(enhanceLevels[x].getText()))
            {
                Color tierColor = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[x].getText()));
                
                // The test is textual, so only the exact text "0.0" in damage increase (row six)
                // leaves the hit rows uncolored; "0" or "0.00" count as a bonus.
                if (!extraLineSix[x].getText().equals("0.0"))
                {                    
                    ClientFrame.characterPanel.petNameLabel.setForeground(tierColor);
                    ClientFrame.characterPanel.petBonusLabel.setForeground(tierColor);
                }
                
                // The elemental damage increase likewise decides the elemental hit rows, again
                // using the exact text "0.0".
                if (!extraLineSixValue[x].getText().equals("0.0"))
                {
                    ClientFrame.characterPanel.petLevelLabel.setForeground(tierColor);                    
                    ClientFrame.characterPanel.petBonusPercentLabel.setForeground(tierColor);
                }
            }
            
            //<editor-fold defaultstate="collapsed" desc="All looter items get some highlighting.">
            if (tradeableFlags[x].getText().equals("no") && looteeFlags[x].getText().equals("no"))                                        
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            
            else
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
            //</editor-fold>
            
            // Unenhanced common items keep the plain background
            if(enhanceLevels[x].getText().equals("0") && rarityCodes[x].getText().equals("0"))
                ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Enhanced or non-common items get a distinct background
            else
                ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhanceLevels[x].getText()), Integer.parseInt(rarityCodes[x].getText())));
            
            // POSITION POPUP
            int xPos = (int) MouseInfo.getPointerInfo().getLocation().x - 
                    (int) ClientFrame.mainFrame.getX() - 
                    ClientFrame.mainFrame.getInsets().right;
            
            // xPos is the pointer's x in the main frame's coordinates, less the frame's right
            // inset. If the popup would pass 20 px short of the frame's right edge, it flips to
            // the pointer's left. For example, frame width 1000, popup width 360 and xPos 800 give
            // 1160 > 980, so xPos becomes 440.
            if ((xPos + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20))
                xPos = xPos - ClientFrame.characterPanel.getWidth();
            
            // MouseInfo.getPointerInfo() is read again, so x and y come from two separate reads of
            // the pointer.
            int yPos = (int) MouseInfo.getPointerInfo().getLocation().y - 
                    (int) ClientFrame.mainFrame.getY() - 
                    ClientFrame.mainFrame.getInsets().top;
            
            // The vertical flip uses a 40 px margin: if the popup's bottom would pass 40 px above
            // the frame's bottom edge, it opens upward from the pointer.
            if ((yPos + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40))
                yPos = yPos - ClientFrame.characterPanel.getHeight();
            
            // The location is set before the popup is shown, so it appears directly at the
            // computed place.
            ClientFrame.characterPanel.setLocation(xPos, yPos);
            ClientFrame.characterPanel.setVisible(true);
        }
        else if (typeLabels[x].getText().equals("A"))
        { 
            // Armor tooltip, written into ClientFrame.gameState. The name, requirement and bonus
            // rows follow the weapon branch, with armor-specific rows, optional pet rows and a
            // size change added.
            String quantitySuffix = "";
            if (!quantities[x].getText().equals("1"))
                quantitySuffix = " " + quantities[x].getText() + "*";
            
            // Same rarity chain as for weapons, including the quantity suffix; an unmatched code
            // again leaves the previous name text and color.
            if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.COMMON.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);        
                ClientFrame.gameState.nameLabel.setText(itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UNCOMMON.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);        
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.RARE.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);        
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UBER.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);        
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.LEGENDARY.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);        
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantitySuffix + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.EVENT.getValue())
            {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);        
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantitySuffix + ") " + itemNames[x].getText());
            }
            
            // As for weapons, the popup gets its own ImageIcon built from the slot's image.
            ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(icons[x].getImage()));
            ClientFrame.gameState.descriptionLabel.setText(descriptions[x].getText());
            
            ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight + itemLevels[x].getText());
            ClientFrame.gameState.requiredHeader.setText(TooltipLabels.armorRequired);
            
            // Same requirement mapping and base-plus-bonus totals as the weapon branch.
            ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText()))), strengthValues[x].getText()));
            ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorRequiredStrength + strengthValues[x].getText());
            ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText()))), dexterityValues[x].getText()));
            ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorRequiredConstitution + dexterityValues[x].getText());
            ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText()))), intelligenceValues[x].getText()));
            ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorRequiredDexterity + intelligenceValues[x].getText());
            ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText()))), vitalityValues[x].getText()));
            ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + vitalityValues[x].getText());
            ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), wisdomValues[x].getText()));
            ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorRequiredLevel + wisdomValues[x].getText());
            // The skill check pairs effectNames as the skill type with effectValues as the
            // required value, and the same effectNames text is shown as the skill type.
            ClientFrame.gameState.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(effectNames[x].getText(), effectValues[x].getText()));
            ClientFrame.gameState.skillLabel.setText(TooltipLabels.armorRequiredSkill + effectValues[x].getText());
            ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorRequiredSkillType + effectNames[x].getText());
            
            // Armor value comes from minDamageValues, and the elemental type and armor come from
            // weightValues and rarityStats. These arrays change meaning by item type.
            ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor + minDamageValues[x].getText());
            ClientFrame.gameState.effectTypeLabel.setText(TooltipLabels.armorElementalType + weightValues[x].getText());
            ClientFrame.gameState.effectArmorLabel.setText(TooltipLabels.armorElementalArmor + rarityStats[x].getText());
            
            // Section headers are reset on each call, and the duration header again shows
            // socketCounts unchanged.
            ClientFrame.gameState.increasesHeader.setText(TooltipLabels.armorIncreases);
            ClientFrame.gameState.statsHeader.setText(TooltipLabels.armorStats);
            ClientFrame.gameState.statusHeader.setText(TooltipLabels.armorStatus);
            ClientFrame.gameState.durationHeader.setText(TooltipLabels.armorDuration + socketCounts[x].getText());
            
            // Bonus pairs map to the same rows and colors as in the weapon branch, through the
            // armor text prefixes.
            ClientFrame.gameState.healthLabel.setText(TooltipLabels.armorHealthIncrease + extraLineOne[x].getText());
            ClientFrame.gameState.healthLabel.setForeground(ClientFrame.getValueColor(extraLineOne[x].getText()));
            ClientFrame.gameState.manaLabel.setText(TooltipLabels.armorManaIncrease + extraLineOneValue[x].getText());
            ClientFrame.gameState.manaLabel.setForeground(ClientFrame.getValueColor(extraLineOneValue[x].getText()));
            ClientFrame.gameState.statusTypeLabel.setText(TooltipLabels.armorSkillType + extraLineTwo[x].getText());
            ClientFrame.gameState.statusTypeLabel.setForeground(ClientFrame.getValueColor(extraLineTwo[x].getText()));
            ClientFrame.gameState.skillBonusLabel.setText(TooltipLabels.armorSkillIncrease + extraLineTwoValue[x].getText());
            ClientFrame.gameState.skillBonusLabel.setForeground(ClientFrame.getValueColor(extraLineTwoValue[x].getText()));
            ClientFrame.gameState.strengthBonusLabel.setText(TooltipLabels.armorStrengthIncrease + extraLineThree[x].getText());
            ClientFrame.gameState.strengthBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThree[x].getText()));
            ClientFrame.gameState.constitutionBonusLabel.setText(TooltipLabels.armorConstitutionIncrease + extraLineThreeValue[x].getText());
            ClientFrame.gameState.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThreeValue[x].getText()));
            ClientFrame.gameState.dexterityBonusLabel.setText(TooltipLabels.armorDexterityIncrease + extraLineFour[x].getText());
            ClientFrame.gameState.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFour[x].getText()));
            ClientFrame.gameState.intelligenceBonusLabel.setText(TooltipLabels.armorIntelligenceIncrease + extraLineFourValue[x].getText());
            ClientFrame.gameState.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFourValue[x].getText()));
            ClientFrame.gameState.armorBonusLabel.setText(TooltipLabels.armorArmorIncrease + extraLineFive[x].getText());
            ClientFrame.gameState.armorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFive[x].getText()));
            ClientFrame.gameState.effectArmorBonusLabel.setText(TooltipLabels.armorElementalArmorIncrease + extraLineFiveValue[x].getText());
            ClientFrame.gameState.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFiveValue[x].getText()));
            ClientFrame.gameState.damageLabel.setText(TooltipLabels.armorDamageIncreasePercent + extraLineSix[x].getText());
            ClientFrame.gameState.damageLabel.setForeground(ClientFrame.getValueColor(extraLineSix[x].getText()));
            ClientFrame.gameState.effectDamageLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent + extraLineSixValue[x].getText());
            ClientFrame.gameState.effectDamageLabel.setForeground(ClientFrame.getValueColor(extraLineSixValue[x].getText()));
            ClientFrame.gameState.experienceLabel.setText(TooltipLabels.armorExpIncreasePercent + extraLineSeven[x].getText());
            ClientFrame.gameState.experienceLabel.setForeground(ClientFrame.getValueColor(extraLineSeven[x].getText()));
            ClientFrame.gameState.goldLabel.setText(TooltipLabels.armorGoldIncreasePercent + extraLineSevenValue[x].getText());
            ClientFrame.gameState.goldLabel.setForeground(ClientFrame.getValueColor(extraLineSevenValue[x].getText()));
            ClientFrame.gameState.luckLabel.setText(TooltipLabels.armorLuckIncreasePercent + extraLineEight[x].getText());
            ClientFrame.gameState.luckLabel.setForeground(ClientFrame.getValueColor(extraLineEight[x].getText()));
            ClientFrame.gameState.lightLabel.setText(TooltipLabels.armorLightModifierPercent + extraLineEightValue[x].getText());
            ClientFrame.gameState.lightLabel.setForeground(ClientFrame.getValueColor(extraLineEightValue[x].getText()));
            ClientFrame.gameState.looteeLabel.setText(TooltipLabels.armorLootee + looteeFlags[x].getText());
            ClientFrame.gameState.looteeLabel.setForeground(ClientFrame.getYesNoColor(looteeFlags[x].getText()));
            ClientFrame.gameState.looterLabel.setText(TooltipLabels.armorLooter + tradeableFlags[x].getText());
            ClientFrame.gameState.looterLabel.setForeground(ClientFrame.getYesNoColor(tradeableFlags[x].getText()));
            
            // Clears the "+N" label and resets both armor value rows to colorNone before the
            // enhance and rarity overrides.
            ClientFrame.gameState.enhanceLabel.setText("");
            
            ClientFrame.gameState.armorLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.gameState.effectArmorLabel.setForeground(ClientFrame.colorNone);
            
            // The enhance color always colors the armor row. Elemental armor is colored only when
            // rarityStats is not the exact text "0".
            if (!enhanceLevels[x].getText().equals("0"))
            {
                ClientFrame.gameState.enhanceLabel.setText("+" + enhanceLevels[x].getText());
             
                Color enhanceColor =  TooltipLabels.lowTierColor(Integer.parseInt(enhanceLevels[x].getText()));
                ClientFrame.gameState.enhanceLabel.setForeground(enhanceColor);
                ClientFrame.gameState.armorLabel.setForeground(enhanceColor);
                
                if (!rarityStats[x].getText().equals("0"))
                    ClientFrame.gameState.effectArmorLabel.setForeground(enhanceColor);
            }
            // As for weapons, a rarity code greater than the enhance level switches to the rarity
            // color. Here the tests use the exact text "0" on the armor bonus pair (row five), not
            // "0.0".
            if (Integer.parseInt(rarityCodes[x].getText()) > Integer.parseInt(enhanceLevels[x].getText()))
            {
                Color tierColor = TooltipLabels.highTierColor(Integer.parseInt(rarityCodes[x].getText()));
                
                if (!extraLineFive[x].getText().equals("0"))
                    ClientFrame.gameState.armorLabel.setForeground(tierColor);
                
                if (!extraLineFiveValue[x].getText().equals("0"))
                    ClientFrame.gameState.effectArmorLabel.setForeground(tierColor);
            }
            
            // Looter items get special slot highlighting
            if (tradeableFlags[x].getText().equals("no") && looteeFlags[x].getText().equals("no"))
            {
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
            }
            else
            {
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);                
            }
            
            // Unenhanced common items keep the plain background
            if (enhanceLevels[x].getText().equals("0") && rarityCodes[x].getText().equals("0"))
                ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Enhanced or non-common items get a distinct background
            else
                ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(enhanceLevels[x].getText()), Integer.parseInt(rarityCodes[x].getText())));
            
            //<editor-fold defaultstate="collapsed" desc="Check for pet in armor">
            if (itemNames[x].getText().startsWith("Pet "))
            {                        
                // A pet item grows the popup to 360 x 590 to fit the extra rows; non-pet armor
                // sets it back to 360 x 500, so the size never carries over from the previous
                // item.
                ClientFrame.gameState.setSize(new Dimension(360, 590));
                
                // Each pet component is shown here and hidden again in the non-pet branch, so
                // visibility always matches the current item.
                ClientFrame.gameState.petHeader.setVisible(true);
                ClientFrame.gameState.petSeparator.setVisible(true);
                ClientFrame.gameState.petNameLabel.setVisible(true);
                ClientFrame.gameState.petBonusLabel.setVisible(true);
                ClientFrame.gameState.petLevelLabel.setVisible(true);
                ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
                ClientFrame.gameState.petProgressBar.setVisible(true);
                
                ClientFrame.gameState.petHeader.setText(TooltipLabels.armorPet);
                ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName + petNames[x].getText());
                // The key "???" is mapped to the QUESTIONMARK localization key, and backslashes
                // are stripped from that text. Any other key is appended to
                // "armorpopup_pet_bonus_" as it stands.
                if(petBonusKeys[x].getText().equals("???"))
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                else
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys[x].getText()));
                // Pet level and bonus percent come from petStatOne and petStatTwo; petStatOne also
                // decides which form the progress bar takes below.
                ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + petStatOne[x].getText());
                ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + petStatTwo[x].getText());
                
                // All three bar values must parse as ints, or NumberFormatException stops the
                // popup before it is shown.
                int xMax = Integer.parseInt(petMaxValues[x].getText());
                int xMin = Integer.parseInt(petMinValues[x].getText());
                int xCurrent = Integer.parseInt(petCurrentValues[x].getText());
                
                // Negative while the current value is below the maximum. For example, current 300
                // and max 500 give -200.
                int xVariance = xCurrent - xMax;                
                
                // The bar's colors, font and 24 px minimum height are set again on every call,
                // before its values.
                ClientFrame.gameState.petProgressBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.gameState.petProgressBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.gameState.petProgressBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
                ClientFrame.gameState.petProgressBar.setMinimumSize(new Dimension(ClientFrame.gameState.petProgressBar.getWidth(), 24));
                
                // The range form is used when petStatOne is "0" or the current value exceeds the
                // maximum. For example, min 100, max 500 and current 600 give text "100/500" via
                // countFormat, with the bar set to 100..500 at 600.
                if (petStatOne[x].getText().equals("0") || xVariance > 0)
                {
                    ClientFrame.gameState.petProgressBar.setBarText(ClientFrame.countFormat.format(xVariance) + "/" + ClientFrame.countFormat.format(xCurrent-xMin));
                    ClientFrame.gameState.petProgressBar.setMinimumValue(xMin);
                    ClientFrame.gameState.petProgressBar.setCurrentValue(xCurrent);
                    ClientFrame.gameState.petProgressBar.setMaximumValue(xMax);
                }
                else
                {                        
                    // Otherwise the bar shows the maximum as text and is set to 0..100 at 100. For
                    // example, max 500 with current 300 and a nonzero petStatOne shows "500" on a
                    // full bar.
                    ClientFrame.gameState.petProgressBar.setBarText(ClientFrame.countFormat.format(xMax));
                    ClientFrame.gameState.petProgressBar.setMinimumValue(0);
                    ClientFrame.gameState.petProgressBar.setCurrentValue(100);
                    ClientFrame.gameState.petProgressBar.setMaximumValue(100);
                }
            }
            //</editor-fold>
            else
            {
                // Non-pet armor gets the shorter size and hides every pet component so a previous
                // pet's rows do not stay visible.
                ClientFrame.gameState.setSize(new Dimension(360, 500));
                
                ClientFrame.gameState.petHeader.setVisible(false);
                ClientFrame.gameState.petSeparator.setVisible(false);
                ClientFrame.gameState.petNameLabel.setVisible(false);
                ClientFrame.gameState.petBonusLabel.setVisible(false);
                ClientFrame.gameState.petLevelLabel.setVisible(false);
                ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
                ClientFrame.gameState.petProgressBar.setVisible(false);
            }
        
            //<editor-fold defaultstate="collapsed" desc="Position popup to avoid window's internal padding">
            int xPos = (int) MouseInfo.getPointerInfo().getLocation().x - 
                    (int) ClientFrame.mainFrame.getX() - 
                    ClientFrame.mainFrame.getInsets().right;

            // Same pointer-relative flip as the weapon popup, measured with gameState's own width
            // after the size was set above, so a pet popup flips at its 590 px height.
            if ((xPos + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20))
                xPos = xPos - ClientFrame.gameState.getWidth();

            int yPos = (int) MouseInfo.getPointerInfo().getLocation().y - 
                    (int) ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top;

            // Vertical flip with the same 40 px margin; the height is 590 or 500 depending on the
            // pet check.
            if ((yPos + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40))
                yPos = yPos - ClientFrame.gameState.getHeight();

            // The location is set before the popup becomes visible.
            ClientFrame.gameState.setLocation(xPos, yPos);
            //</editor-fold>
        
            ClientFrame.gameState.setVisible(true);
        }
        else if (typeLabels[x].getText().equals("I"))
        {
            // Item tooltip, written into ClientFrame.itemInfoPanel. Unlike weapons and armor, the
            // rarity prefix has no quantity suffix.
            if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.COMMON.getValue())
            {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText(itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UNCOMMON.getValue())
            {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.RARE.getValue())
            {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.UBER.getValue())
            {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.LEGENDARY.getValue())
            {            
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + itemNames[x].getText());
            }
            else if (Integer.parseInt(rarityCodes[x].getText()) == Rarity.EVENT.getValue())
            {            
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + itemNames[x].getText());
            }
            
            // The popup gets its own icon object; hideNonItemRows is called before the item rows
            // are filled.
            ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(icons[x].getImage()));
            ClientFrame.itemInfoPanel.hideNonItemRows();
            
            // The sell price is parsed as a long and formatted with countFormat inside
            // parentheses; text that is not an integer throws NumberFormatException.
            long gold = Long.parseLong(sellPrices[x].getText());
            ClientFrame.itemInfoPanel.priceLabel.setText("(" + ClientFrame.countFormat.format(gold) + ")");
            
            ClientFrame.itemInfoPanel.descriptionLabel.setText(descriptions[x].getText());
            ClientFrame.itemInfoPanel.statsHeader.setText(TooltipLabels.itemStats);
            
            // A socketCounts value of exactly "0" shows "-" as the duration. Any other text is
            // shown followed by the seconds unit, for example "30" becomes 30 plus that unit.
            if(socketCounts[x].getText().equals("0"))
                ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + "-");
            else
                ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + socketCounts[x].getText() + TooltipLabels.itemDurationSecondsUnit);
            
            // Weight comes from itemLevels, as in the other two popups.
            ClientFrame.itemInfoPanel.weightLabel.setText(TooltipLabels.itemWeight + itemLevels[x].getText());
            ClientFrame.itemInfoPanel.requiredHeader.setText(TooltipLabels.itemRequired);
            
            // Same shifted requirement mapping and base-plus-bonus totals as the other branches.
            ClientFrame.itemInfoPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText()))), strengthValues[x].getText()));
            ClientFrame.itemInfoPanel.strengthLabel.setText(TooltipLabels.itemRequiredStrength + strengthValues[x].getText());
            ClientFrame.itemInfoPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText()))), dexterityValues[x].getText()));
            ClientFrame.itemInfoPanel.constitutionLabel.setText(TooltipLabels.itemRequiredConstitution + dexterityValues[x].getText());
            ClientFrame.itemInfoPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText()))), intelligenceValues[x].getText()));
            ClientFrame.itemInfoPanel.dexterityLabel.setText(TooltipLabels.itemRequiredDexterity + intelligenceValues[x].getText());
            ClientFrame.itemInfoPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf((Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText()))), vitalityValues[x].getText()));
            ClientFrame.itemInfoPanel.intelligenceLabel.setText(TooltipLabels.itemRequiredIntelligence + vitalityValues[x].getText());
            ClientFrame.itemInfoPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), wisdomValues[x].getText()));
            ClientFrame.itemInfoPanel.levelLabel.setText(TooltipLabels.itemRequiredLevel + wisdomValues[x].getText());
            
            // The exact text "None" means no skill requirement: the row shows "-" in colorNone and
            // getSkillRequirementMetColor is not called.
            if (effectNames[x].getText().equals("None"))
            {
                ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.colorNone);
                ClientFrame.itemInfoPanel.skillLabel.setText(TooltipLabels.itemRequiredSkill + "-");
            }
            else 
            {
                // Otherwise the skill row is colored by comparing the skill type in effectNames
                // with the required value in effectValues.
                ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(effectNames[x].getText(), effectValues[x].getText()));
                ClientFrame.itemInfoPanel.skillLabel.setText(TooltipLabels.itemRequiredSkill + effectValues[x].getText());
            }
            
            // The skill type row is written in both cases, so it shows "None" when there is no
            // requirement.
            ClientFrame.itemInfoPanel.effectStatusTypeLabel.setText(TooltipLabels.itemRequiredSkillType + effectNames[x].getText());
            
            // Each bonus pair below fills its row and colors it from the same value text.
            ClientFrame.itemInfoPanel.increasesHeader.setText(TooltipLabels.itemIncreases);
            //<editor-fold defaultstate="collapsed" desc="LineOneStats">
            ClientFrame.itemInfoPanel.healthLabel.setText(TooltipLabels.itemHealthIncrease + extraLineOne[x].getText());
            ClientFrame.itemInfoPanel.healthLabel.setForeground(ClientFrame.getValueColor(extraLineOne[x].getText()));
            
            ClientFrame.itemInfoPanel.manaLabel.setText(TooltipLabels.itemManaIncrease + extraLineOneValue[x].getText());
            ClientFrame.itemInfoPanel.manaLabel.setForeground(ClientFrame.getValueColor(extraLineOneValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineTwoStats">
            ClientFrame.itemInfoPanel.skillTypeBonusLabel.setText(TooltipLabels.itemSkillType + extraLineTwo[x].getText());
            ClientFrame.itemInfoPanel.skillTypeBonusLabel.setForeground(ClientFrame.getValueColor(extraLineTwo[x].getText()));
            
            ClientFrame.itemInfoPanel.skillBonusLabel.setText(TooltipLabels.itemSkillIncrease + extraLineTwoValue[x].getText());
            ClientFrame.itemInfoPanel.skillBonusLabel.setForeground(ClientFrame.getValueColor(extraLineTwoValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineThreeStats">
            ClientFrame.itemInfoPanel.strengthBonusLabel.setText(TooltipLabels.itemStrengthIncrease + extraLineThree[x].getText());
            ClientFrame.itemInfoPanel.strengthBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThree[x].getText()));
            
            ClientFrame.itemInfoPanel.constitutionBonusLabel.setText(TooltipLabels.itemConstitutionIncrease + extraLineThreeValue[x].getText());
            ClientFrame.itemInfoPanel.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(extraLineThreeValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineFourStats">
            ClientFrame.itemInfoPanel.dexterityBonusLabel.setText(TooltipLabels.itemDexterityIncrease + extraLineFour[x].getText());
            ClientFrame.itemInfoPanel.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFour[x].getText()));
            
            ClientFrame.itemInfoPanel.intelligenceBonusLabel.setText(TooltipLabels.itemIntelligenceIncrease + extraLineFourValue[x].getText());
            ClientFrame.itemInfoPanel.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFourValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineFiveStats">
            ClientFrame.itemInfoPanel.armorBonusLabel.setText(TooltipLabels.itemArmorIncrease + extraLineFive[x].getText());
            ClientFrame.itemInfoPanel.armorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFive[x].getText()));           
            
            ClientFrame.itemInfoPanel.effectArmorBonusLabel.setText(TooltipLabels.itemElementalArmorIncrease + extraLineFiveValue[x].getText());
            ClientFrame.itemInfoPanel.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(extraLineFiveValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineSixStats">
            ClientFrame.itemInfoPanel.damageLabel.setText(TooltipLabels.itemDamageIncreasePercent + extraLineSix[x].getText());
            ClientFrame.itemInfoPanel.damageLabel.setForeground(ClientFrame.getValueColor(extraLineSix[x].getText()));
            
            ClientFrame.itemInfoPanel.effectDamageLabel.setText(TooltipLabels.itemElementalDamageIncreasePercent + extraLineSixValue[x].getText());
            ClientFrame.itemInfoPanel.effectDamageLabel.setForeground(ClientFrame.getValueColor(extraLineSixValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineSevenStats">
            ClientFrame.itemInfoPanel.experienceLabel.setText(TooltipLabels.itemExpIncreasePercent + extraLineSeven[x].getText());
            ClientFrame.itemInfoPanel.experienceLabel.setForeground(ClientFrame.getValueColor(extraLineSeven[x].getText()));
            
            ClientFrame.itemInfoPanel.goldLabel.setText(TooltipLabels.itemGoldIncreasePercent + extraLineSevenValue[x].getText());
            ClientFrame.itemInfoPanel.goldLabel.setForeground(ClientFrame.getValueColor(extraLineSevenValue[x].getText()));
            //</editor-fold>
            //<editor-fold defaultstate="collapsed" desc="LineEightStats">
            ClientFrame.itemInfoPanel.luckLabel.setText(TooltipLabels.itemLuckIncreasePercent + extraLineEight[x].getText());
            ClientFrame.itemInfoPanel.luckLabel.setForeground(ClientFrame.getValueColor(extraLineEight[x].getText()));
            
            ClientFrame.itemInfoPanel.lightLabel.setText(TooltipLabels.itemLightModifierPercent + extraLineEightValue[x].getText());
            ClientFrame.itemInfoPanel.lightLabel.setForeground(ClientFrame.getValueColor(extraLineEightValue[x].getText()));
            //</editor-fold>
            
            // Reset the border preference
            ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            // Items never get the highlight border or a rarity background; both are reset so a
            // look left by an earlier item does not carry over.
            ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            
            // Position popup to not infringe on internal panel padding
            int xPos = (int) MouseInfo.getPointerInfo().getLocation().x - 
                    (int) ClientFrame.mainFrame.getX() - 
                    ClientFrame.mainFrame.getInsets().right;
            
            // Same flip rule as the other popups, using itemInfoPanel's width and the 20 px right
            // margin.
            if ((xPos + ClientFrame.itemInfoPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20))
                xPos = xPos - ClientFrame.itemInfoPanel.getWidth();
            
            int yPos = (int) MouseInfo.getPointerInfo().getLocation().y - 
                    (int) ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top;
            
            // Flips upward when the popup would pass 40 px above the frame's bottom edge.
            if ((yPos + ClientFrame.itemInfoPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40))
                yPos = yPos - ClientFrame.itemInfoPanel.getHeight();
            
            // Positioned before it is made visible, as with the other two popups.
            ClientFrame.itemInfoPanel.setLocation(xPos, yPos);
            // Only the item popup is shown here; the weapon and armor popups are not hidden in
            // this method.
            ClientFrame.itemInfoPanel.setVisible(true);
        }
    }
}
