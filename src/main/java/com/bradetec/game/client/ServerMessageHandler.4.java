package com.bradetec.game.client;
import com.bradetec.game.ui.CraftingFrame;
import com.bradetec.game.ui.DeathMarker;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import javax.swing.SwingUtilities;

/**
 * Handles messages sent by the server: healing, tradeskill results, player death and looted drops.
 */
public final class ServerMessageHandler implements Runnable {

	private ObjectInputStream input;
	private String lastCommand;
	private String playerName;
	int pendingCount = 0;
	private ArrayList pendingMessages = new ArrayList<>();

	/**
	 * Argument layout on success: [0] success flag, [1] caster, [2] target, [3] base heal, [4]
	 * bonus heal, [5] experience, [6] no-experience flag. On failure, [1] is the reason and the
	 * rest depend on it.
	 */
	private void handleHealingSpell(String[] args) {
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			int baseHeal = Integer.parseInt(args[3]);
			int bonusHeal = Integer.parseInt(args[4]);
			int experience = Integer.parseInt(args[5]);
			boolean noExperience = Boolean.parseBoolean(args[6]);
			// Example: base 40 and bonus 12 show as "(40 + 12 = 52)" in the chat text and as 52 in
			// the hit info.
			int totalHeal = baseHeal + bonusHeal;
			String healthLabel = ClientFrame.translate("characterframe_health_text");
			String hitInfo;
			// Three cases: the caster healed themselves, the local player healed someone else, or
			// someone else healed the local player. Only the last one goes to the "server"
			// channel.
			if (casterName.equals(targetName)) {
				hitInfo = casterName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("game",
						ClientFrame.translate("usespell_healing_success_self_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")"));
			} else if (ClientFrame.playerName.equals(casterName)) {
				hitInfo = targetName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("game",
						ClientFrame.translate("usespell_healing_success_other_text")
								.replace("[HEAL_PLAYER]", targetName)
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")"));
			} else {
				hitInfo = casterName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("server",
						ClientFrame.translate("usespell_healing_by_other_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")")
								.replace("[HEAL_PLAYER]", casterName));
			}
			// Experience is only shown when the caster equals lastCommand, it is above zero, and
			// the no-experience flag is false.
			if (casterName.equals(lastCommand) && experience > 0 && !noExperience) {
				showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.translate("skills_healing") + " - " + experience);
			}
			showHitInfo("H", hitInfo);
			// The Swing widgets are updated later on the event dispatch thread, not on this reader
			// thread.
			SwingUtilities.invokeLater(new HealingSpellUiUpdate(this));
			return;
		}
		String reason = args[1];
		if (reason.equals("FullHealth")) {
			ClientFrame.showMessage("game", ClientFrame.translate("usespell_healing_failure_full_health_text"));
			return;
		}
		// BadLuck layout: [2] target, [3] chance as sent, [4] experience, [5] no-experience flag.
		// Any other reason shows nothing.
		if (reason.equals("BadLuck")) {
			String targetName = args[2];
			String chance = args[3];
			int experience = Integer.parseInt(args[4]);
			boolean noExperience = Boolean.parseBoolean(args[5]);
			if (experience > 0 && !noExperience) {
				showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.translate("skills_healing") + " - " + experience);
			}
			String failureText = ClientFrame.translate("usespell_healing_failure_text")
					.replace("[HEAL_PLAYER]", targetName);
			// Only the closing "%)" is added here, so any opening parenthesis has to come from the
			// translated text.
			ClientFrame.showMessage("game", failureText + " " + chance + "%)");
		}
	}

	/**
	 * Like the healing spell handler, but it also restores mana. Health is at [3] and [4], mana at
	 * [6] and [7], experience at [9] and the no-experience flag at [10]. Indices 5 and 8 are never
	 * read.
	 */
	private void handleHealingTradeskill(String[] args) {
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			int baseHealth = Integer.parseInt(args[3]);
			int bonusHealth = Integer.parseInt(args[4]);
			int baseMana = Integer.parseInt(args[6]);
			int bonusMana = Integer.parseInt(args[7]);
			int experience = Integer.parseInt(args[9]);
			boolean noExperience = Boolean.parseBoolean(args[10]);
			int totalHealth = baseHealth + bonusHealth;
			int totalMana = baseMana + bonusMana;
			String healthLabel = ClientFrame.translate("characterframe_health_text");
			String manaLabel = ClientFrame.translate("characterframe_mana_text");
			String hitInfo;
			if (casterName.equals(targetName)) {
				hitInfo = casterName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_healing_success_self_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")"));
			} else if (ClientFrame.playerName.equals(casterName)) {
				hitInfo = targetName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_healing_success_other_text")
								.replace("[HEAL_PLAYER]", targetName)
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")"));
			} else {
				hitInfo = casterName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("server",
						ClientFrame.translate("tradeskills_healing_by_other_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")")
								.replace("[HEAL_PLAYER]", casterName));
			}
			if (casterName.equals(lastCommand) && experience > 0 && !noExperience) {
				showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.translate("skills_healing") + " - " + experience);
			}
			showHitInfo("H", hitInfo);
			SwingUtilities.invokeLater(new HealingTradeskillUiUpdate(this));
			return;
		}
		// The full-stat reason here is "FullHealthAndMana", not the spell's "FullHealth".
		String reason = args[1];
		if (reason.equals("FullHealthAndMana")) {
			ClientFrame.showMessage("game", ClientFrame.translate("tradeskills_healing_failure_full_health_mana_text"));
			return;
		}
		if (reason.equals("BadLuck")) {
			String targetName = args[2];
			String chance = args[3];
			int experience = Integer.parseInt(args[4]);
			boolean noExperience = Boolean.parseBoolean(args[5]);
			if (experience > 0 && !noExperience) {
				showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.translate("skills_healing") + " - " + experience);
			}
			String failureText = ClientFrame.translate("tradeskills_healing_failure_text")
					.replace("[HEAL_PLAYER]", targetName);
			ClientFrame.showMessage("game", failureText + " " + chance + "%)");
		}
	}

	/**
	 * A failed buff (args[0] false) shows no message.
	 */
	private static void handleHealingBuff(String[] args) {
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			String buffItem = args[3];
			if (casterName.equals(targetName)) {
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_healing_buff_self_text").replace("[BUFF_ITEM]", buffItem));
				return;
			}
			if (ClientFrame.playerName.equals(casterName)) {
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_healing_buff_other_text")
								.replace("[BUFF_PLAYER]", targetName)
								.replace("[BUFF_ITEM]", buffItem));
				return;
			}
			ClientFrame.showMessage("server",
					ClientFrame.translate("tradeskills_healing_buff_by_other_text")
							.replace("[BUFF_ITEM]", buffItem)
							.replace("[BUFF_PLAYER]", casterName));
		}
	}

	/**
	 * The argument layout changes with the skill. Gathering and processing read the chances from
	 * [3] and [4], crafting reads them from [2] and [3], and farming reads a result code at [2].
	 * Reasons or skills that match no branch show nothing.
	 */
	private static void handleTradeskillResult(String[] args) {
		boolean success = Boolean.parseBoolean(args[0]);
		String skill = args[1];
		if (!success) {
			String reason = args[2];
			if (reason.equals("IncorrectIngredient")) {
				ClientFrame.showMessage("server",
						ClientFrame.translate("tradeskills_incorrect_ingredient_text") + " "
								+ ClientFrame.translate("skills_" + skill.toLowerCase()) + ".");
				return;
			}
			if (reason.equals("NoRecipes")) {
				ClientFrame.showMessage("server",
						ClientFrame.translate("tradeskills_no_recipes_text") + " "
								+ ClientFrame.translate("skills_" + skill.toLowerCase()) + ".");
				return;
			}
			if (reason.equals("OverallLevelRequirement")) {
				int requiredLevel = Integer.parseInt(args[3]);
				ClientFrame.showMessage("server",
						ClientFrame.translate("tradeskills_overall_level_required_text") + " "
								+ requiredLevel + ".");
				return;
			}
			if (reason.equals("SkillLevelRequirement")) {
				int requiredLevel = Integer.parseInt(args[3]);
				ClientFrame.showMessage("server",
						ClientFrame.translate("tradeskills_skill_level_required_text") + " "
								+ requiredLevel + " ("
								+ ClientFrame.translate("skills_" + skill.toLowerCase()) + ").");
				return;
			}
			if (reason.equals("NoResourcesLeft")) {
				ClientFrame.showMessage("server", ClientFrame.translate("tradeskills_no_resources_text"));
				// Clearing the target stops the automatic gather loop in
				// handleTradeskillCompletion.
				CraftingFrame.autoGatherTarget = "";
				return;
			}
			// BadLuck only produces a message for Planting and Harvesting. Other skills fall
			// through silently.
			if (reason.equals("BadLuck")) {
				String baseChance = args[3];
				double bonusChance = Double.parseDouble(args[4]);
				if (skill.equals("Planting")) {
					ClientFrame.showMessage("game",
							ClientFrame.translate("tradeskills_farming_planting_badluck") + " ("
									+ baseChance + "% + " + bonusChance + "%)");
					return;
				}
				if (skill.equals("Harvesting")) {
					ClientFrame.showMessage("game",
							ClientFrame.translate("tradeskills_farming_harvesting_badluck") + " ("
									+ baseChance + "% + " + bonusChance + "%)");
					return;
				}
			} else {
				if (reason.equals("AlreadyPlanted")) {
					ClientFrame.showMessage("server", ClientFrame.translate("tradeskills_farming_alreadyplanted"));
					return;
				}
				if (reason.equals("AlreadyFertilized")) {
					ClientFrame.showMessage("server", ClientFrame.translate("tradeskills_farming_alreadyfertilized"));
					return;
				}
				if (reason.equals("AlreadyWatered")) {
					ClientFrame.showMessage("server", ClientFrame.translate("tradeskills_farming_alreadywatered"));
					return;
				}
				if (reason.equals("NotRipe")) {
					ClientFrame.showMessage("server", ClientFrame.translate("tradeskills_farming_notripe"));
					return;
				}
				if (reason.equals("BelongsTo")) {
					String planterName = args[3];
					ClientFrame.showMessage("server",
							ClientFrame.translate("tradeskills_farming_belongsto").replace("[PLANTER_NAME]", planterName));
					return;
				}
			}
		} else {
			if (skill.equals("Fishing") || skill.equals("Foraging") || skill.equals("Lumberjacking")
					|| skill.equals("Mining")) {
				// The base chance is shown exactly as sent, but the bonus is parsed as a double,
				// so "3" prints as "3.0".
				String baseChance = args[3];
				double bonusChance = Double.parseDouble(args[4]);
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_gathering_text") + " (" + baseChance
								+ "% + " + bonusChance + "%)");
				return;
			}
			if (skill.equals("Milling") || skill.equals("Smelting")) {
				double baseChance = Double.parseDouble(args[3]);
				double bonusChance = Double.parseDouble(args[4]);
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_processing_text") + " ("
								+ baseChance + "% + " + bonusChance + "%)");
				return;
			}
			if (skill.equals("Alchemy") || skill.equals("Blacksmithing") || skill.equals("Carpentry")
					|| skill.equals("Cooking") || skill.equals("Tailoring")) {
				double baseChance = Double.parseDouble(args[2]);
				double bonusChance = Double.parseDouble(args[3]);
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_crafting_text") + " ("
								+ baseChance + "% + " + bonusChance + "%)");
				return;
			}
			if (skill.equals("Planting") || skill.equals("Harvesting")) {
				String result = args[2];
				if (result.equals("NoErrors")) {
					String baseChance = args[3];
					double bonusChance = Double.parseDouble(args[4]);
					if (skill.equals("Planting")) {
						ClientFrame.showMessage("game",
								ClientFrame.translate("tradeskills_farming_planting_goodluck") + " ("
										+ baseChance + "% + " + bonusChance + "%)");
						return;
					}
					if (skill.equals("Harvesting")) {
						ClientFrame.showMessage("game",
								ClientFrame.translate("tradeskills_farming_harvesting_goodluck") + " ("
										+ baseChance + "% + " + bonusChance + "%)");
						// The harvested item sits at [6]. Rarity keys inside its text are swapped
						// for their translated labels.
						String harvestedItem = args[6]
								.replace("rarity_uncommon", ClientFrame.translate("rarity_uncommon"))
								.replace("rarity_rare", ClientFrame.translate("rarity_rare"))
								.replace("rarity_uber", ClientFrame.translate("rarity_uber"))
								.replace("rarity_legendary", ClientFrame.translate("rarity_legendary"))
								.replace("rarity_event", ClientFrame.translate("rarity_event"));
						ClientFrame.showMessage("game",
								ClientFrame.translate("tradeskills_success_text") + " " + harvestedItem + ".");
						return;
					}
				} else {
					if (result.equals("Fertilized")) {
						String plantName = args[3];
						ClientFrame.showMessage("server",
								ClientFrame.translate("tradeskills_farming_successfulfertilize")
										.replace("[PLANT_NAME]", plantName));
						return;
					}
					if (result.equals("Watered")) {
						String plantName = args[3];
						ClientFrame.showMessage("server",
								ClientFrame.translate("tradeskills_farming_successfulwater")
										.replace("[PLANT_NAME]", plantName));
					}
				}
			}
		}
	}

	/**
	 * Layout: [0] success, [1] skill, [2] experience, [3] no-experience flag, [4] failure reason.
	 * Produced items start at [5].
	 */
	private void handleTradeskillCompletion(String[] args) {
		boolean success = Boolean.parseBoolean(args[0]);
		String skill = args[1];
		if (!success) {
			// Only BadLuck failures are reported. The failure UI update is queued only when the
			// experience is above zero, even if no experience is shown.
			if (args[4].equals("BadLuck")) {
				ClientFrame.showMessage("game",
						ClientFrame.translate("tradeskills_failure_text") + " "
								+ ClientFrame.translate("skills_" + skill.toLowerCase()) + ".");
				int experience = Integer.parseInt(args[2]);
				if (experience > 0) {
					boolean noExperience = Boolean.parseBoolean(args[3]);
					if (!noExperience) {
						showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
								+ ClientFrame.translate("skills_" + skill.toLowerCase())
								+ " - " + experience);
					}
					SwingUtilities.invokeLater(new TradeskillFailureUiUpdate(this));
				}
			}
		} else {
			int experience = Integer.parseInt(args[2]);
			boolean noExperience = Boolean.parseBoolean(args[3]);
			// Unlike the failure path, there is no check for experience above zero here, so a zero
			// is still displayed unless the no-experience flag is set.
			if (!noExperience) {
				showHitInfo("E", ClientFrame.translate("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.translate("skills_" + skill.toLowerCase()) + " - "
						+ experience);
			}
			SwingUtilities.invokeLater(new TradeskillSuccessUiUpdate(this));
			if (!skill.equals("Planting")) {
				// produced items come in pairs starting at index 5
				for (int i = 0; i < (args.length - 4) / 2; i++) {
					String itemText = args[5 + (i << 1)]
							.replace("rarity_uncommon", ClientFrame.translate("rarity_uncommon"))
							.replace("rarity_rare", ClientFrame.translate("rarity_rare"))
							.replace("rarity_uber", ClientFrame.translate("rarity_uber"))
							.replace("rarity_legendary", ClientFrame.translate("rarity_legendary"))
							.replace("rarity_event", ClientFrame.translate("rarity_event"));
					ClientFrame.showMessage("game",
							ClientFrame.translate("tradeskills_success_text") + " " + itemText + ".");
				}
			}
		}
		// Repeat crafting automatically while enough ingredients remain
		if (CraftingFrame.autoCraftEnabled && !CraftingFrame.autoCraftRecipe.equals("") && (skill.equals("Alchemy")
				|| skill.equals("Blacksmithing") || skill.equals("Carpentry") || skill.equals("Cooking")
				|| skill.equals("Tailoring"))) {
			// This runs after both success and failure. Auto-crafting stops if any ingredient of
			// the selected recipe is below its requirement.
			for (int i = 0; i < ((Integer) CraftingFrame.ingredientCounts.get(CraftingFrame.autoCraftRecipeIndex)).intValue(); i++) {
				if (CraftingFrame.ingredientAmounts[CraftingFrame.autoCraftRecipeIndex][i]
						< CraftingFrame.ingredientRequirements[CraftingFrame.autoCraftRecipeIndex][i]) {
					CraftingFrame.autoCraftEnabled = false;
					CraftingFrame.autoCraftRecipe = "";
					CraftingFrame.autoCraftRecipeIndex = 0;
				}
			}
			// A full inventory also stops the repeat.
			if (!ClientFrame.hasFreeInventorySlot()) {
				CraftingFrame.autoCraftEnabled = false;
				CraftingFrame.autoCraftRecipe = "";
				CraftingFrame.autoCraftRecipeIndex = 0;
			}
			if (CraftingFrame.autoCraftEnabled && !CraftingFrame.autoCraftRecipe.equals("")) {
				// The requirements are deducted from the local ingredient counts before the next
				// craft is queued, so the next completion checks against what will remain.
				for (int i = 0; i < ((Integer) CraftingFrame.ingredientCounts.get(CraftingFrame.autoCraftRecipeIndex)).intValue(); i++) {
					if (CraftingFrame.ingredientAmounts[CraftingFrame.autoCraftRecipeIndex][i]
							>= CraftingFrame.ingredientRequirements[CraftingFrame.autoCraftRecipeIndex][i]) {
						CraftingFrame.ingredientAmounts[CraftingFrame.autoCraftRecipeIndex][i] =
								CraftingFrame.ingredientAmounts[CraftingFrame.autoCraftRecipeIndex][i]
										- CraftingFrame.ingredientRequirements[CraftingFrame.autoCraftRecipeIndex][i];
					}
				}
				// The command is "<player>@<recipe>", the same form as the gather command below.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + CraftingFrame.autoCraftRecipe);
			}
		}
		// Repeat gathering automatically while a target is set
		if (!CraftingFrame.autoGatherTarget.equals("")
				&& (skill.equals("Fishing") || skill.equals("Foraging") || skill.equals("Lumberjacking")
						|| skill.equals("Mining"))) {
			// Gathering stops when the inventory is full, like crafting, but it does not check
			// resources. The server's NoResourcesLeft clears the target instead.
			if (!ClientFrame.hasFreeInventorySlot()) {
				CraftingFrame.autoGatherTarget = "";
			}
			if (!CraftingFrame.autoGatherTarget.equals("")) {
				try {
					// This pauses the thread running this handler for 25 ms before the next gather
					// is queued. If interrupted, it still queues.
					Thread.sleep(25L);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + CraftingFrame.autoGatherTarget);
			}
		}
	}

	private void handlePlayerDeath(String[] args) {
		// The death spot must be recorded before playerX and playerY are overwritten with the
		// respawn position.
		DeathMarker.lastDeathLocation = ClientFrame.playerX + "," + ClientFrame.playerY;
		ClientFrame.playSound("game_death.mp3", "SFX", false, 1.0);
		ClientFrame.playerName = args[0];
		// The position arrives as "x,y". Each part must fit in a short, or parsing throws.
		String[] position = args[1].split(",");
		ClientFrame.playerX = Short.parseShort(position[0]);
		ClientFrame.playerY = Short.parseShort(position[1]);
		// Area music is looked up from the new position, so this has to follow the coordinate
		// update.
		ClientFrame.playSound(ClientFrame.getAreaMusic(ClientFrame.mapAreas[ClientFrame.getMapIndex(
				ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue())]), "MUSIC", false, 1.0);
		if (ClientFrame.dialogOpen) {
			ClientFrame.closeDialog();
		}
		// Layout: [2] to [5] character, stats, skills and effects data, [6] level, [7] inventory,
		// [8] equipment, [9] spellbook, [10] PvP flag. The stored strings are set before the load
		// calls that read them.
		ClientFrame.characterData = args[2];
		ClientFrame.statsData = args[3];
		ClientFrame.skillsData = args[4];
		ClientFrame.effectsData = args[5];
		ClientFrame.playerLevel = Integer.parseInt(args[6]);
		ClientFrame.inventoryData = args[7];
		ClientFrame.equipmentData = args[8];
		ClientFrame.spellbookData = args[9];
		ClientFrame.pvpEnabled = Boolean.parseBoolean(args[10]);
		updateCharacterStats();
		loadInventory(ClientFrame.inventoryData);
		loadEquipment(ClientFrame.equipmentData);
		loadSpellbook(ClientFrame.spellbookData);
		ClientFrame.showMessage("server", ClientFrame.translate("myclient_player_death"));
		// Pending actions and the attack target are cleared so that nothing carries over from
		// before death.
		ClientFrame.resetActions();
		ClientFrame.attackTarget = "";
		ClientFrame.attacking = false;
		SwingUtilities.invokeLater(new PlayerDeathUiUpdate(this));
	}

	/**
	 * Each argument is one looted item name and produces its own message. Empty arguments show
	 * nothing.
	 */
	private static void handleDeathLoot(String[] args) {
		for (String itemName : args) {
			// Rarity keys are replaced after the item name is inserted, so keys inside the name
			// are translated too.
			ClientFrame.showMessage("server",
					ClientFrame.translate("myclient_player_death_looted_drop")
							.replace("[FULL_QUOTED_WA_NAME]", itemName)
							.replace("rarity_uncommon", ClientFrame.translate("rarity_uncommon"))
							.replace("rarity_rare", ClientFrame.translate("rarity_rare"))
							.replace("rarity_uber", ClientFrame.translate("rarity_uber"))
							.replace("rarity_legendary", ClientFrame.translate("rarity_legendary"))
							.replace("rarity_event", ClientFrame.translate("rarity_event")));
		}
	}
}
