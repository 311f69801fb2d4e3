/*
 * Appends a chat line to the chat panel's list model as "category|message", dropping "game"
 * messages unless FILTER_GREY_MESSAGES_ON is "false". It then optionally scrolls to the bottom
 * and, while the client is active, returns focus to the play area.
 */
package com.bradetec.game.client;

import com.bradetec.game.ui.ChatPanel;

final class ChatMessageTask implements Runnable
{
    private final String category;
    private final String message;

    ChatMessageTask(final String category, final String message)
    {
        this.category = category;
        this.message = message;
    }

    public final void run()
    {
        if ((!this.category.equals("game")) || (this.category.equals("game")) && (ClientFrame.settings.getProperty("FILTER_GREY_MESSAGES_ON").equals("false")))
        {
            ChatPanel.messageListModel.addElement(this.category + "|" + this.message);

            if (ChatPanel.autoScrollCheckBox.isSelected())
            {
                // A fresh one-shot listener scrolls on the next scrollbar adjustment, which
                // follows the list growing, and then removes itself.
                ScrollToBottomListener scrollToBottomListener = new ScrollToBottomListener(this);
                ChatPanel.verticalScrollBar.addAdjustmentListener(scrollToBottomListener);
            }

            if (ClientFrame.isActive())
            {
                // Sets focus on play area
                ClientFrame.buttonBarFrame.requestFocusInWindow();
            }
        }
    }
}
