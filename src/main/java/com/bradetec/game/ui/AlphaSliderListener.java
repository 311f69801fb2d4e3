/*
 * Turns a slider's final position into an alpha fraction kept in OptionsPanel.alphaValue, then
 * queues a main frame repaint.
 */
package com.bradetec.game.ui;

import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class AlphaSliderListener implements ChangeListener
{
    AlphaSliderListener(final OptionsPanel optionsPanel)
    {
    }

    @Override
    public final void stateChanged(final ChangeEvent changeEvent)
    {
        final JSlider source = (JSlider) changeEvent.getSource();
        // Drag events are skipped, so the value is stored once, on release.
        if (!source.getValueIsAdjusting())
        {
            // Percent to fraction: 75 becomes 0.75f.
            OptionsPanel.alphaValue = source.getValue() / 100.0f;
            SwingUtilities.invokeLater(new AlphaRepaintTask(this));
        }
    }
}
