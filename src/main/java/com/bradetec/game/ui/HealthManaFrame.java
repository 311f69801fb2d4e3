/*
 * Builds the health and mana strip: a centered flow of a label followed by a progress bar for
 * each. The parts sit in public static fields so other code can reach them without an instance.
 * Transparency is read once from the HEALTHMANA_FRAME_ALPHA setting, and Float.parseFloat throws
 * if that setting is missing or not a number.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ProgressBar;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class HealthManaFrame extends JPanel {
	// transparency
	public static float alpha;
	
	// health label
	public static JLabel healthLabel;
	
	// mana label
	public static JLabel manaLabel;
	
	// health bar
	public static ProgressBar healthBar;
	
	// mana bar
	public static ProgressBar manaBar;
	
	/**
	 * Each construction reassigns the static fields, so they point only at the parts of the latest
	 * instance.
	 */
	public HealthManaFrame() {
		Launcher.logger.debug("**START** HealthMana Frame");
		
		// transparency
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("HEALTHMANA_FRAME_ALPHA"));
		this.setLayout(new FlowLayout(FlowLayout.CENTER, 2, 3) );
		
		// health label
		healthLabel = new JLabel(ClientFrame.localize("healthmanaframe_health_text"));
		healthLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
		healthLabel.setForeground(ClientFrame.colorNone);
		add(healthLabel);
		
		// health bar
		healthBar = new ProgressBar(ClientFrame.healthColor);
		// Both bars start in a placeholder state of 50 out of a maximum of 100, with the text
		// "50/100" set to match.
		healthBar.setBarText("50/100");
		healthBar.setMaximumValue(100);
		healthBar.setCurrentValue(50);
		// FlowLayout honors preferred sizes, so each bar takes 72 by 32 pixels, with gaps of 2
		// pixels across and 3 down between parts.
		healthBar.setPreferredSize(new Dimension(72, 32));
		add(healthBar);
		
		// mana label
		manaLabel = new JLabel(ClientFrame.localize("healthmanaframe_mana_text"));
		manaLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
		manaLabel.setForeground(ClientFrame.colorNone);
		add(manaLabel);
		
		// mana bar
		manaBar = new ProgressBar(ClientFrame.manaColor);
		manaBar.setBarText("50/100");
		manaBar.setMaximumValue(100);
		manaBar.setCurrentValue(50);
		manaBar.setPreferredSize(new Dimension(72, 32));
		add(manaBar);
		
		Launcher.logger.debug("***END*** HealthMana Frame");
	}
}
