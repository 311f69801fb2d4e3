/*
 * Runs the deferred half of a button click: the owning handler is asked to show dialog entries for
 * 1 + i with the other captured values, and then the dialog frame is shown again and repainted.
 */
package com.bradetec.game.client;

import java.util.HashMap;

import com.bradetec.game.ui.ChatPanel;

final class ButtonClickTask implements Runnable
{
    ButtonClickTask(ButtonClickListener source, int i, int j, HashMap p, String sp, String id)
    {
        this.source = source;
        this.i = i;
        this.j = j;
        this.p = p;
        this.sp = sp;
        this.id = id;
    }

    public final void run()
    {
        source.owner.showDialogEntries(1 + i, j, p, sp, id);
        // Hiding dialogFrame and then showing it makes Swing display it again once the entries
        // have changed.
        ClientFrame.dialogFrame.setVisible(false);
        ClientFrame.dialogFrame.setVisible(true);
        ClientFrame.layeredPane.repaint();
        // Focus moves to the button bar only when the chat input is empty; otherwise it stays
        // where it is.
        if(ChatPanel.inputField.getText().equals(""))
            ClientFrame.buttonBarFrame.requestFocusInWindow();
    }

    private final HashMap p;
    private final String id;
    private final int i;
    private final String sp;
    private final int j;
    private ButtonClickListener source;
}
