// Stand-in for Minecraft 1.20.1's Level. Not the game.
package net.minecraft.world.level;

import net.minecraft.class_1937;
import net.minecraft.resources.ResourceKey;

public abstract class Level extends class_1937 {
    /** OVERWORLD: the same key object as class_1937.field_25179. */
    public static final ResourceKey<Level> f_46428_ = field_25179;

    private final ResourceKey<Level> dimension;

    protected Level(ResourceKey<Level> dimension) {
        this.dimension = dimension;
    }

    /** isClientSide(): this stand-in runs the server only. */
    public boolean m_5776_() {
        // Always false here, where Minecraft gives true for client levels.
        return false;
    }

    /** dimension() */
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    /** getGameTime() */
    public abstract long m_46467_();
}
