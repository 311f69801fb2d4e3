package com.bradetec.game.client;

import java.sql.Timestamp;

import javax.swing.table.DefaultTableModel;

/**
 * Custom table model required for proper sorting.
 *
 */
final class GuildTableModel extends DefaultTableModel {
	
	/**
	 * Constructor.
	 * 
	 * @param guildListBuilder the guild list builder
	 */
	GuildTableModel(final GuildListBuilder guildListBuilder) {
	}

	/* (non-Javadoc)
	 * @see javax.swing.table.DefaultTableModel#getColumnClass(int)
	 */
	public final Class<?> getColumnClass(int column) {
		// Columns 5 and 7 report Integer and Timestamp, so sorting compares numbers and times
		// instead of strings.
		if(column == 5) {
			return Integer.class;
		}
		
		if(column == 7) {
			return Timestamp.class;
		}
		
		return super.getColumnClass(column);
	}

}
