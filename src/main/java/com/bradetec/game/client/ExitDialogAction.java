/*
 * Exit action that plays a click, warns logged-in players, then offers exit, switch character or
 * cancel.
 */
package com.bradetec.game.client;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

final class ExitDialogAction extends AbstractAction
{
    ExitDialogAction(final ClientFrame client)
    {
    
    }
    
    public final void actionPerformed(final ActionEvent actionEvent)
    {
        ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0D);

        if (ClientFrame.loggedIn)
        {
            // This modal warning is shown before the choice dialog, whatever the player then
            // picks.
            JOptionPane.showMessageDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_coward_warning"), ClientFrame.localize("general_warning"), JOptionPane.WARNING_MESSAGE);
        }

        Object[] choices =
        {
            ClientFrame.localize("myclient_exit_dialog_exit"), ClientFrame.localize("myclient_exit_dialog_switch"), ClientFrame.localize("myclient_exit_dialog_cancel")
        };

        // The returned value is the chosen option's index: 0 (YES_OPTION) logs out, 1 (NO_OPTION)
        // queues switchCharacter, and cancel (2) or closing the dialog (-1) does nothing; cancel
        // is preselected.
        int n = JOptionPane.showOptionDialog(ClientFrame.mainFrame, ClientFrame.localize("myclient_exit_confirmation"), ClientFrame.localize("myclient_exit_confirmation_title"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, choices, choices[2]);

        if (n == JOptionPane.YES_OPTION)
        {
            ClientFrame.logout();
        }
        else if (n == JOptionPane.NO_OPTION)
        {
            ClientFrame.commandQueue.add(ClientFrame.playerName + "@switchCharacter");
        }
    }
}
