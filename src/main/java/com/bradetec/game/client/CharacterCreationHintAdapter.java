/*
 * Switches the character creation window's hover help label to the localized strength hint while
 * the mouse is over the watched component, and restores the general help text when it leaves.
 */
package com.bradetec.game.client;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class CharacterCreationHintAdapter extends MouseAdapter {
    /**
     * Window whose hoverHelpLabel both handlers rewrite; it is set once in the constructor.
     */
    private CharacterCreationWindow panel;

    CharacterCreationHintAdapter(final CharacterCreationWindow characterCreationWindow) {
        panel = characterCreationWindow;
    }

    @Override
    public final void mouseEntered(final MouseEvent mouseEvent) {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_strength_hovertip"));
    }

    @Override
    public final void mouseExited(final MouseEvent mouseEvent) {
        panel.hoverHelpLabel.setText(ClientFrame.localize("character_creation_hover_help_text"));
    }
}
