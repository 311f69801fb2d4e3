package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class BackpackWindowAction extends AbstractAction
{
    BackpackWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening only queues a server request and sets backpackFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.backpackFrame.isVisible())
            {
                ClientFrame.backpackFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@backpackWindow");
                ClientFrame.backpackFrameOn = true;
            }
        }
    }
}
