package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

/** Table model of the window loaders' tables: only the given columns (buttons, spinners) edit. */
final class WindowTableModel extends DefaultTableModel {
	private final int[] editableColumns;

	WindowTableModel(final int... editableColumns) {
		this.editableColumns = editableColumns;
	}

	boolean hasEditableColumns() {
		return editableColumns.length > 0;
	}

	public final boolean isCellEditable(final int row, final int column) {
		for (int editable : editableColumns) {
			if (editable == column) {
				return true;
			}
		}
		return false;
	}

}
