/*
 * Adds the casting data of a spell to the shared combat data. Its own setters return GemItem, and
 * the inherited ones return it through T, so one chain can set both kinds of field in any order.
 */
package com.bradetec.game.helper;

/**
 * A spell in a quick slot: the combat data plus mana cost, cast time, range, duration, level,
 * targets, effect range, radius, recast delay, school and animation.
 */
public final class GemItem extends CombatAbility<GemItem> {

    /**
     * All these fields stay 0 or null until set, and no setter checks them, for instance that
     * minEffect is at most maxEffect.
     */
    private int manaCost, castTime, range, duration, spellLevel, targetCount, minEffect, maxEffect, radius, recastDelay, animationId;
    private String targetType, school;

    public GemItem manaCost(int manaCost) { this.manaCost = manaCost; return this; }
    public GemItem castTime(int castTime) { this.castTime = castTime; return this; }
    public GemItem range(int range) { this.range = range; return this; }
    public GemItem duration(int duration) { this.duration = duration; return this; }
    public GemItem spellLevel(int spellLevel) { this.spellLevel = spellLevel; return this; }
    public GemItem targetCount(int targetCount) { this.targetCount = targetCount; return this; }
    public GemItem targetType(String targetType) { this.targetType = targetType; return this; }
    public GemItem minEffect(int minEffect) { this.minEffect = minEffect; return this; }
    public GemItem maxEffect(int maxEffect) { this.maxEffect = maxEffect; return this; }
    public GemItem radius(int radius) { this.radius = radius; return this; }
    public GemItem recastDelay(int recastDelay) { this.recastDelay = recastDelay; return this; }
    public GemItem school(String school) { this.school = school; return this; }
    public GemItem animationId(int animationId) { this.animationId = animationId; return this; }
}
