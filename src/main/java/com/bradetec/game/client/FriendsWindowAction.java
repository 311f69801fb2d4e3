package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class FriendsWindowAction extends AbstractAction
{
    FriendsWindowAction(final ClientFrame client)
    {
    
    }
    
    /**
     * Hides the window directly. Opening only queues a server request and sets friendsFrameOn;
     * nothing happens unless ClientFrame.isActive() returns true.
     */
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.friendsFrame.isVisible())
            {
                ClientFrame.friendsFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                ClientFrame.commandQueue.add(ClientFrame.playerName + "@friendsWindow");
                ClientFrame.friendsFrameOn = true;
            }
        }
    }
}
