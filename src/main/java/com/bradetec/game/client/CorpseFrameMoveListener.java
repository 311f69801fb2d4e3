/*
 * Saves a dragged corpse window's new position in the client settings, where the loader reads it
 * for corpse windows with no earlier place. It also moves the shared corpse frame to the same
 * spot.
 */
package com.bradetec.game.client;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class CorpseFrameMoveListener extends ComponentAdapter
{	
	CorpseFrameMoveListener(CorpseWindowLoader loader){}
	
	@Override
	public final void componentMoved(ComponentEvent e)
	{
		ClientFrame.settings.setProperty("CORPSE_FRAME_COORDINATE_X", String.valueOf(e.getComponent().getX()));
		ClientFrame.settings.setProperty("CORPSE_FRAME_COORDINATE_Y", String.valueOf(e.getComponent().getY()));

		ClientFrame.corpseFrame.setLocation(e.getComponent().getX(), e.getComponent().getY());
	}
}
