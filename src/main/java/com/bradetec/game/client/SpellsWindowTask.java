/*
 * Parses a spell-book reply into SpellsFrame's parallel per-spell arrays, then shows or repaints
 * the spells window. run walks the reply with one cursor: the attack count, that many fixed-size
 * attack records, then the buff count and the buff records, so every read must follow the layout's
 * order. Each array is replaced by a fresh one sized to its count before filling, and refreshSlots
 * runs only after both sections are loaded. icon loads each spell image and tags it with its full
 * path.
 */
package com.bradetec.game.client;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.ui.SpellsFrame;

/**
 * Fills the spell book (attack spells, then buffs) and shows the spells window.
 * reply layout: v0 = attack spell count a, then a records of 37 fields: learned y|n, spell id,
 * image file (res/images/spell/spell_), name, description, stat 1 to 4, level, skill level, skill,
 * minimum hit, maximum hit, bonus, total, extra lines 1 to 21;
 * then the buff count b and b records of 35 fields: learned y|n, spell id, image file, name,
 * description, stat 1 to 4, level, skill level, skill, extra lines 1 to 23.
 */
final class SpellsWindowTask implements Runnable {
	private final String[] values;

	SpellsWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		// at is the only read cursor across both sections, so a record with a missing or extra
		// field shifts every later value, and a reply that is too short ends in an
		// ArrayIndexOutOfBoundsException partway through filling.
		int at = 0;
		// The count both sizes the arrays and bounds the loop; 0 gives empty arrays and no
		// records, and a non-numeric field throws NumberFormatException before any SpellsFrame
		// array is replaced.
		int attacks = Integer.parseInt(values[at++]);
		// Every attack array is recreated at the new length rather than reused, so no entry from
		// an earlier, longer reply survives; index i in each array belongs to the same spell.
		SpellsFrame.attackLearned = new boolean[attacks];
		SpellsFrame.spellIds = new int[attacks];
		SpellsFrame.attackImages = new ImageIcon[attacks];
		SpellsFrame.attackNames = new TextLabel[attacks];
		SpellsFrame.attackDescriptions = new TextLabel[attacks];
		SpellsFrame.attackStat1 = new JLabel[attacks];
		SpellsFrame.attackStat2 = new JLabel[attacks];
		SpellsFrame.attackStat3 = new JLabel[attacks];
		SpellsFrame.attackStat4 = new JLabel[attacks];
		SpellsFrame.attackLevels = new JLabel[attacks];
		SpellsFrame.attackSkillLevels = new JLabel[attacks];
		SpellsFrame.attackSkills = new JLabel[attacks];
		SpellsFrame.attackHitMins = new JLabel[attacks];
		SpellsFrame.attackHitMaxes = new JLabel[attacks];
		SpellsFrame.attackBonuses = new JLabel[attacks];
		SpellsFrame.attackTotals = new JLabel[attacks];
		SpellsFrame.attackExtra1 = new JLabel[attacks];
		SpellsFrame.attackExtra2 = new JLabel[attacks];
		SpellsFrame.attackExtra3 = new JLabel[attacks];
		SpellsFrame.attackExtra4 = new JLabel[attacks];
		SpellsFrame.attackExtra5 = new JLabel[attacks];
		SpellsFrame.attackExtra6 = new JLabel[attacks];
		SpellsFrame.attackExtra7 = new JLabel[attacks];
		SpellsFrame.attackExtra8 = new JLabel[attacks];
		SpellsFrame.attackExtra9 = new JLabel[attacks];
		SpellsFrame.attackExtra10 = new JLabel[attacks];
		SpellsFrame.attackExtra11 = new JLabel[attacks];
		SpellsFrame.attackExtra12 = new JLabel[attacks];
		SpellsFrame.attackExtra13 = new JLabel[attacks];
		SpellsFrame.attackExtra14 = new JLabel[attacks];
		SpellsFrame.attackExtra15 = new JLabel[attacks];
		SpellsFrame.attackExtra16 = new JLabel[attacks];
		SpellsFrame.attackExtra17 = new JLabel[attacks];
		SpellsFrame.attackExtra18 = new JLabel[attacks];
		SpellsFrame.attackExtra19 = new JLabel[attacks];
		SpellsFrame.attackExtra20 = new JLabel[attacks];
		SpellsFrame.attackExtra21 = new JLabel[attacks];
		// Each pass reads exactly 37 fields in layout order, so attack record i starts at index 1
		// + 37 * i; for example record 2 starts at 75.
		for (int i = 0; i < attacks; i++) {
			// Only the exact text y counts as learned; any other value, including Y, reads as not
			// learned.
			SpellsFrame.attackLearned[i] = values[at++].equals("y");
			SpellsFrame.spellIds[i] = Integer.parseInt(values[at++]);
			// The reply carries only the file part of the image; the folder prefix is added here,
			// and icon keeps the whole path on the icon.
			SpellsFrame.attackImages[i] = icon("res/images/spell/spell_" + values[at++]);
			SpellsFrame.attackNames[i] = new TextLabel(values[at++]);
			SpellsFrame.attackDescriptions[i] = new TextLabel(values[at++]);
			SpellsFrame.attackStat1[i] = new JLabel(values[at++]);
			SpellsFrame.attackStat2[i] = new JLabel(values[at++]);
			SpellsFrame.attackStat3[i] = new JLabel(values[at++]);
			SpellsFrame.attackStat4[i] = new JLabel(values[at++]);
			SpellsFrame.attackLevels[i] = new JLabel(values[at++]);
			SpellsFrame.attackSkillLevels[i] = new JLabel(values[at++]);
			SpellsFrame.attackSkills[i] = new JLabel(values[at++]);
			SpellsFrame.attackHitMins[i] = new JLabel(values[at++]);
			SpellsFrame.attackHitMaxes[i] = new JLabel(values[at++]);
			SpellsFrame.attackBonuses[i] = new JLabel(values[at++]);
			SpellsFrame.attackTotals[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra1[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra2[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra3[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra4[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra5[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra6[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra7[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra8[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra9[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra10[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra11[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra12[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra13[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra14[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra15[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra16[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra17[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra18[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra19[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra20[i] = new JLabel(values[at++]);
			SpellsFrame.attackExtra21[i] = new JLabel(values[at++]);
		}
		// attackCount and attackTotal both take the same count from this reply.
		SpellsFrame.attackCount = attacks;
		SpellsFrame.attackTotal = attacks;
		// Ceiling of attacks / 4, never below 1: 9 attacks give (9 + 3) / 4 = 3 pages, 8 give 2,
		// and 0 attacks still give 1 page.
		SpellsFrame.maxAttackPage = Math.max(1, (attacks + 3) / 4);
		// The cursor now sits just past the last attack record, at 1 + 37 * attacks; with 2
		// attacks the buff count is read from index 75.
		int buffs = Integer.parseInt(values[at++]);
		// Buff arrays are recreated the same way as the attack arrays, so buff index i also lines
		// up across all of them.
		SpellsFrame.buffLearned = new boolean[buffs];
		SpellsFrame.buffIds = new int[buffs];
		SpellsFrame.buffImages = new ImageIcon[buffs];
		SpellsFrame.buffNames = new TextLabel[buffs];
		SpellsFrame.buffDescriptions = new TextLabel[buffs];
		SpellsFrame.buffStat1 = new JLabel[buffs];
		SpellsFrame.buffStat2 = new JLabel[buffs];
		SpellsFrame.buffStat3 = new JLabel[buffs];
		SpellsFrame.buffStat4 = new JLabel[buffs];
		SpellsFrame.buffLevels = new JLabel[buffs];
		SpellsFrame.buffSkillLevels = new JLabel[buffs];
		SpellsFrame.buffSkills = new JLabel[buffs];
		SpellsFrame.buffExtra1 = new JLabel[buffs];
		SpellsFrame.buffExtra2 = new JLabel[buffs];
		SpellsFrame.buffExtra3 = new JLabel[buffs];
		SpellsFrame.buffExtra4 = new JLabel[buffs];
		SpellsFrame.buffExtra5 = new JLabel[buffs];
		SpellsFrame.buffExtra6 = new JLabel[buffs];
		SpellsFrame.buffExtra7 = new JLabel[buffs];
		SpellsFrame.buffExtra8 = new JLabel[buffs];
		SpellsFrame.buffExtra9 = new JLabel[buffs];
		SpellsFrame.buffExtra10 = new JLabel[buffs];
		SpellsFrame.buffExtra11 = new JLabel[buffs];
		SpellsFrame.buffExtra12 = new JLabel[buffs];
		SpellsFrame.buffExtra13 = new JLabel[buffs];
		SpellsFrame.buffExtra14 = new JLabel[buffs];
		SpellsFrame.buffExtra15 = new JLabel[buffs];
		SpellsFrame.buffExtra16 = new JLabel[buffs];
		SpellsFrame.buffExtra17 = new JLabel[buffs];
		SpellsFrame.buffExtra18 = new JLabel[buffs];
		SpellsFrame.buffExtra19 = new JLabel[buffs];
		SpellsFrame.buffExtra20 = new JLabel[buffs];
		SpellsFrame.buffExtra21 = new JLabel[buffs];
		SpellsFrame.buffExtra22 = new JLabel[buffs];
		SpellsFrame.buffExtra23 = new JLabel[buffs];
		// Each buff record is 35 fields: it has no hit, bonus or total fields but carries 23 extra
		// lines instead of 21, so buff record j starts 35 * j past the buff count.
		for (int i = 0; i < buffs; i++) {
			SpellsFrame.buffLearned[i] = values[at++].equals("y");
			SpellsFrame.buffIds[i] = Integer.parseInt(values[at++]);
			SpellsFrame.buffImages[i] = icon("res/images/spell/spell_" + values[at++]);
			SpellsFrame.buffNames[i] = new TextLabel(values[at++]);
			SpellsFrame.buffDescriptions[i] = new TextLabel(values[at++]);
			SpellsFrame.buffStat1[i] = new JLabel(values[at++]);
			SpellsFrame.buffStat2[i] = new JLabel(values[at++]);
			SpellsFrame.buffStat3[i] = new JLabel(values[at++]);
			SpellsFrame.buffStat4[i] = new JLabel(values[at++]);
			SpellsFrame.buffLevels[i] = new JLabel(values[at++]);
			SpellsFrame.buffSkillLevels[i] = new JLabel(values[at++]);
			SpellsFrame.buffSkills[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra1[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra2[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra3[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra4[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra5[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra6[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra7[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra8[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra9[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra10[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra11[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra12[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra13[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra14[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra15[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra16[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra17[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra18[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra19[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra20[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra21[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra22[i] = new JLabel(values[at++]);
			SpellsFrame.buffExtra23[i] = new JLabel(values[at++]);
		}
		SpellsFrame.buffCount = buffs;
		// Same rule as the attack pages: 4 buffs give 1 page, 5 give 2, none gives 1.
		SpellsFrame.maxBuffPage = Math.max(1, (buffs + 3) / 4);
		// Called once both sections are replaced, so it sees the arrays and counts of this one
		// reply together.
		SpellsFrame.refreshSlots();
		// spellsFrameOn acts as a one-shot request: when set, the window is shown and the flag
		// cleared, so later replies only repaint it.
		if (ClientFrame.spellsFrameOn) {
			WindowTables.show(ClientFrame.spellsFrame);
			ClientFrame.spellsFrameOn = false;
		} else {
			ClientFrame.spellsFrame.repaint();
		}
	}

	// The spell's image, with its path as the description (the slots reload it by that path).
	private static ImageIcon icon(String path) {
		ImageIcon icon = new ImageIcon(ImageLoader.getInstance().load(path).getImage());
		icon.setDescription(path);
		return icon;
	}
}
