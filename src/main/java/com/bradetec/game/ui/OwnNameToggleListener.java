/*
 * Mirrors a checkbox into the PAINT_OWNNAME_TEXT_ON setting as "true" or "false"; nothing is
 * repainted here.
 */
package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import com.bradetec.game.client.ClientFrame;

final class OwnNameToggleListener
implements ItemListener {
    OwnNameToggleListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void itemStateChanged(ItemEvent e) {
        // State 1 is ItemEvent.SELECTED, and every other change writes "false".
        if (e.getStateChange() == 1) {
            ClientFrame.settings.setProperty("PAINT_OWNNAME_TEXT_ON", "true");
        } else {
            ClientFrame.settings.setProperty("PAINT_OWNNAME_TEXT_ON", "false");
        }
    }
}
