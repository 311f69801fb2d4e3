package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

/**
 * Marketplace listing table model in which only column 5, the buy or cancel button, accepts edits.
 */
final class ListingTableModel extends DefaultTableModel {
    ListingTableModel(final MarketplaceListingBuilder marketplaceListingBuilder) {
    }

    @Override
    public final boolean isCellEditable(final int row, final int column) {
        if (column == 5) {
            return true;
        }
        return false;
    }
}
