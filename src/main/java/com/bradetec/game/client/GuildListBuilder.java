package com.bradetec.game.client;

import java.awt.Dimension;
import java.awt.Font;
import java.sql.Timestamp;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.helper.ButtonEditor;
import com.bradetec.game.helper.ButtonCellRenderer;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.TimestampCellRenderer;
import com.bradetec.game.ui.GuildFrame;

/**
 * This runnable builds the guild frame list tab.
 * 
 */
final class GuildListBuilder implements Runnable {
	
	/** The guild list fields, eight per guild. */
	private final String[] guildRows;
	
	/**
	 * Constructor.
	 * 
	 * @param client the client
	 * @param guildRows the guild list fields
	 * 
	 */
	GuildListBuilder(final ServerMessageHandler client, final String[] guildRows) {
		this.guildRows = guildRows;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// All four fetch flags stay false while the list tab is rebuilt. They are set true again
		// only after the new tab is inserted and selected.
		GuildFrame.fetchRequestsOnSelect = false;
		GuildFrame.fetchLevelOnSelect = false;
		GuildFrame.fetchHistoryOnSelect = false;
		GuildFrame.fetchListOnSelect = false;
		
		// remove the current list tab
		GuildFrame.tabbedPane.removeTabAt(4);
		
		// A first field of "none" means there are no guilds. Otherwise the array holds eight
		// fields per guild.
		if(!guildRows[0].equals("none")) {
			// m is the guild count, found by dividing the length by eight. For example, 24 fields
			// give m = 3. The length must be a multiple of eight, because cell has exactly m * 8
			// slots.
			final int m = guildRows.length >> 3;
			final String[] cell = new String[m << 3];
			
			for(int l = 0; l < guildRows.length; l++) {
				cell[l] = guildRows[l];
			}
			
			// custom table model required for proper sorting
			final DefaultTableModel tableModel = new GuildTableModel(this);
			// Eight fields give nine columns, because field 0 is used for both the left and the
			// right image path.
			final Object[][] data = new Object[m][9];
			
			for(int i = 0; i < m; i++) {
				// Guild i's fields start at index i * 8. For example, guild 2 reads cell[16]
				// through cell[23].
				data[i][0] = new StringBuilder("res/images/guild/guild_").append(cell[i << 3])
					.append("_left.png").toString();
				data[i][1] = cell[(i << 3) + 1];
				data[i][2] = cell[(i << 3) + 2];
				data[i][3] = new StringBuilder("res/images/guild/guild_").append(cell[i << 3])
					.append("_right.png").toString();
				data[i][4] = cell[(i << 3) + 3];
				// Stored as an Integer so that column 5 sorts numerically, as declared in
				// GuildTableModel. Text that is not a number throws NumberFormatException.
				data[i][5] = Integer.parseInt(cell[(i << 3) + 4]);
				data[i][6] = cell[(i << 3) + 5];
				// Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss[.fffffffff] form and throws
				// IllegalArgumentException for anything else.
				data[i][7] = Timestamp.valueOf(cell[(i << 3) + 6]);
				
				// Field 7 is a one-letter code that picks the action label. Any code other than L,
				// M, N, E or R leaves column 8 null.
				if(cell[(i << 3) + 7].equals("L")) {
					data[i][8] = ClientFrame.localize("guildframe_list_disband_text");
				}
				
				else if(cell[(i << 3) + 7].equals("M")) {
					data[i][8] = ClientFrame.localize("guildframe_list_leave_text");
				}
				
				else if(cell[(i << 3) + 7].equals("N")) {
					data[i][8] = ClientFrame.localize("guildframe_list_join_text");
				}
				
				else if(cell[(i << 3) + 7].equals("E")) {
					data[i][8] = "-";
				}
				
				else if(cell[(i << 3) + 7].equals("R")) {
					data[i][8] = ClientFrame.localize("guildframe_list_requested_text");
				}
			}
			
			// set the model
			tableModel.setDataVector(data, GuildFrame.listHeaders);
			// set the table to the list
			GuildFrame.requestTable = new JTable(tableModel);
			GuildFrame.requestTable.addMouseMotionListener(new TableHoverHandler(this));
			GuildFrame.requestTable.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12f));
			GuildFrame.requestTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN,
					11f));
			GuildFrame.requestTable.setEnabled(true);
			GuildFrame.requestTable.setRowSelectionAllowed(false);
			GuildFrame.requestTable.setForeground(ClientFrame.colorNone);
			GuildFrame.requestTable.setBackground(ClientFrame.backgroundColor);
			GuildFrame.requestTable.getTableHeader().setBackground(ClientFrame.blackColor);
			GuildFrame.requestTable.getTableHeader().setForeground(ClientFrame.colorNone);
			GuildFrame.requestTable.setRowHeight(35);
			// The row sorter takes its comparison types from GuildTableModel's column classes.
			GuildFrame.requestTable.setAutoCreateRowSorter(true);
			// set the column widths
			// guild image (left side)
			GuildFrame.requestTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
			GuildFrame.requestTable.getColumnModel().getColumn(0).setPreferredWidth(98);
			GuildFrame.requestTable.getColumnModel().getColumn(0).setMaxWidth(98);
			GuildFrame.requestTable.getColumnModel().getColumn(1).setPreferredWidth(40);
			GuildFrame.requestTable.getColumnModel().getColumn(1).setMinWidth(40);
			GuildFrame.requestTable.getColumnModel().getColumn(2).setPreferredWidth(80);
			// guild image (right side)
			GuildFrame.requestTable.getColumnModel().getColumn(3).setCellRenderer(new IconCellRenderer3());
			GuildFrame.requestTable.getColumnModel().getColumn(3).setPreferredWidth(98);
			GuildFrame.requestTable.getColumnModel().getColumn(3).setMaxWidth(98);
			GuildFrame.requestTable.getColumnModel().getColumn(4).setMaxWidth(100);
			GuildFrame.requestTable.getColumnModel().getColumn(5).setMinWidth(50);
			// timestamp
			GuildFrame.requestTable.getColumnModel().getColumn(7).setCellRenderer(new TimestampCellRenderer());
			// guild action
			GuildFrame.requestTable.getColumnModel().getColumn(8).setPreferredWidth(100);
			GuildFrame.requestTable.getColumnModel().getColumn(8).setMinWidth(100);
			GuildFrame.requestTable.getColumnModel().getColumn(8).setCellRenderer(new ButtonCellRenderer());
			// Column 8 is drawn and edited as a button. The table stays enabled so that this
			// editor can receive clicks.
			GuildFrame.requestTable.getColumnModel().getColumn(8).setCellEditor(new ButtonEditor(new
					JCheckBox()));
			
			GuildFrame.requestTable.getTableHeader().addMouseMotionListener(new 
					TableHeaderHoverHandler(this));
			
			// the list asks for the width of its columns, so the window grows to show them
			GuildFrame.requestTable.setPreferredScrollableViewportSize(new Dimension(GuildFrame.requestTable.getPreferredSize().width,
					GuildFrame.requestTable.getPreferredScrollableViewportSize().height));
			// add the table to a scroll pane
			final ScrollPane scrollPane = new ScrollPane(GuildFrame.requestTable);
			scrollPane.getViewport().setBackground(ClientFrame.blackColor);
			// add the scroll pane to a new tab
			GuildFrame.tabbedPane.insertTab(ClientFrame.localize("guildframe_list_tab_text"), null,
					scrollPane, ClientFrame.localize("guildframe_list_tab_text"), 4);
		}
		
		else {
			// set the no guilds text
			final JLabel loadingLabel = new JLabel(ClientFrame.localize("guildframe_list_noguilds_text"));
			loadingLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14f));
			loadingLabel.setHorizontalAlignment(SwingConstants.CENTER);
			loadingLabel.setOpaque(true);
			loadingLabel.setBackground(ClientFrame.blackColor);
			loadingLabel.setForeground(ClientFrame.colorNone);
			
			// set the no guilds text to the panel
			final ScrollPane loadingPanel = new ScrollPane(loadingLabel);
			// add the panel to a new tab
			GuildFrame.tabbedPane.insertTab(ClientFrame.localize("guildframe_list_tab_text"), null,
					loadingPanel, ClientFrame.localize("guildframe_list_tab_text"), 4);
		}
		
		// Both branches insert the new tab at index 4, where the old one was removed, so index 4
		// is always the rebuilt list.
		GuildFrame.tabbedPane.setSelectedIndex(4);
		
		// set all fetch-on-select flags
		GuildFrame.fetchRequestsOnSelect = true;
		GuildFrame.fetchLevelOnSelect = true;
		GuildFrame.fetchHistoryOnSelect = true;
		GuildFrame.fetchListOnSelect = true;
		
		// move the guild frame to the palette layer of the layered pane
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(),
				0);
		// show the frame
		ClientFrame.guildFrame.setVisible(true);
		ClientFrame.guildFrame.repaint();
	}

}
