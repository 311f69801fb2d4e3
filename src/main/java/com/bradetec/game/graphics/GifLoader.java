package com.bradetec.game.graphics;

import java.awt.Toolkit;

import javax.swing.ImageIcon;

/** Loads images through the toolkit, so that animated GIFs keep animating where they are shown. */
public final class GifLoader {

	private static final GifLoader instance = new GifLoader();

	public static GifLoader getInstance() {
		return instance;
	}

	/** The image at path, relative to the working directory; the toolkit keeps it for later calls. */
	public ImageIcon load(String path) {
		return new ImageIcon(Toolkit.getDefaultToolkit().getImage(path), path);
	}
}
