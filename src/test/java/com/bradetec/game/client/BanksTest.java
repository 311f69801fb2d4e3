package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.CorpseFrame;

/**
 * The corpse next to the start tile and the banks (stubs/server/world.txt). The slots' listeners
 * read where the pointer is, so the mouse is moved and pressed for real (java.awt.Robot).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BanksTest
{
	private static Robot robot;

	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Cara");
		robot = new Robot();
		robot.setAutoDelay(40);
	}

	@Test
	@Order(1)
	void theCorpseIsLootedWithARightClickMovedAndClosed() throws Exception
	{
		clickTile(99, 99, 2);
		waitFor("the corpse window", () -> corpseWindow() != null);
		CorpseFrame corpse = (CorpseFrame) corpseWindow().content;
		assertEquals("Short sword", corpse.nameLabels[0].getText());
		assertEquals("Health potion", corpse.nameLabels[1].getText());

		click(corpse.slotLabels[0], InputEvent.BUTTON3_DOWN_MASK);
		waitFor("the loot line", () -> ChatPanel.messageListModel.contains("server|You take Short sword from the corpse."));
		waitFor("the corpse without the sword", () -> ((CorpseFrame) corpseWindow().content).nameLabels[0].getText().isEmpty());
		waitFor("the sword in the backpack", () -> java.util.Arrays.stream(BackpackPanel.itemNames).filter(n -> n.getText().equals("Short sword")).count() == 2);

		GameFrame window = corpseWindow();
		int x = window.getX();
		Point title = onEdt(() -> window.getLocationOnScreen());
		robot.mouseMove(title.x + window.getWidth() / 2, title.y + 12);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		for (int step = 1; step <= 5; step++)
			robot.mouseMove(title.x + window.getWidth() / 2 + step * 40, title.y + 12 + step * 30);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		robot.waitForIdle();
		waitFor("the new place to be kept", () -> ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_X").equals(String.valueOf(window.getX()))
				&& ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_Y").equals(String.valueOf(window.getY())));
		assertTrue(window.getX() > x, "the window followed the pointer");

		click(window.grabArea, InputEvent.BUTTON1_DOWN_MASK);
		waitFor("the window to close", () -> corpseWindow() == null);
	}

	/** The open corpse window of the wolf, or null. */
	private static GameFrame corpseWindow()
	{
		for (Component c : ClientFrame.layeredPane.getComponents())
			if ("corpseWindow-99,99-Wolf-1".equals(c.getName()) && c.isVisible())
				return (GameFrame) c;
		return null;
	}

	/** Moves the real pointer to the middle of the component and presses and releases the button. */
	private static void click(Component c, int button) throws Exception
	{
		Point p = onEdt(() -> c.getLocationOnScreen());
		robot.mouseMove(p.x + c.getWidth() / 2, p.y + c.getHeight() / 2);
		robot.mousePress(button);
		robot.mouseRelease(button);
		robot.waitForIdle();
	}
}
