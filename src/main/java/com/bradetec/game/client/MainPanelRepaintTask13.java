package com.bradetec.game.client;

/** This runnable repaints the client frame layered pane. */
final class MainPanelRepaintTask13 implements Runnable {

	/**
	 * Constructor.
	 * 
	 * @param timedEffectTickListener the timed effect tick listener
	 */
	MainPanelRepaintTask13(final TimedEffectTickListener timedEffectTickListener) {
	}

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// This task is queued by TimedEffectTickListener. The listener argument is ignored, and
		// the whole layered pane is repainted.
		ClientFrame.layeredPane.repaint();
	}

}
