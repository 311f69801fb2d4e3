/*
 * Stores the grey message filter checkbox state as the text "true" or "false" in the shared client
 * settings.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class GreyMessageFilterToggleListener implements ItemListener
{
    GreyMessageFilterToggleListener(final OptionsPanel optionsPanel)
    {
    }

    @Override
    public final void itemStateChanged(final ItemEvent itemEvent)
    {
        // State change 1 is ItemEvent.SELECTED; any other change, including a deselect, writes
        // false.
        if (itemEvent.getStateChange() == 1)
        {
            ClientFrame.settings.setProperty("FILTER_GREY_MESSAGES_ON", "true");
            return;
        }
        ClientFrame.settings.setProperty("FILTER_GREY_MESSAGES_ON", "false");
    }
}
