// Stand-in for Minecraft 1.20.1's Level under Fabric's intermediary name; Level extends it. Not
// the game.
package net.minecraft;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public abstract class class_1937 {
    /** OVERWORLD, the same object as Level.f_46428_. */
    public static final ResourceKey<Level> field_25179 =
            new ResourceKey<>(new ResourceLocation("minecraft", "overworld"));
}
