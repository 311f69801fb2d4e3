/*
 * Posts the elemental info dialog task to the event queue instead of opening the dialog inside the
 * action handler itself.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class ElementalInfoListener implements ActionListener {
    @Override
    public final void actionPerformed(ActionEvent e) {
        SwingUtilities.invokeLater(new ElementalInfoDialogTask(this));
    }

    ElementalInfoListener(CharacterFrame af1) {
    }
}
