package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MouseInfo;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

import com.bradetec.game.common.PlayerLists;
import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.GameStateHolder;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.VisualEffect;
import com.bradetec.game.graphics.WrappingLabel;
import com.bradetec.game.helper.CombatAbility;
import com.bradetec.game.helper.EquipmentItem;
import com.bradetec.game.helper.GemItem;
import com.bradetec.game.helper.LabelCellRenderer;
import com.bradetec.game.helper.TimestampCellRenderer;
import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.CraftingFrame;
import com.bradetec.game.ui.DeathMarker;
import com.bradetec.game.ui.DialogFrame;
import com.bradetec.game.ui.FriendsPanel;
import com.bradetec.game.ui.GMDevControlFrame;
import com.bradetec.game.ui.HealthManaFrame;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.OptionsPanel;
import com.bradetec.game.ui.ReadFrame;
import com.bradetec.game.ui.ShopFrame;
import com.bradetec.game.ui.SpellsFrame;

/**
 * Handles replies from the server. Each handler below takes the fields of one reply as a String
 * array and updates the static state of the client windows.
 *
 * Reads server messages from one ObjectInputStream and dispatches them by command name. Each
 * message has the form "name-command@v0|v1|...". The loop runs on its own thread and ends only
 * through System.exit or an exception thrown out of run().
 */
public final class ServerMessageHandler implements Runnable {
    /**
     * Account name taken from the prefix of login and character-selection replies; the delete and
     * create handlers send it back in front of their getCharacters and createCharacter requests.
     */
    private String sessionPrefix;
    /**
     * Prefix of every other reply, and the chosen name once a character is played on an already
     * built client; the healing handlers compare the caster with this field, not with
     * ClientFrame.playerName, before they print an experience line.
     */
    private String playerName;
    /**
     * Command part of the reply now being handled; each branch of the dispatch chain in run
     * compares it with one command name.
     */
    private String lastCommand;
    /**
     * Stream read by run; the constructor gives it a String-only filter unless it already carries
     * one.
     */
    private ObjectInputStream input;

    int pendingCount = 0;

    private ArrayList pendingMessages = new ArrayList();
    private ArrayList queuedMessages = new ArrayList();

    /**
     * Raw text of the reply being handled, readable from other classes; it is set to "" at the top
     * of each pass, so it is empty while the loop waits on the next read.
     */
    public static String lastMessage;


    /**
     * The filter is set only when the stream has none, so a filter already on it stays in charge;
     * installing it here, before run calls readObject for the first time, means every object read
     * is checked.
     */
    ServerMessageHandler(ObjectInputStream inputStream) {

        this.input = inputStream;
        if (inputStream.getObjectInputFilter() == null)
            inputStream.setObjectInputFilter(ServerMessageHandler::filterMessage);
    }


    // Server messages are plain strings; no other classes are read from the stream
    private static ObjectInputFilter.Status filterMessage(ObjectInputFilter.FilterInfo info) {
        // serialClass is null for checks that concern no class, such as depth or reference counts,
        // so those stay undecided and the read goes on.
        Class<?> type = info.serialClass();
        if (type == null || type == String.class)
            return ObjectInputFilter.Status.UNDECIDED;
        return ObjectInputFilter.Status.REJECTED;
    }


    @Override
    public final void run() {

        // Each pass reads one reply, drops unusable text, parses it and dispatches it; nothing
        // carries over between passes apart from the three fields set during parsing.
        while (true) {
            lastMessage = "";

            // Read messages from the network connection
            try {
                // readObject blocks until the server sends something; String.valueOf turns a null
                // object into the text "null", which has no "@" and is dropped by the checks
                // below.
                lastMessage = String.valueOf(input.readObject());
            } catch (Exception e) {
                // Any read failure, whether a closed socket, a broken stream or a class refused by
                // the filter, ends the client: an error dialog, ClientFrame.quitGame, then exit
                // status 1, since the stream cannot be read past a failed object.
                Launcher.logger.error("readObject Exception: ", e);

                JOptionPane.showMessageDialog(ClientFrame.layeredPane,
                        ClientFrame.localize("myclient_command_not_working"),
                        ClientFrame.localize("myclient_command_not_working_title"),
                        JOptionPane.ERROR_MESSAGE);

                ClientFrame.quitGame();
                System.exit(1);
            }

            // Skip empty or malformed messages
            if (lastMessage.equals("")) {
                lastMessage = "";
                continue;
            } else if (lastMessage.contains("@") == false) {
                lastMessage = "";
                continue;
            } else if (lastMessage.length() < 4) {
                lastMessage = "";
                continue;
            }

            /*
             * Parsing the message for commandName,
             * playerName, & message
             */
            Launcher.logger.info(lastMessage);

            // Everything before the first "@" is "prefix-command" and the text between the first
            // and a second "@" holds the fields, so "bob-ping@12345" gives prefix "bob", command
            // "ping" and fields ["12345"]. These splits sit outside the try below: a prefix
            // without "-", or nothing after "@", makes the index lookups throw straight out of
            // run.
            String[] temp = lastMessage.split("@");
            String[] commands = temp[0].split("-");
            lastCommand = commands[1];

            // Login and character-selection commands are prefixed with the account name
            if (lastCommand.equals("authenticate") || lastCommand.equals("getCharacters") ||
                    lastCommand.equals("deleteCharacter") || lastCommand.equals("createCharacter") ||
                    lastCommand.equals("playCharacter"))
                sessionPrefix = commands[0];
            else
                playerName = commands[0];

            // The pipe is escaped because split takes a regular expression; String.split also
            // drops trailing empty strings, so a reply that ends in "|" or with empty last fields
            // arrives with fewer fields than were sent.
            String[] vals = temp[1].split("\\|");

            // Compare server response to actual commands
            try {
                // The chain is tested top to bottom and stops at the first match. authenticate
                // carries the result in field 0 and, in field 1, the character list on success or
                // the failure reason otherwise.
                if (lastCommand.equals("authenticate")) {
                    // parseBoolean is true only for "true" in any letter case; every other text,
                    // "1" included, is treated as a failed login.
                    Boolean bs = Boolean.parseBoolean(vals[0]);
                    Boolean success = false;

                    if (bs) {
                        Launcher.logger.info("KisnardOnline.propertiesPath: " + Launcher.propertiesPath);

                        // The remember-account choice is written to the launcher's properties file
                        // before the login window closes; a failed write is only logged and the
                        // login still goes ahead.
                        if (Launcher.rememberAccountCheckBox.isSelected()) {
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_ON", "true");
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_NAME", sessionPrefix);
                            try (FileOutputStream out = new FileOutputStream(Launcher.propertiesPath)) {
                                Launcher.configFile.store(out, null);
                            } catch (IOException ex) {
                                Launcher.logger.error("configFile.store(new FileOutputStream(KisnardOnline.propertiesPath)", ex);
                            }
                        } else {
                            // An unticked box also clears the saved name, so the next start shows
                            // no remembered account.
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_ON", "false");
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_NAME", "");
                            try (FileOutputStream out = new FileOutputStream(Launcher.propertiesPath)) {
                                Launcher.configFile.store(out, null);
                            } catch (IOException ex) {
                                Launcher.logger.error("configFile.store(new FileOutputStream(KisnardOnline.propertiesPath)", ex);
                            }
                        }

                        String charList = vals[1];

                        Launcher.logger.info("User has successfully logged in: " + sessionPrefix);

                        // Set before the login frame is disposed, marking that the login step has
                        // finished.
                        Launcher.loginComplete = true;

                        // The login frame goes first, then the character window opens with the
                        // launcher's input, output and socket, so both windows work over one
                        // connection.
                        Launcher.loginFrame.dispose();

                        /*
                        * Launches the main window with character
                        * selection, and creation options.
                        */
                        new CharacterCreationWindow(charList, sessionPrefix, Launcher.input,
                                Launcher.output, Launcher.socket);

                        // Until a character is played the main settings file is not in use and
                        // ClientFrame stays paused; the constructor branch of playCharacter sets
                        // paused back to false.
                        ClientFrame.usesMainConfig = false;
                        ClientFrame.paused = true;
                    } else {
                        // Each known reason clears the password, re-enables the login button and
                        // shows its own warning; a reason other than these three shows nothing and
                        // does not touch the button.
                        if (vals[1].equals("password")) {
                            Launcher.passwordField.setText("");

                            Launcher.logger.error("User has entered an incorrect password: " + sessionPrefix);

                            Launcher.loginButton.setEnabled(true);

                            JOptionPane.showMessageDialog(Launcher.loginWindow,
                                    ClientFrame.localize("login_password_wrong"),
                                    ClientFrame.localize("general_warning"),
                                    JOptionPane.WARNING_MESSAGE);
                        } else if (vals[1].equals("locked")) {
                            Launcher.passwordField.setText("");

                            Launcher.logger.error("Account is locked: " + sessionPrefix);

                            Launcher.loginButton.setEnabled(true);

                            JOptionPane.showMessageDialog(Launcher.loginWindow,
                                    ClientFrame.localize("login_account_locked"),
                                    ClientFrame.localize("general_warning"),
                                    JOptionPane.WARNING_MESSAGE);
                        } else if (vals[1].equals("loggedin")) {
                            Launcher.passwordField.setText("");

                            Launcher.logger.error("Account is already logged in: " + sessionPrefix);

                            Launcher.loginButton.setEnabled(true);

                            JOptionPane.showMessageDialog(Launcher.loginWindow,
                                    ClientFrame.localize("login_account_logged_in"),
                                    ClientFrame.localize("general_warning"),
                                    JOptionPane.WARNING_MESSAGE);
                        }
                    }
                } else if (lastCommand.equals("getCharacters")) {
                    refreshCharacterSlots(vals);
                } else if (lastCommand.equals("deleteCharacter")) {
                    onDeleteCharacterResult(vals);
                } else if (lastCommand.equals("createCharacter")) {
                    onCreateCharacterResult(vals);
                } else if (lastCommand.equals("playCharacter")) {
                    // playCharacter fields: 0 the character name, 1 the status, 2 the failure
                    // reason or, on success, the "x,y" pair for the ClientFrame constructor, 3 a
                    // number stored as cursorIndex, 4 the player position "x,y".
                    String character = vals[0];
                    String charStatus = vals[1];
                    String charError = vals[2];


                    // contains is used, so any status text holding "true" counts as success; the
                    // "false" branch is tested only when "true" is absent, and a status with
                    // neither does nothing.
                    if (charStatus.contains("true")) {
                        short questId = Short.parseShort(vals[3]);

                        String positionValues = vals[4];

                        // Short.parseShort accepts -32768 to 32767; a coordinate outside that
                        // range or not a number throws NumberFormatException, which the catch at
                        // the end of the chain logs and rethrows.
                        String[] newCoords = positionValues.split(",");

                        // Load the initial position coordinates for the player
                        ClientFrame.playerX = Short.parseShort(newCoords[0]);
                        ClientFrame.playerY = Short.parseShort(newCoords[1]);

                        ClientFrame.cursorIndex = questId;


                        // On success, the field named charError carries the "x,y" pair passed to
                        // the ClientFrame constructor.
                        String[] xyZone = charError.split(",");

                        short xPosition = Short.parseShort(xyZone[0]);
                        short yPosition = Short.parseShort(xyZone[1]);

                        // The reader thread takes the character's name, so thread dumps show which
                        // character it serves.
                        ClientFrame.networkThread.setName("commandReceiver-" + character);

                        // The character-selection window closes in both branches below.
                        CharacterCreationWindow.frame.dispose();

                        // Client already running: reset its state for the new character
                        if (ClientFrame.ready) {
                            // gameStarted stays false until applyLoginSettings handles the
                            // firstLoad reply queued below.
                            ClientFrame.gameStarted = false;
                            // Assigned before the reset below, because ClientFrame.playerName and
                            // clientTitle are derived from it.
                            playerName = character;

                            // If you have a character already loaded make sure the following items are reset
                            GMDevControlFrame.isEnabled = true;
                            // These values only hold until the firstLoad reply arrives;
                            // applyLoginSettings then overwrites connected, characterClass,
                            // gender, alignment, flagCount, mapPosition, lastMapPosition, zoneKey,
                            // elapsedSeconds and colorCode with the server's data.
                            ClientFrame.playerName = playerName;
                            ClientFrame.characterClass = "Human";
                            ClientFrame.gender = "M";
                            ClientFrame.alignment = "N";
                            ClientFrame.mapPosition = "100,100";
                            ClientFrame.lastMapPosition = ClientFrame.mapPosition;
                            ClientFrame.flagCount = 0;
                            ClientFrame.elapsedSeconds = 0;
                            ClientFrame.colorCode = "C";
                            ClientFrame.debugMode = false;
                            ClientFrame.connected = false;
                            ClientFrame.loggedIn = false;
                            ClientFrame.startTime = 0;
                            ClientFrame.lastMessageTime = 0;
                            ClientFrame.zoneKey = "0/0";
                            // The two previous-position fields start equal to the coordinates just
                            // parsed from field 4.
                            ClientFrame.defaultIndex = ClientFrame.playerX;
                            ClientFrame.prevPlayerY = ClientFrame.playerY;
                            // Per-character settings path, e.g. "conf/Ann.properties" for a
                            // character named Ann; handleChangeNameResult later swaps the name
                            // inside this path when the character is renamed.
                            ClientFrame.clientTitle = "conf/" + ClientFrame.playerName + ".properties";

                            // invokeAndWait blocks this reader thread until ClientRefreshTask has
                            // finished on the event thread, so the windows are rebuilt before any
                            // reply to the requests below can be read; an interrupt or an
                            // exception inside the task is only logged and the start-up goes on.
                            try {
                                SwingUtilities.invokeAndWait(new ClientRefreshTask(this));
                            } catch (InterruptedException e) {
                                Launcher.logger.error("initGUI()", e);
                            } catch (InvocationTargetException e) {
                                Launcher.logger.error("initGUI()", e);
                            }

                            // Request the server messages
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@serverMessages");

                            // Reserved for the frames and windows to include in the firstLoad query
                            String activeWindows = "";


                            // Collect the frames that are switched on in the settings
                            if (ClientFrame.settings.getProperty("SKILLS_FRAME_ON").equals("true")) {
                                // Each window switched on in settings adds "Name|" to the list,
                                // e.g. "Skills|Quests|" when only those two are on; the list
                                // becomes the tail of the firstLoad request. Every key must exist,
                                // since getProperty returns null for a missing one and the equals
                                // call would then throw.
                                activeWindows += "Skills|";

                                // The skills entry sets clientReady rather than a frame flag of
                                // its own; the other entries set their matching FrameOn flag.
                                ClientFrame.clientReady = true;
                            }

                            if (ClientFrame.settings.getProperty("QUESTS_FRAME_ON").equals("true")) {
                                activeWindows += "Quests|";

                                ClientFrame.questsFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("FRIENDS_FRAME_ON").equals("true")) {
                                activeWindows += "Friends|";

                                ClientFrame.friendsFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("ACTIONS_FRAME_ON").equals("true")) {
                                activeWindows += "Actions|";

                                ClientFrame.actionsFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("BESTIARY_FRAME_ON").equals("true")) {
                                activeWindows += "Bestiary|";

                                ClientFrame.bestiaryFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("COLLECTIONS_FRAME_ON").equals("true")) {
                                activeWindows += "Collections|";

                                ClientFrame.collectionsFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("BACKPACK_FRAME_ON").equals("true")) {
                                activeWindows += "Backpack|";

                                ClientFrame.backpackFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("CHARACTER_FRAME_ON").equals("true")) {
                                activeWindows += "Character|";

                                ClientFrame.characterFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("GUILD_FRAME_ON").equals("true")) {
                                activeWindows += "Guild|";

                                ClientFrame.guildFrameOn = true;
                            }

                            // The GM/DEV control window joins the list without setting any
                            // ClientFrame flag.
                            if (ClientFrame.settings.getProperty("GMDEVCONTROL_FRAME_ON").equals("true"))
                                activeWindows += "GMDEVControl|";


                            if (ClientFrame.settings.getProperty("PREMIUM_SHOP_FRAME_ON").equals("true")) {
                                activeWindows += "PremiumShop|";

                                ClientFrame.premiumShopFrameOn = true;
                            }

                            if (ClientFrame.settings.getProperty("SPELLS_FRAME_ON").equals("true")) {
                                activeWindows += "Spells|";

                                ClientFrame.spellsFrameOn = true;
                            }

                            // Load all active windows
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@firstLoad|" + activeWindows);

                            // Request the queued player messages
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@playerMessageQueue");

                            // Request the mailbox info
                            ClientFrame.commandQueue.add(ClientFrame.playerName + "@mailboxMessageInfo");

                            // ShowMainWindowTask runs later on the event thread, while show, the
                            // glass pane and the cursor below take effect at once on this thread.
                            SwingUtilities.invokeLater(new ShowMainWindowTask(this));

                            ClientFrame.mainFrame.show();

                            // The glass pane of the window that holds layeredPane becomes the
                            // drawing canvas; the cast needs that top-level ancestor to be a
                            // root-pane container such as a JFrame.
                            ClientFrame.canvas = ((RootPaneContainer) ClientFrame.layeredPane.
                                    getTopLevelAncestor()).getGlassPane();

                            // Show the glass pane over the game window
                            ClientFrame.canvas.setVisible(true);

                            // Set the mouse cursor back to default
                            ClientFrame.canvas.setCursor(ClientFrame.defaultCursor);
                        } else {
                            // First character of the session: ClientFrame is built from the
                            // character window's account, streams and socket, with xPosition and
                            // yPosition parsed from field 2.
                            new ClientFrame(CharacterCreationWindow.accountName, sessionPrefix, character,
                                    CharacterCreationWindow.input, CharacterCreationWindow.output,
                                    CharacterCreationWindow.socket, xPosition, yPosition);

                            ClientFrame.paused = false;

                            ClientFrame.busy = true;
                        }
                    } else if (charStatus.contains("false")) {
                        // A refused character re-enables the slot buttons so another one can be
                        // picked; field 2 holds the reason, shown after the localized text.
                        CharacterCreationWindow.enableCharacterButtons();

                        Launcher.logger.error("Character has been banned for: " + charError);

                        JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel,
                                ClientFrame.localize("character_slot_play_failure") + ": " + charError,
                                ClientFrame.localize("general_error"),
                                JOptionPane.WARNING_MESSAGE);
                    }
                } else if (lastCommand.equals("ping")) {
                    /*
                     * Average the round-trip time in milliseconds
                     */
                    long returnTime = System.nanoTime() - Long.parseLong(vals[0]);
                    // Field 0 echoes the System.nanoTime value this client put in its ping, and
                    // nanoTime values only compare within one JVM; the difference in nanoseconds
                    // divided by 1,000,000 gives whole milliseconds, e.g. 45,000,000 ns gives 45.
                    long time = returnTime / 1000000;
                    // Each new sample is averaged with the stored value, so older samples lose
                    // half their weight every time: 40 ms stored and 60 ms measured give 50 ms,
                    // with integer division dropping any fraction.
                    ClientFrame.lastSendTime = (ClientFrame.lastSendTime + time) / 2;
                    ClientFrame.chatPanel2.repaint();
                } else if (lastCommand.equals("updateTimeOfDay")) {
                    // Window replies from here on are usually wrapped in a task with this handler
                    // and the fields and run later on the event thread.
                    SwingUtilities.invokeLater(new TimeOfDayUpdateTask(this, vals));
                } else if (lastCommand.equals("friendsWindow")) {
                    SwingUtilities.invokeLater(new FriendsWindowTask(this, vals));
                } else if (lastCommand.equals("actionsWindow")) {
                    SwingUtilities.invokeLater(new InventoryRefresher(this, vals));
                } else if (lastCommand.equals("actionsCooldown")) {
                    startCountdownTimer(vals);
                } else if (lastCommand.equals("spellsWindow")) {
                    String[] value = vals;

                    // Restart the spells refresh timer
                    if (SpellsFrame.refreshTimer != null)
                        SpellsFrame.refreshTimer.stop();

                    // The old refresh timer is stopped before a new one replaces it, so only one
                    // ticks; a Swing timer built with a 1000 ms delay fires TimerTickListener on
                    // the event thread once a second, the first time after one second.
                    SwingUtilities.invokeLater(new SpellsWindowTask(this, value));

                    SpellsFrame.refreshTimer = new Timer(1000, new TimerTickListener(this));
                    SpellsFrame.refreshTimer.start();
                } else if (lastCommand.equals("skillsWindow")) {
                    SwingUtilities.invokeLater(new SkillsTableUpdateTask(this, vals));
                } else if (lastCommand.equals("singleSkillsWindow")) {
                    SwingUtilities.invokeLater(new CharacterStatsUpdateTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowMisc")) {
                    SwingUtilities.invokeLater(new GmMiscWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowTeleport")) {
                    SwingUtilities.invokeLater(new GmTeleportWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowSpawn")) {
                    SwingUtilities.invokeLater(new GmSpawnWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowPlayers")) {
                    SwingUtilities.invokeLater(new GmPlayersWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowSettings")) {
                    SwingUtilities.invokeLater(new GmSettingsWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowSystem")) {
                    SwingUtilities.invokeLater(new GmSystemWindowTask(this, vals));
                } else if (lastCommand.equals("gmdevcontrolWindowEvents")) {
                    SwingUtilities.invokeLater(new GmEventsWindowTask(this, vals));
                } else if (lastCommand.equals("editDevGMSetting")) {
                    String[] value = vals;

                    // On success fields 1 and 2 are the setting name and its new value, filled
                    // into [SETTING] and [NEW_VALUE]; on failure field 1 is the reason, and a
                    // reason other than the two known ones leaves the shown text empty.
                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String setting = value[1];
                        String setting2 = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_settings_edit_success");
                        resultStr = resultStr.replace("[SETTING]", setting);
                        resultStr = resultStr.replace("[NEW_VALUE]", setting2);

                        ClientFrame.showMessage("server", resultStr);
                    } else {
                        String setting = value[1];

                        String errorMessage = "";

                        if (setting.equals("badsettingname"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_settings_edit_error_badsettingname");
                        else if (setting.equals("permissionsedit"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_settings_edit_error_permissionsedit");

                        ClientFrame.showMessage("server", errorMessage);
                    }
                } else if (lastCommand.equals("changePlayerNameGMDEV")) {
                    String[] value = vals;

                    // On success the old and new names fill the template and both name fields of
                    // the GM/DEV frame are cleared; on failure field 1 is one reason word mapped
                    // to a localized text, and an unknown word leaves the text empty. Most keys
                    // are shared with the player's own rename in handleChangeNameResult.
                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String oldName = value[1];
                        String newName = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_names_changecharacter_success");
                        resultStr = resultStr.replace("[OLD_NAME]", oldName);
                        resultStr = resultStr.replace("[NEW_NAME]", newName);

                        ClientFrame.showMessage("server", resultStr);

                        GMDevControlFrame.playerNameField.setText("");
                        GMDevControlFrame.playerNameConfirmField.setText("");
                    } else {
                        String error = value[1];

                        String errorMessage = "";

                        if (error.equals("doesnotexist"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_change_error_doesnotexist");
                        else if (error.equals("exists"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_exists");
                        else if (error.equals("short"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_short");
                        else if (error.equals("long"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_long");
                        else if (error.equals("alphaonly"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_alphaonly");
                        else if (error.equals("impersonator"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_impersonator");
                        else if (error.equals("account"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_account");
                        else if (error.equals("corpses"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_corpses");
                        else if (error.equals("buffs"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_buffs");
                        else if (error.equals("cooldowns"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_cooldowns");
                        else if (error.equals("guild"))
                            errorMessage = ClientFrame.localize("myclient_change_name_failure_guild");

                        ClientFrame.showMessage("server", errorMessage);
                    }
                } else if (lastCommand.equals("changeGuildNameGMDEV")) {
                    String[] value = vals;

                    // Guild renames follow the same pattern with guild keys; only the
                    // "doesnotexist" text is shared with character renames.
                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String oldName = value[1];
                        String newName = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_names_changeguild_success");
                        resultStr = resultStr.replace("[OLD_NAME]", oldName);
                        resultStr = resultStr.replace("[NEW_NAME]", newName);

                        ClientFrame.showMessage("server", resultStr);

                        GMDevControlFrame.guildNameField.setText("");
                        GMDevControlFrame.guildNameConfirmField.setText("");
                    } else {
                        String error = value[1];

                        String errorMessage = "";

                        if (error.equals("doesnotexist"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_change_error_doesnotexist");
                        else if (error.equals("exists"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_changeguild_error_exists");
                        else if (error.equals("short"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_changeguild_error_short");
                        else if (error.equals("long"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_changeguild_error_long");
                        else if (error.equals("alphaonly"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_names_changeguild_error_alphaonly");

                        ClientFrame.showMessage("server", errorMessage);
                    }
                } else if (lastCommand.equals("changeGuildTagGMDEV")) {
                    onGuildNameChangeResult(vals);
                } else if (lastCommand.equals("changePetNameGMDEV")) {
                    onPetNameChangeResult(vals);
                } else if (lastCommand.equals("mailboxWindow")) {
                    SwingUtilities.invokeLater(new MailboxWindowTask(this, vals));
                } else if (lastCommand.equals("mailDetails")) {
                    SwingUtilities.invokeLater(new MailDetailsTab(this, vals));
                } else if (lastCommand.equals("mailClaimGift")) {
                    String[] values = vals;

                    // Field 1 is the item name, which may hold rarity words; a failed claim prints
                    // nothing.
                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    if (isValid) {
                        String oldName = values[1];

                        String resultStr = ClientFrame.localize("mailboxframe_claim_success");
                        resultStr = resultStr.replace("[WAI_NAME]", oldName);

                        // Rarity words are plain substrings swapped for their localized text
                        // wherever they appear; none of the five keys contains another, so their
                        // order does not change the result. The same five replacements recur
                        // throughout this class.
                        resultStr = resultStr.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
                        resultStr = resultStr.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
                        resultStr = resultStr.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
                        resultStr = resultStr.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
                        resultStr = resultStr.replace("rarity_event", ClientFrame.localize("rarity_event"));

                        ClientFrame.showMessage("server", resultStr);
                    }
                } else if (lastCommand.equals("questsWindow")) {
                    SwingUtilities.invokeLater(new QuestsWindowTask(this, vals));
                } else if (lastCommand.equals("questDetails")) {
                    SwingUtilities.invokeLater(new QuestDetailsTask(this, vals));
                } else if (lastCommand.equals("dailyQuestMessage")) {
                    SwingUtilities.invokeLater(new QuestsRefreshTask(this, vals));
                } else if (lastCommand.equals("dailyQuestReset")) {
                    showDailyQuestReset();
                } else if (lastCommand.equals("questMessage")) {
                    // Most commands from here on go to one private handler each; the handler below
                    // a command is the one that reads its fields.
                    queueLoginUpdate(vals);
                } else if (lastCommand.equals("lootMessage")) {
                    showRarityServerMessages(vals);
                } else if (lastCommand.equals("guildMessage")) {
                    queueInventoryUpdate(vals);
                } else if (lastCommand.equals("backpackWindow")) {
                    // A backpack reply first asks for refreshes of open windows that list backpack
                    // items, then rebuilds the backpack; see refreshOpenWindows.
                    refreshOpenWindows(vals);
                } else if (lastCommand.equals("marketplaceWindow")) {
                    queueMarketUpdate(vals);
                } else if (lastCommand.equals("marketplaceBuyList")) {
                    queueServerNotice(vals);
                } else if (lastCommand.equals("marketplaceBuyPurchase")) {
                    onMarketBuyResult(vals);
                } else if (lastCommand.equals("marketplaceBuyCancelListing")) {
                    onCancelListingResult(vals);
                } else if (lastCommand.equals("marketplaceListWindow")) {
                    closeShopWindows(vals);
                } else if (lastCommand.equals("marketplaceListDetails")) {
                    populateItemTables(vals);
                } else if (lastCommand.equals("marketplaceListCreateListing")) {
                    onListingResult(vals);
                } else if (lastCommand.equals("accountBankWindow")) {
                    onBatchReceived(vals);
                } else if (lastCommand.equals("bankWindow")) {
                    onStateUpdate(vals);
                } else if (lastCommand.equals("characterWindow")) {
                    onEventUpdate(vals);
                } else if (lastCommand.equals("shopBuyWindow")) {
                    onDevGmShopResult(vals);
                } else if (lastCommand.equals("shopSellWindow")) {
                    onPlayerUpdate(vals);
                } else if (lastCommand.equals("shopTradesWindow")) {
                    onWorldUpdate(vals);
                } else if (lastCommand.equals("bestiaryWindow")) {
                    onChatUpdate(vals);
                } else if (lastCommand.equals("collectionsWindow")) {
                    onGuildUpdate(vals);
                } else if (lastCommand.equals("collectionsWindowTurnIn")) {
                    onCollectionTurnIn(vals);
                } else if (lastCommand.equals("premiumShopBuyWindow")) {
                    onPartyUpdate(vals);
                } else if (lastCommand.equals("craftingWindow")) {
                    onBankUpdate(vals);
                } else if (lastCommand.equals("enchantingWindow")) {
                    onHouseUpdate(vals);
                } else if (lastCommand.equals("enchantingMergeWindow")) {
                    onLootUpdate(vals);
                } else if (lastCommand.equals("dialogWindow")) {
                    onQuestUpdate(vals);
                } else if (lastCommand.equals("readWindow")) {
                    resetReadFrame(vals);
                } else if (lastCommand.equals("corpseWindow")) {
                    onAuctionUpdate(vals);
                } else if (lastCommand.equals("rivalsWindow")) {
                    onMailUpdate(vals);
                } else if (lastCommand.equals("newCharacterWindow")) {
                    showNewCharacterFrame();
                } else if (lastCommand.equals("tradeWindow")) {
                    onTradeStatusUpdate(vals);
                } else if (lastCommand.equals("tradeMessages")) {
                    onTradeTransfer(vals);
                } else if (lastCommand.equals("addFriend")) {
                    onAddFriendResult(vals);
                } else if (lastCommand.equals("addedAsFriend")) {
                    onFriendAddedNotice(vals);
                } else if (lastCommand.equals("removeFriend")) {
                    onRemoveFriendResult(vals);
                } else if (lastCommand.equals("removedAsFriend")) {
                    onRemovedAsFriendNotice(vals);
                } else if (lastCommand.equals("startTrade")) {
                    onTradeStartResult(vals);
                } else if (lastCommand.equals("startedTrade")) {
                    onTradeReceivedNotice(vals);
                } else if (lastCommand.equals("cancelTrade")) {
                    onTradeCancelResult(vals);
                } else if (lastCommand.equals("canceledTrade")) {
                    onTradeCanceledNotice(vals);
                } else if (lastCommand.equals("rejectTrade")) {
                    onTradeRejectResult(vals);
                } else if (lastCommand.equals("rejectedTrade")) {
                    onTradeRejectedNotice(vals);
                } else if (lastCommand.equals("acceptTrade")) {
                    onTradeAcceptResult(vals);
                } else if (lastCommand.equals("acceptedTrade")) {
                    onTradeAcceptedNotice(vals);
                } else if (lastCommand.equals("updateTrade")) {
                    onTradeUpdateFailure(vals);
                } else if (lastCommand.equals("unlootedTrade")) {
                    onTradeFinalizeLooted(vals);
                } else if (lastCommand.equals("finalizeTrade")) {
                    onTradeFinalizeResult(vals);
                } else if (lastCommand.equals("guildWindow")) {
                    onInventoryUpdate(vals);
                } else if (lastCommand.equals("guildRequestsWindow")) {
                    onEquipmentUpdate(vals);
                } else if (lastCommand.equals("guildLevelWindow")) {
                    onSkillUpdate(vals);
                } else if (lastCommand.equals("guildHistoryWindow")) {
                    onStatsUpdate(vals);
                } else if (lastCommand.equals("guildListWindow")) {
                    onMapUpdate(vals);
                } else if (lastCommand.equals("readMessage")) {
                    onReadShout(vals);
                } else if (lastCommand.equals("firstLoad")) {
                    // firstLoad ends the start-up sequence queued in the playCharacter branch.
                    applyLoginSettings(vals);
                } else if (lastCommand.equals("walkNorth") || lastCommand.equals("walkNorthEast") ||
                        lastCommand.equals("walkNorthWest") || lastCommand.equals("walkEast") ||
                        lastCommand.equals("walkSouth") || lastCommand.equals("walkSouthEast") ||
                        lastCommand.equals("walkSouthWest") || lastCommand.equals("walkWest")) {

                    // All eight walk replies share one handler, which moves the player on success,
                    // closes open panels and may queue pickups for items on the new tile.
                    autoLootItems(vals);
                } else if (lastCommand.equals("walkUnderground")) {
                    // walkUnderground only switches ClientFrame.connected and repaints.
                    updateAutoFlag(vals);
                } else if (lastCommand.equals("useBackpackItem")) {
                    handleActionResult(vals);
                } else if (lastCommand.equals("equipFailure")) {
                    showEquipFailure(vals);
                } else if (lastCommand.equals("useSpell")) {
                    handleSpellCast(vals);
                } else if (lastCommand.equals("castSpell")) {
                    handleSpellBuff(vals);
                } else if (lastCommand.equals("spellsRegisterAction")) {
                    showSpellLocked(vals);
                } else if (lastCommand.equals("registerUnlock")) {

                    showUnlockRegister(vals);
                } else if (lastCommand.equals("registerBoost")) {
                    showServerBoost(vals);
                } else if (lastCommand.equals("registerSpell")) {
                    showSpellRegister(vals);
                } else if (lastCommand.equals("addFactionShard")) {

                    showFactionShardAdd(vals);
                } else if (lastCommand.equals("useAction")) {
                    showNoWeaponArmorInBackpack(vals);
                } else if (lastCommand.equals("enchantingOutcomeLevel")) {
                    showEnchantLevelSuccess(vals);
                } else if (lastCommand.equals("enchantingOutcomeMerge")) {

                    showEnchantMergeSuccess(vals);
                } else if (lastCommand.equals("doubleClickOnMap")) {
                    showUseFailure(vals);
                } else if (lastCommand.equals("guildCreated")) {
                    showLocalizedMessage2(vals);
                } else if (lastCommand.equals("spellHealPlayer")) {
                    handleHealingSpell(vals);
                } else if (lastCommand.equals("tradeskillHealPlayer")) {
                    handleHealingTradeskill(vals);
                } else if (lastCommand.equals("tradeskillHealBuffPlayer")) {
                    handleHealingBuff(vals);
                } else if (lastCommand.equals("useTradeskillItem")) {
                    handleTradeskillResult(vals);
                } else if (lastCommand.equals("tradeskillAction")) {
                    handleTradeskillCompletion(vals);
                } else if (lastCommand.equals("youDied")) {
                    handlePlayerDeath(vals);
                } else if (lastCommand.equals("lootDropDeath")) {
                    handleDeathLoot(vals);
                } else if (lastCommand.equals("unlootDropDeath")) {
                    showDeathDrops(vals);
                } else if (lastCommand.equals("modalMessage")) {
                    // modalMessage fields go to MessageDialogTask on the event thread.
                    dispatchToUi(vals);
                } else if (lastCommand.equals("serverRates")) {
                    // serverRates carries 35 fields, five for each of seven rate groups; see
                    // parseActiveEvents.
                    parseActiveEvents(vals);
                } else if (lastCommand.equals("serverMessages")) {
                    sendRarityMessages(vals);
                } else if (lastCommand.equals("serverMessage")) {
                    showLocalizedMessage(vals);
                } else if (lastCommand.equals("serverMessageDynamic")) {
                    showFormattedMessage(vals);
                } else if (lastCommand.equals("petMessage")) {
                    showPetEvent(vals);
                } else if (lastCommand.equals("gameMessageDynamic")) {
                    showFormattedGameMessage(vals);
                } else if (lastCommand.equals("attack")) {
                    applyPrompt(vals);
                } else if (lastCommand.equals("attackOff")) {
                    clearPromptIfConfirmed(vals);
                } else if (lastCommand.equals("slayed")) {
                    resetPrompt(vals);
                } else if (lastCommand.equals("attackeeMoved")) {
                    applyPromptUnlessAggroLost(vals);
                } else if (lastCommand.equals("groundMoveOrPickupItem")) {
                    showBackpackFullMessage(vals);
                } else if (lastCommand.equals("updateEntityLocations")) {
                    // The four location replies each clear and rebuild DragState maps before a
                    // repaint is queued.
                    loadImageTables(vals);
                } else if (lastCommand.equals("updatePlayerLocations")) {
                    loadCharacterState(vals);
                } else if (lastCommand.equals("updateObjectLocations")) {
                    loadObjectTable(vals);
                } else if (lastCommand.equals("updateItemLocations")) {
                    loadGroundItems(vals);
                } else if (lastCommand.equals("buffsAppliedData")) {
                    loadSpellAndItemSlots(vals);
                } else if (lastCommand.equals("updatePlayerHealthAndMana")) {
                    applyTitles(vals);
                } else if (lastCommand.equals("updateTempCrim")) {
                    applyCriminalStatus(vals);
                } else if (lastCommand.equals("updateActivePVP")) {
                    applyPvpStatus(vals);
                } else if (lastCommand.equals("updatePlayerWeight")) {
                    applyGuildTag(vals);
                } else if (lastCommand.equals("updatePlayerAllegiance")) {
                    applyLevel(vals);
                } else if (lastCommand.equals("useNameChange")) {
                    // useNameChange opens a modal input dialog from this reader thread, so no
                    // further replies are read until the dialog closes.
                    promptChangeName();
                } else if (lastCommand.equals("changeName")) {
                    handleChangeNameResult(vals);
                } else if (lastCommand.equals("useNameChangePet")) {
                    promptPetRename(vals);
                } else if (lastCommand.equals("changeNamePet")) {
                    showPetNameResult(vals);
                } else if (lastCommand.equals("petStableWindow")) {
                    showComingSoon();
                } else if (lastCommand.equals("dealtHit")) {
                    showCombatHit(vals);
                } else if (lastCommand.equals("receivedHitBlocked")) {
                    showBlockResult(vals);
                } else if (lastCommand.equals("receivedHit")) {
                    applyDamageUpdate(vals);
                } else if (lastCommand.equals("dealtSpellHit")) {
                    showDirectDamage(vals);
                } else if (lastCommand.equals("receivedSpellHit")) {
                    applyCostUpdate(vals);
                } else if (lastCommand.equals("onScreenNoise")) {
                    playSoundEffect(vals);
                } else if (lastCommand.equals("onScreenPaint")) {
                    spawnEffect(vals);
                } else if (lastCommand.equals("lvledUp")) {
                    showLevelUp(vals);
                } else if (lastCommand.equals("playerMessageQueue")) {
                    showMessageQueue(vals);
                } else if (lastCommand.equals("mailboxMessageInfo")) {
                    showMailNotices(vals);
                } else if (lastCommand.equals("holidayActive")) {
                    showHolidayActive(vals);
                } else if (lastCommand.equals("teleportItem")) {
                    showTeleportResult(vals);
                } else if (lastCommand.equals("teleport")) {
                    showGmTeleportResult(vals);
                } else if (lastCommand.equals("teleported")) {
                    refreshAndForwardMessage(vals);
                } else if (lastCommand.equals("summon")) {
                    handleTeleportResponse(vals);
                } else if (lastCommand.equals("summoned")) {
                    refreshAndForwardNotice(vals);
                } else if (lastCommand.equals("warpTo")) {
                    handleGmTeleportResponse(vals);
                } else if (lastCommand.equals("ban")) {
                    handlePlayersResponse(vals);
                } else if (lastCommand.equals("banned")) {
                    showBannedMessage(vals);
                } else if (lastCommand.equals("kick")) {
                    handlePlayersResponseAlt(vals);
                } else if (lastCommand.equals("kicked")) {
                    handleKickNotice(vals);
                } else if (lastCommand.equals("spawnNPCMonster")) {
                    handleSpawnNpcMonsterResponse(vals);
                } else if (lastCommand.equals("switchLevel")) {
                    handleSwitchLevelResponse(vals);
                } else if (lastCommand.equals("switchedLevel")) {
                    forwardServerMessage(vals);
                } else if (lastCommand.equals("autoPickupToggle")) {
                    handleLootSettingResponse(vals);
                } else if (lastCommand.equals("invisibilityToggle")) {
                    handleInvisibilityToggle(vals);
                } else if (lastCommand.equals("walkAnywhereToggle")) {
                    handleWalkAnywhereToggle(vals);
                } else if (lastCommand.equals("holidayToggle")) {
                    handleHolidayToggle(vals);
                } else if (lastCommand.equals("shutdown")) {
                    handleShutdownResponse(vals);
                } else if (lastCommand.equals("serverShutdown")) {
                    showServerShutdown();
                } else if (lastCommand.equals("serverShutdownMessage")) {
                    showShutdownMessage(vals);
                } else if (lastCommand.equals("shopBuyWindowPurchase")) {
                    handleShopBuyResult(vals);
                } else if (lastCommand.equals("shopSellWindowSale")) {
                    handleShopSellResult(vals);
                } else if (lastCommand.equals("shopTradesWindowTrade")) {
                    handleShopTradeResult(vals);
                } else if (lastCommand.equals("premiumShopBuyWindowPurchase")) {
                    handlePremiumPurchaseResult(vals);
                } else if (lastCommand.equals("researchMessage")) {
                    showUnlockText(vals);
                } else if (lastCommand.equals("changeProtectLevel")) {
                    reportRawSystemError(vals);
                } else if (lastCommand.equals("protectLevelMessage")) {
                    handleProtectLevelChange(vals);
                } else if (lastCommand.equals("changeSleepTime")) {
                    reportRawSystemError2(vals);
                } else if (lastCommand.equals("changeWalkSpeed")) {

                    reportRawSystemError3(vals);
                } else if (lastCommand.equals("walkSpeedMessage")) {
                    handleWalkSpeedChange(vals);
                } else if (lastCommand.equals("monsterWalkSpeedMessage")) {
                    handleMonsterWalkSpeedChange(vals);
                } else if (lastCommand.equals("editTemporaryTile")) {
                    reportRawSystemError4(vals);
                } else if (lastCommand.equals("temporaryTilesMessage")) {
                    handleItemTableUpdate(vals);
                } else if (lastCommand.equals("editAdRewards")) {
                    reportRawSystemError5(vals);
                } else if (lastCommand.equals("sendServerMessage")) {
                    reportRawSystemError6(vals);
                } else if (lastCommand.equals("respawnCorpse")) {
                    reportRawSystemError7(vals);
                } else if (lastCommand.equals("spawnGate")) {
                    handleSpawnGateResult(vals);
                } else if (lastCommand.equals("generalChat")) {

                    handleGeneralChatMessage(vals);
                } else if (lastCommand.equals("whisperChat")) {
                    handleWhisperMessage(vals);
                } else if (lastCommand.equals("guildChat")) {
                    handleGuildMessage(vals);
                } else if (lastCommand.equals("globalChat")) {
                    handleGlobalMessage(vals);
                } else if (lastCommand.equals("switchCharacter")) {
                    playCaveIntroMusic();
                } else if (lastCommand.equals("logonoffMessages")) {
                    handlePlayerLoginLogout(vals);
                } else if (lastCommand.equals("updateGlobalLoot")) {
                    handleGlobalLootResponse(vals);
                } else if (lastCommand.equals("sendSubscriberEmail")) {
                    handleSubscriberEmailResult(vals);
                } else {
                    // Replies not matched above: heartbeats are ignored, commandNotSupported shows
                    // an error dialog titled with field 0, and any other command is dropped after
                    // the info log line every reply gets.
                    if (lastCommand.equals("heart")) {
                        // Heartbeats need no handling
                    } else if (lastCommand.equals("commandNotSupported")) {
                        JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_supported"), vals[0], JOptionPane.ERROR_MESSAGE);
                    }
                }
            } catch (MissingResourceException e) {
                // A MissingResourceException is only logged; the loop moves on to the next reply.
                Launcher.logger.error("MissingResourceException: ", e);
            } catch (Exception e) {
                // Any other exception is logged and rethrown; it propagates out of run, which ends
                // the thread running this loop, and no further replies are handled.
                Launcher.logger.error("Exception: ", e);
                throw e;
            }
        }
    }

	/**
	 * Fills the slot arrays of CharacterCreationWindow from a getCharacters reply and rebuilds the
	 * four slot panels: a slot whose name is the text "null" gets a create button, any other slot
	 * a name, level, picture, play button and delete button.
	 */
	private static void refreshCharacterSlots(String[] values) {
		// "EMPTY" means the account has no characters; the arrays then keep what they held, which
		// after a delete or create is "null" in every name.
		if (!values[0].equals("EMPTY")) {
			int slotIndex = 0;

			// each character is sent as ten consecutive fields
			for (int i = 0; i < values.length; i += 10) {
				// Field order inside each group: id, name, class, level, race, gender, image,
				// alignment score, flag and title; 20 fields fill slots 0 and 1 and leave slots 2
				// and 3 as they were.
				CharacterCreationWindow.slotIds[slotIndex] = values[i];
				CharacterCreationWindow.slotNames[slotIndex] = values[i + 1];
				CharacterCreationWindow.slotClasses[slotIndex] = values[i + 2];
				CharacterCreationWindow.slotLevels[slotIndex] = values[i + 3];
				CharacterCreationWindow.slotRaces[slotIndex] = values[i + 4];
				CharacterCreationWindow.slotGenders[slotIndex] = values[i + 5];
				CharacterCreationWindow.slotImages[slotIndex] = values[i + 6];
				// The score must parse as an integer; it chooses the name color below.
				CharacterCreationWindow.slotScores[slotIndex] = Integer.parseInt(values[i + 7]);
				CharacterCreationWindow.slotFlags[slotIndex] = values[i + 8];
				CharacterCreationWindow.slotTitles[slotIndex] = values[i + 9];
				slotIndex++;
			}
		}

		int slotIndex;
		// All four slots are redrawn, whether this reply filled them or not.
		for (slotIndex = 0; slotIndex < 4; slotIndex++) {
			// The four-letter text "null", not a null reference, marks an empty slot.
			if (!CharacterCreationWindow.slotNames[slotIndex].equals("null")) {
				Launcher.logger.trace(String.valueOf(String.valueOf(CharacterCreationWindow.slotIds[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotTitles[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotClasses[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotLevels[slotIndex])));
				CharacterCreationWindow.infoLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				CharacterCreationWindow.spriteLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				CharacterCreationWindow.detailLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 12.0F));
				CharacterCreationWindow.infoLabels[slotIndex].setText(CharacterCreationWindow.slotNames[slotIndex]);
				// A title of "N" means none: the title label keeps its old text and is left out of
				// the panel below.
				if (!CharacterCreationWindow.slotTitles[slotIndex].equals("N")) {
					CharacterCreationWindow.spriteLabels[slotIndex].setText(CharacterCreationWindow.slotTitles[slotIndex]);
				}

				CharacterCreationWindow.detailLabels[slotIndex].setText(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_levelLabel_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotLevels[slotIndex])));
				// Icons follow race and gender pairs; gender D or G selects the dev or GM icon
				// whatever the race, and any other pair falls back to the human male icon.
				if (CharacterCreationWindow.slotRaces[slotIndex].equals("Human") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Human") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Orc") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.orcMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Orc") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.orcFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Tundrian") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.tundrianMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Tundrian") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.tundrianFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Brimlock") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.brimlockMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Brimlock") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.brimlockFemaleIcon);
				} else if (CharacterCreationWindow.slotGenders[slotIndex].equals("D")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.devIcon);
				} else if (CharacterCreationWindow.slotGenders[slotIndex].equals("G")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.gmIcon);
				} else {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanMaleIcon);
				}

				// a custom image replaces the default race icon
				if (!CharacterCreationWindow.slotImages[slotIndex].equals("no")) {
					// "no" means no custom image; a .gif name goes through GifLoader, other files
					// through ImageLoader, whose image is cast to BufferedImage, both under
					// res/images/.
					if (CharacterCreationWindow.slotImages[slotIndex].endsWith(".gif")) {
						CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(GifLoader.getInstance().load("res/images/".concat(String.valueOf(CharacterCreationWindow.slotImages[slotIndex]))));
					} else {
						BufferedImage characterImage = (BufferedImage) ImageLoader.getInstance().load("res/images/".concat(String.valueOf(CharacterCreationWindow.slotImages[slotIndex]))).getImage();
						CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(new ImageIcon(characterImage));
					}
				}

				// Four columns and seven rows; the weighted first and last cells keep the content
				// in column 1, rows 1 to 5, centered in the panel.
				GridBagLayout gridBagLayout = new GridBagLayout();
				gridBagLayout.columnWidths = new int[4];
				gridBagLayout.rowHeights = new int[7];
				gridBagLayout.columnWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				gridBagLayout.rowWeights = new double[]{1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 4.9E-324D};
				CharacterCreationWindow.spritePanels[slotIndex].setBackground(ClientFrame.backgroundColor);
				CharacterCreationWindow.spritePanels[slotIndex].setLayout(gridBagLayout);
				// Color priority: a "DEV " or "GM " prefix first, then score bands, e.g. -7000 is
				// not below -8000 but is below -6000 and gets the sinful color, 10000 is still
				// moral and 10001 is saint; the flag check after the chain overrides all of them.
				if (CharacterCreationWindow.infoLabels[slotIndex].getText().startsWith("DEV ")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.devColor);
				} else if (CharacterCreationWindow.infoLabels[slotIndex].getText().startsWith("GM ")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.gmColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -10000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.devilColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -8000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.evilColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -6000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.sinfulColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -4000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.corruptColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -2000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.taintedColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 2000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.neutralColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 4000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.behavedColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 6000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.goodColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 8000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.blessedColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] <= 10000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.moralColor);
				} else {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.saintColor);
				}

				// A flag of "y" switches the name to the highlight color, whatever was chosen
				// above.
				if (CharacterCreationWindow.slotFlags[slotIndex].equals("y")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.highlightColor);
				}

				CharacterCreationWindow.spriteLabels[slotIndex].setForeground(ClientFrame.infoColor);
				// A new panel per slot holds the title label, when there is one, followed by the
				// name label.
				JPanel infoPanel = new JPanel();
				if (!CharacterCreationWindow.slotTitles[slotIndex].equals("N")) {
					infoPanel.add(CharacterCreationWindow.spriteLabels[slotIndex]);
				}

				infoPanel.add(CharacterCreationWindow.infoLabels[slotIndex]);
				infoPanel.setBackground(ClientFrame.backgroundColor);
				// Column 1 holds, from row 1 down, the name panel, the level label, the picture
				// and the play button; the delete button sits in row 5.
				GridBagConstraints infoPanelConstraints = new GridBagConstraints();
				infoPanelConstraints.insets = new Insets(0, 0, 5, 5);
				infoPanelConstraints.gridx = 1;
				infoPanelConstraints.gridy = 1;
				CharacterCreationWindow.spritePanels[slotIndex].add(infoPanel, infoPanelConstraints);
				GridBagConstraints levelLabelConstraints = new GridBagConstraints();
				levelLabelConstraints.insets = new Insets(0, 0, 5, 5);
				levelLabelConstraints.gridx = 1;
				levelLabelConstraints.gridy = 2;
				CharacterCreationWindow.detailLabels[slotIndex].setForeground(ClientFrame.colorNone);
				CharacterCreationWindow.spritePanels[slotIndex].add(CharacterCreationWindow.detailLabels[slotIndex], levelLabelConstraints);
				GridBagConstraints imagePanelConstraints = new GridBagConstraints();
				imagePanelConstraints.insets = new Insets(0, 0, 5, 5);
				imagePanelConstraints.gridx = 1;
				imagePanelConstraints.gridy = 3;
				CharacterCreationWindow.spritePanels[slotIndex].add(CharacterCreationWindow.descriptionLabels[slotIndex], imagePanelConstraints);
				CharacterCreationWindow.spritePanels[slotIndex].setBorder(CharacterCreationWindow.etchedBorder);
				JButton playButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_playBtn_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex])));
				playButton.setForeground(ClientFrame.colorNone);
				playButton.setBackground(ClientFrame.backgroundColor);
				playButton.setOpaque(true);
				playButton.setFont(ClientFrame.gameFont.deriveFont(0, 14.0F));
				GridBagConstraints playButtonConstraints = new GridBagConstraints();
				playButtonConstraints.insets = new Insets(0, 0, 5, 5);
				playButtonConstraints.gridx = 1;
				playButtonConstraints.gridy = 4;
				CharacterCreationWindow.spritePanels[slotIndex].add(playButton, playButtonConstraints);
				JButton deleteButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_deleteBtn_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex])));
				deleteButton.setForeground(ClientFrame.colorNotMet);
				deleteButton.setBackground(ClientFrame.backgroundColor);
				deleteButton.setOpaque(true);
				deleteButton.setFont(ClientFrame.gameFont.deriveFont(0, 12.0F));
				GridBagConstraints deleteButtonConstraints = new GridBagConstraints();
				// Anchor 14 is GridBagConstraints.SOUTHEAST, placing the delete button at the
				// lower right of its two-column cell.
				deleteButtonConstraints.anchor = 14;
				deleteButtonConstraints.gridwidth = 2;
				deleteButtonConstraints.gridx = 1;
				deleteButtonConstraints.gridy = 5;
				CharacterCreationWindow.spritePanels[slotIndex].add(deleteButton, deleteButtonConstraints);
				// Buttons are found again by their text and bound to actions; setAction replaces
				// the button text with the action's name, so the text is set back right after. The
				// play button gets exitAction and the delete button randomizeAction.
				Component[] components = CharacterCreationWindow.spritePanels[slotIndex].getComponents();

				// bind the slot's buttons to their actions by their labels
				for (int buttonIndex = 0; buttonIndex < components.length; buttonIndex++) {
					Component c;
					if ((c = components[buttonIndex]) instanceof JButton) {
						if (((JButton) c).getText().equals(ClientFrame.localize("character_slot_playBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex])) {
							((JButton) c).getActionMap().put("playButtonPress", CharacterCreationWindow.exitAction);
							((JButton) c).setAction(CharacterCreationWindow.exitAction);
							((JButton) c).setText(ClientFrame.localize("character_slot_playBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex]);
						} else if (((JButton) c).getText().equals(ClientFrame.localize("character_slot_deleteBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex])) {
							((JButton) c).getActionMap().put("deleteButtonPress", CharacterCreationWindow.randomizeAction);
							((JButton) c).setAction(CharacterCreationWindow.randomizeAction);
							((JButton) c).setText(ClientFrame.localize("character_slot_deleteBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex]);
						}
					}
				}
			} else {
				// Empty slot: the create button's text ends with the slot number counted from 1,
				// so slot index 2 reads "<create text> 3".
				CharacterCreationWindow.spritePanels[slotIndex].setBorder(CharacterCreationWindow.etchedBorder);
				CharacterCreationWindow.spritePanels[slotIndex].setBackground(ClientFrame.backgroundColor);
				GridBagLayout gridBagLayout = new GridBagLayout();
				gridBagLayout.columnWidths = new int[4];
				gridBagLayout.rowHeights = new int[4];
				gridBagLayout.columnWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				gridBagLayout.rowWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				CharacterCreationWindow.spritePanels[slotIndex].setLayout(gridBagLayout);
				JButton createButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_createBtn_text"))).concat(" ").concat(String.valueOf(slotIndex + 1)));
				createButton.setForeground(ClientFrame.colorNone);
				createButton.setBackground(ClientFrame.backgroundColor);
				createButton.setOpaque(true);
				createButton.setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				GridBagConstraints createButtonConstraints = new GridBagConstraints();
				createButtonConstraints.insets = new Insets(0, 0, 5, 5);
				createButtonConstraints.gridx = 1;
				createButtonConstraints.gridy = 1;
				CharacterCreationWindow.spritePanels[slotIndex].add(createButton, createButtonConstraints);
				Launcher.logger.trace(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_createBtn_text"))).concat(" ").concat(String.valueOf(slotIndex + 1)));
				Component[] components = CharacterCreationWindow.spritePanels[slotIndex].getComponents();

				// The create button is bound to resetAction the same way, its text restored after
				// setAction.
				for (int buttonIndex = 0; buttonIndex < components.length; buttonIndex++) {
					Component component;
					if ((component = components[buttonIndex]) instanceof JButton && ((JButton) component).getText().equals(ClientFrame.localize("character_slot_createBtn_text") + " " + (slotIndex + 1))) {
						((JButton) component).getActionMap().put("createButtonPress", CharacterCreationWindow.resetAction);
						((JButton) component).setAction(CharacterCreationWindow.resetAction);
						((JButton) component).setText(ClientFrame.localize("character_slot_createBtn_text") + " " + (slotIndex + 1));
					}
				}
			}

			// This repaint of all four panels sits inside the slot loop, so it runs after each
			// slot is rebuilt.
			for (int createButtonIndex = 0; createButtonIndex < 4; createButtonIndex++) {
				CharacterCreationWindow.spritePanels[createButtonIndex].repaint();
			}
		}

	}

	/**
	 * Reply fields: 0 the character name, 1 "true" on success, 2 the reason otherwise; "young" and
	 * "playing" have their own texts, every other reason a general one.
	 */
	private void onDeleteCharacterResult(String[] values) {
		// Buttons are re-enabled first, whatever the outcome.
		CharacterCreationWindow.enableCharacterButtons();
		String result;
		if ((result = values[1]).equals("true")) {
			Launcher.logger.info(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_delete_success"))));

			// Every panel is emptied and every name set to "null" before the list is requested
			// again; the getCharacters reply then redraws filled slots and shows create buttons
			// for the rest.
			for (int i = 0; i < 4; i++) {
				CharacterCreationWindow.spritePanels[i].removeAll();
				CharacterCreationWindow.slotNames[i] = "null";
			}

			CharacterCreationWindow.sendRequest(this.sessionPrefix + "@getCharacters|" + CharacterCreationWindow.accountName);
		} else if (values[2].equals("young")) {
			Launcher.logger.error("(" + values[0] + ") " + ClientFrame.localize("character_slot_delete_failure_young"));
			// Message type 0 is JOptionPane.ERROR_MESSAGE.
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure_young"), ClientFrame.localize("general_error"), 0);
		} else if (values[2].equals("playing")) {
			Launcher.logger.error("(" + values[0] + ") " + ClientFrame.localize("character_slot_delete_failure_playing"));
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure_playing"), ClientFrame.localize("general_error"), 0);
		} else {
			Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_delete_failure"))));
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure"), ClientFrame.localize("general_error"), 0);
		}

	}

	private void onCreateCharacterResult(String[] values) {
		CharacterCreationWindow.enableCharacterButtons();
		String result;
		// The reason in field 2 is read before the result is checked, so even a success reply has
		// to carry a third field.
		String reason = values[2];
		if ((result = values[1]).equals("true")) {
			Launcher.logger.trace(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_create_success"))));

			// Same reset as after a delete, then a return to the character list: the creation
			// frame is hidden and the four stat spinners are enabled again, set to 10, with an
			// empty name field.
			for (int i = 0; i < 4; i++) {
				CharacterCreationWindow.spritePanels[i].removeAll();
				CharacterCreationWindow.slotNames[i] = "null";
			}

			CharacterCreationWindow.sendRequest(this.sessionPrefix + "@getCharacters|" + CharacterCreationWindow.accountName);
			CharacterCreationWindow.mainPanel.add(CharacterCreationWindow.characterListPanel);
			CharacterCreationWindow.creationFrame.setVisible(false);
			CharacterCreationWindow.strengthSpinner.setEnabled(true);
			CharacterCreationWindow.strengthModel.setValue(10);
			CharacterCreationWindow.constitutionSpinner.setEnabled(true);
			CharacterCreationWindow.constitutionModel.setValue(10);
			CharacterCreationWindow.dexteritySpinner.setEnabled(true);
			CharacterCreationWindow.dexterityModel.setValue(10);
			CharacterCreationWindow.intelligenceSpinner.setEnabled(true);
			CharacterCreationWindow.intelligenceModel.setValue(10);
			CharacterCreationWindow.nameField.setText("");
		} else if (result.equals("false")) {
			if (reason.equals("SwearWord")) {
				// Option type 0 is YES_NO_OPTION and answer 0 is YES_OPTION: a "yes" resends the
				// create request with "override-" in front of the port field; "no" or closing the
				// dialog shows the usual failure dialog.
				int answer = JOptionPane.showConfirmDialog(CharacterCreationWindow.frame, ClientFrame.localize("myclient_override_swear"), ClientFrame.localize("myclient_override_swear_title"), 0);
				if (answer == 0) {
					CharacterCreationWindow.sendRequest(this.sessionPrefix + "@createCharacter|" + CharacterCreationWindow.accountName
							+ "|override-"
							+ CharacterCreationWindow.serverPort
							+ "|"
							+ CharacterCreationWindow.serverAddress
							+ "|"
							+ CharacterCreationWindow.serverName
							+ "|"
							+ CharacterCreationWindow.strength
							+ "|"
							+ CharacterCreationWindow.constitution
							+ "|"
							+ CharacterCreationWindow.dexterity
							+ "|"
							+ CharacterCreationWindow.intelligence);
				} else {
					Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" could not be created due to: ").concat(String.valueOf(reason)));
					// Type 2 is JOptionPane.WARNING_MESSAGE; the text key ends with the reason,
					// "character_slot_create_failure_" + reason.
					JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_create_failure_" + reason), ClientFrame.localize("general_error"), 2);
				}
			} else {
				Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" could not be created due to: ").concat(String.valueOf(reason)));
				JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_create_failure_" + reason), ClientFrame.localize("general_error"), 2);
			}
		}

	}

	/**
	 * actionsCooldown: field 0 "P" or "F" picks the first or the second countdown, field 1 its
	 * seconds; nothing happens unless the actions frame is visible.
	 */
	private void startCountdownTimer(String[] values) {
		String type;
		if ((type = values[0]).equals("P")) {
			if (ClientFrame.actionsFrame.isVisible()) {
				// The count is stored one higher than sent: "5" gives flashCount 6, and matching
				// cells of the 9 by 10 grid, those named "I" with actionTexts "Y", get actionIds 5
				// and actionCounts 6.
				ActionsPanel.flashCount = Integer.parseInt(values[1]) + 1;

				for (int row = 0; row < 9; row++) {
					for (int col = 0; col < 10; col++) {
						if (ActionsPanel.actionNames[row][col].equals("I") && ActionsPanel.actionTexts[row][col].equals("Y")) {
							ActionsPanel.actionIds[row][col] = ActionsPanel.flashCount - 1;
							ActionsPanel.actionCounts[row][col] = ActionsPanel.flashCount;
						}
					}
				}

				// The previous timer stops before the field is replaced, so only one countdown of
				// each kind runs; an initial delay of 0 makes the first tick fire at once, then
				// one every second.
				if (ActionsPanel.flashTimer != null) {
					ActionsPanel.flashTimer.stop();
				}

				ActionsPanel.flashTimer = new Timer(1000, new CountdownTimerListener(this));
				ActionsPanel.flashTimer.setInitialDelay(0);
				ActionsPanel.flashTimer.start();
			}
		} else if (type.equals("F") && ClientFrame.actionsFrame.isVisible()) {
			// Same steps for "F", using the pulse fields, actionTips as the marker and
			// SecondCountdownTimerListener.
			ActionsPanel.pulseCount = Integer.parseInt(values[1]) + 1;

			for (int row = 0; row < 9; row++) {
				for (int col = 0; col < 10; col++) {
					if (ActionsPanel.actionNames[row][col].equals("I") && ActionsPanel.actionTips[row][col].equals("Y")) {
						ActionsPanel.actionIds[row][col] = ActionsPanel.pulseCount - 1;
						ActionsPanel.actionCounts[row][col] = ActionsPanel.pulseCount;
					}
				}
			}

			if (ActionsPanel.pulseTimer != null) {
				ActionsPanel.pulseTimer.stop();
			}

			ActionsPanel.pulseTimer = new Timer(1000, new SecondCountdownTimerListener(this));
			ActionsPanel.pulseTimer.setInitialDelay(0);
			ActionsPanel.pulseTimer.start();
		}

	}

	/**
	 * changeGuildTagGMDEV: on success the old and new tag fill the template and both tag fields of
	 * the GM/DEV frame are cleared; otherwise field 1 picks one of five texts, and an unknown
	 * reason leaves the message empty.
	 */
	private static void onGuildNameChangeResult(String[] values) {
		boolean success;
		if (success = Boolean.parseBoolean(values[0])) {
			String oldName = values[1];
			String newName = values[2];
			String message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_success")
					.replace("[OLD_NAME]", oldName)
					.replace("[NEW_NAME]", newName);
			ClientFrame.showMessage("server", message);
			GMDevControlFrame.guildTagConfirmField.setText("");
			GMDevControlFrame.guildTagField.setText("");
		} else {
			String reason = values[1];
			String message = "";
			if (reason.equals("doesnotexist")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_change_error_doesnotexist");
			} else if (reason.equals("exists")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_exists");
			} else if (reason.equals("long")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_long");
			} else if (reason.equals("alphanumericonly")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_alphanumericonly");
			} else if (reason.equals("blank")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_blank");
			}
			ClientFrame.showMessage("server", message);
		}

	}

	/**
	 * changePetNameGMDEV: field 1 is the pet's entity id, parsed as a long before it fills
	 * [ENTITY_ID], and fields 2 and 3 the old and new names; the short, long and alphaonly
	 * failures reuse the character-rename texts.
	 */
	private static void onPetNameChangeResult(String[] values) {
		boolean success;
		if (success = Boolean.parseBoolean(values[0])) {
			// An id that is not a whole number throws NumberFormatException, which ends up in the
			// catch of the dispatch chain.
			long entityId = Long.parseLong(values[1]);
			String oldName = values[2];
			String newName = values[3];
			String message = ClientFrame.localize("gmdevcontrolframe_names_changepet_success")
					.replace("[ENTITY_ID]", String.valueOf(entityId))
					.replace("[OLD_NAME]", oldName)
					.replace("[NEW_NAME]", newName);
			ClientFrame.showMessage("server", message);
			GMDevControlFrame.petNameField.setText("");
			GMDevControlFrame.petIdField.setText("");
		} else {
			String reason = values[1];
			String message = "";
			if (reason.equals("nopetentityid")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_change_error_nopetentityid");
			} else if (reason.equals("short")) {
				message = ClientFrame.localize("myclient_change_name_failure_short");
			} else if (reason.equals("long")) {
				message = ClientFrame.localize("myclient_change_name_failure_long");
			} else if (reason.equals("alphaonly")) {
				message = ClientFrame.localize("myclient_change_name_failure_alphaonly");
			}
			ClientFrame.showMessage("server", message);
		}

	}

	/**
	 * The notice goes to the quests channel rather than the server channel.
	 */
	private static void showDailyQuestReset() {
		ClientFrame.showMessage("quests", ClientFrame.localize("myclient_server_daily_quest_reset"));
	}

	/**
	 * questMessage fields go to QuestCompleteTask on the event thread.
	 */
	private void queueLoginUpdate(String[] values) {
		SwingUtilities.invokeLater(new QuestCompleteTask(this, values));
	}

	/**
	 * lootMessage: each field is one line "key-ARG-ARG", each ARG a "TOKEN=value" pair;
	 * "loot_key-[WAI_NAME]=Axe" localizes loot_key and puts Axe where [WAI_NAME] stands. A "-"
	 * inside a value would start a new argument.
	 */
	private void showRarityServerMessages(String[] values) {
		String[] entries = values;
		int entryCount = values.length;

		for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
			// each entry is a message key followed by its arguments, separated by '-'
			String[] parts = entries[entryIndex].split("-");
			String message = ClientFrame.localize(parts[0]);
			// The arguments are the split parts after the key; a field without "-" gives an empty
			// array and only the localized key is shown.
			String[] arguments = new String[parts.length - 1];

			for (int i = 0; i < parts.length - 1; i++) {
				arguments[i] = parts[i + 1];
			}

			message = applyReplacements(message, arguments);
			message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		}

	}

	private void queueInventoryUpdate(String[] values) {
		SwingUtilities.invokeLater(new ServerMessageTask(this, values));
	}

	/**
	 * Before the backpack is rebuilt, open windows that list backpack items ask for fresh data:
	 * the shop's sell tab (index 1), both enchanting views, the guild level view and the
	 * marketplace listing tab (index 1).
	 */
	private void refreshOpenWindows(String[] values) {
		if (ClientFrame.shopFrame.isVisible() && ShopFrame.shopTabs.getSelectedIndex() == 1) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@shopSellWindow");
		}

		if (ClientFrame.enchantingFrame.isVisible()) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingWindow");
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@enchantingMergeWindow");
		}

		if (ClientFrame.guildFrame.isVisible()) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildLevelWindow");
		}

		if (ClientFrame.marketplaceFrame.isVisible() && MarketplaceFrame.tabs.getSelectedIndex() == 1) {
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@marketplaceListWindow");
		}

		// rebuilt is set on the reader thread before InventorySlotUpdater is queued, so the task
		// sees it when it runs.
		BackpackPanel.rebuilt = true;
		SwingUtilities.invokeLater(new InventorySlotUpdater(this, values));
	}

	private void queueMarketUpdate(String[] values) {
		SwingUtilities.invokeLater(new MarketUpdateTask(this, values));
	}

	private void queueServerNotice(String[] values) {
		SwingUtilities.invokeLater(new MarketplaceListingBuilder(this, values));
	}

	/**
	 * On success field 1 is a "-" list of TOKEN=value pairs for the template; on failure field 1
	 * is the suffix of the key, "marketplaceframe_buy_fail_" + field 1.
	 */
	private void onMarketBuyResult(String[] values) {
		Boolean success;
		if (success = Boolean.parseBoolean(values[0])) {
			String message = applyReplacements(ClientFrame.localize("marketplaceframe_buy_success"), values[1].split("-"));
			message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_buy_fail_" + values[1]));
		}

	}

    /**
     * Same steps as a purchase, with the cancel-listing keys; the chained assignments only nest
     * the five rarity replacements around applyReplacements.
     */
    private void onCancelListingResult(String[] args) {
        Boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String text;
            String noUncommon;
            String noRare;
            String noUber;
            String noLegendary;
            // fill in the item details, then translate the rarity keys
            ClientFrame.showMessage(
                    "server",
                    (noLegendary = (noUber = (noRare = (noUncommon = (text = (applyReplacements(ClientFrame.localize("marketplaceframe_cancellisting_success"), args[1]
                            .split("-")))).replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"))).replace(
                            "rarity_rare", ClientFrame.localize("rarity_rare"))).replace("rarity_uber", ClientFrame.localize("rarity_uber"))).replace(
                            "rarity_legendary", ClientFrame.localize("rarity_legendary"))).replace("rarity_event", ClientFrame.localize("rarity_event")));
        } else {
            ClientFrame.showMessage(
                    "server",
                    ClientFrame.localize(new StringBuilder().append("marketplaceframe_cancellisting_fail_").append(args[1]).toString()));
        }
    }

    /**
     * marketplaceListWindow: refreshes the same dependent windows as a backpack reply except the
     * marketplace itself, removes the listing tab at index 1 here on the reader thread, and leaves
     * building the replacement to ShopTabResetTask on the event thread.
     */
    private void closeShopWindows(String[] args) {
        if (ClientFrame.shopFrame.isVisible() && ShopFrame.shopTabs.getSelectedIndex() == 1) {
            ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@shopSellWindow").toString());
        }
        if (ClientFrame.enchantingFrame.isVisible()) {
            ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@enchantingWindow").toString());
            ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@enchantingMergeWindow").toString());
        }
        if (ClientFrame.guildFrame.isVisible()) {
            ClientFrame.commandQueue.add(new StringBuilder().append(ClientFrame.playerName).append("@guildLevelWindow").toString());
        }
        MarketplaceFrame.listingsReady = false;
        // removeTabAt throws IndexOutOfBoundsException when the pane has fewer than two tabs.
        MarketplaceFrame.tabs.removeTabAt(1);
        SwingUtilities.invokeLater(new ShopTabResetTask(this, args));
    }

    /**
     * marketplaceListDetails: field 0 the hover row, 1 the selected slot, 2 the number of current
     * listings, then five fields per listing (name, timestamp, suffix, image id, quantity), then
     * the history count with five fields per history row. Both tables are built anew and stored in
     * MarketplaceFrame before refreshLater.
     */
    private void populateItemTables(String[] args) {
        int hoverRow;
        hoverRow = Integer.parseInt(args[0]);
        MarketplaceFrame.selectedSlot = Integer.parseInt(args[1]);
        int currentCount = Integer.parseInt(args[2]);
        int idx = 3;
        DefaultTableModel currentModel = new CurrentListingModel(this);
        Object[][] currentRows = new Object[currentCount][3];
        // each row takes five fields from the message
        for (int row = 0; row < currentCount; row++) {
            currentRows[row][0] = args[idx];
            idx++;
            // Timestamp.valueOf needs the form "yyyy-[m]m-[d]d hh:mm:ss[.f...]" and throws
            // IllegalArgumentException for anything else.
            currentRows[row][2] = Timestamp.valueOf(args[idx]);
            idx++;
            String suffix = args[idx];
            idx++;
            String iconPath = new StringBuilder().append("res/images/item/item_").append(args[idx]).toString();
            idx++;
            int quantity = Integer.parseInt(args[idx]);
            idx++;
            // Column 1 packs quantity, icon path and suffix as "qty|path|suffix" for
            // LabelCellRenderer, the quantity formatted with countFormat.
            currentRows[row][1] = new StringBuilder().append(ClientFrame.countFormat.format(quantity)).append("|").append(iconPath).append("|")
                    .append(suffix).toString();
        }
        // an empty list still takes one field
        if (currentCount == 0) {
            // With one current listing its fields run from 3 to 7 and the history count is field
            // 8; with none, field 3 is the filler and the history count is field 4.
            idx++;
        }
        currentModel.setDataVector(currentRows, MarketplaceFrame.currentListingHeaders);
        MarketplaceFrame.currentListingTable = new JTable(currentModel);
        MarketplaceFrame.currentListingTable.setEnabled(false);
        MarketplaceFrame.currentListingTable.addMouseMotionListener(new CurrentListingMouseListener(this));
        MarketplaceFrame.currentListingTable.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        MarketplaceFrame.currentListingTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
        MarketplaceFrame.currentListingTable.setEnabled(true);
        MarketplaceFrame.currentListingTable.setRowSelectionAllowed(false);
        MarketplaceFrame.currentListingTable.setForeground(ClientFrame.colorNone);
        MarketplaceFrame.currentListingTable.setBackground(ClientFrame.backgroundColor);
        MarketplaceFrame.currentListingTable.getTableHeader().setBackground(ClientFrame.blackColor);
        MarketplaceFrame.currentListingTable.getTableHeader().setForeground(ClientFrame.colorNone);
        MarketplaceFrame.currentListingTable.setRowHeight(35);
        MarketplaceFrame.currentListingTable.setAutoCreateRowSorter(true);
        // Minimum, maximum and preferred widths are equal, fixing the three columns at 290, 150
        // and 140 pixels.
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(0).setPreferredWidth(290);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(0).setMinWidth(290);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(0).setMaxWidth(290);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(1).setMinWidth(150);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(1).setMaxWidth(150);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(1).setCellRenderer(new LabelCellRenderer());
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(2).setPreferredWidth(140);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(2).setMinWidth(140);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(2).setMaxWidth(140);
        MarketplaceFrame.currentListingTable.getColumnModel().getColumn(2).setCellRenderer(new TimestampCellRenderer());
        MarketplaceFrame.currentListingTable.getTableHeader().addMouseMotionListener(new CurrentHeaderMouseListener(this));
        // No filler is skipped after an empty history, because nothing is read after it.
        int historyCount = Integer.parseInt(args[idx]);
        idx++;
        DefaultTableModel historyModel = new HistoryModel(this);
        Object[][] historyRows = new Object[historyCount][3];
        for (int row = 0; row < historyCount; row++) {
            historyRows[row][0] = args[idx];
            idx++;
            historyRows[row][2] = Timestamp.valueOf(args[idx]);
            idx++;
            String suffix = args[idx];
            idx++;
            String iconPath = new StringBuilder().append("res/images/item/item_").append(args[idx]).toString();
            idx++;
            int quantity = Integer.parseInt(args[idx]);
            idx++;
            historyRows[row][1] = new StringBuilder().append(ClientFrame.countFormat.format(quantity)).append("|").append(iconPath).append("|")
                    .append(suffix).toString();
        }
        historyModel.setDataVector(historyRows, MarketplaceFrame.historyHeaders);
        MarketplaceFrame.historyTable = new JTable(historyModel);
        MarketplaceFrame.historyTable.setEnabled(false);
        MarketplaceFrame.historyTable.addMouseMotionListener(new HistoryMouseListener(this));
        MarketplaceFrame.historyTable.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        MarketplaceFrame.historyTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(0, 11.0f));
        MarketplaceFrame.historyTable.setEnabled(true);
        MarketplaceFrame.historyTable.setRowSelectionAllowed(false);
        MarketplaceFrame.historyTable.setForeground(ClientFrame.colorNone);
        MarketplaceFrame.historyTable.setBackground(ClientFrame.backgroundColor);
        MarketplaceFrame.historyTable.getTableHeader().setBackground(ClientFrame.blackColor);
        MarketplaceFrame.historyTable.getTableHeader().setForeground(ClientFrame.colorNone);
        MarketplaceFrame.historyTable.setRowHeight(35);
        MarketplaceFrame.historyTable.setAutoCreateRowSorter(true);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(0).setPreferredWidth(290);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(0).setMinWidth(290);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(0).setMaxWidth(290);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(1).setPreferredWidth(150);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(1).setMinWidth(150);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(1).setMaxWidth(150);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(1).setCellRenderer(new LabelCellRenderer());
        MarketplaceFrame.historyTable.getColumnModel().getColumn(2).setPreferredWidth(140);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(2).setMinWidth(140);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(2).setMaxWidth(140);
        MarketplaceFrame.historyTable.getColumnModel().getColumn(2).setCellRenderer(new TimestampCellRenderer());
        MarketplaceFrame.historyTable.getTableHeader().addMouseMotionListener(new HistoryHeaderMouseListener(this));
        // The hover row is stored after both tables exist, then refreshLater redraws the frame.
        MarketplaceFrame.hoverIndex = hoverRow;
        MarketplaceFrame.refreshLater();
    }

    private void onListingResult(String[] args) {
        Boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String text;
            String noUncommon;
            String noRare;
            String noUber;
            String noLegendary;
            ClientFrame.showMessage(
                    "server",
                    (noLegendary = (noUber = (noRare = (noUncommon = (text = (applyReplacements(ClientFrame.localize("marketplaceframe_list_success"), args[1].split("-"))))
                            .replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"))).replace("rarity_rare",
                            ClientFrame.localize("rarity_rare"))).replace("rarity_uber", ClientFrame.localize("rarity_uber"))).replace(
                            "rarity_legendary", ClientFrame.localize("rarity_legendary"))).replace("rarity_event", ClientFrame.localize("rarity_event")));
        } else {
            ClientFrame.showMessage("server",
                    ClientFrame.localize(new StringBuilder().append("marketplaceframe_list_fail_").append(args[1]).toString()));
            // A failed listing also redraws the marketplace; a successful one only prints the
            // message.
            MarketplaceFrame.refreshLater();
        }
    }

    private void onBatchReceived(String[] args) {
        SwingUtilities.invokeLater(new BatchReceivedTask(this, args));
    }

    private void onStateUpdate(String[] args) {
        SwingUtilities.invokeLater(new StateUpdateTask(this, args));
    }

    private void onEventUpdate(String[] args) {
        SwingUtilities.invokeLater(new CharacterSheetUpdater(this, args));
    }

    /**
     * shopBuyWindow: "false" in field 0 shows an error dialog whose key ends with field 1; any
     * other first field means window data for DevGmShopTask.
     */
    private void onDevGmShopResult(String[] args) {
        if (args[0].equals("false")) {
            String code;
            code = args[1];
            JOptionPane.showMessageDialog(ClientFrame.layeredPane,
                    ClientFrame.localize(new StringBuilder().append("shopframe_devgmshop_").append(code).toString()),
                    ClientFrame.localize("general_error"), 0);
        } else {
            SwingUtilities.invokeLater(new DevGmShopTask(this, args));
        }
    }

    private void onPlayerUpdate(String[] args) {
        SwingUtilities.invokeLater(new SellTabLoader(this, args));
    }

    private void onWorldUpdate(String[] args) {
        SwingUtilities.invokeLater(new WorldUpdateTask(this, args));
    }

    private void onChatUpdate(String[] args) {
        SwingUtilities.invokeLater(new ChatUpdateTask(this, args));
    }

    private void onGuildUpdate(String[] args) {
        SwingUtilities.invokeLater(new CollectionsTabsUpdater(this, args));
    }

    /**
     * collectionsWindowTurnIn: field 1 is the item name for [WAI_NAME]; on failure field 2 is
     * "noitem" or "duplicate", and any other reason leaves the text empty, which is still passed
     * to showMessage.
     */
    private static void onCollectionTurnIn(String[] args) {
        boolean success = Boolean.parseBoolean(args[0]);
        String name = args[1];
        String text;
        text = "";
        if (success) {
            text = ClientFrame.localize("myclient_collections_turnin_success");
        } else {
            String reason;
            if ((reason = args[2]).equals("noitem")) {
                text = ClientFrame.localize("myclient_collections_turnin_failure_noitem");
            } else if (reason.equals("duplicate")) {
                text = ClientFrame.localize("myclient_collections_turnin_failure_duplicate");
            }
        }
        ClientFrame.showMessage("server", text.replace("[WAI_NAME]", name));
    }

    private void onPartyUpdate(String[] args) {
        SwingUtilities.invokeLater(new PremiumShopLoader(this, args));
    }

    private void onBankUpdate(String[] args) {
        SwingUtilities.invokeLater(new CraftingPanelBuilder(this, args));
    }

    private void onHouseUpdate(String[] args) {
        SwingUtilities.invokeLater(new EnchantingPanelUpdater(this, args));
    }

    private void onLootUpdate(String[] args) {
        SwingUtilities.invokeLater(new MergePanelBuilder(this, args));
    }

    private void onQuestUpdate(String[] args) {
        SwingUtilities.invokeLater(new QuestUpdateTask(this, args));
    }

    /**
     * readWindow: page index, buttons and page list are reset on the reader thread before
     * BookPageLoader fills the pages on the event thread.
     */
    private void resetReadFrame(String[] args) {
        ReadFrame.pageIndex = 0;
        ReadFrame.prevButton.setEnabled(false);
        ReadFrame.nextButton.setEnabled(false);
        ReadFrame.pages.clear();
        SwingUtilities.invokeLater(new BookPageLoader(this, args));
    }

    private void onAuctionUpdate(String[] args) {
        SwingUtilities.invokeLater(new CorpseWindowLoader(this, args));
    }

    private void onMailUpdate(String[] args) {
        SwingUtilities.invokeLater(new MailUpdateTask(this, args));
    }

    private static void showNewCharacterFrame() {
        ClientFrame.newCharacterFrame.setVisible(true);
    }

    private void onTradeStatusUpdate(String[] args) {
        SwingUtilities.invokeLater(new TradeStatusUpdater(this, args));
    }

    /**
     * tradeMessages: field 0 is the other trader, field 1 the count of items you give, then two
     * fields per item with the name second; then the count of items you receive with two fields
     * per item the same way. With no items one filler field stands in for the list.
     */
    private static void onTradeTransfer(String[] args) {
        String name = args[0];
        int count = Integer.parseInt(args[1]);
        int argIndex = 1;
        // items go in pairs of fields; the item name is the second of each pair
        for (int index = 0; index < count; index++) {
            String base;
            String withTradee;
            String withWai;
            String withUncommon;
            String withRare;
            String withUber;
            String withLegendary;
            ClientFrame.showMessage(
                    "server",
                    (withLegendary = (withUber = (withRare = (withUncommon = (withWai = (withTradee = (base = ClientFrame.localize("trade_transfer_you"))
                            .replace("[TRADEE_NAME]", name)).replace("[WAI_NAME]", args[1 + (index << 1) + 2])).replace("rarity_uncommon",
                            ClientFrame.localize("rarity_uncommon"))).replace("rarity_rare", ClientFrame.localize("rarity_rare"))).replace("rarity_uber",
                            ClientFrame.localize("rarity_uber"))).replace("rarity_legendary", ClientFrame.localize("rarity_legendary")))
                            .replace("rarity_event", ClientFrame.localize("rarity_event")));
        }
        if (count == 0) {
            argIndex++;
        } else {
            // With ["Bob","1","x","Axe","1","y","Bow"] you give Axe (field 3), argIndex becomes 3
            // and then 4, the second count is field 4 and you receive Bow (field 6); with a first
            // count of 0 the filler is field 2 and the second count field 3.
            argIndex = 1 + (count << 1);
        }
        argIndex++;
        int countThem = Integer.parseInt(args[argIndex]);
        for (int index = 0; index < countThem; index++) {
            String base;
            String withTradee;
            String withWai;
            String withUncommon;
            String withRare;
            String withUber;
            String withLegendary;
            ClientFrame.showMessage(
                    "server",
                    (withLegendary = (withUber = (withRare = (withUncommon = (withWai = (withTradee = (base = ClientFrame.localize("trade_transfer_them"))
                            .replace("[TRADEE_NAME]", name)).replace("[WAI_NAME]", args[argIndex + (index << 1) + 2])).replace(
                            "rarity_uncommon", ClientFrame.localize("rarity_uncommon"))).replace("rarity_rare", ClientFrame.localize("rarity_rare")))
                            .replace("rarity_uber", ClientFrame.localize("rarity_uber"))).replace("rarity_legendary",
                            ClientFrame.localize("rarity_legendary"))).replace("rarity_event", ClientFrame.localize("rarity_event")));
        }
    }

    /**
     * The add button is re-enabled first; success carries the friend's name in field 1, failure
     * the reason in field 1 and the name in field 2, and only the three known reasons print
     * anything.
     */
    private static void onAddFriendResult(String[] args) {
        FriendsPanel.addButton.setEnabled(true);
        boolean added;
        if (added = Boolean.parseBoolean(args[0])) {
            String name = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("friendsframe_addfriend_success_text")).replace("[FRIEND_NAME]", name));
        } else {
            String name;
            if ((name = args[1]).equals("alreadyFriended")) {
                String friend = args[2];
                String text;
                ClientFrame.showMessage("server", (text = ClientFrame.localize("friendsframe_addfriend_failure_alreadyfriended_text"))
                        .replace("[FRIEND_NAME]", friend));
            } else if (name.equals("notACharacterName")) {
                String friend = args[2];
                String text;
                ClientFrame.showMessage("server", (text = ClientFrame.localize("friendsframe_addfriend_failure_notacharactername_text"))
                        .replace("[FRIEND_NAME]", friend));
            } else if (name.equals("selfFriend")) {
                String friend = args[2];
                String text;
                ClientFrame.showMessage("server", (text = ClientFrame.localize("friendsframe_addfriend_failure_selffriend_text")).replace(
                        "[FRIEND_NAME]", friend));
            }
        }
    }

    /**
     * This and the other notices sent to the other player print only when field 0 is "true".
     */
    private static void onFriendAddedNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("friendsframe_addedasfriend_success_text")).replace("[PLAYER_NAME]", player));
        }
    }

    private static void onRemoveFriendResult(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String name = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("friendsframe_removefriend_success_text")).replace("[FRIEND_NAME]", name));
        } else {
            String name;
            if ((name = args[1]).equals("notFriended")) {
                String friend = args[2];
                String text;
                ClientFrame.showMessage("server", (text = ClientFrame.localize("friendsframe_removefriend_failure_notfriended_text"))
                        .replace("[FRIEND_NAME]", friend));
            }
        }
    }

    private static void onRemovedAsFriendNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("friendsframe_removedasfriend_success_text")).replace("[PLAYER_NAME]", player));
        }
    }

    /**
     * startTrade: the notOnline and distanceTooFar failures carry the name in field 2,
     * distanceTooFar also an integer distance in field 3 for [DISTANCE]; singletrade has no extra
     * fields.
     */
    private static void onTradeStartResult(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_start_success_text")).replace("[PLAYER_NAME]", player));
        } else {
            String player;
            if ((player = args[1]).equals("notOnline")) {
                String target = args[2];
                String text;
                ClientFrame.showMessage("server",
                        (text = ClientFrame.localize("trade_start_failure_notonline_text")).replace("[PLAYER_NAME]", target));
            } else if (player.equals("singletrade")) {
                ClientFrame.showMessage("server", ClientFrame.localize("trade_start_failure_singletrade_text"));
            } else if (player.equals("distanceTooFar")) {
                String target = args[2];
                int distance = Integer.parseInt(args[3]);
                String text;
                String withPlayer;
                ClientFrame.showMessage(
                        "server",
                        (withPlayer = (text = ClientFrame
                                .localize("trade_start_failure_distancetoofar_text"))
                                .replace("[DISTANCE]", String.valueOf(distance))).replace("[PLAYER_NAME]",
                                target));
            }
        }
    }

    private static void onTradeReceivedNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_recieve_success_text")).replace("[PLAYER_NAME]", player));
        }
    }

    /**
     * The trade frame is hidden only when the cancel succeeded; finalize hides it in both
     * outcomes.
     */
    private static void onTradeCancelResult(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_cancel_success_text")).replace("[PLAYER_NAME]", player));
            ClientFrame.tradeFrame.setVisible(false);
        }
    }

    private static void onTradeCanceledNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server", (text = ClientFrame.localize("trade_canceled_success_text")).replace(
                    "[PLAYER_NAME]", player));
            ClientFrame.tradeFrame.setVisible(false);
        }
    }

    private static void onTradeRejectResult(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_reject_success_text")).replace("[PLAYER_NAME]", player));
        }
    }

    private static void onTradeRejectedNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_rejected_success_text")).replace("[PLAYER_NAME]", player));
        }
    }

    private static void onTradeAcceptResult(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_accept_success_text")).replace("[PLAYER_NAME]", player));
        } else {
            String player;
            if ((player = args[1]).equals("notOnline")) {
                String target = args[2];
                String text;
                ClientFrame.showMessage("server",
                        (text = ClientFrame.localize("trade_accept_failure_notonline_text")).replace("[PLAYER_NAME]", target));
            } else if (player.equals("distanceTooFar")) {
                String target = args[2];
                int distance = Integer.parseInt(args[3]);
                String text;
                String withPlayer;
                ClientFrame.showMessage(
                        "server",
                        (withPlayer = (text = ClientFrame
                                .localize("trade_accept_failure_distancetoofar_text"))
                                .replace("[DISTANCE]", String.valueOf(distance))).replace("[PLAYER_NAME]",
                                target));
            }
        }
    }

    private static void onTradeAcceptedNotice(String[] args) {
        boolean success;
        if (success = Boolean.parseBoolean(args[0])) {
            String player = args[1];
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_accepted_success_text")).replace("[PLAYER_NAME]",
                            player));
        }
    }

    /**
     * Only a false result with reason "lootedNonReturn" prints anything.
     */
    private static void onTradeUpdateFailure(String[] args) {
        boolean success;
        String reason;
        if (!(success = Boolean.parseBoolean(args[0])) && (reason = args[1]).equals("lootedNonReturn")) {
            ClientFrame.showMessage("server", ClientFrame.localize("trade_update_failure_looted"));
        }
    }

    private static void onTradeFinalizeLooted(String[] args) {
        String name = args[0];
        String text;
        ClientFrame.showMessage("server",
                (text = ClientFrame.localize("trade_finalize_looted_cleaned")).replace("[WAI_NAME]", name));
    }

    /**
     * finalizeTrade: field 1 names the other trader in both outcomes, and the trade frame closes
     * either way.
     */
    private static void onTradeFinalizeResult(String[] args) {
        boolean success = Boolean.parseBoolean(args[0]);
        String tradee = args[1];
        if (success) {
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_finalize_success_text")).replace("[TRADEE_NAME]", tradee));
        } else {
            String text;
            ClientFrame.showMessage("server",
                    (text = ClientFrame.localize("trade_finalize_failure_text")).replace("[TRADEE_NAME]", tradee));
        }
        ClientFrame.tradeFrame.setVisible(false);
    }

    private void onInventoryUpdate(String[] args) {
        SwingUtilities.invokeLater(new InventoryUpdateTask(this, args));
    }

    private void onEquipmentUpdate(String[] args) {
        SwingUtilities.invokeLater(new EquipmentUpdateTask(this, args));
    }

    private void onSkillUpdate(String[] args) {
        SwingUtilities.invokeLater(new SkillUpdateTask(this, args));
    }

    private void onStatsUpdate(String[] args) {
        SwingUtilities.invokeLater(new StatsUpdateTask(this, args));
    }

    private void onMapUpdate(String[] args) {
        SwingUtilities.invokeLater(new GuildListBuilder(this, args));
    }

    /**
     * readMessage: field 0 is a number; the shout is shown only when "read_shout_<n>" exists in
     * englishStrings, so ids without a text are ignored.
     */
    private static void onReadShout(String[] args) {
        int shoutId = Integer.parseInt(args[0]);
        if (ClientFrame.englishStrings.containsKey(new StringBuilder().append("read_shout_").append(shoutId).toString())) {
            ClientFrame.showMessage("server", ClientFrame.localize("read_shout_" + shoutId));
        }
    }

	/**
	 * firstLoad fields: 0 position "x,y", 1 connected flag, 2 class, 3 gender, 4 language code, 5
	 * alignment, 6 allegiance score, 7 health "cur,max", 8 mana "cur,max", 9 weight "cur/max", 10
	 * elapsed seconds, 11 color code, 12 and 13 "-" lists for PlayerLists.
	 */
	private void applyLoginSettings(String[] fields) {
		// set map variables
		String[] coords = fields[0].split(",");
		// The position is stored before the music lookup, because the tile index comes from the
		// new coordinates.
		ClientFrame.playerX = Short.parseShort(coords[0]);
		ClientFrame.playerY = Short.parseShort(coords[1]);
		// get music
		ClientFrame.playSound(ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(
				ClientFrame.playerX.shortValue(),
				ClientFrame.playerY.shortValue())]), "MUSIC", false,
				1.0);
		boolean hovering = ClientFrame.hovering;
		// Map split files are refilled for the new position only when animate is on.
		if (ClientFrame.animate) {
			ClientFrame.fillMapSplitFiles();
		}
		ClientFrame.connected = Boolean.parseBoolean(fields[1]);
		ClientFrame.characterClass = fields[2];
		ClientFrame.gender = fields[3];
		ClientFrame.languageCode = fields[4];
		ClientFrame.alignment = fields[5];
		ClientFrame.flagCount = Integer.parseInt(fields[6]);
		ClientFrame.mapPosition = fields[7];
		ClientFrame.lastMapPosition = fields[8];
		ClientFrame.zoneKey = fields[9];
		ClientFrame.elapsedSeconds = Double.parseDouble(fields[10]);
		ClientFrame.colorCode = fields[11];
		// set flag lists
		for (String alias : fields[12].split("-")) {
			// Names are added without clearing the lists first, so entries from earlier loads in
			// this session stay.
			PlayerLists.aliasList.add(alias);
		}
		for (String green : fields[13].split("-")) {
			PlayerLists.greenList.add(green);
		}
		ClientFrame.flagCount = ClientFrame.flagCount;
		// set label text
		updateAllegianceDisplay();
		// The display helpers read the values just stored: allegiance from flagCount, then health,
		// mana and weight text.
		updateVitalsDisplay(ClientFrame.mapPosition);
		updateSecondaryVitalsDisplay(ClientFrame.lastMapPosition);
		updateEncumbrance(ClientFrame.zoneKey);
		// The minimap opens only when its setting is "true"; the key must exist in settings.
		if (ClientFrame.settings.getProperty("MINIMAP_FRAME_ON").equals("true")) {
			ClientFrame.minimapFrame.setVisible(true);
		}
		// The first load is done, which ends the loading animation.
		ClientFrame.gameStarted = true;
		SwingUtilities.invokeLater(new MainPanelRepaintTask(this));
	}

	/**
	 * Walk replies: field 0 is "true" when the move happened, field 1 the resulting "x,y".
	 * Position and music change only on success, but panels are closed and the pickup scan runs
	 * either way, with field 1 as the tile.
	 */
	private void autoLootItems(String[] fields) {
		if (fields[0].equals("true")) {
			// set map variables
			String[] coords = fields[1].split(",");
			ClientFrame.playerX = Short.parseShort(coords[0]);
			ClientFrame.playerY = Short.parseShort(coords[1]);
			// get music
			ClientFrame.playSound(
					ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(
							ClientFrame.playerX.shortValue(),
							ClientFrame.playerY.shortValue())]),
					"MUSIC", false, 1.0);
			boolean hovering = ClientFrame.hovering;
			if (ClientFrame.animate) {
				ClientFrame.fillMapSplitFiles();
			}

		}
		// close any frames the player may have open
		ClientFrame.closeAllPanels();
		// check for items on the ground
		for (Iterator i = DragState.groundItems.entrySet().iterator(); i.hasNext();) {
			Map.Entry pairs = (Map.Entry) i.next();
			String mobItemKey = (String) pairs.getKey();
			// Ground item keys look like "x,y-id"; the part before the first "-" is compared with
			// the reply's tile, so only items where the player stands are requested.
			if (mobItemKey.contains("-")) {
				String[] itemData = mobItemKey.split("-");
				if (itemData[0].equals(fields[1])) {
					// auto-loot gold: one request while either box is ticked; the server,
					// which holds both boxes (autoPickupToggle), takes gold under the gold box
					if (ClientFrame.settings.getProperty("AUTO_GOLD_PICKUP_ON")
							.equals("true")) {
						// The request reads
						// "name@groundMoveOrPickupItem|x,y-id|backpack|-1|count", the count being
						// the second "|" field of the stored value as laid out in loadGroundItems;
						// the else-if keeps it to one request per item.
						ClientFrame.commandQueue.add(ClientFrame.playerName
								+ "@groundMoveOrPickupItem|" + mobItemKey
								+ "|backpack|-1" + "|"
								+ ((String) pairs.getValue()).split("\\|")[1]);
					}
					// auto-loot any other item, under the loot box
					else if (ClientFrame.settings.getProperty("AUTO_LOOT_PICKUP_ON")
							.equals("true")) {
						ClientFrame.commandQueue.add(ClientFrame.playerName
								+ "@groundMoveOrPickupItem|" + mobItemKey
								+ "|backpack|-1" + "|"
								+ ((String) pairs.getValue()).split("\\|")[1]);
					}
				}
			}
		}
		SwingUtilities.invokeLater(new MainPanelRepaintTask2(this));
	}

	/**
	 * walkUnderground: "true" or "false" sets connected, any other value leaves it as it was, and
	 * the repaint runs in every case.
	 */
	private void updateAutoFlag(String[] fields) {
		if (fields[0].equals("true")) {
			ClientFrame.connected = true;
		} else if (fields[0].equals("false")) {
			ClientFrame.connected = false;
		}
		SwingUtilities.invokeLater(new MainPanelRepaintTask3(this));
	}

	/**
	 * useBackpackItem: field 0 is the overall result and field 1 the action name, with later
	 * fields depending on the action; a failure has the requirement type in field 1, the required
	 * level in field 2 and, for skill_level, the skill in field 3.
	 */
	private static void handleActionResult(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			String actionName = fields[1];
			// Tradeskill items set chatVisible and currentSkill and refresh the cursor; they print
			// nothing.
			if (actionName.equals("Alchemy") || actionName.equals("Blacksmithing")
					|| actionName.equals("Cooking") || actionName.equals("Carpentry")
					|| actionName.equals("Fishing") || actionName.equals("Foraging")
					|| actionName.equals("Harvesting") || actionName.equals("Healing")
					|| actionName.equals("Lumberjacking") || actionName.equals("Milling")
					|| actionName.equals("Mining") || actionName.equals("Planting")
					|| actionName.equals("Smelting") || actionName.equals("Tailoring")) {
				ClientFrame.chatVisible = true;
				ClientFrame.currentSkill = actionName;
				// The pointer's screen position minus layeredPane's screen origin gives pane
				// coordinates; a synthetic MouseEvent at that point (id 0, no modifiers, no
				// clicks) is handed to updateCursor so the cursor changes without a real mouse
				// move.
				int cursorX = (int) (MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.layeredPane
						.getLocationOnScreen().getX());
				int cursorY = (int) (MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.layeredPane
						.getLocationOnScreen().getY());
				ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0, 0, 0,
						cursorX, cursorY, 0, false));
			} else if (actionName.equals("GuildCreate")) {
				// PALETTE_LAYER puts the guild creation frame above components on the default
				// layer of the pane.
				ClientFrame.layeredPane.setLayer(ClientFrame.guildCreateFrame,
						JLayeredPane.PALETTE_LAYER, 0);
				ClientFrame.guildCreateFrame.setVisible(true);
			} else if (actionName.equals("Sextant")) {
				// Sextant: field 2 is the location text printed after the localized label.
				String worldMapLocation = fields[2];
				// show server message
				ClientFrame.showMessage("server", ClientFrame
						.localize("myclient_current_location")
						+ " " + worldMapLocation);
				ClientFrame.backpackFrame.repaint();
			} else if (actionName.equals("StatReset")) {
				// show server message
				ClientFrame.showMessage("server", ClientFrame
						.localize("stats_reset_success"));
			} else if (actionName.equals("TomeRead")) {
				// show server message
				ClientFrame.showMessage(
						"server",
						ClientFrame.localize("use_tome_success")
								.replace("[TOME_NAME]", fields[2]).replace(
										"[EXP]", fields[3]));
			} else if (actionName.equals("TreasureOpen")) {
				// TreasureOpen: field 2 success, field 3 the treasure name, field 4 the number n
				// of items and the names in fields 5 to 4 + n, so n = 2 uses fields 5 and 6; each
				// item gets its own line.
				if (Boolean.parseBoolean(fields[2])) {
					// open treasure succeeded, parse WAI names
					String successMessage = ClientFrame.localize(
							"use_treasure_success").replace("[TREASURE_NAME]",
							fields[3]);
					int incrementalIndex = Integer.parseInt(fields[4]);
					for (int index = 0; index < incrementalIndex; index++) {
						// show message, replace placeholders
						ClientFrame
								.showMessage("server", successMessage.replace(
										"[WAI_NAME]", fields[index + 1 + 4])
										.replace("rarity_uncommon",
												ClientFrame
														.localize("rarity_uncommon"))
										.replace("rarity_rare",
												ClientFrame
														.localize("rarity_rare"))
										.replace("rarity_uber",
												ClientFrame
														.localize("rarity_uber"))
										.replace("rarity_legendary",
												ClientFrame
														.localize("rarity_legendary"))
										.replace("rarity_event",
												ClientFrame
														.localize("rarity_event")));
					}
				} else {
					// show server message
					ClientFrame
							.showMessage(
									"server",
									ClientFrame
											.localize("use_treasure_failure_"
													+ fields[3]));
				}
			} else if (actionName.equals("Potion")) {
				// Potion: on success fields 3, 4 and 5 are health gained, mana gained and the
				// potion name; on failure field 3 is the type and, for "cooldown", field 4 the
				// seconds left.
				if (Boolean.parseBoolean(fields[2])) {
					// drinking potion succeeded, show message
					ClientFrame.showMessage("game", ClientFrame
							.localize("use_potion_success").replace(
									"[HEALTH_GAIN]", fields[3]).replace(
									"[MANA_GAIN]", fields[4]).replace(
									"[POTION_NAME]", fields[5]));
				} else {
					String failureType = fields[3];
					String failureMessage = ClientFrame
							.localize("use_potion_failure_" + failureType);
					if (failureType.equals("cooldown")) {
						double coolDown = Double.parseDouble(fields[4]);
						// A reported cooldown of 0 is printed as 0.1 seconds; failure types other
						// than "cooldown" and "full" print nothing.
						if (coolDown == 0) {
							coolDown = 0.1;
						}
						ClientFrame.showMessage("game", failureMessage.replace(
								"[COOLDOWN_SECONDS]", String.valueOf(coolDown)));
					} else if (failureType.equals("full")) {
						ClientFrame.showMessage("game", failureMessage);
					}
				}
			} else if (actionName.equals("Food") && !Boolean.parseBoolean(fields[2]) == true) {
				// Food prints only failures, with the same cooldown handling; a successful meal
				// prints nothing here.
				String failureType = fields[3];
				String failureMessage = ClientFrame.localize("use_food_failure_"
						+ failureType);
				if (failureType.equals("cooldown")) {
					double coolDown = Double.parseDouble(fields[4]);
					if (coolDown == 0) {
						coolDown = 0.1;
					}
					ClientFrame.showMessage("game", failureMessage.replace(
							"[COOLDOWN_SECONDS]", String.valueOf(coolDown)));
				}
			}
		} else {
			String failureType = fields[1];
			// Every failure carries an integer level in field 2, printed after the requirement
			// text; for skill_level the skill name is lowercased into a key, "Mining" becoming
			// "skills_mining", and its text is added in parentheses.
			int requiredLevel = Integer.parseInt(fields[2]);
			if (failureType.equals("skill_level")) {
				String skillName = fields[3];
				// show server chat message
				ClientFrame.showMessage("server", ClientFrame
						.localize("use_failure_" + failureType
								+ "_required_text")
						+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
			} else {
				// show server chat message
				ClientFrame.showMessage("server", ClientFrame
						.localize("use_failure_" + failureType
								+ "_required_text")
						+ " " + requiredLevel + ".");
			}
		}
	}

	/**
	 * equipFailure has no result flag: field 0 the requirement type, 1 the level and 2 the skill
	 * for skill_level, with equip_ keys in place of use_.
	 */
	private static void showEquipFailure(String[] fields) {
		// failAction:required
		String failureType = fields[0];
		int requiredLevel = Integer.parseInt(fields[1]);
		if (failureType.equals("skill_level")) {
			String skillName = fields[2];
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("equip_failure_" + failureType + "_required_text")
					+ " "
					+ requiredLevel
					+ " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
		} else {
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("equip_failure_" + failureType + "_required_text")
					+ " " + requiredLevel + ".");
		}
	}

	/**
	 * useSpell: on success fields 2 and 3 are the spell id and a status text stored in statusText;
	 * on failure field 1 is the type and the fields after it depend on that type.
	 */
	private static void handleSpellCast(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			int spellID = Integer.parseInt(fields[2]);
			// set status text
			ClientFrame.statusText = fields[3];
			// set default target
			String defaultTarget = ClientFrame.attackTarget;
			// attackTarget holds either an "x,y" position or a name; a name found in characterData
			// is swapped for the first "|" field of its record, which the auto-cast check needs to
			// contain ",".
			if (!defaultTarget.contains(",")) {
				if (DragState.characterData.containsKey(defaultTarget)) {
					defaultTarget = ((String) DragState.characterData
							.get(defaultTarget)).split("\\|")[0];
				}
			}
			// Auto-cast needs the setting on, status "A" and a position as target; otherwise the
			// spell id goes into currentSkill and the cursor is refreshed, as for tradeskill
			// items.
			if (ClientFrame.settings.getProperty("AUTO_CAST_ATTACK_SPELLS_ON")
					.equals("true")
					&& ClientFrame.statusText.equals("A")
					&& defaultTarget.contains(",")) {
				// auto-cast on target when spell click succeeded
				ClientFrame.sendCastSpell(spellID, defaultTarget);
			} else {
				// auto-cast off
				ClientFrame.chatVisible = true;
				ClientFrame.currentSkill = String.valueOf(spellID);
				int cursorX = (int) (MouseInfo.getPointerInfo().getLocation()
						.getX() - ClientFrame.layeredPane.getLocationOnScreen()
						.getX());
				int cursorY = (int) (MouseInfo.getPointerInfo().getLocation()
						.getY() - ClientFrame.layeredPane.getLocationOnScreen()
						.getY());
				// show spell cast cursor on screen
				ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0,
						0, 0, cursorX, cursorY, 0, false));
			}
		} else {
			// cast spell failed
			String failureType = fields[1];
			if (failureType.equals("spellInCooldown")) {
				String failedSpellName = fields[2];
				double coolDown2 = Double.parseDouble(fields[3]);
				// A cooldown of 0 is printed as 0.1 seconds, for both cooldown kinds.
				if (coolDown2 == 0) {
					coolDown2 = 0.1;
				}
				ClientFrame.showMessage(
						"game",
						ClientFrame
								.localize("usespell_failure_spell_in_cooldown_text")
								.replace("[SPELL_NAME]", failedSpellName)
								.replace("[COOLDOWN_SECONDS]",
										String.valueOf(coolDown2)));
			} else if (failureType.equals("overallInCooldown")) {
				double coolDown2 = Double.parseDouble(fields[2]);
				if (coolDown2 == 0) {
					coolDown2 = 0.1;
				}
				ClientFrame
						.showMessage(
								"game",
								ClientFrame
										.localize(
												"usespell_failure_overall_cooldown_text")
										.replace("[COOLDOWN_SECONDS]",
												String.valueOf(coolDown2)));
			} else if (failureType.equals("notEnoughMana")) {
				String failedSpellName = fields[2];
				int manaCost = Integer.parseInt(fields[3]);
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_mana_cost_text").replace(
						"[SPELL_NAME]", failedSpellName).replace("[MANA_COST]",
						String.valueOf(manaCost)));
			} else {
				// The remaining failure types carry an integer level in field 2, printed like the
				// useBackpackItem failures.
				int requiredLevel = Integer.parseInt(fields[2]);
				if (failureType.equals("skill_level")) {
					String skillName = fields[3];
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
				} else {
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + ".");
				}
			}
		}
	}

	/**
	 * castSpell: fields 1 to 3 are caster, target and spell name; a self-buff and a buff this
	 * player cast print to the game channel, a buff received from someone else to the server
	 * channel.
	 */
	private static void handleSpellBuff(String[] fields) {
		if (Boolean.parseBoolean(fields[0])) {
			String sourcePlayer = fields[1];
			String buffedPlayer = fields[2];
			String castedSpell = fields[3];
			if (sourcePlayer.equals(buffedPlayer)) {
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_buff_self_text").replace("[SPELL_NAME]",
						castedSpell));

			} else {
				if (ClientFrame.playerName.equals(sourcePlayer)) {
					ClientFrame.showMessage("game", ClientFrame.localize(
							"usespell_buff_other_text").replace(
							"[BUFF_PLAYER]", buffedPlayer).replace(
							"[SPELL_NAME]", castedSpell));
				} else {
					ClientFrame.showMessage("server", ClientFrame.localize(
							"usespell_buff_by_other_text").replace(
							"[SPELL_NAME]", castedSpell).replace(
							"[BUFF_PLAYER]", sourcePlayer));
				}
			}
		} else {
			String failureType = fields[1];
			if (failureType.equals("spellInCooldown")) {
				String failedSpellName = fields[2];
				// No 0.1 minimum is applied here, so a cooldown of 0 prints as "0.0".
				double coolDown2 = Double.parseDouble(fields[3]);
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_spell_in_cooldown_text").replace(
						"[SPELL_NAME]", failedSpellName).replace(
						"[COOLDOWN_SECONDS]", String.valueOf(coolDown2)));
			} else if (failureType.equals("overallInCooldown")) {
				double coolDown2 = Double.parseDouble(fields[2]);
				ClientFrame
						.showMessage(
								"game",
								ClientFrame
										.localize(
												"usespell_failure_overall_cooldown_text")
										.replace("[COOLDOWN_SECONDS]",
												String.valueOf(coolDown2)));
			} else if (failureType.equals("noBuffMobNpc")) {
				ClientFrame.showMessage("server", ClientFrame.localize(
						"usespell_failure_buff_mobnpc_text"));
			} else if (failureType.equals("notEnoughMana")) {
				String failedSpellName = fields[2];
				int manaCost = Integer.parseInt(fields[3]);
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_mana_cost_text").replace(
						"[SPELL_NAME]", failedSpellName).replace("[MANA_COST]",
						String.valueOf(manaCost)));
			} else if (failureType.equals("distanceTooFar")) {
				// The distance in field 3 is an integer filled into [DISTANCE].
				String failedSpellName = fields[2];
				int minimumDistance = Integer.parseInt(fields[3]);
				ClientFrame.showMessage(
						"server",
						ClientFrame.localize(
								"usespell_failure_not_within_distance_text")
								.replace("[SPELL_NAME]", failedSpellName)
								.replace("[DISTANCE]",
										String.valueOf(minimumDistance)));
			} else if (failureType.equals("spellMiss")) {
				String failedSpellName = fields[2];
				ClientFrame.showMessage("game", ClientFrame.localize(
						"usespell_failure_missed_text").replace("[SPELL_NAME]",
						failedSpellName));
			} else {
				int requiredLevel = Integer.parseInt(fields[2]);
				if (failureType.equals("skill_level")) {
					String skillName = fields[3];
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + " (" + ClientFrame.localize("skills_" + skillName.toLowerCase()) + ").");
				} else {
					// show server chat message
					ClientFrame.showMessage("server", ClientFrame
							.localize("use_failure_" + failureType
									+ "_required_text")
							+ " " + requiredLevel + ".");
				}
			}
		}
	}

	/**
	 * spellsRegisterAction: only a false flag selects the locked text; field 1 fills [SPELL_NAME].
	 */
	private static void showSpellLocked(String[] fields) {
		boolean isUnlocked = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		String lockedSpellMessage = "";
		if (!isUnlocked) {
			lockedSpellMessage = ClientFrame
					.localize("myclient_spell_actions_lockedspell");
		}
		ClientFrame.showMessage("server", lockedSpellMessage.replace(
				"[SPELL_NAME]", spellName));
	}

	/**
	 * registerUnlock: success and failure texts both take the name from field 1 for [UNLOCK_NAME].
	 */
	private static void showUnlockRegister(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String characterFirstName = fields[1];
		String spellRegisterMessage;
		if (isSuccess) {
			spellRegisterMessage = ClientFrame
					.localize("myclient_unlock_register_success");
		} else {
			spellRegisterMessage = ClientFrame
					.localize("myclient_unlock_register_failure");
		}
		ClientFrame.showMessage("server", spellRegisterMessage.replace(
				"[UNLOCK_NAME]", characterFirstName));
	}

	/**
	 * registerBoost: fields 1 and 2 are JDBC-style timestamps passed through formatDate, field 3
	 * the type and field 4 a fraction turned into a whole percent by truncation, e.g. 0.25 gives
	 * "25%".
	 */
	private static void showServerBoost(String[] fields) {
		// show message
		ClientFrame.showMessage(
				"server",
				ClientFrame
						.localize("myclient_server_boost")
						.replace("[CHARACTER_NAME]", fields[0])
						.replace("[START]",
								ClientFrame.formatDate(Timestamp.valueOf(
										fields[1]).toString()))
						.replace("[END]",
								ClientFrame.formatDate(Timestamp.valueOf(
										fields[2]).toString()))
						.replace("[TYPE]", fields[3]).replace(
								"[RATE]",
								String.valueOf((int) (Double
										.parseDouble(fields[4]) * 100))
										+ "%"));
	}

	/**
	 * registerSpell: both outcomes fill [SPELL_NAME] from field 1.
	 */
	private static void showSpellRegister(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		String spellRegisterMessage;
		if (isSuccess) {
			spellRegisterMessage = ClientFrame
					.localize("myclient_spell_register_success");
		} else {
			spellRegisterMessage = ClientFrame
					.localize("myclient_spell_register_failure");
		}
		ClientFrame.showMessage("server", spellRegisterMessage.replace(
				"[SPELL_NAME]", spellName));
	}

	/**
	 * addFactionShard: only success selects a template; field 1 fills [FACTION_NAME].
	 */
	private static void showFactionShardAdd(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		String spellName = fields[1];
		String factionShardMessage = "";
		if (isSuccess) {
			factionShardMessage = ClientFrame
					.localize("myclient_faction_shard_add_success");
		}
		ClientFrame.showMessage("server", factionShardMessage.replace(
				"[FACTION_NAME]", spellName));
	}

	/**
	 * useAction: only the noWAIInBackpack failure prints, naming the item from field 2.
	 */
	private static void showNoWeaponArmorInBackpack(String[] fields) {
		boolean isSuccess = Boolean.parseBoolean(fields[0]);
		if (!isSuccess) {
			String failType = fields[1];
			if (failType.equals("noWAIInBackpack")) {
				String weaponArmorName = fields[2];
				ClientFrame.showMessage("server", ClientFrame.localize(
						"actions_failure_no_weaponarmoritem_backpack_text")
						.replace("[WAI_NAME]", weaponArmorName));
			}
		}
	}

	/**
	 * The item names may hold rarity words, which are localized after both names are placed.
	 */
	private static void showEnchantLevelSuccess(String[] fields) {
		// oldPlusWAIName:newPlusWAIName
		String oldWAIName = fields[0];
		String newWAIName = fields[1];
		// show server message
		ClientFrame
				.showMessage(
						"server",
						ClientFrame
								.localize("myclient_enchanting_enchant_level_success")
								.replace("[OLD_PLUS_WAI_NAME]", oldWAIName)
								.replace("[NEW_PLUS_WAI_NAME]", newWAIName)
								.replace("rarity_uncommon",
										ClientFrame
												.localize("rarity_uncommon"))
								.replace("rarity_rare",
										ClientFrame.localize("rarity_rare"))
								.replace("rarity_uber",
										ClientFrame.localize("rarity_uber"))
								.replace("rarity_legendary",
										ClientFrame.localize("rarity_legendary"))
								.replace("rarity_event",
										ClientFrame.localize("rarity_event")));
	}

	private static void showEnchantMergeSuccess(String[] fields) {
		// newMergeWAIName
		String mergeWAIName = fields[0];
		// show server message
		ClientFrame
				.showMessage(
						"server",
						ClientFrame
								.localize("myclient_enchanting_enchant_merge_success")
								.replace("[NEW_MERGE_WAI_NAME]", mergeWAIName)
								.replace("rarity_uncommon",
										ClientFrame
												.localize("rarity_uncommon"))
								.replace("rarity_rare",
										ClientFrame.localize("rarity_rare"))
								.replace("rarity_uber",
										ClientFrame.localize("rarity_uber"))
								.replace("rarity_legendary",
										ClientFrame.localize("rarity_legendary"))
								.replace("rarity_event",
										ClientFrame.localize("rarity_event")));
	}

	/**
	 * doubleClickOnMap: only failures print, with the type in field 1 and an integer level in
	 * field 2.
	 */
	private static void showUseFailure(String[] fields) {
		if (!Boolean.parseBoolean(fields[0])) {
			String failureType = fields[1];
			int requiredLevel = Integer.parseInt(fields[2]);
			// show server chat message
			ClientFrame.showMessage("server", ClientFrame
					.localize("use_failure_" + failureType + "_required_text")
					+ " " + requiredLevel + ".");
		}
	}

	/**
	 * guildCreated: the creation frame is hidden first; field 0 is the message key and field 1 the
	 * guild name, filled in with the player's name and race by replaceGuildPlaceholders.
	 */
	private void showLocalizedMessage2(String[] fields) {
		// specify where to show the message
		String messageOrigin = "server";
		ClientFrame.guildCreateFrame.setVisible(false);
		String prefix = fields[1];
		String localizedMessage = ClientFrame.localize(fields[0]);
		String actualMessage = replaceGuildPlaceholders(localizedMessage,
				prefix);
		ClientFrame.showMessage(messageOrigin, actualMessage);
	}

/**
 * Handles messages sent by the server: healing, tradeskill results, player death and looted drops.
 */
	private void handleHealingSpell(String[] args) {
		// spellHealPlayer success fields: 1 caster, 2 target, 3 base amount, 4 bonus, 5
		// experience, 6 a flag that suppresses the experience line.
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			int baseHeal = Integer.parseInt(args[3]);
			int bonusHeal = Integer.parseInt(args[4]);
			int experience = Integer.parseInt(args[5]);
			boolean noExperience = Boolean.parseBoolean(args[6]);
			// Base 30 and bonus 12 print "(30 + 12 = 42)" in the message, and the chat line reads
			// "<name>: <health text> 42".
			int totalHeal = baseHeal + bonusHeal;
			String healthLabel = ClientFrame.localize("characterframe_health_text");
			String hitInfo;
			// Three cases: a self-heal, this player healing someone (checked against
			// ClientFrame.playerName), and being healed by another player, printed to the server
			// channel with the caster's name.
			if (casterName.equals(targetName)) {
				hitInfo = casterName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("game",
						ClientFrame.localize("usespell_healing_success_self_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")"));
			} else if (ClientFrame.playerName.equals(casterName)) {
				hitInfo = targetName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("game",
						ClientFrame.localize("usespell_healing_success_other_text")
								.replace("[HEAL_PLAYER]", targetName)
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")"));
			} else {
				hitInfo = casterName + ": " + healthLabel + " " + totalHeal;
				ClientFrame.showMessage("server",
						ClientFrame.localize("usespell_healing_by_other_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHeal + " + " + bonusHeal + " = " + totalHeal + ")")
								.replace("[HEAL_PLAYER]", casterName));
			}
			// The experience line needs the caster to equal this handler's playerName field,
			// experience above 0 and no suppression; "E" and "H" are put in front of the text
			// stored in DragState.chatLines.
			if (casterName.equals(playerName) && experience > 0 && !noExperience) {
				appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.localize("skills_healing") + " - " + experience);
			}
			appendChatLine("H", hitInfo);
			SwingUtilities.invokeLater(new MainPanelRepaintTask5(this));
			return;
		}
		// Failures: FullHealth prints a fixed text; BadLuck carries target, chance, experience and
		// the suppress flag in fields 2 to 5, its experience line is not tied to the caster, and
		// the chance is printed followed by "%)".
		String reason = args[1];
		if (reason.equals("FullHealth")) {
			ClientFrame.showMessage("game", ClientFrame.localize("usespell_healing_failure_full_health_text"));
			return;
		}
		if (reason.equals("BadLuck")) {
			String targetName = args[2];
			String chance = args[3];
			int experience = Integer.parseInt(args[4]);
			boolean noExperience = Boolean.parseBoolean(args[5]);
			if (experience > 0 && !noExperience) {
				appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.localize("skills_healing") + " - " + experience);
			}
			String failureText = ClientFrame.localize("usespell_healing_failure_text")
					.replace("[HEAL_PLAYER]", targetName);
			ClientFrame.showMessage("game", failureText + " " + chance + "%)");
		}
	}

	/**
	 * tradeskillHealPlayer: like the spell heal with mana added: base and bonus health in fields 3
	 * and 4, base and bonus mana in 6 and 7, experience in 9 and the suppress flag in 10; fields 5
	 * and 8 are not read.
	 */
	private void handleHealingTradeskill(String[] args) {
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			int baseHealth = Integer.parseInt(args[3]);
			int bonusHealth = Integer.parseInt(args[4]);
			int baseMana = Integer.parseInt(args[6]);
			int bonusMana = Integer.parseInt(args[7]);
			int experience = Integer.parseInt(args[9]);
			boolean noExperience = Boolean.parseBoolean(args[10]);
			int totalHealth = baseHealth + bonusHealth;
			int totalMana = baseMana + bonusMana;
			String healthLabel = ClientFrame.localize("characterframe_health_text");
			String manaLabel = ClientFrame.localize("characterframe_mana_text");
			String hitInfo;
			if (casterName.equals(targetName)) {
				hitInfo = casterName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_healing_success_self_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")"));
			} else if (ClientFrame.playerName.equals(casterName)) {
				hitInfo = targetName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_healing_success_other_text")
								.replace("[HEAL_PLAYER]", targetName)
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")"));
			} else {
				hitInfo = casterName + ": " + healthLabel + " " + totalHealth + " "
						+ manaLabel + " " + totalMana;
				ClientFrame.showMessage("server",
						ClientFrame.localize("tradeskills_healing_by_other_text")
								.replace("[HEALTH_AMOUNT]",
										"(" + baseHealth + " + " + bonusHealth + " = " + totalHealth + ")")
								.replace("[MANA_AMOUNT]",
										"(" + baseMana + " + " + bonusMana + " = " + totalMana + ")")
								.replace("[HEAL_PLAYER]", casterName));
			}
			if (casterName.equals(playerName) && experience > 0 && !noExperience) {
				appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.localize("skills_healing") + " - " + experience);
			}
			appendChatLine("H", hitInfo);
			SwingUtilities.invokeLater(new MainPanelRepaintTask6(this));
			return;
		}
		String reason = args[1];
		// The fixed failure here is FullHealthAndMana; BadLuck uses the same field layout as the
		// spell heal.
		if (reason.equals("FullHealthAndMana")) {
			ClientFrame.showMessage("game", ClientFrame.localize("tradeskills_healing_failure_full_health_mana_text"));
			return;
		}
		if (reason.equals("BadLuck")) {
			String targetName = args[2];
			String chance = args[3];
			int experience = Integer.parseInt(args[4]);
			boolean noExperience = Boolean.parseBoolean(args[5]);
			if (experience > 0 && !noExperience) {
				appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.localize("skills_healing") + " - " + experience);
			}
			String failureText = ClientFrame.localize("tradeskills_healing_failure_text")
					.replace("[HEAL_PLAYER]", targetName);
			ClientFrame.showMessage("game", failureText + " " + chance + "%)");
		}
	}

	/**
	 * tradeskillHealBuffPlayer: success only, with caster, target and item name; the three cases
	 * match the healing handlers and each returns after its message.
	 */
	private static void handleHealingBuff(String[] args) {
		if (Boolean.parseBoolean(args[0])) {
			String casterName = args[1];
			String targetName = args[2];
			String buffItem = args[3];
			if (casterName.equals(targetName)) {
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_healing_buff_self_text").replace("[BUFF_ITEM]", buffItem));
				return;
			}
			if (ClientFrame.playerName.equals(casterName)) {
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_healing_buff_other_text")
								.replace("[BUFF_PLAYER]", targetName)
								.replace("[BUFF_ITEM]", buffItem));
				return;
			}
			ClientFrame.showMessage("server",
					ClientFrame.localize("tradeskills_healing_buff_by_other_text")
							.replace("[BUFF_ITEM]", buffItem)
							.replace("[BUFF_PLAYER]", casterName));
		}
	}

	/**
	 * useTradeskillItem: field 0 result, field 1 skill; a failure has its reason in field 2, a
	 * success its numbers in fields that depend on the skill. Double chances are printed by string
	 * concatenation, so a bonus of 2 shows as "2.0%".
	 */
	private static void handleTradeskillResult(String[] args) {
		boolean success = Boolean.parseBoolean(args[0]);
		String skill = args[1];
		if (!success) {
			String reason = args[2];
			if (reason.equals("IncorrectIngredient")) {
				ClientFrame.showMessage("server",
						ClientFrame.localize("tradeskills_incorrect_ingredient_text") + " "
								+ ClientFrame.localize("skills_" + skill.toLowerCase()) + ".");
				return;
			}
			if (reason.equals("NoRecipes")) {
				ClientFrame.showMessage("server",
						ClientFrame.localize("tradeskills_no_recipes_text") + " "
								+ ClientFrame.localize("skills_" + skill.toLowerCase()) + ".");
				return;
			}
			if (reason.equals("OverallLevelRequirement")) {
				int requiredLevel = Integer.parseInt(args[3]);
				ClientFrame.showMessage("server",
						ClientFrame.localize("tradeskills_overall_level_required_text") + " "
								+ requiredLevel + ".");
				return;
			}
			if (reason.equals("SkillLevelRequirement")) {
				int requiredLevel = Integer.parseInt(args[3]);
				ClientFrame.showMessage("server",
						ClientFrame.localize("tradeskills_skill_level_required_text") + " "
								+ requiredLevel + " ("
								+ ClientFrame.localize("skills_" + skill.toLowerCase()) + ").");
				return;
			}
			// Clearing lastSearch stops the automatic repeat of gathering in
			// handleTradeskillCompletion.
			if (reason.equals("NoResourcesLeft")) {
				ClientFrame.showMessage("server", ClientFrame.localize("tradeskills_no_resources_text"));
				CraftingFrame.lastSearch = "";
				return;
			}
			// BadLuck prints only for Planting and Harvesting; the other farming reasons are
			// checked only when the reason is not BadLuck.
			if (reason.equals("BadLuck")) {
				String baseChance = args[3];
				double bonusChance = Double.parseDouble(args[4]);
				if (skill.equals("Planting")) {
					ClientFrame.showMessage("game",
							ClientFrame.localize("tradeskills_farming_planting_badluck") + " ("
									+ baseChance + "% + " + bonusChance + "%)");
					return;
				}
				if (skill.equals("Harvesting")) {
					ClientFrame.showMessage("game",
							ClientFrame.localize("tradeskills_farming_harvesting_badluck") + " ("
									+ baseChance + "% + " + bonusChance + "%)");
					return;
				}
			} else {
				if (reason.equals("AlreadyPlanted")) {
					ClientFrame.showMessage("server", ClientFrame.localize("tradeskills_farming_alreadyplanted"));
					return;
				}
				if (reason.equals("AlreadyFertilized")) {
					ClientFrame.showMessage("server", ClientFrame.localize("tradeskills_farming_alreadyfertilized"));
					return;
				}
				if (reason.equals("AlreadyWatered")) {
					ClientFrame.showMessage("server", ClientFrame.localize("tradeskills_farming_alreadywatered"));
					return;
				}
				if (reason.equals("NotRipe")) {
					ClientFrame.showMessage("server", ClientFrame.localize("tradeskills_farming_notripe"));
					return;
				}
				if (reason.equals("BelongsTo")) {
					String planterName = args[3];
					ClientFrame.showMessage("server",
							ClientFrame.localize("tradeskills_farming_belongsto").replace("[PLANTER_NAME]", planterName));
					return;
				}
			}
		} else {
			// Gathering skills send the base chance as text in field 3 and the bonus in field 4.
			if (skill.equals("Fishing") || skill.equals("Foraging") || skill.equals("Lumberjacking")
					|| skill.equals("Mining")) {
				String baseChance = args[3];
				double bonusChance = Double.parseDouble(args[4]);
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_gathering_text") + " (" + baseChance
								+ "% + " + bonusChance + "%)");
				return;
			}
			// Processing reads both chances from fields 3 and 4 as doubles, crafting below from
			// fields 2 and 3.
			if (skill.equals("Milling") || skill.equals("Smelting")) {
				double baseChance = Double.parseDouble(args[3]);
				double bonusChance = Double.parseDouble(args[4]);
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_processing_text") + " ("
								+ baseChance + "% + " + bonusChance + "%)");
				return;
			}
			if (skill.equals("Alchemy") || skill.equals("Blacksmithing") || skill.equals("Carpentry")
					|| skill.equals("Cooking") || skill.equals("Tailoring")) {
				double baseChance = Double.parseDouble(args[2]);
				double bonusChance = Double.parseDouble(args[3]);
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_crafting_text") + " ("
								+ baseChance + "% + " + bonusChance + "%)");
				return;
			}
			// Farming successes: result "NoErrors" in field 2 carries chances in fields 3 and 4
			// and, for Harvesting, the harvested item in field 6; "Fertilized" and "Watered" carry
			// the plant name in field 3.
			if (skill.equals("Planting") || skill.equals("Harvesting")) {
				String result = args[2];
				if (result.equals("NoErrors")) {
					String baseChance = args[3];
					double bonusChance = Double.parseDouble(args[4]);
					if (skill.equals("Planting")) {
						ClientFrame.showMessage("game",
								ClientFrame.localize("tradeskills_farming_planting_goodluck") + " ("
										+ baseChance + "% + " + bonusChance + "%)");
						return;
					}
					if (skill.equals("Harvesting")) {
						ClientFrame.showMessage("game",
								ClientFrame.localize("tradeskills_farming_harvesting_goodluck") + " ("
										+ baseChance + "% + " + bonusChance + "%)");
						String harvestedItem = args[6]
								.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"))
								.replace("rarity_rare", ClientFrame.localize("rarity_rare"))
								.replace("rarity_uber", ClientFrame.localize("rarity_uber"))
								.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"))
								.replace("rarity_event", ClientFrame.localize("rarity_event"));
						ClientFrame.showMessage("game",
								ClientFrame.localize("tradeskills_success_text") + " " + harvestedItem + ".");
						return;
					}
				} else {
					if (result.equals("Fertilized")) {
						String plantName = args[3];
						ClientFrame.showMessage("server",
								ClientFrame.localize("tradeskills_farming_successfulfertilize")
										.replace("[PLANT_NAME]", plantName));
						return;
					}
					if (result.equals("Watered")) {
						String plantName = args[3];
						ClientFrame.showMessage("server",
								ClientFrame.localize("tradeskills_farming_successfulwater")
										.replace("[PLANT_NAME]", plantName));
					}
				}
			}
		}
	}

	/**
	 * tradeskillAction: field 0 result, 1 skill, 2 experience, 3 suppress flag, 4 the reason on
	 * failure; on success the produced items follow. After the messages the same request may be
	 * queued again to repeat crafting or gathering.
	 */
	private void handleTradeskillCompletion(String[] args) {
		boolean success = Boolean.parseBoolean(args[0]);
		String skill = args[1];
		if (!success) {
			// A failure prints only for BadLuck; the experience line and the repaint then also
			// need experience above 0.
			if (args[4].equals("BadLuck")) {
				ClientFrame.showMessage("game",
						ClientFrame.localize("tradeskills_failure_text") + " "
								+ ClientFrame.localize("skills_" + skill.toLowerCase()) + ".");
				int experience = Integer.parseInt(args[2]);
				if (experience > 0) {
					boolean noExperience = Boolean.parseBoolean(args[3]);
					if (!noExperience) {
						appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
								+ ClientFrame.localize("skills_" + skill.toLowerCase())
								+ " - " + experience);
					}
					SwingUtilities.invokeLater(new OverlayRepaintTask(this));
				}
			}
		} else {
			int experience = Integer.parseInt(args[2]);
			boolean noExperience = Boolean.parseBoolean(args[3]);
			if (!noExperience) {
				appendChatLine("E", ClientFrame.localize("gamepanel_hitinfo_exp_text") + " "
						+ ClientFrame.localize("skills_" + skill.toLowerCase()) + " - "
						+ experience);
			}
			SwingUtilities.invokeLater(new OverlayRepaintTask2(this));
			if (!skill.equals("Planting")) {
				// produced items come in pairs starting at index 5
				for (int i = 0; i < (args.length - 4) / 2; i++) {
					// (args.length - 4) / 2 items are printed, item i from args[5 + 2i]; nine
					// fields give two items, fields 5 and 7.
					String itemText = args[5 + (i << 1)]
							.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"))
							.replace("rarity_rare", ClientFrame.localize("rarity_rare"))
							.replace("rarity_uber", ClientFrame.localize("rarity_uber"))
							.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"))
							.replace("rarity_event", ClientFrame.localize("rarity_event"));
					ClientFrame.showMessage("game",
							ClientFrame.localize("tradeskills_success_text") + " " + itemText + ".");
				}
			}
		}
		// Repeat crafting automatically while enough ingredients remain
		if (CraftingFrame.isShowing && !CraftingFrame.lastItemName.equals("") && (skill.equals("Alchemy")
				|| skill.equals("Blacksmithing") || skill.equals("Carpentry") || skill.equals("Cooking")
				|| skill.equals("Tailoring"))) {
			// For each of the listeners.get(selectedIndex) entries of the selected recipe, a
			// sellPrices value below its buyPrices value stops the repeat by clearing isShowing,
			// lastItemName and selectedIndex; a backpack without a free slot stops it too.
			for (int i = 0; i < ((Integer) CraftingFrame.listeners.get(CraftingFrame.selectedIndex)).intValue(); i++) {
				if (CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i]
						< CraftingFrame.buyPrices[CraftingFrame.selectedIndex][i]) {
					CraftingFrame.isShowing = false;
					CraftingFrame.lastItemName = "";
					CraftingFrame.selectedIndex = 0;
				}
			}
			if (!ClientFrame.hasFreeInventorySlot()) {
				CraftingFrame.isShowing = false;
				CraftingFrame.lastItemName = "";
				CraftingFrame.selectedIndex = 0;
			}
			// When the repeat goes on, each entry's buyPrices amount is taken off sellPrices and
			// the recipe command is queued again: 5 with 2 becomes 3, then 1, and the next
			// completion finds 1 below 2 and stops.
			if (CraftingFrame.isShowing && !CraftingFrame.lastItemName.equals("")) {
				for (int i = 0; i < ((Integer) CraftingFrame.listeners.get(CraftingFrame.selectedIndex)).intValue(); i++) {
					if (CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i]
							>= CraftingFrame.buyPrices[CraftingFrame.selectedIndex][i]) {
						CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i] =
								CraftingFrame.sellPrices[CraftingFrame.selectedIndex][i]
										- CraftingFrame.buyPrices[CraftingFrame.selectedIndex][i];
					}
				}
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + CraftingFrame.lastItemName);
			}
		}
		// Repeat gathering automatically while a target is set
		if (!CraftingFrame.lastSearch.equals("")
				&& (skill.equals("Fishing") || skill.equals("Foraging") || skill.equals("Lumberjacking")
						|| skill.equals("Mining"))) {
			// A backpack without a free slot clears lastSearch and ends the repeat; otherwise this
			// reader thread sleeps 25 ms and queues the last gathering command again.
			if (!ClientFrame.hasFreeInventorySlot()) {
				CraftingFrame.lastSearch = "";
			}
			if (!CraftingFrame.lastSearch.equals("")) {
				try {
					Thread.sleep(25L);
				} catch (Exception e) {
					e.printStackTrace();
				}
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + CraftingFrame.lastSearch);
			}
		}
	}

	/**
	 * youDied: the old coordinates are kept as the death location before field 1 replaces them;
	 * fields 2 to 9 hold the character, stats, skills, effects, level, inventory, equipment and
	 * spellbook data, and field 10 the PvP flag.
	 */
	private void handlePlayerDeath(String[] args) {
		DeathMarker.lastDeathLocation = ClientFrame.playerX + "," + ClientFrame.playerY;
		ClientFrame.playSound("game_death.mp3", "SFX", false, 1.0);
		ClientFrame.playerName = args[0];
		String[] position = args[1].split(",");
		ClientFrame.playerX = Short.parseShort(position[0]);
		ClientFrame.playerY = Short.parseShort(position[1]);
		ClientFrame.playSound(ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(
				ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue())]), "MUSIC", false, 1.0);
		if (ClientFrame.dialogOpen) {
			ClientFrame.closeDialog();
		}
		// The dialog was closed above so the reloaded data is not shown behind an open
		// conversation.
		ClientFrame.characterData = args[2];
		ClientFrame.statsData = args[3];
		ClientFrame.skillsData = args[4];
		ClientFrame.effectsData = args[5];
		ClientFrame.playerLevel = Integer.parseInt(args[6]);
		ClientFrame.inventoryData = args[7];
		ClientFrame.equipmentData = args[8];
		ClientFrame.spellbookData = args[9];
		ClientFrame.pvpEnabled = Boolean.parseBoolean(args[10]);
		// The skills, inventory, equipment and spellbook strings are "~"-joined window replies,
		// reloaded through the same task classes as their window commands.
		updateCharacterStats();
		loadInventory(ClientFrame.inventoryData);
		loadEquipment(ClientFrame.equipmentData);
		loadSpellbook(ClientFrame.spellbookData);
		ClientFrame.showMessage("server", ClientFrame.localize("myclient_player_death"));
		// Actions and the attack target are cleared, so no attack carries on from before the
		// death.
		ClientFrame.resetActions();
		ClientFrame.attackTarget = "";
		ClientFrame.attacking = false;
		SwingUtilities.invokeLater(new MainPanelRepaintTask7(this));
	}

	/**
	 * lootDropDeath: each field is one item that was looted, printed with its rarity words
	 * localized.
	 */
	private static void handleDeathLoot(String[] args) {
		for (String itemName : args) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_player_death_looted_drop")
							.replace("[FULL_QUOTED_WA_NAME]", itemName)
							.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"))
							.replace("rarity_rare", ClientFrame.localize("rarity_rare"))
							.replace("rarity_uber", ClientFrame.localize("rarity_uber"))
							.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"))
							.replace("rarity_event", ClientFrame.localize("rarity_event")));
		}
	}

	private static void showDeathDrops(String[] parts) {
		String[] waDrops = parts;
		int dropsCount2 = parts.length;
		for (int i2 = 0; i2 < dropsCount2; ++i2) {
			String waDrop = waDrops[i2];
			// "++PROTECT++" stands for a protected drop and prints its own text instead of an item
			// line.
			if (waDrop.equals("++PROTECT++")) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_player_death_protect_drop"));
				continue;
			}
			String dropMessage = ClientFrame.localize("myclient_player_death_unlooted_drop");
			dropMessage = dropMessage.replace("[FULL_QUOTED_WA_NAME]", waDrop);
			dropMessage = dropMessage.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			dropMessage = dropMessage.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			dropMessage = dropMessage.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			dropMessage = dropMessage.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			dropMessage = dropMessage.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", dropMessage);
		}
	}

	/**
	 * modalMessage fields go to MessageDialogTask on the event thread.
	 */
	private void dispatchToUi(String[] parts) {
		SwingUtilities.invokeLater(new MessageDialogTask(this, parts));
	}

	// Each event type sends: rate, server event, item event, server expiry, item expiry ("n" / -1 when absent).
	private static void parseActiveEvents(String[] parts) {
		// Seven groups of five fields in this order: exp, gold, luck, grim, putrid, boss and
		// wikiUnlock, 35 fields in all; each rate is stored in GameStateHolder as a double.
		boolean noEvents = true;
		GameStateHolder.expRate = Double.parseDouble(parts[0]);
		// An event field splits into eight "-" parts: parts 0 to 2 rejoined with "-" form the
		// start timestamp and 3 to 5 the end, so parts 2 and 5 carry the day together with the
		// time; part 6 is a label and part 7 a fraction, 0.5 printed as "50%".
		if (!parts[1].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[1].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.expServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			// Without an event the field keeps the raw "n".
			GameStateHolder.expServerEvent = parts[1];
		}
		if (!parts[2].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[2].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.expItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.expItemEvent = parts[2];
		}
		int expServer = Integer.parseInt(parts[3]);
		// An expiry of -1 means no notice; any other integer is printed in front of the expiring
		// text.
		if (expServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(expServer) + " " + ClientFrame.localize("myclient_server_events_exp_server_expiring"));
		}
		int expItem = Integer.parseInt(parts[4]);
		if (expItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(expItem) + " " + ClientFrame.localize("myclient_server_events_exp_item_expiring"));
		}
		GameStateHolder.goldRate = Double.parseDouble(parts[5]);
		if (!parts[6].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[6].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.goldServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.goldServerEvent = parts[6];
		}
		if (!parts[7].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[7].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.goldItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.goldItemEvent = parts[7];
		}
		int goldServer = Integer.parseInt(parts[8]);
		if (goldServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(goldServer) + " " + ClientFrame.localize("myclient_server_events_gold_server_expiring"));
		}
		int goldItem = Integer.parseInt(parts[9]);
		if (goldItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(goldItem) + " " + ClientFrame.localize("myclient_server_events_gold_item_expiring"));
		}
		GameStateHolder.luckRate = Double.parseDouble(parts[10]);
		if (!parts[11].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[11].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.luckServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.luckServerEvent = parts[11];
		}
		if (!parts[12].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[12].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.luckItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.luckItemEvent = parts[12];
		}
		int luckServer = Integer.parseInt(parts[13]);
		if (luckServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(luckServer) + " " + ClientFrame.localize("myclient_server_events_luck_server_expiring"));
		}
		int luckItem = Integer.parseInt(parts[14]);
		if (luckItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(luckItem) + " " + ClientFrame.localize("myclient_server_events_luck_item_expiring"));
		}
		GameStateHolder.grimRate = Double.parseDouble(parts[15]);
		if (!parts[16].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[16].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.grimServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.grimServerEvent = parts[16];
		}
		if (!parts[17].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[17].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.grimItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.grimItemEvent = parts[17];
		}
		int grimServer = Integer.parseInt(parts[18]);
		if (grimServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(grimServer) + " " + ClientFrame.localize("myclient_server_events_grim_server_expiring"));
		}
		int grimItem = Integer.parseInt(parts[19]);
		if (grimItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(grimItem) + " " + ClientFrame.localize("myclient_server_events_grim_item_expiring"));
		}
		GameStateHolder.putridRate = Double.parseDouble(parts[20]);
		if (!parts[21].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[21].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.putridServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.putridServerEvent = parts[21];
		}
		if (!parts[22].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[22].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.putridItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.putridItemEvent = parts[22];
		}
		int putridServer = Integer.parseInt(parts[23]);
		if (putridServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(putridServer) + " " + ClientFrame.localize("myclient_server_events_putrid_server_expiring"));
		}
		int putridItem = Integer.parseInt(parts[24]);
		if (putridItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(putridItem) + " " + ClientFrame.localize("myclient_server_events_putrid_item_expiring"));
		}
		GameStateHolder.bossRate = Double.parseDouble(parts[25]);
		if (!parts[26].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[26].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.bossServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.bossServerEvent = parts[26];
		}
		if (!parts[27].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[27].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.bossItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.bossItemEvent = parts[27];
		}
		int bossServer = Integer.parseInt(parts[28]);
		if (bossServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(bossServer) + " " + ClientFrame.localize("myclient_server_events_boss_server_expiring"));
		}
		int bossItem = Integer.parseInt(parts[29]);
		if (bossItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(bossItem) + " " + ClientFrame.localize("myclient_server_events_boss_item_expiring"));
		}
		GameStateHolder.wikiUnlockRate = Double.parseDouble(parts[30]);
		if (!parts[31].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[31].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.wikiUnlockServerEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.wikiUnlockServerEvent = parts[31];
		}
		if (!parts[32].equals("n")) {
			noEvents = false;
			String[] timestampParts = parts[32].split("-");
			String startTimestamp = String.valueOf(timestampParts[0]) + "-" + timestampParts[1] + "-" + timestampParts[2];
			String endTimestamp = String.valueOf(timestampParts[3]) + "-" + timestampParts[4] + "-" + timestampParts[5];
			String startDate = ClientFrame.formatDate(Timestamp.valueOf(startTimestamp).toString());
			String endDate = ClientFrame.formatDate(Timestamp.valueOf(endTimestamp).toString());
			String loot = timestampParts[6];
			String percentage = String.valueOf((int) (Double.parseDouble(timestampParts[7]) * 100.0)) + "%";
			GameStateHolder.wikiUnlockItemEvent = String.valueOf(startDate) + "-" + endDate + " - " + loot + " (" + percentage + ")";
		} else {
			GameStateHolder.wikiUnlockItemEvent = parts[32];
		}
		int wikiServer = Integer.parseInt(parts[33]);
		if (wikiServer != -1) {
			ClientFrame.showMessage("server", String.valueOf(wikiServer) + " " + ClientFrame.localize("myclient_server_events_wikiunlock_server_expiring"));
		}
		int wikiItem = Integer.parseInt(parts[34]);
		if (wikiItem != -1) {
			ClientFrame.showMessage("server", String.valueOf(wikiItem) + " " + ClientFrame.localize("myclient_server_events_wikiunlock_item_expiring"));
		}
		// An event in any group adds one final "active events" notice.
		if (!noEvents) {
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_server_active_events"));
		}
	}

	/**
	 * serverMessages: only field 0 is read; each of its "-" parts is printed as one line with
	 * rarity words localized.
	 */
	private static void sendRarityMessages(String[] parts) {
		String[] isWa = parts[0].split("-");
		String[] waItems = isWa;
		int rarityCount = isWa.length;
		for (int waItem = 0; waItem < rarityCount; ++waItem) {
			String wa = waItems[waItem];
			String rarityMessage = wa.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			rarityMessage = rarityMessage.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			rarityMessage = rarityMessage.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			rarityMessage = rarityMessage.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			rarityMessage = rarityMessage.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", rarityMessage);
		}
	}

	/**
	 * serverMessage: field 0 is a localization key printed as it stands.
	 */
	private static void showLocalizedMessage(String[] parts) {
		ClientFrame.showMessage("server", ClientFrame.localize(parts[0]));
	}

	/**
	 * serverMessageDynamic: field 0 is a key and field 1 a "-" list of TOKEN=value pairs; the copy
	 * gives applyReplacements an array with the same content.
	 */
	private void showFormattedMessage(String[] parts) {
		String message = ClientFrame.localize(parts[0]);
		String[] args = parts[1].split("-");
		String[] serverMessageParts = new String[args.length];
		for (int i = 0; i < args.length; ++i) {
			serverMessageParts[i] = args[i];
		}
		message = applyReplacements(message, serverMessageParts);
		message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
		message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
		message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
		message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
		message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
		ClientFrame.showMessage("server", message);
	}

	/**
	 * petMessage: field 0 the pet name, 1 experience, 2 the new level or -1 for none, 3 a flag
	 * that suppresses the experience line.
	 */
	private void showPetEvent(String[] parts) {
		String petName = parts[0];
		int expGained = Integer.parseInt(parts[1]);
		int newLevel = Integer.parseInt(parts[2]);
		boolean petOneShot = Boolean.parseBoolean(parts[3]);
		if (!petOneShot) {
			appendChatLine("E", String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text")) + " " + ClientFrame.localize("gamepanel_hitinfo_exp_pet_text") + " - " + expGained);
		}
		if (newLevel != -1) {
			String message = ClientFrame.localize("myclient_pet_lvlup_text");
			message = message.replace("[PET_NAME]", petName);
			message = message.replace("[PET_LEVEL]", String.valueOf(newLevel));
			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * Same steps as serverMessageDynamic, printed to the game channel.
	 */
	private void showFormattedGameMessage(String[] parts) {
		String message = ClientFrame.localize(parts[0]);
		String[] args = parts[1].split("-");
		String[] gameMessageParts = new String[args.length];
		for (int i = 0; i < args.length; ++i) {
			gameMessageParts[i] = args[i];
		}
		message = applyReplacements(message, gameMessageParts);
		message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
		message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
		message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
		message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
		message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
		ClientFrame.showMessage("game", message);
	}

/**
 * Turns server messages, already split into string fields, into updates of the static state in
 * ClientFrame and DragState. UI work is queued with SwingUtilities.invokeLater so it runs on the
 * event dispatch thread after the fields are set.
 */
	private void applyPrompt(final String[] parts) {
		// attack: "true" makes field 1 the target name; the repaint is queued in either case.
		if(parts[0].equals("true")) {
			ClientFrame.targetName = parts[1];
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask8(this));
	}

	/**
	 * attackOff: a confirmed stop clears the target name; the repaint runs either way.
	 */
	private void clearPromptIfConfirmed(final String[] parts) {
		if(parts[0].equals("true")) {
			ClientFrame.targetName = "";
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask9(this));
	}

	private static void resetPrompt(String[] parts) {
		// The target name always clears when something is slain.
		ClientFrame.targetName = "";
		// a slain monster ("x,y"): a click on the next one on that tile attacks it again
		if(parts[0].contains(",")) {
			ClientFrame.attackTarget = "";
		}

	}

	/**
	 * attackeeMoved: field 0 is the new target name, or "aggroLost" to clear it.
	 */
	private void applyPromptUnlessAggroLost(String[] parts) {
		if(parts[0].equals("aggroLost")) {
			ClientFrame.targetName = "";
		} else {
			ClientFrame.targetName = parts[0];
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask10(this));
	}

	/**
	 * groundMoveOrPickupItem: only "BackpackFull" in field 1 prints anything.
	 */
	private static void showBackpackFullMessage(String[] parts) {
		if(parts[1].equals("BackpackFull")) {
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_backpackfull_text"));
		}
	}

	/**
	 * updateEntityLocations: clears and rebuilds six DragState maps in order: monsters, NPCs,
	 * harvestables, tradeskill objects, corpses and plantings.
	 */
	private void loadImageTables(String[] parts) {
		DragState.monsters.clear();
		DragState.npcs.clear();
		DragState.harvestables.clear();
		DragState.tradeskillObjects.clear();
		DragState.corpseEntries.clear();
		DragState.plantingEntries.clear();

		// Each section is a count followed by fixed-size records
		String key;
		int index;
		// Field 0 is not read and field 1 holds the monster count; records of seven fields (key,
		// id, image, x, y, facing, status) start at field 2, and every later section also has one
		// field ahead of its count that is not read.
		for(index = 0; index < Integer.parseInt(parts[1]); ++index) {
			key = parts[2 + index * 7];
			int id = Integer.parseInt(parts[3 + index * 7]);
			String imagePath = "res/images/monster/monster_" + parts[4 + index * 7];
			String x = parts[5 + index * 7];
			String y = parts[6 + index * 7];
			String facing = parts[7 + index * 7];
			String status = parts[8 + index * 7];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + facing + "|" + status;
			DragState.monsters.put(key, entry);
		}

		// offset points just past the monster records: with one monster they fill fields 2 to 8,
		// offset is 9, field 9 is passed over and field 10 holds the NPC count.
		int offset = 2 + index * 7;
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 7];
			int id = Integer.parseInt(parts[offset + 3 + index * 7]);
			String imagePath = "res/images/npc/npc_" + parts[offset + 4 + index * 7];
			String x = parts[offset + 5 + index * 7];
			String y = parts[offset + 6 + index * 7];
			String facing = parts[offset + 7 + index * 7];
			String status = parts[offset + 8 + index * 7];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + facing + "|" + status;
			DragState.npcs.put(key, entry);
		}

		offset = offset + 2 + index * 7;

		// Harvestable records have five fields: key, x, y, type and an image path under
		// res/images/.
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 5];
			String x = parts[offset + 3 + index * 5];
			String y = parts[offset + 4 + index * 5];
			String type = parts[offset + 5 + index * 5];
			String imagePath = "res/images/" + parts[offset + 6 + index * 5];
			String entry = x + "|" + y + "|" + type + "|" + imagePath;
			DragState.harvestables.put(key, entry);
		}

		offset = offset + 2 + index * 5;

		// Tradeskill object records have six fields: key, id, image, x, y and status.
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 6];
			int id = Integer.parseInt(parts[offset + 3 + index * 6]);
			String imagePath = "res/images/tradeskill/tradeskill_" + parts[offset + 4 + index * 6];
			String x = parts[offset + 5 + index * 6];
			String y = parts[offset + 6 + index * 6];
			String status = parts[offset + 7 + index * 6];
			String entry = id + "|" + imagePath + "|" + x + "|" + y + "|" + status;
			DragState.tradeskillObjects.put(key, entry);
		}

		offset = offset + 2 + index * 6;

		// Corpse records have six fields: key, x, y, type code, sprite base and decay state; a
		// record that is skipped still advances index, so the offset after the loop stays right.
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 6];
			String x = parts[offset + 3 + index * 6];
			String y = parts[offset + 4 + index * 6];
			String typeCode = parts[offset + 5 + index * 6];
			String spriteBase = parts[offset + 6 + index * 6];
			String decay = parts[offset + 7 + index * 6];
			String spritePath;
			if(decay.equals("FRESH")) {
				StringBuilder builder = new StringBuilder("res/images/sprite/sprite_");
				String originalTypeCode = typeCode;
				String spriteName = spriteBase;
				// FRESH corpses use a body sprite: G and D pick the gm and dev sprites, other
				// codes lowercase the base and add "_female" or "_male" for F or M, so "Orc" with
				// F gives res/images/sprite/sprite_orc_female_dead.png.
				if(typeCode.equals("G")) {
					spriteName = "gm";
				} else if(typeCode.equals("D")) {
					spriteName = "dev";
				} else {
					spriteName = spriteName.toLowerCase();
					if(typeCode.equals("F")) {
						spriteName = spriteName + "_female";
					} else if(typeCode.equals("M")) {
						spriteName = spriteName + "_male";
					}
				}

				spritePath = builder.append(spriteName)
						.append("_dead.png")
						.toString();
			} else if(decay.equals("MUSCLES")) {
				spritePath = "res/images/sprite/sprite_corpse_muscles.png";
			} else if(decay.equals("BONES")) {
				spritePath = "res/images/sprite/sprite_corpse_bones.png";
			} else if(decay.equals("GOOP")) {
				spritePath = "res/images/sprite/sprite_corpse_goop.png";
			} else {
				// REMOVE and unknown states add no corpse entry
				if(decay.equals("REMOVE")) {
				}
				// REMOVE and unknown states skip the rest of the record's handling, leaving no map
				// entry for it.
				continue;
			}

			// The map key joins key, y and x with "-", and the value begins with "c-" and the x
			// coordinate.
			String entry = "c-" + x + "|" + spritePath + "|" + y;
			DragState.corpseEntries.put(key + "-" + y + "-" + x, entry);
		}

		offset = offset + 2 + index * 6;

		// Planting records have five fields: key, image, x, y and growth stage.
		for(index = 0; index < Integer.parseInt(parts[offset + 1]); ++index) {
			key = parts[offset + 2 + index * 5];
			String imagePath = "res/images/tradeskill/planting_" + parts[offset + 3 + index * 5];
			String x = parts[offset + 4 + index * 5];
			String y = parts[offset + 5 + index * 5];
			String stage = parts[offset + 6 + index * 5];
			String entry = imagePath + "|" + x + "|" + y + "|" + stage;
			DragState.plantingEntries.put(key, entry);
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask11(this));
	}

	/**
	 * players is rebuilt from this message alone, and the local player's own record is never
	 * stored in it.
	 */
	private void loadCharacterState(String[] parts) {
		// updatePlayerLocations fields: 0 own name, 1 "x,y", 2 class, 3 gender, 4 language, 5
		// alignment, 6 allegiance score, 7 elapsed seconds, 8 last command, 9 an integer, 10 two
		// shorts "a,b", 11 armor image or "n", 12 a count, 13 the number of other players, then
		// fifteen fields per player from field 14.
		DragState.players.clear();
		ClientFrame.playerName = parts[0];
		String[] position = parts[1].split(",");
		ClientFrame.playerX = Short.parseShort(position[0]);
		ClientFrame.playerY = Short.parseShort(position[1]);
		ClientFrame.playSound(ClientFrame.musicForTile(ClientFrame.compressedMap[ClientFrame.tileIndex(ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue())]), "MUSIC", false, 1.0D);
		boolean hovering = ClientFrame.hovering;
		if(ClientFrame.animate) {
			ClientFrame.fillMapSplitFiles();
		}

		ClientFrame.characterClass = parts[2];
		ClientFrame.gender = parts[3];
		ClientFrame.languageCode = parts[4];
		ClientFrame.alignment = parts[5];
		ClientFrame.flagCount = Integer.parseInt(parts[6]);
		ClientFrame.flagCount = ClientFrame.flagCount;
		updateAllegianceDisplay();
		ClientFrame.elapsedSeconds = Double.parseDouble(parts[7]);
		ClientFrame.lastCommand = parts[8];
		ClientFrame.lastAction = Integer.parseInt(parts[9]);
		String[] flags = parts[10].split(",");
		ClientFrame.shortFlagA = Short.parseShort(flags[0]);
		ClientFrame.shortFlagB = Short.parseShort(flags[1]);
		// "n" is stored as it is; any other value becomes an armor image path.
		if(parts[11].equals("n")) {
			ClientFrame.lastMessage = parts[11];
		} else {
			ClientFrame.lastMessage = "res/images/armor/armor_" + parts[11];
		}

		ClientFrame.messageCount = Integer.parseInt(parts[12]);
		int playerCount;
		if((playerCount = Integer.parseInt(parts[13])) != 0) {
			for(int index = 0; index < playerCount; ++index) {
				// Record i spans fields 14 + 15i to 28 + 15i, so two players use 14 to 28 and 29
				// to 43; the first field is the name and the other fourteen are joined with "|",
				// the armor field at 27 + 15i turned into a path unless it is "n".
				String name = parts[index * 15 + 1 + 13];
				String entry = parts[index * 15 + 2 + 13];
				String field3 = parts[index * 15 + 3 + 13];
				String field4 = parts[index * 15 + 4 + 13];
				String field5 = parts[index * 15 + 5 + 13];
				String field6 = parts[index * 15 + 6 + 13];
				String field7 = parts[index * 15 + 7 + 13];
				String field8 = parts[index * 15 + 8 + 13];
				String field9 = parts[index * 15 + 9 + 13];
				String field10 = parts[index * 15 + 10 + 13];
				String field11 = parts[index * 15 + 11 + 13];
				String field12 = parts[index * 15 + 12 + 13];
				String field13 = parts[index * 15 + 13 + 13];
				String armorPath = "n";
				if(!parts[index * 15 + 14 + 13].equals("n")) {
					armorPath = "res/images/armor/armor_" + parts[index * 15 + 14 + 13];
				}

				String field15 = parts[index * 15 + 15 + 13];
				entry = entry + "|" + field3 + "|" + field4 + "|" + field5 + "|" + field6 + "|" + field7 + "|" + field8 + "|" + field9 + "|" + field10 + "|" + field11 + "|" + field12 + "|" + field13 + "|" + armorPath + "|" + field15;
				if(!name.equals(ClientFrame.playerName)) {
					DragState.players.put(name, entry);
				}
			}
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask12(this));
	}

	/**
	 * updateObjectLocations: count in field 0, then five fields per object (key, image id, x, y,
	 * state) stored as "path|x|y|state".
	 */
	private void loadObjectTable(String[] parts) {
		DragState.objectEntries.clear();
		int count = Integer.parseInt(parts[0]);

		for(int index = 0; index < count; ++index) {
			String key = parts[1 + index * 5];
			String imagePath = "res/images/object/object_" + parts[2 + index * 5];
			String x = parts[3 + index * 5];
			String y = parts[4 + index * 5];
			String state = parts[5 + index * 5];
			imagePath = imagePath + "|" + x + "|" + y + "|" + state;
			DragState.objectEntries.put(key, imagePath);
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask14(this));
	}

	/**
	 * The items on the ground: a count, then per item its key "x,y-id" and the four fields the map
	 * and the drag code read from DragState.groundItems: name, count, category and image path.
	 */
	private void loadGroundItems(String[] parts) {
		DragState.groundItems.clear();
		for(int index = 0; index < Integer.parseInt(parts[0]); ++index) {
			// copyOfRange's end is exclusive, so item 0 joins fields 2 to 5 after its key in field
			// 1, and item 1 has its key in field 6.
			DragState.groundItems.put(parts[1 + index * 5], String.join("|", Arrays.copyOfRange(parts, 2 + index * 5, 6 + index * 5)));
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask14(this));
	}

	/**
	 * buffsAppliedData: slot count in field 0, then per slot a kind ("I" item or "S" spell), one
	 * field that is passed over, and the kind's fields read in order; items use 32 more fields and
	 * spells 34, while any other kind consumes only its two leading fields.
	 */
	private void loadSpellAndItemSlots(String[] parts) {
		DragState.slotEntries.clear();
		if(DragState.slotTimer != null) {
			DragState.slotTimer.stop();
		}

		int slotCount = Integer.parseInt(parts[0]);
		int index = 1;

		for(int slot = 0; slot < slotCount; ++slot) {
			String kind = parts[index++];
			index++;
			int top;
			int left = 0;
			// Two rows of seven slots, centred on the map width
			switch(slot + 1) {
			case 1:
				// Minus binds tighter than <<, so the base is (mapWidthTiles - 1) * 32 / 2; a
				// width of 21 tiles gives 320, and slots 1 to 7 sit at 182, 228, 274, 320, 366,
				// 412 and 458.
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 138;
				break;
			case 2:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 92;
				break;
			case 3:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 46;
				break;
			case 4:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2;
				break;
			case 5:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 46;
				break;
			case 6:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 92;
				break;
			case 7:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 138;
				break;
			case 8:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 138;
				break;
			case 9:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 92;
				break;
			case 10:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 - 46;
				break;
			case 11:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2;
				break;
			case 12:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 46;
				break;
			case 13:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 92;
				break;
			case 14:
				left = (ClientFrame.mapWidthTiles.shortValue() - 1 << 5) / 2 + 138;
			}

			// Slots 1 to 7 take top 76 and the rest 152; a fifteenth or later slot keeps left 0.
			// Each slot's hit box spans 32 by 32 pixels from its corner.
			if(slot + 1 <= 7) {
				top = 76;
			} else {
				top = 152;
			}

			if(kind.equals("I")) {
				EquipmentItem item = new EquipmentItem().id(parts[index++])
								.name(parts[index++])
								.imagePath("res/images/item/item_" + parts[index++])
								.quantity(Integer.parseInt(parts[index++]));
				// This integer is parsed and dropped, so the field must still be a valid number;
				// the same holds for the one after the rarity.
				Integer.parseInt(parts[index++]);
				item = item.weight(Double.parseDouble(parts[index++]))
								.price(Integer.parseInt(parts[index++]))
								.durability(Integer.parseInt(parts[index++]))
								.maxDurability(Integer.parseInt(parts[index++]))
								.charges(Integer.parseInt(parts[index++]))
								.slotIndex(Integer.parseInt(parts[index++]))
								.stackSize(Integer.parseInt(parts[index++]))
								.rarity(parts[index++]);
				Integer.parseInt(parts[index++]);
				CombatAbility itemSlot = item.minLevel(Integer.parseInt(parts[index++]))
									.minDamage(Integer.parseInt(parts[index++]))
									.maxDamage(Integer.parseInt(parts[index++]))
									.damageType(parts[index++])
									.strength(Integer.parseInt(parts[index++]))
									.stamina(Integer.parseInt(parts[index++]))
									.agility(Integer.parseInt(parts[index++]))
									.dexterity(Integer.parseInt(parts[index++]))
									.intelligence(Integer.parseInt(parts[index++]))
									.wisdom(Integer.parseInt(parts[index++]))
									.armor(Integer.parseInt(parts[index++]))
									.fireResist(Double.parseDouble(parts[index++]))
									.coldResist(Double.parseDouble(parts[index++]))
									.lightningResist(Double.parseDouble(parts[index++]))
									.poisonResist(Double.parseDouble(parts[index++]))
									.magicResist(Double.parseDouble(parts[index++]))
									.description(parts[index++])
									.cooldown(Integer.parseInt(parts[index++]))
									.minX(left)
									.maxX(left + 32)
									.minY(top)
									.maxY(top + 32);
				DragState.slotEntries.put(slot + 1, itemSlot);
			} else if(kind.equals("S")) {
				// Spell fields: sixteen spell-specific values from id to animationId, then the
				// same eighteen fields from minLevel to cooldown that items end with.
				CombatAbility spellSlot = new GemItem().id(parts[index++])
								.name(parts[index++])
								.imagePath("res/images/spell/spell_" + parts[index++])
								.manaCost(Integer.parseInt(parts[index++]))
								.castTime(Integer.parseInt(parts[index++]))
								.range(Integer.parseInt(parts[index++]))
								.duration(Integer.parseInt(parts[index++]))
								.spellLevel(Integer.parseInt(parts[index++]))
								.targetCount(Integer.parseInt(parts[index++]))
								.targetType(parts[index++])
								.minEffect(Integer.parseInt(parts[index++]))
								.maxEffect(Integer.parseInt(parts[index++]))
								.radius(Integer.parseInt(parts[index++]))
								.recastDelay(Integer.parseInt(parts[index++]))
								.school(parts[index++])
								.animationId(Integer.parseInt(parts[index++]))
								.minLevel(Integer.parseInt(parts[index++]))
								.minDamage(Integer.parseInt(parts[index++]))
								.maxDamage(Integer.parseInt(parts[index++]))
								.damageType(parts[index++])
								.strength(Integer.parseInt(parts[index++]))
								.stamina(Integer.parseInt(parts[index++]))
								.agility(Integer.parseInt(parts[index++]))
								.dexterity(Integer.parseInt(parts[index++]))
								.intelligence(Integer.parseInt(parts[index++]))
								.wisdom(Integer.parseInt(parts[index++]))
								.armor(Integer.parseInt(parts[index++]))
								.fireResist(Double.parseDouble(parts[index++]))
								.coldResist(Double.parseDouble(parts[index++]))
								.lightningResist(Double.parseDouble(parts[index++]))
								.poisonResist(Double.parseDouble(parts[index++]))
								.magicResist(Double.parseDouble(parts[index++]))
								.description(parts[index++])
								.cooldown(Integer.parseInt(parts[index++]))
								.minX(left)
								.maxX(left + 32)
								.minY(top)
								.maxY(top + 32);
				DragState.slotEntries.put(slot + 1, spellSlot);
			}
		}

		// The previous timer was stopped at the start, so only this one runs, firing
		// TimedEffectTickListener once a second.
		DragState.slotTimer = new Timer(1000, new TimedEffectTickListener(this));
		DragState.slotTimer.start();
		SwingUtilities.invokeLater(new MainPanelRepaintTask15(this));
	}

	/**
	 * updatePlayerHealthAndMana: field 0 is health "cur,max" and field 1 mana "cur,max", shown by
	 * the two vitals helpers.
	 */
	private void applyTitles(String[] parts) {
		ClientFrame.mapPosition = parts[0];
		ClientFrame.lastMapPosition = parts[1];
		updateVitalsDisplay(parts[0]);
		updateSecondaryVitalsDisplay(parts[1]);
		SwingUtilities.invokeLater(new MainPanelRepaintTask16(this));
	}

	/**
	 * updateTempCrim: debugMode holds the temporary criminal flag here, and field 1 is
	 * milliseconds stored as seconds; messages print only when the flag changes. Turning it on
	 * colors the title directly, turning it off queues CriminalStatusRefresher.
	 */
	private void applyCriminalStatus(String[] parts) {
		boolean wasCriminal = ClientFrame.debugMode;
		ClientFrame.debugMode = Boolean.parseBoolean(parts[0]);
		ClientFrame.startTime = Long.parseLong(parts[1]) / 1000L;
		if(wasCriminal != ClientFrame.debugMode) {
			if(ClientFrame.debugMode) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_temp_criminal_on"));
				CharacterFrame.characterTitle.setForeground(ClientFrame.criminalColor);
			} else {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_temp_criminal_off"));
				SwingUtilities.invokeLater(new CriminalStatusRefresher(this));
			}
		}

	}

	/**
	 * updateActivePVP: same pattern, with loggedIn as the flag and lastMessageTime as seconds; the
	 * repaint runs every time.
	 */
	private void applyPvpStatus(String[] parts) {
		boolean wasPvp = ClientFrame.loggedIn;
		ClientFrame.loggedIn = Boolean.parseBoolean(parts[0]);
		ClientFrame.lastMessageTime = Long.parseLong(parts[1]) / 1000L;
		if(wasPvp != ClientFrame.loggedIn) {
			if(ClientFrame.loggedIn) {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_active_pvp_on"));
			} else {
				ClientFrame.showMessage("server", ClientFrame.localize("myclient_active_pvp_off"));
			}
		}

		SwingUtilities.invokeLater(new MainPanelRepaintTask(this));
	}

	/**
	 * updatePlayerWeight: field 0 is "cur/max" for updateEncumbrance.
	 */
	private void applyGuildTag(String[] parts) {
		ClientFrame.zoneKey = parts[0];
		updateEncumbrance(parts[0]);
		SwingUtilities.invokeLater(new MapPanelRepaintTask(this));
	}

	/**
	 * updatePlayerAllegiance: field 0 is the new allegiance score shown by
	 * updateAllegianceDisplay.
	 */
	private void applyLevel(String[] parts) {
		ClientFrame.flagCount = Integer.parseInt(parts[0]);
		ClientFrame.flagCount = ClientFrame.flagCount;
		updateAllegianceDisplay();
		SwingUtilities.invokeLater(new MapPanelRepaintTask(this));
	}

	/**
	 * Cancel returns null and sends nothing. A valid name has 4 to 20 characters of letters with
	 * single spaces between words, e.g. "Ann Lee"; type 3 is QUESTION_MESSAGE.
	 */
	private static void promptChangeName() {
		String newName;
		if((newName = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_change_name_text"), ClientFrame.localize("myclient_change_name_title"), 3)) != null) {
			// Each failed rule shows its own dialog, so "A1" gets both the too-short and the
			// letters-only error, and "" gets the same two.
			if(!newName.equals("") && newName.length() > 3 && newName.length() < 21 && newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@changeName|" + newName);
			} else {
				if(newName.length() < 4) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_short"), ClientFrame.localize("general_error"), 0);
				}

				if(newName.length() > 20) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_long"), ClientFrame.localize("general_error"), 0);
				}

				if(!newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_failure_alphaonly"), ClientFrame.localize("general_error"), 0);
				}
			}
		}
		// Focus returns to the button bar whatever the answer.
		ClientFrame.buttonBarFrame.requestFocusInWindow();

	}

	/**
	 * On success the settings are saved under the new name before playerName changes, because the
	 * path is built by replacing the old "<name>.properties" inside clientTitle:
	 * "conf/Ann.properties" becomes "conf/Bea.properties". clientTitle itself keeps the old path.
	 */
	private static void handleChangeNameResult(String[] parts) {
		boolean succeeded;
		if(succeeded = Boolean.parseBoolean(parts[0])) {
			String newName = parts[1];
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_change_name_success").replace("[NEW_NAME]", newName));

			if(newName.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
				try {
					// Save the settings under a file named after the new character name
					String propertiesPath = ClientFrame.clientTitle.replace(ClientFrame.playerName + ".properties", newName + ".properties");
					try (FileOutputStream out = new FileOutputStream(propertiesPath)) {
						ClientFrame.settings.store(out, null);
					}
				} catch (IOException e) {
					Launcher.logger.error("checkPropertyFile", e);
				}
			}

			// Assigned after the save, which needed the old name to build the path.
			ClientFrame.playerName = newName;
		} else {
			String message;
			if((message = parts[1]).equals("exists")) {
				message = ClientFrame.localize("myclient_change_name_failure_exists");
			} else if(message.equals("consumefail")) {
				message = ClientFrame.localize("myclient_change_name_failure_consumefail");
			} else if(message.equals("short")) {
				message = ClientFrame.localize("myclient_change_name_failure_short");
			} else if(message.equals("long")) {
				message = ClientFrame.localize("myclient_change_name_failure_long");
			} else if(message.equals("alphaonly")) {
				message = ClientFrame.localize("myclient_change_name_failure_alphaonly");
			} else if(message.equals("impersonator")) {
				message = ClientFrame.localize("myclient_change_name_failure_impersonator");
			} else if(message.equals("account")) {
				message = ClientFrame.localize("myclient_change_name_failure_account");
			} else if(message.equals("corpses")) {
				message = ClientFrame.localize("myclient_change_name_failure_corpses");
			} else if(message.equals("buffs")) {
				message = ClientFrame.localize("myclient_change_name_failure_buffs");
			} else if(message.equals("cooldowns")) {
				message = ClientFrame.localize("myclient_change_name_failure_cooldowns");
			} else if(message.equals("guild")) {
				message = ClientFrame.localize("myclient_change_name_failure_guild");
			} else {
				message = "";
			}

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * useNameChangePet: "true" in field 0 means the player has a pet and the dialog opens; pet
	 * names need 4 to 11 characters under the same letter rule, and "false" shows the no-pet
	 * error.
	 */
	private static void promptPetRename(String action[])
	{
		if (Boolean.parseBoolean(action[0])) {
			String new_name = JOptionPane.showInputDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_change_name_pet_text"), ClientFrame.localize("myclient_change_name_pet_title"), JOptionPane.QUESTION_MESSAGE);
			if (new_name != null) {
				if (!new_name.equals("") && new_name.length() > 3 && new_name.length() < 12 && new_name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					ClientFrame.commandQueue.add(new StringBuilder(String.valueOf(ClientFrame.playerName)).append("@changeNamePet|").append(new_name).toString());
				} else {
					if (new_name.length() < 4) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_short"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
					if (new_name.length() > 11) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_long"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
					if (!new_name.matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_alphaonly"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
				}
			}
		} else {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_change_name_pet_failure_nopet"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
		}
		ClientFrame.buttonBarFrame.requestFocusInWindow();
	}

	/**
	 * An unknown failure reason leaves the text empty; the success text takes the new name from
	 * field 1.
	 */
	private static void showPetNameResult(String action[])
	{
		String text = "";
		String error;
		if (Boolean.parseBoolean(action[0])) {
			String new_name = action[1];
			String result = ClientFrame.localize("myclient_change_name_pet_success");
			text = result.replace("[NEW_NAME]", new_name);
		} else {
			error = action[1];
			if (error.equals("consumefail")) text = ClientFrame.localize("myclient_change_name_pet_failure_consumefail");
			else if (error.equals("short")) text = ClientFrame.localize("myclient_change_name_pet_failure_short");
			else if (error.equals("long")) text = ClientFrame.localize("myclient_change_name_pet_failure_long");
			else if (error.equals("alphaonly")) text = ClientFrame.localize("myclient_change_name_pet_failure_alphaonly");
			else if (error.equals("account")) text = ClientFrame.localize("myclient_change_name_pet_failure_account");
		}
		ClientFrame.showMessage("server", text);
	}

	private static void showComingSoon()
	{
		ClientFrame.showMessage("server", ClientFrame.localize("coming_soon_overlay_text"));
	}

	/**
	 * dealtHit: field 0 is the target as a name or "x,y", fields 1 to 4 two name/value pairs, 5
	 * and 6 experience for the two, 7 and 8 flags that suppress those experience lines.
	 */
	private void showCombatHit(String action[])
	{
		String playerName1 = action[0];
		String weapon1Name = action[1];
		int weapon1Value = Integer.parseInt(action[2]);
		String weapon2Name = action[3];
		int weapon2Value = Integer.parseInt(action[4]);
		int magicRingExpGain = Integer.parseInt(action[5]);
		int evilRingExpGain = Integer.parseInt(action[6]);
		boolean noMagicRing = Boolean.valueOf(action[7]).booleanValue();
		boolean noEvilRing = Boolean.valueOf(action[8]).booleanValue();
		
		// A position is looked up in the player map, then the NPC map, and replaced by the third
		// "|" field of the record found.
		if (playerName1.contains(",")) {
			String p = "";
			if (DragState.playerInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.playerInfoByPosition.get(playerName1);
			} else if (DragState.npcInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.npcInfoByPosition.get(playerName1);
			}
			playerName1 = p.split("\\|")[2];
		}
		
		// Nothing prints when both values are 0. Names equal to "None" are left out: "Swords" 12
		// with "None" 0 gives "<target>: Swords-12", and both names "None" give "<target>: "
		// followed by the first value.
		if ((weapon1Value != 0) || (weapon2Value != 0)) {
			String text;
			if ((!weapon1Name.equals("None")) && (!weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Name).append("-").append(weapon1Value).append(" ").append(weapon2Name).append("-").append(weapon2Value).toString();
			} else if ((!weapon1Name.equals("None")) && (weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Name).append("-").append(weapon1Value).toString();
			} else if ((weapon1Name.equals("None")) && (!weapon2Name.equals("None"))) {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon2Name).append("-").append(weapon2Value).toString();
			} else {
				text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(weapon1Value).toString();
			}
			// The buffer is trimmed to its limit before new lines go in; appendChatLine then keeps
			// it at that limit.
			trimChatBuffer();
			appendChatLine("D", text);
			if ((magicRingExpGain > 0) && (!noMagicRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(weapon1Name).append(" - ").append(magicRingExpGain).toString();
				appendChatLine("E", text2);
			}
			if ((evilRingExpGain > 0) && (!noEvilRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(weapon2Name).append(" - ").append(evilRingExpGain).toString();
				appendChatLine("E", text2);
			}
		}
		SwingUtilities.invokeLater(new RepaintViewTask(this));
	}

	/**
	 * receivedHitBlocked: field 1 is the experience and field 2 a flag that suppresses the line;
	 * field 0 is not read.
	 */
	private void showBlockResult(String action[])
	{
		int xp = Integer.parseInt(action[1]);
		boolean usedEvilRing = Boolean.valueOf(action[2]).booleanValue();
		
		trimChatBuffer();
		if (!usedEvilRing) {
			String text = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(ClientFrame.localize("skills_blocking")).append(" - ").append(xp).toString();
			appendChatLine("E", text);
		}
		SwingUtilities.invokeLater(new RepaintViewTask(this));
	}

	/**
	 * receivedHit: the damage is subtracted from the health kept in mapPosition until the server's
	 * next health reply: "80,100" hit for 15 and 5 becomes "60,100".
	 */
	private void applyDamageUpdate(String action[])
	{
		String playerName1 = action[0];
		String weapon1Name = action[1];
		int weapon1Value = Integer.parseInt(action[2]);
		String weapon2Name = action[3];
		int weapon2Value = Integer.parseInt(action[4]);
		
		String[] maxDam = ClientFrame.mapPosition.split(",");
		String health = String.valueOf(Integer.parseInt(maxDam[0]) - weapon1Value - weapon2Value) + "," + maxDam[1];
		updateVitalsDisplay(health);
		
		String player = "";
		// Positions resolve as in showCombatHit; here an unknown position leaves the name empty
		// and a record with fewer than three fields shows "MissingNo.".
		if (playerName1.contains(",")) {
			String p = "";
			if (DragState.playerInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.playerInfoByPosition.get(playerName1);
			} else if (DragState.npcInfoByPosition.containsKey(playerName1)) {
				p = (String) DragState.npcInfoByPosition.get(playerName1);
			}
			if (!p.equals("")) {
				String[] parts = p.split("\\|");
				if (parts.length >= 3) {
					player = (String) p.split("\\|")[2];
				} else {
					player = "MissingNo.";
				}
			}
		} else {
			player = playerName1;
		}
		
		String text = "";
		// Only values above 0 are printed; with both at 0 the text stays empty and no line is
		// added.
		if ((weapon1Value > 0) && (weapon2Value > 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon1Name).append("-").append(weapon1Value).append(" ").append(weapon2Name).append("-").append(weapon2Value).toString();
		} else if ((weapon1Value > 0) && (weapon2Value == 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon1Name).append("-").append(weapon1Value).toString();
		} else if ((weapon1Value == 0) && (weapon2Value > 0)) {
			text = new StringBuilder(String.valueOf(player)).append(": ").append(weapon2Name).append("-").append(weapon2Value).toString();
		}
		
		trimChatBuffer();
		if (!text.equals("")) {
			appendChatLine("R", text);
		}
		SwingUtilities.invokeLater(new RepaintViewTask(this));
	}

	/**
	 * dealtSpellHit: fields 1 to 6 are target, two names, a damage value, an experience value and
	 * its suppress flag; the line reads "<target>: <field 3>-<field 2>-<value>", and field 0 is
	 * not read.
	 */
	private void showDirectDamage(String action[])
	{
		String playerName1 = action[1];
		String magicWand = action[2];
		String magicRing = action[3];
		int magicWandValue = Integer.parseInt(action[4]);
		int magicRingValue = Integer.parseInt(action[5]);
		boolean noMagicRing = Boolean.valueOf(action[6]).booleanValue();
		if (magicWandValue != 0) {
			String text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(magicRing).append("-").append(magicWand).append("-").append(magicWandValue).toString();
			trimChatBuffer();
			appendChatLine("D", text);
			if ((magicRingValue > 0) && (!noMagicRing)) {
				String text2 = new StringBuilder(String.valueOf(ClientFrame.localize("gamepanel_hitinfo_exp_text"))).append(" ").append(magicRing).append(" - ").append(magicRingValue).toString();
				appendChatLine("E", text2);
			}
		}
		SwingUtilities.invokeLater(new RepaintViewTask(this));
	}

	/**
	 * receivedSpellHit: subtracts the single value in field 4 from health, the same way as a melee
	 * hit.
	 */
	private void applyCostUpdate(String action[])
	{
		String playerName1 = action[1];
		String magicWand = action[2];
		String magicRing = action[3];
		int magicCostValue = Integer.parseInt(action[4]);
		
		String[] maxDam = ClientFrame.mapPosition.split(",");
		String health = String.valueOf(Integer.parseInt(maxDam[0]) - magicCostValue) + "," + maxDam[1];
		updateVitalsDisplay(health);
		
		String text = new StringBuilder(String.valueOf(playerName1)).append(": ").append(magicRing).append("-").append(magicWand).append("-").append(magicCostValue).toString();
		
		trimChatBuffer();
		if (!text.equals("")) {
			appendChatLine("R", text);
		}
		SwingUtilities.invokeLater(new RepaintPanelTask(this));
	}

	/**
	 * The two ratios are averaged before being subtracted from 1. With a width of 20, a height of
	 * 16, distance 10 and volume 8, the result is 1 - (0.5 + 0.5) / 2 = 0.5.
	 */
	private static void playSoundEffect(String action[])
	{
		// Fields: the sound file, then two numbers checked against the map width and height in
		// tiles; either beyond its limit plays nothing.
		String sound = action[0];
		double distance = Double.parseDouble(action[1]);
		double volume = Double.parseDouble(action[2]);
		// Only play sounds within hearing range.
		if (distance <= ClientFrame.mapWidthTiles.shortValue() && volume <= ClientFrame.mapHeightTiles.shortValue()) {
			ClientFrame.playSound(sound, "SFX", false, 1.0D - (distance / ClientFrame.mapWidthTiles.shortValue() + volume / ClientFrame.mapHeightTiles.shortValue()) / 2.0D);
		}
	}

	/**
	 * onScreenPaint: field 0 picks the effect; each built effect is stored under the next counter
	 * value and started.
	 */
	private static void spawnEffect(String action[])
	{
		VisualEffect sprite;
		int spriteID;
		if (action[0].equals("heal")) {
			// heal: fields 1 and 2 are the "x,y" start and end, field 4 the amount and field 6 a
			// value stored as the secondary value; fields 3 and 5 are not read.
			String attacker_position_coords = action[1];
			String defender_position_coords = action[2];
			int value = Integer.parseInt(action[4]);
			int life_span = Integer.parseInt(action[6]);
			sprite = new VisualEffect().withFrame(0).withDuration(7).withImage("nonefornow").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType("healing").withPrimaryValue(value).withSecondaryType("healing").withSecondaryValue(life_span);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("unlock")) {
			// unlock: field 1 is an image under res/images/gui/, field 2 one point used as both
			// start and end, field 3 the duration.
			String src = action[1];
			String minimap_position_coords = action[2];
			int str = Integer.parseInt(action[3]);
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage(new StringBuilder("res/images/gui/").append(src).toString()).withStartX(Integer.parseInt(minimap_position_coords.split(",")[0])).withStartY(Integer.parseInt(minimap_position_coords.split(",")[1])).withEndX(Integer.parseInt(minimap_position_coords.split(",")[0])).withEndY(Integer.parseInt(minimap_position_coords.split(",")[1])).withPrimaryType("unlock").withPrimaryValue(0).withSecondaryType("n").withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("tradeskill")) {
			String level = action[1];
			// Crafting and processing skills get no effect; the other skills build one from the
			// player's position to the target's with duration 40.
			if ((!level.equals("alchemy")) && (!level.equals("blacksmithing")) && (!level.equals("cooking")) && (!level.equals("carpentry")) && (!level.equals("smelting")) && (!level.equals("milling")) && (!level.equals("tailoring"))) {
				String player_position_coords = action[2];
				String monster_position_coords = action[3];
				sprite = new VisualEffect().withFrame(0).withDuration(40).withImage("nonefornow").withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(monster_position_coords.split(",")[0])).withEndY(Integer.parseInt(monster_position_coords.split(",")[1])).withPrimaryType("tradeskill").withPrimaryValue(0).withSecondaryType(level).withSecondaryValue(0);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			}
		} else if (action[0].equals("levelup")) {
			String level = action[1];
			String player_position_coords = action[2];
			String monster_position_coords = action[3];
			int str = 0;
			// Duration 30 for major, 20 for minor and 0 for anything else.
			if (level.equals("major")) {
				str = 30;
			} else if (level.equals("minor")) {
				str = 20;
			}
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage("nonefornow").withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(monster_position_coords.split(",")[0])).withEndY(Integer.parseInt(monster_position_coords.split(",")[1])).withPrimaryType("levelup").withPrimaryValue(0).withSecondaryType(level).withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else if (action[0].equals("teleport")) {
			// teleport: field 1 names the image prefix "res/images/gui/gui_teleport_<name>_",
			// field 2 is the duration and field 3 the one point used as start and end.
			String teleport_effect = action[1];
			int str = Integer.parseInt(action[2]);
			String player_position_coords = action[3];
			sprite = new VisualEffect().withFrame(0).withDuration(str).withImage(new StringBuilder("res/images/gui/gui_teleport_").append(teleport_effect).append("_").toString()).withStartX(Integer.parseInt(player_position_coords.split(",")[0])).withStartY(Integer.parseInt(player_position_coords.split(",")[1])).withEndX(Integer.parseInt(player_position_coords.split(",")[0])).withEndY(Integer.parseInt(player_position_coords.split(",")[1])).withPrimaryType("teleport").withPrimaryValue(0).withSecondaryType("n").withSecondaryValue(0);
			spriteID = DragState.effectIdCounter.incrementAndGet();
			DragState.effects.put(spriteID, sprite);
			DragState.startEffect(spriteID);
			Launcher.logger.trace(sprite.toString());
		} else {
			// All other types read the same six fields, whole numbers in 4 and 6, even when no
			// effect is built.
			String attacker_position_coords = action[1];
			String defender_position_coords = action[2];
			String magic_weapon = action[3];
			int magic_weapon_value = Integer.parseInt(action[4]);
			String magic_ring = action[5];
			int magic_ring_value = Integer.parseInt(action[6]);
			
			// default and block pick an image by weapon type when its value is above 0, or the
			// miss image otherwise; an element whose value is above 0 replaces that choice, and
			// block replaces both.
			if ((action[0].equals("default")) || (action[0].equals("block"))) {
				String image = "";
				
				if (magic_weapon_value > 0) {
					if (magic_weapon.equals("Axes")) {
						image = "res/images/gui/gui_damage_axes";
					} else if (magic_weapon.equals("Blunts")) {
						image = "res/images/gui/gui_damage_blunts";
					} else if (magic_weapon.equals("Bows")) {
						image = "res/images/gui/gui_damage_bows";
					} else if (magic_weapon.equals("Crossbows")) {
						image = "res/images/gui/gui_damage_crossbows";
					} else if (magic_weapon.equals("Daggers")) {
						image = "res/images/gui/gui_damage_daggers";
					} else if (magic_weapon.equals("Polearms")) {
						image = "res/images/gui/gui_damage_polearms";
					} else if (magic_weapon.equals("Swords")) {
						image = "res/images/gui/gui_damage_swords";
					} else if (magic_weapon.equals("Wands")) {
						image = "res/images/gui/gui_damage_wands";
					} else if (magic_weapon.equals("None")) {
						image = "res/images/gui/gui_damage_hit";
					}
				} else {
					image = "res/images/gui/gui_damage_miss";
				}
				
				if (magic_ring_value > 0) {
					if (magic_ring.equals("Holy")) {
						image = "res/images/gui/gui_damage_holy";
					} else if (magic_ring.equals("Dark")) {
						image = "res/images/gui/gui_damage_dark";
					} else if (magic_ring.equals("Earth")) {
						image = "res/images/gui/gui_damage_earth";
					} else if (magic_ring.equals("Wind")) {
						image = "res/images/gui/gui_damage_wind";
					} else if (magic_ring.equals("Fire")) {
						image = "res/images/gui/gui_damage_fire";
					} else if (magic_ring.equals("Water")) {
						image = "res/images/gui/gui_damage_water";
					}
				}
				
				if (action[0].equals("block")) {
					image = "res/images/gui/gui_damage_blocking";
				}
				
				sprite = new VisualEffect().withFrame(0).withDuration(7).withImage(image).withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("mele")) {
				// melee shows no effect
			} else if (action[0].equals("spell")) {
				sprite = new VisualEffect().withFrame(0).withDuration(7).withImage("spell").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0])).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1])).withEndX(Integer.parseInt(defender_position_coords.split(",")[0])).withEndY(Integer.parseInt(defender_position_coords.split(",")[1])).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.effects.put(spriteID, sprite);
				DragState.startEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("bow")) {
				// Bow and crossbow positions are shifted left by 5, turning tiles into pixels:
				// "3,4" becomes 96 and 128; these effects go to projectileEffects instead of
				// effects.
				sprite = new VisualEffect().withFrame(0).withDuration(10).withImage("res/images/gui/gui_arrows_shoot.png").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0]) << 5).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1]) << 5).withEndX(Integer.parseInt(defender_position_coords.split(",")[0]) << 5).withEndY(Integer.parseInt(defender_position_coords.split(",")[1]) << 5).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.projectileEffects.put(spriteID, sprite);
				DragState.startProjectileEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			} else if (action[0].equals("crossbow")) {
				sprite = new VisualEffect().withFrame(0).withDuration(10).withImage("res/images/gui/gui_bolts_shoot.png").withStartX(Integer.parseInt(attacker_position_coords.split(",")[0]) << 5).withStartY(Integer.parseInt(attacker_position_coords.split(",")[1]) << 5).withEndX(Integer.parseInt(defender_position_coords.split(",")[0]) << 5).withEndY(Integer.parseInt(defender_position_coords.split(",")[1]) << 5).withPrimaryType(magic_weapon).withPrimaryValue(magic_weapon_value).withSecondaryType(magic_ring).withSecondaryValue(magic_ring_value);
				spriteID = DragState.effectIdCounter.incrementAndGet();
				DragState.projectileEffects.put(spriteID, sprite);
				DragState.startProjectileEffect(spriteID);
				Launcher.logger.trace(sprite.toString());
			}
		}
	}

	/**
	 * "LEVEL" means the overall level; value 12 for "Mining" prints "<text> 12 (Mining)!".
	 */
	private static void showLevelUp(String action[])
	{
		String skillName = action[0];
		String value = action[1];
		String text;
		if (skillName.equals("LEVEL")) {
			text = new StringBuilder(String.valueOf(ClientFrame.localize("myclient_lvlup_text"))).append(" ").append(value).append("!").toString();
		} else {
			text = new StringBuilder(String.valueOf(ClientFrame.localize("myclient_lvlup_text"))).append(" ").append(value).append(" (").append(skillName).append(")!").toString();
		}
		ClientFrame.showMessage("server", text);
	}

	/**
	 * playerMessageQueue: "empty" prints nothing; otherwise the same header line frames the list,
	 * and each field is "key-TOKEN=value..." like a lootMessage.
	 */
	private void showMessageQueue(String action[])
	{
		if (!action[0].equals("empty")) {
			ClientFrame.showMessage("mail", ClientFrame.localize("myclient_messagequeue_text"));
			for (int i = 0; i < action.length; i++) {
				// first part is the localization key, the rest are its replacements
				String[] messageParts = action[i].split("-");
				String template = ClientFrame.localize(messageParts[0]);
				String[] replacements = new String[messageParts.length - 1];
				for (int j = 0; j < messageParts.length - 1; j++) {
					replacements[j] = messageParts[j + 1];
				}
				ClientFrame.showMessage("mail", applyReplacements(template, replacements));
			}
			ClientFrame.showMessage("mail", ClientFrame.localize("myclient_messagequeue_text"));
		}
	}

	/**
	 * Each notice kind prints at most once, however many fields repeat it; "empty" prints nothing.
	 */
	private static void showMailNotices(String action[])
	{
		if (!action[0].equals("empty")) {
			boolean showUnopened = false;
			boolean showUnclaimed = false;
			String notices[] = action;
			int count = notices.length;
			for (int i = 0; i < count; i++) {
				String notice = notices[i];
				if ((notice.equals("unread")) && (!showUnopened)) {
					showUnopened = true;
					ClientFrame.showMessage("mail", ClientFrame.localize("myclient_new_mail_text"));
				}
				if ((notice.equals("unclaimed")) && (!showUnclaimed)) {
					showUnclaimed = true;
					ClientFrame.showMessage("mail", ClientFrame.localize("myclient_unclaimed_packages_text"));
				}
			}
		}
	}

	/**
	 * Field 0 is a "-" list of TOKEN=value pairs for the holiday template.
	 */
	private void showHolidayActive(String action[])
	{
		String messageString = action[0];
		String[] messageLines = messageString.split("-");
		String holidayString = ClientFrame.localize("myclient_holiday_active");
		String outputString = applyReplacements(holidayString, messageLines);
		ClientFrame.showMessage("server", outputString);
	}

	/**
	 * teleportItem: on success field 1 is "TOKEN=location" and only the part after the first "="
	 * fills [TELEPORT_LOCATION]; on failure field 1 ends the key.
	 */
	private static void showTeleportResult(String action[])
	{
		String text = "";
		String successCheck = action[0];
		if (successCheck.equals("true")) {
			String message = ClientFrame.localize("use_teleport_success");
			String[] coords = action[1].split("=");
			String teleport_location = coords[1];
			text = message.replace("[TELEPORT_LOCATION]", teleport_location);
			ClientFrame.showMessage("server", text);
		} else if (successCheck.equals("false")) {
			String reason = action[1];
			String message = "use_teleport_failure_" + reason;
			text = ClientFrame.localize(message);
			ClientFrame.showMessage("server", text);
		}
	}

	/**
	 * teleport: success field 1 is "key-TOKEN=value..." printed to chat; a failure shows a dialog
	 * with a gmdevcontrolframe_teleport_error_ key.
	 */
	private void showGmTeleportResult(String action[])
	{
		String text = "";
		String successCheck = action[0];
		if (successCheck.equals("true")) {
			String message1 = action[1];
			String[] messageLines = message1.split("-");
			String message2 = messageLines[0];
			String message3 = ClientFrame.localize(message2);
			
			String[] messages = new String[messageLines.length - 1];
			for (int i = 0; i < messageLines.length - 1; i++) {
				messages[i] = messageLines[(i + 1)];
			}
			text = applyReplacements(message3, messages);
			ClientFrame.showMessage("server", text);
		} else if (successCheck.equals("false")) {
			String reason = action[1];
			String message = "gmdevcontrolframe_teleport_error_" + reason;
			text = ClientFrame.localize(message);
			
			JOptionPane.showMessageDialog(ClientFrame.layeredPane, text, ClientFrame.localize("gmdevcontrolframe_error_permissionstitle"), JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * teleported: open panels are closed before the "key-TOKEN=value..." notice in field 0 is
	 * printed.
	 */
	private void refreshAndForwardMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		ClientFrame.closeAllPanels();
		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	/**
	 * GM/DEV command replies share this pattern: "true" with field 1 "key-TOKEN=value..."
	 * localized into chat, "false" with a reason word shown in an error dialog, and any other
	 * field 0 shows nothing. Splitting data[1] again on each use gives the same array every time.
	 */
	private void handleTeleportResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame
							.localize("gmdevcontrolframe_teleport_error_"
									+ msg),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * summoned: same as teleported, closing open panels before the notice.
	 */
	private void refreshAndForwardNotice(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		ClientFrame.closeAllPanels();
		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	/**
	 * warpTo: same pattern as summon, with teleport error keys.
	 */
	private void handleGmTeleportResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame
							.localize("gmdevcontrolframe_teleport_error_"
									+ msg),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * ban: same pattern, errors with gmdevcontrolframe_players_error_ keys.
	 */
	private void handlePlayersResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_players_error_"
											+ msg),
							ClientFrame.localize("general_error"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * banned: shows the templated notice in a modal dialog, then quits the game once it is closed.
	 */
	private void showBannedMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		String msg = applyReplacements(localized, params);

		JOptionPane
				.showMessageDialog(ClientFrame.layeredPane, msg,
						ClientFrame.localize("myclient_gmdev_banned_title"),
						JOptionPane.ERROR_MESSAGE);
		ClientFrame.quitGame();
	}

	/**
	 * kick: same pattern as ban.
	 */
	private void handlePlayersResponseAlt(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_players_error_"
											+ msg),
							ClientFrame.localize("general_error"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * kicked: both connection flags are cleared first. A field with "-" is a templated kick
	 * followed by a return to character selection; otherwise the character_ keys also return to
	 * character selection, the myclient_ keys quit the game, and an unknown key only clears the
	 * flags.
	 */
	private void handleKickNotice(final String[] data) {
		Launcher.connected = false;

		Launcher.inGame = Boolean.FALSE;

		if (data[0].contains("-")) {
			String localized = ClientFrame.localize(data[0].split("-")[0]);
			String[] params = new String[data[0].split("-").length - 1];

			for (int i = 0; i < params.length; ++i) {
				params[i] = data[0].split("-")[i + 1];
			}

			String msg = applyReplacements(localized, params);

			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							msg,
							ClientFrame
									.localize("myclient_gmdev_kicked_title"),
							JOptionPane.ERROR_MESSAGE);
			CharacterCreationWindow.logout();
		} else if (data[0].equals("character_inactivity_text")) {
			JOptionPane.showMessageDialog(CharacterCreationWindow.frame,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			CharacterCreationWindow.logout();
		} else if (data[0].equals("character_already_loggedin_text")) {
			JOptionPane.showMessageDialog(CharacterCreationWindow.frame,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			CharacterCreationWindow.logout();
		} else if (data[0].equals("myclient_inactivity_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_already_loggedin_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_connection_lost")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_speedhack_kick_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		} else if (data[0].equals("myclient_dos_kick_text")) {
			JOptionPane.showMessageDialog(ClientFrame.layeredPane,
					ClientFrame.localize(data[0]),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE);
			ClientFrame.quitGame();
		}
	}

	/**
	 * spawnNPCMonster: same pattern, with the spawn error keys and the permissions dialog title.
	 */
	private void handleSpawnNpcMonsterResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_spawn_spawnnpcmonster_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * switchLevel: same pattern, with the switch-level error keys.
	 */
	private void handleSwitchLevelResponse(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_switchlevel_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * switchedLevel: field 0 is "key-TOKEN=value..." printed to chat without closing panels.
	 */
	private void forwardServerMessage(final String[] data) {
		String localized = ClientFrame.localize(data[0].split("-")[0]);
		String[] params = new String[data[0].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i + 1];
		}

		ClientFrame.showMessage("server",
				applyReplacements(localized, params));
	}

	/**
	 * autoPickupToggle: the message in field 1 is always printed; when field 0 is "false" the
	 * first TOKEN=value pair decides which option box is unticked again, "Gold" before "Loot".
	 */
	private void handleLootSettingResponse(final String[] data) {
		String localized = ClientFrame.localize(data[1].split("-")[0]);
		String[] params = new String[data[1].split("-").length - 1];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[1].split("-")[i + 1];
		}

		ClientFrame.showMessage("server",
				applyReplacements(localized, params));

		// a rejected setting unticks the matching option again
		if (data[0].equals("false")) {
			if (params[0].contains("Gold")) {
				OptionsPanel.goldCheckBox.setSelected(false);
			} else if (params[0].contains("Loot")) {
				OptionsPanel.lootCheckBox.setSelected(false);
			}
		}
	}

	/**
	 * On success the second "-" part of field 1 is "[ON_OFF]=on" or "[ON_OFF]=off"; with the
	 * prefix stripped, "on" or "off" sets DragState.invisible, and any other value leaves it
	 * unchanged.
	 */
	private void handleInvisibilityToggle(final String[] data) {
		String token;
		String localized;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			token = data[1].split("-")[1];
			token = token.replace("[ON_OFF]=", "");

			if (token.equals("on")) {
				DragState.invisible = true;
			} else if (token.equals("off")) {
				DragState.invisible = false;
			}

			localized = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(localized, params));
		} else if (data[0].equals("false")) {
			token = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_invisibilitytoggle_error_"
											+ token),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Same steps as the invisibility toggle, for DragState.walkAnywhere.
	 */
	private void handleWalkAnywhereToggle(final String[] data) {
		String token;
		String localized;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			token = data[1].split("-")[1];
			token = token.replace("[ON_OFF]=", "");

			if (token.equals("on")) {
				DragState.walkAnywhere = true;
			} else if (token.equals("off")) {
				DragState.walkAnywhere = false;
			}

			localized = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(localized, params));
		} else if (data[0].equals("false")) {
			token = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_walkanywheretoggle_error_"
											+ token),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * holidayToggle: same GM/DEV reply pattern, with holiday-toggle error keys.
	 */
	private void handleHolidayToggle(final String[] data) {
		String msg;
		String[] params;
		int i;

		if (data[0].equals("true")) {
			msg = ClientFrame.localize(data[1].split("-")[0]);
			params = new String[data[1].split("-").length - 1];

			for (i = 0; i < params.length; ++i) {
				params[i] = data[1].split("-")[i + 1];
			}

			ClientFrame.showMessage("server",
					applyReplacements(msg, params));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_misc_holidaytoggle_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * shutdown: success prints a fixed text; failure shows the reason's system error key in a
	 * dialog.
	 */
	private static void handleShutdownResponse(final String[] data) {
		String msg;

		if (data[0].equals("true")) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_gmdev_shutdownsuccess"));
		} else if (data[0].equals("false")) {
			msg = data[1];
			JOptionPane
					.showMessageDialog(
							ClientFrame.layeredPane,
							ClientFrame
									.localize("gmdevcontrolframe_system_error_"
											+ msg),
							ClientFrame
									.localize("gmdevcontrolframe_error_permissionstitle"),
							JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * serverShutdown: the text goes to chat and to a modal dialog, then the game quits once the
	 * dialog closes.
	 */
	private static void showServerShutdown() {
		String msg = ClientFrame.localize("myclient_server_shutdown");

		ClientFrame.showMessage("server", msg);

		JOptionPane.showMessageDialog(ClientFrame.layeredPane,
				msg,
				ClientFrame.localize("myclient_server_shutdown_title"),
				JOptionPane.ERROR_MESSAGE);

		ClientFrame.quitGame();
	}

	/**
	 * serverShutdownMessage: field 0 fills [TIME] and field 1 [REASON].
	 */
	private static void showShutdownMessage(final String[] data) {
		String msg = ClientFrame
				.localize("myclient_server_shutdown_message");
		msg = msg.replace("[TIME]", data[0]);
		msg = msg.replace("[REASON]", data[1]);

		ClientFrame.showMessage("server", msg);
	}

	/**
	 * shopBuyWindowPurchase: success re-enables the shop and fills the template from the "-" list
	 * in field 1; failure field 1 ends the key.
	 */
	private void handleShopBuyResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			ShopFrame.enabled = true;

			String message = ClientFrame.localize("shopframe_buy_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String message = ClientFrame.localize("shopframe_buy_fail_"
					+ data[1]);
			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * shopSellWindowSale: same steps as a purchase without touching ShopFrame.enabled.
	 */
	private void handleShopSellResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame.localize("shopframe_sell_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String message = ClientFrame.localize("shopframe_sell_fail_"
					+ data[1]);
			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * shopTradesWindowTrade: failure "backpack_space" prints a fixed text and
	 * "not_enough_currency" fills its template from a "-" list in field 2; other reasons print
	 * nothing.
	 */
	private void handleShopTradeResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame
					.localize("shoptradesframe_trade_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String token = data[1];

			if (token.equals("backpack_space")) {
				String message = ClientFrame.localize("shoptradesframe_fail_"
						+ token);
				ClientFrame.showMessage("server", message);
			} else if (token.equals("not_enough_currency")) {
				String message = ClientFrame.localize("shoptradesframe_fail_"
						+ token);
				message = applyReplacements(message, data[2].split("-"));
				ClientFrame.showMessage("server", message);
			}
		}
	}

	/**
	 * premiumShopBuyWindowPurchase: same failure handling as shop trades, with premium keys.
	 */
	private void handlePremiumPurchaseResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			String message = ClientFrame
					.localize("premiumshopframe_purchase_success");
			message = applyReplacements(message, data[1].split("-"));
			message = message.replace("rarity_uncommon",
					ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare",
					ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber",
					ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary",
					ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event",
					ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			String token = data[1];

			if (token.equals("backpack_space")) {
				String message = ClientFrame
						.localize("premiumshopframe_fail_" + token);
				ClientFrame.showMessage("server", message);
			} else if (token.equals("not_enough_currency")) {
				String message = ClientFrame
						.localize("premiumshopframe_fail_" + token);
				message = applyReplacements(message, data[2].split("-"));
				ClientFrame.showMessage("server", message);
			}
		}
	}

	/**
	 * researchMessage: every "-" part of field 0 is a TOKEN=value pair for one fixed template; no
	 * part is a key.
	 */
	private void showUnlockText(final String[] data) {
		String msg = ClientFrame.localize("myclient_unlock_text");
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	/**
	 * changeProtectLevel: only failures print, using the reason's system error key.
	 */
	private static void reportRawSystemError(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * protectLevelMessage: all "-" parts of field 0 are pairs for the fixed template.
	 */
	private void handleProtectLevelChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_protect_level_change");
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	/**
	 * changeSleepTime: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError2(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * changeWalkSpeed: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError3(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * walkSpeedMessage: all "-" parts of field 0 are pairs for the fixed template.
	 */
	private void handleWalkSpeedChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_walk_speed_change");
		String[] params = new String[data[0].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[0].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	/**
	 * Field 0 "S" or "A" picks the slowed or accelerated word, any other value an empty word;
	 * field 1 holds the pairs for the rest of the template.
	 */
	private void handleMonsterWalkSpeedChange(final String[] data) {
		String msg = ClientFrame.localize("myclient_monster_walk_speed_change");
		String speedType = data[0];
		String speedText = "";

		if (speedType.equals("S")) {
			speedText = ClientFrame.localize("general_slowed");
		} else if (speedType.equals("A")) {
			speedText = ClientFrame.localize("general_accelerated");
		}

		msg = msg.replace("[SLOWED_OR_ACCELERATED]", speedText);
		String[] params = new String[data[1].split("-").length];

		for (int i = 0; i < params.length; ++i) {
			params[i] = data[1].split("-")[i];
		}

		msg = applyReplacements(msg, params);
		ClientFrame.showMessage("server", msg);
	}

	/**
	 * editTemporaryTile: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError4(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * temporaryTilesMessage: the tile map is cleared in both branches; "empty" leaves it empty.
	 */
	private static void handleItemTableUpdate(final String[] data) {
		int x;
		int y;

		if (data[0].equals("empty")) {
			DragState.itemTiles.clear();
		} else {
			DragState.itemTiles.clear();
			String[] pairs = data[0].split("-");

			// entries are "x,y=value"; only tiles marked 0 are kept
			for (int i = 0; i < pairs.length; ++i) {
				// Entries read "x,y=value"; the tile index is x + y * mapStride, so "5,2=7" with a
				// stride of 100 checks index 205 and, when buildingTiles there is 0, stores 7
				// under "5,2".
				String[] keyValue = pairs[i].split("=");
				String[] coords = keyValue[0].split(",");
				x = Integer.parseInt(coords[0]);
				y = Integer.parseInt(coords[1]);
				int index = x + y * ClientFrame.mapStride.shortValue();

				if (ClientFrame.buildingTiles[index] == 0) {
					DragState.itemTiles.put(keyValue[0],
							Short.parseShort(keyValue[1]));
				}
			}
		}
	}

	/**
	 * editAdRewards: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError5(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * sendServerMessage: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError6(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * respawnCorpse: only failures print, like changeProtectLevel.
	 */
	private static void reportRawSystemError7(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (!success) {
			String token = data[1];
			String message = ClientFrame.localize("gmdevcontrolframe_system_error_"
					+ token);

			ClientFrame.showMessage("server", message);
		}
	}

	/**
	 * spawnGate: success prints and plays a sound, failure only prints.
	 */
	private static void handleSpawnGateResult(final String[] data) {
		boolean success = Boolean.parseBoolean(data[0]);

		if (success) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_spawn_gate_success"));
			ClientFrame.playSound("game_set_spawn.mp3", "SFX", false,
					1.0D);
		} else {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_spawn_gate_failure"));
		}
	}

	/**
	 * Field 0 is the sender and field 1 the text; since run splits on "|", text after a pipe in a
	 * chat line lands in field 2 and is not shown.
	 */
	private static void handleGeneralChatMessage(final String[] data) {
		ClientFrame.showMessage("general", data[0] + ": " + data[1]);
	}

	private static void handleWhisperMessage(final String[] data) {
		ClientFrame.showMessage("whisper", data[0] + ": " + data[1]);
	}

	private static void handleGuildMessage(final String[] data) {
		ClientFrame.showMessage("guild", data[0] + ": " + data[1]);
	}

	private static void handleGlobalMessage(final String[] data) {
		ClientFrame.showMessage("global", data[0] + ": " + data[1]);
	}

	/**
	 * switchCharacter: returns to character selection and plays the intro music.
	 */
	private static void playCaveIntroMusic() {
		ClientFrame.returnToCharacterSelect();
		ClientFrame.playSound("cave_intro.mp3", "MUSIC", false,
				1.0D);
	}

	/**
	 * The friends list is requested again when its window is open; a logout also removes the name
	 * from onlinePlayers, and a type other than login or logout leaves the text empty.
	 */
	private static void handlePlayerLoginLogout(final String[] data) {
		if (ClientFrame.friendsFrame.isVisible()) {
			ClientFrame.commandQueue.add(ClientFrame.playerName
					+ "@friendsWindow");
		}

		String msg = "";
		String type = data[0];
		String playerName = data[1];

		if (type.equals("login")) {
			msg = ClientFrame.localize("myclient_player_login");
		} else if (type.equals("logout")) {
			msg = ClientFrame.localize("myclient_player_logout");
			DragState.onlinePlayers.remove(playerName);
		}

		msg = msg.replace("[PLAYER_NAME]", playerName);
		ClientFrame.showMessage("server", msg);
	}

	/**
	 * updateGlobalLoot: the bad-data failure appends the detail from field 2 to its error text;
	 * other failure reasons show nothing.
	 */
	private static void handleGlobalLootResponse(final String[] data) {
		String msg;
		String detail;

		if (data[0].equals("true")) {
			ClientFrame.showMessage("server",
					ClientFrame.localize("myclient_gmdev_globallootsuccess"));
		} else if (data[0].equals("false")) {
			msg = data[1];

			if (msg.equals("permissionsupdategloballoot")) {
				JOptionPane
						.showMessageDialog(
								ClientFrame.layeredPane,
								ClientFrame
										.localize("gmdevcontrolframe_system_error_"
												+ msg),
								ClientFrame
										.localize("gmdevcontrolframe_error_permissionstitle"),
								JOptionPane.ERROR_MESSAGE);
			} else if (msg.equals("baddataupdategloballoot")) {
				detail = data[2];
				JOptionPane
						.showMessageDialog(
								ClientFrame.layeredPane,
								ClientFrame
										.localize("gmdevcontrolframe_system_error_"
												+ msg)
										+ detail,
										ClientFrame.localize("general_error"),
										JOptionPane.ERROR_MESSAGE);
			}
		}
	}

/**
 * Turns server data into UI updates. Most helpers here write static UI state held in ClientFrame,
 * CharacterFrame, HealthManaFrame, DragState and DialogFrame.
 */
	// Shows the server's answer to a subscriber e-mail request
	private static void handleSubscriberEmailResult(String[] sendInfo)
	{
		// Failure reasons other than the two listed show nothing.
		if (sendInfo[0].equals("true"))
		{
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_gmdev_subscriberemailsuccess"));
		}
		else if (sendInfo[0].equals("false"))
		{
            String errorName;
			if ((errorName = sendInfo[1]).equals("permissionssendsubscriberemail") || errorName.equals("unabletoreadsubscriberemailfile"))
			{
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_".concat(String.valueOf(errorName))), ClientFrame.localize("gmdevcontrolframe_error_permissionstitle"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Sets the allegiance slider, title color and slider label from ClientFrame.flagCount. Three
	 * later steps override the title color, in this order: the tier color, then the DEV/GM prefix,
	 * then debug mode.
	 */
	static void updateAllegianceDisplay()
	{
		// The raw score is set first; scores below -12000 or above 12000 are then pulled back to
		// those ends.
		CharacterFrame.allegianceSlider.setValue(ClientFrame.flagCount);

		// Keep the slider within -12000 (devil) .. 12000 (saint)
		if (ClientFrame.flagCount < -12000)
			CharacterFrame.allegianceSlider.setValue(-12000);
		if (ClientFrame.flagCount > 12000)
			CharacterFrame.allegianceSlider.setValue(12000);

		// Bands from the bottom: below -10000 devil, then steps of 2000 up to below -2000 tainted,
		// below 2000 neutral, up to 10000 inclusive moral, above that saint; -9000 lands in evil.
		if (ClientFrame.flagCount < -10000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.devilColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.devilColor);
			CharacterFrame.sliderColor = ClientFrame.devilColor;
			CharacterFrame.devilLabel.setText(ClientFrame.localize("characterframe_allegiance_devil") + " (" + ClientFrame.flagCount + ")");
			// Each band stores its label at slider value 0 of sliderLabelTable, replacing the
			// label an earlier call put there, and the label shows the score in parentheses.
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.devilLabel);
		}
		else if (ClientFrame.flagCount < -8000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.evilColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.evilColor);
			CharacterFrame.sliderColor = ClientFrame.evilColor;
			CharacterFrame.evilLabel.setText(ClientFrame.localize("characterframe_allegiance_evil") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.evilLabel);
		}
		else if (ClientFrame.flagCount < -6000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.sinfulColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.sinfulColor);
			CharacterFrame.sliderColor = ClientFrame.sinfulColor;
			CharacterFrame.sinfulLabel.setText(ClientFrame.localize("characterframe_allegiance_sinful") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.sinfulLabel);
		}
		else if (ClientFrame.flagCount < -4000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.corruptColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.corruptColor);
			CharacterFrame.sliderColor = ClientFrame.corruptColor;
			CharacterFrame.corruptLabel.setText(ClientFrame.localize("characterframe_allegiance_corrupt") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.corruptLabel);
		}
		else if (ClientFrame.flagCount < -2000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.taintedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.taintedColor);
			CharacterFrame.sliderColor = ClientFrame.taintedColor;
			CharacterFrame.taintedLabel.setText(ClientFrame.localize("characterframe_allegiance_tainted") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.taintedLabel);
		}
		else if (ClientFrame.flagCount < 2000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.neutralColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.neutralColor);
			CharacterFrame.sliderColor = ClientFrame.neutralColor;
			CharacterFrame.neutralLabel.setText(ClientFrame.localize("characterframe_allegiance_neutral") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.neutralLabel);
		}
		else if (ClientFrame.flagCount < 4000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.behavedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.behavedColor);
			CharacterFrame.sliderColor = ClientFrame.behavedColor;
			CharacterFrame.behavedLabel.setText(ClientFrame.localize("characterframe_allegiance_behaved") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.behavedLabel);
		}
		else if (ClientFrame.flagCount < 6000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.goodColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.goodColor);
			CharacterFrame.sliderColor = ClientFrame.goodColor;
			CharacterFrame.goodLabel.setText(ClientFrame.localize("characterframe_allegiance_good") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.goodLabel);
		}
		else if (ClientFrame.flagCount < 8000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.blessedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.blessedColor);
			CharacterFrame.sliderColor = ClientFrame.blessedColor;
			CharacterFrame.blessedLabel.setText(ClientFrame.localize("characterframe_allegiance_blessed") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.blessedLabel);
		}
		else if (ClientFrame.flagCount <= 10000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.moralColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.moralColor);
			CharacterFrame.sliderColor = ClientFrame.moralColor;
			CharacterFrame.moralLabel.setText(ClientFrame.localize("characterframe_allegiance_moral") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.moralLabel);
		}
		else
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.saintColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.saintColor);
			CharacterFrame.sliderColor = ClientFrame.saintColor;
			CharacterFrame.saintLabel.setText(ClientFrame.localize("characterframe_allegiance_saint") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.saintLabel);
		}

		// Set DEV/GM title colors
		if (CharacterFrame.characterTitle.getText().startsWith("DEV "))
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.devColor);
		}
		else if (CharacterFrame.characterTitle.getText().startsWith("GM "))
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.gmColor);
		}

		// The label table is set after the band label is stored, so the slider uses the current
		// one.
		CharacterFrame.allegianceSlider.setLabelTable(CharacterFrame.sliderLabelTable);

		// debugMode, the temporary criminal flag set by applyCriminalStatus, overrides every other
		// title color.
		if (ClientFrame.debugMode)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.criminalColor);
		}
	}

	/**
	 * Fills the player's name and characterClass into [PLAYER_NAME] and [PLAYER_RACE].
	 */
	static String replacePlayerPlaceholders(String message)
	{
		message = message.replace("[PLAYER_NAME]", ClientFrame.playerName);
		message = message.replace("[PLAYER_RACE]", ClientFrame.characterClass);
		return message;
	}

	private String replaceGuildPlaceholders(String message, String associatedGuildName)
	{
		message = replacePlayerPlaceholders(message);
		message = message.replace("[GUILD_NAME]", associatedGuildName);
		return message;
	}

	/**
	 * Each entry with "=" replaces every literal occurrence of the text before "=" with the text
	 * after it, in array order; entries without "=" are skipped. "Hi [NAME]" with ["[NAME]=Bo"]
	 * gives "Hi Bo".
	 */
	static String applyReplacements(String message, String[] data)
	{
		String[] array;
		int length = (array = data).length;
		for (int i = 0; i < length; i++)
		{
			String Key;
			if ((Key = array[i]).contains("="))
			{
				String[] values;
				// The limit -1 keeps an empty value, so "[X]=" removes [X]; a value with a second
				// "=" is cut there, "[A]=b=c" inserting only "b".
				message = message.replace((values = Key.split("=", -1))[0], values[1]);
			}
		}
		return message;
	}

	/**
	 * maxLines is a string parsed on each call; at the limit the oldest line goes before the new
	 * one is added, so the size stays at the limit.
	 */
	static void appendChatLine(String prefix, String text)
	{
		// Adds a chat line and preserves chat history limit
		if (DragState.chatLines.size() < Integer.parseInt(DragState.maxLines))
		{
			DragState.chatLines.add(prefix + text);
		}
		else
		{
			DragState.chatLines.remove(0);
			DragState.chatLines.add(prefix + text);
		}
	}

	/**
	 * Removes lines from the front until the limit is met: 105 lines with a limit of 100 lose the
	 * five oldest.
	 */
	private static void trimChatBuffer()
	{
		// Drops the oldest chat lines beyond the chat history limit
		if (DragState.chatLines.size() > Integer.parseInt(DragState.maxLines))
		{
			int limit = DragState.chatLines.size() - Integer.parseInt(DragState.maxLines);
			for (int i = 0; i < limit; i++)
			{
				DragState.chatLines.remove(0);
			}
		}
	}

	/**
	 * weightInfo is "cur/max"; the ratio picks the level: below 0.5 none, below 0.7 medium, below
	 * 0.95 heavy, else overburdened. 35/50 is 0.7 and counts as heavy.
	 */
	static void updateEncumbrance(String weightInfo)
	{
		// Update encumbrance display
		ClientFrame.zoneKey = weightInfo;
        String[] values;
		int currentWeight = Integer.parseInt((values = weightInfo.split("/"))[0]);
		int maxWeight = Integer.parseInt(values[1]);
		CharacterFrame.weightValue.setText(currentWeight + "/" + maxWeight);
		double double1 = Double.parseDouble(String.valueOf(currentWeight));
		double percentage = Double.parseDouble(String.valueOf(maxWeight));
		// With max 0 a positive current weight gives an infinite ratio and overburdened, while 0/0
		// gives NaN, which fails every comparison and leaves color and level as they were.
		if (double1 / percentage < 0.5D)
		{
			CharacterFrame.weightValue.setForeground(ClientFrame.weightNoneColor);
			DragState.weightLevel = "none";
		}
		else
		{
			if (double1 / percentage < 0.7D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightMediumColor);
				DragState.weightLevel = "medium";
			}
			else if (double1 / percentage < 0.95D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightHeavyColor);
				DragState.weightLevel = "heavy";
			} else if (double1 / percentage >= 0.95D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightOverburdenedColor);
				DragState.weightLevel = "overburdened";
			}
		}
	}

	/**
	 * vitalsInfo is health "cur,max"; it is stored in mapPosition and shown in the character frame
	 * and the health bar.
	 */
	static void updateVitalsDisplay(String vitalsInfo)
	{
		ClientFrame.mapPosition = vitalsInfo;
		String[] hitPoints = vitalsInfo.split(",");
		// Only a NullPointerException is caught here, raised when the labels or bars do not exist;
		// the client then logs it, shows an error dialog, logs out and exits with status 1. A
		// number that does not parse propagates to the caller.
		try
		{
			CharacterFrame.healthValue.setText(hitPoints[0] + "/" + hitPoints[1]);
			HealthManaFrame.healthBar.setBarText(hitPoints[0] + "/" + hitPoints[1]);
			HealthManaFrame.healthBar.setMaximumValue(Integer.parseInt(hitPoints[1]));
			HealthManaFrame.healthBar.setCurrentValue(Integer.parseInt(hitPoints[0]));
		}
		catch (NullPointerException npe)
        {
            Launcher.logger.fatal("npe", npe);
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_working"), ClientFrame.localize("myclient_command_not_working_title"), JOptionPane.ERROR_MESSAGE);
            ClientFrame.logout();
            System.exit(1);
		}
	}

	/**
	 * Same steps for mana "cur,max", stored in lastMapPosition and shown in the mana bar.
	 */
	static void updateSecondaryVitalsDisplay(String vitalsInfo)
	{
		ClientFrame.lastMapPosition = vitalsInfo;
        String[] manaPoints = vitalsInfo.split(",");
		try
		{
			CharacterFrame.manaValue.setText(manaPoints[0] + "/" + manaPoints[1]);
			HealthManaFrame.manaBar.setBarText(manaPoints[0] + "/" + manaPoints[1]);
			HealthManaFrame.manaBar.setMaximumValue(Integer.parseInt(manaPoints[1]));
			HealthManaFrame.manaBar.setCurrentValue(Integer.parseInt(manaPoints[0]));
		}
		catch (NullPointerException npe)
        {
            Launcher.logger.fatal("npe", npe);
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_working"), ClientFrame.localize("myclient_command_not_working_title"), JOptionPane.ERROR_MESSAGE);
            ClientFrame.logout();
            System.exit(1);
		}
	}

	// Formats a number of seconds as "1d, 2h, 3m, 4s", leaving out leading zero units
	static String formatDuration(long totalSeconds)
	{
		// 90061 seconds give "1d, 1h, 1m, 1s"; once a larger unit is present every smaller one is
		// printed, so 3600 gives "1h, 0m, 0s", and 0 gives an empty string.
		long days = totalSeconds / 86400L;
		long hours = totalSeconds % 86400L / 3600L;
		long remainder = totalSeconds % 3600L;
		long minutes = remainder / 60L;
		long seconds = remainder % 60L;
		return (days > 0L ? days + "d, " : "")
				+ (hours <= 0L && days <= 0L ? "" : hours + "h, ")
				+ (minutes <= 0L && hours <= 0L && days <= 0L ? "" : minutes + "m, ")
				+ (seconds <= 0L && minutes <= 0L && hours <= 0L && days <= 0L ? "" : seconds + "s");
	}

	/**
	 * Fills the player placeholders, then [NPC_NAME].
	 */
	String replaceNpcPlaceholders(String message, String npcName)
	{
		message = replacePlayerPlaceholders(message);
		message = message.replace("[NPC_NAME]", npcName);
		return message;
	}

	// Adds dialog entries start..end-1 to the dialog frame; each entry is "type|text"
	// where type is player, npc, seperator (stops at a "read on" button) or quest
	void showDialogEntries(int start, int end, HashMap entries, String npcName, String npcIconPath)
	{
		// Only the first batch adds a spacer at the top; later batches continue below the earlier
		// entries.
		if (start == 0)
		{
			DialogFrame.contentPanel.add(new JLabel(" "));
		}
		for (int i = start; i < end; i++)
		{
			// entries is looked up with the int index boxed to Integer, so its keys must be
			// Integer values from start to end - 1.
			String[] parts = ((String) entries.get(i)).split("\\|");
			if (parts[0].equals("player"))
			{
				JPanel panel = new JPanel();
				panel.setName("leftPanel");
				DialogFrame.contentPanel.add(panel);
				panel.setLayout(new BorderLayout(0, 5));
				JPanel iconAndNamePanel = new JPanel();
				iconAndNamePanel.setName("leftIconAndNamePanel");
				panel.add(iconAndNamePanel, BorderLayout.NORTH);
				iconAndNamePanel.setLayout(new BorderLayout(5, 0));
				JLabel iconLabel = new JLabel("");
				iconLabel.setName("leftIconLabel");
				// Player icon choice: a custom file unless it is "no", then the dev or GM sprite
				// for D or G, otherwise the class sprite with "_female" or "_male" for F or M.
				if (!ClientFrame.customIconFile.equals("no"))
				{
					if (ClientFrame.customIconFile.endsWith(".gif"))
					{
						iconLabel.setIcon(GifLoader.getInstance().load("res/images/" + ClientFrame.customIconFile));
					}
					else
					{
						iconLabel.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/" + ClientFrame.customIconFile).getImage()));
					}
				}
				else if (ClientFrame.playerTypeCode.equals("D"))
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/sprite/sprite_dev.png").getImage()));
				}
				else if (ClientFrame.playerTypeCode.equals("G"))
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load("res/images/sprite/sprite_gm.png").getImage()));
				}
				else
				{
					GifLoader gifCache = GifLoader.getInstance();
					String spriteName = ClientFrame.characterClass.toLowerCase();
					if (ClientFrame.playerTypeCode.equals("F"))
					{
						spriteName = spriteName + "_female";
					}
					else if (ClientFrame.playerTypeCode.equals("M"))
					{
						spriteName = spriteName + "_male";
					}
					iconLabel.setIcon(gifCache.load("res/images/sprite/sprite_" + spriteName + ".gif"));
				}
				iconLabel.setOpaque(true);
				iconLabel.setBackground(ClientFrame.dialogBackgroundColor);
				iconLabel.setBorder(DialogFrame.iconBorder);
				iconAndNamePanel.add(iconLabel, BorderLayout.WEST);
				JLabel nameLabel = new JLabel(ClientFrame.playerName);
				nameLabel.setName("leftNameLabel");
				nameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 15.0F));
				nameLabel.setOpaque(true);
				nameLabel.setBackground(ClientFrame.dialogBackgroundColor);
				nameLabel.setForeground(ClientFrame.dialogTextColor);
				iconAndNamePanel.add(nameLabel, BorderLayout.CENTER);
				JPanel wordsPanel = new JPanel();
				wordsPanel.setName("leftWordsPanel");
				panel.add(wordsPanel, BorderLayout.CENTER);
				wordsPanel.setLayout(new BorderLayout(0, 0));
				WrappingLabel wordsLabel = new WrappingLabel(parts[1]);
				wordsLabel.setName("leftWordsLabel");
				wordsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13.0F));
				wordsLabel.setOpaque(true);
				wordsLabel.setBackground(ClientFrame.dialogBackgroundColor);
				wordsLabel.setForeground(ClientFrame.dialogTextColor);
				wordsPanel.add(wordsLabel, BorderLayout.WEST);
				DialogFrame.contentPanel.add(new JLabel(" "));
			}
			else if (parts[0].equals("npc"))
			{
				JPanel panel = new JPanel();
				panel.setName("rightPanel");
				DialogFrame.contentPanel.add(panel);
				panel.setLayout(new BorderLayout(0, 5));
				JPanel iconAndNamePanel = new JPanel();
				iconAndNamePanel.setName("rightIconAndNamePanel");
				panel.add(iconAndNamePanel, BorderLayout.NORTH);
				iconAndNamePanel.setLayout(new BorderLayout(0, 0));
				JPanel floaterPanel = new JPanel();
				floaterPanel.setName("eastIconAndNameFloaterPanel");
				iconAndNamePanel.add(floaterPanel, BorderLayout.EAST);
				floaterPanel.setLayout(new BorderLayout(5, 0));
				JLabel iconLabel = new JLabel("");
				iconLabel.setName("rightIconLabel");
				iconLabel.setOpaque(true);
				iconLabel.setBackground(ClientFrame.dialogBackgroundColor);
				// NPC icons come from npcIconPath, a .gif through GifLoader and any other file
				// through ImageLoader.
				if (npcIconPath.endsWith(".gif"))
				{
					iconLabel.setIcon(GifLoader.getInstance().load(npcIconPath));
				}
				else
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) ImageLoader.getInstance().load(npcIconPath).getImage()));
				}
				iconLabel.setBorder(DialogFrame.iconBorder);
				floaterPanel.add(iconLabel, BorderLayout.EAST);
				JLabel nameLabel = new JLabel(npcName);
				nameLabel.setName("rightNameLabel");
				nameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 15.0F));
				nameLabel.setOpaque(true);
				nameLabel.setBackground(ClientFrame.dialogBackgroundColor);
				nameLabel.setForeground(ClientFrame.dialogTextColor);
				floaterPanel.add(nameLabel, BorderLayout.CENTER);
				JPanel wordsPanel = new JPanel();
				wordsPanel.setName("rightWordsPanel");
				panel.add(wordsPanel, BorderLayout.CENTER);
				wordsPanel.setLayout(new BorderLayout(0, 0));
				JTextArea wordsArea = new JTextArea(parts[1]);
				wordsArea.setName("rightWordsTextArea");
				wordsArea.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13.0F));
				wordsArea.setOpaque(true);
				wordsArea.setBackground(ClientFrame.dialogBackgroundColor);
				wordsArea.setForeground(ClientFrame.dialogTextColor);
				wordsArea.setWrapStyleWord(true);
				wordsArea.setLineWrap(true);
				wordsPanel.add(wordsArea, BorderLayout.CENTER);
				DialogFrame.contentPanel.add(new JLabel(" "));
			}
			else
			{
				if (parts[0].equals("seperator"))
				{
					JPanel panel = new JPanel();
					panel.setName("seperatorButtonPanel");
					panel.setBackground(ClientFrame.dialogPanelColor);
					DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
					JButton readOnButton = new JButton(parts[1]);
					readOnButton.setName("readOnButton");
					readOnButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
					panel.add(readOnButton);
					// The read-on button's listener gets the current index, the end and the same
					// entries, name and icon, which lets it continue the dialog after this point.
					readOnButton.addMouseListener(new ButtonClickListener(this, readOnButton, i, end, entries, npcName, npcIconPath));
					DialogFrame.contentPanel.add(new JLabel(" "));
					// Entries after a separator are not shown until its button is used.
					break;
				}
				if (parts[0].equals("quest"))
				{
					// Quest entries turn the placeholders "[AcceptReject_BTN]" and "[Proceed_BTN]"
					// into buttons; any other quest text adds only a spacer.
					if (parts[1].equals("[AcceptReject_BTN]"))
					{
						JPanel panel = new JPanel();
						panel.setName("acceptRejectButtonPanel");
						panel.setBackground(ClientFrame.dialogPanelColor);
						DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
						JButton rejectButton = new JButton(ClientFrame.localize("dialogframe_reject_text"));
						rejectButton.setName("rejectBtn");
						rejectButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						JButton acceptButton = new JButton(ClientFrame.localize("dialogframe_accept_text"));
						acceptButton.setName("acceptBtn");
						acceptButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						panel.add(rejectButton);
						rejectButton.addMouseListener(new QuestRejectListener(this, acceptButton, rejectButton));
						panel.add(acceptButton);
						acceptButton.addMouseListener(new QuestAcceptListener(this, acceptButton, rejectButton));
					}
					else if (parts[1].equals("[Proceed_BTN]"))
					{
						JPanel panel = new JPanel();
						panel.setName("proceedButtonPanel");
						panel.setBackground(ClientFrame.dialogPanelColor);
						DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
						JButton proceedButton = new JButton(ClientFrame.localize("dialogframe_proceed_text"));
						proceedButton.setName("proceedBtn");
						proceedButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						panel.add(proceedButton);
						proceedButton.addMouseListener(new QuestProceedListener(this, proceedButton));
					}
					DialogFrame.contentPanel.add(new JLabel(" "));
				}
			}
		}

		// Size the text components to the viewport width so they wrap
		int width = DialogFrame.scrollPane.getViewport().getWidth();
		// Each player label and NPC text area is given the viewport width and a height of 1, so
		// its text wraps to that width when laid out.
		List components = ClientFrame.getAllComponents(DialogFrame.contentPanel);
		for (Iterator iterator = components.iterator(); iterator.hasNext();)
		{
			Component component = (Component) iterator.next();
			if (component.getName() != null && (component.getName().equals("leftWordsLabel") || component.getName().equals("rightWordsTextArea")))
			{
				component.setSize(width, 1);
			}
		}
		// Hiding and showing the dialog frame again makes it appear with the added entries, and
		// the layered pane is repainted.
		ClientFrame.dialogFrame.setVisible(false);
		ClientFrame.dialogFrame.setVisible(true);
		ClientFrame.layeredPane.repaint();
	}

	/**
	 * Reloads the skills table after a death. ClientFrame.skillsData holds the fields of a
	 * skillsWindow reply joined by "~".
	 */
	private void updateCharacterStats() {
		SwingUtilities.invokeLater(new SkillsTableUpdateTask(this, ClientFrame.skillsData.split("~")));
	}

	// The fields of a backpackWindow reply joined by "~"
	private void loadInventory(String data) {
		SwingUtilities.invokeLater(new InventorySlotUpdater(this, data.split("~")));
	}

	// The fields of a characterWindow reply joined by "~"
	private void loadEquipment(String data) {
		SwingUtilities.invokeLater(new CharacterSheetUpdater(this, data.split("~")));
	}

	// The fields of a spellsWindow reply joined by "~"
	private void loadSpellbook(String data) {
		SwingUtilities.invokeLater(new SpellsWindowTask(this, data.split("~")));
	}
}
