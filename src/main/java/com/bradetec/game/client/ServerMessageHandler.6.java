package com.bradetec.game.client;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.helper.CombatAbility;
import com.bradetec.game.helper.EquipmentItem;
import com.bradetec.game.helper.GemItem;
import com.bradetec.game.ui.CharacterFrame;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Turns server messages, already split into string fields, into updates of the static state in
 * ClientFrame and DragState. UI work is queued with SwingUtilities.invokeLater so it runs on the
 * event dispatch thread after the fields are set.
 */
public final class ServerMessageHandler implements Runnable {
	private ObjectInputStream input;
	private String playerName;
	private String lastCommand;
	private ArrayList pendingMessages = new ArrayList();

	private void applyPrompt(final String[] parts) {
		// The target changes only when the first field is "true", but the prompt refresh is queued
		// either way.
		if(parts[0].equals("true")) {
			ClientFrame.targetName = parts[1];
		}

		SwingUtilities.invokeLater(new PromptUpdater(this));
	}

	private void clearPromptIfConfirmed(final String[] parts) {
		if(parts[0].equals("true")) {
			ClientFrame.targetName = "";
		}

		SwingUtilities.invokeLater(new PromptClearer(this));
	}

	private static void resetPrompt(String[] parts) {
		ClientFrame.targetName = "";
		if(parts[0].contains(",")) {
		}

	}

	private void applyPromptUnlessAggroLost(String[] parts) {
		// "aggroLost" clears the target, and any other first field becomes the new target name.
		if(parts[0].equals("aggroLost")) {
			ClientFrame.targetName = "";
		} else {
			ClientFrame.targetName = parts[0];
		}

		SwingUtilities.invokeLater(new AggroPromptUpdater(this));
	}

	private static void showBackpackFullMessage(String[] parts) {
		if(parts[1].equals("BackpackFull")) {
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_backpackfull_text"));
		}
	}

	/**
	 * All six tables are emptied first, so each message replaces them wholly rather than merging.
	 * A bad count or a short array throws partway and leaves the tables partly filled.
	 */
	private void loadImageTables(String[] parts) {
		DragState.monsterEntries.clear();
		DragState.npcEntries.clear();
		DragState.resourceEntries.clear();
		DragState.tradeskillEntries.clear();
		DragState.corpseEntries.clear();
		DragState.plantingEntries.clear();

		// Each section is a count followed by fixed-size records
		String key;
		// Declared outside the loops because its final value, equal to the section's count, sets
		// the next section's offset.
		int index;
		for(index = 0; index < Integer.parseInt(parts[1]); ++index) {
			key = parts[2 + index * 7];
			int id = Integer.parseInt(parts[3 + index * 7]);
			String imagePath = "res/images/monster/monster_" + parts[4 + index * 7];
			String x = parts[5 + index * 7];
			String y = parts[6 + index * 7];
			String facing = parts[7 + index * 7];
			String status = parts[8 + index * 7];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + facing + "|" + status;
			DragState.monsterEntries.put(key, entry);
		}

		// Each section starts one field before its count, so the next count sits at offset + 1.
		// With two monster records, offset is 2 + 2 * 7 = 16, the NPC count is parts[17] and the
		// first NPC record starts at parts[18].
		int offset = 2 + index * 7;
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 7];
			int id = Integer.parseInt(parts[offset + 3 + index * 7]);
			String imagePath = "res/images/npc/npc_" + parts[offset + 4 + index * 7];
			String x = parts[offset + 5 + index * 7];
			String y = parts[offset + 6 + index * 7];
			String facing = parts[offset + 7 + index * 7];
			String status = parts[offset + 8 + index * 7];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + facing + "|" + status;
			DragState.npcEntries.put(key, entry);
		}

		offset = offset + 2 + index * 7;

		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 5];
			String x = parts[offset + 3 + index * 5];
			String y = parts[offset + 4 + index * 5];
			String type = parts[offset + 5 + index * 5];
			String imagePath = "res/images/" + parts[offset + 6 + index * 5];
			String entry = x + "|" + y + "|" + type + "|" + imagePath;
			DragState.resourceEntries.put(key, entry);
		}

		offset = offset + 2 + index * 5;

		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 6];
			int id = Integer.parseInt(parts[offset + 3 + index * 6]);
			String imagePath = "res/images/tradeskill/tradeskill_" + parts[offset + 4 + index * 6];
			String x = parts[offset + 5 + index * 6];
			String y = parts[offset + 6 + index * 6];
			String status = parts[offset + 7 + index * 6];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + status;
			DragState.tradeskillEntries.put(key, entry);
		}

		offset = offset + 2 + index * 6;

		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 6];
			String x = parts[offset + 3 + index * 6];
			String y = parts[offset + 4 + index * 6];
			String typeCode = parts[offset + 5 + index * 6];
			String spriteBase = parts[offset + 6 + index * 6];
			String decay = parts[offset + 7 + index * 6];
			String spritePath;
			if(decay.equals("FRESH")) {
				StringBuilder builder = new StringBuilder("res/images/sprite/sprite_");
				String originalTypeCode = typeCode;
				String spriteName = spriteBase;
				// G and D replace the base name entirely. F and M add a gender suffix to the
				// lowercased base, and any other code uses the lowercased base alone.
				if(typeCode.equals("G")) {
					spriteName = "gm";
				} else if(typeCode.equals("D")) {
					spriteName = "dev";
				} else {
					spriteName = spriteName.toLowerCase();
					if(typeCode.equals("F")) {
						spriteName = spriteName + "_female";
					} else if(typeCode.equals("M")) {
						spriteName = spriteName + "_male";
					}
				}

				spritePath = builder.append(spriteName)
						.append("_dead.png")
						.toString();
			} else if(decay.equals("MUSCLES")) {
				spritePath = "res/images/sprite/sprite_corpse_muscles.png";
			} else if(decay.equals("BONES")) {
				spritePath = "res/images/sprite/sprite_corpse_bones.png";
			} else if(decay.equals("GOOP")) {
				spritePath = "res/images/sprite/sprite_corpse_goop.png";
			} else {
				// REMOVE and unknown states add no corpse entry
				if(decay.equals("REMOVE")) {
				}
				// The continue still advances index, so a skipped record's six fields are counted
				// and the next section's offset stays right.
				continue;
			}

			String entry = "c-" + x + "|" + spritePath + "|" + y;
			// The key includes y and x, so one key can hold corpses on several tiles at once.
			DragState.corpseEntries.put(key + "-" + y + "-" + x, entry);
		}

		offset = offset + 2 + index * 6;

		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 5];
			String imagePath = "res/images/tradeskill/planting_" + parts[offset + 3 + index * 5];
			String x = parts[offset + 4 + index * 5];
			String y = parts[offset + 5 + index * 5];
			String stage = parts[offset + 6 + index * 5];
			String entry = imagePath + "|" + x + "|" + y + "|" + stage;
			DragState.plantingEntries.put(key, entry);
		}

		SwingUtilities.invokeLater(new SpriteTableRefresher(this));
	}

	/**
	 * armorEntries is rebuilt from this message alone, and the local player's own record is never
	 * stored in it.
	 */
	private void loadCharacterState(String[] parts) {
		DragState.armorEntries.clear();
		ClientFrame.playerName = parts[0];
		String[] position = parts[1].split(",");
		ClientFrame.playerX = Short.parseShort(position[0]);
		ClientFrame.playerY = Short.parseShort(position[1]);
		// The music track comes from the map tile under the new position, so compressedMap must
		// already cover it. A coordinate outside the short range throws.
		ClientFrame.playSound(ClientFrame.getMusicTrack(ClientFrame.compressedMap[ClientFrame.tileIndex(ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue())]), "MUSIC", false, 1.0D);
		boolean hovering = ClientFrame.hovering;
		if(ClientFrame.animate) {
			ClientFrame.fillMapSplitFiles();
		}

		ClientFrame.characterClass = parts[2];
		ClientFrame.gender = parts[3];
		ClientFrame.languageCode = parts[4];
		ClientFrame.alignment = parts[5];
		ClientFrame.flagCount = Integer.parseInt(parts[6]);
		ClientFrame.flagCount = ClientFrame.flagCount;
		updateAllegianceDisplay();
		ClientFrame.elapsedSeconds = Double.parseDouble(parts[7]);
		ClientFrame.lastCommand = parts[8];
		ClientFrame.lastAction = Integer.parseInt(parts[9]);
		String[] flags = parts[10].split(",");
		ClientFrame.shortFlagA = Short.parseShort(flags[0]);
		ClientFrame.shortFlagB = Short.parseShort(flags[1]);
		// "n" is kept as it is, so later code can tell no armor from an image path. The player
		// records below follow the same rule.
		if(parts[11].equals("n")) {
			ClientFrame.lastMessage = parts[11];
		} else {
			ClientFrame.lastMessage = "res/images/armor/armor_" + parts[11];
		}

		ClientFrame.messageCount = Integer.parseInt(parts[12]);
		int playerCount;
		// Player records are 15 fields each and start at parts[14]. The second player's name is at
		// parts[29].
		if((playerCount = Integer.parseInt(parts[13])) != 0) {
			for(int index = 0; index < playerCount; ++index) {
				String name = parts[index * 15 + 1 + 13];
				String entry = parts[index * 15 + 2 + 13];
				String field3 = parts[index * 15 + 3 + 13];
				String field4 = parts[index * 15 + 4 + 13];
				String field5 = parts[index * 15 + 5 + 13];
				String field6 = parts[index * 15 + 6 + 13];
				String field7 = parts[index * 15 + 7 + 13];
				String field8 = parts[index * 15 + 8 + 13];
				String field9 = parts[index * 15 + 9 + 13];
				String field10 = parts[index * 15 + 10 + 13];
				String field11 = parts[index * 15 + 11 + 13];
				String field12 = parts[index * 15 + 12 + 13];
				String field13 = parts[index * 15 + 13 + 13];
				String armorPath = "n";
				if(!parts[index * 15 + 14 + 13].equals("n")) {
					armorPath = "res/images/armor/armor_" + parts[index * 15 + 14 + 13];
				}

				String field15 = parts[index * 15 + 15 + 13];
				entry = entry + "|" + field3 + "|" + field4 + "|" + field5 + "|" + field6 + "|" + field7 + "|" + field8 + "|" + field9 + "|" + field10 + "|" + field11 + "|" + field12 + "|" + field13 + "|" + armorPath + "|" + field15;
				if(!name.equals(ClientFrame.playerName)) {
					DragState.armorEntries.put(name, entry);
				}
			}
		}

		SwingUtilities.invokeLater(new CharacterStateRefresher(this));
	}

	private void loadObjectTable(String[] parts) {
		DragState.objectEntries.clear();
		// Records are five fields each after the count, so the second record's key is parts[6].
		int count = Integer.parseInt(parts[0]);

		for(int index = 0; index < count; ++index) {
			String key = parts[1 + index * 5];
			String imagePath = "res/images/object/object_" + parts[2 + index * 5];
			String x = parts[3 + index * 5];
			String y = parts[4 + index * 5];
			String state = parts[5 + index * 5];
			imagePath = imagePath + "|" + x + "|" + y + "|" + state;
			DragState.objectEntries.put(key, imagePath);
		}

		SwingUtilities.invokeLater(new ObjectTableRefresher(this));
	}

	private void loadSpellAndItemSlots(String[] parts) {
		DragState.slotEntries.clear();
		// The old timer is stopped before it is replaced, or it would keep firing alongside the
		// new one.
		if(DragState.slotTimer != null) {
			DragState.slotTimer.stop();
		}

		int slotCount = Integer.parseInt(parts[0]);
		int index = 1;

		// Each slot starts with its kind and one unread field. An item slot then has 32 more
		// fields and a spell slot 34. Any other kind adds no entry and consumes only those two
		// leading fields.
		for(int slot = 0; slot < slotCount; ++slot) {
			String kind = parts[index++];
			index++;
			int top;
			int left = 0;
			// Two rows of seven slots, centred on the map width
			switch(slot + 1) {
			case 1:
				// Shift binds looser than subtraction, so this is (width - 1) * 32 / 2, the map's
				// centre in pixels. For a width of 21 tiles that is 320, which puts slot 1 at 182
				// and slot 7 at 458. The 46-pixel steps leave 14 pixels between 32-pixel icons.
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 138;
				break;
			case 2:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 92;
				break;
			case 3:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 46;
				break;
			case 4:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2;
				break;
			case 5:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 46;
				break;
			case 6:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 92;
				break;
			case 7:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 138;
				break;
			case 8:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 138;
				break;
			case 9:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 92;
				break;
			case 10:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 46;
				break;
			case 11:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2;
				break;
			case 12:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 46;
				break;
			case 13:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 92;
				break;
			case 14:
				// Slots past 14 keep left at 0 and go in the second row.
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 138;
			}

			if(slot + 1 <= 7) {
				top = 76;
			} else {
				top = 152;
			}

			if(kind.equals("I")) {
				EquipmentItem item = new EquipmentItem().id(parts[index++])
								.name(parts[index++])
								.imagePath("res/images/item/item_" + parts[index++])
								.quantity(Integer.parseInt(parts[index++]));
				// The value is discarded, but the field must still parse as an integer, and the
				// index has to move past it.
				Integer.parseInt(parts[index++]);
				item = item.weight(Double.parseDouble(parts[index++]))
								.price(Integer.parseInt(parts[index++]))
								.durability(Integer.parseInt(parts[index++]))
								.maxDurability(Integer.parseInt(parts[index++]))
								.charges(Integer.parseInt(parts[index++]))
								.slotIndex(Integer.parseInt(parts[index++]))
								.stackSize(Integer.parseInt(parts[index++]))
								.rarity(parts[index++]);
				// Read only to step past a numeric field, as above.
				Integer.parseInt(parts[index++]);
				CombatAbility itemSlot = item.minLevel(Integer.parseInt(parts[index++]))
									.minDamage(Integer.parseInt(parts[index++]))
									.maxDamage(Integer.parseInt(parts[index++]))
									.damageType(parts[index++])
									.strength(Integer.parseInt(parts[index++]))
									.stamina(Integer.parseInt(parts[index++]))
									.agility(Integer.parseInt(parts[index++]))
									.dexterity(Integer.parseInt(parts[index++]))
									.intelligence(Integer.parseInt(parts[index++]))
									.wisdom(Integer.parseInt(parts[index++]))
									.armor(Integer.parseInt(parts[index++]))
									.fireResist(Double.parseDouble(parts[index++]))
									.coldResist(Double.parseDouble(parts[index++]))
									.lightningResist(Double.parseDouble(parts[index++]))
									.poisonResist(Double.parseDouble(parts[index++]))
									.magicResist(Double.parseDouble(parts[index++]))
									.description(parts[index++])
									.cooldown(Integer.parseInt(parts[index++]))
									.minX(left)
									.maxX(left + 32)
									.minY(top)
									.maxY(top + 32);
				DragState.slotEntries.put(slot + 1, itemSlot);
			} else if(kind.equals("S")) {
				CombatAbility spellSlot = new GemItem().id(parts[index++])
								.name(parts[index++])
								.imagePath("res/images/spell/spell_" + parts[index++])
								.manaCost(Integer.parseInt(parts[index++]))
								.castTime(Integer.parseInt(parts[index++]))
								.range(Integer.parseInt(parts[index++]))
								.duration(Integer.parseInt(parts[index++]))
								.spellLevel(Integer.parseInt(parts[index++]))
								.targetCount(Integer.parseInt(parts[index++]))
								.targetType(parts[index++])
								.minEffect(Integer.parseInt(parts[index++]))
								.maxEffect(Integer.parseInt(parts[index++]))
								.radius(Integer.parseInt(parts[index++]))
								.recastDelay(Integer.parseInt(parts[index++]))
								.school(parts[index++])
								.animationId(Integer.parseInt(parts[index++]))
								.minLevel(Integer.parseInt(parts[index++]))
								.minDamage(Integer.parseInt(parts[index++]))
								.maxDamage(Integer.parseInt(parts[index++]))
								.damageType(parts[index++])
								.strength(Integer.parseInt(parts[index++]))
								.stamina(Integer.parseInt(parts[index++]))
								.agility(Integer.parseInt(parts[index++]))
								.dexterity(Integer.parseInt(parts[index++]))
								.intelligence(Integer.parseInt(parts[index++]))
								.wisdom(Integer.parseInt(parts[index++]))
								.armor(Integer.parseInt(parts[index++]))
								.fireResist(Double.parseDouble(parts[index++]))
								.coldResist(Double.parseDouble(parts[index++]))
								.lightningResist(Double.parseDouble(parts[index++]))
								.poisonResist(Double.parseDouble(parts[index++]))
								.magicResist(Double.parseDouble(parts[index++]))
								.description(parts[index++])
								.cooldown(Integer.parseInt(parts[index++]))
								.minX(left)
								.maxX(left + 32)
								.minY(top)
								.maxY(top + 32);
				DragState.slotEntries.put(slot + 1, spellSlot);
			}
		}

		// Replaces the stopped timer with a new one that ticks once a second.
		DragState.slotTimer = new Timer(1000, new SpellTimerTick(this));
		DragState.slotTimer.start();
		SwingUtilities.invokeLater(new SlotRefresher(this));
	}

	private void applyTitles(String[] parts) {
		ClientFrame.mapPosition = parts[0];
		ClientFrame.lastMapPosition = parts[1];
		updateVitalsDisplay(parts[0]);
		updateSecondaryVitalsDisplay(parts[1]);
		SwingUtilities.invokeLater(new TitleRefresher(this));
	}

	private void applyCriminalStatus(String[] parts) {
		boolean wasCriminal = ClientFrame.debugMode;
		ClientFrame.debugMode = Boolean.parseBoolean(parts[0]);
		// The server sends milliseconds, and integer division keeps whole seconds, so 1500 becomes
		// 1.
		ClientFrame.startTime = Long.parseLong(parts[1]) / 1000L;
		// The chat message shows only when the flag flips, not when the same state repeats. The
		// refresh is queued only when the flag turns off.
		if(wasCriminal != ClientFrame.debugMode) {
			if(ClientFrame.debugMode) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_temp_criminal_on"));
				CharacterFrame.characterTitle.setForeground(ClientFrame.criminalColor);
			} else {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_temp_criminal_off"));
				SwingUtilities.invokeLater(new CriminalStatusRefresher(this));
			}
		}

	}

	private void applyPvpStatus(String[] parts) {
		boolean wasPvp = ClientFrame.loggedIn;
		ClientFrame.loggedIn = Boolean.parseBoolean(parts[0]);
		// Milliseconds to whole seconds, as in the criminal status.
		ClientFrame.lastMessageTime = Long.parseLong(parts[1]) / 1000L;
		if(wasPvp != ClientFrame.loggedIn) {
			if(ClientFrame.loggedIn) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_active_pvp_on"));
			} else {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_active_pvp_off"));
			}
		}

		// Unlike the criminal status, the refresh is queued on every message, whether the flag
		// changed or not.
		SwingUtilities.invokeLater(new PvpStatusRefresher(this));
	}

	private void applyGuildTag(String[] parts) {
		ClientFrame.zoneKey = parts[0];
		updateEncumbrance(parts[0]);
		SwingUtilities.invokeLater(new GuildTagRefresher(this));
	}

	private void applyLevel(String[] parts) {
		ClientFrame.flagCount = Integer.parseInt(parts[0]);
		ClientFrame.flagCount = ClientFrame.flagCount;
		updateAllegianceDisplay();
		SwingUtilities.invokeLater(new LevelRefresher(this));
	}

	private static void promptChangeName() {
		String newName;
		// The 3 here and the 0 below are JOptionPane's QUESTION_MESSAGE and ERROR_MESSAGE. A null
		// result means the dialog was cancelled, and nothing is sent.
		if((newName = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_change_name_text"), ClientFrame.localize("myclient_change_name_title"), 3)) != null) {
			// Accepted names have 4 to 20 characters and contain only letters, in words joined by
			// single spaces. Leading, trailing or doubled spaces fail the pattern.
			if(!newName.equals("") && newName.length() > 3 && newName.length() < 21 && newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeName|" + newName);
			} else {
				// Each failed rule shows its own dialog, so one name can raise several. An empty
				// name raises both the short and the letters-only error.
				if(newName.length() < 4) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_short"), ClientFrame.localize("general_error"), 0);
				}

				if(newName.length() > 20) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_long"), ClientFrame.localize("general_error"), 0);
				}

				if(!newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_alphaonly"), ClientFrame.localize("general_error"), 0);
				}
			}
		}

	}

	private static void handleChangeNameResult(String[] parts) {
		boolean succeeded;
		if(succeeded = Boolean.parseBoolean(parts[0])) {
			String newName = parts[1];
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_change_name_success").replace("[NEW_NAME]", newName));

			// Settings are written only for a name that matches the same pattern the prompt
			// enforces.
			if(newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
				try {
					// Save the settings under a file named after the new character name
					String propertiesPath = ClientFrame.clientTitle.replace(ClientFrame.playerName + ".properties", newName + ".properties");
					ClientFrame.settings.store(new FileOutputStream(propertiesPath), null);
				} catch (IOException e) {
					Launcher.logger.error("checkPropertyFile", e);
				}
			}

			ClientFrame.playerName = newName;
		} else {
			String message;
			if((message = parts[1]).equals("exists")) {
				message = ClientFrame.localize("myclient_change_name_failure_exists");
			} else if(message.equals("consumefail")) {
				message = ClientFrame.localize("myclient_change_name_failure_consumefail");
			} else if(message.equals("short")) {
				message = ClientFrame.localize("myclient_change_name_failure_short");
			} else if(message.equals("long")) {
				message = ClientFrame.localize("myclient_change_name_failure_long");
			} else if(message.equals("alphaonly")) {
				message = ClientFrame.localize("myclient_change_name_failure_alphaonly");
			} else if(message.equals("impersonator")) {
				message = ClientFrame.localize("myclient_change_name_failure_impersonator");
			} else if(message.equals("account")) {
				message = ClientFrame.localize("myclient_change_name_failure_account");
			} else if(message.equals("corpses")) {
				message = ClientFrame.localize("myclient_change_name_failure_corpses");
			} else if(message.equals("buffs")) {
				message = ClientFrame.localize("myclient_change_name_failure_buffs");
			} else if(message.equals("cooldowns")) {
				message = ClientFrame.localize("myclient_change_name_failure_cooldowns");
			} else if(message.equals("guild")) {
				message = ClientFrame.localize("myclient_change_name_failure_guild");
			} else {
				// An unrecognised failure code shows an empty message.
				message = "";
			}

			ClientFrame.showMessage("server", message);
		}
	}
}
