/*
 * Makes the item collection table accept edits only in column 2, for every row, while the icon and
 * name columns stay read-only.
 */
package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

final class ItemTableModel extends DefaultTableModel {
    ItemTableModel(final CollectionsTabsUpdater collectionsTabsUpdater) {
    }

    @Override
    public final boolean isCellEditable(final int row, final int column) {
        if (column == 2) {
            return true;
        }
        return false;
    }
}
