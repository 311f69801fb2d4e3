package com.bradetec.game.client;

import static com.bradetec.game.client.ClientDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** The character window: the list, creating (and a refused name) and deleting a character. */
class CharacterListTest
{
	@Test
	void createRefuseAndDeleteCharacters() throws Exception
	{
		start();
		loginToCharacters("tester");
		assertEquals(-1, slotOf("Alda"));

		createCharacter("Alda", 0);
		waitFor("Alda in the list", () -> slotOf("Alda") >= 0);
		// Race button 0 is the human one in createCharacter.
		assertEquals("Human", CharacterCreationWindow.slotRaces[slotOf("Alda")]);

		createCharacter("Alda", 1);
		assertEquals(ClientFrame.localize("character_slot_create_failure_taken"), closeDialog());
		createCharacter("A1", 1);
		assertEquals(ClientFrame.localize("character_slot_create_failure_invalid"), closeDialog());

		createCharacter("Borun", 1);
		waitFor("Borun in the list", () -> slotOf("Borun") >= 0);
		assertEquals("Orc", CharacterCreationWindow.slotRaces[slotOf("Borun")]);

		// The slot button running randomizeAction deletes Alda.
		pressSlotButton("Alda", CharacterCreationWindow.randomizeAction);
		waitFor("the list without Alda but with Borun", () -> slotOf("Alda") < 0 && slotOf("Borun") >= 0);
	}
}
