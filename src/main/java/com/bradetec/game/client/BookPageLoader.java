/*
 * Builds the pages of a book's text and shows them in the read frame. run takes the book index
 * from data[0], gathers that book's localized paragraphs, wraps them into lines no wider than
 * ReadFrame.charsPerLine and groups the lines into pages of ReadFrame.linesPerPage before raising
 * the frame to the palette layer.
 */
package com.bradetec.game.client;

import java.util.HashMap;

import javax.swing.JLayeredPane;

import com.bradetec.game.ui.ReadFrame;

final class BookPageLoader implements Runnable {
	private ServerMessageHandler client;
	private final String[] data;

	BookPageLoader(ServerMessageHandler client, String[] data) {
		this.client = client;
		this.data = data;
	}

	@Override
	public final void run() {
		int index = Integer.parseInt(this.data[0]);
		ClientFrame.readFrame.setTitle(ClientFrame.localize("read_name_".concat(String.valueOf(index))));
		HashMap<Integer, String> lines = new HashMap<>();
		int lineNumber = 0;
		int paragraphNumber = 0;
		String paragraphs = "";

		int p;
		// Paragraphs are joined with " |" as an end-of-paragraph marker.
		while (paragraphNumber < Integer.MAX_VALUE) {
			// Keys are looked up in the English table, so the first paragraph number missing there
			// ends the book, even if another language has that key.
			if (!ClientFrame.englishStrings.containsKey("read_paragraph_" + index + "_"
					+ paragraphNumber)) {
				break;
			}

			String paragraph = ClientFrame.localize("read_paragraph_" + index + "_" + paragraphNumber);
			paragraph = this.client.replacePlayerPlaceholders(paragraph);
			paragraphs = paragraphs + paragraph + " |";
			paragraphNumber++;
		}

		// After this split, a marker token also carries the next paragraph's first word: "end
		// |Next" gives the tokens "end" and "|Next".
		String[] words = paragraphs.split("\\s");
		paragraphNumber = 0;
		String line = "";
		String[] lineStrings = words;
		int lineCount = words.length;

		for (p = 0; p < lineCount; ++p) {
			String word = lineStrings[p];
			word = word + " ";
			lineNumber = word.length();
			String[] lineParts;
			// A marker token ends the current line as the paragraph's last line, and the text
			// after the bar starts the next line.
			if (word.contains("|")) {
				lineParts = word.split("\\|");
				line = line + lineParts[0];
				lines.put(paragraphNumber, line);
				paragraphNumber++;
				line = lineParts[1];
			} else if (line.length() + lineNumber <= ReadFrame.charsPerLine) {
				line = line + word;
			} else {
				lines.put(paragraphNumber, line);
				paragraphNumber++;
				line = word;
			}
		}

		// The page count rounds up: 23 lines at 10 per page give 2 full pages plus 1 for the
		// remainder, so 3.
		p = paragraphNumber / ReadFrame.linesPerPage;
		if (paragraphNumber % ReadFrame.linesPerPage != 0) {
			p++;
		}

		for (int i = 0; i < p; ++i) {
			String page = "";

			for (int j = 0; j < ReadFrame.linesPerPage; ++j) {
				if (lines.containsKey(j + i * ReadFrame.linesPerPage)) {
					page = page + (String) lines.get(j + i * ReadFrame.linesPerPage)
							+ "\r\n";
				}
			}

			ReadFrame.pages.put(i, page);
		}

		ReadFrame.setPages(ReadFrame.pages);
		ClientFrame.readFrame.repaint();
		ClientFrame.layeredPane.setLayer(ClientFrame.readFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
		ClientFrame.readFrame.setVisible(true);
	}
}
