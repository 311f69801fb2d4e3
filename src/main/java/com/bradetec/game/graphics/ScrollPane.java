package com.bradetec.game.graphics;

import java.awt.Component;

import javax.swing.JScrollPane;

/** The game's scroll pane around one view. */
public class ScrollPane extends JScrollPane {

	private static final long serialVersionUID = 1L;

	public ScrollPane(Component view) {
		super(view);
	}
}
