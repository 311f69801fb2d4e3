/*
 * Cancels guild creation on a left click. It disables both buttons, hides the shared create frame,
 * blanks every input and then re-enables the buttons so the form is ready next time it opens. A
 * press with any mouse button raises the create frame to the palette layer at position 0, the
 * front of that layer.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

final class GuildCancelListener implements MouseListener {
	private GuildCreateFrame frame;
	
	GuildCancelListener(final GuildCreateFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			GuildCreateFrame.cancelButton.setEnabled(false);
			GuildCreateFrame.submitButton.setEnabled(false);
			ClientFrame.guildCreateFrame.setVisible(false);
			GuildCreateFrame.nameField.setText("");
			GuildCreateFrame.callsignField.setText("");
			GuildCreateFrame.descriptionArea.setText("");
			// The empty string selects the blank first faction entry, which GuildSubmitListener
			// rejects as no faction chosen.
			GuildCreateFrame.factionBox.setSelectedItem("");
			GuildCreateFrame.enableButtons();
		} else {
			return;
		}
	}

	@Override
	public final void mouseEntered(final MouseEvent e) { return; }

	@Override
	public final void mouseExited(final MouseEvent e) { return; }

	@Override
	public final void mousePressed(final MouseEvent e) {
		ClientFrame.layeredPane.setLayer(ClientFrame.guildCreateFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
	}

	@Override
	public final void mouseReleased(final MouseEvent e) { return; }	
}
