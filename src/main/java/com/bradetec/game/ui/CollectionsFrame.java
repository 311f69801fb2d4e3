/*
 * Builds the collections window content: a tabbed pane styled with the client's colours and font
 * fills the panel, and the window's opacity is read from the settings. The tables and their column
 * headers sit in static fields, so other code reaches them without holding the panel.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

/**
 * Collections window content: weapon, armor and item tabs, each a table of icon, name and
 * turned-in check. CollectionsTabsUpdater rebuilds the tabs and tables from the server's data.
 */
public final class CollectionsFrame extends JPanel {
    /**
     * Read from COLLECTIONS_FRAME_ALPHA at construction; a non-numeric value makes parseFloat
     * throw before any component is built.
     */
    public static float tint;
    public static JTabbedPane tabbedPane;
    /**
     * localize runs once, when the class is initialized, so these header texts keep the values
     * they had then.
     */
    public static Object[] weaponColumns = new Object[] {
        ClientFrame.localize("collectionsframe_header_icon_text"),
        ClientFrame.localize("collectionsframe_tab_weapons_text"),
        ClientFrame.localize("collectionsframe_header_collected_text")
    };
    public static Object[] armorColumns = new Object[] {
        ClientFrame.localize("collectionsframe_header_icon_text"),
        ClientFrame.localize("collectionsframe_tab_armor_text"),
        ClientFrame.localize("collectionsframe_header_collected_text")
    };
    public static Object[] itemColumns = new Object[] {
        ClientFrame.localize("collectionsframe_header_icon_text"),
        ClientFrame.localize("collectionsframe_tab_items_text"),
        ClientFrame.localize("collectionsframe_header_collected_text")
    };
    /**
     * Nothing here creates these tables; they stay null until other code assigns them.
     */
    public static JTable weaponTable;
    public static JTable armorTable;
    public static JTable itemTable;

    /**
     * Each construction replaces the static tabbedPane, so code reading
     * CollectionsFrame.tabbedPane sees only the newest one.
     */
    public CollectionsFrame() {
        Launcher.logger.debug("**START** Collections Frame");
        CollectionsFrame.tint = Float.parseFloat(ClientFrame.settings.getProperty("COLLECTIONS_FRAME_ALPHA"));
        CollectionsFrame.tabbedPane = new JTabbedPane();
        CollectionsFrame.tabbedPane.setBackground(ClientFrame.backgroundColor);
        CollectionsFrame.tabbedPane.setForeground(ClientFrame.colorNone);
        // Style 0 is Font.PLAIN, at 14 points.
        CollectionsFrame.tabbedPane.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        this.setLayout(new BorderLayout());
        this.add(CollectionsFrame.tabbedPane, "Center");
        Launcher.logger.debug("***END*** Collections Frame");
    }
}
