// Stand-in for Minecraft 1.20.1's BuiltInRegistries (the entity type registry). Not the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    /** ENTITY_TYPE */
    public static final Registry<EntityType> f_256780_ = new Registry<>();

    private BuiltInRegistries() {
    }
}
