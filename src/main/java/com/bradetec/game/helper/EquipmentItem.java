/*
 * Adds the stock, value and wear data of an item to the shared combat data. Its own setters return
 * EquipmentItem directly, and the inherited ones return it through T, so one chain can set both
 * kinds of field in any order.
 */
package com.bradetec.game.helper;

/**
 * An item in a quick slot: the combat data plus quantity, weight, price, durability, charges,
 * slot, stack size and rarity.
 */
public final class EquipmentItem extends CombatAbility<EquipmentItem> {

    /**
     * All these fields stay 0 or null until set; no setter checks them or ties durability to
     * maxDurability.
     */
    private int quantity, price, durability, maxDurability, charges, slotIndex, stackSize;
    private double weight;
    private String rarity;

    public EquipmentItem quantity(int quantity) { this.quantity = quantity; return this; }
    public EquipmentItem weight(double weight) { this.weight = weight; return this; }
    public EquipmentItem price(int price) { this.price = price; return this; }
    public EquipmentItem durability(int durability) { this.durability = durability; return this; }
    public EquipmentItem maxDurability(int maxDurability) { this.maxDurability = maxDurability; return this; }
    public EquipmentItem charges(int charges) { this.charges = charges; return this; }
    public EquipmentItem slotIndex(int slotIndex) { this.slotIndex = slotIndex; return this; }
    public EquipmentItem stackSize(int stackSize) { this.stackSize = stackSize; return this; }
    public EquipmentItem rarity(String rarity) { this.rarity = rarity; return this; }
}
