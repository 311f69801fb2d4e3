/*
 * Builds the friends UI: a tabbed pane whose second tab holds a name field and add button above a
 * scrolling list of friend names. The widgets sit in static fields so listeners such as
 * AddFriendMouseListener can read nameField and disable addButton without a panel reference. Each
 * new instance replaces every static widget and reloads friendsAlpha from the settings.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.PatternLimitedDocument;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public final class FriendsPanel extends JPanel {
    private JList friendsList;
    private ScrollPane listScrollPane;
    private static JPanel friendsPanel;
    
    /**
     * Created empty by each constructor call, so entries added earlier are dropped when the panel
     * is rebuilt.
     */
    public static DefaultListModel listModel;
    
    public static JTabbedPane tabbedPane;

    public static JTextField nameField;
    
    public static JButton addButton;

    public static JTable friendsTable;
    
    /**
     * Resolved once when the class is initialized, not per instance.
     */
    public static String[] tableHeaders = {
        ClientFrame.localize("friendsframe_header_tag_text"),
        ClientFrame.localize("friendsframe_header_name_text"),
        ClientFrame.localize("friendsframe_header_level_text"),
        ClientFrame.localize("friendsframe_header_os_text"),
        ClientFrame.localize("friendsframe_header_view_text"),
        ClientFrame.localize("friendsframe_header_action_text")
    };
    
    /**
     * Stays 0.0f until a FriendsPanel is built, then holds the FRIENDS_FRAME_ALPHA setting.
     */
    public static float friendsAlpha = 0.0f;


    /**
     * Create the friends panel.
     */
    public FriendsPanel() {
        
	// Float.parseFloat below throws a NumberFormatException for a non-numeric FRIENDS_FRAME_ALPHA
	// and a NullPointerException when the property is missing, so construction stops.
	Launcher.logger.debug("**START** Friends Frame");

        // Retrieve friends alpha value.
        friendsAlpha = Float.parseFloat(ClientFrame.settings.getProperty("FRIENDS_FRAME_ALPHA"));

        // Model backing the friends list.
        listModel = new DefaultListModel();
        
	friendsList = new JList(listModel);
	// A component with its own mouse handlers takes motion events instead of its parents, so the
	// list needs its own forwarder.
	friendsList.addMouseMotionListener(new FriendsListMouseListener(this));
	friendsList.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14.0F));
	friendsList.setBackground(ClientFrame.backgroundColor);
	friendsList.setForeground(ClientFrame.colorNone);
        
        // Create a Scrolling Pane 
 	listScrollPane = new ScrollPane(friendsList);
 	listScrollPane.setVisible(true);

        friendsPanel = new JPanel();
        friendsPanel.setBackground(ClientFrame.blackColor);
	friendsPanel.setLayout(new BorderLayout(0, 0));
	
	JPanel nameLayoutPanel;

	nameField = new JTextField();
	nameField.setBackground(ClientFrame.backgroundColor);
	nameField.setForeground(ClientFrame.colorNone);
	nameField.setCaretColor(ClientFrame.colorNone);
	nameField.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 16.0F));
	// The pattern also matches the empty string, which is why AddFriendMouseListener checks for an
	// empty name itself.
	nameField.setDocument(new PatternLimitedDocument(20, "[a-zA-Z ]*"));
	nameField.setColumns(10);

        addButton = new JButton(ClientFrame.localize("friendsframe_friends_action_add_text"));
        addButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
	// The listener is given this panel but works only through the static fields.
	addButton.addMouseListener(new AddFriendMouseListener(this));
	
	nameLayoutPanel = new JPanel();
	nameLayoutPanel.setBackground(ClientFrame.blackColor);
	nameLayoutPanel.setLayout(new BorderLayout(0, 0));
	nameLayoutPanel.add(nameField, BorderLayout.CENTER);
	nameLayoutPanel.add(addButton, BorderLayout.EAST);

	// In NORTH the name row keeps its preferred height, and the list in CENTER gets the remaining
	// space.
	friendsPanel.add(nameLayoutPanel, BorderLayout.NORTH);
        friendsPanel.add(listScrollPane, BorderLayout.CENTER);

	tabbedPane = new JTabbedPane();
	tabbedPane.setBackground(ClientFrame.backgroundColor);
	tabbedPane.setForeground(ClientFrame.colorNone);
        tabbedPane.addMouseMotionListener(new FriendsTabMouseListener(this));
	tabbedPane.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14.0F));
	tabbedPane.setSize(200, 300);
	// This tab has no component and takes index 0, so the friends tab added next is index 1.
	tabbedPane.addTab(ClientFrame.localize("friendsframe_all_tab"), null);

	// Add the main panel for the tabbed panel.
        tabbedPane.addTab(ClientFrame.localize("friendsframe_friends_tab"), null, friendsPanel, ClientFrame.localize("friendsframe_friends_tab"));
        // Index 1 is the friends tab; the color calls must come after addTab or the index does not
        // exist yet.
        tabbedPane.setBackgroundAt(1, ClientFrame.backgroundColor);
        tabbedPane.setForegroundAt(1, ClientFrame.colorNone);
	tabbedPane.setVisible(true);

	setLayout(new BorderLayout());
  	add(tabbedPane, BorderLayout.CENTER);

	Launcher.logger.debug("***END*** Friends Frame");
    }
}
