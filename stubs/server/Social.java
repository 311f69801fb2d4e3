package server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import server.GameServer.Hero;
import server.GameServer.Session;

/**
 * Part of the game server stand-in: friends (friendsWindow, addFriend, removeFriend and the
 * logon/logoff messages to those who have the player as a friend), the rivals window of a player
 * (rivalsWindow, or a double-click on its tile), player trades (startTrade ... finalizeTrade: the
 * offered backpack items change hands, Items), and guilds (guildCreate, the guild window's five
 * tabs, rename, tag, description, members, leadership, disband, leave, contributions of gold and
 * shards, join requests). Guild replies to actions are guildMessage lines ("key-[TOKEN]=value"),
 * followed by the refreshed tab.
 */
final class Social
{
	static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Guild level points: a gold coin gives GOLD_POINTS (the weapons the level tab counts under the
	 * gold given), a shard SHARD_POINTS; every LEVEL_POINTS make a level.
	 */
	static final long GOLD_POINTS = 50000, SHARD_POINTS = 500000, LEVEL_POINTS = 10000000;

	/** A guild; members (with their join time) and requests keep their order. */
	static final class Guild
	{
		String name, tag, description, faction, leader, founded = now();
		/** res/images/guild/guild_<banner>_left.png and _right.png, banner 0 to 3 */
		int banner, gold, shards;
		final Map<Hero, String> members = new LinkedHashMap<>(), requests = new LinkedHashMap<>();
		final Map<Hero, int[]> given = new HashMap<>();
		final List<String> history = new ArrayList<>();

		long points()
		{
			return gold * GOLD_POINTS + shards * SHARD_POINTS;
		}

		void log(String text)
		{
			history.add(0, text + "|" + now());
		}
	}

	final GameServer g;
	/** Each character's friends, in the order added. */
	final Map<Hero, List<Hero>> friends = new HashMap<>();
	final Map<String, Guild> guilds = new LinkedHashMap<>();
	/** Who asked whom to trade, and the trades under way, by either trader. */
	final Map<Hero, Hero> asked = new HashMap<>();
	final Map<Hero, Trade> trades = new HashMap<>();
	/** Players trade within this many tiles on both axes. */
	static final int TRADE_DISTANCE = 5;

	/** A trade under way: each side's offered backpack slots, lock and acceptance. */
	static final class Trade
	{
		final Hero[] side = new Hero[2];
		final List<List<Integer>> offered = List.of(new ArrayList<>(), new ArrayList<>());
		final boolean[] locked = new boolean[2], accepted = new boolean[2];

		int of(Hero h)
		{
			return side[0] == h ? 0 : 1;
		}
	}

	private Social(GameServer g)
	{
		this.g = g;
	}

	static void register(GameServer g)
	{
		Social s = new Social(g);
		g.social = s;
		for (String line : g.world)
		{
			s.startShards = line.startsWith("shards ") ? Integer.parseInt(line.substring(7).trim()) : s.startShards;
			// the guilds of world.txt ("guild <name> <tag>") have no leader and no members
			if (line.startsWith("guild "))
			{
				String[] w = line.trim().split("\\s+");
				Guild guild = new Guild();
				guild.name = w[1];
				guild.tag = w[2];
				guild.description = guild.faction = guild.leader = "-";
				s.guilds.put(guild.name, guild);
			}
		}
		g.handlers.put("friendsWindow", (c, a) -> s.friendsWindow(c));
		g.handlers.put("addFriend", (c, a) -> s.addFriend(c, a[0]));
		g.handlers.put("removeFriend", (c, a) -> s.removeFriend(c, a[0]));
		g.loaders.add(c -> s.tellFriends(c.hero, "login"));
		g.leavers.add(c -> {
			s.endTrades(c.hero);
			s.tellFriends(c.hero, "logout");
		});
		BiConsumer<Session, String[]> before = g.handlers.get("doubleClickOnMap");
		g.handlers.put("doubleClickOnMap", (c, a) -> {
			if (!s.rivals(c, a[0]) && before != null)
				before.accept(c, a);
		});
		g.handlers.put("rivalsWindow", (c, a) -> s.rivals(c, g.find(a[0])));
		g.handlers.put("startTrade", (c, a) -> s.startTrade(c, a[0]));
		g.handlers.put("acceptTrade", (c, a) -> s.acceptTrade(c, a[0]));
		g.handlers.put("rejectTrade", (c, a) -> s.rejectTrade(c, a[0]));
		g.handlers.put("cancelTrade", (c, a) -> s.cancelTrade(c, a[0]));
		g.handlers.put("updateTrade", (c, a) -> s.updateTrade(c, a[0]));
		g.handlers.put("lockTrade", (c, a) -> s.lockTrade(c));
		g.handlers.put("finalizeTrade", (c, a) -> s.finalizeTrade(c));
		g.handlers.put("guildCreate", (c, a) -> s.create(c, a));
		g.handlers.put("guildWindow", (c, a) -> s.guildWindow(c));
		g.handlers.put("guildRequestsWindow", (c, a) -> s.requestsWindow(c));
		g.handlers.put("guildLevelWindow", (c, a) -> s.levelWindow(c));
		g.handlers.put("guildHistoryWindow", (c, a) -> s.historyWindow(c));
		g.handlers.put("guildListWindow", (c, a) -> s.listWindow(c));
		g.handlers.put("guildEditName", (c, a) -> s.edit(c, "name", a[0]));
		g.handlers.put("guildEditTag", (c, a) -> s.edit(c, "tag", a[0]));
		g.handlers.put("guildEditDescription", (c, a) -> s.edit(c, "description", a[0]));
		g.handlers.put("guildAddMember", (c, a) -> s.member(c, "add", a[0]));
		g.handlers.put("guildRemoveMember", (c, a) -> s.member(c, "remove", a[0]));
		g.handlers.put("guildTransferLeadership", (c, a) -> s.member(c, "lead", a[0]));
		g.handlers.put("guildDisband", (c, a) -> s.disband(c));
		g.handlers.put("guildLeave", (c, a) -> s.leave(c));
		g.handlers.put("guildContribute", (c, a) -> s.contribute(c, a[0], a.length > 1 ? a[1] : ""));
		g.handlers.put("guildJoin", (c, a) -> s.join(c, a[0]));
		g.handlers.put("guildAcceptRequest", (c, a) -> s.answer(c, a[0], true));
		g.handlers.put("guildRejectRequest", (c, a) -> s.answer(c, a[0], false));
	}

	static String now()
	{
		return LocalDateTime.now().format(STAMP);
	}

	/** The session of a character in the world, or null. */
	Session sessionOf(Hero h)
	{
		for (Session s : g.sessions)
			if (s.hero == h && h != null && s.loaded)
				return s;
		return null;
	}

	List<Hero> friendsOf(Hero h)
	{
		return friends.computeIfAbsent(h, k -> new ArrayList<>());
	}

	// ---- friends

	/** The friends' names, then 4 fields per player online: guild tag or "-", name, level, "online". */
	void friendsWindow(Session s)
	{
		List<Hero> list = friendsOf(s.hero);
		StringBuilder reply = new StringBuilder().append(list.size());
		for (Hero h : list)
			reply.append("|").append(h.name);
		for (Hero h : g.inWorld())
			reply.append("|").append(guild(h) == null ? "-" : guild(h).tag).append("|").append(h.name).append("|").append(h.level).append("|online");
		s.send("friendsWindow", reply.toString());
	}

	void addFriend(Session s, String name)
	{
		Hero friend = g.find(name);
		List<Hero> list = friendsOf(s.hero);
		String clean = name.replaceAll("[-@|]", "");
		if (friend == null || friend == s.hero || list.contains(friend))
		{
			s.send("addFriend", "false|" + (friend == null ? "notACharacterName" : friend == s.hero ? "selfFriend" : "alreadyFriended") + "|" + clean);
			return;
		}
		list.add(friend);
		s.send("addFriend", "true|" + friend.name);
		friendsWindow(s);
		if (sessionOf(friend) != null)
			sessionOf(friend).send("addedAsFriend", "true|" + s.hero.name);
	}

	void removeFriend(Session s, String name)
	{
		Hero friend = g.find(name);
		if (friend == null || !friendsOf(s.hero).remove(friend))
		{
			s.send("removeFriend", "false|notFriended|" + name.replaceAll("[-@|]", ""));
			return;
		}
		s.send("removeFriend", "true|" + friend.name);
		friendsWindow(s);
		if (sessionOf(friend) != null)
			sessionOf(friend).send("removedAsFriend", "true|" + s.hero.name);
	}

	/** Tells the players in the world who have the hero as a friend that it logged in or out. */
	void tellFriends(Hero hero, String how)
	{
		for (Hero h : g.inWorld())
			if (friendsOf(h).contains(hero) && sessionOf(h) != null)
				sessionOf(h).send("logonoffMessages", how + "|" + hero.name);
	}

	// ---- rivals

	/** Opens the rivals window on the player standing on the tile "x,y"; false if none stands there. */
	boolean rivals(Session s, String tile)
	{
		for (Hero h : g.inWorld())
			if (h != s.hero && tile.equals(h.x + "," + h.y))
				return rivals(s, h);
		return false;
	}

	/**
	 * The rivals window on a player in the world: name, guild (and whether it leads it), race,
	 * level, arena kills and deaths (no arena here), and its 14 worn slots: type, image, name,
	 * enhancement, rarity and count, or -1.
	 */
	boolean rivals(Session s, Hero h)
	{
		if (h == null || sessionOf(h) == null)
			return false;
		Guild guild = guild(h);
		StringBuilder worn = new StringBuilder();
		for (Items.Item item : h.worn)
			worn.append("|").append(item == null ? "-1" : item.kind + "|" + item.code + ".png|" + item.name + "|" + item.get("enhance") + "|" + item.get("rarity") + "|" + item.count);
		s.send("rivalsWindow", h.name + "|" + (guild == null ? "-" : guild.name + (guild.leader.equals(h.name) ? " (leader)" : "")) + "|" + h.race + "|" + h.level + "|0|0" + worn);
		return true;
	}

	// ---- player trade

	/** Why the hero cannot trade with the other now: notOnline, singletrade, distanceTooFar; null if it can. */
	String tradeFailure(Hero me, Hero other, boolean starting)
	{
		if (other == null || other == me || sessionOf(other) == null)
			return "notOnline";
		if (starting && (trades.containsKey(me) || asked.containsKey(me)))
			return "singletrade";
		return Math.abs(me.x - other.x) > TRADE_DISTANCE || Math.abs(me.y - other.y) > TRADE_DISTANCE ? "distanceTooFar" : null;
	}

	/** The failure reply: the reason, and the name and distance where the client shows them. */
	static String failure(String reason, String name)
	{
		return "false|" + reason + (reason.equals("singletrade") ? "" : "|" + name.replaceAll("[-@|]", "") + (reason.equals("distanceTooFar") ? "|" + TRADE_DISTANCE : ""));
	}

	void startTrade(Session s, String name)
	{
		Hero other = g.find(name);
		String failure = tradeFailure(s.hero, other, true);
		if (failure != null)
		{
			s.send("startTrade", failure(failure, name));
			return;
		}
		asked.put(s.hero, other);
		s.send("startTrade", "true|" + other.name);
		sessionOf(other).send("startedTrade", "true|" + s.hero.name);
	}

	/**
	 * The player accepts the trade the other asked for: the trade window opens on both sides.
	 * Without such a request the reason is notAsked, which the client does not show.
	 */
	void acceptTrade(Session s, String name)
	{
		Hero other = g.find(name);
		String failure = other != null && asked.get(other) == s.hero ? tradeFailure(s.hero, other, false) : "notAsked";
		if (failure != null || trades.containsKey(s.hero))
		{
			s.send("acceptTrade", failure(failure == null ? "singletrade" : failure, name));
			return;
		}
		asked.remove(other);
		asked.remove(s.hero);
		Trade trade = new Trade();
		trade.side[0] = other;
		trade.side[1] = s.hero;
		trades.put(other, trade);
		trades.put(s.hero, trade);
		s.send("acceptTrade", "true|" + other.name);
		sessionOf(other).send("acceptedTrade", "true|" + s.hero.name);
		showTrade(trade);
	}

	void rejectTrade(Session s, String name)
	{
		Hero other = g.find(name);
		if (other == null || asked.get(other) != s.hero)
			return;
		asked.remove(other);
		s.send("rejectTrade", "true|" + other.name);
		if (sessionOf(other) != null)
			sessionOf(other).send("rejectedTrade", "true|" + s.hero.name);
	}

	/** Withdraws the player's request to the other, or ends their trade; the other is told. */
	void cancelTrade(Session s, String name)
	{
		Hero other = g.find(name);
		Trade trade = trades.get(s.hero);
		boolean inTrade = trade != null && trade.side[1 - trade.of(s.hero)] == other;
		if (other == null || !inTrade && asked.get(s.hero) != other)
			return;
		asked.remove(s.hero);
		if (inTrade)
		{
			trades.remove(s.hero);
			trades.remove(other);
		}
		s.send("cancelTrade", "true|" + other.name);
		if (sessionOf(other) != null)
			sessionOf(other).send("canceledTrade", "true|" + s.hero.name);
	}

	/** A player who leaves the world withdraws its request and cancels its trade. */
	void endTrades(Hero h)
	{
		Trade trade = trades.get(h);
		if (trade != null)
			cancelTrade(sessionOf(h), trade.side[1 - trade.of(h)].name);
		else if (asked.containsKey(h))
			cancelTrade(sessionOf(h), asked.get(h).name);
		asked.values().remove(h);
	}

	/** Offers the item of a backpack slot, or takes it back; either unlocks both sides. */
	void updateTrade(Session s, String slotText)
	{
		Trade trade = trades.get(s.hero);
		int slot = slotText.matches("\\d{1,2}") ? Integer.parseInt(slotText) : -1;
		if (trade == null || slot < 0 || slot >= Items.BACKPACK || s.hero.backpack[slot] == null)
			return;
		List<Integer> offered = trade.offered.get(trade.of(s.hero));
		if (trade.locked[trade.of(s.hero)])
		{
			s.send("updateTrade", "false|locked");
			return;
		}
		if (!offered.remove(Integer.valueOf(slot)))
			offered.add(slot);
		Arrays.fill(trade.locked, false);
		Arrays.fill(trade.accepted, false);
		showTrade(trade);
	}

	void lockTrade(Session s)
	{
		Trade trade = trades.get(s.hero);
		if (trade == null)
			return;
		trade.locked[trade.of(s.hero)] = true;
		showTrade(trade);
	}

	/** Accepts the locked trade; once both have, the offered items change backpacks. */
	void finalizeTrade(Session s)
	{
		Trade trade = trades.get(s.hero);
		if (trade == null || !trade.locked[0] || !trade.locked[1])
			return;
		trade.accepted[trade.of(s.hero)] = true;
		prune(trade);
		if (!trade.accepted[0] || !trade.accepted[1])
		{
			showTrade(trade);
			return;
		}
		trades.remove(trade.side[0]);
		trades.remove(trade.side[1]);
		boolean fits = !full(trade, 0) && !full(trade, 1);
		List<List<Items.Item>> moved = List.of(new ArrayList<>(), new ArrayList<>());
		for (int i = 0; i < 2 && fits; i++)
			for (int slot : trade.offered.get(i))
			{
				moved.get(i).add(trade.side[i].backpack[slot]);
				trade.side[i].backpack[slot] = null;
			}
		for (int i = 0; i < 2; i++)
		{
			for (Items.Item item : moved.get(1 - i))
				Items.put(trade.side[i], item);
			trade.side[i].weight = Items.weight(trade.side[i]);
		}
		for (int i = 0; i < 2; i++)
		{
			Session at = sessionOf(trade.side[i]);
			if (at == null)
				continue;
			at.send("finalizeTrade", fits + "|" + trade.side[1 - i].name);
			if (fits)
			{
				at.send("tradeMessages", trade.side[1 - i].name + "|" + names(moved.get(1 - i)) + "|" + names(moved.get(i)));
				at.send("backpackWindow", Items.backpackWindow(trade.side[i]));
				at.send("updatePlayerWeight", trade.side[i].weight + "/" + trade.side[i].stats[0] * 10);
			}
		}
	}

	/** Forgets offered slots that were emptied since (the item dropped or moved). */
	static void prune(Trade trade)
	{
		for (int k = 0; k < 2; k++)
		{
			Hero h = trade.side[k];
			trade.offered.get(k).removeIf(slot -> h.backpack[slot] == null);
		}
	}

	/** tradeMessages' list: the count, then the type and name of each item ("-" in place of an empty list). */
	static String names(List<Items.Item> items)
	{
		StringBuilder list = new StringBuilder().append(items.size());
		for (Items.Item item : items)
			list.append("|").append(item.kind).append("|").append(item.name);
		return items.isEmpty() ? "0|-" : list.toString();
	}

	/** True if the side's backpack, without what it gives, has fewer free slots than the other side offers. */
	boolean full(Trade trade, int i)
	{
		int free = trade.offered.get(i).size();
		for (Items.Item item : trade.side[i].backpack)
			free += item == null ? 1 : 0;
		return free < trade.offered.get(1 - i).size();
	}

	/** True if the side would carry more than it can once the trade is done. */
	boolean overweight(Trade trade, int i)
	{
		double weight = Items.weight(trade.side[i]);
		for (int k = 0; k < 2; k++)
			for (int slot : trade.offered.get(k))
			{
				Items.Item item = trade.side[k].backpack[slot];
				weight += (k == i ? -1 : 1) * Double.parseDouble(item.get("weight")) * item.count;
			}
		return weight > trade.side[i].stats[0] * 10;
	}

	/**
	 * Sends each side the trade window: the partner; backpack full and overweight (yours, theirs);
	 * locked and accepted (yours, theirs); the two unlocked rows of each backpack; the record sizes;
	 * your 25 backpack slots, Y before those you offer; the partner's 25, only those it offers.
	 */
	void showTrade(Trade trade)
	{
		prune(trade);
		for (int i = 0; i < 2; i++)
		{
			StringBuilder window = new StringBuilder(trade.side[1 - i].name);
			for (boolean flag : new boolean[] { full(trade, i), full(trade, 1 - i), overweight(trade, i), overweight(trade, 1 - i), trade.locked[i],
					trade.locked[1 - i], trade.accepted[i], trade.accepted[1 - i] })
				window.append(flag ? "|Y" : "|N");
			window.append("|y|y|y|y|").append(Items.SIZES);
			for (int k : new int[] { i, 1 - i })
				for (int slot = 0; slot < Items.BACKPACK; slot++)
				{
					Items.Item item = trade.side[k].backpack[slot];
					boolean offered = trade.offered.get(k).contains(slot);
					window.append("|").append(item == null || k != i && !offered ? "-1" : (offered ? "Y|" : "N|") + Items.record(item));
				}
			if (sessionOf(trade.side[i]) != null)
				sessionOf(trade.side[i]).send("tradeWindow", window.toString());
		}
	}

	// ---- guilds

	Guild guild(Hero h)
	{
		return guilds.get(h.guild);
	}

	Guild byName(String name)
	{
		for (Guild guild : guilds.values())
			if (guild.name.equalsIgnoreCase(name))
				return guild;
		return null;
	}

	/**
	 * args: name, tag, description, faction. It takes the guild charter (an item used as
	 * GuildCreate) from the backpack; a taken name or tag, or no charter, answers with an error dialog.
	 */
	void create(Session s, String[] args)
	{
		if (args.length < 4 || !args[0].matches("[a-zA-Z]+( [A-Za-z]+)*") || !args[1].matches("[a-zA-Z0-9]+( [A-Za-z0-9]+)*"))
			return;
		int charter = Backpack.find(s.hero, "GuildCreate");
		String taken = charter < 0 ? "nocharter" : guild(s.hero) != null ? "inguild" : byName(args[0]) != null ? "nametaken" : tagTaken(args[1]) ? "tagtaken" : null;
		if (taken != null)
		{
			s.send("modalMessage", "guildcreateframe_failure_" + taken + "_text|general_error");
			return;
		}
		Guild guild = new Guild();
		guild.name = args[0];
		guild.tag = args[1];
		guild.description = args[2];
		guild.faction = args[3];
		guild.leader = s.hero.name;
		guild.banner = guilds.size() % 4;
		guilds.put(guild.name, guild);
		guild.log(s.hero.name + " founded the guild");
		enter(guild, s.hero);
		Backpack.take(s.hero, charter, s.hero.backpack[charter]);
		s.send("guildCreated", "guildcreateframe_success_text|" + guild.name);
		s.send("backpackWindow", Items.backpackWindow(s.hero));
	}

	boolean tagTaken(String tag)
	{
		for (Guild guild : guilds.values())
			if (guild.tag.equalsIgnoreCase(tag))
				return true;
		return false;
	}

	/** Puts the hero in the guild and shows everyone the new guild field. */
	void enter(Guild guild, Hero h)
	{
		guild.members.put(h, now());
		guild.requests.remove(h);
		h.guild = guild.name;
		g.pushPlayerLocations(null);
	}

	/** Takes the hero out of its guild (the guild's requests of others stay). */
	void exit(Guild guild, Hero h)
	{
		guild.members.remove(h);
		h.guild = "N";
		g.pushPlayerLocations(null);
	}

	/** The details tab: "none" outside a guild, else the guild, L or M, and 3 fields per member. */
	void guildWindow(Session s)
	{
		Guild guild = guild(s.hero);
		if (guild == null)
		{
			s.send("guildWindow", "none");
			return;
		}
		StringBuilder reply = new StringBuilder(guild.banner + "|" + guild.name + "|" + guild.tag + "|" + guild.leader + "|" + guild.founded + "|" + guild.faction + "|"
				+ level(guild) + "|" + guild.description + "|-|-|-|-|-|-|" + (guild.leader.equals(s.hero.name) ? "L" : "M"));
		for (Map.Entry<Hero, String> member : guild.members.entrySet())
			reply.append("|").append(member.getKey().name).append("|").append(member.getKey().level).append("|").append(member.getValue());
		s.send("guildWindow", reply.toString());
	}

	int level(Guild guild)
	{
		return 1 + (int) (guild.points() / LEVEL_POINTS);
	}

	void requestsWindow(Session s)
	{
		Guild guild = guild(s.hero);
		StringBuilder reply = new StringBuilder();
		if (guild != null)
			for (Map.Entry<Hero, String> request : guild.requests.entrySet())
				reply.append(reply.length() == 0 ? "" : "|").append(request.getKey().name).append("|").append(request.getValue());
		s.send("guildRequestsWindow", reply.length() == 0 ? "none" : reply.toString());
	}

	/**
	 * The level tab: level, the guild's gold and shards, the player's gold, shards, points and share
	 * in percent, the weapons of the gold chosen (none: the spinner starts at 0), the weapon bonus
	 * (one percent a level above the first), the points toward the next level and the most gold and
	 * shards the player can give.
	 */
	void levelWindow(Session s)
	{
		Guild guild = guild(s.hero);
		if (guild == null)
			return;
		int[] given = guild.given.getOrDefault(s.hero, new int[2]);
		long mine = given[0] * GOLD_POINTS + given[1] * SHARD_POINTS;
		s.send("guildLevelWindow", level(guild) + "|" + guild.gold + "|" + guild.shards + "|" + given[0] + "|" + given[1] + "|" + mine + "|"
				+ (guild.points() == 0 ? 0 : mine * 100 / guild.points()) + "|(0)|" + (level(guild) - 1) + "|" + guild.points() % LEVEL_POINTS + "|" + LEVEL_POINTS
				+ "|" + gold(s.hero) + "|" + shards(s.hero));
	}

	void historyWindow(Session s)
	{
		Guild guild = guild(s.hero);
		s.send("guildHistoryWindow", guild == null || guild.history.isEmpty() ? "none" : String.join("|", guild.history));
	}

	/** 8 fields per guild: banner, tag, name, faction, level, leader, founded, and L, M, E, R or N for the player. */
	void listWindow(Session s)
	{
		StringBuilder reply = new StringBuilder();
		Guild own = guild(s.hero);
		for (Guild guild : guilds.values())
		{
			String action = guild == own ? (guild.leader.equals(s.hero.name) ? "L" : "M") : own != null ? "E" : guild.requests.containsKey(s.hero) ? "R" : "N";
			reply.append(reply.length() == 0 ? "" : "|").append(guild.banner + "|" + guild.tag + "|" + guild.name + "|" + guild.faction + "|" + level(guild) + "|" + guild.leader + "|"
					+ guild.founded + "|" + action);
		}
		s.send("guildListWindow", reply.length() == 0 ? "none" : reply.toString());
	}

	/** Sends the guild message lines to the player, then the refreshed details tab. */
	void tell(Session s, String... lines)
	{
		s.send("guildMessage", String.join("|", lines));
		guildWindow(s);
	}

	/** Sends guild message lines to another player, if in the world; its windows stay as they are. */
	void notify(Hero h, String... lines)
	{
		if (sessionOf(h) != null)
			sessionOf(h).send("guildMessage", String.join("|", lines));
	}

	/**
	 * The player's guild if the player leads it; else tells why not and returns null. Refusals are
	 * guild messages alone: the windows stay as they are.
	 */
	Guild led(Session s)
	{
		Guild guild = guild(s.hero);
		if (guild == null || !guild.leader.equals(s.hero.name))
		{
			s.send("guildMessage", guild == null ? "myclient_guild_no_guild" : "myclient_guild_not_leader");
			return null;
		}
		return guild;
	}

	void edit(Session s, String what, String value)
	{
		Guild guild = led(s);
		if (guild == null)
			return;
		if (what.equals("name") ? byName(value) != null : what.equals("tag") && tagTaken(value))
		{
			s.send("guildMessage", "myclient_guild_" + what + "_taken-[VALUE]=" + value.replaceAll("[-|=]", ""));
			return;
		}
		if (what.equals("name"))
		{
			guilds.remove(guild.name);
			guild.name = value;
			guilds.put(value, guild);
			for (Hero h : guild.members.keySet())
				h.guild = value;
			g.pushPlayerLocations(null);
		}
		else if (what.equals("tag"))
			guild.tag = value;
		else
			guild.description = value;
		guild.log(s.hero.name + " changed the " + what + " to " + value);
		tell(s, "myclient_guild_edited-[WHAT]=" + what + "-[VALUE]=" + value.replaceAll("[-|=]", ""));
	}

	/** The leader's member actions: what the history says, the leader's message, the other player's message. */
	static final Map<String, String[]> MEMBER_ACTIONS = Map.of("add", new String[] { " added ", "member_added", "joined-[GUILD_NAME]=" }, "remove",
			new String[] { " removed ", "member_removed", "removed-[GUILD_NAME]=" }, "lead", new String[] { " made the leader ", "leader_now", "leader_now-[PLAYER_NAME]=" });

	/** The leader adds a player outside any guild, removes another member, or makes it the leader. */
	void member(Session s, String action, String name)
	{
		Guild guild = led(s);
		Hero h = g.find(name);
		if (guild == null)
			return;
		boolean add = action.equals("add");
		if (add ? h == null || guild(h) != null : h == null || h == s.hero || !guild.members.containsKey(h))
		{
			s.send("guildMessage", (!add ? "myclient_guild_not_member" : h == null ? "myclient_guild_no_player" : "myclient_guild_player_in_guild") + "-[PLAYER_NAME]="
					+ name.replaceAll("[-|=]", ""));
			return;
		}
		if (add)
			enter(guild, h);
		else if (action.equals("remove"))
			exit(guild, h);
		else
			guild.leader = h.name;
		String[] words = MEMBER_ACTIONS.get(action);
		guild.log(s.hero.name + words[0] + h.name);
		tell(s, "myclient_guild_" + words[1] + "-[PLAYER_NAME]=" + h.name);
		notify(h, "myclient_guild_" + words[2] + (action.equals("lead") ? h.name : guild.name));
	}

	void disband(Session s)
	{
		Guild guild = led(s);
		if (guild == null)
			return;
		guilds.remove(guild.name);
		for (Hero h : new ArrayList<>(guild.members.keySet()))
		{
			exit(guild, h);
			notify(h, "myclient_guild_disband_guild-[GUILD_NAME]=" + guild.name);
		}
	}

	/** A member leaves; the leader leaves only by disbanding or handing over the leadership. */
	void leave(Session s)
	{
		Guild guild = guild(s.hero);
		if (guild == null || guild.leader.equals(s.hero.name))
		{
			s.send("guildMessage", guild == null ? "myclient_guild_no_guild" : "myclient_guild_leader_cannot_leave");
			return;
		}
		exit(guild, s.hero);
		guild.log(s.hero.name + " left");
		tell(s, "myclient_guild_left-[GUILD_NAME]=" + guild.name);
	}

	/** args: G (gold, from the backpack) or S (shards), the amount; refused past what the player holds. */
	void contribute(Session s, String kind, String amount)
	{
		Guild guild = guild(s.hero);
		int n = amount.matches("\\d{1,9}") ? Integer.parseInt(amount) : 0;
		boolean gold = kind.equals("G");
		if (guild == null || n <= 0 || n > (gold ? gold(s.hero) : shards(s.hero)))
		{
			s.send("guildMessage", guild == null ? "myclient_guild_no_guild" : "myclient_guild_contribute_failure");
			return;
		}
		int[] given = guild.given.computeIfAbsent(s.hero, k -> new int[2]);
		int before = level(guild);
		if (gold)
		{
			takeGold(s.hero, n);
			guild.gold += n;
			given[0] += n;
		}
		else
		{
			takeShards(s.hero, n);
			guild.shards += n;
			given[1] += n;
		}
		guild.log(s.hero.name + " gave " + n + (gold ? " gold" : " shards"));
		s.send("guildMessage", "myclient_guild_contributed-[AMOUNT]=" + n + "-[WHAT]=" + (gold ? "gold" : "shards")
				+ (level(guild) > before ? "|myclient_guild_level_up-[LEVEL]=" + level(guild) : ""));
		// the client asks for the level tab again when the backpack comes while the guild window shows
		s.send("backpackWindow", Items.backpackWindow(s.hero));
	}

	/** A player outside any guild asks to join one; its leader sees the request. */
	void join(Session s, String name)
	{
		Guild guild = byName(name);
		if (guild == null || guild(s.hero) != null)
			return;
		guild.requests.putIfAbsent(s.hero, now());
		s.send("guildMessage", "myclient_guild_join_requested-[GUILD_NAME]=" + guild.name);
		listWindow(s);
		notify(g.find(guild.leader), "myclient_guild_join_request-[PLAYER_NAME]=" + s.hero.name);
	}

	/** The leader accepts or rejects a player's request to join. */
	void answer(Session s, String name, boolean accept)
	{
		Guild guild = led(s);
		Hero h = g.find(name);
		if (guild == null)
			return;
		if (h == null || guild.requests.remove(h) == null)
		{
			requestsWindow(s);
			return;
		}
		if (accept && guild(h) == null)
		{
			enter(guild, h);
			guild.log(s.hero.name + " accepted " + h.name);
		}
		tell(s, "myclient_guild_request_" + (accept ? "accepted" : "rejected") + "-[PLAYER_NAME]=" + h.name);
		requestsWindow(s);
		notify(h, "myclient_guild_your_request_" + (accept ? "accepted" : "rejected") + "-[GUILD_NAME]=" + guild.name);
	}

	// ---- what a player holds: gold in the backpack (Items), faction shards counted here

	/** Each character's faction shards, from the "shards" line of world.txt until it gives some. */
	final Map<Hero, Integer> shards = new HashMap<>();
	int startShards;

	int gold(Hero h)
	{
		return (int) Items.gold(h);
	}

	void takeGold(Hero h, int n)
	{
		Items.takeGold(h, n);
	}

	int shards(Hero h)
	{
		return shards.getOrDefault(h, startShards);
	}

	void takeShards(Hero h, int n)
	{
		shards.put(h, shards(h) - n);
	}
}
