// Stand-in for Minecraft 1.20.1's Creeper with its vanilla base values and its powered state. Not
// the game.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;

public class Creeper extends Monster {
    private boolean powered;

    public Creeper() {
        super(EntityType.CREEPER, 20.0, 2.0);
    }

    /** saveWithoutId(tag) */
    public CompoundTag m_20223_(CompoundTag tag) {
        tag.m_128379_("powered", powered);
        return tag;
    }

    /** load(tag) */
    public void m_20258_(CompoundTag tag) {
        powered = tag.m_128471_("powered");
    }

    public boolean isPowered() {
        return powered;
    }
}
