package com.bradetec.game.ui;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sets the shop frame opacity from an Options panel slider and triggers a repaint.
 *
 * @see com.bradetec.game.client.ClientFrame#shopFrame
 */
final class ScaleSliderListener19 implements ChangeListener {

    /**
     * Once the slider settles, stores its value divided by 100 in
     * {@link ShopFrame#alpha}, derives the frame's composite with the
     * new alpha and schedules a repaint.
     *
     * @param event the change event from the shop frame opacity slider
     */
    @Override
    public final void stateChanged(ChangeEvent event) {
        JSlider source = (JSlider)event.getSource();

        // Ignores events sent while the knob is still moving, so the alpha changes once, on
        // release.
        if(!source.getValueIsAdjusting()) {
            // Float division: a slider value of 75 gives an alpha of 0.75.
            float newAlpha = source.getValue() / 100F;
            ShopFrame.alpha = newAlpha;
            com.bradetec.game.client.ClientFrame.shopFrame.composite = com.bradetec.game.client.ClientFrame.shopFrame.composite.derive(newAlpha);

            // Posted after both fields change, so the repaint uses the new alpha.
            SwingUtilities.invokeLater(new ScaleRepaintTask19(this));
        }
    }

    /**
     * Constructs the listener bound to the given options panel.
     *
     * @param optionsPanel the options panel that instantiates this listener
     * @see OptionsPanel
     */
    ScaleSliderListener19(OptionsPanel optionsPanel) {}
}
