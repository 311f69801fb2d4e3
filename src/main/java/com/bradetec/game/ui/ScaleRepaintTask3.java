package com.bradetec.game.ui;

/**
 * Repaints the main frame after the dialog opacity slider changes.
 *
 * @see ScaleSliderListener3
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class ScaleRepaintTask3 implements Runnable {

    /**
     * Constructs the task for the given opacity slider listener.
     *
     * @param listener the ScaleSliderListener3 that posts this task
     * @see ScaleSliderListener3
     */
    ScaleRepaintTask3(ScaleSliderListener3 listener) {}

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
