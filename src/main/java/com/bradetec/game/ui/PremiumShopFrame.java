/*
 * Builds the premium shop panel: a tabbed pane placed in a border layout, plus class-wide arrays
 * that hold each shop slot's item data as Swing labels indexed by [i][j]. showItemPopup reads a
 * slot's category text and copies that slot's name, rarity, icon, requirements and stats into one
 * of three shared popup panels held by ClientFrame. Requirement lines are colored against the
 * character's current values shown in CharacterFrame. The popup is then placed near the mouse
 * pointer, moved left or up when it would run past the main frame's right or bottom edge, and made
 * visible. All state is static, so every array must be filled before a popup is requested.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.MouseInfo;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * Swing panel for the premium shop whose data lives in static fields shared by every instance and
 * by the static popup method, so callers reach it as PremiumShopFrame.field rather than through an
 * instance.
 */
public final class PremiumShopFrame extends JPanel {
    /**
     * Shared tab container; each constructor call replaces it, so after a second instance is built
     * this points at the newest panel's pane.
     */
    public static JTabbedPane tabbedPane;
    /**
     * Per-slot label grids indexed [i][j], the same indices showItemPopup receives; the
     * constructor does not allocate them, so they must be assigned before any popup is shown or
     * the lookup throws NullPointerException.
     */
    public static JLabel[][] slotLabels;
    /**
     * Category code per slot; showItemPopup compares its text with "W", "A" and "I" to choose the
     * popup panel and label set, and does nothing for any other text.
     */
    public static JLabel[][] categoryLabels;
    /**
     * Item images per slot; only the Image is taken from them and wrapped in a new ImageIcon for
     * the popup.
     */
    public static ImageIcon[][] itemIcons;
    public static TextLabel[][] itemNames;
    /**
     * Rarity per slot stored as text; showItemPopup parses it with Integer.parseInt, so
     * non-numeric text throws NumberFormatException before anything is shown.
     */
    public static JLabel[][] rarityLabels;
    public static TextLabel[][] itemSubtitles;
    /**
     * stat1Labels to stat41Labels hold the raw text of each numbered item stat per slot; the popup
     * code pairs statN here with a statN label and a matching TooltipLabels prefix, except where
     * noted in showItemPopup.
     */
    public static JLabel[][] stat1Labels;
    public static JLabel[][] stat2Labels;
    public static JLabel[][] stat3Labels;
    public static JLabel[][] stat4Labels;
    public static JLabel[][] stat5Labels;
    public static JLabel[][] stat6Labels;
    public static JLabel[][] stat7Labels;
    public static JLabel[][] stat8Labels;
    public static JLabel[][] stat9Labels;
    public static JLabel[][] stat10Labels;
    public static JLabel[][] stat11Labels;
    public static JLabel[][] stat12Labels;
    public static JLabel[][] stat13Labels;
    public static JLabel[][] stat14Labels;
    public static JLabel[][] stat15Labels;
    public static JLabel[][] stat16Labels;
    public static JLabel[][] stat17Labels;
    public static JLabel[][] stat18Labels;
    public static JLabel[][] stat19Labels;
    public static JLabel[][] stat20Labels;
    public static JLabel[][] stat21Labels;
    public static JLabel[][] stat22Labels;
    public static JLabel[][] stat23Labels;
    public static JLabel[][] stat24Labels;
    public static JLabel[][] stat25Labels;
    public static JLabel[][] stat26Labels;
    public static JLabel[][] stat27Labels;
    public static JLabel[][] stat28Labels;
    public static JLabel[][] stat29Labels;
    public static JLabel[][] stat30Labels;
    public static JLabel[][] stat31Labels;
    public static JLabel[][] stat32Labels;
    public static JLabel[][] stat33Labels;
    public static JLabel[][] stat34Labels;
    public static JLabel[][] stat35Labels;
    public static JLabel[][] stat36Labels;
    public static JLabel[][] stat37Labels;
    public static JLabel[][] stat38Labels;
    public static JLabel[][] stat39Labels;
    public static JLabel[][] stat40Labels;
    public static JLabel[][] stat41Labels;
    /**
     * Transparency value read from the PREMIUM_SHOP_FRAME_ALPHA setting each time a panel is
     * constructed; it is stored here but not applied in the constructor.
     */
    public static float alpha;
    /**
     * Column titles for the shop tables, localized once at class load.
     */
    public static String[] headerTitles;
    /**
     * One table per shop tab, stored statically for other code to reach.
     */
    public static JTable[] tables;

    static {
        // Runs once when the class is first loaded, so ClientFrame.localize must already work at
        // that point; later language changes do not refresh these titles.
        PremiumShopFrame.headerTitles = new String[] { ClientFrame.localize("premiumshopframe_header_icon_text"), ClientFrame.localize("premiumshopframe_header_name_text"), ClientFrame.localize("premiumshopframe_header_price_text"), ClientFrame.localize("premiumshopframe_header_quantity_text"), ClientFrame.localize("premiumshopframe_header_total_text"), ClientFrame.localize("premiumshopframe_header_buy_text") };
    }

    /**
     * Creates the tabbed pane, styles it from ClientFrame's shared colors and font, reads the
     * alpha setting and fills the panel's center with the pane; tabs and tables are not added
     * here.
     */
    public PremiumShopFrame() {
        Launcher.logger.debug("**START** Premium Shop Frame");
        // Overwrites the static pane, so any earlier instance's pane is no longer reachable
        // through this field.
        tabbedPane = new JTabbedPane();
        tabbedPane.setBackground(ClientFrame.backgroundColor);
        tabbedPane.setForeground(ClientFrame.colorNone);
        // The motion listener is attached to the pane rather than to this panel, because the pane
        // covers the whole center area and receives the mouse moves.
        tabbedPane.addMouseMotionListener(new PanelMouseMotionListener(this));
        tabbedPane.setName("premiumShopTabbedPane");
        // Style 0 is Font.PLAIN, giving the shared game font at 14 points.
        tabbedPane.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        // Float.parseFloat throws NullPointerException when the property is absent and
        // NumberFormatException when it is not a number, so a bad setting stops construction here.
        PremiumShopFrame.alpha = Float.parseFloat(ClientFrame.settings.getProperty("PREMIUM_SHOP_FRAME_ALPHA"));
        // BorderLayout with the pane added under "Center" makes the pane stretch to fill the whole
        // panel.
        this.setLayout(new BorderLayout());
        this.add(PremiumShopFrame.tabbedPane, "Center");
        Launcher.logger.debug("***END*** Premium Shop Frame");
    }

    /**
     * Fills and shows the popup for slot [i][j]: "W" slots use ClientFrame.characterPanel with
     * weapon labels, "A" slots use ClientFrame.gameState with armor labels, and "I" slots use
     * ClientFrame.itemInfoPanel with item labels. The popups are shared and reused, so every field
     * that may differ between items is rewritten on each call. Indices out of range throw
     * ArrayIndexOutOfBoundsException from the first array read.
     */
    public static void showItemPopup(final int i, final int j) {
        // Compares the category text exactly, so lowercase or padded codes match none of the three
        // branches and no popup appears.
        if (PremiumShopFrame.categoryLabels[i][j].getText().equals("W")) {
            // Rarity picks both the name color and a localized "(rarity) " prefix; common items
            // get their plain name. A value matching none of the six cases leaves the name label
            // as the previous popup set it.
            if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.characterPanel.nameLabel.setText(PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            // Wraps the slot's Image in a fresh ImageIcon so the popup label gets its own icon
            // object drawing the same image.
            ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(PremiumShopFrame.itemIcons[i][j].getImage()));
            ClientFrame.characterPanel.subtitleLabel.setText(PremiumShopFrame.itemSubtitles[i][j].getText());
            // Each text line is the TooltipLabels prefix joined with the slot's raw stat text;
            // String.valueOf turns a null prefix into "null" instead of throwing.
            ClientFrame.characterPanel.stat18Label.setText(String.valueOf(TooltipLabels.weaponStat18Prefix) + PremiumShopFrame.stat18Labels[i][j].getText());
            ClientFrame.characterPanel.requirementsTitleLabel.setText(TooltipLabels.weaponRequirementsTitle);
            // Requirement lines for stat1 to stat5 are colored by comparing the character's
            // current strength, constitution, dexterity, intelligence and level text with the
            // item's requirement text.
            ClientFrame.characterPanel.stat1Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.strengthValue.getText(), PremiumShopFrame.stat1Labels[i][j].getText()));
            ClientFrame.characterPanel.stat1Label.setText(String.valueOf(TooltipLabels.weaponStat1Prefix) + PremiumShopFrame.stat1Labels[i][j].getText());
            ClientFrame.characterPanel.stat2Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.constitutionValue.getText(), PremiumShopFrame.stat2Labels[i][j].getText()));
            ClientFrame.characterPanel.stat2Label.setText(String.valueOf(TooltipLabels.weaponStat2Prefix) + PremiumShopFrame.stat2Labels[i][j].getText());
            ClientFrame.characterPanel.stat3Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.dexterityValue.getText(), PremiumShopFrame.stat3Labels[i][j].getText()));
            ClientFrame.characterPanel.stat3Label.setText(String.valueOf(TooltipLabels.weaponStat3Prefix) + PremiumShopFrame.stat3Labels[i][j].getText());
            ClientFrame.characterPanel.stat4Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.intelligenceValue.getText(), PremiumShopFrame.stat4Labels[i][j].getText()));
            ClientFrame.characterPanel.stat4Label.setText(String.valueOf(TooltipLabels.weaponStat4Prefix) + PremiumShopFrame.stat4Labels[i][j].getText());
            ClientFrame.characterPanel.stat5Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), PremiumShopFrame.stat5Labels[i][j].getText()));
            ClientFrame.characterPanel.stat5Label.setText(String.valueOf(TooltipLabels.weaponStat5Prefix) + PremiumShopFrame.stat5Labels[i][j].getText());
            // In this branch the skill requirement color is computed from stat8 paired with stat6,
            // while the armor and item branches pair stat7 with stat6.
            ClientFrame.characterPanel.stat6Label.setForeground(ClientFrame.getSkillRequirementMetColor(PremiumShopFrame.stat8Labels[i][j].getText(), PremiumShopFrame.stat6Labels[i][j].getText()));
            ClientFrame.characterPanel.stat6Label.setText(String.valueOf(TooltipLabels.weaponStat6Prefix) + PremiumShopFrame.stat6Labels[i][j].getText());
            ClientFrame.characterPanel.stat8Label.setText(String.valueOf(TooltipLabels.weaponStat8Prefix) + PremiumShopFrame.stat8Labels[i][j].getText());
            ClientFrame.characterPanel.stat12Label.setText(String.valueOf(TooltipLabels.weaponStat12Prefix) + PremiumShopFrame.stat12Labels[i][j].getText());
            ClientFrame.characterPanel.stat13Label.setText(String.valueOf(TooltipLabels.weaponStat13Prefix) + PremiumShopFrame.stat13Labels[i][j].getText());
            ClientFrame.characterPanel.stat14Label.setText(String.valueOf(TooltipLabels.weaponStat14Prefix) + PremiumShopFrame.stat14Labels[i][j].getText());
            // Averages the two values in stat12 and stat13, then adds the average of stat15 and
            // stat16; for example 10 and 20 give 15, and 4 and 6 give 5, so the sum is 20.
            double damageAverage = (Integer.parseInt(PremiumShopFrame.stat12Labels[i][j].getText()) + Integer.parseInt(PremiumShopFrame.stat13Labels[i][j].getText())) / 2.0;
            damageAverage += (Integer.parseInt(PremiumShopFrame.stat15Labels[i][j].getText()) + Integer.parseInt(PremiumShopFrame.stat16Labels[i][j].getText())) / 2.0;
            // Divides by stat14 expressed in thousandths; with stat14 at 1500 the divisor is 1.5
            // and 20 becomes 13.333. A stat14 of 0 gives a divisor of 0.0, so the result is
            // infinity rather than an exception.
            damageAverage /= Integer.parseInt(PremiumShopFrame.stat14Labels[i][j].getText()) / 1000.0;
            // "#.##" keeps at most two decimals and drops trailing zeros, so 13.333 prints as
            // 13.33 and 12.0 prints as 12.
            final DecimalFormat format = new DecimalFormat("#.##");
            ClientFrame.characterPanel.damagePerSecondLabel.setText(String.valueOf(TooltipLabels.weaponDamagePerSecondPrefix) + format.format(damageAverage));
            ClientFrame.characterPanel.stat15Label.setText(String.valueOf(TooltipLabels.weaponStat15Prefix) + PremiumShopFrame.stat15Labels[i][j].getText());
            ClientFrame.characterPanel.stat16Label.setText(String.valueOf(TooltipLabels.weaponStat16Prefix) + PremiumShopFrame.stat16Labels[i][j].getText());
            ClientFrame.characterPanel.stat10Label.setText(String.valueOf(TooltipLabels.weaponStat10Prefix) + PremiumShopFrame.stat10Labels[i][j].getText());
            ClientFrame.characterPanel.firstSectionTitleLabel.setText(TooltipLabels.weaponFirstSectionTitle);
            ClientFrame.characterPanel.secondSectionTitleLabel.setText(TooltipLabels.weaponSecondSectionTitle);
            ClientFrame.characterPanel.thirdSectionTitleLabel.setText(TooltipLabels.weaponThirdSectionTitle);
            ClientFrame.characterPanel.stat17Label.setText(String.valueOf(TooltipLabels.weaponStat17Prefix) + PremiumShopFrame.stat17Labels[i][j].getText());
            ClientFrame.characterPanel.stat19Label.setText(String.valueOf(TooltipLabels.weaponStat19Prefix) + PremiumShopFrame.stat19Labels[i][j].getText());
            // For stat19 to stat34 the color comes from the stat's own text through getValueColor,
            // independent of the character's values.
            ClientFrame.characterPanel.stat19Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat19Labels[i][j].getText()));
            ClientFrame.characterPanel.stat20Label.setText(String.valueOf(TooltipLabels.weaponStat20Prefix) + PremiumShopFrame.stat20Labels[i][j].getText());
            ClientFrame.characterPanel.stat20Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat20Labels[i][j].getText()));
            ClientFrame.characterPanel.stat21Label.setText(String.valueOf(TooltipLabels.weaponStat21Prefix) + PremiumShopFrame.stat21Labels[i][j].getText());
            ClientFrame.characterPanel.stat21Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat21Labels[i][j].getText()));
            ClientFrame.characterPanel.stat22Label.setText(String.valueOf(TooltipLabels.weaponStat22Prefix) + PremiumShopFrame.stat22Labels[i][j].getText());
            ClientFrame.characterPanel.stat22Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat22Labels[i][j].getText()));
            ClientFrame.characterPanel.stat23Label.setText(String.valueOf(TooltipLabels.weaponStat23Prefix) + PremiumShopFrame.stat23Labels[i][j].getText());
            ClientFrame.characterPanel.stat23Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat23Labels[i][j].getText()));
            ClientFrame.characterPanel.stat24Label.setText(String.valueOf(TooltipLabels.weaponStat24Prefix) + PremiumShopFrame.stat24Labels[i][j].getText());
            ClientFrame.characterPanel.stat24Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat24Labels[i][j].getText()));
            ClientFrame.characterPanel.stat25Label.setText(String.valueOf(TooltipLabels.weaponStat25Prefix) + PremiumShopFrame.stat25Labels[i][j].getText());
            ClientFrame.characterPanel.stat25Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat25Labels[i][j].getText()));
            ClientFrame.characterPanel.stat26Label.setText(String.valueOf(TooltipLabels.weaponStat26Prefix) + PremiumShopFrame.stat26Labels[i][j].getText());
            ClientFrame.characterPanel.stat26Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat26Labels[i][j].getText()));
            ClientFrame.characterPanel.stat27Label.setText(String.valueOf(TooltipLabels.weaponStat27Prefix) + PremiumShopFrame.stat27Labels[i][j].getText());
            ClientFrame.characterPanel.stat27Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat27Labels[i][j].getText()));
            ClientFrame.characterPanel.stat28Label.setText(String.valueOf(TooltipLabels.weaponStat28Prefix) + PremiumShopFrame.stat28Labels[i][j].getText());
            ClientFrame.characterPanel.stat28Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat28Labels[i][j].getText()));
            ClientFrame.characterPanel.stat29Label.setText(String.valueOf(TooltipLabels.weaponStat29Prefix) + PremiumShopFrame.stat29Labels[i][j].getText());
            ClientFrame.characterPanel.stat29Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat29Labels[i][j].getText()));
            ClientFrame.characterPanel.stat30Label.setText(String.valueOf(TooltipLabels.weaponStat30Prefix) + PremiumShopFrame.stat30Labels[i][j].getText());
            ClientFrame.characterPanel.stat30Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat30Labels[i][j].getText()));
            ClientFrame.characterPanel.stat31Label.setText(String.valueOf(TooltipLabels.weaponStat31Prefix) + PremiumShopFrame.stat31Labels[i][j].getText());
            ClientFrame.characterPanel.stat31Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat31Labels[i][j].getText()));
            ClientFrame.characterPanel.stat32Label.setText(String.valueOf(TooltipLabels.weaponStat32Prefix) + PremiumShopFrame.stat32Labels[i][j].getText());
            ClientFrame.characterPanel.stat32Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat32Labels[i][j].getText()));
            ClientFrame.characterPanel.stat33Label.setText(String.valueOf(TooltipLabels.weaponStat33Prefix) + PremiumShopFrame.stat33Labels[i][j].getText());
            ClientFrame.characterPanel.stat33Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat33Labels[i][j].getText()));
            ClientFrame.characterPanel.stat34Label.setText(String.valueOf(TooltipLabels.weaponStat34Prefix) + PremiumShopFrame.stat34Labels[i][j].getText());
            ClientFrame.characterPanel.stat34Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat34Labels[i][j].getText()));
            // Border and background are set again on every call because the same icon label is
            // reused for each item shown.
            ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Converts the screen pointer position into a position relative to the main frame by
            // subtracting the frame origin and its inset. For example, pointer 900, frame at 100
            // and inset 8 give 792.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            // Moves the popup to the pointer's left when its right edge would pass 20 pixels
            // inside the frame's right edge. With width 300 and frame width 1000, 792 plus 300 is
            // 1092, which exceeds 980, so x becomes 492.
            if (x + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                x -= ClientFrame.characterPanel.getWidth();
            }
            // Same conversion for the vertical axis, using the frame's top inset so the title bar
            // height is removed.
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // Flips the popup above the pointer when its bottom would pass 40 pixels inside the
            // frame's bottom; a popup taller than the space on both sides can still end at a
            // negative y.
            if (y + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                y -= ClientFrame.characterPanel.getHeight();
            }
            // Location is set before visibility so the panel does not appear briefly at its
            // previous spot.
            ClientFrame.characterPanel.setLocation(x, y);
            ClientFrame.characterPanel.setVisible(true);
        }
        else if (PremiumShopFrame.categoryLabels[i][j].getText().equals("A")) {
            // Same rarity coloring and name prefixing as the weapon branch, applied to
            // ClientFrame.gameState's name label.
            if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.gameState.nameLabel.setText(PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            // Icon, subtitle and stat18 mirror the weapon branch; from here on the armor-prefixed
            // TooltipLabels strings are used.
            ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(PremiumShopFrame.itemIcons[i][j].getImage()));
            ClientFrame.gameState.subtitleLabel.setText(PremiumShopFrame.itemSubtitles[i][j].getText());
            ClientFrame.gameState.stat18Label.setText(String.valueOf(TooltipLabels.armorStat18Prefix) + PremiumShopFrame.stat18Labels[i][j].getText());
            ClientFrame.gameState.requirementsTitleLabel.setText(TooltipLabels.armorRequirementsTitle);
            ClientFrame.gameState.stat1Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.strengthValue.getText(), PremiumShopFrame.stat1Labels[i][j].getText()));
            ClientFrame.gameState.stat1Label.setText(String.valueOf(TooltipLabels.armorStat1Prefix) + PremiumShopFrame.stat1Labels[i][j].getText());
            ClientFrame.gameState.stat2Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.constitutionValue.getText(), PremiumShopFrame.stat2Labels[i][j].getText()));
            ClientFrame.gameState.stat2Label.setText(String.valueOf(TooltipLabels.armorStat2Prefix) + PremiumShopFrame.stat2Labels[i][j].getText());
            ClientFrame.gameState.stat3Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.dexterityValue.getText(), PremiumShopFrame.stat3Labels[i][j].getText()));
            ClientFrame.gameState.stat3Label.setText(String.valueOf(TooltipLabels.armorStat3Prefix) + PremiumShopFrame.stat3Labels[i][j].getText());
            ClientFrame.gameState.stat4Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.intelligenceValue.getText(), PremiumShopFrame.stat4Labels[i][j].getText()));
            ClientFrame.gameState.stat4Label.setText(String.valueOf(TooltipLabels.armorStat4Prefix) + PremiumShopFrame.stat4Labels[i][j].getText());
            ClientFrame.gameState.stat5Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), PremiumShopFrame.stat5Labels[i][j].getText()));
            ClientFrame.gameState.stat5Label.setText(String.valueOf(TooltipLabels.armorStat5Prefix) + PremiumShopFrame.stat5Labels[i][j].getText());
            // The skill requirement color uses stat7 as the skill and stat6 as the required value,
            // and stat7 is also printed on its own line just below.
            ClientFrame.gameState.stat6Label.setForeground(ClientFrame.getSkillRequirementMetColor(PremiumShopFrame.stat7Labels[i][j].getText(), PremiumShopFrame.stat6Labels[i][j].getText()));
            ClientFrame.gameState.stat6Label.setText(String.valueOf(TooltipLabels.armorStat6Prefix) + PremiumShopFrame.stat6Labels[i][j].getText());
            ClientFrame.gameState.stat7Label.setText(String.valueOf(TooltipLabels.armorStat7Prefix) + PremiumShopFrame.stat7Labels[i][j].getText());
            ClientFrame.gameState.stat9Label.setText(String.valueOf(TooltipLabels.armorStat9Prefix) + PremiumShopFrame.stat9Labels[i][j].getText());
            ClientFrame.gameState.stat10Label.setText(String.valueOf(TooltipLabels.armorStat10Prefix) + PremiumShopFrame.stat10Labels[i][j].getText());
            ClientFrame.gameState.stat11Label.setText(String.valueOf(TooltipLabels.armorStat11Prefix) + PremiumShopFrame.stat11Labels[i][j].getText());
            ClientFrame.gameState.firstSectionTitleLabel.setText(TooltipLabels.armorFirstSectionTitle);
            ClientFrame.gameState.secondSectionTitleLabel.setText(TooltipLabels.armorSecondSectionTitle);
            ClientFrame.gameState.thirdSectionTitleLabel.setText(TooltipLabels.armorThirdSectionTitle);
            ClientFrame.gameState.stat17Label.setText(String.valueOf(TooltipLabels.armorStat17Prefix) + PremiumShopFrame.stat17Labels[i][j].getText());
            ClientFrame.gameState.stat19Label.setText(String.valueOf(TooltipLabels.armorStat19Prefix) + PremiumShopFrame.stat19Labels[i][j].getText());
            ClientFrame.gameState.stat19Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat19Labels[i][j].getText()));
            ClientFrame.gameState.stat20Label.setText(String.valueOf(TooltipLabels.armorStat20Prefix) + PremiumShopFrame.stat20Labels[i][j].getText());
            ClientFrame.gameState.stat20Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat20Labels[i][j].getText()));
            ClientFrame.gameState.stat21Label.setText(String.valueOf(TooltipLabels.armorStat21Prefix) + PremiumShopFrame.stat21Labels[i][j].getText());
            ClientFrame.gameState.stat21Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat21Labels[i][j].getText()));
            ClientFrame.gameState.stat22Label.setText(String.valueOf(TooltipLabels.armorStat22Prefix) + PremiumShopFrame.stat22Labels[i][j].getText());
            ClientFrame.gameState.stat22Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat22Labels[i][j].getText()));
            ClientFrame.gameState.stat23Label.setText(String.valueOf(TooltipLabels.armorStat23Prefix) + PremiumShopFrame.stat23Labels[i][j].getText());
            ClientFrame.gameState.stat23Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat23Labels[i][j].getText()));
            ClientFrame.gameState.stat24Label.setText(String.valueOf(TooltipLabels.armorStat24Prefix) + PremiumShopFrame.stat24Labels[i][j].getText());
            ClientFrame.gameState.stat24Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat24Labels[i][j].getText()));
            ClientFrame.gameState.stat25Label.setText(String.valueOf(TooltipLabels.armorStat25Prefix) + PremiumShopFrame.stat25Labels[i][j].getText());
            ClientFrame.gameState.stat25Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat25Labels[i][j].getText()));
            ClientFrame.gameState.stat26Label.setText(String.valueOf(TooltipLabels.armorStat26Prefix) + PremiumShopFrame.stat26Labels[i][j].getText());
            ClientFrame.gameState.stat26Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat26Labels[i][j].getText()));
            ClientFrame.gameState.stat27Label.setText(String.valueOf(TooltipLabels.armorStat27Prefix) + PremiumShopFrame.stat27Labels[i][j].getText());
            ClientFrame.gameState.stat27Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat27Labels[i][j].getText()));
            ClientFrame.gameState.stat28Label.setText(String.valueOf(TooltipLabels.armorStat28Prefix) + PremiumShopFrame.stat28Labels[i][j].getText());
            ClientFrame.gameState.stat28Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat28Labels[i][j].getText()));
            ClientFrame.gameState.stat29Label.setText(String.valueOf(TooltipLabels.armorStat29Prefix) + PremiumShopFrame.stat29Labels[i][j].getText());
            ClientFrame.gameState.stat29Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat29Labels[i][j].getText()));
            ClientFrame.gameState.stat30Label.setText(String.valueOf(TooltipLabels.armorStat30Prefix) + PremiumShopFrame.stat30Labels[i][j].getText());
            ClientFrame.gameState.stat30Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat30Labels[i][j].getText()));
            ClientFrame.gameState.stat31Label.setText(String.valueOf(TooltipLabels.armorStat31Prefix) + PremiumShopFrame.stat31Labels[i][j].getText());
            ClientFrame.gameState.stat31Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat31Labels[i][j].getText()));
            ClientFrame.gameState.stat32Label.setText(String.valueOf(TooltipLabels.armorStat32Prefix) + PremiumShopFrame.stat32Labels[i][j].getText());
            ClientFrame.gameState.stat32Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat32Labels[i][j].getText()));
            ClientFrame.gameState.stat33Label.setText(String.valueOf(TooltipLabels.armorStat33Prefix) + PremiumShopFrame.stat33Labels[i][j].getText());
            ClientFrame.gameState.stat33Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat33Labels[i][j].getText()));
            ClientFrame.gameState.stat34Label.setText(String.valueOf(TooltipLabels.armorStat34Prefix) + PremiumShopFrame.stat34Labels[i][j].getText());
            ClientFrame.gameState.stat34Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat34Labels[i][j].getText()));
            ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Items whose name starts with exactly "Pet " (case and trailing space included) get
            // the taller popup with the pet section; any other armor item hides that section.
            if (PremiumShopFrame.itemNames[i][j].getText().startsWith("Pet ")) {
                // 590 pixels tall leaves room for the pet rows; the size must be set before
                // positioning below, because the edge checks read the popup's current height.
                ClientFrame.gameState.setSize(new Dimension(360, 590));
                ClientFrame.gameState.petTitleLabel.setVisible(true);
                ClientFrame.gameState.petSectionComponent.setVisible(true);
                ClientFrame.gameState.stat35Label.setVisible(true);
                ClientFrame.gameState.petBonusLabel.setVisible(true);
                ClientFrame.gameState.petLevelLabel.setVisible(true);
                ClientFrame.gameState.stat38Label.setVisible(true);
                ClientFrame.gameState.petHealthBar.setVisible(true);
                ClientFrame.gameState.petTitleLabel.setText(TooltipLabels.armorPetTitle);
                ClientFrame.gameState.stat35Label.setText(String.valueOf(TooltipLabels.armorStat35Prefix) + PremiumShopFrame.stat35Labels[i][j].getText());
                // The literal "???" maps to a fixed localization key whose text has its
                // backslashes removed; any other value forms the key "armorpopup_pet_bonus_" plus
                // the stat36 text.
                if (PremiumShopFrame.stat36Labels[i][j].getText().equals("???")) {
                    ClientFrame.gameState.petBonusLabel.setText(String.valueOf(TooltipLabels.armorPetBonusPrefix) + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                }
                else {
                    ClientFrame.gameState.petBonusLabel.setText(String.valueOf(TooltipLabels.armorPetBonusPrefix) + ClientFrame.localize("armorpopup_pet_bonus_" + PremiumShopFrame.stat36Labels[i][j].getText()));
                }
                ClientFrame.gameState.petLevelLabel.setText(String.valueOf(TooltipLabels.armorPetLevel) + PremiumShopFrame.stat37Labels[i][j].getText());
                ClientFrame.gameState.stat38Label.setText(String.valueOf(TooltipLabels.armorStat38Prefix) + PremiumShopFrame.stat38Labels[i][j].getText());
                // stat40, stat39 and stat41 feed the health bar and must be integers, or
                // Integer.parseInt throws NumberFormatException before the popup is shown.
                final int maxHealth = Integer.parseInt(PremiumShopFrame.stat40Labels[i][j].getText());
                final int minHealth = Integer.parseInt(PremiumShopFrame.stat39Labels[i][j].getText());
                final int health = Integer.parseInt(PremiumShopFrame.stat41Labels[i][j].getText());
                // The value shown first on the bar text is stat41 minus stat40; for example stat41
                // of 50 and stat40 of 30 give 20.
                final int difference = health - maxHealth;
                ClientFrame.gameState.petHealthBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.gameState.petHealthBar.setBackground(ClientFrame.backgroundColor);
                ClientFrame.gameState.petHealthBar.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
                ClientFrame.gameState.petHealthBar.setMinimumSize(new Dimension(ClientFrame.gameState.petHealthBar.getWidth(), 24));
                // A stat37 of "0" or a positive difference selects the ranged bar. With stat39 10,
                // stat40 30 and stat41 50, the text reads "20/40" and the bar spans 10 to 50 with
                // its current value at 30.
                if (PremiumShopFrame.stat37Labels[i][j].getText().equals("0") || difference > 0) {
                    ClientFrame.gameState.petHealthBar.setBarText(String.valueOf(ClientFrame.countFormat.format(difference)) + "/" + ClientFrame.countFormat.format(health - minHealth));
                    ClientFrame.gameState.petHealthBar.setMinimumValue(minHealth);
                    ClientFrame.gameState.petHealthBar.setMaximumValue(health);
                    ClientFrame.gameState.petHealthBar.setCurrentValue(maxHealth);
                }
                else {
                    // Otherwise the bar shows only the stat40 count and is drawn completely full
                    // on a fixed 0 to 100 scale.
                    ClientFrame.gameState.petHealthBar.setBarText(ClientFrame.countFormat.format(maxHealth));
                    ClientFrame.gameState.petHealthBar.setMinimumValue(0.0);
                    ClientFrame.gameState.petHealthBar.setMaximumValue(100.0);
                    ClientFrame.gameState.petHealthBar.setCurrentValue(100.0);
                }
            }
            else {
                // Non-pet items shrink the shared popup back to 500 pixels and hide every pet row,
                // so nothing from an earlier pet item remains visible.
                ClientFrame.gameState.setSize(new Dimension(360, 500));
                ClientFrame.gameState.petTitleLabel.setVisible(false);
                ClientFrame.gameState.petSectionComponent.setVisible(false);
                ClientFrame.gameState.stat35Label.setVisible(false);
                ClientFrame.gameState.petBonusLabel.setVisible(false);
                ClientFrame.gameState.petLevelLabel.setVisible(false);
                ClientFrame.gameState.stat38Label.setVisible(false);
                ClientFrame.gameState.petHealthBar.setVisible(false);
            }
            // Positioning matches the weapon branch but reads gameState's size, which was just set
            // to 500 or 590 pixels tall.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if (x + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                x -= ClientFrame.gameState.getWidth();
            }
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if (y + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                y -= ClientFrame.gameState.getHeight();
            }
            // The popup is moved next to the pointer and then shown, like the other two branches.
            ClientFrame.gameState.setLocation(x, y);
            ClientFrame.gameState.setVisible(true);
        }
        else if (PremiumShopFrame.categoryLabels[i][j].getText().equals("I")) {
            // Same rarity coloring and name prefixing, applied to ClientFrame.itemInfoPanel's name
            // label.
            if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.COMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText(PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            else if (Integer.parseInt(PremiumShopFrame.rarityLabels[i][j].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + PremiumShopFrame.itemNames[i][j].getText());
            }
            ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(PremiumShopFrame.itemIcons[i][j].getImage()));
            ClientFrame.itemInfoPanel.subtitleLabel.setText(PremiumShopFrame.itemSubtitles[i][j].getText());
            ClientFrame.itemInfoPanel.sectionTitleLabel.setText(TooltipLabels.itemSectionTitle);
            // A stat17 of exactly "0" is shown as "-" without the suffix; any other text is framed
            // by the item prefix and suffix.
            if (PremiumShopFrame.stat17Labels[i][j].getText().equals("0")) {
                ClientFrame.itemInfoPanel.stat17Label.setText(String.valueOf(TooltipLabels.itemStat17Prefix) + "-");
            }
            else {
                ClientFrame.itemInfoPanel.stat17Label.setText(String.valueOf(TooltipLabels.itemStat17Prefix) + PremiumShopFrame.stat17Labels[i][j].getText() + TooltipLabels.itemStat17Suffix);
            }
            ClientFrame.itemInfoPanel.stat18Label.setText(String.valueOf(TooltipLabels.itemStat18Prefix) + PremiumShopFrame.stat18Labels[i][j].getText());
            ClientFrame.itemInfoPanel.requirementsTitleLabel.setText(TooltipLabels.itemRequirementsTitle);
            ClientFrame.itemInfoPanel.stat1Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.strengthValue.getText(), PremiumShopFrame.stat1Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat1Label.setText(String.valueOf(TooltipLabels.itemStat1Prefix) + PremiumShopFrame.stat1Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat2Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.constitutionValue.getText(), PremiumShopFrame.stat2Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat2Label.setText(String.valueOf(TooltipLabels.itemStat2Prefix) + PremiumShopFrame.stat2Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat3Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.dexterityValue.getText(), PremiumShopFrame.stat3Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat3Label.setText(String.valueOf(TooltipLabels.itemStat3Prefix) + PremiumShopFrame.stat3Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat4Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.intelligenceValue.getText(), PremiumShopFrame.stat4Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat4Label.setText(String.valueOf(TooltipLabels.itemStat4Prefix) + PremiumShopFrame.stat4Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat5Label.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), PremiumShopFrame.stat5Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat5Label.setText(String.valueOf(TooltipLabels.itemStat5Prefix) + PremiumShopFrame.stat5Labels[i][j].getText());
            // When stat7 reads "None" the skill requirement line shows "-" in the neutral color
            // and the skill check is skipped; otherwise stat7 and stat6 are compared as in the
            // armor branch.
            if (PremiumShopFrame.stat7Labels[i][j].getText().equals("None")) {
                ClientFrame.itemInfoPanel.stat6Label.setForeground(ClientFrame.colorNone);
                ClientFrame.itemInfoPanel.stat6Label.setText(String.valueOf(TooltipLabels.itemStat6Prefix) + "-");
            }
            else {
                ClientFrame.itemInfoPanel.stat6Label.setForeground(ClientFrame.getSkillRequirementMetColor(PremiumShopFrame.stat7Labels[i][j].getText(), PremiumShopFrame.stat6Labels[i][j].getText()));
                ClientFrame.itemInfoPanel.stat6Label.setText(String.valueOf(TooltipLabels.itemStat6Prefix) + PremiumShopFrame.stat6Labels[i][j].getText());
            }
            ClientFrame.itemInfoPanel.stat7Label.setText(String.valueOf(TooltipLabels.itemStat7Prefix) + PremiumShopFrame.stat7Labels[i][j].getText());
            ClientFrame.itemInfoPanel.modifiersTitleLabel.setText(TooltipLabels.itemModifiersTitle);
            ClientFrame.itemInfoPanel.stat19Label.setText(String.valueOf(TooltipLabels.itemStat19Prefix) + PremiumShopFrame.stat19Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat19Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat19Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat20Label.setText(String.valueOf(TooltipLabels.itemStat20Prefix) + PremiumShopFrame.stat20Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat20Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat20Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat21Label.setText(String.valueOf(TooltipLabels.itemStat21Prefix) + PremiumShopFrame.stat21Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat21Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat21Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat22Label.setText(String.valueOf(TooltipLabels.itemStat22Prefix) + PremiumShopFrame.stat22Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat22Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat22Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat23Label.setText(String.valueOf(TooltipLabels.itemStat23Prefix) + PremiumShopFrame.stat23Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat23Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat23Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat24Label.setText(String.valueOf(TooltipLabels.itemStat24Prefix) + PremiumShopFrame.stat24Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat24Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat24Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat25Label.setText(String.valueOf(TooltipLabels.itemStat25Prefix) + PremiumShopFrame.stat25Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat25Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat25Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat26Label.setText(String.valueOf(TooltipLabels.itemStat26Prefix) + PremiumShopFrame.stat26Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat26Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat26Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat27Label.setText(String.valueOf(TooltipLabels.itemStat27Prefix) + PremiumShopFrame.stat27Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat27Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat27Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat28Label.setText(String.valueOf(TooltipLabels.itemStat28Prefix) + PremiumShopFrame.stat28Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat28Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat28Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat29Label.setText(String.valueOf(TooltipLabels.itemStat29Prefix) + PremiumShopFrame.stat29Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat29Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat29Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat30Label.setText(String.valueOf(TooltipLabels.itemStat30Prefix) + PremiumShopFrame.stat30Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat30Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat30Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat31Label.setText(String.valueOf(TooltipLabels.itemStat31Prefix) + PremiumShopFrame.stat31Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat31Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat31Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat32Label.setText(String.valueOf(TooltipLabels.itemStat32Prefix) + PremiumShopFrame.stat32Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat32Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat32Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat33Label.setText(String.valueOf(TooltipLabels.itemStat33Prefix) + PremiumShopFrame.stat33Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat33Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat33Labels[i][j].getText()));
            ClientFrame.itemInfoPanel.stat34Label.setText(String.valueOf(TooltipLabels.itemStat34Prefix) + PremiumShopFrame.stat34Labels[i][j].getText());
            ClientFrame.itemInfoPanel.stat34Label.setForeground(ClientFrame.getValueColor(PremiumShopFrame.stat34Labels[i][j].getText()));
            // The note line is cleared on every call so text left by other uses of this shared
            // panel does not carry over into the shop popup.
            ClientFrame.itemInfoPanel.noteLabel.setText("");
            ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            // Same pointer-relative placement and edge flipping as the other branches, using
            // itemInfoPanel's current width and height.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if (x + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
                x -= ClientFrame.itemInfoPanel.getWidth();
            }
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if (y + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
                y -= ClientFrame.itemInfoPanel.getHeight();
            }
            // The panel is placed before it is shown; later calls move and refill the same panel,
            // and nothing here hides it again.
            ClientFrame.itemInfoPanel.setLocation(x, y);
            ClientFrame.itemInfoPanel.setVisible(true);
        }
    }
}
