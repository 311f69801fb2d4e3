/*
 * Builds one floating corpse window per corpse from a flat array of server fields and adds each
 * one to the palette layer of the client's layered pane. run reads the array with a single cursor,
 * cnt. The array holds a header with the corpse id, the per-kind offsets and the corpse count,
 * then for each corpse a five-field header followed by twenty slot records whose length depends on
 * the item kind. An existing window with the same name is removed first and its position reused.
 * Each slot label gets an ItemMouseListener and an ItemMotionListener, and each window gets a
 * CorpseFrameMoveListener that stores its moved position in the client settings.
 */
package com.bradetec.game.client;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GameFrame;
import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.DragResizeHandler;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.CorpseFrame;

final class CorpseWindowLoader implements Runnable {
	/**
	 * Server fields are read by position, so every read below depends on cnt having moved past
	 * exactly the length of each earlier record.
	 */
	private final String[] args;
	
	/**
	 * The handler argument is not kept; only args is stored.
	 */
	CorpseWindowLoader(ServerMessageHandler http,String[] args) {
		this.args = args;
	}
	
	@Override
	public final void run() {
		// args[0] names the corpse in every window name and loot command. Split on commas, it also
		// gives the two integers that ItemMouseListener passes to ClientFrame.isAdjacentToPlayer.
		final String corpseId = args[0];
		final String[] corpseIDpair = corpseId.split(",");
		// offsets from the start of a weapon, armor and item record to its quantity field
		final String[] offsets = args[1].split("-");
		// args[2] is how many corpse blocks follow; the first corpse header starts at index 3.
		int corpseCount = Integer.parseInt(args[2]);
		int cnt = 3;
		
		// This snapshot is taken once, before any window is added, so only windows that already
		// existed when run started can be matched and replaced.
		Component[] children = ClientFrame.layeredPane.getComponentsInLayer(JLayeredPane.PALETTE_LAYER);
		
		for(int i = 0; i < corpseCount; i++) {
			final CorpseFrame clone = new CorpseFrame();
			clone.setAutoscrolls(true);
			final DragResizeHandler originalDragHandler = new DragResizeHandler();
			originalDragHandler.setDragInsets(new Insets(0,0,0,0));
			
			// The corpse header is five fields: title at cnt, caption at cnt+3 and visible count
			// at cnt+4, with the two fields between title and caption skipped. For the first
			// corpse (cnt = 3) that is args[3], args[6] and args[7], and its first slot starts at
			// args[8].
			clone.title = args[cnt];
			clone.caption = args [cnt+3];
			clone.visibleCount = Integer.parseInt(args[cnt+4]);
			cnt=cnt+5;
			
			// The window wraps the panel, and its translucency comes from the shared dimmed
			// composite derived with the corpse alpha.
			final GameFrame clonewin = new GameFrame(clone.title, clone, true, true, ClientFrame.dimmedComposite.derive(CorpseFrame.corpseAlpha));
			originalDragHandler.addListeners(clonewin);
			
			// A value of -1 means no earlier window with this name was found.
			int oldX = -1;
			int oldY = -1;
			
			for(int a = 0; a < children.length; a++) {
				if(children[a].getName() != null) {
					// This name is the same string set on the new window below, so a corpse that
					// is sent again replaces its own window instead of stacking a copy.
					if(children[a].getName().equals("corpseWindow-" + corpseId + "-" + clone.title + "-" + clone.visibleCount)) {
						Launcher.logger.trace("removing corpse: " + children[a].getName());

						oldX = children[a].getX();
						oldY = children[a].getY();

						ClientFrame.layeredPane.remove(children[a]);
						break;
					}
				}
			}
			
			Launcher.logger.trace("adding corpse: " + corpseId + "-" + clone.title + "-" + clone.visibleCount);
			clonewin.setName("corpseWindow-" + corpseId + "-" + clone.title + "-" + clone.visibleCount);

			// Reuse the removed window's place. Otherwise, cascade from the saved corpse
			// coordinate by 15 pixels per corpse, so the third new corpse (i = 2) opens 30 pixels
			// right and 30 down. Both settings must hold integers, or parseInt throws.
			if(oldX != -1 && oldY != -1) {
				clonewin.setLocation(oldX, oldY);
			} else {
				clonewin.setLocation(Integer.parseInt(ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_X")) + (i*15), 
            			Integer.parseInt(ClientFrame.settings.getProperty("CORPSE_FRAME_COORDINATE_Y")) + (i*15));
			}
			
			// Every corpse has 20 slots. A slot whose field is "-1" is empty and uses one field.
			// Otherwise the record is: kind at cnt, name cnt+1, description cnt+2, image file
			// cnt+3, rarity cnt+4, price cnt+6, shared stats cnt+7 to cnt+12, then fields specific
			// to the kind.
			for(int b = 0; b < 20; b++) {
				final int n = b;
				if(!args[cnt].equals("-1")) {
					String itemkind = args[cnt];
					clone.kindLabels[b].setText(itemkind);
					
					if(itemkind.equals("W")) {
						// Image names ending in .gif are loaded with GifLoader and all others with
						// ImageLoader. The description keeps the resource path.
						if(args[cnt+3].endsWith(".gif")) 
							clone.slotIcons[n].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_"+ args[cnt+3]).getImage());
						else clone.slotIcons[n].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/weapon/weapon_"+ args[cnt+3]).getImage());
						clone.slotIcons[n].setDescription("res/images/weapon/weapon_"+ args[cnt+3]);
					} else if(itemkind.equals("A")) {
						if(args[cnt+3].endsWith(".gif")) clone.slotIcons[n].setImage(GifLoader.getInstance().load("res/images/armor/armor_"+ args[cnt+3]).getImage());
						else clone.slotIcons[n].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/armor/armor_"+ args[cnt+3]).getImage());
						clone.slotIcons[n].setDescription("res/images/armor/armor_"+ args[cnt+3]);
					} else if(itemkind.equals("I")) {
						if(args[cnt+3].endsWith(".gif")) clone.slotIcons[n].setImage(GifLoader.getInstance().load("res/images/item/item_" + args[cnt+3]).getImage());
						else clone.slotIcons[n].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/item/item_"+ args[cnt+3]).getImage());
						clone.slotIcons[n].setDescription("res/images/item/item_"+ args[cnt+3]);
					}
					
					clone.nameLabels[b].setText(args[cnt+1]);
					clone.descriptionLabels[b].setText(args[cnt+2]);
					
					// For weapons and armor, the rarity field holds two comma-separated parts: the
					// first goes to the rarity label and the second to the stack label, so "2,3"
					// shows rarity 2 and stack 3. Other kinds have a plain rarity and a stack of
					// 1.
					if(itemkind.equals("W") || itemkind.equals("A")) {
						String rarity = args[cnt+4];
						String enhancementBonus = rarity.split(",")[0];
						String stackNum = rarity.split(",")[1];
						clone.rarityLabels[b].setText(enhancementBonus);
						clone.stackLabels[b].setText(stackNum);
					} else {
						clone.rarityLabels[b].setText(args[cnt+4]);
						clone.stackLabels[b].setText("1");
					}
					
					// This is the unit price; for items it is replaced below by price times
					// quantity.
					final double localDivinityPrice = Double.parseDouble(args[cnt+6]);
					clone.valueLabels[b].setText(ClientFrame.decimalFormat.format(localDivinityPrice));
					
					clone.attackLabels[b].setText(args[cnt+7]);
					clone.defenseLabels[b].setText(args[cnt+8]);
					clone.magicAttackLabels[b].setText(args[cnt+9]);
					clone.magicDefenseLabels[b].setText(args[cnt+10]);
					clone.accuracyLabels[b].setText(args[cnt+11]);
					clone.effectValueLabels[b].setText(args[cnt+12]);
					
					if(itemkind.equals("W")) {
						clone.dodgeLabels[b].setText(args[cnt+14]);
						clone.minDamageLabels[b].setText(args[cnt+17]);
						clone.maxDamageLabels[b].setText(args[cnt+18]);
						clone.attackSpeedLabels[b].setText(args[cnt+19]);
						clone.speedLabels[b].setText(args[cnt+20]);
						clone.strengthLabels[b].setText(args[cnt+21]);
						clone.agilityLabels[b].setText(args[cnt+22]);
						clone.levelLabels[b].setText(args[cnt+23]);
						clone.hpLabels[b].setText(args[cnt+24]);
						clone.mpLabels[b].setText(args[cnt+25]);
						clone.regenLabels[b].setText(args[cnt+26]);
						clone.manaRegenLabels[b].setText(args[cnt+27]);
						clone.expLabels[b].setText(args[cnt+28]);
						clone.goldLabels[b].setText(args[cnt+29]);
						clone.weightLabels[b].setText(args[cnt+30]);
						clone.sellLabels[b].setText(args[cnt+31]);
						clone.fireResistLabels[b].setText(args[cnt+32]);
						clone.iceResistLabels[b].setText(args[cnt+33]);
						clone.poisonResistLabels[b].setText(args[cnt+34]);
						clone.lightningResistLabels[b].setText(args[cnt+35]);
						clone.holyResistLabels[b].setText(args[cnt+36]);
						clone.darkResistLabels[b].setText(args[cnt+37]);
						clone.earthResistLabels[b].setText(args[cnt+38]);
						clone.lightModifierLabels[b].setText(args[cnt+39]);
						// offsets[0] moves cnt to the weapon's quantity field, which is followed
						// by restriction, trade and enhancement.
						cnt = cnt + Integer.parseInt(offsets[0]);
						clone.quantityLabels[b].setText(args[cnt]);
						clone.restrictionLabels[b].setText(args[cnt+1]);
						clone.tradeLabels[b].setText(args[cnt+2]);
						
						// Only a slot whose restriction and trade fields are both "no" gets the
						// etched border; any other value gets the highlight border.
						if(clone.restrictionLabels[b].getText().equals("no") && clone.tradeLabels[b].getText().equals("no"))
							clone.slotLabels[b].setBorder(ClientFrame.etchedBorder);
						else
							clone.slotLabels[b].setBorder(ClientFrame.highlightBorder);

						clone.enhanceLabels[b].setText(args[cnt+3]);
						
						// The background stays plain only when enhancement and rarity are both
						// "0". Otherwise comparisonColor picks it from the two numbers, which must
						// then parse as integers.
						if(clone.enhanceLabels[b].getText().equals("0") && clone.rarityLabels[b].getText().equals("0"))
							clone.slotLabels[b].setBackground(ClientFrame.backgroundColor);
						else
							clone.slotLabels[b].setBackground(TooltipLabels.comparisonColor(
									Integer.parseInt(clone.enhanceLabels[b].getText()), 
									Integer.parseInt(clone.rarityLabels[b].getText())));
						
						// Together with the cnt++ after the slot, this moves cnt past the
						// enhancement field at cnt+3.
						cnt=cnt+3;
						
					} else if(itemkind.equals("A")) {
						clone.effectTypeLabels[b].setText(args[cnt + 13]);
						clone.speedLabels[b].setText(args[cnt + 17]);
						clone.durabilityLabels[b].setText(args[cnt + 18]);
						clone.rangeLabels[b].setText(args[cnt + 19]);
						clone.levelLabels[b].setText(args[cnt + 20]);
						clone.hpLabels[b].setText(args[cnt + 21]);
						clone.mpLabels[b].setText(args[cnt + 22]);
						clone.regenLabels[b].setText(args[cnt + 23]);
						clone.manaRegenLabels[b].setText(args[cnt + 24]);
						clone.expLabels[b].setText(args[cnt + 25]);
						clone.goldLabels[b].setText(args[cnt + 26]);
						clone.weightLabels[b].setText(args[cnt + 27]);
						clone.sellLabels[b].setText(args[cnt + 28]);
						clone.fireResistLabels[b].setText(args[cnt + 29]);
						clone.iceResistLabels[b].setText(args[cnt + 30]);
						clone.poisonResistLabels[b].setText(args[cnt + 31]);
						clone.lightningResistLabels[b].setText(args[cnt + 32]);
						clone.holyResistLabels[b].setText(args[cnt + 33]);
						clone.darkResistLabels[b].setText(args[cnt + 34]);
						clone.earthResistLabels[b].setText(args[cnt + 35]);
						clone.lightModifierLabels[b].setText(args[cnt + 36]);
						// offsets[1] moves cnt to the armor quantity. After restriction, trade and
						// enhancement come seven pet fields, ending at cnt+10.
						cnt = cnt + Integer.parseInt(offsets[1]);
						clone.quantityLabels[b].setText(args[cnt]);

						clone.restrictionLabels[b].setText(args[cnt + 1]);
						clone.tradeLabels[b].setText(args[cnt + 2]);
						
						if(clone.restrictionLabels[b].getText().equals("no") && clone.tradeLabels[b].getText().equals("no"))
							clone.slotLabels[b].setBorder(ClientFrame.etchedBorder);
						else
							clone.slotLabels[b].setBorder(ClientFrame.highlightBorder);
						
						clone.enhanceLabels[b].setText(args[cnt+3]);

						clone.petNameLabels[b].setText(args[cnt + 4]);
						clone.petBonusLabels[b].setText(args[cnt + 5]);
						clone.petStatLabels[b].setText(args[cnt + 6]);
						clone.petStatTwoLabels[b].setText(args[cnt + 7]);
						clone.petMaxLabels[b].setText(args[cnt + 8]);
						clone.petCurrentLabels[b].setText(args[cnt + 9]);
						clone.petExpLabels[b].setText(args[cnt + 10]);
						
						if(clone.enhanceLabels[b].getText().equals("0") && clone.rarityLabels[b].getText().equals("0"))
							clone.slotLabels[b].setBackground(ClientFrame.backgroundColor);
						else
							clone.slotLabels[b].setBackground(TooltipLabels.comparisonColor(
									Integer.parseInt(clone.enhanceLabels[b].getText()), 
									Integer.parseInt(clone.rarityLabels[b].getText())));
						
						// With the cnt++ below, cnt lands just past the last pet field.
						cnt = cnt + 10;
					} else if(itemkind.equals("I")) {
						clone.effectTypeLabels[b].setText(args[cnt + 13]);
						clone.levelLabels[b].setText(args[cnt +15]);
						clone.hpLabels[b].setText(args[cnt + 16]);
						clone.mpLabels[b].setText(args[cnt + 17]);
						clone.regenLabels[b].setText(args[cnt + 18]);
						clone.manaRegenLabels[b].setText(args[cnt + 19]);
						clone.expLabels[b].setText(args[cnt + 20]);
						clone.goldLabels[b].setText(args[cnt + 21]);
						clone.weightLabels[b].setText(args[cnt + 22]);
						clone.sellLabels[b].setText(args[cnt + 23]);
						clone.fireResistLabels[b].setText(args[cnt + 24]);
						clone.iceResistLabels[b].setText(args[cnt + 25]);
						clone.poisonResistLabels[b].setText(args[cnt + 26]);
						clone.lightningResistLabels[b].setText(args[cnt + 27]);
						clone.holyResistLabels[b].setText(args[cnt + 28]);
						clone.darkResistLabels[b].setText(args[cnt + 29]);
						clone.earthResistLabels[b].setText(args[cnt + 30]);
						clone.lightModifierLabels[b].setText(args[cnt + 31]);
						// offsets[2] moves cnt to the item quantity, the last field read; the
						// cnt++ below steps past it.
						cnt = cnt + Integer.parseInt(offsets[2]);
						clone.quantityLabels[b].setText(args[cnt]);
						
						// The shown value is the stack total, so a unit price of 2.5 with quantity
						// 4 shows 10.
						final double totalItemPrice = localDivinityPrice * Long.parseLong(args[cnt]);
						clone.valueLabels[b].setText(ClientFrame.decimalFormat.format(totalItemPrice));
						clone.slotLabels[b].setBackground(ClientFrame.backgroundColor);
						clone.slotLabels[b].setBorder(ClientFrame.etchedBorder);
					}
				} else {
					// Clears every label and shows the blank tile. The mouse listeners treat an
					// empty name label as an empty slot and skip the tooltip for it.
					clone.kindLabels[b].setText("");
					clone.slotIcons[n].setImage((BufferedImage)ImageLoader.getInstance().load("res/images/tiles/0.png").getImage());
					clone.slotIcons[n].setDescription("res/images/tiles/0.png");
					clone.nameLabels[b].setText("");
					clone.rarityLabels[b].setText("");
					clone.stackLabels[b].setText("");
					clone.descriptionLabels[b].setText("");
					clone.attackLabels[b].setText("");
					clone.defenseLabels[b].setText("");
					clone.magicAttackLabels[b].setText("");
					clone.magicDefenseLabels[b].setText("");
					clone.accuracyLabels[b].setText("");
					clone.effectValueLabels[b].setText("");
					clone.effectTypeLabels[b].setText("");
					clone.rangeLabels[b].setText("");
					clone.speedLabels[b].setText("");
					clone.durabilityLabels[b].setText("");
					clone.minDamageLabels[b].setText("");
					clone.maxDamageLabels[b].setText("");
					clone.attackSpeedLabels[b].setText("");
					clone.strengthLabels[b].setText("");
					clone.agilityLabels[b].setText("");
					clone.levelLabels[b].setText("");
					clone.valueLabels[b].setText("");
					clone.hpLabels[b].setText("");
					clone.mpLabels[b].setText("");
					clone.regenLabels[b].setText("");
					clone.manaRegenLabels[b].setText("");
					clone.expLabels[b].setText("");
					clone.goldLabels[b].setText("");
					clone.weightLabels[b].setText("");
					clone.sellLabels[b].setText("");
					clone.fireResistLabels[b].setText("");
					clone.iceResistLabels[b].setText("");
					clone.poisonResistLabels[b].setText("");
					clone.lightningResistLabels[b].setText("");
					clone.holyResistLabels[b].setText("");
					clone.darkResistLabels[b].setText("");
					clone.earthResistLabels[b].setText("");
					clone.lightModifierLabels[b].setText("");
					clone.quantityLabels[b].setText("");
					clone.restrictionLabels[b].setText("");
					clone.tradeLabels[b].setText("");
					clone.enhanceLabels[b].setText("");
					clone.petNameLabels[b].setText("");
					clone.petBonusLabels[b].setText("");
					clone.petStatLabels[b].setText("");
					clone.petStatTwoLabels[b].setText("");
					clone.petMaxLabels[b].setText("");
					clone.petCurrentLabels[b].setText("");
					clone.petExpLabels[b].setText("");
					clone.slotLabels[b].setBackground(ClientFrame.backgroundColor);
					clone.slotLabels[b].setBorder(ClientFrame.etchedBorder);
				}
				 
				// Each slot ends by using one more field. The listeners keep the slot index n, the
				// corpse id pair and the full corpse id.
				cnt++;
				clone.slotLabels[b].addMouseListener(new ItemMouseListener(this,clone, n, corpseIDpair, corpseId));
				clone.slotLabels[b].addMouseMotionListener(new ItemMotionListener(this,clone, n));
			}
			
			// Attached to the window, which the player drags, so its new place is kept.
			clonewin.addComponentListener(new CorpseFrameMoveListener(this));
			
			clone.setBackground(ClientFrame.backgroundColor);
			// The panel has a fixed size, and the window adds its four border sizes plus 2 pixels
			// to it, so the panel fits inside the borders.
			clone.setSize(new Dimension(144, 180));
			
			clonewin.setSize(new Dimension(clone.getWidth() + clonewin.leftBorder.getWidth() + clonewin.rightBorder.getWidth() + 2, 
					clone.getHeight()  + clonewin.topBorder.getHeight() + clonewin.bottomBorder.getHeight() + 2));
			
			clone.setVisible(true);
			clonewin.setVisible(true);
			
			ClientFrame.layeredPane.add(clonewin, JLayeredPane.PALETTE_LAYER);
			// Position 0 within the layer puts the new window in front of the other palette
			// windows.
			ClientFrame.layeredPane.setLayer(clonewin, JLayeredPane.PALETTE_LAYER.intValue(), 0);
		}	
	}
}
