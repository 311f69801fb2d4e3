package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class BestiaryWindowAction extends AbstractAction
{
    BestiaryWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening only queues a server request and sets bestiaryFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.bestiaryFrame.isVisible())
            {
                ClientFrame.bestiaryFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@bestiaryWindow");
                ClientFrame.bestiaryFrameOn = true;
            }
        }
    }
}
