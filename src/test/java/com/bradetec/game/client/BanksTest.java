/*
 * Exercises the wolf's corpse window and both kinds of bank, in a fixed order, against a world
 * with the corpse at 99,99, a character bank at 98,101 and an account bank at 102,101. The slot
 * handlers read the real pointer, so one Robot made in enter does the clicking. It is also handed
 * to BackpackTest, so that class's drag, doubleClick and pointAt helpers move the same pointer.
 * The last test switches from Cara to a second character, Dane, of the same account to show that
 * the account bank is shared.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.ui.AccountBankFrame;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.BankFrame;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.CorpseFrame;

/**
 * The corpse next to the start tile and the banks (stubs/server/world.txt). The slots' listeners
 * read where the pointer is, so the mouse is moved and pressed for real (java.awt.Robot).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class BanksTest
{
	/**
	 * Made once in enter, with 40 ms between its events.
	 */
	private static Robot robot;

	@BeforeAll
	static void enter() throws Exception
	{
		// Clears saved character settings before the client starts, so this run begins without
		// them.
		removeCharacterSettings();
		start();
		enterWorld("tester", "Cara");
		robot = new Robot();
		robot.setAutoDelay(40);
		// Assigned before any BackpackTest helper runs here, so pointAt uses this Robot instead of
		// making its own.
		BackpackTest.robot = robot;
	}

	@AfterAll
	static void removeSettings()
	{
		removeCharacterSettings();
	}

	@Test
	@Order(1)
	void theCorpseIsLootedWithARightClickMovedAndClosed() throws Exception
	{
		// Opens the wolf corpse next to the start tile; the window is found afterwards by its
		// component name.
		clickTile(99, 99, 2);
		waitFor("the corpse window", () -> corpseWindow() != null);
		CorpseFrame corpse = (CorpseFrame) corpseWindow().content;
		assertEquals("Short sword", corpse.nameLabels[0].getText());
		assertEquals("Health potion", corpse.nameLabels[1].getText());

		// A right click (button 3) on a corpse slot loots it. The backpack then holds two swords:
		// the starting one and the looted one.
		click(corpse.slotLabels[0], InputEvent.BUTTON3_DOWN_MASK);
		waitFor("the loot line", () -> ChatPanel.messageListModel.contains("server|You take Short sword from the corpse."));
		waitFor("the corpse without the sword", () -> ((CorpseFrame) corpseWindow().content).nameLabels[0].getText().isEmpty());
		waitFor("the sword in the backpack", () -> java.util.Arrays.stream(BackpackPanel.itemNames).filter(n -> n.getText().equals("Short sword")).count() == 2);

		GameFrame window = corpseWindow();
		int x = window.getX();
		// Drags toward the roomier side. Past the middle of the pane, way is −1 and the move is
		// −200,−150; otherwise it is +200,+150. The grab point is half the width across and 12
		// pixels down the title bar.
		int way = x > ClientFrame.layeredPane.getWidth() / 2 ? -1 : 1, grabX = window.getWidth() / 2;
		// the title bar is grabbed where the pointer is (the handler looks there), then dragged
		Point title = onEdt(() -> window.getLocationOnScreen());
		robot.mouseMove(title.x + grabX, title.y + 12);
		robot.waitForIdle();
		waitFor("the pointer on the title", () -> java.awt.MouseInfo.getPointerInfo().getLocation().equals(new Point(title.x + grabX, title.y + 12)));
		// Moved, pressed, dragged and released are dispatched in one event-thread task, while the
		// real pointer already rests on the grab point.
		onEdt(() -> {
			window.dispatchEvent(new java.awt.event.MouseEvent(window, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, grabX, 12, 0, false));
			window.dispatchEvent(new java.awt.event.MouseEvent(window, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, grabX, 12, 1, false, 1));
			window.dispatchEvent(new java.awt.event.MouseEvent(window, java.awt.event.MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, grabX + way * 200, 12 + way * 150, 1, false, 1));
			window.dispatchEvent(new java.awt.event.MouseEvent(window, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, grabX + way * 200, 12 + way * 150, 1, false, 1));
			return null;
		});
		// Passes once the window has gone more than 100 of the 200 pixels in the chosen direction.
		waitFor("the window to follow the pointer", () -> (window.getX() - x) * way > 100);
		waitFor("the new place to be kept", () -> ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_X").equals(String.valueOf(window.getX()))
				&& ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_Y").equals(String.valueOf(window.getY())));

		// Clicking the grab area closes the corpse window.
		click(window.grabArea, InputEvent.BUTTON1_DOWN_MASK);
		waitFor("the window to close", () -> corpseWindow() == null);
	}

	@Test
	@Order(2)
	void theBankKeepsWhatIsStoredOnEitherOpenTabAndEquipsFromItsSlot() throws Exception
	{
		// Opens the character bank at 98,101 and drops the sword into its slot 3.
		clickTile(98, 101, 2);
		waitFor("the bank", () -> ClientFrame.bankFrame.isShowing());
		openBackpackBeside(ClientFrame.bankFrame);
		int sword = backpackSlot("Short sword");
		BackpackTest.drag(BackpackPanel.iconLabels[sword], BankFrame.slotButtons[3], 0);
		waitFor("the sword in the bank", () -> BankFrame.slotNames[3].getText().equals("Short sword") && BackpackPanel.itemNames[sword].getText().isEmpty());

		// Tabs are clicked through the Robot at the centre of each tab's bounds. Slot 69 is shown
		// only while the second tab is selected.
		Rectangle tab = BankFrame.tabbedPane.getBoundsAt(1);
		click(BankFrame.tabbedPane, tab.x + tab.width / 2, tab.y + tab.height / 2);
		waitFor("the second tab", () -> BankFrame.tabbedPane.getSelectedIndex() == 1 && BankFrame.slotButtons[69].isShowing());
		int potions = backpackSlot("Health potion");
		BackpackTest.drag(BackpackPanel.iconLabels[potions], BankFrame.slotButtons[69], 0);
		waitFor("the potions on the second tab", () -> BankFrame.slotNames[69].getText().equals("Health potion") && BackpackPanel.itemNames[potions].getText().isEmpty());

		tab = BankFrame.tabbedPane.getBoundsAt(0);
		click(BankFrame.tabbedPane, tab.x + tab.width / 2, tab.y + tab.height / 2);
		waitFor("the first tab", () -> BankFrame.slotButtons[3].isShowing());
		// Double-clicking the bank's sword wears it straight into weapon slot 10, emptying bank
		// slot 3.
		BackpackTest.doubleClick(BankFrame.slotButtons[3]);
		waitFor("the sword worn from the bank", () -> BankFrame.slotNames[3].getText().isEmpty() && CharacterFrame.itemNames[10].getText().equals("Short sword"));
	}

	@Test
	@Order(3)
	void anotherCharacterOfTheAccountTakesOutWhatOneStoredInTheAccountBank() throws Exception
	{
		onEdt(() -> {
			ClientFrame.bankFrame.setVisible(false);
			return null;
		});
		clickTile(102, 101, 2);
		waitFor("the account bank", () -> ClientFrame.accountBankFrame.isShowing());
		openBackpackBeside(ClientFrame.accountBankFrame);
		// Stores the tome in account-bank slot 0. backpackSlot returning −1 shows it has left the
		// backpack.
		BackpackTest.drag(BackpackPanel.iconLabels[backpackSlot("Tome of wisdom")], AccountBankFrame.slotIconLabels[0], 0);
		waitFor("the tome in the account bank", () -> AccountBankFrame.slotNameLabels[0].getText().equals("Tome of wisdom") && backpackSlot("Tome of wisdom") < 0);

		// Exits to character selection. gameStarted is cleared by hand before the list is awaited.
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_switch"));
		waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
		ClientFrame.gameStarted = false;
		waitFor("the list", () -> slotButton("Cara", CharacterCreationWindow.exitAction) != null);
		// the second slot's create button, as the user presses it
		pressSlotButton("null", CharacterCreationWindow.resetAction);
		// Creates Dane as an orc female and enters the world, then takes the tome from the account
		// bank into Dane's first free slot.
		onEdt(() -> {
			CharacterCreationWindow.nameField.setText("Dane");
			CharacterCreationWindow.orcFemaleButton.doClick();
			press(CharacterCreationWindow.creationFrame, SubmitCharacterAction.class);
			return null;
		});
		play("Dane");
		clickTile(102, 101, 2);
		waitFor("the account bank with the tome", () -> ClientFrame.accountBankFrame.isShowing() && AccountBankFrame.slotNameLabels[0].getText().equals("Tome of wisdom"));
		openBackpackBeside(ClientFrame.accountBankFrame);
		int free = backpackSlot("");
		BackpackTest.drag(AccountBankFrame.slotIconLabels[0], BackpackPanel.iconLabels[free], 0);
		waitFor("the tome in Dane's backpack", () -> BackpackPanel.itemNames[free].getText().equals("Tome of wisdom") && AccountBankFrame.slotNameLabels[0].getText().isEmpty());
	}

	/** Opens the backpack with its button and puts it below the bank window, as the user drags it there. */
	private static void openBackpackBeside(GameFrame bank) throws Exception
	{
		// The backpack button toggles, so it is pressed only when the backpack is hidden. The
		// backpack is then placed 20 pixels below the bank, which sits at 10,10.
		onEdt(() -> {
			bank.setLocation(10, 10);
			if (!ClientFrame.backpackFrame.isVisible())
				press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing() && !BackpackPanel.itemNames[0].getText().isEmpty());
		onEdt(() -> {
			ClientFrame.backpackFrame.setLocation(10, bank.getHeight() + 20);
			return null;
		});
	}

	/** The first backpack slot whose item has that name ("": the first empty one), or -1. */
	static int backpackSlot(String name)
	{
		// Passing "" finds the first empty slot, because empty slots show an empty name.
		for (int i = 0; i < BackpackPanel.itemNames.length; i++)
			if (BackpackPanel.itemNames[i].getText().equals(name))
				return i;
		return -1;
	}

	/** The open corpse window of the wolf, or null. */
	private static GameFrame corpseWindow()
	{
		// The window is matched by its exact component name and must be visible, so a hidden
		// corpse window counts as closed.
		for (Component c : ClientFrame.layeredPane.getComponents())
			if ("corpseWindow-99,99-Wolf-1".equals(c.getName()) && c.isVisible())
				return (GameFrame) c;
		return null;
	}

	private static void click(Component c, int button) throws Exception
	{
		click(c, c.getWidth() / 2, c.getHeight() / 2, button);
	}

	private static void click(Component c, int x, int y) throws Exception
	{
		click(c, x, y, InputEvent.BUTTON1_DOWN_MASK);
	}

	/** Moves the real pointer onto the component at x, y and presses and releases the button. */
	private static void click(Component c, int x, int y, int button) throws Exception
	{
		// x and y are relative to the component's top-left corner; waitForIdle lets the press and
		// release be handled before returning.
		Point p = onEdt(() -> c.getLocationOnScreen());
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(button);
		robot.mouseRelease(button);
		robot.waitForIdle();
	}
}
