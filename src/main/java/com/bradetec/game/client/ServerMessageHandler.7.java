package com.bradetec.game.client;
import java.io.ObjectInputStream;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.VisualEffect;

/**
 * Handlers for server messages. Each one receives the message's fields already split into an
 * action array and reads them by position, so the field order must match what the server sends.
 */
public final class ServerMessageHandler implements Runnable {
	private ObjectInputStream inputStream;
	private String currentMessage;

	/**
	 * action[0] says whether the player has a pet. parseBoolean treats anything other than "true"
	 * (ignoring case) as false, which brings up the no-pet error.
	 */
	private static void promptPetRename(String action[])
	{
		if (Boolean.parseBoolean(action[0])) {
			String new_name = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_change_name_pet_text"), ClientFrame.localize("myclient_change_name_pet_title"), JOptionPane.QUESTION_MESSAGE);
			// A null result means the dialog was cancelled, so nothing is sent or shown.
			if (new_name != null) {
				// Accepted names are 4 to 11 characters: letters only, with single spaces between
				// words. "Rex Max" passes, while "Rex" and " Rex" do not.
				if (!new_name.equals("") && new_name.length() > 3 && new_name.length() < 12 && new_name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					// Sent as "<playerName>@changeNamePet|<name>".
					ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(ClientFrame.playerName)).append("@changeNamePet|").append(new_name).toString());
				} else {
					// These checks are independent, so one input can raise several dialogs. For
					// example, "ab1" gets both the short and the letters-only errors.
					if (new_name.length() < 4) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_short"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
					if (new_name.length() > 11) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_long"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
					if (!new_name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_alphaonly"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			}
		} else {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_nopet"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * A failure code not listed below leaves text empty, and that empty message is still shown.
	 */
	private static void showPetNameResult(String action[])
	{
		String text = "";
		String error;
		if (Boolean.parseBoolean(action[0])) {
			String new_name = action[1];
			String result = ClientFrame.localize("myclient_change_name_pet_success");
			text = result.replace("[NEW_NAME]", new_name);
		} else {
			error = action[1];
			if (error.equals("consumefail")) text = ClientFrame.localize("myclient_change_name_pet_failure_consumefail");
			else if (error.equals("short")) text = ClientFrame.localize("myclient_change_name_pet_failure_short");
			else if (error.equals("long")) text = ClientFrame.localize("myclient_change_name_pet_failure_long");
			else if (error.equals("alphaonly")) text = ClientFrame.localize("myclient_change_name_pet_failure_alphaonly");
			else if (error.equals("account")) text = ClientFrame.localize("myclient_change_name_pet_failure_account");
		}
		ClientFrame.showMessage("server", text);
	}

	private static void showComingSoon()
	{
		ClientFrame.showMessage("server", ClientFrame.localize("coming_soon_overlay_text"));
	}

	private void showCombatHit(String action[])
	{
		String playerName1 = action[0];
		String weapon1Name = action[1];
		int weapon1Value = Integer.parseInt(action[2]);
		String weapon2Name = action[3];
		int weapon2Value = Integer.parseInt(action[4]);
		int magicRingExpGain = Integer.parseInt(action[5]);
		int evilRingExpGain = Integer.parseInt(action[6]);
		boolean noMagicRing = Boolean.valueOf(action[7]).booleanValue();
		boolean noEvilRing = Boolean.valueOf(action[8]).booleanValue();
		
		// A name containing a comma is a position key. It is replaced by the third '|' field of
		// the stored info, and the player map is checked before the NPC map.
		if (playerName1.contains(",")) {
			String p = "";
			if (DragState.playerInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.playerInfoByPosition.get(playerName1);
			} else if (DragState.npcInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.npcInfoByPosition.get(playerName1);
			}
			playerName1 = p.split("\\|")[2];
		}
		
		// The chat lines need at least one nonzero weapon value, but the refresh below is queued
		// either way.
		if ((weapon1Value != 0) || (weapon2Value != 0)) {
			String text;
			if ((!weapon1Name.equals("None")) && (!weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Name).append("-").append(weapon1Value).append(" ").append(weapon2Name).append("-").append(weapon2Value).toString();
			} else if ((!weapon1Name.equals("None")) && (weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Name).append("-").append(weapon1Value).toString();
			} else if ((weapon1Name.equals("None")) && (!weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon2Name).append("-").append(weapon2Value).toString();
			} else {
				// When both names are "None", only the first weapon's value is shown.
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Value).toString();
			}
			trimChatBuffer();
			appendChatLine("D", text);
			// The experience lines come after the damage line. Each is labelled with the weapon
			// name at the same position as its ring.
			if ((magicRingExpGain > 0) && (!noMagicRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(weapon1Name).append(" - ").append(magicRingExpGain).toString();
				appendChatLine("E", text2);
			}
			if ((evilRingExpGain > 0) && (!noEvilRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(weapon2Name).append(" - ").append(evilRingExpGain).toString();
				appendChatLine("E", text2);
			}
		}
		// Queued onto the Swing event dispatch thread, not run on the thread handling the message.
		SwingUtilities.invokeLater(new HitInfoRefreshTask(this));
	}

	/**
	 * The experience line appears only when action[2] is not "true". The refresh is queued in both
	 * cases.
	 */
	private void showBlockResult(String action[])
	{
		int xp = Integer.parseInt(action[1]);
		boolean usedEvilRing = Boolean.valueOf(action[2]).booleanValue();
		
		trimChatBuffer();
		if (!usedEvilRing) {
			String text = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(ClientFrame.localize("skills_blocking")).append(" - ").append(xp).toString();
			appendChatLine("E", text);
		}
		SwingUtilities.invokeLater(new BlockInfoRefreshTask(this));
	}

	private void applyDamageUpdate(String action[])
	{
		String playerName1 = action[0];
		String weapon1Name = action[1];
		int weapon1Value = Integer.parseInt(action[2]);
		String weapon2Name = action[3];
		int weapon2Value = Integer.parseInt(action[4]);
		
		// mapPosition is read as a "first,second" pair. Only the first part is reduced, by both
		// weapon values, and nothing stops it going below zero. For example, "50,80" with hits of
		// 7 and 3 becomes "40,80".
		String[] maxDam = ClientFrame.mapPosition.split(",");
		String health = String.valueOf(Integer.parseInt(maxDam[0]) - weapon1Value - weapon2Value) + "," + maxDam[1];
		updateVitalsDisplay(health);
		
		String player = "";
		if (playerName1.contains(",")) {
			String p = "";
			if (DragState.playerInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.playerInfoByPosition.get(playerName1);
			} else if (DragState.npcInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.npcInfoByPosition.get(playerName1);
			}
			// An unknown position leaves player empty, so the line starts with ": ". Info with
			// fewer than three fields shows the placeholder name instead.
			if (!p.equals("")) {
				String[] parts = p.split("\\|");
				if (parts.length >= 3) {
					player = (String) p.split("\\|")[2];
				} else {
					player = "MissingNo.";
				}
			}
		} else {
			player = playerName1;
		}
		
		String text = "";
		// Lines are built only from positive values. If both are zero or negative, text stays
		// empty and no chat line is added.
		if ((weapon1Value > 0) && (weapon2Value > 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon1Name).append("-").append(weapon1Value).append(" ").append(weapon2Name).append("-").append(weapon2Value).toString();
		} else if ((weapon1Value > 0) && (weapon2Value == 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon1Name).append("-").append(weapon1Value).toString();
		} else if ((weapon1Value == 0) && (weapon2Value > 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon2Name).append("-").append(weapon2Value).toString();
		}
		
		trimChatBuffer();
		if (!text.equals("")) {
			appendChatLine("R", text);
		}
		SwingUtilities.invokeLater(new DamageInfoRefreshTask(this));
	}

	/**
	 * The name comes from action[1], and the line reads "name: ring-wand-value". Nothing is added
	 * to chat when the wand value is zero.
	 */
	private void showDirectDamage(String action[])
	{
		String playerName1 = action[1];
		String magicWand = action[2];
		String magicRing = action[3];
		int magicWandValue = Integer.parseInt(action[4]);
		int magicRingValue = Integer.parseInt(action[5]);
		boolean noMagicRing = Boolean.valueOf(action[6]).booleanValue();
		if (magicWandValue != 0) {
			String text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(magicRing).append("-").append(magicWand).append("-").append(magicWandValue).toString();
			trimChatBuffer();
			appendChatLine("D", text);
			if ((magicRingValue > 0) && (!noMagicRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(magicRing).append(" - ").append(magicRingValue).toString();
				appendChatLine("E", text2);
			}
		}
		SwingUtilities.invokeLater(new RepaintViewTask(this));
	}

	private void applyCostUpdate(String action[])
	{
		String playerName1 = action[1];
		String magicWand = action[2];
		String magicRing = action[3];
		int magicCostValue = Integer.parseInt(action[4]);
		
		// Same pair handling as a damage update, but only the cost is subtracted. For example,
		// "30,50" with a cost of 5 becomes "25,50".
		String[] maxDam = ClientFrame.mapPosition.split(",");
		String health = String.valueOf(Integer.parseInt(maxDam[0]) - magicCostValue) + "," + maxDam[1];
		updateVitalsDisplay(health);
		
		String text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(magicRing).append("-").append(magicWand).append("-").append(magicCostValue).toString();
		
		trimChatBuffer();
		if (!text.equals("")) {
			appendChatLine("R", text);
		}
		SwingUtilities.invokeLater(new RepaintPanelTask(this));
	}

	/**
	 * Only the second ratio is halved, because the division binds tighter than the addition. With
	 * a width of 20, a height of 16, distance 10 and volume 8, the result is 1 - (0.5 + 0.25) =
	 * 0.25.
	 */
	private static void playSoundEffect(String action[])
	{
		String sound = action[0];
		double distance = Double.parseDouble(action[1]);
		double volume = Double.parseDouble(action[2]);
		// Only play sounds within hearing range.
		if (distance <= ClientFrame.mapWidthTiles.shortValue() && volume <= ClientFrame.mapHeightTiles.shortValue()) {
			ClientFrame.playSound(sound, "SFX", false, 1.0D - (distance / ClientFrame.mapWidthTiles.shortValue() + volume / ClientFrame.mapHeightTiles.shortValue() / 2.0D));
		}
	}

	/**
	 * action[0] picks the effect kind, and coordinates arrive as "x,y". Each shown effect is
	 * stored under a fresh id and then started.
	 */
	private static void spawnEffect(String action[])
	{
		VisualEffect sprite;
		int spriteID;
		if (action[0].equals("heal")) {
			String attacker_position_coords = action[1];
			String defender_position_coords = action[2];
			// The heal layout reads only fields 1, 2, 4 and 6.
			int value = Integer.parseInt(action[4]);
			int life_span = Integer.parseInt(action[6]);
			sprite = new VisualEffect().withFrame(0).withDuration(7).withImage("nonefornow").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType("healing").withPrimaryValue(value).withSecondaryType("healing").withSecondaryValue(life_span);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("unlock")) {
			String src = action[1];
			String minimap_position_coords = action[2];
			int str = Integer.parseInt(action[3]);
			// Start and end are the same minimap point, so the effect stays in place. Its duration
			// comes from action[3].
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage(new StringBuilder("res/images/gui/").append(src).toString()).withStartX(Integer.parseInt(minimap_position_coords.split(",")[0])).withStartY(Integer.parseInt(minimap_position_coords.split(",")[1])).withEndX(Integer.parseInt(minimap_position_coords.split(",")[0])).withEndY(Integer.parseInt(minimap_position_coords.split(",")[1])).withPrimaryType("unlock").withPrimaryValue(0).withSecondaryType("n").withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("tradeskill")) {
			String level = action[1];
			// An effect is made only for skills outside this crafting list. For the listed ones
			// nothing is shown.
			if ((!level.equals("alchemy")) && (!level.equals("blacksmithing")) && (!level.equals("cooking")) && (!level.equals("carpentry")) && (!level.equals("smelting")) && (!level.equals("milling")) && (!level.equals("tailoring"))) {
				String player_position_coords = action[2];
				String monster_position_coords = action[3];
				sprite = new VisualEffect().withFrame(0).withDuration(40).withImage("nonefornow").withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(monster_position_coords.split(",")[0])).withEndY(Integer.parseInt(monster_position_coords.split(",")[1])).withPrimaryType("tradeskill").withPrimaryValue(0).withSecondaryType(level).withSecondaryValue(0);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			}
		} else if (action[0].equals("levelup")) {
			String level = action[1];
			String player_position_coords = action[2];
			String monster_position_coords = action[3];
			// The duration is 30 for major, 20 for minor and 0 for any other level.
			int str = 0;
			if (level.equals("major")) {
				str = 30;
			} else if (level.equals("minor")) {
				str = 20;
			}
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage("nonefornow").withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(monster_position_coords.split(",")[0])).withEndY(Integer.parseInt(monster_position_coords.split(",")[1])).withPrimaryType("levelup").withPrimaryValue(0).withSecondaryType(level).withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("teleport")) {
			String teleport_effect = action[1];
			int str = Integer.parseInt(action[2]);
			String player_position_coords = action[3];
			// The image path is a prefix ending in '_', built from the effect name.
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage(new StringBuilder("res/images/gui/gui_teleport_").append(teleport_effect).append("_").toString()).withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(player_position_coords.split(",")[0])).withEndY(Integer.parseInt(player_position_coords.split(",")[1])).withPrimaryType("teleport").withPrimaryValue(0).withSecondaryType("n").withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else {
			String attacker_position_coords = action[1];
			String defender_position_coords = action[2];
			String magic_weapon = action[3];
			int magic_weapon_value = Integer.parseInt(action[4]);
			String magic_ring = action[5];
			int magic_ring_value = Integer.parseInt(action[6]);
			
			if ((action[0].equals("default")) || (action[0].equals("block"))) {
				String image = "";
				
				// A weapon type not listed here leaves the image as an empty string.
				if (magic_weapon_value > 0) {
					if (magic_weapon.equals("Axes")) {
						image = "res/images/gui/gui_damage_axes";
					} else if (magic_weapon.equals("Blunts")) {
						image = "res/images/gui/gui_damage_blunts";
					} else if (magic_weapon.equals("Bows")) {
						image = "res/images/gui/gui_damage_bows";
					} else if (magic_weapon.equals("Crossbows")) {
						image = "res/images/gui/gui_damage_crossbows";
					} else if (magic_weapon.equals("Daggers")) {
						image = "res/images/gui/gui_damage_daggers";
					} else if (magic_weapon.equals("Polearms")) {
						image = "res/images/gui/gui_damage_polearms";
					} else if (magic_weapon.equals("Swords")) {
						image = "res/images/gui/gui_damage_swords";
					} else if (magic_weapon.equals("Wands")) {
						image = "res/images/gui/gui_damage_wands";
					} else if (magic_weapon.equals("None")) {
						image = "res/images/gui/gui_damage_hit";
					}
				} else {
					// The miss image is used when the weapon value is zero or negative, though a
					// ring hit can still replace it.
					image = "res/images/gui/gui_damage_miss";
				}
				
				// A ring hit with a known element replaces the weapon or miss image chosen above.
				if (magic_ring_value > 0) {
					if (magic_ring.equals("Holy")) {
						image = "res/images/gui/gui_damage_holy";
					} else if (magic_ring.equals("Dark")) {
						image = "res/images/gui/gui_damage_dark";
					} else if (magic_ring.equals("Earth")) {
						image = "res/images/gui/gui_damage_earth";
					} else if (magic_ring.equals("Wind")) {
						image = "res/images/gui/gui_damage_wind";
					} else if (magic_ring.equals("Fire")) {
						image = "res/images/gui/gui_damage_fire";
					} else if (magic_ring.equals("Water")) {
						image = "res/images/gui/gui_damage_water";
					}
				}
				
				// A block always uses the blocking image, whatever the weapon or ring.
				if (action[0].equals("block")) {
					image = "res/images/gui/gui_damage_blocking";
				}
				
				sprite = new VisualEffect().withFrame(0).withDuration(7).withImage(image).withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				// Effects and projectile effects draw ids from the same counter, so an id is never
				// reused across the two maps.
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("mele")) {
				// melee shows no effect
			} else if (action[0].equals("spell")) {
				sprite = new VisualEffect().withFrame(0).withDuration(7).withImage("spell").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("bow")) {
				// Shifting left by 5 multiplies the tile coordinates by 32, so tile 3 becomes 96.
				// Projectiles go into projectileEffects, while the other effects keep their
				// coordinates unscaled.
				sprite = new VisualEffect().withFrame(0).withDuration(10).withImage("res/images/gui/gui_arrows_shoot.png").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0]) << 5).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1]) << 5).withEndX(Integer.parseInt(defender_position_coords.split(",")[0]) << 5).withEndY(Integer.parseInt(defender_position_coords.split(",")[1]) << 5).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.projectileEffects.put(spriteID, sprite);
				DragState.startProjectileEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("crossbow")) {
				sprite = new VisualEffect().withFrame(0).withDuration(10).withImage("res/images/gui/gui_bolts_shoot.png").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0]) << 5).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1]) << 5).withEndX(Integer.parseInt(defender_position_coords.split(",")[0]) << 5).withEndY(Integer.parseInt(defender_position_coords.split(",")[1]) << 5).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.projectileEffects.put(spriteID, sprite);
				DragState.startProjectileEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			}
		}
	}

	private static void showLevelUp(String action[])
	{
		String skillName = action[0];
		String value = action[1];
		String text;
		// "LEVEL" gives the overall level-up text. Any other skill name is put in brackets after
		// the value.
		if (skillName.equals("LEVEL")) {
			text = new StringBuilder(String.valueOf(ClientFrame.localize("myclient_lvlup_text"))).append(" ").append(value).append("!").toString();
		} else {
			text = new StringBuilder(String.valueOf(ClientFrame.localize("myclient_lvlup_text"))).append(" ").append(value).append(" (").append(skillName).append(")!").toString();
		}
		ClientFrame.showMessage("server", text);
	}

	/**
	 * "empty" means there is nothing queued. Otherwise the header line is printed before and after
	 * the entries.
	 */
	private void showMessageQueue(String action[])
	{
		if (!action[0].equals("empty")) {
			ClientFrame.showMessage("mail", ClientFrame.localize("myclient_messagequeue_text"));
			for (int i = 0; i < action.length; i++) {
				// first part is the localization key, the rest are its replacements
				String[] messageParts = action[i].split("-");
				String template = ClientFrame.localize(messageParts[0]);
				String[] replacements = new String[messageParts.length - 1];
				for (int j = 0; j < messageParts.length - 1; j++) {
					replacements[j] = messageParts[j + 1];
				}
				ClientFrame.showMessage("mail", applyReplacements(template, replacements));
			}
			ClientFrame.showMessage("mail", ClientFrame.localize("myclient_messagequeue_text"));
		}
	}

	/**
	 * Each notice kind is announced at most once per message, even if it appears several times.
	 */
	private static void showMailNotices(String action[])
	{
		if (!action[0].equals("empty")) {
			boolean showUnopened = false;
			boolean showUnclaimed = false;
			String notices[] = action;
			int count = notices.length;
			for (int i = 0; i < count; i++) {
				String notice = notices[i];
				if ((notice.equals("unread")) && (!showUnopened)) {
					showUnopened = true;
					ClientFrame.showMessage("mail", ClientFrame.localize("myclient_new_mail_text"));
				}
				if ((notice.equals("unclaimed")) && (!showUnclaimed)) {
					showUnclaimed = true;
					ClientFrame.showMessage("mail", ClientFrame.localize("myclient_unclaimed_packages_text"));
				}
			}
		}
	}

	private void showHolidayActive(String action[])
	{
		String messageString = action[0];
		// The whole first field is split on '-', and every piece is a replacement for the holiday
		// template.
		String[] messageLines = messageString.split("-");
		String holidayString = ClientFrame.localize("myclient_holiday_active");
		String outputString = applyReplacements(holidayString, messageLines);
		ClientFrame.showMessage("server", outputString);
	}

	private static void showTeleportResult(String action[])
	{
		String text = "";
		String successCheck = action[0];
		if (successCheck.equals("true")) {
			String message = ClientFrame.localize("use_teleport_success");
			// Only the text between the first and second '=' is used as the location.
			String[] coords = action[1].split("=");
			String teleport_location = coords[1];
			text = message.replace("[TELEPORT_LOCATION]", teleport_location);
			ClientFrame.showMessage("server", text);
		} else if (successCheck.equals("false")) {
			String reason = action[1];
			// The failure reason becomes the end of the localization key. For example, reason "x"
			// looks up "use_teleport_failure_x".
			String message = "use_teleport_failure_" + reason;
			text = ClientFrame.localize(message);
			ClientFrame.showMessage("server", text);
		}
	}

	private void showGmTeleportResult(String action[])
	{
		String text = "";
		String successCheck = action[0];
		if (successCheck.equals("true")) {
			String message1 = action[1];
			// The first '-' piece is the localization key and the rest are its replacements, the
			// same layout as the message queue.
			String[] messageLines = message1.split("-");
			String message2 = messageLines[0];
			String message3 = ClientFrame.localize(message2);
			
			String[] messages = new String[messageLines.length - 1];
			for (int i = 0; i < messageLines.length - 1; i++) {
				messages[i] = messageLines[(i + 1)];
			}
			text = applyReplacements(message3, messages);
			ClientFrame.showMessage("server", text);
		} else if (successCheck.equals("false")) {
			String reason = action[1];
			String message = "gmdevcontrolframe_teleport_error_" + reason;
			text = ClientFrame.localize(message);
			
			// A failure appears as a modal error dialog rather than a chat message.
			JOptionPane.showMessageDialog(ClientFrame.layeredPane, text, ClientFrame.localize("gmdevcontrolframe_error_permissionstitle"), JOptionPane.ERROR_MESSAGE);
		}
	}

}
