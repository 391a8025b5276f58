// Stand-in for Minecraft 1.20.1's AttributeModifier. Not the game.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public record AttributeModifier(UUID id, String name, double amount, Operation operation) {
    /**
     * Minecraft also has ADDITION and MULTIPLY_BASE, which this stub lacks.
     */
    public enum Operation {
        /** Multiplies the value by 1 + amount. */
        MULTIPLY_TOTAL
    }
}
