package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Part of the game server stand-in: its item model, shared by every group that moves items
 * (backpack, equipment, ground, banks, shops, trade, crafting, mail, corpses). An item is kept as
 * an {@link Item}; each character has 25 backpack slots and 14 worn slots (GameServer.Hero), and
 * its gold is the stack of "coins" items in its backpack. The kinds of item ("item" lines of
 * world.txt) and the starting kit ("kit" lines) are read from stubs/server/world.txt. The replies
 * backpackWindow and characterWindow are built here from that state, in the layout that the
 * client's InventorySlotUpdater and CharacterSheetUpdater parse.
 */
final class Items
{
	/** The record fields of each kind up to its count field, by name; the count follows them. */
	static final Map<String, List<String>> FIELDS = new HashMap<>();
	/** The fields after the count: flags, enhancement and, for armour, the pet's figures. */
	static final Map<String, List<String>> TAIL = new HashMap<>();
	static
	{
		List<String> common = List.of("kind", "name", "description", "image", "rarity", "code", "weight", "needStrength", "needConstitution",
				"needDexterity", "needIntelligence", "needLevel", "skill");
		List<String> modifiers = List.of("health", "mana", "bonusSkill", "skillBonus", "strength", "constitution", "dexterity", "intelligence",
				"armorBonus", "elementArmorBonus", "damagePercent", "elementDamagePercent", "experiencePercent", "goldPercent", "luckPercent", "lightPercent");
		FIELDS.put("W", join(common, List.of("x13", "skillType", "x15", "x16", "min", "max", "delay", "element", "elementMin", "elementMax", "durability"), modifiers));
		FIELDS.put("A", join(common, List.of("skillType", "x14", "x15", "x16", "element", "elementArmor", "armor", "durability"), modifiers));
		FIELDS.put("I", join(common, List.of("skillType", "x14", "duration"), modifiers));
		TAIL.put("W", List.of("looter", "lootee", "enhance"));
		TAIL.put("A", List.of("looter", "lootee", "enhance", "petName", "petBonus", "petLevel", "petBonusPercent", "petMin", "petMax", "petHealth"));
		TAIL.put("I", List.of());
	}
	/** The record-size header of backpackWindow and characterWindow: each kind's fields before the count. */
	static final String SIZES = FIELDS.get("W").size() + "-" + FIELDS.get("A").size() + "-" + FIELDS.get("I").size();
	static final int BACKPACK = 25, WORN = 14, WEAPON_SLOT = 10, PET_SLOT = 13;
	/** The code of gold, a stack of items in the backpack. */
	static final String GOLD = "coins";

	/**
	 * The slots of each container a character's items move between, by the name the requests use
	 * ("backpack", "character"); a group that keeps more (a bank) puts its own here, and the
	 * container's "MoveOrDropItem" request (Backpack) then moves items into and out of it.
	 */
	static final Map<String, Function<GameServer.Hero, Item[]>> SLOTS = new HashMap<>(Map.of("backpack", h -> h.backpack, "character", h -> h.worn));
	/** The reply of each container's window, sent as name + "Window" after an item moved in or out. */
	static final Map<String, Function<GameServer.Hero, String>> WINDOWS = new HashMap<>(Map.of("backpack", Items::backpackWindow, "character", Items::characterWindow));

	/** The kinds of item by code, from world.txt. */
	static final Map<String, Item> TYPES = new HashMap<>();
	/** The starting kit: a code and a count per entry. */
	static final List<String[]> KIT = new ArrayList<>();

	/** One item or stack of items. */
	static final class Item
	{
		/** Its kind of thing (an "item" line's code); also its image, e.g. res/images/weapon/weapon_sword.png. */
		String code;
		/** W (weapon), A (armour, jewellery, mount, pet) or I (everything else). */
		String kind;
		String name;
		/** For W and A the worn slot it goes in (0 helm ... 10 weapon ... 13 pet); for I what using it does (Potion, Food, ...). */
		String use = "";
		/** How many stand in this stack (1 for W and A). */
		long count = 1;
		/** The record's other fields by name (FIELDS, TAIL); those not set read "0". */
		final Map<String, String> stats = new HashMap<>();

		/** A field of the record: the named stat; if unset "None" (skill type, element), "-" (pet name, bonus), "no" (flags), else "0". */
		String get(String field)
		{
			return stats.getOrDefault(field, field.matches("skillType|element") ? "None" : field.matches("petName|petBonus") ? "-"
					: field.startsWith("loot") ? "no" : "0");
		}

		int number(String field)
		{
			return (int) Double.parseDouble(get(field));
		}

		/** A new item of the same kind with the given count. */
		Item copy(long count)
		{
			Item item = new Item();
			item.code = code;
			item.kind = kind;
			item.name = name;
			item.use = use;
			item.count = count;
			item.stats.putAll(stats);
			return item;
		}
	}

	/** Reads the item kinds and the kit from world.txt, answers backpackWindow and characterWindow, and sends the sheet at each entry. */
	static void register(GameServer g)
	{
		TYPES.clear();
		KIT.clear();
		for (String line : g.world)
		{
			load(line);
		}
		g.handlers.put("backpackWindow", (s, args) -> s.send("backpackWindow", backpackWindow(s.hero)));
		g.handlers.put("characterWindow", (s, args) -> s.send("characterWindow", characterWindow(s.hero)));
		g.loaders.add(s -> s.send("characterWindow", characterWindow(s.hero)));
	}

	private static List<String> join(List<String> a, List<String> b, List<String> c)
	{
		List<String> all = new ArrayList<>(a);
		all.addAll(b);
		all.addAll(c);
		return all;
	}

	/**
	 * Reads an "item" or "kit" line of world.txt:
	 * "item code kind use key=value... | Name | Description" or "kit code count".
	 */
	static void load(String line)
	{
		String[] words = line.split("\\|")[0].trim().split("\\s+");
		if (words[0].equals("kit"))
		{
			KIT.add(new String[] { words[1], words[2] });
		}
		else if (words[0].equals("item"))
		{
			Item item = new Item();
			item.code = words[1];
			item.kind = words[2];
			item.use = words[3];
			for (int i = 4; i < words.length; i++)
			{
				item.stats.put(words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
			}
			item.name = line.split("\\|")[1].trim();
			item.stats.put("description", line.split("\\|")[2].trim());
			TYPES.put(item.code, item);
		}
	}

	/** A new item of the kind of that code (an "item" line of world.txt), count items in the stack. */
	static Item make(String code, long count)
	{
		return TYPES.get(code).copy(count);
	}

	/** Gives a new character the starting kit of world.txt: everything goes into its backpack. */
	static void giveKit(GameServer.Hero h)
	{
		for (String[] entry : KIT)
		{
			put(h, make(entry[0], Long.parseLong(entry[1])));
		}
	}

	/**
	 * Puts an item into the character's backpack: onto a stack of the same code if it is an I
	 * item, else into the first empty slot. Returns the slot, or -1 when the backpack is full (the
	 * item is then not taken; the caller tells the player, e.g. "BackpackFull").
	 */
	static int put(GameServer.Hero h, Item item)
	{
		int free = -1;
		for (int i = BACKPACK - 1; i >= 0; i--)
		{
			Item there = h.backpack[i];
			if (there != null && item.kind.equals("I") && there.code.equals(item.code))
			{
				there.count += item.count;
				return i;
			}
			free = there == null ? i : free;
		}
		if (free >= 0)
		{
			h.backpack[free] = item;
		}
		return free;
	}

	/** The slots of the named container of the character (SLOTS), or null if there is none of that name. */
	static Item[] slots(GameServer.Hero h, String container)
	{
		return SLOTS.containsKey(container) ? SLOTS.get(container).apply(h) : null;
	}

	/** The first empty slot, or -1. */
	static int free(Item[] slots)
	{
		for (int i = 0; i < slots.length; i++)
		{
			if (slots[i] == null)
			{
				return i;
			}
		}
		return -1;
	}

	/** How many items of that code the character's backpack holds. */
	static long count(GameServer.Hero h, String code)
	{
		long count = 0;
		for (Item item : h.backpack)
		{
			count += item != null && item.code.equals(code) ? item.count : 0;
		}
		return count;
	}

	/** The item's image path, as the client loads it: res/images/weapon/weapon_sword.png. */
	static String image(Item item)
	{
		String folder = item.kind.equals("W") ? "weapon" : item.kind.equals("A") ? "armor" : "item";
		return "res/images/" + folder + "/" + folder + "_" + item.code + ".png";
	}

	/** The gold the character carries: the count of the coins stacks in its backpack. */
	static long gold(GameServer.Hero h)
	{
		return count(h, GOLD);
	}

	/** Takes that much gold from the character's backpack; false, and nothing taken, when it has less. */
	static boolean takeGold(GameServer.Hero h, long amount)
	{
		return take(h, GOLD, amount);
	}

	/**
	 * Takes that many items of the code from the character's backpack, emptying the stacks it uses
	 * up. Returns false and takes nothing when the character has fewer.
	 */
	static boolean take(GameServer.Hero h, String code, long amount)
	{
		if (count(h, code) < amount)
		{
			return false;
		}
		for (int i = 0; i < BACKPACK && amount > 0; i++)
		{
			Item item = h.backpack[i];
			if (item != null && item.code.equals(code))
			{
				long taken = Math.min(amount, item.count);
				item.count -= taken;
				amount -= taken;
				h.backpack[i] = item.count == 0 ? null : item;
			}
		}
		return true;
	}

	/**
	 * The item's record, its fields joined by "|" in the layout the client's slot parsers read
	 * (the kind's FIELDS, the count, the TAIL); "-1" for no item. A reply that lists slots puts
	 * SIZES before the records.
	 */
	static String record(Item item)
	{
		if (item == null)
		{
			return "-1";
		}
		StringBuilder record = new StringBuilder(item.kind);
		for (String field : FIELDS.get(item.kind).subList(1, FIELDS.get(item.kind).size()))
		{
			String value = field.equals("name") ? item.name : field.equals("image") ? item.code + ".png" : field.equals("code") ? item.code : item.get(field);
			record.append('|').append(field.equals("rarity") && !item.kind.equals("I") ? value + "," + item.count : value);
		}
		record.append('|').append(item.count);
		for (String field : TAIL.get(item.kind))
		{
			record.append('|').append(item.get(field));
		}
		return record.toString();
	}

	/** The records of the given slots, "|" between them. */
	static String records(Item[] slots)
	{
		StringBuilder list = new StringBuilder();
		for (Item item : slots)
		{
			list.append(list.length() == 0 ? "" : "|").append(record(item));
		}
		return list.toString();
	}

	/** backpackWindow: the sizes, the two flags that open slots 16-19 and 20-24, the 25 slots. */
	static String backpackWindow(GameServer.Hero h)
	{
		return SIZES + "|y|y|" + records(h.backpack);
	}

	/** The sum of a stat over the worn items. */
	static int worn(GameServer.Hero h, String stat)
	{
		int sum = 0;
		for (Item item : h.worn)
		{
			sum += item == null ? 0 : item.number(stat);
		}
		return sum;
	}

	/** The weight the character carries, backpack and worn items, in whole units. */
	static int weight(GameServer.Hero h)
	{
		double weight = 0;
		for (Item[] slots : new Item[][] { h.backpack, h.worn })
		{
			for (Item item : slots)
			{
				weight += item == null ? 0 : Double.parseDouble(item.get("weight")) * item.count;
			}
		}
		return (int) Math.ceil(weight);
	}

	/**
	 * characterWindow: the sizes; each stat and its bonus from the worn items; free points;
	 * experience, level and its bounds; armour; the six elemental armours; block; attack; vitals;
	 * weight; guild; allegiance; the alignment chosen ("d" devil); seconds played; the 14 worn slots.
	 */
	static String characterWindow(GameServer.Hero h)
	{
		String[] names = { "strength", "constitution", "dexterity", "intelligence" };
		StringBuilder sheet = new StringBuilder(SIZES);
		for (int i = 0; i < 4; i++)
		{
			sheet.append('|').append(h.stats[i]).append('|').append(worn(h, names[i]));
		}
		Item weapon = h.worn[WEAPON_SLOT];
		int attack = weapon == null ? 1 : (weapon.number("min") + weapon.number("max")) / 2;
		int elemental = weapon == null ? 0 : (weapon.number("elementMin") + weapon.number("elementMax")) / 2;
		sheet.append('|').append(h.statPoints).append('|').append(h.experience).append('|').append(h.level).append("|0|").append(h.level * 100);
		sheet.append('|').append(h.stats[1] / 2).append('|').append(worn(h, "armor"));
		for (String element : new String[] { "earth", "fire", "water", "wind", "dark", "holy" })
		{
			sheet.append('|').append(worn(h, element));
		}
		sheet.append("|0|").append(h.stats[2] / 4).append("|0|").append(h.stats[0] / 2).append('|').append(attack);
		sheet.append('|').append(weapon == null ? "None" : weapon.get("element")).append('|').append(elemental).append("|0");
		sheet.append('|').append(h.hp).append(',').append(h.stats[1] * 10).append('|').append(weight(h)).append('/').append(h.stats[0] * 10);
		sheet.append('|').append(worn(h, "health")).append('|').append(h.mp).append(',').append(h.stats[3] * 10).append('|').append(worn(h, "mana"));
		sheet.append('|').append(h.guild).append('|').append(h.allegiance).append('|').append(h.alignment).append("|0|").append(records(h.worn));
		return sheet.toString();
	}
}
