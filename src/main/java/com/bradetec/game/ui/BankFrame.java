/*
 * Builds the bank's tabbed grid of item slots and fills a shared popup with the details of
 * whichever slot is hovered. The constructor reads two settings, allocates every per-slot array,
 * creates one icon label per slot with click and hover listeners bound to its index, and wraps
 * each locked tab in an unlock overlay layer. showItemTooltip picks the weapon, armor or item
 * popup from the slot's type text, copies that slot's label texts into it with prefixes and
 * colours, then places it beside the pointer. The constructor must run first, because the arrays
 * showItemTooltip reads are null until it does.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.graphics.UnlockOverlayLayerUI;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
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
import javax.swing.JLayer;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Bank panel with four tabs of 64 item slots each. Per-slot item data is kept as label text in the
 * parallel static arrays below, indexed by slot, and showItemTooltip reads it back as strings and
 * parsed numbers. All state is static, so building a second instance replaces the arrays the first
 * one used.
 */
public final class BankFrame extends JPanel {

	/**
	 * Read from BANK_FRAME_ALPHA when the panel is built.
	 */
	public static float overlayAlpha;
    /**
     * Tab index x in this pane is always tabPanels[x], added in index order; for a locked tab the
     * pane holds a JLayer around the panel rather than the panel itself.
     */
    public static JTabbedPane tabbedPane;
    /**
     * Always exactly four tabs; isTabUnlocked and the constructor both assume indices 0 to 3.
     */
    public static JPanel[] tabPanels = new JPanel[4];

    /**
     * Indexed by slot 0 to 255; each label is named with its own index.
     */
    public static JLabel[] slotButtons;

    /**
     * Text "W", "A" or "I" selects the tooltip layout in showItemTooltip; the initial empty text
     * shows none.
     */
    public static JLabel[] slotTypes;
    /**
     * Each entry is the same ImageIcon object its slot label displays. showItemTooltip copies only
     * its image into a new icon for the popup.
     */
    public static ImageIcon[] slotIcons;
    /**
     * The text becomes the popup title. In the armor branch, a name beginning with "Pet " also
     * turns on the pet rows and the taller popup.
     */
    public static TextLabel[] slotNames;
    public static JLabel[] slotRarities;
    /**
     * Weapon and armor titles append this text with a trailing "*" unless it is exactly "1"; empty
     * text gives the suffix " *".
     */
    public static JLabel[] slotCounts;
    public static TextLabel[] slotDescriptions;
    /**
     * Stats 1 to 4 are requirements, each coloured against the character's matching value plus its
     * bonus. Stat5 is compared with the level alone.
     */
    public static JLabel[] slotStat1;
    public static JLabel[] slotStat2;
    public static JLabel[] slotStat3;
    public static JLabel[] slotStat4;
    public static JLabel[] slotStat5;
    /**
     * Stat6 is the skill requirement shown on the skill label in all three branches, checked
     * against stat8 for weapons and stat7 for armor and items.
     */
    public static JLabel[] slotStat6;
    public static JLabel[] slotStat7;
    public static JLabel[] slotStat8;
    /**
     * Read only by the armor branch, where it fills armorLabel.
     */
    public static JLabel[] slotStat9;
    public static JLabel[] slotStat10;
    /**
     * Stats 12 and 13 are averaged as one pair in the weapon DPS figure, and stats 15 and 16 as
     * the other.
     */
    public static JLabel[] slotStat11;
    public static JLabel[] slotStat12;
    public static JLabel[] slotStat13;
    /**
     * Also the divisor of that figure after division by 1000, so it must be non-empty integer text
     * for a weapon.
     */
    public static JLabel[] slotStat14;
    public static JLabel[] slotStat15;
    public static JLabel[] slotStat16;
    public static JLabel[] slotStat17;
    public static JLabel[] slotStat18;
    /**
     * Stats 19 to 34 are shown in every branch, each with a prefix and a colour from getValueColor
     * applied to its raw text.
     */
    public static JLabel[] slotStat19;
    public static JLabel[] slotStat20;
    public static JLabel[] slotStat21;
    public static JLabel[] slotStat22;
    public static JLabel[] slotStat23;
    public static JLabel[] slotStat24;
    public static JLabel[] slotStat25;
    public static JLabel[] slotStat26;
    public static JLabel[] slotStat27;
    public static JLabel[] slotStat28;
    public static JLabel[] slotStat29;
    public static JLabel[] slotStat30;
    public static JLabel[] slotStat31;
    public static JLabel[] slotStat32;
    public static JLabel[] slotStat33;
    public static JLabel[] slotStat34;
    /**
     * Read only by the item branch, which parses it as a long and shows it in brackets.
     */
    public static JLabel[] slotPrice;
    /**
     * Compared with the exact text "no" when choosing the weapon and armor icon border; also
     * passed to getYesNoColor.
     */
    public static JLabel[] slotTradeable;
    public static JLabel[] slotSellable;
    /**
     * Integer text. The exact text "0" means no bonus line and no bonus colours; any other value
     * is shown as "+" and the text, and is parsed for colour lookups.
     */
    public static JLabel[] slotBonus;
    /**
     * The pet arrays are read only when an armor name starts with "Pet ".
     */
    public static JLabel[] slotPetName;
    public static JLabel[] slotPetBonusKey;
    public static JLabel[] slotPetLevel;
    /**
     * Shown as plain text; the bar uses the three separate values below.
     */
    public static JLabel[] slotPetXp;
    /**
     * Minimum, current and maximum pet experience, each parsed as an int to set the bar's range
     * and value.
     */
    public static JLabel[] slotPetXpMin;
    public static JLabel[] slotPetXpCur;
    public static JLabel[] slotPetXpMax;

    /**
     * Tab 1 has no flag because it is always unlocked; these cover tabs 2 to 4 (indices 1 to 3).
     */
    public static boolean tab2Unlocked = false;
    /**
     * Read only through isTabUnlocked. The constructor uses them once to decide which tabs get the
     * overlay layer, so changing a flag later does not unwrap a tab that is already built.
     */
    public static boolean tab3Unlocked = false;
    public static boolean tab4Unlocked = false;

    /**
     * Read from BANK_LAST_TAB when the panel is built.
     */
    public static int lastTab;

    /**
     * Builds all 256 slots and the four tabs. BANK_FRAME_ALPHA and BANK_LAST_TAB must be present
     * and numeric in the settings; a missing or malformed value throws before any component is
     * created.
     */
    public BankFrame() {

        // If a settings value below fails to parse, only this START line is logged and the END
        // line never is.
        Launcher.logger.debug( "**START** Bank Frame" );

        // Float.parseFloat throws NullPointerException on a missing property; Integer.parseInt on
        // the next line throws NumberFormatException.
        overlayAlpha = Float.parseFloat( ClientFrame.settings.getProperty( "BANK_FRAME_ALPHA" ) );
        // Parsed as a plain int: "2" works, while "2.0" or an empty value throws
        // NumberFormatException.
        lastTab = Integer.parseInt( ClientFrame.settings.getProperty( "BANK_LAST_TAB" ) );

        tabbedPane = new JTabbedPane();
        tabbedPane.setBackground( ClientFrame.backgroundColor );
        tabbedPane.setForeground( ClientFrame.colorNone );
        // Pointer motion over the tab strip goes to ClientMouseMotionListener2, which is bound to
        // this panel.
        tabbedPane.addMouseMotionListener( new ClientMouseMotionListener2( this ) );
        // Plain 14-point game font for the tab titles.
        tabbedPane.setFont( ClientFrame.gameFont.deriveFont( Font.PLAIN, 14 ) );

        // Every per-slot array holds 4 * 64 = 256 entries. This must match the 4 tabs and 64 slots
        // per tab in the loop below, or the fill runs past the end.
        slotButtons = new JLabel[  4 * 64 ];

        // Each array is allocated empty; entries stay null until the loop below fills that slot.
        // Any array read before construction ends, or past index 255, fails.
        slotTypes = new JLabel[  4 * 64 ];
        slotIcons = new ImageIcon[  4 * 64 ];
        slotNames = new TextLabel[  4 * 64 ];
        slotRarities = new JLabel[  4 * 64 ];
        slotCounts = new JLabel[  4 * 64 ];
        slotDescriptions = new TextLabel[  4 * 64 ];
        slotStat1 = new JLabel[  4 * 64 ];
        slotStat2 = new JLabel[  4 * 64 ];
        slotStat3 = new JLabel[  4 * 64 ];
        slotStat4 = new JLabel[  4 * 64 ];
        slotStat5 = new JLabel[  4 * 64 ];
        slotStat6 = new JLabel[  4 * 64 ];
        slotStat7 = new JLabel[  4 * 64 ];
        slotStat8 = new JLabel[  4 * 64 ];
        slotStat9 = new JLabel[  4 * 64 ];
        slotStat10 = new JLabel[  4 * 64 ];
        slotStat11 = new JLabel[  4 * 64 ];
        slotStat12 = new JLabel[  4 * 64 ];
        slotStat13 = new JLabel[  4 * 64 ];
        slotStat14 = new JLabel[  4 * 64 ];
        slotStat15 = new JLabel[  4 * 64 ];
        slotStat16 = new JLabel[  4 * 64 ];
        slotStat17 = new JLabel[  4 * 64 ];
        slotStat18 = new JLabel[  4 * 64 ];
        slotStat19 = new JLabel[  4 * 64 ];
        slotStat20 = new JLabel[  4 * 64 ];
        slotStat21 = new JLabel[  4 * 64 ];
        slotStat22 = new JLabel[  4 * 64 ];
        slotStat23 = new JLabel[  4 * 64 ];
        slotStat24 = new JLabel[  4 * 64 ];
        slotStat25 = new JLabel[  4 * 64 ];
        slotStat26 = new JLabel[  4 * 64 ];
        slotStat27 = new JLabel[  4 * 64 ];
        slotStat28 = new JLabel[  4 * 64 ];
        slotStat29 = new JLabel[  4 * 64 ];
        slotStat30 = new JLabel[  4 * 64 ];
        slotStat31 = new JLabel[  4 * 64 ];
        slotStat32 = new JLabel[  4 * 64 ];
        slotStat33 = new JLabel[  4 * 64 ];
        slotStat34 = new JLabel[  4 * 64 ];
        slotPrice = new JLabel[  4 * 64 ];
        slotTradeable = new JLabel[  4 * 64 ];
        slotSellable = new JLabel[  4 * 64 ];
        slotBonus = new JLabel[  4 * 64 ];
        slotPetName = new JLabel[  4 * 64 ];
        slotPetBonusKey = new JLabel[  4 * 64 ];
        slotPetLevel = new JLabel[  4 * 64 ];
        slotPetXp = new JLabel[  4 * 64 ];
        slotPetXpMin = new JLabel[  4 * 64 ];
        slotPetXpCur = new JLabel[  4 * 64 ];
        slotPetXpMax = new JLabel[  4 * 64 ];

        // Holds the current tab's border. A new raised etched border is made at the start of each
        // tab.
        Border line;
        // The slot index runs on across tabs as x * 64 + i, so tab 2 (x = 1), position 5 is slot
        // 69.
        int slot = 0;
        // x is the zero-based tab index. It also selects the tab's panel, decides locking through
        // isTabUnlocked, and becomes x + 1 in the tab title.
        for ( int x = 0 ; x < 4 ; x++ ) {
            tabPanels[ x ] = new JPanel();
            // One border object per tab, shared by all 64 slot labels in that tab.
            line = BorderFactory.createEtchedBorder( EtchedBorder.RAISED );
            // Centred FlowLayout with no gaps packs the 64 slot labels edge to edge and wraps them
            // to the panel's width.
            tabPanels[ x ].setLayout( new FlowLayout( FlowLayout.CENTER, 0, 0 ) );
            tabPanels[ x ].setBackground( ClientFrame.backgroundColor );
            // slot advances with i and is never reset, so it ends at 64 after tab 1 and at 256
            // after tab 4.
            for ( int i = 0 ; i < 64 ; i++ , slot++ ) {

                // An empty type matches none of showItemTooltip's branches, so an unfilled slot
                // shows no popup.
                slotTypes[ slot ] = new JLabel( "" );
                slotIcons[ slot ] = new ImageIcon();
                // Every slot starts with the same placeholder tile, and its path is kept as the
                // icon description. The cast throws ClassCastException if the loader returns a
                // non-BufferedImage image.
                slotIcons[ slot ].setImage( ( BufferedImage ) ImageLoader.getInstance().load( "res/images/tiles/0.png" ).getImage() );
                slotIcons[ slot ].setDescription( "res/images/tiles/0.png" );
                // All text starts empty. The tooltip parses many of these fields as numbers only
                // once the type is W, A or I, so the item's data must be filled in before its type
                // is set for hovering to be free of errors.
                slotNames[ slot ] = new TextLabel( "" );
                slotRarities[ slot ] = new JLabel( "" );
                slotCounts[ slot ] = new JLabel( "" );
                slotDescriptions[ slot ] = new TextLabel( "" );
                // Stat labels are created one per slot for every index 1 to 34, even though each
                // tooltip branch reads only some of them.
                slotStat1[ slot ] = new JLabel( "" );
                slotStat2[ slot ] = new JLabel( "" );
                slotStat3[ slot ] = new JLabel( "" );
                slotStat4[ slot ] = new JLabel( "" );
                slotStat5[ slot ] = new JLabel( "" );
                slotStat6[ slot ] = new JLabel( "" );
                slotStat7[ slot ] = new JLabel( "" );
                slotStat8[ slot ] = new JLabel( "" );
                slotStat9[ slot ] = new JLabel( "" );
                slotStat10[ slot ] = new JLabel( "" );
                slotStat11[ slot ] = new JLabel( "" );
                slotStat12[ slot ] = new JLabel( "" );
                slotStat13[ slot ] = new JLabel( "" );
                slotStat14[ slot ] = new JLabel( "" );
                slotStat15[ slot ] = new JLabel( "" );
                slotStat16[ slot ] = new JLabel( "" );
                slotStat17[ slot ] = new JLabel( "" );
                slotStat18[ slot ] = new JLabel( "" );
                slotStat19[ slot ] = new JLabel( "" );
                slotStat20[ slot ] = new JLabel( "" );
                slotStat21[ slot ] = new JLabel( "" );
                slotStat22[ slot ] = new JLabel( "" );
                slotStat23[ slot ] = new JLabel( "" );
                slotStat24[ slot ] = new JLabel( "" );
                slotStat25[ slot ] = new JLabel( "" );
                slotStat26[ slot ] = new JLabel( "" );
                slotStat27[ slot ] = new JLabel( "" );
                slotStat28[ slot ] = new JLabel( "" );
                slotStat29[ slot ] = new JLabel( "" );
                slotStat30[ slot ] = new JLabel( "" );
                slotStat31[ slot ] = new JLabel( "" );
                slotStat32[ slot ] = new JLabel( "" );
                slotStat33[ slot ] = new JLabel( "" );
                slotStat34[ slot ] = new JLabel( "" );
                slotPrice[ slot ] = new JLabel( "" );
                slotTradeable[ slot ] = new JLabel( "" );
                slotSellable[ slot ] = new JLabel( "" );
                slotBonus[ slot ] = new JLabel( "" );
                slotPetName[ slot ] = new JLabel( "" );
                slotPetBonusKey[ slot ] = new JLabel( "" );
                slotPetLevel[ slot ] = new JLabel( "" );
                slotPetXp[ slot ] = new JLabel( "" );
                slotPetXpMin[ slot ] = new JLabel( "" );
                slotPetXpCur[ slot ] = new JLabel( "" );
                slotPetXpMax[ slot ] = new JLabel( "" );
                // The label keeps this same ImageIcon, so setting a new image on slotIcons[slot]
                // changes what the slot draws once it repaints.
                slotButtons[ slot ] = new JLabel( slotIcons[ slot ] );
                // The component name carries the slot index as text, so code holding only the
                // label can recover its slot.
                slotButtons[ slot ].setName( String.valueOf( slot ) );
                slotButtons[ slot ].setBorder( line );
                // Opaque so the label paints its background colour behind the icon.
                slotButtons[ slot ].setOpaque( true );
                // Each slot gets its own listeners bound to its fixed index; click and hover
                // handling are separate objects.
                slotButtons[ slot ].addMouseListener( new GameWindow( this, slot ) );
                slotButtons[ slot ].addMouseMotionListener( new ItemSlotMouseListener( this, slot ) );
                // Slots are added in slot order, so the nth label in a tab is slot x * 64 + n.
                tabPanels[ x ].add( slotButtons[ slot ] );
            }

            // locked tabs are wrapped in a layer that draws the unlock overlay
            if ( !isTabUnlocked( x ) ) {
                // The layer, not tabPanels[x], becomes the tab's component; UnlockOverlayLayerUI
                // draws over the 64 slots, which stay in tabPanels[x].
                JLayer jLayer = new JLayer( tabPanels[ x ], new UnlockOverlayLayerUI() );
                // Title and hover text are both the localized tab word, a space, and the one-based
                // number; for x = 2 that is the word followed by " 3".
                tabbedPane.addTab( ClientFrame.localize( "bankframe_tab_text" ) + " " + ( x + 1 ), null, jLayer, ClientFrame.localize( "bankframe_tab_text" ) + " " + ( x + 1 ) );
            } else {
                // An unlocked tab holds tabPanels[x] directly, with the same title and hover text
                // as a locked one.
                tabbedPane.addTab( ClientFrame.localize( "bankframe_tab_text" ) + " " + ( x + 1 ), null, tabPanels[ x ], ClientFrame.localize( "bankframe_tab_text" ) + " " + ( x + 1 ) );
            }
        }
        tabbedPane.setVisible( true );
        // BorderLayout CENTER makes the tabbed pane fill the whole bank panel.
        this.setLayout( new BorderLayout() );
        this.add( tabbedPane , BorderLayout.CENTER );
        // Registered after all tabs are added, so the selection made when the first tab is
        // inserted is not reported to this listener.
        tabbedPane.addChangeListener( new TabSelectionListener( this ) );

        Launcher.logger.debug( "***END*** Bank Frame" );

    }

    /**
     * Tab 0 is always unlocked; tabs 1 to 3 follow their flags. Any other index is logged as an
     * error and treated as locked rather than throwing.
     */
    public static boolean isTabUnlocked( final int tabIndex ) {
        boolean isUnlocked;
        if ( tabIndex == 0 ) {
            isUnlocked = true;
        } else if ( tabIndex == 1 ) {
            // Flags are numbered one-based and indices zero-based, so index 1 reads tab2Unlocked
            // and index 3 reads tab4Unlocked.
            isUnlocked = tab2Unlocked;
        } else if ( tabIndex == 2 ) {
            isUnlocked = tab3Unlocked;
        } else if ( tabIndex == 3 ) {
            isUnlocked = tab4Unlocked;
        } else {
            Launcher.logger.error( "Unknown bank tab: " + tabIndex );
            isUnlocked = false;
        }
        return isUnlocked;
    }

    // method showItemTooltip() shows a 
    // tooltip for the selected item.
    public static void showItemTooltip( int slot ) {
    	
        // Assigned only in the weapon branch, for the DPS line.
        DecimalFormat df;
        // Stays empty when the count is exactly "1", so the title gets no count; the item branch
        // never uses it.
        String equipAllText = "";
        // The branches test the exact type text. Any other value, including the initial empty
        // text, leaves every popup untouched and shows nothing.
        if ( slotTypes[ slot ].getText().equals( "W" ) ) {
            // A count of "1" adds nothing. Any other count is shown after the rarity word, so a
            // count of 3 gives "(<rarity> 3*) <name>". The common branch shows the name alone, so
            // the count never appears there.
            equipAllText = ( slotCounts[ slot ].getText().equals( "1" ) ) ? equipAllText : " " + slotCounts[ slot ].getText() + "*";

            // Rarity text must parse as an int, or NumberFormatException is thrown. A value
            // matching none of these Rarity entries leaves the name label's text and colour from
            // the previous tooltip.
            if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.COMMON.getValue() ) {
                // A common item's title is the bare name, without rarity word or count.
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.commonColor );
                ClientFrame.characterPanel.nameLabel.setText( slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UNCOMMON.getValue() ) {
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.uncommonColor );
                // The title is "(", the localized rarity word, the count suffix, ") " and the
                // name; for example, the word Uncommon, count "2" and name Sword give "(Uncommon
                // 2*) Sword".
                ClientFrame.characterPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uncommon" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.RARE.getValue() ) {
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.rareColor );
                ClientFrame.characterPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_rare" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UBER.getValue() ) {
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.uberColor );
                ClientFrame.characterPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uber" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.LEGENDARY.getValue() ) {
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.legendaryColor );
                ClientFrame.characterPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_legendary" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.EVENT.getValue() ) {
                ClientFrame.characterPanel.nameLabel.setForeground( ClientFrame.eventColor );
                ClientFrame.characterPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_event" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            }
            // The slot's image is wrapped in a new ImageIcon, so the tooltip does not hold the
            // slot's own icon object.
            ClientFrame.characterPanel.iconLabel.setIcon( new ImageIcon( slotIcons[ slot ].getImage() ) );
            // The weapon popup is ClientFrame.characterPanel; every write in this branch goes to
            // that one shared panel.
            ClientFrame.characterPanel.descriptionLabel.setText( slotDescriptions[ slot ].getText() );
            // Stat18 appears on weightLabel in all three branches, each with its own prefix.
            ClientFrame.characterPanel.weightLabel.setText( TooltipLabels.weaponStat18Prefix + slotStat18[ slot ].getText() );
            ClientFrame.characterPanel.requiredHeader.setText( TooltipLabels.weaponRequirementsText );
            // The character's total is the stat label plus its bonus label, both parsed as ints,
            // and it is passed on as a string. Either label holding non-integer text throws here.
            ClientFrame.characterPanel.strengthLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.strengthValue.getText() ) + Integer.parseInt( CharacterFrame.strengthBonus.getText() ) ) , slotStat1[ slot ].getText() ) );
            // getRequirementMetColor gets the character total first and the item's requirement
            // second, both as text. Strength 12 with bonus 3 passes "15" against the stat1 text.
            ClientFrame.characterPanel.strengthLabel.setText( TooltipLabels.weaponStat1Prefix + slotStat1[ slot ].getText() );
            ClientFrame.characterPanel.constitutionLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.constitutionValue.getText() ) + Integer.parseInt( CharacterFrame.constitutionBonus.getText() ) ) , slotStat2[ slot ].getText() ) );
            ClientFrame.characterPanel.constitutionLabel.setText( TooltipLabels.weaponStat2Prefix + slotStat2[ slot ].getText() );
            ClientFrame.characterPanel.dexterityLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.dexterityValue.getText() ) + Integer.parseInt( CharacterFrame.dexterityBonus.getText() ) ) , slotStat3[ slot ].getText() ) );
            ClientFrame.characterPanel.dexterityLabel.setText( TooltipLabels.weaponStat3Prefix + slotStat3[ slot ].getText() );
            ClientFrame.characterPanel.intelligenceLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.intelligenceValue.getText() ) + Integer.parseInt( CharacterFrame.intelligenceBonus.getText() ) ) , slotStat4[ slot ].getText() ) );
            ClientFrame.characterPanel.intelligenceLabel.setText( TooltipLabels.weaponStat4Prefix + slotStat4[ slot ].getText() );
            // Stat5 is compared using its label text alone; no bonus label is added, unlike stats
            // 1 to 4.
            ClientFrame.characterPanel.levelLabel.setForeground( ClientFrame.getRequirementMetColor( CharacterFrame.levelValue.getText() , slotStat5[ slot ].getText() ) );
            ClientFrame.characterPanel.levelLabel.setText( TooltipLabels.weaponStat5Prefix + slotStat5[ slot ].getText() );
            // For weapons, the skill argument is slotStat8, while the armor and item branches pass
            // slotStat7.
            ClientFrame.characterPanel.skillLabel.setForeground( ClientFrame.getSkillRequirementMetColor( slotStat8[ slot ].getText() , slotStat6[ slot ].getText() ) );
            // Only stat6 is shown on this label; stat8 serves only as the skill argument to the
            // colour check.
            ClientFrame.characterPanel.skillLabel.setText( TooltipLabels.weaponStat6Prefix + slotStat6[ slot ].getText() );

            // Stat8 is shown twice in the weapon popup, on armorLabel and on
            // effectStatusTypeLabel, each with its own prefix.
            ClientFrame.characterPanel.armorLabel.setText( TooltipLabels.weaponStat8Prefix + slotStat8[ slot ].getText() );
            ClientFrame.characterPanel.effectStatusTypeLabel.setText( TooltipLabels.weaponRequiredSkillType + slotStat8[ slot ].getText() );

            // Stats 12 and 13 are shown here as given and parsed again below for the DPS average.
            ClientFrame.characterPanel.petNameLabel.setText( TooltipLabels.weaponStat12Prefix + slotStat12[ slot ].getText() );
            ClientFrame.characterPanel.petBonusLabel.setText( TooltipLabels.weaponStat13Prefix + slotStat13[ slot ].getText() );

            // Shown as given; below it is divided by 1000 to turn it into seconds.
            ClientFrame.characterPanel.speedLabel.setText( TooltipLabels.weaponStat14Prefix + slotStat14[ slot ].getText() );

            // average of both damage ranges per second, slotStat14 is in milliseconds
            double looterCalculation = ( ( Integer.parseInt( slotStat12[ slot ].getText() ) + Integer.parseInt( slotStat13[ slot ].getText() ) ) / 2.0 + ( Integer.parseInt( slotStat15[ slot ].getText() ) + Integer.parseInt( slotStat16[ slot ].getText() ) ) / 2.0 ) / ( Integer.parseInt( slotStat14[ slot ].getText() ) / 1000.0 );

            // "#.##" keeps at most two decimals and drops trailing zeros, so 10.0 prints "10" and
            // 3.14159 prints "3.14".
            df = new DecimalFormat( "#.##" );
            // The DPS line is shown on petHeader in the weapon popup.
            ClientFrame.characterPanel.petHeader.setText( TooltipLabels.weaponDpsPrefix + df.format( looterCalculation ) );

            ClientFrame.characterPanel.petLevelLabel.setText( TooltipLabels.weaponStat15Prefix + slotStat15[ slot ].getText() );
            ClientFrame.characterPanel.petBonusPercentLabel.setText( TooltipLabels.weaponStat16Prefix + slotStat16[ slot ].getText() );
            // Stat10 fills effectTypeLabel in both the weapon and armor popups.
            ClientFrame.characterPanel.effectTypeLabel.setText( TooltipLabels.weaponStat10Prefix + slotStat10[ slot ].getText() );

            // The weapon title and section headers are set on every weapon tooltip, since the same
            // panel may have shown other text before.
            ClientFrame.characterPanel.titlePanel.setText( TooltipLabels.weaponTitleText );
            ClientFrame.characterPanel.statsHeader.setText( TooltipLabels.weaponPetHeaderText );
            ClientFrame.characterPanel.statusHeader.setText( TooltipLabels.weaponPetSeparatorText );

            // Stat17 is shown on durationHeader with the weapon prefix.
            ClientFrame.characterPanel.durationHeader.setText( TooltipLabels.weaponStat17Prefix + slotStat17[ slot ].getText() );
            ClientFrame.characterPanel.healthLabel.setText( TooltipLabels.weaponStat19Prefix + slotStat19[ slot ].getText() );
            // Each of stats 19 to 34 gets its colour from getValueColor on its own raw text,
            // independently of the others.
            ClientFrame.characterPanel.healthLabel.setForeground( ClientFrame.getValueColor( slotStat19[ slot ].getText() ) );
            ClientFrame.characterPanel.manaLabel.setText( TooltipLabels.weaponStat20Prefix + slotStat20[ slot ].getText() );
            ClientFrame.characterPanel.manaLabel.setForeground( ClientFrame.getValueColor( slotStat20[ slot ].getText() ) );
            ClientFrame.characterPanel.statusTypeLabel.setText( TooltipLabels.weaponStat21Prefix + slotStat21[ slot ].getText() );
            ClientFrame.characterPanel.statusTypeLabel.setForeground( ClientFrame.getValueColor( slotStat21[ slot ].getText() ) );

            ClientFrame.characterPanel.skillBonusLabel.setText( TooltipLabels.weaponStat22Prefix + slotStat22[ slot ].getText() );
            ClientFrame.characterPanel.skillBonusLabel.setForeground( ClientFrame.getValueColor( slotStat22[ slot ].getText() ) );

            ClientFrame.characterPanel.stat23Label.setText( TooltipLabels.weaponStat23Prefix + slotStat23[ slot ].getText() );
            ClientFrame.characterPanel.stat23Label.setForeground( ClientFrame.getValueColor( slotStat23[ slot ].getText() ) );
            ClientFrame.characterPanel.stat24Label.setText( TooltipLabels.weaponStat24Prefix + slotStat24[ slot ].getText() );
            ClientFrame.characterPanel.stat24Label.setForeground( ClientFrame.getValueColor( slotStat24[ slot ].getText() ) );
            ClientFrame.characterPanel.stat25Label.setText( TooltipLabels.weaponStat25Prefix + slotStat25[ slot ].getText() );
            ClientFrame.characterPanel.stat25Label.setForeground( ClientFrame.getValueColor( slotStat25[ slot ].getText() ) );
            ClientFrame.characterPanel.stat26Label.setText( TooltipLabels.weaponStat26Prefix + slotStat26[ slot ].getText() );
            ClientFrame.characterPanel.stat26Label.setForeground( ClientFrame.getValueColor( slotStat26[ slot ].getText() ) );
            ClientFrame.characterPanel.stat27Label.setText( TooltipLabels.weaponStat27Prefix + slotStat27[ slot ].getText() );
            ClientFrame.characterPanel.stat27Label.setForeground( ClientFrame.getValueColor( slotStat27[ slot ].getText() ) );
            ClientFrame.characterPanel.stat28Label.setText( TooltipLabels.weaponStat28Prefix + slotStat28[ slot ].getText() );
            ClientFrame.characterPanel.stat28Label.setForeground( ClientFrame.getValueColor( slotStat28[ slot ].getText() ) );
            ClientFrame.characterPanel.stat29Label.setText( TooltipLabels.weaponStat29Prefix + slotStat29[ slot ].getText() );
            ClientFrame.characterPanel.stat29Label.setForeground( ClientFrame.getValueColor( slotStat29[ slot ].getText() ) );
            ClientFrame.characterPanel.stat30Label.setText( TooltipLabels.weaponStat30Prefix + slotStat30[ slot ].getText() );
            ClientFrame.characterPanel.stat30Label.setForeground( ClientFrame.getValueColor( slotStat30[ slot ].getText() ) );
            ClientFrame.characterPanel.stat31Label.setText( TooltipLabels.weaponStat31Prefix + slotStat31[ slot ].getText() );
            ClientFrame.characterPanel.stat31Label.setForeground( ClientFrame.getValueColor( slotStat31[ slot ].getText() ) );
            ClientFrame.characterPanel.stat32Label.setText( TooltipLabels.weaponStat32Prefix + slotStat32[ slot ].getText() );
            ClientFrame.characterPanel.stat32Label.setForeground( ClientFrame.getValueColor( slotStat32[ slot ].getText() ) );
            ClientFrame.characterPanel.stat33Label.setText( TooltipLabels.weaponStat33Prefix + slotStat33[ slot ].getText() );
            ClientFrame.characterPanel.stat33Label.setForeground( ClientFrame.getValueColor( slotStat33[ slot ].getText() ) );
            ClientFrame.characterPanel.stat34Label.setText( TooltipLabels.weaponStat34Prefix + slotStat34[ slot ].getText() );
            ClientFrame.characterPanel.stat34Label.setForeground( ClientFrame.getValueColor( slotStat34[ slot ].getText() ) );
            ClientFrame.characterPanel.sellableLabel.setText( TooltipLabels.weaponSellablePrefix + slotSellable[ slot ].getText() );
            // getYesNoColor colours both the sellable and the tradeable line from their raw text.
            ClientFrame.characterPanel.sellableLabel.setForeground( ClientFrame.getYesNoColor( slotSellable[ slot ].getText() ) );
            ClientFrame.characterPanel.tradeableLabel.setText( TooltipLabels.weaponTradeablePrefix + slotTradeable[ slot ].getText() );
            ClientFrame.characterPanel.tradeableLabel.setForeground( ClientFrame.getYesNoColor( slotTradeable[ slot ].getText() ) );

            // The character panel is shared by every weapon tooltip. These labels are reset to
            // colorNone first so a bonus or rarity colour from the last hovered item does not
            // carry over when this item has neither.
            ClientFrame.characterPanel.bonusLabel.setText( "" );
            ClientFrame.characterPanel.petNameLabel.setForeground( ClientFrame.colorNone );
            ClientFrame.characterPanel.petBonusLabel.setForeground( ClientFrame.colorNone );
            ClientFrame.characterPanel.petLevelLabel.setForeground( ClientFrame.colorNone );
            ClientFrame.characterPanel.petBonusPercentLabel.setForeground( ClientFrame.colorNone );
        
            // set bonus label for weapon items...
            if ( !slotBonus[ slot ].getText().equals( "0" ) ) {
                // For example, a bonus of "3" shows "+3".
                ClientFrame.characterPanel.bonusLabel.setText( "+" + slotBonus[ slot ].getText() );

                // lowTierColor works from the bonus as an int, so any bonus text other than "0"
                // must parse.
                final Color bonusColor = TooltipLabels.lowTierColor( Integer.parseInt( slotBonus[ slot ].getText() ) );

                ClientFrame.characterPanel.bonusLabel.setForeground( bonusColor );

                // The stat12 and stat13 labels always take the bonus colour; the stat15 and stat16
                // labels take it only when their own stat is not "0".
                ClientFrame.characterPanel.petNameLabel.setForeground( bonusColor );
                ClientFrame.characterPanel.petBonusLabel.setForeground( bonusColor );

                if ( !slotStat15[ slot ].getText().equals( "0" ) ) {
                    ClientFrame.characterPanel.petLevelLabel.setForeground( bonusColor );
                }
                if ( !slotStat16[ slot ].getText().equals( "0" ) ) {
                    ClientFrame.characterPanel.petBonusPercentLabel.setForeground( bonusColor );
                }
                
            }

            // the rarity color wins when the rarity is higher than the bonus
            if ( Integer.parseInt( slotRarities[ slot ].getText() ) > Integer.parseInt( slotBonus[ slot ].getText() ) ) {
                // highTierColor works from the rarity value. The colour replaces the bonus colour
                // only on labels whose gating stat is not the zero text.
                final Color rarityColor = TooltipLabels.highTierColor( Integer.parseInt( slotRarities[ slot ].getText() ) );
                // This compares the exact strings "0.0", while the armor branch below compares
                // "0". A value written as "0" or "0.00" counts as non-zero here.
                if ( !slotStat29[ slot ].getText().equals( "0.0" ) ) {
                    // Stat29 gates the stat12 and stat13 labels, and stat30 gates the stat15 and
                    // stat16 labels.
                    ClientFrame.characterPanel.petNameLabel.setForeground( rarityColor );
                    ClientFrame.characterPanel.petBonusLabel.setForeground( rarityColor );
                }
                if ( !slotStat30[ slot ].getText().equals( "0.0" ) ) {
                    ClientFrame.characterPanel.petLevelLabel.setForeground( rarityColor );
                    ClientFrame.characterPanel.petBonusPercentLabel.setForeground( rarityColor );
                }
            }

            // The icon gets the highlight border unless both tradeable and sellable are exactly
            // "no".
            if ( !slotTradeable[ slot ].getText().equals( "no" ) || !slotSellable[ slot ].getText().equals( "no" ) ) {
                // For example, tradeable "yes" with sellable "no" still gets the highlight border.
                ClientFrame.characterPanel.iconLabel.setBorder( ClientFrame.highlightBorder );
            } else {
                ClientFrame.characterPanel.iconLabel.setBorder( ClientFrame.etchedBorder );
            }
            // The plain background is used only when bonus and rarity are both exactly "0";
            // otherwise both are parsed as ints for the colour lookup.
            if ( slotBonus[ slot ].getText().equals( "0" ) && slotRarities[ slot ].getText().equals( "0" ) ) {
                ClientFrame.characterPanel.iconLabel.setBackground( ClientFrame.backgroundColor );
            } else {
                // comparisonColor gets the bonus first and the rarity second. Bonus "0" with
                // rarity "2" lands here, because the plain background needs both to be "0".
                ClientFrame.characterPanel.iconLabel.setBackground( TooltipLabels.comparisonColor( Integer.parseInt( slotBonus[ slot ].getText() ) , Integer.parseInt( slotRarities[ slot ].getText() ) ) );
            }
            
            // The pointer position is in screen coordinates and is shifted by the frame's position
            // and insets. If the tooltip would reach within 20 px of the frame's right edge, it
            // opens to the left of the pointer. Example: frame width 1024, tooltip width 360, x of
            // 800 gives 1160 > 1004, so x becomes 440.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if ( x + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20 ) {
                x -= ClientFrame.characterPanel.getWidth();
            }
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            // The same flip applies vertically with a 40 px margin, so the tooltip opens above the
            // pointer near the bottom edge.
            if ( y + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40 ) {
                y -= ClientFrame.characterPanel.getHeight();
            }
            // Each call reads the pointer again, so every call moves the popup to the latest
            // pointer position.
            ClientFrame.characterPanel.setLocation( x , y );
            // Shown only after all of its text, colours and position are set.
            ClientFrame.characterPanel.setVisible( true );
        } else if ( slotTypes[ slot ].getText().equals( "A" ) ) {
        
            // The same count suffix rule as the weapon branch.
            equipAllText = ( slotCounts[ slot ].getText().equals( "1" ) ) ? equipAllText : " " + slotCounts[ slot ].getText() + "*";

            if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.COMMON.getValue() ) {
                // The armor popup is ClientFrame.gameState; its title uses the same rarity rules
                // as the weapon popup.
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.commonColor );
                ClientFrame.gameState.nameLabel.setText( slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UNCOMMON.getValue() ) {
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.uncommonColor );
                ClientFrame.gameState.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uncommon" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.RARE.getValue() ) {
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.rareColor );
                ClientFrame.gameState.nameLabel.setText( "(" + ClientFrame.localize( "rarity_rare" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UBER.getValue() ) {
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.uberColor );
                ClientFrame.gameState.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uber" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.LEGENDARY.getValue() ) {
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.legendaryColor );
                ClientFrame.gameState.nameLabel.setText( "(" + ClientFrame.localize( "rarity_legendary" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.EVENT.getValue() ) {
                ClientFrame.gameState.nameLabel.setForeground( ClientFrame.eventColor );
                ClientFrame.gameState.nameLabel.setText( "(" + ClientFrame.localize( "rarity_event" ) + equipAllText + ") " + slotNames[ slot ].getText() );
            }

            ClientFrame.gameState.iconLabel.setIcon( new ImageIcon( slotIcons[ slot ].getImage() ) );
            ClientFrame.gameState.descriptionLabel.setText( slotDescriptions[ slot ].getText() );

            ClientFrame.gameState.weightLabel.setText( TooltipLabels.armorStat18Prefix + slotStat18[ slot ].getText() );

            // The requirements heading goes on armorArmorLabelPlaceholder in this popup.
            ClientFrame.gameState.armorArmorLabelPlaceholder.setText( TooltipLabels.armorRequirementsText );

            ClientFrame.gameState.strengthLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.strengthValue.getText() ) + Integer.parseInt( CharacterFrame.strengthBonus.getText() ) ) , slotStat1[ slot ].getText() ) );
            ClientFrame.gameState.strengthLabel.setText( TooltipLabels.armorStat1Prefix + slotStat1[ slot ].getText() );
            ClientFrame.gameState.constitutionLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.constitutionValue.getText() ) + Integer.parseInt( CharacterFrame.constitutionBonus.getText() ) ) , slotStat2[ slot ].getText() ) );
            ClientFrame.gameState.constitutionLabel.setText( TooltipLabels.armorStat2Prefix + slotStat2[ slot ].getText() );
            ClientFrame.gameState.dexterityLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.dexterityValue.getText() ) + Integer.parseInt( CharacterFrame.dexterityBonus.getText() ) ) , slotStat3[ slot ].getText() ) );
            ClientFrame.gameState.dexterityLabel.setText( TooltipLabels.armorStat3Prefix + slotStat3[ slot ].getText() );
            ClientFrame.gameState.intelligenceLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.intelligenceValue.getText() ) + Integer.parseInt( CharacterFrame.intelligenceBonus.getText() ) ) , slotStat4[ slot ].getText() ) );
            ClientFrame.gameState.intelligenceLabel.setText( TooltipLabels.armorStat4Prefix + slotStat4[ slot ].getText() );
            ClientFrame.gameState.levelLabel.setForeground( ClientFrame.getRequirementMetColor( CharacterFrame.levelValue.getText() , slotStat5[ slot ].getText() ) );
            ClientFrame.gameState.levelLabel.setText( TooltipLabels.armorStat5Prefix + slotStat5[ slot ].getText() );
            // Armor passes stat7 as the skill argument, and the next line shows that same stat7 on
            // effectStatusTypeLabel.
            ClientFrame.gameState.skillLabel.setForeground( ClientFrame.getSkillRequirementMetColor( slotStat7[ slot ].getText() , slotStat6[ slot ].getText() ) );
            ClientFrame.gameState.skillLabel.setText( TooltipLabels.armorStat6Prefix + slotStat6[ slot ].getText() );
            ClientFrame.gameState.effectStatusTypeLabel.setText( TooltipLabels.armorStat7Prefix + slotStat7[ slot ].getText() );

            // Stats 9, 10 and 11 fill the three armor lines. The stat9 and stat11 labels are the
            // ones the bonus and rarity colours below recolour.
            ClientFrame.gameState.armorLabel.setText( TooltipLabels.armorStat9Prefix + slotStat9[ slot ].getText() );
            ClientFrame.gameState.effectTypeLabel.setText( TooltipLabels.armorStat10Prefix + slotStat10[ slot ].getText() );
            ClientFrame.gameState.effectArmorLabel.setText( TooltipLabels.armorStat11Prefix + slotStat11[ slot ].getText() );

            ClientFrame.gameState.increasesHeader.setText( TooltipLabels.armorIncreases );

            ClientFrame.gameState.statsHeader.setText( TooltipLabels.armorStats );
            ClientFrame.gameState.statusHeader.setText( TooltipLabels.armorStatusText );
            ClientFrame.gameState.durationHeader.setText( TooltipLabels.armorStat17Prefix + slotStat17[ slot ].getText() );
            ClientFrame.gameState.healthLabel.setText( TooltipLabels.armorStat19Prefix + slotStat19[ slot ].getText() );
            ClientFrame.gameState.healthLabel.setForeground( ClientFrame.getValueColor( slotStat19[ slot ].getText() ) );
            ClientFrame.gameState.manaLabel.setText( TooltipLabels.armorStat20Prefix + slotStat20[ slot ].getText() );
            ClientFrame.gameState.manaLabel.setForeground( ClientFrame.getValueColor( slotStat20[ slot ].getText() ) );
            ClientFrame.gameState.statusTypeLabel.setText( TooltipLabels.armorStat21Prefix + slotStat21[ slot ].getText() );
            ClientFrame.gameState.statusTypeLabel.setForeground( ClientFrame.getValueColor( slotStat21[ slot ].getText() ) );
            ClientFrame.gameState.skillBonusLabel.setText( TooltipLabels.armorStat22Prefix + slotStat22[ slot ].getText() );
            ClientFrame.gameState.skillBonusLabel.setForeground( ClientFrame.getValueColor( slotStat22[ slot ].getText() ) );
            // Stat23 goes on strengthBonusLabel in this popup, while the weapon popup uses
            // stat23Label.
            ClientFrame.gameState.strengthBonusLabel.setText( TooltipLabels.armorStat23Prefix + slotStat23[ slot ].getText() );
            ClientFrame.gameState.strengthBonusLabel.setForeground( ClientFrame.getValueColor( slotStat23[ slot ].getText() ) );
            ClientFrame.gameState.stat24Label.setText( TooltipLabels.armorStat24Prefix + slotStat24[ slot ].getText() );
            ClientFrame.gameState.stat24Label.setForeground( ClientFrame.getValueColor( slotStat24[ slot ].getText() ) );
            ClientFrame.gameState.stat25Label.setText( TooltipLabels.armorStat25Prefix + slotStat25[ slot ].getText() );
            ClientFrame.gameState.stat25Label.setForeground( ClientFrame.getValueColor( slotStat25[ slot ].getText() ) );
            ClientFrame.gameState.stat26Label.setText( TooltipLabels.armorStat26Prefix + slotStat26[ slot ].getText() );
            ClientFrame.gameState.stat26Label.setForeground( ClientFrame.getValueColor( slotStat26[ slot ].getText() ) );
            ClientFrame.gameState.stat27Label.setText( TooltipLabels.armorStat27Prefix + slotStat27[ slot ].getText() );
            ClientFrame.gameState.stat27Label.setForeground( ClientFrame.getValueColor( slotStat27[ slot ].getText() ) );
            ClientFrame.gameState.stat28Label.setText( TooltipLabels.armorStat28Prefix + slotStat28[ slot ].getText() );
            ClientFrame.gameState.stat28Label.setForeground( ClientFrame.getValueColor( slotStat28[ slot ].getText() ) );
            ClientFrame.gameState.stat29Label.setText( TooltipLabels.armorStat29Prefix + slotStat29[ slot ].getText() );
            ClientFrame.gameState.stat29Label.setForeground( ClientFrame.getValueColor( slotStat29[ slot ].getText() ) );
            ClientFrame.gameState.stat30Label.setText( TooltipLabels.armorStat30Prefix + slotStat30[ slot ].getText() );
            ClientFrame.gameState.stat30Label.setForeground( ClientFrame.getValueColor( slotStat30[ slot ].getText() ) );
            ClientFrame.gameState.stat31Label.setText( TooltipLabels.armorStat31Prefix + slotStat31[ slot ].getText() );
            ClientFrame.gameState.stat31Label.setForeground( ClientFrame.getValueColor( slotStat31[ slot ].getText() ) );
            ClientFrame.gameState.stat32Label.setText( TooltipLabels.armorStat32Prefix + slotStat32[ slot ].getText() );
            ClientFrame.gameState.stat32Label.setForeground( ClientFrame.getValueColor( slotStat32[ slot ].getText() ) );
            ClientFrame.gameState.stat33Label.setText( TooltipLabels.armorStat33Prefix + slotStat33[ slot ].getText() );
            ClientFrame.gameState.stat33Label.setForeground( ClientFrame.getValueColor( slotStat33[ slot ].getText() ) );
            ClientFrame.gameState.stat34Label.setText( TooltipLabels.armorStat34Prefix + slotStat34[ slot ].getText() );
            ClientFrame.gameState.stat34Label.setForeground( ClientFrame.getValueColor( slotStat34[ slot ].getText() ) );
            ClientFrame.gameState.sellableLabel.setText( TooltipLabels.armorSellablePrefix + slotSellable[ slot ].getText() );
            ClientFrame.gameState.sellableLabel.setForeground( ClientFrame.getYesNoColor( slotSellable[ slot ].getText() ) );
            ClientFrame.gameState.tradeableLabel.setText( TooltipLabels.armorTradeablePrefix + slotTradeable[ slot ].getText() );
            ClientFrame.gameState.tradeableLabel.setForeground( ClientFrame.getYesNoColor( slotTradeable[ slot ].getText() ) );

            // The armor panel is shared across tooltips, so its bonus text and colours are cleared
            // before this item's values are applied.
            ClientFrame.gameState.bonusLabel.setText( "" );
            ClientFrame.gameState.armorLabel.setForeground( ClientFrame.colorNone );
            ClientFrame.gameState.effectArmorLabel.setForeground( ClientFrame.colorNone );

            if ( !slotBonus[ slot ].getText().equals( "0" ) ) {
                ClientFrame.gameState.bonusLabel.setText( "+" + slotBonus[ slot ].getText() );

                final Color bonusColor = TooltipLabels.lowTierColor( Integer.parseInt( slotBonus[ slot ].getText() ) );

                ClientFrame.gameState.bonusLabel.setForeground( bonusColor );

                // armorLabel always takes the bonus colour; effectArmorLabel takes it only when
                // stat11 is not "0".
                ClientFrame.gameState.armorLabel.setForeground( bonusColor );
                
                if ( !slotStat11[ slot ].getText().equals( "0" ) ) {
                    ClientFrame.gameState.effectArmorLabel.setForeground( bonusColor );
                }

            }

            // Rarity overrides the bonus colour only when it is strictly greater. Stats 27 and 28
            // are compared against the exact string "0".
            if ( Integer.parseInt( slotRarities[ slot ].getText() ) > Integer.parseInt( slotBonus[ slot ].getText() ) ) {
                final Color rarityColor = TooltipLabels.highTierColor( Integer.parseInt( slotRarities[ slot ].getText() ) );

                // For example, rarity 3 over bonus 1 with stat27 "5" recolours armorLabel, while
                // stat28 "0" leaves effectArmorLabel with its earlier colour.
                if ( !slotStat27[ slot ].getText().equals( "0" ) ) {
                    ClientFrame.gameState.armorLabel.setForeground( rarityColor );
                }

                if ( !slotStat28[ slot ].getText().equals( "0" ) ) {
                    ClientFrame.gameState.effectArmorLabel.setForeground( rarityColor );
                }
            }

            // The same border rule as weapons: only "no" in both fields keeps the etched border.
            if ( !slotTradeable[ slot ].getText().equals( "no" ) || !slotSellable[ slot ].getText().equals( "no" ) ) {
                ClientFrame.gameState.iconLabel.setBorder( ClientFrame.highlightBorder );
            } else {
                ClientFrame.gameState.iconLabel.setBorder( ClientFrame.etchedBorder );
            }

            // The same background rule as weapons: both texts must be exactly "0" for the plain
            // colour.
            if ( slotBonus[ slot ].getText().equals( "0" ) && slotRarities[ slot ].getText().equals( "0" ) ) {
                ClientFrame.gameState.iconLabel.setBackground( ClientFrame.backgroundColor );
            } else {
                ClientFrame.gameState.iconLabel.setBackground( TooltipLabels.comparisonColor( Integer.parseInt( slotBonus[ slot ].getText() ) , Integer.parseInt( slotRarities[ slot ].getText() ) ) );
            }

            // The test is case-sensitive and includes the trailing space. Only matching names grow
            // the panel to 590 high and show the pet rows; every other armor item hides them
            // again, because the panel is reused.
            if ( slotNames[ slot ].getText().startsWith( "Pet " ) ) {
                // The width stays 360 in both cases; only the height changes, 590 with pet rows
                // and 500 without.
                ClientFrame.gameState.setSize( new Dimension( 360 , 590 ) );

                ClientFrame.gameState.petHeader.setVisible( true );
                ClientFrame.gameState.petSeparator.setVisible( true );

                ClientFrame.gameState.petNameLabel.setVisible( true );
                ClientFrame.gameState.petBonusLabel.setVisible( true );
                ClientFrame.gameState.petLevelLabel.setVisible( true );
                ClientFrame.gameState.petBonusPercentLabel.setVisible( true );

                ClientFrame.gameState.petProgressBar.setVisible( true );

                // The pet header and name text are rewritten on every pet tooltip, so nothing from
                // an earlier pet remains.
                ClientFrame.gameState.petHeader.setText( TooltipLabels.petHeaderText );

                ClientFrame.gameState.petNameLabel.setText( TooltipLabels.petNamePrefix + slotPetName[ slot ].getText() );

                // The literal "???" is not used as part of a localisation key. A fixed key is used
                // instead, with backslashes stripped from its text; any other value is appended to
                // the "armorpopup_pet_bonus_" key prefix.
                if ( slotPetBonusKey[ slot ].getText().equals( "???" ) ) {
                    ClientFrame.gameState.petBonusLabel.setText( TooltipLabels.petBonusPrefix + ClientFrame.localize( "armorpopup_pet_bonus_QUESTIONMARK" ).replace( "\\" , "" ) );
                } else {
                    ClientFrame.gameState.petBonusLabel.setText( TooltipLabels.petBonusPrefix + ClientFrame.localize( "armorpopup_pet_bonus_" + slotPetBonusKey[ slot ].getText() ) );
                }

                ClientFrame.gameState.petLevelLabel.setText( TooltipLabels.petLevelPrefix + slotPetLevel[ slot ].getText() );
                // The experience text is shown as given; the bar below is built from the separate
                // minimum, current and maximum values.
                ClientFrame.gameState.petBonusPercentLabel.setText( TooltipLabels.petXpPrefix + slotPetXp[ slot ].getText() );

                // All three experience values must be integer text, or NumberFormatException ends
                // the tooltip before the bar is updated.
                final int petXpCurrent = Integer.parseInt( slotPetXpCur[ slot ].getText() );
                final int petXpMinimum = Integer.parseInt( slotPetXpMin[ slot ].getText() );
                final int petXpMaximum = Integer.parseInt( slotPetXpMax[ slot ].getText() );
                // This is the experience still needed to reach the maximum. Example: min 1000,
                // current 1400, max 2000 gives 600. The label shows 600 over 1000 (max minus min),
                // and the bar runs from 1000 to 2000 with its value at 1400.
                final int petXpCalculated = petXpMaximum - petXpCurrent;
                // Bar colour, background, font and minimum size are set again on each pet tooltip.
                ClientFrame.gameState.petProgressBar.setBarColor( ClientFrame.blackColor );
                ClientFrame.gameState.petProgressBar.setBackground( ClientFrame.backgroundColor );
                ClientFrame.gameState.petProgressBar.setFont( ClientFrame.gameFont.deriveFont( Font.PLAIN, 12 ) );
                // The bar keeps its current width and gets a minimum height of 24.
                ClientFrame.gameState.petProgressBar.setMinimumSize( new Dimension( ClientFrame.gameState.petProgressBar.getWidth(), 24 ) );
                // a levelled pet with no experience left shows a full bar
                if ( !slotPetLevel[ slot ].getText().equals( "0" ) && petXpCalculated <= 0 ) {
                    // For example, level "3", current 2500 and maximum 2000 give -500, so the bar
                    // shows the formatted current value at 100 on a 0 to 100 range.
                    ClientFrame.gameState.petProgressBar.setBarText( ClientFrame.countFormat.format( petXpCurrent ) );
                    ClientFrame.gameState.petProgressBar.setMinimumValue( 0.0 );
                    ClientFrame.gameState.petProgressBar.setMaximumValue( 100.0 );
                    ClientFrame.gameState.petProgressBar.setCurrentValue( 100.0 );
                } else {
                    // A level of "0" always takes this branch, even when nothing is left: minimum
                    // 1000, current 2000 and maximum 2000 show the formatted 0 over 1000 at a full
                    // bar.
                    ClientFrame.gameState.petProgressBar.setBarText( ClientFrame.countFormat.format( petXpCalculated ) + "/" + ClientFrame.countFormat.format( petXpMaximum - petXpMinimum ) );
                    ClientFrame.gameState.petProgressBar.setMinimumValue( petXpMinimum );
                    ClientFrame.gameState.petProgressBar.setMaximumValue( petXpMaximum );
                    ClientFrame.gameState.petProgressBar.setCurrentValue( petXpCurrent );
                }
            } else {
                // Height 500 restores the shorter popup after a pet tooltip has enlarged it.
                ClientFrame.gameState.setSize( new Dimension( 360, 500 ) );

                ClientFrame.gameState.petHeader.setVisible( false );
                ClientFrame.gameState.petSeparator.setVisible( false );
                
                ClientFrame.gameState.petNameLabel.setVisible( false );
                ClientFrame.gameState.petBonusLabel.setVisible( false );
                ClientFrame.gameState.petLevelLabel.setVisible( false );
                ClientFrame.gameState.petBonusPercentLabel.setVisible( false );

                ClientFrame.gameState.petProgressBar.setVisible( false );
            }
            
            // The position is worked out after setSize above, so the flip test uses the 590 or 500
            // height just chosen. Moving this before the pet check would test against the previous
            // tooltip's height.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if ( x + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20 ) {
                x -= ClientFrame.gameState.getWidth();
            }
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if ( y + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40 ) {
                y -= ClientFrame.gameState.getHeight();
            }
            // Positioned after the resize and then shown, like the weapon popup.
            ClientFrame.gameState.setLocation( x , y );
            ClientFrame.gameState.setVisible( true );
        } else if ( slotTypes[ slot ].getText().equals( "I" ) ) {
            // The item popup is ClientFrame.itemInfoPanel. Its title has the rarity word but never
            // a count.
            if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.COMMON.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.commonColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UNCOMMON.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.uncommonColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uncommon" ) + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.RARE.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.rareColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_rare" ) + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.UBER.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.uberColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_uber" ) + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.LEGENDARY.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.legendaryColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_legendary" ) + ") " + slotNames[ slot ].getText() );
            } else if ( Integer.parseInt( slotRarities[ slot ].getText() ) == Rarity.EVENT.getValue() ) {
                ClientFrame.itemInfoPanel.nameLabel.setForeground( ClientFrame.eventColor );
                ClientFrame.itemInfoPanel.nameLabel.setText( "(" + ClientFrame.localize( "rarity_event" ) + ") " + slotNames[ slot ].getText() );
            }
            ClientFrame.itemInfoPanel.iconLabel.setIcon( new ImageIcon( slotIcons[ slot ].getImage() ) );
            // Runs on every item tooltip, before any item text is written.
            ClientFrame.itemInfoPanel.hideNonItemRows();
            // Price is parsed as a long, so values beyond int range are accepted; non-numeric text
            // throws NumberFormatException.
            long itemValue = Long.parseLong( slotPrice[ slot ].getText() );
            // The price is formatted with countFormat and shown in brackets on armorLabel.
            ClientFrame.itemInfoPanel.armorLabel.setText( "(" + ClientFrame.countFormat.format( itemValue ) + ")" );
            ClientFrame.itemInfoPanel.descriptionLabel.setText( slotDescriptions[ slot ].getText() );
            ClientFrame.itemInfoPanel.statsHeader.setText( TooltipLabels.itemDescriptionText );
            // A stat17 of exactly "0" is shown as "-" with no suffix.
            if ( slotStat17[ slot ].getText().equals( "0" ) ) {
                ClientFrame.itemInfoPanel.durationHeader.setText( TooltipLabels.itemStat17Prefix + "-" );
            } else {
                // Any non-"0" stat17 is shown between the item prefix and the item suffix.
                ClientFrame.itemInfoPanel.durationHeader.setText( TooltipLabels.itemStat17Prefix + slotStat17[ slot ].getText() + TooltipLabels.itemStat17Suffix );
            }
            ClientFrame.itemInfoPanel.weightLabel.setText( TooltipLabels.itemStat18Prefix + slotStat18[ slot ].getText() );
            ClientFrame.itemInfoPanel.requiredHeader.setText( TooltipLabels.itemRequirementsText );
            // The requirement colours use the same character-total comparison as the weapon and
            // armor popups.
            ClientFrame.itemInfoPanel.strengthLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.strengthValue.getText() ) + Integer.parseInt( CharacterFrame.strengthBonus.getText() ) ) , slotStat1[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.strengthLabel.setText( TooltipLabels.itemStat1Prefix + slotStat1[ slot ].getText() );
            ClientFrame.itemInfoPanel.constitutionLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.constitutionValue.getText() ) + Integer.parseInt( CharacterFrame.constitutionBonus.getText() ) ) , slotStat2[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.constitutionLabel.setText( TooltipLabels.itemStat2Prefix + slotStat2[ slot ].getText() );
            ClientFrame.itemInfoPanel.dexterityLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.dexterityValue.getText() ) + Integer.parseInt( CharacterFrame.dexterityBonus.getText() ) ) , slotStat3[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.dexterityLabel.setText( TooltipLabels.itemStat3Prefix + slotStat3[ slot ].getText() );
            ClientFrame.itemInfoPanel.intelligenceLabel.setForeground( ClientFrame.getRequirementMetColor( String.valueOf( Integer.parseInt( CharacterFrame.intelligenceValue.getText() ) + Integer.parseInt( CharacterFrame.intelligenceBonus.getText() ) ) , slotStat4[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.intelligenceLabel.setText( TooltipLabels.itemStat4Prefix + slotStat4[ slot ].getText() );
            ClientFrame.itemInfoPanel.levelLabel.setForeground( ClientFrame.getRequirementMetColor( CharacterFrame.levelValue.getText() , slotStat5[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.levelLabel.setText( TooltipLabels.itemStat5Prefix + slotStat5[ slot ].getText() );
            // A stat7 of "None" shows "-" in colorNone and skips the skill requirement check.
            if ( slotStat7[ slot ].getText().equals( "None" ) ) {
                ClientFrame.itemInfoPanel.skillLabel.setForeground( ClientFrame.colorNone );
                ClientFrame.itemInfoPanel.skillLabel.setText( TooltipLabels.itemStat6Prefix + "-" );
            } else {
                ClientFrame.itemInfoPanel.skillLabel.setForeground( ClientFrame.getSkillRequirementMetColor( slotStat7[ slot ].getText() , slotStat6[ slot ].getText() ) );
                ClientFrame.itemInfoPanel.skillLabel.setText( TooltipLabels.itemStat6Prefix + slotStat6[ slot ].getText() );
            }
            // Stat7 is shown even when it is "None"; only the skill line above switches to "-" in
            // that case.
            ClientFrame.itemInfoPanel.effectStatusTypeLabel.setText( TooltipLabels.itemStat7Prefix + slotStat7[ slot ].getText() );
            ClientFrame.itemInfoPanel.increasesHeader.setText( TooltipLabels.itemRequiredHeaderText );
            ClientFrame.itemInfoPanel.healthLabel.setText( TooltipLabels.itemStat19Prefix + slotStat19[ slot ].getText() );
            ClientFrame.itemInfoPanel.healthLabel.setForeground( ClientFrame.getValueColor( slotStat19[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.manaLabel.setText( TooltipLabels.itemStat20Prefix + slotStat20[ slot ].getText() );
            ClientFrame.itemInfoPanel.manaLabel.setForeground( ClientFrame.getValueColor( slotStat20[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.statusTypeLabel.setText( TooltipLabels.itemStat21Prefix + slotStat21[ slot ].getText() );
            ClientFrame.itemInfoPanel.statusTypeLabel.setForeground( ClientFrame.getValueColor( slotStat21[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.skillBonusLabel.setText( TooltipLabels.itemStat22Prefix + slotStat22[ slot ].getText() );
            ClientFrame.itemInfoPanel.skillBonusLabel.setForeground( ClientFrame.getValueColor( slotStat22[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.stat23Label.setText( TooltipLabels.itemStat23Prefix + slotStat23[ slot ].getText() );
            ClientFrame.itemInfoPanel.stat23Label.setForeground( ClientFrame.getValueColor( slotStat23[ slot ].getText() ) );
            // Stats 19 to 34 keep their prefix and getValueColor pattern here, but several go to
            // differently named labels than in the other two popups.
            ClientFrame.itemInfoPanel.constitutionBonusLabel.setText( TooltipLabels.itemStat24Prefix + slotStat24[ slot ].getText() );
            ClientFrame.itemInfoPanel.constitutionBonusLabel.setForeground( ClientFrame.getValueColor( slotStat24[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.stat25Label.setText( TooltipLabels.itemStat25Prefix + slotStat25[ slot ].getText() );
            ClientFrame.itemInfoPanel.stat25Label.setForeground( ClientFrame.getValueColor( slotStat25[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.intelligenceBonusLabel.setText( TooltipLabels.itemStat26Prefix + slotStat26[ slot ].getText() );
            ClientFrame.itemInfoPanel.intelligenceBonusLabel.setForeground( ClientFrame.getValueColor( slotStat26[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.armorBonusLabel.setText( TooltipLabels.itemStat27Prefix + slotStat27[ slot ].getText() );
            ClientFrame.itemInfoPanel.armorBonusLabel.setForeground( ClientFrame.getValueColor( slotStat27[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.effectArmorBonusLabel.setText( TooltipLabels.itemStat28Prefix + slotStat28[ slot ].getText() );
            ClientFrame.itemInfoPanel.effectArmorBonusLabel.setForeground( ClientFrame.getValueColor( slotStat28[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.stat29Label.setText( TooltipLabels.itemStat29Prefix + slotStat29[ slot ].getText() );
            ClientFrame.itemInfoPanel.stat29Label.setForeground( ClientFrame.getValueColor( slotStat29[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.effectDamageLabel.setText( TooltipLabels.itemStat30Prefix + slotStat30[ slot ].getText() );
            ClientFrame.itemInfoPanel.effectDamageLabel.setForeground( ClientFrame.getValueColor( slotStat30[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.experienceLabel.setText( TooltipLabels.itemStat31Prefix + slotStat31[ slot ].getText() );
            ClientFrame.itemInfoPanel.experienceLabel.setForeground( ClientFrame.getValueColor( slotStat31[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.goldLabel.setText( TooltipLabels.itemStat32Prefix + slotStat32[ slot ].getText() );
            ClientFrame.itemInfoPanel.goldLabel.setForeground( ClientFrame.getValueColor( slotStat32[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.luckLabel.setText( TooltipLabels.itemStat33Prefix + slotStat33[ slot ].getText() );
            ClientFrame.itemInfoPanel.luckLabel.setForeground( ClientFrame.getValueColor( slotStat33[ slot ].getText() ) );
            ClientFrame.itemInfoPanel.lightLabel.setText( TooltipLabels.itemStat34Prefix + slotStat34[ slot ].getText() );
            ClientFrame.itemInfoPanel.lightLabel.setForeground( ClientFrame.getValueColor( slotStat34[ slot ].getText() ) );
            // Item tooltips always use the etched border and plain background, whatever the item's
            // rarity or trade flags.
            ClientFrame.itemInfoPanel.iconLabel.setBorder( ClientFrame.etchedBorder );
            ClientFrame.itemInfoPanel.iconLabel.setBackground( ClientFrame.backgroundColor );
            // The same edge flip as the weapon and armor tooltips: 20 px from the right and 40 px
            // from the bottom of the frame.
            int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
            if ( x + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20 ) {
                x -= ClientFrame.itemInfoPanel.getWidth();
            }
            int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
            if ( y + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40 ) {
                y -= ClientFrame.itemInfoPanel.getHeight();
            }
            // Shown after all of its text and its position are set, completing the item tooltip.
            ClientFrame.itemInfoPanel.setLocation( x , y );
            ClientFrame.itemInfoPanel.setVisible( true );
        }
    }

}
