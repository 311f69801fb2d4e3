/*
 * Handles the configurable hotkeys while ClientFrame.isActive() is true. The action command is
 * matched against the attack-toggle and reuse keys from settings, the CTRL key, and the digit keys
 * that fire slots of the selected actions page. Matches are appended to ClientFrame.commandQueue
 * as "player@command" strings. After any key, the cursor is refreshed at the current pointer
 * position.
 */
package com.bradetec.game.client;

import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

import com.bradetec.game.ui.ActionsPanel;

final class HotkeyAction extends AbstractAction {
	
	HotkeyAction(ClientFrame cf) {}
	

    @Override
    public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			// Mouse location variables
			int mouseX = (int)(MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.layeredPane.getLocationOnScreen().getX());
			int mouseY = (int)(MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.layeredPane.getLocationOnScreen().getY());
			
			// Upper-casing the command lets a lowercase key event match the settings value; a key
			// missing from settings gives null, which equals never matches.
			if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("TOGGLE_ATTACK_KEY"))) {
				ClientFrame.attacking = !ClientFrame.attacking;
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("REUSE_KEY"))) {
				if (!ClientFrame.messageText.equals("")) {
                    // Re-sends the last stored message text; if it is empty, nothing was set, so a
                    // notice is shown instead.
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + ClientFrame.messageText);
				} else {
					ClientFrame.showMessage("game", ClientFrame.localize("myclient_reusebutton_notset"));
				}
			} else if (event.getActionCommand().equals("CTRL")) {
                // This happens only when musicOn is set: it is cleared and attacking is forced on
                // rather than toggled.
                if (ClientFrame.musicOn) {
                    ClientFrame.musicOn = false;
                    ClientFrame.attacking = true;
                }
			// Actions panel hotkeys
			} else if (event.getActionCommand().equals("1") == true) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][0] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|0");
                }
			} else if (event.getActionCommand().equals("2")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][1] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|1");
                }
			} else if (event.getActionCommand().equals("3")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][2] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|2");
                }
			} else if (event.getActionCommand().equals("4")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][3] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|3");
                }
			} else if (event.getActionCommand().equals("5")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][4] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|4");
                }
			} else if (event.getActionCommand().equals("6")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][5] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|5");
                }
			} else if (event.getActionCommand().equals("7")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][6] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|6");
                }
			} else if (event.getActionCommand().equals("8")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][7] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|7");
                }
			} else if (event.getActionCommand().equals("9")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][8] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|8");
                }
			} else if (event.getActionCommand().equals("0")) {
                if (ActionsPanel.actionNames[ActionsPanel.selectedPage][9] != "-1") {
                    ClientFrame.commandQueue.add(ClientFrame.playerName + "@useAction|" + ActionsPanel.selectedPage + "|9");
                }
			}
			
			// Refresh the cursor for the current mouse position
			ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0, 0, 0, mouseX, mouseY, 0, false));
		}
	}
}
