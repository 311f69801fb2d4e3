/*
 * Builds a two-tab spell book panel. Attacks are on tab 0 and buffs on tab 1, each showing four
 * slot rows per page, with a detail area on the right for the selected spell. Other code fills the
 * static parallel arrays (names, images, requirements, extras), the counts, the page numbers and
 * the selection fields, then calls refreshSlots. refreshSlots copies the entries of the current
 * page into the slot widgets, re-attaches per-slot listeners and rebuilds the detail panel.
 * showSpellTooltip reads the same arrays, plus the stat labels in CharacterFrame, to fill and
 * place the shared ClientFrame.spellTooltip. All widgets are static, so the constructor must run
 * before either static method, and every array must be filled up to the count in use before an
 * index into it is read.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

/**
 * All widgets and spell data live in static fields, so every construction replaces the labels,
 * panels and buttons that the static methods work on; they always act on the most recently built
 * instance.
 */
public final class SpellsFrame extends JPanel {
	/**
	 * Assigned by the constructor from the SPELLS_FRAME_ALPHA setting string via Float.parseFloat.
	 */
	public static float alpha;
	
	/**
	 * Tab 0 holds the attack slots and tab 1 the buff slots; refreshSlots picks which list to lay
	 * out from getSelectedIndex, so the order in which the tabs are added matters.
	 */
	public static JTabbedPane tabbedPane;
	/**
	 * Both tab panels use a null layout, so every slot label is placed by the explicit bounds set
	 * in the constructor.
	 */
	private static JPanel attackTabPanel;
	private static JPanel buffTabPanel;
	
	/**
	 * Right-hand area whose contents refreshSlots swaps between emptyLabel under a BorderLayout
	 * and the attack or buff detail labels under detailLayout.
	 */
	public static JPanel detailPanel;
	
	/**
	 * Page buttons: refreshSlots enables left only when the current page is above 1, and right
	 * only while the page is below the matching max page.
	 */
	private static JButton leftButton;
	private static JButton rightButton;
	
	/**
	 * Pages are 1-based; slot i on page p shows array entry i + (p - 1) * 4.
	 */
	public static int attackPage = 1;
	public static int buffPage = 1;
	public static int attackCount = 0;
	/**
	 * Number of valid entries in the attack arrays; refreshSlots draws a blank tile for any slot
	 * whose computed index is at or beyond it.
	 */
	public static int attackTotal = 0;
	/**
	 * Plays the same role for the buff arrays that attackTotal plays for attacks.
	 */
	public static int buffCount = 0;
	
	/**
	 * Highest page number; once attackPage reaches it, refreshSlots disables the right button.
	 */
	public static int maxAttackPage = 1;
	public static int maxBuffPage = 1;
	
	/**
	 * Array index (not slot number) of the selected spell, or -1 for none; refreshSlots compares
	 * it with each slot's computed index and shows emptyLabel when it is -1.
	 */
	public static int selectedAttack = -1;
	public static int selectedBuff = -1;
	/**
	 * Two-pixel border in color (255, 69, 0) that marks the selected slot icon.
	 */
	public static MatteBorder selectedBorder = new MatteBorder(2, 2, 2, 2, new Color(255, 69, 0));
	/**
	 * Etched border of type 0, which is EtchedBorder.RAISED; it is used for slots that are not
	 * selected.
	 */
	public static Border defaultBorder = BorderFactory.createEtchedBorder(0);

	public static Timer refreshTimer;
	
	/**
	 * Grid shared by the attack and buff detail views; it is put back on detailPanel after the
	 * BorderLayout used for the empty state.
	 */
	static GridBagLayout detailLayout;
	
	/**
	 * Localized "no spell selected" text, centered in detailPanel whenever the current tab's
	 * selection is -1.
	 */
	private static TextLabel emptyLabel;
	
	// Attack Icons
	public static JLabel[] attackSlotIcons = new JLabel[4];
	/**
	 * One mutable icon per slot position; its description holds the resource path of the image it
	 * is showing, so the path can be read back later.
	 */
	private static ImageIcon[] attackSlotImages = new ImageIcon[4];
	/**
	 * Spell name shown to the right of each slot icon, at the same top edge.
	 */
	private static JLabel[] attackSlotNames = new JLabel[4];
	/**
	 * Localized skill name shown 18 px below the slot name, colored by skillColor.
	 */
	private static JLabel[] attackSlotSkills = new JLabel[4];
	
	// Buff Icons
	public static JLabel[] buffSlotIcons = new JLabel[4];
	/**
	 * Buff counterparts of the attack slot images and labels, laid out at the same coordinates on
	 * the buff tab.
	 */
	private static ImageIcon[] buffSlotImages = new ImageIcon[4];
	private static JLabel[] buffSlotNames = new JLabel[4];
	private static JLabel[] buffSlotSkills = new JLabel[4];
	
	// Keep track of these for the spell effect/hovers
	public static boolean[] attackLearned;
	public static int[] spellIds;
	/**
	 * Parallel arrays indexed by attack index, with valid entries below attackTotal; each image's
	 * description must be a resource path, because refreshSlots reloads the image through
	 * ImageLoader and derives the swatch path from it.
	 */
	public static ImageIcon[] attackImages;
	public static TextLabel[] attackNames;
	public static TextLabel[] attackDescriptions;
	/**
	 * Required strength, constitution, dexterity and intelligence, in that order; showSpellTooltip
	 * colors each one against the character's base value plus bonus.
	 */
	public static JLabel[] attackStat1;
	public static JLabel[] attackStat2;
	public static JLabel[] attackStat3;
	public static JLabel[] attackStat4;
	/**
	 * Required character level, colored against CharacterFrame.levelValue; the skill level is
	 * colored by ClientFrame.getSkillRequirementMetColor using the raw skill text.
	 */
	public static JLabel[] attackLevels;
	public static JLabel[] attackSkillLevels;
	/**
	 * Raw skill name text; refreshSlots lowercases it to build the "skills_" localization key,
	 * while the tooltip shows it unchanged.
	 */
	public static JLabel[] attackSkills;
	/**
	 * Hit range and bonus texts, shown as-is in the attack detail view and the tooltip.
	 */
	public static JLabel[] attackHitMins;
	public static JLabel[] attackHitMaxes;
	public static JLabel[] attackBonuses;
	public static JLabel[] attackTotals;
	/**
	 * The extras fill the tooltip in order: 1 mana cost, 2 duration, 3 distance, 4 area, 5
	 * cooldown, and 6 to 21 go one-to-one into extra6Label to extra21Label.
	 */
	public static JLabel[] attackExtra1;
	public static JLabel[] attackExtra2;
	public static JLabel[] attackExtra3;
	public static JLabel[] attackExtra4;
	public static JLabel[] attackExtra5;
	public static JLabel[] attackExtra6;
	public static JLabel[] attackExtra7;
	public static JLabel[] attackExtra8;
	public static JLabel[] attackExtra9;
	public static JLabel[] attackExtra10;
	public static JLabel[] attackExtra11;
	public static JLabel[] attackExtra12;
	public static JLabel[] attackExtra13;
	public static JLabel[] attackExtra14;
	public static JLabel[] attackExtra15;
	public static JLabel[] attackExtra16;
	public static JLabel[] attackExtra17;
	public static JLabel[] attackExtra18;
	public static JLabel[] attackExtra19;
	public static JLabel[] attackExtra20;
	public static JLabel[] attackExtra21;
	
	// Keep track of these for the spell effect/hovers
	public static boolean[] buffLearned;
	public static int[] buffIds;
	/**
	 * Buff parallel arrays, indexed below buffCount; the image descriptions carry resource paths,
	 * as with attackImages.
	 */
	public static ImageIcon[] buffImages;
	public static TextLabel[] buffNames;
	public static TextLabel[] buffDescriptions;
	/**
	 * Buff stat and level requirements, colored against the character's values in the same way as
	 * the attack ones.
	 */
	public static JLabel[] buffStat1;
	public static JLabel[] buffStat2;
	public static JLabel[] buffStat3;
	public static JLabel[] buffStat4;
	public static JLabel[] buffLevels;
	public static JLabel[] buffSkillLevels;
	public static JLabel[] buffSkills;
	/**
	 * Buff extras are shifted by two against the attack ones: 1 and 2 go to the hit min and max
	 * labels, 3 to 7 give mana cost, duration, distance, area and cooldown, and 8 to 23 go to
	 * extra6Label to extra21Label; for example, buffExtra8 fills the health increase label that
	 * attackExtra6 fills.
	 */
	public static JLabel[] buffExtra1;
	public static JLabel[] buffExtra2;
	public static JLabel[] buffExtra3;
	public static JLabel[] buffExtra4;
	public static JLabel[] buffExtra5;
	public static JLabel[] buffExtra6;
	public static JLabel[] buffExtra7;
	public static JLabel[] buffExtra8;
	public static JLabel[] buffExtra9;
	public static JLabel[] buffExtra10;
	public static JLabel[] buffExtra11;
	public static JLabel[] buffExtra12;
	public static JLabel[] buffExtra13;
	public static JLabel[] buffExtra14;
	public static JLabel[] buffExtra15;
	public static JLabel[] buffExtra16;
	public static JLabel[] buffExtra17;
	public static JLabel[] buffExtra18;
	public static JLabel[] buffExtra19;
	public static JLabel[] buffExtra20;
	public static JLabel[] buffExtra21;
	public static JLabel[] buffExtra22;
	public static JLabel[] buffExtra23;
	
	/* Attack Detailed Information */
	static GridBagConstraints iconConstraints;
	/**
	 * The constraints are kept as fields so that refreshSlots can re-add the same labels into the
	 * same grid cells after each removeAll; buff labels reuse the first six of them.
	 */
	static GridBagConstraints nameConstraints;
	static GridBagConstraints descriptionConstraints;
	static GridBagConstraints skillConstraints;
	static GridBagConstraints skillLevelConstraints;
	static GridBagConstraints levelConstraints;
	/**
	 * Attack detail labels, rewritten in place by refreshSlots when the selected attack falls on
	 * the shown page.
	 */
	static TextLabel attackNameLabel;
	static TextLabel attackDescriptionLabel;
	static JLabel attackIconLabel;
	static JLabel attackLevelLabel;
	static JLabel attackSkillLevelLabel;
	static JLabel attackSkillLabel;
	static JLabel attackHitMinLabel;
	static JLabel attackHitMaxLabel;
	static JLabel attackBonusLabel;
	static JLabel attackTotalLabel;
	/**
	 * Constraints for the hit range, bonus and total rows, which only the attack view uses.
	 */
	static GridBagConstraints hitMinConstraints;
	static GridBagConstraints hitMaxConstraints;
	static GridBagConstraints bonusConstraints;
	static GridBagConstraints totalConstraints;
	
	/* Buff Detailed Information */
	static TextLabel buffNameLabel;
	/**
	 * Buff detail labels are created in the constructor but only placed in detailPanel by
	 * refreshSlots.
	 */
	static TextLabel buffDescriptionLabel;
	static JLabel buffIconLabel;
	static JLabel buffLevelLabel;
	static JLabel buffSkillLevelLabel;
	static JLabel buffSkillLabel;
	
	
	/**
	 * Builds the widget tree once and stores every piece in the static fields; the page listeners
	 * and detail-icon listeners receive this instance.
	 */
	public SpellsFrame() {
		Launcher.logger.debug("**START** Spells Frame");
		// Fixed 502x351 size with a null layout; the layered pane below is 515x385, so what lies
		// beyond the panel edge is clipped.
		setSize(502, 351);
		// A missing setting makes parseFloat throw NullPointerException, and non-numeric text
		// makes it throw NumberFormatException; either one aborts construction before any widget
		// exists.
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("SPELLS_FRAME_ALPHA"));
		setBackground(ClientFrame.blackColor);
		setLayout(null);
		
		// Layers stack the pieces: background art at DEFAULT_LAYER (0), the tabs and detail panel
		// at PALETTE_LAYER (100) and the page buttons at MODAL_LAYER (200), so a higher layer
		// paints over a lower one.
		JLayeredPane layeredPane = new JLayeredPane();
		layeredPane.setBounds(0, 0, 515, 385);
		add(layeredPane);
		
		JLabel gui_read_screen = new JLabel();
		gui_read_screen.setBounds(4, 4, 494, 343);
		// Background art inset 4 px on each side of the panel.
		gui_read_screen.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_read_screen.png").getImage()));
		layeredPane.add(gui_read_screen, JLayeredPane.DEFAULT_LAYER);
		
		tabbedPane = new JTabbedPane();
		tabbedPane.setBackground(ClientFrame.backgroundColor);
		tabbedPane.setForeground(ClientFrame.colorNone);
		// The hover listener on the tab strip receives this panel.
		tabbedPane.addMouseMotionListener(new SpellsTabMouseMotionListener(this));
		tabbedPane.setBounds(15, 18, 222, 297);
		layeredPane.add(tabbedPane, JLayeredPane.PALETTE_LAYER);
		// No border and a non-opaque tab pane let the background art show through around the tabs.
		tabbedPane.setBorder(null);
		tabbedPane.setOpaque(false);
		
		// Built once and re-added whenever nothing is selected on the current tab.
		emptyLabel = new TextLabel(ClientFrame.localize("spellsframe_details_nospellselected_text"));
		emptyLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		
		attackTabPanel = new JPanel();
		attackTabPanel.setName("spellsLeftAttackHolder");
		attackTabPanel.setLayout(null);
		
		buffTabPanel = new JPanel();
		buffTabPanel.setLayout(null);
		
		// Each tab reuses its localized title as its tooltip, and the indices 0 and 1 passed to
		// setBackgroundAt and setForegroundAt rely on this add order.
		tabbedPane.addTab(ClientFrame.localize("spellsframe_tab_attack_text"), null, attackTabPanel, ClientFrame.localize("spellsframe_tab_attack_text"));
		tabbedPane.setBackgroundAt(0, ClientFrame.backgroundColor);
		tabbedPane.setForegroundAt(0, ClientFrame.colorNone);
		
		tabbedPane.addTab(ClientFrame.localize("spellsframe_tab_buff_text"), null, buffTabPanel, ClientFrame.localize("spellsframe_tab_buff_text"));
		tabbedPane.setBackgroundAt(1, ClientFrame.backgroundColor);
		tabbedPane.setForegroundAt(1, ClientFrame.colorNone);
		
		// Registered after both tabs exist, so the selection of index 0 made when the first tab is
		// added does not reach this listener.
		tabbedPane.addChangeListener(new SpellsTabChangeListener(this));
		
		// Builds four rows per tab; row tops are 11 + i * 65, giving 11, 76, 141 and 206, with the
		// icon at x 10 and the name and skill labels at x 55.
		for (int i = 0; i < 4; i++) {
			// attack
			attackSlotImages[i] = new ImageIcon();
			// Every slot starts on the 0.png tile with its path stored as the description; the
			// cast throws ClassCastException if the loader hands back an image that is not a
			// BufferedImage.
			attackSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			attackSlotImages[i].setDescription("res/images/tiles/0.png");
			attackSlotIcons[i] = new JLabel(attackSlotImages[i]);
			// Each slot label's component name is its slot number as text, from "0" to "3".
			attackSlotIcons[i].setName(String.valueOf(i));
			attackSlotIcons[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 24));
			attackSlotIcons[i].setForeground(ClientFrame.colorNone);
			attackSlotIcons[i].setBorder(defaultBorder);
			// Any text set on the icon label is drawn centered over the image, in the bold
			// 24-point font set above.
			attackSlotIcons[i].setHorizontalTextPosition(SwingConstants.CENTER);
			attackSlotIcons[i].setVerticalTextPosition(SwingConstants.CENTER);
			attackSlotIcons[i].setHorizontalAlignment(SwingConstants.CENTER);
			attackSlotIcons[i].setVerticalAlignment(SwingConstants.CENTER);
			// Under the null layout only these bounds take effect; the size hints repeat 36x36 for
			// anything that reads preferred, minimum or maximum size.
			attackSlotIcons[i].setBounds(10, 11 + (i * 65), 36, 36);
			attackSlotIcons[i].setPreferredSize(new Dimension(36, 36));
			attackSlotIcons[i].setMinimumSize(new Dimension(36, 36));
			attackSlotIcons[i].setMaximumSize(new Dimension(36, 36));
						
			attackSlotNames[i] = new JLabel("");
			attackSlotNames[i].setName(String.valueOf(i));
			attackSlotNames[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 15));
			attackSlotNames[i].setForeground(ClientFrame.colorNone);
			attackSlotNames[i].setBounds(55, 11 + (i * 65), 120, 18);
			
			attackSlotSkills[i] = new JLabel("");
			attackSlotSkills[i].setName(String.valueOf(i));
			attackSlotSkills[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 15));
			attackSlotSkills[i].setForeground(ClientFrame.colorNone);
			attackSlotSkills[i].setBounds(55, 29 + (i * 65), 120, 18);
			
			// buff
			buffSlotImages[i] = new ImageIcon();
			// Buff slots start from the same blank tile and use the same path-in-description
			// convention as the attack slots.
			buffSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
			buffSlotImages[i].setDescription("res/images/tiles/0.png");
			buffSlotIcons[i] = new JLabel(buffSlotImages[i]);
			buffSlotIcons[i].setName(String.valueOf(i));
			buffSlotIcons[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 24));
			buffSlotIcons[i].setForeground(ClientFrame.colorNone);
			buffSlotIcons[i].setBorder(defaultBorder);
			buffSlotIcons[i].setHorizontalTextPosition(SwingConstants.CENTER);
			buffSlotIcons[i].setVerticalTextPosition(SwingConstants.CENTER);
			buffSlotIcons[i].setHorizontalAlignment(SwingConstants.CENTER);
			buffSlotIcons[i].setVerticalAlignment(SwingConstants.CENTER);
			// Same coordinates as the attack slots, so switching tabs keeps the rows aligned.
			buffSlotIcons[i].setBounds(10, 11 + (i * 65), 36, 36);
			buffSlotIcons[i].setPreferredSize(new Dimension(36, 36));
			buffSlotIcons[i].setMinimumSize(new Dimension(36, 36));
			buffSlotIcons[i].setMaximumSize(new Dimension(36, 36));
						
			buffSlotNames[i] = new JLabel("");
			buffSlotNames[i].setName(String.valueOf(i));
			buffSlotNames[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 15));
			buffSlotNames[i].setForeground(ClientFrame.colorNone);
			buffSlotNames[i].setBounds(55, 11 + (i * 65), 120, 18);
			
			buffSlotSkills[i] = new JLabel("");
			buffSlotSkills[i].setName(String.valueOf(i));
			buffSlotSkills[i].setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 15));
			buffSlotSkills[i].setForeground(ClientFrame.colorNone);
			buffSlotSkills[i].setBounds(55, 29 + (i * 65), 120, 18);
			
			// Each slot's icon, name and skill labels go onto its own tab's panel.
			attackTabPanel.add(attackSlotIcons[i]);
			attackTabPanel.add(attackSlotNames[i]);
			attackTabPanel.add(attackSlotSkills[i]);
			buffTabPanel.add(buffSlotIcons[i]);
			buffTabPanel.add(buffSlotNames[i]);
			buffTabPanel.add(buffSlotSkills[i]);
		}
		
		detailPanel = new JPanel();
		// The detail panel sits to the right of the tab pane, with the same top edge (18) and
		// height (297).
		detailPanel.setBounds(266, 18, 221, 297);
		layeredPane.add(detailPanel, JLayeredPane.PALETTE_LAYER);
		detailPanel.setBorder(null);
		detailPanel.setOpaque(false);
		detailLayout = new GridBagLayout();
		// Column widths 36 + 74 + 110 = 220 fit the 221-px panel; the trailing 0 width and the
		// Double.MIN_VALUE weight mark GridBagLayout's extra column and row.
		detailLayout.columnWidths = new int[] {36, 74, 110, 0};
		detailLayout.rowHeights = new int[] {36, 0, 0, 0, 0, 0, 0, 0, 0};
		detailLayout.columnWeights = new double[] {0.0, 0.0, 0.0, Double.MIN_VALUE};
		// Row 0 is fixed at 36 px for the icon, and rows 1 to 7 each have weight 1.0, so leftover
		// height is shared equally among them.
		detailLayout.rowWeights = new double[] {0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, Double.MIN_VALUE};
		detailPanel.setLayout(detailLayout);
		
		// Attack Icon Label
		attackIconLabel = new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
		// Fixed 36x36 hints keep the icon the exact size of the grid's first cell.
		attackIconLabel.setPreferredSize(new Dimension(36, 36));
		attackIconLabel.setMinimumSize(new Dimension(36, 36));
		attackIconLabel.setMaximumSize(new Dimension(36, 36));
		// The drag and hover listeners are attached once to this label object; because
		// refreshSlots re-adds the same object after removeAll, they stay on it.
		attackIconLabel.addMouseListener(new SpellDragListenerA(this));
		attackIconLabel.addMouseMotionListener(new SpellHoverDragListenerA(this));
		
		iconConstraints = new GridBagConstraints();
		// The icon goes in cell (0,0), anchored west, with 5 px of space below and to the right.
		iconConstraints.anchor = GridBagConstraints.WEST;
		iconConstraints.insets = new Insets(0, 0, 5, 5);
		iconConstraints.gridx = 0;
		iconConstraints.gridy = 0;
		detailPanel.add(attackIconLabel, iconConstraints);
		
		// Attack Detailed Name Label
		attackNameLabel = new TextLabel("name");
		attackNameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 16));
				
		nameConstraints = new GridBagConstraints();
		// The name spans columns 1 and 2 beside the icon and fills that width horizontally.
		nameConstraints.gridwidth = 2;
		nameConstraints.fill = GridBagConstraints.HORIZONTAL;
		nameConstraints.insets = new Insets(0, 0, 5, 0);
		nameConstraints.gridx = 1;
		nameConstraints.gridy = 0;
		detailPanel.add(attackNameLabel, nameConstraints);
		
		buffNameLabel = new TextLabel("name");
		// Placed into the same name cell by refreshSlots when a buff is selected.
		buffNameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 16));
		
		// Attack Detailed Description Label
		attackDescriptionLabel = new TextLabel("Description: ");
		attackDescriptionLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		descriptionConstraints = new GridBagConstraints();
		// The description spans all three columns and rows 1 and 2, anchored to the top of that
		// area.
		descriptionConstraints.anchor = GridBagConstraints.NORTH;
		descriptionConstraints.gridheight = 2;
		descriptionConstraints.fill = GridBagConstraints.HORIZONTAL;
		descriptionConstraints.insets = new Insets(0, 0, 5, 0);
		descriptionConstraints.gridwidth = 3;
		descriptionConstraints.gridx = 0;
		descriptionConstraints.gridy = 1;
		detailPanel.add(attackDescriptionLabel, descriptionConstraints);
		
		//Buff Detailed Description Label
		buffDescriptionLabel = new TextLabel("Description: ");
		// Shares descriptionConstraints with the attack description when the buff view is built.
		buffDescriptionLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		// Buff Detailed Icon
		buffIconLabel = new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
		buffIconLabel.setBounds(10, 11, 36, 36);
		buffIconLabel.setPreferredSize(new Dimension(36, 36));
		buffIconLabel.setMinimumSize(new Dimension(36, 36));
		buffIconLabel.setMaximumSize(new Dimension(36, 36));
		// The buff detail icon gets the B listener variants, each receiving this panel.
		buffIconLabel.addMouseListener(new SpellDragListenerB(this));
		buffIconLabel.addMouseMotionListener(new SpellHoverDragListenerB(this));
		
		// Attack Detailed Skill Label
		attackSkillLabel = new JLabel("Skill: Water");
		// refreshSlots replaces this text when the selected attack's slot is shown.
		attackSkillLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		skillConstraints = new GridBagConstraints();
		// Row 3 holds the skill across columns 0 and 1 and the skill level in column 2.
		skillConstraints.gridwidth = 2;
		skillConstraints.insets = new Insets(0, 0, 5, 5);
		skillConstraints.gridx = 0;
		skillConstraints.gridy = 3;
		detailPanel.add(attackSkillLabel, skillConstraints);
		
		// Buff Detailed Skill Label
		buffSkillLabel = new JLabel("Skill: Fire");
		buffSkillLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		// Attack Detailed Skill Level Label
		attackSkillLevelLabel = new JLabel("S-Level: 2");
		attackSkillLevelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		skillLevelConstraints = new GridBagConstraints();
		skillLevelConstraints.insets = new Insets(0, 0, 5, 0);
		skillLevelConstraints.gridx = 2;
		skillLevelConstraints.gridy = 3;
		detailPanel.add(attackSkillLevelLabel, skillLevelConstraints);
		
		// Buff Detailed Skill Level Label
		buffSkillLevelLabel = new JLabel("S-Level: 2");
		buffSkillLevelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		// Attack Detailed Level Label
		attackLevelLabel = new JLabel("Level: 2");
		attackLevelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		levelConstraints = new GridBagConstraints();
		// Row 4 holds the level requirement across columns 0 and 1.
		levelConstraints.gridwidth = 2;
		levelConstraints.insets = new Insets(0, 0, 5, 5);
		levelConstraints.gridx = 0;
		levelConstraints.gridy = 4;
		detailPanel.add(attackLevelLabel, levelConstraints);
		
		// Buff Detailed Level Label
		buffLevelLabel = new JLabel("Level: 2");
		buffLevelLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		// Attack Detailed Hit Min Label
		attackHitMinLabel = new JLabel("Hit Min: 10");
		attackHitMinLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		hitMinConstraints = new GridBagConstraints();
		// Row 5 holds the minimum hit across columns 0 and 1 and the maximum in column 2.
		hitMinConstraints.gridwidth = 2;
		hitMinConstraints.insets = new Insets(0, 0, 5, 5);
		hitMinConstraints.gridx = 0;
		hitMinConstraints.gridy = 5;
		detailPanel.add(attackHitMinLabel, hitMinConstraints);
		
		// Attack Detailed Hit Max Label
		attackHitMaxLabel = new JLabel("Hit Max: 100");
		attackHitMaxLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		hitMaxConstraints = new GridBagConstraints();
		hitMaxConstraints.insets = new Insets(0, 0, 5, 0);
		hitMaxConstraints.gridx = 2;
		hitMaxConstraints.gridy = 5;
		detailPanel.add(attackHitMaxLabel, hitMaxConstraints);
		
		// Attack Detailed Bonus Label
		attackBonusLabel = new JLabel("Bonus: 1.112");
		attackBonusLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		bonusConstraints = new GridBagConstraints();
		bonusConstraints.insets = new Insets(0, 0, 5, 0);
		// Row 6 holds the bonus across all three columns.
		bonusConstraints.gridwidth = 3;
		bonusConstraints.gridx = 0;
		bonusConstraints.gridy = 6;
		detailPanel.add(attackBonusLabel, bonusConstraints);
		
		// Attack Detailed Total Label
		attackTotalLabel = new JLabel("Total: 20-140");
		attackTotalLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13));
		
		totalConstraints = new GridBagConstraints();
		// Row 7 holds the total in columns 1 and 2, anchored east with a 10-px right inset.
		totalConstraints.insets = new Insets(0, 0, 0, 10);
		totalConstraints.anchor = GridBagConstraints.EAST;
		totalConstraints.gridwidth = 2;
		totalConstraints.gridx = 1;
		totalConstraints.gridy = 7;
		detailPanel.add(attackTotalLabel, totalConstraints);
		
		// Page Up/Down Buttons
		leftButton = new JButton("");
		// The buttons sit at y 322, below the tab pane's bottom edge at 18 + 297 = 315; they are
		// icon-only with no fill or border, so only the arrow art shows.
		leftButton.setBounds(23, 322, 18, 17);
		leftButton.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_read_left.png").getImage()));
		leftButton.setOpaque(false);
		leftButton.setContentAreaFilled(false);
		leftButton.setBorderPainted(false);
		layeredPane.add(leftButton, JLayeredPane.MODAL_LAYER);
		
		rightButton = new JButton("");
		// The right button is at x 210, near the right edge of the 222-px-wide tab pane that
		// starts at x 15.
		rightButton.setBounds(210, 322, 18, 17);
		rightButton.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_read_right.png").getImage()));
		rightButton.setOpaque(false);
		rightButton.setContentAreaFilled(false);
		rightButton.setBorderPainted(false);
		layeredPane.add(rightButton, JLayeredPane.MODAL_LAYER);
		
		// Both page listeners receive this panel.
		leftButton.addActionListener(new PagePrevListener(this));
		rightButton.addActionListener(new PageNextListener(this));
		Launcher.logger.debug("***END*** Spells Frame");
	}
	
	/**
	 * Redraws only the tab that is currently selected; if the selected index is neither 0 nor 1,
	 * for example -1, nothing changes. It needs the constructor to have run and the arrays of the
	 * shown tab to hold at least count entries.
	 */
	public static void refreshSlots() {
		boolean attackTabOpened = false;
		boolean buffTabOpened = false;
		
		// Index 0 is the attack tab and index 1 the buff tab, following the order in which the
		// constructor added them.
		if (tabbedPane.getSelectedIndex() == 0) {
			attackTabOpened = true;
			
		} else if (tabbedPane.getSelectedIndex() == 1) {
			buffTabOpened = true;
		}
		
		if (attackTabOpened == true) {
			for (int i = 0; i < 4; i++) {
				// The shift by 2 multiplies by 4; for example, page 3 and slot 2 give 2 + (2 << 2)
				// = 2 + 8 = 10.
				int index = i + ((attackPage - 1) << 2);
				
				// Entries at or beyond attackTotal are drawn as blank slots; with attackTotal 6,
				// page 2 fills slots 0 and 1 (indices 4 and 5) and blanks slots 2 and 3.
				if (index < attackTotal) {
					// The image is loaded from the stored description path, and the path is copied
					// so this slot's own icon keeps describing what it shows.
					attackSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load(attackImages[index].getDescription()).getImage());
					attackSlotImages[i].setDescription(attackImages[index].getDescription());
					attackSlotIcons[i].setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(attackImages[index].getDescription()).getImage()));
					
					attackSlotNames[i].setText(attackNames[index].getText());
					// The key is built from the lowercased raw skill, for example "Fire" becomes
					// "skills_fire"; skillColor then colors the slot from the localized result.
					String text = ClientFrame.localize("skills_" + attackSkills[index].getText().toLowerCase());
					attackSlotSkills[i].setText(text);
					attackSlotSkills[i].setForeground(skillColor(text));
					
					// A disabled JLabel paints its disabled icon, which Swing derives as a grayed
					// image, so unlearned spells stay visible but dimmed.
					if (attackLearned[index] == false) {
						attackSlotIcons[i].setEnabled(false);
					} else {
						attackSlotIcons[i].setEnabled(true);
					}
					
					// The highlight and the detail fill happen only when the selected index falls
					// on this page.
					if (selectedAttack == index) {
						// Highlight this spell.
						attackSlotIcons[i].setBorder(selectedBorder);
						
						// Set up the display of the details.
						String swatch = attackImages[index].getDescription().replace(".png", "_swatch.png");
						// The swatch path replaces ".png" with "_swatch.png", for example "x.png"
						// becomes "x_swatch.png"; String.replace changes every occurrence in the
						// path.
						attackIconLabel.setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(swatch).getImage()));
						// The detail icon's component name is set to the attack's array index as
						// text.
						attackIconLabel.setName(String.valueOf(index));
						attackNameLabel.setText(attackNames[index].getText());
						attackDescriptionLabel.setText(ClientFrame.localize("spellsframe_attack_description_text") + attackDescriptions[index].getText());
						attackLevelLabel.setText(ClientFrame.localize("spellsframe_attack_level_text") + attackLevels[index].getText());
						// The level requirement is compared with the character level shown in
						// CharacterFrame.levelValue.
						attackLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), attackLevels[index].getText()));
						attackSkillLevelLabel.setText(ClientFrame.localize("spellsframe_attack_skilllevel_text") + attackSkillLevels[index].getText());
						// The skill level color uses the raw skill text, while the label at the
						// next step shows the localized one.
						attackSkillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(attackSkills[index].getText(), attackSkillLevels[index].getText()));
						attackSkillLabel.setText(ClientFrame.localize("spellsframe_attack_skill_text") + text);
						attackSkillLabel.setForeground(skillColor(text));
						attackHitMinLabel.setText(ClientFrame.localize("spellsframe_attack_hitmin_text") + attackHitMins[index].getText());
						attackHitMaxLabel.setText(ClientFrame.localize("spellsframe_attack_hitmax_text") + attackHitMaxes[index].getText());
						attackBonusLabel.setText(ClientFrame.localize("spellsframe_attack_bonus_text") + attackBonuses[index].getText());
						attackTotalLabel.setText(ClientFrame.localize("spellsframe_attack_total_text") + attackTotals[index].getText());
						// Rebuilds the grid with the freshly filled attack labels in their fixed
						// cells.
						detailPanel.removeAll();
						detailPanel.setLayout(detailLayout);
						detailPanel.add(attackIconLabel, iconConstraints);
						detailPanel.add(attackNameLabel, nameConstraints);
						detailPanel.add(attackDescriptionLabel, descriptionConstraints);
						detailPanel.add(attackLevelLabel, levelConstraints);
						detailPanel.add(attackSkillLevelLabel, skillLevelConstraints);
						detailPanel.add(attackSkillLabel, skillConstraints);
						detailPanel.add(attackHitMinLabel, hitMinConstraints);
						detailPanel.add(attackHitMaxLabel, hitMaxConstraints);
						detailPanel.add(attackBonusLabel, bonusConstraints);
						detailPanel.add(attackTotalLabel, totalConstraints);

					} else {
						// Unhighlight the spell.
						attackSlotIcons[i].setBorder(defaultBorder);
					}
					
				} else {
					// An empty slot goes back to the blank tile and empty texts; its enabled state
					// and border are left as earlier calls set them.
					attackSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
					attackSlotImages[i].setDescription("res/images/tiles/0.png");
					attackSlotIcons[i].setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
					attackSlotNames[i].setText("");
					attackSlotSkills[i].setText("");
				}
				
				// For an empty slot this still holds the computed index, which is at or beyond
				// attackTotal.
				final int slotIndex = index;
				
				// Set up Spell Highlighting + Details.
				
				// Slot Mouse Listener Set Up.
				MouseListener[] mouseListeners = attackSlotIcons[i].getMouseListeners();
				// Every mouse listener is removed before a new one is added, so repeated refreshes
				// do not pile up handlers; this also drops any mouse listener that other code
				// placed on the slot icon.
				MouseListener[] listeners = mouseListeners;
				int listenerCount = mouseListeners.length;
				for (int j = 0; j < listenerCount; j++) {
					MouseListener ml = listeners[j];
					attackSlotIcons[i].removeMouseListener(ml);
				}
				
				// Slot Mouse Motion Listener Set Up.
				MouseMotionListener[] mouseMotionListeners = attackSlotIcons[i].getMouseMotionListeners();
				MouseMotionListener[] motionListeners = mouseMotionListeners;
				int motionListenerCount = mouseMotionListeners.length;
				for (int j = 0; j < motionListenerCount; j++) {
					MouseMotionListener mml = motionListeners[j];
					attackSlotIcons[i].removeMouseMotionListener(mml);
				}
				
				// Add Listeners.
				attackSlotIcons[i].addMouseListener(new SpellSlotMouseListener(slotIndex));
				// The new listeners are bound to this call's computed index, so after a page
				// change the same slot reports a different spell.
				attackSlotIcons[i].addMouseMotionListener(new AttackSlotMouseMotionListener(slotIndex));

				// For example, page 1 of 3 disables left and enables right, and page 3 of 3
				// enables left and disables right; the result is the same on each pass through the
				// loop.
				if (attackPage > 1) {
					leftButton.setEnabled(true);
				} else {
					leftButton.setEnabled(false);
				}
				
				if (attackPage < maxAttackPage) {
					rightButton.setEnabled(true);
				} else {
					rightButton.setEnabled(false);
				}
				
				// This step runs after every slot, so the final contents depend only on whether
				// selectedAttack is -1; when the selection lies on another page, the detail labels
				// keep whatever text they were last given.
				detailPanel.removeAll();
				
				if (selectedAttack == -1) {
					detailPanel.setLayout(new BorderLayout());
					detailPanel.add(emptyLabel, BorderLayout.CENTER);
					
				} else {
					detailPanel.setLayout(detailLayout);
					detailPanel.add(attackIconLabel, iconConstraints);
					detailPanel.add(attackNameLabel, nameConstraints);
					detailPanel.add(attackDescriptionLabel, descriptionConstraints);
					detailPanel.add(attackLevelLabel, levelConstraints);
					detailPanel.add(attackSkillLevelLabel, skillLevelConstraints);
					detailPanel.add(attackSkillLabel, skillConstraints);
					detailPanel.add(attackHitMinLabel, hitMinConstraints);
					detailPanel.add(attackHitMaxLabel, hitMaxConstraints);
					detailPanel.add(attackBonusLabel, bonusConstraints);
					detailPanel.add(attackTotalLabel, totalConstraints);
				}
			}
			
		} else if (buffTabOpened == true) {
			for (int i = 0; i < 4; i++) {
				// Same paging as for attacks: buff page 2 and slot 1 give 1 + 4 = 5.
				int index = i + ((buffPage - 1) << 2);
				
				// Entries at or beyond buffCount render as blank slots.
				if (index < buffCount) {
					buffSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load(buffImages[index].getDescription()).getImage());
					buffSlotImages[i].setDescription(buffImages[index].getDescription());
					buffSlotIcons[i].setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(buffImages[index].getDescription()).getImage()));
					
					buffSlotNames[i].setText(buffNames[index].getText());
					// Builds the localization key the same way as the attack branch, from the
					// lowercased raw buff skill.
					String text = ClientFrame.localize("skills_" + buffSkills[index].getText().toLowerCase());
					buffSlotSkills[i].setText(text);
					buffSlotSkills[i].setForeground(skillColor(text));
										
					// Unlearned buffs are dimmed through the disabled state, as in the attack
					// branch.
					if (buffLearned[index] == false) {
						buffSlotIcons[i].setEnabled(false);
					} else {
						buffSlotIcons[i].setEnabled(true);
					}
					
					// The highlight and the detail fill apply only when the selected buff is on
					// this page.
					if (selectedBuff == index) {
						// Highlight this spell.
						buffSlotIcons[i].setBorder(selectedBorder);
						
						// Set up the display of the details.
						String swatch = buffImages[index].getDescription().replace(".png", "_swatch.png");
						// The swatch image path is derived from the buff's image description in
						// the same way as for attacks.
						buffIconLabel.setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load(swatch).getImage()));
						buffIconLabel.setName(String.valueOf(index));
						buffNameLabel.setText(buffNames[index].getText());
						buffDescriptionLabel.setText(ClientFrame.localize("spellsframe_buff_description_text") + buffDescriptions[index].getText());
						buffLevelLabel.setText(ClientFrame.localize("spellsframe_buff_level_text") + buffLevels[index].getText());
						buffLevelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), buffLevels[index].getText()));
						buffSkillLevelLabel.setText(ClientFrame.localize("spellsframe_buff_skilllevel_text") + buffSkillLevels[index].getText());
						buffSkillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(buffSkills[index].getText(), buffSkillLevels[index].getText()));
						// This label shows the raw skill text and keeps its font color, unlike the
						// attack skill label.
						buffSkillLabel.setText(ClientFrame.localize("spellsframe_buff_skill_text") + buffSkills[index].getText());
						
						// The buff view fills only the first six cells: icon, name, description,
						// level, skill level and skill.
						detailPanel.removeAll();
						detailPanel.setLayout(detailLayout);
						detailPanel.add(buffIconLabel, iconConstraints);
						detailPanel.add(buffNameLabel, nameConstraints);
						detailPanel.add(buffDescriptionLabel, descriptionConstraints);
						detailPanel.add(buffLevelLabel, levelConstraints);
						detailPanel.add(buffSkillLevelLabel, skillLevelConstraints);
						detailPanel.add(buffSkillLabel, skillConstraints);

					} else {
						// Unhighlight the spell.
						buffSlotIcons[i].setBorder(defaultBorder);
					}
					
				} else {
					// An empty buff slot is reset to the blank tile and empty texts, and its
					// border and enabled state are left untouched.
					buffSlotImages[i].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
					buffSlotImages[i].setDescription("res/images/tiles/0.png");
					buffSlotIcons[i].setIcon(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage()));
					buffSlotNames[i].setText("");
					buffSlotSkills[i].setText("");
				}
				
				// For an empty slot this still holds the computed index, at or beyond buffCount.
				final int slotIndex = index;
				
				// Set up Spell Highlighting + Details.
				
				// Slot Mouse Listener Set Up.
				MouseListener[] mouseListeners = buffSlotIcons[i].getMouseListeners();
				// Each refresh clears and re-adds the slot's mouse listeners, so only the ones
				// bound to the current index remain.
				MouseListener[] listeners = mouseListeners;
				int listenerCount = mouseListeners.length;
				for (int j = 0; j < listenerCount; j++) {
					MouseListener ml = listeners[j];
					buffSlotIcons[i].removeMouseListener(ml);
				}
				
				// Slot Mouse Motion Listener Set Up.
				MouseMotionListener[] mouseMotionListeners = buffSlotIcons[i].getMouseMotionListeners();
				MouseMotionListener[] motionListeners = mouseMotionListeners;
				int motionListenerCount = mouseMotionListeners.length;
				for (int j = 0; j < motionListenerCount; j++) {
					MouseMotionListener mml = motionListeners[j];
					buffSlotIcons[i].removeMouseMotionListener(mml);
				}
				
				// Add Listeners.
				buffSlotIcons[i].addMouseListener(new BuffSlotMouseListener(slotIndex));
				// The buff listener classes receive the index in the same way as the attack ones.
				buffSlotIcons[i].addMouseMotionListener(new BuffSlotMouseMotionListener(slotIndex));
				
				// The button state follows buffPage and maxBuffPage and is set again on every
				// pass.
				if (buffPage > 1) {
					leftButton.setEnabled(true);
				} else {
					leftButton.setEnabled(false);
				}
				
				if (buffPage < maxBuffPage) {
					rightButton.setEnabled(true);
				} else {
					rightButton.setEnabled(false);
				}
				
				// As in the attack branch, the last pass leaves either emptyLabel or the six buff
				// labels, depending only on whether selectedBuff is -1.
				detailPanel.removeAll();
				
				if (selectedBuff == -1) {
					detailPanel.setLayout(new BorderLayout());
					detailPanel.add(emptyLabel, BorderLayout.CENTER);
					
				} else {
					detailPanel.setLayout(detailLayout);
					detailPanel.add(buffIconLabel, iconConstraints);
					detailPanel.add(buffNameLabel, nameConstraints);
					detailPanel.add(buffDescriptionLabel, descriptionConstraints);
					detailPanel.add(buffLevelLabel, levelConstraints);
					detailPanel.add(buffSkillLevelLabel, skillLevelConstraints);
					detailPanel.add(buffSkillLabel, skillConstraints);
				}
			}
		}
	}
	
	/**
	 * Compares the exact, case-sensitive strings "Holy", "Dark", "Earth", "Wind", "Fire" and
	 * "Water"; any other text, including an empty string, gets colorNone, and a null argument
	 * throws NullPointerException.
	 */
	static Color skillColor(String text) {
		if (text.equals("Holy")) {
			return ClientFrame.holyColor;
		} else if (text.equals("Dark")) {
			return ClientFrame.darkColor;
		} else if (text.equals("Earth")) {
			return ClientFrame.earthColor;
		} else if (text.equals("Wind")) {
			return ClientFrame.windColor;
		} else if (text.equals("Fire")) {
			return ClientFrame.fireColor;
		} else if (text.equals("Water")) {
			return ClientFrame.waterColor;
		}
		
		return ClientFrame.colorNone;
	}
	
	// Fills the spell tooltip for an attack ("A") or buff ("B") spell and shows it at the mouse pointer.
	static void showSpellTooltip(String type, int index) {
		// "A" reads the attack arrays and "B" the buff arrays; any other type does nothing, and a
		// null type throws NullPointerException. The index must be valid in every array of the
		// chosen kind.
		if (type.equals("A")) {
			// The tooltip shows the stored slot image itself, not the swatch used by the detail
			// panel.
			ClientFrame.spellTooltip.iconLabel.setIcon(new ImageIcon(attackImages[index].getImage()));
			ClientFrame.spellTooltip.nameLabel.setText(attackNames[index].getText());
			ClientFrame.spellTooltip.descriptionLabel.setText(attackDescriptions[index].getText());
			ClientFrame.spellTooltip.firstHeaderLabel.setText(TooltipLabels.spellRequired);
			// The requirement is checked against the base stat plus its bonus, both parsed from
			// CharacterFrame labels. Integer.parseInt throws NumberFormatException if either label
			// holds non-numeric text.
			ClientFrame.spellTooltip.stat1Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), attackStat1[index].getText()));
			ClientFrame.spellTooltip.stat1Label.setText(TooltipLabels.spellRequiredStrength + attackStat1[index].getText());
			// For example, a constitution value "12" and a bonus "3" give "15", which is passed
			// with attackStat2's text to pick the color.
			ClientFrame.spellTooltip.stat2Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), attackStat2[index].getText()));
			ClientFrame.spellTooltip.stat2Label.setText(TooltipLabels.spellRequiredConstitution + attackStat2[index].getText());
			ClientFrame.spellTooltip.stat3Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), attackStat3[index].getText()));
			ClientFrame.spellTooltip.stat3Label.setText(TooltipLabels.spellRequiredDexterity + attackStat3[index].getText());
			ClientFrame.spellTooltip.stat4Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), attackStat4[index].getText()));
			ClientFrame.spellTooltip.stat4Label.setText(TooltipLabels.spellRequiredIntelligence + attackStat4[index].getText());
			// The level color is picked from CharacterFrame.levelValue's text and the required
			// level text, the same inputs used by the detail panel.
			ClientFrame.spellTooltip.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), attackLevels[index].getText()));
			ClientFrame.spellTooltip.levelLabel.setText(TooltipLabels.spellRequiredLevel + attackLevels[index].getText());
			ClientFrame.spellTooltip.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(attackSkills[index].getText(), attackSkillLevels[index].getText()));
			ClientFrame.spellTooltip.skillLevelLabel.setText(TooltipLabels.spellRequiredSkill + attackSkillLevels[index].getText());
			// The required skill type and the elemental type both show the same raw skill text.
			ClientFrame.spellTooltip.skillRequirementLabel.setText(TooltipLabels.spellRequiredSkillType + attackSkills[index].getText());
			ClientFrame.spellTooltip.effectTypeLabel.setText(TooltipLabels.spellElementalType + attackSkills[index].getText());
			ClientFrame.spellTooltip.hitMinLabel.setText(TooltipLabels.spellElementalHitMinimum + attackHitMins[index].getText());
			ClientFrame.spellTooltip.hitMaxLabel.setText(TooltipLabels.spellElementalHitMaximum + attackHitMaxes[index].getText());
			// Extras 1 to 5 fill the fixed-meaning lines: mana cost, duration, distance, area and
			// cooldown.
			ClientFrame.spellTooltip.extra1Label.setText(TooltipLabels.spellManaCost + attackExtra1[index].getText());
			// Duration and cooldown get the seconds unit appended after the value.
			ClientFrame.spellTooltip.extra2Label.setText(TooltipLabels.spellDuration + attackExtra2[index].getText() + TooltipLabels.spellDurationCooldownSecondsUnit);
			ClientFrame.spellTooltip.extra3Label.setText(TooltipLabels.spellDistance + attackExtra3[index].getText());
			ClientFrame.spellTooltip.extra4Label.setText(TooltipLabels.spellAoe + attackExtra4[index].getText());
			ClientFrame.spellTooltip.secondHeaderLabel.setText(TooltipLabels.spellStats);
			ClientFrame.spellTooltip.thirdHeaderLabel.setText(TooltipLabels.spellIncreases);
			ClientFrame.spellTooltip.extra5Label.setText(TooltipLabels.spellCooldown + attackExtra5[index].getText() + TooltipLabels.spellDurationCooldownSecondsUnit);
			ClientFrame.spellTooltip.extra6Label.setText(TooltipLabels.spellHealthIncrease + attackExtra6[index].getText());
			// Each increase line is colored by ClientFrame.getValueColor from its own value text.
			ClientFrame.spellTooltip.extra6Label.setForeground(ClientFrame.getValueColor(attackExtra6[index].getText()));
			ClientFrame.spellTooltip.extra7Label.setText(TooltipLabels.spellManaIncrease + attackExtra7[index].getText());
			ClientFrame.spellTooltip.extra7Label.setForeground(ClientFrame.getValueColor(attackExtra7[index].getText()));
			ClientFrame.spellTooltip.extra8Label.setText(TooltipLabels.spellSkillType + attackExtra8[index].getText());
			ClientFrame.spellTooltip.extra8Label.setForeground(ClientFrame.getValueColor(attackExtra8[index].getText()));
			ClientFrame.spellTooltip.extra9Label.setText(TooltipLabels.spellSkillIncrease + attackExtra9[index].getText());
			ClientFrame.spellTooltip.extra9Label.setForeground(ClientFrame.getValueColor(attackExtra9[index].getText()));
			ClientFrame.spellTooltip.extra10Label.setText(TooltipLabels.spellStrengthIncrease + attackExtra10[index].getText());
			ClientFrame.spellTooltip.extra10Label.setForeground(ClientFrame.getValueColor(attackExtra10[index].getText()));
			ClientFrame.spellTooltip.extra11Label.setText(TooltipLabels.spellConstitutionIncrease + attackExtra11[index].getText());
			ClientFrame.spellTooltip.extra11Label.setForeground(ClientFrame.getValueColor(attackExtra11[index].getText()));
			ClientFrame.spellTooltip.extra12Label.setText(TooltipLabels.spellDexterityIncrease + attackExtra12[index].getText());
			ClientFrame.spellTooltip.extra12Label.setForeground(ClientFrame.getValueColor(attackExtra12[index].getText()));
			ClientFrame.spellTooltip.extra13Label.setText(TooltipLabels.spellIntelligenceIncrease + attackExtra13[index].getText());
			ClientFrame.spellTooltip.extra13Label.setForeground(ClientFrame.getValueColor(attackExtra13[index].getText()));
			ClientFrame.spellTooltip.extra14Label.setText(TooltipLabels.spellArmorIncrease + attackExtra14[index].getText());
			ClientFrame.spellTooltip.extra14Label.setForeground(ClientFrame.getValueColor(attackExtra14[index].getText()));
			ClientFrame.spellTooltip.extra15Label.setText(TooltipLabels.spellElementalArmorIncrease + attackExtra15[index].getText());
			ClientFrame.spellTooltip.extra15Label.setForeground(ClientFrame.getValueColor(attackExtra15[index].getText()));
			ClientFrame.spellTooltip.extra16Label.setText(TooltipLabels.spellDamageIncreasePercent + attackExtra16[index].getText());
			ClientFrame.spellTooltip.extra16Label.setForeground(ClientFrame.getValueColor(attackExtra16[index].getText()));
			ClientFrame.spellTooltip.extra17Label.setText(TooltipLabels.spellElementalDamageIncreasePercent + attackExtra17[index].getText());
			ClientFrame.spellTooltip.extra17Label.setForeground(ClientFrame.getValueColor(attackExtra17[index].getText()));
			ClientFrame.spellTooltip.extra18Label.setText(TooltipLabels.spellExpIncreasePercent + attackExtra18[index].getText());
			ClientFrame.spellTooltip.extra18Label.setForeground(ClientFrame.getValueColor(attackExtra18[index].getText()));
			ClientFrame.spellTooltip.extra19Label.setText(TooltipLabels.spellGoldIncreasePercent + attackExtra19[index].getText());
			ClientFrame.spellTooltip.extra19Label.setForeground(ClientFrame.getValueColor(attackExtra19[index].getText()));
			ClientFrame.spellTooltip.extra20Label.setText(TooltipLabels.spellLuckIncreasePercent + attackExtra20[index].getText());
			ClientFrame.spellTooltip.extra20Label.setForeground(ClientFrame.getValueColor(attackExtra20[index].getText()));
			ClientFrame.spellTooltip.extra21Label.setText(TooltipLabels.spellLightModifierPercent + attackExtra21[index].getText());
			ClientFrame.spellTooltip.extra21Label.setForeground(ClientFrame.getValueColor(attackExtra21[index].getText()));
			
			// Keep the tooltip inside the main window.
			int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			if (x + ClientFrame.spellTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
				x -= ClientFrame.spellTooltip.getWidth();
			}
			// The vertical flip uses the top inset and a 40-px margin; for example, with y 700, a
			// 150-px tooltip and an 800-px window, 850 > 760, so y becomes 550.
			int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			if (y + ClientFrame.spellTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
				y -= ClientFrame.spellTooltip.getHeight();
			}
			// The tooltip is placed at the main-window coordinates worked out above and then made
			// visible.
			ClientFrame.spellTooltip.setLocation(x, y);
			ClientFrame.spellTooltip.setVisible(true);
			
		} else if (type.equals("B")) {
			// The buff branch fills the same tooltip labels, reading from the buff arrays.
			ClientFrame.spellTooltip.iconLabel.setIcon(new ImageIcon(buffImages[index].getImage()));
			ClientFrame.spellTooltip.nameLabel.setText(buffNames[index].getText());
			ClientFrame.spellTooltip.descriptionLabel.setText(buffDescriptions[index].getText());
			ClientFrame.spellTooltip.firstHeaderLabel.setText(TooltipLabels.spellRequired);
			// The buff stat requirements use the same base-plus-bonus sums, with the same
			// NumberFormatException risk on non-numeric labels.
			ClientFrame.spellTooltip.stat1Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText()) + Integer.parseInt(CharacterFrame.strengthBonus.getText())), buffStat1[index].getText()));
			ClientFrame.spellTooltip.stat1Label.setText(TooltipLabels.spellRequiredStrength + buffStat1[index].getText());
			ClientFrame.spellTooltip.stat2Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText()) + Integer.parseInt(CharacterFrame.constitutionBonus.getText())), buffStat2[index].getText()));
			ClientFrame.spellTooltip.stat2Label.setText(TooltipLabels.spellRequiredConstitution + buffStat2[index].getText());
			ClientFrame.spellTooltip.stat3Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText()) + Integer.parseInt(CharacterFrame.dexterityBonus.getText())), buffStat3[index].getText()));
			ClientFrame.spellTooltip.stat3Label.setText(TooltipLabels.spellRequiredDexterity + buffStat3[index].getText());
			ClientFrame.spellTooltip.stat4Label.setForeground(ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText()) + Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), buffStat4[index].getText()));
			ClientFrame.spellTooltip.stat4Label.setText(TooltipLabels.spellRequiredIntelligence + buffStat4[index].getText());
			ClientFrame.spellTooltip.levelLabel.setForeground(ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), buffLevels[index].getText()));
			ClientFrame.spellTooltip.levelLabel.setText(TooltipLabels.spellRequiredLevel + buffLevels[index].getText());
			ClientFrame.spellTooltip.skillLevelLabel.setForeground(ClientFrame.getSkillRequirementMetColor(buffSkills[index].getText(), buffSkillLevels[index].getText()));
			ClientFrame.spellTooltip.skillLevelLabel.setText(TooltipLabels.spellRequiredSkill + buffSkillLevels[index].getText());
			ClientFrame.spellTooltip.skillRequirementLabel.setText(TooltipLabels.spellRequiredSkillType + buffSkills[index].getText());
			ClientFrame.spellTooltip.effectTypeLabel.setText(TooltipLabels.spellElementalType + buffSkills[index].getText());
			// Buff extras 1 and 2 go into the hit min and max lines that attacks fill from
			// attackHitMins and attackHitMaxes.
			ClientFrame.spellTooltip.hitMinLabel.setText(TooltipLabels.spellElementalHitMinimum + buffExtra1[index].getText());
			ClientFrame.spellTooltip.hitMaxLabel.setText(TooltipLabels.spellElementalHitMaximum + buffExtra2[index].getText());
			// Buff extras 3 to 7 fill mana cost, duration, distance, area and cooldown, two
			// positions after the attack extras that fill the same lines.
			ClientFrame.spellTooltip.extra1Label.setText(TooltipLabels.spellManaCost + buffExtra3[index].getText());
			ClientFrame.spellTooltip.extra2Label.setText(TooltipLabels.spellDuration + buffExtra4[index].getText() + TooltipLabels.spellDurationCooldownSecondsUnit);
			ClientFrame.spellTooltip.extra3Label.setText(TooltipLabels.spellDistance + buffExtra5[index].getText());
			ClientFrame.spellTooltip.extra4Label.setText(TooltipLabels.spellAoe + buffExtra6[index].getText());
			ClientFrame.spellTooltip.secondHeaderLabel.setText(TooltipLabels.spellStats);
			ClientFrame.spellTooltip.thirdHeaderLabel.setText(TooltipLabels.spellIncreases);
			ClientFrame.spellTooltip.extra5Label.setText(TooltipLabels.spellCooldown + buffExtra7[index].getText() + TooltipLabels.spellDurationCooldownSecondsUnit);
			ClientFrame.spellTooltip.extra6Label.setText(TooltipLabels.spellHealthIncrease + buffExtra8[index].getText());
			// From here on buffExtraN colors and fills extra(N-2)Label, through buffExtra23 and
			// extra21Label.
			ClientFrame.spellTooltip.extra6Label.setForeground(ClientFrame.getValueColor(buffExtra8[index].getText()));
			ClientFrame.spellTooltip.extra7Label.setText(TooltipLabels.spellManaIncrease + buffExtra9[index].getText());
			ClientFrame.spellTooltip.extra7Label.setForeground(ClientFrame.getValueColor(buffExtra9[index].getText()));
			ClientFrame.spellTooltip.extra8Label.setText(TooltipLabels.spellSkillType + buffExtra10[index].getText());
			ClientFrame.spellTooltip.extra8Label.setForeground(ClientFrame.getValueColor(buffExtra10[index].getText()));
			ClientFrame.spellTooltip.extra9Label.setText(TooltipLabels.spellSkillIncrease + buffExtra11[index].getText());
			ClientFrame.spellTooltip.extra9Label.setForeground(ClientFrame.getValueColor(buffExtra11[index].getText()));
			ClientFrame.spellTooltip.extra10Label.setText(TooltipLabels.spellStrengthIncrease + buffExtra12[index].getText());
			ClientFrame.spellTooltip.extra10Label.setForeground(ClientFrame.getValueColor(buffExtra12[index].getText()));
			ClientFrame.spellTooltip.extra11Label.setText(TooltipLabels.spellConstitutionIncrease + buffExtra13[index].getText());
			ClientFrame.spellTooltip.extra11Label.setForeground(ClientFrame.getValueColor(buffExtra13[index].getText()));
			ClientFrame.spellTooltip.extra12Label.setText(TooltipLabels.spellDexterityIncrease + buffExtra14[index].getText());
			ClientFrame.spellTooltip.extra12Label.setForeground(ClientFrame.getValueColor(buffExtra14[index].getText()));
			ClientFrame.spellTooltip.extra13Label.setText(TooltipLabels.spellIntelligenceIncrease + buffExtra15[index].getText());
			ClientFrame.spellTooltip.extra13Label.setForeground(ClientFrame.getValueColor(buffExtra15[index].getText()));
			ClientFrame.spellTooltip.extra14Label.setText(TooltipLabels.spellArmorIncrease + buffExtra16[index].getText());
			ClientFrame.spellTooltip.extra14Label.setForeground(ClientFrame.getValueColor(buffExtra16[index].getText()));
			ClientFrame.spellTooltip.extra15Label.setText(TooltipLabels.spellElementalArmorIncrease + buffExtra17[index].getText());
			ClientFrame.spellTooltip.extra15Label.setForeground(ClientFrame.getValueColor(buffExtra17[index].getText()));
			ClientFrame.spellTooltip.extra16Label.setText(TooltipLabels.spellDamageIncreasePercent + buffExtra18[index].getText());
			ClientFrame.spellTooltip.extra16Label.setForeground(ClientFrame.getValueColor(buffExtra18[index].getText()));
			ClientFrame.spellTooltip.extra17Label.setText(TooltipLabels.spellElementalDamageIncreasePercent + buffExtra19[index].getText());
			ClientFrame.spellTooltip.extra17Label.setForeground(ClientFrame.getValueColor(buffExtra19[index].getText()));
			ClientFrame.spellTooltip.extra18Label.setText(TooltipLabels.spellExpIncreasePercent + buffExtra20[index].getText());
			ClientFrame.spellTooltip.extra18Label.setForeground(ClientFrame.getValueColor(buffExtra20[index].getText()));
			ClientFrame.spellTooltip.extra19Label.setText(TooltipLabels.spellGoldIncreasePercent + buffExtra21[index].getText());
			ClientFrame.spellTooltip.extra19Label.setForeground(ClientFrame.getValueColor(buffExtra21[index].getText()));
			ClientFrame.spellTooltip.extra20Label.setText(TooltipLabels.spellLuckIncreasePercent + buffExtra22[index].getText());
			ClientFrame.spellTooltip.extra20Label.setForeground(ClientFrame.getValueColor(buffExtra22[index].getText()));
			ClientFrame.spellTooltip.extra21Label.setText(TooltipLabels.spellLightModifierPercent + buffExtra23[index].getText());
			ClientFrame.spellTooltip.extra21Label.setForeground(ClientFrame.getValueColor(buffExtra23[index].getText()));
			
			// Keep the tooltip inside the main window.
			int x = MouseInfo.getPointerInfo().getLocation().x - ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			if (x + ClientFrame.spellTooltip.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
				x -= ClientFrame.spellTooltip.getWidth();
			}
			int y = MouseInfo.getPointerInfo().getLocation().y - ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			if (y + ClientFrame.spellTooltip.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
				y -= ClientFrame.spellTooltip.getHeight();
			}
			ClientFrame.spellTooltip.setLocation(x, y);
			ClientFrame.spellTooltip.setVisible(true);
		}
	}
}
