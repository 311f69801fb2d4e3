/*
 * Holds the shared combat data of a quick-slot item or spell, filled through setters that each
 * return the object typed as the subclass T. Because T is the subclass itself, one chain can mix
 * base and subclass setters in any order, e.g. new
 * EquipmentItem().name("Axe").quantity(2).minX(10). Only the icon bounds minX, maxX, minY and maxY
 * have getters.
 */
package com.bradetec.game.helper;

/**
 * An item or spell shown in one of the 14 quick slots drawn on the map: its requirements, damage,
 * bonuses and resistances, and the 32x32 screen area of its icon (for the hover test). Each setter
 * returns this object, so the fields are filled in one chain.
 */
public class CombatAbility<T extends CombatAbility<T>> {

    private String id, name, imagePath, damageType, description;
    /**
     * Unset numeric fields stay 0 and unset strings stay null; no setter checks ranges or bounds.
     */
    private int minLevel, minDamage, maxDamage, strength, stamina, agility, dexterity, intelligence, wisdom, armor, cooldown;
    private double fireResist, coldResist, lightningResist, poisonResist, magicResist;
    private int minX, maxX, minY, maxY;

    /**
     * The unchecked cast holds only when T names the declaring subclass itself, as EquipmentItem
     * and GemItem do; a class declaring a different T would break the chain's typing at run time.
     */
    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T id(String id) { this.id = id; return self(); }
    public T name(String name) { this.name = name; return self(); }
    public T imagePath(String imagePath) { this.imagePath = imagePath; return self(); }
    public T minLevel(int minLevel) { this.minLevel = minLevel; return self(); }
    public T minDamage(int minDamage) { this.minDamage = minDamage; return self(); }
    public T maxDamage(int maxDamage) { this.maxDamage = maxDamage; return self(); }
    public T damageType(String damageType) { this.damageType = damageType; return self(); }
    public T strength(int strength) { this.strength = strength; return self(); }
    public T stamina(int stamina) { this.stamina = stamina; return self(); }
    public T agility(int agility) { this.agility = agility; return self(); }
    public T dexterity(int dexterity) { this.dexterity = dexterity; return self(); }
    public T intelligence(int intelligence) { this.intelligence = intelligence; return self(); }
    public T wisdom(int wisdom) { this.wisdom = wisdom; return self(); }
    public T armor(int armor) { this.armor = armor; return self(); }
    public T fireResist(double fireResist) { this.fireResist = fireResist; return self(); }
    public T coldResist(double coldResist) { this.coldResist = coldResist; return self(); }
    public T lightningResist(double lightningResist) { this.lightningResist = lightningResist; return self(); }
    public T poisonResist(double poisonResist) { this.poisonResist = poisonResist; return self(); }
    public T magicResist(double magicResist) { this.magicResist = magicResist; return self(); }
    public T description(String description) { this.description = description; return self(); }
    public T cooldown(int cooldown) { this.cooldown = cooldown; return self(); }
    /**
     * These four values are the icon's screen bounds and are stored as given, without checking
     * that min is at most max.
     */
    public T minX(int minX) { this.minX = minX; return self(); }
    public T maxX(int maxX) { this.maxX = maxX; return self(); }
    public T minY(int minY) { this.minY = minY; return self(); }
    public T maxY(int maxY) { this.maxY = maxY; return self(); }

    /**
     * These four getters are the only read access the class offers, so the icon bounds are the
     * only data other classes can get back.
     */
    public int getMinX() { return minX; }
    public int getMaxX() { return maxX; }
    public int getMinY() { return minY; }
    public int getMaxY() { return maxY; }
}
