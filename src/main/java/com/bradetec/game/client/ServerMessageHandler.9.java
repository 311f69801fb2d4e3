package com.bradetec.game.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.GifCache;
import com.bradetec.game.graphics.SpriteCache;
import com.bradetec.game.graphics.WrappingLabel;
import com.bradetec.game.ui.CharacterFrame;
import com.bradetec.game.ui.DialogFrame;
import com.bradetec.game.ui.HealthManaFrame;

/**
 * Turns server data into UI updates. Most helpers here write static UI state held in ClientFrame,
 * CharacterFrame, HealthManaFrame, DragState and DialogFrame.
 */
public final class ServerMessageHandler implements Runnable
{
	private ObjectInputStream input;
	private String playerName;
	private String lastCommand;
	private ArrayList pendingMessages = new ArrayList();

	// Shows the server's answer to a subscriber e-mail request
	private static void handleSubscriberEmailResult(String[] sendInfo)
	{
		// sendInfo[0] is "true" or "false". Any other value does nothing, and sendInfo[1] is read
		// only on "false".
		if (sendInfo[0].equals("true"))
		{
			ClientFrame.showMessage("server", ClientFrame.localize("myclient_gmdev_subscriberemailsuccess"));
		}
		else if (sendInfo[0].equals("false"))
		{
            String errorName;
			// Only these two error names show a dialog, and other names are silently ignored. The
			// message key is built by appending the error name to the prefix, so it must match a
			// localization key.
			if ((errorName = sendInfo[1]).equals("permissionssendsubscriberemail") || errorName.equals("unabletoreadsubscriberemailfile"))
			{
				JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("gmdevcontrolframe_system_error_".concat(String.valueOf(errorName))), ClientFrame.localize("gmdevcontrolframe_error_permissionstitle"), JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	/**
	 * Sets the allegiance slider, title color and slider label from ClientFrame.flagCount. Three
	 * later steps override the title color, in this order: the tier color, then the DEV/GM prefix,
	 * then debug mode.
	 */
	static void updateAllegianceDisplay()
	{
		// The raw count is set first. The clamp below resets it only when the count lies outside
		// ±12000.
		CharacterFrame.allegianceSlider.setValue(ClientFrame.flagCount);

		// Keep the slider within -12000 (devil) .. 12000 (saint)
		if (ClientFrame.flagCount < -12000)
			CharacterFrame.allegianceSlider.setValue(-12000);
		if (ClientFrame.flagCount > 12000)
			CharacterFrame.allegianceSlider.setValue(12000);

		// Tier bounds are exclusive upper limits, except that exactly 10000 still counts as moral.
		// For example, -9000 is evil, 0 is neutral, 2000 is behaved and 10001 is saint.
		if (ClientFrame.flagCount < -10000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.devilColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.devilColor);
			CharacterFrame.sliderColor = ClientFrame.devilColor;
			CharacterFrame.devilLabel.setText(ClientFrame.localize("characterframe_allegiance_devil") + " (" + ClientFrame.flagCount + ")");
			// Every tier writes to key 0, so the table holds only the current tier's label at that
			// position.
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.devilLabel);
		}
		else if (ClientFrame.flagCount < -8000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.evilColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.evilColor);
			CharacterFrame.sliderColor = ClientFrame.evilColor;
			CharacterFrame.evilLabel.setText(ClientFrame.localize("characterframe_allegiance_evil") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.evilLabel);
		}
		else if (ClientFrame.flagCount < -6000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.sinfulColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.sinfulColor);
			CharacterFrame.sliderColor = ClientFrame.sinfulColor;
			CharacterFrame.sinfulLabel.setText(ClientFrame.localize("characterframe_allegiance_sinful") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.sinfulLabel);
		}
		else if (ClientFrame.flagCount < -4000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.corruptColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.corruptColor);
			CharacterFrame.sliderColor = ClientFrame.corruptColor;
			CharacterFrame.corruptLabel.setText(ClientFrame.localize("characterframe_allegiance_corrupt") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.corruptLabel);
		}
		else if (ClientFrame.flagCount < -2000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.taintedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.taintedColor);
			CharacterFrame.sliderColor = ClientFrame.taintedColor;
			CharacterFrame.taintedLabel.setText(ClientFrame.localize("characterframe_allegiance_tainted") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.taintedLabel);
		}
		else if (ClientFrame.flagCount < 2000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.neutralColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.neutralColor);
			CharacterFrame.sliderColor = ClientFrame.neutralColor;
			CharacterFrame.neutralLabel.setText(ClientFrame.localize("characterframe_allegiance_neutral") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.neutralLabel);
		}
		else if (ClientFrame.flagCount < 4000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.behavedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.behavedColor);
			CharacterFrame.sliderColor = ClientFrame.behavedColor;
			CharacterFrame.behavedLabel.setText(ClientFrame.localize("characterframe_allegiance_behaved") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.behavedLabel);
		}
		else if (ClientFrame.flagCount < 6000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.goodColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.goodColor);
			CharacterFrame.sliderColor = ClientFrame.goodColor;
			CharacterFrame.goodLabel.setText(ClientFrame.localize("characterframe_allegiance_good") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.goodLabel);
		}
		else if (ClientFrame.flagCount < 8000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.blessedColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.blessedColor);
			CharacterFrame.sliderColor = ClientFrame.blessedColor;
			CharacterFrame.blessedLabel.setText(ClientFrame.localize("characterframe_allegiance_blessed") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.blessedLabel);
		}
		else if (ClientFrame.flagCount <= 10000)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.moralColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.moralColor);
			CharacterFrame.sliderColor = ClientFrame.moralColor;
			CharacterFrame.moralLabel.setText(ClientFrame.localize("characterframe_allegiance_moral") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.moralLabel);
		}
		else
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.saintColor);
			CharacterFrame.allegianceSlider.setForeground(ClientFrame.saintColor);
			CharacterFrame.sliderColor = ClientFrame.saintColor;
			CharacterFrame.saintLabel.setText(ClientFrame.localize("characterframe_allegiance_saint") + " (" + ClientFrame.flagCount + ")");
			CharacterFrame.sliderLabelTable.put(new Integer(0), CharacterFrame.saintLabel);
		}

		// Set DEV/GM title colors
		if (CharacterFrame.characterTitle.getText().startsWith("DEV "))
		{
			// This runs after the tier color so a DEV or GM title shows that color whatever the
			// allegiance.
			CharacterFrame.characterTitle.setForeground(ClientFrame.devTextColor);
		}
		else if (CharacterFrame.characterTitle.getText().startsWith("GM "))
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.gmTextColor);
		}

		CharacterFrame.allegianceSlider.setLabelTable(CharacterFrame.sliderLabelTable);

		// Debug mode is checked last, so its color wins over both the tier and the DEV/GM colors.
		if (ClientFrame.debugMode)
		{
			CharacterFrame.characterTitle.setForeground(ClientFrame.debugTextColor);
		}
	}

	private static String replacePlayerPlaceholders(String message)
	{
		// String.replace is literal and replaces every occurrence, so the names are not treated as
		// patterns.
		message = message.replace("[PLAYER_NAME]", ClientFrame.playerName);
		message = message.replace("[PLAYER_RACE]", ClientFrame.characterClass);
		return message;
	}

	private String replaceGuildPlaceholders(String message, String associatedGuildName)
	{
		// Player placeholders are replaced before the guild name is inserted. A "[PLAYER_NAME]"
		// inside the guild name is therefore left as written.
		message = replacePlayerPlaceholders(message);
		message = message.replace("[GUILD_NAME]", associatedGuildName);
		return message;
	}

	private static String applyReplacements(String message, String[] data)
	{
		String[] array;
		// Each entry of the form "key=value" replaces every literal occurrence of key, and entries
		// without "=" are skipped. Entries apply in array order, so a later key can match text
		// that an earlier replacement put in.
		int length = (array = data).length;
		for (int i = 0; i < length; i++)
		{
			String Key;
			if ((Key = array[i]).contains("="))
			{
				String[] values;
				// Only the text between the first and second "=" becomes the replacement.
				message = message.replace((values = Key.split("="))[0], values[1]);
			}
		}
		return message;
	}

	/**
	 * The history never grows past maxLines once it has reached it, because the oldest line is
	 * dropped before the new one is added. maxLines is a String parsed on every call, so a
	 * non-numeric value throws NumberFormatException.
	 */
	static void appendChatLine(String prefix, String text)
	{
		// Adds a chat line and preserves chat history limit
		if (DragState.chatLines.size() < Integer.parseInt(DragState.maxLines))
		{
			DragState.chatLines.add(prefix + text);
		}
		else
		{
			DragState.chatLines.remove(0);
			DragState.chatLines.add(prefix + text);
		}
	}

	private static void trimChatBuffer()
	{
		// Drops the oldest chat lines beyond the chat history limit
		if (DragState.chatLines.size() > Integer.parseInt(DragState.maxLines))
		{
			// With 120 lines and a limit of 100, the 20 oldest lines are removed from the front.
			int limit = DragState.chatLines.size() - Integer.parseInt(DragState.maxLines);
			for (int i = 0; i < limit; i++)
			{
				DragState.chatLines.remove(0);
			}
		}
	}

	private static void updateEncumbrance(String weightInfo)
	{
		// Update encumbrance display
		ClientFrame.zoneKey = weightInfo;
        String[] values;
		// weightInfo is "current/max", for example "60/100". The raw string is stored in zoneKey
		// before parsing.
		int currentWeight = Integer.parseInt((values = weightInfo.split("/"))[0]);
		int maxWeight = Integer.parseInt(values[1]);
		CharacterFrame.weightValue.setText(currentWeight + "/" + maxWeight);
		double double1 = Double.parseDouble(String.valueOf(currentWeight));
		double percentage = Double.parseDouble(String.valueOf(maxWeight));
		// Below 50% of max is none, below 70% is medium, below 95% is heavy, and anything else is
		// overburdened, so 60/100 is medium. With a max of 0, a positive weight divides to
		// Infinity and counts as overburdened. A weight of 0/0 gives NaN, which matches no branch
		// and leaves the color and level unchanged.
		if (double1 / percentage < 0.5D)
		{
			CharacterFrame.weightValue.setForeground(ClientFrame.weightNoneColor);
			DragState.weightLevel = "none";
		}
		else
		{
			if (double1 / percentage < 0.7D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightMediumColor);
				DragState.weightLevel = "medium";
			}
			else if (double1 / percentage < 0.95D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightHeavyColor);
				DragState.weightLevel = "heavy";
			} else if (double1 / percentage >= 0.95D)
			{
				CharacterFrame.weightValue.setForeground(ClientFrame.weightOverburdenedColor);
				DragState.weightLevel = "overburdened";
			}
		}
	}

	private static void updateVitalsDisplay(String vitalsInfo)
	{
		// vitalsInfo is "current,max" hit points. The raw string is stored in mapPosition before
		// parsing.
		ClientFrame.mapPosition = vitalsInfo;
		String[] hitPoints = vitalsInfo.split(",");
		try
		{
			CharacterFrame.healthValue.setText(hitPoints[0] + "/" + hitPoints[1]);
			HealthManaFrame.healthBar.setLabel(hitPoints[0] + "/" + hitPoints[1]);
			HealthManaFrame.healthBar.setMaximum(Integer.parseInt(hitPoints[1]));
			HealthManaFrame.healthBar.setValue(Integer.parseInt(hitPoints[0]));
		}
		catch (NullPointerException npe)
        {
            // Only NullPointerException is caught here. A bad number or a missing ",max" part
            // propagates to the caller instead. On NPE the client logs the error, tells the user,
            // logs out and exits with status 1.
            Launcher.logger.fatal("npe", npe);
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_working"), ClientFrame.localize("myclient_command_not_working_title"), JOptionPane.ERROR_MESSAGE);
            ClientFrame.logout();
            System.exit(1);
		}
	}

	private static void updateSecondaryVitalsDisplay(String vitalsInfo)
	{
		// Same "current,max" format as health, but for mana. The raw string is stored in
		// lastMapPosition.
		ClientFrame.lastMapPosition = vitalsInfo;
        String[] manaPoints = vitalsInfo.split(",");
		try
		{
			CharacterFrame.manaValue.setText(manaPoints[0] + "/" + manaPoints[1]);
			HealthManaFrame.manaBar.setLabel(manaPoints[0] + "/" + manaPoints[1]);
			HealthManaFrame.manaBar.setMaximum(Integer.parseInt(manaPoints[1]));
			HealthManaFrame.manaBar.setValue(Integer.parseInt(manaPoints[0]));
		}
		catch (NullPointerException npe)
        {
            Launcher.logger.fatal("npe", npe);
            JOptionPane.showMessageDialog(ClientFrame.layeredPane, ClientFrame.localize("myclient_command_not_working"), ClientFrame.localize("myclient_command_not_working_title"), JOptionPane.ERROR_MESSAGE);
            ClientFrame.logout();
            System.exit(1);
		}
	}

	// Formats a number of seconds as "1d, 2h, 3m, 4s", leaving out leading zero units
	static String formatDuration(long totalSeconds)
	{
		// Once a larger unit is nonzero, the smaller units are shown even when zero. For example,
		// 90061 gives "1d, 1h, 1m, 1s", 3600 gives "1h, 0m, 0s", and 0 gives an empty string.
		long days = totalSeconds / 86400L;
		long hours = totalSeconds % 86400L / 3600L;
		long remainder = totalSeconds % 3600L;
		long minutes = remainder / 60L;
		long seconds = remainder % 60L;
		return (days > 0L ? days + "d, " : "")
				+ (hours <= 0L && days <= 0L ? "" : hours + "h, ")
				+ (minutes <= 0L && hours <= 0L && days <= 0L ? "" : minutes + "m, ")
				+ (seconds <= 0L && minutes <= 0L && hours <= 0L && days <= 0L ? "" : seconds + "s");
	}

	/**
	 * Player placeholders are replaced first, so a "[PLAYER_NAME]" inside npcName stays literal.
	 */
	String replaceNpcPlaceholders(String message, String npcName)
	{
		message = replacePlayerPlaceholders(message);
		message = message.replace("[NPC_NAME]", npcName);
		return message;
	}

	// Adds dialog entries start..end-1 to the dialog frame; each entry is "type|text"
	// where type is player, npc, seperator (stops at a "read on" button) or quest
	void showDialogEntries(int start, int end, HashMap entries, String npcName, String npcIconPath)
	{
		// The leading spacer is added only on the first batch, not when resuming after a read-on
		// button.
		if (start == 0)
		{
			DialogFrame.contentPanel.add(new JLabel(" "));
		}
		for (int i = start; i < end; i++)
		{
			// "|" is escaped because split takes a regex. entries is keyed by the boxed int index.
			// Player, npc and seperator entries need a text part after the "|".
			String[] parts = ((String) entries.get(i)).split("\\|");
			if (parts[0].equals("player"))
			{
				JPanel panel = new JPanel();
				panel.setName("leftPanel");
				DialogFrame.contentPanel.add(panel);
				panel.setLayout(new BorderLayout(0, 5));
				JPanel iconAndNamePanel = new JPanel();
				iconAndNamePanel.setName("leftIconAndNamePanel");
				panel.add(iconAndNamePanel, BorderLayout.NORTH);
				iconAndNamePanel.setLayout(new BorderLayout(5, 0));
				JLabel iconLabel = new JLabel("");
				iconLabel.setName("leftIconLabel");
				// Icon precedence: a custom icon file ("no" means none), then the D sprite, then
				// the G sprite, then the class sprite.
				if (!ClientFrame.customIconFile.equals("no"))
				{
					if (ClientFrame.customIconFile.endsWith(".gif"))
					{
						iconLabel.setIcon(GifCache.getInstance().getIcon("res/images/" + ClientFrame.customIconFile));
					}
					else
					{
						iconLabel.setIcon(new ImageIcon((BufferedImage) SpriteCache.getInstance().get("res/images/" + ClientFrame.customIconFile).getImage()));
					}
				}
				else if (ClientFrame.playerTypeCode.equals("D"))
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) SpriteCache.getInstance().get("res/images/sprite/sprite_dev.png").getImage()));
				}
				else if (ClientFrame.playerTypeCode.equals("G"))
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) SpriteCache.getInstance().get("res/images/sprite/sprite_gm.png").getImage()));
				}
				else
				{
					GifCache gifCache = GifCache.getInstance();
					String spriteName = ClientFrame.characterClass.toLowerCase();
					// F and M add a gender suffix, and any other code uses the bare class sprite
					// name.
					if (ClientFrame.playerTypeCode.equals("F"))
					{
						spriteName = spriteName + "_female";
					}
					else if (ClientFrame.playerTypeCode.equals("M"))
					{
						spriteName = spriteName + "_male";
					}
					iconLabel.setIcon(gifCache.getIcon("res/images/sprite/sprite_" + spriteName + ".gif"));
				}
				iconLabel.setOpaque(true);
				iconLabel.setBackground(ClientFrame.dialogBackgroundColor);
				iconLabel.setBorder(DialogFrame.iconBorder);
				iconAndNamePanel.add(iconLabel, BorderLayout.WEST);
				JLabel nameLabel = new JLabel(ClientFrame.playerName);
				nameLabel.setName("leftNameLabel");
				nameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 15.0F));
				nameLabel.setOpaque(true);
				nameLabel.setBackground(ClientFrame.dialogBackgroundColor);
				nameLabel.setForeground(ClientFrame.dialogTextColor);
				iconAndNamePanel.add(nameLabel, BorderLayout.CENTER);
				JPanel wordsPanel = new JPanel();
				wordsPanel.setName("leftWordsPanel");
				panel.add(wordsPanel, BorderLayout.CENTER);
				wordsPanel.setLayout(new BorderLayout(0, 0));
				WrappingLabel wordsLabel = new WrappingLabel(parts[1]);
				wordsLabel.setName("leftWordsLabel");
				wordsLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13.0F));
				wordsLabel.setOpaque(true);
				wordsLabel.setBackground(ClientFrame.dialogBackgroundColor);
				wordsLabel.setForeground(ClientFrame.dialogTextColor);
				wordsPanel.add(wordsLabel, BorderLayout.WEST);
				DialogFrame.contentPanel.add(new JLabel(" "));
			}
			else if (parts[0].equals("npc"))
			{
				JPanel panel = new JPanel();
				panel.setName("rightPanel");
				DialogFrame.contentPanel.add(panel);
				panel.setLayout(new BorderLayout(0, 5));
				JPanel iconAndNamePanel = new JPanel();
				iconAndNamePanel.setName("rightIconAndNamePanel");
				panel.add(iconAndNamePanel, BorderLayout.NORTH);
				iconAndNamePanel.setLayout(new BorderLayout(0, 0));
				JPanel floaterPanel = new JPanel();
				floaterPanel.setName("eastIconAndNameFloaterPanel");
				iconAndNamePanel.add(floaterPanel, BorderLayout.EAST);
				floaterPanel.setLayout(new BorderLayout(5, 0));
				JLabel iconLabel = new JLabel("");
				iconLabel.setName("rightIconLabel");
				iconLabel.setOpaque(true);
				iconLabel.setBackground(ClientFrame.dialogBackgroundColor);
				if (npcIconPath.endsWith(".gif"))
				{
					iconLabel.setIcon(GifCache.getInstance().getIcon(npcIconPath));
				}
				else
				{
					iconLabel.setIcon(new ImageIcon((BufferedImage) SpriteCache.getInstance().get(npcIconPath).getImage()));
				}
				iconLabel.setBorder(DialogFrame.iconBorder);
				floaterPanel.add(iconLabel, BorderLayout.EAST);
				JLabel nameLabel = new JLabel(npcName);
				nameLabel.setName("rightNameLabel");
				nameLabel.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 15.0F));
				nameLabel.setOpaque(true);
				nameLabel.setBackground(ClientFrame.dialogBackgroundColor);
				nameLabel.setForeground(ClientFrame.dialogTextColor);
				floaterPanel.add(nameLabel, BorderLayout.CENTER);
				JPanel wordsPanel = new JPanel();
				wordsPanel.setName("rightWordsPanel");
				panel.add(wordsPanel, BorderLayout.CENTER);
				wordsPanel.setLayout(new BorderLayout(0, 0));
				JTextArea wordsArea = new JTextArea(parts[1]);
				wordsArea.setName("rightWordsTextArea");
				wordsArea.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 13.0F));
				wordsArea.setOpaque(true);
				wordsArea.setBackground(ClientFrame.dialogBackgroundColor);
				wordsArea.setForeground(ClientFrame.dialogTextColor);
				wordsArea.setWrapStyleWord(true);
				wordsArea.setLineWrap(true);
				wordsPanel.add(wordsArea, BorderLayout.CENTER);
				DialogFrame.contentPanel.add(new JLabel(" "));
			}
			else
			{
				if (parts[0].equals("seperator"))
				{
					JPanel panel = new JPanel();
					panel.setName("seperatorButtonPanel");
					panel.setBackground(ClientFrame.dialogPanelColor);
					DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
					JButton readOnButton = new JButton(parts[1]);
					readOnButton.setName("readOnButton");
					readOnButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
					panel.add(readOnButton);
					// The listener receives this entry's index and the end, so the rest of the
					// range can be shown later.
					readOnButton.addMouseListener(new ReadOnButtonListener(this, readOnButton, i, end, entries, npcName, npcIconPath));
					DialogFrame.contentPanel.add(new JLabel(" "));
					// Stops at the first separator, so the entries after it are not added in this
					// call.
					break;
				}
				if (parts[0].equals("quest"))
				{
					// A quest entry with any other text adds only the spacer.
					if (parts[1].equals("[AcceptReject_BTN]"))
					{
						JPanel panel = new JPanel();
						panel.setName("acceptRejectButtonPanel");
						panel.setBackground(ClientFrame.dialogPanelColor);
						DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
						JButton rejectButton = new JButton(ClientFrame.localize("dialogframe_reject_text"));
						rejectButton.setName("rejectBtn");
						rejectButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						JButton acceptButton = new JButton(ClientFrame.localize("dialogframe_accept_text"));
						acceptButton.setName("acceptBtn");
						acceptButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						panel.add(rejectButton);
						rejectButton.addMouseListener(new RejectQuestListener(this, acceptButton, rejectButton));
						panel.add(acceptButton);
						acceptButton.addMouseListener(new AcceptQuestListener(this, acceptButton, rejectButton));
					}
					else if (parts[1].equals("[Proceed_BTN]"))
					{
						JPanel panel = new JPanel();
						panel.setName("proceedButtonPanel");
						panel.setBackground(ClientFrame.dialogPanelColor);
						DialogFrame.contentPanel.add(panel, BorderLayout.CENTER);
						JButton proceedButton = new JButton(ClientFrame.localize("dialogframe_proceed_text"));
						proceedButton.setName("proceedBtn");
						proceedButton.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
						panel.add(proceedButton);
						proceedButton.addMouseListener(new ProceedButtonListener(this, proceedButton));
					}
					DialogFrame.contentPanel.add(new JLabel(" "));
				}
			}
		}

		// Size the text components to the viewport width so they wrap
		int width = DialogFrame.scrollPane.getViewport().getWidth();
		// These names must match the setName calls above. Renaming a component removes it from the
		// width pass.
		List components = ClientFrame.collectComponents(DialogFrame.contentPanel);
		for (Iterator iterator = components.iterator(); iterator.hasNext();)
		{
			Component component = (Component) iterator.next();
			if (component.getName() != null && (component.getName().equals("leftWordsLabel") || component.getName().equals("rightWordsTextArea")))
			{
				// Giving the text component the viewport width lets it wrap to the dialog. The
				// height of 1 is only a placeholder.
				component.setSize(width, 1);
			}
		}
		// Toggling visibility makes the window show the components just added.
		ClientFrame.dialogWindow.setVisible(false);
		ClientFrame.dialogWindow.setVisible(true);
		ClientFrame.layeredPane.repaint();
	}
}
