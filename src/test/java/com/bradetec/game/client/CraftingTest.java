/*
 * Plays one logged-in session through a chain of tradeskill scenarios, run in the declared order,
 * where each test relies on the position and backpack the previous ones left. The tongs smelt the
 * ore mined in test 3 into bars for the anvil, and test 7 merges daggers crafted in test 5. The
 * helpers poll backpack labels and chat lines held in static Swing fields. `use` double-clicks a
 * tool to get the target cursor, then clicks a map tile.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.CraftingFrame;
import com.bradetec.game.ui.ItemTooltip;

/**
 * Tradeskills against the stand-in, from the starting kit near the start tile: a tool's target
 * cursor on the rock and the furnace, the anvil's crafting window, the altar's enchanting and
 * merging, the healing kit.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CraftingTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Alda");
		BackpackTest.robot = new java.awt.Robot();
		// `onEdt` takes a value-returning lambda, so it returns null after pressing the button on
		// the event thread.
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		// Waiting for the Tongs also guards the helpers, since `slot` returning -1 would make
		// `iconLabels[-1]` throw.
		waitFor("the starting kit", () -> ClientFrame.backpackFrame.isShowing() && slot("Tongs") >= 0);
		// south-east: the rock, the furnace and the anvil stand next to the player
		walk(KeyEvent.VK_S, KeyEvent.VK_D);
	}

	@Test
	@Order(1)
	void smeltingWithoutOreIsRefused() throws Exception
	{
		// Tile 102,102 is where test 5 smelts bars, so with no ore the expected chat line is the
		// localized refusal, a space, the smelting skill and a period.
		use("Tongs", 102, 102);
		waitFor("the refusal", () -> said(ClientFrame.localize("tradeskills_incorrect_ingredient_text") + " " + ClientFrame.localize("skills_smelting") + "."));
		assertEquals(-1, slot("Iron bar"));
	}

	@Test
	@Order(2)
	void theHealingKitHealsAnotherPlayerByName() throws Exception
	{
		// new characters arrive at half their health
		BackpackTest.anotherPlayerSteps("other", "Bob");
		waitFor("Bob next to the player", () -> DragState.players.containsKey("Bob"));
		use("Healing kit", 100, 100);
		// The placeholders take fixed amounts, so the check only passes if this exact healing text
		// appears.
		waitFor("the healing", () -> said(ClientFrame.localize("tradeskills_healing_success_other_text").replace("[HEAL_PLAYER]", "Bob")
				.replace("[HEALTH_AMOUNT]", "(15 + 0 = 15)").replace("[MANA_AMOUNT]", "(7 + 0 = 7)")));
	}

	@Test
	@Order(3)
	void miningRepeatsUntilTheSkillRisesAndFillsTheBackpack() throws Exception
	{
		use("Pickaxe", 102, 100);
		waitFor("the first ore", () -> said(ClientFrame.localize("tradeskills_success_text") + " Iron ore.") && slot("Iron ore") >= 0);
		assertTrue(said(ClientFrame.localize("tradeskills_gathering_text") + " (80% + 0.0%)"));
		waitFor("level 2 in Mining", () -> said(ClientFrame.localize("myclient_lvlup_text") + " 2 (Mining)!"));
		waitFor("a better chance", () -> said(ClientFrame.localize("tradeskills_gathering_text") + " (90% + 0.0%)"));
		waitFor("eight ore in one stack", () -> count("Iron ore") >= 8);
		// away from the rock: the next gathering is too far and ends the repetition
		walk(KeyEvent.VK_S);
		// Polls every 1200 ms until two reads agree, which shows the repetition has stopped. For
		// example, -1 then 9, then 10, then 10 ends the loop at 10.
		for (long ore = -1; ore != count("Iron ore"); Thread.sleep(1200))
			ore = count("Iron ore");
	}

	@Test
	@Order(4)
	void aToolOnAnObjectOutOfReachIsRefusedBeforeAnythingIsSent() throws Exception
	{
		long ore = count("Iron ore");
		BackpackTest.doubleClick(BackpackPanel.iconLabels[slot("Pickaxe")]);
		waitFor("the target cursor", () -> ClientFrame.chatVisible);
		// The click runs on its own thread so this thread can close the refusal dialog, and
		// `closeDialog` returns that dialog's text.
		new Thread(() -> {
			try
			{
				clickTile(102, 100, 1);
			}
			catch (Exception e)
			{
				// A `Runnable` cannot throw checked exceptions, so the failure is wrapped; it ends
				// only that thread.
				throw new IllegalStateException(e);
			}
		}).start();
		assertEquals(ClientFrame.localize("tradeskills_too_far_away"), closeDialog());
		waitFor("the click to use up the target cursor", () -> !ClientFrame.chatVisible);
		// The one-second pause lets any ore arrive before checking that the count stayed the same.
		Thread.sleep(1000);
		assertEquals(ore, count("Iron ore"));
	}

	@Test
	@Order(5)
	void theAnvilCraftsDaggersFromSmeltedBarsAndRepeatsWhileTheyLast() throws Exception
	{
		for (int bars = 1; bars <= 4; bars++)
		{
			// A copy is needed because the lambda may only capture effectively final variables.
			int made = bars;
			use("Tongs", 102, 102);
			// Waiting for each bar before the next use keeps the smelts from overlapping.
			waitFor("an iron bar", () -> count("Iron bar") == made);
		}
		// A double click on 100,102 opens the anvil window.
		clickTile(100, 102, 2);
		waitFor("the crafting window", () -> ClientFrame.craftingFrame.isShowing() && EnchantingTest.label(CraftingFrame.bodyPanel, "Iron dagger") != null);
		assertFalse(find("Recipe4", "-").isEnabled(), "the long sword needs level 3");
		java.awt.Component twice = find("Recipe3", "x2");
		EnchantingTest.mouse(twice, MouseEvent.MOUSE_CLICKED, 0);
		// Three daggers means the kit's one plus two crafted. Four bars at two each leave no bar
		// slot.
		waitFor("two daggers", () -> said(ClientFrame.localize("tradeskills_success_text") + " Iron dagger.") && daggers() == 3 && slot("Iron bar") < 0);
		// The pause allows a third craft to fail to show up before the count is checked.
		Thread.sleep(1000);
		assertEquals(3, daggers(), "the repetition stops when the bars are used up");
	}

	@Test
	@Order(6)
	void theAltarEnchantsTheSwordForGoldAndGems() throws Exception
	{
		walk(KeyEvent.VK_A);
		walk(KeyEvent.VK_A);
		clickTile(98, 102, 2);
		waitFor("the enchanting window", () -> ClientFrame.enchantingFrame.isShowing() && EnchantingTest.label(ItemTooltip.iconPanel, "+1 Short sword") != null);
		long gold = count("Gold");
		// Enchant buttons are named after the item's backpack slot.
		EnchantingTest.mouse(EnchantingTest.button(ItemTooltip.iconPanel, "Enchant" + slot("Short sword")), MouseEvent.MOUSE_CLICKED, 0);
		waitFor("the next level on offer", () -> said("+0 Short sword became +1 Short sword.") && EnchantingTest.label(ItemTooltip.iconPanel, "+2 Short sword") != null);
		// One level costs 100 gold.
		assertEquals(gold - 100, count("Gold"));
	}

	@Test
	@Order(7)
	void theTwoDaggersMergeIntoAnUncommonOne() throws Exception
	{
		onEdt(() -> {
			ItemTooltip.tabbedPane.setSelectedIndex(1);
			return null;
		});
		int first = slot("Iron dagger");
		// A pair button is named `Enchant<first slot>|<second slot>`, so this prefix matches the
		// button for the pair that starts at the first dagger.
		waitFor("the pair of daggers", () -> find("Enchant" + first + "|", null) != null);
		EnchantingTest.mouse(find("Enchant" + first + "|", null), MouseEvent.MOUSE_CLICKED, 0);
		waitFor("one uncommon dagger", () -> said("The items merged into +0 Iron dagger (" + ClientFrame.localize("rarity_uncommon") + ").") && daggers() == 2);
		// The rarity label shows "1" for uncommon.
		assertEquals("1", BackpackPanel.rarityCodes[slot("Iron dagger")].getText());
	}

	/** Whether the chat shows a line with that text. */
	static boolean said(String text)
	{
		// Chat entries carry a prefix before a `|`, so only the text after it is compared.
		for (Object line : ChatPanel.messageListModel.toArray())
			if (String.valueOf(line).endsWith("|" + text))
				return true;
		return false;
	}

	/** The backpack slot of the first item of that name, or -1. */
	static int slot(String name)
	{
		for (int i = 0; i < BackpackPanel.itemNames.length; i++)
			if (BackpackPanel.itemNames[i].getText().equals(name))
				return i;
		return -1;
	}

	/** How many of the stackable item the backpack holds. */
	static long count(String name)
	{
		// The `sellPrices` label of the slot holds the stack size; with no slot the count is 0.
		return slot(name) < 0 ? 0 : Long.parseLong(BackpackPanel.sellPrices[slot(name)].getText());
	}

	static int daggers()
	{
		int daggers = 0;
		// Each dagger takes its own slot, so slots are counted rather than read as a stack.
		for (javax.swing.JLabel label : BackpackPanel.itemNames)
			daggers += label.getText().equals("Iron dagger") ? 1 : 0;
		return daggers;
	}

	/** A button of the crafting or merge window by its name's start (and its text). */
	static java.awt.Component find(String name, String text)
	{
		// The crafting body is searched first, then the merge panel. A null `text` matches a
		// button by its name prefix alone.
		for (java.awt.Container root : new java.awt.Container[] { CraftingFrame.bodyPanel, ItemTooltip.mergeContentPanel })
			for (javax.swing.AbstractButton b : buttons(root))
				if (b.getName() != null && b.getName().startsWith(name) && (text == null || text.equals(b.getText())))
					return b;
		return null;
	}

	/** Holds the walking keys until the player has taken one step. */
	static void walk(int... keys) throws Exception
	{
		String from = ClientFrame.playerX + "," + ClientFrame.playerY;
		for (int key : keys)
			key(KeyEvent.KEY_PRESSED, key, (char) Character.toLowerCase(key));
		waitFor("a step", () -> !from.equals(ClientFrame.playerX + "," + ClientFrame.playerY));
		for (int key : keys)
			key(KeyEvent.KEY_RELEASED, key, (char) Character.toLowerCase(key));
		// The short pause after release lets the step finish before the next action.
		Thread.sleep(300);
	}

	/** Double-clicks the backpack item, then clicks the map tile with the target cursor that it gives. */
	static void use(String tool, int x, int y) throws Exception
	{
		BackpackTest.doubleClick(BackpackPanel.iconLabels[slot(tool)]);
		waitFor("the target cursor of the " + tool, () -> ClientFrame.chatVisible);
		clickTile(x, y, 1);
	}
}
