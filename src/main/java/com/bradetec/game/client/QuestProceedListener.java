/*
 * On a primary-button click, disables its one button, adds a quest-proceed command to
 * ClientFrame.commandQueue, and schedules QuestProceedTask to hide the dialog afterwards.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

final class QuestProceedListener implements MouseListener
{

    public final void mouseClicked(MouseEvent e)
    {
        if(e.getButton() == 1)
        {
            btn.setEnabled(false);
            // Built from the player name, "@questProceed|" and owner.pendingCount as read now, so
            // a pendingCount of 2 gives a string ending "@questProceed|2".
            ClientFrame.commandQueue.add((new StringBuilder(String.valueOf(ClientFrame.playerName))).append("@questProceed|").append(owner.pendingCount).toString());
            SwingUtilities.invokeLater(new QuestProceedTask(this));
        }
    }

    public final void mouseEntered(MouseEvent mouseevent) { }

    public final void mouseExited(MouseEvent mouseevent) { }

    public final void mousePressed(MouseEvent mouseevent) { }

    public final void mouseReleased(MouseEvent mouseevent) { }

    QuestProceedListener(final ServerMessageHandler owner, final JButton btn)
    {
        this.owner = owner;
        this.btn = btn;
    }

    private ServerMessageHandler owner;
    private final JButton btn;
}
