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
 * The buy and trade buttons of the shop tables: a click queues "command|code", plus "|quantity"
 * from the row's spinner column when there is one (quantityColumn -1 for none).
 */
final class ShopButtonEditor extends DefaultCellEditor implements ActionListener {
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
		String request = ClientFrame.playerName + "@" + command + "|" + codes[modelRow];
		if (quantityColumn >= 0) {
			request += "|" + ((SpinnerNumberModel) table.getModel().getValueAt(modelRow, quantityColumn)).getValue();
		}
		ClientFrame.commandQueue.add(request);
		fireEditingStopped();
	}

	public final Object getCellEditorValue() {
		return value;
	}

}
