package com.bradetec.game.ui;

/**
 * Repaints the main frame after the health/mana opacity slider changes.
 *
 * @see ScaleSliderListener8
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class ScaleRepaintTask8 implements Runnable {

    /**
     * Constructs the task for the given opacity slider listener.
     *
     * @param listener the ScaleSliderListener8 that posts this task
     * @see ScaleSliderListener8
     */
    ScaleRepaintTask8(ScaleSliderListener8 listener) {}

    /**
     * Requests a repaint of the main frame.
     *
     * @see com.bradetec.game.client.ClientFrame#mainFrame
     */
    @Override
    public final void run() {
        // Runs on the event thread. repaint only queues a paint of the main frame, done after this
        // method returns.
        com.bradetec.game.client.ClientFrame.mainFrame.repaint();
    }
}
