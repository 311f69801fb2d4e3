package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;

/**
 * The eight race and gender buttons: marks the pressed one with its border and keeps its race
 * (Human, Orc, Tundrian or Brimlock) in serverAddress and its gender (M or F) in serverName.
 */
final class CharacterSelectAction extends AbstractAction
{
	CharacterSelectAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		JButton[] buttons = { CharacterCreationWindow.humanMaleButton, CharacterCreationWindow.humanFemaleButton, CharacterCreationWindow.orcMaleButton, CharacterCreationWindow.orcFemaleButton,
				CharacterCreationWindow.tundrianMaleButton, CharacterCreationWindow.tundrianFemaleButton, CharacterCreationWindow.brimlockMaleButton, CharacterCreationWindow.brimlockFemaleButton };
		String[] races = { "Human", "Orc", "Tundrian", "Brimlock" };

		for (int i = 0; i < buttons.length; i++)
		{
			buttons[i].setBorderPainted(buttons[i] == actionEvent.getSource());
			if (buttons[i] == actionEvent.getSource())
			{
				CharacterCreationWindow.serverAddress = races[i / 2];
				CharacterCreationWindow.serverName = (i % 2 == 0) ? "M" : "F";
			}
		}
	}
}
