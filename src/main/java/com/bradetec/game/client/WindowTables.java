package com.bradetec.game.client;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.ButtonEditor;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.ui.GuildFrame;

/** Builds the read-only tables and notes that the window loaders put in their windows. */
final class WindowTables {

	private WindowTables() {
	}

	/**
	 * A sortable, read-only table in the game colours. Columns whose cells are image paths (listed
	 * in iconColumns) are drawn as icons.
	 */
	static JTable table(Object[][] rows, Object[] headers, int... iconColumns) {
		return table(new WindowTableModel(), rows, headers, iconColumns);
	}

	/** The same, on the given model; a table whose model has editable columns stays enabled. */
	static JTable table(WindowTableModel model, Object[][] rows, Object[] headers, int... iconColumns) {
		model.setDataVector(rows, headers);
		JTable table = new JTable(model);
		table.addMouseMotionListener(new CurrentListingMouseListener(null));
		table.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
		table.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 11f));
		// Disabled, like the skills table, unless some column is meant to be edited.
		table.setEnabled(model.hasEditableColumns());
		table.setForeground(ClientFrame.colorNone);
		table.setBackground(ClientFrame.backgroundColor);
		table.getTableHeader().setBackground(ClientFrame.blackColor);
		table.getTableHeader().setForeground(ClientFrame.colorNone);
		table.setRowHeight(35);
		table.setAutoCreateRowSorter(true);
		for (int column : iconColumns) {
			table.getColumnModel().getColumn(column).setCellRenderer(new IconCellRenderer3());
			table.getColumnModel().getColumn(column).setPreferredWidth(36);
			table.getColumnModel().getColumn(column).setMaxWidth(36);
		}
		return table;
	}

	/** Draws the columns' cells as buttons that queue their label's request (ButtonEditor). */
	static void buttons(JTable table, int... columns) {
		for (int column : columns) {
			table.getColumnModel().getColumn(column).setCellRenderer(new ButtonCellRenderer());
			table.getColumnModel().getColumn(column).setCellEditor(new ButtonEditor(new JCheckBox()));
		}
	}

	/**
	 * The tooltip fields of the shop tables' rows, 48 fields each after the row count v0: array f
	 * holds field 7 + f of every row, as a label.
	 */
	static JLabel[][] tooltipFields(String[] values, int rows) {
		JLabel[][] fields = new JLabel[41][rows];
		for (int i = 0; i < rows; i++) {
			for (int f = 0; f < 41; f++) {
				fields[f][i] = new JLabel(values[1 + i * 48 + 7 + f]);
			}
		}
		return fields;
	}

	/** The component in a scroll pane with the black viewport the windows use. */
	static ScrollPane scroll(Component content) {
		ScrollPane scrollPane = new ScrollPane(content);
		scrollPane.getViewport().setBackground(ClientFrame.blackColor);
		return scrollPane;
	}

	/** A centred bold line of text, for windows that have nothing to list. */
	static JLabel note(String text) {
		JLabel label = new JLabel(text);
		label.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
		label.setHorizontalAlignment(SwingConstants.CENTER);
		label.setOpaque(true);
		label.setBackground(ClientFrame.blackColor);
		label.setForeground(ClientFrame.colorNone);
		return label;
	}

	/**
	 * Puts the content in the guild window's tab at index, selects that tab and shows the window.
	 * The fetch flags stay false while the tab is replaced and selected, so the tab change
	 * listener does not ask for the tab again.
	 */
	static void guildTab(int index, Component content) {
		GuildFrame.fetchRequestsOnSelect = false;
		GuildFrame.fetchLevelOnSelect = false;
		GuildFrame.fetchHistoryOnSelect = false;
		GuildFrame.fetchListOnSelect = false;
		String title = GuildFrame.tabbedPane.getTitleAt(index);
		GuildFrame.tabbedPane.removeTabAt(index);
		GuildFrame.tabbedPane.insertTab(title, null, scroll(content), title, index);
		GuildFrame.tabbedPane.setSelectedIndex(index);
		GuildFrame.fetchRequestsOnSelect = true;
		GuildFrame.fetchLevelOnSelect = true;
		GuildFrame.fetchHistoryOnSelect = true;
		GuildFrame.fetchListOnSelect = true;
		show(ClientFrame.guildFrame);
	}

	/** Grows the window to the size its content asks for, where the content was filled after the window was made. */
	static void fit(Component frame) {
		frame.setSize(Math.max(frame.getWidth(), frame.getPreferredSize().width), Math.max(frame.getHeight(), frame.getPreferredSize().height));
	}

	/**
	 * Puts the window on the palette layer and shows it with its new content laid out, grown to
	 * the content's preferred size where the window was sized before its content came.
	 */
	static void show(Component frame) {
		ClientFrame.layeredPane.setLayer(frame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
		fit(frame);
		frame.setVisible(true);
		frame.revalidate();
		frame.repaint();
	}

}
