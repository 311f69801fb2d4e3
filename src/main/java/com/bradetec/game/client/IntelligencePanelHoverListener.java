/*
 * Puts the intelligence hover tip into the character-creation window's help label while the
 * pointer is over the component, and resets it to the general text on exit.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class IntelligencePanelHoverListener extends MouseAdapter
{

    IntelligencePanelHoverListener(CharacterCreationWindow characterCreationWindow)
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
     * The window whose hoverHelpLabel is written.
     */
    private CharacterCreationWindow panel;
}
