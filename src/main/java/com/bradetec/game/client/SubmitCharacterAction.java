package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The creation form's submit button. It sends
 * "<login>@createCharacter|<account>|<name>|<race>|<gender>|<str>|<con>|<dex>|<int>", the form the
 * swear-word override resends; the name is kept in serverPort, the race and gender that
 * CharacterSelectAction chose in serverAddress and serverName.
 */
final class SubmitCharacterAction extends AbstractAction
{
	SubmitCharacterAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		CharacterCreationWindow.serverPort = CharacterCreationWindow.nameField.getText();
		CharacterCreationWindow.sendRequest(CharacterCreationWindow.loginName + "@createCharacter|" + CharacterCreationWindow.accountName
				+ "|" + CharacterCreationWindow.serverPort
				+ "|" + CharacterCreationWindow.serverAddress
				+ "|" + CharacterCreationWindow.serverName
				+ "|" + CharacterCreationWindow.strength
				+ "|" + CharacterCreationWindow.constitution
				+ "|" + CharacterCreationWindow.dexterity
				+ "|" + CharacterCreationWindow.intelligence);
	}
}
