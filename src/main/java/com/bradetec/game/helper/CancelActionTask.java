/*
 * Runs on the Swing event thread after DragResizeHandler detects a press inside a frame's grab
 * area. It hides the popup component and plays a click sound. For trade and corpse frames it also
 * queues a server command on ClientFrame.commandQueue.
 */
package com.bradetec.game.helper;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.ui.ChatPanel;
import com.bradetec.game.ui.CorpseFrame;
import com.bradetec.game.ui.TradeFrame;

import java.awt.Component;

// Hides a frame after its close button is clicked
final class CancelActionTask implements Runnable {

    private final GameFrame sourceFrame;
    private final Component popupComponent;

    CancelActionTask(DragResizeHandler dragResizeHandler, Component popupComponent, GameFrame gameFrame) {
        this.popupComponent = popupComponent;
        this.sourceFrame = gameFrame;
    }

    @Override
    public final void run() {

        // Focus moves to the button bar only when the chat input field holds no text.
        if (ChatPanel.inputField.getText().equals("")) {
            ClientFrame.buttonBarFrame.requestFocusInWindow();
        }

        popupComponent.setVisible(false);
        ClientFrame.playSound("gui_click.mp3", "SFX", false, 1.0);

        // A trade frame is recognised by its title matching the localized trade title; for a
        // partner label "Bob" the command is "<player>@cancelTrade|Bob".
        if (ClientFrame.localize("myclient_tradeframe_title").equals(sourceFrame.title)) {
            String placeholder = ClientFrame.playerName + "@cancelTrade" + '|' + TradeFrame.tradingWithLabel.getText();
            ClientFrame.commandQueue.add(placeholder);
        }

        // Corpse frames are recognised by their content type, and the frame's component name is
        // sent after the pipe.
        if (sourceFrame.content instanceof CorpseFrame) {
            String placeholder = ClientFrame.playerName + "@stopWatchingCorpse" + '|' + sourceFrame.getName();
            ClientFrame.commandQueue.add(placeholder);
        }
    }
}
