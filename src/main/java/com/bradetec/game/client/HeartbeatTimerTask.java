/*
 * Timer task that calls ClientFrame.gameState2.update on each scheduled run.
 */
package com.bradetec.game.client;

import java.util.TimerTask;

final class HeartbeatTimerTask extends TimerTask
{
    HeartbeatTimerTask(final ClientFrame client)
    {

    }

    public final void run()
    {
        ClientFrame.gameState2.update();
    }
}
