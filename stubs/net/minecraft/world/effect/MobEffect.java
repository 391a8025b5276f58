// Stand-in for Minecraft 1.20.1's MobEffect. Not the game.
package net.minecraft.world.effect;

public record MobEffect(String id) {
    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
