package com.bradetec.game.ui;

/**
 * Repaints the main frame; posted to the Swing event thread by
 * {@link SoftnessSliderListener}.
 *
 * @see SoftnessSliderListener
 * @see com.bradetec.game.client.ClientFrame#mainFrame
 */
final class CanvasRepaintTask implements Runnable {

    /**
     * Constructs the task for the given slider listener.
     *
     * @param listener the SoftnessSliderListener that posts this task
     * @see SoftnessSliderListener
     */
    CanvasRepaintTask(SoftnessSliderListener listener) {}

    /**
     * Requests a repaint of the main frame.
     *
     * @see com.bradetec.game.client.ClientFrame#mainFrame
     */
    @Override
    public final void run() {
        // Runs on the Swing event thread. repaint only queues a paint of the whole main frame,
        // which happens after this method returns.
        com.bradetec.game.client.ClientFrame.mainFrame.repaint();
    }
}
