/*
 * Builds two kinds of Swing panel: a small tab header holding a title label and a borderless close
 * button, and the game's main row of 17 icon buttons, of which the GM/DEV control button is added
 * only for some player names. The no-argument constructor reads key names and an alpha value from
 * ClientFrame.settings, gives each button a normal icon from ImageLoader plus rollover and pressed
 * icons darkened by loadSubtractedImage, and binds each shortcut on both the button and
 * ClientFrame.layeredPane to the same ClientFrame action the button fires. Every construction
 * reassigns the public static button fields and helpIcon, so other classes reach the most recently
 * built bar through them. The tab-header constructor wires its close button to a
 * ButtonBarCloseListener, and removeTabLater defers removal through a ButtonBarTabRemover on the
 * event dispatch thread.
 */
package com.bradetec.game.helper;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ImageLoader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The button bar is the main collection point for all the buttons. The buttons are
 * icon based with no border painted. Each button assigned to the bar is held in a
 * public static field so that other classes can reach it.
 */
public class ButtonBar extends JPanel
{
	/** Alpha of the button bar frame. */
	public static float alpha;

	/** Exit button. */
	public static JButton exitButton;

	/** Friends button. */
	public static JButton friendsButton;

	/** Backpack button. */
	public static JButton backpackButton;

	/** Character button. */
	public static JButton characterButton;

	/** Help button. */
	public static JButton helpButton;

	/** Bestiary button. */
	public static JButton bestiaryButton;

	/** Collections button. */
	public static JButton collectionsButton;

	/** Health and mana button. */
	public static JButton healthManaButton;

	/** Options button. */
	public static JButton optionsButton;

	/** Spells button. */
	public static JButton spellsButton;

	/** Actions button. */
	public static JButton actionsButton;

	/** Quests button. */
	public static JButton questsButton;

	/** Skills button. */
	public static JButton skillsButton;

	/** Premium shop button. */
	public static JButton premiumShopButton;

	/** Minimap button. */
	public static JButton minimapButton;

	/** Guild button. */
	public static JButton guildButton;

	/** GM/DEV Control button. */
	public static JButton gmDevControlButton;

	/** Help button image. */
	private static ImageIcon helpIcon;

	/**
	 * Button bar component to serve as the title of a tab.
	 * It also includes a close button.
	 */
	public ButtonBar(String title, JTabbedPane tabbedPane, JComponent component)
	{
		// The tab header puts the title on the west side and the close button on the east side, so
		// a BorderLayout replaces the JPanel default; the gap set next keeps 4 pixels between
		// them.
		super(new BorderLayout());

		((BorderLayout) getLayout()).setHgap(4);
		// Not opaque, so the tab's own background shows behind the label and button instead of a
		// panel fill.
		setOpaque(false);

		JLabel label = new JLabel(title);
		// deriveFont(int, float) returns a plain 14-point copy of ClientFrame.gameFont and leaves
		// the shared font unchanged; gameFont must already be set, or this line throws
		// NullPointerException.
		label.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14));
		// The colour is read once here, so a later reassignment of ClientFrame.colorNone does not
		// recolour an existing header.
		label.setForeground(ClientFrame.colorNone);
		add(label, BorderLayout.WEST);

		// The close icon is loaded through ImageLoader and rewrapped in a fresh ImageIcon from its
		// Image, the same way the bar's other icons are built.
		ImageIcon closeIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_close.png").getImage());
		JButton button = new JButton(closeIcon);
		// The listener receives this header, the tabbed pane and the tab's content component, the
		// same three values that removeTabLater takes.
		button.addActionListener(new ButtonBarCloseListener(this, tabbedPane, component));
		button.setOpaque(false);
		// Zero margin, a null border and no painted border together shrink the button to the size
		// of its icon, so it sits tight beside the title.
		button.setMargin(new Insets(0, 0, 0, 0));
		button.setBorder(null);
		button.setBorderPainted(false);
		add(button, BorderLayout.EAST);
	}

	/**
	 * Schedules the tab removal on the event dispatch thread.
	 */
	static void removeTabLater(ButtonBar buttonBar, JTabbedPane tabbedPane, JComponent component)
	{
		// invokeLater queues the ButtonBarTabRemover to run on the event dispatch thread after the
		// events already pending, and this method returns at once. Deferring the removal lets the
		// click that triggered the close finish dispatching before the header that holds the
		// clicked button leaves the tab pane.
		SwingUtilities.invokeLater(new ButtonBarTabRemover(buttonBar, tabbedPane, component));
	}

	/**
	 * Creates an instance of the button bar frame.
	 * If the player is a GM or DEV, then they will also get the GM/DEV Control button.
	 */
	public ButtonBar()
	{
		// The start and end debug lines bracket the whole build. The BUTTONBAR_FRAME_ALPHA setting
		// read next must be present and must parse as a float, because Float.parseFloat throws on
		// null or on text such as "abc". The value is only stored in the static alpha here.
		Launcher.logger.debug("**START** ButtonBar Frame");

		// Read the frame alpha from the settings
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("BUTTONBAR_FRAME_ALPHA"));

		/**
		 * ++++++++++++++++++++++++++++++++++++++
		 * ++++++++++ ICON BUTTONS ++++++++++++++
		 * ++++++++++++++++++++++++++++++++++++++
		 */

		// ==================== ACTIONS BUTTON ====================
		ImageIcon actionsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_actions.png").getImage());
		new ImageIcon(actionsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== SPELLS BUTTON ====================
		ImageIcon spellsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_spells.png").getImage());
		new ImageIcon(spellsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== PREMIUM SHOP BUTTON ====================
		ImageIcon premiumShopIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_premiumshop.png").getImage());
		new ImageIcon(premiumShopIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== MINIMAP BUTTON ====================
		ImageIcon minimapIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_minimap.png").getImage());
		new ImageIcon(minimapIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== BACKPACK BUTTON ====================
		ImageIcon backpackIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_backpack.png").getImage());
		new ImageIcon(backpackIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== BANK BUTTON ====================
		ImageIcon bankIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_bank.png").getImage());
		new ImageIcon(bankIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== CHARACTER BUTTON ====================
		ImageIcon characterIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_character.png").getImage());
		new ImageIcon(characterIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== CHAT BUTTON ====================
		ImageIcon chatIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_chat.png").getImage());
		new ImageIcon(chatIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== CRAFTING BUTTON ====================
		ImageIcon craftingIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_crafting.png").getImage());
		new ImageIcon(craftingIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== DIALOG BUTTON ====================
		ImageIcon dialogIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_dialog.png").getImage());
		new ImageIcon(dialogIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== SKILLS BUTTON ====================
		ImageIcon skillsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_skills.png").getImage());
		new ImageIcon(skillsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== QUESTS BUTTON ====================
		ImageIcon questsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_quests.png").getImage());
		new ImageIcon(questsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== FRIENDS BUTTON ====================
		ImageIcon friendsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_friends.png").getImage());
		new ImageIcon(friendsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== BESTIARY BUTTON ====================
		ImageIcon bestiaryIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_bestiary.png").getImage());
		new ImageIcon(bestiaryIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== COLLECTIONS BUTTON ====================
		ImageIcon collectionsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_collections.png").getImage());
		new ImageIcon(collectionsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== HEALTH MANA BUTTON ====================
		ImageIcon healthManaIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_healthmana.png").getImage());
		new ImageIcon(healthManaIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== HELP BUTTON ====================
		helpIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_help.png").getImage());
		new ImageIcon(helpIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== OPTIONS BUTTON ====================
		ImageIcon optionsIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_options.png").getImage());
		new ImageIcon(optionsIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== GUILD BUTTON ====================
		ImageIcon guildIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_guild.png").getImage());
		new ImageIcon(guildIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== GM/DEV CONTROL BUTTON ====================
		ImageIcon gmDevControlIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_gmdevcontrol.png").getImage());
		new ImageIcon(gmDevControlIcon.getImage().getScaledInstance(22, 22, Image.SCALE_SMOOTH));

		// ==================== EXIT BUTTON ====================
		ImageIcon exitIcon = new ImageIcon(ImageLoader.getInstance().load("res/images/gui/gui_button_exit.png").getImage());

		/**
		 * +++++++++++++++++++++++++++++++++++++++++++++++++++
		 * ++++++++++++++ ADD ICONS TO BUTTONS +++++++++++++++
		 * +++++++++++++++++++++++++++++++++++++++++++++++++++
		 */

		// ==================== BACKPACK BUTTON ====================
		backpackButton = new JButton();
		// Each button in this constructor follows the same steps as this backpack one. The
		// FlowLayout set later honours the 33 by 33 preferred size. No border or focus ring is
		// painted, so only the icon shows.
		backpackButton.setPreferredSize(new Dimension(33, 33));
		backpackButton.setBorderPainted(false);
		// Rollover must be enabled, or the rollover icon set below never appears when the pointer
		// is over the button.
		backpackButton.setRolloverEnabled(true);
		backpackButton.setFocusPainted(false);
		// loadSubtractedImage reads the same PNG as the normal icon and darkens it. It takes 20
		// from each channel for hover and 30 for press, so the pressed state is a little darker
		// than hover: a channel of 25 becomes 5 on hover and 0 on press.
		backpackButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_backpack.png", 20, 20, 20)));
		backpackButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_backpack.png", 30, 30, 30)));
		// Visible is already the JButton default; the button still only shows once it is added to
		// the bar further down.
		backpackButton.setVisible(true);

		// The shortcut text comes from the BACKPACK_FRAME_KEY setting and is parsed by
		// KeyStroke.getKeyStroke. That method accepts forms such as "B" or "control B" and returns
		// null for text it cannot parse. The input map names the key "backpackButtonPress", and
		// the action map turns that name into ClientFrame.backpackAction, so both maps must use
		// the same string.
		backpackButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("BACKPACK_FRAME_KEY")), "backpackButtonPress");
		backpackButton.getActionMap().put("backpackButtonPress", ClientFrame.backpackAction);

		// The same key and name are also bound on ClientFrame.layeredPane. With
		// WHEN_IN_FOCUSED_WINDOW, either binding fires while its component sits in the focused
		// window, so the shortcut keeps working even when this bar is not in that window. Because
		// the pane is shared, the last binding put for a given key wins.
		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("BACKPACK_FRAME_KEY")), "backpackButtonPress");
		ClientFrame.layeredPane.getActionMap().put("backpackButtonPress", ClientFrame.backpackAction);

		// setAction copies the action's name, icon and tooltip onto the button and clears the icon
		// and tooltip when the action has none. setIcon and setToolTipText must therefore come
		// after it, or the bar's own icon and tooltip would be overwritten.
		backpackButton.setAction(ClientFrame.backpackAction);
		// The normal icon is the image loaded above at full size; the rollover and pressed icons
		// come from a separate read of the same file.
		backpackButton.setIcon(backpackIcon);
		// The tooltip is the localized title followed by the configured key in brackets. For
		// example, a title "Backpack" and a setting "B" give "Backpack[B]".
		backpackButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_backpackframe_title")).append("[").append(ClientFrame.settings.getProperty("BACKPACK_FRAME_KEY")).append("]").toString());

		// ==================== CHARACTER BUTTON ====================
		characterButton = new JButton();
		// Repeats the backpack steps, with CHARACTER_FRAME_KEY as the shortcut setting,
		// "characterButtonPress" as the binding name, and ClientFrame.characterAction for both
		// click and key.
		characterButton.setPreferredSize(new Dimension(33, 33));
		characterButton.setBorderPainted(false);
		characterButton.setRolloverEnabled(true);
		characterButton.setFocusPainted(false);
		characterButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_character.png", 20, 20, 20)));
		characterButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_character.png", 30, 30, 30)));
		characterButton.setVisible(true);

		characterButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("CHARACTER_FRAME_KEY")), "characterButtonPress");
		characterButton.getActionMap().put("characterButtonPress", ClientFrame.characterAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("CHARACTER_FRAME_KEY")), "characterButtonPress");
		ClientFrame.layeredPane.getActionMap().put("characterButtonPress", ClientFrame.characterAction);

		characterButton.setAction(ClientFrame.characterAction);
		characterButton.setIcon(characterIcon);
		characterButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_characterframe_title")).append("[").append(ClientFrame.settings.getProperty("CHARACTER_FRAME_KEY")).append("]").toString());

		// ==================== SKILLS BUTTON ====================
		skillsButton = new JButton();
		// Same steps for skills: the SKILLS_FRAME_KEY setting, the "skillsButtonPress" binding and
		// ClientFrame.skillsAction, with its tooltip built from myclient_skillsframe_title.
		skillsButton.setPreferredSize(new Dimension(33, 33));
		skillsButton.setBorderPainted(false);
		skillsButton.setRolloverEnabled(true);
		skillsButton.setFocusPainted(false);
		skillsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_skills.png", 20, 20, 20)));
		skillsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_skills.png", 30, 30, 30)));
		skillsButton.setVisible(true);

		skillsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("SKILLS_FRAME_KEY")), "skillsButtonPress");
		skillsButton.getActionMap().put("skillsButtonPress", ClientFrame.skillsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("SKILLS_FRAME_KEY")), "skillsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("skillsButtonPress", ClientFrame.skillsAction);

		skillsButton.setAction(ClientFrame.skillsAction);
		skillsButton.setIcon(skillsIcon);
		skillsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_skillsframe_title")).append("[").append(ClientFrame.settings.getProperty("SKILLS_FRAME_KEY")).append("]").toString());

		// ==================== QUESTS BUTTON ====================
		questsButton = new JButton();
		// Same steps for quests: QUESTS_FRAME_KEY drives both the shortcut and the bracketed key
		// in the tooltip, and ClientFrame.questsAction handles click and key.
		questsButton.setPreferredSize(new Dimension(33, 33));
		questsButton.setBorderPainted(false);
		questsButton.setRolloverEnabled(true);
		questsButton.setFocusPainted(false);
		questsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_quests.png", 20, 20, 20)));
		questsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_quests.png", 30, 30, 30)));
		questsButton.setVisible(true);

		questsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("QUESTS_FRAME_KEY")), "questsButtonPress");
		questsButton.getActionMap().put("questsButtonPress", ClientFrame.questsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("QUESTS_FRAME_KEY")), "questsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("questsButtonPress", ClientFrame.questsAction);

		questsButton.setAction(ClientFrame.questsAction);
		questsButton.setIcon(questsIcon);
		questsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_questsframe_title")).append("[").append(ClientFrame.settings.getProperty("QUESTS_FRAME_KEY")).append("]").toString());

		// ==================== FRIENDS BUTTON ====================
		friendsButton = new JButton();
		// Same steps for friends, keyed by FRIENDS_FRAME_KEY and bound under "friendsButtonPress"
		// to ClientFrame.friendsAction on both the button and the layered pane.
		friendsButton.setPreferredSize(new Dimension(33, 33));
		friendsButton.setBorderPainted(false);
		friendsButton.setRolloverEnabled(true);
		friendsButton.setFocusPainted(false);
		friendsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_friends.png", 20, 20, 20)));
		friendsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_friends.png", 30, 30, 30)));
		friendsButton.setVisible(true);

		friendsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("FRIENDS_FRAME_KEY")), "friendsButtonPress");
		friendsButton.getActionMap().put("friendsButtonPress", ClientFrame.friendsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("FRIENDS_FRAME_KEY")), "friendsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("friendsButtonPress", ClientFrame.friendsAction);

		friendsButton.setAction(ClientFrame.friendsAction);
		friendsButton.setIcon(friendsIcon);
		friendsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_friendsframe_title")).append("[").append(ClientFrame.settings.getProperty("FRIENDS_FRAME_KEY")).append("]").toString());

		// ==================== ACTIONS BUTTON ====================
		actionsButton = new JButton();
		// Same steps for actions, keyed by ACTIONS_FRAME_KEY. Its normal icon is the actionsIcon
		// loaded at the top, and its darkened variants read gui_button_actions.png again.
		actionsButton.setPreferredSize(new Dimension(33, 33));
		actionsButton.setBorderPainted(false);
		actionsButton.setRolloverEnabled(true);
		actionsButton.setFocusPainted(false);
		actionsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_actions.png", 20, 20, 20)));
		actionsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_actions.png", 30, 30, 30)));
		actionsButton.setVisible(true);

		actionsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("ACTIONS_FRAME_KEY")), "actionsButtonPress");
		actionsButton.getActionMap().put("actionsButtonPress", ClientFrame.actionsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("ACTIONS_FRAME_KEY")), "actionsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("actionsButtonPress", ClientFrame.actionsAction);

		actionsButton.setAction(ClientFrame.actionsAction);
		actionsButton.setIcon(actionsIcon);
		actionsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_actionsframe_title")).append("[").append(ClientFrame.settings.getProperty("ACTIONS_FRAME_KEY")).append("]").toString());

		// ==================== SPELLS BUTTON ====================
		spellsButton = new JButton();
		// Same steps for spells: SPELLS_FRAME_KEY, "spellsButtonPress" and
		// ClientFrame.spellsAction. Two settings with the same key text would make the later
		// binding on the layered pane replace the earlier one.
		spellsButton.setPreferredSize(new Dimension(33, 33));
		spellsButton.setBorderPainted(false);
		spellsButton.setRolloverEnabled(true);
		spellsButton.setFocusPainted(false);
		spellsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_spells.png", 20, 20, 20)));
		spellsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_spells.png", 30, 30, 30)));
		spellsButton.setVisible(true);

		spellsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("SPELLS_FRAME_KEY")), "spellsButtonPress");
		spellsButton.getActionMap().put("spellsButtonPress", ClientFrame.spellsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("SPELLS_FRAME_KEY")), "spellsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("spellsButtonPress", ClientFrame.spellsAction);

		spellsButton.setAction(ClientFrame.spellsAction);
		spellsButton.setIcon(spellsIcon);
		spellsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_spellsframe_title")).append("[").append(ClientFrame.settings.getProperty("SPELLS_FRAME_KEY")).append("]").toString());

		// ==================== PREMIUM SHOP BUTTON ====================
		premiumShopButton = new JButton();
		// Same steps for the premium shop. Its setting name, PREMIUM_SHOP_FRAME_KEY, keeps an
		// underscore between the two words, unlike HEALTHMANA_FRAME_KEY or GMDEVCONTROL_FRAME_KEY.
		premiumShopButton.setPreferredSize(new Dimension(33, 33));
		premiumShopButton.setBorderPainted(false);
		premiumShopButton.setRolloverEnabled(true);
		premiumShopButton.setFocusPainted(false);
		premiumShopButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_premiumshop.png", 20, 20, 20)));
		premiumShopButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_premiumshop.png", 30, 30, 30)));
		premiumShopButton.setVisible(true);

		premiumShopButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("PREMIUM_SHOP_FRAME_KEY")), "premiumShopButtonPress");
		premiumShopButton.getActionMap().put("premiumShopButtonPress", ClientFrame.premiumShopAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("PREMIUM_SHOP_FRAME_KEY")), "premiumShopButtonPress");
		ClientFrame.layeredPane.getActionMap().put("premiumShopButtonPress", ClientFrame.premiumShopAction);

		premiumShopButton.setAction(ClientFrame.premiumShopAction);
		premiumShopButton.setIcon(premiumShopIcon);
		premiumShopButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_premiumshopframe_title")).append("[").append(ClientFrame.settings.getProperty("PREMIUM_SHOP_FRAME_KEY")).append("]").toString());

		// ==================== MINIMAP BUTTON ====================
		minimapButton = new JButton();
		// Same steps for the minimap, keyed by MINIMAP_FRAME_KEY and bound to
		// ClientFrame.minimapAction.
		minimapButton.setPreferredSize(new Dimension(33, 33));
		minimapButton.setBorderPainted(false);
		minimapButton.setRolloverEnabled(true);
		minimapButton.setFocusPainted(false);
		minimapButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_minimap.png", 20, 20, 20)));
		minimapButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_minimap.png", 30, 30, 30)));
		minimapButton.setVisible(true);

		minimapButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("MINIMAP_FRAME_KEY")), "minimapButtonPress");
		minimapButton.getActionMap().put("minimapButtonPress", ClientFrame.minimapAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("MINIMAP_FRAME_KEY")), "minimapButtonPress");
		ClientFrame.layeredPane.getActionMap().put("minimapButtonPress", ClientFrame.minimapAction);

		minimapButton.setAction(ClientFrame.minimapAction);
		minimapButton.setIcon(minimapIcon);
		minimapButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_minimapframe_title")).append("[").append(ClientFrame.settings.getProperty("MINIMAP_FRAME_KEY")).append("]").toString());

		// ==================== GUILD BUTTON ====================
		guildButton = new JButton();
		// Same steps for guild, keyed by GUILD_FRAME_KEY. In the bar it is added after spells and
		// before the premium shop, not in the order it is built here.
		guildButton.setPreferredSize(new Dimension(33, 33));
		guildButton.setBorderPainted(false);
		guildButton.setRolloverEnabled(true);
		guildButton.setFocusPainted(false);
		guildButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_guild.png", 20, 20, 20)));
		guildButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_guild.png", 30, 30, 30)));
		guildButton.setVisible(true);

		guildButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("GUILD_FRAME_KEY")), "guildButtonPress");
		guildButton.getActionMap().put("guildButtonPress", ClientFrame.guildAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("GUILD_FRAME_KEY")), "guildButtonPress");
		ClientFrame.layeredPane.getActionMap().put("guildButtonPress", ClientFrame.guildAction);

		guildButton.setAction(ClientFrame.guildAction);
		guildButton.setIcon(guildIcon);
		guildButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_guildframe_title")).append("[").append(ClientFrame.settings.getProperty("GUILD_FRAME_KEY")).append("]").toString());

		// ==================== GM/DEV CONTROL BUTTON ====================
		gmDevControlButton = new JButton();
		// Same steps for the GM/DEV control button, which is always built and configured. Its
		// binding name is spelled "gmdevcontrolButtonPress", so any other code that refers to it
		// must use that exact lower-case spelling.
		gmDevControlButton.setPreferredSize(new Dimension(33, 33));
		gmDevControlButton.setBorderPainted(false);
		gmDevControlButton.setRolloverEnabled(true);
		gmDevControlButton.setFocusPainted(false);
		gmDevControlButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_gmdevcontrol.png", 20, 20, 20)));
		gmDevControlButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_gmdevcontrol.png", 30, 30, 30)));
		gmDevControlButton.setVisible(true);

		gmDevControlButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("GMDEVCONTROL_FRAME_KEY")), "gmdevcontrolButtonPress");
		gmDevControlButton.getActionMap().put("gmdevcontrolButtonPress", ClientFrame.gmDevControlAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("GMDEVCONTROL_FRAME_KEY")), "gmdevcontrolButtonPress");
		ClientFrame.layeredPane.getActionMap().put("gmdevcontrolButtonPress", ClientFrame.gmDevControlAction);

		gmDevControlButton.setAction(ClientFrame.gmDevControlAction);
		gmDevControlButton.setIcon(gmDevControlIcon);
		gmDevControlButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_gmdevcontrolframe_title")).append("[").append(ClientFrame.settings.getProperty("GMDEVCONTROL_FRAME_KEY")).append("]").toString());

		// ==================== BESTIARY BUTTON ====================
		bestiaryButton = new JButton();
		// Same steps for the bestiary, keyed by BESTIARY_FRAME_KEY and bound to
		// ClientFrame.bestiaryAction.
		bestiaryButton.setPreferredSize(new Dimension(33, 33));
		bestiaryButton.setBorderPainted(false);
		bestiaryButton.setRolloverEnabled(true);
		bestiaryButton.setFocusPainted(false);
		bestiaryButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_bestiary.png", 20, 20, 20)));
		bestiaryButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_bestiary.png", 30, 30, 30)));
		bestiaryButton.setVisible(true);

		bestiaryButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("BESTIARY_FRAME_KEY")), "bestiaryButtonPress");
		bestiaryButton.getActionMap().put("bestiaryButtonPress", ClientFrame.bestiaryAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("BESTIARY_FRAME_KEY")), "bestiaryButtonPress");
		ClientFrame.layeredPane.getActionMap().put("bestiaryButtonPress", ClientFrame.bestiaryAction);

		bestiaryButton.setAction(ClientFrame.bestiaryAction);
		bestiaryButton.setIcon(bestiaryIcon);
		bestiaryButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_bestiaryframe_title")).append("[").append(ClientFrame.settings.getProperty("BESTIARY_FRAME_KEY")).append("]").toString());

		// ==================== COLLECTIONS BUTTON ====================
		collectionsButton = new JButton();
		// Same steps for collections, keyed by COLLECTIONS_FRAME_KEY and bound to
		// ClientFrame.collectionsAction.
		collectionsButton.setPreferredSize(new Dimension(33, 33));
		collectionsButton.setBorderPainted(false);
		collectionsButton.setRolloverEnabled(true);
		collectionsButton.setFocusPainted(false);
		collectionsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_collections.png", 20, 20, 20)));
		collectionsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_collections.png", 30, 30, 30)));
		collectionsButton.setVisible(true);

		collectionsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("COLLECTIONS_FRAME_KEY")), "collectionsButtonPress");
		collectionsButton.getActionMap().put("collectionsButtonPress", ClientFrame.collectionsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("COLLECTIONS_FRAME_KEY")), "collectionsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("collectionsButtonPress", ClientFrame.collectionsAction);

		collectionsButton.setAction(ClientFrame.collectionsAction);
		collectionsButton.setIcon(collectionsIcon);
		collectionsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_collectionsframe_title")).append("[").append(ClientFrame.settings.getProperty("COLLECTIONS_FRAME_KEY")).append("]").toString());

		// ==================== HEALTH MANA BUTTON ====================
		healthManaButton = new JButton();
		// Same steps for health and mana, keyed by HEALTHMANA_FRAME_KEY and bound to
		// ClientFrame.healthManaAction.
		healthManaButton.setPreferredSize(new Dimension(33, 33));
		healthManaButton.setBorderPainted(false);
		healthManaButton.setRolloverEnabled(true);
		healthManaButton.setFocusPainted(false);
		healthManaButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_healthmana.png", 20, 20, 20)));
		healthManaButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_healthmana.png", 30, 30, 30)));
		healthManaButton.setVisible(true);

		healthManaButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("HEALTHMANA_FRAME_KEY")), "healthManaButtonPress");
		healthManaButton.getActionMap().put("healthManaButtonPress", ClientFrame.healthManaAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("HEALTHMANA_FRAME_KEY")), "healthManaButtonPress");
		ClientFrame.layeredPane.getActionMap().put("healthManaButtonPress", ClientFrame.healthManaAction);

		healthManaButton.setAction(ClientFrame.healthManaAction);
		healthManaButton.setIcon(healthManaIcon);
		healthManaButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_healthmanaframe_title")).append("[").append(ClientFrame.settings.getProperty("HEALTHMANA_FRAME_KEY")).append("]").toString());

		// ==================== HELP BUTTON ====================
		helpButton = new JButton();
		// Built like the others, but its normal icon is the static helpIcon field rather than a
		// local variable, and every construction reassigns that field.
		helpButton.setPreferredSize(new Dimension(33, 33));
		helpButton.setBorderPainted(false);
		helpButton.setRolloverEnabled(true);
		helpButton.setFocusPainted(false);
		helpButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_help.png", 20, 20, 20)));
		helpButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_help.png", 30, 30, 30)));
		helpButton.setVisible(true);

		helpButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("HELP_FRAME_KEY")), "helpButtonPress");
		helpButton.getActionMap().put("helpButtonPress", ClientFrame.helpAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("HELP_FRAME_KEY")), "helpButtonPress");
		ClientFrame.layeredPane.getActionMap().put("helpButtonPress", ClientFrame.helpAction);

		helpButton.setAction(ClientFrame.helpAction);
		helpButton.setIcon(helpIcon);
		helpButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_helpframe_title")).append("[").append(ClientFrame.settings.getProperty("HELP_FRAME_KEY")).append("]").toString());

		// ==================== OPTIONS BUTTON ====================
		optionsButton = new JButton();
		// Same steps for options, keyed by OPTIONS_FRAME_KEY and bound to
		// ClientFrame.optionsAction; it is the last button added before the optional GM/DEV
		// button.
		optionsButton.setPreferredSize(new Dimension(33, 33));
		optionsButton.setBorderPainted(false);
		optionsButton.setRolloverEnabled(true);
		optionsButton.setFocusPainted(false);
		optionsButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_options.png", 20, 20, 20)));
		optionsButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_options.png", 30, 30, 30)));
		optionsButton.setVisible(true);

		optionsButton.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("OPTIONS_FRAME_KEY")), "optionsButtonPress");
		optionsButton.getActionMap().put("optionsButtonPress", ClientFrame.optionsAction);

		ClientFrame.layeredPane.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("OPTIONS_FRAME_KEY")), "optionsButtonPress");
		ClientFrame.layeredPane.getActionMap().put("optionsButtonPress", ClientFrame.optionsAction);

		optionsButton.setAction(ClientFrame.optionsAction);
		optionsButton.setIcon(optionsIcon);
		optionsButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_optionsframe_title")).append("[").append(ClientFrame.settings.getProperty("OPTIONS_FRAME_KEY")).append("]").toString());

		// ==================== EXIT BUTTON ====================
		exitButton = new JButton();
		// The exit button shares the size, border and darkened-icon setup, but its shortcut
		// handling differs, as the next lines show.
		exitButton.setPreferredSize(new Dimension(33, 33));
		exitButton.setBorderPainted(false);
		exitButton.setRolloverEnabled(true);
		exitButton.setFocusPainted(false);
		exitButton.setRolloverIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_exit.png", 20, 20, 20)));
		exitButton.setPressedIcon(new ImageIcon(loadSubtractedImage("res/images/gui/gui_button_exit.png", 30, 30, 30)));
		exitButton.setVisible(true);

		// Only an action-map entry is made for exit. No input map here maps a key to
		// "exitButtonPress", so exit is reached by clicking, matching the "[none]" in its tooltip.
		exitButton.getActionMap().put("exitButtonPress", ClientFrame.exitAction);

		exitButton.setAction(ClientFrame.exitAction);
		exitButton.setIcon(exitIcon);
		// A localized text of "Exit" gives the tooltip "Exit[none]".
		exitButton.setToolTipText(new StringBuilder().append(ClientFrame.localize("myclient_exit_btn_tooltip")).append("[none]").toString());

		/**
		 * +++++++++++++++++++++++++++++++++++++++++
		 * ++++++++++++++ ADD TO FRAME ++++++++++++++
		 * +++++++++++++++++++++++++++++++++++++++++
		 */

		setLayout(new FlowLayout(FlowLayout.CENTER, 2 , 3));

		// Set background colors
		backpackButton.setBackground(ClientFrame.backgroundColor);
		// All 17 buttons, GM/DEV included, get ClientFrame.backgroundColor whether or not they are
		// added below.
		characterButton.setBackground(ClientFrame.backgroundColor);
		skillsButton.setBackground(ClientFrame.backgroundColor);
		questsButton.setBackground(ClientFrame.backgroundColor);
		friendsButton.setBackground(ClientFrame.backgroundColor);
		actionsButton.setBackground(ClientFrame.backgroundColor);
		spellsButton.setBackground(ClientFrame.backgroundColor);
		bestiaryButton.setBackground(ClientFrame.backgroundColor);
		collectionsButton.setBackground(ClientFrame.backgroundColor);
		healthManaButton.setBackground(ClientFrame.backgroundColor);
		helpButton.setBackground(ClientFrame.backgroundColor);
		optionsButton.setBackground(ClientFrame.backgroundColor);
		premiumShopButton.setBackground(ClientFrame.backgroundColor);
		minimapButton.setBackground(ClientFrame.backgroundColor);
		exitButton.setBackground(ClientFrame.backgroundColor);
		guildButton.setBackground(ClientFrame.backgroundColor);
		gmDevControlButton.setBackground(ClientFrame.backgroundColor);

		// Add buttons to the button bar
		add(backpackButton);
		// Buttons appear left to right in the order added, and FlowLayout wraps them to a new row
		// when the bar is too narrow. With 33-pixel buttons and the 2-pixel gaps set above, 16
		// buttons need 16*33 + 17*2 = 562 pixels on one row, and 17 need 597.
		add(characterButton);
		add(skillsButton);
		add(questsButton);
		add(friendsButton);
		add(actionsButton);
		add(spellsButton);
		add(guildButton);
		add(premiumShopButton);
		add(minimapButton);
		add(bestiaryButton);
		add(collectionsButton);
		add(healthManaButton);
		add(helpButton);
		add(optionsButton);

		// If the player is a dev or GM, then they can take advantage of the GM/Dev Control frame
		if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM "))
		{
			// The name check is case-sensitive and needs the trailing space: "GM Tester" and "DEV
			// x" match, while "gm Tester" and "GMTester" do not. ClientFrame.playerName must be
			// non-null by this point.
			add(gmDevControlButton);
		}

		// Added last, so exit stays at the right end whether or not the GM/DEV button was
		// inserted.
		add(exitButton);

		Launcher.logger.debug("***END*** ButtonBar Frame");
	}

	/**
	 * Load and subtract an image
	 * @param path Path to image
	 * @param subtractRed Red rgb subtraction
	 * @param subtractGreen Green rgb subtraction
	 * @param subtractBlue Blue rgb subtraction
	 * @return The image with the subtracted colors
	 */
	private static BufferedImage loadSubtractedImage(String path, int subtractRed, int subtractGreen, int subtractBlue)
	{
		// The file is read straight from disk with ImageIO, relative to the working directory, not
		// through ImageLoader. Each call therefore yields a new image whose pixels can be changed
		// without affecting the normal icon.
		BufferedImage image = null;

		try
		{
			image = ImageIO.read(new File(path));
		}
		catch (IOException e)
		{
			// On an IOException the stack trace goes to standard error and a 32 by 32 ARGB image
			// with every pixel zero is used instead. Subtracting from zero clamps back to zero, so
			// that image stays fully transparent.
			e.printStackTrace();
			// a missing file gets the blank image ImageLoader gives the normal icon
			image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
		}

		// Every pixel is visited once. The order of x and y does not matter, because each pixel is
		// changed using only its own value.
		for (int x = 0; x < image.getWidth(); x++)
		{
			for (int y = 0; y < image.getHeight(); y++)
			{
				// The alpha byte is kept, so a transparent area of the source image stays
				// transparent in the rollover and pressed variants.
				Color color = new Color(image.getRGB(x, y), true);
				// A worked example with the rollover amount 20: a pixel of red 200, green 15 and
				// blue 100 gives 180, -5 and 80 here, and the checks below lift -5 to 0.
				int red = color.getRed() - subtractRed;
				int green = color.getGreen() - subtractGreen;
				int blue = color.getBlue() - subtractBlue;

				// The clamp is needed because the Color constructor throws
				// IllegalArgumentException for any component outside 0 to 255. No upper check is
				// needed, provided the subtraction amounts are not negative.
				if (red < 0)
					red = 0;

				if (green < 0)
					green = 0;

				if (blue < 0)
					blue = 0;

				// The clamped channels are packed with the original alpha into an ARGB int and
				// written back in place into the same image.
				image.setRGB(x, y, new Color(red, green, blue, color.getAlpha()).getRGB());
			}
		}

		// The returned image is the one read above, now changed in place. Each caller wraps it in
		// its own ImageIcon, so the rollover and pressed icons never share pixels.
		return image;
	}
}
