/*
 * Drives the running client through a fixed chain of backpack, ground, equipment, character-sheet,
 * renaming and tooltip scenarios. Each test relies on the items, windows and name that the tests
 * before it leave behind, in the order the @Order numbers fix. Input reaches the client two ways.
 * pointAt moves the real pointer with a shared Robot, and mouse, drag, doubleClick and dragOnMap
 * dispatch synthetic MouseEvents on the event thread to slot labels or the layered pane. Results
 * are read from the chat list's last line, the slot labels' texts and DragState's maps of ground
 * items and players.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.CharacterFrame;

/**
 * The backpack, ground items, using and wearing items, the character sheet, renaming and the
 * tooltips, with the stand-in's starting kit: 0 gold (500), 1 short sword, 2 leather cap, 3 plate
 * armour (level 5), 4 puppy, 5 health potions (5), 6 mana potions, 7 bread, 8 tome, 9 chest,
 * 10 sextant, 11 scroll of reset, 12 scroll of renaming, 13 scroll of pet renaming, 14 guild
 * charter, 15 pickaxe; on the ground gold at 101,101, potions at 99,101 and a sword at 101,99.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BackpackTest
{
	/**
	 * Made by the first pointAt, or assigned earlier by BanksTest. It stays null until then, which
	 * putThePointerBack checks.
	 */
	static Robot robot;
	/** The other player's connection, kept open for the rest of the tests. */
	static java.net.Socket other;

	/**
	 * Runs once before every test here: it starts the client and enters the world as Kira on
	 * account tester. All later tests work in that one session.
	 */
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Kira");
	}

	/**
	 * Runs once after the last test. It deletes the settings file that the renaming test (Order
	 * 15) wrote under the new name, then moves the pointer back.
	 */
	@AfterAll
	static void removeSettings()
	{
		// The path is relative to the working directory. File.delete returns false without
		// throwing when the file is absent, for example when the renaming test never got that far.
		new File("conf/Kira Brave.properties").delete();
		putThePointerBack();
	}

	/** Where the pointer was when the tests began: the next test classes' windows find it there again. */
	static Point pointerAtStart;

	/**
	 * Does nothing when no Robot was made, which happens when no test moved the pointer.
	 */
	static void putThePointerBack()
	{
		if (robot != null)
			robot.mouseMove(pointerAtStart.x, pointerAtStart.y);
	}

	/**
	 * Ctrl-hovering the sword shows the weapon tooltip panel with its required level in the met
	 * colour, while the character window itself stays hidden. The backpack is toggled open at the
	 * start and toggled closed at the end, so Order 1 opens it again.
	 */
	@Test
	@Order(0)
	void ctrlOverTheSwordShowsItsLevelMetBeforeTheCharacterWindowWasEverOpened() throws Exception
	{
		pressBar(BackpackWindowAction.class);
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing() && BackpackPanel.itemNames[1].getText().equals("Short sword"));
		// The real pointer goes onto the slot first because the slot listeners read where the
		// pointer is. The ENTERED event then carries the Ctrl mask.
		pointAt(BackpackPanel.iconLabels[1]);
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the level met", () -> ClientFrame.characterPanel.isShowing() && ClientFrame.characterPanel.requiredLevelLabel.getForeground().equals(ClientFrame.colorMet));
		assertFalse(ClientFrame.characterFrame.isShowing());
		// Leaves the slot with no modifiers, ending the hover before the backpack is toggled shut.
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_EXITED, 0, 0);
		pressBar(BackpackWindowAction.class);
	}

	@Test
	@Order(1)
	void theBackpackButtonOpensTheBackpackWithTheStartingKit() throws Exception
	{
		// The bar button toggles the backpack, so after Order 0 closed it, this press opens it
		// again.
		pressBar(BackpackWindowAction.class);
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing() && BackpackPanel.itemNames[0].getText().equals("Gold"));
		assertEquals("500", BackpackPanel.sellPrices[0].getText());
		assertEquals("Short sword", BackpackPanel.itemNames[1].getText());
		assertEquals("W", BackpackPanel.typeLabels[1].getText());
		// Slot 24 is the last of the 25 slots and starts empty; Order 2 moves the cap there.
		assertEquals("", BackpackPanel.itemNames[24].getText());
		// Pins the backpack at the top-left corner, so later drags start from known screen places.
		onEdt(() -> {
			ClientFrame.backpackFrame.setLocation(0, 0);
			return null;
		});
	}

	@Test
	@Order(2)
	void draggingAnItemOntoAnEmptySlotMovesIt() throws Exception
	{
		// Moves the cap from slot 2 to the empty slot 24, which frees slot 2 for the split gold in
		// Order 3.
		drag(BackpackPanel.iconLabels[2], BackpackPanel.iconLabels[24], 0);
		waitFor("the cap in slot 24", () -> BackpackPanel.itemNames[24].getText().equals("Leather cap"));
		assertEquals("", BackpackPanel.itemNames[2].getText());
		// Ctrl held as the button comes up: the dragged cap is identified, stays, and no icon is left floating
		drag(BackpackPanel.iconLabels[24], BackpackPanel.iconLabels[23], InputEvent.CTRL_DOWN_MASK);
		// The awaited line is the localized identify text followed by the item name in single
		// quotes.
		waitFor("the cap identified", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_identify_text") + " 'Leather cap'."));
		assertFalse(DragState.dragging);
		assertNull(ClientFrame.statusLabel.getParent());
		assertEquals("", BackpackPanel.itemNames[23].getText());
	}

	@Test
	@Order(3)
	void shiftDraggingAStackSplitsItThroughTheSplitDialog() throws Exception
	{
		// With Shift held on release, a split dialog opens. answer puts 100 into it, so slot 0
		// goes from 500 to 400 and slot 2 gets 100.
		drag(BackpackPanel.iconLabels[0], BackpackPanel.iconLabels[2], InputEvent.SHIFT_DOWN_MASK);
		answer(100L);
		waitFor("100 gold in slot 2", () -> BackpackPanel.sellPrices[2].getText().equals("100"));
		assertEquals("400", BackpackPanel.sellPrices[0].getText());
	}

	@Test
	@Order(4)
	void draggingOntoANeighbourTileDropsTheItemOnTheGround() throws Exception
	{
		// Tile 101,100 is the neighbour east of the player at 100,100. The drop goes through the
		// slot's own release handler while the pointer is over that map spot.
		drag(BackpackPanel.iconLabels[2], tile(101, 100), 0);
		// Ground values read "name|count|…", so the prefix checks both the item and the count of
		// 100.
		waitFor("the gold on the ground", () -> ground(101, 100).startsWith("Gold|100|"));
		waitFor("slot 2 to empty", () -> BackpackPanel.itemNames[2].getText().equals(""));
	}

	@Test
	@Order(5)
	void draggingAnItemOntoTheActionBarRegistersIt() throws Exception
	{
		// open since the entry (ACTIONS_FRAME_ON is on by default)
		waitFor("the action bar", () -> ClientFrame.actionsFrame.isShowing());
		// Moves the action bar below the backpack's corner so its first slot has a known place for
		// the drag.
		onEdt(() -> {
			ClientFrame.actionsFrame.setLocation(0, 200);
			return null;
		});
		// Drags the health potions (slot 5, count 5) onto the first action slot. The action then
		// shows the stack count 5 and its first name entry becomes "I".
		drag(BackpackPanel.iconLabels[5], ActionsPanel.slots[0], 0);
		waitFor("the potions' count on the first action", () -> ActionsPanel.countLabels[0].getText().equals("5"));
		assertEquals("I", ActionsPanel.actionNames[0][0]);
	}

	@Test
	@Order(6)
	void draggingAGroundItemOntoThePlayerPicksItUpAndOntoATileMovesIt() throws Exception
	{
		// The ground gold at 101,101 holds 50. Dragging it onto the player's own tile 100,100
		// picks it up, so slot 0 goes from 400 + 50 to 450.
		waitFor("the ground gold", () -> ground(101, 101).startsWith("Gold|50|"));
		dragOnMap(101, 101, 100, 100);
		waitFor("the gold in the backpack", () -> BackpackPanel.sellPrices[0].getText().equals("450"));
		assertEquals("", ground(101, 101));
		// Moves the 100 gold dropped at 101,100 in Order 4 two tiles west, to 99,100, leaving
		// 101,100 empty.
		dragOnMap(101, 100, 99, 100);
		waitFor("the gold on another tile", () -> ground(99, 100).startsWith("Gold|100|"));
		assertEquals("", ground(101, 100));
	}

	@Test
	@Order(7)
	void aFullBackpackTakesNothingFromTheGround() throws Exception
	{
		// For each empty slot i of the 25, queues a raw backpackMoveOrDropItem command naming slot
		// 0 and slot i with 1, for example "…|0|backpack|2|1". The next wait lasts until the
		// client reports no free slot.
		for (int i = 0; i < 25; i++)
			if (BackpackPanel.itemNames[i].getText().isEmpty())
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackMoveOrDropItem|0|backpack|" + i + "|1");
		waitFor("a full backpack", () -> !ClientFrame.hasFreeInventorySlot());
		// Dragging the ground sword at 101,99 onto the player is refused with the full-backpack
		// line, and the sword stays on its tile.
		dragOnMap(101, 99, 100, 100);
		waitFor("the full backpack message", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_backpackfull_text")));
		assertTrue(ground(101, 99).startsWith("Short sword|"));
	}

	@Test
	@Order(8)
	void doubleClickingAPotionRestoresHealth() throws Exception
	{
		int before = health();
		// A double-click is a press and release that both carry a click count of 2. The potion
		// stack in slot 5 drops from 5 to 4.
		doubleClick(BackpackPanel.iconLabels[5]);
		waitFor("the potion's message", () -> lastLine().equals("game|You drink Health potion: +30 health, +0 mana."));
		waitFor("four potions left", () -> BackpackPanel.sellPrices[5].getText().equals("4"));
		assertTrue(health() >= before + 30, "the stand-in's rest may add a point or two meanwhile");
	}

	/** The health the character sheet shows. */
	private static int health()
	{
		// Takes the number before the slash of a "current/max" text, so "70/100" gives 70. It
		// throws NumberFormatException if the label is not yet in that form.
		return Integer.parseInt(CharacterFrame.healthValue.getText().split("/")[0]);
	}

	@Test
	@Order(9)
	void eachOtherKindOfItemDoesWhatItSays() throws Exception
	{
		// Bread adds 10 health, capped at 100: from 95 the target is min(100, 105) = 100, and its
		// stack drops to 4. Eating again at once meets the food cooldown. Slots 11 to 13 are left
		// for later tests.
		int before = health();
		doubleClick(BackpackPanel.iconLabels[7]);
		waitFor("the bread eaten", () -> health() >= Math.min(100, before + 10) && BackpackPanel.sellPrices[7].getText().equals("4"));
		doubleClick(BackpackPanel.iconLabels[7]);
		waitFor("the food cooldown", () -> lastLine().startsWith("game|You can eat again in "));
		doubleClick(BackpackPanel.iconLabels[8]);
		waitFor("the tome", () -> lastLine().equals("server|You read Tome of wisdom and gain 100 experience."));
		doubleClick(BackpackPanel.iconLabels[9]);
		waitFor("the chest", () -> lastLine().equals("server|You open Small chest and find Gold."));
		doubleClick(BackpackPanel.iconLabels[10]);
		waitFor("the sextant", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_current_location") + " 100,100"));
		doubleClick(BackpackPanel.iconLabels[14]);
		waitFor("the guild charter's window", () -> ClientFrame.guildCreateFrame.isShowing());
		doubleClick(BackpackPanel.iconLabels[15]);
		// The pickaxe sets no chat line; what changes is the client's current skill, which becomes
		// "Mining".
		waitFor("the pickaxe's cursor", () -> "Mining".equals(ClientFrame.currentSkill));
	}

	@Test
	@Order(10)
	void doubleClickingAWeaponWearsItAndDraggingArmourOntoItsSlotWearsThat() throws Exception
	{
		// In one event-thread task, hides the guild window that the charter opened and opens the
		// character window from the button bar.
		onEdt(() -> {
			ClientFrame.guildCreateFrame.setVisible(false);
			press(ClientFrame.buttonBarFrame, CharacterWindowAction.class);
			return null;
		});
		waitFor("the character window", () -> ClientFrame.characterFrame.isShowing());
		onEdt(() -> {
			ClientFrame.characterFrame.setLocation(0, 80);
			return null;
		});
		// Double-clicking the backpack sword wears it in equipment slot 10. That empties backpack
		// slot 1 and shows a strength bonus of 1.
		doubleClick(BackpackPanel.iconLabels[1]);
		waitFor("the sword worn", () -> CharacterFrame.itemNames[10].getText().equals("Short sword"));
		assertEquals("", BackpackPanel.itemNames[1].getText());
		assertEquals("1", CharacterFrame.strengthBonus.getText());
		// Drags the cap, which has sat in slot 24 since Order 2, onto head slot 0. Double-clicking
		// the worn sword then returns it to slot 1.
		drag(BackpackPanel.iconLabels[24], CharacterFrame.slotLabels[0], 0);
		waitFor("the cap worn", () -> CharacterFrame.itemNames[0].getText().equals("Leather cap"));
		doubleClick(CharacterFrame.slotLabels[10]);
		waitFor("the sword back in the backpack", () -> CharacterFrame.itemNames[10].getText().isEmpty() && BackpackPanel.itemNames[1].getText().equals("Short sword"));
	}

	@Test
	@Order(11)
	void armourTheCharacterCannotWearIsRefused() throws Exception
	{
		// The plate armour needs level 5, which the character lacks. The refusal ends with " 5.",
		// the armour stays in slot 3 and body slot 1 stays empty.
		doubleClick(BackpackPanel.iconLabels[3]);
		waitFor("the refusal", () -> lastLine().equals("server|" + ClientFrame.localize("equip_failure_level_required_text") + " 5."));
		assertEquals("Plate armour", BackpackPanel.itemNames[3].getText());
		assertEquals("", CharacterFrame.itemNames[1].getText());
	}

	@Test
	@Order(12)
	void thePlusButtonSpendsAFreePointAndTheResetScrollGivesItBack() throws Exception
	{
		// Five free points at the start: one goes to strength (10 to 11) and four to intelligence
		// (10 to 14).
		assertEquals("5", CharacterFrame.statPointsValue.getText());
		// The + buttons are found by the simple class name of their ActionListener, because they
		// carry no text to search for.
		javax.swing.AbstractButton strength = buttonWithListener(ClientFrame.characterFrame, "StrengthIncreaseListener");
		javax.swing.AbstractButton intelligence = buttonWithListener(ClientFrame.characterFrame, "IntelligenceIncreaseListener");
		onEdt(() -> {
			strength.doClick();
			return null;
		});
		waitFor("strength 11", () -> CharacterFrame.strengthValue.getText().equals("11") && CharacterFrame.statPointsValue.getText().equals("4"));
		for (int i = 0; i < 4; i++)
		{
			// Before each click, waits for the intelligence button to be visible, since the +
			// buttons are hidden while no point is free.
			waitFor("the button again", () -> intelligence.isVisible());
			onEdt(() -> {
				intelligence.doClick();
				return null;
			});
		}
		waitFor("no point left", () -> CharacterFrame.statPointsValue.getText().equals("0") && CharacterFrame.intelligenceValue.getText().equals("14"));
		assertFalse(strength.isVisible(), "without a point the + buttons are hidden");
		// The scroll of reset in slot 11 gives back all 5 points and returns strength to 10.
		doubleClick(BackpackPanel.iconLabels[11]);
		waitFor("the reset", () -> CharacterFrame.statPointsValue.getText().equals("5") && CharacterFrame.strengthValue.getText().equals("10"));
		waitFor("the reset's message", () -> lastLine().equals("server|" + ClientFrame.localize("stats_reset_success")));
	}

	@Test
	@Order(13)
	void theDevilChoiceComesBackWithTheSheet() throws Exception
	{
		// Picks devil and waits half a second so the choice can go out. It then selects saint only
		// on the client and closes and reopens the sheet. Devil showing again proves the radio
		// follows the server's value, not the local click.
		javax.swing.AbstractButton saint = buttonWithListener(ClientFrame.characterFrame, "SaintAlignmentListener");
		onEdt(() -> {
			CharacterFrame.devilRadio.doClick();
			return null;
		});
		Thread.sleep(500);
		onEdt(() -> {
			saint.setSelected(true);
			press(ClientFrame.buttonBarFrame, CharacterWindowAction.class);
			press(ClientFrame.buttonBarFrame, CharacterWindowAction.class);
			return null;
		});
		waitFor("the devil choice from the server", () -> CharacterFrame.devilRadio.isSelected());
	}

	@Test
	@Order(14)
	void theInfoButtonsExplainTheStatsAndTheElements() throws Exception
	{
		// Uses invokeLater, not onEdt, because the click opens a dialog that would hold the
		// event-thread task until closed. closeDialog then reads the dialog's text and closes it.
		SwingUtilities.invokeLater(() -> buttonWithListener(ClientFrame.characterFrame, "StatsInfoListener").doClick());
		assertTrue(closeDialog().contains(ClientFrame.localize("character_creation_strength_hovertip")));
		// Waits until no JDialog is showing, so the next closeDialog cannot pick up this one.
		waitFor("the dialog to close", () -> java.util.Arrays.stream(java.awt.Window.getWindows()).noneMatch(w -> w instanceof JDialog && w.isShowing()));
		SwingUtilities.invokeLater(() -> buttonWithListener(ClientFrame.characterFrame, "ElementalInfoListener").doClick());
		assertFalse(closeDialog().isEmpty());
		waitFor("the dialog to close", () -> java.util.Arrays.stream(java.awt.Window.getWindows()).noneMatch(w -> w instanceof JDialog && w.isShowing()));
	}

	@Test
	@Order(15)
	void theRenamingScrollAsksForANewNameAndKeepsTheSettingsUnderIt() throws Exception
	{
		// The scroll of renaming in slot 12 asks for a name. After the rename, the client's
		// settings file exists under the new name, and removeSettings deletes it at the end.
		doubleClick(BackpackPanel.iconLabels[12]);
		answer("Kira Brave");
		waitFor("the new name", () -> "Kira Brave".equals(ClientFrame.playerName));
		waitFor("the rename's line", () -> lastLine().equals("server|You are now called Kira Brave."));
		assertTrue(new File("conf/Kira Brave.properties").exists());
		waitFor("the scroll used up", () -> BackpackPanel.itemNames[12].getText().isEmpty());
	}

	@Test
	@Order(16)
	void thePetRenamingScrollRenamesTheWornPet() throws Exception
	{
		// With no pet worn, the scroll only shows the no-pet message. After the puppy from slot 4
		// is worn in slot 13, the same scroll asks for a name.
		doubleClick(BackpackPanel.iconLabels[13]);
		assertEquals(ClientFrame.localize("myclient_change_name_pet_failure_nopet"), closeDialog());
		doubleClick(BackpackPanel.iconLabels[4]);
		waitFor("the puppy worn", () -> CharacterFrame.itemNames[13].getText().equals("Pet Puppy"));
		doubleClick(BackpackPanel.iconLabels[13]);
		answer("Rover");
		waitFor("the pet's new name", () -> lastLine().equals("server|Your pet is now called Rover."));
		waitFor("the name on the sheet", () -> CharacterFrame.petStatValues[13].getText().equals("Rover"));
		// Ctrl-hovering the pet slot shows the gameState tooltip, whose pet-name label ends with
		// the new name.
		pointAt(CharacterFrame.slotLabels[13]);
		mouse(CharacterFrame.slotLabels[13], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the pet's name in its tooltip", () -> ClientFrame.gameState.isShowing() && ClientFrame.gameState.petNameLabel.getText().endsWith(" Rover"));
		mouse(CharacterFrame.slotLabels[13], MouseEvent.MOUSE_EXITED, 0, 0);
	}

	@Test
	@Order(17)
	void ctrlHoverShowsTheSwordsFiguresUnderTheirCaptionsAndAPotionsTooltipNothingOfOtherItems() throws Exception
	{
		// The sword's tooltip shows hit min 2 and hit max 6 after their captions, uses the frame's
		// background colour and hides the pet progress bar.
		pointAt(BackpackPanel.iconLabels[1]);
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the sword's tooltip", () -> ClientFrame.characterPanel.isShowing() && ClientFrame.characterPanel.nameLabel.getText().equals("Short sword"));
		assertEquals(TooltipLabels.weaponHitMin + "2", ClientFrame.characterPanel.hitMinLabel.getText());
		assertEquals(TooltipLabels.weaponHitMax + "6", ClientFrame.characterPanel.hitMaxLabel.getText());
		assertEquals(ClientFrame.backgroundColor, ClientFrame.characterPanel.getBackground());
		assertFalse(ClientFrame.characterPanel.petProgressBar.isShowing());
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_EXITED, 0, 0);
		pointAt(BackpackPanel.iconLabels[5]);
		mouse(BackpackPanel.iconLabels[5], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the potion's tooltip", () -> ClientFrame.itemInfoPanel.isShowing() && ClientFrame.itemInfoPanel.nameLabel.getText().equals("Health potion"));
		// Collects, on the event thread, the text of every showing JLabel in the item panel. The
		// potion's +30 line must be among them, and none of the four listed texts may be.
		java.util.List<String> shown = onEdt(() -> ClientFrame.getAllComponents(ClientFrame.itemInfoPanel).stream()
				.filter(c -> c instanceof javax.swing.JLabel && c.isShowing()).map(c -> ((javax.swing.JLabel) c).getText()).toList());
		assertTrue(shown.contains(TooltipLabels.itemHealthIncrease + "30"), shown.toString());
		for (String other : new String[] { "+1", "Pet:", "name: Rex", "bonus: DOUBLE_DAMAGE" })
			assertFalse(shown.contains(other), shown.toString());
		mouse(BackpackPanel.iconLabels[5], MouseEvent.MOUSE_EXITED, 0, 0);
	}

	@Test
	@Order(18)
	void ctrlHoverShowsAnItemsTooltipAndShiftReleaseOnTheMapIdentifies() throws Exception
	{
		pointAt(BackpackPanel.iconLabels[1]);
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the weapon tooltip", () -> ClientFrame.characterPanel.isShowing() && ClientFrame.characterPanel.nameLabel.getText().equals("Short sword"));
		mouse(BackpackPanel.iconLabels[1], MouseEvent.MOUSE_EXITED, 0, 0);
		pointAt(CharacterFrame.slotLabels[0]);
		mouse(CharacterFrame.slotLabels[0], MouseEvent.MOUSE_ENTERED, InputEvent.CTRL_DOWN_MASK, 0);
		waitFor("the armour tooltip", () -> ClientFrame.gameState.isShowing() && ClientFrame.gameState.nameLabel.getText().equals("Leather cap"));
		mouse(CharacterFrame.slotLabels[0], MouseEvent.MOUSE_EXITED, 0, 0);
		pointAt(BackpackPanel.iconLabels[5]);
		// A Ctrl release over a slot identifies the item. For a stack, the line puts the slot's
		// current count in parentheses before the name.
		mouse(BackpackPanel.iconLabels[5], MouseEvent.MOUSE_RELEASED, InputEvent.CTRL_DOWN_MASK, 1);
		waitFor("the item identified", () -> lastLine().equals("server|" + ClientFrame.localize("myclient_identify_text") + " (" + BackpackPanel.sellPrices[5].getText() + ") 'Health potion'."));
		// A second client logs in as Bob and walks one step east. The test then waits for
		// DragState to place Bob at 101,100.
		anotherPlayerSteps("other", "Bob", "walkEast");
		waitFor("Bob east of Kira", () -> DragState.players.containsKey("Bob") && DragState.players.get("Bob").startsWith("101,100|"));
		// Hides both windows so nothing of theirs sits over the map tiles.
		onEdt(() -> {
			ClientFrame.characterFrame.setVisible(false);
			ClientFrame.backpackFrame.setVisible(false);
			return null;
		});
		// Shift released over Bob's tile, dispatched to the layered pane, identifies the player on
		// a game line.
		Point me = tile(101, 100).inPane();
		onEdt(() -> {
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_RELEASED, 0, InputEvent.SHIFT_DOWN_MASK, me.x, me.y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		waitFor("the identify line", () -> lastLine().equals("game|" + ClientFrame.localize("myclient_identify_text") + " 'Bob'."));
	}

	/** Another client of the stand-in: logs in, creates and plays a character and sends the steps. */
	static void anotherPlayerSteps(String account, String name, String... steps) throws Exception
	{
		// Kept in the static field so the connection, and Bob with it, stays open for the later
		// tests.
		other = new java.net.Socket("127.0.0.1", server.port());
		java.net.Socket socket = other;
		java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(socket.getOutputStream());
		// The stream is never read, but ObjectInputStream's constructor reads the header the
		// server writes. Making the output stream first sends this side's header before that
		// blocking read.
		new java.io.ObjectInputStream(socket.getInputStream());
		// Each request is "sender@command|args": authenticate, create a human male with four stats
		// of 10, play it, then load. Every step follows as the character, for example
		// "Bob@walkEast".
		String[] requests = { account + "@authenticate|secret", account + "@createCharacter|" + account + "|" + name + "|Human|M|10|10|10|10",
				account + "@playCharacter|" + account + "|" + name, name + "@firstLoad" };
		for (String request : requests)
			out.writeObject(request);
		for (String step : steps)
			out.writeObject(name + "@" + step);
		// ObjectOutputStream buffers its writes; the flush sends them all at once.
		out.flush();
	}

	/** The map's ground item on that tile as "name|count|category|image", or "". */
	static String ground(int x, int y)
	{
		// Keys start "x,y-", and the dash keeps "10,1-" from matching a key for 10,10. The first
		// match in the map's iteration order is returned.
		for (java.util.Map.Entry<String, String> item : DragState.groundItems.entrySet())
			if (item.getKey().startsWith(x + "," + y + "-"))
				return item.getValue();
		return "";
	}

	/** The spot of the map tile, to point at and drop on. */
	static Spot tile(int x, int y) throws Exception
	{
		// The player sits at the view's centre, so column = x − playerX + (width − 1) / 2. With
		// the player at 100,100 and a 15-tile-wide view, tile 101 is column 101 − 100 + 7 = 8.
		return onEdt(() -> new Spot(x - ClientFrame.playerX.intValue() + (ClientFrame.mapWidthTiles.intValue() - 1) / 2,
				y - ClientFrame.playerY.intValue() + (ClientFrame.mapHeightTiles.intValue() - 1) / 2));
	}

	/** Drags a ground item from one tile to another with the map's own mouse listeners. */
	static void dragOnMap(int fromX, int fromY, int toX, int toY) throws Exception
	{
		dragOnMap(fromX, fromY, tile(toX, toY));
	}

	/** Drags a ground item from a tile onto a tile's spot or a window's slot. */
	static void dragOnMap(int fromX, int fromY, Component to) throws Exception
	{
		// Presses at the source tile's centre, sends one drag event to the target point, then
		// releases there. Everything is dispatched to the layered pane, where the map's listeners
		// read events.
		Spot from = tile(fromX, fromY);
		Point end = onEdt(() -> SwingUtilities.convertPoint(to, to.getWidth() / 2, to.getHeight() / 2, ClientFrame.layeredPane));
		// A Spot has no parent to convert from, so its own pane centre is used; other components
		// have their centre converted into the pane.
		Point at = to instanceof Spot ? ((Spot) to).inPane() : end;
		pointAt(from);
		onEdt(() -> {
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, from.inPane().x, from.inPane().y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		pointAt(to);
		onEdt(() -> {
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, at.x, at.y, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		// The release is queued with invokeLater rather than waited on, since a release can open a
		// dialog that would hold the call.
		SwingUtilities.invokeLater(() -> ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_RELEASED, 0, 0, at.x, at.y, 1, false, MouseEvent.BUTTON1)));
	}

	/** A tile of the map (column and row of the map view): a 32-pixel spot to point at. */
	static final class Spot extends Component
	{
		Spot(int col, int row)
		{
			// Map tiles are 32 pixels square, so column 8, row 7 starts at 256,224 in the map
			// view.
			setBounds(col * 32, row * 32, 32, 32);
		}

		/** Its centre in the layered pane's coordinates, where the map's listeners read events. */
		Point inPane()
		{
			// Adds the tile's offset and half a tile to chatPanel2's place: column 8, row 7 with
			// chatPanel2 at 0,0 gives 272,240.
			return new Point(ClientFrame.chatPanel2.getX() + getX() + 16, ClientFrame.chatPanel2.getY() + getY() + 16);
		}

		@Override
		public Point getLocationOnScreen()
		{
			// A Spot is never added to a container, so Component's own version would throw for a
			// component that is not showing. This override measures from chatPanel2 instead, which
			// lets pointAt use Spots.
			Point p = ClientFrame.chatPanel2.getLocationOnScreen();
			return new Point(p.x + getX(), p.y + getY());
		}
	}

	/** Drags a slot's item onto a component: the pointer moves as the user's does, the slot's listeners get the press and release. */
	static void drag(Component from, Component to, int modifiers) throws Exception
	{
		// The press and release both go to the source slot; the release goes at 16,16 with the
		// given modifiers. Between them the real pointer moves onto the target, since the
		// listeners find the drop place from the pointer. The release is queued for the same
		// reason as in dragOnMap.
		pointAt(from);
		mouse(from, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, 1);
		pointAt(to);
		SwingUtilities.invokeLater(() -> from.dispatchEvent(new MouseEvent(from, MouseEvent.MOUSE_RELEASED, 0, modifiers, 16, 16, 1, false, MouseEvent.BUTTON1)));
	}

	/** Clicks the button of the button bar that runs the action. */
	static void pressBar(Class<? extends javax.swing.Action> action) throws Exception
	{
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, action);
			return null;
		});
	}

	static void doubleClick(Component slot) throws Exception
	{
		pointAt(slot);
		mouse(slot, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, 2);
		mouse(slot, MouseEvent.MOUSE_RELEASED, 0, 2);
	}

	static void pointAt(Component c) throws Exception
	{
		// The first call records where the pointer was and makes the Robot. Each call then waits
		// until MouseInfo reports the exact centre, because mouseMove can land after waitForIdle
		// returns.
		Point p = onEdt(() -> c.getLocationOnScreen());
		if (robot == null)
		{
			pointerAtStart = java.awt.MouseInfo.getPointerInfo().getLocation();
			robot = new Robot();
		}
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.waitForIdle();
		waitFor("the pointer", () -> java.awt.MouseInfo.getPointerInfo().getLocation().equals(new Point(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2)));
	}

	static void mouse(Component c, int id, int modifiers, int clicks) throws Exception
	{
		onEdt(() -> {
			// Every synthetic event is aimed at the component's centre with button 1; only the id,
			// modifiers and click count vary.
			c.dispatchEvent(new MouseEvent(c, id, 0, modifiers, c.getWidth() / 2, c.getHeight() / 2, clicks, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** Answers the dialog that asks for a text or a number and presses its OK button. */
	static void answer(Object value) throws Exception
	{
		// Looks for a showing JDialog with a JTextField, once a modal loop has begun. A JSpinner's
		// default editor holds a JFormattedTextField, a JTextField subclass, so number dialogs
		// match too. A spinner gets the value as given (100L for the split); otherwise the field
		// gets its text. The OK button is then found by the look and feel's localized label.
		java.util.concurrent.atomic.AtomicReference<JDialog> asking = new java.util.concurrent.atomic.AtomicReference<>();
		waitFor("a dialog that asks", () -> {
			for (java.awt.Window w : java.awt.Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ClientDriver.modalLoopsEntered() && (find((JDialog) w, JTextField.class) != null))
					asking.set((JDialog) w);
			return asking.get() != null;
		});
		JSpinner spinner = find(asking.get(), JSpinner.class);
		onEdt(() -> {
			if (spinner != null)
				spinner.setValue(value);
			else
				find(asking.get(), JTextField.class).setText(String.valueOf(value));
			return null;
		});
		choose(UIManager.getString("OptionPane.okButtonText"));
		waitFor("the dialog to close", () -> !asking.get().isShowing());
	}

	static javax.swing.AbstractButton buttonWithListener(java.awt.Container root, String listener)
	{
		// Searches every button that ClientDriver.buttons yields under root and returns the first
		// whose listener's simple class name matches, or null.
		for (javax.swing.AbstractButton b : buttons(root))
			for (java.awt.event.ActionListener l : b.getActionListeners())
				if (l.getClass().getSimpleName().equals(listener))
					return b;
		return null;
	}

	static String lastLine()
	{
		// Gives "" for an empty chat list, which none of the awaited lines equals.
		return ChatPanel.messageListModel.isEmpty() ? "" : ChatPanel.messageListModel.lastElement();
	}
}
