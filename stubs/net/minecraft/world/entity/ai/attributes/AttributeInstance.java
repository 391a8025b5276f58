// Stand-in for Minecraft 1.20.1's AttributeInstance: a base value and its modifiers by id. Not the
// game.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    /** removeModifier(id) */
    public void m_22120_(UUID id) {
        modifiers.remove(id);
    }

    /** addPermanentModifier(modifier) */
    public void m_22125_(AttributeModifier modifier) {
        // Overwrites a modifier with the same id, where Minecraft throws IllegalArgumentException.
        modifiers.put(modifier.id(), modifier);
    }

    /** The base value times 1 + amount for each MULTIPLY_TOTAL modifier. */
    public double getValue() {
        double value = baseValue;
        for (AttributeModifier modifier : modifiers.values()) {
            value *= 1.0 + modifier.amount();
        }
        return value;
    }
}
