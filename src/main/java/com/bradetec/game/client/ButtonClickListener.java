/*
 * Answers a primary-button click by disabling the clicked button and passing the values captured
 * at construction, unchanged, to a ButtonClickTask that runs later on the Swing event thread.
 */
package com.bradetec.game.client;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

final class ButtonClickListener implements MouseListener
{
    ButtonClickListener(final ServerMessageHandler owner, final JButton btn, final int i, final int j, final HashMap p, final String sp, final String id)
    {
        this.owner = owner;
        this.btn = btn;
        this.i = i;
        this.j = j;
        this.p = p;
        this.sp = sp;
        this.id = id;
    }

    public final void mouseClicked(MouseEvent e)
    {
        // getButton() == 1 matches MouseEvent.BUTTON1, so other buttons do nothing, and so do
        // enter, exit, press and release.
        if(e.getButton() == 1)
        {
            btn.setEnabled(false);
            // invokeLater runs the dialog update after the current mouse event has been fully
            // handled.
            SwingUtilities.invokeLater(new ButtonClickTask(this, i, j, p, sp, id));
        }
    }

    public final void mouseEntered(MouseEvent mouseevent) { }

    public final void mouseExited(MouseEvent mouseevent) { }

    public final void mousePressed(MouseEvent mouseevent) { }

    public final void mouseReleased(MouseEvent mouseevent) { }

    private final HashMap p;
    private final String id;
    private final int i;
    private final int j;
    private final String sp;
    private final JButton btn;
    /**
     * Package-visible so that ButtonClickTask can call showDialogEntries through it.
     */
    ServerMessageHandler owner;
}
