package com.bradetec.game.graphics;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

import com.bradetec.game.client.Launcher;

/** Reads images from paths relative to the working directory, once each, and keeps them. */
public final class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	private final Map<String, ImageIcon> images = new HashMap<String, ImageIcon>();

	public static ImageLoader getInstance() {
		return instance;
	}

	/** The image at path, e.g. "res/images/gui/gui_favicon.png"; its getImage() is a BufferedImage. */
	public synchronized ImageIcon load(String path) {
		ImageIcon icon = images.get(path);
		if (icon == null) {
			BufferedImage image;
			try {
				image = ImageIO.read(new File(path));
			} catch (IOException e) {
				Launcher.logger.error("Cannot read image " + path, e);
				image = null;
			}
			if (image == null) {
				image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB);
			}
			icon = new ImageIcon(image, path);
			images.put(path, icon);
		}
		return icon;
	}
}
