package com.bradetec.game.client;

import javax.swing.JOptionPane;

import com.bradetec.game.ui.GuildCreateFrame;

/** This runnable displays a modal error message dialog. */
final class MessageDialogTask implements Runnable {
	
	/** The string array containing the message arguments. */
	private final String[] messageArgs;
	
	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 * @param messageArgs the message arguments
	 */
	MessageDialogTask(final ServerMessageHandler gameClient, final String[] messageArgs) {
		this.messageArgs = messageArgs;
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// Index 0 is the message key and index 1 the title key. The dialog is modal, so the check
		// below runs only after it is closed.
		JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize(messageArgs[0]),
				ClientFrame.localize(messageArgs[1]), JOptionPane.ERROR_MESSAGE);
		
		// A guild creation failure re-enables that frame's buttons once the user has dismissed the
		// error.
		if(messageArgs[0].toString().startsWith("guildcreateframe_failure")) {
			GuildCreateFrame.enableButtons();
		}
	}

}
