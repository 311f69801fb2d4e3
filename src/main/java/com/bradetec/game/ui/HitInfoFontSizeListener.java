/*
 * Stores the chosen hit info font size, rebuilds the shared hit info font from the game font, then
 * queues a layered pane repaint.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.DragState;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

final class HitInfoFontSizeListener implements ActionListener
{
    HitInfoFontSizeListener(final OptionsPanel optionsPanel)
    {
    }

    @Override
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        final String value = String.valueOf(((JComboBox) actionEvent.getSource()).getSelectedItem());
        ClientFrame.settings.setProperty("PAINT_HITINFO_FONT_SIZE", value);
        // Style 1 is Font.BOLD; a non-numeric size makes parseInt throw after the setting is saved
        // but before the font or repaint change.
        DragState.hitInfoFont = ClientFrame.gameFont.deriveFont(1, Integer.parseInt(ClientFrame.settings.getProperty("PAINT_HITINFO_FONT_SIZE")));
        SwingUtilities.invokeLater(new HitInfoRepaintTask(this));
    }
}
