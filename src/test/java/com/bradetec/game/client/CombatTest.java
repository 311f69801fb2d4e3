package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.BestiaryFrame;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.SkillsFrame;
import com.bradetec.game.ui.SpellsFrame;

/**
 * Fighting the stand-in's rats, the spells window, the action bar, casting, reuse, skills and the
 * bestiary; the mouse is a real pointer, as the game's listeners read where it is.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class CombatTest
{
	static Robot robot;

	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Duna");
		robot = new Robot();
		robot.setAutoDelay(30);
	}

	/** Leaves the world, so that the rats of this stand-in bite no one while the next tests run. */
	@AfterAll
	static void leave() throws Exception
	{
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_switch"));
		waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
		onEdt(() -> {
			CharacterCreationWindow.frame.dispose();
			return null;
		});
		// the settings saved on the switch would be the next run's newest settings file
		new java.io.File("conf/Duna.properties").delete();
	}

	@Test
	@Order(1)
	void attackingARatTradesHitsUntilItDiesAndLeavesACorpse() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_T, 't');
		waitFor("attack mode", () -> ClientFrame.attacking);
		// the click attacks what the client shows on the tile: the rat must have come with the map's entities
		waitFor("the rat on its tile", () -> DragState.monsters.containsKey("103,101"));
		click(tile(103, 101));
		waitFor("the rat as target", () -> "Rat".equals(ClientFrame.targetName));
		waitFor("a hit on the rat in the hit info", () -> hitInfo("DRat: "));
		waitFor("a bite in the hit info", () -> hitInfo("RRat: Bite-"));
		waitFor("the health to fall", () -> !CharacterFrame.healthValue.getText().startsWith("100/"));
		waitFor("the rat to die", () -> "".equals(ClientFrame.targetName) && DragState.monsters.values().stream().filter(m -> m.contains("monster_rat")).count() == 1);
		waitFor("its corpse", () -> DragState.corpseEntries.values().stream().filter(c -> c.contains("sprite_rat_dead")).count() == 1);
		// the rat that comes back on the same tile is a new target for a click
		waitFor("the rat back on its tile", () -> DragState.monsters.containsKey("103,101"));
		click(tile(103, 101));
		waitFor("the new rat as target", () -> "Rat".equals(ClientFrame.targetName));
		waitFor("the new rat to die", () -> "".equals(ClientFrame.targetName));
	}

	@Test
	@Order(2)
	void fireballGoesFromTheSpellsWindowOntoTheActionBarButMeteorIsLocked() throws Exception
	{
		// the action bar is open since the entry (ACTIONS_FRAME_ON is on by default)
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, SpellsWindowAction.class);
			return null;
		});
		waitFor("the two windows", () -> ClientFrame.actionsFrame.isShowing() && ClientFrame.spellsFrame.isShowing());
		onEdt(() -> {
			ClientFrame.actionsFrame.setLocation(0, 0);
			ClientFrame.spellsFrame.setLocation(0, ClientFrame.actionsFrame.getHeight() + 10);
			return null;
		});
		assertEquals("Fireball", SpellsFrame.attackNames[0].getText());
		assertFalse(SpellsFrame.attackSlotIcons[1].isEnabled(), "Meteor needs Fire level 5");
		for (int spell : new int[] { 1, 0 })
		{
			click(center(SpellsFrame.attackSlotIcons[spell]));
			waitFor("the spell's details", () -> SpellsFrame.selectedAttack == spell && SpellsFrame.detailPanel.getComponent(0).isShowing() && SpellsFrame.detailPanel.getComponent(0).getWidth() > 0);
			drag(center(SpellsFrame.detailPanel.getComponent(0)), center(ActionsPanel.slots[spell]));
		}
		waitFor("the locked line", () -> chat("server|Meteor is locked."));
		waitFor("the registered line", () -> chat("server|Fireball was put on the action bar."));
		waitFor("Fireball in the first slot", () -> "S".equals(ActionsPanel.actionNames[0][0]));
		assertEquals("-1", ActionsPanel.actionNames[0][1]);
	}

	@Test
	@Order(3)
	void keyOneCastsFireballOnTheClickedRatAndTooFarIsRefused() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		waitFor("the target cursor", () -> ClientFrame.chatVisible && DragState.monsters.containsKey("97,102"));
		click(tile(97, 102));
		waitFor("the fireball in the hit info", () -> hitInfo("DRat: Fire-Fireball-"));
		waitFor("the mana to fall", () -> !CharacterFrame.manaValue.getText().startsWith("100/"));
		waitFor("the cooldown on the slot", () -> !ActionsPanel.countLabels[0].getText().equals("0"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		waitFor("the cooldown line", () -> java.util.Collections.list(ChatPanel.messageListModel.elements()).stream().anyMatch(line -> line.startsWith("game|Fireball is ready in ")));
		waitFor("the cooldown to pass", () -> ActionsPanel.countLabels[0].getText().equals("0"));
		// a second fireball (6 or more, twice, of its 12) kills the rat that came to bite
		waitFor("the rat next to the character", () -> biting() != null);
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		waitFor("the target cursor", () -> ClientFrame.chatVisible);
		click(tile(biting()));
		waitFor("the rat to die", () -> biting() == null && new java.util.ArrayList<>(DragState.chatLines).stream().filter(line -> line.startsWith("DRat: Fire-Fireball-")).count() == 2);
		waitFor("the cooldown on the slot", () -> !ActionsPanel.countLabels[0].getText().equals("0"));
		waitFor("the cooldown to pass", () -> ActionsPanel.countLabels[0].getText().equals("0"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		waitFor("the target cursor", () -> ClientFrame.chatVisible);
		click(tile(ClientFrame.playerX + 8, ClientFrame.playerY));
		waitFor("the refusal", () -> chat("server|Fireball reaches only 6 tiles."));
	}

	@Test
	@Order(4)
	void withAutoCastTheKeyCastsFireballAtTheAttackedRatWithoutTheCursor() throws Exception
	{
		JCheckBox autoCast = onEdt(() -> {
			press(ClientFrame.buttonBarFrame, ToggleSecondaryPanelAction.class);
			java.util.List<Component> options = ClientFrame.getAllComponents((Container) ClientFrame.optionsFrame.content);
			for (int i = 1; i < options.size(); i++)
				if (options.get(i) instanceof JCheckBox && options.get(i - 1) instanceof JLabel
						&& ((JLabel) options.get(i - 1)).getText().equals(ClientFrame.localize("optionsframe_autocastattack_text")))
					return (JCheckBox) options.get(i);
			return null;
		});
		onEdt(() -> {
			autoCast.doClick();
			press(ClientFrame.buttonBarFrame, ToggleSecondaryPanelAction.class);
			return null;
		});
		assertEquals("true", ClientFrame.settings.getProperty("AUTO_CAST_ATTACK_SPELLS_ON"));
		waitFor("a rat", () -> !rats().isEmpty());
		String rat = rats().get(0);
		click(tile(rat));
		waitFor("the rat as target", () -> rat.equals(ClientFrame.attackTarget));
		int casts = count(line -> line.startsWith("DRat: Fire-Fireball-")), missed = count("game|" + ClientFrame.localize("usespell_failure_missed_text").replace("[SPELL_NAME]", "Fireball"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		// on the attacked rat's tile: a hit, or a miss if the rat has stepped off it
		waitFor("the fireball", () -> count(line -> line.startsWith("DRat: Fire-Fireball-")) > casts
				|| count("game|" + ClientFrame.localize("usespell_failure_missed_text").replace("[SPELL_NAME]", "Fireball")) > missed);
		assertFalse(ClientFrame.chatVisible, "no target cursor");
		onEdt(() -> {
			autoCast.doClick();
			return null;
		});
		waitFor("the cooldown to pass", () -> ActionsPanel.countLabels[0].getText().equals("0"));
	}

	/** The lines of the hit info that match. */
	private static int count(java.util.function.Predicate<String> line)
	{
		return (int) new java.util.ArrayList<>(DragState.chatLines).stream().filter(line).count();
	}

	@Test
	@Order(5)
	void actionSlotsSwapByDragAndGoWhenDroppedOutside() throws Exception
	{
		drag(center(ActionsPanel.slots[0]), center(ActionsPanel.slots[2]));
		waitFor("Fireball in the third slot", () -> "S".equals(ActionsPanel.actionNames[0][2]) && "-1".equals(ActionsPanel.actionNames[0][0]));
		drag(center(ActionsPanel.slots[2]), tile(ClientFrame.playerX, ClientFrame.playerY + 2));
		waitFor("the slot to be emptied", () -> "-1".equals(ActionsPanel.actionNames[0][2]));
		nextPage();
		assertEquals(1, ActionsPanel.selectedPage);
		assertTrue(ActionsPanel.unlockOverlayHidden, "the second page is open");
		nextPage();
		assertFalse(ActionsPanel.unlockOverlayHidden, "the third page is locked");
	}

	@Test
	@Order(7)
	void theReuseKeyRepeatsThePotionDrunkAndAnActionSlotDrinksAnother() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_R, 'r');
		waitFor("the line", () -> chat("game|" + ClientFrame.localize("myclient_reusebutton_notset")));
		// a rat drawn in and left to bite, the attack paused, makes room for three potions (30 each)
		waitFor("a rat that is not the last target", () -> rats().stream().anyMatch(k -> !k.equals(ClientFrame.attackTarget)));
		click(tile(rats().stream().filter(k -> !k.equals(ClientFrame.attackTarget)).findFirst().get()));
		waitFor("the rat as target", () -> "Rat".equals(ClientFrame.targetName));
		ctrl(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK);
		waitFor("the health to fall below 40", () -> Integer.parseInt(CharacterFrame.healthValue.getText().split("/")[0]) < 40);
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			ClientFrame.backpackFrame.setLocation(ClientFrame.layeredPane.getWidth() - ClientFrame.backpackFrame.getWidth(), 0);
			return null;
		});
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing() && BackpackPanel.sellPrices[5].getText().equals("5"));
		Point potion = center(BackpackPanel.iconLabels[5]);
		robot.mouseMove(potion.x, potion.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		click(potion);
		waitFor("four potions", () -> BackpackPanel.sellPrices[5].getText().equals("4"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_R, 'r');
		waitFor("three potions", () -> BackpackPanel.sellPrices[5].getText().equals("3"));
		previousPage();
		previousPage();
		BackpackTest.robot = robot;
		BackpackTest.drag(BackpackPanel.iconLabels[5], ActionsPanel.slots[1], 0);
		waitFor("the potions on the second action", () -> ActionsPanel.countLabels[1].getText().equals("3"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_2, '2');
		waitFor("two potions", () -> BackpackPanel.sellPrices[5].getText().equals("2") && ActionsPanel.countLabels[1].getText().equals("2"));
		ctrl(KeyEvent.KEY_RELEASED, 0);
		waitFor("the attack mode back", () -> ClientFrame.attacking);
	}

	@Test
	@Order(8)
	void theActionBarsCountFollowsAPotionDrunkFromTheBackpack() throws Exception
	{
		// the rat of the last case still bites: a potion at full health would not be drunk
		waitFor("a bite", () -> !CharacterFrame.healthValue.getText().startsWith("100/"));
		BackpackTest.doubleClick(BackpackPanel.iconLabels[5]);
		waitFor("one potion in the backpack and on the bar", () -> BackpackPanel.sellPrices[5].getText().equals("1") && ActionsPanel.countLabels[1].getText().equals("1"));
	}

	@Test
	@Order(9)
	void afterACtrlPauseAClickOnTheSameRatOnTheSameTileAttacksItAgain() throws Exception
	{
		// the rat of the reuse case, which stays on its tile beside the character
		waitFor("the rat next to the character", () -> biting() != null);
		String rat = biting();
		click(tile(rat));
		waitFor("the rat as target", () -> "Rat".equals(ClientFrame.targetName));
		ctrl(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK);
		waitFor("the attack to pause", () -> !ClientFrame.attacking && "".equals(ClientFrame.targetName));
		ctrl(KeyEvent.KEY_RELEASED, 0);
		waitFor("the attack mode back", () -> ClientFrame.attacking);
		click(tile(rat));
		waitFor("the rat as target again", () -> "Rat".equals(ClientFrame.targetName));
		waitFor("the hits to kill it", () -> "".equals(ClientFrame.targetName) && !DragState.monsters.containsKey(rat));
	}

	@Test
	@Order(6)
	void theSkillsWindowShowsFireAfterTheCastsAndTheBestiaryTheRatKilled() throws Exception
	{
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, SkillsWindowAction.class);
			press(ClientFrame.buttonBarFrame, BestiaryWindowAction.class);
			return null;
		});
		waitFor("the two windows", () -> ClientFrame.skillsFrame.isShowing() && ClientFrame.bestiaryFrame.isShowing() && SkillsFrame.skillsTable != null);
		JTable skills = SkillsFrame.skillsTable;
		int fire = row(skills, "Fire");
		// a point for each fireball that hit: the two of the key-one case and the auto-cast one unless it missed
		assertTrue(java.util.List.of("2|0|5", "3|0|5").contains(skills.getValueAt(fire, 2)), "the fireballs' points of the five that level 2 needs: " + skills.getValueAt(fire, 2));
		assertEquals(1, skills.getValueAt(fire, 3));
		assertEquals("Rat", BestiaryFrame.mobTable.getValueAt(0, 1));
		assertTrue((Integer) BestiaryFrame.mobTable.getValueAt(0, 2) >= 1);
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, SkillsWindowAction.class);
			press(ClientFrame.buttonBarFrame, BestiaryWindowAction.class);
			return null;
		});
		waitFor("the two windows closed", () -> !ClientFrame.skillsFrame.isShowing() && !ClientFrame.bestiaryFrame.isShowing());
	}

	@Test
	@Order(10)
	void ctrlPausesTheAttackTheMonstersKillTheCharacterAndItComesBackAtTheStart() throws Exception
	{
		onEdt(() -> {
			for (Class<? extends javax.swing.Action> window : java.util.List.of(SpellsWindowAction.class, BackpackWindowAction.class, ActionsWindowAction.class))
				press(ClientFrame.buttonBarFrame, window);
			return null;
		});
		waitFor("the map uncovered", () -> !ClientFrame.spellsFrame.isShowing() && !ClientFrame.backpackFrame.isShowing() && !ClientFrame.actionsFrame.isShowing());
		killedWhilePaused();
		waitFor("the protected items line", () -> count("server|" + ClientFrame.localize("myclient_player_death_protect_drop")) == 1);
		waitFor("full health", () -> CharacterFrame.healthValue.getText().equals("100/100"));
		assertEquals(100, ClientFrame.playerX.intValue());
		assertEquals(100, ClientFrame.playerY.intValue());
		ctrl(KeyEvent.KEY_RELEASED, 0);
		waitFor("the attack mode back", () -> ClientFrame.attacking);
	}

	@Test
	@Order(11)
	void aboveTheProtectionLevelTheWeaponsAndArmourDropIntoTheCorpseAndItsLooterIsTold() throws Exception
	{
		// a GM of the panel's account lowers the protection level (GmControl's changeProtectLevel)
		Peer gm = new Peer("gm", null);
		gm.sendAs("gm", "createCharacter|gm|Zed|Human|M|10|10|10|10");
		gm.await("gm-createCharacter@GM Zed|true");
		gm.sendAs("gm", "playCharacter|GM Zed");
		gm.sendAs("GM Zed", "firstLoad|");
		gm.sendAs("GM Zed", "changeProtectLevel|0");
		gm.await("GM Zed-changeProtectLevel@true");
		killedWhilePaused();
		waitFor("the dropped sword's line", () -> chat("server|You dropped Short sword."));
		assertEquals(1, count("server|" + ClientFrame.localize("myclient_player_death_protect_drop")), "no second protected line");
		// the corpse lies where the character died, the start tile, beside the GM: the newest of the corpses there
		gm.sendAs("GM Zed", "corpseWindow|100,100");
		waitFor("the corpses' window", () -> !gm.last("corpseWindow").isEmpty());
		gm.sendAs("GM Zed", "lootItem|100,100|Human|" + gm.last("corpseWindow").split("\\|")[2] + "|0");
		waitFor("the looted line", () -> chat("server|Short sword was looted from your corpse."));
		ctrl(KeyEvent.KEY_RELEASED, 0);
	}

	/**
	 * Draws every monster in view to the character, each clicked as the target in attack mode,
	 * pauses the attack with Ctrl and waits for the bites to kill the character: no hit of its own
	 * while paused.
	 */
	private static void killedWhilePaused() throws Exception
	{
		waitFor("the wolf", () -> DragState.monsters.values().stream().anyMatch(m -> m.contains("monster_wolf")));
		java.util.Map<String, String> seen = new java.util.HashMap<>(DragState.monsters);
		java.util.List<String> monsters = new java.util.ArrayList<>(seen.keySet());
		// the wolf last: its 30 health outlasts the hits on the target until the pause; a click on the last target sends nothing, so it is not the first
		monsters.sort(java.util.Comparator.comparingInt((String k) -> seen.get(k).contains("monster_wolf") ? 2 : k.equals(ClientFrame.attackTarget) ? 1 : 0));
		for (String monster : monsters)
		{
			click(tile(monster));
			waitFor("the target", () -> monster.equals(ClientFrame.attackTarget) || !DragState.monsters.containsKey(monster));
		}
		waitFor("the wolf as target", () -> "Wolf".equals(ClientFrame.targetName));
		int deaths = count("server|" + ClientFrame.localize("myclient_player_death"));
		ctrl(KeyEvent.KEY_PRESSED, InputEvent.CTRL_DOWN_MASK);
		waitFor("the attack to pause", () -> !ClientFrame.attacking && "".equals(ClientFrame.targetName));
		Thread.sleep(1500);
		java.util.List<String> before = new java.util.ArrayList<>(DragState.chatLines);
		String last = before.isEmpty() ? null : before.get(before.size() - 1);
		for (int i = 0; i < 3 && count("server|" + ClientFrame.localize("myclient_player_death")) == deaths; i++)
			Thread.sleep(15000);
		waitFor("the death", () -> count("server|" + ClientFrame.localize("myclient_player_death")) == deaths + 1);
		// the lines after the last one seen at the pause (the same object: older lines leave the list's front)
		java.util.List<String> lines = new java.util.ArrayList<>(DragState.chatLines);
		int from = 0;
		for (int i = 0; i < lines.size(); i++)
			from = lines.get(i) == last ? i + 1 : from;
		assertTrue(lines.subList(from, lines.size()).stream().noneMatch(line -> line.startsWith("D")), "no hits while paused");
	}

	/** The tiles "x,y" of the rats the client shows. */
	private static java.util.List<String> rats()
	{
		return new java.util.HashMap<>(DragState.monsters).entrySet().stream().filter(m -> m.getValue().contains("monster_rat")).map(m -> m.getKey()).toList();
	}

	/** The tile "x,y" of a rat next to the character, or null. */
	private static String biting()
	{
		return rats().stream().filter(k -> Math.abs(Integer.parseInt(k.split(",")[0]) - ClientFrame.playerX) <= 1 && Math.abs(Integer.parseInt(k.split(",")[1]) - ClientFrame.playerY) <= 1)
				.findFirst().orElse(null);
	}

	private static int count(String line)
	{
		return (int) java.util.Collections.list(ChatPanel.messageListModel.elements()).stream().filter(line::equals).count();
	}

	/** The Ctrl key, pressed or released, on the game window. */
	private static void ctrl(int id, int modifiers) throws Exception
	{
		onEdt(() -> {
			Component target = ClientFrame.mainFrame.getFocusOwner() != null ? ClientFrame.mainFrame.getFocusOwner() : ClientFrame.layeredPane;
			target.dispatchEvent(new KeyEvent(target, id, System.currentTimeMillis(), modifiers, KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED));
			return null;
		});
	}

	/** Presses an arrow of the action bar's page spinner. */
	private static void nextPage() throws Exception
	{
		pageArrow("Spinner.nextButton");
	}

	private static void previousPage() throws Exception
	{
		pageArrow("Spinner.previousButton");
	}

	private static void pageArrow(String name) throws Exception
	{
		onEdt(() -> {
			for (Component c : ActionsPanel.pageSpinner.getComponents())
				if (name.equals(c.getName()))
					((javax.swing.AbstractButton) c).doClick();
			return null;
		});
	}

	private static int row(JTable table, String name)
	{
		for (int r = 0; r < table.getRowCount(); r++)
			if (name.equals(table.getValueAt(r, 1)))
				return r;
		return fail(name + " not in the table");
	}

	private static boolean hitInfo(String start)
	{
		return new java.util.ArrayList<>(DragState.chatLines).stream().anyMatch(line -> line.startsWith(start));
	}

	private static boolean chat(String line)
	{
		return java.util.Collections.list(ChatPanel.messageListModel.elements()).contains(line);
	}

	private static Point tile(String xy) throws Exception
	{
		return tile(Integer.parseInt(xy.split(",")[0]), Integer.parseInt(xy.split(",")[1]));
	}

	/** The middle of a map tile on the screen. */
	private static Point tile(int x, int y) throws Exception
	{
		return onEdt(() -> {
			int left = (ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles << 5)) / 2;
			Point p = new Point(left + (x - ClientFrame.playerX + (ClientFrame.mapWidthTiles - 1) / 2) * 32 + 16,
					(y - ClientFrame.playerY + (ClientFrame.mapHeightTiles - 1) / 2) * 32 + 16);
			SwingUtilities.convertPointToScreen(p, ClientFrame.layeredPane);
			return p;
		});
	}

	private static Point center(Component c) throws Exception
	{
		return onEdt(() -> {
			Point p = new Point(c.getWidth() / 2, c.getHeight() / 2);
			SwingUtilities.convertPointToScreen(p, c);
			return p;
		});
	}

	private static void click(Point p)
	{
		robot.mouseMove(p.x, p.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
	}

	/** The press and release handlers read where the pointer is when they run: it moves on once the drag has begun. */
	private static void drag(Point from, Point to) throws InterruptedException
	{
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		waitFor("the drag to begin", () -> DragState.dragging);
		robot.mouseMove((from.x + to.x) / 2, (from.y + to.y) / 2);
		robot.mouseMove(to.x, to.y);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}
}
