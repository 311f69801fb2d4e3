package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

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
	}

	@Test
	@Order(1)
	void attackingARatTradesHitsUntilItDiesAndLeavesACorpse() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_T, 't');
		waitFor("attack mode", () -> ClientFrame.attacking);
		click(tile(103, 101));
		waitFor("the rat as target", () -> "Rat".equals(ClientFrame.targetName));
		waitFor("a hit on the rat in the hit info", () -> hitInfo("DRat: "));
		waitFor("a bite in the hit info", () -> hitInfo("RRat: Bite-"));
		waitFor("the health to fall", () -> !CharacterFrame.healthValue.getText().startsWith("100/"));
		waitFor("the rat to die", () -> "".equals(ClientFrame.targetName) && DragState.monsters.values().stream().filter(m -> m.contains("monster_rat")).count() == 1);
		waitFor("its corpse", () -> DragState.corpseEntries.values().stream().filter(c -> c.contains("sprite_rat_dead")).count() == 1);
	}

	@Test
	@Order(2)
	void fireballGoesFromTheSpellsWindowOntoTheActionBarButMeteorIsLocked() throws Exception
	{
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, ActionsWindowAction.class);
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
		waitFor("the target cursor", () -> ClientFrame.chatVisible);
		click(tile(97, 102));
		waitFor("the fireball in the hit info", () -> hitInfo("DRat: Fire-Fireball-"));
		waitFor("the mana to fall", () -> !CharacterFrame.manaValue.getText().startsWith("100/"));
		waitFor("the cooldown on the slot", () -> !ActionsPanel.countLabels[0].getText().equals("0"));
		waitFor("the cooldown to pass", () -> ActionsPanel.countLabels[0].getText().equals("0"));
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_1, '1');
		waitFor("the target cursor", () -> ClientFrame.chatVisible);
		click(tile(ClientFrame.playerX + 8, ClientFrame.playerY));
		waitFor("the refusal", () -> chat("server|Fireball reaches only 6 tiles."));
	}

	@Test
	@Order(4)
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
	@Order(5)
	void theReuseKeyWithNothingToRepeatSaysSo() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_R, 'r');
		waitFor("the line", () -> chat("game|" + ClientFrame.localize("myclient_reusebutton_notset")));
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
		assertEquals("1|0|5", skills.getValueAt(fire, 2), "one fireball point of the five that level 2 needs");
		assertEquals(1, skills.getValueAt(fire, 3));
		assertEquals("Rat", BestiaryFrame.mobTable.getValueAt(0, 1));
		assertTrue((Integer) BestiaryFrame.mobTable.getValueAt(0, 2) >= 1);
	}

	/** Presses the up arrow of the action bar's page spinner. */
	private static void nextPage() throws Exception
	{
		onEdt(() -> {
			for (Component c : ActionsPanel.pageSpinner.getComponents())
				if ("Spinner.nextButton".equals(c.getName()))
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
		robot.waitForIdle();
	}

	private static void drag(Point from, Point to)
	{
		robot.mouseMove(from.x, from.y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseMove((from.x + to.x) / 2, (from.y + to.y) / 2);
		robot.mouseMove(to.x, to.y);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
	}
}
