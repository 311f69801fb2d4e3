package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * While hovered, the help label shows the human female tip. Leaving restores the general help text.
 */
final class HoverHelpListener extends MouseAdapter
{

	HoverHelpListener(CharacterCreationWindow characterCreationWindow)
	{
		panel = characterCreationWindow;
	}

	@Override
	public final void mouseEntered(MouseEvent mouseevent)
	{
		panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_human_female_hovertip"));
	}

	@Override
	public final void mouseExited(MouseEvent mouseevent)
	{
		panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
	}

	private CharacterCreationWindow panel;
}
