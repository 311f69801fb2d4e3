/*
 * Checks the rules behind the item actions by moving the real pointer, through BackpackTest's
 * static helpers for dragging, double-clicking, reading the ground and answering dialogs. Setup
 * enters the world as Milo, opens the backpack and character windows, waits until the first slot
 * shows Gold, and pins both windows to fixed screen positions so that slot labels and map tiles
 * stay where the pointer looks for them. The tests run in order on one shared backpack: test 1
 * swaps the sword and the cap into slots 2 and 1, which test 3 then equips, and slot 5 holds the
 * potion stack that test 4 drinks from.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.BackpackTest.*;
import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.CharacterFrame;

/** The rules the item jobs rest on: stacking and swapping, where an item may go, potions, names. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ItemRulesTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Milo");
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			press(ClientFrame.buttonBarFrame, CharacterWindowAction.class);
			return null;
		});
		// The Gold check makes sure the backpack has been filled before any slot is dragged.
		waitFor("the windows", () -> ClientFrame.backpackFrame.isShowing() && ClientFrame.characterFrame.isShowing() && BackpackPanel.itemNames[0].getText().equals("Gold"));
		onEdt(() -> {
			// Fixed positions keep the windows the same for every run, whatever the window manager
			// would have chosen.
			ClientFrame.backpackFrame.setLocation(0, 0);
			ClientFrame.characterFrame.setLocation(0, 80);
			return null;
		});
	}

	@AfterAll
	static void leave()
	{
		// The pointer was moved by the robot, so it is put back once the class is done.
		putThePointerBack();
	}

	@Test
	@Order(1)
	void aStackJoinsAStackOfItsKindAndOtherItemsChangePlaces() throws Exception
	{
		// The items lying on 99,101 are moved onto slot 5; they join that stack, which then shows
		// 7, and the tile is left empty.
		dragOnMap(99, 101, BackpackPanel.iconLabels[5]);
		waitFor("the stacks joined", () -> BackpackPanel.sellPrices[5].getText().equals("7") && ground(99, 101).isEmpty());
		// Drag with no modifier keys; two items of different kinds trade slots.
		drag(BackpackPanel.iconLabels[1], BackpackPanel.iconLabels[2], 0);
		waitFor("the sword and the cap swapped", () -> BackpackPanel.itemNames[2].getText().equals("Short sword") && BackpackPanel.itemNames[1].getText().equals("Leather cap"));
	}

	@Test
	@Order(2)
	void aCancelledSplitOrATileOutOfReachMovesNothing() throws Exception
	{
		// The character window is pressed here, and test 3 presses it again and then waits for it
		// to show.
		pressBar(CharacterWindowAction.class);
		// A shift-drag splits a stack and asks for an amount; cancelling that question must leave
		// slot 24 empty.
		drag(BackpackPanel.iconLabels[0], BackpackPanel.iconLabels[24], InputEvent.SHIFT_DOWN_MASK);
		choose(javax.swing.UIManager.getString("OptionPane.cancelButtonText"));
		// 102,102 is two tiles away from the player, so the cap stays in the backpack; 100,101 is
		// within reach, so the 500 gold goes down there.
		drag(BackpackPanel.iconLabels[1], tile(102, 102), 0);
		drag(BackpackPanel.iconLabels[0], tile(100, 101), 0);
		waitFor("the gold on the ground", () -> ground(100, 101).startsWith("Gold|500|"));
		assertEquals("", BackpackPanel.itemNames[24].getText(), "a cancelled split");
		assertEquals("Leather cap", BackpackPanel.itemNames[1].getText(), "two tiles away");
		assertEquals("", ground(102, 102));
	}

	@Test
	@Order(3)
	void anItemIsWornOnlyInItsOwnSlot() throws Exception
	{
		pressBar(CharacterWindowAction.class);
		waitFor("the character window", () -> ClientFrame.characterFrame.isShowing());
		// The sword is offered to head slot 0 first and refused; the cap is then accepted there.
		drag(BackpackPanel.iconLabels[2], CharacterFrame.slotLabels[0], 0);
		drag(BackpackPanel.iconLabels[1], CharacterFrame.slotLabels[0], 0);
		waitFor("the cap on the head", () -> CharacterFrame.itemNames[0].getText().equals("Leather cap"));
		assertEquals("Short sword", BackpackPanel.itemNames[2].getText(), "a sword is not a helm");
	}

	@Test
	@Order(4)
	void aPotionThatWouldRestoreNothingIsKept() throws Exception
	{
		// Two potions bring health to 100/100, and the stack's label drops from 7 to 5.
		doubleClick(BackpackPanel.iconLabels[5]);
		doubleClick(BackpackPanel.iconLabels[5]);
		waitFor("full health", () -> CharacterFrame.healthValue.getText().equals("100/100") && BackpackPanel.sellPrices[5].getText().equals("5"));
		// A third potion would restore nothing, so it is refused and the count stays at 5.
		doubleClick(BackpackPanel.iconLabels[5]);
		waitFor("the refusal", () -> lastLine().equals("game|" + ClientFrame.localize("use_potion_failure_full")));
		assertEquals("5", BackpackPanel.sellPrices[5].getText());
		// A mana potion still works at full health, with +0 health in its line.
		doubleClick(BackpackPanel.iconLabels[6]);
		waitFor("the mana potion", () -> lastLine().equals("game|You drink Mana potion: +0 health, +30 mana."));
	}

	@Test
	@Order(5)
	void aNewNameMustBeFreeLongEnoughAndNoGamemastersName() throws Exception
	{
		doubleClick(BackpackPanel.iconLabels[12]);
		// "Milo" is the character's own name, so the server reports it as taken.
		answer("Milo");
		waitFor("the name taken", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_change_name_failure_exists")));
		doubleClick(BackpackPanel.iconLabels[12]);
		answer("GM Milo");
		waitFor("the name refused", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_change_name_failure_impersonator")));
		doubleClick(BackpackPanel.iconLabels[12]);
		// "Mo" is refused in a dialog rather than by a server line, and neither the name nor the
		// scroll in slot 12 changes.
		answer("Mo");
		assertEquals(ClientFrame.localize("myclient_change_name_failure_short"), closeDialog());
		assertEquals("Milo", ClientFrame.playerName);
		assertEquals("Scroll of renaming", BackpackPanel.itemNames[12].getText(), "the scroll is kept");
	}
}
