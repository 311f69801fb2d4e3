/*
 * Sends a shard contribution on a left click. If GuildFrame.shardContribution is nonzero, it
 * queues a command made of the player name followed by "@guildContribute|S|" and the amount, for
 * example "name@guildContribute|S|5". It then sets the shard spinner back to 0. A press with any
 * mouse button raises the guild frame to the front of the palette layer.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

final class GuildContributeListenerS implements MouseListener {
	GuildContributeListenerS(final GuildFrame frame) { }

	@Override
	public final void mouseClicked(final MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON1) {
			if (GuildFrame.shardContribution == 0) return;
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildContribute|S|" + GuildFrame.shardContribution);
			GuildFrame.shardSpinner.setValue(0);
		}
	}

	@Override
	public final void mouseEntered(final MouseEvent e) { return; }

	@Override
	public final void mouseExited(final MouseEvent e) { return; }

	@Override
	public final void mousePressed(final MouseEvent e) {
		ClientFrame.layeredPane.setLayer(ClientFrame.guildFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);	
	}

	@Override
	public final void mouseReleased(final MouseEvent e) { return; }
	
}
