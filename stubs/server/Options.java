package server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

/**
 * Part of the game server stand-in: the requests of the options and the ping. autoPickupToggle
 * (from the options window's gold and loot pick-up boxes) is granted, and switching on is refused
 * while the character carries more than its capacity (the weight firstLoad reports over strength
 * times ten), and the character keeps its boxes (Backpack's walk-on pick-ups ask them); ping
 * echoes the client's own time stamp, from which the client works out the round trip. The help
 * window's pages are served by the JDK's own web server on 127.0.0.1 at the server's help port:
 * "/gameplay-NAME-help/" answers the page stubs/help/NAME.html (NAME a help tab's name in lower
 * case, as the client asks for it), or "404 Not Found".
 */
final class Options
{
	private Options()
	{
	}

	static void register(GameServer g) throws IOException
	{
		HttpServer help = g.help = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), g.helpPort), 0);
		help.createContext("/", exchange -> {
			Path page = Path.of("stubs/help/" + exchange.getRequestURI().getPath().replaceAll("^/gameplay-(.*)-help/$", "$1") + ".html");
			boolean found = Files.isRegularFile(page);
			byte[] body = found ? Files.readAllBytes(page) : "404 Not Found".getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
			exchange.sendResponseHeaders(found ? 200 : 404, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		help.start();
		g.helpPort = help.getAddress().getPort();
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
