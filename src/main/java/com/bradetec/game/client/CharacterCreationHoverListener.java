package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * While hovered, the help label shows the constitution tip. Leaving restores the general help text.
 */
final class CharacterCreationHoverListener extends MouseAdapter
{

	CharacterCreationHoverListener(CharacterCreationWindow characterCreationWindow)
	{
		panel = characterCreationWindow;
	}

	@Override
	public final void mouseEntered(MouseEvent mouseevent)
	{
		panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_constitution_hovertip"));
	}

	@Override
	public final void mouseExited(MouseEvent mouseevent)
	{
		panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
	}

	private CharacterCreationWindow panel;
}
