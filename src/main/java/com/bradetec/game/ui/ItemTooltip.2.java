package com.bradetec.game.ui;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.text.DecimalFormat;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.bradetec.game.helper.TooltipLabels;

/**
 * Holds per-slot item data as the text of static label arrays, and fills one of two shared popups
 * from a chosen slot. All state is static, so every caller sees the same arrays and the same popup
 * objects.
 */
public final class ItemTooltip extends JPanel {

	public static JTabbedPane tabbedPane;

	/**
	 * The arrays below are parallel: one slot index reads the same item from each. Every array
	 * showItem reads must be non-null and longer than that index, or the call throws. Some arrays
	 * carry different data per item kind; bonusLabels is the elemental type for a weapon but the
	 * elemental armor for an armor piece.
	 */
	public static JLabel[] infoLabels;
	public static ImageIcon[] icons3;
	public static com.bradetec.game.graphics.TextLabel[] gemSlots;
	public static JLabel[] levelLabels;
	public static JLabel[] modLabels;
	public static com.bradetec.game.graphics.TextLabel[] descriptions2;
	public static JLabel[] quantityLabels;

	public static JLabel[] slotLabels9;
	public static JLabel[] damageLabels;
	public static JLabel[] rangeLabels;
	public static JLabel[] slotLabels12;
	public static JLabel[] critLabels;
	public static JLabel[] resistLabels;
	public static JLabel[] blockLabels;
	public static JLabel[] defenseLabels;
	public static JLabel[] bonusLabels;
	public static JLabel[] extraLabels;
	public static JLabel[] minDamage2;

	public static JLabel[] auxLabelsA;
	public static JLabel[] attackDelay;
	public static JLabel[] auxLabelsC;
	public static JLabel[] auxLabelsD;
	public static JLabel[] auxLabelsE;
	public static JLabel[] auxLabelsF;
	public static JLabel[] auxLabelsG;
	public static JLabel[] auxLabelsH;
	public static JLabel[] auxLabelsI;
	public static JLabel[] auxLabelsJ;
	public static JLabel[] auxLabelsK;
	public static JLabel[] auxLabelsL;
	public static JLabel[] auxLabelsM;
	public static JLabel[] auxLabelsN;
	public static JLabel[] auxLabelsO;
	public static JLabel[] auxLabelsP;
	public static JLabel[] auxLabelsQ;
	public static JLabel[] auxLabelsR;
	public static JLabel[] auxLabelsS;
	public static JLabel[] auxLabelsT;
	public static JLabel[] auxLabelsU;
	public static JLabel[] auxLabelsV;
	public static JLabel[] auxLabelsX;
	public static JLabel[] auxLabelsY;
	public static JLabel[] auxLabelsZ;
	public static JLabel[] auxLabelsAa;
	public static JLabel[] auxLabelsAb;
	public static JLabel[] auxLabelsAc;
	public static JLabel[] auxLabelsAd;
	public static JLabel[] auxLabelsAe;
	public static JLabel[] auxLabelsAf;
	public static JLabel[] auxLabelsAg;
	public static JLabel[] extraInfo2;

	
	/**
	 * Fills and shows the popup for one slot. Text other than "W" or "A" in infoLabels shows
	 * nothing. Numeric fields go through Integer.parseInt, so empty or non-integer text throws
	 * NumberFormatException partway through, after some popup labels have already changed.
	 */
	public static void showItem(int item) {

		// "W" marks a weapon, "A" an armor piece
		if(infoLabels[item].getText().equals("W")) {

			String tempString = "";

			// A multiplier of "1" adds nothing. Any other text becomes a suffix inside the rarity
			// brackets; "3" gives " 3*", as in "(<rarity text> 3*) Sword". The common branch never
			// uses it.
			if(!modLabels[item].getText().equals("1")) {
				tempString = " "+modLabels[item].getText()+"*";
			}
			
			// levelLabels holds the rarity id. When it matches none of the listed ids, the name
			// label keeps the text and color from the previous item shown in this popup.
			if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.COMMON.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.commonColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText(gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UNCOMMON.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uncommonColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.RARE.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.rareColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_rare")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UBER.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uberColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uber")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.LEGENDARY.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.legendaryColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_legendary")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.EVENT.getId()) {
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.eventColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_event")+tempString+") "+gemSlots[item].getText());
			}

			// A fresh ImageIcon is built around the slot's image rather than sharing the slot's
			// icon object.
			com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setIcon(new ImageIcon(icons3[item].getImage()));
			com.bradetec.game.client.ClientFrame.weaponPopup.descriptionLabel.setText(descriptions2[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.weightLabel.setText(TooltipLabels.weaponWeight+auxLabelsF[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLabel.setText(TooltipLabels.weaponRequired);
			
			// Strength is compared as base plus bonus, summed as ints and passed on as a string,
			// so both character labels must hold integers.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredStrengthLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())+Integer.parseInt(CharacterFrame.strengthBonus.getText())), quantityLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredStrengthLabel.setText(TooltipLabels.weaponRequiredStrength+quantityLabels[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.requiredConstitutionLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())+Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels9[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredConstitutionLabel.setText(TooltipLabels.weaponRequiredConstitution+slotLabels9[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.requiredDexterityLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())+Integer.parseInt(CharacterFrame.dexterityBonus.getText())), damageLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredDexterityLabel.setText(TooltipLabels.weaponRequiredDexterity+damageLabels[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.requiredIntelligenceLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())+Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), rangeLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredIntelligenceLabel.setText(TooltipLabels.weaponRequiredIntelligence+rangeLabels[item].getText());

			// Level is compared as shown, with no bonus added.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLevelLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels12[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredLevelLabel.setText(TooltipLabels.weaponRequiredLevel+slotLabels12[item].getText());

			// The skill check pairs the weapon class text with the required skill; the armor
			// branch uses resistLabels in its place.
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredSkillLabel.setForeground(com.bradetec.game.client.ClientFrame.getSkillRequirementMetColor(blockLabels[item].getText(), critLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.weaponPopup.requiredSkillLabel.setText(TooltipLabels.weaponRequiredSkill+critLabels[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.weaponClassLabel.setText(TooltipLabels.weaponWeaponClass+blockLabels[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setText(TooltipLabels.weaponHitMin+minDamage2[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setText(TooltipLabels.weaponHitMax+auxLabelsA[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.speedLabel.setText(TooltipLabels.weaponSpeed+attackDelay[item].getText());

			// Average hit plus average elemental hit, per swing. Dividing by 2.0 keeps odd sums
			// from truncating. Example: hit 10 to 20 and elemental 4 to 6 give 15 + 5 = 20.
			double tempAverageDamage = ((Integer.parseInt(minDamage2[item].getText()) + Integer.parseInt(auxLabelsA[item].getText())) / 2.0) + ((Integer.parseInt(auxLabelsC[item].getText()) + Integer.parseInt(auxLabelsD[item].getText())) / 2.0);
			// The delay is in milliseconds, so this yields damage per second: 20 at a delay of
			// 1500 gives 20 / 1.5 = 13.33. A delay of "0" gives Infinity rather than an exception,
			// since the division is in double.
			tempAverageDamage /= (Integer.parseInt(attackDelay[item].getText()) / 1000.0);

			// Up to two decimals with trailing zeros dropped: 13.333 shows as "13.33" and 20.0 as
			// "20".
			DecimalFormat tempFormatCut = new DecimalFormat("#.##");
			com.bradetec.game.client.ClientFrame.weaponPopup.damagePerSecondLabel.setText(TooltipLabels.weaponDamagePerSecond+tempFormatCut.format(tempAverageDamage));

			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setText(TooltipLabels.weaponElementalHitMin+auxLabelsC[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setText(TooltipLabels.weaponElementalHitMax+auxLabelsD[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalTypeLabel.setText(TooltipLabels.weaponElementalType+bonusLabels[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.increasesLabel.setText(TooltipLabels.weaponIncreases);
			com.bradetec.game.client.ClientFrame.weaponPopup.statsLabel.setText(TooltipLabels.weaponStats);
			com.bradetec.game.client.ClientFrame.weaponPopup.statusLabel.setText(TooltipLabels.weaponStatus);
			com.bradetec.game.client.ClientFrame.weaponPopup.durationLabel.setText(TooltipLabels.weaponDuration+auxLabelsE[item].getText());

			com.bradetec.game.client.ClientFrame.weaponPopup.healthIncreaseLabel.setText(TooltipLabels.weaponHealthIncrease+auxLabelsG[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.healthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsG[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.manaIncreaseLabel.setText(TooltipLabels.weaponManaIncrease+auxLabelsH[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.manaIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsH[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.skillTypeLabel.setText(TooltipLabels.weaponSkillType+auxLabelsI[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.skillTypeLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsI[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.skillIncreaseLabel.setText(TooltipLabels.weaponSkillIncrease+auxLabelsJ[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.skillIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsJ[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.strengthIncreaseLabel.setText(TooltipLabels.weaponStrengthIncrease+auxLabelsK[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.strengthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsK[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.constitutionIncreaseLabel.setText(TooltipLabels.weaponConstitutionIncrease+auxLabelsL[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.constitutionIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsL[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.dexterityIncreaseLabel.setText(TooltipLabels.weaponDexterityIncrease+auxLabelsM[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.dexterityIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsM[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.intelligenceIncreaseLabel.setText(TooltipLabels.weaponIntelligenceIncrease+auxLabelsN[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.intelligenceIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsN[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.armorIncreaseLabel.setText(TooltipLabels.weaponArmorIncrease+auxLabelsO[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.armorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsO[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.elementalArmorIncreaseLabel.setText(TooltipLabels.weaponElementalArmorIncrease+auxLabelsP[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalArmorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsP[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.damageIncreaseLabel.setText(TooltipLabels.weaponDamageIncreasePercent+auxLabelsQ[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.damageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsQ[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.elementalDamageIncreaseLabel.setText(TooltipLabels.weaponElementalDamageIncreasePercent+auxLabelsR[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalDamageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsR[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.expIncreaseLabel.setText(TooltipLabels.weaponExpIncreasePercent+auxLabelsS[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.expIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsS[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.goldIncreaseLabel.setText(TooltipLabels.weaponGoldIncreasePercent+auxLabelsT[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.goldIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsT[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.luckIncreaseLabel.setText(TooltipLabels.weaponLuckIncreasePercent+auxLabelsU[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.luckIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsU[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.lightModifierLabel.setText(TooltipLabels.weaponLightModifierPercent+auxLabelsV[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.lightModifierLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsV[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.looteeLabel.setText(TooltipLabels.weaponLootee+auxLabelsY[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.looteeLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsY[item].getText()));

			com.bradetec.game.client.ClientFrame.weaponPopup.looterLabel.setText(TooltipLabels.weaponLooter+auxLabelsX[item].getText());
			com.bradetec.game.client.ClientFrame.weaponPopup.looterLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsX[item].getText()));

			// The popup is reused for every weapon, so the upgrade text and the four hit colors
			// are reset here. Without this the previous item's tint would carry over.
			com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setText("");

			com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);

			// "0" means no upgrade. Any other value shows as "+N" and its lowTierColor tints the
			// hit labels; the elemental ones only when their own value is not "0".
			if(!auxLabelsZ[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setText("+"+auxLabelsZ[item].getText());
				Color tempColor = com.bradetec.game.helper.TooltipLabels.lowTierColor(Integer.parseInt(auxLabelsZ[item].getText()));
				com.bradetec.game.client.ClientFrame.weaponPopup.upgradeLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(tempColor);
				if(!auxLabelsC[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(tempColor);
				}
				if(!auxLabelsD[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(tempColor);
				}
			}

			// This runs after the upgrade tint, so its highTierColor wins wherever both apply. The
			// zero test is a literal text match, so only the exact text "0.0" counts as zero here.
			if(Integer.parseInt(levelLabels[item].getText()) > Integer.parseInt(auxLabelsZ[item].getText())) {
				Color tempColor = com.bradetec.game.helper.TooltipLabels.highTierColor(Integer.parseInt(levelLabels[item].getText()));
				if(!auxLabelsQ[item].getText().equals("0.0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.hitMinLabel.setForeground(tempColor);
					com.bradetec.game.client.ClientFrame.weaponPopup.hitMaxLabel.setForeground(tempColor);
				}
				if(!auxLabelsR[item].getText().equals("0.0")) {
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMinLabel.setForeground(tempColor);
					com.bradetec.game.client.ClientFrame.weaponPopup.elementalHitMaxLabel.setForeground(tempColor);
				}
			}

			// The plain etched border appears only when both looter and lootee read exactly "no";
			// any other text gets the highlight.
			if(auxLabelsX[item].getText().equals("no") && auxLabelsY[item].getText().equals("no")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.etchedBorder);
			} else {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.highlightBorder);
			}

			// Both the upgrade and rarity must read "0" for the plain background. Otherwise
			// comparisonColor gets both values, so both must parse as ints.
			if(auxLabelsZ[item].getText().equals("0") && levelLabels[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
			} else {
				com.bradetec.game.client.ClientFrame.weaponPopup.iconLabel.setBackground(com.bradetec.game.helper.TooltipLabels.comparisonColor(Integer.parseInt(auxLabelsZ[item].getText()), Integer.parseInt(levelLabels[item].getText())));
			}

			int tempPositionX;
			int tempPositionY;
			
			// place the popup at the pointer, flipping it over when it would leave the main frame
			tempPositionX = MouseInfo.getPointerInfo().getLocation().x - com.bradetec.game.client.ClientFrame.mainFrame.getX() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().right;
			// Example: frame width 800, popup width 300 and pointer at x 600 in frame terms. Since
			// 600 + 300 > 780, x becomes 300 and the popup opens left of the pointer. Nothing
			// clamps the result, so a flipped position can be negative.
			if(tempPositionX + com.bradetec.game.client.ClientFrame.weaponPopup.getWidth() > com.bradetec.game.client.ClientFrame.mainFrame.getWidth() - 20) {
				tempPositionX -= com.bradetec.game.client.ClientFrame.weaponPopup.getWidth();
			}
			
			tempPositionY = MouseInfo.getPointerInfo().getLocation().y - com.bradetec.game.client.ClientFrame.mainFrame.getY() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().top;
			// The same flip applies vertically with a 40 pixel margin, so near the bottom edge the
			// popup opens above the pointer.
			if(tempPositionY + com.bradetec.game.client.ClientFrame.weaponPopup.getHeight() > com.bradetec.game.client.ClientFrame.mainFrame.getHeight() - 40) {
				tempPositionY -= com.bradetec.game.client.ClientFrame.weaponPopup.getHeight();
			}
			
			com.bradetec.game.client.ClientFrame.weaponPopup.setLocation(tempPositionX, tempPositionY);

			// Shown only after text, colors and position are all set.
			com.bradetec.game.client.ClientFrame.weaponPopup.setVisible(true);
			
		} else if(infoLabels[item].getText().equals("A")) {

			String tempString = "";

			// Same multiplier suffix rule as for weapons.
			if(!modLabels[item].getText().equals("1")) {
				tempString = " "+modLabels[item].getText()+"*";
			}

			// As for weapons, an unmatched rarity id leaves the previous name text and color in
			// place.
			if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.COMMON.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.commonColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText(gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UNCOMMON.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uncommonColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uncommon")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.RARE.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.rareColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_rare")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.UBER.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.uberColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_uber")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.LEGENDARY.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.legendaryColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_legendary")+tempString+") "+gemSlots[item].getText());
			} else if(Integer.parseInt(levelLabels[item].getText()) == com.bradetec.game.client.Rarity.EVENT.getId()) {
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setForeground(com.bradetec.game.client.ClientFrame.eventColor);
				com.bradetec.game.client.ClientFrame.gameState.nameLabel.setText("("+com.bradetec.game.client.ClientFrame.localize("rarity_event")+tempString+") "+gemSlots[item].getText());
			}

			com.bradetec.game.client.ClientFrame.gameState.iconLabel.setIcon(new ImageIcon(icons3[item].getImage()));
			com.bradetec.game.client.ClientFrame.gameState.descriptionLabel.setText(descriptions2[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.weightLabel.setText(TooltipLabels.armorWeight+auxLabelsF[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.requiredLabel.setText(TooltipLabels.armorRequired);

			com.bradetec.game.client.ClientFrame.gameState.requiredStrengthLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.strengthValue.getText())+Integer.parseInt(CharacterFrame.strengthBonus.getText())), quantityLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredStrengthLabel.setText(TooltipLabels.armorRequiredStrength+quantityLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredConstitutionLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.constitutionValue.getText())+Integer.parseInt(CharacterFrame.constitutionBonus.getText())), slotLabels9[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredConstitutionLabel.setText(TooltipLabels.armorRequiredConstitution+slotLabels9[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredDexterityLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.dexterityValue.getText())+Integer.parseInt(CharacterFrame.dexterityBonus.getText())), damageLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredDexterityLabel.setText(TooltipLabels.armorRequiredDexterity+damageLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredIntelligenceLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(String.valueOf(Integer.parseInt(CharacterFrame.intelligenceValue.getText())+Integer.parseInt(CharacterFrame.intelligenceBonus.getText())), rangeLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredIntelligenceLabel.setText(TooltipLabels.armorRequiredIntelligence+rangeLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.requiredLevelLabel.setForeground(com.bradetec.game.client.ClientFrame.getRequirementMetColor(CharacterFrame.levelValue.getText(), slotLabels12[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredLevelLabel.setText(TooltipLabels.armorRequiredLevel+slotLabels12[item].getText());

			// Armor checks the skill against its elemental type text, where weapons use the weapon
			// class.
			com.bradetec.game.client.ClientFrame.gameState.requiredSkillLabel.setForeground(com.bradetec.game.client.ClientFrame.getSkillRequirementMetColor(resistLabels[item].getText(), critLabels[item].getText()));
			com.bradetec.game.client.ClientFrame.gameState.requiredSkillLabel.setText(TooltipLabels.armorRequiredSkillType+critLabels[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.elementalTypeLabel.setText(TooltipLabels.armorElementalType+resistLabels[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.armorLabel.setText(TooltipLabels.armorArmor+defenseLabels[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.elementalArmorLabel.setText(TooltipLabels.armorElementalArmor+bonusLabels[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setText(TooltipLabels.armorExtraArmor+extraLabels[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.increasesLabel.setText(TooltipLabels.armorIncreases);
			com.bradetec.game.client.ClientFrame.gameState.statsLabel.setText(TooltipLabels.armorStats);
			com.bradetec.game.client.ClientFrame.gameState.statusLabel.setText(TooltipLabels.armorStatus);
			com.bradetec.game.client.ClientFrame.gameState.durationLabel.setText(TooltipLabels.armorDuration+auxLabelsE[item].getText());

			com.bradetec.game.client.ClientFrame.gameState.healthIncreaseLabel.setText(TooltipLabels.armorHealthIncrease+auxLabelsG[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.healthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsG[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.manaIncreaseLabel.setText(TooltipLabels.armorManaIncrease+auxLabelsH[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.manaIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsH[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.skillTypeLabel.setText(TooltipLabels.armorSkillType+auxLabelsI[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.skillTypeLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsI[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.skillIncreaseLabel.setText(TooltipLabels.armorSkillIncrease+auxLabelsJ[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.skillIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsJ[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.strengthIncreaseLabel.setText(TooltipLabels.armorStrengthIncrease+auxLabelsK[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.strengthIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsK[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.constitutionIncreaseLabel.setText(TooltipLabels.armorConstitutionIncrease+auxLabelsL[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.constitutionIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsL[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.dexterityIncreaseLabel.setText(TooltipLabels.armorDexterityIncrease+auxLabelsM[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.dexterityIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsM[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.intelligenceIncreaseLabel.setText(TooltipLabels.armorIntelligenceIncrease+auxLabelsN[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.intelligenceIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsN[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.armorIncreaseLabel.setText(TooltipLabels.armorArmorIncrease+auxLabelsO[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.armorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsO[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.elementalArmorIncreaseLabel.setText(TooltipLabels.armorElementalArmorIncrease+auxLabelsP[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.elementalArmorIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsP[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.damageIncreaseLabel.setText(TooltipLabels.armorDamageIncreasePercent+auxLabelsQ[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.damageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsQ[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.elementalDamageIncreaseLabel.setText(TooltipLabels.armorElementalDamageIncreasePercent+auxLabelsR[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.elementalDamageIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsR[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.expIncreaseLabel.setText(TooltipLabels.armorExpIncreasePercent+auxLabelsS[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.expIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsS[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.goldIncreaseLabel.setText(TooltipLabels.armorGoldIncreasePercent+auxLabelsT[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.goldIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsT[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.luckIncreaseLabel.setText(TooltipLabels.armorLuckIncreasePercent+auxLabelsU[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.luckIncreaseLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsU[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.lightModifierLabel.setText(TooltipLabels.armorLightModifierPercent+auxLabelsV[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.lightModifierLabel.setForeground(com.bradetec.game.client.ClientFrame.getValueColor(auxLabelsV[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.looteeLabel.setText(TooltipLabels.armorLootee+auxLabelsY[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.looteeLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsY[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.looterLabel.setText(TooltipLabels.armorLooter+auxLabelsX[item].getText());
			com.bradetec.game.client.ClientFrame.gameState.looterLabel.setForeground(com.bradetec.game.client.ClientFrame.getYesNoColor(auxLabelsX[item].getText()));

			com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setText("");

			// The popup is reused for every armor piece, so both armor colors are reset before the
			// upgrade and rarity tints.
			com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(com.bradetec.game.client.ClientFrame.colorNone);
			// A non-"0" upgrade tints the armor line, and tints the extra armor line only when
			// that value is not "0".
			if(!auxLabelsZ[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setText("+"+auxLabelsZ[item].getText());
				Color tempColor = com.bradetec.game.helper.TooltipLabels.lowTierColor(Integer.parseInt(auxLabelsZ[item].getText()));
				com.bradetec.game.client.ClientFrame.gameState.upgradeLabel.setForeground(tempColor);
				com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(tempColor);
				if(!extraLabels[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(tempColor);
				}
			}
			// Applied after the upgrade tint so it wins. Here the zero tests compare with "0",
			// unlike the "0.0" used in the weapon branch.
			if(Integer.parseInt(levelLabels[item].getText()) > Integer.parseInt(auxLabelsZ[item].getText())) {
				Color tempColor = com.bradetec.game.helper.TooltipLabels.highTierColor(Integer.parseInt(levelLabels[item].getText()));
				if(!auxLabelsO[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.armorLabel.setForeground(tempColor);
				}
				if(!auxLabelsP[item].getText().equals("0")) {
					com.bradetec.game.client.ClientFrame.gameState.extraArmorLabel.setForeground(tempColor);
				}
			}

			if(auxLabelsX[item].getText().equals("no") && auxLabelsY[item].getText().equals("no")) {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.etchedBorder);
			} else {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBorder(com.bradetec.game.client.ClientFrame.highlightBorder);
			}

			if(auxLabelsZ[item].getText().equals("0") && levelLabels[item].getText().equals("0")) {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
			} else {
				com.bradetec.game.client.ClientFrame.gameState.iconLabel.setBackground(com.bradetec.game.helper.TooltipLabels.comparisonColor(Integer.parseInt(auxLabelsZ[item].getText()), Integer.parseInt(levelLabels[item].getText())));
			}			

			// A name starting with "Pet " (case-sensitive, trailing space included) turns on the
			// pet section and a taller popup. The size is set before the positioning below, so the
			// flip uses the final height.
			if(gemSlots[item].getText().startsWith("Pet ")) {
				com.bradetec.game.client.ClientFrame.gameState.setSize(new Dimension(360, 590));
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petSeparator.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setVisible(true);
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setText(TooltipLabels.armorPet);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setText(TooltipLabels.armorPetName+auxLabelsAa[item].getText());
				
				// The literal "???" maps to one fixed key, with backslashes stripped from the
				// result. Any other value is appended to the key prefix as is.
				if(auxLabelsAb[item].getText().equals("???")) {
					com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+com.bradetec.game.client.ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));	
				} else {
					com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setText(TooltipLabels.armorPetBonus+com.bradetec.game.client.ClientFrame.localize("armorpopup_pet_bonus_"+auxLabelsAb[item].getText()));
				}
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setText(TooltipLabels.armorPetLevel+auxLabelsAc[item].getText());
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setText(TooltipLabels.armorPetBonusPercent+auxLabelsAd[item].getText());
				
				// The bar runs from auxLabelsAe to auxLabelsAg with auxLabelsAf as its current
				// value, and valueTop is what remains to the upper bound. Example: bounds 100 and
				// 200 with current 150 give valueTop 50, text "50/100", and a bar half full.
				int maxBottom = Integer.parseInt(auxLabelsAf[item].getText());
				int minBottom = Integer.parseInt(auxLabelsAe[item].getText());
				int maxTop = Integer.parseInt(auxLabelsAg[item].getText());
				int valueTop = maxTop-maxBottom;
				
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarColor(com.bradetec.game.client.ClientFrame.blackColor);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBackground(com.bradetec.game.client.ClientFrame.backgroundColor);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setFont(com.bradetec.game.client.ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0f));
				// Keeps the current width and fixes the minimum height at 24.
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumSize(new Dimension(com.bradetec.game.client.ClientFrame.gameState.petProgressBar.getWidth(), 24));
				
				// a levelled pet with nothing left to the next mark shows a full bar
				if(!auxLabelsAc[item].getText().equals("0") && valueTop <= 0) {
					// The fixed 0 to 100 range fills the bar regardless of the pet's own bounds,
					// and the text shows the current value alone. A pet level of "0" always takes
					// the ranged branch, even at or past the upper bound.
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarText(com.bradetec.game.client.ClientFrame.countFormat.format(maxBottom));
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumValue(0.0);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMaximumValue(100.0);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setCurrentValue(100.0);
				} else {
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setBarText(com.bradetec.game.client.ClientFrame.countFormat.format(valueTop)+"/"+com.bradetec.game.client.ClientFrame.countFormat.format(maxTop-minBottom));
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMinimumValue(minBottom);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setMaximumValue(maxTop);
					com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setCurrentValue(maxBottom);
				}
			} else {
				// Non-pet armor returns to a height of 500 and hides all seven pet parts, which a
				// previous pet item may have shown.
				com.bradetec.game.client.ClientFrame.gameState.setSize(new Dimension(360, 500));
				com.bradetec.game.client.ClientFrame.gameState.petHeaderLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petSeparator.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petNameLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petBonusLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petLevelLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petBonusPercentLabel.setVisible(false);
				com.bradetec.game.client.ClientFrame.gameState.petProgressBar.setVisible(false);
			}

			int tempPositionX;
			int tempPositionY;
			
			// place the popup at the pointer, flipping it over when it would leave the main frame
			tempPositionX = MouseInfo.getPointerInfo().getLocation().x - com.bradetec.game.client.ClientFrame.mainFrame.getX() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().right;
			// Same flip as for weapons, using this popup's size, which the pet check above has
			// just set.
			if(tempPositionX + com.bradetec.game.client.ClientFrame.gameState.getWidth() > com.bradetec.game.client.ClientFrame.mainFrame.getWidth() - 20) {
				tempPositionX -= com.bradetec.game.client.ClientFrame.gameState.getWidth();
			}
			
			tempPositionY = MouseInfo.getPointerInfo().getLocation().y - com.bradetec.game.client.ClientFrame.mainFrame.getY() - com.bradetec.game.client.ClientFrame.mainFrame.getInsets().top;
			if(tempPositionY + com.bradetec.game.client.ClientFrame.gameState.getHeight() > com.bradetec.game.client.ClientFrame.mainFrame.getHeight() - 40) {
				tempPositionY -= com.bradetec.game.client.ClientFrame.gameState.getHeight();
			}
			
			com.bradetec.game.client.ClientFrame.gameState.setLocation(tempPositionX, tempPositionY);
			com.bradetec.game.client.ClientFrame.gameState.setVisible(true);

		}

	}

}
