package server;

/**
 * Part of the game server stand-in: the requests of the options and the ping. autoPickupToggle
 * (from the options window's gold and loot pick-up boxes) is granted, and switching on is refused
 * while the character carries more than its capacity (the weight firstLoad reports over strength
 * times ten), and the character keeps its boxes (Backpack's walk-on pick-ups ask them); ping
 * echoes the client's own time stamp, from which the client works out the round trip.
 */
final class Options
{
	private Options()
	{
	}

	static void register(GameServer g)
	{
		g.handlers.put("autoPickupToggle", (s, args) -> {
			// args: Gold or Loot, then on or off
			boolean refused = args[1].equals("on") && s.hero.weight > s.hero.stats[0] * 10;
			if (!refused)
			{
				s.hero.pickup.put(args[0], args[1].equals("on"));
			}
			s.send("autoPickupToggle", refused ? "false|autopickup_overweight_text-[TYPE]=" + args[0]
					: "true|autopickup_toggle_text-[TYPE]=" + args[0] + "-[ON_OFF]=" + args[1]);
		});
		g.handlers.put("ping", (s, args) -> s.send("ping", args[0]));
	}
}
