package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.GameServer.Hero;
import server.GameServer.Session;
import server.Items.Item;

/**
 * Part of the game server stand-in: the merchant's shop (buy, sell), the trader's barters, the
 * premium shop, the marketplace, the collections and the mail. The merchant, trader, marketplace
 * and mailbox are NPCs of Npcs.java whose double-click asks for shopBuyWindow, shopTradesWindow,
 * marketplaceWindow and mailboxWindow, answered here. Its world comes from the "goods", "barter",
 * "premium", "collection", "listing", "fee" and "mail" lines of stubs/server/world.txt
 * (described at the top of that file); gold, listings, collections and mail live in its state, the
 * premium currency in GameServer.crowns. Items are those of Items.java.
 */
final class Trading
{
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** The marketplace's currencies and the item codes paid in each. */
	static final Map<String, String> CURRENCIES = Map.of("gold", Items.GOLD, "ruby", "gem_ruby", "diamond", "gem_diamond");
	/** The marketplace's groups (marketplaceframe_group_N): all listings, one's own, one's sold listings. */
	static final String ALL = "1", OWN = "18", SOLD = "67";
	/**
	 * The record fields (by index in Items.record) of the 41 tooltip fields of a shop or trades row,
	 * per kind W, A, I, in ShopFrame's order: five needs, six bonuses, damage, delay, two costs,
	 * count, value (-2: the price), 16 modifiers and 7 pet fields; -1 is "0".
	 */
	static final Map<String, int[]> TOOLTIP = Map.of(
			"W", new int[] { 7, 8, 9, 10, 11, 12, -1, 14, -1, 20, -1, 17, 18, 19, 21, 22, 23, -2, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39,
					-1, -1, -1, -1, -1, -1, -1 },
			"A", new int[] { 7, 8, 9, 10, 11, 12, 13, -1, 19, 17, 18, -1, -1, -1, -1, -1, 20, -2, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36,
					41, 42, 43, 44, 45, 46, 47 },
			"I", new int[] { 7, 8, 9, 10, 11, 12, 13, -1, -1, -1, -1, -1, -1, -1, -1, -1, 15, -2, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31,
					-1, -1, -1, -1, -1, -1, -1 });

	/** A marketplace listing: an item of a seller at a price; sold once it has a buyer. */
	static final class Listing
	{
		int id, price;
		String seller, currency, listed, buyer, sold;
		Item item;
	}

	/** A mail of a character: a letter, or a package with a gift until it is claimed. */
	static final class Mail
	{
		int id;
		String from, subject, body, received;
		Item gift;
		boolean opened, claimed;
	}

	final GameServer g;
	/** goods: code, price; barters: code and count wanted, code given; premium: tab, code, price; collections: kind, code; mails: from, code, count, subject, body. */
	final List<String[]> goods = new ArrayList<>(), barters = new ArrayList<>(), premium = new ArrayList<>(), collections = new ArrayList<>(),
			mails = new ArrayList<>();
	final List<Listing> listings = new ArrayList<>();
	final Map<Hero, List<Mail>> mailboxes = new HashMap<>();
	final Map<Hero, Set<String>> collected = new HashMap<>();
	/** The marketplace group each character looked at last, shown again after a purchase or cancel. */
	final Map<Hero, String> groups = new HashMap<>();
	int fee, nextId = 1;

	Trading(GameServer g)
	{
		this.g = g;
		for (String line : g.world)
		{
			String[] parts = line.split("\\|");
			String[] words = parts[0].trim().split("\\s+");
			switch (words[0])
			{
			case "goods": goods.add(new String[] { words[1], words[2] }); break;
			case "barter": barters.add(new String[] { words[1], words[2], words[3] }); break;
			case "premium": premium.add(new String[] { words[1], words[2], words[3] }); break;
			case "collection": collections.add(new String[] { words[1], words[2] }); break;
			case "fee": fee = Integer.parseInt(words[1]); break;
			case "mail": mails.add(new String[] { words[1], words[2], words[3], parts[1].trim(), parts[2].trim() }); break;
			case "listing":
				Listing listing = new Listing();
				listing.id = nextId++;
				listing.seller = words[1];
				listing.item = Items.make(words[2], Long.parseLong(words[3]));
				listing.price = Integer.parseInt(words[4]);
				listing.currency = words[5];
				listing.listed = now();
				listings.add(listing);
				break;
			default:
			}
		}
	}

	static void register(GameServer g)
	{
		Trading t = new Trading(g);
		g.handlers.put("shopBuyWindow", (s, a) -> s.send("shopBuyWindow", t.rows(t.goods, 0)));
		g.handlers.put("shopTradesWindow", (s, a) -> s.send("shopTradesWindow", t.rows(t.barters, 2)));
		g.handlers.put("marketplaceWindow", (s, a) -> s.send("marketplaceWindow", ALL));
		g.handlers.put("mailboxWindow", (s, a) -> s.send("mailboxWindow", t.mailbox(s.hero)));
		g.handlers.put("shopSellWindow", (s, a) -> s.send("shopSellWindow", t.sellList(s.hero)));
		g.handlers.put("shopBuyWindowPurchase", t::buy);
		g.handlers.put("shopSellWindowSale", t::sell);
		g.handlers.put("shopTradesWindowTrade", t::trade);
		g.handlers.put("premiumShopBuyWindow", (s, a) -> s.send("premiumShopBuyWindow", t.premiumShop()));
		g.handlers.put("premiumShopBuyWindowPurchase", t::buyPremium);
		g.handlers.put("marketplaceBuyList", (s, a) -> t.showListings(s, a[0]));
		g.handlers.put("marketplaceBuyPurchase", t::buyListing);
		g.handlers.put("marketplaceBuyCancelListing", t::cancelListing);
		g.handlers.put("marketplaceListWindow", (s, a) -> s.send("marketplaceListWindow", Items.backpackWindow(s.hero)));
		g.handlers.put("marketplaceListDetails", (s, a) -> s.send("marketplaceListDetails", t.listingDetails(s.hero, a[0])));
		g.handlers.put("marketplaceListCreateListing", t::createListing);
		g.handlers.put("collectionsWindow", (s, a) -> s.send("collectionsWindow", t.collections(s.hero)));
		g.handlers.put("collectionsWindowTurnIn", t::turnIn);
		g.handlers.put("mailboxMessageInfo", (s, a) -> s.send("mailboxMessageInfo", t.mailNotices(s.hero)));
		g.handlers.put("mailDetails", t::openMail);
		g.handlers.put("mailClaimGift", t::claimGift);
	}

	static String now()
	{
		return LocalDateTime.now().format(STAMP);
	}

	/**
	 * The rows of the shop's buy tab or of the trades window: the count, then per row the code of
	 * the entry, kind, image, name, rarity, description, price (gold, or the count and name of the
	 * item wanted), the 41 tooltip fields. given: the entry's field that names the item the row gives.
	 */
	String rows(List<String[]> entries, int given)
	{
		StringBuilder rows = new StringBuilder(String.valueOf(entries.size()));
		for (int i = 0; i < entries.size(); i++)
		{
			String[] entry = entries.get(i);
			Item item = Items.make(entry[given], 1);
			String price = given == 0 ? entry[1] : entry[1] + " " + Items.make(entry[0], 1).name;
			String[] record = Items.record(item).split("\\|", -1);
			rows.append('|').append(i).append('|').append(item.kind).append('|').append(record[3]).append('|').append(item.name).append('|')
					.append(item.get("rarity")).append('|').append(item.get("description")).append('|').append(price);
			for (int field : TOOLTIP.get(item.kind))
			{
				rows.append('|').append(field == -2 ? entry[1] : field == -1 ? "0" : record[field]);
			}
		}
		return rows.toString();
	}

	/** The entry of the list at the row the client names, or null when it has no such row (nothing is answered then). */
	static String[] entry(List<String[]> list, String row)
	{
		return row.matches("\\d{1,9}") && Integer.parseInt(row) < list.size() ? list.get(Integer.parseInt(row)) : null;
	}

	/** Puts a copy of the items into the backpack, all or none; false when the backpack has no room. */
	static boolean give(Hero h, Item item)
	{
		if (item.kind.equals("I"))
		{
			return Items.put(h, item.copy(item.count)) >= 0;
		}
		int free = 0;
		for (Item there : h.backpack)
		{
			free += there == null ? 1 : 0;
		}
		for (long n = free < item.count ? 0 : item.count; n > 0; n--)
		{
			Items.put(h, item.copy(1));
		}
		return free >= item.count;
	}

	/** Tells the client that the backpack changed (it refreshes the sell and list tabs that are open). */
	static void backpackChanged(Session s)
	{
		s.hero.weight = Items.weight(s.hero);
		s.send("backpackWindow", Items.backpackWindow(s.hero));
		s.send("updatePlayerWeight", s.hero.weight + "/" + s.hero.stats[0] * 10);
	}

	/** "[WAI_NAME]=name-[PRICE]=price": the replacements of a result message. */
	static String names(Item item, long count, String price)
	{
		return "[WAI_NAME]=" + (count > 1 ? count + " " : "") + item.name + "-[PRICE]=" + price;
	}

	/** shopBuyWindowPurchase|row|count: takes the gold, puts the items into the backpack. */
	void buy(Session s, String[] args)
	{
		String[] entry = entry(goods, args[0]);
		if (entry == null)
		{
			return;
		}
		long count = Math.max(1, Long.parseLong(args[1]));
		Item item = Items.make(entry[0], count);
		long price = Long.parseLong(entry[1]) * count;
		if (Items.gold(s.hero) < price)
		{
			s.send("shopBuyWindowPurchase", "false|gold");
		}
		else if (!give(s.hero, item))
		{
			s.send("shopBuyWindowPurchase", "false|backpack");
		}
		else
		{
			Items.takeGold(s.hero, price);
			s.send("shopBuyWindowPurchase", "true|" + names(item, count, price + " gold"));
			backpackChanged(s);
		}
	}

	/** What the shop pays for one item: half its price in the shop, 1 gold for what it does not sell. */
	long sellPrice(Item item)
	{
		for (String[] entry : goods)
		{
			if (entry[0].equals(item.code))
			{
				return Math.max(1, Long.parseLong(entry[1]) / 2);
			}
		}
		return 1;
	}

	/**
	 * The sell tab: the record sizes (each with the count), the count of rows, then per backpack
	 * item but gold its slot, count and record, whose field 5 holds the price of one.
	 */
	String sellList(Hero h)
	{
		StringBuilder rows = new StringBuilder();
		int n = 0;
		for (int i = 0; i < Items.BACKPACK; i++)
		{
			Item item = h.backpack[i];
			if (item != null && !item.code.equals(Items.GOLD))
			{
				String[] record = Items.record(item).split("\\|", -1);
				record[5] = String.valueOf(sellPrice(item));
				rows.append('|').append(i).append('|').append(item.count).append('|').append(String.join("|", record));
				n++;
			}
		}
		return sizes(3, 10, 0) + "|" + n + rows;
	}

	/**
	 * The record sizes of a reply whose parser reads the given number of fields of each kind's
	 * record (W, A, I) after the size: the rest of Items.record, its count and tail, before them.
	 */
	static String sizes(int... after)
	{
		StringBuilder sizes = new StringBuilder();
		for (int i = 0; i < 3; i++)
		{
			String kind = "WAI".substring(i, i + 1);
			sizes.append(i == 0 ? "" : "-").append(Items.FIELDS.get(kind).size() + 1 + Items.TAIL.get(kind).size() - after[i]);
		}
		return sizes.toString();
	}

	/** shopSellWindowSale|slot|count: takes the items of the slot, pays their price in gold. */
	void sell(Session s, String[] args)
	{
		int slot = Integer.parseInt(args[0]);
		long count = Long.parseLong(args[1]);
		Item item = slot >= 0 && slot < Items.BACKPACK ? s.hero.backpack[slot] : null;
		if (item == null || item.code.equals(Items.GOLD) || count < 1 || count > item.count || !item.get("looter").equals("no"))
		{
			s.send("shopSellWindowSale", "false|noitem");
			return;
		}
		long price = sellPrice(item) * count;
		item.count -= count;
		s.hero.backpack[slot] = item.count == 0 ? null : item;
		Items.put(s.hero, Items.make(Items.GOLD, price));
		s.send("shopSellWindowSale", "true|" + names(item, count, price + " gold"));
		backpackChanged(s);
	}

	/** shopTradesWindowTrade|row: takes the items wanted, gives the item of the row. */
	void trade(Session s, String[] args)
	{
		String[] entry = entry(barters, args[0]);
		if (entry == null)
		{
			return;
		}
		Item wanted = Items.make(entry[0], 1);
		Item item = Items.make(entry[2], 1);
		if (Items.count(s.hero, entry[0]) < Long.parseLong(entry[1]))
		{
			s.send("shopTradesWindowTrade", "false|not_enough_currency|[COUNT]=" + entry[1] + "-[WAI_NAME]=" + wanted.name);
		}
		else if (!give(s.hero, item))
		{
			s.send("shopTradesWindowTrade", "false|backpack_space");
		}
		else
		{
			Items.take(s.hero, entry[0], Long.parseLong(entry[1]));
			s.send("shopTradesWindowTrade", "true|" + names(item, 1, entry[1] + " " + wanted.name));
			backpackChanged(s);
		}
	}

	/**
	 * The premium shop: the record sizes (weapons and items read their tail in the record, armour
	 * the seven pet fields after it), the tab count, then per tab its row count and per row the
	 * item's record, the row, the currency's image and the price.
	 */
	String premiumShop()
	{
		int tabs = 0;
		for (String[] entry : premium)
		{
			tabs = Math.max(tabs, Integer.parseInt(entry[0]) + 1);
		}
		StringBuilder shop = new StringBuilder(sizes(0, 7, 0) + "|" + tabs);
		for (int tab = 0; tab < tabs; tab++)
		{
			StringBuilder rows = new StringBuilder();
			int n = 0;
			for (int i = 0; i < premium.size(); i++)
			{
				String[] entry = premium.get(i);
				if (Integer.parseInt(entry[0]) == tab)
				{
					rows.append('|').append(Items.record(Items.make(entry[1], 1))).append('|').append(i).append("|premium.png|").append(entry[2]);
					n++;
				}
			}
			shop.append('|').append(n).append(rows);
		}
		return shop.toString();
	}

	int balance(String account)
	{
		return g.crowns.getOrDefault(account, 0);
	}

	/** premiumShopBuyWindowPurchase|row|count: takes the price from the account's premium currency. */
	void buyPremium(Session s, String[] args)
	{
		String[] entry = entry(premium, args[0]);
		if (entry == null)
		{
			return;
		}
		long count = Math.max(1, Long.parseLong(args[1]));
		Item item = Items.make(entry[1], count);
		int price = Integer.parseInt(entry[2]) * (int) count;
		if (balance(s.account) < price)
		{
			s.send("premiumShopBuyWindowPurchase", "false|not_enough_currency|[PRICE]=" + price + "-[BALANCE]=" + balance(s.account));
		}
		else if (!give(s.hero, item))
		{
			s.send("premiumShopBuyWindowPurchase", "false|backpack_space");
		}
		else
		{
			g.crowns.put(s.account, balance(s.account) - price);
			s.send("premiumShopBuyWindowPurchase", "true|" + names(item, count, String.valueOf(price)) + "-[BALANCE]=" + balance(s.account));
			backpackChanged(s);
		}
	}

	/**
	 * marketplaceBuyList|group|page: the record sizes (weapons read the enhancement after the
	 * record, armour eight fields), the page, the count, then per listing the count of its stack, the item's
	 * record, the listing's id, time, seller, currency, currency image, price.
	 */
	void showListings(Session s, String group)
	{
		groups.put(s.hero, group);
		StringBuilder list = new StringBuilder();
		int n = 0;
		for (Listing l : listings)
		{
			boolean own = l.seller.equals(s.hero.name);
			if (group.equals(SOLD) ? own && l.buyer != null : l.buyer == null && (own || !group.equals(OWN)))
			{
				list.append('|').append(l.item.count).append('|').append(Items.record(l.item)).append('|').append(l.id).append('|').append(l.listed).append('|')
						.append(l.seller).append('|').append(l.currency).append('|').append(CURRENCIES.get(l.currency)).append(".png|")
						.append(l.price);
				n++;
			}
		}
		s.send("marketplaceBuyList", sizes(1, 8, 0) + "|1|" + n + list);
	}

	Listing listing(String id)
	{
		for (Listing l : listings)
		{
			if (String.valueOf(l.id).equals(id))
			{
				return l;
			}
		}
		return null;
	}

	/** marketplaceBuyPurchase|id: the buyer pays, the seller (if it is a character) is paid, the item goes into the buyer's backpack. */
	void buyListing(Session s, String[] args)
	{
		Listing l = listing(args[0]);
		String currency = l == null ? null : CURRENCIES.get(l.currency);
		String reason = l == null || l.buyer != null ? "sold" : l.seller.equals(s.hero.name) ? "own" : Items.count(s.hero, currency) < l.price ? "currency" : null;
		if (reason == null && !give(s.hero, l.item))
		{
			reason = "backpack";
		}
		if (reason != null)
		{
			s.send("marketplaceBuyPurchase", "false|" + reason);
			return;
		}
		Items.take(s.hero, currency, l.price);
		Hero seller = g.find(l.seller);
		if (seller != null)
		{
			Items.put(seller, Items.make(currency, l.price));
		}
		l.buyer = s.hero.name;
		l.sold = now();
		s.send("marketplaceBuyPurchase", "true|" + names(l.item, 1, l.price + " " + l.currency));
		backpackChanged(s);
		showListings(s, groups.getOrDefault(s.hero, ALL));
	}

	/** marketplaceBuyCancelListing|id: one's own listing goes back into the backpack. */
	void cancelListing(Session s, String[] args)
	{
		Listing l = listing(args[0]);
		String reason = l == null || l.buyer != null ? "sold" : !l.seller.equals(s.hero.name) ? "notyours" : !give(s.hero, l.item) ? "backpack" : null;
		if (reason != null)
		{
			s.send("marketplaceBuyCancelListing", "false|" + reason);
			return;
		}
		listings.remove(l);
		s.send("marketplaceBuyCancelListing", "true|" + names(l.item, 1, l.price + " " + l.currency));
		backpackChanged(s);
		showListings(s, groups.getOrDefault(s.hero, ALL));
	}

	/**
	 * marketplaceListDetails|slot: the slot, the listing fee in gold, the count of one's current listings, five
	 * fields each (name, time, currency, currency image, price; one empty field when there are
	 * none), then the same for one's sold listings.
	 */
	String listingDetails(Hero h, String slot)
	{
		StringBuilder current = new StringBuilder(), sold = new StringBuilder();
		int n = 0, m = 0;
		for (Listing l : listings)
		{
			if (l.seller.equals(h.name))
			{
				String row = "|" + l.item.name + "|" + (l.buyer == null ? l.listed : l.sold) + "|" + l.currency + "|" + CURRENCIES.get(l.currency) + ".png|" + l.price;
				if (l.buyer == null)
				{
					current.append(row);
					n++;
				}
				else
				{
					sold.append(row);
					m++;
				}
			}
		}
		return slot + "|" + fee + "|" + n + (n == 0 ? "|-" : current) + "|" + m + sold;
	}

	/** marketplaceListCreateListing|slot|price|currency: the fee is paid, the item of the slot is listed. */
	void createListing(Session s, String[] args)
	{
		int slot = Integer.parseInt(args[0]);
		Item item = slot >= 0 && slot < Items.BACKPACK ? s.hero.backpack[slot] : null;
		String reason = item == null ? "noitem" : !CURRENCIES.containsKey(args[2]) ? "must_select_currency" : !args[1].matches("0*[1-9][0-9]{0,8}")
				? "must_input_price" : !item.get("looter").equals("no") ? "looted" : !Items.takeGold(s.hero, fee) ? "fee" : null;
		if (reason != null)
		{
			s.send("marketplaceListCreateListing", "false|" + reason);
			return;
		}
		s.hero.backpack[slot] = null;
		Listing l = new Listing();
		l.id = nextId++;
		l.seller = s.hero.name;
		l.item = item;
		l.price = Integer.parseInt(args[1]);
		l.currency = args[2];
		l.listed = now();
		listings.add(l);
		s.send("marketplaceListCreateListing", "true|" + names(item, item.kind.equals("I") ? item.count : 1, l.price + " " + l.currency));
		backpackChanged(s);
	}

	/** The collections: the counts of weapons, armour and items, the three tabs unlocked, then per entry its id, image, name and state. */
	String collections(Hero h)
	{
		StringBuilder rows = new StringBuilder();
		int[] counts = new int[3];
		for (String kind : new String[] { "W", "A", "I" })
		{
			for (int i = 0; i < collections.size(); i++)
			{
				String[] entry = collections.get(i);
				if (entry[0].equals(kind))
				{
					Item item = Items.make(entry[1], 1);
					counts["WAI".indexOf(kind)]++;
					rows.append('|').append(i).append('|').append(item.code).append(".png|").append(item.name).append('|')
							.append(collected.computeIfAbsent(h, x -> new HashSet<>()).contains(entry[1]) ? "Collected" : "Turn in");
				}
			}
		}
		return counts[0] + "-" + counts[1] + "-" + counts[2] + "|y-y-y" + rows;
	}

	/** collectionsWindowTurnIn|kind|id: one item of the entry leaves the backpack for the collection. */
	void turnIn(Session s, String[] args)
	{
		String[] entry = entry(collections, args[1]);
		if (entry == null)
		{
			return;
		}
		String name = Items.make(entry[1], 1).name;
		Set<String> done = collected.computeIfAbsent(s.hero, x -> new HashSet<>());
		if (done.contains(entry[1]) || !entry[0].equals(args[0]))
		{
			s.send("collectionsWindowTurnIn", "false|" + name + "|duplicate");
		}
		else if (!Items.take(s.hero, entry[1], 1))
		{
			s.send("collectionsWindowTurnIn", "false|" + name + "|noitem");
		}
		else
		{
			done.add(entry[1]);
			s.send("collectionsWindowTurnIn", "true|" + name);
			s.send("collectionsWindow", collections(s.hero));
			backpackChanged(s);
		}
	}

	/** The character's mail; a new character finds the mail lines of world.txt in it. */
	List<Mail> mail(Hero h)
	{
		return mailboxes.computeIfAbsent(h, x -> {
			List<Mail> list = new ArrayList<>();
			for (String[] line : mails)
			{
				Mail m = new Mail();
				m.id = nextId++;
				m.from = line[0];
				m.gift = line[1].equals("-") ? null : Items.make(line[1], Long.parseLong(line[2]));
				m.subject = line[3];
				m.body = line[4];
				m.received = now();
				list.add(m);
			}
			return list;
		});
	}

	/** ul/ol: an unopened or opened letter; up/op: an unopened or opened package; ep: a package claimed. */
	static String type(Mail m)
	{
		return m.gift == null ? (m.opened ? "ol" : "ul") : m.claimed ? "ep" : m.opened ? "op" : "up";
	}

	/** mailboxWindow: "none", or per mail its id, type, sender, subject and time. */
	String mailbox(Hero h)
	{
		StringBuilder list = new StringBuilder();
		for (Mail m : mail(h))
		{
			list.append(list.length() == 0 ? "" : "|").append(m.id + "|" + type(m) + "|" + m.from + "|" + m.subject + "|" + m.received);
		}
		return list.length() == 0 ? "none" : list.toString();
	}

	/** mailboxMessageInfo: "unread" for each mail not opened, "unclaimed" for each gift not claimed, or "empty". */
	String mailNotices(Hero h)
	{
		StringBuilder notices = new StringBuilder();
		for (Mail m : mail(h))
		{
			notices.append(m.opened ? "" : "|unread").append(m.gift == null || m.claimed ? "" : "|unclaimed");
		}
		return notices.length() == 0 ? "empty" : notices.substring(1);
	}

	Mail find(Hero h, String id)
	{
		for (Mail m : mail(h))
		{
			if (String.valueOf(m.id).equals(id))
			{
				return m;
			}
		}
		return null;
	}

	/**
	 * mailDetails|id: marks the mail opened, sends the inbox again and the mail: id, sender,
	 * receiver, type, subject, body, four gift slots ("-1", or name, image, count, two loot flags,
	 * enhancement, rarity, multiplier, claimed y/n), time.
	 */
	void openMail(Session s, String[] args)
	{
		Mail m = find(s.hero, args[0]);
		if (m == null)
		{
			return;
		}
		m.opened = true;
		s.send("mailboxWindow", mailbox(s.hero));
		String gift = "-1";
		if (m.gift != null)
		{
			gift = m.gift.name + "|" + Items.image(m.gift).substring("res/images/".length()) + "|" + m.gift.count + "|" + m.gift.get("looter") + "|" + m.gift.get("lootee") + "|"
					+ m.gift.get("enhance") + "|" + m.gift.get("rarity") + "|1|" + (m.claimed ? "y" : "n");
		}
		s.send("mailDetails", m.id + "|" + m.from + "|" + s.hero.name + "|" + type(m) + "|" + m.subject + "|" + m.body + "|" + gift + "|-1|-1|-1|" + m.received);
	}

	/** mailClaimGift|id|slot: the gift goes into the backpack. */
	void claimGift(Session s, String[] args)
	{
		Mail m = find(s.hero, args[0]);
		if (m == null || m.gift == null || m.claimed || !args[1].equals("0") || !give(s.hero, m.gift))
		{
			s.send("mailClaimGift", "false");
			return;
		}
		m.claimed = true;
		s.send("mailClaimGift", "true|" + (m.gift.count > 1 ? m.gift.count + " " : "") + m.gift.name);
		backpackChanged(s);
		s.send("mailboxWindow", mailbox(s.hero));
	}
}
