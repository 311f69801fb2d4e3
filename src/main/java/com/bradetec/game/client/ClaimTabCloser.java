package com.bradetec.game.client;

import javax.swing.JButton;

import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.ClientTabs;

/**
 * Closes claim tab.
 * 
 */
final class ClaimTabCloser implements Runnable {
	
	/**
	 * Button in claim tab.
	 */
	private final JButton button;
	
	/**
	 * Tab closer package-private constructor.
	 * 
	 * @param claimGiftListener Mail claim button listener.
	 * @param claimButton Button in claim tab.
	 */
	ClaimTabCloser(final ClaimGiftListener claimGiftListener,
			final JButton claimButton) {
		this.button = claimButton;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		
		// If the chat is empty, give the parent frame focus.
		if (ChatPanel.inputField.getText().equals("")) {
			// Chat input that holds text keeps its focus.
			ClientFrame.buttonBarFrame.requestFocusInWindow();
		}
		
		// Claim gift button can be clicked only once.
		button.setEnabled(false);
		
		// Close mail details tab: the tab that holds the button, since the inbox the claim's reply
		// brings may be selected by now.
		java.awt.Component tab = button;
		while (tab.getParent() != ClientTabs.tabbedPane) {
			tab = tab.getParent();
		}
		ClientTabs.tabbedPane.remove(tab);
	}
}
