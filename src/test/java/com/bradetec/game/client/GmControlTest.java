/*
 * Drives the GM/DEV control panel of a GM character through the client's own Swing components,
 * while two extra connections, Bob and Cid, show what the server sends to other players. The tests
 * run in their declared order and share one world, so each one builds on the state the ones before
 * it left: test 4 renames Bob to Bobby, and test 5 looks that name up in the players table. Test 7
 * renames the GM out of the rank, so it has to stay last. The helpers set text and switch tabs on
 * the event thread, and they find a panel button by the simple class name of its first action
 * listener. Results are polled with waitFor against the chat's last line, the panel's tables or
 * the peers' last messages.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.GMDevControlFrame;

/** The GM/DEV control panel of a GM character, with two other players in the world. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GmControlTest
{
	/**
	 * Other players in the same world; their last(...) texts, such as "[REASON]=spam" in a kick,
	 * show what the server told them.
	 */
	static Peer bob, cid;

	@BeforeAll
	static void enter() throws Exception
	{
		start();
		bob = new Peer("tester", "Bob");
		cid = new Peer("other", "Cid");
		// The character is created as Ada but played as "GM Ada", which is the name that the
		// players table and the renames below use.
		loginToCharacters("gm");
		createCharacter("Ada", 0);
		play("GM Ada");
	}

	@Test
	@Order(1)
	void theButtonOpensThePanelAndEachTabShowsTheServersState() throws Exception
	{
		// Pressed on the event thread, so the panel is already visible when the assertion below
		// runs.
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, DevPanelAction.class);
			return null;
		});
		assertTrue(ClientFrame.gmDevControlFrame.isVisible());
		// Tab indices used here: 1 teleport, 2 spawn, 4 players, 5 settings, 6 system, 7 loot; a
		// table stays null until the server's answer for its tab has filled it, so each wait
		// checks for null first.
		tab(1);
		waitFor("the teleport spots", () -> GMDevControlFrame.teleportTable != null && GMDevControlFrame.teleportTable.getRowCount() == 3);
		// Row 1, column 1 of the teleport spots holds the coordinates as "x,y".
		assertEquals("120,130", GMDevControlFrame.teleportTable.getValueAt(1, 1));
		tab(2);
		waitFor("the spawn lists", () -> GMDevControlFrame.spawnMonsterTable != null && GMDevControlFrame.spawnMonsterTable.getRowCount() == 2);
		assertEquals("Guard", GMDevControlFrame.spawnNpcTable.getValueAt(0, 1));
		tab(4);
		waitFor("the players online", () -> GMDevControlFrame.playersTable != null && GMDevControlFrame.playersTable.getRowCount() == 3);
		tab(5);
		waitFor("the settings", () -> GMDevControlFrame.settingsTable != null && GMDevControlFrame.settingsTable.getRowCount() == 3);
		// The loot field is emptied before tab 7 is selected, so the wait below can only pass once
		// the refresh has written the server's five-field line into it.
		onEdt(() -> {
			GMDevControlFrame.lootTextField1.setText("");
			return null;
		});
		tab(7);
		waitFor("the global loot", () -> GMDevControlFrame.lootTextField1.getText().equals("N,-1,-1,-1,0.0"));
	}

	@Test
	@Order(2)
	void walkAnywhereGoesThroughAWallInvisibilityHidesTheGmAndALevelIsSwitched() throws Exception
	{
		onEdt(() -> {
			GMDevControlFrame.walkAnywhereCheckBox.doClick();
			return null;
		});
		waitFor("walk anywhere on", () -> lastLine().endsWith("Walk anywhere is on."));
		// W is held to step north, so y falls; y below 97 proves the GM walked through the wall,
		// and the key is released only after that.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W, 'w');
		waitFor("steps north through the wall at y 97", () -> ClientFrame.playerY.intValue() < 97);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W, 'w');

		// Bob still sees GM Ada here, so the wait after the invisibility click shows the change
		// and not a state that was there from the start.
		assertTrue(bob.last("updatePlayerLocations").contains("GM Ada"));
		onEdt(() -> {
			GMDevControlFrame.invisibilityCheckBox.doClick();
			return null;
		});
		waitFor("the GM out of Bob's view", () -> !bob.last("updatePlayerLocations").contains("GM Ada"));

		// The override field is enabled before it is filled, so that the level switch applies to
		// Bob and not to the GM.
		click("EnablePlayerNameFieldListener");
		type(GMDevControlFrame.overridePlayerField, "Bob");
		click("SwitchLevelListener");
		waitFor("Bob's notice", () -> bob.last("switchedLevel").contains("[STAT]=overall_level-[LEVEL]=1"));
		waitFor("the GM's line", () -> lastLine().endsWith("Bob: overall_level is now 1."));
	}

	@Test
	@Order(3)
	void teleportMovesTheMapAndAMalformedPlaceIsRefused() throws Exception
	{
		click("SetCoordinatesTextListener");
		// The button copies the GM's current position in the same "x,y" form that the teleport
		// field expects.
		assertEquals(ClientFrame.playerX + "," + ClientFrame.playerY, GMDevControlFrame.teleportCoordsField.getText());
		// "5," has no y part; closeDialog returns the text of the dialog it closes, and that text
		// is checked against the localized refusal.
		type(GMDevControlFrame.teleportCoordsField, "5,");
		click("TeleportActionListener");
		assertEquals(ClientFrame.localize("gmdevcontrolframe_teleport_error_wrongcoordinates"), closeDialog(), "the stand-in refuses a half coordinate");
		type(GMDevControlFrame.teleportCoordsField, "");
		click("TeleportActionListener");
		assertEquals(ClientFrame.localize("gmdevcontrolframe_teleport_error_nocoordinates"), closeDialog());

		type(GMDevControlFrame.teleportCoordsField, "120,130");
		click("TeleportActionListener");
		waitFor("the map at 120,130", () -> ClientFrame.playerX.intValue() == 120 && ClientFrame.playerY.intValue() == 130);

		type(GMDevControlFrame.spawnNameField, "goblin");
		click("SpawnNpcActionListener");
		// The goblin appears one tile east of the GM: at 120,130 that is x + 1, the key "121,130".
		waitFor("the goblin east of the GM", () -> DragState.monsters.containsKey("121,130"));
		type(GMDevControlFrame.spawnNameField, "Dragon");
		click("SpawnNpcActionListener");
		assertEquals(ClientFrame.localize("gmdevcontrolframe_spawn_spawnnpcmonster_error_doesnotexist"), closeDialog());
	}

	@Test
	@Order(4)
	void playerGuildTagAndPetAreRenamed() throws Exception
	{
		rename(GMDevControlFrame.playerNameField, "Bob", GMDevControlFrame.playerNameConfirmField, "Bobby");
		waitFor("the player renamed", () -> lastLine().endsWith("Character Bob is now Bobby."));
		waitFor("Bob's own client learning its name", () -> bob.last("updatePlayerLocations").startsWith("Bobby-"));
		// "GM Cid" holds a space, so the server answers with the alpha-only refusal and Bobby
		// keeps his name.
		rename(GMDevControlFrame.playerNameField, "Bobby", GMDevControlFrame.playerNameConfirmField, "GM Cid");
		waitFor("a name with a space refused", () -> lastLine().endsWith(ClientFrame.localize("myclient_change_name_failure_alphaonly")));
		// a refused pair stays in its fields, and the first filled pair is the one sent
		type(GMDevControlFrame.playerNameField, "");
		// Only the guild pair is filled now that the player field has been emptied.
		rename(GMDevControlFrame.guildNameField, "Wardens", GMDevControlFrame.guildNameConfirmField, "Keepers");
		waitFor("the guild renamed", () -> lastLine().endsWith("Guild Wardens is now Keepers."));
		rename(GMDevControlFrame.guildTagField, "WRD", GMDevControlFrame.guildTagConfirmField, "KPR");
		waitFor("the tag changed", () -> lastLine().endsWith("Guild tag WRD is now KPR."));
		rename(GMDevControlFrame.petIdField, "7", GMDevControlFrame.petNameField, "Fido");
		waitFor("the pet renamed", () -> lastLine().endsWith("Pet 7 Rex is now Fido."));
		// The same rename with pet id 8 fails, because only pet 7 exists.
		rename(GMDevControlFrame.petIdField, "8", GMDevControlFrame.petNameField, "Fido");
		waitFor("no such pet", () -> lastLine().endsWith(ClientFrame.localize("gmdevcontrolframe_names_change_error_nopetentityid")));
	}

	@Test
	@Order(5)
	void onlinePlayersAreWarpedToSummonedKickedAndBanned() throws Exception
	{
		tab(4);
		waitFor("the players with Bobby", () -> GMDevControlFrame.playersTable != null && row("Bobby") >= 0);
		// Columns of the players table as used here: 2 warps the GM to the player, 3 summons the
		// player, 5 kicks and 6 bans; each one is a button that pressCell presses.
		pressCell(row("Bobby"), 2);
		// Bobby stands at 100,100, so the GM lands there; test 6 places its temporary tile at that
		// same spot.
		waitFor("the GM at Bobby's tile", () -> ClientFrame.playerX.intValue() == 100 && ClientFrame.playerY.intValue() == 100);
		pressCell(row("Cid"), 3);
		waitFor("Cid's notice", () -> cid.last("summoned").contains("[PLAYER]=GM Ada"));

		// An empty reason is refused in a dialog before anything is sent.
		type(GMDevControlFrame.kickReasonField, "");
		pressCell(row("Bobby"), 5);
		assertEquals(ClientFrame.localize("gmdevcontrolframe_players_error_noreason"), closeDialog());
		type(GMDevControlFrame.kickReasonField, "spam");
		// Banning the GM's own row is refused.
		pressCell(row("GM Ada"), 6);
		assertEquals(ClientFrame.localize("gmdevcontrolframe_players_error_self"), closeDialog(), "the GM does not lock itself out");
		pressCell(row("Bobby"), 5);
		waitFor("Bob's kick message", () -> bob.last("kicked").endsWith("[REASON]=spam"));
		waitFor("the kick confirmed", () -> lastLine().endsWith("Bobby was kicked: spam"));
		pressCell(row("Cid"), 6);
		waitFor("Cid's ban message", () -> cid.last("banned").endsWith("[REASON]=spam"));
		// Each notice carries a localization key: for a notice "a@k-b", split("@")[1] is "k-b" and
		// split("-")[0] is "k", and the text that key names must end with the "[REASON]"
		// placeholder.
		for (String notice : new String[] { bob.last("kicked"), cid.last("banned") })
			assertTrue(ClientFrame.localize(notice.split("@")[1].split("-")[0]).endsWith("[REASON]"), notice);
		// A fresh connection on Cid's account "other", with no character, must now be answered as
		// locked.
		Peer again = new Peer("other", null);
		waitFor("the banned account locked", () -> again.last("authenticate").endsWith("false|locked"));
	}

	@Test
	@Order(6)
	void settingsSystemAndEventsControlsChangeTheServersState() throws Exception
	{
		tab(5);
		// A setting is edited as "NAME=value".
		type(GMDevControlFrame.settingValueField, "GOLD_RATE=2.5");
		click("SettingsEditActionListener");
		waitFor("the setting changed", () -> lastLine().endsWith("GOLD_RATE is now 2.5."));
		// Leaving the tab and coming back asks the server again, so the wait below sees the stored
		// value and not the text that was typed.
		tab(6);
		tab(5);
		waitFor("the new value listed", () -> "2.5".equals(GMDevControlFrame.settingsTable.getValueAt(1, 1)));
		type(GMDevControlFrame.settingValueField, "NO_SUCH=1");
		click("SettingsEditActionListener");
		waitFor("a bad name refused", () -> lastLine().endsWith(ClientFrame.localize("gmdevcontrolframe_settings_edit_error_badsettingname")));

		// Emptied so that the wait below can pass only after tab 6 has refilled it from the
		// server.
		type(GMDevControlFrame.protectLevelField, "");
		tab(6);
		waitFor("the system values", () -> GMDevControlFrame.protectLevelField.getText().equals("25"));
		type(GMDevControlFrame.protectLevelField, "30");
		click("ProtectLevelActionListener");
		waitFor("the protect level notice", () -> lastLine().endsWith("The protect level is now 30."));
		type(GMDevControlFrame.walkSpeedField, "fast");
		click("WalkSpeedActionListener");
		waitFor("a word refused", () -> lastLine().endsWith(ClientFrame.localize("gmdevcontrolframe_system_error_notanumber")));
		// Emptied again, and the tabs are switched away and back, so the 30 that is read
		// afterwards comes from a new refresh.
		type(GMDevControlFrame.protectLevelField, "");
		tab(7);
		tab(6);
		waitFor("the protect level in the refresh", () -> GMDevControlFrame.protectLevelField.getText().equals("30"));
		// A negative value speeds the monsters up, as the confirmation line shows.
		type(GMDevControlFrame.monsterWalkSpeedField, "-400");
		click("MonsterWalkSpeedActionListener");
		waitFor("the monsters faster", () -> lastLine().endsWith("Monsters now walk faster."));
		type(GMDevControlFrame.tempBuildingTilesField, "6021");
		click("TemporaryTileActionListener");
		// Item tiles are keyed by "x,y" with Short values, so the id has to be boxed as a short to
		// compare equal; 100,100 is where the warp in test 5 left the GM.
		waitFor("the tile under the GM", () -> Short.valueOf((short) 6021).equals(DragState.itemTiles.get("100,100")));
		click("RemoveTemporaryTileActionListener");
		waitFor("the tile gone", () -> DragState.itemTiles.isEmpty());
		type(GMDevControlFrame.respawnCorpseField, "1");
		click("RespawnCorpseActionListener");
		// The corpse counts only if exactly one corpse entry names the dead human sprite.
		waitFor("the corpse on the map", () -> DragState.corpseEntries.values().stream().filter(c -> c.contains("sprite_human_male_dead")).count() == 1);
		type(GMDevControlFrame.serverMessageArea, "Back soon");
		click("ServerMessageActionListener");
		waitFor("the server message", () -> lastLine().endsWith("Back soon"));
		click("SubscriberEmailTestListener");
		waitFor("the test mail recorded", () -> lastLine().endsWith(ClientFrame.localize("myclient_gmdev_subscriberemailsuccess")));
		type(GMDevControlFrame.shutdownCountdownField, "600");
		click("ShutdownActionListener");
		waitFor("the shutdown notice", () -> lastLine().endsWith("The server shuts down in 600 seconds: Need to reboot the game..."));

		type(GMDevControlFrame.lootTextField2, "");
		tab(7);
		waitFor("the global loot", () -> !GMDevControlFrame.lootTextField2.getText().isEmpty());
		onEdt(() -> {
			GMDevControlFrame.christmasCheckBox.doClick();
			return null;
		});
		waitFor("the holiday on", () -> lastLine().endsWith("The Christmas holiday is on."));
		// Three fields are too few; the refusal dialog repeats the line that was given, so only
		// its end is checked.
		type(GMDevControlFrame.lootTextField2, "Gem,1,2");
		click("GlobalLootUpdateListener");
		assertTrue(closeDialog().endsWith("Gem,1,2"), "a short loot line is refused");
		// Five fields, the same form as the "N,-1,-1,-1,0.0" read in test 1.
		type(GMDevControlFrame.lootTextField2, "Gem,1,2,3,0.5");
		click("GlobalLootUpdateListener");
		waitFor("the loot updated", () -> lastLine().endsWith(ClientFrame.localize("myclient_gmdev_globallootsuccess")));
		type(GMDevControlFrame.lootTextField2, "");
		tab(6);
		tab(7);
		waitFor("the loot in the refresh", () -> GMDevControlFrame.lootTextField2.getText().equals("Gem,1,2,3,0.5"));
	}

	@Test
	@Order(7)
	void aCharacterRenamedOutOfTheGmRankIsRefused() throws Exception
	{
		// The GM renames its own character and drops the "GM " prefix; after that the spawn
		// command is refused as not supported.
		rename(GMDevControlFrame.playerNameField, "GM Ada", GMDevControlFrame.playerNameConfirmField, "Ada");
		waitFor("the client playing Ada", () -> "Ada".equals(ClientFrame.playerName));
		type(GMDevControlFrame.spawnNameField, "Goblin");
		click("SpawnNpcActionListener");
		assertEquals(ClientFrame.localize("myclient_command_not_supported"), closeDialog());
	}

	private static void tab(int index) throws Exception
	{
		onEdt(() -> {
			// Selecting a tab is what makes the panel ask the server for that tab's data.
			GMDevControlFrame.tabs.setSelectedIndex(index);
			return null;
		});
	}

	private static void type(JTextComponent field, String text) throws Exception
	{
		onEdt(() -> {
			// Text is set on the event thread, the same way as every other change to a component
			// in these tests.
			field.setText(text);
			return null;
		});
	}

	private static void rename(JTextComponent from, String old, JTextComponent to, String name) throws Exception
	{
		// Both fields are filled before the single NameChangeActionListener button is clicked.
		type(from, old);
		type(to, name);
		click("NameChangeActionListener");
	}

	/** Clicks the panel's button that runs the listener of that class; a dialog it opens is not waited for. */
	private static void click(String listener) throws Exception
	{
		// The buttons are collected on the event thread; only the first action listener of each
		// button is compared.
		for (AbstractButton b : onEdt(() -> buttons(ClientFrame.gmDevControlFrame)))
			if (b.getActionListeners().length > 0 && b.getActionListeners()[0].getClass().getSimpleName().equals(listener))
			{
				// The click is queued and not run through onEdt: if it opens a modal dialog,
				// doClick does not return until the dialog closes, and the test thread has to be
				// free to close it.
				javax.swing.SwingUtilities.invokeLater(b::doClick);
				// A fixed pause gives the queued click time to run before the caller looks at a
				// dialog or at the chat.
				Thread.sleep(200);
				return;
			}
		fail("no button with " + listener);
	}

	/** Clicks a players table cell: the table starts its editor, the button, which the click presses. */
	private static void pressCell(int row, int column) throws Exception
	{
		onEdt(() -> {
			JTable table = GMDevControlFrame.playersTable;
			// Starting the edit installs the cell's editor, and for these columns the editor is a
			// JButton.
			table.editCellAt(row, column);
			// Queued for the same reason as in click: the press may open a modal dialog.
			javax.swing.SwingUtilities.invokeLater(((JButton) table.getEditorComponent())::doClick);
			return null;
		});
		Thread.sleep(200);
	}

	/**
	 * Column 1 holds the character name; -1 means that the name is not listed yet, which the wait
	 * in test 5 uses.
	 */
	private static int row(String character)
	{
		for (int r = 0; r < GMDevControlFrame.playersTable.getRowCount(); r++)
			if (character.equals(GMDevControlFrame.playersTable.getValueAt(r, 1)))
				return r;
		return -1;
	}

	private static String lastLine()
	{
		// Returns "" for an empty chat, so the endsWith checks in the waits stay false instead of
		// lastElement throwing.
		return ChatPanel.messageListModel.isEmpty() ? "" : ChatPanel.messageListModel.lastElement();
	}
}
