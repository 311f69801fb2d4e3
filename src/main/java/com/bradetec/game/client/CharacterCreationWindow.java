/*
 * Runs the character screen of a game client: a list of four character slots and a hidden internal
 * frame for making a character from a name, a race and gender button and four stats that share a
 * 50-point budget. The constructor stores the server connection in static fields, picks the newest
 * properties file under conf, runs GUI set-up on the event dispatch thread with invokeAndWait,
 * puts a custom cursor on the glass pane and then asks the server for the account's characters.
 * buildWindow reads language settings from that file and builds the frame and every component. The
 * instance listens to the four stat spinners to keep the budget. Nearly all state is static, so
 * components, slot data and the connection are shared by every instance and by the actions and
 * listeners it hands itself to.
 */
package com.bradetec.game.client;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.Socket;
import java.net.SocketException;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JSpinner.DefaultEditor;
import javax.swing.JTextField;
import javax.swing.RootPaneContainer;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.GameProperties;
import com.bradetec.game.helper.PatternLimitedDocument;

/**
 * The instance is passed to each action and mouse listener it creates and receives change events
 * from the four stat spinners; everything else lives in static fields.
 */
public final class CharacterCreationWindow implements ChangeListener
{
	/**
	 * Static and assigned only in buildWindow; the constructor's cursor step and logout both
	 * dereference it, so it is null until a window has been built.
	 */
	public static JFrame frame;

	/**
	 * Created once with the class and reused by every build; it holds the title, the creation
	 * frame and the character list, each placed by explicit bounds once buildWindow removes its
	 * layout manager.
	 */
	public static JPanel mainPanel = new JPanel();
	private static JPanel creationContentPane;
	public static JPanel characterListPanel;
	/**
	 * One entry per character slot, index 0 to 3; the sprite panels become the four cells of
	 * characterListPanel in that order.
	 */
	public static JPanel[] spritePanels = { new JPanel(), new JPanel(), new JPanel(), new JPanel() };
	public static JLabel[] spriteLabels = { new JLabel(), new JLabel(), new JLabel(), new JLabel() };
	public static JLabel[] infoLabels = { new JLabel(), new JLabel(), new JLabel(), new JLabel() };
	public static JLabel[] descriptionLabels = { new JLabel(), new JLabel(), new JLabel(), new JLabel() };
	public static JLabel[] detailLabels = { new JLabel(), new JLabel(), new JLabel(), new JLabel() };

	private static JLabel titleLabel;
	private static JLabel statPointsLabel;
	private static JLabel statPointsValueLabel;
	public static JTextField nameField;
	
	/**
	 * Set by the constructor from its arguments; a new instance overwrites them for all readers.
	 */
	public static String accountName;
	static String loginName;
	public static String serverAddress;
	public static String serverName;
	public static String serverPort;

	public static Border etchedBorder;

	private static JButton cancelButton;
	private static JButton submitButton;

	public static JButton humanMaleButton;
	public static JButton humanFemaleButton;
	public static JButton orcMaleButton;
	public static JButton orcFemaleButton;
	public static JButton tundrianMaleButton;
	public static JButton tundrianFemaleButton;
	public static JButton brimlockMaleButton;
	public static JButton brimlockFemaleButton;

	public static ImageIcon humanMaleIcon;
	public static ImageIcon humanFemaleIcon;
	public static ImageIcon orcMaleIcon;
	public static ImageIcon orcFemaleIcon;
	public static ImageIcon tundrianMaleIcon;
	public static ImageIcon tundrianFemaleIcon;
	public static ImageIcon brimlockMaleIcon;
	public static ImageIcon brimlockFemaleIcon;
	public static ImageIcon devIcon;
	public static ImageIcon gmIcon;

	public static JInternalFrame creationFrame;
	/**
	 * Built in the constructor before the GUI task runs, each one given this window instance.
	 */
	public static Action resetAction;
	public static Action randomizeAction;
	public static Action exitAction;
	private static Action cancelAction;
	private static Action submitAction;
	private static Action selectCharacterAction;
	
	/**
	 * Each model starts at 10 with bounds 10 to 20; stateChanged lowers the upper bound as the
	 * other stats rise, so the four never sum past 50.
	 */
	public static SpinnerNumberModel strengthModel;
	public static SpinnerNumberModel constitutionModel;
	public static SpinnerNumberModel dexterityModel;
	public static SpinnerNumberModel intelligenceModel;
	public static JSpinner strengthSpinner;
	public static JSpinner constitutionSpinner;
	public static JSpinner dexteritySpinner;
	public static JSpinner intelligenceSpinner;
	/**
	 * Copies of the spinner values, read once in buildWindow and refreshed on every change event.
	 */
	public static int strength;
	public static int constitution;
	public static int dexterity;
	public static int intelligence;
	/**
	 * 50 minus four stats at their starting 10; buildWindow recomputes it from the actual spinner
	 * values.
	 */
	private static int statPointsRemaining = 10;

	/**
	 * Shared by sendRequest, which writes to output while holding its lock, and by logout, which
	 * closes all three.
	 */
	public static Socket socket;
	public static ObjectInputStream input;
	public static ObjectOutputStream output;
	
	private static Component glassPane;
	public static GameProperties settings;
	private static String propertiesPath;
	/**
	 * Holds the newest properties file found so far; being static it is not reset, so a later
	 * construction compares the files it finds against the earlier pick.
	 */
	private static File recentFile = new File("");
	
	/**
	 * The only component held per instance; it spans rows 12 and 13 of the creation form.
	 */
	TextLabel hoverHelpLabel;
	
	/**
	 * Parallel arrays describing the four character slots, one index per slot; the "null" entries
	 * are literal text, not Java null, and slotScores starts as four zeros.
	 */
	public static String[] slotLevels = new String[] { "0", "0", "0", "0" };
	public static String[] slotNames = new String[] { "null", "null", "null", "null" };
	public static String[] slotRaces = new String[] { "null", "null", "null", "null" };
	public static String[] slotIds = new String[] { "0", "0", "0", "0" };
	public static String[] slotClasses = new String[] { "null", "null", "null", "null" };
	public static String[] slotGenders = new String[] { "null", "null", "null", "null" };
	public static String[] slotImages = new String[] { "null", "null", "null", "null" };
	public static int[] slotScores = new int[4];
	public static String[] slotFlags = new String[] { "n", "n", "n", "n" };
	public static String[] slotTitles = new String[] { "N", "N", "N", "N" };

	/**
	 * Order matters here: the properties file is found before the GUI is built, the actions exist
	 * before any button receives them, the GUI exists before the glass pane is looked up, and only
	 * then is the character list requested.
	 */
	public CharacterCreationWindow(String pAccountName, String pLoginName, ObjectInputStream pIn, ObjectOutputStream pOut, Socket pSocket)
	{
		// These go into static fields, so every other method and any earlier instance now sees
		// this connection.
		accountName = pAccountName;
		loginName = pLoginName;
		input = pIn;
		output = pOut;
		socket = pSocket;

		// Find the most recently saved properties file
		try 
		{
			// A relative path, resolved against the process's working directory.
			File propertiesLocation = new File("conf");
			// If conf is missing or not a directory, listFiles returns null and the loop inside
			// throws NullPointerException, caught and logged below; recentFile then keeps its
			// earlier value.
			findNewestPropertiesFile(propertiesLocation);

		}	
		catch (Exception e)
		{
			Launcher.logger.error("listFiles(new File(\"conf\")", e);
		}

		// Register actions
		resetAction = new CreateButtonAction(this);
		// buildWindow hands cancelAction, submitAction and selectCharacterAction to buttons, so
		// these must be assigned before the GUI task runs or the buttons would get null.
		randomizeAction = new DeleteCharacterAction(this);
		exitAction = new PlayCharacterAction(this);
		cancelAction = new CancelCreateAction(this);
		submitAction = new SubmitCharacterAction(this);
		selectCharacterAction = new CharacterSelectAction(this);

		// Initialize the GUI
		try 
		{
			// invokeAndWait blocks until the task has finished on the event dispatch thread;
			// calling this constructor on that thread itself makes invokeAndWait throw an Error.
			SwingUtilities.invokeAndWait(new ScreenUpdateTask(this));
		} 
		catch (InterruptedException e) 
		{
			// An interrupt is only logged and construction carries on, even though the GUI may not
			// have been built.
			Launcher.logger.error("initGUI()", e);
		} 
		catch (InvocationTargetException e) 
		{
			Launcher.logger.error("initGUI()", e);
			// Rethrown with the task's own exception as cause, so a failure while building the GUI
			// stops the constructor before any request goes out.
			throw new IllegalStateException("initGUI()", e.getCause());
		}

		// Setup the glass pane for cursor stuff
		RootPaneContainer rootPaneContainer = (RootPaneContainer)mainPanel.getTopLevelAncestor();
		// mainPanel must already sit inside a top-level container; otherwise getTopLevelAncestor
		// returns null and the getGlassPane call throws NullPointerException.
		glassPane = rootPaneContainer.getGlassPane();

		// A cursor set on the glass pane covers the whole window only while the pane is visible.
		glassPane.setVisible(true);
		
		// Set a custom mouse pointer
		Image img = ImageLoader.getInstance().load("res/images/gui/gui_cursor_green_pointer_trans.png").getImage();
		// The point (11, 6) is the hotspot, the pixel of the image that marks where a click lands;
		// frame must already be set by buildWindow.
		Cursor cursor = frame.getToolkit().createCustomCursor(img, new Point(11, 6), "greenPointer");
		glassPane.setCursor(cursor);

		// Ask the server for the character list
		String query = pLoginName + "@getCharacters|" + pAccountName;
		// The request is login name, "@", command, "|", argument: login "bob" and account "acct"
		// give "bob@getCharacters|acct", which passes sendRequest's check for "@" and a length
		// over 3.
		sendRequest(query);
	}

	/**
	 * Scans one directory level for regular files ending in .properties whose names lack
	 * "MessagesBundle" and leaves the one with the latest modification time in recentFile.
	 */
	private static void findNewestPropertiesFile(File pPropertiesLocation) 
	{
		File[] files = pPropertiesLocation.listFiles();
		for(int i = 0; i < files.length; i++)
		{
			String fileName = files[i].getName();
			if(fileName.endsWith(".properties") && !fileName.contains("MessagesBundle"))
			{
				if(files[i].isFile())
				{
					// Using <= lets a file with an equal timestamp replace the current pick, so
					// among ties the last one listed wins; listFiles gives no guaranteed order.
					if(recentFile.lastModified() <= files[i].lastModified())
					{
						recentFile = files[i];
					}
				}
			}
		}
		
		// Debug
		Launcher.logger.debug("Character - Most Recent: " + "(" + recentFile.getPath() + ") was last modified: (" + recentFile.lastModified() + ")");
	}


	// Build the window
	public final void buildWindow()
	{
		// Clean up the path
		propertiesPath = recentFile.getPath();
		
		// "conf" is four characters: a found file has a path such as "conf/game.properties" or
		// "conf\game.properties", and cutting four leaves "/game.properties" or
		// "\game.properties".
		if(propertiesPath.length() > 4)
		{
			propertiesPath = propertiesPath.substring(4);
		}
		
		// Backslashes become forward slashes, so "\game.properties" turns into "/game.properties"
		// and, after the prefix below, "conf//game.properties"; with no file found the path is too
		// short to trim and ends up as "conf/", the directory itself.
		propertiesPath = propertiesPath.replace("\\", "/");
		
		propertiesPath = "conf/" + propertiesPath;
		
		// Debug
		Launcher.logger.debug("Character - propertiesPath: " + propertiesPath);
		
		
		// Read in game properties
		settings = new GameProperties();
		
		try
		{
			try
			{
				// try-with-resources closes the stream even if load throws; opening a directory
				// such as "conf/" throws FileNotFoundException, handled just below, and settings
				// stays empty.
				try (FileInputStream propertiesStream = new FileInputStream(propertiesPath))
				{
					settings.load(propertiesStream);
				}
			}
			catch(FileNotFoundException noProperties)
			{
				Launcher.logger.debug("Character - No recent properties files to use.");
			}
			
			// Both keys must be present for either to be used; a file holding only LANGUAGE falls
			// back to en and US for both.
			if( (settings.getProperty("LANGUAGE") != null) && (settings.getProperty("COUNTRY") != null) )
			{
				ClientFrame.language = settings.getProperty("LANGUAGE");
				ClientFrame.country = settings.getProperty("COUNTRY");
			}
			else
			{
				ClientFrame.language = "en";
				ClientFrame.country = "US";
			}
		}
		catch (IOException ioe)
		{
			// A read error after the file opened also falls back to en and US rather than stopping
			// the build.
			ClientFrame.language = "en";
			ClientFrame.country = "US";
		}
		
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		frame = new JFrame("Kisnard Online - " + ClientFrame.clientVersion + " - " + ClientFrame.localize("character_window_title"));
		frame.setSize(800, 600);

		// Centres the 800 by 600 window on the screen: on a 1920 by 1080 screen its corner lands
		// at (560, 240).
		frame.setLocation((int) ((screen.getWidth() - frame.getWidth())/2), (int) ((screen.getHeight() - frame.getHeight())/2));
		// Closing this window ends the whole process.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		Image im = ImageLoader.getInstance().load("res/images/gui/gui_favicon.png").getImage();
		frame.setIconImage(im);

		frame.setCursor(ClientFrame.defaultCursor);
		// Adding mainPanel to the new frame takes it out of any earlier frame, since an AWT
		// component has only one parent.
		frame.getContentPane().add(mainPanel);
		frame.setFocusable(true);
		
		//mainPanel: static, so a window built again (switching character) drops the last one's parts
		mainPanel.removeAll();
		mainPanel.setBackground(ClientFrame.blackColor);
		
		String titleWindow = "Kisnard Online - " + ClientFrame.localize("character_window_title");
		titleLabel = new JLabel(titleWindow);
		titleLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 28.0f));
		titleLabel.setForeground(ClientFrame.colorNone);
		
		// A bare Canvas supplies FontMetrics before the label is shown, so the title's pixel size
		// is known in advance.
		Canvas canvas = new Canvas();
		FontMetrics metrics = canvas.getFontMetrics(ClientFrame.gameFont.deriveFont(Font.PLAIN, 28.0f));
		int titleWidth = metrics.stringWidth(titleWindow);
		int titleHeight = metrics.getHeight();

		// Centres by frame width: for the 800-wide frame and a 300-pixel title, x is 400 minus
		// 150, so 250, at y 50. The explicit size is needed because mainPanel ends up with no
		// layout manager.
		titleLabel.setLocation((frame.getWidth() / 2) - (titleWidth / 2), 50);
		titleLabel.setSize(titleWidth, titleHeight);
		
		
		// Preloaders
		
		final String IMAGE_DIR = "res/images/sprite/";
		// Loaded again on every build; the race buttons below take their icons from these static
		// fields.
		humanMaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_human_male.gif");
		humanFemaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_human_female.gif");
		orcMaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_orc_male.gif");
		orcFemaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_orc_female.gif");
		tundrianMaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_tundrian_male.gif");
		tundrianFemaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_tundrian_female.gif");
		brimlockMaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_brimlock_male.gif");
		brimlockFemaleIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_brimlock_female.gif");
		devIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_dev.png");
		gmIcon = GifLoader.getInstance().load(IMAGE_DIR + "sprite_gm.png");
		
		etchedBorder = BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		
		// creationFrame
		creationFrame = new JInternalFrame(ClientFrame.localize("character_creation_frame_title"), false, false, false, false);
		creationFrame.setLocation(20, 15);
		creationFrame.setSize(new Dimension(740, 528));
		creationFrame.setVisible(false);
		
		// Prevent the internal frame from being dragged by its title bar
		try
		{
			// The cast holds only under a look and feel whose UI extends BasicInternalFrameUI;
			// otherwise a ClassCastException is logged below and the frame can still be dragged.
			BasicInternalFrameUI ui = (BasicInternalFrameUI)creationFrame.getUI();
			Container north = ui.getNorthPane();
			MouseListener[] mouseListeners = north.getMouseListeners();
			
			for (MouseListener listener : mouseListeners)
			{
				// With every mouse listener gone from the title pane, nothing there can start a
				// drag.
				ui.getNorthPane().removeMouseListener(listener);
			}
		}
		catch (Exception e)
		{
			Launcher.logger.error("immovable characterCreationFrame", e);
		}
		
		creationContentPane = (JPanel) creationFrame.getContentPane();
		creationContentPane.setBackground(ClientFrame.blackColor);
		creationContentPane.setForeground(ClientFrame.colorNone);
		
		final GridBagLayout gridBagLayout = new GridBagLayout();
		// Columns 0 and 8 and rows 0 and 15 carry weight 1.0 and take all spare space, keeping the
		// form centred; the trailing Double.MIN_VALUE entries cover the last column and row.
		gridBagLayout.columnWidths = new int[] {0, 0, 30, 40, 60, 60, 60, 60, 0, 0};
		gridBagLayout.rowHeights = new int[] {30, 0, 20, 0, 0, 20, 30, 30, 30, 30, 30, 20, 30, 30, 0, 0, 0};
		gridBagLayout.columnWeights = new double[] {1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		gridBagLayout.rowWeights = new double[] {1.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 1.0, Double.MIN_VALUE};
		creationContentPane.setLayout(gridBagLayout);
		
		// characterNameLabel
		final JLabel characterNameLabel = new JLabel(ClientFrame.localize("character_creation_characterName_text"));
		characterNameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		characterNameLabel.addMouseListener(new NameTipHoverListener(this));
		characterNameLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_characterNameLabel = new GridBagConstraints();
		gbc_characterNameLabel.anchor = GridBagConstraints.EAST;
		gbc_characterNameLabel.insets = new Insets(0, 0, 5, 5);
		gbc_characterNameLabel.gridx = 1;
		gbc_characterNameLabel.gridy = 1;
		creationContentPane.add(characterNameLabel, gbc_characterNameLabel);
		
		// characterNameField
		nameField = new JTextField();
		nameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		nameField.addMouseListener(new NameFieldHoverListener(this));
		nameField.setBackground(ClientFrame.backgroundColor);
		nameField.setForeground(ClientFrame.colorNone);
		nameField.setCaretColor(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_characterNameField = new GridBagConstraints();
		gbc_characterNameField.gridwidth = 5;
		gbc_characterNameField.insets = new Insets(0, 0, 5, 5);
		gbc_characterNameField.fill = GridBagConstraints.HORIZONTAL;
		gbc_characterNameField.gridx = 3;
		gbc_characterNameField.gridy = 1;
		// Spans columns 3 to 7 and stretches across them, so setColumns below only affects its
		// preferred width.
		creationContentPane.add(nameField, gbc_characterNameField);
		
		// Replaces the 20-point font set above, so the field shows 16-point text.
		nameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0f));
		
		// Limit names to 20 letters and spaces
		nameField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
		
		nameField.setColumns(10);
		
		// characterRaceLabel
		final JLabel characterRaceLabel = new JLabel(ClientFrame.localize("character_creation_characterRace_text"));
		characterRaceLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		characterRaceLabel.addMouseListener(new RaceGenderHoverListener(this));
		characterRaceLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_characterRaceLabel = new GridBagConstraints();
		gbc_characterRaceLabel.anchor = GridBagConstraints.EAST;
		// Spans rows 3 and 4 so it sits beside both rows of race buttons: males on row 3, females
		// on row 4, in columns 4 to 7.
		gbc_characterRaceLabel.gridheight = 2;
		gbc_characterRaceLabel.insets = new Insets(0, 0, 5, 5);
		gbc_characterRaceLabel.gridx = 1;
		gbc_characterRaceLabel.gridy = 3;
		creationContentPane.add(characterRaceLabel, gbc_characterRaceLabel);
		
		// One 3-pixel border shared by all eight race buttons; each installs it with painting off,
		// so it shows only where setBorderPainted(true) is later called.
		Color hoverBorderColor = new Color(255, 69, 0);
		MatteBorder hoverBorder = new MatteBorder(3, 3, 3, 3, hoverBorderColor);
		
		// humanMaleButton
		humanMaleButton = new JButton();
		humanMaleButton.addMouseListener(new HumanMaleHoverListener(this));
		humanMaleButton.setBorder(hoverBorder);
		humanMaleButton.setBorderPainted(false);
		humanMaleButton.setMaximumSize(new Dimension(35, 35));
		humanMaleButton.setPreferredSize(new Dimension(35, 35));
		humanMaleButton.setSize(new Dimension(35, 35));
		// Puts the action under a name in the button's action map; a keystroke triggers it only if
		// an input map binds one to that name.
		humanMaleButton.getActionMap().put("humanMaleButtonPress", selectCharacterAction);
		// setAction can overwrite text, icon and tooltip from the shared action, so the icon and
		// tooltip set next must follow it to keep each button's own values.
		humanMaleButton.setAction(selectCharacterAction);
		humanMaleButton.setIcon(humanMaleIcon);
		// Only the gender word is localized; the race name is fixed English text.
		humanMaleButton.setToolTipText("Human " + ClientFrame.localize("character_creation_male_tooltip"));
		
		final GridBagConstraints gbc_humanMaleButton = new GridBagConstraints();
		gbc_humanMaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_humanMaleButton.gridx = 4;
		gbc_humanMaleButton.gridy = 3;
		creationContentPane.add(humanMaleButton, gbc_humanMaleButton);
		
		// orcMaleButton
		orcMaleButton = new JButton();
		orcMaleButton.addMouseListener(new OrcMaleHoverListener(this));
		orcMaleButton.setBorder(hoverBorder);
		orcMaleButton.setBorderPainted(false);
		orcMaleButton.setMaximumSize(new Dimension(35, 35));
		orcMaleButton.setPreferredSize(new Dimension(35, 35));
		orcMaleButton.setSize(new Dimension(35, 35));
		orcMaleButton.getActionMap().put("OrcMaleButtonPress", selectCharacterAction);
		orcMaleButton.setAction(selectCharacterAction);
		orcMaleButton.setIcon(orcMaleIcon);
		orcMaleButton.setToolTipText("Orc " + ClientFrame.localize("character_creation_male_tooltip"));
		
		final GridBagConstraints gbc_orcMaleButton = new GridBagConstraints();
		gbc_orcMaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_orcMaleButton.gridx = 5;
		gbc_orcMaleButton.gridy = 3;
		creationContentPane.add(orcMaleButton, gbc_orcMaleButton);
		
		// brimlockMaleButton
		brimlockMaleButton = new JButton();
		brimlockMaleButton.addMouseListener(new BrimlockMaleHoverListener(this));
		brimlockMaleButton.setBorder(hoverBorder);
		brimlockMaleButton.setBorderPainted(false);
		brimlockMaleButton.setMaximumSize(new Dimension(35, 35));
		brimlockMaleButton.setPreferredSize(new Dimension(35, 35));
		brimlockMaleButton.setSize(new Dimension(35, 35));
		brimlockMaleButton.getActionMap().put("brimlockMaleButtonPress", selectCharacterAction);
		brimlockMaleButton.setAction(selectCharacterAction);
		brimlockMaleButton.setIcon(brimlockMaleIcon);
		brimlockMaleButton.setToolTipText("Brimlock " + ClientFrame.localize("character_creation_male_tooltip"));
		
		final GridBagConstraints gbc_brimlockMaleButton = new GridBagConstraints();
		gbc_brimlockMaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_brimlockMaleButton.gridx = 6;
		gbc_brimlockMaleButton.gridy = 3;
		creationContentPane.add(brimlockMaleButton, gbc_brimlockMaleButton);
		
		// tundrianMaleButton
		tundrianMaleButton = new JButton();
		tundrianMaleButton.addMouseListener(new TundrianMaleHoverListener(this));
		tundrianMaleButton.setBorder(hoverBorder);
		tundrianMaleButton.setBorderPainted(false);
		tundrianMaleButton.setMaximumSize(new Dimension(35, 35));
		tundrianMaleButton.setPreferredSize(new Dimension(35, 35));
		tundrianMaleButton.setSize(new Dimension(35, 35));
		tundrianMaleButton.getActionMap().put("tundrianMaleButtonPress", selectCharacterAction);
		tundrianMaleButton.setAction(selectCharacterAction);
		tundrianMaleButton.setIcon(tundrianMaleIcon);
		tundrianMaleButton.setToolTipText("Tundrian " + ClientFrame.localize("character_creation_male_tooltip"));
		
		final GridBagConstraints gbc_tundrianMaleButton = new GridBagConstraints();
		gbc_tundrianMaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_tundrianMaleButton.gridx = 7;
		gbc_tundrianMaleButton.gridy = 3;
		creationContentPane.add(tundrianMaleButton, gbc_tundrianMaleButton);
		
		// humanFemaleButton
		humanFemaleButton = new JButton();
		humanFemaleButton.addMouseListener(new HoverHelpListener(this));
		humanFemaleButton.setBorder(hoverBorder);
		humanFemaleButton.setBorderPainted(false);
		humanFemaleButton.setMaximumSize(new Dimension(35, 35));
		humanFemaleButton.setPreferredSize(new Dimension(35, 35));
		humanFemaleButton.setSize(new Dimension(35, 35));
		humanFemaleButton.getActionMap().put("humanFemaleButtonPress", selectCharacterAction);
		humanFemaleButton.setAction(selectCharacterAction);
		humanFemaleButton.setIcon(humanFemaleIcon);
		humanFemaleButton.setToolTipText("Human " + ClientFrame.localize("character_creation_female_tooltip"));

		final GridBagConstraints gbc_humanFemaleButton = new GridBagConstraints();
		gbc_humanFemaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_humanFemaleButton.gridx = 4;
		gbc_humanFemaleButton.gridy = 4;
		creationContentPane.add(humanFemaleButton, gbc_humanFemaleButton);
		
		// orcFemaleButton
		orcFemaleButton = new JButton();
		orcFemaleButton.addMouseListener(new CharacterHoverListener(this));
		orcFemaleButton.setBorder(hoverBorder);
		orcFemaleButton.setBorderPainted(false);
		orcFemaleButton.setMaximumSize(new Dimension(35, 35));
		orcFemaleButton.setPreferredSize(new Dimension(35, 35));
		orcFemaleButton.setSize(new Dimension(35, 35));
		orcFemaleButton.getActionMap().put("orcFemaleButtonPress", selectCharacterAction);
		orcFemaleButton.setAction(selectCharacterAction);
		orcFemaleButton.setIcon(orcFemaleIcon);
		orcFemaleButton.setToolTipText("Orc " + ClientFrame.localize("character_creation_female_tooltip"));

		final GridBagConstraints gbc_orcFemaleButton = new GridBagConstraints();
		gbc_orcFemaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_orcFemaleButton.gridx = 5;
		gbc_orcFemaleButton.gridy = 4;
		creationContentPane.add(orcFemaleButton, gbc_orcFemaleButton);
		
		// brimlockFemaleButton
		brimlockFemaleButton = new JButton();
		brimlockFemaleButton.addMouseListener(new BrimlockFemaleButtonListener(this));
		brimlockFemaleButton.setBorder(hoverBorder);
		brimlockFemaleButton.setBorderPainted(false);
		brimlockFemaleButton.setMaximumSize(new Dimension(35, 35));
		brimlockFemaleButton.setPreferredSize(new Dimension(35, 35));
		brimlockFemaleButton.setSize(new Dimension(35, 35));
		brimlockFemaleButton.getActionMap().put("brimlockFemaleButtonPress", selectCharacterAction);
		brimlockFemaleButton.setAction(selectCharacterAction);
		brimlockFemaleButton.setIcon(brimlockFemaleIcon);
		brimlockFemaleButton.setToolTipText("Brimlock " + ClientFrame.localize("character_creation_female_tooltip"));

		final GridBagConstraints gbc_brimlockFemaleButton = new GridBagConstraints();
		gbc_brimlockFemaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_brimlockFemaleButton.gridx = 6;
		gbc_brimlockFemaleButton.gridy = 4;
		creationContentPane.add(brimlockFemaleButton, gbc_brimlockFemaleButton);
		
		// tundrianFemaleButton
		tundrianFemaleButton = new JButton();
		tundrianFemaleButton.addMouseListener(new TundrianFemaleButtonListener(this));
		tundrianFemaleButton.setBorder(hoverBorder);
		tundrianFemaleButton.setBorderPainted(false);
		tundrianFemaleButton.setMaximumSize(new Dimension(35, 35));
		tundrianFemaleButton.setPreferredSize(new Dimension(35, 35));
		tundrianFemaleButton.setSize(new Dimension(35, 35));
		tundrianFemaleButton.getActionMap().put("tundrianFemaleButtonPress", selectCharacterAction);
		tundrianFemaleButton.setAction(selectCharacterAction);
		tundrianFemaleButton.setIcon(tundrianFemaleIcon);
		tundrianFemaleButton.setToolTipText("Tundrian " + ClientFrame.localize("character_creation_female_tooltip"));

		final GridBagConstraints gbc_tundrianFemaleButton = new GridBagConstraints();
		gbc_tundrianFemaleButton.insets = new Insets(0, 0, 5, 5);
		gbc_tundrianFemaleButton.gridx = 7;
		gbc_tundrianFemaleButton.gridy = 4;
		creationContentPane.add(tundrianFemaleButton, gbc_tundrianFemaleButton);
		
		// strengthLabel
		final JLabel strengthLabel = new JLabel(ClientFrame.localize("character_creation_strength_text"));
		strengthLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		strengthLabel.addMouseListener(new StrengthLabelListener(this));
		strengthLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_strengthLabel = new GridBagConstraints();
		gbc_strengthLabel.anchor = GridBagConstraints.EAST;
		gbc_strengthLabel.insets = new Insets(0, 0, 5, 5);
		gbc_strengthLabel.gridx = 1;
		gbc_strengthLabel.gridy = 6;
		creationContentPane.add(strengthLabel, gbc_strengthLabel);
		
		// strengthSpinner
		strengthModel = new SpinnerNumberModel(10, 10, 20, 1);
		
		strengthSpinner = new JSpinner(strengthModel);
		strengthSpinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		strengthSpinner.addMouseListener(new StrengthSpinnerListener(this));
		DefaultEditor strengthEditor = (DefaultEditor)strengthSpinner.getEditor();
		// The editor's text field is a separate component, so it gets its own mouse listener; the
		// spinner's listener does not receive events over the text.
		strengthEditor.getTextField().addMouseListener(new CharacterCreationHintAdapter(this));
		
		// Read before the change listener is added, so the stat fields hold the starting values
		// used for the budget below.
		strength = strengthModel.getNumber().intValue();
		strengthSpinner.addChangeListener(this);
		
		JFormattedTextField p = ((JSpinner.DefaultEditor)strengthSpinner.getEditor()).getTextField();
		// With the text field read-only, values change only through the arrow buttons, each step
		// firing stateChanged.
		p.setEditable(false);
		
		final GridBagConstraints gbc_strengthSpinner = new GridBagConstraints();
		gbc_strengthSpinner.gridwidth = 2;
		gbc_strengthSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_strengthSpinner.gridx = 3;
		gbc_strengthSpinner.gridy = 6;
		creationContentPane.add(strengthSpinner, gbc_strengthSpinner);
		
		// constitutionLabel
		final JLabel constitutionLabel = new JLabel(ClientFrame.localize("character_creation_constitution_text"));
		constitutionLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		constitutionLabel.addMouseListener(new CharacterCreationHoverListener(this));
		constitutionLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_constitutionLabel = new GridBagConstraints();
		gbc_constitutionLabel.anchor = GridBagConstraints.EAST;
		gbc_constitutionLabel.insets = new Insets(0, 0, 5, 5);
		gbc_constitutionLabel.gridx = 1;
		gbc_constitutionLabel.gridy = 7;
		creationContentPane.add(constitutionLabel, gbc_constitutionLabel);
		
		// constitutionSpinner
		constitutionModel = new SpinnerNumberModel(10, 10, 20, 1);
		
		constitutionSpinner = new JSpinner(constitutionModel);
		constitutionSpinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		constitutionSpinner.addMouseListener(new ConstitutionSpinnerListener(this));
		DefaultEditor constitutionEditor = (DefaultEditor)constitutionSpinner.getEditor();
		constitutionEditor.getTextField().addMouseListener(new ConstitutionHoverListener(this));
			
		constitution = constitutionModel.getNumber().intValue();
		constitutionSpinner.addChangeListener(this);
		
		JFormattedTextField c = ((JSpinner.DefaultEditor)constitutionSpinner.getEditor()).getTextField();
		c.setEditable(false);
		
		final GridBagConstraints gbc_constitutionSpinner = new GridBagConstraints();
		gbc_constitutionSpinner.gridwidth = 2;
		gbc_constitutionSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_constitutionSpinner.gridx = 3;
		gbc_constitutionSpinner.gridy = 7;
		creationContentPane.add(constitutionSpinner, gbc_constitutionSpinner);
		
		// dexterityLabel
		final JLabel dexterityLabel = new JLabel(ClientFrame.localize("character_creation_dexterity_text"));
		dexterityLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		dexterityLabel.addMouseListener(new DexterityTipHoverListener(this));
		dexterityLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_dexterityLabel = new GridBagConstraints();
		gbc_dexterityLabel.anchor = GridBagConstraints.EAST;
		gbc_dexterityLabel.insets = new Insets(0, 0, 5, 5);
		gbc_dexterityLabel.gridx = 1;
		gbc_dexterityLabel.gridy = 8;
		creationContentPane.add(dexterityLabel, gbc_dexterityLabel);
		
		// dexteritySpinner
		dexterityModel = new SpinnerNumberModel(10, 10, 20, 1);
		
		dexteritySpinner = new JSpinner(dexterityModel);
		dexteritySpinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		dexteritySpinner.addMouseListener(new DexterityCreationHoverListener(this));
		DefaultEditor dexterityEditor = (DefaultEditor)dexteritySpinner.getEditor();
		dexterityEditor.getTextField().addMouseListener(new DexterityPanelHoverListener(this));
			
		dexterity = dexterityModel.getNumber().intValue();
		dexteritySpinner.addChangeListener(this);
		
		JFormattedTextField d = ((JSpinner.DefaultEditor)dexteritySpinner.getEditor()).getTextField();
		d.setEditable(false);
		
		final GridBagConstraints gbc_dexteritySpinner = new GridBagConstraints();
		gbc_dexteritySpinner.gridwidth = 2;
		gbc_dexteritySpinner.insets = new Insets(0, 0, 5, 5);
		gbc_dexteritySpinner.gridx = 3;
		gbc_dexteritySpinner.gridy = 8;
		creationContentPane.add(dexteritySpinner, gbc_dexteritySpinner);
		
		// intelligenceLabel
		final JLabel intelligenceLabel = new JLabel(ClientFrame.localize("character_creation_intelligence_text"));
		intelligenceLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		intelligenceLabel.addMouseListener(new IntelligenceTipHoverListener(this));
		intelligenceLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_intelligenceLabel = new GridBagConstraints();
		gbc_intelligenceLabel.anchor = GridBagConstraints.EAST;
		gbc_intelligenceLabel.insets = new Insets(0, 0, 5, 5);
		gbc_intelligenceLabel.gridx = 1;
		gbc_intelligenceLabel.gridy = 9;
		creationContentPane.add(intelligenceLabel, gbc_intelligenceLabel);
		
		// intelligenceSpinner
		intelligenceModel = new SpinnerNumberModel(10, 10, 20, 1);
		
		intelligenceSpinner = new JSpinner(intelligenceModel);
		intelligenceSpinner.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		intelligenceSpinner.addMouseListener(new IntelligenceCreationHoverListener(this));
		DefaultEditor intelligenceEditor = (DefaultEditor)intelligenceSpinner.getEditor();
		intelligenceEditor.getTextField().addMouseListener(new IntelligencePanelHoverListener(this));
			
		intelligence = intelligenceModel.getNumber().intValue();
		intelligenceSpinner.addChangeListener(this);
		
		JFormattedTextField i = ((JSpinner.DefaultEditor)intelligenceSpinner.getEditor()).getTextField();
		i.setEditable(false);
		
		final GridBagConstraints gbc_intelligenceSpinner = new GridBagConstraints();
		gbc_intelligenceSpinner.gridwidth = 2;
		gbc_intelligenceSpinner.insets = new Insets(0, 0, 5, 5);
		gbc_intelligenceSpinner.gridx = 3;
		gbc_intelligenceSpinner.gridy = 9;
		creationContentPane.add(intelligenceSpinner, gbc_intelligenceSpinner);
		
		// Four stats at 10 leave 50 minus 40, that is 10 points to spend.
		statPointsRemaining = 50 - (strength + constitution + dexterity + intelligence);
		
		// statPointsLabel
		statPointsLabel = new JLabel(ClientFrame.localize("character_creation_statPointsRemaining_text"));
		statPointsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		statPointsLabel.addMouseListener(new StatPointsTipHoverListener(this));
		statPointsLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_statPointsLabel = new GridBagConstraints();
		gbc_statPointsLabel.anchor = GridBagConstraints.EAST;
		gbc_statPointsLabel.insets = new Insets(0, 0, 5, 5);
		gbc_statPointsLabel.gridx = 1;
		gbc_statPointsLabel.gridy = 10;
		creationContentPane.add(statPointsLabel, gbc_statPointsLabel);
		
		// statPointsValueLabel
		statPointsValueLabel = new JLabel(String.valueOf(statPointsRemaining));
		statPointsValueLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 20.0f));
		statPointsValueLabel.addMouseListener(new StatPointsPanelHoverListener(this));
		statPointsValueLabel.setForeground(ClientFrame.colorNone);
		
		final GridBagConstraints gbc_statPointsValueLabel = new GridBagConstraints();
		gbc_statPointsValueLabel.gridwidth = 2;
		gbc_statPointsValueLabel.insets = new Insets(0, 0, 5, 5);
		gbc_statPointsValueLabel.gridx = 3;
		gbc_statPointsValueLabel.gridy = 10;
		// creationFrame.getContentPane() is the same panel as creationContentPane, so this lands
		// in the same grid.
		creationFrame.getContentPane().add(statPointsValueLabel, gbc_statPointsValueLabel);
		
		// hoverHelpLabel
		hoverHelpLabel = new TextLabel(ClientFrame.localize("character_creation_hover_help_text"));
		hoverHelpLabel.setForeground(ClientFrame.colorNone);
		hoverHelpLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0f));
		
		final GridBagConstraints gbc_hoverHelpLabel = new GridBagConstraints();
		gbc_hoverHelpLabel.gridheight = 2;
		gbc_hoverHelpLabel.fill = GridBagConstraints.HORIZONTAL;
		gbc_hoverHelpLabel.gridwidth = 7;
		gbc_hoverHelpLabel.insets = new Insets(0, 0, 5, 5);
		gbc_hoverHelpLabel.gridx = 1;
		// Rows 12 and 13 across columns 1 to 7 give the help text the widest cell of the form.
		gbc_hoverHelpLabel.gridy = 12;
		creationFrame.getContentPane().add(hoverHelpLabel, gbc_hoverHelpLabel);
		
		// cancelButton
		cancelButton = new JButton();
		cancelButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 18.0f));
		cancelButton.setForeground(ClientFrame.colorNone);
		cancelButton.setBackground(ClientFrame.backgroundColor);
		cancelButton.setOpaque(true);
		cancelButton.setBorderPainted(false);
		cancelButton.getActionMap().put("cancelButtonPress", cancelAction);
		// Text and tooltip are set after setAction so they replace anything the action supplies;
		// the submit button below follows the same order.
		cancelButton.setAction(cancelAction);
		cancelButton.setToolTipText(ClientFrame.localize("character_creation_cancelBtn_text"));
		cancelButton.setText(ClientFrame.localize("character_creation_cancelBtn_text"));
		
		final GridBagConstraints gbc_cancelButton = new GridBagConstraints();
		gbc_cancelButton.gridwidth = 2;
		gbc_cancelButton.insets = new Insets(0, 0, 5, 5);
		gbc_cancelButton.gridx = 4;
		gbc_cancelButton.gridy = 14;
		creationContentPane.add(cancelButton, gbc_cancelButton);
		
		// submitButton
		submitButton = new JButton();
		submitButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 18.0f));
		submitButton.setForeground(ClientFrame.colorNone);
		submitButton.setBackground(ClientFrame.backgroundColor);
		submitButton.setOpaque(true);
		submitButton.setBorderPainted(false);
		submitButton.getActionMap().put("submitButtonPress", submitAction);
		submitButton.setAction(submitAction);
		submitButton.setToolTipText(ClientFrame.localize("character_creation_submitBtn_text"));
		submitButton.setText(ClientFrame.localize("character_creation_submitBtn_text"));
		
		final GridBagConstraints gbc_submitButton = new GridBagConstraints();
		gbc_submitButton.gridwidth = 2;
		gbc_submitButton.insets = new Insets(0, 0, 5, 5);
		gbc_submitButton.gridx = 6;
		gbc_submitButton.gridy = 14;
		creationContentPane.add(submitButton, gbc_submitButton);
		
		// Added before the list panel; with no layout manager the earlier-added component is
		// painted on top where they overlap, which they do while the creation frame is visible.
		mainPanel.add(creationFrame);
		
		// characterListPanel
		final GridLayout gridLayout = new GridLayout(2, 2);
		gridLayout.setHgap(10);
		gridLayout.setVgap(10);
		
		characterListPanel = new JPanel(gridLayout);
		characterListPanel.setBackground(ClientFrame.blackColor);
		// Absolute bounds, 600 by 400 at (100, 120), which the null layout keeps as given.
		characterListPanel.setBounds(100, 120, 600, 400);
		
		// GridLayout fills row by row: slot 0 top-left, 1 top-right, 2 bottom-left, 3
		// bottom-right. The panels are static, so on a rebuild they move out of the old list panel
		// into this one.
		for(int currentSlot = 0; currentSlot < 4; currentSlot++)
		{
			characterListPanel.add(spritePanels[currentSlot]);
		}
		
		// Put ourselves together
		mainPanel.add(titleLabel);
		mainPanel.add(characterListPanel);
		
		// Set after the adds; from here on only the setLocation, setSize and setBounds calls above
		// decide where each child appears.
		mainPanel.setLayout(null);
		frame.setVisible(true);
	}

	/**
	 * Fires for each step of any of the four spinners and recomputes the budget from all four
	 * values, not just the one that moved.
	 */
	@Override
	public final void stateChanged(ChangeEvent changeEvent) 
	{
		strength = strengthModel.getNumber().intValue();
		constitution = constitutionModel.getNumber().intValue();
		dexterity = dexterityModel.getNumber().intValue();
		intelligence = intelligenceModel.getNumber().intValue();
		
		// Shows 50 minus the current sum: strength 15 with the rest at 10 shows 5.
		statPointsValueLabel.setText(String.valueOf(50 - (strength + constitution + dexterity + intelligence)));
		
		// Update maximums
		strengthModel.setMaximum(50 - (constitution + dexterity + intelligence));
		constitutionModel.setMaximum(50 - (strength + dexterity + intelligence));
		dexterityModel.setMaximum(50 - (strength + constitution + intelligence));
		intelligenceModel.setMaximum(50 - (strength + constitution + dexterity));
	}
	
	/**
	 * Only direct children of characterListPanel are checked; buttons nested inside the sprite
	 * panels are not reached by this loop.
	 */
	public static void enableCharacterButtons()
	{
		Component[] comps = characterListPanel.getComponents();
		for (int i = 0; i < comps.length; ++i) 
		{
			Component c = comps[i];
			if (c instanceof JButton) 
			{
				((JButton) c).setEnabled(true);
			} 
		}
	}
	
	/**
	 * Clears the connection flags and disposes the frame before closing anything; once inside the
	 * try block, every path ends in System.exit(1).
	 */
	public static void logout()
	{
		Launcher.connected = false;
		Launcher.inGame = Boolean.FALSE;
		
		frame.dispose();
		
		try
		{
			// The socket is closed before the streams; a SocketException from any close is only
			// logged, and the finally block still exits.
			socket.close();
			input.close();
			output.close();
			
			ClientFrame.networkThread.interrupt();
			ClientFrame.networkThread.stop();
			
			Launcher.logger.trace("Easy logout");
			System.exit(1);
		}
		catch (SocketException ex)
		{
			Launcher.logger.error("serverCrappedOut", ex);
		}
		catch (Exception ex)
		{
			Launcher.logger.error("serverCrappedOut", ex);
			Launcher.logger.trace("Hard logout");
			System.exit(1);
		}
		finally
		{
			// Runs after either catch as well, so a logged failure still ends the process with
			// status 1.
			System.exit(1);
		}
	}
	
	/**
	 * Writes the request string as one serialized object on the shared output stream. It rejects
	 * "", anything without "@", and anything of three characters or fewer: "a@b" is refused,
	 * "ab@c" is sent. A refusal is logged as fatal and shown in an error dialog over mainPanel;
	 * nothing is written and the caller is not told.
	 */
	public static void sendRequest(String requestedData)
	{
		// Every request, refused or not, is logged at info level first.
		Launcher.logger.info(requestedData);
		
		if(requestedData.equals("") || !requestedData.contains("@") || requestedData.length() <= 3)
		{	
			Launcher.logger.fatal("Abandoning sending request to server, malformed request: " + requestedData);
			JOptionPane.showMessageDialog(mainPanel, "Abandoning sending request to server, malformed request: " + requestedData, ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			try 
			{
				// A write failure is only logged. Callers get no signal that the request never
				// reached the server. The reader thread sends too (after a create or a delete), and
				// two writers at once can leave a request unsent in the stream's buffer.
				synchronized (output)
				{
					output.writeObject(requestedData);
				}
			}
			catch (IOException ioe) 
			{
				Launcher.logger.error("The Error was thrown from: " + requestedData);
				Launcher.logger.error("commandOut.write", ioe);
			}
		}
	}
	
	/**
	 * Mirror of enableCharacterButtons with the same limit to direct children; package-private,
	 * unlike its public counterpart.
	 */
	static void disableCharacterButtons()
	{
		Component[] comps = characterListPanel.getComponents();
		for (int i = 0; i < comps.length; ++i) 
		{
			Component c = comps[i];
			if (c instanceof JButton) 
			{
				((JButton) c).setEnabled(false);
			} 
		}
	}
}
