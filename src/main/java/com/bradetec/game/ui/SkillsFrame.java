/*
 * Builds the skills panel: it reads its opacity from the SKILLS_FRAME_ALPHA setting and lays out
 * an empty black content panel in the centre. The static fields hold the localized column headers,
 * the table, skill levels and the selected skill, shared with other code.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTable;

public final class SkillsFrame extends JPanel {
	public static JPanel contentPanel;

	public static float alpha = 0.0F;

	/**
	 * Four localized column titles, resolved once when the class is first initialized.
	 */
	public static String[] headerTitles = new String[] { ClientFrame.localize("skillsframe_header_icon_text"),
			ClientFrame.localize("skillsframe_header_skills_text"),
			ClientFrame.localize("skillsframe_header_exp_text"),
			ClientFrame.localize("skillsframe_header_level_text") };
	public static JTable skillsTable;

	public static int[] skillLevels;

	public static int selectedSkill = 0;

	public SkillsFrame() {
		Launcher.logger.debug("**START** Skills Frame");

		// Float.parseFloat throws if the setting is missing or not a number, so construction stops
		// before any layout is set up.
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("SKILLS_FRAME_ALPHA"));

		setLayout(new BorderLayout());
		// the window's size: its table comes later, with the server's reply
		setPreferredSize(new Dimension(320, 420));
		contentPanel = new JPanel();
		contentPanel.setBackground(ClientFrame.blackColor);
		add(contentPanel, "Center");
		// A BorderLayout with no gaps, so whatever is added later can fill the whole panel.
		contentPanel.setLayout(new BorderLayout(0, 0));

		Launcher.logger.debug("***END*** Skills Frame");
	}
}
