package com.bradetec.game.client;

import com.bradetec.game.ui.GMDevControlFrame;

/**
 * Fills the current server values into the GM control window's system tab.
 * reply layout: v0 = protect level, v1 = sleep time, v2 = walk speed, v3 = monster walk speed,
 * v4 = ad reward quantity.
 */
final class GmSystemWindowTask implements Runnable {
	private final String[] values;

	GmSystemWindowTask(final ServerMessageHandler handler, final String[] values) {
		this.values = values;
	}

	public final void run() {
		GMDevControlFrame.protectLevelField.setText(values[0]);
		GMDevControlFrame.sleepTimeField.setText(values[1]);
		GMDevControlFrame.walkSpeedField.setText(values[2]);
		GMDevControlFrame.monsterWalkSpeedField.setText(values[3]);
		GMDevControlFrame.adRewardQuantityField.setText(values[4]);
		ClientFrame.gmDevControlFrame.repaint();
	}

}
