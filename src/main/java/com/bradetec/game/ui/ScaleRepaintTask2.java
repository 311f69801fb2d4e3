package com.bradetec.game.ui;

/**
 * Repaints the main frame after the enchanting opacity slider changes.
 *
 * @see ScaleSliderListener2
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class ScaleRepaintTask2 implements Runnable {

    /**
     * Constructs the task for the given opacity slider listener.
     *
     * @param listener the ScaleSliderListener2 that posts this task
     * @see ScaleSliderListener2
     */
    ScaleRepaintTask2(ScaleSliderListener2 listener) {}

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
