package server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.Items.Item;

/**
 * Part of the game server stand-in: the banks. A banker (an "npc" line of world.txt whose use is
 * bankWindow) opens the character's own bank, an account banker (accountBankWindow) the bank that
 * the characters of one account share. Each has four tabs of 64 slots; the first OPEN_TABS are
 * open. Items move in and out through the MoveOrDropItem requests of Backpack, which find the
 * banks' slots in Items.SLOTS and send their windows again (Items.WINDOWS) after a move.
 */
final class Banks
{
	static final int TAB = 64, OPEN_TABS = 2;

	final GameServer g;
	/** Each character's bank. */
	final Map<GameServer.Hero, Item[]> banks = new HashMap<>();
	/** Each account's bank, by account name. */
	final Map<String, Item[]> accountBanks = new HashMap<>();

	Banks(GameServer g)
	{
		this.g = g;
	}

	static void register(GameServer g)
	{
		Banks b = new Banks(g);
		for (String bank : new String[] { "bank", "accountBank" })
		{
			Items.SLOTS.put(bank, h -> b.slots(h, bank));
			Items.WINDOWS.put(bank, h -> window(b.slots(h, bank)));
			g.handlers.put(bank + "Window", (s, args) -> s.send(bank + "Window", window(b.slots(s.hero, bank))));
		}
	}

	/** The character's bank ("bank") or its account's ("accountBank"). */
	Item[] slots(GameServer.Hero h, String bank)
	{
		return bank.equals("bank") ? banks.computeIfAbsent(h, k -> new Item[TAB * OPEN_TABS])
				: accountBanks.computeIfAbsent(account(h), k -> new Item[TAB * OPEN_TABS]);
	}

	/** The account the character belongs to. */
	String account(GameServer.Hero h)
	{
		for (Map.Entry<String, List<GameServer.Hero>> account : g.heroes.entrySet())
		{
			if (account.getValue().contains(h))
			{
				return account.getKey();
			}
		}
		return "";
	}

	/** bankWindow and accountBankWindow: the record sizes, tabs 2, 3 and 4 open (y) or locked (n), the 256 slots. */
	static String window(Item[] slots)
	{
		StringBuilder window = new StringBuilder(Items.SIZES);
		for (int tab = 1; tab < 4; tab++)
		{
			window.append(tab < OPEN_TABS ? "|y" : "|n");
		}
		for (int i = 0; i < 4 * TAB; i++)
		{
			window.append('|').append(Items.record(i < slots.length ? slots[i] : null));
		}
		return window.toString();
	}
}
