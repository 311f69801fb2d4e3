package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * Book window content: one page of text at a time, with previous and next buttons. BookPageLoader
 * wraps the book to charsPerLine and cuts it into pages of linesPerPage lines.
 */
public final class ReadFrame extends JPanel {
    public static float alpha;
    public static int charsPerLine = 40;
    public static int linesPerPage = 14;
    public static int pageIndex;
    public static Map<Integer, String> pages = new HashMap<>();
    public static JButton prevButton;
    public static JButton nextButton;
    private static JTextArea pageArea;

    public ReadFrame() {
        Launcher.logger.debug("**START** Read Frame");
        ReadFrame.alpha = Float.parseFloat(ClientFrame.settings.getProperty("READ_FRAME_ALPHA"));
        ReadFrame.pageArea = new JTextArea(ReadFrame.linesPerPage, ReadFrame.charsPerLine);
        ReadFrame.pageArea.setEditable(false);
        ReadFrame.pageArea.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        ReadFrame.pageArea.setBackground(ClientFrame.backgroundColor);
        ReadFrame.pageArea.setForeground(ClientFrame.colorNone);
        ReadFrame.prevButton = new JButton("<");
        ReadFrame.prevButton.setEnabled(false);
        ReadFrame.prevButton.addActionListener(new ReadPageListener(-1));
        ReadFrame.nextButton = new JButton(">");
        ReadFrame.nextButton.setEnabled(false);
        ReadFrame.nextButton.addActionListener(new ReadPageListener(1));
        JPanel buttonPanel = new JPanel(new BorderLayout());
        buttonPanel.setBackground(ClientFrame.blackColor);
        buttonPanel.add(ReadFrame.prevButton, "West");
        buttonPanel.add(ReadFrame.nextButton, "East");
        this.setLayout(new BorderLayout());
        this.add(ReadFrame.pageArea, "Center");
        this.add(buttonPanel, "South");
        Launcher.logger.debug("***END*** Read Frame");
    }

    /**
     * Takes the book's pages and shows the first one.
     */
    public static void setPages(Map<Integer, String> bookPages) {
        ReadFrame.pages = bookPages;
        ReadFrame.showPage(0);
    }

    /**
     * Shows page index and enables each button only when there is a page on its side. The pages'
     * "\r\n" line ends are shown as plain line breaks.
     */
    static void showPage(int index) {
        ReadFrame.pageIndex = index;
        ReadFrame.pageArea.setText(ReadFrame.pages.getOrDefault(index, "").replace("\r", ""));
        ReadFrame.pageArea.setCaretPosition(0);
        ReadFrame.prevButton.setEnabled(index > 0);
        ReadFrame.nextButton.setEnabled(index < ReadFrame.pages.size() - 1);
    }
}
