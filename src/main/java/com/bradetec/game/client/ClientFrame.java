package com.bradetec.game.client;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.concurrent.LinkedBlockingQueue;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.UIResource;
import javax.swing.text.JTextComponent;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.ButtonBar;
import com.bradetec.game.helper.DragResizeHandler;
import com.bradetec.game.helper.GameProperties;
import com.bradetec.game.ui.AccountBankFrame;
import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.BankFrame;
import com.bradetec.game.ui.BestiaryFrame;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.ClientLists;
import com.bradetec.game.ui.ClientTabs;
import com.bradetec.game.ui.CollectionsFrame;
import com.bradetec.game.ui.CorpseFrame;
import com.bradetec.game.ui.CraftingFrame;
import com.bradetec.game.ui.DialogFrame;
import com.bradetec.game.ui.FriendsPanel;
import com.bradetec.game.ui.GMDevControlFrame;
import com.bradetec.game.ui.GuildCreateFrame;
import com.bradetec.game.ui.GuildFrame;
import com.bradetec.game.ui.HealthManaFrame;
import com.bradetec.game.ui.HelpFrame;
import com.bradetec.game.ui.ItemTooltip;
import com.bradetec.game.ui.ItemTooltipPanel;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.NewCharacterFrame;
import com.bradetec.game.ui.OptionsPanel;
import com.bradetec.game.ui.PremiumShopFrame;
import com.bradetec.game.ui.QuestTabbedPanel;
import com.bradetec.game.ui.ReadFrame;
import com.bradetec.game.ui.RivalsFrame;
import com.bradetec.game.ui.ShopFrame;
import com.bradetec.game.ui.ShopTradesPanel;
import com.bradetec.game.ui.SkillsFrame;
import com.bradetec.game.ui.SpellsFrame;
import com.bradetec.game.ui.TradeFrame;

import javazoom.jl.player.Player;

/**
 * The main game client: the game window, its in-game frames, the shared look (colours, fonts,
 * borders, cursors), the player's state, and the queue of requests sent to the server.
 */
public final class ClientFrame
{
	// Main window
	public static JFrame mainFrame;
	public static JLayeredPane layeredPane;
	public static Component canvas;
	public static JPanel chatPanel2;
	public static JLabel statusLabel;
	public static JPanel craftingFrameView;
	public static JPanel actionsFrameView;

	// Tooltips: gameState = armour, characterPanel = weapon, itemInfoPanel = item
	public static ItemTooltipPanel gameState;
	public static ItemTooltipPanel characterPanel;
	public static ItemTooltipPanel itemInfoPanel;
	public static ItemTooltipPanel spellTooltip;
	// the same two tooltips under the names the enchanting frame's code uses
	public static ItemTooltipPanel armorTooltip, weaponPopup, weaponTooltip;

	// In-game frames
	public static GameFrame accountBankFrame, actionsFrame, backpackFrame, bankFrame, bestiaryFrame,
			buttonBarFrame, characterFrame, chatFrame, collectionsFrame, corpseFrame, craftingFrame,
			dialogFrame, enchantingFrame, friendsFrame, gmDevControlFrame, guildCreateFrame, guildFrame,
			healthManaFrame, helpFrame, mailboxFrame, marketplaceFrame, minimapFrame, newCharacterFrame,
			optionsFrame, premiumShopFrame, questsFrame, readFrame, rivalsFrame, shopFrame,
			shopTradesFrame, skillsFrame, spellsFrame, tradeFrame;

	// Window toggles
	public static Action actionsAction, backpackAction, bestiaryAction, characterAction, collectionsAction,
			exitAction, friendsAction, gmDevControlAction, guildAction, healthManaAction, helpAction,
			minimapAction, optionsAction, premiumShopAction, questsAction, skillsAction, spellsAction;
	public static boolean actionsFrameOn, backpackFrameOn, bestiaryFrameOn, characterFrameOn, clientReady,
			collectionsFrameOn, friendsFrameOn, guildFrameOn, premiumShopFrameOn, questsFrameOn, spellsFrameOn;

	// Look
	public static Font gameFont = new Font(Font.DIALOG, Font.PLAIN, 12);
	public static Border etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
	public static Border highlightBorder = BorderFactory.createLineBorder(new Color(255, 215, 0));
	public static NumberFormat countFormat = NumberFormat.getIntegerInstance();
	public static NumberFormat decimalFormat = new DecimalFormat("#.##");
	public static AlphaComposite dimmedComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.9f);
	public static Color colorNone = new Color(230, 230, 230);
	public static Color backgroundColor = new Color(40, 36, 32);
	public static Color blackColor = Color.BLACK;
	public static Color dialogBackgroundColor = new Color(52, 46, 40);
	public static Color dialogPanelColor = new Color(64, 56, 48);
	public static Color dialogTextColor = new Color(235, 225, 200);
	public static Color highlightColor = new Color(255, 215, 0);
	public static Color emptySlotColor = new Color(60, 60, 60);
	public static Color disabledColor = Color.GRAY;
	public static Color enabledColor = Color.WHITE;
	public static Color infoColor = new Color(120, 180, 255);
	public static Color colorBold = Color.WHITE;
	public static Color colorMet = new Color(230, 230, 230);
	public static Color colorNotMet = new Color(220, 40, 40);
	public static Color positiveColor = new Color(60, 200, 60);
	public static Color negativeColor = new Color(220, 40, 40);
	public static Color healthColor = new Color(200, 30, 30);
	public static Color manaColor = new Color(30, 80, 220);
	// rarity
	public static Color commonColor = Color.WHITE;
	public static Color uncommonColor = new Color(30, 255, 0);
	public static Color rareColor = new Color(0, 112, 221);
	public static Color legendaryColor = new Color(163, 53, 238);
	public static Color uberColor = new Color(255, 128, 0);
	public static Color eventColor = new Color(230, 204, 128);
	public static Color lowTierColor1 = new Color(157, 157, 157);
	public static Color lowTierColor2 = new Color(180, 180, 180);
	public static Color lowTierColor3 = new Color(200, 200, 200);
	public static Color lowTierColor4 = new Color(220, 220, 220);
	public static Color lowTierColor5 = new Color(240, 240, 240);
	// elements
	public static Color fireColor = new Color(255, 80, 0);
	public static Color waterColor = new Color(0, 140, 255);
	public static Color earthColor = new Color(140, 100, 40);
	public static Color windColor = new Color(180, 230, 230);
	public static Color holyColor = new Color(255, 250, 170);
	public static Color darkColor = new Color(120, 60, 160);
	// allegiance, from -10000 (devil) to 10000 (saint)
	public static Color devilColor = new Color(160, 0, 0);
	public static Color evilColor = new Color(200, 30, 30);
	public static Color sinfulColor = new Color(220, 70, 50);
	public static Color corruptColor = new Color(230, 110, 70);
	public static Color taintedColor = new Color(235, 160, 120);
	public static Color neutralColor = new Color(230, 230, 230);
	public static Color behavedColor = new Color(170, 210, 240);
	public static Color goodColor = new Color(120, 180, 240);
	public static Color blessedColor = new Color(80, 150, 240);
	public static Color moralColor = new Color(40, 120, 240);
	public static Color saintColor = new Color(0, 90, 255);
	public static Color criminalColor = new Color(150, 150, 150);
	public static Color devColor = new Color(255, 140, 0);
	public static Color gmColor = new Color(0, 200, 120);
	// chat
	public static Color generalChatColor = Color.WHITE;
	public static Color globalChatColor = new Color(255, 200, 120);
	public static Color guildChatColor = new Color(60, 200, 60);
	public static Color whisperChatColor = new Color(230, 120, 230);
	// weight
	public static Color weightNoneColor = new Color(230, 230, 230);
	public static Color weightMediumColor = new Color(240, 200, 60);
	public static Color weightHeavyColor = new Color(240, 130, 40);
	public static Color weightOverburdenedColor = new Color(220, 40, 40);

	// Cursors
	public static Cursor defaultCursor = Cursor.getDefaultCursor();
	public static Cursor handCursor2 = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);
	public static Cursor resizeHorizontalCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
	public static Cursor resizeDiagonalTLBRCursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
	public static Cursor resizeDiagonalTRBLCursor = Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR);
	// walk directions 1 (up) to 8, clockwise; each is its own object, as the mouse code compares them
	public static Cursor cursorDir1 = new Cursor(Cursor.N_RESIZE_CURSOR), cursorDir2 = new Cursor(Cursor.NE_RESIZE_CURSOR),
			cursorDir3 = new Cursor(Cursor.E_RESIZE_CURSOR), cursorDir4 = new Cursor(Cursor.SE_RESIZE_CURSOR),
			cursorDir5 = new Cursor(Cursor.S_RESIZE_CURSOR), cursorDir6 = new Cursor(Cursor.SW_RESIZE_CURSOR),
			cursorDir7 = new Cursor(Cursor.W_RESIZE_CURSOR), cursorDir8 = new Cursor(Cursor.NW_RESIZE_CURSOR),
			cursorDir1Attack = new Cursor(Cursor.CROSSHAIR_CURSOR), cursorDir2Attack = new Cursor(Cursor.CROSSHAIR_CURSOR),
			cursorDir3Attack = new Cursor(Cursor.CROSSHAIR_CURSOR), cursorDir4Attack = new Cursor(Cursor.CROSSHAIR_CURSOR),
			cursorDir5Attack = new Cursor(Cursor.CROSSHAIR_CURSOR), cursorDir6Attack = new Cursor(Cursor.CROSSHAIR_CURSOR),
			cursorDir7Attack = new Cursor(Cursor.CROSSHAIR_CURSOR), cursorDir8Attack = new Cursor(Cursor.CROSSHAIR_CURSOR);
	public static Cursor[] useCursors = { new Cursor(Cursor.HAND_CURSOR), new Cursor(Cursor.CROSSHAIR_CURSOR) };
	public static Timer animationTimer;

	// Player and session
	public static String playerName, alignment, characterClass, gender, colorCode, languageCode, mapPosition,
			lastMapPosition, zoneKey, targetName, customIconFile, playerTypeCode, statusText, messageText = "",
			currentSkill = "", attackTarget = "", characterData, statsData, skillsData, inventoryData, equipmentData,
			spellbookData, effectsData, lastMessage, lastCommand, clientTitle;
	public static Short playerX, playerY, defaultIndex, prevPlayerY;
	public static short cursorIndex, shortFlagA, shortFlagB;
	public static int flagCount, messageCount, playerLevel, lastAction;
	public static double elapsedSeconds;
	public static long lastSendTime, startTime, lastMessageTime;
	public static boolean debugMode, loggedIn, connected, pvpEnabled, attacking, musicOn, chatVisible, fullscreen,
			hovering, animate, dialogOpen, gameStarted, ready, paused, busy, usesMainConfig;
	public static WalkKeyState gameState2 = new WalkKeyState();

	// Map
	public static Short mapWidthTiles = 25, mapHeightTiles = 19, mapStride = 1024;
	// per tile of the world map (fillMapSplitFiles): its ground tile, which also picks the music, and the building tile over it (0: none)
	public static byte[] compressedMap = new byte[1024 * 1024], buildingTiles = new byte[1024 * 1024];

	// Network
	public static final LinkedBlockingQueue<String> commandQueue = new LinkedBlockingQueue<String>();
	public static Thread networkThread;

	// Settings, language, sound
	public static GameProperties settings;
	public static String clientVersion = "1.0";
	public static String language = "en", country = "US";
	public static ResourceBundle englishStrings;
	public static SoundPlayer musicPlayer = new SoundPlayer(), panelSkin = new SoundPlayer();

	public Random random = new Random();

	private static String accountName, loginName;
	private static ObjectInputStream input;
	private static ObjectOutputStream output;
	private static Socket socket;
	private static String musicTrack;
	private static URLClassLoader confLoader;
	private static final Map<String, GameFrame> frameAlphaKeys = new LinkedHashMap<String, GameFrame>();
	private static Action walkPressAction, walkReleaseAction, hotkeyAction, ctrlReleaseAction, ctrlAction,
			chatSendAction, chatCycleAction, screenshotAction;

	/**
	 * Starts the game for a character on the connection the character window opened: loads the
	 * character's settings, starts the sender of commandQueue, builds and shows the main window,
	 * then asks the server for the first load.
	 */
	public ClientFrame(String account, String login, String character, ObjectInputStream input,
			ObjectOutputStream output, Socket socket, short x, short y)
	{
		accountName = account;
		loginName = login;
		ClientFrame.input = input;
		ClientFrame.output = output;
		ClientFrame.socket = socket;
		playerName = character;
		clientTitle = "conf/" + playerName + ".properties";

		Thread sender = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					while (true)
					{
						String request = commandQueue.take();
						synchronized (ClientFrame.output)
						{
							ClientFrame.output.writeObject(request);
							ClientFrame.output.flush();
						}
						Launcher.logger.trace("sent: " + request);
					}
				}
				catch (Exception e)
				{
					Launcher.logger.error("commandSender", e);
				}
			}
		}, "commandSender-" + character);
		sender.setDaemon(true);
		sender.start();

		actionsAction = new ActionsWindowAction(this);
		backpackAction = new BackpackWindowAction(this);
		bestiaryAction = new BestiaryWindowAction(this);
		characterAction = new CharacterWindowAction(this);
		collectionsAction = new CollectionsWindowAction(this);
		friendsAction = new FriendsWindowAction(this);
		guildAction = new GuildWindowAction(this);
		questsAction = new QuestsWindowAction(this);
		skillsAction = new SkillsWindowAction(this);
		spellsAction = new SpellsWindowAction(this);
		premiumShopAction = new PremiumShopWindowAction(this);
		gmDevControlAction = new DevPanelAction(this);
		healthManaAction = new PanelToggleAction(this);
		helpAction = new PanelVisibilityAction(this);
		optionsAction = new ToggleSecondaryPanelAction(this);
		minimapAction = new ToggleLayerPanelAction(this);
		exitAction = new ExitDialogAction(this);
		walkPressAction = new WalkKeyPressAction(this);
		walkReleaseAction = new WalkKeyReleaseAction(this);
		hotkeyAction = new HotkeyAction(this);
		ctrlReleaseAction = new HotkeyAction(this);
		ctrlReleaseAction.putValue(Action.ACTION_COMMAND_KEY, "CTRL");
		ctrlAction = new CtrlMouseAction(this);
		ctrlAction.putValue(Action.ACTION_COMMAND_KEY, "CTRL");
		chatSendAction = new ChatSendAction(this);
		chatCycleAction = new ChatChannelCycleAction(this);
		screenshotAction = new ScreenshotAction(this);

		try
		{
			SwingUtilities.invokeAndWait(new ClientStartTask(this));
		}
		catch (InterruptedException e)
		{
			Launcher.logger.error("initGUI()", e);
		}
		catch (InvocationTargetException e)
		{
			Launcher.logger.error("initGUI()", e);
			throw new RuntimeException("initGUI()", e.getCause());
		}

		Graphics graphics = mainFrame.getGraphics();
		String loadingText = localize("loading_text");
		new Thread(new LoadingAnimationTask(graphics, loadingText, graphics.getFontMetrics().stringWidth(loadingText),
				graphics.getFontMetrics().getHeight()), "loadingAnimation").start();

		new java.util.Timer("ping", true).schedule(new PingTimerTask(this, playerName), 0L, 10000L);
		new java.util.Timer("heartbeat", true).schedule(new HeartbeatTimerTask(this), 250L, 250L);
		new java.util.Timer("tips", true).schedule(new TipTimerTask(this), 300000L, 300000L);

		commandQueue.add(playerName + "@serverMessages");
		String frames = "";
		String[] keys = { "SKILLS", "Skills", "QUESTS", "Quests", "FRIENDS", "Friends", "ACTIONS", "Actions", "BESTIARY",
				"Bestiary", "COLLECTIONS", "Collections", "BACKPACK", "Backpack", "CHARACTER", "Character", "GUILD",
				"Guild", "GMDEVCONTROL", "GMDEVControl", "PREMIUM_SHOP", "PremiumShop", "SPELLS", "Spells" };
		for (int i = 0; i < keys.length; i += 2)
		{
			if (settings.getProperty(keys[i] + "_FRAME_ON").equals("true"))
			{
				frames += keys[i + 1] + "|";
			}
		}
		clientReady = frames.contains("Skills|");
		questsFrameOn = frames.contains("Quests|");
		friendsFrameOn = frames.contains("Friends|");
		actionsFrameOn = frames.contains("Actions|");
		bestiaryFrameOn = frames.contains("Bestiary|");
		collectionsFrameOn = frames.contains("Collections|");
		backpackFrameOn = frames.contains("Backpack|");
		characterFrameOn = frames.contains("Character|");
		guildFrameOn = frames.contains("Guild|");
		premiumShopFrameOn = frames.contains("PremiumShop|");
		spellsFrameOn = frames.contains("Spells|");
		commandQueue.add(playerName + "@firstLoad|" + frames);
		commandQueue.add(playerName + "@playerMessageQueue");
		commandQueue.add(playerName + "@mailboxMessageInfo");

		ready = true;
	}

	/**
	 * Builds (or rebuilds, for the next character) the game window: the character's settings, the
	 * layered pane with the map area, the chat, the button bar, every in-game frame (hidden until
	 * the server opens it), the item tooltips and the key bindings. Runs on the event thread.
	 */
	public static void launch()
	{
		settings = new GameProperties();
		try
		{
			FileInputStream in = new FileInputStream(clientTitle);
			settings.load(in);
			in.close();
		}
		catch (IOException e)
		{
			Launcher.logger.debug("No settings file " + clientTitle + ", using the defaults.");
		}
		language = settings.getProperty("LANGUAGE");
		country = settings.getProperty("COUNTRY");
		gameFont = new Font(settings.getProperty("FONT_NAME"), Font.PLAIN, 12);
		healthColor = Color.decode(settings.getProperty("THEME_HEALTH_COLOR"));
		manaColor = Color.decode(settings.getProperty("THEME_MANA_COLOR"));
		englishStrings = bundle(Locale.ROOT);

		if (mainFrame != null)
		{
			mainFrame.dispose();
		}
		mainFrame = new JFrame(playerName);
		mainFrame.setIconImage(ImageLoader.getInstance().load("res/images/gui/gui_favicon.png").getImage());
		mainFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		mainFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				quitGame();
			}
		});
		layeredPane = new JLayeredPane();
		layeredPane.setOpaque(true);
		layeredPane.setBackground(blackColor);
		mainFrame.setContentPane(layeredPane);
		String resolution = settings.getProperty("RESOLUTION_OVERRIDE");
		Dimension size = Toolkit.getDefaultToolkit().getScreenSize();
		if (!resolution.equals("Auto"))
		{
			String[] wh = resolution.split(",");
			size = new Dimension(Integer.parseInt(wh[0].trim()), Integer.parseInt(wh[1].trim()));
		}
		mainFrame.setSize(size);
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
		Insets insets = mainFrame.getInsets();
		int width = size.width - insets.left - insets.right;
		int height = size.height - insets.top - insets.bottom;

		// the map: an odd number of 32 px tiles, so the player's tile is the middle one
		mapWidthTiles = (short) ((width / 32 - 1) | 1);
		mapHeightTiles = (short) (((height - 200) / 32 - 1) | 1);
		fillMapSplitFiles();
		chatPanel2 = new MapPanel();
		chatPanel2.setOpaque(false);
		chatPanel2.setBounds((width - (mapWidthTiles << 5)) / 2, 0, mapWidthTiles << 5, mapHeightTiles << 5);
		layeredPane.add(chatPanel2, JLayeredPane.DEFAULT_LAYER);
		layeredPane.addMouseListener(new GameMouseListener());
		layeredPane.addMouseMotionListener(new MapMouseMotionListener());
		mainFrame.addComponentListener(new ResizeAdapter());
		statusLabel = new JLabel();
		animationTimer = new Timer(250, new CursorAnimationListener());

		frameAlphaKeys.clear();
		ChatPanel chatPanel = new ChatPanel();
		chatFrame = frame(null, chatPanel, ChatPanel.saturation, "CHAT_FRAME_ALPHA", false);
		chatFrame.setVisible(true);
		ButtonBar buttonBar = new ButtonBar();
		buttonBarFrame = frame(null, buttonBar, ButtonBar.alpha, "BUTTONBAR_FRAME_ALPHA", false);
		buttonBarFrame.setLocation(width - buttonBarFrame.getWidth(), height - buttonBarFrame.getHeight());
		chatFrame.setBounds(0, mapHeightTiles << 5, Math.min(width, 640), height - (mapHeightTiles << 5) - (buttonBarFrame.getX() < 640 ? buttonBarFrame.getHeight() : 0));
		buttonBarFrame.setVisible(true);
		buttonBarFrame.setFocusable(true);

		ActionsPanel actionsPanel = new ActionsPanel();
		actionsFrameView = actionsPanel;
		actionsFrame = frame("myclient_actionsframe_title", actionsPanel, ActionsPanel.alpha, "ACTIONS_FRAME_ALPHA", true);
		backpackFrame = frame("myclient_backpackframe_title", new BackpackPanel(), BackpackPanel.frameAlpha, "BACKPACK_FRAME_ALPHA", true);
		BankFrame bank = new BankFrame();
		AccountBankFrame accountBank = new AccountBankFrame();
		// a bank tab's 64 slots flow in eight rows of eight
		for (JPanel[] tabs : new JPanel[][] { BankFrame.tabPanels, AccountBankFrame.tabPanels })
		{
			for (JPanel tab : tabs)
			{
				tab.setPreferredSize(new Dimension(tab.getComponent(0).getPreferredSize().width * 8, tab.getComponent(0).getPreferredSize().height * 8));
			}
		}
		bankFrame = frame(null, bank, BankFrame.overlayAlpha, "BANK_FRAME_ALPHA", true);
		accountBankFrame = frame(null, accountBank, AccountBankFrame.frameAlpha, "ACCOUNT_BANK_FRAME_ALPHA", true);
		bestiaryFrame = frame("myclient_bestiaryframe_title", new BestiaryFrame(), BestiaryFrame.alpha, "BESTIARY_FRAME_ALPHA", true);
		characterFrame = frame("myclient_characterframe_title", new CharacterFrame(), CharacterFrame.frameAlpha, "CHARACTER_FRAME_ALPHA", true);
		collectionsFrame = frame("myclient_collectionsframe_title", new CollectionsFrame(), CollectionsFrame.tint, "COLLECTIONS_FRAME_ALPHA", true);
		corpseFrame = frame(null, new CorpseFrame(), CorpseFrame.corpseAlpha, "CORPSE_FRAME_ALPHA", true);
		CraftingFrame craftingPanel = new CraftingFrame();
		craftingFrameView = craftingPanel;
		craftingFrame = frame("myclient_craftingframe_title", craftingPanel, CraftingFrame.frameAlpha, "CRAFTING_FRAME_ALPHA", true);
		dialogFrame = frame(null, new DialogFrame(), DialogFrame.alpha, "DIALOG_FRAME_ALPHA", true);
		enchantingFrame = frame(null, new ItemTooltip(), ItemTooltip.craftingFrameAlpha, null, true);
		friendsFrame = frame("myclient_friendsframe_title", new FriendsPanel(), FriendsPanel.friendsAlpha, "FRIENDS_FRAME_ALPHA", true);
		gmDevControlFrame = frame("myclient_gmdevcontrolframe_title", new GMDevControlFrame(), GMDevControlFrame.frameAlpha, "GMDEVCONTROL_FRAME_ALPHA", true);
		guildCreateFrame = frame(null, new GuildCreateFrame(), GuildCreateFrame.alpha, "GUILDCREATE_FRAME_ALPHA", true);
		guildFrame = frame("myclient_guildframe_title", new GuildFrame(), GuildFrame.alpha, "GUILD_FRAME_ALPHA", true);
		healthManaFrame = frame("myclient_healthmanaframe_title", new HealthManaFrame(), HealthManaFrame.alpha, "HEALTHMANA_FRAME_ALPHA", true);
		helpFrame = frame("myclient_helpframe_title", new HelpFrame(), HelpFrame.alpha, "HELP_FRAME_ALPHA", true);
		mailboxFrame = frame(null, new ClientTabs(), ClientTabs.alpha, "MAILBOX_FRAME_ALPHA", true);
		marketplaceFrame = frame(null, new MarketplaceFrame(), MarketplaceFrame.frameAlpha, "MARKETPLACE_FRAME_ALPHA", true);
		ClientLists.alpha = Float.parseFloat(settings.getProperty("MINIMAP_FRAME_ALPHA", "0.9"));
		JPanel minimap = new JPanel();
		minimap.setPreferredSize(new Dimension(200, 200));
		minimapFrame = frame("myclient_minimapframe_title", minimap, ClientLists.alpha, "MINIMAP_FRAME_ALPHA", true);
		NewCharacterFrame.alpha = Float.parseFloat(settings.getProperty("NEWCHARACTER_FRAME_ALPHA", "0.9"));
		newCharacterFrame = frame(null, new JPanel(), NewCharacterFrame.alpha, "NEWCHARACTER_FRAME_ALPHA", true);
		premiumShopFrame = frame("myclient_premiumshopframe_title", new PremiumShopFrame(), PremiumShopFrame.alpha, "PREMIUM_SHOP_FRAME_ALPHA", true);
		questsFrame = frame("myclient_questsframe_title", new QuestTabbedPanel(), QuestTabbedPanel.alpha, "QUESTS_FRAME_ALPHA", true);
		readFrame = frame(null, new ReadFrame(), ReadFrame.alpha, "READ_FRAME_ALPHA", true);
		rivalsFrame = frame(null, new RivalsFrame(), RivalsFrame.frameAlpha, "RIVALS_FRAME_ALPHA", true);
		shopFrame = frame(null, new ShopFrame(), ShopFrame.alpha, "SHOP_FRAME_ALPHA", true);
		shopTradesFrame = frame(null, new ShopTradesPanel(), ShopTradesPanel.panelAlpha, "SHOP_TRADES_FRAME_ALPHA", true);
		skillsFrame = frame("myclient_skillsframe_title", new SkillsFrame(), SkillsFrame.alpha, "SKILLS_FRAME_ALPHA", true);
		spellsFrame = frame("myclient_spellsframe_title", new SpellsFrame(), SpellsFrame.alpha, "SPELLS_FRAME_ALPHA", true);
		tradeFrame = frame("myclient_tradeframe_title", new TradeFrame(), 1.0f, null, true);
		// last: the options build their sliders from the other frames' opacities
		optionsFrame = frame("myclient_optionsframe_title", new OptionsPanel(), OptionsPanel.alpha, "OPTIONS_FRAME_ALPHA", true);
		minimapFrame.setLocation(width - minimapFrame.getWidth(), 0);

		gameState = tooltip();
		characterPanel = tooltip();
		// the weapon popup fills no pet bar
		characterPanel.petProgressBar.setVisible(false);
		itemInfoPanel = tooltip();
		spellTooltip = tooltip();
		armorTooltip = gameState;
		weaponPopup = characterPanel;
		weaponTooltip = characterPanel;

		InputMap keys = layeredPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actions = layeredPane.getActionMap();
		for (String key : new String[] { "WALK_UP_KEY", "WALK_LEFT_KEY", "WALK_DOWN_KEY", "WALK_RIGHT_KEY" })
		{
			keys.put(KeyStroke.getKeyStroke(settings.getProperty(key)), "walkPress");
			keys.put(KeyStroke.getKeyStroke("released " + settings.getProperty(key)), "walkRelease");
		}
		for (String key : new String[] { settings.getProperty("TOGGLE_ATTACK_KEY"), settings.getProperty("REUSE_KEY"),
				"1", "2", "3", "4", "5", "6", "7", "8", "9", "0" })
		{
			keys.put(KeyStroke.getKeyStroke(key), "hotkey");
		}
		keys.put(KeyStroke.getKeyStroke("ctrl pressed CONTROL"), "ctrl");
		keys.put(KeyStroke.getKeyStroke("released CONTROL"), "ctrlRelease");
		keys.put(KeyStroke.getKeyStroke("ENTER"), "chatSend");
		keys.put(KeyStroke.getKeyStroke("released PRINTSCREEN"), "screenshot");
		actions.put("walkPress", walkPressAction);
		actions.put("walkRelease", walkReleaseAction);
		actions.put("hotkey", hotkeyAction);
		actions.put("ctrl", ctrlAction);
		actions.put("ctrlRelease", ctrlReleaseAction);
		actions.put("chatSend", chatSendAction);
		actions.put("screenshot", screenshotAction);
		ChatPanel.inputField.setFocusTraversalKeysEnabled(false);
		ChatPanel.inputField.getInputMap().put(KeyStroke.getKeyStroke("TAB"), "chatCycle");
		ChatPanel.inputField.getActionMap().put("chatCycle", chatCycleAction);

		canvas = mainFrame.getGlassPane();
		canvas.setVisible(true);
		canvas.setCursor(defaultCursor);
		mainFrame.validate();
		buttonBarFrame.requestFocusInWindow();
	}

	/** One in-game window around the given content: hidden, movable, on the palette layer. */
	private static GameFrame frame(String titleKey, JComponent content, float alpha, String alphaKey, boolean closable)
	{
		GameFrame frame = new GameFrame(titleKey == null ? "" : localize(titleKey), content, closable, false,
				AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
		new DragResizeHandler().addListeners(frame);
		frame.setSize(frame.getPreferredSize());
		frame.setLocation(40 + 20 * (frameAlphaKeys.size() % 12), 40 + 20 * (frameAlphaKeys.size() % 12));
		frame.setVisible(false);
		layeredPane.add(frame, JLayeredPane.PALETTE_LAYER);
		if (alphaKey != null)
		{
			frameAlphaKeys.put(alphaKey, frame);
		}
		return frame;
	}

	private static ItemTooltipPanel tooltip()
	{
		ItemTooltipPanel panel = new ItemTooltipPanel();
		// the game's background, and its plain text colour for the texts the item code gives no colour
		panel.setBackground(backgroundColor);
		for (Component c : getAllComponents(panel))
		{
			if (c.getForeground() instanceof UIResource)
			{
				c.setForeground(colorNone);
			}
		}
		panel.setSize(panel.getPreferredSize());
		panel.setVisible(false);
		layeredPane.add(panel, JLayeredPane.POPUP_LAYER);
		return panel;
	}

	/** True unless a text field has the keyboard focus, so typed keys are game keys. */
	public static boolean isActive()
	{
		return !(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextComponent);
	}

	/** The MessagesBundle of conf/ for the given locale. */
	private static ResourceBundle bundle(Locale locale)
	{
		try
		{
			if (confLoader == null)
			{
				confLoader = new URLClassLoader(new URL[] { new File("conf").toURI().toURL() }, null);
			}
		}
		catch (MalformedURLException e)
		{
			throw new MissingResourceException(e.toString(), "MessagesBundle", "");
		}
		return ResourceBundle.getBundle("MessagesBundle", locale, confLoader,
				ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
	}

	/** The text for a key in the player's language (conf/MessagesBundle*.properties). */
	public static String localize(String key)
	{
		return bundle(new Locale(language, country)).getString(key);
	}

	/** Adds a line of the given category (server, game, guild...) to the chat panel. */
	public static void showMessage(String category, String message)
	{
		SwingUtilities.invokeLater(new ChatMessageTask(category, message));
	}

	/** Queues a complete request ("name@command|..."); an empty one is dropped. */
	public static void sendCommand(String request)
	{
		if (request.length() != 0)
		{
			commandQueue.add(request);
		}
	}

	/**
	 * Plays an MP3 of res/sounds/ on its own thread. SFX play over each other. MUSIC plays one track
	 * at a time and repeats (the track calls back with loop = true when it ends); asking for the
	 * track that already plays changes nothing, another track stops it.
	 */
	public static void playSound(String file, String category, boolean loop, double volume)
	{
		if (category.equals("MUSIC"))
		{
			synchronized (musicPlayer)
			{
				if (loop != file.equals(musicTrack))
				{
					return;
				}
				musicTrack = file;
				musicPlayer.stop();
			}
			new Thread(new MusicPlayTask(file, file, (float) volume, category), "music").start();
		}
		else
		{
			new Thread(new SfxPlayTask(file, (float) volume), "sfx").start();
		}
	}

	/** The music track of a map area. */
	public static String musicForTile(byte area)
	{
		return "music_" + area + ".mp3";
	}

	/** Index of a map tile in the map arrays (row by row). */
	public static int tileIndex(short x, short y)
	{
		return x + y * mapStride.shortValue();
	}

	/**
	 * Reads the world map, res/map.txt, into compressedMap and buildingTiles: a line per row (y = 0, 1...), a token per
	 * tile (x = 0, 1...), its ground tile number (res/images/tiles/<n>.png), then "/" and the building tile where one stands.
	 */
	public static void fillMapSplitFiles()
	{
		try
		{
			List<String> rows = Files.readAllLines(Paths.get("res/map.txt"));
			for (short y = 0; y < rows.size(); y++)
			{
				String[] row = rows.get(y).split(" ");
				for (short x = 0; x < row.length; x++)
				{
					String[] tile = (row[x] + "/0").split("/");
					compressedMap[tileIndex(x, y)] = Byte.parseByte(tile[0]);
					buildingTiles[tileIndex(x, y)] = Byte.parseByte(tile[1]);
				}
			}
		}
		catch (IOException e)
		{
			Launcher.logger.error("Cannot read the map res/map.txt", e);
		}
	}

	/** A Timestamp text ("2020-01-31 12:00:00.0") as date and time in the player's language. */
	public static String formatDate(String timestamp)
	{
		return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, new Locale(language, country))
				.format(Timestamp.valueOf(timestamp));
	}

	public static boolean isCtrlDown(MouseEvent e)
	{
		return e.isControlDown();
	}

	public static boolean isShiftDown(MouseEvent e)
	{
		return e.isShiftDown();
	}

	/**
	 * Sets the cursor for the pointer: the animated use cursor while a target click is awaited,
	 * over the open map the walk direction from the player's tile (the attack set while
	 * attacking), elsewhere the default cursor.
	 */
	public static void updateCursor(MouseEvent e)
	{
		if (chatVisible)
		{
			if (!animationTimer.isRunning())
			{
				animationTimer.start();
			}
			return;
		}
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), layeredPane);
		Component over = layeredPane.findComponentAt(p);
		int dx = p.x - chatPanel2.getX() - (mapWidthTiles.shortValue() << 4);
		int dy = p.y - (mapHeightTiles.shortValue() << 4);
		if ((over != layeredPane && over != chatPanel2) || !chatPanel2.getBounds().contains(p) || (Math.abs(dx) < 16 && Math.abs(dy) < 16))
		{
			canvas.setCursor(defaultCursor);
			return;
		}
		// 1 = up, then clockwise in 45 degree steps
		int direction = (int) Math.round((Math.toDegrees(Math.atan2(dx, -dy)) + 360) % 360 / 45) % 8;
		Cursor[] walk = { cursorDir1, cursorDir2, cursorDir3, cursorDir4, cursorDir5, cursorDir6, cursorDir7, cursorDir8 };
		Cursor[] attack = { cursorDir1Attack, cursorDir2Attack, cursorDir3Attack, cursorDir4Attack, cursorDir5Attack,
				cursorDir6Attack, cursorDir7Attack, cursorDir8Attack };
		canvas.setCursor(attacking ? attack[direction] : walk[direction]);
	}

	/** Hides the item and spell tooltips. */
	public static void hideDialogs()
	{
		for (ItemTooltipPanel tooltip : new ItemTooltipPanel[] { gameState, characterPanel, itemInfoPanel, spellTooltip })
		{
			if (tooltip != null)
			{
				tooltip.setVisible(false);
			}
		}
	}

	/** Green for a positive number, red for a negative one, plain for zero or text. */
	public static Color getValueColor(String value)
	{
		try
		{
			double number = Double.parseDouble(value.replace("%", "").trim());
			return number > 0 ? positiveColor : number < 0 ? negativeColor : colorNone;
		}
		catch (NumberFormatException e)
		{
			return colorNone;
		}
	}

	/** Plain when the player's value reaches the required one, red when it does not. */
	public static Color getRequirementMetColor(String have, String required)
	{
		try
		{
			return Double.parseDouble(have) >= Double.parseDouble(required) ? colorMet : colorNotMet;
		}
		catch (NumberFormatException e)
		{
			return colorMet;
		}
	}

	/** As getRequirementMetColor, with the player's level in the named skill (skills window). */
	public static Color getSkillRequirementMetColor(String skill, String level)
	{
		String key = "skills_" + skill.toLowerCase();
		if (SkillsFrame.skillsTable != null && englishStrings.containsKey(key))
		{
			for (int r = 0; r < SkillsFrame.skillLevels.length; r++)
			{
				if (localize(key).equals(SkillsFrame.skillsTable.getModel().getValueAt(r, 1)))
				{
					return getRequirementMetColor(String.valueOf(SkillsFrame.skillLevels[r]), level);
				}
			}
			return colorNotMet;
		}
		return colorMet;
	}

	/** Plain for "no", highlighted for a set flag. */
	public static Color getYesNoColor(String flag)
	{
		return flag.equals("no") ? colorNone : highlightColor;
	}

	/** True if a backpack slot is empty. */
	public static boolean hasFreeInventorySlot()
	{
		for (int i = 0; i < BackpackPanel.typeLabels.length; i++)
		{
			if (BackpackPanel.typeLabels[i].getText().equals(""))
			{
				return true;
			}
		}
		return false;
	}

	/** True if the backpack holds a stackable item ("I") of that name. */
	public static boolean hasInventoryItem(String name)
	{
		for (int i = 0; i < BackpackPanel.typeLabels.length; i++)
		{
			if (BackpackPanel.typeLabels[i].getText().equals("I") && BackpackPanel.itemNames[i].getText().equals(name))
			{
				return true;
			}
		}
		return false;
	}

	/** True for the player's tile and the eight around it (map coordinates). */
	public static boolean isAdjacentToPlayer(int x, int y)
	{
		return Math.abs(x - playerX.shortValue()) <= 1 && Math.abs(y - playerY.shortValue()) <= 1;
	}

	/** A tile of the visible map ("column,row") as map coordinates "x,y"; the player is in the middle. */
	public static String getCenteredOffsetString(String screenXY)
	{
		String[] xy = screenXY.split(",");
		return (playerX.shortValue() + Integer.parseInt(xy[0]) - (mapWidthTiles.shortValue() - 1) / 2) + ","
				+ (playerY.shortValue() + Integer.parseInt(xy[1]) - (mapHeightTiles.shortValue() - 1) / 2);
	}

	/** True if the tile holds a map object (a door, a sign...), which is used from any distance. */
	public static boolean isInteractiveTile(String tileXY)
	{
		return DragState.objectEntries.containsKey(tileXY);
	}

	/** Shift-click: names the player, NPC or monster on the clicked tile in the chat. */
	public static void identifyTileAt(MouseEvent e)
	{
		String tile = getCenteredOffsetString((e.getX() - chatPanel2.getX()) / 32 + "," + e.getY() / 32);
		String name = null;
		for (Map.Entry<String, String> player : DragState.players.entrySet())
		{
			if (player.getValue().split("\\|")[0].equals(tile))
			{
				name = player.getKey();
			}
		}
		if (name == null && DragState.npcs.containsKey(tile))
		{
			name = DragState.npcs.get(tile).split("\\|")[2];
		}
		else if (name == null && DragState.monsters.containsKey(tile))
		{
			name = DragState.monsters.get(tile).split("\\|")[2];
		}
		if (name != null)
		{
			showMessage("game", localize("myclient_identify_text") + " '" + name + "'.");
		}
	}

	/** Casts a spell on a target ("x,y" tile or a player's name). */
	public static void sendCastSpell(int spellId, String target)
	{
		commandQueue.add(playerName + "@castSpell|" + spellId + "|" + target);
	}

	/** Ctrl-hover over a quick slot of the map; the abilities carry no text for the client to show. */
	public static void showAbilityHover(int abilityKey)
	{
	}

	/** Closes the windows that belong to a place (shop, bank, dialog, corpse...), e.g. on a move. */
	public static void closeAllPanels()
	{
		for (GameFrame frame : new GameFrame[] { shopFrame, bankFrame, accountBankFrame, dialogFrame, readFrame,
				corpseFrame, marketplaceFrame, enchantingFrame, craftingFrame, shopTradesFrame, mailboxFrame,
				guildCreateFrame })
		{
			if (frame != null)
			{
				frame.setVisible(false);
			}
		}
		dialogOpen = false;
		hideDialogs();
	}

	/** Moves every window that left the game window back inside it. */
	public static void keepFramesOnScreen()
	{
		for (Component c : layeredPane.getComponentsInLayer(JLayeredPane.PALETTE_LAYER))
		{
			c.setLocation(Math.max(0, Math.min(c.getX(), layeredPane.getWidth() - c.getWidth())),
					Math.max(0, Math.min(c.getY(), layeredPane.getHeight() - c.getHeight())));
		}
	}

	/** All components inside a container, at any depth. */
	public static List<Component> getAllComponents(Container container)
	{
		List<Component> list = new ArrayList<Component>();
		for (Component c : container.getComponents())
		{
			list.add(c);
			if (c instanceof Container)
			{
				list.addAll(getAllComponents((Container) c));
			}
		}
		return list;
	}

	/** A marketplace slot in words, as the identify lines put it: count or "+bonus", rarity, name. */
	public static String describeItem(String name, String type, long count, int rarity, int bonus, int multiplier)
	{
		String text = type.equals("I") ? "(" + countFormat.format(count) + ") " : bonus != 0 ? "+" + bonus + " " : "";
		String[] rarities = { "rarity_uncommon", "rarity_rare", "rarity_uber", "rarity_legendary", "rarity_event" };
		if (rarity >= 1 && rarity <= 5)
		{
			text += "(" + localize(rarities[rarity - 1]) + (multiplier > 1 ? " " + multiplier + "*" : "") + ") ";
		}
		return text + "'" + name + "'";
	}

	/** Ctrl pauses the attack: the target is given up, so a click on it after the release attacks it again. */
	public static void stopAttack()
	{
		attacking = false;
		if (!attackTarget.equals(""))
		{
			commandQueue.add(playerName + "@attackOff");
			attackTarget = "";
		}
	}

	/** Drops what was pending: the awaited target click, the walk keys and the cursor. */
	public static void resetActions()
	{
		chatVisible = false;
		currentSkill = "";
		animationTimer.stop();
		gameState2 = new WalkKeyState();
		canvas.setCursor(defaultCursor);
	}

	/** Closes the NPC dialog. */
	public static void closeDialog()
	{
		dialogFrame.setVisible(false);
		dialogOpen = false;
	}

	/**
	 * Saves the character's settings to conf/<name>.properties, with the window opacities, which
	 * windows are open (for the windows that have a *_FRAME_ON setting) and the language.
	 */
	private static void saveSettings()
	{
		if (settings == null || clientTitle == null)
		{
			return;
		}
		for (Map.Entry<String, GameFrame> entry : frameAlphaKeys.entrySet())
		{
			settings.setProperty(entry.getKey(), String.valueOf(entry.getValue().composite.getAlpha()));
			String on = entry.getKey().replace("_ALPHA", "_ON");
			if (settings.getProperty(on) != null)
			{
				settings.setProperty(on, String.valueOf(entry.getValue().isVisible()));
			}
		}
		settings.setProperty("LANGUAGE", language);
		settings.setProperty("COUNTRY", country);
		try
		{
			FileOutputStream out = new FileOutputStream(clientTitle);
			settings.store(out, playerName);
			out.close();
		}
		catch (IOException e)
		{
			Launcher.logger.error("Could not save " + clientTitle, e);
		}
	}

	/** Saves the settings, closes the connection and ends the program. */
	public static void quitGame()
	{
		saveSettings();
		try
		{
			if (socket != null)
			{
				socket.close();
			}
		}
		catch (IOException e)
		{
			Launcher.logger.error("quitGame", e);
		}
		System.exit(0);
	}

	/** Leaves the game from the exit dialog. */
	public static void logout()
	{
		mainFrame.dispose();
		quitGame();
	}

	/** After switchCharacter: hides the game window and opens the character window again. */
	public static void returnToCharacterSelect()
	{
		saveSettings();
		mainFrame.setVisible(false);
		// the list comes again: empty the slots first, as a delete or a create does
		for (int i = 0; i < 4; i++)
		{
			CharacterCreationWindow.spritePanels[i].removeAll();
			CharacterCreationWindow.slotNames[i] = "null";
		}
		// the character window writes to the stream itself: keep the sender out meanwhile
		synchronized (output)
		{
			new CharacterCreationWindow(accountName, loginName, input, output, socket);
		}
	}

	/** Plays MP3 files of res/sounds/ (javazoom); stop() ends the file playing. */
	static final class SoundPlayer
	{
		private Player player;

		void play(String file, float volume) throws Exception
		{
			Player current = new Player(new BufferedInputStream(new FileInputStream("res/sounds/" + file)));
			synchronized (this)
			{
				player = current;
			}
			current.play();
		}

		synchronized void stop()
		{
			if (player != null)
			{
				player.close();
			}
		}
	}
}
