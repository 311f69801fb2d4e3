/*
 * Drives the running client through its options window and checks each control against the setting
 * it writes and the window, map or hit picture it changes. A settings file is written before the
 * client starts and "Opal" enters the world. The tests then share that one client, its static
 * ClientFrame state and its settings Properties, and run in @Order order, so state one test leaves
 * (a ticked box, a restarted session) is what later tests start from. The controls helper finds
 * options controls by the label text in front of each. The picture and changes helpers paint a
 * component offscreen so that pixels can be compared before and after a control changes.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.graphics.ProgressBar;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.HealthManaFrame;
import com.bradetec.game.ui.OptionsPanel;

/** The options window's controls, the in-game windows they act on, the help pages and the windows' borders. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OptionsTest
{
	/**
	 * Named after the character entered in enter(); written before the client starts and deleted
	 * once all tests are done.
	 */
	private static final File SETTINGS = new File("conf/Opal.properties");

	/**
	 * The file's colour, 0x12AB34, is what displayChoicesShowAtOnceAndTheRestartOnesWarn expects
	 * the health bar to paint.
	 */
	@BeforeAll
	static void enter() throws Exception
	{
		// a character settings file left by an earlier run
		java.nio.file.Files.writeString(SETTINGS.toPath(), "THEME_HEALTH_COLOR=#12AB34\n");
		start();
		enterWorld("tester", "Opal");
	}

	@AfterAll
	static void clean()
	{
		// The result of delete is ignored; a missing file is not an error here.
		SETTINGS.delete();
	}

	@Test
	@Order(1)
	void eachOpacitySliderSetsTheWindowItNames() throws Exception
	{
		// Pairs every public ClientFrame GameFrame field named "...Frame" with the slider whose
		// label is that window's localized text. For example, healthManaFrame becomes "healthmana"
		// and then the key "optionsframe_healthmana_text". A window with no such key throws
		// MissingResourceException and is passed over.
		Map<GameFrame, JSlider> sliders = onEdt(() -> {
			Map<String, JSlider> byLabel = controls(JSlider.class);
			Map<GameFrame, JSlider> found = new LinkedHashMap<>();
			// getFields lists only public fields, and f.get(null) reads them as statics.
			for (Field f : ClientFrame.class.getFields())
				if (f.getType() == GameFrame.class && f.getName().endsWith("Frame"))
				{
					// Drops the five letters of "Frame" before lowercasing.
					String window = f.getName().substring(0, f.getName().length() - 5).toLowerCase();
					try
					{
						JSlider slider = byLabel.get(ClientFrame.localize("optionsframe_" + window + "_text"));
						if (slider != null)
							found.put((GameFrame) f.get(null), slider);
					}
					catch (MissingResourceException e)
					{
						// a window without a slider
					}
				}
			// The two unmatched sliders are the map shading ones, "alpha" and "secondalpha", which
			// eachMapShadingSliderShadesTheMap tests.
			assertEquals(byLabel.size() - 2, found.size(), "every slider but the two map ones names a window");
			// Each slider gets a different value (11, 12, ...), so a slider that set another
			// window's opacity would fail the alpha check below.
			int value = 11;
			for (JSlider slider : found.values())
				slider.setValue(value++);
			return found;
		});
		// Alpha is the slider value over 100: a value of 11 must give 0.11.
		for (Map.Entry<GameFrame, JSlider> e : sliders.entrySet())
			assertEquals(e.getValue().getValue() / 100f, e.getKey().composite.getAlpha(), 0.0001f, e.getKey().title);
	}

	@Test
	@Order(2)
	void eachCheckBoxWritesItsOwnSetting() throws Exception
	{
		// Maps each setting key to the checkbox label that first wrote it, so that two boxes
		// writing one key are caught.
		Map<String, String> written = new HashMap<>();
		// Each box is clicked twice, so it ends as it began and checks both the ticked and
		// unticked value.
		for (Map.Entry<String, JCheckBox> e : onEdt(() -> controls(JCheckBox.class)).entrySet())
			for (int click = 0; click < 2; click++)
			{
				// Snapshot taken before the click; any key whose value differs afterwards, or is
				// new, counts as changed.
				Properties before = (Properties) ClientFrame.settings.clone();
				JCheckBox box = e.getValue();
				onEdt(() -> {
					box.doClick();
					return null;
				});
				Map<String, String> changed = new HashMap<>();
				for (String key : ClientFrame.settings.stringPropertyNames())
					if (!ClientFrame.settings.getProperty(key).equals(before.getProperty(key)))
						changed.put(key, ClientFrame.settings.getProperty(key));
				// A box must change exactly one key, and the value must be its new state as "true"
				// or "false".
				assertEquals(1, changed.size(), e.getKey() + " changes one setting: " + changed);
				String key = changed.keySet().iterator().next();
				assertEquals(String.valueOf(box.isSelected()), changed.get(key), e.getKey());
				// Only the first click records, because the second click writes the same key back.
				if (click == 0)
					assertNull(written.put(key, e.getKey()), e.getKey() + " writes the setting of " + written.get(key));
			}
		// Spot-checks that the damage icon and gold pick-up boxes are among those that write
		// settings.
		assertTrue(written.containsKey("PAINT_DAMAGE_ICON_ON") && written.containsKey("AUTO_GOLD_PICKUP_ON"));
	}

	@Test
	@Order(3)
	void aWindowsCloseButtonHidesItAndItsTitleBarDoesNot() throws Exception
	{
		// Shown and laid out first so that topBorder and grabArea have sizes whose centres can be
		// pressed.
		GameFrame frame = ClientFrame.characterFrame;
		onEdt(() -> {
			frame.setVisible(true);
			frame.validate();
			return null;
		});
		// The point is converted into the frame's coordinates, which press takes.
		Point title = onEdt(() -> SwingUtilities.convertPoint(frame.topBorder, frame.topBorder.getWidth() / 2, frame.topBorder.getHeight() / 2, frame));
		press(frame, title);
		// A close would be asynchronous, so the test waits a moment before it checks that none
		// happened.
		Thread.sleep(300);
		assertTrue(frame.isVisible(), "pressing the title bar starts a move, not a close");
		Point close = onEdt(() -> SwingUtilities.convertPoint(frame.grabArea, frame.grabArea.getWidth() / 2, frame.grabArea.getHeight() / 2, frame));
		press(frame, close);
		waitFor("the window to close", () -> !frame.isVisible());
	}

	@Test
	@Order(14)
	void opacitiesAndSettingsLastIntoTheNextSession() throws Exception
	{
		// Changes that must survive a switch back to the character window and a new session.
		onEdt(() -> {
			controls(JSlider.class).get(ClientFrame.localize("optionsframe_healthmana_text")).setValue(37);
			controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_ping_text")).doClick();
			// The minimap is hidden directly and then opened again through its button bar action,
			// so it is open when the session ends.
			ClientFrame.minimapFrame.setVisible(false);
			ClientDriver.press(ClientFrame.buttonBarFrame, ToggleLayerPanelAction.class);
			return null;
		});
		// Queued rather than run through onEdt, because the selection raises the restart dialog
		// that closeDialog answers from this thread and returns the text of.
		SwingUtilities.invokeLater(() -> controls(JComboBox.class).get(ClientFrame.localize("optionsframe_language_text")).setSelectedItem("German"));
		String warning = closeDialog();
		assertEquals(ClientFrame.localize("optionsframe_display_restart_popup"), warning, "a language change asks for a restart, in the chosen language");
		// Read after the ping box was clicked above; the value must be the same in the next
		// session.
		String ping = ClientFrame.settings.getProperty("PAINT_PING_ON");
		// the action bar opens at entry (ACTIONS_FRAME_ON is on by default)
		waitFor("the action bar", () -> ClientFrame.actionsFrame.isShowing());
		// Leaves through the exit dialog's switch choice, back to the character window, then
		// enters the world again as the same character.
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_switch"));
		waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
		ClientFrame.gameStarted = false;
		play("Opal");
		// A slider value of 37 must come back as an alpha of 0.37.
		assertEquals(0.37f, ClientFrame.healthManaFrame.composite.getAlpha(), 0.0001f);
		assertEquals(37, onEdt(() -> controls(JSlider.class).get(ClientFrame.localize("optionsframe_healthmana_text")).getValue()));
		assertEquals(ping, ClientFrame.settings.getProperty("PAINT_PING_ON"));
		assertEquals(Boolean.parseBoolean(ping), onEdt(() -> controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_ping_text")).isSelected()));
		assertEquals("de", ClientFrame.language);
		assertEquals("German", onEdt(() -> controls(JComboBox.class).get(ClientFrame.localize("optionsframe_language_text")).getSelectedItem()));
		waitFor("the minimap, open when the last session ended", () -> ClientFrame.minimapFrame.isVisible());
		waitFor("the action bar, open when the last session ended", () -> ClientFrame.actionsFrame.isShowing());
		// closed again, out of the way of the windows the robot drags below
		onEdt(() -> {
			// The action bar opened at entry is closed here because later robot drags would hit
			// it.
			ClientDriver.press(ClientFrame.buttonBarFrame, ActionsWindowAction.class);
			return null;
		});
	}

	@Test
	@Order(5)
	void displayChoicesShowAtOnceAndTheRestartOnesWarn() throws Exception
	{
		onEdt(() -> {
			controls(JComboBox.class).get(ClientFrame.localize("optionsframe_chatfontsize_text")).setSelectedItem("18");
			// The bar must be open to be laid out at a size that can be painted; a BufferedImage
			// of zero width or height throws.
			if (!ClientFrame.healthManaFrame.isVisible())
				ClientDriver.press(ClientFrame.buttonBarFrame, PanelToggleAction.class);
			return null;
		});
		assertEquals(0x12AB34, healthBarColour(), "the health colour of the settings file");
		assertEquals(18, ChatPanel.chatArea.textArea.getFont().getSize());
		assertEquals("18", ClientFrame.settings.getProperty("CHAT_FRAME_FONT_SIZE"));
		// Queued for the same reason as the language change: the choice raises a restart dialog.
		SwingUtilities.invokeLater(() -> controls(JComboBox.class).get(ClientFrame.localize("optionsframe_resolution_text")).setSelectedItem("800, 600"));
		assertEquals(ClientFrame.localize("optionsframe_display_restart_popup"), closeDialog(), "a resolution change asks for a restart");
		assertEquals("800, 600", ClientFrame.settings.getProperty("RESOLUTION_OVERRIDE"));

		onEdt(() -> {
			// The colour takes effect as it is typed and is stored in upper case.
			OptionsPanel.healthColorField.setText("#34cd56");
			return null;
		});
		assertEquals(0x34CD56, healthBarColour(), "the bar shows the typed colour at once");
		assertEquals("#34CD56", ClientFrame.settings.getProperty("THEME_HEALTH_COLOR"));
		// the harmless mistake: a colour of the right length that is not #RRGGBB
		onEdt(() -> {
			// Seven characters, like a valid colour, but 'g' is not hex, so both the bar and the
			// setting must keep #34CD56.
			OptionsPanel.healthColorField.setText("#34cd5g");
			return null;
		});
		assertEquals(0x34CD56, healthBarColour(), "an ill-formed colour keeps the last one");
		assertEquals("#34CD56", ClientFrame.settings.getProperty("THEME_HEALTH_COLOR"));
	}

	/** The colour the health bar paints at its filled left end. */
	private static int healthBarColour() throws Exception
	{
		// Lays the frame out, paints the bar into an RGB image and reads pixel (2,2) with the
		// alpha bits masked off. This reads the fill colour only while the filled part reaches
		// that pixel, that is, while health is above zero.
		return onEdt(() -> {
			ClientFrame.healthManaFrame.validate();
			ProgressBar bar = HealthManaFrame.healthBar;
			BufferedImage image = new BufferedImage(bar.getWidth(), bar.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = image.getGraphics();
			bar.paint(g);
			g.dispose();
			return image.getRGB(2, 2) & 0xFFFFFF;
		});
	}

	@Test
	@Order(6)
	void pickUpTogglesGoToTheServerAndARefusalUnticksTheBox() throws Exception
	{
		JCheckBox gold = OptionsPanel.goldCheckBox;
		onEdt(() -> {
			// The box is unticked first if needed, so the click that follows always switches
			// pick-up on.
			if (gold.isSelected())
				gold.doClick();
			gold.doClick();
			return null;
		});
		// Replies have the form "name-command@args"; this chat line is the server's answer to the
		// switch-on.
		waitFor("the server's answer in the chat", () -> lastChatLine().equals("server|Automatic Gold pick-up is now on."));
		assertEquals("true", ClientFrame.settings.getProperty("AUTO_GOLD_PICKUP_ON"));
		// A refusal with a localization key and a [TYPE] replacement; the client must untick the
		// box, store false and send the switch-off, which the server answers in chat.
		feed(ClientFrame.playerName + "-autoPickupToggle@false|autopickup_overweight_text-[TYPE]=Gold");
		waitFor("the refused box to be unticked", () -> !gold.isSelected());
		assertEquals("false", ClientFrame.settings.getProperty("AUTO_GOLD_PICKUP_ON"));
		waitFor("the switch-off to be answered", () -> lastChatLine().equals("server|Automatic Gold pick-up is now off."));
	}

	private static String lastChatLine()
	{
		// lastElement throws on an empty list, so an empty chat reads as "" and the waits simply
		// poll again.
		return ChatPanel.messageListModel.isEmpty() ? "" : ChatPanel.messageListModel.lastElement();
	}

	@Test
	@Order(7)
	void theButtonBarAndTheKeysShowAndHideTheirWindows() throws Exception
	{
		// Each row holds the button bar action, the window it toggles and the settings key of its
		// hot key.
		Object[][] windows = { { PanelVisibilityAction.class, ClientFrame.helpFrame, "HELP_FRAME_KEY" },
				{ PanelToggleAction.class, ClientFrame.healthManaFrame, "HEALTHMANA_FRAME_KEY" },
				{ ToggleLayerPanelAction.class, ClientFrame.minimapFrame, "MINIMAP_FRAME_KEY" },
				{ ToggleSecondaryPanelAction.class, ClientFrame.optionsFrame, "OPTIONS_FRAME_KEY" } };
		for (Object[] window : windows)
		{
			GameFrame frame = (GameFrame) window[1];
			boolean shown = frame.isVisible();
			@SuppressWarnings("unchecked")
			Class<? extends Action> action = (Class<? extends Action>) window[0];
			onEdt(() -> {
				ClientDriver.press(ClientFrame.buttonBarFrame, action);
				return null;
			});
			// The button must flip the window's visibility.
			assertEquals(!shown, frame.isVisible(), frame.title + " after its button");
			// The key's code is parsed from the stored keystroke text, and pressing it must flip
			// the window back to where it started.
			key(KeyEvent.KEY_PRESSED, KeyStroke.getKeyStroke(ClientFrame.settings.getProperty((String) window[2])).getKeyCode(), KeyEvent.CHAR_UNDEFINED);
			waitFor(frame.title + " after its key", () -> frame.isVisible() == shown);
		}
	}

	@Test
	@Order(8)
	void aHelpTabShowsItsPageFromTheStandIn() throws Exception
	{
		// Hidden and then opened through its action, so the help window is freshly shown and laid
		// out before the tab pane is looked up.
		JTabbedPane tabs = onEdt(() -> {
			ClientFrame.helpFrame.setVisible(false);
			ClientDriver.press(ClientFrame.buttonBarFrame, PanelVisibilityAction.class);
			ClientFrame.helpFrame.validate();
			return find(ClientFrame.helpFrame, JTabbedPane.class);
		});
		String items = ClientFrame.localize("helpframe_itemstab_text");
		int index = onEdt(() -> tabs.indexOfTab(items));
		clickTab(tabs, index);
		JEditorPane page = onEdt(() -> find((Container) tabs.getComponentAt(index), JEditorPane.class));
		// the heading is the page's first text; a read while the page still loads may fail, and the next poll reads it again
		waitFor("the items page's heading", () -> {
			try {
				// Each tag becomes a space, so "<h1>Items</h1>..." reads as "Items ..." after
				// trim.
				return page.getText().replaceAll("<[^>]*>", " ").trim().startsWith(items);
			} catch (IndexOutOfBoundsException loading) {
				return false;
			}
		});
		// Closes the help window again through the same action.
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, PanelVisibilityAction.class);
			return null;
		});
	}

	/** Clicks a tab with the mouse where the tab is drawn. */
	private static void clickTab(JTabbedPane tabs, int index) throws Exception
	{
		// Press and release at the centre of the tab's drawn bounds, so the tab pane's own mouse
		// handling selects it as a user's click would.
		onEdt(() -> {
			Rectangle r = tabs.getUI().getTabBounds(tabs, index);
			int x = r.x + r.width / 2, y = r.y + r.height / 2;
			tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false, MouseEvent.BUTTON1));
			tabs.dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_RELEASED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	@Test
	@Order(9)
	void aWindowMovesByItsTitleAndResizesByItsCornerAndStaysInsideTheGameWindow() throws Exception
	{
		// Placed at 100,100 so that the moves below stay well inside the game window.
		GameFrame frame = ClientFrame.characterFrame;
		onEdt(() -> {
			frame.setVisible(true);
			frame.setLocation(100, 100);
			frame.validate();
			return null;
		});
		Robot robot = new Robot();
		// Pauses 30 ms after each robot event, so the moves of a drag arrive as separate events.
		robot.setAutoDelay(30);
		Rectangle start = frame.getBounds();
		Point title = onEdt(() -> {
			Point p = new Point(frame.topBorder.getWidth() / 2, frame.topBorder.getHeight() / 2);
			SwingUtilities.convertPointToScreen(p, frame.topBorder);
			return p;
		});
		drag(robot, title, 40, 30);
		// A title drag of 40, 30 must move the window by exactly that and leave its size alone.
		waitFor("the window to move", () -> frame.getLocation().equals(new Point(start.x + 40, start.y + 30)));
		assertEquals(start.getSize(), frame.getSize());

		Point corner = onEdt(() -> {
			// Two pixels inside the bottom-right corner, where the resize grip is pressed.
			Point p = new Point(frame.getWidth() - 2, frame.getHeight() - 2);
			SwingUtilities.convertPointToScreen(p, frame);
			return p;
		});
		drag(robot, corner, 30, 20);
		waitFor("the window to grow", () -> frame.getWidth() == start.width + 30 && frame.getHeight() == start.height + 20);

		// Kept so the game window's size can be restored at the end.
		Dimension size = ClientFrame.mainFrame.getSize();
		onEdt(() -> {
			// narrower than the window's right edge, wider than the window
			ClientFrame.mainFrame.setSize(frame.getWidth() + frame.getX() / 2, size.height);
			return null;
		});
		waitFor("the window to come back inside", () -> frame.getX() + frame.getWidth() <= ClientFrame.layeredPane.getWidth());
		onEdt(() -> {
			ClientFrame.mainFrame.setSize(size);
			return null;
		});
	}

	@Test
	@Order(10)
	void thePingFigureShowsOnTheMapWhileItsBoxIsTicked() throws Exception
	{
		JCheckBox ping = onEdt(() -> controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_ping_text")));
		for (boolean on : new boolean[] { true, false })
		{
			// Sets the box, paints the map and counts pure white pixels in its top left 120 by 24
			// pixels; some must be lit only while the box is ticked.
			int lit = onEdt(() -> {
				if (ping.isSelected() != on)
					ping.doClick();
				// the top left corner of the map, where the figure is drawn
				BufferedImage image = picture(ClientFrame.chatPanel2);
				int white = 0;
				for (int x = 0; x < 120; x++)
					for (int y = 0; y < 24; y++)
						white += (image.getRGB(x, y) & 0xFFFFFF) == 0xFFFFFF ? 1 : 0;
				return white;
			});
			assertEquals(on, lit > 0, "the ping figure while the box is " + (on ? "ticked" : "unticked"));
		}
	}

	@Test
	@Order(10)
	void namesFiguresIconsAndTheDamageSizeShowOnTheMapAsTheirControlsSay() throws Exception
	{
		// Each of these kinds must be on the map, or the checkboxes for their names would have
		// nothing to change.
		waitFor("a monster, an NPC, a tradeskill object and the mana figures", () -> !DragState.monsters.isEmpty() && !DragState.npcs.isEmpty()
				&& !DragState.tradeskillObjects.isEmpty() && ClientFrame.lastMapPosition != null);
		// a load past half the maximum, as the server reports it
		feed(ClientFrame.playerName + "-updatePlayerWeight@90/100");
		waitFor("the weight level", () -> DragState.weightLevel.equals("heavy"));
		for (String box : new String[] { "monsternames", "npcnames", "tradeskillnames", "healthmanatext", "overweighticon" })
			assertTrue(changes(box, ClientFrame.chatPanel2), box + " changes the map");
		// a sword's hit of 7 on the next tile east, as the server paints it
		int x = ClientFrame.playerX.intValue(), y = ClientFrame.playerY.intValue();
		// The fields are the effect, the attacker's tile, the target tile east, the weapon type,
		// the damage 7 and two further fields.
		feed(ClientFrame.playerName + "-onScreenPaint@default|" + x + "," + y + "|" + (x + 1) + "," + y + "|Swords|7|None|0");
		AtomicReference<Component> hit = new AtomicReference<>();
		waitFor("the hit on the map", () -> {
			// Keeps the last EffectView among the layered pane's children.
			for (Component c : ClientFrame.layeredPane.getComponents())
				if (c.getClass().getSimpleName().equals("EffectView"))
					hit.set(c);
			return hit.get() != null;
		});
		for (String control : new String[] { "damageicon", "damagetext", "damagefontsize" })
			assertTrue(changes(control, hit.get()), control + " changes the hit");
	}

	@Test
	@Order(10)
	void eachMapShadingSliderShadesTheMap() throws Exception
	{
		// Each slider is set to 40, the map is painted before and after, and the slider is set
		// back to 100.
		for (String slider : new String[] { "alpha", "secondalpha" })
			assertTrue(onEdt(() -> {
				JSlider control = controls(JSlider.class).get(ClientFrame.localize("optionsframe_" + slider + "_text"));
				BufferedImage before = picture(ClientFrame.chatPanel2);
				control.setValue(40);
				BufferedImage after = picture(ClientFrame.chatPanel2);
				control.setValue(100);
				int w = before.getWidth(), h = before.getHeight();
				// Compares the two whole images as arrays of pixels.
				return !java.util.Arrays.equals(before.getRGB(0, 0, w, h, null, 0, w), after.getRGB(0, 0, w, h, null, 0, w));
			}), slider + " changes the map");
	}

	/** Whether the view paints otherwise after the options control was changed (ticked or given another choice), which is then undone. */
	private static boolean changes(String control, Component view) throws Exception
	{
		// Done in one EDT task, so the control is changed, painted, undone and painted again with
		// no other event in between.
		return onEdt(() -> {
			BufferedImage before = picture(view);
			// Boxes and lists are looked up together by label, so one name can stand for either
			// kind of control.
			Map<String, Component> controls = new HashMap<>(controls(JCheckBox.class));
			controls.putAll(controls(JComboBox.class));
			Component c = controls.get(ClientFrame.localize("optionsframe_" + control + "_text"));
			// The list's choice is kept so that the undo restores it exactly.
			Object choice = c instanceof JComboBox ? ((JComboBox<?>) c).getSelectedItem() : null;
			if (c instanceof JCheckBox)
				((JCheckBox) c).doClick();
			else
				((JComboBox<?>) c).setSelectedIndex(((JComboBox<?>) c).getSelectedIndex() == 0 ? 1 : 0);
			BufferedImage after = picture(view);
			if (c instanceof JCheckBox)
				((JCheckBox) c).doClick();
			else
				((JComboBox<?>) c).setSelectedItem(choice);
			// Stops at the first pixel that differs.
			for (int i = 0; i < before.getWidth(); i++)
				for (int j = 0; j < before.getHeight(); j++)
					if (before.getRGB(i, j) != after.getRGB(i, j))
						return true;
			return false;
		});
	}

	private static BufferedImage picture(Component view)
	{
		// Paints the component at its current size; a zero width or height throws.
		BufferedImage image = new BufferedImage(view.getWidth(), view.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		view.paint(g);
		g.dispose();
		return image;
	}

	@Test
	@Order(11)
	void theGreyMessageFilterKeepsGameMessagesOutOfTheChat() throws Exception
	{
		JCheckBox filter = onEdt(() -> controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_greymessagefilter_text")));
		for (boolean on : new boolean[] { true, false })
		{
			// The filter is set to this round's state before the two replies are fed.
			onEdt(() -> {
				if (filter.isSelected() != on)
					filter.doClick();
				return null;
			});
			int lines = ChatPanel.messageListModel.size();
			// A potion use that the client answers with a grey game message in the chat.
			feed(ClientFrame.playerName + "-useBackpackItem@true|Potion|true|5|3|a small potion");
			// Fed after the potion, so once this line is last the potion's reply has been handled.
			// The marker text names the round, so the two rounds' markers differ.
			feed(ClientFrame.playerName + "-serverMessages@marker " + on);
			waitFor("the marker line", () -> lastChatLine().endsWith("marker " + on));
			// Filter on: only the marker line is added. Filter off: the grey line is added as
			// well, two lines in all.
			assertEquals(on ? 1 : 2, ChatPanel.messageListModel.size() - lines, "the potion's grey line with the filter " + (on ? "on" : "off"));
		}
	}

	@Test
	@Order(12)
	void aClickInAttackModeOnAPlayerOrAnNpcFollowsTheTargetingOptions() throws Exception
	{
		// Starts recording the requests the client sends, which the click checks read.
		EnchantingTest.Requests.record();
		String me = ClientFrame.playerName;
		int x = ClientFrame.playerX.intValue(), y = ClientFrame.playerY.intValue();
		String east = (x + 1) + "," + y;
		// another player on the next tile east, as the server shows the players around
		feed(me + "-updatePlayerLocations@" + me + "|" + x + "," + y + "|Human|M|en|N|0|0.0|n|0|0,0|n|0|1|Pia|" + east + "|Orc|F|en|N|0|0.0|n|0|0,0|1|0|n|0");
		waitFor("the other player", () -> DragState.players.containsKey("Pia"));
		toggleAttack();
		waitFor("attack mode", () -> ClientFrame.attacking);
		// A player has no prevented request, only the attack, which is checked both ways.
		clickEastInAttackMode("player", me + "@attack|Pia", null);
		// then an NPC on that tile: the NPCs come before the players there
		feed(me + "-updateEntityLocations@m|0|n|1|" + east + "|4|guard.png|" + (x + 1) + "|" + y + "|S|0|r|0|t|0|c|0|p|0");
		waitFor("the NPC", () -> DragState.npcs.containsKey(east));
		// With NPC targeting prevented, the click must send doubleClickOnMap on the tile instead
		// of the attack.
		clickEastInAttackMode("npc", me + "@attack|" + east, me + "@doubleClickOnMap|" + east);
		toggleAttack();
		waitFor("attack mode off", () -> !ClientFrame.attacking);
	}

	@Test
	@Order(13)
	void walkingOntoGoldPicksItUpOnlyWhileItsBoxIsTickedAndThatBoxLeavesThePotions() throws Exception
	{
		// the stand-in's world has gold on the tile south-east of the start tile
		String tile = (ClientFrame.playerX.intValue() + 1) + "," + (ClientFrame.playerY.intValue() + 1);
		waitFor("the gold on the ground", () -> goldOn(tile));
		JCheckBox gold = OptionsPanel.goldCheckBox;
		// First unticked, then ticked. The unticked round steps back to the start, so the ticked
		// round takes the same step.
		for (boolean on : new boolean[] { false, true })
		{
			onEdt(() -> {
				if (gold.isSelected() != on)
					gold.doClick();
				return null;
			});
			step(KeyEvent.VK_S, KeyEvent.VK_D, tile);
			if (on)
				waitFor("the gold to be picked up", () -> !goldOn(tile));
			else
			{
				// Gives any wrong pick-up time to happen before the gold is checked.
				Thread.sleep(1000);
				assertTrue(goldOn(tile), "the gold stays on the ground while the box is unticked");
				step(KeyEvent.VK_W, KeyEvent.VK_A, null);
			}
		}
		// the gold box alone: the potions two tiles west stay on the ground when the player walks onto them
		int before = EnchantingTest.Requests.sent.size();
		// Steps back from 101,101 to 100,100, then south-west onto the potions.
		step(KeyEvent.VK_W, KeyEvent.VK_A, null);
		step(KeyEvent.VK_S, KeyEvent.VK_A, "99,101");
		waitFor("the pick-up request", () -> EnchantingTest.Requests.after(before).stream().anyMatch(r -> r.contains("@groundMoveOrPickupItem|99,101-")));
		Thread.sleep(1000);
		// With only the gold box ticked, the client sends a pick-up request for the tile, yet the
		// potions stay on the ground.
		assertTrue(BackpackTest.ground(99, 101).startsWith("Health potion|2|"), "the potions stay on the ground");
		// both boxes ticked: one request takes the potions
		onEdt(() -> {
			OptionsPanel.lootCheckBox.doClick();
			return null;
		});
		waitFor("the loot box", () -> "true".equals(ClientFrame.settings.getProperty("AUTO_LOOT_PICKUP_ON")));
		// Back to the start, so the next step onto the potions happens with both boxes ticked.
		step(KeyEvent.VK_W, KeyEvent.VK_D, null);
		int both = EnchantingTest.Requests.sent.size();
		step(KeyEvent.VK_S, KeyEvent.VK_A, "99,101");
		// goldOn matches any item on the tile, so here it waits for the potions to be gone.
		waitFor("the potions to be picked up", () -> !goldOn("99,101"));
		Thread.sleep(500);
		// Exactly one pick-up request for that tile was sent after the boxes were both ticked.
		assertEquals(1, EnchantingTest.Requests.after(both).stream().filter(r -> r.contains("@groundMoveOrPickupItem|99,101-")).count());
	}

	private static boolean goldOn(String tile)
	{
		// Ground item keys start with "x,y-", so matching the tile plus '-' keeps 1,1 from also
		// matching 1,10.
		return DragState.groundItems.keySet().stream().anyMatch(key -> key.startsWith(tile + "-"));
	}

	/** Holds two walk keys until the player has taken one diagonal step (onto the tile, if named). */
	private static void step(int key1, int key2, String tile) throws Exception
	{
		// The step is detected by a change of position, not by the tile it lands on.
		String from = ClientFrame.playerX + "," + ClientFrame.playerY;
		// Both keys are held before waiting, so the move is diagonal. VK codes of letters are
		// their capital letters, so lowercasing gives the typed character, for example VK_S to
		// 's'.
		key(KeyEvent.KEY_PRESSED, key1, Character.toLowerCase((char) key1));
		key(KeyEvent.KEY_PRESSED, key2, Character.toLowerCase((char) key2));
		waitFor("a step", () -> !from.equals(ClientFrame.playerX + "," + ClientFrame.playerY));
		key(KeyEvent.KEY_RELEASED, key1, Character.toLowerCase((char) key1));
		key(KeyEvent.KEY_RELEASED, key2, Character.toLowerCase((char) key2));
		if (tile != null)
			assertEquals(tile, ClientFrame.playerX + "," + ClientFrame.playerY);
	}

	@Test
	@Order(14)
	void at1024By768TheChatLeavesTheFirstButtonOfTheBarFree() throws Exception
	{
		SwingUtilities.invokeLater(() -> controls(JComboBox.class).get(ClientFrame.localize("optionsframe_resolution_text")).setSelectedItem("1024, 768"));
		closeDialog();
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_switch"));
		waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
		ClientFrame.gameStarted = false;
		play("Opal");
		assertTrue(onEdt(() -> {
			// The centre of the bar's first button, in layered pane coordinates, must hit that
			// button and not the chat in front of it. The frame must also be 1024 wide.
			Component first = ((Container) ClientFrame.buttonBarFrame.content).getComponent(0);
			Point centre = SwingUtilities.convertPoint(first, first.getWidth() / 2, first.getHeight() / 2, ClientFrame.layeredPane);
			return ClientFrame.mainFrame.getWidth() == 1024 && SwingUtilities.getDeepestComponentAt(ClientFrame.layeredPane, centre.x, centre.y) == first;
		}), "the first button of the bar is the component at its centre");
	}

	/**
	 * Clicks the tile east of the player with the kind's targeting option ticked, then unticked:
	 * ticked, the chat says so and the click sends the prevented request (if any) and no attack;
	 * unticked, it sends the attack.
	 */
	private static void clickEastInAttackMode(String kind, String attack, String prevented) throws Exception
	{
		// The box is found from the kind, for example "player" gives
		// "optionsframe_playertargeting_text".
		JCheckBox prevent = onEdt(() -> controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_" + kind + "targeting_text")));
		for (boolean on : new boolean[] { true, false })
		{
			int before = EnchantingTest.Requests.sent.size();
			onEdt(() -> {
				if (prevent.isSelected() != on)
					prevent.doClick();
				// The map is centred in the pane, and the player's column is (tiles-1)/2; one
				// column further east, plus 16, is that tile's centre. For example, a pane 800
				// wide with 15 tiles gives 160 + 256 + 16 = 432.
				int px = (ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles << 5)) / 2 + ((ClientFrame.mapWidthTiles - 1) / 2 + 1) * 32 + 16;
				// The map starts at the top of the pane, so 11 rows give 5 * 32 + 16 = 176.
				int py = (ClientFrame.mapHeightTiles - 1) / 2 * 32 + 16;
				ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, py, 1, false, MouseEvent.BUTTON1));
				ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_RELEASED, 0, 0, px, py, 1, false, MouseEvent.BUTTON1));
				return null;
			});
			if (on)
			{
				waitFor("the " + kind + " targeting notice", () -> lastChatLine().equals("server|" + ClientFrame.localize("myclient_" + kind + "_targeting_prevention_on")));
				if (prevented != null)
					EnchantingTest.Requests.waitFor(prevented);
			}
			else
				EnchantingTest.Requests.waitFor(attack);
			// The attack may appear among the requests sent after the click only while targeting
			// is allowed.
			assertEquals(!on, EnchantingTest.Requests.after(before).contains(attack), "an attack with " + kind + " targeting " + (on ? "prevented" : "allowed"));
		}
	}

	/** Types the attack key, as the keyboard does: the key's action reads the typed letter. */
	private static void toggleAttack() throws Exception
	{
		KeyStroke attack = KeyStroke.getKeyStroke(ClientFrame.settings.getProperty("TOGGLE_ATTACK_KEY"));
		// Works for letter keys, whose VK codes are their capitals.
		key(KeyEvent.KEY_PRESSED, attack.getKeyCode(), Character.toLowerCase((char) attack.getKeyCode()));
	}

	/** Presses the left button at a screen point, moves it by dx, dy in steps and lets go. */
	private static void drag(Robot robot, Point from, int dx, int dy)
	{
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// Five moves, at dx*step/5: 40 gives 8, 16, 24, 32, 40, so the last move lands on the
		// exact offset.
		for (int step = 1; step <= 5; step++)
			robot.mouseMove(from.x + dx * step / 5, from.y + dy * step / 5);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		// Waits until the robot's events have been handled before returning.
		robot.waitForIdle();
	}

	/** The options window's controls of a kind, by the text of the label in front of each. */
	private static <T extends Component> Map<String, T> controls(Class<T> type)
	{
		Map<String, T> found = new LinkedHashMap<>();
		// Walks every component of the options window; LinkedHashMap keeps that order.
		for (Component c : ClientFrame.getAllComponents((Container) ClientFrame.optionsFrame.content))
			if (type.isInstance(c))
			{
				Container row = c.getParent();
				int i = java.util.Arrays.asList(row.getComponents()).indexOf(c);
				// Each control's label is the component just before it in its row. A control first
				// in its row, or one after a non-label, would throw. A repeated label text keeps
				// the later control.
				found.put(((JLabel) row.getComponent(i - 1)).getText(), type.cast(c));
			}
		return found;
	}
}
