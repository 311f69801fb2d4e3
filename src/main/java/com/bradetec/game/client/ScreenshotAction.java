/*
 * Saves a PNG of the main game window while ClientFrame.isActive() is true. A Robot captures the
 * frame's on-screen bounds, and the image is written under screenshots/ with the player name and a
 * timestamp. The result or the failure is reported as a game message.
 */
package com.bradetec.game.client;

import java.awt.AWTException;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;

final class ScreenshotAction extends AbstractAction {
	
	ScreenshotAction(ClientFrame cf) {}
	
	
	@Override
	public final void actionPerformed(ActionEvent event) {
		if (ClientFrame.isActive()) {
			Rectangle frameBounds = new Rectangle(ClientFrame.mainFrame.getX(), ClientFrame.mainFrame.getY(), ClientFrame.mainFrame.getWidth(), ClientFrame.mainFrame.getHeight());
			Robot robot = null;
			
			try {
				// Robot creation throws on platforms that don't permit screen capture; the action
				// then reports the failure and stops before capturing.
				robot = new Robot();
			} catch (AWTException e) {
				Launcher.logger.error("screenshot_failure", e);
				ClientFrame.showMessage("game", ClientFrame.localize("myclient_screenshot_failure"));
				return;
			} 
			
			BufferedImage screencap = robot.createScreenCapture(frameBounds);
			File file;
			
			try {
				Date date = new Date();
				// Uses a 12-hour clock with an AM/PM marker; the file name is the player name
				// directly followed by this stamp, with no separator.
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_hh.mm.ssa");
				String dateStamp = dateFormat.format(date);
				file = new File("screenshots/" + ClientFrame.playerName + dateStamp + ".png");
				// Creates the screenshots folder on first use so that ImageIO.write has a
				// directory to write into.
				file.getParentFile().mkdirs();
				ImageIO.write(screencap, "png", file);
				ClientFrame.showMessage("game", ClientFrame.localize("myclient_screenshot_success") + " " + ClientFrame.playerName + dateStamp + ".png");
			} catch (IOException e) {
				Launcher.logger.error("screenshot_failure", e);
				ClientFrame.showMessage("game", ClientFrame.localize("myclient_screenshot_failure"));
			}
		}
	}
}
