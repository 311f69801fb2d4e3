/*
 * Runnable that starts the client by calling ClientFrame.launch.
 */
package com.bradetec.game.client;

final class ClientStartTask implements Runnable
{
    ClientStartTask(final ClientFrame client)
    {

    }

    public final void run()
    {
        ClientFrame.launch();
    }
}
