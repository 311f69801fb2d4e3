/*
 * Handles the Ctrl key binding by ending any running attack and then refreshing the cursor for the
 * pointer's current position, because a key press carries no mouse coordinates.
 */
package com.bradetec.game.client;

import java.awt.MouseInfo;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

final class CtrlMouseAction extends AbstractAction
{
    CtrlMouseAction(final ClientFrame client)
    {
        
    }
    
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        // Acts only for the "CTRL" command and only when ClientFrame.isActive() returns true.
        if (ClientFrame.isActive() && actionEvent.getActionCommand().equals("CTRL"))
        {
            if (ClientFrame.attacking)
            {
                ClientFrame.musicOn = true;
                ClientFrame.stopAttack();
            }
            // Screen coordinates become layeredPane coordinates by subtracting the pane's screen
            // origin; a pointer at x 500 with the pane at x 120 gives 380.
            final int mouseX = (int)(MouseInfo.getPointerInfo().getLocation().getX() - ClientFrame.layeredPane.getLocationOnScreen().getX());
            final int mouseY = (int)(MouseInfo.getPointerInfo().getLocation().getY() - ClientFrame.layeredPane.getLocationOnScreen().getY());
            ClientFrame.updateCursor(new MouseEvent(ClientFrame.layeredPane, 0, 0L, 0, mouseX, mouseY, 0, false));
        }
    }

}
