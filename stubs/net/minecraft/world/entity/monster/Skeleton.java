// Stand-in for Minecraft 1.20.1's Skeleton with its vanilla base values; it spawns holding a bow.
// Not the game.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class Skeleton extends Monster {
    public Skeleton() {
        super(EntityType.SKELETON, 20.0, 2.0);
        // Minecraft gives a skeleton its bow while finalizing the spawn, not in the constructor.
        m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
    }
}
