package com.bradetec.game.graphics;

import javax.swing.JTextArea;

/** Read-only text that wraps at word boundaries to the width it is given. */
public class WrappingLabel extends JTextArea {

	private static final long serialVersionUID = 1L;

	public WrappingLabel(String text) {
		super(text);
		setLineWrap(true);
		setWrapStyleWord(true);
		setEditable(false);
		setFocusable(false);
	}
}
