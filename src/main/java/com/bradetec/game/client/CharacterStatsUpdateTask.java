/*
 * Applies one stat update from the server to the skills window and the character window. Index 1
 * holds a skill name, 2–4 its progress parts, 5 the level shown in the table and 6 the stored
 * level. Indexes 7–10 hold total experience, character level, and the current level's start and
 * next thresholds. Each frame is repainted only when it is visible.
 */
package com.bradetec.game.client;

import javax.swing.table.DefaultTableModel;

import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.SkillsFrame;

final class CharacterStatsUpdateTask implements Runnable {
	private final String[] data;
	

	CharacterStatsUpdateTask(ServerMessageHandler smh, String[] data) {
		this.data = data;
	}
	

	@Override
	public final void run() {
		// The row patch is skipped if the table is not built yet or the update is for "Overall";
		// the character part below runs either way.
		if (SkillsFrame.skillsTable != null && !data[1].equals("Overall")) {
			DefaultTableModel model = (DefaultTableModel)SkillsFrame.skillsTable.getModel();
			
			// Iterate through the SkillsTable and update the desired values
			for (int i = 0; i < model.getRowCount(); i++) {
				if (model.getValueAt(i, 1).equals(data[1])) {
					// Rebuilds the same "a|b|c" progress string that SkillsTableUpdateTask puts in
					// column 2.
					model.setValueAt(data[2] + "|" + data[3] + "|" + data[4], i, 2);
					model.setValueAt(Integer.parseInt(data[5]), i, 3);
					SkillsFrame.skillLevels[i] = Integer.parseInt(data[6]);
					break;
				}
			}
		}
		
		if (ClientFrame.skillsFrame.isVisible()) {
			ClientFrame.skillsFrame.repaint();
		}
		
		// Update the charactersFrame level
		int totalExpPoints = Integer.parseInt(data[7]);
		CharacterFrame.totalExpLabel.setText(ClientFrame.localize("characterframe_total_exp_text") + " " + ClientFrame.countFormat.format(totalExpPoints));
		CharacterFrame.levelValue.setText(data[8]);
		CharacterFrame.levelLabel.setText(ClientFrame.localize("characterframe_level_text") +  " " + data[8]);
		int levelStartExpPoints = Integer.parseInt(data[9]);
		int nextLevelExpPoints = Integer.parseInt(data[10]);
		int toNextLevelExpPoints = (nextLevelExpPoints-totalExpPoints);
		// At or past the next threshold, the bar is drawn full over a fixed 0–100 range, with the
		// total as its text.
		if (toNextLevelExpPoints <= 0) {
			CharacterFrame.expBar.setBarText(ClientFrame.countFormat.format(totalExpPoints)); 
			CharacterFrame.expBar.setMinimumValue(0);
			CharacterFrame.expBar.setMaximumValue(100);
			CharacterFrame.expBar.setCurrentValue(100); 
		} else {
			// Example: start 1000, next 2000 and total 1500 give the text "500/1000" and a bar at
			// 1500 in the range 1000–2000.
			CharacterFrame.expBar.setBarText(ClientFrame.countFormat.format(toNextLevelExpPoints) + "/" + ClientFrame.countFormat.format(nextLevelExpPoints-levelStartExpPoints));
			CharacterFrame.expBar.setMinimumValue(levelStartExpPoints);
			CharacterFrame.expBar.setMaximumValue(nextLevelExpPoints);
			CharacterFrame.expBar.setCurrentValue(totalExpPoints); 
		}
		
		if (ClientFrame.characterFrame.isVisible()) {
			ClientFrame.characterFrame.repaint();
		}
	}
}
