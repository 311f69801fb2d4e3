package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import server.GameServer.Hero;
import server.GameServer.Session;

/**
 * Part of the game server stand-in (see GameServer): fighting, the action bar, spells, skills and
 * the bestiary. Its world comes from the monster, spell and skills lines of stubs/server/world.txt.
 * Requests: attack|x,y or attack|name, attackOff, actionsWindow (spells and items of the action bar), useAction|page|slot,
 * swapAction|page|from|to, removeAction|page|slot, spellsWindow, spellsRegisterAction|A|id|page|slot,
 * castSpell|id|x,y, skillsWindow, bestiaryWindow. Once a second a round of the fight runs: the hits
 * of the characters on their targets and of the monsters on those that attacked them (dealtHit,
 * receivedHit, receivedHitBlocked, onScreenPaint), kills (slayed, a corpse, experience, lvledUp),
 * deaths (youDied, unlootDropDeath: a character's corpse), lost targets (attackeeMoved), respawns and rotting corpses.
 */
final class Combat
{
	/** Seconds a corpse stays in each state before the next. */
	static final int[] ROT = { 60, 60, 60, 60 };
	static final String[] ROT_STATES = { "FRESH", "MUSCLES", "BONES", "GOOP" };

	/** A monster of world.txt: it walks from its home tile to the character that attacked it; dead until respawn when it is killed. */
	static final class Monster
	{
		String name, image, attack;
		int homeX, homeY, x, y, health, maxHealth, damage, experience, respawnSeconds;
		long respawnAt;
		Hero aggro;
	}

	/** A spell of world.txt: A (attack) hits a monster, B (buff) lowers the damage its caster takes. */
	static final class Spell
	{
		int id, skillLevel, mana, min, max, range, cooldown, duration;
		String type, image, skill, name, description;
	}

	/** A dead monster's corpse on the map (its looting is the NPCs' group's), or a dead character's: type M or F, its race's sprite, what it dropped. */
	static final class Corpse
	{
		int id, x, y;
		String type = "N", sprite;
		long born;
		Hero owner;
		Items.Item[] items;
	}

	/** What the fight keeps of a character: its target, skills, cooldowns, buff and the monsters it met. */
	static final class Fighter
	{
		Object target; // a Monster or a Hero
		final Map<String, Integer> skills = new LinkedHashMap<>();
		final Map<Integer, Long> readyAt = new HashMap<>();
		long buffUntil;
		int buffArmor;
		final Map<String, Integer> kills = new LinkedHashMap<>();
		final Map<String, String> images = new HashMap<>();
	}

	final GameServer g;
	final Map<String, Monster> monsters = new LinkedHashMap<>();
	final List<Spell> spells = new ArrayList<>();
	final List<String> skillNames = new ArrayList<>();
	final Map<Hero, Fighter> fighters = new HashMap<>();
	final List<Corpse> corpses = new ArrayList<>();
	final Random random = new Random();
	int nextCorpse = 1;
	/** Characters up to this level keep their items when they die; the GM panel's changeProtectLevel sets it. */
	int protectLevel = 25;

	Combat(GameServer g)
	{
		this.g = g;
		for (String line : g.world)
		{
			String[] w = line.trim().split("\\s+");
			if (w[0].equals("monster"))
			{
				Monster m = new Monster();
				m.name = w[1];
				m.image = w[2];
				m.homeX = m.x = Integer.parseInt(w[3]);
				m.homeY = m.y = Integer.parseInt(w[4]);
				m.maxHealth = m.health = Integer.parseInt(w[5]);
				m.damage = Integer.parseInt(w[6]);
				m.attack = w[7];
				m.experience = Integer.parseInt(w[8]);
				m.respawnSeconds = Integer.parseInt(w[9]);
				monsters.put(m.x + "," + m.y, m);
			}
			else if (w[0].equals("spell"))
			{
				Spell s = new Spell();
				s.id = Integer.parseInt(w[1]);
				s.type = w[2];
				s.image = w[3];
				s.skill = w[4];
				int[] n = Arrays.stream(w, 5, 12).mapToInt(Integer::parseInt).toArray();
				s.skillLevel = n[0];
				s.mana = n[1];
				s.min = n[2];
				s.max = n[3];
				s.range = n[4];
				s.cooldown = n[5];
				s.duration = n[6];
				s.name = w[12];
				s.description = String.join(" ", Arrays.asList(w).subList(13, w.length));
				spells.add(s);
			}
			else if (w[0].equals("skills"))
			{
				skillNames.addAll(Arrays.asList(w).subList(1, w.length));
			}
		}
	}

	static void register(GameServer g)
	{
		Combat c = new Combat(g);
		g.combat = c;
		g.handlers.put("attack", c::attack);
		g.handlers.put("attackOff", (s, a) -> {
			c.fighter(s.hero).target = null;
			s.send("attackOff", "true");
		});
		g.handlers.put("actionsWindow", (s, a) -> s.send("actionsWindow", c.actionBar(s.hero)));
		g.handlers.put("useAction", c::useAction);
		g.handlers.put("swapAction", c::swapAction);
		g.handlers.put("removeAction", (s, a) -> {
			s.hero.actions[Integer.parseInt(a[0]) * 10 + Integer.parseInt(a[1])] = null;
			s.send("actionsWindow", c.actionBar(s.hero));
		});
		g.handlers.put("spellsWindow", (s, a) -> s.send("spellsWindow", c.spellBook(s.hero)));
		g.handlers.put("spellsRegisterAction", c::registerSpell);
		g.handlers.put("castSpell", c::castSpell);
		g.handlers.put("skillsWindow", (s, a) -> s.send("skillsWindow", c.skillsView(s.hero)));
		g.handlers.put("bestiaryWindow", (s, a) -> s.send("bestiaryWindow", c.bestiary(s.hero)));
		g.entities.put("m", c::monsterView);
		g.entities.put("c", c::corpseView);
		Timer timer = new Timer("fight", true);
		timer.schedule(new TimerTask()
		{
			public void run()
			{
				if (g.serverSocket.isClosed())
				{
					cancel();
					return;
				}
				synchronized (g)
				{
					c.round();
				}
			}
		}, 1000, 1000);
	}

	Fighter fighter(Hero h)
	{
		Fighter f = fighters.get(h);
		if (f == null)
		{
			fighters.put(h, f = new Fighter());
			for (String skill : skillNames)
			{
				f.skills.put(skill, 0);
			}
		}
		return f;
	}

	Session sessionOf(Hero h)
	{
		for (Session s : g.sessions)
		{
			if (s.hero == h && s.loaded)
			{
				return s;
			}
		}
		return null;
	}

	static int distance(int x1, int y1, int x2, int y2)
	{
		return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
	}

	/** A skill's level: 1 at 0 points, then level n from 5 * (n - 1)^2 points on. */
	static int level(int points)
	{
		return 1 + (int) Math.sqrt(points / 5.0);
	}

	static int pointsFor(int level)
	{
		return 5 * (level - 1) * (level - 1);
	}

	int maxHealth(Hero h)
	{
		return h.stats[1] * 10;
	}

	int maxMana(Hero h)
	{
		return h.stats[3] * 10;
	}

	void sendVitals(Session s)
	{
		s.send("updatePlayerHealthAndMana", s.hero.hp + "," + maxHealth(s.hero) + "|" + s.hero.mp + "," + maxMana(s.hero));
	}

	/** Pushes the monsters and corpses to every character in the world. */
	void pushEntities()
	{
		for (Session s : g.sessions)
		{
			if (s.loaded && s.hero != null)
			{
				s.send("updateEntityLocations", g.entityView(s.hero));
			}
		}
	}

	/** The living monsters within view: key (its tile), id, image, name (where the client reads a name, as for NPCs), y, facing, status. */
	String monsterView(Hero h)
	{
		StringBuilder view = new StringBuilder();
		int count = 0, id = 0;
		for (Monster m : monsters.values())
		{
			id++;
			if (m.respawnAt == 0 && distance(m.x, m.y, h.x, h.y) <= GameServer.VIEW)
			{
				count++;
				view.append("|" + m.x + "," + m.y + "|" + id + "|" + m.image + "|" + m.name + "|" + m.y + "|S|" + (m.aggro != null ? "A" : "N"));
			}
		}
		return count + view.toString();
	}

	/** The corpses within view: key, x, y, type N (a monster), the monster's image name, the rot state. */
	String corpseView(Hero h)
	{
		StringBuilder view = new StringBuilder();
		int count = 0;
		for (Corpse c : corpses)
		{
			// one that has rotted away (past GOOP) goes in the next round
			if (rot(c) < ROT.length && distance(c.x, c.y, h.x, h.y) <= GameServer.VIEW)
			{
				count++;
				view.append("|corpse" + c.id + "|" + c.x + "|" + c.y + "|" + c.type + "|" + c.sprite + "|" + ROT_STATES[rot(c)]);
			}
		}
		return count + view.toString();
	}

	int rot(Corpse c)
	{
		long age = (System.currentTimeMillis() - c.born) / 1000;
		int state = 0;
		for (int i = 0; i < ROT.length && age >= ROT[i]; i++)
		{
			age -= ROT[i];
			state++;
		}
		return state;
	}

	/** attack|x,y (a monster's tile, which then comes to fight) or attack|name (a player in view): "attack|true|name", else "attack|false". */
	void attack(Session s, String[] args)
	{
		Fighter f = fighter(s.hero);
		Monster m = monsterAt(args[0]);
		Hero other = g.find(args[0]);
		if (m != null)
		{
			f.target = m;
			m.aggro = s.hero;
			f.kills.putIfAbsent(m.name, 0);
			f.images.put(m.name, m.image);
			s.send("attack", "true|" + m.name);
		}
		else if (other != null && other != s.hero && g.inWorld().contains(other) && distance(other.x, other.y, s.hero.x, s.hero.y) <= GameServer.VIEW)
		{
			f.target = other;
			s.send("attack", "true|" + other.name);
		}
		else
		{
			s.send("attack", "false");
		}
	}

	/** The living monster on the tile "x,y", or null. */
	Monster monsterAt(String tile)
	{
		for (Monster m : monsters.values())
		{
			if (m.respawnAt == 0 && tile.equals(m.x + "," + m.y))
			{
				return m;
			}
		}
		return null;
	}

	/** Back home with full health, attacking no one. */
	static void reset(Monster m)
	{
		m.aggro = null;
		m.health = m.maxHealth;
		m.x = m.homeX;
		m.y = m.homeY;
	}

	/** One step toward the monster's attacker onto a free tile, straight if the diagonal is taken; those who target it are told (attackeeMoved|name). */
	boolean step(Monster m)
	{
		int dx = Integer.signum(m.aggro.x - m.x), dy = Integer.signum(m.aggro.y - m.y);
		int[][] steps = { { dx, dy }, { dx, 0 }, { 0, dy } };
		int i = 0;
		while (i < 3 && ((steps[i][0] == 0 && steps[i][1] == 0) || g.walls.contains((m.x + steps[i][0]) + "," + (m.y + steps[i][1]))
				|| monsterAt((m.x + steps[i][0]) + "," + (m.y + steps[i][1])) != null))
		{
			i++;
		}
		if (i == 3)
		{
			return false;
		}
		m.x += steps[i][0];
		m.y += steps[i][1];
		for (Map.Entry<Hero, Fighter> f : fighters.entrySet())
		{
			Session s = f.getValue().target == m ? sessionOf(f.getKey()) : null;
			if (s != null)
			{
				s.send("attackeeMoved", m.name);
			}
		}
		return true;
	}

	/** One second of the fight. */
	void round()
	{
		long now = System.currentTimeMillis();
		boolean changed = false;
		for (Session s : new ArrayList<>(g.sessions))
		{
			Hero h = s.hero;
			if (h == null || !s.loaded)
			{
				continue;
			}
			Fighter f = fighter(h);
			if (f.target instanceof Monster)
			{
				Monster m = (Monster) f.target;
				if (m.respawnAt != 0 || distance(m.x, m.y, h.x, h.y) > GameServer.VIEW)
				{
					f.target = null;
					s.send("attackeeMoved", "aggroLost");
				}
				else if (distance(m.x, m.y, h.x, h.y) <= 1)
				{
					m.health -= strike(s, m.name, m.x, m.y);
					changed |= m.health <= 0 && kill(s, m);
				}
			}
			else if (f.target instanceof Hero)
			{
				Hero o = (Hero) f.target;
				Session os = sessionOf(o);
				if (os == null || distance(o.x, o.y, h.x, h.y) > GameServer.VIEW)
				{
					f.target = null;
					s.send("attackeeMoved", "aggroLost");
				}
				else if (distance(o.x, o.y, h.x, h.y) <= 1)
				{
					hurt(os, h.name, weaponSkill(h), strike(s, o.name, o.x, o.y), h.x + "," + h.y);
				}
			}
		}
		for (Monster m : monsters.values())
		{
			Session s = m.aggro == null ? null : sessionOf(m.aggro);
			if (m.respawnAt != 0 || m.aggro == null)
			{
				if (m.respawnAt != 0 && now >= m.respawnAt)
				{
					m.respawnAt = 0;
					reset(m);
					changed = true;
				}
				continue;
			}
			if (s == null || distance(m.x, m.y, m.aggro.x, m.aggro.y) > GameServer.VIEW)
			{
				reset(m);
				changed = true;
			}
			else if (distance(m.x, m.y, m.aggro.x, m.aggro.y) > 1)
			{
				changed |= step(m);
			}
			else if (distance(m.x, m.y, m.aggro.x, m.aggro.y) <= 1)
			{
				Fighter f = fighter(m.aggro);
				if (random.nextInt(200) < m.aggro.stats[2])
				{
					train(s, f, "Blocking", 1);
					s.send("receivedHitBlocked", m.name + "|1|false");
					paint(s, "block", m.x + "," + m.y, m.aggro.x + "," + m.aggro.y, "None", 0);
				}
				else
				{
					int damage = Math.max(0, 1 + random.nextInt(m.damage) - (now < f.buffUntil ? f.buffArmor : 0));
					hurt(s, m.name, m.attack, damage, m.x + "," + m.y);
				}
			}
		}
		for (Corpse c : new ArrayList<>(corpses))
		{
			long age = (now - c.born) / 1000;
			if (age >= Arrays.stream(ROT).sum())
			{
				corpses.remove(c);
				changed = true;
			}
			else
			{
				long start = 0;
				for (int i = 0; i < ROT.length; i++)
				{
					changed |= age == start;
					start += ROT[i];
				}
			}
		}
		if (changed)
		{
			pushEntities();
		}
	}

	/** The damage figure of a hit, over the tile that took it. */
	void paint(Session s, String kind, String from, String to, String skill, int damage)
	{
		s.send("onScreenPaint", kind + "|" + from + "|" + to + "|" + skill + "|" + damage + "|None|0");
	}

	/** The skill of the weapon the character wields (its skillType, e.g. Sword for Swords), or None. */
	String weaponSkill(Hero h)
	{
		Items.Item weapon = h.worn[Items.WEAPON_SLOT];
		for (String skill : skillNames)
		{
			if (weapon != null && skill.startsWith(weapon.get("skillType")))
			{
				return skill;
			}
		}
		return "None";
	}

	/** A melee hit on the target: the weapon's min..max (1..2 bare-handed) and a fifth of the strength; a point of the weapon's skill. */
	int strike(Session s, String target, int x, int y)
	{
		Hero h = s.hero;
		Items.Item weapon = h.worn[Items.WEAPON_SLOT];
		int min = weapon == null ? 1 : weapon.number("min"), max = weapon == null ? 2 : weapon.number("max");
		int damage = min + random.nextInt(max - min + 1) + h.stats[0] / 5;
		String skill = weaponSkill(h);
		int point = skill.equals("None") ? 0 : 1;
		train(s, fighter(h), skill, point);
		s.send("dealtHit", target + "|" + skill + "|" + damage + "|None|0|" + point + "|0|false|true");
		paint(s, "default", h.x + "," + h.y, x + "," + y, skill, damage);
		return damage;
	}

	/** A hit on a character: its health falls, and at none it dies. */
	void hurt(Session s, String attacker, String attack, int damage, String from)
	{
		Hero h = s.hero;
		h.hp -= damage;
		s.send("receivedHit", attacker + "|" + attack + "|" + damage + "|None|0");
		paint(s, "default", from, h.x + "," + h.y, "None", damage);
		if (h.hp <= 0)
		{
			die(s);
		}
	}

	/**
	 * The character leaves a corpse and comes back on the start tile with full health and mana; above
	 * the protection level the weapons and armour of its backpack drop into the corpse.
	 */
	void die(Session s)
	{
		Hero h = s.hero;
		Fighter f = fighter(h);
		f.target = null;
		Corpse corpse = corpse(h.x, h.y, h.gender, h.race);
		corpse.owner = h;
		corpse.items = new Items.Item[Corpses.SLOTS];
		List<String> dropped = new ArrayList<>();
		for (int i = 0; i < Items.BACKPACK && h.level > protectLevel && dropped.size() < Corpses.SLOTS; i++)
		{
			if (h.backpack[i] != null && !h.backpack[i].kind.equals("I"))
			{
				corpse.items[dropped.size()] = h.backpack[i];
				dropped.add(h.backpack[i].name);
				h.backpack[i] = null;
			}
		}
		h.weight = Items.weight(h);
		for (Monster m : monsters.values())
		{
			if (m.aggro == h)
			{
				reset(m);
			}
		}
		h.x = g.startX;
		h.y = g.startY;
		h.hp = maxHealth(h);
		h.mp = maxMana(h);
		s.send("youDied", h.name + "|" + h.x + "," + h.y + "|" + h.race + "|" + String.join("-", Arrays.stream(h.stats).mapToObj(String::valueOf).toArray(String[]::new)) + "|"
				+ skillsView(h).replace('|', '~') + "|none|" + h.level + "|" + Items.backpackWindow(h).replace('|', '~') + "|" + Items.characterWindow(h).replace('|', '~') + "|"
				+ spellBook(h).replace('|', '~') + "|false");
		if (h.level <= protectLevel)
		{
			s.send("unlootDropDeath", "++PROTECT++");
		}
		else if (!dropped.isEmpty())
		{
			s.send("unlootDropDeath", String.join("|", dropped));
			s.send("updatePlayerWeight", h.weight + "/" + h.stats[0] * 10);
		}
		sendVitals(s);
		s.send("updatePlayerLocations", g.playerView(h));
		g.pushPlayerLocations(s);
		pushEntities();
	}

	/** The monster dies: a corpse on its tile, the killer's experience and bestiary, a respawn later. */
	boolean kill(Session s, Monster m)
	{
		Hero h = s.hero;
		Fighter f = fighter(h);
		m.respawnAt = System.currentTimeMillis() + m.respawnSeconds * 1000L;
		m.aggro = null;
		f.target = null;
		corpse(m.x, m.y, "N", m.image.replaceAll("\\.\\w+$", ""));
		f.kills.merge(m.name, 1, Integer::sum);
		f.images.put(m.name, m.image);
		s.send("slayed", m.x + "," + m.y);
		h.experience += m.experience;
		// the character sheet's experience bar runs from 0 to level * 100
		if (h.experience >= h.level * 100)
		{
			h.level = 1 + h.experience / 100;
			s.send("lvledUp", "LEVEL|" + h.level);
		}
		return true;
	}

	/** A new corpse on the tile; it rots away in the rounds. */
	Corpse corpse(int x, int y, String type, String sprite)
	{
		Corpse c = new Corpse();
		c.id = nextCorpse++;
		c.x = x;
		c.y = y;
		c.type = type;
		c.sprite = sprite;
		c.born = System.currentTimeMillis();
		corpses.add(c);
		return c;
	}

	/** The corpse of that key ("corpse" and its id, as corpseView lists it), or null. */
	Corpse corpse(String key)
	{
		for (Corpse c : corpses)
		{
			if (key.equals("corpse" + c.id))
			{
				return c;
			}
		}
		return null;
	}

	/** Adds skill points; a new skill level is told. */
	void train(Session s, Fighter f, String skill, int points)
	{
		if (!f.skills.containsKey(skill))
		{
			return;
		}
		int before = level(f.skills.getOrDefault(skill, 0));
		f.skills.merge(skill, points, Integer::sum);
		int after = level(f.skills.get(skill));
		if (after > before)
		{
			s.send("lvledUp", skill + "|" + after);
		}
	}

	/** Seven fields a skill: icon file, name, points|from|to of the level, level shown, level. */
	String skillsView(Hero h)
	{
		List<String> rows = new ArrayList<>();
		for (Map.Entry<String, Integer> skill : fighter(h).skills.entrySet())
		{
			int level = level(skill.getValue());
			rows.add(skill.getKey().toLowerCase() + ".png|" + skill.getKey() + "|" + skill.getValue() + "|" + pointsFor(level) + "|" + pointsFor(level + 1) + "|" + level + "|" + level);
		}
		return rows.isEmpty() ? "none" : String.join("|", rows);
	}

	Spell spell(int id)
	{
		for (Spell s : spells)
		{
			if (s.id == id)
			{
				return s;
			}
		}
		return null;
	}

	boolean learned(Hero h, Spell s)
	{
		return level(fighter(h).skills.getOrDefault(s.skill, 0)) >= s.skillLevel;
	}

	/** The attack spells (37 fields each) after their count, then the buffs (35 fields each) after theirs. */
	String spellBook(Hero h)
	{
		StringBuilder book = new StringBuilder();
		for (String type : new String[] { "A", "B" })
		{
			List<String> records = new ArrayList<>();
			for (Spell s : spells)
			{
				if (s.type.equals(type))
				{
					String zeros = String.join("|", Collections.nCopies(16, "0"));
					records.add((learned(h, s) ? "y" : "n") + "|" + s.id + "|" + s.image + "|" + s.name + "|" + s.description + "|0|0|0|0|1|" + s.skillLevel + "|" + s.skill + "|"
							+ (type.equals("A") ? s.min + "|" + s.max + "|" + h.stats[3] / 5 + "|" + (s.max + h.stats[3] / 5) + "|" + s.mana + "|0|" + s.range + "|0|" + s.cooldown + "|" + zeros
									: s.min + "|" + s.max + "|" + s.mana + "|" + s.duration + "|" + s.range + "|0|" + s.cooldown + "|" + zeros.substring(16) + "|" + s.max + "|" + zeros.substring(18)));
				}
			}
			book.append(book.length() == 0 ? "" : "|").append(records.size()).append(records.isEmpty() ? "" : "|" + String.join("|", records));
		}
		return book.toString();
	}

	/** The spell of an action bar slot ("S:id"), or null (empty, or an item's code). */
	Spell spellOf(String action)
	{
		return action != null && action.startsWith("S:") ? spell(Integer.parseInt(action.substring(2))) : null;
	}

	/**
	 * actionsWindow: seven page flags (pages 3 to 9 locked), then the 90 slots of Hero.actions: a
	 * spell S|id|image|0|cooldown|seconds left|N|N, or an item (Backpack.actionSlot).
	 */
	String actionBar(Hero h)
	{
		Fighter f = fighter(h);
		StringBuilder bar = new StringBuilder("n|n|n|n|n|n|n");
		for (String action : h.actions)
		{
			Spell s = spellOf(action);
			bar.append(s == null ? "|" + Backpack.actionSlot(h, action) : "|S|" + s.id + "|" + s.image + "|0|" + s.cooldown + "|" + secondsLeft(f, s) + "|N|N");
		}
		return bar.toString();
	}

	static int secondsLeft(Fighter f, Spell s)
	{
		return (int) Math.max(0, (f.readyAt.getOrDefault(s.id, 0L) - System.currentTimeMillis() + 999) / 1000);
	}

	/** spellsRegisterAction|A or B|id|page|slot: a learned spell goes on the slot (registerSpell), else spellsRegisterAction|false. */
	void registerSpell(Session s, String[] args)
	{
		Spell spell = spell(Integer.parseInt(args[1]));
		if (spell == null || !learned(s.hero, spell))
		{
			s.send("spellsRegisterAction", "false|" + (spell == null ? args[1] : spell.name));
			return;
		}
		s.hero.actions[Integer.parseInt(args[2]) * 10 + Integer.parseInt(args[3])] = "S:" + spell.id;
		s.send("registerSpell", "true|" + spell.name);
		s.send("actionsWindow", actionBar(s.hero));
	}

	void swapAction(Session s, String[] args)
	{
		String[] actions = s.hero.actions;
		int page = Integer.parseInt(args[0]) * 10, from = page + Integer.parseInt(args[1]), to = page + Integer.parseInt(args[2]);
		String action = actions[from];
		actions[from] = actions[to];
		actions[to] = action;
		s.send("actionsWindow", actionBar(s.hero));
	}

	/**
	 * useAction|page|slot: a spell that is ready and affordable asks for its target
	 * (useSpell|true|slot|id|A or B); an item is used (I) or worn (W, A) from the backpack as its
	 * double click does, else useAction|false|noWAIInBackpack|name.
	 */
	void useAction(Session s, String[] args)
	{
		String action = s.hero.actions[Integer.parseInt(args[0]) * 10 + Integer.parseInt(args[1])];
		Spell spell = spellOf(action);
		if (spell != null)
		{
			String refusal = refusal(s.hero, spell);
			s.send("useSpell", refusal != null ? refusal : "true|" + args[1] + "|" + spell.id + "|" + spell.type);
			return;
		}
		Items.Item item = action == null ? null : Items.TYPES.get(action);
		int slot = 0;
		while (slot < Items.BACKPACK && (s.hero.backpack[slot] == null || !s.hero.backpack[slot].code.equals(action)))
		{
			slot++;
		}
		if (item == null || slot == Items.BACKPACK)
		{
			s.send("useAction", "false|" + (item == null ? "emptySlot" : "noWAIInBackpack|" + item.name));
			return;
		}
		if (item.kind.equals("I"))
		{
			g.handlers.get("useBackpackItem").accept(s, new String[] { String.valueOf(slot) });
		}
		else
		{
			g.handlers.get("backpackMoveOrDropItem").accept(s, new String[] { String.valueOf(slot), "character", "-1", "1" });
		}
		s.send("actionsWindow", actionBar(s.hero));
	}

	/** Why the spell cannot be cast now ("false|reason|..."), or null. */
	String refusal(Hero h, Spell spell)
	{
		Fighter f = fighter(h);
		if (!learned(h, spell))
		{
			return "false|skill_level|" + spell.skillLevel + "|" + spell.skill;
		}
		if (secondsLeft(f, spell) > 0)
		{
			return "false|spellInCooldown|" + spell.name + "|" + secondsLeft(f, spell);
		}
		if (h.mp < spell.mana)
		{
			return "false|notEnoughMana|" + spell.name + "|" + spell.mana;
		}
		return null;
	}

	/** castSpell|id|x,y: an attack spell hits the monster on the tile (dealtSpellHit), a buff its caster's tile (castSpell|true). */
	void castSpell(Session s, String[] args)
	{
		Hero h = s.hero;
		Fighter f = fighter(h);
		Spell spell = spell(Integer.parseInt(args[0]));
		String[] xy = args[1].split(",");
		int x = Integer.parseInt(xy[0]), y = Integer.parseInt(xy[1]);
		String refusal = spell == null ? "false|spellMiss|" + args[0] : refusal(h, spell);
		Monster m = monsterAt(args[1]);
		if (refusal == null && distance(x, y, h.x, h.y) > spell.range)
		{
			refusal = "false|distanceTooFar|" + spell.name + "|" + spell.range;
		}
		else if (refusal == null && spell.type.equals("A") && m == null)
		{
			refusal = "false|spellMiss|" + spell.name;
		}
		else if (refusal == null && spell.type.equals("B") && (x != h.x || y != h.y))
		{
			refusal = "false|noBuffMobNpc";
		}
		if (refusal != null)
		{
			s.send("castSpell", refusal);
			return;
		}
		h.mp -= spell.mana;
		f.readyAt.put(spell.id, System.currentTimeMillis() + spell.cooldown * 1000L);
		train(s, f, spell.skill, 1);
		if (spell.type.equals("A"))
		{
			int damage = spell.min + random.nextInt(spell.max - spell.min + 1) + h.stats[3] / 5;
			m.health -= damage;
			m.aggro = h;
			f.kills.putIfAbsent(m.name, 0);
			f.images.put(m.name, m.image);
			s.send("dealtSpellHit", h.name + "|" + m.name + "|" + spell.name + "|" + spell.skill + "|" + damage + "|1|false");
			s.send("onScreenPaint", "spell|" + h.x + "," + h.y + "|" + args[1] + "|" + spell.skill + "|" + damage + "|None|0");
			if (m.health <= 0 && kill(s, m))
			{
				pushEntities();
			}
		}
		else
		{
			f.buffUntil = System.currentTimeMillis() + spell.duration * 1000L;
			f.buffArmor = spell.max;
			s.send("castSpell", "true|" + h.name + "|" + h.name + "|" + spell.name);
		}
		sendVitals(s);
		s.send("actionsWindow", actionBar(h));
		s.send("spellsWindow", spellBook(h));
	}

	/** The monsters met with the kills, then no NPCs and no factions. */
	String bestiary(Hero h)
	{
		Fighter f = fighter(h);
		StringBuilder rows = new StringBuilder(String.valueOf(f.kills.size()));
		for (Map.Entry<String, Integer> kill : f.kills.entrySet())
		{
			rows.append("|" + f.images.get(kill.getKey()) + "|" + kill.getKey() + "|" + kill.getValue());
		}
		return rows + "|0|0";
	}
}
