package com.bradetec.game.client;

/**
 * Runnable that calls buildWindow on the given character creation window.
 */
final class ScreenUpdateTask implements Runnable
{   
    private CharacterCreationWindow screen;
    
    ScreenUpdateTask(final CharacterCreationWindow characterCreationWindow)
    {
        this.screen = characterCreationWindow;
    }

    public final void run()
    {
        screen.buildWindow();
    }
}
