/*
 * Toggles the health/mana frame while the client is active. Hiding it returns focus to the button
 * bar; showing it first puts the frame at the front of the palette layer.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JLayeredPane;

final class PanelToggleAction extends AbstractAction
{
    PanelToggleAction(final ClientFrame client)
    {
    
    }

    public final void actionPerformed(final ActionEvent actionEvent)
    {
        if (ClientFrame.isActive())
        {
            if (ClientFrame.healthManaFrame.isVisible())
            {
                ClientFrame.healthManaFrame.setVisible(false);
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
            else
            {
                // Setting the layer before setVisible makes the frame appear above default-layer
                // components as soon as it shows.
                ClientFrame.layeredPane.setLayer(ClientFrame.healthManaFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
                ClientFrame.healthManaFrame.setVisible(true);
            }
        }
    }
}
