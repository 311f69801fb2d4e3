package com.bradetec.game.client;
import javax.swing.JOptionPane;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.OptionsPanel;
import com.bradetec.game.ui.ShopFrame;

/**
 * Turns server response fields into chat lines, dialogs and client state changes. Every handler
 * expects the fields it reads to be present, and none checks the array length first.
 */
public final class ServerMessageHandler implements Runnable {

	// <fields>
	private String lastCommand;
	int pendingCount = 0;
	// </fields>

	// <methods>
	private void refreshAndForwardMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		// Payload format is "key-param-param...": the first "-" segment is the localization key
		// and the rest go to applyReplacements in order. For example, "a_key-[X]=1-[Y]=2" gives
		// key "a_key" and params ["[X]=1", "[Y]=2"]. A parameter value containing "-" is split
		// apart, and a bare "key" yields no params.
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		// Panels are closed before the message is shown. forwardServerMessage does the same
		// without closing anything.
		ClientFrame.closeAllPanels();
		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	private void handleTeleportResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		// data[0] is "true" or "false"; any other value is ignored without a message. On "false",
		// data[1] is a bare suffix appended to the error key, not a "key-params" payload.
		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame
							.localize("gmdevcontrolframe_teleport_error_"
									+ msg),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private void refreshAndForwardNotice(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		ClientFrame.closeAllPanels();
		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	private void handleGmTeleportResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame
							.localize("gmdevcontrolframe_teleport_error_"
									+ msg),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	private void handlePlayersResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_players_error_"
											+ msg),
							ClientFrame.localize("general_error"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void showBannedMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		String msg = applyReplacements(localized, params);

		JOptionPane
				.showMessageDialog(ClientFrame.layeredPane, msg,
						ClientFrame.localize("myclient_gmdev_banned_title"),
						JOptionPane.ERROR_MESSAGE);
		// Runs after the modal dialog is closed, so the ban text is seen before the client exits.
		ClientFrame.quitGame();
	}

	private void handlePlayersResponseAlt(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_players_error_"
											+ msg),
							ClientFrame.localize("general_error"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void handleKickNotice(final String[] data) {
		// Both login flags are cleared before the reason is checked. Even a reason that matches no
		// branch below leaves the client marked as logged out with no dialog shown.
		Launcher.loggedIn = false;

		Launcher.inGame = Boolean.FALSE;

		// This test runs before the exact-key checks, so any reason that carries parameters always
		// takes this branch. The fixed keys below must therefore never contain "-".
		if (data[0].contains("-")) {
			String localized = ClientFrame.localize(data[0].split("-")[0]);
			String[] params = new String[data[0].split("-").length - 1];

			for (int i = 0; i < params.length; ++i) {
				params[i] = data[0].split("-")[i + 1];
			}

			String msg = applyReplacements(localized, params);

			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							msg,
							ClientFrame
									.localize("myclient_gmdev_kicked_title"),
							JOptionPane.ERROR_MESSAGE);
			// showMessageDialog is modal, so logout runs only after the player dismisses the
			// dialog.
			CharacterCreationWindow.logout();
		} else if (data[0].equals("character_inactivity_text")) {
			// The character-screen reasons use the character window as the dialog parent and call
			// logout. The in-game reasons below use the game pane and call quitGame.
			JOptionPane.showMessageDialog(CharacterCreationWindow.frame,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			CharacterCreationWindow.logout();
		} else if (data[0].equals("character_already_loggedin_text")) {
			JOptionPane.showMessageDialog(CharacterCreationWindow.frame,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			CharacterCreationWindow.logout();
		} else if (data[0].equals("myclient_inactivity_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_already_loggedin_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_connection_lost")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_speedhack_kick_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_dos_kick_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		}
	}

	private void handleSpawnNpcMonsterResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_spawn_spawnnpcmonster_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void handleSwitchLevelResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_switchlevel_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void forwardServerMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	private void handleLootSettingResponse(final String[] data) {
		String localized = ClientFrame.localize(data[1].split("-")[0]);
		String[] params = new String[data[1].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[1].split("-")[i + 1];
		}

		ClientFrame.showMessage("server",
				applyReplacements(localized, params));

		// a rejected setting unticks the matching option again
		if (data[0].equals("false")) {
			// On "false", data[1] must carry at least one parameter, since params[0] picks which
			// checkbox to reset. A first parameter naming neither leaves both boxes as they are.
			if (params[0].contains("Gold")) {
				OptionsPanel.goldCheckBox.setSelected(false);
			} else if (params[0].contains("Loot")) {
				OptionsPanel.lootCheckBox.setSelected(false);
			}
		}
	}

	private void handleInvisibilityToggle(final String[] data) {
		String token;
		String localized;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			// Requires at least one parameter after the key, and the first one must be
			// "[ON_OFF]=on" or "[ON_OFF]=off". Any other value leaves the flag as it was, but the
			// message is still shown.
			token = data[1].split("-")[1];
			token = token.replace("[ON_OFF]=", "");

			if (token.equals("on")) {
				DragState.invisible = true;
			} else if (token.equals("off")) {
				DragState.invisible = false;
			}

			localized = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(localized, params));
		} else if (data[0].equals("false")) {
			token = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_invisibilitytoggle_error_"
											+ token),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void handleWalkAnywhereToggle(final String[] data) {
		String token;
		String localized;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			// Same "[ON_OFF]=" parameter rule as the invisibility toggle. The flag is set before
			// the confirmation text is displayed.
			token = data[1].split("-")[1];
			token = token.replace("[ON_OFF]=", "");

			if (token.equals("on")) {
				DragState.walkAnywhere = true;
			} else if (token.equals("off")) {
				DragState.walkAnywhere = false;
			}

			localized = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(localized, params));
		} else if (data[0].equals("false")) {
			token = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_walkanywheretoggle_error_"
											+ token),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private void handleHolidayToggle(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_holidaytoggle_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private static void handleShutdownResponse(final String[] data) {
		String msg;

		if (data[0].equals("true")) {
			// A successful shutdown request shows a fixed message and reads no data[1].
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_gmdev_shutdownsuccess"));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_system_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	private static void showServerShutdown() {
		String msg = ClientFrame.localize("myclient_server_shutdown");

		ClientFrame.showMessage("server", msg);

		// The text goes to the chat log first. quitGame then runs only once the modal dialog is
		// dismissed.
		JOptionPane.showMessageDialog(ClientFrame.layeredPane,
				msg,
				ClientFrame.localize("myclient_server_shutdown_title"),
				JOptionPane.ERROR_MESSAGE);

		ClientFrame.quitGame();
	}

	private static void showShutdownMessage(final String[] data) {
		String msg = ClientFrame
				.localize("myclient_server_shutdown_message");
		// Time and reason are inserted verbatim without localization. Both data[0] and data[1]
		// must be present.
		msg = msg.replace("[TIME]", data[0]);
		msg = msg.replace("[REASON]", data[1]);

		ClientFrame.showMessage("server", msg);
	}

	private void handleShopBuyResult(final String[] data) {
		// parseBoolean is true only for "true" in any letter case. Anything else, including null,
		// goes to the failure branch.
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			// Only a successful purchase sets the shop back to enabled. A failed one leaves the
			// flag unchanged.
			ShopFrame.enabled = true;

			String message = ClientFrame.localize("shopframe_buy_success");
			// All of data[1] is parameters; the key is fixed. Rarity keys are localized after the
			// parameters are substituted, so raw "rarity_*" tokens inside parameter values get
			// translated too.
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String message = ClientFrame.localize("shopframe_buy_fail_"
					+ data[1]);
			ClientFrame.showMessage("server", message);
		}
	}

	private void handleShopSellResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame.localize("shopframe_sell_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String message = ClientFrame.localize("shopframe_sell_fail_"
					+ data[1]);
			ClientFrame.showMessage("server", message);
		}
	}

	private void handleShopTradeResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame
					.localize("shoptradesframe_trade_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			// Only these two failure tokens show anything; any other token fails without a
			// message. not_enough_currency also needs its parameters in data[2].
			String token = data[1];

			if (token.equals("backpack_space")) {
				String message = ClientFrame.localize("shoptradesframe_fail_"
						+ token);
				ClientFrame.showMessage("server", message);
			} else if (token.equals("not_enough_currency")) {
				String message = ClientFrame.localize("shoptradesframe_fail_"
						+ token);
				message = applyReplacements(message, data[2].split("-"));
				ClientFrame.showMessage("server", message);
			}
		}
	}

	private void handlePremiumPurchaseResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame
					.localize("premiumshopframe_purchase_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			// Same rule as the trade result: unknown failure tokens are not shown, and
			// not_enough_currency reads data[2].
			String token = data[1];

			if (token.equals("backpack_space")) {
				String message = ClientFrame
						.localize("premiumshopframe_fail_" + token);
				ClientFrame.showMessage("server", message);
			} else if (token.equals("not_enough_currency")) {
				String message = ClientFrame
						.localize("premiumshopframe_fail_" + token);
				message = applyReplacements(message, data[2].split("-"));
				ClientFrame.showMessage("server", message);
			}
		}
	}

	private void showUnlockText(final String[] data) {
		String msg = ClientFrame.localize("myclient_unlock_text");
		// Unlike the "key-params" payloads, every segment here is a parameter and the localization
		// key is fixed. "" still yields one empty parameter, because split returns [""].
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	private static void reportRawSystemError(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		// Success is not reported. Only a failure prints the localized error for the token in
		// data[1].
		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private void handleProtectLevelChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_protect_level_change");
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	private static void reportRawSystemError2(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private static void reportRawSystemError3(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private void handleWalkSpeedChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_walk_speed_change");
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	private void handleMonsterWalkSpeedChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_monster_walk_speed_change");
		String speedType = data[0];
		String speedText = "";

		// Only "S" and "A" are recognised. Any other type substitutes an empty string for the
		// placeholder.
		if (speedType.equals("S")) {
			speedText = ClientFrame.localize("general_slowed");
		} else if (speedType.equals("A")) {
			speedText = ClientFrame.localize("general_accelerated");
		}

		msg = msg.replace("[SLOWED_OR_ACCELERATED]", speedText);
		// Same all-parameters layout as showUnlockText, but taken from data[1]. data[0] holds only
		// the speed type.
		String[] params = new String[data[1].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[1].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	private static void reportRawSystemError4(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private static void handleItemTableUpdate(final String[] data) {
		int x;
		int y;

		// "empty" is the sentinel for a map with no item tiles. Any other payload also replaces
		// the whole table rather than merging into it.
		if (data[0].equals("empty")) {
			DragState.itemTiles.clear();
		} else {
			// The table is cleared before any entry is parsed, so a malformed entry part-way
			// through leaves only the entries stored before it. A repeated "x,y" key keeps the
			// last value sent.
			DragState.itemTiles.clear();
			String[] pairs = data[0].split("-");

			// entries are "x,y=value"; only tiles marked 0 are kept
			for (int i = 0; i < pairs.length; ++i) {
				String[] keyValue = pairs[i].split("=");
				String[] coords = keyValue[0].split(",");
				x = Integer.parseInt(coords[0]);
				y = Integer.parseInt(coords[1]);
				// Flattens the "x,y" pair into a row-major index into buildingTiles; with
				// mapStride 100, the entry "3,2=7" gives 3 + 2 * 100 = 203. The stride is narrowed
				// to a short first, so the index is only right while mapStride fits in a short.
				int index = x + y * ClientFrame.mapStride.shortValue();

				if (ClientFrame.buildingTiles[index] == 0) {
					// The key stays the raw "x,y" text, not the computed index. The value must
					// parse as a short, so anything outside -32768..32767 throws.
					DragState.itemTiles.put(keyValue[0],
							Short.parseShort(keyValue[1]));
				}
			}
		}
	}

	private static void reportRawSystemError5(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private static void reportRawSystemError6(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private static void reportRawSystemError7(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	private static void handleSpawnGateResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_spawn_gate_success"));
			// The confirmation sound plays only on success.
			ClientFrame.playSound("game_set_spawn.mp3", "SFX", false,
					1.0D);
		} else {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_spawn_gate_failure"));
		}
	}

	private static void handleGeneralChatMessage(final String[] data) {
		// data[0] is the sender and data[1] the text, joined as "sender: text". This layout is the
		// same for all four chat channels.
		ClientFrame.showMessage("general", data[0] + ": " + data[1]);
	}

	private static void handleWhisperMessage(final String[] data) {
		ClientFrame.showMessage("whisper", data[0] + ": " + data[1]);
	}

	private static void handleGuildMessage(final String[] data) {
		ClientFrame.showMessage("guild", data[0] + ": " + data[1]);
	}

	private static void handleGlobalMessage(final String[] data) {
		ClientFrame.showMessage("global", data[0] + ": " + data[1]);
	}

	private static void playCaveIntroMusic() {
		// Returns to character selection before the intro music starts.
		ClientFrame.returnToCharacterSelect();
		ClientFrame.playSound("cave_intro.mp3", "MUSIC", false,
				1.0D);
	}

	private static void handlePlayerLoginLogout(final String[] data) {
		if (ClientFrame.friendsFrame.isVisible()) {
			// Queued before the chat line is shown, and only while the friends window is visible.
			// This asks for its contents again instead of editing them here.
			ClientFrame.commandQueue.add(ClientFrame.playerName
					+ "@friendsWindow");
		}

		String msg = "";
		String type = data[0];
		String playerName = data[1];

		if (type.equals("login")) {
			msg = ClientFrame.localize("myclient_player_login");
		} else if (type.equals("logout")) {
			msg = ClientFrame.localize("myclient_player_logout");
			DragState.onlinePlayers.remove(playerName);
		}

		msg = msg.replace("[PLAYER_NAME]", playerName);
		ClientFrame.showMessage("server", msg);
	}

	private static void handleGlobalLootResponse(final String[] data) {
		String msg;
		String detail;

		if (data[0].equals("true")) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_gmdev_globallootsuccess"));
		} else if (data[0].equals("false")) {
			msg = data[1];

			if (msg.equals("permissionsupdategloballoot")) {
				JOptionPane
						.showMessageDialog(
								ClientFrame.layeredPane,
								ClientFrame
										.localize("gmdevcontrolframe_system_error_"
												+ msg),
								ClientFrame
										.localize("gmdevcontrolframe_error_permissionstitle"),
								JOptionPane.ERROR_MESSAGE);
			} else if (msg.equals("baddataupdategloballoot")) {
				// The bad-data case appends the server detail in data[2] unlocalized after the
				// translated text. The permissions case reads no third field.
				detail = data[2];
				JOptionPane
						.showMessageDialog(
								ClientFrame.layeredPane,
								ClientFrame
										.localize("gmdevcontrolframe_system_error_"
												+ msg)
										+ detail,
										ClientFrame.localize("general_error"),
										JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	// </methods>
}
