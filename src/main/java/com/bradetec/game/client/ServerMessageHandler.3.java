package com.bradetec.game.client;
import java.awt.MouseInfo;
import java.awt.event.MouseEvent;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;

import com.bradetec.game.common.PlayerLists;
import com.bradetec.game.graphics.DragState;

/**
 * Handles server replies that are already split into positional string fields; each method reads
 * its fields by index, so the field order must match what the server sends.
 */
public final class ServerMessageHandler implements Runnable {
	private ObjectInputStream input;
	private String playerName;
	private ArrayList pendingMessages = new ArrayList();

	/**
	 * Login layout: [0] "x,y" position, [1] connected flag, [2..11] character settings, [12] and
	 * [13] lists joined with "-". The coordinates are set before the music lookup because the tile
	 * index is computed from them.
	 */
	private void applyLoginSettings(String[] fields) {
		// set map variables
		String[] coords = fields[0].split(",");
		ClientFrame.playerX = Short.parseShort(coords[0]);
		ClientFrame.playerY = Short.parseShort(coords[1]);
		// get music
		ClientFrame.playAudio(ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(
				ClientFrame.playerX.shortValue(),
				ClientFrame.playerY.shortValue())]), "MUSIC", false,
				1.0);
		boolean hovering = ClientFrame.hovering;
		if (ClientFrame.animate) {
			ClientFrame.fillMapSplitFiles();
		}
		ClientFrame.connected = Boolean.parseBoolean(fields[1]);
		ClientFrame.characterClass = fields[2];
		ClientFrame.gender = fields[3];
		ClientFrame.languageCode = fields[4];
		ClientFrame.alignment = fields[5];
		ClientFrame.flagCount = Integer.parseInt(fields[6]);
		ClientFrame.mapPosition = fields[7];
		ClientFrame.lastMapPosition = fields[8];
		ClientFrame.zoneKey = fields[9];
		ClientFrame.elapsedSeconds = Double.parseDouble(fields[10]);
		ClientFrame.colorCode = fields[11];
		// set flag lists
		for (String alias : fields[12].split("-")) {
			PlayerLists.aliasList.add(alias);
		}
		for (String green : fields[13].split("-")) {
			PlayerLists.greenList.add(green);
		}
		ClientFrame.flagCount = ClientFrame.flagCount;
		// set label text
		updateAllegianceDisplay();
		updateVitalsDisplay(ClientFrame.mapPosition);
		updateSecondaryVitalsDisplay(ClientFrame.lastMapPosition);
		updateEncumbrance(ClientFrame.zoneKey);
		// The property must be present; getProperty returns null for a missing key and equals
		// would then throw.
		if (ClientFrame.settings.getProperty("MINIMAP_FRAME_ON").equals("true")) {
			ClientFrame.minimapFrame.setVisible(true);
		}
		// The repaint is queued to the Swing event thread instead of running on the thread that
		// reads server messages.
		SwingUtilities.invokeLater(new MainPanelRepaintTask(this));
	}

	/**
	 * fields[0] is "true" when the player's position changed, and fields[1] is then the "x,y"
	 * position. fields[1] is read for the ground item match in either case, so it must always be
	 * present.
	 */
	private void autoLootItems(String[] fields) {
		if (fields[0].equals("true")) {
			// set map variables
			String[] coords = fields[1].split(",");
			ClientFrame.playerX = Short.parseShort(coords[0]);
			ClientFrame.playerY = Short.parseShort(coords[1]);
			// get music
			ClientFrame.playAudio(
					ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(
							ClientFrame.playerX.shortValue(),
							ClientFrame.playerY.shortValue())]),
					"MUSIC", false, 1.0);
			boolean hovering = ClientFrame.hovering;
			if (ClientFrame.animate) {
				ClientFrame.fillMapSplitFiles();
			}

		}
		// close any frames the player may have open
		ClientFrame.closeAllPanels();
		// check for items on the ground
		for (Iterator i = DragState.groundItems.entrySet().iterator(); i.hasNext();) {
			Map.Entry pairs = (Map.Entry) i.next();
			String mobItemKey = (String) pairs.getKey();
			// Ground item keys start with the location followed by "-". Only keys whose part
			// before the first "-" equals fields[1] are looted; for example, fields[1] "12,7"
			// matches the key "12,7-3".
			if (mobItemKey.contains("-")) {
				String[] itemData = mobItemKey.split("-");
				if (itemData[0].equals(fields[1])) {
					// auto-loot gold
					if (ClientFrame.settings.getProperty("AUTO_GOLD_PICKUP_ON")
							.equals("true")) {
						// The queued command looks like
						// "name@groundMoveOrPickupItem|12,7-3|backpack|-1|<second field of the
						// item value>". The item value must therefore hold at least two
						// "|"-separated fields.
						ClientFrame.commandQueue.add(ClientFrame.playerName
								+ "@groundMoveOrPickupItem|" + mobItemKey
								+ "|backpack|-1" + "|"
								+ ((String) pairs.getValue()).split("\\|")[1]);
					}
					// auto-loot any other item
					if (ClientFrame.settings.getProperty("AUTO_LOOT_PICKUP_ON")
							.equals("true")) {
						ClientFrame.commandQueue.add(ClientFrame.playerName
								+ "@groundMoveOrPickupItem|" + mobItemKey
								+ "|backpack|-1" + "|"
								+ ((String) pairs.getValue()).split("\\|")[1]);
					}
				}
			}
		}
		SwingUtilities.invokeLater(new MainPanelRepaintTask2(this));
	}

	/**
	 * Any value other than "true" or "false" leaves the connected flag unchanged.
	 */
	private void updateAutoFlag(String[] fields) {
		if (fields[0].equals("true")) {
			ClientFrame.connected = true;
		} else if (fields[0].equals("false")) {
			ClientFrame.connected = false;
		}
		SwingUtilities.invokeLater(new MainPanelRepaintTask3(this));
	}

	/**
	 * fields[0] is the success flag and fields[1] is the action name. On failure, fields[1] is the
	 * failure type and fields[2] the required level.
	 */
	private static void handleActionResult(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			String actionName = fields[1];
			if (actionName.equals("Alchemy") || actionName.equals("Blacksmithing")
					|| actionName.equals("Cooking") || actionName.equals("Carpentry")
					|| actionName.equals("Fishing") || actionName.equals("Foraging")
					|| actionName.equals("Harvesting") || actionName.equals("Healing")
					|| actionName.equals("Lumberjacking") || actionName.equals("Milling")
					|| actionName.equals("Mining") || actionName.equals("Planting")
					|| actionName.equals("Smelting") || actionName.equals("Tailoring")) {
				ClientFrame.chatVisible = true;
				ClientFrame.currentSkill = actionName;
				// Converts the screen pointer position to layered-pane coordinates. For example, a
				// pointer at (500,300) with the pane at (100,50) gives (400,250).
				int cursorX = (int) (MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.layeredPane
						.getLocationOnScreen().getX());
				int cursorY = (int) (MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.layeredPane
						.getLocationOnScreen().getY());
				// A synthetic mouse event at the current pointer position lets the cursor switch
				// to the skill cursor without waiting for the mouse to move.
				ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0, 0, 0,
						cursorX, cursorY, 0, false));
			} else if (actionName.equals("GuildCreate")) {
				ClientFrame.layeredPane.setLayer(ClientFrame.guildCreateFrame,
						JLayeredPane.PALETTE_LAYER, 0);
				ClientFrame.guildCreateFrame.setVisible(true);
			} else if (actionName.equals("Sextant")) {
				String worldMapLocation = fields[2];
				// show server message
				ClientFrame.showMessage("server", ClientFrame
						.localize("myclient_current_location")
						+ " " + worldMapLocation);
				ClientFrame.backpackFrame.repaint();
			} else if (actionName.equals("StatReset")) {
				// show server message
				ClientFrame.showMessage("server", ClientFrame
						.localize("stats_reset_success"));
			} else if (actionName.equals("TomeRead")) {
				// show server message
				ClientFrame.showMessage(
						"server",
						ClientFrame.localize("use_tome_success")
								.replace("[TOME_NAME]", fields[2]).replace(
										"[EXP]", fields[3]));
			} else if (actionName.equals("TreasureOpen")) {
				if (Boolean.parseBoolean(fields[2])) {
					// open treasure succeeded, parse WAI names
					String successMessage = ClientFrame.localize(
							"use_treasure_success").replace("[TREASURE_NAME]",
							fields[3]);
					// fields[4] holds the item count n, and the item names follow at fields[5]
					// through fields[4+n]. For n = 2, the names are fields[5] and fields[6].
					int incrementalIndex = Integer.parseInt(fields[4]);
					for (int index = 0; index < incrementalIndex; index++) {
						// show message, replace placeholders
						ClientFrame
								.showMessage("server", successMessage.replace(
										"[WAI_NAME]", fields[index + 1 + 4])
										.replace("rarity_uncommon",
												ClientFrame
														.localize("rarity_uncommon"))
										.replace("rarity_rare",
												ClientFrame
														.localize("rarity_rare"))
										.replace("rarity_uber",
												ClientFrame
														.localize("rarity_uber"))
										.replace("rarity_legendary",
												ClientFrame
														.localize("rarity_legendary"))
										.replace("rarity_event",
												ClientFrame
														.localize("rarity_event")));
					}
				} else {
					// show server message
					ClientFrame
							.showMessage(
									"server",
									ClientFrame
											.localize("use_treasure_failure_"
													+ fields[3]));
				}
			} else if (actionName.equals("Potion")) {
				if (Boolean.parseBoolean(fields[2])) {
					// drinking potion succeeded, show message
					ClientFrame.showMessage("game", ClientFrame
							.localize("use_potion_success").replace(
									"[HEALTH_GAIN]", fields[3]).replace(
									"[MANA_GAIN]", fields[4]).replace(
									"[POTION_NAME]", fields[5]));
				} else {
					String failureType = fields[3];
					String failureMessage = ClientFrame
							.localize("use_potion_failure_" + failureType);
					if (failureType.equals("cooldown")) {
						double coolDown = Double.parseDouble(fields[4]);
						// A zero cooldown is shown as 0.1 so the message never reports zero
						// seconds left.
						if (coolDown == 0) {
							coolDown = 0.1;
						}
						ClientFrame.showMessage("game", failureMessage.replace(
								"[COOLDOWN_SECONDS]", String.valueOf(coolDown)));
					} else if (failureType.equals("full")) {
						// Potion failure types other than "cooldown" and "full" show no message.
						ClientFrame.showMessage("game", failureMessage);
					}
				}
			} else if (actionName.equals("Food") && !Boolean.parseBoolean(fields[2]) == true) {
				String failureType = fields[3];
				String failureMessage = ClientFrame.localize("use_food_failure_"
						+ failureType);
				if (failureType.equals("cooldown")) {
					double coolDown = Double.parseDouble(fields[4]);
					if (coolDown == 0) {
						coolDown = 0.1;
					}
					ClientFrame.showMessage("game", failureMessage.replace(
							"[COOLDOWN_SECONDS]", String.valueOf(coolDown)));
				}
			}
		} else {
			String failureType = fields[1];
			// fields[2] is parsed before the failure type is checked, so every failure type must
			// send a numeric field 2. "skill_level" also sends the skill name in fields[3], which
			// is lowercased to form the "skills_" key.
			int requiredLevel = Integer.parseInt(fields[2]);
			if (failureType.equals("skill_level")) {
				String skillName = fields[3];
				// show server chat message
				ClientFrame.showMessage("server", ClientFrame
						.localize("use_failure_" + failureType
								+ "_required_text")
						+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
			} else {
				// show server chat message
				ClientFrame.showMessage("server", ClientFrame
						.localize("use_failure_" + failureType
								+ "_required_text")
						+ " " + requiredLevel + ".");
			}
		}
	}

	/**
	 * Layout: [0] failure type, [1] required level, and [2] skill name for "skill_level" only.
	 */
	private static void showEquipFailure(String[] fields) {
		// failAction:required
		String failureType = fields[0];
		int requiredLevel = Integer.parseInt(fields[1]);
		if (failureType.equals("skill_level")) {
			String skillName = fields[2];
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("equip_failure_" + failureType + "_required_text")
					+ " "
					+ requiredLevel
					+ " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
		} else {
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("equip_failure_" + failureType + "_required_text")
					+ " " + requiredLevel + ".");
		}
	}

	/**
	 * On success, fields[2] is the spell id and fields[3] the status text; fields[1] is not read.
	 * On failure, fields[1] selects how the remaining fields are read.
	 */
	private static void handleSpellCast(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			int spellID = Integer.parseInt(fields[2]);
			// set status text
			ClientFrame.statusText = fields[3];
			// set default target
			String defaultTarget = ClientFrame.attackTarget;
			// A target without a comma is looked up as a character key and replaced by the first
			// "|" field of that character's data.
			if (!defaultTarget.contains(",")) {
				if (DragState.characterData.containsKey(defaultTarget)) {
					defaultTarget = ((String) DragState.characterData
							.get(defaultTarget)).split("\\|")[0];
				}
			}
			// A spell is cast directly only when auto-cast is on, the status is "A" and the
			// resolved target contains a comma. Otherwise the player is switched to picking a
			// target with the cursor.
			if (ClientFrame.settings.getProperty("AUTO_CAST_ATTACK_SPELLS_ON")
					.equals("true")
					&& ClientFrame.statusText.equals("A")
					&& defaultTarget.contains(",")) {
				// auto-cast on target when spell click succeeded
				ClientFrame.sendCastSpell(spellID, defaultTarget);
			} else {
				// auto-cast off
				ClientFrame.chatVisible = true;
				ClientFrame.currentSkill = String.valueOf(spellID);
				int cursorX = (int) (MouseInfo.getPointerInfo().getLocation()
						.getX() - ClientFrame.layeredPane.getLocationOnScreen()
						.getX());
				int cursorY = (int) (MouseInfo.getPointerInfo().getLocation()
						.getY() - ClientFrame.layeredPane.getLocationOnScreen()
						.getY());
				// show spell cast cursor on screen
				ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0,
						0, 0, cursorX, cursorY, 0, false));
			}
		} else {
			// cast spell failed
			String failureType = fields[1];
			if (failureType.equals("spellInCooldown")) {
				String failedSpellName = fields[2];
				double coolDown2 = Double.parseDouble(fields[3]);
				// As with the other cooldowns, zero is raised to 0.1 for display.
				if (coolDown2 == 0) {
					coolDown2 = 0.1;
				}
				ClientFrame.showMessage(
						"game",
						ClientFrame
								.localize("usespell_failure_spell_in_cooldown_text")
								.replace("[SPELL_NAME]", failedSpellName)
								.replace("[COOLDOWN_SECONDS]",
										String.valueOf(coolDown2)));
			} else if (failureType.equals("overallInCooldown")) {
				double coolDown2 = Double.parseDouble(fields[2]);
				if (coolDown2 == 0) {
					coolDown2 = 0.1;
				}
				ClientFrame
						.showMessage(
								"game",
								ClientFrame
										.localize(
												"usespell_failure_overall_cooldown_text")
										.replace("[COOLDOWN_SECONDS]",
												String.valueOf(coolDown2)));
			} else if (failureType.equals("notEnoughMana")) {
				String failedSpellName = fields[2];
				int manaCost = Integer.parseInt(fields[3]);
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_mana_cost_text").replace(
						"[SPELL_NAME]", failedSpellName).replace("[MANA_COST]",
						String.valueOf(manaCost)));
			} else {
				int requiredLevel = Integer.parseInt(fields[2]);
				if (failureType.equals("skill_level")) {
					String skillName = fields[3];
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
				} else {
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + ".");
				}
			}
		}
	}

	private static void handleSpellBuff(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			String sourcePlayer = fields[1];
			String buffedPlayer = fields[2];
			String castedSpell = fields[3];
			// There are three wordings: the player buffed themselves, the local player buffed
			// someone else, or another player buffed this one.
			if (sourcePlayer.equals(buffedPlayer)) {
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_buff_self_text").replace("[SPELL_NAME]",
						castedSpell));

			} else {
				if (ClientFrame.playerName.equals(sourcePlayer)) {
					ClientFrame.showMessage("game", ClientFrame.localize(
							"usespell_buff_other_text").replace(
							"[BUFF_PLAYER]", buffedPlayer).replace(
							"[SPELL_NAME]", castedSpell));
				} else {
					ClientFrame.showMessage("server", ClientFrame.localize(
							"usespell_buff_by_other_text").replace(
							"[SPELL_NAME]", castedSpell).replace(
							"[BUFF_PLAYER]", sourcePlayer));
				}
			}
		} else {
			String failureType = fields[1];
			if (failureType.equals("spellInCooldown")) {
				String failedSpellName = fields[2];
				double coolDown2 = Double.parseDouble(fields[3]);
				// Cooldowns are shown as received here, without the 0.1 floor used when casting.
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_spell_in_cooldown_text").replace(
						"[SPELL_NAME]", failedSpellName).replace(
						"[COOLDOWN_SECONDS]", String.valueOf(coolDown2)));
			} else if (failureType.equals("overallInCooldown")) {
				double coolDown2 = Double.parseDouble(fields[2]);
				ClientFrame
						.showMessage(
								"game",
								ClientFrame
										.localize(
												"usespell_failure_overall_cooldown_text")
										.replace("[COOLDOWN_SECONDS]",
												String.valueOf(coolDown2)));
			} else if (failureType.equals("noBuffMobNpc")) {
				ClientFrame.showMessage("server", ClientFrame.localize(
						"usespell_failure_buff_mobnpc_text"));
			} else if (failureType.equals("notEnoughMana")) {
				String failedSpellName = fields[2];
				int manaCost = Integer.parseInt(fields[3]);
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_mana_cost_text").replace(
						"[SPELL_NAME]", failedSpellName).replace("[MANA_COST]",
						String.valueOf(manaCost)));
			} else if (failureType.equals("distanceTooFar")) {
				String failedSpellName = fields[2];
				int minimumDistance = Integer.parseInt(fields[3]);
				ClientFrame.showMessage(
						"server",
						ClientFrame.localize(
								"usespell_failure_not_within_distance_text")
								.replace("[SPELL_NAME]", failedSpellName)
								.replace("[DISTANCE]",
										String.valueOf(minimumDistance)));
			} else if (failureType.equals("spellMiss")) {
				String failedSpellName = fields[2];
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_missed_text").replace("[SPELL_NAME]",
						failedSpellName));
			} else {
				// The remaining failure types carry a numeric required level in fields[2], and
				// "skill_level" also carries a skill name in fields[3].
				int requiredLevel = Integer.parseInt(fields[2]);
				if (failureType.equals("skill_level")) {
					String skillName = fields[3];
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
				} else {
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + ".");
				}
			}
		}
	}

	private static void showSpellLocked(String[] fields) {
		boolean isUnlocked = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		String lockedSpellMessage = "";
		// An unlocked spell leaves the message empty, so showMessage receives "".
		if (!isUnlocked) {
			lockedSpellMessage = ClientFrame
					.localize("myclient_spell_actions_lockedspell");
		}
		ClientFrame.showMessage("server", lockedSpellMessage.replace(
				"[SPELL_NAME]", spellName));
	}

	private static void showUnlockRegister(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String characterFirstName = fields[1];
		String spellRegisterMessage;
		if (isSuccess) {
			spellRegisterMessage = ClientFrame
					.localize("myclient_unlock_register_success");
		} else {
			spellRegisterMessage = ClientFrame
					.localize("myclient_unlock_register_failure");
		}
		ClientFrame.showMessage("server", spellRegisterMessage.replace(
				"[UNLOCK_NAME]", characterFirstName));
	}

	/**
	 * Layout: [0] character name, [1] and [2] start and end times, [3] type, [4] rate as a
	 * fraction.
	 */
	private static void showServerBoost(String[] fields) {
		// show message
		ClientFrame.showMessage(
				"server",
				ClientFrame
						.localize("myclient_server_boost")
						.replace("[CHARACTER_NAME]", fields[0])
						.replace("[START]",
								ClientFrame.formatDate(Timestamp.valueOf(
										fields[1]).toString()))
						.replace("[END]",
								ClientFrame.formatDate(Timestamp.valueOf(
										fields[2]).toString()))
						.replace("[TYPE]", fields[3]).replace(
								"[RATE]",
								String.valueOf((int) (Double
										.parseDouble(fields[4]) * 100))
										+ "%"));
	}

	private static void showSpellRegister(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		String spellRegisterMessage;
		if (isSuccess) {
			spellRegisterMessage = ClientFrame
					.localize("myclient_spell_register_success");
		} else {
			spellRegisterMessage = ClientFrame
					.localize("myclient_spell_register_failure");
		}
		ClientFrame.showMessage("server", spellRegisterMessage.replace(
				"[SPELL_NAME]", spellName));
	}

	private static void showFactionShardAdd(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		// A failed add leaves the message empty, so showMessage receives "".
		String factionShardMessage = "";
		if (isSuccess) {
			factionShardMessage = ClientFrame
					.localize("myclient_faction_shard_add_success");
		}
		ClientFrame.showMessage("server", factionShardMessage.replace(
				"[FACTION_NAME]", spellName));
	}

	private static void showNoWeaponArmorInBackpack(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		if (!isSuccess) {
			String failType = fields[1];
			// Only the "noWAIInBackpack" failure produces a message; a success and any other
			// failure types are silent.
			if (failType.equals("noWAIInBackpack")) {
				String weaponArmorName = fields[2];
				ClientFrame.showMessage("server", ClientFrame.localize(
						"actions_failure_no_weaponarmoritem_backpack_text")
						.replace("[WAI_NAME]", weaponArmorName));
			}
		}
	}

	private static void showEnchantLevelSuccess(String[] fields) {
		// oldPlusWAIName:newPlusWAIName
		String oldWAIName = fields[0];
		String newWAIName = fields[1];
		// show server message
		ClientFrame
				.showMessage(
						"server",
						ClientFrame
								.localize("myclient_enchanting_enchant_level_success")
								.replace("[OLD_PLUS_WAI_NAME]", oldWAIName)
								.replace("[NEW_PLUS_WAI_NAME]", newWAIName)
								.replace("rarity_uncommon",
										ClientFrame
												.localize("rarity_uncommon"))
								.replace("rarity_rare",
										ClientFrame.localize("rarity_rare"))
								.replace("rarity_uber",
										ClientFrame.localize("rarity_uber"))
								.replace("rarity_legendary",
										ClientFrame.localize("rarity_legendary"))
								.replace("rarity_event",
										ClientFrame.localize("rarity_event")));
	}

	private static void showEnchantMergeSuccess(String[] fields) {
		// newMergeWAIName
		String mergeWAIName = fields[0];
		// show server message
		ClientFrame
				.showMessage(
						"server",
						ClientFrame
								.localize("myclient_enchanting_enchant_merge_success")
								.replace("[NEW_MERGE_WAI_NAME]", mergeWAIName)
								.replace("rarity_uncommon",
										ClientFrame
												.localize("rarity_uncommon"))
								.replace("rarity_rare",
										ClientFrame.localize("rarity_rare"))
								.replace("rarity_uber",
										ClientFrame.localize("rarity_uber"))
								.replace("rarity_legendary",
										ClientFrame.localize("rarity_legendary"))
								.replace("rarity_event",
										ClientFrame.localize("rarity_event")));
	}

	private static void showUseFailure(String[] fields) {
		// A successful use produces no message.
		if (!Boolean.parseBoolean(fields[0])) {
			String failureType = fields[1];
			int requiredLevel = Integer.parseInt(fields[2]);
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("use_failure_" + failureType + "_required_text")
					+ " " + requiredLevel + ".");
		}
	}

	/**
	 * fields[0] is a localization key and fields[1] the prefix passed to replaceGuildPlaceholders.
	 * The guild creation frame is hidden before the message is shown.
	 */
	private void showLocalizedMessage2(String[] fields) {
		// specify where to show the message
		String messageOrigin = "server";
		ClientFrame.guildCreateFrame.setVisible(false);
		String prefix = fields[1];
		String localizedMessage = ClientFrame.localize(fields[0]);
		String actualMessage = replaceGuildPlaceholders(localizedMessage,
				prefix);
		ClientFrame.showMessage(messageOrigin, actualMessage);
	}

}
