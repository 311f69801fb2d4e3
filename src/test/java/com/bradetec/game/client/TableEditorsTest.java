package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.Collections;

import javax.swing.AbstractButton;
import javax.swing.JSpinner;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bradetec.game.client.EnchantingTest.Requests;
import com.bradetec.game.ui.CollectionsFrame;
import com.bradetec.game.ui.GuildFrame;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.PremiumShopFrame;
import com.bradetec.game.ui.ShopFrame;

/**
 * The table buttons that send requests: marketplace buy and cancel, premium-shop purchase, shop
 * sale, collection turn-in, guild join, leave and disband. Each table is built from the window's
 * reply and its button pressed as a player would, on a sorted view where the view row and the
 * model row differ.
 */
class TableEditorsTest
{
	private static final String STAMP = "2026-01-01 10:00:00";

	@BeforeAll
	static void enter() throws Exception
	{
		Requests.record();
		start();
		// these windows' replies are fed below: the stand-in leaves them to the test
		server.handlers.keySet().removeAll(java.util.List.of("marketplaceBuyList", "premiumShopBuyWindow", "shopSellWindow", "collectionsWindow",
				"guildWindow", "guildListWindow", "guildJoin", "guildLeave", "guildDisband"));
		enterWorld("tester", "Alda");
	}

	@Test
	void marketplaceBuysOthersListingsAndCancelsOwnOnes() throws Exception
	{
		feed("Alda-marketplaceWindow@1");
		Requests.waitFor("Alda@marketplaceBuyList|1|1");
		feed("Alda-marketplaceBuyList@40-37-32|1|2|120|" + item("Ruby") + "|501|" + STAMP + "|Bob|Red|coins.png|4|80|" + item("Gold") + "|502|" + STAMP
				+ "|Alda|Yellow|coins.png|9");
		waitFor("the listings", () -> ClientFrame.marketplaceFrame.isShowing() && MarketplaceFrame.listingTable != null);
		JTable table = MarketplaceFrame.listingTable;
		sort(table, 3); // by seller: Alda's listing first
		assertEquals(ClientFrame.localize("marketplaceframe_buy_button_cancel_text"), table.getValueAt(0, 5));
		press(table, 0, 5);
		Requests.waitFor("Alda@marketplaceBuyCancelListing|502");
		press(table, 1, 5);
		Requests.waitFor("Alda@marketplaceBuyPurchase|501");
	}

	@Test
	void premiumShopBuysTheChosenQuantityOfTheRowOnItsTab() throws Exception
	{
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, PremiumShopWindowAction.class);
			return null;
		});
		Requests.waitFor("Alda@premiumShopBuyWindow");
		// tab 0: a blade; tab 1: two items
		feed("Alda-premiumShopBuyWindow@40-37-32|2|1|" + weapon("Blade") + "|902|coins.png|300|2|" + item("Elixir") + "|901|coins.png|50|" + item("Tonic")
				+ "|903|coins.png|20");
		waitFor("the premium shop", () -> ClientFrame.premiumShopFrame.isShowing() && PremiumShopFrame.tables != null && PremiumShopFrame.tables.length == 2
				&& PremiumShopFrame.tables[1] != null);
		JTable tonics = PremiumShopFrame.tables[1];
		quantity(tonics, 1, 5);
		press(tonics, 1, 5);
		Requests.waitFor("Alda@premiumShopBuyWindowPurchase|903|5");
	}

	@Test
	void shopSellsTheChosenQuantityOfASlotButNotALootedWeapon() throws Exception
	{
		feed("Alda-shopBuyWindow@0");
		waitFor("the shop", () -> ClientFrame.shopFrame.isShowing() && ShopFrame.shopTabs.getTabCount() == 2);
		onEdt(() -> {
			ShopFrame.shopTabs.setSelectedIndex(1);
			return null;
		});
		Requests.waitFor("Alda@shopSellWindow");
		// slot 3: a looted sword; slot 7: four rubies
		feed("Alda-shopSellWindow@40-37-32|2|3|1|" + weapon("Sword") + "|yes|no|0|7|4|" + item("Ruby").replaceFirst("\\|-\\|", "|4|"));
		waitFor("the sell tab", () -> ShopFrame.sellTable != null && ShopFrame.sellTable.getRowCount() == 2);
		JTable table = ShopFrame.sellTable;
		sort(table, 1); // by name: "(4) Ruby" before "Sword"
		assertEquals(ClientFrame.localize("shopframe_sell_button_looted_text"), table.getValueAt(1, 5));
		int before = Requests.sent.size();
		assertFalse(press(table, 1, 5), "a looted weapon cannot be sold");
		quantity(table, 0, 3);
		press(table, 0, 5);
		Requests.assertOnlyAfter(before, "Alda@shopSellWindowSale|7|3", "@shopSellWindowSale");
	}

	@Test
	void collectionsTurnInOnUnlockedTabsOnly() throws Exception
	{
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, CollectionsWindowAction.class);
			return null;
		});
		Requests.waitFor("Alda@collectionsWindow");
		// weapons locked; armour and items unlocked
		feed("Alda-collectionsWindow@1-1-2|n-y-y|31|sword.png|Sword|Turn in|41|helm.png|Helmet|Turn in|51|gem_ruby.png|Ruby|Turn in|52|coins.png|Gold|Turn in");
		waitFor("the collections", () -> ClientFrame.collectionsFrame.isShowing() && CollectionsFrame.itemTable != null && CollectionsFrame.itemTable.getRowCount() == 2);
		int before = Requests.sent.size();
		press(CollectionsFrame.weaponTable, 0, 2);
		press(CollectionsFrame.armorTable, 0, 2);
		Requests.assertOnlyAfter(before, "Alda@collectionsWindowTurnIn|A|41", "@collectionsWindowTurnIn");
		sort(CollectionsFrame.itemTable, 1); // Gold before Ruby
		press(CollectionsFrame.itemTable, 0, 2);
		Requests.waitFor("Alda@collectionsWindowTurnIn|I|52");
	}

	@Test
	void guildListJoinsLeavesAndDisbands() throws Exception
	{
		onEdt(() -> {
			ClientDriver.press(ClientFrame.buttonBarFrame, GuildWindowAction.class);
			return null;
		});
		Requests.waitFor("Alda@guildWindow");
		feed("Alda-guildWindow@none");
		Requests.waitFor("Alda@guildListWindow");
		// not in a guild: Ravens already asked, Knights to join
		JTable table = guilds("2|RV|Ravens|Order|2|Cid|" + STAMP + "|R|1|KN|Knights|Order|3|Bob|" + STAMP + "|N", "guildframe_list_join_text");
		sort(table, 2); // Knights before Ravens
		int before = Requests.sent.size();
		press(table, 1, 8);
		press(table, 0, 8);
		Requests.assertOnlyAfter(before, "Alda@guildJoin|Knights", "@guild(Join|Leave|Disband)");

		// a member of Knights: leave, nothing from the "-" of another guild
		table = guilds("2|RV|Ravens|Order|2|Cid|" + STAMP + "|E|1|KN|Knights|Order|4|Bob|" + STAMP + "|M", "guildframe_list_leave_text");
		before = Requests.sent.size();
		press(table, 0, 8);
		press(table, 1, 8);
		Requests.assertOnlyAfter(before, "Alda@guildLeave", "@guild(Join|Leave|Disband)");

		// the leader of Knights: disband
		table = guilds("1|KN|Knights|Order|4|Alda|" + STAMP + "|L", "guildframe_list_disband_text");
		press(table, 0, 8);
		Requests.waitFor("Alda@guildDisband");
	}

	/** Feeds a guildListWindow reply and waits for its table, whose last row's button reads the key's text. */
	private static JTable guilds(String rows, String lastButton) throws Exception
	{
		feed("Alda-guildListWindow@" + rows);
		waitFor("the guild list", () -> ClientFrame.guildFrame.isShowing() && GuildFrame.requestTable != null
				&& ClientFrame.localize(lastButton).equals(GuildFrame.requestTable.getModel().getValueAt(GuildFrame.requestTable.getModel().getRowCount() - 1, 8)));
		return GuildFrame.requestTable;
	}

	/** An item record after a "40-37-32" header: type, name, text, image, rarity, 27 fixed fields, no tail. */
	static String item(String name)
	{
		return "I|" + name + "|A " + name + "|coins.png|0|-|1.0|" + String.join("|", Collections.nCopies(25, "1"));
	}

	/** A weapon record without its tail: type, name, text, image, rarity, 35 fixed fields. */
	static String weapon(String name)
	{
		return "W|" + name + "|A " + name + "|" + name + ".png|0,1|1|2.5|" + String.join("|", Collections.nCopies(33, "1"));
	}

	/** Clicks a header as a player does to sort the table on that column. */
	static void sort(JTable table, int column) throws Exception
	{
		onEdt(() -> {
			table.getRowSorter().toggleSortOrder(column);
			return null;
		});
	}

	/** Sets the quantity in the row's spinner (column 3). */
	static void quantity(JTable table, int row, int value) throws Exception
	{
		onEdt(() -> {
			assertTrue(table.editCellAt(row, 3));
			((JSpinner) table.getEditorComponent()).setValue(value);
			return table.getCellEditor().stopCellEditing();
		});
	}

	/** Clicks a cell and presses the button it shows; false if the cell does not edit (nothing to press). */
	static boolean press(JTable table, int row, int column) throws Exception
	{
		return onEdt(() -> {
			if (!table.editCellAt(row, column))
				return false;
			Component editor = table.getEditorComponent();
			if (editor instanceof AbstractButton)
				((AbstractButton) editor).doClick();
			else
				table.getCellEditor().cancelCellEditing();
			return true;
		});
	}
}
