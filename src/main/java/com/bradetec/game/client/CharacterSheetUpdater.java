/*
 * Turns one flat array of server fields into character-sheet text and shared ClientFrame state.
 * Positional fields fill the stat, experience, armor and bonus labels. Vitals, encumbrance and
 * allegiance are passed back to the ServerMessageHandler given to the constructor. A cursor then
 * walks fourteen variable-length slot records, and the length of each record depends on its type
 * code and on the block sizes in field 0. Once every label is written, run either brings the
 * character frame up once, when ClientFrame.characterFrameOn asks for it, or just repaints it.
 */
package com.bradetec.game.client;

import java.awt.image.BufferedImage;

import javax.swing.JLayeredPane;

import com.bradetec.game.graphics.GifLoader;
import com.bradetec.game.graphics.ImageLoader;
import com.bradetec.game.helper.TooltipLabels;
import com.bradetec.game.ui.CharacterFrame;

/**
 * Applies one character-sheet message from the server to the static CharacterFrame labels and the
 * shared ClientFrame state. Fields 0 to 38 sit at fixed positions; the 14 inventory slot records
 * follow from field 39 on.
 */
final class CharacterSheetUpdater implements Runnable {

	/**
	 * Callback target for the vitals, encumbrance and allegiance parts of the message.
	 */
	private ServerMessageHandler panel;
	/**
	 * Message fields indexed from 0, kept by reference, so the caller must leave the array
	 * unchanged until run has finished.
	 */
	private final String[] values;
	
	CharacterSheetUpdater(ServerMessageHandler p, String[] v) {
		panel = p;
		values = v;
	}
	
	/**
	 * Fields are read strictly by position. A missing field throws ArrayIndexOutOfBoundsException
	 * and a non-numeric value in a parsed field throws NumberFormatException; in either case the
	 * labels written before the failure keep their new text and the rest keep their old text.
	 */
	@Override
	public final void run() {
		
		// Field 0 holds three dash-separated lengths used later to skip the weapon (index 0),
		// armor (1) and item (2) slot blocks; with fewer parts, a slot of the missing type fails.
		String[] itemBlockSizes = values[0].split("-");
				
		CharacterFrame.strengthValue.setText(values[1]);
		CharacterFrame.strengthBonus.setText(values[2]);
		CharacterFrame.constitutionValue.setText(values[3]);
		CharacterFrame.constitutionBonus.setText(values[4]);
		CharacterFrame.dexterityValue.setText(values[5]);
		CharacterFrame.dexterityBonus.setText(values[6]);
		CharacterFrame.intelligenceValue.setText(values[7]);
		CharacterFrame.intelligenceBonus.setText(values[8]);
		
		CharacterFrame.statPointsValue.setText(values[9]);
		// Called only after the new stat point count has been written to its label.
		CharacterFrame.updateStatIncreaseButtons();
		
		int playerExperience = Integer.parseInt(values[10]);
		
		CharacterFrame.totalExpLabel.setText(ClientFrame.localize("characterframe_total_exp_text") + " " + ClientFrame.countFormat.format(playerExperience));
		
		CharacterFrame.levelValue.setText(values[11]);
		CharacterFrame.levelLabel.setText(ClientFrame.localize("characterframe_level_text") + " " + values[11]);
		
		int currentExperience = Integer.parseInt(values[12]);
		int nextLevelExperience = Integer.parseInt(values[13]);
		// Experience still missing to reach the next threshold; zero or less puts the bar in its
		// full state.
		int neededExperience = nextLevelExperience - playerExperience;
		
		// Example: total 5000 and threshold 5000 give needed 0, so the bar shows only the
		// formatted total on a 0 to 100 scale set to 100.
		if (neededExperience <= 0) {
			CharacterFrame.expBar.setBarText(ClientFrame.countFormat.format(playerExperience));
			CharacterFrame.expBar.setMinimumValue(0);
			CharacterFrame.expBar.setMaximumValue(100);
			CharacterFrame.expBar.setCurrentValue(100);
		} else {
			// Example: level start 1000, next 2000 and total 1500 give the text 500/1000
			// (remaining over level span) and a bar from 1000 to 2000 filled to 1500.
			CharacterFrame.expBar.setBarText(ClientFrame.countFormat.format(neededExperience) + "/" + ClientFrame.countFormat.format(nextLevelExperience - currentExperience));
			CharacterFrame.expBar.setMinimumValue(currentExperience);
			CharacterFrame.expBar.setMaximumValue(nextLevelExperience);
			CharacterFrame.expBar.setCurrentValue(playerExperience);
		}
		
		// After either branch, the bar value is set once more from field 10, the total experience,
		// parsed as a double.
		CharacterFrame.expBar.setCurrentValue(Double.parseDouble(values[10]));
		
		CharacterFrame.armorValue.setText(values[14]);
		CharacterFrame.armorBonus.setText(values[15]);
		
		int earthArmor = Integer.parseInt(values[16]);
		CharacterFrame.earthArmorValue.setText(String.valueOf(earthArmor));
		int fireArmor = Integer.parseInt(values[17]);
		CharacterFrame.fireArmorValue.setText(String.valueOf(fireArmor));
		int waterArmor = Integer.parseInt(values[18]);
		CharacterFrame.waterArmorValue.setText(String.valueOf(waterArmor));
		int windArmor = Integer.parseInt(values[19]);
		CharacterFrame.windArmorValue.setText(String.valueOf(windArmor));
		int darkArmor = Integer.parseInt(values[20]);
		CharacterFrame.darkArmorValue.setText(String.valueOf(darkArmor));
		int holyArmor = Integer.parseInt(values[21]);
		CharacterFrame.holyArmorValue.setText(String.valueOf(holyArmor));
		// The elemental attack shown is the sum of the six elemental armor fields, e.g.
		// 5+0+3+0+0+2 = 10; field 22 feeds only the bonus label.
		int totalElementalAttack = earthArmor + fireArmor + waterArmor + windArmor + darkArmor + holyArmor;
		CharacterFrame.elementalAttackValue.setText(String.valueOf(totalElementalAttack));
		CharacterFrame.elementalAttackBonus.setText(values[22]);
		
		// Fields 23 and 24 arrive without a percent sign, which is appended here.
		CharacterFrame.blockPercentageValue.setText(values[23] + "%");
		CharacterFrame.blockPercentageBonus.setText(values[24] + "%");
		
		CharacterFrame.attackAverageValue.setText(values[25]);
		CharacterFrame.attackAverageBonus.setText(values[26]);
		CharacterFrame.elementalTypeLabel.setText(values[27]);
		CharacterFrame.elementalAttackAverageValue.setText(values[28]);
		CharacterFrame.elementalAttackAverageBonus.setText(values[29]);
		
		// Fields 30, 31 and 33 are passed to the handler as raw strings; 32 and 34 are plain label
		// texts.
		panel.updateVitalsDisplay(values[30]);
		panel.updateEncumbrance(values[31]);
		CharacterFrame.healthBonus.setText(values[32]);
		panel.updateSecondaryVitalsDisplay(values[33]);
		CharacterFrame.manaBonus.setText(values[34]);
		
		// Refreshed only after every bonus label above has its new text.
		CharacterFrame.updateBonusLabels();
		
		// Alignment and flag count are static ClientFrame state, and both are assigned before
		// updateAllegianceDisplay runs below.
		ClientFrame.alignment = values[35];
		ClientFrame.flagCount = Integer.parseInt(values[36]);
		
		String devilModeCode = values[37];
		// Only the code d changes the radio; any other code leaves the earlier selection as it
		// was, so this never deselects it.
		if (devilModeCode.equals("d")) {
			CharacterFrame.devilRadio.setSelected(true);
		}
		
		ClientFrame.elapsedSeconds = Double.parseDouble(values[38]);
		
		// Alignment N blanks the name label; any other alignment string is shown as it is.
		if (!ClientFrame.alignment.equals("N")) {
			CharacterFrame.characterName.setText(ClientFrame.alignment);
		} else {
			CharacterFrame.characterName.setText("");
		}
		
		CharacterFrame.characterTitle.setText(ClientFrame.playerName);
		
		panel.updateAllegianceDisplay();
		
		// Set after updateAllegianceDisplay has run, so this is the colour the name label ends
		// with.
		CharacterFrame.characterName.setForeground(ClientFrame.colorNone);
    	
    	//UPDATE ALL THE INVENTORY SLOT INFORMATION:
    	int igIndex = 39;
		
		// igIndex is a cursor over the slot records: each pass leaves it on the last field it
		// reads, and the increment at the loop end moves it to the next type code. Record lengths:
		// empty 1, weapon blockSizes[0]+4, armor blockSizes[1]+11, item blockSizes[2]+1.
		for (int t = 0; t < 14; t++) {
			
			// -1 in the type-code position marks an empty slot, whose record is that single field.
			if (!values[igIndex].equals("-1")) {
				
				//SET ITEM TYPE MARKER:
				String itemTypeCode = values[igIndex];
				// Offsets from the type code: +1 name, +2 description, +3 image file name, +4
				// rarity, +6 unit weight, +7 to +11 requirements, +12 damage; +5 is not read.
				CharacterFrame.itemTypeCodes[t].setText(itemTypeCode);
				
				if (itemTypeCode.equals("W")) {
					
					// File names ending in .gif go through GifLoader; any other name goes through
					// ImageLoader and must yield a BufferedImage, or the cast throws
					// ClassCastException.
					if(values[igIndex + 3].endsWith(".gif")) {
						
						CharacterFrame.itemIcons[t].setImage(GifLoader.getInstance().load("res/images/weapon/weapon_" + values[igIndex + 3]).getImage());
						
					} else {
						
						CharacterFrame.itemIcons[t].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/weapon/weapon_" + values[igIndex + 3]).getImage());
						
					}
					
					CharacterFrame.itemIcons[t].setDescription("res/images/weapon/weapon_" + values[igIndex + 3]);
					
				} else if (itemTypeCode.equals("A")) {
					
					if(values[igIndex + 3].endsWith(".gif")) {
						
						CharacterFrame.itemIcons[t].setImage(GifLoader.getInstance().load("res/images/armor/armor_" + values[igIndex + 3]).getImage());
						
					} else {
						
						CharacterFrame.itemIcons[t].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/armor/armor_" + values[igIndex + 3]).getImage());
						
					}
					
					CharacterFrame.itemIcons[t].setDescription("res/images/armor/armor_" + values[igIndex + 3]);
				
				} else if (itemTypeCode.equals("I")) {
					
					if(values[igIndex + 3].endsWith(".gif")) {
						
						CharacterFrame.itemIcons[t].setImage(GifLoader.getInstance().load("res/images/item/item_" + values[igIndex + 3]).getImage());
						
					} else {
						
						CharacterFrame.itemIcons[t].setImage((BufferedImage) ImageLoader.getInstance().load("res/images/item/item_" + values[igIndex + 3]).getImage());
						
					}
					
					CharacterFrame.itemIcons[t].setDescription("res/images/item/item_" + values[igIndex + 3]);
					
				}
				
				CharacterFrame.itemNames[t].setText(values[igIndex + 1]);
				CharacterFrame.itemDescriptions[t].setText(values[igIndex + 2]);
				
				// Weapons and armor put rarity,quantity in field +4, e.g. 2,1 gives rarity 2 and
				// quantity 1; the field needs a comma or splitRarityValues[1] throws. Items carry
				// a bare rarity and always show quantity 1.
				if (itemTypeCode.equals("W") || itemTypeCode.equals("A")) {
					
					String rarityValues = values[igIndex + 4];
					String[] splitRarityValues = rarityValues.split(",");
					String itemRarityCode = splitRarityValues[0];
					String itemQuantity = splitRarityValues[1];
					
					CharacterFrame.itemRarities[t].setText(itemRarityCode);
					CharacterFrame.itemQuantities[t].setText(itemQuantity);
					
				} else {
					
					CharacterFrame.itemRarities[t].setText(values[igIndex + 4]);
					CharacterFrame.itemQuantities[t].setText("1");
					
				}
				
				// Parsed here so the item branch below can reuse the unit weight.
				double itemWeight = Double.parseDouble(values[igIndex + 6]);
				CharacterFrame.itemWeights[t].setText(ClientFrame.decimalFormat.format(itemWeight));
				
				CharacterFrame.strengthRequirements[t].setText(values[igIndex + 7]);
				CharacterFrame.constitutionRequirements[t].setText(values[igIndex + 8]);
				CharacterFrame.dexterityRequirements[t].setText(values[igIndex + 9]);
				CharacterFrame.intelligenceRequirements[t].setText(values[igIndex + 10]);
				CharacterFrame.levelRequirements[t].setText(values[igIndex + 11]);
				CharacterFrame.damageValues[t].setText(values[igIndex + 12]);
				
				//WEAPONS HAVE PARTICULAR ATTRIBUTES TO SHOW:
				if(itemTypeCode.equals("W")) {
					
					// Weapon offsets skip +13, +15 and +16; the fixed part ends at +39, so the
					// weapon block size in field 0 has to reach past it.
					CharacterFrame.damageElements[t].setText(values[igIndex + 14]);
					CharacterFrame.minDamageValues[t].setText(values[igIndex + 17]);
					CharacterFrame.maxDamageValues[t].setText(values[igIndex + 18]);
					CharacterFrame.attackDelayValues[t].setText(values[igIndex + 19]);
					
					CharacterFrame.durabilityValues[t].setText(values[igIndex + 20]);
					
					CharacterFrame.elementalMinDamageValues[t].setText(values[igIndex + 21]);
					CharacterFrame.elementalMaxDamageValues[t].setText(values[igIndex + 22]);
					
					CharacterFrame.magicDamageValues[t].setText(values[igIndex + 23]);
					
					CharacterFrame.strengthModifiers[t].setText(values[igIndex + 24]);
					CharacterFrame.constitutionModifiers[t].setText(values[igIndex + 25]);
					CharacterFrame.dexterityModifiers[t].setText(values[igIndex + 26]);
					CharacterFrame.intelligenceModifiers[t].setText(values[igIndex + 27]);
					CharacterFrame.wisdomModifiers[t].setText(values[igIndex + 28]);
					CharacterFrame.charismaModifiers[t].setText(values[igIndex + 29]);
					CharacterFrame.healthModifiers[t].setText(values[igIndex + 30]);
					CharacterFrame.manaModifiers[t].setText(values[igIndex + 31]);
					
					CharacterFrame.fireResistances[t].setText(values[igIndex + 32]);
					CharacterFrame.waterResistances[t].setText(values[igIndex + 33]);
					CharacterFrame.earthResistances[t].setText(values[igIndex + 34]);
					CharacterFrame.windResistances[t].setText(values[igIndex + 35]);
					CharacterFrame.darkResistances[t].setText(values[igIndex + 36]);
					CharacterFrame.holyResistances[t].setText(values[igIndex + 37]);
					CharacterFrame.poisonResistances[t].setText(values[igIndex + 38]);
					CharacterFrame.stunResistances[t].setText(values[igIndex + 39]);
					
					// Jumps from the type code to the value field by the weapon block size. With a
					// block size of 40, a weapon at index 39 has its value at 79, flags at 80 and
					// 81 and enhancement at 82, and the next slot starts at 83.
					igIndex = igIndex + Integer.parseInt(itemBlockSizes[0]);
					
					CharacterFrame.itemValues[t].setText(values[igIndex]);
					
					CharacterFrame.untradableFlags[t].setText(values[igIndex + 1]);
					CharacterFrame.bindOnPickupFlags[t].setText(values[igIndex + 2]);
					
					// The etched border stays only when both flags read no; any other text,
					// including empty, gives the highlight border.
					if (CharacterFrame.untradableFlags[t].getText().equals("no") && CharacterFrame.bindOnPickupFlags[t].getText().equals("no")) {
						CharacterFrame.slotLabels[t].setBorder(ClientFrame.etchedBorder);
					} else {
						CharacterFrame.slotLabels[t].setBorder(ClientFrame.highlightBorder);
					}
					
					CharacterFrame.enhancementLevels[t].setText(values[igIndex + 3]);
					
					// The plain background is used only when enhancement and rarity are both 0.
					// Otherwise both are parsed as ints, e.g. enhancement 3 and rarity 0 call
					// comparisonColor(3, 0), so both must be integers here.
					if (CharacterFrame.enhancementLevels[t].getText().equals("0") && CharacterFrame.itemRarities[t].getText().equals("0")) {
						CharacterFrame.slotLabels[t].setBackground(ClientFrame.backgroundColor);
					} else {
						int backgroundIntensity = Integer.parseInt(CharacterFrame.enhancementLevels[t].getText());
						int colorScheme = Integer.parseInt(CharacterFrame.itemRarities[t].getText());
						CharacterFrame.slotLabels[t].setBackground(TooltipLabels.comparisonColor(backgroundIntensity, colorScheme));
					}
					
					// Leaves the cursor on the enhancement field, and the loop increment then
					// lands on the next type code.
					igIndex = igIndex + 3;
					
				//ARMOR HAS PARTICULAR ATTRIBUTES TO SHOW:
				} else if (itemTypeCode.equals("A")) {
					
					// Armor reads +13 as a damage type and uses its own offsets +17 to +36, unlike
					// the weapon layout.
					CharacterFrame.damageTypes[t].setText(values[igIndex + 13]);
					
					CharacterFrame.durabilityValues[t].setText(values[igIndex + 17]);
					CharacterFrame.attackRangeValues[t].setText(values[igIndex + 18]);
					CharacterFrame.attackSpeedValues[t].setText(values[igIndex + 19]);
					
					CharacterFrame.magicDamageValues[t].setText(values[igIndex + 20]);
					
					CharacterFrame.strengthModifiers[t].setText(values[igIndex + 21]);
					CharacterFrame.constitutionModifiers[t].setText(values[igIndex + 22]);
					CharacterFrame.dexterityModifiers[t].setText(values[igIndex + 23]);
					CharacterFrame.intelligenceModifiers[t].setText(values[igIndex + 24]);
					CharacterFrame.wisdomModifiers[t].setText(values[igIndex + 25]);
					CharacterFrame.charismaModifiers[t].setText(values[igIndex + 26]);
					CharacterFrame.healthModifiers[t].setText(values[igIndex + 27]);
					CharacterFrame.manaModifiers[t].setText(values[igIndex + 28]);
					
					CharacterFrame.fireResistances[t].setText(values[igIndex + 29]);
					CharacterFrame.waterResistances[t].setText(values[igIndex + 30]);
					CharacterFrame.earthResistances[t].setText(values[igIndex + 31]);
					CharacterFrame.windResistances[t].setText(values[igIndex + 32]);
					CharacterFrame.darkResistances[t].setText(values[igIndex + 33]);
					CharacterFrame.holyResistances[t].setText(values[igIndex + 34]);
					CharacterFrame.poisonResistances[t].setText(values[igIndex + 35]);
					CharacterFrame.stunResistances[t].setText(values[igIndex + 36]);
					
					// The same jump as for weapons, but with the armor block size.
					igIndex = igIndex + Integer.parseInt(itemBlockSizes[1]);
					
					CharacterFrame.itemValues[t].setText(values[igIndex]);
					
					CharacterFrame.untradableFlags[t].setText(values[igIndex + 1]);
					CharacterFrame.bindOnPickupFlags[t].setText(values[igIndex + 2]);
					
					if (CharacterFrame.untradableFlags[t].getText().equals("no") && CharacterFrame.bindOnPickupFlags[t].getText().equals("no")) {
						CharacterFrame.slotLabels[t].setBorder(ClientFrame.etchedBorder);
					} else {
						CharacterFrame.slotLabels[t].setBorder(ClientFrame.highlightBorder);
					}
					
					CharacterFrame.enhancementLevels[t].setText(values[igIndex + 3]);
					
					// Offsets +4 to +10 from the value field are pet fields that only armor
					// records carry.
					CharacterFrame.petStatValues[t].setText(values[igIndex + 4]);
					CharacterFrame.petBonusTypes[t].setText(values[igIndex + 5]);
					CharacterFrame.petBonusValues[t].setText(values[igIndex + 6]);
					CharacterFrame.petSecondBonusValues[t].setText(values[igIndex + 7]);
					
					CharacterFrame.petMinHealths[t].setText(values[igIndex + 8]);
					CharacterFrame.petMaxHealths[t].setText(values[igIndex + 9]);
					CharacterFrame.petCurrentHealths[t].setText(values[igIndex + 10]);
					
					// The same colour rule as for weapons; the pet fields read above do not affect
					// it.
					if (CharacterFrame.enhancementLevels[t].getText().equals("0") && CharacterFrame.itemRarities[t].getText().equals("0")) {
						CharacterFrame.slotLabels[t].setBackground(ClientFrame.backgroundColor);
					} else {
						int backgroundIntensity = Integer.parseInt(CharacterFrame.enhancementLevels[t].getText());
						int colorScheme = Integer.parseInt(CharacterFrame.itemRarities[t].getText());
						CharacterFrame.slotLabels[t].setBackground(TooltipLabels.comparisonColor(backgroundIntensity,colorScheme));
					}
					
					// Moves past the last pet field at +10 so that the loop increment reaches the
					// next type code.
					igIndex = igIndex + 10;
					
				//ITEMS HAVE PARTICULAR ATTRIBUTES TO SHOW:
				} else if (itemTypeCode.equals("I")) {
					
					// Item records use a shorter fixed part, +13 to +31.
					CharacterFrame.damageTypes[t].setText(values[igIndex + 13]);
					
					CharacterFrame.magicDamageValues[t].setText(values[igIndex + 15]);
					
					CharacterFrame.strengthModifiers[t].setText(values[igIndex + 16]);
					CharacterFrame.constitutionModifiers[t].setText(values[igIndex + 17]);
					CharacterFrame.dexterityModifiers[t].setText(values[igIndex + 18]);
					CharacterFrame.intelligenceModifiers[t].setText(values[igIndex + 19]);
					CharacterFrame.wisdomModifiers[t].setText(values[igIndex + 20]);
					CharacterFrame.charismaModifiers[t].setText(values[igIndex + 21]);
					CharacterFrame.healthModifiers[t].setText(values[igIndex + 22]);
					CharacterFrame.manaModifiers[t].setText(values[igIndex + 23]);
					
					CharacterFrame.fireResistances[t].setText(values[igIndex + 24]);
					CharacterFrame.waterResistances[t].setText(values[igIndex + 25]);
					CharacterFrame.earthResistances[t].setText(values[igIndex + 26]);
					CharacterFrame.windResistances[t].setText(values[igIndex + 27]);
					CharacterFrame.darkResistances[t].setText(values[igIndex + 28]);
					CharacterFrame.holyResistances[t].setText(values[igIndex + 29]);
					CharacterFrame.poisonResistances[t].setText(values[igIndex + 30]);
					CharacterFrame.stunResistances[t].setText(values[igIndex + 31]);
					
					// For items the value field is the last one in the record, so the next slot
					// starts right after it.
					igIndex = igIndex + Integer.parseInt(itemBlockSizes[2]);
					// This text is also the weight multiplier below, parsed as a long; e.g. unit
					// weight 0.5 and value 12 give 6, formatted by decimalFormat.
					CharacterFrame.itemValues[t].setText(values[igIndex]);
					
					// shown weight is the unit weight times the stack value
					CharacterFrame.itemWeights[t].setText(ClientFrame.decimalFormat.format(itemWeight * Long.parseLong(values[igIndex])));
					
					// Items get the plain background and etched border whatever their rarity,
					// because their flags and enhancement are not read.
					CharacterFrame.slotLabels[t].setBackground(ClientFrame.backgroundColor);
					CharacterFrame.slotLabels[t].setBorder(ClientFrame.etchedBorder);
				}
				
			} else {
				
				// Every label of an empty slot is blanked, so nothing from the item that was there
				// before stays visible.
				CharacterFrame.itemTypeCodes[t].setText("");
				
				// The slot's own overlay image replaces the icon, with a tile path as its
				// description.
				CharacterFrame.itemIcons[t].setImage(CharacterFrame.slotOverlayImages[t]);
				CharacterFrame.itemIcons[t].setDescription("res/images/tiles/0.png");
				CharacterFrame.itemNames[t].setText("");
				CharacterFrame.itemRarities[t].setText("");
				CharacterFrame.itemQuantities[t].setText("");
				CharacterFrame.itemDescriptions[t].setText("");
				
				CharacterFrame.strengthRequirements[t].setText("");
				CharacterFrame.constitutionRequirements[t].setText("");
				CharacterFrame.dexterityRequirements[t].setText("");
				CharacterFrame.intelligenceRequirements[t].setText("");
				CharacterFrame.levelRequirements[t].setText("");
				
				CharacterFrame.damageValues[t].setText("");
				CharacterFrame.damageTypes[t].setText("");
				CharacterFrame.damageElements[t].setText("");
				
				CharacterFrame.attackSpeedValues[t].setText("");
				CharacterFrame.durabilityValues[t].setText("");
				CharacterFrame.attackRangeValues[t].setText("");
				
				CharacterFrame.minDamageValues[t].setText("");
				CharacterFrame.maxDamageValues[t].setText("");
				CharacterFrame.attackDelayValues[t].setText("");
				
				CharacterFrame.elementalMinDamageValues[t].setText("");
				CharacterFrame.elementalMaxDamageValues[t].setText("");
				
				CharacterFrame.magicDamageValues[t].setText("");
				
				CharacterFrame.itemWeights[t].setText("");
				
				CharacterFrame.strengthModifiers[t].setText("");
				CharacterFrame.constitutionModifiers[t].setText("");
				CharacterFrame.dexterityModifiers[t].setText("");
				CharacterFrame.intelligenceModifiers[t].setText("");
				CharacterFrame.wisdomModifiers[t].setText("");
				CharacterFrame.charismaModifiers[t].setText("");
				CharacterFrame.healthModifiers[t].setText("");
				CharacterFrame.manaModifiers[t].setText("");
				
				CharacterFrame.fireResistances[t].setText("");
				CharacterFrame.waterResistances[t].setText("");
				CharacterFrame.earthResistances[t].setText("");
				CharacterFrame.windResistances[t].setText("");
				CharacterFrame.darkResistances[t].setText("");
				CharacterFrame.holyResistances[t].setText("");
				CharacterFrame.poisonResistances[t].setText("");
				CharacterFrame.stunResistances[t].setText("");
				
				CharacterFrame.itemValues[t].setText("");
				
				CharacterFrame.untradableFlags[t].setText("");
				CharacterFrame.bindOnPickupFlags[t].setText("");
				
				CharacterFrame.enhancementLevels[t].setText("");
				
				CharacterFrame.petStatValues[t].setText("");
				CharacterFrame.petBonusTypes[t].setText("");
				CharacterFrame.petBonusValues[t].setText("");
				CharacterFrame.petSecondBonusValues[t].setText("");
				
				CharacterFrame.petMinHealths[t].setText("");
				CharacterFrame.petMaxHealths[t].setText("");
				CharacterFrame.petCurrentHealths[t].setText("");
				
				// Empty slots use emptySlotColor rather than the background used for occupied
				// slots.
				CharacterFrame.slotLabels[t].setBackground(ClientFrame.emptySlotColor);
				CharacterFrame.slotLabels[t].setBorder(ClientFrame.etchedBorder);
			}
			
			// Steps from the last field read for this slot to the next record's type code; without
			// it, the next slot would start on this record's final field.
			igIndex++;
		}
		
		// characterFrameOn works as a one-shot request: the update that sees it raises the frame
		// to the palette layer at position 0, shows it and clears the flag, so later updates only
		// repaint.
		if (ClientFrame.characterFrameOn) {
			
			ClientFrame.layeredPane.setLayer(ClientFrame.characterFrame, JLayeredPane.PALETTE_LAYER.intValue(), 0);
			ClientFrame.characterFrame.setVisible(true);
			
			ClientFrame.characterFrameOn = false;
			
		} else {
			
			ClientFrame.characterFrame.repaint();
			
		}
	}
}
