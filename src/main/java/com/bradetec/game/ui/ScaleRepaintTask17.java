package com.bradetec.game.ui;

/**
 * Repaints the main frame after the read frame opacity slider changes.
 *
 * @see ScaleSliderListener17
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class ScaleRepaintTask17 implements Runnable {

    /**
     * Constructs the task for the given opacity slider listener.
     *
     * @param listener the ScaleSliderListener17 that posts this task
     * @see ScaleSliderListener17
     */
    ScaleRepaintTask17(ScaleSliderListener17 listener) {}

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
