/*
 * Sends a switchLevel command for either the sender's own character or a named player, chosen by
 * which override radio button on GMDevControlFrame is selected. The level choice comes from the
 * combo box and spinner passed to the constructor, and the command has the form
 * sender@switchLevel|target|comboItem|spinnerValue.
 */
package com.bradetec.game.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JSpinner;

import com.bradetec.game.client.ClientFrame;

final class SwitchLevelListener implements ActionListener {
	/**
	 * Its selected item is appended as the third command field.
	 */
	private final JComboBox levelBox;
	/**
	 * Its editor is cast to JSpinner.DefaultEditor and the text field's value is read, which for a
	 * formatted field is the last committed value, not uncommitted typing.
	 */
	private final JSpinner levelSpinner;

	SwitchLevelListener(GMDevControlFrame frame, JComboBox levelBox, JSpinner levelSpinner) {
		this.levelBox = levelBox;
		this.levelSpinner = levelSpinner;
	}

	public final void actionPerformed(ActionEvent e) {
		// Self mode targets ClientFrame.playerName; if neither radio button is selected, nothing
		// is queued and no message appears.
		if (GMDevControlFrame.radioBtnOverrideSelf.isSelected()) {
			// Send switchLevel command.
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@switchLevel|" + 
					ClientFrame.playerName + "|" + this.levelBox.getModel().getSelectedItem() + "|" + 
					((JSpinner.DefaultEditor) this.levelSpinner.getEditor()).getTextField().getValue());
		} else if (GMDevControlFrame.radioBtnOverridePlayer.isSelected()) {
			// Player mode requires a non-empty name; for example, sender "GM Bob", target "Ann",
			// item "Cave" and spinner 3 give GM Bob@switchLevel|Ann|Cave|3.
			if (!GMDevControlFrame.overridePlayerField.getText().equals("")) {
				// Send switchLevel command.
				ClientFrame.commandQueue.add(ClientFrame.playerName + "@switchLevel|" + 
						GMDevControlFrame.overridePlayerField.getText() + "|" + this.levelBox.getModel().getSelectedItem() + "|" + 
						((JSpinner.DefaultEditor) this.levelSpinner.getEditor()).getTextField().getValue());
			} else {
				// Show error message.
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_misc_switchlevel_error_noplayername"),
						ClientFrame.localize("general_error"),JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
