package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Mailbox window content: the inbox tab first, then one closable tab per opened mail.
 * previousTabIndex is the tab that was shown before the last mail tab was opened.
 */
public final class ClientTabs extends JPanel {
    public static float alpha;
    public static JTabbedPane tabbedPane;
    public static int previousTabIndex;

    public ClientTabs() {
        Launcher.logger.debug("**START** Mailbox Frame");
        ClientTabs.alpha = Float.parseFloat(ClientFrame.settings.getProperty("MAILBOX_FRAME_ALPHA"));
        ClientTabs.tabbedPane = new JTabbedPane();
        ClientTabs.tabbedPane.setBackground(ClientFrame.backgroundColor);
        ClientTabs.tabbedPane.setForeground(ClientFrame.colorNone);
        // Style 0 is Font.PLAIN, at 14 points.
        ClientTabs.tabbedPane.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        this.setLayout(new BorderLayout());
        this.add(ClientTabs.tabbedPane, "Center");
        Launcher.logger.debug("***END*** Mailbox Frame");
    }
}
