/*
 * Turns a slider's settled value into ChatPanel.saturation, derives the chat frame's composite
 * with it, and queues a main-frame repaint.
 */
package com.bradetec.game.ui;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.bradetec.game.client.ClientFrame;

final class SaturationSliderListener
implements ChangeListener {
    SaturationSliderListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void stateChanged(ChangeEvent e) {
        JSlider jSlider = (JSlider)e.getSource();
        // Returns while the knob is still moving, so the composite is rebuilt once per release.
        if (jSlider.getValueIsAdjusting()) {
            return;
        }
        // The cast to float comes before the division: 85 becomes 0.85f.
        ChatPanel.saturation = (float)jSlider.getValue() / 100.0f;
        ClientFrame.chatFrame.composite = ClientFrame.chatFrame.composite.derive(ChatPanel.saturation);
        SwingUtilities.invokeLater(new SaturationRepaintTask(this));
    }
}
