/*
 * Mirrors a checkbox into the PAINT_OVERWEIGHTICON_ON setting as "true" or "false"; nothing is
 * repainted here.
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class OverweightIconToggleListener
implements ItemListener {
    OverweightIconToggleListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // State 1 is ItemEvent.SELECTED, and any other state change stores "false".
        if (e.getStateChange() == 1) {
            ClientFrame.settings.setProperty("PAINT_OVERWEIGHTICON_ON", "true");
        } else {
            ClientFrame.settings.setProperty("PAINT_OVERWEIGHTICON_ON", "false");
        }
    }
}
