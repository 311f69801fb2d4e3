/*
 * Tells the server which GM/dev control tab is open: a selection change queues a
 * GMDEVControlWindow command naming the tab, indices 0 to 7 mapping to misc, teleport, spawn,
 * names, players, settings, system and events.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class GMDevTabChangeListener implements ChangeListener {
    GMDevTabChangeListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void stateChanged(ChangeEvent e) {

	// A true isEnabled flag is used up here: it is reset and that one misc request is skipped.
	// Example: flag true, tab 0 selected, nothing sent; leave and return, "|misc" is queued.
	if (GMDevControlFrame.tabs.getSelectedIndex() == 0) { // Misc

	    //don't update once the tab is already selected
	    if (GMDevControlFrame.isEnabled)
		GMDevControlFrame.isEnabled = false;
            else
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|misc");

	}
        // These are separate ifs, but the selected index matches at most one, so a change queues
        // at most one command; index -1, no selection, matches none.
        if (GMDevControlFrame.tabs.getSelectedIndex() == 1) { // Teleport
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|teleport");
        }
	if (GMDevControlFrame.tabs.getSelectedIndex() == 2) { // Spawn
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|spawn");
	}
	if (GMDevControlFrame.tabs.getSelectedIndex() == 3) { // Names
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|names");
	}
	if (GMDevControlFrame.tabs.getSelectedIndex() == 4) { // Online Players
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|players");
	}
	if (GMDevControlFrame.tabs.getSelectedIndex() == 5) { // Settings
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|settings");
	}
	if (GMDevControlFrame.tabs.getSelectedIndex() == 6) { // System
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|system");
		
	}
        if (GMDevControlFrame.tabs.getSelectedIndex() == 7) { // Events
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@GMDEVControlWindow" + "|events");
        }
    }
}
