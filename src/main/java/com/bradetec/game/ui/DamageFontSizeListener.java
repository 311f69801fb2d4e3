/*
 * Saves the damage font size chosen in the combo box as text in the settings, then queues a
 * layered pane repaint so damage numbers redraw.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

final class DamageFontSizeListener implements ActionListener
{
    DamageFontSizeListener(final OptionsPanel optionsPanel)
    {}

    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        // String.valueOf turns a null selection into the text "null" instead of throwing.
        final String value = String.valueOf(((JComboBox) actionEvent.getSource()).getSelectedItem());
        ClientFrame.settings.setProperty("PAINT_DAMAGE_FONT_SIZE", value);
        SwingUtilities.invokeLater(new DamageRepaintTask(this));
    }
}
