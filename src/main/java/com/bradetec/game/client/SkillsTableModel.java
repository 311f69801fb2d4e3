/*
 * Table model for the skills table that reports column 2 as JProgressBar and column 3 as Integer,
 * so the row sorter compares levels as numbers.
 */
package com.bradetec.game.client;

import javax.swing.JProgressBar;
import javax.swing.table.DefaultTableModel;

final class SkillsTableModel extends DefaultTableModel {
	
	SkillsTableModel(SkillsTableUpdateTask stut) {}
	

	@Override
	public final Class getColumnClass(int columnIndex) {
		if (columnIndex == 2) {
			return JProgressBar.class;
		} else if (columnIndex == 3) {
			return Integer.class;
		}
		
		return super.getColumnClass(columnIndex);
	}
}
