package com.bradetec.game.client;

import com.bradetec.game.ui.ActionsPanel;

/**
 * This task is called for each count down tick.
 * 
 */
final class CountdownTickTask implements Runnable {
	
	/**
	 * Constructor.
	 * 
	 * @param countdownTimerListener the countdown timer listener
	 */
	CountdownTickTask(final CountdownTimerListener countdownTimerListener) {
	}

	/**
	 * Each tick lowers the shared flashCount by one. It then copies it into every slot marked "I"
	 * whose text is "Y", across 9 pages of 10 slots.
	 */
	@Override
	public final void run() {
		// subtract from the global count down value
		ActionsPanel.flashCount -= 1;
		
		// The spinner is one-based, so page 1 is row 0. Only slots on that row are redrawn, while
		// other rows just take the new count.
		boolean shouldUpdate = false;
		// get the zero-based page from the spinner
		final int current = (Integer) ActionsPanel.pageSpinner.getValue() - 1;
		
		// loop through all pages and slots
		for(int row = 0; row < 9; row++) {
			// A counting slot shows progress as 1 - count / actionIds, so 3 left of 10 gives 0.7.
			// At zero or below, progress is set to 1.
			for(int business = 0; business < 10; business++) {
				// find the slots counted down by this timer
				if(ActionsPanel.actionNames[row][business].equals("I") &&
						ActionsPanel.actionTexts[row][business].equals("Y")) {
					// update the flash count
					ActionsPanel.actionCounts[row][business] = ActionsPanel.flashCount;
					
					// check the count on the slot
					if(ActionsPanel.actionCounts[row][business] > 0) {
						// if this is the selected page
						if(current == row) {
							// update the slot to show the count down 
							ActionsPanel.slots[business].setCooldownProgress((float) (1.0 - 
									(Double.parseDouble(String.valueOf(ActionsPanel.actionCounts[row][business])) 
											/ ActionsPanel.actionIds[row][business])));
							shouldUpdate = true;
						}
					}
					
					else {
						// if this is the selected page
						if(current == row) {
							// update the slot to show the count down is complete
							ActionsPanel.slots[business].setCooldownProgress(1f);
							shouldUpdate = true;
						}
					}
				}
			}
		}
		
		// check if we need to update the interface
		if(shouldUpdate) {
			// remember the current page
			ActionsPanel.selectedPage = current;
			
			// check if the current page is enabled
			if(!ActionsPanel.isPageEnabled(current)) {
				// A page that is not enabled shows the unlock overlay.
				ActionsPanel.unlockOverlayHidden = false;
			}
			
			else {
				ActionsPanel.unlockOverlayHidden = true;
			}
			
			// repaint the layered pane
			ClientFrame.layeredPane.repaint();
		}
		
		// stop the timer when the count down is over
		if(ActionsPanel.flashCount <= 0) {
			// The timer stops once flashCount reaches zero. Matching slots on the current page
			// were already set to full progress on this tick.
			ActionsPanel.flashTimer.stop();
		}
	}

}
