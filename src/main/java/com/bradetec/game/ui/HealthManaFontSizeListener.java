/*
 * Stores the selected health and mana font size as the PAINT_HEALTHMANA_FONT_SIZE setting, then
 * queues a layered-pane repaint.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import com.bradetec.game.client.ClientFrame;

final class HealthManaFontSizeListener
implements ActionListener {
    HealthManaFontSizeListener(OptionsPanel optionsPanel) {
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        // String.valueOf is used, so a null selection is stored as the text "null" rather than
        // failing here.
        String string = String.valueOf(((JComboBox)e.getSource()).getSelectedItem());
        ClientFrame.settings.setProperty("PAINT_HEALTHMANA_FONT_SIZE", string);
        SwingUtilities.invokeLater(new HealthManaRepaintTask(this));
    }
}
