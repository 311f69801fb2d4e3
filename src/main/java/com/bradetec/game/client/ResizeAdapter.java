package com.bradetec.game.client;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class ResizeAdapter extends ComponentAdapter
{
    public final void componentResized(final ComponentEvent componentEvent)
    {
        // After every resize event the frames need to be evaluated for position
        ClientFrame.keepFramesOnScreen();
    }
}
