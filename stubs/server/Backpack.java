package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.Items.Item;

/**
 * Part of the game server stand-in: it answers the requests that move, use and wear items and the
 * character sheet's: backpackMoveOrDropItem, characterMoveOrDropItem, groundMoveOrPickupItem (and
 * the banks' bankMoveOrDropItem and accountBankMoveOrDropItem once they put their slots into
 * Items.SLOTS), backpackRegisterAction, characterRegisterAction (the items on the action bar,
 * whose actionsWindow Combat answers), useBackpackItem, changeName,
 * changeNamePet, increaseStatPoints and alignmentChange. It keeps the items lying on the ground
 * ("ground" lines of world.txt at the start) and pushes updateItemLocations when they change.
 */
final class Backpack
{
	static final String[] STATS = { "Strength", "Constitution", "Dexterity", "Intelligence" };

	final GameServer g;
	/** The items on the ground by key "x,y-id". */
	final Map<String, Item> ground = new LinkedHashMap<>();
	int nextGroundId = 1;

	Backpack(GameServer g)
	{
		this.g = g;
	}

	static void register(GameServer g)
	{
		Backpack b = new Backpack(g);
		for (String line : g.world)
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("ground"))
			{
				b.drop(Items.make(words[3], Long.parseLong(words[4])), words[1] + "," + words[2]);
			}
		}
		for (String container : new String[] { "backpack", "character", "bank", "accountBank" })
		{
			g.handlers.put(container + "MoveOrDropItem", (s, a) -> b.move(s, container, Integer.parseInt(a[0]), null, a[1], a[2], Long.parseLong(a[3])));
			g.handlers.put(container + "RegisterAction", (s, a) -> b.register(s, container, Integer.parseInt(a[0]), Integer.parseInt(a[1]) * 10 + Integer.parseInt(a[2])));
		}
		// a walk-on pick-up (slot -1, from the character's own tile) takes gold only while its gold box is on, other items only while the loot box is
		g.handlers.put("groundMoveOrPickupItem", (s, a) -> {
			Item item = b.ground.get(a[0]);
			if (item == null || !(a[1] + a[2]).equals("backpack-1") || !a[0].startsWith(s.hero.x + "," + s.hero.y + "-")
					|| s.hero.pickup.getOrDefault(item.code.equals(Items.GOLD) ? "Gold" : "Loot", false))
			{
				b.move(s, "ground", -1, a[0], a[1], a[2], Long.parseLong(a[3]));
			}
		});
		g.handlers.put("useBackpackItem", (s, a) -> b.use(s, Integer.parseInt(a[0])));
		g.handlers.put("changeName", (s, a) -> b.rename(s, a[0]));
		g.handlers.put("changeNamePet", (s, a) -> b.renamePet(s, a[0]));
		g.handlers.put("increaseStatPoints", (s, a) -> b.raise(s, List.of(STATS).indexOf(a[0])));
		g.handlers.put("alignmentChange", (s, a) -> b.align(s, a[0]));
		g.loaders.add(s -> s.send("updateItemLocations", b.groundView()));
	}

	/** updateItemLocations: the count, then per item its key "x,y-id", name, count, name again and image. */
	String groundView()
	{
		StringBuilder view = new StringBuilder().append(ground.size());
		for (Map.Entry<String, Item> entry : ground.entrySet())
		{
			Item item = entry.getValue();
			view.append('|').append(entry.getKey()).append('|').append(item.name).append('|').append(item.count).append('|').append(item.name).append('|')
					.append(Items.image(item));
		}
		return view.toString();
	}

	/** Lays the item on the tile "x,y" as a ground item of its own. */
	void drop(Item item, String tile)
	{
		ground.put(tile + "-" + nextGroundId++, item);
	}

	static boolean near(GameServer.Hero h, String tile)
	{
		String[] xy = tile.split(",");
		return xy.length == 2 && Math.abs(Integer.parseInt(xy[0].trim()) - h.x) <= 1 && Math.abs(Integer.parseInt(xy[1].trim()) - h.y) <= 1;
	}

	/**
	 * Moves up to count items from a slot of a container (or, for "ground", from the ground item of
	 * that key) to a slot of a container ("-1": the first that takes it, or the worn slot the item
	 * belongs in) or to a neighbouring tile "x,y". What cannot go there, or is displaced there,
	 * goes back where the item came from. The windows of both sides are sent again.
	 */
	void move(GameServer.Session s, String from, int slot, String key, String to, String dest, long count)
	{
		GameServer.Hero h = s.hero;
		Item[] source = from.equals("ground") ? null : Items.slots(h, from);
		Item item = source == null ? ground.get(key) : slot >= 0 && slot < source.length ? source[slot] : null;
		if (item == null || count <= 0 || (source == null && !near(h, key.split("-")[0])))
		{
			return;
		}
		boolean whole = count >= item.count;
		Item moving = whole ? item : item.copy(count);
		item.count -= whole ? 0 : count;
		if (whole && source != null)
		{
			source[slot] = null;
		}
		else if (whole)
		{
			ground.remove(key);
		}
		Item rest = place(s, moving, from, to, dest);
		if (rest != null)
		{
			if (rest == moving && !whole)
			{
				item.count += rest.count;
			}
			else if (source != null && source[slot] == null && (!from.equals("character") || fits(rest, slot)))
			{
				source[slot] = rest;
			}
			else if (source == null && rest == moving)
			{
				ground.put(key, rest);
			}
			else if (Items.put(h, rest) < 0)
			{
				drop(rest, h.x + "," + h.y);
			}
		}
		h.weight = Items.weight(h);
		refresh(s, from, to);
	}

	/** Places the item; returns null, the item displaced, or the item itself when it is refused. */
	Item place(GameServer.Session s, Item item, String from, String to, String dest)
	{
		GameServer.Hero h = s.hero;
		if (to.equals("ground"))
		{
			if (!near(h, dest))
			{
				return item;
			}
			drop(item, dest.trim());
			return null;
		}
		Item[] slots = Items.slots(h, to);
		int slot = dest.matches("\\d+") ? Integer.parseInt(dest) : -1;
		if (slots == null || slot >= slots.length)
		{
			return item;
		}
		if (to.equals("character"))
		{
			return wear(s, item, slot);
		}
		if (slot < 0)
		{
			slot = to.equals("backpack") && !from.equals("backpack") ? Items.put(h, item) : Items.free(slots);
			if (slot >= 0 && slots[slot] == null)
			{
				slots[slot] = item;
			}
			if (slot < 0 && to.equals("backpack"))
			{
				s.send(from.equals("ground") ? "groundMoveOrPickupItem" : "serverMessage", from.equals("ground") ? "false|BackpackFull" : "myclient_backpackfull_text");
			}
			return slot < 0 ? item : null;
		}
		Item there = slots[slot];
		if (there != null && there.kind.equals("I") && there.code.equals(item.code))
		{
			there.count += item.count;
			return null;
		}
		slots[slot] = item;
		return there;
	}

	/** True if the item is worn in that slot (the two rings take either ring slot). */
	static boolean fits(Item item, int slot)
	{
		int own = item.kind.equals("I") ? -1 : Integer.parseInt(item.use);
		return own == slot || (own == 6 && slot == 7);
	}

	/** Puts the item on; returns what it took off, or the item itself when it cannot be worn. */
	Item wear(GameServer.Session s, Item item, int slot)
	{
		GameServer.Hero h = s.hero;
		if (slot < 0 && !item.kind.equals("I"))
		{
			slot = Integer.parseInt(item.use) == 6 && h.worn[6] != null && h.worn[7] == null ? 7 : Integer.parseInt(item.use);
		}
		if (slot < 0 || !fits(item, slot))
		{
			return item;
		}
		String[] needs = { "needLevel", "needStrength", "needConstitution", "needDexterity", "needIntelligence" };
		for (int i = 0; i < needs.length; i++)
		{
			int have = i == 0 ? h.level : h.stats[i - 1] + Items.worn(h, STATS[i - 1].toLowerCase());
			if (item.number(needs[i]) > have)
			{
				s.send("equipFailure", needs[i].substring(4).toLowerCase() + "|" + item.number(needs[i]));
				return item;
			}
		}
		Item off = h.worn[slot];
		h.worn[slot] = item;
		return off;
	}

	/** Sends the windows of the places an item left and reached, the weight and the ground around. */
	void refresh(GameServer.Session s, String from, String to)
	{
		for (String place : from.equals(to) ? List.of(from) : List.of(from, to))
		{
			if (place.equals("ground"))
			{
				for (GameServer.Session other : g.sessions)
				{
					if (other.loaded && other.hero != null)
					{
						other.send("updateItemLocations", groundView());
					}
				}
			}
			else if (Items.WINDOWS.containsKey(place))
			{
				s.send(place + "Window", Items.WINDOWS.get(place).apply(s.hero));
			}
		}
		s.send("updatePlayerWeight", s.hero.weight + "/" + s.hero.stats[0] * 10);
	}

	/** Puts the code of the item in that slot onto the action bar at page * 10 + slot. */
	void register(GameServer.Session s, String from, int slot, int action)
	{
		Item[] slots = Items.slots(s.hero, from);
		if (slots != null && slot >= 0 && slot < slots.length && slots[slot] != null && action >= 0 && action < s.hero.actions.length)
		{
			s.hero.actions[action] = slots[slot].code;
			g.handlers.get("actionsWindow").accept(s, new String[0]);
		}
	}

	/** An action bar slot of actionsWindow (Combat) holding an item's code: type, -1, image, count carried, 0, 0, N, N; else "-1". */
	static String actionSlot(GameServer.Hero h, String code)
	{
		Item item = code == null ? null : Items.TYPES.get(code);
		return item == null ? "-1" : item.kind + "|-1|" + code + ".png|" + Items.count(h, code) + "|0|0|N|N";
	}

	/** Uses the backpack item in that slot by what its kind does ("use" of its item line). */
	void use(GameServer.Session s, int slot)
	{
		GameServer.Hero h = s.hero;
		Item item = slot >= 0 && slot < Items.BACKPACK ? h.backpack[slot] : null;
		if (item == null || !item.kind.equals("I"))
		{
			return;
		}
		if (item.number("needLevel") > h.level)
		{
			s.send("useBackpackItem", "false|level|" + item.number("needLevel"));
			return;
		}
		int maxHp = h.stats[1] * 10, maxMp = h.stats[3] * 10;
		String result = "true|" + item.use;
		boolean used = true;
		switch (item.use)
		{
		case "Potion":
		case "Food":
			long wait = h.lastMeal + item.number("duration") * 1000L - System.currentTimeMillis();
			if (item.use.equals("Food") && wait > 0)
			{
				s.send("useBackpackItem", result + "|false|cooldown|" + Math.round(wait / 100.0) / 10.0);
				return;
			}
			int hp = Math.max(h.hp, Math.min(maxHp, h.hp + item.number("health"))), mp = Math.max(h.mp, Math.min(maxMp, h.mp + item.number("mana")));
			if (item.use.equals("Potion") && hp == h.hp && mp == h.mp)
			{
				s.send("useBackpackItem", result + "|false|full");
				return;
			}
			result += "|true|" + (hp - h.hp) + "|" + (mp - h.mp) + "|" + item.name;
			h.hp = hp;
			h.mp = mp;
			h.lastMeal = item.use.equals("Food") ? System.currentTimeMillis() : h.lastMeal;
			s.send("updatePlayerHealthAndMana", h.hp + "," + maxHp + "|" + h.mp + "," + maxMp);
			break;
		case "TomeRead":
			h.experience += item.number("experience");
			result += "|" + item.name + "|" + item.number("experience");
			break;
		case "TreasureOpen":
			String[] loot = item.get("loot").split(",");
			int free = 0, needed = 0;
			for (Item there : h.backpack)
			{
				free += there == null ? 1 : 0;
			}
			for (String part : loot)
			{
				needed += Items.count(h, part.split("\\*")[0]) > 0 && Items.TYPES.get(part.split("\\*")[0]).kind.equals("I") ? 0 : 1;
			}
			if (needed > free)
			{
				s.send("useBackpackItem", result + "|false|" + item.name + "|full");
				return;
			}
			result += "|true|" + item.name + "|" + loot.length;
			for (String part : loot)
			{
				Item found = Items.make(part.split("\\*")[0], Long.parseLong(part.split("\\*")[1]));
				Items.put(h, found);
				result += "|" + found.name;
			}
			break;
		case "Sextant":
			result += "|" + h.x + "," + h.y;
			used = false;
			break;
		case "StatReset":
			for (int i = 0; i < 4; i++)
			{
				h.statPoints += h.stats[i] - h.baseStats[i];
				h.stats[i] = h.baseStats[i];
			}
			s.send("characterWindow", Items.characterWindow(h));
			break;
		case "NameChange":
			s.send("useNameChange", "true");
			return;
		case "NameChangePet":
			s.send("useNameChangePet", String.valueOf(h.worn[Items.PET_SLOT] != null));
			return;
		case "Book":
			// read, and kept: its pages are those of its "book" number (Npcs)
			s.send("readWindow", item.get("book"));
			return;
		default:
			// tools and the guild charter open their own cursor or window and are kept
			used = false;
		}
		if (used)
		{
			take(h, slot, item);
		}
		s.send("useBackpackItem", result);
		refresh(s, "backpack", "backpack");
		if (used && java.util.Arrays.asList(h.actions).contains(item.code))
		{
			g.handlers.get("actionsWindow").accept(s, new String[0]);
		}
	}

	/** Takes one item from the stack in that backpack slot. */
	static void take(GameServer.Hero h, int slot, Item item)
	{
		item.count--;
		h.backpack[slot] = item.count > 0 ? item : null;
		h.weight = Items.weight(h);
	}

	/** The backpack slot of an item that uses that way, or -1. */
	static int find(GameServer.Hero h, String use)
	{
		for (int i = 0; i < Items.BACKPACK; i++)
		{
			if (h.backpack[i] != null && h.backpack[i].use.equals(use))
			{
				return i;
			}
		}
		return -1;
	}

	/** changeName: 4 to 20 letters in words, not taken, not a GM's or DEV's, and a name-change item in the backpack. */
	void rename(GameServer.Session s, String name)
	{
		GameServer.Hero h = s.hero;
		int scroll = find(h, "NameChange");
		String failure = name.length() < 4 ? "short" : name.length() > 20 ? "long" : !name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*") ? "alphaonly"
				: name.toUpperCase().matches("(GM|DEV)\\b.*") ? "impersonator" : g.find(name) != null ? "exists" : scroll < 0 ? "consumefail" : null;
		if (failure != null)
		{
			s.send("changeName", "false|" + failure);
			return;
		}
		take(h, scroll, h.backpack[scroll]);
		s.send("changeName", "true|" + name);
		h.name = name;
		g.pushPlayerLocations(null);
		refresh(s, "backpack", "backpack");
	}

	/** changeNamePet: 4 to 11 letters in words for the worn pet, and a pet name-change item in the backpack. */
	void renamePet(GameServer.Session s, String name)
	{
		GameServer.Hero h = s.hero;
		int scroll = find(h, "NameChangePet");
		Item pet = h.worn[Items.PET_SLOT];
		String failure = name.length() < 4 ? "short" : name.length() > 11 ? "long" : !name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*") ? "alphaonly"
				: scroll < 0 || pet == null ? "consumefail" : null;
		if (failure != null)
		{
			s.send("changeNamePet", "false|" + failure);
			return;
		}
		take(h, scroll, h.backpack[scroll]);
		pet.stats.put("petName", name);
		s.send("changeNamePet", "true|" + name);
		refresh(s, "backpack", "character");
	}

	/** increaseStatPoints: a free point raises the stat by one; the sheet is sent again either way. */
	void raise(GameServer.Session s, int stat)
	{
		GameServer.Hero h = s.hero;
		if (stat >= 0 && h.statPoints > 0)
		{
			h.stats[stat]++;
			h.statPoints--;
		}
		s.send("characterWindow", Items.characterWindow(h));
	}

	/** alignmentChange: Devil or Saint, shown on the sheet. */
	void align(GameServer.Session s, String side)
	{
		s.hero.alignment = side.equals("Devil") ? "d" : "s";
		s.send("characterWindow", Items.characterWindow(s.hero));
	}
}
