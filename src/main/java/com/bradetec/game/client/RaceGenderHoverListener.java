/*
 * Shows the text localized from "character_creation_race_gender_hovertip" in the
 * character-creation help label on mouse entry, and restores the general help text on exit.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class RaceGenderHoverListener extends MouseAdapter
{

    RaceGenderHoverListener(CharacterCreationWindow characterCreationWindow)
    {
        panel = characterCreationWindow;
    }

    public final void mouseEntered(MouseEvent mouseevent)
    {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_race_gender_hovertip"));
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
