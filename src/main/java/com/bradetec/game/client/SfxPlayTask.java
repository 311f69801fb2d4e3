/*
 * Plays a sound-effect file at the given volume through ClientFrame.panelSkin, logging any
 * exception instead of letting it escape the running thread.
 */
package com.bradetec.game.client;

final class SfxPlayTask implements Runnable
{
    private final String fileName;
    private final float volume;

    SfxPlayTask(final String fileName, final float volume)
    {
        this.fileName = fileName;
        this.volume = volume;
    }

    public final void run()
    {
        try
        {
            ClientFrame.panelSkin.play(this.fileName, this.volume);
        }
        catch (Exception e)
        {
            Launcher.logger.error("Sound(sfx) playing issue", e);
        }
    }
}
