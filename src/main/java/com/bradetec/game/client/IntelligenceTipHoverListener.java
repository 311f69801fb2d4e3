/*
 * Shows the intelligence hover tip in the character-creation help label on mouse entry, and puts
 * the general hover help text back on exit.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class IntelligenceTipHoverListener extends MouseAdapter
{

    IntelligenceTipHoverListener(CharacterCreationWindow characterCreationWindow)
    {
        panel = characterCreationWindow;
    }

    public final void mouseEntered(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_intelligence_hovertip"));
    }

    public final void mouseExited(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
    }

    /**
     * The window whose hoverHelpLabel both handlers write.
     */
    private CharacterCreationWindow panel;
}
