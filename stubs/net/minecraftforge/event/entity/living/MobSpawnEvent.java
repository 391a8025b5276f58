// Stand-in for Forge's MobSpawnEvent: FinalizeSpawn is posted when a new mob's spawn is finalized.
// Not Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class MobSpawnEvent extends Event {
    private final Mob mob;
    private final Level level;

    protected MobSpawnEvent(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public Mob getEntity() {
        return mob;
    }

    public Level getLevel() {
        return level;
    }

    /**
     * Carries no spawn type and cannot be canceled, unlike Forge's FinalizeSpawn.
     */
    public static class FinalizeSpawn extends MobSpawnEvent {
        public FinalizeSpawn(Mob mob, Level level) {
            super(mob, level);
        }
    }
}
