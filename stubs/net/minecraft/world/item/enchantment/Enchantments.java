// Stand-in for Minecraft 1.20.1's Enchantments (the two the mod gives). Not the game.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
    /** power (bow) */
    public static final Enchantment f_44988_ = new Enchantment("power");
    /** quick_charge (crossbow) */
    public static final Enchantment f_44960_ = new Enchantment("quick_charge");

    private Enchantments() {
    }
}
