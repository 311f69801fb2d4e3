/*
 * Swaps the character creation screen's hover help label between the orc female hover tip while
 * the pointer is over the listened component and the general hover help text once it leaves.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Alerts users to gendered image in character creation screen
 */
final class CharacterHoverListener extends MouseAdapter
{
    private CharacterCreationWindow screen;
    
    CharacterHoverListener(final CharacterCreationWindow characterCreationWindow)
    {
        this.screen = characterCreationWindow;
    }

    public final void mouseEntered(final MouseEvent e)
    {
        this.screen.hoverHelpLabel.setText(ClientFrame.localize("character_creation_orc_female_hovertip"));
    }

    public final void mouseExited(final MouseEvent e)
    {
        // Restoring the default text on exit means the tip shows only while the pointer is inside.
        this.screen.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
    }
}
