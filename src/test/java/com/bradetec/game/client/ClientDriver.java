package com.bradetec.game.client;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import server.GameServer;

/** Test helper: runs the game server stand-in in-process and drives the client's own windows. */
final class ClientDriver
{
	static GameServer server;

	/** Starts the stand-in on a free port (its help pages on another) and the client from Launcher.main, pointed at it. */
	static void start() throws Exception
	{
		// the character settings files this run saves go with it: the next run's character window takes the newest
		java.util.List<File> before = java.util.List.of(new File("conf").listFiles());
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			for (File file : new File("conf").listFiles())
				if (file.getName().endsWith(".properties") && !before.contains(file))
					file.delete();
		}));
		server = GameServer.start(0);
		Path config = Files.createTempFile("launcher", ".cfg");
		Files.writeString(config, "SERVER_HOST=localhost\nSERVER_PORT=" + server.port() + "\nHELP_URL=http://localhost:" + server.helpPort + "/\n");
		Launcher.propertiesPath = config.toString();
		Launcher.main(new String[0]);
		waitFor("the login window", () -> Launcher.loginFrame != null && Launcher.loginFrame.isShowing());
	}

	/**
	 * Hands a reply ("name-command@v0|v1") to the client on its own connection, as the server would,
	 * for replies to windows the server stand-in does not serve yet: the request "testReply" goes out
	 * as the client's others do, and the stand-in writes its text back in turn, so the client's one
	 * reader takes it between the stand-in's own replies.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void feed(String reply) throws Exception
	{
		((java.util.Map) server.handlers).putIfAbsent("testReply", (java.util.function.BiConsumer<Object, String[]>) (session, fields) -> {
			try
			{
				java.lang.reflect.Field field = session.getClass().getDeclaredField("out");
				field.setAccessible(true);
				java.io.ObjectOutputStream out = (java.io.ObjectOutputStream) field.get(session);
				out.writeObject(String.join("|", fields));
				out.flush();
			}
			catch (Exception e)
			{
				throw new IllegalStateException(e);
			}
		});
		ClientFrame.sendCommand(ClientFrame.playerName + "@testReply|" + reply);
	}

	/** Types the account and password into the login window and presses its button. */
	static void login(String account, String password) throws Exception
	{
		onEdt(() -> {
			Launcher.accountField.setText(account);
			Launcher.passwordField.setText(password);
			Launcher.loginButton.doClick();
			return null;
		});
	}

	/** Logs in and waits for the character window with its list. */
	static void loginToCharacters(String account) throws Exception
	{
		login(account, "secret");
		// the list's arrival: the window's own request has gone out, so a click does not write to the stream beside it
		waitFor("the character window with its list", () -> CharacterCreationWindow.frame != null && CharacterCreationWindow.frame.isShowing()
				&& CharacterCreationWindow.spritePanels[0].getComponentCount() > 0);
	}

	/** Creates a character through the creation form of the character window. */
	static void createCharacter(String name, int raceButton) throws Exception
	{
		onEdt(() -> {
			CharacterCreationWindow.resetAction.actionPerformed(null);
			CharacterCreationWindow.nameField.setText(name);
			AbstractButton[] races = { CharacterCreationWindow.humanMaleButton, CharacterCreationWindow.orcFemaleButton };
			races[raceButton].doClick();
			press(CharacterCreationWindow.creationFrame, SubmitCharacterAction.class);
			return null;
		});
	}

	/** Logs in, creates the character and plays it until the game has started. */
	static void enterWorld(String account, String character) throws Exception
	{
		loginToCharacters(account);
		createCharacter(character, 0);
		play(character);
	}

	/** Presses the play button of a listed character and waits for the game window. */
	static void play(String character) throws Exception
	{
		pressSlotButton(character, CharacterCreationWindow.exitAction);
		waitFor("the game to start", () -> ClientFrame.gameStarted && ClientFrame.mainFrame != null && ClientFrame.mainFrame.isShowing()
				&& character.equals(ClientFrame.playerName));
	}

	/**
	 * Sends a key event to the focused component of the game window, as the keyboard would; it does
	 * not wait, since the key may open a modal dialog.
	 */
	static void key(int id, int keyCode, char keyChar) throws Exception
	{
		SwingUtilities.invokeLater(() -> {
			Component target = ClientFrame.mainFrame.getFocusOwner() != null ? ClientFrame.mainFrame.getFocusOwner() : ClientFrame.layeredPane;
			target.dispatchEvent(new java.awt.event.KeyEvent(target, id, System.currentTimeMillis(), 0, keyCode, keyChar));
		});
	}

	/** Presses the button of a character slot (play or delete) that runs the given action, once the user sees it. */
	static void pressSlotButton(String character, Action action) throws Exception
	{
		waitFor("the button of " + character + " in sight", () -> slotButton(character, action) != null);
		onEdt(() -> {
			slotButton(character, action).doClick();
			return null;
		});
	}

	/** The slot's button that runs the action, if it is showing and nothing covers its centre in the window; else null. */
	static AbstractButton slotButton(String character, Action action)
	{
		int slot = slotOf(character);
		for (Component c : slot < 0 ? new Component[0] : CharacterCreationWindow.spritePanels[slot].getComponents())
		{
			if (c instanceof AbstractButton && ((AbstractButton) c).getAction() == action && c.isShowing())
			{
				Container pane = CharacterCreationWindow.frame.getContentPane();
				java.awt.Point centre = SwingUtilities.convertPoint(c, c.getWidth() / 2, c.getHeight() / 2, pane);
				if (SwingUtilities.getDeepestComponentAt(pane, centre.x, centre.y) == c)
					return (AbstractButton) c;
			}
		}
		return null;
	}

	/** Clicks the first button under root whose action is of the given class. */
	static void press(Container root, Class<? extends Action> action)
	{
		for (Component c : root.getComponents())
		{
			if (c instanceof AbstractButton && action.isInstance(((AbstractButton) c).getAction()))
			{
				((AbstractButton) c).doClick();
				return;
			}
			if (c instanceof Container)
				press((Container) c, action);
		}
	}

	static int slotOf(String character)
	{
		for (int i = 0; i < 4; i++)
			if (CharacterCreationWindow.slotNames[i].equals(character))
				return i;
		return -1;
	}

	/** Waits for a message dialog, closes it and returns its text. */
	static String closeDialog() throws Exception
	{
		AtomicReference<String> text = new AtomicReference<>();
		waitFor("a message dialog", () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && modalLoopsEntered())
				{
					JOptionPane pane = find((JDialog) w, JOptionPane.class);
					if (pane != null)
					{
						text.set(String.valueOf(pane.getMessage()));
						SwingUtilities.invokeLater(w::dispose);
						return true;
					}
				}
			return false;
		});
		return text.get();
	}

	/**
	 * True once each thread that shows a modal dialog waits in the dialog's loop. The reader thread
	 * shows some dialogs itself, and one closed while its show has not yet entered the loop leaves
	 * that thread waiting for good, which a user's slower hand never does.
	 */
	static boolean modalLoopsEntered()
	{
		return Thread.getAllStackTraces().values().stream().map(java.util.Arrays::toString)
				.allMatch(stack -> !stack.contains("java.awt.Dialog.show") || stack.contains("WaitDispatchSupport.enter"));
	}

	/** Waits for an option dialog and presses its button with the given text. */
	static void choose(String buttonText) throws Exception
	{
		waitFor("a dialog with " + buttonText, () -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && modalLoopsEntered())
					for (AbstractButton b : buttons((JDialog) w))
						if (buttonText.equals(b.getText()))
						{
							SwingUtilities.invokeLater(b::doClick);
							return true;
						}
			return false;
		});
	}

	static java.util.List<AbstractButton> buttons(Container root)
	{
		java.util.List<AbstractButton> found = new java.util.ArrayList<>();
		for (Component c : root.getComponents())
		{
			if (c instanceof AbstractButton)
				found.add((AbstractButton) c);
			if (c instanceof Container)
				found.addAll(buttons((Container) c));
		}
		return found;
	}

	/** Clicks the game's exit button on the button bar (its dialog is modal: this does not wait). */
	static void pressExit()
	{
		SwingUtilities.invokeLater(() -> press(ClientFrame.buttonBarFrame, ExitDialogAction.class));
	}

	/** Moves the mouse to the point of the window, presses and releases the left button there. */
	static void press(com.bradetec.game.graphics.GameFrame frame, java.awt.Point p) throws Exception
	{
		onEdt(() -> {
			frame.dispatchEvent(new java.awt.event.MouseEvent(frame, java.awt.event.MouseEvent.MOUSE_MOVED, 0, 0, p.x, p.y, 0, false));
			frame.dispatchEvent(new java.awt.event.MouseEvent(frame, java.awt.event.MouseEvent.MOUSE_PRESSED, 0, java.awt.event.MouseEvent.BUTTON1_DOWN_MASK, p.x, p.y, 1, false,
					java.awt.event.MouseEvent.BUTTON1));
			frame.dispatchEvent(new java.awt.event.MouseEvent(frame, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, p.x, p.y, 1, false, java.awt.event.MouseEvent.BUTTON1));
			return null;
		});
	}

	/** Presses the window's close button. */
	static void close(com.bradetec.game.graphics.GameFrame frame) throws Exception
	{
		press(frame, onEdt(() -> javax.swing.SwingUtilities.convertPoint(frame.grabArea, frame.grabArea.getWidth() / 2, frame.grabArea.getHeight() / 2, frame)));
	}

	/** Picks a chat channel with the mouse, then types a line into the chat input and presses Enter. */
	static void say(javax.swing.JLabel channel, String text) throws Exception
	{
		onEdt(() -> {
			channel.dispatchEvent(new java.awt.event.MouseEvent(channel, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
			return null;
		});
		waitFor("the channel to be chosen", () -> channel.getBorder() == com.bradetec.game.ui.ChatPanel.selectedBorder);
		key(java.awt.event.KeyEvent.KEY_PRESSED, java.awt.event.KeyEvent.VK_ENTER, '\n');
		waitFor("the chat input", () -> com.bradetec.game.ui.ChatPanel.inputField.isFocusOwner());
		onEdt(() -> {
			com.bradetec.game.ui.ChatPanel.inputField.setText(text);
			return null;
		});
		key(java.awt.event.KeyEvent.KEY_PRESSED, java.awt.event.KeyEvent.VK_ENTER, '\n');
	}

	static <T extends Component> T find(Container root, Class<T> type)
	{
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container)
			{
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static <T> T onEdt(Callable<T> call) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<>();
		AtomicReference<Exception> error = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try
			{
				result.set(call.call());
			}
			catch (Exception e)
			{
				error.set(e);
			}
		});
		if (error.get() != null)
			throw error.get();
		return result.get();
	}

	static void waitFor(String what, BooleanSupplier condition) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 40000; System.currentTimeMillis() < end; Thread.sleep(50))
			if (condition.getAsBoolean())
				return;
		fail("timed out waiting for " + what);
	}

	/** Clicks a map tile with the left button (twice: a double click), as the mouse does on the game window. */
	static void clickTile(int x, int y, int times) throws Exception
	{
		onEdt(() -> {
			int px = (ClientFrame.layeredPane.getWidth() - (ClientFrame.mapWidthTiles << 5)) / 2 + (x - ClientFrame.playerX + (ClientFrame.mapWidthTiles - 1) / 2) * 32 + 16;
			int py = (y - ClientFrame.playerY + (ClientFrame.mapHeightTiles - 1) / 2) * 32 + 16;
			for (int clicks = 1; clicks <= times; clicks++)
			{
				ClientFrame.layeredPane.dispatchEvent(new java.awt.event.MouseEvent(ClientFrame.layeredPane, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
						java.awt.event.MouseEvent.BUTTON1_DOWN_MASK, px, py, clicks, false, java.awt.event.MouseEvent.BUTTON1));
				ClientFrame.layeredPane.dispatchEvent(new java.awt.event.MouseEvent(ClientFrame.layeredPane, java.awt.event.MouseEvent.MOUSE_RELEASED, 0, 0, px, py, clicks,
						false, java.awt.event.MouseEvent.BUTTON1));
			}
			return null;
		});
	}

	/** The texts of the text components under root, in their order. */
	static java.util.List<String> textsIn(Container root)
	{
		java.util.List<String> texts = new java.util.ArrayList<>();
		for (Component c : ClientFrame.getAllComponents(root))
			if (c instanceof javax.swing.text.JTextComponent)
				texts.add(((javax.swing.text.JTextComponent) c).getText());
		return texts;
	}

	/**
	 * Deletes the character settings files (conf/<name>.properties) that earlier runs left: the
	 * character window reads the newest of them as the settings of the next game.
	 */
	static void removeCharacterSettings()
	{
		for (java.io.File file : new java.io.File("conf").listFiles((dir, name) -> name.endsWith(".properties") && !name.startsWith("MessagesBundle")))
			file.delete();
	}

	/** Another player: a plain protocol session on the stand-in, keeping the replies it gets. */
	static final class Peer
	{
		final String name, account;
		final java.util.List<String> replies = new java.util.concurrent.CopyOnWriteArrayList<>();
		final java.io.ObjectOutputStream out;

		/** Logs the account in and, unless the name is null, creates that character and plays it. */
		Peer(String account, String name) throws Exception
		{
			this.account = account;
			this.name = name;
			java.net.Socket socket = new java.net.Socket("127.0.0.1", server.port());
			out = new java.io.ObjectOutputStream(socket.getOutputStream());
			out.flush();
			java.io.ObjectInputStream in = new java.io.ObjectInputStream(socket.getInputStream());
			Thread reader = new Thread(() -> {
				try
				{
					while (true)
						replies.add(String.valueOf(in.readObject()));
				}
				catch (Exception e)
				{
					// closed
				}
			});
			reader.setDaemon(true);
			reader.start();
			sendAs(account, "authenticate|secret");
			if (name != null)
			{
				sendAs(account, "createCharacter|" + account + "|" + name + "|Human|M|10|10|10|10");
				await(account + "-createCharacter@" + name + "|true");
				play();
			}
		}

		void play() throws Exception
		{
			sendAs(account, "playCharacter|" + name);
			send("firstLoad|");
			await(name + "-firstLoad@");
		}

		void send(String request) throws Exception
		{
			sendAs(name, request);
		}

		synchronized void sendAs(String prefix, String request) throws Exception
		{
			out.writeObject(prefix + "@" + request);
			out.flush();
		}

		/** The newest reply of that command, "" if none came. */
		String last(String command)
		{
			java.util.List<String> all = new java.util.ArrayList<>(replies);
			for (int i = all.size() - 1; i >= 0; i--)
				if (all.get(i).contains("-" + command + "@"))
					return all.get(i);
			return "";
		}

		/** Waits for a reply that starts with the text, and takes it off the list. */
		void await(String start) throws InterruptedException
		{
			waitFor(start, () -> replies.stream().anyMatch(r -> r.startsWith(start)));
			replies.remove(replies.stream().filter(r -> r.startsWith(start)).findFirst().get());
		}
	}
}
