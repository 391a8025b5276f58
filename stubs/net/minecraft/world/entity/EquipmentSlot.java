// Stand-in for Minecraft 1.20.1's EquipmentSlot (the slots the mod fills). Not the game.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * There is no OFFHAND, so every ordinal after MAINHAND differs from Minecraft's.
     */
    MAINHAND, FEET, LEGS, CHEST, HEAD
}
