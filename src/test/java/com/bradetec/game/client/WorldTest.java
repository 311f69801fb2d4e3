/*
 * Drives the logged-in client through the main window: where the player starts, walking by keys
 * and by holding the right mouse button, chat channels, the screenshot key, switching characters,
 * and the keys after the character window closes. The tests run in @Order sequence on one session,
 * so positions carry over. The walk north stops at y 98, which the right-button test checks again,
 * and the switches end on Borun, whom the last test moves.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.ChatPanel;

/** In the world: the main window, walking with keys and mouse, chat. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class WorldTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Alda");
	}

	@Test
	@Order(1)
	void theMainWindowShowsTheButtonBarAndThePlayerOnTheMap() throws Exception
	{
		// Alda enters at the start tile 100,100.
		assertEquals(100, ClientFrame.playerX.intValue());
		assertEquals(100, ClientFrame.playerY.intValue());
		assertTrue(ClientFrame.buttonBarFrame.isShowing());
		assertTrue(ClientFrame.chatPanel2.isShowing());
	}

	@Test
	@Order(2)
	void walkingWithTheKeysStopsAtAWall() throws Exception
	{
		// W stays held for a second after y reaches 98, so a third step would show if the walk did
		// not stop.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W, 'w');
		waitFor("two steps north", () -> ClientFrame.playerY.intValue() == 98);
		Thread.sleep(1000);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W, 'w');
		assertEquals(98, ClientFrame.playerY.intValue(), "the wall at y 97 stops the player");
		assertEquals(100, ClientFrame.playerX.intValue());
	}

	@Test
	@Order(3)
	void holdingTheRightButtonWalksTowardTheCursor() throws Exception
	{
		int x = ClientFrame.playerX.intValue();
		onEdt(() -> {
			// The cursor is moved 10 pixels inside the right edge of chatPanel2, at half its
			// height, east of the player, before the right button goes down.
			int eastX = ClientFrame.chatPanel2.getX() + ClientFrame.chatPanel2.getWidth() - 10;
			int midY = ClientFrame.chatPanel2.getHeight() / 2;
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_MOVED, 0, 0, eastX, midY, 0, false));
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON3_DOWN_MASK, eastX, midY, 1, false, MouseEvent.BUTTON3));
			return null;
		});
		waitFor("a step east", () -> ClientFrame.playerX.intValue() > x);
		onEdt(() -> {
			ClientFrame.layeredPane.dispatchEvent(new MouseEvent(ClientFrame.layeredPane, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON3));
			return null;
		});
		// Only x may change; y must still be the 98 left by the wall test.
		assertEquals(98, ClientFrame.playerY.intValue());
	}

	@Test
	@Order(4)
	void chatLinesGoOutOnTheChosenChannelAndAnEmptyLineSendsNothing() throws Exception
	{
		say(ChatPanel.generalLabel, "hello all");
		waitFor("the general line", () -> lastLine().equals("general|Alda: hello all"));
		say(ChatPanel.globalLabel, "hello world");
		waitFor("the global line", () -> lastLine().equals("global|Alda: hello world"));
		say(ChatPanel.whisperLabel, "alda psst");
		waitFor("the whisper line", () -> lastLine().equals("whisper|Alda: alda psst"));
		say(ChatPanel.guildLabel, "guild news");
		// closeDialog returns the text of the dialog raised by guild chat without a guild.
		assertEquals(ClientFrame.localize("myclient_guild_no_guild"), closeDialog(), "a character without a guild has no guild chat");
		waitFor("the input to clear", () -> "".equals(ChatPanel.inputField.getText()));
		// as a player clicks the game window after the dialog
		onEdt(() -> {
			ClientFrame.mainFrame.toFront();
			ClientFrame.buttonBarFrame.requestFocus();
			return null;
		});
		waitFor("the game window to have the focus again", () -> ClientFrame.mainFrame.isFocused());

		// An empty line must add nothing, so after it and "after" the list has grown by exactly
		// one.
		int lines = ChatPanel.messageListModel.size();
		say(ChatPanel.generalLabel, "");
		say(ChatPanel.generalLabel, "after");
		waitFor("the line after the empty one", () -> lastLine().equals("general|Alda: after"));
		assertEquals(lines + 1, ChatPanel.messageListModel.size());
	}

	private static String lastLine()
	{
		// Returns an empty string while the list is empty, so the waits can compare it without
		// getting an exception.
		return ChatPanel.messageListModel.isEmpty() ? "" : ChatPanel.messageListModel.lastElement();
	}

	@Test
	@Order(5)
	void theScreenshotKeySavesThePictureInScreenshots() throws Exception
	{
		File folder = new File("screenshots");
		long before = count(folder);
		// Only the release of PrintScreen is sent, and the count of Alda PNG files in screenshots
		// must grow.
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_PRINTSCREEN, KeyEvent.CHAR_UNDEFINED);
		waitFor("a screenshot of Alda", () -> count(folder) > before);
		waitFor("the chat line", () -> lastLine().startsWith("game|" + ClientFrame.localize("myclient_screenshot_success") + " Alda"));
	}

	private static long count(File folder)
	{
		// list returns null when the folder does not exist, and that counts as 0.
		String[] names = folder.list((dir, name) -> name.startsWith("Alda") && name.endsWith(".png"));
		return names == null ? 0 : names.length;
	}

	@Test
	@Order(6)
	void switchingCharacterShowsTheListAgainEachTime() throws Exception
	{
		// Three switches show the character list each time; Borun is created the first time the
		// second slot is empty.
		String[] plays = { "Borun", "Alda", "Borun" };
		for (String next : plays)
		{
			pressExit();
			choose(ClientFrame.localize("myclient_exit_dialog_switch"));
			waitFor("the character window", () -> CharacterCreationWindow.frame.isShowing() && !ClientFrame.mainFrame.isShowing());
			ClientFrame.gameStarted = false;
			waitFor("Alda's play button in sight", () -> slotButton("Alda", CharacterCreationWindow.exitAction) != null);
			// An empty second slot reads as the string "null"; only then is Borun created as a
			// female orc.
			if (CharacterCreationWindow.slotNames[1].equals("null"))
			{
				// the second slot's create button, as the user presses it
				pressSlotButton("null", CharacterCreationWindow.resetAction);
				onEdt(() -> {
					CharacterCreationWindow.nameField.setText(next);
					CharacterCreationWindow.orcFemaleButton.doClick();
					press(CharacterCreationWindow.creationFrame, SubmitCharacterAction.class);
					return null;
				});
			}
			play(next);
			assertEquals(next, ClientFrame.playerName);
		}
		// The last pass plays Borun, who must stand at y 100 and still walk south.
		assertEquals(100, ClientFrame.playerY.intValue(), "Borun starts at the start tile");
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_S, 's');
		waitFor("Borun to walk south", () -> ClientFrame.playerY.intValue() > 100);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_S, 's');
	}

	@Test
	@Order(7)
	void theGameKeysWorkAfterTheCharacterWindowIsClosedByItsKey() throws Exception
	{
		// the action bar, open at the first entry, whose page field is the next to take the focus
		waitFor("the action bar", () -> ClientFrame.actionsFrame.isShowing());
		// F3 opens the character window while the action bar is showing.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED);
		waitFor("the character window", () -> ClientFrame.characterFrame.isShowing());
		// a click on the devil radio, which takes the focus as the mouse gives it
		onEdt(() -> {
			CharacterFrame.devilRadio.dispatchEvent(new MouseEvent(CharacterFrame.devilRadio, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1));
			CharacterFrame.devilRadio.dispatchEvent(new MouseEvent(CharacterFrame.devilRadio, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		waitFor("the radio to have the focus", () -> CharacterFrame.devilRadio.isFocusOwner());
		// F3 pressed while the devil radio holds the focus must close the window; afterwards W
		// must still walk and F2 must open the backpack.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F3, KeyEvent.CHAR_UNDEFINED);
		waitFor("the character window to close", () -> !ClientFrame.characterFrame.isVisible());
		// the next key comes a moment later, as a user presses it, once the focus has moved on
		Thread.sleep(500);
		int y = ClientFrame.playerY.intValue();
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_W, 'w');
		waitFor("a step north", () -> ClientFrame.playerY.intValue() < y);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_W, 'w');
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_F2, KeyEvent.CHAR_UNDEFINED);
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing());
	}
}
