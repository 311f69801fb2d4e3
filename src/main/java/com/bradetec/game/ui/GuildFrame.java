/*
 * Builds the guild window as a Swing panel. The constructor creates a tabbed pane, puts it in the
 * centre of this panel, and builds a set of content panels (list, details, leave, leader, level,
 * history, roster). It keeps those panels in public static fields and adds none of them to the
 * tabs itself. Every widget sits in a static field, so each construction replaces the previous
 * set, and other classes read and change these widgets directly. The listeners wired here all
 * receive this panel. enableButtons and disableButtons switch the same eight guild-action buttons
 * together, and both need the constructor to have run first, because those buttons are null until
 * then.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ProgressBar;
import com.bradetec.game.helper.PatternLimitedDocument;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.LineBorder;

/**
 * A panel whose widgets all live at class level, so only one set exists at a time. A second
 * construction points every static reference at the new widgets.
 */
@SuppressWarnings("serial")
final public class GuildFrame extends JPanel {

	/**
	 * Created fresh in each construction and placed in the CENTER region. Tab changes on it are
	 * reported to a GuildTabChangeListener built with this panel.
	 */
	public static JTabbedPane tabbedPane;

	/**
	 * The constructor builds these content panels but adds none of them to tabbedPane, so each one
	 * shows only once it is put into a container.
	 */
	public static JPanel listPanel;
	/**
	 * A nine-column grid of guild facts: two banners, name and call sign with edit buttons,
	 * leader, founding date, faction, level, description, and three allies and three enemies.
	 */
	public static JPanel detailsPanel;
	/**
	 * Holds only the leave button, in the panel's default flow layout.
	 */
	public static JPanel leavePanel;
	/**
	 * A grid holding the player-name field and the add, remove, transfer and disband buttons.
	 */
	public static JPanel leaderPanel;
	/**
	 * The constructor gives it only a background colour.
	 */
	public static JPanel bodyPanel;
	/**
	 * A grid of guild level, contribution totals, the weapon progress bar, the two spinners with
	 * their contribute buttons, and the weapon bonus.
	 */
	public static JPanel levelPanel;
	/**
	 * Like rosterPanel, it gets a background colour and nothing else.
	 */
	public static JPanel historyPanel;
	public static JPanel rosterPanel;
	
	/**
	 * Parsed from the GUILD_FRAME_ALPHA setting on each construction. A value that isn't a float
	 * literal makes Float.parseFloat throw NumberFormatException, and the constructor stops before
	 * the black background or any tab content is set up.
	 */
	public static float alpha;

	//==============================
	//	MEMEBER VARIABLES
	//==============================
	public static String[] memberHeaders = {
		ClientFrame.localize("guildframe_members_header_name_text"),
		ClientFrame.localize("guildframe_members_header_level_text"), 
		ClientFrame.localize("guildframe_members_header_joindate_text")
	};
	
	/**
	 * The header arrays above are filled once, when the class is first loaded, so they keep
	 * whatever localize returned at that moment. Both banners are loaded from fixed guild_0 image
	 * paths during construction.
	 */
	public static JLabel leftBanner;
	public static JLabel rightBanner;
	//	GUILD INFORMATION
	public static JLabel nameValue;
	/**
	 * Each value label starts with a placeholder word such as "sign" or "ally2", which stays on
	 * screen until its text is replaced.
	 */
	public static JLabel signValue;
	public static JLabel leaderValue;
	public static JLabel dateValue;
	public static JLabel factionValue;
	public static JLabel levelValue;
	public static JLabel ally1Value;
	public static JLabel ally2Value;
	public static JLabel ally3Value;
	public static JLabel enemy1Value;
	public static JLabel enemy2Value;
	public static JLabel enemy3Value;
	/**
	 * A read-only, word-wrapping text area with a fixed 400x70 preferred and minimum size.
	 */
	public static JTextArea descriptionArea;
	
	//==============================
	//	LEADER VARIABLES
	//==============================	
	public static JTextField playerNameField;
	/**
	 * Package-private, unlike most fields. enableButtons and disableButtons switch these four
	 * together with leaveButton and the three edit buttons.
	 */
	static JButton addLeaderButton;
	static JButton removeLeaderButton;
	static JButton transferLeaderButton;
	static JButton disbandButton;
	
	//==============================
	//	SHARED VARIABLES
	//==============================		
	static JButton leaveButton;//*shared with member panel
	
	//==============================
	//	GUILD LIST UI VARIABLES
	//==============================		
	public static String[] listHeaders = {
		ClientFrame.localize("guildframe_list_header_flag_text"),	
		ClientFrame.localize("guildframe_list_header_tag_text"),
		ClientFrame.localize("guildframe_list_header_name_text"),
		ClientFrame.localize("guildframe_list_header_flag_text"),
		ClientFrame.localize("guildframe_list_header_faction_text"),
		ClientFrame.localize("guildframe_list_header_level_text"),
		ClientFrame.localize("guildframe_list_header_leader_text"),
		ClientFrame.localize("guildframe_list_header_age_text"),
		ClientFrame.localize("guildframe_list_header_actions_text")
	};
	
	//==============================
	//	REQUEST UI VARIABLES
	//==============================		
	public static String[] requestHeaders = {
		ClientFrame.localize("guildframe_requests_header_name_text"),
		ClientFrame.localize("guildframe_requests_header_date_text"), 
		ClientFrame.localize("guildframe_requests_header_accept_text"),
		ClientFrame.localize("guildframe_requests_header_reject_text")
	};
	
	//==============================
	//	GUILD LEVEL UI VARIABLES
	//==============================	
	public static JLabel guildLevelValue;
	/**
	 * Each of these value labels starts with the placeholder text "1350" until it is given a real
	 * value.
	 */
	public static JLabel goldContributionValue;
	public static JLabel shardContributionValue;
	public static JLabel yourGoldValue;
	public static JLabel yourShardValue;
	public static JLabel yourTotalValue;
	public static JLabel yourPercentValue;
	/**
	 * Starts as "(0)" beneath the weapon icon in the gold column.
	 */
	public static JLabel weaponCountLabel;
	public static JLabel weaponBonusValue;
	/**
	 * Its caption is localized once, during construction.
	 */
	public static JLabel weaponBonusTitle;
	
	/**
	 * Created when the class loads, not per construction, so every GuildFrame reuses these two
	 * labels. Adding them to a new levelPanel removes them from the previous one, because a Swing
	 * component has only one parent.
	 */
	public static JLabel weaponIconLabel = new JLabel("");
	public static JLabel shardIconLabel = new JLabel("");
	
	/**
	 * Both spinners get a read-only text field in the constructor, so their values change only
	 * through the spinner controls.
	 */
	public static JSpinner goldSpinner;
	public static JSpinner shardSpinner;
	public static SpinnerNumberModel goldSpinnerModel;
	public static SpinnerNumberModel shardSpinnerModel;
	/**
	 * Set in the constructor from each model's starting value, which is 0, so they match the
	 * spinners before any change event.
	 */
	public static int goldContribution;
	public static int shardContribution;
	/**
	 * Read only when the spinner models are built in the constructor. Changing maxGold or maxShard
	 * later leaves the models' maximum as it was. With both at 0, each model accepts only 0 until
	 * its maximum is set.
	 */
	public static int maxGold = 0;
	public static int maxShard = 0;
	/**
	 * Not part of enableButtons or disableButtons, so those methods never change their enabled
	 * state.
	 */
	private static JButton goldContributeButton;
	private static JButton shardContributeButton;
	/**
	 * Placed across columns 1 to 4 of the level grid and given placeholder values in the
	 * constructor.
	 */
	public static ProgressBar weaponProgressBar;
	
	//==============================
	//	GUILD MEMBER TABLE VARIABLES
	//==============================	
	public static JTable memberTable;

	
	//==============================
	//	GUILD HISTORY TABLE VARIABLES
	//==============================	
	public static String[] historyHeaders = {
		ClientFrame.localize("guildframe_history_header_history_text"), //column index 0 is msg
		ClientFrame.localize("guildframe_history_header_time_text")//column index 1 is time
	};
	
	//=======================
	//	TABS FETCHED WHEN SELECTED
	//=======================	
	public static boolean fetchRequestsOnSelect = true;
	/**
	 * All four fetch flags start true, and neither the constructor nor the two button methods
	 * change them.
	 */
	public static boolean fetchLevelOnSelect = true;
	public static boolean fetchHistoryOnSelect = true;
		
	//==============================
	//	GUILD REQUEST TABLE VARIABLES
	//==============================	
	public static JTable requestTable;
		
	
	//==============================
	//	GUILD LIST TABLE VARIABLES
	//==============================	
	public static boolean fetchListOnSelect = true;

	//==============================
	//	NAME AND SIGN CHANGE UI VARIABLES
	//==============================		
	public static JButton editNameButton, editSignButton, editDescriptionButton;
	/**
	 * Loaded once when the class loads, after the static fields above it in textual order. It is
	 * shared by the three edit buttons and wraps the Image of the loaded icon in a fresh
	 * ImageIcon.
	 */
	private static ImageIcon editIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_edit.png").getImage());
	
	/**
	 * Builds the widgets in a fixed sequence: the tab pane first, then each content panel from top
	 * to bottom, assigning every static field along the way. It must complete before enableButtons
	 * or disableButtons is called, since both dereference buttons created here.
	 */
	public GuildFrame() {
		
		// The matching END message is logged after the roster panel, so a START with no END in the
		// log means construction threw partway.
		Launcher.logger.debug("**START** Guild Frame");
		
		//==================================
		//	TABBED PANE 
		//==================================		
		tabbedPane = new JTabbedPane();
		// Tab colours are set here. deriveFont returns a new 14-point plain Font and leaves
		// ClientFrame.gameFont unchanged.
		tabbedPane.setBackground(ClientFrame.backgroundColor);
		tabbedPane.setForeground(ClientFrame.colorNone);
		// Mouse motion over the tab strip goes to a listener built with this panel.
		tabbedPane.addMouseMotionListener(new ForwardingMouseMotionListener(this));
		// The same derive pattern, with BOLD for captions and PLAIN for values, is repeated for
		// every label below.
		tabbedPane.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));

		//==================================
		//	MAIN CANVAS 
		//==================================
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("GUILD_FRAME_ALPHA"));
		
		// A black background, and a BorderLayout with no horizontal gap and a 10-pixel vertical
		// gap between regions.
		setBackground(ClientFrame.blackColor);
		setLayout(new BorderLayout(0, 10));

		//==================================
		//	SELECTION PAGE
		//==================================		
		tabbedPane.addChangeListener(new GuildTabChangeListener(this));
		// The tab pane is the only child added to this panel, and it fills the center region.
		add(tabbedPane, BorderLayout.CENTER);
		
		//==================================
		//	LIST PANEL 
		//==================================		
		listPanel = new JPanel() ;
		// A BoxLayout is bound to the container passed to it, so it has to be built with listPanel
		// itself. Children stack top to bottom.
		listPanel.setLayout(new BoxLayout(listPanel, BoxLayout.Y_AXIS));
		listPanel.setBackground(ClientFrame.backgroundColor);
		
		//==================================
		//	DETAILS PAGE 
		//==================================		
		detailsPanel = new JPanel();
		// Panels take ClientFrame.backgroundColor, while this outer panel uses blackColor.
		detailsPanel.setBackground(ClientFrame.backgroundColor);
		// The arrays have one entry beyond the nine columns and thirteen rows in use, and the
		// trailing Double.MIN_VALUE weight fills that extra slot. Every real column weighs 1.0, so
		// spare width is split evenly. Columns 0, 4 and 8 hold no component but still take a ninth
		// each, which pads both edges and the middle. Rows 0, 5, 8 and 12 have a 10-pixel minimum
		// and separate the banner, facts, description and allies blocks.
		GridBagLayout gbl_detailsPanel = new GridBagLayout();
		gbl_detailsPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_detailsPanel.rowHeights = new int[]{10, 0, 0, 0, 0, 10, 0, 0, 10, 0, 0, 0, 10, 0};
		gbl_detailsPanel.columnWeights = new double[]{1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, Double.MIN_VALUE};
		gbl_detailsPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		detailsPanel.setLayout(gbl_detailsPanel);
		
		//	BANNER TOP
		leftBanner = new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/guild/guild_0_left.png").getImage()));
		// The left banner spans columns 1 to 3 of row 1. The right banner mirrors it over columns
		// 5 to 7, leaving column 4 between them.
		GridBagConstraints gbc_leftBanner = new GridBagConstraints();
		gbc_leftBanner.gridwidth = 3;
		// An inset of 5 at the bottom and right of each cell gives a uniform gutter. Top and left
		// stay 0 because the neighbouring cell's gutter already covers them.
		gbc_leftBanner.insets = new Insets(0, 0, 5, 5);
		gbc_leftBanner.gridx = 1;
		gbc_leftBanner.gridy = 1;
		detailsPanel.add(leftBanner, gbc_leftBanner);
		
		// The cast needs the loaded image to be a BufferedImage; any other Image type throws
		// ClassCastException here.
		rightBanner = new JLabel(new ImageIcon((BufferedImage)ImageLoader.getInstance().load("res/images/guild/guild_0_right.png").getImage()));
		GridBagConstraints gbc_rightBanner = new GridBagConstraints();
		gbc_rightBanner.gridwidth = 3;
		gbc_rightBanner.insets = new Insets(0, 0, 5, 5);
		gbc_rightBanner.gridx = 5;
		gbc_rightBanner.gridy = 1;
		detailsPanel.add(rightBanner, gbc_rightBanner);
		
		//	INFORMATION DISPLAY
		
		editNameButton = new JButton("");
		// Minimum, preferred and maximum are all 30x30, so the icon button keeps the same square
		// size however its flow panel is sized.
		editNameButton.setMaximumSize(new Dimension(30,30));
		editNameButton.setMargin(new Insets(0, 1, 0, 1));
		editNameButton.setPreferredSize(new Dimension(30, 30));
		editNameButton.setMinimumSize(new Dimension(30, 30));
		editNameButton.setIcon(editIcon);
		// With no border and an empty text, only the edit icon is drawn.
		editNameButton.setBorder(null);
		editNameButton.setVisible(true);		
		// Wired through an ActionListener, so the rename listener runs on a click or keyboard
		// activation, and not while the button is disabled.
		editNameButton.addActionListener(new GuildRenameListener(this));
		
		JLabel lblGuildNameLabel = new JLabel(ClientFrame.localize("guildframe_details_name_text"));
		lblGuildNameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildNameLabel.setForeground(ClientFrame.colorNone);
		
		// The default FlowLayout keeps the edit button to the left of the caption, and the pair
		// takes one grid cell.
		JPanel nameLabelPanel = new JPanel();
		nameLabelPanel.setBackground(ClientFrame.backgroundColor);
		nameLabelPanel.add(editNameButton);
		nameLabelPanel.add(lblGuildNameLabel);
		
		// Anchored EAST in column 1, so the caption sits against its value in columns 2 and 3.
		GridBagConstraints gbc_nameLabel = new GridBagConstraints();
		gbc_nameLabel.anchor = GridBagConstraints.EAST;
		gbc_nameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_nameLabel.gridx = 1;
		gbc_nameLabel.gridy = 2;
		detailsPanel.add(nameLabelPanel, gbc_nameLabel);
		
		// The same pattern of a bold caption anchored EAST plus a plain value spanning two columns
		// repeats for each fact row below.
		nameValue = new JLabel("name");
		nameValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		nameValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_nameValue = new GridBagConstraints();
		gbc_nameValue.gridwidth = 2;
		gbc_nameValue.insets = new Insets(0, 0, 5, 5);
		gbc_nameValue.gridx = 2;
		gbc_nameValue.gridy = 2;
		detailsPanel.add(nameValue, gbc_nameValue);
		
		editSignButton = new JButton("");
		editSignButton.setMaximumSize(new Dimension(30,30));
		editSignButton.setMargin(new Insets(0, 1, 0, 1));
		editSignButton.setPreferredSize(new Dimension(30, 30));
		editSignButton.setMinimumSize(new Dimension(30, 30));
		editSignButton.setIcon(editIcon);
		editSignButton.setBorder(null);
		editSignButton.setVisible(true);		
		// The same icon-button setup as the name edit button, wired to a GuildTagListener.
		editSignButton.addActionListener(new GuildTagListener(this));
		
		JLabel lblGuildCallsign = new JLabel(ClientFrame.localize("guildframe_details_callsign_text"));
		lblGuildCallsign.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildCallsign.setForeground(ClientFrame.colorNone);		
		
		JPanel signLabelPanel = new JPanel();
		signLabelPanel.setBackground(ClientFrame.backgroundColor);
		signLabelPanel.add(editSignButton);
		signLabelPanel.add(lblGuildCallsign);		

		GridBagConstraints gbc_signLabel = new GridBagConstraints();
		gbc_signLabel.anchor = GridBagConstraints.EAST;
		gbc_signLabel.insets = new Insets(0, 0, 5, 5);
		// The right half of the grid: captions in column 5 and values across columns 6 and 7. Date
		// and level repeat this layout in rows 3 and 4.
		gbc_signLabel.gridx = 5;
		gbc_signLabel.gridy = 2;
		detailsPanel.add(signLabelPanel, gbc_signLabel);

		signValue = new JLabel("sign");
		signValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		signValue.setForeground(ClientFrame.colorNone);

		GridBagConstraints gbc_signValue = new GridBagConstraints();
		gbc_signValue.gridwidth = 2;
		gbc_signValue.insets = new Insets(0, 0, 5, 5);
		gbc_signValue.gridx = 6;
		gbc_signValue.gridy = 2;
		detailsPanel.add(signValue, gbc_signValue);

		// The leader caption has no edit button, so it goes into the grid directly rather than
		// inside a flow panel.
		JLabel lblGuildLeader = new JLabel(ClientFrame.localize("guildframe_details_leader_text"));
		lblGuildLeader.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildLeader.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_leaderLabel = new GridBagConstraints();
		gbc_leaderLabel.anchor = GridBagConstraints.EAST;
		gbc_leaderLabel.insets = new Insets(0, 0, 5, 5);
		gbc_leaderLabel.gridx = 1;
		gbc_leaderLabel.gridy = 3;
		detailsPanel.add(lblGuildLeader, gbc_leaderLabel);
		
		leaderValue = new JLabel("leader");
		leaderValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		leaderValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_leaderValue = new GridBagConstraints();
		gbc_leaderValue.gridwidth = 2;
		gbc_leaderValue.insets = new Insets(0, 0, 5, 5);
		gbc_leaderValue.gridx = 2;
		gbc_leaderValue.gridy = 3;
		detailsPanel.add(leaderValue, gbc_leaderValue);
		
		JLabel lblGuildFounded = new JLabel(ClientFrame.localize("guildframe_details_guilddate_text"));
		lblGuildFounded.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildFounded.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_dateLabel = new GridBagConstraints();
		gbc_dateLabel.anchor = GridBagConstraints.EAST;
		gbc_dateLabel.insets = new Insets(0, 0, 5, 5);
		gbc_dateLabel.gridx = 5;
		gbc_dateLabel.gridy = 3;
		detailsPanel.add(lblGuildFounded, gbc_dateLabel);
		
		dateValue = new JLabel("date");
		dateValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		dateValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_dateValue = new GridBagConstraints();
		gbc_dateValue.gridwidth = 2;
		gbc_dateValue.insets = new Insets(0, 0, 5, 5);
		gbc_dateValue.gridx = 6;
		gbc_dateValue.gridy = 3;
		detailsPanel.add(dateValue, gbc_dateValue);
		
		JLabel lblGuildFaction = new JLabel(ClientFrame.localize("guildframe_details_faction_text"));
		lblGuildFaction.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildFaction.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_factionLabel = new GridBagConstraints();
		gbc_factionLabel.anchor = GridBagConstraints.EAST;
		gbc_factionLabel.insets = new Insets(0, 0, 5, 5);
		gbc_factionLabel.gridx = 1;
		gbc_factionLabel.gridy = 4;
		detailsPanel.add(lblGuildFaction, gbc_factionLabel);
		
		factionValue = new JLabel("faction");
		factionValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		factionValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_factionValue = new GridBagConstraints();
		gbc_factionValue.gridwidth = 2;
		gbc_factionValue.insets = new Insets(0, 0, 5, 5);
		gbc_factionValue.gridx = 2;
		gbc_factionValue.gridy = 4;
		detailsPanel.add(factionValue, gbc_factionValue);
		
		JLabel lblGuildLevel = new JLabel(ClientFrame.localize("guildframe_details_level_text"));
		lblGuildLevel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildLevel.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_levelLabel = new GridBagConstraints();
		gbc_levelLabel.anchor = GridBagConstraints.EAST;
		gbc_levelLabel.insets = new Insets(0, 0, 5, 5);
		gbc_levelLabel.gridx = 5;
		gbc_levelLabel.gridy = 4;
		detailsPanel.add(lblGuildLevel, gbc_levelLabel);
		
		levelValue = new JLabel("level");
		levelValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		levelValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_levelValue = new GridBagConstraints();
		gbc_levelValue.gridwidth = 2;
		gbc_levelValue.insets = new Insets(0, 0, 5, 5);
		gbc_levelValue.gridx = 6;
		gbc_levelValue.gridy = 4;
		detailsPanel.add(levelValue, gbc_levelValue);
		
		editDescriptionButton = new JButton("");
		editDescriptionButton.setMaximumSize(new Dimension(30,30));
		editDescriptionButton.setMargin(new Insets(0, 1, 0, 1));
		editDescriptionButton.setPreferredSize(new Dimension(30, 30));
		editDescriptionButton.setMinimumSize(new Dimension(30, 30));
		editDescriptionButton.setIcon(editIcon);
		editDescriptionButton.setBorder(null);
		editDescriptionButton.setVisible(true);		
		// The third edit button, attached with an ActionListener like the other two.
		editDescriptionButton.addActionListener(new GuildDescriptionListener(this));	
		
		// With a fixed 400x70 size and no scroll pane, wrapped lines beyond 70 pixels of height
		// fall outside the visible area.
		descriptionArea = new JTextArea("description");
		descriptionArea.setName("lblGuildDescriptionVal");
		descriptionArea.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14f));
		// Wraps at word boundaries. setWrapStyleWord has an effect only because setLineWrap(true)
		// is also set.
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setPreferredSize(new Dimension(400, 70));
		descriptionArea.setMinimumSize(new Dimension(400, 70));
		descriptionArea.setMargin(new Insets(2, 5, 2, 2));
		descriptionArea.setBackground(ClientFrame.backgroundColor);
		descriptionArea.setForeground(ClientFrame.colorNone);
		descriptionArea.setAlignmentY(0);
		descriptionArea.setAlignmentX(0);
		descriptionArea.setColumns(10);
		// Not editable and not opaque: the user can't type into it, and the panel's background
		// shows through instead of the area's own background colour.
		descriptionArea.setEditable(false);
		descriptionArea.setBorder(new LineBorder(ClientFrame.colorNone));
		descriptionArea.setOpaque(false);
		
		// The button and text area share one flow panel.
		JPanel descriptionPanel = new JPanel();
		descriptionPanel.setBackground(ClientFrame.backgroundColor);
		descriptionPanel.add(editDescriptionButton);
		descriptionPanel.add(descriptionArea);
		
		GridBagConstraints gbc_descriptionLabel = new GridBagConstraints();
		gbc_descriptionLabel.fill = GridBagConstraints.BOTH;
		// Spans columns 1 to 7 and rows 6 and 7, and stretches in both directions to fill that
		// block.
		gbc_descriptionLabel.gridwidth = 7;
		gbc_descriptionLabel.gridheight = 2;
		gbc_descriptionLabel.insets = new Insets(0, 0, 5, 5);
		gbc_descriptionLabel.gridx = 1;
		gbc_descriptionLabel.gridy = 6;
		detailsPanel.add(descriptionPanel, gbc_descriptionLabel);
		
		JLabel lblGuildAllies = new JLabel(ClientFrame.localize("guildframe_details_allies_text"));
		lblGuildAllies.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildAllies.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_alliesLabel = new GridBagConstraints();
		// Anchored ABOVE_BASELINE_TRAILING rather than EAST, so the caption sits at the trailing
		// edge above the row's baseline, unlike the enemies caption.
		gbc_alliesLabel.anchor = GridBagConstraints.ABOVE_BASELINE_TRAILING;
		gbc_alliesLabel.insets = new Insets(0, 0, 5, 5);
		gbc_alliesLabel.gridx = 1;
		gbc_alliesLabel.gridy = 9;
		detailsPanel.add(lblGuildAllies, gbc_alliesLabel);
		
		// Allies fill columns 2 and 3, and enemies fill columns 6 and 7, in rows 9 to 11. Only row
		// 9 carries captions.
		ally1Value = new JLabel("ally1");
		ally1Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		ally1Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_ally1Value = new GridBagConstraints();
		gbc_ally1Value.gridwidth = 2;
		gbc_ally1Value.insets = new Insets(0, 0, 5, 5);
		gbc_ally1Value.gridx = 2;
		gbc_ally1Value.gridy = 9;
		detailsPanel.add(ally1Value, gbc_ally1Value);
		
		JLabel lblGuildEnemies = new JLabel(ClientFrame.localize("guildframe_details_enemies_text"));
		lblGuildEnemies.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildEnemies.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_enemiesLabel = new GridBagConstraints();
		gbc_enemiesLabel.anchor = GridBagConstraints.EAST;
		gbc_enemiesLabel.insets = new Insets(0, 0, 5, 5);
		gbc_enemiesLabel.gridx = 5;
		gbc_enemiesLabel.gridy = 9;
		detailsPanel.add(lblGuildEnemies, gbc_enemiesLabel);
		
		enemy1Value = new JLabel("enemy1");
		enemy1Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		enemy1Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_enemy1Value = new GridBagConstraints();
		gbc_enemy1Value.gridwidth = 2;
		gbc_enemy1Value.insets = new Insets(0, 0, 5, 5);
		gbc_enemy1Value.gridx = 6;
		gbc_enemy1Value.gridy = 9;
		detailsPanel.add(enemy1Value, gbc_enemy1Value);
		
		ally2Value = new JLabel("ally2");
		ally2Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		ally2Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_ally2Value = new GridBagConstraints();
		gbc_ally2Value.gridwidth = 2;
		gbc_ally2Value.insets = new Insets(0, 0, 5, 5);
		gbc_ally2Value.gridx = 2;
		gbc_ally2Value.gridy = 10;
		detailsPanel.add(ally2Value, gbc_ally2Value);
		
		enemy2Value = new JLabel("enemy2");
		enemy2Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		enemy2Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_enemy2Value = new GridBagConstraints();
		gbc_enemy2Value.gridwidth = 2;
		gbc_enemy2Value.insets = new Insets(0, 0, 5, 5);
		gbc_enemy2Value.gridx = 6;
		gbc_enemy2Value.gridy = 10;
		detailsPanel.add(enemy2Value, gbc_enemy2Value);
		
		ally3Value = new JLabel("ally3");
		ally3Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		ally3Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_ally3Value = new GridBagConstraints();
		gbc_ally3Value.gridwidth = 2;
		gbc_ally3Value.insets = new Insets(0, 0, 5, 5);
		gbc_ally3Value.gridx = 2;
		gbc_ally3Value.gridy = 11;
		detailsPanel.add(ally3Value, gbc_ally3Value);
		
		enemy3Value = new JLabel("enemy3");
		enemy3Value.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		enemy3Value.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_enemy3Value = new GridBagConstraints();
		gbc_enemy3Value.gridwidth = 2;
		gbc_enemy3Value.insets = new Insets(0, 0, 5, 5);
		gbc_enemy3Value.gridx = 6;
		gbc_enemy3Value.gridy = 11;
		detailsPanel.add(enemy3Value, gbc_enemy3Value);
		
		//==================================
		//	MEMBER PANEL 
		//==================================		
		leavePanel = new JPanel();
		leavePanel.setBackground(ClientFrame.backgroundColor);

		// Uses a MouseListener rather than an ActionListener, as do the four leader buttons below.
		leaveButton = new JButton(ClientFrame.localize("guildframe_member_leave_text"));
		leaveButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));
		leaveButton.addMouseListener(new GuildLeaveListener(this));
		leavePanel.add(leaveButton);

		//==================================
		//	LEADER PANEL 
		//==================================		
		leaderPanel = new JPanel();
		leaderPanel.setBackground(ClientFrame.backgroundColor);
		// Nine entries including the trailing slot. Columns 0 and 7 weigh 0 and columns 1 to 6
		// weigh 1. The buttons sit in columns 1, 2, 3 and 6, so empty columns 4 and 5 take their
		// share of spare width and open a gap before the disband button. Rows 0 and 3 hold nothing
		// and have height 0.
		GridBagLayout gbl_memberPanel = new GridBagLayout();
		gbl_memberPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_memberPanel.rowHeights = new int[]{0, 0, 0, 0, 0};
		gbl_memberPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 1.0, 1.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_memberPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		leaderPanel.setLayout(gbl_memberPanel);
		
		playerNameField = new JTextField();
		playerNameField.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		playerNameField.setMargin(new Insets(2, 5, 2, 2));
		playerNameField.setBackground(ClientFrame.backgroundColor);
		playerNameField.setForeground(ClientFrame.colorNone);
		// The caret takes the text colour so it stays visible on the dark background.
		playerNameField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_playerNameField = new GridBagConstraints();
		gbc_playerNameField.gridwidth = 3;
		gbc_playerNameField.insets = new Insets(0, 0, 5, 5);
		// Stretches across columns 1 to 3 of row 1, above the add, remove and transfer buttons.
		gbc_playerNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_playerNameField.gridx = 1;
		gbc_playerNameField.gridy = 1;
		leaderPanel.add(playerNameField, gbc_playerNameField);	
		// setDocument replaces the field's document, so any text set before this call would be
		// dropped. PatternLimitedDocument receives 20 and a regex that matches only ASCII letters
		// and spaces.
		playerNameField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		// With horizontal fill, the cell width decides the field's width, and the 10 columns only
		// shape its preferred size.
		playerNameField.setColumns(10);

		
		addLeaderButton = new JButton(ClientFrame.localize("guildframe_leader_add_text"));
		addLeaderButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));
		// Each leader button's listener is built with this panel.
		addLeaderButton.addMouseListener(new GuildAddMemberListener(this));
		GridBagConstraints gbc_addLeaderButton = new GridBagConstraints();
		gbc_addLeaderButton.insets = new Insets(0, 0, 5, 5);
		gbc_addLeaderButton.gridx = 1;
		gbc_addLeaderButton.gridy = 2;
		leaderPanel.add(addLeaderButton, gbc_addLeaderButton);

		removeLeaderButton = new JButton(ClientFrame.localize("guildframe_leader_remove_text"));
		removeLeaderButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));
		removeLeaderButton.addMouseListener(new GuildRemoveMemberListener(this));
		GridBagConstraints gbc_removeLeaderButton = new GridBagConstraints();
		gbc_removeLeaderButton.insets = new Insets(0, 0, 5, 5);
		gbc_removeLeaderButton.gridx = 2;
		gbc_removeLeaderButton.gridy = 2;
		leaderPanel.add(removeLeaderButton, gbc_removeLeaderButton);

		transferLeaderButton = new JButton(ClientFrame.localize("guildframe_leader_transfer_text"));
		transferLeaderButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));	
		transferLeaderButton.addMouseListener(new GuildTransferLeadershipListener(this));
		GridBagConstraints gbc_transferLeaderButton = new GridBagConstraints();
		gbc_transferLeaderButton.insets = new Insets(0, 0, 5, 5);
		gbc_transferLeaderButton.gridx = 3;
		gbc_transferLeaderButton.gridy = 2;
		leaderPanel.add(transferLeaderButton, gbc_transferLeaderButton);

		disbandButton = new JButton(ClientFrame.localize("guildframe_leader_disband_text"));
		disbandButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));
		disbandButton.addMouseListener(new GuildDisbandListener(this));		
		GridBagConstraints gbc_disbandButton = new GridBagConstraints();
		gbc_disbandButton.insets = new Insets(0, 0, 5, 5);
		// Disband sits alone in column 6, away from the other three buttons.
		gbc_disbandButton.gridx = 6;
		gbc_disbandButton.gridy = 2;
		leaderPanel.add(disbandButton, gbc_disbandButton);

		//==================================
		//	LEVEL PANEL 
		//==================================	
		bodyPanel = new JPanel();
		// Created with a background only, alongside levelPanel.
		bodyPanel.setBackground(ClientFrame.backgroundColor);		
		levelPanel = new JPanel();
		levelPanel.setBackground(ClientFrame.backgroundColor);
		// Six columns, of which only columns 2 and 3 have weight, so spare width goes to the
		// middle pair holding the icons, spinners and buttons. Rows 0, 5, 7 and 11 have a 10-pixel
		// minimum. Row 15 holds nothing and is the only weighted row, so it takes all spare height
		// and keeps the content at the top.
		GridBagLayout gbl_levelPanel = new GridBagLayout();
		gbl_levelPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		gbl_levelPanel.rowHeights = new int[]{10, 0, 0, 0, 0, 10, 0, 10, 0, 0, 0, 10, 0, 0, 0, 0};
		gbl_levelPanel.columnWeights = new double[]{0.0, 0.0, 1.0, 1.0, 0.0, 0.0};
		gbl_levelPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0};
		levelPanel.setLayout(gbl_levelPanel);

		JLabel lblGuildLevelTitle = new JLabel(ClientFrame.localize("guildframe_level_level_text"));
		lblGuildLevelTitle.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGuildLevelTitle.setForeground(ClientFrame.colorNone);
		
		// Captions span columns 0 to 2 anchored EAST, and values span columns 3 to 5 with
		// horizontal fill. Every caption ends at the grid's centre line, and its value starts
		// there.
		GridBagConstraints gbc_lblGuildLevelTitle = new GridBagConstraints();
		gbc_lblGuildLevelTitle.anchor = GridBagConstraints.EAST;
		gbc_lblGuildLevelTitle.insets = new Insets(0, 0, 5, 5);
		gbc_lblGuildLevelTitle.gridwidth = 3;
		gbc_lblGuildLevelTitle.gridx = 0;
		gbc_lblGuildLevelTitle.gridy = 0;
		levelPanel.add(lblGuildLevelTitle, gbc_lblGuildLevelTitle);

		guildLevelValue = new JLabel("level");
		guildLevelValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		guildLevelValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblGuildLevelVal = new GridBagConstraints();
		gbc_lblGuildLevelVal.fill = GridBagConstraints.HORIZONTAL;
		// The right inset is 0 because the value cell reaches the last column, where no neighbour
		// needs a gap.
		gbc_lblGuildLevelVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblGuildLevelVal.gridwidth = 3;
		gbc_lblGuildLevelVal.gridx = 3;
		gbc_lblGuildLevelVal.gridy = 0;
		levelPanel.add(guildLevelValue, gbc_lblGuildLevelVal);

		JLabel lblGoldContribution = new JLabel(ClientFrame.localize("guildframe_level_gold_contribution_text"));
		lblGoldContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblGoldContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblGoldContribution = new GridBagConstraints();
		gbc_lblGoldContribution.anchor = GridBagConstraints.EAST;
		gbc_lblGoldContribution.gridwidth = 3;
		gbc_lblGoldContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblGoldContribution.gridx = 0;
		gbc_lblGoldContribution.gridy = 1;
		levelPanel.add(lblGoldContribution, gbc_lblGoldContribution);

		// Placeholder text, as with the other contribution values below.
		goldContributionValue = new JLabel("1350");
		goldContributionValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		goldContributionValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblGoldContributionVal = new GridBagConstraints();
		gbc_lblGoldContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblGoldContributionVal.gridwidth = 3;
		gbc_lblGoldContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblGoldContributionVal.gridx = 3;
		gbc_lblGoldContributionVal.gridy = 1;
		levelPanel.add(goldContributionValue, gbc_lblGoldContributionVal);

		JLabel lblShardContribution = new JLabel(ClientFrame.localize("guildframe_level_shard_contribution_text"));
		lblShardContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblShardContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblShardContribution = new GridBagConstraints();
		gbc_lblShardContribution.anchor = GridBagConstraints.EAST;
		gbc_lblShardContribution.gridwidth = 3;
		gbc_lblShardContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblShardContribution.gridx = 0;
		gbc_lblShardContribution.gridy = 2;
		levelPanel.add(lblShardContribution, gbc_lblShardContribution);

		shardContributionValue = new JLabel("1350");
		shardContributionValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		shardContributionValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblShardContributionVal = new GridBagConstraints();
		gbc_lblShardContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblShardContributionVal.gridwidth = 3;
		gbc_lblShardContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblShardContributionVal.gridx = 3;
		gbc_lblShardContributionVal.gridy = 2;
		levelPanel.add(shardContributionValue, gbc_lblShardContributionVal);
		
		weaponProgressBar = new ProgressBar(
				ClientFrame.blackColor
				);
		// Placeholder label "0/10" on a bar from 0 to 10; the value 100 lies past the maximum, so
		// the bar is drawn full.
		weaponProgressBar.setBarText("0/10");
		weaponProgressBar.setMinimumValue(0.0);
		weaponProgressBar.setMaximumValue(10.0);
		weaponProgressBar.setCurrentValue(100.0);
		// Preferred height is fixed at 24. The width is whatever getWidth reports at this point,
		// and horizontal fill then stretches the bar across its cells.
		weaponProgressBar.setPreferredSize(new Dimension((int)weaponProgressBar.getWidth(),24));
		GridBagConstraints gbc_progressBar = new GridBagConstraints();
		// A left inset of 5 as well as a right one keeps the bar off column 1's edge, and it spans
		// columns 1 to 4 of row 3.
		gbc_progressBar.insets = new Insets(0, 5, 5, 5);
		gbc_progressBar.fill = GridBagConstraints.HORIZONTAL;
		gbc_progressBar.gridwidth = 4;
		gbc_progressBar.gridx = 1;
		gbc_progressBar.gridy = 3;
		levelPanel.add(weaponProgressBar, gbc_progressBar);
		
		// A single space, unlike an empty string, gives the label a line of text height, so row 4
		// keeps a blank gap between the progress bar and the personal contribution rows.
		JLabel lblDummy = new JLabel(" ");
		lblDummy.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblDummy.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblDummy = new GridBagConstraints();
		gbc_lblDummy.anchor = GridBagConstraints.EAST;
		gbc_lblDummy.gridwidth = 3;
		gbc_lblDummy.insets = new Insets(0, 0, 5, 5);
		gbc_lblDummy.gridx = 0;
		gbc_lblDummy.gridy = 4;
		levelPanel.add(lblDummy, gbc_lblDummy);

		JLabel lblYourGoldContribution = new JLabel(ClientFrame.localize("guildframe_level_your_gold_contribution_text"));
		lblYourGoldContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblYourGoldContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourGoldContribution = new GridBagConstraints();
		gbc_lblYourGoldContribution.anchor = GridBagConstraints.EAST;
		gbc_lblYourGoldContribution.gridwidth = 3;
		gbc_lblYourGoldContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblYourGoldContribution.gridx = 0;
		gbc_lblYourGoldContribution.gridy = 5;
		levelPanel.add(lblYourGoldContribution, gbc_lblYourGoldContribution);

		yourGoldValue = new JLabel("1350");
		yourGoldValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		yourGoldValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourGoldContributionVal = new GridBagConstraints();
		gbc_lblYourGoldContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblYourGoldContributionVal.gridwidth = 3;
		gbc_lblYourGoldContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblYourGoldContributionVal.gridx = 3;
		gbc_lblYourGoldContributionVal.gridy = 5;
		levelPanel.add(yourGoldValue, gbc_lblYourGoldContributionVal);

		JLabel lblYourShardContribution = new JLabel(ClientFrame.localize("guildframe_level_your_shard_contribution_text"));
		lblYourShardContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblYourShardContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourShardContribution = new GridBagConstraints();
		gbc_lblYourShardContribution.anchor = GridBagConstraints.EAST;
		gbc_lblYourShardContribution.gridwidth = 3;
		gbc_lblYourShardContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblYourShardContribution.gridx = 0;
		gbc_lblYourShardContribution.gridy = 6;
		levelPanel.add(lblYourShardContribution, gbc_lblYourShardContribution);

		yourShardValue = new JLabel("1350");
		yourShardValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		yourShardValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourShardContributionVal = new GridBagConstraints();
		gbc_lblYourShardContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblYourShardContributionVal.gridwidth = 3;
		gbc_lblYourShardContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblYourShardContributionVal.gridx = 3;
		gbc_lblYourShardContributionVal.gridy = 6;
		levelPanel.add(yourShardValue, gbc_lblYourShardContributionVal);

		JLabel lblYourTotalContribution = new JLabel(ClientFrame.localize("guildframe_level_your_total_contribution_text"));
		lblYourTotalContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblYourTotalContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourTotalContribution = new GridBagConstraints();
		gbc_lblYourTotalContribution.anchor = GridBagConstraints.EAST;
		gbc_lblYourTotalContribution.gridwidth = 3;
		gbc_lblYourTotalContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblYourTotalContribution.gridx = 0;
		gbc_lblYourTotalContribution.gridy = 7;
		levelPanel.add(lblYourTotalContribution, gbc_lblYourTotalContribution);

		yourTotalValue = new JLabel("1350");
		yourTotalValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		yourTotalValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourTotalContributionVal = new GridBagConstraints();
		gbc_lblYourTotalContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblYourTotalContributionVal.gridwidth = 3;
		gbc_lblYourTotalContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblYourTotalContributionVal.gridx = 3;
		gbc_lblYourTotalContributionVal.gridy = 7;
		levelPanel.add(yourTotalValue, gbc_lblYourTotalContributionVal);

		JLabel lblYourPercentContribution = new JLabel(ClientFrame.localize("guildframe_level_your_contribution_percent_text"));
		lblYourPercentContribution.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		lblYourPercentContribution.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourPercentContribution = new GridBagConstraints();
		gbc_lblYourPercentContribution.anchor = GridBagConstraints.EAST;
		gbc_lblYourPercentContribution.gridwidth = 3;
		gbc_lblYourPercentContribution.insets = new Insets(0, 0, 5, 5);
		gbc_lblYourPercentContribution.gridx = 0;
		gbc_lblYourPercentContribution.gridy = 8;
		levelPanel.add(lblYourPercentContribution, gbc_lblYourPercentContribution);

		yourPercentValue = new JLabel("1350");
		yourPercentValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		yourPercentValue.setForeground(ClientFrame.colorNone);
		
		GridBagConstraints gbc_lblYourPercentContributionVal = new GridBagConstraints();
		gbc_lblYourPercentContributionVal.fill = GridBagConstraints.HORIZONTAL;
		gbc_lblYourPercentContributionVal.gridwidth = 3;
		gbc_lblYourPercentContributionVal.insets = new Insets(0, 0, 5, 0);
		gbc_lblYourPercentContributionVal.gridx = 3;
		gbc_lblYourPercentContributionVal.gridy = 8;
		levelPanel.add(yourPercentValue, gbc_lblYourPercentContributionVal);

		// The static icon label gets its border, polearms icon and opaque background here each
		// time a frame is built, so its own background is painted.
		weaponIconLabel.setBorder(ClientFrame.etchedBorder);
		weaponIconLabel.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_skills_polearms.png").getImage()));
		weaponIconLabel.setOpaque(true);
		GridBagConstraints gbc_weaponIconLabel = new GridBagConstraints();
		gbc_weaponIconLabel.anchor = GridBagConstraints.CENTER;
		gbc_weaponIconLabel.insets = new Insets(0, 0, 5, 5);
		gbc_weaponIconLabel.gridx = 2;
		gbc_weaponIconLabel.gridy = 9;
		levelPanel.add(weaponIconLabel, gbc_weaponIconLabel);
		
		// Sits in row 10 of column 2, under the weapon icon.
		weaponCountLabel = new JLabel("(0)");
		weaponCountLabel.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 12f));
		weaponCountLabel.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_weaponCountLabel = new GridBagConstraints();
		gbc_weaponCountLabel.anchor = GridBagConstraints.CENTER;
		gbc_weaponCountLabel.insets = new Insets(0, 0, 5, 5);
		gbc_weaponCountLabel.gridx = 2;
		gbc_weaponCountLabel.gridy = 10;
		levelPanel.add(weaponCountLabel, gbc_weaponCountLabel);
		
		// Value 0, minimum 0, maximum maxGold, step 1. If maxGold is still 0 the only allowed
		// value is 0; with maxGold at 500 the spinner would allow 0 to 500 in steps of one.
		goldSpinnerModel = new SpinnerNumberModel(0, 0, maxGold, 1); //start, min, max, step
		goldSpinner = new JSpinner(goldSpinnerModel);
		// A 20-point font, larger than the 14-point text used around it.
		goldSpinner.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 20f));
		// Copies the model's start value, 0, so goldContribution matches the spinner before any
		// change event.
		goldContribution = goldSpinnerModel.getNumber().intValue();
		goldSpinner.addChangeListener(new ContributionSpinnerListener(this));
		
		// A number model's default editor is JSpinner.NumberEditor, a DefaultEditor subclass, so
		// the cast holds. Making its text field read-only refuses typed values, and the arrow
		// buttons still step the value.
		JFormattedTextField goldTxt = ((JSpinner.DefaultEditor)goldSpinner.getEditor()).getTextField();
		goldTxt.setEditable(false);
		
		GridBagConstraints gbc_goldSpinner = new GridBagConstraints();
		gbc_goldSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_goldSpinner.gridx = 2;
		gbc_goldSpinner.gridy = 11;
		levelPanel.add(goldSpinner, gbc_goldSpinner);
		
		goldContributeButton = new JButton();
		goldContributeButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		goldContributeButton.setForeground(ClientFrame.colorNone);
		goldContributeButton.setBackground(ClientFrame.blackColor);
		goldContributeButton.setOpaque(true);
		// Opaque with no painted border, so the button shows as a flat black block with its text.
		goldContributeButton.setBorderPainted(false);
		// The tooltip uses the same localized string as the button text.
		goldContributeButton.setToolTipText(ClientFrame.localize("guildframe_level_contribute_button_text"));

		goldContributeButton.setText(ClientFrame.localize("guildframe_level_contribute_button_text"));
		// The contribute click goes to a mouse listener built with this panel.
		goldContributeButton.addMouseListener(new GuildContributeListenerG(this));
		
		GridBagConstraints gbc_goldContributeButton = new GridBagConstraints();
		gbc_goldContributeButton.insets = new Insets(0, 0, 5, 5);
		gbc_goldContributeButton.gridx = 2;
		gbc_goldContributeButton.gridy = 12;
		levelPanel.add(goldContributeButton, gbc_goldContributeButton);
	
		shardIconLabel.setBorder(ClientFrame.etchedBorder);
		// Loads the same polearms image as the weapon icon.
		shardIconLabel.setIcon(new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_skills_polearms.png").getImage()));
		shardIconLabel.setOpaque(true);
		
		GridBagConstraints gbc_shardIconLabel = new GridBagConstraints();
		gbc_shardIconLabel.insets = new Insets(0, 0, 5, 5);		
		gbc_shardIconLabel.gridx = 3;
		gbc_shardIconLabel.gridy = 9;
		// The shard items sit in column 3: icon in row 9, spinner in row 10, button in row 11.
		// That is one row higher than the gold column, which has a count label in row 10.
		levelPanel.add(shardIconLabel, gbc_shardIconLabel);
		
		// Built the same way as the gold model, bounded by maxShard as it stands now.
		shardSpinnerModel = new SpinnerNumberModel(0, 0, maxShard, 1); //start, min, max, step
		shardSpinner = new JSpinner(shardSpinnerModel);
		shardSpinner.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 20f));
		shardContribution = shardSpinnerModel.getNumber().intValue();
		// Shard spinner changes go to a separate ShardSpinnerListener, not the listener the gold
		// spinner uses.
		shardSpinner.addChangeListener(new ShardSpinnerListener(this));
		
		JFormattedTextField shardTxt = ((JSpinner.DefaultEditor)shardSpinner.getEditor()).getTextField();
		shardTxt.setEditable(false);
		
		GridBagConstraints gbc_shardSpinner = new GridBagConstraints();
		gbc_shardSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_shardSpinner.gridx = 3;
		gbc_shardSpinner.gridy = 10;
		levelPanel.add(shardSpinner, gbc_shardSpinner);

		shardContributeButton = new JButton();
		shardContributeButton.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		shardContributeButton.setForeground(ClientFrame.colorNone);
		shardContributeButton.setBackground(ClientFrame.blackColor);
		shardContributeButton.setOpaque(true);
		shardContributeButton.setBorderPainted(false);
		shardContributeButton.setToolTipText(ClientFrame.localize("guildframe_level_contribute_button_text"));
		
		shardContributeButton.setText(ClientFrame.localize("guildframe_level_contribute_button_text"));		
		shardContributeButton.addMouseListener(new GuildContributeListenerS(this));
		
		GridBagConstraints gbc_shardContributeButton = new GridBagConstraints();
		gbc_shardContributeButton.insets = new Insets(0, 0, 5, 5);
		gbc_shardContributeButton.gridx = 3;
		gbc_shardContributeButton.gridy = 11;
		levelPanel.add(shardContributeButton, gbc_shardContributeButton);

		// The title and value span all six columns, centred, in rows 13 and 14.
		weaponBonusTitle = new JLabel(ClientFrame.localize("guildframe_level_guild_bonus_percent_weapons_text"));
		weaponBonusTitle.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		weaponBonusTitle.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_weaponBonusTitle = new GridBagConstraints();
		gbc_weaponBonusTitle.anchor = GridBagConstraints.CENTER;
		gbc_weaponBonusTitle.gridwidth = 6;
		gbc_weaponBonusTitle.insets = new Insets(0, 0, 5, 0);
		gbc_weaponBonusTitle.gridx = 0;
		gbc_weaponBonusTitle.gridy = 13;
		levelPanel.add(weaponBonusTitle, gbc_weaponBonusTitle);

		weaponBonusValue = new JLabel("1350");
		weaponBonusValue.setFont(ClientFrame.gameFont.deriveFont(java.awt.Font.PLAIN, 14f));
		weaponBonusValue.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_weaponBonusValue = new GridBagConstraints();
		gbc_weaponBonusValue.anchor = GridBagConstraints.CENTER;
		gbc_weaponBonusValue.gridwidth = 6;
		gbc_weaponBonusValue.insets = new Insets(0, 0, 5, 0);
		gbc_weaponBonusValue.gridx = 0;
		gbc_weaponBonusValue.gridy = 14;
		levelPanel.add(weaponBonusValue, gbc_weaponBonusValue);
		
		//==================================
		//	ACTION HISTORY TABLE
		//==================================	
		historyPanel = new JPanel();
		// Only a background colour is set.
		historyPanel.setBackground(ClientFrame.backgroundColor);
		
		//==================================
		//	ROSTER PANEL 
		//==================================	
		rosterPanel = new JPanel();
		// Like historyPanel, it gets only a background colour.
		rosterPanel.setBackground(ClientFrame.backgroundColor);
				
		// Reached only when every step above has completed without throwing.
		Launcher.logger.debug("***END*** Guild Frame");
		
	}	
	
	/**
	 * Static, so it can be called through the class. It enables exactly the eight buttons that
	 * disableButtons turns off, and leaves the contribute buttons and spinners alone. Called
	 * before any GuildFrame exists, it throws NullPointerException on the still-null
	 * addLeaderButton.
	 */
	public static void enableButtons(){
		addLeaderButton.setEnabled(true);
		removeLeaderButton.setEnabled(true);
		transferLeaderButton.setEnabled(true);
		disbandButton.setEnabled(true);
		leaveButton.setEnabled(true);
		editNameButton.setEnabled(true);
		editSignButton.setEnabled(true);
		editDescriptionButton.setEnabled(true);			
	}	
	
	// used by the listeners while a guild action is pending
	void disableButtons(){
		// Turns off the same eight buttons as enableButtons. Disabling blocks ActionEvents, which
		// the three edit buttons use. The leave and leader buttons use mouse listeners, and Swing
		// still calls those on a disabled button.
		addLeaderButton.setEnabled(false);
		removeLeaderButton.setEnabled(false);
		transferLeaderButton.setEnabled(false);
		disbandButton.setEnabled(false);
		leaveButton.setEnabled(false);
		editNameButton.setEnabled(false);
		editSignButton.setEnabled(false);
		editDescriptionButton.setEnabled(false);
	}
}
