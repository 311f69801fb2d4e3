/*
 * Finds which of the four slots holds the clicked play button by comparing its parent with each
 * slot's sprite panel, then disables the character buttons and sends that slot's play request.
 */
package com.bradetec.game.client;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A slot's play button: sends "<login>@playCharacter|<account>|<character name>" for
 * the slot whose panel holds the button.
 */
final class PlayCharacterAction extends AbstractAction
{
	PlayCharacterAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		for (int i = 0; i < 4; i++)
		{
			// Only the direct parent is compared, so a button nested deeper sends nothing.
			if (((Component) actionEvent.getSource()).getParent() == CharacterCreationWindow.spritePanels[i])
			{
				CharacterCreationWindow.disableCharacterButtons();
				CharacterCreationWindow.sendRequest(CharacterCreationWindow.loginName + "@playCharacter|" + CharacterCreationWindow.accountName + "|" + CharacterCreationWindow.slotNames[i]);
			}
		}
	}
}
