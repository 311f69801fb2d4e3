package com.bradetec.game.client;

import java.sql.Timestamp;

import javax.swing.table.DefaultTableModel;

/** Marketplace listing details table model; column 2 reports Timestamp so it sorts by time. */
final class CurrentListingModel extends DefaultTableModel {

	CurrentListingModel(final ServerMessageHandler handler) {
	}

	public final Class<?> getColumnClass(int column) {
		if(column == 2) {
			return Timestamp.class;
		}
		return super.getColumnClass(column);
	}

}
