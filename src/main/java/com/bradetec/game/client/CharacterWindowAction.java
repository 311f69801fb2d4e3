package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class CharacterWindowAction extends AbstractAction
{
    CharacterWindowAction(final ClientFrame client)
    {

    }

    /**
     * Hides the window directly. Opening only queues a server request and sets characterFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.characterFrame.isVisible())
            {
                ClientFrame.characterFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@characterWindow");
                ClientFrame.characterFrameOn = true;
            }
        }
    }
}
