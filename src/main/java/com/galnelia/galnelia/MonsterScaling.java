package com.galnelia.galnelia;

import com.galnelia.galnelia.config.DifficultyBuffEntry;
import com.galnelia.galnelia.config.ScalingConfig;

import java.util.UUID;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Health/damage scaling uses the max health and attack damage attributes via
 * {@link AttributeModifier.Operation#MULTIPLY_TOTAL}. Movement speed is <b>not</b> modified.
 * <p>
 * Multiplier = 1.0 + percent/100. Only mobs accepted by {@link ScalingConfig#isAffectedMob}
 * are affected.
 */
public final class MonsterScaling {

    /**
     * Stable IDs so reapplying a modifier replaces the previous one instead of stacking.
     */
    private static final UUID HEALTH_MODIFIER_ID =
            UUID.fromString("8a3c1f2e-4b5d-6e7f-9012-3456789abcde");
    /**
     * A fixed ID per attribute lets one modifier be removed and replaced rather than stacking.
     * Changing these values orphans modifiers already saved on existing mobs.
     */
    private static final UUID DAMAGE_MODIFIER_ID =
            UUID.fromString("9b4d2e3f-5c6e-7f80-9123-456789abcdef");

    private MonsterScaling() {
    }

    /**
     * Applies the current active buff to newly spawned affected mobs.
     */
    public static void applyScaling(Mob mob, DifficultyBuffEntry buff) {
        // Unaffected mobs are returned before any modifier is added or removed.
        if (!ScalingConfig.isAffectedMob(mob)) {
            return;
        }

        applyPercentModifier(mob, Attributes.f_22276_, HEALTH_MODIFIER_ID, "galnelia_health", buff.getHealthPercent());
        applyPercentModifier(mob, Attributes.f_22281_, DAMAGE_MODIFIER_ID, "galnelia_damage", buff.getDamagePercent());

        // Start the mob at full HP after any health scaling (we just added max HP).
        if (buff.getHealthPercent() > 0) {
            // Runs after both modifiers, so the health is set from the scaled maximum.
            mob.m_21153_(mob.m_21233_());
        }
    }

    private static void applyPercentModifier(Mob mob, Attribute attribute, UUID id,
                                             String name, int percent) {
        // Zero or negative percent strips the modifier, so a mob never keeps a stale bonus.
        if (percent <= 0) {
            AttributeInstance instance = mob.m_21051_(attribute);
            if (instance != null) {
                // Clear any earlier modifier with our id when no scaling applies.
                instance.m_22120_(id);
            }
            return;
        }

        AttributeInstance instance = mob.m_21051_(attribute);
        if (instance == null) {
            return;
        }

        // The value is the bonus fraction, not the full factor. MULTIPLY_TOTAL scales by 1 +
        // amount, so 50 gives 0.5 and ×1.5 health.
        double multiplier = percent / 100.0;
        // removeModifier + add = same stable id can be updated when the day buff changes; must not stack.
        instance.m_22120_(id);
        instance.m_22125_(new AttributeModifier(
                id,
                name,
                multiplier,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        ));
    }
}
