package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** This listens for hover events on the constitution stat. */
final class ConstitutionHoverListener extends MouseAdapter {
	
	/** The character creation window. */
	private CharacterCreationWindow characterPanel;
	
	/**
	 * Constructor.
	 * 
	 * @param characterPanel the character creation window
	 */
	ConstitutionHoverListener(final CharacterCreationWindow characterPanel) {
		// Entering the stat puts the constitution tip in the shared help label. Leaving it
		// restores the general help text.
		this.characterPanel = characterPanel;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseEntered(java.awt.event.MouseEvent)
	 */
	public final void mouseEntered(final MouseEvent me) {
		// set the character panel hover help label
		characterPanel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_" +
				"constitution_hovertip"));
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseAdapter#mouseExited(java.awt.event.MouseEvent)
	 */
	public final void mouseExited(final MouseEvent me) {
		// set the character panel hover help label
		characterPanel.hoverHelpLabel.setText(ClientFrame.localize(
				"character_creation_hover_help_text"));
	}
	
}
