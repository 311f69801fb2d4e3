/*
 * Builds the trade window and shows item tooltips for its slots. The constructor lays out the
 * player's grid on the left and the partner's on the right, with the log and status line below,
 * and fills the static slot label and icon arrays. The per-slot item fields live in static label
 * arrays that are created when the class loads, so they exist before any window does.
 * showSelfTooltip and showPartnerTooltip pack one side's arrays into position order and pass them,
 * with a slot index, to showTooltip. showTooltip picks one of three shared ClientFrame panels by
 * the slot's type text, fills it and places it beside the pointer.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.MouseInfo;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Trade window content: the player's 25 offered slots beside the partner's 25, each side with its
 * lock and accept buttons, the warning log and a status line. Each slot's item data is kept as
 * label text in the parallel static arrays below (SlotStatn holds field n of the trade record, as
 * TradeStatusUpdater fills them), indexed by slot. All state is static, so building another
 * instance replaces the components the other code refers to.
 */
public final class TradeFrame extends JPanel {
    /**
     * Centred 14-point line at the top of the window. It starts as a single space and gets its
     * text from other code.
     */
    public static JLabel tradingWithLabel;
    /**
     * Centred 12-point line under the trade log, in the bottom panel's south position.
     */
    public static JLabel statusLabel;
    /**
     * Three-row, twenty-column read-only area that the bottom panel stretches across its centre.
     */
    public static JTextArea tradeLog;
    /**
     * Two-pixel line border in ClientFrame.highlightColor. It is rebuilt on each construction, so
     * the highlight colour must already be set when a TradeFrame is made.
     */
    public static Border selectedBorder;
    /**
     * Wired to TradeButtonListener(false), so a click schedules LockTradeTask on the event thread
     * and does not queue a command here.
     */
    public static JButton selfLockButton;
    public static JButton selfAcceptButton;
    /**
     * The constructor adds no listener to either partner button.
     */
    public static JButton partnerLockButton;
    public static JButton partnerAcceptButton;
    /**
     * Whether the extra slots 16 to 19 (locked) and 20 to 24 (accepted) of each side are usable;
     * an empty unusable slot shows the lock icon.
     */
    public static boolean selfLocked;
    public static boolean selfAccepted;
    /**
     * The partner pair applies the same slot rule to the partner's grid.
     */
    public static boolean partnerLocked;
    public static boolean partnerAccepted;
    /**
     * One flag per slot of the player's 25-slot grid. All flags start false.
     */
    public static boolean[] selfSlotFilled = new boolean[25];
    public static boolean[] partnerSlotFilled = new boolean[25];
    /**
     * Holds null until a TradeFrame is constructed; side() then fills every entry and names each
     * label with its index.
     */
    public static JLabel[] selfSlotLabel = new JLabel[25];
    public static JLabel[] partnerSlotLabel = new JLabel[25];
    /**
     * Each entry starts with the tiles/0.png image once side() runs. showTooltip wraps this image
     * in a new icon for the popup.
     */
    public static ImageIcon[] selfSlotIcon = new ImageIcon[25];
    public static ImageIcon[] partnerSlotIcon = new ImageIcon[25];
    /**
     * Type text per slot. "W", "A" and "I" select the weapon, armour and item branches of
     * showTooltip.
     */
    public static JLabel[] selfSlotType = TradeFrame.labels();
    /**
     * Display name per slot. In the armour branch, a name starting with "Pet " also switches on
     * the pet rows.
     */
    public static JLabel[] selfSlotName = TradeFrame.labels();
    /**
     * Description text per slot, copied as it is into the popup's description label.
     */
    public static JLabel[] selfSlotInfo = TradeFrame.labels();
    /**
     * Rarity per slot as integer text. showTooltip parses it, compares it with the Rarity values
     * for the name colour and prefix, and compares it with the enhancement field for high-tier
     * colouring.
     */
    public static JLabel[] selfSlotRarity = TradeFrame.labels();
    /**
     * Stack count per slot. Any text other than "1" adds a count to the weapon and armour rarity
     * prefix.
     */
    public static JLabel[] selfSlotStack = TradeFrame.labels();
    /**
     * Stat1 to Stat4 hold the strength, constitution, dexterity and intelligence requirements,
     * checked against the CharacterFrame value plus bonus for the same stat.
     */
    public static JLabel[] selfSlotStat1 = TradeFrame.labels();
    public static JLabel[] selfSlotStat2 = TradeFrame.labels();
    public static JLabel[] selfSlotStat3 = TradeFrame.labels();
    public static JLabel[] selfSlotStat4 = TradeFrame.labels();
    /**
     * Stat5 is the required level, compared with the character's level text alone.
     */
    public static JLabel[] selfSlotStat5 = TradeFrame.labels();
    /**
     * Stat6 is the skill requirement. Stat7 is the skill type used by the armour and item checks,
     * and Stat8 is the weapon class used by the weapon check.
     */
    public static JLabel[] selfSlotStat6 = TradeFrame.labels();
    public static JLabel[] selfSlotStat7 = TradeFrame.labels();
    public static JLabel[] selfSlotStat8 = TradeFrame.labels();
    /**
     * Stat9 is the armour value, Stat10 the elemental type and Stat11 the elemental armour, which
     * also decides whether that row takes the enhancement colour.
     */
    public static JLabel[] selfSlotStat9 = TradeFrame.labels();
    public static JLabel[] selfSlotStat10 = TradeFrame.labels();
    public static JLabel[] selfSlotStat11 = TradeFrame.labels();
    /**
     * Stat12 and Stat13 are the weapon hit range and Stat14 the attack speed. All three must parse
     * as integers for the DPS sum.
     */
    public static JLabel[] selfSlotStat12 = TradeFrame.labels();
    public static JLabel[] selfSlotStat13 = TradeFrame.labels();
    public static JLabel[] selfSlotStat14 = TradeFrame.labels();
    /**
     * Stat15 and Stat16 are the elemental hit range. Stat17 is the duration and Stat18 the weight,
     * both shown in all three branches.
     */
    public static JLabel[] selfSlotStat15 = TradeFrame.labels();
    public static JLabel[] selfSlotStat16 = TradeFrame.labels();
    public static JLabel[] selfSlotStat17 = TradeFrame.labels();
    public static JLabel[] selfSlotStat18 = TradeFrame.labels();
    /**
     * Stat19 to Stat34 are the bonus rows. Each is shown with its text and coloured by
     * ClientFrame.getValueColor.
     */
    public static JLabel[] selfSlotStat19 = TradeFrame.labels();
    public static JLabel[] selfSlotStat20 = TradeFrame.labels();
    public static JLabel[] selfSlotStat21 = TradeFrame.labels();
    public static JLabel[] selfSlotStat22 = TradeFrame.labels();
    public static JLabel[] selfSlotStat23 = TradeFrame.labels();
    public static JLabel[] selfSlotStat24 = TradeFrame.labels();
    public static JLabel[] selfSlotStat25 = TradeFrame.labels();
    public static JLabel[] selfSlotStat26 = TradeFrame.labels();
    public static JLabel[] selfSlotStat27 = TradeFrame.labels();
    public static JLabel[] selfSlotStat28 = TradeFrame.labels();
    public static JLabel[] selfSlotStat29 = TradeFrame.labels();
    public static JLabel[] selfSlotStat30 = TradeFrame.labels();
    public static JLabel[] selfSlotStat31 = TradeFrame.labels();
    public static JLabel[] selfSlotStat32 = TradeFrame.labels();
    public static JLabel[] selfSlotStat33 = TradeFrame.labels();
    public static JLabel[] selfSlotStat34 = TradeFrame.labels();
    /**
     * Stat35 is the worth, read only by the item branch and parsed as a long.
     */
    public static JLabel[] selfSlotStat35 = TradeFrame.labels();
    /**
     * Stat36 feeds the looter row and Stat37 the lootee row. Both are also compared with the exact
     * text "no" to choose the icon border.
     */
    public static JLabel[] selfSlotStat36 = TradeFrame.labels();
    public static JLabel[] selfSlotStat37 = TradeFrame.labels();
    /**
     * Stat38 is the enhancement level, where "0" means none. It must parse as an integer in the
     * weapon and armour branches, because the high-tier check parses it every time.
     */
    public static JLabel[] selfSlotStat38 = TradeFrame.labels();
    /**
     * Stat39 to Stat45 are the pet name, bonus key, pet level, bonus percent, lower experience
     * bound, current experience and upper experience bound.
     */
    public static JLabel[] selfSlotStat39 = TradeFrame.labels();
    public static JLabel[] selfSlotStat40 = TradeFrame.labels();
    public static JLabel[] selfSlotStat41 = TradeFrame.labels();
    public static JLabel[] selfSlotStat42 = TradeFrame.labels();
    public static JLabel[] selfSlotStat43 = TradeFrame.labels();
    public static JLabel[] selfSlotStat44 = TradeFrame.labels();
    public static JLabel[] selfSlotStat45 = TradeFrame.labels();
    /**
     * The partner arrays mirror the player's field for field, so one showTooltip serves both
     * sides.
     */
    public static JLabel[] partnerSlotType = TradeFrame.labels();
    public static JLabel[] partnerSlotName = TradeFrame.labels();
    public static JLabel[] partnerSlotInfo = TradeFrame.labels();
    public static JLabel[] partnerSlotRarity = TradeFrame.labels();
    public static JLabel[] partnerSlotStack = TradeFrame.labels();
    /**
     * partnerSlotStat1 to partnerSlotStat45 keep the same positions as the player's SlotStat
     * fields described above.
     */
    public static JLabel[] partnerSlotStat1 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat2 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat3 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat4 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat5 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat6 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat7 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat8 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat9 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat10 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat11 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat12 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat13 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat14 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat15 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat16 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat17 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat18 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat19 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat20 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat21 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat22 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat23 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat24 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat25 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat26 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat27 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat28 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat29 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat30 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat31 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat32 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat33 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat34 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat35 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat36 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat37 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat38 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat39 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat40 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat41 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat42 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat43 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat44 = TradeFrame.labels();
    public static JLabel[] partnerSlotStat45 = TradeFrame.labels();

    /**
     * Every assignment replaces a static field, so other code sees the components of the most
     * recently built instance.
     */
    public TradeFrame() {
        Launcher.logger.debug("**START** Trade Frame");
        // Built before the slots so that the border exists by the time any slot listener runs.
        TradeFrame.selectedBorder = BorderFactory.createLineBorder(ClientFrame.highlightColor, 2);
        TradeFrame.tradingWithLabel = TradeFrame.textLabel(14.0f);
        // The status line uses the smaller 12-point size under the log, and the title line above
        // uses 14.
        TradeFrame.statusLabel = TradeFrame.textLabel(12.0f);
        TradeFrame.tradeLog = new JTextArea(3, 20);
        TradeFrame.tradeLog.setEditable(false);
        // Without focus, clicks on the log do not move keyboard focus into it.
        TradeFrame.tradeLog.setFocusable(false);
        TradeFrame.tradeLog.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        // Black background and colorNone text match the other components, which are all set on
        // blackColor.
        TradeFrame.tradeLog.setBackground(ClientFrame.blackColor);
        TradeFrame.tradeLog.setForeground(ClientFrame.colorNone);
        // button() localizes the key, so the text follows the client's language table.
        TradeFrame.selfLockButton = TradeFrame.button("tradeframe_lock_text");
        TradeFrame.selfLockButton.addActionListener(new TradeButtonListener(false));
        TradeFrame.selfAcceptButton = TradeFrame.button("tradeframe_accept_text");
        TradeFrame.selfAcceptButton.addActionListener(new TradeButtonListener(true));
        // The partner's buttons only show the partner's state.
        TradeFrame.partnerLockButton = TradeFrame.button("tradeframe_lock_text");
        TradeFrame.partnerAcceptButton = TradeFrame.button("tradeframe_accept_text");
        // One row, two columns with a 10-pixel gap. The first side added takes the left column.
        JPanel sides = new JPanel(new GridLayout(1, 2, 10, 0));
        sides.setBackground(ClientFrame.blackColor);
        // side() fills selfSlotLabel and selfSlotIcon as a side effect. The player's slot arrays
        // are therefore ready only after this call.
        sides.add(this.side(TradeFrame.selfSlotLabel, TradeFrame.selfSlotIcon, TradeFrame.selfLockButton, TradeFrame.selfAcceptButton, false));
        // The partner side passes true, so its slots get the listing listeners instead of the
        // trade ones.
        sides.add(this.side(TradeFrame.partnerSlotLabel, TradeFrame.partnerSlotIcon, TradeFrame.partnerLockButton, TradeFrame.partnerAcceptButton, true));
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.setBackground(ClientFrame.blackColor);
        // The log takes the centre of the bottom panel, and the status line sits under it.
        bottom.add(TradeFrame.tradeLog, "Center");
        bottom.add(TradeFrame.statusLabel, "South");
        // A 5-pixel vertical gap separates the title, the two grids and the bottom panel.
        this.setLayout(new BorderLayout(0, 5));
        this.setBackground(ClientFrame.blackColor);
        this.add(TradeFrame.tradingWithLabel, "North");
        this.add(sides, "Center");
        // The bottom panel takes the south position, under the grids.
        this.add(bottom, "South");
        Launcher.logger.debug("***END*** Trade Frame");
    }

    /**
     * Builds one side: a 5 by 5 grid of slot labels, each named with its index, over the side's
     * lock and accept buttons. The player's slots get the trade slot listeners, the partner's the
     * listing slot listeners.
     */
    private JPanel side(JLabel[] slotLabels, ImageIcon[] slotIcons, JButton lockButton, JButton acceptButton, boolean partner) {
        // Five by five gives exactly the 25 slots the arrays hold, with a 2-pixel gap between
        // them.
        JPanel grid = new JPanel(new GridLayout(5, 5, 2, 2));
        grid.setBackground(ClientFrame.blackColor);
        for (int i = 0; i < 25; i++) {
            // Each slot gets its own ImageIcon, so changing one slot's image does not change the
            // others.
            slotIcons[i] = new ImageIcon();
            // The loader's image is cast to BufferedImage, so tiles/0.png must load as one or the
            // cast throws ClassCastException.
            slotIcons[i].setImage((BufferedImage) (ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
            // The description records the path of the image the icon currently holds.
            slotIcons[i].setDescription("res/images/tiles/0.png");
            slotLabels[i] = new JLabel(slotIcons[i]);
            // The label's name is its index as text, for example "7" for the eighth slot.
            slotLabels[i].setName(String.valueOf(i));
            slotLabels[i].setBorder(ClientFrame.etchedBorder);
            slotLabels[i].setOpaque(true);
            slotLabels[i].setBackground(ClientFrame.backgroundColor);
            // The slot index i is passed to each listener, so every listener is bound to one fixed
            // slot.
            if (partner) {
                slotLabels[i].addMouseListener(new ListingSlotListener(this, i));
                slotLabels[i].addMouseMotionListener(new ListingSlotHoverListener(this, i));
            } else {
                slotLabels[i].addMouseListener(new TradeSlotListener(this, i));
                slotLabels[i].addMouseMotionListener(new TradeSlotHoverListener(this, i));
            }
            // GridLayout fills row by row, so slot 0 is top left, slot 4 top right and slot 24
            // bottom right.
            grid.add(slotLabels[i]);
        }
        // The side's two buttons sit in one row under the grid, lock on the left and accept on the
        // right.
        JPanel buttons = new JPanel(new GridLayout(1, 2, 5, 0));
        buttons.setBackground(ClientFrame.blackColor);
        buttons.add(lockButton);
        buttons.add(acceptButton);
        // The grid takes the centre so it gets the extra space, and the buttons keep their
        // preferred height at the bottom.
        JPanel panel = new JPanel(new BorderLayout(0, 5));
        panel.setBackground(ClientFrame.blackColor);
        panel.add(grid, "Center");
        panel.add(buttons, "South");
        // The returned panel holds the grid and buttons. The slot labels themselves stay reachable
        // only through the arrays passed in.
        return panel;
    }

    private static JLabel textLabel(float size) {
        // A single space instead of an empty string keeps one line of height in the layout before
        // any text is set.
        JLabel label = new JLabel(" ", JLabel.CENTER);
        // deriveFont with style 0 gives the plain style of the game font at the given size.
        label.setFont(ClientFrame.gameFont.deriveFont(0, size));
        label.setForeground(ClientFrame.colorNone);
        return label;
    }

    private static JButton button(String key) {
        // The visible caption comes from ClientFrame.localize, so the key itself is never shown.
        JButton button = new JButton(ClientFrame.localize(key));
        button.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        // Not focusable, so clicking the button does not take keyboard focus.
        button.setFocusable(false);
        return button;
    }

    /**
     * 25 empty data labels, one per slot.
     */
    private static JLabel[] labels() {
        // Called once for each SlotStat, type, name, info, rarity and stack field as the class
        // loads.
        JLabel[] labels = new JLabel[25];
        for (int i = 0; i < 25; i++) {
            // An empty string marks a slot with no data. Its type "" matches no branch in
            // showTooltip.
            labels[i] = new JLabel("");
        }
        return labels;
    }

    /**
     * Reads the player's fields for one slot.
     */
    public static void showSelfTooltip(int slot) {
        // Index 0 is null so that stat[n] lines up with selfSlotStatn, giving 46 entries for 45
        // fields. The array is built afresh on each call.
        TradeFrame.showTooltip(new JLabel[][] {null, selfSlotStat1, selfSlotStat2, selfSlotStat3, selfSlotStat4, selfSlotStat5, selfSlotStat6, selfSlotStat7, selfSlotStat8, selfSlotStat9, selfSlotStat10, selfSlotStat11, selfSlotStat12, selfSlotStat13, selfSlotStat14, selfSlotStat15, selfSlotStat16, selfSlotStat17, selfSlotStat18, selfSlotStat19, selfSlotStat20, selfSlotStat21, selfSlotStat22, selfSlotStat23, selfSlotStat24, selfSlotStat25, selfSlotStat26, selfSlotStat27, selfSlotStat28, selfSlotStat29, selfSlotStat30, selfSlotStat31, selfSlotStat32, selfSlotStat33, selfSlotStat34, selfSlotStat35, selfSlotStat36, selfSlotStat37, selfSlotStat38, selfSlotStat39, selfSlotStat40, selfSlotStat41, selfSlotStat42, selfSlotStat43, selfSlotStat44, selfSlotStat45}, selfSlotType, selfSlotName, selfSlotInfo, selfSlotRarity, selfSlotStack, selfSlotIcon, slot);
    }

    /**
     * Reads the partner's fields for one slot.
     */
    public static void showPartnerTooltip(int slot) {
        // Same layout as the player's array. A partnerSlotStat field left out of its position
        // would shift every later field by one.
        TradeFrame.showTooltip(new JLabel[][] {null, partnerSlotStat1, partnerSlotStat2, partnerSlotStat3, partnerSlotStat4, partnerSlotStat5, partnerSlotStat6, partnerSlotStat7, partnerSlotStat8, partnerSlotStat9, partnerSlotStat10, partnerSlotStat11, partnerSlotStat12, partnerSlotStat13, partnerSlotStat14, partnerSlotStat15, partnerSlotStat16, partnerSlotStat17, partnerSlotStat18, partnerSlotStat19, partnerSlotStat20, partnerSlotStat21, partnerSlotStat22, partnerSlotStat23, partnerSlotStat24, partnerSlotStat25, partnerSlotStat26, partnerSlotStat27, partnerSlotStat28, partnerSlotStat29, partnerSlotStat30, partnerSlotStat31, partnerSlotStat32, partnerSlotStat33, partnerSlotStat34, partnerSlotStat35, partnerSlotStat36, partnerSlotStat37, partnerSlotStat38, partnerSlotStat39, partnerSlotStat40, partnerSlotStat41, partnerSlotStat42, partnerSlotStat43, partnerSlotStat44, partnerSlotStat45}, partnerSlotType, partnerSlotName, partnerSlotInfo, partnerSlotRarity, partnerSlotStack, partnerSlotIcon, slot);
    }

    /**
     * Fills and shows the weapon, armour or item tooltip panel for one slot of one side, chosen
     * by the slot's type text.
     */
    private static void showTooltip(JLabel[][] stat, JLabel[] kind, JLabel[] name, JLabel[] info, JLabel[] rarity, JLabel[] stack, ImageIcon[] icon, int slot) {
        // The fields are read by position: stat[n] is the side's SlotStatn array, with the meaning
        // the trade record gives it. For a weapon, stat[1] to stat[4] hold the required strength,
        // constitution, dexterity and intelligence, stat[5] the required level and stat[8] the
        // weapon class; stat[15] and stat[16] the elemental hit minimum and maximum, and stat[27]
        // on the bonus rows. A kind other than "W", "A" or "I" shows nothing, and that includes
        // the "" of an empty slot.
        if (kind[slot].getText().equals("W")) {
            // Starts empty, so a stack of "1" adds nothing to the prefix.
            String stackSuffix = "";
            // A stack other than "1" adds a count to the rarity prefix. For example, "5" gives "
            // 5*".
            if (!stack[slot].getText().equals("1")) {
                // The suffix goes inside the parentheses after the rarity word.
                stackSuffix = " " + stack[slot].getText() + "*";
            }
            
            /**
             * Set item rarity
             */
            if (Integer.parseInt(rarity[slot].getText()) == Rarity.COMMON.getValue()) {
                // Each else-if parses the rarity text again, so the text must be an integer or
                // parseInt throws NumberFormatException. A value that matches none of the six
                // Rarity values leaves nameLabel as it was.
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
                // The common branch shows the bare name, so a stack count is not shown for common
                // items even when the stack is not "1".
                ClientFrame.characterPanel.nameLabel.setText(name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                // For example, stack "5" and name "Sword" give the localized rarity_uncommon text
                // followed by " 5*" inside parentheses, then " Sword".
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + stackSuffix + ") " + name[slot].getText());
            }
            // A new ImageIcon around the slot's image, so the popup's icon object is separate from
            // the slot's own ImageIcon.
            ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(icon[slot].getImage()));
            // The description is taken from the info field as it is.
            ClientFrame.characterPanel.descriptionLabel.setText(info[slot].getText());
            // Weight is the weapon label's prefix followed by the raw text of field 18.
            ClientFrame.characterPanel.weightLabel.setText(TooltipLabels.weaponWeight + stat[18][slot].getText());
            // The header shows fixed localized text. Only the rows below carry values.
            ClientFrame.characterPanel.requiredHeader.setText(TooltipLabels.weaponRequired);
            // The requirement is met against the base stat plus its bonus, so both CharacterFrame
            // labels must hold integers.
            ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), stat[1][slot].getText()));
            // The row shows only the requirement number. The colour set just before is what marks
            // whether the character meets it.
            ClientFrame.characterPanel.strengthLabel.setText(TooltipLabels.weaponRequiredStrength + stat[1][slot].getText());
            ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), stat[2][slot].getText()));
            ClientFrame.characterPanel.constitutionLabel.setText(TooltipLabels.weaponRequiredConstitution + stat[2][slot].getText());
            ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), stat[3][slot].getText()));
            ClientFrame.characterPanel.dexterityLabel.setText(TooltipLabels.weaponRequiredDexterity + stat[3][slot].getText());
            ClientFrame.characterPanel.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), stat[4][slot].getText()));
            ClientFrame.characterPanel.intelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence + stat[4][slot].getText());
            // Level is compared against the level text alone, with no bonus added.
            ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), stat[5][slot].getText()));
            ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponRequiredLevel + stat[5][slot].getText());
            // For weapons, the weapon class serves as the skill type that the requirement is
            // checked against.
            ClientFrame.characterPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(stat[8][slot].getText(), stat[6][slot].getText()));
            // The number shown is field 6, while the colour compares field 6 against the weapon
            // class in field 8.
            ClientFrame.characterPanel.skillLabel.setText(TooltipLabels.weaponRequiredSkill + stat[6][slot].getText());
            // In the weapon panel, armorLabel carries the weapon class text.
            ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponWeaponClass + stat[8][slot].getText());
            // These hit range and speed texts are also the inputs to the DPS sum below.
            ClientFrame.characterPanel.hitMinLabel.setText(TooltipLabels.weaponHitMin + stat[12][slot].getText());
            ClientFrame.characterPanel.hitMaxLabel.setText(TooltipLabels.weaponHitMax + stat[13][slot].getText());
            ClientFrame.characterPanel.speedLabel.setText(TooltipLabels.weaponSpeed + stat[14][slot].getText());
            
            /**
             * Calculate DPS
             */
            double dpsAvg = ((Integer.parseInt(stat[12][slot].getText()) + Integer.parseInt(stat[13][slot].getText())) / 2.0) + ((Integer.parseInt(stat[15][slot].getText()) + Integer.parseInt(stat[16][slot].getText())) / 2.0);
            // Attack speed is divided by 1000.0, so it is treated as milliseconds. With 1500, the
            // example gives 20 / 1.5 = 13.33 per second. A speed of "0" does not throw, because
            // the division is in double. It yields Infinity instead.
            dpsAvg = dpsAvg / (Integer.parseInt(stat[14][slot].getText()) / 1000.0);
            // "#.##" keeps at most two decimals and drops trailing zeros, so 13.333 shows as
            // "13.33" and 20.0 as "20".
            DecimalFormat df = new DecimalFormat("#.##");
            // For example, hits 10 to 14 average 12 and elemental hits 6 to 10 average 8, giving
            // the 20 used in the note on attack speed. An Infinity from a speed of 0 is printed
            // with the format's infinity symbol.
            ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond + df.format(dpsAvg));
            
            // The elemental range is shown as it is. Its colour is settled by the enhancement and
            // high-tier steps below.
            ClientFrame.characterPanel.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin + stat[15][slot].getText());
            ClientFrame.characterPanel.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax + stat[16][slot].getText());
            // effectTypeLabel shows the elemental type from field 10.
            ClientFrame.characterPanel.effectTypeLabel.setText(TooltipLabels.weaponElementalType + stat[10][slot].getText());
            ClientFrame.characterPanel.increasesHeader.setText(TooltipLabels.weaponIncreases);
            ClientFrame.characterPanel.statsHeader.setText(TooltipLabels.weaponStats);
            ClientFrame.characterPanel.statusHeader.setText(TooltipLabels.weaponStatus);
            // Unlike the item branch, the weapon duration is shown raw, with no "-" for zero and
            // no seconds unit.
            ClientFrame.characterPanel.durationHeader.setText(TooltipLabels.weaponDuration + stat[17][slot].getText());
            // Each bonus row gets its text plus a colour from getValueColor on the same text, so
            // the text and colour always come from one field.
            ClientFrame.characterPanel.healthLabel.setText(TooltipLabels.weaponHealthIncrease + stat[19][slot].getText());
            ClientFrame.characterPanel.healthLabel.setForeground(ClientFrame.getValueColor(stat[19][slot].getText()));
            ClientFrame.characterPanel.manaLabel.setText(TooltipLabels.weaponManaIncrease + stat[20][slot].getText());
            ClientFrame.characterPanel.manaLabel.setForeground(ClientFrame.getValueColor(stat[20][slot].getText()));
            ClientFrame.characterPanel.statusTypeLabel.setText(TooltipLabels.weaponSkillType + stat[21][slot].getText());
            ClientFrame.characterPanel.statusTypeLabel.setForeground(ClientFrame.getValueColor(stat[21][slot].getText()));
            ClientFrame.characterPanel.skillBonusLabel.setText(TooltipLabels.weaponSkillIncrease + stat[22][slot].getText());
            ClientFrame.characterPanel.skillBonusLabel.setForeground(ClientFrame.getValueColor(stat[22][slot].getText()));
            ClientFrame.characterPanel.strengthBonusLabel.setText(TooltipLabels.weaponStrengthIncrease + stat[23][slot].getText());
            ClientFrame.characterPanel.strengthBonusLabel.setForeground(ClientFrame.getValueColor(stat[23][slot].getText()));
            ClientFrame.characterPanel.constitutionBonusLabel.setText(TooltipLabels.weaponConstitutionIncrease + stat[24][slot].getText());
            ClientFrame.characterPanel.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(stat[24][slot].getText()));
            ClientFrame.characterPanel.dexterityBonusLabel.setText(TooltipLabels.weaponDexterityIncrease + stat[25][slot].getText());
            ClientFrame.characterPanel.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(stat[25][slot].getText()));
            ClientFrame.characterPanel.intelligenceBonusLabel.setText(TooltipLabels.weaponIntelligenceIncrease + stat[26][slot].getText());
            ClientFrame.characterPanel.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(stat[26][slot].getText()));
            ClientFrame.characterPanel.armorBonusLabel.setText(TooltipLabels.weaponArmorIncrease + stat[27][slot].getText());
            ClientFrame.characterPanel.armorBonusLabel.setForeground(ClientFrame.getValueColor(stat[27][slot].getText()));
            ClientFrame.characterPanel.effectArmorBonusLabel.setText(TooltipLabels.weaponElementalArmorIncrease + stat[28][slot].getText());
            ClientFrame.characterPanel.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(stat[28][slot].getText()));
            ClientFrame.characterPanel.damageLabel.setText(TooltipLabels.weaponDamageIncreasePercent + stat[29][slot].getText());
            ClientFrame.characterPanel.damageLabel.setForeground(ClientFrame.getValueColor(stat[29][slot].getText()));
            ClientFrame.characterPanel.effectDamageLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent + stat[30][slot].getText());
            ClientFrame.characterPanel.effectDamageLabel.setForeground(ClientFrame.getValueColor(stat[30][slot].getText()));
            ClientFrame.characterPanel.expLabel.setText(TooltipLabels.weaponExpIncreasePercent + stat[31][slot].getText());
            ClientFrame.characterPanel.expLabel.setForeground(ClientFrame.getValueColor(stat[31][slot].getText()));
            ClientFrame.characterPanel.goldLabel.setText(TooltipLabels.weaponGoldIncreasePercent + stat[32][slot].getText());
            ClientFrame.characterPanel.goldLabel.setForeground(ClientFrame.getValueColor(stat[32][slot].getText()));
            ClientFrame.characterPanel.luckLabel.setText(TooltipLabels.weaponLuckIncreasePercent + stat[33][slot].getText());
            ClientFrame.characterPanel.luckLabel.setForeground(ClientFrame.getValueColor(stat[33][slot].getText()));
            ClientFrame.characterPanel.lightLabel.setText(TooltipLabels.weaponLightModifierPercent + stat[34][slot].getText());
            ClientFrame.characterPanel.lightLabel.setForeground(ClientFrame.getValueColor(stat[34][slot].getText()));
            // The lootee row reads field 37 and the looter row field 36, the reverse of their
            // order in the record.
            ClientFrame.characterPanel.looteeLabel.setText(TooltipLabels.weaponLootee + stat[37][slot].getText());
            // getYesNoColor picks these two rows' colours from the same text that the border test
            // below compares with "no".
            ClientFrame.characterPanel.looteeLabel.setForeground(ClientFrame.getYesNoColor(stat[37][slot].getText()));
            ClientFrame.characterPanel.looterLabel.setText(TooltipLabels.weaponLooter + stat[36][slot].getText());
            ClientFrame.characterPanel.looterLabel.setForeground(ClientFrame.getYesNoColor(stat[36][slot].getText()));
            // characterPanel is reused for every weapon tooltip. These colours are reset to
            // colorNone first so that an unenhanced item does not inherit the previous item's tier
            // colours.
            ClientFrame.characterPanel.plusOneLabel.setText("");
            ClientFrame.characterPanel.hitMinLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.hitMaxLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.elementalHitMinLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(ClientFrame.colorNone);
            // An enhancement of "0" means none. Otherwise "+N" is shown and the hit range takes
            // the low-tier colour for N. Each elemental row takes that colour only when its value
            // is non-zero.
            if (!stat[38][slot].getText().equals("0")) {
                ClientFrame.characterPanel.plusOneLabel.setText("+" + stat[38][slot].getText());
                // The colour depends only on the enhancement number. For example, "+3" passes 3 to
                // lowTierColor.
                Color c = TooltipLabels.lowTierColor(Integer.parseInt(stat[38][slot].getText()));
                
                // The same colour object is applied to the enhancement text and both weapon hit
                // rows.
                ClientFrame.characterPanel.plusOneLabel.setForeground(c);
                ClientFrame.characterPanel.hitMinLabel.setForeground(c);
                ClientFrame.characterPanel.hitMaxLabel.setForeground(c);
                    
                // For example, with enhancement 2 and elemental hits 0 to 0, only the plain hit
                // rows take the tier colour.
                if (!stat[15][slot].getText().equals("0")) {
                    ClientFrame.characterPanel.elementalHitMinLabel.setForeground(c);
                }
                    
                if (!stat[16][slot].getText().equals("0")) {
                    ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(c);
                }
            }
            
            /**
             * Color high tier items
             */
            
            if (Integer.parseInt(rarity[slot].getText()) > Integer.parseInt(stat[38][slot].getText())) {
                // This runs after the enhancement colouring, so it overrides it. For example,
                // rarity 3 with enhancement 1 passes, and the hit rows turn the rarity-3 colour if
                // field 29 is not "0.0". Rarity 1 with enhancement 2 keeps the enhancement colour.
                Color c = TooltipLabels.highTierColor(Integer.parseInt(rarity[slot].getText()));
                
                // This is a text comparison, so only the exact form "0.0" counts as no damage
                // bonus here. The armor branch compares its fields against "0".
                if (!stat[29][slot].getText().equals("0.0")) {
                    // Both plain hit rows follow field 29, the damage increase.
                    ClientFrame.characterPanel.hitMinLabel.setForeground(c);
                    ClientFrame.characterPanel.hitMaxLabel.setForeground(c);
                }

                // Both elemental hit rows follow field 30, the elemental damage increase.
                if (!stat[30][slot].getText().equals("0.0")) {
                    ClientFrame.characterPanel.elementalHitMinLabel.setForeground(c);
                    ClientFrame.characterPanel.elementalHitMaxLabel.setForeground(c);
                }
            }
            
            // The plain etched border is used only when both fields read exactly "no". Any other
            // text, such as "yes", gets the highlight border.
            if (stat[36][slot].getText().equals("no") && stat[37][slot].getText().equals("no")) {
                // Set every call, because characterPanel keeps the border from the last tooltip.
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            } else {
                ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
            }
            
            // The default background is kept only when both enhancement and rarity read "0". Any
            // other pair is tinted by comparisonColor.
            if (stat[38][slot].getText().equals("0") && rarity[slot].getText().equals("0")) {
                ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            } else {
                // comparisonColor takes the enhancement first and the rarity second, both parsed
                // as integers.
                ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(stat[38][slot].getText()), Integer.parseInt(rarity[slot].getText())));
            }
            
            // The pointer's screen position is converted into coordinates relative to the main
            // frame.
            int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            // If the popup would run within 20 pixels of the frame's right edge, it opens to the
            // left of the pointer instead. For example, with frame width 1000, panel width 360 and
            // x 700, 1060 > 980, so x becomes 340.
            if ((xLoc + ClientFrame.characterPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
                // The shift uses the panel's current width, so the popup's right edge lands at the
                // pointer.
                xLoc = xLoc - ClientFrame.characterPanel.getWidth();
            }
            
            // Vertical position: the screen y minus the frame's y and its top inset. The
            // horizontal step above subtracts the right inset.
            int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // The same flip applies vertically, with a 40 pixel margin at the bottom. In that case
            // the popup opens above the pointer.
            if ((yLoc + ClientFrame.characterPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
                // For example, with frame height 1000, panel height 500 and y 600, 1100 > 960, so
                // y becomes 100.
                yLoc = yLoc - ClientFrame.characterPanel.getHeight();
            }
            
            // The location is set before the panel is made visible, so it appears at the computed
            // place.
            ClientFrame.characterPanel.setLocation(xLoc, yLoc);
            // Only characterPanel is shown here. The armour and item panels are not touched in
            // this branch.
            ClientFrame.characterPanel.setVisible(true);
        } else if (kind[slot].getText().equals("A")) {
            // Same suffix rule as the weapon branch: any stack other than "1" adds a count.
            String stackSuffix = "";
            if (!stack[slot].getText().equals("1")) {
                stackSuffix = " " + stack[slot].getText() + "*";
            }
            
            /**
             * Set item rarity
             */
            if (Integer.parseInt(rarity[slot].getText()) == Rarity.COMMON.getValue()) {
                // Armour tooltips use the gameState panel and follow the same rarity colour and
                // prefix rules as weapons.
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.gameState.nameLabel.setText(name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + stackSuffix + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + stackSuffix + ") " + name[slot].getText());
            }
            // The icon is wrapped afresh, as in the weapon branch.
            ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(icon[slot].getImage()));
            ClientFrame.gameState.descriptionLabel.setText(info[slot].getText());
            // Weight uses the armour label's prefix with field 18.
            ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight + stat[18][slot].getText());
            ClientFrame.gameState.requiredHeader.setText(TooltipLabels.armorRequired);
            // Requirement colours use the same value-plus-bonus sums, so the CharacterFrame value
            // and bonus labels must hold integers here too.
            ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), stat[1][slot].getText()));
            ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorRequiredStrength + stat[1][slot].getText());
            ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), stat[2][slot].getText()));
            ClientFrame.gameState.constitutionLabel.setText(TooltipLabels.armorRequiredConstitution + stat[2][slot].getText());
            ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), stat[3][slot].getText()));
            ClientFrame.gameState.dexterityLabel.setText(TooltipLabels.armorRequiredDexterity + stat[3][slot].getText());
            ClientFrame.gameState.intelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), stat[4][slot].getText()));
            ClientFrame.gameState.intelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence + stat[4][slot].getText());
            // Level is compared against the level text alone, as for weapons.
            ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), stat[5][slot].getText()));
            ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorRequiredLevel + stat[5][slot].getText());
            // Unlike weapons, armour checks the skill requirement against the skill type in field
            // 7.
            ClientFrame.gameState.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(stat[7][slot].getText(), stat[6][slot].getText()));
            ClientFrame.gameState.skillLabel.setText(TooltipLabels.armorRequiredSkill + stat[6][slot].getText());
            // The required skill type row shows field 7 as text.
            ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorRequiredSkillType + stat[7][slot].getText());
            // Field 9 is the armour value, and its row is the one tinted by the enhancement and
            // high-tier steps below.
            ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor + stat[9][slot].getText());
            ClientFrame.gameState.effectTypeLabel.setText(TooltipLabels.armorElementalType + stat[10][slot].getText());
            // Field 11 is the elemental armour. It also decides below whether this row takes the
            // enhancement colour.
            ClientFrame.gameState.effectArmorLabel.setText(TooltipLabels.armorElementalArmor + stat[11][slot].getText());
            ClientFrame.gameState.increasesHeader.setText(TooltipLabels.armorIncreases);
            ClientFrame.gameState.statsHeader.setText(TooltipLabels.armorStats);
            ClientFrame.gameState.statusHeader.setText(TooltipLabels.armorStatus);
            // Duration is shown raw, as in the weapon branch.
            ClientFrame.gameState.durationHeader.setText(TooltipLabels.armorDuration + stat[17][slot].getText());
            // The bonus rows use the armour prefixes but the same fields 19 to 34 and the same
            // getValueColor colouring as weapons.
            ClientFrame.gameState.healthLabel.setText(TooltipLabels.armorHealthIncrease + stat[19][slot].getText());
            ClientFrame.gameState.healthLabel.setForeground(ClientFrame.getValueColor(stat[19][slot].getText()));
            ClientFrame.gameState.manaLabel.setText(TooltipLabels.armorManaIncrease + stat[20][slot].getText());
            ClientFrame.gameState.manaLabel.setForeground(ClientFrame.getValueColor(stat[20][slot].getText()));
            ClientFrame.gameState.statusTypeLabel.setText(TooltipLabels.armorSkillType + stat[21][slot].getText());
            ClientFrame.gameState.statusTypeLabel.setForeground(ClientFrame.getValueColor(stat[21][slot].getText()));
            ClientFrame.gameState.skillBonusLabel.setText(TooltipLabels.armorSkillIncrease + stat[22][slot].getText());
            ClientFrame.gameState.skillBonusLabel.setForeground(ClientFrame.getValueColor(stat[22][slot].getText()));
            ClientFrame.gameState.strengthBonusLabel.setText(TooltipLabels.armorStrengthIncrease + stat[23][slot].getText());
            ClientFrame.gameState.strengthBonusLabel.setForeground(ClientFrame.getValueColor(stat[23][slot].getText()));
            ClientFrame.gameState.constitutionBonusLabel.setText(TooltipLabels.armorConstitutionIncrease + stat[24][slot].getText());
            ClientFrame.gameState.constitutionBonusLabel.setForeground(ClientFrame.getValueColor(stat[24][slot].getText()));
            ClientFrame.gameState.dexterityBonusLabel.setText(TooltipLabels.armorDexterityIncrease + stat[25][slot].getText());
            ClientFrame.gameState.dexterityBonusLabel.setForeground(ClientFrame.getValueColor(stat[25][slot].getText()));
            ClientFrame.gameState.intelligenceBonusLabel.setText(TooltipLabels.armorIntelligenceIncrease + stat[26][slot].getText());
            ClientFrame.gameState.intelligenceBonusLabel.setForeground(ClientFrame.getValueColor(stat[26][slot].getText()));
            ClientFrame.gameState.armorBonusLabel.setText(TooltipLabels.armorArmorIncrease + stat[27][slot].getText());
            ClientFrame.gameState.armorBonusLabel.setForeground(ClientFrame.getValueColor(stat[27][slot].getText()));
            ClientFrame.gameState.effectArmorBonusLabel.setText(TooltipLabels.armorElementalArmorIncrease + stat[28][slot].getText());
            ClientFrame.gameState.effectArmorBonusLabel.setForeground(ClientFrame.getValueColor(stat[28][slot].getText()));
            ClientFrame.gameState.damageLabel.setText(TooltipLabels.armorDamageIncreasePercent + stat[29][slot].getText());
            ClientFrame.gameState.damageLabel.setForeground(ClientFrame.getValueColor(stat[29][slot].getText()));
            ClientFrame.gameState.effectDamageLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent + stat[30][slot].getText());
            ClientFrame.gameState.effectDamageLabel.setForeground(ClientFrame.getValueColor(stat[30][slot].getText()));
            ClientFrame.gameState.expLabel.setText(TooltipLabels.armorExpIncreasePercent + stat[31][slot].getText());
            ClientFrame.gameState.expLabel.setForeground(ClientFrame.getValueColor(stat[31][slot].getText()));
            ClientFrame.gameState.goldLabel.setText(TooltipLabels.armorGoldIncreasePercent + stat[32][slot].getText());
            ClientFrame.gameState.goldLabel.setForeground(ClientFrame.getValueColor(stat[32][slot].getText()));
            ClientFrame.gameState.luckLabel.setText(TooltipLabels.armorLuckIncreasePercent + stat[33][slot].getText());
            ClientFrame.gameState.luckLabel.setForeground(ClientFrame.getValueColor(stat[33][slot].getText()));
            ClientFrame.gameState.lightLabel.setText(TooltipLabels.armorLightModifierPercent + stat[34][slot].getText());
            ClientFrame.gameState.lightLabel.setForeground(ClientFrame.getValueColor(stat[34][slot].getText()));
            // Lootee reads field 37 and looter field 36, as in the weapon branch.
            ClientFrame.gameState.looteeLabel.setText(TooltipLabels.armorLootee + stat[37][slot].getText());
            ClientFrame.gameState.looteeLabel.setForeground(ClientFrame.getYesNoColor(stat[37][slot].getText()));
            ClientFrame.gameState.looterLabel.setText(TooltipLabels.armorLooter + stat[36][slot].getText());
            ClientFrame.gameState.looterLabel.setForeground(ClientFrame.getYesNoColor(stat[36][slot].getText()));
            // Cleared on every call, so an unenhanced armour shows no "+N" left from the last
            // tooltip.
            ClientFrame.gameState.plusOneLabel.setText("");
            // armorLabel and effectArmorLabel are reset for the same reason as in the weapon
            // branch: the panel keeps the previous tooltip's colours.
            ClientFrame.gameState.armorLabel.setForeground(ClientFrame.colorNone);
            ClientFrame.gameState.effectArmorLabel.setForeground(ClientFrame.colorNone);
            // For example, enhancement "4" shows "+4" and colours the armour row with
            // lowTierColor(4).
            if (!stat[38][slot].getText().equals("0")) {
                ClientFrame.gameState.plusOneLabel.setText("+" + stat[38][slot].getText());
                Color c = TooltipLabels.lowTierColor(Integer.parseInt(stat[38][slot].getText()));
                
                // The enhancement text and armour row share one colour. The elemental row joins
                // only when field 11 is not "0".
                ClientFrame.gameState.plusOneLabel.setForeground(c);
                ClientFrame.gameState.armorLabel.setForeground(c);
                    
                // The elemental armor row takes the enhancement colour only when the item has
                // elemental armor.
                if (!stat[11][slot].getText().equals("0")) {
                    ClientFrame.gameState.effectArmorLabel.setForeground(c);
                }
            }
            
            /**
             * Color high tier items
             */
            if (Integer.parseInt(rarity[slot].getText()) > Integer.parseInt(stat[38][slot].getText())) {
                // Runs after the enhancement step and overrides it. For example, rarity 2 with
                // enhancement 0 colours the armour row by rarity 2 when field 27 is not "0".
                Color c = TooltipLabels.highTierColor(Integer.parseInt(rarity[slot].getText()));
                
                // For armor, the high-tier colour follows the armor-increase and
                // elemental-armor-increase fields, compared against the text "0".
                if (!stat[27][slot].getText().equals("0")) {
                    // The armour row follows field 27, the armour increase.
                    ClientFrame.gameState.armorLabel.setForeground(c);
                }
                
                if (!stat[28][slot].getText().equals("0")) {
                    // The elemental armour row follows field 28, the elemental armour increase.
                    ClientFrame.gameState.effectArmorLabel.setForeground(c);
                }
            }
            
            if (stat[36][slot].getText().equals("no") && stat[37][slot].getText().equals("no")) {
                // Same rule as for weapons: both fields must read exactly "no" to keep the etched
                // border.
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
            } else {
                ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);
            }
            
            if (stat[38][slot].getText().equals("0") && rarity[slot].getText().equals("0")) {
                ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
            } else {
                // Same tint rule as for weapons, with enhancement and rarity both parsed as
                // integers.
                ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(Integer.parseInt(stat[38][slot].getText()), Integer.parseInt(rarity[slot].getText())));
            }
            
            // Pets are recognised only by a name starting with "Pet ", with a capital P and a
            // trailing space.
            if (name[slot].getText().startsWith("Pet ")) {
                // Resize before the position code below. The bottom-edge flip reads getHeight(),
                // so a stale size would misplace a pet tooltip, which is 90 pixels taller.
                ClientFrame.gameState.setSize(new Dimension(360, 590));
                // Every pet row is shown before it is filled. The non-pet branch hides the same
                // seven components.
                ClientFrame.gameState.petHeader.setVisible(true);
                ClientFrame.gameState.petSeparator.setVisible(true);
                ClientFrame.gameState.petNameLabel.setVisible(true);
                ClientFrame.gameState.petBonusLabel.setVisible(true);
                ClientFrame.gameState.petLevelLabel.setVisible(true);
                ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
                ClientFrame.gameState.petExpBar.setVisible(true);
                // The pet header shows fixed localized text.
                ClientFrame.gameState.petHeader.setText(TooltipLabels.armorPet);
                // The pet name row shows field 39 as it is.
                ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName + stat[39][slot].getText());
                
                // "???" cannot be appended to a localisation key. It maps to the QUESTIONMARK key,
                // with backslashes stripped from that text. Any other bonus text becomes the
                // suffix of the key.
                if (stat[40][slot].getText().equals("???")) {
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
                } else {
                    ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus + ClientFrame.localize("armorpopup_pet_bonus_" + stat[40][slot].getText()));
                }
                
                // The pet level text, field 41, is also what the bar test below compares with "0".
                ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel + stat[41][slot].getText());
                // The bonus percent row shows field 42 as it is.
                ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent + stat[42][slot].getText());
                
                // stat[43] supplies the lower bound of the current level and stat[45] the upper
                // bound.
                int cur_exp = Integer.parseInt(stat[44][slot].getText());
                // All three experience fields must parse as integers. Field 43 is the lower bound
                // of the current level.
                int min_exp = Integer.parseInt(stat[43][slot].getText());
                // Field 45 is the upper bound. Both bounds also set the bar's range in the
                // progress case.
                int max_exp = Integer.parseInt(stat[45][slot].getText());
                // This is the experience still needed for the next level. For example, bounds 1000
                // to 2500 with 1800 current give 700. The text reads 700/1500 before countFormat
                // formatting, and the bar spans 1000 to 2500 at 1800.
                int next_exp = max_exp - cur_exp;
                
                // The bar's colours and font are set again on every pet tooltip, because the panel
                // is shared.
                ClientFrame.gameState.petExpBar.setBarColor(ClientFrame.blackColor);
                ClientFrame.gameState.petExpBar.setBackground(ClientFrame.backgroundColor);
                // Plain 12-point game font for the bar text.
                ClientFrame.gameState.petExpBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0f));
                // This keeps the bar's current width and sets a minimum height of 24.
                ClientFrame.gameState.petExpBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExpBar.getWidth(), 24));
                
                // Level 0 pets and pets still short of the next level show progress; others show the total
                if (stat[41][slot].getText().equals("0") || next_exp > 0) {
                    // The bar text shows the remaining amount over the size of the level range.
                    ClientFrame.gameState.petExpBar.setBarText(ClientFrame.countFormat.format(next_exp)+"/"+ClientFrame.countFormat.format(max_exp-min_exp));
                    // The bar range is the level's experience range, so a pet at the lower bound
                    // shows an empty bar.
                    ClientFrame.gameState.petExpBar.setMinimumValue(min_exp*1.0);
                    ClientFrame.gameState.petExpBar.setMaximumValue(max_exp*1.0);
                    ClientFrame.gameState.petExpBar.setCurrentValue(cur_exp*1.0);
                } else {
                    // Reached when the pet level is not "0" and no experience is left for the next
                    // level. For example, current 2600 with upper bound 2500 gives -100, so the
                    // bar shows 2600 and is drawn full at 100 of 100.
                    ClientFrame.gameState.petExpBar.setBarText(ClientFrame.countFormat.format(cur_exp));
                    // The fixed 0 to 100 range with current 100 draws the bar full, whatever the
                    // experience values are.
                    ClientFrame.gameState.petExpBar.setMinimumValue(0);
                    ClientFrame.gameState.petExpBar.setMaximumValue(100);
                    ClientFrame.gameState.petExpBar.setCurrentValue(100);
                }
            } else {
                // Shrinking to 500 and hiding every pet row matters because gameState is shared
                // between calls. Without this, rows from a previous pet tooltip would still show.
                ClientFrame.gameState.setSize(new Dimension(360, 500));
                // The pet rows are hidden after the resize, so the panel keeps its 360 pixel width
                // in both cases.
                ClientFrame.gameState.petHeader.setVisible(false);
                ClientFrame.gameState.petSeparator.setVisible(false);
                ClientFrame.gameState.petNameLabel.setVisible(false);
                ClientFrame.gameState.petBonusLabel.setVisible(false);
                ClientFrame.gameState.petLevelLabel.setVisible(false);
                ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
                ClientFrame.gameState.petExpBar.setVisible(false);
            }
            
            // Same placement as the weapon branch, but it reads the size set just above, so a pet
            // tooltip moves left or up by its larger size.
            int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if ((xLoc + ClientFrame.gameState.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
                xLoc = xLoc - ClientFrame.gameState.getWidth();
            }
            
            int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // With the pet height of 590, the popup flips upward sooner than with 500.
            if ((yLoc + ClientFrame.gameState.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
                yLoc = yLoc - ClientFrame.gameState.getHeight();
            }
            
            ClientFrame.gameState.setLocation(xLoc, yLoc);
            // Only the gameState panel is shown in this branch.
            ClientFrame.gameState.setVisible(true);
        } else if (kind[slot].getText().equals("I")) {
            /**
             * Set item rarity
             */
            if (Integer.parseInt(rarity[slot].getText()) == Rarity.COMMON.getValue()) {
                // Item names carry the rarity word but never a stack count, because this branch
                // reads no stack field.
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText(name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UNCOMMON.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.RARE.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.UBER.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.LEGENDARY.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + ") " + name[slot].getText());
            } else if (Integer.parseInt(rarity[slot].getText()) == Rarity.EVENT.getValue()) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
                ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + ") " + name[slot].getText());
            }
            // The popup gets a new icon built from the slot's image, as in the other branches.
            ClientFrame.itemInfoPanel.iconLabel.setIcon(new ImageIcon(icon[slot].getImage()));
            // Parsed as a long so that values beyond the int range still display. The text must
            // still be a plain integer.
            long worth = Long.parseLong(stat[35][slot].getText());
            // The worth is shown in parentheses after countFormat formatting.
            ClientFrame.itemInfoPanel.priceLabel.setText("(" + ClientFrame.countFormat.format(worth) + ")");
            // The description comes from the info field, as in the other branches.
            ClientFrame.itemInfoPanel.descriptionLabel.setText(info[slot].getText());
            // The stats header shows fixed localized text.
            ClientFrame.itemInfoPanel.statsLabel.setText(TooltipLabels.itemStats);
            
            // A duration of "0" is shown as "-". Other values get the seconds unit appended.
            if (stat[17][slot].getText().equals("0")) {
                ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + "-");
            } else {
                ClientFrame.itemInfoPanel.durationLabel.setText(TooltipLabels.itemDuration + stat[17][slot].getText() + TooltipLabels.itemDurationSecondsUnit);
            }
            
            // Weight uses the item label's prefix with field 18.
            ClientFrame.itemInfoPanel.weightLabel.setText(TooltipLabels.itemWeight + stat[18][slot].getText());
            ClientFrame.itemInfoPanel.requiredLabel.setText(TooltipLabels.itemRequired);
            // Requirement colours use the same value-plus-bonus sums as weapons and armour.
            ClientFrame.itemInfoPanel.requiredStrengthLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), stat[1][slot].getText()));
            ClientFrame.itemInfoPanel.requiredStrengthLabel.setText(TooltipLabels.itemRequiredStrength + stat[1][slot].getText());
            ClientFrame.itemInfoPanel.requiredConstitutionLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), stat[2][slot].getText()));
            ClientFrame.itemInfoPanel.requiredConstitutionLabel.setText(TooltipLabels.itemRequiredConstitution + stat[2][slot].getText());
            ClientFrame.itemInfoPanel.requiredDexterityLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), stat[3][slot].getText()));
            ClientFrame.itemInfoPanel.requiredDexterityLabel.setText(TooltipLabels.itemRequiredDexterity + stat[3][slot].getText());
            ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), stat[4][slot].getText()));
            ClientFrame.itemInfoPanel.requiredIntelligenceLabel.setText(TooltipLabels.itemRequiredIntelligence + stat[4][slot].getText());
            // Level is compared against the level text alone, with no bonus added.
            ClientFrame.itemInfoPanel.requiredLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), stat[5][slot].getText()));
            ClientFrame.itemInfoPanel.requiredLevelLabel.setText(TooltipLabels.itemRequiredLevel + stat[5][slot].getText());
            
            // Items without a skill type show "-" in a neutral colour. No skill requirement check
            // is made for them.
            if(stat[7][slot].getText().equals("None")) {
                ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.colorNone);
                ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + "-");
            } else {
                ClientFrame.itemInfoPanel.requiredSkillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(stat[7][slot].getText(), stat[6][slot].getText()));
                ClientFrame.itemInfoPanel.requiredSkillLabel.setText(TooltipLabels.itemRequiredSkill + stat[6][slot].getText());
            }
            
            // The skill type row shows field 7 even when it reads "None".
            ClientFrame.itemInfoPanel.requiredSkillTypeLabel.setText(TooltipLabels.itemRequiredSkillType + stat[7][slot].getText());
            ClientFrame.itemInfoPanel.increasesLabel.setText(TooltipLabels.itemIncreases);
            // Items reuse bonus fields 19 to 34 with the item prefixes, coloured by getValueColor.
            ClientFrame.itemInfoPanel.healthIncreaseLabel.setText(TooltipLabels.itemHealthIncrease + stat[19][slot].getText());
            ClientFrame.itemInfoPanel.healthIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[19][slot].getText()));
            ClientFrame.itemInfoPanel.manaIncreaseLabel.setText(TooltipLabels.itemManaIncrease + stat[20][slot].getText());
            ClientFrame.itemInfoPanel.manaIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[20][slot].getText()));
            ClientFrame.itemInfoPanel.skillTypeLabel.setText(TooltipLabels.itemSkillType + stat[21][slot].getText());
            ClientFrame.itemInfoPanel.skillTypeLabel.setForeground(ClientFrame.getValueColor(stat[21][slot].getText()));
            ClientFrame.itemInfoPanel.skillIncreaseLabel.setText(TooltipLabels.itemSkillIncrease + stat[22][slot].getText());
            ClientFrame.itemInfoPanel.skillIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[22][slot].getText()));
            ClientFrame.itemInfoPanel.strengthIncreaseLabel.setText(TooltipLabels.itemStrengthIncrease + stat[23][slot].getText());
            ClientFrame.itemInfoPanel.strengthIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[23][slot].getText()));
            ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setText(TooltipLabels.itemConstitutionIncrease + stat[24][slot].getText());
            ClientFrame.itemInfoPanel.constitutionIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[24][slot].getText()));
            ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setText(TooltipLabels.itemDexterityIncrease + stat[25][slot].getText());
            ClientFrame.itemInfoPanel.dexterityIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[25][slot].getText()));
            ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setText(TooltipLabels.itemIntelligenceIncrease + stat[26][slot].getText());
            ClientFrame.itemInfoPanel.intelligenceIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[26][slot].getText()));
            ClientFrame.itemInfoPanel.armorIncreaseLabel.setText(TooltipLabels.itemArmorIncrease + stat[27][slot].getText());
            ClientFrame.itemInfoPanel.armorIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[27][slot].getText()));
            ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setText(TooltipLabels.itemElementalArmorIncrease + stat[28][slot].getText());
            ClientFrame.itemInfoPanel.elementalArmorIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[28][slot].getText()));
            ClientFrame.itemInfoPanel.damageIncreaseLabel.setText(TooltipLabels.itemDamageIncreasePercent + stat[29][slot].getText());
            ClientFrame.itemInfoPanel.damageIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[29][slot].getText()));
            ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setText(TooltipLabels.itemElementalDamageIncreasePercent + stat[30][slot].getText());
            ClientFrame.itemInfoPanel.elementalDamageIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[30][slot].getText()));
            ClientFrame.itemInfoPanel.expIncreaseLabel.setText(TooltipLabels.itemExpIncreasePercent + stat[31][slot].getText());
            ClientFrame.itemInfoPanel.expIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[31][slot].getText()));
            ClientFrame.itemInfoPanel.goldIncreaseLabel.setText(TooltipLabels.itemGoldIncreasePercent + stat[32][slot].getText());
            ClientFrame.itemInfoPanel.goldIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[32][slot].getText()));
            ClientFrame.itemInfoPanel.luckIncreaseLabel.setText(TooltipLabels.itemLuckIncreasePercent + stat[33][slot].getText());
            ClientFrame.itemInfoPanel.luckIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[33][slot].getText()));
            // This is the last bonus row. Items have no enhancement or high-tier colouring step.
            ClientFrame.itemInfoPanel.lightIncreaseLabel.setText(TooltipLabels.itemLightModifierPercent + stat[34][slot].getText());
            ClientFrame.itemInfoPanel.lightIncreaseLabel.setForeground(ClientFrame.getValueColor(stat[34][slot].getText()));
            
            // The border and background are set to the defaults every time, overwriting what a
            // previous tooltip left on this shared panel.
            ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
            // Together with the etched border above, this resets the icon styling that the weapon
            // and armour branches vary.
            ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
            
            // Same placement rule as the other branches, based on itemInfoPanel's current size.
            int xLoc = (int) MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if ((xLoc + ClientFrame.itemInfoPanel.getWidth()) > (ClientFrame.mainFrame.getWidth() - 20)) {
                xLoc = xLoc - ClientFrame.itemInfoPanel.getWidth();
            }
            
            int yLoc = (int) MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // The bottom margin of 40 pixels is the same as in the other branches.
            if ((yLoc + ClientFrame.itemInfoPanel.getHeight()) > (ClientFrame.mainFrame.getHeight() - 40)) {
                yLoc = yLoc - ClientFrame.itemInfoPanel.getHeight();
            }
            
            ClientFrame.itemInfoPanel.setLocation(xLoc, yLoc);
            // Only itemInfoPanel is shown here. A type other than "W", "A" or "I" reaches none of
            // the show calls.
            ClientFrame.itemInfoPanel.setVisible(true);
        }
    }
}
