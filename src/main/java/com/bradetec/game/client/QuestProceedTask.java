/*
 * Hides the dialog frame and, if the chat input field is empty, gives focus to the button bar; the
 * listener argument is ignored.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.ChatPanel;

final class QuestProceedTask implements Runnable
{

    public final void run()
    {
        ClientFrame.dialogFrame.setVisible(false);
        if(ChatPanel.inputField.getText().equals(""))
            ClientFrame.buttonBarFrame.requestFocusInWindow();
    }

    QuestProceedTask(QuestProceedListener questproceedlistener)
    {
    }
}
