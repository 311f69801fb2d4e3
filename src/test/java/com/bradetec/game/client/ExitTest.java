package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.security.Permission;

import org.junit.jupiter.api.Test;

/** Leaving the game from the exit dialog ends the program. */
class ExitTest
{
	static volatile Integer exitStatus;

	@Test
	@SuppressWarnings("removal")
	void exitEndsTheProgram() throws Exception
	{
		start();
		enterWorld("tester", "Alda");
		// the client's end of the process is recorded, not carried out: it would end the test too
		System.setSecurityManager(new SecurityManager()
		{
			public void checkPermission(Permission perm)
			{
			}

			public void checkExit(int status)
			{
				if (Thread.currentThread().getName().equals("main"))
					return; // the test runner's own end
				if (exitStatus == null)
					exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
		pressExit();
		choose(ClientFrame.localize("myclient_exit_dialog_exit"));
		waitFor("the program to end", () -> exitStatus != null);
		assertEquals(0, exitStatus);
		assertTrue(Launcher.socket.isClosed(), "the connection is closed");
	}
}
