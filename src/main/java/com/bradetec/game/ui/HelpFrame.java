/*
 * Builds the help panel. Its first tab holds the local help text, and each tabNames entry adds one
 * more tab that starts with a loading message for HelpTabChangeListener to replace. Every editor
 * pane shares one HTMLEditorKit styled by the rules added here, and htmlHead and htmlFoot wrap
 * every page. The tabs, names and alpha are static so the listeners read them through the class; a
 * tab index i above 0 maps to tabNames[i - 1].
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class HelpFrame extends JPanel {
	// define the html header for the page
	static String htmlHead = "<html><head><link href=\"../css/style.css\" rel=\"stylesheet\" type=\"text/css\" media=\"screen\" /></head><body>";
	
	// define the html foot for the page
	static String htmlFoot = "</body></html>";
	
	// define the tabs for the help panel
	static JTabbedPane tabs;
	
	// transparency
	public static float alpha;
	
	// define the help content editor pane
	private static JEditorPane helpPane;
	
	// the tab names
	static String[] tabNames = {
		ClientFrame.localize("helpframe_basictab_text"),
		ClientFrame.localize("helpframe_chattab_text"),
		ClientFrame.localize("helpframe_itemstab_text"),
		ClientFrame.localize("helpframe_mapstab_text"),
		ClientFrame.localize("helpframe_monsterstab_text"),
		ClientFrame.localize("helpframe_npcstab_text"),
		ClientFrame.localize("helpframe_playerstab_text"),
		ClientFrame.localize("helpframe_queststab_text"),
		ClientFrame.localize("helpframe_shopstab_text"),
		ClientFrame.localize("helpframe_skillstab_text"),
		ClientFrame.localize("helpframe_storagetab_text")
		};
	
	// help frame constructor
	public HelpFrame() {
		// debug
		Launcher.logger.debug("**START** Help Frame");
		
		// border and background
		this.setBackground(ClientFrame.blackColor);
		
		// transparency
		alpha = Float.parseFloat(ClientFrame.settings.getProperty("HELP_FRAME_ALPHA"));
		
		// the tabs
		tabs = new JTabbedPane();
		tabs.setBackground(ClientFrame.backgroundColor);
		tabs.setForeground(ClientFrame.colorNone);
		// Mouse motion over the tabs goes to HelpMouseMotionListener, which updates the cursor
		// through ClientFrame.
		tabs.addMouseMotionListener(new HelpMouseMotionListener(this));
		tabs.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 14f));
		this.setLayout(new BorderLayout());
		this.add(tabs, BorderLayout.CENTER);
		
		// the change listener
		tabs.addChangeListener(new HelpTabChangeListener(this));
		
		// define the html editor and content style
		HTMLEditorKit marsHtml = new HTMLEditorKit();
		// HTMLEditorKit.getStyleSheet returns the default style sheet, which all HTMLEditorKit
		// instances share, so these rules also reach HTML panes built with other kits.
		StyleSheet styleSheet = marsHtml.getStyleSheet();
		styleSheet.addRule("body {margin: 0px; padding: 0; font-family: Arial, Helvetica, sans-serif; font-size: 12px; color: #B4BBCB;}");
		styleSheet.addRule("h1, h2, h3 {margin: 0; font-weight: normal; color: #FFFFFF;}");
		styleSheet.addRule("h1 {font-size: 44px;}");
		styleSheet.addRule("h2 {font-size: 18px;}");
		styleSheet.addRule("p, ul, ol {margin-top: 0; line-height: 220%;}");
		styleSheet.addRule("a {color: #ADBFE1;}");
		styleSheet.addRule(".post {margin-bottom: 30px; padding-bottom: 20px; border-bottom: 4px dashed #829BC9;}");
		styleSheet.addRule(".post .title {display: block; padding: 0px 0px 10px 0px; text-decoration: none; text-transform: capitalize; text-transform: uppercase; font-weight: bold; font-size: 28px; color: #FFFFFF;}");
		styleSheet.addRule(".post .entry {padding: 15px 0px 0px 30px;}");
		// This second body rule sets the margin again, and in CSS the later declaration wins,
		// giving 5px at top and bottom and 10px at left and right.
		styleSheet.addRule("body {margin: 5px 10px 5px 10px;}");
		
		// default text
		helpPane = new JEditorPane();
		helpPane.setCursor(ClientFrame.defaultCursor);
		helpPane.setEditorKit(marsHtml);
		helpPane.setEditable(false);
		helpPane.setContentType("text/html");
		helpPane.setBackground(ClientFrame.blackColor);
		// the help text names the walk keys the settings hold
		String content = ClientFrame.localize("helpframe_helptab_content");
		// Each placeholder such as [WALK_UP_KEY] in the localized text becomes that setting's
		// value; if a setting is missing, the null replacement makes String.replace throw.
		for (String key : new String[] { "WALK_UP_KEY", "WALK_LEFT_KEY", "WALK_DOWN_KEY", "WALK_RIGHT_KEY" })
			content = content.replace("[" + key + "]", ClientFrame.settings.getProperty(key));
		helpPane.setText(htmlHead + content + htmlFoot);
		// Moving the caret to 0 after setText keeps the view at the top of the text.
		helpPane.setCaretPosition(0);
		
		// default scroller
		ScrollPane helpScroll = new ScrollPane(helpPane);
		helpScroll.getViewport().setBackground(ClientFrame.blackColor);
		// The help tab is added first, which makes it index 0, the one tab HelpTabChangeListener
		// skips.
		tabs.addTab(ClientFrame.localize("helpframe_helptab_text"), null, helpScroll, ClientFrame.localize("helpframe_helptab_text"));
	
		// update the other tabs
		for (String i: tabNames) {
			// define the editor pane
			JEditorPane pane = new JEditorPane();
			pane.setCursor(ClientFrame.defaultCursor);
			pane.setEditorKit(marsHtml);
			pane.setEditable(false);
			pane.setContentType("text/html");
			pane.setBackground(ClientFrame.blackColor);
			// These tabs show only the loading text until they are selected and their page is
			// fetched.
			pane.setText(htmlHead + ClientFrame.localize("loading_text") + htmlFoot);
			pane.setCaretPosition(0);
			pane.setCursor(ClientFrame.defaultCursor);
			
			// define the scroller
			ScrollPane scroll = new ScrollPane(pane);
			scroll.getViewport().setBackground(ClientFrame.blackColor);
			tabs.addTab(i, null, scroll, i);
		}
		
		// debug
		Launcher.logger.debug("***END*** Help Frame");
	}
}
