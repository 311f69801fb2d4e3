/*
 * Builds a tabbed Swing panel of game-master and developer controls. It has misc, teleport, spawn,
 * names, players, settings, system and events tabs, laid out with GridBagLayout and styled with
 * ClientFrame's shared font and colors. The inputs live in static fields, most of them public.
 * Each button or toggle gets a listener constructed with this panel, so the listeners and other
 * client code read values through those statics after construction. In this file the static text
 * fields, radio buttons, result panels and tabbed pane are assigned only in the constructor, while
 * the checkboxes and table headers are created once at class initialization. For a character whose
 * name starts with "GM " or "DEV ", saved toggles from ClientFrame.settings are re-sent as command
 * strings added to ClientFrame.commandQueue.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.PatternLimitedDocument;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * The only instance state is the four form panels; everything else is static and shared by all
 * instances. Building a second instance replaces the static references that listeners and other
 * code read, so the most recently built panel is the one those names point to.
 */
public final class GMDevControlFrame extends JPanel {
	
	/**
	 * Reassigned by every constructor call from the GMDEVCONTROL_FRAME_ALPHA setting, and static,
	 * so the last panel built decides the value everyone reads. Float.parseFloat throws
	 * NullPointerException when the property is absent and NumberFormatException for non-numeric
	 * text such as "half"; either one aborts construction before any tab exists.
	 */
	public static float frameAlpha;
	
	/**
	 * Package-private rather than public, unlike the other inputs, so only code in
	 * com.bradetec.game.ui can see which target, self or another player, is chosen for the level
	 * override and for teleport. Each pair sits in its own ButtonGroup and starts with Self
	 * selected.
	 */
	static JRadioButton radioBtnOverrideSelf, radioBtnOverridePlayer, radioBtnTeleportSelf,
								radioBtnTeleportPlayer;
	/**
	 * Each of these is created in the constructor, so all are null until the first instance is
	 * built. Every later construction replaces them with fresh, empty fields, and text typed into
	 * an earlier instance is then no longer reachable through these names.
	 */
	public static JTextField overridePlayerField, teleportPlayerField, teleportCoordsField,
								spawnNameField, settingValueField, kickReasonField,
								shutdownReasonField, shutdownCountdownField,
								protectLevelField, sleepTimeField, walkSpeedField,
								monsterWalkSpeedField, tempBuildingTilesField,
								adRewardQuantityField, respawnCorpseField,
								subscriberEmailField, playerNameField, playerNameConfirmField,
								guildNameField, guildNameConfirmField, guildTagField, guildTagConfirmField,
								petIdField, petNameField;
	/**
	 * Multi-line input on the system tab; its document pairs a limit of 90 with a pattern that
	 * excludes the pipe character.
	 */
	public static JTextArea serverMessageArea;
	/**
	 * Column titles computed once, when the class is initialized, so they keep whatever strings
	 * ClientFrame.localize returned at that moment. The players header has seven columns; the
	 * other four arrays have two each.
	 */
	public static String[] teleportTableHeaders = {ClientFrame.localize("gmdevcontrolframe_teleport_tableheader_name"), ClientFrame.localize("gmdevcontrolframe_teleport_tableheader_coords")},
							spawnNpcTableHeaders = {ClientFrame.localize("gmdevcontrolframe_spawn_tableheader_level"), ClientFrame.localize("gmdevcontrolframe_spawn_tableheader_npc")},
							spawnMonsterTableHeaders = {ClientFrame.localize("gmdevcontrolframe_spawn_tableheader_level"), ClientFrame.localize("gmdevcontrolframe_spawn_tableheader_monster")},
							playersTableHeaders = {ClientFrame.localize("gmdevcontrolframe_players_tableheader_account"), ClientFrame.localize("gmdevcontrolframe_players_tableheader_character"),
								ClientFrame.localize("gmdevcontrolframe_players_tableheader_warpto"), ClientFrame.localize("gmdevcontrolframe_players_tableheader_summon"),
								ClientFrame.localize("gmdevcontrolframe_players_tableheader_settings"), ClientFrame.localize("gmdevcontrolframe_players_tableheader_kick"),
								ClientFrame.localize("gmdevcontrolframe_players_tableheader_ban")},
							settingsTableHeaders = {ClientFrame.localize("gmdevcontrolframe_settings_tableheader_setting"), ClientFrame.localize("gmdevcontrolframe_settings_tableheader_value")};
	
	/**
	 * Per-instance form strips placed at the top of the teleport, spawn, players and settings
	 * tabs. They are private and not static, unlike the result panels placed beneath them.
	 */
	private JPanel teleportFormPanel, spawnFormPanel, playersFormPanel, settingsFormPanel;
	/**
	 * Result areas under each form, each given an empty BorderLayout in the constructor. They are
	 * public and static so code outside the constructor can place content there, and a single
	 * child added at BorderLayout.CENTER fills the whole area.
	 */
	public static JPanel teleportPanel, spawnPanel, playersPanel, settingsPanel;
	public static JTable teleportTable, spawnNpcTable, spawnMonsterTable, playersTable, settingsTable;
	/**
	 * Built during class initialization rather than in the constructor, so ClientFrame.settings
	 * must already be non-null when this class is first used, or initialization fails. The first
	 * three take their starting state through Boolean.parseBoolean, which yields true only for
	 * "true" in any letter case and false for a missing key. The holiday boxes always start
	 * unchecked. Being static, the same box objects, with their selection and any item listeners
	 * added by earlier constructions, are shared by every instance.
	 */
	public static JCheckBox viewAllCheckBox = new JCheckBox("", null, Boolean.parseBoolean(ClientFrame.settings.getProperty("GMDEVCONTROL_VIEW_ALL"))),
							invisibilityCheckBox =  new JCheckBox("", null, Boolean.parseBoolean(ClientFrame.settings.getProperty("GMDEVCONTROL_INVISIBLE"))),
							walkAnywhereCheckBox = new JCheckBox("", null, Boolean.parseBoolean(ClientFrame.settings.getProperty("GMDEVCONTROL_WALK_ANYWHERE"))),
							christmasCheckBox = new JCheckBox("", null, false),
							stPatricksCheckBox = new JCheckBox("", null, false),
							valentinesCheckBox = new JCheckBox("", null, false),
							easterCheckBox = new JCheckBox("", null, false),
							julyFourthCheckBox = new JCheckBox("", null, false),
							halloweenCheckBox = new JCheckBox("", null, false),
							thanksgivingCheckBox = new JCheckBox("", null, false),
							holidayEventCheckBox = new JCheckBox("", null, false);
	/**
	 * Four single-line inputs on the events tab. Each document pairs 30 with a character class of
	 * letters, digits, comma, period, hyphen and space.
	 */
	public static JTextField lootTextField1, lootTextField2, lootTextField3, lootTextField4;
	/**
	 * Static, so this name always refers to the tabs of the most recently built instance;
	 * GMDevTabChangeListener is attached to this pane.
	 */
	public static JTabbedPane tabs;
	
	public static boolean isEnabled = true;
	
	/**
	 * Starting text for the protect level, sleep time, walk speed, monster walk speed and ad
	 * reward fields, read when the constructor runs. Assigning a new value beforehand changes what
	 * the next panel shows; for example, defaultWalkSpeed = 150 prefills walkSpeedField with
	 * "150". Editing a field never writes back to these values.
	 */
	public static int defaultProtectLevel = 25, defaultSleepTime = 40, defaultWalkSpeed = 200, defaultMonsterWalkSpeed = -300, defaultAdRewardQuantity = 1;
	
	/**
	 * Builds the eight tabs in a fixed order: misc, teleport, spawn, names, players, settings,
	 * system and events. Their indexes therefore run from 0 for misc to 7 for events, and anything
	 * that reads the selected tab index depends on this order. Each listener is only constructed
	 * and attached here. The effects beyond building Swing components are the tab change event
	 * fired by the first addTab and the commands queued for saved toggles.
	 */
	public GMDevControlFrame() {
		// Paired with the END message at the close of the constructor; a START without a matching
		// END in the log means construction threw partway through.
		Launcher.logger.debug("**START** GMDEVControl Frame");

		// Read before any component is built, so a missing or malformed GMDEVCONTROL_FRAME_ALPHA
		// setting stops construction here with no tab created. The value is only stored; no
		// component in this constructor is given it.
		frameAlpha = Float.parseFloat(ClientFrame.settings.getProperty("GMDEVCONTROL_FRAME_ALPHA"));
		
		// Stored in the static field so listeners and other code reach the current tabs; the tab
		// strip sits along the top edge.
		tabs = new JTabbedPane(SwingConstants.TOP);
		tabs.setBackground(ClientFrame.backgroundColor);
		tabs.setForeground(ClientFrame.colorNone);
		tabs.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Registered before any tab exists. When the first tab is added, JTabbedPane selects index
		// 0 and fires a change event, so this listener already runs during construction, while
		// only the misc tab and the fields built before it exist.
		tabs.addChangeListener(new GMDevTabChangeListener(this));
		// The tabbed pane is this panel's only child and takes the CENTER region, so it fills the
		// whole panel.
		setLayout(new BorderLayout());
		add(tabs, BorderLayout.CENTER);

		// Only backgrounds are set here; these static boxes were created at class load with an
		// empty label, and their visible captions come from the separate labels placed to their
		// left.
		viewAllCheckBox.setBackground(ClientFrame.backgroundColor);
		invisibilityCheckBox.setBackground(ClientFrame.backgroundColor);
		walkAnywhereCheckBox.setBackground(ClientFrame.backgroundColor);
		
		// Re-apply the saved toggles, but only for a GM or DEV character.
		if(invisibilityCheckBox.isSelected() && (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM "))) {
			// The queued string is the character name, "@", the command name and "|on"; for a
			// character named "GM Test" it is "GM Test@invisibilityToggle|on". The prefix checks
			// are case-sensitive and include the trailing space, so names like "GMTest" or "gm
			// Test" queue nothing.
			ClientFrame.commandQueue.add(ClientFrame.playerName+"@invisibilityToggle|on");
		}
		// Uses the same name rule as the invisibility check. The commands are queued explicitly
		// because the item listeners are attached later in this constructor, after the boxes
		// already hold their saved state, so the restored selection does not fire anything by
		// itself. Only an "on" command is queued; a saved false sends nothing.
		if(walkAnywhereCheckBox.isSelected() && (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM "))) {
			ClientFrame.commandQueue.add(ClientFrame.playerName+"@walkAnywhereToggle|on");
		}
		
		// Misc tab, index 0, with toggles in rows 1 to 3, a separator in row 4 and the stat
		// override in rows 5 to 7. Row 0 and columns 0 and 4 hold nothing and act only as borders.
		// The panel is wrapped in the game's ScrollPane before its layout is set, which works
		// because the layout belongs to the panel, not to the scroll pane.
		JPanel miscPanel = new JPanel();
		miscPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane miscScroll = new ScrollPane(miscPanel);
		GridBagLayout gbl_miscPanel = new GridBagLayout();
		gbl_miscPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		gbl_miscPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
		// Columns 1 to 3 share any extra width equally. The sixth entry, Double.MIN_VALUE, belongs
		// to an empty trailing column, so the real columns keep the weights given here.
		gbl_miscPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		// Every used row has weight 0, so rows keep their preferred height. Extra vertical space
		// collects in the empty trailing row with weight Double.MIN_VALUE, which keeps the
		// controls packed at the top.
		gbl_miscPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		miscPanel.setLayout(gbl_miscPanel);
		
		JLabel viewAllLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_misc_viewall_text"));
		viewAllLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		viewAllLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewAllLbl = new GridBagConstraints();
		// The EAST anchor pushes each label against its checkbox in column 2. The 5-pixel bottom
		// and right insets are the only spacing between cells on this tab.
		gbc_viewAllLbl.anchor = GridBagConstraints.EAST;
		gbc_viewAllLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewAllLbl.gridx = 1;
		gbc_viewAllLbl.gridy = 1;
		miscPanel.add(viewAllLbl, gbc_viewAllLbl);
		
		GridBagConstraints gbc_viewAllCbx;
		gbc_viewAllCbx = new GridBagConstraints();
		gbc_viewAllCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewAllCbx.gridx = 2;
		gbc_viewAllCbx.gridy = 1;
		// No listener is attached to view-all in this constructor; its state is the static box's
		// selection, restored from GMDEVCONTROL_VIEW_ALL at class load.
		miscPanel.add(viewAllCheckBox, gbc_viewAllCbx);
		
		// Attached after the saved state was applied and acted on above, so it reacts only to
		// later changes of the box. The listener receives this panel.
		invisibilityCheckBox.addItemListener(new InvisibilityItemListener(this));
		
		JLabel invisibilityLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_misc_enableinvisibility_text"));
		invisibilityLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		invisibilityLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_invisibilityLbl = new GridBagConstraints();
		gbc_invisibilityLbl.anchor = GridBagConstraints.EAST;
		gbc_invisibilityLbl.insets = new Insets(0, 0, 5, 5);
		gbc_invisibilityLbl.gridx = 1;
		gbc_invisibilityLbl.gridy = 2;
		miscPanel.add(invisibilityLbl, gbc_invisibilityLbl);
		
		GridBagConstraints gbc_invisibilityCbx;
		gbc_invisibilityCbx = new GridBagConstraints();
		gbc_invisibilityCbx.insets = new Insets(0, 0, 5, 5);
		gbc_invisibilityCbx.gridx = 2;
		gbc_invisibilityCbx.gridy = 2;
		miscPanel.add(invisibilityCheckBox, gbc_invisibilityCbx);

		
		// Like the invisibility listener, it is added after the saved selection is in place, so
		// restoring that selection does not trigger it.
		walkAnywhereCheckBox.addItemListener(new WalkAnywhereToggleListener(this));
		
		JLabel walkAnywhereLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_misc_enablewalkanywhere_text"));
		walkAnywhereLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		walkAnywhereLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_walkAnywhereLbl = new GridBagConstraints();
		gbc_walkAnywhereLbl.anchor = GridBagConstraints.EAST;
		gbc_walkAnywhereLbl.insets = new Insets(0, 0, 5, 5);
		gbc_walkAnywhereLbl.gridx = 1;
		gbc_walkAnywhereLbl.gridy = 3;
		miscPanel.add(walkAnywhereLbl, gbc_walkAnywhereLbl);
		
		GridBagConstraints gbc_walkAnywhereCbx;
		gbc_walkAnywhereCbx = new GridBagConstraints();
		gbc_walkAnywhereCbx.insets = new Insets(0, 0, 5, 5);
		gbc_walkAnywhereCbx.gridx = 2;
		gbc_walkAnywhereCbx.gridy = 3;
		miscPanel.add(walkAnywhereCheckBox, gbc_walkAnywhereCbx);

		
		JSeparator separator = new JSeparator();
		GridBagConstraints gbc_separator = new GridBagConstraints();
		// Spans columns 1 to 3 of row 4, dividing the three toggles from the level override
		// controls.
		gbc_separator.gridwidth = 3;
		gbc_separator.insets = new Insets(0, 0, 5, 5);
		gbc_separator.gridx = 1;
		gbc_separator.gridy = 4;
		miscPanel.add(separator, gbc_separator);
		
		
		
		// Self is pre-selected and the player-name field below starts read-only, so the initial
		// form targets the local character. Each of the two radio buttons gets a different
		// listener class, both constructed with this panel.
		radioBtnOverrideSelf = new JRadioButton(ClientFrame.localize("gmdevcontrolframe_misc_overridelevel_radiobtn_self"));
		radioBtnOverrideSelf.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		radioBtnOverrideSelf.setForeground(ClientFrame.colorNone);
		radioBtnOverrideSelf.setBackground(ClientFrame.backgroundColor);
		radioBtnOverrideSelf.addActionListener(new ClearPlayerNameFieldListener(this));
		radioBtnOverrideSelf.setSelected(true);
		GridBagConstraints gbc_radioBtnOverrideSelf;
		gbc_radioBtnOverrideSelf = new GridBagConstraints();
		gbc_radioBtnOverrideSelf.insets = new Insets(0, 0, 5, 5);
		gbc_radioBtnOverrideSelf.gridx = 1;
		gbc_radioBtnOverrideSelf.gridy = 5;
		miscPanel.add(radioBtnOverrideSelf, gbc_radioBtnOverrideSelf);
		
		radioBtnOverridePlayer = new JRadioButton(ClientFrame.localize("gmdevcontrolframe_misc_overridelevel_radiobtn_player"));
		radioBtnOverridePlayer.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		radioBtnOverridePlayer.setForeground(ClientFrame.colorNone);
		radioBtnOverridePlayer.setBackground(ClientFrame.backgroundColor);
		radioBtnOverridePlayer.addActionListener(new EnablePlayerNameFieldListener(this));
		GridBagConstraints gbc_radioBtnOverridePlayer;
		gbc_radioBtnOverridePlayer = new GridBagConstraints();
		gbc_radioBtnOverridePlayer.insets = new Insets(0, 0, 5, 5);
		gbc_radioBtnOverridePlayer.gridx = 3;
		gbc_radioBtnOverridePlayer.gridy = 5;
		miscPanel.add(radioBtnOverridePlayer, gbc_radioBtnOverridePlayer);
		
		// Grouping makes Self and Player mutually exclusive, so selecting one deselects the other.
		// The group itself is a local and is not stored in a field.
		ButtonGroup overrideLevelBtnGroup = new ButtonGroup();
		overrideLevelBtnGroup.add(radioBtnOverrideSelf);
		overrideLevelBtnGroup.add(radioBtnOverridePlayer);
		
		

		JLabel overridePlayerLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_misc_overridelevel_lbl_player"));
		overridePlayerLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		overridePlayerLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_overridePlayerLbl = new GridBagConstraints();
		gbc_overridePlayerLbl.anchor = GridBagConstraints.EAST;
		gbc_overridePlayerLbl.insets = new Insets(0, 0, 5, 5);
		gbc_overridePlayerLbl.gridx = 2;
		gbc_overridePlayerLbl.gridy = 6;
		miscPanel.add(overridePlayerLbl, gbc_overridePlayerLbl);
		
		// Starts non-editable to match Self being selected. Nothing in this constructor makes it
		// editable again, so that change can only come from code outside it, such as the radio
		// button listeners.
		overridePlayerField = new JTextField();
		overridePlayerField.setMargin(new Insets(2, 5, 2, 2));
		overridePlayerField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		overridePlayerField.setEditable(false);
		overridePlayerField.setForeground(ClientFrame.colorNone);
		overridePlayerField.setBackground(ClientFrame.backgroundColor);
		overridePlayerField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_overridePlayerField;
		gbc_overridePlayerField = new GridBagConstraints();
		gbc_overridePlayerField.insets = new Insets(0, 0, 5, 5);
		gbc_overridePlayerField.fill = GridBagConstraints.HORIZONTAL;
		gbc_overridePlayerField.gridx = 3;
		gbc_overridePlayerField.gridy = 6;
		miscPanel.add(overridePlayerField, gbc_overridePlayerField);
		overridePlayerField.setColumns(10);
		
		// The 38 entries are raw keys shown as they are, not localized: overall_level, 30 skills_
		// entries, skills_RESET_ALL, then five stats_ entries and stats_RESET_ALL. Both this list
		// and the spinner are locals, so SwitchLevelListener can reach them only through the
		// references passed to it below.
		JComboBox<String> statList = new JComboBox<String>();
		statList.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13F));
		statList.setModel(new DefaultComboBoxModel<String>(new String[] {"overall_level", "skills_alchemy", "skills_axes",
				"skills_blacksmithing", "skills_blocking", "skills_blunts", "skills_bows", "skills_carpentry", "skills_cooking",
				"skills_crossbows", "skills_daggers", "skills_dark", "skills_earth", "skills_fire", "skills_fishing", "skills_foraging",
				"skills_harvesting", "skills_healing", "skills_holy", "skills_looting", "skills_lumberjacking", "skills_milling",
				"skills_mining", "skills_planting", "skills_polearms", "skills_smelting", "skills_swords", "skills_tailoring",
				"skills_wands", "skills_water", "skills_wind", "skills_RESET_ALL", "stats_strength", "stats_constitution", 
				"stats_dexterity", "stats_intelligence", "stats_unused", "stats_RESET_ALL"}));
		GridBagConstraints gbc_statList = new GridBagConstraints();
		gbc_statList.anchor = GridBagConstraints.EAST;
		gbc_statList.insets = new Insets(0, 0, 0, 5);
		gbc_statList.gridx = 1;
		gbc_statList.gridy = 7;
		miscPanel.add(statList, gbc_statList);
		
		// Starts at 1 and accepts whole numbers from 1 to 100 in steps of 1. The arrows stop at
		// the bounds, and a typed value such as 150 is not committed, so the spinner's value stays
		// within 1 to 100.
		SpinnerNumberModel levelModel = new SpinnerNumberModel(1, 1, 100, 1);
		JSpinner overrideLevel = new JSpinner(levelModel);
		overrideLevel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12F));
		GridBagConstraints gbc_overrideLevel = new GridBagConstraints();
		gbc_overrideLevel.insets = new Insets(0, 0, 0, 5);
		gbc_overrideLevel.gridx = 2;
		gbc_overrideLevel.gridy = 7;
		miscPanel.add(overrideLevel, gbc_overrideLevel);
		
		JButton levelBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_misc_overridelevel_btnsubmit"));
		levelBtn.setForeground(ClientFrame.colorNone);
		levelBtn.setBackground(ClientFrame.backgroundColor);
		levelBtn.setOpaque(true);
		levelBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		levelBtn.addActionListener(new SwitchLevelListener(this,statList,overrideLevel));
		GridBagConstraints gbc_levelBtn;
		gbc_levelBtn = new GridBagConstraints();
		gbc_levelBtn.anchor = GridBagConstraints.WEST;
		gbc_levelBtn.insets = new Insets(0, 0, 0, 5);
		gbc_levelBtn.gridx = 3;
		gbc_levelBtn.gridy = 7;
		miscPanel.add(levelBtn, gbc_levelBtn);
		
		
		
		// The first tab added; this triggers the change event described where the change listener
		// is registered.
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_misctab_text"), null, miscScroll, ClientFrame.localize("gmdevcontrolframe_misctab_hover"));

		
		
		
		// Teleport tab, index 1. The wrapper holds the form in NORTH and the static teleportPanel
		// in CENTER, so content later placed in teleportPanel fills the space beneath the form and
		// scrolls with it.
		JPanel teleportWrapperPanel = new JPanel();
		teleportWrapperPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane teleportWrapperScroll = new ScrollPane(teleportWrapperPanel);
		// Sets the viewport's own background, separate from the wrapper panel's backgroundColor;
		// it shows wherever the viewport is not covered by its view.
		teleportWrapperScroll.getViewport().setBackground(ClientFrame.blackColor);
		// The tab is added before its contents are built; Swing allows filling a panel after it is
		// in the tabbed pane, and adding it here keeps teleport at index 1.
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_teleporttab_text"), null, teleportWrapperScroll, ClientFrame.localize("gmdevcontrolframe_teleporttab_hover"));
		teleportWrapperPanel.setLayout(new BorderLayout(0, 0));

		teleportFormPanel = new JPanel();
		teleportWrapperPanel.add(teleportFormPanel, BorderLayout.NORTH);
		GridBagLayout gbl_teleportPanel = new GridBagLayout();
		// Minimum widths of 33 and 81 pixels for the two form columns; both columns are weighted
		// 1.0, so they grow evenly.
		gbl_teleportPanel.columnWidths = new int[]{33, 81, 0};
		gbl_teleportPanel.rowHeights = new int[]{23, 0, 0, 0, 0};
		gbl_teleportPanel.columnWeights = new double[]{1.0, 1.0, Double.MIN_VALUE};
		gbl_teleportPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		teleportFormPanel.setLayout(gbl_teleportPanel);
		
		// A local group that makes Self and Player exclusive for teleport, independent of the
		// override group on the misc tab.
		ButtonGroup teleportSelectionGroup = new ButtonGroup();
		radioBtnTeleportSelf = new JRadioButton(ClientFrame.localize("gmdevcontrolframe_teleport_radiobtn_self"));
		GridBagConstraints gbc_radioBtnTeleportSelf = new GridBagConstraints();
		gbc_radioBtnTeleportSelf.insets = new Insets(0, 0, 5, 5);
		gbc_radioBtnTeleportSelf.anchor = GridBagConstraints.NORTH;
		gbc_radioBtnTeleportSelf.gridx = 0;
		gbc_radioBtnTeleportSelf.gridy = 0;
		teleportFormPanel.add(radioBtnTeleportSelf, gbc_radioBtnTeleportSelf);
		radioBtnTeleportSelf.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		radioBtnTeleportSelf.setForeground(ClientFrame.colorNone);
		radioBtnTeleportSelf.setBackground(ClientFrame.backgroundColor);
		// Self is selected below and gets one listener class; Player gets another. Both are built
		// with this panel, and the player field starts read-only to match Self.
		radioBtnTeleportSelf.addActionListener(new ClearSecondaryFieldListener(this));
		radioBtnTeleportSelf.setSelected(true);
		teleportSelectionGroup.add(radioBtnTeleportSelf);
		
		radioBtnTeleportPlayer = new JRadioButton(ClientFrame.localize("gmdevcontrolframe_teleport_radiobtn_player"));
		GridBagConstraints gbc_radioBtnTeleportPlayer = new GridBagConstraints();
		gbc_radioBtnTeleportPlayer.insets = new Insets(0, 0, 5, 0);
		gbc_radioBtnTeleportPlayer.gridx = 1;
		gbc_radioBtnTeleportPlayer.gridy = 0;
		teleportFormPanel.add(radioBtnTeleportPlayer, gbc_radioBtnTeleportPlayer);
		radioBtnTeleportPlayer.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		radioBtnTeleportPlayer.setForeground(ClientFrame.colorNone);
		radioBtnTeleportPlayer.setBackground(ClientFrame.backgroundColor);
		radioBtnTeleportPlayer.addActionListener(new EnableSecondaryFieldListener(this));
		teleportSelectionGroup.add(radioBtnTeleportPlayer);
		JLabel subjectLabel = new JLabel(ClientFrame.localize("gmdevcontrolframe_teleport_lbl_player"));
		GridBagConstraints gbc_subjectLabel = new GridBagConstraints();
		gbc_subjectLabel.anchor = GridBagConstraints.EAST;
		gbc_subjectLabel.insets = new Insets(0, 0, 5, 5);
		gbc_subjectLabel.gridx = 0;
		gbc_subjectLabel.gridy = 1;
		teleportFormPanel.add(subjectLabel, gbc_subjectLabel);
		subjectLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		subjectLabel.setForeground(ClientFrame.colorNone);
		
		// Read-only at the start, like the override player field. No fill is set, so it keeps the
		// width that setColumns(10) gives it.
		teleportPlayerField = new JTextField();
		GridBagConstraints gbc_playerField = new GridBagConstraints();
		gbc_playerField.insets = new Insets(0, 0, 5, 0);
		gbc_playerField.gridx = 1;
		gbc_playerField.gridy = 1;
		teleportFormPanel.add(teleportPlayerField, gbc_playerField);
		teleportPlayerField.setMargin(new Insets(2, 5, 2, 2));
		teleportPlayerField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		teleportPlayerField.setEditable(false);
		teleportPlayerField.setForeground(ClientFrame.colorNone);
		teleportPlayerField.setBackground(ClientFrame.backgroundColor);
		teleportPlayerField.setCaretColor(ClientFrame.colorNone);
		teleportPlayerField.setColumns(10);
		
		JLabel coordinatesLabel = new JLabel(ClientFrame.localize("gmdevcontrolframe_teleport_lbl_coordinates"));
		GridBagConstraints gbc_coordinatesLabel = new GridBagConstraints();
		gbc_coordinatesLabel.anchor = GridBagConstraints.EAST;
		gbc_coordinatesLabel.insets = new Insets(0, 0, 5, 5);
		gbc_coordinatesLabel.gridx = 0;
		gbc_coordinatesLabel.gridy = 2;
		teleportFormPanel.add(coordinatesLabel, gbc_coordinatesLabel);
		coordinatesLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		coordinatesLabel.setForeground(ClientFrame.colorNone);
		
		// Unlike the player field, the coordinates field is editable from the start for either
		// target. It has no document restriction, so any text can be typed.
		teleportCoordsField = new JTextField();
		GridBagConstraints gbc_coordsField = new GridBagConstraints();
		gbc_coordsField.insets = new Insets(0, 0, 5, 0);
		gbc_coordsField.gridx = 1;
		gbc_coordsField.gridy = 2;
		teleportFormPanel.add(teleportCoordsField, gbc_coordsField);
		teleportCoordsField.setMargin(new Insets(2, 5, 2, 2));
		teleportCoordsField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		teleportCoordsField.setForeground(ClientFrame.colorNone);
		teleportCoordsField.setBackground(ClientFrame.backgroundColor);
		teleportCoordsField.setCaretColor(ClientFrame.colorNone);
		teleportCoordsField.setColumns(10);
		
		JButton btnGetMyCoordiantes = new JButton(ClientFrame.localize("gmdevcontrolframe_teleport_btn_mycoords"));
		GridBagConstraints gbc_btnGetMyCoordiantes = new GridBagConstraints();
		gbc_btnGetMyCoordiantes.insets = new Insets(0, 0, 0, 5);
		gbc_btnGetMyCoordiantes.gridx = 0;
		gbc_btnGetMyCoordiantes.gridy = 3;
		teleportFormPanel.add(btnGetMyCoordiantes, gbc_btnGetMyCoordiantes);
		btnGetMyCoordiantes.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		btnGetMyCoordiantes.setBackground(ClientFrame.backgroundColor);
		btnGetMyCoordiantes.setForeground(ClientFrame.colorNone);
		btnGetMyCoordiantes.setOpaque(true);
		btnGetMyCoordiantes.addActionListener(new SetCoordinatesTextListener(this));
		
		JButton btnTeleport = new JButton(ClientFrame.localize("gmdevcontrolframe_teleport_btn_teleport"));
		GridBagConstraints gbc_btnTeleport = new GridBagConstraints();
		gbc_btnTeleport.gridx = 1;
		gbc_btnTeleport.gridy = 3;
		teleportFormPanel.add(btnTeleport, gbc_btnTeleport);
		btnTeleport.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		btnTeleport.setBackground(ClientFrame.backgroundColor);
		btnTeleport.setForeground(ClientFrame.colorNone);
		btnTeleport.setOpaque(true);
		btnTeleport.addActionListener(new TeleportActionListener(this));
		
		teleportPanel = new JPanel();
		teleportPanel.setBackground(ClientFrame.backgroundColor);
		teleportWrapperPanel.add(teleportPanel, BorderLayout.CENTER);
		teleportPanel.setLayout(new BorderLayout(0, 0));
		
		
		
		
		// Spawn tab, index 2, using the same wrapper arrangement as teleport: a one-row form with
		// a name field and a button above the static spawnPanel.
		JPanel spawnWrapperPanel = new JPanel();
		spawnWrapperPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane spawnWrapperScroll = new ScrollPane(spawnWrapperPanel);
		spawnWrapperScroll.getViewport().setBackground(ClientFrame.blackColor);
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_spawntab_text"), null, spawnWrapperScroll, ClientFrame.localize("gmdevcontrolframe_spawntab_hover"));
		spawnWrapperPanel.setLayout(new BorderLayout(0, 0));
		
		spawnFormPanel = new JPanel();
		spawnWrapperPanel.add(spawnFormPanel, BorderLayout.NORTH);
		GridBagLayout gbl_spawnPanel = new GridBagLayout();
		// Five column entries cover columns 0 to 3 plus the trailing slot. Only columns 1 and 2
		// are used, and column 1, which holds the name field, shares extra width with column 2.
		gbl_spawnPanel.columnWidths = new int[]{0, 0, 0, 0, 0};
		gbl_spawnPanel.rowHeights = new int[]{0, 0};
		gbl_spawnPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_spawnPanel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		spawnFormPanel.setLayout(gbl_spawnPanel);
		
		// The button is created and wired before the name field but added to the form after it;
		// the order of the add calls does not matter, because each component gets its own gridx.
		JButton spawnBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_spawn_spawnbtn_text"));
		spawnBtn.addActionListener(new SpawnNpcActionListener(this));
		
		spawnNameField = new JTextField();
		spawnNameField.setMargin(new Insets(2, 5, 2, 2));
		spawnNameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		spawnNameField.setForeground(ClientFrame.colorNone);
		spawnNameField.setBackground(ClientFrame.backgroundColor);
		spawnNameField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_spawnNameField = new GridBagConstraints();
		gbc_spawnNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_spawnNameField.insets = new Insets(0, 0, 0, 5);
		gbc_spawnNameField.gridx = 1;
		gbc_spawnNameField.gridy = 0;
		spawnFormPanel.add(spawnNameField, gbc_spawnNameField);
		spawnNameField.setColumns(10);
		GridBagConstraints gbc_spawnBtn = new GridBagConstraints();
		gbc_spawnBtn.insets = new Insets(0, 0, 0, 5);
		gbc_spawnBtn.gridx = 2;
		gbc_spawnBtn.gridy = 0;
		spawnFormPanel.add(spawnBtn, gbc_spawnBtn);
		
		spawnPanel = new JPanel();
		spawnPanel.setBackground(ClientFrame.backgroundColor);
		spawnWrapperPanel.add(spawnPanel, BorderLayout.CENTER);
		spawnPanel.setLayout(new BorderLayout(0, 0));
		
		
		
		
		
		// Names tab, index 3. Labels sit in column 1, with paired new-value and confirm-value
		// fields in columns 2 and 3 for player name, guild name and guild tag, then a pet row and
		// the change button in row 5. The tab is added only after every field exists.
		JPanel namesPanel = new JPanel();
		namesPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane namesScroll = new ScrollPane(namesPanel);
		GridBagLayout gbl_namesPanel = new GridBagLayout();
		gbl_namesPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		gbl_namesPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0};
		gbl_namesPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_namesPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		namesPanel.setLayout(gbl_namesPanel);

		JLabel playerNameLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_names_playername_text"));
		playerNameLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		playerNameLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_playerNameLbl = new GridBagConstraints();
		gbc_playerNameLbl.anchor = GridBagConstraints.EAST;
		gbc_playerNameLbl.insets = new Insets(0, 0, 5, 5);
		gbc_playerNameLbl.gridx = 1;
		gbc_playerNameLbl.gridy = 1;
		namesPanel.add(playerNameLbl, gbc_playerNameLbl);
		
		playerNameField = new JTextField();
		playerNameField.setMargin(new Insets(2, 5, 2, 2));
		playerNameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		playerNameField.setForeground(ClientFrame.colorNone);
		playerNameField.setBackground(ClientFrame.backgroundColor);
		playerNameField.setCaretColor(ClientFrame.colorNone);
		// setDocument replaces the field's document, so it has to come before any text is put in
		// the field; text set earlier would be dropped along with the old document. The pattern
		// [a-zA-Z ]* matches only ASCII letters and spaces and is paired with 20.
		playerNameField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		playerNameField.setColumns(10);
		GridBagConstraints gbc_playerNameField = new GridBagConstraints();
		gbc_playerNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_playerNameField.insets = new Insets(0, 0, 0, 5);
		gbc_playerNameField.gridx = 2;
		gbc_playerNameField.gridy = 1;
		namesPanel.add(playerNameField, gbc_playerNameField);
		
		playerNameConfirmField = new JTextField();
		playerNameConfirmField.setMargin(new Insets(2, 5, 2, 2));
		playerNameConfirmField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		playerNameConfirmField.setForeground(ClientFrame.colorNone);
		playerNameConfirmField.setBackground(ClientFrame.backgroundColor);
		playerNameConfirmField.setCaretColor(ClientFrame.colorNone);
		// Same length and pattern as playerNameField, so any value that fits one field also fits
		// its confirmation.
		playerNameConfirmField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		playerNameConfirmField.setColumns(10);
		GridBagConstraints gbc_playerNameConfirmField = new GridBagConstraints();
		gbc_playerNameConfirmField.fill = GridBagConstraints.HORIZONTAL;
		gbc_playerNameConfirmField.insets = new Insets(0, 0, 0, 5);
		gbc_playerNameConfirmField.gridx = 3;
		gbc_playerNameConfirmField.gridy = 1;
		namesPanel.add(playerNameConfirmField, gbc_playerNameConfirmField);
		
		JLabel guildNameLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_names_guildname_text"));
		guildNameLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildNameLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_guildNameLbl = new GridBagConstraints();
		gbc_guildNameLbl.anchor = GridBagConstraints.EAST;
		gbc_guildNameLbl.insets = new Insets(0, 0, 5, 5);
		gbc_guildNameLbl.gridx = 1;
		gbc_guildNameLbl.gridy = 2;
		namesPanel.add(guildNameLbl, gbc_guildNameLbl);
		
		guildNameField = new JTextField();
		guildNameField.setMargin(new Insets(2, 5, 2, 2));
		guildNameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildNameField.setForeground(ClientFrame.colorNone);
		guildNameField.setBackground(ClientFrame.backgroundColor);
		guildNameField.setCaretColor(ClientFrame.colorNone);
		// Guild names use the same 20 and letters-and-spaces pattern as player names.
		guildNameField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		guildNameField.setColumns(10);
		GridBagConstraints gbc_guildNameField = new GridBagConstraints();
		gbc_guildNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_guildNameField.insets = new Insets(0, 0, 0, 5);
		gbc_guildNameField.gridx = 2;
		gbc_guildNameField.gridy = 2;
		namesPanel.add(guildNameField, gbc_guildNameField);
		
		guildNameConfirmField = new JTextField();
		guildNameConfirmField.setMargin(new Insets(2, 5, 2, 2));
		guildNameConfirmField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildNameConfirmField.setForeground(ClientFrame.colorNone);
		guildNameConfirmField.setBackground(ClientFrame.backgroundColor);
		guildNameConfirmField.setCaretColor(ClientFrame.colorNone);
		guildNameConfirmField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		guildNameConfirmField.setColumns(10);
		GridBagConstraints gbc_guildNameConfirmField = new GridBagConstraints();
		gbc_guildNameConfirmField.fill = GridBagConstraints.HORIZONTAL;
		gbc_guildNameConfirmField.insets = new Insets(0, 0, 0, 5);
		gbc_guildNameConfirmField.gridx = 3;
		gbc_guildNameConfirmField.gridy = 2;
		namesPanel.add(guildNameConfirmField, gbc_guildNameConfirmField);
		
		JLabel guildTagLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_names_guildtag_text"));
		guildTagLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildTagLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_guildTagLbl = new GridBagConstraints();
		gbc_guildTagLbl.anchor = GridBagConstraints.EAST;
		gbc_guildTagLbl.insets = new Insets(0, 0, 5, 5);
		gbc_guildTagLbl.gridx = 1;
		gbc_guildTagLbl.gridy = 3;
		namesPanel.add(guildTagLbl, gbc_guildTagLbl);
		
		guildTagField = new JTextField();
		guildTagField.setMargin(new Insets(2, 5, 2, 2));
		guildTagField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildTagField.setForeground(ClientFrame.colorNone);
		guildTagField.setBackground(ClientFrame.backgroundColor);
		guildTagField.setCaretColor(ClientFrame.colorNone);
		// Guild tags pair 4 with a pattern that also allows digits, so a value such as "AB12"
		// matches; the confirm field uses the same pair.
		guildTagField.setDocument(new PatternLimitedDocument(4, "[a-zA-Z0-9 ]*"));
		guildTagField.setColumns(10);
		GridBagConstraints gbc_guildTagField = new GridBagConstraints();
		gbc_guildTagField.fill = GridBagConstraints.HORIZONTAL;
		gbc_guildTagField.insets = new Insets(0, 0, 0, 5);
		gbc_guildTagField.gridx = 2;
		gbc_guildTagField.gridy = 3;
		namesPanel.add(guildTagField, gbc_guildTagField);
		
		guildTagConfirmField = new JTextField();
		guildTagConfirmField.setMargin(new Insets(2, 5, 2, 2));
		guildTagConfirmField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		guildTagConfirmField.setForeground(ClientFrame.colorNone);
		guildTagConfirmField.setBackground(ClientFrame.backgroundColor);
		guildTagConfirmField.setCaretColor(ClientFrame.colorNone);
		guildTagConfirmField.setDocument(new PatternLimitedDocument(4, "[a-zA-Z0-9 ]*"));
		guildTagConfirmField.setColumns(10);
		GridBagConstraints gbc_guildTagConfirmField = new GridBagConstraints();
		gbc_guildTagConfirmField.fill = GridBagConstraints.HORIZONTAL;
		gbc_guildTagConfirmField.insets = new Insets(0, 0, 0, 5);
		gbc_guildTagConfirmField.gridx = 3;
		gbc_guildTagConfirmField.gridy = 3;
		namesPanel.add(guildTagConfirmField, gbc_guildTagConfirmField);
		
		// This row's label is followed by two different inputs rather than a value and its
		// confirmation: petIdField in column 2 and petNameField in column 3.
		JLabel petNameLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_names_petname_text"));
		petNameLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		petNameLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_petNameLbl = new GridBagConstraints();
		gbc_petNameLbl.anchor = GridBagConstraints.EAST;
		gbc_petNameLbl.insets = new Insets(0, 0, 5, 5);
		gbc_petNameLbl.gridx = 1;
		gbc_petNameLbl.gridy = 4;
		namesPanel.add(petNameLbl, gbc_petNameLbl);
		
		petIdField = new JTextField();
		petIdField.setMargin(new Insets(2, 5, 2, 2));
		petIdField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		petIdField.setForeground(ClientFrame.colorNone);
		petIdField.setBackground(ClientFrame.backgroundColor);
		petIdField.setCaretColor(ClientFrame.colorNone);
		// [0-9]* matches digits only, so an id like "42" matches and "4a" does not. The value
		// stays a string here; any numeric parsing happens wherever the field is read.
		petIdField.setDocument(new PatternLimitedDocument(20, "[0-9]*"));
		petIdField.setColumns(10);
		GridBagConstraints gbc_petIdField = new GridBagConstraints();
		gbc_petIdField.fill = GridBagConstraints.HORIZONTAL;
		gbc_petIdField.insets = new Insets(0, 0, 0, 5);
		gbc_petIdField.gridx = 2;
		gbc_petIdField.gridy = 4;
		namesPanel.add(petIdField, gbc_petIdField);
		
		petNameField = new JTextField();
		petNameField.setMargin(new Insets(2, 5, 2, 2));
		petNameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		petNameField.setForeground(ClientFrame.colorNone);
		petNameField.setBackground(ClientFrame.backgroundColor);
		petNameField.setCaretColor(ClientFrame.colorNone);
		// Pet names pair 11 with the letters-and-spaces pattern, shorter than the 20 given to
		// player and guild names.
		petNameField.setDocument(new PatternLimitedDocument(11, "[a-zA-Z ]*"));
		petNameField.setColumns(10);
		GridBagConstraints gbc_petNameField = new GridBagConstraints();
		gbc_petNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_petNameField.insets = new Insets(0, 0, 0, 5);
		gbc_petNameField.gridx = 3;
		gbc_petNameField.gridy = 4;
		namesPanel.add(petNameField, gbc_petNameField);
		
		JButton btnNameChange = new JButton(ClientFrame.localize("gmdevcontrolframe_names_changebtn_text"));
		// One button serves all four rows. Its listener is handed this panel, and every field it
		// could read is a public static.
		btnNameChange.addActionListener(new NameChangeActionListener(this));
		GridBagConstraints gbc_btnNameChange = new GridBagConstraints();
		gbc_btnNameChange.insets = new Insets(0, 0, 0, 5);
		gbc_btnNameChange.gridx = 2;
		gbc_btnNameChange.gridy = 5;
		namesPanel.add(btnNameChange, gbc_btnNameChange);
		
		// Added after its contents, as index 3, following spawn at index 2.
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_namestab_text"), null, namesScroll, ClientFrame.localize("gmdevcontrolframe_namestab_hover"));
		
		
		
		
		
		
		// Players tab, index 4: a kick reason row above the static playersPanel. Unlike teleport
		// and settings, this tab is added only after the wrapper is filled, which does not change
		// its index.
		JPanel playersWrapperPanel = new JPanel();
		playersWrapperPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane playersWrapperScroll = new ScrollPane(playersWrapperPanel);
		playersWrapperScroll.getViewport().setBackground(ClientFrame.blackColor);
		playersWrapperPanel.setLayout(new BorderLayout(0, 0));
		
		playersFormPanel = new JPanel();
		playersWrapperPanel.add(playersFormPanel, BorderLayout.NORTH);
		
		GridBagLayout gbl_playersFormPanel = new GridBagLayout();
		// Minimum widths of 55 and 86 pixels; only column 1, which holds the reason field, grows
		// with the panel.
		gbl_playersFormPanel.columnWidths = new int[]{55, 86, 0};
		gbl_playersFormPanel.rowHeights = new int[]{20, 0};
		gbl_playersFormPanel.columnWeights = new double[]{0.0, 1.0, Double.MIN_VALUE};
		gbl_playersFormPanel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		playersFormPanel.setLayout(gbl_playersFormPanel);
		
		JLabel kickReasonLabel = new JLabel(ClientFrame.localize("gmdevcontrolframe_players_lbl_bankickreason"));
		GridBagConstraints gbc_kickReasonLabel = new GridBagConstraints();
		gbc_kickReasonLabel.anchor = GridBagConstraints.EAST;
		gbc_kickReasonLabel.insets = new Insets(0, 0, 0, 5);
		gbc_kickReasonLabel.gridx = 0;
		gbc_kickReasonLabel.gridy = 0;
		playersFormPanel.add(kickReasonLabel, gbc_kickReasonLabel);
		kickReasonLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		kickReasonLabel.setForeground(ClientFrame.colorNone);
		
		kickReasonField = new JTextField();
		GridBagConstraints gbc_kickReasonField = new GridBagConstraints();
		gbc_kickReasonField.fill = GridBagConstraints.HORIZONTAL;
		// The NORTH anchor with horizontal fill keeps the field at the top of its 20-pixel minimum
		// row while stretching it across column 1.
		gbc_kickReasonField.anchor = GridBagConstraints.NORTH;
		gbc_kickReasonField.gridx = 1;
		gbc_kickReasonField.gridy = 0;
		playersFormPanel.add(kickReasonField, gbc_kickReasonField);
		kickReasonField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		kickReasonField.setForeground(ClientFrame.colorNone);
		kickReasonField.setBackground(ClientFrame.backgroundColor);
		kickReasonField.setCaretColor(ClientFrame.colorNone);
		kickReasonField.setColumns(10);
		
		playersPanel = new JPanel();
		playersPanel.setBackground(ClientFrame.backgroundColor);
		playersPanel.setLayout(new BorderLayout(0, 0));
		playersWrapperPanel.add(playersPanel, BorderLayout.CENTER);
		
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_playerstab_text"), null, playersWrapperScroll, ClientFrame.localize("gmdevcontrolframe_playerstab_hover"));
		
		
		
		// Settings tab, index 5: a value field and an edit button above the static settingsPanel,
		// in the same wrapper arrangement as teleport and spawn.
		JPanel settingsWrapperPanel = new JPanel();
		settingsWrapperPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane settingsWrapperScroll = new ScrollPane(settingsWrapperPanel);
		settingsWrapperScroll.getViewport().setBackground(ClientFrame.blackColor);
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_settingstab_text"), null, settingsWrapperScroll, ClientFrame.localize("gmdevcontrolframe_settingstab_hover"));
		settingsWrapperPanel.setLayout(new BorderLayout(0, 0));
		
		settingsFormPanel = new JPanel();
		settingsWrapperPanel.add(settingsFormPanel, BorderLayout.NORTH);
		GridBagLayout gbl_settingsFormPanel = new GridBagLayout();
		gbl_settingsFormPanel.columnWidths = new int[]{0, 0, 0, 0, 0};
		gbl_settingsFormPanel.rowHeights = new int[]{0, 0};
		// Only column 1, the value field, takes extra width; the button in column 2 stays at its
		// preferred size.
		gbl_settingsFormPanel.columnWeights = new double[]{0.0, 1.0, 0.0, 0.0, Double.MIN_VALUE};
		gbl_settingsFormPanel.rowWeights = new double[]{0.0, Double.MIN_VALUE};
		settingsFormPanel.setLayout(gbl_settingsFormPanel);
		
		JButton settingsBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_settings_editbtn_text"));
		settingsBtn.addActionListener(new SettingsEditActionListener(this));
		
		settingValueField = new JTextField();
		settingValueField.setMargin(new Insets(2, 5, 2, 2));
		settingValueField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		settingValueField.setForeground(ClientFrame.colorNone);
		settingValueField.setBackground(ClientFrame.backgroundColor);
		settingValueField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_settingValueField = new GridBagConstraints();
		gbc_settingValueField.fill = GridBagConstraints.HORIZONTAL;
		gbc_settingValueField.insets = new Insets(0, 0, 0, 5);
		gbc_settingValueField.gridx = 1;
		gbc_settingValueField.gridy = 0;
		settingsFormPanel.add(settingValueField, gbc_settingValueField);
		settingValueField.setColumns(10);
		GridBagConstraints gbc_settingsBtn = new GridBagConstraints();
		gbc_settingsBtn.insets = new Insets(0, 0, 0, 5);
		gbc_settingsBtn.gridx = 2;
		gbc_settingsBtn.gridy = 0;
		settingsFormPanel.add(settingsBtn, gbc_settingsBtn);
		
		settingsPanel = new JPanel();
		settingsPanel.setBackground(ClientFrame.backgroundColor);
		settingsWrapperPanel.add(settingsPanel, BorderLayout.CENTER);
		settingsPanel.setLayout(new BorderLayout(0, 0));
		
		
		
		
		
		
		// System tab, index 6. Rows 1 to 15 each pair a label in column 1 with inputs and buttons
		// in columns 2 to 4, and rows 11 to 13 are merged for the server message. Row 0 stays
		// empty as a top margin.
		JPanel systemPanel = new JPanel();
		systemPanel.setBackground(ClientFrame.backgroundColor);
		ScrollPane systemScroll = new ScrollPane(systemPanel);
		GridBagLayout gbl_systemPanel = new GridBagLayout();
		gbl_systemPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		gbl_systemPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_systemPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_systemPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		systemPanel.setLayout(gbl_systemPanel);
		
		JLabel shutdownReasonLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_shutdownreason"));
		shutdownReasonLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		shutdownReasonLbl.setForeground(ClientFrame.colorNone);
		shutdownReasonLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_shutdownReasonLbl = new GridBagConstraints();
		gbc_shutdownReasonLbl.insets = new Insets(0, 0, 5, 5);
		gbc_shutdownReasonLbl.gridx = 1;
		gbc_shutdownReasonLbl.gridy = 1;
		systemPanel.add(shutdownReasonLbl, gbc_shutdownReasonLbl);
		
		shutdownReasonField = new JTextField();
		shutdownReasonField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Prefilled text in a plain JTextField with no document restriction, so any text can be
		// typed, including the pipe character that serverMessageArea excludes.
		shutdownReasonField.setText("Need to reboot the game...");
		shutdownReasonField.setForeground(ClientFrame.colorNone);
		shutdownReasonField.setBackground(ClientFrame.backgroundColor);
		shutdownReasonField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_shutdownReasonField = new GridBagConstraints();
		gbc_shutdownReasonField.insets = new Insets(0, 0, 5, 5);
		gbc_shutdownReasonField.fill = GridBagConstraints.HORIZONTAL;
		// Spans columns 2 and 3, wider than the single-column value fields in the rows below.
		gbc_shutdownReasonField.gridwidth = 2;
		gbc_shutdownReasonField.gridx = 2;
		gbc_shutdownReasonField.gridy = 1;
		systemPanel.add(shutdownReasonField, gbc_shutdownReasonField);
		shutdownReasonField.setColumns(10);
		
		JLabel shutdownCountdownLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_shutdowncountdown"));
		shutdownCountdownLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		shutdownCountdownLbl.setForeground(ClientFrame.colorNone);
		shutdownCountdownLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_shutdownCountdownLbl = new GridBagConstraints();
		gbc_shutdownCountdownLbl.insets = new Insets(0, 0, 5, 5);
		gbc_shutdownCountdownLbl.gridx = 1;
		gbc_shutdownCountdownLbl.gridy = 2;
		systemPanel.add(shutdownCountdownLbl, gbc_shutdownCountdownLbl);
		
		shutdownCountdownField = new JTextField();
		shutdownCountdownField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Prefilled as text with no document restriction, so the field can hold anything,
		// including an empty string or non-digits.
		shutdownCountdownField.setText("91");
		shutdownCountdownField.setColumns(10);
		shutdownCountdownField.setBackground(ClientFrame.backgroundColor);
		shutdownCountdownField.setForeground(ClientFrame.colorNone);
		shutdownCountdownField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_shutdownCountdownField = new GridBagConstraints();
		gbc_shutdownCountdownField.insets = new Insets(0, 0, 5, 5);
		gbc_shutdownCountdownField.fill = GridBagConstraints.HORIZONTAL;
		gbc_shutdownCountdownField.gridwidth = 2;
		gbc_shutdownCountdownField.gridx = 2;
		gbc_shutdownCountdownField.gridy = 2;
		systemPanel.add(shutdownCountdownField, gbc_shutdownCountdownField);
		
		JButton shutdownSystemBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_shutdown"));
		shutdownSystemBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		shutdownSystemBtn.setBackground(ClientFrame.backgroundColor);
		shutdownSystemBtn.setForeground(ClientFrame.colorNone);
		shutdownSystemBtn.setOpaque(true);
		shutdownSystemBtn.addActionListener(new ShutdownActionListener(this));
		GridBagConstraints gbc_shutdownSystemBtn = new GridBagConstraints();
		gbc_shutdownSystemBtn.insets = new Insets(0, 0, 5, 5);
		gbc_shutdownSystemBtn.gridx = 2;
		gbc_shutdownSystemBtn.gridy = 3;
		systemPanel.add(shutdownSystemBtn, gbc_shutdownSystemBtn);
		
		JLabel protectLevelLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_protectlevel"));
		protectLevelLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		protectLevelLbl.setForeground(ClientFrame.colorNone);
		protectLevelLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_protectLevelLbl = new GridBagConstraints();
		gbc_protectLevelLbl.insets = new Insets(0, 0, 5, 5);
		gbc_protectLevelLbl.gridx = 1;
		gbc_protectLevelLbl.gridy = 4;
		systemPanel.add(protectLevelLbl, gbc_protectLevelLbl);
		
		protectLevelField = new JTextField();
		protectLevelField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// String.valueOf turns the static default into the starting text, so 25 becomes "25";
		// later edits live only in the field.
		protectLevelField.setText(String.valueOf(defaultProtectLevel));
		protectLevelField.setColumns(10);
		protectLevelField.setBackground(ClientFrame.backgroundColor);
		protectLevelField.setForeground(ClientFrame.colorNone);
		protectLevelField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_protectLevelField = new GridBagConstraints();
		gbc_protectLevelField.insets = new Insets(0, 0, 5, 5);
		gbc_protectLevelField.fill = GridBagConstraints.HORIZONTAL;
		gbc_protectLevelField.gridx = 2;
		gbc_protectLevelField.gridy = 4;
		systemPanel.add(protectLevelField, gbc_protectLevelField);
		
		JButton protectLevelFormSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_protectlevel_submit"));
		protectLevelFormSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		protectLevelFormSubmitBtn.setBackground(ClientFrame.backgroundColor);
		protectLevelFormSubmitBtn.setForeground(ClientFrame.colorNone);
		protectLevelFormSubmitBtn.setOpaque(true);
		// Each value row (protect level, sleep time, walk speed, monster walk speed) has its own
		// submit button and listener class in column 3, so one value can be submitted without the
		// others.
		protectLevelFormSubmitBtn.addActionListener(new ProtectLevelActionListener(this));
		GridBagConstraints gbc_protectLevelFormSubmitBtn = new GridBagConstraints();
		gbc_protectLevelFormSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_protectLevelFormSubmitBtn.gridx = 3;
		gbc_protectLevelFormSubmitBtn.gridy = 4;
		systemPanel.add(protectLevelFormSubmitBtn, gbc_protectLevelFormSubmitBtn);
		
		JLabel sleepTimeLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_sleeptime"));
		sleepTimeLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		sleepTimeLbl.setForeground(ClientFrame.colorNone);
		sleepTimeLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_sleepTimeLbl = new GridBagConstraints();
		gbc_sleepTimeLbl.insets = new Insets(0, 0, 5, 5);
		gbc_sleepTimeLbl.gridx = 1;
		gbc_sleepTimeLbl.gridy = 5;
		systemPanel.add(sleepTimeLbl, gbc_sleepTimeLbl);
		
		sleepTimeField = new JTextField();
		sleepTimeField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Same arrangement as protect level, starting from defaultSleepTime, so 40 becomes "40".
		sleepTimeField.setText(String.valueOf(defaultSleepTime));
		sleepTimeField.setColumns(10);
		sleepTimeField.setBackground(ClientFrame.backgroundColor);
		sleepTimeField.setForeground(ClientFrame.colorNone);
		sleepTimeField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_sleepTimeField = new GridBagConstraints();
		gbc_sleepTimeField.insets = new Insets(0, 0, 5, 5);
		gbc_sleepTimeField.fill = GridBagConstraints.HORIZONTAL;
		gbc_sleepTimeField.gridx = 2;
		gbc_sleepTimeField.gridy = 5;
		systemPanel.add(sleepTimeField, gbc_sleepTimeField);
		
		JButton sleepTimeFormSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_sleeptime_submit"));
		sleepTimeFormSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		sleepTimeFormSubmitBtn.setBackground(ClientFrame.backgroundColor);
		sleepTimeFormSubmitBtn.setForeground(ClientFrame.colorNone);
		sleepTimeFormSubmitBtn.setOpaque(true);
		sleepTimeFormSubmitBtn.addActionListener(new SleepTimeActionListener(this));
		GridBagConstraints gbc_sleepTimeFormSubmitBtn = new GridBagConstraints();
		gbc_sleepTimeFormSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_sleepTimeFormSubmitBtn.gridx = 3;
		gbc_sleepTimeFormSubmitBtn.gridy = 5;
		systemPanel.add(sleepTimeFormSubmitBtn, gbc_sleepTimeFormSubmitBtn);
		
		JLabel walkSpeedLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_walkspeed"));
		walkSpeedLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		walkSpeedLbl.setForeground(ClientFrame.colorNone);
		walkSpeedLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_walkSpeedLbl = new GridBagConstraints();
		gbc_walkSpeedLbl.insets = new Insets(0, 0, 5, 5);
		gbc_walkSpeedLbl.gridx = 1;
		gbc_walkSpeedLbl.gridy = 6;
		systemPanel.add(walkSpeedLbl, gbc_walkSpeedLbl);
		
		walkSpeedField = new JTextField();
		walkSpeedField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		walkSpeedField.setText(String.valueOf(defaultWalkSpeed));
		walkSpeedField.setColumns(10);
		walkSpeedField.setBackground(ClientFrame.backgroundColor);
		walkSpeedField.setForeground(ClientFrame.colorNone);
		walkSpeedField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_walkSpeedField = new GridBagConstraints();
		gbc_walkSpeedField.insets = new Insets(0, 0, 5, 5);
		gbc_walkSpeedField.fill = GridBagConstraints.HORIZONTAL;
		gbc_walkSpeedField.gridx = 2;
		gbc_walkSpeedField.gridy = 6;
		systemPanel.add(walkSpeedField, gbc_walkSpeedField);
		
		JButton walkSpeedFormSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_walkspeed_submit"));
		walkSpeedFormSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		walkSpeedFormSubmitBtn.setBackground(ClientFrame.backgroundColor);
		walkSpeedFormSubmitBtn.setForeground(ClientFrame.colorNone);
		walkSpeedFormSubmitBtn.setOpaque(true);
		walkSpeedFormSubmitBtn.addActionListener(new WalkSpeedActionListener(this));
		GridBagConstraints gbc_walkSpeedFormSubmitBtn = new GridBagConstraints();
		gbc_walkSpeedFormSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_walkSpeedFormSubmitBtn.gridx = 3;
		gbc_walkSpeedFormSubmitBtn.gridy = 6;
		systemPanel.add(walkSpeedFormSubmitBtn, gbc_walkSpeedFormSubmitBtn);
		
		JLabel monsterWalkSpeedLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_monsterwalkspeed"));
		monsterWalkSpeedLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		monsterWalkSpeedLbl.setForeground(ClientFrame.colorNone);
		monsterWalkSpeedLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_monsterWalkSpeedLbl = new GridBagConstraints();
		gbc_monsterWalkSpeedLbl.insets = new Insets(0, 0, 5, 5);
		gbc_monsterWalkSpeedLbl.gridx = 1;
		gbc_monsterWalkSpeedLbl.gridy = 7;
		systemPanel.add(monsterWalkSpeedLbl, gbc_monsterWalkSpeedLbl);
		
		monsterWalkSpeedField = new JTextField();
		monsterWalkSpeedField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// The negative default keeps its sign as text, "-300"; with no document restriction, signs
		// and any other characters can be typed.
		monsterWalkSpeedField.setText(String.valueOf(defaultMonsterWalkSpeed));
		monsterWalkSpeedField.setColumns(10);
		monsterWalkSpeedField.setBackground(ClientFrame.backgroundColor);
		monsterWalkSpeedField.setForeground(ClientFrame.colorNone);
		monsterWalkSpeedField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_monsterWalkSpeedField = new GridBagConstraints();
		gbc_monsterWalkSpeedField.insets = new Insets(0, 0, 5, 5);
		gbc_monsterWalkSpeedField.fill = GridBagConstraints.HORIZONTAL;
		gbc_monsterWalkSpeedField.gridx = 2;
		gbc_monsterWalkSpeedField.gridy = 7;
		systemPanel.add(monsterWalkSpeedField, gbc_monsterWalkSpeedField);
		
		JButton monsterWalkSpeedFormSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_monsterwalkspeed_submit"));
		monsterWalkSpeedFormSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		monsterWalkSpeedFormSubmitBtn.setBackground(ClientFrame.backgroundColor);
		monsterWalkSpeedFormSubmitBtn.setForeground(ClientFrame.colorNone);
		monsterWalkSpeedFormSubmitBtn.setOpaque(true);
		monsterWalkSpeedFormSubmitBtn.addActionListener(new MonsterWalkSpeedActionListener(this));
		GridBagConstraints gbc_monsterWalkSpeedFormSubmitBtn = new GridBagConstraints();
		gbc_monsterWalkSpeedFormSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_monsterWalkSpeedFormSubmitBtn.gridx = 3;
		gbc_monsterWalkSpeedFormSubmitBtn.gridy = 7;
		systemPanel.add(monsterWalkSpeedFormSubmitBtn, gbc_monsterWalkSpeedFormSubmitBtn);
		
		JLabel temporaryBuildingTilesLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_temporarybuildingtiles"));
		temporaryBuildingTilesLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		temporaryBuildingTilesLbl.setForeground(ClientFrame.colorNone);
		temporaryBuildingTilesLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_temporaryBuildingTilesLbl = new GridBagConstraints();
		gbc_temporaryBuildingTilesLbl.insets = new Insets(0, 0, 5, 5);
		gbc_temporaryBuildingTilesLbl.gridx = 1;
		gbc_temporaryBuildingTilesLbl.gridy = 8;
		systemPanel.add(temporaryBuildingTilesLbl, gbc_temporaryBuildingTilesLbl);
		
		tempBuildingTilesField = new JTextField();
		tempBuildingTilesField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Prefilled with a fixed literal rather than one of the static defaults, so changing those
		// defaults leaves this field alone.
		tempBuildingTilesField.setText("6021");
		tempBuildingTilesField.setColumns(10);
		tempBuildingTilesField.setBackground(ClientFrame.backgroundColor);
		tempBuildingTilesField.setForeground(ClientFrame.colorNone);
		tempBuildingTilesField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_tempBuildingTilesField = new GridBagConstraints();
		gbc_tempBuildingTilesField.insets = new Insets(0, 0, 5, 5);
		gbc_tempBuildingTilesField.fill = GridBagConstraints.HORIZONTAL;
		gbc_tempBuildingTilesField.gridx = 2;
		gbc_tempBuildingTilesField.gridy = 8;
		systemPanel.add(tempBuildingTilesField, gbc_tempBuildingTilesField);
		
		JButton addTempBuildingTilesBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_temporarybuildingtiles_add"));
		addTempBuildingTilesBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		addTempBuildingTilesBtn.setBackground(ClientFrame.backgroundColor);
		addTempBuildingTilesBtn.setForeground(ClientFrame.colorNone);
		addTempBuildingTilesBtn.setOpaque(true);
		// The add and remove buttons read from the same input row; each gets its own listener
		// class constructed with this panel.
		addTempBuildingTilesBtn.addActionListener(new TemporaryTileActionListener(this));
		GridBagConstraints gbc_addTempBuildingTilesBtn = new GridBagConstraints();
		gbc_addTempBuildingTilesBtn.insets = new Insets(0, 0, 5, 5);
		gbc_addTempBuildingTilesBtn.gridx = 3;
		gbc_addTempBuildingTilesBtn.gridy = 8;
		systemPanel.add(addTempBuildingTilesBtn, gbc_addTempBuildingTilesBtn);
		
		JButton removeTempBuildingTilesBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_temporarybuildingtiles_remove"));
		removeTempBuildingTilesBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		removeTempBuildingTilesBtn.setBackground(ClientFrame.backgroundColor);
		removeTempBuildingTilesBtn.setForeground(ClientFrame.colorNone);
		removeTempBuildingTilesBtn.setOpaque(true);
		removeTempBuildingTilesBtn.addActionListener(new RemoveTemporaryTileActionListener(this));
		GridBagConstraints gbc_removeTempBuildingTilesBtn = new GridBagConstraints();
		gbc_removeTempBuildingTilesBtn.insets = new Insets(0, 0, 5, 5);
		gbc_removeTempBuildingTilesBtn.gridx = 4;
		gbc_removeTempBuildingTilesBtn.gridy = 8;
		systemPanel.add(removeTempBuildingTilesBtn, gbc_removeTempBuildingTilesBtn);
		
		JLabel tempTileLabel = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_temporarybuildingtilesnumbers"));
		tempTileLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		tempTileLabel.setForeground(ClientFrame.colorNone);
		tempTileLabel.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_tempTileLabel = new GridBagConstraints();
		gbc_tempTileLabel.insets = new Insets(0, 0, 5, 5);
		gbc_tempTileLabel.gridx = 1;
		gbc_tempTileLabel.gridy = 9;
		// Spans columns 1 to 4 of row 9 under the tile row, so its localized text can be as wide
		// as the whole form.
		gbc_tempTileLabel.gridwidth = 4;
		systemPanel.add(tempTileLabel, gbc_tempTileLabel);
		
		JLabel adviewRewardQuantityLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_adviewrewardquantity"));
		adviewRewardQuantityLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		adviewRewardQuantityLbl.setForeground(ClientFrame.colorNone);
		adviewRewardQuantityLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_adviewRewardQuantityLbl = new GridBagConstraints();
		gbc_adviewRewardQuantityLbl.insets = new Insets(0, 0, 5, 5);
		gbc_adviewRewardQuantityLbl.gridx = 1;
		gbc_adviewRewardQuantityLbl.gridy = 10;
		systemPanel.add(adviewRewardQuantityLbl, gbc_adviewRewardQuantityLbl);
		
		adRewardQuantityField = new JTextField();
		adRewardQuantityField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Starts from defaultAdRewardQuantity, so it shows "1" unless that static was changed
		// first.
		adRewardQuantityField.setText(String.valueOf(defaultAdRewardQuantity));
		adRewardQuantityField.setColumns(10);
		adRewardQuantityField.setBackground(ClientFrame.backgroundColor);
		adRewardQuantityField.setForeground(ClientFrame.colorNone);
		adRewardQuantityField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_adRewardQuantityField = new GridBagConstraints();
		gbc_adRewardQuantityField.insets = new Insets(0, 0, 5, 5);
		gbc_adRewardQuantityField.fill = GridBagConstraints.HORIZONTAL;
		gbc_adRewardQuantityField.gridx = 2;
		gbc_adRewardQuantityField.gridy = 10;
		systemPanel.add(adRewardQuantityField, gbc_adRewardQuantityField);
		
		JButton adRewardQuantitySubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_adviewrewardquantity_submit"));
		adRewardQuantitySubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		adRewardQuantitySubmitBtn.setBackground(ClientFrame.backgroundColor);
		adRewardQuantitySubmitBtn.setForeground(ClientFrame.colorNone);
		adRewardQuantitySubmitBtn.setOpaque(true);
		adRewardQuantitySubmitBtn.addActionListener(new AdRewardsActionListener(this));
		GridBagConstraints gbc_adRewardQuantitySubmitBtn = new GridBagConstraints();
		gbc_adRewardQuantitySubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_adRewardQuantitySubmitBtn.gridx = 3;
		gbc_adRewardQuantitySubmitBtn.gridy = 10;
		systemPanel.add(adRewardQuantitySubmitBtn, gbc_adRewardQuantitySubmitBtn);
		
		JLabel sendServerMessageLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_sendservermessage"));
		sendServerMessageLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		sendServerMessageLbl.setForeground(ClientFrame.colorNone);
		sendServerMessageLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_sendServerMessageLbl = new GridBagConstraints();
		gbc_sendServerMessageLbl.insets = new Insets(0, 0, 5, 5);
		gbc_sendServerMessageLbl.gridx = 1;
		gbc_sendServerMessageLbl.gridy = 11;
		// The label, text area and send button all span rows 11 to 13, which keeps them aligned as
		// one tall row.
		gbc_sendServerMessageLbl.gridheight = 3;
		systemPanel.add(sendServerMessageLbl, gbc_sendServerMessageLbl);
		
		serverMessageArea = new JTextArea();
		serverMessageArea.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		// Wraps long text at word boundaries instead of letting a single line grow wider.
		serverMessageArea.setWrapStyleWord(true);
		serverMessageArea.setLineWrap(true);
		serverMessageArea.setBackground(ClientFrame.backgroundColor);
		serverMessageArea.setForeground(ClientFrame.colorNone);
		serverMessageArea.setCaretColor(ClientFrame.colorNone);
		serverMessageArea.setAlignmentY(Component.TOP_ALIGNMENT);
		serverMessageArea.setAlignmentX(Component.LEFT_ALIGNMENT);
		// [^|]* matches any text without a pipe, the character that separates fields in the
		// command strings queued at the top of this constructor; 90 is the other argument. Setting
		// the document here, before any text exists, means nothing is lost when the old document
		// is replaced.
		serverMessageArea.setDocument(new PatternLimitedDocument(90, "[^|]*"));
		serverMessageArea.setColumns(10);
		serverMessageArea.setBorder(new LineBorder(ClientFrame.colorNone));
		serverMessageArea.setBackground(ClientFrame.backgroundColor);
		serverMessageArea.setForeground(ClientFrame.colorNone);
		serverMessageArea.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_serverMessageArea = new GridBagConstraints();
		gbc_serverMessageArea.insets = new Insets(0, 0, 5, 5);
		// Fills its merged three-row cell in both directions, so the area takes the full combined
		// height.
		gbc_serverMessageArea.fill = GridBagConstraints.BOTH;
		gbc_serverMessageArea.gridx = 2;
		gbc_serverMessageArea.gridy = 11;
		gbc_serverMessageArea.gridheight = 3;
		systemPanel.add(serverMessageArea, gbc_serverMessageArea);
		
		JButton serverMessageSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_sendservermessage_send"));
		serverMessageSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		serverMessageSubmitBtn.setBackground(ClientFrame.backgroundColor);
		serverMessageSubmitBtn.setForeground(ClientFrame.colorNone);
		serverMessageSubmitBtn.setOpaque(true);
		serverMessageSubmitBtn.addActionListener(new ServerMessageActionListener(this));
		GridBagConstraints gbc_serverMessageSubmitBtn = new GridBagConstraints();
		gbc_serverMessageSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_serverMessageSubmitBtn.gridx = 3;
		gbc_serverMessageSubmitBtn.gridy = 11;
		gbc_serverMessageSubmitBtn.gridheight = 3;
		systemPanel.add(serverMessageSubmitBtn, gbc_serverMessageSubmitBtn);
		
		JLabel respawnCorpseLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_respawnunclaimedcorpse"));
		respawnCorpseLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		respawnCorpseLbl.setForeground(ClientFrame.colorNone);
		respawnCorpseLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_respawnCorpseLbl = new GridBagConstraints();
		gbc_respawnCorpseLbl.insets = new Insets(0, 0, 5, 5);
		gbc_respawnCorpseLbl.gridx = 1;
		gbc_respawnCorpseLbl.gridy = 14;
		systemPanel.add(respawnCorpseLbl, gbc_respawnCorpseLbl);
		
		// No prefilled value and no document restriction.
		respawnCorpseField = new JTextField();
		respawnCorpseField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		respawnCorpseField.setColumns(10);
		respawnCorpseField.setBackground(ClientFrame.backgroundColor);
		respawnCorpseField.setForeground(ClientFrame.colorNone);
		respawnCorpseField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_respawnCorpseField = new GridBagConstraints();
		gbc_respawnCorpseField.insets = new Insets(0, 0, 5, 5);
		gbc_respawnCorpseField.fill = GridBagConstraints.HORIZONTAL;
		gbc_respawnCorpseField.gridx = 2;
		gbc_respawnCorpseField.gridy = 14;
		systemPanel.add(respawnCorpseField, gbc_respawnCorpseField);
		
		JButton respawnCorpseSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_respawnunclaimedcorpse_respawn"));
		respawnCorpseSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		respawnCorpseSubmitBtn.setBackground(ClientFrame.backgroundColor);
		respawnCorpseSubmitBtn.setForeground(ClientFrame.colorNone);
		respawnCorpseSubmitBtn.setOpaque(true);
		respawnCorpseSubmitBtn.addActionListener(new RespawnCorpseActionListener(this));
		GridBagConstraints gbc_respawnCorpseSubmitBtn = new GridBagConstraints();
		gbc_respawnCorpseSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_respawnCorpseSubmitBtn.gridx = 3;
		gbc_respawnCorpseSubmitBtn.gridy = 14;
		systemPanel.add(respawnCorpseSubmitBtn, gbc_respawnCorpseSubmitBtn);
		
		// Row 15 holds a test button in column 2, an email field in column 3 and a separate send
		// button in column 4.
		JLabel subscriberEmailLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_system_lbl_sendsubscriberemail"));
		subscriberEmailLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		subscriberEmailLbl.setForeground(ClientFrame.colorNone);
		subscriberEmailLbl.setBackground(ClientFrame.backgroundColor);
		GridBagConstraints gbc_subscriberEmailLbl = new GridBagConstraints();
		gbc_subscriberEmailLbl.insets = new Insets(0, 0, 5, 5);
		gbc_subscriberEmailLbl.gridx = 1;
		gbc_subscriberEmailLbl.gridy = 15;
		systemPanel.add(subscriberEmailLbl, gbc_subscriberEmailLbl);
		
		JButton subscriberEmailTestBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_sendsubscriberemail_sendtest"));
		subscriberEmailTestBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		subscriberEmailTestBtn.setBackground(ClientFrame.backgroundColor);
		subscriberEmailTestBtn.setForeground(ClientFrame.colorNone);
		subscriberEmailTestBtn.setOpaque(true);
		// Test and send use two different listener classes, both constructed with this panel.
		subscriberEmailTestBtn.addActionListener(new SubscriberEmailTestListener(this));
		GridBagConstraints gbc_subscriberEmailTestBtn = new GridBagConstraints();
		gbc_subscriberEmailTestBtn.insets = new Insets(0, 0, 5, 5);
		gbc_subscriberEmailTestBtn.gridx = 2;
		gbc_subscriberEmailTestBtn.gridy = 15;
		systemPanel.add(subscriberEmailTestBtn, gbc_subscriberEmailTestBtn);
		
		subscriberEmailField = new JTextField();
		subscriberEmailField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		subscriberEmailField.setColumns(10);
		subscriberEmailField.setBackground(ClientFrame.backgroundColor);
		subscriberEmailField.setForeground(ClientFrame.colorNone);
		subscriberEmailField.setCaretColor(ClientFrame.colorNone);
		GridBagConstraints gbc_subscriberEmailField = new GridBagConstraints();
		gbc_subscriberEmailField.insets = new Insets(0, 0, 5, 5);
		gbc_subscriberEmailField.fill = GridBagConstraints.HORIZONTAL;
		gbc_subscriberEmailField.gridx = 3;
		gbc_subscriberEmailField.gridy = 15;
		systemPanel.add(subscriberEmailField, gbc_subscriberEmailField);
		
		JButton subscriberEmailSubmitBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_system_btn_sendsubscriberemail_send"));
		subscriberEmailSubmitBtn.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		subscriberEmailSubmitBtn.setBackground(ClientFrame.backgroundColor);
		subscriberEmailSubmitBtn.setForeground(ClientFrame.colorNone);
		subscriberEmailSubmitBtn.setOpaque(true);
		subscriberEmailSubmitBtn.addActionListener(new SubscriberEmailSendListener(this));
		GridBagConstraints gbc_subscriberEmailSubmitBtn = new GridBagConstraints();
		gbc_subscriberEmailSubmitBtn.insets = new Insets(0, 0, 5, 5);
		gbc_subscriberEmailSubmitBtn.gridx = 4;
		gbc_subscriberEmailSubmitBtn.gridy = 15;
		systemPanel.add(subscriberEmailSubmitBtn, gbc_subscriberEmailSubmitBtn);
		
		
		
		// The system tab is added after all its rows are built, as index 6.
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_systemtab_text"), null, systemScroll, ClientFrame.localize("gmdevcontrolframe_systemtab_hover"));
		
		// Events tab, index 7: eight holiday toggles in rows 1 to 8, the global loot heading in
		// rows 9 and 10, four loot fields in rows 11 to 14 and the update button in row 15.
		JPanel eventsPanel = new JPanel();
		eventsPanel.setBackground(ClientFrame.backgroundColor);
		
		// The holiday boxes were built at class load with an empty label and unchecked; only their
		// backgrounds are set here, and their captions come from the labels in column 1.
		christmasCheckBox.setBackground(ClientFrame.backgroundColor);
		stPatricksCheckBox.setBackground(ClientFrame.backgroundColor);
		valentinesCheckBox.setBackground(ClientFrame.backgroundColor);
		easterCheckBox.setBackground(ClientFrame.backgroundColor);
		julyFourthCheckBox.setBackground(ClientFrame.backgroundColor);
		halloweenCheckBox.setBackground(ClientFrame.backgroundColor);
		thanksgivingCheckBox.setBackground(ClientFrame.backgroundColor);
		holidayEventCheckBox.setBackground(ClientFrame.backgroundColor);
		
		ScrollPane eventsScroll = new ScrollPane(eventsPanel);
		GridBagLayout gbl_eventsPanel = new GridBagLayout();
		gbl_eventsPanel.columnWidths = new int[]{0, 0, 0, 0, 0, 0};
		gbl_eventsPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		gbl_eventsPanel.columnWeights = new double[]{0.0, 1.0, 1.0, 1.0, 0.0, Double.MIN_VALUE};
		gbl_eventsPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		eventsPanel.setLayout(gbl_eventsPanel);
		
		// Each holiday box gets its own listener class. Adding a listener does not change the
		// box's state, so the listener runs only on later changes.
		holidayEventCheckBox.addItemListener(new HolidayEventToggleListener(this));
		
		JLabel holidayEventLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidayevent_text"));
		holidayEventLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayEventLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayEventLbl = new GridBagConstraints();
		gbc_viewHolidayEventLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayEventLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayEventLbl.gridx = 1;
		gbc_viewHolidayEventLbl.gridy = 1;
		eventsPanel.add(holidayEventLbl, gbc_viewHolidayEventLbl);
		
		GridBagConstraints gbc_viewHolidayEventCbx;
		gbc_viewHolidayEventCbx = new GridBagConstraints();
		gbc_viewHolidayEventCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayEventCbx.gridx = 2;
		gbc_viewHolidayEventCbx.gridy = 1;
		eventsPanel.add(holidayEventCheckBox, gbc_viewHolidayEventCbx);
		
		
		// The Valentine's row uses the same layout as the holiday event row, one row lower, with
		// its own label key and listener class.
		valentinesCheckBox.addItemListener(new HolidayValentinesToggleListener(this));
		
		JLabel holidayValentinesLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidayvalentines_text"));
		holidayValentinesLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayValentinesLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayValentinesLbl = new GridBagConstraints();
		gbc_viewHolidayValentinesLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayValentinesLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayValentinesLbl.gridx = 1;
		gbc_viewHolidayValentinesLbl.gridy = 2;
		eventsPanel.add(holidayValentinesLbl, gbc_viewHolidayValentinesLbl);
		
		GridBagConstraints gbc_viewHolidayValentinesCbx;
		gbc_viewHolidayValentinesCbx = new GridBagConstraints();
		gbc_viewHolidayValentinesCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayValentinesCbx.gridx = 2;
		gbc_viewHolidayValentinesCbx.gridy = 2;
		eventsPanel.add(valentinesCheckBox, gbc_viewHolidayValentinesCbx);
		
		
		// Rows follow a different order than the field declarations: event, Valentine's, St
		// Patrick's, Easter, July Fourth, Halloween, Thanksgiving and Christmas in rows 1 to 8.
		stPatricksCheckBox.addItemListener(new HolidayStPaddysToggleListener(this));
		
		JLabel holidayStPaddysLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidaystpaddys_text"));
		holidayStPaddysLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayStPaddysLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayStPaddysLbl = new GridBagConstraints();
		gbc_viewHolidayStPaddysLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayStPaddysLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayStPaddysLbl.gridx = 1;
		gbc_viewHolidayStPaddysLbl.gridy = 3;
		eventsPanel.add(holidayStPaddysLbl, gbc_viewHolidayStPaddysLbl);
		
		GridBagConstraints gbc_viewHolidayStPaddysCbx;
		gbc_viewHolidayStPaddysCbx = new GridBagConstraints();
		gbc_viewHolidayStPaddysCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayStPaddysCbx.gridx = 2;
		gbc_viewHolidayStPaddysCbx.gridy = 3;
		eventsPanel.add(stPatricksCheckBox, gbc_viewHolidayStPaddysCbx);
		
		
		easterCheckBox.addItemListener(new HolidayEasterToggleListener(this));
		
		JLabel holidayEasterLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidayeaster_text"));
		holidayEasterLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayEasterLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayEasterLbl = new GridBagConstraints();
		gbc_viewHolidayEasterLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayEasterLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayEasterLbl.gridx = 1;
		gbc_viewHolidayEasterLbl.gridy = 4;
		eventsPanel.add(holidayEasterLbl, gbc_viewHolidayEasterLbl);
		
		GridBagConstraints gbc_viewHolidayEasterCbx;
		gbc_viewHolidayEasterCbx = new GridBagConstraints();
		gbc_viewHolidayEasterCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayEasterCbx.gridx = 2;
		gbc_viewHolidayEasterCbx.gridy = 4;
		eventsPanel.add(easterCheckBox, gbc_viewHolidayEasterCbx);
		
		
		julyFourthCheckBox.addItemListener(new HolidayJulyFourthToggleListener(this));
		
		JLabel holidayJulyFourthLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidayjulyfourth_text"));
		holidayJulyFourthLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayJulyFourthLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayJulyFourthLbl = new GridBagConstraints();
		gbc_viewHolidayJulyFourthLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayJulyFourthLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayJulyFourthLbl.gridx = 1;
		gbc_viewHolidayJulyFourthLbl.gridy = 5;
		eventsPanel.add(holidayJulyFourthLbl, gbc_viewHolidayJulyFourthLbl);
		
		GridBagConstraints gbc_viewHolidayJulyFourthCbx;
		gbc_viewHolidayJulyFourthCbx = new GridBagConstraints();
		gbc_viewHolidayJulyFourthCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayJulyFourthCbx.gridx = 2;
		gbc_viewHolidayJulyFourthCbx.gridy = 5;
		eventsPanel.add(julyFourthCheckBox, gbc_viewHolidayJulyFourthCbx);
		
		
		halloweenCheckBox.addItemListener(new HolidayHalloweenToggleListener(this));
		
		JLabel holidayHalloweenLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidayhalloween_text"));
		holidayHalloweenLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayHalloweenLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayHalloweenLbl = new GridBagConstraints();
		gbc_viewHolidayHalloweenLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayHalloweenLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayHalloweenLbl.gridx = 1;
		gbc_viewHolidayHalloweenLbl.gridy = 6;
		eventsPanel.add(holidayHalloweenLbl, gbc_viewHolidayHalloweenLbl);
		
		GridBagConstraints gbc_viewHolidayHalloweenCbx;
		gbc_viewHolidayHalloweenCbx = new GridBagConstraints();
		gbc_viewHolidayHalloweenCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayHalloweenCbx.gridx = 2;
		gbc_viewHolidayHalloweenCbx.gridy = 6;
		eventsPanel.add(halloweenCheckBox, gbc_viewHolidayHalloweenCbx);
		
		
		thanksgivingCheckBox.addItemListener(new HolidayThanksgivingToggleListener(this));
		
		JLabel holidayThanksgivingLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidaythanksgiving_text"));
		holidayThanksgivingLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayThanksgivingLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayThanksgivingLbl = new GridBagConstraints();
		gbc_viewHolidayThanksgivingLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayThanksgivingLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayThanksgivingLbl.gridx = 1;
		gbc_viewHolidayThanksgivingLbl.gridy = 7;
		eventsPanel.add(holidayThanksgivingLbl, gbc_viewHolidayThanksgivingLbl);
		
		GridBagConstraints gbc_viewHolidayThanksgivingCbx;
		gbc_viewHolidayThanksgivingCbx = new GridBagConstraints();
		gbc_viewHolidayThanksgivingCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayThanksgivingCbx.gridx = 2;
		gbc_viewHolidayThanksgivingCbx.gridy = 7;
		eventsPanel.add(thanksgivingCheckBox, gbc_viewHolidayThanksgivingCbx);
		
		
		// Christmas is the last toggle row, row 8, even though christmasCheckBox is declared first
		// among the holiday boxes.
		christmasCheckBox.addItemListener(new HolidayChristmasToggleListener(this));
		
		JLabel holidayChristmasLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_enableholidaychristmas_text"));
		holidayChristmasLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		holidayChristmasLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_viewHolidayChristmasLbl = new GridBagConstraints();
		gbc_viewHolidayChristmasLbl.anchor = GridBagConstraints.EAST;
		gbc_viewHolidayChristmasLbl.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayChristmasLbl.gridx = 1;
		gbc_viewHolidayChristmasLbl.gridy = 8;
		eventsPanel.add(holidayChristmasLbl, gbc_viewHolidayChristmasLbl);
		
		GridBagConstraints gbc_viewHolidayChristmasCbx;
		gbc_viewHolidayChristmasCbx = new GridBagConstraints();
		gbc_viewHolidayChristmasCbx.insets = new Insets(0, 0, 5, 5);
		gbc_viewHolidayChristmasCbx.gridx = 2;
		gbc_viewHolidayChristmasCbx.gridy = 8;
		eventsPanel.add(christmasCheckBox, gbc_viewHolidayChristmasCbx);

		
		// The heading spans columns 1 to 3 and is centered, like the second heading line and the
		// loot fields beneath it.
		JLabel updateGlobalLootLbl = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_lbl_updategloballoot"));
		updateGlobalLootLbl.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		updateGlobalLootLbl.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_updateGlobalLootLbl = new GridBagConstraints();
		gbc_updateGlobalLootLbl.anchor = GridBagConstraints.CENTER;
		gbc_updateGlobalLootLbl.insets = new Insets(0, 0, 5, 5);
		gbc_updateGlobalLootLbl.gridx = 1;
		gbc_updateGlobalLootLbl.gridwidth = 3;
		gbc_updateGlobalLootLbl.gridy = 9;
		eventsPanel.add(updateGlobalLootLbl, gbc_updateGlobalLootLbl);
	
		JLabel updateGlobalLootLbl2 = new JLabel(ClientFrame.localize("gmdevcontrolframe_events_lbl_updategloballoot2"));
		updateGlobalLootLbl2.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		updateGlobalLootLbl2.setForeground(ClientFrame.colorNone);
		GridBagConstraints gbc_updateGlobalLootLbl2 = new GridBagConstraints();
		gbc_updateGlobalLootLbl2.anchor = GridBagConstraints.CENTER;
		gbc_updateGlobalLootLbl2.insets = new Insets(0, 0, 5, 5);
		gbc_updateGlobalLootLbl2.gridx = 1;
		gbc_updateGlobalLootLbl2.gridwidth = 3;
		gbc_updateGlobalLootLbl2.gridy = 10;
		eventsPanel.add(updateGlobalLootLbl2, gbc_updateGlobalLootLbl2);
		
		lootTextField1 = new JTextField();
		lootTextField1.setMargin(new Insets(2, 5, 2, 2));
		lootTextField1.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		lootTextField1.setForeground(ClientFrame.colorNone);
		lootTextField1.setBackground(ClientFrame.backgroundColor);
		lootTextField1.setCaretColor(ClientFrame.colorNone);
		// The character class allows letters, digits, comma, period, hyphen and space, with 30 as
		// the other argument, so a value like "Gold coin, 5" matches. The doubled backslashes are
		// Java string escapes that produce \, \. and \- inside the regex class.
		lootTextField1.setDocument(new PatternLimitedDocument(30, "[a-zA-Z0-9\\,\\.\\- ]*"));
		lootTextField1.setColumns(10);
		GridBagConstraints gbc_lootTextField1 = new GridBagConstraints();
		gbc_lootTextField1.fill = GridBagConstraints.HORIZONTAL;
		// The bottom inset is 0 on the loot rows, so the four fields stack without the 5-pixel gap
		// used between the toggle rows.
		gbc_lootTextField1.insets = new Insets(0, 0, 0, 5);
		gbc_lootTextField1.gridx = 1;
		gbc_lootTextField1.gridwidth = 3;
		gbc_lootTextField1.gridy = 11;
		eventsPanel.add(lootTextField1, gbc_lootTextField1);
		
		lootTextField2 = new JTextField();
		lootTextField2.setMargin(new Insets(2, 5, 2, 2));
		lootTextField2.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		lootTextField2.setForeground(ClientFrame.colorNone);
		lootTextField2.setBackground(ClientFrame.backgroundColor);
		lootTextField2.setCaretColor(ClientFrame.colorNone);
		lootTextField2.setDocument(new PatternLimitedDocument(30, "[a-zA-Z0-9\\,\\.\\- ]*"));
		lootTextField2.setColumns(10);
		GridBagConstraints gbc_lootTextField2 = new GridBagConstraints();
		gbc_lootTextField2.fill = GridBagConstraints.HORIZONTAL;
		gbc_lootTextField2.insets = new Insets(0, 0, 0, 5);
		gbc_lootTextField2.gridx = 1;
		gbc_lootTextField2.gridwidth = 3;
		gbc_lootTextField2.gridy = 12;
		eventsPanel.add(lootTextField2, gbc_lootTextField2);
		
		lootTextField3 = new JTextField();
		lootTextField3.setMargin(new Insets(2, 5, 2, 2));
		lootTextField3.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		lootTextField3.setForeground(ClientFrame.colorNone);
		lootTextField3.setBackground(ClientFrame.backgroundColor);
		lootTextField3.setCaretColor(ClientFrame.colorNone);
		lootTextField3.setDocument(new PatternLimitedDocument(30, "[a-zA-Z0-9\\,\\.\\- ]*"));
		lootTextField3.setColumns(10);
		GridBagConstraints gbc_lootTextField3 = new GridBagConstraints();
		gbc_lootTextField3.fill = GridBagConstraints.HORIZONTAL;
		gbc_lootTextField3.insets = new Insets(0, 0, 0, 5);
		gbc_lootTextField3.gridx = 1;
		gbc_lootTextField3.gridwidth = 3;
		gbc_lootTextField3.gridy = 13;
		eventsPanel.add(lootTextField3, gbc_lootTextField3);
		
		lootTextField4 = new JTextField();
		lootTextField4.setMargin(new Insets(2, 5, 2, 2));
		lootTextField4.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14F));
		lootTextField4.setForeground(ClientFrame.colorNone);
		lootTextField4.setBackground(ClientFrame.backgroundColor);
		lootTextField4.setCaretColor(ClientFrame.colorNone);
		lootTextField4.setDocument(new PatternLimitedDocument(30, "[a-zA-Z0-9\\,\\.\\- ]*"));
		lootTextField4.setColumns(10);
		GridBagConstraints gbc_lootTextField4 = new GridBagConstraints();
		gbc_lootTextField4.fill = GridBagConstraints.HORIZONTAL;
		gbc_lootTextField4.insets = new Insets(0, 0, 0, 5);
		gbc_lootTextField4.gridx = 1;
		gbc_lootTextField4.gridwidth = 3;
		gbc_lootTextField4.gridy = 14;
		eventsPanel.add(lootTextField4, gbc_lootTextField4);
		
		
		JButton lootUpdateBtn = new JButton(ClientFrame.localize("gmdevcontrolframe_events_btn_updategloballoot"));
		// One button covers all four loot fields; its listener gets this panel, and the fields are
		// reachable as public statics.
		lootUpdateBtn.addActionListener(new GlobalLootUpdateListener(this));
		GridBagConstraints gbc_lootUpdateBtn = new GridBagConstraints();
		gbc_lootUpdateBtn.insets = new Insets(0, 0, 0, 5);
		gbc_lootUpdateBtn.gridx = 1;
		gbc_lootUpdateBtn.gridwidth = 3;
		gbc_lootUpdateBtn.gridy = 15;
		eventsPanel.add(lootUpdateBtn, gbc_lootUpdateBtn);
		
		
		// The last tab, at index 7.
		tabs.addTab(ClientFrame.localize("gmdevcontrolframe_eventstab_text"), null, eventsScroll, ClientFrame.localize("gmdevcontrolframe_eventstab_hover"));
		
		// Reached only if every step above succeeded; compare with the START message.
		Launcher.logger.debug("***END*** GMDEVControl Frame");
	}

}
