package com.bradetec.game.client;

import java.awt.event.KeyEvent;

/**
 * The walk keys held down (W, A, S, D codes); on each heartbeat it queues the walk request for the
 * direction they give. A key pressed since the last heartbeat counts as held, so a tap between two
 * beats walks one step.
 */
final class WalkKeyState
{
	private boolean up, left, down, right;
	private boolean upPressed, leftPressed, downPressed, rightPressed;

	final synchronized void pressKey(int keyCode)
	{
		setKey(keyCode, true);
	}

	final synchronized void releaseKey(int keyCode)
	{
		setKey(keyCode, false);
	}

	private void setKey(int keyCode, boolean held)
	{
		switch (keyCode)
		{
		case KeyEvent.VK_W: up = held; upPressed |= held; break;
		case KeyEvent.VK_A: left = held; leftPressed |= held; break;
		case KeyEvent.VK_S: down = held; downPressed |= held; break;
		case KeyEvent.VK_D: right = held; rightPressed |= held; break;
		}
	}

	/** Queues one walk request if the held keys name a direction. */
	final synchronized void update()
	{
		boolean north = up || upPressed, west = left || leftPressed, south = down || downPressed, east = right || rightPressed;
		upPressed = leftPressed = downPressed = rightPressed = false;
		String vertical = north == south ? "" : (north ? "North" : "South");
		String horizontal = west == east ? "" : (east ? "East" : "West");
		if (!(vertical + horizontal).isEmpty())
		{
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@walk" + vertical + horizontal);
		}
	}
}
