// Stand-in for Minecraft 1.20.1's ResourceKey; each key is made once and compared by identity.
// Not the game.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Leaves out the registry name, which Minecraft prints before the location.
        return "ResourceKey[" + location + "]";
    }
}
