package com.bradetec.game.client;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.helper.ItemCountdown;

/**
 * This listens for action events (i.e. count down) on the global timed effect
 * timer.
 * 
 */
final class TimedEffectTickListener implements ActionListener {

	/**
	 * Constructor.
	 * 
	 * @param gameClient the game client
	 */
	TimedEffectTickListener(final ServerMessageHandler gameClient) {
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(final ActionEvent actionEvent) {
		// Each tick lowers every countdown by one. The repaint is queued to the event thread only
		// if some entry hit a checked value.
		boolean shouldUpdate = false;
		
		// loop through the countdown map
	    for(Map.Entry entry : (Set<Map.Entry>) DragState.countdowns.entrySet()) {
	    	int itemId = (Integer) entry.getKey();
	    	final ItemCountdown itemData = (ItemCountdown) entry.getValue();
	    	final int remaining = itemData.getRemaining();
	    	
	        // subtract one from the time left
	    	((ItemCountdown) DragState.countdowns.get(itemId)).setRemaining(remaining - 1);
	    	
	    	// These checks use the value from before this tick's decrement.
	    	if(remaining == 604800 || remaining == 86400 || remaining == 3600 || remaining == 60) {
	    		shouldUpdate = true;
	    	}
	    	
	    	else if(remaining < 60) {
	    		shouldUpdate = true;
	    	}
	        
	        // no time left, so remove the item from the countdowns map
	        if(remaining <= 0) {
	        	// An entry that reaches zero stays for one more tick, is set to -1 on that tick,
	        	// and is then removed.
	        	DragState.countdowns.remove(itemId);
	        }
	    }
	    
	    // check if we need to update the interface
	    if(shouldUpdate) {
	    	// repaint on the awt event thread
			SwingUtilities.invokeLater(new MainPanelRepaintTask13(this));
	    }
	    
	    // check if the countdown map is empty
	    if(DragState.countdowns.isEmpty()) {
	    	// The timer stops once no countdowns remain.
	    	DragState.slotTimer.stop();
	    }
	}
	
}
