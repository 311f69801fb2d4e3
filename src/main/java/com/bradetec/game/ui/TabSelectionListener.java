package com.bradetec.game.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Copies the bank tab pane's selected index into BankFrame.lastTab on each change; the index is -1
 * when no tab is selected.
 */
final class TabSelectionListener implements ChangeListener {
    TabSelectionListener(BankFrame t) { }

    @Override
    public final void stateChanged(ChangeEvent e) {
        BankFrame.lastTab = BankFrame.tabbedPane.getSelectedIndex();
    }
}
