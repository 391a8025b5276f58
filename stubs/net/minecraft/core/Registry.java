// Stand-in for Minecraft 1.20.1's Registry: the id each registered value has. Not the game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        keys.put(value, id);
        return value;
    }

    /** getKey(value) */
    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }
}
