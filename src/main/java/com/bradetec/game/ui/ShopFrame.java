/*
 * Builds the shop's tabbed panel and turns one row of the buy or sell listing into a hover popup
 * for a weapon, an armor piece or another item. Row data sits in public static label and icon
 * arrays indexed by row, and the code here only reads them. Each tooltip method picks one of three
 * ClientFrame popups from the row's type text and writes its fields from the arrays. It then
 * resets fields a previous hover may have set and places the popup beside the pointer inside the
 * main frame. Since all of this is static, the latest ShopFrame and the latest filled arrays are
 * what the methods see.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * A JPanel whose only child is the shopTabs pane, placed in the center of a BorderLayout. Nearly
 * every member is static, so the two tooltip methods run without any instance. They still depend
 * on the row arrays below already holding an entry for the requested row, which nothing in this
 * class ensures.
 */
public final class ShopFrame extends JPanel {

    /**
     * Static, so each constructor call replaces it with a fresh pane. Listeners attached to an
     * older pane keep the ShopFrame that built them as their argument, not the newest one.
     */
    public static JTabbedPane shopTabs;

    public static JTable mainTable;
    /**
     * Per-row buy data: index i in every buy array describes the same row, so all of them must be
     * filled in step and be at least row + 1 long when a tooltip is asked for. typeLabels decides
     * the popup in showShopTooltip by exact text "W", "A" or "I". Any other text, including
     * different case or extra spaces, shows nothing.
     */
    public static JLabel[] codeLabels, typeLabels;
    /**
     * One icon per buy row; the tooltip builds a new ImageIcon from this icon's image and puts it
     * on the popup's icon label.
     */
    public static ImageIcon[] itemIcons;
    /**
     * Display name per buy row. For armor rows, a name that starts with "Pet " (capital P,
     * trailing space, exact) also switches the popup to its taller pet layout.
     */
    public static TextLabel[] nameLabels;
    /**
     * Rarity per row as integer text. The tooltip parses it with Integer.parseInt and compares it
     * with the values of the Rarity constants, so any non-numeric text makes the tooltip throw
     * NumberFormatException before the popup is shown.
     */
    public static JLabel[] rarityLabels;
    public static TextLabel[] descriptionLabels;
    /**
     * Requirement values for the strength, constitution, dexterity, intelligence and level lines,
     * in that order. Each one is colored by passing the matching CharacterFrame value text and
     * this text to ClientFrame.getRequirementMetColor.
     */
    public static JLabel[] stat1Labels, stat2Labels, stat3Labels, stat4Labels, stat5Labels;
    /**
     * Their roles depend on the row type. For weapons, bonus3 is printed as the weapon class and
     * paired with bonus1 for the skill-level color. For armor and items, bonus2 is the required
     * skill type paired with bonus1. bonus4 and bonus6 appear only on armor, and bonus5 on armor
     * and weapons.
     */
    public static JLabel[] bonus1Labels, bonus2Labels, bonus3Labels, bonus4Labels, bonus5Labels, bonus6Labels;
    /**
     * For weapon rows, minDamage, maxDamage, cost1, cost2 and attackDelay must all parse as int,
     * because the damage-per-second line is computed from them. countLabels and quantityLabels are
     * printed as text. For item rows, a count of "0" is shown as "-".
     */
    public static JLabel[] minDamageLabels, maxDamageLabels, attackDelayLabels, cost1Labels, cost2Labels,
            countLabels, quantityLabels;
    /**
     * Sixteen modifier values per row. Each goes to the popup line with the same number and is
     * colored by ClientFrame.getValueColor of its own text, independent of the TooltipLabels
     * prefix printed before it.
     */
    public static JLabel[] modifier1Labels, modifier2Labels, modifier3Labels, modifier4Labels, modifier5Labels,
            modifier6Labels, modifier7Labels, modifier8Labels, modifier9Labels, modifier10Labels, modifier11Labels,
            modifier12Labels, modifier13Labels, modifier14Labels, modifier15Labels, modifier16Labels;
    /**
     * Pet data, read only for armor rows whose name starts with "Pet ". petMinLevel,
     * petCurrentLevel and petMaxLevel must parse as int, and petBonus text picks a localization
     * key. A petLevel text of exactly "0" rules out the full-bar case of the experience bar.
     */
    public static JLabel[] petKindLabels, petBonusLabels, petLevelLabels, petTierLabels, petCurrentLevelLabels,
            petMinLevelLabels, petMaxLevelLabels;

    // Localized column headers of the buy table
    public static String[] buyHeaders = {
            ClientFrame.localize("shopframe_buy_header_icon_text"),
            ClientFrame.localize("shopframe_buy_header_name_text"),
            ClientFrame.localize("shopframe_buy_header_price_text"),
            ClientFrame.localize("shopframe_buy_header_quantity_text"),
            ClientFrame.localize("shopframe_buy_header_total_text"),
            ClientFrame.localize("shopframe_buy_header_buy_text")
    };

    public static JTable sellTable;
    /**
     * Sell-side counterparts of the buy arrays, again indexed by row and filled in step.
     * sellTypeLabels picks the popup in showSellTooltip with the same exact "W", "A" and "I"
     * texts.
     */
    public static JLabel[] sellCodeLabels, sellTypeLabels;
    public static ImageIcon[] sellIcons;
    public static TextLabel[] sellNameLabels;
    /**
     * sellCountLabels is a stack count for the name line: any text other than exactly "1" is shown
     * as " N*" inside the rarity parentheses of weapon and armor names. sellRarityLabels is also
     * compared numerically with the enhancement and passed to the tier and comparison colors.
     */
    public static JLabel[] sellRarityLabels, sellCountLabels;
    public static TextLabel[] sellDescriptionLabels;
    public static JLabel[] sellInfoLabels;
    public static JLabel[] sellStat1Labels, sellStat2Labels, sellStat3Labels, sellStat4Labels, sellStat5Labels;
    public static JLabel[] sellBonus1Labels, sellBonus2Labels, sellBonus3Labels, sellBonus4Labels, sellBonus5Labels,
            sellBonus6Labels;
    /**
     * sellItemCountLabels feeds the popup's count line, while sellCountLabels, declared above,
     * feeds the name prefix. Two different fields serve the two places, so setting one does not
     * change the other's output.
     */
    public static JLabel[] sellMinDamageLabels, sellMaxDamageLabels, sellAttackDelayLabels, sellCost1Labels,
            sellCost2Labels, sellItemCountLabels, sellQuantityLabels;
    /**
     * Besides being listed, some sell modifiers gate colors by exact text. sellModifier11 and
     * sellModifier12 decide the weapon damage and cost colors, and sellModifier9 and
     * sellModifier10 decide the armor bonus4 and bonus6 colors.
     */
    public static JLabel[] sellModifier1Labels, sellModifier2Labels, sellModifier3Labels, sellModifier4Labels,
            sellModifier5Labels, sellModifier6Labels, sellModifier7Labels, sellModifier8Labels, sellModifier9Labels,
            sellModifier10Labels, sellModifier11Labels, sellModifier12Labels, sellModifier13Labels,
            sellModifier14Labels, sellModifier15Labels, sellModifier16Labels;
    /**
     * sellPriceLabels must parse as long for item rows. Both flag texts are compared with "no" to
     * choose the icon border. sellEnhancementLabels must parse as int for weapon and armor rows,
     * where the text "0" means no enhancement.
     */
    public static JLabel[] sellPriceLabels, sellFlag1Labels, sellFlag2Labels, sellEnhancementLabels;
    /**
     * Same roles and parsing rules as the buy pet arrays; only the armor branch of showSellTooltip
     * reads them.
     */
    public static JLabel[] sellPetKindLabels, sellPetBonusLabels, sellPetLevelLabels, sellPetTierLabels,
            sellPetCurrentLevelLabels, sellPetMinLevelLabels, sellPetMaxLevelLabels;
    // The sell arrays under SellTabLoader's names; it points the names above at the same arrays.
    public static JLabel[] valueLabelsZ, sellMinLabels, sellMaxLabels, sellCountLabels2, sellValueLabelsAz,
            sellValueLabelsAA, sellValueLabelsAB, sellValueLabelsAC, sellValueLabelsAD, sellValueLabelsAE,
            sellValueLabelsAF, sellValueLabelsAG, sellValueLabelsAH, sellValueLabelsAI, sellValueLabelsAJ,
            sellValueLabelsAK, sellValueLabelsAL, sellValueLabelsAM, sellValueLabelsAN, sellValueLabelsAO,
            sellValueLabelsAP, sellValueLabelsAQ, sellValueLabelsAR, sellValueLabelsAS, sellValueLabelsAT,
            sellValueLabelsAU, sellValueLabelsAV, sellValueLabelsAW, sellValueLabelsAX, sellValueLabelsAY,
            sellValueLabelsAZ;

    // Localized column headers of the sell table
    public static String[] sellHeaders = {
            ClientFrame.localize("shopframe_sell_header_icon_text"),
            ClientFrame.localize("shopframe_sell_header_name_text"),
            ClientFrame.localize("shopframe_sell_header_price_text"),
            ClientFrame.localize("shopframe_sell_header_quantity_text"),
            ClientFrame.localize("shopframe_sell_header_total_text"),
            ClientFrame.localize("shopframe_sell_header_sell_text")
    };

    /**
     * Parsed from the SHOP_FRAME_ALPHA setting on every construction; because it is static, the
     * last ShopFrame built decides its value.
     */
    public static float alpha;
    public static boolean enabled = true;

    /**
     * Only builds the tab pane, styles it and hooks its listeners; no tab is added here. The two
     * log lines bracket the work, so a START entry without a matching END means the constructor
     * threw partway, for example in the alpha parse.
     */
    public ShopFrame() {

        Launcher.logger.debug("**START** Shop Frame");

        shopTabs = new JTabbedPane();
        shopTabs.setBackground(ClientFrame.backgroundColor);
        shopTabs.setForeground(ClientFrame.colorNone);
        // The motion listener is given this panel, not the tab pane it is attached to.
        shopTabs.addMouseMotionListener(new ClientMouseMotionListener(this));
        // deriveFont returns a new Font at 14 points and plain style, so ClientFrame.gameFont
        // itself stays unchanged for other users.
        shopTabs.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14f));

        // Float.parseFloat throws NullPointerException when the setting lookup returns null and
        // NumberFormatException for non-numeric text. Either way construction stops before the
        // pane is added to this panel, yet shopTabs has already been repointed to the new pane.
        alpha = Float.parseFloat(ClientFrame.settings.getProperty("SHOP_FRAME_ALPHA"));

        // With the pane in CENTER of a BorderLayout, the tabs take all the space this panel is
        // given.
        this.setLayout(new BorderLayout());
        // The change listener also receives this panel, and it is attached once per construction.
        shopTabs.addChangeListener(new ShopTabChangeListener(this));

        this.add(shopTabs, BorderLayout.CENTER);

        Launcher.logger.debug("***END*** Shop Frame");
    }

    /**
     * Fills and shows the popup for buy row `row`. Type text "W" uses ClientFrame.characterPanel
     * with the weapon texts, "A" uses ClientFrame.gameState with the armor texts, and "I" uses
     * ClientFrame.itemInfoPanel with the item texts. row must be a valid index into every buy
     * array its branch reads, or ArrayIndexOutOfBoundsException is thrown midway, leaving the
     * popup half written. Like any Swing update, call it on the event dispatch thread.
     */
    public static void showShopTooltip(int row) {
        if (typeLabels[row].getText().equals("W")) {
            // The rarity text is parsed again for each else-if test. The common case shows the
            // bare name, and every other case puts a localized rarity word in parentheses before
            // it: rare gives "(" + localize("rarity_rare") + ") " + name. A value matching none of
            // the six leaves the name label as the previous popup left it.
            if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.characterPanel.nameLabel.setText(nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        ") " + nameLabels[row].getText());
            }
            // The popup gets a new ImageIcon made from this row's image, so the label's icon
            // object is separate from the one stored in itemIcons.
            ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(itemIcons[row].getImage()));
            ClientFrame.characterPanel.descriptionLabel.setText(descriptionLabels[row].getText());
            // Quantity and the fixed first header come straight from the row and TooltipLabels
            // with no parsing, so any text is accepted here.
            ClientFrame.characterPanel.quantityLabel.setText(TooltipLabels.weaponQuantityText +
                    quantityLabels[row].getText());
            ClientFrame.characterPanel.header1Label.setText(TooltipLabels.weaponHeader1Text);
            // Each requirement color compares the character's current stat, read as label text
            // from CharacterFrame at hover time, with the row's requirement text. A changed
            // character value shows up on the next hover, not on a popup already open.
            ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), stat1Labels[row].getText()));
            ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponStrengthText +
                    stat1Labels[row].getText());
            ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), stat2Labels[row].getText()));
            ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponConstitutionText +
                    stat2Labels[row].getText());
            ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), stat3Labels[row].getText()));
            ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponDexterityText +
                    stat3Labels[row].getText());
            ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), stat4Labels[row].getText()));
            ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponIntelligenceText +
                    stat4Labels[row].getText());
            ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), stat5Labels[row].getText()));
            ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponLevelText + stat5Labels[row].getText());
            // For weapons, the skill color pairs bonus3, the same text printed as the weapon class
            // below, with bonus1, the skill level printed on this line.
            ClientFrame.characterPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                    bonus3Labels[row].getText(), bonus1Labels[row].getText()));
            ClientFrame.characterPanel.skillLevelLabel.setText(TooltipLabels.weaponSkillLevelText +
                    bonus1Labels[row].getText());
            // On the weapon popup, armorLabel carries the weapon class line built from bonus3.
            ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponWeaponClass + bonus3Labels[row].getText());
            // Damage and delay lines print raw text here, but the same three texts are parsed as
            // int just below, so non-numeric values pass this point and fail at the
            // damage-per-second step.
            ClientFrame.characterPanel.minDamageLabel.setText(TooltipLabels.weaponMinDamageText +
                    minDamageLabels[row].getText());
            ClientFrame.characterPanel.maxDamageLabel.setText(TooltipLabels.weaponMaxDamageText +
                    maxDamageLabels[row].getText());
            ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelayText +
                    attackDelayLabels[row].getText());
            // both average damages per attack, divided by the attack delay in seconds
            double avgDamage = (Integer.parseInt(minDamageLabels[row].getText()) +
                    Integer.parseInt(maxDamageLabels[row].getText())) / 2.0;
            // The two cost values are averaged the same way, and that average is added to the
            // average damage before dividing by the delay.
            double avgCost = (Integer.parseInt(cost1Labels[row].getText()) +
                    Integer.parseInt(cost2Labels[row].getText())) / 2.0;
            // Example: min 10 and max 20 give 15; costs 4 and 6 give 5; a delay text of 1500
            // becomes 1.5 seconds; (15 + 5) / 1.5 = 13.333. A delay of 0 divides by 0.0, which in
            // double arithmetic yields infinity instead of throwing.
            double valueDamageRatio = (avgDamage + avgCost) /
                    (Integer.parseInt(attackDelayLabels[row].getText()) / 1000.0);
            // The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 13.333
            // prints as "13.33" and 20.0 as "20". DecimalFormat rounds half-even by default.
            DecimalFormat nf = new DecimalFormat("#.##");
            ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecondText +
                    nf.format(valueDamageRatio));
            // Cost lines print their raw text; their colors are reset to colorNone further down,
            // because the sell path may recolor them.
            ClientFrame.characterPanel.cost1Label.setText(TooltipLabels.weaponCost1Text + cost1Labels[row].getText());
            ClientFrame.characterPanel.cost2Label.setText(TooltipLabels.weaponCost2Text + cost2Labels[row].getText());
            ClientFrame.characterPanel.bonus5Label.setText(TooltipLabels.weaponBonus5Text + bonus5Labels[row].getText());
            // Headers two to four are fixed TooltipLabels texts that do not depend on the row.
            ClientFrame.characterPanel.header2Label.setText(TooltipLabels.weaponHeader2Text);
            ClientFrame.characterPanel.header3Label.setText(TooltipLabels.weaponHeader3Text);
            ClientFrame.characterPanel.header4Label.setText(TooltipLabels.weaponHeader4Text);
            // The weapon count line prints countLabels as is; unlike the item branch, "0" is not
            // replaced by "-".
            ClientFrame.characterPanel.countLabel.setText(TooltipLabels.weaponCountText + countLabels[row].getText());
            // Each modifier line gets its prefix and value, then a foreground color chosen from
            // the value text alone by getValueColor. The same text-then-color pattern repeats for
            // all sixteen lines.
            ClientFrame.characterPanel.modifier1Label.setText(TooltipLabels.weaponModifier1Text +
                    modifier1Labels[row].getText());
            ClientFrame.characterPanel.modifier1Label.setForeground(ClientFrame.getValueColor(
                    modifier1Labels[row].getText()));
            ClientFrame.characterPanel.modifier2Label.setText(TooltipLabels.weaponModifier2Text +
                    modifier2Labels[row].getText());
            ClientFrame.characterPanel.modifier2Label.setForeground(ClientFrame.getValueColor(
                    modifier2Labels[row].getText()));
            ClientFrame.characterPanel.modifier3Label.setText(TooltipLabels.weaponModifier3Text +
                    modifier3Labels[row].getText());
            ClientFrame.characterPanel.modifier3Label.setForeground(ClientFrame.getValueColor(
                    modifier3Labels[row].getText()));
            ClientFrame.characterPanel.modifier4Label.setText(TooltipLabels.weaponModifier4Text +
                    modifier4Labels[row].getText());
            ClientFrame.characterPanel.modifier4Label.setForeground(ClientFrame.getValueColor(
                    modifier4Labels[row].getText()));
            ClientFrame.characterPanel.modifier5Label.setText(TooltipLabels.weaponModifier5Text +
                    modifier5Labels[row].getText());
            ClientFrame.characterPanel.modifier5Label.setForeground(ClientFrame.getValueColor(
                    modifier5Labels[row].getText()));
            ClientFrame.characterPanel.modifier6Label.setText(TooltipLabels.weaponModifier6Text +
                    modifier6Labels[row].getText());
            ClientFrame.characterPanel.modifier6Label.setForeground(ClientFrame.getValueColor(
                    modifier6Labels[row].getText()));
            ClientFrame.characterPanel.modifier7Label.setText(TooltipLabels.weaponModifier7Text +
                    modifier7Labels[row].getText());
            ClientFrame.characterPanel.modifier7Label.setForeground(ClientFrame.getValueColor(
                    modifier7Labels[row].getText()));
            ClientFrame.characterPanel.modifier8Label.setText(TooltipLabels.weaponModifier8Text +
                    modifier8Labels[row].getText());
            ClientFrame.characterPanel.modifier8Label.setForeground(ClientFrame.getValueColor(
                    modifier8Labels[row].getText()));
            ClientFrame.characterPanel.modifier9Label.setText(TooltipLabels.weaponModifier9Text +
                    modifier9Labels[row].getText());
            ClientFrame.characterPanel.modifier9Label.setForeground(ClientFrame.getValueColor(
                    modifier9Labels[row].getText()));
            ClientFrame.characterPanel.modifier10Label.setText(TooltipLabels.weaponModifier10Text +
                    modifier10Labels[row].getText());
            ClientFrame.characterPanel.modifier10Label.setForeground(ClientFrame.getValueColor(
                    modifier10Labels[row].getText()));
            ClientFrame.characterPanel.modifier11Label.setText(TooltipLabels.weaponModifier11Text +
                    modifier11Labels[row].getText());
            ClientFrame.characterPanel.modifier11Label.setForeground(ClientFrame.getValueColor(
                    modifier11Labels[row].getText()));
            ClientFrame.characterPanel.modifier12Label.setText(TooltipLabels.weaponModifier12Text +
                    modifier12Labels[row].getText());
            ClientFrame.characterPanel.modifier12Label.setForeground(ClientFrame.getValueColor(
                    modifier12Labels[row].getText()));
            ClientFrame.characterPanel.modifier13Label.setText(TooltipLabels.weaponModifier13Text +
                    modifier13Labels[row].getText());
            ClientFrame.characterPanel.modifier13Label.setForeground(ClientFrame.getValueColor(
                    modifier13Labels[row].getText()));
            ClientFrame.characterPanel.modifier14Label.setText(TooltipLabels.weaponModifier14Text +
                    modifier14Labels[row].getText());
            ClientFrame.characterPanel.modifier14Label.setForeground(ClientFrame.getValueColor(
                    modifier14Labels[row].getText()));
            ClientFrame.characterPanel.modifier15Label.setText(TooltipLabels.weaponModifier15Text +
                    modifier15Labels[row].getText());
            ClientFrame.characterPanel.modifier15Label.setForeground(ClientFrame.getValueColor(
                    modifier15Labels[row].getText()));
            ClientFrame.characterPanel.modifier16Label.setText(TooltipLabels.weaponModifier16Text +
                    modifier16Labels[row].getText());
            ClientFrame.characterPanel.modifier16Label.setForeground(ClientFrame.getValueColor(
                    modifier16Labels[row].getText()));
            // The weapon panel is shared with the sell path, which writes flags, enhancement and
            // damage and cost colors. Buy tooltips clear them so that they do not carry over.
            ClientFrame.characterPanel.flag1Label.setText("");
            ClientFrame.characterPanel.flag2Label.setText("");
            ClientFrame.characterPanel.enhancementLabel.setText("");
            ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.cost1Label.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.cost2Label.setForeground(ClientFrame.colorNone);
            // Buy rows always get the etched border and default background; only the sell path
            // switches these based on flags, enhancement and rarity.
            ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // xLoc is the pointer's x relative to the frame's left edge, minus the right inset.
            // Example: frame at x 100, right inset 8, pointer at 1100 gives 992. With a 360-wide
            // popup in a 1200-wide frame, 992 + 360 = 1352 exceeds 1180, so xLoc becomes 632 and
            // the popup opens to the left of the pointer.
            if (xLoc + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.characterPanel.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            // Example: frame at y 50, top inset 30 and pointer at 700 give 620. A 500-high popup
            // in a 900-high frame passes 860, so yLoc becomes 120 and the popup opens above the
            // pointer. Only one flip is made per axis, so yLoc can go negative when a tall popup
            // is flipped near the top.
            if (yLoc + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.characterPanel.getHeight();
            }
            // Position is set before setVisible, so the popup appears at its new spot rather than
            // first showing where the last hover left it.
            ClientFrame.characterPanel.setLocation(xLoc, yLoc);
            ClientFrame.characterPanel.setVisible(true);
        } else if (typeLabels[row].getText().equals("A")) {
            // Same six-way rarity chain as the weapon branch, writing gameState's name label
            // instead. Each test parses rarityLabels again, so the first comparison already throws
            // on non-numeric text.
            if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.gameState.nameLabel.setText(nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        ") " + nameLabels[row].getText());
            }
            // The icon and description are replaced on every hover, so no text from an earlier
            // armor row survives in them.
            ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(itemIcons[row].getImage()));
            ClientFrame.gameState.descriptionLabel.setText(descriptionLabels[row].getText());
            ClientFrame.gameState.quantityLabel.setText(TooltipLabels.armorQuantityText + quantityLabels[row].getText());
            ClientFrame.gameState.header1Label.setText(TooltipLabels.armorHeader1Text);
            ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), stat1Labels[row].getText()));
            ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorStrengthText + stat1Labels[row].getText());
            ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), stat2Labels[row].getText()));
            ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorConstitutionText +
                    stat2Labels[row].getText());
            ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), stat3Labels[row].getText()));
            ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorDexterityText + stat3Labels[row].getText());
            ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), stat4Labels[row].getText()));
            ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorIntelligenceText +
                    stat4Labels[row].getText());
            ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), stat5Labels[row].getText()));
            ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorLevelText + stat5Labels[row].getText());
            // For armor, the skill color pairs bonus2, the required skill type printed on the next
            // line, with bonus1, the skill level printed here.
            ClientFrame.gameState.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                    bonus2Labels[row].getText(), bonus1Labels[row].getText()));
            ClientFrame.gameState.skillLevelLabel.setText(TooltipLabels.armorSkillLevelText + bonus1Labels[row].getText());
            ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorRequiredSkillType + bonus2Labels[row].getText());
            // bonus4, bonus5 and bonus6 appear only on the armor popup. bonus4 and bonus6 get
            // their colors reset to colorNone below and stay that way for buy rows.
            ClientFrame.gameState.bonus4Label.setText(TooltipLabels.armorBonus4Text + bonus4Labels[row].getText());
            ClientFrame.gameState.bonus5Label.setText(TooltipLabels.armorBonus5Text + bonus5Labels[row].getText());
            ClientFrame.gameState.bonus6Label.setText(TooltipLabels.armorBonus6Text + bonus6Labels[row].getText());
            ClientFrame.gameState.header2Label.setText(TooltipLabels.armorHeader2Text);
            ClientFrame.gameState.header3Label.setText(TooltipLabels.armorHeader3Text);
            ClientFrame.gameState.header4Label.setText(TooltipLabels.armorHeader4Text);
            // Count and the three headers are fixed texts plus the row's count; there is no "0"
            // special case here.
            ClientFrame.gameState.countLabel.setText(TooltipLabels.armorCountText + countLabels[row].getText());
            // Armor modifier lines follow the weapon pattern: TooltipLabels armor prefix plus
            // value, then the color from getValueColor of the value alone.
            ClientFrame.gameState.modifier1Label.setText(TooltipLabels.armorModifier1Text +
                    modifier1Labels[row].getText());
            ClientFrame.gameState.modifier1Label.setForeground(ClientFrame.getValueColor(modifier1Labels[row].getText()));
            ClientFrame.gameState.modifier2Label.setText(TooltipLabels.armorModifier2Text +
                    modifier2Labels[row].getText());
            ClientFrame.gameState.modifier2Label.setForeground(ClientFrame.getValueColor(modifier2Labels[row].getText()));
            ClientFrame.gameState.modifier3Label.setText(TooltipLabels.armorModifier3Text +
                    modifier3Labels[row].getText());
            ClientFrame.gameState.modifier3Label.setForeground(ClientFrame.getValueColor(modifier3Labels[row].getText()));
            ClientFrame.gameState.modifier4Label.setText(TooltipLabels.armorModifier4Text +
                    modifier4Labels[row].getText());
            ClientFrame.gameState.modifier4Label.setForeground(ClientFrame.getValueColor(modifier4Labels[row].getText()));
            ClientFrame.gameState.modifier5Label.setText(TooltipLabels.armorModifier5Text +
                    modifier5Labels[row].getText());
            ClientFrame.gameState.modifier5Label.setForeground(ClientFrame.getValueColor(modifier5Labels[row].getText()));
            ClientFrame.gameState.modifier6Label.setText(TooltipLabels.armorModifier6Text +
                    modifier6Labels[row].getText());
            ClientFrame.gameState.modifier6Label.setForeground(ClientFrame.getValueColor(modifier6Labels[row].getText()));
            ClientFrame.gameState.modifier7Label.setText(TooltipLabels.armorModifier7Text +
                    modifier7Labels[row].getText());
            ClientFrame.gameState.modifier7Label.setForeground(ClientFrame.getValueColor(modifier7Labels[row].getText()));
            ClientFrame.gameState.modifier8Label.setText(TooltipLabels.armorModifier8Text +
                    modifier8Labels[row].getText());
            ClientFrame.gameState.modifier8Label.setForeground(ClientFrame.getValueColor(modifier8Labels[row].getText()));
            ClientFrame.gameState.modifier9Label.setText(TooltipLabels.armorModifier9Text +
                    modifier9Labels[row].getText());
            ClientFrame.gameState.modifier9Label.setForeground(ClientFrame.getValueColor(modifier9Labels[row].getText()));
            ClientFrame.gameState.modifier10Label.setText(TooltipLabels.armorModifier10Text +
                    modifier10Labels[row].getText());
            ClientFrame.gameState.modifier10Label.setForeground(ClientFrame.getValueColor(
                    modifier10Labels[row].getText()));
            ClientFrame.gameState.modifier11Label.setText(TooltipLabels.armorModifier11Text +
                    modifier11Labels[row].getText());
            ClientFrame.gameState.modifier11Label.setForeground(ClientFrame.getValueColor(
                    modifier11Labels[row].getText()));
            ClientFrame.gameState.modifier12Label.setText(TooltipLabels.armorModifier12Text +
                    modifier12Labels[row].getText());
            ClientFrame.gameState.modifier12Label.setForeground(ClientFrame.getValueColor(
                    modifier12Labels[row].getText()));
            ClientFrame.gameState.modifier13Label.setText(TooltipLabels.armorModifier13Text +
                    modifier13Labels[row].getText());
            ClientFrame.gameState.modifier13Label.setForeground(ClientFrame.getValueColor(
                    modifier13Labels[row].getText()));
            ClientFrame.gameState.modifier14Label.setText(TooltipLabels.armorModifier14Text +
                    modifier14Labels[row].getText());
            ClientFrame.gameState.modifier14Label.setForeground(ClientFrame.getValueColor(
                    modifier14Labels[row].getText()));
            ClientFrame.gameState.modifier15Label.setText(TooltipLabels.armorModifier15Text +
                    modifier15Labels[row].getText());
            ClientFrame.gameState.modifier15Label.setForeground(ClientFrame.getValueColor(
                    modifier15Labels[row].getText()));
            ClientFrame.gameState.modifier16Label.setText(TooltipLabels.armorModifier16Text +
                    modifier16Labels[row].getText());
            ClientFrame.gameState.modifier16Label.setForeground(ClientFrame.getValueColor(
                    modifier16Labels[row].getText()));
            // The armor panel is shared with the sell path, which writes flags, enhancement and
            // bonus colors. Buy tooltips clear them so that they do not carry over.
            ClientFrame.gameState.flag1Label.setText("");
            ClientFrame.gameState.flag2Label.setText("");
            ClientFrame.gameState.enhancementLabel.setText("");
            ClientFrame.gameState.bonus4Label.setForeground(ClientFrame.colorNone);
            ClientFrame.gameState.bonus6Label.setForeground(ClientFrame.colorNone);
            // Icon border and background are set unconditionally for buy rows, overwriting
            // whatever a sell hover left on the same panel.
            ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Pet armor needs the taller popup with the pet section; every other armor row gets
            // the shorter one with that section hidden. The size is set before the placement code
            // below reads getHeight, so the flip test works with the correct height.
            if (nameLabels[row].getText().startsWith("Pet ")) {
                // 90 pixels taller than the plain armor size of 360 by 500, to fit the pet header,
                // four pet lines and the experience bar.
                ClientFrame.gameState.setSize(new Dimension(360, 590));
                ClientFrame.gameState.petHeaderLabel.setVisible(true);
                ClientFrame.gameState.petSectionLabel.setVisible(true);
                ClientFrame.gameState.petKindLabel.setVisible(true);
                ClientFrame.gameState.petBonusLabel.setVisible(true);
                ClientFrame.gameState.petLevelLabel.setVisible(true);
                ClientFrame.gameState.petTierLabel.setVisible(true);
                ClientFrame.gameState.petExperienceBar.setVisible(true);
                // The pet header text is fixed; the kind line appends the row's kind text with no
                // lookup.
                ClientFrame.gameState.petHeaderLabel.setText(TooltipLabels.armorPetHeaderText);
                ClientFrame.gameState.petKindLabel.setText(TooltipLabels.armorPetKindText + petKindLabels[row].getText());
                // The literal text "???" maps to one fixed localization key, and every backslash
                // is stripped from the text that lookup returns.
                if (petBonusLabels[row].getText().equals("???")) {
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusText +
                            ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                } else {
                    // Any other bonus text is appended to the key prefix, so a bonus text X looks
                    // up armorpopup_pet_bonus_X. The text must match the key exactly, including
                    // case.
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusText +
                            ClientFrame.localize("armorpopup_pet_bonus_" + petBonusLabels[row].getText()));
                }
                ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevelText +
                        petLevelLabels[row].getText());
                ClientFrame.gameState.petTierLabel.setText(TooltipLabels.armorPetTierText + petTierLabels[row].getText());
                // All three level texts must parse as int, or NumberFormatException leaves the pet
                // section half written and the popup unplaced.
                int minLevel = Integer.parseInt(petMinLevelLabels[row].getText());
                int curLevel = Integer.parseInt(petCurrentLevelLabels[row].getText());
                int maxLevel = Integer.parseInt(petMaxLevelLabels[row].getText());
                // maxDiff is what the bar prints first in its normal case, and a value of zero or
                // less chooses the full bar for a pet whose level text is not "0".
                int maxDiff = maxLevel - minLevel;
                // Bar color, background, font and minimum height are reapplied on every pet hover;
                // the minimum size keeps the bar's current width and fixes its height at 24.
                ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
                ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(
                        ClientFrame.gameState.petExperienceBar.getWidth(), 24));
                // nothing left to reach: show a full bar
                if (!petLevelLabels[row].getText().equals("0") && maxDiff <= 0) {
                    // Example: pet level "5", min 300 and max 300 give maxDiff 0, so the bar shows
                    // 300 formatted by countFormat and sits at 100 of 100. A pet level text of "0"
                    // skips this branch even when maxDiff is zero or less.
                    ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(minLevel));
                    ClientFrame.gameState.petExperienceBar.setMinimumValue(0.0);
                    ClientFrame.gameState.petExperienceBar.setMaximumValue(100.0);
                    ClientFrame.gameState.petExperienceBar.setCurrentValue(100.0);
                } else {
                    // Example: min 100, current 50 and max 300 give maxDiff 200, so the text is
                    // 200 and 250 joined by "/", each through countFormat.
                    ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(maxDiff) + "/" +
                            ClientFrame.countFormat.format(maxLevel - curLevel));
                    // The bar's bounds become curLevel and maxLevel and its current value
                    // minLevel: 50, 300 and 100 in the example above.
                    ClientFrame.gameState.petExperienceBar.setMinimumValue(curLevel);
                    ClientFrame.gameState.petExperienceBar.setMaximumValue(maxLevel);
                    ClientFrame.gameState.petExperienceBar.setCurrentValue(minLevel);
                }
            } else {
                // Plain armor goes back to 360 by 500 and hides every pet control, so a pet hover
                // before this one leaves no pet section behind.
                ClientFrame.gameState.setSize(new Dimension(360, 500));
                ClientFrame.gameState.petHeaderLabel.setVisible(false);
                ClientFrame.gameState.petSectionLabel.setVisible(false);
                ClientFrame.gameState.petKindLabel.setVisible(false);
                ClientFrame.gameState.petBonusLabel.setVisible(false);
                ClientFrame.gameState.petLevelLabel.setVisible(false);
                ClientFrame.gameState.petTierLabel.setVisible(false);
                ClientFrame.gameState.petExperienceBar.setVisible(false);
            }
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // gameState's width and height here are the ones just set by the pet test, so pet and
            // plain armor flip at different distances from the bottom edge.
            if (xLoc + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.gameState.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            if (yLoc + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.gameState.getHeight();
            }
            ClientFrame.gameState.setLocation(xLoc, yLoc);
            ClientFrame.gameState.setVisible(true);
        } else if (typeLabels[row].getText().equals("I")) {
            // Same rarity chain again, on the item panel's name label. No count suffix exists on
            // this path.
            if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText(nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        ") " + nameLabels[row].getText());
            } else if (Integer.parseInt(rarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        ") " + nameLabels[row].getText());
            }
            ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(itemIcons[row].getImage()));
            ClientFrame.itemInfoPanel.descriptionLabel.setText(descriptionLabels[row].getText());
            // statsHeader, requiredHeader and increasesHeader get the item header texts one, two
            // and three as their sections are filled.
            ClientFrame.itemInfoPanel.statsHeader.setText(TooltipLabels.itemHeader1Text);
            // A count text of exactly "0" prints "-" with no suffix. Other values get the suffix:
            // "3" becomes itemCountText + "3" + itemCountSuffixText.
            if (countLabels[row].getText().equals("0")) {
                ClientFrame.itemInfoPanel.countLabel.setText(TooltipLabels.itemCountText + "-");
            } else {
                ClientFrame.itemInfoPanel.countLabel.setText(TooltipLabels.itemCountText + countLabels[row].getText() +
                        TooltipLabels.itemCountSuffixText);
            }
            ClientFrame.itemInfoPanel.quantityLabel.setText(TooltipLabels.itemQuantityText +
                    quantityLabels[row].getText());
            ClientFrame.itemInfoPanel.requiredHeader.setText(TooltipLabels.itemHeader2Text);
            ClientFrame.itemInfoPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), stat1Labels[row].getText()));
            ClientFrame.itemInfoPanel.strengthLabel.setText(TooltipLabels.itemStrengthText + stat1Labels[row].getText());
            ClientFrame.itemInfoPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), stat2Labels[row].getText()));
            ClientFrame.itemInfoPanel.constitutionLabel.setText(TooltipLabels.itemConstitutionText +
                    stat2Labels[row].getText());
            ClientFrame.itemInfoPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), stat3Labels[row].getText()));
            ClientFrame.itemInfoPanel.dexterityLabel.setText(TooltipLabels.itemDexterityText +
                    stat3Labels[row].getText());
            ClientFrame.itemInfoPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), stat4Labels[row].getText()));
            ClientFrame.itemInfoPanel.intelligenceLabel.setText(TooltipLabels.itemIntelligenceText +
                    stat4Labels[row].getText());
            ClientFrame.itemInfoPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), stat5Labels[row].getText()));
            ClientFrame.itemInfoPanel.levelLabel.setText(TooltipLabels.itemLevelText + stat5Labels[row].getText());
            // A skill type of exactly "None" means no skill requirement, so the level line shows
            // "-" in colorNone and the skill color lookup is skipped.
            if (bonus2Labels[row].getText().equals("None")) {
                ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.colorNone);
                ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelText + "-");
            } else {
                ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                        bonus2Labels[row].getText(), bonus1Labels[row].getText()));
                ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelText +
                        bonus1Labels[row].getText());
            }
            // The skill type line is written even for "None", so the popup prints the word itself.
            ClientFrame.itemInfoPanel.effectStatusTypeLabel.setText(TooltipLabels.itemRequiredSkillType + bonus2Labels[row].getText());
            ClientFrame.itemInfoPanel.increasesHeader.setText(TooltipLabels.itemHeader3Text);
            // Item modifier lines use the item prefixes but the same getValueColor rule as the
            // other branches.
            ClientFrame.itemInfoPanel.modifier1Label.setText(TooltipLabels.itemModifier1Text +
                    modifier1Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier1Label.setForeground(ClientFrame.getValueColor(
                    modifier1Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier2Label.setText(TooltipLabels.itemModifier2Text +
                    modifier2Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier2Label.setForeground(ClientFrame.getValueColor(
                    modifier2Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier3Label.setText(TooltipLabels.itemModifier3Text +
                    modifier3Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier3Label.setForeground(ClientFrame.getValueColor(
                    modifier3Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier4Label.setText(TooltipLabels.itemModifier4Text +
                    modifier4Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier4Label.setForeground(ClientFrame.getValueColor(
                    modifier4Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier5Label.setText(TooltipLabels.itemModifier5Text +
                    modifier5Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier5Label.setForeground(ClientFrame.getValueColor(
                    modifier5Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier6Label.setText(TooltipLabels.itemModifier6Text +
                    modifier6Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier6Label.setForeground(ClientFrame.getValueColor(
                    modifier6Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier7Label.setText(TooltipLabels.itemModifier7Text +
                    modifier7Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier7Label.setForeground(ClientFrame.getValueColor(
                    modifier7Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier8Label.setText(TooltipLabels.itemModifier8Text +
                    modifier8Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier8Label.setForeground(ClientFrame.getValueColor(
                    modifier8Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier9Label.setText(TooltipLabels.itemModifier9Text +
                    modifier9Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier9Label.setForeground(ClientFrame.getValueColor(
                    modifier9Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier10Label.setText(TooltipLabels.itemModifier10Text +
                    modifier10Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier10Label.setForeground(ClientFrame.getValueColor(
                    modifier10Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier11Label.setText(TooltipLabels.itemModifier11Text +
                    modifier11Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier11Label.setForeground(ClientFrame.getValueColor(
                    modifier11Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier12Label.setText(TooltipLabels.itemModifier12Text +
                    modifier12Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier12Label.setForeground(ClientFrame.getValueColor(
                    modifier12Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier13Label.setText(TooltipLabels.itemModifier13Text +
                    modifier13Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier13Label.setForeground(ClientFrame.getValueColor(
                    modifier13Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier14Label.setText(TooltipLabels.itemModifier14Text +
                    modifier14Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier14Label.setForeground(ClientFrame.getValueColor(
                    modifier14Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier15Label.setText(TooltipLabels.itemModifier15Text +
                    modifier15Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier15Label.setForeground(ClientFrame.getValueColor(
                    modifier15Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier16Label.setText(TooltipLabels.itemModifier16Text +
                    modifier16Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier16Label.setForeground(ClientFrame.getValueColor(
                    modifier16Labels[row].getText()));
            // The sell path puts the price in valueLabel; buy hovers clear it so a price from an
            // earlier sell hover is not shown.
            ClientFrame.itemInfoPanel.valueLabel.setText("");
            ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // The item panel's size is not changed on this path, so the flip test uses whatever
            // size it already has.
            if (xLoc + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.itemInfoPanel.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            if (yLoc + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.itemInfoPanel.getHeight();
            }
            ClientFrame.itemInfoPanel.setLocation(xLoc, yLoc);
            ClientFrame.itemInfoPanel.setVisible(true);
        }
    }

    /**
     * Sell-side twin of showShopTooltip, reading the sell arrays with the same type texts and
     * popups. It adds what the buy path clears: the stack count in the name, the flag lines, the
     * enhancement text, tier colors for damage, cost and armor bonuses, a flag-based icon border,
     * an icon background from enhancement and rarity, and the price on items. The same row-index
     * and parsing rules apply, plus int parsing of the enhancement for weapons and armor and long
     * parsing of the item price.
     */
    public static void showSellTooltip(int row) {
        // Weapon rows fill ClientFrame.characterPanel from the sell arrays.
        if (sellTypeLabels[row].getText().equals("W")) {
            // Example: a stack count text of "3" gives " 3*", so a rare weapon's name becomes "("
            // + localize("rarity_rare") + " 3*) " + name. A count of exactly "1" leaves the string
            // empty and the parentheses hold only the rarity word.
            String count = "";
            if (!sellCountLabels[row].getText().equals("1")) {
                count = " " + sellCountLabels[row].getText() + "*";
            }
            // The common case prints the bare name, so a stack count appears only for the other
            // five rarities.
            if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.characterPanel.nameLabel.setText(sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        count + ") " + sellNameLabels[row].getText());
            }
            // The icon comes from the sell arrays; everything else on the popup is overwritten
            // below, so no buy data remains.
            ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(sellIcons[row].getImage()));
            ClientFrame.characterPanel.descriptionLabel.setText(sellDescriptionLabels[row].getText());
            ClientFrame.characterPanel.quantityLabel.setText(TooltipLabels.weaponQuantityText +
                    sellQuantityLabels[row].getText());
            ClientFrame.characterPanel.header1Label.setText(TooltipLabels.weaponHeader1Text);
            ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), sellStat1Labels[row].getText()));
            ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponStrengthText +
                    sellStat1Labels[row].getText());
            ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), sellStat2Labels[row].getText()));
            ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponConstitutionText +
                    sellStat2Labels[row].getText());
            ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), sellStat3Labels[row].getText()));
            ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponDexterityText +
                    sellStat3Labels[row].getText());
            ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), sellStat4Labels[row].getText()));
            ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponIntelligenceText +
                    sellStat4Labels[row].getText());
            ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), sellStat5Labels[row].getText()));
            ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponLevelText +
                    sellStat5Labels[row].getText());
            // As on the buy path, bonus3 pairs with bonus1 for the weapon skill color and is
            // printed as the weapon class.
            ClientFrame.characterPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                    sellBonus3Labels[row].getText(), sellBonus1Labels[row].getText()));
            ClientFrame.characterPanel.skillLevelLabel.setText(TooltipLabels.weaponSkillLevelText +
                    sellBonus1Labels[row].getText());
            ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponWeaponClass +
                    sellBonus3Labels[row].getText());
            ClientFrame.characterPanel.minDamageLabel.setText(TooltipLabels.weaponMinDamageText +
                    sellMinDamageLabels[row].getText());
            ClientFrame.characterPanel.maxDamageLabel.setText(TooltipLabels.weaponMaxDamageText +
                    sellMaxDamageLabels[row].getText());
            ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelayText +
                    sellAttackDelayLabels[row].getText());
            // both average damages per attack, divided by the attack delay in seconds
            double avgDamage = (Integer.parseInt(sellMinDamageLabels[row].getText()) +
                    Integer.parseInt(sellMaxDamageLabels[row].getText())) / 2.0;
            double avgCost = (Integer.parseInt(sellCost1Labels[row].getText()) +
                    Integer.parseInt(sellCost2Labels[row].getText())) / 2.0;
            // Same formula as the buy path. Example: min 40 and max 60 give 50; costs 0 and 0 give
            // 0; delay 2000 is 2 seconds, so 50 / 2 = 25 prints as "25".
            double valueDamageRatio = (avgDamage + avgCost) /
                    (Integer.parseInt(sellAttackDelayLabels[row].getText()) / 1000.0);
            DecimalFormat nf = new DecimalFormat("#.##");
            ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecondText +
                    nf.format(valueDamageRatio));
            ClientFrame.characterPanel.cost1Label.setText(TooltipLabels.weaponCost1Text + sellCost1Labels[row].getText());
            ClientFrame.characterPanel.cost2Label.setText(TooltipLabels.weaponCost2Text + sellCost2Labels[row].getText());
            ClientFrame.characterPanel.bonus5Label.setText(TooltipLabels.weaponBonus5Text +
                    sellBonus5Labels[row].getText());
            ClientFrame.characterPanel.header2Label.setText(TooltipLabels.weaponHeader2Text);
            ClientFrame.characterPanel.header3Label.setText(TooltipLabels.weaponHeader3Text);
            ClientFrame.characterPanel.header4Label.setText(TooltipLabels.weaponHeader4Text);
            // The count line reads sellItemCountLabels, not sellCountLabels; the latter only feeds
            // the name prefix above.
            ClientFrame.characterPanel.countLabel.setText(TooltipLabels.weaponCountText +
                    sellItemCountLabels[row].getText());
            // Modifier lines follow the buy pattern. Modifiers 11 and 12 are read again further
            // down to decide the damage and cost colors.
            ClientFrame.characterPanel.modifier1Label.setText(TooltipLabels.weaponModifier1Text +
                    sellModifier1Labels[row].getText());
            ClientFrame.characterPanel.modifier1Label.setForeground(ClientFrame.getValueColor(
                    sellModifier1Labels[row].getText()));
            ClientFrame.characterPanel.modifier2Label.setText(TooltipLabels.weaponModifier2Text +
                    sellModifier2Labels[row].getText());
            ClientFrame.characterPanel.modifier2Label.setForeground(ClientFrame.getValueColor(
                    sellModifier2Labels[row].getText()));
            ClientFrame.characterPanel.modifier3Label.setText(TooltipLabels.weaponModifier3Text +
                    sellModifier3Labels[row].getText());
            ClientFrame.characterPanel.modifier3Label.setForeground(ClientFrame.getValueColor(
                    sellModifier3Labels[row].getText()));
            ClientFrame.characterPanel.modifier4Label.setText(TooltipLabels.weaponModifier4Text +
                    sellModifier4Labels[row].getText());
            ClientFrame.characterPanel.modifier4Label.setForeground(ClientFrame.getValueColor(
                    sellModifier4Labels[row].getText()));
            ClientFrame.characterPanel.modifier5Label.setText(TooltipLabels.weaponModifier5Text +
                    sellModifier5Labels[row].getText());
            ClientFrame.characterPanel.modifier5Label.setForeground(ClientFrame.getValueColor(
                    sellModifier5Labels[row].getText()));
            ClientFrame.characterPanel.modifier6Label.setText(TooltipLabels.weaponModifier6Text +
                    sellModifier6Labels[row].getText());
            ClientFrame.characterPanel.modifier6Label.setForeground(ClientFrame.getValueColor(
                    sellModifier6Labels[row].getText()));
            ClientFrame.characterPanel.modifier7Label.setText(TooltipLabels.weaponModifier7Text +
                    sellModifier7Labels[row].getText());
            ClientFrame.characterPanel.modifier7Label.setForeground(ClientFrame.getValueColor(
                    sellModifier7Labels[row].getText()));
            ClientFrame.characterPanel.modifier8Label.setText(TooltipLabels.weaponModifier8Text +
                    sellModifier8Labels[row].getText());
            ClientFrame.characterPanel.modifier8Label.setForeground(ClientFrame.getValueColor(
                    sellModifier8Labels[row].getText()));
            ClientFrame.characterPanel.modifier9Label.setText(TooltipLabels.weaponModifier9Text +
                    sellModifier9Labels[row].getText());
            ClientFrame.characterPanel.modifier9Label.setForeground(ClientFrame.getValueColor(
                    sellModifier9Labels[row].getText()));
            ClientFrame.characterPanel.modifier10Label.setText(TooltipLabels.weaponModifier10Text +
                    sellModifier10Labels[row].getText());
            ClientFrame.characterPanel.modifier10Label.setForeground(ClientFrame.getValueColor(
                    sellModifier10Labels[row].getText()));
            ClientFrame.characterPanel.modifier11Label.setText(TooltipLabels.weaponModifier11Text +
                    sellModifier11Labels[row].getText());
            ClientFrame.characterPanel.modifier11Label.setForeground(ClientFrame.getValueColor(
                    sellModifier11Labels[row].getText()));
            ClientFrame.characterPanel.modifier12Label.setText(TooltipLabels.weaponModifier12Text +
                    sellModifier12Labels[row].getText());
            ClientFrame.characterPanel.modifier12Label.setForeground(ClientFrame.getValueColor(
                    sellModifier12Labels[row].getText()));
            ClientFrame.characterPanel.modifier13Label.setText(TooltipLabels.weaponModifier13Text +
                    sellModifier13Labels[row].getText());
            ClientFrame.characterPanel.modifier13Label.setForeground(ClientFrame.getValueColor(
                    sellModifier13Labels[row].getText()));
            ClientFrame.characterPanel.modifier14Label.setText(TooltipLabels.weaponModifier14Text +
                    sellModifier14Labels[row].getText());
            ClientFrame.characterPanel.modifier14Label.setForeground(ClientFrame.getValueColor(
                    sellModifier14Labels[row].getText()));
            ClientFrame.characterPanel.modifier15Label.setText(TooltipLabels.weaponModifier15Text +
                    sellModifier15Labels[row].getText());
            ClientFrame.characterPanel.modifier15Label.setForeground(ClientFrame.getValueColor(
                    sellModifier15Labels[row].getText()));
            ClientFrame.characterPanel.modifier16Label.setText(TooltipLabels.weaponModifier16Text +
                    sellModifier16Labels[row].getText());
            ClientFrame.characterPanel.modifier16Label.setForeground(ClientFrame.getValueColor(
                    sellModifier16Labels[row].getText()));
            // Both flag lines print their text and take a color from getYesNoColor of that text;
            // the same texts choose the icon border further down.
            ClientFrame.characterPanel.flag2Label.setText(TooltipLabels.weaponFlag2Text + sellFlag2Labels[row].getText());
            ClientFrame.characterPanel.flag2Label.setForeground(ClientFrame.getYesNoColor(
                    sellFlag2Labels[row].getText()));
            ClientFrame.characterPanel.flag1Label.setText(TooltipLabels.weaponFlag1Text + sellFlag1Labels[row].getText());
            ClientFrame.characterPanel.flag1Label.setForeground(ClientFrame.getYesNoColor(
                    sellFlag1Labels[row].getText()));
            // The enhancement text and the four damage and cost colors are reset before the
            // conditional recoloring, so a plain row does not keep tier colors from the previous
            // hover.
            ClientFrame.characterPanel.enhancementLabel.setText("");
            ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.cost1Label.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.cost2Label.setForeground(ClientFrame.colorNone);
            // Example: enhancement "2" prints "+2" and colors the enhancement label and both
            // damage lines with lowTierColor(2). The cost lines take that color only when their
            // own value text is not exactly "0".
            if (!sellEnhancementLabels[row].getText().equals("0")) {
                ClientFrame.characterPanel.enhancementLabel.setText("+" + sellEnhancementLabels[row].getText());
                Color greaterColor = TooltipLabels.lowTierColor(
                        Integer.parseInt(sellEnhancementLabels[row].getText()));
                ClientFrame.characterPanel.enhancementLabel.setForeground(greaterColor);
                ClientFrame.characterPanel.minDamageLabel.setForeground(greaterColor);
                ClientFrame.characterPanel.maxDamageLabel.setForeground(greaterColor);
                if (!sellCost1Labels[row].getText().equals("0")) {
                    ClientFrame.characterPanel.cost1Label.setForeground(greaterColor);
                }
                if (!sellCost2Labels[row].getText().equals("0")) {
                    ClientFrame.characterPanel.cost2Label.setForeground(greaterColor);
                }
            }
            ClientFrame.characterPanel.setLocation(
                    MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                            ClientFrame.mainFrame.getInsets().right,
                    MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                            ClientFrame.mainFrame.getInsets().top);
            // Rarity above enhancement replaces the damage and cost colors with highTierColor of
            // the rarity. Example: rarity 3 and enhancement 1 give highTierColor(3), overriding
            // lowTierColor(1) from above. With rarity 2 and enhancement 0, the lines are recolored
            // while the enhancement label stays empty.
            if (Integer.parseInt(sellRarityLabels[row].getText()) >
                    Integer.parseInt(sellEnhancementLabels[row].getText())) {
                Color cdColor =
                        TooltipLabels.highTierColor(Integer.parseInt(sellRarityLabels[row].getText()));
                // The test is on exact text, so only the string "0.0" counts as zero for these two
                // modifiers; otherwise the damage or cost lines keep the color set above.
                if (!sellModifier11Labels[row].getText().equals("0.0")) {
                    ClientFrame.characterPanel.minDamageLabel.setForeground(cdColor);
                    ClientFrame.characterPanel.maxDamageLabel.setForeground(cdColor);
                }
                if (!sellModifier12Labels[row].getText().equals("0.0")) {
                    ClientFrame.characterPanel.cost1Label.setForeground(cdColor);
                    ClientFrame.characterPanel.cost2Label.setForeground(cdColor);
                }
            }
            // The etched border is used only when both flags read exactly "no"; any other text on
            // either flag gives the highlight border.
            if (sellFlag1Labels[row].getText().equals("no") &&
                    sellFlag2Labels[row].getText().equals("no")) {
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            } else {
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
            }
            // Exact text "0" for both enhancement and rarity keeps the default background.
            if (sellEnhancementLabels[row].getText().equals("0") &&
                    sellRarityLabels[row].getText().equals("0")) {
                ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            } else {
                // In every other case comparisonColor receives enhancement first and rarity
                // second, so both must parse as int.
                Color bgColor = TooltipLabels.comparisonColor(
                        Integer.parseInt(sellEnhancementLabels[row].getText()),
                        Integer.parseInt(sellRarityLabels[row].getText()));
                ClientFrame.characterPanel.iconLabel.setBackground(bgColor);
            }
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // Final placement with the same flip rules as the buy path; this position overrides
            // the one set just after the enhancement colors.
            if (xLoc + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.characterPanel.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            if (yLoc + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.characterPanel.getHeight();
            }
            ClientFrame.characterPanel.setLocation(xLoc, yLoc);
            ClientFrame.characterPanel.setVisible(true);
        } else if (sellTypeLabels[row].getText().equals("A")) {
            // Same stack-count prefix rule as the weapon branch: any text other than "1" becomes "
            // N*".
            String count = "";
            if (!sellCountLabels[row].getText().equals("1")) {
                count = " " + sellCountLabels[row].getText() + "*";
            }
            // As for weapons, only the five non-common rarities show the count inside their
            // parentheses.
            if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.gameState.nameLabel.setText(sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        count + ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        count + ") " + sellNameLabels[row].getText());
            }
            ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(sellIcons[row].getImage()));
            ClientFrame.gameState.descriptionLabel.setText(sellDescriptionLabels[row].getText());
            ClientFrame.gameState.quantityLabel.setText(TooltipLabels.armorQuantityText +
                    sellQuantityLabels[row].getText());
            ClientFrame.gameState.header1Label.setText(TooltipLabels.armorHeader1Text);
            ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), sellStat1Labels[row].getText()));
            ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorStrengthText + sellStat1Labels[row].getText());
            ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), sellStat2Labels[row].getText()));
            ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorConstitutionText +
                    sellStat2Labels[row].getText());
            ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), sellStat3Labels[row].getText()));
            ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorDexterityText +
                    sellStat3Labels[row].getText());
            ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), sellStat4Labels[row].getText()));
            ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorIntelligenceText +
                    sellStat4Labels[row].getText());
            ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), sellStat5Labels[row].getText()));
            ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorLevelText + sellStat5Labels[row].getText());
            // For armor, bonus2 (the skill type) pairs with bonus1 for the skill color, as on the
            // buy path.
            ClientFrame.gameState.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                    sellBonus2Labels[row].getText(), sellBonus1Labels[row].getText()));
            ClientFrame.gameState.skillLevelLabel.setText(TooltipLabels.armorSkillLevelText +
                    sellBonus1Labels[row].getText());
            ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorRequiredSkillType + sellBonus2Labels[row].getText());
            // bonus4 and bonus6 print their raw text here, and their colors are decided below by
            // enhancement, rarity and modifiers 9 and 10.
            ClientFrame.gameState.bonus4Label.setText(TooltipLabels.armorBonus4Text + sellBonus4Labels[row].getText());
            ClientFrame.gameState.bonus5Label.setText(TooltipLabels.armorBonus5Text + sellBonus5Labels[row].getText());
            ClientFrame.gameState.bonus6Label.setText(TooltipLabels.armorBonus6Text + sellBonus6Labels[row].getText());
            ClientFrame.gameState.header2Label.setText(TooltipLabels.armorHeader2Text);
            ClientFrame.gameState.header3Label.setText(TooltipLabels.armorHeader3Text);
            ClientFrame.gameState.header4Label.setText(TooltipLabels.armorHeader4Text);
            // The count line reads sellItemCountLabels; the stack count only affects the name.
            ClientFrame.gameState.countLabel.setText(TooltipLabels.armorCountText + sellItemCountLabels[row].getText());
            // Armor modifier lines follow the usual pattern; modifiers 9 and 10 are read again
            // below to gate the bonus colors.
            ClientFrame.gameState.modifier1Label.setText(TooltipLabels.armorModifier1Text +
                    sellModifier1Labels[row].getText());
            ClientFrame.gameState.modifier1Label.setForeground(ClientFrame.getValueColor(
                    sellModifier1Labels[row].getText()));
            ClientFrame.gameState.modifier2Label.setText(TooltipLabels.armorModifier2Text +
                    sellModifier2Labels[row].getText());
            ClientFrame.gameState.modifier2Label.setForeground(ClientFrame.getValueColor(
                    sellModifier2Labels[row].getText()));
            ClientFrame.gameState.modifier3Label.setText(TooltipLabels.armorModifier3Text +
                    sellModifier3Labels[row].getText());
            ClientFrame.gameState.modifier3Label.setForeground(ClientFrame.getValueColor(
                    sellModifier3Labels[row].getText()));
            ClientFrame.gameState.modifier4Label.setText(TooltipLabels.armorModifier4Text +
                    sellModifier4Labels[row].getText());
            ClientFrame.gameState.modifier4Label.setForeground(ClientFrame.getValueColor(
                    sellModifier4Labels[row].getText()));
            ClientFrame.gameState.modifier5Label.setText(TooltipLabels.armorModifier5Text +
                    sellModifier5Labels[row].getText());
            ClientFrame.gameState.modifier5Label.setForeground(ClientFrame.getValueColor(
                    sellModifier5Labels[row].getText()));
            ClientFrame.gameState.modifier6Label.setText(TooltipLabels.armorModifier6Text +
                    sellModifier6Labels[row].getText());
            ClientFrame.gameState.modifier6Label.setForeground(ClientFrame.getValueColor(
                    sellModifier6Labels[row].getText()));
            ClientFrame.gameState.modifier7Label.setText(TooltipLabels.armorModifier7Text +
                    sellModifier7Labels[row].getText());
            ClientFrame.gameState.modifier7Label.setForeground(ClientFrame.getValueColor(
                    sellModifier7Labels[row].getText()));
            ClientFrame.gameState.modifier8Label.setText(TooltipLabels.armorModifier8Text +
                    sellModifier8Labels[row].getText());
            ClientFrame.gameState.modifier8Label.setForeground(ClientFrame.getValueColor(
                    sellModifier8Labels[row].getText()));
            ClientFrame.gameState.modifier9Label.setText(TooltipLabels.armorModifier9Text +
                    sellModifier9Labels[row].getText());
            ClientFrame.gameState.modifier9Label.setForeground(ClientFrame.getValueColor(
                    sellModifier9Labels[row].getText()));
            ClientFrame.gameState.modifier10Label.setText(TooltipLabels.armorModifier10Text +
                    sellModifier10Labels[row].getText());
            ClientFrame.gameState.modifier10Label.setForeground(ClientFrame.getValueColor(
                    sellModifier10Labels[row].getText()));
            ClientFrame.gameState.modifier11Label.setText(TooltipLabels.armorModifier11Text +
                    sellModifier11Labels[row].getText());
            ClientFrame.gameState.modifier11Label.setForeground(ClientFrame.getValueColor(
                    sellModifier11Labels[row].getText()));
            ClientFrame.gameState.modifier12Label.setText(TooltipLabels.armorModifier12Text +
                    sellModifier12Labels[row].getText());
            ClientFrame.gameState.modifier12Label.setForeground(ClientFrame.getValueColor(
                    sellModifier12Labels[row].getText()));
            ClientFrame.gameState.modifier13Label.setText(TooltipLabels.armorModifier13Text +
                    sellModifier13Labels[row].getText());
            ClientFrame.gameState.modifier13Label.setForeground(ClientFrame.getValueColor(
                    sellModifier13Labels[row].getText()));
            ClientFrame.gameState.modifier14Label.setText(TooltipLabels.armorModifier14Text +
                    sellModifier14Labels[row].getText());
            ClientFrame.gameState.modifier14Label.setForeground(ClientFrame.getValueColor(
                    sellModifier14Labels[row].getText()));
            ClientFrame.gameState.modifier15Label.setText(TooltipLabels.armorModifier15Text +
                    sellModifier15Labels[row].getText());
            ClientFrame.gameState.modifier15Label.setForeground(ClientFrame.getValueColor(
                    sellModifier15Labels[row].getText()));
            ClientFrame.gameState.modifier16Label.setText(TooltipLabels.armorModifier16Text +
                    sellModifier16Labels[row].getText());
            ClientFrame.gameState.modifier16Label.setForeground(ClientFrame.getValueColor(
                    sellModifier16Labels[row].getText()));
            // Flag lines are written with their getYesNoColor colors; the buy armor path clears
            // them instead.
            ClientFrame.gameState.flag2Label.setText(TooltipLabels.armorFlag2Text + sellFlag2Labels[row].getText());
            ClientFrame.gameState.flag2Label.setForeground(ClientFrame.getYesNoColor(sellFlag2Labels[row].getText()));
            ClientFrame.gameState.flag1Label.setText(TooltipLabels.armorFlag1Text + sellFlag1Labels[row].getText());
            ClientFrame.gameState.flag1Label.setForeground(ClientFrame.getYesNoColor(sellFlag1Labels[row].getText()));
            // Reset before recoloring, so a row with no enhancement and no rarity boost shows
            // bonus4 and bonus6 in colorNone.
            ClientFrame.gameState.enhancementLabel.setText("");
            ClientFrame.gameState.bonus4Label.setForeground(ClientFrame.colorNone);
            ClientFrame.gameState.bonus6Label.setForeground(ClientFrame.colorNone);
            // A nonzero enhancement prints "+N" and colors the enhancement label and bonus4 with
            // lowTierColor(N). bonus6 takes that color only when its text is not exactly "0".
            if (!sellEnhancementLabels[row].getText().equals("0")) {
                ClientFrame.gameState.enhancementLabel.setText("+" + sellEnhancementLabels[row].getText());
                Color greaterColor = TooltipLabels.lowTierColor(
                        Integer.parseInt(sellEnhancementLabels[row].getText()));
                ClientFrame.gameState.enhancementLabel.setForeground(greaterColor);
                ClientFrame.gameState.bonus4Label.setForeground(greaterColor);
                if (!sellBonus6Labels[row].getText().equals("0")) {
                    ClientFrame.gameState.bonus6Label.setForeground(greaterColor);
                }
            }
            ClientFrame.gameState.setLocation(
                    MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                            ClientFrame.mainFrame.getInsets().right,
                    MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                            ClientFrame.mainFrame.getInsets().top);
            // Rarity above enhancement overrides with highTierColor of the rarity, but here the
            // gates are modifier9 and modifier10 compared with exact "0", unlike the "0.0" texts
            // checked on weapons.
            if (Integer.parseInt(sellRarityLabels[row].getText()) >
                    Integer.parseInt(sellEnhancementLabels[row].getText())) {
                Color cdColor =
                        TooltipLabels.highTierColor(Integer.parseInt(sellRarityLabels[row].getText()));
                if (!sellModifier9Labels[row].getText().equals("0")) {
                    ClientFrame.gameState.bonus4Label.setForeground(cdColor);
                }
                if (!sellModifier10Labels[row].getText().equals("0")) {
                    ClientFrame.gameState.bonus6Label.setForeground(cdColor);
                }
            }
            // Same border rule as weapons: highlight unless both flags read exactly "no".
            if (sellFlag1Labels[row].getText().equals("no") &&
                    sellFlag2Labels[row].getText().equals("no")) {
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
            } else {
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);
            }
            // Same background rule as weapons: default only when both texts are exactly "0",
            // otherwise comparisonColor of enhancement then rarity.
            if (sellEnhancementLabels[row].getText().equals("0") &&
                    sellRarityLabels[row].getText().equals("0")) {
                ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
            } else {
                Color bgColor = TooltipLabels.comparisonColor(
                        Integer.parseInt(sellEnhancementLabels[row].getText()),
                        Integer.parseInt(sellRarityLabels[row].getText()));
                ClientFrame.gameState.iconLabel.setBackground(bgColor);
            }
            // Pet sizing runs before the final placement below, so the flip test uses the height
            // just chosen: 590 for pets, 500 otherwise.
            if (sellNameLabels[row].getText().startsWith("Pet ")) {
                ClientFrame.gameState.setSize(new Dimension(360, 590));
                ClientFrame.gameState.petHeaderLabel.setVisible(true);
                ClientFrame.gameState.petSectionLabel.setVisible(true);
                ClientFrame.gameState.petKindLabel.setVisible(true);
                ClientFrame.gameState.petBonusLabel.setVisible(true);
                ClientFrame.gameState.petLevelLabel.setVisible(true);
                ClientFrame.gameState.petTierLabel.setVisible(true);
                ClientFrame.gameState.petExperienceBar.setVisible(true);
                ClientFrame.gameState.petHeaderLabel.setText(TooltipLabels.armorPetHeaderText);
                ClientFrame.gameState.petKindLabel.setText(TooltipLabels.armorPetKindText +
                        sellPetKindLabels[row].getText());
                // "???" again maps to the fixed key with backslashes stripped; other texts are
                // appended to the key prefix.
                if (sellPetBonusLabels[row].getText().equals("???")) {
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusText +
                            ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                } else {
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonusText +
                            ClientFrame.localize("armorpopup_pet_bonus_" + sellPetBonusLabels[row].getText()));
                }
                ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevelText +
                        sellPetLevelLabels[row].getText());
                ClientFrame.gameState.petTierLabel.setText(TooltipLabels.armorPetTierText +
                        sellPetTierLabels[row].getText());
                // The three sell pet level texts must parse as int, as on the buy path.
                int minLevel = Integer.parseInt(sellPetMinLevelLabels[row].getText());
                int curLevel = Integer.parseInt(sellPetCurrentLevelLabels[row].getText());
                int maxLevel = Integer.parseInt(sellPetMaxLevelLabels[row].getText());
                int maxDiff = maxLevel - minLevel;
                ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
                ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(
                        ClientFrame.gameState.petExperienceBar.getWidth(), 24));
                // nothing left to reach: show a full bar
                if (!sellPetLevelLabels[row].getText().equals("0") && maxDiff <= 0) {
                    // Full-bar case: pet level text not "0" and maxDiff zero or less; the bar
                    // shows minLevel and sits at 100 of 100.
                    ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(minLevel));
                    ClientFrame.gameState.petExperienceBar.setMinimumValue(0.0);
                    ClientFrame.gameState.petExperienceBar.setMaximumValue(100.0);
                    ClientFrame.gameState.petExperienceBar.setCurrentValue(100.0);
                } else {
                    // Otherwise the text is maxDiff and maxLevel - curLevel joined by "/"; bounds
                    // are curLevel and maxLevel, and the value is minLevel.
                    ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(maxDiff) + "/" +
                            ClientFrame.countFormat.format(maxLevel - curLevel));
                    ClientFrame.gameState.petExperienceBar.setMinimumValue(curLevel);
                    ClientFrame.gameState.petExperienceBar.setMaximumValue(maxLevel);
                    ClientFrame.gameState.petExperienceBar.setCurrentValue(minLevel);
                }
            } else {
                // Non-pet armor restores the 360 by 500 size and hides every pet control left by a
                // previous pet hover.
                ClientFrame.gameState.setSize(new Dimension(360, 500));
                ClientFrame.gameState.petHeaderLabel.setVisible(false);
                ClientFrame.gameState.petSectionLabel.setVisible(false);
                ClientFrame.gameState.petKindLabel.setVisible(false);
                ClientFrame.gameState.petBonusLabel.setVisible(false);
                ClientFrame.gameState.petLevelLabel.setVisible(false);
                ClientFrame.gameState.petTierLabel.setVisible(false);
                ClientFrame.gameState.petExperienceBar.setVisible(false);
            }
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // Final placement for armor, using the size set by the pet test above.
            if (xLoc + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.gameState.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            if (yLoc + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.gameState.getHeight();
            }
            ClientFrame.gameState.setLocation(xLoc, yLoc);
            ClientFrame.gameState.setVisible(true);
        } else if (sellTypeLabels[row].getText().equals("I")) {
            // Item names never carry the stack count, on either path.
            if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText(sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") +
                        ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") +
                        ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") +
                        ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") +
                        ") " + sellNameLabels[row].getText());
            } else if (Integer.parseInt(sellRarityLabels[row].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") +
                        ") " + sellNameLabels[row].getText());
            }
            ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(sellIcons[row].getImage()));
            // The price is parsed as long, so values beyond int range are accepted; non-numeric
            // text throws before the description is written. Example: "1500" prints as "(" +
            // countFormat.format(1500) + ")".
            long buyValue = Long.parseLong(sellPriceLabels[row].getText());
            ClientFrame.itemInfoPanel.valueLabel.setText("(" + ClientFrame.countFormat.format(buyValue) + ")");
            ClientFrame.itemInfoPanel.descriptionLabel.setText(sellDescriptionLabels[row].getText());
            ClientFrame.itemInfoPanel.statsHeader.setText(TooltipLabels.itemHeader1Text);
            // Same count rule as the buy path: exact "0" prints "-", otherwise the text plus the
            // suffix.
            if (sellItemCountLabels[row].getText().equals("0")) {
                ClientFrame.itemInfoPanel.countLabel.setText(TooltipLabels.itemCountText + "-");
            } else {
                ClientFrame.itemInfoPanel.countLabel.setText(TooltipLabels.itemCountText +
                        sellItemCountLabels[row].getText() + TooltipLabels.itemCountSuffixText);
            }
            ClientFrame.itemInfoPanel.quantityLabel.setText(TooltipLabels.itemQuantityText +
                    sellQuantityLabels[row].getText());
            ClientFrame.itemInfoPanel.requiredHeader.setText(TooltipLabels.itemHeader2Text);
            ClientFrame.itemInfoPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.strengthValue.getText(), sellStat1Labels[row].getText()));
            ClientFrame.itemInfoPanel.strengthLabel.setText(TooltipLabels.itemStrengthText +
                    sellStat1Labels[row].getText());
            ClientFrame.itemInfoPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.constitutionValue.getText(), sellStat2Labels[row].getText()));
            ClientFrame.itemInfoPanel.constitutionLabel.setText(TooltipLabels.itemConstitutionText +
                    sellStat2Labels[row].getText());
            ClientFrame.itemInfoPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.dexterityValue.getText(), sellStat3Labels[row].getText()));
            ClientFrame.itemInfoPanel.dexterityLabel.setText(TooltipLabels.itemDexterityText +
                    sellStat3Labels[row].getText());
            ClientFrame.itemInfoPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.intelligenceValue.getText(), sellStat4Labels[row].getText()));
            ClientFrame.itemInfoPanel.intelligenceLabel.setText(TooltipLabels.itemIntelligenceText +
                    sellStat4Labels[row].getText());
            ClientFrame.itemInfoPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
                    CharacterFrame.levelValue.getText(), sellStat5Labels[row].getText()));
            ClientFrame.itemInfoPanel.levelLabel.setText(TooltipLabels.itemLevelText + sellStat5Labels[row].getText());
            // A skill type of exactly "None" prints "-" in colorNone; any other type goes through
            // the skill requirement color.
            if (sellBonus2Labels[row].getText().equals("None")) {
                ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.colorNone);
                ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelText + "-");
            } else {
                ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
                        sellBonus2Labels[row].getText(), sellBonus1Labels[row].getText()));
                ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelText +
                        sellBonus1Labels[row].getText());
            }
            ClientFrame.itemInfoPanel.effectStatusTypeLabel.setText(TooltipLabels.itemRequiredSkillType + sellBonus2Labels[row].getText());
            ClientFrame.itemInfoPanel.increasesHeader.setText(TooltipLabels.itemHeader3Text);
            // Item modifier lines follow the same getValueColor pattern; no tier coloring applies
            // to items.
            ClientFrame.itemInfoPanel.modifier1Label.setText(TooltipLabels.itemModifier1Text +
                    sellModifier1Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier1Label.setForeground(ClientFrame.getValueColor(
                    sellModifier1Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier2Label.setText(TooltipLabels.itemModifier2Text +
                    sellModifier2Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier2Label.setForeground(ClientFrame.getValueColor(
                    sellModifier2Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier3Label.setText(TooltipLabels.itemModifier3Text +
                    sellModifier3Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier3Label.setForeground(ClientFrame.getValueColor(
                    sellModifier3Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier4Label.setText(TooltipLabels.itemModifier4Text +
                    sellModifier4Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier4Label.setForeground(ClientFrame.getValueColor(
                    sellModifier4Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier5Label.setText(TooltipLabels.itemModifier5Text +
                    sellModifier5Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier5Label.setForeground(ClientFrame.getValueColor(
                    sellModifier5Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier6Label.setText(TooltipLabels.itemModifier6Text +
                    sellModifier6Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier6Label.setForeground(ClientFrame.getValueColor(
                    sellModifier6Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier7Label.setText(TooltipLabels.itemModifier7Text +
                    sellModifier7Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier7Label.setForeground(ClientFrame.getValueColor(
                    sellModifier7Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier8Label.setText(TooltipLabels.itemModifier8Text +
                    sellModifier8Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier8Label.setForeground(ClientFrame.getValueColor(
                    sellModifier8Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier9Label.setText(TooltipLabels.itemModifier9Text +
                    sellModifier9Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier9Label.setForeground(ClientFrame.getValueColor(
                    sellModifier9Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier10Label.setText(TooltipLabels.itemModifier10Text +
                    sellModifier10Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier10Label.setForeground(ClientFrame.getValueColor(
                    sellModifier10Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier11Label.setText(TooltipLabels.itemModifier11Text +
                    sellModifier11Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier11Label.setForeground(ClientFrame.getValueColor(
                    sellModifier11Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier12Label.setText(TooltipLabels.itemModifier12Text +
                    sellModifier12Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier12Label.setForeground(ClientFrame.getValueColor(
                    sellModifier12Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier13Label.setText(TooltipLabels.itemModifier13Text +
                    sellModifier13Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier13Label.setForeground(ClientFrame.getValueColor(
                    sellModifier13Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier14Label.setText(TooltipLabels.itemModifier14Text +
                    sellModifier14Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier14Label.setForeground(ClientFrame.getValueColor(
                    sellModifier14Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier15Label.setText(TooltipLabels.itemModifier15Text +
                    sellModifier15Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier15Label.setForeground(ClientFrame.getValueColor(
                    sellModifier15Labels[row].getText()));
            ClientFrame.itemInfoPanel.modifier16Label.setText(TooltipLabels.itemModifier16Text +
                    sellModifier16Labels[row].getText());
            ClientFrame.itemInfoPanel.modifier16Label.setForeground(ClientFrame.getValueColor(
                    sellModifier16Labels[row].getText()));
            ClientFrame.itemInfoPanel.setLocation(
                    MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                            ClientFrame.mainFrame.getInsets().right,
                    MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                            ClientFrame.mainFrame.getInsets().top);
            // Sell items always get the etched border and default background; no flag or
            // enhancement data is read for them.
            ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // move the popup to the other side of the cursor when it would leave the main frame
            int xLoc = (MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() -
                    ClientFrame.mainFrame.getInsets().right);
            // Final placement uses the item panel's current size with the same margins of 20 and
            // 40 pixels.
            if (xLoc + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                xLoc -= ClientFrame.itemInfoPanel.getWidth();
            }
            int yLoc = (MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() -
                    ClientFrame.mainFrame.getInsets().top);
            if (yLoc + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                yLoc -= ClientFrame.itemInfoPanel.getHeight();
            }
            ClientFrame.itemInfoPanel.setLocation(xLoc, yLoc);
            // Shown only after its position is final, as in every other branch.
            ClientFrame.itemInfoPanel.setVisible(true);
        }
    }

}
