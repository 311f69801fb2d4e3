package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.GameFrame;

/** The options window's controls and the in-game windows they act on. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OptionsTest
{
	private static final File SETTINGS = new File("conf/Opal.properties");

	@BeforeAll
	static void enter() throws Exception
	{
		SETTINGS.delete();
		start();
		enterWorld("tester", "Opal");
	}

	@AfterAll
	static void clean()
	{
		SETTINGS.delete();
	}

	@Test
	@Order(1)
	void eachOpacitySliderSetsTheWindowItNames() throws Exception
	{
		Map<GameFrame, JSlider> sliders = onEdt(() -> {
			Map<String, JSlider> byLabel = controls(JSlider.class);
			Map<GameFrame, JSlider> found = new LinkedHashMap<>();
			for (Field f : ClientFrame.class.getFields())
				if (f.getType() == GameFrame.class && f.getName().endsWith("Frame"))
				{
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
			assertEquals(byLabel.size() - 2, found.size(), "every slider but the two map ones names a window");
			int value = 11;
			for (JSlider slider : found.values())
				slider.setValue(value++);
			return found;
		});
		for (Map.Entry<GameFrame, JSlider> e : sliders.entrySet())
			assertEquals(e.getValue().getValue() / 100f, e.getKey().composite.getAlpha(), 0.0001f, e.getKey().title);
	}

	@Test
	@Order(2)
	void eachCheckBoxWritesItsOwnSetting() throws Exception
	{
		Map<String, String> written = new HashMap<>();
		for (Map.Entry<String, JCheckBox> e : onEdt(() -> controls(JCheckBox.class)).entrySet())
			for (int click = 0; click < 2; click++)
			{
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
				assertEquals(1, changed.size(), e.getKey() + " changes one setting: " + changed);
				String key = changed.keySet().iterator().next();
				assertEquals(String.valueOf(box.isSelected()), changed.get(key), e.getKey());
				if (click == 0)
					assertNull(written.put(key, e.getKey()), e.getKey() + " writes the setting of " + written.get(key));
			}
		assertTrue(written.containsKey("PAINT_DAMAGE_ICON_ON") && written.containsKey("AUTO_GOLD_PICKUP_ON"));
	}

	@Test
	@Order(3)
	void aWindowsCloseButtonHidesItAndItsTitleBarDoesNot() throws Exception
	{
		GameFrame frame = ClientFrame.characterFrame;
		onEdt(() -> {
			frame.setVisible(true);
			frame.validate();
			return null;
		});
		Point title = onEdt(() -> SwingUtilities.convertPoint(frame.topBorder, frame.topBorder.getWidth() / 2, frame.topBorder.getHeight() / 2, frame));
		press(frame, title);
		Thread.sleep(300);
		assertTrue(frame.isVisible(), "pressing the title bar starts a move, not a close");
		Point close = onEdt(() -> SwingUtilities.convertPoint(frame.grabArea, frame.grabArea.getWidth() / 2, frame.grabArea.getHeight() / 2, frame));
		press(frame, close);
		waitFor("the window to close", () -> !frame.isVisible());
	}

	@Test
	@Order(4)
	void opacitiesAndSettingsLastIntoTheNextSession() throws Exception
	{
		onEdt(() -> {
			controls(JSlider.class).get(ClientFrame.localize("optionsframe_healthmana_text")).setValue(37);
			controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_ping_text")).doClick();
			return null;
		});
		String ping = ClientFrame.settings.getProperty("PAINT_PING_ON");
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_switch"));
		waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
		ClientFrame.gameStarted = false;
		play("Opal");
		assertEquals(0.37f, ClientFrame.healthManaFrame.composite.getAlpha(), 0.0001f);
		assertEquals(37, onEdt(() -> controls(JSlider.class).get(ClientFrame.localize("optionsframe_healthmana_text")).getValue()));
		assertEquals(ping, ClientFrame.settings.getProperty("PAINT_PING_ON"));
		assertEquals(Boolean.parseBoolean(ping), onEdt(() -> controls(JCheckBox.class).get(ClientFrame.localize("optionsframe_ping_text")).isSelected()));
	}

	/** The options window's controls of a kind, by the text of the label in front of each. */
	private static <T extends Component> Map<String, T> controls(Class<T> type)
	{
		Map<String, T> found = new LinkedHashMap<>();
		for (Component c : ClientFrame.getAllComponents((Container) ClientFrame.optionsFrame.content))
			if (type.isInstance(c))
			{
				Container row = c.getParent();
				int i = java.util.Arrays.asList(row.getComponents()).indexOf(c);
				found.put(((JLabel) row.getComponent(i - 1)).getText(), type.cast(c));
			}
		return found;
	}
}
