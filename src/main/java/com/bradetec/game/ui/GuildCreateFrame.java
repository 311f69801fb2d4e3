/*
 * Builds the guild creation panel: a single-tab pane holding a scrollable grid of name, callsign
 * and faction inputs, a description area, a disclaimer, and Cancel and Submit buttons. The inputs
 * and buttons are static fields, so GuildSubmitListener (which validates them and queues the
 * create command) and GuildCancelListener (which clears them) can read and reset them without a
 * reference to this panel. GuildCreateResizeListener finds the description area and the disclaimer
 * by their component names and widens them on resize. Each construction replaces the static
 * fields, so the listeners act on the most recently built panel.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.PatternLimitedDocument;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.LineBorder;

public final class GuildCreateFrame extends JPanel {
	/**
	 * Opacity taken from the GUILDCREATE_FRAME_ALPHA setting in the constructor. Float.parseFloat
	 * throws if the property is absent or not a number, which aborts construction.
	 */
	public static float alpha;
	/**
	 * Shared with the listeners in this package. They start enabled, and GuildSubmitListener
	 * disables both while a create request is pending.
	 */
	static JButton cancelButton;
	static JButton submitButton;
	public static JTextField nameField;
	public static JTextField callsignField;
	public static JTextArea descriptionArea;
	static JComboBox factionBox;
	
	/**
	 * Built once when the class loads, so ClientFrame.localize must already work at that point.
	 * The blank first entry stands for no faction. GuildSubmitListener maps the other three back
	 * to fixed keywords by comparing the selection against the same localized strings.
	 */
	private static String[] factionTypes = {
		"",
		ClientFrame.localize("guildcreateframe_factiontype_weapons_text"),
		ClientFrame.localize("guildcreateframe_factiontype_tradeskill_text"),
		ClientFrame.localize("guildcreateframe_factiontype_elemental_text")
	};

	public GuildCreateFrame() {
		Launcher.logger.debug("**START** GuildCreate Frame");

		alpha = Float.parseFloat(ClientFrame.settings.getProperty("GUILDCREATE_FRAME_ALPHA"));

		this.setBackground(ClientFrame.blackColor);
		this.setLayout(new BorderLayout());

		final JTabbedPane tabbedPane = new JTabbedPane();
		tabbedPane.setBackground(ClientFrame.backgroundColor);
		tabbedPane.setForeground(ClientFrame.colorNone);
		tabbedPane.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));

		final JPanel createPanel = new JPanel();
		createPanel.setBackground(ClientFrame.backgroundColor);
		final ScrollPane createScrollPane = new ScrollPane(createPanel);
		createScrollPane.getViewport().setBackground(ClientFrame.blackColor);
		tabbedPane.addTab(ClientFrame.localize("guildcreateframe_tab_create_text"), null, createScrollPane, ClientFrame.localize("guildcreateframe_tab_create_text"));
		
		final GridBagLayout gbl_createPanel = new GridBagLayout();
		// Four columns with zero minimum width, with columns 1 and 3 sharing any extra width.
		// There are twelve rows: rows 0, 4 and 8 have 10-pixel minimums and row 9 has 20 pixels.
		// Extra height goes to row 0, rows 5 to 9 and row 11, so the button row 10 keeps its
		// preferred height while the description and disclaimer grow.
		gbl_createPanel.columnWidths = new int[4];
		gbl_createPanel.rowHeights = new int[] {10, 0, 0, 0, 10, 0, 0, 0, 10, 20, 0, 0};
		gbl_createPanel.columnWeights = new double[] {0.0D, 1.0D, 0.0D, 1.0D};
		gbl_createPanel.rowWeights = new double[] {1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D, 1.0D, 1.0D, 0.0D, 1.0D};
		createPanel.setLayout(gbl_createPanel);
		
		// Registered on this panel rather than on the scroll pane, so it fires when the whole
		// frame is resized and reads the viewport width at that moment.
		this.addComponentListener(new GuildCreateResizeListener(this, createScrollPane, createPanel));
		
		final JLabel lblCreateGuildName = new JLabel(ClientFrame.localize("guildcreateframe_details_name_text"));
		lblCreateGuildName.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		lblCreateGuildName.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_lblCreateGuildName = new GridBagConstraints();
		gbc_lblCreateGuildName.anchor = GridBagConstraints.EAST;
		gbc_lblCreateGuildName.insets = new Insets(0, 5, 5, 5);
		gbc_lblCreateGuildName.gridx = 0;
		gbc_lblCreateGuildName.gridy = 1;
		createPanel.add(lblCreateGuildName, gbc_lblCreateGuildName);

		nameField = new JTextField();
		nameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		nameField.setMargin(new Insets(2, 5, 2, 2));
		nameField.setBackground(ClientFrame.backgroundColor);
		nameField.setForeground(ClientFrame.colorNone);
		nameField.setCaretColor(ClientFrame.colorNone);
		// 0x14 is 20, the same bound as the name length check in GuildSubmitListener. This pattern
		// admits digits, but submit accepts only letters and single spaces, so a name containing a
		// digit can be typed and is then rejected.
		nameField.setDocument(new PatternLimitedDocument(0x14, "[a-zA-Z0-9 ]*"));
		nameField.setColumns(10);
		final GridBagConstraints gbc_nameField = new GridBagConstraints();
		// Spans columns 1 to 3, leaving column 0 for the label.
		gbc_nameField.gridwidth = 3;
		gbc_nameField.insets = new Insets(0, 0, 5, 5);
		gbc_nameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameField.gridx = 1;
		gbc_nameField.gridy = 1;
		createPanel.add(nameField, gbc_nameField);

		final JLabel lblCreateGuildCallsign = new JLabel(ClientFrame.localize("guildcreateframe_details_callsign_text"));
		lblCreateGuildCallsign.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		lblCreateGuildCallsign.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_lblCreateGuildCallsign = new GridBagConstraints();
		gbc_lblCreateGuildCallsign.anchor = GridBagConstraints.EAST;
		gbc_lblCreateGuildCallsign.insets = new Insets(0, 5, 5, 5);
		gbc_lblCreateGuildCallsign.gridx = 0;
		gbc_lblCreateGuildCallsign.gridy = 2;
		createPanel.add(lblCreateGuildCallsign, gbc_lblCreateGuildCallsign);

		callsignField = new JTextField();
		callsignField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		callsignField.setMargin(new Insets(2, 5, 2, 2));
		callsignField.setBackground(ClientFrame.backgroundColor);
		callsignField.setForeground(ClientFrame.colorNone);
		callsignField.setCaretColor(ClientFrame.colorNone);
		// 0x04 is 4, the same bound as the callsign length check on submit.
		callsignField.setDocument(new PatternLimitedDocument(0x04, "[a-zA-Z0-9 ]*"));
		callsignField.setColumns(10);
		final GridBagConstraints gbc_callsignField = new GridBagConstraints();
		gbc_callsignField.gridwidth = 3;
		gbc_callsignField.insets = new Insets(0, 0, 5, 5);
		gbc_callsignField.fill = GridBagConstraints.HORIZONTAL;
		gbc_callsignField.gridx = 1;
		gbc_callsignField.gridy = 2;
		createPanel.add(callsignField, gbc_callsignField);
		
		final JLabel lblCreateGuildFactionType = new JLabel(ClientFrame.localize("guildcreateframe_details_faction_text"));
		lblCreateGuildFactionType.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		lblCreateGuildFactionType.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_lblCreateGuildFactionType = new GridBagConstraints();
		gbc_lblCreateGuildFactionType.anchor = GridBagConstraints.EAST;
		gbc_lblCreateGuildFactionType.insets = new Insets(0, 5, 5, 5);
		gbc_lblCreateGuildFactionType.gridx = 0;
		gbc_lblCreateGuildFactionType.gridy = 3;
		createPanel.add(lblCreateGuildFactionType, gbc_lblCreateGuildFactionType);

		factionBox = new JComboBox();
		factionBox.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		factionBox.setModel(new DefaultComboBoxModel(factionTypes));
		factionBox.setBackground(ClientFrame.backgroundColor);
		factionBox.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_factionBox = new GridBagConstraints();
		gbc_factionBox.gridwidth = 3;
		gbc_factionBox.insets = new Insets(0, 0, 5, 5);
		gbc_factionBox.fill = GridBagConstraints.HORIZONTAL;
		gbc_factionBox.gridx = 1;
		gbc_factionBox.gridy = 3;
		createPanel.add(factionBox, gbc_factionBox);
		
		// Descriptions
		final JLabel lblCreateGuildDescription = new JLabel(ClientFrame.localize("guildcreateframe_details_description_text"));
		lblCreateGuildDescription.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		lblCreateGuildDescription.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_lblCreateGuildDescription = new GridBagConstraints();
		gbc_lblCreateGuildDescription.anchor = GridBagConstraints.EAST;
		gbc_lblCreateGuildDescription.insets = new Insets(0, 5, 5, 5);
		gbc_lblCreateGuildDescription.gridx = 0;
		gbc_lblCreateGuildDescription.gridy = 4;
		createPanel.add(lblCreateGuildDescription, gbc_lblCreateGuildDescription);
		
		descriptionArea = new JTextArea();
		// GuildCreateResizeListener matches this name literally; renaming it stops the area from
		// being widened on resize.
		descriptionArea.setName("txtCreateGuildDescription");
		descriptionArea.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		descriptionArea.setWrapStyleWord(true);
		descriptionArea.setLineWrap(true);
		descriptionArea.setMargin(new Insets(2, 5, 2, 2));
		descriptionArea.setBackground(ClientFrame.backgroundColor);
		descriptionArea.setForeground(ClientFrame.colorNone);
		descriptionArea.setCaretColor(ClientFrame.colorNone);
		descriptionArea.setAlignmentY(0F);
		descriptionArea.setAlignmentX(0F);
		// 0xC8 is 200, matching the description length check on submit. The pattern is the same
		// one GuildSubmitListener applies, and unlike the name and callsign patterns it allows
		// periods.
		descriptionArea.setDocument(new PatternLimitedDocument(0xC8, "[a-zA-Z0-9. ]*"));
		descriptionArea.setColumns(10);
		descriptionArea.setBorder(new LineBorder(ClientFrame.colorNone));
		// Not opaque, so the panel background shows behind the text and only the LineBorder
		// outlines the area.
		descriptionArea.setOpaque(false);
		final GridBagConstraints gbc_createGuildTextArea = new GridBagConstraints();
		gbc_createGuildTextArea.fill = GridBagConstraints.BOTH;
		// Covers rows 5 to 7 across all four columns; these are rows that take extra height.
		gbc_createGuildTextArea.gridheight = 3;
		gbc_createGuildTextArea.gridwidth = 4;
		gbc_createGuildTextArea.insets = new Insets(0, 5, 5, 5);
		gbc_createGuildTextArea.gridx = 0;
		gbc_createGuildTextArea.gridy = 5;
		createPanel.add(descriptionArea, gbc_createGuildTextArea);
		
		// Buttons
		cancelButton = new JButton(ClientFrame.localize("guildcreateframe_leader_cancel_text"));
		cancelButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		// The button handlers are mouse listeners, not action listeners. They react only to mouse
		// clicks, so activating a button from the keyboard does not reach them.
		cancelButton.addMouseListener(new GuildCancelListener(this));
		final GridBagConstraints gbc_createGuildCancelButton = new GridBagConstraints();
		// Cancel spans columns 0 and 1 and Submit spans columns 2 and 3, splitting row 10 in half.
		gbc_createGuildCancelButton.gridwidth = 2;
		gbc_createGuildCancelButton.insets = new Insets(0, 0, 5, 5);
		gbc_createGuildCancelButton.gridx = 0;
		gbc_createGuildCancelButton.gridy = 10;
		createPanel.add(cancelButton, gbc_createGuildCancelButton);

		submitButton = new JButton(ClientFrame.localize("guildcreateframe_leader_submit_text"));
		submitButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		submitButton.addMouseListener(new GuildSubmitListener(this));
		final GridBagConstraints gbc_createGuildSubmitButton = new GridBagConstraints();
		gbc_createGuildSubmitButton.gridwidth = 2;
		gbc_createGuildSubmitButton.insets = new Insets(0, 0, 5, 0);
		gbc_createGuildSubmitButton.gridx = 2;
		gbc_createGuildSubmitButton.gridy = 10;
		createPanel.add(submitButton, gbc_createGuildSubmitButton);

		//create guild disclaimer
		final TextLabel lblCreateGuildDisclaimer = new TextLabel(ClientFrame.localize("guildcreateframe_guild_disclaimer_text"));
		// Matched by name in GuildCreateResizeListener, like the description area.
		lblCreateGuildDisclaimer.setName("lblCreateGuildDisclaimer");
		lblCreateGuildDisclaimer.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
		lblCreateGuildDisclaimer.setForeground(ClientFrame.colorNone);
		final GridBagConstraints gbc_createGuildDisclaimerLabel = new GridBagConstraints();
		gbc_createGuildDisclaimerLabel.fill = GridBagConstraints.BOTH;
		// Occupies rows 8 and 9, between the description area and the buttons.
		gbc_createGuildDisclaimerLabel.gridheight = 2;
		gbc_createGuildDisclaimerLabel.gridwidth = 4;
		gbc_createGuildDisclaimerLabel.insets = new Insets(0, 5, 5, 5);

		gbc_createGuildDisclaimerLabel.gridx = 0;
		gbc_createGuildDisclaimerLabel.gridy = 8;
		createPanel.add(lblCreateGuildDisclaimer, gbc_createGuildDisclaimerLabel);

		this.add(tabbedPane);
		enableButtons();

		Launcher.logger.debug("***END*** GuildCreate Frame");
	}

	/**
	 * Re-enabling both buttons happens here; the constructor calls it, and GuildCancelListener
	 * calls it after clearing the form. It reads the static fields, so it throws
	 * NullPointerException if no frame has been built yet.
	 */
	public static void enableButtons() {
		cancelButton.setEnabled(true);
		submitButton.setEnabled(true);
	}

}
