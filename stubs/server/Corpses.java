package server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import server.Items.Item;

/**
 * Part of the game server stand-in: the corpses on the map ("corpse" lines of world.txt) and the
 * items in them. A double-click next to a corpse (Npcs) opens its window (corpseWindow); lootItem
 * takes an item of it into the backpack, and every player watching the corpse gets its window
 * again; stopWatchingCorpse ends the watching.
 */
final class Corpses
{
	static final int SLOTS = 20;

	final GameServer g;
	/** The corpses by tile: their name and their 20 slots. */
	final Map<String, String> names = new HashMap<>();
	final Map<String, Item[]> contents = new HashMap<>();
	/** The sessions that have the corpse's window open, by tile. */
	final Map<String, Set<GameServer.Session>> watchers = new HashMap<>();

	Corpses(GameServer g) throws IOException
	{
		this.g = g;
		for (String line : Files.readAllLines(Paths.get(GameServer.DIR + "world.txt")))
		{
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("corpse"))
			{
				String tile = w[1] + "," + w[2];
				names.put(tile, w[3]);
				contents.put(tile, new Item[SLOTS]);
				for (int i = 5; i < w.length; i++)
				{
					contents.get(tile)[i - 5] = Items.make(w[i].split("\\*")[0], Long.parseLong(w[i].split("\\*")[1]));
				}
				g.entities.get("c").put(tile, w[1] + "|" + w[2] + "|N|" + w[4] + "|FRESH");
			}
		}
	}

	static void register(GameServer g) throws IOException
	{
		Corpses c = new Corpses(g);
		g.handlers.put("corpseWindow", (s, a) -> c.open(s, a[0]));
		g.handlers.put("lootItem", (s, a) -> c.loot(s, a[0], Integer.parseInt(a[3])));
		// the argument is the window's name, "corpseWindow-" and the corpse's tile, name and number
		g.handlers.put("stopWatchingCorpse", (s, a) -> c.watchers.getOrDefault(a[0].split("-")[1], new HashSet<>()).remove(s));
	}

	static boolean near(GameServer.Hero h, String tile)
	{
		String[] xy = tile.split(",");
		return Math.abs(Integer.parseInt(xy[0]) - h.x) <= 1 && Math.abs(Integer.parseInt(xy[1]) - h.y) <= 1;
	}

	/** Opens the corpse's window for a player next to it; it is sent again to the player while it watches. */
	void open(GameServer.Session s, String tile)
	{
		if (contents.containsKey(tile) && near(s.hero, tile))
		{
			watchers.computeIfAbsent(tile, k -> new HashSet<>()).add(s);
			s.send("corpseWindow", window(tile));
		}
	}

	/**
	 * corpseWindow: the corpse's key (its tile), the record sizes, one corpse: its name, the
	 * player's name, the number of items, the name again as caption, its number on the tile (1),
	 * then its 20 slots.
	 */
	String window(String tile)
	{
		int items = 0;
		for (Item item : contents.get(tile))
		{
			items += item == null ? 0 : 1;
		}
		return tile + "|" + Items.SIZES + "|1|" + names.get(tile) + "|-|" + items + "|" + names.get(tile) + "|1|" + Items.records(contents.get(tile));
	}

	/** Takes the item of that slot into the backpack of a player next to the corpse, if it has room. */
	void loot(GameServer.Session s, String tile, int slot)
	{
		Item[] slots = contents.get(tile);
		if (slots == null || slot < 0 || slot >= SLOTS || slots[slot] == null || !near(s.hero, tile))
		{
			return;
		}
		Item item = slots[slot];
		if (Items.put(s.hero, item) < 0)
		{
			s.send("serverMessage", "myclient_backpackfull_text");
			return;
		}
		if (!item.kind.equals("I"))
		{
			item.stats.put("looter", s.hero.name);
			item.stats.put("lootee", names.get(tile));
		}
		slots[slot] = null;
		s.hero.weight = Items.weight(s.hero);
		s.send("lootMessage", "myclient_loot_text-[WAI_NAME]=" + item.name);
		s.send("backpackWindow", Items.backpackWindow(s.hero));
		s.send("updatePlayerWeight", s.hero.weight + "/" + s.hero.stats[0] * 10);
		for (GameServer.Session watcher : watchers.getOrDefault(tile, Set.of()))
		{
			watcher.send("corpseWindow", window(tile));
		}
	}
}
