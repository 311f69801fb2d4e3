/*
 * Builds a four-tab bank of 256 item slots and shows an info popup for one slot on request. The
 * constructor fills parallel static arrays indexed by a global slot number (tab * 64 + slot), adds
 * one tile per slot to its tab's panel, and wraps each tab whose unlock flag is false in a JLayer
 * overlay. showItemPopup reads the text of the per-slot labels, so that text must hold the slot's
 * data before it is called. It parses numbers from it and copies it into one of three shared popup
 * panels on ClientFrame, chosen by the slot's category letter. All state is static, so each new
 * instance replaces the arrays every caller sees.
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

public final class AccountBankFrame extends JPanel
{
	/**
	 * Shared tab container, rebuilt by every constructor call; through this static field it always
	 * refers to the most recently built bank.
	 */
	public static JTabbedPane				tabbedPane;

	/**
	 * The visible tile for each slot. It is the only per-slot component added to a tab panel here;
	 * the other per-slot arrays hold labels that are never laid out in this class and serve as
	 * text stores that showItemPopup reads.
	 */
	public static JLabel[]					slotIconLabels;
	/**
	 * Category text per slot. showItemPopup acts only on exactly "W", "A" or "I"; any other text,
	 * including the empty string each slot starts with, makes it return without touching any
	 * popup.
	 */
	public static JLabel[]					slotCategoryLabels;
	/**
	 * Icon drawn by each tile. showItemPopup copies its current image into a new ImageIcon for the
	 * popup, so the popup never holds the slot's own icon object.
	 */
	public static ImageIcon[]				slotImageIcons;
	/**
	 * Item name per slot. showItemPopup shows it bare for common rarity and behind a localized
	 * rarity tag otherwise, and the armor branch also checks it for the exact, case-sensitive
	 * prefix "Pet " (with the trailing space).
	 */
	public static TextLabel[]				slotNameLabels;
	/**
	 * Rarity as decimal text. It is parsed with Integer.parseInt for every "W", "A" and "I" popup,
	 * so text that is not an integer throws NumberFormatException there; it is compared both with
	 * Rarity values and with the upgrade value in statLabel38.
	 */
	public static JLabel[]					slotRarityLabels;
	/**
	 * Stack size text for weapon and armor popups. Exactly "1" hides the count; any other text is
	 * appended to the rarity tag with a trailing asterisk. Item popups take their count from
	 * statLabel35 instead.
	 */
	public static JLabel[]					slotQuantityLabels;
	/**
	 * Description text, copied unchanged into whichever popup is shown.
	 */
	public static TextLabel[]				slotDescriptionLabels;

	/**
	 * Numbered per-slot text stores, one array per stat position. All forty-five positions are
	 * read somewhere in showItemPopup, but by different branches: for example 12 to 16 only by
	 * weapons, 9 and 11 only by armor, 35 only by items, and 39 to 45 only by pet armor.
	 */
	public static JLabel[]					statLabel1;
	/**
	 * Positions 1 to 4 are requirement values; each is colored by comparing it with the
	 * character's base plus bonus for the matching attribute.
	 */
	public static JLabel[]					statLabel2;
	public static JLabel[]					statLabel3;
	public static JLabel[]					statLabel4;
	/**
	 * Position 5 is compared with CharacterFrame.levelValue alone, with no bonus added, unlike
	 * positions 1 to 4.
	 */
	public static JLabel[]					statLabel5;
	/**
	 * Position 6 is shown as the skill level row; its color comes from getSkillRequirementMetColor
	 * paired with position 8 for weapons and position 7 for armor and items.
	 */
	public static JLabel[]					statLabel6;
	/**
	 * Position 7 holds text rather than a number; the item branch tests it for exactly "None" to
	 * replace the skill level with a dash.
	 */
	public static JLabel[]					statLabel7;
	public static JLabel[]					statLabel8;
	public static JLabel[]					statLabel9;
	public static JLabel[]					statLabel10;
	public static JLabel[]					statLabel11;
	/**
	 * Positions 12 and 13 are shown in the weapon's damage rows and averaged in its
	 * damage-per-second figure.
	 */
	public static JLabel[]					statLabel12;
	public static JLabel[]					statLabel13;
	/**
	 * Position 14 is the weapon's attack delay in milliseconds and the divisor of the
	 * damage-per-second figure, so it must parse as an integer.
	 */
	public static JLabel[]					statLabel14;
	public static JLabel[]					statLabel15;
	public static JLabel[]					statLabel16;
	public static JLabel[]					statLabel17;
	/**
	 * Position 18 is shown in all three popups, each with its own prefix from TooltipLabels.
	 */
	public static JLabel[]					statLabel18;
	/**
	 * Positions 19 to 34 are shown in all three popups, each row colored by
	 * ClientFrame.getValueColor applied to its own text.
	 */
	public static JLabel[]					statLabel19;
	public static JLabel[]					statLabel20;
	public static JLabel[]					statLabel21;
	public static JLabel[]					statLabel22;
	public static JLabel[]					statLabel23;
	public static JLabel[]					statLabel24;
	public static JLabel[]					statLabel25;
	public static JLabel[]					statLabel26;
	public static JLabel[]					statLabel27;
	public static JLabel[]					statLabel28;
	/**
	 * Besides being displayed, positions 29 and 30 gate the weapon's rarity coloring, compared as
	 * exact text with "0.0"; the armor branch instead gates on positions 27 and 28, compared with
	 * "0".
	 */
	public static JLabel[]					statLabel29;
	public static JLabel[]					statLabel30;
	public static JLabel[]					statLabel31;
	public static JLabel[]					statLabel32;
	public static JLabel[]					statLabel33;
	public static JLabel[]					statLabel34;
	/**
	 * Position 35 is parsed with Long.parseLong, so item counts beyond the int range still parse;
	 * only "I" slots read it.
	 */
	public static JLabel[]					statLabel35;
	/**
	 * Positions 36 and 37 are yes/no text. Only when both are exactly "no" does a popup icon keep
	 * the plain etched border; any other text in either gives the highlight border.
	 */
	public static JLabel[]					statLabel36;
	public static JLabel[]					statLabel37;
	/**
	 * Position 38 is the upgrade value: exactly "0" shows no "+N" tag, and any other text must
	 * parse as an integer.
	 */
	public static JLabel[]					statLabel38;
	/**
	 * Positions 39 to 45 are read only for armor whose name starts with "Pet ".
	 */
	public static JLabel[]					statLabel39;
	/**
	 * Position 40 picks a localization key suffix for the pet bonus row; the literal "???" maps to
	 * a fixed key instead.
	 */
	public static JLabel[]					statLabel40;
	/**
	 * Position 41 decides whether a pet with no experience left shows a full bar.
	 */
	public static JLabel[]					statLabel41;
	public static JLabel[]					statLabel42;
	/**
	 * Positions 43, 44 and 45 are the pet experience start, current and target values, all parsed
	 * as int.
	 */
	public static JLabel[]					statLabel43;
	public static JLabel[]					statLabel44;
	public static JLabel[]					statLabel45;

	/**
	 * Created once with the class rather than in the constructor, so later constructions reuse
	 * this array object and overwrite its four entries.
	 */
	public static JPanel[]					tabPanels			= new JPanel[4];

	/**
	 * Opacity value read from settings by the constructor; it holds 0.0 until the first
	 * construction.
	 */
	public static float						frameAlpha;
	/**
	 * Tab index read from settings by the constructor; it holds 0 until the first construction.
	 */
	public static int						lastTabIndex;

	/**
	 * Unlock flags for tab indices 1 to 3; index 0 has no flag because isTabUnlocked always
	 * reports it unlocked. The constructor reads these through isTabUnlocked to choose plain or
	 * overlaid tabs, so they must be set before construction for that choice to reflect them.
	 */
	public static boolean					tab2Unlocked		= false;
	public static boolean					tab3Unlocked		= false;
	public static boolean					tab4Unlocked		= false;

	/**
	 * Steps run in a fixed order: settings, tab pane, arrays, panels and tiles, layout, then the
	 * change listener. The arrays must exist before the loop because the loop stores into them by
	 * global index, and the listener comes last so adding the tabs does not reach it.
	 */
	public AccountBankFrame()
	{
		Launcher.logger.debug("**START** Account Bank Frame");

		// Both settings must be present and numeric: Float.parseFloat throws NullPointerException
		// for a missing property and NumberFormatException for bad text, and Integer.parseInt
		// throws NumberFormatException in both cases, aborting construction.
		AccountBankFrame.frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("ACCOUNT_BANK_FRAME_ALPHA"));
		AccountBankFrame.lastTabIndex = Integer.parseInt(ClientFrame.settings.getProperty("ACCOUNT_BANK_LAST_TAB"));

		// A new pane each time, so an earlier instance's pane is no longer reachable through the
		// static field.
		AccountBankFrame.tabbedPane = new JTabbedPane();
		AccountBankFrame.tabbedPane.setBackground(ClientFrame.backgroundColor);
		AccountBankFrame.tabbedPane.setForeground(ClientFrame.colorNone);

		// Only the tab pane gets this listener. Motion over a tile goes to that tile's own
		// HitInfoMouseHandler, because Swing delivers mouse motion to the deepest component that
		// has a motion listener.
		MouseMotionForwarder motionDragListener = new MouseMotionForwarder(this);
		AccountBankFrame.tabbedPane.addMouseMotionListener(motionDragListener);

		// Tab titles use the shared game font at 14 points.
		AccountBankFrame.tabbedPane.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));

		// 256 entries match 4 tabs of 64 slots each; the nested loops below fill every index
		// exactly once, from 0 to 255.
		AccountBankFrame.slotIconLabels = new JLabel[256];
		AccountBankFrame.slotCategoryLabels = new JLabel[256];
		AccountBankFrame.slotImageIcons = new ImageIcon[256];
		AccountBankFrame.slotNameLabels = new TextLabel[256];
		AccountBankFrame.slotRarityLabels = new JLabel[256];
		AccountBankFrame.slotQuantityLabels = new JLabel[256];
		AccountBankFrame.slotDescriptionLabels = new TextLabel[256];

		AccountBankFrame.statLabel1 = new JLabel[256];
		AccountBankFrame.statLabel2 = new JLabel[256];
		AccountBankFrame.statLabel3 = new JLabel[256];
		AccountBankFrame.statLabel4 = new JLabel[256];
		AccountBankFrame.statLabel5 = new JLabel[256];
		AccountBankFrame.statLabel6 = new JLabel[256];
		AccountBankFrame.statLabel7 = new JLabel[256];
		AccountBankFrame.statLabel8 = new JLabel[256];
		AccountBankFrame.statLabel9 = new JLabel[256];
		AccountBankFrame.statLabel10 = new JLabel[256];
		AccountBankFrame.statLabel11 = new JLabel[256];
		AccountBankFrame.statLabel12 = new JLabel[256];
		AccountBankFrame.statLabel13 = new JLabel[256];
		AccountBankFrame.statLabel14 = new JLabel[256];
		AccountBankFrame.statLabel15 = new JLabel[256];
		AccountBankFrame.statLabel16 = new JLabel[256];
		AccountBankFrame.statLabel17 = new JLabel[256];
		AccountBankFrame.statLabel18 = new JLabel[256];
		AccountBankFrame.statLabel19 = new JLabel[256];
		AccountBankFrame.statLabel20 = new JLabel[256];
		AccountBankFrame.statLabel21 = new JLabel[256];
		AccountBankFrame.statLabel22 = new JLabel[256];
		AccountBankFrame.statLabel23 = new JLabel[256];
		AccountBankFrame.statLabel24 = new JLabel[256];
		AccountBankFrame.statLabel25 = new JLabel[256];
		AccountBankFrame.statLabel26 = new JLabel[256];
		AccountBankFrame.statLabel27 = new JLabel[256];
		AccountBankFrame.statLabel28 = new JLabel[256];
		AccountBankFrame.statLabel29 = new JLabel[256];
		AccountBankFrame.statLabel30 = new JLabel[256];
		AccountBankFrame.statLabel31 = new JLabel[256];
		AccountBankFrame.statLabel32 = new JLabel[256];
		AccountBankFrame.statLabel33 = new JLabel[256];
		AccountBankFrame.statLabel34 = new JLabel[256];
		AccountBankFrame.statLabel35 = new JLabel[256];
		AccountBankFrame.statLabel36 = new JLabel[256];
		AccountBankFrame.statLabel37 = new JLabel[256];
		AccountBankFrame.statLabel38 = new JLabel[256];
		AccountBankFrame.statLabel39 = new JLabel[256];
		AccountBankFrame.statLabel40 = new JLabel[256];
		AccountBankFrame.statLabel41 = new JLabel[256];
		AccountBankFrame.statLabel42 = new JLabel[256];
		AccountBankFrame.statLabel43 = new JLabel[256];
		AccountBankFrame.statLabel44 = new JLabel[256];
		AccountBankFrame.statLabel45 = new JLabel[256];

		// A running count across all tabs rather than one reset per tab: tab index 2 covers slots
		// 128 to 191.
		int slotNumber = 0;

		// Four passes, matching the length of tabPanels.
		for (int tab = 0; tab < 4; tab++)
		{
			AccountBankFrame.tabPanels[tab] = new JPanel();
			// One border object per tab, shared by all 64 tiles in it.
			Border defaultBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);

			// The layout is configured after it is installed; this works because the panel keeps a
			// reference to the same FlowLayout object.
			FlowLayout flowLayout = new FlowLayout();
			AccountBankFrame.tabPanels[tab].setLayout(flowLayout);

			flowLayout.setAlignment(FlowLayout.CENTER);
			// Zero gaps with centered alignment pack tiles edge to edge. How many fit in a row
			// depends on the panel's width, so the tiles wrap rather than forming a fixed grid.
			flowLayout.setHgap(0);
			flowLayout.setVgap(0);

			AccountBankFrame.tabPanels[tab].setBackground(ClientFrame.backgroundColor);

			// 64 tiles per tab; with the four tabs this fills the 256-entry arrays exactly.
			for (int slot = 0; slot < 64; slot++)
			{
				// initialize each slot with the blank tile image and empty labels
				AccountBankFrame.slotCategoryLabels[slotNumber] = new JLabel("");
				// A separate ImageIcon per slot, so one slot's image can be replaced without
				// affecting the others.
				AccountBankFrame.slotImageIcons[slotNumber] = new ImageIcon();
				// The cast needs the loader's ImageIcon to hold a BufferedImage; any other Image
				// type throws ClassCastException during construction.
				AccountBankFrame.slotImageIcons[slotNumber]
						.setImage((BufferedImage) ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
				// The description records the path the image came from, so the tile's current
				// image source can be read back from the icon.
				AccountBankFrame.slotImageIcons[slotNumber].setDescription("res/images/tiles/0.png");
				// Until other code fills them, these labels hold empty text, and the empty
				// category keeps showItemPopup from parsing the empty rarity.
				AccountBankFrame.slotNameLabels[slotNumber] = new TextLabel("");
				AccountBankFrame.slotRarityLabels[slotNumber] = new JLabel("");
				AccountBankFrame.slotQuantityLabels[slotNumber] = new JLabel("");
				AccountBankFrame.slotDescriptionLabels[slotNumber] = new TextLabel("");

				// Every stat position starts as empty text. The popup branches parse many of them
				// as numbers, so a slot must have real values before its category is set to "W",
				// "A" or "I".
				AccountBankFrame.statLabel1[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel2[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel3[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel4[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel5[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel6[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel7[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel8[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel9[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel10[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel11[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel12[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel13[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel14[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel15[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel16[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel17[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel18[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel19[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel20[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel21[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel22[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel23[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel24[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel25[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel26[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel27[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel28[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel29[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel30[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel31[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel32[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel33[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel34[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel35[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel36[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel37[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel38[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel39[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel40[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel41[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel42[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel43[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel44[slotNumber] = new JLabel("");
				AccountBankFrame.statLabel45[slotNumber] = new JLabel("");

				// The tile displays this exact icon object, so a later setImage on
				// slotImageIcons[n] appears in tile n once it repaints.
				AccountBankFrame.slotIconLabels[slotNumber] = new JLabel(AccountBankFrame.slotImageIcons[slotNumber]);
				// The component name carries the global slot index as text, e.g. "133" for the
				// sixth tile of tab index 2.
				AccountBankFrame.slotIconLabels[slotNumber].setName(String.valueOf(slotNumber));
				AccountBankFrame.slotIconLabels[slotNumber].setBorder(defaultBorder);
				// JLabel is not opaque by default; this makes the tile fill its bounds with its
				// background color.
				AccountBankFrame.slotIconLabels[slotNumber].setOpaque(true);

				// Each tile gets its own listener instances, built with this panel and the tile's
				// global index.
				BankSlotDragListener dragListener = new BankSlotDragListener(this, slotNumber);
				AccountBankFrame.slotIconLabels[slotNumber].addMouseListener(dragListener);

				// Registered as a motion listener only, so it receives movement and drags over the
				// tile, while presses, releases and clicks go to the drag listener above.
				HitInfoMouseHandler mouseHandler = new HitInfoMouseHandler(this, slotNumber);
				AccountBankFrame.slotIconLabels[slotNumber].addMouseMotionListener(mouseHandler);

				// Tiles are added in index order, so the flow layout places them by ascending slot
				// number, left to right and top to bottom.
				AccountBankFrame.tabPanels[tab].add(AccountBankFrame.slotIconLabels[slotNumber]);

				slotNumber++;
			}

			// isTabUnlocked is static and is called here through the instance; the flags are read
			// once per tab, at this point only.
			if (this.isTabUnlocked(tab))
			{
				// The title and the tooltip are the same text: the localized word plus the 1-based
				// tab number, e.g. " 3" for tab index 2.
				AccountBankFrame.tabbedPane.addTab(ClientFrame.localize("accountbankframe_tab_text") + " " + (tab + 1),
						null, AccountBankFrame.tabPanels[tab], ClientFrame.localize("accountbankframe_tab_text") + " "
								+ (tab + 1));
			} else
			{
				// wrap the locked tab's panel in an unlock overlay
				JLayer<JPanel> jlayer = new JLayer<JPanel>(AccountBankFrame.tabPanels[tab], new UnlockOverlayLayerUI());
				// The layer, not the bare panel, becomes the tab content. tabPanels still points
				// to the inner panel, so code that goes through tabPanels reaches the tiles the
				// same way for locked and unlocked tabs.
				AccountBankFrame.tabbedPane.addTab(ClientFrame.localize("accountbankframe_tab_text") + " " + (tab + 1),
						null, jlayer, ClientFrame.localize("accountbankframe_tab_text") + " " + (tab + 1));
			}

		}

		AccountBankFrame.tabbedPane.setVisible(true);

		// BorderLayout.CENTER makes the tab pane fill this whole panel.
		setLayout(new BorderLayout());
		add(AccountBankFrame.tabbedPane, BorderLayout.CENTER);

		// Added after all addTab calls: adding the first tab selects it and fires a change event,
		// and registering earlier would deliver that event during construction.
		TabSelectionListener2 tabListener = new TabSelectionListener2(this);
		AccountBankFrame.tabbedPane.addChangeListener(tabListener);

		Launcher.logger.debug("***END*** Account Bank Frame");
	}

	/**
	 * Tab index 0 always returns true, and 1 to 3 return tab2Unlocked to tab4Unlocked. Any other
	 * index, e.g. 4 or -1, logs an error and returns false, so an out-of-range tab is treated as
	 * locked.
	 */
	public static boolean isTabUnlocked(int tab)
	{
		if (tab == 0)
		{
			return true;
		} else if (tab == 1)
		{
			return AccountBankFrame.tab2Unlocked;
		} else if (tab == 2)
		{
			return AccountBankFrame.tab3Unlocked;
		} else if (tab == 3)
		{
			return AccountBankFrame.tab4Unlocked;
		}
		Launcher.logger.error("Unknown account bank tab: " + tab);
		return false;
	}

	/**
	 * Fills and shows one shared popup for the slot: "W" uses ClientFrame.characterPanel, "A" uses
	 * ClientFrame.gameState and "I" uses ClientFrame.itemInfoPanel. slotNumber must be 0 to 255 or
	 * the array access throws. Each branch sets every row from the slot's labels, then places the
	 * panel next to the pointer and makes it visible. A label that fails to parse throws
	 * NumberFormatException after some rows are already updated but before setVisible.
	 */
	public static void showItemPopup(int slotNumber)
	{
		// Exact, case-sensitive match on the category text; lowercase "w" would match no branch.
		if (AccountBankFrame.slotCategoryLabels[slotNumber].getText().equals("W"))
		// weapon item popup
		{

			// With quantity "5" the tag reads "(" + rarity text + " 5*) " followed by the name;
			// quantity "1" leaves the tag as just the rarity text.
			String quantityString = "";
			if (!AccountBankFrame.slotQuantityLabels[slotNumber].getText().equals("1"))
			{
				quantityString = " " + AccountBankFrame.slotQuantityLabels[slotNumber].getText() + "*";
			}

			// Common rarity shows the bare name with no tag and no quantity. A value matching none
			// of the six Rarity constants leaves the name label's earlier text and color in place.
			if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.COMMON.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText(AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UNCOMMON
					.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.RARE
					.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UBER
					.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.LEGENDARY
					.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText(
						"(" + ClientFrame.localize("rarity_legendary") + quantityString + ") "
								+ AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.EVENT
					.getValue())
			{
				ClientFrame.characterPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
			}

			// A fresh ImageIcon around the slot's image, so the popup and the tile do not share an
			// icon object.
			ClientFrame.characterPanel.iconLabel.setIcon(new ImageIcon(AccountBankFrame.slotImageIcons[slotNumber].getImage()));
			ClientFrame.characterPanel.descriptionLabel.setText(AccountBankFrame.slotDescriptionLabels[slotNumber].getText());

			ClientFrame.characterPanel.stat18Label.setText(TooltipLabels.weaponStat18Prefix + AccountBankFrame.statLabel18[slotNumber].getText());
			// The heading and the row prefixes come from TooltipLabels and are specific to the
			// weapon popup.
			ClientFrame.characterPanel.requirementsHeadingLabel.setText(TooltipLabels.weaponRequirementsHeading);

			// The character value is base plus bonus, re-formatted as text: strength 20 with bonus
			// 5 passes "25" alongside the requirement text. Both CharacterFrame labels must hold
			// integer text or this throws.
			ClientFrame.characterPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())
							+ Integer.parseInt(CharacterFrame.strengthBonus.getText())),
					AccountBankFrame.statLabel1[slotNumber].getText()));
			ClientFrame.characterPanel.strengthLabel
					.setText(TooltipLabels.weaponStrengthPrefix + AccountBankFrame.statLabel1[slotNumber].getText());

			ClientFrame.characterPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())
							+ Integer.parseInt(CharacterFrame.constitutionBonus.getText())),
					AccountBankFrame.statLabel2[slotNumber].getText()));
			ClientFrame.characterPanel.constitutionLabel
					.setText(TooltipLabels.weaponConstitutionPrefix + AccountBankFrame.statLabel2[slotNumber].getText());

			ClientFrame.characterPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())
							+ Integer.parseInt(CharacterFrame.dexterityBonus.getText())),
					AccountBankFrame.statLabel3[slotNumber].getText()));
			ClientFrame.characterPanel.dexterityLabel
					.setText(TooltipLabels.weaponDexterityPrefix + AccountBankFrame.statLabel3[slotNumber].getText());

			ClientFrame.characterPanel.intelligenceLabel
					.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())
							+ Integer.parseInt(CharacterFrame.intelligenceBonus.getText())),
							AccountBankFrame.statLabel4[slotNumber].getText()));
			ClientFrame.characterPanel.intelligenceLabel
					.setText(TooltipLabels.weaponIntelligencePrefix + AccountBankFrame.statLabel4[slotNumber].getText());

			// Level compares the raw levelValue text with no bonus added.
			ClientFrame.characterPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
					CharacterFrame.levelValue.getText(), AccountBankFrame.statLabel5[slotNumber].getText()));
			ClientFrame.characterPanel.levelLabel.setText(TooltipLabels.weaponLevelPrefix + AccountBankFrame.statLabel5[slotNumber].getText());

			// For weapons, the skill color pairs position 8 with the level in position 6; armor
			// and items pair position 7 with it instead.
			ClientFrame.characterPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
					 AccountBankFrame.statLabel8[slotNumber].getText(), AccountBankFrame.statLabel6[slotNumber].getText()));
			ClientFrame.characterPanel.skillLevelLabel.setText(TooltipLabels.weaponSkillLevelPrefix + AccountBankFrame.statLabel6[slotNumber].getText());

			// Position 8 fills two rows, armorLabel and effectStatusTypeLabel, with different
			// prefixes.
			ClientFrame.characterPanel.armorLabel.setText(TooltipLabels.weaponSkillPrefix + AccountBankFrame.statLabel8[slotNumber].getText());
			ClientFrame.characterPanel.effectStatusTypeLabel.setText(TooltipLabels.weaponRequiredSkillType + AccountBankFrame.statLabel8[slotNumber].getText());
			ClientFrame.characterPanel.minDamageLabel
					.setText(TooltipLabels.weaponMinDamagePrefix + AccountBankFrame.statLabel12[slotNumber].getText());
			ClientFrame.characterPanel.maxDamageLabel
					.setText(TooltipLabels.weaponMaxDamagePrefix + AccountBankFrame.statLabel13[slotNumber].getText());
			// Position 14 is displayed as-is here and also serves as the divisor in the figure
			// computed below.
			ClientFrame.characterPanel.attackDelayLabel.setText(TooltipLabels.weaponAttackDelayPrefix + AccountBankFrame.statLabel14[slotNumber].getText());

			// average damage plus average bonus damage, per second of attack delay (milliseconds)
			double weaponDamage = (((Integer.parseInt(AccountBankFrame.statLabel12[slotNumber].getText())
					+ Integer.parseInt(AccountBankFrame.statLabel13[slotNumber].getText())) / 2.0)
					+ ((Integer.parseInt(AccountBankFrame.statLabel15[slotNumber].getText())
							+ Integer.parseInt(AccountBankFrame.statLabel16[slotNumber].getText())) / 2.0))
					/ ((Integer.parseInt(AccountBankFrame.statLabel14[slotNumber].getText())) / 1000.0);
			// Example for the figure above: min 10, max 20, bonus 4 and 6, delay 1500 gives
			// ((10+20)/2 + (4+6)/2) / 1.5 = 20 / 1.5 = 13.333…, printed as "13.33". "#.##" drops
			// trailing zeros, so 20.0 prints as "20", and the separator follows the default
			// locale.
			DecimalFormat twoDForm = new DecimalFormat("#.##");
			ClientFrame.characterPanel.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecondPrefix + twoDForm.format(weaponDamage));

			// The bonus rows show the raw text of positions 15 and 16, which also feed the average
			// above.
			ClientFrame.characterPanel.minBonusDamageLabel.setText(TooltipLabels.weaponMinBonusDamagePrefix + AccountBankFrame.statLabel15[slotNumber].getText());
			ClientFrame.characterPanel.maxBonusDamageLabel.setText(TooltipLabels.weaponMaxBonusDamagePrefix + AccountBankFrame.statLabel16[slotNumber].getText());
			ClientFrame.characterPanel.stat10Label
					.setText(TooltipLabels.weaponStat10Prefix + AccountBankFrame.statLabel10[slotNumber].getText());

			// The section headings are written every time because the panel is shared and holds
			// whatever the previous popup set.
			ClientFrame.characterPanel.firstSectionLabel.setText(TooltipLabels.weaponFirstSection);
			ClientFrame.characterPanel.secondSectionLabel.setText(TooltipLabels.weaponSecondSection);
			ClientFrame.characterPanel.thirdSectionLabel.setText(TooltipLabels.weaponThirdSection);
			ClientFrame.characterPanel.stat17Label
					.setText(TooltipLabels.weaponStat17Prefix + AccountBankFrame.statLabel17[slotNumber].getText());

			// Each value row takes its color from getValueColor applied to the same text it shows.
			ClientFrame.characterPanel.stat19Label
					.setText(TooltipLabels.weaponStat19Prefix + AccountBankFrame.statLabel19[slotNumber].getText());
			ClientFrame.characterPanel.stat19Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel19[slotNumber].getText()));
			ClientFrame.characterPanel.stat20Label
					.setText(TooltipLabels.weaponStat20Prefix + AccountBankFrame.statLabel20[slotNumber].getText());
			ClientFrame.characterPanel.stat20Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel20[slotNumber].getText()));

			ClientFrame.characterPanel.stat21Label
					.setText(TooltipLabels.weaponStat21Prefix + AccountBankFrame.statLabel21[slotNumber].getText());
			ClientFrame.characterPanel.stat21Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel21[slotNumber].getText()));
			ClientFrame.characterPanel.stat22Label
					.setText(TooltipLabels.weaponStat22Prefix + AccountBankFrame.statLabel22[slotNumber].getText());
			ClientFrame.characterPanel.stat22Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel22[slotNumber].getText()));

			ClientFrame.characterPanel.stat23Label
					.setText(TooltipLabels.weaponStat23Prefix + AccountBankFrame.statLabel23[slotNumber].getText());
			ClientFrame.characterPanel.stat23Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel23[slotNumber].getText()));
			ClientFrame.characterPanel.stat24Label
					.setText(TooltipLabels.weaponStat24Prefix + AccountBankFrame.statLabel24[slotNumber].getText());
			ClientFrame.characterPanel.stat24Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel24[slotNumber].getText()));

			ClientFrame.characterPanel.stat25Label
					.setText(TooltipLabels.weaponStat25Prefix + AccountBankFrame.statLabel25[slotNumber].getText());
			ClientFrame.characterPanel.stat25Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel25[slotNumber].getText()));
			ClientFrame.characterPanel.stat26Label
					.setText(TooltipLabels.weaponStat26Prefix + AccountBankFrame.statLabel26[slotNumber].getText());
			ClientFrame.characterPanel.stat26Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel26[slotNumber].getText()));

			ClientFrame.characterPanel.stat27Label
					.setText(TooltipLabels.weaponStat27Prefix + AccountBankFrame.statLabel27[slotNumber].getText());
			ClientFrame.characterPanel.stat27Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel27[slotNumber].getText()));
			ClientFrame.characterPanel.stat28Label
					.setText(TooltipLabels.weaponStat28Prefix + AccountBankFrame.statLabel28[slotNumber].getText());
			ClientFrame.characterPanel.stat28Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel28[slotNumber].getText()));

			ClientFrame.characterPanel.stat29Label
					.setText(TooltipLabels.weaponStat29Prefix + AccountBankFrame.statLabel29[slotNumber].getText());
			ClientFrame.characterPanel.stat29Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel29[slotNumber].getText()));
			ClientFrame.characterPanel.stat30Label
					.setText(TooltipLabels.weaponStat30Prefix + AccountBankFrame.statLabel30[slotNumber].getText());
			ClientFrame.characterPanel.stat30Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel30[slotNumber].getText()));

			ClientFrame.characterPanel.stat31Label
					.setText(TooltipLabels.weaponStat31Prefix + AccountBankFrame.statLabel31[slotNumber].getText());
			ClientFrame.characterPanel.stat31Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel31[slotNumber].getText()));
			ClientFrame.characterPanel.stat32Label
					.setText(TooltipLabels.weaponStat32Prefix + AccountBankFrame.statLabel32[slotNumber].getText());
			ClientFrame.characterPanel.stat32Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel32[slotNumber].getText()));

			ClientFrame.characterPanel.stat33Label
					.setText(TooltipLabels.weaponStat33Prefix + AccountBankFrame.statLabel33[slotNumber].getText());
			ClientFrame.characterPanel.stat33Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel33[slotNumber].getText()));
			ClientFrame.characterPanel.stat34Label
					.setText(TooltipLabels.weaponStat34Prefix + AccountBankFrame.statLabel34[slotNumber].getText());
			ClientFrame.characterPanel.stat34Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel34[slotNumber].getText()));

			// Positions 37 and 36 use getYesNoColor rather than getValueColor, matching their
			// yes/no text.
			ClientFrame.characterPanel.stat37Label
					.setText(TooltipLabels.weaponStat37Prefix + AccountBankFrame.statLabel37[slotNumber].getText());
			ClientFrame.characterPanel.stat37Label.setForeground(ClientFrame.getYesNoColor(AccountBankFrame.statLabel37[slotNumber].getText()));

			ClientFrame.characterPanel.stat36Label
					.setText(TooltipLabels.weaponStat36Prefix + AccountBankFrame.statLabel36[slotNumber].getText());
			ClientFrame.characterPanel.stat36Label.setForeground(ClientFrame.getYesNoColor(AccountBankFrame.statLabel36[slotNumber].getText()));

			// Clears the upgrade tag and resets the four damage colors before the conditional
			// coloring below, so colors left by a popup for another slot do not carry over to this
			// one.
			ClientFrame.characterPanel.upgradeLabel.setText("");
			ClientFrame.characterPanel.minDamageLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.maxDamageLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.minBonusDamageLabel.setForeground(ClientFrame.colorNone);
			ClientFrame.characterPanel.maxBonusDamageLabel.setForeground(ClientFrame.colorNone);

			// Example: upgrade "3" shows "+3" and colors the tag and both damage rows with
			// lowTierColor(3); each bonus row gets that color only if its own text is not exactly
			// "0".
			if (!(AccountBankFrame.statLabel38[slotNumber].getText().equals("0")))
			{
				ClientFrame.characterPanel.upgradeLabel
						.setText("+" + AccountBankFrame.statLabel38[slotNumber].getText());
				Color powItemColor = TooltipLabels
						.lowTierColor(Integer.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()));
				ClientFrame.characterPanel.upgradeLabel.setForeground(powItemColor);
				ClientFrame.characterPanel.minDamageLabel.setForeground(powItemColor);
				ClientFrame.characterPanel.maxDamageLabel.setForeground(powItemColor);
				if (!(AccountBankFrame.statLabel15[slotNumber].getText().equals("0")))
				{
					ClientFrame.characterPanel.minBonusDamageLabel.setForeground(powItemColor);
				}
				if (!(AccountBankFrame.statLabel16[slotNumber].getText().equals("0")))
				{
					ClientFrame.characterPanel.maxBonusDamageLabel.setForeground(powItemColor);
				}
			}
			// Runs after the upgrade coloring, so where both apply the rarity color wins. Example:
			// rarity 4 and upgrade 2 meet 4 > 2, and highTierColor(4) replaces lowTierColor(2) on
			// the rows its gates allow.
			if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) > Integer
					.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()))
			{
				Color rareItemColor = TooltipLabels
						.highTierColor(Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()));
				// Both gates compare exact text with "0.0", so "0" or "0.00" counts as non-zero
				// here.
				if (!(AccountBankFrame.statLabel29[slotNumber].getText().equals("0.0")))
				{
					ClientFrame.characterPanel.minDamageLabel.setForeground(rareItemColor);
					ClientFrame.characterPanel.maxDamageLabel.setForeground(rareItemColor);
				}
				if (!(AccountBankFrame.statLabel30[slotNumber].getText().equals("0.0")))
				{
					ClientFrame.characterPanel.minBonusDamageLabel.setForeground(rareItemColor);
					ClientFrame.characterPanel.maxBonusDamageLabel.setForeground(rareItemColor);
				}
			}

			// The plain border only when both yes/no positions read exactly "no"; the icon's
			// border is set on every call so the shared label never keeps the previous one.
			if (AccountBankFrame.statLabel36[slotNumber].getText().equals("no")
					&& AccountBankFrame.statLabel37[slotNumber].getText().equals("no"))
			{
				ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			} else
			{
				ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.highlightBorder);
			}

			// Both texts exactly "0" give the plain background; otherwise comparisonColor receives
			// the parsed upgrade and rarity, e.g. (0, 2) or (3, 0).
			if (AccountBankFrame.statLabel38[slotNumber].getText().equals("0")
					&& AccountBankFrame.slotRarityLabels[slotNumber].getText().equals("0"))
			{
				ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
			} else
			{
				ClientFrame.characterPanel.iconLabel.setBackground(TooltipLabels.comparisonColor(
						Integer.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()),
						Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText())));
			}

			// Pointer position relative to the main frame. Example: frame at x=100 with a right
			// inset of 8 and pointer at x=900 gives 792.
			int weaponX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
					- ClientFrame.mainFrame.getInsets().right;
			// Flips the popup to the left of the pointer when it would pass within 20 pixels of
			// the frame's right edge: a 300-wide panel at 792 in a 1000-wide frame ends at 1092 >
			// 980, so x becomes 492.
			if (weaponX + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
			{
				weaponX = weaponX - ClientFrame.characterPanel.getWidth();
			}

			// The same rule vertically with a 40-pixel margin: frame y=50, top inset 30 and
			// pointer y=700 give 620; a 500-tall panel in an 800-tall frame ends at 1120 > 760, so
			// y becomes 120.
			int weaponY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
					- ClientFrame.mainFrame.getInsets().top;
			if (weaponY + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
			{
				weaponY = weaponY - ClientFrame.characterPanel.getHeight();
			}

			// The location is set before setVisible, so the panel appears at its final position.
			ClientFrame.characterPanel.setLocation(weaponX, weaponY);
			ClientFrame.characterPanel.setVisible(true);
		} else if (AccountBankFrame.slotCategoryLabels[slotNumber].getText().equals("A"))
		// armor item popup
		{
			// The armor branch repeats the weapon's name-tag rule but writes to
			// ClientFrame.gameState and uses armor prefixes from TooltipLabels.
			String quantityString = "";
			if (!AccountBankFrame.slotQuantityLabels[slotNumber].getText().equals("1"))
			{
				quantityString = " " + AccountBankFrame.slotQuantityLabels[slotNumber].getText() + "*";
			}

			// As for weapons, common rarity shows the bare name and an unmatched rarity leaves the
			// label unchanged.
			if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.COMMON.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.gameState.nameLabel.setText(AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UNCOMMON
					.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.RARE
					.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UBER
					.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.LEGENDARY
					.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_legendary") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.EVENT
					.getValue())
			{
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.gameState.nameLabel.setText("(" + ClientFrame.localize("rarity_event") + quantityString + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			}

			// A separate ImageIcon again, so the armor popup never shares the slot's icon.
			ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(AccountBankFrame.slotImageIcons[slotNumber].getImage()));

			ClientFrame.gameState.descriptionLabel.setText(AccountBankFrame.slotDescriptionLabels[slotNumber].getText());
			ClientFrame.gameState.stat18Label.setText(TooltipLabels.armorStat18Prefix + AccountBankFrame.statLabel18[slotNumber].getText());
			ClientFrame.gameState.requirementsHeadingLabel.setText(TooltipLabels.armorRequirementsHeading);

			// Requirement colors follow the same base-plus-bonus rule as the weapon branch, with
			// identical parsing requirements on CharacterFrame's labels.
			ClientFrame.gameState.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())
							+ Integer.parseInt(CharacterFrame.strengthBonus.getText())),
					AccountBankFrame.statLabel1[slotNumber].getText()));
			ClientFrame.gameState.strengthLabel.setText(TooltipLabels.armorStrengthPrefix + AccountBankFrame.statLabel1[slotNumber].getText());

			ClientFrame.gameState.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())
							+ Integer.parseInt(CharacterFrame.constitutionBonus.getText())),
					AccountBankFrame.statLabel2[slotNumber].getText()));
			ClientFrame.gameState.constitutionLabel
					.setText(TooltipLabels.armorConstitutionPrefix + AccountBankFrame.statLabel2[slotNumber].getText());

			ClientFrame.gameState.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())
							+ Integer.parseInt(CharacterFrame.dexterityBonus.getText())),
					AccountBankFrame.statLabel3[slotNumber].getText()));
			ClientFrame.gameState.dexterityLabel
					.setText(TooltipLabels.armorDexterityPrefix + AccountBankFrame.statLabel3[slotNumber].getText());

			ClientFrame.gameState.intelligenceLabel
					.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())
							+ Integer.parseInt(CharacterFrame.intelligenceBonus.getText())),
							AccountBankFrame.statLabel4[slotNumber].getText()));
			ClientFrame.gameState.intelligenceLabel
					.setText(TooltipLabels.armorIntelligencePrefix + AccountBankFrame.statLabel4[slotNumber].getText());

			ClientFrame.gameState.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
					CharacterFrame.levelValue.getText(), AccountBankFrame.statLabel5[slotNumber].getText()));
			ClientFrame.gameState.levelLabel.setText(TooltipLabels.armorLevelPrefix + AccountBankFrame.statLabel5[slotNumber].getText());

			// Armor pairs position 7 with the level in position 6, and position 7 is also shown in
			// effectStatusTypeLabel.
			ClientFrame.gameState.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
					 AccountBankFrame.statLabel7[slotNumber].getText(), AccountBankFrame.statLabel6[slotNumber].getText()));
			ClientFrame.gameState.skillLevelLabel.setText(TooltipLabels.armorSkillLevelPrefix + AccountBankFrame.statLabel6[slotNumber].getText());
			ClientFrame.gameState.effectStatusTypeLabel.setText(TooltipLabels.armorSkillPrefix + AccountBankFrame.statLabel7[slotNumber].getText());

			// Positions 9, 10 and 11 fill three armor-only rows; positions 9 and 11 are recolored
			// below by upgrade and rarity.
			ClientFrame.gameState.stat9Label.setText(TooltipLabels.armorStat9Prefix + AccountBankFrame.statLabel9[slotNumber].getText());
			ClientFrame.gameState.stat10Label.setText(TooltipLabels.armorStat10Prefix + AccountBankFrame.statLabel10[slotNumber].getText());
			ClientFrame.gameState.stat11Label.setText(TooltipLabels.armorStat11Prefix + AccountBankFrame.statLabel11[slotNumber].getText());
			ClientFrame.gameState.firstSectionLabel.setText(TooltipLabels.armorFirstSection);

			ClientFrame.gameState.secondSectionLabel.setText(TooltipLabels.armorSecondSection);
			ClientFrame.gameState.thirdSectionLabel.setText(TooltipLabels.armorThirdSection);
			ClientFrame.gameState.stat17Label.setText(TooltipLabels.armorStat17Prefix + AccountBankFrame.statLabel17[slotNumber].getText());

			ClientFrame.gameState.stat19Label
					.setText(TooltipLabels.armorStat19Prefix + AccountBankFrame.statLabel19[slotNumber].getText());
			ClientFrame.gameState.stat19Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel19[slotNumber].getText()));
			ClientFrame.gameState.stat20Label
					.setText(TooltipLabels.armorStat20Prefix + AccountBankFrame.statLabel20[slotNumber].getText());
			ClientFrame.gameState.stat20Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel20[slotNumber].getText()));

			ClientFrame.gameState.stat21Label
					.setText(TooltipLabels.armorStat21Prefix + AccountBankFrame.statLabel21[slotNumber].getText());
			ClientFrame.gameState.stat21Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel21[slotNumber].getText()));
			ClientFrame.gameState.stat22Label
					.setText(TooltipLabels.armorStat22Prefix + AccountBankFrame.statLabel22[slotNumber].getText());
			ClientFrame.gameState.stat22Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel22[slotNumber].getText()));

			ClientFrame.gameState.stat23Label
					.setText(TooltipLabels.armorStat23Prefix + AccountBankFrame.statLabel23[slotNumber].getText());
			ClientFrame.gameState.stat23Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel23[slotNumber].getText()));
			ClientFrame.gameState.stat24Label
					.setText(TooltipLabels.armorStat24Prefix + AccountBankFrame.statLabel24[slotNumber].getText());
			ClientFrame.gameState.stat24Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel24[slotNumber].getText()));

			ClientFrame.gameState.stat25Label
					.setText(TooltipLabels.armorStat25Prefix + AccountBankFrame.statLabel25[slotNumber].getText());
			ClientFrame.gameState.stat25Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel25[slotNumber].getText()));
			ClientFrame.gameState.stat26Label
					.setText(TooltipLabels.armorStat26Prefix + AccountBankFrame.statLabel26[slotNumber].getText());
			ClientFrame.gameState.stat26Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel26[slotNumber].getText()));

			ClientFrame.gameState.stat27Label
					.setText(TooltipLabels.armorStat27Prefix + AccountBankFrame.statLabel27[slotNumber].getText());
			ClientFrame.gameState.stat27Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel27[slotNumber].getText()));
			ClientFrame.gameState.stat28Label
					.setText(TooltipLabels.armorStat28Prefix + AccountBankFrame.statLabel28[slotNumber].getText());
			ClientFrame.gameState.stat28Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel28[slotNumber].getText()));

			ClientFrame.gameState.stat29Label
					.setText(TooltipLabels.armorStat29Prefix + AccountBankFrame.statLabel29[slotNumber].getText());
			ClientFrame.gameState.stat29Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel29[slotNumber].getText()));
			ClientFrame.gameState.stat30Label
					.setText(TooltipLabels.armorStat30Prefix + AccountBankFrame.statLabel30[slotNumber].getText());
			ClientFrame.gameState.stat30Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel30[slotNumber].getText()));

			ClientFrame.gameState.stat31Label
					.setText(TooltipLabels.armorStat31Prefix + AccountBankFrame.statLabel31[slotNumber].getText());
			ClientFrame.gameState.stat31Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel31[slotNumber].getText()));
			ClientFrame.gameState.stat32Label
					.setText(TooltipLabels.armorStat32Prefix + AccountBankFrame.statLabel32[slotNumber].getText());
			ClientFrame.gameState.stat32Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel32[slotNumber].getText()));

			ClientFrame.gameState.stat33Label
					.setText(TooltipLabels.armorStat33Prefix + AccountBankFrame.statLabel33[slotNumber].getText());
			ClientFrame.gameState.stat33Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel33[slotNumber].getText()));
			ClientFrame.gameState.stat34Label
					.setText(TooltipLabels.armorStat34Prefix + AccountBankFrame.statLabel34[slotNumber].getText());
			ClientFrame.gameState.stat34Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel34[slotNumber].getText()));

			ClientFrame.gameState.stat37Label
					.setText(TooltipLabels.armorStat37Prefix + AccountBankFrame.statLabel37[slotNumber].getText());
			ClientFrame.gameState.stat37Label.setForeground(ClientFrame.getYesNoColor(AccountBankFrame.statLabel37[slotNumber].getText()));

			ClientFrame.gameState.stat36Label
					.setText(TooltipLabels.armorStat36Prefix + AccountBankFrame.statLabel36[slotNumber].getText());
			ClientFrame.gameState.stat36Label.setForeground(ClientFrame.getYesNoColor(AccountBankFrame.statLabel36[slotNumber].getText()));

			// Only the upgrade tag and the stat9 and stat11 colors are reset here, since those are
			// the armor rows the coloring below touches.
			ClientFrame.gameState.upgradeLabel.setText("");
			ClientFrame.gameState.stat9Label.setForeground(ClientFrame.colorNone);
			ClientFrame.gameState.stat11Label.setForeground(ClientFrame.colorNone);
			// Example: upgrade "2" colors the tag and the stat9 row with lowTierColor(2), and the
			// stat11 row as well unless position 11 is exactly "0".
			if (!(AccountBankFrame.statLabel38[slotNumber].getText().equals("0")))
			{
				ClientFrame.gameState.upgradeLabel
						.setText("+" + AccountBankFrame.statLabel38[slotNumber].getText());
				Color powItemColor = TooltipLabels
						.lowTierColor(Integer.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()));
				ClientFrame.gameState.upgradeLabel.setForeground(powItemColor);
				ClientFrame.gameState.stat9Label.setForeground(powItemColor);
				if (!(AccountBankFrame.statLabel11[slotNumber].getText().equals("0")))
				{
					ClientFrame.gameState.stat11Label.setForeground(powItemColor);
				}
			}
			// Applied after the upgrade colors, so it overrides them. Unlike the weapon gates,
			// positions 27 and 28 are compared with "0", not "0.0".
			if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) > Integer
					.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()))
			{
				Color rareItemColor = TooltipLabels
						.highTierColor(Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()));
				if (!(AccountBankFrame.statLabel27[slotNumber].getText().equals("0")))
				{
					ClientFrame.gameState.stat9Label.setForeground(rareItemColor);
				}
				if (!(AccountBankFrame.statLabel28[slotNumber].getText().equals("0")))
				{
					ClientFrame.gameState.stat11Label.setForeground(rareItemColor);
				}
			}

			// Same border rule as the weapon popup, applied to the armor icon.
			if (AccountBankFrame.statLabel36[slotNumber].getText().equals("no")
					&& AccountBankFrame.statLabel37[slotNumber].getText().equals("no"))
			{
				ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
			} else
			{
				ClientFrame.gameState.iconLabel.setBorder(ClientFrame.highlightBorder);
			}

			if (AccountBankFrame.statLabel38[slotNumber].getText().equals("0")
					&& AccountBankFrame.slotRarityLabels[slotNumber].getText().equals("0"))
			{
				ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
			} else
			{
				ClientFrame.gameState.iconLabel.setBackground(TooltipLabels.comparisonColor(
						Integer.parseInt(AccountBankFrame.statLabel38[slotNumber].getText()),
						Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText())));
			}

			// Pet detection relies on the name text alone; it must start with exactly "Pet ".
			if (AccountBankFrame.slotNameLabels[slotNumber].getText().startsWith("Pet "))
			// if pet, resize for experience bar
			{
				// The popup is 90 pixels taller for pets to fit the extra rows. The size is set
				// before the positioning code below, so its edge check uses the height of this
				// popup.
				ClientFrame.gameState.setSize(new Dimension(360, 590));

				ClientFrame.gameState.petHeadingLabel.setVisible(true);
				ClientFrame.gameState.petSeparator.setVisible(true);
				ClientFrame.gameState.petStat39Label.setVisible(true);
				ClientFrame.gameState.petBonusLabel.setVisible(true);
				ClientFrame.gameState.petStat41Label.setVisible(true);
				ClientFrame.gameState.petStat42Label.setVisible(true);
				ClientFrame.gameState.petExperienceBar.setVisible(true);

				ClientFrame.gameState.petHeadingLabel.setText(TooltipLabels.petHeading);
				ClientFrame.gameState.petStat39Label.setText(TooltipLabels.petStat39Prefix + AccountBankFrame.statLabel39[slotNumber].getText());

				// "???" maps to the fixed QUESTIONMARK key with backslashes removed from the
				// localized text; any other value is appended directly to the key prefix, so it
				// must match an existing localization key.
				if (AccountBankFrame.statLabel40[slotNumber].getText().equals("???"))
				{
					ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonusPrefix + ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
				} else
				{
					ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.petBonusPrefix + ClientFrame.localize("armorpopup_pet_bonus_" + AccountBankFrame.statLabel40[slotNumber].getText()));
				}

				ClientFrame.gameState.petStat41Label.setText(TooltipLabels.petStat41Prefix + AccountBankFrame.statLabel41[slotNumber].getText());
				ClientFrame.gameState.petStat42Label.setText(TooltipLabels.petStat42Prefix + AccountBankFrame.statLabel42[slotNumber].getText());

				// Example: start 1000, current 1600, target 2000 gives 400 experience left.
				int petCurrent = Integer.parseInt(AccountBankFrame.statLabel44[slotNumber].getText());
				int petStart = Integer.parseInt(AccountBankFrame.statLabel43[slotNumber].getText());
				int petTarget = Integer.parseInt(AccountBankFrame.statLabel45[slotNumber].getText());
				int petExperienceLeft = petTarget - petCurrent;

				ClientFrame.gameState.petExperienceBar.setBarColor(ClientFrame.blackColor);
				ClientFrame.gameState.petExperienceBar.setBackground(ClientFrame.backgroundColor);
				ClientFrame.gameState.petExperienceBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
				ClientFrame.gameState.petExperienceBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExperienceBar.getWidth(), 24));

				// With 400 left the else branch runs. A pet with nothing left (current at or past
				// target) and position 41 not exactly "0" shows a full bar labeled with the
				// current total; if position 41 is "0", the else branch runs even with nothing
				// left.
				if (!AccountBankFrame.statLabel41[slotNumber].getText().equals("0") && petExperienceLeft <= 0)
				{
					// nothing left to the target: show a full bar
					ClientFrame.gameState.petExperienceBar
							.setBarText(ClientFrame.countFormat.format(petCurrent));
					ClientFrame.gameState.petExperienceBar.setMinimumValue(0.0D);
					ClientFrame.gameState.petExperienceBar.setMaximumValue(100D);
					ClientFrame.gameState.petExperienceBar.setCurrentValue(100D);
				}
				else
				{
					// Using the example, the bar is labeled 400 over 1000 in countFormat, spans
					// 1000 to 2000 and is filled to 1600, i.e. 60 percent of its range.
					ClientFrame.gameState.petExperienceBar.setBarText(ClientFrame.countFormat.format(petExperienceLeft) + "/" + ClientFrame.countFormat.format(petTarget - petStart));
					ClientFrame.gameState.petExperienceBar.setMinimumValue(petStart);
					ClientFrame.gameState.petExperienceBar.setMaximumValue(petTarget);
					ClientFrame.gameState.petExperienceBar.setCurrentValue(petCurrent);
				}
			}
			else
			// normal armor - use standard
			{
				// Non-pet armor uses the shorter size and hides every pet row, which would
				// otherwise stay visible after a pet popup on this shared panel.
				ClientFrame.gameState.setSize(new Dimension(360, 500));

				ClientFrame.gameState.petHeadingLabel.setVisible(false);
				ClientFrame.gameState.petSeparator.setVisible(false);
				ClientFrame.gameState.petStat39Label.setVisible(false);
				ClientFrame.gameState.petBonusLabel.setVisible(false);
				ClientFrame.gameState.petStat41Label.setVisible(false);
				ClientFrame.gameState.petStat42Label.setVisible(false);
				ClientFrame.gameState.petExperienceBar.setVisible(false);
			}

			// Uses gameState's width and height after the setSize above, so the flip check matches
			// the pet or non-pet size chosen on this call.
			int armorX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
					- ClientFrame.mainFrame.getInsets().right;

			if (armorX + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
			{
				armorX = armorX - ClientFrame.gameState.getWidth();
			}

			int armorY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
					- ClientFrame.mainFrame.getInsets().top;
			// Same 40-pixel bottom margin as the weapon popup; a 590-tall pet popup flips upward
			// sooner than a 500-tall one.
			if (armorY + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
			{
				armorY = armorY - ClientFrame.gameState.getHeight();
			}

			// Located before it is shown, as in the other branches.
			ClientFrame.gameState.setLocation(armorX, armorY);
			ClientFrame.gameState.setVisible(true);
		} else if (AccountBankFrame.slotCategoryLabels[slotNumber].getText().equals("I"))
		// item popup
		{
			// Item names carry only the rarity word in the tag and never a quantity; the count is
			// shown in its own row below.
			if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.COMMON.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText(AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UNCOMMON
					.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uncommon") + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.RARE
					.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_rare") + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.UBER
					.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("(" + ClientFrame.localize("rarity_uber") + ") "
						+ AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.LEGENDARY
					.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.itemInfoPanel.nameLabel.setText(
						"(" + ClientFrame.localize("rarity_legendary") + ") " + AccountBankFrame.slotNameLabels[slotNumber].getText());
			} else if (Integer.parseInt(AccountBankFrame.slotRarityLabels[slotNumber].getText()) == Rarity.EVENT
					.getValue())
			{
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.itemInfoPanel.nameLabel.setText(
						"(" + ClientFrame.localize("rarity_event") + ") " + AccountBankFrame.slotNameLabels[slotNumber].getText());
			}
			ClientFrame.itemInfoPanel.iconLabel
					.setIcon(new ImageIcon(AccountBankFrame.slotImageIcons[slotNumber].getImage()));
			// Position 35 must hold long-parsable text, e.g. "3000000000", which would overflow an
			// int.
			long quantity = Long.parseLong(AccountBankFrame.statLabel35[slotNumber].getText());

			// The count goes into the panel's armorLabel, wrapped in parentheses and formatted
			// with ClientFrame.countFormat.
			ClientFrame.itemInfoPanel.armorLabel.setText("(" + ClientFrame.countFormat.format(quantity) + ")");
			ClientFrame.itemInfoPanel.descriptionLabel.setText(AccountBankFrame.slotDescriptionLabels[slotNumber].getText());
			ClientFrame.itemInfoPanel.infoHeadingLabel.setText(TooltipLabels.itemInfoHeading);

			// Exactly "0" shows a dash; any other text is shown between the item prefix and suffix
			// for this row.
			if (AccountBankFrame.statLabel17[slotNumber].getText().equals("0"))
			{
				ClientFrame.itemInfoPanel.stat17Label.setText(TooltipLabels.itemStat17Prefix + "-");
			} else
			{
				ClientFrame.itemInfoPanel.stat17Label.setText(TooltipLabels.itemStat17Prefix + AccountBankFrame.statLabel17[slotNumber].getText() + TooltipLabels.itemStat17Suffix);
			}
			ClientFrame.itemInfoPanel.stat18Label
					.setText(TooltipLabels.itemStat18Prefix + AccountBankFrame.statLabel18[slotNumber].getText());

			// Requirement rows follow the same base-plus-bonus coloring as weapons and armor.
			ClientFrame.itemInfoPanel.requirementsHeadingLabel.setText(TooltipLabels.itemRequirementsHeading);
			ClientFrame.itemInfoPanel.strengthLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())
							+ Integer.parseInt(CharacterFrame.strengthBonus.getText())),
					AccountBankFrame.statLabel1[slotNumber].getText()));
			ClientFrame.itemInfoPanel.strengthLabel
					.setText(TooltipLabels.itemStrengthPrefix + AccountBankFrame.statLabel1[slotNumber].getText());

			ClientFrame.itemInfoPanel.constitutionLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())
							+ Integer.parseInt(CharacterFrame.constitutionBonus.getText())),
					AccountBankFrame.statLabel2[slotNumber].getText()));
			ClientFrame.itemInfoPanel.constitutionLabel
					.setText(TooltipLabels.itemConstitutionPrefix + AccountBankFrame.statLabel2[slotNumber].getText());

			ClientFrame.itemInfoPanel.dexterityLabel.setForeground(ClientFrame.getRequirementMetColor(
					String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())
							+ Integer.parseInt(CharacterFrame.dexterityBonus.getText())),
					AccountBankFrame.statLabel3[slotNumber].getText()));
			ClientFrame.itemInfoPanel.dexterityLabel
					.setText(TooltipLabels.itemDexterityPrefix + AccountBankFrame.statLabel3[slotNumber].getText());

			ClientFrame.itemInfoPanel.intelligenceLabel
					.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())
							+ Integer.parseInt(CharacterFrame.intelligenceBonus.getText())),
							AccountBankFrame.statLabel4[slotNumber].getText()));
			ClientFrame.itemInfoPanel.intelligenceLabel
					.setText(TooltipLabels.itemIntelligencePrefix + AccountBankFrame.statLabel4[slotNumber].getText());

			ClientFrame.itemInfoPanel.levelLabel.setForeground(ClientFrame.getRequirementMetColor(
					CharacterFrame.levelValue.getText(), AccountBankFrame.statLabel5[slotNumber].getText()));
			ClientFrame.itemInfoPanel.levelLabel.setText(TooltipLabels.itemLevelPrefix + AccountBankFrame.statLabel5[slotNumber].getText());

			// "None" in position 7 shows a dash with the neutral color and skips the skill
			// comparison; otherwise position 7 is paired with position 6 as for armor.
			if (AccountBankFrame.statLabel7[slotNumber].getText().equals("None"))
			{
				ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.colorNone);
				ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelPrefix + "-");
			} else
			{
				ClientFrame.itemInfoPanel.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
						 AccountBankFrame.statLabel7[slotNumber].getText(), AccountBankFrame.statLabel6[slotNumber].getText()));
				ClientFrame.itemInfoPanel.skillLevelLabel.setText(TooltipLabels.itemSkillLevelPrefix + AccountBankFrame.statLabel6[slotNumber].getText());
			}
			ClientFrame.itemInfoPanel.effectStatusTypeLabel
					.setText(TooltipLabels.itemSkillPrefix + AccountBankFrame.statLabel7[slotNumber].getText());
			ClientFrame.itemInfoPanel.bonusHeadingLabel.setText(TooltipLabels.itemBonusHeading);

			// Value rows use the same getValueColor rule as the other popups.
			ClientFrame.itemInfoPanel.stat19Label
					.setText(TooltipLabels.itemStat19Prefix + AccountBankFrame.statLabel19[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat19Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel19[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat20Label
					.setText(TooltipLabels.itemStat20Prefix + AccountBankFrame.statLabel20[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat20Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel20[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat21Label
					.setText(TooltipLabels.itemStat21Prefix + AccountBankFrame.statLabel21[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat21Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel21[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat22Label
					.setText(TooltipLabels.itemStat22Prefix + AccountBankFrame.statLabel22[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat22Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel22[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat23Label
					.setText(TooltipLabels.itemStat23Prefix + AccountBankFrame.statLabel23[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat23Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel23[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat24Label
					.setText(TooltipLabels.itemStat24Prefix + AccountBankFrame.statLabel24[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat24Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel24[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat25Label
					.setText(TooltipLabels.itemStat25Prefix + AccountBankFrame.statLabel25[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat25Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel25[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat26Label
					.setText(TooltipLabels.itemStat26Prefix + AccountBankFrame.statLabel26[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat26Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel26[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat27Label
					.setText(TooltipLabels.itemStat27Prefix + AccountBankFrame.statLabel27[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat27Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel27[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat28Label
					.setText(TooltipLabels.itemStat28Prefix + AccountBankFrame.statLabel28[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat28Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel28[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat29Label
					.setText(TooltipLabels.itemStat29Prefix + AccountBankFrame.statLabel29[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat29Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel29[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat30Label
					.setText(TooltipLabels.itemStat30Prefix + AccountBankFrame.statLabel30[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat30Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel30[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat31Label
					.setText(TooltipLabels.itemStat31Prefix + AccountBankFrame.statLabel31[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat31Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel31[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat32Label
					.setText(TooltipLabels.itemStat32Prefix + AccountBankFrame.statLabel32[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat32Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel32[slotNumber].getText()));

			ClientFrame.itemInfoPanel.stat33Label
					.setText(TooltipLabels.itemStat33Prefix + AccountBankFrame.statLabel33[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat33Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel33[slotNumber].getText()));
			ClientFrame.itemInfoPanel.stat34Label
					.setText(TooltipLabels.itemStat34Prefix + AccountBankFrame.statLabel34[slotNumber].getText());
			ClientFrame.itemInfoPanel.stat34Label.setForeground(ClientFrame.getValueColor(AccountBankFrame.statLabel34[slotNumber].getText()));

			// Items have no upgrade or rarity tinting: the border is always etched and the
			// background always the default color, so values left by an earlier popup are
			// overwritten.
			ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			// Called after all rows are filled and before the panel is placed and shown.
			ClientFrame.itemInfoPanel.hideNonItemRows();
			ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);

			// Same placement rule as the other popups: 20 pixels of margin on the right, 40 at the
			// bottom, flipping to the other side of the pointer when the panel would cross that
			// edge.
			int itemX = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX()
					- ClientFrame.mainFrame.getInsets().right;
			if (itemX + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20)
			{
				itemX = itemX - ClientFrame.itemInfoPanel.getWidth();
			}

			int itemY = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY()
					- ClientFrame.mainFrame.getInsets().top;
			if (itemY + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40)
			{
				itemY = itemY - ClientFrame.itemInfoPanel.getHeight();
			}

			// Located first, then shown, so the popup appears in place next to the pointer.
			ClientFrame.itemInfoPanel.setLocation(itemX, itemY);
			ClientFrame.itemInfoPanel.setVisible(true);
		}
	}
}
