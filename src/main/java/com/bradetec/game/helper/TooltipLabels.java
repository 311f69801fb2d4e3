package com.bradetec.game.helper;

import com.bradetec.game.client.ClientFrame;
import java.awt.Color;

/**
 * Holds every tooltip label as a constant. Each value comes from ClientFrame.localize once, when
 * this class is first initialized, so a language change after that point is not reflected here. If
 * localize throws during that first use, the class fails to initialize and every later access to
 * it fails as well.
 */
public final class TooltipLabels
{
	/**
	 * Labels that come before a value end with one space, so callers can append the number
	 * directly. For example, this label followed by 25 reads as the localized text, a space, then
	 * 25. If localize returns null, the concatenation yields the text "null " rather than failing.
	 */
	public static final String weaponRequiredStrength = ClientFrame.localize("weaponpopup_requiredstrength_text") + " ";
	public static final String weaponRequiredConstitution = ClientFrame.localize("weaponpopup_requiredconstitution_text") + " ";
	public static final String weaponRequiredDexterity = ClientFrame.localize("weaponpopup_requireddexterity_text") + " ";
	public static final String weaponRequiredIntelligence = ClientFrame.localize("weaponpopup_requiredintelligence_text") + " ";
	public static final String weaponRequiredLevel = ClientFrame.localize("weaponpopup_requiredlevel_text") + " ";
	public static final String weaponRequiredSkill = ClientFrame.localize("weaponpopup_requiredskill_text") + " ";
	/**
	 * Headings like this one are stored exactly as localized, with no space added, unlike the
	 * value labels around them.
	 */
	public static final String weaponRequired = ClientFrame.localize("weaponpopup_required_text");
	
	public static final String weaponWeaponClass = ClientFrame.localize("weaponpopup_weaponclass_text") + " ";
	
	public static final String weaponHitMin = ClientFrame.localize("weaponpopup_hitmin_text") + " ";
	public static final String weaponHitMax = ClientFrame.localize("weaponpopup_hitmax_text") + " ";
	public static final String weaponSpeed = ClientFrame.localize("weaponpopup_speed_text") + " ";
	public static final String weaponDamagePerSecond = ClientFrame.localize("weaponpopup_damagepersecond_text") + " ";
	public static final String weaponElementalType = ClientFrame.localize("weaponpopup_elementaltype_text") + " ";
	public static final String weaponElementalHitMin = ClientFrame.localize("weaponpopup_elementalhitmin_text") + " ";
	public static final String weaponElementalHitMax = ClientFrame.localize("weaponpopup_elementalhitmax_text") + " ";
	
	public static final String weaponIncreases = ClientFrame.localize("weaponpopup_increases_text");
	public static final String weaponStats = ClientFrame.localize("weaponpopup_stats_text");
	public static final String weaponStatus = ClientFrame.localize("weaponpopup_status_text");
	
	public static final String weaponDuration = ClientFrame.localize("weaponpopup_duration_text") + " ";
	public static final String weaponWeight = ClientFrame.localize("weaponpopup_weight_text") + " ";
	
	public static final String weaponHealthIncrease = ClientFrame.localize("weaponpopup_healthincrease_text") + " ";
	public static final String weaponManaIncrease = ClientFrame.localize("weaponpopup_manaincrease_text") + " ";
	
	public static final String weaponSkillType = ClientFrame.localize("weaponpopup_skilltype_text") + " ";
	public static final String weaponSkillIncrease = ClientFrame.localize("weaponpopup_skillincrease_text") + " ";
	
	public static final String weaponStrengthIncrease = ClientFrame.localize("weaponpopup_strengthincrease_text") + " ";
	public static final String weaponConstitutionIncrease = ClientFrame.localize("weaponpopup_constitutionincrease_text") + " ";
	public static final String weaponDexterityIncrease = ClientFrame.localize("weaponpopup_dexterityincrease_text") + " ";
	public static final String weaponIntelligenceIncrease = ClientFrame.localize("weaponpopup_intelligenceincrease_text") + " ";
	
	public static final String weaponArmorIncrease = ClientFrame.localize("weaponpopup_armorincrease_text") + " ";
	public static final String weaponElementalArmorIncrease = ClientFrame.localize("weaponpopup_elementalarmorincrease_text") + " ";
	public static final String weaponDamageIncreasePercent = ClientFrame.localize("weaponpopup_damageincreasepercent_text") + " ";
	public static final String weaponElementalDamageIncreasePercent = ClientFrame.localize("weaponpopup_elementaldamageincreasepercent_text") + " ";
	
	public static final String weaponExpIncreasePercent = ClientFrame.localize("weaponpopup_expincreasepercent_text") + " ";
	public static final String weaponGoldIncreasePercent = ClientFrame.localize("weaponpopup_goldincreasepercent_text") + " ";
	public static final String weaponLuckIncreasePercent = ClientFrame.localize("weaponpopup_luckincreasepercent_text") + " ";
	
	public static final String weaponLightModifierPercent = ClientFrame.localize("weaponpopup_lightmodifierpercent_text") + " ";
	
	public static final String weaponLootee = ClientFrame.localize("weaponpopup_lootee_text") + " ";
	public static final String weaponLooter = ClientFrame.localize("weaponpopup_looter_text") + " ";
	
	public static final String armorRequiredStrength = ClientFrame.localize("armorpopup_requiredstrength_text") + " ";
	public static final String armorRequiredConstitution = ClientFrame.localize("armorpopup_requiredconstitution_text") + " ";
	public static final String armorRequiredDexterity = ClientFrame.localize("armorpopup_requireddexterity_text") + " ";
	public static final String armorRequiredIntelligence = ClientFrame.localize("armorpopup_requiredintelligence_text") + " ";
	public static final String armorRequiredLevel = ClientFrame.localize("armorpopup_requiredlevel_text") + " ";
	public static final String armorRequiredSkill = ClientFrame.localize("armorpopup_requiredskill_text") + " ";
	public static final String armorRequiredSkillType = ClientFrame.localize("armorpopup_requiredskilltype_text") + " ";
	public static final String armorArmor = ClientFrame.localize("armorpopup_armor_text") + " ";
	public static final String armorElementalType = ClientFrame.localize("armorpopup_elementaltype_text") + " ";
	public static final String armorElementalArmor = ClientFrame.localize("armorpopup_elementalarmor_text") + " ";
	public static final String armorRequired = ClientFrame.localize("armorpopup_required_text");
	public static final String armorIncreases = ClientFrame.localize("armorpopup_increases_text");
	public static final String armorStats = ClientFrame.localize("armorpopup_stats_text");
	public static final String armorStatus = ClientFrame.localize("armorpopup_status_text");
	public static final String armorDuration = ClientFrame.localize("armorpopup_duration_text") + " ";
	public static final String armorWeight = ClientFrame.localize("armorpopup_weight_text") + " ";
	public static final String armorHealthIncrease = ClientFrame.localize("armorpopup_healthincrease_text") + " ";
	public static final String armorManaIncrease = ClientFrame.localize("armorpopup_manaincrease_text") + " ";
	public static final String armorSkillType = ClientFrame.localize("armorpopup_skilltype_text") + " ";
	public static final String armorSkillIncrease = ClientFrame.localize("armorpopup_skillincrease_text") + " ";
	public static final String armorStrengthIncrease = ClientFrame.localize("armorpopup_strengthincrease_text") + " ";
	public static final String armorConstitutionIncrease = ClientFrame.localize("armorpopup_constitutionincrease_text") + " ";
	public static final String armorDexterityIncrease = ClientFrame.localize("armorpopup_dexterityincrease_text") + " ";
	public static final String armorIntelligenceIncrease = ClientFrame.localize("armorpopup_intelligenceincrease_text") + " ";
	public static final String armorArmorIncrease = ClientFrame.localize("armorpopup_armorincrease_text") + " ";
	public static final String armorElementalArmorIncrease = ClientFrame.localize("armorpopup_elementalarmorincrease_text") + " ";
	public static final String armorDamageIncreasePercent = ClientFrame.localize("armorpopup_damageincreasepercent_text") + " ";
	public static final String armorElementalDamageIncreasePercent = ClientFrame.localize("armorpopup_elementaldamageincreasepercent_text") + " ";
	public static final String armorExpIncreasePercent = ClientFrame.localize("armorpopup_expincreasepercent_text") + " ";
	public static final String armorGoldIncreasePercent = ClientFrame.localize("armorpopup_goldincreasepercent_text") + " ";
	public static final String armorLuckIncreasePercent = ClientFrame.localize("armorpopup_luckincreasepercent_text") + " ";
	
	public static final String armorLightModifierPercent = ClientFrame.localize("armorpopup_lightmodifierpercent_text") + " ";
	
	public static final String armorLootee = ClientFrame.localize("armorpopup_lootee_text") + " ";
	public static final String armorLooter = ClientFrame.localize("armorpopup_looter_text") + " ";
	public static final String armorPet = ClientFrame.localize("armorpopup_pet_text");
	public static final String armorPetName = ClientFrame.localize("armorpopup_pet_name_text") + " ";
	public static final String armorPetBonus = ClientFrame.localize("armorpopup_pet_bonus_text") + " ";
	public static final String armorPetLevel = ClientFrame.localize("armorpopup_pet_level_text") + " ";
	public static final String armorPetBonusPercent = ClientFrame.localize("armorpopup_pet_bonuspercent_text") + " ";

	public static final String itemStats = ClientFrame.localize("itempopup_stats_text");
	public static final String itemDuration = ClientFrame.localize("itempopup_duration_text") + " ";
	/**
	 * The unit text gets no space on either side. Any spacing between the number and the unit must
	 * come from the localized text or from the caller.
	 */
	public static final String itemDurationSecondsUnit = ClientFrame.localize("itempopup_duration_secondsunit_text");
	public static final String itemWeight = ClientFrame.localize("itempopup_weight_text") + " ";
	
	public static final String itemRequiredStrength = ClientFrame.localize("itempopup_requiredstrength_text") + " ";
	public static final String itemRequiredConstitution = ClientFrame.localize("itempopup_requiredconstitution_text") + " ";
	public static final String itemRequiredDexterity = ClientFrame.localize("itempopup_requireddexterity_text") + " ";
	public static final String itemRequiredIntelligence = ClientFrame.localize("itempopup_requiredintelligence_text") + " ";
	public static final String itemRequiredLevel = ClientFrame.localize("itempopup_requiredlevel_text") + " ";
	public static final String itemRequiredSkill = ClientFrame.localize("itempopup_requiredskill_text") + " ";
	public static final String itemRequiredSkillType = ClientFrame.localize("itempopup_requiredskilltype_text") + " ";
	
	public static final String itemRequired = ClientFrame.localize("itempopup_required_text");
	
	public static final String itemIncreases = ClientFrame.localize("itempopup_increases_text");
	
	public static final String itemHealthIncrease = ClientFrame.localize("itempopup_healthincrease_text") + " ";
	public static final String itemManaIncrease = ClientFrame.localize("itempopup_manaincrease_text") + " ";
	
	public static final String itemSkillType = ClientFrame.localize("itempopup_skilltype_text") + " ";
	public static final String itemSkillIncrease = ClientFrame.localize("itempopup_skillincrease_text") + " ";
	
	public static final String itemStrengthIncrease = ClientFrame.localize("itempopup_strengthincrease_text") + " ";
	public static final String itemConstitutionIncrease = ClientFrame.localize("itempopup_constitutionincrease_text") + " ";
	public static final String itemDexterityIncrease = ClientFrame.localize("itempopup_dexterityincrease_text") + " ";
	public static final String itemIntelligenceIncrease = ClientFrame.localize("itempopup_intelligenceincrease_text") + " ";
	
	public static final String itemArmorIncrease = ClientFrame.localize("itempopup_armorincrease_text") + " ";
	public static final String itemElementalArmorIncrease = ClientFrame.localize("itempopup_elementalarmorincrease_text") + " ";
	public static final String itemDamageIncreasePercent = ClientFrame.localize("itempopup_damageincreasepercent_text") + " ";
	public static final String itemElementalDamageIncreasePercent = ClientFrame.localize("itempopup_elementaldamageincreasepercent_text") + " ";
	
	public static final String itemExpIncreasePercent = ClientFrame.localize("itempopup_expincreasepercent_text") + " ";
	public static final String itemGoldIncreasePercent = ClientFrame.localize("itempopup_goldincreasepercent_text") + " ";
	public static final String itemLuckIncreasePercent = ClientFrame.localize("itempopup_luckincreasepercent_text") + " ";
	
	public static final String itemLightModifierPercent = ClientFrame.localize("itempopup_lightmodifierpercent_text") + " ";
	
	public static final String spellRequiredStrength = ClientFrame.localize("spellpopup_requiredstrength_text") + " ";
	public static final String spellRequiredConstitution = ClientFrame.localize("spellpopup_requiredconstitution_text") + " ";
	public static final String spellRequiredDexterity = ClientFrame.localize("spellpopup_requireddexterity_text") + " ";
	public static final String spellRequiredIntelligence = ClientFrame.localize("spellpopup_requiredintelligence_text") + " ";
	public static final String spellRequiredLevel = ClientFrame.localize("spellpopup_requiredlevel_text") + " ";
	public static final String spellRequiredSkill = ClientFrame.localize("spellpopup_requiredskill_text") + " ";
	public static final String spellRequiredSkillType = ClientFrame.localize("spellpopup_requiredskilltype_text") + " ";
	
	public static final String spellRequired = ClientFrame.localize("spellpopup_required_text");
	
	public static final String spellIncreases = ClientFrame.localize("spellpopup_increases_text");
	
	public static final String spellStats = ClientFrame.localize("spellpopup_stats_text");
	
	public static final String spellHealthIncrease = ClientFrame.localize("spellpopup_healthincrease_text") + " ";
	public static final String spellManaIncrease = ClientFrame.localize("spellpopup_manaincrease_text") + " ";
	
	public static final String spellSkillType = ClientFrame.localize("spellpopup_skilltype_text") + " ";
	public static final String spellSkillIncrease = ClientFrame.localize("spellpopup_skillincrease_text") + " ";
	
	public static final String spellStrengthIncrease = ClientFrame.localize("spellpopup_strengthincrease_text") + " ";
	public static final String spellConstitutionIncrease = ClientFrame.localize("spellpopup_constitutionincrease_text") + " ";
	public static final String spellDexterityIncrease = ClientFrame.localize("spellpopup_dexterityincrease_text") + " ";
	public static final String spellIntelligenceIncrease = ClientFrame.localize("spellpopup_intelligenceincrease_text") + " ";
	
	public static final String spellArmorIncrease = ClientFrame.localize("spellpopup_armorincrease_text") + " ";
	public static final String spellElementalArmorIncrease = ClientFrame.localize("spellpopup_elementalarmorincrease_text") + " ";
	public static final String spellDamageIncreasePercent = ClientFrame.localize("spellpopup_damageincreasepercent_text") + " ";
	public static final String spellElementalDamageIncreasePercent = ClientFrame.localize("spellpopup_elementaldamageincreasepercent_text") + " ";
	
	public static final String spellExpIncreasePercent = ClientFrame.localize("spellpopup_expincreasepercent_text") + " ";
	public static final String spellGoldIncreasePercent = ClientFrame.localize("spellpopup_goldincreasepercent_text") + " ";
	public static final String spellLuckIncreasePercent = ClientFrame.localize("spellpopup_luckincreasepercent_text") + " ";
	
	public static final String spellLightModifierPercent = ClientFrame.localize("spellpopup_lightmodifierpercent_text") + " ";
	
	public static final String spellElementalType = ClientFrame.localize("spellpopup_elementaltype_text") + " ";
	public static final String spellElementalHitMinimum = ClientFrame.localize("spellpopup_elementalhitminimum_text") + " ";
	public static final String spellElementalHitMaximum = ClientFrame.localize("spellpopup_elementalhitmaximum_text") + " ";
	
	public static final String spellDuration = ClientFrame.localize("spellpopup_duration_text") + " ";
	public static final String spellDistance = ClientFrame.localize("spellpopup_distance_text") + " ";
	public static final String spellCooldown = ClientFrame.localize("spellpopup_cooldown_text") + " ";
	public static final String spellDurationCooldownSecondsUnit = ClientFrame.localize("spellpopup_durationcooldown_secondsunit_text");
	public static final String spellAoe = ClientFrame.localize("spellpopup_aoe_text") + " ";
	public static final String spellManaCost = ClientFrame.localize("spellpopup_manacost_text") + " ";
	
	/**
	 * Maps tiers 1 to 5 to the five low-tier shades. Any other value, including 0, negatives and
	 * anything above 5, returns backgroundColor instead of throwing.
	 */
	public static Color lowTierColor(final int tier)
	{
		if (tier == 1)
		{
			return ClientFrame.lowTierColor1;
		}
		else if (tier == 2)
		{
			return ClientFrame.lowTierColor2;
		}
		else if (tier == 3)
		{
			return ClientFrame.lowTierColor3;
		}
		else if (tier == 4)
		{
			return ClientFrame.lowTierColor4;
		}
		else if (tier == 5)
		{
			return ClientFrame.lowTierColor5;
		}
		
		return ClientFrame.backgroundColor;
	}
	
	/**
	 * Maps tiers 1 to 5, in order, to the uncommon, rare, uber, legendary and event colors. Every
	 * other value returns commonColor, so tier 0 is drawn the same as an out-of-range tier.
	 */
	public static Color highTierColor(final int tier)
	{
		if (tier == 1)
		{
			return ClientFrame.uncommonColor;
		}
		else if (tier == 2)
		{
			return ClientFrame.rareColor;
		}
		else if (tier == 3)
		{
			return ClientFrame.uberColor;
		}
		else if (tier == 4)
		{
			return ClientFrame.legendaryColor;
		}
		else if (tier == 5)
		{
			return ClientFrame.eventColor;
		}
		
		return ClientFrame.commonColor;
	}
	
	/**
	 * Picks a color from two tiers. When higher is at least lower, the result is the same as
	 * highTierColor(higher); otherwise it is the same as lowTierColor(lower). Both mappings are
	 * written out again here rather than calling those methods, so a change to either tier table
	 * must be made in both places to keep tooltips consistent.
	 */
	public static Color comparisonColor(final int lower, final int higher)
	{
		// Ties go to this branch, so equal tiers are shown in the higher-tier color. For example,
		// lower 3 and higher 3 gives uberColor, and lower 2 and higher 3 also gives uberColor.
		// Lower 4 and higher 1 skips this branch and gives lowTierColor4.
		if (higher >= lower)
		{
			if (higher == 1)
			{
				return ClientFrame.uncommonColor;
			}
			else if (higher == 2)
			{
				return ClientFrame.rareColor;
			}
			else if (higher == 3)
			{
				return ClientFrame.uberColor;
			}
			else if (higher == 4)
			{
				return ClientFrame.legendaryColor;
			}
			else if (higher == 5)
			{
				return ClientFrame.eventColor;
			}
			
			// A higher value outside 1 to 5, including 0 or a negative number, gives commonColor.
			// This is the same fallback highTierColor uses.
			return ClientFrame.commonColor;
		}
		else
		{
			if (lower == 1)
			{
				return ClientFrame.lowTierColor1;
			}
			else if (lower == 2)
			{
				return ClientFrame.lowTierColor2;
			}
			else if (lower == 3)
			{
				return ClientFrame.lowTierColor3;
			}
			else if (lower == 4)
			{
				return ClientFrame.lowTierColor4;
			}
			else if (lower == 5)
			{
				return ClientFrame.lowTierColor5;
			}
			
			// Reached only when higher is below lower and lower is outside 1 to 5. For example,
			// lower 7 and higher 6 gives backgroundColor rather than a tier shade.
			return ClientFrame.backgroundColor;
		}
	}
}
