package com.bradetec.game.client;

import com.bradetec.game.ui.GuildFrame;

/**
 * Fills the guild window's level tab.
 * reply layout: v0 = guild level, v1 = guild gold contribution, v2 = guild shard contribution, v3
 * = your gold, v4 = your shards, v5 = your total, v6 = your percent, v7 = guild weapon count text,
 * v8 = weapon bonus, v9 = progress towards the next level, v10 = progress needed, v11 = most gold
 * you can give, v12 = most shards you can give.
 */
final class SkillUpdateTask implements Runnable {
	private final String[] values;

	SkillUpdateTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		GuildFrame.guildLevelValue.setText(values[0]);
		GuildFrame.goldContributionValue.setText(values[1]);
		GuildFrame.shardContributionValue.setText(values[2]);
		GuildFrame.yourGoldValue.setText(values[3]);
		GuildFrame.yourShardValue.setText(values[4]);
		GuildFrame.yourTotalValue.setText(values[5]);
		GuildFrame.yourPercentValue.setText(values[6]);
		GuildFrame.weaponCountLabel.setText(values[7]);
		GuildFrame.weaponBonusValue.setText(values[8]);
		GuildFrame.weaponProgressBar.setBarText(values[9] + "/" + values[10]);
		GuildFrame.weaponProgressBar.setMaximumValue(Double.parseDouble(values[10]));
		GuildFrame.weaponProgressBar.setCurrentValue(Double.parseDouble(values[9]));
		GuildFrame.maxGold = Integer.parseInt(values[11]);
		GuildFrame.maxShard = Integer.parseInt(values[12]);
		GuildFrame.goldSpinnerModel.setMaximum(GuildFrame.maxGold);
		GuildFrame.shardSpinnerModel.setMaximum(GuildFrame.maxShard);
		WindowTables.guildTab(2, GuildFrame.levelPanel);
	}

}
