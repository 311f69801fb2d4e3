/*
 * Rebuilds the skills window from a server message. The array holds seven fields per skill: icon
 * suffix, name, three progress parts, the level shown in column 3, and a stored level. Each group
 * becomes a table row, the stored levels go to SkillsFrame.skillLevels by row, and a header label
 * shows the summed levels. The frame is then either opened or just refreshed, depending on
 * ClientFrame.clientReady.
 */
package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

import com.bradetec.game.graphics.ScrollPane;
import com.bradetec.game.ui.SkillsFrame;
import com.bradetec.game.helper.IconCellRenderer3;
import com.bradetec.game.helper.ProgressBarCellRenderer;

final class SkillsTableUpdateTask implements Runnable {
	private final String[] data;

	
	SkillsTableUpdateTask(ServerMessageHandler smh, String[] data) {
		this.data = data;
	}
	
	
	@Override
	public final void run() {
		SkillsFrame.contentPanel.removeAll();
		// Reset first, because the loop below adds each row's column 3 level to it.
		SkillsFrame.selectedSkill = 0; // iterate for the overall skill value
		String[] trimmedData;
		
		// Integer division drops a partial group: 15 fields give 2 rows, and only the first 14
		// fields are copied.
		int rows = data.length/7;
		
		trimmedData = new String[rows*7];
		
		for (int i = 0; i < trimmedData.length; i++) {
			trimmedData[i] = data[i];
		}
		
		if (rows > 0) {
			DefaultTableModel model = new SkillsTableModel(this);		            
			SkillsFrame.skillLevels = new int[rows];
			Object[][] rowData = new Object[rows][4];
			
			for (int r = 0; r < rows; r++) {
				// The columns are the icon path, the name localized from "skills_" plus the
				// lower-cased name, the joined "a|b|c" string for the progress bar renderer, and
				// the numeric level.
				rowData[r][0] = "res/images/gui/gui_skills_" + trimmedData[r*7];
				rowData[r][1] = ClientFrame.localize("skills_" + trimmedData[r*7 + 1].toLowerCase());
				rowData[r][2] = trimmedData[r*7 + 2] + "|" + trimmedData[r*7 + 3] + "|" + trimmedData[r*7 + 4];
				rowData[r][3] = Integer.parseInt(trimmedData[r*7 + 5]);
				// skillLevels is indexed by model row, the same index CharacterStatsUpdateTask
				// uses when it patches a row.
				SkillsFrame.skillLevels[r] = Integer.parseInt(trimmedData[r*7 + 6]);
				SkillsFrame.selectedSkill += Integer.parseInt(trimmedData[r*7 + 5]);
			}
			
			// Set the model data
			model.setDataVector(rowData, SkillsFrame.headerTitles);
			
			// Create the JTable and set the model
			SkillsFrame.skillsTable = new JTable(model);
			SkillsFrame.skillsTable.addMouseMotionListener(new SkillsTableMouseForwarder(this));
			
			// Set the font
			SkillsFrame.skillsTable.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12));
			SkillsFrame.skillsTable.getTableHeader().setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 11));
			// Disabled so the table takes no editing or selection input.
			SkillsFrame.skillsTable.setEnabled(false);
			SkillsFrame.skillsTable.setForeground(ClientFrame.colorNone);
			SkillsFrame.skillsTable.setBackground(ClientFrame.backgroundColor);
			SkillsFrame.skillsTable.getTableHeader().setBackground(ClientFrame.blackColor);
			SkillsFrame.skillsTable.getTableHeader().setForeground(ClientFrame.colorNone);
			// Set the row height of the table
			SkillsFrame.skillsTable.setRowHeight(35);
			// Set the auto create row sorter
			SkillsFrame.skillsTable.setAutoCreateRowSorter(true);
			
			// Set the icon cell renderer
			SkillsFrame.skillsTable.getColumnModel().getColumn(0).setCellRenderer(new IconCellRenderer3());
			
			// The icon column is fixed at 36 pixels; setting both the preferred and the maximum
			// width stops it from growing when the table widens.
			SkillsFrame.skillsTable.getColumnModel().getColumn(0).setPreferredWidth(36);
			SkillsFrame.skillsTable.getColumnModel().getColumn(0).setMaxWidth(36);
			
			// Set the width of the name/description column
			SkillsFrame.skillsTable.getColumnModel().getColumn(1).setPreferredWidth(70);
			
			// Set the progress bar cell renderer
			SkillsFrame.skillsTable.getColumnModel().getColumn(2).setCellRenderer(new ProgressBarCellRenderer());
			SkillsFrame.skillsTable.getColumnModel().getColumn(2).setPreferredWidth(120);
			
			SkillsFrame.skillsTable.getColumnModel().getColumn(3).setPreferredWidth(40);
			
			// Add the mouse motion listener
			SkillsFrame.skillsTable.getTableHeader().addMouseMotionListener(new SkillsHeaderMouseForwarder(this));
			
			// Shows the sum against rows*100; for example, levels 10, 20 and 5 over three skills
			// give "35/300".
			JLabel totalLabel = new JLabel(ClientFrame.localize("skillsframe_totallevel_text") + SkillsFrame.selectedSkill + "/" + (rows*100));
			totalLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14));
			totalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			totalLabel.setOpaque(true);
			totalLabel.setBackground(ClientFrame.blackColor);
			totalLabel.setForeground(ClientFrame.colorNone);
			SkillsFrame.contentPanel.add(totalLabel, BorderLayout.NORTH);
            ScrollPane skillsScrollPane = new ScrollPane(SkillsFrame.skillsTable);
			skillsScrollPane.getViewport().setBackground(ClientFrame.blackColor);
			SkillsFrame.contentPanel.add(skillsScrollPane, BorderLayout.CENTER);
		} else {
			// With fewer than seven fields there are no rows, so a notice takes the place of the
			// table.
			JLabel noSkillsLabel = new JLabel(ClientFrame.localize("skillsframe_noskills_text"));
			noSkillsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, 14));
			noSkillsLabel.setHorizontalAlignment(SwingConstants.CENTER);
			noSkillsLabel.setOpaque(true);
			noSkillsLabel.setBackground(ClientFrame.blackColor);
			noSkillsLabel.setForeground(ClientFrame.colorNone);
			SkillsFrame.contentPanel.add(new ScrollPane(noSkillsLabel), BorderLayout.CENTER);
		}
		
		// clientReady is set when the skills window was requested, so the frame opens once.
		// Clearing the flag makes later updates only re-lay out and repaint.
		if (ClientFrame.clientReady) {
			// Always show on top of the UI elements and make visible
			ClientFrame.layeredPane.setLayer(ClientFrame.skillsFrame, JLayeredPane.PALETTE_LAYER, 0);
			ClientFrame.skillsFrame.setVisible(true);
			ClientFrame.clientReady = false;
		} else {
			// revalidate is needed because contentPanel's children were replaced above.
			SkillsFrame.contentPanel.revalidate();
			ClientFrame.skillsFrame.repaint();
		}
	}
}
