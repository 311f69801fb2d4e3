/*
 * Finds the clicked slot by comparing the button's parent panel with each of the four slot panels,
 * then disables the slot buttons and sends the delete request.
 */
package com.bradetec.game.client;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * A slot's delete button: sends "<login>@deleteCharacter|<account>|<character name>" for
 * the slot whose panel holds the button.
 */
final class DeleteCharacterAction extends AbstractAction
{
	DeleteCharacterAction(CharacterCreationWindow characterCreationWindow)
	{
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		// A button whose parent is none of the four panels sends nothing.
		for (int i = 0; i < 4; i++)
		{
			if (((Component) actionEvent.getSource()).getParent() == CharacterCreationWindow.spritePanels[i])
			{
				// Disabled before sending, so further clicks cannot send another request.
				CharacterCreationWindow.disableCharacterButtons();
				CharacterCreationWindow.sendRequest(CharacterCreationWindow.loginName + "@deleteCharacter|" + CharacterCreationWindow.accountName + "|" + CharacterCreationWindow.slotNames[i]);
			}
		}
	}
}
