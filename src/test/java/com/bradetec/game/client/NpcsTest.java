/*
 * Plays through the map's NPCs and objects as Brin, clicking map tiles and dialog buttons and
 * checking the chat, the quests window and the book window. The tests run in order on one
 * character: the elder's quest is accepted, listed, met at the door and completed for a book,
 * which test 5 reads, and the clerk's quest is declined, offered again and then met at the sign.
 * Chat lines are compared in their "channel|text" form, such as "server|..." or "quests|...". Any
 * saved settings for the character are removed before and after, so an earlier run does not change
 * the windows.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.DialogFrame;
import com.bradetec.game.ui.QuestTabbedPanel;
import com.bradetec.game.ui.ReadFrame;

/** The map's NPCs and objects (stubs/server/world.txt): dialogs, quests, the door, the sign and the book. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class NpcsTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		removeCharacterSettings();
		start();
		enterWorld("tester", "Brin");
		// The elder at 103,99 must be on the map before the first click can reach it.
		waitFor("the elder on the map", () -> DragState.npcs.containsKey("103,99"));
	}

	@AfterAll
	static void removeSettings()
	{
		removeCharacterSettings();
	}

	@Test
	@Order(1)
	void theEldersDialogReadsOnPageByPageToTheQuestWhichIsAccepted() throws Exception
	{
		// A double click on the elder's tile opens the dialog, which starts with one text.
		clickTile(103, 99, 2);
		waitFor("the dialog", () -> ClientFrame.dialogFrame.isShowing() && !textsIn(DialogFrame.contentPanel).isEmpty());
		assertEquals(List.of("Welcome to the square, Brin. I am Elder, the oldest one here."), textsIn(DialogFrame.contentPanel));
		// Each "Read on" adds one more page to the panel, so the count of texts grows by one.
		click(button("Read on"));
		waitFor("the second page", () -> textsIn(DialogFrame.contentPanel).size() == 2);
		click(button("Read on"));
		waitFor("the last page", () -> button(ClientFrame.localize("dialogframe_accept_text")) != null);
		// Index 2 is the third page, the one that comes with the accept button.
		assertEquals("Would you open it for me?", textsIn(DialogFrame.contentPanel).get(2));

		click(button(ClientFrame.localize("dialogframe_accept_text")));
		waitFor("the accepted line", () -> lastLine().equals("server|Quest accepted: The old door."));
		assertFalse(ClientFrame.dialogFrame.isVisible());
	}

	@Test
	@Order(2)
	void theQuestsButtonListsTheAcceptedQuestWithItsDetails() throws Exception
	{
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, QuestsWindowAction.class);
			return null;
		});
		waitFor("the quests window", () -> ClientFrame.questsFrame.isShowing() && QuestTabbedPanel.tabs.getTabCount() == 1);
		assertEquals("The old door", QuestTabbedPanel.tabs.getTitleAt(0));
		// The quest's texts are joined with no separator, so each line keeps its own "\n" and the
		// check needs the exact text.
		waitFor("the details", () -> String.join("", textsIn(QuestTabbedPanel.tabs)).equals("The elder wants the old door in the north wall opened.\n- Open the old door in the north wall\n- Go back to the elder\n- Reward: 1 A History of the Square"));
	}

	@Test
	@Order(3)
	void openingTheDoorMeetsTheQuestAndTheEldersContinueCompletesIt() throws Exception
	{
		clickTile(101, 97, 2);
		waitFor("the objective line", () -> lastLine().equals("server|The old door: objective done. Go back to whoever gave you the quest."));
		// An object's entry ends in "|open" once the door has been opened.
		waitFor("the open door", () -> DragState.objectEntries.get("101,97").endsWith("|open"));

		clickTile(103, 99, 2);
		waitFor("the continue button", () -> button(ClientFrame.localize("dialogframe_proceed_text")) != null);
		// On this second visit the dialog holds the greeting followed by the thanks, and ends with
		// the continue button.
		assertEquals(List.of("Welcome to the square, Brin. I am Elder, the oldest one here.", "You opened it! Here is my thanks."), textsIn(DialogFrame.contentPanel));
		click(button(ClientFrame.localize("dialogframe_proceed_text")));
		waitFor("the quest complete line", () -> lastLine().equals("quests|Quest complete: The old door."));
		// A completed quest loses its tab, which leaves no tabs.
		waitFor("the quest's tab to go", () -> QuestTabbedPanel.tabs.getTabCount() == 0);
		waitFor("the reward in the backpack", () -> java.util.Arrays.stream(BackpackPanel.itemNames).anyMatch(n -> n.getText().equals("A History of the Square")));
	}

	@Test
	@Order(4)
	void aDeclinedQuestIsOfferedAgain() throws Exception
	{
		// The clerk stands at 97,103; turning its offer down leaves the quest open to be offered
		// again.
		clickTile(97, 103, 2);
		waitFor("the clerk's offer", () -> button(ClientFrame.localize("dialogframe_reject_text")) != null);
		click(button(ClientFrame.localize("dialogframe_reject_text")));
		waitFor("the declined line", () -> lastLine().equals("server|You turned down the quest The notice."));
		clickTile(97, 103, 2);
		waitFor("the offer again", () -> ClientFrame.dialogFrame.isShowing() && button(ClientFrame.localize("dialogframe_accept_text")) != null);
		click(button(ClientFrame.localize("dialogframe_accept_text")));
		waitFor("the accepted line", () -> lastLine().equals("server|Quest accepted: The notice."));
	}

	@Test
	@Order(5)
	void theSignIsReadOutForTheDailyQuestAndTheRewardBookTurnsItsPages() throws Exception
	{
		// Reading the sign at 103,102 meets the notice quest as a daily quest and also posts the
		// sign's shout line, which is why that line is found with contains and not as the last
		// line.
		clickTile(103, 102, 2);
		waitFor("the daily quest line", () -> lastLine().equals("quests|Daily quest 1, The notice: objective done. Go back for your reward."));
		assertTrue(ChatPanel.messageListModel.contains("server|" + ClientFrame.localize("read_shout_1")));
		// the elder's reward: the user opens the backpack and double-clicks the book
		onEdt(() -> {
			press(ClientFrame.buttonBarFrame, BackpackWindowAction.class);
			return null;
		});
		waitFor("the backpack", () -> ClientFrame.backpackFrame.isShowing());
		// BackpackTest.doubleClick moves the pointer with BackpackTest.robot, so it is set here.
		BackpackTest.robot = new java.awt.Robot();
		// Every slot is searched, because the reward's slot is not fixed.
		for (int i = 0; i < BackpackPanel.itemNames.length; i++)
			if (BackpackPanel.itemNames[i].getText().equals("A History of the Square"))
				BackpackTest.doubleClick(BackpackPanel.iconLabels[i]);
		waitFor("the book", () -> ClientFrame.readFrame.isShowing() && ReadFrame.pages.size() == 2);
		assertEquals("A History of the Square", ClientFrame.readFrame.title);
		assertTrue(String.join("", textsIn(ClientFrame.readFrame)).startsWith("Long before the first houses stood"), String.join("", textsIn(ClientFrame.readFrame)));
		onEdt(() -> {
			ReadFrame.nextButton.doClick();
			return null;
		});
		assertTrue(String.join("", textsIn(ClientFrame.readFrame)).contains("every newcomer to try the old door."), String.join("", textsIn(ClientFrame.readFrame)));
		// On the last page of the two, the next button is disabled.
		assertFalse(ReadFrame.nextButton.isEnabled());
	}

	@Test
	@Order(6)
	void inAttackModeASingleClickUsesAMapObject() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_T, 't');
		waitFor("attack mode", () -> ClientFrame.attacking);
		// The number of lines is recorded first, because the shout line from test 5 is already in
		// the chat and must not pass the wait by itself.
		int lines = ChatPanel.messageListModel.size();
		// In attack mode a single click uses the sign instead of the double click needed
		// otherwise.
		clickTile(103, 102, 1);
		waitFor("the notice again", () -> ChatPanel.messageListModel.size() > lines && lastLine().equals("server|" + ClientFrame.localize("read_shout_1")));
		// T toggles attack mode, so the second press turns it off again.
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_T, 't');
		waitFor("attack mode off", () -> !ClientFrame.attacking);
	}

	@Test
	@Order(7)
	void anNpcOutOfReachAnswersThatItIsTooFar() throws Exception
	{
		key(KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a');
		// Four steps west from 100 put the player at most at 96, which is more than 3 tiles from
		// the elder at 103.
		waitFor("four steps west", () -> ClientFrame.playerX.intValue() <= 96);
		key(KeyEvent.KEY_RELEASED, KeyEvent.VK_A, 'a');
		clickTile(103, 99, 2);
		// The refusal names the required distance, 3, after the localized text.
		waitFor("the failure", () -> lastLine().equals("server|" + ClientFrame.localize("use_failure_distance_required_text") + " 3."));
		assertFalse(ClientFrame.dialogFrame.isVisible());
	}

	private static void click(JButton button) throws Exception
	{
		onEdt(() -> {
			// Sent as a mouse-clicked event with a click count of 2 rather than through doClick,
			// so it reaches the button's mouse listeners.
			button.dispatchEvent(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	/** The dialog's first enabled button of that text (a pressed button is disabled), or null. */
	private static JButton button(String text)
	{
		for (Component c : ClientFrame.getAllComponents(DialogFrame.contentPanel))
			if (c instanceof JButton && c.isEnabled() && text.equals(((JButton) c).getText()))
				return (JButton) c;
		return null;
	}

	private static String lastLine()
	{
		// "" for an empty chat, so the equals checks in the waits fail instead of lastElement
		// throwing.
		return ChatPanel.messageListModel.isEmpty() ? "" : ChatPanel.messageListModel.lastElement();
	}
}
