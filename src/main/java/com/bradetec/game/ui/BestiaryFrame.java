/*
 * Builds the bestiary panel as a tabbed pane that fills a border layout, styled with the client's
 * shared colors and font and fitted with a listener that updates the cursor. The pane, the three
 * tables and the opacity are static, so each new instance replaces the pane that other code sees.
 * This constructor leaves the tables unset. The column headers are localized once, when the class
 * loads.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public final class BestiaryFrame extends JPanel {
    public static JTabbedPane tabbedPane;
    public static float alpha;
    /**
     * Column titles in table column order: icon, name and count, with a fourth shards column for
     * factions.
     */
    public static String[] mobHeaders = new String[] {
        ClientFrame.localize("bestiaryframe_mob_header_icon_text"), 
        ClientFrame.localize("bestiaryframe_mob_header_name_text"), 
        ClientFrame.localize("bestiaryframe_mob_header_count_text")
    };
    public static String[] npcHeaders = new String[] {
        ClientFrame.localize("bestiaryframe_npc_header_icon_text"), 
        ClientFrame.localize("bestiaryframe_npc_header_name_text"), 
        ClientFrame.localize("bestiaryframe_npc_header_count_text")
    };
    public static String[] factionHeaders = new String[] {
        ClientFrame.localize("bestiaryframe_faction_header_icon_text"), 
        ClientFrame.localize("bestiaryframe_faction_header_name_text"), 
        ClientFrame.localize("bestiaryframe_faction_header_count_text"), 
        ClientFrame.localize("bestiaryframe_faction_header_shards_text")
    };
    public static JTable mobTable;
    public static JTable npcTable;
    public static JTable factionTable;

    public BestiaryFrame() {
        Launcher.logger.debug("**START** " + "Bestiary Frame");
        BestiaryFrame.tabbedPane = new JTabbedPane();
        BestiaryFrame.tabbedPane.setBackground(ClientFrame.backgroundColor);
        BestiaryFrame.tabbedPane.setForeground(ClientFrame.colorNone);
        BestiaryFrame.tabbedPane.addMouseMotionListener(new TabMouseMotionListener(this));
        BestiaryFrame.tabbedPane.setName("bestiaryTabbedPane");
        // Style 0 is Font.PLAIN, so the tabs use the game font at 14 points.
        BestiaryFrame.tabbedPane.setFont(ClientFrame.gameFont.deriveFont(0, 14.0f));
        // BESTIARY_FRAME_ALPHA must be present and numeric. A missing key passes null to
        // parseFloat, and text that is not a number throws NumberFormatException; either one
        // aborts the constructor.
        BestiaryFrame.alpha = Float.parseFloat(ClientFrame.settings.getProperty("BESTIARY_FRAME_ALPHA"));
        this.setLayout(new BorderLayout());
        // the window's size: its tables come later, with the server's reply
        this.setPreferredSize(new Dimension(360, 360));
        // "Center" is BorderLayout.CENTER, so the tabbed pane takes all of the panel's space.
        this.add(BestiaryFrame.tabbedPane, "Center");
        Launcher.logger.debug("***END*** " + "Bestiary Frame");
    }
}
