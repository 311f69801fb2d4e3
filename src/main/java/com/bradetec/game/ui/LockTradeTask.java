/*
 * When run, queues the text playerName@lockTrade|y on the client command queue.
 */
package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;

final class LockTradeTask implements Runnable
{
    @Override
    public final void run()
    {
        ClientFrame.commandQueue.add( ClientFrame.playerName + "@lockTrade|y" );
    }
}
