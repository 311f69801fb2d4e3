package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The creation form's cancel button: hides the form and shows the character list again.
 */
final class CancelCreateAction extends AbstractAction
{
	CancelCreateAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		CharacterCreationWindow.mainPanel.add(CharacterCreationWindow.characterListPanel);
		CharacterCreationWindow.creationFrame.setVisible(false);
		CharacterCreationWindow.mainPanel.repaint();
	}
}
