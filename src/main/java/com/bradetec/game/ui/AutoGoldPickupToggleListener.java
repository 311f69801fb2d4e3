/*
 * Mirrors the gold auto-pickup checkbox into client settings and queues a matching on or off
 * command, prefixed with the player name, on the client's command queue.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AutoGoldPickupToggleListener implements ItemListener
{
    AutoGoldPickupToggleListener(final OptionsPanel optionsPanel)
    {}
    
    @Override
    public final void itemStateChanged(final ItemEvent itemEvent)
    {
        // Selected (1) turns it on; every other state change stores false and sends off.
        if (itemEvent.getStateChange() == 1)
        {
            ClientFrame.settings.setProperty("AUTO_GOLD_PICKUP_ON", "true");
            // With player name X the queued text is X@autoPickupToggle|Gold|on.
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@autoPickupToggle|Gold|on");
            return;
        }
        ClientFrame.settings.setProperty("AUTO_GOLD_PICKUP_ON", "false");
        ClientFrame.commandQueue.add(ClientFrame.playerName + "@autoPickupToggle|Gold|off");
    }
}
