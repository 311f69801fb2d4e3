package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A free slot's create button: hides the character list and shows the creation form.
 */
final class CreateButtonAction extends AbstractAction
{
	CreateButtonAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		CharacterCreationWindow.mainPanel.remove(CharacterCreationWindow.characterListPanel);
		CharacterCreationWindow.creationFrame.setVisible(true);
		CharacterCreationWindow.mainPanel.repaint();
	}
}
