// Stand-in for Minecraft 1.20.1's Item; an armor piece knows its slot. Not the game.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public record Item(String id, EquipmentSlot slot) {
    public Item(String id) {
        this(id, null);
    }

    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
