package server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * A plain stand-in for the game server, which the project does not have. It listens on a loopback
 * port and speaks the client's protocol: Java-serialized Strings only, requests
 * "prefix@command|a|b", replies "name-command@v0|v1" (name: the account before playCharacter, the
 * character after). Its state lives in memory for one run: the accounts of
 * stubs/server/accounts.txt, their characters, and the world of stubs/server/world.txt (size, start
 * tile, wall tiles) with the characters in it. The other files of stubs/server/ each answer one
 * group of requests and register their handlers in the constructor. Start it from the project root
 * (README): javac -d target/stand-in stubs/server/*.java && java -cp target/stand-in server.GameServer [port [help port]]
 * (default 7777 and 7778: the help pages' web server of Options).
 */
public final class GameServer
{
	static final String DIR = "stubs/server/";
	/** Words a new character's name may not contain, unless the client sends the override. */
	static final String[] SWEAR_WORDS = { "damn", "hell", "crap", "bastard", "idiot" };
	static final String[] RACES = { "Human", "Orc", "Tundrian", "Brimlock" };
	/** Other players within this many tiles on both axes are in a player's view. */
	static final int VIEW = 15;
	static final Map<String, int[]> STEPS = Map.of("walkNorth", new int[] { 0, -1 }, "walkNorthEast", new int[] { 1, -1 }, "walkEast", new int[] { 1, 0 },
			"walkSouthEast", new int[] { 1, 1 }, "walkSouth", new int[] { 0, 1 }, "walkSouthWest", new int[] { -1, 1 }, "walkWest", new int[] { -1, 0 },
			"walkNorthWest", new int[] { -1, -1 });

	/** A character of an account. */
	static final class Hero
	{
		int id, level = 1, x, y, allegiance, hp, mp, weight;
		String name, race, gender, guild = "N";
		int[] stats;
		/** The backpack's 25 slots and the 14 worn slots (Items); null is an empty slot. */
		Items.Item[] backpack = new Items.Item[Items.BACKPACK], worn = new Items.Item[Items.WORN];
		/** Free stat points, experience, and the alignment chosen on the character sheet ("d" devil, "s" saint). */
		int statPoints = 5, experience;
		String alignment = "s";
		/** The stats the character was made with (a stat reset goes back to them). */
		int[] baseStats;
		/** The action bar's 90 slots (page * 10 + slot): an item's code, or null. */
		String[] actions = new String[90];
		/** When the character last ate (System.currentTimeMillis()). */
		long lastMeal;
		boolean invisible; // a GM out of the other players' view (GmControl)
		boolean walkAnywhere; // a GM who walks through walls (GmControl)
		/** The options' pick-up boxes, Gold and Loot: on (true) or off (Options, Backpack). */
		final Map<String, Boolean> pickup = new HashMap<>();
	}

	/** One client connection: the account it logged in and the character it plays, if any. */
	final class Session extends Thread
	{
		final Socket socket;
		ObjectOutputStream out;
		String account;
		Hero hero;
		boolean loaded;

		Session(Socket socket)
		{
			this.socket = socket;
			setDaemon(true);
		}

		public void run()
		{
			try
			{
				out = new ObjectOutputStream(socket.getOutputStream());
				out.flush();
				ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
				while (true)
				{
					String request = String.valueOf(in.readObject());
					synchronized (GameServer.this)
					{
						handle(this, request);
					}
				}
			}
			catch (Exception e)
			{
				// the cause of a session's end, unless the client left (end of stream) or the stand-in closed it
				if (!(e instanceof java.io.EOFException) && !socket.isClosed())
					e.printStackTrace();
				synchronized (GameServer.this)
				{
					leaveWorld(this);
					sessions.remove(this);
				}
				try
				{
					socket.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}

		/** Sends "name-command@payload", name being the account before playCharacter, else the character. */
		void send(String command, String payload)
		{
			sendAs(hero == null || command.endsWith("Characters") || command.matches("(create|delete|play)Character") ? account : hero.name, command, payload);
		}

		void sendAs(String name, String command, String payload)
		{
			try
			{
				out.writeObject(name.replaceAll("[-@|]", "") + "-" + command + "@" + payload);
				out.flush();
			}
			catch (IOException e)
			{
				// a dead connection is cleaned up by its own reader
			}
		}
	}

	final ServerSocket serverSocket;
	final Thread acceptor;
	final Map<String, String> passwords = new HashMap<>();
	final Map<String, List<Hero>> heroes = new HashMap<>();
	final Set<Session> sessions = new HashSet<>();
	final Set<String> walls = new HashSet<>();
	/** The lines of world.txt, read once: each job group's file takes its own kinds of line from them. */
	final List<String> world;
	/** What the other files push to a player after its firstLoad reply (the world around it). */
	final List<Consumer<Session>> loaders = new ArrayList<>();
	/** Accounts whose characters' names start with a rank ("GM ", "DEV "), and locked (banned) accounts: GmControl fills them. */
	final Map<String, String> ranks = new HashMap<>();
	final Set<String> locked = new HashSet<>();
	/** The other files' handlers by request command; each gets the session and the request's arguments. */
	public final Map<String, BiConsumer<Session, String[]>> handlers = new HashMap<>();
	/** What the other files do as a loaded player's character leaves the world, before it goes. */
	final List<Consumer<Session>> leavers = new ArrayList<>();
	/** The other files' sections of updateEntityLocations by letter (m monsters, n NPCs, c corpses...): "count|records" seen by a hero. */
	final Map<String, Function<Hero, String>> entities = new HashMap<>();
	int width, height, startX, startY, nextId = 1;
	/** The help pages' web server (Options) and its port (0 asks for a free one, which it then holds). */
	com.sun.net.httpserver.HttpServer help;
	public int helpPort;
	/** The fight's state, whose skills the tradeskills train too (Crafting). */
	Combat combat;
	/** The premium crowns of each account (Trading): none, as a billing stand-in answers unpaid; only tests grant some. */
	public final Map<String, Integer> crowns = new HashMap<>();
	/** The guilds and the rest of Social's state, whose guilds the GM panel renames too (GmControl). */
	Social social;

	public static void main(String[] args) throws Exception
	{
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 7777, args.length > 1 ? Integer.parseInt(args[1]) : 7778);
		System.out.println("Game server stand-in on 127.0.0.1:" + server.port() + ", help pages on http://127.0.0.1:" + server.helpPort + "/");
		server.acceptor.join();
	}

	/** Starts a server on the loopback port (0 = a free port) with the shipped accounts and world, its help pages on a free port. */
	public static GameServer start(int port) throws IOException
	{
		return new GameServer(port, 0);
	}

	GameServer(int port, int helpPort) throws IOException
	{
		this.helpPort = helpPort;
		for (String line : Files.readAllLines(Paths.get(DIR + "accounts.txt")))
		{
			if (line.contains(":") && !line.startsWith("#"))
			{
				passwords.put(line.substring(0, line.indexOf(':')).trim(), line.substring(line.indexOf(':') + 1).trim());
			}
		}
		world = Files.readAllLines(Paths.get(DIR + "world.txt"));
		for (String line : world)
		{
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("size") || words[0].equals("start"))
			{
				int a = Integer.parseInt(words[1]), b = Integer.parseInt(words[2]);
				if (words[0].equals("size"))
				{
					width = a;
					height = b;
				}
				else
				{
					startX = a;
					startY = b;
				}
			}
			else if (words[0].equals("wall"))
			{
				walls.addAll(List.of(words).subList(1, words.length));
			}
		}
		// the job groups' files register their handlers here, one line each
		Items.register(this);
		Backpack.register(this);
		Options.register(this);
		Combat.register(this);
		Npcs.register(this);
		Banks.register(this);
		Corpses.register(this);
		Social.register(this);
		Trading.register(this);
		Crafting.register(this);
		GmControl.register(this);
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		acceptor = new Thread(this::acceptClients, "GameServer-" + port());
		acceptor.setDaemon(true);
		acceptor.start();
	}

	public int port()
	{
		return serverSocket.getLocalPort();
	}

	public synchronized void close()
	{
		help.stop(0);
		try
		{
			serverSocket.close();
			for (Session session : sessions)
			{
				session.socket.close();
			}
		}
		catch (IOException ignored)
		{
		}
	}

	void acceptClients()
	{
		try
		{
			while (true)
			{
				Session session = new Session(serverSocket.accept());
				synchronized (this)
				{
					sessions.add(session);
				}
				session.start();
			}
		}
		catch (IOException e)
		{
			// closed
		}
	}

	/** Dispatches one request "prefix@command|args" on its command. */
	void handle(Session s, String request)
	{
		int at = request.indexOf('@');
		if (at < 0)
		{
			return;
		}
		String body = request.substring(at + 1);
		String command = body.contains("|") ? body.substring(0, body.indexOf('|')) : body;
		String text = body.contains("|") ? body.substring(body.indexOf('|') + 1) : "";
		String[] args = text.split("\\|", -1);
		if (command.equals("authenticate"))
		{
			authenticate(s, request.substring(0, at), text);
			return;
		}
		if (s.account == null || (s.hero == null && !command.endsWith("Character") && !command.equals("getCharacters")))
		{
			return;
		}
		switch (command)
		{
		case "getCharacters": listCharacters(s); break;
		case "createCharacter": createCharacter(s, args); break;
		case "deleteCharacter": deleteCharacter(s, args[args.length - 1]); break;
		case "playCharacter": playCharacter(s, args[args.length - 1]); break;
		case "switchCharacter": switchCharacter(s); break;
		case "serverMessages": s.send(command, "Welcome to the test server, " + s.hero.name + ".-Players in the world: " + inWorld().size()); break;
		case "firstLoad": firstLoad(s, args); break;
		case "playerMessageQueue": s.send(command, "empty"); break;
		case "generalChat": case "globalChat": chat(command, s.hero, text, inWorld()); break;
		case "guildChat": chat(command, s.hero, text, guildOf(s.hero)); break;
		case "whisperChat": whisper(s, text); break;
		default:
			if (STEPS.containsKey(command))
			{
				walk(s, command);
			}
			else if (handlers.containsKey(command))
			{
				handlers.get(command).accept(s, args);
			}
			else
			{
				System.err.println("GameServer: no answer to " + request);
			}
		}
	}

	void authenticate(Session s, String account, String password)
	{
		String result = !password.equals(passwords.get(account)) ? "false|password" : locked.contains(account) ? "false|locked" : "true|" + account;
		for (Session other : sessions)
		{
			result = other != s && account.equals(other.account) && result.startsWith("true") ? "false|loggedin" : result;
		}
		s.account = result.startsWith("true") ? account : s.account;
		s.sendAs(account, "authenticate", result);
	}

	List<Hero> heroesOf(String account)
	{
		return heroes.computeIfAbsent(account, k -> new ArrayList<>());
	}

	/** Ten fields per character: id, name, class, level, race, gender, image, allegiance, flag, title. */
	void listCharacters(Session s)
	{
		StringBuilder list = new StringBuilder();
		for (Hero h : heroesOf(s.account))
		{
			list.append(list.length() == 0 ? "" : "|").append(h.id + "|" + h.name + "|" + h.race + "|" + h.level + "|" + h.race + "|" + h.gender + "|no|" + h.allegiance + "|n|N");
		}
		s.send("getCharacters", list.length() == 0 ? "EMPTY" : list.toString());
	}

	/** args: account, name ("override-" before it skips the swear-word check), race, gender, str, con, dex, int. */
	void createCharacter(Session s, String[] args)
	{
		String name = args.length > 1 ? args[1] : "";
		boolean override = name.startsWith("override-");
		name = override ? name.substring(9) : name;
		String reason = "ok";
		if (heroesOf(s.account).size() >= 4)
		{
			reason = "full";
		}
		else if (args.length != 8 || !name.matches("[A-Za-z]{3,16}") || !List.of(RACES).contains(args[2]) || !args[3].matches("[MF]")
				|| !String.join(",", List.of(args).subList(4, 8)).matches("\\d{1,3}(,\\d{1,3}){3}"))
		{
			reason = "invalid";
		}
		else if (find(ranks.getOrDefault(s.account, "") + name) != null)
		{
			reason = "taken";
		}
		else if (!override && swears(name))
		{
			reason = "SwearWord";
		}
		if (!reason.equals("ok"))
		{
			s.send("createCharacter", name.replaceAll("[-@|]", "") + "|false|" + reason);
			return;
		}
		Hero h = new Hero();
		h.id = nextId++;
		h.name = ranks.getOrDefault(s.account, "") + name;
		h.race = args[2];
		h.gender = args[3];
		h.stats = new int[4];
		for (int i = 0; i < 4; i++)
		{
			h.stats[i] = Integer.parseInt(args[4 + i]);
		}
		h.x = startX;
		h.y = startY;
		// new characters arrive weary, at half their health and mana, which potions and food restore
		h.hp = h.stats[1] * 5;
		h.mp = h.stats[3] * 5;
		h.baseStats = h.stats.clone();
		Items.giveKit(h);
		h.weight = Items.weight(h);
		heroesOf(s.account).add(h);
		s.send("createCharacter", h.name + "|true|ok");
	}

	static boolean swears(String name)
	{
		for (String word : SWEAR_WORDS)
		{
			if (name.toLowerCase().contains(word))
			{
				return true;
			}
		}
		return false;
	}

	/** The character of that name on any account, ignoring case, or null. */
	Hero find(String name)
	{
		for (List<Hero> list : heroes.values())
		{
			for (Hero h : list)
			{
				if (h.name.equalsIgnoreCase(name))
				{
					return h;
				}
			}
		}
		return null;
	}

	Hero own(Session s, String name)
	{
		Hero h = find(name);
		return heroesOf(s.account).contains(h) ? h : null;
	}

	void deleteCharacter(Session s, String name)
	{
		Hero h = own(s, name);
		String result = h == null ? "false|unknown" : inWorld().contains(h) ? "false|playing" : "true";
		if (result.equals("true"))
		{
			heroesOf(s.account).remove(h);
		}
		s.send("deleteCharacter", (h != null ? h.name : name.replaceAll("[-@|]", "")) + "|" + result);
	}

	/** Puts the character in the world; others see it at once, it gets pushes after firstLoad. */
	void playCharacter(Session s, String name)
	{
		Hero h = own(s, name);
		if (h == null || s.hero != null)
		{
			s.send("playCharacter", name.replaceAll("[-@|]", "") + "|false|" + (h == null ? "unknown" : "playing"));
			return;
		}
		s.send("playCharacter", h.name + "|true|" + h.x + "," + h.y + "|0|" + h.x + "," + h.y);
		s.hero = h;
		pushPlayerLocations(s);
	}

	void switchCharacter(Session s)
	{
		s.send("switchCharacter", "true");
		leaveWorld(s);
	}

	/** Takes the session's character out of the world and tells the others. */
	void leaveWorld(Session s)
	{
		if (s.hero != null)
		{
			if (s.loaded)
				leavers.forEach(l -> l.accept(s));
			s.hero = null;
			s.loaded = false;
			pushPlayerLocations(s);
		}
	}

	/** The firstLoad reply (position, looks, health, mana, weight...), the world around, then each window the client names open. */
	void firstLoad(Session s, String[] windows)
	{
		Hero h = s.hero;
		s.send("firstLoad", h.x + "," + h.y + "|false|" + h.race + "|" + h.gender + "|en|" + h.guild + "|" + h.allegiance + "|" + h.hp + "," + h.stats[1] * 10 + "|"
				+ h.mp + "," + h.stats[3] * 10 + "|" + h.weight + "/" + h.stats[0] * 10 + "|0.0|C|-|-");
		s.loaded = true;
		s.send("updatePlayerLocations", playerView(h));
		s.send("updateEntityLocations", entityView(h));
		s.send("updateObjectLocations", "0");
		loaders.forEach(loader -> loader.accept(s));
		s.send("updatePlayerHealthAndMana", h.hp + "," + h.stats[1] * 10 + "|" + h.mp + "," + h.stats[3] * 10);
		s.send("updatePlayerWeight", h.weight + "/" + h.stats[0] * 10);
		s.send("serverRates", String.join("|", Collections.nCopies(7, "1.0|n|n|-1|-1")));
		for (String window : windows)
		{
			if (!window.isEmpty())
				handle(s, "@" + Map.of("GMDEVControl", "GMDEVControlWindow|misc", "PremiumShop", "premiumShopBuyWindow").getOrDefault(window,
						Character.toLowerCase(window.charAt(0)) + window.substring(1) + "Window"));
		}
	}

	/** updateEntityLocations for one hero: each section's letter, then its count and records (0 where no file fills it). */
	String entityView(Hero h)
	{
		StringBuilder view = new StringBuilder();
		for (String section : new String[] { "m", "n", "r", "t", "c", "p" })
		{
			view.append(view.length() == 0 ? "" : "|").append(section + "|" + (entities.containsKey(section) ? entities.get(section).apply(h) : "0"));
		}
		return view.toString();
	}

	List<Hero> inWorld()
	{
		List<Hero> list = new ArrayList<>();
		for (Session s : sessions)
		{
			if (s.hero != null)
			{
				list.add(s.hero);
			}
		}
		return list;
	}

	/** The players of the hero's guild; only the hero when it has none ("N"). */
	List<Hero> guildOf(Hero hero)
	{
		List<Hero> list = new ArrayList<>();
		for (Hero h : inWorld())
		{
			if (h == hero || (!hero.guild.equals("N") && h.guild.equals(hero.guild)))
			{
				list.add(h);
			}
		}
		return list;
	}

	/** updatePlayerLocations for one player: its own record, then the players within VIEW tiles. */
	String playerView(Hero me)
	{
		StringBuilder others = new StringBuilder();
		int count = 0;
		for (Hero h : inWorld())
		{
			if (h != me && !h.invisible && Math.abs(h.x - me.x) <= VIEW && Math.abs(h.y - me.y) <= VIEW)
			{
				count++;
				others.append("|" + h.name + "|" + h.x + "," + h.y + "|" + h.race + "|" + h.gender + "|en|" + h.guild + "|" + h.allegiance + "|0.0|n|0|0,0|" + h.level + "|0|n|0");
			}
		}
		return me.name + "|" + me.x + "," + me.y + "|" + me.race + "|" + me.gender + "|en|" + me.guild + "|" + me.allegiance + "|0.0|n|0|0,0|n|0|" + count + others;
	}

	/** Sends every loaded player but the given session's its new view of the players. */
	void pushPlayerLocations(Session except)
	{
		for (Session s : sessions)
		{
			if (s != except && s.loaded && s.hero != null)
			{
				s.send("updatePlayerLocations", playerView(s.hero));
			}
		}
	}

	void walk(Session s, String command)
	{
		Hero h = s.hero;
		int x = h.x + STEPS.get(command)[0], y = h.y + STEPS.get(command)[1];
		boolean free = x >= 0 && y >= 0 && x < width && y < height && (h.walkAnywhere || !walls.contains(x + "," + y));
		if (free)
		{
			h.x = x;
			h.y = y;
		}
		s.send(command, free + "|" + h.x + "," + h.y);
		if (free)
		{
			pushPlayerLocations(null);
		}
	}

	/** Delivers "sender|text" to the receivers; trailing bars go, as the client drops empty trailing fields. */
	void chat(String command, Hero sender, String text, List<Hero> receivers)
	{
		text = text.replaceAll("\\|+$", "");
		for (Session s : sessions)
		{
			if (s.loaded && receivers.contains(s.hero) && !text.isEmpty())
			{
				s.send(command, sender.name + "|" + text);
			}
		}
	}

	/** The text's first word names the receiver; the text goes to it and back to the sender. */
	void whisper(Session s, String text)
	{
		Hero to = null;
		for (Hero h : inWorld())
		{
			to = h.name.equalsIgnoreCase(text.split(" ")[0]) ? h : to;
		}
		if (to == null)
		{
			s.send("serverMessages", text.split(" ")[0].replaceAll("-", "") + " is not in the world.");
			return;
		}
		chat("whisperChat", s.hero, text, List.of(s.hero, to));
	}
}
