/*
 * Puts the dexterity hover tip into the character-creation window's help label on entry, and the
 * general hover help text on exit.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DexterityTipHoverListener extends MouseAdapter
{

    DexterityTipHoverListener(CharacterCreationWindow characterCreationWindow)
    {
        panel = characterCreationWindow;
    }

    public final void mouseEntered(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_dexterity_hovertip"));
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
