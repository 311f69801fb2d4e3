/*
 * Holds the localized label text for weapon, armor, item and spell tooltips, along with the colors
 * that mark item tiers. Each base label is fetched once through ClientFrame.localize when the
 * class initializes. Labels that are followed by a value get a trailing space, so a caller can
 * append the number directly. The alias declarations further down copy those same String
 * references under other names, so every source field has to be declared before the aliases that
 * read it. The three color methods turn a tier number from 1 to 5 into one of ClientFrame's color
 * fields and fall back to a default for any other number; comparisonColor chooses between the
 * rising and falling palettes by comparing two tiers.
 */
package com.bradetec.game.helper;

import com.bradetec.game.client.ClientFrame;
import java.awt.Color;

/**
 * The class is final and has only static members, so callers use it without an instance. The first
 * access to any field or method runs static initialization, which evaluates every localize call
 * below in source order and keeps the results for the life of the class.
 */
public final class TooltipLabels
{
	/**
	 * Required-stat labels for the weapon tooltip. The appended space separates the label from the
	 * value a caller adds, so weaponRequiredStrength + 12 reads as the localized text, one space,
	 * then 12. These fields come from a method call, so they are not compile-time constants: they
	 * cannot be used as switch case labels, and their text is fixed to whatever localize returned
	 * at initialization.
	 */
	public static final String weaponRequiredStrength = ClientFrame.localize("weaponpopup_requiredstrength_text") + " ";
	public static final String weaponRequiredConstitution = ClientFrame.localize("weaponpopup_requiredconstitution_text") + " ";
	public static final String weaponRequiredDexterity = ClientFrame.localize("weaponpopup_requireddexterity_text") + " ";
	public static final String weaponRequiredIntelligence = ClientFrame.localize("weaponpopup_requiredintelligence_text") + " ";
	public static final String weaponRequiredLevel = ClientFrame.localize("weaponpopup_requiredlevel_text") + " ";
	public static final String weaponRequiredSkill = ClientFrame.localize("weaponpopup_requiredskill_text") + " ";
	/**
	 * No space is appended to this label, so any text a caller joins to it sits directly against
	 * it unless the caller adds its own separator. The same holds for every other label here that
	 * lacks the + " " suffix.
	 */
	public static final String weaponRequired = ClientFrame.localize("weaponpopup_required_text");
	
	/**
	 * Weapon class label. The armor and item groups have no label from this key, and the aliases
	 * below reach it as weaponStat8Prefix among other names.
	 */
	public static final String weaponWeaponClass = ClientFrame.localize("weaponpopup_weaponclass_text") + " ";
	
	/**
	 * Hit range and speed labels. The aliases number them Stat12, Stat13 and Stat14. The
	 * per-second damage label has no numbered Stat alias and is reached through names such as
	 * weaponDpsPrefix.
	 */
	public static final String weaponHitMin = ClientFrame.localize("weaponpopup_hitmin_text") + " ";
	public static final String weaponHitMax = ClientFrame.localize("weaponpopup_hitmax_text") + " ";
	/**
	 * Speed and damage per second are separate localized labels. This class supplies only their
	 * text; the numbers shown after them are built by the caller.
	 */
	public static final String weaponSpeed = ClientFrame.localize("weaponpopup_speed_text") + " ";
	public static final String weaponDamagePerSecond = ClientFrame.localize("weaponpopup_damagepersecond_text") + " ";
	/**
	 * Weapon elemental labels. The hit range here uses keys ending in hitmin and hitmax, while the
	 * spell group uses hitminimum and hitmaximum, so each group needs its own translation entries.
	 * The aliases number these Stat10, Stat15 and Stat16.
	 */
	public static final String weaponElementalType = ClientFrame.localize("weaponpopup_elementaltype_text") + " ";
	public static final String weaponElementalHitMin = ClientFrame.localize("weaponpopup_elementalhitmin_text") + " ";
	public static final String weaponElementalHitMax = ClientFrame.localize("weaponpopup_elementalhitmax_text") + " ";
	
	/**
	 * Three section headings with no trailing space. Each one has seven alias names below; for
	 * example, weaponHeader2Text, weaponFirstSection and weaponIncreasesText all hold this one
	 * object.
	 */
	public static final String weaponIncreases = ClientFrame.localize("weaponpopup_increases_text");
	public static final String weaponStats = ClientFrame.localize("weaponpopup_stats_text");
	public static final String weaponStatus = ClientFrame.localize("weaponpopup_status_text");
	
	/**
	 * Duration and weight labels, aliased as weaponStat17Prefix and weaponStat18Prefix. The armor
	 * and item groups use the same Stat numbers for labels read from the same key suffixes.
	 */
	public static final String weaponDuration = ClientFrame.localize("weaponpopup_duration_text") + " ";
	public static final String weaponWeight = ClientFrame.localize("weaponpopup_weight_text") + " ";
	
	/**
	 * First of sixteen modifier labels, running in declaration order through
	 * weaponLightModifierPercent. The aliases number them Modifier1 to Modifier16 and Stat19 to
	 * Stat34, so StatN equals ModifierN plus 18. For example, modifier 9 is weaponArmorIncrease,
	 * and 9 + 18 = 27, so weaponModifier9Text and weaponStat27Prefix hold the same object.
	 */
	public static final String weaponHealthIncrease = ClientFrame.localize("weaponpopup_healthincrease_text") + " ";
	public static final String weaponManaIncrease = ClientFrame.localize("weaponpopup_manaincrease_text") + " ";
	
	/**
	 * Skill type and skill increase are the third and fourth entries of the modifier run, which is
	 * why weaponModifier3Text and weaponModifier4Text read them.
	 */
	public static final String weaponSkillType = ClientFrame.localize("weaponpopup_skilltype_text") + " ";
	public static final String weaponSkillIncrease = ClientFrame.localize("weaponpopup_skillincrease_text") + " ";
	
	/**
	 * Stat increase labels, modifiers 5 to 8, aliased as Stat23 to Stat26.
	 */
	public static final String weaponStrengthIncrease = ClientFrame.localize("weaponpopup_strengthincrease_text") + " ";
	public static final String weaponConstitutionIncrease = ClientFrame.localize("weaponpopup_constitutionincrease_text") + " ";
	public static final String weaponDexterityIncrease = ClientFrame.localize("weaponpopup_dexterityincrease_text") + " ";
	public static final String weaponIntelligenceIncrease = ClientFrame.localize("weaponpopup_intelligenceincrease_text") + " ";
	
	/**
	 * Armor and elemental armor increases, then the two damage percentages: modifiers 9 to 12.
	 * This class appends only a space, so any percent sign in the displayed line does not come
	 * from here.
	 */
	public static final String weaponArmorIncrease = ClientFrame.localize("weaponpopup_armorincrease_text") + " ";
	public static final String weaponElementalArmorIncrease = ClientFrame.localize("weaponpopup_elementalarmorincrease_text") + " ";
	public static final String weaponDamageIncreasePercent = ClientFrame.localize("weaponpopup_damageincreasepercent_text") + " ";
	public static final String weaponElementalDamageIncreasePercent = ClientFrame.localize("weaponpopup_elementaldamageincreasepercent_text") + " ";
	
	/**
	 * Experience, gold and luck percentages are modifiers 13, 14 and 15, aliased as Stat31 to
	 * Stat33.
	 */
	public static final String weaponExpIncreasePercent = ClientFrame.localize("weaponpopup_expincreasepercent_text") + " ";
	public static final String weaponGoldIncreasePercent = ClientFrame.localize("weaponpopup_goldincreasepercent_text") + " ";
	public static final String weaponLuckIncreasePercent = ClientFrame.localize("weaponpopup_luckincreasepercent_text") + " ";
	
	/**
	 * The last modifier: weaponModifier16Text and weaponStat34Prefix both read it.
	 */
	public static final String weaponLightModifierPercent = ClientFrame.localize("weaponpopup_lightmodifierpercent_text") + " ";
	
	/**
	 * Loot labels. weaponLooter is aliased as Stat36 and Flag1, and weaponLootee as Stat37 and
	 * Flag2, so the Flag numbers run opposite to this declaration order.
	 */
	public static final String weaponLootee = ClientFrame.localize("weaponpopup_lootee_text") + " ";
	public static final String weaponLooter = ClientFrame.localize("weaponpopup_looter_text") + " ";
	
	/**
	 * Armor requirement labels, read from keys with the armorpopup prefix. They are distinct
	 * objects from the weapon labels, because each comes from its own key and its text may differ.
	 */
	public static final String armorRequiredStrength = ClientFrame.localize("armorpopup_requiredstrength_text") + " ";
	public static final String armorRequiredConstitution = ClientFrame.localize("armorpopup_requiredconstitution_text") + " ";
	public static final String armorRequiredDexterity = ClientFrame.localize("armorpopup_requireddexterity_text") + " ";
	public static final String armorRequiredIntelligence = ClientFrame.localize("armorpopup_requiredintelligence_text") + " ";
	/**
	 * Level, skill and skill type requirements. With the four stats above, the aliases number them
	 * armorStat1Prefix to armorStat7Prefix in this declaration order.
	 */
	public static final String armorRequiredLevel = ClientFrame.localize("armorpopup_requiredlevel_text") + " ";
	public static final String armorRequiredSkill = ClientFrame.localize("armorpopup_requiredskill_text") + " ";
	public static final String armorRequiredSkillType = ClientFrame.localize("armorpopup_requiredskilltype_text") + " ";
	/**
	 * Armor value, elemental type and elemental armor, aliased as Stat9, Stat10 and Stat11. Stat10
	 * matches weaponStat10Prefix in reading an elementaltype key.
	 */
	public static final String armorArmor = ClientFrame.localize("armorpopup_armor_text") + " ";
	public static final String armorElementalType = ClientFrame.localize("armorpopup_elementaltype_text") + " ";
	public static final String armorElementalArmor = ClientFrame.localize("armorpopup_elementalarmor_text") + " ";
	/**
	 * Four armor headings with no trailing space, in the same order as the weapon headings. The
	 * aliases below number them Header1 to Header4, as the weapon group does.
	 */
	public static final String armorRequired = ClientFrame.localize("armorpopup_required_text");
	public static final String armorIncreases = ClientFrame.localize("armorpopup_increases_text");
	public static final String armorStats = ClientFrame.localize("armorpopup_stats_text");
	public static final String armorStatus = ClientFrame.localize("armorpopup_status_text");
	/**
	 * Duration and weight for armor, aliased as armorStat17Prefix and armorStat18Prefix, the same
	 * numbers the weapon and item groups use.
	 */
	public static final String armorDuration = ClientFrame.localize("armorpopup_duration_text") + " ";
	public static final String armorWeight = ClientFrame.localize("armorpopup_weight_text") + " ";
	/**
	 * Armor modifier labels in the same sixteen-entry order as the weapon group, so armorModifierN
	 * and armorStat(N+18) line up the same way; for example, armorModifier1Text and
	 * armorStat19Prefix both read this field.
	 */
	public static final String armorHealthIncrease = ClientFrame.localize("armorpopup_healthincrease_text") + " ";
	public static final String armorManaIncrease = ClientFrame.localize("armorpopup_manaincrease_text") + " ";
	public static final String armorSkillType = ClientFrame.localize("armorpopup_skilltype_text") + " ";
	public static final String armorSkillIncrease = ClientFrame.localize("armorpopup_skillincrease_text") + " ";
	public static final String armorStrengthIncrease = ClientFrame.localize("armorpopup_strengthincrease_text") + " ";
	public static final String armorConstitutionIncrease = ClientFrame.localize("armorpopup_constitutionincrease_text") + " ";
	public static final String armorDexterityIncrease = ClientFrame.localize("armorpopup_dexterityincrease_text") + " ";
	public static final String armorIntelligenceIncrease = ClientFrame.localize("armorpopup_intelligenceincrease_text") + " ";
	/**
	 * Armor and elemental armor increases are modifiers 9 and 10. They are separate from
	 * armorArmor above, which is the armor value label and has its own key.
	 */
	public static final String armorArmorIncrease = ClientFrame.localize("armorpopup_armorincrease_text") + " ";
	public static final String armorElementalArmorIncrease = ClientFrame.localize("armorpopup_elementalarmorincrease_text") + " ";
	public static final String armorDamageIncreasePercent = ClientFrame.localize("armorpopup_damageincreasepercent_text") + " ";
	public static final String armorElementalDamageIncreasePercent = ClientFrame.localize("armorpopup_elementaldamageincreasepercent_text") + " ";
	public static final String armorExpIncreasePercent = ClientFrame.localize("armorpopup_expincreasepercent_text") + " ";
	public static final String armorGoldIncreasePercent = ClientFrame.localize("armorpopup_goldincreasepercent_text") + " ";
	public static final String armorLuckIncreasePercent = ClientFrame.localize("armorpopup_luckincreasepercent_text") + " ";
	
	/**
	 * Light modifier, modifier 16 of the armor run, aliased as armorStat34Prefix.
	 */
	public static final String armorLightModifierPercent = ClientFrame.localize("armorpopup_lightmodifierpercent_text") + " ";
	
	/**
	 * Armor looter and lootee labels, aliased as Stat36 and Stat37 like the weapon pair.
	 */
	public static final String armorLootee = ClientFrame.localize("armorpopup_lootee_text") + " ";
	public static final String armorLooter = ClientFrame.localize("armorpopup_looter_text") + " ";
	/**
	 * Pet heading with no trailing space, followed by four pet value labels. These five are the
	 * only fields here read from keys containing pet_, and the unprefixed names in the alias
	 * block, such as petHeader and petLevel, point at them.
	 */
	public static final String armorPet = ClientFrame.localize("armorpopup_pet_text");
	/**
	 * Pet name, bonus, level and bonus percent each end in a space for the value that follows;
	 * armorPet itself does not.
	 */
	public static final String armorPetName = ClientFrame.localize("armorpopup_pet_name_text") + " ";
	public static final String armorPetBonus = ClientFrame.localize("armorpopup_pet_bonus_text") + " ";
	public static final String armorPetLevel = ClientFrame.localize("armorpopup_pet_level_text") + " ";
	public static final String armorPetBonusPercent = ClientFrame.localize("armorpopup_pet_bonuspercent_text") + " ";

	/**
	 * Item labels, read from keys with the itempopup prefix. The stats heading is declared first
	 * in this group, and the item aliases treat it as Header1.
	 */
	public static final String itemStats = ClientFrame.localize("itempopup_stats_text");
	public static final String itemDuration = ClientFrame.localize("itempopup_duration_text") + " ";
	/**
	 * Unit word for item durations. No space is added to it, so the caller decides the spacing
	 * between a number and this unit.
	 */
	public static final String itemDurationSecondsUnit = ClientFrame.localize("itempopup_duration_secondsunit_text");
	/**
	 * Item weight, aliased as itemStat18Prefix like the weapon and armor weight labels.
	 */
	public static final String itemWeight = ClientFrame.localize("itempopup_weight_text") + " ";
	
	/**
	 * Item requirement labels. Here, as in the armor and spell groups, the skill type requirement
	 * is declared with the others, whereas the weapon skill type label is declared after the spell
	 * group.
	 */
	public static final String itemRequiredStrength = ClientFrame.localize("itempopup_requiredstrength_text") + " ";
	public static final String itemRequiredConstitution = ClientFrame.localize("itempopup_requiredconstitution_text") + " ";
	public static final String itemRequiredDexterity = ClientFrame.localize("itempopup_requireddexterity_text") + " ";
	public static final String itemRequiredIntelligence = ClientFrame.localize("itempopup_requiredintelligence_text") + " ";
	public static final String itemRequiredLevel = ClientFrame.localize("itempopup_requiredlevel_text") + " ";
	public static final String itemRequiredSkill = ClientFrame.localize("itempopup_requiredskill_text") + " ";
	public static final String itemRequiredSkillType = ClientFrame.localize("itempopup_requiredskilltype_text") + " ";
	
	/**
	 * Required and increases headings for items, neither with a trailing space.
	 */
	public static final String itemRequired = ClientFrame.localize("itempopup_required_text");
	
	public static final String itemIncreases = ClientFrame.localize("itempopup_increases_text");
	
	/**
	 * Sixteen item modifier labels in the same order as the weapon and armor runs, aliased as
	 * itemModifier1Text to itemModifier16Text and itemStat19Prefix to itemStat34Prefix.
	 */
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
	
	/**
	 * Spell labels, read from keys with the spellpopup prefix. No alias declaration in this class
	 * reads a spell field, so code reaches them only by these names.
	 */
	public static final String spellRequiredStrength = ClientFrame.localize("spellpopup_requiredstrength_text") + " ";
	public static final String spellRequiredConstitution = ClientFrame.localize("spellpopup_requiredconstitution_text") + " ";
	public static final String spellRequiredDexterity = ClientFrame.localize("spellpopup_requireddexterity_text") + " ";
	public static final String spellRequiredIntelligence = ClientFrame.localize("spellpopup_requiredintelligence_text") + " ";
	public static final String spellRequiredLevel = ClientFrame.localize("spellpopup_requiredlevel_text") + " ";
	/**
	 * Spell requirements use the same seven key suffixes as the item requirements, including
	 * requiredskilltype, under a different prefix.
	 */
	public static final String spellRequiredSkill = ClientFrame.localize("spellpopup_requiredskill_text") + " ";
	public static final String spellRequiredSkillType = ClientFrame.localize("spellpopup_requiredskilltype_text") + " ";
	
	/**
	 * Spell headings without a trailing space: required, increases and stats. The spell group has
	 * no status heading.
	 */
	public static final String spellRequired = ClientFrame.localize("spellpopup_required_text");
	
	public static final String spellIncreases = ClientFrame.localize("spellpopup_increases_text");
	
	public static final String spellStats = ClientFrame.localize("spellpopup_stats_text");
	
	/**
	 * Spell modifier labels in the same sixteen-entry order used by the other groups, ending at
	 * spellLightModifierPercent.
	 */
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
	
	/**
	 * Elemental type and hit range for spells, declared after the spell modifiers rather than at
	 * the head of the group as the weapon ones are.
	 */
	public static final String spellElementalType = ClientFrame.localize("spellpopup_elementaltype_text") + " ";
	public static final String spellElementalHitMinimum = ClientFrame.localize("spellpopup_elementalhitminimum_text") + " ";
	public static final String spellElementalHitMaximum = ClientFrame.localize("spellpopup_elementalhitmaximum_text") + " ";
	
	/**
	 * Timing and reach labels for spells. Duration and cooldown share one unit word, which, like
	 * the item unit, gets no appended space.
	 */
	public static final String spellDuration = ClientFrame.localize("spellpopup_duration_text") + " ";
	public static final String spellDistance = ClientFrame.localize("spellpopup_distance_text") + " ";
	public static final String spellCooldown = ClientFrame.localize("spellpopup_cooldown_text") + " ";
	public static final String spellDurationCooldownSecondsUnit = ClientFrame.localize("spellpopup_durationcooldown_secondsunit_text");
	/**
	 * Area and mana cost labels close the spell group; both get the trailing space.
	 */
	public static final String spellAoe = ClientFrame.localize("spellpopup_aoe_text") + " ";
	public static final String spellManaCost = ClientFrame.localize("spellpopup_manacost_text") + " ";
	
	/**
	 * Weapon skill type requirement, declared apart from the other weapon requirements. None of
	 * the aliases below reads it. Any field an alias does read must stay above that alias, because
	 * Java rejects a static initializer that reads a later static field by its simple name.
	 */
	public static final String weaponRequiredSkillType = ClientFrame.localize("weaponpopup_requiredskilltype_text") + " ";
	
	/*
	 * The same labels under the names the tooltip code of each frame uses for them.
	 */
	public static final String weaponGoldText = weaponRequiredStrength, weaponStat1Prefix = weaponRequiredStrength,
		weaponStrengthPrefix = weaponRequiredStrength, weaponStrengthText = weaponRequiredStrength;
	/**
	 * Each alias copies the reference held by its source without calling localize again, so
	 * weaponConstitutionText == weaponRequiredConstitution is true. Changing the source's key
	 * changes the text of every alias with it.
	 */
	public static final String weaponConstitutionPrefix = weaponRequiredConstitution,
		weaponConstitutionText = weaponRequiredConstitution, weaponStat2Prefix = weaponRequiredConstitution;
	public static final String weaponAgilityText = weaponRequiredDexterity,
		weaponDexterityPrefix = weaponRequiredDexterity, weaponDexterityText = weaponRequiredDexterity,
		weaponStat3Prefix = weaponRequiredDexterity;
	public static final String weaponIntelligencePrefix = weaponRequiredIntelligence,
		weaponIntelligenceText = weaponRequiredIntelligence, weaponStat4Prefix = weaponRequiredIntelligence,
		weaponWisdomText = weaponRequiredIntelligence;
	public static final String weaponLevelPrefix = weaponRequiredLevel, weaponLevelText = weaponRequiredLevel,
		weaponStat5Prefix = weaponRequiredLevel, weaponVitalityText = weaponRequiredLevel;
	public static final String weaponDamageText = weaponRequiredSkill, weaponSkillLevelPrefix = weaponRequiredSkill,
		weaponSkillLevelText = weaponRequiredSkill, weaponSkillText = weaponRequiredSkill,
		weaponStat6Prefix = weaponRequiredSkill;
	/**
	 * weaponHeader1Text to weaponHeader4Text follow the source declaration order: required,
	 * increases, stats, status.
	 */
	public static final String weaponHeader1Text = weaponRequired, weaponRequiredText = weaponRequired,
		weaponRequirementsHeader = weaponRequired, weaponRequirementsHeading = weaponRequired,
		weaponRequirementsText = weaponRequired, weaponRequirementsTitle = weaponRequired;
	public static final String weaponSkill = weaponWeaponClass, weaponSkillPrefix = weaponWeaponClass,
		weaponSkillTypeText = weaponWeaponClass, weaponStat8Prefix = weaponWeaponClass;
	/**
	 * Stat12 to Stat16 cover hit min, hit max, speed, elemental hit min and elemental hit max, in
	 * that order.
	 */
	public static final String weaponMinDamage = weaponHitMin, weaponMinDamagePrefix = weaponHitMin,
		weaponMinDamageText = weaponHitMin, weaponMinLevelText = weaponHitMin, weaponStat12Prefix = weaponHitMin;
	public static final String weaponMaxDamage = weaponHitMax, weaponMaxDamagePrefix = weaponHitMax,
		weaponMaxDamageText = weaponHitMax, weaponMaxLevelText = weaponHitMax, weaponStat13Prefix = weaponHitMax;
	public static final String weaponAttackDelay = weaponSpeed, weaponAttackDelayPrefix = weaponSpeed,
		weaponAttackDelayText = weaponSpeed, weaponDurationText = weaponSpeed, weaponStat14Prefix = weaponSpeed;
	public static final String weaponAverageDamageText = weaponDamagePerSecond,
		weaponDamagePerSecondPrefix = weaponDamagePerSecond, weaponDamagePerSecondText = weaponDamagePerSecond,
		weaponDpsPrefix = weaponDamagePerSecond, weaponDpsText = weaponDamagePerSecond;
	public static final String weaponBonus5Text = weaponElementalType, weaponDurability = weaponElementalType,
		weaponDurabilityText = weaponElementalType, weaponSpeedText = weaponElementalType,
		weaponStat10Prefix = weaponElementalType;
	public static final String weaponBonusMinDamage = weaponElementalHitMin, weaponCost1Text = weaponElementalHitMin,
		weaponElementalMinDamageText = weaponElementalHitMin, weaponMinBonusDamagePrefix = weaponElementalHitMin,
		weaponMinStatText = weaponElementalHitMin, weaponStat15Prefix = weaponElementalHitMin;
	public static final String weaponBonusMaxDamage = weaponElementalHitMax, weaponCost2Text = weaponElementalHitMax,
		weaponElementalMaxDamageText = weaponElementalHitMax, weaponMaxBonusDamagePrefix = weaponElementalHitMax,
		weaponMaxStatText = weaponElementalHitMax, weaponStat16Prefix = weaponElementalHitMax;
	/**
	 * Seven names for the increases heading; for example, weaponTitleText and
	 * weaponFirstSectionTitle are both this one object.
	 */
	public static final String weaponDamageHeader = weaponIncreases, weaponFirstNoteText = weaponIncreases,
		weaponFirstSection = weaponIncreases, weaponFirstSectionTitle = weaponIncreases, weaponHeader2Text = weaponIncreases,
		weaponIncreasesText = weaponIncreases, weaponTitleText = weaponIncreases;
	public static final String weaponBonusesHeader = weaponStats, weaponHeader3Text = weaponStats,
		weaponPetHeaderText = weaponStats, weaponSecondNoteText = weaponStats, weaponSecondSection = weaponStats,
		weaponSecondSectionTitle = weaponStats, weaponStatusText = weaponStats;
	public static final String weaponBonusText = weaponStatus, weaponHeader4Text = weaponStatus,
		weaponPetSeparatorText = weaponStatus, weaponPropertiesHeader = weaponStatus, weaponThirdNoteText = weaponStatus,
		weaponThirdSection = weaponStatus, weaponThirdSectionTitle = weaponStatus;
	/**
	 * Stat17 and Stat18 are the numbers the armor and item groups also use for their duration and
	 * weight labels.
	 */
	public static final String weaponCountText = weaponDuration, weaponMagicDamageText = weaponDuration,
		weaponSlot = weaponDuration, weaponStat17Prefix = weaponDuration;
	public static final String weaponItemLevel = weaponWeight, weaponQuantityText = weaponWeight,
		weaponSellerText = weaponWeight, weaponStat18Prefix = weaponWeight, weaponWeightText = weaponWeight;
	/**
	 * Start of the modifier aliases. Each declaration reads one modifier source and gives it a
	 * Bonus name, a ModifierN name and a StatN name, with N for Stat equal to the modifier number
	 * plus 18.
	 */
	public static final String weaponBonusStrength = weaponHealthIncrease, weaponModifier1Text = weaponHealthIncrease,
		weaponPetStatText = weaponHealthIncrease, weaponStat19Prefix = weaponHealthIncrease,
		weaponStrengthModifierText = weaponHealthIncrease;
	public static final String weaponBonusConstitution = weaponManaIncrease,
		weaponConstitutionModifierText = weaponManaIncrease, weaponModifier2Text = weaponManaIncrease,
		weaponPetBonusText = weaponManaIncrease, weaponStat20Prefix = weaponManaIncrease;
	public static final String weaponBonusDexterity = weaponSkillType, weaponDexterityModifierText = weaponSkillType,
		weaponModifier3Text = weaponSkillType, weaponPetEnergyText = weaponSkillType, weaponStat21Prefix = weaponSkillType;
	public static final String weaponBonusIntelligence = weaponSkillIncrease,
		weaponIntelligenceModifierText = weaponSkillIncrease, weaponModifier4Text = weaponSkillIncrease,
		weaponPetHealthText = weaponSkillIncrease, weaponStat22Prefix = weaponSkillIncrease;
	public static final String weaponBonusHealth = weaponStrengthIncrease, weaponModifier5Text = weaponStrengthIncrease,
		weaponPetAttackText = weaponStrengthIncrease, weaponStat23Prefix = weaponStrengthIncrease,
		weaponWisdomModifierText = weaponStrengthIncrease;
	public static final String weaponBonusMana = weaponConstitutionIncrease,
		weaponCharismaModifierText = weaponConstitutionIncrease, weaponModifier6Text = weaponConstitutionIncrease,
		weaponPetDefenseText = weaponConstitutionIncrease, weaponStat24Prefix = weaponConstitutionIncrease;
	public static final String weaponBonusHealthRegen = weaponDexterityIncrease,
		weaponHealthModifierText = weaponDexterityIncrease, weaponModifier7Text = weaponDexterityIncrease,
		weaponPetSpeedText = weaponDexterityIncrease, weaponStat25Prefix = weaponDexterityIncrease;
	public static final String weaponBonusManaRegen = weaponIntelligenceIncrease,
		weaponManaModifierText = weaponIntelligenceIncrease, weaponModifier8Text = weaponIntelligenceIncrease,
		weaponPetLevelText = weaponIntelligenceIncrease, weaponStat26Prefix = weaponIntelligenceIncrease;
	public static final String weaponDefensePercent = weaponArmorIncrease, weaponFireResistanceText = weaponArmorIncrease,
		weaponModifier9Text = weaponArmorIncrease, weaponPetExpText = weaponArmorIncrease,
		weaponStat27Prefix = weaponArmorIncrease;
	public static final String weaponBonusDefensePercent = weaponElementalArmorIncrease,
		weaponModifier10Text = weaponElementalArmorIncrease, weaponPetNameText = weaponElementalArmorIncrease,
		weaponStat28Prefix = weaponElementalArmorIncrease, weaponWaterResistanceText = weaponElementalArmorIncrease;
	public static final String weaponDamagePercent = weaponDamageIncreasePercent,
		weaponEarthResistanceText = weaponDamageIncreasePercent, weaponModifier11Text = weaponDamageIncreasePercent,
		weaponPetTypeText = weaponDamageIncreasePercent, weaponStat29Prefix = weaponDamageIncreasePercent;
	public static final String weaponBonusDamagePercent = weaponElementalDamageIncreasePercent,
		weaponModifier12Text = weaponElementalDamageIncreasePercent,
		weaponPetElementText = weaponElementalDamageIncreasePercent,
		weaponStat30Prefix = weaponElementalDamageIncreasePercent,
		weaponWindResistanceText = weaponElementalDamageIncreasePercent;
	public static final String weaponAttackSpeed = weaponExpIncreasePercent,
		weaponDarkResistanceText = weaponExpIncreasePercent, weaponModifier13Text = weaponExpIncreasePercent,
		weaponPetSkillText = weaponExpIncreasePercent, weaponStat31Prefix = weaponExpIncreasePercent;
	public static final String weaponCritChance = weaponGoldIncreasePercent,
		weaponHolyResistanceText = weaponGoldIncreasePercent, weaponModifier14Text = weaponGoldIncreasePercent,
		weaponPetMoodText = weaponGoldIncreasePercent, weaponStat32Prefix = weaponGoldIncreasePercent;
	public static final String weaponMagicFind = weaponLuckIncreasePercent,
		weaponModifier15Text = weaponLuckIncreasePercent, weaponPetHungerText = weaponLuckIncreasePercent,
		weaponPoisonResistanceText = weaponLuckIncreasePercent, weaponStat33Prefix = weaponLuckIncreasePercent;
	public static final String weaponExperienceBonus = weaponLightModifierPercent,
		weaponModifier16Text = weaponLightModifierPercent, weaponPetHappinessText = weaponLightModifierPercent,
		weaponStat34Prefix = weaponLightModifierPercent, weaponStunResistanceText = weaponLightModifierPercent;
	/**
	 * weaponFlag2Text reads the lootee label, and weaponFlag1Text on the next declaration reads
	 * the looter label.
	 */
	public static final String weaponBindOnPickupText = weaponLootee, weaponFlag2Text = weaponLootee,
		weaponSellablePrefix = weaponLootee, weaponStat37Prefix = weaponLootee, weaponUnique = weaponLootee;
	public static final String weaponBind = weaponLooter, weaponFlag1Text = weaponLooter,
		weaponStat36Prefix = weaponLooter, weaponTradeablePrefix = weaponLooter, weaponUntradableText = weaponLooter;
	/**
	 * Armor aliases follow the weapon pattern using the armor fields. Where both groups have a
	 * StatN, ModifierN or HeaderN name, it reads the label from the same key suffix, for example
	 * armorStat1Prefix and weaponStat1Prefix are both required strength.
	 */
	public static final String armorGoldText = armorRequiredStrength, armorStat1Prefix = armorRequiredStrength,
		armorStrengthPrefix = armorRequiredStrength, armorStrengthText = armorRequiredStrength;
	public static final String armorConstitutionPrefix = armorRequiredConstitution,
		armorConstitutionText = armorRequiredConstitution, armorStat2Prefix = armorRequiredConstitution;
	public static final String armorAgilityText = armorRequiredDexterity, armorDexterityPrefix = armorRequiredDexterity,
		armorDexterityText = armorRequiredDexterity, armorStat3Prefix = armorRequiredDexterity;
	public static final String armorIntelligencePrefix = armorRequiredIntelligence,
		armorIntelligenceText = armorRequiredIntelligence, armorStat4Prefix = armorRequiredIntelligence,
		armorWisdomText = armorRequiredIntelligence;
	public static final String armorLevelPrefix = armorRequiredLevel, armorLevelText = armorRequiredLevel,
		armorStat5Prefix = armorRequiredLevel, armorVitalityText = armorRequiredLevel;
	public static final String armorDamageText = armorRequiredSkill, armorSkillLevelPrefix = armorRequiredSkill,
		armorSkillLevelText = armorRequiredSkill, armorSkillText = armorRequiredSkill, armorStat6Prefix = armorRequiredSkill;
	/**
	 * Nine names share the armor required skill type label, more than share any other field in the
	 * class; armorStat7Prefix is one of them.
	 */
	public static final String armorClass = armorRequiredSkillType, armorDamageTypeText = armorRequiredSkillType,
		armorElementalResistance = armorRequiredSkillType, armorElementalValue = armorRequiredSkillType,
		armorExtraArmor = armorRequiredSkillType, armorSkill = armorRequiredSkillType,
		armorSkillPrefix = armorRequiredSkillType, armorSkillTypeText = armorRequiredSkillType,
		armorStat7Prefix = armorRequiredSkillType;
	/**
	 * Stat9 and Stat11 appear only in the armor group, for the armor value and elemental armor
	 * labels.
	 */
	public static final String armorAttackSpeedText = armorArmor, armorBonus4Text = armorArmor, armorDefense = armorArmor,
		armorMinDamageText = armorArmor, armorStat9Prefix = armorArmor;
	public static final String armorBonus5Text = armorElementalType, armorDurability = armorElementalType,
		armorDurabilityText = armorElementalType, armorSpeedText = armorElementalType,
		armorStat10Prefix = armorElementalType;
	public static final String armorAttackRangeText = armorElementalArmor, armorBonus6Text = armorElementalArmor,
		armorBonusDefense = armorElementalArmor, armorRangeText = armorElementalArmor,
		armorStat11Prefix = armorElementalArmor;
	/**
	 * Armor HeaderN names match the weapon ones: Header1 required, Header2 increases, Header3
	 * stats, Header4 status.
	 */
	public static final String armorHeader1Text = armorRequired, armorRequiredText = armorRequired,
		armorRequirementsHeader = armorRequired, armorRequirementsHeading = armorRequired,
		armorRequirementsText = armorRequired, armorRequirementsTitle = armorRequired;
	public static final String armorDefenseHeader = armorIncreases, armorFirstNoteText = armorIncreases,
		armorFirstSection = armorIncreases, armorFirstSectionTitle = armorIncreases, armorHeader2Text = armorIncreases,
		armorIncreasesText = armorIncreases;
	public static final String armorBonusesHeader = armorStats, armorHeader3Text = armorStats,
		armorSecondNoteText = armorStats, armorSecondSection = armorStats, armorSecondSectionTitle = armorStats;
	public static final String armorBonusText = armorStatus, armorHeader4Text = armorStatus,
		armorPropertiesHeader = armorStatus, armorStatusText = armorStatus, armorThirdNoteText = armorStatus,
		armorThirdSection = armorStatus, armorThirdSectionTitle = armorStatus;
	public static final String armorCountText = armorDuration, armorMagicDamageText = armorDuration,
		armorSlot = armorDuration, armorStat17Prefix = armorDuration;
	public static final String armorItemLevel = armorWeight, armorQuantityText = armorWeight,
		armorSellerText = armorWeight, armorStat18Prefix = armorWeight, armorWeightText = armorWeight;
	/**
	 * Armor modifier aliases, pairing armorModifierN with armorStat(N+18) as the weapon block
	 * does; armorModifier1Text and armorStat19Prefix both hold armorHealthIncrease.
	 */
	public static final String armorBonusStrength = armorHealthIncrease, armorModifier1Text = armorHealthIncrease,
		armorStat19Prefix = armorHealthIncrease, armorStrengthModifierText = armorHealthIncrease;
	public static final String armorBonusConstitution = armorManaIncrease,
		armorConstitutionModifierText = armorManaIncrease, armorModifier2Text = armorManaIncrease,
		armorStat20Prefix = armorManaIncrease;
	public static final String armorBonusDexterity = armorSkillType, armorDexterityModifierText = armorSkillType,
		armorModifier3Text = armorSkillType, armorPetEnergyText = armorSkillType, armorStat21Prefix = armorSkillType;
	public static final String armorBonusIntelligence = armorSkillIncrease,
		armorIntelligenceModifierText = armorSkillIncrease, armorModifier4Text = armorSkillIncrease,
		armorPetHealthText = armorSkillIncrease, armorStat22Prefix = armorSkillIncrease;
	public static final String armorBonusHealth = armorStrengthIncrease, armorModifier5Text = armorStrengthIncrease,
		armorPetAttackText = armorStrengthIncrease, armorStat23Prefix = armorStrengthIncrease,
		armorWisdomModifierText = armorStrengthIncrease;
	public static final String armorBonusMana = armorConstitutionIncrease,
		armorCharismaModifierText = armorConstitutionIncrease, armorModifier6Text = armorConstitutionIncrease,
		armorPetDefenseText = armorConstitutionIncrease, armorStat24Prefix = armorConstitutionIncrease;
	public static final String armorBonusHealthRegen = armorDexterityIncrease,
		armorHealthModifierText = armorDexterityIncrease, armorModifier7Text = armorDexterityIncrease,
		armorPetSpeedText = armorDexterityIncrease, armorStat25Prefix = armorDexterityIncrease;
	public static final String armorBonusManaRegen = armorIntelligenceIncrease,
		armorManaModifierText = armorIntelligenceIncrease, armorModifier8Text = armorIntelligenceIncrease,
		armorStat26Prefix = armorIntelligenceIncrease;
	public static final String armorDefensePercent = armorArmorIncrease, armorFireResistanceText = armorArmorIncrease,
		armorModifier9Text = armorArmorIncrease, armorPetExpText = armorArmorIncrease,
		armorStat27Prefix = armorArmorIncrease;
	public static final String armorBonusDefensePercent = armorElementalArmorIncrease,
		armorModifier10Text = armorElementalArmorIncrease, armorPetNameText = armorElementalArmorIncrease,
		armorStat28Prefix = armorElementalArmorIncrease, armorWaterResistanceText = armorElementalArmorIncrease;
	public static final String armorDamagePercent = armorDamageIncreasePercent,
		armorEarthResistanceText = armorDamageIncreasePercent, armorModifier11Text = armorDamageIncreasePercent,
		armorPetTypeText = armorDamageIncreasePercent, armorStat29Prefix = armorDamageIncreasePercent;
	public static final String armorBonusDamagePercent = armorElementalDamageIncreasePercent,
		armorModifier12Text = armorElementalDamageIncreasePercent, armorPetElementText = armorElementalDamageIncreasePercent,
		armorStat30Prefix = armorElementalDamageIncreasePercent,
		armorWindResistanceText = armorElementalDamageIncreasePercent;
	public static final String armorAttackSpeed = armorExpIncreasePercent,
		armorDarkResistanceText = armorExpIncreasePercent, armorModifier13Text = armorExpIncreasePercent,
		armorPetSkillText = armorExpIncreasePercent, armorStat31Prefix = armorExpIncreasePercent;
	public static final String armorCritChance = armorGoldIncreasePercent,
		armorHolyResistanceText = armorGoldIncreasePercent, armorModifier14Text = armorGoldIncreasePercent,
		armorPetMoodText = armorGoldIncreasePercent, armorStat32Prefix = armorGoldIncreasePercent;
	public static final String armorMagicFind = armorLuckIncreasePercent, armorModifier15Text = armorLuckIncreasePercent,
		armorPetHungerText = armorLuckIncreasePercent, armorPoisonResistanceText = armorLuckIncreasePercent,
		armorStat33Prefix = armorLuckIncreasePercent;
	public static final String armorExperienceBonus = armorLightModifierPercent,
		armorModifier16Text = armorLightModifierPercent, armorPetHappinessText = armorLightModifierPercent,
		armorStat34Prefix = armorLightModifierPercent, armorStunResistanceText = armorLightModifierPercent;
	/**
	 * armorFlag2Text reads the lootee label and armorFlag1Text the looter label, the same pairing
	 * as the weapon Flag names.
	 */
	public static final String armorBindOnPickupText = armorLootee, armorFlag2Text = armorLootee,
		armorSellablePrefix = armorLootee, armorStat37Prefix = armorLootee, armorUnique = armorLootee;
	public static final String armorBind = armorLooter, armorFlag1Text = armorLooter, armorStat36Prefix = armorLooter,
		armorTradeablePrefix = armorLooter, armorUntradableText = armorLooter;
	/**
	 * Pet names without the armor prefix are declared alongside the armor ones and hold the same
	 * objects. This declaration and the four after it are the only aliases that read the pet
	 * labels.
	 */
	public static final String armorPetHeaderText = armorPet, armorPetText = armorPet, armorPetTitle = armorPet,
		petHeader = armorPet, petHeaderText = armorPet, petHeading = armorPet;
	/**
	 * Pet name label: armorStat35Prefix and petStat39Prefix both read it.
	 */
	public static final String armorPetAgeText = armorPetName, armorPetKindText = armorPetName,
		armorPetStatText = armorPetName, armorStat35Prefix = armorPetName, petName = armorPetName,
		petNamePrefix = armorPetName, petStat39Prefix = armorPetName;
	public static final String armorPetBonusKeyText = armorPetBonus, armorPetBonusPrefix = armorPetBonus,
		armorPetBonusText = armorPetBonus, armorPetBonusTypeText = armorPetBonus, petBonus = armorPetBonus,
		petBonusPrefix = armorPetBonus;
	/**
	 * Pet level label: petStat41Prefix reads it, and petStat42Prefix on the next declaration reads
	 * the bonus percent label, as does armorStat38Prefix.
	 */
	public static final String armorPetBonusValueText = armorPetLevel, armorPetLevelText = armorPetLevel,
		armorPetXpText = armorPetLevel, petLevel = armorPetLevel, petLevelPrefix = armorPetLevel,
		petStat41Prefix = armorPetLevel;
	public static final String armorPetGrowthText = armorPetBonusPercent, armorPetSecondBonusText = armorPetBonusPercent,
		armorPetTierText = armorPetBonusPercent, armorStat38Prefix = armorPetBonusPercent,
		petBonusValue = armorPetBonusPercent, petStat42Prefix = armorPetBonusPercent, petXpPrefix = armorPetBonusPercent;
	/**
	 * In the item group, Header1 is the stats label, itemHeader2Text is the required label and
	 * itemHeader3Text is the increases label. The same HeaderN name therefore reads a different
	 * heading here than in the weapon and armor groups.
	 */
	public static final String itemDescriptionText = itemStats, itemHeader1Text = itemStats, itemInfoHeading = itemStats,
		itemInfoText = itemStats, itemSectionTitle = itemStats, itemSubtitleText = itemStats;
	/**
	 * itemStat17Prefix and itemStat17Suffix go around a duration value. The prefix already ends in
	 * a space and the suffix gets none, so prefix + 30 + suffix puts the unit directly after the
	 * digits unless the translated unit itself begins with a space.
	 */
	public static final String itemCountText = itemDuration, itemDurationText = itemDuration,
		itemStat17Prefix = itemDuration;
	public static final String itemCountSuffixText = itemDurationSecondsUnit,
		itemDurationSuffix = itemDurationSecondsUnit, itemQuantitySuffixText = itemDurationSecondsUnit,
		itemStat17Suffix = itemDurationSecondsUnit;
	public static final String itemQuantityText = itemWeight, itemSellerText = itemWeight, itemStat18Prefix = itemWeight,
		itemWeightText = itemWeight;
	/**
	 * Item requirement aliases take Stat1 to Stat7 in the declaration order of the item
	 * requirement fields, the same numbers the armor group uses.
	 */
	public static final String itemGoldText = itemRequiredStrength, itemStat1Prefix = itemRequiredStrength,
		itemStrengthPrefix = itemRequiredStrength, itemStrengthText = itemRequiredStrength;
	public static final String itemConstitutionPrefix = itemRequiredConstitution,
		itemConstitutionText = itemRequiredConstitution, itemStat2Prefix = itemRequiredConstitution;
	public static final String itemAgilityText = itemRequiredDexterity, itemDexterityPrefix = itemRequiredDexterity,
		itemDexterityText = itemRequiredDexterity, itemStat3Prefix = itemRequiredDexterity;
	public static final String itemIntelligencePrefix = itemRequiredIntelligence,
		itemIntelligenceText = itemRequiredIntelligence, itemStat4Prefix = itemRequiredIntelligence,
		itemWisdomText = itemRequiredIntelligence;
	public static final String itemLevelPrefix = itemRequiredLevel, itemLevelText = itemRequiredLevel,
		itemStat5Prefix = itemRequiredLevel, itemVitalityText = itemRequiredLevel;
	public static final String itemDamageText = itemRequiredSkill, itemSkillLevelPrefix = itemRequiredSkill,
		itemSkillLevelText = itemRequiredSkill, itemSkillText = itemRequiredSkill, itemStat6Prefix = itemRequiredSkill;
	/**
	 * itemStat7Prefix reads the item required skill type, just as armorStat7Prefix reads the armor
	 * one.
	 */
	public static final String itemDamageTypeText = itemRequiredSkillType, itemSkillPrefix = itemRequiredSkillType,
		itemSkillTypeText = itemRequiredSkillType, itemStat7Prefix = itemRequiredSkillType;
	public static final String itemHeader2Text = itemRequired, itemRequiredText = itemRequired,
		itemRequirementsHeading = itemRequired, itemRequirementsText = itemRequired, itemRequirementsTitle = itemRequired;
	/**
	 * Six names for the item increases heading, including itemHeader3Text.
	 */
	public static final String itemBonusHeading = itemIncreases, itemHeader3Text = itemIncreases,
		itemIncreasesText = itemIncreases, itemModifiersTitle = itemIncreases, itemRequiredHeaderText = itemIncreases,
		itemStatsHeaderText = itemIncreases;
	/**
	 * Item modifier aliases have no Bonus names, unlike the weapon and armor ones. Otherwise
	 * ModifierN and Stat(N+18) pair up as in those groups, for example itemModifier16Text and
	 * itemStat34Prefix both hold itemLightModifierPercent.
	 */
	public static final String itemModifier1Text = itemHealthIncrease, itemPetStatText = itemHealthIncrease,
		itemStat19Prefix = itemHealthIncrease, itemStrengthModifierText = itemHealthIncrease;
	public static final String itemConstitutionModifierText = itemManaIncrease, itemModifier2Text = itemManaIncrease,
		itemPetBonusText = itemManaIncrease, itemStat20Prefix = itemManaIncrease;
	public static final String itemDexterityModifierText = itemSkillType, itemModifier3Text = itemSkillType,
		itemPetEnergyText = itemSkillType, itemStat21Prefix = itemSkillType;
	public static final String itemIntelligenceModifierText = itemSkillIncrease, itemModifier4Text = itemSkillIncrease,
		itemPetHealthText = itemSkillIncrease, itemStat22Prefix = itemSkillIncrease;
	public static final String itemModifier5Text = itemStrengthIncrease, itemPetAttackText = itemStrengthIncrease,
		itemStat23Prefix = itemStrengthIncrease, itemWisdomModifierText = itemStrengthIncrease;
	public static final String itemCharismaModifierText = itemConstitutionIncrease,
		itemModifier6Text = itemConstitutionIncrease, itemPetDefenseText = itemConstitutionIncrease,
		itemStat24Prefix = itemConstitutionIncrease;
	public static final String itemHealthModifierText = itemDexterityIncrease, itemModifier7Text = itemDexterityIncrease,
		itemPetSpeedText = itemDexterityIncrease, itemStat25Prefix = itemDexterityIncrease;
	public static final String itemManaModifierText = itemIntelligenceIncrease,
		itemModifier8Text = itemIntelligenceIncrease, itemPetLevelText = itemIntelligenceIncrease,
		itemStat26Prefix = itemIntelligenceIncrease;
	public static final String itemFireResistanceText = itemArmorIncrease, itemModifier9Text = itemArmorIncrease,
		itemPetExpText = itemArmorIncrease, itemStat27Prefix = itemArmorIncrease;
	public static final String itemModifier10Text = itemElementalArmorIncrease,
		itemPetNameText = itemElementalArmorIncrease, itemStat28Prefix = itemElementalArmorIncrease,
		itemWaterResistanceText = itemElementalArmorIncrease;
	public static final String itemEarthResistanceText = itemDamageIncreasePercent,
		itemModifier11Text = itemDamageIncreasePercent, itemPetTypeText = itemDamageIncreasePercent,
		itemStat29Prefix = itemDamageIncreasePercent;
	public static final String itemModifier12Text = itemElementalDamageIncreasePercent,
		itemPetElementText = itemElementalDamageIncreasePercent, itemStat30Prefix = itemElementalDamageIncreasePercent,
		itemWindResistanceText = itemElementalDamageIncreasePercent;
	public static final String itemDarkResistanceText = itemExpIncreasePercent,
		itemModifier13Text = itemExpIncreasePercent, itemPetSkillText = itemExpIncreasePercent,
		itemStat31Prefix = itemExpIncreasePercent;
	public static final String itemHolyResistanceText = itemGoldIncreasePercent,
		itemModifier14Text = itemGoldIncreasePercent, itemPetMoodText = itemGoldIncreasePercent,
		itemStat32Prefix = itemGoldIncreasePercent;
	public static final String itemModifier15Text = itemLuckIncreasePercent, itemPetHungerText = itemLuckIncreasePercent,
		itemPoisonResistanceText = itemLuckIncreasePercent, itemStat33Prefix = itemLuckIncreasePercent;
	public static final String itemModifier16Text = itemLightModifierPercent,
		itemPetHappinessText = itemLightModifierPercent, itemStat34Prefix = itemLightModifierPercent,
		itemStunResistanceText = itemLightModifierPercent;
	
	/**
	 * Maps tier 1 to 5 onto ClientFrame.lowTierColor1 to lowTierColor5 by exact comparison. The
	 * ClientFrame field is read on each call rather than cached, so the result reflects what
	 * ClientFrame holds at that moment.
	 */
	public static Color lowTierColor(final int tier)
	{
		// Each tier is matched exactly and never clamped, so 7 falls through to the default rather
		// than to the tier-5 color.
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
		
		// Fallback for any tier outside 1 to 5, including 0 and negative numbers.
		return ClientFrame.backgroundColor;
	}
	
	/**
	 * Uses the same tier range as lowTierColor but on the rising palette: 1 uncommon, 2 rare, 3
	 * uber, 4 legendary, 5 event.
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
		
		// Fallback for tier 0 and any other value outside 1 to 5. Here the default is commonColor,
		// whereas lowTierColor falls back to backgroundColor.
		return ClientFrame.commonColor;
	}
	
	/**
	 * Returns the same color as highTierColor(higher) when higher >= lower, and the same as
	 * lowTierColor(lower) otherwise, with both mappings written out inline, so any change to
	 * either mapping has to be repeated here to keep the results equal. Example: lower 2, higher 4
	 * gives legendaryColor; lower 3, higher 2 gives lowTierColor3.
	 */
	public static Color comparisonColor(final int lower, final int higher)
	{
		// Ties go to this branch, so equal tiers use the rising palette: lower 3, higher 3 gives
		// uberColor, and lower 0, higher 0 gives commonColor.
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
			
			// Reached when higher is at least lower but outside 1 to 5, for example lower -1 with
			// higher 0, or higher 6.
			return ClientFrame.commonColor;
		}
		else
		{
			// Reached only when lower exceeds higher, and the color is chosen by lower, not
			// higher, so lower 5 with higher 1 gives lowTierColor5.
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
			
			// Reached when lower exceeds higher but lies outside 1 to 5; for example, lower 6 with
			// higher 2 gives backgroundColor.
			return ClientFrame.backgroundColor;
		}
	}
}
