package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Part of the game server stand-in (see GameServer): the map's NPCs and objects, their dialogs and
 * quests. It answers doubleClickOnMap (an NPC in reach opens its dialog or its service, a door
 * opens and closes, a sign is read out, a lectern opens its book, a monster is attacked, a corpse
 * its window; out of reach the use fails),
 * questAccept, questReject, questProceed, questsWindow and questDetails, and pushes the daily
 * quest reset at midnight UTC. Its world lines (npc, object, dialog, quest) are in world.txt.
 */
final class Npcs
{
	/** How far, in tiles on either axis, a character reaches an NPC or an object. */
	static final int REACH = 3;

	final GameServer g;
	/** NPCs by tile: name, icon, then what a double-click does ("dialog" and its name, or the request command whose handler answers). */
	final Map<String, String[]> npcs = new HashMap<>();
	/** Objects by tile: what a double-click does (door, sign n, book n). */
	final Map<String, String[]> uses = new HashMap<>();
	/** The NPCs' records of updateEntityLocations (tile, id, icon, name, level, facing, state) and the objects' of updateObjectLocations (tile, image, x, y, state), by tile. */
	final Map<String, String> npcViews = new LinkedHashMap<>(), objects = new LinkedHashMap<>();
	/** Dialog entries by dialog name: when (- or quest:state), type, text. */
	final Map<String, List<String[]>> dialogs = new HashMap<>();
	/** Quests by number: daily (yes/no), the tile whose use meets it, the reward (code*count), title, description, objectives. */
	final Map<Integer, String[]> quests = new TreeMap<>();
	/** Each character's quests: number -> open, met or done; a quest not listed is new. */
	final Map<GameServer.Hero, Map<Integer, String>> progress = new HashMap<>();

	Npcs(GameServer g)
	{
		this.g = g;
		for (String line : g.world)
		{
			String[] w = line.trim().split("\\s+", 7);
			switch (w[0])
			{
			case "npc":
				npcs.put(w[1] + "," + w[2], (w[5] + " " + w[4] + " " + w[6]).split(" "));
				npcViews.put(w[1] + "," + w[2], w[1] + "," + w[2] + "|" + w[3] + "|" + w[4] + "|" + w[5] + "|1|S|idle");
				break;
			case "object":
				uses.put(w[1] + "," + w[2], line.trim().split("\\s+", 6)[5].split(" "));
				objects.put(w[1] + "," + w[2], w[3] + "|" + w[1] + "|" + w[2] + "|" + w[4]);
				if (w[4].equals("closed"))
				{
					g.walls.add(w[1] + "," + w[2]);
				}
				break;
			case "dialog":
				String[] d = line.trim().split("\\s+", 5);
				dialogs.computeIfAbsent(d[1], k -> new ArrayList<>()).add(new String[] { d[2], d[3], d[4] });
				break;
			case "quest":
				String[] q = line.trim().split("\\s+", 6);
				quests.put(Integer.valueOf(q[1]), (q[2] + "|" + q[3] + "|" + q[4] + "|" + q[5]).split("\\|"));
				break;
			default:
			}
		}
	}

	static void register(GameServer g)
	{
		Npcs n = new Npcs(g);
		g.handlers.put("doubleClickOnMap", n::doubleClick);
		g.handlers.put("questAccept", (s, a) -> n.answerQuest(s, a[0], "new", "open", "myclient_quest_accepted"));
		g.handlers.put("questReject", (s, a) -> n.answerQuest(s, a[0], "new", "new", "myclient_quest_rejected"));
		g.handlers.put("questProceed", (s, a) -> n.answerQuest(s, a[0], "met", "done", null));
		g.handlers.put("questsWindow", (s, a) -> s.send("questsWindow", n.questList(s.hero)));
		g.handlers.put("questDetails", n::questDetails);
		g.entities.put("n", h -> n.npcViews.size() + (n.npcViews.isEmpty() ? "" : "|" + String.join("|", n.npcViews.values())));
		g.loaders.add(s -> s.send("updateObjectLocations", n.objectView()));
		long day = 86400000L;
		new Timer("daily quests", true).scheduleAtFixedRate(new TimerTask()
		{
			public void run()
			{
				n.resetDailyQuests();
			}
		}, day - System.currentTimeMillis() % day, day);
	}

	String state(GameServer.Hero h, int quest)
	{
		return progress.computeIfAbsent(h, k -> new TreeMap<>()).getOrDefault(quest, "new");
	}

	/** args: "x,y". Things out of reach answer a failure with the reach. */
	void doubleClick(GameServer.Session s, String[] args)
	{
		String[] xy = args[0].split(",");
		boolean inReach = Math.abs(Integer.parseInt(xy[0]) - s.hero.x) <= REACH && Math.abs(Integer.parseInt(xy[1]) - s.hero.y) <= REACH;
		String[] npc = npcs.get(args[0]), use = uses.get(args[0]);
		boolean monster = g.entities.containsKey("m") && ("|" + g.entities.get("m").apply(s.hero) + "|").contains("|" + args[0] + "|");
		if ((npc != null || use != null || monster) && !inReach)
		{
			s.send("doubleClickOnMap", "false|distance|" + REACH);
		}
		else if (npc != null && npc[2].equals("dialog"))
		{
			showDialog(s, npc, dialogs.get(npc[3]));
		}
		else if (npc != null && g.handlers.containsKey(npc[2]))
		{
			g.handlers.get(npc[2]).accept(s, args);
		}
		else if (use != null)
		{
			useObject(s, args[0], use);
		}
		else if (monster)
		{
			g.handlers.get("attack").accept(s, args);
		}
		else if (npc == null && !monster && g.handlers.containsKey("corpseWindow"))
		{
			g.handlers.get("corpseWindow").accept(s, args);
		}
	}

	/**
	 * dialogWindow: NPC name, icon, the quest its buttons answer (0: none), then type and text of
	 * each entry that is shown always (-) or while its quest is in the state it names (quest:state).
	 */
	void showDialog(GameServer.Session s, String[] npc, List<String[]> entries)
	{
		String shown = "", quest = "0";
		for (String[] entry : entries)
		{
			String[] when = entry[0].split(":");
			if (entry[0].equals("-") || state(s.hero, Integer.parseInt(when[0])).equals(when[1]))
			{
				shown += "|" + entry[1] + "|" + entry[2];
				quest = entry[1].equals("quest") ? when[0] : quest;
			}
		}
		s.send("dialogWindow", npc[0] + "|" + npc[1] + "|" + quest + shown);
	}

	String objectView()
	{
		return objects.size() + (objects.isEmpty() ? "" : "|") + String.join("|", objects.entrySet().stream().map(o -> o.getKey() + "|" + o.getValue()).toList());
	}

	/** A door opens or closes (closed, it is a wall), a sign is read out, a lectern opens its book; quests of that tile are met. */
	void useObject(GameServer.Session s, String tile, String[] use)
	{
		if (use[0].equals("door"))
		{
			String[] object = objects.get(tile).split("\\|");
			boolean open = object[3].equals("closed");
			if (!open && g.inWorld().stream().anyMatch(h -> tile.equals(h.x + "," + h.y)))
			{
				return;
			}
			object[0] = open ? "door_open.png" : "door_closed.png";
			object[3] = open ? "open" : "closed";
			if (open ? g.walls.remove(tile) : g.walls.add(tile))
			{
				objects.put(tile, String.join("|", object));
				for (GameServer.Session other : g.sessions)
				{
					if (other.loaded && other.hero != null)
					{
						other.send("updateObjectLocations", objectView());
					}
				}
			}
		}
		else
		{
			s.send(use[0].equals("sign") ? "readMessage" : "readWindow", use[1]);
		}
		for (Map.Entry<Integer, String[]> quest : quests.entrySet())
		{
			if (quest.getValue()[1].equals(tile) && state(s.hero, quest.getKey()).equals("open"))
			{
				int tab = active(s.hero).indexOf(quest.getKey());
				progress.get(s.hero).put(quest.getKey(), "met");
				if (quest.getValue()[0].equals("yes"))
				{
					s.send("dailyQuestMessage", tab + "-myclient_daily_quest_met-[QUEST_NAME]=" + quest.getValue()[3]);
				}
				else
				{
					s.send("serverMessageDynamic", "myclient_quest_met|[QUEST_NAME]=" + quest.getValue()[3]);
				}
			}
		}
	}

	/** Moves the quest from one state to the next: accepted, rejected (it stays new) or, its objective met, completed. */
	void answerQuest(GameServer.Session s, String number, String from, String to, String messageKey)
	{
		int n = Integer.parseInt(number);
		if (!quests.containsKey(n) || !state(s.hero, n).equals(from))
		{
			return;
		}
		int tab = active(s.hero).indexOf(n);
		progress.get(s.hero).put(n, to);
		if (messageKey == null)
		{
			s.send("questMessage", tab + "-myclient_quest_complete-[QUEST_NAME]=" + quests.get(n)[3]);
			String[] reward = quests.get(n)[2].split("\\*");
			if (Items.put(s.hero, Items.make(reward[0], Long.parseLong(reward[1]))) >= 0)
			{
				s.hero.weight = Items.weight(s.hero);
				s.send("backpackWindow", Items.backpackWindow(s.hero));
			}
			return;
		}
		s.send("serverMessageDynamic", messageKey + "|[QUEST_NAME]=" + quests.get(n)[3]);
		if (to.equals("open"))
		{
			s.send("questsWindow", questList(s.hero));
		}
	}

	/** The character's quests under way, open or met, in the order of their tabs. */
	List<Integer> active(GameServer.Hero h)
	{
		List<Integer> list = new ArrayList<>();
		for (int n : quests.keySet())
		{
			if (state(h, n).matches("open|met"))
			{
				list.add(n);
			}
		}
		return list;
	}

	/** questsWindow: tab and title of each quest under way, or none. */
	String questList(GameServer.Hero h)
	{
		StringBuilder list = new StringBuilder();
		List<Integer> active = active(h);
		for (int tab = 0; tab < active.size(); tab++)
		{
			list.append(tab == 0 ? "" : "|").append(tab + "|" + quests.get(active.get(tab))[3]);
		}
		return active.isEmpty() ? "none" : list.toString();
	}

	/** args: tab. questDetails: the tab, the description, each objective (the first marked once met), the reward. */
	void questDetails(GameServer.Session s, String[] args)
	{
		List<Integer> active = active(s.hero);
		int tab = Integer.parseInt(args[0]);
		if (tab < 0 || tab >= active.size())
		{
			return;
		}
		String[] quest = quests.get(active.get(tab));
		String[] reward = quest[2].split("\\*");
		StringBuilder details = new StringBuilder(tab + "|" + quest[4]);
		for (int i = 5; i < quest.length; i++)
		{
			details.append("|" + quest[i] + (i == 5 && state(s.hero, active.get(tab)).equals("met") ? " (done)" : ""));
		}
		s.send("questDetails", details + "|Reward: " + reward[1] + " " + Items.TYPES.get(reward[0]).name);
	}

	/** At midnight UTC the daily quests done may be taken again; every player is told. */
	void resetDailyQuests()
	{
		synchronized (g)
		{
			for (Map<Integer, String> quests : progress.values())
			{
				quests.entrySet().removeIf(q -> q.getValue().equals("done") && this.quests.get(q.getKey())[0].equals("yes"));
			}
			for (GameServer.Session s : g.sessions)
			{
				if (s.loaded && s.hero != null)
				{
					s.send("dailyQuestReset", "");
				}
			}
		}
	}
}
