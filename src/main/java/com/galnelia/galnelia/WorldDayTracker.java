package com.galnelia.galnelia;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Counts in-game days from the overworld clock (see ScalingCalculator) and
 * updates {@link DayScalingSavedData} so scaling stays in sync
 * with time passing.
 */
public class WorldDayTracker {

    /**
     * On world load, align saved data with the current game time.
     */
    @SubscribeEvent
    public void onWorldLoad(LevelEvent.Load event) {
        if (!(event.getLevel() instanceof ServerLevel level)) {
            return;
        }
        // A second guard for the server check. The overworld filter below makes only one level
        // feed the counter.
        if (level.m_5776_()) {
            return;
        }
        // Only the overworld drives the day counter.
        if (level.m_46472_() != Level.f_46428_) {
            return;
        }
        DayScalingSavedData data = DayScalingSavedData.get(level);
        long gameTime = level.m_46467_();
        data.syncFromGameTime(gameTime);
    }

    /**
     * Poll the day counter every 20 ticks instead of every single tick.
     */
    @SubscribeEvent
    public void onLevelTick(TickEvent.LevelTickEvent event) {
        // Each tick fires for the start and end phases. Filtering to one phase avoids running the
        // check twice.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        if (event.level.m_5776_()) {
            return;
        }
        if (!(event.level instanceof ServerLevel level)) {
            return;
        }
        if (level.m_46472_() != Level.f_46428_) {
            return;
        }
        // Updates only when game time is a multiple of 20, so a day change is noticed up to 19
        // ticks late.
        if (level.m_46467_() % 20L != 0L) {
            return;
        }

        DayScalingSavedData data = DayScalingSavedData.get(level);
        long gameTime = level.m_46467_();
        // This returns true only on the update that crosses a day, so the broadcast is sent once
        // per day.
        boolean dayAdvanced = data.updateFromGameTime(gameTime);
        if (dayAdvanced) {
            // Broadcast only when the day has advanced.
            DayChangeNotifier.broadcastDifficultyIncrease(level.m_7654_());
        }
    }
}
