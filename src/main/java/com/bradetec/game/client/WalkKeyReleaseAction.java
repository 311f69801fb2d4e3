/*
 * Stops walking when a configured walk key is released while ClientFrame.isActive() is true. It
 * calls gameState2.releaseKey with the same fixed code per direction that WalkKeyPressAction
 * presses, so the two code sets must stay in step.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class WalkKeyReleaseAction extends AbstractAction {
	
	WalkKeyReleaseAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			// A command that matches none of the four walk settings releases nothing.
			if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_UP_KEY"))) {
                ClientFrame.gameState2.releaseKey(87);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_LEFT_KEY"))) {
                ClientFrame.gameState2.releaseKey(65);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_DOWN_KEY"))) {
                ClientFrame.gameState2.releaseKey(83);
			} else if (event.getActionCommand().toUpperCase().equals(ClientFrame.settings.getProperty("WALK_RIGHT_KEY"))) {
                ClientFrame.gameState2.releaseKey(68);
			}
		}
	}
}
