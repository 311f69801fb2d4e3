package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.LoggerContext;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configuration;
import org.apache.logging.log4j.core.config.LoggerConfig;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.ui.ItemTooltip;

/** The enchanting frame: the level tab and the merge tab, their Ctrl tooltips and their requests. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class EnchantingTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		Requests.record();
		start();
		enterWorld("tester", "Alda");
	}

	@Test
	@Order(1)
	void enchantingShowsTheItemItsTooltipAndSendsTheEnchant() throws Exception
	{
		// two records: a sword with the materials at hand, a helmet short of gold
		feed("Alda-enchantingWindow@40-37|2|77|" + weapon("Sword") + "|" + weapon("Sword") + "|x|" + materials(500)
				+ "|78|" + armour("Helmet") + "|" + armour("Helmet") + "|x|" + materials(50));
		waitFor("the enchanting window", () -> ClientFrame.enchantingFrame.isShowing() && label(ItemTooltip.iconPanel, "+1 Sword") != null);

		JLabel sword = slot(ItemTooltip.iconPanel, EnchantSlotHoverListener2.class, 0);
		mouse(sword, MouseEvent.MOUSE_ENTERED, 0);
		assertFalse(ClientFrame.characterPanel.isVisible(), "no tooltip without Ctrl");
		mouse(sword, MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK);
		assertTrue(ClientFrame.characterPanel.isVisible());
		assertEquals("Sword", ClientFrame.characterPanel.nameLabel.getText());

		mouse(button(ItemTooltip.iconPanel, "Enchant77"), MouseEvent.MOUSE_CLICKED, 0);
		Requests.waitFor("Alda@enchantingOutcomeLevel|77");
	}

	@Test
	@Order(2)
	void armourShowsInTheArmourTooltipAndShortMaterialsDisableTheEnchant() throws Exception
	{
		mouse(slot(ItemTooltip.iconPanel, EnchantSlotHoverListener2.class, 1), MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK);
		assertTrue(ClientFrame.gameState.isVisible());
		assertEquals("Helmet", ClientFrame.gameState.nameLabel.getText());

		JButton helmet = button(ItemTooltip.iconPanel, "Enchant78");
		assertFalse(helmet.isEnabled(), "50 gold of 100");
		int before = Requests.sent.size();
		mouse(helmet, MouseEvent.MOUSE_CLICKED, 0);
		mouse(button(ItemTooltip.iconPanel, "Enchant77"), MouseEvent.MOUSE_CLICKED, 0);
		Requests.assertOnlyAfter(before, "Alda@enchantingOutcomeLevel|77", "@enchantingOutcomeLevel");
	}

	@Test
	@Order(3)
	void mergeShowsTheResultTooltipAndSendsTheMerge() throws Exception
	{
		java.awt.Component before = merges();
		onEdt(() -> {
			ItemTooltip.tabbedPane.setSelectedIndex(1);
			return null;
		});
		Requests.waitFor("Alda@enchantingMergeWindow");
		// the stand-in answers first, with the character's own pairs
		waitFor("the stand-in's merge list", () -> merges() != before);
		feed("Alda-enchantingMergeWindow@40-37|1|11|" + weapon("Axe") + "|12|" + weapon("Axe") + "|" + weapon("Great Axe") + "|x|" + materials(500));
		waitFor("the merge slots", () -> button(ItemTooltip.mergeContentPanel, "Enchant11|12") != null);

		JLabel result = slot(ItemTooltip.mergeContentPanel, ThirdSlotHoverListener.class, 0);
		mouse(result, MouseEvent.MOUSE_MOVED, InputEvent.CTRL_DOWN_MASK);
		assertTrue(ClientFrame.characterPanel.isVisible());
		assertEquals("Great Axe", ClientFrame.characterPanel.nameLabel.getText());
		mouse(result, MouseEvent.MOUSE_MOVED, 0);
		assertFalse(ClientFrame.characterPanel.isVisible(), "letting go of Ctrl hides it");

		mouse(button(ItemTooltip.mergeContentPanel, "Enchant11|12"), MouseEvent.MOUSE_CLICKED, 0);
		Requests.waitFor("Alda@enchantingOutcomeMerge|11|12");
	}

	/** The merge tab's list, which each enchantingMergeWindow reply replaces. */
	static java.awt.Component merges()
	{
		return ((java.awt.BorderLayout) ItemTooltip.mergeTab.getLayout()).getLayoutComponent(java.awt.BorderLayout.CENTER);
	}

	/** A weapon record after a "40-37" header: type, name, text, image, rarity, 35 fixed fields, 4 tail fields. */
	static String weapon(String name)
	{
		return "W|" + name + "|A fine " + name + "|" + name.replace(' ', '_') + ".png|0,1|-|2.5|" + String.join("|", Collections.nCopies(33, "1")) + "|5|no|no|0";
	}

	/** An armour record: type, name, text, image, rarity, 32 fixed fields, 11 tail fields (7 of a pet). */
	static String armour(String name)
	{
		return "A|" + name + "|A fine " + name + "|" + name + ".png|0,1|-|3.0|" + String.join("|", Collections.nCopies(30, "1")) + "|5|no|no|0|-|-|0|0|0|0|0";
	}

	/** The three table rows of materials (image, name, owned, needed); gold is the one that can run short. */
	static String materials(int gold)
	{
		return "coins.png|Gold|" + gold + "|100|gem_ruby.png|Ruby|3|1|gem_diamond.png|Diamond|2|1";
	}

	/** Sends a mouse event to the component on the event thread, as the pointer would. */
	static void mouse(Component target, int id, int modifiers) throws Exception
	{
		onEdt(() -> {
			target.dispatchEvent(new MouseEvent(target, id, System.currentTimeMillis(), modifiers, 5, 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** The n-th item slot under root that carries a listener of the given class. */
	static JLabel slot(Container root, Class<?> listener, int n) throws Exception
	{
		return onEdt(() -> {
			int seen = 0;
			for (Component c : root.getComponents())
				if (c instanceof JLabel && (has(c.getMouseListeners(), listener) || has(c.getMouseMotionListeners(), listener)) && seen++ == n)
					return (JLabel) c;
			fail("no slot " + n + " with " + listener.getSimpleName());
			return null;
		});
	}

	private static boolean has(Object[] listeners, Class<?> type)
	{
		for (Object l : listeners)
			if (type.isInstance(l))
				return true;
		return false;
	}

	static JButton button(Container root, String name)
	{
		for (Component c : root.getComponents())
			if (c instanceof JButton && name.equals(c.getName()))
				return (JButton) c;
		return null;
	}

	static Component label(Container root, String text)
	{
		for (Component c : root.getComponents())
			if (c instanceof JLabel && text.equals(((JLabel) c).getText()))
				return c;
		return null;
	}

	/**
	 * The requests the client has sent: its sender logs "sent: <request>" on the launcher's logger
	 * after writing each one to the socket, so recording that log line neither races the sender
	 * nor depends on the server stand-in knowing the command.
	 */
	static final class Requests
	{
		static final List<String> sent = new CopyOnWriteArrayList<>();

		static void record()
		{
			LoggerContext context = (LoggerContext) LogManager.getContext(false);
			Configuration config = context.getConfiguration();
			AbstractAppender appender = new AbstractAppender("sentRequests", null, null, true, Property.EMPTY_ARRAY)
			{
				@Override
				public void append(LogEvent event)
				{
					String line = event.getMessage().getFormattedMessage();
					if (line.startsWith("sent: "))
						sent.add(line.substring(6));
				}
			};
			appender.start();
			LoggerConfig logger = new LoggerConfig(Launcher.class.getName(), Level.TRACE, false);
			logger.addAppender(appender, Level.TRACE, null);
			config.getRootLogger().getAppenders().values().forEach(a -> logger.addAppender(a, Level.ERROR, null));
			config.addLogger(Launcher.class.getName(), logger);
			context.updateLoggers();
		}

		/** The requests sent after the first `before` ones (a copy: the sender goes on adding). */
		static List<String> after(int before)
		{
			List<String> copy = new java.util.ArrayList<>(sent);
			return copy.subList(before, copy.size());
		}

		static void waitFor(String request) throws InterruptedException
		{
			ClientDriver.waitFor("the request " + request, () -> sent.contains(request));
		}

		/**
		 * Waits for the marker request, then checks that no request matching the command pattern
		 * went out between the first `before` requests and the marker: the sender keeps the
		 * queue's order.
		 */
		static void assertOnlyAfter(int before, String marker, String command) throws InterruptedException
		{
			ClientDriver.waitFor("the request " + marker, () -> after(before).contains(marker));
			List<String> after = after(before);
			List<String> between = after.subList(0, after.indexOf(marker));
			between.forEach(r -> assertFalse(java.util.regex.Pattern.compile(command).matcher(r).find(), "unexpected request " + r));
		}
	}
}
