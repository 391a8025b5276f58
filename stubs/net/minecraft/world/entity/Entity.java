// Stand-in for Minecraft 1.20.1's Entity. Not the game.
package net.minecraft.world.entity;

import net.minecraft.class_1297;

public abstract class Entity extends class_1297 {
    private final EntityType type;

    protected Entity(EntityType type) {
        this.type = type;
    }

    /** getType() */
    public EntityType m_6095_() {
        return type;
    }
}
