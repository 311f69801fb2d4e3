package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class StartTradeRefocus implements Runnable {
	StartTradeRefocus(StartTradeListener startTradeListener) {
	}

	@Override
	public final void run() {
		// Focus returns to the button bar only when the search box is empty.
		if (ChatPanel.inputField.getText().equals("")) {
			ClientFrame.buttonBarFrame.requestFocusInWindow();
		}
	}
}
