/*
 * Toggles the skills window. If visible, it is hidden and focus returns to the button bar;
 * otherwise the request is queued and clientReady is set, which SkillsTableUpdateTask reads to
 * show the frame once.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class SkillsWindowAction extends AbstractAction {
	
	SkillsWindowAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			if (ClientFrame.skillsFrame.isVisible()) {
				ClientFrame.skillsFrame.setVisible(false);
				ClientFrame.buttonBarFrame.requestFocusInWindow();
			} else {
				// Request the skill list; the frame is shown once it arrives
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@skillsWindow");
				ClientFrame.clientReady = true;
			}
		}
	}
}
