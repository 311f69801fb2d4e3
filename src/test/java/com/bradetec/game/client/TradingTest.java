/*
 * Drives the running client through its trading windows with synthetic mouse and key events, then
 * checks the Swing tables and the chat lines that come back. Each test opens a window by
 * double-clicking a nearby NPC tile or pressing a button-bar action. It then finds a row by the
 * text at the end of column 1, sets a quantity, presses a cell and waits for the expected chat
 * line. All tests share one session, so the gold, crowns and backpack counts one test expects come
 * from the trades before it.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static com.bradetec.game.client.TableEditorsTest.press;
import static com.bradetec.game.client.TableEditorsTest.quantity;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.ClientTabs;
import com.bradetec.game.ui.CollectionsFrame;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.PremiumShopFrame;
import com.bradetec.game.ui.ShopFrame;
import com.bradetec.game.ui.ShopTradesPanel;

/**
 * The merchant's shop, the trader, the premium shop, the marketplace, the collections and the
 * mail, against the stand-in's world (stubs/server/world.txt): its NPCs stand around the start
 * tile 100,100, where Alda stays. One world for the class, so the tests run in order.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TradingTest
{
	/**
	 * Starts the client and logs Alda in once for the whole class; every test works on the world
	 * state this leaves behind.
	 */
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Alda");
	}

	@Test
	@Order(1)
	void theMerchantSellsForGoldAndRefusesWhatTheGoldDoesNotCover() throws Exception
	{
		// The merchant stands at 99,103; the wait needs the shop's main table built with all four
		// goods before any row is looked up.
		doubleClick(99, 103);
		waitFor("the shop", () -> ClientFrame.shopFrame.isShowing() && ShopFrame.mainTable != null && ShopFrame.mainTable.getRowCount() == 4);
		JTable goods = ShopFrame.mainTable;
		// In this table column 4 is the row total (see the later mana potion check) and pressing
		// column 5 buys the quantity set in that row.
		int bread = row(goods, 1, "Bread");
		quantity(goods, bread, 2);
		press(goods, bread, 5);
		line("You bought 2 Bread for 10 gold.");
		// Nine short swords cost more than the gold held, so the server line carries the localized
		// refusal text instead of a purchase line.
		int sword = row(goods, 1, "Short sword");
		quantity(goods, sword, 9);
		press(goods, sword, 5);
		line(ClientFrame.localize("shopframe_buy_fail_gold"));
	}

	@Test
	@Order(2)
	void theSellTabListsTheBackpackAndPaysHalfThePrice() throws Exception
	{
		onEdt(() -> {
			// Tab index 1 is the sell tab; like every Swing change here, the selection runs inside
			// onEdt.
			ShopFrame.shopTabs.setSelectedIndex(1);
			return null;
		});
		// Sell rows show the backpack count in parentheses, so this also checks the Bread stack
		// left after the first test's purchase.
		waitFor("the sell tab", () -> ShopFrame.sellTable != null && row(ShopFrame.sellTable, 1, "(7) Bread") >= 0);
		JTable table = ShopFrame.sellTable;
		int bread = row(table, 1, "(7) Bread");
		quantity(table, bread, 3);
		press(table, bread, 5);
		line("You sold 3 Bread for 6 gold.");
		// After a sale the sell table is replaced, not updated, so the wait needs a new table
		// object whose row reads (4) Bread, 7 minus the 3 sold.
		waitFor("the sell tab again", () -> ShopFrame.sellTable != table && row(ShopFrame.sellTable, 1, "(4) Bread") >= 0);
	}

	@Test
	@Order(3)
	void theTraderBartersWhatTheBackpackHolds() throws Exception
	{
		// The trader NPC stands at 101,103.
		doubleClick(101, 103);
		waitFor("the trades", () -> ClientFrame.shopTradesFrame.isShowing() && ShopTradesPanel.tradesTable != null);
		JTable trades = ShopTradesPanel.tradesTable;
		// Column 2 of a trade shows its cost: 3 Bread. The backpack holds 4, so the first press on
		// column 3 trades and the second, with one Bread left, is refused.
		assertEquals("3 Bread", trades.getValueAt(row(trades, 1, "Health potion"), 2));
		press(trades, row(trades, 1, "Health potion"), 3);
		line("You traded for Health potion.");
		press(trades, row(trades, 1, "Health potion"), 3);
		line("You need 3 of Bread for that trade.");
	}

	@Test
	@Order(4)
	void thePremiumShopRefusesTheUnpaidAccountAndSpendsGrantedCrownsAndNoMore() throws Exception
	{
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, PremiumShopWindowAction.class);
			return null;
		});
		// tables[1] is read right after, so the wait needs two pages and the second one built.
		waitFor("the premium shop", () -> ClientFrame.premiumShopFrame.isShowing() && PremiumShopFrame.tables != null && PremiumShopFrame.tables.length == 2
				&& PremiumShopFrame.tables[1] != null);
		JTable page = PremiumShopFrame.tables[1];
		int tome = row(page, 1, "Tome of wisdom");
		press(page, tome, 5);
		// With no crowns on the account, the 100-crown tome is refused.
		line("That costs 100 crowns; you have 0.");
		// crowns are paid for and the stand-in answers unpaid: only the test grants some, through the in-process stand-in
		server.crowns.put("tester", 200);
		// Granting 200 lets the tome go through and leaves 100, which the refusal at the end of
		// this test relies on.
		press(page, tome, 5);
		line("You bought Tome of wisdom for 100 crowns; 100 crowns are left.");
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		// The tome's backpack slot is looked up again on each check, and the wait holds until that
		// slot's sellPrices label reads 2.
		waitFor("the second tome in the backpack", () -> ClientFrame.backpackFrame.isShowing() && BanksTest.backpackSlot("Tome of wisdom") >= 0
				&& BackpackPanel.sellPrices[BanksTest.backpackSlot("Tome of wisdom")].getText().equals("2"));
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		// 11 potions at 10 crowns each cost 110, more than the 100 crowns left.
		quantity(page, row(page, 1, "Health potion"), 11);
		press(page, row(page, 1, "Health potion"), 5);
		line("That costs 110 crowns; you have 100.");
	}

	@Test
	@Order(5)
	void theMarketplaceSellsAnotherCharactersListing() throws Exception
	{
		// The marketplace NPC stands at 103,98 and its listing table must show three listings.
		doubleClick(103, 98);
		waitFor("the listings", () -> ClientFrame.marketplaceFrame.isShowing() && MarketplaceFrame.listingTable != null
				&& MarketplaceFrame.listingTable.getRowCount() == 3);
		JTable listings = MarketplaceFrame.listingTable;
		// Column 3 of a listing names the seller, so the cap is bought from another character.
		assertEquals("Bob", listings.getValueAt(row(listings, 1, "Leather cap"), 3));
		press(listings, row(listings, 1, "Leather cap"), 5);
		line("You bought Leather cap for 80 gold.");
		// The purchase rebuilds the listing table, so the wait needs a new object with two of the
		// three rows left.
		waitFor("the listings without it", () -> MarketplaceFrame.listingTable != listings && MarketplaceFrame.listingTable.getRowCount() == 2);
		// Pressing the Diamond listing ends in the localized currency refusal.
		press(MarketplaceFrame.listingTable, row(MarketplaceFrame.listingTable, 1, "Diamond"), 5);
		line(ClientFrame.localize("marketplaceframe_buy_fail_currency"));
	}

	@Test
	@Order(6)
	void anItemOfTheBackpackIsListedForAPriceAndCancelled() throws Exception
	{
		onEdt(() -> {
			// Tab 1 lists the backpack slots; listingsReady and the slot lookup both gate the
			// reading of slotGraphics.
			MarketplaceFrame.tabs.setSelectedIndex(1);
			return null;
		});
		waitFor("the list tab", () -> MarketplaceFrame.listingsReady && slot("Mana potion") >= 0);
		int slot = slot("Mana potion");
		// The real pointer is also moved 10,10 into the slot panel, because the wait below needs
		// hoverIndex to equal the slot, not only the synthetic release.
		Point at = onEdt(() -> {
			Point p = MarketplaceFrame.slotPanels[slot].getLocationOnScreen();
			p.translate(10, 10);
			return p;
		});
		new Robot().mouseMove(at.x, at.y);
		click(MarketplaceFrame.slotPanels[slot], MouseEvent.MOUSE_RELEASED);
		waitFor("the slot's details", () -> MarketplaceFrame.hoverIndex == slot && MarketplaceFrame.coinButtonPanel.isShowing());
		// The fee label must mention 10; on failure the assertion message shows the label text.
		assertTrue(MarketplaceFrame.feeLabel.getText().contains("10"), MarketplaceFrame.feeLabel.getText());
		click(MarketplaceFrame.coinsButton, MouseEvent.MOUSE_CLICKED);
		// A list press with no price typed is refused; the price 25 is set only after that
		// refusal.
		click(MarketplaceFrame.listButton, MouseEvent.MOUSE_CLICKED);
		line(ClientFrame.localize("marketplaceframe_list_fail_must_input_price"));
		onEdt(() -> {
			MarketplaceFrame.priceField.setText("25");
			return null;
		});
		click(MarketplaceFrame.listButton, MouseEvent.MOUSE_CLICKED);
		line("You listed 3 Mana potion for 25 gold.");
		// The whole stack of 3 is listed, so the name no longer appears in any of the 25 slots.
		waitFor("the slot emptied", () -> MarketplaceFrame.listingsReady && slot("Mana potion") < 0);

		onEdt(() -> {
			MarketplaceFrame.tabs.setSelectedIndex(0);
			return null;
		});
		// Pressing the tree root on the browse tab loads one's own listings into a new table,
		// which must also be laid out with a height above 0.
		JTable before = MarketplaceFrame.listingTable;
		pressTree(MarketplaceFrame.listTree);
		waitFor("one's own listing", () -> MarketplaceFrame.listingTable != before && MarketplaceFrame.listingTable.getRowCount() == 1
				&& MarketplaceFrame.listingTable.getHeight() > 0);
		// On one's own listing, column 5 holds the cancel text where other listings have a buy
		// button.
		assertEquals(ClientFrame.localize("marketplaceframe_buy_button_cancel_text"), MarketplaceFrame.listingTable.getValueAt(0, 5));
		press(MarketplaceFrame.listingTable, 0, 5);
		line("Your listing of Mana potion was cancelled.");
		// After the cancel the center panel holds two components and no listing table shows.
		waitFor("no listing of one's own", () -> MarketplaceFrame.centerPanel.getComponentCount() == 2 && !MarketplaceFrame.listingTable.isShowing());
	}

	@Test
	@Order(7)
	void aWalkKeyTappedAtTheMarketplaceClosesItAndWalksOneStep() throws Exception
	{
		// The tree is pressed first so that the walk key arrives while a marketplace component
		// holds the focus.
		int x = ClientFrame.playerX.intValue();
		pressTree(MarketplaceFrame.listTree);
		waitFor("My listings pressed", () -> MarketplaceFrame.listTree.isFocusOwner());
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
		// The key is held for 150 ms. The one-second pause after the first step checks that no
		// more steps follow the release.
		Thread.sleep(150);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
		waitFor("a step west", () -> ClientFrame.playerX.intValue() == x - 1);
		Thread.sleep(1000);
		assertEquals(x - 1, ClientFrame.playerX.intValue(), "no walk goes on after the release");
		assertFalse(ClientFrame.marketplaceFrame.isShowing());
		// D steps back east to the column the test started on.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_D, 'd');
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_D, 'd');
		waitFor("a step back east", () -> ClientFrame.playerX.intValue() == x);
	}

	@Test
	@Order(8)
	void aCollectionTakesAnItemOfTheBackpackOnce() throws Exception
	{
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, CollectionsWindowAction.class);
			return null;
		});
		waitFor("the collections", () -> ClientFrame.collectionsFrame.isShowing() && CollectionsFrame.itemTable != null);
		JTable items = CollectionsFrame.itemTable;
		// Column 2 holds the collect cell and later the Collected state; an item not held is
		// refused.
		press(items, row(items, 1, "A History of the Square"), 2);
		line("You do not have A History of the Square.");
		press(items, row(items, 1, "Bread"), 2);
		line("Bread was added to your collection.");
		// Collecting rebuilds the table, so the wait needs a new object whose Bread row reads
		// Collected before the second press is refused.
		waitFor("the bread collected", () -> CollectionsFrame.itemTable != items
				&& "Collected".equals(CollectionsFrame.itemTable.getValueAt(row(CollectionsFrame.itemTable, 1, "Bread"), 2)));
		press(CollectionsFrame.itemTable, row(CollectionsFrame.itemTable, 1, "Bread"), 2);
		line("Bread is already in your collection.");
	}

	@Test
	@Order(9)
	void theMailboxGivesTheWelcomeGiftOnce() throws Exception
	{
		// The chat list must already hold a mail-channel line with the localized
		// unclaimed-packages text.
		assertTrue(ChatPanel.messageListModel.contains("mail|" + ClientFrame.localize("myclient_unclaimed_packages_text")));
		// The mailbox stands at 97,98; its inbox is the first JTable found under the tabbed pane.
		doubleClick(97, 98);
		waitFor("the inbox", () -> ClientFrame.mailboxFrame.isShowing() && find(ClientTabs.tabbedPane, JTable.class) != null);
		JTable inbox = find(ClientTabs.tabbedPane, JTable.class);
		assertEquals("Welcome", inbox.getValueAt(0, 2));
		// The click lands 5 pixels inside row 0, column 2, where the subject Welcome is shown.
		Rectangle cell = inbox.getCellRect(0, 2, true);
		onEdt(() -> {
			inbox.dispatchEvent(new MouseEvent(inbox, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 5, cell.y + 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		// Opening a mail adds a second tab, and claim() must find its button named Claim0.
		waitFor("the mail's tab", () -> ClientTabs.tabbedPane.getTabCount() == 2 && claim() != null);
		assertTrue(shows(ClientTabs.tabbedPane.getComponentAt(1), "Welcome to the realm! Here is a purse for your travels."));
		click(claim(), MouseEvent.MOUSE_CLICKED);
		line("You claimed 1000 Gold.");
		// Claiming closes the mail's tab, which leaves one tab with a fresh inbox table.
		waitFor("the tab closed and the inbox again", () -> ClientTabs.tabbedPane.getTabCount() == 1 && find(ClientTabs.tabbedPane, JTable.class) != null);

		// a letter: its tab closes with the button on the tab
		JTable again = find(ClientTabs.tabbedPane, JTable.class);
		// Row 1 of the inbox is the letter, whose tab has no claim button.
		Rectangle letter = again.getCellRect(1, 2, true);
		onEdt(() -> {
			again.dispatchEvent(new MouseEvent(again, MouseEvent.MOUSE_CLICKED, 0, 0, letter.x + 5, letter.y + 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		waitFor("the letter's tab", () -> ClientTabs.tabbedPane.getTabCount() == 2 && shows(ClientTabs.tabbedPane.getComponentAt(1), "Meet me at the marketplace, east of the start."));
		assertNull(claim(), "a letter has nothing to claim");
		onEdt(() -> {
			// The tab header at index 1 is a container whose JButton closes that tab.
			find((java.awt.Container) ClientTabs.tabbedPane.getTabComponentAt(1), JButton.class).doClick();
			return null;
		});
		waitFor("the letter's tab closed", () -> ClientTabs.tabbedPane.getTabCount() == 1);
	}

	@Test
	@Order(10)
	void aShopRowsTotalIsItsPriceTimesTheChosenQuantity() throws Exception
	{
		// Keeps the table from the first test so the wait can tell the newly opened shop from the
		// old one.
		JTable before = ShopFrame.mainTable;
		doubleClick(99, 103);
		waitFor("the shop", () -> ClientFrame.shopFrame.isShowing() && ShopFrame.mainTable != before);
		JTable goods = ShopFrame.mainTable;
		int mana = row(goods, 1, "Mana potion");
		quantity(goods, mana, 3);
		// Column 4 totals the row: 3 potions at 20 gold each give 60.
		assertEquals("60", goods.getValueAt(mana, 4));
	}

	@Test
	@Order(11)
	void aPressOnTheMapTakesTheWalkKeysOutOfTheShopsQuantityField() throws Exception
	{
		JTable goods = ShopFrame.mainTable;
		javax.swing.JTextField field = onEdt(() -> {
			// Starts editing the quantity cell in column 3 and focuses the spinner's text field,
			// so typed keys go into it.
			goods.editCellAt(row(goods, 1, "Health potion"), 3);
			javax.swing.JTextField text = ((javax.swing.JSpinner.DefaultEditor) ((javax.swing.JSpinner) goods.getEditorComponent()).getEditor()).getTextField();
			text.requestFocusInWindow();
			return text;
		});
		waitFor("the quantity field focused", field::isFocusOwner);
		key(KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, '3');
		int x = ClientFrame.playerX.intValue();
		// A click two tiles south of the player must take the focus off the field, so the A press
		// that follows walks instead of typing.
		clickTile(x, ClientFrame.playerY + 2, 1);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
		waitFor("a step west", () -> ClientFrame.playerX.intValue() == x - 1);
		Thread.sleep(1000);
		// A single step west within a second means exactly one walk request; the shop must also
		// have closed.
		assertEquals(x - 1, ClientFrame.playerX.intValue(), "one walk request");
		assertFalse(ClientFrame.shopFrame.isShowing());
	}

	/** Double-clicks the map tile x,y with the left button, as the player does. */
	private static void doubleClick(int x, int y) throws Exception
	{
		// Waits until the client has an NPC entry keyed "x,y" for that tile.
		waitFor("the NPC at " + x + "," + y, () -> DragState.npcs.containsKey(x + "," + y));
		onEdt(() -> {
			// Tiles are 32 pixels (<<5), the map is centred across the pane, and the player's tile
			// sits at index (width-1)/2. Example: in an 820-pixel pane with 25 tiles the offset is
			// 10; tile x 99 with the player at 100 gives index 11, so px = 10 + 11*32 + 16 = 378,
			// the tile's centre.
			int px = (ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles << 5)) / 2
					+ (x - ClientFrame.playerX.shortValue() + (ClientFrame.mapWidthTiles - 1) / 2) * 32 + 16;
			// No centring offset is added vertically, so rows count from the pane's top.
			int py = (y - ClientFrame.playerY.shortValue() + (ClientFrame.mapHeightTiles - 1) / 2) * 32 + 16;
			// Both the press and the release carry click count 2, which is what marks them as a
			// double-click.
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, px, py, 2,
					false, MouseEvent.BUTTON1));
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_RELEASED, 0, 0, px, py, 2, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** A left-button event of the given kind on the component, as the mouse gives it. */
	private static void click(Component c, int id) throws Exception
	{
		onEdt(() -> {
			// Each event lands at 5,5 inside the component with click count 1; callers pick
			// pressed, released or clicked to suit the listener that handles it.
			c.dispatchEvent(new MouseEvent(c, id, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** Presses the root of a tree of the marketplace, which selects it first. */
	private static void pressTree(JTree tree) throws Exception
	{
		// The root row's bounds are read before the event-thread call, and the press lands 5
		// pixels inside them.
		Rectangle root = tree.getRowBounds(0);
		onEdt(() -> {
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, root.x + 5, root.y + 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** Waits for the server's chat line. */
	private static void line(String text) throws InterruptedException
	{
		// Server replies sit in the chat list as entries prefixed "server|"; the wait ends once an
		// entry equals the prefixed text exactly.
		waitFor("the line " + text, () -> ChatPanel.messageListModel.contains("server|" + text));
	}

	/** The view row whose column ends with the text, or -1. */
	private static int row(JTable table, int column, String text)
	{
		// The first row whose cell ends with the text is returned, so "Bread" also matches "(4)
		// Bread".
		for (int i = 0; i < table.getRowCount(); i++)
			if (String.valueOf(table.getValueAt(i, column)).endsWith(text))
				return i;
		return -1;
	}

	/** The marketplace list tab's slot of the item of that name, or -1. */
	private static int slot(String name)
	{
		// Scans all 25 slot graphics for an exact name match.
		for (int i = 0; i < 25; i++)
			if (MarketplaceFrame.slotGraphics[i].getText().equals(name))
				return i;
		return -1;
	}

	/** The claim button of the open mail's tab. */
	private static JButton claim()
	{
		// The claim button is found by its component name Claim0, not its label; the result is
		// null when the open tab has none, as for a letter.
		for (javax.swing.AbstractButton b : buttons(ClientTabs.tabbedPane))
			if ("Claim0".equals(b.getName()))
				return (JButton) b;
		return null;
	}

	/** True if a label under the component shows the text. */
	private static boolean shows(Component root, String text)
	{
		// Searches the component tree depth-first and compares JLabel texts exactly.
		if (root instanceof javax.swing.JLabel && text.equals(((javax.swing.JLabel) root).getText()))
			return true;
		if (root instanceof java.awt.Container)
			for (Component c : ((java.awt.Container) root).getComponents())
				if (shows(c, text))
					return true;
		return false;
	}
}
