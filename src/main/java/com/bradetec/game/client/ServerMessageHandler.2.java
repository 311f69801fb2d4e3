package com.bradetec.game.client;
import com.bradetec.game.ui.FriendsPanel;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.ReadFrame;
import com.bradetec.game.ui.ShopFrame;
import com.bradetec.game.helper.LabelCellRenderer;
import com.bradetec.game.helper.TimestampCellRenderer;
import java.io.ObjectInputStream;
import java.sql.Timestamp;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Handlers for server messages. Each gets the message's fields as strings and reads them by fixed
 * position, so a missing field throws ArrayIndexOutOfBoundsException and a malformed number throws
 * NumberFormatException. Most handlers pass their Swing work to the event thread through
 * invokeLater; some touch components directly on the calling thread.
 */
public final class ServerMessageHandler implements Runnable {
    private ObjectInputStream input;

    /**
     * args[0] is the outcome flag. Boolean.parseBoolean is true only for "true" in any letter
     * case, so any other text counts as failure. On success, args[1] holds dash-separated values
     * for applyReplacements. Rarity keys are translated after that step, so keys supplied inside
     * those values are translated too.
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
            // On failure, args[1] is a reason code appended to the localization key.
            ClientFrame.showMessage(
                    "server",
                    ClientFrame.localize(new StringBuilder().append("marketplaceframe_cancellisting_fail_").append(args[1]).toString()));
        }
    }

    /**
     * Queues one close command for each related window that is open, each prefixed with the player
     * name. Then it clears listingsReady and drops the marketplace's second tab.
     */
    private void closeShopWindows(String[] args) {
        // The sell window is closed only when it is the selected shop tab (index 1).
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
        // removeTabAt throws IndexOutOfBoundsException when the marketplace has fewer than two
        // tabs.
        MarketplaceFrame.tabs.removeTabAt(1);
        // The shop tab reset runs later on the event thread, after the commands above are already
        // queued.
        SwingUtilities.invokeLater(new ShopTabResetTask(this, args));
    }

    /**
     * Message layout: args[0] is the hover row and args[1] the selected slot. args[2] is the
     * current-listing count, followed by five fields per listing. Then come the history count and
     * five fields per history entry. Both tables are rebuilt as new JTable objects on the calling
     * thread, replacing the static fields.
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
            // Field order per row: name, timestamp, suffix, item icon id, quantity. The name goes
            // to column 0 and the timestamp to column 2.
            currentRows[row][0] = args[idx];
            idx++;
            // Timestamp.valueOf accepts only the "yyyy-[m]m-[d]d hh:mm:ss[.f...]" form and throws
            // IllegalArgumentException otherwise.
            currentRows[row][2] = Timestamp.valueOf(args[idx]);
            idx++;
            String suffix = args[idx];
            idx++;
            String iconPath = new StringBuilder().append("res/images/item/item_").append(args[idx]).toString();
            idx++;
            int quantity = Integer.parseInt(args[idx]);
            idx++;
            // Column 1 holds "quantity|iconPath|suffix" and gets LabelCellRenderer below. For
            // example, icon id 7 and suffix "a" give the formatted quantity followed by
            // "|res/images/item/item_7|a".
            currentRows[row][1] = new StringBuilder().append(ClientFrame.countFormat.format(quantity)).append("|").append(iconPath).append("|")
                    .append(suffix).toString();
        }
        // an empty list still takes one field
        if (currentCount == 0) {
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
        // Equal preferred, min and max widths pin the columns at 290, 150 and 140 pixels.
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
        // The history count sits at args[3 + 5*n] for n current listings, or at args[4] when there
        // are none. For example, two listings put it at args[13].
        int historyCount = Integer.parseInt(args[idx]);
        idx++;
        DefaultTableModel historyModel = new HistoryModel(this);
        // History rows are read exactly like current rows. No placeholder is skipped after an
        // empty history, because no field is read after it.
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
        // The hover index is set only after both tables exist. The hover refresh is deferred to
        // the event thread.
        MarketplaceFrame.hoverIndex = hoverRow;
        SwingUtilities.invokeLater(new HoverRefreshTask(this));
    }

    /**
     * Same layout as onCancelListingResult. Only a failure calls MarketplaceFrame.refreshLater.
     */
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
        SwingUtilities.invokeLater(new EventUpdateTask(this, args));
    }

    /**
     * Unlike the other handlers, this tests the exact string "false". Any other value, including
     * "False", takes the success path. The error dialog (type 0, ERROR_MESSAGE) is modal and
     * blocks the calling thread until it is dismissed.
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
        SwingUtilities.invokeLater(new PlayerUpdateTask(this, args));
    }

    private void onWorldUpdate(String[] args) {
        SwingUtilities.invokeLater(new WorldUpdateTask(this, args));
    }

    private void onChatUpdate(String[] args) {
        SwingUtilities.invokeLater(new ChatUpdateTask(this, args));
    }

    private void onGuildUpdate(String[] args) {
        SwingUtilities.invokeLater(new GuildUpdateTask(this, args));
    }

    /**
     * args[2] is read only on failure. A failure reason other than "noitem" or "duplicate" leaves
     * the text empty, and the empty string is still shown.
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
        SwingUtilities.invokeLater(new PartyUpdateTask(this, args));
    }

    private void onBankUpdate(String[] args) {
        SwingUtilities.invokeLater(new BankUpdateTask(this, args));
    }

    private void onHouseUpdate(String[] args) {
        SwingUtilities.invokeLater(new HouseUpdateTask(this, args));
    }

    private void onLootUpdate(String[] args) {
        SwingUtilities.invokeLater(new LootUpdateTask(this, args));
    }

    private void onQuestUpdate(String[] args) {
        SwingUtilities.invokeLater(new QuestUpdateTask(this, args));
    }

    /**
     * Page state is cleared on the calling thread before the reset task is queued. That task
     * therefore starts from page 0, with both buttons disabled and no pages.
     */
    private void resetReadFrame(String[] args) {
        ReadFrame.pageIndex = 0;
        ReadFrame.prevButton.setEnabled(false);
        ReadFrame.nextButton.setEnabled(false);
        ReadFrame.pages.clear();
        SwingUtilities.invokeLater(new ReadFrameResetTask(this, args));
    }

    private void onAuctionUpdate(String[] args) {
        SwingUtilities.invokeLater(new AuctionUpdateTask(this, args));
    }

    private void onMailUpdate(String[] args) {
        SwingUtilities.invokeLater(new MailUpdateTask(this, args));
    }

    private void onCraftUpdate(String[] args) {
        SwingUtilities.invokeLater(new CraftUpdateTask(this, args));
    }

    private static void showNewCharacterFrame() {
        ClientFrame.newCharacterFrame.setVisible(true);
    }

    private void onTradeStatusUpdate(String[] args) {
        SwingUtilities.invokeLater(new TradeStatusUpdater(this, args));
    }

    /**
     * args[0] is the trade partner and args[1] the first item count, followed by two fields per
     * item. Then come a second count and its pairs. The first list uses the trade_transfer_you
     * text and the second uses trade_transfer_them.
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
            // Item i's name is args[3 + 2i]. For i = 0 that is args[3], the second field of the
            // pair args[2], args[3].
            ClientFrame.showMessage(
                    "server",
                    (withLegendary = (withUber = (withRare = (withUncommon = (withWai = (withTradee = (base = ClientFrame.localize("trade_transfer_you"))
                            .replace("[TRADEE_NAME]", name)).replace("[WAI_NAME]", args[1 + (index << 1) + 2])).replace("rarity_uncommon",
                            ClientFrame.localize("rarity_uncommon"))).replace("rarity_rare", ClientFrame.localize("rarity_rare"))).replace("rarity_uber",
                            ClientFrame.localize("rarity_uber"))).replace("rarity_legendary", ClientFrame.localize("rarity_legendary")))
                            .replace("rarity_event", ClientFrame.localize("rarity_event")));
        }
        // The second count sits at args[3] when the first list is empty, since args[2] is then a
        // placeholder. Otherwise it sits at args[2 + 2*count]. For example, count 2 gives 1 + 4 =
        // 5, then 6, so countThem is args[6].
        if (count == 0) {
            argIndex++;
        } else {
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
            // Names in the second list are at args[argIndex + 2 + 2i]. With countThem at args[6],
            // the first name is args[8].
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
     * The add button is re-enabled first, whatever the result. On failure, args[1] is a reason
     * code and args[2] the name. An unrecognised code shows nothing.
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
     * Only a "true" flag shows anything; any other value is ignored without a message.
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

    /**
     * Only the "notFriended" failure is reported; any other reason shows nothing.
     */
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
     * On failure, "notOnline" and "distanceTooFar" read the name from args[2], while "singletrade"
     * reads no further fields. Any other code shows nothing.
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
                // The distance is parsed and reprinted as an int, so "012" shows as "12" and a
                // non-integer throws NumberFormatException. [DISTANCE] is filled before
                // [PLAYER_NAME], so a name containing that token stays as written.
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
     * The trade frame closes only on success.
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

    /**
     * The trade frame closes only when the flag is "true".
     */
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

    /**
     * Failure handling matches onTradeStartResult, without the "singletrade" case.
     */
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
     * Because of short-circuit evaluation, args[1] is read only when the flag is not "true".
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
     * Unlike cancel, this hides the trade frame after either outcome.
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
        SwingUtilities.invokeLater(new MapUpdateTask(this, args));
    }

    /**
     * The id is parsed as an int, so "007" looks up "read_shout_7". Ids with no English string
     * show nothing, and a non-numeric id throws NumberFormatException.
     */
    private static void onReadShout(String[] args) {
        int shoutId = Integer.parseInt(args[0]);
        if (ClientFrame.englishStrings.containsKey(new StringBuilder().append("read_shout_").append(shoutId).toString())) {
            ClientFrame.showMessage("server", ClientFrame.localize("read_shout_" + shoutId));
        }
    }
}
