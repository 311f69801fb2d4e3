/*
 * Timer task that, when SHOW_TIP_MESSAGES is "true", shows a random localized tip as a server
 * message, prefixed with the localized "tips" label.
 */
package com.bradetec.game.client;

import java.util.TimerTask;

final class TipTimerTask extends TimerTask
{
    private ClientFrame client;

    TipTimerTask(final ClientFrame client)
    {
        this.client = client;
    }

    public final void run()
    {
        if (ClientFrame.settings.getProperty("SHOW_TIP_MESSAGES").equals("true"))
        {
            // nextInt(39) returns 0 to 38, so the keys picked are tips_1 through tips_39.
            int randomNormalizedInt = this.client.random.nextInt(39) + 1;
            ClientFrame.showMessage("server", new StringBuilder(String.valueOf(ClientFrame.localize("tips"))).append(" ").append(ClientFrame.localize("tips_".concat(String.valueOf(randomNormalizedInt)))).toString());
        }
    }
}
