package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CollectionsWindowAction extends AbstractAction
{
    CollectionsWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening only queues a server request and sets collectionsFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.collectionsFrame.isVisible())
            {
                ClientFrame.collectionsFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@collectionsWindow");
                ClientFrame.collectionsFrameOn = true;
            }
        }
    }
}
