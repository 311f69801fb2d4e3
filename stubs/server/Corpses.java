package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import server.Items.Item;

/**
 * Part of the game server stand-in: what the corpses on the map hold. Its own corpses ("carcass"
 * lines of world.txt) join the corpses that Combat leaves where monsters die, in the "c" section
 * of updateEntityLocations; a monster's corpse holds what the "loot" line of its image names. A
 * double-click next to a corpse (Npcs) opens its window (corpseWindow); lootItem takes an item of
 * it into the backpack, and every player watching the corpse gets its window again;
 * stopWatchingCorpse ends the watching. A dead character's corpse holds what it dropped, and the
 * character is told of each item another player loots from it (lootDropDeath).
 */
final class Corpses
{
	static final int SLOTS = 20;

	final GameServer g;
	/** The carcasses of world.txt: their records after the key (x, y, type, sprite, state), by key. */
	final Map<String, String> carcasses = new LinkedHashMap<>();
	/** What a corpse holds, by its key, once it has been opened; what a new corpse of that sprite holds. */
	final Map<String, Item[]> contents = new HashMap<>();
	final Map<String, String> loot = new HashMap<>();
	/** The sessions that have a tile's corpse window open. */
	final Map<String, Set<GameServer.Session>> watchers = new HashMap<>();

	Corpses(GameServer g)
	{
		this.g = g;
		for (String line : g.world)
		{
			String[] w = line.trim().split("\\s+", 6);
			if (w[0].equals("carcass"))
			{
				carcasses.put(w[3], w[1] + "|" + w[2] + "|N|" + w[4] + "|FRESH");
				loot.put(w[3], w.length > 5 ? w[5] : "");
			}
			else if (w[0].equals("loot"))
			{
				loot.put(w[1], line.trim().split("\\s+", 3)[2]);
			}
		}
	}

	static void register(GameServer g)
	{
		Corpses c = new Corpses(g);
		Function<GameServer.Hero, String> others = g.entities.getOrDefault("c", h -> "0");
		g.entities.put("c", h -> {
			String view = others.apply(h);
			int count = Integer.parseInt(view.split("\\|")[0]) + c.carcasses.size();
			return count + view.substring(view.indexOf('|') < 0 ? view.length() : view.indexOf('|'))
					+ String.join("", c.carcasses.entrySet().stream().map(e -> "|" + e.getKey() + "|" + e.getValue()).toList());
		});
		g.handlers.put("corpseWindow", (s, a) -> c.open(s, a[0]));
		g.handlers.put("lootItem", (s, a) -> c.loot(s, a[0], Integer.parseInt(a[2]), Integer.parseInt(a[3])));
		// the argument is the window's name: "corpseWindow-", the corpse's tile, name and number
		g.handlers.put("stopWatchingCorpse", (s, a) -> c.watchers.getOrDefault(a[0].split("-")[1], new HashSet<>()).remove(s));
	}

	static boolean near(GameServer.Hero h, String tile)
	{
		String[] xy = tile.split(",");
		return Math.abs(Integer.parseInt(xy[0]) - h.x) <= 1 && Math.abs(Integer.parseInt(xy[1]) - h.y) <= 1;
	}

	/** The corpses on the tile, as the map shows them: each its key and sprite. */
	List<String[]> corpsesAt(GameServer.Hero h, String tile)
	{
		String[] view = g.entities.get("c").apply(h).split("\\|");
		List<String[]> found = new ArrayList<>();
		for (int i = 1; i + 5 < view.length; i += 6)
		{
			if (tile.equals(view[i + 1] + "," + view[i + 2]))
			{
				found.add(new String[] { view[i], view[i + 4] });
			}
		}
		return found;
	}

	/** What the corpse holds; a corpse opened for the first time gets its "loot" line's items, a character's corpse what it dropped. */
	Item[] contents(String[] corpse)
	{
		return contents.computeIfAbsent(corpse[0], k -> {
			Combat.Corpse dead = g.combat.corpse(k);
			if (dead != null && dead.items != null)
			{
				return dead.items;
			}
			Item[] slots = new Item[SLOTS];
			String[] items = loot.getOrDefault(carcasses.containsKey(k) ? k : corpse[1], "").split("\\s+");
			for (int i = 0; i < SLOTS && i < items.length; i++)
			{
				slots[i] = items[i].isEmpty() ? null : Items.make(items[i].split("\\*")[0], Long.parseLong(items[i].split("\\*")[1]));
			}
			return slots;
		});
	}

	/** Opens the window of the corpses on the tile next to the player; it is sent again while the player watches. */
	void open(GameServer.Session s, String tile)
	{
		if (near(s.hero, tile) && !corpsesAt(s.hero, tile).isEmpty())
		{
			watchers.computeIfAbsent(tile, k -> new HashSet<>()).add(s);
			s.send("corpseWindow", window(s.hero, tile));
		}
	}

	static String title(String[] corpse)
	{
		return Character.toUpperCase(corpse[1].charAt(0)) + corpse[1].substring(1);
	}

	/**
	 * corpseWindow: the tile, the record sizes, the number of corpses there; for each its name (its
	 * sprite's), the player's name, the number of items, the name again as caption, its number on
	 * the tile (from 1), then its 20 slots.
	 */
	String window(GameServer.Hero h, String tile)
	{
		List<String[]> corpses = corpsesAt(h, tile);
		StringBuilder window = new StringBuilder(tile + "|" + Items.SIZES + "|" + corpses.size());
		for (int n = 0; n < corpses.size(); n++)
		{
			Item[] slots = contents(corpses.get(n));
			window.append("|" + title(corpses.get(n)) + "|" + h.name + "|" + java.util.Arrays.stream(slots).filter(i -> i != null).count() + "|"
					+ title(corpses.get(n)) + "|" + (n + 1) + "|" + Items.records(slots));
		}
		return window.toString();
	}

	/** args: tile, number on the tile, slot. The item goes into the backpack of a player next to the corpse, if it has room. */
	void loot(GameServer.Session s, String tile, int number, int slot)
	{
		List<String[]> corpses = near(s.hero, tile) ? corpsesAt(s.hero, tile) : List.of();
		Item[] slots = number >= 1 && number <= corpses.size() ? contents(corpses.get(number - 1)) : null;
		if (slots == null || slot < 0 || slot >= SLOTS || slots[slot] == null)
		{
			return;
		}
		Item item = slots[slot];
		if (Items.put(s.hero, item) < 0)
		{
			s.send("serverMessage", "myclient_backpackfull_text");
			return;
		}
		Combat.Corpse dead = g.combat.corpse(corpses.get(number - 1)[0]);
		GameServer.Hero owner = dead == null ? null : dead.owner;
		if (!item.kind.equals("I") && owner != s.hero)
		{
			item.stats.put("looter", s.hero.name);
			item.stats.put("lootee", owner == null ? title(corpses.get(number - 1)) : owner.name);
		}
		GameServer.Session robbed = owner == null || owner == s.hero ? null : g.combat.sessionOf(owner);
		if (robbed != null)
		{
			robbed.send("lootDropDeath", item.name);
		}
		slots[slot] = null;
		s.hero.weight = Items.weight(s.hero);
		s.send("lootMessage", "myclient_loot_text-[WAI_NAME]=" + item.name);
		s.send("backpackWindow", Items.backpackWindow(s.hero));
		s.send("updatePlayerWeight", s.hero.weight + "/" + s.hero.stats[0] * 10);
		for (GameServer.Session watcher : watchers.getOrDefault(tile, Set.of()))
		{
			if (watcher.hero != null)
			{
				watcher.send("corpseWindow", window(watcher.hero, tile));
			}
		}
	}
}
