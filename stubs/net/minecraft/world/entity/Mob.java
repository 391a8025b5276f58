// Stand-in for Minecraft 1.20.1's Mob. Not the game.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public abstract class Mob extends LivingEntity {
    protected Mob(EntityType type, double maxHealth) {
        super(type, maxHealth);
    }

    /** setItemSlot(slot, stack) */
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }
}
