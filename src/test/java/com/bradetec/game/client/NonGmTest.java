/*
 * Enters the world with a character that is not a GM, though its name starts with "GM", and checks
 * that the button bar has no DevPanelAction button and that Alt+G leaves the GM/DEV panel hidden.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.junit.jupiter.api.Test;

/** A character that is no GM or DEV has no GM/DEV control panel. */
class NonGmTest
{
	@Test
	void aPlayerHasNoGmButtonAndItsKeyOpensNothing() throws Exception
	{
		start();
		enterWorld("tester", "GMork");
		for (javax.swing.AbstractButton b : onEdt(() -> buttons(ClientFrame.buttonBarFrame)))
			assertFalse(b.getAction() instanceof DevPanelAction, "a GM button on the bar");
		onEdt(() -> {
			// The key goes straight to the layered pane, the same target the game's key handling
			// uses.
			ClientFrame.layeredPane.dispatchEvent(new KeyEvent(ClientFrame.layeredPane, KeyEvent.KEY_PRESSED, 0, InputEvent.ALT_DOWN_MASK, KeyEvent.VK_G, 'g'));
			return null;
		});
		// Nothing appears that could be waited for, so a fixed pause lets the key be handled
		// before the check.
		Thread.sleep(300);
		assertFalse(ClientFrame.gmDevControlFrame.isVisible());
	}
}
