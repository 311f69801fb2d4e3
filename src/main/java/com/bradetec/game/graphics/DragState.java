package com.bradetec.game.graphics;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.helper.CombatAbility;

/**
 * The client's shared state: the item, spell or action being dragged, the world around the player
 * (keyed "x,y"), the image tables, action slots, countdowns, chat history and on-screen effects.
 */
public final class DragState {

	public static boolean dragging;
	public static long pressTime;
	public static int sourceSlot, index, slotIndex, selectedSlot;
	public static String sourceType, sourceText, imageName, iconName, iconKey, iconPath, dragIconKey, itemPictureName, actionString, dragName, dragItemName, itemName, itemCategory, draggedQuantity;
	public static long actionLong, dragValue, dragQuantity, itemQuantity, quantity, itemValue;
	public static int draggedX, draggedY;
	public static int targetSlot, targetBackpackSlot, targetBankSlot, targetAccountBankSlot, targetCharacterSlot, backpackSlot, bankSlot, accountBankSlot, accountSlot, characterSlot, bankTab, accountBankTab;
	/** Where the drag started and where it is now, in the layered pane's coordinates. */
	public static int startX, startY, dragX, dragY;

	/** The world around the player, filled by the reader thread and painted by the map (client.MapPanel). */
	public static Map<String, String> monsters = new ConcurrentHashMap<String, String>(), npcs = new ConcurrentHashMap<String, String>(), players = new ConcurrentHashMap<String, String>(),
			groundItems = new ConcurrentHashMap<String, String>(), harvestables = new ConcurrentHashMap<String, String>(), tradeskillObjects = new ConcurrentHashMap<String, String>(),
			playerInfoByPosition = new HashMap<String, String>(), npcInfoByPosition = new HashMap<String, String>(), characterData = new HashMap<String, String>();
	public static List<String> onlinePlayers = new ArrayList<String>();
	public static Map<String, Short> itemTiles = new ConcurrentHashMap<String, Short>();

	public static Map<String, String> corpseEntries = new ConcurrentHashMap<String, String>(), plantingEntries = new ConcurrentHashMap<String, String>(), objectEntries = new ConcurrentHashMap<String, String>();

	public static Map<Integer, CombatAbility> slotEntries = new HashMap<Integer, CombatAbility>();
	public static Timer slotTimer;
	@SuppressWarnings("rawtypes")
	public static Map countdowns = new HashMap();

	public static Map<Integer, VisualEffect> effects = new ConcurrentHashMap<Integer, VisualEffect>(), projectileEffects = new ConcurrentHashMap<Integer, VisualEffect>();
	public static AtomicInteger effectIdCounter = new AtomicInteger();

	public static List<String> chatLines = new ArrayList<String>();
	public static String maxLines = "100";
	public static String weightLevel = "none";
	public static boolean invisible, walkAnywhere;
	public static String hitInfoAmount;
	public static Font hitInfoFont;

	private DragState() {
	}

	/** Shows effect id of effects on the map at its end tile until its duration (in 100 ms frames) has run. */
	public static void startEffect(int id) {
		show(effects, id, 32);
	}

	/** Shows effect id of projectileEffects flying from its start to its end (pixels on the map). */
	public static void startProjectileEffect(int id) {
		show(projectileEffects, id, 1);
	}

	private static void show(final Map<Integer, VisualEffect> table, final int id, final int scale) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				final EffectView view = new EffectView(table.get(id), scale == 1, scale);
				view.setBounds(0, 0, ClientFrame.layeredPane.getWidth(), ClientFrame.layeredPane.getHeight());
				ClientFrame.layeredPane.add(view, Integer.valueOf(JLayeredPane.DEFAULT_LAYER.intValue() + 1));
				new Timer(100, new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						if (++view.effect.frame >= view.effect.duration) {
							((Timer) e.getSource()).stop();
							table.remove(id);
							ClientFrame.layeredPane.remove(view);
							ClientFrame.layeredPane.repaint();
						} else {
							view.repaint();
						}
					}
				}).start();
			}
		});
	}

	/** Paints one effect over the map: its image (a path ending in "_" is followed by the frame number) and its values. */
	private static final class EffectView extends JComponent {

		private static final long serialVersionUID = 1L;

		final VisualEffect effect;
		private final boolean moving;
		private final int scale;

		EffectView(VisualEffect effect, boolean moving, int scale) {
			this.effect = effect;
			this.moving = moving;
			this.scale = scale;
		}

		@Override
		protected void paintComponent(Graphics g) {
			float part = moving ? (float) effect.frame / Math.max(1, effect.duration) : 1f;
			// map tiles (pixels for projectiles) to the pane: the player's tile is the middle one of the map
			int x = (getWidth() - (ClientFrame.mapWidthTiles.shortValue() << 5)) / 2 + Math.round((effect.startX + (effect.endX - effect.startX) * part) * scale)
					- (ClientFrame.playerX.shortValue() - (ClientFrame.mapWidthTiles.shortValue() - 1) / 2 << 5);
			int y = Math.round((effect.startY + (effect.endY - effect.startY) * part) * scale) - (ClientFrame.playerY.shortValue() - (ClientFrame.mapHeightTiles.shortValue() - 1) / 2 << 5);
			// the damage icons and figures show while their options are on
			if (effect.image.startsWith("res/") && (!effect.image.startsWith("res/images/gui/gui_damage_") || ClientFrame.settings.getProperty("PAINT_DAMAGE_ICON_ON").equals("true"))) {
				String path = effect.image.endsWith("_") ? effect.image + effect.frame + ".png" : effect.image.endsWith(".png") ? effect.image : effect.image + ".png";
				g.drawImage(ImageLoader.getInstance().load(path).getImage(), x, y, null);
			}
			if (ClientFrame.settings.getProperty("PAINT_DAMAGE_TEXT_ON").equals("false")) {
				return;
			}
			g.setFont(ClientFrame.gameFont.deriveFont(Font.BOLD, Float.parseFloat(ClientFrame.settings.getProperty("PAINT_DAMAGE_FONT_SIZE"))));
			int rise = y + 12 - effect.frame * 2;
			if (effect.primaryType.equals("healing")) {
				g.setColor(Color.GREEN);
				g.drawString("+" + effect.primaryValue, x + 4, rise);
				return;
			}
			if (effect.primaryValue > 0) {
				g.setColor(Color.RED);
				g.drawString(String.valueOf(effect.primaryValue), x + 4, rise);
			}
			if (effect.secondaryValue > 0) {
				g.setColor(Color.CYAN);
				g.drawString(String.valueOf(effect.secondaryValue), x + 4, rise + g.getFontMetrics().getHeight());
			}
		}
	}
}
