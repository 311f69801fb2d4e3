package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import server.GameServer.Hero;
import server.GameServer.Session;
import server.Items.Item;

/**
 * Part of the game server stand-in (see GameServer): the tradeskills, crafting, enchanting and
 * merging. It answers useTradeskillItem (gather from or process at a tradeskill object, open a
 * crafting station's recipes, heal a player), craftingWindowCreate, enchantingWindow,
 * enchantingOutcomeLevel, enchantingMergeWindow and enchantingOutcomeMerge, and doubleClickOnMap on
 * its own objects (a crafting station opens its recipes, the enchanting altar the enchanting
 * window), handing any other tile on to the handler registered before it. Its objects are the
 * "tradeskill" lines of world.txt, what the skills make its "recipe" lines; a tool's skill is one
 * of the skills of the fight (Combat), whose uses train it.
 */
final class Crafting
{
	/** The milliseconds a gathering, processing or crafting action takes before its outcome. */
	static final int ACTION_TIME = 500;
	/** The skills that gather from an object, and those that craft at one from recipes (as the client has them). */
	static final List<String> GATHERING = List.of("Fishing", "Foraging", "Lumberjacking", "Mining"),
			CRAFTING = List.of("Alchemy", "Blacksmithing", "Carpentry", "Cooking", "Tailoring");
	/** The crafting window's record lengths: a weapon's, an armour piece's before its pet, an item's before its count. */
	static final String RECORD_LENGTHS = (Items.FIELDS.get("W").size() + 1 + Items.TAIL.get("W").size()) + "-" + (Items.FIELDS.get("A").size() + 4) + "-"
			+ Items.FIELDS.get("I").size();
	/** The materials of enchanting and merging besides gold, by item code. */
	static final String RUBY = "gem_ruby", DIAMOND = "gem_diamond";
	static final String[] RARITIES = { "", "rarity_uncommon", "rarity_rare", "rarity_uber", "rarity_legendary" };

	/** A tradeskill object: a tree, a rock, a furnace, an anvil... and what is left in it. */
	static final class Thing
	{
		int id, quantity;
		String tile, name, skill, image;
	}

	/** What a skill makes: a crafting recipe, or a gathering (no ingredients) or processing product. */
	static final class Recipe
	{
		int id, level;
		/** The skill, and the code of the item it makes. */
		String skill, item;
		/** The ingredients' codes and the count of each that one make takes. */
		Map<String, Integer> ingredients = new LinkedHashMap<>();
	}

	final GameServer g;
	final Map<String, Thing> objects = new LinkedHashMap<>();
	final List<Recipe> recipes = new ArrayList<>();
	/** Per hero and skill, the chance carried over from earlier tries (see lucky). */
	final Map<Hero, Map<String, Integer>> luck = new HashMap<>();
	final java.util.Timer timer = new java.util.Timer("Crafting", true);

	Crafting(GameServer g)
	{
		this.g = g;
		for (String line : g.world)
		{
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("tradeskill"))
			{
				Thing t = new Thing();
				t.id = objects.size() + 1;
				t.tile = w[1];
				t.name = w[2].replace('_', ' ');
				t.skill = w[3];
				t.quantity = Integer.parseInt(w[4]);
				t.image = w[5];
				objects.put(t.tile, t);
			}
			else if (w[0].equals("recipe"))
			{
				Recipe r = new Recipe();
				r.id = Integer.parseInt(w[1]);
				r.skill = w[2];
				r.level = Integer.parseInt(w[3]);
				r.item = w[4];
				for (int i = 5; i < w.length; i++)
				{
					r.ingredients.put(w[i].split(":")[0], Integer.parseInt(w[i].split(":")[1]));
				}
				recipes.add(r);
			}
		}
	}

	static void register(GameServer g)
	{
		Crafting c = new Crafting(g);
		g.entities.put("t", h -> c.objectRecords());
		BiConsumer<Session, String[]> map = g.handlers.get("doubleClickOnMap");
		g.handlers.put("doubleClickOnMap", (s, a) -> {
			if (!c.use(s, a[0]) && map != null)
			{
				map.accept(s, a);
			}
		});
		g.handlers.put("useTradeskillItem", c::useTradeskillItem);
		g.handlers.put("craftingWindowCreate", (s, a) -> c.craft(s, a[0]));
		g.handlers.put("enchantingWindow", (s, a) -> s.send("enchantingWindow", c.enchantingWindow(s.hero)));
		g.handlers.put("enchantingOutcomeLevel", (s, a) -> c.enchant(s, a[0]));
		g.handlers.put("enchantingMergeWindow", (s, a) -> s.send("enchantingMergeWindow", c.mergeWindow(s.hero)));
		g.handlers.put("enchantingOutcomeMerge", (s, a) -> c.merge(s, a[0], a.length > 1 ? a[1] : ""));
	}

	/** The objects' records: count, then tile, id, image, name, skill and quantity of each. */
	String objectRecords()
	{
		StringBuilder records = new StringBuilder().append(objects.size());
		for (Thing t : objects.values())
		{
			records.append("|" + t.tile + "|" + t.id + "|" + t.image + "|" + t.name + "|" + t.skill + "|" + t.quantity);
		}
		return records.toString();
	}

	int level(Hero h, String skill)
	{
		return Combat.level(g.combat.fighter(h).skills.getOrDefault(skill, 0));
	}

	/** The base chance of a skill's use in percent: it grows with the skill's level. */
	int chance(Hero h, String skill)
	{
		return Math.min(100, 70 + 10 * level(h, skill));
	}

	/**
	 * Whether a try succeeds, without dice: each try adds its chance to what earlier tries left,
	 * and succeeds once that reaches 100, which it then spends. A skill's first try succeeds.
	 */
	boolean lucky(Hero h, String skill)
	{
		Map<String, Integer> carried = luck.computeIfAbsent(h, k -> new HashMap<>());
		int sum = carried.getOrDefault(skill, 100) + chance(h, skill);
		carried.put(skill, sum >= 100 ? sum - 100 : sum);
		return sum >= 100;
	}

	/** Trains the skill by the points (a new level is told) and returns them. */
	int gain(Session s, String skill, int points)
	{
		g.combat.train(s, g.combat.fighter(s.hero), skill, points);
		return points;
	}

	/** Sends the backpack as it is now, and the weight it makes. */
	static void refresh(Session s)
	{
		s.hero.weight = Items.weight(s.hero);
		s.send("backpackWindow", Items.backpackWindow(s.hero));
		s.send("updatePlayerWeight", s.hero.weight + "/" + s.hero.stats[0] * 10);
	}

	static boolean near(Hero h, int x, int y)
	{
		return Math.abs(h.x - x) <= 1 && Math.abs(h.y - y) <= 1;
	}

	/** The object on the tile if it stands next to the hero, else null. */
	Thing nextTo(Hero h, String tile)
	{
		Thing t = objects.get(tile);
		return t != null && near(h, Integer.parseInt(tile.split(",")[0]), Integer.parseInt(tile.split(",")[1])) ? t : null;
	}

	/** A double-click on one of the objects: a crafting station opens its recipes, the altar the enchanting window. */
	boolean use(Session s, String tile)
	{
		Thing t = nextTo(s.hero, tile);
		if (t != null && CRAFTING.contains(t.skill))
		{
			useTradeskillItem(s, new String[] { t.skill, tile });
		}
		else if (t != null && t.skill.equals("Enchanting"))
		{
			s.send("enchantingWindow", enchantingWindow(s.hero));
		}
		return t != null;
	}

	List<Recipe> recipesOf(String skill)
	{
		List<Recipe> list = new ArrayList<>();
		for (Recipe r : recipes)
		{
			if (r.skill.equals(skill))
			{
				list.add(r);
			}
		}
		return list;
	}

	/** Whether the hero holds the recipe's ingredients. */
	static boolean holds(Hero h, Recipe r)
	{
		for (Map.Entry<String, Integer> ingredient : r.ingredients.entrySet())
		{
			if (Items.count(h, ingredient.getKey()) < ingredient.getValue())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * args: the skill, then the object's tile, or for Healing the player's name. On an object of
	 * the skill next to the player, a gathering skill takes one of its quantity, a processing skill
	 * makes its first product whose ingredients the player holds, a crafting skill opens its
	 * recipes in the crafting window.
	 */
	void useTradeskillItem(Session s, String[] args)
	{
		Hero h = s.hero;
		String skill = args[0];
		if (skill.equals("Healing"))
		{
			heal(s, args.length > 1 ? args[1] : "");
			return;
		}
		Thing t = args.length > 1 ? nextTo(h, args[1]) : null;
		List<Recipe> list = recipesOf(skill);
		if (t == null || !t.skill.equals(skill))
		{
			s.send("useTradeskillItem", "false|" + skill + "|TooFar");
		}
		else if (list.isEmpty())
		{
			s.send("useTradeskillItem", "false|" + skill + "|NoRecipes");
		}
		else if (CRAFTING.contains(skill))
		{
			s.send("craftingWindow", craftingWindow(h, skill));
		}
		else if (GATHERING.contains(skill) && t.quantity <= 0)
		{
			s.send("useTradeskillItem", "false|" + skill + "|NoResourcesLeft");
		}
		else
		{
			for (Recipe r : list)
			{
				if (holds(h, r))
				{
					s.send("useTradeskillItem", "true|" + skill + "|" + t.tile + "|" + chance(h, skill) + "|0.0");
					act(s, r, GATHERING.contains(skill) ? t : null);
					return;
				}
			}
			s.send("useTradeskillItem", "false|" + skill + "|IncorrectIngredient");
		}
	}

	/** craftingWindowCreate: makes the recipe of that id from the ingredients in the backpack. */
	void craft(Session s, String id)
	{
		Hero h = s.hero;
		for (Recipe r : recipes)
		{
			if (String.valueOf(r.id).equals(id) && CRAFTING.contains(r.skill))
			{
				if (level(h, r.skill) < r.level)
				{
					s.send("useTradeskillItem", "false|" + r.skill + "|SkillLevelRequirement|" + r.level);
				}
				else if (!holds(h, r))
				{
					s.send("useTradeskillItem", "false|" + r.skill + "|IncorrectIngredient");
				}
				else
				{
					s.send("useTradeskillItem", "true|" + r.skill + "|" + chance(h, r.skill) + "|0.0");
					act(s, r, null);
				}
			}
		}
	}

	/**
	 * Takes the recipe's ingredients and, after the action's time, tells its outcome
	 * (tradeskillAction): on success the product lands in the backpack and a gathered object
	 * loses one of its quantity; then the backpack as it is now.
	 */
	void act(Session s, Recipe r, Thing from)
	{
		Hero h = s.hero;
		r.ingredients.forEach((code, count) -> Items.take(h, code, count));
		boolean success = lucky(h, r.skill);
		timer.schedule(new java.util.TimerTask()
		{
			public void run()
			{
				synchronized (g)
				{
					if (s.hero != h)
					{
						return;
					}
					if (success && Items.put(h, Items.make(r.item, 1)) >= 0)
					{
						s.send("tradeskillAction", "true|" + r.skill + "|" + gain(s, r.skill, 1) + "|false|-|" + Items.TYPES.get(r.item).name + "|1");
						if (from != null && --from.quantity >= 0)
						{
							for (Session other : g.sessions)
							{
								if (other.loaded && other.hero != null)
								{
									other.send("updateEntityLocations", g.entityView(other.hero));
								}
							}
						}
					}
					else
					{
						s.send("tradeskillAction", "false|" + r.skill + "|0|false|" + (success ? "BackpackFull" : "BadLuck"));
					}
					refresh(s);
				}
			}
		}, ACTION_TIME);
	}

	/**
	 * The crafting window of a skill: its name and the hero's level in it, the record lengths,
	 * then each recipe: id, level, the ingredients (image, name, held, needed) and the product's
	 * record.
	 */
	String craftingWindow(Hero h, String skill)
	{
		List<Recipe> list = recipesOf(skill);
		StringBuilder window = new StringBuilder(skill + "|" + level(h, skill) + "|" + RECORD_LENGTHS + "|" + list.size());
		for (Recipe r : list)
		{
			window.append("|" + r.id + "|" + r.level + "|" + r.ingredients.size());
			r.ingredients.forEach((code, count) -> window.append("|item/item_" + code + ".png|" + Items.TYPES.get(code).name + "|" + Items.count(h, code) + "|" + count));
			window.append("|" + Items.record(Items.make(r.item, 1)));
		}
		return window.toString();
	}

	/** Heals a player next to the healer (or the healer) by the skill's level, health and mana. */
	void heal(Session s, String name)
	{
		Hero h = s.hero, target = g.find(name);
		if (target == null || !g.inWorld().contains(target) || !near(h, target.x, target.y))
		{
			return;
		}
		int maxHp = target.stats[1] * 10, maxMp = target.stats[3] * 10;
		if (target.hp >= maxHp && target.mp >= maxMp)
		{
			s.send("tradeskillHealPlayer", "false|FullHealthAndMana");
			return;
		}
		int chance = chance(h, "Healing");
		if (!lucky(h, "Healing"))
		{
			s.send("tradeskillHealPlayer", "false|BadLuck|" + target.name + "|" + chance + "|0|false");
			return;
		}
		int health = 10 + 5 * level(h, "Healing"), mana = health / 2;
		target.hp = Math.min(maxHp, target.hp + health);
		target.mp = Math.min(maxMp, target.mp + mana);
		String result = "true|" + h.name + "|" + target.name + "|" + health + "|0|-|" + mana + "|0|-|" + gain(s, "Healing", 1) + "|false";
		for (Session other : g.sessions)
		{
			if (other.loaded && (other == s || other.hero == target))
			{
				other.send("tradeskillHealPlayer", result);
			}
			if (other.loaded && other.hero == target)
			{
				other.send("updatePlayerHealthAndMana", target.hp + "," + maxHp + "|" + target.mp + "," + maxMp);
			}
		}
	}

	/**
	 * What the n-th step (an enchanting level, a rarity) costs, by material (Items.GOLD, RUBY,
	 * DIAMOND): goldPer gold a step, a ruby a step past the first, a diamond every second step past it.
	 */
	static Map<String, Long> cost(int n, long goldPer)
	{
		Map<String, Long> cost = new LinkedHashMap<>();
		cost.put(Items.GOLD, goldPer * n);
		cost.put(RUBY, n - 1L);
		cost.put(DIAMOND, (n - 1L) / 2);
		return cost;
	}

	/** The three materials' rows (image, name, held, needed): gold, rubies and diamonds. */
	static String materials(Hero h, Map<String, Long> cost)
	{
		StringBuilder rows = new StringBuilder();
		cost.forEach((code, count) -> rows.append((rows.length() == 0 ? "" : "|") + code + ".png|" + Items.TYPES.get(code).name + "|" + Items.count(h, code) + "|" + count));
		return rows.toString();
	}

	/** Takes the materials if the hero holds them all. */
	static boolean pay(Hero h, Map<String, Long> cost)
	{
		for (Map.Entry<String, Long> material : cost.entrySet())
		{
			if (Items.count(h, material.getKey()) < material.getValue())
			{
				return false;
			}
		}
		cost.forEach((code, count) -> Items.take(h, code, count));
		return true;
	}

	/** A weapon or armour piece in that backpack slot, or null. */
	static Item gear(Hero h, String slot)
	{
		Item item = slot.matches("\\d{1,2}") && Integer.parseInt(slot) < Items.BACKPACK ? h.backpack[Integer.parseInt(slot)] : null;
		return item != null && !item.kind.equals("I") ? item : null;
	}

	/** The item one enchanting level up: a weapon hits one harder, armour guards one more. */
	static Item enchanted(Item item)
	{
		Item up = item.copy(item.count);
		up.stats.put("enhance", String.valueOf(item.number("enhance") + 1));
		for (String stat : item.kind.equals("W") ? new String[] { "min", "max" } : new String[] { "armor" })
		{
			up.stats.put(stat, String.valueOf(item.number(stat) + 1));
		}
		return up;
	}

	/** The item's name with its level and rarity, as the enchanting messages show it. */
	static String title(Item item)
	{
		return "+" + item.number("enhance") + " " + item.name + (item.number("rarity") > 0 ? " (" + RARITIES[item.number("rarity")] + ")" : "");
	}

	/**
	 * enchantingWindow: the record sizes and the count, then per weapon or armour piece in the
	 * backpack its slot, its record, its record one level up, and the materials that level costs
	 * (cost, 100 gold a level).
	 */
	String enchantingWindow(Hero h)
	{
		StringBuilder window = new StringBuilder();
		int count = 0;
		for (int i = 0; i < Items.BACKPACK; i++)
		{
			Item item = gear(h, String.valueOf(i));
			if (item != null)
			{
				int next = item.number("enhance") + 1;
				window.append("|" + i + "|" + Items.record(item) + "|" + Items.record(enchanted(item)) + "|x|" + materials(h, cost(next, 100)));
				count++;
			}
		}
		return Items.SIZES + "|" + count + window;
	}

	/** enchantingOutcomeLevel|slot: pays the level's materials and raises the item's level. */
	void enchant(Session s, String slot)
	{
		Hero h = s.hero;
		Item item = gear(h, slot);
		if (item != null && pay(h, cost(item.number("enhance") + 1, 100)))
		{
			Item up = enchanted(item);
			h.backpack[Integer.parseInt(slot)] = up;
			s.send("enchantingOutcomeLevel", title(item) + "|" + title(up));
			refresh(s);
		}
	}

	/** The item that two merge into, or null: two of the same kind and rarity make one of the next rarity. */
	static Item merged(Item a, Item b)
	{
		if (a == null || b == null || a == b || !a.code.equals(b.code) || a.number("rarity") != b.number("rarity") || a.number("rarity") >= RARITIES.length - 1)
		{
			return null;
		}
		Item result = a.copy(1);
		result.stats.put("rarity", String.valueOf(a.number("rarity") + 1));
		result.stats.put("enhance", String.valueOf(Math.max(a.number("enhance"), b.number("enhance"))));
		return result;
	}

	/**
	 * enchantingMergeWindow: the record sizes and the count, then per pair of backpack items that
	 * merge the slot and record of each, the result's record, and the materials (cost, 200 gold a
	 * rarity).
	 */
	String mergeWindow(Hero h)
	{
		StringBuilder window = new StringBuilder();
		int count = 0;
		for (int i = 0; i < Items.BACKPACK; i++)
		{
			for (int j = i + 1; j < Items.BACKPACK; j++)
			{
				Item result = merged(gear(h, String.valueOf(i)), gear(h, String.valueOf(j)));
				if (result != null)
				{
					int rarity = result.number("rarity");
					window.append("|" + i + "|" + Items.record(h.backpack[i]) + "|" + j + "|" + Items.record(h.backpack[j]) + "|" + Items.record(result) + "|x|"
							+ materials(h, cost(rarity, 200)));
					count++;
				}
			}
		}
		return Items.SIZES + "|" + count + window;
	}

	/** enchantingOutcomeMerge|slot|slot: pays the materials and puts the merged item in the first slot. */
	void merge(Session s, String first, String second)
	{
		Hero h = s.hero;
		Item result = merged(gear(h, first), gear(h, second));
		if (result != null && pay(h, cost(result.number("rarity"), 200)))
		{
			h.backpack[Integer.parseInt(first)] = result;
			h.backpack[Integer.parseInt(second)] = null;
			s.send("enchantingOutcomeMerge", title(result));
			refresh(s);
		}
	}
}
