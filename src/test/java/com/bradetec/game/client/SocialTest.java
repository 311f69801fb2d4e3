/*
 * Drives the game client through its social features (friends, the rivals window, guilds and
 * trades) while Bob, a second player on a separate protocol session, acts from the other side. The
 * tests run in their @Order sequence and build on each other's server and window state: Bob's
 * friendship, the guild Alda founds, the charter in her backpack and the frames left open or
 * hidden. UI changes go through onEdt, and each step is checked by polling with waitFor. Clicks
 * that may open a modal dialog go through clickLater or invokeLater, so the test thread stays free
 * to read or answer the dialog with closeDialog, answer or choose.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.BackpackTest.*;
import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.FriendsPanel;
import com.bradetec.game.ui.GuildCreateFrame;
import com.bradetec.game.ui.GuildFrame;
import com.bradetec.game.ui.RivalsFrame;
import com.bradetec.game.ui.TradeFrame;

/** Friends, the rivals window and guilds, with Bob, a second player on a plain protocol session. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SocialTest
{
	/**
	 * Bob's session, shared by every test. His friendship, guild membership and trade state carry
	 * over from one test to the next, so a test only works after the ones ordered before it.
	 */
	static Peer bob;

	@BeforeAll
	static void enter() throws Exception
	{
		// The client is started before Bob's session opens and Alda enters, so the first test
		// finds both players online.
		start();
		bob = new Peer("other", "Bob");
		enterWorld("tester", "Alda");
	}

	@Test
	@Order(1)
	void friendsAreAddedByNameAndHearOfItAndOfLogons() throws Exception
	{
		// The lambdas passed to onEdt return null because the helper expects a value-returning
		// task.
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, FriendsWindowAction.class);
			return null;
		});
		waitFor("the players online", () -> ClientFrame.friendsFrame.isShowing() && FriendsPanel.friendsTable.getRowCount() == 2);
		// The name field is still empty here, so the click produces a refusal dialog whose text
		// closeDialog returns.
		clickLater(FriendsPanel.addButton);
		assertEquals(ClientFrame.localize("friendsframe_failure_noname_text"), closeDialog(), "an empty name");
		onEdt(() -> {
			FriendsPanel.nameField.setText("Bob");
			return null;
		});
		clickLater(FriendsPanel.addButton);
		waitFor("Bob in the friends list", () -> FriendsPanel.listModel.contains("Bob"));
		waitFor("the chat line", () -> lastLine().equals("server|Bob is now your friend."));
		// Bob's session must receive the same friendship in its raw protocol form.
		bob.await("Bob-addedAsFriend@true|Alda");

		// Switching character logs Bob off, and play brings him back. Alda's chat should report
		// both transitions, which Bob's friendship makes visible.
		bob.send("switchCharacter");
		waitFor("the logoff line", () -> lastLine().equals("server|Bob logged out."));
		bob.play();
		waitFor("the logon line", () -> lastLine().equals("server|Bob logged in."));

		// The table is rebuilt after the logon, so the test waits for two rows again before
		// reading any cell.
		waitFor("the players online again", () -> FriendsPanel.friendsTable.getRowCount() == 2);
		JTable online = FriendsPanel.friendsTable;
		// The row order of the online table is not fixed, so Bob's row is picked by the name in
		// column 1. Its column 4 button opens the rivals window.
		pressCell(online, online.getValueAt(0, 1).equals("Bob") ? 0 : 1, 4);
		waitFor("Bob's rivals window", () -> ClientFrame.rivalsFrame.isShowing() && ((RivalsFrame) ClientFrame.rivalsFrame.content).nameLabel.getText().equals("Bob"));
		onEdt(() -> {
			ClientFrame.rivalsFrame.setVisible(false);
			return null;
		});
	}

	@Test
	@Order(2)
	void aDoubleClickOnAPlayerShowsTheRivalsWindowWhoseButtonRemovesTheFriend() throws Exception
	{
		// The label is blanked so that viewBob's wait for "Bob" cannot be satisfied by text left
		// over from the previous test.
		onEdt(() -> {
			((RivalsFrame) ClientFrame.rivalsFrame.content).nameLabel.setText("");
			return null;
		});
		bob.send("walkEast");
		// Bob's entry in the players map begins with his tile, here "101,100|". getOrDefault turns
		// a missing entry into a failed check instead of a null pointer.
		waitFor("Bob a step east", () -> DragState.players.getOrDefault("Bob", "").startsWith("101,100|"));
		RivalsFrame rivals = viewBob();
		onEdt(() -> {
			rivals.button_removefriend.doClick();
			return null;
		});
		waitFor("the chat line", () -> lastLine().equals("server|Bob is no longer your friend."));
		bob.await("Bob-removedAsFriend@true|Alda");
		// Bob was Alda's only friend, so removing him must leave the list empty.
		waitFor("the friends list without Bob", () -> FriendsPanel.listModel.isEmpty());
	}

	@Test
	@Order(3)
	void theGuildCharterOpensTheCreateWindowWhereATakenNameIsRefused() throws Exception
	{
		// Bob claims the name Ravens first, so Alda's later attempt with that name is refused.
		bob.send("guildCreate|Ravens|RV|Night folk|Elemental");
		bob.await("Bob-guildCreated@guildcreateframe_success_text|Ravens");
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		// The charter is expected in backpack slot 14. Both the item name and the icon
		// double-clicks below rely on that index.
		waitFor("the charter in the backpack", () -> ClientFrame.backpackFrame.isShowing() && BackpackPanel.itemNames[14].getText().equals("Guild charter"));
		doubleClick(BackpackPanel.iconLabels[14]);
		waitFor("the create window", () -> ClientFrame.guildCreateFrame.isShowing());
		// Cancelling first shows that the window closes without founding anything, and that the
		// charter can be used again.
		clickLater(button(ClientFrame.guildCreateFrame, "guildcreateframe_leader_cancel_text"));
		waitFor("the create window to close", () -> !ClientFrame.guildCreateFrame.isShowing());

		doubleClick(BackpackPanel.iconLabels[14]);
		waitFor("the create window", () -> ClientFrame.guildCreateFrame.isShowing());
		found("Ravens");
		// The taken name produces a dialog, and the create window is reopened from the charter
		// afterwards.
		assertEquals(ClientFrame.localize("guildcreateframe_failure_nametaken_text"), closeDialog());
		doubleClick(BackpackPanel.iconLabels[14]);
		waitFor("the create window", () -> ClientFrame.guildCreateFrame.isShowing());
		found("Knights");
		waitFor("the chat line", () -> lastLine().equals("server|You founded the guild Knights."));
		// A successful founding consumes the charter, which leaves slot 14's name empty.
		waitFor("the charter used up", () -> BackpackPanel.itemNames[14].getText().isEmpty());
		assertFalse(ClientFrame.guildCreateFrame.isShowing());
	}

	/** Fills the create window (tag KN, a description, the weapons faction) and clicks its submit button. */
	private static void found(String name) throws Exception
	{
		// Every field is filled on the event thread, and the faction is chosen by its localised
		// label in the window's combo box.
		onEdt(() -> {
			GuildCreateFrame.nameField.setText(name);
			GuildCreateFrame.callsignField.setText("KN");
			GuildCreateFrame.descriptionArea.setText("Good folk");
			find(ClientFrame.guildCreateFrame, javax.swing.JComboBox.class).setSelectedItem(ClientFrame.localize("guildcreateframe_factiontype_weapons_text"));
			return null;
		});
		// The submit click is queued because a refusal may open a modal dialog.
		clickLater(button(ClientFrame.guildCreateFrame, "guildcreateframe_leader_submit_text"));
	}

	@Test
	@Order(4)
	void theGuildWindowShowsTheGuildAndTheListAndItsLeaderAcceptsARequest() throws Exception
	{
		onEdt(() -> {
			// The backpack is hidden before the guild window opens, so it does not linger from the
			// previous test.
			ClientFrame.backpackFrame.setVisible(false);
			press(ClientFrame.buttonBarFrame, GuildWindowAction.class);
			return null;
		});
		waitFor("the details of Knights", () -> ClientFrame.guildFrame.isShowing() && GuildFrame.nameValue.getText().equals("Knights"));
		assertEquals("Alda", GuildFrame.leaderValue.getText());
		assertEquals("KN", GuildFrame.signValue.getText());
		assertEquals("Weapons", GuildFrame.factionValue.getText());
		onEdt(() -> {
			// Tab 4 lists every guild and reuses requestTable. The table is read through its
			// model, so row indices do not depend on any sorting in the view.
			GuildFrame.tabbedPane.setSelectedIndex(4);
			return null;
		});
		// world.txt's Wardens come first
		waitFor("the guild list", () -> GuildFrame.tabbedPane.getSelectedIndex() == 4 && GuildFrame.requestTable.getRowCount() == 3);
		// Column 8 holds the row's action. Row 2 is Knights, which Alda leads, so it offers
		// disband. Row 1 is Ravens, which shows "-" because Alda already belongs to a guild.
		assertEquals(ClientFrame.localize("guildframe_list_disband_text"), GuildFrame.requestTable.getModel().getValueAt(2, 8), "Alda leads Knights");
		assertEquals("-", GuildFrame.requestTable.getModel().getValueAt(1, 8), "and cannot join Ravens");

		// Bob disbands Ravens so that, free of a guild, he can ask to join Knights.
		bob.send("guildDisband");
		bob.send("guildJoin|Knights");
		bob.await("Bob-guildMessage@myclient_guild_join_requested-[GUILD_NAME]=Knights");
		waitFor("the request line", () -> lastLine().equals("server|Bob asks to join your guild."));
		onEdt(() -> {
			GuildFrame.tabbedPane.setSelectedIndex(1);
			return null;
		});
		waitFor("Bob's request", () -> GuildFrame.tabbedPane.getSelectedIndex() == 1 && GuildFrame.requestTable.getRowCount() == 1);
		// Column 2 of a request row is the accept button.
		pressCell(GuildFrame.requestTable, 0, 2);
		bob.await("Bob-guildMessage@myclient_guild_your_request_accepted-[GUILD_NAME]=Knights");
		waitFor("two members", () -> GuildFrame.memberTable.getRowCount() == 2);

		onEdt(() -> {
			GuildFrame.tabbedPane.setSelectedIndex(3);
			return null;
		});
		waitFor("the history", () -> GuildFrame.tabbedPane.getSelectedIndex() == 3 && GuildFrame.historyPanel.getComponentCount() == 1);
		// The history tab holds a single table, newest entry first: the acceptance in row 0, then
		// the founding in row 1.
		JTable history = (JTable) GuildFrame.historyPanel.getComponent(0);
		assertEquals("Alda accepted Bob", history.getValueAt(0, 0));
		assertEquals("Alda founded the guild", history.getValueAt(1, 0));

		// The guild window is hidden and focus is returned to the game window, and the test waits
		// for that focus before typing into the guild chat.
		onEdt(() -> {
			ClientFrame.guildFrame.setVisible(false);
			ClientFrame.mainFrame.toFront();
			ClientFrame.buttonBarFrame.requestFocus();
			return null;
		});
		waitFor("the game window to have the focus", () -> ClientFrame.mainFrame.isFocused());
		say(ChatPanel.guildLabel, "hello knights");
		bob.await("Bob-guildChat@Alda|hello knights");
		bob.send("guildChat|welcome");
		waitFor("the guild chat line", () -> lastLine().equals("guild|Bob: welcome"));
	}

	@Test
	@Order(5)
	void theLeaderRenamesTheGuildAndChangesItsTag() throws Exception
	{
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, GuildWindowAction.class);
			return null;
		});
		waitFor("the guild window", () -> ClientFrame.guildFrame.isShowing() && GuildFrame.nameValue.getText().equals("Knights"));
		// The edit button opens an input dialog, so it is clicked later and answer fills that
		// dialog in.
		SwingUtilities.invokeLater(GuildFrame.editNameButton::doClick);
		answer("Iron Wolves");
		waitFor("the new name", () -> GuildFrame.nameValue.getText().equals("Iron Wolves"));
		SwingUtilities.invokeLater(GuildFrame.editSignButton::doClick);
		answer("IW");
		waitFor("the new tag", () -> GuildFrame.signValue.getText().equals("IW"));
		waitFor("the chat line", () -> lastLine().equals("server|The guild's tag is now IW."));
	}

	@Test
	@Order(6)
	void goldAndShardsGivenToTheGuildCountTowardItsLevelUpToWhatThePlayerHolds() throws Exception
	{
		onEdt(() -> {
			GuildFrame.tabbedPane.setSelectedIndex(2);
			return null;
		});
		// maxGold of 500 is the most gold Alda can give.
		waitFor("the level tab", () -> GuildFrame.tabbedPane.getSelectedIndex() == 2 && GuildFrame.maxGold == 500);
		onEdt(() -> {
			GuildFrame.goldSpinner.setValue(120);
			return null;
		});
		// Setting 120 gold shows its worth in points, 6,000,000.
		assertEquals("(6,000,000)", GuildFrame.weaponCountLabel.getText());
		// The first button with text is the gold button. Buttons without text, such as spinner
		// arrows, are skipped.
		clickLater(buttons(GuildFrame.levelPanel).stream().filter(b -> !b.getText().isEmpty()).findFirst().get());
		// After the gift the limit drops by the amount given: 500 − 120 = 380.
		waitFor("the gold given", () -> GuildFrame.goldContributionValue.getText().equals("120") && GuildFrame.maxGold == 380);
		onEdt(() -> {
			GuildFrame.shardSpinner.setValue(11);
			return null;
		});
		// The last button with text is the shard button. Eleven shards is more than Alda holds, so
		// the server refuses.
		clickLater(buttons(GuildFrame.levelPanel).stream().filter(b -> !b.getText().isEmpty()).reduce((a, b) -> b).get());
		waitFor("the refusal", () -> lastLine().equals("server|You do not have that much to give."));
		onEdt(() -> {
			GuildFrame.shardSpinner.setValue(10);
			return null;
		});
		clickLater(buttons(GuildFrame.levelPanel).stream().filter(b -> !b.getText().isEmpty()).reduce((a, b) -> b).get());
		// Ten shards is accepted and brings maxShard to 0, so ten was all Alda held.
		waitFor("the shards given", () -> GuildFrame.shardContributionValue.getText().equals("10") && GuildFrame.maxShard == 0);
		// 6,000,000 points from the gold plus 5,000,000 from the shards make 11,000,000, which
		// passes the first 10,000,000 and reaches level 2.
		assertEquals("2", GuildFrame.guildLevelValue.getText(), "6,000,000 and 5,000,000 points pass the first 10,000,000");
		waitFor("the level line", () -> lastLine().equals("server|The guild reached level 2."));
	}

	@Test
	@Order(7)
	void theLeaderRejectsARequestAddsAMemberHandsOverTheLeadLeavesRemovesAndDisbands() throws Exception
	{
		// Bob leaves the guild and asks to join again, so a fresh request exists for Alda to
		// reject.
		bob.send("guildLeave");
		bob.await("Bob-guildMessage@myclient_guild_left-[GUILD_NAME]=Iron Wolves");
		bob.send("guildJoin|Iron Wolves");
		bob.await("Bob-guildMessage@myclient_guild_join_requested-[GUILD_NAME]=Iron Wolves");
		onEdt(() -> {
			GuildFrame.tabbedPane.setSelectedIndex(1);
			return null;
		});
		waitFor("Bob's request", () -> GuildFrame.tabbedPane.getSelectedIndex() == 1 && GuildFrame.requestTable.getRowCount() == 1);
		// Column 3 of a request row is the reject button.
		pressCell(GuildFrame.requestTable, 0, 3);
		bob.await("Bob-guildMessage@myclient_guild_your_request_rejected-[GUILD_NAME]=Iron Wolves");
		waitFor("no requests", () -> GuildFrame.requestTable.getRowCount() == 0);

		onEdt(() -> {
			// Tab 0 holds the leader's panel, whose buttons act on the name in playerNameField.
			GuildFrame.tabbedPane.setSelectedIndex(0);
			return null;
		});
		leader("Alda", "guildframe_leader_remove_text");
		assertEquals(ClientFrame.localize("guildframe_failure_noselfremove_text"), closeDialog(), "the leader cannot remove itself");
		// Bob is in no guild after the rejection, so the leader can add him directly.
		leader("Bob", "guildframe_leader_add_text");
		bob.await("Bob-guildMessage@myclient_guild_joined-[GUILD_NAME]=Iron Wolves");
		waitFor("two members", () -> GuildFrame.memberTable.getRowCount() == 2);
		leader("Bob", "guildframe_leader_transfer_text");
		bob.await("Bob-guildMessage@myclient_guild_leader_now-[PLAYER_NAME]=Bob");
		// Once Bob leads, Alda's window shows the member's leave panel instead of the leader's
		// tools.
		waitFor("Bob as the leader", () -> GuildFrame.leaderValue.getText().equals("Bob") && GuildFrame.leavePanel.isShowing());
		clickLater(button(GuildFrame.leavePanel, "guildframe_member_leave_text"));
		// The leave is confirmed with the option pane's localised Yes text.
		choose(javax.swing.UIManager.getString("OptionPane.yesButtonText"));
		waitFor("the leave line", () -> lastLine().equals("server|You left Iron Wolves."));
		// Bob adds Alda back and hands her the lead, so she can remove him and disband the guild.
		bob.send("guildAddMember|Alda");
		bob.send("guildTransferLeadership|Alda");
		waitFor("the lead back", () -> lastLine().equals("server|Alda now leads the guild."));
		// The window is hidden and reopened so that it reloads with Alda as leader.
		onEdt(() -> {
			ClientFrame.guildFrame.setVisible(false);
			press(ClientFrame.buttonBarFrame, GuildWindowAction.class);
			return null;
		});
		waitFor("Alda as the leader", () -> ClientFrame.guildFrame.isShowing() && GuildFrame.leaderValue.getText().equals("Alda"));
		leader("Bob", "guildframe_leader_remove_text");
		bob.await("Bob-guildMessage@myclient_guild_removed-[GUILD_NAME]=Iron Wolves");
		waitFor("one member", () -> GuildFrame.memberTable.getRowCount() == 1);

		// Disbanding also asks for confirmation, and afterwards the guild window closes.
		clickLater(button(GuildFrame.leaderPanel, "guildframe_leader_disband_text"));
		choose(javax.swing.UIManager.getString("OptionPane.yesButtonText"));
		waitFor("the guild window to close", () -> !ClientFrame.guildFrame.isShowing());
		waitFor("the chat line", () -> lastLine().equals("server|Iron Wolves was disbanded."));
	}

	/** Double-clicks the tile east of Alda, where Bob stands, and waits for his rivals window. */
	private static RivalsFrame viewBob() throws Exception
	{
		onEdt(() -> {
			// The map is centred in the pane, and the code takes Alda's tile as the centre column
			// and row. With a pane 800 wide and 15 tiles, the left edge is (800 − 480) / 2 = 160,
			// the east tile adds (7 + 1) × 32 = 256, and the half tile adds 16, giving x = 432.
			int x = (ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles << 5)) / 2 + ((ClientFrame.mapWidthTiles - 1) / 2 + 1) * 32 + 16;
			// With 11 rows, y = 5 × 32 + 16 = 176, the middle of the centre row.
			int y = (ClientFrame.mapHeightTiles - 1) / 2 * 32 + 16;
			// A single MOUSE_PRESSED carrying click count 2 is what the pane is given as the
			// double click.
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 2, false, MouseEvent.BUTTON1));
			return null;
		});
		RivalsFrame rivals = (RivalsFrame) ClientFrame.rivalsFrame.content;
		waitFor("Bob's rivals window", () -> ClientFrame.rivalsFrame.isShowing() && rivals.nameLabel.getText().equals("Bob"));
		return rivals;
	}

	/** Types the name into the leader's name field and clicks the leader's button of the key. */
	private static void leader(String name, String key) throws Exception
	{
		onEdt(() -> {
			GuildFrame.playerNameField.setText(name);
			return null;
		});
		clickLater(button(GuildFrame.leaderPanel, key));
	}

	@Test
	@Order(8)
	void aTradeAcceptedOnBothSidesMovesTheOfferedItemsBetweenTheBackpacks() throws Exception
	{
		// Bob's request appears in chat, and Alda accepts it through his rivals window.
		bob.send("startTrade|Alda");
		waitFor("the request", () -> lastLine().equals("server|Bob wants to trade with you."));
		RivalsFrame rivals = viewBob();
		onEdt(() -> {
			rivals.button_accepttrade.doClick();
			return null;
		});
		waitFor("the trade window", () -> ClientFrame.tradeFrame.isShowing() && TradeFrame.tradingWithLabel.getText().equals("Bob"));
		// Bob offers the item in his slot 1, which shows up as the Short sword in partner slot 1.
		bob.send("updateTrade|1");
		waitFor("Bob's sword offered", () -> TradeFrame.partnerSlotFilled[1] && TradeFrame.partnerSlotName[1].getText().equals("Short sword"));
		assertEquals("Leather cap", TradeFrame.selfSlotName[2].getText());
		pointAt(TradeFrame.selfSlotLabel[2]);
		// Pointing at self slot 2 and releasing there offers Alda's Leather cap.
		mouse(TradeFrame.selfSlotLabel[2], MouseEvent.MOUSE_RELEASED, 0, 1);
		waitFor("Alda's cap offered", () -> TradeFrame.selfSlotFilled[2]);
		onEdt(() -> {
			TradeFrame.selfLockButton.doClick();
			return null;
		});
		bob.send("lockTrade|y");
		// The accept button is only checked after both sides have locked, and both lock buttons
		// are then disabled.
		waitFor("both locked", () -> !TradeFrame.selfLockButton.isEnabled() && !TradeFrame.partnerLockButton.isEnabled() && TradeFrame.selfAcceptButton.isEnabled());
		onEdt(() -> {
			TradeFrame.selfAcceptButton.doClick();
			return null;
		});
		waitFor("Alda's acceptance", () -> !TradeFrame.selfAcceptButton.isEnabled());
		bob.send("finalizeTrade|y");
		// The cap line comes last, and the sword line must already be in the chat.
		waitFor("the last line", () -> lastLine().equals("server|Bob received Leather cap."));
		assertTrue(ChatPanel.messageListModel.contains("server|You received Short sword from Bob."));
		assertFalse(ClientFrame.tradeFrame.isShowing());
		bob.await("Bob-tradeMessages@Alda|1|A|Leather cap|1|W|Short sword");
	}

	@Test
	@Order(9)
	void aTradeRequestIsRejectedOrTheTradeCancelledByClosingItsWindow() throws Exception
	{
		bob.send("startTrade|Alda");
		waitFor("the request", () -> lastLine().equals("server|Bob wants to trade with you."));
		RivalsFrame rivals = viewBob();
		onEdt(() -> {
			rivals.button_rejecttrade.doClick();
			return null;
		});
		// Once rejected, Bob can request again. His second request while one is pending is refused
		// with the reason "singletrade".
		bob.await("Bob-rejectedTrade@true|Alda");
		bob.send("startTrade|Alda");
		bob.await("Bob-startTrade@true|Alda");
		bob.send("startTrade|Alda");
		bob.await("Bob-startTrade@false|singletrade");
		onEdt(() -> {
			rivals.button_accepttrade.doClick();
			return null;
		});
		waitFor("the trade window", () -> ClientFrame.tradeFrame.isShowing());
		// Closing the trade window cancels the trade, and Bob is told.
		close(ClientFrame.tradeFrame);
		bob.await("Bob-canceledTrade@true|Alda");
		waitFor("the trade window to close", () -> !ClientFrame.tradeFrame.isShowing());
	}

	/** The button under root that shows the localised text of the key. */
	private static AbstractButton button(java.awt.Container root, String key)
	{
		// The first button whose text equals the key's localised text is returned.
		for (AbstractButton b : buttons(root))
			if (b.getText().equals(ClientFrame.localize(key)))
				return b;
		// A missing button fails the test instead of returning null.
		throw new AssertionError("no button " + key);
	}

	/** Clicks with the left button through the component's mouse listeners, later (a modal dialog may follow). */
	private static void clickLater(Component c)
	{
		// The click lands at (2, 2) with a click count of 1. It is queued so that any modal dialog
		// it opens does not block the caller.
		SwingUtilities.invokeLater(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1)));
	}

	/** Clicks a table cell and presses the button its editor shows. */
	private static void pressCell(JTable table, int row, int column) throws Exception
	{
		onEdt(() -> {
			// The row is a view index. editCellAt must succeed, which it does only for an editable
			// cell, and its editor component is then taken as a button and pressed.
			assertTrue(table.editCellAt(row, column));
			((AbstractButton) table.getEditorComponent()).doClick();
			return null;
		});
	}
}
