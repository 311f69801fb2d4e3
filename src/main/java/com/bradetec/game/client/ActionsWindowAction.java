package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class ActionsWindowAction extends AbstractAction
{
    ActionsWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening only queues a server request and sets actionsFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.actionsFrame.isVisible())
            {
                ClientFrame.actionsFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@actionsWindow");
                ClientFrame.actionsFrameOn = true;
            }
        }
    }
}
