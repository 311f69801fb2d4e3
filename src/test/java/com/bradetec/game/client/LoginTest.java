/*
 * Logs in once with a wrong password and then with the right one and "remember account" ticked. It
 * checks the refusal dialog, the saved account in the properties file, and that a fresh launcher
 * start fills the login form with that account.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.FileInputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** Logging in from the login window against the server stand-in. */
class LoginTest
{
	@Test
	void wrongPasswordIsRefusedAndTheRightOneOpensTheCharacterWindow() throws Exception
	{
		start();
		login("tester", "wrong");
		// The refusal arrives as a dialog, and closeDialog returns its text.
		assertEquals(ClientFrame.localize("login_password_wrong"), closeDialog());
		waitFor("the login button to come back", () -> Launcher.loginButton.isEnabled());
		// A failed login opens no character window.
		assertNull(CharacterCreationWindow.frame);

		onEdt(() -> {
			// Ticked before the successful login, so the account name is written to the properties
			// file.
			Launcher.rememberAccountCheckBox.setSelected(true);
			return null;
		});
		loginToCharacters("tester");
		// After the login the login window has been disposed, not just hidden.
		assertFalse(Launcher.loginFrame.isDisplayable());

		Properties saved = new Properties();
		saved.load(new FileInputStream(Launcher.propertiesPath));
		assertEquals("tester", saved.getProperty("ACCOUNT_SAVE_NAME"));

		// The next start fills the form with the remembered account.
		Launcher.configFile = new Properties();
		// Launched again in the same JVM; the in-memory configuration was just replaced, so the
		// filled field has to come from what was saved.
		Launcher.main(new String[0]);
		waitFor("a new login window", () -> Launcher.loginFrame.isShowing());
		assertEquals("tester", Launcher.accountField.getText());
		assertTrue(Launcher.rememberAccountCheckBox.isSelected());
	}
}
