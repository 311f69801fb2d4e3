package com.bradetec.game.client;

import com.bradetec.game.ui.GMDevControlFrame;
import com.bradetec.game.ui.SpellsFrame;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.MissingResourceException;
import javax.swing.JOptionPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Reads server messages from one ObjectInputStream and dispatches them by command name. Each
 * message has the form "name-command@v0|v1|...". The loop runs on its own thread and ends only
 * through System.exit or an exception thrown out of run().
 */
public final class ClientSession implements Runnable {

    /**
     * This is set only by the account-stage commands, and authenticate saves it as the remembered
     * account name.
     */
    private String sessionPrefix;
    private String playerName;
    private String lastCommand;
    private ObjectInputStream input;

    int pendingCount = 0;

    private ArrayList pendingMessages = new ArrayList();
    private ArrayList queuedMessages = new ArrayList();

    /**
     * Holds the raw text of the latest message. It is "" while a read is pending or after a
     * message is skipped.
     */
    public static String lastMessage;


    ClientSession(ObjectInputStream inputStream) {

        this.input = inputStream;
        // Only a stream without a filter gets this one. A second setObjectInputFilter call throws
        // IllegalStateException, and a JVM-wide filter, if one is configured, is already returned
        // here and stays in force instead.
        if (inputStream.getObjectInputFilter() == null)
            inputStream.setObjectInputFilter(ClientSession::filterMessage);
    }


    // Server messages are plain strings; no other classes are read from the stream
    private static ObjectInputFilter.Status filterMessage(ObjectInputFilter.FilterInfo info) {
        // A null class means the check concerns a reference count, depth or array length rather
        // than a class. UNDECIDED lets those checks pass. Every other class, arrays included, is
        // rejected, so readObject throws InvalidClassException and the read-failure branch below
        // ends the process.
        Class<?> type = info.serialClass();
        if (type == null || type == String.class)
            return ObjectInputFilter.Status.UNDECIDED;
        return ObjectInputFilter.Status.REJECTED;
    }


    @Override
    public final void run() {

        // There is no exit condition here. The loop stops only through System.exit in the read
        // branch or an exception leaving run().
        while (true) {
            // This is reset before the blocking read, so other readers of lastMessage see "" while
            // the client waits.
            lastMessage = "";

            // Read messages from the network connection
            try {
                // A null object becomes "null", which has no '@' and is skipped below.
                lastMessage = String.valueOf(input.readObject());
            } catch (Exception e) {
                // Every read failure is fatal to the client. This covers a closed socket, end of
                // stream and a class rejected by filterMessage. A dialog is shown, the game is
                // quit, and the JVM exits with status 1.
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

            // split removes every '@', so text after a second '@' in the payload is lost, because
            // only temp[1] is read. A message such as "a-b@" splits into a single element, and
            // temp[1] then throws.
            String[] temp = lastMessage.split("@");
            // Only the first two '-' parts are used, so a name containing '-' shifts the command.
            // For example, "ab-cd-ping" yields commands[1] = "cd". A header with no '-' makes
            // commands[1] throw. That happens outside the try below, so run() ends.
            String[] commands = temp[0].split("-");
            lastCommand = commands[1];

            // Login and character-selection commands are prefixed with the account name
            if (lastCommand.equals("authenticate") || lastCommand.equals("getCharacters") ||
                    lastCommand.equals("deleteCharacter") || lastCommand.equals("createCharacter") ||
                    lastCommand.equals("playCharacter"))
                sessionPrefix = commands[0];
            else
                playerName = commands[0];

            // The bar is escaped because split takes a regex, and a bare "|" would match the empty
            // string everywhere. Trailing empty fields are dropped, so "x|y||" gives a length-2
            // array and a handler indexing vals[2] throws.
            String[] vals = temp[1].split("\\|");

            // Compare server response to actual commands
            try {
                // parseBoolean is true only for "true", ignoring case. Any other text, or a
                // missing field, counts as failure. On success, vals[1] holds the character list
                // passed to the creation window.
                if (lastCommand.equals("authenticate")) {
                    Boolean bs = Boolean.parseBoolean(vals[0]);
                    Boolean success = false;

                    if (bs) {
                        Launcher.logger.info("KisnardOnline.propertiesPath: " + Launcher.propertiesPath);

                        if (Launcher.rememberAccountCheckBox.isSelected()) {
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_ON", "true");
                            // The saved name is the account name from this reply's header.
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_NAME", sessionPrefix);
                            try {
                                // store rewrites the whole properties file, not just the two keys.
                                // A write failure is only logged, and the login still proceeds.
                                Launcher.configFile.store(new FileOutputStream(Launcher.propertiesPath), null);
                            } catch (IOException ex) {
                                Launcher.logger.error("configFile.store(new FileOutputStream(KisnardOnline.propertiesPath)", ex);
                            }
                        } else {
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_ON", "false");
                            Launcher.configFile.setProperty("ACCOUNT_SAVE_NAME", "");
                            try {
                                Launcher.configFile.store(new FileOutputStream(Launcher.propertiesPath), null);
                            } catch (IOException ex) {
                                Launcher.logger.error("configFile.store(new FileOutputStream(KisnardOnline.propertiesPath)", ex);
                            }
                        }

                        String charList = vals[1];

                        Launcher.logger.info("User has successfully logged in: " + sessionPrefix);

                        Launcher.loginComplete = true;

                        // The login window is closed before the character window opens, so only
                        // one of the two is on screen.
                        Launcher.loginFrame.dispose();

                        /*
                        * Launches the main window with character
                        * selection, and creation options.
                        */
                        new CharacterCreationWindow(charList, sessionPrefix, Launcher.serverAddress,
                                Launcher.serverPort, Launcher.clientVersion);

                        // Together with paused = true, this follows the character window being
                        // opened above. The later playCharacter reply clears paused.
                        ClientFrame.usesMainConfig = false;
                        ClientFrame.paused = true;
                    } else {
                        // Only "password", "locked" and "loggedin" get a dialog. Any other reason
                        // clears no field, does not re-enable the login button, and shows nothing.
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
                    handleGetCharacters(vals);
                } else if (lastCommand.equals("deleteCharacter")) {
                    handleDeleteCharacter(vals);
                } else if (lastCommand.equals("createCharacter")) {
                    handleCreateCharacter(vals);
                } else if (lastCommand.equals("playCharacter")) {
                    // Layout on success: [0] name, [1] status, [2] zone "x,y", [3] a short, [4]
                    // position "x,y". On failure, [2] holds the error text instead. Values outside
                    // -32768..32767 make Short.parseShort throw.
                    String character = vals[0];
                    String charStatus = vals[1];
                    String charError = vals[2];


                    // contains, not equals, is used, and "true" is tested first. A status holding
                    // both words takes the success path. A status holding neither does nothing,
                    // and the character buttons stay as they are.
                    if (charStatus.contains("true")) {
                        short questId = Short.parseShort(vals[3]);

                        String positionValues = vals[4];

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

                        // The reader thread is renamed after the character, so log lines and
                        // thread dumps show whose session it serves.
                        ClientFrame.networkThread.setName("commandReceiver-" + character);

                        CharacterCreationWindow.frame.dispose();

                        // Client already running: reset its state for the new character
                        if (ClientFrame.ready) {
                            ClientFrame.gameStarted = false;
                            // Assigned before the reset below, because ClientFrame.playerName and
                            // clientTitle are derived from it.
                            playerName = character;

                            // If you have a character already loaded make sure the following items are reset
                            GMDevControlFrame.isEnabled = true;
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
                            // These copy the coordinates parsed from vals[4] above, so the
                            // playerX/playerY assignments must stay before this reset.
                            ClientFrame.defaultIndex = ClientFrame.playerX;
                            ClientFrame.prevPlayerY = ClientFrame.playerY;
                            // For example, a character named Bob gives "conf/Bob.properties".
                            ClientFrame.clientTitle = "conf/" + ClientFrame.playerName + ".properties";

                            try {
                                // invokeAndWait blocks this reader thread until the GUI refresh
                                // has run on the event thread. The requests queued below are
                                // therefore sent only after the windows are rebuilt. An interrupt
                                // or a failure inside the task is only logged, and the setup
                                // carries on.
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
                                activeWindows += "Skills|";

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

                            SwingUtilities.invokeLater(new ShowMainWindowTask(this));

                            ClientFrame.mainFrame.show();

                            // The top-level ancestor must be a RootPaneContainer, such as a
                            // JFrame, for this cast. getTopLevelAncestor returns null if the pane
                            // is not yet in a window.
                            ClientFrame.canvas = ((RootPaneContainer) ClientFrame.layeredPane.
                                    getTopLevelAncestor()).getGlassPane();

                            // Show the glass pane over the game window
                            ClientFrame.canvas.setVisible(true);

                            // Set the mouse cursor back to default
                            ClientFrame.canvas.setCursor(ClientFrame.defaultCursor);
                        } else {
                            // The first character played hands over the socket and streams already
                            // opened by the character window, so the session continues on the same
                            // connection.
                            new ClientFrame(CharacterCreationWindow.accountName, sessionPrefix, character,
                                    CharacterCreationWindow.input, CharacterCreationWindow.output,
                                    CharacterCreationWindow.socket, xPosition, yPosition);

                            ClientFrame.paused = false;

                            ClientFrame.busy = true;
                        }
                    } else if (charStatus.contains("false")) {
                        // The buttons are re-enabled before the dialog, because the message dialog
                        // blocks this thread until dismissed.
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
                    long time = returnTime / 1000000;
                    ClientFrame.lastSendTime = (ClientFrame.lastSendTime + time) / 2;
                } else if (lastCommand.equals("updateTimeOfDay")) {
                    // Swing components may only be touched on the event dispatch thread, so UI
                    // updates are queued there. Each loop pass builds a new vals array, so the
                    // queued task holds its own copy even after the next message is read.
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

                    SwingUtilities.invokeLater(new SpellsWindowTask(this, value));

                    // This fires every 1000 ms and repeats. The listener runs on the event
                    // dispatch thread.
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

                    // Layout: [0] success flag. On success, [1] is the setting name and [2] the
                    // new value. On failure, [1] is an error code.
                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String setting = value[1];
                        String setting2 = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_settings_edit_success");
                        // String.replace is literal, not regex, so the square brackets need no
                        // escaping.
                        resultStr = resultStr.replace("[SETTING]", setting);
                        resultStr = resultStr.replace("[NEW_VALUE]", setting2);

                        ClientFrame.showMessage("server", resultStr);
                    } else {
                        String setting = value[1];

                        String errorMessage = "";

                        // Error codes other than these two leave errorMessage empty, and an empty
                        // server message is still shown.
                        if (setting.equals("badsettingname"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_settings_edit_error_badsettingname");
                        else if (setting.equals("permissionsedit"))
                            errorMessage = ClientFrame.localize("gmdevcontrolframe_settings_edit_error_permissionsedit");

                        ClientFrame.showMessage("server", errorMessage);
                    }
                } else if (lastCommand.equals("changePlayerNameGMDEV")) {
                    String[] value = vals;

                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String oldName = value[1];
                        String newName = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_names_changecharacter_success");
                        resultStr = resultStr.replace("[OLD_NAME]", oldName);
                        resultStr = resultStr.replace("[NEW_NAME]", newName);

                        ClientFrame.showMessage("server", resultStr);

                        // Both name fields are cleared only on success, so a failed request leaves
                        // the typed names for correction.
                        GMDevControlFrame.playerNameField.setText("");
                        GMDevControlFrame.playerNameConfirmField.setText("");
                    } else {
                        String error = value[1];

                        String errorMessage = "";

                        // An unrecognised error code shows an empty server message.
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

                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    String resultStr = "";

                    if (isValid) {
                        String oldName = value[1];
                        String newName = value[2];

                        resultStr = ClientFrame.localize("gmdevcontrolframe_names_changeguild_success");
                        resultStr = resultStr.replace("[OLD_NAME]", oldName);
                        resultStr = resultStr.replace("[NEW_NAME]", newName);

                        ClientFrame.showMessage("server", resultStr);

                        // Both guild-name fields are cleared only on success.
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

                    boolean isValid = Boolean.parseBoolean(vals[0]);

                    // A failed claim shows nothing. Only the success message is displayed.
                    if (isValid) {
                        String oldName = values[1];

                        String resultStr = ClientFrame.localize("mailboxframe_claim_success");
                        resultStr = resultStr.replace("[WAI_NAME]", oldName);

                        // The localized text may name rarities by their keys, and each key is
                        // swapped for its localized word.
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
                    queueLoginUpdate(vals);
                } else if (lastCommand.equals("lootMessage")) {
                    showRarityServerMessages(vals);
                } else if (lastCommand.equals("guildMessage")) {
                    queueInventoryUpdate(vals);
                } else if (lastCommand.equals("backpackWindow")) {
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
                    resetJsState(vals);
                } else if (lastCommand.equals("corpseWindow")) {
                    onAuctionUpdate(vals);
                } else if (lastCommand.equals("rivalsWindow")) {
                    onMailUpdate(vals);
                } else if (lastCommand.equals("newCharacterWindow")) {
                    showNewCharacterWindow();
                } else if (lastCommand.equals("tradeWindow")) {
                    onCraftUpdate(vals);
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
                    onGuildWindow(vals);
                } else if (lastCommand.equals("guildRequestsWindow")) {
                    onGuildRequestsWindow(vals);
                } else if (lastCommand.equals("guildLevelWindow")) {
                    onGuildLevelWindow(vals);
                } else if (lastCommand.equals("guildHistoryWindow")) {
                    onGuildHistoryWindow(vals);
                } else if (lastCommand.equals("guildListWindow")) {
                    onGuildListWindow(vals);
                } else if (lastCommand.equals("readMessage")) {
                    onReadShout(vals);
                } else if (lastCommand.equals("firstLoad")) {
                    applyLoginSettings(vals);
                } else if (lastCommand.equals("walkNorth") || lastCommand.equals("walkNorthEast") ||
                        lastCommand.equals("walkNorthWest") || lastCommand.equals("walkEast") ||
                        lastCommand.equals("walkSouth") || lastCommand.equals("walkSouthEast") ||
                        lastCommand.equals("walkSouthWest") || lastCommand.equals("walkWest")) {

                    handleWalkResult(vals);
                } else if (lastCommand.equals("walkUnderground")) {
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
                    showGuildCreatedMessage(vals);
                } else if (lastCommand.equals("spellHealPlayer")) {
                    handleSpellHealing(vals);
                } else if (lastCommand.equals("tradeskillHealPlayer")) {
                    handleTradeskillHealing(vals);
                } else if (lastCommand.equals("tradeskillHealBuffPlayer")) {
                    handleTradeskillHealingBuff(vals);
                } else if (lastCommand.equals("useTradeskillItem")) {
                    handleTradeskillResult(vals);
                } else if (lastCommand.equals("tradeskillAction")) {
                    handleTradeskillGain(vals);
                } else if (lastCommand.equals("youDied")) {
                    handlePlayerDeath(vals);
                } else if (lastCommand.equals("lootDropDeath")) {
                    handleLootedDrops(vals);
                } else if (lastCommand.equals("unlootDropDeath")) {
                    showDeathDrops(vals);
                } else if (lastCommand.equals("modalMessage")) {
                    dispatchToUi(vals);
                } else if (lastCommand.equals("serverRates")) {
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
                    loadImageTables(vals);
                } else if (lastCommand.equals("updatePlayerLocations")) {
                    loadCharacterState(vals);
                } else if (lastCommand.equals("updateObjectLocations")) {
                    loadObjectTable(vals);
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
                    reportRawSystemErrorSecondary(vals);
                } else if (lastCommand.equals("changeWalkSpeed")) {

                    reportRawSystemErrorTertiary(vals);
                } else if (lastCommand.equals("walkSpeedMessage")) {
                    handleWalkSpeedChange(vals);
                } else if (lastCommand.equals("monsterWalkSpeedMessage")) {
                    handleMonsterWalkSpeedChange(vals);
                } else if (lastCommand.equals("editTemporaryTile")) {
                    reportRawSystemErrorQuaternary(vals);
                } else if (lastCommand.equals("temporaryTilesMessage")) {
                    handleItemTableUpdate(vals);
                } else if (lastCommand.equals("editAdRewards")) {
                    reportRawSystemErrorQuinary(vals);
                } else if (lastCommand.equals("sendServerMessage")) {
                    reportRawSystemErrorSenary(vals);
                } else if (lastCommand.equals("respawnCorpse")) {
                    reportRawSystemErrorSeptenary(vals);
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
                    // Commands not matched above are ignored without logging beyond the raw
                    // message logged earlier.
                    if (lastCommand.equals("heart")) {
                        // Heartbeats need no handling
                    } else if (lastCommand.equals("commandNotSupported")) {
                        // The server's vals[0] becomes the dialog title.
                        JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_supported"), vals[0], JOptionPane.ERROR_MESSAGE);
                    }
                }
            } catch (MissingResourceException e) {
                Launcher.logger.error("MissingResourceException: ", e);
            } catch (Exception e) {
                Launcher.logger.error("Exception: ", e);
                throw e;
            }
        }
    }
}
