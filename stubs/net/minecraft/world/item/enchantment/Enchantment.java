// Stand-in for Minecraft 1.20.1's Enchantment. Not the game.
package net.minecraft.world.item.enchantment;

public record Enchantment(String id) {
    @Override
    public String toString() {
        return "minecraft:" + id;
    }
}
