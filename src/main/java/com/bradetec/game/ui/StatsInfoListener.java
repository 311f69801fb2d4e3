/*
 * Posts the stats info dialog task to the event queue instead of opening the dialog inside the
 * action handler itself.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class StatsInfoListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        SwingUtilities.invokeLater(new StatsInfoDialogTask(this));
    }

    StatsInfoListener(CharacterFrame af1) {
    }
}
