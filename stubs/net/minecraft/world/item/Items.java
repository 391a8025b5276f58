// Stand-in for Minecraft 1.20.1's Items (the items the mod hands out). Not the game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Holds one shared Item per id, with armor pieces carrying their slot; unlike Minecraft, whose
 * Items registers each item in the item registry, these are plain objects registered nowhere.
 */
public final class Items {
    public static final Item f_41852_ = new Item("air");
    public static final Item f_42411_ = new Item("bow");
    public static final Item f_42717_ = new Item("crossbow");
    public static final Item f_42468_ = new Item("iron_helmet", EquipmentSlot.HEAD);
    public static final Item f_42469_ = new Item("iron_chestplate", EquipmentSlot.CHEST);
    public static final Item f_42470_ = new Item("iron_leggings", EquipmentSlot.LEGS);
    public static final Item f_42471_ = new Item("iron_boots", EquipmentSlot.FEET);
    public static final Item f_42472_ = new Item("diamond_helmet", EquipmentSlot.HEAD);
    public static final Item f_42473_ = new Item("diamond_chestplate", EquipmentSlot.CHEST);
    public static final Item f_42474_ = new Item("diamond_leggings", EquipmentSlot.LEGS);
    public static final Item f_42475_ = new Item("diamond_boots", EquipmentSlot.FEET);
    public static final Item f_42388_ = new Item("diamond_sword");
    public static final Item f_42389_ = new Item("diamond_shovel");
    public static final Item f_42390_ = new Item("diamond_pickaxe");
    public static final Item f_42391_ = new Item("diamond_axe");
    public static final Item f_42392_ = new Item("diamond_hoe");

    private Items() {
    }
}
