package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

/**
 * Applies the hit info amount chosen in an Options panel combo box, stores it
 * in the client settings, and triggers a repaint.
 *
 * @see com.bradetec.game.client.ClientFrame#settings
 */
final class HitInfoAmountListener implements ActionListener {

    /**
     * Stores the selected item as text in {@code DragState.hitInfoAmount} and
     * in the {@code PAINT_HITINFO_AMOUNT} setting, then schedules a repaint.
     *
     * @param event the action event from the hit info amount combo box
     */
    @Override
    public final void actionPerformed(ActionEvent event) {
        JComboBox comboBox = (JComboBox)event.getSource();
        // String.valueOf turns a null selection into the text "null", which is then stored as
        // well.
        com.bradetec.game.graphics.DragState.hitInfoAmount = String.valueOf(comboBox.getSelectedItem());
        // The setting receives the same string just stored in DragState, so the two stay equal.
        com.bradetec.game.client.ClientFrame.settings.setProperty("PAINT_HITINFO_AMOUNT", com.bradetec.game.graphics.DragState.hitInfoAmount);

        // This repaints the layered pane, not the main frame.
        SwingUtilities.invokeLater(new HitInfoAmountRepaintTask(this));
    }

    /**
     * Constructs the listener bound to the given options panel.
     *
     * @param optionsPanel the options panel that instantiates this listener
     * @see OptionsPanel
     */
    HitInfoAmountListener(OptionsPanel optionsPanel) {}
}
