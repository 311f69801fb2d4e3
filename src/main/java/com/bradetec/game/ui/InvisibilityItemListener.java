/*
 * Switches GM/dev invisibility on or off as the listened item is selected or deselected, queuing a
 * command only when the player name starts with "DEV " or "GM ".
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class InvisibilityItemListener implements ItemListener {
    InvisibilityItemListener(GMDevControlFrame gmDevControlFrame) {
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
            // The prefix test is case-sensitive and needs the trailing space, so names such as "gm
            // Bob" or "GMBob" send nothing.
            if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@invisibilityToggle|on");
            }
        } else {
            if (ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")) {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@invisibilityToggle|off");
            }
        }
    }
}
