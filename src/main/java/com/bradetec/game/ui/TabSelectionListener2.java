package com.bradetec.game.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Records the selected tab index of the character select window's tabbed pane.
 *
 * @see AccountBankFrame#tabbedPane
 * @see AccountBankFrame
 */
final class TabSelectionListener2 implements ChangeListener {

    /**
     * Updates {@link AccountBankFrame#lastTabIndex} to the newly selected tab.
     *
     * @param event the change event from the tabbed pane
     */
    @Override
    public final void stateChanged(ChangeEvent event) {
        // Reads the index from the shared tabbedPane, not the event source. getSelectedIndex gives
        // -1 when no tab is selected, and that value is stored as is.
        AccountBankFrame.lastTabIndex = AccountBankFrame.tabbedPane.getSelectedIndex();
    }

    /**
     * Constructs the listener bound to the given character select window.
     *
     * @param window the character select window that instantiates this listener
     * @see AccountBankFrame
     */
    TabSelectionListener2(AccountBankFrame window) {}
}
