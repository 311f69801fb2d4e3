/*
 * Toggles the GM/developer control frame while the client is active, only for players whose name
 * starts with "DEV " or "GM ". Hiding returns focus to the button bar; showing first moves the
 * frame to the palette layer.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JLayeredPane;

final class DevPanelAction extends AbstractAction
{
    DevPanelAction(final ClientFrame client)
    {
		
	}
    
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if ((ClientFrame.playerName.startsWith("DEV ") || ClientFrame.playerName.startsWith("GM ")))
            {
                if (ClientFrame.gmDevControlFrame.isVisible())
                {
                    ClientFrame.gmDevControlFrame.setVisible(false);
                    ClientFrame.buttonBarFrame.requestFocusInWindow();
                }
                else
                {
                	// Palette layer, position 0 places the frame above default-layer components
                	// and in front within its layer.
                	ClientFrame.layeredPane.setLayer(ClientFrame.gmDevControlFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
                    ClientFrame.gmDevControlFrame.setVisible(true);
                }
            }
        }
    }
}
