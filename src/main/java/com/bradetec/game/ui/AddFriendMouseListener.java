/*
 * Handles clicks on the friends panel's add button. A left click queues an addFriend command with
 * the typed name and clears the field, and pressing any button first raises the friends frame to
 * the palette layer.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;

final class AddFriendMouseListener implements MouseListener {
    AddFriendMouseListener(FriendsPanel friendsPanel) {
    }

    @Override
    public final void mouseClicked(MouseEvent e) {
	// Only the primary button acts; a right or middle click queues nothing and shows no error.
	if (e.getButton() == MouseEvent.BUTTON1) {
	    if (!FriendsPanel.nameField.getText().equals("")) {
                // The button is disabled before the request is queued so a quick second click
                // cannot repeat it; this listener never enables it again.
                FriendsPanel.addButton.setEnabled(false);
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@addFriend|" + FriendsPanel.nameField.getText());
                FriendsPanel.nameField.setText("");
            } else {
                JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("friendsframe_failure_noname_text"), ClientFrame.localize("general_error"), JOptionPane.ERROR_MESSAGE);
            }
	}
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
	// mousePressed fires before mouseClicked, so the frame is already in front when the click is
	// handled; position 0 puts it above others in that layer.
	ClientFrame.layeredPane.setLayer(ClientFrame.friendsFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }
}
