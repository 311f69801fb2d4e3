package com.bradetec.game.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Stores in the client settings whether hit info is painted, following the
 * state of an Options panel checkbox.
 *
 * @see com.bradetec.game.client.ClientFrame#settings
 */
final class HitInfoToggleListener implements ItemListener {

    /**
     * Sets the {@code PAINT_HITINFO_ON} setting to "true" when the checkbox is
     * selected and to "false" otherwise.
     *
     * @param event the item selection event from the hit info checkbox
     */
    @Override
    public final void itemStateChanged(ItemEvent event) {
        // Only the new state carried by the event is read; the checkbox itself is not queried.
        int state = event.getStateChange();

        // Any state other than SELECTED, that is a deselect, stores "false". The setting always
        // holds the text "true" or "false".
        if(state == ItemEvent.SELECTED)
            com.bradetec.game.client.ClientFrame.settings.setProperty("PAINT_HITINFO_ON", "true");
        else
            com.bradetec.game.client.ClientFrame.settings.setProperty("PAINT_HITINFO_ON", "false");
    }

    /**
     * Constructs the listener bound to the given options panel.
     *
     * @param optionsPanel the options panel that instantiates this listener
     * @see OptionsPanel
     */
    HitInfoToggleListener(OptionsPanel optionsPanel) {}
}
