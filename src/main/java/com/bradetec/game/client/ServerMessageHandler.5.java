package com.bradetec.game.client;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import javax.swing.SwingUtilities;

import com.bradetec.game.graphics.GameStateHolder;

/**
 * Turns server message fields into chat lines and client state. Each handler takes the fields
 * already split out, and an index past the end of the array throws ArrayIndexOutOfBoundsException.
 */
public final class ServerMessageHandler implements Runnable {
	private ObjectInputStream input;

	/**
	 * Shows one chat line per entry, and an empty array shows nothing. The entry "++PROTECT++" is
	 * a marker, not an item name, and gets the protected-drop text instead.
	 */
	private static void showDeathDrops(String[] parts) {
		String[] waDrops = parts;
		int dropsCount2 = parts.length;
		for (int i2 = 0; i2 < dropsCount2; ++i2) {
			String waDrop = waDrops[i2];
			if (waDrop.equals("++PROTECT++")) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_player_death_protect_drop"));
				continue;
			}
			String dropMessage = ClientFrame.localize("myclient_player_death_unlooted_drop");
			// The name goes in before the rarity tokens are swapped, so any rarity token inside
			// the name is localized as well.
			dropMessage = dropMessage.replace("[FULL_QUOTED_WA_NAME]", waDrop);
			// The tokens are replaced by plain text, in every place they occur.
			dropMessage = dropMessage.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			dropMessage = dropMessage.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			dropMessage = dropMessage.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			dropMessage = dropMessage.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			dropMessage = dropMessage.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", dropMessage);
		}
	}

	/**
	 * Swing components must only be touched on the event dispatch thread. invokeLater queues the
	 * task there and returns at once, so the dialog shows up some time after this call.
	 */
	private void dispatchToUi(String[] parts) {
		SwingUtilities.invokeLater(new MessageDialogTask(this, parts));
	}

	// Each event type sends: rate, server event, item event, server expiry, item expiry ("n" / -1 when absent).
	private static void parseActiveEvents(String[] parts) {
		// Fields come in groups of five per stat, so group k starts at 5k. The order is exp, gold,
		// luck, grim, putrid, boss, wikiUnlock, which indexes 0 to 34, so at least 35 fields are
		// needed. Only an event string other than "n" clears this flag. Rates and expiry counts
		// never clear it.
		boolean noEvents = true;
		GameStateHolder.expRate = Double.parseDouble(parts[0]);
		if (!parts[1].equals("n")) {
			noEvents = false;
			// Each event string must split on "-" into at least eight pieces. Pieces 0 to 2
			// rebuild the start timestamp and 3 to 5 the end timestamp, so each must be in
			// Timestamp.valueOf form with no "-" in its time part. Piece 6 is the loot text and
			// cannot hold a "-". Piece 7 is a fraction, and any pieces after it are ignored.
			String[] timestampParts = parts[1].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			// Timestamp.valueOf throws IllegalArgumentException if the rebuilt text is not in
			// yyyy-[m]m-[d]d hh:mm:ss[.f...] form. That exception aborts the rest of this method.
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			// The int cast truncates the fraction. For example 0.125 gives 12.5, which becomes
			// "12%", and 1.5 becomes "150%".
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.expServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			// The absent marker is stored as is, so readers of this field see the literal "n".
			GameStateHolder.expServerEvent = parts[1];
		}
		if (!parts[2].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[2].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.expItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.expItemEvent = parts[2];
		}
		// -1 means nothing is expiring. Any other value, including 0, is shown before the number.
		// Text that is not an integer throws NumberFormatException.
		int expServer = Integer.parseInt(parts[3]);
		if (expServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(expServer) + " " + ClientFrame.localize("myclient_server_events_exp_server_expiring"));
		}
		int expItem = Integer.parseInt(parts[4]);
		if (expItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(expItem) + " " + ClientFrame.localize("myclient_server_events_exp_item_expiring"));
		}
		GameStateHolder.goldRate = Double.parseDouble(parts[5]);
		if (!parts[6].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[6].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.goldServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.goldServerEvent = parts[6];
		}
		if (!parts[7].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[7].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.goldItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.goldItemEvent = parts[7];
		}
		int goldServer = Integer.parseInt(parts[8]);
		if (goldServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(goldServer) + " " + ClientFrame.localize("myclient_server_events_gold_server_expiring"));
		}
		int goldItem = Integer.parseInt(parts[9]);
		if (goldItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(goldItem) + " " + ClientFrame.localize("myclient_server_events_gold_item_expiring"));
		}
		GameStateHolder.luckRate = Double.parseDouble(parts[10]);
		if (!parts[11].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[11].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.luckServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.luckServerEvent = parts[11];
		}
		if (!parts[12].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[12].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.luckItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.luckItemEvent = parts[12];
		}
		int luckServer = Integer.parseInt(parts[13]);
		if (luckServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(luckServer) + " " + ClientFrame.localize("myclient_server_events_luck_server_expiring"));
		}
		int luckItem = Integer.parseInt(parts[14]);
		if (luckItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(luckItem) + " " + ClientFrame.localize("myclient_server_events_luck_item_expiring"));
		}
		GameStateHolder.grimRate = Double.parseDouble(parts[15]);
		if (!parts[16].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[16].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.grimServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.grimServerEvent = parts[16];
		}
		if (!parts[17].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[17].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.grimItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.grimItemEvent = parts[17];
		}
		int grimServer = Integer.parseInt(parts[18]);
		if (grimServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(grimServer) + " " + ClientFrame.localize("myclient_server_events_grim_server_expiring"));
		}
		int grimItem = Integer.parseInt(parts[19]);
		if (grimItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(grimItem) + " " + ClientFrame.localize("myclient_server_events_grim_item_expiring"));
		}
		GameStateHolder.putridRate = Double.parseDouble(parts[20]);
		if (!parts[21].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[21].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.putridServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.putridServerEvent = parts[21];
		}
		if (!parts[22].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[22].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.putridItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.putridItemEvent = parts[22];
		}
		int putridServer = Integer.parseInt(parts[23]);
		if (putridServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(putridServer) + " " + ClientFrame.localize("myclient_server_events_putrid_server_expiring"));
		}
		int putridItem = Integer.parseInt(parts[24]);
		if (putridItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(putridItem) + " " + ClientFrame.localize("myclient_server_events_putrid_item_expiring"));
		}
		GameStateHolder.bossRate = Double.parseDouble(parts[25]);
		if (!parts[26].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[26].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.bossServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.bossServerEvent = parts[26];
		}
		if (!parts[27].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[27].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.bossItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.bossItemEvent = parts[27];
		}
		int bossServer = Integer.parseInt(parts[28]);
		if (bossServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(bossServer) + " " + ClientFrame.localize("myclient_server_events_boss_server_expiring"));
		}
		int bossItem = Integer.parseInt(parts[29]);
		if (bossItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(bossItem) + " " + ClientFrame.localize("myclient_server_events_boss_item_expiring"));
		}
		GameStateHolder.wikiUnlockRate = Double.parseDouble(parts[30]);
		if (!parts[31].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[31].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.wikiUnlockServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.wikiUnlockServerEvent = parts[31];
		}
		if (!parts[32].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[32].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.wikiUnlockItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.wikiUnlockItemEvent = parts[32];
		}
		int wikiServer = Integer.parseInt(parts[33]);
		if (wikiServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(wikiServer) + " " + ClientFrame.localize("myclient_server_events_wikiunlock_server_expiring"));
		}
		int wikiItem = Integer.parseInt(parts[34]);
		if (wikiItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(wikiItem) + " " + ClientFrame.localize("myclient_server_events_wikiunlock_item_expiring"));
		}
		// This summary comes once, after all seven groups and their expiry lines. It is skipped
		// only when every event string was "n".
		if (!noEvents) {
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_server_active_events"));
		}
	}

	/**
	 * Only the first field is used. It is split on "-", so each piece becomes its own chat line
	 * and a piece cannot contain "-". An empty first field still yields one empty piece and so one
	 * line.
	 */
	private static void sendRarityMessages(String[] parts) {
		String[] isWa = parts[0].split("-");
		String[] waItems = isWa;
		int rarityCount = isWa.length;
		for (int waItem = 0; waItem < rarityCount; ++waItem) {
			String wa = waItems[waItem];
			// Each piece is sent as is, apart from its rarity tokens being localized.
			String rarityMessage = wa.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			rarityMessage = rarityMessage.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			rarityMessage = rarityMessage.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			rarityMessage = rarityMessage.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			rarityMessage = rarityMessage.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", rarityMessage);
		}
	}

	/**
	 * The first field is a localization key and is shown with no substitution.
	 */
	private static void showLocalizedMessage(String[] parts) {
		ClientFrame.showMessage("server", ClientFrame.localize(parts[0]));
	}

	/**
	 * The first field is a localization key, and the second is a "-" separated list of placeholder
	 * values. A value cannot contain "-". An empty second field gives one empty value, not none.
	 */
	private void showFormattedMessage(String[] parts) {
		String message = ClientFrame.localize(parts[0]);
		String[] args = parts[1].split("-");
		String[] serverMessageParts = new String[args.length];
		for (int i = 0; i < args.length; ++i) {
			serverMessageParts[i] = args[i];
		}
		// The rarity tokens are swapped after the placeholders are filled, so tokens carried in
		// the values are localized too.
		message = fillPlaceholders(message, serverMessageParts);
		message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
		message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
		message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
		message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
		message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
		// This differs from showFormattedGameMessage only in sending to the "server" channel.
		ClientFrame.showMessage("server", message);
	}

	/**
	 * Fields are the pet name, the experience gained, the new level (-1 when there was no
	 * level-up) and a flag. The two numbers throw NumberFormatException if not integers.
	 */
	private void showPetEvent(String[] parts) {
		String petName = parts[0];
		int expGained = Integer.parseInt(parts[1]);
		int newLevel = Integer.parseInt(parts[2]);
		// Boolean.parseBoolean is true only for "true" in any case. Any other text, or a missing
		// value, counts as false, and then the experience hit info is shown.
		boolean petOneShot = Boolean.parseBoolean(parts[3]);
		if (!petOneShot) {
			showHitInfo("E", String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text")) + " " + ClientFrame.localize("gamepanel_hitinfo_exp_pet_text") + " - " + expGained);
		}
		// A level-up line is independent of the flag, so a pet can level up with no hit info
		// shown.
		if (newLevel != -1) {
			String message = ClientFrame.localize("myclient_pet_lvlup_text");
			message = message.replace("[PET_NAME]", petName);
			message = message.replace("[PET_LEVEL]", String.valueOf(newLevel));
			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * Same parsing as showFormattedMessage. Keep the two in step, since only the target channel
	 * "game" differs.
	 */
	private void showFormattedGameMessage(String[] parts) {
		String message = ClientFrame.localize(parts[0]);
		String[] args = parts[1].split("-");
		String[] gameMessageParts = new String[args.length];
		for (int i = 0; i < args.length; ++i) {
			gameMessageParts[i] = args[i];
		}
		message = fillPlaceholders(message, gameMessageParts);
		message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
		message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
		message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
		message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
		message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
		ClientFrame.showMessage("game", message);
	}
}
