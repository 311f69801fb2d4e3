/*
 * Validates the guild creation form on a left click, checking name, then callsign, then
 * description, then faction. The first failed check shows a localized error dialog over the
 * layered pane and returns, leaving the buttons enabled. When every check passes, it disables both
 * buttons and queues a guildCreate command built from the four fields, with the faction translated
 * to a fixed English keyword.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class GuildSubmitListener implements MouseListener {
	private GuildCreateFrame frame;

	GuildSubmitListener(final GuildCreateFrame frame) {
		this.frame = frame;
	}

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (!GuildCreateFrame.nameField.getText().equals("")) {
				// Names of 1 to 3 characters are rejected; together with the check below, accepted
				// names are 4 to 20 characters long.
				if (GuildCreateFrame.nameField.getText().length() <= 3) {
					JOptionPane.showMessageDialog(
						ClientFrame.layeredPane,
						ClientFrame.localize("guildcreateframe_failure_nameshort_text"),
						ClientFrame.localize("general_error"),
						JOptionPane.ERROR_MESSAGE
					);
					return;
				}
				if (GuildCreateFrame.nameField.getText().length() >= 21) {
					JOptionPane.showMessageDialog(
						ClientFrame.layeredPane,
						ClientFrame.localize("guildcreateframe_failure_namelong_text"),
						ClientFrame.localize("general_error"),
						JOptionPane.ERROR_MESSAGE
					);
					return;
				}
				// Letters only, with single spaces between words and none at either end: "Iron
				// Wolves" passes, while "Iron  Wolves" and "Wolves 2" fail.
				if (!GuildCreateFrame.nameField.getText().matches("[a-zA-Z]+(?:[ ][A-Za-z]+)*")) {
					JOptionPane.showMessageDialog(
						ClientFrame.layeredPane,
						ClientFrame.localize("guildcreateframe_failure_namealphaonly_text"),
						ClientFrame.localize("general_error"),
						JOptionPane.ERROR_MESSAGE
					);
					return;
				}
			} else {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_noname_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}

			if (!GuildCreateFrame.callsignField.getText().equals("")) {
				// Callsigns of 1 to 4 characters pass this check. The regex below also allows
				// digits, so "AB 1" passes and " AB" fails.
				if (GuildCreateFrame.callsignField.getText().length() >= 5) {
					JOptionPane.showMessageDialog(
						ClientFrame.layeredPane,
						ClientFrame.localize("guildcreateframe_failure_taglong_text"),
						ClientFrame.localize("general_error"),
						JOptionPane.ERROR_MESSAGE
					);
					return;
				}
				if (!GuildCreateFrame.callsignField.getText().matches("[a-zA-Z0-9]+(?:[ ][A-Za-z0-9]+)*")) {
					JOptionPane.showMessageDialog(
						ClientFrame.layeredPane,
						ClientFrame.localize("guildcreateframe_failure_tagalphanumericonly_text"),
						ClientFrame.localize("general_error"),
						JOptionPane.ERROR_MESSAGE
					);
					return;
				}
			} else {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_nocallsign_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}
			
			if (GuildCreateFrame.descriptionArea.getText().equals("")) {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_nodescription_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}
			// The pattern ends in *, so it accepts any mix of letters, digits, periods and spaces;
			// a line break fails it. The empty case was already caught above.
			if (!GuildCreateFrame.descriptionArea.getText().matches("[a-zA-Z0-9. ]*")) {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_descriptionalphanumericonly_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}
			if (GuildCreateFrame.descriptionArea.getText().length() >= 201) {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_descriptionlong_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}
			// The blank first entry of factionTypes means no faction was chosen.
			if (GuildCreateFrame.factionBox.getSelectedItem().equals("")) {
				JOptionPane.showMessageDialog(
					ClientFrame.layeredPane,
					ClientFrame.localize("guildcreateframe_failure_nofaction_text"),
					ClientFrame.localize("general_error"),
					JOptionPane.ERROR_MESSAGE
				);
				return;
			}

			String factionType = "";
			// Maps the localized label back to the keyword that is sent, relying on
			// ClientFrame.localize returning the same strings as when factionTypes was built. If
			// no label matches, the empty factionType is sent.
			if (GuildCreateFrame.factionBox.getSelectedItem().equals(ClientFrame.localize("guildcreateframe_factiontype_weapons_text"))) {
				factionType = "Weapons";
			} else if (GuildCreateFrame.factionBox.getSelectedItem().equals(ClientFrame.localize("guildcreateframe_factiontype_tradeskill_text"))) {
				factionType = "Tradeskill";
			} else if (GuildCreateFrame.factionBox.getSelectedItem().equals(ClientFrame.localize("guildcreateframe_factiontype_elemental_text"))) {
				factionType = "Elemental";
			}
			// Disabling both buttons marks the request as pending; GuildCancelListener re-enables
			// them through enableButtons.
			GuildCreateFrame.cancelButton.setEnabled(false);
			GuildCreateFrame.submitButton.setEnabled(false);
			// Fields are joined with "|", which the regexes above keep out of every field. An
			// example command is "name@guildCreate|Iron Wolves|IW|Traders.|Weapons".
			ClientFrame.commandQueue.add(	ClientFrame.playerName
											+ "@guildCreate|" 
											+ GuildCreateFrame.nameField.getText() + "|" 
											+ GuildCreateFrame.callsignField.getText() + "|" 
											+ GuildCreateFrame.descriptionArea.getText() + "|" 
											+ factionType);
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
