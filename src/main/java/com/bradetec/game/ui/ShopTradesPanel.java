package com.bradetec.game.ui;

import com.bradetec.game.client.ClientFrame;
import com.bradetec.game.client.Launcher;
import com.bradetec.game.client.Rarity;
import com.bradetec.game.graphics.TextLabel;
import com.bradetec.game.helper.TooltipLabels;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.MouseInfo;
import java.text.DecimalFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Panneau des echanges de la boutique. Affiche aussi la fiche de description
 * d'un objet du tableau des echanges.
 */
public final class ShopTradesPanel extends JPanel {

	/**
	 * Panneau central.
	 */
	public static JPanel centerPanel;

	/**
	 * Tableau des objets mis en vente.
	 */
	public static JTable tradesTable;

	/**
	 * Holds a row-indexed array of labels like the fields below it, but showItemPopup never reads
	 * it.
	 */
	public static JLabel[] topLabels;

	/**
	 * Type de l'objet : W (arme), A (armure) ou I (autre objet).
	 */
	public static JLabel[] typeLabels;

	/**
	 * Icone de l'objet en vente.
	 */
	public static ImageIcon[] itemIcons;

	/**
	 * Nom de l'objet.
	 */
	public static TextLabel[] itemNames;

	/**
	 * Rarete de l'objet, sous forme d'entier.
	 */
	public static JLabel[] rarityLabels;

	/**
	 * Description de l'objet.
	 */
	public static TextLabel[] itemDescriptions;

	/**
	 * This array and every array below it, up to petNextLevelLabels, is indexed by trade row in
	 * parallel with typeLabels. showItemPopup reads entry i of each one as text, so every array
	 * must be at least as long as the highest row index passed in. Several of them are also parsed
	 * with Integer.parseInt, so their text must be a plain integer.
	 */
	public static JLabel[] goldLabels;
	public static JLabel[] strengthLabels;
	public static JLabel[] agilityLabels;
	public static JLabel[] wisdomLabels;
	public static JLabel[] vitalityLabels;
	public static JLabel[] damageLabels;
	public static JLabel[] damageTypeLabels;
	public static JLabel[] maxDamageLabels;
	public static JLabel[] minDamageLabels;
	public static JLabel[] speedLabels;
	public static JLabel[] rangeLabels;
	public static JLabel[] minLevelLabels;
	public static JLabel[] maxLevelLabels;
	public static JLabel[] durationLabels;
	public static JLabel[] minStatLabels;
	public static JLabel[] maxStatLabels;
	public static JLabel[] quantityLabels;
	public static JLabel[] sellerLabels;

	/**
	 * The pet arrays hold one text per row. showItemPopup shows each of them with a prefix from
	 * TooltipLabels and colors it with ClientFrame.getValueColor applied to that same text. It
	 * shows them in all three popup kinds, not only for pets.
	 */
	public static JLabel[] petStatLabels;
	public static JLabel[] petBonusLabels;
	public static JLabel[] petEnergyLabels;
	public static JLabel[] petHealthLabels;
	public static JLabel[] petAttackLabels;
	public static JLabel[] petDefenseLabels;
	public static JLabel[] petSpeedLabels;
	public static JLabel[] petLevelLabels;
	public static JLabel[] petExpLabels;
	public static JLabel[] petNameLabels;
	public static JLabel[] petTypeLabels;
	public static JLabel[] petElementLabels;
	public static JLabel[] petSkillLabels;
	public static JLabel[] petMoodLabels;
	public static JLabel[] petHungerLabels;
	public static JLabel[] petHappinessLabels;
	public static JLabel[] petAgeLabels;
	/**
	 * Holds either the literal text "???" or a suffix that is appended to "armorpopup_pet_bonus_"
	 * to form a localization key for the armor popup's bonus description.
	 */
	public static JLabel[] petBonusKeys;
	/**
	 * Must not read exactly "0" for the armor popup to show a full experience bar.
	 */
	public static JLabel[] petXpLabels;
	public static JLabel[] petGrowthLabels;
	/**
	 * Parsed as an integer and used as the lower bound of the pet experience bar.
	 */
	public static JLabel[] petMaxXpLabels;
	/**
	 * Parsed as an integer and used as the bar's current value. It is subtracted from the
	 * next-level value to get the experience still needed.
	 */
	public static JLabel[] petCurXpLabels;
	/**
	 * Parsed as an integer and used as the upper bound of the pet experience bar.
	 */
	public static JLabel[] petNextLevelLabels;

	/**
	 * En-tetes des colonnes du tableau des echanges.
	 */
	public static String[] headerTexts = new String[] {
		ClientFrame.localize("shoptradesframe_header_icon_text"),
		ClientFrame.localize("shoptradesframe_header_name_text"),
		ClientFrame.localize("shoptradesframe_header_price_text"),
		ClientFrame.localize("shoptradesframe_header_trade_text")
	};

	public static int[] rowSortOrder;

	public static String[] columnNames;

	public static String[] columnKeys;

	public static String[] columnTooltips;

	public static int[] columnWidths;
	
	/**
	 * Opacite du panneau, lue dans les reglages.
	 */
	public static float panelAlpha;

	// ****************
	// ** Constructeur
	// ****************

	public ShopTradesPanel() {
	
		// Affichage message de debug
		Launcher.logger.debug("**START** Shop Trades Frame");
		
		// Recupere l'opacite du panel
		panelAlpha = Float.parseFloat(ClientFrame.settings.getProperty("SHOP_TRADES_FRAME_ALPHA"));
	
		// Initialise le panneau
		setLayout(new BorderLayout());
	
		// Cree le panneau central
		centerPanel = new JPanel();
		// centerPanel is static, so each new ShopTradesPanel replaces the panel that earlier
		// instances refer to. The SHOP_TRADES_FRAME_ALPHA setting read just above must parse as a
		// float, or the constructor throws a NumberFormatException before any layout is done.
		centerPanel.setBackground(ClientFrame.blackColor);
		// Placing it at CENTER lets the BorderLayout stretch it over the whole panel, because no
		// other region is filled.
		add(centerPanel, BorderLayout.CENTER);
		// Setting the layout after the add still takes effect, because the layout is applied when
		// the panel's children are laid out.
		centerPanel.setLayout(new BorderLayout(0, 0));
		
		// Affichage message de debug
		Launcher.logger.debug("***END*** Shop Trades Frame");
		
	}

	// *********
	// ** Methodes
	// *********

	/**
	 * Affiche, pres du curseur, la fiche de description de l'objet de la ligne
	 * donnee du tableau des echanges.
	 * 
	 * @param i
	 *            index de l'objet.
	 */
	public static void showItemPopup(int i) {
		// Weapon item.
		if (typeLabels[i].getText().equals("W")) {
			// Parses the rarity text again in each branch and compares it with the Rarity values
			// in turn. COMMON shows the bare name. Every other rarity shows "(<localized rarity>)
			// " before the name, in that rarity's color. For example, a RARE row named "Axe" shows
			// "(" + localize("rarity_rare") + ") Axe". A value that matches no branch leaves the
			// name label with its previous text and color. Text that is not numeric throws a
			// NumberFormatException here, before anything else in the popup is updated.
			if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.characterPanel.nameLabel.setText(itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.characterPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uncommon") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.characterPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_rare") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.characterPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uber") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.characterPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_legendary") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.characterPanel.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.characterPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_event") + ") "
						+ itemNames[i].getText());
			}
			// Wraps the row icon's Image in a new ImageIcon, so the popup does not hold the row's
			// own icon instance.
			ClientFrame.characterPanel.iconLabel
					.setIcon(new ImageIcon(itemIcons[i].getImage()));
			ClientFrame.characterPanel.descriptionLabel.setText(itemDescriptions[i]
					.getText());
			// The seller line is the TooltipLabels prefix followed by the row's seller text as
			// stored.
			ClientFrame.characterPanel.sellerLabel.setText(TooltipLabels.weaponSellerText
					+ sellerLabels[i].getText());
			ClientFrame.characterPanel.requirementsHeaderLabel
					.setText(TooltipLabels.weaponRequirementsText);
			// Each requirement row follows the same pattern. A value from CharacterFrame and the
			// row's value go through getRequirementMetColor to get the foreground color. The text
			// is then the TooltipLabels prefix plus the row's value. The color is set before the
			// text, but the two calls are independent of each other.
			ClientFrame.characterPanel.goldRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(CharacterFrame.strengthValue
							.getText(), goldLabels[i].getText()));
			ClientFrame.characterPanel.goldRequirementLabel
					.setText(TooltipLabels.weaponGoldText
							+ goldLabels[i].getText());
			ClientFrame.characterPanel.strengthRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.constitutionValue.getText(),
							strengthLabels[i].getText()));
			ClientFrame.characterPanel.strengthRequirementLabel
					.setText(TooltipLabels.weaponRequiredConstitution
							+ strengthLabels[i].getText());
			ClientFrame.characterPanel.agilityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.dexterityValue.getText(),
							agilityLabels[i].getText()));
			ClientFrame.characterPanel.agilityRequirementLabel
					.setText(TooltipLabels.weaponAgilityText
							+ agilityLabels[i].getText());
			ClientFrame.characterPanel.wisdomRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.intelligenceValue.getText(),
							wisdomLabels[i].getText()));
			ClientFrame.characterPanel.wisdomRequirementLabel
					.setText(TooltipLabels.weaponWisdomText
							+ wisdomLabels[i].getText());
			ClientFrame.characterPanel.vitalityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.levelValue.getText(),
							vitalityLabels[i].getText()));
			ClientFrame.characterPanel.vitalityRequirementLabel
					.setText(TooltipLabels.weaponVitalityText
							+ vitalityLabels[i].getText());
			// In the weapon popup the skill color is computed from maxDamageLabels and
			// damageLabels. The armor and other-item popups pass damageTypeLabels as the first
			// argument instead.
			ClientFrame.characterPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
					maxDamageLabels[i].getText(),
					damageLabels[i].getText()));
			ClientFrame.characterPanel.skillLabel
					.setText(TooltipLabels.weaponDamageText
							+ damageLabels[i].getText());
			// These popup fields are reused for other content. armorLabel shows the
			// maxDamageLabels value under the weapon-class prefix, and effectArmorLabel, set
			// below, shows the duration value.
			ClientFrame.characterPanel.armorLabel
					.setText(TooltipLabels.weaponWeaponClass
							+ maxDamageLabels[i].getText());
			ClientFrame.characterPanel.minLevelLabel
					.setText(TooltipLabels.weaponMinLevelText
							+ minLevelLabels[i].getText());
			ClientFrame.characterPanel.maxLevelLabel
					.setText(TooltipLabels.weaponMaxLevelText
							+ maxLevelLabels[i].getText());
			ClientFrame.characterPanel.effectArmorLabel
					.setText(TooltipLabels.weaponDurationText
							+ durationLabels[i].getText());
			// Averages the minLevelLabels and maxLevelLabels pair, averages the minStatLabels and
			// maxStatLabels pair, and adds the two averages. For example, 10 and 20 average to 15
			// and 4 and 6 average to 5, which gives 20. Dividing by 2.0 keeps the halves, so 5 and
			// 6 give 5.5 rather than 5.
			double dps = ((Integer.parseInt(minLevelLabels[i].getText()) + Integer
					.parseInt(maxLevelLabels[i].getText())) / 2.0)
					+ ((Integer.parseInt(minStatLabels[i].getText()) + Integer
							.parseInt(maxStatLabels[i].getText())) / 2.0);
			// Converts the duration from thousandths to a divisor, so 1500 becomes 1.5 and the
			// example becomes 20 / 1.5 = 13.333.... Because this is double division, a duration of
			// "0" produces Infinity, or NaN when the sum is also 0, rather than an exception.
			dps = dps / (Integer.parseInt(durationLabels[i].getText()) / 1000.0);
			// "#.##" keeps at most two decimals and drops trailing zeros, so 13.333... shows as
			// "13.33" and 20.0 shows as "20".
			DecimalFormat dpsFormat = new DecimalFormat("#.##");
			ClientFrame.characterPanel.dpsLabel.setText(TooltipLabels.weaponDpsText
					+ dpsFormat.format(dps));
			ClientFrame.characterPanel.minStatLabel
					.setText(TooltipLabels.weaponMinStatText
							+ minStatLabels[i].getText());
			ClientFrame.characterPanel.maxStatLabel
					.setText(TooltipLabels.weaponMaxStatText
							+ maxStatLabels[i].getText());
			// effectTypeLabel carries the speed value in the weapon popup.
			ClientFrame.characterPanel.effectTypeLabel.setText(TooltipLabels.weaponSpeedText
					+ speedLabels[i].getText());
			// The three note lines are fixed TooltipLabels texts that do not depend on the row.
			ClientFrame.characterPanel.firstNoteLabel.setText(TooltipLabels.weaponFirstNoteText);
			ClientFrame.characterPanel.secondNoteLabel.setText(TooltipLabels.weaponSecondNoteText);
			ClientFrame.characterPanel.thirdNoteLabel.setText(TooltipLabels.weaponThirdNoteText);
			// durationHeader shows the row's quantity text after the weapon duration prefix.
			ClientFrame.characterPanel.durationHeader
					.setText(TooltipLabels.weaponDuration
							+ quantityLabels[i].getText());
			// Each pet field sets text and color from the same row string. getValueColor receives
			// the raw text, not a parsed number, so the row strings are passed through unchanged.
			ClientFrame.characterPanel.petStatLabel.setText(TooltipLabels.weaponPetStatText
					+ petStatLabels[i].getText());
			ClientFrame.characterPanel.petStatLabel.setForeground(ClientFrame
					.getValueColor(petStatLabels[i].getText()));
			// manaLabel is filled from petBonusLabels in this popup.
			ClientFrame.characterPanel.manaLabel.setText(TooltipLabels.weaponPetBonusText
					+ petBonusLabels[i].getText());
			ClientFrame.characterPanel.manaLabel.setForeground(ClientFrame
					.getValueColor(petBonusLabels[i].getText()));
			ClientFrame.characterPanel.petEnergyLabel.setText(TooltipLabels.weaponPetEnergyText
					+ petEnergyLabels[i].getText());
			ClientFrame.characterPanel.petEnergyLabel.setForeground(ClientFrame
					.getValueColor(petEnergyLabels[i].getText()));
			ClientFrame.characterPanel.petHealthLabel.setText(TooltipLabels.weaponPetHealthText
					+ petHealthLabels[i].getText());
			ClientFrame.characterPanel.petHealthLabel.setForeground(ClientFrame
					.getValueColor(petHealthLabels[i].getText()));
			ClientFrame.characterPanel.petAttackLabel.setText(TooltipLabels.weaponPetAttackText
					+ petAttackLabels[i].getText());
			ClientFrame.characterPanel.petAttackLabel.setForeground(ClientFrame
					.getValueColor(petAttackLabels[i].getText()));
			ClientFrame.characterPanel.petDefenseLabel.setText(TooltipLabels.weaponPetDefenseText
					+ petDefenseLabels[i].getText());
			ClientFrame.characterPanel.petDefenseLabel.setForeground(ClientFrame
					.getValueColor(petDefenseLabels[i].getText()));
			ClientFrame.characterPanel.petSpeedLabel.setText(TooltipLabels.weaponPetSpeedText
					+ petSpeedLabels[i].getText());
			ClientFrame.characterPanel.petSpeedLabel.setForeground(ClientFrame
					.getValueColor(petSpeedLabels[i].getText()));
			// intelligenceBonusLabel shows the pet level value here, and effectArmorBonusLabel,
			// further down, shows the pet name.
			ClientFrame.characterPanel.intelligenceBonusLabel.setText(TooltipLabels.weaponPetLevelText
					+ petLevelLabels[i].getText());
			ClientFrame.characterPanel.intelligenceBonusLabel.setForeground(ClientFrame
					.getValueColor(petLevelLabels[i].getText()));
			ClientFrame.characterPanel.petExpLabel.setText(TooltipLabels.weaponPetExpText
					+ petExpLabels[i].getText());
			ClientFrame.characterPanel.petExpLabel.setForeground(ClientFrame
					.getValueColor(petExpLabels[i].getText()));
			ClientFrame.characterPanel.effectArmorBonusLabel.setText(TooltipLabels.weaponPetNameText
					+ petNameLabels[i].getText());
			ClientFrame.characterPanel.effectArmorBonusLabel.setForeground(ClientFrame
					.getValueColor(petNameLabels[i].getText()));
			ClientFrame.characterPanel.petTypeLabel.setText(TooltipLabels.weaponPetTypeText
					+ petTypeLabels[i].getText());
			ClientFrame.characterPanel.petTypeLabel.setForeground(ClientFrame
					.getValueColor(petTypeLabels[i].getText()));
			ClientFrame.characterPanel.petElementLabel.setText(TooltipLabels.weaponPetElementText
					+ petElementLabels[i].getText());
			ClientFrame.characterPanel.petElementLabel.setForeground(ClientFrame
					.getValueColor(petElementLabels[i].getText()));
			ClientFrame.characterPanel.petSkillLabel.setText(TooltipLabels.weaponPetSkillText
					+ petSkillLabels[i].getText());
			ClientFrame.characterPanel.petSkillLabel.setForeground(ClientFrame
					.getValueColor(petSkillLabels[i].getText()));
			ClientFrame.characterPanel.petMoodLabel.setText(TooltipLabels.weaponPetMoodText
					+ petMoodLabels[i].getText());
			ClientFrame.characterPanel.petMoodLabel.setForeground(ClientFrame
					.getValueColor(petMoodLabels[i].getText()));
			ClientFrame.characterPanel.petHungerLabel.setText(TooltipLabels.weaponPetHungerText
					+ petHungerLabels[i].getText());
			ClientFrame.characterPanel.petHungerLabel.setForeground(ClientFrame
					.getValueColor(petHungerLabels[i].getText()));
			ClientFrame.characterPanel.petHappinessLabel.setText(TooltipLabels.weaponPetHappinessText 
					+ petHappinessLabels[i].getText());
			ClientFrame.characterPanel.petHappinessLabel.setForeground(ClientFrame
					.getValueColor(petHappinessLabels[i].getText()));
			// Border and background are applied every time, because the popup is shared and may
			// have been restyled elsewhere.
			ClientFrame.characterPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			ClientFrame.characterPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
			// Make sure the tooltip window isn't too far to the right where it
			// can't be seen.
			int x = MouseInfo.getPointerInfo().getLocation().x
					- ClientFrame.mainFrame.getX()
					- ClientFrame.mainFrame.getInsets().right;
			// The x value is the pointer's screen x minus the frame's x and its right inset. If
			// the popup would pass 20 pixels short of the frame's right edge, it is moved left by
			// its own width. For example, with the frame at x 100, width 1000 and inset 8, and the
			// pointer at 950, x is 842. A popup 360 wide reaches 1202, which is more than 980, so
			// x becomes 482.
			if (x + ClientFrame.characterPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
				x -= ClientFrame.characterPanel.getWidth();
			}
			// Make sure the tooltip window isn't too far down where it can't be
			// seen.
			int y = MouseInfo.getPointerInfo().getLocation().y
					- ClientFrame.mainFrame.getY()
					- ClientFrame.mainFrame.getInsets().top;
			// This is the same check vertically, with the top inset and a 40-pixel bottom margin.
			// A popup that would overflow is placed above the pointer by subtracting its height.
			// There is no check for negative results, so x or y can go below zero near the top or
			// left.
			if (y + ClientFrame.characterPanel.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
				y -= ClientFrame.characterPanel.getHeight();
			}
			// Set the tooltip window's location.
			ClientFrame.characterPanel.setLocation(x, y);
			// Set the tooltip window visible.
			ClientFrame.characterPanel.setVisible(true);
		// Armor item.
		} else if (typeLabels[i].getText().equals("A")) {
			// This is the same rarity selection as the weapon branch, applied to the gameState
			// popup's name label.
			if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.gameState.nameLabel.setText(itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.gameState.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uncommon") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.gameState.nameLabel.setText("("
						+ ClientFrame.localize("rarity_rare") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.gameState.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uber") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.gameState.nameLabel.setText("("
						+ ClientFrame.localize("rarity_legendary") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.gameState.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.gameState.nameLabel.setText("("
						+ ClientFrame.localize("rarity_event") + ") "
						+ itemNames[i].getText());
			}
			// The armor popup gets its icon, description and seller line the same way as the
			// weapon popup, but with the armor prefixes from TooltipLabels.
			ClientFrame.gameState.iconLabel
					.setIcon(new ImageIcon(itemIcons[i].getImage()));
			ClientFrame.gameState.descriptionLabel.setText(itemDescriptions[i].getText());
			ClientFrame.gameState.sellerLabel.setText(TooltipLabels.armorSellerText
					+ sellerLabels[i].getText());
			ClientFrame.gameState.requirementsHeaderLabel
					.setText(TooltipLabels.armorRequirementsText);
			ClientFrame.gameState.goldRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(CharacterFrame.strengthValue
							.getText(), goldLabels[i].getText()));
			ClientFrame.gameState.goldRequirementLabel
					.setText(TooltipLabels.armorGoldText
							+ goldLabels[i].getText());
			ClientFrame.gameState.strengthRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.constitutionValue.getText(),
							strengthLabels[i].getText()));
			ClientFrame.gameState.strengthRequirementLabel
					.setText(TooltipLabels.armorRequiredConstitution
							+ strengthLabels[i].getText());
			ClientFrame.gameState.agilityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.dexterityValue.getText(),
							agilityLabels[i].getText()));
			ClientFrame.gameState.agilityRequirementLabel
					.setText(TooltipLabels.armorAgilityText
							+ agilityLabels[i].getText());
			ClientFrame.gameState.wisdomRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.intelligenceValue.getText(),
							wisdomLabels[i].getText()));
			ClientFrame.gameState.wisdomRequirementLabel
					.setText(TooltipLabels.armorWisdomText
							+ wisdomLabels[i].getText());
			ClientFrame.gameState.vitalityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.levelValue.getText(),
							vitalityLabels[i].getText()));
			ClientFrame.gameState.vitalityRequirementLabel
					.setText(TooltipLabels.armorVitalityText
							+ vitalityLabels[i].getText());
			// The skill color here is computed from the damage type text and the damage text.
			ClientFrame.gameState.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(
					damageTypeLabels[i].getText(),
					damageLabels[i].getText()));
			ClientFrame.gameState.skillLabel.setText(TooltipLabels.armorDamageText
					+ damageLabels[i].getText());
			// The armor popup shows the damage type and speed, shows the minimum damage value in
			// armorLabel, and shows the range value in rangeLabel, which the weapon popup does not
			// set.
			ClientFrame.gameState.damageTypeLabel
					.setText(TooltipLabels.armorDamageTypeText
							+ damageTypeLabels[i].getText());
			ClientFrame.gameState.armorLabel
					.setText(TooltipLabels.armorMinDamageText
							+ minDamageLabels[i].getText());
			ClientFrame.gameState.effectTypeLabel.setText(TooltipLabels.armorSpeedText
					+ speedLabels[i].getText());
			ClientFrame.gameState.rangeLabel.setText(TooltipLabels.armorRangeText
					+ rangeLabels[i].getText());
			ClientFrame.gameState.firstNoteLabel.setText(TooltipLabels.armorFirstNoteText);
			ClientFrame.gameState.secondNoteLabel
					.setText(TooltipLabels.armorSecondNoteText);
			ClientFrame.gameState.thirdNoteLabel
					.setText(TooltipLabels.armorThirdNoteText);
			ClientFrame.gameState.durationHeader
					.setText(TooltipLabels.armorDuration
							+ quantityLabels[i].getText());
			// petStatLabel, manaLabel and intelligenceBonusLabel use the armor health, mana and
			// intelligence increase prefixes, but still read the pet stat, pet bonus and pet level
			// arrays.
			ClientFrame.gameState.petStatLabel.setText(TooltipLabels.armorHealthIncrease
					+ petStatLabels[i].getText());
			ClientFrame.gameState.petStatLabel.setForeground(ClientFrame
					.getValueColor(petStatLabels[i].getText()));
			ClientFrame.gameState.manaLabel.setText(TooltipLabels.armorManaIncrease
					+ petBonusLabels[i].getText());
			ClientFrame.gameState.manaLabel.setForeground(ClientFrame
					.getValueColor(petBonusLabels[i].getText()));
			ClientFrame.gameState.petEnergyLabel.setText(TooltipLabels.armorPetEnergyText
					+ petEnergyLabels[i].getText());
			ClientFrame.gameState.petEnergyLabel.setForeground(ClientFrame
					.getValueColor(petEnergyLabels[i].getText()));
			ClientFrame.gameState.petHealthLabel.setText(TooltipLabels.armorPetHealthText
					+ petHealthLabels[i].getText());
			ClientFrame.gameState.petHealthLabel.setForeground(ClientFrame
					.getValueColor(petHealthLabels[i].getText()));
			ClientFrame.gameState.petAttackLabel.setText(TooltipLabels.armorPetAttackText
					+ petAttackLabels[i].getText());
			ClientFrame.gameState.petAttackLabel.setForeground(ClientFrame
					.getValueColor(petAttackLabels[i].getText()));
			ClientFrame.gameState.petDefenseLabel.setText(TooltipLabels.armorPetDefenseText
					+ petDefenseLabels[i].getText());
			ClientFrame.gameState.petDefenseLabel.setForeground(ClientFrame
					.getValueColor(petDefenseLabels[i].getText()));
			ClientFrame.gameState.petSpeedLabel.setText(TooltipLabels.armorPetSpeedText
					+ petSpeedLabels[i].getText());
			ClientFrame.gameState.petSpeedLabel.setForeground(ClientFrame
					.getValueColor(petSpeedLabels[i].getText()));
			ClientFrame.gameState.intelligenceBonusLabel.setText(TooltipLabels.armorIntelligenceIncrease
					+ petLevelLabels[i].getText());
			ClientFrame.gameState.intelligenceBonusLabel.setForeground(ClientFrame
					.getValueColor(petLevelLabels[i].getText()));
			ClientFrame.gameState.petExpLabel.setText(TooltipLabels.armorPetExpText
					+ petExpLabels[i].getText());
			ClientFrame.gameState.petExpLabel.setForeground(ClientFrame
					.getValueColor(petExpLabels[i].getText()));
			ClientFrame.gameState.effectArmorBonusLabel.setText(TooltipLabels.armorPetNameText
					+ petNameLabels[i].getText());
			ClientFrame.gameState.effectArmorBonusLabel.setForeground(ClientFrame
					.getValueColor(petNameLabels[i].getText()));
			ClientFrame.gameState.petTypeLabel.setText(TooltipLabels.armorPetTypeText
					+ petTypeLabels[i].getText());
			ClientFrame.gameState.petTypeLabel.setForeground(ClientFrame
					.getValueColor(petTypeLabels[i].getText()));
			ClientFrame.gameState.petElementLabel.setText(TooltipLabels.armorPetElementText
					+ petElementLabels[i].getText());
			ClientFrame.gameState.petElementLabel.setForeground(ClientFrame
					.getValueColor(petElementLabels[i].getText()));
			ClientFrame.gameState.petSkillLabel.setText(TooltipLabels.armorPetSkillText
					+ petSkillLabels[i].getText());
			ClientFrame.gameState.petSkillLabel.setForeground(ClientFrame
					.getValueColor(petSkillLabels[i].getText()));
			ClientFrame.gameState.petMoodLabel.setText(TooltipLabels.armorPetMoodText
					+ petMoodLabels[i].getText());
			ClientFrame.gameState.petMoodLabel.setForeground(ClientFrame
					.getValueColor(petMoodLabels[i].getText()));
			ClientFrame.gameState.petHungerLabel.setText(TooltipLabels.armorPetHungerText
					+ petHungerLabels[i].getText());
			ClientFrame.gameState.petHungerLabel.setForeground(ClientFrame
					.getValueColor(petHungerLabels[i].getText()));
			ClientFrame.gameState.petHappinessLabel.setText(TooltipLabels.armorPetHappinessText
					+ petHappinessLabels[i].getText());
			ClientFrame.gameState.petHappinessLabel.setForeground(ClientFrame
					.getValueColor(petHappinessLabels[i].getText()));
			ClientFrame.gameState.iconLabel.setBorder(ClientFrame.etchedBorder);
			ClientFrame.gameState.iconLabel.setBackground(ClientFrame.backgroundColor);
			// Size the tooltip window depending on whether the item is a pet.
			if (itemNames[i].getText().startsWith("Pet ")) {
				// Treats an item as a pet only when its displayed name starts with "Pet ",
				// case-sensitive and with the space included. Pets get a 360 by 590 popup with the
				// pet section shown. Other items get 360 by 500 with that section hidden. The size
				// is set before the position check below, so that the check uses the final height.
				ClientFrame.gameState.setSize(new Dimension(360, 590));
				ClientFrame.gameState.petHeaderLabel.setVisible(true);
				ClientFrame.gameState.petSeparator.setVisible(true);
				ClientFrame.gameState.petAgeLabel.setVisible(true);
				ClientFrame.gameState.petBonusDescriptionLabel.setVisible(true);
				ClientFrame.gameState.petXpLabel.setVisible(true);
				ClientFrame.gameState.petGrowthLabel.setVisible(true);
				ClientFrame.gameState.petExpBar.setVisible(true);
				ClientFrame.gameState.petHeaderLabel.setText(TooltipLabels.armorPetHeaderText);
				// The age line is only set for pets. Hidden pet labels keep whatever text they
				// last had.
				ClientFrame.gameState.petAgeLabel.setText(TooltipLabels.armorPetAgeText
						+ petAgeLabels[i].getText());
				// The literal "???" maps to a fixed localization key, and any backslashes are
				// removed from the localized text. Any other key text is appended directly to
				// "armorpopup_pet_bonus_" to build the key.
				if (petBonusKeys[i].getText().equals("???")) {
					ClientFrame.gameState.petBonusDescriptionLabel.setText(TooltipLabels.armorPetBonusKeyText
							+ ClientFrame.localize("armorpopup_pet_bonus_QUESTIONMARK").replace("\\", ""));
				} else {
					ClientFrame.gameState.petBonusDescriptionLabel.setText(TooltipLabels.armorPetBonusKeyText
							+ ClientFrame.localize("armorpopup_pet_bonus_" + petBonusKeys[i].getText()));
				}
				ClientFrame.gameState.petXpLabel.setText(TooltipLabels.armorPetXpText
						+ petXpLabels[i].getText());
				ClientFrame.gameState.petGrowthLabel.setText(TooltipLabels.armorPetGrowthText
						+ petGrowthLabels[i].getText());
				// All three values must be integer text. For example, cur 150, max 100 and next
				// 200 give expNeeded = 200 - 150 = 50.
				int curExp = Integer.parseInt(petCurXpLabels[i].getText());
				int maxExp = Integer.parseInt(petMaxXpLabels[i]
						.getText());
				int nextLevel = Integer
						.parseInt(petNextLevelLabels[i].getText());
				int expNeeded = nextLevel - curExp;
				// Bottom 'pet experience' bar.
				ClientFrame.gameState.petExpBar.setBarColor(ClientFrame.blackColor);
				// The bar is restyled each time with a 12-point plain game font and a minimum
				// height of 24. The minimum width is its current width, which is 0 if the bar has
				// not been laid out yet.
				ClientFrame.gameState.petExpBar.setBackground(ClientFrame.backgroundColor);
				ClientFrame.gameState.petExpBar.setFont(ClientFrame.gameFont.deriveFont(Font.PLAIN, 12.0F));
				ClientFrame.gameState.petExpBar.setMinimumSize(new Dimension(ClientFrame.gameState.petExpBar.getWidth(), 24));
				// When the experience text is not "0" and nothing more is needed (next minus
				// current is zero or negative), the bar is drawn full. Its range is 0 to 100 with
				// a current value of 100, and its text is the current experience alone.
				if (!petXpLabels[i].getText().equals("0")
						&& expNeeded <= 0) {
					ClientFrame.gameState.petExpBar
							.setBarText(ClientFrame.countFormat.format(curExp));
					ClientFrame.gameState.petExpBar.setMinimumValue(0.0);
					ClientFrame.gameState.petExpBar.setMaximumValue(100.0);
					ClientFrame.gameState.petExpBar.setCurrentValue(100.0);
				} else {
					// Set the max pet exp and current exp bar values.
					ClientFrame.gameState.petExpBar.setBarText(ClientFrame.countFormat
							.format(expNeeded)
							+ "/" + ClientFrame.countFormat.format((nextLevel - maxExp)));
					// Otherwise the bar runs from the max value to the next-level value and sits
					// at the current value. The text is expNeeded over (next - max), each
					// formatted with countFormat. With 150, 100 and 200 this gives "50/100" and a
					// bar half full.
					ClientFrame.gameState.petExpBar.setMinimumValue(maxExp);
					ClientFrame.gameState.petExpBar.setMaximumValue(nextLevel);
					ClientFrame.gameState.petExpBar.setCurrentValue(curExp);
				}
			} else {
				// Non-pet items hide every pet control. This is needed because the same gameState
				// popup may have been set up for a pet the last time it was shown.
				ClientFrame.gameState.setSize(new Dimension(360, 500));
				ClientFrame.gameState.petHeaderLabel.setVisible(false);
				ClientFrame.gameState.petSeparator.setVisible(false);
				ClientFrame.gameState.petAgeLabel.setVisible(false);
				ClientFrame.gameState.petBonusDescriptionLabel.setVisible(false);
				ClientFrame.gameState.petXpLabel.setVisible(false);
				ClientFrame.gameState.petGrowthLabel.setVisible(false);
				ClientFrame.gameState.petExpBar.setVisible(false);
			}
			// Make sure the tooltip window isn't too far to the right where it
			// can't be seen.
			int x = MouseInfo.getPointerInfo().getLocation().x
					- ClientFrame.mainFrame.getX() - ClientFrame.mainFrame.getInsets().right;
			// This uses the same right-edge rule as the weapon popup, with gameState's width after
			// the resize above.
			if (x + ClientFrame.gameState.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
				x -= ClientFrame.gameState.getWidth();
			}
			// Make sure the tooltip window isn't too far down where it can't be
			// seen.
			int y = MouseInfo.getPointerInfo().getLocation().y
					- ClientFrame.mainFrame.getY() - ClientFrame.mainFrame.getInsets().top;
			// This uses the same bottom-edge rule, so a pet popup 590 high is moved up by 590
			// rather than 500.
			if (y + ClientFrame.gameState.getHeight() > ClientFrame.mainFrame.getHeight() - 40) {
				y -= ClientFrame.gameState.getHeight();
			}
			// Set the tooltip window's location.
			ClientFrame.gameState.setLocation(x, y);
			// Set the tooltip window visible.
			ClientFrame.gameState.setVisible(true);
		// Other item.
		} else if (typeLabels[i].getText().equals("I")) {
			// This is the same rarity selection again, applied to the itemInfoPanel's name label.
			if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.COMMON.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.commonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText(itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UNCOMMON.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uncommonColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uncommon") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.RARE.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.rareColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_rare") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.UBER.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.uberColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_uber") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.LEGENDARY.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.legendaryColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_legendary") + ") "
						+ itemNames[i].getText());
			} else if (Integer.parseInt(rarityLabels[i].getText()) == Rarity.EVENT.getValue()) {
				ClientFrame.itemInfoPanel.nameLabel.setForeground(ClientFrame.eventColor);
				ClientFrame.itemInfoPanel.nameLabel.setText("("
						+ ClientFrame.localize("rarity_event") + ") "
						+ itemNames[i].getText());
			}
			ClientFrame.itemInfoPanel.iconLabel
					.setIcon(new ImageIcon(itemIcons[i].getImage()));
			ClientFrame.itemInfoPanel.descriptionLabel.setText(itemDescriptions[i]
					.getText());
			// Unlike the other two popups, this one also sets its stats header and the increases
			// header further down.
			ClientFrame.itemInfoPanel.statsHeader.setText(TooltipLabels.itemSubtitleText);
			// A quantity of exactly "0" shows a dash. Any other text is shown with the quantity
			// suffix from TooltipLabels appended. For example, "5" shows as the duration prefix,
			// then 5, then the suffix.
			if (quantityLabels[i].getText().equals("0")) {
				ClientFrame.itemInfoPanel.durationHeader.setText(TooltipLabels.itemDuration + "-");
			} else {
				ClientFrame.itemInfoPanel.durationHeader.setText(TooltipLabels.itemDuration
						+ quantityLabels[i].getText() + TooltipLabels.itemQuantitySuffixText);
			}
			// The seller and requirement lines follow the same pattern as the other popups, using
			// the item prefixes from TooltipLabels.
			ClientFrame.itemInfoPanel.sellerLabel.setText(TooltipLabels.itemSellerText
					+ sellerLabels[i].getText());
			ClientFrame.itemInfoPanel.requirementsHeaderLabel.setText(TooltipLabels.itemRequirementsText);
			ClientFrame.itemInfoPanel.goldRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(CharacterFrame.strengthValue
							.getText(), goldLabels[i].getText()));
			ClientFrame.itemInfoPanel.goldRequirementLabel.setText(TooltipLabels.itemGoldText
					+ goldLabels[i].getText());
			ClientFrame.itemInfoPanel.strengthRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.constitutionValue.getText(),
							strengthLabels[i].getText()));
			ClientFrame.itemInfoPanel.strengthRequirementLabel
					.setText(TooltipLabels.itemRequiredConstitution
							+ strengthLabels[i].getText());
			ClientFrame.itemInfoPanel.agilityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.dexterityValue.getText(),
							agilityLabels[i].getText()));
			ClientFrame.itemInfoPanel.agilityRequirementLabel
					.setText(TooltipLabels.itemAgilityText
							+ agilityLabels[i].getText());
			ClientFrame.itemInfoPanel.wisdomRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.intelligenceValue.getText(),
							wisdomLabels[i].getText()));
			ClientFrame.itemInfoPanel.wisdomRequirementLabel
					.setText(TooltipLabels.itemWisdomText
							+ wisdomLabels[i].getText());
			ClientFrame.itemInfoPanel.vitalityRequirementLabel.setForeground(ClientFrame
					.getRequirementMetColor(
							CharacterFrame.levelValue.getText(),
							vitalityLabels[i].getText()));
			ClientFrame.itemInfoPanel.vitalityRequirementLabel
					.setText(TooltipLabels.itemVitalityText
							+ vitalityLabels[i].getText());
			// No damage type: show a dash.
			if (damageTypeLabels[i].getText().equals("None")) {
				// A damage type of exactly "None" skips the color lookup. It uses
				// ClientFrame.colorNone and a dash instead of the damage value.
				ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.colorNone);
				ClientFrame.itemInfoPanel.skillLabel.setText(TooltipLabels.itemDamageText
						+ "-");
			} else {
				// Any other damage type gets its color from the damage type text and the damage
				// text, and shows the damage value.
				ClientFrame.itemInfoPanel.skillLabel.setForeground(ClientFrame.getSkillRequirementMetColor(damageTypeLabels[i].getText(), damageLabels[i].getText()));
				ClientFrame.itemInfoPanel.skillLabel
						.setText(TooltipLabels.itemDamageText
								+ damageLabels[i].getText());
			}
			// The damage type line is set in both cases, so "None" is shown here as text.
			ClientFrame.itemInfoPanel.damageTypeLabel.setText(TooltipLabels.itemDamageTypeText
					+ damageTypeLabels[i].getText());
			ClientFrame.itemInfoPanel.increasesHeader
					.setText(TooltipLabels.itemStatsHeaderText);
			// The pet rows are filled the same way as in the other popups, each colored by
			// getValueColor on its own text.
			ClientFrame.itemInfoPanel.petStatLabel.setText(TooltipLabels.itemPetStatText
					+ petStatLabels[i].getText());
			ClientFrame.itemInfoPanel.petStatLabel.setForeground(ClientFrame
					.getValueColor(petStatLabels[i].getText()));
			ClientFrame.itemInfoPanel.manaLabel.setText(TooltipLabels.itemPetBonusText
					+ petBonusLabels[i].getText());
			ClientFrame.itemInfoPanel.manaLabel.setForeground(ClientFrame
					.getValueColor(petBonusLabels[i].getText()));
			ClientFrame.itemInfoPanel.petEnergyLabel.setText(TooltipLabels.itemPetEnergyText
					+ petEnergyLabels[i].getText());
			ClientFrame.itemInfoPanel.petEnergyLabel.setForeground(ClientFrame
					.getValueColor(petEnergyLabels[i].getText()));
			ClientFrame.itemInfoPanel.petHealthLabel.setText(TooltipLabels.itemPetHealthText
					+ petHealthLabels[i].getText());
			ClientFrame.itemInfoPanel.petHealthLabel.setForeground(ClientFrame
					.getValueColor(petHealthLabels[i].getText()));
			ClientFrame.itemInfoPanel.petAttackLabel.setText(TooltipLabels.itemPetAttackText
					+ petAttackLabels[i].getText());
			ClientFrame.itemInfoPanel.petAttackLabel.setForeground(ClientFrame
					.getValueColor(petAttackLabels[i].getText()));
			ClientFrame.itemInfoPanel.petDefenseLabel.setText(TooltipLabels.itemPetDefenseText
					+ petDefenseLabels[i].getText());
			ClientFrame.itemInfoPanel.petDefenseLabel.setForeground(ClientFrame
					.getValueColor(petDefenseLabels[i].getText()));
			ClientFrame.itemInfoPanel.petSpeedLabel.setText(TooltipLabels.itemPetSpeedText
					+ petSpeedLabels[i].getText());
			ClientFrame.itemInfoPanel.petSpeedLabel.setForeground(ClientFrame
					.getValueColor(petSpeedLabels[i].getText()));
			ClientFrame.itemInfoPanel.intelligenceBonusLabel.setText(TooltipLabels.itemPetLevelText
					+ petLevelLabels[i].getText());
			ClientFrame.itemInfoPanel.intelligenceBonusLabel.setForeground(ClientFrame
					.getValueColor(petLevelLabels[i].getText()));
			ClientFrame.itemInfoPanel.petExpLabel.setText(TooltipLabels.itemPetExpText
					+ petExpLabels[i].getText());
			ClientFrame.itemInfoPanel.petExpLabel.setForeground(ClientFrame
					.getValueColor(petExpLabels[i].getText()));
			ClientFrame.itemInfoPanel.effectArmorBonusLabel.setText(TooltipLabels.itemPetNameText
					+ petNameLabels[i].getText());
			ClientFrame.itemInfoPanel.effectArmorBonusLabel.setForeground(ClientFrame
					.getValueColor(petNameLabels[i].getText()));
			ClientFrame.itemInfoPanel.petTypeLabel.setText(TooltipLabels.itemPetTypeText
					+ petTypeLabels[i].getText());
			ClientFrame.itemInfoPanel.petTypeLabel.setForeground(ClientFrame
					.getValueColor(petTypeLabels[i].getText()));
			ClientFrame.itemInfoPanel.petElementLabel.setText(TooltipLabels.itemPetElementText
					+ petElementLabels[i].getText());
			ClientFrame.itemInfoPanel.petElementLabel.setForeground(ClientFrame
					.getValueColor(petElementLabels[i].getText()));
			ClientFrame.itemInfoPanel.petSkillLabel.setText(TooltipLabels.itemPetSkillText
					+ petSkillLabels[i].getText());
			ClientFrame.itemInfoPanel.petSkillLabel.setForeground(ClientFrame
					.getValueColor(petSkillLabels[i].getText()));
			ClientFrame.itemInfoPanel.petMoodLabel.setText(TooltipLabels.itemPetMoodText
					+ petMoodLabels[i].getText());
			ClientFrame.itemInfoPanel.petMoodLabel.setForeground(ClientFrame
					.getValueColor(petMoodLabels[i].getText()));
			ClientFrame.itemInfoPanel.petHungerLabel.setText(TooltipLabels.itemPetHungerText
					+ petHungerLabels[i].getText());
			ClientFrame.itemInfoPanel.petHungerLabel.setForeground(ClientFrame
					.getValueColor(petHungerLabels[i].getText()));
			ClientFrame.itemInfoPanel.petHappinessLabel.setText(TooltipLabels.itemPetHappinessText
					+ petHappinessLabels[i].getText());
			ClientFrame.itemInfoPanel.petHappinessLabel.setForeground(ClientFrame
					.getValueColor(petHappinessLabels[i].getText()));
			// Clear the footer text.
			ClientFrame.itemInfoPanel.footerLabel.setText("");
			// Border and background are reapplied for the same reason as in the other two popups.
			ClientFrame.itemInfoPanel.iconLabel.setBorder(ClientFrame.etchedBorder);
			ClientFrame.itemInfoPanel.iconLabel.setBackground(ClientFrame.backgroundColor);
			// Make sure the tooltip window isn't too far to the right where it
			// can't be seen.
			int x = MouseInfo.getPointerInfo().getLocation().x
					- ClientFrame.mainFrame.getX()
					- ClientFrame.mainFrame.getInsets().right;
			// This uses the same right-edge rule as the other popups, with itemInfoPanel's current
			// width. This popup is not resized here.
			if (x + ClientFrame.itemInfoPanel.getWidth() > ClientFrame.mainFrame.getWidth() - 20) {
				x -= ClientFrame.itemInfoPanel.getWidth();
			}
			// Make sure the tooltip window isn't too far down where it can't be
			// seen.
			int y = MouseInfo.getPointerInfo().getLocation().y
					- ClientFrame.mainFrame.getY()
					- ClientFrame.mainFrame.getInsets().top;
			if (y + ClientFrame.itemInfoPanel.getHeight() > ClientFrame.mainFrame
					.getHeight() - 40) {
				y -= ClientFrame.itemInfoPanel.getHeight();
			}
			// Set the tooltip window's location.
			ClientFrame.itemInfoPanel.setLocation(x, y);
			// Set the tooltip window visible.
			ClientFrame.itemInfoPanel.setVisible(true);
		} // END iteminfo item.
	} // END showItemPopup().
	
}
