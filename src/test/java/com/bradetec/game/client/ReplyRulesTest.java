/*
 * Feeds raw reply lines to the client as the character "Cato", then checks that the reply reader
 * skips malformed and unknown replies and keeps reading. It also checks how chat, the character
 * window, the health and mana bars, the NPC dialog, the trade window and the quest tabs show each
 * reply. All tests share one client and its chat list, so each one reads the chat size first and
 * checks only the lines added after it. Helpers read a bar's painted fill, a slice of the chat,
 * and the texts and buttons inside a window.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.ProgressBar;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.DialogFrame;
import com.bradetec.game.ui.HealthManaFrame;
import com.bradetec.game.ui.QuestTabbedPanel;
import com.bradetec.game.ui.TradeFrame;

/** The reader's rules for replies (skipped and unknown ones, field and key-params splitting) and the windows its replies fill. */
class ReplyRulesTest
{
	@BeforeAll
	static void enter() throws Exception
	{
		start();
		enterWorld("tester", "Cato");
		// a round trip: once its line is back, the stand-in's own replies after firstLoad are in
		ClientFrame.sendCommand("Cato@generalChat|ready");
		// contains rather than the last line, because other lines may follow the echo.
		waitFor("the ready line", () -> ChatPanel.messageListModel.contains("general|Cato: ready"));
	}

	@Test
	void malformedAndUnknownRepliesAreSkippedAndTheReaderGoesOn() throws Exception
	{
		// none of these may reach the header split: "a@b" (shorter than 4, no '-') would end the reader
		feed("");
		feed(null);
		feed("no at sign");
		feed("a@b");
		feed("Cato-noSuchCommand@x|y");
		// Counted after the bad lines. The next reply arriving as exactly two lines shows the
		// reader is still running and that the bad lines added nothing.
		int lines = ChatPanel.messageListModel.size();
		// '-' splits the message into two chat lines, and the token rarity_rare is replaced by its
		// localized text.
		feed("Cato-serverMessages@first rarity_rare find-second");
		waitFor("the two server lines", () -> ChatPanel.messageListModel.size() == lines + 2);
		assertEquals("server|first " + ClientFrame.localize("rarity_rare") + " find", ChatPanel.messageListModel.get(lines));
		assertEquals("server|second", ChatPanel.messageListModel.get(lines + 1));
	}

	@Test
	void queuedMessagesAreKeysWithReplacementsAndMailNoticesComeOncePerKind() throws Exception
	{
		int lines = ChatPanel.messageListModel.size();
		feed("Cato-playerMessageQueue@empty");
		feed("Cato-mailboxMessageInfo@empty");
		// Two queued keys separated by '|'; the first has the replacement [FRIEND_NAME]=Alda.
		feed("Cato-playerMessageQueue@friendsframe_addfriend_failure_alreadyfriended_text-[FRIEND_NAME]=Alda|myclient_new_mail_text");
		waitFor("the queued messages between two headers", () -> ChatPanel.messageListModel.size() == lines + 4);
		String header = "mail|" + ClientFrame.localize("myclient_messagequeue_text");
		assertEquals(List.of(header, "mail|Alda is already your friend.", "mail|" + ClientFrame.localize("myclient_new_mail_text"), header),
				lines(lines, lines + 4), "nothing for 'empty', then the queue");

		// Two notices of each kind must give one line per kind.
		feed("Cato-mailboxMessageInfo@unread|unclaimed|unread|unclaimed");
		waitFor("the mail notices", () -> ChatPanel.messageListModel.size() >= lines + 6);
		// Gives a duplicate notice time to arrive before the whole tail is compared.
		Thread.sleep(300);
		assertEquals(List.of("mail|" + ClientFrame.localize("myclient_new_mail_text"), "mail|" + ClientFrame.localize("myclient_unclaimed_packages_text")),
				lines(lines + 4, ChatPanel.messageListModel.size()));
	}

	@Test
	void healthAndManaReachTheCharacterWindowAndTheBars() throws Exception
	{
		// The pairs are current,maximum: 30 of 120 is a quarter, and 9 of 10 is nine tenths.
		feed("Cato-updatePlayerHealthAndMana@30,120|9,10");
		waitFor("the health value", () -> CharacterFrame.healthValue.getText().equals("30/120"));
		waitFor("the mana value", () -> CharacterFrame.manaValue.getText().equals("9/10"));
		// the bars as they are painted: health a quarter full, mana nine tenths
		assertEquals(0.25, filled(HealthManaFrame.healthBar), 0.02);
		// The tolerance of 0.02 is 4 pixels of the 200-pixel picture.
		assertEquals(0.9, filled(HealthManaFrame.manaBar), 0.02);
	}

	/** The filled part of a bar painted 200 px wide, read from the picture. */
	private static double filled(ProgressBar bar) throws Exception
	{
		return onEdt(() -> {
			// tall enough that the text in the middle leaves the top rows to the bar
			BufferedImage picture = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
			java.awt.Rectangle bounds = bar.getBounds();
			java.awt.Color background = bar.getBackground();
			// The bar is resized and given a black background only for this paint; its bounds and
			// colour are put back before the scan.
			bar.setSize(200, 40);
			bar.setBackground(java.awt.Color.BLACK);
			bar.paint(picture.getGraphics());
			bar.setBounds(bounds);
			bar.setBackground(background);
			int x = 1;
			// Scans row 2 from the left until the first black pixel, where the fill ends. A fill
			// of 0.25 stops near x=50; a bar with no black pixel stops at 199.
			while (x < 199 && picture.getRGB(x, 2) != java.awt.Color.BLACK.getRGB())
				x++;
			return x / 200.0;
		});
	}

	@Test
	void anNpcDialogShowsItsEntriesUpToReadOnThenTheRest() throws Exception
	{
		// Entries up to the "seperator" entry with text "Read on" show first, with [PLAYER_NAME]
		// replaced by the player's name. The rest wait for that button.
		feed("Cato-dialogWindow@Guard|guard.png|0|npc|Halt, [PLAYER_NAME].|seperator|Read on|npc|[NPC_NAME] lets you pass.|quest|[AcceptReject_BTN]");
		waitFor("the dialog window", () -> ClientFrame.dialogFrame.isShowing());
		assertEquals(List.of("Halt, Cato."), onEdt(() -> texts()));
		JButton readOn = onEdt(() -> button("Read on"));
		assertNotNull(readOn);
		assertNull(onEdt(() -> button(ClientFrame.localize("dialogframe_accept_text"))), "entries after read on wait for it");

		onEdt(() -> {
			// A MOUSE_CLICKED event, not doClick, reaches the button's mouse listeners.
			readOn.dispatchEvent(new MouseEvent(readOn, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, MouseEvent.BUTTON1));
			return null;
		});
		waitFor("the rest of the dialog", () -> {
			try
			{
				// onEdt may throw while the panel is rebuilt, and that counts as not yet, so the
				// wait polls again.
				return onEdt(() -> texts()).size() == 2;
			}
			catch (Exception e)
			{
				return false;
			}
		});
		assertEquals(List.of("Halt, Cato.", "Guard lets you pass."), onEdt(() -> texts()));
		// The button is spent once the rest of the dialog is shown.
		assertFalse(readOn.isEnabled());
		assertNotNull(onEdt(() -> button(ClientFrame.localize("dialogframe_accept_text"))));
		assertNotNull(onEdt(() -> button(ClientFrame.localize("dialogframe_reject_text"))));
	}

	@Test
	void aTradeReplySetsTheButtonsAndTheWarnings() throws Exception
	{
		// header: partner, 4 warnings (your/their backpack full, your/their overweight), locked and
		// accepted (you, them), 4 lowercase flags, the record offsets; then 25 empty slots a side
		String empty = "|-1".repeat(50);
		// The warnings N|Y|Y|N in the comment's order set "their backpack full" and "your
		// overweight"; the locks are Y|Y and the accepts N|N. The 50 pairs "|-1" are the empty
		// slots.
		feed("Cato-tradeWindow@Alda|N|Y|Y|N|Y|Y|N|N|n|n|n|n|40-30-20" + empty);
		waitFor("the trade window", () -> ClientFrame.tradeFrame.isShowing());
		onEdt(() -> {
			assertEquals("Alda", TradeFrame.tradingWithLabel.getText());
			assertEquals(ClientFrame.localize("tradeframe_status_theirbackpackfull_text") + "\n" + ClientFrame.localize("tradeframe_status_youroverweight_text"),
					TradeFrame.tradeLog.getText(), "the warnings, a line each, with no empty first line");
			for (JButton b : new JButton[] { TradeFrame.selfLockButton, TradeFrame.partnerLockButton, TradeFrame.selfAcceptButton, TradeFrame.partnerAcceptButton })
				assertFalse(b.isEnabled(), "a warning stops the trade");
			return null;
		});

		// both locked, nobody accepted yet, no warnings: only the accept buttons are left
		feed("Cato-tradeWindow@Alda|N|N|N|N|Y|Y|N|N|n|n|n|n|40-30-20" + empty);
		waitFor("the log to clear", () -> TradeFrame.tradeLog.getText().isEmpty());
		onEdt(() -> {
			assertFalse(TradeFrame.selfLockButton.isEnabled());
			assertFalse(TradeFrame.partnerLockButton.isEnabled());
			assertTrue(TradeFrame.selfAcceptButton.isEnabled());
			assertTrue(TradeFrame.partnerAcceptButton.isEnabled());
			return null;
		});

		// lowercase "y" is no lock: the lock buttons come back
		feed("Cato-tradeWindow@Alda|N|N|N|N|y|y|N|N|n|n|n|n|40-30-20" + empty);
		waitFor("the lock buttons", () -> TradeFrame.selfLockButton.isEnabled() && TradeFrame.partnerLockButton.isEnabled());

		// the four lowercase flags open slots 16-19 (yours, theirs), then 20-24 (yours, theirs):
		// all but the partner's 16-19, which alone keep the lock icon
		Image lock = ImageLoader.getInstance().load("res/images/gui/gui_locked.png").getImage();
		feed("Cato-tradeWindow@Alda|N|N|N|N|y|y|N|N|y|n|y|y|40-30-20" + empty);
		waitFor("your slots 20-24 to open", () -> TradeFrame.selfSlotIcon[20].getImage() != lock);
		assertSame(lock, TradeFrame.partnerSlotIcon[16].getImage(), "the partner's slots 16-19 stay locked");
		assertNotSame(lock, TradeFrame.partnerSlotIcon[20].getImage());
	}

	@Test
	void questTabsAreFoundByTheirNumberForTheDetails() throws Exception
	{
		// Pairs of quest number and title: 3 "Find the ring" and 7 "Slay rats".
		feed("Cato-questsWindow@3|Find the ring|7|Slay rats");
		waitFor("two quest tabs", () -> QuestTabbedPanel.tabs.getTabCount() == 2);
		assertEquals("Slay rats", QuestTabbedPanel.tabs.getTitleAt(1));
		// The details go to the tab of quest 7. The description is followed by each objective on
		// its own line after "- ".
		feed("Cato-questDetails@7|Rats in the cellar.|Slay 10 rats|Report back");
		waitFor("the details in the second tab", () -> texts(QuestTabbedPanel.tabs.getComponentAt(1)).contains("Rats in the cellar.\n- Slay 10 rats\n- Report back"));
		assertFalse(texts(QuestTabbedPanel.tabs.getComponentAt(0)).contains("Rats in the cellar."), "the first tab keeps its own quest");
		feed("Cato-questsWindow@none");
		waitFor("no quest tabs", () -> QuestTabbedPanel.tabs.getTabCount() == 0);
	}

	private static String texts(Component root)
	{
		// Joins the text of the root and of every text component below it, each followed by '|'.
		StringBuilder all = new StringBuilder();
		if (root instanceof JTextComponent)
			all.append(((JTextComponent) root).getText()).append('|');
		if (root instanceof java.awt.Container)
			for (Component c : ClientFrame.getAllComponents((java.awt.Container) root))
				if (c instanceof JTextComponent)
					all.append(((JTextComponent) c).getText()).append('|');
		return all.toString();
	}

	private static List<String> lines(int from, int to)
	{
		// Copies the chat into a list and returns the lines in [from, to).
		return java.util.Collections.list(ChatPanel.messageListModel.elements()).subList(from, to);
	}

	private static List<String> texts()
	{
		return textsIn(DialogFrame.contentPanel);
	}

	private static JButton button(String text)
	{
		// The first button in the dialog whose text matches exactly, or null if there is none.
		for (Component c : ClientFrame.getAllComponents(DialogFrame.contentPanel))
			if (c instanceof JButton && text.equals(((JButton) c).getText()))
				return (JButton) c;
		return null;
	}
}
