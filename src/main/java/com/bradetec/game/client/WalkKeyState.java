package com.bradetec.game.client;

import java.awt.event.KeyEvent;

/**
 * The walk keys held down (W, A, S, D codes); on each heartbeat it queues the walk request for the
 * direction they give.
 */
final class WalkKeyState
{
	private boolean up, left, down, right;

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
		case KeyEvent.VK_W: up = held; break;
		case KeyEvent.VK_A: left = held; break;
		case KeyEvent.VK_S: down = held; break;
		case KeyEvent.VK_D: right = held; break;
		}
	}

	/** Queues one walk request if the held keys name a direction. */
	final synchronized void update()
	{
		String vertical = up == down ? "" : (up ? "North" : "South");
		String horizontal = left == right ? "" : (right ? "East" : "West");
		if (!(vertical + horizontal).isEmpty())
		{
			ClientFrame.commandQueue.add(ClientFrame.playerName + "@walk" + vertical + horizontal);
		}
	}
}
