/*
 * Writes a settings file for the character Elise with a French locale before the client starts,
 * enters the world with her, and checks that the button bar tooltips and the character window's
 * title and labels come out in French. The file is deleted after the class.
 */
package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.bradetec.game.helper.ButtonBar;

/** The language the options saved for the character: the game's texts in that language. */
class LanguageTest
{
	/**
	 * The settings file is named after the character.
	 */
	private static final File SETTINGS = new File("conf/Elise.properties");

	@BeforeAll
	static void enter() throws Exception
	{
		// French, as the options window saves it
		Files.writeString(SETTINGS.toPath(), "LANGUAGE=fr\nCOUNTRY=FR\n");
		// The client starts only after the file is written, so the file is already in place when
		// Elise enters the world.
		start();
		enterWorld("tester", "Elise");
	}

	@AfterAll
	static void clean()
	{
		// Deleting the file after the class keeps the French setting from reaching the other test
		// classes.
		SETTINGS.delete();
	}

	@Test
	void withFrenchSavedTheButtonBarAndTheWindowsSpeakFrench() throws Exception
	{
		List<String> tips = onEdt(() -> {
			List<String> found = new ArrayList<>();
			for (AbstractButton b : buttons(ClientFrame.buttonBarFrame))
				found.add(b.getToolTipText());
			return found;
		});
		// containsAll lets other buttons carry any tooltip, and the message shows every tooltip
		// that was found.
		assertTrue(tips.containsAll(List.of("Sac [F2]", "Personnage [F3]", "Sorts [F5]", "Quitter [none]")), tips.toString());
		onEdt(() -> {
			ButtonBar.characterButton.doClick();
			return null;
		});
		waitFor("the character window", () -> ClientFrame.characterFrame.isVisible());
		List<String> labels = onEdt(() -> {
			List<String> found = new ArrayList<>();
			for (java.awt.Component c : ClientFrame.getAllComponents(ClientFrame.characterFrame))
				if (c instanceof JLabel)
					found.add(((JLabel) c).getText());
			return found;
		});
		// The window title ends with a space, and the check keeps it.
		assertEquals("Personnage ", ClientFrame.characterFrame.title);
		assertTrue(labels.containsAll(List.of("Force :", "Dextérité :", "Poids :")), labels.toString());
	}
}
