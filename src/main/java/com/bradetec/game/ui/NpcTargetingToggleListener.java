/*
 * Stores the NPC targeting prevention checkbox state as the text "true" or "false" in the shared
 * client settings.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class NpcTargetingToggleListener implements ItemListener
{
    NpcTargetingToggleListener(final OptionsPanel optionsPanel)
    {}

    @Override
    public final void itemStateChanged(final ItemEvent itemEvent)
    {
        // State change 1 is ItemEvent.SELECTED; any other change writes false.
        if (itemEvent.getStateChange() == 1)
        {
            ClientFrame.settings.setProperty("PREVENT_NPC_TARGETING_ON", "true");
            return;
        }
        ClientFrame.settings.setProperty("PREVENT_NPC_TARGETING_ON", "false");
    }
}
