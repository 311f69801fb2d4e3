/*
 * Plays a music file at the given volume on the shared music player, then calls playSound with the
 * name and category. Any exception from either call is logged rather than rethrown.
 */
package com.bradetec.game.client;

final class MusicPlayTask implements Runnable
{
    private final String fileName;
    private final float volume;
    private final String category;
    private String name;

    MusicPlayTask(final String name, final String fileName, final float volume, final String category)
    {
        this.fileName = fileName;
        this.volume = volume;
        this.category = category;
        this.name = name;
    }

    public final void run()
    {
        try
        {
            ClientFrame.musicPlayer.play(this.fileName, this.volume);
            // Reached only if musicPlayer.play returned without throwing.
            ClientFrame.playSound(this.name, this.category, true, 1.0D);
        }
        catch(Exception ex)
        {
            Launcher.logger.error("Sound(music) playing issue", ex);
        }
    }
}
