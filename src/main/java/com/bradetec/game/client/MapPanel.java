package com.bradetec.game.client;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import com.bradetec.game.graphics.DragState;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.ui.OptionsPanel;

/**
 * The map area: the tiles around the player (the player on the middle tile), then the ground items,
 * objects, monsters, NPCs, other players and the player, each from its table in DragState.
 */
final class MapPanel extends JPanel
{
	private static final long serialVersionUID = 1L;

	// the map tile shown in the top left corner
	private int left, top;

	MapPanel()
	{
		super(null);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (ClientFrame.playerX == null || ClientFrame.characterClass == null)
		{
			return;
		}
		left = ClientFrame.playerX.shortValue() - (ClientFrame.mapWidthTiles.shortValue() - 1) / 2;
		top = ClientFrame.playerY.shortValue() - (ClientFrame.mapHeightTiles.shortValue() - 1) / 2;
		for (int y = Math.max(top, 0); y < top + ClientFrame.mapHeightTiles.shortValue(); y++)
		{
			for (int x = Math.max(left, 0); x < left + ClientFrame.mapWidthTiles.shortValue(); x++)
			{
				int index = ClientFrame.tileIndex((short) x, (short) y);
				Short temporary = DragState.itemTiles.get(x + "," + y);
				((Graphics2D) g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, OptionsPanel.alphaValue));
				draw(g, "res/images/tiles/" + (temporary != null ? temporary.shortValue() : ClientFrame.compressedMap[index]) + ".png", x, y);
				if (ClientFrame.buildingTiles[index] != 0)
				{
					((Graphics2D) g).setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, OptionsPanel.secondAlphaValue));
					draw(g, "res/images/tiles/" + ClientFrame.buildingTiles[index] + ".png", x, y);
				}
			}
		}
		((Graphics2D) g).setComposite(AlphaComposite.SrcOver);
		// ground items: "x,y-quantity" = "name|value|category|icon"
		for (Map.Entry<String, String> item : DragState.groundItems.entrySet())
		{
			String[] xy = item.getKey().split("-")[0].split(",");
			draw(g, item.getValue().split("\\|")[3], Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		}
		// the fields of the image, x and y in the values ServerMessageHandler stores
		draw(g, DragState.corpseEntries, 1, 0, 2);
		draw(g, DragState.plantingEntries, 0, 1, 2);
		draw(g, DragState.harvestables, 3, 0, 1);
		// a tradeskill object: "id|image|name|skill|quantity" (GameMouseListener), at its key's tile
		draw(g, DragState.tradeskillObjects, 1, -1, -1);
		draw(g, DragState.objectEntries, 0, 1, 2);
		draw(g, DragState.monsters, 1, -1, -1);
		draw(g, DragState.npcs, 1, -1, -1);
		// players: name = "x,y|race|gender|...|armor image or n|..."
		for (Map.Entry<String, String> player : DragState.players.entrySet())
		{
			String[] value = player.getValue().split("\\|");
			String[] xy = value[0].split(",");
			drawCharacter(g, value[1], value[2], value[12], Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		}
		drawCharacter(g, ClientFrame.characterClass, ClientFrame.gender, ClientFrame.lastMessage, ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue());
		g.setFont(ClientFrame.gameFont);
		g.setColor(Color.WHITE);
		if (ClientFrame.settings.getProperty("PAINT_OWNNAME_TEXT_ON").equals("true"))
		{
			drawLabel(g, ClientFrame.playerName, ClientFrame.playerX.shortValue(), ClientFrame.playerY.shortValue());
		}
		// the names of monsters, NPCs and tradeskill objects: field 2 of their records, as GameMouseListener and identify read it
		drawNames(g, DragState.monsters, "PAINT_MONSTERNAMES_TEXT_ON");
		drawNames(g, DragState.npcs, "PAINT_NPCNAMES_TEXT_ON");
		drawNames(g, DragState.tradeskillObjects, "PAINT_TRADESKILLNAMES_TEXT_ON");
		// the health and mana figures ("current,maximum") under the player
		if (ClientFrame.settings.getProperty("PAINT_HEALTHMANA_TEXT_ON").equals("true") && ClientFrame.mapPosition != null && ClientFrame.lastMapPosition != null)
		{
			g.setFont(ClientFrame.gameFont.deriveFont(Float.parseFloat(ClientFrame.settings.getProperty("PAINT_HEALTHMANA_FONT_SIZE"))));
			int x = ClientFrame.playerX.shortValue() - left << 5, y = (ClientFrame.playerY.shortValue() - top + 1 << 5) + g.getFontMetrics().getAscent();
			g.setColor(ClientFrame.healthColor);
			g.drawString(ClientFrame.mapPosition.replace(',', '/'), x, y);
			g.setColor(ClientFrame.manaColor);
			g.drawString(ClientFrame.lastMapPosition.replace(',', '/'), x, y + g.getFontMetrics().getHeight());
		}
		// the weight level's icon in the top right corner while the load is past half the maximum
		if (ClientFrame.settings.getProperty("PAINT_OVERWEIGHTICON_ON").equals("true") && !DragState.weightLevel.equals("none"))
		{
			g.drawImage(ImageLoader.getInstance().load("res/images/gui/gui_weight_" + DragState.weightLevel + ".png").getImage(), getWidth() - 36, 4, null);
		}
		// the average round trip of the ping replies, in the top left corner
		if (ClientFrame.settings.getProperty("PAINT_PING_ON").equals("true"))
		{
			g.setFont(ClientFrame.gameFont);
			g.setColor(Color.WHITE);
			g.drawString(ClientFrame.localize("myclient_ping_text").replace("[PING]", String.valueOf(ClientFrame.lastSendTime)), 4, 4 + g.getFontMetrics().getAscent());
		}
		// the hit info: the newest PAINT_HITINFO_AMOUNT lines of DragState.chatLines from the bottom up, coloured by their
		// kind (D dealt, R received, E experience, H healing)
		if (ClientFrame.settings.getProperty("PAINT_HITINFO_ON").equals("true"))
		{
			g.setFont(DragState.hitInfoFont != null ? DragState.hitInfoFont
					: ClientFrame.gameFont.deriveFont(Font.BOLD, Integer.parseInt(ClientFrame.settings.getProperty("PAINT_HITINFO_FONT_SIZE"))));
			List<String> lines = new ArrayList<String>(DragState.chatLines);
			int oldest = Math.max(0, lines.size() - Integer.parseInt(ClientFrame.settings.getProperty("PAINT_HITINFO_AMOUNT")));
			for (int i = lines.size() - 1, y = getHeight() - 4; i >= oldest; i--, y -= g.getFontMetrics().getHeight())
			{
				char kind = lines.get(i).charAt(0);
				g.setColor(kind == 'R' ? ClientFrame.negativeColor : kind == 'E' ? ClientFrame.highlightColor : kind == 'H' ? ClientFrame.positiveColor : Color.WHITE);
				g.drawString(lines.get(i).substring(1), 4, y);
			}
		}
	}

	/** Draws each entry of table at its tile (x -1: the key "x,y", as for monsters and NPCs); a corpse's x is "c-" and the number. */
	private void draw(Graphics g, Map<String, String> table, int image, int x, int y)
	{
		for (Map.Entry<String, String> entry : table.entrySet())
		{
			String[] value = entry.getValue().split("\\|"), tile = x < 0 ? entry.getKey().split(",") : new String[] { value[x].replace("c-", ""), value[y] };
			draw(g, value[image], Integer.parseInt(tile[0]), Integer.parseInt(tile[1]));
		}
	}

	/** Writes each entry's name (field 2) over its tile ("x,y" key) while the setting is on. */
	private void drawNames(Graphics g, Map<String, String> table, String setting)
	{
		if (ClientFrame.settings.getProperty(setting).equals("true"))
		{
			for (Map.Entry<String, String> entry : table.entrySet())
			{
				String[] tile = entry.getKey().split(",");
				drawLabel(g, entry.getValue().split("\\|")[2], Integer.parseInt(tile[0]), Integer.parseInt(tile[1]));
			}
		}
	}

	/** Writes text centred on the top edge of tile x, y. */
	private void drawLabel(Graphics g, String text, int x, int y)
	{
		g.drawString(text, (x - left << 5) + 16 - g.getFontMetrics().stringWidth(text) / 2, y - top << 5);
	}

	/** The race and gender sprite, with the armour image over it unless that is "n". */
	private void drawCharacter(Graphics g, String race, String gender, String armor, int x, int y)
	{
		draw(g, "res/images/sprite/sprite_" + race.toLowerCase() + (gender.equals("F") ? "_female" : "_male") + ".gif", x, y);
		if (armor != null && !armor.equals("n"))
		{
			draw(g, armor, x, y);
		}
	}

	private void draw(Graphics g, String path, int x, int y)
	{
		g.drawImage(ImageLoader.getInstance().load(path).getImage(), x - left << 5, y - top << 5, null);
	}
}
