package com.bradetec.game.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.MissingResourceException;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.ui.BackpackPanel;

/** The rules the windows and the reader rest on: colours, tile maths, backpack checks, texts, reply strings. */
class ClientRulesTest
{
	@Test
	void colourRulesOfTheTooltips()
	{
		assertEquals(ClientFrame.positiveColor, ClientFrame.getValueColor("+5"));
		assertEquals(ClientFrame.negativeColor, ClientFrame.getValueColor("-3%"));
		assertEquals(ClientFrame.colorNone, ClientFrame.getValueColor("0"));
		assertEquals(ClientFrame.colorNone, ClientFrame.getValueColor("Sword"));

		assertEquals(ClientFrame.colorMet, ClientFrame.getRequirementMetColor("10", "10"), "reaching the requirement meets it");
		assertEquals(ClientFrame.colorNotMet, ClientFrame.getRequirementMetColor("9", "10"));
		assertEquals(ClientFrame.colorMet, ClientFrame.getRequirementMetColor("9", "none"), "no number, no requirement");

		assertEquals(ClientFrame.colorNone, ClientFrame.getYesNoColor("no"));
		assertEquals(ClientFrame.highlightColor, ClientFrame.getYesNoColor("yes"));
	}

	@Test
	void mapTilesAroundThePlayer()
	{
		ClientFrame.playerX = 100;
		ClientFrame.playerY = 50;
		ClientFrame.mapWidthTiles = 25;
		ClientFrame.mapHeightTiles = 19;
		// the middle tile of the visible map is the player's, the top left one is 12 and 9 tiles away
		assertEquals("100,50", ClientFrame.getCenteredOffsetString("12,9"));
		assertEquals("88,41", ClientFrame.getCenteredOffsetString("0,0"));
		assertEquals("112,59", ClientFrame.getCenteredOffsetString("24,18"));

		assertTrue(ClientFrame.isAdjacentToPlayer(101, 49));
		assertTrue(ClientFrame.isAdjacentToPlayer(100, 50));
		assertFalse(ClientFrame.isAdjacentToPlayer(102, 50));
		assertFalse(ClientFrame.isAdjacentToPlayer(99, 48));

		// the map arrays hold the rows one after the other
		assertEquals(3 + 2 * ClientFrame.mapStride, ClientFrame.tileIndex((short) 3, (short) 2));
		assertNotEquals(ClientFrame.tileIndex((short) 2, (short) 3), ClientFrame.tileIndex((short) 3, (short) 2));
	}

	@Test
	void backpackFreeSlotAndStackableItem()
	{
		BackpackPanel.typeLabels = new JLabel[] { new JLabel("W"), new JLabel("I"), new JLabel("I") };
		BackpackPanel.itemNames = new TextLabel[] { new TextLabel("Potion"), new TextLabel("Arrow"), new TextLabel("Potion") };
		assertFalse(ClientFrame.hasFreeInventorySlot());
		assertTrue(ClientFrame.hasInventoryItem("Potion"));
		assertTrue(ClientFrame.hasInventoryItem("Arrow"));
		assertFalse(ClientFrame.hasInventoryItem("Bow"));

		BackpackPanel.typeLabels[2].setText("");
		assertTrue(ClientFrame.hasFreeInventorySlot());
		BackpackPanel.typeLabels[1].setText("W");
		assertFalse(ClientFrame.hasInventoryItem("Arrow"), "only a stackable item counts, not a weapon of that name");
	}

	@Test
	void textsDatesAndMissingKeys()
	{
		ClientFrame.language = "en";
		ClientFrame.country = "US";
		assertEquals("You have new mail.", ClientFrame.localize("myclient_new_mail_text"));
		// the reader catches this exception and goes on: it must be this one
		assertThrows(MissingResourceException.class, () -> ClientFrame.localize("no_such_key_in_the_bundle"));
		assertTrue(ClientFrame.formatDate("2020-01-31 15:04:00.0").startsWith("Jan 31, 2020"), ClientFrame.formatDate("2020-01-31 15:04:00.0"));
		assertTrue(ClientFrame.formatDate("2020-01-31 15:04:00.0").contains("3:04"));
	}

	@Test
	void replyStringRules()
	{
		// key=value parts replace every occurrence; parts without '=' are skipped; text after a second '=' is dropped
		assertEquals("x meets x at 5", ServerMessageHandler.applyReplacements("[A] meets [A] at [D]",
				new String[] { "[A]=x", "ignored", "[D]=5=7" }));
		assertEquals("unchanged", ServerMessageHandler.applyReplacements("unchanged", new String[0]));
		// an empty value, as "[VALUE]=" arrives for an empty field, removes the key
		assertEquals("set to .", ServerMessageHandler.applyReplacements("set to [VALUE].", new String[] { "[VALUE]=" }));

		assertEquals("1d, 1h, 1m, 1s", ServerMessageHandler.formatDuration(90061));
		assertEquals("1h, 0m, 0s", ServerMessageHandler.formatDuration(3600));
		assertEquals("59s", ServerMessageHandler.formatDuration(59));
		assertEquals("", ServerMessageHandler.formatDuration(0));
	}
}
