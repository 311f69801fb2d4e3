package com.bradetec.game.client;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.image.BufferedImage;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.ActionsPanel;
import com.bradetec.game.ui.BackpackPanel;
import com.bradetec.game.ui.GMDevControlFrame;
import com.bradetec.game.ui.MarketplaceFrame;
import com.bradetec.game.ui.ShopFrame;

/**
 * Handles replies from the server. Each handler below takes the fields of one reply as a String
 * array and updates the static state of the client windows.
 */
public final class ServerMessageHandler implements Runnable {
	private ObjectInputStream input;
	private String sessionPrefix;
	private String playerName;
	private String lastCommand;
	int messageCount = 0;
	private ArrayList pendingMessages = new ArrayList<>();

	/**
	 * Fills the character slot arrays from the reply, then rebuilds the four slot panels. The
	 * reply is either a single "EMPTY" field or ten fields per character, so values.length must be
	 * a multiple of ten or values[i + 9] throws. Slots are filled in reply order from index 0, and
	 * slots past the last character keep whatever they held before. This method only adds
	 * components to the panels, so callers empty the panels and reset the names to "null" before
	 * asking for the list again.
	 */
	private static void refreshCharacterSlots(String[] values) {
		if (!values[0].equals("EMPTY")) {
			int slotIndex = 0;

			// each character is sent as ten consecutive fields
			for (int i = 0; i < values.length; i += 10) {
				CharacterCreationWindow.slotIds[slotIndex] = values[i];
				CharacterCreationWindow.slotNames[slotIndex] = values[i + 1];
				CharacterCreationWindow.slotClasses[slotIndex] = values[i + 2];
				CharacterCreationWindow.slotLevels[slotIndex] = values[i + 3];
				CharacterCreationWindow.slotRaces[slotIndex] = values[i + 4];
				CharacterCreationWindow.slotGenders[slotIndex] = values[i + 5];
				CharacterCreationWindow.slotImages[slotIndex] = values[i + 6];
				// Integer.parseInt throws NumberFormatException if the score field is not numeric.
				CharacterCreationWindow.slotScores[slotIndex] = Integer.parseInt(values[i + 7]);
				CharacterCreationWindow.slotFlags[slotIndex] = values[i + 8];
				CharacterCreationWindow.slotTitles[slotIndex] = values[i + 9];
				slotIndex++;
			}
		}

		int slotIndex;
		for (slotIndex = 0; slotIndex < 4; slotIndex++) {
			// The literal string "null" marks an empty slot, which gets a create button in the
			// else branch instead of play and delete buttons.
			if (!CharacterCreationWindow.slotNames[slotIndex].equals("null")) {
				Launcher.logger.trace(String.valueOf(String.valueOf(CharacterCreationWindow.slotIds[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotTitles[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotClasses[slotIndex]))
						.concat("\t")
						.concat(String.valueOf(CharacterCreationWindow.slotLevels[slotIndex])));
				CharacterCreationWindow.infoLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				CharacterCreationWindow.spriteLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				CharacterCreationWindow.detailLabels[slotIndex].setFont(ClientFrame.gameFont.deriveFont(0, 12.0F));
				CharacterCreationWindow.infoLabels[slotIndex].setText(CharacterCreationWindow.slotNames[slotIndex]);
				// "N" means no title. A title is shown in spriteLabels and placed before the name
				// in infoPanel below.
				if (!CharacterCreationWindow.slotTitles[slotIndex].equals("N")) {
					CharacterCreationWindow.spriteLabels[slotIndex].setText(CharacterCreationWindow.slotTitles[slotIndex]);
				}

				CharacterCreationWindow.detailLabels[slotIndex].setText(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_levelLabel_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotLevels[slotIndex])));
				if (CharacterCreationWindow.slotRaces[slotIndex].equals("Human") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Human") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Orc") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.orcMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Orc") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.orcFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Tundrian") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.tundrianMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Tundrian") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.tundrianFemaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Brimlock") && CharacterCreationWindow.slotGenders[slotIndex].equals("M")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.brimlockMaleIcon);
				} else if (CharacterCreationWindow.slotRaces[slotIndex].equals("Brimlock") && CharacterCreationWindow.slotGenders[slotIndex].equals("F")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.brimlockFemaleIcon);
				} else if (CharacterCreationWindow.slotGenders[slotIndex].equals("D")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.devIcon);
				} else if (CharacterCreationWindow.slotGenders[slotIndex].equals("G")) {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.gmIcon);
				} else {
					CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(CharacterCreationWindow.humanMaleIcon);
				}

				// a custom image replaces the default race icon
				if (!CharacterCreationWindow.slotImages[slotIndex].equals("no")) {
					if (CharacterCreationWindow.slotImages[slotIndex].endsWith(".gif")) {
						CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(GifLoader.getInstance().loadIcon("res/images/".concat(String.valueOf(CharacterCreationWindow.slotImages[slotIndex]))));
					} else {
						BufferedImage characterImage = (BufferedImage) ImageLoader.getInstance().load("res/images/".concat(String.valueOf(CharacterCreationWindow.slotImages[slotIndex]))).getImage();
						CharacterCreationWindow.descriptionLabels[slotIndex].setIcon(new ImageIcon(characterImage));
					}
				}

				GridBagLayout gridBagLayout = new GridBagLayout();
				gridBagLayout.columnWidths = new int[4];
				gridBagLayout.rowHeights = new int[7];
				// The weights of 1.0 on columns 0 and 2 share the spare width and keep column 1
				// centred. The trailing 4.9E-324 is Double.MIN_VALUE.
				gridBagLayout.columnWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				gridBagLayout.rowWeights = new double[]{1.0D, 0.0D, 0.0D, 0.0D, 0.0D, 1.0D, 4.9E-324D};
				CharacterCreationWindow.spritePanels[slotIndex].setBackground(ClientFrame.backgroundColor);
				CharacterCreationWindow.spritePanels[slotIndex].setLayout(gridBagLayout);
				// A DEV or GM prefix on the displayed name takes precedence over the score bands,
				// and a "y" flag below overrides every colour. Score bands: -10000 is not below
				// -10000, so it gets colorBelowNeg8000. -2000 through 1999 is neutral. 10000 gets
				// colorUpTo10000, and 10001 gets colorAbove10000.
				if (CharacterCreationWindow.infoLabels[slotIndex].getText().startsWith("DEV ")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.devColor);
				} else if (CharacterCreationWindow.infoLabels[slotIndex].getText().startsWith("GM ")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.gmColor);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -10000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelowNeg10000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -8000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelowNeg8000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -6000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelowNeg6000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -4000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelowNeg4000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < -2000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelowNeg2000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 2000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorNeutral);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 4000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelow4000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 6000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelow6000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] < 8000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorBelow8000);
				} else if (CharacterCreationWindow.slotScores[slotIndex] <= 10000) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorUpTo10000);
				} else {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.colorAbove10000);
				}

				if (CharacterCreationWindow.slotFlags[slotIndex].equals("y")) {
					CharacterCreationWindow.infoLabels[slotIndex].setForeground(ClientFrame.highlightColor);
				}

				CharacterCreationWindow.spriteLabels[slotIndex].setForeground(ClientFrame.infoColor);
				JPanel infoPanel = new JPanel();
				if (!CharacterCreationWindow.slotTitles[slotIndex].equals("N")) {
					infoPanel.add(CharacterCreationWindow.spriteLabels[slotIndex]);
				}

				infoPanel.add(CharacterCreationWindow.infoLabels[slotIndex]);
				infoPanel.setBackground(ClientFrame.backgroundColor);
				GridBagConstraints infoPanelConstraints = new GridBagConstraints();
				infoPanelConstraints.insets = new Insets(0, 0, 5, 5);
				infoPanelConstraints.gridx = 1;
				infoPanelConstraints.gridy = 1;
				CharacterCreationWindow.spritePanels[slotIndex].add(infoPanel, infoPanelConstraints);
				GridBagConstraints levelLabelConstraints = new GridBagConstraints();
				levelLabelConstraints.insets = new Insets(0, 0, 5, 5);
				levelLabelConstraints.gridx = 1;
				levelLabelConstraints.gridy = 2;
				CharacterCreationWindow.detailLabels[slotIndex].setForeground(ClientFrame.colorNone);
				CharacterCreationWindow.spritePanels[slotIndex].add(CharacterCreationWindow.detailLabels[slotIndex], levelLabelConstraints);
				GridBagConstraints imagePanelConstraints = new GridBagConstraints();
				imagePanelConstraints.insets = new Insets(0, 0, 5, 5);
				imagePanelConstraints.gridx = 1;
				imagePanelConstraints.gridy = 3;
				CharacterCreationWindow.spritePanels[slotIndex].add(CharacterCreationWindow.descriptionLabels[slotIndex], imagePanelConstraints);
				CharacterCreationWindow.spritePanels[slotIndex].setBorder(CharacterCreationWindow.etchedBorder);
				JButton playButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_playBtn_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex])));
				playButton.setForeground(ClientFrame.colorNone);
				playButton.setBackground(ClientFrame.backgroundColor);
				playButton.setOpaque(true);
				playButton.setFont(ClientFrame.gameFont.deriveFont(0, 14.0F));
				GridBagConstraints playButtonConstraints = new GridBagConstraints();
				playButtonConstraints.insets = new Insets(0, 0, 5, 5);
				playButtonConstraints.gridx = 1;
				playButtonConstraints.gridy = 4;
				CharacterCreationWindow.spritePanels[slotIndex].add(playButton, playButtonConstraints);
				JButton deleteButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_deleteBtn_text"))).concat(" ").concat(String.valueOf(CharacterCreationWindow.slotNames[slotIndex])));
				deleteButton.setForeground(ClientFrame.colorNotMet);
				deleteButton.setBackground(ClientFrame.backgroundColor);
				deleteButton.setOpaque(true);
				deleteButton.setFont(ClientFrame.gameFont.deriveFont(0, 12.0F));
				GridBagConstraints deleteButtonConstraints = new GridBagConstraints();
				// 14 is GridBagConstraints.SOUTHEAST. With gridwidth 2, the button spans columns 1
				// and 2 and sits in their lower right corner.
				deleteButtonConstraints.anchor = 14;
				deleteButtonConstraints.gridwidth = 2;
				deleteButtonConstraints.gridx = 1;
				deleteButtonConstraints.gridy = 5;
				CharacterCreationWindow.spritePanels[slotIndex].add(deleteButton, deleteButtonConstraints);
				Component[] components = CharacterCreationWindow.spritePanels[slotIndex].getComponents();

				// bind the slot's buttons to their actions by their labels
				for (int buttonIndex = 0; buttonIndex < components.length; buttonIndex++) {
					Component c;
					if ((c = components[buttonIndex]) instanceof JButton) {
						// The buttons are found by their full label, which is the localized text
						// plus a space plus the character name, so these strings must match the
						// ones built above. setAction replaces the button text with the action's
						// name, so setText afterwards restores the label.
						if (((JButton) c).getText().equals(ClientFrame.localize("character_slot_playBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex])) {
							((JButton) c).getActionMap().put("playButtonPress", CharacterCreationWindow.exitAction);
							((JButton) c).setAction(CharacterCreationWindow.exitAction);
							((JButton) c).setText(ClientFrame.localize("character_slot_playBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex]);
						} else if (((JButton) c).getText().equals(ClientFrame.localize("character_slot_deleteBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex])) {
							((JButton) c).getActionMap().put("deleteButtonPress", CharacterCreationWindow.randomizeAction);
							((JButton) c).setAction(CharacterCreationWindow.randomizeAction);
							((JButton) c).setText(ClientFrame.localize("character_slot_deleteBtn_text") + " " + CharacterCreationWindow.slotNames[slotIndex]);
						}
					}
				}
			} else {
				CharacterCreationWindow.spritePanels[slotIndex].setBorder(CharacterCreationWindow.etchedBorder);
				CharacterCreationWindow.spritePanels[slotIndex].setBackground(ClientFrame.backgroundColor);
				GridBagLayout gridBagLayout = new GridBagLayout();
				gridBagLayout.columnWidths = new int[4];
				gridBagLayout.rowHeights = new int[4];
				gridBagLayout.columnWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				gridBagLayout.rowWeights = new double[]{1.0D, 0.0D, 1.0D, 4.9E-324D};
				CharacterCreationWindow.spritePanels[slotIndex].setLayout(gridBagLayout);
				// Slot numbers shown to the player are one-based: slot index 2 reads as the create
				// label followed by "3".
				JButton createButton = new JButton(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_createBtn_text"))).concat(" ").concat(String.valueOf(slotIndex + 1)));
				createButton.setForeground(ClientFrame.colorNone);
				createButton.setBackground(ClientFrame.backgroundColor);
				createButton.setOpaque(true);
				createButton.setFont(ClientFrame.gameFont.deriveFont(0, 15.0F));
				GridBagConstraints createButtonConstraints = new GridBagConstraints();
				createButtonConstraints.insets = new Insets(0, 0, 5, 5);
				createButtonConstraints.gridx = 1;
				createButtonConstraints.gridy = 1;
				CharacterCreationWindow.spritePanels[slotIndex].add(createButton, createButtonConstraints);
				Launcher.logger.trace(String.valueOf(String.valueOf(ClientFrame.localize("character_slot_createBtn_text"))).concat(" ").concat(String.valueOf(slotIndex + 1)));
				Component[] components = CharacterCreationWindow.spritePanels[slotIndex].getComponents();

				for (int buttonIndex = 0; buttonIndex < components.length; buttonIndex++) {
					Component component;
					// This uses the same label match as for the play and delete buttons, so the
					// text here must equal the text given to createButton.
					if ((component = components[buttonIndex]) instanceof JButton && ((JButton) component).getText().equals(ClientFrame.localize("character_slot_createBtn_text") + " " + (slotIndex + 1))) {
						((JButton) component).getActionMap().put("createButtonPress", CharacterCreationWindow.resetAction);
						((JButton) component).setAction(CharacterCreationWindow.resetAction);
						((JButton) component).setText(ClientFrame.localize("character_slot_createBtn_text") + " " + (slotIndex + 1));
					}
				}
			}

			// This runs once per slot inside the outer loop, so all four panels are repainted
			// after each slot is rebuilt.
			for (int createButtonIndex = 0; createButtonIndex < 4; createButtonIndex++) {
				CharacterCreationWindow.spritePanels[createButtonIndex].repaint();
			}
		}

	}

	/**
	 * values[0] is the character name and values[1] is "true" on success. values[2], the failure
	 * reason, is read only when values[1] is not "true". The character buttons are re-enabled
	 * whatever the outcome.
	 */
	private void onDeleteCharacterResult(String[] values) {
		CharacterCreationWindow.enableCharacterButtons();
		String result;
		if ((result = values[1]).equals("true")) {
			Launcher.logger.info(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_delete_success"))));

			for (int i = 0; i < 4; i++) {
				// Clearing every panel and resetting every name to "null" lets a slot the server
				// no longer returns render as empty when the list comes back.
				CharacterCreationWindow.spritePanels[i].removeAll();
				CharacterCreationWindow.slotNames[i] = "null";
			}

			CharacterCreationWindow.sendRequest(this.sessionPrefix + "@getCharacters|" + CharacterCreationWindow.accountName);
		} else if (values[2].equals("young")) {
			Launcher.logger.error("(" + values[0] + ") " + ClientFrame.localize("character_slot_delete_failure_young"));
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure_young"), ClientFrame.localize("general_error"), 0);
		} else if (values[2].equals("playing")) {
			Launcher.logger.error("(" + values[0] + ") " + ClientFrame.localize("character_slot_delete_failure_playing"));
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure_playing"), ClientFrame.localize("general_error"), 0);
		} else {
			Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_delete_failure"))));
			JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_delete_failure"), ClientFrame.localize("general_error"), 0);
		}

	}

	/**
	 * values[2] is read before the result is checked, so the reply needs three fields even on
	 * success. A result other than "true" or "false" only re-enables the buttons.
	 */
	private void onCreateCharacterResult(String[] values) {
		CharacterCreationWindow.enableCharacterButtons();
		String result;
		String reason = values[2];
		if ((result = values[1]).equals("true")) {
			Launcher.logger.trace(String.valueOf(String.valueOf(values[0])).concat(" ").concat(String.valueOf(ClientFrame.localize("character_slot_create_success"))));

			for (int i = 0; i < 4; i++) {
				CharacterCreationWindow.spritePanels[i].removeAll();
				CharacterCreationWindow.slotNames[i] = "null";
			}

			CharacterCreationWindow.sendRequest(this.sessionPrefix + "@getCharacters|" + CharacterCreationWindow.accountName);
			CharacterCreationWindow.mainPanel.add(CharacterCreationWindow.characterListPanel);
			CharacterCreationWindow.creationFrame.setVisible(false);
			// The creation form is reset to its starting state: every attribute spinner is
			// re-enabled and set to 10, and the name field is cleared.
			CharacterCreationWindow.strengthSpinner.setEnabled(true);
			CharacterCreationWindow.strengthModel.setValue(10);
			CharacterCreationWindow.constitutionSpinner.setEnabled(true);
			CharacterCreationWindow.constitutionModel.setValue(10);
			CharacterCreationWindow.dexteritySpinner.setEnabled(true);
			CharacterCreationWindow.dexterityModel.setValue(10);
			CharacterCreationWindow.intelligenceSpinner.setEnabled(true);
			CharacterCreationWindow.intelligenceModel.setValue(10);
			CharacterCreationWindow.nameField.setText("");
		} else if (result.equals("false")) {
			if (reason.equals("SwearWord")) {
				// optionType 0 is YES_NO_OPTION, and an answer of 0 is YES_OPTION. A yes resends
				// the creation request with "override-" placed before the server port.
				int answer = JOptionPane.showConfirmDialog(CharacterCreationWindow.frame, ClientFrame.localize("myclient_override_swear"), ClientFrame.localize("myclient_override_swear_title"), 0);
				if (answer == 0) {
					CharacterCreationWindow.sendRequest(this.sessionPrefix + "@createCharacter|" + CharacterCreationWindow.accountName
							+ "|override-"
							+ CharacterCreationWindow.serverPort
							+ "|"
							+ CharacterCreationWindow.serverAddress
							+ "|"
							+ CharacterCreationWindow.serverName
							+ "|"
							+ CharacterCreationWindow.strength
							+ "|"
							+ CharacterCreationWindow.constitution
							+ "|"
							+ CharacterCreationWindow.dexterity
							+ "|"
							+ CharacterCreationWindow.intelligence);
				} else {
					Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" could not be created due to: ").concat(String.valueOf(reason)));
					// The message key is built from the reason, for example
					// "character_slot_create_failure_SwearWord". Message type 2 is
					// WARNING_MESSAGE.
					JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_create_failure_" + reason), ClientFrame.localize("general_error"), 2);
				}
			} else {
				Launcher.logger.error(String.valueOf(String.valueOf(values[0])).concat(" could not be created due to: ").concat(String.valueOf(reason)));
				JOptionPane.showMessageDialog(CharacterCreationWindow.mainPanel, ClientFrame.localize("character_slot_create_failure_" + reason), ClientFrame.localize("general_error"), 2);
			}
		}

	}

	/**
	 * "P" drives flashTimer and "F" drives pulseTimer, each only while the actions frame is
	 * visible; otherwise the reply has no effect. The count is values[1] + 1. For example, "5"
	 * gives a count of 6, and each matching cell of the 9 by 10 action grid gets an id of 5 and a
	 * count of 6. "P" matches cells by actionTexts and "F" matches them by actionTips.
	 */
	private void startCountdownTimer(String[] values) {
		String type;
		if ((type = values[0]).equals("P")) {
			if (ClientFrame.actionsFrame.isVisible()) {
				ActionsPanel.flashCount = Integer.parseInt(values[1]) + 1;

				for (int row = 0; row < 9; row++) {
					for (int col = 0; col < 10; col++) {
						if (ActionsPanel.actionNames[row][col].equals("I") && ActionsPanel.actionTexts[row][col].equals("Y")) {
							ActionsPanel.actionIds[row][col] = ActionsPanel.flashCount - 1;
							ActionsPanel.actionCounts[row][col] = ActionsPanel.flashCount;
						}
					}
				}

				// The old timer is stopped before it is replaced, so a repeated reply never leaves
				// two timers updating the same counts.
				if (ActionsPanel.flashTimer != null) {
					ActionsPanel.flashTimer.stop();
				}

				ActionsPanel.flashTimer = new Timer(1000, new CountdownTimerListener(this));
				// An initial delay of 0 makes the first tick fire as soon as the timer starts, and
				// later ticks follow every 1000 ms.
				ActionsPanel.flashTimer.setInitialDelay(0);
				ActionsPanel.flashTimer.start();
			}
		} else if (type.equals("F") && ClientFrame.actionsFrame.isVisible()) {
			ActionsPanel.pulseCount = Integer.parseInt(values[1]) + 1;

			for (int row = 0; row < 9; row++) {
				for (int col = 0; col < 10; col++) {
					if (ActionsPanel.actionNames[row][col].equals("I") && ActionsPanel.actionTips[row][col].equals("Y")) {
						ActionsPanel.actionIds[row][col] = ActionsPanel.pulseCount - 1;
						ActionsPanel.actionCounts[row][col] = ActionsPanel.pulseCount;
					}
				}
			}

			if (ActionsPanel.pulseTimer != null) {
				ActionsPanel.pulseTimer.stop();
			}

			ActionsPanel.pulseTimer = new Timer(1000, new SecondCountdownTimerListener(this));
			ActionsPanel.pulseTimer.setInitialDelay(0);
			ActionsPanel.pulseTimer.start();
		}

	}

	private static void onGuildNameChangeResult(String[] values) {
		boolean success;
		// Boolean.parseBoolean is true only for "true", ignoring case. Any other value takes the
		// failure path, where values[1] holds the reason. A reason not listed below leaves the
		// message empty.
		if (success = Boolean.parseBoolean(values[0])) {
			String oldName = values[1];
			String newName = values[2];
			String message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_success")
					.replace("[OLD_NAME]", oldName)
					.replace("[NEW_NAME]", newName);
			ClientFrame.showMessage("server", message);
			GMDevControlFrame.playersTable.setText("");
			GMDevControlFrame.guildTagField.setText("");
		} else {
			String reason = values[1];
			String message = "";
			if (reason.equals("doesnotexist")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_change_error_doesnotexist");
			} else if (reason.equals("exists")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_exists");
			} else if (reason.equals("long")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_long");
			} else if (reason.equals("alphanumericonly")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_alphanumericonly");
			} else if (reason.equals("blank")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_changeguildtag_error_blank");
			}
			ClientFrame.showMessage("server", message);
		}

	}

	private static void onPetNameChangeResult(String[] values) {
		boolean success;
		if (success = Boolean.parseBoolean(values[0])) {
			// Long.parseLong throws NumberFormatException if the entity id is not numeric.
			long entityId = Long.parseLong(values[1]);
			String oldName = values[2];
			String newName = values[3];
			String message = ClientFrame.localize("gmdevcontrolframe_names_changepet_success")
					.replace("[ENTITY_ID]", String.valueOf(entityId))
					.replace("[OLD_NAME]", oldName)
					.replace("[NEW_NAME]", newName);
			ClientFrame.showMessage("server", message);
			GMDevControlFrame.petNameField.setText("");
			GMDevControlFrame.petIdField.setText("");
		} else {
			String reason = values[1];
			String message = "";
			if (reason.equals("nopetentityid")) {
				message = ClientFrame.localize("gmdevcontrolframe_names_change_error_nopetentityid");
			} else if (reason.equals("short")) {
				message = ClientFrame.localize("myclient_change_name_failure_short");
			} else if (reason.equals("long")) {
				message = ClientFrame.localize("myclient_change_name_failure_long");
			} else if (reason.equals("alphaonly")) {
				message = ClientFrame.localize("myclient_change_name_failure_alphaonly");
			}
			ClientFrame.showMessage("server", message);
		}

	}

	private static void showDailyQuestReset() {
		ClientFrame.showMessage("quests", ClientFrame.localize("myclient_server_daily_quest_reset"));
	}

	/**
	 * invokeLater runs the task on the Swing event dispatch thread after events already queued
	 * there. The queue methods below defer their work in the same way.
	 */
	private void queueLoginUpdate(String[] values) {
		SwingUtilities.invokeLater(new QuestCompleteTask(this, values));
	}

	/**
	 * Each field is one message. It is split on '-' into a localization key and its arguments, so
	 * "key-a-b" gives the key "key" and the arguments "a" and "b". An argument that itself
	 * contains '-' is split into several arguments.
	 */
	private void showRarityServerMessages(String[] values) {
		String[] entries = values;
		int entryCount = values.length;

		for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
			// each entry is a message key followed by its arguments, separated by '-'
			String[] parts = entries[entryIndex].split("-");
			String message = ClientFrame.localize(parts[0]);
			String[] arguments = new String[parts.length - 1];

			for (int i = 0; i < parts.length - 1; i++) {
				arguments[i] = parts[i + 1];
			}

			message = applyReplacements(message, arguments);
			// These replacements run after the arguments are applied, so a rarity key passed as an
			// argument is still shown in localized form.
			message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		}

	}

	private void queueInventoryUpdate(String[] values) {
		SwingUtilities.invokeLater(new InventorySlotUpdater(this, values));
	}

	/**
	 * Requests fresh content for each open window that shows inventory-dependent data. The shop
	 * and the marketplace are refreshed only when tab 1 is selected. BackpackPanel.rebuilt is set
	 * on this thread before the deferred refresh task is queued.
	 */
	private void refreshOpenWindows(String[] values) {
		if (ClientFrame.shopFrame.isVisible() && ShopFrame.shopTabs.getSelectedIndex() == 1) {
			ClientFrame.commandQueue.add(ClientFrame.characterName + "@shopSellWindow");
		}

		if (ClientFrame.enchantingFrame.isVisible()) {
			ClientFrame.commandQueue.add(ClientFrame.characterName + "@enchantingWindow");
			ClientFrame.commandQueue.add(ClientFrame.characterName + "@enchantingMergeWindow");
		}

		if (ClientFrame.guildFrame.isVisible()) {
			ClientFrame.commandQueue.add(ClientFrame.characterName + "@guildLevelWindow");
		}

		if (ClientFrame.marketplaceFrame.isVisible() && MarketplaceFrame.tabs.getSelectedIndex() == 1) {
			ClientFrame.commandQueue.add(ClientFrame.characterName + "@marketplaceListWindow");
		}

		BackpackPanel.rebuilt = true;
		SwingUtilities.invokeLater(new WindowRefreshTask(this, values));
	}

	private void queueMarketUpdate(String[] values) {
		SwingUtilities.invokeLater(new MarketUpdateTask(this, values));
	}

	private void queueServerNotice(String[] values) {
		SwingUtilities.invokeLater(new MarketplaceListingBuilder(this, values));
	}

	private void onMarketBuyResult(String[] values) {
		Boolean success;
		if (success = Boolean.parseBoolean(values[0])) {
			// values[1] carries the message arguments joined by '-'. On failure, values[1] instead
			// completes the message key, as in "marketplaceframe_buy_fail_" plus the reason.
			String message = applyReplacements(ClientFrame.localize("marketplaceframe_buy_success"), values[1].split("-"));
			message = message.replace("rarity_uncommon", ClientFrame.localize("rarity_uncommon"));
			message = message.replace("rarity_rare", ClientFrame.localize("rarity_rare"));
			message = message.replace("rarity_uber", ClientFrame.localize("rarity_uber"));
			message = message.replace("rarity_legendary", ClientFrame.localize("rarity_legendary"));
			message = message.replace("rarity_event", ClientFrame.localize("rarity_event"));
			ClientFrame.showMessage("server", message);
		} else {
			ClientFrame.showMessage("server", ClientFrame.localize("marketplaceframe_buy_fail_" + values[1]));
		}

	}
}
