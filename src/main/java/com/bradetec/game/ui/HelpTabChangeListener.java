package com.bradetec.game.ui;

import com.bradetec.game.client.Launcher;
import com.bradetec.game.graphics.ScrollPane;

import java.awt.Component;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Fetches a tab's help page every time that tab is selected, so returning to a tab loads it again.
 * Tab 0 holds built-in text and is never fetched.
 */
final class HelpTabChangeListener implements ChangeListener {
	// the reference of the frame
	HelpTabChangeListener(HelpFrame helpFrame) {
		
	}
	
	// listen for tab changes
	@Override
	public final void stateChanged(ChangeEvent event) {
		// get the selected tab
		int index = HelpFrame.tabs.getSelectedIndex();
		
		// if not the help tab
		if (index != 0) {
			// get the tab name, its letters outside ASCII (é, Hangul) sent as UTF-8 escapes
			String name = URLEncoder.encode(HelpFrame.tabNames[index - 1].toLowerCase(), StandardCharsets.UTF_8);
	        // Built from the localized tab name, so the address depends on the language. For
	        // example, "Items" gives ".../gameplay-items-help/"; the address's start is HELP_URL of
	        // the launcher's settings.
	        String query = Launcher.configFile.getProperty("HELP_URL", "https://www.game.example/") + "gameplay-" + name + "-help/";

	        // get the component
			Component component = HelpFrame.tabs.getComponentAt(index);
			
			// if it is a scroll pane
	        if (component instanceof ScrollPane) {
	        	// cast to scroll pane
	        	ScrollPane scroller = (ScrollPane) component;
	        	
	        	// get the component of the scroll pane
	        	Component componentScroll = scroller.getViewport().getComponent(0);
	        	
	        	 // if it is an editor pane
	        	if (componentScroll instanceof JEditorPane) {
	        		// load the url into the pane
	        		HelpPageLoader loader = new HelpPageLoader(this, query, componentScroll);
		    		// HelpScrollTask below is queued on the event thread and runs after this
		    		// listener returns.
		    		loader.start();
	        	}
	        	
	        	// to run later
	        	SwingUtilities.invokeLater(new HelpScrollTask(this, scroller));
	        }
		}
	}
}
