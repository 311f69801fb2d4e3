/*
 * Shows the stat-points-remaining hover tip in the character-creation help label on entry, and
 * restores the general help text when the pointer leaves.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class StatPointsTipHoverListener extends MouseAdapter
{

    StatPointsTipHoverListener(CharacterCreationWindow characterCreationWindow)
    {
        panel = characterCreationWindow;
    }

    public final void mouseEntered(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_statPointsRemaining_hovertip"));
    }

    public final void mouseExited(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
    }

    /**
     * The window whose hoverHelpLabel is written.
     */
    private CharacterCreationWindow panel;
}
