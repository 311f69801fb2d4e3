package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Quests window content: one tab per quest, each headed by a QuestTab named with the quest's tab
 * number. The quest window tasks fill the tabs.
 */
public final class QuestTabbedPanel extends JPanel {
    public static float alpha;
    public static JTabbedPane tabs;

    public QuestTabbedPanel() {
        Launcher.logger.debug("**START** Quests Frame");
        QuestTabbedPanel.alpha = Float.parseFloat(ClientFrame.settings.getProperty("QUESTS_FRAME_ALPHA"));
        QuestTabbedPanel.tabs = new JTabbedPane();
        QuestTabbedPanel.tabs.setBackground(ClientFrame.backgroundColor);
        QuestTabbedPanel.tabs.setForeground(ClientFrame.colorNone);
        // Style 0 is Font.PLAIN, at 14 points.
        QuestTabbedPanel.tabs.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        this.setLayout(new BorderLayout());
        this.add(QuestTabbedPanel.tabs, "Center");
        // the window is sized once, empty: the quests come later
        this.setPreferredSize(new Dimension(400, 300));
        Launcher.logger.debug("***END*** Quests Frame");
    }
}
