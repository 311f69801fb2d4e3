/*
 * Builds the chat window and publishes its parts through static fields, so listeners and other
 * classes reach them without holding this panel. The constructor reads CHAT_FRAME_ALPHA and
 * CHAT_FRAME_FONT_SIZE from the settings and binds the message list to the shared model through
 * ChatMessageRenderer. It then lays the channel labels, input field and auto-scroll box along the
 * bottom. Each channel label gets one ChatChannelListener, so a click requests focus and
 * focusGained moves selectedBorder and sets selectedChatType.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Chat window content: the message list over a row of channel labels, the input field and the
 * auto-scroll box. The focused channel label is the selected channel; it carries selectedBorder,
 * which ChatSendAction compares by identity. Messages are "category|text" rows of
 * messageListModel. The fields are static, so building another instance replaces them.
 */
public final class ChatPanel extends JPanel {
    public static float saturation;
    public static ChatPanel chatArea;
    public static DefaultListModel<String> messageListModel;
    public static JScrollBar verticalScrollBar;
    public static JCheckBox autoScrollCheckBox;
    public static JTextField inputField;
    public static JLabel generalLabel;
    public static JLabel whisperLabel;
    public static JLabel guildLabel;
    public static JLabel globalLabel;
    public static Border selectedBorder;
    public static String selectedChatType = "general";
    /**
     * The message list, whose font follows CHAT_FRAME_FONT_SIZE.
     */
    public JList<String> textArea;

    public ChatPanel() {
        Launcher.logger.debug("**START** Chat Frame");
        // Float.parseFloat throws if the setting is missing or not numeric, so construction stops
        // here.
        ChatPanel.saturation = Float.parseFloat(ClientFrame.settings.getProperty("CHAT_FRAME_ALPHA"));
        ChatPanel.chatArea = this;
        ChatPanel.messageListModel = new DefaultListModel<>();
        // Rows added to the static model show up in this list, and each must be "category|text"
        // for the renderer to colour it.
        this.textArea = new JList<>(ChatPanel.messageListModel);
        this.textArea.setCellRenderer(new ChatMessageRenderer());
        // The list never takes focus, so clicking a message leaves keyboard focus where it was.
        this.textArea.setFocusable(false);
        this.textArea.setBackground(ClientFrame.backgroundColor);
        // The parsed int widens to the float size, and style 0 is plain, so "12" gives a plain
        // 12-point font.
        this.textArea.setFont(ClientFrame.gameFont.deriveFont(0, Integer.parseInt(ClientFrame.settings.getProperty("CHAT_FRAME_FONT_SIZE"))));
        ScrollPane scrollPane = new ScrollPane(this.textArea);
        ChatPanel.verticalScrollBar = scrollPane.getVerticalScrollBar();
        ChatPanel.selectedBorder = BorderFactory.createLineBorder(ClientFrame.colorNone);
        // One row of four equal-width cells with 2-pixel gaps holds the channel labels.
        JPanel channelPanel = new JPanel(new GridLayout(1, 4, 2, 0));
        channelPanel.setBackground(ClientFrame.blackColor);
        channelPanel.add(ChatPanel.generalLabel = ChatPanel.channelLabel("general"));
        channelPanel.add(ChatPanel.whisperLabel = ChatPanel.channelLabel("whisper"));
        channelPanel.add(ChatPanel.guildLabel = ChatPanel.channelLabel("guild"));
        channelPanel.add(ChatPanel.globalLabel = ChatPanel.channelLabel("global"));
        // This matches the default selectedChatType "general". The other labels keep the 1-pixel
        // empty border from channelLabel, which has the same inset as the 1-pixel line border, so
        // the text does not shift when the selection moves.
        ChatPanel.generalLabel.setBorder(ChatPanel.selectedBorder);
        ChatPanel.inputField = new JTextField();
        ChatPanel.inputField.setBackground(ClientFrame.backgroundColor);
        ChatPanel.inputField.setForeground(ClientFrame.generalChatColor);
        ChatPanel.inputField.setCaretColor(ClientFrame.colorNone);
        ChatPanel.inputField.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        ChatPanel.autoScrollCheckBox = new JCheckBox(ClientFrame.localize("chatframe_autoscroll_text"), true);
        ChatPanel.autoScrollCheckBox.setFocusable(false);
        ChatPanel.autoScrollCheckBox.setBackground(ClientFrame.blackColor);
        ChatPanel.autoScrollCheckBox.setForeground(ClientFrame.colorNone);
        JPanel inputPanel = new JPanel(new BorderLayout(2, 0));
        inputPanel.setBackground(ClientFrame.blackColor);
        // West takes the channels' preferred width, and Center gives the input field all the
        // remaining width.
        inputPanel.add(channelPanel, "West");
        inputPanel.add(ChatPanel.inputField, "Center");
        inputPanel.add(ChatPanel.autoScrollCheckBox, "East");
        this.setLayout(new BorderLayout());
        this.add(scrollPane, "Center");
        this.add(inputPanel, "South");
        Launcher.logger.debug("***END*** Chat Frame");
    }

    /**
     * A focusable label for one channel; focusing or clicking it selects the channel.
     */
    private static JLabel channelLabel(String chatType) {
        JLabel label = new JLabel(ClientFrame.localize("chatframe_" + chatType + "_text"), JLabel.CENTER);
        label.setFont(ClientFrame.gameFont.deriveFont(0, 12.0f));
        label.setForeground(ClientFrame.colorNone);
        label.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // JLabel is not focusable by default. Without this, the listener's requestFocusInWindow
        // would fail and focusGained would never select the channel.
        label.setFocusable(true);
        ChatChannelListener listener = new ChatChannelListener(chatType);
        label.addFocusListener(listener);
        label.addMouseListener(listener);
        return label;
    }
}
