package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class GuildWindowAction extends AbstractAction
{
    GuildWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening queues a server request and sets guildFrameOn; nothing
     * happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.guildFrame.isVisible())
            {
                ClientFrame.guildFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@guildWindow");
                ClientFrame.guildFrameOn = true;
            }
        }
    }
}
