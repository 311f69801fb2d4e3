/*
 * Timer task that, on each run, queues a ping command tagged with the stored player id.
 */
package com.bradetec.game.client;

import java.util.TimerTask;

final class PingTimerTask extends TimerTask
{
    private final String playerId;

    PingTimerTask(final ClientFrame client, final String playerId)
    {
        this.playerId = playerId;
    }

    public final void run()
    {
        // nanoTime readings are meaningful only relative to other readings from the same JVM.
        ClientFrame.commandQueue.add(playerId + "@ping|" + System.nanoTime());
    }
}
