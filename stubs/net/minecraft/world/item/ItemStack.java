// Stand-in for Minecraft 1.20.1's ItemStack: an item and its enchantments with levels. Not the game.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    private final Item item;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /** is(item) */
    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    /** enchant(enchantment, level) */
    public void m_41663_(Enchantment enchantment, int level) {
        // Replaces an earlier level of the same enchantment, where Minecraft appends another
        // entry.
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        return item + (enchantments.isEmpty() ? "" : enchantments.toString());
    }
}
