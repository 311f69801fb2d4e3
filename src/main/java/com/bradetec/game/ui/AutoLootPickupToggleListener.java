/*
 * Mirrors the loot auto-pickup checkbox into client settings and queues a matching on or off
 * command, prefixed with the player name, on the client's command queue.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AutoLootPickupToggleListener implements ItemListener
{
    AutoLootPickupToggleListener(final OptionsPanel optionsPanel)
    {}
    
    @Override
    public final void itemStateChanged(final ItemEvent itemEvent)
    {
        // Selected (1) turns it on; any other state change stores false and queues the off
        // command.
        if (itemEvent.getStateChange() == 1)
        {
            ClientFrame.settings.setProperty("AUTO_LOOT_PICKUP_ON", "true");
            // The setting is written before the command is queued.
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@autoPickupToggle|Loot|on");
            return;
        }
        ClientFrame.settings.setProperty("AUTO_LOOT_PICKUP_ON", "false");
        ClientFrame.commandQueue.add(ClientFrame.playerName + "@autoPickupToggle|Loot|off");
    }
}
