package com.bradetec.game.ui;

/**
 * Repaints the layered pane after the hit info amount changes in the Options panel.
 *
 * @see HitInfoAmountListener
 * @see com.bradetec.game.client.ClientFrame#layeredPane
 */
final class HitInfoAmountRepaintTask implements Runnable {

    /**
     * Constructs the task for the given hit info amount listener.
     *
     * @param listener the HitInfoAmountListener that posts this task
     * @see HitInfoAmountListener
     */
    HitInfoAmountRepaintTask(HitInfoAmountListener listener) {}

    /**
     * Requests a repaint of the layered pane.
     *
     * @see com.bradetec.game.client.ClientFrame#layeredPane
     */
    @Override
    public final void run() {
        // Runs on the event thread. Only the layered pane is queued for repaint, and painting
        // happens after this method returns.
        com.bradetec.game.client.ClientFrame.layeredPane.repaint();
    }
}
