/*
 * Hands each timer action to a new TimerTickTask through invokeLater; the handler argument is not
 * stored.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class TimerTickListener implements ActionListener
{

    public final void actionPerformed(ActionEvent arg0)
    {
        SwingUtilities.invokeLater(new TimerTickTask(this));
    }

    TimerTickListener(final ServerMessageHandler serverMessageHandler)
    {
    }
}
