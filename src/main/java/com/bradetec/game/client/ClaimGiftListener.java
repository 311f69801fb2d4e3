package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Claims gift.
 * 
 */
final class ClaimGiftListener implements MouseListener {
	
	/**
	 * Mail unique identifier.
	 */
	private final String mailID;
	
	/**
	 * Claim gift JButton.
	 */
	private final JButton claimButton;
	
	/**
	 * Mail claim button listener package-private constructor.
	 * 
	 * @param mailDetailsTab Mail details tab.
	 * @param mailID Mail unique identifier.
	 * @param claimButton Claim gift JButton.
	 */
	ClaimGiftListener(final MailDetailsTab mailDetailsTab,
			final String mailID, final JButton claimButton) {
		this.mailID = mailID;
		this.claimButton = claimButton;
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseClicked(final MouseEvent event) {
		// Mouse listeners still fire on disabled buttons, so check the state.
		if (event.getButton() == MouseEvent.BUTTON1
				&& claimButton.isEnabled()) {
			// The name is "Claim" plus the slot index, so substring(5) leaves just the digits.
			final int claimBtnIndex =
					Integer.parseInt(
							((JButton) event.getSource()).getName().
							substring(5));
			// Message format is player@mailClaimGift|mailID|slotIndex. The claim is only queued;
			// nothing here waits for a reply.
			ClientFrame.commandQueue.add(ClientFrame.playerName
					+ "@mailClaimGift|" + mailID + "|" + claimBtnIndex);
			
			// This is posted to the Swing event thread, so the button is disabled and the tab
			// closed only after this handler returns.
			SwingUtilities.invokeLater(new ClaimTabCloser(this, claimButton));
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mousePressed(final MouseEvent event) {
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseReleased(final MouseEvent event) {
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseEntered(final MouseEvent event) {
		
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	@Override
	public final void mouseExited(final MouseEvent event) {
		
	}
}
