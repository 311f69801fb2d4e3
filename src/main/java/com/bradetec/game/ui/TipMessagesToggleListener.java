/*
 * Stores the tip messages checkbox state as the text "true" or "false" in the shared client
 * settings.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class TipMessagesToggleListener implements ItemListener
{
    TipMessagesToggleListener(final OptionsPanel optionsPanel)
    {
    }

    @Override
    public final void itemStateChanged(final ItemEvent itemEvent)
    {
        // State change 1 is ItemEvent.SELECTED; any other change writes false.
        if (itemEvent.getStateChange() == 1)
        {
            ClientFrame.settings.setProperty("SHOW_TIP_MESSAGES", "true");
            return;
        }
        ClientFrame.settings.setProperty("SHOW_TIP_MESSAGES", "false");
    }
}
