package server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Part of the game server stand-in: the GM/DEV control panel's requests. A character whose name
 * starts with "GM " or "DEV " (the characters of the accounts ranked in accounts.txt) may use them;
 * any other character gets "commandNotSupported". The panel's world (teleport spots, spawnable NPCs
 * and monsters, a guild, a pet, an unclaimed corpse, the server settings, the subscribers) comes
 * from world.txt; what the controls change (positions, names, the system values, the holidays, the
 * global loot, the spawned entities) is kept here, in GameServer.Hero, in Social for the guilds and,
 * for the protection level and the skills, in Combat, for one run.
 */
final class GmControl
{
	static final String[] HOLIDAYS = { "Event", "Valentines", "StPaddys", "Easter", "JulyFourth", "Halloween", "Thanksgiving", "Christmas" };
	static final String LOOT = "[A-Za-z ]+(,-?\\d+){3},\\d+(\\.\\d+)?";

	final GameServer g;
	final Map<String, String> places = new LinkedHashMap<>(), settings = new LinkedHashMap<>();
	final Map<String, String> pets = new LinkedHashMap<>(), holidays = new LinkedHashMap<>();
	/** "npc"/"monster" name -> level, as world.txt lists them. */
	final Map<String, String> spawnable = new LinkedHashMap<>();
	/** Corpse id -> "x,y|race|M/F"; the ids in onMap lie on the map. */
	final Map<String, String> corpses = new LinkedHashMap<>();
	final List<String> onMap = new ArrayList<>(), subscribers = new ArrayList<>(), outbox = new ArrayList<>();
	/** The spawned NPCs and monsters: "npc"/"monster", name, x, y. */
	final List<String[]> spawned = new ArrayList<>();
	/** Temporary tiles: "x,y" -> tile number. */
	final Map<String, String> temporaryTiles = new LinkedHashMap<>();
	String[] loot = { "N,-1,-1,-1,0.0", "N,-1,-1,-1,0.0", "N,-1,-1,-1,0.0", "N,-1,-1,-1,0.0" };
	int sleepTime = 40, walkSpeed = 200, monsterWalkSpeed = -300, adRewards = 1;
	Timer shutdown;

	GmControl(GameServer g) throws java.io.IOException
	{
		this.g = g;
		for (String line : Files.readAllLines(Paths.get(GameServer.DIR + "accounts.txt")))
		{
			String[] w = line.trim().split("\\s+");
			if (w.length == 2 && w[0].matches("GM|DEV"))
			{
				g.ranks.put(w[1], w[0] + " ");
			}
		}
		for (String line : g.world)
		{
			String[] w = line.trim().split("\\s+");
			switch (w[0])
			{
			case "place": places.put(w[1], w[2]); break;
			case "spawn": spawnable.put(w[1] + "|" + w[3], w[2]); break;
			case "pet": pets.put(w[1], w[2]); break;
			case "corpse": corpses.put(w[1], w[2] + "|" + w[3] + "|" + w[4]); break;
			case "setting": settings.put(w[1], w[2]); break;
			case "subscriber": subscribers.add(w[1]); break;
			default:
			}
		}
		for (String holiday : HOLIDAYS)
		{
			holidays.put(holiday, "off");
		}
	}

	static void register(GameServer g) throws java.io.IOException
	{
		GmControl c = new GmControl(g);
		// the panel's monsters, NPCs and corpses join those of the files registered before it
		for (String letter : new String[] { "m", "n", "c" })
		{
			java.util.function.Function<GameServer.Hero, String> others = g.entities.getOrDefault(letter, h -> "0");
			g.entities.put(letter, h -> {
				String before = others.apply(h), mine = c.section(letter);
				int count = Integer.parseInt(before.split("\\|")[0]) + Integer.parseInt(mine.split("\\|")[0]);
				return count + before.substring(before.split("\\|")[0].length()) + mine.substring(mine.split("\\|")[0].length());
			});
		}
		c.on("GMDEVControlWindow", c::window);
		c.on("invisibilityToggle", (s, a) -> {
			s.hero.invisible = a[0].equals("on");
			s.send("invisibilityToggle", "true|myclient_gmdev_invisibilitytoggle-[ON_OFF]=" + a[0]);
			g.pushPlayerLocations(null);
		});
		c.on("walkAnywhereToggle", (s, a) -> {
			s.hero.walkAnywhere = a[0].equals("on");
			s.send("walkAnywhereToggle", "true|myclient_gmdev_walkanywheretoggle-[ON_OFF]=" + a[0]);
		});
		c.on("switchLevel", c::switchLevel);
		c.on("teleport", c::teleport);
		c.on("warpTo", (s, a) -> c.move(s, "warpTo", s.hero, g.find(a[0]), "myclient_gmdev_warpto"));
		c.on("summon", (s, a) -> c.move(s, "summon", g.find(a[0]), s.hero, "myclient_gmdev_summon"));
		c.on("kick", (s, a) -> c.remove(s, "kick", a, false));
		c.on("ban", (s, a) -> c.remove(s, "ban", a, true));
		c.on("spawnNPCMonster", c::spawn);
		c.on("changePlayerNameGMDEV", c::renamePlayer);
		c.on("changeGuildNameGMDEV", c::renameGuild);
		c.on("changeGuildTagGMDEV", c::retagGuild);
		c.on("changePetNameGMDEV", c::renamePet);
		c.on("editDevGMSetting", c::editSetting);
		c.on("shutdown", c::shutdown);
		c.on("changeProtectLevel", (s, a) -> c.number(s, "changeProtectLevel", a[0], n -> g.combat.protectLevel = n, "protectLevelMessage"));
		c.on("changeSleepTime", (s, a) -> c.number(s, "changeSleepTime", a[0], n -> c.sleepTime = n, null));
		c.on("changeWalkSpeed", (s, a) -> c.number(s, "changeWalkSpeed", a[0], n -> c.walkSpeed = n, "walkSpeedMessage"));
		c.on("editAdRewards", (s, a) -> c.number(s, "editAdRewards", a[0], n -> c.adRewards = n, null));
		c.on("modifyMonsterWalkSpeed", c::monsterWalkSpeed);
		c.on("addTemporaryTile", c::addTile);
		c.on("removeTemporaryTile", c::removeTile);
		c.on("sendServerMessage", (s, a) -> {
			s.send("sendServerMessage", "true");
			c.toAll("serverMessages", a[0]);
		});
		c.on("respawnCorpse", c::respawnCorpse);
		c.on("sendSubscriberEmail", c::subscriberEmail);
		c.on("holidayToggle", c::holiday);
		c.on("updateGlobalLoot", c::globalLoot);
	}

	/** Registers a GM request; a character that is no GM or DEV gets commandNotSupported instead. */
	void on(String command, java.util.function.BiConsumer<GameServer.Session, String[]> request)
	{
		g.handlers.put(command, (s, a) -> {
			if (s.hero.name.startsWith("GM ") || s.hero.name.startsWith("DEV "))
			{
				request.accept(s, a);
			}
			else
			{
				s.send("commandNotSupported", command);
			}
		});
	}

	/** Sends the reply to every player in the world. */
	void toAll(String command, String payload)
	{
		for (GameServer.Session s : g.sessions)
		{
			if (s.loaded && s.hero != null)
			{
				s.send(command, payload);
			}
		}
	}

	GameServer.Session sessionOf(GameServer.Hero h)
	{
		for (GameServer.Session s : g.sessions)
		{
			if (h != null && s.hero == h)
			{
				return s;
			}
		}
		return null;
	}

	/** A tab's refresh: misc (opens the panel), teleport spots, spawnables, players, settings, system values, global loot. */
	void window(GameServer.Session s, String[] a)
	{
		StringBuilder list = new StringBuilder();
		switch (a[0])
		{
		case "misc": list.append("misc"); break;
		case "teleport": places.forEach((name, xy) -> list.append("|" + name + "|" + xy)); break;
		case "spawn":
			for (String kind : new String[] { "npc", "monster" })
			{
				List<String> names = new ArrayList<>();
				spawnable.forEach((key, level) -> names.addAll(key.startsWith(kind + "|") ? List.of(level, key.substring(kind.length() + 1)) : List.of()));
				list.append("|" + names.size() / 2 + (names.isEmpty() ? "" : "|" + String.join("|", names)));
			}
			break;
		case "players":
			for (GameServer.Session other : g.sessions)
			{
				if (other.account != null)
				{
					list.append("|" + other.account + "|" + (other.hero == null ? "none" : other.hero.name));
				}
			}
			break;
		case "settings": settings.forEach((name, value) -> list.append("|" + name + "|" + value)); break;
		case "system": list.append(g.combat.protectLevel + "|" + sleepTime + "|" + walkSpeed + "|" + monsterWalkSpeed + "|" + adRewards); break;
		case "events": list.append(String.join("|", loot)); break;
		default:
			return; // the names tab has nothing to refresh
		}
		String payload = list.toString().replaceFirst("^\\|", "");
		s.send("gmdevcontrolWindow" + Character.toUpperCase(a[0].charAt(0)) + a[0].substring(1), payload.isEmpty() ? "none" : payload);
	}

	/** args: character, "overall_level", "stats_..." or "skills_..." (RESET_ALL: every one of the group), level. */
	void switchLevel(GameServer.Session s, String[] a)
	{
		GameServer.Hero h = g.find(a[0]);
		if (h == null)
		{
			s.send("switchLevel", "false|doesnotexist");
			return;
		}
		int level = Integer.parseInt(a[2]);
		List<String> stats = List.of("stats_strength", "stats_constitution", "stats_dexterity", "stats_intelligence");
		if (a[1].equals("overall_level"))
		{
			h.level = level;
		}
		else if (a[1].equals("stats_RESET_ALL"))
		{
			java.util.Arrays.fill(h.stats, level);
		}
		else if (stats.contains(a[1]))
		{
			h.stats[stats.indexOf(a[1])] = level;
		}
		else
		{
			// the fight's skills (Combat), in the points of that level
			g.combat.fighter(h).skills.replaceAll((skill, old) -> a[1].endsWith("RESET_ALL") || a[1].equals("skills_" + skill.toLowerCase()) ? Combat.pointsFor(level) : old);
		}
		String change = "-[PLAYER]=" + h.name + "-[STAT]=" + a[1] + "-[LEVEL]=" + level;
		s.send("switchLevel", "true|myclient_gmdev_switchlevel" + change);
		GameServer.Session target = sessionOf(h);
		if (target != null && target != s)
		{
			target.send("switchedLevel", "myclient_gmdev_switchedlevel" + change);
		}
	}

	/** args: character, "x,y"; the character moves there and every player's view follows. */
	void teleport(GameServer.Session s, String[] a)
	{
		GameServer.Hero h = g.find(a[0]);
		String[] xy = a.length > 1 ? a[1].trim().split(",", -1) : new String[0];
		if (xy.length != 2 || !xy[0].matches("\\d{1,5}") || !xy[1].matches("\\d{1,5}") || Integer.parseInt(xy[0]) >= g.width || Integer.parseInt(xy[1]) >= g.height)
		{
			s.send("teleport", "false|wrongcoordinates");
		}
		else if (h == null || sessionOf(h) == null)
		{
			s.send("teleport", "false|doesnotexist");
		}
		else
		{
			h.x = Integer.parseInt(xy[0]);
			h.y = Integer.parseInt(xy[1]);
			s.send("teleport", "true|myclient_gmdev_teleport-[PLAYER]=" + h.name + "-[COORDINATES]=" + h.x + "," + h.y);
			if (sessionOf(h) != s)
			{
				sessionOf(h).send("teleported", "myclient_gmdev_teleported-[COORDINATES]=" + h.x + "," + h.y);
			}
			g.pushPlayerLocations(null);
		}
	}

	/** Warp to (the GM goes to the player) and summon (the player comes to the GM). */
	void move(GameServer.Session s, String command, GameServer.Hero who, GameServer.Hero to, String key)
	{
		if (who == null || to == null || sessionOf(who) == null || sessionOf(to) == null)
		{
			s.send(command, "false|doesnotexist");
			return;
		}
		who.x = to.x;
		who.y = to.y;
		String other = who == s.hero ? to.name : who.name;
		s.send(command, "true|" + key + "-[PLAYER]=" + other + "-[COORDINATES]=" + to.x + "," + to.y);
		if (who != s.hero)
		{
			sessionOf(who).send("summoned", "myclient_gmdev_summoned-[PLAYER]=" + s.hero.name);
		}
		g.pushPlayerLocations(null);
	}

	/** Kick and ban, args: character, reason. The player gets the reason and leaves; a ban locks the account too. */
	void remove(GameServer.Session s, String command, String[] a, boolean ban)
	{
		GameServer.Hero h = g.find(a[0]);
		GameServer.Session target = sessionOf(h);
		String reason = a.length > 1 ? a[1].replace("-", " ").trim() : "";
		if (target == null)
		{
			s.send(command, "false|doesnotexist");
			return;
		}
		if (reason.isEmpty() || target == s)
		{
			s.send(command, "false|" + (target == s ? "self" : "noreason"));
			return;
		}
		if (ban)
		{
			g.locked.add(target.account);
		}
		s.send(command, "true|myclient_gmdev_" + command + "-[PLAYER]=" + h.name + "-[REASON]=" + reason);
		String notice = ban ? "banned" : "kicked";
		target.send(notice, "myclient_gmdev_" + notice + "_text-[REASON]=" + reason);
		g.leaveWorld(target);
	}

	/** arg: an NPC's or monster's name of the spawn list; it appears east of the GM. */
	void spawn(GameServer.Session s, String[] a)
	{
		for (String key : spawnable.keySet())
		{
			String name = key.substring(key.indexOf('|') + 1);
			if (name.equalsIgnoreCase(a[0].trim()))
			{
				spawned.add(new String[] { key.substring(0, key.indexOf('|')), name, String.valueOf(s.hero.x + 1), String.valueOf(s.hero.y) });
				s.send("spawnNPCMonster", "true|myclient_gmdev_spawn-[NAME]=" + name + "-[COORDINATES]=" + (s.hero.x + 1) + "," + s.hero.y);
				pushEntities();
				return;
			}
		}
		s.send("spawnNPCMonster", "false|doesnotexist");
	}

	/** A section of updateEntityLocations ("m" monsters, "n" NPCs, "c" corpses, keyed "unclaimed" and the id, apart from the fights' "corpse" ones): what the panel spawned or respawned, count first. */
	String section(String letter)
	{
		StringBuilder records = new StringBuilder();
		int count = 0, id = 0;
		for (String[] e : spawned)
		{
			id++;
			if (e[0].equals(letter.equals("m") ? "monster" : "npc") && !letter.equals("c"))
			{
				count++;
				records.append("|" + e[2] + "," + e[3] + "|" + id + "|" + e[1].toLowerCase() + ".png|" + e[1] + "|" + e[3] + "|S|n");
			}
		}
		for (String corpse : letter.equals("c") ? onMap : List.<String>of())
		{
			String[] f = corpses.get(corpse).split("\\|");
			String[] xy = f[0].split(",");
			count++;
			records.append("|unclaimed" + corpse + "|" + xy[0] + "|" + xy[1] + "|" + f[2] + "|" + f[1] + "|FRESH");
		}
		return count + records.toString();
	}

	/** Sends every player in the world the map's monsters, NPCs and corpses, the panel's among them. */
	void pushEntities()
	{
		for (GameServer.Session s : g.sessions)
		{
			if (s.loaded && s.hero != null)
			{
				s.send("updateEntityLocations", g.entityView(s.hero));
			}
		}
	}

	/** args: old name, new name; the player's own client learns it with the next view. */
	void renamePlayer(GameServer.Session s, String[] a)
	{
		GameServer.Hero h = g.find(a[0]);
		String error = h == null ? "doesnotexist" : nameError(a[1], 3, 16, "[A-Za-z]+", "alphaonly");
		if (error == null && g.find(a[1]) != null)
		{
			error = "exists";
		}
		if (error != null)
		{
			s.send("changePlayerNameGMDEV", "false|" + error);
			return;
		}
		String old = h.name;
		h.name = a[1];
		s.send("changePlayerNameGMDEV", "true|" + old + "|" + h.name);
		g.pushPlayerLocations(null);
	}

	/** null if the name fits, else the client's error word. */
	static String nameError(String name, int shortest, int longest, String letters, String notLetters)
	{
		return name.trim().length() < shortest ? (shortest == 1 ? "blank" : "short") : name.length() > longest ? "long" : !name.matches(letters) ? notLetters : null;
	}

	void renameGuild(GameServer.Session s, String[] a)
	{
		Map<String, Social.Guild> guilds = g.social.guilds;
		String error = !guilds.containsKey(a[0]) ? "doesnotexist" : nameError(a[1], 4, 20, "[A-Za-z ]+", "alphaonly");
		error = error == null && g.social.byName(a[1]) != null ? "exists" : error;
		if (error != null)
		{
			s.send("changeGuildNameGMDEV", "false|" + error);
			return;
		}
		guilds.put(a[1], guilds.remove(a[0]));
		guilds.get(a[1]).name = a[1];
		for (List<GameServer.Hero> list : g.heroes.values())
		{
			list.forEach(h -> h.guild = h.guild.equals(a[0]) ? a[1] : h.guild);
		}
		s.send("changeGuildNameGMDEV", "true|" + a[0] + "|" + a[1]);
	}

	void retagGuild(GameServer.Session s, String[] a)
	{
		Social.Guild guild = null;
		for (Social.Guild e : g.social.guilds.values())
		{
			guild = e.tag.equals(a[0]) ? e : guild;
		}
		String error = guild == null ? "doesnotexist" : nameError(a[1], 1, 4, "[A-Za-z0-9]+", "alphanumericonly");
		error = error == null && g.social.tagTaken(a[1]) ? "exists" : error;
		if (error != null)
		{
			s.send("changeGuildTagGMDEV", "false|" + error);
			return;
		}
		guild.tag = a[1];
		s.send("changeGuildTagGMDEV", "true|" + a[0] + "|" + a[1]);
	}

	/** args: pet id, new name. */
	void renamePet(GameServer.Session s, String[] a)
	{
		String error = !pets.containsKey(a[0]) ? "nopetentityid" : nameError(a[1], 3, 11, "[A-Za-z ]+", "alphaonly");
		if (error != null)
		{
			s.send("changePetNameGMDEV", "false|" + error);
			return;
		}
		s.send("changePetNameGMDEV", "true|" + a[0] + "|" + pets.put(a[0], a[1]) + "|" + a[1]);
	}

	/** arg: "NAME=value" for one of the listed settings. */
	void editSetting(GameServer.Session s, String[] a)
	{
		String[] nameValue = a[0].split("=", 2);
		if (nameValue.length < 2 || !settings.containsKey(nameValue[0].trim()))
		{
			s.send("editDevGMSetting", "false|badsettingname");
			return;
		}
		settings.put(nameValue[0].trim(), nameValue[1].trim());
		s.send("editDevGMSetting", "true|" + nameValue[0].trim() + "|" + nameValue[1].trim());
	}

	/** args: seconds, reason. Every player is told now, and at the end the server shuts down. */
	void shutdown(GameServer.Session s, String[] a)
	{
		if (!a[0].trim().matches("\\d{1,6}") || a.length < 2)
		{
			s.send("shutdown", "false|notanumber");
			return;
		}
		int seconds = Integer.parseInt(a[0].trim());
		if (shutdown != null)
		{
			shutdown.cancel();
		}
		s.send("shutdown", "true");
		toAll("serverShutdownMessage", seconds + " seconds|" + a[1]);
		shutdown = new Timer("shutdown", true);
		shutdown.schedule(new TimerTask()
		{
			public void run()
			{
				synchronized (g)
				{
					toAll("serverShutdown", "now");
					g.close();
				}
			}
		}, seconds * 1000L);
	}

	/** A whole number, not negative (a "-" would split the notice), system value: the reply, then the players' notice if there is one. */
	void number(GameServer.Session s, String command, String value, java.util.function.IntConsumer set, String notice)
	{
		if (!value.trim().matches("\\d{1,6}"))
		{
			s.send(command, "false|notanumber");
			return;
		}
		set.accept(Integer.parseInt(value.trim()));
		s.send(command, "true");
		if (notice != null)
		{
			toAll(notice, "[NEW_VALUE]=" + value.trim());
		}
	}

	/** The monsters' walk delay: a larger one slows them ("S"), a smaller one speeds them ("A"); the notice names no value, as one may be negative. */
	void monsterWalkSpeed(GameServer.Session s, String[] a)
	{
		if (a[0].trim().matches("-?\\d{1,6}"))
		{
			int old = monsterWalkSpeed;
			monsterWalkSpeed = Integer.parseInt(a[0].trim());
			toAll("monsterWalkSpeedMessage", (monsterWalkSpeed > old ? "S" : "A") + "|" + monsterWalkSpeed);
		}
	}

	/** arg: a tile number, laid on the GM's tile for everyone until removed. */
	void addTile(GameServer.Session s, String[] a)
	{
		if (!a[0].trim().matches("\\d{1,4}"))
		{
			s.send("editTemporaryTile", "false|notanumber");
			return;
		}
		temporaryTiles.put(s.hero.x + "," + s.hero.y, a[0].trim());
		s.send("editTemporaryTile", "true");
		toAll("temporaryTilesMessage", tiles());
	}

	/** Removes the temporary tile under the GM. */
	void removeTile(GameServer.Session s, String[] a)
	{
		if (temporaryTiles.remove(s.hero.x + "," + s.hero.y) == null)
		{
			s.send("editTemporaryTile", "false|notemporarytile");
			return;
		}
		s.send("editTemporaryTile", "true");
		toAll("temporaryTilesMessage", tiles());
	}

	String tiles()
	{
		List<String> list = new ArrayList<>();
		temporaryTiles.forEach((xy, tile) -> list.add(xy + "=" + tile));
		return list.isEmpty() ? "empty" : String.join("-", list);
	}

	/** arg: the id of an unclaimed corpse; it lies on the map again, fresh. */
	void respawnCorpse(GameServer.Session s, String[] a)
	{
		String id = a[0].trim();
		if (!corpses.containsKey(id) || onMap.contains(id))
		{
			s.send("respawnCorpse", "false|nocorpse");
			return;
		}
		onMap.add(id);
		s.send("respawnCorpse", "true");
		pushEntities();
	}

	/** args: "testsend", 1 (to the GM's account) or "send", how many subscribers; only recorded. */
	void subscriberEmail(GameServer.Session s, String[] a)
	{
		int count = a.length > 1 && a[1].trim().matches("\\d{1,6}") ? Integer.parseInt(a[1].trim()) : -1;
		if (count < 0 || !a[0].matches("testsend|send"))
		{
			s.send("sendSubscriberEmail", "false|badquantity");
			return;
		}
		List<String> to = a[0].equals("testsend") ? List.of(s.account + "@localhost") : subscribers.subList(0, Math.min(count, subscribers.size()));
		for (String address : to)
		{
			outbox.add(address);
			System.out.println("GmControl: subscriber e-mail recorded, not sent, for " + address);
		}
		s.send("sendSubscriberEmail", "true");
	}

	/** args: holiday, on/off; turning one on tells the other players. */
	void holiday(GameServer.Session s, String[] a)
	{
		if (!holidays.containsKey(a[0]) || a.length < 2 || !a[1].matches("on|off"))
		{
			s.send("holidayToggle", "false|badholiday");
			return;
		}
		holidays.put(a[0], a[1]);
		s.send("holidayToggle", "true|myclient_gmdev_holidaytoggle-[HOLIDAY]=" + a[0] + "-[ON_OFF]=" + a[1]);
		for (GameServer.Session other : g.sessions)
		{
			if (a[1].equals("on") && other != s && other.loaded && other.hero != null)
			{
				other.send("holidayActive", "[HOLIDAY]=" + a[0]);
			}
		}
	}

	/** args: four entries "name,a,b,c,rate" ("N,-1,-1,-1,0.0" for none). */
	void globalLoot(GameServer.Session s, String[] a)
	{
		for (String entry : a)
		{
			if (!entry.matches(LOOT) || a.length != 4)
			{
				s.send("updateGlobalLoot", "false|baddataupdategloballoot|" + entry);
				return;
			}
		}
		loot = a.clone();
		s.send("updateGlobalLoot", "true");
	}
}
