/*
 * Server-side handlers that keep the day-based scaling state in DayScalingSavedData and apply it
 * to mobs. World load syncs the saved data from the game time, world ticks advance it and
 * broadcast when a day passes, and entity load applies the active buff through MonsterScaling.
 * Load and tick handling only run for the world matching class_1937.field_25179.
 */
package com.galnelia.galnelia.fabric;

import com.galnelia.galnelia.DayChangeNotifier;
import com.galnelia.galnelia.DayScalingSavedData;
import com.galnelia.galnelia.MonsterScaling;
import com.galnelia.galnelia.config.DifficultyBuffEntry;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

public final class FabricWorldEvents {
    private FabricWorldEvents() {
    }

    public static void onWorldLoad(class_3218 level) {
        if (level.method_8608()) {
            return;
        }
        if (level.method_27983() != class_1937.field_25179) {
            return;
        }
        // Load only syncs the state and sends no broadcast, unlike the tick handler.
        DayScalingSavedData saved = DayScalingSavedData.get(level);
        saved.syncFromGameTime(level.method_8510());
    }

    public static void onWorldTickEnd(class_3218 level) {
        if (level.method_8608()) {
            return;
        }
        if (level.method_27983() != class_1937.field_25179) {
            return;
        }
        // Only check for a day change once every 20 ticks.
        if (level.method_8510() % 20L != 0L) {
            return;
        }

        // With the modulo check, game times 40 and 60 reach this point while 41 to 59 return
        // early.
        DayScalingSavedData saved = DayScalingSavedData.get(level);
        boolean dayAdvanced = saved.updateFromGameTime(level.method_8510());
        // The broadcast needs both a true result from updateFromGameTime and a non-null server.
        if (dayAdvanced && level.method_8503() != null) {
            DayChangeNotifier.broadcastDifficultyIncrease(level.method_8503());
        }
    }

    public static void onEntityLoad(class_1297 entity, class_3218 level) {
        if (level.method_8608()) {
            return;
        }
        if (!(entity instanceof class_1308 mob)) {
            return;
        }
        // Only scale living mobs that have not ticked yet.
        if (!mob.method_5805() || mob.field_6012 > 0) {
            return;
        }
        // No dimension check here, unlike the other handlers, so qualifying mobs in any server
        // world are scaled with the buff read when they load.
        DayScalingSavedData data = DayScalingSavedData.get(level);
        DifficultyBuffEntry buff = data.getActiveBuff();
        MonsterScaling.applyScaling(mob, buff);
    }
}
