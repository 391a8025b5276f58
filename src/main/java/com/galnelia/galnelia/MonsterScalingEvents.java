package com.galnelia.galnelia;

import com.galnelia.galnelia.config.DifficultyBuffEntry;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Subscribes to spawn-related Forge events that run on the <b>server</b> only.
 * <ul>
 *     <li>{@link MobSpawnEvent.FinalizeSpawn} — attribute scaling + spawn-time equipment / potion
 *         buffs (not skeleton <em>weapon</em>; that is handled on join).</li>
 *     <li>{@link EntityJoinLevelEvent} — skeletons only: apply level-based bow vs crossbow and
 *         enchantments on entry.</li>
 * </ul>
 */
public class MonsterScalingEvents {

    /**
     * Scales and buffs a mob when its spawn is finalized.
     */
    @SubscribeEvent
    public void onMobFinalizeSpawn(MobSpawnEvent.FinalizeSpawn event) {
        // Client levels are skipped; saved data exists only on the server.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }

        Mob entity = event.getEntity();
        if (entity == null) {
            return;
        }

        // Both buffs read the same saved data, so the scaling and the equipment match one
        // difficulty state.
        DayScalingSavedData data = DayScalingSavedData.get(serverLevel);
        DifficultyBuffEntry buff = data.getActiveBuff();
        // Attribute scaling runs even when the buff switch is off; only the equipment and effects
        // are gated by it.
        MonsterScaling.applyScaling(entity, buff);
        int level = data.getDifficultyLevel();
        MonsterBuff.applyBuffsNoSkeletonWeapon(entity, level);
    }

    /**
     * Skeleton weapon, applied when the skeleton joins the level. Applied only when
     * {@link ModBuffSettings#isBuffDifficultEnabled} is true.
     */
    @SubscribeEvent
    public void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) {
            return;
        }
        if (!(event.getEntity() instanceof Skeleton skeleton)) {
            return;
        }
        // This gate is required here because applySkeletonWeapon does not check the switch itself.
        if (!ModBuffSettings.isBuffDifficultEnabled) {
            return;
        }
        // Every skeleton joining the level is handled, including ones reloaded from saved chunks.
        int level = DayScalingSavedData.get(serverLevel).getDifficultyLevel();
        MonsterBuff.applySkeletonWeapon(skeleton, level);
    }
}
