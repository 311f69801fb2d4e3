package com.bradetec.game.client;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SpinnerNumberModel;

/**
 * The buy and trade buttons of the shop tables, and the action buttons of the GM players table: a
 * click queues "command|code", plus what more() adds: "|quantity" from the row's spinner column
 * when there is one (quantityColumn -1 for none).
 */
class ShopButtonEditor extends DefaultCellEditor implements ActionListener {
	private final JButton button = new JButton();
	private final String command;
	private final String[] codes;
	private final int quantityColumn;
	private JTable table;
	private Object value;
	private int modelRow;

	ShopButtonEditor(final JCheckBox checkBox, final String command, final String[] codes, final int quantityColumn) {
		super(checkBox);
		this.command = command;
		this.codes = codes;
		this.quantityColumn = quantityColumn;
		button.addActionListener(this);
	}

	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		this.table = table;
		this.value = value;
		modelRow = table.convertRowIndexToModel(row);
		button.setText(String.valueOf(value));
		return button;
	}

	public final void actionPerformed(ActionEvent event) {
		ClientFrame.commandQueue.add(ClientFrame.playerName + "@" + command + "|" + codes[modelRow] + more(table, modelRow));
		fireEditingStopped();
	}

	/** The request's fields after the code. */
	String more(JTable table, int modelRow) {
		return quantityColumn < 0 ? "" : "|" + ((SpinnerNumberModel) table.getModel().getValueAt(modelRow, quantityColumn)).getValue();
	}

	public final Object getCellEditorValue() {
		return value;
	}

}
