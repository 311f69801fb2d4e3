package com.bradetec.game.ui;

/**
 * Repaints the main frame after the rivals frame opacity slider changes.
 *
 * @see ScaleSliderListener18
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class ScaleRepaintTask18 implements Runnable {

    /**
     * Constructs the task for the given opacity slider listener.
     *
     * @param listener the ScaleSliderListener18 that posts this task
     * @see ScaleSliderListener18
     */
    ScaleRepaintTask18(ScaleSliderListener18 listener) {}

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
