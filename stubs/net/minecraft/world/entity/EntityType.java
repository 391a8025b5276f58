// Stand-in for Minecraft 1.20.1's EntityType: the mob kinds the stand-in server spawns, each
// registered under its id. Not the game.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class EntityType {
    public static final EntityType ZOMBIE = register("zombie");
    public static final EntityType SKELETON = register("skeleton");
    public static final EntityType CREEPER = register("creeper");
    public static final EntityType PIG = register("pig");

    private EntityType() {
    }

    private static EntityType register(String id) {
        return BuiltInRegistries.f_256780_.register(new ResourceLocation("minecraft", id), new EntityType());
    }
}
