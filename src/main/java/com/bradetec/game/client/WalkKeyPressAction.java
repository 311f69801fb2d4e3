/*
 * Starts walking when a configured walk key is pressed while ClientFrame.isActive() is true. It
 * clears hovering, refreshes the cursor at the pointer, closes all panels and moves focus to the
 * button bar. It then passes the fixed key code for the matched direction to gameState2.pressKey.
 */
package com.bradetec.game.client;

import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

final class WalkKeyPressAction extends AbstractAction {

	WalkKeyPressAction(ClientFrame cf) {}
	

    @Override
    public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			ClientFrame.hovering = false;

			// Mouse location variables
			int mouseX = (int)(MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.layeredPane.getLocationOnScreen().getX());
			int mouseY = (int)(MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.layeredPane.getLocationOnScreen().getY());

			// Uses the same screen-to-pane conversion as HotkeyAction, so updateCursor runs with
			// hovering already cleared.
			ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0, 0, 0, mouseX, mouseY, 0, false));

			ClientFrame.closeAllPanels();
			ClientFrame.buttonBarFrame.requestFocusInWindow();
					
			// Keys are compared upper-cased against the settings values, and only the first match
			// is pressed.
			if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_UP_KEY"))) {
                ClientFrame.gameState2.pressKey(87);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_LEFT_KEY"))) {
                ClientFrame.gameState2.pressKey(65);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_DOWN_KEY"))) {
                ClientFrame.gameState2.pressKey(83);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_RIGHT_KEY"))) {
                ClientFrame.gameState2.pressKey(68);
			}
		}
	}
}
