/*
 * Turns mouse presses and releases on the game canvas into game actions: right-button steering,
 * tradeskill and spell targeting, attacking, tile use, and dragging items off the ground. Almost
 * all state lives in statics shared with the client frame (through the static import) and in
 * DragState, and this listener reads and writes them directly. Actions leave as
 * "playerName@command|args" strings added to commandQueue. A left press may start a drag by
 * filling DragState and adding a floating icon. The matching release reads DragState back to
 * decide where the item went, sends one move command, and then resets the drag fields.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientFrame.*;

import java.awt.Component;
import java.awt.Font;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.AccountBankFrame;
import com.bradetec.game.ui.BankFrame;
import com.bradetec.game.ui.CraftingFrame;

/**
 * Listener with no fields of its own; every decision depends on the shared client state when the
 * event arrives, so one instance can serve the canvas for the whole session.
 */
final class GameMouseListener implements MouseListener {

	/**
	 * Handles the right button as held direction keys and the left button as map interaction, in
	 * that order of priority. A left press runs three stages. The first is a pending skill or
	 * spell target, which returns early. The second is a possible drag start. The third is attack
	 * or use handling.
	 */
	@Override
	public final void mousePressed(MouseEvent e) {

		// A press on the map gives the keys back to the game, out of any window's text field.
		buttonBarFrame.requestFocusInWindow();

		// A right press ends any pending skill or spell selection and then simulates the direction
		// keys shown by the current cursor.
		if (e.getButton() == MouseEvent.BUTTON3) {

			// A right press while a target is being chosen cancels that selection. It stops the
			// animation and resets the cursor before the direction lookup below, so the lookup
			// sees the cursor updateCursor chooses.
			if (chatVisible) {

				animationTimer.stop();
				chatVisible = false;
				updateCursor(e);

			}

			// Cursors are compared by identity against the shared cursor objects, so only those
			// exact instances match. Each direction has a plain and an attack variant that steer
			// the same way. If no cursor matches, no key is pressed.
			if ((canvas.getCursor() == cursorDir1Attack) || (canvas.getCursor() == cursorDir1)) {

				gameState2.pressKey(KeyEvent.VK_W);

			} else if ((canvas.getCursor() == cursorDir2Attack) || (canvas.getCursor() == cursorDir2)) {

				// Diagonal cursors press two keys at once. Direction 2, for example, is W plus D.
				// mouseReleased releases all four keys, so either key of the pair is cleared.
				gameState2.pressKey(KeyEvent.VK_W);
				gameState2.pressKey(KeyEvent.VK_D);

			} else if ((canvas.getCursor() == cursorDir3Attack) || (canvas.getCursor() == cursorDir3)) {

				gameState2.pressKey(KeyEvent.VK_D);

			} else if ((canvas.getCursor() == cursorDir4Attack) || (canvas.getCursor() == cursorDir4)) {

				gameState2.pressKey(KeyEvent.VK_S);
				gameState2.pressKey(KeyEvent.VK_D);

			} else if ((canvas.getCursor() == cursorDir5Attack) || (canvas.getCursor() == cursorDir5)) {

				gameState2.pressKey(KeyEvent.VK_S);

			} else if ((canvas.getCursor() == cursorDir6Attack) || (canvas.getCursor() == cursorDir6)) {

				gameState2.pressKey(KeyEvent.VK_S);
				gameState2.pressKey(KeyEvent.VK_A);

			} else if ((canvas.getCursor() == cursorDir7Attack) || (canvas.getCursor() == cursorDir7)) {

				gameState2.pressKey(KeyEvent.VK_A);

			} else if ((canvas.getCursor() == cursorDir8Attack) || (canvas.getCursor() == cursorDir8)) {

				gameState2.pressKey(KeyEvent.VK_W);
				gameState2.pressKey(KeyEvent.VK_A);

			}

			// Set only while the right button is held; mouseReleased clears it again.
			fullscreen = true;

		} else if (e.getButton() == MouseEvent.BUTTON1) {

			// Restrict x and y to tiles maps can exist on.
			final int mapOffsetX = (layeredPane.getWidth() - (mapWidthTiles << 5)) / 2;

			// The bounds are strict, so the centring margins and the area below the map are
			// excluded. With a pane 1000 px wide and mapWidthTiles 25, the map spans 800 px and
			// mapOffsetX is 100. Clicks must then have 100 < x < 900 and y < mapHeightTiles * 32.
			final boolean mouseOverMapTile = e.getX() > mapOffsetX && e.getX() < (mapOffsetX + (mapWidthTiles << 5)) && e.getY() < (mapHeightTiles << 5);

			// Screen tile under the cursor.
			final int x = (e.getX() - mapOffsetX) / 32;
			// The divisions truncate toward zero, so a click 10 px left of the map gives (−10)/32
			// = 0 and looks like column 0. That is why mouseOverMapTile, not the tile, decides
			// validity. A click at (260, 70) with offset 100 gives screen tile 5,2.
			final int y = e.getY() / 32;

			// Map tile under the cursor.
			String tileXY = getCenteredOffsetString(x + "," + y);

			// The parse runs before the mouseOverMapTile check, so getCenteredOffsetString must
			// yield an "x,y" pair even for clicks outside the map.
			final String[] split = tileXY.split(",");

			final int offsetX = Integer.parseInt(split[0]);
			final int offsetY = Integer.parseInt(split[1]);

			// Only handle clicks that land on the visible map.
			if (mouseOverMapTile) {

				// A tradeskill or spell is waiting for a target tile.
				if (chatVisible) {

					// The skill name selects one branch. Most tradeskill branches need the clicked
					// tile adjacent to the player, need a tradeskillObjects entry whose fourth
					// field names the same skill, and need a free backpack slot before queuing
					// useTradeskillItem.
					if (currentSkill.equals("Alchemy")) {

						// Too far away gives an error dialog. A tile that is adjacent but has no
						// tradeskill object does nothing.
						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								// Tradeskill entries are "|"-separated. Index 3 holds the skill
								// that object belongs to, and some branches read a quantity at
								// index 4.
								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Alchemy")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										// The server gets the skill and the object's "x,y" key,
										// for example "Name@useTradeskillItem|Alchemy|12,40".
										commandQueue.add(playerName + "@useTradeskillItem|" + "Alchemy|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									// A mismatch names the selected skill through the "skills_"
									// localisation key built from the lower-cased skill, for
									// example "skills_alchemy".
									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Blacksmithing")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Blacksmithing")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Blacksmithing|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Cooking")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Cooking")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Cooking|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Carpentry")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Carpentry")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Carpentry|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Fishing")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								// The quantity is parsed before the skill name is compared, so any
								// entry on a clicked tile must carry a numeric fifth field here.
								// Otherwise parseInt throws even when the skill would not match.
								final int quantity = Integer.parseInt(split2[4]);

								if (skillName.equals("Fishing")) {

									if (quantity > 0) {

										// Check if the player's backpack has a free slot and if not display a message.
										if (hasFreeInventorySlot()) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Fishing|" + tileXY);
											// Only Fishing, Foraging, Lumberjacking and Mining
											// record the sent command in CraftingFrame.lastSearch.
											CraftingFrame.lastSearch = "useTradeskillItem|Fishing|" + tileXY;

										} else {

											showMessage("server", localize("myclient_backpackfull_text"));

										}

									} else {

										// A depleted object (quantity 0 or less) gets a chat
										// message instead of a dialog, and nothing is sent.
										showMessage("game", localize("tradeskills_no_resources_text") + ".");

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Foraging")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								final int quantity = Integer.parseInt(split2[4]);

								if (skillName.equals("Foraging")) {

									if (quantity > 0) {

										// Check if the player's backpack has a free slot and if not display a message.
										if (hasFreeInventorySlot()) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Foraging|" + tileXY);
											CraftingFrame.lastSearch = "useTradeskillItem|Foraging|" + tileXY;

										} else {

											showMessage("server", localize("myclient_backpackfull_text"));

										}

									} else {

										showMessage("game", localize("tradeskills_no_resources_text") + ".");

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Harvesting")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							// Harvesting checks a separate map, harvestables. It does not compare
							// a skill field, so any entry on an adjacent tile qualifies.
							if (DragState.harvestables.containsKey(tileXY)) {

								// Check if the player's backpack has a free slot and if not display a message.
								if (hasFreeInventorySlot()) {

									commandQueue.add(playerName + "@useTradeskillItem|" + "Harvesting|" + tileXY);

								} else {

									showMessage("server", localize("myclient_backpackfull_text"));

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Healing")) {

						// Healing targets by name instead of by tile. Clicking the player's own
						// tile heals the player, and no adjacency check applies.
						if (tileXY.equals(playerX + "," + playerY)) {

							commandQueue.add(playerName + "@useTradeskillItem|" + "Healing|" + playerName);

						} else {

							if (!DragState.players.isEmpty()) {

								// Each player standing on the clicked tile is checked. There is no
								// break, so several entries sharing a tile can each queue a heal
								// or each show the distance dialog.
								final Iterator<Entry<String, String>> iterator5 = DragState.players.entrySet().iterator();

								while (iterator5.hasNext()) {

									final Map.Entry<String,String> entry = iterator5.next();

									final String key = entry.getKey();
									final String value = entry.getValue();

									final String[] split2 = value.split("\\|");
									final String username = key;
									final String xy = split2[0];

									if (tileXY.equals(xy)) {

										final String[] split3 = xy.split(",");

										final int destinationX = Integer.parseInt(split3[0]);
										final int destinationY = Integer.parseInt(split3[1]);

										// A difference below 2 on both axes means the same or a
										// neighbouring tile. With the player at 10,10, a target at
										// 11,9 is healed and one at 12,10 gets the too-far dialog.
										if ((Math.abs(playerX.shortValue() - destinationX) < 2) && (Math.abs(playerY.shortValue() - destinationY) < 2)) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Healing|" + username);

										} else {

											JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

										}

									}

								}

							}

						}

					} else if (currentSkill.equals("Lumberjacking")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							// Either the clicked tile or the tile directly below it can hold the
							// tree. When both do, the lower one wins because tileXY is replaced
							// just below.
							if (DragState.tradeskillObjects.containsKey(tileXY) || DragState.tradeskillObjects.containsKey(offsetX + "," + (offsetY + 1))) {

								// Trees may be registered on the tile below the one clicked.
								if (DragState.tradeskillObjects.containsKey(offsetX + "," + (offsetY + 1))) {

									// The reassigned tileXY is what the command and lastSearch
									// send. The early return after this chain keeps the changed
									// key out of the attack and use handling.
									tileXY = offsetX + "," + (offsetY + 1);

								}

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								final int quantity = Integer.parseInt(split2[4]);

								if (skillName.equals("Lumberjacking")) {

									if (quantity > 0) {

										// Check if the player's backpack has a free slot and if not display a message.
										if (hasFreeInventorySlot()) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Lumberjacking|" + tileXY);
											CraftingFrame.lastSearch = "useTradeskillItem|Lumberjacking|" + tileXY;

										} else {

											showMessage("server", localize("myclient_backpackfull_text"));

										}

									} else {

										showMessage("game", localize("tradeskills_no_resources_text") + ".");

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Milling")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Milling")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Milling|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Mining")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								final int quantity = Integer.parseInt(split2[4]);

								if (skillName.equals("Mining")) {

									if (quantity > 0) {

										// Check if the player's backpack has a free slot and if not display a message.
										if (hasFreeInventorySlot()) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Mining|" + tileXY);
											CraftingFrame.lastSearch = "useTradeskillItem|Mining|" + tileXY;

										} else {

											showMessage("server", localize("myclient_backpackfull_text"));

										}

									} else {

										showMessage("game", localize("tradeskills_no_resources_text") + ".");

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Planting")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								final int quantity = Integer.parseInt(split2[4]);

								if (skillName.equals("Planting")) {

									if (quantity > 0) {

										// Check if the player's backpack has a free slot and if not display a message.
										if (hasFreeInventorySlot()) {

											commandQueue.add(playerName + "@useTradeskillItem|" + "Planting|" + tileXY);

										} else {

											showMessage("server", localize("myclient_backpackfull_text"));

										}

									} else {

										showMessage("game", localize("tradeskills_no_resources_text") + ".");

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Smelting")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Smelting")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Smelting|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else if (currentSkill.equals("Tailoring")) {

						if (isAdjacentToPlayer(offsetX, offsetY)) {

							if (DragState.tradeskillObjects.containsKey(tileXY)) {

								final String[] split2 = DragState.tradeskillObjects.get(tileXY).split("\\|");

								final String skillName = split2[3];

								if (skillName.equals("Tailoring")) {

									// Check if the player's backpack has a free slot and if not display a message.
									if (hasFreeInventorySlot()) {

										commandQueue.add(playerName + "@useTradeskillItem|" + "Tailoring|" + tileXY);

									} else {

										showMessage("server", localize("myclient_backpackfull_text"));

									}

								} else {

									String skillTranslation = localize("skills_" + currentSkill.toLowerCase());

									JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_invalid_action") + " " + skillTranslation + ".", localize("tradeskills_invalid_action_title"), JOptionPane.ERROR_MESSAGE);

								}

							}

						} else {

							JOptionPane.showMessageDialog(layeredPane, localize("tradeskills_too_far_away"), localize("tradeskills_too_far_away_title"), JOptionPane.ERROR_MESSAGE);

						}

					} else {

						// Any other value is treated as a numeric spell id. A selection outside
						// the listed skill names must therefore be an integer string, or parseInt
						// throws.
						final int currentSpell = Integer.parseInt(currentSkill);

						sendCastSpell(currentSpell, tileXY);

					}

					// Whatever the branch did, one click ends targeting mode. The return skips
					// drag, attack and use handling for this press. Off-map clicks never reach
					// here and fall through below.
					if (animationTimer.isRunning()) {

						animationTimer.stop();

					}

					chatVisible = false;

					updateCursor(e);
					SwingUtilities.invokeLater(new RepaintTask(this));

					return;

				}

			}

			// Shift-clicks do nothing on press; mouseReleased runs identifyTileAt for them
			// instead.
			if (!isShiftDown(e)) {

				// True for the eight tiles around the player but not the player's own tile. With
				// the player at 10,10, tile 11,9 passes, while 10,10 and 12,10 fail. Only these
				// tiles can start a ground-item drag.
				if (!((offsetX == playerX.shortValue()) && (offsetY == playerY.shortValue())) && (((offsetX - 1) == playerX.shortValue()) || (offsetX == playerX.shortValue()) || ((offsetX + 1) == playerX.shortValue())) && (((offsetY - 1) == playerY.shortValue()) || (offsetY == playerY.shortValue()) || ((offsetY + 1) == playerY.shortValue()))) {

					// Collects the ground items lying on the clicked tile, keyed as in
					// DragState.groundItems.
					final HashMap<String,String> map = new HashMap<>();

					Boolean hasMonster = false;
					Boolean hasNPC = false;
					Boolean hasPlayer = false;

					if (DragState.monsters.containsKey(tileXY)) {

						hasMonster = true;

					}

					if (DragState.npcs.containsKey(tileXY)) {

						hasNPC = true;

					}

					// Keys containing "," or "-" are skipped, so only plain-name keys count as
					// players. Field 0 of each value is the player's "x,y".
					for (final Map.Entry<String,String> entry : (DragState.players.entrySet())) {

						final String key = entry.getKey();
						final String value = entry.getValue();

						if (!key.contains(",") && !key.contains("-")) {

							final String[] split3 = value.split("\\|");
							final String xy2 = split3[0];

							if (tileXY.equals(xy2)) {

								hasPlayer = true;

							}

						}

					}

					// Ground item keys have the form "x,y-quantity". Only keys with a "-" are
					// matched, by comparing the part before it with the clicked tile.
					for (final Map.Entry<String,String> entry : (DragState.groundItems.entrySet())) {

						final String key = entry.getKey();
						final String value = entry.getValue();

						if (key.contains("-")) {

							final String[] split2 = key.split("-");

							final String xy = split2[0];

							if (xy.equals(tileXY)) {

								map.put(key, value);

							}

						}

					}

					// Start dragging a ground item when nothing else occupies the tile.
					if (!hasMonster && !hasNPC && !hasPlayer) {

						if (!map.isEmpty()) {

							// When several items share the tile, each pass overwrites the
							// DragState item fields. The item the HashMap yields last is the one
							// dragged.
							for (final Map.Entry<String,String> entry : (map.entrySet())) {

								final String key = entry.getKey();
								final String value = entry.getValue();

								final String[] split2 = key.split("-");

								final String xy = split2[0];

								final String[] split3 = xy.split(",");
								final int itemX = Integer.parseInt(split3[0]);
								final int itemY = Integer.parseInt(split3[1]);

								int quantity = Integer.MAX_VALUE - 1;

								// A quantity segment containing "I" is kept verbatim as
								// draggedQuantity. Any other segment must parse as an int, and its
								// parsed form is stored.
								if (!split2[1].contains("I")) {

									quantity = Integer.parseInt(split2[1]);

								}

								final String[] split4 = value.split("\\|");
								final String itemNameOnGround = split4[0];
								final long itemValueOnGround = Long.parseLong(split4[1]);
								final String itemCategoryOnGround = split4[2];
								final String itemIconOnGround = split4[3];

								DragState.draggedX = itemX;
								DragState.draggedY = itemY;
								if (split2[1].contains("I")) {

									DragState.draggedQuantity = split2[1];

								} else {

									DragState.draggedQuantity = String.valueOf(quantity);

								}
								DragState.itemName = itemNameOnGround;
								DragState.itemValue = itemValueOnGround;
								DragState.itemCategory = itemCategoryOnGround;
								DragState.itemPictureName = itemIconOnGround;

							}

							// Set after the loop so mouseReleased and the attack block below see
							// the drag. The start point is the raw press position in canvas
							// pixels.
							DragState.dragging = true;

							DragState.startX = (int) (e.getPoint().x);
							DragState.startY = (int) (e.getPoint().y);

							// The floating icon is the last chosen item's picture, 32×32 and
							// centred on the press point (offset by 16). It sits on the drag layer
							// until mouseReleased removes it.
							statusLabel = new JLabel(new ImageIcon((BufferedImage) ImageLoader.getInstance().load(DragState.itemPictureName).getImage()));

							statusLabel.setBounds(DragState.startX - 16, DragState.startY - 16, 32, 32);

							layeredPane.add(statusLabel, JLayeredPane.DRAG_LAYER);

						}

					}

				} else if (offsetX == playerX.shortValue()) {

					final Short currentY = playerY;

				}

				// Attack targeting is skipped while a drag was just started, so picking up an item
				// never also changes the target.
				if (attacking && (!DragState.dragging)) {

					if (DragState.monsters.containsKey(tileXY)) {

						// The command is sent only when the target changes, so repeated clicks on
						// the same monster do not restart the attack.
						if (!attackTarget.equals(tileXY)) {

							attackTarget = tileXY;

							// Start auto-attack.
							commandQueue.add(playerName + "@attack|" + tileXY);
						}

					} else if (DragState.npcs.containsKey(tileXY)) {

						// Unless the setting is exactly "false", non-"Outlaw " NPCs are used
						// instead of attacked, and a notice is shown. getProperty must return a
						// value here, or equals throws.
						if (!settings.getProperty("PREVENT_NPC_TARGETING_ON").equals("false") && !DragState.npcs.get(tileXY).split("\\|")[2].startsWith("Outlaw ")) {

							commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);
							showMessage("server", localize("myclient_npc_targeting_prevention_on"));

						} else if (!attackTarget.equals(tileXY)) {

							attackTarget = tileXY;

							// Start auto-attack.
							commandQueue.add(playerName + "@attack|" + tileXY);
						}

					} else if (!DragState.players.isEmpty()) {

						// This branch is taken whenever any player is known, even if none stands
						// on the clicked tile. The attackOff branch below is therefore only
						// reached when the players map is empty.
						for (final Map.Entry<String,String> entry : (DragState.players.entrySet())) {

							final String key = entry.getKey();
							final String value = entry.getValue();

							final String[] split2 = value.split("\\|");
							final String xy = split2[0];

							if (tileXY.equals(xy)) {

								// Player targets are keyed by name, not tile, so attackTarget
								// holds a name here and a tile key for monsters and NPCs.
								if (settings.getProperty("PREVENT_PLAYER_TARGETING_ON").equals("false")) {

									if (!attackTarget.equals(key)) {

										attackTarget = key;

										// Start auto-attack.
										commandQueue.add(playerName + "@attack|" + key);
									}

									// The first matching player ends the scan once the attack is
									// allowed.
									break;

								} else {

									// With prevention on, the notice repeats for every player
									// found on the tile, because the loop continues.
									showMessage("server", localize("myclient_player_targeting_prevention_on"));

								}

							}

						}

					} else if (!((offsetX == playerX.shortValue()) && (offsetY == playerY.shortValue()))) {

						// Clicking empty ground other than the player's tile drops the current
						// target, but only if one is set.
						if (!attackTarget.equals("")) {

							commandQueue.add(playerName + "@attackOff");
							attackTarget = "";

						}

					}

				}

				// Outside attack mode, tile use needs a double click. Monsters, NPCs and
				// interactive tiles are sent at any distance, while tradeskill objects and plain
				// tiles need adjacency. The single hard-coded tile key is also exempt from
				// adjacency.
				if (!attacking) {

					if (e.getClickCount() >= 2) {

						if (DragState.monsters.containsKey(tileXY)) {

							commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

						} else if (DragState.npcs.containsKey(tileXY)) {

							commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

						} else if (DragState.tradeskillObjects.containsKey(tileXY)) {

							// Only send the command to use a tile if the player in an adjacent tile.
							if (isAdjacentToPlayer(offsetX, offsetY)) {

								commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

							}

						} else if (isInteractiveTile(tileXY)) {

								commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

						} else {

							// Only send the command to use a tile if the player in an adjacent tile.
							if (isAdjacentToPlayer(offsetX, offsetY) || tileXY.equals("658,337")) {

								commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

							}

						}

					}

				} else {

					// In attack mode interactive tiles respond to a single click at any distance,
					// and other tiles need a double click from an adjacent tile.
					if (isInteractiveTile(tileXY)) {

						commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

					} else {

						if (e.getClickCount() >= 2) {

							// Only send the command to use a tile if the player in an adjacent tile.
							if (isAdjacentToPlayer(offsetX, offsetY)) {

								commandQueue.add(playerName + "@doubleClickOnMap|" + tileXY);

							}

						}

					}

				}

			}

		}

	}

	/**
	 * Finishes what mousePressed began. A right release stops steering, a shift release identifies
	 * the tile, and a left release ends any drag by sending one move or pickup command.
	 */
	@Override
	public final void mouseReleased(MouseEvent e) {

		if (e.getButton() == MouseEvent.BUTTON3) {

			// All four keys are released regardless of which were pressed, so diagonal and
			// straight steering both stop fully.
			gameState2.releaseKey(KeyEvent.VK_W);
			gameState2.releaseKey(KeyEvent.VK_D);
			gameState2.releaseKey(KeyEvent.VK_S);
			gameState2.releaseKey(KeyEvent.VK_A);

			fullscreen = false;

		} else {

			if (isShiftDown(e)) {

				identifyTileAt(e);

			} else {

				if (DragState.dragging) {

					int splitType = 0;
					// Without Ctrl the whole amount is sent. DragState.itemValue, read from the
					// ground entry, serves as both the full quantity and the spinner's upper
					// bound.
					Long splitQuantity = DragState.itemValue;

					final int mapOffsetX = (layeredPane.getWidth() - (mapWidthTiles << 5)) / 2;

					final Long step = 1L;
					final Long min = 0L;
					Long max = DragState.itemValue;
					final Long defSplit = max;

					// Ctrl opens a split dialog whose spinner ranges from 0 to the full amount in
					// steps of 1 and starts at the full amount.
					if (isCtrlDown(e)) {

						final SpinnerNumberModel spinnerModel = new SpinnerNumberModel(defSplit, min, max, step);

						final JSpinner spinner = new JSpinner(spinnerModel);

						spinner.setFont(gameFont.deriveFont(Font.PLAIN, (float) 14));

						final JTextField spinnerTextField = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();

						final JPanel textFieldSpinner = new JPanel();

						textFieldSpinner.add(spinner);

						spinnerTextField.addAncestorListener(new AncestorFocusListener(this, spinnerTextField));

						spinnerTextField.addFocusListener(new TextFieldFocusListener(this, spinnerTextField));

						int result = 3;

						final ImageIcon img = new ImageIcon((BufferedImage) ImageLoader.getInstance().load(DragState.itemPictureName).getImage());

						result = JOptionPane.showOptionDialog(null, textFieldSpinner, localize("myclient_split_items"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, img, null, JOptionPane.OK_OPTION);

						// 2 is CANCEL_OPTION: splitType 1 suppresses every command below. 0 is
						// OK_OPTION and takes the spinner value. Closing the dialog returns −1,
						// leaving the full amount and splitType 0, so the move still happens.
						if (result == 2) {

							splitType = 1;
							splitQuantity = 0L;

						} else if (result == 0) {

							splitQuantity = (Long) spinner.getValue();

						}

					}

					// The pointer position is read in screen coordinates now. Each window branch
					// below converts it into that window's coordinates before hit-testing.
					final Point mousePos = MouseInfo.getPointerInfo().getLocation();

					// Map tile where the item was dropped.
					final String[] split = getCenteredOffsetString(((DragState.dragX - mapOffsetX) / 32) + "," + (DragState.dragY / 32)).split(",");

					final int x = Integer.parseInt(split[0]);
					final int y = Integer.parseInt(split[1]);

					// Map tile the item was picked up from.
					final String[] split2 = getCenteredOffsetString(((DragState.startX - mapOffsetX) / 32) + "," + (DragState.startY / 32)).split(",");

					final int x2 = Integer.parseInt(split2[0]);
					final int y2 = Integer.parseInt(split2[1]);

					// The target and origin tiles are derived with the same centring and 32-px
					// math as in mousePressed. A drop on the player's own tile goes to the
					// backpack with slot −1.
					if ((x == playerX.shortValue()) && (y == playerY.shortValue())) {

						// Check if the player's backpack has a free slot and if not display a message.
						if (hasFreeInventorySlot() || hasInventoryItem(DragState.itemCategory)) {

							// An empty draggedQuantity or a cancelled split sends nothing. This
							// guard repeats before every move command below.
							if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

								// The command is
								// "Name@groundMoveOrPickupItem|originX,originY-quantity|destination|slot-or-tile|splitQuantity".
								// The origin key matches the ground item key format.
								commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|backpack|" + -1 + "|" + splitQuantity);

							}

						} else {

							showMessage("server", localize("myclient_backpackfull_text"));

						}

					} else if (!((x == playerX.shortValue()) && (y == playerY.shortValue())) && (((x - 1) == playerX.shortValue()) || (x == playerX.shortValue()) || ((x + 1) == playerX.shortValue())) && (((y - 1) == playerY.shortValue()) || (y == playerY.shortValue()) || ((y + 1) == playerY.shortValue()))) {

						if (!((x2 == x) && (y2 == y))) {

							if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

								commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|ground|" + (x) + "," + (y) + "|" + splitQuantity);

							}

						}

					} else if (!((x == playerX.shortValue()) && (y == playerY.shortValue())) && (!(((x - 1) == playerX.shortValue()) || (x == playerX.shortValue()) || ((x + 1) == playerX.shortValue())) || !(((y - 1) == playerY.shortValue()) || (y == playerY.shortValue()) || ((y + 1) == playerY.shortValue())))) {

						if (backpackFrame.isVisible() && (DragState.dragX > backpackFrame.getX()) && (DragState.dragX < (backpackFrame.getX() + backpackFrame.getWidth())) && (DragState.dragY > backpackFrame.getY()) && (DragState.dragY < (backpackFrame.getY() + backpackFrame.getHeight()))) {

							SwingUtilities.convertPointFromScreen(mousePos, backpackFrame);

							final int point = mousePos.x;
							final int point2 = mousePos.y;

							// The deepest component under the pointer must be a slot label, whose
							// name holds the integer slot index. parseInt fails if a JLabel
							// without a numeric name is hit.
							final Component c = SwingUtilities.getDeepestComponentAt(backpackFrame, point, point2);

							if (c instanceof JLabel) {

								DragState.backpackSlot = Integer.parseInt(c.getName());

								if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

									commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|backpack|" + (DragState.backpackSlot) + "|" + splitQuantity);

								}

							} else {

								// A drop inside the window but not on a slot label cancels the
								// drag without sending anything.
								DragState.dragging = false;

								layeredPane.remove(statusLabel);

							}

						} else if (accountBankFrame.isVisible() && (DragState.dragX > accountBankFrame.getX()) && (DragState.dragX < (accountBankFrame.getX() + accountBankFrame.getWidth())) && (DragState.dragY > accountBankFrame.getY()) && (DragState.dragY < (accountBankFrame.getY() + accountBankFrame.getHeight()))) {

							SwingUtilities.convertPointFromScreen(mousePos, accountBankFrame);

							final int point = mousePos.x;
							final int point2 = mousePos.y;

							final Component c = SwingUtilities.getDeepestComponentAt(accountBankFrame, point, point2);

							if (c instanceof JLabel) {

								DragState.accountBankSlot = Integer.parseInt(c.getName());
								// Bank drops also record the tab selected at drop time, next to
								// the slot number.
								DragState.accountBankTab = AccountBankFrame.tabbedPane.getSelectedIndex();

								if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

									commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|accountBank|" + (DragState.accountBankSlot) + "|" + splitQuantity);

								}

							} else {

								DragState.dragging = false;

								layeredPane.remove(statusLabel);

							}

						} else if (bankFrame.isVisible() && (DragState.dragX > bankFrame.getX()) && (DragState.dragX < (bankFrame.getX() + bankFrame.getWidth())) && (DragState.dragY > bankFrame.getY()) && (DragState.dragY < (bankFrame.getY() + bankFrame.getHeight()))) {

							SwingUtilities.convertPointFromScreen(mousePos, bankFrame);

							final int point = mousePos.x;
							final int point2 = mousePos.y;

							final Component c = SwingUtilities.getDeepestComponentAt(bankFrame, point, point2);

							if (c instanceof JLabel) {

								DragState.bankSlot = Integer.parseInt(c.getName());
								DragState.bankTab = BankFrame.tabbedPane.getSelectedIndex();

								if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

									commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|bank|" + (DragState.bankSlot) + "|" + splitQuantity);

								}

							} else {

								DragState.dragging = false;

								layeredPane.remove(statusLabel);

							}

						} else if (characterFrame.isVisible() && (DragState.dragX > characterFrame.getX()) && (DragState.dragX < (characterFrame.getX() + characterFrame.getWidth())) && (DragState.dragY > characterFrame.getY()) && (DragState.dragY < (characterFrame.getY() + characterFrame.getHeight()))) {

							SwingUtilities.convertPointFromScreen(mousePos, characterFrame);

							final int point = mousePos.x;
							final int point2 = mousePos.y;

							final Component c = SwingUtilities.getDeepestComponentAt(characterFrame, point, point2);

							// Unlike the other windows, a miss inside the character window has no
							// branch of its own and simply reaches the reset below.
							if (c instanceof JLabel) {

								DragState.characterSlot = Integer.parseInt(c.getName());

								if ((splitType != 1) && !DragState.draggedQuantity.equals("")) {

									commandQueue.add(playerName + "@groundMoveOrPickupItem|" + (x2) + "," + (y2) + "-" + DragState.draggedQuantity + "|character|" + (DragState.characterSlot) + "|" + splitQuantity);

								}

							}

						}

					}

					// Every drag ends here whatever happened above. The flag and all four slot
					// fields go back to their idle values (false and −1), so the next press starts
					// clean.
					DragState.dragging = false;

					DragState.backpackSlot = -1;
					DragState.accountBankSlot = -1;
					DragState.bankSlot = -1;
					DragState.characterSlot = -1;

					layeredPane.remove(statusLabel);
					// The icon removal leaves a stale image until repainted, so a parent repaint
					// is queued on the event thread.
					SwingUtilities.invokeLater(new ParentRepaintTask(this));

				}

			}

		}

	}

	/**
	 * Click handling is done in mousePressed, which reads getClickCount for double clicks, so
	 * nothing happens here.
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {



	}

	/**
	 * Entering the component triggers nothing; the cursor is only changed by updateCursor calls
	 * elsewhere.
	 */
	@Override
	public final void mouseEntered(MouseEvent e) {



	}

	/**
	 * Leaving the component does not cancel steering or a drag; only mouseReleased ends those.
	 */
	@Override
	public final void mouseExited(MouseEvent e) {



	}

}
