/*
 * On a primary-button click, disables both buttons it holds, adds a quest-accept command to
 * ClientFrame.commandQueue, and schedules QuestAcceptTask to hide the dialog on the Swing event
 * thread.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

final class QuestAcceptListener implements MouseListener
{

    public final void mouseClicked(MouseEvent e)
    {
        if(e.getButton() == 1)
        {
            // Both stored buttons are disabled, not only the one that carries this listener.
            btn1.setEnabled(false);
            btn4.setEnabled(false);
            // The command is the player name, then "@questAccept|", then owner.pendingCount as
            // read at click time, so a pendingCount of 3 gives a string ending "@questAccept|3".
            ClientFrame.commandQueue.add((new StringBuilder(String.valueOf(ClientFrame.playerName))).append("@questAccept|").append(owner.pendingCount).toString());
            SwingUtilities.invokeLater(new QuestAcceptTask(this));
        }
    }

    public final void mouseEntered(MouseEvent mouseevent) { }

    public final void mouseExited(MouseEvent mouseevent) { }

    public final void mousePressed(MouseEvent mouseevent) { }

    public final void mouseReleased(MouseEvent mouseevent) { }

    QuestAcceptListener(final ServerMessageHandler owner, final JButton btn1, final JButton btn4)
    {
        this.owner = owner;
        this.btn1 = btn1;
        this.btn4 = btn4;
    }

    private ServerMessageHandler owner;
    private final JButton btn1;
    private final JButton btn4;
}
